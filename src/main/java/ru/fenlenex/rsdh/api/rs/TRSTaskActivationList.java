package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Class for TRSTaskActivationList representation.<br>
 * Активация задачи обработки
 * @see ru.fenlenex.rsdh.api.classes.TObjectType
 */
public class TRSTaskActivationList {

  /**
   * Takes the 14 values in field declaration order. taskActivationActivationMoment and
   * taskActivationQueueDate are adjacent Timestamps, and errText and taskActivationNote are
   * adjacent Strings. Swapping either pair compiles silently and stores values in the wrong
   * fields.
   */
  public TRSTaskActivationList(BigDecimal taskActivationId,
      String taskActivationName, Timestamp taskActivationActivationMoment,
      Timestamp taskActivationQueueDate, BigDecimal taskActivationStatus,
      BigDecimal taskActivationProgress, boolean taskActivationHasErrors,
      BigDecimal taskId, String taskCode, String taskName, String errText,
      String taskActivationNote, Timestamp finishMoment, boolean isArchive) {
    this.taskActivationId = taskActivationId;
    this.taskActivationName = taskActivationName;
    this.taskActivationActivationMoment = taskActivationActivationMoment;
    this.taskActivationQueueDate = taskActivationQueueDate;
    this.taskActivationStatus = taskActivationStatus;
    this.taskActivationProgress = taskActivationProgress;
    this.taskActivationHasErrors = taskActivationHasErrors;
    this.taskId = taskId;
    this.taskCode = taskCode;
    this.taskName = taskName;
    this.errText = errText;
    this.taskActivationNote = taskActivationNote;
    this.finishMoment = finishMoment;
    this.isArchive = isArchive;
  }
  
  /**
   * Always resolves through the fixed class code "TQUETaskActivation", keyed only by
   * taskActivationId. taskId, taskCode and the other columns play no part here, so changing them
   * does not change the object returned. A null id is passed through unchecked, and any
   * SQLException reaches the caller.
   */
  public TObjectType getItem() throws SQLException {
    return ObjectsFactory.createObjById("TQUETaskActivation", getTaskActivationId());
  }

  protected BigDecimal taskActivationId;
  protected String taskActivationName;
  protected Timestamp taskActivationActivationMoment;
  protected Timestamp taskActivationQueueDate;
  /**
   * Status and progress are BigDecimal. Compare them with compareTo, since equals also compares
   * scale.
   */
  protected BigDecimal taskActivationStatus;
  protected BigDecimal taskActivationProgress;
  /**
   * taskActivationHasErrors and isArchive are primitive and cannot be null. A nullable source must
   * be mapped to true or false before construction.
   */
  protected boolean taskActivationHasErrors;
  protected BigDecimal taskId;
  protected String taskCode;
  protected String taskName;
  protected String errText;
  protected String taskActivationNote;
  protected Timestamp finishMoment;
  /**
   * Because the field is named isArchive, the bean accessors become setIsArchive and isIsArchive.
   * Renaming the field or the accessors changes the public API.
   */
  protected boolean isArchive;

  /**
   * Sets value of field taskActivationId.<br>
   * taskActivationId
   * @param taskActivationId
   */
  public void setTaskActivationId(BigDecimal taskActivationId) {
    this.taskActivationId = taskActivationId;
  }

  /**
   * Gets value of field taskActivationId.<br>
   * taskActivationId
   * @return BigDecimal
   */
  public BigDecimal getTaskActivationId() {
    return taskActivationId;
  }

  /**
   * Sets value of field taskActivationName.<br>
   * Наименование активации
   * @param taskActivationName
   */
  public void setTaskActivationName(String taskActivationName) {
    this.taskActivationName = taskActivationName;
  }

  /**
   * Gets value of field taskActivationName.<br>
   * Наименование активации
   * @return String
   */
  public String getTaskActivationName() {
    return taskActivationName;
  }

  /**
   * Sets value of field taskActivationActivationMoment.<br>
   * Момент активации
   * @param taskActivationActivationMoment
   */
  public void setTaskActivationActivationMoment(Timestamp taskActivationActivationMoment) {
    this.taskActivationActivationMoment = taskActivationActivationMoment;
  }

