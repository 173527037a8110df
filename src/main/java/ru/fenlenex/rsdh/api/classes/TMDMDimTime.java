/*
 * Extends the time-dimension class with three numeric attributes and overrides getObjectInfo, so
 * one PL/SQL call fills both the shared descriptive fields (code, name, note, creation data,
 * interface id, SQL text) and these three. The getters load lazily: a null field triggers a full
 * getObjectInfo. refresh() nulls the fields after the parent's refresh, so the next access
 * reloads.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

public class TMDMDimTime extends TMDMDimHrcTime
{
	protected BigDecimal periodType;
	protected BigDecimal iPColumnId;
	protected BigDecimal nameColumnId;

	public TMDMDimTime( BigDecimal id )
	{
		super( id );
	}

	@Override
	public void refresh()
	{
        LOGGER.entering(TMDMDimTime.class.getName(), "refresh");
		super.refresh();
		// Runs after super.refresh(), so these fields are cleared along with the inherited ones; a
		// null returned by the database keeps triggering a reload on each getter call.
		periodType = null;
		iPColumnId = null;
		nameColumnId = null;
	}

	public BigDecimal getPeriodType() throws SQLException
	{
		LOGGER.entering(TMDMDimTime.class.getName(), "getPeriodType");
		if( periodType == null )
			getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getPeriodType", periodType);
		return periodType;
	}

	public BigDecimal getIPColumnId() throws SQLException
	{
		LOGGER.entering(TMDMDimTime.class.getName(), "getIPColumnId");
		if( iPColumnId == null )
			getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getIPColumnId", iPColumnId);
		return iPColumnId;
	}

	public BigDecimal getNameColumnId() throws SQLException
	{
		LOGGER.entering(TMDMDimTime.class.getName(), "getNameColumnId");
		if( nameColumnId == null )
			getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getNameColumnId", nameColumnId);
		return nameColumnId;
	}

    /**
     * Because this overrides the parent's getObjectInfo, any call to getObjectInfo on a
     * TMDMDimTime instance runs this query and fills the inherited fields as well.
     */
    @Override
    public void getObjectInfo() throws SQLException
    {
    	LOGGER.entering(TMDMDimTime.class.getName(), "getObjectInfo");
    	try
		{
        	// Eleven placeholders: the id at 1, then ten outputs at 2 to 11, whose order must
        	// match both the registrations and the reads below.
        	String strSQL =
        		"declare " +
        		"obj dwh.TMDMDimTime; " +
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
        		"p_PeriodType=> ?, " +
        		"p_IPColumnId=> ?, " +
        		"p_NameColumnId=> ?);" +
        		"end;";
     
            cstm = getConnection().prepareCall(strSQL);
            int idx = 0;
            cstm.setBigDecimal( ++idx, id );
            cstm.registerOutParameter( ++idx, Types.VARCHAR );
            cstm.registerOutParameter( ++idx, Types.VARCHAR );
            cstm.registerOutParameter( ++idx, Types.VARCHAR );
            cstm.registerOutParameter( ++idx, Types.DATE );
            cstm.registerOutParameter( ++idx, Types.VARCHAR );
            cstm.registerOutParameter( ++idx, Types.NUMERIC );
            cstm.registerOutParameter( ++idx, Types.VARCHAR );
            cstm.registerOutParameter( ++idx, Types.NUMERIC );
            cstm.registerOutParameter( ++idx, Types.NUMERIC );
            cstm.registerOutParameter( ++idx, Types.NUMERIC );
            cstm.execute();

            // Reads start at position 2 because position 1 is the id; for example position 9 is
            // p_PeriodType, the first of this class's own fields.
            idx = 1;
            code = cstm.getString( ++idx );
            name = cstm.getString( ++idx );
            note = cstm.getString( ++idx );
            created = cstm.getTimestamp( ++idx );
            creator = cstm.getString( ++idx );
            // The p_InterfaceId output is stored in the inherited interfaceClassId field.
            interfaceClassId = cstm.getBigDecimal( ++idx );
            sQLText = cstm.getString( ++idx );
            periodType = cstm.getBigDecimal( ++idx );
            iPColumnId = cstm.getBigDecimal( ++idx );
            nameColumnId = cstm.getBigDecimal( ++idx );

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
