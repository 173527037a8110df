/*
 * Proxies a role stored in the database. It keeps three kinds of lazily loaded data: scalar
 * attributes from getObjectInfo, a sub-role list, and a user-to-role list. Each list is returned
 * by the PL/SQL object as an Oracle REF CURSOR, copied row by row into an ArrayList, and cached.
 * refresh drops the role's own fields and both list caches and calls super.refresh, so the next
 * access reloads from the database. Every call builds dwh.<getClassName()>(g_id => id) and closes
 * the shared cstm statement field afterwards.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSObjectListSimple;
import ru.fenlenex.rsdh.api.rs.TRSUserToRoleList;

public class TSIBRole extends TSIBSubjectISS
{
	protected String supRoleCode;
	
	/**
	 * A null list means not loaded. A list with no rows is a real, cached result, so it does not
	 * cause a reload.
	 */
	private ArrayList<TRSObjectListSimple> getSubRoleList;
	private ArrayList<TRSUserToRoleList> getUserToRoleList;
	

	public TSIBRole(BigDecimal id)
	{
		super(id);
	}
	
	@Override
	public void refresh()
	{
		LOGGER.entering(TSIBRole.class.getName(), "refresh");
		super.refresh();
		supRoleCode = null;
		getSubRoleList = null;
		getUserToRoleList = null;
	}
	
	public String getSupRoleCode() throws SQLException
	{
		LOGGER.entering(TSIBRole.class.getName(), "getSupRoleCode");
		// If p_SupRoleCode comes back NULL, the field stays null and each call queries again.
		if(supRoleCode == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getSupRoleCode",  supRoleCode);
		return supRoleCode;
	}

	@Override
	public void getObjectInfo() throws SQLException
	{
		LOGGER.entering(TSIBRole.class.getName(), "getObjectInfo");
		try{
			String sql;
			// Markers 2 to 8 are outputs in the listed order: code, name, note, created, creator,
			// interfaceId and supRoleCode.
			sql = "declare " +
					 "obj dwh.TSIBRole; " +
					 "begin " +
					 "obj := dwh." + getClassName() + "(g_id" +
					 		" => ?); " +
					 "obj.getObjectInfo(" +
					 		"p_Code" +
					 		"=> ?, " +
					 		"p_Name" +
					 		"=> ?, " +
					 		"p_Note" +
					 		"=> ?, " +
					 		"p_Created" +
					 		"=> ?, " +
					 		"p_Creator" +
					 		"=> ?, " +
					 		"p_InterfaceId" +
					 		"=> ?, " +
					 		"p_SupRoleCode" +
					 		"=> ?);" +
					 "end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, Types.VARCHAR);
			cstm.registerOutParameter(3, Types.VARCHAR);
			cstm.registerOutParameter(4, Types.VARCHAR);
			cstm.registerOutParameter(5, Types.DATE);
			cstm.registerOutParameter(6, Types.VARCHAR);
			cstm.registerOutParameter(7, Types.NUMERIC);
			cstm.registerOutParameter(8, Types.VARCHAR);
			cstm.execute();


			// Six of these assignments fill inherited fields, so one call loads most of the role's
			// state.
			code = cstm.getString(2);
			name = cstm.getString(3);
			note = cstm.getString(4);
			created = cstm.getTimestamp(5);
			creator = cstm.getString(6);
			// The output named p_InterfaceId is stored in the inherited field interfaceClassId.
			interfaceClassId = cstm.getBigDecimal(7);
			supRoleCode = cstm.getString(8);
			
		}
		catch(SQLException e)
		{
			LOGGER.throwing(getClassName(), "getObjectInfo", e);
			throw e;
		}
		finally{
			if(cstm != null){
				cstm.close();
			}
		}
		
	}

	public ArrayList<TRSObjectListSimple> getSubRoleList() throws SQLException
	{
		LOGGER.entering(TSIBRole.class.getName(), "getSubRoleList");
		try{
			// On a cache hit the same list instance is returned, so changes a caller makes to it
			// also change the cache.
			if(getSubRoleList != null){
				LOGGER.exiting(TObjectType.class.getName(), "getSubRoleList", getSubRoleList);
				return getSubRoleList;
			}
			String sql;
			sql = "declare " +
					 "obj " +
					 " dwh.TSIBRole " +
					 "; " +
					 "begin " +
					 "obj := dwh." + getClassName() + "(g_id" +
					 		" => ?); " +
					 "obj.getSubRoleList(" +
					 		"p_resultset" +
					 		"=> ?);" +
					 "end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			// The output is an Oracle cursor type, so the result comes back from getObject as a
			// ResultSet.
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			
			ResultSet resultSet = (ResultSet)cstm.getObject(2);
			try
			{
				// The list is created before the loop, so a cursor with zero rows still gives an
				// empty list that is cached.
				getSubRoleList = new ArrayList<TRSObjectListSimple>();
				while (resultSet.next())
				{
					// Columns are read by position: 1 is a number and 2 is a string. They are
					// passed to the constructor in that order.
					getSubRoleList.add(new TRSObjectListSimple(resultSet.getBigDecimal(1)
					 ,resultSet.getString(2)
						));
				}
			}
			finally
			{
				// This inner finally closes the cursor before the outer finally closes the
				// statement.
				if(resultSet != null)
					resultSet.close();
			}
			
		}
		catch(SQLException e)
		{
			// Clearing the list on failure stops a half-filled list from being cached, so the next
			// call tries the query again.
			getSubRoleList = null;
			LOGGER.throwing(getClassName(), "getSubRoleList", e);
			throw e;
		}
		finally{
			if(cstm != null){
				cstm.close();
			}
		}
		LOGGER.exiting(TObjectType.class.getName(), "getSubRoleList", getSubRoleList);
		return getSubRoleList;
	
	}

	public ArrayList<TRSUserToRoleList> getUserToRoleList() throws SQLException
	{
		LOGGER.entering(TSIBRole.class.getName(), "getUserToRoleList");
		try{
			if(getUserToRoleList != null){
				LOGGER.exiting(TObjectType.class.getName(), "getUserToRoleList", getUserToRoleList);
				return getUserToRoleList;
			}
			String sql;
			sql = "declare " +
					 "obj " +
					 " dwh.TSIBRole " +
					 "; " +
					 "begin " +
					 "obj := dwh." + getClassName() + "(g_id" +
					 		" => ?); " +
					 "obj.getUserToRoleList(" +
					 		"p_resultset" +
					 		"=> ?);" +
					 "end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			
			ResultSet resultSet = (ResultSet)cstm.getObject(2);
			try
			{
				getUserToRoleList = new ArrayList<TRSUserToRoleList>();
				while (resultSet.next())
				{
					// Ten columns are mapped by position. The cursor's column order must match the
					// order of the TRSUserToRoleList constructor arguments.
					getUserToRoleList.add(new TRSUserToRoleList(resultSet.getBigDecimal(1)
					 ,resultSet.getBigDecimal(2)
					 ,resultSet.getString(3)
					 ,resultSet.getString(4)
					 ,resultSet.getString(5)
					 ,resultSet.getBigDecimal(6)
					 ,resultSet.getString(7)
					 ,resultSet.getString(8)
					 ,resultSet.getTimestamp(9)
					 ,resultSet.getString(10)
						));
				}
			}
			finally
			{
				if(resultSet != null)
					resultSet.close();
			}
			
		}
		catch(SQLException e)
		{
			// A failure discards any rows already added, so only a complete list is ever cached.
			getUserToRoleList = null;
			LOGGER.throwing(getClassName(), "getUserToRoleList", e);
			throw e;
		}
		finally{
			if(cstm != null){
				cstm.close();
			}
		}
		LOGGER.exiting(TObjectType.class.getName(), "getUserToRoleList", getUserToRoleList);
		return getUserToRoleList;
	
	}

}