  /**
   * Gets value of field taskActivationActivationMoment.<br>
   * Момент активации
   * @return Timestamp
   */
  public Timestamp getTaskActivationActivationMoment() {
    // Returns the stored Timestamp itself, not a copy. The same holds for the other Timestamp
    // getters.
    return taskActivationActivationMoment;
  }

  /**
   * Sets value of field taskActivationQueueDate.<br>
   * Плановая дата поступления в очередь
   * @param taskActivationQueueDate
   */
  public void setTaskActivationQueueDate(Timestamp taskActivationQueueDate) {
    this.taskActivationQueueDate = taskActivationQueueDate;
  }

  /**
   * Gets value of field taskActivationQueueDate.<br>
   * Плановая дата поступления в очередь
   * @return Timestamp
   */
  public Timestamp getTaskActivationQueueDate() {
    return taskActivationQueueDate;
  }

  /**
   * Sets value of field taskActivationStatus.<br>
   * статус активации
   * @param taskActivationStatus
   */
  public void setTaskActivationStatus(BigDecimal taskActivationStatus) {
    this.taskActivationStatus = taskActivationStatus;
  }

  /**
   * Gets value of field taskActivationStatus.<br>
   * статус активации
   * @return BigDecimal
   */
  public BigDecimal getTaskActivationStatus() {
    return taskActivationStatus;
  }

  /**
   * Sets value of field taskActivationProgress.<br>
   * Статус выполнения в %
   * @param taskActivationProgress
   */
  public void setTaskActivationProgress(BigDecimal taskActivationProgress) {
    this.taskActivationProgress = taskActivationProgress;
  }

  /**
   * Gets value of field taskActivationProgress.<br>
   * Статус выполнения в %
   * @return BigDecimal
   */
  public BigDecimal getTaskActivationProgress() {
    return taskActivationProgress;
  }

  /**
   * Sets value of field taskActivationHasErrors.<br>
   * Признак наличия ошибок
   * @param taskActivationHasErrors
   */
  public void setTaskActivationHasErrors(boolean taskActivationHasErrors) {
    this.taskActivationHasErrors = taskActivationHasErrors;
  }

  /**
   * Gets value of field taskActivationHasErrors.<br>
   * Признак наличия ошибок
   * @return boolean
   */
  public boolean isTaskActivationHasErrors() {
    return taskActivationHasErrors;
  }

  /**
   * Sets value of field taskId.<br>
   * Задача
   * @param taskId
   */
  public void setTaskId(BigDecimal taskId) {
    this.taskId = taskId;
  }

  /**
   * Gets value of field taskId.<br>
   * Задача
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
   * Sets value of field errText.<br>
   * Ошибки
   * @param errText
   */
  public void setErrText(String errText) {
    this.errText = errText;
  }

  /**
   * Gets value of field errText.<br>
   * Ошибки
   * @return String
   */
  public String getErrText() {
    return errText;
  }

  /**
   * Sets value of field taskActivationNote.<br>
   * Примечание
   * @param taskActivationNote
   */
  public void setTaskActivationNote(String taskActivationNote) {
    this.taskActivationNote = taskActivationNote;
  }

  /**
   * Gets value of field taskActivationNote.<br>
   * Примечание
   * @return String
   */
  public String getTaskActivationNote() {
    return taskActivationNote;
  }

  /**
   * Sets value of field finishMoment.<br>
   * finishMoment
   * @param finishMoment
   */
  public void setFinishMoment(Timestamp finishMoment) {
    this.finishMoment = finishMoment;
  }

  /**
   * Gets value of field finishMoment.<br>
   * finishMoment
   * @return Timestamp
   */
  public Timestamp getFinishMoment() {
    return finishMoment;
  }

  /**
   * Sets value of field isArchive.<br>
   * Архивный
   * @param isArchive
   */
  public void setIsArchive(boolean isArchive) {
    this.isArchive = isArchive;
  }

  /**
   * Gets value of field isArchive.<br>
   * Архивный
   * @return boolean
   */
  public boolean isIsArchive() {
    return isArchive;
  }
}
