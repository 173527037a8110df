/*
 * Role type with no behaviour of its own beyond the parent's; refresh only delegates and logs.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

/**
 * Доступ к мета-данным
 */
public class TSIBRoleMeta extends TSIBRole
{
    public TSIBRoleMeta(BigDecimal id)
    {
        super(id);
    }
    
    @Override
    public void refresh()
    {
        LOGGER.entering(TSIBRoleMeta.class.getName(), "refresh");
        super.refresh();
    }
}
