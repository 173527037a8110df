/*
 * Holds one shortcut row: its id, name and note, the folder id, the id and class code of the
 * object it points to, a user id and two flags. The constructor and setters store these without
 * checks. getItem resolves the shortcut itself, by shortcutId under the fixed class code
 * TUSRShortcut, and not the object it points to.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSShortcutList {

  protected BigDecimal shortcutId;
  protected String shortcutName;
  protected String shortcutNote;
  protected BigDecimal folderId;
  protected BigDecimal userObjectId;
  protected String userObjectClassCode;
  protected BigDecimal userId;
  protected boolean immediateObj;
  protected boolean isAssigned;

  /**
   * Nine values are taken in field order, all required. The two booleans are primitives and cannot
   * be null, while the rest may be.
   */
  public TRSShortcutList(
      BigDecimal shortcutId,
      String shortcutName,
      String shortcutNote,
      BigDecimal folderId,
      BigDecimal userObjectId,
      String userObjectClassCode,
      BigDecimal userId,
      boolean immediateObj,
      boolean isAssigned
      ) {
    super();
    this.shortcutId = shortcutId;
    this.shortcutName = shortcutName;
    this.shortcutNote = shortcutNote;
    this.folderId = folderId;
    this.userObjectId = userObjectId;
    this.userObjectClassCode = userObjectClassCode;
    this.userId = userId;
    this.immediateObj = immediateObj;
    this.isAssigned = isAssigned;
  }

  /**
   * userObjectId and userObjectClassCode play no part in this lookup. shortcutId is read through
   * its getter, and an SQLException from the factory goes to the caller.
   */
  public TObjectType getItem() throws SQLException{
    return ObjectsFactory.createObjById(
        "TUSRShortcut",
        getShortcutId()
        );
  }

  public void setShortcutId(BigDecimal shortcutId) {
    this.shortcutId = shortcutId;
  }

  public BigDecimal getShortcutId() {
    return shortcutId;
  }

  public void setShortcutName(String shortcutName) {
    this.shortcutName = shortcutName;
  }

  public String getShortcutName() {
    return shortcutName;
  }

  public void setShortcutNote(String shortcutNote) {
    this.shortcutNote = shortcutNote;
  }

  public String getShortcutNote() {
    return shortcutNote;
  }

  public void setFolderId(BigDecimal folderId) {
    this.folderId = folderId;
  }

  public BigDecimal getFolderId() {
    return folderId;
  }

  public void setUserObjectId(BigDecimal userObjectId) {
    this.userObjectId = userObjectId;
  }

  public BigDecimal getUserObjectId() {
    return userObjectId;
  }

  public void setUserObjectClassCode(String userObjectClassCode) {
    this.userObjectClassCode = userObjectClassCode;
  }

  public String getUserObjectClassCode() {
    return userObjectClassCode;
  }

  public void setUserId(BigDecimal userId) {
    this.userId = userId;
  }

  public BigDecimal getUserId() {
    return userId;
  }

  public void setImmediateObj(boolean immediateObj) {
    this.immediateObj = immediateObj;
  }

  public boolean isImmediateObj() {
    return immediateObj;
  }

  /**
   * Together with isIsAssigned, this pair follows JavaBeans naming for a boolean property called
   * isAssigned.
   */
  public void setIsAssigned(boolean isAssigned) {
    this.isAssigned = isAssigned;
  }

  public boolean isIsAssigned() {
    return isAssigned;
  }
}
