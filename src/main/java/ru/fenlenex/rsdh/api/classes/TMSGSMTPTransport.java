/*
 * Transport subclass with no state of its own; refresh logs, then defers to TMSGTransport.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

public class TMSGSMTPTransport extends TMSGTransport {

	public TMSGSMTPTransport(BigDecimal id) {
		super(id);
	}

	@Override
	public void refresh() {
		LOGGER.entering(TMSGSMTPTransport.class.getName(), "refresh");
		super.refresh();
	}

}
