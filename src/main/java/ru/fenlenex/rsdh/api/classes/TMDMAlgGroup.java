/*
 * Acts as the client-side handle for an algorithm group, using the same block pattern as TMDMAlg.
 * Each call builds the database object from the id through the constructor named by
 * getClassName(), invokes a method on it and reads its out parameters. Default scheme and package
 * code are loaded lazily through getObjectInfo. The rows of getAlgList come from a ref cursor and
 * are cached until refresh clears them.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSObjectList;

public class TMDMAlgGroup extends TBCLUserObject {
	/**
	 * Filled by getObjectInfo, where null means not loaded. If the stored value is null, each
	 * getter call repeats the query.
	 */
	protected String defScheme;
	protected String defPackageCode;
	
	/**
	 * Cache for getAlgList. An empty list means the query ran with no rows, while null means the
	 * next call queries again.
	 */
	private ArrayList<TRSObjectList> getAlgList;

	public TMDMAlgGroup(BigDecimal id) {
		super(id);
	}

	/**
	 * The list cache is reset together with defScheme and defPackageCode.
	 */
	@Override
	public void refresh()
	{
		final String m = "refresh";
		LOGGER.entering(TMDMAlgGroup.class.getName(), m);
		super.refresh();
		getAlgList = null;
		defScheme = null;
		defPackageCode = null;
	}
	
	public String getDefScheme() throws SQLException {
		final String m = "getDefScheme";
		LOGGER.entering(TMDMAlgGroup.class.getName(), m);
		// A null value triggers one call that loads every attribute, including the other default.
		if (defScheme == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), m, defScheme);
		return defScheme;
	}
	
	public String getDefPackageCode() throws SQLException {
		final String m = "getDefPackageCode";
		LOGGER.entering(TMDMAlgGroup.class.getName(), m);
		if (defPackageCode == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), m, defPackageCode);
		return defPackageCode;
	}
	
	/**
	 * Sends the two defaults by name, with the id at index 1 and the values at 2 and 3. The cached
	 * defScheme and defPackageCode are not changed here, so the getters show the new values only
	 * after refresh.
	 */
	public void modifyAlgGroup(String p_DefScheme,
			String p_DefPackageCode) throws SQLException {
		final String m = "modifyAlgGroup";
		LOGGER.entering(TMDMAlgGroup.class.getName(), m);
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("declare");
			sb.append(" obj dwh.TMDMAlgGroup; begin");
			sb.append(" obj := dwh.").append(getClassName()).append("(g_id => ?); ");
			sb.append("obj.modifyAlgGroup(");
			sb.append("p_DefScheme=> ?, ");
			sb.append("p_DefPackageCode=> ?);");
			sb.append("end;");
			cstm = getConnection().prepareCall(sb.toString());
			cstm.setBigDecimal(1, id);
			cstm.setString(2, p_DefScheme);
			cstm.setString(3, p_DefPackageCode);
			cstm.execute();
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), m, e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}
	
	@Override
	public void getObjectInfo() throws SQLException {
		final String m = "getObjectInfo";
		LOGGER.entering(TMDMAlgGroup.class.getName(), m);
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("declare");
			sb.append(" obj dwh.TMDMAlgGroup; begin");
			sb.append(" obj := dwh.").append(getClassName()).append("(g_id => ?); ");
			sb.append("obj.getObjectInfo(");
			sb.append("p_Code=> ?, ");
			sb.append("p_Name=> ?, ");
			sb.append("p_Note=> ?, ");
			sb.append("p_Created=> ?, ");
			sb.append("p_Creator=> ?, ");
			sb.append("p_InterfaceId=> ?, ");
			sb.append("p_DefScheme=> ?, ");
			sb.append("p_DefPackageCode=> ?);");
			sb.append("end;");
			cstm = getConnection().prepareCall(sb.toString());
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

			defScheme = cstm.getString(8);
			defPackageCode = cstm.getString(9);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), m, e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}
	
	public ArrayList<TRSObjectList> getAlgList() throws SQLException {
		final String m = "getAlgList";
		LOGGER.entering(TMDMAlgGroup.class.getName(), m);
		try {
			if (getAlgList != null) {
				LOGGER.exiting(TObjectType.class.getName(), m, getAlgList);
				return getAlgList;
			}
			StringBuilder sb = new StringBuilder();
			sb.append("declare");
			sb.append(" obj  ").append("dwh.TMDMAlgGroup").append(" ; begin");
			sb.append(" obj := dwh.").append(getClassName()).append("(g_id => ?); ");
			sb.append("obj.getAlgList(");
			sb.append("p_resultset=> ?);");
			sb.append("end;");
			cstm = getConnection().prepareCall(sb.toString());
			cstm.setBigDecimal(1, id);
			// The procedure returns a ref cursor, which getObject(2) yields as a ResultSet.
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			ResultSet rs = (ResultSet)cstm.getObject(2);
			try {
				// The list is created before the loop, so an empty cursor caches an empty list and
				// later calls do not query again.
				getAlgList = new ArrayList<TRSObjectList>();
				while (rs.next()) {
					// Nine columns are read by position: two numbers, four strings, a timestamp, a
					// string and a boolean flag. This matches the TRSObjectList constructor order.
					getAlgList.add(new TRSObjectList(rs.getBigDecimal(1), 
							rs.getBigDecimal(2), 
							rs.getString(3), 
							rs.getString(4), 
							rs.getString(5), 
							rs.getString(6), 
							rs.getTimestamp(7), 
							rs.getString(8), 
							rs.getBoolean(9)));
				}
			} finally {
				if (rs != null) {
					rs.close();
				}
			}
		} catch (SQLException e) {
			// A failed read discards any partial list, so the next call queries again.
			getAlgList = null;
			LOGGER.throwing(getClassName(), m, e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
		LOGGER.exiting(TObjectType.class.getName(), m, getAlgList);
		return getAlgList;
	}
}
