/*
 * Adds a domain id to the dimension-data class; the value is fetched by getDomainID, which runs a
 * PL/SQL call and returns the number in the first slot of a caller-supplied array.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

public class TMDMDomainDimData extends TMDMDimData
{
	protected BigDecimal domainId;

	public TMDMDomainDimData( BigDecimal id )
	{
		super( id );
	}

	@Override
	public void refresh()
	{
		LOGGER.entering(TMDMDomainDimData.class.getName(), "refresh");
		super.refresh();
		domainId = null;
	}

	public BigDecimal getDomainId() throws SQLException
	{
		LOGGER.entering(TMDMDomainDimData.class.getName(), "getDomainId");
		// This getter never queries the database or reads domainId; it always throws SQLException,
		// so the value is available only through getDomainID.
		throw new SQLException( "\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd" );
	}

	public void getDomainID( BigDecimal[] result)  throws SQLException
	{
		LOGGER.entering(TMDMDomainDimData.class.getName(), "getDomainID");
		try
		{
			String strSQL =
				"declare " +
				"obj dwh.TMDMDomainDimData; " +
				"begin " +
				"obj := dwh." + getClassName() + "(g_id => ?); " +
				"obj.getDomainID(" +
				"p_DomainID=> ?);" +
				"end;";
			cstm = getConnection().prepareCall( strSQL );
			int idx = 0;
			cstm.setBigDecimal( ++idx, id );
			cstm.registerOutParameter( ++idx, Types.NUMERIC );
			cstm.execute();
			// The caller must pass an array of length at least 1; the result goes to index 0, and
			// the domainId field is not set.
			result[0] = cstm.getBigDecimal( 2 );
		}
		catch(SQLException e)
		{
			LOGGER.throwing(getClassName(), "getDomainID", e);
			throw e;
		}
		finally
		{
			if(cstm != null)
				cstm.close();
		}
	}
}
