/*
 * Wraps a server-side hierarchy object picked by id; each method runs a PL/SQL block that rebuilds
 * the object from id and calls one of its methods. Add, modify and delete send link changes
 * straight to the server. The link list is read through a cursor and cached until refresh() clears
 * it, and those edits do not clear that cache.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSDimDataHierarchyLinkList;

public class TMDMDimDataHierarchy extends TMDMDimHrcData {

	/**
	 * Null means not loaded. An empty list means the server returned no rows, and it is cached
	 * like any other result.
	 */
	private ArrayList<TRSDimDataHierarchyLinkList> getDimDataHierarchyLinkList;

	public TMDMDimDataHierarchy(BigDecimal id) {
		super(id);
	}

	@Override
	public void refresh() {
		LOGGER.entering(TMDMDimDataHierarchy.class.getName(), "refresh");

		super.refresh();
		// Dropping the list after super.refresh forces the next getDimDataHierarchyLinkList call
		// to query again.
		getDimDataHierarchyLinkList = null;
	}

	/**
	 * A function call: the server's result, registered as NUMERIC, comes back in placeholder 2, so
	 * the four codes bind to 3 through 6.
	 */
	public BigDecimal addDimDataLink(String dimDataCode, String linkColumnCode, String prevDimDataCode,
									 String prevLinkColumnCode) throws SQLException {
		LOGGER.entering(TMDMDimDataHierarchy.class.getName(), "addDimDataLink");

		try {
			String sqlString = "declare "
					+ "obj dwh.TMDMDimDataHierarchy; "
					+ "begin obj := dwh."
					+ this.getClassName() + "(g_id => ?); "
					+ "? := obj.addDimDataLink("
					+ "p_DimDataCode=> ?, "
					+ "p_LinkColumnCode=> ?, "
					+ "p_PrevDimDataCode=> ?, "
					+ "p_PrevLinkColumnCode=> ?);"
					+ "end;";

			cstm = getConnection().prepareCall(sqlString);

			cstm.setBigDecimal(1, id);
			cstm.setString(3, dimDataCode);
			cstm.setString(4, linkColumnCode);
			cstm.setString(5, prevDimDataCode);
			cstm.setString(6, prevLinkColumnCode);

			cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
			cstm.execute();

			return cstm.getBigDecimal(2);

		} catch (SQLException ex) {
			LOGGER.throwing(getClassName(), "addDimDataLink", ex);
			throw ex;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	/**
	 * A procedure call with no result, so the codes bind from placeholder 2; unlike
	 * addDimDataLink, no previous dimension data code is passed.
	 */
	public void modifyDimDataLink(String dimDataCode, String linkColumnCode,
								  String prevLinkColumnCode) throws SQLException {
		LOGGER.entering(TMDMDimDataHierarchy.class.getName(), "modifyDimDataLink");

		try {
			String sqlString = "declare "
					+ "obj dwh.TMDMDimDataHierarchy; "
					+ "begin obj := dwh."
					+ this.getClassName() + "(g_id => ?); "
					+ "obj.modifyDimDataLink("
					+ "p_DimDataCode=> ?, "
					+ "p_LinkColumnCode=> ?, "
					+ "p_PrevLinkColumnCode=> ?);"
					+ "end;";

			cstm = getConnection().prepareCall(sqlString);

			cstm.setBigDecimal(1, id);
			cstm.setString(2, dimDataCode);
			cstm.setString(3, linkColumnCode);
			cstm.setString(4, prevLinkColumnCode);

			cstm.execute();

		} catch (SQLException ex) {
			LOGGER.throwing(getClassName(), "modifyDimDataLink", ex);
			throw ex;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	public void deleteDimDataLink(String dimDataCode) throws SQLException {
		LOGGER.entering(TMDMDimDataHierarchy.class.getName(), "deleteDimDataLink");

		try {
			String sqlString = "declare "
					+ "obj dwh.TMDMDimDataHierarchy; "
					+ "begin obj := dwh."
					+ this.getClassName() + "(g_id => ?); "
					+ "obj.deleteDimDataLink("
					+ "p_DimDataCode=> ?);"
					+ "end;";

			cstm = getConnection().prepareCall(sqlString);

			cstm.setBigDecimal(1, id);
			cstm.setString(2, dimDataCode);

			cstm.execute();

		} catch (SQLException ex) {
			LOGGER.throwing(getClassName(), "deleteDimDataLink", ex);
			throw ex;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	/**
	 * Returns the cached list itself, not a copy, so changes a caller makes to it show up in later
	 * calls.
	 */
	public ArrayList<TRSDimDataHierarchyLinkList> getDimDataHierarchyLinkList() throws SQLException {
		LOGGER.entering(TMDMDimDataHierarchy.class.getName(), "getDimDataHierarchyLinkList");

		try {
			if (getDimDataHierarchyLinkList != null) {
				LOGGER.exiting(TObjectType.class.getName(), "getDimDataHierarchyLinkList", getDimDataHierarchyLinkList);
				return getDimDataHierarchyLinkList;
			}

			final String sqlString = "declare "
					+ "obj  dwh.TMDMDimDataHierarchy ; "
					+ "begin obj := dwh."
					+ this.getClassName() + "(g_id => ?); "
					+ "obj.getDimDataHierarchyLinkList("
					+ "p_resultset=> ?);"
					+ "end;";

			cstm = getConnection().prepareCall(sqlString);

			cstm.setBigDecimal(1, id);
			// -10 is the Oracle driver's cursor type
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			// The cursor arrives as a ResultSet. Each row's fourteen columns are read by position
			// straight into the constructor, so their order must match the cursor's select list on
			// the server.
			ResultSet rsltset = (ResultSet) cstm.getObject(2);

			try {
				getDimDataHierarchyLinkList = new ArrayList<>();
				while (rsltset.next()) {
					getDimDataHierarchyLinkList.add(new TRSDimDataHierarchyLinkList(
							rsltset.getBigDecimal(1),
							rsltset.getBigDecimal(2),
							rsltset.getBigDecimal(3),
							rsltset.getString(4),
							rsltset.getString(5),
							rsltset.getBigDecimal(6),
							rsltset.getString(7),
							rsltset.getString(8),
							rsltset.getBigDecimal(9),
							rsltset.getString(10),
							rsltset.getString(11),
							rsltset.getBigDecimal(12),
							rsltset.getString(13),
							rsltset.getString(14)
					));
				}
			} finally {
				// This inner finally closes the cursor before the outer finally closes the
				// statement, even when reading a row fails.
				if (rsltset != null)
					rsltset.close();
			}
		} catch (SQLException ex) {
			// Resetting on failure keeps a half-filled list from being served as a cached result.
			getDimDataHierarchyLinkList = null;
			LOGGER.throwing(getClassName(), "getDimDataHierarchyLinkList", ex);
			throw ex;
		} finally {
			if (cstm != null)
				cstm.close();
		}

		LOGGER.exiting(TObjectType.class.getName(), "getDimDataHierarchyLinkList", getDimDataHierarchyLinkList);
		return getDimDataHierarchyLinkList;
	}
}
