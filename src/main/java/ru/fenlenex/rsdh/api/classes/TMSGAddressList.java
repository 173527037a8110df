/*
 * Wraps a database-side address group, a kind of TMSGRecipient, through PL/SQL blocks that rebuild
 * the dwh object from this id on each call. addRecipient and deleteRecipient change the group's
 * members. getRecipientList loads the members from a cursor and caches them until refresh.
 * getAddressString asks the database to build one address string for the group. All methods
 * prepare their statement into the shared cstm field and close it in finally.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSMSGRecipientList;

/**
 *
 * Группа адресов
 * <br>
 * Класс сущности [TMSGAddressList]
 *
 */

public class TMSGAddressList extends TMSGRecipient {

	/**
	 * Класс сущности [TMSGAddressList]
	 *
	 * @param id идентификатор
	 */
	public TMSGAddressList(BigDecimal id) {
			super(id);
	}

	@Override
	public void refresh() {
		LOGGER.entering(TMSGAddressList.class.getName(), "refresh");
		super.refresh();
		// Drops the cached member list after the base refresh so the next getRecipientList reloads
		// it.
		this.getRecipientList = null;
	}

	/**
	 * Метод: Добавление получателя
	 *
	 * @param RecipientId Получатель
	 *
	 * @throws SQLException при ошибке работы с БД
	 */
	public void addRecipient(BigDecimal RecipientId) throws SQLException {
		LOGGER.entering(TMSGAddressList.class.getName(), "addRecipient");
		try {
			// Placeholder 1 is g_id and placeholder 2 is the recipient id. The cached list is not
			// touched here, so it shows the old members until refresh.
			String sql = "declare obj dwh.TMSGAddressList; begin obj := dwh."+ getClassName()+"(g_id => ?); obj.addRecipient(" +
					"p_RecipientId=> ?);"+"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);

			cstm.setBigDecimal (2, RecipientId);
			cstm.execute();
		} catch (SQLException ex) {
			LOGGER.throwing(this.getClassName(), "addRecipient", ex);
			throw ex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Метод: Удаление получателя
	 *
	 * @param RecipientId Получатель
	 *
	 * @throws SQLException при ошибке работы с БД
	 */
	public void deleteRecipient(BigDecimal RecipientId) throws SQLException {
		LOGGER.entering(TMSGAddressList.class.getName(), "deleteRecipient");
		try {
			// Uses the same two-placeholder layout as addRecipient and also leaves the cache as it
			// is.
			String sql = "declare obj dwh.TMSGAddressList; begin obj := dwh."+ getClassName()+"(g_id => ?); obj.deleteRecipient(" +
					"p_RecipientId=> ?);"+"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);

			cstm.setBigDecimal (2, RecipientId);
			cstm.execute();
		} catch (SQLException ex) {
			LOGGER.throwing(this.getClassName(), "deleteRecipient", ex);
			throw ex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Null means not loaded. A loaded list, even an empty one, is served as is until refresh.
	 */
	private ArrayList<TRSMSGRecipientList> getRecipientList;
	/**
	 * Метод: Получение списка получателей (объекты TRSMSGRecipientList)
	 *
	 * @return Список получателей
	 *
	 * @throws SQLException при ошибке работы с БД
	 */
	public ArrayList<TRSMSGRecipientList> getRecipientList() throws SQLException {
		LOGGER.entering(TMSGAddressList.class.getName(), "getRecipientList");
		try {
			// Returns the cached list without preparing a statement.
			if (getRecipientList != null) {
				LOGGER.exiting(TObjectType.class.getName(), "getRecipientList", getRecipientList);
				return getRecipientList; // из кэша
			}

			String sql;
			sql = "declare obj  dwh.TMSGAddressList ; begin obj := dwh."+ getClassName()+"(g_id => ?); obj.getRecipientList(" +
					"p_resultset=> ?);"+"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);

			// The ref cursor out parameter comes back from getObject(2) as a ResultSet.
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();

			ResultSet resultSet = (ResultSet) cstm.getObject(2);
			try {
				// The cache field is filled while the rows are read. On an SQLException the catch
				// block resets it to null, so a half-read list is not kept.
				getRecipientList = new ArrayList<>();
				while (resultSet.next()) { 
					// Columns 1 to 18 go to the constructor by position, so the cursor's column
					// order must match the argument order.
					getRecipientList.add(new TRSMSGRecipientList(
							resultSet.getBigDecimal(1), 
							resultSet.getBigDecimal(2), 
							resultSet.getString(3), 
							resultSet.getString(4), 
							resultSet.getTimestamp(5), 
							resultSet.getString(6), 
							resultSet.getTimestamp(7), 
							resultSet.getString(8), 
							resultSet.getBigDecimal(9), 
							resultSet.getString(10), 
							resultSet.getString(11), 
							resultSet.getString(12), 
							resultSet.getString(13), 
							resultSet.getString(14), 
							resultSet.getString(15), 
							resultSet.getBigDecimal(16), 
							resultSet.getString(17), 
							resultSet.getString(18)
							));
				}
			} finally {
				if (resultSet != null) resultSet.close();
			}
		} catch (SQLException ex) {
			// Undoes the assignment made before the loop, so a failed load is retried on the next
			// call.
			getRecipientList = null;
			LOGGER.throwing(this.getClassName(), "getRecipientList", ex);
			throw ex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
		LOGGER.exiting(TObjectType.class.getName(), "getRecipientList", getRecipientList);
		return getRecipientList;
	}

	/**
	 * Метод: Получение адреса получателя
	 *
	 * @param ProtocolFilter Код протокола
	 * @param PrefixInclude Использовать префиксы
	 *
	 * @return Адрес получателя
	 *
	 * @throws SQLException при ошибке работы с БД
	 */
	@Override
	public String getAddressString(String ProtocolFilter, boolean PrefixInclude) throws SQLException {
		LOGGER.entering(TMSGAddressList.class.getName(), "getAddressString");
		try {
			// Placeholder 1 is g_id, 2 receives the returned string, 3 is the protocol filter and
			// 4 is the prefix flag. The bindings therefore start at 3.
			String sql = "declare obj dwh.TMSGAddressList; begin obj := dwh."+ getClassName()+"(g_id => ?); ? := obj.getAddressString(" +
					"p_ProtocolFilter=> ?, " +
					"p_PrefixInclude=> ?);"+"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);

			cstm.setString (3, ProtocolFilter);
			cstm.setBoolean (4, PrefixInclude);
			// The result slot must be registered as VARCHAR before execute so that getString(2)
			// can read it.
			cstm.registerOutParameter(2, Types.VARCHAR);
			cstm.execute();
			return cstm.getString(2);
		} catch (SQLException ex) {
			LOGGER.throwing(this.getClassName(), "getAddressString", ex);
			throw ex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	

}
