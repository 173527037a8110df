package ru.fenlenex.rsdh.api.rs;

/**
 * One attribute constraint row of a process state: the attribute code and name, then the four
 * flags in the order setAttrConstr takes them (onEnterNotNull, onExitNotNull, readOnly, hidden).
 */
public class TRSWFLAttrConstrList {

    protected String attributeCode;
    protected String attributeName;
    protected boolean onEnterNotNull;
    protected boolean onExitNotNull;
    protected boolean readOnly;
    protected boolean hidden;

    public TRSWFLAttrConstrList(final String attributeCode, final String attributeName,
            final boolean onEnterNotNull, final boolean onExitNotNull, final boolean readOnly,
            final boolean hidden) {
        this.attributeCode = attributeCode;
        this.attributeName = attributeName;
        this.onEnterNotNull = onEnterNotNull;
        this.onExitNotNull = onExitNotNull;
        this.readOnly = readOnly;
        this.hidden = hidden;
    }

    public String getAttributeCode() {
        return attributeCode;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public boolean isOnEnterNotNull() {
        return onEnterNotNull;
    }

    public boolean isOnExitNotNull() {
        return onExitNotNull;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isHidden() {
        return hidden;
    }
}
