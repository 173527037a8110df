package ru.fenlenex.rsdh.api.classes;

/**
 * Тип данных для работы с объектом типа "Результат выполнения запроса"
 */
public class TSRPResultSet extends TObjectType
{

	// Код результата выполнения запроса
	protected String code;
	
	// Наименование результата выполнения запроса
	protected String name;
	
	// Текстовое описание результата выполнения запроса
	protected String note;
	
	// Подсистема, к которой принадлежит запрос
	protected java.math.BigDecimal subsystemId;
	
	// Базовый класс для полей запроса
	protected java.math.BigDecimal baseClassId;
	

	/**
	 * Cached column list. Null means not loaded yet. refresh resets it, but addRSColumn and
	 * clearRSColumns leave it as it is.
	 */
	private java.util.ArrayList<ru.fenlenex.rsdh.api.rs.TRSRSColumnList> getRSColumnList;
	
	/**
	 * Only the key is stored here. Nothing is read from the database until a getter or method
	 * needs it.
	 */
	public TSRPResultSet(java.math.BigDecimal id)	
	{
		super(id);		
	}
	
	@Override
	public void refresh()
	{
		LOGGER.entering(TSRPResultSet.class.getName(), "refresh");
		super.refresh();
		
// Очищаем значения полей
		this.code	=null;
		this.name	=null;
		this.note	=null;
		this.subsystemId	=null;
		// Clearing these ids makes the next getSubsystemId or getBaseClassId call getObjectInfo,
		// which reloads all five fields at once.
		this.baseClassId	=null;

		getRSColumnList	=null;
	}

	/**
	 * Код результата выполнения запроса
	 * @return Возвращает значение поля "Код результата выполнения запроса"
	 */
	public String getCode() throws java.sql.SQLException
	{
		LOGGER.entering(TSRPResultSet.class.getName(), "getCode");
		// A null returned by the database is never cached, so every later call runs getObjectInfo
		// again.
		if (null==this.code)
			this.getObjectInfo();
		
		LOGGER.exiting(TObjectType.class.getName(), "getCode",this.code);
		return this.code;
	}

	/**
	 * Наименование результата выполнения запроса
	 * @return Возвращает значение поля "Наименование результата выполнения запроса"
	 */
	public String getName() throws java.sql.SQLException
	{
		LOGGER.entering(TSRPResultSet.class.getName(), "getName");
		if (null==this.name)
			this.getObjectInfo();
		
		LOGGER.exiting(TObjectType.class.getName(), "getName",this.name);
		return this.name;
	}

	/**
	 * Текстовое описание результата выполнения запроса
	 * @return Возвращает значение поля "Текстовое описание результата выполнения запроса"
	 */
	public String getNote() throws java.sql.SQLException
	{
		LOGGER.entering(TSRPResultSet.class.getName(), "getNote");
		if (null==this.note)
			this.getObjectInfo();
		
		LOGGER.exiting(TObjectType.class.getName(), "getNote",this.note);
		return this.note;
	}

	/**
	 * Подсистема, к которой принадлежит запрос
	 * @return Возвращает значение поля "Подсистема, к которой принадлежит запрос"
	 */
	public java.math.BigDecimal getSubsystemId() throws java.sql.SQLException
	{
		LOGGER.entering(TSRPResultSet.class.getName(), "getSubsystemId");
		if (null==this.subsystemId)
			this.getObjectInfo();
		
		LOGGER.exiting(TObjectType.class.getName(), "getSubsystemId",this.subsystemId);
		return this.subsystemId;
	}

