package ru.fenlenex.rsdh.api.classes;

/**
 * Тип данных для работы с объектом типа "Подсистема"
 */
public class TSRPSubsystem extends TObjectType
{

	// Код объекта
	protected String code;
	
	// Название
	protected String name;
	
	// Текстовое описание
	protected String note;
	
	// Версия библиотеки
	protected String vERSION;
	

	
	/**
	 * Only the key is stored. Values load on the first getter call.
	 */
	public TSRPSubsystem(java.math.BigDecimal id)	
	{
		super(id);		
	}
	
	@Override
	public void refresh()
	{
		LOGGER.entering(TSRPSubsystem.class.getName(), "refresh");
		// code, name, note and vERSION are cleared, so the getters load them again.
		this.code=null;
		this.name=null;
		this.note=null;
		this.vERSION=null;
		super.refresh();
	}

	/**
	 * Код объекта
	 * @return Возвращает значение поля "Код объекта"
	 */
	public String getCode() throws java.sql.SQLException
	{
		LOGGER.entering(TSRPSubsystem.class.getName(), "getCode");
		// A null returned by the database is not cached, so this getter reloads on every call.
		if (null==this.code)
			this.getObjectInfo();
		
		LOGGER.exiting(TObjectType.class.getName(), "getCode",this.code);
		return this.code;
	}

	/**
	 * Название
	 * @return Возвращает значение поля "Название"
	 */
	public String getName() throws java.sql.SQLException
	{
		LOGGER.entering(TSRPSubsystem.class.getName(), "getName");
		if (null==this.name)
			this.getObjectInfo();
		
		LOGGER.exiting(TObjectType.class.getName(), "getName",this.name);
		return this.name;
	}

	/**
	 * Текстовое описание
	 * @return Возвращает значение поля "Текстовое описание"
	 */
	public String getNote() throws java.sql.SQLException
	{
		LOGGER.entering(TSRPSubsystem.class.getName(), "getNote");
		if (null==this.note)
			this.getObjectInfo();
		
		LOGGER.exiting(TObjectType.class.getName(), "getNote",this.note);
		return this.note;
	}

	/**
	 * Версия библиотеки
	 * @return Возвращает значение поля "Версия библиотеки"
	 */
	public String getVERSION() throws java.sql.SQLException
	{
		LOGGER.entering(TSRPSubsystem.class.getName(), "getVERSION");
		if (null==this.vERSION)
			this.getObjectInfo();
		
		LOGGER.exiting(TObjectType.class.getName(), "getVERSION",this.vERSION);
		return this.vERSION;
	}

	
	/**
	 * Обновление данных об объекте
	 */
	public void getObjectInfo() throws java.sql.SQLException
	{
		LOGGER.entering(TSRPSubsystem.class.getName(), "getObjectInfo");
		try
		{
			// Indices follow the placeholders: 1 g_id, 2 Code, 3 Name, 4 Note, 5 Version. All four
			// outputs are VARCHAR.
			String qn="declare obj dwh.TSRPSubsystem; begin "+
							"obj := dwh."+this.getClassName()+"(" +
									"g_id => ?" +
									"); " +
							"obj.getObjectInfo(" +
									"p_Code=> ?, " +
									"p_Name=> ?, " +
									"p_Note=> ?, " +
									"p_Version=> ?" +
									");" +
							"end;";
			
			this.cstm=this.getConnection().prepareCall(qn);
			this.cstm.setBigDecimal(1, this.id);
			this.cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			this.cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
			this.cstm.registerOutParameter(4, java.sql.Types.VARCHAR);
			this.cstm.registerOutParameter(5, java.sql.Types.VARCHAR);
			
			this.cstm.execute();
			
			// Fields are set only after execute succeeds, so a failed call keeps the earlier
			// values.
			this.code=this.cstm.getString(2);
			this.name=this.cstm.getString(3);
			this.note=this.cstm.getString(4);
			this.vERSION=this.cstm.getString(5);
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
