/*
 * Represents a database object of type dwh.TLDRSourceClass, identified by id, and calls its PL/SQL
 * methods over JDBC. getTableGTList caches its rows until refresh. getSourceList queries on every
 * call and keeps the latest result in its field. The other two methods each make one call, and
 * loadFromSourceToGTInQueue returns a number. Every call binds the id as parameter 1 and closes
 * the inherited cstm statement afterwards.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSObjectList;
import ru.fenlenex.rsdh.api.rs.TRSSourceList;

public class TLDRSourceClass extends TBCLUserObject {

	/**
	 * Only getTableGTList is read back as a cache; getSourceList is written on each call and
	 * cleared by refresh.
	 */
	private ArrayList<TRSObjectList> getTableGTList;
	private ArrayList<TRSSourceList> getSourceList;

	public TLDRSourceClass(BigDecimal id) {
		super(id);
	}

	@Override
	public void refresh() {
		LOGGER.entering(TLDRSourceClass.class.getName(), "refresh");
		super.refresh();
		getTableGTList = null;
		getSourceList = null;
	}

	/**
	 * gtTableCode is parameter 2 and enableRecreate is bound with setBoolean as parameter 3.
	 */
	public void createPhysGTTables(String gtTableCode, boolean enableRecreate) throws SQLException {
		LOGGER.entering(TLDRSourceClass.class.getName(), "createPhysGTTables");
		try {
			String sql = new StringBuilder().append("declare obj dwh.TLDRSourceClass; begin obj := dwh.")
					.append(getClassName()).append("(g_id => ?); ").append("obj.createPhysGTTables(")
					.append("p_GTTableCode=> ?, ").append("p_EnableRecreate=> ?);").append("end;").toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, gtTableCode);
			cstm.setBoolean(3, enableRecreate);
			cstm.execute();
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "createPhysGTTables", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	public ArrayList<TRSObjectList> getTableGTList() throws SQLException {
		LOGGER.entering(TLDRSourceClass.class.getName(), "getTableGTList");
		try {
			// On this early return the outer finally still closes whatever statement cstm last
			// held.
			if (getTableGTList != null) {
				LOGGER.exiting(TObjectType.class.getName(), "getTableGTList", getTableGTList);
				return getTableGTList;
			}
			String sql = new StringBuilder().append("declare obj  dwh.TLDRSourceClass ; begin obj := dwh.")
					.append(getClassName()).append("(g_id => ?); ").append("obj.getTableGTList(")
					.append("p_resultset=> ?);").append("end;").toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			ResultSet resultSet = (ResultSet) cstm.getObject(2);
			try {
				// The field is filled directly while rows are read, which is why the catch below
				// resets it to null. Without that reset, a partly filled list would be returned as
				// the cache on the next call.
				getTableGTList = new ArrayList<>();
				while (resultSet.next()) {
					getTableGTList.add(new TRSObjectList(resultSet.getBigDecimal(1),
							resultSet.getBigDecimal(2), resultSet.getString(3),
							resultSet.getString(4), resultSet.getString(5),
							resultSet.getString(6), resultSet.getTimestamp(7),
							resultSet.getString(8), resultSet.getBoolean(9)));
				}
			} finally {
				if (resultSet != null) {
					resultSet.close();
				}
			}
		} catch (SQLException e) {
			getTableGTList = null;
			LOGGER.throwing(getClassName(), "getTableGTList", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
		LOGGER.exiting(TObjectType.class.getName(), "getTableGTList", getTableGTList);
		return getTableGTList;
	}

	/**
	 * sourceAmFilter is parameter 2 and the cursor is parameter 3. Columns 1 to 17 of each row
	 * become one TRSSourceList.
	 */
	public ArrayList<TRSSourceList> getSourceList(String sourceAmFilter) throws SQLException {
		LOGGER.entering(TLDRSourceClass.class.getName(), "getSourceList");
		try {
			String sql = new StringBuilder().append("declare obj  dwh.TLDRSourceClass ; begin obj := dwh.")
					.append(getClassName()).append("(g_id => ?); ").append("obj.getSourceList(")
					.append("p_sourceamfilter=> ?, ").append("p_resultset=> ?);").append("end;")
					.toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, sourceAmFilter);
			cstm.registerOutParameter(3, OracleTypes.CURSOR);
			cstm.execute();
			ResultSet resultSet = (ResultSet) cstm.getObject(3);
			try {
				// Each call replaces the stored list with a fresh one; there is no cache check
				// before the query.
				getSourceList = new ArrayList<>();
				while (resultSet.next()) {
					getSourceList.add(new TRSSourceList(resultSet.getBigDecimal(1),
							resultSet.getString(2), resultSet.getString(3),
							resultSet.getBigDecimal(4), resultSet.getString(5),
							resultSet.getString(6), resultSet.getString(7),
							resultSet.getTimestamp(8), resultSet.getString(9),
							resultSet.getBigDecimal(10), resultSet.getString(11),
							resultSet.getString(12), resultSet.getString(13),
							resultSet.getString(14), resultSet.getBigDecimal(15),
							resultSet.getTimestamp(16), resultSet.getTimestamp(17)));
				}
			} finally {
				if (resultSet != null) {
					resultSet.close();
				}
			}
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getSourceList", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
		LOGGER.exiting(TObjectType.class.getName(), "getSourceList", getSourceList);
		return getSourceList;
	}

	/**
	 * As in the other "? :=" calls, the function result is parameter 2 and sourceCode is parameter
	 * 3. Returns the numeric result, or null if the function returns null.
	 */
	public BigDecimal loadFromSourceToGTInQueue(String sourceCode) throws SQLException {
		LOGGER.entering(TLDRSourceClass.class.getName(), "loadFromSourceToGTInQueue");
		try {
			String sql = new StringBuilder().append("declare obj dwh.TLDRSourceClass; begin obj := dwh.")
					.append(getClassName()).append("(g_id => ?); ").append("? := obj.loadFromSourceToGTInQueue(")
					.append("p_SourceCode=> ?);").append("end;").toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(3, sourceCode);
			cstm.registerOutParameter(2, Types.NUMERIC);
			cstm.execute();
			return cstm.getBigDecimal(2);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "loadFromSourceToGTInQueue", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

}
