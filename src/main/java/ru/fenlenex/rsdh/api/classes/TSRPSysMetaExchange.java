package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import ru.fenlenex.rsdh.api.rs.TRSImportMetaLog;

/**
 * <p>Класс объекта Импорт/Экспорт</p>
 */
public class TSRPSysMetaExchange extends TSRPSystemObject {

    /** Тип выходного параметра "курсор Oracle" (OracleTypes.CURSOR) */
    private static final int ORACLE_CURSOR = -10;

    /**
     * Each of these four fields holds the log list from the last call of the import method with
     * the same name. The field is null until that method runs, and again after refresh().
     */
    private ArrayList<TRSImportMetaLog> importMetaRep;
    private ArrayList<TRSImportMetaLog> importMetaRepWoPhys;
    private ArrayList<TRSImportMetaLog> importMetaSIB;
    private ArrayList<TRSImportMetaLog> importUserTunes;

    /**
     * <p>Конструктор системного объекта Импорт/Экспорт</p>
     * @param id идентификатор
     */
    public TSRPSysMetaExchange(BigDecimal id) {
        super(id);
    }

    /**
     * Drops the cached import logs after the base refresh. Each import method rebuilds its own
     * list before returning, so nothing shown reads a stale list.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TSRPSysMetaExchange.class.getName(), "refresh");
        super.refresh();
        importMetaRep = null;
        importMetaRepWoPhys = null;
        importMetaSIB = null;
        importUserTunes = null;
    }

    /**
     * <p>Публичный метод сохранения данных Импорт/Экспорт</p>
     * @param importData Clob Импортируемые метаданные
     * @param note String Комментарий
     * @return BigDecimal идентификатор записи в таблице импортируемых данных
     * @throws SQLException исключение в случае неудачного выполнения
     */
    public BigDecimal saveImportData(Clob importData, String note) throws SQLException {
        LOGGER.entering(TSRPSysMetaExchange.class.getName(), "saveImportData");
        try {
            // The block declares a variable of the database type dwh.TSRPSysMetaExchange, using
            // this Java class's simple name, so renaming the class renames the type in the SQL.
            // The object is built by the constructor named by getClassName(), and what that
            // constructor returns must be assignable to the declared type. Placeholders are
            // numbered in text order: g_id is 1, the function result "? :=" is 2, p_ImportData is
            // 3 and p_Note is 4.
            String sql = new StringBuilder()
                .append("declare ").append("obj dwh.").append(TSRPSysMetaExchange.class.getSimpleName()).append("; ")
                .append("begin ")
                .append("obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                .append("? := obj.").append("saveImportData").append("(")
                .append("p_ImportData=> ?, ")
                .append("p_Note=> ?)")
                .append(";end;")
                .toString();
            // cstm is not a local variable. Every method here stores its statement in that same
            // field and closes it in finally, so calls on one instance must not overlap.
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setClob(3, importData);
            cstm.setString(4, note);
            // The function result is the second placeholder because "? :=" comes after g_id in the
            // text. It is registered as NUMERIC so getBigDecimal can read it.
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            // If the database function returns NULL, this is null and the caller gets null.
            BigDecimal result = cstm.getBigDecimal(2);
            return result;
        } catch (SQLException sqle) {
            LOGGER.throwing(getClassName(), "saveImportData", sqle);
            throw sqle;
        } finally {
            // If prepareCall throws, cstm still holds the statement from an earlier call, which
            // was already closed. Under JDBC, closing a closed statement again does nothing.
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * <p>Публичный метод импорта метаданных DeepHouse</p>
     * @param importDataId BigDecimal идентификатор импортируемых данных, сохраненный в зависимой таблице импорта
     * @param classCodes String коды классов, импортируемых объектов, разделенные “;” (например: TSRPAccessMetacube; TSRPConceptiveModel).
     *                          Варианты: TSRPAccessMetacube; TSRPConceptiveModel; TSRPApplicationModel;
     *                          TSRPEventFact; TSRPCellFormat; TSRPOutputForm; TSRPMacroDWH; TSRPOLAPView;
     * @param outOk Возможен ли выход в случае неуспешного импорта
     * @param ifExists Действие если объект уже существует: 1 – пропустить; 2 – прервать; 3 – перезаписать версию
     * @param impOraObjects Импортировать ли объекты ОРАКЛ
     * @return ArrayList список объектов импорта для связи с интерфейсом РС DeepHouse
     * @throws SQLException исключение в случае неудачного выполнения
     */
    public ArrayList<TRSImportMetaLog> importMetaRep(BigDecimal importDataId, String classCodes,
            boolean outOk, BigDecimal ifExists, boolean impOraObjects) throws SQLException {
        LOGGER.entering(TSRPSysMetaExchange.class.getName(), "importMetaRep");
        try {
            // Arguments use PL/SQL named notation, so the database matches them by name and their
            // order in the text does not matter to it. Moving one in the text does renumber the
            // placeholders, and every set and register index below must follow.
            String sql = new StringBuilder()
                .append("declare ").append("obj  dwh.").append(TSRPSysMetaExchange.class.getSimpleName()).append(" ; ").append("begin ")
                .append("obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                .append("obj.").append("importMetaRep").append("(")
                .append("p_importdataid=> ?, ")
                .append("p_classcodes=> ?, ")
                .append("p_outok=> ?, ")
                .append("p_ifexists=> ?, ")
                .append("p_resultset=> ?, ")
                .append("p_imporaobjects=> ?")
                .append(");end;")
                .toString();
            cstm = getConnection().prepareCall(sql);
            // Index 1 is always g_id, bound to this object's id, so the database object is built
            // for the same identifier in every call.
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, importDataId);
            cstm.setString(3, classCodes);
            cstm.setBoolean(4, outOk);
            cstm.setBigDecimal(5, ifExists);
            // p_resultset is the sixth placeholder and p_imporaobjects follows it at 7.
            // Registering it as ORACLE_CURSOR makes the driver return a ResultSet from getObject,
            // which the cast below relies on.
            cstm.registerOutParameter(6, ORACLE_CURSOR);
            cstm.setBoolean(7, impOraObjects);
            cstm.execute();
            // If the cursor comes back null, rs.next() raises NullPointerException. That is not an
            // SQLException, so it skips LOGGER.throwing and reaches the caller unlogged. The null
            // check in finally only keeps close from raising a second one.
            ResultSet rs = (ResultSet) cstm.getObject(6);
            try {
                // The field is replaced before any row is read. If execute fails, the field keeps
                // the list from the previous call. If reading a row fails, it keeps the rows read
                // so far while the exception propagates. No rows gives an empty list, never null.
                this.importMetaRep = new ArrayList<TRSImportMetaLog>();
                // Columns are read by position as number, four strings, number, string. The
                // cursor's column order must match the TRSImportMetaLog constructor's argument
                // order, or values land in the wrong fields or fail to convert.
                while (rs.next())
                    this.importMetaRep.add(new TRSImportMetaLog(rs.getBigDecimal(1), rs.getString(2), rs.getString(3),
                        rs.getString(4),
                        rs.getString(5), rs.getBigDecimal(6), rs.getString(7)));
            } finally {
                // The inner finally runs before the outer one, so the cursor is always closed
                // before its statement.
                if (rs != null)
                    rs.close();
            }
        } catch (SQLException sqle) {
            // Entry and exit are logged under TSRPSysMetaExchange.class.getName(), but errors are
            // logged under getClassName(). A log filter by class must cover both names.
            LOGGER.throwing(getClassName(), "importMetaRep", sqle);
            throw sqle;
        } finally {
            if (cstm != null)
                cstm.close();
        }
        // This is reached only when the call and the full read succeed. The returned list is the
        // field itself, so the caller shares it with this object.
        LOGGER.exiting(TSRPSysMetaExchange.class.getName(), "importMetaRep", importMetaRep);
        return importMetaRep;
    }

    /**
     * <p>Публичный метод импорта метаданных без физических таблиц и представлений DeepHouse</p>
     * @param importDataId BigDecimal идентификатор импортируемых данных, сохраненный в зависимой таблице импорта
     * @param classCodes String коды классов, импортируемых объектов, разделенные “;” (например: TSRPAccessMetacube; TSRPConceptiveModel).
     *                          Варианты: TSRPAccessMetacube; TSRPConceptiveModel; TSRPApplicationModel;
     *                          TSRPEventFact; TSRPCellFormat; TSRPOutputForm; TSRPMacroDWH; TSRPOLAPView;
     * @param outOk Возможен ли выход в случае неуспешного импорта
     * @param ifExists Действие если объект уже существует: 1 – пропустить; 2 – прервать; 3 – перезаписать версию
     * @return ArrayList список объектов импорта для связи с интерфейсом РС DeepHouse
     * @throws SQLException исключение в случае неудачного выполнения
     */
    public ArrayList<TRSImportMetaLog> importMetaRepWoPhys(BigDecimal importDataId,
            String classCodes, boolean outOk, BigDecimal ifExists) throws SQLException {
        LOGGER.entering(TSRPSysMetaExchange.class.getName(), "importMetaRepWoPhys");
        try {
            // Same layout as importMetaRep without p_imporaobjects, so the cursor is the last
            // placeholder at 6.
            String sql = new StringBuilder()
                .append("declare ").append("obj  dwh.").append(TSRPSysMetaExchange.class.getSimpleName()).append(" ; ").append("begin ")
                .append("obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                .append("obj.").append("importMetaRepWoPhys").append("(")
                .append("p_importdataid=> ?, ")
                .append("p_classcodes=> ?, ")
                .append("p_outok=> ?, ")
                .append("p_ifexists=> ?, ")
                .append("p_resultset=> ?")
                .append(");end;")
                .toString();
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, importDataId);
            cstm.setString(3, classCodes);
            cstm.setBoolean(4, outOk);
            cstm.setBigDecimal(5, ifExists);
            // The index must stay equal to the position of p_resultset in the text above;
            // getObject below reads the same index.
            cstm.registerOutParameter(6, ORACLE_CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(6);
            try {
                // As in importMetaRep, the field is replaced before rows are read, so a failure
                // mid-read leaves a partial list here.
                importMetaRepWoPhys = new ArrayList<TRSImportMetaLog>();
                while (rs.next())
                    importMetaRepWoPhys.add(new TRSImportMetaLog(rs.getBigDecimal(1), rs.getString(2), rs.getString(3),
                        rs.getString(4),
                        rs.getString(5), rs.getBigDecimal(6), rs.getString(7)));
            } finally {
                if (rs != null)
                    rs.close();
            }
        }  catch (SQLException sqle) {
            LOGGER.throwing(getClassName(), "importMetaRepWoPhys", sqle);
            throw sqle;
        } finally {
            if (cstm != null)
                cstm.close();
        }
        // Reached only on success, with the same shared list that is returned.
        LOGGER.exiting(TSRPSysMetaExchange.class.getName(), "importMetaRepWoPhys", importMetaRepWoPhys);
        return importMetaRepWoPhys;
    }

    /**
     * <p>Публичный метод импорта системных и биссинес метаданных DeepHouse</p>
     * @param importDataId BigDecimal идентификатор импортируемых данных, сохраненный в зависимой таблице импорта
     * @param classCodes String коды классов, импортируемых объектов, разделенные “;” (например: TSRPAccessMetacube; TSRPConceptiveModel).
     *                          Варианты: TSRPAccessMetacube; TSRPConceptiveModel; TSRPApplicationModel;
     *                          TSRPEventFact; TSRPCellFormat; TSRPOutputForm; TSRPMacroDWH; TSRPOLAPView;
     * @param impUserToRole Импортировать связи пользователей с ролями
     * @param impAccessMetaUser Импортировать доступ к метаданным пользователей
     * @param impAccessMetaRole Импортировать доступ к метаданным роли
     * @param impAccessData Импортировать разграничение доступа к данным
     * @param impRgDim Импортировать справочники исключений разграничения доступа к данным
     * @param impAccessRule Импортировать ассоциации пользователей и ролей с правилами разграничения доступа к данным
     * @param outOk Возможен ли выход в случае неуспешного импорта
     * @param ifExists Действие если объект уже существует: 1 – пропустить; 2 – прервать; 3 – перезаписать версию
     * @return ArrayList список для связи с интерфейсом РС DeepHouse
     * @throws SQLException исключение в случае неудачного выполнения
     */
    public ArrayList<TRSImportMetaLog> importMetaSIB(BigDecimal importDataId,
            String classCodes, boolean impUserToRole, boolean impAccessMetaUser, boolean impAccessMetaRole,
            boolean impAccessData, boolean impRgDim, boolean impAccessRule, boolean outOk,
            BigDecimal ifExists) throws SQLException {
        LOGGER.entering(TSRPSysMetaExchange.class.getName(), "importMetaSIB");
        try {
            // Eleven inputs come before the cursor: g_id, the data id, class codes, six flags,
            // outOk and ifExists. That puts p_resultset at 12.
            String sql = new StringBuilder()
                .append("declare ").append("obj  dwh.").append(TSRPSysMetaExchange.class.getSimpleName()).append(" ; ").append("begin ")
                .append("obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                .append("obj.").append("importMetaSIB").append("(")
                .append("p_importdataid=> ?, ")
                .append("p_classcodes=> ?, ")
                .append("p_impusertorole=> ?, ")
                .append("p_impaccessmetauser=> ?, ")
                .append("p_impaccessmetarole=> ?, ")
                .append("p_impaccessdata=> ?, ")
                .append("p_imprgdim=> ?, ")
                .append("p_impaccessrule=> ?, ")
                .append("p_outok=> ?, ")
                .append("p_ifexists=> ?, ")
                .append("p_resultset=> ?")
                .append(");end;")
                .toString();
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, importDataId);
            cstm.setString(3, classCodes);
            cstm.setBoolean(4, impUserToRole);
            cstm.setBoolean(5, impAccessMetaUser);
            cstm.setBoolean(6, impAccessMetaRole);
            cstm.setBoolean(7, impAccessData);
            cstm.setBoolean(8, impRgDim);
            cstm.setBoolean(9, impAccessRule);
            cstm.setBoolean(10, outOk);
            cstm.setBigDecimal(11, ifExists);
            // Must match the twelfth placeholder, the last one in the text. Adding a flag before
            // p_resultset shifts this index and the one in getObject.
            cstm.registerOutParameter(12, ORACLE_CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(12);
            try {
                // Replaced before reading, so on error the field may hold a partial list or the
                // previous one.
                importMetaSIB = new ArrayList<TRSImportMetaLog>();
                while (rs.next())
                    importMetaSIB.add(new TRSImportMetaLog(rs.getBigDecimal(1), rs.getString(2), rs.getString(3),
                        rs.getString(4),
                        rs.getString(5), rs.getBigDecimal(6), rs.getString(7)));
            } finally {
                if (rs != null)
                    rs.close();
            }
        }  catch (SQLException sqle) {
            LOGGER.throwing(getClassName(), "importMetaSIB", sqle);
            throw sqle;
        } finally {
            if (cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TSRPSysMetaExchange.class.getName(), "importMetaSIB", importMetaSIB);
        return importMetaSIB;
    }

    /**
     * <p>Публичный метод импорта персональных настроек пользователя DeepHouse</p>
     * @param importDataId BigDecimal идентификатор импортируемых данных, сохраненный в зависимой таблице импорта
     * @param users String коды пользователей, импортируемых объектов, разделенные “;” (например: CN=TestUser,DC=DeepHouse,DN=dwh,EX=false)
     * @param general Общие настройки пользователя
     * @param outOk Возможен ли выход в случае неуспешного импорта
     * @param ifExists Действие если объект уже существует: 1 – пропустить; 2 – прервать; 3 – перезаписать версию
     * @return ArrayList список для связи с интерфейсом РС DeepHouse
     * @throws SQLException исключение в случае неудачного выполнения
     */
    public ArrayList<TRSImportMetaLog> importUserTunes(BigDecimal importDataId,
            String users, boolean general, boolean outOk, BigDecimal ifExists) throws SQLException {
        LOGGER.entering(TSRPSysMetaExchange.class.getName(), "importUserTunes");
        try {
            // Placeholders run g_id 1, data id 2, users 3, general 4, outOk 5, ifExists 6, and the
            // cursor last at 7.
            String sql = new StringBuilder()
                .append("declare ").append("obj  dwh.").append(TSRPSysMetaExchange.class.getSimpleName()).append(" ; ").append("begin ")
                .append("obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                .append("obj.").append("importUserTunes").append("(")
                .append("p_importdataid=> ?, ")
                .append("p_users=> ?, ")
                .append("p_general=> ?, ")
                .append("p_outok=> ?, ")
                .append("p_ifexists=> ?, ")
                .append("p_resultset=> ?")
                .append(");end;")
                .toString();
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, importDataId);
            cstm.setString(3, users);
            cstm.setBoolean(4, general);
            cstm.setBoolean(5, outOk);
            cstm.setBigDecimal(6, ifExists);
            // Same index as getObject below; both follow the position of p_resultset in the text.
            cstm.registerOutParameter(7, ORACLE_CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(7);
            try {
                // Replaced before reading, so on error the field may hold a partial list or the
                // previous one.
                importUserTunes = new ArrayList<TRSImportMetaLog>();
                while (rs.next())
                    importUserTunes.add(new TRSImportMetaLog(rs.getBigDecimal(1), rs.getString(2), rs.getString(3),
                        rs.getString(4),
                        rs.getString(5), rs.getBigDecimal(6), rs.getString(7)));
            } finally {
                if (rs != null)
                    rs.close();
            }
        }  catch (SQLException sqle) {
            LOGGER.throwing(getClassName(), "importUserTunes", sqle);
            throw sqle;
        } finally {
            if (cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TSRPSysMetaExchange.class.getName(), "importUserTunes", importUserTunes);
        return importUserTunes;
    }

    /**
     * <p>Публичный метод экспорта метаданных DeepHouse</p>
     * @param amCodes Коды актуальных моделей метаданных, разделенные “;” (например: approved; wrk).
     *                    Варианты: approved; wrk; etl; аналитические модели метаданных создаваемые в конфигурации
     * @param objectIds String идентификаторы экспортируемых объектов, разделенные “;” (например: 2.25834548E8; 2.25835976E8)
     * @param classCodes String коды классов, импортируемых объектов, разделенные “;” (например: TSRPAccessMetacube; TSRPConceptiveModel).
     *                          Варианты: TSRPAccessMetacube; TSRPConceptiveModel; TSRPApplicationModel;
     *                          TSRPEventFact; TSRPCellFormat; TSRPOutputForm; TSRPMacroDWH; TSRPOLAPView;
     * @param exportData Clob[] массив для возврата результата: в элемент 0 помещаются экспортированные данные
     * @param expOraObjTable Экспортировать объекты ОРАКЛ: экспортировать таблицы
     * @param expOraObjTrigger Экспортировать объекты ОРАКЛ: экспортировать триггеры
     * @param expOraObjView Экспортировать объекты ОРАКЛ:  экспортировать представления
     * @param expOraObjProc Экспортировать объекты ОРАКЛ:  экспортировать функции и процедуры
     * @param expOraObjPackage Экспортировать объекты ОРАКЛ:  экспортировать пакеты
     * @throws SQLException исключение в случае неудачного выполнения
     */
    public void exportMetaRep(String amCodes, String objectIds, String classCodes,
            Clob[] exportData, boolean expOraObjTable, boolean expOraObjTrigger, boolean expOraObjView,
            boolean expOraObjProc, boolean expOraObjPackage) throws SQLException {
        LOGGER.entering(TSRPSysMetaExchange.class.getName(), "exportMetaRep");
        try {
            // p_ExportData is the fifth placeholder, between the class codes and the flags. That
            // is why the flags are bound at 6 to 10 while the CLOB output is registered at 5.
            String sql = new StringBuilder()
                .append("declare ").append("obj dwh.").append(TSRPSysMetaExchange.class.getSimpleName()).append("; ")
                .append("begin ")
                .append("obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                .append("obj.").append("exportMetaRep").append("(")
                .append("p_AMCodes=> ?, ")
                .append("p_ObjectIds=> ?, ")
                .append("p_ClassCodes=> ?, ")
                .append("p_ExportData=> ?, ")
                .append("p_ExpOraObjTable=> ?, ")
                .append("p_ExpOraObjTrigger=> ?, ")
                .append("p_ExpOraObjView=> ?, ")
                .append("p_ExpOraObjProc=> ?, ")
                .append("p_ExpOraObjPackage=> ?)")
                .append(";end;")
                .toString();
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, amCodes);
            cstm.setString(3, objectIds);
            cstm.setString(4, classCodes);
            // Indexes jump from 4 to 6 because 5 is the output CLOB. Binding an input at 5 would
            // clash with the output registration.
            cstm.setBoolean(6, expOraObjTable);
            cstm.setBoolean(7, expOraObjTrigger);
            cstm.setBoolean(8, expOraObjView);
            cstm.setBoolean(9, expOraObjProc);
            cstm.setBoolean(10, expOraObjPackage);
            cstm.registerOutParameter(5, Types.CLOB);
            cstm.execute();
            // The caller must pass a non-null array of length at least 1, and only element 0 is
            // written. Otherwise the exception arises after the export has already run in the
            // database.
            exportData[0] = cstm.getClob(5);
        } catch (SQLException sqle) {
            LOGGER.throwing(getClassName(), "exportMetaRep", sqle);
            throw sqle;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * <p>Публичный метод экспорта метаданных DeepHouse без физических таблиц и представлений</p>
     * @param amCodes Коды актуальных моделей метаданных, разделенные “;” (например: approved; wrk).
     *                    Варианты: approved; wrk; etl; аналитические модели метаданных создаваемые в конфигурации
     * @param objectIds String идентификаторы экспортируемых объектов, разделенные “;” (например: 2.25834548E8; 2.25835976E8)
     * @param classCodes String коды классов, импортируемых объектов, разделенные “;” (например: TSRPAccessMetacube; TSRPConceptiveModel).
     *                          Варианты: TSRPAccessMetacube; TSRPConceptiveModel; TSRPApplicationModel;
     *                          TSRPEventFact; TSRPCellFormat; TSRPOutputForm; TSRPMacroDWH; TSRPOLAPView;
     * @param exportData Clob[] массив для возврата результата: в элемент 0 помещаются экспортированные данные
     * @throws SQLException исключение в случае неудачного выполнения
     */
    public void exportMetaRepWoPhys(String amCodes, String objectIds, String classCodes,
            Clob[] exportData) throws SQLException {
        LOGGER.entering(TSRPSysMetaExchange.class.getName(), "exportMetaRepWoPhys");
        try {
            // Placeholders run g_id 1, AM codes 2, object ids 3, class codes 4, and the output
            // CLOB last at 5.
            String sql = new StringBuilder()
                        .append("declare ").append("obj dwh.").append(TSRPSysMetaExchange.class.getSimpleName()).append("; ")
                        .append("begin ")
                        .append("obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                        .append("obj.").append("exportMetaRepWoPhys").append("(")
                        .append("p_AMCodes=> ?, ")
                        .append("p_ObjectIds=> ?, ")
                        .append("p_ClassCodes=> ?, ")
                        .append("p_ExportData=> ?)")
                        .append(";end;")
                        .toString();
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, amCodes);
            cstm.setString(3, objectIds);
            cstm.setString(4, classCodes);
            cstm.registerOutParameter(5, Types.CLOB);
            cstm.execute();
            // Needs a non-null array of length at least 1, and only element 0 is written. A bad
            // array fails only after the database call has run.
            exportData[0] = cstm.getClob(5);
            } catch (SQLException sqle) {
            LOGGER.throwing(getClassName(), "exportMetaRepWoPhys", sqle);
            throw sqle;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * <p>Публичный метод экспорта системных и биссинес метаданных DeepHouse</p>
     * @param objectIds String идентификаторы экспортируемых объектов, разделенные “;” (например: 2.25834548E8; 2.25835976E8)
     * @param classCodes String коды классов, импортируемых объектов, разделенные “;” (например: TSRPAccessMetacube; TSRPConceptiveModel).
     *                          Варианты: TSRPAccessMetacube; TSRPConceptiveModel; TSRPApplicationModel;
     *                          TSRPEventFact; TSRPCellFormat; TSRPOutputForm; TSRPMacroDWH; TSRPOLAPView;
     * @param expUserToRole Экспортировать связи пользователей с ролями
     * @param expAccessMetaUser Экспортировать доступ к метаданным пользователей
     * @param expAccessMetaRole Экспортировать доступ к метаданным роли
     * @param expAccessData Экспортировать разграничение доступа к данным
     * @param expRgDim Экспортировать справочники исключений разграничения доступа к данным
     * @param expAccessRule Экспортировать ассоциации пользователей и ролей с правилами разграничения доступа к данным
     * @param exportData Clob[] массив для возврата результата: в элемент 0 помещаются экспортированные данные
     * @throws SQLException исключение в случае неудачного выполнения
     */
    public void exportMetaSIB(String objectIds, String classCodes,
            boolean expUserToRole, boolean expAccessMetaUser, boolean expAccessMetaRole,
            boolean expAccessData, boolean expRgDim, boolean expAccessRule, Clob[] exportData) throws SQLException {
        LOGGER.entering(TSRPSysMetaExchange.class.getName(), "exportMetaSIB");
        try {
            // The output CLOB is the last placeholder, at 10, after g_id, object ids, class codes
            // and six flags.
            String sql = new StringBuilder()
                        .append("declare ").append("obj dwh.").append(TSRPSysMetaExchange.class.getSimpleName()).append("; ")
                        .append("begin ")
                        .append("obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                        .append("obj.").append("exportMetaSIB").append("(")
                        .append("p_ObjectIds=> ?, ")
                        .append("p_ClassCodes=> ?, ")
                        .append("p_ExpUserToRole=> ?, ")
                        .append("p_ExpAccessMetaUser=> ?, ")
                        .append("p_ExpAccessMetaRole=> ?, ")
                        .append("p_ExpAccessData=> ?, ")
                        .append("p_ExpRGDim=> ?, ")
                        .append("p_ExpAccessRule=> ?, ")
                        .append("p_ExportData=> ?)")
                        .append(";end;")
                        .toString();
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, objectIds);
            cstm.setString(3, classCodes);
            cstm.setBoolean(4, expUserToRole);
            cstm.setBoolean(5, expAccessMetaUser);
            cstm.setBoolean(6, expAccessMetaRole);
            cstm.setBoolean(7, expAccessData);
            cstm.setBoolean(8, expRgDim);
            cstm.setBoolean(9, expAccessRule);
            // Must equal the position of p_ExportData in the text above; getClob below reads the
            // same index.
            cstm.registerOutParameter(10, Types.CLOB);
            cstm.execute();
            // Needs a non-null array of length at least 1, and only element 0 is written. A bad
            // array fails only after the export has run.
            exportData[0] = cstm.getClob(10);
        } catch (SQLException sqle) {
            LOGGER.throwing(getClassName(), "exportMetaSIB", sqle);
            throw sqle;
        } finally {
            if (cstm != null)
                cstm.close();
        }

    }

    /**
     * <p>Публичный метод экспорта персональных настроек пользователя DeepHouse</p>
     * @param users String коды пользователей, импортируемых объектов, разделенные “;” (например: CN=TestUser,DC=DeepHouse,DN=dwh,EX=false)
     * @param general Общие настройки пользователя
     * @param transitions Переходы пользователя
     * @param foldersAndShortcuts Папки пользователя
     * @param amCode Коды актуальных моделей метаданных, разделенные “;” (например: approved; wrk).
     *                    Варианты: approved; wrk; etl; аналитические модели метаданных создаваемые в конфигурации
     * @param exportData Clob[] массив для возврата результата: в элемент 0 помещаются экспортированные данные
     * @param exportMacros Выгружать макросы
     * @param exportParamForms Выгружать параметрические формы
     * @param exportOLAPViews Выгружать OLAP представления
     * @param exportDSForms Выгружать формы запуска сценариев решения
     * @param exportDSGraphs Выгружать графы сценариев решения
	 * @param exportUsrWizard Выгружать мастера
     * @throws SQLException исключение в случае неудачного выполнения
     */
    public void exportUserTunes(String users, boolean general, boolean transitions,
			boolean foldersAndShortcuts, String amCode, Clob[] exportData, boolean exportMacros,
			boolean exportParamForms, boolean exportOLAPViews, boolean exportDSForms,
			boolean exportDSGraphs, boolean exportUsrWizard) throws SQLException {
        LOGGER.entering(TSRPSysMetaExchange.class.getName(), "exportUserTunes");
        try {
            // p_ExportData is the seventh placeholder, after p_AMCode, with six flags after it.
            // Inputs therefore skip index 7: they are 2 to 6 and 8 to 13.
            String sql = new StringBuilder()
                        .append("declare ").append("obj dwh.").append(TSRPSysMetaExchange.class.getSimpleName()).append("; ")
                        .append("begin ")
                        .append("obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                        .append("obj.").append("exportUserTunes").append("(")
                        .append("p_Users=> ?, ")
                        .append("p_General=> ?, ")
                        .append("p_Transitions=> ?, ")
                        .append("p_FoldersAndShortcuts=> ?, ")
                        .append("p_AMCode=> ?, ")
                        .append("p_ExportData=> ?, ")
                        .append("p_ExportMacros=> ?, ")
                        .append("p_ExportParamForms=> ?, ")
                        .append("p_ExportOLAPViews=> ?, ")
                        .append("p_ExportDSForms=> ?, ")
                        .append("p_ExportDSGraphs=> ?, ")
                        .append("p_ExportUsrWizard=> ?)")
                        .append(";end;")
                        .toString();
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, users);
            cstm.setBoolean(3, general);
            cstm.setBoolean(4, transitions);
            cstm.setBoolean(5, foldersAndShortcuts);
            cstm.setString(6, amCode);
            // Index 7 is skipped here because it is the output CLOB registered below.
            cstm.setBoolean(8, exportMacros);
            cstm.setBoolean(9, exportParamForms);
            cstm.setBoolean(10, exportOLAPViews);
            cstm.setBoolean(11, exportDSForms);
            cstm.setBoolean(12, exportDSGraphs);
            cstm.setBoolean(13, exportUsrWizard);
            cstm.registerOutParameter(7, Types.CLOB);
            cstm.execute();
            // Needs a non-null array of length at least 1, and only element 0 is written. A bad
            // array fails only after the database call has run.
            exportData[0] = cstm.getClob(7);
        } catch (SQLException sqle) {
            LOGGER.throwing(getClassName(), "exportUserTunes", sqle);
            throw sqle;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * <p>Публичный метод экспорта макетов обозревателя структуры DeepHouse</p>
     * @param objectIds String идентификаторы экспортируемых объектов, разделенные “;” (например: 230911758; 230911760). Разделитель ‘;’
     * @param exportData Clob[] массив для возврата результата: в элемент 0 помещаются экспортированные данные
     * @throws SQLException исключение в случае неудачного выполнения
     */
    public void exportMetaDiscoverer(String objectIds, Clob[] exportData) throws SQLException {
        LOGGER.entering(TSRPSysMetaExchange.class.getName(), "exportMetaDiscoverer");
        try {
            // Only three placeholders: g_id, object ids, and the output CLOB at 3.
            String sql = new StringBuilder()
                        .append("declare ").append("obj dwh.").append(TSRPSysMetaExchange.class.getSimpleName()).append("; ")
                        .append("begin ")
                        .append("obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                        .append("obj.").append("exportMetaDiscoverer").append("(")
                        .append("p_ObjectIds=> ?, ")
                        .append("p_ExportData=> ?)")
                        .append(";end;")
                        .toString();
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, objectIds);
            cstm.registerOutParameter(3, Types.CLOB);
            cstm.execute();
            // Needs a non-null array of length at least 1, and only element 0 is written. A bad
            // array fails only after the database call has run.
            exportData[0] = cstm.getClob(3);
        } catch (SQLException sqle) {
            LOGGER.throwing(getClassName(), "exportMetaDiscoverer", sqle);
            throw sqle;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * <p>Публичный метод удаления временных таблиц</p>
     * @throws SQLException исключение в случае неудачного выполнения
     */
    public void dropCreatedObjects() throws SQLException {
        LOGGER.entering(TSRPSysMetaExchange.class.getName(), "dropCreatedObjects");
        try {
            // No arguments besides g_id. The empty "()" calls the member procedure with nothing
            // else bound.
            String sql = new StringBuilder()
                        .append("declare ").append("obj dwh.").append(TSRPSysMetaExchange.class.getSimpleName()).append("; ")
                        .append("begin ")
                        .append("obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                        .append("obj.").append("dropCreatedObjects").append("()")
                        .append(";end;")
                        .toString();
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // Nothing is read back; success is shown only by the absence of an SQLException.
            cstm.execute();
        } catch (SQLException sqle) {
            LOGGER.throwing(getClassName(), "dropCreatedObjects", sqle);
            throw sqle;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * <p>Публичный метод получения персональных настроек</p>
     * @param classCodes String коды классов, импортируемых объектов, разделенные “;” (например: TSRPAccessMetacube; TSRPConceptiveModel).
     *                          Варианты: TSRPAccessMetacube; TSRPConceptiveModel; TSRPApplicationModel;
     *                          TSRPHistShortcut; TSRPMacroDWH; TSRPOutputForm; TSRPOLAPView;
     *                          TRSUserAPITunes; TSRPSysObject; TSRPSysNumerator; TSRPDimension.
     * @param objectIds Идентификаторы объектов
     * @param amCodes Коды моделей аналитики
     * @param userTuneIds Идентификаторы строк из пользовательских настроек
     * @param exportData Clob[] массив для возврата результата: в элемент 0 помещаются экспортированные данные
     * @throws SQLException исключение в случае неудачного выполнения
     */
    public void exportGeneralObjTunes(String classCodes, String objectIds, String amCodes,
            String userTuneIds, Clob[] exportData) throws SQLException {
        LOGGER.entering(TSRPSysMetaExchange.class.getName(), "exportGeneralObjTunes");
        try {
            // Placeholders run g_id 1, class codes 2, object ids 3, AM codes 4, tune ids 5, and
            // the output CLOB at 6.
            String sql = new StringBuilder()
                        .append("declare ").append("obj dwh.").append(TSRPSysMetaExchange.class.getSimpleName()).append("; ")
                        .append("begin ")
                        .append("obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                        .append("obj.").append("exportGeneralObjTunes").append("(")
                        .append("p_ClassCodes=> ?, ")
                        .append("p_ObjectIds=> ?, ")
                        .append("p_AMCodes=> ?, ")
                        .append("p_UserTuneIds=> ?, ")
                        .append("p_ExportData=> ?)")
                        .append(";end;")
                        .toString();
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, classCodes);
            cstm.setString(3, objectIds);
            cstm.setString(4, amCodes);
            cstm.setString(5, userTuneIds);
            cstm.registerOutParameter(6, Types.CLOB);
            cstm.execute();
            // Needs a non-null array of length at least 1, and only element 0 is written. A bad
            // array fails only after the database call has run.
            exportData[0] = cstm.getClob(6);
        } catch (SQLException sqle) {
            LOGGER.throwing(getClassName(), "exportGeneralObjTunes", sqle);
            throw sqle;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * <p>Публичный метод получения персональных настроек текущего пользователя</p>
     * @param classCodes String коды классов, импортируемых объектов, разделенные “;” (например: TSRPAccessMetacube; TSRPConceptiveModel).
     *                          Варианты: TSRPAccessMetacube; TSRPConceptiveModel; TSRPApplicationModel;
     *                          TSRPHistShortcut; TSRPMacroDWH; TSRPOutputForm; TSRPOLAPView;
     *                          TRSUserAPITunes; TSRPSysObject; TSRPSysNumerator; TSRPDimension.
     * @param objectIds Идентификаторы объектов
     * @param amCodes Коды моделей аналитики
     * @param userTuneIds Идентификаторы строк из пользовательских настроек
     * @param exportData Clob[] массив для возврата результата: в элемент 0 помещаются экспортированные данные
     * @throws SQLException исключение в случае неудачного выполнения
     */
    public void exportCurUserObjTunes(String classCodes, String objectIds, String amCodes,
            String userTuneIds, Clob[] exportData) throws SQLException {
        LOGGER.entering(TSRPSysMetaExchange.class.getName(), "exportCurUserObjTunes");
        try {
            // Same layout as exportGeneralObjTunes: four string inputs and the output CLOB at 6.
            String sql = new StringBuilder()
                        .append("declare ").append("obj dwh.").append(TSRPSysMetaExchange.class.getSimpleName()).append("; ")
                        .append("begin ")
                        .append("obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                        .append("obj.").append("exportCurUserObjTunes").append("(")
                        .append("p_ClassCodes=> ?, ")
                        .append("p_ObjectIds=> ?, ")
                        .append("p_AMCodes=> ?, ")
                        .append("p_UserTuneIds=> ?, ")
                        .append("p_ExportData=> ?)")
                        .append(";end;")
                        .toString();
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, classCodes);
            cstm.setString(3, objectIds);
            cstm.setString(4, amCodes);
            cstm.setString(5, userTuneIds);
            cstm.registerOutParameter(6, Types.CLOB);
            cstm.execute();
            // Needs a non-null array of length at least 1, and only element 0 is written. A bad
            // array fails only after the database call has run.
            exportData[0] = cstm.getClob(6);
        } catch (SQLException sqle) {
            LOGGER.throwing(getClassName(), "exportCurUserObjTunes", sqle);
            throw sqle;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * <p>Публичный метод получения персональных настроек произвольного пользователя</p>
     * @param userCodes String коды пользователей, импортируемых объектов, разделенные “;” (например: CN=TestUser,DC=DeepHouse,DN=dwh,EX=false)
     * @param classCodes String коды классов, импортируемых объектов, разделенные “;” (например: TSRPAccessMetacube; TSRPConceptiveModel).
     *                          Варианты: TSRPAccessMetacube; TSRPConceptiveModel; TSRPApplicationModel;
     *                          TSRPHistShortcut; TSRPMacroDWH; TSRPOutputForm; TSRPOLAPView;
     *                          TRSUserAPITunes; TSRPSysObject; TSRPSysNumerator; TSRPDimension.
     * @param objectIds Идентификаторы объектов
     * @param amCodes Коды моделей аналитики
     * @param userTuneIds Идентификаторы строк из пользовательских настроек
     * @param exportData Clob[] массив для возврата результата: в элемент 0 помещаются экспортированные данные
     * @throws SQLException исключение в случае неудачного выполнения
     */
    public void exportAnyUserObjTunes(String userCodes, String classCodes, String objectIds,
            String amCodes, String userTuneIds, Clob[] exportData) throws SQLException {
        LOGGER.entering(TSRPSysMetaExchange.class.getName(), "exportAnyUserObjTunes");
        try {
            // p_UserCodes comes first, so the other inputs shift by one compared with
            // exportCurUserObjTunes and the output CLOB sits at 7.
            String sql = new StringBuilder()
                        .append("declare ").append("obj dwh.").append(TSRPSysMetaExchange.class.getSimpleName()).append("; ")
                        .append("begin ")
                        .append("obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                        .append("obj.").append("exportAnyUserObjTunes").append("(")
                        .append("p_UserCodes=> ?, ")
                        .append("p_ClassCodes=> ?, ")
                        .append("p_ObjectIds=> ?, ")
                        .append("p_AMCodes=> ?, ")
                        .append("p_UserTuneIds=> ?, ")
                        .append("p_ExportData=> ?)")
                        .append(";end;")
                        .toString();
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, userCodes);
            cstm.setString(3, classCodes);
            cstm.setString(4, objectIds);
            cstm.setString(5, amCodes);
            cstm.setString(6, userTuneIds);
            cstm.registerOutParameter(7, Types.CLOB);
            cstm.execute();
            // Needs a non-null array of length at least 1, and only element 0 is written. A bad
            // array fails only after the database call has run.
            exportData[0] = cstm.getClob(7);
        } catch (SQLException sqle) {
            LOGGER.throwing(getClassName(), "exportAnyUserObjTunes", sqle);
            throw sqle;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * <p>Публичный метод получения общих настроек</p>
     * @param classCodes String коды классов, импортируемых объектов, разделенные “;” (например: TSRPAccessMetacube; TSRPConceptiveModel).
    *                          Варианты: TSRPAccessMetacube; TSRPConceptiveModel; TSRPApplicationModel;
    *                          TSRPHistShortcut; TSRPMacroDWH; TSRPOutputForm; TSRPOLAPView;
    *                          TRSUserAPITunes; TSRPSysObject; TSRPSysNumerator; TSRPDimension.
     * @param userTuneIds Идентификаторы строк из пользовательских настроек
     * @param exportData Clob[] массив для возврата результата: в элемент 0 помещаются экспортированные данные
     * @throws SQLException исключение в случае неудачного выполнения
     */
    public void exportGeneralSeparTunes(String classCodes, String userTuneIds, Clob[] exportData) throws SQLException {
        LOGGER.entering(TSRPSysMetaExchange.class.getName(), "exportGeneralSeparTunes");
        try {
            // Placeholders run g_id 1, class codes 2, tune ids 3, and the output CLOB at 4.
            String sql = new StringBuilder()
                        .append("declare ").append("obj dwh.").append(TSRPSysMetaExchange.class.getSimpleName()).append("; ")
                        .append("begin ")
                        .append("obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                        .append("obj.").append("exportGeneralSeparTunes").append("(")
                        .append("p_ClassCodes=> ?, ")
                        .append("p_UserTuneIds=> ?, ")
                        .append("p_ExportData=> ?)")
                        .append(";end;")
                        .toString();
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, classCodes);
            cstm.setString(3, userTuneIds);
            cstm.registerOutParameter(4, Types.CLOB);
            cstm.execute();
            // Needs a non-null array of length at least 1, and only element 0 is written. A bad
            // array fails only after the database call has run.
            exportData[0] = cstm.getClob(4);
        } catch (SQLException sqle) {
            LOGGER.throwing(getClassName(), "exportGeneralSeparTunes", sqle);
            throw sqle;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * <p>Публичный метод получения общих настроек текущего пользователя</p>
     * @param classCodes String коды классов, импортируемых объектов, разделенные “;” (например: TSRPAccessMetacube; TSRPConceptiveModel).
    *                          Варианты: TSRPAccessMetacube; TSRPConceptiveModel; TSRPApplicationModel;
    *                          TSRPHistShortcut; TSRPMacroDWH; TSRPOutputForm; TSRPOLAPView;
    *                          TRSUserAPITunes; TSRPSysObject; TSRPSysNumerator; TSRPDimension.
     * @param userTuneIds Идентификаторы строк из пользовательских настроек
     * @param exportData Clob[] массив для возврата результата: в элемент 0 помещаются экспортированные данные
     * @throws SQLException исключение в случае неудачного выполнения
     */
    public void exportCurUserSeparTunes(String classCodes, String userTuneIds, Clob[] exportData) throws SQLException {
        LOGGER.entering(TSRPSysMetaExchange.class.getName(), "exportCurUserSeparTunes");
        try {
            // Same layout as exportGeneralSeparTunes, with the output CLOB at 4.
            String sql = new StringBuilder()
                        .append("declare ").append("obj dwh.").append(TSRPSysMetaExchange.class.getSimpleName()).append("; ")
                        .append("begin ")
                        .append("obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                        .append("obj.").append("exportCurUserSeparTunes").append("(")
                        .append("p_ClassCodes=> ?, ")
                        .append("p_UserTuneIds=> ?, ")
                        .append("p_ExportData=> ?)")
                        .append(";end;")
                        .toString();
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, classCodes);
            cstm.setString(3, userTuneIds);
            cstm.registerOutParameter(4, Types.CLOB);
            cstm.execute();
            // Needs a non-null array of length at least 1, and only element 0 is written. A bad
            // array fails only after the database call has run.
            exportData[0] = cstm.getClob(4);
        } catch (SQLException sqle) {
            LOGGER.throwing(getClassName(), "exportCurUserSeparTunes", sqle);
            throw sqle;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * <p>Публичный метод получения общих настроек произвольного пользователя</p>
     * @param userCodes String коды пользователей, импортируемых объектов, разделенные “;” (например: CN=TestUser,DC=DeepHouse,DN=dwh,EX=false)
     * @param classCodes String коды классов, импортируемых объектов, разделенные “;” (например: TSRPAccessMetacube; TSRPConceptiveModel).
    *                          Варианты: TSRPAccessMetacube; TSRPConceptiveModel; TSRPApplicationModel;
    *                          TSRPHistShortcut; TSRPMacroDWH; TSRPOutputForm; TSRPOLAPView;
    *                          TRSUserAPITunes; TSRPSysObject; TSRPSysNumerator; TSRPDimension.
     * @param userTuneIds Идентификаторы строк из пользовательских настроек
     * @param exportData Clob[] массив для возврата результата: в элемент 0 помещаются экспортированные данные
     * @throws SQLException исключение в случае неудачного выполнения
     */
    public void exportAnyUserSeparTunes(String userCodes, String classCodes, String userTuneIds,
            Clob[] exportData) throws SQLException {
        LOGGER.entering(TSRPSysMetaExchange.class.getName(), "exportAnyUserSeparTunes");
        try {
            // p_UserCodes comes first, so class codes and tune ids move to 3 and 4 and the output
            // CLOB to 5.
            String sql = new StringBuilder()
                        .append("declare ").append("obj dwh.").append(TSRPSysMetaExchange.class.getSimpleName()).append("; ")
                        .append("begin ")
                        .append("obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                        .append("obj.").append("exportAnyUserSeparTunes").append("(")
                        .append("p_UserCodes=> ?, ")
                        .append("p_ClassCodes=> ?, ")
                        .append("p_UserTuneIds=> ?, ")
                        .append("p_ExportData=> ?)")
                        .append(";end;")
                        .toString();
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, userCodes);
            cstm.setString(3, classCodes);
            cstm.setString(4, userTuneIds);
            cstm.registerOutParameter(5, Types.CLOB);
            cstm.execute();
            // Needs a non-null array of length at least 1, and only element 0 is written. A bad
            // array fails only after the database call has run.
            exportData[0] = cstm.getClob(5);
        } catch (SQLException sqle) {
            LOGGER.throwing(getClassName(), "exportAnyUserSeparTunes", sqle);
            throw sqle;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * <p>Публичный метод для получения строкового представления</p>
     * @param objectId BigDecimal идентификатор объекта
     * @param classCode String код класса
     * @param paramValues String параметры в виде "имя параметра=значение_параметра;..."
     * @return String строковое представление объекта
     * @throws SQLException исключение в случае неудачного выполнения
     */
    public String getRefString(BigDecimal objectId, String classCode, String paramValues) throws SQLException {
        LOGGER.entering(TSRPSysMetaExchange.class.getName(), "getRefString");
        try {
            // A function call like saveImportData: g_id is 1, the "? :=" result is 2, and the
            // three arguments take 3 to 5.
            String sql = new StringBuilder()
                        .append("declare ").append("obj dwh.").append(TSRPSysMetaExchange.class.getSimpleName()).append("; ")
                        .append("begin ")
                        .append("obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                        .append("? := obj.").append("getRefString").append("(")
                        .append("p_ObjectId=> ?, ")
                        .append("p_ClassCode=> ?, ")
                        .append("p_ParamValues=> ?)")
                        .append(";end;")
                        .toString();
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(3, objectId);
            cstm.setString(4, classCode);
            cstm.setString(5, paramValues);
            // The result is registered as VARCHAR at 2, the placeholder before obj.getRefString.
            // SQL NULL comes back as a null String.
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.execute();
            return cstm.getString(2);
        } catch (SQLException sqle) {
            LOGGER.throwing(getClassName(), "getRefString", sqle);
            throw sqle;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
}
