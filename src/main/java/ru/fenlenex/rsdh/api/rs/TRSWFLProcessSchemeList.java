/*
 * Holds one row of a workflow process-scheme listing as plain mutable fields. The constructor
 * fills every field at once, and paired getters and setters then read or replace each field on its
 * own. getItem turns the row into a full object by passing the fixed class code
 * "TWFLProcessScheme" and the current id to ObjectsFactory.createObjById. No argument is checked,
 * so null references are stored as given.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSWFLProcessSchemeList {
  protected BigDecimal id;
  protected String code;
  protected String name;
  protected String note;
  protected Timestamp created;
  protected String creator;
  /**
   * The start state is carried three ways, as id, code and name, in separate fields; changing one
   * through its setter leaves the other two as they were.
   */
  protected BigDecimal startStateId;
  protected String startStateCode;
  protected String startStateName;
  /**
   * A primitive flag, so unlike the other fields it can never hold null.
   */
  protected boolean isAssigned;
  
  public TRSWFLProcessSchemeList(BigDecimal id, String code, String name, String note, Timestamp created, String creator, BigDecimal startStateId, String startStateCode, String startStateName, boolean isAssigned) {
    this.id = id;
    this.code = code;
    this.name = name;
    this.note = note;
    this.created = created;
    this.creator = creator;
    this.startStateId = startStateId;
    this.startStateCode = startStateCode;
    this.startStateName = startStateName;
    this.isAssigned = isAssigned;
  }
  
  /**
   * Reads the id through getId at call time, so after setId the next call builds the object for
   * the new id; a failure inside the factory surfaces as SQLException.
   */
  public TObjectType getItem() throws SQLException {
    return ObjectsFactory.createObjById("TWFLProcessScheme", this.getId());
  }
  public void setId(BigDecimal id) {
    this.id = id;
  }
  public BigDecimal getId() {
    return id;
  }
  public void setCode(String code) {
    this.code = code;
  }
  public String getCode() {
    return code;
  }
  public void setName(String name) {
    this.name = name;
  }
  public String getName() {
    return name;
  }
  public void setNote(String note) {
    this.note = note;
  }
  public String getNote() {
    return note;
  }
  public void setCreated(Timestamp created) {
    this.created = created;
  }
  public Timestamp getCreated() {
    return created;
  }
  public void setCreator(String creator) {
    this.creator = creator;
  }
  public String getCreator() {
    return creator;
  }
  public void setStartStateId(BigDecimal startStateId) {
    this.startStateId = startStateId;
  }
  public BigDecimal getStartStateId() {
    return startStateId;
  }
  public void setStartStateCode(String startStateCode) {
    this.startStateCode = startStateCode;
  }
  public String getStartStateCode() {
    return startStateCode;
  }
  public void setStartStateName(String startStateName) {
    this.startStateName = startStateName;
  }
  public String getStartStateName() {
    return startStateName;
  }
  public void setIsAssigned(boolean isAssigned) {
    this.isAssigned = isAssigned;
  }
  /**
   * The doubled "Is" keeps the JavaBeans pattern: with setIsAssigned, bean tools see a boolean
   * property named isAssigned.
   */
  public boolean isIsAssigned() {
    return isAssigned;
  }
}
