/*
 * Carries the parameter's own id, class code, code, name, value and default flag. It also carries
 * the linked parameter's id, code and name, the linked column's id, code and name, a hidden-value
 * flag and a context code. getItem builds the full object by handing the class code and parameter
 * id to ObjectsFactory.createObjById. The constructor takes all fourteen values positionally, and
 * each setter replaces one value with no checks. The parameter fields and getItem match
 * TRSUserObjectParamLink; the column fields, the hidden flag and the context code are the
 * additions.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Класс описывающий запись в списке связок параметров с полями набора данных, но в контексте.
 */
public class TRSUserObjectParamLinkDS {
    protected BigDecimal userObjectParamId;
    protected String userObjectParamClassCode;
    protected String userObjectParamCode;
    protected String userObjectParamName;
    protected BigDecimal linkedParamId;
    protected String linkedParamCode;
    protected String linkedParamName;
    /**
     * The linked column fields, like the linked parameter fields, are only stored and returned;
     * getItem uses none of them.
     */
    protected BigDecimal linkedColumnId;
    protected String linkedColumnCode;
    protected String linkedColumnName;
    protected String userObjectParamValue;
    protected boolean userObjectParamDefault;
    /**
     * The flag is only stored; getUserObjectParamValue returns the stored string whether it is
     * true or false.
     */
    protected boolean hiddenValue;
    /**
     * contextCode is kept as given and getItem does not pass it. Two rows that differ only in
     * context therefore build their object from the same class code and id.
     */
    protected String contextCode;

    /**
     * Takes fourteen positional arguments: three BigDecimal, nine String and two boolean. Swapping
     * two arguments of the same type compiles and stores them in each other's fields, so callers
     * must keep the declared order. Values are stored without validation.
     */
    public TRSUserObjectParamLinkDS(BigDecimal userObjectParamId, String userObjectParamClassCode,
            String userObjectParamCode, String userObjectParamName, BigDecimal linkedParamId, String linkedParamCode,
            String linkedParamName, BigDecimal linkedColumnId, String linkedColumnCode, String linkedColumnName,
            String userObjectParamValue, boolean userObjectParamDefault, boolean hiddenValue, String contextCode) {
        this.userObjectParamId = userObjectParamId;
        this.userObjectParamClassCode = userObjectParamClassCode;
        this.userObjectParamCode = userObjectParamCode;
        this.userObjectParamName = userObjectParamName;
        this.linkedParamId = linkedParamId;
        this.linkedParamCode = linkedParamCode;
        this.linkedParamName = linkedParamName;
        this.linkedColumnId = linkedColumnId;
        this.linkedColumnCode = linkedColumnCode;
        this.linkedColumnName = linkedColumnName;
        this.userObjectParamValue = userObjectParamValue;
        this.userObjectParamDefault = userObjectParamDefault;
        this.hiddenValue = hiddenValue;
        this.contextCode = contextCode;
    }

    /**
     * Builds from this row's class code and parameter id, both read at call time. A row with class
     * code "C" and id 7 requests createObjById("C", 7); the linked parameter and column ids are
     * never passed. An SQLException from the factory propagates.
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

    public void setLinkedColumnId(BigDecimal linkedColumnId) {
        this.linkedColumnId = linkedColumnId;
    }

    public BigDecimal getLinkedColumnId() {
        return linkedColumnId;
    }

    public void setLinkedColumnCode(String linkedColumnCode) {
        this.linkedColumnCode = linkedColumnCode;
    }

    public String getLinkedColumnCode() {
        return linkedColumnCode;
    }

    public void setLinkedColumnName(String linkedColumnName) {
        this.linkedColumnName = linkedColumnName;
    }

    public String getLinkedColumnName() {
        return linkedColumnName;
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

    public void setHiddenValue(boolean hiddenValue) {
        this.hiddenValue = hiddenValue;
    }

    public boolean isHiddenValue() {
        return hiddenValue;
    }

    public void setContextCode(String contextCode) {
        this.contextCode = contextCode;
    }

    public String getContextCode() {
        return contextCode;
    }
}
