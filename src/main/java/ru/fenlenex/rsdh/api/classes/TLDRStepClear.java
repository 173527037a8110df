/*
 * A step type that adds no members of its own; its refresh only defers to TLDRStepLoad.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

public class TLDRStepClear extends TLDRStepLoad {

	public TLDRStepClear(BigDecimal id) {
		super(id);
	}

	@Override
	public void refresh() {
		LOGGER.entering(TLDRStepClear.class.getName(), "refresh");
		super.refresh();
	}

}
