package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

/**
 * Объект ОД "Вставка фактов в ХД табличного типа".
 */
public class TLDRTableWHNFact extends TLDRTableWHAutoHist {
    public TLDRTableWHNFact( BigDecimal id ) {
        super( id );
    }

    /**
     * Only logs entry; all reloading is left to the parent refresh.
     */
    @Override
    public void refresh() {
        LOGGER.entering( TLDRTableWHNFact.class.getName(), "refresh" );
        super.refresh();
    }
}
