/*
 * Holds one row of a workflow transition listing: a move from a start state to an end state within
 * a process scheme. Each row carries a guard condition, an action script, trigger-list text and an
 * automatic flag, all kept as given. Each end of the transition is stored three ways, as id, code
 * and name, in independent fields. getItem passes the fixed class code "TWFLTransition" and the
 * current transitionID to ObjectsFactory.createObjById to build the full object.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSWFLTransitionsList {
    protected BigDecimal transitionID;
    /**
     * A primitive flag, so it is never null and is false unless set.
     */
    protected boolean isAutomate;
    /**
     * Kept as raw text; nothing in this class parses or evaluates it.
     */
    protected String guardCondition;
    /**
     * Start and end state ids, codes and names are separate copies; updating an id leaves its code
     * and name untouched.
     */
    protected BigDecimal startStateID;
    protected String startStateCode;
    protected BigDecimal endStateID;
    protected String endStateCode;
    protected String startStateName;
    protected String endStateName;
    /**
     * A scheme id stored as a plain number; nothing here checks it against any scheme object.
     */
    protected BigDecimal processSchemeId;
    protected String actionScript;
    /**
     * A single string; any list structure exists only inside the text.
     */
    protected String trigList;

    /**
     * The parameter order differs from the grouping of the fields: both codes come before both
     * names (startStateID, startStateCode, endStateID, endStateCode, startStateName,
     * endStateName). Codes and names are all Strings, so passing them in the wrong order still
     * compiles and silently swaps them.
     */
    public TRSWFLTransitionsList(BigDecimal transitionID, boolean isAutomate, String guardCondition, BigDecimal startStateID, String startStateCode, BigDecimal endStateID, String endStateCode, String startStateName, String endStateName, BigDecimal processSchemeId, String actionScript, String trigList) {
        this.transitionID = transitionID;
        this.isAutomate = isAutomate;
        this.guardCondition = guardCondition;
        this.startStateID = startStateID;
        this.startStateCode = startStateCode;
        this.endStateID = endStateID;
        this.endStateCode = endStateCode;
        this.startStateName = startStateName;
        this.endStateName = endStateName;
        this.processSchemeId = processSchemeId;
        this.actionScript = actionScript;
        this.trigList = trigList;
    }

    /**
     * Reads transitionID through its getter at call time, so it reflects any earlier
     * setTransitionID.
     */
    public TObjectType getItem() throws SQLException {
        return ObjectsFactory.createObjById("TWFLTransition", this.getTransitionID());
    }

    public void setTransitionID(BigDecimal transitionID) {
        this.transitionID = transitionID;
    }

    public BigDecimal getTransitionID() {
        return transitionID;
    }

    public void setIsAutomate(boolean isAutomate) {
        this.isAutomate = isAutomate;
    }

    /**
     * Named after the JavaBeans boolean pattern; with setIsAutomate it forms a property called
     * isAutomate.
     */
    public boolean isIsAutomate() {
        return isAutomate;
    }

    public void setGuardCondition(String guardCondition) {
        this.guardCondition = guardCondition;
    }

    public String getGuardCondition() {
        return guardCondition;
    }

    public void setStartStateID(BigDecimal startStateID) {
        this.startStateID = startStateID;
    }

    public BigDecimal getStartStateID() {
        return startStateID;
    }

    public void setStartStateCode(String startStateCode) {
        this.startStateCode = startStateCode;
    }

    public String getStartStateCode() {
        return startStateCode;
    }

    public void setEndStateID(BigDecimal endStateID) {
        this.endStateID = endStateID;
    }

    public BigDecimal getEndStateID() {
        return endStateID;
    }

    public void setEndStateCode(String endStateCode) {
        this.endStateCode = endStateCode;
    }

    public String getEndStateCode() {
        return endStateCode;
    }

    public void setStartStateName(String startStateName) {
        this.startStateName = startStateName;
    }

    public String getStartStateName() {
        return startStateName;
    }

    public void setEndStateName(String endStateName) {
        this.endStateName = endStateName;
    }

    public String getEndStateName() {
        return endStateName;
    }

    public void setProcessSchemeId(BigDecimal processSchemeId) {
        this.processSchemeId = processSchemeId;
    }

    public BigDecimal getProcessSchemeId() {
        return processSchemeId;
    }

    public void setActionScript(String actionScript) {
        this.actionScript = actionScript;
    }

    public String getActionScript() {
        return actionScript;
    }

    public void setTrigList(String trigList) {
        this.trigList = trigList;
    }

    public String getTrigList() {
        return trigList;
    }
}
