/*
 * Wraps one database object identified by id and lazily loads five numeric link attributes through
 * a PL/SQL block that calls the object's getObjectInfo. Each getter fills all five fields in one
 * call when its own field is still null, so one round trip serves every later getter until
 * refresh() clears them. The call statement is kept in the inherited cstm field and closed after
 * the call.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

public class TMDMDimDataHierarchyLink extends TObjectType
{
	protected BigDecimal dimDataId;
	protected BigDecimal dimDataHierarchyId;
	protected BigDecimal linkColumnId;
	protected BigDecimal prevLinkColumnId;
	protected BigDecimal prevDimDataId;

	public TMDMDimDataHierarchyLink( BigDecimal id )
	{
		super( id );
	}

	@Override
	public void refresh()
	{
		LOGGER.entering(TMDMDimDataHierarchyLink.class.getName(), "refresh");
		super.refresh();
		// Nulling these fields makes the next getter go back to the database; a field the database
		// returns as null is reread on every getter call.
		dimDataId = null;
		dimDataHierarchyId = null;
		linkColumnId = null;
		prevLinkColumnId = null;
		prevDimDataId = null;
	}

	public BigDecimal getDimDataId() throws SQLException
	{
		LOGGER.entering(TMDMDimDataHierarchyLink.class.getName(), "getDimDataId");
		if( dimDataId == null )
			getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getDimDataId", dimDataId);
		return dimDataId;
	}

	public BigDecimal getDimDataHierarchyId() throws SQLException
	{
		LOGGER.entering(TMDMDimDataHierarchyLink.class.getName(), "getDimDataHierarchyId");
		if( dimDataHierarchyId == null )
			getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getDimDataHierarchyId", dimDataHierarchyId);
		return dimDataHierarchyId;
	}

	public BigDecimal getLinkColumnId() throws SQLException
	{
		LOGGER.entering(TMDMDimDataHierarchyLink.class.getName(), "getLinkColumnId");
		if( linkColumnId == null )
			getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getLinkColumnId", linkColumnId);
		return linkColumnId;
	}

	public BigDecimal getPrevLinkColumnId() throws SQLException
	{
		LOGGER.entering(TMDMDimDataHierarchyLink.class.getName(), "getPrevLinkColumnId");
		if( prevLinkColumnId == null )
			getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getPrevLinkColumnId", prevLinkColumnId);
		return prevLinkColumnId;
	}

	public BigDecimal getPrevDimDataId() throws SQLException
	{
		LOGGER.entering(TMDMDimDataHierarchyLink.class.getName(), "getPrevDimDataId");
		if( prevDimDataId == null )
			getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getPrevDimDataId", prevDimDataId);
		return prevDimDataId;
	}

	public void getObjectInfo() throws SQLException
	{
		
		LOGGER.entering(TMDMDimDataHierarchyLink.class.getName(), "getObjectInfo");
		try
		{
			// Placeholder 1 is the id and placeholders 2 to 6 are the outputs in the order written
			// here, which differs from the field order; the reads below follow this order, not the
			// field order.
			String strSQL =
				"declare " +
				"obj dwh.TMDMDimDataHierarchyLink; " +
				"begin " +
				"obj := dwh." + getClassName() + "(g_id => ?); " +
				"obj.getObjectInfo(" +
				"p_DimDataId=> ?, " +
				"p_LinkColumnId=> ?, " +
				"p_PrevDimDataId=> ?, " +
				"p_PrevLinkColumnId=> ?, " +
				"p_DimDataHierarchyId=> ?);" +
				"end;";
			cstm = getConnection().prepareCall(strSQL);

			int idx = 0;
			cstm.setBigDecimal(++idx, id );
			cstm.registerOutParameter( ++idx, Types.NUMERIC );
			cstm.registerOutParameter( ++idx, Types.NUMERIC );
			cstm.registerOutParameter( ++idx, Types.NUMERIC );
			cstm.registerOutParameter( ++idx, Types.NUMERIC );
			cstm.registerOutParameter( ++idx, Types.NUMERIC );
			cstm.execute();
			// Resetting to 1 makes the first ++idx read position 2, skipping the id input; for
			// example position 4 is p_PrevDimDataId and position 6 is p_DimDataHierarchyId.
			idx = 1;
			dimDataId = cstm.getBigDecimal( ++idx );
			linkColumnId = cstm.getBigDecimal( ++idx );
			prevDimDataId = cstm.getBigDecimal( ++idx );
			prevLinkColumnId = cstm.getBigDecimal( ++idx );
			dimDataHierarchyId = cstm.getBigDecimal( ++idx );
		}
		catch(SQLException e)
		{
			LOGGER.throwing(getClassName(), "getObjectInfo", e);
			throw e;
		}
		finally
		{
			if(cstm != null)
				cstm.close();
		}
	}
}
