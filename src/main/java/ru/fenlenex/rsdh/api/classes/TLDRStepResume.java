/*
 * Load step subtype adding only refresh logging; attributes, script editing and generation are
 * inherited from TLDRStepLoad.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

public class TLDRStepResume extends TLDRStepLoad {

    public TLDRStepResume(BigDecimal idIn){
        super(idIn);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TLDRStepResume.class.getName(), "refresh");
        super.refresh();
    }
}
