/*
 * Carries one row about a listed object: an aggDimHrcDataId, the object's id, class id, class code
 * and name, order number, code, name and creation details, plus a role with its note, a default
 * value, a filter text and a mandatory flag. The constructor sets all fifteen fields in
 * declaration order, and the setters change them one at a time without checks. getItem does not
 * use a fixed class code; it takes the class per row, passing this row's class code and object id
 * to ObjectsFactory.createObjById.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TBIIRSActualDimList {
  protected BigDecimal aggDimHrcDataId;
  protected BigDecimal objectId;
  protected BigDecimal objClassId;
  /**
   * objectOrderNum is a BigDecimal, so ordering rows by it needs compareTo; equals would treat 2
   * and 2.0 as different.
   */
  protected BigDecimal objectOrderNum;
  protected String objClassCode;
  protected String objClassName;
  protected String objectCode;
  protected String objectName;
  protected Timestamp objectCreated;
  protected String objectCreator;
  protected String dimRole;
  protected String dimRoleNote;
  /**
   * defaultValue is stored as given and is independent of filter and isMandatory; nothing here
   * requires a default when the row is mandatory.
   */
  protected BigDecimal defaultValue;
  protected String filter;
  /**
   * isMandatory is a primitive boolean, so it can never be null; a null Boolean passed to the
   * constructor would fail with NullPointerException when it is unboxed.
   */
  protected boolean isMandatory;

  public TBIIRSActualDimList(BigDecimal aggDimHrcDataId, BigDecimal objectId, BigDecimal objClassId, BigDecimal objectOrderNum, String objClassCode, String objClassName, String objectCode, String objectName, Timestamp objectCreated, String objectCreator, String dimRole, String dimRoleNote, BigDecimal defaultValue, String filter, boolean isMandatory) {
    this.aggDimHrcDataId = aggDimHrcDataId;
    this.objectId = objectId;
    this.objClassId = objClassId;
    this.objectOrderNum = objectOrderNum;
    this.objClassCode = objClassCode;
    this.objClassName = objClassName;
    this.objectCode = objectCode;
    this.objectName = objectName;
    this.objectCreated = objectCreated;
    this.objectCreator = objectCreator;
    this.dimRole = dimRole;
    this.dimRoleNote = dimRoleNote;
    this.defaultValue = defaultValue;
    this.filter = filter;
    this.isMandatory = isMandatory;
  }

  /**
   * Both the class code and the id are read at call time, so setObjClassCode or setObjectId
   * changes which object is created. objClassId is not used here, so changing only that field has
   * no effect on getItem.
   */
  public TObjectType getItem() throws SQLException {
    return ObjectsFactory.createObjById(getObjClassCode(), getObjectId());
  }

  public void setAggDimHrcDataId(BigDecimal aggDimHrcDataId) {
    this.aggDimHrcDataId = aggDimHrcDataId;
  }

  public BigDecimal getAggDimHrcDataId() {
    return aggDimHrcDataId;
  }

  public void setObjectId(BigDecimal objectId) {
    this.objectId = objectId;
  }

  public BigDecimal getObjectId() {
    return objectId;
  }

  public void setObjClassId(BigDecimal objClassId) {
    this.objClassId = objClassId;
  }

  public BigDecimal getObjClassId() {
    return objClassId;
  }

  public void setObjectOrderNum(BigDecimal objectOrderNum) {
    this.objectOrderNum = objectOrderNum;
  }

  public BigDecimal getObjectOrderNum() {
    return objectOrderNum;
  }

  public void setObjClassCode(String objClassCode) {
    this.objClassCode = objClassCode;
  }

  public String getObjClassCode() {
    return objClassCode;
  }

  public void setObjClassName(String objClassName) {
    this.objClassName = objClassName;
  }

  public String getObjClassName() {
    return objClassName;
  }

  public void setObjectCode(String objectCode) {
    this.objectCode = objectCode;
  }

  public String getObjectCode() {
    return objectCode;
  }

  public void setObjectName(String objectName) {
    this.objectName = objectName;
  }

  public String getObjectName() {
    return objectName;
  }

  public void setObjectCreated(Timestamp objectCreated) {
    this.objectCreated = objectCreated;
  }

  public Timestamp getObjectCreated() {
    return objectCreated;
  }

  public void setObjectCreator(String objectCreator) {
    this.objectCreator = objectCreator;
  }

  public String getObjectCreator() {
    return objectCreator;
  }

  public void setDimRole(String dimRole) {
    this.dimRole = dimRole;
  }

  public String getDimRole() {
    return dimRole;
  }

  public void setDimRoleNote(String dimRoleNote) {
    this.dimRoleNote = dimRoleNote;
  }

  public String getDimRoleNote() {
    return dimRoleNote;
  }

  public void setDefaultValue(BigDecimal defaultValue) {
    this.defaultValue = defaultValue;
  }

  public BigDecimal getDefaultValue() {
    return defaultValue;
  }

  public void setFilter(String filter) {
    this.filter = filter;
  }

  public String getFilter() {
    return filter;
  }

  /**
   * The setter and the isIsMandatory getter follow JavaBeans naming for a boolean property called
   * isMandatory, so bean introspection sees it under that name.
   */
  public void setIsMandatory(boolean isMandatory) {
    this.isMandatory = isMandatory;
  }

  public boolean isIsMandatory() {
    return isMandatory;
  }
}
