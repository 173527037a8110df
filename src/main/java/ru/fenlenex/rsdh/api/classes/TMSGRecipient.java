/*
 * Wraps a message recipient stored in the database and reached through PL/SQL blocks on the type
 * named by getClassName, caching code, name, note and the address book id in Java. Any getter
 * whose field is null calls getObjectInfo, which fills all four plus the inherited audit fields in
 * one round trip. Setters write to the database first and update the cache only after execute
 * succeeds. refresh nulls the four fields so the next getter reloads. getAddressString is not
 * cached and queries on each call.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * Получатель сообщений
 *
 */
public class TMSGRecipient extends TSRPStoredObject {

	/**
	 * Null means "not loaded", so a value stored as null leads to a reload on every getter call.
	 */
	protected String code;
	protected String name;
	protected String note;
	protected BigDecimal addressBookId;

	public TMSGRecipient(BigDecimal id) {
		super(id);
	}

	/**
	 * All cached fields are cleared here, after the parent's refresh. A null field makes the next
	 * getter call reload everything.
	 */
	@Override
	public void refresh() {
		LOGGER.entering(TMSGRecipient.class.getName(), "refresh");
		super.refresh();
		addressBookId = null;
		code = null;
		name = null;
		note = null;
	}

	public String getCode() throws SQLException {
		LOGGER.entering(TMSGRecipient.class.getName(), "getCode");
		if (code == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getCode", code);
		return code;
	}

	public String getName() throws SQLException {
		LOGGER.entering(TMSGRecipient.class.getName(), "getName");
		if (name == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getName", name);
		return name;
	}

	public String getNote() throws SQLException {
		LOGGER.entering(TMSGRecipient.class.getName(), "getNote");
		if (note == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getNote", note);
		return note;
	}

	public BigDecimal getAddressBookId() throws SQLException {
		LOGGER.entering(TMSGRecipient.class.getName(), "getAddressBookId");
		if (addressBookId == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getAddressBookId", addressBookId);
		return addressBookId;
	}

	public String getAddressString(String protocolFilter, boolean prefixInclude) throws SQLException {
		LOGGER.entering(TMSGRecipient.class.getName(), "getAddressString");
		try {
			// Index 2 is the function result because "? :=" comes before the arguments;
			// protocolFilter goes to 3 and prefixInclude to 4.
			String sql = "declare obj dwh.TMSGRecipient; begin obj := dwh." + getClassName() + "(g_id => ?); "
					+ "? := obj.getAddressString(" 
					+ "p_ProtocolFilter=> ?, "
					+ "p_PrefixInclude=> ?);" 
					+ "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(3, protocolFilter);
			cstm.setBoolean(4, prefixInclude);
			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.execute();
			return cstm.getString(2);
		} catch (SQLException se) {
			// Logs the failure with the short class name and rethrows; finally closes the
			// statement either way.
			LOGGER.throwing(getClassName(), "getAddressString", se);
			throw se;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	/** {@inheritDoc} */
	@Override
	public void getObjectInfo() throws SQLException {
		LOGGER.entering(TMSGRecipient.class.getName(), "getObjectInfo");
		try {
			// Marker 1 is g_id and 2 to 9 are out values in the listed order; both DATE values are
			// read back with getTimestamp.
			String sql = "declare obj dwh.TMSGRecipient; begin obj := dwh." + getClassName() + "(g_id => ?); "
					+ "obj.getObjectInfo(" 
					+ "p_Created=> ?, "
					+ "p_Creator=> ?, " 
					+ "p_LastModified=> ?, " 
					+ "p_Modifier=> ?, "
					+ "p_AddressBookId=> ?, "
					+ "p_Code=> ?, " 
					+ "p_Name=> ?, " 
					+ "p_Note=> ?);" 
					+ "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, java.sql.Types.DATE);
			cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(4, java.sql.Types.DATE);
			cstm.registerOutParameter(5, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(6, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(7, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(8, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(9, java.sql.Types.VARCHAR);
			cstm.execute();
			// All eight values overwrite the cache together, so one call serves every getter until
			// the next refresh.
			created = cstm.getTimestamp(2);
			creator = cstm.getString(3);
			lastModified = cstm.getTimestamp(4);
			modifier = cstm.getString(5);
			addressBookId = cstm.getBigDecimal(6);
			code = cstm.getString(7);
			name = cstm.getString(8);
			note = cstm.getString(9);
		} catch (SQLException se) {
			LOGGER.throwing(getClassName(), "getObjectInfo", se);
			throw se;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	public void setCode(String code) throws SQLException {
		LOGGER.entering(TMSGRecipient.class.getName(), "setCode");
		try {
			String sql = "declare obj dwh.TMSGRecipient; begin obj := dwh." + getClassName() + "(g_id => ?); "
					+ "obj.setCode(p_Code=> ?);" + "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, code);
			cstm.execute();
			// The cache changes only after execute returns; if the call throws, the previous code
			// stays cached.
			this.code = code;
		} catch (SQLException se) {
			LOGGER.throwing(getClassName(), "setCode", se);
			throw se;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	public void setName(String name) throws SQLException {
		LOGGER.entering(TMSGRecipient.class.getName(), "setName");
		try {
			String sql = "declare obj dwh.TMSGRecipient; begin obj := dwh." + getClassName() + "(g_id => ?); "
					+ "obj.setName(p_Name=> ?);" + "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, name);
			cstm.execute();
			// Same order as setCode: the database write comes first, then the cached name.
			this.name = name;
		} catch (SQLException se) {
			LOGGER.throwing(getClassName(), "setName", se);
			throw se;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	public void setNote(String note) throws SQLException {
		LOGGER.entering(TMSGRecipient.class.getName(), "setNote");
		try {
			String sql = "declare obj dwh.TMSGRecipient; begin obj := dwh." + getClassName() + "(g_id => ?); "
					+ "obj.setNote(p_Note=> ?);" + "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, note);
			cstm.execute();
			// As with code and name, a failed write leaves the old cached note in place.
			this.note = note;
		} catch (SQLException se) {
			LOGGER.throwing(getClassName(), "setNote", se);
			throw se;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

}
