/*
 * Gives row-level access to an Oracle table object in the dwh schema: inserting, updating and
 * deleting rows and changing its stored SQL text. Each method builds a PL/SQL block that
 * constructs the object from its id and the class name from getClassName(), then calls the
 * matching method. The inherited cstm statement is closed in a finally block. No values are cached
 * here, so refresh adds nothing to the parent's behaviour. Rows are addressed by a ROWID passed as
 * a string.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Класс TBCLTable - Таблица Oracle
 */
public class TBCLTable extends TBCLORADataSet {
    /**
     * The id goes to the parent constructor; no database call is made.
     */
    public TBCLTable(BigDecimal pGId) {
        super(pGId);
    }

    /**
     * Only logs entry; all state reset comes from the parent.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TBCLTable.class.getName(), "refresh");
        super.refresh();
    }

    /**
     * Writes the new text to the database only; no field of this class holds the text, so nothing
     * local is updated.
     */
    public void ModifySQLText(String p_SQLText)
            throws SQLException {
        LOGGER.entering(TBCLTable.class.getName(), "ModifySQLText");
        try {
            String callString =
                    new StringBuilder()
                            .append("declare ")
                            .append("obj dwh.TBCLTable; ")
                            .append("begin ")
                            .append("obj := dwh.")
                            .append(getClassName())
                            .append("(g_id => ?); ")
                            .append("obj.ModifySQLText(")
                            .append("p_SQLText=> ?")
                            .append(");")
                            .append("end;")
                            .toString();
            cstm = getConnection().prepareCall(callString);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_SQLText);
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "ModifySQLText", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * The function result is placeholder 2 because ? := comes before the argument list, so the
     * column values are bound at index 3.
     */
    public String insertRow(String sColumnValues)
            throws SQLException {
        LOGGER.entering(TBCLTable.class.getName(), "insertRow");
        try {
            String callString =
                    new StringBuilder()
                            .append("declare ")
                            .append("obj dwh.TBCLTable; ")
                            .append("begin ")
                            .append("obj := dwh.")
                            .append(getClassName())
                            .append("(g_id => ?); ")
                            .append("? := obj.insertRow(")
                            .append("p_ColumnValues=> ?")
                            .append(");")
                            .append("end;")
                            .toString();
            cstm = getConnection().prepareCall(callString);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, sColumnValues);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.execute();
            // The result is read inside the try, before the finally block closes the statement.
            return cstm.getString(2);
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "insertRow", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * sRowId selects the row and sColumnValues carries the new values, both passed as strings to
     * the database method; placeholder 1 is the id, 2 the row id and 3 the values.
     */
    public void updateRow(String sRowId, String sColumnValues)
            throws SQLException {
        LOGGER.entering(TBCLTable.class.getName(), "updateRow");
        try {
            String callString =
                    new StringBuilder()
                            .append("declare ")
                            .append("obj dwh.TBCLTable; ")
                            .append("begin ")
                            .append("obj := dwh.")
                            .append(getClassName())
                            .append("(g_id => ?); ")
                            .append("obj.updateRow(")
                            .append("p_ROWID=> ?, ")
                            .append("p_ColumnValues=> ?")
                            .append(");")
                            .append("end;")
                            .toString();
            cstm = getConnection().prepareCall(callString);
            cstm.setBigDecimal(1, id);
            // Both strings are bound even when null, and a null reaches the database as SQL NULL.
            cstm.setString(2, sRowId);
            cstm.setString(3, sColumnValues);
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "updateRow", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Placeholder 1 is the object id and placeholder 2 the ROWID of the row to remove; nothing
     * local changes after the delete.
     */
    public void deleteRow(String sRowId)
            throws SQLException {
        /**
         * Удалить запись
         */
        LOGGER.entering(TBCLTable.class.getName(), "deleteRow");
        try {
            String callString =
                    new StringBuilder()
                            .append("declare ")
                            .append("obj dwh.TBCLTable; ")
                            .append("begin ")
                            .append("obj := dwh.")
                            .append(getClassName())
                            .append("(g_id => ?); ")
                            .append("obj.deleteRow(")
                            .append("p_ROWID=> ?")
                            .append(");")
                            .append("end;")
                            .toString();
            cstm = getConnection().prepareCall(callString);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, sRowId);
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "deleteRow", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

}
