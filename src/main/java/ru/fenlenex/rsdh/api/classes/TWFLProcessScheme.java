/*
 * Reads and edits one process scheme record by running stored PL/SQL object methods against the
 * inherited id. Each Java method builds an anonymous block that constructs a dwh object through
 * the runtime getClassName() from that id, calls the method of the same name, and binds the Java
 * arguments by placeholder position. The mutators for states, transitions, triggers, actor roles,
 * command access, role links, command-to-transition links and scheme params return nothing or a
 * numeric ID. The list readers copy a ref cursor into row wrapper objects, and all but
 * getCommandAccessList keep the list in a field until refresh clears it. Every method reassigns
 * the inherited cstm field and closes it in finally, and no mutator clears the cached lists or
 * startStateId, so callers must call refresh to see their own changes through the cached getters.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSContextValues;
import ru.fenlenex.rsdh.api.rs.TRSProcessStateList;
import ru.fenlenex.rsdh.api.rs.TRSTriggersList;
import ru.fenlenex.rsdh.api.rs.TRSWFLActorRoleList;
import ru.fenlenex.rsdh.api.rs.TRSWFLCommandAccessList;
import ru.fenlenex.rsdh.api.rs.TRSWFLTransitionsList;

/**
 * Class represents Process scheme definition. Provides create/delete state, create/delete transition,
 *  create/delete trigger, providing information about actor roles, commands access on actor roles to triggers,
 *  attach/detach command to transitions.
 *  Example:<pre>{@code
 *      TWFLProcessScheme processScheme = new TWFLProcessScheme(new BigDecimal(12345));
 *      processScheme.getObjectInfo();
 *      
 *      BigDecimal stateId = processScheme.addState("code", "name", "note", "enterAction",
 *          "exitAction", null);
 *
 *      ArrayList<TRSProcessStateList> states = processScheme.getStateList();
 *      BigDecimal startStateId = processScheme.getStartStateId();
 *
 *      BigDecimal transitionId = processScheme.addTransition(startStateId, stateId, true,
 *          "guardCondition", "scriptPL/SQL");
 *      processScheme.deleteTransition(startStateId, stateId);
 *      
 *      ArrayList<TRSWFLTransitionsList> transitions = processScheme.getTransitionsList();
 *      
 *      BigDecimal triggerId = processScheme.addTrigger("Code", "Name", "Note",
 *          "ScriptIsEnabled", "ScriptAction");
 *      processScheme.deleteTrigger(triggerId);
 *      
 *      ArrayList<TRSTriggersList> triggers = processScheme.getTriggersList();
 *      
 *      BigDecimal roleId = processScheme.addActorRole("code", "name", "note");
 *      processScheme.deleteActorRole(roleId);
 *      
 *      ArrayList<TRSWFLActorRoleList> roles = processScheme.getActorRoleList();
 *
 *      processScheme.addCommandAccess(roleId, triggerId);
 *      processScheme.deleteCommandAccess(roleId, triggerId);
 *      ArrayList<TRSWFLCommandAccessList> sourceTriggers = processScheme.getCommandAccessList(roleId);
 *
 *      processScheme.ModifyStartState(stateId);
 *      processScheme.ModifyFinalState(null);
 *
 *      processScheme.addRoleLink(roleId, roleId);
 *      processScheme.deleteRoleLink(roleId, roleId);
 *
 *      processScheme.attachCommandToTransition(triggerId, transitionId);
 *      processScheme.detachCommandFromTransition(triggerId, transitionId);
 *
 *      BigDecimal paramId = processScheme.addSchemeParam("ParamCode", "ParamName", true,
 *          new BigDecimal("1.00000"), "DimCode", "DimColCode", false, "DefValue",
 *          "DomainCode", "ParamNote", false, false);
 *      processScheme.deleteSchemeParam("ParamCode");
 *
 *      processScheme.deleteState(stateId);
 *    
 *      ArrayList<TRSContextValues> contextList = processScheme.getContextList();
 *  }</pre>
 */
public class TWFLProcessScheme extends TBCLUserObject
{
    /**
     * Start state ID as last read by getObjectInfo; null means not loaded yet. refresh resets it,
     * but ModifyStartState does not, so after changing the start state this field keeps the
     * previous ID until refresh.
     */
    protected BigDecimal startStateId;
    /**
     * Cache for getStateList. Null means not loaded or last load failed; an empty list means the
     * scheme returned no states. The add and delete methods leave it unchanged, so it can hold
     * stale rows until refresh.
     */
    private ArrayList<TRSProcessStateList> getStateList;
    /**
     * Cache for getTransitionsList, with the same null and empty meanings as the state cache;
     * addTransition and deleteTransition do not update it.
     */
    private ArrayList<TRSWFLTransitionsList> getTransitionsList;
    /**
     * Cache for getTriggersList; addTrigger and deleteTrigger do not update it.
     */
    private ArrayList<TRSTriggersList> getTriggersList;
    /**
     * Cache for getActorRoleList; addActorRole and deleteActorRole do not update it.
     */
    private ArrayList<TRSWFLActorRoleList> getActorRoleList;
    /**
     * Holds the rows of the most recent getCommandAccessList call, for whichever role that call
     * asked about. Unlike the other list fields it is never returned as a cache, because that
     * method queries on every call.
     */
    private ArrayList<TRSWFLCommandAccessList>getCommandAccessList;
    /**
     * Cache for getContextList, cleared by refresh and by a failed load.
     */
    private ArrayList<TRSContextValues>getContextList;

