package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Class for TRSTaskList representation.<br>
 * Задача обработки
 * @see ru.fenlenex.rsdh.api.classes.TObjectType
 */
public class TRSTaskList {

  /**
   * Takes the 17 values in field declaration order. Six parameters are primitive booleans:
   * taskIsPeriodical, taskCascadeInAMClosure, taskIsActive, taskOneInactiveActOnly,
   * taskParalelActExec and isAssigned. Reordering any two of them compiles without error and
   * silently swaps the flags. Match positions against the field list when editing a caller.
   */
  public TRSTaskList(BigDecimal taskId, String taskCode, String taskName,
      BigDecimal taskPriority, boolean taskIsPeriodical,
      BigDecimal recurrenceType, String recurrenceDesc, BigDecimal taskCascade,
      boolean taskCascadeInAMClosure, boolean taskIsActive,
      Timestamp taskNextActivationMoment, boolean taskOneInactiveActOnly,
      boolean taskParalelActExec, String taskNote, Timestamp taskCreated,
      String taskCreator, boolean isAssigned) {
    this.taskId = taskId;
    this.taskCode = taskCode;
    this.taskName = taskName;
    this.taskPriority = taskPriority;
    this.taskIsPeriodical = taskIsPeriodical;
    this.recurrenceType = recurrenceType;
    this.recurrenceDesc = recurrenceDesc;
    this.taskCascade = taskCascade;
    this.taskCascadeInAMClosure = taskCascadeInAMClosure;
    this.taskIsActive = taskIsActive;
    this.taskNextActivationMoment = taskNextActivationMoment;
    this.taskOneInactiveActOnly = taskOneInactiveActOnly;
    this.taskParalelActExec = taskParalelActExec;
    this.taskNote = taskNote;
    this.taskCreated = taskCreated;
    this.taskCreator = taskCreator;
    this.isAssigned = isAssigned;
  }
  
  /**
   * Always resolves through the fixed class code "TQUETask", keyed only by taskId. The other
   * columns do not affect the result. A null taskId is passed through unchecked, and SQLException
   * is propagated to the caller.
   */
  public TObjectType getItem() throws SQLException {
    return ObjectsFactory.createObjById("TQUETask", getTaskId());
  }

  protected BigDecimal taskId;
  protected String taskCode;
  protected String taskName;
  /**
   * Priority, recurrence type and cascade are BigDecimal. Use compareTo for numeric comparison,
   * since equals also compares scale.
   */
  protected BigDecimal taskPriority;
  /**
   * Nothing here ties taskIsPeriodical to recurrenceType or recurrenceDesc. Each is stored
   * independently, so a non-periodical task may still carry recurrence values, and a periodical
   * one may carry none.
   */
  protected boolean taskIsPeriodical;
  protected BigDecimal recurrenceType;
  protected String recurrenceDesc;
  protected BigDecimal taskCascade;
  protected boolean taskCascadeInAMClosure;
  protected boolean taskIsActive;
  protected Timestamp taskNextActivationMoment;
  /**
   * Both flags are stored independently; this class does not check them against each other.
   */
  protected boolean taskOneInactiveActOnly;
  protected boolean taskParalelActExec;
  protected String taskNote;
  protected Timestamp taskCreated;
  protected String taskCreator;
  /**
   * Because the field is named isAssigned, the accessors become setIsAssigned and isIsAssigned.
   * Renaming either one changes the public API.
   */
  protected boolean isAssigned;

  /**
   * Sets value of field taskId.<br>
   * taskId
   * @param taskId
   */
  public void setTaskId(BigDecimal taskId) {
    this.taskId = taskId;
  }

  /**
   * Gets value of field taskId.<br>
   * taskId
   * @return BigDecimal
   */
  public BigDecimal getTaskId() {
    return taskId;
  }

  /**
   * Sets value of field taskCode.<br>
   * Код
   * @param taskCode
   */
  public void setTaskCode(String taskCode) {
    this.taskCode = taskCode;
  }

  /**
   * Gets value of field taskCode.<br>
   * Код
   * @return String
   */
  public String getTaskCode() {
    return taskCode;
  }

  /**
   * Sets value of field taskName.<br>
   * Наименование
   * @param taskName
   */
  public void setTaskName(String taskName) {
    this.taskName = taskName;
  }

  /**
   * Gets value of field taskName.<br>
   * Наименование
   * @return String
   */
  public String getTaskName() {
    return taskName;
  }

  /**
   * Sets value of field taskPriority.<br>
   * taskПриоритет
   * @param taskPriority
   */
  public void setTaskPriority(BigDecimal taskPriority) {
    this.taskPriority = taskPriority;
  }

  /**
   * Gets value of field taskPriority.<br>
   * taskПриоритет
   * @return BigDecimal
   */
  public BigDecimal getTaskPriority() {
    return taskPriority;
  }

  /**
   * Sets value of field taskIsPeriodical.<br>
   * taskПериодическая
   * @param taskIsPeriodical
   */
  public void setTaskIsPeriodical(boolean taskIsPeriodical) {
    this.taskIsPeriodical = taskIsPeriodical;
  }

  /**
   * Gets value of field taskIsPeriodical.<br>
   * taskПериодическая
   * @return boolean
   */
  public boolean isTaskIsPeriodical() {
    return taskIsPeriodical;
  }

