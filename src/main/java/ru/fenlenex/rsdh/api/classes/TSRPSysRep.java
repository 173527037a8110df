/*
 * Wraps a database-side object of type dwh.TSRPSysRep, identified by the inherited id, and exposes
 * each of its operations as a Java method. Each method builds an anonymous PL/SQL block, binds its
 * arguments by position and executes the block through the inherited statement field cstm. Every
 * block first constructs the object with dwh.<getClassName()>(g_id => ?) and then calls one
 * operation with named arguments, so placeholder 1 is always the id. List methods read an
 * OracleTypes.CURSOR out parameter row by row into typed row objects and keep the list in a field
 * of the same name. Three parameterless lists are served from those fields until refresh clears
 * them.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;

import ru.fenlenex.rsdh.api.rs.TRSAlterNameTypeList;
import ru.fenlenex.rsdh.api.rs.TRSAnyTextList;
import ru.fenlenex.rsdh.api.rs.TRSClassList;
import ru.fenlenex.rsdh.api.rs.TRSDomainBaseList;
import ru.fenlenex.rsdh.api.rs.TRSObjectList;
import ru.fenlenex.rsdh.api.rs.TRSObjectListSimple;
import ru.fenlenex.rsdh.api.rs.TRSOraColumnList;
import ru.fenlenex.rsdh.api.rs.TRSOraDatasetList;
import ru.fenlenex.rsdh.api.rs.TRSOraObjectList;
import ru.fenlenex.rsdh.api.rs.TRSResultSetList;
import ru.fenlenex.rsdh.api.rs.TRSSubsystemList;

/**
 * Класс TSRPSysRep - доступ к методам объекта dwh.TSRPSysRep в БД
 */
public class TSRPSysRep extends TSRPSystemObject {
    /**
     * Each field holds the last list built by the method of the same name. Only
     * getAlterNameTypeList, getSubsystemList and getResultSetList read their field back and skip
     * the database while it is non-null. The other methods overwrite their field on every call and
     * simply return it, so those fields only mirror the latest result. refresh sets every one of
     * them back to null.
     */
    private ArrayList<TRSClassList> getClassISSList; //результат вызова getClassISSList
    private ArrayList<TRSObjectList> getObjectList; //результат вызова getObjectList
    private ArrayList<TRSObjectList> getAccessedObjectList; //результат вызова getAccessedObjectList
    private ArrayList<TRSDomainBaseList> getDomainBaseList; //результат вызова getDomainBaseList
    private ArrayList<TRSAlterNameTypeList> getAlterNameTypeList; //результат вызова getAlterNameTypeList
    private ArrayList<TRSSubsystemList> getSubsystemList; //результат вызова getSubsystemList
    private ArrayList<TRSResultSetList> getResultSetList; //результат вызова getResultSetList
    private ArrayList<TRSObjectListSimple> getConflictObjList; //результат вызова getConflictObjList
    private ArrayList<TRSClassList> getClassUserTunesList; //результат вызова getClassUserTunesList
    private ArrayList<TRSOraObjectList> getOraTableList; //результат вызова getOraTableList
    private ArrayList<TRSOraDatasetList> getOraDSList; //результат вызова getOraDSList
    private ArrayList<TRSOraColumnList> getOraObjectColumnList; //результат вызова getOraObjectColumnList
    private ArrayList<TRSAnyTextList> execQuery; //результат вызова execQuery


    /**
     * Создание объекта TSRPSysRep
     *
     * @param id идентификатор объекта
     */
    public TSRPSysRep(BigDecimal id) {
        // The id goes to the superclass and is later bound as placeholder 1 (g_id) in every PL/SQL
        // block this class builds, so it must identify an existing object of the type named by
        // getClassName().
        super(id);
    }


