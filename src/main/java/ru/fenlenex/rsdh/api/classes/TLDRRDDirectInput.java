/*
 * Adds a sessionId field to TLDRRegisteredData; refresh only logs entry and delegates to the
 * parent.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

public class TLDRRDDirectInput extends TLDRRegisteredData {
	protected BigDecimal sessionId;
	
	public TLDRRDDirectInput(BigDecimal id) {
		super(id);
	}
	
	@Override
	public void refresh() {
		LOGGER.entering(TLDRRDDirectInput.class.getName(), "refresh");
		super.refresh();
	}
	
	/**
	 * Always throws SQLException after logging entry, so it never returns a value and sessionId is
	 * never read.
	 */
	public BigDecimal getSessionId() throws SQLException {
		LOGGER.entering(TLDRRDDirectInput.class.getName(), "getSessionId");
		throw new SQLException("\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
	}
}
