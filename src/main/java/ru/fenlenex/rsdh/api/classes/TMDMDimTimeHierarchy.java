/*
 * Client for a time-hierarchy object in the database. Each method opens a PL/SQL block that builds
 * the object from id, using the type named by getClassName(), and calls one of its members. The
 * descriptive fields and the cached-interval bounds are loaded together by getObjectInfo and kept
 * until refresh(). The element list from getDimTimeList is cached separately in its own field.
 * makeGetDataSQL and makeTestDataSQL return SQL text produced on the database side.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSOrderedObjectList;

public class TMDMDimTimeHierarchy extends TMDMDimHrcTime
{
	/**
	 * Lower and upper bounds of the cached interval, both filled by getObjectInfo; null means not
	 * yet loaded.
	 */
	protected Timestamp minCachedDate;
	protected Timestamp maxCachedDate;
	
//	кэш списка, заполняемый getDimTimeList() и сбрасываемый в refresh()
	private ArrayList<TRSOrderedObjectList> getDimTimeList = null;

	public TMDMDimTimeHierarchy( BigDecimal id )
	{
		super( id );
	}

	@Override
	public void refresh()
	{
		LOGGER.entering(TMDMDimTimeHierarchy.class.getName(), "refresh");
		super.refresh();
		// Clears the element list and the cached interval bounds so they are loaded again.
		getDimTimeList = null;
		minCachedDate = null;
		maxCachedDate = null;
	}

	public Timestamp getMinCachedDate() throws SQLException
	{
		LOGGER.entering(TMDMDimTimeHierarchy.class.getName(), "getMinCachedDate");
		// One getObjectInfo call fills both bounds, so reading the min and then the max costs one
		// database call unless the database returned null for one of them.
		if( minCachedDate == null )
			getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getMinCachedDate", minCachedDate);
		return minCachedDate;
	}

	public Timestamp getMaxCachedDate() throws SQLException
	{
		LOGGER.entering(TMDMDimTimeHierarchy.class.getName(), "getMaxCachedDate");
		if( maxCachedDate == null )
			getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getMaxCachedDate", maxCachedDate);
		return maxCachedDate;
	}

	public void ModifyDimTimeHierarchy( String dimTimeCodes )
			throws SQLException
    {
    	LOGGER.entering(TMDMDimTimeHierarchy.class.getName(), "ModifyDimTimeHierarchy");
    	try
		{
        	String strSQL =
        		"declare " +
        		"obj dwh.TMDMDimTimeHierarchy; " +
        		"begin " +
        		"obj := dwh." + getClassName() + "(g_id => ?); " +
        		"obj.ModifyDimTimeHierarchy(" +
        		"p_DimTimeCodes=> ?);" +
        		"end;";
            cstm = getConnection().prepareCall(strSQL);

            int idx = 0;
            cstm.setBigDecimal(  ++idx, id );
            cstm.setString(  	 ++idx, dimTimeCodes );
            // Neither the list cache nor the interval fields are cleared here, so getDimTimeList
            // keeps returning the old list until refresh().
            cstm.execute();
        }
		catch( SQLException e )
		{
			LOGGER.throwing( getClassName(), "ModifyDimTimeHierarchy", e );
			throw e;
		}
		finally
		{
			if( cstm != null )
				cstm.close();
		}
    }

