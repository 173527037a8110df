package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/**
 *
 * Объект - адрес
 * <br>
 * Класс сущности [TMSGAddress]
 *
 */

public class TMSGAddress extends TSRPStoredObject {

	/**
	 * These three fields are filled together by getObjectInfo. A null field means "not loaded", so
	 * a value that comes back from the database as null is fetched again on every getter call.
	 */
	protected String address;

	protected String protocolCode;

	protected BigDecimal contactId;

	/**
	 * Класс сущности [TMSGAddress]
	 *
	 * @param id идентификатор
	 */
	public TMSGAddress(BigDecimal id) {
			super(id);
	}

	@Override
	public void refresh() {
		LOGGER.entering(TMSGAddress.class.getName(), "refresh");
		super.refresh();
		// All cached fields are cleared here, so the next getter reloads every field through
		// getObjectInfo.
		this.contactId = null;
		this.address = null;
		this.protocolCode = null;
	}

	/**
	 * Получение свойства [Address]
	 *
	 * @return значение свойства
	 *
	 * @throws SQLException при ошибке работы с БД
	 */
	public String getAddress() throws SQLException {
		LOGGER.entering(TMSGAddress.class.getName(), "getAddress");
		// A missing address loads all fields in one call, not just this one.
		if (this.address == null)
			getObjectInfo();

		LOGGER.exiting(TObjectType.class.getName(), "getAddress", this.address);
		return this.address;
	}
	/**
	 * Получение свойства [ProtocolCode]
	 *
	 * @return значение свойства
	 *
	 * @throws SQLException при ошибке работы с БД
	 */
	public String getProtocolCode() throws SQLException {
		LOGGER.entering(TMSGAddress.class.getName(), "getProtocolCode");
		if (this.protocolCode == null)
			getObjectInfo();

		LOGGER.exiting(TObjectType.class.getName(), "getProtocolCode", this.protocolCode);
		return this.protocolCode;
	}
	/**
	 * Получение свойства [ContactId]
	 *
	 * @return значение свойства
	 *
	 * @throws SQLException при ошибке работы с БД
	 */
	public BigDecimal getContactId() throws SQLException {
		LOGGER.entering(TMSGAddress.class.getName(), "getContactId");
		if (this.contactId == null)
			getObjectInfo();

		LOGGER.exiting(TObjectType.class.getName(), "getContactId", this.contactId);
		return this.contactId;
	}

	/**
	 * Метод: Изменение адреса
	 *
	 * @param ProtocolCode Код протокола
	 * @param Address Адрес
	 *
	 * @throws SQLException при ошибке работы с БД
	 */
	public void modifyAddress(String ProtocolCode, String Address) throws SQLException {
		LOGGER.entering(TMSGAddress.class.getName(), "modifyAddress");
		try {
			// Placeholder 1 is the id passed to the constructor that getClassName() names. The
			// variable has the base type, so the object of a subtype can be held in it.
			// Placeholders 2 and 3 follow the argument order in the call text.
			String sql = "declare obj dwh.TMSGAddress; begin obj := dwh."+ getClassName()+"(g_id => ?); obj.modifyAddress(" +
					"p_ProtocolCode=> ?, " +
					"p_Address=> ?);"+"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);

			cstm.setString (2, ProtocolCode);
			cstm.setString (3, Address);
			cstm.execute();
		} catch (SQLException ex) {
			LOGGER.throwing(this.getClassName(), "modifyAddress", ex);
			throw ex;
		} finally {
			// The statement is closed in finally, so it is released whether execute succeeds or
			// throws.
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Метод: Создание адреса из параметров
	 *
	 * @param ProtocolFilter Код протокола
	 *
	 * @return Полученная строка адреса
	 *
	 * @throws SQLException при ошибке работы с БД
	 */
	public String getAddressString(String ProtocolFilter) throws SQLException {
		LOGGER.entering(TMSGAddress.class.getName(), "getAddressString");
		try {
			// In a function call the result takes placeholder 2 ("? :="), so the filter is bound
			// at 3.
			String sql = "declare obj dwh.TMSGAddress; begin obj := dwh."+ getClassName()+"(g_id => ?); ? := obj.getAddressString(" +
					"p_ProtocolFilter=> ?);"+"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);

			cstm.setString (3, ProtocolFilter);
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

	@Override
	public void getObjectInfo() throws SQLException {
		LOGGER.entering(TMSGAddress.class.getName(), "getObjectInfo");
		try {
			// Out parameters 2 to 8 match the named arguments in the order written here. Adding an
			// argument shifts every index that is registered and read below.
			String sql = "declare obj dwh.TMSGAddress; begin obj := dwh."+ getClassName()+"(g_id => ?); obj.getObjectInfo(" +
					"p_Created=> ?, " +
					"p_Creator=> ?, " +
					"p_LastModified=> ?, " +
					"p_Modifier=> ?, " +
					"p_ContactId=> ?, " +
					"p_ProtocolCode=> ?, " +
					"p_Address=> ?);"+"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, Types.DATE);
			cstm.registerOutParameter(3, Types.VARCHAR);
			cstm.registerOutParameter(4, Types.DATE);
			cstm.registerOutParameter(5, Types.VARCHAR);
			cstm.registerOutParameter(6, Types.NUMERIC);
			cstm.registerOutParameter(7, Types.VARCHAR);
			cstm.registerOutParameter(8, Types.VARCHAR);
			cstm.execute();

			// DATE out values are read with getTimestamp.
			created = cstm.getTimestamp(2);

			creator = cstm.getString(3);

			lastModified = cstm.getTimestamp(4);

			modifier = cstm.getString(5);

			contactId = cstm.getBigDecimal(6);

			protocolCode = cstm.getString(7);

			address = cstm.getString(8);

		} catch (SQLException ex) {
			LOGGER.throwing(this.getClassName(), "getObjectInfo", ex);
			throw ex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}



}
