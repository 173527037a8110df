/*
 * Extends the transport wrapper with three extra string values, each loaded lazily from the
 * database object that the class name and id select. Each getter calls getObjectInfo only while
 * its own field is null. That one call fills the inherited fields and all three extra fields at
 * once. addCustomParam and deleteCustomParam each run one PL/SQL block that first rebuilds the
 * database object from id and then calls its method. The shared statement field is closed in
 * finally after every call.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

public class TMSGCustomTransport extends TMSGTransport {

	/**
	 * These three stay null until getObjectInfo runs, and null is also what triggers the load, so
	 * a value stored as null makes each getter call query again.
	 */
	protected String sPOwner;
	protected String sPPackage;
	protected String sPCode;

	public TMSGCustomTransport(BigDecimal id) {
		super(id);
	}

	@Override
	public void refresh() {
		LOGGER.entering(TMSGCustomTransport.class.getName(), "refresh");
		// Adds nothing of its own; TMSGTransport.refresh clears prefix.
		super.refresh();
	}

	public String getSPOwner() throws SQLException {
		LOGGER.entering(TMSGCustomTransport.class.getName(), "getSPOwner");
		if (sPOwner == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getSPOwner", sPOwner);
		return sPOwner;
	}

	public String getSPPackage() throws SQLException {
		LOGGER.entering(TMSGCustomTransport.class.getName(), "getSPPackage");
		if (sPPackage == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getSPPackage", sPPackage);
		return sPPackage;
	}

	public String getSPCode() throws SQLException {
		LOGGER.entering(TMSGCustomTransport.class.getName(), "getSPCode");
		if (sPCode == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getSPCode", sPCode);
		return sPCode;
	}

	@Override
	public void getObjectInfo() throws SQLException {
		LOGGER.entering(TMSGCustomTransport.class.getName(), "getObjectInfo");
		try {
			// obj is declared as dwh.TMSGCustomTransport but built with the constructor that
			// getClassName names, for example "TMSGCustomTransport" for this class. JDBC numbers
			// the ? marks in text order, so 1 is g_id and 2 to 11 are the outputs in the order
			// listed.
			String sql = "declare obj dwh.TMSGCustomTransport; begin obj := dwh." + getClassName() + "(g_id => ?); " +

			"obj.getObjectInfo(" + "p_Code=> ?, " 
					+ "p_Name=> ?, " 
					+ "p_Note=> ?, " 
					+ "p_Created=> ?, " 
					+ "p_Creator=> ?, "
					+ "p_InterfaceId=> ?, "
					+ "p_Prefix=> ?, " 
					+ "p_SPOwner=> ?, " 
					+ "p_SPPackage=> ?, "
					+ "p_SPCode=> ?);"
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
			cstm.registerOutParameter(9, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(10, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(11, java.sql.Types.VARCHAR);
			cstm.execute();
			// The inherited cached fields are overwritten too, so one call renews the whole
			// snapshot, not only the three values of this class; the DATE at marker 5 comes back
			// as a Timestamp.
			code = cstm.getString(2);
			name = cstm.getString(3);
			note = cstm.getString(4);
			created = cstm.getTimestamp(5);
			creator = cstm.getString(6);
			interfaceClassId = cstm.getBigDecimal(7);
			prefix = cstm.getString(8);
			sPOwner = cstm.getString(9);
			sPPackage = cstm.getString(10);
			sPCode = cstm.getString(11);
		} catch (SQLException se) {
			// Logs with the short class name as source and rethrows; finally still closes the
			// statement.
			LOGGER.throwing(getClassName(), "getObjectInfo", se);
			throw se;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	public BigDecimal addCustomParam(String paramCode, String name, boolean isMandatory, BigDecimal orderNum,
			String dimCode, String dimColCode, boolean vDMultiSelect, String defValue, String domainCode, String note,
			boolean hidden, boolean system) throws SQLException {
		LOGGER.entering(TMSGCustomTransport.class.getName(), "addCustomParam");
		try {
			// The leading "? :=" is the second marker, so the function result takes index 2 and
			// the twelve arguments take 3 to 14; that result is returned as a BigDecimal.
			String sql = "declare obj dwh.TMSGCustomTransport; begin obj := dwh." + getClassName() + "(g_id => ?); "
					+ "? := obj.addCustomParam(" 
					+ "p_ParamCode=> ?, "
					+ "p_Name=> ?, " 
					+ "p_IsMandatory=> ?, "
					+ "p_OrderNum=> ?, " 
					+ "p_DimCode=> ?, "
					+ "p_DimColCode=> ?, "
					+ "p_VDMultiSelect=> ?, "
					+ "p_DefValue=> ?, " 
					+ "p_DomainCode=> ?, " 
					+ "p_Note=> ?, " 
					+ "p_Hidden=> ?, " 
					+ "p_System=> ?);"
					+ "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(3, paramCode);
			cstm.setString(4, name);
			cstm.setBoolean(5, isMandatory);
			cstm.setBigDecimal(6, orderNum);
			cstm.setString(7, dimCode);
			cstm.setString(8, dimColCode);
			cstm.setBoolean(9, vDMultiSelect);
			cstm.setString(10, defValue);
			cstm.setString(11, domainCode);
			cstm.setString(12, note);
			cstm.setBoolean(13, hidden);
			cstm.setBoolean(14, system);
			cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
			cstm.execute();
			return cstm.getBigDecimal(2);
		} catch (SQLException se) {
			LOGGER.throwing(getClassName(), "addCustomParam", se);
			throw se;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	public void deleteCustomParam(String paramCode) throws SQLException {
		LOGGER.entering(TMSGCustomTransport.class.getName(), "deleteCustomParam");
		try {
			// Deletes by paramCode on the object rebuilt from id; no cached field of this class
			// changes.
			String sql = "declare obj dwh.TMSGCustomTransport; begin obj := dwh." + getClassName() + "(g_id => ?); " +

					"obj.deleteCustomParam(p_ParamCode=> ?);" + "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, paramCode);
			cstm.execute();
		} catch (SQLException se) {
			LOGGER.throwing(getClassName(), "deleteCustomParam", se);
			throw se;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

}
