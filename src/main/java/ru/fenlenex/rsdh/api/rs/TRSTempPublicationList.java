package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Class for TRSTempPublicationList representation.<br>
 * Публикация ZeRO
 * @see ru.fenlenex.rsdh.api.classes.TObjectType
 */
public class TRSTempPublicationList {

  /**
   * Takes the 14 values in field declaration order. objectId and objClassId are adjacent
   * BigDecimals, as are status and sPId. objectDateFrom, objectDateTo and objectCreated are three
   * Timestamps in a row. Swapping any of these still compiles.
   */
  public TRSTempPublicationList(BigDecimal objectId, BigDecimal objClassId,
      String objClassCode, String objClassName, String objectCode,
      String objectName, BigDecimal queueObjPeriodType,
      Timestamp objectDateFrom, Timestamp objectDateTo,
      Timestamp objectCreated, String objectCreator, BigDecimal status,
      BigDecimal sPId, String sPParamValues) {
    this.objectId = objectId;
    this.objClassId = objClassId;
    this.objClassCode = objClassCode;
    this.objClassName = objClassName;
    this.objectCode = objectCode;
    this.objectName = objectName;
    this.queueObjPeriodType = queueObjPeriodType;
    this.objectDateFrom = objectDateFrom;
    this.objectDateTo = objectDateTo;
    this.objectCreated = objectCreated;
    this.objectCreator = objectCreator;
    this.status = status;
    this.sPId = sPId;
    this.sPParamValues = sPParamValues;
  }
  
  /**
   * The class code comes from the row's objClassCode and the id from objectId. objClassId and sPId
   * are not used here. Changing objClassCode or objectId through a setter changes which object is
   * requested. Neither value is null-checked, and any SQLException reaches the caller.
   */
  public TObjectType getItem() throws SQLException {
    return ObjectsFactory.createObjById(getObjClassCode(), getObjectId());
  }

  protected BigDecimal objectId;
  protected BigDecimal objClassId;
  protected String objClassCode;
  protected String objClassName;
  protected String objectCode;
  protected String objectName;
  protected BigDecimal queueObjPeriodType;
  /**
   * Nothing links objectDateFrom to objectDateTo. Either may be null, and they are not checked to
   * be in order.
   */
  protected Timestamp objectDateFrom;
  protected Timestamp objectDateTo;
  protected Timestamp objectCreated;
  protected String objectCreator;
  protected BigDecimal status;
  protected BigDecimal sPId;
  /**
   * sPParamValues is kept as a single raw string; this class does not parse or validate it.
   */
  protected String sPParamValues;

  /**
   * Sets value of field objectId.<br>
   * objectId
   * @param objectId
   */
  public void setObjectId(BigDecimal objectId) {
    this.objectId = objectId;
  }

  /**
   * Gets value of field objectId.<br>
   * objectId
   * @return BigDecimal
   */
  public BigDecimal getObjectId() {
    return objectId;
  }

  /**
   * Sets value of field objClassId.<br>
   * objClassId
   * @param objClassId
   */
  public void setObjClassId(BigDecimal objClassId) {
    this.objClassId = objClassId;
  }

  /**
   * Gets value of field objClassId.<br>
   * objClassId
   * @return BigDecimal
   */
  public BigDecimal getObjClassId() {
    return objClassId;
  }

  /**
   * Sets value of field objClassCode.<br>
   * Код класса
   * @param objClassCode
   */
  public void setObjClassCode(String objClassCode) {
    this.objClassCode = objClassCode;
  }

  /**
   * Gets value of field objClassCode.<br>
   * Код класса
   * @return String
   */
  public String getObjClassCode() {
    return objClassCode;
  }

  /**
   * Sets value of field objClassName.<br>
   * Наименование класса
   * @param objClassName
   */
  public void setObjClassName(String objClassName) {
    this.objClassName = objClassName;
  }

  /**
   * Gets value of field objClassName.<br>
   * Наименование класса
   * @return String
   */
  public String getObjClassName() {
    return objClassName;
  }

