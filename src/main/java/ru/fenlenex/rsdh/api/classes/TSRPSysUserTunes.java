/*
 * A Java proxy for a database object type. Each public method builds an anonymous PL/SQL block
 * that declares obj as dwh.TSRPSysUserTunes, builds it with the constructor named by
 * getClassName() with this object's id as g_id, and then calls the member of the same name on obj.
 * JDBC numbers the ? marks from left to right, so the constructor id is always index 1 and a
 * function's \"? :=\" result slot, where there is one, is index 2. List getters read a REF CURSOR,
 * map each row by column position into a row class and keep the list in a field that refresh()
 * sets to null. Every method reuses the shared cstm statement field, closes it in finally, and
 * logs and rethrows any SQLException unchanged.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;

import ru.fenlenex.rsdh.api.rs.TRSFolderList;
import ru.fenlenex.rsdh.api.rs.TRSMacroDefineList;
import ru.fenlenex.rsdh.api.rs.TRSShortcutList;
import ru.fenlenex.rsdh.api.rs.TRSTransitionList;
import ru.fenlenex.rsdh.api.rs.TRSUSRFormActionsList;
import ru.fenlenex.rsdh.api.rs.TRSUSRFormList;
import ru.fenlenex.rsdh.api.rs.TRSUSRObjTuneList;
import ru.fenlenex.rsdh.api.rs.TRSUSRWizardList;

/**
 * Takes id, getConnection(), getClassName(), LOGGER and the cstm statement slot from
 * TSRPSystemObject. Every method below uses these fields and declares none of them. The private
 * list fields keep the last result of the getter with the same name.
 */
public class TSRPSysUserTunes extends TSRPSystemObject {

    
    /**
     * Folder list of current user;
     */
    private ArrayList<TRSFolderList> getCurrentUserFolderList;
    
    /**
     * General Folder list;
     */
    private ArrayList<TRSFolderList> getGeneralFolderList;
    
    /**
     * Folder of any user list;
     */
    private ArrayList<TRSFolderList> getAnyUserFolderList;
    
    /**
     * Shortcut list of current user;
     */
    private ArrayList<TRSShortcutList> getCurrentUserShortcutList;
    
    /**
     * General shortcut list;
     */
    private ArrayList<TRSShortcutList> getGeneralShortcutList;
    
    /**
     * Shortcut of any user list;
     */
    private ArrayList<TRSShortcutList> getAnyUserShortcutList;
    
    /**
     * Transition list of current USER;
     */
    private ArrayList<TRSTransitionList> getCurrentUserTransitionList;
    
    /**
     * General transition list;
     */
    private ArrayList<TRSTransitionList> getGeneralTransitionList;
    
    /**
     * Transition list of any user;
     */
    private ArrayList<TRSTransitionList> getAnyUserTransitionList;
    
    /**
     * Macro definition list of current user;
     */
    private ArrayList<TRSMacroDefineList> getCurrentUserMacroDefList;
    
    /**
     * General macro definition list;
     */
    private ArrayList<TRSMacroDefineList> getGeneralMacroDefList;
    
    /**
     * Macro definition list of any user;
     */
    private ArrayList<TRSMacroDefineList> getAnyUserMacroDefList;
    
    /**
     * Form list of any user;
     */
    private ArrayList<TRSUSRFormList> getAnyUserFormList;
    
    /**
     * Form list of current user;
     */
    private ArrayList<TRSUSRFormList> getCurrentUserFormList;
    
    /**
     * General form list;
     */
    private ArrayList<TRSUSRFormList> getGeneralFormList;
    
    /**
     * Form availible actions list
     */
    private ArrayList<TRSUSRFormActionsList> getFormAvailibleActionList;
    
    /**
     * General DS graphics list
     */
    private ArrayList<TRSUSRObjTuneList> getGeneralDSGraphList;
    
    /**
     * Private DS graphics list
     */
    private ArrayList<TRSUSRObjTuneList> getCurrentUserDSGraphList;
    
    /**
     * Public wizard list
     */
    private ArrayList<TRSUSRWizardList> getPublicWizardList;
    
    /**
     * Any user wizard list
     */
    private ArrayList<TRSUSRWizardList> getAnyUserWizardList;
    
    /**
     * Current user wizard list
     */
    private ArrayList<TRSUSRWizardList> getCurUserWizardList;
    
    /**
     * General views
     */
    private ArrayList<TRSUSRObjTuneList> getGeneralRangeTuneList;
    
    /**
     * Any user views
     */
    private ArrayList<TRSUSRObjTuneList> getAnyUserRangeTuneList;
    
    /**
     * Current user views
     */
    private ArrayList<TRSUSRObjTuneList> getCurUserRangeTuneList;



    /**
     * Constructs new system object
     *
     * @param g_ID System ID
     */
    public TSRPSysUserTunes(BigDecimal g_ID) {
        // Hands the id to the superclass. Every PL/SQL block this class builds later sends it to
        // the database constructor as the g_id argument, bound at JDBC index 1.
        super(g_ID);
    }

