package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSUSRObjTuneList;

/**
 * Java-side wrapper over PL/SQL. Each method sends an anonymous block that builds a dwh object
 * through the constructor named by getClassName(), passing this object's id as g_id, and then
 * calls the member routine of the same name. The statement is kept in the inherited cstm field and
 * closed before the method returns.
 */
public class TSRPSysUserTunes extends TSRPSystemObject {

    /**
     * This field has the same name as the method. It holds the list built by the last call, and
     * each call replaces it with a new list.
     */
    private ArrayList<TRSUSRObjTuneList> getCurrentUserDSGraphList;
    /**
     * Задача         : Получить список разделов "Мои графики"<br>
     *
     * @param objectIDFilter ID объекта DS, для которого выбираются данные
     * @return список настроек графиков текущего пользователя
     * @throws SQLException
     */
    public ArrayList<TRSUSRObjTuneList> getCurrentUserDSGraphList(BigDecimal objectIDFilter)
                throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getCurrentUserDSGraphList");

        try {
            // The variable's type is fixed as dwh.TSRPSysUserTunes, while the constructor name
            // comes from getClassName() and is pasted into the SQL text. That constructor's result
            // must be assignable to this type. Placeholders in text order: 1 is g_id, 2 is the
            // filter, 3 is the cursor out parameter.
            String sql = "declare obj  dwh.TSRPSysUserTunes ; " +
                    "begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getCurrentUserDSGraphList(" +
                    "p_objectidfilter=> ?, " +
                    "p_resultset=> ?);" +
                    "end;";

            // cstm is a field, not a local. Each call replaces it and the finally below closes it,
            // so calls on one instance must not overlap. Otherwise a second call would swap the
            // statement the first call is still using.
            cstm = getConnection().prepareCall(sql);

            // Index 1 is always g_id with this object's id. The routine runs against the object
            // built from it.
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, objectIDFilter);
            // Registering the out parameter as an Oracle CURSOR makes getObject(3) return a
            // ResultSet. With a plain JDBC type the cast below would fail.
            cstm.registerOutParameter(3, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet resultSet = (ResultSet) cstm.getObject(3);
            try {
                // A new list on every call keeps earlier results from being appended. An empty
                // cursor gives an empty list, never null, on success.
                getCurrentUserDSGraphList = new ArrayList<TRSUSRObjTuneList>();

                while (resultSet.next()) {
                    // Column positions 1 to 7 must match both the cursor's select order and this
                    // constructor's parameter order. The types alternate BigDecimal and String. If
                    // the PL/SQL reorders columns, values shift silently or conversion fails.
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
                // The cursor is closed before the outer finally closes the statement. This also
                // happens when reading a row throws.
                if (resultSet != null) {
                    resultSet.close();
                }
            }
        } catch (SQLException exc) {
            // The exception is logged and rethrown unchanged, so callers see the driver's original
            // SQLException. The finally still closes the statement.
            LOGGER.throwing(getClassName(), "getCurrentUserDSGraphList", exc);
            throw exc;
        } finally {
            // Runs on both success and failure paths, so no statement is left open by this call.
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getCurrentUserDSGraphList", getCurrentUserDSGraphList);
        // The caller receives the same list instance the field holds, so changes made by the
        // caller also show through the field.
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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyUSRDSGraphGeneral");
        try {
            // Same block shape as above. Bind order is 1 g_id, 2 graph id, 3 name, 4 note, 5 user
            // id. By the parameter doc, a null userObjectID selects the current user, and it is
            // bound as given.
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.modifyUSRDSGraphGeneral(" +
                    "p_USRDSGraphId=> ?, " +
                    "p_Name=> ?, " +
                    "p_Note=> ?, " +
                    "p_UserObjectId=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            // Bind indices follow the order of the ? marks in the text, not the named-argument
            // names. Reordering the arguments in the string means renumbering these calls.
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, usrDSGraphID);
            cstm.setString(3, name);
            cstm.setString(4, note);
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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyUSRDSGraphCurrentUser");
        try {
            // Only the routine name differs from modifyUSRDSGraphGeneral. Whether the change
            // applies to the shared list or the current user's list is decided in PL/SQL.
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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyUSRDSGraphDataGeneral");
        try {
            // Two inputs after g_id: graph id at 2 and the tune Blob at 3. The Blob is passed to
            // the routine as given.
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.modifyUSRDSGraphDataGeneral(" +
                    "p_USRDSGraphId=> ?, " +
                    "p_USRObjTuneData=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, usrDSGraphID);
            // setBlob hands the caller's Blob to the driver. The Blob must still be readable when
            // execute runs.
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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addUSRDSGraphCurrentUser");

        BigDecimal ID = null;
        try {
            // The function result "? :=" is the second placeholder, so the out parameter is index
            // 2 and inputs start at 3. Example: name 3, note 4, objectID 5, blob 6.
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
            // Input indices skip 2 because that slot is the function result registered below.
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, objectID);
            cstm.setBlob(6, binaryData);
            // Registered as NUMERIC so getBigDecimal(2) can read it. This registration must be
            // done before execute.
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();

            // Null only if the function itself returns NULL. A failed call throws instead, so the
            // initial null never comes back from an error.
            ID = cstm.getBigDecimal(2);
        } catch (SQLException exc) {
            LOGGER.throwing(getClassName(), "addUSRDSGraphCurrentUser", exc);
            throw exc;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addUSRDSGraphGeneral");

        BigDecimal ID = null;
        try {
            // Same layout as addUSRDSGraphCurrentUser: result at 2, then name, note, objectID,
            // blob at 3 to 6. Only the routine name differs.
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
            cstm.setBlob(6, binaryData);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();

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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteUSRDSGraphCurrentUser");
        try {
            // Nothing is read back. The caller learns of a failure only through an SQLException
            // raised by the routine.
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.deleteUSRDSGraphCurrentUser(" +
                    "p_USRDSGraphId=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteOLAPViewGeneral");
        try {
            // Takes only the OLAP id at index 2. The shared, any-user and current-user delete
            // variants differ only in which routine is called.
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.deleteOLAPViewGeneral(" +
                    "p_OlapId=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteOLAPViewAnyUser");
        try {
            // Same binds as deleteOLAPViewGeneral. Which user's list the record is removed from is
            // decided by deleteOLAPViewAnyUser in PL/SQL.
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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addPubUsrWizard");
        BigDecimal objectId = null;
        try {
            // Seven placeholders: 1 g_id, 2 function result, then mode, user code, name, note and
            // user id at 3 to 7.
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
            // The Java boolean is bound with setBoolean to p_NewRecordMode. The driver converts it
            // for the PL/SQL side.
            cstm.setBoolean(3, newRecordMode);
            cstm.setString(4, userCode);
            cstm.setString(5, name);
            cstm.setString(6, note);
            cstm.setBigDecimal(7, userObjectID);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            // The new record's id, read from the result slot registered at 2.
            objectId = cstm.getBigDecimal(2);
        } catch (SQLException exc) {
            LOGGER.throwing(getClassName(), "addPubUsrWizard", exc);
            throw exc;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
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

        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addCurUserUsrWizard");
        BigDecimal objectId = null;
        try {
            // Same placeholder layout as addPubUsrWizard. Only the called routine differs.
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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyPubWizard");
        try {
            // A procedure call with no result slot, so wizardID is at index 2. In
            // addPubUSRWizEditStep the same id sits at 3 because that call returns a value.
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
            // Indices 2 to 6 follow the argument order in the text: wizard id, mode, user code,
            // name, note.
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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyCurUserWizard");
        try {
            // Same binds as modifyPubWizard. Whether the shared or the current user's wizard
            // changes is decided by the routine.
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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deletePubWizard");
        try {
            // Takes one wizard id at index 2 and returns nothing. Failures surface only as
            // SQLException.
            String sql = "declare obj dwh." +
                    "TSRPSysUserTunes; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.deletePubWizard(" +
                    "p_WizardID=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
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
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addPubUSRWizEditStep");
        BigDecimal objectId = null;
        try {
            // Nine placeholders: 1 g_id, 2 result, 3 wizard id, 4 to 6 the three flags, 7 to 8
            // page name and note, 9 form id.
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
            // wizardID is at 3, not 2, because index 2 is taken by the returned id.
            cstm.setBigDecimal(3, wizardID);
            // The three flags must stay in the order p_Cancelable, p_SkipError, p_BackOff at 4, 5
            // and 6. They are all booleans, so swapping them raises no type error.
            cstm.setBoolean(4, cancelable);
            cstm.setBoolean(5, skipError);
            cstm.setBoolean(6, backOff);
            cstm.setString(7, pageName);
            cstm.setString(8, pageNote);
            cstm.setBigDecimal(9, usrFormID);
            // The new step's id comes back through index 2 as NUMERIC.
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();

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
}