  /**
   * Sets value of field recurrenceType.<br>
   * Тип периодичности
   * @param recurrenceType
   */
  public void setRecurrenceType(BigDecimal recurrenceType) {
    this.recurrenceType = recurrenceType;
  }

  /**
   * Gets value of field recurrenceType.<br>
   * Тип периодичности
   * @return BigDecimal
   */
  public BigDecimal getRecurrenceType() {
    return recurrenceType;
  }

  /**
   * Sets value of field recurrenceDesc.<br>
   * Запись rrule
   * @param recurrenceDesc
   */
  public void setRecurrenceDesc(String recurrenceDesc) {
    this.recurrenceDesc = recurrenceDesc;
  }

  /**
   * Gets value of field recurrenceDesc.<br>
   * Запись rrule
   * @return String
   */
  public String getRecurrenceDesc() {
    return recurrenceDesc;
  }

  /**
   * Sets value of field taskCascade.<br>
   * Каскад
   * @param taskCascade
   */
  public void setTaskCascade(BigDecimal taskCascade) {
    this.taskCascade = taskCascade;
  }

  /**
   * Gets value of field taskCascade.<br>
   * Каскад
   * @return BigDecimal
   */
  public BigDecimal getTaskCascade() {
    return taskCascade;
  }

  /**
   * Sets value of field taskCascadeInAMClosure.<br>
   * taskКаскадировать при закрытии средствами AM
   * @param taskCascadeInAMClosure
   */
  public void setTaskCascadeInAMClosure(boolean taskCascadeInAMClosure) {
    this.taskCascadeInAMClosure = taskCascadeInAMClosure;
  }

  /**
   * Gets value of field taskCascadeInAMClosure.<br>
   * taskКаскадировать при закрытии средствами AM
   * @return boolean
   */
  public boolean isTaskCascadeInAMClosure() {
    return taskCascadeInAMClosure;
  }

  /**
   * Sets value of field taskIsActive.<br>
   * taskАктивна
   * @param taskIsActive
   */
  public void setTaskIsActive(boolean taskIsActive) {
    this.taskIsActive = taskIsActive;
  }

  /**
   * Gets value of field taskIsActive.<br>
   * taskАктивна
   * @return boolean
   */
  public boolean isTaskIsActive() {
    return taskIsActive;
  }

  /**
   * Sets value of field taskNextActivationMoment.<br>
   * Момент следующей запланированной активации
   * @param taskNextActivationMoment
   */
  public void setTaskNextActivationMoment(Timestamp taskNextActivationMoment) {
    this.taskNextActivationMoment = taskNextActivationMoment;
  }

  /**
   * Gets value of field taskNextActivationMoment.<br>
   * Момент следующей запланированной активации
   * @return Timestamp
   */
  public Timestamp getTaskNextActivationMoment() {
    // Returns the stored Timestamp itself, not a copy. Modifying it modifies this row.
    return taskNextActivationMoment;
  }

  /**
   * Sets value of field taskOneInactiveActOnly.<br>
   * Только одна неактивная активация
   * @param taskOneInactiveActOnly
   */
  public void setTaskOneInactiveActOnly(boolean taskOneInactiveActOnly) {
    this.taskOneInactiveActOnly = taskOneInactiveActOnly;
  }

  /**
   * Gets value of field taskOneInactiveActOnly.<br>
   * Только одна неактивная активация
   * @return boolean
   */
  public boolean isTaskOneInactiveActOnly() {
    return taskOneInactiveActOnly;
  }

  /**
   * Sets value of field taskParalelActExec.<br>
   * Параллельно выполнять несколько активаций
   * @param taskParalelActExec
   */
  public void setTaskParalelActExec(boolean taskParalelActExec) {
    this.taskParalelActExec = taskParalelActExec;
  }

  /**
   * Gets value of field taskParalelActExec.<br>
   * Параллельно выполнять несколько активаций
   * @return boolean
   */
  public boolean isTaskParalelActExec() {
    return taskParalelActExec;
  }

  /**
   * Sets value of field taskNote.<br>
   * Примечание
   * @param taskNote
   */
  public void setTaskNote(String taskNote) {
    this.taskNote = taskNote;
  }

  /**
   * Gets value of field taskNote.<br>
   * Примечание
   * @return String
   */
  public String getTaskNote() {
    return taskNote;
  }

  /**
   * Sets value of field taskCreated.<br>
   * Дата создания
   * @param taskCreated
   */
  public void setTaskCreated(Timestamp taskCreated) {
    this.taskCreated = taskCreated;
  }

  /**
   * Gets value of field taskCreated.<br>
   * Дата создания
   * @return Timestamp
   */
  public Timestamp getTaskCreated() {
    return taskCreated;
  }

  /**
   * Sets value of field taskCreator.<br>
   * Создатель
   * @param taskCreator
   */
  public void setTaskCreator(String taskCreator) {
    this.taskCreator = taskCreator;
  }

  /**
   * Gets value of field taskCreator.<br>
   * Создатель
   * @return String
   */
  public String getTaskCreator() {
    return taskCreator;
  }

  /**
   * Sets value of field isAssigned.<br>
   * Connected to model
   * @param isAssigned
   */
  public void setIsAssigned(boolean isAssigned) {
    this.isAssigned = isAssigned;
  }

  /**
   * Gets value of field isAssigned.<br>
   * Connected to model
   * @return boolean
   */
  public boolean isIsAssigned() {
    return isAssigned;
  }
}