    /**
     * Принудительное обновление данных
     * При следующем обращении к геттерам будет произведено действительное обращение к базе данных.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TSRPSysRep.class.getName(), "refresh");
        // super.refresh() runs first so inherited state is reset before the lists here are
        // dropped. After this, the next call to getAlterNameTypeList, getSubsystemList or
        // getResultSetList goes back to the database instead of returning the stored list.
        super.refresh();
        // For methods that re-query on every call anyway, clearing the field only releases the
        // stored reference and does not change what their next call returns.
        getClassISSList = null;
        getObjectList = null;
        getAccessedObjectList = null;
        getDomainBaseList = null;
        getAlterNameTypeList = null;
        getSubsystemList = null;
        getResultSetList = null;
        getConflictObjList = null;
        getClassUserTunesList = null;
        getOraTableList = null;
        getOraDSList = null;
        getOraObjectColumnList = null;
        execQuery = null;
    }


    /**
     * Смена пароля пользователя
     *
     * @param p_NewPassword Новый пароль пользователя
     * @throws SQLException в случае ошибки
     */
    public void ModifyPassword(String p_NewPassword) throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "ModifyPassword");
        try {
            // The block declares obj as dwh.TSRPSysRep but builds it through the constructor named
            // by getClassName(), so that type must be assignable to dwh.TSRPSysRep or the block
            // fails at run time. The new password travels as a bind variable and is never part of
            // the block text.
            String query = "declare " +
                    "obj dwh.TSRPSysRep; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.ModifyPassword(" +
                    "p_NewPassword=> ?);" +
                    "end;";
            // The statement is kept in the inherited field cstm rather than a local variable, and
            // the finally block below closes it whether execute succeeds or throws.
            cstm = getConnection().prepareCall(query);
            // Binding is positional while the PL/SQL call uses named arguments, so index 1 is g_id
            // and index 2 is p_NewPassword, following the order of the question marks in the text.
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_NewPassword);
            // Nothing is read back. The method returns normally unless the database raises an
            // error, which reaches the caller as the SQLException rethrown below.
            cstm.execute();
        } catch (SQLException ex) {
            // The exception is logged under the name from getClassName() and rethrown unchanged,
            // so callers see the driver's original error code and message.
            LOGGER.throwing(getClassName(), "ModifyPassword", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
    }


    /**
     * Получение списка информационных систем объекта
     *
     * @param p_BaseClassCode     Родительский класс систем данных
     * @param p_NonAbstractOnly   Признак, что в списке учитываются только конечные (неабстрактные) системы данных
     * @return список информационных систем объектов
     * @throws SQLException в случае ошибки
     */
    public ArrayList<TRSClassList> getClassISSList(String p_BaseClassCode, boolean p_NonAbstractOnly) throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "getClassISSList");
        try {
            // There are four placeholders in text order: g_id, p_baseclasscode, p_nonabstractonly
            // and the out cursor p_resultset. They match indexes 1 to 4 below, and reordering the
            // named arguments in the text requires renumbering the binds.
            String query = "declare " +
                    "obj  dwh.TSRPSysRep ; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getClassISSList(" +
                    "p_baseclasscode=> ?, " +
                    "p_nonabstractonly=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_BaseClassCode);
            cstm.setBoolean(3, p_NonAbstractOnly);
            // The cursor parameter must be registered before execute. Afterwards it is fetched
            // with getObject(4) and cast to ResultSet, which relies on the driver returning a
            // ResultSet for OracleTypes.CURSOR.
            cstm.registerOutParameter(4, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(4);
            try {
                // Each call replaces the field with a new list. A caller still holding the list
                // from an earlier call keeps its old contents, while the field now points at the
                // new one.
                getClassISSList = new ArrayList<>();
                while (rs.next()) {
                    // Columns are read by position 1 to 12, in the order the TRSClassList
                    // constructor takes its arguments. If the cursor's column order or count
                    // changes, this mapping must change with it. getBoolean on columns 5 and 6
                    // turns SQL NULL into false.
                    getClassISSList.add(new TRSClassList(rs.getBigDecimal(1),rs.getString(2),rs.getString(3),rs.getString(4),rs.getBoolean(5),rs.getBoolean(6),rs.getBigDecimal(7),rs.getString(8),rs.getBigDecimal(9),rs.getString(10),rs.getBigDecimal(11),rs.getString(12)));
                }
            } finally {
                // The inner finally closes the cursor even if building a row throws. The outer
                // finally then closes cstm, so the cursor is always closed before the statement
                // that produced it.
                if (rs != null) rs.close();
            }
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getClassISSList", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
        // The return value is logged on exit. A cursor with no rows gives an empty list here, not
        // null.
        LOGGER.exiting(TObjectType.class.getName(), "getClassISSList", getClassISSList);
        return getClassISSList;
    }


    /**
     * Получение списка объектов БД
     *
     * @param p_ClassCode        Код класса
     * @param p_EnableSupClasses Включать данные по надклассам
     * @param p_ObjectCodeFilter Шаблон для фильтрации кодов сущностей
     * @param p_ObjectNameFilter Шаблон для фильтрации имен сущностей
     * @param p_ObjectAMFilter   Шаблон для фильтрации модели сущностей
     * @return список объектов БД
     * @throws SQLException в случае ошибки
     */
    public ArrayList<TRSObjectList> getObjectList(String p_ClassCode, boolean p_EnableSupClasses, String p_ObjectCodeFilter, String p_ObjectNameFilter, String p_ObjectAMFilter) throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "getObjectList");
        try {
            // There are seven placeholders: g_id, the class code, the superclass flag, the three
            // filter patterns in declared order, and the out cursor at index 7.
            String query = "declare " +
                    "obj  dwh.TSRPSysRep ; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getObjectList(" +
                    "p_classcode=> ?, " +
                    "p_enablesupclasses=> ?, " +
                    "p_objectcodefilter=> ?, " +
                    "p_objectnamefilter=> ?, " +
                    "p_objectamfilter=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_ClassCode);
            // p_EnableSupClasses is bound at index 3 because it is the third question mark in the
            // text. The indexes below must stay aligned with the order of the named arguments
            // above.
            cstm.setBoolean(3, p_EnableSupClasses);
            cstm.setString(4, p_ObjectCodeFilter);
            cstm.setString(5, p_ObjectNameFilter);
            cstm.setString(6, p_ObjectAMFilter);
            // The cursor sits at index 7 because six inputs come before it. Adding another filter
            // argument would shift both this registration and the getObject call below.
            cstm.registerOutParameter(7, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(7);
            try {
                getObjectList = new ArrayList<>();
                while (rs.next()) {
                    // Nine columns map to TRSObjectList: numbers at 1 and 2, strings at 3 to 6, a
                    // timestamp at 7, a string at 8 and a boolean at 9.
                    getObjectList.add(new TRSObjectList(rs.getBigDecimal(1),rs.getBigDecimal(2),rs.getString(3),rs.getString(4),rs.getString(5),rs.getString(6),rs.getTimestamp(7),rs.getString(8),rs.getBoolean(9)));
                }
            } finally {
                if (rs != null) rs.close();
            }
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getObjectList", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getObjectList", getObjectList);
        return getObjectList;
    }


    /**
     * Получение списка объектов, доступных пользователю
     *
     * @param p_ClassCode        Код класса
     * @param p_EnableSupClasses Включать данные по надклассам
     * @param p_ObjectCodeFilter Шаблон для фильтрации кодов сущностей
     * @param p_ObjectNameFilter Шаблон для фильтрации имен сущностей
     * @param p_ObjectAMFilter   Шаблон для фильтрации модели сущностей
     * @return список объектов, доступных пользователю
     * @throws SQLException в случае ошибки
     */
    public ArrayList<TRSObjectList> getAccessedObjectList(String p_ClassCode, boolean p_EnableSupClasses, String p_ObjectCodeFilter, String p_ObjectNameFilter, String p_ObjectAMFilter) throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "getAccessedObjectList");
        try {
            // This block has the same shape and binding order as getObjectList but calls
            // getAccessedObjectList on the database object. Both cursors feed the same nine-column
            // TRSObjectList mapping, so they must return the same columns in the same order.
            String query = "declare " +
                    "obj  dwh.TSRPSysRep ; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getAccessedObjectList(" +
                    "p_classcode=> ?, " +
                    "p_enablesupclasses=> ?, " +
                    "p_objectcodefilter=> ?, " +
                    "p_objectnamefilter=> ?, " +
                    "p_objectamfilter=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_ClassCode);
            cstm.setBoolean(3, p_EnableSupClasses);
            cstm.setString(4, p_ObjectCodeFilter);
            cstm.setString(5, p_ObjectNameFilter);
            cstm.setString(6, p_ObjectAMFilter);
            cstm.registerOutParameter(7, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(7);
            try {
                // This result is stored in its own field, separate from the one getObjectList
                // fills, so calling one method does not overwrite the other's stored list.
                getAccessedObjectList = new ArrayList<>();
                while (rs.next()) {
                    // The row mapping is the same as getObjectList's. A change to TRSObjectList's
                    // constructor must be applied in both places.
                    getAccessedObjectList.add(new TRSObjectList(rs.getBigDecimal(1),rs.getBigDecimal(2),rs.getString(3),rs.getString(4),rs.getString(5),rs.getString(6),rs.getTimestamp(7),rs.getString(8),rs.getBoolean(9)));
                }
            } finally {
                if (rs != null) rs.close();
            }
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getAccessedObjectList", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getAccessedObjectList", getAccessedObjectList);
        return getAccessedObjectList;
    }


    /**
     * Получение списка типов доменов
     *
     * @param p_DataTypeFilter Фильтр по типу данных домена
     * @return список типов доменов
     * @throws SQLException в случае ошибки
     */
    public ArrayList<TRSDomainBaseList> getDomainBaseList(String p_DataTypeFilter) throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "getDomainBaseList");
        try {
            // There are three placeholders: g_id, the data-type filter and the out cursor at index
            // 3. This method re-queries on every call even though its result field is kept.
            String query = "declare " +
                    "obj  dwh.TSRPSysRep ; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getDomainBaseList(" +
                    "p_datatypefilter=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_DataTypeFilter);
            cstm.registerOutParameter(3, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(3);
            try {
                getDomainBaseList = new ArrayList<>();
                while (rs.next()) {
                    // Twelve columns map to TRSDomainBaseList: a number, four strings, four
                    // numbers at 6 to 9, a string, a number at 11 and a string at 12.
                    getDomainBaseList.add(new TRSDomainBaseList(rs.getBigDecimal(1),rs.getString(2),rs.getString(3),rs.getString(4), rs.getString(5),rs.getBigDecimal(6),rs.getBigDecimal(7),rs.getBigDecimal(8),rs.getBigDecimal(9),rs.getString(10),rs.getBigDecimal(11),rs.getString(12)));
                }
            } finally {
                if (rs != null) rs.close();
            }
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getDomainBaseList", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getDomainBaseList", getDomainBaseList);
        return getDomainBaseList;
    }


    /**
     * Получение списка типов изменения имени
     *
     * @return списка типов изменения имени
     * @throws SQLException в случае ошибки
     */
    public ArrayList<TRSAlterNameTypeList> getAlterNameTypeList() throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "getAlterNameTypeList");
        try {
            // This is the cached path. Once a list has been built, later calls return that same
            // list object without preparing a statement until refresh nulls the field. An empty
            // list also counts as cached, because only null triggers a new query.
            if (getAlterNameTypeList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getAlterNameTypeList", getAlterNameTypeList);
                return getAlterNameTypeList;
            }
            // There are only two placeholders, g_id and the out cursor, because the database
            // operation takes no filter arguments.
            String query = "declare " +
                    "obj  dwh.TSRPSysRep ; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getAlterNameTypeList(" +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(2);
            try {
                // The field is assigned before any row is read, so during the loop it holds a
                // partly filled list. The catch block below makes sure such a list is not kept as
                // the cache.
                getAlterNameTypeList = new ArrayList<>();
                while (rs.next()) {
                    // Four columns map to TRSAlterNameTypeList: a number id followed by three
                    // strings.
                    getAlterNameTypeList.add(new TRSAlterNameTypeList(rs.getBigDecimal(1),rs.getString(2),rs.getString(3),rs.getString(4)));
                }
            } finally {
                if (rs != null) rs.close();
            }
        } catch (SQLException ex) {
            // On any SQLException, including one raised while reading rows, the field goes back to
            // null. A half-filled list is never served from the cache, and the next call retries
            // the query.
            getAlterNameTypeList = null;
            LOGGER.throwing(getClassName(), "getAlterNameTypeList", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getAlterNameTypeList", getAlterNameTypeList);
        return getAlterNameTypeList;
    }


    /**
     * Получение списка подсистем
     *
     * @return список подсистем
     * @throws SQLException в случае ошибки
     */
    public ArrayList<TRSSubsystemList> getSubsystemList() throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "getSubsystemList");
        try {
            // The caching matches getAlterNameTypeList. For example, the first call queries and
            // stores a list of, say, five subsystems. A second call returns that same five-element
            // list even if the database rows have changed since, until refresh is called.
            if (getSubsystemList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getSubsystemList", getSubsystemList);
                return getSubsystemList;
            }
            String query = "declare " +
                    "obj  dwh.TSRPSysRep ; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getSubsystemList(" +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(2);
            try {
                getSubsystemList = new ArrayList<>();
                while (rs.next()) {
                    // Five columns map to TRSSubsystemList: a number followed by four strings.
                    getSubsystemList.add(new TRSSubsystemList(rs.getBigDecimal(1),rs.getString(2),rs.getString(3),rs.getString(4),rs.getString(5)));
                }
            } finally {
                if (rs != null) rs.close();
            }
        } catch (SQLException ex) {
            // The field is reset on failure so the next call runs the query again instead of
            // returning a list that stopped partway through the cursor.
            getSubsystemList = null;
            LOGGER.throwing(getClassName(), "getSubsystemList", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getSubsystemList", getSubsystemList);
        return getSubsystemList;
    }


    /**
     * Получение списка результатов запроса
     *
     * @return список результатов запроса
     * @throws SQLException в случае ошибки
     */
    public ArrayList<TRSResultSetList> getResultSetList() throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "getResultSetList");
        try {
            // This method caches like the other two parameterless lists: a non-null field is
            // returned at once, without any database round trip.
            if (getResultSetList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getResultSetList", getResultSetList);
                return getResultSetList;
            }
            String query = "declare " +
                    "obj  dwh.TSRPSysRep ; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getResultSetList(" +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(2);
            try {
                getResultSetList = new ArrayList<>();
                while (rs.next()) {
                    // Seven columns map to TRSResultSetList, with numbers at positions 1, 4 and 6
                    // and strings at the others.
                    getResultSetList.add(new TRSResultSetList(rs.getBigDecimal(1),rs.getString(2),rs.getString(3),rs.getBigDecimal(4),rs.getString(5),rs.getBigDecimal(6),rs.getString(7)));
                }
            } finally {
                if (rs != null) rs.close();
            }
        } catch (SQLException ex) {
            // The cache is cleared on error, the same way as in the other two caching methods.
            getResultSetList = null;
            LOGGER.throwing(getClassName(), "getResultSetList", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getResultSetList", getResultSetList);
        return getResultSetList;
    }


    /**
     * Получение списка конфликтных объектов
     *
     * @param p_Code      Код проверяемого объекта
     * @param p_ClassCode Код класса проверяемого объекта
     * @return список конфликтных объектов
     * @throws SQLException в случае ошибки
     */
    public ArrayList<TRSObjectListSimple> getConflictObjList(String p_Code, String p_ClassCode) throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "getConflictObjList");
        try {
            // The checked code and class code are bound at indexes 2 and 3, and the out cursor at
            // 4. The result is re-queried on every call.
            String query = "declare " +
                    "obj  dwh.TSRPSysRep ; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getConflictObjList(" +
                    "p_code=> ?, " +
                    "p_classcode=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_Code);
            cstm.setString(3, p_ClassCode);
            cstm.registerOutParameter(4, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(4);
            try {
                getConflictObjList = new ArrayList<>();
                while (rs.next()) {
                    // Each row supplies only a number and a string. An empty list simply means the
                    // cursor returned no rows.
                    getConflictObjList.add(new TRSObjectListSimple(rs.getBigDecimal(1),rs.getString(2)));
                }
            } finally {
                if (rs != null) rs.close();
            }
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getConflictObjList", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getConflictObjList", getConflictObjList);
        return getConflictObjList;
    }


    /**
     * Проверка кода новой сущности
     *
     * @param p_Code      Код проверяемого объекта
     * @param p_ClassCode Код класса проверяемого объекта
     * @throws SQLException в случае ошибки
     */
    public void testObjectCode(String p_Code, String p_ClassCode) throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "testObjectCode");
        try {
            // The named arguments here use mixed case (p_Code, p_ClassCode). PL/SQL identifiers
            // are not case-sensitive, so this resolves the same as the lower-case spelling used in
            // the other blocks.
            String query = "declare " +
                    "obj dwh.TSRPSysRep; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.testObjectCode(" +
                    "p_Code=> ?, " +
                    "p_ClassCode=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_Code);
            cstm.setString(3, p_ClassCode);
            // There is no out parameter. Any verdict from the database can only surface as an
            // error raised during execute, which reaches the caller as the rethrown SQLException.
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "testObjectCode", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
    }


    /**
     * Добавление файла в репозитарий предпочтений отчета
     *
     * @param p_DataType   Тип данных файла
     * @param p_Note       Описание файла
     * @param p_FileName   Имя файла
     * @param p_CreateDate Дата и время создания файла
     * @param p_ModifyDate Дата и время последней модификации файла
     * @param p_Data       Двоичные данные файла
     * @param p_FilePath   Путь к файлу
     * @return идентификатор файла в репозитарии
     * @throws SQLException в случае ошибки
     */
    public BigDecimal addStoredFile(String p_DataType, String p_Note, String p_FileName, Timestamp p_CreateDate, Timestamp p_ModifyDate, Blob p_Data, String p_FilePath) throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "addStoredFile");
        try {
            // This block calls a function, so its result is assigned to a placeholder. In text
            // order the placeholders are g_id (1), the return value (2) and the seven arguments (3
            // to 9).
            String query = "declare " +
                    "obj dwh.TSRPSysRep; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "? := obj.addStoredFile(" +
                    "p_DataType=> ?, " +
                    "p_Note=> ?, " +
                    "p_FileName=> ?, " +
                    "p_CreateDate=> ?, " +
                    "p_ModifyDate=> ?, " +
                    "p_Data=> ?, " +
                    "p_FilePath=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            // Inputs start at index 3, not 2, because index 2 is the function result. For example,
            // p_DataType is the third question mark in the text and p_FilePath the ninth, which
            // gives indexes 3 and 9.
            cstm.setString(3, p_DataType);
            cstm.setString(4, p_Note);
            cstm.setString(5, p_FileName);
            cstm.setTimestamp(6, p_CreateDate);
            cstm.setTimestamp(7, p_ModifyDate);
            // The file content is passed as a java.sql.Blob at index 8, between the two timestamps
            // at 6 and 7 and the path at 9.
            cstm.setBlob(8, p_Data);
            cstm.setString(9, p_FilePath);
            // Index 2 is registered as an out NUMBER after the inputs are bound. JDBC only
            // requires registration before execute, so this order works.
            cstm.registerOutParameter(2, OracleTypes.NUMBER);
            cstm.execute();
            // The value is read inside the try block, before the finally closes cstm. If the
            // function returns SQL NULL, getBigDecimal returns null.
            return cstm.getBigDecimal(2);
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "addStoredFile", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
    }


    /**
     * Изменение двоичных данных файла в репозитарии предпочтений отчета
     *
     * @param p_StoredBLOBId Код файла (из репозитария предпочтений отчета)
     * @param p_Data         Двоичные данные файла
     * @throws SQLException в случае ошибки
     */
    public void modifyStoredBLOBData(BigDecimal p_StoredBLOBId, Blob p_Data) throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "modifyStoredBLOBData");
        try {
            // There are three placeholders: g_id, the stored item's id and the new binary content.
            String query = "declare " +
                    "obj dwh.TSRPSysRep; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.modifyStoredBLOBData(" +
                    "p_StoredBLOBId=> ?, " +
                    "p_Data=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_StoredBLOBId);
            // The new content is bound as a Blob at index 3. Nothing is returned, so success means
            // only that execute did not throw.
            cstm.setBlob(3, p_Data);
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "modifyStoredBLOBData", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
    }


    /**
     * Изменение атрибутов файла в репозитарии предпочтений отчета
     *
     * @param p_StoredFileId   Код файла (из репозитария предпочтений отчета)
     * @param p_DataType       Тип данных файла
     * @param p_Note           Описание файла
     * @param p_FileName       Имя файла
     * @param p_FileCreateDate Дата создания файла
     * @param p_FileModifyDate Дата изменения файла
     * @param p_FilePath       Путь к файлу
     * @throws SQLException в случае ошибки
     */
    public void modifyStoredFileAttr(BigDecimal p_StoredFileId, String p_DataType, String p_Note, String p_FileName, Timestamp p_FileCreateDate, Timestamp p_FileModifyDate, String p_FilePath) throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "modifyStoredFileAttr");
        try {
            // There are eight placeholders: g_id, the file id, then the six attributes in declared
            // order. Unlike addStoredFile, this block has no function result, so inputs begin at
            // index 2. Its date arguments are named p_FileCreateDate and p_FileModifyDate rather
            // than p_CreateDate and p_ModifyDate.
            String query = "declare " +
                    "obj dwh.TSRPSysRep; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.modifyStoredFileAttr(" +
                    "p_StoredFileId=> ?, " +
                    "p_DataType=> ?, " +
                    "p_Note=> ?, " +
                    "p_FileName=> ?, " +
                    "p_FileCreateDate=> ?, " +
                    "p_FileModifyDate=> ?, " +
                    "p_FilePath=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_StoredFileId);
            cstm.setString(3, p_DataType);
            cstm.setString(4, p_Note);
            cstm.setString(5, p_FileName);
            // The two timestamps go to indexes 6 and 7, following their order in the block text.
            cstm.setTimestamp(6, p_FileCreateDate);
            cstm.setTimestamp(7, p_FileModifyDate);
            cstm.setString(8, p_FilePath);
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "modifyStoredFileAttr", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
    }


    /**
     * Очистка двоичных данных в репозитарии предпочтений отчета
     *
     * @param p_StoredBLOBId Код файла (из репозитария предпочтений отчета)
     * @throws SQLException в случае ошибки
     */
    public void clearStoredFile(BigDecimal p_StoredBLOBId) throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "clearStoredFile");
        try {
            // There are two placeholders: g_id and the id of the stored item whose data is to be
            // cleared.
            String query = "declare " +
                    "obj dwh.TSRPSysRep; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.clearStoredFile(" +
                    "p_StoredBLOBId=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_StoredBLOBId);
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "clearStoredFile", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
    }


    /**
     * Удаление файла из репозитария предпочтений отчета
     *
     * @param p_StoredBLOBId Код файла (из репозитария предпочтений отчета)
     * @param p_OwnerID      Код экземпляра отчета, в который добавлен файл
     * @throws SQLException в случае ошибки
     */
    public void deleteStoredFile(BigDecimal p_StoredBLOBId, BigDecimal p_OwnerID) throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "deleteStoredFile");
        try {
            // There are three placeholders: g_id, the stored item's id and the owner id, bound in
            // that order.
            String query = "declare " +
                    "obj dwh.TSRPSysRep; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.deleteStoredFile(" +
                    "p_StoredBLOBId=> ?, " +
                    "p_OwnerID=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, p_StoredBLOBId);
            cstm.setBigDecimal(3, p_OwnerID);
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "deleteStoredFile", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
    }


    /**
     * Получение списка источников данных, доступных пользователю
     *
     * @param p_BaseClassCode   Родительский класс систем данных
     * @param p_NonAbstractOnly Признак, что в списке учитываются только конечные (неабстрактные) системы данных
     * @return список источников данных, доступных пользователю
     * @throws SQLException в случае ошибки
     */
    public ArrayList<TRSClassList> getClassUserTunesList(String p_BaseClassCode, boolean p_NonAbstractOnly) throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "getClassUserTunesList");
        try {
            // The arguments and row mapping are the same as getClassISSList, but this block calls
            // getClassUserTunesList on the database object and stores the result in its own field.
            String query = "declare " +
                    "obj  dwh.TSRPSysRep ; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getClassUserTunesList(" +
                    "p_baseclasscode=> ?, " +
                    "p_nonabstractonly=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_BaseClassCode);
            cstm.setBoolean(3, p_NonAbstractOnly);
            cstm.registerOutParameter(4, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(4);
            try {
                getClassUserTunesList = new ArrayList<>();
                while (rs.next()) {
                    // The twelve-column mapping must stay identical to getClassISSList's, since
                    // both build TRSClassList from their cursors.
                    getClassUserTunesList.add(new TRSClassList(rs.getBigDecimal(1),rs.getString(2),rs.getString(3),rs.getString(4),rs.getBoolean(5),rs.getBoolean(6),rs.getBigDecimal(7),rs.getString(8),rs.getBigDecimal(9),rs.getString(10),rs.getBigDecimal(11),rs.getString(12)));
                }
            } finally {
                if (rs != null) rs.close();
            }
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getClassUserTunesList", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getClassUserTunesList", getClassUserTunesList);
        return getClassUserTunesList;
    }


    /**
     * Получение списка таблиц
     *
     * @param p_IncludeObjectCodeFilter Список таблиц для включения
     * @param p_IncludeOwnerFilter      Список владельцев для включения
     * @param p_IncludeSysObjects       Включать таблицы системных пользователей
     * @return список таблиц БД
     * @throws SQLException в случае ошибки
     */
    public ArrayList<TRSOraObjectList> getOraTableList(String p_IncludeObjectCodeFilter, String p_IncludeOwnerFilter, boolean p_IncludeSysObjects) throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "getOraTableList");
        try {
            // There are five placeholders: g_id, the object filter, the owner filter, the boolean
            // for system objects, and the out cursor at index 5.
            String query = "declare " +
                    "obj  dwh.TSRPSysRep ; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getOraTableList(" +
                    "p_includeobjectcodefilter=> ?, " +
                    "p_includeownerfilter=> ?, " +
                    "p_includesysobjects=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_IncludeObjectCodeFilter);
            cstm.setString(3, p_IncludeOwnerFilter);
            cstm.setBoolean(4, p_IncludeSysObjects);
            cstm.registerOutParameter(5, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(5);
            try {
                getOraTableList = new ArrayList<>();
                while (rs.next()) {
                    // Five columns map to TRSOraObjectList, and all are read as strings. This is
                    // the only object mapping here with no numeric column.
                    getOraTableList.add(new TRSOraObjectList(rs.getString(1),rs.getString(2),rs.getString(3),rs.getString(4),rs.getString(5)));
                }
            } finally {
                if (rs != null) rs.close();
            }
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getOraTableList", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getOraTableList", getOraTableList);
        return getOraTableList;
    }


    /**
     * Получение списка наборов данных
     *
     * @param p_OnlySync                Включать только синхронизируемые объекты
     * @param p_IncludeObjectCodeFilter Шаблон для фильтрации кодов сущностей
     * @param p_ObjectAMFilter          Шаблон для фильтрации модели сущностей
     * @return список наборов данных
     * @throws SQLException в случае ошибки
     */
    public ArrayList<TRSOraDatasetList> getOraDSList(boolean p_OnlySync, String p_IncludeObjectCodeFilter, String p_ObjectAMFilter) throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "getOraDSList");
        try {
            // In this block the boolean comes first, at index 2, followed by the code filter and
            // the model filter at 3 and 4. The cursor is at index 5.
            String query = "declare " +
                    "obj  dwh.TSRPSysRep ; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getOraDSList(" +
                    "p_onlysync=> ?, " +
                    "p_includeobjectcodefilter=> ?, " +
                    "p_objectamfilter=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setBoolean(2, p_OnlySync);
            cstm.setString(3, p_IncludeObjectCodeFilter);
            cstm.setString(4, p_ObjectAMFilter);
            cstm.registerOutParameter(5, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(5);
            try {
                getOraDSList = new ArrayList<>();
                while (rs.next()) {
                    // Twelve columns map to TRSOraDatasetList: a number at 1, strings at 2 to 5, a
                    // timestamp at 6, a string at 7, a boolean at 8, strings at 9 to 11 and a
                    // number at 12.
                    getOraDSList.add(new TRSOraDatasetList(rs.getBigDecimal(1),rs.getString(2),rs.getString(3),rs.getString(4),rs.getString(5),rs.getTimestamp(6),rs.getString(7),rs.getBoolean(8),rs.getString(9),rs.getString(10),rs.getString(11),rs.getBigDecimal(12)));
                }
            } finally {
                if (rs != null) rs.close();
            }
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getOraDSList", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getOraDSList", getOraDSList);
        return getOraDSList;
    }


    /**
     * Получение списка полей таблицы
     *
     * @param p_Owner      Владелец объекта
     * @param p_ObjectCode Код объекта
     * @return список полей таблицы
     * @throws SQLException в случае ошибки
     */
    public ArrayList<TRSOraColumnList> getOraObjectColumnList(String p_Owner, String p_ObjectCode) throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "getOraObjectColumnList");
        try {
            // There are four placeholders: g_id, the owner, the object code and the out cursor at
            // index 4.
            String query = "declare " +
                    "obj  dwh.TSRPSysRep ; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getOraObjectColumnList(" +
                    "p_owner=> ?, " +
                    "p_objectcode=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_Owner);
            cstm.setString(3, p_ObjectCode);
            cstm.registerOutParameter(4, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(4);
            try {
                getOraObjectColumnList = new ArrayList<>();
                while (rs.next()) {
                    // Three string columns map to TRSOraColumnList.
                    getOraObjectColumnList.add(new TRSOraColumnList(rs.getString(1),rs.getString(2),rs.getString(3)));
                }
            } finally {
                if (rs != null) rs.close();
            }
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getOraObjectColumnList", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getOraObjectColumnList", getOraObjectColumnList);
        return getOraObjectColumnList;
    }


    /**
     * Выполнение запроса
     *
     * @param p_QueryText   Текст запроса
     * @param p_ParamValues Значения параметров запроса
     * @param p_TestData    Признак тестовых данных
     * @return результирующий набор запроса
     * @throws SQLException в случае ошибки
     */
    public ArrayList<TRSAnyTextList> execQuery(String p_QueryText, String p_ParamValues, boolean p_TestData) throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "execQuery");
        try {
            // Unlike the other blocks, this one does not call a member of obj. It calls a
            // procedure in UtlCurUser whose name is getClassName() followed by _ExecQuery, passing
            // obj as self. For example, if getClassName() returns TSRPSysRep, the call becomes
            // UtlCurUser.TSRPSysRep_ExecQuery.
            String query = "declare " +
                    "obj  dwh.TSRPSysRep ; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    " UtlCurUser. " + getClassName() + "_ExecQuery(self => obj," +
                    "p_querytext=> ?, " +
                    "p_paramvalues=> ?, " +
                    "p_testdata=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            // The query text and its parameter values go to the database procedure as bind
            // variables holding plain strings. Only the procedure name is built by concatenation.
            cstm.setString(2, p_QueryText);
            cstm.setString(3, p_ParamValues);
            cstm.setBoolean(4, p_TestData);
            cstm.registerOutParameter(5, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(5);
            try {
                execQuery = new ArrayList<>();
                while (rs.next()) {
                    // Only column 1 of each row is read, as a string. Any further columns in the
                    // cursor are ignored.
                    execQuery.add(new TRSAnyTextList(rs.getString(1)));
                }
            } finally {
                if (rs != null) rs.close();
            }
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "execQuery", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "execQuery", execQuery);
        return execQuery;
    }


    /**
     * Изменение HTML-шаблона
     *
     * @param p_HTMLTemplate HTML-шаблон
     * @throws SQLException в случае ошибки
     */
    public void ModifyHTMLTemplate(Clob p_HTMLTemplate) throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "ModifyHTMLTemplate");
        try {
            String query = "declare " +
                    "obj dwh.TSRPSysRep; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.ModifyHTMLTemplate(" +
                    "p_HTMLTemplate=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            // The template is bound as a Clob at index 2, after g_id. Nothing is read back.
            cstm.setClob(2, p_HTMLTemplate);
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "ModifyHTMLTemplate", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
    }


    /**
     * Изменение стиля (CSS) HTML-шаблона
     *
     * @param p_HTMLStyle Стиль (CSS) HTML-шаблона
     * @throws SQLException в случае ошибки
     */
    public void ModifyHTMLStyle(Clob p_HTMLStyle) throws SQLException {
        LOGGER.entering(TSRPSysRep.class.getName(), "ModifyHTMLStyle");
        try {
            String query = "declare " +
                    "obj dwh.TSRPSysRep; begin " +
                    "obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.ModifyHTMLStyle(" +
                    "p_HTMLStyle=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            // This mirrors ModifyHTMLTemplate, but the Clob is bound to the p_HTMLStyle argument.
            cstm.setClob(2, p_HTMLStyle);
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "ModifyHTMLStyle", ex);
            throw ex;
        } finally {
            if (cstm != null) cstm.close();
        }
    }


    /**
     * Получение HTML-шаблона
     *
     * @param p_HTMLTemplate HTML-шаблон
     * @throws SQLException в случае ошибки
     */
	public void getHTMLTemplate(Clob[] p_HTMLTemplate) throws SQLException {
		LOGGER.entering(TSRPSysRep.class.getName(), "getHTMLTemplate");
		try {
			// The argument is out-only: placeholder 2 is registered as a CLOB and no input value
			// is bound for it.
			String query = "declare " +
					"obj dwh.TSRPSysRep; begin " +
					"obj := dwh." + getClassName() + "(g_id => ?); " +
					"obj.getHTMLTemplate(" +
					"p_HTMLTemplate=> ?);" +
					"end;";
			cstm = getConnection().prepareCall(query);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, OracleTypes.CLOB);
			cstm.execute();
			// The Clob[] acts as an out holder and the result is written to element 0, so the
			// caller must pass an array of length at least one. An empty array throws
			// ArrayIndexOutOfBoundsException after execute. That exception is not an SQLException,
			// so it bypasses the logging catch, but the finally still closes cstm.
			p_HTMLTemplate[0] = cstm.getClob(2);
		} catch (SQLException ex) {
			LOGGER.throwing(getClassName(), "getHTMLTemplate", ex);
			throw ex;
		} finally {
			if (cstm != null) cstm.close();
		}
	}


    /**
     * Получение стиля (CSS) HTML-шаблона
     *
     * @param p_HTMLStyle Стиль (CSS) HTML-шаблона
     * @throws SQLException в случае ошибки
     */
	public void getHTMLStyle(Clob[] p_HTMLStyle) throws SQLException {
		LOGGER.entering(TSRPSysRep.class.getName(), "getHTMLStyle");
		try {
			String query = "declare " +
					"obj dwh.TSRPSysRep; begin " +
					"obj := dwh." + getClassName() + "(g_id => ?); " +
					"obj.getHTMLStyle(" +
					"p_HTMLStyle=> ?);" +
					"end;";
			cstm = getConnection().prepareCall(query);
			cstm.setBigDecimal(1, id);
			// The style is fetched the same way as the template: placeholder 2 is registered as a
			// CLOB out parameter with no input bound.
			cstm.registerOutParameter(2, OracleTypes.CLOB);
			cstm.execute();
			// Element 0 of the caller's array receives the Clob read back from placeholder 2, so
			// the same one-element array requirement applies.
			p_HTMLStyle[0] = cstm.getClob(2);
		} catch (SQLException ex) {
			LOGGER.throwing(getClassName(), "getHTMLStyle", ex);
			throw ex;
		} finally {
			if (cstm != null) cstm.close();
		}
	}
}
