/*
 * Holds one role row: the role's id, class code, code and name, the same four values for a related
 * sup role, the creator, the creation time and an assigned flag. The constructor sets every field,
 * the setters replace them one at a time, and neither checks anything. getItem passes the role's
 * own class code and id to ObjectsFactory to obtain the matching TObjectType.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSRoleList {

  protected BigDecimal roleId;
  protected String roleClassCode;
  protected String roleCode;
  protected String roleName;
  protected BigDecimal supRoleId;
  protected String supRoleClassCode;
  protected String supRoleCode;
  protected String supRoleName;
  protected String creator;
  protected Timestamp created;
  protected boolean isAssigned;

  /**
   * All eleven values are required, as no other constructor is declared, and none is checked for
   * null. The Timestamp is stored by reference, so later changes the caller makes to that object
   * show through getCreated.
   */
  public TRSRoleList(
      BigDecimal roleId,
      String roleClassCode,
      String roleCode,
      String roleName,
      BigDecimal supRoleId,
      String supRoleClassCode,
      String supRoleCode,
      String supRoleName,
      String creator,
      Timestamp created,
      boolean isAssigned
      ) {
    super();
    this.roleId = roleId;
    this.roleClassCode = roleClassCode;
    this.roleCode = roleCode;
    this.roleName = roleName;
    this.supRoleId = supRoleId;
    this.supRoleClassCode = supRoleClassCode;
    this.supRoleCode = supRoleCode;
    this.supRoleName = supRoleName;
    this.creator = creator;
    this.created = created;
    this.isAssigned = isAssigned;
  }

  /**
   * The class code comes from the row rather than a fixed string, so roles of any class go through
   * this one call. Both values are read through the getters, so an overriding subclass changes the
   * lookup. An SQLException from the factory reaches the caller unchanged.
   */
  public TObjectType getItem() throws SQLException{
    return ObjectsFactory.createObjById(
        getRoleClassCode(),
        getRoleId()
        );
  }

  public void setRoleId(BigDecimal roleId) {
    this.roleId = roleId;
  }

  public BigDecimal getRoleId() {
    return roleId;
  }

  public void setRoleClassCode(String roleClassCode) {
    this.roleClassCode = roleClassCode;
  }

  public String getRoleClassCode() {
    return roleClassCode;
  }

  public void setRoleCode(String roleCode) {
    this.roleCode = roleCode;
  }

  public String getRoleCode() {
    return roleCode;
  }

  public void setRoleName(String roleName) {
    this.roleName = roleName;
  }

  public String getRoleName() {
    return roleName;
  }

  public void setSupRoleId(BigDecimal supRoleId) {
    this.supRoleId = supRoleId;
  }

  public BigDecimal getSupRoleId() {
    return supRoleId;
  }

  public void setSupRoleClassCode(String supRoleClassCode) {
    this.supRoleClassCode = supRoleClassCode;
  }

  public String getSupRoleClassCode() {
    return supRoleClassCode;
  }

  public void setSupRoleCode(String supRoleCode) {
    this.supRoleCode = supRoleCode;
  }

  public String getSupRoleCode() {
    return supRoleCode;
  }

  public void setSupRoleName(String supRoleName) {
    this.supRoleName = supRoleName;
  }

  public String getSupRoleName() {
    return supRoleName;
  }

  public void setCreator(String creator) {
    this.creator = creator;
  }

  public String getCreator() {
    return creator;
  }

  public void setCreated(Timestamp created) {
    this.created = created;
  }

  public Timestamp getCreated() {
    return created;
  }

  public void setIsAssigned(boolean isAssigned) {
    this.isAssigned = isAssigned;
  }

  public boolean isIsAssigned() {
    return isAssigned;
  }
}
