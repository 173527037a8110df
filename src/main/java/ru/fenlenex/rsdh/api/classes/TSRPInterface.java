/*
 * Represents an object by g_id under TSRPClassISS; refresh adds only an entry log before
 * delegating upward.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

public class TSRPInterface extends TSRPClassISS {

    public TSRPInterface(BigDecimal g_id) {
        super(g_id);
    }

    public void refresh() {
        LOGGER.entering(TSRPInterface.class.getName(), "refresh");
        super.refresh();
    }

}