	/**
	 * Базовый класс для полей запроса
	 * @return Возвращает значение поля "Базовый класс для полей запроса"
	 */
	public java.math.BigDecimal getBaseClassId() throws java.sql.SQLException
	{
		LOGGER.entering(TSRPResultSet.class.getName(), "getBaseClassId");
		if (null==this.baseClassId)
			this.getObjectInfo();
		
		LOGGER.exiting(TObjectType.class.getName(), "getBaseClassId",this.baseClassId);
		return this.baseClassId;
	}

	
	/**
	 * Обновление данных об объекте
	 */
	public void getObjectInfo() throws java.sql.SQLException
	{
		LOGGER.entering(TSRPResultSet.class.getName(), "getObjectInfo");
		try
		{
			// Placeholder order sets the JDBC indices: 1 g_id, 2 Code, 3 Name, 4 BaseClassId, 5
			// Note, 6 SubsystemId. The registrations and reads below must follow this order, not
			// the order in which the fields are declared.
			String qn="declare obj dwh.TSRPResultSet; begin "+
							"obj := dwh."+this.getClassName()+"(" +
									"g_id => ?" +
									"); " +
							"obj.getObjectInfo(" +
									"p_Code=> ?, " +
									"p_Name=> ?, " +
									"p_BaseClassId=> ?, " +
									"p_Note=> ?, " +
									"p_SubsystemId=> ?" +
									");" +
							"end;";
			
			// The statement is kept in the shared field cstm and is closed in finally on every
			// path, including the rethrow.
			this.cstm=this.getConnection().prepareCall(qn);
			this.cstm.setBigDecimal(1, this.id);
			this.cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			this.cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
			this.cstm.registerOutParameter(4, java.sql.Types.NUMERIC);
			this.cstm.registerOutParameter(5, java.sql.Types.VARCHAR);
			this.cstm.registerOutParameter(6, java.sql.Types.NUMERIC);
			
			this.cstm.execute();
			
			// Fields are assigned only after execute succeeds, so a failed call leaves the earlier
			// values in place.
			this.code=this.cstm.getString(2);
			this.name=this.cstm.getString(3);
			this.baseClassId=this.cstm.getBigDecimal(4);
			this.note=this.cstm.getString(5);
			this.subsystemId=this.cstm.getBigDecimal(6);
		}
		catch (java.sql.SQLException ex)
		{
			// The exception is logged and rethrown unchanged.
			LOGGER.throwing(this.getClassName(), "getObjectInfo", ex);
			throw ex;
		}
		finally
		{
			if (this.cstm!=null) this.cstm.close();
		}
	}

	/**
	 Добавление поля запроса 
	 @param columnCode Код поля запроса
	 @param columnName Наименование поля запроса
	 @param orderNum Порядковый номер
	 @param domainCode Код домена
	 @param note Текстовое опизание поля запроса
	 @param viewCharCount Количество символов в колонке
	 @param viewAlignment Выравнивание
	 @param viewFormat Формат вывода данных
	 @param viewVisible Отображать поле
	 @param viewGroup Группа
	 @param viewOrder Порядок
	 @param updateOnExists  Обновить запись, если в запросе присутствует данная настройка для данного поля
	 @param role Роль
	 */
	public void addRSColumn(String columnCode,String columnName,java.math.BigDecimal orderNum,String domainCode,String note,java.math.BigDecimal viewCharCount,java.math.BigDecimal viewAlignment,String viewFormat,boolean viewVisible,String viewGroup,java.math.BigDecimal viewOrder,boolean updateOnExists,String role) throws java.sql.SQLException
	{
		LOGGER.entering(TSRPResultSet.class.getName(), "addRSColumn");
		try
		{
			// Indices follow the placeholders: 1 g_id, then 2 ColumnCode through 14 Role, in the
			// order written.
			String qn="declare obj dwh.TSRPResultSet; begin "+
							"obj := dwh."+this.getClassName()+"(" +
									"g_id => ?" +
									"); " +
							"obj.addRSColumn(" +
									"p_ColumnCode=> ?, " +
									"p_ColumnName=> ?, " +
									"p_OrderNum=> ?, " +
									"p_DomainCode=> ?, " +
									"p_Note=> ?, " +
									"p_ViewCharCount=> ?, " +
									"p_ViewAlignment=> ?, " +
									"p_ViewFormat=> ?, " +
									"p_ViewVisible=> ?, " +
									"p_ViewGroup=> ?, " +
									"p_ViewOrder=> ?, " +
									"p_UpdateOnExists=> ?, " +
									"p_Role=> ?" +
									");" +
							"end;";
			
			this.cstm=this.getConnection().prepareCall(qn);
			this.cstm.setBigDecimal(1, this.id);
			this.cstm.setString(2, columnCode);
			this.cstm.setString(3, columnName);
			this.cstm.setBigDecimal(4, orderNum);
			this.cstm.setString(5, domainCode);
			this.cstm.setString(6, note);
			this.cstm.setBigDecimal(7, viewCharCount);
			this.cstm.setBigDecimal(8, viewAlignment);
			this.cstm.setString(9, viewFormat);
			this.cstm.setBoolean(10, viewVisible);
			this.cstm.setString(11, viewGroup);
			this.cstm.setBigDecimal(12, viewOrder);
			this.cstm.setBoolean(13, updateOnExists);
			this.cstm.setString(14, role);
			
			// The cached column list is not touched here, so getRSColumnList keeps returning the
			// list loaded before this call until refresh.
			this.cstm.execute();
			
		}
		catch (java.sql.SQLException ex)
		{
			LOGGER.throwing(this.getClassName(), "addRSColumn", ex);
			throw ex;
		}
		finally
		{
			if (this.cstm!=null) this.cstm.close();
		}
	}

	
	/**
	 * Очистка полей результата выполнения запроса 
	 */
	public void clearRSColumns() throws java.sql.SQLException
	{
		LOGGER.entering(TSRPResultSet.class.getName(), "clearRSColumns");
		try
		{
			String qn="declare obj dwh.TSRPResultSet; begin "+
							"obj := dwh."+this.getClassName()+"(" +
									"g_id => ?" +
									"); " +
							"obj.clearRSColumns();" +
							"end;";
			
			this.cstm=this.getConnection().prepareCall(qn);
			this.cstm.setBigDecimal(1, this.id);
			
			// As with addRSColumn, the cached column list stays as loaded until refresh.
			this.cstm.execute();
			
		}
		catch (java.sql.SQLException ex)
		{
			LOGGER.throwing(this.getClassName(), "clearRSColumns", ex);
			throw ex;
		}
		finally
		{
			if (this.cstm!=null) this.cstm.close();
		}
	}

