/*
 * Acts as the client-side handle for an algorithm object stored in the database. Each operation
 * builds an anonymous PL/SQL block that constructs the database object through the SQL constructor
 * named by getClassName(), using this instance's id. The block then calls the method of the same
 * name on that object and reads back any out parameters. Most attribute getters are lazy: a null
 * field triggers getObjectInfo, which fills every attribute in one call, so the first getter pays
 * for the rest. The calc-queue object list is cached separately. Each call stores its statement in
 * the inherited cstm field and closes it in finally.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSCalcQueueObjectList;

public class TMDMAlg extends TBCLUserObject {
	/**
	 * These attributes are filled by getObjectInfo, and null means not yet loaded. If the database
	 * itself returns null for one of them, its getter queries again on every call.
	 */
	protected String scheme;
	protected String packageCode;
	protected String procedureCode;
	protected BigDecimal calcValueKind;
	protected Boolean fullCalc;
	protected String localCode;
	
	/**
	 * These four ids are also loaded by getObjectInfo, but unlike the fields above they are
	 * cleared again by refresh.
	 */
	protected BigDecimal algGroupId;
	protected BigDecimal queueDateFromParamId;
	protected BigDecimal queueDateToParamId;
	protected BigDecimal aggTemplateId;
	
	/**
	 * Cache for getCalcQueueObjectList. Null means not loaded yet or a failed load; an empty list
	 * means the query ran and returned no rows.
	 */
	private ArrayList<TRSCalcQueueObjectList> getCalcQueueObjectList;
	
	public TMDMAlg(BigDecimal id) {
		super(id);
	}

	@Override
	public void refresh()
	{
		final String m = "refresh";
		LOGGER.entering(TMDMAlg.class.getName(), m);
		super.refresh();
		// Only the four ids and the list cache are cleared here. Scheme, package, procedure, calc
		// kind, full-calc flag and local code keep their values, so their getters do not reload
		// after refresh.
		algGroupId = null;
		queueDateFromParamId = null;
		queueDateToParamId = null;
		aggTemplateId = null;
		getCalcQueueObjectList = null;
	}

	public String getScheme() throws SQLException {
		final String m = "getScheme";
		LOGGER.entering(TMDMAlg.class.getName(), m);
		// A null field loads all attributes in one round trip and then returns the freshly set
		// value.
		if (scheme == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), m, scheme);
		return scheme;
	}
	
	public String getPackageCode() throws SQLException {
		final String m = "getPackageCode";
		LOGGER.entering(TMDMAlg.class.getName(), m);
		if (packageCode == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), m, packageCode);
		return packageCode;
	}
	
	public String getProcedureCode() throws SQLException {
		final String m = "getProcedureCode";
		LOGGER.entering(TMDMAlg.class.getName(), m);
		if (procedureCode == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), m, procedureCode);
		return procedureCode;
	}
	
	public BigDecimal getCalcValueKind() throws SQLException {
		final String m = "getCalcValueKind";
		LOGGER.entering(TMDMAlg.class.getName(), m);
		if (calcValueKind == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), m, calcValueKind);
		return calcValueKind;
	}
	
	public boolean isFullCalc() throws SQLException {
		final String m = "isFullCalc";
		LOGGER.entering(TMDMAlg.class.getName(), m);
		if (fullCalc == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), m, fullCalc);
		// getObjectInfo fills fullCalc with getBoolean, which yields false for SQL NULL. After one
		// load the field is therefore non-null, and the unboxing on return succeeds.
		return fullCalc;
	}
	
	public String getLocalCode() throws SQLException {
		final String m = "getLocalCode";
		LOGGER.entering(TMDMAlg.class.getName(), m);
		if (localCode == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), m, localCode);
		return localCode;
	}
	
	public BigDecimal getAlgGroupId() throws SQLException {
		final String m = "getAlgGroupId";
		LOGGER.entering(TMDMAlg.class.getName(), m);
		if (algGroupId == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), m, algGroupId);
		return algGroupId;
	}
	
	public BigDecimal getQueueDateFromParamId() throws SQLException {
		final String m = "getQueueDateFromParamId";
		LOGGER.entering(TMDMAlg.class.getName(), m);
		if (queueDateFromParamId == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), m, queueDateFromParamId);
		return queueDateFromParamId;
	}

	public BigDecimal getQueueDateToParamId() throws SQLException {
		final String m = "getQueueDateToParamId";
		LOGGER.entering(TMDMAlg.class.getName(), m);
		if (queueDateToParamId == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), m, queueDateToParamId);
		return queueDateToParamId;
	}

	public BigDecimal getAggTemplateId() throws SQLException {
		final String m = "getAggTemplateId";
		LOGGER.entering(TMDMAlg.class.getName(), m);
		if (aggTemplateId == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), m, aggTemplateId);
		return aggTemplateId;
	}
	
	public void addAlgParam() throws SQLException {
		final String m = "addAlgParam";
		LOGGER.entering(TMDMAlg.class.getName(), m);
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("declare");
			sb.append(" obj dwh.TMDMAlg; begin");
			// The object is built by the SQL constructor named by getClassName(), with g_id bound
			// to the first placeholder. It is assigned to a variable declared as dwh.TMDMAlg.
			sb.append(" obj := dwh.").append(getClassName()).append("(g_id => ?); ");
			sb.append("obj.addAlgParam();");
			sb.append("end;");
			cstm = getConnection().prepareCall(sb.toString());
			// The id is the only bound value, so the database method works purely from the stored
			// object.
			cstm.setBigDecimal(1, id);
			cstm.execute();
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), m, e);
			throw e;
		} finally {
			// On success or failure the statement is closed here. Any SQLException has already
			// been logged and is rethrown unchanged.
			if (cstm != null) {
				cstm.close();
			}
		}
	}
	
	/**
	 * Uses the same block shape as addAlgParam but calls deleteAlgParam, again binding only the
	 * id.
	 */
	public void deleteAlgParam() throws SQLException {
		final String m = "deleteAlgParam";
		LOGGER.entering(TMDMAlg.class.getName(), m);
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("declare");
			sb.append(" obj dwh.TMDMAlg; begin");
			sb.append(" obj := dwh.").append(getClassName()).append("(g_id => ?); ");
			sb.append("obj.deleteAlgParam();");
			sb.append("end;");
			cstm = getConnection().prepareCall(sb.toString());
			cstm.setBigDecimal(1, id);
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
	
	/**
	 * Passes the new settings by name. Placeholder 1 is the id, and the eleven arguments take
	 * placeholders 2 to 12 in the order they appear in the block text. None of the fields cached
	 * in this object are reset here.
	 */
	public void modifyAlg(String p_Scheme, String p_PackageCode,
			String p_ProcedureCode, String p_QueueDateFromParamCode,
			String p_QueueDateToParamCode, BigDecimal p_CalcValueKind,
			String p_AggTemplateCode, boolean p_TestProcExists,
			boolean p_ImportProcParams, boolean p_FullCalc,
			String p_LocalCode) throws SQLException {
		final String m = "modifyAlg";
		LOGGER.entering(TMDMAlg.class.getName(), m);
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("declare");
			sb.append(" obj dwh.TMDMAlg; begin");
			sb.append(" obj := dwh.").append(getClassName()).append("(g_id => ?); ");
			sb.append("obj.modifyAlg(");
			sb.append("p_Scheme=> ?, ");
			sb.append("p_PackageCode=> ?, ");
			sb.append("p_ProcedureCode=> ?, ");
			sb.append("p_QueueDateFromParamCode=> ?, ");
			sb.append("p_QueueDateToParamCode=> ?, ");
			sb.append("p_CalcValueKind=> ?, ");
			sb.append("p_AggTemplateCode=> ?, ");
			sb.append("p_TestProcExists=> ?, ");
			sb.append("p_ImportProcParams=> ?, ");
			sb.append("p_FullCalc=> ?, ");
			sb.append("p_LocalCode=> ?);");
			sb.append("end;");
			cstm = getConnection().prepareCall(sb.toString());
			// Indexes follow the text order of the ? marks. p_Scheme is the second mark, so it
			// gets index 2, and so on through p_LocalCode at index 12.
			cstm.setBigDecimal(1, id);
			cstm.setString(2, p_Scheme);
			cstm.setString(3, p_PackageCode);
			cstm.setString(4, p_ProcedureCode);
			cstm.setString(5, p_QueueDateFromParamCode);
			cstm.setString(6, p_QueueDateToParamCode);
			cstm.setBigDecimal(7, p_CalcValueKind);
			cstm.setString(8, p_AggTemplateCode);
			cstm.setBoolean(9, p_TestProcExists);
			cstm.setBoolean(10, p_ImportProcParams);
			cstm.setBoolean(11, p_FullCalc);
			cstm.setString(12, p_LocalCode);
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
	
	/**
	 * Adds a queue object together with its period offset text. The list cached by
	 * getCalcQueueObjectList is not cleared, so it shows the addition only once refresh has reset
	 * it.
	 */
	public void addCalcQueueObject(BigDecimal p_QueueObjectId,
			String p_PeriodOffset) throws SQLException {
		final String m = "addCalcQueueObject";
		LOGGER.entering(TMDMAlg.class.getName(), m);
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("declare");
			sb.append(" obj dwh.TMDMAlg; begin");
			sb.append(" obj := dwh.").append(getClassName()).append("(g_id => ?); ");
			sb.append("obj.addCalcQueueObject(");
			sb.append("p_QueueObjectId=> ?, ");
			sb.append("p_PeriodOffset=> ?);");
			sb.append("end;");
			cstm = getConnection().prepareCall(sb.toString());
			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, p_QueueObjectId);
			cstm.setString(3, p_PeriodOffset);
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
	
	/**
	 * Removes the queue object with this id. As with addCalcQueueObject, the cached list stays
	 * unchanged until refresh.
	 */
	public void deleteCalcQueueObject(BigDecimal p_QueueObjectId) throws SQLException {
		final String m = "deleteCalcQueueObject";
		LOGGER.entering(TMDMAlg.class.getName(), m);
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("declare");
			sb.append(" obj dwh.TMDMAlg; begin");
			sb.append(" obj := dwh.").append(getClassName()).append("(g_id => ?); ");
			sb.append("obj.deleteCalcQueueObject(");
			sb.append("p_QueueObjectId=> ?);");
			sb.append("end;");
			cstm = getConnection().prepareCall(sb.toString());
			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, p_QueueObjectId);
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
	
	public String genAlgFunctionTemplate() throws SQLException {
		final String m = "genAlgFunctionTemplate";
		LOGGER.entering(TMDMAlg.class.getName(), m);
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("declare");
			sb.append(" obj dwh.TMDMAlg; begin");
			sb.append(" obj := dwh.").append(getClassName()).append("(g_id => ?); ");
			// The ? before := is the second mark in the text, after the g_id mark, so the
			// function's result is read from index 2.
			sb.append("? := obj.genAlgFunctionTemplate();");
			sb.append("end;");
			cstm = getConnection().prepareCall(sb.toString());
			cstm.setBigDecimal(1, id);
			// Registered as VARCHAR so the function result comes back as a String.
			cstm.registerOutParameter(2, Types.VARCHAR);
			cstm.execute();
			return cstm.getString(2);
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
		LOGGER.entering(TMDMAlg.class.getName(), m);
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("declare");
			sb.append(" obj dwh.TMDMAlg; begin");
			sb.append(" obj := dwh.").append(getClassName()).append("(g_id => ?); ");
			sb.append("obj.getObjectInfo(");
			sb.append("p_Code=> ?, ");
			sb.append("p_Name=> ?, ");
			sb.append("p_Note=> ?, ");
			sb.append("p_Created=> ?, ");
			sb.append("p_Creator=> ?, ");
			sb.append("p_InterfaceId=> ?, ");
			sb.append("p_Scheme=> ?, ");
			sb.append("p_PackageCode=> ?, ");
			sb.append("p_ProcedureCode=> ?, ");
			sb.append("p_AlgGroupId=> ?, ");
			sb.append("p_QueueDateFromParamId=> ?, ");
			sb.append("p_QueueDateToParamId=> ?, ");
			sb.append("p_CalcValueKind=> ?, ");
			sb.append("p_AggTemplateId=> ?, ");
			sb.append("p_FullCalc=> ?, ");
			sb.append("p_LocalCode=> ?);");
			sb.append("end;");
			cstm = getConnection().prepareCall(sb.toString());
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, Types.VARCHAR);
			cstm.registerOutParameter(3, Types.VARCHAR);
			cstm.registerOutParameter(4, Types.VARCHAR);
			// p_Created is registered as DATE but read with getTimestamp below, which returns it
			// as a java.sql.Timestamp.
			cstm.registerOutParameter(5, Types.DATE);
			cstm.registerOutParameter(6, Types.VARCHAR);
			cstm.registerOutParameter(7, Types.NUMERIC);
			cstm.registerOutParameter(8, Types.VARCHAR);
			cstm.registerOutParameter(9, Types.VARCHAR);
			cstm.registerOutParameter(10, Types.VARCHAR);
			cstm.registerOutParameter(11, Types.NUMERIC);
			cstm.registerOutParameter(12, Types.NUMERIC);
			cstm.registerOutParameter(13, Types.NUMERIC);
			cstm.registerOutParameter(14, Types.NUMERIC);
			cstm.registerOutParameter(15, Types.NUMERIC);
			// p_FullCalc comes back as a number. getBoolean at index 16 maps 0 to false, non-zero
			// to true, and SQL NULL to false.
			cstm.registerOutParameter(16, Types.NUMERIC);
			cstm.registerOutParameter(17, Types.VARCHAR);
			cstm.execute();
			code = cstm.getString(2);
			name = cstm.getString(3);
			note = cstm.getString(4);
			created = cstm.getTimestamp(5);
			creator = cstm.getString(6);
			interfaceClassId = cstm.getBigDecimal(7);

			// Every algorithm field is overwritten on each call, including values that were
			// already loaded.
			scheme = cstm.getString(8);
			packageCode = cstm.getString(9);
			procedureCode = cstm.getString(10);
			algGroupId = cstm.getBigDecimal(11);
			queueDateFromParamId = cstm.getBigDecimal(12);
			queueDateToParamId = cstm.getBigDecimal(13);
			calcValueKind = cstm.getBigDecimal(14);
			aggTemplateId = cstm.getBigDecimal(15);
			fullCalc = cstm.getBoolean(16);
			localCode = cstm.getString(17);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), m, e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}
	
	/**
	 * When a list is cached, the same instance is returned. Callers share it, so changes they make
	 * to it are seen by later calls.
	 */
	public ArrayList<TRSCalcQueueObjectList> getCalcQueueObjectList() throws SQLException {
		final String m = "getCalcQueueObjectList";
		LOGGER.entering(TMDMAlg.class.getName(), m);
		try {
			if (getCalcQueueObjectList != null) {
				LOGGER.exiting(TObjectType.class.getName(), m, getCalcQueueObjectList);
				return getCalcQueueObjectList;
			}
			StringBuilder sb = new StringBuilder();
			sb.append("declare");
			sb.append(" obj  ").append("dwh.TMDMAlg").append(" ; begin");
			sb.append(" obj := dwh.").append(getClassName()).append("(g_id => ?); ");
			sb.append("obj.getCalcQueueObjectList(");
			sb.append("p_resultset=> ?);");
			sb.append("end;");
			cstm = getConnection().prepareCall(sb.toString());
			cstm.setBigDecimal(1, id);
			// The procedure hands back a ref cursor. Registering OracleTypes.CURSOR makes
			// getObject(2) return it as a ResultSet.
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			ResultSet rs = (ResultSet)cstm.getObject(2);
			try {
				// The list is created before the rows are read. A cursor with no rows therefore
				// caches an empty list, and later calls skip the query.
				getCalcQueueObjectList = new ArrayList<TRSCalcQueueObjectList>();
				while (rs.next()) {
					// Columns 1 to 7 are read by position: number, four strings, number, string.
					// This must match the TRSCalcQueueObjectList constructor order.
					getCalcQueueObjectList.add(new TRSCalcQueueObjectList(rs.getBigDecimal(1), 
							rs.getString(2), 
							rs.getString(3), 
							rs.getString(4), 
							rs.getString(5), 
							rs.getBigDecimal(6), 
							rs.getString(7)));
				}
			} finally {
				// The cursor is closed before the outer finally closes the statement that produced
				// it.
				if (rs != null) {
					rs.close();
				}
			}
		} catch (SQLException e) {
			// Discarding a partly filled list makes the next call run the query again instead of
			// returning incomplete rows.
			getCalcQueueObjectList = null;
			LOGGER.throwing(getClassName(), m, e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
		LOGGER.exiting(TObjectType.class.getName(), m, getCalcQueueObjectList);
		return getCalcQueueObjectList;
	}
}
