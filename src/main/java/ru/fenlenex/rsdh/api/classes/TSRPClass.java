package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

/** 
 * Класс объекта типа {@link ru.fenlenex.rsdh.api.classes.TSRPClass}.
 *
 */
public class TSRPClass extends TObjectType {
	/** Кодовое обозначение. */
	protected String code;

	/** Полное наименование. */
	protected String name;

	/** Идентификатор базового класса. */
	protected BigDecimal baseClassId;

	/** Идентификатор класса-владельца. */
	protected BigDecimal ownerClassId;

	/** Признак абстрактности. */
	protected Boolean isAbstract;

	/** Признак интерфейсности. */
	protected Boolean isInterface;

	/** Примечание. */
	protected String note;

	/** Идентификатор подсистемы. */
	protected BigDecimal subsystemId;

	/**
	 * Конструктор.
	 * @param id идентификатор объекта.
	 */
	public TSRPClass(BigDecimal id) {
		super(id);
	}

	/**
	 * Resets every loaded value, so each getter reads it again after refresh.
	 */
	@Override
	public void refresh() {
		LOGGER.entering(TSRPClass.class.getName(), "refresh");
		super.refresh();
		code = null;
		name = null;
		isAbstract = null;
		isInterface = null;
		note = null;
		baseClassId = null;
		ownerClassId = null;
		subsystemId = null;
	}

	/**
	 * Возвращает кодовое обозначение. Если код неизвестен,
	 * в него подставляется значение из БД. 
	 * @return кодовое обозначение.
	 * @throws SQLException
	 */
	public String getCode() throws SQLException {
		LOGGER.entering(TSRPClass.class.getName(), "getCode");
		if (code == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getCode", code);
		return code;
	}
	
	/**
	 * Возвращает наименование. Если наименование неизвестно,
	 * в него подставляется значение из БД. 
	 * @return наименование.
	 * @throws SQLException
	 */
	public String getName() throws SQLException {
		LOGGER.entering(TSRPClass.class.getName(), "getName");
		if (name == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getName", name);
		return name;
	}
	
	/**
	 * Возвращает признак абстрактности. Если признак неизвестен, в него 
	 * подставляется значение из БД. 
	 * @return признак абстрактности.
	 * @throws SQLException
	 */
	public boolean isIsAbstract() throws SQLException {
		LOGGER.entering(TSRPClass.class.getName(), "isIsAbstract");
		// After any load this flag is never null, since getBoolean turns SQL NULL into false. The
		// unboxing on return therefore cannot meet null once getObjectInfo has run.
		if (isAbstract == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "isIsAbstract", isAbstract);
		return isAbstract;
	}
	
	/**
	 * Возвращает признак интерфейсности. Если признак неизвестен, в него подставляется
	 * значение из БД. 
	 * @return признак интерфейсности.
	 * @throws SQLException
	 */
	public boolean isIsInterface() throws SQLException {
		LOGGER.entering(TSRPClass.class.getName(), "isIsInterface");
		if (isInterface == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "isIsInterface", isInterface);
		return isInterface;
	}
	
	/**
	 * Возвращает примечание. Если примечание неизвестно, в него подставляется
	 * значение из БД. 
	 * @return примечание.
	 * @throws SQLException
	 */
	public String getNote() throws SQLException {
		LOGGER.entering(TSRPClass.class.getName(), "getNote");
		if (note== null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getNote", note);
		return note;
	}
	
	/**
	 * Возвращает идентификатор базового класса. Если идентификатор базового класса
	 * неизвестен, в него подставляется значение из БД.
	 * @return идентификатор базового класса.
	 * @throws SQLException
	 */
	public BigDecimal getBaseClassId() throws SQLException {
		LOGGER.entering(TSRPClass.class.getName(), "getBaseClassId");
		// A base class id that is NULL in the database stays null, so each call runs getObjectInfo
		// again, which also overwrites every other field.
		if (baseClassId == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getBaseClassId", baseClassId);
		return baseClassId;
	}
	
	/**
	 * Возвращает идентификатор класса-владельца. Если идентификатор класса-владельца
	 * неизвестен, в него подставляется значение из БД.
	 * @return идентификатор класса-владельца.
	 * @throws SQLException
	 */
	public BigDecimal getOwnerClassId() throws SQLException {
		LOGGER.entering(TSRPClass.class.getName(), "getOwnerClassId");
		// The same rule as for the base class id applies: a NULL owner reloads on every call.
		if (ownerClassId == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getOwnerClassId", ownerClassId);
		return ownerClassId;
	}
	
	/**
	 * Возвращает идентификатор подсистемы. Если идентификатор подсистемы неизвестен, в него
	 * подставляется значение из БД. 
	 * @return идентификатор подсистемы.
	 * @throws SQLException
	 */
	public BigDecimal getSubsystemId() throws SQLException {
		LOGGER.entering(TSRPClass.class.getName(), "getSubsystemId");
		if (subsystemId == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getSubsystemId", subsystemId);
		return subsystemId;
	}
	
	/**
	 * Обновляет состояние объекта по значениям из БД.
	 * @throws SQLException
	 */
	public void getObjectInfo() throws SQLException {
		LOGGER.entering(TSRPClass.class.getName(), "getObjectInfo");
		try {
			// Placeholder 1 is g_id, and 2 to 9 are outputs: code, name, base class, owner class,
			// abstract flag, interface flag, note and subsystem. Registration types and the reads
			// below follow the same positions.
			final String sql = new StringBuilder()
					.append("declare obj dwh.TSRPClass; begin obj := dwh.")
					.append(getClassName())
					.append("(g_id => ?); ")
					.append("obj.getObjectInfo(")
					.append("p_Code=> ?, ")
					.append("p_Name=> ?, ")
					.append("p_BaseClassId=> ?, ")
					.append("p_OwnerClassId=> ?, ")
					.append("p_IsAbstract=> ?, ")
					.append("p_IsInterface=> ?, ")
					.append("p_Note=> ?, ")
					.append("p_SubsystemId=> ?);")
					.append("end;")
					.toString();
			// The statement is closed in finally whether or not execute succeeds.
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(4, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(5, java.sql.Types.NUMERIC);
			// The two flags come back as NUMERIC and are turned into booleans by getBoolean, where
			// zero or NULL gives false.
			cstm.registerOutParameter(6, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(7, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(8, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(9, java.sql.Types.NUMERIC);
			cstm.execute();
			code = cstm.getString(2);
			name = cstm.getString(3);
			baseClassId = cstm.getBigDecimal(4);
			ownerClassId = cstm.getBigDecimal(5);
			isAbstract = cstm.getBoolean(6);
			isInterface = cstm.getBoolean(7);
			note = cstm.getString(8);
			subsystemId = cstm.getBigDecimal(9);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getObjectInfo", e);
			throw e;
		} finally {if (cstm != null) cstm.close();}
	}

}