	/**
	 Получить список полей запроса 
	 @return Возвращает значение поля "Список полей запроса"
	 */
	public java.util.ArrayList<ru.fenlenex.rsdh.api.rs.TRSRSColumnList> getRSColumnList() throws java.sql.SQLException
	{
		LOGGER.entering(TSRPResultSet.class.getName(), "getRSColumnList");
		try
		{
			// The cached list itself is returned, so any change a caller makes to it is seen by
			// later callers.
			if (null!=this.getRSColumnList)
			{
				LOGGER.exiting(TObjectType.class.getName(), "getRSColumnList",this.getRSColumnList);
				return this.getRSColumnList;
			}
			
			String qn="declare obj  dwh.TSRPResultSet ; begin "+
							"obj := dwh."+this.getClassName()+"(" +
									"g_id => ?" +
									"); " +
							"obj.getRSColumnList(" +
									"p_resultset=> ?" +
									");" +
							"end;";
			
			this.cstm=this.getConnection().prepareCall(qn);
			this.cstm.setBigDecimal(1, this.id);
			// The cursor type comes from the Oracle JDBC driver. The cursor is read back with
			// getObject and cast to ResultSet.
			this.cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
			
			this.cstm.execute();
			
			java.sql.ResultSet rs=(java.sql.ResultSet)this.cstm.getObject(2);
			try
			{
				// The list is created before the loop, so an empty cursor gives an empty list.
				// That list is cached and not queried again.
				this.getRSColumnList = new java.util.ArrayList<ru.fenlenex.rsdh.api.rs.TRSRSColumnList>();
		        while (rs.next())
		        {
		        	// Cursor columns 1 to 15 are read by position, in the order of the
		        	// TRSRSColumnList constructor arguments. A change in cursor column order
		        	// shifts every value.
		        	this.getRSColumnList.add(new ru.fenlenex.rsdh.api.rs.TRSRSColumnList(rs.getBigDecimal(1),rs.getString(2),rs.getString(3),rs.getBigDecimal(4),rs.getString(5),rs.getString(6),rs.getString(7),rs.getBigDecimal(8),rs.getBigDecimal(9),rs.getString(10),rs.getBoolean(11),rs.getString(12),rs.getBigDecimal(13),rs.getString(14),rs.getBigDecimal(15)));
		        }
	        }
			finally
	        { 
				// This inner finally closes the cursor before the outer finally closes cstm.
				if (rs!=null) rs.close();
	        }
		}
		catch (java.sql.SQLException ex)
		{
			this.getRSColumnList	=null;
			LOGGER.throwing(this.getClassName(), "getRSColumnList", ex);
			throw ex;
		}
		finally
		{
			if (this.cstm!=null) this.cstm.close();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getRSColumnList",this.getRSColumnList);
		return this.getRSColumnList;
	}


	
}
