package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Класс TSRPDomainObject.
 * <p>Ссылочный домен, который хранит значение ссылок заданного класса. Ссылочные домены используются для 
 * указания возможных ссылок в расширениях класса.</p>
 *
 */
public  class TSRPDomainObject extends TSRPDomain
{
	/** Ссылка на описатель класса. */
	protected BigDecimal refClassId;
	
	
/**
 * Конструктор класса TSRPDomainObject.
 *
 * @param id Идентификатор
 */
public TSRPDomainObject (BigDecimal id)
{
super(id);
}
	
/** 
 * Метод обновления информации об объекте.
 *
 */
@Override
public void refresh() {
	LOGGER.entering(TSRPDomainObject.class.getName(), "refresh");
	super.refresh();
	// The parent resets subsystemId. refClassId is cleared as well, so getRefClassId reloads it.
	this.refClassId = null;
}

/**
 * Метод получения ссылки на описатель класса.
 *
 * @return Ссылка на описатель класса
 * @throws SQLException обработка ошибки выполнения
 */
public BigDecimal getRefClassId() throws SQLException
{
	LOGGER.entering(TSRPDomainObject.class.getName(), "getRefClassId");
	if (this.refClassId == null){
		this.getObjectInfo();
	}
	LOGGER.exiting(TObjectType.class.getName(), "getRefClassId", this.refClassId);
	return this.refClassId;
}

/**
 * Метод получения всех свойств объекта.
 *
 * @throws SQLException обработка ошибки выполнения
 */
@Override
public void getObjectInfo() throws SQLException
{
	LOGGER.entering(TSRPDomainObject.class.getName(), "getObjectInfo");
	try
	{
		StringBuilder sql = new StringBuilder();
		sql.append("declare obj dwh.");
		sql.append("TSRPDomainObject");
		// The argument list has the same prefix as TSRPDomain. p_RefClassId is inserted before
		// p_SubsystemId, so the outputs run 2 code through 7 format, then 8 refClassId and 9
		// subsystemId.
		sql.append("; begin obj := dwh.").append(this.getClassName());
		sql.append("(g_id => ?); ");
		sql.append("obj.getObjectInfo(");
		sql.append("p_Code=> ?, ");
		sql.append("p_Name=> ?, ");
		sql.append("p_Note=> ?, ");
		sql.append("p_ViewCharCount=> ?, ");
		sql.append("p_ViewAlignment=> ?, ");
		sql.append("p_ViewFormat=> ?, ");
		sql.append("p_RefClassId=> ?, ");
		sql.append("p_SubsystemId=> ?");
		sql.append(");");
		sql.append("end;");
		cstm = getConnection().prepareCall(sql.toString());
		cstm.setBigDecimal(1, this.id);
		cstm.registerOutParameter(2, Types.VARCHAR);
		cstm.registerOutParameter(3, Types.VARCHAR);
		cstm.registerOutParameter(4, Types.VARCHAR);
		cstm.registerOutParameter(5, Types.NUMERIC);
		cstm.registerOutParameter(6, Types.NUMERIC);
		cstm.registerOutParameter(7, Types.VARCHAR);
		cstm.registerOutParameter(8, Types.NUMERIC);
		cstm.registerOutParameter(9, Types.NUMERIC);
		cstm.execute();
		this.code = cstm.getString(2);
		this.name = cstm.getString(3);
		this.note = cstm.getString(4);
		this.viewCharCount = cstm.getBigDecimal(5);
		this.viewAlignment = cstm.getBigDecimal(6);
		this.viewFormat = cstm.getString(7);
		// Index 8 is the class reference and index 9 the subsystem. Both are NUMERIC, so swapping
		// them would yield wrong ids with no error.
		this.refClassId = cstm.getBigDecimal(8);
		this.subsystemId = cstm.getBigDecimal(9);
	} catch (SQLException e) {
		LOGGER.throwing(this.getClassName(), "getObjectInfo", e);
		throw e;
	} finally {
		if (cstm != null) {
			cstm.close();
		}
	}
}

}