//    возвращает список элементов иерархии, кэшируемый до вызова refresh()
    public ArrayList<TRSOrderedObjectList> getDimTimeList() throws SQLException
    {
    	LOGGER.entering(TMDMDimTimeHierarchy.class.getName(), "getDimTimeList");
    	try
        {
    		// A cached list is returned without a query, even when it is empty.
    		if(this.getDimTimeList != null)
    		{
    			LOGGER.exiting(TObjectType.class.getName(), "getDimTimeList", getDimTimeList);
    			return getDimTimeList;
    		}
    		
        	String strSQL =
        		"declare " +
        		"obj  dwh.TMDMDimTimeHierarchy ; " +
        		"begin " +
        		"obj := dwh." + getClassName() + "(g_id => ?); " +
        		"obj.getDimTimeList(" +
        		"p_resultset=> ?);" +
        		"end;";
          
            cstm = getConnection().prepareCall(strSQL);
            int idx = 0;
            cstm.setBigDecimal( ++idx, id );
            // The cursor is out parameter 2, and idx still holds 2 after this registration, so
            // getObject(idx) reads it.
            cstm.registerOutParameter( ++idx, OracleTypes.CURSOR );
            cstm.execute();
			ResultSet  resultSet = (ResultSet)cstm.getObject( idx );
			try
			{
				ArrayList<TRSOrderedObjectList> list = new ArrayList<TRSOrderedObjectList>();
				// The cursor's columns are read by position and must keep this order and these
				// types: columns 1 to 3 are numbers, 4 to 7 strings, 8 a timestamp and 9 a string.
				while( resultSet.next() )
					list.add( new TRSOrderedObjectList( resultSet.getBigDecimal( 1 ),
							resultSet.getBigDecimal( 2 ), resultSet.getBigDecimal( 3 ),
							resultSet.getString( 4 ), resultSet.getString( 5 ), resultSet.getString( 6 ),
							resultSet.getString( 7 ), resultSet.getTimestamp( 8 ), resultSet.getString( 9 ) ) );
				// The cache is set only after every row is read, so an exception partway through
				// leaves it null and the next call queries again.
				getDimTimeList = list;
			}
			finally
			{
				// The result set is closed in its own finally, before the outer finally closes the
				// statement that produced it.
				if( resultSet != null )
					resultSet.close();
			}
        }
		catch(SQLException e)
		{
           	LOGGER.throwing(getClassName(), "getDimTimeList", e);
			throw e;
		}
		finally
		{
            if(cstm != null)
                cstm.close();
		}
    	LOGGER.exiting(TObjectType.class.getName(), "getDimTimeList", getDimTimeList);
    	return getDimTimeList;
    }

	/**
	 * Overrides the parent loader, so one call fills the seven shared descriptive fields and both
	 * interval bounds; the outputs occupy placeholders 2 to 10 in the order of the reads below.
	 */
	@Override
	public void getObjectInfo() throws SQLException
	{
		LOGGER.entering(TMDMDimTimeHierarchy.class.getName(), "getObjectInfo");
		try
		{
			String strSQL =
				"declare " +
				"obj dwh.TMDMDimTimeHierarchy; " +
				"begin " +
				"obj := dwh." + getClassName() + "(g_id => ?); " +
				"obj.getObjectInfo(" +
				"p_Code=> ?, " +
				"p_Name=> ?, " +
				"p_Note=> ?, " +
				"p_Created=> ?, " +
				"p_Creator=> ?, " +
				"p_InterfaceId=> ?, " +
				"p_SQLText=> ?, " +
				"p_MinCachedDate=> ?, " +
				"p_MaxCachedDate=> ?);" +
				"end;";

			cstm = getConnection().prepareCall( strSQL );
			int idx = 0;
			cstm.setBigDecimal( ++idx, id );
			cstm.registerOutParameter( ++idx, Types.VARCHAR );
			cstm.registerOutParameter( ++idx, Types.VARCHAR );
			cstm.registerOutParameter( ++idx, Types.VARCHAR );
			cstm.registerOutParameter( ++idx, Types.DATE );
			cstm.registerOutParameter( ++idx, Types.VARCHAR );
			cstm.registerOutParameter( ++idx, Types.NUMERIC );
			cstm.registerOutParameter( ++idx, Types.VARCHAR );
			// Both bounds are registered as DATE and read back with getTimestamp into the
			// Timestamp fields.
			cstm.registerOutParameter( ++idx, Types.DATE );
			cstm.registerOutParameter( ++idx, Types.DATE );
			cstm.execute();

			idx = 1;
			code = cstm.getString( ++idx );
			name = cstm.getString( ++idx );
			note = cstm.getString( ++idx );
			created = cstm.getTimestamp( ++idx );
			creator = cstm.getString( ++idx );
			interfaceClassId = cstm.getBigDecimal( ++idx );
			sQLText = cstm.getString( ++idx );
			minCachedDate = cstm.getTimestamp( ++idx );
			maxCachedDate = cstm.getTimestamp( ++idx );
		}
		catch( SQLException e )
		{
			LOGGER.throwing( getClassName(), "getObjectInfo", e );
			throw e;
		}
		finally
		{
			if(cstm != null)
				cstm.close();
		}
	}

	/**
	 * Writes new bounds on the database side only; minCachedDate and maxCachedDate in this
	 * instance stay unchanged, so their getters return the old values until refresh().
	 */
	public void modifyCachedInterval( Timestamp minData,
			Timestamp maxData )
			throws SQLException
	{
		LOGGER.entering(TMDMDimTimeHierarchy.class.getName(), "modifyCachedInterval");
		try
		{
			String strSQL =
				"declare " +
				"obj dwh.TMDMDimTimeHierarchy; " +
				"begin " +
				"obj := dwh." + getClassName() + "(g_id => ?); " +
				"obj.modifyCachedInterval(" +
				"p_MinCachedDate=> ?, " +
				"p_MaxCachedDate=> ?);" +
				"end;";

			cstm = getConnection().prepareCall( strSQL );
			int idx = 0;
			cstm.setBigDecimal( ++idx, id );
			cstm.setTimestamp(  ++idx, minData );
			cstm.setTimestamp(  ++idx, maxData );
			cstm.execute();
		}
		catch( SQLException e )
		{
			LOGGER.throwing( getClassName(), "modifyCachedInterval", e );
			throw e;
		}
		finally
		{
			if( cstm != null )
				cstm.close();
		}
	}

	@Override
	public String makeGetDataSQL( String paramValues, String sortOrder,
			String columnValues ) throws SQLException
	{
		LOGGER.entering(TMDMDimTimeHierarchy.class.getName(), "makeGetDataSQL");
		try
		{
			// In a function call the return value takes a placeholder of its own: 1 is the id, 2
			// the returned SQL text and 3 to 5 the three arguments, which is why the result is
			// read from position 2.
			String strSQL =
				"declare " +
				"obj dwh.TMDMDimTimeHierarchy; " +
				"begin " +
				"obj := dwh." + getClassName() + "(g_id => ?); " +
				"? := obj.makeGetDataSQL(" +
				"p_ParamValues=> ?, " +
				"p_SortOrder=> ?, " +
				"p_ColumnValues=> ?);" +
				"end;";

			cstm = getConnection().prepareCall( strSQL );
			int idx = 0;
			cstm.setBigDecimal( ++idx, id );
			cstm.registerOutParameter( ++idx, Types.VARCHAR );
			cstm.setString(  	   ++idx, paramValues );
			cstm.setString(  	   ++idx, sortOrder );
			cstm.setString(  	   ++idx, columnValues );
			cstm.execute();
			return cstm.getString( 2 );
		}
		catch( SQLException e )
		{
			LOGGER.throwing( getClassName(), "makeGetDataSQL", e );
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

	@Override
	public String makeTestDataSQL( String sortOrder ) throws SQLException
	{
		LOGGER.entering(TMDMDimTimeHierarchy.class.getName(), "makeTestDataSQL");
		try
		{
			// Same numbering as makeGetDataSQL: the id at 1, the returned text at 2 and the sort
			// order at 3.
			String strSQL =
				"declare " +
				"obj dwh.TMDMDimTimeHierarchy; " +
				"begin " +
				"obj := dwh." + getClassName() + "(g_id => ?); " +
				"? := obj.makeTestDataSQL(" +
				"p_SortOrder=> ?);" +
				"end;";
			cstm = getConnection().prepareCall( strSQL );
			int idx = 0;
			cstm.setBigDecimal( ++idx, id );
			cstm.registerOutParameter( ++idx, Types.VARCHAR );
			cstm.setString( ++idx, sortOrder );
			cstm.execute();
			return cstm.getString( 2 );
		}
		catch( SQLException e )
		{
			LOGGER.throwing( getClassName(), "makeTestDataSQL", e );
			throw e;
		}
		finally
		{
			if( cstm != null )
				cstm.close();
		}
	}
}
