/*
 * Represents a database object of type dwh.TLDRSource, identified by id, and calls its PL/SQL
 * methods through JDBC. loadNodeId and sourceClassId load lazily through getObjectInfo, which in
 * one call also fills the inherited attributes. The parameter-value list is cached separately, and
 * the other methods are direct calls that change stored data or return one result. Each database
 * call builds a block that constructs dwh.<getClassName()>, binds the id as parameter 1, executes,
 * then closes the inherited cstm statement in a finally block. refresh clears all three local
 * caches.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSUserObjectParamValue;

public class TLDRSource extends TBCLQueueObject {

	protected BigDecimal loadNodeId;
	protected BigDecimal sourceClassId;
	/**
	 * Cached result of getSCParamValueList; null until the first successful load and again after
	 * refresh.
	 */
	private ArrayList<TRSUserObjectParamValue> getSCParamValueList;

	public TLDRSource(BigDecimal id) {
		super(id);
	}

	@Override
	public void refresh() {
		LOGGER.entering(TLDRSource.class.getName(), "refresh");
		super.refresh();
		loadNodeId = null;
		sourceClassId = null;
		getSCParamValueList = null;
	}

	/**
	 * Returns null only when the database returns null, and in that case every call queries again.
	 */
	public BigDecimal getLoadNodeId() throws SQLException {
		LOGGER.entering(TLDRSource.class.getName(), "getLoadNodeId");
		if (loadNodeId == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getLoadNodeId", loadNodeId);
		return loadNodeId;
	}

	public BigDecimal getSourceClassId() throws SQLException {
		LOGGER.entering(TLDRSource.class.getName(), "getSourceClassId");
		if (sourceClassId == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getSourceClassId", sourceClassId);
		return sourceClassId;
	}

	/**
	 * paramCode and value are parameters 2 and 3. The cached getSCParamValueList is not cleared
	 * here, so a list loaded earlier keeps the values it had until refresh runs.
	 */
	public void modifySCParamValue(String paramCode, String value) throws SQLException {
		LOGGER.entering(TLDRSource.class.getName(), "modifySCParamValue");
		try {
			String sql = new StringBuilder().append("declare obj dwh.TLDRSource; begin obj := dwh.")
					.append(getClassName()).append("(g_id => ?); ").append("obj.modifySCParamValue(")
					.append("p_ParamCode=> ?, ").append("p_Value=> ?);").append("end;").toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, paramCode);
			cstm.setString(3, value);
			cstm.execute();
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "modifySCParamValue", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * registeredDataId is bound as parameter 2, and no local cache is cleared.
	 */
	public void deleteRegisteredData(BigDecimal registeredDataId) throws SQLException {
		LOGGER.entering(TLDRSource.class.getName(), "deleteRegisteredData");
		try {
			String sql = new StringBuilder().append("declare obj dwh.TLDRSource; begin obj := dwh.")
					.append(getClassName()).append("(g_id => ?); ").append("obj.deleteRegisteredData(")
					.append("p_RegisteredDataId=> ?);").append("end;").toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, registeredDataId);
			cstm.execute();
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "deleteRegisteredData", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Indices follow the placeholders in order: 2 p_Code, 3 p_Name, 4 p_Note, 5 p_Created, 6
	 * p_Creator, 7 p_InterfaceId, 8 p_PeriodType, 9 p_LoadNodeId, 10 p_SourceClassId, 11
	 * p_DateFrom, 12 p_DateTo.
	 */
	@Override
	public void getObjectInfo() throws SQLException {
		LOGGER.entering(TLDRSource.class.getName(), "getObjectInfo");
		try {
			String sql = new StringBuilder().append("declare obj dwh.TLDRSource; begin obj := dwh.")
					.append(getClassName()).append("(g_id => ?); ").append("obj.getObjectInfo(")
					.append("p_Code=> ?, ").append("p_Name=> ?, ").append("p_Note=> ?, ")
					.append("p_Created=> ?, ").append("p_Creator=> ?, ").append("p_InterfaceId=> ?, ")
					.append("p_PeriodType=> ?, ").append("p_LoadNodeId=> ?, ").append("p_SourceClassId=> ?, ")
					.append("p_DateFrom=> ?, ").append("p_DateTo=> ?);").append("end;").toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, Types.VARCHAR);
			cstm.registerOutParameter(3, Types.VARCHAR);
			cstm.registerOutParameter(4, Types.VARCHAR);
			cstm.registerOutParameter(5, Types.DATE);
			cstm.registerOutParameter(6, Types.VARCHAR);
			cstm.registerOutParameter(7, Types.NUMERIC);
			cstm.registerOutParameter(8, Types.NUMERIC);
			cstm.registerOutParameter(9, Types.NUMERIC);
			cstm.registerOutParameter(10, Types.NUMERIC);
			cstm.registerOutParameter(11, Types.DATE);
			cstm.registerOutParameter(12, Types.DATE);
			cstm.execute();
			code = cstm.getString(2);
			name = cstm.getString(3);
			note = cstm.getString(4);
			created = cstm.getTimestamp(5);
			creator = cstm.getString(6);
			// p_InterfaceId fills the inherited interfaceClassId field.
			interfaceClassId = cstm.getBigDecimal(7);
			periodType = cstm.getBigDecimal(8);
			loadNodeId = cstm.getBigDecimal(9);
			sourceClassId = cstm.getBigDecimal(10);
			dateFrom = cstm.getTimestamp(11);
			dateTo = cstm.getTimestamp(12);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getObjectInfo", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Opens the ref cursor from out parameter 2 and maps each row's columns 1 to 6 into one
	 * TRSUserObjectParamValue, reading column 6 as a boolean.
	 */
	public ArrayList<TRSUserObjectParamValue> getSCParamValueList() throws SQLException {
		LOGGER.entering(TLDRSource.class.getName(), "getSCParamValueList");
		try {
			// On this early return the outer finally still closes whatever statement cstm last
			// held; JDBC defines close on an already closed statement as having no effect.
			if (getSCParamValueList != null) {
				LOGGER.exiting(TObjectType.class.getName(), "getSCParamValueList", getSCParamValueList);
				return getSCParamValueList;
			}
			String sql = new StringBuilder().append("declare obj  dwh.TLDRSource ; begin obj := dwh.")
					.append(getClassName()).append("(g_id => ?); ").append("obj.getSCParamValueList(")
					.append("p_resultset=> ?);").append("end;").toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			ResultSet resultSet = (ResultSet) cstm.getObject(2);
			try {
				// The rows go into a local list that is stored only after the last one is read, so
				// a failure while reading leaves the cache null and the next call retries.
				ArrayList<TRSUserObjectParamValue> list = new ArrayList<>();
				while (resultSet.next()) {
					list.add(new TRSUserObjectParamValue(resultSet.getBigDecimal(1),
							resultSet.getString(2), resultSet.getString(3), resultSet.getString(4),
							resultSet.getString(5), resultSet.getBoolean(6)));
				}
				getSCParamValueList = list;
			} finally {
				// The cursor is closed before the outer finally closes the statement that produced
				// it.
				if (resultSet != null) {
					resultSet.close();
				}
			}
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getSCParamValueList", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
		LOGGER.exiting(TObjectType.class.getName(), "getSCParamValueList", getSCParamValueList);
		return getSCParamValueList;
	}

	/**
	 * The function result is the second ? in the text, so it is out parameter 2 and the argument
	 * is 3, even though setString(3) runs first. getBoolean turns SQL NULL into false, so the
	 * Boolean returned is never null.
	 */
	public Boolean getIsExtBlockRegistered(String extBlockInfo) throws SQLException {
		LOGGER.entering(TLDRSource.class.getName(), "getIsExtBlockRegistered");
		try {
			String sql = new StringBuilder().append("declare obj dwh.TLDRSource; begin obj := dwh.")
					.append(getClassName()).append("(g_id => ?); ").append("? := obj.getIsExtBlockRegistered(")
					.append("p_ExtBlockInfo=> ?);").append("end;").toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(3, extBlockInfo);
			cstm.registerOutParameter(2, Types.NUMERIC);
			cstm.execute();
			return cstm.getBoolean(2);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getIsExtBlockRegistered", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * recFilter is passed unchanged as parameter 2 to obj.deleteRecFromGate.
	 */
	public void deleteRecFromGate(String recFilter) throws SQLException {
		LOGGER.entering(TLDRSource.class.getName(), "deleteRecFromGate");
		try {
			String sql = new StringBuilder().append("declare obj dwh.TLDRSource; begin obj := dwh.")
					.append(getClassName()).append("(g_id => ?); ").append("obj.deleteRecFromGate(")
					.append("p_RecFilter=> ?);").append("end;").toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, recFilter);
			cstm.execute();
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "deleteRecFromGate", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Binds the id as 1, the function result as 2 and the five arguments as 3 to 7 in the order of
	 * the text. Returns the numeric result of obj.addStoredFile, or null if the function returns
	 * null.
	 */
	public BigDecimal addStoredFile(String dataType, String note, String fileName, Blob data, String path)
			throws SQLException {
		LOGGER.entering(TLDRSource.class.getName(), "addStoredFile");
		try {
			String sql = new StringBuilder().append("declare obj dwh.TLDRSource; begin obj := dwh.")
					.append(getClassName()).append("(g_id => ?); ").append("? := obj.addStoredFile(")
					.append("p_DataType=> ?, ").append("p_Note=> ?, ").append("p_FileName=> ?, ")
					.append("p_Data=> ?, ").append("p_Path=> ?);").append("end;").toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(3, dataType);
			cstm.setString(4, note);
			cstm.setString(5, fileName);
			cstm.setBlob(6, data);
			cstm.setString(7, path);
			cstm.registerOutParameter(2, Types.NUMERIC);
			cstm.execute();
			return cstm.getBigDecimal(2);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "addStoredFile", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * storedBLOBId is bound as parameter 2, and no local cache is cleared.
	 */
	public void deleteStoredFile(BigDecimal storedBLOBId) throws SQLException {
		LOGGER.entering(TLDRSource.class.getName(), "deleteStoredFile");
		try {
			String sql = new StringBuilder().append("declare obj dwh.TLDRSource; begin obj := dwh.")
					.append(getClassName()).append("(g_id => ?); ").append("obj.deleteStoredFile(")
					.append("p_StoredBLOBId=> ?);").append("end;").toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, storedBLOBId);
			cstm.execute();
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "deleteStoredFile", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * storedFileId is parameter 2 and the four strings follow as 3 to 6; unlike addStoredFile, no
	 * Blob argument is bound.
	 */
	public void modifyStoredFile(BigDecimal storedFileId, String dataType, String note, String fileName, String path)
			throws SQLException {
		LOGGER.entering(TLDRSource.class.getName(), "modifyStoredFile");
		try {
			String sql = new StringBuilder().append("declare obj dwh.TLDRSource; begin obj := dwh.")
					.append(getClassName()).append("(g_id => ?); ").append("obj.modifyStoredFile(")
					.append("p_StoredFileId=> ?, ").append("p_DataType=> ?, ").append("p_Note=> ?, ")
					.append("p_FileName=> ?, ").append("p_Path=> ?);").append("end;").toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, storedFileId);
			cstm.setString(3, dataType);
			cstm.setString(4, note);
			cstm.setString(5, fileName);
			cstm.setString(6, path);
			cstm.execute();
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "modifyStoredFile", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

}
