package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import ru.fenlenex.rsdh.api.rs.TRSFolderList;
import ru.fenlenex.rsdh.api.rs.TRSMacroDefineList;
import ru.fenlenex.rsdh.api.rs.TRSShortcutList;
import ru.fenlenex.rsdh.api.rs.TRSTransitionList;
import ru.fenlenex.rsdh.api.rs.TRSUSRFormActionsList;
import ru.fenlenex.rsdh.api.rs.TRSUSRFormList;
import ru.fenlenex.rsdh.api.rs.TRSUSRObjTuneList;
import ru.fenlenex.rsdh.api.rs.TRSUSRWizardList;

/**
 * Java-side proxy for the database object type dwh.TSRPSysUserTunes. Every write method runs one
 * anonymous PL/SQL block that builds the object from this instance's id and calls the method of
 * the same name on it. The list fields hold the user's folders, shortcuts, transitions, macros,
 * forms, wizards and views, and refresh() drops them.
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
        // The g_ID given here is what every call later binds as g_id, so all calls on one instance
        // act on the same database object.
        super(g_ID);
    }

    /**
     * Clears every cached list field after the parent refresh. A list field added to this class
     * must also be nulled here, or it will keep its old contents across a refresh.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "refresh");
        
        // The parent refresh runs first, so its own state is reset before the lists are dropped.
        super.refresh(); 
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
     * Creates a folder owned by the current user and returns the new folder id produced by the
     * database function. The id comes back as a BigDecimal and is null if the function returns SQL
     * NULL.
     */
    public BigDecimal addFolderCurrentUser(String p_Name, String p_Note, BigDecimal p_SupFolderId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addFolderCurrentUser");
        
        try {
            // The object is declared as dwh.TSRPSysUserTunes but built with dwh.<getClassName()>.
            // getClassName() must therefore name that type or a subtype of it, or the block fails
            // to compile on the server. Placeholders are numbered left to right: 1 is g_id, 2 is
            // the function result, and 3 onward are the named arguments.
            String stmt = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh."+getClassName()+"(g_id => ?); "
                    + "? := obj.addFolderCurrentUser("
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_SupFolderId=> ?);"
                    + "end;";

            // The statement is kept in the shared cstm field, not in a local variable, and the
            // finally block below closes it.
            cstm = getConnection().prepareCall(stmt);
            // Binds this instance's id to placeholder 1, the g_id of the constructor call.
            cstm.setBigDecimal(1, id);
            // Arguments start at index 3 because placeholder 2 is the "? :=" result target. Adding
            // or reordering named arguments in the block means renumbering every set call after
            // it.
            cstm.setString(3, p_Name);
            cstm.setString(4, p_Note);
            cstm.setBigDecimal(5, p_SupFolderId);
            // Placeholder 2 is an output parameter only. It is registered as NUMERIC to match the
            // BigDecimal read after execute.
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            // Reads the result back from the same index it was registered under.
            return cstm.getBigDecimal(2);
        } catch (SQLException exception) {
            // The exception is logged under this method's name and rethrown unchanged, so callers
            // see the original driver error.
            LOGGER.throwing(getClassName(), "addFolderCurrentUser", exception);
            throw exception;
        } finally {
            // Runs on success and on failure, so the statement is closed after every call, even
            // when execute throws.
            if (cstm != null) {
                cstm.close();
            }
        }                          
    }

    /**
     * Same as addFolderCurrentUser, but the folder is created as a general one instead of
     * belonging to the current user. The placeholder layout is identical.
     */
    public BigDecimal addFolderGeneral(String p_Name, String p_Note, BigDecimal p_SupFolderId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addFolderGeneral");
        
        try {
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
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        } catch (SQLException exception) {
            LOGGER.throwing(getClassName(), "addFolderGeneral", exception);
            throw exception;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }                          
    }

    /**
     * Creates a folder for the user named by p_UserCode. Because p_UserCode is the first named
     * argument, the other arguments shift one index compared with the current-user version: name
     * is 4, note 5 and parent folder 6.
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

            cstm = getConnection().prepareCall(stmt);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, p_UserCode);
            cstm.setString(4, p_Name);
            cstm.setString(5, p_Note);
            cstm.setBigDecimal(6, p_SupFolderId);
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
     * A procedure call with no "? :=" result, so the named arguments start at index 2, right after
     * g_id, and nothing is registered as output.
     */
    public void modifyFolderCurrentUser(BigDecimal p_FolderId, String p_Name, String p_Note, BigDecimal p_SupFolderId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyFolderCurrentUser");
        
        try {
            String stmt = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh."+getClassName()+"(g_id => ?); "
                    + "obj.modifyFolderCurrentUser("
                    + "p_FolderId=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_SupFolderId=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(stmt);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_FolderId);
            cstm.setString(3, p_Name);
            cstm.setString(4, p_Note);
            cstm.setBigDecimal(5, p_SupFolderId);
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
     * Same layout as modifyFolderCurrentUser. The folder is chosen only by p_FolderId.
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
     * Unlike addFolderAnyUser, this takes no user code. The folder is identified only by
     * p_FolderId, so the placeholder layout matches the other modify methods.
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
     * Deletes by id only. Placeholder 2 is p_FolderId, because there is no result slot.
     */
    public void deleteFolderCurrentUser(BigDecimal p_FolderId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteFolderCurrentUser");
        
        try {
            String stmt = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh."+getClassName()+"(g_id => ?); "
                    + "obj.deleteFolderCurrentUser("
                    + "p_FolderId=> ?);"
                    + "end;";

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
     * Like addFolderCurrentUser, but it also binds the folder, the user object the shortcut points
     * to, and the p_ImmediateObj flag at index 7. The flag is a primitive boolean, so it can never
     * be sent as NULL.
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
            LOGGER.throwing(getClassName(), "addShortcutCurrentUser", exception);
            throw exception;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }                          
    }

    /**
     * Same placeholder layout as addShortcutCurrentUser, for a general shortcut.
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
     * p_UserCode takes index 3, so each later argument is one higher than in
     * addShortcutCurrentUser, ending with the flag at index 8.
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
     * Changes an existing shortcut found by p_ShortcutId. There is no p_UserObjectId, so the
     * object a shortcut points to is not changed through this call.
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
     * Same layout as modifyShortcutCurrentUser, for a general shortcut.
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
     * Like modifyFolderAnyUser, this takes no user code. The shortcut is chosen only by
     * p_ShortcutId.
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
     * Sets parameter values and detail transition ids on a current-user shortcut. Both are passed
     * on as plain strings with no parsing or checking on this side, so their format is whatever
     * the database method accepts.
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

            cstm = getConnection().prepareCall(stmt);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_ShortcutId);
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

}
