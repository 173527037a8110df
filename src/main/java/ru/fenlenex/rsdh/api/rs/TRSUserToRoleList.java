/*
 * Holds one user-to-role row with the role's id, class code, code and name, the user's id, code
 * and name, and a creation time and creator. getItem ignores roleClassCode and passes the fixed
 * class code "TSIBUserToRole" with userToRoleId to ObjectsFactory.createObjById. Fields are set
 * together by the constructor and individually by setters, without checks.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Класс описывающий запись содержащую информацию о назначении пользователя 
 * в роли c данными пользователя, роли и назначении.
 */
public class TRSUserToRoleList {
    protected BigDecimal userToRoleId;
    protected BigDecimal roleId;
    /**
     * roleClassCode is stored with the role fields, but getItem never uses it, so the result
     * depends only on userToRoleId.
     */
    protected String roleClassCode;
    protected String roleCode;
    protected String roleName;
    protected BigDecimal userId;
    protected String userCode;
    protected String userName;
    /**
     * Timestamp is mutable and the getter returns the stored reference, so changing the returned
     * object also changes this record's value.
     */
    protected java.sql.Timestamp userToRoleCreated;
    protected String userToRoleCreator;

    /**
     * Takes ten positional arguments: three BigDecimal, six String and one Timestamp. Swapping
     * same-typed ones, such as roleCode and userCode, compiles and stores them in the wrong
     * fields.
     */
    public TRSUserToRoleList(BigDecimal userToRoleId, BigDecimal roleId, String roleClassCode, String roleCode,
            String roleName, BigDecimal userId, String userCode, String userName,
            java.sql.Timestamp userToRoleCreated, String userToRoleCreator) {
        this.userToRoleId = userToRoleId;
        this.roleId = roleId;
        this.roleClassCode = roleClassCode;
        this.roleCode = roleCode;
        this.roleName = roleName;
        this.userId = userId;
        this.userCode = userCode;
        this.userName = userName;
        this.userToRoleCreated = userToRoleCreated;
        this.userToRoleCreator = userToRoleCreator;
    }

    /**
     * Reads the id at call time, so userToRoleId 15 becomes createObjById("TSIBUserToRole", 15).
     * An SQLException from the factory propagates.
     */
    public TObjectType getItem() throws SQLException {
        return ObjectsFactory.createObjById("TSIBUserToRole", this.getUserToRoleId());
    }

    public void setUserToRoleId(BigDecimal userToRoleId) {
        this.userToRoleId = userToRoleId;
    }

    public BigDecimal getUserToRoleId() {
        return userToRoleId;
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

    public void setUserId(BigDecimal userId) {
        this.userId = userId;
    }

    public BigDecimal getUserId() {
        return userId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserToRoleCreated(java.sql.Timestamp userToRoleCreated) {
        this.userToRoleCreated = userToRoleCreated;
    }

    public java.sql.Timestamp getUserToRoleCreated() {
        return userToRoleCreated;
    }

    public void setUserToRoleCreator(String userToRoleCreator) {
        this.userToRoleCreator = userToRoleCreator;
    }

    public String getUserToRoleCreator() {
        return userToRoleCreator;
    }
}
