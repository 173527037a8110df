/*
 * Load step subtype that adds only entry logging on refresh; all data access is inherited from
 * TLDRStepLoad.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

public class TLDRStepParseCorrected extends TLDRStepLoad {

    public TLDRStepParseCorrected(BigDecimal idIn) {
        super(idIn);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TLDRStepParseCorrected.class.getName(), "refresh");
        super.refresh();
    }

}
