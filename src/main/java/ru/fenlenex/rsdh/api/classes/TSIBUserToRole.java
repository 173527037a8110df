package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

/** 
 * Класс объекта типа {@link ru.fenlenex.rsdh.api.classes.TSIBUserToRole}.
 *
 */
public class TSIBUserToRole extends TObjectType {
	/** Дата создания. */
	protected Timestamp created;
	/** Создатель. */
	protected String creator;
	/** Идентификатор роли. */
	protected BigDecimal roleId;
	/** Идентификатор пользователя. */
	protected BigDecimal userId;

	/**
	 * Конструктор.
	 * @param id идентификатор объекта.
	 */
	public TSIBUserToRole(BigDecimal id) {
		super(id);
	}

	/**
	 * Clears only the user and role ids after the base reset. Created and creator keep their
	 * values, so their getters do not reload.
	 */
	@Override
	public void refresh() {
		LOGGER.entering(TSIBUserToRole.class.getName(), "refresh");
		super.refresh();
		userId = null;
		roleId = null;
	}

	/**
	 * Возвращает дату создания. Если дата создания неизвестна,
	 * в него подставляется значение из БД. 
	 * @return дата создания.
	 * @throws SQLException
	 */
	public Timestamp getCreated() throws SQLException {
		LOGGER.entering(TSIBUserToRole.class.getName(), "getCreated");
		// A NULL creation date in the database leaves the field null, so every call queries the
		// database again.
		if (created== null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getCreated", created);
		return created;
	}
	
	/**
	 * Возвращает создателя. Если создатель неизвестен, в него подставляется значение
	 * из БД. 
	 * @return создатель.
	 * @throws SQLException
	 */
	public String getCreator() throws SQLException {
		LOGGER.entering(TSIBUserToRole.class.getName(), "getCreator");
		if (creator == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getCreator", creator);
		return creator;
	}
	
	/**
	 * Возвращает идентификатор пользователя. Если идентификатор пользователя неизвестен, 
	 * в него подставляется значение из БД. 
	 * @return идентификатор пользователя.
	 * @throws SQLException
	 */
	public BigDecimal getUserId() throws SQLException {
		LOGGER.entering(TSIBUserToRole.class.getName(), "getUserId");
		// Any null field triggers a full getObjectInfo, which overwrites all four fields at once.
		if (userId == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getUserId", userId);
		return userId;
	}

	/**
	 * Возвращает идентификатор роли. Если идентификатор роли неизвестен, в него
	 * подставляется значение из БД.
	 * @return идентификатор роли.
	 * @throws SQLException
	 */
	public BigDecimal getRoleId() throws SQLException {
		LOGGER.entering(TSIBUserToRole.class.getName(), "getRoleId");
		if (roleId == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getRoleId", roleId);
		return roleId;
	}

	/**
	 * Обновляет состояние объекта по значениям из БД.
	 * @throws SQLException
	 */
	public void getObjectInfo() throws SQLException {
		LOGGER.entering(TSIBUserToRole.class.getName(), "getObjectInfo");
		try {
			// Placeholder 1 is g_id. The outputs are 2 role id, 3 user id, 4 creation date as DATE
			// and 5 creator; the role id comes before the user id.
			final String sql = new StringBuilder()
					.append("declare obj dwh.TSIBUserToRole; begin obj := dwh.")
					.append(getClassName())
					.append("(g_id => ?); ")
					.append("obj.getObjectInfo(")
					.append("p_RoleId=> ?, ")
					.append("p_UserId=> ?, ")
					.append("p_Created=> ?, ")
					.append("p_Creator=> ?);")
					.append("end;")
					.toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(3, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(4, java.sql.Types.DATE);
			cstm.registerOutParameter(5, java.sql.Types.VARCHAR);
			cstm.execute();
			roleId = cstm.getBigDecimal(2);
			userId = cstm.getBigDecimal(3);
			// The DATE output is read back with getTimestamp.
			created = cstm.getTimestamp(4);
			creator = cstm.getString(5);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getObjectInfo", e);
			throw e;
		} finally {if (cstm != null) cstm.close();}
	}

}