    /**
     * Class contstructor.
     * @param id Object identifier.
     */
    public TWFLProcessScheme(BigDecimal id)
    {
        // Every PL/SQL block below binds the inherited id field as placeholder 1, the g_id
        // argument of the database constructor.
        super(id);
    }

    /**
     * Drops every value this class caches so the next getter reloads from the database. Within
     * this class it is the only way to make the cached getters and getStartStateId show changes
     * made through the mutators.
     */
    @Override
    public void refresh()
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"refresh");
        // The base class refreshes first; the fields below are then set to null, which each getter
        // reads as "not loaded".
        super.refresh();		

        startStateId = null;
        getStateList = null;
        getTransitionsList = null;
        getTriggersList = null;
        getActorRoleList = null;
        getCommandAccessList = null;
        getContextList =  null;
    }

    /**
     * Gets ID of start state of process scheme.
     * Loads object info if the start state is not known yet.
     * @return Identifier of the start state.
     * @throws SQLException the SQL exception
     */
    public BigDecimal getStartStateId() throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"getStartStateId");
        // Lazy load: getObjectInfo fills code, name, note and the other inherited fields as well
        // as startStateId. If the database returns null for the start state, the field stays null
        // and every later call runs the query again.
        if(startStateId==null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getStartStateId", startStateId);
        return startStateId;
    }

    /**
     * Add state for scheme and return state id.
     * @param code State's code.
     * @param name State's name.
     * @param note State's note.
     * @param entryAction Entry action.
     * @param exitAction Exit action.
     * @param closeAction Close action.
     * @return Identifier of the new state.
     * @throws SQLException the SQL exception
     */
    public BigDecimal addState(String code,String name,String note,String entryAction,String exitAction,BigDecimal closeAction) throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"addState");
        try
        {
            // Placeholders are numbered by where each ? appears: 1 is g_id, 2 is the function
            // result on the left of :=, and 3 to 8 are p_Code through p_CloseAction, matching the
            // setter indexes below. The variable is declared as dwh.TWFLProcessScheme while the
            // constructor comes from getClassName(), so that name must be a type the variable can
            // hold.
            String sqlStatement = "declare obj dwh.TWFLProcessScheme; begin obj := dwh." + getClassName()
                    + "(g_id => ?); ? := obj.addState("
                    + "p_Code=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_EntryAction=> ?, "
                    + "p_ExitAction=> ?, "
                    + "p_CloseAction=> ?);"
                    + "end;";

            // Reassigns the inherited cstm field; the finally block closes whatever statement the
            // field holds when the method leaves.
            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.setString(3,code);
            cstm.setString(4,name);
            cstm.setString(5,note);
            cstm.setString(6,entryAction);
            cstm.setString(7,exitAction);
            // closeAction is numeric, unlike the two other actions, and is bound with
            // setBigDecimal; a null is sent as SQL NULL.
            cstm.setBigDecimal(8,closeAction);
            // Position 2 is the function result, registered as NUMERIC so getBigDecimal can read
            // it after execute.
            cstm.registerOutParameter(2,java.sql.Types.NUMERIC);
            cstm.execute();
            // The result is read inside try, before finally closes the statement, since JDBC does
            // not allow out values to be read from a closed statement. The new state does not
            // appear in a cached getStateList result until refresh.
            return  cstm.getBigDecimal(2);
        }
        catch (SQLException e)
        {
            // Logged and rethrown unchanged, so callers receive the driver's own SQLException.
            LOGGER.throwing(getClassName(),"addState",e);
            throw e;
        }
        finally
        {
            // Runs on success and on failure, so each call releases its statement before returning
            // or throwing.
            if(cstm!=null)
                cstm.close();
        }
    }

    /**
     * Delete state from scheme.
     * @param stateId State's id to delete.
     * @throws SQLException the SQL exception
     */
    public void deleteState(BigDecimal stateId) throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"deleteState");
        try
        {
            // A procedure call, so there is no result placeholder: 1 is g_id and 2 is p_StateId.
            String sqlStatement = "declare obj dwh.TWFLProcessScheme; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.deleteState("
                    + "p_StateId=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.setBigDecimal(2,stateId);

            // Cached state and transition lists still show the removed state until refresh.
            cstm.execute();
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(),"deleteState",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
    }

    /**
     * Gets state list.
     * @return List of TRSProcessStateList states.
     * @throws SQLException the SQL exception
     */
    public ArrayList<TRSProcessStateList> getStateList() throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"getStateList");
        try
        {
            // A non-null cache is returned without a query, including an empty list from an
            // earlier load that found no rows.
            if(getStateList!=null)
            {
                LOGGER.exiting(TObjectType.class.getName(), "getStateList", getStateList);
                return getStateList;
            }

            // The state rows come back through p_resultset, a ref cursor out argument at position
            // 2.
            String sqlStatement = "declare obj  dwh.TWFLProcessScheme ; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.getStateList("
                    + "p_resultset=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);

            // OracleTypes.CURSOR makes the Oracle driver hand the ref cursor back as a ResultSet
            // through getObject.
            cstm.registerOutParameter(2,OracleTypes.CURSOR);
            cstm.execute();

            ResultSet rset = (ResultSet)cstm.getObject(2);

            try
            {
                // The field is assigned before rows are read, so while the loop runs it holds a
                // partial list; the catch below sets it back to null if reading fails.
                getStateList = new ArrayList<>();
                while (rset.next())
                {
                    // Columns are read by position, 1, 5 and 8 as numbers and 2, 3, 4, 6 and 7 as
                    // strings, in the order of the TRSProcessStateList constructor arguments.
                    // Reordering the cursor's columns would put values into the wrong fields
                    // without an error when the types still match.
                    getStateList.add(new TRSProcessStateList( rset.getBigDecimal(1),
                            rset.getString(2),
                            rset.getString(3),
                            rset.getString(4),
                            rset.getBigDecimal(5),
                            rset.getString(6),
                            rset.getString(7),
                            rset.getBigDecimal(8) ));
                }
            }
            finally
            {
                // The cursor is closed in its own finally, before the outer finally closes the
                // statement that produced it.
                if (rset != null)
                    rset.close();
            }
        }

        catch (SQLException e)
        {
            // Clearing the cache makes the next call retry the query instead of returning the rows
            // read before the failure.
            getStateList = null;
            LOGGER.throwing(getClassName(),"getStateList",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getStateList", getStateList);
        return getStateList;
    }

    /**
     * Adds transition to scheme and return transition id.
     * @param startStateId Start state's id.
     * @param endStateId End state's id.
     * @param isAutomate Is automated.
     * @param guardCondition Guard condition.
     * @param actionScript Action script.
     * @return Transition's id.
     * @throws SQLException the SQL exception
     */
    public BigDecimal addTransition(BigDecimal startStateId,BigDecimal endStateId,boolean isAutomate,String guardCondition,String actionScript) throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"addTransition");
        try
        {
            // startStateId here is the parameter, which shadows the field; the field is neither
            // read nor changed. Placeholders: 1 g_id, 2 result, 3 start state, 4 end state, 5
            // isAutomate, 6 guard condition, 7 action script.
            String sqlStatement = "declare obj dwh.TWFLProcessScheme; begin obj := dwh." + getClassName()
                    + "(g_id => ?); ? := obj.addTransition("
                    + "p_StartStateID=> ?, "
                    + "p_EndStateID=> ?, "
                    + "p_IsAutomate=> ?, "
                    + "p_GuardCondition=> ?, "
                    + "p_ActionScript=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.setBigDecimal(3,startStateId);
            cstm.setBigDecimal(4,endStateId);
            // The Java boolean is bound with setBoolean; its conversion to the PL/SQL argument is
            // done by the driver.
            cstm.setBoolean(5,isAutomate);
            cstm.setString(6,guardCondition);
            cstm.setString(7,actionScript);
            cstm.registerOutParameter(2,java.sql.Types.NUMERIC);
            cstm.execute();
            // The returned transition ID is the value attachCommandToTransition and
            // detachCommandFromTransition take as transitionId.
            return  cstm.getBigDecimal(2);
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(),"addTransition",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
    }
    /**
     * Delete transition from scheme.
     * @param startStateId Start state's id.
     * @param endStateId End state's id.
     * @throws SQLException the SQL exception
     */
    public void deleteTransition(BigDecimal startStateId,BigDecimal endStateId) throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"deleteTransition");
        try
        {
            // The transition is chosen by its start and end state IDs at positions 2 and 3, not by
            // the ID addTransition returned.
            String sqlStatement = "declare obj dwh.TWFLProcessScheme; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.deleteTransition("
                    + "p_StartStateID=> ?, "
                    + "p_EndStateID=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.setBigDecimal(2,startStateId);
            cstm.setBigDecimal(3,endStateId);
            // Cached transition lists keep the removed transition until refresh.
            cstm.execute();
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(),"deleteTransition",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
    }
    /**
     * Add trigger to scheme and return trigger id.
     * Trigger is the command which can change scheme state.
     * @param code Code.
     * @param name Name.
     * @param note Note.
     * @param enableCondition Enable condition.
     * @param actionScript Action script.
     * @return Trigger's id.
     * @throws SQLException the SQL exception
     */
    public BigDecimal addTrigger(String code,String name,String note,String enableCondition,String actionScript) throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"addTrigger");
        try
        {
            // Placeholders: 1 g_id, 2 result, then 3 to 7 for code, name, note, enable condition
            // and action script, in the order of the Java parameters.
            String sqlStatement = "declare obj dwh.TWFLProcessScheme; begin obj := dwh." + getClassName()
                    + "(g_id => ?); ? := obj.addTrigger("
                    + "p_Code=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_EnableCondition=> ?, "
                    + "p_ActionScript=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.setString(3,code);
            cstm.setString(4,name);
            cstm.setString(5,note);
            cstm.setString(6,enableCondition);
            cstm.setString(7,actionScript);
            cstm.registerOutParameter(2,java.sql.Types.NUMERIC);
            cstm.execute();
            // The returned trigger ID is what deleteTrigger, addCommandAccess and
            // attachCommandToTransition (as commandId) expect.
            return  cstm.getBigDecimal(2);
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(),"addTrigger",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
    }

    /**
     * Loads basic process scheme information.
     * @throws SQLException the SQL exception
     */
    @Override
    public void getObjectInfo() throws SQLException
    {
        // Every placeholder after g_id is an out parameter. The call overwrites the inherited
        // fields and startStateId with the database values, so it also discards local changes held
        // in those fields.
        LOGGER.entering(TWFLProcessScheme.class.getName(),"getObjectInfo");
        try
        {
            String sqlStatement = "declare obj dwh.TWFLProcessScheme; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.getObjectInfo("
                    + "p_Code=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_Created=> ?, "
                    + "p_Creator=> ?, "
                    + "p_InterfaceId=> ?, "
                    + "p_StartStateID=> ?, "
                    + "p_FinalStateID=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            // Positions 2 to 9 are registered in the order of the named arguments, p_Code through
            // p_FinalStateID, before execute runs.
            cstm.registerOutParameter(2,java.sql.Types.VARCHAR);
            cstm.registerOutParameter(3,java.sql.Types.VARCHAR);
            cstm.registerOutParameter(4,java.sql.Types.VARCHAR);
            // p_Created is registered as DATE and read below with getTimestamp, so the value
            // reaches created as a java.sql.Timestamp.
            cstm.registerOutParameter(5,java.sql.Types.DATE);
            cstm.registerOutParameter(6,java.sql.Types.VARCHAR);
            cstm.registerOutParameter(7,java.sql.Types.NUMERIC);
            cstm.registerOutParameter(8,java.sql.Types.NUMERIC);
            cstm.registerOutParameter(9,java.sql.Types.NUMERIC);

            cstm.execute();


            // These fields are inherited; position n of the block maps to the nth named argument,
            // so 2 is code, 3 name, 4 note.
            code  = cstm.getString(2);
            name  = cstm.getString(3);
            note  = cstm.getString(4);
            created  = cstm.getTimestamp(5);
            creator  = cstm.getString(6);
            interfaceClassId  = cstm.getBigDecimal(7);
            // Position 8 is the only source for startStateId, which getStartStateId relies on to
            // stop re-querying.
            startStateId  = cstm.getBigDecimal(8);

        }
        catch (SQLException e1)
        {
            LOGGER.throwing(getClassName(),"getObjectInfo",e1);
            throw e1;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
    }

    /**
     * Delete trigger from scheme.
     * @param triggerId Trigger's id.
     * @throws SQLException the SQL exception
     */
    public void deleteTrigger(BigDecimal triggerId) throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"deleteTrigger");
        try
        {
            // Placeholders: 1 g_id and 2 p_TriggerID.
            String sqlStatement = "declare obj dwh.TWFLProcessScheme; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.deleteTrigger("
                    + "p_TriggerID=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.setBigDecimal(2,triggerId);
            // A cached trigger list still contains the removed trigger until refresh.
            cstm.execute();
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(),"deleteTrigger",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
    }
    /**
     *
     * Gets list of scheme transition.
     * @return List of TRSWFLTransitionsList.
     * @throws SQLException the SQL exception
     */
    public ArrayList<TRSWFLTransitionsList>  getTransitionsList() throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"getTransitionsList");
        try
        {
            // Cache check as in getStateList: a non-null list is returned without a query.
            if (getTransitionsList !=null)
            {
                LOGGER.exiting(TObjectType.class.getName(), "getTransitionsList", getTransitionsList);
                return getTransitionsList;
            }

            String sqlStatement = "declare obj  dwh.TWFLProcessScheme ; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.getTransitionsList("
                    + "p_resultset=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);

            // The cursor arrives at position 2 through p_resultset.
            cstm.registerOutParameter(2,OracleTypes.CURSOR);
            cstm.execute();

            ResultSet rset = (ResultSet)cstm.getObject(2);

            try
            {
                // Assigned before the loop, so a failure mid-read leaves a partial list until the
                // catch clears it.
                getTransitionsList = new ArrayList<>();
                while (rset.next())
                {
                    // Twelve columns by position: 1, 4, 6 and 10 numeric, 2 boolean, the rest
                    // strings. getBoolean yields false for a SQL NULL in column 2, so a missing
                    // flag and a false flag look the same here.
                    getTransitionsList .add(new TRSWFLTransitionsList(rset.getBigDecimal(1),
                            rset.getBoolean(2),
                            rset.getString(3),
                            rset.getBigDecimal(4),
                            rset.getString(5),
                            rset.getBigDecimal(6),
                            rset.getString(7),
                            rset.getString(8),
                            rset.getString(9),
                            rset.getBigDecimal(10),
                            rset.getString(11),
                            rset.getString(12)));
                }
            }
            finally
            {
                // The cursor is closed before the outer finally closes its statement.
                if (rset != null)
                    rset.close();
            }
        }
        catch (SQLException e)
        {
            // Reset so the next call retries rather than returning rows read before the failure.
            getTransitionsList = null;
            LOGGER.throwing(getClassName(),"getTransitionsList",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getTransitionsList", getTransitionsList);
        return getTransitionsList;
    }

    /**
     *
     * Gets list of scheme triggers.
     * @return List of TRSTriggersList.
     * @throws SQLException the SQL exception
     */
    public ArrayList<TRSTriggersList> getTriggersList() throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"getTriggersList");
        try
        {
            // Cache check: returns the stored list without a query when one is present.
            if(getTriggersList !=null)
            {
                LOGGER.exiting(TObjectType.class.getName(), "getTriggersList", getTriggersList);
                return getTriggersList;
            }

            String sqlStatement = "declare obj  dwh.TWFLProcessScheme ; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.getTriggersList("
                    + "p_resultset=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.registerOutParameter(2,OracleTypes.CURSOR);
            cstm.execute();

            ResultSet rset = (ResultSet)cstm.getObject(2);

            try
            {
                // Assigned before the loop; the catch clears it if reading fails part way.
                getTriggersList = new ArrayList<>();
                while (rset.next())
                {
                    // Eight columns by position: 1 and 7 numeric, 2 to 6 and 8 strings, matching
                    // the TRSTriggersList constructor order.
                    getTriggersList.add(new TRSTriggersList(rset.getBigDecimal(1),
                            rset.getString(2),
                            rset.getString(3),
                            rset.getString(4),
                            rset.getString(5),
                            rset.getString(6),
                            rset.getBigDecimal(7),
                            rset.getString(8)));
                }
            }
            finally
            {
                if (rset != null)
                    rset.close();
            }
        }
        catch (SQLException e)
        {
            // Reset so a failed load is not returned as a cache on the next call.
            getTriggersList = null;
            LOGGER.throwing(getClassName(),"getTriggersList",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getTriggersList", getTriggersList);
        return getTriggersList;
    }
    /**
     *
     * Add scheme actor role and return actor role id.
     * @param code Code.
     * @param name Name.
     * @param note Note.
     * @return Actor role's id.
     * @throws SQLException the SQL exception
     */
    public BigDecimal addActorRole(String code,String name,String note) throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"addActorRole");
        try
        {
            // Placeholders: 1 g_id, 2 result, 3 to 5 code, name and note.
            String sqlStatement = "declare obj dwh.TWFLProcessScheme; begin obj := dwh." + getClassName()
                    + "(g_id => ?); ? := obj.addActorRole("
                    + "p_Code=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.setString(3,code);
            cstm.setString(4,name);
            cstm.setString(5,note);
            cstm.registerOutParameter(2,java.sql.Types.NUMERIC);
            cstm.execute();
            // The returned role ID is the value deleteActorRole, addCommandAccess,
            // getCommandAccessList and the role-link methods take.
            return  cstm.getBigDecimal(2);
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(),"addActorRole",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
    }
    /**
     *
     * Delete actor role.
     * @param roleId Actor role's id.
     * @throws SQLException the SQL exception
     */
    public void deleteActorRole(BigDecimal roleId) throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"deleteActorRole");
        try
        {
            // Placeholders: 1 g_id and 2 p_RoleId.
            String sqlStatement = "declare obj dwh.TWFLProcessScheme; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.deleteActorRole("
                    + "p_RoleId=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.setBigDecimal(2,roleId);

            // A cached actor role list keeps the removed role until refresh.
            cstm.execute();
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(),"deleteActorRole",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
    }
    /**
     *
     * Gets list of scheme actor roles.
     * @return List of TRSWFLActorRoleList.
     * @throws SQLException the SQL exception
     */
    public ArrayList<TRSWFLActorRoleList> getActorRoleList() throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"getActorRoleList");
        try
        {
            // Cache check: returns the stored list without a query when one is present.
            if(getActorRoleList!=null)
            {
                LOGGER.exiting(TObjectType.class.getName(), "getActorRoleList", getActorRoleList);
                return getActorRoleList;
            }

            String sqlStatement = "declare obj  dwh.TWFLProcessScheme ; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.getActorRoleList("
                    + "p_resultset=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);

            cstm.registerOutParameter(2,OracleTypes.CURSOR);
            cstm.execute();

            ResultSet rset = (ResultSet)cstm.getObject(2);

            try
            {
                // Assigned before the loop; the catch clears it if reading fails part way.
                getActorRoleList = new ArrayList<>();
                while (rset.next())
                {
                    // Four columns per row: a numeric ID in column 1 followed by three strings.
                    getActorRoleList.add(new TRSWFLActorRoleList( rset.getBigDecimal(1),
                            rset.getString(2),
                            rset.getString(3),
                            rset.getString(4)));
                }
            }
            finally
            {
                if (rset != null)
                    rset.close();
            }
        }
        catch (SQLException e)
        {
            // Reset so the next call runs the query again.
            getActorRoleList = null;
            LOGGER.throwing(getClassName(),"getActorRoleList",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getActorRoleList", getActorRoleList);
        return getActorRoleList;
    }
    /**
     *
     * Add command access to trigger.
     * @param actorRoleId Actor role's id.
     * @param triggerId Trigger's id.
     * @throws SQLException the SQL exception
     */
    public void addCommandAccess(BigDecimal actorRoleId,BigDecimal triggerId) throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"addCommandAccess");
        try
        {
            // Positions 2 and 3 bind the role and the trigger in the same order as the Java
            // parameters; swapping the arguments sends each ID to the other argument.
            String sqlStatement = "declare obj dwh.TWFLProcessScheme; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.addCommandAccess("
                    + "p_ActorRoleId=> ?, "
                    + "p_TriggerId=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.setBigDecimal(2,actorRoleId);
            cstm.setBigDecimal(3,triggerId);
            // getCommandAccessList has no cache, so its next call already reflects this grant.
            cstm.execute();
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(),"addCommandAccess",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
    }
    /**
     *
     * Delete command access to trigger.
     * @param actorRoleId Actor role's id.
     * @param triggerId Trigger's id.
     * @throws SQLException the SQL exception
     */
    public void deleteCommandAccess(BigDecimal actorRoleId,BigDecimal triggerId) throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"deleteCommandAccess");
        try
        {
            // Same argument order as addCommandAccess: role at position 2, trigger at position 3.
            String sqlStatement = "declare obj dwh.TWFLProcessScheme; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.deleteCommandAccess("
                    + "p_ActorRoleId=> ?, "
                    + "p_TriggerId=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.setBigDecimal(2,actorRoleId);
            cstm.setBigDecimal(3,triggerId);
            cstm.execute();
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(),"deleteCommandAccess",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
    }
    /**
     *
     * Gets list of command access to scheme triggers.
     * @param roleId Actor role's id.
     * @return the list with TRSWFLCommandAccessList
     * @throws SQLException the SQL exception
     */
    public ArrayList<TRSWFLCommandAccessList> getCommandAccessList(BigDecimal roleId) throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"getCommandAccessList");
        try
        {

            // No cache check here: each call runs the query for the given roleId, with the role at
            // position 2 and the cursor at position 3.
            String sqlStatement = "declare obj  dwh.TWFLProcessScheme ; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.getCommandAccessList("
                    + "p_roleid=> ?, "
                    + "p_resultset=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.setBigDecimal(2,roleId);
            cstm.registerOutParameter(3,OracleTypes.CURSOR);
            cstm.execute();

            // The cursor is read from position 3, not 2, because the role ID occupies position 2.
            ResultSet rset = (ResultSet)cstm.getObject(3);

            try
            {
                // A new list replaces the field on every call, so a list returned earlier is not
                // altered by a later call for another role.
                getCommandAccessList = new ArrayList<>();
                while (rset.next())
                {
                    // Eight columns by position: 1 and 5 numeric, 2 to 4 and 6 to 8 strings, in
                    // TRSWFLCommandAccessList constructor order.
                    getCommandAccessList.add(new TRSWFLCommandAccessList(rset.getBigDecimal(1),
                            rset.getString(2),
                            rset.getString(3),
                            rset.getString(4),
                            rset.getBigDecimal(5),
                            rset.getString(6),
                            rset.getString(7),
                            rset.getString(8)));
                }
            }
            finally
            {
                if (rset != null)
                    rset.close();
            }
        }
        catch (SQLException e)
        {
            // The field is not cleared here; it may keep rows read before the failure, but they
            // are not returned because the method rethrows.
            LOGGER.throwing(getClassName(),"getCommandAccessList",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getCommandAccessList", getCommandAccessList);
        return getCommandAccessList;
    }

    /**
     *
     * Marks state as the Start state in scheme.
     * @param startStateId Start state's id.
     * @throws SQLException the SQL exception
     */
    public void ModifyStartState(BigDecimal startStateId) throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(), "ModifyStartState");
        try
        {
            // Changes only the database: the startStateId field keeps its old value. For example,
            // with the field at 10, after ModifyStartState(20) getStartStateId still returns 10
            // until refresh clears the field and it is reloaded.
            String sqlStatement = "declare obj dwh.TWFLProcessScheme; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.ModifyStartState("
                    + "p_StartStateId=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.setBigDecimal(2,startStateId);
            cstm.execute();
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(),"ModifyStartState",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
    }
    /**
     *
     * Modify scheme final state ID.
     * @param finalStateId End state's id.
     * @throws SQLException the SQL exception
     */
    public void ModifyFinalState(BigDecimal finalStateId) throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"ModifyFinalState");
        try
        {
            // A null finalStateId, as in the class example, is bound by setBigDecimal as SQL NULL.
            // This class keeps no final state field, so nothing local needs resetting.
            String sqlStatement = "declare obj dwh.TWFLProcessScheme; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.ModifyFinalState("
                    + "p_FinalStateId=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.setBigDecimal(2,finalStateId);
            cstm.execute();
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(),"ModifyFinalState",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
    }
    /**
     *
     * procedure addRoleLink.
     * @param sourceRoleId Source actor role's id.
     * @param resultRoleId Resulted actor role's id.
     * @throws SQLException the SQL exception
     */
    public void addRoleLink(BigDecimal sourceRoleId,BigDecimal resultRoleId) throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"addRoleLink");
        try
        {
            // The two role IDs are positional, source at 2 and result at 3; passing them in the
            // other order links the roles the other way round.
            String sqlStatement = "declare obj dwh.TWFLProcessScheme; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.addRoleLink("
                    + "p_SourceRoleId=> ?, "
                    + "p_ResultRoleId=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.setBigDecimal(2,sourceRoleId);
            cstm.setBigDecimal(3,resultRoleId);
            cstm.execute();
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(),"addRoleLink",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
    }
    /**
     *
     * procedure deleteRoleLink.
     * @param sourceRoleId Source actor role's id.
     * @param resultRoleId Resulted actor role's id.
     * @throws SQLException the SQL exception
     */
    public void deleteRoleLink(BigDecimal sourceRoleId,BigDecimal resultRoleId) throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"deleteRoleLink");
        try
        {
            // Takes the same source and result pair, in the same order, as addRoleLink.
            String sqlStatement = "declare obj dwh.TWFLProcessScheme; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.deleteRoleLink("
                    + "p_SourceRoleId=> ?, "
                    + "p_ResultRoleId=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.setBigDecimal(2,sourceRoleId);
            cstm.setBigDecimal(3,resultRoleId);
            cstm.execute();
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(),"deleteRoleLink",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
    }
    /**
     * procedure attachCommandToTransition.
     * @param commandId Source trigger's id.
     * @param transitionId Target transition's id.
     * @throws SQLException the SQL exception
     */
    public void attachCommandToTransition(BigDecimal commandId,BigDecimal transitionId) throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"attachCommandToTransition");
        try
        {
            // commandId is a trigger ID from addTrigger and transitionId an ID from addTransition;
            // they bind at positions 2 and 3.
            String sqlStatement = "declare obj dwh.TWFLProcessScheme; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.attachCommandToTransition("
                    + "p_CommandId=> ?, "
                    + "p_TransitionId=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.setBigDecimal(2,commandId);
            cstm.setBigDecimal(3,transitionId);
            cstm.execute();
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(),"attachCommandToTransition",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
    }
    /**
     *
     * procedure detachCommandFromTransition.
     * @param commandId Source trigger's id.
     * @param transitionId Target transition's id.
     * @throws SQLException the SQL exception
     */
    public void detachCommandFromTransition(BigDecimal commandId,BigDecimal transitionId) throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"detachCommandFromTransition");

        try
        {
            // Same arguments and order as attachCommandToTransition.
            String sqlStatement = "declare obj dwh.TWFLProcessScheme; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.detachCommandFromTransition("
                    + "p_CommandId=> ?, "
                    + "p_TransitionId=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.setBigDecimal(2,commandId);
            cstm.setBigDecimal(3,transitionId);
            cstm.execute();
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(),"detachCommandFromTransition",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
    }
    /**
     *
     * Adds scheme param and returns its id.
     * @param paramCode Param's code.
     * @param name Name.
     * @param isMandatory Parameter must be inputed for interface or can be NULL.
     * @param orderNum Parameter for sorting param in interface.
     * @param dimCode Dimension code.
     * @param dimColCode Dimension column code.
     * @param vdMultiSelect Value domain - is multiselect.
     * @param defValue Default value.
     * @param domainCode Value domain.
     * @param note Note.
     * @param hidden The parameter is hidden for user.
     * @param system System flag.
     * @return added param's id.
     * @throws SQLException the SQL exception
     */
    public BigDecimal addSchemeParam(String paramCode,String name,boolean isMandatory,BigDecimal orderNum,String dimCode,String dimColCode,boolean vdMultiSelect,String defValue, String domainCode,String note,boolean hidden,boolean system) throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"addSchemeParam");
        try
        {
            // Fourteen placeholders: 1 g_id, 2 result, then 3 to 14 follow the named arguments
            // from p_ParamCode to p_System. Adding an argument in the middle means renumbering
            // every setter after it.
            String sqlStatement = "declare obj dwh.TWFLProcessScheme; begin obj := dwh." + getClassName()
                    + "(g_id => ?); ? := obj.addSchemeParam("
                    + "p_ParamCode=> ?, "
                    + "p_Name=> ?, "
                    + "p_IsMandatory=> ?, "
                    + "p_OrderNum=> ?, "
                    + "p_DimCode=> ?, "
                    + "p_DimColCode=> ?, "
                    + "p_VDMultiSelect=> ?, "
                    + "p_DefValue=> ?, "
                    + "p_DomainCode=> ?, "
                    + "p_Note=> ?, "
                    + "p_Hidden=> ?, "
                    + "p_System=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.setString(3,paramCode);
            cstm.setString(4,name);
            // The four flags, isMandatory, vdMultiSelect, hidden and system, are bound with
            // setBoolean at positions 5, 9, 13 and 14.
            cstm.setBoolean(5,isMandatory);
            cstm.setBigDecimal(6,orderNum);
            cstm.setString(7,dimCode);
            cstm.setString(8,dimColCode);
            cstm.setBoolean(9,vdMultiSelect);
            cstm.setString(10,defValue);
            cstm.setString(11,domainCode);
            cstm.setString(12,note);
            cstm.setBoolean(13,hidden);
            cstm.setBoolean(14,system);
            cstm.registerOutParameter(2,java.sql.Types.NUMERIC);
            cstm.execute();
            // Returns the new param's ID; deleteSchemeParam does not take this ID but the param
            // code.
            return  cstm.getBigDecimal(2);
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(),"addSchemeParam",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
    }

    /**
     * procedure deleteSchemeParam.
     * @param paramCode Param's code.
     * @throws SQLException the SQL exception
     */
    public void deleteSchemeParam(String paramCode) throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"deleteSchemeParam");
        try
        {
            // The param is chosen by its code string at position 2.
            String sqlStatement = "declare obj dwh.TWFLProcessScheme; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.deleteSchemeParam("
                    + "p_ParamCode=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.setString(2,paramCode);

            cstm.execute();
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(),"deleteSchemeParam",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
    }
    /**
     * Copy params from the specified object type to the object.
     *
     * @param userObjectId Identifier of the object type from which param types are copied.
     * @param uoParamCode Param code of the object type.
     * @param copiedCount Receives the number of copied params in its first element.
     * @throws SQLException the SQL exception
     */
    public void copyParamsFromUOParams(BigDecimal userObjectId,String uoParamCode,BigDecimal[] copiedCount) throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"copyParamsFromUOParams");
        try
        {
            // Position 4 is an out parameter; its value is handed back through the caller's array
            // instead of a return value.
            String sqlStatement = "declare obj dwh.TWFLProcessScheme; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.copyParamsFromUOParams("
                    + "p_UserObjectId=> ?, "
                    + "p_UOParamCode=> ?, "
                    + "p_CopiedCount=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);
            cstm.setBigDecimal(2,userObjectId);
            cstm.setString(3,uoParamCode);
            cstm.registerOutParameter(4,java.sql.Types.NUMERIC);
            cstm.execute();
            
            // copiedCount must be non-null with at least one element. With a null or empty array
            // the database call has already run when this line throws, and the exception is not an
            // SQLException, so the catch below does not log it. Example: BigDecimal[] n = new
            // BigDecimal[1]; after the call n[0] holds the count the procedure returned.
            copiedCount[0] = cstm.getBigDecimal(4);
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(),"copyParamsFromUOParams",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
    }
    /**
     * Overrides the inherited context getter with this scheme's own PL/SQL call and cache.
     */
    @Override
    public ArrayList<TRSContextValues>getContextList() throws SQLException
    {
        LOGGER.entering(TWFLProcessScheme.class.getName(),"getContextList");
        try
        {
            // Cache check: returns the stored list without a query when one is present.
            if(getContextList!=null)
            {
                LOGGER.exiting(TObjectType.class.getName(), "getContextList", getContextList);
                return getContextList ;
            }

            // The out argument here is named p_result, not p_resultset as in the other list calls.
            String sqlStatement = "declare obj  dwh.TWFLProcessScheme ; begin obj := dwh." + getClassName()
                    + "(g_id => ?); obj.getContextList("
                    + "p_result=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(sqlStatement);
            cstm.setBigDecimal(1,id);

            cstm.registerOutParameter(2,OracleTypes.CURSOR);
            cstm.execute();

            ResultSet rset = (ResultSet)cstm.getObject(2);

            try
            {
                // Assigned before the loop; the catch clears it if reading fails part way.
                getContextList  = new ArrayList<>();
                while (rset.next())
                {
                    // Three string columns per row, in TRSContextValues constructor order.
                    getContextList .add(new TRSContextValues(rset.getString(1),rset.getString(2),rset.getString(3)));
                }
            }
            finally
            {
                if (rset != null)
                    rset.close();
            }
        }

        catch (SQLException e)
        {
            // Reset so a failed load is retried on the next call.
            getContextList = null;
            LOGGER.throwing(getClassName(),"getContextList",e);
            throw e;
        }
        finally
        {
            if(cstm!=null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getContextList", getContextList);
        return getContextList ;
    }
}
