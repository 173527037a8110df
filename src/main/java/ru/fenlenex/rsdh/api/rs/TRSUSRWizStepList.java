/*
 * Holds one step row as seven values set once by the constructor and returned unchanged by the
 * getters, with no setters.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

/**
 * One wizard step row: id, three flags (cancelable, skip error, back off), the wizard id, the
 * step's order number and its class code.
 */
public class TRSUSRWizStepList {

    protected BigDecimal stepId;
    protected boolean cancelable;
    protected boolean skipError;
    protected boolean backOff;
    protected BigDecimal wizardId;
    protected BigDecimal orderNum;
    protected String stepClassCode;

    /**
     * The three flags are consecutive primitive booleans, so a call such as (id, true, false,
     * true, ...) must follow the order cancelable, skipError, backOff exactly. A swap compiles and
     * stores the wrong flag, and none of the flags can be null.
     */
    public TRSUSRWizStepList(final BigDecimal stepId, final boolean cancelable, final boolean skipError,
            final boolean backOff, final BigDecimal wizardId, final BigDecimal orderNum,
            final String stepClassCode) {
        this.stepId = stepId;
        this.cancelable = cancelable;
        this.skipError = skipError;
        this.backOff = backOff;
        this.wizardId = wizardId;
        this.orderNum = orderNum;
        this.stepClassCode = stepClassCode;
    }

    public BigDecimal getStepId() {
        return stepId;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isSkipError() {
        return skipError;
    }

    public boolean isBackOff() {
        return backOff;
    }

    public BigDecimal getWizardId() {
        return wizardId;
    }

    public BigDecimal getOrderNum() {
        return orderNum;
    }

    public String getStepClassCode() {
        return stepClassCode;
    }
}
