package ru.fenlenex.rsdh.api.classes;

/**
 * Тип данных для работы с объектом типа "Аналитические методы"
 */
public class TSRPSysAnalysis extends TSRPSystemObject
{


	/**
	 * Cached method list. Null means not loaded yet. It is reset by refresh,
	 * addAnaliticalMethod and deleteAnaliticalMethod.
	 */
	private java.util.ArrayList<ru.fenlenex.rsdh.api.rs.TRSAnaliticalMethodList> getAnaliticalMethodList;
	
	public TSRPSysAnalysis(java.math.BigDecimal id)	
	{
		super(id);		
	}
	
	@Override
	public void refresh()
	{
		LOGGER.entering(TSRPSysAnalysis.class.getName(), "refresh");
		super.refresh();
		

		getAnaliticalMethodList	=null;
	}

	/**
	 Добавить аналитический метод в справочник 
	 @param code Код аналитического метода
	 @param name Наименование аналитического метода
	 @param note Текстовое описание аналитического метода
	 @param supCode Код аналитического метода обобщения данных за приод
	 @param periodType Тип периода
	 @param dateFrom Дата начала периода
	 @param dateTo Дата окончания периода
	 @return Ключ добавленного аналитического метода
	 */
	public java.math.BigDecimal addAnaliticalMethod(String code,String name,String note,String supCode,java.math.BigDecimal periodType,java.sql.Timestamp dateFrom,java.sql.Timestamp dateTo) throws java.sql.SQLException
	{
		LOGGER.entering(TSRPSysAnalysis.class.getName(), "addAnaliticalMethod");
		java.math.BigDecimal result=null;
		try
		{
			// The function result takes the second placeholder, so index 2 is the returned key and
			// the inputs shift: 3 Code, 4 Name, 5 Note, 6 SupCode, 7 PeriodType, 8 DateFrom, 9
			// DateTo.
			String qn="declare obj dwh.TSRPSysAnalysis; begin "+
							"obj := dwh."+this.getClassName()+"(" +
									"g_id => ?" +
									"); " +
							
									"? := obj.addAnaliticalMethod(" +
									"p_Code=> ?, " +
									"p_Name=> ?, " +
									"p_Note=> ?, " +
									"p_SupCode=> ?, " +
									"p_PeriodType=> ?, " +
									"p_DateFrom=> ?, " +
									"p_DateTo=> ?" +
									
									");" +
							"end;";
			this.cstm=this.getConnection().prepareCall(qn);
			this.cstm.setBigDecimal(1, this.id);
			this.cstm.setString(3, code);
			this.cstm.setString(4, name);
			this.cstm.setString(5, note);
			this.cstm.setString(6, supCode);
			this.cstm.setBigDecimal(7, periodType);
			this.cstm.setTimestamp(8, dateFrom);
			this.cstm.setTimestamp(9, dateTo);
			
			
			// The output may be registered after the inputs are bound. It only has to happen
			// before execute.
			this.cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
			
			this.cstm.execute();
			// The cached method list is cleared, so getAnaliticalMethodList reloads it.
			this.getAnaliticalMethodList=null;
			result=this.cstm.getBigDecimal(2);
		}
		catch (java.sql.SQLException ex)
		{
			LOGGER.throwing(this.getClassName(), "addAnaliticalMethod", ex);
			throw ex;
		}
		finally
		{
			if (this.cstm!=null) this.cstm.close();
		}
		return result;
	}

	/**
	 * Удалить аналитический метод 
	 * @param code Код аналитического метода
	 */
	public void deleteAnaliticalMethod(String code) throws java.sql.SQLException
	{
		LOGGER.entering(TSRPSysAnalysis.class.getName(), "deleteAnaliticalMethod");
		try
		{
			String qn="declare obj dwh.TSRPSysAnalysis; begin "+
							"obj := dwh."+this.getClassName()+"(" +
									"g_id => ?" +
									"); " +
							"obj.deleteAnaliticalMethod(" +
									"p_Code=> ?" +
									");" +
							"end;";
			
			this.cstm=this.getConnection().prepareCall(qn);
			this.cstm.setBigDecimal(1, this.id);
			// Index 2 is p_Code. The cached method list is cleared so that it is reloaded.
			this.cstm.setString(2, code);
			this.getAnaliticalMethodList=null;
			
			this.cstm.execute();
			
		}
		catch (java.sql.SQLException ex)
		{
			LOGGER.throwing(this.getClassName(), "deleteAnaliticalMethod", ex);
			throw ex;
		}
		finally
		{
			if (this.cstm!=null) this.cstm.close();
		}
	}

	/**
	 Получить справочник аналитических методов 
	 @return Возвращает значение поля "Справочник аналитических методов"
	 */
	public java.util.ArrayList<ru.fenlenex.rsdh.api.rs.TRSAnaliticalMethodList> getAnaliticalMethodList() throws java.sql.SQLException
	{
		LOGGER.entering(TSRPSysAnalysis.class.getName(), "getAnaliticalMethodList");
		try
		{
			if (null!=this.getAnaliticalMethodList)
			{
				LOGGER.exiting(TObjectType.class.getName(), "getAnaliticalMethodList",this.getAnaliticalMethodList);
				// The cached instance itself is returned. An empty list counts as loaded.
				return this.getAnaliticalMethodList;
			}
			
			String qn="declare obj  dwh.TSRPSysAnalysis ; begin "+
							"obj := dwh."+this.getClassName()+"(" +
									"g_id => ?" +
									"); " +
							"obj.getAnaliticalMethodList(" +
									"p_resultset=> ?" +
									");" +
							"end;";
			
			this.cstm=this.getConnection().prepareCall(qn);
			this.cstm.setBigDecimal(1, this.id);
			this.cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
			
			this.cstm.execute();
			
			java.sql.ResultSet rs=(java.sql.ResultSet)this.cstm.getObject(2);
			try
			{
				this.getAnaliticalMethodList = new java.util.ArrayList<ru.fenlenex.rsdh.api.rs.TRSAnaliticalMethodList>();
		        while (rs.next())
		        {
		        	// Cursor columns 1 to 12 are read by position, in TRSAnaliticalMethodList
		        	// constructor order. Reordering the cursor columns shifts every value.
		        	this.getAnaliticalMethodList.add(new ru.fenlenex.rsdh.api.rs.TRSAnaliticalMethodList(rs.getBigDecimal(1),rs.getString(2),rs.getString(3),rs.getBigDecimal(4),rs.getTimestamp(5),rs.getTimestamp(6),rs.getBigDecimal(7),rs.getString(8),rs.getTimestamp(9),rs.getString(10),rs.getString(11),rs.getBoolean(12)));
		        }
	        }
			finally
	        { 
				// The cursor is closed here before the outer finally closes cstm.
				if (rs!=null) rs.close();
	        }
		}
		catch (java.sql.SQLException ex)
		{
			LOGGER.throwing(this.getClassName(), "getAnaliticalMethodList", ex);
			throw ex;
		}
		finally
		{
			if (this.cstm!=null) this.cstm.close();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getAnaliticalMethodList",this.getAnaliticalMethodList);
		return this.getAnaliticalMethodList;
	}


	
}
