package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Class for TRSTableWHList representation.<br>
 * Таблица хранилища данных
 * @see ru.fenlenex.rsdh.api.classes.TObjectType
 */
public class TRSTableWHList {

  /**
   * Takes the 22 values in the same order the fields are declared. Several neighbouring parameters
   * share a type, so swapped arguments still compile but land in the wrong field. tableBFId and
   * tableBFObjLinkState are both BigDecimal. tableBDEmpty and tableWHAccordance are both boolean.
   * When editing a caller, check each argument's position against the field list.
   */
  public TRSTableWHList(BigDecimal tableWHId, String tableWHClassCode,
      String tableWHCode, String tableWHName, String tableWHClassName,
      BigDecimal tableWHStatus, String tableWHOraScheme,
      String tableWHOraCode, BigDecimal tableWHObjLinkState,
      BigDecimal tableBFId, BigDecimal tableBFObjLinkState,
      boolean tableBFEmpty, BigDecimal tableBDId,
      BigDecimal tableBDObjLinkState, boolean tableBDEmpty,
      boolean tableWHAccordance, BigDecimal tableWHSteps,
      BigDecimal tableWHLoaderId, String tableWHNote, String tableWHFilter,
      Timestamp tableWHCreated, String tableWHCreator) {
    this.tableWHId = tableWHId;
    this.tableWHClassCode = tableWHClassCode;
    this.tableWHCode = tableWHCode;
    this.tableWHName = tableWHName;
    this.tableWHClassName = tableWHClassName;
    this.tableWHStatus = tableWHStatus;
    this.tableWHOraScheme = tableWHOraScheme;
    this.tableWHOraCode = tableWHOraCode;
    this.tableWHObjLinkState = tableWHObjLinkState;
    this.tableBFId = tableBFId;
    this.tableBFObjLinkState = tableBFObjLinkState;
    this.tableBFEmpty = tableBFEmpty;
    this.tableBDId = tableBDId;
    this.tableBDObjLinkState = tableBDObjLinkState;
    this.tableBDEmpty = tableBDEmpty;
    this.tableWHAccordance = tableWHAccordance;
    this.tableWHSteps = tableWHSteps;
    this.tableWHLoaderId = tableWHLoaderId;
    this.tableWHNote = tableWHNote;
    this.tableWHFilter = tableWHFilter;
    this.tableWHCreated = tableWHCreated;
    this.tableWHCreator = tableWHCreator;
  }
  
  /**
   * Builds the full object this row describes. The class code is read from the row, not fixed. The
   * result therefore depends on tableWHClassCode and tableWHId as they are at call time, and
   * calling setTableWHClassCode or setTableWHId first changes which object is requested. Null
   * values are not checked here; they go straight to ObjectsFactory.createObjById. Its
   * SQLException is passed on to the caller.
   */
  public TObjectType getItem() throws SQLException {
    return ObjectsFactory.createObjById(getTableWHClassCode(), getTableWHId());
  }

  /**
   * Fields are protected and mutable. No setter validates, so any value is stored exactly as
   * given, including null for reference types.
   */
  protected BigDecimal tableWHId;
  protected String tableWHClassCode;
  protected String tableWHCode;
  protected String tableWHName;
  protected String tableWHClassName;
  /**
   * Ids, statuses and link states are BigDecimal. Compare them with compareTo, not equals, because
   * equals also compares scale: 1 and 1.0 are not equal under equals.
   */
  protected BigDecimal tableWHStatus;
  protected String tableWHOraScheme;
  protected String tableWHOraCode;
  protected BigDecimal tableWHObjLinkState;
  protected BigDecimal tableBFId;
  protected BigDecimal tableBFObjLinkState;
  /**
   * The empty and accordance flags are primitive booleans and cannot hold null. A caller reading
   * them from a nullable source must pick a value before constructing the row.
   */
  protected boolean tableBFEmpty;
  protected BigDecimal tableBDId;
  protected BigDecimal tableBDObjLinkState;
  protected boolean tableBDEmpty;
  protected boolean tableWHAccordance;
  protected BigDecimal tableWHSteps;
  protected BigDecimal tableWHLoaderId;
  protected String tableWHNote;
  protected String tableWHFilter;
  protected Timestamp tableWHCreated;
  protected String tableWHCreator;

  /**
   * Sets value of field tableWHId.<br>
   * tableWHId
   * @param tableWHId
   */
  public void setTableWHId(BigDecimal tableWHId) {
    // Changing the id also changes which object getItem resolves.
    this.tableWHId = tableWHId;
  }

  /**
   * Gets value of field tableWHId.<br>
   * tableWHId
   * @return BigDecimal
   */
  public BigDecimal getTableWHId() {
    return tableWHId;
  }

  /**
   * Sets value of field tableWHClassCode.<br>
   * Код класса ТХД
   * @param tableWHClassCode
   */
  public void setTableWHClassCode(String tableWHClassCode) {
    // Changing the class code also changes the class getItem asks the factory for.
    this.tableWHClassCode = tableWHClassCode;
  }

