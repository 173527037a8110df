/*
 * Wraps a database-side task queue object: each public method runs one anonymous PL/SQL block that
 * builds the queue object from this instance's id and calls the member routine of the same name on
 * it, binding Java arguments to named parameters. Scalar results come back through registered out
 * parameters. Multi-row results come back through a ref cursor that is copied row by row into
 * lists of row objects, and a few out values are handed back through one-element arrays the caller
 * supplies. The statement field cstm, the connection, id, getClassName() and LOGGER come from
 * TSRPSystemObject; every call reassigns cstm and closes it in finally, so two calls running at
 * once on one instance would share that one field. Seven list fields keep the latest query
 * results, and two of them act as caches until refresh() clears them.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;

import ru.fenlenex.rsdh.api.classes.objtypes.TRecurrence;
import ru.fenlenex.rsdh.api.rs.TRSQOLogItemRowTAList;
import ru.fenlenex.rsdh.api.rs.TRSTAFilterList;
import ru.fenlenex.rsdh.api.rs.TRSTAObjectExtList;
import ru.fenlenex.rsdh.api.rs.TRSTaskActivationList;
import ru.fenlenex.rsdh.api.rs.TRSTaskList;
import ru.fenlenex.rsdh.api.rs.TRSUserObjectParamValue;

/**
 * An instance is tied to one queue object through the inherited id, which every method binds as
 * g_id; no method here changes that id.
 */
public class TSRPSysTaskQueue extends TSRPSystemObject {

    /**
     * Holds the rows from the last getTaskList call. Like the other list fields below, it is
     * written only by its getter and cleared by refresh(); getTaskList never reads it back, so it
     * is not a cache.
     */
    private ArrayList<TRSTaskList> getTaskList;
    private ArrayList<TRSTaskActivationList> getTaskActivationList;
    /**
     * Cache for getTAFilterList: non-null means the filters are already loaded and the getter
     * returns this same list without querying.
     */
    private ArrayList<TRSTAFilterList> getTAFilterList;
    /**
     * Cache for getActualTAObjectList, used the same way as getTAFilterList.
     */
    private ArrayList<TRSTAObjectExtList> getActualTAObjectList;
    private ArrayList<TRSUserObjectParamValue> getTAObjectParamValueList;
    private ArrayList<TRSQOLogItemRowTAList> getQOLogItemRowList;
    /**
     * Separate from getTaskList because getAccessedTaskList calls a different database routine,
     * even though both fill it with TRSTaskList rows.
     */
    private ArrayList<TRSTaskList> getAccessedTaskList;

    /**
     * aId goes to the superclass constructor; the methods below bind the inherited id field as
     * g_id in every call.
     */
    public TSRPSysTaskQueue(BigDecimal aId) {
        super(aId);
    }

