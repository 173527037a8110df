/*
 * Wraps one user object stored in the database and reads or changes it through PL/SQL blocks run
 * over a CallableStatement. Each call builds a block that creates the database object
 * dwh.<getClassName()> from this id and calls one of its members. The statement is kept in the
 * shared field cstm and closed in finally. getObjectInfo fills the inherited fields plus isLocked,
 * and isIsLocked triggers it on first use. The role and deputy lists are loaded once, cached in
 * fields, and dropped by refresh.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import ru.fenlenex.rsdh.api.rs.TRSSIBDeputyList;
import ru.fenlenex.rsdh.api.rs.TRSUserToRoleList;

/** 
 * Класс объекта типа {@link ru.fenlenex.rsdh.api.classes.TSIBUser}.
 *
 */
public class TSIBUser extends TSIBSubjectISS {
	/** Признак блокировки. */
	protected Boolean isLocked;

	/** Кэш списка TRSUserToRoleList. */
	private ArrayList<TRSUserToRoleList> getUserToRoleList;

	/** Кэш списка TRSSIBDeputyList. */
	private ArrayList<TRSSIBDeputyList> getDeputyList;

	/**
	 * Конструктор.
	 * @param id идентификатор объекта.
	 */
	public TSIBUser(BigDecimal id) {
		super(id);
	}

	@Override
	public void refresh() {
		LOGGER.entering(TSIBUser.class.getName(), "refresh");
		super.refresh();
		// Clearing both list caches makes the next getUserToRoleList or getDeputyList call query
		// the database again instead of returning the earlier list.
		getUserToRoleList = null;
		getDeputyList = null;
	}

	/**
	 * Возвращает признак блокировки. Если признак блокировки неизвестен,
	 * в него подставляется значение из БД. 
	 * @return признак блокировки.
	 * @throws SQLException
	 */
	public boolean isIsLocked() throws SQLException {
		LOGGER.entering(TSIBUser.class.getName(), "isIsLocked");
		// A null flag means it has not been loaded yet. After getObjectInfo succeeds it is never
		// null, because getBoolean returns a primitive, so the unboxing on return cannot fail.
		if (isLocked == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "isIsLocked", isLocked);
		return isLocked;
	}

