/*
 * Wraps a TObjectType by id and adds no state; refresh() only logs entry and defers to the base
 * class.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

public class TPUBPubParamValue extends TObjectType {
    
    public TPUBPubParamValue(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TPUBPubParamValue.class.getName(),"refresh");
        super.refresh();
    }
}
