/*
 * Wraps one database-side dimension-data object, picked by the id given to the constructor, in
 * Java calls that each run a small anonymous PL/SQL block through a callable statement. Every
 * block rebuilds the object on the server from id, using the constructor named by getClassName(),
 * and then calls one of its methods with positional placeholders bound in order. The six fields
 * declared here are filled together by getObjectInfo, which the getters start lazily on first
 * access. refresh() empties them so the next getter reads again, and the write methods send
 * changes only, never touching these fields.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

public class TMDMDimData extends TMDMDimHrcData {

	/**
	 * Each id stays null until getObjectInfo runs, and null is the not-loaded marker. An id the
	 * server returns as NULL therefore triggers a new round trip on every getter call.
	 */
	protected BigDecimal iPColumnId;

	protected BigDecimal nameColumnId;

	protected BigDecimal sliceDateParamId;

	protected BigDecimal aKColumnId;

	protected BigDecimal parentIPColumnId;
	
	/**
	 * Boxed so that null can mean not loaded; getBoolean turns a SQL NULL into false, so after a
	 * successful getObjectInfo this is never null.
	 */
	protected Boolean isShortDimension;

	public TMDMDimData(BigDecimal id) {
		super(id);
	}

	@Override
	public void refresh() {
		LOGGER.entering(TMDMDimData.class.getName(), "refresh");

		// super.refresh() runs first so inherited cached state is cleared along with these fields;
		// after this every getter below goes back to the database.
		super.refresh();
		iPColumnId = null;
		nameColumnId = null;
		sliceDateParamId = null;
		aKColumnId = null;
		parentIPColumnId = null;
		isShortDimension = null;
	}

	/**
	 * If getObjectInfo throws, the SQLException propagates before the unboxing and the field stays
	 * null.
	 */
	public boolean isIsShortDimension() throws SQLException {
		LOGGER.entering(TMDMDimData.class.getName(), "isIsShortDimension");

		if (isShortDimension == null)
			getObjectInfo();

		LOGGER.exiting(TObjectType.class.getName(), "isIsShortDimension", isShortDimension);

		return isShortDimension;
	}

	/**
	 * The five id getters share one pattern: a null field triggers getObjectInfo, which loads all
	 * of them in one round trip, so the first getter called pays for the rest.
	 */
	public BigDecimal getIPColumnId() throws SQLException {
		LOGGER.entering(TMDMDimData.class.getName(), "getIPColumnId");

		if (iPColumnId == null)
			getObjectInfo();

		LOGGER.exiting(TObjectType.class.getName(), "getIPColumnId", iPColumnId);

		return iPColumnId;
	}

	public BigDecimal getNameColumnId() throws SQLException {
		LOGGER.entering(TMDMDimData.class.getName(), "getNameColumnId");

		if (nameColumnId == null)
			getObjectInfo();

		LOGGER.exiting(TObjectType.class.getName(), "getNameColumnId", nameColumnId);

		return nameColumnId;
	}

	public BigDecimal getSliceDateParamId() throws SQLException {
		LOGGER.entering(TMDMDimData.class.getName(), "getSliceDateParamId");

		if (sliceDateParamId == null)
			getObjectInfo();

		LOGGER.exiting(TObjectType.class.getName(), "getSliceDateParamId", sliceDateParamId);

		return sliceDateParamId;
	}

	public BigDecimal getAKColumnId() throws SQLException {
		LOGGER.entering(TMDMDimData.class.getName(), "getAKColumnId");

		if (aKColumnId == null)
			getObjectInfo();

		LOGGER.exiting(TObjectType.class.getName(), "getAKColumnId", aKColumnId);

		return aKColumnId;
	}

	public BigDecimal getParentIPColumnId() throws SQLException {
		LOGGER.entering(TMDMDimData.class.getName(), "getParentIPColumnId");

		if (parentIPColumnId == null)
			getObjectInfo();

		LOGGER.exiting(TObjectType.class.getName(), "getParentIPColumnId", parentIPColumnId);

		return parentIPColumnId;
	}

	/**
	 * Sends four column codes to the server-side setDimDataColumns. The cached column ids are left
	 * as they are, so the getters return the old values until refresh() clears them.
	 */
	public void setDimDataColumns(String IPColumnCode, String nameColumnCode, String AKColumnCode,
								  String parentIPColumnCode) throws SQLException {
		LOGGER.entering(TMDMDimData.class.getName(), "setDimDataColumns");

		try {
			// Placeholder 1 is always the object id for the constructor; placeholders 2 to 5
			// follow the named arguments in the order they appear in the string.
			String sqlString = "declare "
					+ "obj dwh.TMDMDimData; "
					+ "begin obj := dwh."
					+ this.getClassName() + "(g_id => ?); "
					+ "obj.setDimDataColumns("
					+ "p_IPColumnCode=> ?, "
					+ "p_NameColumnCode=> ?, "
					+ "p_AKColumnCode=> ?, "
					+ "p_ParentIPColumnCode=> ?);"
					+ "end;";

			cstm = getConnection().prepareCall(sqlString);

			cstm.setBigDecimal(1, id);
			cstm.setString(2, IPColumnCode);
			cstm.setString(3, nameColumnCode);
			cstm.setString(4, AKColumnCode);
			cstm.setString(5, parentIPColumnCode);

			cstm.execute();

		} catch (SQLException ex) {
			LOGGER.throwing(getClassName(), "setDimDataColumns", ex);
			throw ex;
		} finally {
			// cstm is an inherited field reassigned by every method here; closing it in finally
			// releases the statement whether execute succeeded or threw.
			if (cstm != null)
				cstm.close();
		}
	}

	public void setSliceDateParam(String sliceDateParamCode) throws SQLException {
		LOGGER.entering(TMDMDimData.class.getName(), "setSliceDateParam");

		try {
			String sqlString = "declare "
					+ "obj dwh.TMDMDimData; "
					+ "begin obj := dwh."
					+ this.getClassName() + "(g_id => ?); "
					+ "obj.setSliceDateParam("
					+ "p_SliceDateParamCode=> ?);"
					+ "end;";

			cstm = getConnection().prepareCall(sqlString);

			cstm.setBigDecimal(1, id);
			cstm.setString(2, sliceDateParamCode);

			cstm.execute();

		} catch (SQLException ex) {
			LOGGER.throwing(getClassName(), "setSliceDateParam", ex);
			throw ex;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	/**
	 * Sends new SQL text to the server; the inherited sQLText value read by getObjectInfo is not
	 * updated here.
	 */
	public void ModifySQLText(String SQLText) throws SQLException {
		LOGGER.entering(TMDMDimData.class.getName(), "ModifySQLText");

		try {
			String sqlString = "declare "
					+ "obj dwh.TMDMDimData; "
					+ "begin obj := dwh."
					+ this.getClassName() + "(g_id => ?); "
					+ "obj.ModifySQLText("
					+ "p_SQLText=> ?);"
					+ "end;";

			cstm = getConnection().prepareCall(sqlString);

			cstm.setBigDecimal(1, id);
			cstm.setString(2, SQLText);

			cstm.execute();

		} catch (SQLException ex) {
			LOGGER.throwing(getClassName(), "ModifySQLText", ex);
			throw ex;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	/**
	 * Loads the whole description in one call: thirteen outputs, placeholders 2 through 14, are
	 * read back by the same index they were registered with.
	 */
	@Override
	public void getObjectInfo() throws SQLException {
		LOGGER.entering(TMDMDimData.class.getName(), "getObjectInfo");

		try {
			String sqlString = "declare "
					+ "obj dwh.TMDMDimData; "
					+ "begin obj := dwh."
					+ this.getClassName() + "(g_id => ?); "
					+ "obj.getObjectInfo("
					+ "p_Code=> ?, "
					+ "p_Name=> ?, "
					+ "p_Note=> ?, "
					+ "p_Created=> ?, "
					+ "p_Creator=> ?, "
					+ "p_InterfaceId=> ?, "
					+ "p_SQLText=> ?, "
					+ "p_IPColumnId=> ?, "
					+ "p_NameColumnId=> ?, "
					+ "p_AKColumnId=> ?, "
					+ "p_ParentIPColumnId=> ?, "
					+ "p_SliceDateParamId=> ?, "
					+ "p_IsShortDimension=> ?);"
					+ "end;";

			cstm = getConnection().prepareCall(sqlString);

			cstm.setBigDecimal(1, id);

			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(4, java.sql.Types.VARCHAR);
			// Registered as DATE and read back with getTimestamp, so the stored value carries a
			// time part as well.
			cstm.registerOutParameter(5, java.sql.Types.DATE);
			cstm.registerOutParameter(6, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(7, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(8, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(9, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(10, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(11, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(12, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(13, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(14, java.sql.Types.NUMERIC);

			cstm.execute();

			code = cstm.getString(2);
			name = cstm.getString(3);
			note = cstm.getString(4);
			created = cstm.getTimestamp(5);
			creator = cstm.getString(6);
			interfaceClassId = cstm.getBigDecimal(7);
			sQLText = cstm.getString(8);
			// Indexes follow the named arguments, not the field declarations: the AK column is 11
			// and the slice-date parameter is 13.
			iPColumnId = cstm.getBigDecimal(9);
			nameColumnId = cstm.getBigDecimal(10);
			aKColumnId = cstm.getBigDecimal(11);
			parentIPColumnId = cstm.getBigDecimal(12);
			sliceDateParamId = cstm.getBigDecimal(13);
			isShortDimension = cstm.getBoolean(14);

		} catch (SQLException ex) {
			LOGGER.throwing(getClassName(), "getObjectInfo", ex);
			throw ex;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	/**
	 * Calls a server function whose result is bound to placeholder 2 through "? :=", so the inputs
	 * shift to 3 through 6. For example, identityValue goes to 3 and paramValues to 6. The result
	 * is registered after the inputs are bound, which works because both happen before execute.
	 */
	public String getItemName(String identityValue, String identityColCode, Timestamp sliceDate,
							  String paramValues) throws SQLException {
		LOGGER.entering(TMDMDimData.class.getName(), "getItemName");

		try {
			String sqlString = "declare "
					+ "obj dwh.TMDMDimData; "
					+ "begin obj := dwh."
					+ this.getClassName() + "(g_id => ?); "
					+ "? := obj.getItemName("
					+ "p_IdentityValue=> ?, "
					+ "p_IdentityColCode=> ?, "
					+ "p_SliceDate=> ?, "
					+ "p_ParamValues=> ?);"
					+ "end;";

			cstm = getConnection().prepareCall(sqlString);

			cstm.setBigDecimal(1, id);
			cstm.setString(3, identityValue);
			cstm.setString(4, identityColCode);
			cstm.setTimestamp(5, sliceDate);
			cstm.setString(6, paramValues);

			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.execute();

			return cstm.getString(2);

		} catch (SQLException ex) {
			LOGGER.throwing(getClassName(), "getItemName", ex);
			throw ex;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	/**
	 * Changes the parent column on the server; nothing cached in this class reflects it.
	 */
	@Override
	public void setParentColInHrh(String parentColumnCode) throws SQLException {
		LOGGER.entering(TMDMDimData.class.getName(), "setParentColInHrh");

		try {
			String sqlString = "declare "
					+ "obj dwh.TMDMDimData; "
					+ "begin obj := dwh."
					+ this.getClassName() + "(g_id => ?); "
					+ "obj.setParentColInHrh("
					+ "p_ParentColumnCode=> ?);"
					+ "end;";

			cstm = getConnection().prepareCall(sqlString);

			cstm.setBigDecimal(1, id);
			cstm.setString(2, parentColumnCode);

			cstm.execute();

		} catch (SQLException ex) {
			LOGGER.throwing(getClassName(), "setParentColInHrh", ex);
			throw ex;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	/**
	 * Returns two codes through the first element of each array argument, so callers must pass
	 * arrays of length one or more. A zero-length array throws ArrayIndexOutOfBoundsException
	 * after execute. The SQLException handler does not log it, though finally still closes the
	 * statement.
	 */
	@Override
	public void getHierarchyDef(String[] IDColumnCode, String[] parentColumnCode) throws SQLException {
		LOGGER.entering(TMDMDimData.class.getName(), "getHierarchyDef");

		try {
			String sqlString = "declare "
					+ "obj dwh.TMDMDimData; "
					+ "begin obj := dwh."
					+ this.getClassName() + "(g_id => ?); "
					+ "obj.getHierarchyDef("
					+ "p_IDColumnCode=> ?, "
					+ "p_ParentColumnCode=> ?);"
					+ "end;";

			cstm = getConnection().prepareCall(sqlString);

			cstm.setBigDecimal(1, id);

			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
			cstm.execute();

			IDColumnCode[0] = cstm.getString(2);
			parentColumnCode[0] = cstm.getString(3);

		} catch (SQLException ex) {
			LOGGER.throwing(getClassName(), "getHierarchyDef", ex);
			throw ex;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	@Override
	public void setIdColInHrh(String IDColumnCode) throws SQLException {
		LOGGER.entering(TMDMDimData.class.getName(), "setIdColInHrh");

		try {
			String sqlString = "declare "
					+ "obj dwh.TMDMDimData; "
					+ "begin obj := dwh."
					+ this.getClassName() + "(g_id => ?); "
					+ "obj.setIdColInHrh("
					+ "p_IDColumnCode=> ?);"
					+ "end;";

			cstm = getConnection().prepareCall(sqlString);

			cstm.setBigDecimal(1, id);
			cstm.setString(2, IDColumnCode);

			cstm.execute();

		} catch (SQLException ex) {
			LOGGER.throwing(getClassName(), "setIdColInHrh", ex);
			throw ex;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	/**
	 * Asks the server to build a data query text from parameter values, sort order and column
	 * values, and returns that text; this method does not run it.
	 */
	@Override
	public String makeGetDataSQL(String paramValues, String sortOrder, String columnValues) throws SQLException {
		LOGGER.entering(TMDMDimData.class.getName(), "makeGetDataSQL");

		try {
			String sqlString = "declare "
					+ "obj dwh.TMDMDimData; "
					+ "begin obj := dwh."
					+ this.getClassName() + "(g_id => ?); "
					+ "? := obj.makeGetDataSQL("
					+ "p_ParamValues=> ?, "
					+ "p_SortOrder=> ?, "
					+ "p_ColumnValues=> ?);"
					+ "end;";

			cstm = getConnection().prepareCall(sqlString);

			cstm.setBigDecimal(1, id);
			cstm.setString(3, paramValues);
			cstm.setString(4, sortOrder);
			cstm.setString(5, columnValues);

			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.execute();

			return cstm.getString(2);

		} catch (SQLException ex) {
			LOGGER.throwing(getClassName(), "makeGetDataSQL", ex);
			throw ex;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	/**
	 * setBoolean binds the primitive flag. The cached isShortDimension is not updated, so
	 * isIsShortDimension keeps returning the old value until refresh().
	 */
	public void setShortDimensionFlag(boolean isShortDimension) throws SQLException {
		LOGGER.entering(TMDMDimData.class.getName(), "setShortDimensionFlag");

		try {
			String sqlString = "declare "
					+ "obj dwh.TMDMDimData; "
					+ "begin obj := dwh."
					+ this.getClassName() + "(g_id => ?); "
					+ "obj.setShortDimensionFlag("
					+ "p_IsShortDimension=> ?);"
					+ "end;";

			cstm = getConnection().prepareCall(sqlString);

			cstm.setBigDecimal(1, id);
			cstm.setBoolean(2, isShortDimension);

			cstm.execute();

		} catch (SQLException ex) {
			LOGGER.throwing(getClassName(), "setShortDimensionFlag", ex);
			throw ex;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	/**
	 * A function call with the same layout as getItemName: the result goes to placeholder 2, and
	 * the name value, column code and parameter values go to 3 through 5.
	 */
	public String getItemByName(String nameValue, String valueColCode, String paramValues) throws SQLException {
		LOGGER.entering(TMDMDimData.class.getName(), "getItemByName");

		try {
			String sqlString = "declare "
					+ "obj dwh.TMDMDimData; "
					+ "begin obj := dwh."
					+ this.getClassName() + "(g_id => ?); "
					+ "? := obj.getItemByName("
					+ "p_NameValue=> ?, "
					+ "p_ValueColCode=> ?, "
					+ "p_ParamValues=> ?);"
					+ "end;";

			cstm = getConnection().prepareCall(sqlString);

			cstm.setBigDecimal(1, id);
			cstm.setString(3, nameValue);
			cstm.setString(4, valueColCode);
			cstm.setString(5, paramValues);

			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.execute();

			return cstm.getString(2);

		} catch (SQLException ex) {
			LOGGER.throwing(getClassName(), "getItemByName", ex);
			throw ex;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}
}
