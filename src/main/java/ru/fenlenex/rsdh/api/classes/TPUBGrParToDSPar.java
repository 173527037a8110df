/*
 * Holds a fixedValue field that no method here sets; getFixedValue logs entry and then always
 * throws an SQLException, so it never returns a value.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

public class TPUBGrParToDSPar extends TObjectType {

	protected String fixedValue;

	public TPUBGrParToDSPar(BigDecimal id) {
		super(id);
	}

	@Override
	public void refresh() {
		LOGGER.entering(TPUBGrParToDSPar.class.getName(), "refresh");
		super.refresh();
	}

	public String getFixedValue() throws SQLException {
		LOGGER.entering(TPUBGrParToDSPar.class.getName(), "getFixedValue");
		
		throw new SQLException("\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");

	}

}
