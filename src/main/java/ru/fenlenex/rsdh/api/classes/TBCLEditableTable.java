/*
 * Wraps the database object type dwh.TBCLEditableTable for one object id. Each method builds a
 * PL/SQL block that constructs the object through dwh.<getClassName()>(g_id => id), calls the
 * method of the same name, and returns or discards its result. Every method prepares, executes and
 * closes the single field cstm in finally, so calls on one instance must not overlap. Rows are
 * addressed by a string rowid for update and delete, and insert returns the PL/SQL function's
 * string result.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Редактируемая таблица.
 * Методы вызывают одноимённые методы PL/SQL-объекта dwh.TBCLEditableTable.
 */
public class TBCLEditableTable  extends TBCLTable {

    /**
     * id is bound to g_id as placeholder 1 in every block of this class.
     */
    public TBCLEditableTable(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        // This override only adds a log entry before delegating. The class has no fields of its
        // own to reset.
        LOGGER.entering(TBCLEditableTable.class.getName(), "refresh");
        super.refresh();
    }

    /**
     * Функция вставки строки в таблицу.
     *
     * @param columnValues Данные строки данных.
     * @throws java.sql.SQLException
     * @return Результат функции insertRow PL/SQL-объекта.
     */
    @Override
    public String insertRow(String columnValues) throws SQLException {
        LOGGER.entering(TBCLEditableTable.class.getName(), "insertRow");
        try {
            // The variable is declared as dwh.TBCLEditableTable, so the constructor named by
            // getClassName() must yield that type or one assignable to it.
            String sql =
                    "declare obj dwh.TBCLEditableTable; begin obj := dwh."+getClassName()+"(g_id => ?); "
                        + "? := obj.insertRow("
                            + "p_ColumnValues=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // "? :=" takes placeholder 2 for the function result, so p_ColumnValues moves to 3.
            cstm.setString(3, columnValues);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.execute();
            // This returns the string produced by the PL/SQL insertRow function, or null if it
            // returns NULL. The statement is closed in finally after the value is read.
            return cstm.getString(2);
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName() , "insertRow", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Процедура обновления значений строки данных.
     *
     * @param rowid Уникальный идентификатор строки данных.
     * @param columnValues Данные строки данных.
     * @throws java.sql.SQLException
     */
    @Override
    public void updateRow(String rowid, String columnValues) throws SQLException {
        LOGGER.entering(TBCLEditableTable.class.getName(), "updateRow");
        try {
            String sql =
                    "declare obj dwh.TBCLEditableTable; begin obj := dwh."+getClassName()+"(g_id => ?); "
                        + "obj.updateRow("
                            + "p_ROWID=> ?, "
                            + "p_ColumnValues=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // 2 is p_ROWID and 3 is p_ColumnValues, numbered in text order.
            cstm.setString(2, rowid);
            cstm.setString(3, columnValues);
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName() , "updateRow", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Процедура удаления строки данных.
     *
     * @param rowid Уникальный идентификатор строки данных.
     * @throws java.sql.SQLException
     */
    @Override
    public void deleteRow(String rowid) throws SQLException {
        LOGGER.entering(TBCLEditableTable.class.getName(), "deleteRow");
        try {
            String sql =
                    "declare obj dwh.TBCLEditableTable; begin obj := dwh."+getClassName()+"(g_id => ?); "
                        + "obj.deleteRow("
                            + "p_ROWID=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // The rowid is the only input besides g_id, and nothing is returned.
            cstm.setString(2, rowid);
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName() , "deleteRow", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Переопределение метода получения sql-запроса для получения данных.
     *
     * @param paramValues Параметры данных.
     * @param sortOrder Сортировка данных.
     * @param columnValues Отображаемые колонки.
     * @return Текст sql-запроса.
     * @throws java.sql.SQLException
     */
    @Override
    public String makeGetDataSQL(
            String paramValues,
            String sortOrder,
            String columnValues
        ) throws SQLException {
        LOGGER.entering(TBCLEditableTable.class.getName(), "makeGetDataSQL");
        try {
            String sql =
                    "declare obj dwh.TBCLEditableTable; begin obj := dwh."+getClassName()+"(g_id => ?); "
                        + "? := obj.makeGetDataSQL("
                            + "p_ParamValues=> ?, "
                            + "p_SortOrder=> ?, "
                            + "p_ColumnValues=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // As in the insert block, the function result occupies placeholder 2, so the inputs
            // are 3, 4 and 5.
            cstm.setString(3, paramValues);
            cstm.setString(4, sortOrder);
            cstm.setString(5, columnValues);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.execute();
            return cstm.getString(2);
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName() , "makeGetDataSQL", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Функция привязывает таблицу к существующему объекту Oracle.
     *
     * @param oraScheme Имя схемы Oracle объекта
     * @param oraCode Имя Oracle-объекта.
     * @param testExists Проверка привязываемого объекта на существование.
     * @throws java.sql.SQLException
     */
    @Override
    public void linkToOraObject(
            String oraScheme,
            String oraCode,
            boolean testExists
        ) throws SQLException {
        LOGGER.entering(TBCLEditableTable.class.getName(), "linkToOraObject");
        try {
            String sql =
                    "declare obj dwh.TBCLEditableTable; begin obj := dwh."+getClassName()+"(g_id => ?); "
                        + "obj.linkToOraObject("
                            + "p_OraScheme=> ?, "
                            + "p_OraCode=> ?, "
                            + "p_TestExists=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, oraScheme);
            cstm.setString(3, oraCode);
            // Placeholder 4 carries the boolean for p_TestExists, after the scheme name at 2 and
            // the object name at 3.
            cstm.setBoolean(4, testExists);
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName() , "linkToOraObject", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

}
