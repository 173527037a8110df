/*
 * Wraps the database object type dwh.TBCLEditableQuery for one object id. Each public method
 * builds an anonymous PL/SQL block that constructs the object through the constructor named by
 * getClassName() with g_id bound to id, calls the method of the same name on it, and copies any
 * OUT values back into Java. Every method prepares, executes and closes the single field cstm, so
 * calls on one instance must run one at a time. Values returned through parameters go into element
 * 0 of arrays the caller supplies. The editable and key column lists are cached in fields after
 * their first read and cleared only by refresh.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSDSColumnListShort;

/**
 * Запрос с возможностью редактирования отображаемых данных.
 * Методы вызывают одноимённые методы PL/SQL-объекта dwh.TBCLEditableQuery.
 */
public class TBCLEditableQuery extends TBCLSQLQuery {

    /**
     * Cache behind getEditableColumnList(): null means not loaded yet, and an empty list means
     * loaded with no rows. It is set only after a complete read and reset to null by refresh.
     */
    private ArrayList<TRSDSColumnListShort> getEditableColumnList = null;
    /**
     * Cache behind getKeyColumnList(), with the same null-versus-empty rule as
     * getEditableColumnList.
     */
    private ArrayList<TRSDSColumnListShort> getKeyColumnList = null;

    /**
     * id is the value bound to g_id as placeholder 1 in every PL/SQL block below.
     */
    public TBCLEditableQuery(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TBCLEditableQuery.class.getName(), "refresh");
        // The parent refresh runs first. Both caches are then dropped, so the next
        // getEditableColumnList or getKeyColumnList call reads from the database again.
        super.refresh();
        this.getEditableColumnList = null;
        this.getKeyColumnList = null;
    }

    /**
     * Метод модифицирует настройки доступности добавления, редактирования и удаления данных.
     *
     * @param enableInsert Возможность добавления данных.
     * @param enableUpdate Возможность редактирования данных.
     * @param enableDelete Возможность удаления данных.
     * @throws java.sql.SQLException
     */
    public void modifyEnableModify(
            boolean enableInsert,
            boolean enableUpdate,
            boolean enableDelete
        ) throws SQLException {
        LOGGER.entering(TBCLEditableQuery.class.getName(), "modifyEnableModify");
        try {
            // The variable is declared as dwh.TBCLEditableQuery, but the constructor called is
            // dwh.<getClassName()>. The block only compiles if that name yields this type or one
            // assignable to it.
            String sql =
                    "declare obj dwh.TBCLEditableQuery; begin obj := dwh."+getClassName()+"(g_id => ?); "
                        + "obj.modifyEnableModify("
                            + "p_EnableInsert=> ?, "
                            + "p_EnableUpdate=> ?, "
                            + "p_EnableDelete=> ?);"
                    + "end;";
            // cstm is a field, not a local. If prepareCall throws, cstm still holds an earlier
            // statement that is already closed, and under JDBC closing it again in finally is a
            // no-op.
            cstm = getConnection().prepareCall(sql);
            // Placeholders are numbered by their position in the text: 1 is g_id, then 2, 3 and 4
            // are the insert, update and delete flags in that order.
            cstm.setBigDecimal(1, id);
            cstm.setBoolean(2, enableInsert);
            cstm.setBoolean(3, enableUpdate);
            cstm.setBoolean(4, enableDelete);
            cstm.execute();
        } catch (SQLException ex) {
            // The exception is logged and rethrown unchanged, so the caller receives the driver's
            // own SQLException.
            LOGGER.throwing(getClassName() , "modifyEnableModify", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Метод модифицирует скрипты вставки, редактирования и удаления данных.
     *
     * @param insertSql Скрипт вставки данных.
     * @param updateSql Скрипт редактирования данных.
     * @param deleteSql Скрипт удаления данных.
     * @throws java.sql.SQLException
     */
    public void modifyChangeScripts(
            Clob insertSql,
            Clob updateSql,
            Clob deleteSql
        ) throws SQLException {
        LOGGER.entering(TBCLEditableQuery.class.getName(), "modifyChangeScripts");
        try {
            String sql =
                    "declare obj dwh.TBCLEditableQuery; begin obj := dwh."+getClassName()+"(g_id => ?); "
                        + "obj.modifyChangeScripts("
                            + "p_InsertSQL=> ?, "
                            + "p_UpdateSQL=> ?, "
                            + "p_DeleteSQL=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // The positional order matches modifyEnableModify: 2 is the insert script, 3 the
            // update script and 4 the delete script.
            cstm.setClob(2, insertSql);
            cstm.setClob(3, updateSql);
            cstm.setClob(4, deleteSql);
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName() , "modifyChangeScripts", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Метод вставляет строку данных.
     *
     * @param columnValues Данные вставляемой строки.
     * @param outColumnValues Выходные значения колонок вставленной строки (первый элемент массива).
     * @param paramValues Параметры списка объектов.
     * @throws java.sql.SQLException
     */
    public void insertRow(String columnValues, String[] outColumnValues, String paramValues) throws SQLException {
        LOGGER.entering(TBCLEditableQuery.class.getName(), "insertRow");
        try {
            String sql =
                    "declare obj dwh.TBCLEditableQuery; begin obj := dwh."+getClassName()+"(g_id => ?); "
                        + "obj.insertRow("
                            + "p_INColumnValues=> ?, "
                            + "p_OUTColumnValues=> ?, "
                            + "p_INParamValues=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // JDBC binds by index, not by call order, so setting index 4 before registering 3 is
            // fine. Index 3 is the OUT slot p_OUTColumnValues, which sits between the two inputs.
            cstm.setString(2, columnValues);
            cstm.setString(4, paramValues);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.execute();
            // This is read only after execute succeeds, so an SQLException leaves outColumnValues
            // untouched. The caller must pass an array of length at least 1, such as new
            // String[1], or this line throws.
            outColumnValues[0] = cstm.getString(3);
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
     * Метод обновляет данные.
     *
     * @param columnValues Данные для обновления строки данных.
     * @param outColumnValues Выходные значения колонок обновлённой строки (первый элемент массива).
     * @param oldColumnValues Исходные данные строки.
     * @param paramValues Параметры списка объектов.
     * @throws java.sql.SQLException
     */
    public void updateRow(
            String columnValues,
            String[] outColumnValues,
            String oldColumnValues,
            String paramValues
        ) throws SQLException {
        LOGGER.entering(TBCLEditableQuery.class.getName(), "updateRow");
        try {
            String sql =
                    "declare obj dwh.TBCLEditableQuery; begin obj := dwh."+getClassName()+"(g_id => ?); "
                        + "obj.updateRow("
                            + "p_INColumnValues=> ?, "
                            + "p_OUTColumnValues=> ?, "
                            + "p_INOldColumnValues=> ?, "
                            + "p_INParamValues=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, columnValues);
            // Index 4 is p_INOldColumnValues and 5 is p_INParamValues, because the OUT slot
            // p_OUTColumnValues takes position 3 in the text.
            cstm.setString(4, oldColumnValues);
            cstm.setString(5, paramValues);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.execute();
            // The same single-element array contract as insertRow applies, and the value is
            // written only after a successful execute.
            outColumnValues[0] = cstm.getString(3);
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
     * Метод удаляет строку.
     *
     * @param columnValues Данные удаляемой строки данных.
     * @param paramValues Параметры списка объектов.
     * @throws java.sql.SQLException
     */
    public void deleteRow(String columnValues, String paramValues) throws SQLException {
        LOGGER.entering(TBCLEditableQuery.class.getName(), "deleteRow");
        try {
            String sql =
                    "declare obj dwh.TBCLEditableQuery; begin obj := dwh."+getClassName()+"(g_id => ?); "
                        + "obj.deleteRow("
                            + "p_INColumnValues=> ?, "
                            + "p_INParamValues=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // There is no OUT slot here: 2 is p_INColumnValues and 3 is p_INParamValues.
            cstm.setString(2, columnValues);
            cstm.setString(3, paramValues);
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
     * Метод производит включение поля запроса в состав редактируемых полей.
     *
     * @param columnCode Код колонки.
     * @throws java.sql.SQLException
     */
    public void addEditableColumn(String columnCode) throws SQLException {
        LOGGER.entering(TBCLEditableQuery.class.getName(), "addEditableColumn");
        try {
            String sql =
                    "declare obj dwh.TBCLEditableQuery; begin obj := dwh."+getClassName()+"(g_id => ?); "
                        + "obj.addEditableColumn("
                            + "p_ColumnCode=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // The getEditableColumnList cache is not cleared here. A list loaded earlier stays
            // stale until refresh is called.
            cstm.setString(2, columnCode);
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName() , "addEditableColumn", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Метод производит исключение поля запроса из состава редактируемых полей.
     *
     * @param columnCode Код колонки.
     * @throws java.sql.SQLException
     */
    public void deleteEditableColumn(String columnCode) throws SQLException {
        LOGGER.entering(TBCLEditableQuery.class.getName(), "deleteEditableColumn");
        try {
            String sql =
                    "declare obj dwh.TBCLEditableQuery; begin obj := dwh."+getClassName()+"(g_id => ?); "
                        + "obj.deleteEditableColumn("
                            + "p_ColumnCode=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // Like addEditableColumn, this leaves the cached editable column list unchanged until
            // refresh.
            cstm.setString(2, columnCode);
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName() , "deleteEditableColumn", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Метод производит включение поля запроса в состав ключевых полей.
     *
     * @param columnCode Код колонки.
     * @throws java.sql.SQLException
     */
    public void addKeyColumn(String columnCode) throws SQLException {
        LOGGER.entering(TBCLEditableQuery.class.getName(), "addKeyColumn");
        try {
            String sql =
                    "declare obj dwh.TBCLEditableQuery; begin obj := dwh."+getClassName()+"(g_id => ?); "
                        + "obj.addKeyColumn("
                            + "p_ColumnCode=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // The getKeyColumnList cache is not cleared here. Call refresh before reading the key
            // columns again.
            cstm.setString(2, columnCode);
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName() , "addKeyColumn", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Метод производит исключение поля запроса из состава ключевых полей.
     *
     * @param columnCode Код колонки.
     * @throws java.sql.SQLException
     */
    public void deleteKeyColumn(String columnCode) throws SQLException {
        LOGGER.entering(TBCLEditableQuery.class.getName(), "deleteKeyColumn");
        try {
            String sql =
                    "declare obj dwh.TBCLEditableQuery; begin obj := dwh."+getClassName()+"(g_id => ?); "
                        + "obj.deleteKeyColumn("
                            + "p_ColumnCode=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // The cached key column list keeps its old contents until refresh.
            cstm.setString(2, columnCode);
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName() , "deleteKeyColumn", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Метод возвращает настройки доступности добавления, редактирования и удаления данных.
     *
     * @param enableInsert Возможность добавления данных.
     * @param enableUpdate Возможность редактирования данных.
     * @param enableDelete Возможность удаления данных.
     * @throws java.sql.SQLException
     */
    public void getEnableModify(
            boolean[] enableInsert,
            boolean[] enableUpdate,
            boolean[] enableDelete
        ) throws SQLException {
        LOGGER.entering(TBCLEditableQuery.class.getName(), "getEnableModify");
        try {
            String sql =
                    "declare obj dwh.TBCLEditableQuery; begin obj := dwh."+getClassName()+"(g_id => ?); "
                        + "obj.getEnableModify("
                            + "p_EnableInsert=> ?, "
                            + "p_EnableUpdate=> ?, "
                            + "p_EnableDelete=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // The three flags come back as NUMERIC and are read with getBoolean. Under JDBC that
            // maps 0 to false and any other number to true, and a SQL NULL reads as false.
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.registerOutParameter(3, Types.NUMERIC);
            cstm.registerOutParameter(4, Types.NUMERIC);
            cstm.execute();
            // Each flag goes into element 0 of its own array, so each array needs at least one
            // element. Nothing is written if execute throws.
            enableInsert[0] = cstm.getBoolean(2);
            enableUpdate[0] = cstm.getBoolean(3);
            enableDelete[0] = cstm.getBoolean(4);
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName() , "getEnableModify", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Метод возвращает скрипты вставки, редактирования и удаления данных.
     *
     * @param insertSql Скрипт вставки данных.
     * @param updateSql Скрипт редактирования данных.
     * @param deleteSql Скрипт удаления данных.
     * @throws java.sql.SQLException
     */
    public void getModifyScripts(
            Clob[] insertSql,
            Clob[] updateSql,
            Clob[] deleteSql
        ) throws SQLException {
        LOGGER.entering(TBCLEditableQuery.class.getName(), "getModifyScripts");
        try {
            String sql =
                    "declare obj dwh.TBCLEditableQuery; begin obj := dwh."+getClassName()+"(g_id => ?); "
                        + "obj.getModifyScripts("
                            + "p_InsertSQL=> ?, "
                            + "p_UpdateSQL=> ?, "
                            + "p_DeleteSQL=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // Each script comes back as a CLOB in slots 2 to 4. getClob returns null when the
            // PL/SQL side leaves that OUT value NULL.
            cstm.registerOutParameter(2, Types.CLOB);
            cstm.registerOutParameter(3, Types.CLOB);
            cstm.registerOutParameter(4, Types.CLOB);
            cstm.execute();
            insertSql[0] = cstm.getClob(2);
            updateSql[0] = cstm.getClob(3);
            deleteSql[0] = cstm.getClob(4);
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName() , "getModifyScripts", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Метод возвращает список редактируемых полей запроса. Каждая строка выборки содержит идентификатор колонки, код и название.
     * Результат кэшируется до вызова refresh.
     *
     * @return Список редактируемых полей.
     * @throws java.sql.SQLException
     */
    public ArrayList<TRSDSColumnListShort> getEditableColumnList() throws SQLException {
        LOGGER.entering(TBCLEditableQuery.class.getName(), "getEditableColumnList");
        try {
            // On a cache hit the stored list itself is returned, not a copy, so changes the caller
            // makes to it show up in later calls. The outer finally still runs and closes whatever
            // cstm holds from an earlier call.
            if (getEditableColumnList != null) {
                LOGGER.exiting(TObjectType.class.getName() , "getEditableColumnList", getEditableColumnList);
                return getEditableColumnList;
            } else {
                String sql =
                        "declare obj  dwh.TBCLEditableQuery ; "
                            + "begin obj := dwh."+getClassName()+"(g_id => ?); "
                                + "obj.getEditableColumnList("
                                    + "p_resultset=> ?);"
                        + "end;";
                cstm = getConnection().prepareCall(sql);
                cstm.setBigDecimal(1, id);
                // The OUT slot is an Oracle REF CURSOR, which the driver returns as a ResultSet
                // through getObject.
                cstm.registerOutParameter(2, OracleTypes.CURSOR);
                cstm.execute();
                ResultSet rst = (ResultSet) cstm.getObject(2);
                // The inner try closes the cursor's ResultSet before the outer finally closes the
                // statement that produced it.
                try {
                    ArrayList<TRSDSColumnListShort> list = new ArrayList<>();
                    while (rst.next()) {
                        // Columns are read by position: 1 is the id as BigDecimal, 2 the code and
                        // 3 the name. A cursor with fewer than three columns makes this line
                        // throw.
                        list.add(new TRSDSColumnListShort(rst.getBigDecimal(1), rst.getString(2), rst.getString(3)));
                    }
                    // The list is assigned only after the whole cursor is read. A failure mid-loop
                    // leaves the cache null, so the next call queries again. An empty cursor
                    // caches an empty list, which is then served without another query.
                    getEditableColumnList = list;
                } finally {
                    if (rst != null) {
                        rst.close();
                    }
                }
            }
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName() , "getEditableColumnList", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName() , "getEditableColumnList", getEditableColumnList);
        return getEditableColumnList;
    }

    /**
     * Метод возвращает список ключевых полей запроса. Каждая строка выборки содержит идентификатор колонки, код и название.
     * Результат кэшируется до вызова refresh.
     *
     * @return Список ключевых полей.
     * @throws java.sql.SQLException
     */
    public ArrayList<TRSDSColumnListShort> getKeyColumnList() throws SQLException {
        LOGGER.entering(TBCLEditableQuery.class.getName(), "getKeyColumnList");
        try {
            // This uses the same cache-hit path as getEditableColumnList, including returning the
            // stored list without copying.
            if (getKeyColumnList != null) {
                LOGGER.exiting(TObjectType.class.getName() , "getKeyColumnList", getKeyColumnList);
                return getKeyColumnList;
            } else {
                String sql =
                        "declare obj  dwh.TBCLEditableQuery ; "
                            + "begin obj := dwh."+getClassName()+"(g_id => ?); "
                                + "obj.getKeyColumnList("
                                    + "p_resultset=> ?);"
                        + "end;";
                cstm = getConnection().prepareCall(sql);
                cstm.setBigDecimal(1, id);
                cstm.registerOutParameter(2, OracleTypes.CURSOR);
                cstm.execute();
                // The cursor is fetched, read by position (id, code, name) and closed exactly as
                // in getEditableColumnList.
                ResultSet rst = (ResultSet) cstm.getObject(2);
                try {
                    ArrayList<TRSDSColumnListShort> list = new ArrayList<>();
                    while (rst.next()) {
                        list.add(new TRSDSColumnListShort(rst.getBigDecimal(1), rst.getString(2), rst.getString(3)));
                    }
                    // As with the editable list, the cache is filled only after a full read, so a
                    // failure leaves it null for a retry.
                    getKeyColumnList = list;
                } finally {
                    if (rst != null) {
                        rst.close();
                    }
                }
            }
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName() , "getKeyColumnList", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName() , "getKeyColumnList", getKeyColumnList);
        return getKeyColumnList;
    }

   /**
    * Переопределение функции формирования sql-запроса для получения данных для данного типа объекта.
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
        LOGGER.entering(TBCLEditableQuery.class.getName(), "makeGetDataSQL");
        try {
            // "? :=" makes the function result placeholder 2, which shifts the three inputs to
            // positions 3, 4 and 5.
            String sql =
                    "declare obj dwh.TBCLEditableQuery; begin obj := dwh."+getClassName()+"(g_id => ?); "
                        + "? := obj.makeGetDataSQL("
                            + "p_ParamValues=> ?, "
                            + "p_SortOrder=> ?, "
                            + "p_ColumnValues=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, paramValues);
            cstm.setString(4, sortOrder);
            cstm.setString(5, columnValues);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.execute();
            // Returning from inside try still runs finally, so the statement is closed only after
            // getString has read the result.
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
     * Метод возвращает описание иерархии: код колонки идентификатора и код колонки родителя.
     *
     * @param IdColumnCode Код колонки идентификатора (первый элемент массива).
     * @param ParentColumnCode Код колонки родителя (первый элемент массива).
     * @throws java.sql.SQLException
     */
    @Override
    public void getHierarchyDef(String[] IdColumnCode, String[] ParentColumnCode) throws SQLException {
        LOGGER.entering(TBCLEditableQuery.class.getName(), "getHierarchyDef");
        try {
            // Both OUT values are VARCHAR. Each caller array needs at least one element and is
            // written only after execute succeeds.
            String sql =
                    "declare obj dwh.TBCLEditableQuery; begin obj := dwh."+getClassName()+"(g_id => ?); "
                        + "obj.getHierarchyDef("
                            + "p_IDColumnCode=> ?, "
                            + "p_ParentColumnCode=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.execute();
            IdColumnCode[0] = cstm.getString(2);
            ParentColumnCode[0] = cstm.getString(3);
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName() , "getHierarchyDef", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Метод устанавливает колонку идентификатора в иерархии.
     *
     * @param idColumnCode Код колонки идентификатора.
     * @throws java.sql.SQLException
     */
    @Override
    public void setIdColInHrh(String idColumnCode) throws SQLException {
        LOGGER.entering(TBCLEditableQuery.class.getName(), "setIdColInHrh");
        try {
            // Only p_IDColumnCode is passed. getHierarchyDef reads back this value together with
            // p_ParentColumnCode.
            String sql =
                    "declare obj dwh.TBCLEditableQuery; begin obj := dwh."+getClassName()+"(g_id => ?); "
                        + "obj.setIdColInHrh("
                            + "p_IDColumnCode=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, idColumnCode);
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName() , "setIdColInHrh", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Функция проверки синтаксиса SQL.
     *
     * @param sqlText Текст SQL.
     */
    public void checkSQL(String sqlText) throws SQLException {
        LOGGER.entering(TBCLEditableQuery.class.getName(), "checkSQL");
        try {
            // The method returns nothing, so the only outcome the caller can observe is whether
            // execute raises an SQLException.
            String sql =
                    "declare obj dwh.TBCLEditableQuery; begin obj := dwh."+getClassName()+"(g_id => ?); "
                        + "obj.checkSQL("
                            + "p_SQLText=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, sqlText);
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName() , "checkSQL", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

}
