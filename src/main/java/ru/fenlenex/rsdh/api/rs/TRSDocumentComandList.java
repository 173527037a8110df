/*
 * Holds one row describing a command tied to a trigger, with text for its enabling condition and
 * action script, details of its last executor and a process scheme id. The constructor takes nine
 * positional arguments and stores them as given, and each setter replaces one field without
 * checks. getItem builds the full trigger object by passing the fixed class code "TWFLTrigger" and
 * the current triggerID to ObjectsFactory.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSDocumentComandList {

    protected BigDecimal triggerID;
    protected String code;
    protected String name;
    protected String note;
    /**
     * The condition and the script are held as plain strings; nothing in this class evaluates or
     * runs them, it only carries them to whoever reads the row.
     */
    protected String enableCondition;
    protected String actionScript;
    protected String lastExecutorCode;
    protected String executorComment;
    /**
     * The scheme id is stored and returned but not used by getItem, which looks up only the
     * trigger.
     */
    protected BigDecimal processSchemeId;

    /**
     * Seven of the nine arguments are Strings in a row, so swapping two of them, such as the
     * condition and the script, compiles and stores them in the wrong fields.
     */
    public TRSDocumentComandList(final BigDecimal triggerID, final String code, final String name, final String note, final String enableCondition, final String actionScript, final String lastExecutorCode, final String executorComment, final BigDecimal processSchemeId) {
        this.triggerID = triggerID;
        this.code = code;
        this.name = name;
        this.note = note;
        this.enableCondition = enableCondition;
        this.actionScript = actionScript;
        this.lastExecutorCode = lastExecutorCode;
        this.executorComment = executorComment;
        this.processSchemeId = processSchemeId;
    }

    /**
     * Reads the id through getTriggerID rather than the field, so a subclass override changes the
     * id used; a factory SQLException passes to the caller.
     */
    public TObjectType getItem() throws SQLException {
        return ObjectsFactory.createObjById("TWFLTrigger", getTriggerID());
    }

    public void setTriggerID(BigDecimal triggerID) {
        this.triggerID = triggerID;
    }

    public BigDecimal getTriggerID() {
        return triggerID;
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

    public void setEnableCondition(String enableCondition) {
        this.enableCondition = enableCondition;
    }

    public String getEnableCondition() {
        return enableCondition;
    }

    public void setActionScript(String actionScript) {
        this.actionScript = actionScript;
    }

    public String getActionScript() {
        return actionScript;
    }

    public void setLastExecutorCode(String lastExecutorCode) {
        this.lastExecutorCode = lastExecutorCode;
    }

    public String getLastExecutorCode() {
        return lastExecutorCode;
    }

    public void setExecutorComment(String executorComment) {
        this.executorComment = executorComment;
    }

    public String getExecutorComment() {
        return executorComment;
    }

    public void setProcessSchemeId(BigDecimal processSchemeId) {
        this.processSchemeId = processSchemeId;
    }

    public BigDecimal getProcessSchemeId() {
        return processSchemeId;
    }
}
