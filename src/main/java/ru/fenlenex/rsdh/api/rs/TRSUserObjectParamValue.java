/*
 * Holds one user object parameter's value: the parameter's id, class code, code and name, the
 * value as a string, and a default flag. getItem hands the class code and id to
 * ObjectsFactory.createObjById. All six fields are set by the constructor and can be replaced by
 * setters without checks.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSUserObjectParamValue {
    protected BigDecimal userObjectParamId;
    protected String userObjectParamClassCode;
    protected String userObjectParamCode;
    protected String userObjectParamName;
    /**
     * The value is kept as a plain string whatever the parameter's type. userObjectParamDefault is
     * stored beside it and does not affect what getUserObjectParamValue returns.
     */
    protected String userObjectParamValue;
    protected boolean userObjectParamDefault;

    /**
     * Arguments are stored in the given order with no validation; nulls are kept as they are.
     */
    public TRSUserObjectParamValue(BigDecimal userObjectParamId, String userObjectParamClassCode,
            String userObjectParamCode, String userObjectParamName, String userObjectParamValue,
            boolean userObjectParamDefault) {
        this.userObjectParamId = userObjectParamId;
        this.userObjectParamClassCode = userObjectParamClassCode;
        this.userObjectParamCode = userObjectParamCode;
        this.userObjectParamName = userObjectParamName;
        this.userObjectParamValue = userObjectParamValue;
        this.userObjectParamDefault = userObjectParamDefault;
    }

    /**
     * Reads the class code and id at call time, so class code "C" with id 7 becomes
     * createObjById("C", 7). The value and the default flag play no part. An SQLException from the
     * factory propagates.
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
