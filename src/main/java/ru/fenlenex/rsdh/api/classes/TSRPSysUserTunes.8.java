package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import ru.fenlenex.rsdh.api.rs.TRSUSRWizardList;

/**
 * Java side of the database object type in schema dwh. Every method runs one anonymous PL/SQL
 * block that builds the object from this instance's id through g_id and then calls the member of
 * the same name. The declared type is taken from this Java class's simple name, while the
 * constructor name comes from getClassName(). Renaming this class therefore changes the type the
 * block declares.
 */
public class TSRPSysUserTunes extends TSRPSystemObject {

    /**
     * Holds the last list built by getPublicWizardList(BigDecimal). It is null before the first
     * successful read and is replaced on each call.
     */
    private ArrayList<TRSUSRWizardList> getPublicWizardList;
    /**
     * Holds the last list built by getAnyUserWizardList(BigDecimal, String). It is null before the
     * first read and is replaced on each call.
     */
    private ArrayList<TRSUSRWizardList> getAnyUserWizardList;
    /**
     * Holds the last list built by getCurUserWizardList(BigDecimal). It is null before the first
     * read and is replaced on each call.
     */
    private ArrayList<TRSUSRWizardList> getCurUserWizardList;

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
        final String logName = "addCurUserUSRWizEditStep";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            // Placeholders are numbered in the order they appear in the text. g_id is 1, the
            // function result "? :=" is 2, and the call arguments start at 3 (p_WizardID=3 through
            // p_UsrFormID=9). Adding, removing or moving an argument here means renumbering every
            // set call below.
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
            // cstm is a field, not a local. It is closed in finally whether execute succeeds or
            // throws.
            cstm = getConnection().prepareCall(procCall.toString());
            // id is this object's identity, passed to the database constructor as g_id. Every
            // method binds it first.
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(3, wizardId);
            cstm.setBoolean(4, cancelable);
            cstm.setBoolean(5, skipError);
            cstm.setBoolean(6, backOff);
            cstm.setString(7, pageName);
            cstm.setString(8, pageNote);
            cstm.setBigDecimal(9, usrFormId);
            // The result is slot 2 because it sits right after g_id in the text. It is read back
            // as NUMERIC, and getBigDecimal gives null if the function returns NULL.
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);

        } catch (SQLException ex) {
            // The exception is logged under getClassName() and rethrown as is.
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
        final String logName = "modifyPubWizEditStep";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            // This is a procedure call with no result slot, so the arguments are numbered from 2
            // right after g_id: p_StepID=2 through p_UsrFormID=8.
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

            // Slot 1 is g_id, 2 is p_objectidfilter and 3 is the p_resultset cursor.
            cstm = getConnection().prepareCall(procCall.toString());

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, objectIdFilter);
            // -10: тип курсора драйвера
            cstm.registerOutParameter(3, -10);
            cstm.execute();

            // The cursor comes back as a ResultSet obtained through this statement. All rows are
            // copied into the list inside this block, before the outer finally closes the
            // statement.
            ResultSet rset = (ResultSet) cstm.getObject(3);
            try {
                // Every call replaces the field with a new list. If reading fails midway, the
                // field keeps the rows read so far while the exception propagates.
                getPublicWizardList = new ArrayList<TRSUSRWizardList>();

                // Columns are read by position, so the cursor's column order must match the
                // TRSUSRWizardList constructor order. An empty cursor yields an empty list, not
                // null. getBoolean gives false for a NULL in column 6.
                while (rset.next()) {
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
                // The result set is closed here, before the statement is closed in the outer
                // finally.
                if (rset != null)
                    rset.close();
            }
        } catch (SQLException ex) {
            // The exception is logged and rethrown unchanged, so the caller gets no partial list
            // from this call.
            LOGGER.throwing(getClassName(), logName, ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }

        LOGGER.exiting(TObjectType.class.getName(), "getPublicWizardList", getPublicWizardList);
        // The list returned is the same instance held in the field, so changes a caller makes to
        // it show in the field until the next call replaces it.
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
        final String logName = "getAnyUserWizardList";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);

        try {
            StringBuilder procCall = new StringBuilder();
            // Here p_resultset comes before p_usercode in the call text, so the cursor takes slot
            // 3 and userCode is bound at slot 4. The slots follow the text, not the order of the
            // Java arguments.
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
            // Uses the same driver cursor type as getPublicWizardList. The cursor is slot 3
            // because of its place in the call text.
            cstm.registerOutParameter(3, -10);
            // userCode is the second Java argument but goes into slot 4, after the cursor's out
            // registration, because that is where p_usercode sits in the call text.
            cstm.setString(4, userCode);
            cstm.execute();

            ResultSet rset = (ResultSet) cstm.getObject(3);
            try {
                getAnyUserWizardList = new ArrayList<TRSUSRWizardList>();

                while (rset.next()) {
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
            // Uses the same driver cursor type as getPublicWizardList. The cursor is slot 3, after
            // g_id and p_objectidfilter.
            cstm.registerOutParameter(3, -10);
            cstm.execute();

            // Rows are copied before the statement is closed in the outer finally, just as in
            // getPublicWizardList.
            ResultSet rset = (ResultSet) cstm.getObject(3);
            try {
                getCurUserWizardList = new ArrayList<TRSUSRWizardList>();

                while (rset.next()) {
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
        final String logName = "modifyCurUserWizEditStep";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            // With no result slot, the numbering matches modifyPubWizEditStep: g_id=1, p_StepID=2
            // through p_UsrFormID=8.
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
        final String logName = "addPubWizPage";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            // The text has six markers: g_id=1, result=2, p_StepID=3, p_Name=4, p_Note=5,
            // p_UsrObjTuneID=6.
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
            cstm.setBigDecimal(6, usrObjTuneId);
            // The created page ID is read from slot 2 as NUMERIC. A NULL result comes back as
            // null.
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
        final String logName = "addCurUserWizPage";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            // The slot layout matches addPubWizPage: result at 2, arguments at 3 to 6.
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
        final String logName = "modifyPubWzPage";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            // With no result slot, p_PageID is 2 and p_UsrObjTuneID is 5.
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
        final String logName = "modifyCurUserPage";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            // The slot layout matches modifyPubWzPage: g_id=1, then p_PageID through
            // p_UsrObjTuneID at 2 to 5.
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
        final String logName = "deletePubWizPage";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            // Only two slots are used: g_id=1 and p_PageID=2.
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
        final String logName = "deletePubWizStep";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            // Only two slots are used: g_id=1 and p_StepID=2.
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
        final String logName = "deleteCurUserWizPage";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            // Only two slots are used: g_id=1 and p_PageID=2.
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
        final String logName = "deleteCurUserWizStep";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            // Only two slots are used: g_id=1 and p_StepID=2.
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
        final String logName = "deleteCurUserWizard";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            // Only two slots are used: g_id=1 and p_WizardID=2.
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
        final String logName = "addPubUSRWizTranstStep";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            // There are seven markers: g_id=1, result=2, p_WizardID=3, the three flags at 4 to 6,
            // and p_TransitionID=7.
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
            cstm.setBigDecimal(7, transitionId);
            // The created step ID is returned from slot 2 as NUMERIC. A NULL result comes back as
            // null.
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
        final String logName = "addCurUserUSRWizTransStep";
        LOGGER.entering(TSRPSysUserTunes.class.getName(), logName);
        try {
            StringBuilder procCall = new StringBuilder();
            // The slot layout matches addPubUSRWizTranstStep: result at 2, p_TransitionID at 7.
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

}// class
