package ru.fenlenex.rsdh.api.classes;

/**
 * Тип данных для работы с объектом типа "Хранимые объекты"
 */
public class TSRPStoredObject extends TObjectType
{

	// Время создания
	protected java.sql.Timestamp created;
	
	// Создатель
	protected String creator;
	
	// Время последней модификации
	protected java.sql.Timestamp lastModified;
	
	// Редактор
	protected String modifier;
	

	
	/**
	 * Only the key is stored. Values load on the first getter call.
	 */
	public TSRPStoredObject(java.math.BigDecimal id)	
	{
		super(id);		
	}
	
	@Override
	public void refresh()
	{
		LOGGER.entering(TSRPStoredObject.class.getName(), "refresh");
		// The fields of this class are cleared, so the next getter call reloads them. Getters
		// reload only while their field is null.
		this.created=null;
		this.creator=null;
		this.lastModified=null;
		this.modifier=null;
		super.refresh();
	}

	/**
	 * Время создания
	 * @return Возвращает значение поля "Время создания"
	 */
	public java.sql.Timestamp getCreated() throws java.sql.SQLException
	{
		LOGGER.entering(TSRPStoredObject.class.getName(), "getCreated");
		// A null returned by the database is not cached, so this getter reloads on every call.
		if (null==this.created)
			this.getObjectInfo();
		
		LOGGER.exiting(TObjectType.class.getName(), "getCreated",this.created);
		return this.created;
	}

	/**
	 * Создатель
	 * @return Возвращает значение поля "Создатель"
	 */
	public String getCreator() throws java.sql.SQLException
	{
		LOGGER.entering(TSRPStoredObject.class.getName(), "getCreator");
		if (null==this.creator)
			this.getObjectInfo();
		
		LOGGER.exiting(TObjectType.class.getName(), "getCreator",this.creator);
		return this.creator;
	}

	/**
	 * Время последней модификации
	 * @return Возвращает значение поля "Время последней модификации"
	 */
	public java.sql.Timestamp getLastModified() throws java.sql.SQLException
	{
		LOGGER.entering(TSRPStoredObject.class.getName(), "getLastModified");
		if (null==this.lastModified)
			this.getObjectInfo();
		
		LOGGER.exiting(TObjectType.class.getName(), "getLastModified",this.lastModified);
		return this.lastModified;
	}

	/**
	 * Редактор
	 * @return Возвращает значение поля "Редактор"
	 */
	public String getModifier() throws java.sql.SQLException
	{
		LOGGER.entering(TSRPStoredObject.class.getName(), "getModifier");
		if (null==this.modifier)
			this.getObjectInfo();
		
		LOGGER.exiting(TObjectType.class.getName(), "getModifier",this.modifier);
		return this.modifier;
	}

	
	/**
	 * Обновление данных об объекте
	 */
	public void getObjectInfo() throws java.sql.SQLException
	{
		LOGGER.entering(TSRPStoredObject.class.getName(), "getObjectInfo");
		try
		{
			// Indices follow the placeholders: 1 g_id, 2 Created, 3 Creator, 4 LastModified, 5
			// Modifier.
			String qn="declare obj dwh.TSRPStoredObject; begin "+
							"obj := dwh."+this.getClassName()+"(" +
									"g_id => ?" +
									"); " +
							"obj.getObjectInfo(" +
									"p_Created=> ?, " +
									"p_Creator=> ?, " +
									"p_LastModified=> ?, " +
									"p_Modifier=> ?" +
									");" +
							"end;";
			
			this.cstm=this.getConnection().prepareCall(qn);
			this.cstm.setBigDecimal(1, this.id);
			this.cstm.registerOutParameter(2, java.sql.Types.DATE);
			this.cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
			this.cstm.registerOutParameter(4, java.sql.Types.DATE);
			this.cstm.registerOutParameter(5, java.sql.Types.VARCHAR);
			
			this.cstm.execute();
			
			// All four fields are set from one call, and only after execute succeeds. A failure
			// keeps the earlier values.
			this.created=this.cstm.getTimestamp(2);
			this.creator=this.cstm.getString(3);
			this.lastModified=this.cstm.getTimestamp(4);
			this.modifier=this.cstm.getString(5);
		}
		catch (java.sql.SQLException ex)
		{
			LOGGER.throwing(this.getClassName(), "getObjectInfo", ex);
			throw ex;
		}
		finally
		{
			if (this.cstm!=null) this.cstm.close();
		}
	}

}
