/*
 * Holds one row of stored attribute values. The row names the external user object that keeps the
 * value by its class code and id, adds the attribute's code, name and value text, and carries a
 * modified flag. Unlike rows with a fixed class, getItem takes the class code from the row itself,
 * so the type of object it returns follows userObjectParamClassCode. Every field is a simple
 * mutable slot; no setter updates any other field.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSWFLStoredAttrValList {
  protected BigDecimal userObjectParamId;
  protected String userObjectParamClassCode;
  protected String userObjectParamCode;
  protected String userObjectParamName;
  /**
   * The value is always kept as text whatever the attribute's type; any conversion is left to the
   * caller.
   */
  protected String userObjectParamValue;
  /**
   * The flag changes only through the constructor or setModified; the value setter does not raise
   * it, so a caller that edits the value must set it as well.
   */
  protected boolean modified;
  
  public TRSWFLStoredAttrValList(BigDecimal userObjectParamId, String userObjectParamClassCode, String userObjectParamCode, String userObjectParamName, String userObjectParamValue, boolean modified) {
    this.userObjectParamId = userObjectParamId;
    this.userObjectParamClassCode = userObjectParamClassCode;
    this.userObjectParamCode = userObjectParamCode;
    this.userObjectParamName = userObjectParamName;
    this.userObjectParamValue = userObjectParamValue;
    this.modified = modified;
  }
  
  /**
   * Passes the class code first and the id second, both read through getters at call time; after
   * setUserObjectParamClassCode the next call builds an object of the new class with the same id.
   */
  public TObjectType getItem() throws SQLException {
    return ObjectsFactory.createObjById(getUserObjectParamClassCode(), getUserObjectParamId());
  }
  /**
   * Идентификатор внешнего пользовательского объекта кот. хранится значение атрибу
   */
  public void setUserObjectParamId(BigDecimal userObjectParamId) {
    this.userObjectParamId = userObjectParamId;
  }
  public BigDecimal getUserObjectParamId() {
    return userObjectParamId;
  }
  /**
   * Код класса внешнего пользовательского объекта кот. хранится значение атрибу
   */
  public void setUserObjectParamClassCode(String userObjectParamClassCode) {
    this.userObjectParamClassCode = userObjectParamClassCode;
  }
  public String getUserObjectParamClassCode() {
    return userObjectParamClassCode;
  }
  /**
   * Код атрибута
   */
  public void setUserObjectParamCode(String userObjectParamCode) {
    this.userObjectParamCode = userObjectParamCode;
  }
  public String getUserObjectParamCode() {
    return userObjectParamCode;
  }
  /**
   * Наименование атрибута
   */
  public void setUserObjectParamName(String userObjectParamName) {
    this.userObjectParamName = userObjectParamName;
  }
  public String getUserObjectParamName() {
    return userObjectParamName;
  }
  /**
   * Значение атрибута
   */
  public void setUserObjectParamValue(String userObjectParamValue) {
    // Setting a new value here does not mark the row as modified.
    this.userObjectParamValue = userObjectParamValue;
  }
  public String getUserObjectParamValue() {
    return userObjectParamValue;
  }
  /**
   * Признак что значение атрибута было изменено
   */
  public void setModified(boolean modified) {
    this.modified = modified;
  }
  public boolean isModified() {
    return modified;
  }
}
