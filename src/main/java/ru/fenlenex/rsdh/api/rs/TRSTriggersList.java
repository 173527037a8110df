/*
 * Holds one trigger row as eight values stored by the constructor and returned unchanged by the
 * getters, with no setters or checks. The enable condition, action script and transition list are
 * kept as raw text.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

/**
 * One workflow trigger (command): id, code, name, note, enable condition, action script,
 * process scheme id and the list of its transitions.
 */
public class TRSTriggersList {

    protected BigDecimal triggerId;
    protected String code;
    protected String name;
    protected String note;
    protected String enableCondition;
    protected String actionScript;
    protected BigDecimal processSchemeId;
    /**
     * The transitions arrive as one String, not a collection. This class does not split or parse
     * it, so its format is set by whoever builds and reads it.
     */
    protected String transList;

    /**
     * Six of the eight parameters are Strings in a fixed order, so swapping enableCondition and
     * actionScript compiles without warning.
     */
    public TRSTriggersList(
            BigDecimal triggerId,
            String code,
            String name,
            String note,
            String enableCondition,
            String actionScript,
            BigDecimal processSchemeId,
            String transList) {
        this.triggerId = triggerId;
        this.code = code;
        this.name = name;
        this.note = note;
        this.enableCondition = enableCondition;
        this.actionScript = actionScript;
        this.processSchemeId = processSchemeId;
        this.transList = transList;
    }

    public BigDecimal getTriggerId() {
        return triggerId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getEnableCondition() {
        return enableCondition;
    }

    public String getActionScript() {
        return actionScript;
    }

    public BigDecimal getProcessSchemeId() {
        return processSchemeId;
    }

    public String getTransList() {
        return transList;
    }
}
