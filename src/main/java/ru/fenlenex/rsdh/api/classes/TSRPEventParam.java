package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Класс TSRPEventParam.
 * <p>Класс содержит информацию о параметрах события.</p>
 *
 */
public  class TSRPEventParam extends TObjectType
{
	/** Код параметра. */
	protected String code;
	
	/** Наименование параметра. */
	protected String name;
	
	/** Ссылка на настройку события. */
	protected BigDecimal classEventId;
	
	/** Ссылка на домен, для данного параметра события. */
	protected BigDecimal domainId;
	
	
/**
 * Конструктор класса TSRPEventParam.
 *
 * @param id Идентификатор
 */
public TSRPEventParam (BigDecimal id)
{
super(id);
}
	
/** 
 * Метод обновления информации об объекте.
 *
 */
@Override
public void refresh() {
	LOGGER.entering(TSRPEventParam.class.getName(), "refresh");
	super.refresh();
	// This method clears the code, name, event and domain references, so their next getter goes
	// back to the database.
	this.code = null;
	this.name = null;
	this.classEventId = null;
	this.domainId = null;
}

/**
 * Метод получения кода параметра.
 *
 * @return Код параметра
 * @throws SQLException обработка ошибки выполнения
 */
public String getCode() throws SQLException
{
	LOGGER.entering(TSRPEventParam.class.getName(), "getCode");
	// A null field triggers one call that fills all four properties. A value that is null in the
	// database repeats the call each time.
	if (this.code == null){
		this.getObjectInfo();
	}
	LOGGER.exiting(TObjectType.class.getName(), "getCode", this.code);
	return this.code;
}

/**
 * Метод получения наименования параметра.
 *
 * @return Наименовние параметра
 * @throws SQLException обработка ошибки выполнения
 */
public String getName() throws SQLException
{
	LOGGER.entering(TSRPEventParam.class.getName(), "getName");
	if (this.name == null){
		this.getObjectInfo();
	}
	LOGGER.exiting(TObjectType.class.getName(), "getName", this.name);
	return this.name;
}

/**
 * Метод получения ссылки на настройку события.
 *
 * @return Ссылка на настройку события
 * @throws SQLException обработка ошибки выполнения
 */
public BigDecimal getClassEventId() throws SQLException
{
	LOGGER.entering(TSRPEventParam.class.getName(), "getClassEventId");
	if (this.classEventId == null){
		this.getObjectInfo();
	}
	LOGGER.exiting(TObjectType.class.getName(), "getClassEventId", this.classEventId);
	return this.classEventId;
}

/**
 * Метод получения ссылки на домен, для данного параметра события.
 *
 * @return Ссылка на домен, для данного параметра события
 * @throws SQLException обработка ошибки выполнения
 */
public BigDecimal getDomainId() throws SQLException
{
	LOGGER.entering(TSRPEventParam.class.getName(), "getDomainId");
	if (this.domainId == null){
		this.getObjectInfo();
	}
	LOGGER.exiting(TObjectType.class.getName(), "getDomainId", this.domainId);
	return this.domainId;
}

/**
 * Метод получения всех свойств объекта.
 *
 * @throws SQLException обработка ошибки выполнения
 */
public void getObjectInfo() throws SQLException
{
	LOGGER.entering(TSRPEventParam.class.getName(), "getObjectInfo");
	try
	{
		StringBuilder sql = new StringBuilder();
		sql.append("declare obj dwh.");
		sql.append("TSRPEventParam");
		sql.append("; begin obj := dwh.").append(this.getClassName());
		sql.append("(g_id => ?); ");
		sql.append("obj.getObjectInfo(");
		// Unlike the other classes, the event reference comes first here. The outputs are 2
		// classEventId (NUMERIC), 3 code, 4 name and 5 domainId (NUMERIC). Indexes and getters
		// must follow this order, not the order of the fields.
		sql.append("p_ClassEventId=> ?, ");
		sql.append("p_Code=> ?, ");
		sql.append("p_Name=> ?, ");
		sql.append("p_DomainId=> ?");
		sql.append(");");
		sql.append("end;");
		cstm = getConnection().prepareCall(sql.toString());
		cstm.setBigDecimal(1, this.id);
		cstm.registerOutParameter(2, Types.NUMERIC);
		cstm.registerOutParameter(3, Types.VARCHAR);
		cstm.registerOutParameter(4, Types.VARCHAR);
		cstm.registerOutParameter(5, Types.NUMERIC);
		cstm.execute();
		this.classEventId = cstm.getBigDecimal(2);
		this.code = cstm.getString(3);
		this.name = cstm.getString(4);
		this.domainId = cstm.getBigDecimal(5);
	} catch (SQLException e) {
		LOGGER.throwing(this.getClassName(), "getObjectInfo", e);
		throw e;
	} finally {
		// Closes the inherited cstm whether the call succeeded or threw.
		if (cstm != null) {
			cstm.close();
		}
	}
}

}
