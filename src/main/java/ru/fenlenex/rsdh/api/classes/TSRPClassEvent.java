package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSClassEvenParamtList;

/**
 * Класс TSRPClassEvent.
 * <p>Объект класса содержит настройку события.</p>
 *
 */
public  class TSRPClassEvent extends TObjectType
{
	/** Код события. */
	protected String code;
	
	/** Наименование события. */
	protected String name;
	
	/** Предназначение события. */
	protected String note;
	
	/** Шаблон сообщения об ошибке при возниконовении события. */
	protected String msgTempl;
	
	/** Ссылка на класс для которого определено событие. */
	protected BigDecimal sRPClassId;
	
	/** Список параметров события. */
	private ArrayList<TRSClassEvenParamtList> getEventParamList;
	
	
/**
 * Конструктор класса TSRPClassEvent.
 *
 * @param id Идентификатор
 */
public TSRPClassEvent (BigDecimal id)
{
super(id);
}
	
/** 
 * Метод обновления информации об объекте.
 *
 */
@Override
public void refresh() {
	// All cached properties and the cached parameter list are cleared here. The next
	// getter call goes back to the database for them.
	LOGGER.entering(TSRPClassEvent.class.getName(), "refresh");
	super.refresh();
	this.code = null;
	this.name = null;
	this.note = null;
	this.msgTempl = null;
	this.sRPClassId = null;
	this.getEventParamList = null;
}

/**
 * Метод получения кода объекта.
 *
 * @return Код объекта
 * @throws SQLException обработка ошибки выполнения
 */
public String getCode() throws SQLException
{
	LOGGER.entering(TSRPClassEvent.class.getName(), "getCode");
	// A null field triggers one round trip that fills all five properties at once. A property that
	// is null in the database stays null, so every call for it repeats the query.
	if (this.code == null){
		this.getObjectInfo();
	}
	LOGGER.exiting(TObjectType.class.getName(), "getCode", this.code);
	return this.code;
}

/**
 * Метод получения наименования объекта.
 *
 * @return Наименовние объекта
 * @throws SQLException обработка ошибки выполнения
 */
public String getName() throws SQLException
{
	LOGGER.entering(TSRPClassEvent.class.getName(), "getName");
	if (this.name == null){
		this.getObjectInfo();
	}
	LOGGER.exiting(TObjectType.class.getName(), "getName", this.name);
	return this.name;
}

/**
 * Метод получения примечания к объекту.
 *
 * @return Примечание к объекту
 * @throws SQLException обработка ошибки выполнения
 */
public String getNote() throws SQLException
{
	LOGGER.entering(TSRPClassEvent.class.getName(), "getNote");
	if (this.note == null){
		this.getObjectInfo();
	}
	LOGGER.exiting(TObjectType.class.getName(), "getNote", this.note);
	return this.note;
}

/**
 * Метод получения шаблона сообщения об ошибке при возниконовении события.
 *
 * @return Шаблон сообщения об ошибке при возниконовении события
 * @throws SQLException обработка ошибки выполнения
 */
public String getMsgTempl() throws SQLException
{
	LOGGER.entering(TSRPClassEvent.class.getName(), "getMsgTempl");
	if (this.msgTempl == null){
		this.getObjectInfo();
	}
	LOGGER.exiting(TObjectType.class.getName(), "getMsgTempl", this.msgTempl);
	return this.msgTempl;
}

/**
 * Метод получения ссылки на класс для которого определено событие.
 *
 * @return id соответствующего класса
 * @throws SQLException обработка ошибки выполнения
 */
public BigDecimal getSRPClassId() throws SQLException
{
	LOGGER.entering(TSRPClassEvent.class.getName(), "getSRPClassId");
	if (this.sRPClassId == null){
		this.getObjectInfo();
	}
	LOGGER.exiting(TObjectType.class.getName(), "getSRPClassId", this.sRPClassId);
	return this.sRPClassId;
}

/**
 * Метод получения всех свойств объекта.
 *
 * @throws SQLException обработка ошибки выполнения
 */
public void getObjectInfo() throws SQLException
{
	LOGGER.entering(TSRPClassEvent.class.getName(), "getObjectInfo");
	try
	{
		StringBuilder sql = new StringBuilder();
		// The variable is declared as dwh.TSRPClassEvent but built with the constructor named by
		// getClassName(), so the database object can be of a derived type.
		sql.append("declare obj dwh.");
		sql.append("TSRPClassEvent");
		sql.append("; begin obj := dwh.").append(this.getClassName());
		sql.append("(g_id => ?); ");
		sql.append("obj.getObjectInfo(");
		sql.append("p_Code=> ?, ");
		sql.append("p_Name=> ?, ");
		sql.append("p_Note=> ?, ");
		sql.append("p_SRPClassId=> ?, ");
		sql.append("p_MsgTempl=> ?");
		sql.append(");");
		sql.append("end;");
		cstm = getConnection().prepareCall(sql.toString());
		// Bind indexes follow the order of the placeholders. Index 1 is the id; 2 to 6 are the
		// outputs p_Code, p_Name, p_Note, p_SRPClassId and p_MsgTempl, in that order. Adding a
		// named argument means renumbering every later index.
		cstm.setBigDecimal(1, this.id);
		cstm.registerOutParameter(2, Types.VARCHAR);
		cstm.registerOutParameter(3, Types.VARCHAR);
		cstm.registerOutParameter(4, Types.VARCHAR);
		cstm.registerOutParameter(5, Types.NUMERIC);
		cstm.registerOutParameter(6, Types.VARCHAR);
		cstm.execute();
		this.code = cstm.getString(2);
		this.name = cstm.getString(3);
		this.note = cstm.getString(4);
		// Index 5 is p_SRPClassId, registered as NUMERIC and read with getBigDecimal. The message
		// template comes last, at index 6.
		this.sRPClassId = cstm.getBigDecimal(5);
		this.msgTempl = cstm.getString(6);
	} catch (SQLException e) {
		LOGGER.throwing(this.getClassName(), "getObjectInfo", e);
		throw e;
	} finally {
		// The statement is held in the inherited cstm field and is closed here whether the call
		// succeeded or threw.
		if (cstm != null) {
			cstm.close();
		}
	}
}

/**
 * Метод получения списка всех параметров события.
 *
 * @return список параметров события
 * @throws SQLException обработка ошибки выполнения
 */
public ArrayList<TRSClassEvenParamtList> getEventParamList() throws SQLException{
	LOGGER.entering(TSRPClassEvent.class.getName(), "getEventParamList");
	try
	{
		// Once loaded, the same list instance is returned on every call until refresh() clears it.
		// A query with no rows leaves an empty list rather than null, so it is not repeated.
		if (this.getEventParamList != null) {
			LOGGER.exiting(TObjectType.class.getName(), "getEventParamList", this.getEventParamList);
			return this.getEventParamList;
		}		
        StringBuilder sql = new StringBuilder();
        sql.append("declare obj  dwh.");
        sql.append("TSRPClassEvent");
        sql.append(" ; begin obj := dwh.").append(this.getClassName());
        sql.append("(g_id => ?); ");
        sql.append("obj.getEventParamList(");
        sql.append("p_resultset=> ?");
        sql.append(");");
        sql.append("end;");
		this.cstm = getConnection().prepareCall(sql.toString());
		this.cstm.setBigDecimal(1, this.id);
		// -10: тип курсора Oracle
		this.cstm.registerOutParameter(2, OracleTypes.CURSOR);
		this.cstm.execute();
		ResultSet rs = (ResultSet) cstm.getObject(2);
		try
		{
			this.getEventParamList = new ArrayList<TRSClassEvenParamtList>();
			while (rs.next()){
				// Columns are read by position, 1 to 5, and passed to the constructor in that
				// order. The cursor's column order must match it.
				this.getEventParamList.add(new TRSClassEvenParamtList(
					rs.getBigDecimal(1),rs.getString(2),rs.getString(3),rs.getBigDecimal(4),rs.getBigDecimal(5)
				));
			}
		} finally {
			// The cursor is closed first; the statement is closed afterwards in the outer finally.
			if (rs != null){
				rs.close();
			}
		}
		
	}
	catch (SQLException e)
	{
		this.getEventParamList = null;
		LOGGER.throwing(this.getClassName(), "getEventParamList", e);
		throw e;
	}
	finally
	{
		if (this.cstm != null)
		{
			this.cstm.close();
		}
	}		
	LOGGER.exiting(TObjectType.class.getName(), "getEventParamList", this.getEventParamList);
	return this.getEventParamList;
}
	
}
