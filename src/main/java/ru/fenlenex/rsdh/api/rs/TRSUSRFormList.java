/*
 * Stores one form row as nine values set once in the constructor and returned unchanged by the
 * getters. The final parameters only stop the constructor from reassigning them; the protected
 * fields remain writable by subclasses.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

/**
 * One user form row: id, name and note, the user object (id and class code), the user (id and
 * code) and the form action (id and name).
 */
public class TRSUSRFormList {

    protected BigDecimal formId;
    protected String formName;
    protected String formNote;
    protected BigDecimal userObjectId;
    protected String classCode;
    protected BigDecimal userId;
    protected String userCode;
    /**
     * The action id and name are held as a pair. Nothing here checks that the name matches the id.
     */
    protected BigDecimal actionId;
    protected String actionName;

    /**
     * Three BigDecimal ids (user object, user, action) and six Strings come in a fixed order, so
     * swapping userId and actionId compiles. Any of the arguments may be null.
     */
    public TRSUSRFormList(final BigDecimal formId, final String formName, final String formNote,
            final BigDecimal userObjectId, final String classCode, final BigDecimal userId,
            final String userCode, final BigDecimal actionId, final String actionName) {
        this.formId = formId;
        this.formName = formName;
        this.formNote = formNote;
        this.userObjectId = userObjectId;
        this.classCode = classCode;
        this.userId = userId;
        this.userCode = userCode;
        this.actionId = actionId;
        this.actionName = actionName;
    }

    public BigDecimal getFormId() {
        return formId;
    }

    public String getFormName() {
        return formName;
    }

    public String getFormNote() {
        return formNote;
    }

    public BigDecimal getUserObjectId() {
        return userObjectId;
    }

    public String getClassCode() {
        return classCode;
    }

    public BigDecimal getUserId() {
        return userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public BigDecimal getActionId() {
        return actionId;
    }

    public String getActionName() {
        return actionName;
    }
}
