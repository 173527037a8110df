/*
 * Stores one deputy row. It has its id, audit values for creation and last change, a from time and
 * a to time, and a lock access flag. It also has the id, code and name of both the owner and the
 * deputy user. The constructor and setters store these as given and the getters return them.
 * getItem resolves deputyId under the fixed class code TSIBDeputy into a TObjectType through
 * ObjectsFactory.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Nothing here compares dateFrom with dateTo or checks that the owner and the deputy user differ.
 * Any such rule is left to the code that fills the row.
 */
public class TRSSIBDeputyList {

  protected BigDecimal deputyId;
  protected Timestamp created;
  protected String creator;
  protected Timestamp lastModified;
  protected String modifier;
  protected Timestamp dateFrom;
  protected Timestamp dateTo;
  protected boolean lockAccess;
  protected BigDecimal ownerId;
  protected String ownerCode;
  protected String ownerName;
  protected BigDecimal deputyUserId;
  protected String deputyUserCode;
  protected String deputyUserName;

  /**
   * Fourteen values are taken in field order, all required, as no other constructor exists. The
   * four Timestamp fields keep the caller's objects rather than copies, so changing one of those
   * objects later also changes what this row returns.
   */
  public TRSSIBDeputyList(
      BigDecimal deputyId,
      Timestamp created,
      String creator,
      Timestamp lastModified,
      String modifier,
      Timestamp dateFrom,
      Timestamp dateTo,
      boolean lockAccess,
      BigDecimal ownerId,
      String ownerCode,
      String ownerName,
      BigDecimal deputyUserId,
      String deputyUserCode,
      String deputyUserName
      ) {
    super();
    this.deputyId = deputyId;
    this.created = created;
    this.creator = creator;
    this.lastModified = lastModified;
    this.modifier = modifier;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.lockAccess = lockAccess;
    this.ownerId = ownerId;
    this.ownerCode = ownerCode;
    this.ownerName = ownerName;
    this.deputyUserId = deputyUserId;
    this.deputyUserCode = deputyUserCode;
    this.deputyUserName = deputyUserName;
  }

  /**
   * Only the deputy id is passed, read through its getter. The owner and deputy user ids play no
   * part in the lookup. An SQLException from the factory goes to the caller.
   */
  public TObjectType getItem() throws SQLException{
    return ObjectsFactory.createObjById(
        "TSIBDeputy",
        getDeputyId()
        );
  }

  public void setDeputyId(BigDecimal deputyId) {
    this.deputyId = deputyId;
  }

  public BigDecimal getDeputyId() {
    return deputyId;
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

  public void setLastModified(Timestamp lastModified) {
    this.lastModified = lastModified;
  }

  public Timestamp getLastModified() {
    return lastModified;
  }

  public void setModifier(String modifier) {
    this.modifier = modifier;
  }

  public String getModifier() {
    return modifier;
  }

  public void setDateFrom(Timestamp dateFrom) {
    this.dateFrom = dateFrom;
  }

  public Timestamp getDateFrom() {
    return dateFrom;
  }

  public void setDateTo(Timestamp dateTo) {
    this.dateTo = dateTo;
  }

  public Timestamp getDateTo() {
    return dateTo;
  }

  public void setLockAccess(boolean lockAccess) {
    this.lockAccess = lockAccess;
  }

  public boolean isLockAccess() {
    return lockAccess;
  }

  public void setOwnerId(BigDecimal ownerId) {
    this.ownerId = ownerId;
  }

  public BigDecimal getOwnerId() {
    return ownerId;
  }

  public void setOwnerCode(String ownerCode) {
    this.ownerCode = ownerCode;
  }

  public String getOwnerCode() {
    return ownerCode;
  }

  public void setOwnerName(String ownerName) {
    this.ownerName = ownerName;
  }

  public String getOwnerName() {
    return ownerName;
  }

  public void setDeputyUserId(BigDecimal deputyUserId) {
    this.deputyUserId = deputyUserId;
  }

  public BigDecimal getDeputyUserId() {
    return deputyUserId;
  }

  public void setDeputyUserCode(String deputyUserCode) {
    this.deputyUserCode = deputyUserCode;
  }

  public String getDeputyUserCode() {
    return deputyUserCode;
  }

  public void setDeputyUserName(String deputyUserName) {
    this.deputyUserName = deputyUserName;
  }

  public String getDeputyUserName() {
    return deputyUserName;
  }
}
