/*
 * Delegates everything to TLDRConstraint; refresh just logs entry before calling the parent's
 * refresh.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

public class TLDRHKConstraint extends TLDRConstraint {

	public TLDRHKConstraint(BigDecimal id) {
		super(id);
	}

	@Override
	public void refresh() {
		LOGGER.entering(TLDRHKConstraint.class.getName(), "refresh");
		super.refresh();
	}
}
