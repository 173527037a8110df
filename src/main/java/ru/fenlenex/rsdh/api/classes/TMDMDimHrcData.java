/*
 * Subclass of TMDMDimension that adds no state; its refresh only logs and defers to the parent.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

public class TMDMDimHrcData extends TMDMDimension
{
	public TMDMDimHrcData( BigDecimal id )
	{
		super( id );
	}

	@Override
	public void refresh()
	{
		LOGGER.entering(TMDMDimHrcData.class.getName(), "refresh");
		super.refresh();
	}
}
