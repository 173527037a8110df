package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import ru.fenlenex.rsdh.api.rs.TRSMacroDefineList;
import ru.fenlenex.rsdh.api.rs.TRSTransitionList;
import ru.fenlenex.rsdh.api.rs.TRSUSRFormList;

/**
 * Java wrapper over the database object type dwh.TSRPSysUserTunes. Each method runs an anonymous
 * PL/SQL block that builds that object from this instance's id and calls the member of the same
 * name. All methods share the statement held in cstm, so calls on one instance must not run
 * concurrently. Each list method also stores its last result in a field named after the method.
 */
public class TSRPSysUserTunes extends TSRPSystemObject {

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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getAnyUserTransitionList");
        try {
            // The variable is declared with the type named after this Java class, but the
            // constructor called is the one named by getClassName(). The members use named
            // notation, so their order in the PL/SQL signature does not matter. JDBC numbers the
            // placeholders strictly left to right in this text: 1 = g_id, 2 = p_usercode, 3 =
            // p_fromuserobjectcodefilter, 4 = p_touoamcodefilter, 5 = p_resultset.
            String sql = "declare obj  dwh." + TSRPSysUserTunes.class.getSimpleName() + " ;" +
                    " begin obj := " +
                    "dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getAnyUserTransitionList(" +
                    "p_usercode=> ?, " +
                    "p_fromuserobjectcodefilter=> ?, " +
                    "p_touoamcodefilter=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";
            // A new statement is prepared on every call and closed in the outer finally, whether
            // or not the call succeeds.
            cstm = getConnection().prepareCall(sql);
            // Index 1 is always g_id, the key the database object is built from. The bindings
            // below must keep the placeholder order of the SQL text.
            cstm.setBigDecimal(1, id);
            cstm.setString(2, userCodeFilter);
            cstm.setString(3, fromUserObjectCodeFilter);
            cstm.setString(4, toUoamFilter);
            // The cursor must be registered before execute(). The driver then returns the ref
            // cursor through getObject as a ResultSet.
            cstm.registerOutParameter(5, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(5);
            try {
                // A new list replaces the field on each call, so a list returned by an earlier
                // call is not reused.
                getAnyUserTransitionList = new ArrayList<TRSTransitionList>();
                while (rs.next()) {
                    // Constructor arguments follow the cursor's column positions 1 to 12. A change
                    // in the cursor's select list must be mirrored here. Columns 9, 11 and 12 go
                    // through getBoolean, which maps SQL NULL to false.
                    getAnyUserTransitionList.add(new TRSTransitionList(rs.getBigDecimal(1),rs.getString(2),rs.getString(3),rs.getBigDecimal(4),rs.getString(5),rs.getBigDecimal(6),rs.getString(7),rs.getBigDecimal(8),rs.getBoolean(9),rs.getString(10),rs.getBoolean(11),rs.getBoolean(12)));
                }
            } finally {
                if(rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            // The exception is logged and rethrown unchanged, so callers see the driver's original
            // SQLException.
            LOGGER.throwing(getClassName(), "getAnyUserTransitionList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }

        // Exit is logged only on success; a failure leaves through the rethrow above.
        LOGGER.exiting(TObjectType.class.getName(), "getAnyUserTransitionList", getAnyUserTransitionList);
        return getAnyUserTransitionList;
    }

    private ArrayList<TRSTransitionList> getAnyUserTransitionList;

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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addMacroDefCurrentUser");
        try {
            // Here the member is a function, so its result takes placeholder 2. Numbering: 1 =
            // g_id, 2 = result, 3 = p_Name, 4 = p_Note, 5 = p_Code, 6 = p_ResultStr, 7 =
            // p_ParamStr.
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
            cstm.setString(7, paramStr);

            // The result slot only has to be registered before execute(), so binding the inputs
            // first is fine.
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();

            // The id comes from the function result. If the function returns NULL, getBigDecimal
            // returns null.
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
        // Same block and binding layout as addMacroDefCurrentUser; only the called member differs.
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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyMacroDefCurrentUser");
        try {
            // A procedure with no result and no p_ParamStr, so there are six placeholders: 1 =
            // g_id, 2 = p_MacroDefineId, 3 to 6 = p_Name, p_Note, p_Code, p_ResultStr.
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
            cstm.setBigDecimal(2, macroDefineId);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setString(5, code);
            cstm.setString(6, resultStr);

            // Nothing is read back. Success means only that execute() did not throw.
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
        try {
            // Same layout as modifyMacroDefCurrentUser: six placeholders, no result.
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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteMacroDefCurrentUser");
        try {
            // Two placeholders: 1 = g_id, 2 = p_MacroDefineId.
            String sql = "declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + ";" +
                    " begin obj := " +
                    "dwh." + getClassName() + "(g_id => ?); " +
                    "obj.deleteMacroDefCurrentUser(" +
                    "p_MacroDefineId=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteMacroDefGeneral");
        try {
            // Same layout as deleteMacroDefCurrentUser.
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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getCurrentUserMacroDefList");
        try {
            // The database is queried only on the first successful call. After that the same list
            // instance is returned for the life of this object, even after the add, modify or
            // delete methods run.
            if (getCurrentUserMacroDefList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getCurrentUserMacroDefList", getCurrentUserMacroDefList);
                return getCurrentUserMacroDefList;
            }
            String sql = "declare obj  dwh." + TSRPSysUserTunes.class.getSimpleName() + " ;" +
                    " begin obj := " +
                    "dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getCurrentUserMacroDefList(" +
                    "p_resultset=> ?);" +
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // The cursor is placeholder 2, because g_id is the only input.
            cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(2);
            try {
                getCurrentUserMacroDefList = new ArrayList<TRSMacroDefineList>();
                while (rs.next()) {
                    // Seven columns by position: 1 and 7 are read as numbers, 2 to 6 as strings.
                    getCurrentUserMacroDefList.add(new TRSMacroDefineList(rs.getBigDecimal(1), rs.getString(2),
                            rs.getString(3), rs.getString(4), rs.getString(5), rs.getString(6), rs.getBigDecimal(7)));
                }
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getCurrentUserMacroDefList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }

        LOGGER.exiting(TObjectType.class.getName(), "getCurrentUserMacroDefList", getCurrentUserMacroDefList);
        return getCurrentUserMacroDefList;
    }

    private ArrayList<TRSMacroDefineList> getCurrentUserMacroDefList;

    /**
     * Получение общих макроопределений
     *
     * @return Результат выполнения процедуры
     */
    @SuppressWarnings("Duplicates")
    public ArrayList<TRSMacroDefineList> getGeneralMacroDefList() throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getGeneralMacroDefList");
        try {
            // Cached the same way as getCurrentUserMacroDefList: one query per object, then the
            // stored list.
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
                getGeneralMacroDefList = new ArrayList<TRSMacroDefineList>();
                while (rs.next()) {
                    getGeneralMacroDefList.add(new TRSMacroDefineList(rs.getBigDecimal(1), rs.getString(2),
                            rs.getString(3), rs.getString(4), rs.getString(5), rs.getString(6), rs.getBigDecimal(7)));
                }
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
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

    private ArrayList<TRSMacroDefineList> getGeneralMacroDefList;

    /**
     * Получение макроопределений для пользователя с заданным кодом
     *
     * @param userCode    Код пользователя
     * @return Результат выполнения процедуры
     */
    @SuppressWarnings("Duplicates")
    public ArrayList<TRSMacroDefineList> getAnyUserMacroDefList(String userCode) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getAnyUserMacroDefList");
        try {
            // Not cached, because the result depends on userCode. Each call queries again and
            // replaces the field. Placeholders: 1 = g_id, 2 = p_usercode, 3 = cursor.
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
            cstm.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(3);
            try {
                getAnyUserMacroDefList = new ArrayList<TRSMacroDefineList>();
                while (rs.next()) {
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

    private ArrayList<TRSMacroDefineList> getAnyUserMacroDefList;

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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getAnyUserFormList");
        try {
            // Six placeholders: 1 = g_id, 2 = p_classcode, 3 = p_usercodefilter, 4 =
            // p_objectidfilter, 5 = p_formactionfilter, 6 = cursor.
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
            // The numeric filters go through setBigDecimal and the string filters through
            // setString, matching the parameter types of this method.
            cstm.setBigDecimal(4, objectIdFilter);
            cstm.setBigDecimal(5, formActionFilter);
            cstm.registerOutParameter(6, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(6);
            try {
                getAnyUserFormList = new ArrayList<TRSUSRFormList>();
                while (rs.next()) {
                    // Nine columns by position: 1, 4, 6 and 8 as numbers, the rest as strings. The
                    // same mapping is used by getCurrentUserFormList and getGeneralFormList.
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

    private ArrayList<TRSUSRFormList> getAnyUserFormList;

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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getCurrentUserFormList");
        try {
            // No user code is bound here, so every index after g_id is one lower than in
            // getAnyUserFormList. Placeholders: 2 = p_classcode, 3 = p_objectidfilter, 4 =
            // p_formactionfilter, 5 = cursor.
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
            cstm.registerOutParameter(5, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(5);
            try {
                getCurrentUserFormList = new ArrayList<TRSUSRFormList>();
                while (rs.next()) {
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

    private ArrayList<TRSUSRFormList> getCurrentUserFormList;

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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getGeneralFormList");
        try {
            // Same placeholder layout and cursor mapping as getCurrentUserFormList; only the
            // called member differs.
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
            cstm.registerOutParameter(5, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(5);
            try {
                getGeneralFormList = new ArrayList<TRSUSRFormList>();
                while (rs.next()) {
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

    private ArrayList<TRSUSRFormList> getGeneralFormList;

    /**
     * Добавление общей формы для объекта параметров пользователя
     * @param name              Наименование
     * @param note              Описание
     * @param userObjectId      Идентификатор объекта параметров пользователя
     * @param formData          Данные формы
     * @return                  Идентификатор добавленной записи
     */
    public BigDecimal addObjParamFormGeneral(String name, String note, BigDecimal userObjectId, Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addObjParamFormGeneral");
        try {
            // A function, so placeholder 2 is the result. Numbering: 1 = g_id, 2 = result, 3 =
            // p_Name, 4 = p_Note, 5 = p_UserObjectId, 6 = p_FormData.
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
            // The caller's Blob is bound as given. It must stay readable until execute() returns.
            cstm.setBlob(6, formData);

            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();

            // Returns the id produced by the function, or null if it returns NULL.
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
}