  /**
   * Gets value of field tableWHClassCode.<br>
   * Код класса ТХД
   * @return String
   */
  public String getTableWHClassCode() {
    return tableWHClassCode;
  }

  /**
   * Sets value of field tableWHCode.<br>
   * Код таблицы ХД
   * @param tableWHCode
   */
  public void setTableWHCode(String tableWHCode) {
    this.tableWHCode = tableWHCode;
  }

  /**
   * Gets value of field tableWHCode.<br>
   * Код таблицы ХД
   * @return String
   */
  public String getTableWHCode() {
    return tableWHCode;
  }

  /**
   * Sets value of field tableWHName.<br>
   * Наименование таблицы ХД
   * @param tableWHName
   */
  public void setTableWHName(String tableWHName) {
    this.tableWHName = tableWHName;
  }

  /**
   * Gets value of field tableWHName.<br>
   * Наименование таблицы ХД
   * @return String
   */
  public String getTableWHName() {
    return tableWHName;
  }

  /**
   * Sets value of field tableWHClassName.<br>
   * Наименование класса ТХД
   * @param tableWHClassName
   */
  public void setTableWHClassName(String tableWHClassName) {
    this.tableWHClassName = tableWHClassName;
  }

  /**
   * Gets value of field tableWHClassName.<br>
   * Наименование класса ТХД
   * @return String
   */
  public String getTableWHClassName() {
    return tableWHClassName;
  }

  /**
   * Sets value of field tableWHStatus.<br>
   * Признак состояния таблицы ХД
   * @param tableWHStatus
   */
  public void setTableWHStatus(BigDecimal tableWHStatus) {
    this.tableWHStatus = tableWHStatus;
  }

  /**
   * Gets value of field tableWHStatus.<br>
   * Признак состояния таблицы ХД
   * @return BigDecimal
   */
  public BigDecimal getTableWHStatus() {
    return tableWHStatus;
  }

  /**
   * Sets value of field tableWHOraScheme.<br>
   * Схема таблицы ХД
   * @param tableWHOraScheme
   */
  public void setTableWHOraScheme(String tableWHOraScheme) {
    this.tableWHOraScheme = tableWHOraScheme;
  }

  /**
   * Gets value of field tableWHOraScheme.<br>
   * Схема таблицы ХД
   * @return String
   */
  public String getTableWHOraScheme() {
    return tableWHOraScheme;
  }

  /**
   * Sets value of field tableWHOraCode.<br>
   * Код таблицы ХД в Oracle
   * @param tableWHOraCode
   */
  public void setTableWHOraCode(String tableWHOraCode) {
    this.tableWHOraCode = tableWHOraCode;
  }

  /**
   * Gets value of field tableWHOraCode.<br>
   * Код таблицы ХД в Oracle
   * @return String
   */
  public String getTableWHOraCode() {
    return tableWHOraCode;
  }

  /**
   * Sets value of field tableWHObjLinkState.<br>
   * Состояние связи с ХД
   * @param tableWHObjLinkState
   */
  public void setTableWHObjLinkState(BigDecimal tableWHObjLinkState) {
    this.tableWHObjLinkState = tableWHObjLinkState;
  }

  /**
   * Gets value of field tableWHObjLinkState.<br>
   * Состояние связи с ХД
   * @return BigDecimal
   */
  public BigDecimal getTableWHObjLinkState() {
    return tableWHObjLinkState;
  }

  /**
   * Sets value of field tableBFId.<br>
   * Соответствующая таблица БФ
   * @param tableBFId
   */
  public void setTableBFId(BigDecimal tableBFId) {
    this.tableBFId = tableBFId;
  }

  /**
   * Gets value of field tableBFId.<br>
   * Соответствующая таблица БФ
   * @return BigDecimal
   */
  public BigDecimal getTableBFId() {
    return tableBFId;
  }

  /**
   * Sets value of field tableBFObjLinkState.<br>
   * Состояние семантической связи с таблицей БФ
   * @param tableBFObjLinkState
   */
  public void setTableBFObjLinkState(BigDecimal tableBFObjLinkState) {
    this.tableBFObjLinkState = tableBFObjLinkState;
  }

  /**
   * Gets value of field tableBFObjLinkState.<br>
   * Состояние семантической связи с таблицей БФ
   * @return BigDecimal
   */
  public BigDecimal getTableBFObjLinkState() {
    return tableBFObjLinkState;
  }

  /**
   * Sets value of field tableBFEmpty.<br>
   * Признак отсутствия таблиц БФ, связанных статической версии с версией таблицы ХД
   * @param tableBFEmpty
   */
  public void setTableBFEmpty(boolean tableBFEmpty) {
    this.tableBFEmpty = tableBFEmpty;
  }

  /**
   * Gets value of field tableBFEmpty.<br>
   * Признак отсутствия таблиц БФ, связанных статической версии с версией таблицы ХД
   * @return boolean
   */
  public boolean isTableBFEmpty() {
    return tableBFEmpty;
  }

