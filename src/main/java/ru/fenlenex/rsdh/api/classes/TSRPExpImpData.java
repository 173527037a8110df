/*
 * Represents a database object identified by g_id; refresh logs its entry and then hands all work
 * to TObjectType's refresh.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

public class TSRPExpImpData extends TObjectType {

    public TSRPExpImpData(BigDecimal g_id) {
        super(g_id);
    }

    public void refresh() {
        LOGGER.entering(TSRPExpImpData.class.getName(), "refresh");
        super.refresh();
    }

}
