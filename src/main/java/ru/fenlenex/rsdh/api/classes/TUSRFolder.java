/*
 * Wraps a database-side TUSRFolder object by id: loads its name, note, user id and supFolderId in
 * one stored call, lists its shortcuts, and fetches its HTML presentation as a CLOB.
 * getSupFolderId() loads lazily through getObjectInfo(), while getShortcutList() runs its query on
 * every call and keeps the latest result in a field. Each stored call is an anonymous PL/SQL block
 * that constructs the object with the type named by getClassName() for this id, runs one method on
 * it and reads the out values by position. refresh() clears supFolderId and the stored list.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSShortcutList;

public class TUSRFolder extends TUSRTune {


    /**
     * Filled by getObjectInfo(); null means not loaded, so a null from the database causes a
     * reload on each getSupFolderId() call.
     */
    protected BigDecimal supFolderId;


    /**
     * Список ярлыков папки
     */
    private ArrayList<TRSShortcutList> getShortcutList;


    public TUSRFolder(final BigDecimal id) {
        super(id);
    }


    @Override
    public void refresh () {

        LOGGER.entering(TUSRFolder.class.getName(), "refresh");

        super.refresh();
        supFolderId = null;
        getShortcutList = null;
    }


    public BigDecimal getSupFolderId() throws SQLException {

        LOGGER.entering(TUSRFolder.class.getName(), "getSupFolderId");

        if (supFolderId == null) {
            getObjectInfo();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getSupFolderId", supFolderId);

        return supFolderId;
    }


    /**
     * Получить информацию об объекте
     *
     * @throws SQLException Исключения SQL
     */
    @Override
    public void getObjectInfo() throws SQLException {

        LOGGER.entering(TUSRFolder.class.getName(), "getObjectInfo");

        try {
            // Placeholder 1 is the id and placeholders 2 to 5 are out values read back in the same
            // order below.
            final String sql = new StringBuilder().append("declare obj dwh.TUSRFolder; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                    .append("obj.getObjectInfo(")
                    .append("p_Name=> ?, ")
                    .append("p_Note=> ?, ")
                    .append("p_UserId=> ?, ")
                    .append("p_SupFolderId=> ?);")
                    .append("end;")
                    .toString();
            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.NUMERIC);
            cstm.registerOutParameter(5, Types.NUMERIC);
            cstm.execute();

            name = cstm.getString(2);
            note = cstm.getString(3);
            userId = cstm.getBigDecimal(4);
            supFolderId = cstm.getBigDecimal(5);
        }
        catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        }
        finally {
            if (cstm != null) {
                // cstm is an inherited field reused by each stored call on this instance; it is
                // closed here on success and on error.
                cstm.close();
            }
        }
    }


    /**
     * Получить список ярлыков папки
     *
     * @throws SQLException Исключения SQL
     */
    public ArrayList<TRSShortcutList> getShortcutList(final String p_ObjectAmFilter) throws SQLException {

        LOGGER.entering(TUSRFolder.class.getName(), "getShortcutList");

        try {
            // Placeholder 1 is the id, 2 the out cursor and 3 the filter text passed through
            // unchanged.
            final String sql = new StringBuilder().append("declare obj  dwh.TUSRFolder ; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                    .append("obj.getShortcutList(")
                    .append("p_resultset=> ?, ")
                    .append("p_objectamfilter=> ?);")
                    .append("end;")
                    .toString();
            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            // -10: тип курсора Oracle
            cstm.registerOutParameter(2, OracleTypes.CURSOR);
            cstm.setString(3, p_ObjectAmFilter);
            cstm.execute();

            // The out cursor is read as a ResultSet, closed in the inner finally before cstm is
            // closed in the outer one.
            final ResultSet rs = (ResultSet) cstm.getObject(2);
            try {
                // The previous list is replaced by a new empty one before any row is read.
                getShortcutList = new ArrayList<>();

                while (rs.next()) {
                    // Columns are read by position 1 to 9 and must match both the cursor's column
                    // order and the TRSShortcutList constructor; getBoolean for columns 8 and 9
                    // follows JDBC conversion, where numeric 0 and SQL NULL give false.
                    getShortcutList.add(new TRSShortcutList(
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
                }
            }
            finally {
                if (rs != null) {
                    rs.close();
                }
            }
        }
        catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getShortcutList", e);
            throw e;
        }
        finally {
            if (cstm != null) {
                cstm.close();
            }
        }

        // Reached only when no SQLException was thrown; callers get the field's list, and a later
        // call assigns a new list instead of changing the one already returned.
        LOGGER.exiting(TObjectType.class.getName(), "getShortcutList", getShortcutList);

        return getShortcutList;
    }


    /**
     * Получить Html представление
     *
     * @param HTMLData массив, в первый элемент которого записывается результат
     * @throws SQLException Исключения SQL
     */
    @Override
    public void getHtmlPresentation(final Clob[] HTMLData) throws SQLException {

        LOGGER.entering(TUSRFolder.class.getName(), "getHtmlPresentation");

        try {
            final String sql = new StringBuilder().append("declare obj dwh.TUSRFolder; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                    .append("obj.getHtmlPresentation(")
                    .append("p_HTMLData=> ?);")
                    .append("end;")
                    .toString();
            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.CLOB);
            cstm.execute();

            // The caller must pass an array with at least one element, or this throws
            // ArrayIndexOutOfBoundsException after the stored call has run.
            HTMLData[0] = cstm.getClob(2);
        }
        catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getHtmlPresentation", e);
            throw e;
        }
        finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }
}
