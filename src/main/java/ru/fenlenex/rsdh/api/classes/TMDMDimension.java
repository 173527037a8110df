/*
 * Base for the dimension classes shown here. Besides passing refresh to its parent, it adds one
 * database call that converts a column's values through the object's convertColumnValues function
 * and returns the resulting string.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

public class TMDMDimension extends TBCLSQLQuery
{
	public TMDMDimension( BigDecimal id )
	{
		super( id );
	}

	@Override
	public void refresh()
	{
		LOGGER.entering(TMDMDimension.class.getName(), "refresh");
		super.refresh();
	}

	public String convertColumnValues( String srcColCode, String srcColValues,
			String colCode ) throws SQLException
	{
		LOGGER.entering(TMDMDimension.class.getName(), "convertColumnValues");
		try
		{
			// Placeholder 1 is the id and 2 the function result read back by getString(2); 3 to 5
			// are the source column code, its values and the target column code.
			String strSQL =
				"declare " +
				"obj dwh.TMDMDimension; " +
				"begin " +
				"obj := dwh." + getClassName() + "(g_id => ?); " +
				"? := obj.convertColumnValues(" +
				"p_SrcColCode=> ?, " +
				"p_SrcColValues=> ?, " +
				"p_ColCode=> ?);" +
				"end;";

			cstm = getConnection().prepareCall( strSQL );
			int idx = 0;
			cstm.setBigDecimal( ++idx, id );
			cstm.registerOutParameter( ++idx, Types.VARCHAR );
			cstm.setString( ++idx, srcColCode );
			cstm.setString( ++idx, srcColValues );
			cstm.setString( ++idx, colCode );
			cstm.execute();
			return cstm.getString( 2 );
		}
		catch( SQLException e )
		{
			LOGGER.throwing( getClassName(), "convertColumnValues", e );
			throw e;
		}
		finally
		{
			if( cstm != null )
			{
				cstm.close();
			}
		}
	}
}
