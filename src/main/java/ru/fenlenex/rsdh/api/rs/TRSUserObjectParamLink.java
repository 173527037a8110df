/*
 * Holds one link between a user object parameter and another parameter. It stores the parameter's
 * id, class code, code, name and value, a default flag, and the linked parameter's id, code and
 * name. The class code and id are the pair getItem hands to ObjectsFactory.createObjById. The
 * linked parameter's fields are only stored and returned. Every field is filled by the constructor
 * and can be replaced by its setter without checks.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSUserObjectParamLink {
    protected BigDecimal userObjectParamId;
    protected String userObjectParamClassCode;
    protected String userObjectParamCode;
    protected String userObjectParamName;
    /**
     * Id of the linked parameter; getItem never uses it, so changing it does not change which
     * object getItem builds.
     */
    protected BigDecimal linkedParamId;
    protected String linkedParamCode;
    protected String linkedParamName;
    protected String userObjectParamValue;
    protected boolean userObjectParamDefault;

    /**
     * Arguments are stored in the order given with no validation, so null ids or codes are kept as
     * they are.
     */
    public TRSUserObjectParamLink(BigDecimal userObjectParamId, String userObjectParamClassCode,
            String userObjectParamCode, String userObjectParamName, BigDecimal linkedParamId, String linkedParamCode,
            String linkedParamName, String userObjectParamValue, boolean userObjectParamDefault) {
        this.userObjectParamId = userObjectParamId;
        this.userObjectParamClassCode = userObjectParamClassCode;
        this.userObjectParamCode = userObjectParamCode;
        this.userObjectParamName = userObjectParamName;
        this.linkedParamId = linkedParamId;
        this.linkedParamCode = linkedParamCode;
        this.linkedParamName = linkedParamName;
        this.userObjectParamValue = userObjectParamValue;
        this.userObjectParamDefault = userObjectParamDefault;
    }

    /**
     * The class to build comes from this record's own class code rather than a fixed one. A record
     * with class code "C" and id 7 asks for createObjById("C", 7). Both values are read through
     * the getters at call time, so setters called earlier change the result. An SQLException from
     * the factory propagates to the caller.
     */
    public TObjectType getItem() throws SQLException {
        return ObjectsFactory.createObjById(this.getUserObjectParamClassCode(), this.getUserObjectParamId());
    }

    public void setUserObjectParamId(BigDecimal userObjectParamId) {
        this.userObjectParamId = userObjectParamId;
    }

    public BigDecimal getUserObjectParamId() {
        return userObjectParamId;
    }

    public void setUserObjectParamClassCode(String userObjectParamClassCode) {
        this.userObjectParamClassCode = userObjectParamClassCode;
    }

    public String getUserObjectParamClassCode() {
        return userObjectParamClassCode;
    }

    public void setUserObjectParamCode(String userObjectParamCode) {
        this.userObjectParamCode = userObjectParamCode;
    }

    public String getUserObjectParamCode() {
        return userObjectParamCode;
    }

    public void setUserObjectParamName(String userObjectParamName) {
        this.userObjectParamName = userObjectParamName;
    }

    public String getUserObjectParamName() {
        return userObjectParamName;
    }

    public void setLinkedParamId(BigDecimal linkedParamId) {
        this.linkedParamId = linkedParamId;
    }

    public BigDecimal getLinkedParamId() {
        return linkedParamId;
    }

    public void setLinkedParamCode(String linkedParamCode) {
        this.linkedParamCode = linkedParamCode;
    }

    public String getLinkedParamCode() {
        return linkedParamCode;
    }

    public void setLinkedParamName(String linkedParamName) {
        this.linkedParamName = linkedParamName;
    }

    public String getLinkedParamName() {
        return linkedParamName;
    }

    public void setUserObjectParamValue(String userObjectParamValue) {
        this.userObjectParamValue = userObjectParamValue;
    }

    public String getUserObjectParamValue() {
        return userObjectParamValue;
    }

    public void setUserObjectParamDefault(boolean userObjectParamDefault) {
        this.userObjectParamDefault = userObjectParamDefault;
    }

    public boolean isUserObjectParamDefault() {
        return userObjectParamDefault;
    }
}
