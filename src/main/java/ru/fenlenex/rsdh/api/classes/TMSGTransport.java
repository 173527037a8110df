/*
 * Base wrapper for message transports backed by a database object chosen by class name and id.
 * getPrefix loads lazily through getObjectInfo. That call fills prefix along with the inherited
 * code, name, note, creation and interface fields in one PL/SQL call. refresh clears prefix so the
 * next read reloads it. setPrefix and setActive write through the same rebuild-then-call block.
 * setPrefix also updates the cached prefix after the call succeeds.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

public class TMSGTransport extends TBCLUserObject {

	protected String prefix;
	protected  Boolean isActive;
	protected Boolean isDefaultTransport;
	
	public TMSGTransport(BigDecimal id) {
		super(id);
	}

	@Override
	public void refresh() {
		LOGGER.entering(TMSGTransport.class.getName(), "refresh");
		super.refresh();
		// Runs after the parent's refresh; with prefix null, the next getPrefix queries again.
		prefix = null;
	}

	public String getPrefix() throws SQLException {
		LOGGER.entering(TMSGTransport.class.getName(), "getPrefix");
		if (prefix == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getPrefix", prefix);
		return prefix;
	}

	public boolean isIsActive() throws SQLException {
		LOGGER.entering(TMSGTransport.class.getName(), "isIsActive");
		if (isActive == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "isIsActive", isActive);
		return isActive;
	}

	public boolean isIsDefaultTransport() throws SQLException {
		LOGGER.entering(TMSGTransport.class.getName(), "isIsDefaultTransport");
		if (isDefaultTransport == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "isIsDefaultTransport", isDefaultTransport);
		return isDefaultTransport;
	}

	public void setPrefix(String prefix) throws SQLException {
		LOGGER.entering(TMSGTransport.class.getName(), "setPrefix");
		try {
			// getClassName makes a subclass build its own type, for example TMSGSMTPTransport,
			// while obj is declared with this base type.
			String sql = "declare obj dwh.TMSGTransport; begin obj := dwh." + getClassName() + "(g_id => ?); " +

			"obj.setPrefix(p_Prefix=> ?);" + "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, prefix);
			cstm.execute();
			// Set only after execute succeeds, so a failed call keeps the old cached value.
			this.prefix = prefix;
		} catch (SQLException se) {
			LOGGER.throwing(getClassName(), "setPrefix", se);
			throw se;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	@Override
	public void getObjectInfo() throws SQLException {
		LOGGER.entering(TMSGTransport.class.getName(), "getObjectInfo");
		try {
			// Marker 1 is g_id; 2 to 8 are outputs in listed order, with the DATE at 5 read as a
			// Timestamp and the interface id at 7 as a BigDecimal.
			String sql = "declare obj dwh.TMSGTransport; begin obj := dwh." + getClassName() + "(g_id => ?); " +

					"obj.getObjectInfo(" + "p_Code=> ?, " 
					+ "p_Name=> ?, " 
					+ "p_Note=> ?, " 
					+ "p_Created=> ?, "
					+ "p_Creator=> ?, " 
					+ "p_InterfaceId=> ?, " 
					+ "p_Prefix=> ?);" 
					+ "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(4, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(5, java.sql.Types.DATE);
			cstm.registerOutParameter(6, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(7, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(8, java.sql.Types.VARCHAR);
			cstm.execute();
			code = cstm.getString(2);
			name = cstm.getString(3);
			note = cstm.getString(4);
			created = cstm.getTimestamp(5);
			creator = cstm.getString(6);
			interfaceClassId = cstm.getBigDecimal(7);
			prefix = cstm.getString(8);
		} catch (SQLException se) {
			LOGGER.throwing(getClassName(), "getObjectInfo", se);
			throw se;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	public void setActive(boolean isActive) throws SQLException {
		LOGGER.entering(TMSGTransport.class.getName(), "setActive");
		try {
			String sql = "declare obj dwh.TMSGTransport; begin obj := dwh." + getClassName() + "(g_id => ?); " +

					"obj.setActive(p_IsActive=> ?);" + "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setBoolean(2, isActive);
			cstm.execute();
		} catch (SQLException se) {
			LOGGER.throwing(getClassName(), "setActive", se);
			throw se;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

}
