/*
 * Wraps a database-side contact, a TMSGRecipient that also holds a user id and a list of
 * addresses. getObjectInfo loads all scalar properties in one PL/SQL call, and getSibUserId
 * triggers it when the cached value is null. getAddressList reads the contact's addresses from a
 * cursor and caches them. addAddress, deleteAddress and ModifyContact change data on the database
 * side only. refresh clears both the user id and the cached address list. Every call builds the
 * dwh object from this id, prepares into the shared cstm field and closes it in finally.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSMSGAddressList;

/**
 *
 * Контакт
 * <br>
 * Класс сущности [TMSGContact]
 *
 */

public class TMSGContact extends TMSGRecipient {

	/**
	 * Null means not loaded. getObjectInfo fills it together with the other properties.
	 */
	protected BigDecimal sibUserId;

	/**
	 * Класс сущности [TMSGContact]
	 *
	 * @param id идентификатор
	 */
	public TMSGContact(BigDecimal id) {
			super(id);
	}

	@Override
	public void refresh() {
		LOGGER.entering(TMSGContact.class.getName(), "refresh");
		super.refresh();
		// Both the user id and the address list are cleared, so the next getter call reloads each
		// from the database.
		this.sibUserId = null;
		this.getAddressList = null;
	}

	/**
	 * Получение свойства [SibUserId]
	 *
	 * @return значение свойства
	 *
	 * @throws SQLException при ошибке работы с БД
	 */
	public BigDecimal getSibUserId() throws SQLException {
		LOGGER.entering(TMSGContact.class.getName(), "getSibUserId");
		// Null is the only marker for not loaded, so when the database value itself is NULL every
		// call runs getObjectInfo again.
		if (this.sibUserId == null)
			getObjectInfo();

		LOGGER.exiting(TObjectType.class.getName(), "getSibUserId", this.sibUserId);
		return this.sibUserId;
	}

