/*
 * Holds one user row as plain mutable values and can turn it into a full object. getItem passes
 * the fixed class code "TSIBUser" and the stored id to ObjectsFactory.createObjById. The
 * constructor fills every field at once, and each setter replaces one field without checks.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSUserList {
    protected BigDecimal id_user;
    protected String user_code;
    protected String user_name;
    protected String creator;
    protected Timestamp created;
    protected boolean isAssigned;

    public TRSUserList(BigDecimal id_user, String user_code, String user_name, String creator, Timestamp created,
            boolean isAssigned) {
        this.id_user = id_user;
        this.user_code = user_code;
        this.user_name = user_name;
        this.creator = creator;
        this.created = created;
        this.isAssigned = isAssigned;
    }

    /**
     * Reads the id through getId_user at call time, so an id changed earlier by setId_user is the
     * one used. With an id of 42 the call becomes createObjById("TSIBUser", 42). Any SQLException
     * from the factory reaches the caller unchanged.
     */
    public TObjectType getItem() throws SQLException {
        return ObjectsFactory.createObjById("TSIBUser", this.getId_user());
    }

    public void setId_user(BigDecimal id_user) {
        this.id_user = id_user;
    }

    public BigDecimal getId_user() {
        return id_user;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_name() {
        return user_name;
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
