/*
 * Minimal proxy for a database object identified only by its id. It adds no attributes, and
 * refresh just logs and delegates.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

/** 
 * TMDMAggCalcSubAgg
 * Подагрегат для расчета
 */
public class TMDMAggCalcSubAgg extends TObjectType {
    

    public TMDMAggCalcSubAgg(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TMDMAggCalcSubAgg.class.getName(), "refresh" );
        super.refresh();
    }
    
}