	/**
	 * Null means not loaded. A loaded list, even an empty one, is returned as is until refresh.
	 */
	private ArrayList<TRSMSGAddressList> getAddressList;
	/**
	 * Метод: Получить список адресов контакта (объекты TRSMSGAddressList)
	 *
	 * @return Список адресов контакта
	 *
	 * @throws SQLException при ошибке работы с БД
	 */
	public ArrayList<TRSMSGAddressList> getAddressList() throws SQLException {
		LOGGER.entering(TMSGContact.class.getName(), "getAddressList");
		try {
			// Returns the cached rows without preparing a statement.
			if (getAddressList != null) {
				LOGGER.exiting(TObjectType.class.getName(), "getAddressList", getAddressList);
				return getAddressList; // из кэша
			}

			String sql;
			sql = "declare obj  dwh.TMSGContact ; begin obj := dwh."+ getClassName()+"(g_id => ?); obj.getAddressList(" +
					"p_resultset=> ?);"+"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);

			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();

			ResultSet resultSet = (ResultSet) cstm.getObject(2);
			try {
				// The cache field is filled while the rows are read. The catch block below resets
				// it to null if reading fails.
				getAddressList = new ArrayList<>();
				while (resultSet.next()) { 
					// Columns 1 to 10 go to the constructor by position, mixing numbers, strings
					// and timestamps. Their order must match the constructor arguments.
					getAddressList.add(new TRSMSGAddressList(
							resultSet.getBigDecimal(1), 
							resultSet.getString(2), 
							resultSet.getString(3), 
							resultSet.getBigDecimal(4), 
							resultSet.getString(5), 
							resultSet.getString(6), 
							resultSet.getTimestamp(7), 
							resultSet.getString(8), 
							resultSet.getTimestamp(9), 
							resultSet.getString(10)
							));
				}
			} finally {
				if (resultSet != null) resultSet.close();
			}
		} catch (SQLException ex) {
			// Discards any partly filled list so the next call queries again.
			getAddressList = null;
			LOGGER.throwing(this.getClassName(), "getAddressList", ex);
			throw ex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
		LOGGER.exiting(TObjectType.class.getName(), "getAddressList", getAddressList);
		return getAddressList;
	}

	/**
	 * Метод: Добавление адреса контакта
	 *
	 * @param ProtocolCode Код протокола
	 * @param Address Адрес
	 *
	 * @return Созданный адрес
	 *
	 * @throws SQLException при ошибке работы с БД
	 */
	public BigDecimal addAddress(String ProtocolCode, String Address) throws SQLException {
		LOGGER.entering(TMSGContact.class.getName(), "addAddress");
		try {
			// Placeholder 2 receives the new address id, 3 is ProtocolCode and 4 is Address. The
			// cached address list stays as it was, so call refresh to see the new entry.
			String sql = "declare obj dwh.TMSGContact; begin obj := dwh."+ getClassName()+"(g_id => ?); ? := obj.addAddress(" +
					"p_ProtocolCode=> ?, " +
					"p_Address=> ?);"+"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);

			cstm.setString (3, ProtocolCode);
			cstm.setString (4, Address);
			cstm.registerOutParameter(2, Types.NUMERIC);
			cstm.execute();
			return cstm.getBigDecimal(2);
		} catch (SQLException ex) {
			LOGGER.throwing(this.getClassName(), "addAddress", ex);
			throw ex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Метод: Удаление адреса контакта
	 *
	 * @param AddressId Адрес
	 *
	 * @throws SQLException при ошибке работы с БД
	 */
	public void deleteAddress(BigDecimal AddressId) throws SQLException {
		LOGGER.entering(TMSGContact.class.getName(), "deleteAddress");
		try {
			String sql = "declare obj dwh.TMSGContact; begin obj := dwh."+ getClassName()+"(g_id => ?); obj.deleteAddress(" +
					"p_AddressId=> ?);"+"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);

			// Placeholder 2 carries the address id. As with addAddress, getAddressList keeps its
			// old rows until refresh.
			cstm.setBigDecimal (2, AddressId);
			cstm.execute();
		} catch (SQLException ex) {
			LOGGER.throwing(this.getClassName(), "deleteAddress", ex);
			throw ex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	@Override
	public void getObjectInfo() throws SQLException {
		LOGGER.entering(TMSGContact.class.getName(), "getObjectInfo");
		try {
			// One input and nine outputs. Placeholder 1 is g_id, and 2 to 10 return Created,
			// Creator, LastModified, Modifier, AddressBookId, Code, Name, Note and SibUserId in
			// that order.
			String sql = "declare obj dwh.TMSGContact; begin obj := dwh."+ getClassName()+"(g_id => ?); obj.getObjectInfo(" +
					"p_Created=> ?, " +
					"p_Creator=> ?, " +
					"p_LastModified=> ?, " +
					"p_Modifier=> ?, " +
					"p_AddressBookId=> ?, " +
					"p_Code=> ?, " +
					"p_Name=> ?, " +
					"p_Note=> ?, " +
					"p_SibUserId=> ?);"+"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			// Slots 2 and 4 are registered as DATE but read with getTimestamp, so the time-of-day
			// part is kept.
			cstm.registerOutParameter(2, Types.DATE);
			cstm.registerOutParameter(3, Types.VARCHAR);
			cstm.registerOutParameter(4, Types.DATE);
			cstm.registerOutParameter(5, Types.VARCHAR);
			cstm.registerOutParameter(6, Types.NUMERIC);
			cstm.registerOutParameter(7, Types.VARCHAR);
			cstm.registerOutParameter(8, Types.VARCHAR);
			cstm.registerOutParameter(9, Types.VARCHAR);
			cstm.registerOutParameter(10, Types.NUMERIC);
			cstm.execute();

			// Each out value is copied to its field in the same order as the registrations. Every
			// field is overwritten, so values cached earlier are replaced.
			created = cstm.getTimestamp(2);

			creator = cstm.getString(3);

			lastModified = cstm.getTimestamp(4);

			modifier = cstm.getString(5);

			// addressBookId, code, name and note are inherited fields that getObjectInfo fills
			// from this call.
			addressBookId = cstm.getBigDecimal(6);

			code = cstm.getString(7);

			name = cstm.getString(8);

			note = cstm.getString(9);

			sibUserId = cstm.getBigDecimal(10);

		} catch (SQLException ex) {
			LOGGER.throwing(this.getClassName(), "getObjectInfo", ex);
			throw ex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Метод: Изменение контакта
	 *
	 * @param SibUserId Пользователь
	 *
	 * @throws SQLException при ошибке работы с БД
	 */
	public void ModifyContact(BigDecimal SibUserId) throws SQLException {
		LOGGER.entering(TMSGContact.class.getName(), "ModifyContact");
		try {
			String sql = "declare obj dwh.TMSGContact; begin obj := dwh."+ getClassName()+"(g_id => ?); obj.ModifyContact(" +
					"p_SibUserId=> ?);"+"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);

			// Placeholder 2 carries the new user id. The cached sibUserId is not reset, so
			// getSibUserId returns the old value until refresh.
			cstm.setBigDecimal (2, SibUserId);
			cstm.execute();
		} catch (SQLException ex) {
			LOGGER.throwing(this.getClassName(), "ModifyContact", ex);
			throw ex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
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
		LOGGER.entering(TMSGContact.class.getName(), "getAddressString");
		try {
			// Placeholder 1 is g_id, 2 receives the string, 3 is the protocol filter and 4 is the
			// prefix flag.
			String sql = "declare obj dwh.TMSGContact; begin obj := dwh."+ getClassName()+"(g_id => ?); ? := obj.getAddressString(" +
					"p_ProtocolFilter=> ?, " +
					"p_PrefixInclude=> ?);"+"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);

			cstm.setString (3, ProtocolFilter);
			cstm.setBoolean (4, PrefixInclude);
			// The result slot is registered as VARCHAR before execute so that getString(2) can
			// read the database-built address.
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
