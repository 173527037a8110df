/*
 * Wraps a database object of type dwh.TLDRFileSCXML, identified by id, and reaches it only through
 * anonymous PL/SQL blocks run as callable statements. Each method builds a block that constructs
 * the object with g_id set to this id and calls one member routine. It then closes the shared cstm
 * statement field in finally, whatever the outcome. getObjectInfo fills the inherited descriptive
 * fields and the two tag fields in one round trip. The tag getters trigger it lazily, and
 * modifyAttributes clears the tags so the next getter reloads them; SQL errors are logged and
 * rethrown unchanged.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Types;

public class TLDRFileSCXML extends TLDRFileSourceClass {
	protected String rootTag;
	protected String rowTag;
	
	public TLDRFileSCXML(BigDecimal id) {
		super(id);
	}
	
	@Override
	public void refresh() {
		LOGGER.entering(TLDRFileSCXML.class.getName(), "refresh");
		super.refresh();
	}
	
	/**
	 * Loads lazily: a null rootTag makes getObjectInfo run, which also overwrites code, name and
	 * the other descriptive fields. If the database stores null, every call queries again.
	 */
	public String getRootTag() throws SQLException {
		LOGGER.entering(TLDRFileSCXML.class.getName(), "getRootTag");
		if (rootTag == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getRootTag", rootTag);
		return rootTag;
	}
	public String getRowTag() throws SQLException {
		LOGGER.entering(TLDRFileSCXML.class.getName(), "getRowTag");
		if (rowTag == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getRowTag", rowTag);
		return rowTag;
	}
	
	/**
	 * Placeholders are numbered by their position in the block: 1 is g_id, and 2 to 9 are the OUT
	 * arguments, read back in the same order into the fields. The constructor named by
	 * getClassName() must produce a value that can be assigned to obj, which is declared as
	 * dwh.TLDRFileSCXML.
	 */
	@Override
	public void getObjectInfo() throws SQLException {
		LOGGER.entering(TLDRFileSCXML.class.getName(), "getObjectInfo");
		try {
			String sql = 
					"declare obj dwh.TLDRFileSCXML; "+
					"begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"obj.getObjectInfo("+
						"p_Code=> ?, "+
						"p_Name=> ?, "+
						"p_Note=> ?, "+
						"p_Created=> ?, "+
						"p_Creator=> ?, "+
						"p_InterfaceId=> ?, "+
						"p_RootTag=> ?, "+
						"p_RowTag=> ?);"+
					"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, Types.VARCHAR);
			cstm.registerOutParameter(3, Types.VARCHAR);
			cstm.registerOutParameter(4, Types.VARCHAR);
			cstm.registerOutParameter(5, Types.DATE);
			cstm.registerOutParameter(6, Types.VARCHAR);
			cstm.registerOutParameter(7, Types.NUMERIC);
			cstm.registerOutParameter(8, Types.VARCHAR);
			cstm.registerOutParameter(9, Types.VARCHAR);
			cstm.execute();
			code = cstm.getString(2);
			name = cstm.getString(3);
			note = cstm.getString(4);
			created = cstm.getTimestamp(5);
			creator = cstm.getString(6);
			interfaceClassId = cstm.getBigDecimal(7);
			rootTag = cstm.getString(8);
			rowTag = cstm.getString(9);
		} catch (SQLException exception) {
			LOGGER.throwing(getClassName(), "getObjectInfo", exception);
			throw exception;
		} finally {
			 if (cstm != null)
				 cstm.close();
		}
	}
	
	public void modifyAttributes(String rootTag, String rowTag) throws SQLException {
		LOGGER.entering(TLDRFileSCXML.class.getName(), "modifyAttributes");
		try {
			String sql = 
					"declare obj dwh.TLDRFileSCXML; "+
					"begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"obj.modifyAttributes("+
						"p_RootTag=> ?, "+
						"p_RowTag=> ?);"+
					"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, rootTag);
			cstm.setString(3, rowTag);
			cstm.execute();
			// Both cached tags are cleared only after execute succeeds, so the next getRootTag or
			// getRowTag reads the stored values back. The this prefix is needed because the
			// parameters shadow the fields.
			this.rootTag = null;
			this.rowTag = null;
		} catch (SQLException exception) {
			LOGGER.throwing(getClassName(), "modifyAttributes", exception);
			throw exception;
		} finally {
			 if (cstm != null)
				 cstm.close();
		}
	}
	
	public void saveTempData(Clob tempData) throws SQLException {
		LOGGER.entering(TLDRFileSCXML.class.getName(), "saveTempData");
		try {
			String sql = 
					"declare obj dwh.TLDRFileSCXML; "+
					"begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"obj.saveTempData("+
						"p_TempData=> ?);"+
					"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			// The Clob is passed straight to the p_TempData argument, and nothing is cached
			// locally.
			cstm.setClob(2, tempData);
			cstm.execute();
		} catch (SQLException exception) {
			LOGGER.throwing(getClassName(), "saveTempData", exception);
			throw exception;
		} finally {
			 if (cstm != null)
				 cstm.close();
		}
	}
	
	public BigDecimal parseDataToTableGT(BigDecimal registeredFileId) throws SQLException {
		LOGGER.entering(TLDRFileSCXML.class.getName(), "parseDataToTableGT");
		try {
			String sql = 
					"declare obj dwh.TLDRFileSCXML; "+
					"begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"? := obj.parseDataToTableGT("+
						"p_RegisteredFileId=> ?);"+
					"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			// The function result is the first '?' after g_id, so it takes index 2 and
			// registeredFileId takes index 3. Only the indices matter, not the order of the set
			// and register calls.
			cstm.setBigDecimal(3, registeredFileId);
			cstm.registerOutParameter(2, Types.NUMERIC);
			cstm.execute();
			return cstm.getBigDecimal(2);
		} catch (SQLException exception) {
			LOGGER.throwing(getClassName(), "parseDataToTableGT", exception);
			throw exception;
		} finally {
			 if (cstm != null)
				 cstm.close();
		}
	}
	
}
