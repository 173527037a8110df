/*
 * Subclass of TMDMDimension adding no state and extended by TMDMDimTime and TMDMDimTimeHierarchy;
 * refresh only logs and defers.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

public class TMDMDimHrcTime extends TMDMDimension
{
	public TMDMDimHrcTime( BigDecimal id )
	{
		super( id );
	}

	@Override
	public void refresh()
	{
		LOGGER.entering(TMDMDimHrcTime.class.getName(), "refresh");
		super.refresh();
	}
}
