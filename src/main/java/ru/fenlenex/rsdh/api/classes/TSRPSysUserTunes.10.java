package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSUSRObjTuneList;

/**
 * Java wrapper around the database object type dwh.TSRPSysUserTunes. Every method runs one
 * anonymous PL/SQL block that builds the object from id and then calls the member routine with the
 * same name.
 */
public class TSRPSysUserTunes extends TSRPSystemObject {

    /**
     * Each field holds the list last built by the method with the same name.
     */
    private ArrayList<TRSUSRObjTuneList> getAnyUserRangeTuneList;
    private ArrayList<TRSUSRObjTuneList> getCurUserRangeTuneList;

    /**
     * Getting of any User Tune list
     *
     * @return array of tunes
     */
    public ArrayList<TRSUSRObjTuneList> getAnyUserRangeTuneList(String userCode, String classCode,
                                                                   BigDecimal objectId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getAnyUserRangeTuneList");
        try {
            // Arguments are passed by name (p_x => ?), so the PL/SQL parameter order does not
            // matter, but JDBC indices follow the order of "?" in this string: g_id is 1, the four
            // arguments are 2 to 5, and the cursor is 5.
            String proc = "declare obj  dwh.TSRPSysUserTunes ;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.getAnyUserRangeTuneList("
                    + "p_usercode=> ?, "
                    + "p_classcode=> ?, "
                    + "p_objectid=> ?, "
                    + "p_result=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(proc);

            cstm.setBigDecimal(1, id);
            cstm.setString(2, userCode);
            cstm.setString(3, classCode);
            cstm.setBigDecimal(4, objectId);
            // The procedure returns its rows through a REF CURSOR OUT parameter, so the rows are
            // read with getObject and not from an executeQuery result.
            cstm.registerOutParameter(5, OracleTypes.CURSOR);

            cstm.execute();

            ResultSet result = (ResultSet) cstm.getObject(5);
            try {
                // A new list is created on every call, so a list returned by an earlier call is
                // not cleared or changed. The field holds only the result of the latest successful
                // read.
                getAnyUserRangeTuneList = new ArrayList<>();
                while (result.next()) {
                    // Columns are read by position 1 to 7 and must match the constructor's
                    // argument order and types. A cursor with no rows gives an empty list, never
                    // null.
                    getAnyUserRangeTuneList.add(new TRSUSRObjTuneList(
                            result.getBigDecimal(1),
                            result.getString(2),
                            result.getString(3),
                            result.getBigDecimal(4),
                            result.getString(5),
                            result.getBigDecimal(6),
                            result.getString(7))
                    );
                }
            } finally {
                if (result != null) {
                    // The cursor is closed in this inner finally, before the outer finally closes
                    // the statement that produced it.
                    result.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getAnyUserRangeTuneList", e);
            throw e;
        } finally {
            // cstm is a field shared by all methods. Each method assigns a new statement to it and
            // closes it here, whether the call succeeds or fails.
            if (cstm != null) {
                cstm.close();
            }
        }

        LOGGER.exiting(TObjectType.class.getName(), "getAnyUserRangeTuneList", getAnyUserRangeTuneList);

        // The caller gets the same list object that the field holds.
        return getAnyUserRangeTuneList;
    }

    /**
     * Getting of current User Tune list
     *
     * @return array of tunes
     */
    public ArrayList<TRSUSRObjTuneList> getCurUserRangeTuneList(BigDecimal objectId, String classCode) throws
            SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getCurUserRangeTuneList");
        try {
            // The binding order here is g_id 1, objectId 2, classCode 3, cursor 4. This differs
            // from the other list method, where the user code comes first.
            String proc = "declare obj  dwh.TSRPSysUserTunes ;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.getCurUserRangeTuneList("
                    + "p_objectid=> ?, "
                    + "p_classcode=> ?, "
                    + "p_result=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(proc);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, objectId);
            cstm.setString(3, classCode);
            cstm.registerOutParameter(4, OracleTypes.CURSOR);

            cstm.execute();

            // The cursor is OUT parameter 4 here, not 5, because this call has one fewer argument.
            ResultSet result = (ResultSet) cstm.getObject(4);
            try {
                getCurUserRangeTuneList = new ArrayList<>();
                // The row layout is the same seven columns as in getAnyUserRangeTuneList, so both
                // methods must change together if the cursor changes.
                while (result.next()) {
                    getCurUserRangeTuneList.add(new TRSUSRObjTuneList(
                            result.getBigDecimal(1),
                            result.getString(2),
                            result.getString(3),
                            result.getBigDecimal(4),
                            result.getString(5),
                            result.getBigDecimal(6),
                            result.getString(7))
                    );
                }
            } finally {
                if (result != null) {
                    result.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getCurUserRangeTuneList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getCurUserRangeTuneList", getCurUserRangeTuneList);

        return getCurUserRangeTuneList;
    }

    /**
     * Copying general transition method
     *
     * @param name             name
     * @param note             note
     * @param fromUserObjectId object id from which is transition copied
     * @param transitionId     id of copied transition
     * @return id of copied transition
     * @throws java.sql.SQLException exception
     */
    public BigDecimal copyGeneralTransition(String name, String note, BigDecimal fromUserObjectId, BigDecimal transitionId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "copyGeneralTransition");
        try {
            /* OBJ (TSRPSysUserTunes)
               P_NAME (VARCHAR2)
               P_NOTE (VARCHAR2)
               P_FROMUSEROBJECTID (NUMBER)
               P_TRANSITIONID (NUMBER)
               ret_val
            */

            String proc = "declare obj dwh.TSRPSysUserTunes;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "? := obj.copyGeneralTransition("
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_FromUserObjectId=> ?, "
                    + "p_TransitionId=> ?);"
                    + "end;";
            // The "? :=" that receives the function result is the second placeholder in the text,
            // after g_id, so the return value is index 2 and the IN arguments start at 3. Moving
            // any placeholder in the string shifts every index below it.
            cstm = getConnection().prepareCall(proc);

            // IN parameters
            cstm.setBigDecimal(1, id);
            // Index 2 is skipped on purpose because it is the registered return value.
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, fromUserObjectId);
            cstm.setBigDecimal(6, transitionId);

            // OUTPUT parameter
            cstm.registerOutParameter(2, OracleTypes.NUMBER);

            cstm.execute();

            // The value is read before the finally block closes the statement. An SQL NULL result
            // returns null, not zero.
            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "copyGeneralTransition", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Copying user transition
     *
     * @param name             name
     * @param note             note
     * @param fromUserObjectId object id from which is transition copied
     * @param transitionId     id of copied transition
     * @return id of copied transition
     * @throws java.sql.SQLException exception
     */
    public BigDecimal copyCurUserTransition(String name, String note, BigDecimal fromUserObjectId, BigDecimal transitionId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "copyCurUserTransition");
        try {
            /* OBJ (TSRPSysUserTunes)
               P_NAME (VARCHAR2)
               P_NOTE (VARCHAR2)
               P_FROMUSEROBJECTID (NUMBER)
               P_TRANSITIONID (NUMBER)
               ret_val
            */

            String proc = "declare obj dwh.TSRPSysUserTunes;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "? := obj.copyCurUserTransition("
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_FromUserObjectId=> ?, "
                    + "p_TransitionId=> ?);"
                    + "end;";
            // The placeholder layout is the same as in copyGeneralTransition: g_id 1, return value
            // 2, arguments 3 to 6.
            cstm = getConnection().prepareCall(proc);

            // IN parameters
            cstm.setBigDecimal(1, id);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, fromUserObjectId);
            cstm.setBigDecimal(6, transitionId);

            // OUTPUT parameter
            cstm.registerOutParameter(2, OracleTypes.NUMBER);

            cstm.execute();

            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "copyCurUserTransition", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Saving a default layout of the data structure for use by default for users who do not have running custom settings
     *
     * @param userObjectId class UserObject id
     * @param viewType     data structure id for use by default
     * @return result of saving
     * @throws java.sql.SQLException exception
     */
    public BigDecimal saveGeneralDflDSTune(BigDecimal userObjectId, BigDecimal viewType) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "saveGeneralDflDSTune");
        try {
            /* OBJ (TSRPSysUserTunes)
               P_USEROBJECTID (NUMBER)
               P_VIEWTYPE (NUMBER)
               ret_val
            */

            String proc = "declare obj dwh.TSRPSysUserTunes;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "? := obj.saveGeneralDflDSTune("
                    + "p_UserObjectId=> ?, "
                    + "p_ViewType=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(proc);

            // IN parameters
            cstm.setBigDecimal(1, id);
            // Index 2 is the returned number, so userObjectId and viewType are bound at 3 and 4.
            cstm.setBigDecimal(3, userObjectId);
            cstm.setBigDecimal(4, viewType);

            // OUTPUT parameter
            cstm.registerOutParameter(2, OracleTypes.NUMBER);

            cstm.execute();

            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "saveGeneralDflDSTune", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Get the user's default layout data structure for this user
     *
     * @param objectID id of class object
     * @return result of layout
     * @throws java.sql.SQLException exception
     */
    public BigDecimal getCurUserDflTune(BigDecimal objectID) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getCurUserDflTune");
        try {
            /* OBJ (TSRPSysUserTunes)
               P_OBJECTID (NUMBER)
               ret_val
            */

            String proc = "declare obj dwh.TSRPSysUserTunes;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "? := obj.getCurUserDflTune("
                    + "p_ObjectID=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(proc);

            // IN parameters
            cstm.setBigDecimal(1, id);
            // The return value is 2, so the single argument is bound at 3.
            cstm.setBigDecimal(3, objectID);

            // OUTPUT parameter
            cstm.registerOutParameter(2, OracleTypes.NUMBER);

            cstm.execute();

            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getCurUserDflTune", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Getting a user default layout of the data structure
     *
     * @param objectID id of class object
     * @param userCode code of user
     * @return result of tune
     * @throws java.sql.SQLException exception
     */
    public BigDecimal getAnyUserDflTune(BigDecimal objectID, String userCode) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getAnyUserDflTune");
        try {
            /* OBJ (TSRPSysUserTunes)
               P_OBJECTID (NUMBER)
               P_USERCODE (VARCHAR2)
               ret_val
            */

            String proc = "declare obj dwh.TSRPSysUserTunes;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "? := obj.getAnyUserDflTune("
                    + "p_ObjectID=> ?, "
                    + "p_UserCode=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(proc);

            // IN parameters
            cstm.setBigDecimal(1, id);
            // The order of objectID then userCode must follow the placeholder order in the block
            // above.
            cstm.setBigDecimal(3, objectID);
            cstm.setString(4, userCode);

            // OUTPUT parameter
            cstm.registerOutParameter(2, OracleTypes.NUMBER);

            cstm.execute();

            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getAnyUserDflTune", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Adding a link
     *
     * @param userObjectId class UserObject id
     * @param paramValues  parameter value
     * @return id link
     * @throws java.sql.SQLException exception
     */
    public BigDecimal addUsrObjLink(BigDecimal userObjectId, String paramValues) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addUsrObjLink");
        try {
            /* OBJ (TSRPSysUserTunes)
               P_USEROBJECTID (NUMBER)
               P_PARAMVALUES (VARCHAR2)
               ret_val
            */

            String proc = "declare obj dwh.TSRPSysUserTunes;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "? := obj.addUsrObjLink("
                    + "p_UserObjectId=> ?, "
                    + "p_ParamValues=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(proc);

            // IN parameters
            cstm.setBigDecimal(1, id);
            // The return value takes index 2, and the new link id comes back through it.
            cstm.setBigDecimal(3, userObjectId);
            cstm.setString(4, paramValues);

            // OUTPUT parameter
            cstm.registerOutParameter(2, OracleTypes.NUMBER);

            cstm.execute();

            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addUsrObjLink", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Getting information about a link
     *
     * @param linkId       link id
     * @param outDecimal   class UserObject id
     * @param paramValues  parameter value
     * @throws java.sql.SQLException exception
     */
    public void getLinkInfo(BigDecimal linkId, BigDecimal[] outDecimal, String[] paramValues) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getLinkInfo");
        try {
            /* OBJ (TSRPSysUserTunes)
               P_LINKID (NUMBER)
               P_USEROBJECTID (NUMBER)
               P_PARAMVALUES (VARCHAR2)
            */

            String proc = "declare obj dwh.TSRPSysUserTunes;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.getLinkInfo("
                    + "p_LinkId=> ?, "
                    + "p_UserObjectId=> ?, "
                    + "p_ParamValues=> ?);"
                    + "end;";
            // This is a procedure with no return value, so the placeholders are g_id 1, linkId 2,
            // and the OUT parameters 3 and 4.
            cstm = getConnection().prepareCall(proc);

            // IN parameters
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, linkId);

            // OUTPUT parameter
            cstm.registerOutParameter(3, OracleTypes.NUMBER);
            cstm.registerOutParameter(4, OracleTypes.VARCHAR);

            cstm.execute();

            // Results come back through the first element of caller-supplied arrays. Each array
            // must have at least one element, or an exception is thrown after the database call
            // has already run. If execute fails, neither array is touched.
            outDecimal[0] = cstm.getBigDecimal(3);
            paramValues[0] = cstm.getString(4);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getLinkInfo", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Initializing of current context
     *
     * @throws java.sql.SQLException exception
     */
    public void initContext() throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "initContext");
        try {

            String proc = "declare obj dwh.TSRPSysUserTunes;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.initContext();"
                    + "end;";
            // The block has only the g_id placeholder, and nothing is returned.
            cstm = getConnection().prepareCall(proc);

            // IN parameters
            cstm.setBigDecimal(1, id);

            cstm.execute();

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "initContext", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Getting of current id
     *
     * @return id
     * @throws java.sql.SQLException exception
     */
    public BigDecimal getUsrContextId() throws SQLException {

        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getUsrContextId");
        try {
            /* OBJ (TSRPSysUserTunes)
               ret_val
            */

            String proc = "declare obj dwh.TSRPSysUserTunes;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "? := obj.getUsrContextId();"
                    + "end;";
            // There are no arguments. The return value is still index 2 because g_id comes first
            // in the text.
            cstm = getConnection().prepareCall(proc);

            // IN parameters
            cstm.setBigDecimal(1, id);

            // OUTPUT parameter
            cstm.registerOutParameter(2, OracleTypes.NUMBER);

            cstm.execute();

            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getUsrContextId", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Adding profile
     *
     * @param code   code
     * @param name   name
     * @param note   note
     * @param showPublicFolders  show public folders
     * @param rootFolder    rootFolder
     * @param showPrivateFolders    private Folders
     * @return id of added profile
     * @throws java.sql.SQLException exception
     */
    public BigDecimal addUSRProfile(String code, String name, String note,
                                    boolean showPublicFolders, BigDecimal rootFolder,
                                    boolean showPrivateFolders) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addUSRProfile");
        try {
            /* OBJ (TSRPSysUserTunes)
               P_CODE (VARCHAR2)
               P_NAME (VARCHAR2)
               P_NOTE (VARCHAR2)
               P_SHOWPUBLICFOLDERS (BOOLEAN)
               P_ROOTFOLDER (NUMBER)
               P_SHOWPRIVATEFOLDERS (BOOLEAN)
               ret_val
            */

            String proc = "declare obj dwh.TSRPSysUserTunes;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "? := obj.addUSRProfile("
                    + "p_Code=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_ShowPublicFolders=> ?, "
                    + "p_RootFolder=> ?, "
                    + "p_ShowPrivateFolders=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(proc);

            // IN parameters
            cstm.setBigDecimal(1, id);
            cstm.setString(3, code);
            cstm.setString(4, name);
            cstm.setString(5, note);
            // The two flags are bound at 6 and 8, with rootFolder at 7 between them, following the
            // placeholder order.
            cstm.setBoolean(6, showPublicFolders);
            cstm.setBigDecimal(7, rootFolder);
            cstm.setBoolean(8, showPrivateFolders);

            // OUTPUT parameter
            cstm.registerOutParameter(2, OracleTypes.NUMBER);

            cstm.execute();

            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addUSRProfile", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Deleting profile
     *
     * @param profileId profile id
     * @throws java.sql.SQLException exception
     */
    public void deleteUSRProfile(BigDecimal profileId) throws SQLException {

        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteUSRProfile");
        try {

            String proc = "declare obj dwh.TSRPSysUserTunes;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.deleteUSRProfile("
                    + "p_ProfileId=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(proc);

            // IN parameters
            cstm.setBigDecimal(1, id);
            // The procedure returns nothing, so profileId takes index 2 directly after g_id.
            cstm.setBigDecimal(2, profileId);

            cstm.execute();

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteUSRProfile", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Saving table presentation
     *
     * @param userObjectId UserObject id
     * @param tuneData     blob data
     * @return tune id
     * @throws java.sql.SQLException exception
     */
    public BigDecimal saveCurUserGridTune(BigDecimal userObjectId, Blob tuneData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "saveCurUserGridTune");
        try {
            /* OBJ (TSRPSysUserTunes)
               P_USEROBJECTID (NUMBER)
               P_TUNEDATA (BLOB)
               ret_val
            */

            String proc = "declare obj dwh.TSRPSysUserTunes;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "? := obj.saveCurUserGridTune("
                    + "p_UserObjectId=> ?, "
                    + "p_TuneData=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(proc);

            // IN parameters
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(3, userObjectId);
            // The Blob is passed as given, and its content is read by the driver during execute.
            cstm.setBlob(4, tuneData);

            // OUTPUT parameter
            cstm.registerOutParameter(2, OracleTypes.NUMBER);

            cstm.execute();

            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "saveCurUserGridTune", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Getting of Module tune data
     *
     * @param moduleCode module Code
     * @param tuneType tune Type
     * @param objectId object ID
     * @param dataIsNull receives the flag whether the tune data is empty
     * @param tuneData receives the tune data
     * @throws java.sql.SQLException exception
     */
    public void getModuleTuneData(String moduleCode, String tuneType, BigDecimal objectId,
                                  boolean[] dataIsNull, Blob[] tuneData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getModuleTuneData");
        try {
            /* OBJ (TSRPSysUserTunes)
               P_MODULECODE (VARCHAR2)
               P_TUNETYPE (VARCHAR2)
               P_OBJECTID (NUMBER)
               P_DATAISNULL (BOOLEAN)
               P_TUNEDATA (BLOB)
            */

            String proc = "declare obj dwh.TSRPSysUserTunes;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.getModuleTuneData("
                    + "p_ModuleCode=> ?, "
                    + "p_TuneType=> ?, "
                    + "p_ObjectId=> ?, "
                    + "p_DataIsNull=> ?, "
                    + "p_TuneData=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(proc);

            // IN parameters
            cstm.setBigDecimal(1, id);
            cstm.setString(2, moduleCode);
            cstm.setString(3, tuneType);
            cstm.setBigDecimal(4, objectId);

            // OUTPUT parameter
            cstm.registerOutParameter(5, OracleTypes.NUMBER);
            cstm.registerOutParameter(6, OracleTypes.BLOB);

            cstm.execute();

            // The flag is registered as NUMBER and read with getBoolean. By JDBC rules 0 or SQL
            // NULL gives false and any other number gives true, for example 1 gives true.
            dataIsNull[0] = cstm.getBoolean(5);
            tuneData[0] = cstm.getBlob(6);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getModuleTuneData", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Saving of Module tune data
     *
     * @param moduleCode module Code
     * @param tuneType tune Type
     * @param objectId object ID
     * @param tuneData   blob data
     * @throws java.sql.SQLException exception
     */
    public void saveModuleTuneData(String moduleCode, String tuneType, BigDecimal objectId, Blob tuneData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "saveModuleTuneData");
        try {
            /* OBJ (TSRPSysUserTunes)
               P_MODULECODE (VARCHAR2)
               P_TUNETYPE (VARCHAR2)
               P_OBJECTID (NUMBER)
               P_TUNEDATA (BLOB)
            */

            String proc = "declare obj dwh.TSRPSysUserTunes;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.saveModuleTuneData("
                    + "p_ModuleCode=> ?, "
                    + "p_TuneType=> ?, "
                    + "p_ObjectId=> ?, "
                    + "p_TuneData=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(proc);

            // IN parameters
            cstm.setBigDecimal(1, id);
            cstm.setString(2, moduleCode);
            cstm.setString(3, tuneType);
            cstm.setBigDecimal(4, objectId);
            // This procedure has no OUT parameters, so the Blob is the last placeholder, at index
            // 5.
            cstm.setBlob(5, tuneData);

            cstm.execute();

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "saveModuleTuneData", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Deleting Module tune
     *
     * @param moduleCode module Code
     * @param tuneType tune Type
     * @param objectId object ID
     * @throws java.sql.SQLException exception
     */
    public void deleteModuleTune(String moduleCode, String tuneType, BigDecimal objectId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteModuleTune");
        try {
            /* OBJ (TSRPSysUserTunes)
               P_MODULECODE (VARCHAR2)
               P_TUNETYPE (VARCHAR2)
               P_OBJECTID (NUMBER)
            */

            String proc = "declare obj dwh.TSRPSysUserTunes;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.deleteModuleTune("
                    + "p_ModuleCode=> ?, "
                    + "p_TuneType=> ?, "
                    + "p_ObjectId=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(proc);

            // IN parameters
            cstm.setBigDecimal(1, id);
            // The key of moduleCode, tuneType and objectId is bound in the same order as in
            // getModuleTuneData and saveModuleTuneData.
            cstm.setString(2, moduleCode);
            cstm.setString(3, tuneType);
            cstm.setBigDecimal(4, objectId);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteModuleTune", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Deletes a present tuning for table views
     *
     * @param usrGridTuneId tune ID
     * @throws java.sql.SQLException exception
     */
    public void deleteCurrentUsrGridTune(BigDecimal usrGridTuneId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteCurrentUsrGridTune");
        try {
            /* OBJ (TSRPSysUserTunes)
               P_USRGRIDTUNEID (NUMBER)
            */

            String proc = "declare obj dwh.TSRPSysUserTunes;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.deleteCurrentUsrGridTune("
                    + "p_UsrGridTuneID=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(proc);

            // IN parameters
            cstm.setBigDecimal(1, id);
            // This is a procedure call, so the tune id follows g_id at index 2.
            cstm.setBigDecimal(2, usrGridTuneId);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteCurrentUsrGridTune", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }
}