    /**
     * Runs the superclass refresh first, then drops every stored list. After this, getTAFilterList
     * and getActualTAObjectList query the database again on their next call; the other list
     * getters query on every call anyway.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "refresh");
        super.refresh();
        this.getTaskList = null;
        this.getTaskActivationList = null;
        this.getTAFilterList = null;
        this.getActualTAObjectList = null;
        this.getTAObjectParamValueList = null;
        this.getQOLogItemRowList = null;
        this.getAccessedTaskList = null;
    }

    /**
     * Calls the database function addScript and returns its NUMERIC result as a BigDecimal, or
     * null when the function yields SQL NULL. Placeholder 1 is g_id and placeholder 2 is the
     * function result, so the six arguments bind at indexes 3 to 8: pCode at 3 through pDateTo at
     * 8.
     */
    public BigDecimal addScript(String pCode, String pName, String pNote, BigDecimal pPeriodType, Timestamp pDateFrom, Timestamp pDateTo) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "addScript");
        BigDecimal result;
        try {
            // The type name from getClassName() is concatenated into the text because a bind
            // placeholder can stand only for a value, not for a constructor name. The local
            // variable is declared as dwh.TSRPSysTaskQueue and assigned from that constructor
            // called with g_id.
            String aCallstatement = "declare obj dwh.TSRPSysTaskQueue; begin obj := dwh." + getClassName() + "(g_id => ?); ? := obj.addScript("
                    + "p_Code=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_PeriodType=> ?, "
                    + "p_DateFrom=> ?, "
                    + "p_DateTo=> ?);"
                    + "end;";
            // cstm is the inherited statement field and is reassigned here; the finally block
            // closes it whether execute succeeds or throws.
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, pCode);
            cstm.setString(4, pName);
            cstm.setString(5, pNote);
            cstm.setBigDecimal(6, pPeriodType);
            cstm.setTimestamp(7, pDateFrom);
            cstm.setTimestamp(8, pDateTo);
            // The result placeholder must be registered as an out parameter before execute, or
            // getBigDecimal(2) has no value to read.
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            result = cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addScript", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        return result;
    }

    /**
     * Procedure call with no result placeholder, so pCode binds directly after g_id at index 2.
     */
    public void deleteScript(String pCode) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "deleteScript");
        try {
            String aCallstatement = "declare obj dwh.TSRPSysTaskQueue; begin obj := dwh." + getClassName() + "(g_id => ?); obj.deleteScript("
                    + "p_Code=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, pCode);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteScript", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Calls the function addTask with thirteen arguments. With g_id at 1 and the result at 2 they
     * bind at 3 to 15, in the order the named parameters appear in the text: pCode at 3,
     * pRecurrence at 8, pParalelActExec at 15. Adding or removing a parameter means renumbering
     * every later set call. The new value comes back as a BigDecimal from placeholder 2.
     */
    public BigDecimal addTask(String pCode, String pName, String pNote, BigDecimal pPriority, boolean pIsPeriodical, TRecurrence pRecurrence, BigDecimal pCascade, boolean pIsActive, Timestamp pNextActivationMoment, String pTaskObjectIds, boolean pCascadeInAMClosure, boolean pOneInactiveActOnly, boolean pParalelActExec) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "addTask");
        BigDecimal result;
        try {
            String aCallstatement = "declare obj dwh.TSRPSysTaskQueue; begin obj := dwh." + getClassName() + "(g_id => ?); ? := obj.addTask("
                    + "p_Code=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_Priority=> ?, "
                    + "p_IsPeriodical=> ?, "
                    + "p_Recurrence=> ?, "
                    + "p_Cascade=> ?, "
                    + "p_IsActive=> ?, "
                    + "p_NextActivationMoment=> ?, "
                    + "p_TaskObjectIds=> ?, "
                    + "p_CascadeInAMClosure=> ?, "
                    + "p_OneInactiveActOnly=> ?, "
                    + "p_ParalelActExec=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, pCode);
            cstm.setString(4, pName);
            cstm.setString(5, pNote);
            cstm.setBigDecimal(6, pPriority);
            cstm.setBoolean(7, pIsPeriodical);
            // The recurrence is passed through setObject without a target type, so how it reaches
            // the database type of p_Recurrence depends on how the driver handles a TRecurrence
            // value.
            cstm.setObject(8, pRecurrence);
            cstm.setBigDecimal(9, pCascade);
            cstm.setBoolean(10, pIsActive);
            // Same index order as the named list: p_NextActivationMoment is the ninth argument, so
            // 2 + 9 = 11.
            cstm.setTimestamp(11, pNextActivationMoment);
            cstm.setString(12, pTaskObjectIds);
            cstm.setBoolean(13, pCascadeInAMClosure);
            cstm.setBoolean(14, pOneInactiveActOnly);
            cstm.setBoolean(15, pParalelActExec);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            result = cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addTask", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        return result;
    }

    /**
     * Calls the function copyTask; the three descriptive strings bind at 3 to 5 and pCopiedCode at
     * 6, and the NUMERIC result is read from placeholder 2.
     */
    public BigDecimal copyTask(String pCode, String pName, String pNote, String pCopiedCode) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "copyTask");
        BigDecimal result;
        try {
            String aCallstatement = "declare obj dwh.TSRPSysTaskQueue; begin obj := dwh." + getClassName() + "(g_id => ?); ? := obj.copyTask("
                    + "p_Code=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_CopiedCode=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, pCode);
            cstm.setString(4, pName);
            cstm.setString(5, pNote);
            cstm.setString(6, pCopiedCode);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            result = cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "copyTask", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        return result;
    }

    /**
     * Procedure call; only the code at index 2 is bound after g_id, and nothing is returned.
     */
    public void deleteTask(String pCode) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "deleteTask");
        try {
            String aCallstatement = "declare obj dwh.TSRPSysTaskQueue; begin obj := dwh." + getClassName() + "(g_id => ?); obj.deleteTask("
                    + "p_Code=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, pCode);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteTask", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Calls the function addTAFilter with thirteen arguments at indexes 3 to 15 and returns its
     * NUMERIC result. The activation-moment and queue-date ranges are each given as an offset
     * string plus a from/to timestamp pair. These go to the database as separate arguments and are
     * not combined on the Java side.
     */
    public BigDecimal addTAFilter(String pName, boolean pTAShowInactive, boolean pTAShowInProgress, boolean pTAShowFinished, boolean pTAShowStoped, String pTATaskIds, String pTAActMomOffset, Timestamp pTAActMomFrom, Timestamp pTAActMomTo, String pTAQDateOffset, Timestamp pTAQDateFrom, Timestamp pTAQDateTo, boolean pTAHasErrorsOnly) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "addTAFilter");
        BigDecimal result;
        try {
            String aCallstatement = "declare obj dwh.TSRPSysTaskQueue; begin obj := dwh." + getClassName() + "(g_id => ?); ? := obj.addTAFilter("
                    + "p_Name=> ?, "
                    + "p_TAShowInactive=> ?, "
                    + "p_TAShowInProgress=> ?, "
                    + "p_TAShowFinished=> ?, "
                    + "p_TAShowStoped=> ?, "
                    + "p_TATaskIds=> ?, "
                    + "p_TAActMomOffset=> ?, "
                    + "p_TAActMomFrom=> ?, "
                    + "p_TAActMomTo=> ?, "
                    + "p_TAQDateOffset=> ?, "
                    + "p_TAQDateFrom=> ?, "
                    + "p_TAQDateTo=> ?, "
                    + "p_TAHasErrorsOnly=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, pName);
            cstm.setBoolean(4, pTAShowInactive);
            cstm.setBoolean(5, pTAShowInProgress);
            cstm.setBoolean(6, pTAShowFinished);
            cstm.setBoolean(7, pTAShowStoped);
            cstm.setString(8, pTATaskIds);
            cstm.setString(9, pTAActMomOffset);
            cstm.setTimestamp(10, pTAActMomFrom);
            cstm.setTimestamp(11, pTAActMomTo);
            cstm.setString(12, pTAQDateOffset);
            cstm.setTimestamp(13, pTAQDateFrom);
            cstm.setTimestamp(14, pTAQDateTo);
            cstm.setBoolean(15, pTAHasErrorsOnly);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            result = cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addTAFilter", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        return result;
    }

    /**
     * Procedure version of addTAFilter with no result placeholder. pTAFilterId takes index 2, the
     * slot that addTAFilter uses for the result, so pName and every later argument keep the same
     * indexes as in addTAFilter: pName at 3 and pTAHasErrorsOnly at 15.
     */
    public void modifyTAFilter(BigDecimal pTAFilterId, String pName, boolean pTAShowInactive, boolean pTAShowInProgress, boolean pTAShowFinished, boolean pTAShowStoped, String pTATaskIds, String pTAActMomOffset, Timestamp pTAActMomFrom, Timestamp pTAActMomTo, String pTAQDateOffset, Timestamp pTAQDateFrom, Timestamp pTAQDateTo, boolean pTAHasErrorsOnly) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "modifyTAFilter");
        try {
            String aCallstatement = "declare obj dwh.TSRPSysTaskQueue; begin obj := dwh." + getClassName() + "(g_id => ?); obj.modifyTAFilter("
                    + "p_TAFilterId=> ?, "
                    + "p_Name=> ?, "
                    + "p_TAShowInactive=> ?, "
                    + "p_TAShowInProgress=> ?, "
                    + "p_TAShowFinished=> ?, "
                    + "p_TAShowStoped=> ?, "
                    + "p_TATaskIds=> ?, "
                    + "p_TAActMomOffset=> ?, "
                    + "p_TAActMomFrom=> ?, "
                    + "p_TAActMomTo=> ?, "
                    + "p_TAQDateOffset=> ?, "
                    + "p_TAQDateFrom=> ?, "
                    + "p_TAQDateTo=> ?, "
                    + "p_TAHasErrorsOnly=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, pTAFilterId);
            cstm.setString(3, pName);
            cstm.setBoolean(4, pTAShowInactive);
            cstm.setBoolean(5, pTAShowInProgress);
            cstm.setBoolean(6, pTAShowFinished);
            cstm.setBoolean(7, pTAShowStoped);
            cstm.setString(8, pTATaskIds);
            cstm.setString(9, pTAActMomOffset);
            cstm.setTimestamp(10, pTAActMomFrom);
            cstm.setTimestamp(11, pTAActMomTo);
            cstm.setString(12, pTAQDateOffset);
            cstm.setTimestamp(13, pTAQDateFrom);
            cstm.setTimestamp(14, pTAQDateTo);
            cstm.setBoolean(15, pTAHasErrorsOnly);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "modifyTAFilter", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Reads progress values back through one-element arrays: element 0 of each array is
     * overwritten, and any further elements are left alone. Callers must pass non-null arrays of
     * length at least 1. A null or empty array fails with a runtime exception only after the
     * database call has run. That exception is not caught by the SQLException handler, but finally
     * still closes the statement.
     */
    public void getObjectProgress(BigDecimal pTAObjectId, BigDecimal[] pMaxIter, BigDecimal[] pCurIter, Timestamp[] pStartMoment) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "getObjectProgress");
        try {
            String aCallstatement = "declare obj dwh.TSRPSysTaskQueue; begin obj := dwh." + getClassName() + "(g_id => ?); obj.getObjectProgress("
                    + "p_TAObjectId=> ?, "
                    + "p_MaxIter=> ?, "
                    + "p_CurIter=> ?, "
                    + "p_StartMoment=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, pTAObjectId);
            // The three out parameters sit at 3, 4 and 5, right after g_id and the object id;
            // there is no function result, so numbering starts at 2 for inputs.
            cstm.registerOutParameter(3, Types.NUMERIC);
            cstm.registerOutParameter(4, Types.NUMERIC);
            // The start moment is registered as DATE but read with getTimestamp, which gives a
            // Timestamp, or null when the database returns NULL.
            cstm.registerOutParameter(5, Types.DATE);
            cstm.execute();
            pMaxIter[0] = cstm.getBigDecimal(3);
            pCurIter[0] = cstm.getBigDecimal(4);
            pStartMoment[0] = cstm.getTimestamp(5);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectProgress", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Procedure call binding the filter id at index 2; nothing is returned.
     */
    public void deleteTAFilter(BigDecimal pTAFilterId) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "deleteTAFilter");
        try {
            String aCallstatement = "declare obj dwh.TSRPSysTaskQueue; begin obj := dwh." + getClassName() + "(g_id => ?); obj.deleteTAFilter("
                    + "p_TAFilterId=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, pTAFilterId);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteTAFilter", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Procedure call binding the activation id at index 2; any error from the database routine
     * surfaces as the rethrown SQLException.
     */
    public void stopTaskActivation(BigDecimal pTaskActivationId) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "stopTaskActivation");
        try {
            String aCallstatement = "declare obj dwh.TSRPSysTaskQueue; begin obj := dwh." + getClassName() + "(g_id => ?); obj.stopTaskActivation("
                    + "p_TaskActivationId=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, pTaskActivationId);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "stopTaskActivation", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Same shape as stopTaskActivation, calling resumeTaskActivation with the activation id at
     * index 2.
     */
    public void resumeTaskActivation(BigDecimal pTaskActivationId) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "resumeTaskActivation");
        try {
            String aCallstatement = "declare obj dwh.TSRPSysTaskQueue; begin obj := dwh." + getClassName() + "(g_id => ?); obj.resumeTaskActivation("
                    + "p_TaskActivationId=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, pTaskActivationId);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "resumeTaskActivation", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Procedure call whose six arguments bind at indexes 2 to 7 in the order of the named list,
     * from pQueueObjectId at 2 to pTaskActivationId at 7.
     */
    public void addQOLogItemRow(BigDecimal pQueueObjectId, Timestamp pQueueDate, BigDecimal pOperStatus, String pText, BigDecimal pUserObjectId, BigDecimal pTaskActivationId) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "addQOLogItemRow");
        try {
            String aCallstatement = "declare obj dwh.TSRPSysTaskQueue; begin obj := dwh." + getClassName() + "(g_id => ?); obj.addQOLogItemRow("
                    + "p_QueueObjectId=> ?, "
                    + "p_QueueDate=> ?, "
                    + "p_OperStatus=> ?, "
                    + "p_Text=> ?, "
                    + "p_UserObjectId=> ?, "
                    + "p_TaskActivationId=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, pQueueObjectId);
            cstm.setTimestamp(3, pQueueDate);
            cstm.setBigDecimal(4, pOperStatus);
            cstm.setString(5, pText);
            cstm.setBigDecimal(6, pUserObjectId);
            cstm.setBigDecimal(7, pTaskActivationId);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addQOLogItemRow", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Procedure call; the object id binds at 2 and the success flag at 3 through setBoolean.
     */
    public void finishTAObjectExt(BigDecimal pTAObjectId, boolean pSuccess) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "finishTAObjectExt");
        try {
            String aCallstatement = "declare obj dwh.TSRPSysTaskQueue; begin obj := dwh." + getClassName() + "(g_id => ?); obj.finishTAObjectExt("
                    + "p_TAObjectId=> ?, "
                    + "p_Success=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, pTAObjectId);
            cstm.setBoolean(3, pSuccess);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "finishTAObjectExt", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Always queries the database: the six filters bind at 2 to 7 and the ref cursor comes back at
     * 8. A fresh list is built each call and stored in getTaskList, so a list returned by an
     * earlier call is a separate object and is not changed by a later call.
     */
    public ArrayList<TRSTaskList> getTaskList(boolean pTaskIsPeriodOnlyFilter, BigDecimal pTaskRecTypeFilter, BigDecimal pTaskObjIdFilter, boolean pTaskObjOnDepFilter, BigDecimal pTaskStatusFilter, String pTaskAMFilter) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "getTaskList");
        ResultSet rs = null;
        try {
            String aCallstatement = "declare obj  dwh.TSRPSysTaskQueue ; begin obj := dwh." +
                    getClassName() + "(g_id => ?); obj.getTaskList(" +
                    "p_taskisperiodonlyfilter=> ?, " +
                    "p_taskrectypefilter=> ?, " +
                    "p_taskobjidfilter=> ?, " +
                    "p_taskobjondepfilter=> ?, " +
                    "p_taskstatusfilter=> ?, " +
                    "p_taskamfilter=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setBoolean(2, pTaskIsPeriodOnlyFilter);
            cstm.setBigDecimal(3, pTaskRecTypeFilter);
            cstm.setBigDecimal(4, pTaskObjIdFilter);
            cstm.setBoolean(5, pTaskObjOnDepFilter);
            cstm.setBigDecimal(6, pTaskStatusFilter);
            cstm.setString(7, pTaskAMFilter);
            // The cursor out type is the Oracle driver's CURSOR constant; getObject on that index
            // then returns the cursor as a ResultSet.
            cstm.registerOutParameter(8, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            rs = (ResultSet) cstm.getObject(8);
            try {
                // The list is created before the loop, so a failure part-way through leaves a
                // partly filled list in the field. This getter never reads the field back, so it
                // does not reset it in the catch the way the caching getters do.
                getTaskList = new ArrayList<TRSTaskList>();
                while (rs.next()) {
                    // Columns are read by position, 1 to 17, and passed to the TRSTaskList
                    // constructor in that order. The cursor's select list, this call and the
                    // constructor signature must all change together.
                    getTaskList.add(new TRSTaskList(rs.getBigDecimal(1),rs.getString(2),rs.getString(3),rs.getBigDecimal(4),rs.getBoolean(5),rs.getBigDecimal(6),rs.getString(7),rs.getBigDecimal(8),rs.getBoolean(9),rs.getBoolean(10),rs.getTimestamp(11),rs.getBoolean(12),rs.getBoolean(13),rs.getString(14),rs.getTimestamp(15),rs.getString(16),rs.getBoolean(17)));
                }
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getTaskList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        // The exit record is logged under TObjectType's class name, while the entry record uses
        // this class's name.
        LOGGER.exiting(TObjectType.class.getName(), "getTaskList", getTaskList);
        return getTaskList;
    }

    /**
     * Calls the function getRecurrenceDesc: the result is registered as VARCHAR at 2 and the
     * recurrence, passed with setObject, binds at 3. It returns the string, or null for SQL NULL.
     */
    public String getRecurrenceDesc(TRecurrence pRecurrence) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "getRecurrenceDesc");
        String result;
        try {
            String aCallstatement = "declare obj dwh.TSRPSysTaskQueue; begin obj := dwh." + getClassName() + "(g_id => ?); ? := obj.getRecurrenceDesc("
                    + "p_Recurrence=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setObject(3, pRecurrence);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.execute();
            result = cstm.getString(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getRecurrenceDesc", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        return result;
    }

    /**
     * Always queries the database. The twelve filter arguments bind at 2 to 13 and come in the
     * same order as addTAFilter's arguments after pName, while the database parameter names here
     * carry a filter suffix. The ref cursor is read from index 14.
     */
    public ArrayList<TRSTaskActivationList> getTaskActivationList(boolean pTAShowInactive, boolean pTAShowInProgress, boolean pTAShowFinished, boolean pTAShowStoped, String pTATaskIds, String pTAActMomOffset, Timestamp pTAActMomFrom, Timestamp pTAActMomTo, String pTAQDateOffset, Timestamp pTAQDateFrom, Timestamp pTAQDateTo, boolean pTAHasErrorsOnly) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "getTaskActivationList");
        ResultSet rs = null;
        try {
            String aCallstatement = "declare obj  dwh.TSRPSysTaskQueue ; begin obj := dwh." +
                    getClassName() + "(g_id => ?); obj.getTaskActivationList(" +
                    "p_tashowinactivefilter=> ?, " +
                    "p_tashowinprogressfilter=> ?, " +
                    "p_tashowfinishedfilter=> ?, " +
                    "p_tashowstopedfilter=> ?, " +
                    "p_tataskidsfilter=> ?, " +
                    "p_taactmomoffsetfilter=> ?, " +
                    "p_taactmomfromfilter=> ?, " +
                    "p_taactmomtofilter=> ?, " +
                    "p_taqdateoffsetfilter=> ?, " +
                    "p_taqdatefromfilter=> ?, " +
                    "p_taqdatetofilter=> ?, " +
                    "p_tahaserrorsonlyfilter=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setBoolean(2, pTAShowInactive);
            cstm.setBoolean(3, pTAShowInProgress);
            cstm.setBoolean(4, pTAShowFinished);
            cstm.setBoolean(5, pTAShowStoped);
            cstm.setString(6, pTATaskIds);
            cstm.setString(7, pTAActMomOffset);
            cstm.setTimestamp(8, pTAActMomFrom);
            cstm.setTimestamp(9, pTAActMomTo);
            cstm.setString(10, pTAQDateOffset);
            cstm.setTimestamp(11, pTAQDateFrom);
            cstm.setTimestamp(12, pTAQDateTo);
            cstm.setBoolean(13, pTAHasErrorsOnly);
            cstm.registerOutParameter(14, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            rs = (ResultSet) cstm.getObject(14);
            try {
                getTaskActivationList = new ArrayList<TRSTaskActivationList>();
                while (rs.next()) {
                    // Fourteen columns are mapped by position into TRSTaskActivationList; the
                    // order must match that constructor.
                    getTaskActivationList.add(new TRSTaskActivationList(rs.getBigDecimal(1),rs.getString(2),rs.getTimestamp(3),rs.getTimestamp(4),rs.getBigDecimal(5),rs.getBigDecimal(6),rs.getBoolean(7),rs.getBigDecimal(8),rs.getString(9),rs.getString(10),rs.getString(11),rs.getString(12),rs.getTimestamp(13),rs.getBoolean(14)));
                }
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getTaskActivationList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getTaskActivationList", getTaskActivationList);
        return getTaskActivationList;
    }

    /**
     * Cached getter: the first successful call loads all filters and later calls return the same
     * list object until refresh() clears it. Changes made through addTAFilter, modifyTAFilter or
     * deleteTAFilter do not clear the cache here.
     */
    public ArrayList<TRSTAFilterList> getTAFilterList() throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "getTAFilterList");
        ResultSet rs = null;
        try {
            // The early return is inside the try, so the outer finally still runs and closes
            // whatever statement cstm holds at that point. That statement is one an earlier call
            // already closed, and closing a closed JDBC statement has no effect. On a first call
            // with nothing in cstm, the null check skips the close.
            if (getTAFilterList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getTAFilterList", getTAFilterList);
                return getTAFilterList;
            }
            String aCallstatement = "declare obj  dwh.TSRPSysTaskQueue ; begin obj := dwh." +
                    getClassName() + "(g_id => ?); obj.getTAFilterList(" +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            rs = (ResultSet) cstm.getObject(2);
            try {
                getTAFilterList = new ArrayList<TRSTAFilterList>();
                while (rs.next()) {
                    // Fourteen columns are mapped by position into TRSTAFilterList.
                    getTAFilterList.add(new TRSTAFilterList(rs.getBigDecimal(1),rs.getString(2),rs.getBoolean(3),rs.getBoolean(4),rs.getBoolean(5),rs.getBoolean(6),rs.getString(7),rs.getTimestamp(8),rs.getTimestamp(9),rs.getString(10),rs.getTimestamp(11),rs.getTimestamp(12),rs.getBoolean(13),rs.getBoolean(14)));
                }
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            // Clears the cache on failure because the list was assigned before the loop. Without
            // this, a later call would return the partly filled list as if it were complete.
            getTAFilterList = null;
            LOGGER.throwing(getClassName(), "getTAFilterList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getTAFilterList", getTAFilterList);
        return getTAFilterList;
    }

    /**
     * Calls the function getTAObjectExt with the queue-process string at 3 and reads four out
     * values at 4 to 7 into element 0 of the caller's arrays, which must be non-null with length
     * at least 1. The NUMERIC result at 2 is read with getBoolean, so SQL NULL yields false. The
     * primitive result is boxed on return, so the Boolean returned is never null.
     */
    public Boolean getTAObjectExt(String pQueueProcess, BigDecimal[] pTAObjectId, BigDecimal[] pQueueObjectId, Timestamp[] pQueueDate, BigDecimal[] pTaskActivation) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "getTAObjectExt");
        boolean result;
        try {
            String aCallstatement = "declare obj dwh.TSRPSysTaskQueue; begin obj := dwh." + getClassName() + "(g_id => ?); ? := obj.getTAObjectExt("
                    + "p_QueueProcess=> ?, "
                    + "p_TAObjectId=> ?, "
                    + "p_QueueObjectId=> ?, "
                    + "p_QueueDate=> ?, "
                    + "p_TaskActivation=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, pQueueProcess);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.registerOutParameter(4, Types.NUMERIC);
            cstm.registerOutParameter(5, Types.NUMERIC);
            // Registered as DATE but read as a Timestamp, as in getObjectProgress.
            cstm.registerOutParameter(6, Types.DATE);
            cstm.registerOutParameter(7, Types.NUMERIC);
            cstm.execute();
            // The flag is read before the out arrays are filled. If an array argument is null or
            // empty, the runtime exception is thrown after the database call has already
            // completed.
            result = cstm.getBoolean(2);
            pTAObjectId[0] = cstm.getBigDecimal(4);
            pQueueObjectId[0] = cstm.getBigDecimal(5);
            pQueueDate[0] = cstm.getTimestamp(6);
            pTaskActivation[0] = cstm.getBigDecimal(7);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getTAObjectExt", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        return result;
    }

    /**
     * Cached getter with the same rules as getTAFilterList: a non-null field is returned as is,
     * and refresh() or a failed load sets it back to null.
     */
    public ArrayList<TRSTAObjectExtList> getActualTAObjectList() throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "getActualTAObjectList");
        ResultSet rs = null;
        try {
            if (getActualTAObjectList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getActualTAObjectList", getActualTAObjectList);
                return getActualTAObjectList;
            }
            String aCallstatement = "declare obj  dwh.TSRPSysTaskQueue ; begin obj := dwh." +
                    getClassName() + "(g_id => ?); obj.getActualTAObjectList(" +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            rs = (ResultSet) cstm.getObject(2);
            try {
                getActualTAObjectList = new ArrayList<TRSTAObjectExtList>();
                while (rs.next()) {
                    // Seventeen columns are mapped by position into TRSTAObjectExtList.
                    getActualTAObjectList.add(new TRSTAObjectExtList(rs.getBigDecimal(1),rs.getBigDecimal(2),rs.getBigDecimal(3),rs.getBigDecimal(4),rs.getString(5),rs.getString(6),rs.getString(7),rs.getString(8),rs.getTimestamp(9),rs.getBigDecimal(10),rs.getString(11),rs.getString(12),rs.getBigDecimal(13),rs.getTimestamp(14),rs.getTimestamp(15),rs.getString(16),rs.getString(17)));
                }
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            // Reset for the same reason as in getTAFilterList: the field was filled incrementally
            // and must not be served from cache after a partial read.
            getActualTAObjectList = null;
            LOGGER.throwing(getClassName(), "getActualTAObjectList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getActualTAObjectList", getActualTAObjectList);
        return getActualTAObjectList;
    }

    /**
     * Always queries the database for the given object id, bound at 2, and reads the cursor at 3.
     * The result is stored in the field only so that refresh() can drop it.
     */
    public ArrayList<TRSUserObjectParamValue> getTAObjectParamValueList(BigDecimal pTAObjectId) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "getTAObjectParamValueList");
        ResultSet rs = null;
        try {
            String aCallstatement = "declare obj  dwh.TSRPSysTaskQueue ; begin obj := dwh." +
                    getClassName() + "(g_id => ?); obj.getTAObjectParamValueList(" +
                    "p_taobjectid=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, pTAObjectId);
            cstm.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            rs = (ResultSet) cstm.getObject(3);
            try {
                getTAObjectParamValueList = new ArrayList<TRSUserObjectParamValue>();
                while (rs.next()) {
                    // Six columns are mapped by position into TRSUserObjectParamValue, the sixth
                    // read as a boolean.
                    getTAObjectParamValueList.add(new TRSUserObjectParamValue(rs.getBigDecimal(1),rs.getString(2),rs.getString(3),rs.getString(4),rs.getString(5),rs.getBoolean(6)));
                }
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getTAObjectParamValueList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getTAObjectParamValueList", getTAObjectParamValueList);
        return getTAObjectParamValueList;
    }

    /**
     * Procedure call with only g_id bound; it returns nothing, and any database error is rethrown
     * as the SQLException.
     */
    public void runQueueJobs() throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "runQueueJobs");
        try {
            String aCallstatement = "declare obj dwh.TSRPSysTaskQueue; begin obj := dwh." + getClassName() + "(g_id => ?); obj.runQueueJobs();"
                    + "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "runQueueJobs", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Calls the function getExecutionID with no arguments besides g_id and returns its NUMERIC
     * result from placeholder 2, or null for SQL NULL.
     */
    public BigDecimal getExecutionID() throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "getExecutionID");
        BigDecimal result;
        try {
            String aCallstatement = "declare obj dwh.TSRPSysTaskQueue; begin obj := dwh." + getClassName() + "(g_id => ?); ? := obj.getExecutionID();"
                    + "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            result = cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getExecutionID", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        return result;
    }

    /**
     * Always queries the database: the object id binds at 2 and the cursor at 3. Each call
     * replaces the field with a new list.
     */
    public ArrayList<TRSQOLogItemRowTAList> getQOLogItemRowList(BigDecimal pTAObjectId) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "getQOLogItemRowList");
        ResultSet rs = null;
        try {
            String aCallstatement = "declare obj  dwh.TSRPSysTaskQueue ; begin obj := dwh." +
                    getClassName() + "(g_id => ?); obj.getQOLogItemRowList(" +
                    "p_taobjectid=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, pTAObjectId);
            cstm.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            rs = (ResultSet) cstm.getObject(3);
            try {
                getQOLogItemRowList = new ArrayList<TRSQOLogItemRowTAList>();
                while (rs.next()) {
                    // Eleven columns are mapped by position into TRSQOLogItemRowTAList.
                    getQOLogItemRowList.add(new TRSQOLogItemRowTAList(rs.getBigDecimal(1),rs.getBigDecimal(2),rs.getTimestamp(3),rs.getBigDecimal(4),rs.getBigDecimal(5),rs.getString(6),rs.getString(7),rs.getString(8),rs.getString(9),rs.getString(10),rs.getTimestamp(11)));
                }
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getQOLogItemRowList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getQOLogItemRowList", getQOLogItemRowList);
        return getQOLogItemRowList;
    }

    /**
     * Sends the current iteration for an object; getObjectProgress reads the value back through
     * its pCurIter array, since both use the database parameter p_CurIter.
     */
    public void setProgress(BigDecimal pTAObjectId, BigDecimal pCurIter) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "setProgress");
        try {
            String aCallstatement = "declare obj dwh.TSRPSysTaskQueue; begin obj := dwh." + getClassName() + "(g_id => ?); obj.setProgress("
                    + "p_TAObjectId=> ?, "
                    + "p_CurIter=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, pTAObjectId);
            cstm.setBigDecimal(3, pCurIter);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "setProgress", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Sends the maximum iteration for an object; getObjectProgress reads it back through its
     * pMaxIter array, since both use p_MaxIter.
     */
    public void initProgress(BigDecimal pTAObjectId, BigDecimal pMaxIter) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "initProgress");
        try {
            String aCallstatement = "declare obj dwh.TSRPSysTaskQueue; begin obj := dwh." + getClassName() + "(g_id => ?); obj.initProgress("
                    + "p_TAObjectId=> ?, "
                    + "p_MaxIter=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, pTAObjectId);
            cstm.setBigDecimal(3, pMaxIter);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "initProgress", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Same filters, bind indexes (2 to 7, cursor at 8) and 17-column row mapping as getTaskList,
     * but it calls the database routine getAccessedTaskList and stores the rows in its own field.
     * Changes to the TRSTaskList column order must be made in both methods.
     */
    public ArrayList<TRSTaskList> getAccessedTaskList(boolean pTaskIsPeriodOnlyFilter, BigDecimal pTaskRecTypeFilter, BigDecimal pTaskObjIdFilter, boolean pTaskObjOnDepFilter, BigDecimal pTaskStatusFilter, String pTaskAMFilter) throws SQLException {
        LOGGER.entering(TSRPSysTaskQueue.class.getName(), "getAccessedTaskList");
        ResultSet rs = null;
        try {
            String aCallstatement = "declare obj  dwh.TSRPSysTaskQueue ; begin obj := dwh." +
                    getClassName() + "(g_id => ?); obj.getAccessedTaskList(" +
                    "p_taskisperiodonlyfilter=> ?, " +
                    "p_taskrectypefilter=> ?, " +
                    "p_taskobjidfilter=> ?, " +
                    "p_taskobjondepfilter=> ?, " +
                    "p_taskstatusfilter=> ?, " +
                    "p_taskamfilter=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(aCallstatement);
            cstm.setBigDecimal(1, id);
            cstm.setBoolean(2, pTaskIsPeriodOnlyFilter);
            cstm.setBigDecimal(3, pTaskRecTypeFilter);
            cstm.setBigDecimal(4, pTaskObjIdFilter);
            cstm.setBoolean(5, pTaskObjOnDepFilter);
            cstm.setBigDecimal(6, pTaskStatusFilter);
            cstm.setString(7, pTaskAMFilter);
            cstm.registerOutParameter(8, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            rs = (ResultSet) cstm.getObject(8);
            try {
                getAccessedTaskList = new ArrayList<TRSTaskList>();
                while (rs.next()) {
                    getAccessedTaskList.add(new TRSTaskList(rs.getBigDecimal(1),rs.getString(2),rs.getString(3),rs.getBigDecimal(4),rs.getBoolean(5),rs.getBigDecimal(6),rs.getString(7),rs.getBigDecimal(8),rs.getBoolean(9),rs.getBoolean(10),rs.getTimestamp(11),rs.getBoolean(12),rs.getBoolean(13),rs.getString(14),rs.getTimestamp(15),rs.getString(16),rs.getBoolean(17)));
                }
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getAccessedTaskList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        // As in the other list getters, the exit record uses TObjectType's class name, and the
        // list returned is the one just built.
        LOGGER.exiting(TObjectType.class.getName(), "getAccessedTaskList", getAccessedTaskList);
        return getAccessedTaskList;
    }
}
