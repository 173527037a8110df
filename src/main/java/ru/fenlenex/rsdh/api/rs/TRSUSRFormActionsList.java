package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

/**
 * One form action row: the action id (see the cnFORMACTION constants) and its name.
 */
public class TRSUSRFormActionsList {

    protected BigDecimal actionId;
    protected String actionName;

    public TRSUSRFormActionsList(final BigDecimal actionId, final String actionName) {
        this.actionId = actionId;
        this.actionName = actionName;
    }

    public BigDecimal getActionId() {
        return actionId;
    }

    public String getActionName() {
        return actionName;
    }
}
