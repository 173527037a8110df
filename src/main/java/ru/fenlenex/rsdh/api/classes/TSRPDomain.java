package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Класс TSRPDomain.
 * <p>Базовый класс для доменов типизированных значений параметров полей классов. Домены позволяют типизировать 
 * поля, указывать набор допустимых значений полей, общие задавать каталоги значений, описание и предназначение 
 * поля. Примеры доменов: Код валюты, Обозначение кодового слова, Код страны, ИНН и т.п. Домены позволяют описать, 
 * что в разных таблицах мы работаем с одинаковыми по смыслу значениями, которые следует представлять единообразно. 
 * Пример: Код страны предпочтительно представлять как международное наименование (Russia, Frane и т.п.), а в 
 * строке интерфейса пользователя давать текстовое наименование страны на языке системы. Домены также могут 
 * использоваться в описаниях и методах классов как "макро". Пример: ВременнойИнтервал ограничивает значение 
 * типа поля или параметра метода конкретным числом цифр или цифрой и разрешенными символами, разделяющими пары 
 * часы, минуты и секунды.</p>
 * @see TObjectType
 *
 */
public  class TSRPDomain extends TObjectType
{
	/** Код домена. */
	protected String code;
	
	/** Имя домена. */
	protected String name;
	
	/** Примечание к домену. */
	protected String note;
	
	/** Ограничение количества символов при отображении. */
	protected BigDecimal viewCharCount;
	
	/** Выравнивание при отображении. */
	protected BigDecimal viewAlignment;
	
	/** Формат отображения, например, для даты задается маской ДД.ММ.ГГГГ. */
	protected String viewFormat;
	
