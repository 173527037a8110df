package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

/** 
 * Класс объекта типа {@link ru.fenlenex.rsdh.api.classes.TSRPAlterNameType}.
 *
 */
public class TSRPAlterNameType extends TObjectType {
	/** Кодовое обозначение типа. */
	protected String code;

	/** Полное наименование типа. */
	protected String name;

	/** Примечание. */
	protected String note;

	/**
	 * Конструктор.
	 * @param id идентификатор объекта.
	 */
	public TSRPAlterNameType(BigDecimal id) {
		super(id);
	}

	/**
	 * Code, name and note are reset here, so after refresh the getters load the values from the
	 * database again.
	 */
	@Override
	public void refresh() {
		LOGGER.entering(TSRPAlterNameType.class.getName(), "refresh");
		super.refresh();
		code = null;
		name = null;
		note = null;
	}

	/**
	 * Возвращает кодовое обозначение типа. Если кодовое обозначение типа неизвестно,
	 * в него подставляется значение из БД. 
	 * @return кодовое обозначение типа.
	 * @throws SQLException
	 */
	public String getCode() throws SQLException {
		LOGGER.entering(TSRPAlterNameType.class.getName(), "getCode");
		// Each getter loads all three fields together. A field that is NULL in the database stays
		// null and is queried again on every call.
		if (code == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getCode", code);
		return code;
	}
	
	/**
	 * Возвращает наименование типа. Если наименование типа неизвестно,
	 * в него подставляется значение из БД. 
	 * @return наименование типа.
	 * @throws SQLException
	 */
	public String getName() throws SQLException {
		LOGGER.entering(TSRPAlterNameType.class.getName(), "getName");
		if (name == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getName", name);
		return name;
	}
	
	/**
	 * Возвращает примечание. Если примечание неизвестно,
	 * в него подставляется значение из БД. 
	 * @return примечание.
	 * @throws SQLException
	 */
	public String getNote() throws SQLException {
		LOGGER.entering(TSRPAlterNameType.class.getName(), "getNote");
		if (note == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getNote", note);
		return note;
	}
	
	/**
	 * Обновляет состояние объекта по значениям из БД.
	 * @throws SQLException
	 */
	public void getObjectInfo() throws SQLException {
		LOGGER.entering(TSRPAlterNameType.class.getName(), "getObjectInfo");
		try {
			// Placeholder 1 carries the id, and 2 to 4 receive code, name and note in that order.
			// The reads below must follow the same order.
			final String sql = new StringBuilder()
					.append("declare obj dwh.TSRPAlterNameType; begin obj := dwh.")
					.append(getClassName())
					.append("(g_id => ?); ")
					.append("obj.getObjectInfo(")
					.append("p_Code=> ?, ")
					.append("p_Name=> ?, ")
					.append("p_Note=> ?);")
					.append("end;")
					.toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(4, java.sql.Types.VARCHAR);
			cstm.execute();
			code = cstm.getString(2);
			name = cstm.getString(3);
			note = cstm.getString(4);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getObjectInfo", e);
			throw e;
		} finally {if (cstm != null) cstm.close();}
	}

}
