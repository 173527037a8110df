/*
 * Load step subtype adding only refresh logging; every database call is inherited from
 * TLDRStepLoad.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

public class TLDRStepTest extends TLDRStepLoad {

    public TLDRStepTest(BigDecimal idIn) {
        super(idIn);
    }

    @Override
    public void refresh(){
        LOGGER.entering(TLDRStepTest.class.getName(), "refresh");
        super.refresh();
    }
}