    /**
     * Calls the parent refresh and then detaches the 24 cached lists. Most getters query again on
     * every call anyway. getCurrentUserMacroDefList and getGeneralMacroDefList return a non-null
     * field without any database call, so for those two this method is what forces the next call
     * to reload.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "refresh");
        
        // Parent state is reset first, then the list fields. Nothing below reads parent state, so
        // the order matters only for the superclass.
        super.refresh(); 
        // The field is set to null, not cleared. A list already returned to a caller keeps its
        // rows, and the next load builds a fresh ArrayList instead of emptying the shared one.
        getCurrentUserFolderList=null;
        getGeneralFolderList=null;
        getAnyUserFolderList=null;
        getCurrentUserShortcutList=null;
        getGeneralShortcutList=null;
        getAnyUserShortcutList=null;
        getCurrentUserTransitionList=null;
        getGeneralTransitionList=null;
        getAnyUserTransitionList=null;
        getCurrentUserMacroDefList=null;
        getGeneralMacroDefList=null;
        getAnyUserMacroDefList=null;
        getAnyUserFormList=null;
        getCurrentUserFormList=null;
        getGeneralFormList=null;
        getFormAvailibleActionList=null;
        getGeneralDSGraphList=null;
        getCurrentUserDSGraphList=null;
        getPublicWizardList=null;
        getAnyUserWizardList=null;
        getCurUserWizardList=null;
        getGeneralRangeTuneList = null;
        getAnyUserRangeTuneList = null;
        getCurUserRangeTuneList = null;
    }

    /**
     * Calls the PL/SQL function addFolderCurrentUser and returns its numeric result. The ? marks
     * in text order are: 1 g_id, 2 the function result, 3 p_Name, 4 p_Note, 5 p_SupFolderId.
     */
    public BigDecimal addFolderCurrentUser(String p_Name, String p_Note, BigDecimal p_SupFolderId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addFolderCurrentUser");
        
        try {
            // The block is rebuilt on each call because it embeds getClassName() as the
            // constructor. Named notation (p_Name=> ?) decides which PL/SQL parameter receives
            // each value. The JDBC index only counts ? marks from the left, so adding a parameter
            // in the middle shifts every later index.
            String stmt = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh."+getClassName()+"(g_id => ?); "
                    + "? := obj.addFolderCurrentUser("
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_SupFolderId=> ?);"
                    + "end;";

            // The statement goes into the shared cstm field, not a local variable, which is why
            // the finally block closes cstm directly.
            cstm = getConnection().prepareCall(stmt);
            // Index 1 is the g_id of the constructor call that comes before the member call.
            cstm.setBigDecimal(1, id);
            // The inputs start at 3 because index 2 is the OUT slot written by \"? :=\" and takes
            // no input value.
            cstm.setString(3, p_Name);
            cstm.setString(4, p_Note);
            // A null parent folder id is sent as SQL NULL through setBigDecimal. The PL/SQL member
            // decides what a missing parent means.
            cstm.setBigDecimal(5, p_SupFolderId);
            // The result slot must be registered before execute(); otherwise there is no value for
            // getBigDecimal(2) to read.
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            // The NUMBER result arrives as a BigDecimal, or as null when the function returns
            // NULL.
            return cstm.getBigDecimal(2);
        } catch (SQLException exception) {
            // The log entry uses getClassName() as its source, and the original exception is
            // rethrown so the caller still sees the driver's error code and message.
            LOGGER.throwing(getClassName(), "addFolderCurrentUser", exception);
            throw exception;
        } finally {
            // This runs on both the return path and the exception path, so the statement is
            // released even when execute() fails.
            if (cstm != null) {
                cstm.close();
            }
        }                          
    }

    /**
     * Calls addFolderGeneral with the same layout as addFolderCurrentUser: 1 g_id, 2 numeric
     * result, 3 p_Name, 4 p_Note, 5 p_SupFolderId. Only the member name in the block differs.
     */
    public BigDecimal addFolderGeneral(String p_Name, String p_Note, BigDecimal p_SupFolderId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addFolderGeneral");
        
        try {
            // The declared variable type is fixed, while the constructor comes from
            // getClassName(). The constructor must therefore yield a value that PL/SQL can assign
            // to dwh.TSRPSysUserTunes.
            String stmt = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh."+getClassName()+"(g_id => ?); "
                    + "? := obj.addFolderGeneral("
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_SupFolderId=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(stmt);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, p_Name);
            cstm.setString(4, p_Note);
            cstm.setBigDecimal(5, p_SupFolderId);
            // The result is registered as Types.NUMERIC and read back as a BigDecimal after
            // execute().
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        } catch (SQLException exception) {
            LOGGER.throwing(getClassName(), "addFolderGeneral", exception);
            throw exception;
        } finally {
            // Closing here also covers the early return at the end of the try block.
            if (cstm != null) {
                cstm.close();
            }
        }                          
    }

    /**
     * Calls addFolderAnyUser, which takes one more leading argument, the user code. The index map
     * is 1 g_id, 2 result, 3 p_UserCode, 4 p_Name, 5 p_Note, 6 p_SupFolderId.
     */
    public BigDecimal addFolderAnyUser(String p_UserCode, String p_Name, String p_Note, BigDecimal p_SupFolderId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addFolderAnyUser");
        
        try {
            String stmt = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh."+getClassName()+"(g_id => ?); "
                    + "? := obj.addFolderAnyUser("
                    + "p_UserCode=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_SupFolderId=> ?);"
                    + "end;";

            // The user code shifts every later argument up by one index compared with
            // addFolderGeneral. For example, p_SupFolderId moves from 5 to 6.
            cstm = getConnection().prepareCall(stmt);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, p_UserCode);
            cstm.setString(4, p_Name);
            cstm.setString(5, p_Note);
            cstm.setBigDecimal(6, p_SupFolderId);
            // The OUT registration is index 2 whatever the number of inputs, because \"? :=\"
            // always comes right after the constructor's g_id mark.
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        } catch (SQLException exception) {
            LOGGER.throwing(getClassName(), "addFolderAnyUser", exception);
            throw exception;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }                          
    }

    /**
     * Calls the procedure modifyFolderCurrentUser. There is no \"? :=\", so the indices are 1
     * g_id, 2 p_FolderId, 3 p_Name, 4 p_Note, 5 p_SupFolderId, and nothing is returned.
     */
    public void modifyFolderCurrentUser(BigDecimal p_FolderId, String p_Name, String p_Note, BigDecimal p_SupFolderId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyFolderCurrentUser");
        
        try {
            // This is a procedure call, so the block begins with obj.modify... and not with \"?
            // :=\". Every argument sits one index lower than in the add methods.
            String stmt = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh."+getClassName()+"(g_id => ?); "
                    + "obj.modifyFolderCurrentUser("
                    + "p_FolderId=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_SupFolderId=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(stmt);
            cstm.setBigDecimal(1, id);
            // The folder id takes index 2, which in the add methods holds the result slot.
            cstm.setBigDecimal(2, p_FolderId);
            cstm.setString(3, p_Name);
            cstm.setString(4, p_Note);
            cstm.setBigDecimal(5, p_SupFolderId);
            // No OUT parameter is registered. Success is shown only by execute() returning without
            // an exception.
            cstm.execute();
        } catch (SQLException exception) {
            LOGGER.throwing(getClassName(), "modifyFolderCurrentUser", exception);
            throw exception;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }                          
    }

    /**
     * Calls modifyFolderGeneral with the same five-slot layout as modifyFolderCurrentUser: g_id,
     * folder id, name, note, parent folder id.
     */
    public void modifyFolderGeneral(BigDecimal p_FolderId, String p_Name, String p_Note, BigDecimal p_SupFolderId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyFolderGeneral");
        
        try {
            String stmt = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh."+getClassName()+"(g_id => ?); "
                    + "obj.modifyFolderGeneral("
                    + "p_FolderId=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_SupFolderId=> ?);"
                    + "end;";

            // Values are bound in the same order as the named arguments appear in the block, so
            // index n matches the n-th ? mark.
            cstm = getConnection().prepareCall(stmt);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_FolderId);
            cstm.setString(3, p_Name);
            cstm.setString(4, p_Note);
            cstm.setBigDecimal(5, p_SupFolderId);
            cstm.execute();
        } catch (SQLException exception) {
            LOGGER.throwing(getClassName(), "modifyFolderGeneral", exception);
            throw exception;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }                          
    }

    /**
     * Calls modifyFolderAnyUser. Unlike addFolderAnyUser it takes no user code, so the block sends
     * only the folder id, name, note and parent folder id, at indices 2 to 5.
     */
    public void modifyFolderAnyUser(BigDecimal p_FolderId, String p_Name, String p_Note, BigDecimal p_SupFolderId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyFolderAnyUser");
        
        try {
            String stmt = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh."+getClassName()+"(g_id => ?); "
                    + "obj.modifyFolderAnyUser("
                    + "p_FolderId=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_SupFolderId=> ?);"
                    + "end;";

            // The binding matches modifyFolderGeneral index for index; only the member name in the
            // block text differs.
            cstm = getConnection().prepareCall(stmt);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_FolderId);
            cstm.setString(3, p_Name);
            cstm.setString(4, p_Note);
            cstm.setBigDecimal(5, p_SupFolderId);
            cstm.execute();
        } catch (SQLException exception) {
            LOGGER.throwing(getClassName(), "modifyFolderAnyUser", exception);
            throw exception;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }                          
    }

    /**
     * Calls deleteFolderCurrentUser with two binds: g_id at 1 and p_FolderId at 2. Nothing is
     * returned.
     */
    public void deleteFolderCurrentUser(BigDecimal p_FolderId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteFolderCurrentUser");
        
        try {
            String stmt = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh."+getClassName()+"(g_id => ?); "
                    + "obj.deleteFolderCurrentUser("
                    + "p_FolderId=> ?);"
                    + "end;";

            // A failing prepare or execute goes to the catch block and is rethrown after logging.
            // The statement is closed in finally on both paths.
            cstm = getConnection().prepareCall(stmt);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_FolderId);
            cstm.execute();
        } catch (SQLException exception) {
            LOGGER.throwing(getClassName(), "deleteFolderCurrentUser", exception);
            throw exception;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }                          
    }

    /**
     * Calls deleteFolderGeneral with the same two-slot layout: g_id at 1, folder id at 2.
     */
    public void deleteFolderGeneral(BigDecimal p_FolderId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteFolderGeneral");
        
        try {
            String stmt = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh."+getClassName()+"(g_id => ?); "
                    + "obj.deleteFolderGeneral("
                    + "p_FolderId=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(stmt);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_FolderId);
            // The call returns nothing. A PL/SQL exception raised by the member arrives here as an
            // SQLException from execute().
            cstm.execute();
        } catch (SQLException exception) {
            LOGGER.throwing(getClassName(), "deleteFolderGeneral", exception);
            throw exception;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }                          
    }

    /**
     * Calls deleteFolderAnyUser. Only the folder id is sent; no user code is bound.
     */
    public void deleteFolderAnyUser(BigDecimal p_FolderId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteFolderAnyUser");
        
        try {
            String stmt = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh."+getClassName()+"(g_id => ?); "
                    + "obj.deleteFolderAnyUser("
                    + "p_FolderId=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(stmt);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_FolderId);
            // Only two ? marks exist in this block, so only indices 1 and 2 are set.
            cstm.execute();
        } catch (SQLException exception) {
            LOGGER.throwing(getClassName(), "deleteFolderAnyUser", exception);
            throw exception;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }                          
    }

    /**
     * Calls addShortcutCurrentUser and returns its numeric result. Indices: 1 g_id, 2 result, 3
     * p_Name, 4 p_Note, 5 p_FolderId, 6 p_UserObjectId, 7 p_ImmediateObj.
     */
    public BigDecimal addShortcutCurrentUser(String p_Name, String p_Note, BigDecimal p_FolderId, BigDecimal p_UserObjectId, boolean p_ImmediateObj) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addShortcutCurrentUser");
        
        try {
            String stmt = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh."+getClassName()+"(g_id => ?); "
                    + "? := obj.addShortcutCurrentUser("
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_FolderId=> ?, "
                    + "p_UserObjectId=> ?, "
                    + "p_ImmediateObj=> ?);"
                    + "end;";

            // The statement is prepared from the text built just above. Each ? there gets exactly
            // one bind or OUT registration below.
            cstm = getConnection().prepareCall(stmt);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, p_Name);
            cstm.setString(4, p_Note);
            cstm.setBigDecimal(5, p_FolderId);
            cstm.setBigDecimal(6, p_UserObjectId);
            // The Java boolean is bound with setBoolean. A primitive cannot be null, so
            // p_ImmediateObj always gets an explicit true or false.
            cstm.setBoolean(7, p_ImmediateObj);
            // Registration can come after the inputs because only its index, 2, matters, not the
            // order of the calls before execute().
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        } catch (SQLException exception) {
            LOGGER.throwing(getClassName(), "addShortcutCurrentUser", exception);
            throw exception;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }                          
    }

    /**
     * Calls addShortcutGeneral with the same seven-slot layout as addShortcutCurrentUser, from
     * g_id at 1 to p_ImmediateObj at 7.
     */
    public BigDecimal addShortcutGeneral(String p_Name, String p_Note, BigDecimal p_FolderId, BigDecimal p_UserObjectId, boolean p_ImmediateObj) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addShortcutGeneral");
        
        try {
            String stmt = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh."+getClassName()+"(g_id => ?); "
                    + "? := obj.addShortcutGeneral("
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_FolderId=> ?, "
                    + "p_UserObjectId=> ?, "
                    + "p_ImmediateObj=> ?);"
                    + "end;";

            // The binding is identical to addShortcutCurrentUser; the member name chosen in the
            // block is the only difference.
            cstm = getConnection().prepareCall(stmt);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, p_Name);
            cstm.setString(4, p_Note);
            cstm.setBigDecimal(5, p_FolderId);
            cstm.setBigDecimal(6, p_UserObjectId);
            cstm.setBoolean(7, p_ImmediateObj);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        } catch (SQLException exception) {
            LOGGER.throwing(getClassName(), "addShortcutGeneral", exception);
            throw exception;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }                          
    }

    /**
     * Calls addShortcutAnyUser, which adds a leading user code. Indices: 1 g_id, 2 result, 3
     * p_UserCode, 4 p_Name, 5 p_Note, 6 p_FolderId, 7 p_UserObjectId, 8 p_ImmediateObj.
     */
    public BigDecimal addShortcutAnyUser(String p_UserCode, String p_Name, String p_Note, BigDecimal p_FolderId, BigDecimal p_UserObjectId, boolean p_ImmediateObj) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addShortcutAnyUser");
        
        try {
            String stmt = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh."+getClassName()+"(g_id => ?); "
                    + "? := obj.addShortcutAnyUser("
                    + "p_UserCode=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_FolderId=> ?, "
                    + "p_UserObjectId=> ?, "
                    + "p_ImmediateObj=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(stmt);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, p_UserCode);
            cstm.setString(4, p_Name);
            cstm.setString(5, p_Note);
            cstm.setBigDecimal(6, p_FolderId);
            cstm.setBigDecimal(7, p_UserObjectId);
            // Because of the user code at 3, the boolean moves to index 8. Binding it at 7, as the
            // other shortcut adds do, would send it to p_UserObjectId.
            cstm.setBoolean(8, p_ImmediateObj);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        } catch (SQLException exception) {
            LOGGER.throwing(getClassName(), "addShortcutAnyUser", exception);
            throw exception;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }                          
    }

    /**
     * Calls the procedure modifyShortcutCurrentUser. Indices: 1 g_id, 2 p_ShortcutId, 3 p_Name, 4
     * p_Note, 5 p_FolderId, 6 p_ImmediateObj. No user object id is sent on modify.
     */
    public void modifyShortcutCurrentUser(BigDecimal p_ShortcutId, String p_Name, String p_Note, BigDecimal p_FolderId, boolean p_ImmediateObj) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyShortcutCurrentUser");
        
        try {
            String stmt = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh."+getClassName()+"(g_id => ?); "
                    + "obj.modifyShortcutCurrentUser("
                    + "p_ShortcutId=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_FolderId=> ?, "
                    + "p_ImmediateObj=> ?);"
                    + "end;";

            // With no result slot, the shortcut id takes index 2 and the flag ends at 6.
            cstm = getConnection().prepareCall(stmt);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_ShortcutId);
            cstm.setString(3, p_Name);
            cstm.setString(4, p_Note);
            cstm.setBigDecimal(5, p_FolderId);
            cstm.setBoolean(6, p_ImmediateObj);
            cstm.execute();
        } catch (SQLException exception) {
            LOGGER.throwing(getClassName(), "modifyShortcutCurrentUser", exception);
            throw exception;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }                          
    }

    /**
     * Calls modifyShortcutGeneral with the same six-slot layout as modifyShortcutCurrentUser.
     */
    public void modifyShortcutGeneral(BigDecimal p_ShortcutId, String p_Name, String p_Note, BigDecimal p_FolderId, boolean p_ImmediateObj) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyShortcutGeneral");
        
        try {
            String stmt = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh."+getClassName()+"(g_id => ?); "
                    + "obj.modifyShortcutGeneral("
                    + "p_ShortcutId=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_FolderId=> ?, "
                    + "p_ImmediateObj=> ?);"
                    + "end;";

            // Named notation lets the PL/SQL side accept the arguments whatever its declared
            // parameter order. Only the text order of the ? marks decides these indices.
            cstm = getConnection().prepareCall(stmt);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_ShortcutId);
            cstm.setString(3, p_Name);
            cstm.setString(4, p_Note);
            cstm.setBigDecimal(5, p_FolderId);
            cstm.setBoolean(6, p_ImmediateObj);
            cstm.execute();
        } catch (SQLException exception) {
            LOGGER.throwing(getClassName(), "modifyShortcutGeneral", exception);
            throw exception;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }                          
    }

    /**
     * Calls modifyShortcutAnyUser. As with modifyFolderAnyUser, no user code is bound, so the
     * layout matches the general variant.
     */
    public void modifyShortcutAnyUser(BigDecimal p_ShortcutId, String p_Name, String p_Note, BigDecimal p_FolderId, boolean p_ImmediateObj) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyShortcutAnyUser");
        
        try {
            String stmt = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh."+getClassName()+"(g_id => ?); "
                    + "obj.modifyShortcutAnyUser("
                    + "p_ShortcutId=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_FolderId=> ?, "
                    + "p_ImmediateObj=> ?);"
                    + "end;";

            // The six binds follow the six ? marks: g_id, shortcut id, name, note, folder id,
            // flag.
            cstm = getConnection().prepareCall(stmt);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_ShortcutId);
            cstm.setString(3, p_Name);
            cstm.setString(4, p_Note);
            cstm.setBigDecimal(5, p_FolderId);
            cstm.setBoolean(6, p_ImmediateObj);
            cstm.execute();
        } catch (SQLException exception) {
            LOGGER.throwing(getClassName(), "modifyShortcutAnyUser", exception);
            throw exception;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }                          
    }

    /**
     * Calls setPVShortcutCurrentUser with 1 g_id, 2 p_ShortcutId, 3 p_ParamValues, 4
     * p_DetailTransitionIds. Both trailing values are passed as opaque strings; their format is
     * defined on the database side.
     */
    public void setPVShortcutCurrentUser(BigDecimal p_ShortcutId, String p_ParamValues, String p_DetailTransitionIds) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "setPVShortcutCurrentUser");
        
        try {
            String stmt = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh."+getClassName()+"(g_id => ?); "
                    + "obj.setPVShortcutCurrentUser("
                    + "p_ShortcutId=> ?, "
                    + "p_ParamValues=> ?, "
                    + "p_DetailTransitionIds=> ?);"
                    + "end;";

            // Each call prepares a new statement, so nothing from a previous call is reused apart
            // from the cstm field itself.
            cstm = getConnection().prepareCall(stmt);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_ShortcutId);
            // The parameter values travel as one VARCHAR string, and a null string is sent as SQL
            // NULL.
            cstm.setString(3, p_ParamValues);
            cstm.setString(4, p_DetailTransitionIds);
            cstm.execute();
        } catch (SQLException exception) {
            LOGGER.throwing(getClassName(), "setPVShortcutCurrentUser", exception);
            throw exception;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }                          
    }

    /**
     * Setting parameter values for the shortcut for all users
     * @param p_ShortcutId Id of the shortcut
     * @param p_ParamValues Parameter values of the shortcut
     * @param p_DetailTransitionIds Ids of the detail transitions
     */
    public void setPVShortcutGeneral(
        final BigDecimal p_ShortcutId,
        final String p_ParamValues,
        final String p_DetailTransitionIds
    ) throws SQLException {
        // Same four-slot layout as setPVShortcutCurrentUser: g_id, shortcut id, parameter values,
        // detail transition ids. The block is built with a StringBuilder, not with +
        // concatenation.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "setPVShortcutGeneral");

        // The appended pieces produce the same text shape as the concatenated blocks above:
        // declaration, constructor with g_id, one member call, end.
        final StringBuilder sb = new StringBuilder();
        sb.append("declare obj dwh.TSRPSysUserTunes; begin obj := dwh.")
            .append(getClassName())
            .append("(g_id => ?); ")
            .append("obj.setPVShortcutGeneral(")
            .append("p_ShortcutId=> ?, ")
            .append("p_ParamValues=> ?, ")
            .append("p_DetailTransitionIds=> ?);")
            .append("end;");
        // The block is fully built before the try, so a failure there is not logged by the catch
        // below.
        final String sql = sb.toString();

        try {
            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_ShortcutId);
            cstm.setString(3, p_ParamValues);
            cstm.setString(4, p_DetailTransitionIds);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "setPVShortcutGeneral", e);
            throw e;
        } finally {
            // A single-line guard with the same effect as the braced form used in the earlier
            // methods.
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Setting parameter values for the shortcut for any user
     * @param p_ShortcutId Id of the shortcut
     * @param p_ParamValues Parameter values of the shortcut
     * @param p_DetailTransitionIds Ids of the detail transitions
     */
    public void setPVShortcutAnyUser(
        final BigDecimal p_ShortcutId,
        final String p_ParamValues,
        final String p_DetailTransitionIds
    ) throws SQLException {
        // Calls setPVShortcutAnyUser with the same four binds as the general variant and no user
        // code: g_id, shortcut id, values string, detail transition ids string.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "setPVShortcutAnyUser");

        final StringBuilder sb = new StringBuilder();
        sb.append("declare obj dwh.TSRPSysUserTunes; begin obj := dwh.")
            .append(getClassName())
            .append("(g_id => ?); ")
            .append("obj.setPVShortcutAnyUser(")
            .append("p_ShortcutId=> ?, ")
            .append("p_ParamValues=> ?, ")
            .append("p_DetailTransitionIds=> ?);")
            .append("end;");
        final String sql = sb.toString();

        try {
            cstm = getConnection().prepareCall(sql);

            // The four binds correspond one for one to the four ? marks in the block built above.
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_ShortcutId);
            cstm.setString(3, p_ParamValues);
            cstm.setString(4, p_DetailTransitionIds);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "setPVShortcutAnyUser", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Setting the visibility of the shortcut parameter for the current user
     * @param p_ShortcutId Id of the shortcut
     * @param p_ParamCode code of the parameter
     * @param p_HiddenValue parameter visibility
     */
    public void setHVShortcutCurrentUser(
        final BigDecimal p_ShortcutId,
        final String p_ParamCode,
        final boolean p_HiddenValue
    ) throws SQLException {
        // Calls setHVShortcutCurrentUser: 1 g_id, 2 p_ShortcutId, 3 p_ParamCode, 4 p_HiddenValue.
        // The last one is a primitive boolean and is always sent as true or false.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "setHVShortcutCurrentUser");

        final StringBuilder sb = new StringBuilder();
        sb.append("declare obj dwh.TSRPSysUserTunes; begin obj := dwh.")
            .append(getClassName())
            .append("(g_id => ?); ")
            .append("obj.setHVShortcutCurrentUser(")
            .append("p_ShortcutId=> ?, ")
            .append("p_ParamCode=> ?, ")
            .append("p_HiddenValue=> ?);")
            .append("end;");
        final String sql = sb.toString();

        try {
            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_ShortcutId);
            cstm.setString(3, p_ParamCode);
            // The hidden flag goes through setBoolean at index 4, which is the last ? in the
            // block.
            cstm.setBoolean(4, p_HiddenValue);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "setHVShortcutCurrentUser", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Setting the visibility of the transition parameter for all users
     * @param p_TransitionId identifier of the transition
     * @param p_UserObjectParamCode Transition parameter code
     * @param p_HiddenParameter parameter visibility
     */
    public void setHPTransitionGeneral(
        final BigDecimal p_TransitionId,
        final String p_UserObjectParamCode,
        final boolean p_HiddenParameter
    ) throws SQLException {
        // Calls setHPTransitionGeneral: 1 g_id, 2 p_TransitionId, 3 p_UserObjectParamCode, 4
        // p_HiddenParameter. It has the same shape as the shortcut visibility setters but is keyed
        // by a transition id.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "setHPTransitionGeneral");

        final StringBuilder sb = new StringBuilder();
        sb.append("declare obj dwh.TSRPSysUserTunes; begin obj := dwh.")
            .append(getClassName())
            .append("(g_id => ?); ")
            .append("obj.setHPTransitionGeneral(")
            .append("p_TransitionId=> ?, ")
            .append("p_UserObjectParamCode=> ?, ")
            .append("p_HiddenParameter=> ?);")
            .append("end;");
        final String sql = sb.toString();

        try {
            cstm = getConnection().prepareCall(sql);

            // The constructor id is bound first, then the three member arguments in the order they
            // appear in the block text.
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_TransitionId);
            cstm.setString(3, p_UserObjectParamCode);
            cstm.setBoolean(4, p_HiddenParameter);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "setHPTransitionGeneral", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Setting the visibility of the transition parameter for the current user
     * @param p_TransitionId identifier of the transition
     * @param p_UserObjectParamCode Transition parameter code
     * @param p_HiddenParameter parameter visibility
     */
    public void setHPTransitionCurrentUser(
        final BigDecimal p_TransitionId,
        final String p_UserObjectParamCode,
        final boolean p_HiddenParameter
    ) throws SQLException {
        // Calls setHPTransitionCurrentUser with the same four-slot layout as
        // setHPTransitionGeneral.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "setHPTransitionCurrentUser");

        final StringBuilder sb = new StringBuilder();
        sb.append("declare obj dwh.TSRPSysUserTunes; begin obj := dwh.")
            .append(getClassName())
            .append("(g_id => ?); ")
            .append("obj.setHPTransitionCurrentUser(")
            .append("p_TransitionId=> ?, ")
            .append("p_UserObjectParamCode=> ?, ")
            .append("p_HiddenParameter=> ?);")
            .append("end;");
        final String sql = sb.toString();

        try {
            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_TransitionId);
            cstm.setString(3, p_UserObjectParamCode);
            // The boolean goes to index 4 for p_HiddenParameter, and nothing is read back after
            // execute().
            cstm.setBoolean(4, p_HiddenParameter);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "setHPTransitionCurrentUser", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Deleting a shortcut for the current user
     * @param p_ShortcutId Id of the shortcut
     */
    public void deleteShortcutCurrentUser(
        final BigDecimal p_ShortcutId
    ) throws SQLException {
        // Calls deleteShortcutCurrentUser with g_id at 1 and p_ShortcutId at 2.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteShortcutCurrentUser");

        final StringBuilder sb = new StringBuilder();
        sb.append("declare obj dwh.TSRPSysUserTunes; begin obj := dwh.")
            .append(getClassName())
            .append("(g_id => ?); ")
            .append("obj.deleteShortcutCurrentUser(")
            .append("p_ShortcutId=> ?);")
            .append("end;");
        final String sql = sb.toString();

        try {
            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            // The shortcut id is the only member argument. A null id is sent as SQL NULL, and the
            // PL/SQL member decides how to treat it.
            cstm.setBigDecimal(2, p_ShortcutId);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteShortcutCurrentUser", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Deleting a shortcut for all users
     * @param p_ShortcutId Id of the shortcut
     */
    public void deleteShortcutGeneral(
        final BigDecimal p_ShortcutId
    ) throws SQLException {
        // Calls deleteShortcutGeneral, using the same two binds as the current-user delete.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteShortcutGeneral");

        final StringBuilder sb = new StringBuilder();
        sb.append("declare obj dwh.TSRPSysUserTunes; begin obj := dwh.")
            .append(getClassName())
            .append("(g_id => ?); ")
            .append("obj.deleteShortcutGeneral(")
            .append("p_ShortcutId=> ?);")
            .append("end;");
        final String sql = sb.toString();

        try {
            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            // Index 2 is the only member argument in this block.
            cstm.setBigDecimal(2, p_ShortcutId);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteShortcutGeneral", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Deleting a shortcut for any user
     * @param p_ShortcutId Id of the shortcut
     */
    public void deleteShortcutAnyUser(
        final BigDecimal p_ShortcutId
    ) throws SQLException {
        // Calls deleteShortcutAnyUser. Only the shortcut id is bound; there is no user code
        // argument.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteShortcutAnyUser");

        final StringBuilder sb = new StringBuilder();
        sb.append("declare obj dwh.TSRPSysUserTunes; begin obj := dwh.")
            .append(getClassName())
            .append("(g_id => ?); ")
            .append("obj.deleteShortcutAnyUser(")
            .append("p_ShortcutId=> ?);")
            .append("end;");
        final String sql = sb.toString();

        try {
            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            // Same binding as the other two shortcut deletes; only the member name in the block
            // differs.
            cstm.setBigDecimal(2, p_ShortcutId);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteShortcutAnyUser", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * A list of folders for the current user
     * @param p_objectid id of the object
     * @param p_inclhidden Whether hidden folders are included
     */
    public ArrayList<TRSFolderList> getCurrentUserFolderList(
        final BigDecimal p_objectid,
        final boolean p_inclhidden
    ) throws SQLException {
        // Runs the getCurrentUserFolderList procedure and collects its cursor. Indices: 1 g_id, 2
        // p_resultset (OUT cursor), 3 p_objectid, 4 p_inclhidden. The rows are stored in the
        // getCurrentUserFolderList field and that same list is returned.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getCurrentUserFolderList");

        final StringBuilder sb = new StringBuilder();
        // The extra spaces around the type name do not matter in PL/SQL. The declaration is the
        // same as in the blocks without them.
        sb.append("declare obj  dwh.TSRPSysUserTunes ; begin obj := dwh.")
            .append(getClassName())
            .append("(g_id => ?); ")
            .append("obj.getCurrentUserFolderList(")
            .append("p_resultset=> ?, ")
            .append("p_objectid=> ?, ")
            .append("p_inclhidden=> ?);")
            .append("end;");
        final String sql = sb.toString();

        try {
            // The statement reference is held in cstm until the outer finally, and the cursor rows
            // must be read before that close.
            cstm = getConnection().prepareCall(sql);
            ResultSet rs;

            cstm.setBigDecimal(1, id);
            // The cursor OUT parameter sits at index 2 because p_resultset is the first ? after
            // g_id in this block. The inputs follow it at 3 and 4.
            cstm.registerOutParameter(2,OracleTypes.CURSOR);
            cstm.setBigDecimal(3, p_objectid);
            // The include-hidden flag is a primitive boolean, so it is always sent explicitly.
            cstm.setBoolean(4, p_inclhidden);
            cstm.execute();

            // The REF CURSOR comes back through getObject and is cast to a ResultSet. Reading it
            // inside this try keeps every row fetch before cstm.close().
            rs = (ResultSet) cstm.getObject(2);

            // A new list replaces the field before the loop. A cursor with no rows therefore gives
            // an empty list, not null, and the list returned by the previous call is not modified.
            try {getCurrentUserFolderList = new ArrayList<>();
                while (rs.next()) {
                    // Each row is mapped by column position: 1 BigDecimal, 2 String, 3 String, 4
                    // BigDecimal, 5 BigDecimal. If the cursor's select list changes order or type,
                    // this mapping must change with it.
                    getCurrentUserFolderList.add(new TRSFolderList(
                        rs.getBigDecimal(1),
                        rs.getString(2),
                        rs.getString(3),
                        rs.getBigDecimal(4),
                        rs.getBigDecimal(5)
                    ));
                }} finally {
                // The inner finally closes the cursor even when mapping a row throws. The outer
                // finally then closes the statement.
                if (rs != null) rs.close();
            }
        } catch (SQLException e) {
            // Errors from the call or from reading rows both end up here and are rethrown after
            // logging.
            LOGGER.throwing(getClassName(), "getCurrentUserFolderList", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getCurrentUserFolderList", getCurrentUserFolderList);
        // Returns the field itself. The caller holds the same ArrayList that this object keeps
        // until the next load or refresh().
        return getCurrentUserFolderList;
    }

    /**
     * A list of general (common for all users) folders
     * @param p_objectid id of the object
     * @param p_inclhidden Whether hidden folders are included
     */
    public ArrayList<TRSFolderList> getGeneralFolderList(
        final BigDecimal p_objectid,
        final boolean p_inclhidden
    ) throws SQLException {
        // Runs getGeneralFolderList with the same layout as the current-user version: 1 g_id, 2
        // cursor, 3 object id, 4 include-hidden. The result is kept in the getGeneralFolderList
        // field.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getGeneralFolderList");

        final StringBuilder sb = new StringBuilder();
        sb.append("declare obj  dwh.TSRPSysUserTunes ; begin obj := dwh.")
            .append(getClassName())
            .append("(g_id => ?); ")
            .append("obj.getGeneralFolderList(")
            .append("p_resultset=> ?, ")
            .append("p_objectid=> ?, ")
            .append("p_inclhidden=> ?);")
            .append("end;");
        final String sql = sb.toString();

        try {
            cstm = getConnection().prepareCall(sql);
            ResultSet rs;

            cstm.setBigDecimal(1, id);
            // The cursor is registered at index 2, before the two inputs, matching where
            // p_resultset sits in the block text.
            cstm.registerOutParameter(2,OracleTypes.CURSOR);
            cstm.setBigDecimal(3, p_objectid);
            cstm.setBoolean(4, p_inclhidden);
            cstm.execute();

            // The cursor result is read from the same index it was registered at.
            rs = (ResultSet) cstm.getObject(2);

            // Replacing the field with a fresh list means a second call never appends to the first
            // call's rows.
            try {getGeneralFolderList = new ArrayList<>();
                while (rs.next()) {
                    // Uses the same five-column mapping as the other folder lists: id, two
                    // strings, two numbers.
                    getGeneralFolderList.add(new TRSFolderList(
                        rs.getBigDecimal(1),
                        rs.getString(2),
                        rs.getString(3),
                        rs.getBigDecimal(4),
                        rs.getBigDecimal(5)
                    ));
                }} finally {
                if (rs != null) rs.close();
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getGeneralFolderList", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getGeneralFolderList", getGeneralFolderList);
        // Each call runs the query again; the field is never checked before querying.
        return getGeneralFolderList;
    }

    /**
     * A list of folders for the specified user
     * @param p_usercode User code
     * @param p_objectid id of the object
     * @param p_inclhidden Whether hidden folders are included
     */
    public ArrayList<TRSFolderList> getAnyUserFolderList(
        final String p_usercode,
        final BigDecimal p_objectid,
        final boolean p_inclhidden
    ) throws SQLException {
        // Runs getAnyUserFolderList. The user code comes first in the block, so the indices are 1
        // g_id, 2 p_usercode, 3 cursor, 4 p_objectid, 5 p_inclhidden.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getAnyUserFolderList");

        final StringBuilder sb = new StringBuilder();
        sb.append("declare obj  dwh.TSRPSysUserTunes ; begin obj := dwh.")
            .append(getClassName())
            .append("(g_id => ?); ")
            .append("obj.getAnyUserFolderList(")
            .append("p_usercode=> ?, ")
            .append("p_resultset=> ?, ")
            .append("p_objectid=> ?, ")
            .append("p_inclhidden=> ?);")
            .append("end;");
        final String sql = sb.toString();

        try {
            cstm = getConnection().prepareCall(sql);
            ResultSet rs;

            cstm.setBigDecimal(1, id);
            // Because the user code is at 2, the cursor moves to index 3 and the later inputs
            // shift by one compared with the other two folder lists.
            cstm.setString(2, p_usercode);
            cstm.registerOutParameter(3,OracleTypes.CURSOR);
            cstm.setBigDecimal(4, p_objectid);
            cstm.setBoolean(5, p_inclhidden);
            cstm.execute();

            // The cursor is read from index 3, the same index registered above. Reading index 2
            // would return the user code, not rows.
            rs = (ResultSet) cstm.getObject(3);

            try {getAnyUserFolderList = new ArrayList<>();
                while (rs.next()) {
                    // The row shape is the same five-column TRSFolderList as in the current-user
                    // and general lists.
                    getAnyUserFolderList.add(new TRSFolderList(
                        rs.getBigDecimal(1),
                        rs.getString(2),
                        rs.getString(3),
                        rs.getBigDecimal(4),
                        rs.getBigDecimal(5)
                    ));
                }} finally {
                if (rs != null) rs.close();
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getAnyUserFolderList", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getAnyUserFolderList", getAnyUserFolderList);
        return getAnyUserFolderList;
    }

    /**
     * A list of shortcuts for the current user
     * @param p_folderid Id of the folder for which the shortcuts will be searched
     * @param p_objectid id of the object
     */
    public ArrayList<TRSShortcutList> getCurrentUserShortcutList(
        final BigDecimal p_folderid,
        final BigDecimal p_objectid
    ) throws SQLException {
        // Runs getCurrentUserShortcutList. In this block p_resultset sits between the two inputs,
        // so the indices are 1 g_id, 2 p_folderid, 3 cursor, 4 p_objectid.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getCurrentUserShortcutList");

        final StringBuilder sb = new StringBuilder();
        sb.append("declare obj  dwh.TSRPSysUserTunes ; begin obj := dwh.")
            .append(getClassName())
            .append("(g_id => ?); ")
            .append("obj.getCurrentUserShortcutList(")
            .append("p_folderid=> ?, ")
            .append("p_resultset=> ?, ")
            .append("p_objectid=> ?);")
            .append("end;");
        final String sql = sb.toString();

        try {
            cstm = getConnection().prepareCall(sql);
            ResultSet rs;

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_folderid);
            // The OUT cursor is registered at 3, between the folder id at 2 and the object id at
            // 4, following the text order.
            cstm.registerOutParameter(3,OracleTypes.CURSOR);
            cstm.setBigDecimal(4, p_objectid);
            cstm.execute();

            // The ResultSet is taken from index 3 to match the registration.
            rs = (ResultSet) cstm.getObject(3);

            try {getCurrentUserShortcutList = new ArrayList<>();
                while (rs.next()) {
                    // Nine columns are mapped by position: 1 BigDecimal, 2 and 3 String, 4 and 5
                    // BigDecimal, 6 String, 7 BigDecimal, 8 and 9 boolean read with getBoolean.
                    getCurrentUserShortcutList.add(new TRSShortcutList(
                        rs.getBigDecimal(1),
                        rs.getString(2),
                        rs.getString(3),
                        rs.getBigDecimal(4),
                        rs.getBigDecimal(5),
                        rs.getString(6),
                        rs.getBigDecimal(7),
                        rs.getBoolean(8),
                        rs.getBoolean(9)
                    ));
                }} finally {
                // The cursor is closed whether the loop ends normally or through an exception.
                if (rs != null) rs.close();
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getCurrentUserShortcutList", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getCurrentUserShortcutList", getCurrentUserShortcutList);
        return getCurrentUserShortcutList;
    }

    /**
     * A list of general (common for all users) shortcuts
     * @param p_folderid Id of the folder for which the shortcuts will be searched
     * @param p_objectid id of the object
     */
    public ArrayList<TRSShortcutList> getGeneralShortcutList(
        final BigDecimal p_folderid,
        final BigDecimal p_objectid
    ) throws SQLException {
        // Runs getGeneralShortcutList with the same layout as the current-user version: folder id
        // at 2, cursor at 3, object id at 4.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getGeneralShortcutList");

        final StringBuilder sb = new StringBuilder();
        sb.append("declare obj  dwh.TSRPSysUserTunes ; begin obj := dwh.")
            .append(getClassName())
            .append("(g_id => ?); ")
            .append("obj.getGeneralShortcutList(")
            .append("p_folderid=> ?, ")
            .append("p_resultset=> ?, ")
            .append("p_objectid=> ?);")
            .append("end;");
        final String sql = sb.toString();

        try {
            cstm = getConnection().prepareCall(sql);
            ResultSet rs;

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_folderid);
            // The cursor index follows the position of p_resultset in the block, which here is the
            // second member argument.
            cstm.registerOutParameter(3,OracleTypes.CURSOR);
            cstm.setBigDecimal(4, p_objectid);
            cstm.execute();

            rs = (ResultSet) cstm.getObject(3);

            try {getGeneralShortcutList = new ArrayList<>();
                while (rs.next()) {
                    // Same nine-column TRSShortcutList mapping as the current-user list, including
                    // the two trailing booleans.
                    getGeneralShortcutList.add(new TRSShortcutList(
                        rs.getBigDecimal(1),
                        rs.getString(2),
                        rs.getString(3),
                        rs.getBigDecimal(4),
                        rs.getBigDecimal(5),
                        rs.getString(6),
                        rs.getBigDecimal(7),
                        rs.getBoolean(8),
                        rs.getBoolean(9)
                    ));
                }} finally {
                if (rs != null) rs.close();
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getGeneralShortcutList", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getGeneralShortcutList", getGeneralShortcutList);
        return getGeneralShortcutList;
    }

    /**
     * Setting the visibility of the shortcut parameter for all users
     * @param p_ShortcutId Id of the shortcut
     * @param p_ParamCode code of the parameter
     * @param p_HiddenValue parameter visibility
     */
    public void setHVShortcutGeneral(
        final BigDecimal p_ShortcutId,
        final String p_ParamCode,
        final boolean p_HiddenValue
    ) throws SQLException {
        // Calls setHVShortcutGeneral: 1 g_id, 2 p_ShortcutId, 3 p_ParamCode, 4 p_HiddenValue. It
        // has the same shape as setHVShortcutCurrentUser.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "setHVShortcutGeneral");

        final StringBuilder sb = new StringBuilder();
        sb.append("declare obj dwh.TSRPSysUserTunes; begin obj := dwh.")
            .append(getClassName())
            .append("(g_id => ?); ")
            .append("obj.setHVShortcutGeneral(")
            .append("p_ShortcutId=> ?, ")
            .append("p_ParamCode=> ?, ")
            .append("p_HiddenValue=> ?);")
            .append("end;");
        final String sql = sb.toString();

        try {
            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_ShortcutId);
            cstm.setString(3, p_ParamCode);
            // The visibility flag is sent as an explicit boolean at the last index.
            cstm.setBoolean(4, p_HiddenValue);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "setHVShortcutGeneral", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * A list of shortcuts for the specified user
     * @param p_usercode User code
     * @param p_folderid Id of the folder for which the shortcuts will be searched
     * @param p_objectid id of the object
     */
    public ArrayList<TRSShortcutList> getAnyUserShortcutList(
        final String p_usercode,
        final BigDecimal p_folderid,
        final BigDecimal p_objectid
    ) throws SQLException {
        // Runs getAnyUserShortcutList. Indices: 1 g_id, 2 p_usercode, 3 p_folderid, 4 cursor, 5
        // p_objectid.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getAnyUserShortcutList");

        final StringBuilder sb = new StringBuilder();
        sb.append("declare obj  dwh.TSRPSysUserTunes ; begin obj := dwh.")
            .append(getClassName())
            .append("(g_id => ?); ")
            .append("obj.getAnyUserShortcutList(")
            .append("p_usercode=> ?, ")
            .append("p_folderid=> ?, ")
            .append("p_resultset=> ?, ")
            .append("p_objectid=> ?);")
            .append("end;");
        final String sql = sb.toString();

        try {
            cstm = getConnection().prepareCall(sql);
            ResultSet rs;

            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_usercode);
            cstm.setBigDecimal(3, p_folderid);
            // With the user code in front, the cursor moves to index 4. It is registered before
            // execute() like every other cursor in this class.
            cstm.registerOutParameter(4,OracleTypes.CURSOR);
            cstm.setBigDecimal(5, p_objectid);
            cstm.execute();

            // The rows come from index 4, matching the registration above.
            rs = (ResultSet) cstm.getObject(4);

            try {getAnyUserShortcutList = new ArrayList<>();
                while (rs.next()) {
                    // Same nine-column shortcut row mapping as the other two shortcut lists.
                    getAnyUserShortcutList.add(new TRSShortcutList(
                        rs.getBigDecimal(1),
                        rs.getString(2),
                        rs.getString(3),
                        rs.getBigDecimal(4),
                        rs.getBigDecimal(5),
                        rs.getString(6),
                        rs.getBigDecimal(7),
                        rs.getBoolean(8),
                        rs.getBoolean(9)
                    ));
                }} finally {
                if (rs != null) rs.close();
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getAnyUserShortcutList", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getAnyUserShortcutList", getAnyUserShortcutList);
        return getAnyUserShortcutList;
    }

    /**
     * Adding a transition for the current user
     * @param p_Name Transition name
     * @param p_Note Comment
     * @param p_FromUserObjectId Id of the source object
     * @param p_ToUserObjectId Id of the target object
     * @param p_Kind Transition type
     * @param p_ImmediateTrans Whether the transition takes place immediately
     * @param p_ShowParamInsp Whether the parameter inspector is displayed
     * @param p_NeedRequest Whether the transition requires confirmation
     * @param p_RequestText Request text
     * @param p_RefreshMaster Whether to refresh the parent
     * @return id returned by the call
     */
    public BigDecimal addTransitionCurrentUser(
        final String p_Name,
        final String p_Note,
        final BigDecimal p_FromUserObjectId,
        final BigDecimal p_ToUserObjectId,
        final BigDecimal p_Kind,
        final boolean p_ImmediateTrans,
        final boolean p_ShowParamInsp,
        final boolean p_NeedRequest,
        final String p_RequestText,
        final boolean p_RefreshMaster
    ) throws SQLException {
        // Binds ten inputs after g_id and the result slot: 3 name, 4 note, 5 from object, 6 to
        // object, 7 kind, 8 immediate, 9 show inspector, 10 need request, 11 request text, 12
        // refresh master.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addTransitionCurrentUser");

        final StringBuilder sb = new StringBuilder();
        // The block starts with \"? :=\", so the function result takes index 2 and the ten named
        // arguments fill indices 3 to 12.
        sb.append("declare obj dwh.TSRPSysUserTunes; begin obj := dwh.")
            .append(getClassName())
            .append("(g_id => ?); ")
            .append("? := obj.addTransitionCurrentUser(")
            .append("p_Name=> ?, ")
            .append("p_Note=> ?, ")
            .append("p_FromUserObjectId=> ?, ")
            .append("p_ToUserObjectId=> ?, ")
            .append("p_Kind=> ?, ")
            .append("p_ImmediateTrans=> ?, ")
            .append("p_ShowParamInsp=> ?, ")
            .append("p_NeedRequest=> ?, ")
            .append("p_RequestText=> ?, ")
            .append("p_RefreshMaster=> ?);")
            .append("end;");
        final String sql = sb.toString();

        try {
            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.setString(3, p_Name);
            cstm.setString(4, p_Note);
            cstm.setBigDecimal(5, p_FromUserObjectId);
            cstm.setBigDecimal(6, p_ToUserObjectId);
            // The kind is a BigDecimal and can be null. The three flags after it are primitives
            // and are always sent.
            cstm.setBigDecimal(7, p_Kind);
            cstm.setBoolean(8, p_ImmediateTrans);
            cstm.setBoolean(9, p_ShowParamInsp);
            cstm.setBoolean(10, p_NeedRequest);
            cstm.setString(11, p_RequestText);
            cstm.setBoolean(12, p_RefreshMaster);
            // The fully qualified java.sql.Types.NUMERIC is the same constant imported as Types
            // elsewhere in this class.
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            // Returns the function's numeric result, or null when it returns NULL.
            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addTransitionCurrentUser", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Same twelve-slot layout as addTransitionCurrentUser, calling addTransitionGeneral. The block
     * is built with repeated += on a String.
     */
    public BigDecimal addTransitionGeneral(String aName, String aNote, BigDecimal aFromUserObjectId, BigDecimal aToUserObjectId, BigDecimal aKind, boolean aImmediateTrans, boolean aShowParamInsp, boolean aNeedRequest, String aRequestText, boolean aRefreshMaster) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addTransitionGeneral");
        try {
            // Each += creates a new String. The final text has the same structure as the
            // StringBuilder versions.
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "? := obj.addTransitionGeneral(";
            d += "p_Name=> ?, ";
            d += "p_Note=> ?, ";
            d += "p_FromUserObjectId=> ?, ";
            d += "p_ToUserObjectId=> ?, ";
            d += "p_Kind=> ?, ";
            d += "p_ImmediateTrans=> ?, ";
            d += "p_ShowParamInsp=> ?, ";
            d += "p_NeedRequest=> ?, ";
            d += "p_RequestText=> ?, ";
            d += "p_RefreshMaster=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            // this.id and id refer to the same inherited value; the this. prefix changes nothing.
            cstm.setBigDecimal(1, this.id);
            
            cstm.setString(3, aName);
            cstm.setString(4, aNote);
            cstm.setBigDecimal(5, aFromUserObjectId);
            cstm.setBigDecimal(6, aToUserObjectId);
            cstm.setBigDecimal(7, aKind);
            cstm.setBoolean(8, aImmediateTrans);
            cstm.setBoolean(9, aShowParamInsp);
            cstm.setBoolean(10, aNeedRequest);
            cstm.setString(11, aRequestText);
            cstm.setBoolean(12, aRefreshMaster);
            
            // Registered as OracleTypes.NUMBER, whereas the neighbouring methods use
            // Types.NUMERIC. In both cases the slot is read with getBigDecimal after execute().
            cstm.registerOutParameter(2, OracleTypes.NUMBER);
            
            cstm.execute();
            
            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "addTransitionGeneral", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Calls addTransitionAnyUser, which puts the user code first. Indices run from 3 p_UserCode to
     * 13 p_RefreshMaster, with the result at 2.
     */
    public BigDecimal addTransitionAnyUser(String aUserCode, String aName, String aNote, BigDecimal aFromUserObjectId, BigDecimal aToUserObjectId, BigDecimal aKind, boolean aImmediateTrans, boolean aShowParamInsp, boolean aNeedRequest, String aRequestText, boolean aRefreshMaster) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addTransitionAnyUser");
        try {
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "? := obj.addTransitionAnyUser(";
            d += "p_UserCode=> ?, ";
            d += "p_Name=> ?, ";
            d += "p_Note=> ?, ";
            d += "p_FromUserObjectId=> ?, ";
            d += "p_ToUserObjectId=> ?, ";
            d += "p_Kind=> ?, ";
            d += "p_ImmediateTrans=> ?, ";
            d += "p_ShowParamInsp=> ?, ";
            d += "p_NeedRequest=> ?, ";
            d += "p_RequestText=> ?, ";
            d += "p_RefreshMaster=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            // The user code at index 3 pushes every transition attribute up by one. For example,
            // the refresh flag moves from 12 to 13.
            cstm.setString(3, aUserCode);
            cstm.setString(4, aName);
            cstm.setString(5, aNote);
            cstm.setBigDecimal(6, aFromUserObjectId);
            cstm.setBigDecimal(7, aToUserObjectId);
            cstm.setBigDecimal(8, aKind);
            cstm.setBoolean(9, aImmediateTrans);
            cstm.setBoolean(10, aShowParamInsp);
            cstm.setBoolean(11, aNeedRequest);
            cstm.setString(12, aRequestText);
            cstm.setBoolean(13, aRefreshMaster);
            
            // The result slot stays at index 2 no matter how many arguments follow.
            cstm.registerOutParameter(2, OracleTypes.NUMBER);
            
            cstm.execute();
            
            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "addTransitionAnyUser", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Calls the procedure modifyTransitionCurrentUser. Indices: 1 g_id, 2 p_TransitionId, then
     * name, note, from, to, kind, three flags, request text and refresh flag at 3 to 12.
     */
    public void modifyTransitionCurrentUser(BigDecimal aTransitionId, String aName, String aNote, BigDecimal aFromUserObjectId, BigDecimal aToUserObjectId, BigDecimal aKind, boolean aImmediateTrans, boolean aShowParamInsp, boolean aNeedRequest, String aRequestText, boolean aRefreshMaster) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyTransitionCurrentUser");
        try {
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "obj.modifyTransitionCurrentUser(";
            d += "p_TransitionId=> ?, ";
            d += "p_Name=> ?, ";
            d += "p_Note=> ?, ";
            d += "p_FromUserObjectId=> ?, ";
            d += "p_ToUserObjectId=> ?, ";
            d += "p_Kind=> ?, ";
            d += "p_ImmediateTrans=> ?, ";
            d += "p_ShowParamInsp=> ?, ";
            d += "p_NeedRequest=> ?, ";
            d += "p_RequestText=> ?, ";
            d += "p_RefreshMaster=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            // The transition id fills index 2, the slot the add methods use for their result, so
            // the remaining arguments keep the same indices as in addTransitionCurrentUser.
            cstm.setBigDecimal(2, aTransitionId);
            cstm.setString(3, aName);
            cstm.setString(4, aNote);
            cstm.setBigDecimal(5, aFromUserObjectId);
            cstm.setBigDecimal(6, aToUserObjectId);
            cstm.setBigDecimal(7, aKind);
            cstm.setBoolean(8, aImmediateTrans);
            cstm.setBoolean(9, aShowParamInsp);
            cstm.setBoolean(10, aNeedRequest);
            cstm.setString(11, aRequestText);
            cstm.setBoolean(12, aRefreshMaster);
            
            // Nothing is read back. Success means only that execute() did not throw.
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "modifyTransitionCurrentUser", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Calls modifyTransitionGeneral with exactly the twelve-slot layout of
     * modifyTransitionCurrentUser.
     */
    public void modifyTransitionGeneral(BigDecimal aTransitionId, String aName, String aNote, BigDecimal aFromUserObjectId, BigDecimal aToUserObjectId, BigDecimal aKind, boolean aImmediateTrans, boolean aShowParamInsp, boolean aNeedRequest, String aRequestText, boolean aRefreshMaster) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyTransitionGeneral");
        try {
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "obj.modifyTransitionGeneral(";
            d += "p_TransitionId=> ?, ";
            d += "p_Name=> ?, ";
            d += "p_Note=> ?, ";
            d += "p_FromUserObjectId=> ?, ";
            d += "p_ToUserObjectId=> ?, ";
            d += "p_Kind=> ?, ";
            d += "p_ImmediateTrans=> ?, ";
            d += "p_ShowParamInsp=> ?, ";
            d += "p_NeedRequest=> ?, ";
            d += "p_RequestText=> ?, ";
            d += "p_RefreshMaster=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            // Index 2 is the transition id; indices 3 to 12 repeat the add layout.
            cstm.setBigDecimal(2, aTransitionId);
            cstm.setString(3, aName);
            cstm.setString(4, aNote);
            cstm.setBigDecimal(5, aFromUserObjectId);
            cstm.setBigDecimal(6, aToUserObjectId);
            cstm.setBigDecimal(7, aKind);
            cstm.setBoolean(8, aImmediateTrans);
            cstm.setBoolean(9, aShowParamInsp);
            cstm.setBoolean(10, aNeedRequest);
            cstm.setString(11, aRequestText);
            cstm.setBoolean(12, aRefreshMaster);
            
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "modifyTransitionGeneral", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Calls modifyTransitionAnyUser. Like the other AnyUser modify methods it takes no user code,
     * so its binding is the same as the general variant.
     */
    public void modifyTransitionAnyUser(BigDecimal aTransitionId, String aName, String aNote, BigDecimal aFromUserObjectId, BigDecimal aToUserObjectId, BigDecimal aKind, boolean aImmediateTrans, boolean aShowParamInsp, boolean aNeedRequest, String aRequestText, boolean aRefreshMaster) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyTransitionAnyUser");
        try {
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "obj.modifyTransitionAnyUser(";
            d += "p_TransitionId=> ?, ";
            d += "p_Name=> ?, ";
            d += "p_Note=> ?, ";
            d += "p_FromUserObjectId=> ?, ";
            d += "p_ToUserObjectId=> ?, ";
            d += "p_Kind=> ?, ";
            d += "p_ImmediateTrans=> ?, ";
            d += "p_ShowParamInsp=> ?, ";
            d += "p_NeedRequest=> ?, ";
            d += "p_RequestText=> ?, ";
            d += "p_RefreshMaster=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            // The binds from transition id to refresh flag use the same indices, 2 to 12, as the
            // other two modify variants.
            cstm.setBigDecimal(2, aTransitionId);
            cstm.setString(3, aName);
            cstm.setString(4, aNote);
            cstm.setBigDecimal(5, aFromUserObjectId);
            cstm.setBigDecimal(6, aToUserObjectId);
            cstm.setBigDecimal(7, aKind);
            cstm.setBoolean(8, aImmediateTrans);
            cstm.setBoolean(9, aShowParamInsp);
            cstm.setBoolean(10, aNeedRequest);
            cstm.setString(11, aRequestText);
            cstm.setBoolean(12, aRefreshMaster);
            
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "modifyTransitionAnyUser", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Calls setTrDSToUOCurrentUser. Indices: 1 g_id, 2 p_TransitionId, 3 p_UserObjectParamCode, 4
     * p_DSParamCode, 5 p_DSColumnCode, 6 p_ContextCode, 7 p_FixedValue. All except the transition
     * id are strings.
     */
    public void setTrDSToUOCurrentUser(BigDecimal aTransitionId, String aUserObjectParamCode, String aDSParamCode, String aDSColumnCode, String aContextCode, String aFixedValue) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "setTrDSToUOCurrentUser");
        try {
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "obj.setTrDSToUOCurrentUser(";
            d += "p_TransitionId=> ?, ";
            d += "p_UserObjectParamCode=> ?, ";
            d += "p_DSParamCode=> ?, ";
            d += "p_DSColumnCode=> ?, ";
            d += "p_ContextCode=> ?, ";
            d += "p_FixedValue=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            // Each of the five string arguments may be null and is then sent as SQL NULL. The
            // PL/SQL member decides which combination is valid.
            cstm.setBigDecimal(2, aTransitionId);
            cstm.setString(3, aUserObjectParamCode);
            cstm.setString(4, aDSParamCode);
            cstm.setString(5, aDSColumnCode);
            cstm.setString(6, aContextCode);
            cstm.setString(7, aFixedValue);
            
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "setTrDSToUOCurrentUser", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Calls setTrDSToUOGeneral with the seven-slot layout of the current-user variant.
     */
    public void setTrDSToUOGeneral(BigDecimal aTransitionId, String aUserObjectParamCode, String aDSParamCode, String aDSColumnCode, String aContextCode, String aFixedValue) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "setTrDSToUOGeneral");
        try {
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "obj.setTrDSToUOGeneral(";
            d += "p_TransitionId=> ?, ";
            d += "p_UserObjectParamCode=> ?, ";
            d += "p_DSParamCode=> ?, ";
            d += "p_DSColumnCode=> ?, ";
            d += "p_ContextCode=> ?, ";
            d += "p_FixedValue=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            // The transition id comes first, then the parameter code, data source parameter,
            // column, context and fixed value, in text order.
            cstm.setBigDecimal(2, aTransitionId);
            cstm.setString(3, aUserObjectParamCode);
            cstm.setString(4, aDSParamCode);
            cstm.setString(5, aDSColumnCode);
            cstm.setString(6, aContextCode);
            cstm.setString(7, aFixedValue);
            
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "setTrDSToUOGeneral", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Calls setTrDSToUOAnyUser. No user code is bound; the seven binds match the general variant.
     */
    public void setTrDSToUOAnyUser(BigDecimal aTransitionId, String aUserObjectParamCode, String aDSParamCode, String aDSColumnCode, String aContextCode, String aFixedValue) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "setTrDSToUOAnyUser");
        try {
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "obj.setTrDSToUOAnyUser(";
            d += "p_TransitionId=> ?, ";
            d += "p_UserObjectParamCode=> ?, ";
            d += "p_DSParamCode=> ?, ";
            d += "p_DSColumnCode=> ?, ";
            d += "p_ContextCode=> ?, ";
            d += "p_FixedValue=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            // Index layout 2 to 7 is identical across all three setTrDSToUO methods.
            cstm.setBigDecimal(2, aTransitionId);
            cstm.setString(3, aUserObjectParamCode);
            cstm.setString(4, aDSParamCode);
            cstm.setString(5, aDSColumnCode);
            cstm.setString(6, aContextCode);
            cstm.setString(7, aFixedValue);
            
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "setTrDSToUOAnyUser", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Calls deleteTransitionCurrentUser with g_id at 1 and the transition id at 2.
     */
    public void deleteTransitionCurrentUser(BigDecimal aTransitionId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteTransitionCurrentUser");
        try {
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "obj.deleteTransitionCurrentUser(";
            d += "p_TransitionId=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            // The single member argument is the transition id.
            cstm.setBigDecimal(2, aTransitionId);
            
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "deleteTransitionCurrentUser", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Calls deleteTransitionGeneral with the same two binds.
     */
    public void deleteTransitionGeneral(BigDecimal aTransitionId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteTransitionGeneral");
        try {
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "obj.deleteTransitionGeneral(";
            d += "p_TransitionId=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            cstm.setBigDecimal(2, aTransitionId);
            
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "deleteTransitionGeneral", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Calls deleteTransitionAnyUser. Only the transition id is sent, with no user code.
     */
    public void deleteTransitionAnyUser(BigDecimal aTransitionId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteTransitionAnyUser");
        try {
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "obj.deleteTransitionAnyUser(";
            d += "p_TransitionId=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            cstm.setBigDecimal(2, aTransitionId);
            
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "deleteTransitionAnyUser", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Runs getCurrentUserTransitionList. Indices: 1 g_id, 2 from-object code filter, 3 target
     * filter, 4 cursor. The rows end up in the field with the same name.
     */
    public ArrayList<TRSTransitionList> getCurrentUserTransitionList(String aFromUserObjectCodeFilter, String aToUOAMCodeFilter) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getCurrentUserTransitionList");
        try {
            String d = "declare obj  dwh.TSRPSysUserTunes ; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "obj.getCurrentUserTransitionList(";
            // All three named arguments sit on one line. The cursor is the last ? in the text, so
            // its index is 4.
            d += "p_fromuserobjectcodefilter=> ?, p_touoamcodefilter=> ?, p_resultset=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            // Null filters are sent as SQL NULL; how NULL filters are handled is up to the PL/SQL
            // member.
            cstm.setString(2, aFromUserObjectCodeFilter);
            cstm.setString(3, aToUOAMCodeFilter);
            
            // The cursor is registered after the inputs, but its index 4 matches p_resultset as
            // the last ? mark.
            cstm.registerOutParameter(4, OracleTypes.CURSOR);
            
            cstm.execute();
            
            ResultSet rs;
            // The ResultSet is taken from index 4, the cursor slot registered above.
            rs = (ResultSet)cstm.getObject(4);
            try {
                // A new list replaces the field, so an empty cursor yields an empty list.
                this.getCurrentUserTransitionList = new ArrayList<TRSTransitionList>();
                while (rs.next()) {
                    TRSTransitionList r;
                    // Twelve columns are read by position: BigDecimal at 1, 4, 6 and 8; String at
                    // 2, 3, 5, 7 and 10; boolean at 9, 11 and 12.
                    r = new TRSTransitionList(rs.getBigDecimal(1)
                                            , rs.getString(2)
                                            , rs.getString(3)
                                            , rs.getBigDecimal(4)
                                            , rs.getString(5)
                                            , rs.getBigDecimal(6)
                                            , rs.getString(7)
                                            , rs.getBigDecimal(8)
                                            , rs.getBoolean(9)
                                            , rs.getString(10)
                                            , rs.getBoolean(11)
                                            , rs.getBoolean(12));
                    this.getCurrentUserTransitionList.add(r);
                }
            } finally {
                // The cursor closes here, inside the outer try, before cstm closes in the outer
                // finally.
                if (rs!=null)
                    rs.close();
            }
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "getCurrentUserTransitionList", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getCurrentUserTransitionList", this.getCurrentUserTransitionList);
        // Returns the same list object that was stored in the field.
        return this.getCurrentUserTransitionList;
    }
    
    /**
     * Runs getGeneralTransitionList with the layout of the current-user list: two string filters
     * at 2 and 3, cursor at 4.
     */
    public ArrayList<TRSTransitionList> getGeneralTransitionList(String aFromUserObjectCodeFilter, String aToUOAMCodeFilter) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getGeneralTransitionList");
        try {
            String d = "declare obj  dwh.TSRPSysUserTunes ; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "obj.getGeneralTransitionList(";
            d += "p_fromuserobjectcodefilter=> ?, p_touoamcodefilter=> ?, p_resultset=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            cstm.setString(2, aFromUserObjectCodeFilter);
            cstm.setString(3, aToUOAMCodeFilter);
            
            // Same cursor index as the current-user variant, because the block text has the same
            // shape.
            cstm.registerOutParameter(4, OracleTypes.CURSOR);
            
            cstm.execute();
            
            ResultSet rs;
            rs = (ResultSet)cstm.getObject(4);
            try {
                this.getGeneralTransitionList = new ArrayList<TRSTransitionList>();
                while (rs.next()) {
                    TRSTransitionList r;
                    // Same twelve-column TRSTransitionList mapping as
                    // getCurrentUserTransitionList.
                    r = new TRSTransitionList(rs.getBigDecimal(1)
                                            , rs.getString(2)
                                            , rs.getString(3)
                                            , rs.getBigDecimal(4)
                                            , rs.getString(5)
                                            , rs.getBigDecimal(6)
                                            , rs.getString(7)
                                            , rs.getBigDecimal(8)
                                            , rs.getBoolean(9)
                                            , rs.getString(10)
                                            , rs.getBoolean(11)
                                            , rs.getBoolean(12));
                    this.getGeneralTransitionList.add(r);
                }
            } finally {
                if (rs!=null)
                    rs.close();
            }
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "getGeneralTransitionList", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getGeneralTransitionList", this.getGeneralTransitionList);
        return this.getGeneralTransitionList;
    }

    /**
     * Получение списка пользовательских переходов из исходного объекта с фильтрацией для указанного пользователя
     *
     * @param userCodeFilter              Код пользователя для фильтрации
     * @param fromUserObjectCodeFilter    Фильтр по кодам исходных объектов
     * @param toUoamFilter                Фильтр по кодам веток объектной модели
     * @return                            Результат выполнения процедуры
     */
    @SuppressWarnings("Duplicates")
    public ArrayList<TRSTransitionList> getAnyUserTransitionList(String userCodeFilter, String fromUserObjectCodeFilter, String toUoamFilter) throws SQLException {
        // Runs getAnyUserTransitionList. Indices: 1 g_id, 2 p_usercode, 3 from-object filter, 4
        // target filter, 5 cursor. The rows are kept in the getAnyUserTransitionList field.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getAnyUserTransitionList");
        try {
            // getSimpleName() on this class returns \"TSRPSysUserTunes\", so the declaration is
            // the same as the literal one used elsewhere.
            String sql = "declare obj  dwh." + TSRPSysUserTunes.class.getSimpleName() + " ;" +
                    " begin obj := " +
                    "dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getAnyUserTransitionList(" +
                    "p_usercode=> ?, " +
                    "p_fromuserobjectcodefilter=> ?, " +
                    "p_touoamcodefilter=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, userCodeFilter);
            cstm.setString(3, fromUserObjectCodeFilter);
            cstm.setString(4, toUoamFilter);
            // The cursor follows all three inputs and takes index 5, so it is read from 5 below.
            cstm.registerOutParameter(5, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(5);
            try {
                getAnyUserTransitionList = new ArrayList<TRSTransitionList>();
                while (rs.next()) {
                    // All twelve columns are mapped in one expression, in the same order and with
                    // the same types as the other transition lists.
                    getAnyUserTransitionList.add(new TRSTransitionList(rs.getBigDecimal(1),rs.getString(2),rs.getString(3),rs.getBigDecimal(4),rs.getString(5),rs.getBigDecimal(6),rs.getString(7),rs.getBigDecimal(8),rs.getBoolean(9),rs.getString(10),rs.getBoolean(11),rs.getBoolean(12)));
                }
            } finally {
                if(rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getAnyUserTransitionList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }

        LOGGER.exiting(TObjectType.class.getName(), "getAnyUserTransitionList", getAnyUserTransitionList);
        return getAnyUserTransitionList;
    }


    /**
     * Добавление макроопределения пользователя в личную папку
     * @param name          Наименование
     * @param note          Описание
     * @param code          Код идентификатора
     * @param resultStr     Выполняемая строка
     * @param paramStr      Параметры выполняемой строки
     * @return              Идентификатор добавленного макроопределения
     */
    public BigDecimal addMacroDefCurrentUser(String name, String note, String code, String resultStr, String paramStr)
            throws SQLException {
        // Calls addMacroDefCurrentUser and returns its numeric result. Indices: 1 g_id, 2 result,
        // 3 p_Name, 4 p_Note, 5 p_Code, 6 p_ResultStr, 7 p_ParamStr.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addMacroDefCurrentUser");
        try {
            // Unlike refresh(), this method does not touch the cached macro lists.
            // getCurrentUserMacroDefList keeps returning its earlier list until refresh() runs.
            String sql = "declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + ";" +
                    " begin obj := " +
                    "dwh." + getClassName() + "(g_id => ?); " +
                    "? := obj.addMacroDefCurrentUser(" +
                    "p_Name=> ?, " +
                    "p_Note=> ?, " +
                    "p_Code=> ?, " +
                    "p_ResultStr=> ?, " +
                    "p_ParamStr=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setString(5, code);
            cstm.setString(6, resultStr);
            // The parameter string is the last input. Its format is defined by the PL/SQL member,
            // not here.
            cstm.setString(7, paramStr);

            // Index 2 is registered as the numeric result and read back after execute().
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();

            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addMacroDefCurrentUser", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Добавление общего макроопределения
     * @param name          Наименование
     * @param note          Описание
     * @param code          Код идентификатора
     * @param resultStr     Выполняемая строка
     * @param paramStr      Параметры выполняемой строки
     * @return              Идентификатор добавленного макроопределения
     */
    public BigDecimal addMacroDefGeneral(String name, String note, String code, String resultStr, String paramStr)
            throws SQLException {LOGGER.entering(TSRPSysUserTunes.class.getName(), "addMacroDefGeneral");
        // Calls addMacroDefGeneral with the seven-slot layout of addMacroDefCurrentUser. The
        // getGeneralMacroDefList cache is left as it is until refresh().
        try {
            String sql = "declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + ";" +
                    " begin obj := " +
                    "dwh." + getClassName() + "(g_id => ?); " +
                    "? := obj.addMacroDefGeneral(" +
                    "p_Name=> ?, " +
                    "p_Note=> ?, " +
                    "p_Code=> ?, " +
                    "p_ResultStr=> ?, " +
                    "p_ParamStr=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(sql);
            // Constructor id first, then the five strings at 3 to 7, leaving index 2 for the
            // result.
            cstm.setBigDecimal(1, id);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setString(5, code);
            cstm.setString(6, resultStr);
            cstm.setString(7, paramStr);

            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();

            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addMacroDefGeneral", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Корректировка макроопределения пользователя в личной папке
     * @param macroDefineId  Идентификатор макроопределения
     * @param name          Наименование
     * @param note          Описание
     * @param code          Код идентификатора
     * @param resultStr     Выполняемая строка
     */
    public void modifyMacroDefCurrentUser(BigDecimal macroDefineId, String name, String note, String code, String resultStr)
            throws SQLException {
        // Calls the procedure modifyMacroDefCurrentUser. Indices: 1 g_id, 2 p_MacroDefineId, 3
        // p_Name, 4 p_Note, 5 p_Code, 6 p_ResultStr. No parameter string is sent on modify.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyMacroDefCurrentUser");
        try {
            String sql = "declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + ";" +
                    " begin obj := " +
                    "dwh." + getClassName() + "(g_id => ?); " +
                    "obj.modifyMacroDefCurrentUser(" +
                    "p_MacroDefineId=> ?, " +
                    "p_Name=> ?, " +
                    "p_Note=> ?, " +
                    "p_Code=> ?, " +
                    "p_ResultStr=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // The macro definition id takes index 2, since the block has no result slot.
            cstm.setBigDecimal(2, macroDefineId);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setString(5, code);
            cstm.setString(6, resultStr);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "modifyMacroDefCurrentUser", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Корректировка общего макроопределения
     * @param macroDefineId  Идентификатор макроопределения
     * @param name          Наименование
     * @param note          Описание
     * @param code          Код идентификатора
     * @param resultStr     Выполняемая строка
     */
    public void modifyMacroDefGeneral(BigDecimal macroDefineId, String name, String note, String code, String resultStr)
            throws SQLException {LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyMacroDefGeneral");
        // Calls modifyMacroDefGeneral with the six-slot layout of the current-user variant.
        try {
            String sql = "declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + ";" +
                    " begin obj := " +
                    "dwh." + getClassName() + "(g_id => ?); " +
                    "obj.modifyMacroDefGeneral(" +
                    "p_MacroDefineId=> ?, " +
                    "p_Name=> ?, " +
                    "p_Note=> ?, " +
                    "p_Code=> ?, " +
                    "p_ResultStr=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // The same five binds as modifyMacroDefCurrentUser, identified by the macro definition
            // id at index 2.
            cstm.setBigDecimal(2, macroDefineId);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setString(5, code);
            cstm.setString(6, resultStr);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "modifyMacroDefGeneral", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Удаление макроопределения в личной папке пользователя
     * @param macroDefineId  Идентификатор макроопределения
     */
    public void deleteMacroDefCurrentUser(BigDecimal macroDefineId)
            throws SQLException {
        // Calls deleteMacroDefCurrentUser with g_id at 1 and the macro definition id at 2.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteMacroDefCurrentUser");
        try {
            String sql = "declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + ";" +
                    " begin obj := " +
                    "dwh." + getClassName() + "(g_id => ?); " +
                    "obj.deleteMacroDefCurrentUser(" +
                    "p_MacroDefineId=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // A deleted definition can still appear in a list already cached by
            // getCurrentUserMacroDefList until refresh() is called.
            cstm.setBigDecimal(2, macroDefineId);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteMacroDefCurrentUser", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Удаление общего макроопределения
     * @param macroDefineId  Идентификатор макроопределения
     */
    public void deleteMacroDefGeneral(BigDecimal macroDefineId)
            throws SQLException {
        // Calls deleteMacroDefGeneral with the same two binds, for the general macro list.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteMacroDefGeneral");
        try {
            String sql = "declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + ";" +
                    " begin obj := " +
                    "dwh." + getClassName() + "(g_id => ?); " +
                    "obj.deleteMacroDefGeneral(" +
                    "p_MacroDefineId=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, macroDefineId);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteMacroDefGeneral", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Получение макроопределений из личной папки пользователя
     *
     * @return Результат выполнения процедуры
     */
    @SuppressWarnings("Duplicates")
    public ArrayList<TRSMacroDefineList> getCurrentUserMacroDefList() throws SQLException {
        // Unlike the other list getters, this one caches. A non-null field is returned with no
        // database call, so a loaded list stays until refresh() or a failed load sets the field to
        // null. Indices when it does query: 1 g_id, 2 cursor.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getCurrentUserMacroDefList");
        try {
            // This early return inside the try skips the query and the statement handling. The
            // outer finally still runs, but no statement was prepared on this call.
            if (getCurrentUserMacroDefList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getCurrentUserMacroDefList", getCurrentUserMacroDefList);
                return getCurrentUserMacroDefList;
            }
            // The block has a single member argument, the cursor, so the cursor is at index 2.
            String sql = "declare obj  dwh." + TSRPSysUserTunes.class.getSimpleName() + " ;" +
                    " begin obj := " +
                    "dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getCurrentUserMacroDefList(" +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(2);
            try {
                // The new list is assigned before the loop. An empty cursor is cached as an empty
                // list, and later calls return it without querying.
                getCurrentUserMacroDefList = new ArrayList<TRSMacroDefineList>();
                while (rs.next()) {
                    // Seven columns by position: 1 BigDecimal, 2 to 6 String, 7 BigDecimal.
                    getCurrentUserMacroDefList.add(new TRSMacroDefineList(rs.getBigDecimal(1), rs.getString(2),
                            rs.getString(3), rs.getString(4), rs.getString(5), rs.getString(6), rs.getBigDecimal(7)));
                }
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            // Resetting the field on failure means a list partly filled before the error is not
            // cached. The next call queries again instead of returning it.
            getCurrentUserMacroDefList = null;
            LOGGER.throwing(getClassName(), "getCurrentUserMacroDefList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }

        LOGGER.exiting(TObjectType.class.getName(), "getCurrentUserMacroDefList", getCurrentUserMacroDefList);
        // The returned object is the cached one, so every caller between two refresh() calls
        // shares the same ArrayList.
        return getCurrentUserMacroDefList;
    }


    /**
     * Получение общих макроопределений
     *
     * @return Результат выполнения процедуры
     */
    @SuppressWarnings("Duplicates")
    public ArrayList<TRSMacroDefineList> getGeneralMacroDefList() throws SQLException {
        // Caches in the same way as getCurrentUserMacroDefList. A non-null getGeneralMacroDefList
        // field is returned without a database call, and the query runs only after refresh() or a
        // failed load.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getGeneralMacroDefList");
        try {
            // A cache hit logs the exit and returns at once, without preparing a statement.
            if (getGeneralMacroDefList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getGeneralMacroDefList", getGeneralMacroDefList);
                return getGeneralMacroDefList;
            }
            String sql = "declare obj  dwh." + TSRPSysUserTunes.class.getSimpleName() + " ;" +
                    " begin obj := " +
                    "dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getGeneralMacroDefList(" +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(2);
            try {
                // An empty cursor is cached as an empty list, which still counts as a hit on later
                // calls.
                getGeneralMacroDefList = new ArrayList<TRSMacroDefineList>();
                while (rs.next()) {
                    // Same seven-column TRSMacroDefineList mapping as the current-user macro list.
                    getGeneralMacroDefList.add(new TRSMacroDefineList(rs.getBigDecimal(1), rs.getString(2),
                            rs.getString(3), rs.getString(4), rs.getString(5), rs.getString(6), rs.getBigDecimal(7)));
                }
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            // On any SQLException the field goes back to null, so the cache never keeps a
            // half-built list.
            getGeneralMacroDefList = null;
            LOGGER.throwing(getClassName(), "getGeneralMacroDefList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }

        LOGGER.exiting(TObjectType.class.getName(), "getGeneralMacroDefList", getGeneralMacroDefList);
        return getGeneralMacroDefList;
    }


    /**
     * Получение макроопределений для пользователя с заданным кодом
     *
     * @param userCode    Код пользователя
     * @return Результат выполнения процедуры
     */
    @SuppressWarnings("Duplicates")
    public ArrayList<TRSMacroDefineList> getAnyUserMacroDefList(String userCode) throws SQLException {
        // Runs getAnyUserMacroDefList, with no cache: each call queries. Indices: 1 g_id, 2
        // p_usercode, 3 cursor.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getAnyUserMacroDefList");
        try {
            String sql = "declare obj  dwh." + TSRPSysUserTunes.class.getSimpleName() + " ;" +
                    " begin obj := " +
                    "dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getAnyUserMacroDefList(" +
                    "p_usercode=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, userCode);
            // Because the user code comes first in the block, the cursor is at index 3, not 2 as
            // in the other two macro getters.
            cstm.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(3);
            try {
                // The field is replaced on every call. Because it is never checked before
                // querying, nothing is served from cache.
                getAnyUserMacroDefList = new ArrayList<TRSMacroDefineList>();
                while (rs.next()) {
                    // Same seven-column macro row layout as the other macro lists.
                    getAnyUserMacroDefList.add(new TRSMacroDefineList(rs.getBigDecimal(1), rs.getString(2),
                            rs.getString(3), rs.getString(4), rs.getString(5), rs.getString(6), rs.getBigDecimal(7)));
                }
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getAnyUserMacroDefList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }

        LOGGER.exiting(TObjectType.class.getName(), "getAnyUserMacroDefList", getAnyUserMacroDefList);
        return getAnyUserMacroDefList;
    }


    /**
     * Список форм пользователя с заданным кодом
     * @param classCodeFilter   Код класса
     * @param userCodeFilter    Код пользователя
     * @param objectIdFilter    Идентификатор объекта
     * @param formActionFilter  Действие над объектом
     * @return                  Результат выполнения процедуры
     */
    @SuppressWarnings("Duplicates")
    public ArrayList<TRSUSRFormList> getAnyUserFormList(String classCodeFilter, String userCodeFilter,
                                                        BigDecimal objectIdFilter, BigDecimal formActionFilter) throws SQLException {
        // Runs getAnyUserFormList. Indices: 1 g_id, 2 p_classcode, 3 p_usercodefilter, 4
        // p_objectidfilter, 5 p_formactionfilter, 6 cursor. The Java parameter classCodeFilter
        // feeds p_classcode.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getAnyUserFormList");
        try {
            String sql = "declare obj  dwh." + TSRPSysUserTunes.class.getSimpleName() + " ;" +
                    " begin obj := " +
                    "dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getAnyUserFormList(" +
                    "p_classcode=> ?, " +
                    "p_usercodefilter=> ?, " +
                    "p_objectidfilter=> ?, " +
                    "p_formactionfilter=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, classCodeFilter);
            cstm.setString(3, userCodeFilter);
            cstm.setBigDecimal(4, objectIdFilter);
            cstm.setBigDecimal(5, formActionFilter);
            // The cursor is the sixth ? mark, after all four filters, so it registers and reads at
            // index 6.
            cstm.registerOutParameter(6, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(6);
            try {
                // A new list per call. An empty cursor gives an empty list.
                getAnyUserFormList = new ArrayList<TRSUSRFormList>();
                while (rs.next()) {
                    // Nine columns by position: BigDecimal at 1, 4, 6 and 8; String at 2, 3, 5, 7
                    // and 9.
                    getAnyUserFormList.add(new TRSUSRFormList(rs.getBigDecimal(1), rs.getString(2),
                            rs.getString(3), rs.getBigDecimal(4), rs.getString(5), rs.getBigDecimal(6),
                            rs.getString(7),rs.getBigDecimal(8),rs.getString(9)));
                }
            } finally {
                if(rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getAnyUserFormList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }

        LOGGER.exiting(TObjectType.class.getName(), "getAnyUserFormList", getAnyUserFormList);
        return getAnyUserFormList;
    }


    /**
     * Список общих и личных форм текущего пользователя
     * @param classCodeFilter   Код класса
     * @param objectIdFilter    Идентификатор объекта
     * @param formActionFilter  Действие над объектом
     * @return                  Результат выполнения процедуры
     */
    @SuppressWarnings("Duplicates")
    public ArrayList<TRSUSRFormList> getCurrentUserFormList(String classCodeFilter, BigDecimal objectIdFilter,
                                                            BigDecimal formActionFilter) throws SQLException {
        // Runs getCurrentUserFormList. With no user filter, the indices are 1 g_id, 2 p_classcode,
        // 3 p_objectidfilter, 4 p_formactionfilter, 5 cursor.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getCurrentUserFormList");
        try {
            String sql = "declare obj  dwh." + TSRPSysUserTunes.class.getSimpleName() + " ;" +
                    " begin obj := " +
                    "dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getCurrentUserFormList(" +
                    "p_classcode=> ?, " +
                    "p_objectidfilter=> ?, " +
                    "p_formactionfilter=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, classCodeFilter);
            cstm.setBigDecimal(3, objectIdFilter);
            cstm.setBigDecimal(4, formActionFilter);
            // Dropping the user filter moves the cursor from 6 to 5 compared with
            // getAnyUserFormList.
            cstm.registerOutParameter(5, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(5);
            try {
                getCurrentUserFormList = new ArrayList<TRSUSRFormList>();
                while (rs.next()) {
                    // Same nine-column TRSUSRFormList mapping as the any-user form list.
                    getCurrentUserFormList.add(new TRSUSRFormList(rs.getBigDecimal(1), rs.getString(2),
                            rs.getString(3), rs.getBigDecimal(4), rs.getString(5), rs.getBigDecimal(6),
                            rs.getString(7),rs.getBigDecimal(8),rs.getString(9)));
                }
            } finally {
                if(rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getCurrentUserFormList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }

        LOGGER.exiting(TObjectType.class.getName(), "getCurrentUserFormList", getCurrentUserFormList);
        return getCurrentUserFormList;
    }


    /**
     * Список общих форм
     * @param classCodeFilter   Код класса
     * @param objectIdFilter    Идентификатор объекта
     * @param formActionFilter  Действие над объектом
     * @return                  Результат выполнения процедуры
     */
    @SuppressWarnings("Duplicates")
    public ArrayList<TRSUSRFormList> getGeneralFormList(String classCodeFilter, BigDecimal objectIdFilter,
                                                            BigDecimal formActionFilter) throws SQLException {
        // Runs getGeneralFormList with the five-slot layout of getCurrentUserFormList.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getGeneralFormList");
        try {
            String sql = "declare obj  dwh." + TSRPSysUserTunes.class.getSimpleName() + " ;" +
                    " begin obj := " +
                    "dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getGeneralFormList(" +
                    "p_classcode=> ?, " +
                    "p_objectidfilter=> ?, " +
                    "p_formactionfilter=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, classCodeFilter);
            cstm.setBigDecimal(3, objectIdFilter);
            cstm.setBigDecimal(4, formActionFilter);
            // The cursor is at index 5, after the class code and the two numeric filters.
            cstm.registerOutParameter(5, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(5);
            try {
                getGeneralFormList = new ArrayList<TRSUSRFormList>();
                while (rs.next()) {
                    // Rows are mapped to TRSUSRFormList with the same nine positions as the other
                    // form lists.
                    getGeneralFormList.add(new TRSUSRFormList(rs.getBigDecimal(1), rs.getString(2),
                            rs.getString(3), rs.getBigDecimal(4), rs.getString(5), rs.getBigDecimal(6),
                            rs.getString(7),rs.getBigDecimal(8),rs.getString(9)));
                }
            } finally {
                if(rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getGeneralFormList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }

        LOGGER.exiting(TObjectType.class.getName(), "getGeneralFormList", getGeneralFormList);
        return getGeneralFormList;
    }


    /**
     * Добавление общей формы для объекта параметров пользователя
     * @param name              Наименование
     * @param note              Описание
     * @param userObjectId      Идентификатор объекта параметров пользователя
     * @param formData          Данные формы
     * @return                  Идентификатор добавленной записи
     */
    public BigDecimal addObjParamFormGeneral(String name, String note, BigDecimal userObjectId, Blob formData) throws SQLException {
        // Calls addObjParamFormGeneral and returns its numeric result. Indices: 1 g_id, 2 result,
        // 3 p_Name, 4 p_Note, 5 p_UserObjectId, 6 p_FormData.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addObjParamFormGeneral");
        try {
            String sql = "declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + ";" +
                    " begin obj := " +
                    "dwh." + getClassName() + "(g_id => ?); " +
                    "? := obj.addObjParamFormGeneral(" +
                    "p_Name=> ?, " +
                    "p_Note=> ?, " +
                    "p_UserObjectId=> ?, " +
                    "p_FormData=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, userObjectId);
            // The form data is sent with setBlob, so the caller must supply a java.sql.Blob.
            cstm.setBlob(6, formData);

            // The result slot is registered after the Blob bind, which is fine because only the
            // index counts.
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();

            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addObjParamFormGeneral", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Функция добавляет новый профиль в TSSysUserTunes, тип объекта TSRPSysUserTunes
     * @param userCode    код пользователя, которому будет добавлен профиль
     * @param formId      ID формы в TSSysObjectView (должен быть выбран GridView)
     * @param action      Действие, которое нужно совершить с состоянием полей профиля. Назначения:
     *								dwh.TSRPSysUserTunes.DECLAREPROFILE - создать новый профиль;
     *								dwh.TSRPSysUserTunes.REFILLPROFILE -  пересоздать профиль;
     *								dwh.TSRPSysUserTunes.KEEPPROFILE - сохранить текущее состояние профиля  в файл (без пересоздания полей)
     * @return профиль,  ID записи.
     * @throws SQLException
     */
    public java.math.BigDecimal addDSUserFormActionAnyUser(String userCode, java.math.BigDecimal formId, java.math.BigDecimal action) throws SQLException {
        // Calls addDSUserFormActionAnyUser. Indices: 1 g_id, 2 result, 3 p_UserCode, 4 p_FormId, 5
        // p_Action. The action is passed as a BigDecimal whose allowed values are defined in
        // PL/SQL.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addDSUserFormActionAnyUser");
        try{
            // The block is assembled with StringBuilder, but the constructor part still uses +
            // concatenation inside append(). The resulting text is the same as in the other
            // variants.
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("? := obj.addDSUserFormActionAnyUser(")
                    .append("p_UserCode=> ?, ")
                    .append("p_FormId=> ?, ")
                    .append("p_Action=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, userCode);
            cstm.setBigDecimal(4, formId);
            // The action code is bound as a number at index 5.
            cstm.setBigDecimal(5, action);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "addDSUserFormActionAnyUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция добавляет новый профиль в TSSysUserTunes по параметрам
     * @param name         Имя профиля, будет администрировать в настройках пользователя
     * @param note         Комментарий к профилю
     * @param userObjectId ID объекта,  для которого хранится профиль(должен быть выбран GridView)
     */
    public java.math.BigDecimal addDSUserFormCurrentUser(String name, String note, java.math.BigDecimal userObjectId, java.sql.Blob formData) throws SQLException {
        // Calls addDSUserFormCurrentUser. Indices: 1 g_id, 2 result, 3 p_Name, 4 p_Note, 5
        // p_UserObjectId, 6 p_FormData as a Blob.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addDSUserFormCurrentUser");
        try{
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("? := obj.addDSUserFormCurrentUser(")
                    .append("p_Name=> ?, ")
                    .append("p_Note=> ?, ")
                    .append("p_UserObjectId=> ?, ")
                    .append("p_FormData=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, userObjectId);
            // The Blob is the last input, at index 6, matching p_FormData as the last ? in the
            // block.
            cstm.setBlob(6, formData);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }catch(SQLException e){
            LOGGER.throwing(getClassName(), "addDSUserFormCurrentUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция добавляет новый профиль в TSSysUserTunes
     * @param  name         Имя профиля, будет администрировать в настройках пользователя
     * @param  note         Комментарий к профилю
     * @param  userObjectId ID объекта профиля (тип объекта TSRPSysObjectDS)
     * @return             ID нового профиля
     */
    public java.math.BigDecimal addDSUserFormGeneral(String name, String note, java.math.BigDecimal userObjectId, java.sql.Blob formData) throws SQLException {
        // Calls addDSUserFormGeneral with the same six-slot layout as addDSUserFormCurrentUser.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addDSUserFormGeneral");
        try{
            String query = new StringBuilder("declare ")
                .append("obj dwh.TSRPSysUserTunes; ")
                .append("begin ")
                .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                .append("? := obj.addDSUserFormGeneral(")
                .append("p_Name=> ?, ")
                .append("p_Note=> ?, ")
                .append("p_UserObjectId=> ?, ")
                .append("p_FormData=> ?);")
                .append("end;").toString();
        // These statements are still inside the try despite their indentation, so the catch and
        // finally cover them.
        cstm = getConnection().prepareCall(query);
        cstm.setBigDecimal(1, id);
        cstm.setString(3, name);
        cstm.setString(4, note);
        cstm.setBigDecimal(5, userObjectId);
        cstm.setBlob(6, formData);
        cstm.registerOutParameter(2, Types.NUMERIC);
        cstm.execute();
        // Returns the numeric result of the function call, or null for a NULL result.
        return cstm.getBigDecimal(2);
        }catch(SQLException e){
            LOGGER.throwing(getClassName(), "addDSUserFormGeneral", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция добавляет новый профиль в TSSysUserTunes (тип объекта TSRPSysObjectParam)
     * @param name         Имя профиля, будет администрировать в настройках пользователя
     * @param note         Комментарий к профилю
     * @param userObjectId ID объекта TSRPSysObjectParam
     * @return  ID нового профиля
     */
    public java.math.BigDecimal addObjParamFormAnyUser(String userCode, String name, String note, java.math.BigDecimal userObjectId, java.sql.Blob formData) throws SQLException {
        // Calls addObjParamFormAnyUser. Indices: 1 g_id, 2 result, 3 p_UserCode, 4 p_Name, 5
        // p_Note, 6 p_UserObjectId, 7 p_FormData.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addObjParamFormAnyUser");
        try{
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("? := obj.addObjParamFormAnyUser(")
                    .append("p_UserCode=> ?, ")
                    .append("p_Name=> ?, ")
                    .append("p_Note=> ?, ")
                    .append("p_UserObjectId=> ?, ")
                    .append("p_FormData=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            // The leading user code moves the Blob from index 6 to 7 compared with the general
            // variant.
            cstm.setString(3, userCode);
            cstm.setString(4, name);
            cstm.setString(5, note);
            cstm.setBigDecimal(6, userObjectId);
            cstm.setBlob(7, formData);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }catch(SQLException e){
            LOGGER.throwing(getClassName(), "addObjParamFormAnyUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция добавляет новый профиль в TSSysUserTunes по параметрам (тип объекта TSRPSysObjectParam)
     * @param name         Имя профиля, будет администрировать в настройках пользователя
     * @param note         Комментарий к профилю
     * @param userObjectId ID объекта TSRPSysObjectParam
     * @return     ID нового профиля
     */
    public java.math.BigDecimal addObjParamFormCurrentUser(String name, String note, java.math.BigDecimal userObjectId, java.sql.Blob formData) throws SQLException {
        // Calls addObjParamFormCurrentUser. Indices: 1 g_id, 2 result, 3 name, 4 note, 5 user
        // object id, 6 form data Blob.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addObjParamFormCurrentUser");
        try{
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("? := obj.addObjParamFormCurrentUser(")
                    .append("p_Name=> ?, ")
                    .append("p_Note=> ?, ")
                    .append("p_UserObjectId=> ?, ")
                    .append("p_FormData=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, userObjectId);
            // The form data goes to index 6, the last ? mark.
            cstm.setBlob(6, formData);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }catch(SQLException e){
            LOGGER.throwing(getClassName(), "addObjParamFormCurrentUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция добавляет новый профиль в TSSysUserTunes
     * @param  name        Имя профиля, будет администрировать в настройках пользователя
     * @param  note         Комментарий к профилю
     * @param  userObjectId  ID объекта профиля (тип объекта TSRPOLAPView)
     */
    public java.math.BigDecimal addOLAPViewGeneral(String name, String note, java.math.BigDecimal userObjectId, java.sql.Blob formData) throws SQLException {
        // Calls addOLAPViewGeneral. Indices: 1 g_id, 2 result, 3 p_Name, 4 p_Note, 5
        // p_UserObjectId, 6 p_FormData.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addOLAPViewGeneral");
        try{
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("? := obj.addOLAPViewGeneral(")
                    .append("p_Name=> ?, ")
                    .append("p_Note=> ?, ")
                    .append("p_UserObjectId=> ?, ")
                    .append("p_FormData=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, userObjectId);
            // The view data is sent as a Blob in the same position as in the other form-adding
            // methods.
            cstm.setBlob(6, formData);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }catch(SQLException e){
            LOGGER.throwing(getClassName(), "addOLAPViewGeneral", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция добавляет новый профиль в TSSysUserTunes
     * @param userCode     код пользователя, которому будет добавлен профиль
     * @param name         Имя профиля, будет администрировать в настройках пользователя
     * @param note         Комментарий к профилю
     * @param userObjectId ID объекта профиля (тип объекта TSRPOLAPView)
     * @return               ID нового профиля
     */
    public java.math.BigDecimal addOLAPViewAnyUser(String userCode, String name, String note, java.math.BigDecimal userObjectId, java.sql.Blob formData) throws SQLException {
        // Calls addOLAPViewAnyUser. The user code at 3 shifts name, note, user object id and Blob
        // to 4, 5, 6 and 7, and the result stays at 2.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addOLAPViewAnyUser");
        try{
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("? := obj.addOLAPViewAnyUser(")
                    .append("p_UserCode=> ?, ")
                    .append("p_Name=> ?, ")
                    .append("p_Note=> ?, ")
                    .append("p_UserObjectId=> ?, ")
                    .append("p_FormData=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, userCode);
            cstm.setString(4, name);
            cstm.setString(5, note);
            cstm.setBigDecimal(6, userObjectId);
            // The Blob is at index 7 because of the leading user code.
            cstm.setBlob(7, formData);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }catch(SQLException e){
            LOGGER.throwing(getClassName(), "addOLAPViewAnyUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция добавляет новый профиль в TSSysUserTunes (тип объекта TSRPOLAPView)
     * @param  name         Имя профиля, будет администрировать в настройках пользователя
     * @param  note         Комментарий к профилю
     * @param userObjectId  ID объекта TSRPOLAPView
     * @return   ID нового профиля
     */
    public java.math.BigDecimal addOLAPViewCurrentUser(String name, String note, java.math.BigDecimal userObjectId, java.sql.Blob formData) throws SQLException {
        // Calls addOLAPViewCurrentUser with the six-slot layout of addOLAPViewGeneral.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addOLAPViewCurrentUser");
        try{
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("? := obj.addOLAPViewCurrentUser(")
                    .append("p_Name=> ?, ")
                    .append("p_Note=> ?, ")
                    .append("p_UserObjectId=> ?, ")
                    .append("p_FormData=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, userObjectId);
            // Same Blob index, 6, as the general variant.
            cstm.setBlob(6, formData);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }catch(SQLException e){
            LOGGER.throwing(getClassName(), "addOLAPViewCurrentUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция удаляет профиль из  TSSysUserTunes (тип объекта TSRPSysUserTunes)
     * @param formId ID удаляемого профиля
     */
    public void deleteDSFormGeneral(java.math.BigDecimal formId) throws SQLException {
        // Calls the procedure deleteDSFormGeneral with g_id at 1 and p_FormId at 2.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteDSFormGeneral");
        try {
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("obj.deleteDSFormGeneral(")
                    .append("p_FormId=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            // The form id is the only member argument.
            cstm.setBigDecimal(2, formId);
            cstm.execute();
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "deleteDSFormGeneral", e);
            throw e;
        }
        finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция удаляет профиль из  TSSysUserTunes (тип объекта TSRPSysUserTunes)
     * @param formId ID удаляемого профиля
     */
    public void deleteDSFormAnyUser(java.math.BigDecimal formId) throws SQLException {
        // Calls deleteDSFormAnyUser. Only the form id is bound, with no user code.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteDSFormAnyUser");
        try{
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("obj.deleteDSFormAnyUser(")
                    .append("p_FormId=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, formId);
            cstm.execute();
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "deleteDSFormAnyUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция удаляет профиль из  TSSysUserTunes (тип объекта TSRPSysUserTunes)
     * @param formId ID удаляемого профиля
     */
    public void deleteDSFormCurrentUser(java.math.BigDecimal formId) throws SQLException {
        // Calls deleteDSFormCurrentUser with the same two binds.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteDSFormCurrentUser");
        try {
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("obj.deleteDSFormCurrentUser(")
                    .append("p_FormId=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, formId);
            cstm.execute();
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "deleteDSFormCurrentUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция удаляет профиль из  TSSysUserTunes (тип объекта TSRPSysUserTunes)
     * @param formId  ID TSSysObjectView
     */
    public void deleteObjParamFormCurrentUser(java.math.BigDecimal formId) throws SQLException {
        // Calls deleteObjParamFormCurrentUser: g_id at 1, form id at 2.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteObjParamFormCurrentUser");
        try{
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("obj.deleteObjParamFormCurrentUser(")
                    .append("p_FormId=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, formId);
            cstm.execute();
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "deleteObjParamFormCurrentUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция удаляет профиль из  TSSysUserTunes (тип объекта TSRPSysUserTunes)
     * @param formId ID удаляемого профиля
     */
    public void deleteObjParamFormAnyUser(java.math.BigDecimal formId) throws SQLException {
        // Calls deleteObjParamFormAnyUser. As with the other AnyUser deletes, no user code is
        // passed.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteObjParamFormAnyUser");
        try{
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("obj.deleteObjParamFormAnyUser(")
                    .append("p_FormId=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, formId);
            cstm.execute();
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "deleteObjParamFormAnyUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция удаляет профиль из  TSSysUserTunes (тип объекта TSRPSysUserTunes)
     * @param  formId  ID удаляемого профиля
     */
    public void deleteObjParamFormGeneral(java.math.BigDecimal formId) throws SQLException {
        // Calls deleteObjParamFormGeneral with the same two-slot layout.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteObjParamFormGeneral");
        try{
            String query = new StringBuilder("declare ")
                .append("obj dwh.TSRPSysUserTunes; ")
                .append("begin ")
                .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                .append("obj.deleteObjParamFormGeneral(")
                .append("p_FormId=> ?);")
                .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, formId);
            cstm.execute();
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "deleteObjParamFormGeneral", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }
    /**
     * Calls the function addDSUserFormActionGeneral and returns its numeric result. Indices: 1
     * g_id, 2 result, 3 p_FormId, 4 p_Action. The action is a BigDecimal code that PL/SQL
     * interprets.
     */
    public java.math.BigDecimal addDSUserFormActionGeneral(java.math.BigDecimal formId, java.math.BigDecimal action) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addDSUserFormActionGeneral");
        try{
        String query = new StringBuilder("declare ")
            .append("obj dwh.TSRPSysUserTunes; ")
            .append("begin ")
            .append("obj := dwh."+getClassName()+"(g_id => ?); ")
            .append("? := obj.addDSUserFormActionGeneral(")
            .append("p_FormId=> ?, ")
            .append("p_Action=> ?);")
            .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            // Inputs begin at 3 because index 2 is the result slot.
            cstm.setBigDecimal(3, formId);
            cstm.setBigDecimal(4, action);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "addDSUserFormActionGeneral", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция добавляет новый профиль в TSSysUserTunes
     * @param userCode     код пользователя, которому будет добавлен профиль
     * @param name         Имя профиля, будет администрировать в настройках пользователя
     * @param note         Комментарий к профилю
     * @param userObjectId ID объекта профиля (тип объекта TSRPSysObjectDS)
     * @return             ID нового профиля
     */
    public java.math.BigDecimal addDSUserFormAnyUser(String userCode, String name, String note, java.math.BigDecimal userObjectId, java.sql.Blob formData) throws SQLException {
        // Calls addDSUserFormAnyUser. Indices: 1 g_id, 2 result, 3 p_UserCode, 4 p_Name, 5 p_Note,
        // 6 p_UserObjectId, 7 p_FormData.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addDSUserFormAnyUser");
        try{
            String query = new StringBuilder("declare ")
                .append("obj dwh.TSRPSysUserTunes; ")
                .append("begin ")
                .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                .append("? := obj.addDSUserFormAnyUser(")
                .append("p_UserCode=> ?, ")
                .append("p_Name=> ?, ")
                .append("p_Note=> ?, ")
                .append("p_UserObjectId=> ?, ")
                .append("p_FormData=> ?);")
                .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, userCode);
            cstm.setString(4, name);
            cstm.setString(5, note);
            cstm.setBigDecimal(6, userObjectId);
            // The Blob is at index 7, after the user code and the three descriptive inputs.
            cstm.setBlob(7, formData);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "addDSUserFormAnyUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция добавляет новый профиль в TSSysUserTunes (тип объекта TSRPSysObjectDS, пересоздаут файла профиля)
     * @param formId ID TSSysObjectView   (должен быть GridView)
     * @param action действие, которое нужно совершить с файлом профиля. Назначения:
     *								dwh.TSRPSysUserTunes.DECLAREPROFILE - создать новый профиль;
     *								dwh.TSRPSysUserTunes.REFILLPROFILE - пересоздать профиль;
     *								dwh.TSRPSysUserTunes.KEEPPROFILE - сохранить текущее состояние профиля  в файл (без пересоздания полей)
     * @return ID нового профиля
     */
    public java.math.BigDecimal addDSUserFormActionCurrentUser(java.math.BigDecimal formId,  java.math.BigDecimal action) throws SQLException {
        // Calls addDSUserFormActionCurrentUser with the layout of the general action method: 3
        // form id, 4 action, 2 result.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addDSUserFormActionCurrentUser");
        try{
            String query = new StringBuilder("declare ")
                .append("obj dwh.TSRPSysUserTunes; ")
                .append("begin ")
                .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                .append("? := obj.addDSUserFormActionCurrentUser(")
                .append("p_FormId=> ?, ")
                .append("p_Action=> ?);")
                .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            // The form id and action fill indices 3 and 4, after the result slot.
            cstm.setBigDecimal(3, formId);
            cstm.setBigDecimal(4, action);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "addDSUserFormActionCurrentUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }


    /**
     * Функция сдвигает  приоритет профиля при отображении в настройках пользователя.
     * @param formId            ID формы.
     * @param action            Действие, которое нужно совершить с состоянием полей профиля. Назначения:
     *								dwh.TSRPSysUserTunes.DECLAREPROFILE - создать новый профиль;
     *								dwh.TSRPSysUserTunes.REFILLPROFILE -  пересоздать профиль;
     *								dwh.TSRPSysUserTunes.KEEPPROFILE - сохранить текущее состояние профиля  в файл (без пересоздания полей)
     * @param priorityDirection Назначения:
     *								dwh.TSRPSysUserTunes.FORMTOBEGIN - профиль на самый верх;
     *                          	dwh.TSRPSysUserTunes.FORMTOUP - профиль вврех;
     *                          	dwh.TSRPSysUserTunes.FORMTODOWN - профиль вниз;
     *                          	dwh.TSRPSysUserTunes.FORMTOEND - профиль в конец;
     */
    public void modifyFormPriorityGeneral(java.math.BigDecimal formId, java.math.BigDecimal action, java.math.BigDecimal priorityDirection) throws SQLException {
        // Calls modifyFormPriorityGeneral. Indices: 1 g_id, 2 p_FormId, 3 p_Action, 4
        // p_PriorityDirection. All three arguments are numbers interpreted in PL/SQL.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyFormPriorityGeneral");
        try{
            String query = new StringBuilder("declare ")
                .append("obj dwh.TSRPSysUserTunes; ")
                .append("begin ")
                .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                .append("obj.modifyFormPriorityGeneral(")
                .append("p_FormId=> ?, ")
                .append("p_Action=> ?, ")
                .append("p_PriorityDirection=> ?);")
                .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, formId);
            cstm.setBigDecimal(3, action);
            // The direction code is the last bind, at index 4.
            cstm.setBigDecimal(4, priorityDirection);
            cstm.execute();
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "modifyFormPriorityGeneral", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция сдвигает  приоритет профиля при отображении в настройках пользователя.
     * @param userCode 		    код пользователя, к которому относится профиль
     * @param formId            ID формы.
     * @param action            Действие, которое нужно совершить с состоянием полей профиля. Назначения:
     *								dwh.TSRPSysUserTunes.DECLAREPROFILE - создать новый профиль;
     *								dwh.TSRPSysUserTunes.REFILLPROFILE -  пересоздать профиль;
     *								dwh.TSRPSysUserTunes.KEEPPROFILE - сохранить текущее состояние профиля  в файл (без пересоздания полей)
     * @param priorityDirection Назначения:
     *								dwh.TSRPSysUserTunes.FORMTOBEGIN - профиль на самый верх;
     *                          	dwh.TSRPSysUserTunes.FORMTOUP - профиль вврех;
     *                          	dwh.TSRPSysUserTunes.FORMTODOWN - профиль вниз;
     *                          	dwh.TSRPSysUserTunes.FORMTOEND - профиль в конец;
     */
    public void modifyFormPriorityAnyUser(String userCode, java.math.BigDecimal formId, java.math.BigDecimal action, java.math.BigDecimal priorityDirection) throws SQLException {
        // Calls modifyFormPriorityAnyUser. The user code at 2 shifts the form id, action and
        // direction to 3, 4 and 5.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyFormPriorityAnyUser");
        try{
            String query = new StringBuilder("declare ")
                .append("obj dwh.TSRPSysUserTunes; ")
                .append("begin ")
                .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                .append("obj.modifyFormPriorityAnyUser(")
                .append("p_UserCode=> ?, ")
                .append("p_FormId=> ?, ")
                .append("p_Action=> ?, ")
                .append("p_PriorityDirection=> ?);")
                .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, userCode);
            cstm.setBigDecimal(3, formId);
            cstm.setBigDecimal(4, action);
            // The direction moves to index 5 because of the leading user code.
            cstm.setBigDecimal(5, priorityDirection);
            cstm.execute();
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "modifyFormPriorityAnyUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Calls the procedure modifyFormPriorityCurrentUser: 1 g_id, 2 p_FormId, 3 p_Action, 4
     * p_PriorityDirection. It has the same layout as the general variant.
     */
    public void modifyFormPriorityCurrentUser(BigDecimal formId, BigDecimal action, BigDecimal priorityDirection) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyFormPriorityCurrentUser");
        try {
            StringBuilder callStmt = new StringBuilder();
            // getSimpleName() yields the class's own name, so this declaration is the same as the
            // hard-coded one in other methods.
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyFormPriorityCurrentUser(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_Action=> ?, ");
            callStmt.append("p_PriorityDirection=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setBigDecimal(3, action);
            // Direction last at index 4, matching p_PriorityDirection as the final ? in the block.
            cstm.setBigDecimal(4, priorityDirection);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyFormPriorityCurrentUser", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Calls deleteDSUserFormActGeneral: 1 g_id, 2 p_FormId, 3 p_Action. Nothing is returned.
     */
    public void deleteDSUserFormActGeneral(BigDecimal formId, BigDecimal action) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteDSUserFormActGeneral");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.deleteDSUserFormActGeneral(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_Action=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            // The action is a number code bound at index 3.
            cstm.setBigDecimal(3, action);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "deleteDSUserFormActGeneral", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Calls deleteDSUserFormActAnyUser. The user code at 2 pushes the form id to 3 and the action
     * to 4.
     */
    public void deleteDSUserFormActAnyUser(String userCode, BigDecimal formId, BigDecimal action) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteDSUserFormActAnyUser");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.deleteDSUserFormActAnyUser(");
            callStmt.append("p_UserCode=> ?, ");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_Action=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setString(2, userCode);
            cstm.setBigDecimal(3, formId);
            // With the user code first, the action ends at index 4.
            cstm.setBigDecimal(4, action);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "deleteDSUserFormActAnyUser", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Calls deleteDSUserFormActCurrtUser, the member spelled that way in the block. Indices: 1
     * g_id, 2 form id, 3 action.
     */
    public void deleteDSUserFormActCurrtUser(BigDecimal formId, BigDecimal action) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteDSUserFormActCurrtUser");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            // The member name in the text must match the PL/SQL type exactly as written, including
            // its spelling.
            callStmt.append("obj.deleteDSUserFormActCurrtUser(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_Action=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setBigDecimal(3, action);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "deleteDSUserFormActCurrtUser", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Calls modifyOLAPViewGeneral: 1 g_id, 2 p_FormId, 3 p_Name, 4 p_Note, 5 p_UserObjectId. No
     * view data is sent here; modifyOLAPViewDataGeneral handles the Blob.
     */
    public void modifyOLAPViewGeneral(BigDecimal formId, String name, String note, BigDecimal userObjectId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyOLAPViewGeneral");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyOLAPViewGeneral(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_Name=> ?, ");
            callStmt.append("p_Note=> ?, ");
            callStmt.append("p_UserObjectId=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setString(3, name);
            cstm.setString(4, note);
            // The user object id is the last bind and may be null.
            cstm.setBigDecimal(5, userObjectId);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyOLAPViewGeneral", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Calls modifyOLAPViewCurrentUser with the five-slot layout of the general variant.
     */
    public void modifyOLAPViewCurrentUser(BigDecimal formId, String name, String note, BigDecimal userObjectId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyOLAPViewCurrentUser");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyOLAPViewCurrentUser(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_Name=> ?, ");
            callStmt.append("p_Note=> ?, ");
            callStmt.append("p_UserObjectId=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setString(3, name);
            cstm.setString(4, note);
            // Same binding as modifyOLAPViewGeneral; only the member name differs.
            cstm.setBigDecimal(5, userObjectId);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyOLAPViewCurrentUser", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Calls modifyDSUserFormGeneral: g_id, form id, name, note and user object id at 1 to 5, with
     * no Blob.
     */
    public void modifyDSUserFormGeneral(BigDecimal formId, String name, String note, BigDecimal userObjectId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyDSUserFormGeneral");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyDSUserFormGeneral(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_Name=> ?, ");
            callStmt.append("p_Note=> ?, ");
            callStmt.append("p_UserObjectId=> ?);");
            callStmt.append("end;");

            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setString(3, name);
            cstm.setString(4, note);
            // The five binds follow the five ? marks in order.
            cstm.setBigDecimal(5, userObjectId);

            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyDSUserFormGeneral", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Calls modifyDSUserFormCurrentUser with the same five-slot layout.
     */
    public void modifyDSUserFormCurrentUser(BigDecimal formId, String name, String note, BigDecimal userObjectId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyDSUserFormCurrentUser");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyDSUserFormCurrentUser(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_Name=> ?, ");
            callStmt.append("p_Note=> ?, ");
            callStmt.append("p_UserObjectId=> ?);");
            callStmt.append("end;");

            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setString(3, name);
            cstm.setString(4, note);
            // Same binding as modifyDSUserFormGeneral.
            cstm.setBigDecimal(5, userObjectId);

            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyDSUserFormCurrentUser", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Calls modifyObjParamFormGeneral: 1 g_id, 2 form id, 3 name, 4 note, 5 user object id.
     */
    public void modifyObjParamFormGeneral(BigDecimal formId, String name, String note, BigDecimal userObjectId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyObjParamFormGeneral");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyObjParamFormGeneral(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_Name=> ?, ");
            callStmt.append("p_Note=> ?, ");
            callStmt.append("p_UserObjectId=> ?);");
            callStmt.append("end;");

            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setString(3, name);
            cstm.setString(4, note);
            // The user object id is bound last, at index 5.
            cstm.setBigDecimal(5, userObjectId);

            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyObjParamFormGeneral", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Calls modifyObjParamFormCurrentUser with the same five-slot layout.
     */
    public void modifyObjParamFormCurrentUser(BigDecimal formId, String name, String note, BigDecimal userObjectId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyObjParamFormCurrentUser");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyObjParamFormCurrentUser(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_Name=> ?, ");
            callStmt.append("p_Note=> ?, ");
            callStmt.append("p_UserObjectId=> ?);");
            callStmt.append("end;");

            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setString(3, name);
            cstm.setString(4, note);
            // Same binding as the general variant.
            cstm.setBigDecimal(5, userObjectId);

            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyObjParamFormCurrentUser", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Calls modifyDSUserFormDataGeneral, which sends only the form data. Indices: 1 g_id, 2
     * p_FormId, 3 p_FormData as a Blob.
     */
    public void modifyDSUserFormDataGeneral(BigDecimal formId, Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyDSUserFormDataGeneral");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyDSUserFormDataGeneral(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_FormData=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            // Name and note are left to modifyDSUserFormGeneral; this call changes only the Blob
            // content.
            cstm.setBlob(3, formData);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyDSUserFormDataGeneral", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Calls modifyDSUserFormDataCurrUser with the three-slot layout: g_id, form id, Blob.
     */
    public void modifyDSUserFormDataCurrUser(BigDecimal formId, Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyDSUserFormDataCurrUser");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyDSUserFormDataCurrUser(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_FormData=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            // The Blob goes to index 3, after the form id.
            cstm.setBlob(3, formData);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyDSUserFormDataCurrUser", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Calls modifyObjParamFormDataGeneral: g_id at 1, form id at 2, Blob at 3.
     */
    public void modifyObjParamFormDataGeneral(BigDecimal formId, Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyObjParamFormDataGeneral");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyObjParamFormDataGeneral(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_FormData=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            // Only the form data is replaced. The descriptive fields go through
            // modifyObjParamFormGeneral.
            cstm.setBlob(3, formData);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyObjParamFormDataGeneral", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Calls modifyObjParamFormDataCurrUser with the same three binds.
     */
    public void modifyObjParamFormDataCurrUser(BigDecimal formId, Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyObjParamFormDataCurrUser");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyObjParamFormDataCurrUser(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_FormData=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setBlob(3, formData);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyObjParamFormDataCurrUser", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Calls modifyOLAPViewDataGeneral: g_id, form id, Blob, at indices 1 to 3.
     */
    public void modifyOLAPViewDataGeneral(BigDecimal formId, Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyOLAPViewDataGeneral");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyOLAPViewDataGeneral(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_FormData=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            // The view data is sent as a Blob. Name and note are left to modifyOLAPViewGeneral.
            cstm.setBlob(3, formData);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyOLAPViewDataGeneral", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Calls modifyOLAPViewDataCurrentUser with the same three binds as the general data variant.
     */
    public void modifyOLAPViewDataCurrentUser(BigDecimal formId, Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyOLAPViewDataCurrentUser");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyOLAPViewDataCurrentUser(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_FormData=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setBlob(3, formData);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyOLAPViewDataCurrentUser", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Returns a new list on every call, empty when the cursor has no rows. It never returns null,
     * because the only path that leaves resultList null rethrows.
     */
    public ArrayList<TRSUSRFormActionsList> getFormAvailibleActionList(String formClassCode) throws SQLException {
        // Indices: 1 g_id, 2 p_formclasscode, 3 cursor. The rows land in the
        // getFormAvailibleActionList field, and a local copy of the reference is what gets
        // returned.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getFormAvailibleActionList");
        // The local stays null until the load succeeds. The catch rethrows, so null never reaches
        // the return statement.
        ArrayList<TRSUSRFormActionsList> resultList = null;
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj " + " dwh." + TSRPSysUserTunes.class.getSimpleName() + " ; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.getFormAvailibleActionList(");
            callStmt.append("p_formclasscode=> ?, ");
            callStmt.append("p_resultset=> ?);");
            callStmt.append("end;");

            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setString(2, formClassCode);
            // The cursor follows the class code and is the third ? mark.
            cstm.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();

            ResultSet rsltSet = (ResultSet) cstm.getObject(3);
            try {
                // The field gets a new list before the loop, so an empty cursor yields an empty
                // list.
                getFormAvailibleActionList = new ArrayList<>();
                while (rsltSet.next()) {
                    // Each row has two columns: a BigDecimal at 1 and a String at 2.
                    getFormAvailibleActionList.add(new TRSUSRFormActionsList(rsltSet.getBigDecimal(1), rsltSet.getString(2)));
                }
            } finally {
                if(rsltSet != null)
                    rsltSet.close();
            }

            // The local takes the field's reference only after the cursor is fully read and
            // closed.
            resultList = getFormAvailibleActionList;
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "getFormAvailibleActionList", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getFormAvailibleActionList", getFormAvailibleActionList);
        return resultList;
    }

    /**
     * Runs getGeneralDSGraphList. Indices: 1 g_id, 2 p_objectidfilter, 3 cursor. It copies the
     * loaded field into a local before returning, like getFormAvailibleActionList.
     */
    public ArrayList<TRSUSRObjTuneList> getGeneralDSGraphList (BigDecimal objectIdFilter) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getGeneralDSGraphList");
        // The local is assigned only on success and returned at the end, so a thrown exception is
        // the only way to leave without a list.
        ArrayList<TRSUSRObjTuneList> resultList = null;
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj " + " dwh." + TSRPSysUserTunes.class.getSimpleName() + " ; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.getGeneralDSGraphList(");
            callStmt.append("p_objectidfilter=> ?, ");
            callStmt.append("p_resultset=> ?);");
            callStmt.append("end;");

            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, objectIdFilter);
            // The cursor is index 3, after the object id filter.
            cstm.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();

            ResultSet rsltSet = (ResultSet) cstm.getObject(3);
            try {
                getGeneralDSGraphList = new ArrayList<TRSUSRObjTuneList>();
                while (rsltSet.next()) {
                    // Seven columns by position: BigDecimal at 1, 4 and 6; String at 2, 3, 5 and
                    // 7.
                    getGeneralDSGraphList.add(new TRSUSRObjTuneList(rsltSet.getBigDecimal(1), rsltSet.getString(2),
                    rsltSet.getString(3), rsltSet.getBigDecimal(4), rsltSet.getString(5),
                    rsltSet.getBigDecimal(6), rsltSet.getString(7)));
                }
            } finally {
                if(rsltSet != null)
                    rsltSet.close();
            }

            // Points the returned local at the fully built field list.
            resultList = getGeneralDSGraphList;
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "getGeneralDSGraphList", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getGeneralDSGraphList", getGeneralDSGraphList);
        return resultList;
    }

    /**
     * Задача         : Получить список разделов "Мои графики"<br>
     *
     * @param objectIDFilter ID объекта DS, для которого выбираются данные
     * @return список настроек графиков текущего пользователя
     * @throws SQLException
     */
    public ArrayList<TRSUSRObjTuneList> getCurrentUserDSGraphList(BigDecimal objectIDFilter)
                throws SQLException {
        // Runs getCurrentUserDSGraphList. Indices: 1 g_id, 2 p_objectidfilter, 3 cursor. The field
        // is rebuilt on every call and returned directly.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getCurrentUserDSGraphList");

        try {
            String sql = "declare obj  dwh.TSRPSysUserTunes ; " +
                    "begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getCurrentUserDSGraphList(" +
                    "p_objectidfilter=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, objectIDFilter);
            // The cursor is registered at 3, matching p_resultset as the last ? in the block.
            cstm.registerOutParameter(3, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet resultSet = (ResultSet) cstm.getObject(3);
            try {
                // An empty cursor leaves an empty list in the field.
                getCurrentUserDSGraphList = new ArrayList<TRSUSRObjTuneList>();

                while (resultSet.next()) {
                    // Uses the same seven-column TRSUSRObjTuneList layout as the general graph
                    // list.
                    TRSUSRObjTuneList str = new TRSUSRObjTuneList(
                            resultSet.getBigDecimal(1),
                            resultSet.getString(2),
                            resultSet.getString(3),
                            resultSet.getBigDecimal(4),
                            resultSet.getString(5),
                            resultSet.getBigDecimal(6),
                            resultSet.getString(7)
                    );
                    getCurrentUserDSGraphList.add(str);
                }
            } finally {
                // Closes the cursor before the statement is closed in the outer finally.
                if (resultSet != null) {
                    resultSet.close();
                }
            }
        } catch (SQLException exc) {
            LOGGER.throwing(getClassName(), "getCurrentUserDSGraphList", exc);
            throw exc;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getCurrentUserDSGraphList", getCurrentUserDSGraphList);
        return getCurrentUserDSGraphList;
    }
    /**
     * Задача         : Метод для изменения записи, представляющей сохраняемый тюн графика из глобального списка<br>
     *
     * @param usrDSGraphID ID исходного объекта "Мои графики"
     * @param name         Наименование
     * @param note         Заметка
     * @param userObjectID ID пользователя, вызывающего метод. null - текущий пользователь
     * @throws SQLException
     */

    public void modifyUSRDSGraphGeneral(BigDecimal usrDSGraphID,
                                        String name,
                                        String note,
                                        BigDecimal userObjectID) throws SQLException {
        // Calls modifyUSRDSGraphGeneral: 1 g_id, 2 p_USRDSGraphId, 3 p_Name, 4 p_Note, 5
        // p_UserObjectId. No tune data is sent; the data variant handles that.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyUSRDSGraphGeneral");
        try {
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.modifyUSRDSGraphGeneral(" +
                    "p_USRDSGraphId=> ?, " +
                    "p_Name=> ?, " +
                    "p_Note=> ?, " +
                    "p_UserObjectId=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, usrDSGraphID);
            cstm.setString(3, name);
            cstm.setString(4, note);
            // The user object id is bound last and may be null.
            cstm.setBigDecimal(5, userObjectID);
            cstm.execute();
        } catch (SQLException exc) {
            LOGGER.throwing(getClassName(), "modifyUSRDSGraphGeneral", exc);
            throw exc;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }
    /**
     * Задача         : Метод для модификации записи, представляющей сохраняемый тюн графика, в разделе "Мои графики"<br>
     *
     * @param usrDSGraphID ID графика "Мои графики"
     * @param name         Наименование
     * @param note         Заметка
     * @param userObjectID ID пользователя, вызывающего метод. null - текущий пользователь
     * @throws SQLException
     */
    public void modifyUSRDSGraphCurrentUser(BigDecimal usrDSGraphID,
                                            String name,
                                            String note,
                                            BigDecimal userObjectID) throws SQLException {
        // Calls modifyUSRDSGraphCurrentUser with the five-slot layout of the general variant.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyUSRDSGraphCurrentUser");
        try {
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.modifyUSRDSGraphCurrentUser(" +
                    "p_USRDSGraphId=> ?, " +
                    "p_Name=> ?, " +
                    "p_Note=> ?, " +
                    "p_UserObjectId=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, usrDSGraphID);
            cstm.setString(3, name);
            cstm.setString(4, note);
            // Same five binds as modifyUSRDSGraphGeneral.
            cstm.setBigDecimal(5, userObjectID);
            cstm.execute();
        } catch (SQLException exc) {
            LOGGER.throwing(getClassName(), "modifyUSRDSGraphCurrentUser", exc);
            throw exc;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Задача         : Метод для изменения данных, представляющих сохраняемый тюн графика, в разделе "Мои графики"<br>
     *
     * @param usrDSGraphID ID графика в разделе "Мои графики"
     * @param tuneData     Блоб тюна пользователя
     * @throws SQLException
     */
    public void modifyUSRDSGraphDataGeneral(BigDecimal usrDSGraphID,
                                            Blob   tuneData) throws SQLException {
        // Calls modifyUSRDSGraphDataGeneral: 1 g_id, 2 p_USRDSGraphId, 3 p_USRObjTuneData as a
        // Blob.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyUSRDSGraphDataGeneral");
        try {
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.modifyUSRDSGraphDataGeneral(" +
                    "p_USRDSGraphId=> ?, " +
                    "p_USRObjTuneData=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, usrDSGraphID);
            // The tune Blob is the only data argument, at index 3.
            cstm.setBlob(3, tuneData);
            cstm.execute();
        } catch (SQLException exc) {
            LOGGER.throwing(getClassName(), "modifyUSRDSGraphDataGeneral", exc);
            throw exc;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Задача         : Метод для модификации данных, представляющих сохраняемый тюн графика, в разделе "Мои графики"<br>
     *
     * @param usrDSGraphID ID графика в разделе "Мои графики"
     * @param tuneData     Блоб тюна пользователя
     * @throws SQLException
     */
    public void modifyUSRDSGraphDataCurrUser(BigDecimal usrDSGraphID,
                                             Blob   tuneData) throws SQLException {
        // Calls modifyUSRDSGraphDataCurrUser with the same three binds.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyUSRDSGraphDataCurrUser");
        try {
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.modifyUSRDSGraphDataCurrUser(" +
                    "p_USRDSGraphId=> ?, " +
                    "p_USRObjTuneData=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, usrDSGraphID);
            // Same Blob index, 3, as the general data variant.
            cstm.setBlob(3, tuneData);
            cstm.execute();
        } catch (SQLException exc) {
            LOGGER.throwing(getClassName(), "modifyUSRDSGraphDataCurrUser", exc);
            throw exc;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Задача         : Добавить графику в раздел "Мои Графики"<br>
     *
     * @param name         - Наименование раздела
     * @param note         - Заметка
     * @param objectID     - ID объекта, к которому относится график
     * @param binaryData   - Блоб тюна
     * @return ID созданной записи
     * @throws SQLException
     */
    public BigDecimal addUSRDSGraphCurrentUser(String name,
                                               String note,
                                               BigDecimal objectID,
                                               Blob binaryData) throws SQLException {
        // Calls addUSRDSGraphCurrentUser. Indices: 1 g_id, 2 result, 3 p_Name, 4 p_Note, 5
        // p_UserObjectId (the objectID argument), 6 p_TuneData.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addUSRDSGraphCurrentUser");

        // The local starts as null and is set only after a successful execute(). Failures rethrow,
        // so the return below sees the value read from the result slot.
        BigDecimal ID = null;
        try {
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "? := obj.addUSRDSGraphCurrentUser(" +
                    "p_Name=> ?, " +
                    "p_Note=> ?, " +
                    "p_UserObjectId=> ?, " +
                    "p_TuneData=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, objectID);
            // The tune data goes in as a Blob at index 6, which binds to p_TuneData.
            cstm.setBlob(6, binaryData);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();

            // Reads the result here, inside the try, because cstm is closed in the finally that
            // follows.
            ID = cstm.getBigDecimal(2);
        } catch (SQLException exc) {
            LOGGER.throwing(getClassName(), "addUSRDSGraphCurrentUser", exc);
            throw exc;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        // Returned after the finally has closed the statement, which is why the value was copied
        // into a local first.
        return ID;
    }

    /**
     * Задача         : Добавить объект в общие "Мои Графики"<br>
     *
     * @param name       Наименование графика
     * @param note       Заметка
     * @param objectID   ID объекта, к которому относится график
     * @param binaryData Бинарные данные графика
     * @return ID созданной записи
     * @throws SQLException
     */
    public BigDecimal addUSRDSGraphGeneral(String name,
                                           String note,
                                           BigDecimal objectID,
                                           Blob   binaryData) throws SQLException {
        // Calls addUSRDSGraphGeneral with the six-slot layout of addUSRDSGraphCurrentUser and the
        // same local-variable return.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addUSRDSGraphGeneral");

        BigDecimal ID = null;
        try {
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "? := obj.addUSRDSGraphGeneral(" +
                    "p_Name=> ?, " +
                    "p_Note=> ?, " +
                    "p_UserObjectId=> ?, " +
                    "p_TuneData=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, objectID);
            // The Blob is at index 6, the last ? in the block.
            cstm.setBlob(6, binaryData);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();

            // The result is copied out before the finally block closes cstm.
            ID = cstm.getBigDecimal(2);
        } catch (SQLException exc) {
            LOGGER.throwing(getClassName(), "addUSRDSGraphGeneral", exc);
            throw exc;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        return ID;
    }

    /**
     * Задача         : Метод для удаления записи, которая представляет сохраняемый тюн графика, из "Мои графики"<br>
     *
     * @param usrDSGraphID - id удаляемого графика из таблицы "Мои графики"
     * @throws SQLException
     */
    public void deleteUSRDSGraphCurrentUser(BigDecimal usrDSGraphID) throws SQLException {
        // Calls deleteUSRDSGraphCurrentUser with g_id at 1 and p_USRDSGraphId at 2.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteUSRDSGraphCurrentUser");
        try {
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.deleteUSRDSGraphCurrentUser(" +
                    "p_USRDSGraphId=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            // The graph id is the only member argument.
            cstm.setBigDecimal(2, usrDSGraphID);
            cstm.execute();
        } catch (SQLException exc) {
            LOGGER.throwing(getClassName(), "deleteUSRDSGraphCurrentUser", exc);
            throw exc;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Задача         : Метод для удаления записи, которая представляет сохраняемый тюн графика, из общих "Мои графики"<br>
     *
     * @param usrDSGraphID - id удаляемого графика из таблицы "Мои графики"
     * @throws SQLException
     */
    public void deleteUSRDSGraphGeneral(BigDecimal usrDSGraphID) throws SQLException {
        // Calls deleteUSRDSGraphGeneral with the same two binds.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteUSRDSGraphGeneral");
        try {
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.deleteUSRDSGraphGeneral(" +
                    "p_USRDSGraphId=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, usrDSGraphID);
            cstm.execute();
        } catch (SQLException exc) {
            LOGGER.throwing(getClassName(), "deleteUSRDSGraphGeneral", exc);
            throw exc;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Задача         : Удаление записи, представляющей общий вид OLAP-кубика<br>
     *
     * @param olapID OLAP_ID
     * @throws SQLException
     */
    public void deleteOLAPViewGeneral(BigDecimal olapID) throws SQLException {
        // Calls deleteOLAPViewGeneral with g_id at 1 and p_OlapId at 2.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteOLAPViewGeneral");
        try {
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.deleteOLAPViewGeneral(" +
                    "p_OlapId=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            // The view id is sent as a number at index 2.
            cstm.setBigDecimal(2, olapID);
            cstm.execute();
        } catch (SQLException exc) {
            LOGGER.throwing(getClassName(), "deleteOLAPViewGeneral", exc);
            throw exc;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Задача         : Удаление записи, представляющей сохраненный вид OLAP-кубика, из списка представлений любого пользователя<br>
     *
     * @param olapID OLAP_ID
     * @throws SQLException
     */
    public void deleteOLAPViewAnyUser(BigDecimal olapID) throws SQLException {
        // Calls deleteOLAPViewAnyUser. Only the view id is bound; no user code is passed.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteOLAPViewAnyUser");
        try {
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.deleteOLAPViewAnyUser(" +
                    "p_OlapId=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, olapID);
            cstm.execute();
        } catch (SQLException exc) {
            LOGGER.throwing(getClassName(), "deleteOLAPViewAnyUser", exc);
            throw exc;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Задача         : Удаление записи, представляющей сохраненный вид OLAP-кубика, из списка представлений текущего пользователя<br>
     *
     * @param olapID OLAP_ID удаляемого вида
     * @throws SQLException
     */
    public void deleteOLAPViewCurrentUser(BigDecimal olapID) throws SQLException {
        // Calls deleteOLAPViewCurrentUser with the same two binds as the other OLAP view deletes.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteOLAPViewCurrentUser");
        try {
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.deleteOLAPViewCurrentUser(" +
                    "p_OlapId=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, olapID);
            cstm.execute();
        } catch (SQLException exc) {
            LOGGER.throwing(getClassName(), "deleteOLAPViewCurrentUser", exc);
            throw exc;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Задача         : Добавить общий мастер<br>
     *
     * @param newRecordMode Режим новой записи
     * @param userCode      Код пользователя (Используется для быстрой идентификации)
     * @param name          Наименование
     * @param note          Заметка
     * @param userObjectID  ID пользователя
     * @return ID созданной записи
     * @throws SQLException
     */
    public BigDecimal addPubUsrWizard(boolean newRecordMode,
                                      String userCode,
                                      String name,
                                      String note,
                                      BigDecimal userObjectID) throws SQLException {
        // Calls addPubUsrWizard. Indices: 1 g_id, 2 result, 3 p_NewRecordMode, 4 p_UserCode, 5
        // p_Name, 6 p_Note, 7 p_UserObjectId. The result is copied into a local and returned after
        // the finally.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addPubUsrWizard");
        BigDecimal objectId = null;
        try {
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "? := obj.addPubUsrWizard(" +
                    "p_NewRecordMode=> ?, " +
                    "p_UserCode=> ?, " +
                    "p_Name=> ?, " +
                    "p_Note=> ?, " +
                    "p_UserObjectId=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            // The mode flag is a primitive and is always sent as true or false, at index 3.
            cstm.setBoolean(3, newRecordMode);
            cstm.setString(4, userCode);
            cstm.setString(5, name);
            cstm.setString(6, note);
            cstm.setBigDecimal(7, userObjectID);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            // Reads the result before the finally closes cstm.
            objectId = cstm.getBigDecimal(2);
        } catch (SQLException exc) {
            LOGGER.throwing(getClassName(), "addPubUsrWizard", exc);
            throw exc;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        // Null here is reachable only when the function itself returned NULL; a failure rethrows
        // before this line.
        return objectId;
    }

    /**
     * Задача         : Добавить мастер для текущего пользователя<br>
     *
     * @param newRecordMode Режим новой записи
     * @param userCode      Код пользователя (Используется для быстрой идентификации)
     * @param name          Наименование
     * @param note          Заметка
     * @param userObjectID  ID пользователя
     * @return ID созданной записи
     * @throws SQLException
     */
    public BigDecimal addCurUserUsrWizard(boolean newRecordMode,
                                          String userCode,
                                          String name,
                                          String note,
                                          BigDecimal userObjectID) throws SQLException {

        // Calls addCurUserUsrWizard with the seven-slot layout of addPubUsrWizard.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addCurUserUsrWizard");
        BigDecimal objectId = null;
        try {
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "? := obj.addCurUserUsrWizard(" +
                    "p_NewRecordMode=> ?, " +
                    "p_UserCode=> ?, " +
                    "p_Name=> ?, " +
                    "p_Note=> ?, " +
                    "p_UserObjectId=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            // Same binding as addPubUsrWizard: the flag at 3, then the user code, name, note and
            // user object id.
            cstm.setBoolean(3, newRecordMode);
            cstm.setString(4, userCode);
            cstm.setString(5, name);
            cstm.setString(6, note);
            cstm.setBigDecimal(7, userObjectID);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            objectId = cstm.getBigDecimal(2);
        } catch (SQLException exc) {
            LOGGER.throwing(getClassName(), "addCurUserUsrWizard", exc);
            throw exc;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }

        // Returns the value captured from index 2 after execute().
        return objectId;
    }

    /**
     * Задача         : Изменить общий мастер<br>
     *
     * @param wizardID      ID модифицируемого мастера
     * @param newRecordMode Режим новой записи
     * @param userCode      Код пользователя (Используется для быстрой идентификации)
     * @param name          Наименование
     * @param note          Заметка
     * @throws SQLException
     */
    public void modifyPubWizard(BigDecimal wizardID,
                                boolean newRecordMode,
                                String userCode,
                                String name,
                                String note) throws SQLException {
        // Calls the procedure modifyPubWizard: 1 g_id, 2 p_WizardID, 3 p_NewRecordMode, 4
        // p_UserCode, 5 p_Name, 6 p_Note. No user object id is sent on modify.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyPubWizard");
        try {
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.modifyPubWizard(" +
                    "p_WizardID=> ?, " +
                    "p_NewRecordMode=> ?, " +
                    "p_UserCode=> ?, " +
                    "p_Name=> ?, " +
                    "p_Note=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            // The wizard id takes index 2 because this block has no result slot.
            cstm.setBigDecimal(2, wizardID);
            cstm.setBoolean(3, newRecordMode);
            cstm.setString(4, userCode);
            cstm.setString(5, name);
            cstm.setString(6, note);
            cstm.execute();
        } catch (SQLException exc) {
            LOGGER.throwing(getClassName(), "modifyPubWizard", exc);
            throw exc;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Задача         : Изменить мастер для текущего пользователя<br>
     *
     * @param wizardID      ID модифицируемого мастера
     * @param newRecordMode Режим новой записи
     * @param userCode      Код пользователя (Используется для быстрой идентификации)
     * @param name          Наименование
     * @param note          Заметка
     * @throws SQLException
     */
    public void modifyCurUserWizard(BigDecimal wizardID,
                                    boolean newRecordMode,
                                    String userCode,
                                    String name,
                                    String note) throws SQLException {
        // Calls modifyCurUserWizard with the six-slot layout of modifyPubWizard.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyCurUserWizard");
        try {
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.modifyCurUserWizard(" +
                    "p_WizardID=> ?, " +
                    "p_NewRecordMode=> ?, " +
                    "p_UserCode=> ?, " +
                    "p_Name=> ?, " +
                    "p_Note=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, wizardID);
            // The mode flag is at index 3, between the wizard id and the user code.
            cstm.setBoolean(3, newRecordMode);
            cstm.setString(4, userCode);
            cstm.setString(5, name);
            cstm.setString(6, note);
            cstm.execute();
        } catch (SQLException exc) {
            LOGGER.throwing(getClassName(), "modifyCurUserWizard", exc);
            throw exc;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Задача         : Удалить общие мастера<br>
     *
     * @param wizardID ID мастера
     * @throws SQLException
     */
    public void deletePubWizard(BigDecimal wizardID) throws SQLException {
        // Calls deletePubWizard with g_id at 1 and p_WizardID at 2.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deletePubWizard");
        try {
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.deletePubWizard(" +
                    "p_WizardID=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            // The wizard id is the only member argument.
            cstm.setBigDecimal(2, wizardID);
            cstm.execute();
        } catch (SQLException exc) {
            LOGGER.throwing(getClassName(), "deletePubWizard", exc);
            throw exc;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Задача         : Добавить страницу в общий мастер<br>
     *
     * @param wizardID   ID мастера
     * @param cancelable Возможность перехода без сохранения изменений
     * @param skipError  Игнорировать ошибки выполнения обработчика
     * @param backOff    Возможность вернуться на предыдущую форму
     * @param pageName   Наименование страницы мастера
     * @param pageNote   Заметка
     * @param usrFormID  ID USR формы, используемой для реализации страницы мастера
     * @return objectID созданной записи
     * @throws SQLException
     */
    public BigDecimal addPubUSRWizEditStep(BigDecimal wizardID,
                                           boolean cancelable,
                                           boolean skipError,
                                           boolean backOff,
                                           String pageName,
                                           String pageNote,
                                           BigDecimal usrFormID) throws SQLException {
        // Calls addPubUSRWizEditStep. Indices: 1 g_id, 2 result, 3 p_WizardID, 4 p_Cancelable, 5
        // p_SkipError, 6 p_BackOff, 7 p_PageName, 8 p_PageNote, 9 p_UsrFormID.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addPubUSRWizEditStep");
        BigDecimal objectId = null;
        try {
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "? := obj.addPubUSRWizEditStep(" +
                    "p_WizardID=> ?, " +
                    "p_Cancelable=> ?, " +
                    "p_SkipError=> ?, " +
                    "p_BackOff=> ?, " +
                    "p_PageName=> ?, " +
                    "p_PageNote=> ?, " +
                    "p_UsrFormID=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(3, wizardID);
            // The three flags at 4, 5 and 6 are primitives, so each is always sent explicitly.
            cstm.setBoolean(4, cancelable);
            cstm.setBoolean(5, skipError);
            cstm.setBoolean(6, backOff);
            cstm.setString(7, pageName);
            cstm.setString(8, pageNote);
            cstm.setBigDecimal(9, usrFormID);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();

            // The result is copied out before the finally closes cstm, then returned after it.
            objectId = cstm.getBigDecimal(2);
        } catch (SQLException exc) {
            LOGGER.throwing(getClassName(), "addPubUSRWizEditStep", exc);
            throw exc;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        return objectId;
    }

    /**
     * Добавляет пользовательский шаг мастера редактирования экранной формы
     * пользовательского интерфейса
     * @param wizardId ИД мастера для добавления шага
     * @param cancelable Возможность отмены шага
     * @param skipError Пропуск ошибки на шаге
     * @param backOff Признак BackOff шага
     * @param pageName Наименование страницы на шаге
     * @param pageNote Описание страницы на шаге
     * @param usrFormId Связанная с шагом форма пользовательского интерфейса
     * @return Идентификатор созданного шага
     * @throws SQLException
     */
    public BigDecimal addCurUserUSRWizEditStep(
            BigDecimal wizardId,
            boolean cancelable,
            boolean skipError,
            boolean backOff,
            String pageName,
            String pageNote,
            BigDecimal usrFormId) throws SQLException
    {
        // Calls addCurUserUSRWizEditStep. The nine-slot layout matches addPubUSRWizEditStep, and
        // logName holds the member name so the entry and error log calls use the same text.
        final String logName = "addCurUserUSRWizEditStep";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            // Each append adds one piece, and the chain produces the same text shape as the
            // concatenated blocks.
            procCall
                    .append("declare obj dwh.").append(TSRPSysUserTunes.class.getSimpleName()).append("; ")
                    .append("begin obj := dwh.").append(getClassName())
                    .append("(g_id => ?); ")
                    .append("? := obj.addCurUserUSRWizEditStep(")
                    .append("p_WizardID=> ?, ")
                    .append("p_Cancelable=> ?, ")
                    .append("p_SkipError=> ?, ")
                    .append("p_BackOff=> ?, ")
                    .append("p_PageName=> ?, ")
                    .append("p_PageNote=> ?, ")
                    .append("p_UsrFormID=> ?);")
                    .append("end;");
            cstm = getConnection().prepareCall(procCall.toString());
            cstm.setBigDecimal(1, id);
            // The wizard id starts the inputs at index 3, after the result slot at 2.
            cstm.setBigDecimal(3, wizardId);
            cstm.setBoolean(4, cancelable);
            cstm.setBoolean(5, skipError);
            cstm.setBoolean(6, backOff);
            cstm.setString(7, pageName);
            cstm.setString(8, pageNote);
            cstm.setBigDecimal(9, usrFormId);
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            // Returns inside the try. The finally still closes cstm after the value has been read.
            return cstm.getBigDecimal(2);

        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), logName, ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Изменяет публичный шаг мастера редактирования экранной формы
     * пользовательского интерфейса
     * @param stepId ИД изменяемого шага
     * @param cancelable Возможность отмены шага
     * @param skipError Пропуск ошибки на шаге
     * @param backOff Признак BackOff шага
     * @param pageName Наименование страницы на шаге
     * @param pageNote Описание страницы на шаге
     * @param usrFormId Связанная с шагом форма пользовательского интерфейса
     * @throws SQLException
     */
    public void modifyPubWizEditStep(
            BigDecimal stepId,
            boolean cancelable,
            boolean skipError,
            boolean backOff,
            String pageName,
            String pageNote,
            BigDecimal usrFormId) throws SQLException
    {
        // Calls modifyPubWizEditStep. Indices: 1 g_id, 2 p_StepID, 3 p_Cancelable, 4 p_SkipError,
        // 5 p_BackOff, 6 p_PageName, 7 p_PageNote, 8 p_UsrFormID.
        final String logName = "modifyPubWizEditStep";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            procCall
                    .append("declare obj dwh.").append(TSRPSysUserTunes.class.getSimpleName()).append("; ")
                    .append("begin obj := dwh.").append(getClassName())
                    .append("(g_id => ?); ")
                    .append("obj.modifyPubWizEditStep(")
                    .append("p_StepID=> ?, ")
                    .append("p_Cancelable=> ?, ")
                    .append("p_SkipError=> ?, ")
                    .append("p_BackOff=> ?, ")
                    .append("p_PageName=> ?, ")
                    .append("p_PageNote=> ?, ")
                    .append("p_UsrFormID=> ?);")
                    .append("end;");
            cstm = getConnection().prepareCall(procCall.toString());
            cstm.setBigDecimal(1, id);
            // With no result slot, the step id is at index 2 and every later input sits one lower
            // than in the add variant.
            cstm.setBigDecimal(2, stepId);
            cstm.setBoolean(3, cancelable);
            cstm.setBoolean(4, skipError);
            cstm.setBoolean(5, backOff);
            cstm.setString(6, pageName);
            cstm.setString(7, pageNote);
            cstm.setBigDecimal(8, usrFormId);
            cstm.execute();

        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), logName, ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Получает список публичных мастеров с фильтром по ИД объекта
     * @param objectIdFilter Фильтр по ИД объекта
     * @return Список мастеров
     * @throws SQLException
     */
    public ArrayList<TRSUSRWizardList> getPublicWizardList(BigDecimal objectIdFilter)
            throws SQLException
    {
        // Runs getPublicWizardList. Indices: 1 g_id, 2 p_objectidfilter, 3 cursor. The rows are
        // stored in the getPublicWizardList field.
        final String logName = "getPublicWizardList";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);

        try {
            StringBuilder procCall = new StringBuilder();
            procCall
                    .append("declare obj  dwh.").append(TSRPSysUserTunes.class.getSimpleName()).append(" ; ")
                    .append("begin obj := dwh.").append(getClassName())
                    .append("(g_id => ?); ")
                    .append("obj.getPublicWizardList(")
                    .append("p_objectidfilter=> ?, ")
                    .append("p_resultset=> ?);")
                    .append("end;");

            cstm = getConnection().prepareCall(procCall.toString());

            cstm.setBigDecimal(1, id);
            // A null filter is sent as SQL NULL, and the PL/SQL member decides what it matches.
            cstm.setBigDecimal(2, objectIdFilter);
            // -10: тип курсора драйвера
            cstm.registerOutParameter(3, OracleTypes.CURSOR);
            cstm.execute();

            // The cursor result is read from index 3, the same index registered above.
            ResultSet rset = (ResultSet) cstm.getObject(3);
            try {
                // A new list per call, so an empty cursor leaves an empty list.
                getPublicWizardList = new ArrayList<TRSUSRWizardList>();

                while (rset.next()) {
                    // Six columns by position: BigDecimal at 1, 4 and 5; String at 2 and 3;
                    // boolean at 6.
                    getPublicWizardList.add(new TRSUSRWizardList(
                            rset.getBigDecimal(1),
                            rset.getString(2),
                            rset.getString(3),
                            rset.getBigDecimal(4),
                            rset.getBigDecimal(5),
                            rset.getBoolean(6)
                    ));
                }
            } finally {
                // The cursor is closed inside the outer try, before the statement.
                if (rset != null)
                    rset.close();
            }
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), logName, ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }

        LOGGER.exiting(TObjectType.class.getName(), "getPublicWizardList", getPublicWizardList);
        return getPublicWizardList;
    }

    /**
     * Получает список мастеров указанного пользователя с фильтром по ИД объекта
     * @param objectIdFilter Фильтр по ИД объекта
     * @param userCode Код пользователя
     * @return Список мастеров
     * @throws SQLException
     */
    public ArrayList<TRSUSRWizardList> getAnyUserWizardList(
            BigDecimal objectIdFilter,
            String userCode
    ) throws SQLException {
        // Runs getAnyUserWizardList. Here p_resultset comes before p_usercode, so the indices are
        // 1 g_id, 2 p_objectidfilter, 3 cursor, 4 p_usercode.
        final String logName = "getAnyUserWizardList";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);

        try {
            StringBuilder procCall = new StringBuilder();
            procCall
                    .append("declare obj  dwh.").append(TSRPSysUserTunes.class.getSimpleName()).append(" ; ")
                    .append("begin obj := dwh.").append(getClassName())
                    .append("(g_id => ?); ")
                    .append("obj.getAnyUserWizardList(")
                    .append("p_objectidfilter=> ?, ")
                    .append("p_resultset=> ?, ")
                    .append("p_usercode=> ?);")
                    .append("end;");

            cstm = getConnection().prepareCall(procCall.toString());

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, objectIdFilter);
            // The cursor stays at index 3 even though the user code is an input, because the
            // cursor's ? comes first in the text.
            cstm.registerOutParameter(3, OracleTypes.CURSOR);
            // The user code is bound at 4, after the cursor. Moving p_usercode earlier in the
            // block would require swapping these two indices.
            cstm.setString(4, userCode);
            cstm.execute();

            ResultSet rset = (ResultSet) cstm.getObject(3);
            try {
                getAnyUserWizardList = new ArrayList<TRSUSRWizardList>();

                while (rset.next()) {
                    // Same six-column TRSUSRWizardList mapping as the public wizard list.
                    getAnyUserWizardList.add(new TRSUSRWizardList(
                            rset.getBigDecimal(1),
                            rset.getString(2),
                            rset.getString(3),
                            rset.getBigDecimal(4),
                            rset.getBigDecimal(5),
                            rset.getBoolean(6)
                    ));
                }
            } finally {
                if (rset != null)
                    rset.close();
            }
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), logName, ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }

        LOGGER.exiting(TObjectType.class.getName(), "getAnyUserWizardList", getAnyUserWizardList);
        return getAnyUserWizardList;
    }

    /**
     * Получает список мастеров текущего пользователя с фильтром по ИД объекта
     * @param objectIdFilter Фильтр по ИД объекта
     * @return Список мастеров
     * @throws SQLException
     */
    public ArrayList<TRSUSRWizardList> getCurUserWizardList(BigDecimal objectIdFilter)
            throws SQLException
    {
        // Runs getCurUserWizardList with the layout of getPublicWizardList: filter at 2, cursor at
        // 3.
        final String logName = "getCurUserWizardList";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);

        try {
            StringBuilder procCall = new StringBuilder();
            procCall
                    .append("declare obj  dwh.").append(TSRPSysUserTunes.class.getSimpleName()).append(" ; ")
                    .append("begin obj := dwh.").append(getClassName())
                    .append("(g_id => ?); ")
                    .append("obj.getCurUserWizardList(")
                    .append("p_objectidfilter=> ?, ")
                    .append("p_resultset=> ?);")
                    .append("end;");

            cstm = getConnection().prepareCall(procCall.toString());

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, objectIdFilter);
            // Same cursor index as the public list, because the block has the same shape.
            cstm.registerOutParameter(3, OracleTypes.CURSOR);
            cstm.execute();

            ResultSet rset = (ResultSet) cstm.getObject(3);
            try {
                getCurUserWizardList = new ArrayList<TRSUSRWizardList>();

                while (rset.next()) {
                    // Six-column wizard rows, mapped as in the other two wizard lists.
                    getCurUserWizardList.add(new TRSUSRWizardList(
                            rset.getBigDecimal(1),
                            rset.getString(2),
                            rset.getString(3),
                            rset.getBigDecimal(4),
                            rset.getBigDecimal(5),
                            rset.getBoolean(6)
                    ));
                }
            } finally {
                if (rset != null)
                    rset.close();
            }
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), logName, ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }

        LOGGER.exiting(TObjectType.class.getName(), "getCurUserWizardList", getCurUserWizardList);
        return getCurUserWizardList;
    }

    /**
     * Изменяет пользовательский шаг мастера редактирования ЭФПИ
     * с указанными атрибутами
     * @param stepId
     * @param cancelable
     * @param skipError
     * @param backOff
     * @param pageName
     * @param pageNote
     * @param usrFormId
     * @throws SQLException
     */
    public void modifyCurUserWizEditStep(
            BigDecimal stepId,
            boolean cancelable,
            boolean skipError,
            boolean backOff,
            String pageName,
            String pageNote,
            BigDecimal usrFormId
    ) throws SQLException {
        // Calls modifyCurUserWizEditStep with the eight-slot layout of modifyPubWizEditStep: step
        // id at 2, three flags, two strings, form id at 8.
        final String logName = "modifyCurUserWizEditStep";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            procCall
                    .append("declare obj dwh.").append(TSRPSysUserTunes.class.getSimpleName()).append("; ")
                    .append("begin obj := dwh.").append(getClassName())
                    .append("(g_id => ?); ")
                    .append("obj.modifyCurUserWizEditStep(")
                    .append("p_StepID=> ?, ")
                    .append("p_Cancelable=> ?, ")
                    .append("p_SkipError=> ?, ")
                    .append("p_BackOff=> ?, ")
                    .append("p_PageName=> ?, ")
                    .append("p_PageNote=> ?, ")
                    .append("p_UsrFormID=> ?);")
                    .append("end;");
            cstm = getConnection().prepareCall(procCall.toString());
            cstm.setBigDecimal(1, id);
            // The step id takes index 2, since the block has no result slot.
            cstm.setBigDecimal(2, stepId);
            cstm.setBoolean(3, cancelable);
            cstm.setBoolean(4, skipError);
            cstm.setBoolean(5, backOff);
            cstm.setString(6, pageName);
            cstm.setString(7, pageNote);
            cstm.setBigDecimal(8, usrFormId);
            cstm.execute();

        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), logName, ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Добавляет страницу ЭФПИ в публичном мастере для указанного шага
     * @param stepId ИД шага создаваемой страницы
     * @param name Наименование страницы
     * @param note Заметка для страницы ЭФПИ
     * @param usrObjTuneId ИД ЭФПИ
     * @return ИД созданной страницы
     * @throws SQLException
     */
    public BigDecimal addPubWizPage(
            BigDecimal stepId,
            String name,
            String note,
            BigDecimal usrObjTuneId
    ) throws SQLException {
        // Calls addPubWizPage. Indices: 1 g_id, 2 result, 3 p_StepID, 4 p_Name, 5 p_Note, 6
        // p_UsrObjTuneID.
        final String logName = "addPubWizPage";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            procCall
                    .append("declare obj dwh.").append(TSRPSysUserTunes.class.getSimpleName()).append("; ")
                    .append("begin obj := dwh.").append(getClassName())
                    .append("(g_id => ?); ")
                    .append("? := obj.addPubWizPage(")
                    .append("p_StepID=> ?, ")
                    .append("p_Name=> ?, ")
                    .append("p_Note=> ?, ")
                    .append("p_UsrObjTuneID=> ?);")
                    .append("end;");
            cstm = getConnection().prepareCall(procCall.toString());
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(3, stepId);
            cstm.setString(4, name);
            cstm.setString(5, note);
            // The tune id is the last input, at index 6.
            cstm.setBigDecimal(6, usrObjTuneId);
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);

        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), logName, ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Создает страницу в шаге мастера текущего пользователя
     *
     * @param stepId ИД шага
     * @param name Наименование страницы
     * @param note Описание страницы
     * @param usrObjTuneId ИД ЭФПИ
     * @return ИД созданной страницы
     * @throws SQLException
     */
    public BigDecimal addCurUserWizPage(
            BigDecimal stepId,
            String name,
            String note,
            BigDecimal usrObjTuneId
    ) throws SQLException {
        // Calls addCurUserWizPage with the six-slot layout of addPubWizPage.
        final String logName = "addCurUserWizPage";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            procCall
                    .append("declare obj dwh.").append(TSRPSysUserTunes.class.getSimpleName()).append("; ")
                    .append("begin obj := dwh.").append(getClassName())
                    .append("(g_id => ?); ")
                    .append("? := obj.addCurUserWizPage(")
                    .append("p_StepID=> ?, ")
                    .append("p_Name=> ?, ")
                    .append("p_Note=> ?, ")
                    .append("p_UsrObjTuneID=> ?);")
                    .append("end;");
            cstm = getConnection().prepareCall(procCall.toString());
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(3, stepId);
            cstm.setString(4, name);
            cstm.setString(5, note);
            // Same binding as addPubWizPage, with the result read from index 2 after execute().
            cstm.setBigDecimal(6, usrObjTuneId);
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);

        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), logName, ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Редактирует публичную страницу шага мастера пользовательского интерфейса
     * @param pageId
     * @param name
     * @param note
     * @param usrObjTuneId
     * @throws SQLException
     */
    public void modifyPubWzPage(
            BigDecimal pageId,
            String name,
            String note,
            BigDecimal usrObjTuneId
    ) throws SQLException {
        // Calls modifyPubWzPage: 1 g_id, 2 p_PageID, 3 p_Name, 4 p_Note, 5 p_UsrObjTuneID. Nothing
        // is returned.
        final String logName = "modifyPubWzPage";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            procCall
                    .append("declare obj dwh.").append(TSRPSysUserTunes.class.getSimpleName()).append("; ")
                    .append("begin obj := dwh.").append(getClassName())
                    .append("(g_id => ?); ")
                    .append("obj.modifyPubWzPage(")
                    .append("p_PageID=> ?, ")
                    .append("p_Name=> ?, ")
                    .append("p_Note=> ?, ")
                    .append("p_UsrObjTuneID=> ?);")
                    .append("end;");
            cstm = getConnection().prepareCall(procCall.toString());
            cstm.setBigDecimal(1, id);
            // The page id takes index 2 in this procedure block.
            cstm.setBigDecimal(2, pageId);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, usrObjTuneId);
            cstm.execute();

        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), logName, ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Редактирует страницу шага мастера текущего пользователя
     * @param pageId
     * @param name
     * @param note
     * @param usrObjTuneId
     * @throws SQLException
     */
    public void modifyCurUserPage(
            BigDecimal pageId,
            String name,
            String note,
            BigDecimal usrObjTuneId
    ) throws SQLException {
        // Calls modifyCurUserPage with the same five binds as modifyPubWzPage.
        final String logName = "modifyCurUserPage";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            procCall
                    .append("declare obj dwh.").append(TSRPSysUserTunes.class.getSimpleName()).append("; ")
                    .append("begin obj := dwh.").append(getClassName())
                    .append("(g_id => ?); ")
                    .append("obj.modifyCurUserPage(")
                    .append("p_PageID=> ?, ")
                    .append("p_Name=> ?, ")
                    .append("p_Note=> ?, ")
                    .append("p_UsrObjTuneID=> ?);")
                    .append("end;");
            cstm = getConnection().prepareCall(procCall.toString());
            cstm.setBigDecimal(1, id);
            // Index 2 is the page id and indices 3 to 5 repeat the modify layout.
            cstm.setBigDecimal(2, pageId);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, usrObjTuneId);
            cstm.execute();

        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), logName, ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Удаление заданной страницы публичного мастера пользовательского интерфейса
     * @param pageId
     * @throws SQLException
     */
    public void deletePubWizPage(
            BigDecimal pageId
    ) throws SQLException {
        // Calls deletePubWizPage with g_id at 1 and p_PageID at 2.
        final String logName = "deletePubWizPage";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            procCall
                    .append("declare obj dwh.").append(TSRPSysUserTunes.class.getSimpleName()).append("; ")
                    .append("begin obj := dwh.").append(getClassName())
                    .append("(g_id => ?); ")
                    .append("obj.deletePubWizPage(")
                    .append("p_PageID=> ?);")
                    .append("end;");
            cstm = getConnection().prepareCall(procCall.toString());
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, pageId);
            cstm.execute();

        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), logName, ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Удаляет шаг публичного мастера пользовательского интерфейса
     * @param stepId ИД шага для удаления
     * @throws SQLException
     */
    public void deletePubWizStep(BigDecimal stepId) throws SQLException {
        // Calls deletePubWizStep with g_id at 1 and p_StepID at 2.
        final String logName = "deletePubWizStep";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            procCall
                    .append("declare obj dwh.").append(TSRPSysUserTunes.class.getSimpleName()).append("; ")
                    .append("begin obj := dwh.").append(getClassName())
                    .append("(g_id => ?); ")
                    .append("obj.deletePubWizStep(")
                    .append("p_StepID=> ?);")
                    .append("end;");
            cstm = getConnection().prepareCall(procCall.toString());
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, stepId);
            cstm.execute();

        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), logName, ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Удаляет страницу пользовательского мастера
     * @param pageId
     * @throws SQLException
     */
    public void deleteCurUserWizPage(BigDecimal pageId) throws SQLException {
        // Calls deleteCurUserWizPage with the same two binds, keyed by page id.
        final String logName = "deleteCurUserWizPage";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            procCall
                    .append("declare obj dwh.").append(TSRPSysUserTunes.class.getSimpleName()).append("; ")
                    .append("begin obj := dwh.").append(getClassName())
                    .append("(g_id => ?); ")
                    .append("obj.deleteCurUserWizPage(")
                    .append("p_PageID=> ?);")
                    .append("end;");
            cstm = getConnection().prepareCall(procCall.toString());
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, pageId);
            cstm.execute();

        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), logName, ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Удаление шага мастера из пользовательской настройки
     * @param stepId ИД шага
     * @throws SQLException
     */
    public void deleteCurUserWizStep(BigDecimal stepId) throws SQLException {
        // Calls deleteCurUserWizStep: g_id at 1, step id at 2.
        final String logName = "deleteCurUserWizStep";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            procCall
                    .append("declare obj dwh.").append(TSRPSysUserTunes.class.getSimpleName()).append("; ")
                    .append("begin obj := dwh.").append(getClassName())
                    .append("(g_id => ?); ")
                    .append("obj.deleteCurUserWizStep(")
                    .append("p_StepID=> ?);")
                    .append("end;");
            cstm = getConnection().prepareCall(procCall.toString());
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, stepId);
            cstm.execute();

        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), logName, ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Удаляет заданный мастер пользователя
     * @param wizardId
     * @throws SQLException
     */
    public void deleteCurUserWizard(BigDecimal wizardId) throws SQLException {
        // Calls deleteCurUserWizard: g_id at 1, p_WizardID at 2.
        final String logName = "deleteCurUserWizard";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            procCall
                    .append("declare obj dwh.").append(TSRPSysUserTunes.class.getSimpleName()).append("; ")
                    .append("begin obj := dwh.").append(getClassName())
                    .append("(g_id => ?); ")
                    .append("obj.deleteCurUserWizard(")
                    .append("p_WizardID=> ?);")
                    .append("end;");
            cstm = getConnection().prepareCall(procCall.toString());
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, wizardId);
            cstm.execute();

        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), logName, ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Добавляет шаг публичного мастера пользовательского интерфейса
     * с заданным переходом
     * @param wizardId Публичный мастер
     * @param cancelable Возможность отмены
     * @param skipError Пропуск ошибки
     * @param backOff Признак BackOff шага
     * @param transitionId Ссылка на заданный переход
     * @return ИД созданного шага
     * @throws SQLException
     */
    public BigDecimal addPubUSRWizTranstStep(
            BigDecimal wizardId,
            boolean cancelable,
            boolean skipError,
            boolean backOff,
            BigDecimal transitionId
    ) throws SQLException {
        // Calls addPubUSRWizTranstStep, the member name as spelled in the block. Indices: 1 g_id,
        // 2 result, 3 p_WizardID, 4 to 6 the three flags, 7 p_TransitionID.
        final String logName = "addPubUSRWizTranstStep";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            procCall
                    .append("declare obj dwh.").append(TSRPSysUserTunes.class.getSimpleName()).append("; ")
                    .append("begin obj := dwh.").append(getClassName())
                    .append("(g_id => ?); ")
                    .append("? := obj.addPubUSRWizTranstStep(")
                    .append("p_WizardID=> ?, ")
                    .append("p_Cancelable=> ?, ")
                    .append("p_SkipError=> ?, ")
                    .append("p_BackOff=> ?, ")
                    .append("p_TransitionID=> ?);")
                    .append("end;");
            cstm = getConnection().prepareCall(procCall.toString());
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(3, wizardId);
            cstm.setBoolean(4, cancelable);
            cstm.setBoolean(5, skipError);
            cstm.setBoolean(6, backOff);
            // The transition id is the last input, at index 7.
            cstm.setBigDecimal(7, transitionId);
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);

        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), logName, ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Добавление в мастере текущего пользователя
     * шага с заданным переходом
     *
     * @param wizardId Мастер пользователя
     * @param cancelable Возможность отмены
     * @param skipError Пропуск ошибки
     * @param backOff Признак BackOff шага
     * @param transitionId Ссылка на заданный переход
     * @return ИД созданного шага мастера
     * @throws SQLException
     */
    public BigDecimal addCurUserUSRWizTransStep(
            BigDecimal wizardId,
            boolean cancelable,
            boolean skipError,
            boolean backOff,
            BigDecimal transitionId
    ) throws SQLException {
        // Calls addCurUserUSRWizTransStep with the seven-slot layout of the public transition-step
        // add.
        final String logName = "addCurUserUSRWizTransStep";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            procCall
                    .append("declare obj dwh.").append(TSRPSysUserTunes.class.getSimpleName()).append("; ")
                    .append("begin obj := dwh.").append(getClassName())
                    .append("(g_id => ?); ")
                    .append("? := obj.addCurUserUSRWizTransStep(")
                    .append("p_WizardID=> ?, ")
                    .append("p_Cancelable=> ?, ")
                    .append("p_SkipError=> ?, ")
                    .append("p_BackOff=> ?, ")
                    .append("p_TransitionID=> ?);")
                    .append("end;");
            cstm = getConnection().prepareCall(procCall.toString());
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(3, wizardId);
            cstm.setBoolean(4, cancelable);
            cstm.setBoolean(5, skipError);
            cstm.setBoolean(6, backOff);
            // Same binding as the public variant, with the result read from index 2.
            cstm.setBigDecimal(7, transitionId);
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);

        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), logName, ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

	 /**
	  * Изменить реквизиты указанного шага публичного мастера.
	  *
	  *@param p_StepID	Код шага мастера.
	  *@param p_Cancelable	Переключатель кнопки "Отмена" для шага #TSRPTransitionStep.mtdGetCancelable;
	  *				{@code false} - неактивна, {@code true} - доступна для нажатия.
	  *@param p_SkipError	Переключатель кнопки "Продолжить при ошибке" для шага #TSRPTransitionStep.mtdGetSkipError;
	  *				{@code false} - неактивна, {@code true} - доступна для нажатия.
	  *@param p_BackOff	Переключатель кнопки "Назад" для шага #TSRPTransitionStep.mtdGetBackOff;
	  *				{@code false} - неактивна, {@code true} - доступна для нажатия.
	  *@param p_TransitionID	Код перехода, с которого стартует цепочка переходов для шага.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public void modifyPubWizTransStep(BigDecimal stepId, boolean cancelable, boolean skipError, boolean backOff, BigDecimal transitionId) throws SQLException {
		 // Indices: 1 g_id, 2 p_StepID, 3 to 5 the three flags, 6 p_TransitionID. The Java
		 // parameters are the ones named stepId, cancelable and so on.
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyPubWizTransStep");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "obj.modifyPubWizTransStep(" +
					 "p_StepID=> ?, " +
					 "p_Cancelable=> ?, " +
					 "p_SkipError=> ?, " +
					 "p_BackOff=> ?, " +
					 "p_TransitionID=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 // The step id is at 2 because this procedure block has no result slot.
			 cstm.setBigDecimal(2, stepId);
			 cstm.setBoolean(3, cancelable);
			 cstm.setBoolean(4, skipError);
			 cstm.setBoolean(5, backOff);
			 cstm.setBigDecimal(6, transitionId);
			 cstm.execute();

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "modifyPubWizTransStep", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Изменить реквизиты указанного шага мастера текущего
	  * пользователя.
	  *
	  *@param p_StepID	Код шага мастера.
	  *@param p_Cancelable	Переключатель кнопки "Отмена" для шага #TSRPTransitionStep.mtdGetCancelable;
	  *				{@code false} - неактивна, {@code true} - доступна для нажатия.
	  *@param p_SkipError	Переключатель кнопки "Продолжить при ошибке" для шага #TSRPTransitionStep.mtdGetSkipError;
	  *				{@code false} - неактивна, {@code true} - доступна для нажатия.
	  *@param p_BackOff	Переключатель кнопки "Назад" для шага #TSRPTransitionStep.mtdGetBackOff;
	  *				{@code false} - неактивна, {@code true} - доступна для нажатия.
	  *@param p_TransitionID	Код перехода, с которого стартует цепочка переходов для шага.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public void modifyCurUserWizTransStep(BigDecimal stepId, boolean cancelable, boolean skipError, boolean backOff, BigDecimal transitionId) throws SQLException {
		 // Same six-slot layout as modifyPubWizTransStep, calling modifyCurUserWizTransStep.
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyCurUserWizTransStep");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "obj.modifyCurUserWizTransStep(" +
					 "p_StepID=> ?, " +
					 "p_Cancelable=> ?, " +
					 "p_SkipError=> ?, " +
					 "p_BackOff=> ?, " +
					 "p_TransitionID=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 // The flags keep indices 3 to 5 and the transition id index 6.
			 cstm.setBigDecimal(2, stepId);
			 cstm.setBoolean(3, cancelable);
			 cstm.setBoolean(4, skipError);
			 cstm.setBoolean(5, backOff);
			 cstm.setBigDecimal(6, transitionId);
			 cstm.execute();

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "modifyCurUserWizTransStep", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Изменить значение реквизита OrderNum для указанной страницы публичного мастера.
	  *
	  *@param p_PageID	Код страницы мастера #TSRPTransitionPage.
	  *@param p_OrderNum	Новый порядок страницы.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public void modifyPubWzPageOrdNum(BigDecimal pageId, BigDecimal orderNum) throws SQLException {
		 // Calls modifyPubWzPageOrdNum with three binds: g_id, page id, new order number.
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyPubWzPageOrdNum");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "obj.modifyPubWzPageOrdNum(" +
					 "p_PageID=> ?, " +
					 "p_OrderNum=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setBigDecimal(2, pageId);
			 // The order number is passed as a BigDecimal at index 3.
			 cstm.setBigDecimal(3, orderNum);
			 cstm.execute();

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "modifyPubWzPageOrdNum", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Изменить значение реквизита OrderNum для указанной страницы мастера текущего
	  * пользователя.
	  *
	  *@param p_PageID	Код страницы мастера #TSRPTransitionPage.
	  *@param p_OrderNum	Новый порядок страницы.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public void modifyCurUserPageOrdNum(BigDecimal pageId, BigDecimal orderNum) throws SQLException {
		 // Calls modifyCurUserPageOrdNum with the three-slot layout of the public variant.
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyCurUserPageOrdNum");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "obj.modifyCurUserPageOrdNum(" +
					 "p_PageID=> ?, " +
					 "p_OrderNum=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setBigDecimal(2, pageId);
			 cstm.setBigDecimal(3, orderNum);
			 cstm.execute();

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "modifyCurUserPageOrdNum", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Изменить значение реквизита OrderNum для указанного шага публичного мастера.
	  *
	  *@param p_StepID	Код шага мастера.
	  *@param p_OrderNum	Новый порядок шага.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public void modifyPubWizTransStepOrdNum(BigDecimal stepId, BigDecimal orderNum) throws SQLException {
		 // Calls modifyPubWizTransStepOrdNum: g_id, step id, order number.
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyPubWizTransStepOrdNum");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "obj.modifyPubWizTransStepOrdNum(" +
					 "p_StepID=> ?, " +
					 "p_OrderNum=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setBigDecimal(2, stepId);
			 cstm.setBigDecimal(3, orderNum);
			 cstm.execute();

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "modifyPubWizTransStepOrdNum", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Изменить значение реквизита OrderNum для указанного шага мастера текущего пользователя.
	  *
	  *@param p_StepID	Код шага мастера.
	  *@param p_OrderNum	Новый порядок шага.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public void modifyCurUserWizTranStepOrdNum(BigDecimal stepId, BigDecimal orderNum) throws SQLException {
		 // Calls modifyCurUserWizTranStepOrdNum, the member name as written in the block. Same
		 // three binds.
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyCurUserWizTranStepOrdNum");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "obj.modifyCurUserWizTranStepOrdNum(" +
					 "p_StepID=> ?, " +
					 "p_OrderNum=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setBigDecimal(2, stepId);
			 cstm.setBigDecimal(3, orderNum);
			 cstm.execute();

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "modifyCurUserWizTranStepOrdNum", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	/**
	 * Получить доступные действия формы по ее коду класса.
	 *
	 * @param p_FormClassCode код класса формы
	 * @return Комбинация значений перечисления #TAccessAction.
	 * @see TAccessAction
	 * @throws SQLException Если произошла ошибка доступа к базе данных.
	 */
	public String getFormAvailibleActions(String formClassCode) throws SQLException{
		// Indices: 1 g_id, 2 VARCHAR result, 3 p_FormClassCode. Unlike getFormAvailibleActionList
		// it returns one string and keeps nothing in a field.
		LOGGER.entering(TSRPSysUserTunes.class.getName(), "getFormAvailibleActions");
		try {
			String sql =
					"declare obj dwh.TSRPSysUserTunes; " +
						"begin obj := dwh." + getClassName() + "(g_id => ?); " +
							"? := obj.getFormAvailibleActions(" +
												"p_FormClassCode=> ?);" +
						"end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(3, formClassCode);
			// The result slot is registered as VARCHAR and read with getString, unlike the numeric
			// result slots elsewhere.
			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.execute();

			// A NULL result comes back as a null String.
			return cstm.getString(2);

		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getFormAvailibleActions", e);
			throw e;
		} finally {
			if (cstm!=null) {
				cstm.close();
			}
		}
	}
	
	/**
	 * Копирование короткой ссылки с сохранением привязки ранжированных настроек.
	 *
	 *@param p_Name	Наименование короткой ссылки; <i>является обязательным параметром</i>.
	 *@param p_Note	Примечание к короткой ссылке.
	 *@param p_ImmediateObj	{@code false} - короткая ссылка на последний шаг цепочки настроек (т.е. на само изделие),
	 *			{@code true} - короткая ссылка на предпоследний шаг (при выключенном параметре #TUsrSet.mpImmediateObj на текущее изделие).
	 *@param p_FolderID	Код папки назначения (обязательный параметр).
	 *@param p_ShortCutID	Код копируемой короткой ссылки.
	 *@return Объект, с которого создается короткая ссылка.
	 *@throws SQLException Если произошла ошибка доступа к базе данных.
	 */
	public BigDecimal copyShortCut(String name, String note, boolean immediateObj, BigDecimal folderId, BigDecimal shortCutId) throws SQLException {
		// Indices: 1 g_id, 2 numeric result, 3 p_Name, 4 p_Note, 5 p_ImmediateObj, 6 p_FolderID, 7
		// p_ShortCutID. The flag sits between the note and the folder id, unlike in the shortcut
		// add methods.
		LOGGER.entering(TSRPSysUserTunes.class.getName(), "copyShortCut");
		try {
			String sql =
					"declare obj dwh.TSRPSysUserTunes; " +
					"begin obj := dwh." + getClassName() + "(g_id => ?); " +
					"? := obj.copyShortCut(" +
					"p_Name=> ?, " +
					"p_Note=> ?, " +
					"p_ImmediateObj=> ?, " +
					"p_FolderID=> ?, " +
					"p_ShortCutID=> ?);" +
					"end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);

			cstm.setString(3, name);
			cstm.setString(4, note);
			// The immediate flag is at index 5 here, before the folder id, following the block
			// text.
			cstm.setBoolean(5, immediateObj);
			cstm.setBigDecimal(6, folderId);
			cstm.setBigDecimal(7, shortCutId);
			cstm.registerOutParameter(2, java.sql.Types.NUMERIC);

			cstm.execute();

			// Returns the numeric result from index 2.
			return cstm.getBigDecimal(2);

		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "copyShortCut", e);
			throw e;
		} finally {
			if (cstm!=null) {
				cstm.close();
			}
		}
	}
 	
	
	/**
	 * Копирование настроек переходов. <br/>
	 *
	 *@param p_FromObjectId	Источник настроек (ID объекта).
	 *@param p_TransitionList	Список кодов переходов, настройки которых копируются (list of TTransition obj. codes).
	 *@param p_ToObjectId	Цель, куда копируются настройки (ID объекта).
	 *@param p_SkipAbsent	{@code true} - пропускать переходы, которые уже имеют настройки; {@code false} - заменять существующие настройки.
	 *@throws SQLException Если произошла ошибка доступа к базе данных.
	 */
	public void copyTransitions(BigDecimal fromObjectId, String transitionList, BigDecimal toObjectId, boolean skipAbsent) throws SQLException {
		// Indices: 1 g_id, 2 p_FromObjectId, 3 p_TransitionList as one string, 4 p_ToObjectId, 5
		// p_SkipAbsent. Nothing is returned.
		LOGGER.entering(TSRPSysUserTunes.class.getName(), "copyTransitions");
		try {
			String sql =
					"declare obj dwh.TSRPSysUserTunes; " +
					"begin obj := dwh." + getClassName() + "(g_id => ?); " +
					"obj.copyTransitions(" +
					"p_FromObjectId=> ?, " +
					"p_TransitionList=> ?, " +
					"p_ToObjectId=> ?, " +
					"p_SkipAbsent=> ?);" +
					"end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);

			cstm.setBigDecimal(2, fromObjectId);
			// The list of transition codes travels as a single VARCHAR. Its separator format is
			// defined by the PL/SQL member.
			cstm.setString(3, transitionList);
			cstm.setBigDecimal(4, toObjectId);
			// The skip flag is a primitive, so index 5 is always true or false.
			cstm.setBoolean(5, skipAbsent);
			cstm.execute();

		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "copyTransitions", e);
			throw e;
		} finally {
			if (cstm!=null) {
				cstm.close();
			}
		}
	}
 	
	
	 /**
	  * Найти общую настройку по умолчанию для указанного объекта.
	  *
	  *@param p_ObjectID	ID объекта, для которого определяется код по умолчанию.
	  *@return Код настройки, найденной для указанного объекта по следующей цепочке:
	  *			<ul>
	  *			<li>поиск настройки, привязанной напрямую к объекту, - иначе</li>
	  *			<li>поиск настройки в категорий объекта, в свою очередь, привязанной к объекту, - иначе</li>
	  *			<li>поиск настройки, привязанной к классу объекта, - иначе</li>
	  *			<li>поиск настройки, привязанной к общим настройкам, т.е. с пустым классом, - иначе</li>
	  *			<li>поиск ранжированной настройки для объекта среди настроек, указанных администратором.</li>
	  *			</ul>
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public BigDecimal getGeneralDflTune(BigDecimal objectId) throws SQLException {
		 // Indices: 1 g_id, 2 numeric result, 3 p_ObjectID. Only the value from index 2 comes
		 // back.
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "getGeneralDflTune");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "? := obj.getGeneralDflTune(" +
					 "p_ObjectID=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setBigDecimal(3, objectId);
			 // The result slot is registered after the input bind, but only its index, 2, matters.
			 cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
			 cstm.execute();

			 return cstm.getBigDecimal(2);

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "getGeneralDflTune", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Сохранить настройку по умолчанию для источника данных для текущего пользователя.
	  *
	  *@param p_UserObjectId	ID объекта, зарегистрированного как пользователь.
	  *@param p_ViewType	ID источника данных (см. TSRPSysUserTunesConsts) или заданное @COD.@DSTYPE_* специально.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public void saveCurUsrDflDSTune(BigDecimal userObjectId, BigDecimal viewType) throws SQLException {
		 // Calls the procedure saveCurUsrDflDSTune: 1 g_id, 2 p_UserObjectId, 3 p_ViewType. Unlike
		 // saveGeneralDflDSTune it returns nothing.
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "saveCurUsrDflDSTune");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "obj.saveCurUsrDflDSTune(" +
					 "p_UserObjectId=> ?, " +
					 "p_ViewType=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setBigDecimal(2, userObjectId);
			 // The view type is a number at index 3.
			 cstm.setBigDecimal(3, viewType);
			 cstm.execute();

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "saveCurUsrDflDSTune", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Добавить настройку грида по идентификатору настраиваемого объекта для заданного пользователя.
	  *
	  *@param p_Name	Наименование настройки, обязательный параметр.
	  *@param p_Note	Примечание к настройке.
	  *@param p_UserObjectId	Код объекта, зарегистрированного как пользователь (владелец добавляемой настройки).
	  *@param p_TuneData	Данные настройки (большой двоичный объект).
	  *@return Код добавленной настройки.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public BigDecimal addCurUserGridTune(String name, String note, BigDecimal userObjectId, Blob tuneData) throws SQLException {
		 // Indices: 1 g_id, 2 result, 3 p_Name, 4 p_Note, 5 p_UserObjectId, 6 p_TuneData as a
		 // Blob.
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "addCurUserGridTune");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "? := obj.addCurUserGridTune(" +
					 "p_Name=> ?, " +
					 "p_Note=> ?, " +
					 "p_UserObjectId=> ?, " +
					 "p_TuneData=> ?);" +
					 "end;";
			 
			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setString(3, name);
			 cstm.setString(4, note);
			 cstm.setBigDecimal(5, userObjectId);
			 // The tune data Blob is at index 6, the last ? mark.
			 cstm.setBlob(6, tuneData);
			 cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
			 cstm.execute();

			 return cstm.getBigDecimal(2);

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "addCurUserGridTune", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Добавить настройку общего грида для категории текущего пользователя.
	  *
	  *@param p_Name	Наименование настройки, обязательный параметр.
	  *@param p_Note	Примечание к настройке.
	  *@param p_UserObjectId	Код изделия, зарегистрированного как пользователь (владелец категории).
	  *@param p_TuneData	Данные настройки (большой двоичный объект).
	  *@return Код добавленной настройки.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public BigDecimal addGeneralGridTune(String name, String note, BigDecimal userObjectId, Blob tuneData) throws SQLException {
		 // Same six-slot layout as addCurUserGridTune, calling addGeneralGridTune.
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "addGeneralGridTune");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "? := obj.addGeneralGridTune(" +
					 "p_Name=> ?, " +
					 "p_Note=> ?, " +
					 "p_UserObjectId=> ?, " +
					 "p_TuneData=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setString(3, name);
			 cstm.setString(4, note);
			 cstm.setBigDecimal(5, userObjectId);
			 // The Blob is at the same index, 6, as in the current-user grid add.
			 cstm.setBlob(6, tuneData);
			 cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
			 cstm.execute();

			 return cstm.getBigDecimal(2);

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "addGeneralGridTune", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Удалить настройку грида по ее коду.
	  *
	  *@param p_UsrGridTuneID	Код удаляемой настройки.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public void deleteUsrGridTune(BigDecimal usrGridTuneId) throws SQLException {
		 // Calls deleteUsrGridTune with g_id at 1 and p_UsrGridTuneID at 2.
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteUsrGridTune");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "obj.deleteUsrGridTune(" +
					 "p_UsrGridTuneID=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setBigDecimal(2, usrGridTuneId);
			 cstm.execute();

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "deleteUsrGridTune", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Добавить настройку дерева по идентификатору настраиваемого объекта для заданного пользователя.
	  *
	  *@param p_Name	Наименование настройки.
	  *@param p_Note	Примечание к настройке.
	  *@param p_UserObjectId	Код объекта, зарегистрированного как пользователь (владелец добавляемой настройки).
	  *@param p_TuneData	Данные настройки (большой двоичный объект).
	  *@return Код добавленной настройки.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public BigDecimal addCurUserTreeTune(String name, String note, BigDecimal userObjectId, Blob tuneData) throws SQLException {
		 // Calls addCurUserTreeTune with the grid-tune layout: name, note, user object id and Blob
		 // at 3 to 6, result at 2.
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "addCurUserTreeTune");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "? := obj.addCurUserTreeTune(" +
					 "p_Name=> ?, " +
					 "p_Note=> ?, " +
					 "p_UserObjectId=> ?, " +
					 "p_TuneData=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setString(3, name);
			 cstm.setString(4, note);
			 cstm.setBigDecimal(5, userObjectId);
			 // The tree tune Blob is at index 6.
			 cstm.setBlob(6, tuneData);
			 cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
			 cstm.execute();

			 return cstm.getBigDecimal(2);

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "addCurUserTreeTune", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Добавить настройку общего дерева для категории текущего пользователя.
	  *
	  *@param p_Name	Наименование настройки, обязательный параметр.
	  *@param p_Note	Примечание к настройке.
	  *@param p_UserObjectId	Код изделия, зарегистрированного как пользователь (владелец категории).
	  *@param p_TuneData	Данные настройки (большой двоичный объект).
	  *@return Код добавленной настройки.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public BigDecimal addGeneralTreeTune(String name, String note, BigDecimal userObjectId, Blob tuneData) throws SQLException {
		 // Calls addGeneralTreeTune with the same six-slot layout.
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "addGeneralTreeTune");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "? := obj.addGeneralTreeTune(" +
					 "p_Name=> ?, " +
					 "p_Note=> ?, " +
					 "p_UserObjectId=> ?, " +
					 "p_TuneData=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setString(3, name);
			 cstm.setString(4, note);
			 cstm.setBigDecimal(5, userObjectId);
			 // Same Blob position, 6, as the other tune adds.
			 cstm.setBlob(6, tuneData);
			 cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
			 cstm.execute();

			 return cstm.getBigDecimal(2);

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "addGeneralTreeTune", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Удалить настройку дерева по ее коду.
	  *
	  *@param p_UsrTreeTuneID	Код удаляемой настройки.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public void deleteUsrTreeTune(BigDecimal usrTreeTuneId) throws SQLException {
		 // Calls deleteUsrTreeTune: g_id at 1, tree tune id at 2.
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteUsrTreeTune");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "obj.deleteUsrTreeTune(" +
					 "p_UsrTreeTuneID=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setBigDecimal(2, usrTreeTuneId);
			 cstm.execute();

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "deleteUsrTreeTune", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Изменить приоритет выбранной ранжированной настройки.
	  *
	  *@param p_PriorityDirection	Направление изменения приоритета.
	  *@param p_USRRangeTuneId	Выбранная настройка, которой меняется приоритет.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public void modifyRangeTunePriority(BigDecimal priorityDirection, BigDecimal usrRangeTuneId) throws SQLException {
		 // Indices: 1 g_id, 2 p_PriorityDirection, 3 p_USRRangeTuneId. The direction comes first
		 // here, while in the modifyFormPriority methods it comes last.
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyRangeTunePriority");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "obj.modifyRangeTunePriority(" +
					 "p_PriorityDirection=> ?, " +
					 "p_USRRangeTuneId=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 // The direction code is bound at index 2 and the tune id at 3, following the block
			 // text.
			 cstm.setBigDecimal(2, priorityDirection);
			 cstm.setBigDecimal(3, usrRangeTuneId);
			 cstm.execute();

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "modifyRangeTunePriority", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Получить список всех ранжированных настроек, привязанных администратором к полям указанного
	  * класса или ветви, по порядку приоритета.
	  *
	  *@param p_ObjectID	Объект для проверки прав доступа к справочникам владения (как правило, изделие),
	  *			указывается только при операции "Ветвь".
	  *@param p_ClassCode	Код класса для операции "Ветвь", иначе - null.
	  *@return  Список всех ранжированных настроек, привязанных администратором к полям указанного класса/ветви по порядку приоритета.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public ArrayList<TRSUSRObjTuneList> getGeneralRangeTuneList(BigDecimal objectId, String classCode) throws SQLException {
		 // Indices: 1 g_id, 2 p_objectid, 3 p_classcode, 4 cursor. Here the cursor argument is
		 // named p_result, not p_resultset.
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "getGeneralRangeTuneList");
		 try {
			 String sql =
                       "declare obj  dwh.TSRPSysUserTunes ; " +
                   		"begin obj := dwh."+getClassName()+"(g_id => ?); " +
                   		"obj.getGeneralRangeTuneList("+
                   		      "p_objectid=> ?, "+
                   		     "p_classcode=> ?, "+
                   		        "p_result=> ?);"+
                      "end;";

            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);

            cstm.setBigDecimal(2, objectId);
            cstm.setString(3, classCode);
            // The cursor is at index 4, after both inputs.
            cstm.registerOutParameter(4, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();

          	// The ResultSet is read from index 4, matching the registration.
          	ResultSet res = (ResultSet)cstm.getObject(4);
			try{   // формируем ArrayList
				// A fresh list per call, so an empty cursor yields an empty list.
				getGeneralRangeTuneList = new ArrayList<TRSUSRObjTuneList>();
				while (res.next()) {
					// Seven columns by position into TRSUSRObjTuneList: BigDecimal at 1, 4 and 6;
					// String at 2, 3, 5 and 7.
					getGeneralRangeTuneList.add(new TRSUSRObjTuneList(res.getBigDecimal(1), res.getString(2), res.getString(3), res.getBigDecimal(4),
																			res.getString(5), res.getBigDecimal(6), res.getString(7)));
				}
			
			}finally{
				// The cursor is closed before the outer finally closes the statement.
				if (res!=null) {
					res.close();
				}   			     				
            }	             
		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "getGeneralRangeTuneList", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
		 LOGGER.exiting(TObjectType.class.getName(), "getGeneralRangeTuneList", getGeneralRangeTuneList);
		 return getGeneralRangeTuneList;
	 }

    /**
     * Getting of any User Tune list
     *
     * @return array of tunes
     */
    public ArrayList<TRSUSRObjTuneList> getAnyUserRangeTuneList(String userCode, String classCode,
                                                                   BigDecimal objectId) throws SQLException {
        // Indices: 1 g_id, 2 p_usercode, 3 p_classcode, 4 p_objectid, 5 cursor. The Java arguments
        // come in the order userCode, classCode, objectId, which differs from
        // getCurUserRangeTuneList.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getAnyUserRangeTuneList");
        try {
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
            // The cursor is the fifth ? mark, after the three inputs.
            cstm.registerOutParameter(5, OracleTypes.CURSOR);

            cstm.execute();

            ResultSet result = (ResultSet) cstm.getObject(5);
            try {
                // The field is replaced with a new list on every call.
                getAnyUserRangeTuneList = new ArrayList<>();
                while (result.next()) {
                    // Same seven-column tune row mapping as the general range list.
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
                    result.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getAnyUserRangeTuneList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }

        LOGGER.exiting(TObjectType.class.getName(), "getAnyUserRangeTuneList", getAnyUserRangeTuneList);

        return getAnyUserRangeTuneList;
    }

    /**
     * Getting of current User Tune list
     *
     * @return array of tunes
     */
    public ArrayList<TRSUSRObjTuneList> getCurUserRangeTuneList(BigDecimal objectId, String classCode) throws
            SQLException {
        // Indices: 1 g_id, 2 p_objectid, 3 p_classcode, 4 cursor. The Java arguments are objectId
        // then classCode, the reverse of the any-user variant's order for those two.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getCurUserRangeTuneList");
        try {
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
            // The cursor is at index 4, after the object id and the class code.
            cstm.registerOutParameter(4, OracleTypes.CURSOR);

            cstm.execute();

            ResultSet result = (ResultSet) cstm.getObject(4);
            try {
                // A new list per call. An empty cursor leaves an empty list in the field.
                getCurUserRangeTuneList = new ArrayList<>();
                while (result.next()) {
                    // Seven columns mapped as in the other range-tune lists.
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
        // Indices: 1 g_id, 2 result, 3 p_Name, 4 p_Note, 5 p_FromUserObjectId, 6 p_TransitionId.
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
            cstm = getConnection().prepareCall(proc);

            // IN parameters
            cstm.setBigDecimal(1, id);
            // The inputs start at 3 because \"? :=\" takes index 2.
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, fromUserObjectId);
            cstm.setBigDecimal(6, transitionId);

            // OUTPUT parameter
            cstm.registerOutParameter(2, OracleTypes.NUMBER);

            cstm.execute();

            // Returns the value from the numeric result slot, or null for NULL.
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
        // Same six-slot layout as copyGeneralTransition, calling copyCurUserTransition.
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
            cstm = getConnection().prepareCall(proc);

            // IN parameters
            cstm.setBigDecimal(1, id);
            // Same binding as copyGeneralTransition; only the member name in the block differs.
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
        // A function variant, unlike saveCurUsrDflDSTune. Indices: 1 g_id, 2 result, 3
        // p_UserObjectId, 4 p_ViewType.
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
            // The result slot at 2 shifts the two inputs to 3 and 4. The procedure variant binds
            // them at 2 and 3.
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
        // Indices: 1 g_id, 2 numeric result, 3 p_ObjectID.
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
            // The object id is the only input, at index 3.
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
        // Indices: 1 g_id, 2 result, 3 p_ObjectID, 4 p_UserCode. The user code comes last here,
        // not first as in most AnyUser methods.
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
            cstm.setBigDecimal(3, objectID);
            // The user code goes to index 4 because it follows the object id in the block.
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
        // Indices: 1 g_id, 2 result, 3 p_UserObjectId, 4 p_ParamValues as a string.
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
            cstm.setBigDecimal(3, userObjectId);
            // The parameter values travel as one VARCHAR at index 4.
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
        // Both outputs come back through OUT parameters. Indices: 1 g_id, 2 p_LinkId, 3 OUT
        // number, 4 OUT string. The results are written into element 0 of the two arrays the
        // caller passes.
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
            cstm = getConnection().prepareCall(proc);

            // IN parameters
            cstm.setBigDecimal(1, id);
            // The link id is the only input bind.
            cstm.setBigDecimal(2, linkId);

            // OUTPUT parameter
            cstm.registerOutParameter(3, OracleTypes.NUMBER);
            // Index 3 is registered as a number and index 4 as VARCHAR, in the order the ? marks
            // appear.
            cstm.registerOutParameter(4, OracleTypes.VARCHAR);

            cstm.execute();

            // Callers must pass arrays of length at least 1. An empty array throws
            // ArrayIndexOutOfBoundsException here, after the call has already executed.
            outDecimal[0] = cstm.getBigDecimal(3);
            // The string slot is filled only if the number slot above was written without error.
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
        // Calls obj.initContext() with no arguments, so g_id at index 1 is the only bind. Nothing
        // is returned.
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "initContext");
        try {

            String proc = "declare obj dwh.TSRPSysUserTunes;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.initContext();"
                    + "end;";
            // One ? mark in the block, so only index 1 needs a value.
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

        // Indices: 1 g_id, 2 numeric result. The member takes no arguments.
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
            cstm = getConnection().prepareCall(proc);

            // IN parameters
            cstm.setBigDecimal(1, id);

            // OUTPUT parameter
            cstm.registerOutParameter(2, OracleTypes.NUMBER);

            cstm.execute();

            // Returns the value from index 2, or null when the function returns NULL.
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
        // Indices: 1 g_id, 2 result, 3 p_Code, 4 p_Name, 5 p_Note, 6 p_ShowPublicFolders, 7
        // p_RootFolder, 8 p_ShowPrivateFolders.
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
            // The two folder flags at 6 and 8 are primitives, and the root folder id between them
            // is a BigDecimal that may be null.
            cstm.setBoolean(6, showPublicFolders);
            cstm.setBigDecimal(7, rootFolder);
            cstm.setBoolean(8, showPrivateFolders);

            // OUTPUT parameter
            cstm.registerOutParameter(2, OracleTypes.NUMBER);

            cstm.execute();

            // The result is read from index 2 after execute().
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

        // Calls deleteUSRProfile with g_id at 1 and p_ProfileId at 2.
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
            // The profile id is the only member argument.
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
        // Indices: 1 g_id, 2 result, 3 p_UserObjectId, 4 p_TuneData as a Blob.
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
            // The tune Blob is at index 4, the last ? mark.
            cstm.setBlob(4, tuneData);

            // OUTPUT parameter
            cstm.registerOutParameter(2, OracleTypes.NUMBER);

            cstm.execute();

            // Returns the numeric function result from index 2.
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
        // Indices: 1 g_id, 2 p_ModuleCode, 3 p_TuneType, 4 p_ObjectId, 5 OUT flag, 6 OUT Blob.
        // Both outputs are written into element 0 of the caller's arrays.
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
            // The three inputs fill indices 2 to 4 before the two OUT slots.
            cstm.setBigDecimal(4, objectId);

            // OUTPUT parameter
            cstm.registerOutParameter(5, OracleTypes.NUMBER);
            // The Blob OUT slot at 6 follows the flag slot at 5, in the order of the ? marks in
            // the block.
            cstm.registerOutParameter(6, OracleTypes.BLOB);

            cstm.execute();

            // Both arrays need at least one element; otherwise this line or the next throws after
            // the call has run.
            dataIsNull[0] = cstm.getBoolean(5);
            // The Blob is read while cstm is still open, before the finally closes it.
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
        // Indices: 1 g_id, 2 p_ModuleCode, 3 p_TuneType, 4 p_ObjectId, 5 p_TuneData as a Blob.
        // Nothing is returned.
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
            // The Blob is at index 5, after the three key values.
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
        // Calls deleteModuleTune. Indices: 1 g_id, 2 p_ModuleCode, 3 p_TuneType, 4 p_ObjectId.
        // These are the same three key values as in the get and save module tune calls.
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
            cstm.setString(2, moduleCode);
            cstm.setString(3, tuneType);
            // The object id is the last bind, at index 4.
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
        // Calls deleteCurrentUsrGridTune with g_id at 1 and p_UsrGridTuneID at 2. It has the same
        // shape as deleteUsrGridTune but calls a different member.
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
            // The tune id is the only member argument, at index 2.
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