	/** Ссылка на запись описания подсистемы. */
	protected BigDecimal subsystemId;
	
	
/**
 * Конструктор класса TSRPDomain.
 *
 * @param id Идентификатор
 */
public TSRPDomain (BigDecimal id)
{
super(id);
}
	
/** 
 * Метод обновления информации об объекте.
 *
 */
@Override
public void refresh() {
	LOGGER.entering(TSRPDomain.class.getName(), "refresh");
	super.refresh();
	// Every property is cleared, so its next getter reloads it through the getObjectInfo of the
	// actual class.
	this.code = null;
	this.name = null;
	this.note = null;
	this.viewCharCount = null;
	this.viewAlignment = null;
	this.viewFormat = null;
	this.subsystemId = null;
}

/**
 * Метод получения кода домена.
 *
 * @return Код домена
 * @throws SQLException обработка ошибки выполнения
 */
public String getCode() throws SQLException
{
	LOGGER.entering(TSRPDomain.class.getName(), "getCode");
	// Getters call this.getObjectInfo(), which subclasses override. On a TSRPDomainBase or
	// TSRPDomainObject the same call therefore also fills their extra fields. A property that is
	// null in the database triggers a new round trip on each call.
	if (this.code == null){
		this.getObjectInfo();
	}
	LOGGER.exiting(TObjectType.class.getName(), "getCode", this.code);
	return this.code;
}

/**
 * Метод получения имени домена.
 *
 * @return Имя домена
 * @throws SQLException обработка ошибки выполнения
 */
public String getName() throws SQLException
{
	LOGGER.entering(TSRPDomain.class.getName(), "getName");
	if (this.name == null){
		this.getObjectInfo();
	}
	LOGGER.exiting(TObjectType.class.getName(), "getName", this.name);
	return this.name;
}

/**
 * Метод получения примечания к домену.
 *
 * @return Примечание к домену
 * @throws SQLException обработка ошибки выполнения
 */
public String getNote() throws SQLException
{
	LOGGER.entering(TSRPDomain.class.getName(), "getNote");
	if (this.note == null){
		this.getObjectInfo();
	}
	LOGGER.exiting(TObjectType.class.getName(), "getNote", this.note);
	return this.note;
}

/**
 * Метод получения ограничения количества символов при отображении.
 *
 * @return Ограничение количества символов при отображении
 * @throws SQLException обработка ошибки выполнения
 */
public BigDecimal getViewCharCount() throws SQLException
{
	LOGGER.entering(TSRPDomain.class.getName(), "getViewCharCount");
	if (this.viewCharCount == null){
		this.getObjectInfo();
	}
	LOGGER.exiting(TObjectType.class.getName(), "getViewCharCount", this.viewCharCount);
	return this.viewCharCount;
}

/**
 * Метод получения выравнивания при отображении.
 *
 * @return Выравнивание при отображении
 * @throws SQLException обработка ошибки выполнения
 */
public BigDecimal getViewAlignment() throws SQLException
{
	LOGGER.entering(TSRPDomain.class.getName(), "getViewAlignment");
	if (this.viewAlignment == null){
		this.getObjectInfo();
	}
	LOGGER.exiting(TObjectType.class.getName(), "getViewAlignment", this.viewAlignment);
	return this.viewAlignment;
}

/**
 * Метод получения формата отображения.
 *
 * @return Формат отображения
 * @throws SQLException обработка ошибки выполнения
 */
public String getViewFormat() throws SQLException
{
	LOGGER.entering(TSRPDomain.class.getName(), "getViewFormat");
	if (this.viewFormat == null){
		this.getObjectInfo();
	}
	LOGGER.exiting(TObjectType.class.getName(), "getViewFormat", this.viewFormat);
	return this.viewFormat;
}

/**
 * Метод получения subsystemId
 *
 * @return subsystemId
 * @throws SQLException обработка ошибки выполнения
 */
public BigDecimal getSubsystemId() throws SQLException
{
	LOGGER.entering(TSRPDomain.class.getName(), "getSubsystemId");
	if (this.subsystemId == null){
		this.getObjectInfo();
	}
	LOGGER.exiting(TObjectType.class.getName(), "getSubsystemId", this.subsystemId);
	return this.subsystemId;
}

/**
 * Метод получения всех свойств объекта.
 *
 * @throws SQLException обработка ошибки выполнения
 */
public void getObjectInfo() throws SQLException
{
	LOGGER.entering(TSRPDomain.class.getName(), "getObjectInfo");
	try
	{
		StringBuilder sql = new StringBuilder();
		// The variable is declared as dwh.TSRPDomain and built with the constructor named by
		// getClassName(). Subclasses replace this whole block with one that has a longer argument
		// list.
		sql.append("declare obj dwh.");
		sql.append("TSRPDomain");
		sql.append("; begin obj := dwh.").append(this.getClassName());
		sql.append("(g_id => ?); ");
		sql.append("obj.getObjectInfo(");
		sql.append("p_Code=> ?, ");
		sql.append("p_Name=> ?, ");
		sql.append("p_Note=> ?, ");
		sql.append("p_ViewCharCount=> ?, ");
		sql.append("p_ViewAlignment=> ?, ");
		sql.append("p_ViewFormat=> ?, ");
		sql.append("p_SubsystemId=> ?");
		sql.append(");");
		sql.append("end;");
		cstm = getConnection().prepareCall(sql.toString());
		// Index 1 is the id. Outputs 2 to 8 are p_Code, p_Name, p_Note, p_ViewCharCount,
		// p_ViewAlignment, p_ViewFormat and p_SubsystemId, in placeholder order. The registered
		// type and the getter used for each index must agree: NUMERIC with getBigDecimal, VARCHAR
		// with getString.
		cstm.setBigDecimal(1, this.id);
		cstm.registerOutParameter(2, Types.VARCHAR);
		cstm.registerOutParameter(3, Types.VARCHAR);
		cstm.registerOutParameter(4, Types.VARCHAR);
		cstm.registerOutParameter(5, Types.NUMERIC);
		cstm.registerOutParameter(6, Types.NUMERIC);
		cstm.registerOutParameter(7, Types.VARCHAR);
		cstm.registerOutParameter(8, Types.NUMERIC);
		cstm.execute();
		this.code = cstm.getString(2);
		this.name = cstm.getString(3);
		this.note = cstm.getString(4);
		this.viewCharCount = cstm.getBigDecimal(5);
		this.viewAlignment = cstm.getBigDecimal(6);
		this.viewFormat = cstm.getString(7);
		this.subsystemId = cstm.getBigDecimal(8);
	} catch (SQLException e) {
		LOGGER.throwing(this.getClassName(), "getObjectInfo", e);
		throw e;
	} finally {
		// Closes the inherited cstm on both success and failure.
		if (cstm != null) {
			cstm.close();
		}
	}
}

}
