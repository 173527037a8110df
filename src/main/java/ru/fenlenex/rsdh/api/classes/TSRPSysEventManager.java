/*
 * Wraps a database-side event manager object, picked by id: each method builds an anonymous PL/SQL
 * block that creates the object of the class named by getClassName with g_id, then calls one of
 * its methods on it. Two methods read a ref cursor and copy each row into a new list kept in a
 * field, and refresh clears those fields. Unlike cached getters elsewhere, both list methods query
 * the database on every call. Every call shares the one statement field cstm and closes it in
 * finally, so calls on one instance must not overlap.
 */
package ru.fenlenex.rsdh.api.classes;

/**
 * Тип данных для работы с объектом типа "Менеджер событий"
 */
public class TSRPSysEventManager extends TSRPSystemObject
{


	/**
	 * List built by the last getEvetlLogRecodrs call; it is null until then and after refresh, and
	 * each call replaces it.
	 */
	private java.util.ArrayList<ru.fenlenex.rsdh.api.rs.TRSEventLog> getEvetlLogRecodrs;
	/**
	 * List built by the last getEventList call, replaced on each call and cleared by refresh.
	 */
	private java.util.ArrayList<ru.fenlenex.rsdh.api.rs.TRSClassEventList> getEventList;
	
	public TSRPSysEventManager(java.math.BigDecimal id)	
	{
		super(id);		
	}
	
	@Override
	public void refresh()
	{
		LOGGER.entering(TSRPSysEventManager.class.getName(), "refresh");
		// The parent's refresh runs first, then the two list fields of this class are cleared.
		super.refresh();
		

		getEvetlLogRecodrs	=null;
		getEventList	=null;
	}

