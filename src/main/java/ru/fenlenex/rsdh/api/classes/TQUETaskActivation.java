/*
 * Wraps one object of the dwh schema, addressed by its id, and reaches it only through anonymous
 * PL/SQL blocks. Each block builds the object with dwh.<getClassName()>(g_id => ?) and calls one
 * of its methods. Scalar attributes are loaded together by getObjectInfo and cached in fields, and
 * each scalar getter triggers that load when its field is null. Parameterless list getters read a
 * ref cursor once and keep the list until refresh clears every cache. Action methods run one call,
 * return nothing and leave the caches unchanged.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;

import ru.fenlenex.rsdh.api.rs.TRSQOLogItemRowTAList;
import ru.fenlenex.rsdh.api.rs.TRSQueueObjectLink;
import ru.fenlenex.rsdh.api.rs.TRSQueueObjectList;
import ru.fenlenex.rsdh.api.rs.TRSTAObjectList;
import ru.fenlenex.rsdh.api.rs.TRSTAObjectStateList;
import ru.fenlenex.rsdh.api.rs.TRSUserObjectParamValue;

public class TQUETaskActivation extends TObjectType {

	
	protected Timestamp activationMoment;	// Дата активации
	protected Timestamp queueDate;	// Дата запуска очереди
	protected BigDecimal status;	// Состояние очереди
	protected BigDecimal progress;	// Прогресс
	protected Boolean hasErrors;	// Наличие ошибок
	protected String errText;	// Текст ошибок
	protected String name;	// Наименование
	protected String note;	// Описание
	protected Timestamp finishMoment;	// Момент завершения
	protected BigDecimal taskId;	// Задача РСДХ
	/**
	 * Each list field is also a cache: null means not loaded yet, and a non-null list, even an
	 * empty one, is returned as is by its parameterless getter.
	 */
	private ArrayList<TRSTAObjectList> getTAObjectList;	// Объекты
	private ArrayList<TRSQOLogItemRowTAList> getQOLogItemRowList;	// Журнал
	private ArrayList<TRSQueueObjectList> getQueueObjectList;	// Объекты очереди
	private ArrayList<TRSQueueObjectLink> getQueueObjectLinkList;	// Привязанные объекты очереди
	private ArrayList<TRSTAObjectStateList> getQueueObjectStatusList;	// Состояния объектов очереди
	private ArrayList<TRSUserObjectParamValue> getQueueObjectParamValueList;	// Значения параметров объекта очереди
	private ArrayList<TRSUserObjectParamValue> getTAParamValueList;	// Значения параметров активации заданий

	
	/**
	 * Passes the id to the superclass; nothing in this class touches the database until a getter
	 * or action method is called.
	 */
	public TQUETaskActivation(BigDecimal id) {
		super(id);
	}

	@Override
    public void refresh() {
    	LOGGER.entering(TQUETaskActivation.class.getName(), "refresh");
		super.refresh();
		// Clears the cached scalars and lists so the next getter call queries again.
		activationMoment = null;
		queueDate = null;
		status = null;
		progress = null;
		hasErrors = null;
		errText = null;
		name = null;
		note = null;
		finishMoment = null;
		taskId = null;
		getTAObjectList	= null;
		getQOLogItemRowList	= null;
		getQueueObjectList	= null;
		getQueueObjectLinkList	= null;
		getQueueObjectStatusList	= null;
		getQueueObjectParamValueList	= null;
		getTAParamValueList	= null;
	}
	
	public Timestamp getActivationMoment() throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "getActivationMoment");
		// A null field causes one getObjectInfo call that fills every scalar it fetches at once. A
		// value the database returns as NULL stays null, so each later call queries again.
		if (activationMoment == null) getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getActivationMoment", activationMoment);
		return activationMoment;
	}
	
	public Timestamp getQueueDate() throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "getQueueDate");
		if (queueDate == null) getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getQueueDate", queueDate);
		return queueDate;
	}
	
	public BigDecimal getStatus() throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "getStatus");
		if (status == null) getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getStatus", status);
		return status;
	}
	
	public BigDecimal getProgress() throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "getProgress");
		if (progress == null) getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getProgress", progress);
		return progress;
	}
	
	public boolean isHasErrors() throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "isHasErrors");
		// hasErrors is filled by getObjectInfo through getBoolean, so after a successful load it
		// holds true or false rather than null.
		if (hasErrors == null) getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "isHasErrors", hasErrors);
		return hasErrors;
	}
	
	public String getErrText() throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "getErrText");
		if (errText == null) getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getErrText", errText);
		return errText;
	}
	
	public String getName() throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "getName");
		if (name == null) getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getName", name);
		return name;
	}
	
	public String getNote() throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "getNote");
		if (note == null) getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getNote", note);
		return note;
	}
	
	public Timestamp getFinishMoment() throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "getFinishMoment");
		if (finishMoment == null) getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getFinishMoment", finishMoment);
		return finishMoment;
	}
	
	public BigDecimal getTaskId() throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "getTaskId");
		if (taskId == null) getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getTaskId", taskId);
		return taskId;
	}
	
	/**
	 * Runs one PL/SQL block and copies the out parameters into the cached fields, overwriting
	 * earlier values even if they were already loaded. The statement is closed in every case.
	 */
	public void getObjectInfo() throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "getObjectInfo");
		try {
			// The ? placeholders are numbered in text order. Placeholder 1 is g_id, and 2 to 10
			// follow the named arguments, so p_TaskId is 4 and p_Status is 5 even though status is
			// declared before taskId.
			String sql = "declare obj dwh.TQUETaskActivation; begin obj := dwh."+getClassName()+"(g_id => ?); "
					+"obj.getObjectInfo("
					+"p_ActivationMoment=> ?, "
					+"p_QueueDate=> ?, "
					+"p_TaskId=> ?, "
					+"p_Status=> ?, "
					+"p_Progress=> ?, "
					+"p_HasErrors=> ?, "
					+"p_ErrText=> ?, "
					+"p_Name=> ?, "
					+"p_Note=> ?);"
					+"end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			// The DATE out values are later read with getTimestamp, which returns the date and
			// time together.
			cstm.registerOutParameter(2, Types.DATE);
			cstm.registerOutParameter(3, Types.DATE);
			cstm.registerOutParameter(4, Types.NUMERIC);
			cstm.registerOutParameter(5, Types.NUMERIC);
			cstm.registerOutParameter(6, Types.NUMERIC);
			cstm.registerOutParameter(7, Types.NUMERIC);
			cstm.registerOutParameter(8, Types.VARCHAR);
			cstm.registerOutParameter(9, Types.VARCHAR);
			cstm.registerOutParameter(10, Types.VARCHAR);
			cstm.execute();
			activationMoment	= cstm.getTimestamp(2);
			queueDate	= cstm.getTimestamp(3);
			taskId	= cstm.getBigDecimal(4);
			status	= cstm.getBigDecimal(5);
			progress	= cstm.getBigDecimal(6);
			// For a NUMERIC value, JDBC getBoolean returns true for any non-zero number, for
			// example 1. It returns false for 0 and also for SQL NULL.
			hasErrors	= cstm.getBoolean(7);
			errText	= cstm.getString(8);
			name	= cstm.getString(9);
			note	= cstm.getString(10);
		}
		catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getObjectInfo", e);
			throw e;
		}
		finally {
			// Runs on success and on failure. The out values have already been copied, so nothing
			// is read from the statement after it is closed.
			if (cstm != null) cstm.close();
		}
	}
	
	/**
	 * Returns the cached list if one exists. Otherwise it reads a ref cursor from out parameter 2
	 * and turns each row into a TRSTAObjectList. Columns are read by position, so the cursor's
	 * column order must match the constructor's parameter order.
	 */
	public ArrayList<TRSTAObjectList> getTAObjectList() throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "getTAObjectList");
		try {
			if (getTAObjectList != null) {
				LOGGER.exiting(TObjectType.class.getName(), "getTAObjectList", getTAObjectList);
				return getTAObjectList;
			}
			String sql = "declare obj  dwh.TQUETaskActivation ; begin obj := dwh."+getClassName()+"(g_id => ?); "
					+"obj.getTAObjectList("
					+"p_resultset=> ?);"
					+"end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			// The ref cursor arrives as a ResultSet through getObject. It must be read and closed
			// before the statement is closed in the outer finally.
			ResultSet rs1 = (ResultSet)cstm.getObject(2);
			try {
				// The field is assigned before any rows are read. If reading fails after, say,
				// three rows, the field holds a partial list until the catch below resets it.
				getTAObjectList = new ArrayList<TRSTAObjectList>();
				while (rs1.next()) {
					getTAObjectList.add(
						new TRSTAObjectList(
						rs1.getBigDecimal(1),
						rs1.getBigDecimal(2),
						rs1.getBigDecimal(3),
						rs1.getBigDecimal(4),
						rs1.getString(5),
						rs1.getString(6),
						rs1.getString(7),
						rs1.getString(8),
						rs1.getTimestamp(9),
						rs1.getString(10),
						rs1.getString(11)
						)
					);
				}
			}
			finally {
				// Closes the cursor even when building a row throws; the outer finally then closes
				// the statement.
				if (rs1 != null) rs1.close();
			}
		}
		catch (SQLException e) {
			// Drops a partial list so the next call queries again instead of returning incomplete
			// data.
			getTAObjectList = null;
			LOGGER.throwing(getClassName(), "getTAObjectList", e);
			throw e;
		}
		finally {
			if (cstm != null) cstm.close();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getTAObjectList", getTAObjectList);
		return getTAObjectList;
	}

	
	/**
	 * Not cached: the result depends on queueObjectId and queueDate, so every call queries again.
	 * Each call overwrites the field with its own result. The queueDate parameter shadows the
	 * field of the same name.
	 */
	public ArrayList<TRSQOLogItemRowTAList> getQOLogItemRowList(BigDecimal queueObjectId, Timestamp queueDate) throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "getQOLogItemRowList");
		try {
			String sql = "declare obj  dwh.TQUETaskActivation ; begin obj := dwh."+getClassName()+"(g_id => ?); "
					+"obj.getQOLogItemRowList("
					+"p_queueobjectid=> ?, "
					+"p_queuedate=> ?, "
					+"p_resultset=> ?);"
					+"end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, queueObjectId);
			// Binds the argument passed in, not the cached queueDate field.
			cstm.setTimestamp(3, queueDate);
			cstm.registerOutParameter(4, OracleTypes.CURSOR);
			cstm.execute();
			ResultSet rs1 = (ResultSet)cstm.getObject(4);
			try {
				// Unlike the cached getters, the catch below does not reset this field, so after a
				// failure it may hold rows from the failed read.
				getQOLogItemRowList = new ArrayList<TRSQOLogItemRowTAList>();
				while (rs1.next()) {
					getQOLogItemRowList.add(
						new TRSQOLogItemRowTAList(
						rs1.getBigDecimal(1),
						rs1.getBigDecimal(2),
						rs1.getTimestamp(3),
						rs1.getBigDecimal(4),
						rs1.getBigDecimal(5),
						rs1.getString(6),
						rs1.getString(7),
						rs1.getString(8),
						rs1.getString(9),
						rs1.getString(10),
						rs1.getTimestamp(11)
						)
					);
				}
			}
			finally {
				if (rs1 != null) rs1.close();
			}
		}
		catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getQOLogItemRowList", e);
			throw e;
		}
		finally {
			if (cstm != null) cstm.close();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getQOLogItemRowList", getQOLogItemRowList);
		return getQOLogItemRowList;
	}

	
	/**
	 * Cached the same way as getTAObjectList. Each row is read by position into a
	 * TRSQueueObjectList, and column 13 is read with getBoolean, so a NULL there becomes false.
	 */
	public ArrayList<TRSQueueObjectList> getQueueObjectList() throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "getQueueObjectList");
		try {
			if (getQueueObjectList != null) {
				LOGGER.exiting(TObjectType.class.getName(), "getQueueObjectList", getQueueObjectList);
				return getQueueObjectList;
			}
			String sql = "declare obj  dwh.TQUETaskActivation ; begin obj := dwh."+getClassName()+"(g_id => ?); "
					+"obj.getQueueObjectList("
					+"p_resultset=> ?);"
					+"end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			ResultSet rs1 = (ResultSet)cstm.getObject(2);
			try {
				getQueueObjectList = new ArrayList<TRSQueueObjectList>();
				while (rs1.next()) {
					getQueueObjectList.add(
						new TRSQueueObjectList(
						rs1.getBigDecimal(1),
						rs1.getBigDecimal(2),
						rs1.getString(3),
						rs1.getString(4),
						rs1.getString(5),
						rs1.getString(6),
						rs1.getBigDecimal(7),
						rs1.getTimestamp(8),
						rs1.getTimestamp(9),
						rs1.getTimestamp(10),
						rs1.getString(11),
						rs1.getBigDecimal(12),
						rs1.getBoolean(13)
						)
					);
				}
			}
			finally {
				if (rs1 != null) rs1.close();
			}
		}
		catch (SQLException e) {
			// Drops a partial list so the next call queries again.
			getQueueObjectList = null;
			LOGGER.throwing(getClassName(), "getQueueObjectList", e);
			throw e;
		}
		finally {
			if (cstm != null) cstm.close();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getQueueObjectList", getQueueObjectList);
		return getQueueObjectList;
	}

	
	/**
	 * Cached like the other parameterless lists. Each row carries two numeric columns, in the
	 * order the TRSQueueObjectLink constructor takes them.
	 */
	public ArrayList<TRSQueueObjectLink> getQueueObjectLinkList() throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "getQueueObjectLinkList");
		try {
			if (getQueueObjectLinkList != null) {
				LOGGER.exiting(TObjectType.class.getName(), "getQueueObjectLinkList", getQueueObjectLinkList);
				return getQueueObjectLinkList;
			}
			String sql = "declare obj  dwh.TQUETaskActivation ; begin obj := dwh."+getClassName()+"(g_id => ?); "
					+"obj.getQueueObjectLinkList("
					+"p_resultset=> ?);"
					+"end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			ResultSet rs1 = (ResultSet)cstm.getObject(2);
			try {
				getQueueObjectLinkList = new ArrayList<TRSQueueObjectLink>();
				while (rs1.next()) {
					getQueueObjectLinkList.add(
						new TRSQueueObjectLink(
						rs1.getBigDecimal(1),
						rs1.getBigDecimal(2)
						)
					);
				}
			}
			finally {
				if (rs1 != null) rs1.close();
			}
		}
		catch (SQLException e) {
			// Drops a partial list so the next call queries again.
			getQueueObjectLinkList = null;
			LOGGER.throwing(getClassName(), "getQueueObjectLinkList", e);
			throw e;
		}
		finally {
			if (cstm != null) cstm.close();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getQueueObjectLinkList", getQueueObjectLinkList);
		return getQueueObjectLinkList;
	}

	
	/**
	 * Cached like the other parameterless lists. Each row is built from three numbers, two
	 * timestamps and a string, read by position.
	 */
	public ArrayList<TRSTAObjectStateList> getQueueObjectStatusList() throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "getQueueObjectStatusList");
		try {
			if (getQueueObjectStatusList != null) {
				LOGGER.exiting(TObjectType.class.getName(), "getQueueObjectStatusList", getQueueObjectStatusList);
				return getQueueObjectStatusList;
			}
			String sql = "declare obj  dwh.TQUETaskActivation ; begin obj := dwh."+getClassName()+"(g_id => ?); "
					+"obj.getQueueObjectStatusList("
					+"p_resultset=> ?);"
					+"end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			ResultSet rs1 = (ResultSet)cstm.getObject(2);
			try {
				getQueueObjectStatusList = new ArrayList<TRSTAObjectStateList>();
				while (rs1.next()) {
					getQueueObjectStatusList.add(
						new TRSTAObjectStateList(
						rs1.getBigDecimal(1),
						rs1.getBigDecimal(2),
						rs1.getBigDecimal(3),
						rs1.getTimestamp(4),
						rs1.getTimestamp(5),
						rs1.getString(6)
						)
					);
				}
			}
			finally {
				if (rs1 != null) rs1.close();
			}
		}
		catch (SQLException e) {
			// Drops a partial list so the next call queries again.
			getQueueObjectStatusList = null;
			LOGGER.throwing(getClassName(), "getQueueObjectStatusList", e);
			throw e;
		}
		finally {
			if (cstm != null) cstm.close();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getQueueObjectStatusList", getQueueObjectStatusList);
		return getQueueObjectStatusList;
	}

	
	/**
	 * Not cached, because the result depends on queueObjectId: each call queries again and
	 * replaces the field with a new list.
	 */
	public ArrayList<TRSUserObjectParamValue> getQueueObjectParamValueList(BigDecimal queueObjectId) throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "getQueueObjectParamValueList");
		try {
			String sql = "declare obj  dwh.TQUETaskActivation ; begin obj := dwh."+getClassName()+"(g_id => ?); "
					+"obj.getQueueObjectParamValueList("
					+"p_queueobjectid=> ?, "
					+"p_resultset=> ?);"
					+"end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, queueObjectId);
			cstm.registerOutParameter(3, OracleTypes.CURSOR);
			cstm.execute();
			ResultSet rs1 = (ResultSet)cstm.getObject(3);
			try {
				getQueueObjectParamValueList = new ArrayList<TRSUserObjectParamValue>();
				while (rs1.next()) {
					// Column 6 is read with getBoolean, so a NULL there becomes false.
					getQueueObjectParamValueList.add(
						new TRSUserObjectParamValue(
						rs1.getBigDecimal(1),
						rs1.getString(2),
						rs1.getString(3),
						rs1.getString(4),
						rs1.getString(5),
						rs1.getBoolean(6)
						)
					);
				}
			}
			finally {
				if (rs1 != null) rs1.close();
			}
		}
		catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getQueueObjectParamValueList", e);
			throw e;
		}
		finally {
			if (cstm != null) cstm.close();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getQueueObjectParamValueList", getQueueObjectParamValueList);
		return getQueueObjectParamValueList;
	}

	
	/**
	 * Sends the new name and note to the database. The cached name and note fields are not
	 * touched, because the parameters shadow them, so call refresh before reading them again.
	 */
	public void modifyDescription(String name, String note) throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "modifyDescription");
		try {
			String sql = "declare obj dwh.TQUETaskActivation; begin obj := dwh."+getClassName()+"(g_id => ?); "
					+"obj.modifyDescription("
					+"p_Name=> ?, "
					+"p_Note=> ?);"
					+"end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, name);
			cstm.setString(3, note);
			cstm.execute();
		}
		catch (SQLException e) {
			LOGGER.throwing(getClassName(), "modifyDescription", e);
			throw e;
		}
		finally {
			if (cstm != null) cstm.close();
		}
	}
	
	/**
	 * Cached like the other parameterless lists. Rows have the same six-column shape as
	 * getQueueObjectParamValueList and are mapped the same way.
	 */
	public ArrayList<TRSUserObjectParamValue> getTAParamValueList() throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "getTAParamValueList");
		try {
			if (getTAParamValueList != null) {
				LOGGER.exiting(TObjectType.class.getName(), "getTAParamValueList", getTAParamValueList);
				return getTAParamValueList;
			}
			String sql = "declare obj  dwh.TQUETaskActivation ; begin obj := dwh."+getClassName()+"(g_id => ?); "
					+"obj.getTAParamValueList("
					+"p_resultset=> ?);"
					+"end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			ResultSet rs1 = (ResultSet)cstm.getObject(2);
			try {
				getTAParamValueList = new ArrayList<TRSUserObjectParamValue>();
				while (rs1.next()) {
					getTAParamValueList.add(
						new TRSUserObjectParamValue(
						rs1.getBigDecimal(1),
						rs1.getString(2),
						rs1.getString(3),
						rs1.getString(4),
						rs1.getString(5),
						rs1.getBoolean(6)
						)
					);
				}
			}
			finally {
				if (rs1 != null) rs1.close();
			}
		}
		catch (SQLException e) {
			// Drops a partial list so the next call queries again.
			getTAParamValueList = null;
			LOGGER.throwing(getClassName(), "getTAParamValueList", e);
			throw e;
		}
		finally {
			if (cstm != null) cstm.close();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getTAParamValueList", getTAParamValueList);
		return getTAParamValueList;
	}

	
	/**
	 * Binds only the id and calls the PL/SQL method with no arguments. No cached field is cleared.
	 */
	public void setToArchive() throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "setToArchive");
		try {
			String sql = "declare obj dwh.TQUETaskActivation; begin obj := dwh."+getClassName()+"(g_id => ?); "
					+"obj.setToArchive();"
					+"end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.execute();
		}
		catch (SQLException e) {
			LOGGER.throwing(getClassName(), "setToArchive", e);
			throw e;
		}
		finally {
			if (cstm != null) cstm.close();
		}
	}
	
	/**
	 * Binds the id and taObjectId. The cached lists keep their old contents until refresh.
	 */
	public void returnToTAObject(BigDecimal taObjectId) throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "returnToTAObject");
		try {
			String sql = "declare obj dwh.TQUETaskActivation; begin obj := dwh."+getClassName()+"(g_id => ?); "
					+"obj.returnToTAObject("
					+"p_TAObjectId=> ?);"
					+"end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, taObjectId);
			cstm.execute();
		}
		catch (SQLException e) {
			LOGGER.throwing(getClassName(), "returnToTAObject", e);
			throw e;
		}
		finally {
			if (cstm != null) cstm.close();
		}
	}
	
	/**
	 * skip is bound with setBoolean as p_Skip. Cached lists are not cleared, so call refresh to
	 * see the new state.
	 */
	public void skipTAObject(BigDecimal taObjectId, boolean skip) throws SQLException {
		LOGGER.entering(TQUETaskActivation.class.getName(), "skipTAObject");
		try {
			String sql = "declare obj dwh.TQUETaskActivation; begin obj := dwh."+getClassName()+"(g_id => ?); "
					+"obj.skipTAObject("
					+"p_TAObjectId=> ?, "
					+"p_Skip=> ?);"
					+"end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, taObjectId);
			cstm.setBoolean(3, skip);
			cstm.execute();
		}
		catch (SQLException e) {
			LOGGER.throwing(getClassName(), "skipTAObject", e);
			throw e;
		}
		finally {
			if (cstm != null) cstm.close();
		}
	}
	
}
