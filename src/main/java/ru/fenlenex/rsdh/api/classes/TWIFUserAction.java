/*
 * Wraps a database-side user-action object. Each method runs an anonymous PL/SQL block that
 * constructs the dwh object for this instance's id and calls one member procedure, binding
 * arguments by position and closing the inherited callable statement afterwards. The four start
 * and finish methods only send arguments. getObjectInfo reads ten OUT parameters into the
 * inherited descriptive fields and into the scenario id held here. getScenarioId loads that id
 * lazily through getObjectInfo, and refresh clears it so the next read returns to the database.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

public class TWIFUserAction extends TBCLQueueObject{

    /**
     * Scenario id from the last successful getObjectInfo. A null value means either that it has
     * not been loaded or that the database returned null.
     */
    protected BigDecimal scenarioId;


    public TWIFUserAction(BigDecimal id){
        super(id);
    }

    @Override
    public void refresh(){
        LOGGER.entering(TWIFUserAction.class.getName(), "refresh");
        super.refresh();
        // Clearing the id after the parent's refresh forces the next getScenarioId to reload it
        // from the database.
        scenarioId = null;
    }

    public BigDecimal getScenarioId() throws SQLException {
        LOGGER.entering(TWIFUserAction.class.getName(), "getScenarioId");

        // A null id triggers a full getObjectInfo, which also overwrites code, name, note, dates
        // and the other inherited fields. If the database itself returns null for the scenario id,
        // every call repeats that query.
        if (scenarioId == null){
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getScenarioId", scenarioId);
        return scenarioId;
    }

    public void startActionsOwnExp(BigDecimal p_ExperimentId) throws SQLException {
        LOGGER.entering(TWIFUserAction.class.getName(), "startActionsOwnExp");
        try{
            // The variable is declared as dwh.TWIFUserAction but constructed with the type name
            // from getClassName. The first placeholder binds this object's id to g_id.
            String query = "declare obj dwh.TWIFUserAction; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.startActionsOwnExp(" +
                    "p_ExperimentId=> ?);" +
                    "end;";

            // cstm is an inherited field shared by every method here, and the finally block closes
            // it on both success and failure.
            cstm = getConnection().prepareCall(query);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_ExperimentId);
            cstm.execute();
        } catch (SQLException e) {
            // The exception is logged and rethrown unchanged, so callers see the original
            // SQLException.
            LOGGER.throwing(getClassName(), "startActionsOwnExp", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    public void startActionsAnyExp(BigDecimal p_ExperimentId) throws SQLException {
        LOGGER.entering(TWIFUserAction.class.getName(), "startActionsAnyExp");
        try{
            // Binding and error handling are the same as in startActionsOwnExp; only the member
            // procedure called differs.
            String query = "declare obj dwh.TWIFUserAction; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.startActionsAnyExp(" +
                    "p_ExperimentId=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(query);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_ExperimentId);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "startActionsAnyExp", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    public void finishActionsOwnExp(BigDecimal p_ExperimentId, boolean p_Success, String p_ResultCode, String p_ResultNote) throws SQLException {
        LOGGER.entering(TWIFUserAction.class.getName(), "finishActionsOwnExp");
        try{
            String query = "declare obj dwh.TWIFUserAction; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.finishActionsOwnExp(" +
                    "p_ExperimentId=> ?, " +
                    "p_Success=> ?, " +
                    "p_ResultCode=> ?, " +
                    "p_ResultNote=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(query);

            // Positions 2 to 5 carry the experiment id, success flag, result code and result note
            // in the order of the named arguments.
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_ExperimentId);
            cstm.setBoolean(3, p_Success);
            cstm.setString(4, p_ResultCode);
            cstm.setString(5, p_ResultNote);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "finishActionsOwnExp", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    public void finishActionsAnyExp(BigDecimal p_ExperimentId, boolean p_Success, String p_ResultCode, String p_ResultNote) throws SQLException {
        LOGGER.entering(TWIFUserAction.class.getName(), "finishActionsAnyExp");
        try{
            // Binding and error handling match finishActionsOwnExp, but this method calls
            // finishActionsAnyExp on the database object.
            String query = "declare obj dwh.TWIFUserAction; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.finishActionsAnyExp(" +
                    "p_ExperimentId=> ?, " +
                    "p_Success=> ?, " +
                    "p_ResultCode=> ?, " +
                    "p_ResultNote=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(query);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_ExperimentId);
            cstm.setBoolean(3, p_Success);
            cstm.setString(4, p_ResultCode);
            cstm.setString(5, p_ResultNote);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "finishActionsAnyExp", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    @Override
    public void getObjectInfo() throws SQLException{
        LOGGER.entering(TWIFUserAction.class.getName(), "getObjectInfo");
        try{
            // Position 1 is the only IN bind. Positions 2 to 11 are OUT parameters in the same
            // order as the named arguments, and each is later read with a getter matching its
            // registered type.
            String query = "declare obj dwh.TWIFUserAction; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getObjectInfo(" +
                    "p_Code=> ?, " +
                    "p_Name=> ?, " +
                    "p_Note=> ?, " +
                    "p_Created=> ?, " +
                    "p_Creator=> ?, " +
                    "p_InterfaceId=> ?, " +
                    "p_PeriodType=> ?, " +
                    "p_DateFrom=> ?, " +
                    "p_DateTo=> ?, " +
                    "p_ScenarioId=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(query);

            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(4, java.sql.Types.VARCHAR);
            // p_Created, p_DateFrom and p_DateTo are registered as DATE and read below with
            // getTimestamp.
            cstm.registerOutParameter(5, java.sql.Types.DATE);
            cstm.registerOutParameter(6, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(7, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(8, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(9, java.sql.Types.DATE);
            cstm.registerOutParameter(10, java.sql.Types.DATE);
            cstm.registerOutParameter(11, java.sql.Types.NUMERIC);

            cstm.execute();

            // The fields are assigned only after execute returns, so an exception from execute
            // leaves all previously loaded values in place.
            code = cstm.getString(2);
            name = cstm.getString(3);
            note = cstm.getString(4);
            created = cstm.getTimestamp(5);
            creator = cstm.getString(6);
            // The p_InterfaceId OUT value fills the inherited interfaceClassId field.
            interfaceClassId = cstm.getBigDecimal(7);
            periodType = cstm.getBigDecimal(8);
            dateFrom = cstm.getTimestamp(9);
            dateTo = cstm.getTimestamp(10);
            // Setting scenarioId here is what lets getScenarioId stop reloading once the database
            // returns a non-null value.
            scenarioId = cstm.getBigDecimal(11);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }
}