	/**
	 Получить протокол событий 
	 @param startDate Дата начала периода протокола
	 @param endDate Дата окончания периода протокола
	 @param eventCodeFilter Код события для фильтрации
	 @param userCodeFilter Код пользователя для фильтрации
	 @param objectFilter Ключ объекта события для фильтрации
	 @param objectClassFilter Ключ класса объекта события для фильтрации
	 @return Возвращает значение поля "Протокол событий"
	 */
	public java.util.ArrayList<ru.fenlenex.rsdh.api.rs.TRSEventLog> getEvetlLogRecodrs(java.sql.Timestamp startDate,java.sql.Timestamp endDate,String eventCodeFilter,String userCodeFilter,String objectFilter,String objectClassFilter) throws java.sql.SQLException
	{
		LOGGER.entering(TSRPSysEventManager.class.getName(), "getEvetlLogRecodrs");
		try
		{
			
			// Placeholders are positional: 1 is g_id, 2 to 7 are the dates and filters in
			// parameter order, 8 is the out cursor, so the bind indexes below must keep this
			// order.
			String qn="declare obj  dwh.TSRPSysEventManager ; begin "+
							"obj := dwh."+this.getClassName()+"(" +
									"g_id => ?" +
									"); " +
							"obj.getEvetlLogRecodrs(" +
									"p_startdate=> ?, " +
									"p_enddate=> ?, " +
									"p_eventcodefilter=> ?, " +
									"p_usercodefilter=> ?, " +
									"p_objectfilter=> ?, " +
									"p_objectclassfilter=> ?, " +
									"p_resultset=> ?" +
									");" +
							"end;";
			
			this.cstm=this.getConnection().prepareCall(qn);
			this.cstm.setBigDecimal(1, this.id);
			this.cstm.setTimestamp(2, startDate);
			this.cstm.setTimestamp(3, endDate);
			this.cstm.setString(4, eventCodeFilter);
			this.cstm.setString(5, userCodeFilter);
			this.cstm.setString(6, objectFilter);
			this.cstm.setString(7, objectClassFilter);
			// Registering OracleTypes.CURSOR lets the ref cursor be read back through getObject as
			// a ResultSet.
			this.cstm.registerOutParameter(8, oracle.jdbc.OracleTypes.CURSOR);
			
			this.cstm.execute();
			
			java.sql.ResultSet rs=(java.sql.ResultSet)this.cstm.getObject(8);
			try
			{
				// A fresh list is made on each call, so a list returned earlier is not changed by
				// this one; a cursor with no rows yields an empty list, not null.
				this.getEvetlLogRecodrs = new java.util.ArrayList<ru.fenlenex.rsdh.api.rs.TRSEventLog>();
		        while (rs.next())
		        {
		        	// The eleven columns are read by position, so their order and types must match
		        	// both the cursor's select list and the TRSEventLog constructor.
		        	this.getEvetlLogRecodrs.add(new ru.fenlenex.rsdh.api.rs.TRSEventLog(rs.getBigDecimal(1),rs.getBigDecimal(2),rs.getTimestamp(3),rs.getString(4),rs.getString(5),rs.getBigDecimal(6),rs.getString(7),rs.getString(8),rs.getString(9),rs.getString(10),rs.getString(11)));
		        }
	        }
			finally
	        { 
				// The cursor's ResultSet is closed here, before the statement is closed in the
				// outer finally.
				if (rs!=null) rs.close();
	        }
		}
		catch (java.sql.SQLException ex)
		{
			LOGGER.throwing(this.getClassName(), "getEvetlLogRecodrs", ex);
			throw ex;
		}
		finally
		{
			if (this.cstm!=null) this.cstm.close();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getEvetlLogRecodrs",this.getEvetlLogRecodrs);
		return this.getEvetlLogRecodrs;
	}

	/**
	 * Установить подписку на протоколирование события 
	 * @param eventCode Код события
	 * @param publisherId Ключ класса объекта
	 * @param publisherClassCode Код класса объекта
	 * @param isProtocol Протоколировать событие
	 */
	public void setProtocolEvent(String eventCode,java.math.BigDecimal publisherId,String publisherClassCode,boolean isProtocol) throws java.sql.SQLException
	{
		LOGGER.entering(TSRPSysEventManager.class.getName(), "setProtocolEvent");
		try
		{
			// Binds: 1 is g_id, 2 the event code, 3 the publisher id, 4 the publisher class code,
			// 5 the protocol flag; nothing is read back or cached.
			String qn="declare obj dwh.TSRPSysEventManager; begin "+
							"obj := dwh."+this.getClassName()+"(" +
									"g_id => ?" +
									"); " +
							"obj.setProtocolEvent(" +
									"p_EventCode=> ?, " +
									"p_PublisherID=> ?, " +
									"p_PublisherClassCode=> ?, " +
									"p_IsProtocol=> ?" +
									");" +
							"end;";
			
			this.cstm=this.getConnection().prepareCall(qn);
			this.cstm.setBigDecimal(1, this.id);
			this.cstm.setString(2, eventCode);
			this.cstm.setBigDecimal(3, publisherId);
			this.cstm.setString(4, publisherClassCode);
			this.cstm.setBoolean(5, isProtocol);
			
			this.cstm.execute();
			
		}
		catch (java.sql.SQLException ex)
		{
			LOGGER.throwing(this.getClassName(), "setProtocolEvent", ex);
			throw ex;
		}
		finally
		{
			if (this.cstm!=null) this.cstm.close();
		}
	}

	/**
	 Получить события 
	 @param classCodeFilter Код класса событий для фильтрации
	 @return Возвращает значение поля "События"
	 */
	public java.util.ArrayList<ru.fenlenex.rsdh.api.rs.TRSClassEventList> getEventList(String classCodeFilter) throws java.sql.SQLException
	{
		LOGGER.entering(TSRPSysEventManager.class.getName(), "getEventList");
		try
		{
			
			String qn="declare obj  dwh.TSRPSysEventManager ; begin "+
							"obj := dwh."+this.getClassName()+"(" +
									"g_id => ?" +
									"); " +
							"obj.getEventList(" +
									"p_classcodefilter=> ?, " +
									"p_resultset=> ?" +
									");" +
							"end;";
			
			this.cstm=this.getConnection().prepareCall(qn);
			this.cstm.setBigDecimal(1, this.id);
			this.cstm.setString(2, classCodeFilter);
			this.cstm.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
			
			this.cstm.execute();
			
			// With one filter bound at index 2, the cursor sits at index 3.
			java.sql.ResultSet rs=(java.sql.ResultSet)this.cstm.getObject(3);
			try
			{
				this.getEventList = new java.util.ArrayList<ru.fenlenex.rsdh.api.rs.TRSClassEventList>();
		        while (rs.next())
		        {
		        	// Eight columns are read by position and must match the TRSClassEventList
		        	// constructor's argument order.
		        	this.getEventList.add(new ru.fenlenex.rsdh.api.rs.TRSClassEventList(rs.getBigDecimal(1),rs.getString(2),rs.getString(3),rs.getString(4),rs.getString(5),rs.getBigDecimal(6),rs.getString(7),rs.getString(8)));
		        }
	        }
			finally
	        { 
				if (rs!=null) rs.close();
	        }
		}
		catch (java.sql.SQLException ex)
		{
			LOGGER.throwing(this.getClassName(), "getEventList", ex);
			throw ex;
		}
		finally
		{
			if (this.cstm!=null) this.cstm.close();
		}
		// The field itself is returned, so the caller shares this list object until the next call
		// or refresh replaces the field.
		LOGGER.exiting(TObjectType.class.getName(), "getEventList",this.getEventList);
		return this.getEventList;
	}


	
}