  /**
   * Sets value of field objectCode.<br>
   * Код
   * @param objectCode
   */
  public void setObjectCode(String objectCode) {
    this.objectCode = objectCode;
  }

  /**
   * Gets value of field objectCode.<br>
   * Код
   * @return String
   */
  public String getObjectCode() {
    return objectCode;
  }

  /**
   * Sets value of field objectName.<br>
   * Наименование
   * @param objectName
   */
  public void setObjectName(String objectName) {
    this.objectName = objectName;
  }

  /**
   * Gets value of field objectName.<br>
   * Наименование
   * @return String
   */
  public String getObjectName() {
    return objectName;
  }

  /**
   * Sets value of field queueObjPeriodType.<br>
   * Тип периода запроса
   * @param queueObjPeriodType
   */
  public void setQueueObjPeriodType(BigDecimal queueObjPeriodType) {
    this.queueObjPeriodType = queueObjPeriodType;
  }

  /**
   * Gets value of field queueObjPeriodType.<br>
   * Тип периода запроса
   * @return BigDecimal
   */
  public BigDecimal getQueueObjPeriodType() {
    return queueObjPeriodType;
  }

  /**
   * Sets value of field objectDateFrom.<br>
   * Дата С
   * @param objectDateFrom
   */
  public void setObjectDateFrom(Timestamp objectDateFrom) {
    this.objectDateFrom = objectDateFrom;
  }

  /**
   * Gets value of field objectDateFrom.<br>
   * Дата С
   * @return Timestamp
   */
  public Timestamp getObjectDateFrom() {
    // Returns the stored Timestamp itself, not a copy. The same applies to objectDateTo and
    // objectCreated.
    return objectDateFrom;
  }

  /**
   * Sets value of field objectDateTo.<br>
   * Дата По
   * @param objectDateTo
   */
  public void setObjectDateTo(Timestamp objectDateTo) {
    this.objectDateTo = objectDateTo;
  }

  /**
   * Gets value of field objectDateTo.<br>
   * Дата По
   * @return Timestamp
   */
  public Timestamp getObjectDateTo() {
    return objectDateTo;
  }

  /**
   * Sets value of field objectCreated.<br>
   * Дата создания
   * @param objectCreated
   */
  public void setObjectCreated(Timestamp objectCreated) {
    this.objectCreated = objectCreated;
  }

  /**
   * Gets value of field objectCreated.<br>
   * Дата создания
   * @return Timestamp
   */
  public Timestamp getObjectCreated() {
    return objectCreated;
  }

  /**
   * Sets value of field objectCreator.<br>
   * Создатель
   * @param objectCreator
   */
  public void setObjectCreator(String objectCreator) {
    this.objectCreator = objectCreator;
  }

  /**
   * Gets value of field objectCreator.<br>
   * Создатель
   * @return String
   */
  public String getObjectCreator() {
    return objectCreator;
  }

  /**
   * Sets value of field status.<br>
   * Статус
   * @param status
   */
  public void setStatus(BigDecimal status) {
    this.status = status;
  }

  /**
   * Gets value of field status.<br>
   * Статус
   * @return BigDecimal
   */
  public BigDecimal getStatus() {
    return status;
  }

  /**
   * Sets value of field sPId.<br>
   * Публикация ZeRO
   * @param sPId
   */
  public void setSPId(BigDecimal sPId) {
    this.sPId = sPId;
  }

  /**
   * Gets value of field sPId.<br>
   * Публикация ZeRO
   * @return BigDecimal
   */
  public BigDecimal getSPId() {
    return sPId;
  }

  /**
   * Sets value of field sPParamValues.<br>
   * Параметры
   * @param sPParamValues
   */
  public void setSPParamValues(String sPParamValues) {
    this.sPParamValues = sPParamValues;
  }

  /**
   * Gets value of field sPParamValues.<br>
   * Параметры
   * @return String
   */
  public String getSPParamValues() {
    return sPParamValues;
  }
}
