/*
 * TPUBPublication subclass whose refresh only logs entry, then calls the parent's refresh.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

public class TPUBGraph extends TPUBPublication {

	public TPUBGraph(BigDecimal id) {
		super(id);
	}

	@Override
	public void refresh() {
		LOGGER.entering(TPUBGraph.class.getName(), "refresh");
		super.refresh();
	}

}