	/**
	 * Обновляет состояние объекта по значениям из БД.
	 * @throws SQLException
	 */
	@Override
	public void getObjectInfo() throws SQLException {
		LOGGER.entering(TSIBUser.class.getName(), "getObjectInfo");
		try {
			// The class name is placed into the block text and picks which dwh constructor runs.
			// The id is bound as parameter 1, and the remaining question marks are out-parameters
			// 2 to 8 in the same order as the getters below.
			final String sql = new StringBuilder()
					.append("declare obj dwh.TSIBUser; begin obj := dwh.")
					.append(getClassName())
					.append("(g_id => ?); ")
					.append("obj.getObjectInfo(")
					.append("p_Code=> ?, ")
					.append("p_Name=> ?, ")
					.append("p_Note=> ?, ")
					.append("p_Created=> ?, ")
					.append("p_Creator=> ?, ")
					.append("p_InterfaceId=> ?, ")
					.append("p_IsLocked=> ?);")
					.append("end;")
					.toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(4, java.sql.Types.VARCHAR);
			// The value is registered as DATE but read back with getTimestamp, which keeps the
			// time of day if the driver returns it.
			cstm.registerOutParameter(5, java.sql.Types.DATE);
			cstm.registerOutParameter(6, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(7, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(8, java.sql.Types.NUMERIC);
			cstm.execute();
			code = cstm.getString(2);
			name = cstm.getString(3);
			note = cstm.getString(4);
			created = cstm.getTimestamp(5);
			creator = cstm.getString(6);
			interfaceClassId = cstm.getBigDecimal(7);
			// Under JDBC, getBoolean on a NUMERIC value reads 0 as false and 1 as true. An SQL
			// NULL also reads as false, so a missing flag counts as unlocked.
			isLocked = cstm.getBoolean(8);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getObjectInfo", e);
			throw e;
		} finally {if (cstm != null) cstm.close();}
	}

	/**
	 * Получает временный пароль пользователя из БД.
	 * @param tempPassword массив, в первый элемент которого записывается временный пароль.
	 * @throws SQLException
	 */
	public void getTempPassword(String[] tempPassword) throws SQLException {
		// The array is only a holder for the result. A caller must pass an array with at least one
		// element, or the write below throws after the call has already run; the statement is
		// still closed by finally.
		LOGGER.entering(TSIBUser.class.getName(), "getTempPassword");
		try {
			final String sql = new StringBuilder()
					.append("declare obj dwh.TSIBUser; begin obj := dwh.")
					.append(getClassName())
					.append("(g_id => ?); ")
					.append("obj.getTempPassword(")
					.append("p_TempPassword=> ?);")
					.append("end;")
					.toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.execute();
			tempPassword[0] = cstm.getString(2);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getTempPassword", e);
			throw e;
		} finally {if (cstm != null) cstm.close();}
	}

	/**
	 * Возвращает список ролей текущего пользователя. При первом вызове список
	 * загружается из БД и кэшируется.
	 * @return список {@link ru.fenlenex.rsdh.api.rs.TRSUserToRoleList}.
	 * @throws SQLException
	 */
	public ArrayList<TRSUserToRoleList> getUserToRoleList() throws SQLException {
		LOGGER.entering(TSIBUser.class.getName(), "getUserToRoleList");
		try {
			// Once cached, the list is returned even if it is empty. An empty cursor produces an
			// empty list that is cached and is not re-queried until refresh.
			if (getUserToRoleList != null) {
				LOGGER.exiting(TObjectType.class.getName(), "getUserToRoleList", getUserToRoleList);
				return getUserToRoleList;
			}
			final String sql = new StringBuilder()
					.append("declare obj  dwh.TSIBUser ; begin obj := dwh.")
					.append(getClassName())
					.append("(g_id => ?); ")
					.append("obj.getUserToRoleList(")
					.append("p_resultset=> ?);")
					.append("end;")
					.toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
			cstm.execute();
			// The out-parameter of cursor type comes back as a ResultSet. It is closed in the
			// inner finally before the outer finally closes the statement that produced it.
			final ResultSet resultSet = (ResultSet)cstm.getObject(2);
			try {
				getUserToRoleList = new ArrayList<TRSUserToRoleList>();
				while (resultSet.next()) {
					// The ten cursor columns are read by position, so the column order from the
					// database must match the constructor's argument order.
					getUserToRoleList.add(new TRSUserToRoleList(
						resultSet.getBigDecimal(1),
						resultSet.getBigDecimal(2),
						resultSet.getString(3),
						resultSet.getString(4),
						resultSet.getString(5),
						resultSet.getBigDecimal(6),
						resultSet.getString(7),
						resultSet.getString(8),
						resultSet.getTimestamp(9),
						resultSet.getString(10)));
				}
			} finally {if (resultSet != null) resultSet.close();}
		} catch (SQLException e) {
			// Clearing the field stops a partly filled list from being returned as cached by a
			// later call.
			getUserToRoleList = null;
			LOGGER.throwing(getClassName(), "getUserToRoleList", e);
			throw e;
		} finally {if (cstm != null) cstm.close();}
		LOGGER.exiting(TObjectType.class.getName(), "getUserToRoleList", getUserToRoleList);
		return getUserToRoleList;
	}

	/**
	 * Устанавливает нового заместителя.
	 * @param deputyUserId идентификатор нового заместителя.
	 * @param dateFrom дата начала исполнения обязанностей
	 * @param dateTo дата окончания исполнения обязанностей.
	 * @param lock признак блокировки.
	 * @return значение, возвращённое БД.
	 * @throws SQLException
	 */
	public BigDecimal addDeputy(BigDecimal deputyUserId, Timestamp dateFrom,
			Timestamp dateTo, boolean lock) throws SQLException {
		LOGGER.entering(TSIBUser.class.getName(), "addDeputy");
		try {
			final String sql = new StringBuilder()
					.append("declare obj dwh.TSIBUser; begin obj := dwh.")
					.append(getClassName())
					.append("(g_id => ?); ")
					.append("? := obj.addDeputy(")
					.append("p_DeputyUserId=> ?, ")
					.append("p_DateFrom=> ?, ")
					.append("p_DateTo=> ?, ")
					.append("p_Lock=> ?);")
					.append("end;")
					.toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(3, deputyUserId);
			cstm.setTimestamp(4, dateFrom);
			cstm.setTimestamp(5, dateTo);
			cstm.setBoolean(6, lock);
			cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
			cstm.execute();
			// The result is read before finally closes the statement, so the value is still
			// available when the method returns.
			return cstm.getBigDecimal(2);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "addDeputy", e);
			throw e;
		} finally {if (cstm != null) cstm.close();}
	}

	/**
	 * Удаляет заместителя.
	 * @param deputyId идентификатор заместителя.
	 * @throws SQLException
	 */
	public void deleteDeputy(BigDecimal deputyId) throws SQLException {
		// Neither this method nor addDeputy clears the cached deputy list, so getDeputyList keeps
		// returning the earlier list until refresh is called.
		LOGGER.entering(TSIBUser.class.getName(), "deleteDeputy");
		try {
			final String sql = new StringBuilder()
					.append("declare obj dwh.TSIBUser; begin obj := dwh.")
					.append(getClassName())
					.append("(g_id => ?); ")
					.append("obj.deleteDeputy(")
					.append("p_DeputyId=> ?);")
					.append("end;")
					.toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, deputyId);
			cstm.execute();
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "deleteDeputy", e);
			throw e;
		} finally {if (cstm != null) cstm.close();}
	}

	/**
	 * Возвращает список заместителей. При первом вызове список загружается
	 * из БД и кэшируется.
	 * @return список {@link ru.fenlenex.rsdh.api.rs.TRSSIBDeputyList}.
	 * @throws SQLException
	 */
	public ArrayList<TRSSIBDeputyList> getDeputyList() throws SQLException {
		LOGGER.entering(TSIBUser.class.getName(), "getDeputyList");
		try {
			if (getDeputyList != null) {
				LOGGER.exiting(TObjectType.class.getName(), "getDeputyList", getDeputyList);
				return getDeputyList;
			}
			final String sql = new StringBuilder()
					.append("declare obj  dwh.TSIBUser ; begin obj := dwh.")
					.append(getClassName())
					.append("(g_id => ?); ")
					.append("obj.getDeputyList(")
					.append("p_resultset=> ?);")
					.append("end;")
					.toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
			cstm.execute();
			final ResultSet resultSet = (ResultSet)cstm.getObject(2);
			try {
				getDeputyList = new ArrayList<TRSSIBDeputyList>();
				while (resultSet.next()) {
					// The fourteen columns are read by position, and column 8 is read as a
					// boolean, so it follows the same JDBC rule as the lock flag, with 0 or NULL
					// read as false.
					getDeputyList.add(new TRSSIBDeputyList(
						resultSet.getBigDecimal(1),
						resultSet.getTimestamp(2),
						resultSet.getString(3),
						resultSet.getTimestamp(4),
						resultSet.getString(5),
						resultSet.getTimestamp(6),
						resultSet.getTimestamp(7),
						resultSet.getBoolean(8),
						resultSet.getBigDecimal(9),
						resultSet.getString(10),
						resultSet.getString(11),
						resultSet.getBigDecimal(12),
						resultSet.getString(13),
						resultSet.getString(14)));
				}
			} finally {if (resultSet != null) resultSet.close();}
		} catch (SQLException e) {
			// The cache is reset on failure so that the next call retries the query instead of
			// returning an incomplete list.
			getDeputyList = null;
			LOGGER.throwing(getClassName(), "getDeputyList", e);
			throw e;
		} finally {if (cstm != null) cstm.close();}
		LOGGER.exiting(TObjectType.class.getName(), "getDeputyList", getDeputyList);
		return getDeputyList;
	}

}
