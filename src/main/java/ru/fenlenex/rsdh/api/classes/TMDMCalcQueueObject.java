/*
 * Models a calc queue object on top of TObjectType, with a periodOffset field that nothing here
 * assigns. refresh only delegates to the parent, and getPeriodOffset logs entry and then always
 * throws an SQLException instead of returning.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

public class TMDMCalcQueueObject extends TObjectType {
	protected String periodOffset;

	public TMDMCalcQueueObject(BigDecimal id) {
		super(id);
	}

	@Override
	public void refresh()
	{
		final String m = "refresh";
		LOGGER.entering(TMDMCalcQueueObject.class.getName(), m);
		super.refresh();
	}

	public String getPeriodOffset() throws SQLException {
		final String m = "getPeriodOffset";
		LOGGER.entering(TMDMCalcQueueObject.class.getName(), m);
		throw new SQLException("\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
	}

}