  /**
   * Sets value of field tableBDId.<br>
   * Соответствующая таблица БД
   * @param tableBDId
   */
  public void setTableBDId(BigDecimal tableBDId) {
    this.tableBDId = tableBDId;
  }

  /**
   * Gets value of field tableBDId.<br>
   * Соответствующая таблица БД
   * @return BigDecimal
   */
  public BigDecimal getTableBDId() {
    return tableBDId;
  }

  /**
   * Sets value of field tableBDObjLinkState.<br>
   * Состояние семантической связи с таблицей БД
   * @param tableBDObjLinkState
   */
  public void setTableBDObjLinkState(BigDecimal tableBDObjLinkState) {
    this.tableBDObjLinkState = tableBDObjLinkState;
  }

  /**
   * Gets value of field tableBDObjLinkState.<br>
   * Состояние семантической связи с таблицей БД
   * @return BigDecimal
   */
  public BigDecimal getTableBDObjLinkState() {
    return tableBDObjLinkState;
  }

  /**
   * Sets value of field tableBDEmpty.<br>
   * Признак отсутствия таблиц методологии, связанных статической версией с версией таблицы ХД
   * @param tableBDEmpty
   */
  public void setTableBDEmpty(boolean tableBDEmpty) {
    this.tableBDEmpty = tableBDEmpty;
  }

  /**
   * Gets value of field tableBDEmpty.<br>
   * Признак отсутствия таблиц методологии, связанных статической версией с версией таблицы ХД
   * @return boolean
   */
  public boolean isTableBDEmpty() {
    return tableBDEmpty;
  }

  /**
   * Sets value of field tableWHAccordance.<br>
   * Признак соответствия состояния таблицы и модели
   * @param tableWHAccordance
   */
  public void setTableWHAccordance(boolean tableWHAccordance) {
    this.tableWHAccordance = tableWHAccordance;
  }

  /**
   * Gets value of field tableWHAccordance.<br>
   * Признак соответствия состояния таблицы и модели
   * @return boolean
   */
  public boolean isTableWHAccordance() {
    return tableWHAccordance;
  }

  /**
   * Sets value of field tableWHSteps.<br>
   * Предельный УСВ для загрузки/выгрузки
   * @param tableWHSteps
   */
  public void setTableWHSteps(BigDecimal tableWHSteps) {
    this.tableWHSteps = tableWHSteps;
  }

  /**
   * Gets value of field tableWHSteps.<br>
   * Предельный УСВ для загрузки/выгрузки
   * @return BigDecimal
   */
  public BigDecimal getTableWHSteps() {
    return tableWHSteps;
  }

  /**
   * Sets value of field tableWHLoaderId.<br>
   * Загрузчик данных
   * @param tableWHLoaderId
   */
  public void setTableWHLoaderId(BigDecimal tableWHLoaderId) {
    this.tableWHLoaderId = tableWHLoaderId;
  }

  /**
   * Gets value of field tableWHLoaderId.<br>
   * Загрузчик данных
   * @return BigDecimal
   */
  public BigDecimal getTableWHLoaderId() {
    return tableWHLoaderId;
  }

  /**
   * Sets value of field tableWHNote.<br>
   * Примечание
   * @param tableWHNote
   */
  public void setTableWHNote(String tableWHNote) {
    this.tableWHNote = tableWHNote;
  }

  /**
   * Gets value of field tableWHNote.<br>
   * Примечание
   * @return String
   */
  public String getTableWHNote() {
    return tableWHNote;
  }

  /**
   * Sets value of field tableWHFilter.<br>
   * Дополнительное фильтрующее условие
   * @param tableWHFilter
   */
  public void setTableWHFilter(String tableWHFilter) {
    this.tableWHFilter = tableWHFilter;
  }

  /**
   * Gets value of field tableWHFilter.<br>
   * Дополнительное фильтрующее условие
   * @return String
   */
  public String getTableWHFilter() {
    return tableWHFilter;
  }

  /**
   * Sets value of field tableWHCreated.<br>
   * Дата создания
   * @param tableWHCreated
   */
  public void setTableWHCreated(Timestamp tableWHCreated) {
    // Stores the caller's Timestamp reference as is. Timestamp is mutable, so later changes to
    // that object show up in this row.
    this.tableWHCreated = tableWHCreated;
  }

  /**
   * Gets value of field tableWHCreated.<br>
   * Дата создания
   * @return Timestamp
   */
  public Timestamp getTableWHCreated() {
    // Returns the stored Timestamp itself, not a copy. Modifying the returned value modifies this
    // row.
    return tableWHCreated;
  }

  /**
   * Sets value of field tableWHCreator.<br>
   * Создатель
   * @param tableWHCreator
   */
  public void setTableWHCreator(String tableWHCreator) {
    this.tableWHCreator = tableWHCreator;
  }

  /**
   * Gets value of field tableWHCreator.<br>
   * Создатель
   * @return String
   */
  public String getTableWHCreator() {
    return tableWHCreator;
  }
}
