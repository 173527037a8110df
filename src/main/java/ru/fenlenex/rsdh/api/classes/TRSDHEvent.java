/*
 * Wraps a database object by its id; refresh only logs and defers to the superclass. getPublisher
 * never returns a value and always throws an SQLException.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

public class TRSDHEvent extends TObjectType {

	
	protected TObjectType publisher;

	
	public TRSDHEvent(BigDecimal id) {
		super(id);
	}

	@Override
    public void refresh() {
    	LOGGER.entering(TRSDHEvent.class.getName(), "refresh");
		super.refresh();
	}
	
	public TObjectType getPublisher() throws SQLException {
		LOGGER.entering(TRSDHEvent.class.getName(), "getPublisher");
		throw new SQLException("\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
	}
	
}
