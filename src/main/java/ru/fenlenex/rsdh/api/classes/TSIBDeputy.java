/*
 * Proxies one database-side deputy object by its id. Values are loaded lazily through the PL/SQL
 * object's getObjectInfo and cached in fields until refresh clears them. modifyDeputy sends new
 * values back. Both database calls build an anonymous block that constructs
 * dwh.<getClassName()>(g_id => id), bind the id as marker 1, and close the shared statement field
 * cstm in a finally block.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

public class TSIBDeputy extends TSRPStoredObject
{
	/**
	 * These five fields are null until getObjectInfo fills them together with the inherited
	 * creation and modification fields.
	 */
	protected Timestamp dateFrom;
	protected Timestamp dateTo;
	protected Boolean lockAccess;
	protected BigDecimal ownerId;
	protected BigDecimal deputyUserId;
	

	public TSIBDeputy(BigDecimal id)
	{
		super(id);
	}
	
	@Override
	public void refresh()
	{
		// All cached fields are cleared, so every getter reloads after a refresh.
		LOGGER.entering(TSIBDeputy.class.getName(), "refresh");
		super.refresh();
		
		ownerId = null;
		deputyUserId = null;
		dateFrom = null;
		dateTo = null;
		lockAccess = null;
	}
	
	public Timestamp getDateFrom() throws SQLException
	{
		LOGGER.entering(TSIBDeputy.class.getName(), "getDateFrom");
		// If the database returns NULL for this column, the field stays null, so each later call
		// runs the query again.
		if(dateFrom == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getDateFrom",  dateFrom);
		return dateFrom;
	}

	public Timestamp getDateTo() throws SQLException
	{
		LOGGER.entering(TSIBDeputy.class.getName(), "getDateTo");
		if(dateTo == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getDateTo",  dateTo);
		return dateTo;
	}

	public boolean isLockAccess() throws SQLException
	{
		LOGGER.entering(TSIBDeputy.class.getName(), "isLockAccess");
		// getObjectInfo reads this field with getBoolean, which yields false for SQL NULL, so
		// after a successful load the unboxing on return sees a value.
		if(lockAccess == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "isLockAccess",  lockAccess);
		return lockAccess;
	}

	public BigDecimal getOwnerId() throws SQLException
	{
		LOGGER.entering(TSIBDeputy.class.getName(), "getOwnerId");
		if(ownerId == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getOwnerId",  ownerId);
		return ownerId;
	}

	public BigDecimal getDeputyUserId() throws SQLException
	{
		LOGGER.entering(TSIBDeputy.class.getName(), "getDeputyUserId");
		if(deputyUserId == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getDeputyUserId",  deputyUserId);
		return deputyUserId;
	}


	@Override
	public void getObjectInfo() throws SQLException
	{
		LOGGER.entering(TSIBDeputy.class.getName(), "getObjectInfo");
		try{
			String sql;
			// Markers are numbered in the order they appear: 1 is the object id, and 2 to 10 are
			// the outputs in the listed order.
			sql = "declare " +
					 "obj dwh.TSIBDeputy; " +
					 "begin " +
					 "obj := dwh." + getClassName() + "(g_id" +
					 		" => ?); " +
					 "obj.getObjectInfo(" +
					 		"p_Created" +
					 		"=> ?, " +
					 		"p_Creator" +
					 		"=> ?, " +
					 		"p_LastModified" +
					 		"=> ?, " +
					 		"p_Modifier" +
					 		"=> ?, " +
					 		"p_OwnerId" +
					 		"=> ?, " +
					 		"p_DeputyUserId" +
					 		"=> ?, " +
					 		"p_DateFrom" +
					 		"=> ?, " +
					 		"p_DateTo" +
					 		"=> ?, " +
					 		"p_LockAccess" +
					 		"=> ?);" +
					 "end;";

			// cstm is a field rather than a local, and the finally block closes it whether execute
			// succeeds or throws.
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			// The registered types must line up with the marker order. For example, p_LockAccess
			// is marker 10, a NUMERIC that is later read as a boolean.
			cstm.registerOutParameter(2, Types.DATE);
			cstm.registerOutParameter(3, Types.VARCHAR);
			cstm.registerOutParameter(4, Types.DATE);
			cstm.registerOutParameter(5, Types.VARCHAR);
			cstm.registerOutParameter(6, Types.NUMERIC);
			cstm.registerOutParameter(7, Types.NUMERIC);
			cstm.registerOutParameter(8, Types.DATE);
			cstm.registerOutParameter(9, Types.DATE);
			cstm.registerOutParameter(10, Types.NUMERIC);
			cstm.execute();


			// Fields are assigned only after execute returns, so a failed call leaves the earlier
			// cached values as they were.
			created = cstm.getTimestamp(2);
			creator = cstm.getString(3);
			lastModified = cstm.getTimestamp(4);
			modifier = cstm.getString(5);
			ownerId = cstm.getBigDecimal(6);
			deputyUserId = cstm.getBigDecimal(7);
			dateFrom = cstm.getTimestamp(8);
			dateTo = cstm.getTimestamp(9);
			// A NUMERIC 1 reads as true and 0 reads as false.
			lockAccess = cstm.getBoolean(10);
			
		}
		catch(SQLException e)
		{
			// The exception is logged and rethrown unchanged.
			LOGGER.throwing(getClassName(), "getObjectInfo", e);
			throw e;
		}
		finally{
			if(cstm != null){
				cstm.close();
			}
		}
		
	}

	/**
	 * The cached fields are not updated here, so callers must call refresh before the getters will
	 * show the new values.
	 */
	public void modifyDeputy(BigDecimal deputyUserId, Timestamp dateFrom, Timestamp dateTo, boolean lockAccess) throws SQLException
	{
		LOGGER.entering(TSIBDeputy.class.getName(), "modifyDeputy");
		try{
			String sql;
			sql = "declare " +
					 "obj dwh.TSIBDeputy; " +
					 "begin " +
					 "obj := dwh." + getClassName() + "(g_id" +
					 		" => ?); " +
					 "obj.modifyDeputy(" +
					 		"p_DeputyUserId" +
					 		"=> ?, " +
					 		"p_DateFrom" +
					 		"=> ?, " +
					 		"p_DateTo" +
					 		"=> ?, " +
					 		"p_LockAccess" +
					 		"=> ?);" +
					 "end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, deputyUserId);
			cstm.setTimestamp(3, dateFrom);
			cstm.setTimestamp(4, dateTo);
			// Markers 2 to 5 follow the named arguments in the block. Only marker 1, the object
			// id, comes from the instance.
			cstm.setBoolean(5, lockAccess);
			cstm.execute();
			
		}
		catch(SQLException e)
		{
			LOGGER.throwing(getClassName(), "modifyDeputy", e);
			throw e;
		}
		finally{
			if(cstm != null){
				cstm.close();
			}
		}
		
	}

}
