/*
 * Stores one document row in twenty-four plain fields: the document itself, its bDGSpace id, code
 * and name, its process scheme and current state, activity, the latest state change and command
 * with its user and comment, and its parent document. Construction sets them all at once;
 * afterwards each setter overwrites a single field, and no field is validated or cross-checked.
 * getItem turns the row into a full object by asking ObjectsFactory.createObjById for class
 * "TBIIDocument" with the row's current documentID. It is the only method declared to throw
 * SQLException.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * With protected fields, code in this package or in a subclass can assign values without going
 * through the setters, so the setters do not see every change.
 */
public class TBIIDocList {
  protected BigDecimal documentID;
  protected String code;
  protected String name;
  protected String note;
  /**
   * Timestamps are stored by reference: the row and whoever passed the Timestamp share one mutable
   * object, and a later setTime on either side is seen by both.
   */
  protected Timestamp created;
  protected String creator;
  protected BigDecimal bDGSpaceID;
  protected String bDGSpaceCode;
  protected String bDGSpaceName;
  protected BigDecimal processSchemeId;
  protected String processSchemeCode;
  protected String processSchemeName;
  protected BigDecimal currentStateId;
  protected String currentStateCode;
  protected String currentStateName;
  /**
   * activity and the id fields use BigDecimal, whose equals compares scale as well as value: 5 and
   * 5.00 are unequal under equals, but compareTo returns 0.
   */
  protected BigDecimal activity;
  /**
   * The last-state and last-command fields are independent values; setting one, for example
   * lastCommandCode, leaves lastUser, lastCommandComment and lastCommandMoment unchanged.
   */
  protected Timestamp lastStateMoment;
  protected String lastCommandCode;
  protected String lastUser;
  protected String lastCommandComment;
  protected Timestamp lastCommandMoment;
  protected BigDecimal parentDocId;
  protected String parentDocCode;
  protected String parentDocName;

  /**
   * Parameter order equals field order; because many neighbours share a type, a misplaced
   * argument, such as code and name swapped, compiles without error and shows up only in the data.
   */
  public TBIIDocList(BigDecimal documentID, String code, String name, String note, Timestamp created, String creator, BigDecimal bDGSpaceID, String bDGSpaceCode, String bDGSpaceName, BigDecimal processSchemeId, String processSchemeCode, String processSchemeName, BigDecimal currentStateId, String currentStateCode, String currentStateName, BigDecimal activity, Timestamp lastStateMoment, String lastCommandCode, String lastUser, String lastCommandComment, Timestamp lastCommandMoment, BigDecimal parentDocId, String parentDocCode, String parentDocName) {
    this.documentID = documentID;
    this.code = code;
    this.name = name;
    this.note = note;
    this.created = created;
    this.creator = creator;
    this.bDGSpaceID = bDGSpaceID;
    this.bDGSpaceCode = bDGSpaceCode;
    this.bDGSpaceName = bDGSpaceName;
    this.processSchemeId = processSchemeId;
    this.processSchemeCode = processSchemeCode;
    this.processSchemeName = processSchemeName;
    this.currentStateId = currentStateId;
    this.currentStateCode = currentStateCode;
    this.currentStateName = currentStateName;
    this.activity = activity;
    this.lastStateMoment = lastStateMoment;
    this.lastCommandCode = lastCommandCode;
    this.lastUser = lastUser;
    this.lastCommandComment = lastCommandComment;
    this.lastCommandMoment = lastCommandMoment;
    this.parentDocId = parentDocId;
    this.parentDocCode = parentDocCode;
    this.parentDocName = parentDocName;
  }

  /**
   * The factory receives the literal "TBIIDocument" no matter what the other fields hold. The id
   * comes from getDocumentID at call time, so a null documentID is passed straight through to the
   * factory.
   */
  public TObjectType getItem() throws SQLException {
    return ObjectsFactory.createObjById("TBIIDocument", getDocumentID());
  }

  /**
   * After this call, getItem resolves a different object while the descriptive fields still
   * describe the old one unless they are set too.
   */
  public void setDocumentID(BigDecimal documentID) {
    this.documentID = documentID;
  }

  public BigDecimal getDocumentID() {
    return documentID;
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

  public void setBDGSpaceID(BigDecimal bDGSpaceID) {
    this.bDGSpaceID = bDGSpaceID;
  }

  public BigDecimal getBDGSpaceID() {
    return bDGSpaceID;
  }

  public void setBDGSpaceCode(String bDGSpaceCode) {
    this.bDGSpaceCode = bDGSpaceCode;
  }

  public String getBDGSpaceCode() {
    return bDGSpaceCode;
  }

  public void setBDGSpaceName(String bDGSpaceName) {
    this.bDGSpaceName = bDGSpaceName;
  }

  public String getBDGSpaceName() {
    return bDGSpaceName;
  }

  public void setProcessSchemeId(BigDecimal processSchemeId) {
    this.processSchemeId = processSchemeId;
  }

  public BigDecimal getProcessSchemeId() {
    return processSchemeId;
  }

  public void setProcessSchemeCode(String processSchemeCode) {
    this.processSchemeCode = processSchemeCode;
  }

  public String getProcessSchemeCode() {
    return processSchemeCode;
  }

  public void setProcessSchemeName(String processSchemeName) {
    this.processSchemeName = processSchemeName;
  }

  public String getProcessSchemeName() {
    return processSchemeName;
  }

  public void setCurrentStateId(BigDecimal currentStateId) {
    this.currentStateId = currentStateId;
  }

  public BigDecimal getCurrentStateId() {
    return currentStateId;
  }

  public void setCurrentStateCode(String currentStateCode) {
    this.currentStateCode = currentStateCode;
  }

  public String getCurrentStateCode() {
    return currentStateCode;
  }

  public void setCurrentStateName(String currentStateName) {
    this.currentStateName = currentStateName;
  }

  public String getCurrentStateName() {
    return currentStateName;
  }

  public void setActivity(BigDecimal activity) {
    this.activity = activity;
  }

  public BigDecimal getActivity() {
    return activity;
  }

  public void setLastStateMoment(Timestamp lastStateMoment) {
    this.lastStateMoment = lastStateMoment;
  }

  public Timestamp getLastStateMoment() {
    return lastStateMoment;
  }

  public void setLastCommandCode(String lastCommandCode) {
    this.lastCommandCode = lastCommandCode;
  }

  public String getLastCommandCode() {
    return lastCommandCode;
  }

  public void setLastUser(String lastUser) {
    this.lastUser = lastUser;
  }

  public String getLastUser() {
    return lastUser;
  }

  public void setLastCommandComment(String lastCommandComment) {
    this.lastCommandComment = lastCommandComment;
  }

  public String getLastCommandComment() {
    return lastCommandComment;
  }

  public void setLastCommandMoment(Timestamp lastCommandMoment) {
    this.lastCommandMoment = lastCommandMoment;
  }

  public Timestamp getLastCommandMoment() {
    return lastCommandMoment;
  }

  public void setParentDocId(BigDecimal parentDocId) {
    this.parentDocId = parentDocId;
  }

  public BigDecimal getParentDocId() {
    return parentDocId;
  }

  public void setParentDocCode(String parentDocCode) {
    this.parentDocCode = parentDocCode;
  }

  public String getParentDocCode() {
    return parentDocCode;
  }

  public void setParentDocName(String parentDocName) {
    this.parentDocName = parentDocName;
  }

  public String getParentDocName() {
    return parentDocName;
  }
}
