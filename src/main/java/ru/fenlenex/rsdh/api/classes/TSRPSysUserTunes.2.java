package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;

import ru.fenlenex.rsdh.api.rs.TRSFolderList;
import ru.fenlenex.rsdh.api.rs.TRSShortcutList;

/**
 * Client-side counterpart of the database object type dwh.TSRPSysUserTunes. Every method sends one
 * anonymous PL/SQL block that rebuilds the object from this instance's id, using the constructor
 * named by getClassName(), and then calls the member with the same name. Between calls nothing is
 * kept except the last fetched lists.
 */
public class TSRPSysUserTunes extends TSRPSystemObject {

    /**
     * Each list field holds the result of the latest call to the getter with the same name. The
     * getter puts a new list here on every call and returns that same reference, so a later call
     * does not change a list already handed out.
     */
    private ArrayList<TRSFolderList> getCurrentUserFolderList;
    private ArrayList<TRSFolderList> getGeneralFolderList;
    private ArrayList<TRSFolderList> getAnyUserFolderList;
    private ArrayList<TRSShortcutList> getCurrentUserShortcutList;
    private ArrayList<TRSShortcutList> getGeneralShortcutList;
    private ArrayList<TRSShortcutList> getAnyUserShortcutList;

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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "setPVShortcutGeneral");

        final StringBuilder sb = new StringBuilder();
        // The variable is declared as dwh.TSRPSysUserTunes but built with the constructor from
        // getClassName(), so a subtype's constructor can be used here. The type name is spliced
        // into the text because PL/SQL identifiers cannot be bound; only the arguments go through
        // placeholders.
        sb.append("declare obj dwh.TSRPSysUserTunes; begin obj := dwh.")
            .append(getClassName())
            .append("(g_id => ?); ")
            .append("obj.setPVShortcutGeneral(")
            .append("p_ShortcutId=> ?, ")
            .append("p_ParamValues=> ?, ")
            .append("p_DetailTransitionIds=> ?);")
            .append("end;");
        final String sql = sb.toString();

        try {
            // A new call is prepared on every invocation and closed in the finally below; no
            // prepared statement outlives the method.
            cstm = getConnection().prepareCall(sql);

            // JDBC numbers placeholders by their position in the text, not by the PL/SQL parameter
            // names. Index 1 is g_id, and 2 to 4 follow the argument order. Reordering the named
            // arguments in the block means renumbering these calls.
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_ShortcutId);
            cstm.setString(3, p_ParamValues);
            cstm.setString(4, p_DetailTransitionIds);
            cstm.execute();
        } catch (SQLException e) {
            // The exception is logged and rethrown unchanged, so callers receive the driver's
            // SQLException as it is.
            LOGGER.throwing(getClassName(), "setPVShortcutGeneral", e);
            throw e;
        } finally {
            // This runs on success and on failure, so the statement opened for this call is closed
            // even when execute throws.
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

            // The binding is the same as in the general variant; only the member name in the block
            // differs, and that alone decides whose settings change.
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
            // The primitive boolean is bound directly, so this argument can never be passed as SQL
            // NULL.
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
            // All three delete methods pass the same two values. Which users are affected depends
            // only on which member the block calls.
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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getCurrentUserFolderList");

        final StringBuilder sb = new StringBuilder();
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
            cstm = getConnection().prepareCall(sql);
            ResultSet rs;

            cstm.setBigDecimal(1, id);
            // The procedure returns its rows through a ref cursor in the second placeholder. It
            // must be registered as OracleTypes.CURSOR before execute, or getObject(2) will not
            // yield a ResultSet.
            cstm.registerOutParameter(2,OracleTypes.CURSOR);
            cstm.setBigDecimal(3, p_objectid);
            cstm.setBoolean(4, p_inclhidden);
            cstm.execute();

            // The index read here must match the one registered as the cursor. In the variants
            // that take p_usercode or p_folderid, those arguments come earlier in the text, so the
            // cursor moves to 3 or 4.
            rs = (ResultSet) cstm.getObject(2);

            // The field gets a new list before any row is read, so a cursor with no rows yields an
            // empty list, never null or the previous result. If reading fails partway, the field
            // keeps the rows added so far while the exception propagates.
            try {getCurrentUserFolderList = new ArrayList<>();
                while (rs.next()) {
                    // Columns are read by position and passed in the constructor's order: 1, 4 and
                    // 5 as numbers, 2 and 3 as strings. The procedure's select list must keep that
                    // order and count.
                    getCurrentUserFolderList.add(new TRSFolderList(
                        rs.getBigDecimal(1),
                        rs.getString(2),
                        rs.getString(3),
                        rs.getBigDecimal(4),
                        rs.getBigDecimal(5)
                    ));
                }} finally {
                // The inner finally closes the cursor before the outer finally closes the
                // statement that produced it.
                if (rs != null) rs.close();
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getCurrentUserFolderList", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getCurrentUserFolderList", getCurrentUserFolderList);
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
            cstm.registerOutParameter(2,OracleTypes.CURSOR);
            cstm.setBigDecimal(3, p_objectid);
            cstm.setBoolean(4, p_inclhidden);
            cstm.execute();

            rs = (ResultSet) cstm.getObject(2);

            try {getGeneralFolderList = new ArrayList<>();
                while (rs.next()) {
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
            // Here p_usercode is the first argument in the text, so it takes index 2 and the
            // cursor shifts to 3. p_objectid and p_inclhidden follow at 4 and 5, and getObject
            // below must read 3.
            cstm.setString(2, p_usercode);
            cstm.registerOutParameter(3,OracleTypes.CURSOR);
            cstm.setBigDecimal(4, p_objectid);
            cstm.setBoolean(5, p_inclhidden);
            cstm.execute();

            rs = (ResultSet) cstm.getObject(3);

            try {getAnyUserFolderList = new ArrayList<>();
                while (rs.next()) {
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
            // The folder id comes before the cursor in the text, so the cursor is at 3 and
            // p_objectid at 4.
            cstm.setBigDecimal(2, p_folderid);
            cstm.registerOutParameter(3,OracleTypes.CURSOR);
            cstm.setBigDecimal(4, p_objectid);
            cstm.execute();

            rs = (ResultSet) cstm.getObject(3);

            try {getCurrentUserShortcutList = new ArrayList<>();
                while (rs.next()) {
                    // Nine columns map by position: 1, 4, 5 and 7 as numbers, 2, 3 and 6 as
                    // strings, 8 and 9 as booleans. getBoolean returns false for SQL NULL, so a
                    // null flag looks the same as false, while number and string columns come
                    // through as null.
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
            cstm.registerOutParameter(3,OracleTypes.CURSOR);
            cstm.setBigDecimal(4, p_objectid);
            cstm.execute();

            rs = (ResultSet) cstm.getObject(3);

            try {getGeneralShortcutList = new ArrayList<>();
                while (rs.next()) {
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

            // The index order is g_id, p_usercode, p_folderid, the cursor at 4, then p_objectid at
            // 5. The getObject call below must use the same 4.
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_usercode);
            cstm.setBigDecimal(3, p_folderid);
            cstm.registerOutParameter(4,OracleTypes.CURSOR);
            cstm.setBigDecimal(5, p_objectid);
            cstm.execute();

            rs = (ResultSet) cstm.getObject(4);

            try {getAnyUserShortcutList = new ArrayList<>();
                while (rs.next()) {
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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addTransitionCurrentUser");

        final StringBuilder sb = new StringBuilder();
        // Unlike the other blocks, this one calls a function. The "? :=" after the constructor
        // makes index 2 the return value, which pushes every named argument up by one: p_Name
        // starts at 3 and p_RefreshMaster ends at 12.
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
            cstm.setBigDecimal(7, p_Kind);
            cstm.setBoolean(8, p_ImmediateTrans);
            cstm.setBoolean(9, p_ShowParamInsp);
            cstm.setBoolean(10, p_NeedRequest);
            cstm.setString(11, p_RequestText);
            cstm.setBoolean(12, p_RefreshMaster);
            // An out parameter only has to be registered before execute, so its place after the
            // inputs is harmless. It is registered as NUMERIC so it can be read with
            // getBigDecimal.
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            // The value is read inside the try, before the finally closes the statement. A NULL
            // function result comes back as null.
            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addTransitionCurrentUser", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

}
