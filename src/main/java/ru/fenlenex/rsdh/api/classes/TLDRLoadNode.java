/*
 * Wraps a dwh.TLDRLoadNode object identified by id and manages its sources and stored files
 * through anonymous PL/SQL blocks. Every method constructs the object with g_id, calls one member
 * routine, and closes the shared cstm statement field in finally. getSourceList caches the cursor
 * rows as TRSSourceList objects in a field. refresh clears that cache, but the add and delete
 * methods leave it untouched, so refresh must be called to see their effect. SQL errors are logged
 * and rethrown.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSSourceList;

public class TLDRLoadNode extends TBCLUserObject {
	/**
	 * Cached result of getSourceList. Null means the list is not loaded yet, and an empty list
	 * means the node has no sources.
	 */
	private ArrayList<TRSSourceList> getSourceList;

	public TLDRLoadNode(BigDecimal id) {
		super(id);
	}

	@Override
	public void refresh() {
		LOGGER.entering(TLDRLoadNode.class.getName(), "refresh");
		super.refresh();
		// Dropped after the parent refresh so the next getSourceList queries the database again.
		getSourceList = null;
	}

	/**
	 * Creates a source under this node and returns the NUMERIC value of the PL/SQL function. The
	 * inputs fill indices 3 to 9 in parameter order.
	 */
	public BigDecimal addSource(String code, String name, String note, BigDecimal sourceClassId, BigDecimal periodType,
			Timestamp dateFrom, Timestamp dateTo) throws SQLException {
		LOGGER.entering(TLDRLoadNode.class.getName(), "addSource");
		try {
			String sql = "declare obj dwh.TLDRLoadNode; " + "begin obj := dwh." + getClassName()
					+ "(g_id => ?); " + "? := obj.addSource(" + "p_Code=> ?, " + "p_Name=> ?, " + "p_Note=> ?, "
					+ "p_SourceClassId=> ?, " + "p_PeriodType=> ?, " + "p_DateFrom=> ?, " + "p_DateTo=> ?);" + "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(3, code);
			cstm.setString(4, name);
			cstm.setString(5, note);
			cstm.setBigDecimal(6, sourceClassId);
			cstm.setBigDecimal(7, periodType);
			cstm.setTimestamp(8, dateFrom);
			cstm.setTimestamp(9, dateTo);
			cstm.registerOutParameter(2, Types.NUMERIC);
			cstm.execute();
			return cstm.getBigDecimal(2);
		} catch (SQLException exception) {
			LOGGER.throwing(getClassName(), "addSource", exception);
			throw exception;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	public void deleteSource(String code) throws SQLException {
		LOGGER.entering(TLDRLoadNode.class.getName(), "deleteSource");
		try {
			String sql = "declare obj dwh.TLDRLoadNode; " + "begin obj := dwh." + getClassName()
					+ "(g_id => ?); " + "obj.deleteSource(" + "p_Code=> ?);" + "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, code);
			cstm.execute();
		} catch (SQLException exception) {
			LOGGER.throwing(getClassName(), "deleteSource", exception);
			throw exception;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	public ArrayList<TRSSourceList> getSourceList() throws SQLException {
		LOGGER.entering(TLDRLoadNode.class.getName(), "getSourceList");
		try {
			// A non-null cache, even an empty one, is returned as the same list object without a
			// query. Any change a caller makes to it therefore persists until refresh.
			if (getSourceList != null) {
				LOGGER.exiting(TObjectType.class.getName(), "getSourceList", getSourceList);
				return getSourceList;
			}

			String sql = "declare obj  dwh.TLDRLoadNode ; " + "begin obj := dwh." + getClassName()
					+ "(g_id => ?); " + "obj.getSourceList(" + "p_resultset=> ?);" + "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			// The OUT cursor is registered with the Oracle driver's CURSOR type and fetched with
			// getObject as a ResultSet.
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			ResultSet resultSet = (ResultSet) cstm.getObject(2);
			try {
				// Columns are read by position 1 to 17 straight into the TRSSourceList
				// constructor, so the cursor's column order must match it. The list is assigned
				// before the loop, so the field already holds it if a row fails.
				getSourceList = new ArrayList<TRSSourceList>();
				while (resultSet.next()) {
					getSourceList.add(new TRSSourceList(resultSet.getBigDecimal(1), resultSet.getString(2),
							resultSet.getString(3), resultSet.getBigDecimal(4), resultSet.getString(5),
							resultSet.getString(6), resultSet.getString(7), resultSet.getTimestamp(8),
							resultSet.getString(9), resultSet.getBigDecimal(10), resultSet.getString(11),
							resultSet.getString(12), resultSet.getString(13), resultSet.getString(14),
							resultSet.getBigDecimal(15), resultSet.getTimestamp(16), resultSet.getTimestamp(17)));
				}
			} finally {
				// The cursor is closed before the outer finally closes the statement that produced
				// it.
				if (resultSet != null)
					resultSet.close();
			}
		} catch (SQLException exception) {
			// A failure clears any partly filled list, so the next call retries instead of
			// returning incomplete rows.
			getSourceList = null;
			LOGGER.throwing(getClassName(), "getSourceList", exception);
			throw exception;
		} finally {
			if (cstm != null)
				cstm.close();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getSourceList", getSourceList);
		return getSourceList;
	}

	public BigDecimal addStoredFile(String dataType, String note, String fileName, Blob data, String path)
			throws SQLException {
		LOGGER.entering(TLDRLoadNode.class.getName(), "addStoredFile");
		try {
			String sql = "declare obj dwh.TLDRLoadNode; " + "begin obj := dwh." + getClassName()
					+ "(g_id => ?); " + "? := obj.addStoredFile(" + "p_DataType=> ?, " + "p_Note=> ?, "
					+ "p_FileName=> ?, " + "p_Data=> ?, " + "p_Path=> ?);" + "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(3, dataType);
			cstm.setString(4, note);
			cstm.setString(5, fileName);
			// The Blob is bound as it is to p_Data, and the new stored file's number comes back at
			// index 2.
			cstm.setBlob(6, data);
			cstm.setString(7, path);
			cstm.registerOutParameter(2, Types.NUMERIC);
			cstm.execute();
			return cstm.getBigDecimal(2);
		} catch (SQLException exception) {
			LOGGER.throwing(getClassName(), "addStoredFile", exception);
			throw exception;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	public void deleteStoredFile(BigDecimal storedBlobId) throws SQLException {
		LOGGER.entering(TLDRLoadNode.class.getName(), "deleteStoredFile");
		try {
			String sql = "declare obj dwh.TLDRLoadNode; " + "begin obj := dwh." + getClassName()
					+ "(g_id => ?); " + "obj.deleteStoredFile(" + "p_StoredBLOBId=> ?);" + "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			// storedBlobId goes to the p_StoredBLOBId argument, and no cached state is touched.
			cstm.setBigDecimal(2, storedBlobId);
			cstm.execute();
		} catch (SQLException exception) {
			LOGGER.throwing(getClassName(), "deleteStoredFile", exception);
			throw exception;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	/**
	 * Rewrites the stored file's attributes; the file content itself is not among the arguments.
	 */
	public void modifyStoredFile(BigDecimal storedFileId, String dataType, String note, String fileName, String path)
			throws SQLException {
		LOGGER.entering(TLDRLoadNode.class.getName(), "modifyStoredFile");
		try {
			String sql = "declare obj dwh.TLDRLoadNode; " + "begin obj := dwh." + getClassName()
					+ "(g_id => ?); " + "obj.modifyStoredFile(" + "p_StoredFileId=> ?, " + "p_DataType=> ?, "
					+ "p_Note=> ?, " + "p_FileName=> ?, " + "p_Path=> ?);" + "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, storedFileId);
			cstm.setString(3, dataType);
			cstm.setString(4, note);
			cstm.setString(5, fileName);
			cstm.setString(6, path);
			cstm.execute();
		} catch (SQLException exception) {
			LOGGER.throwing(getClassName(), "modifyStoredFile", exception);
			throw exception;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

}
