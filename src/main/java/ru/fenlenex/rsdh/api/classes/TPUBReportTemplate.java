package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSRepDataSourceList;
import ru.fenlenex.rsdh.api.rs.TRSTempPublicationList;

/**
 * Объект: шаблон отчета.
 */
public class TPUBReportTemplate extends TPUBPublicationTemplate {
    /**
     * Cached data source list. Null means not loaded yet. The first getRepDataSourceList call
     * fills it, and refresh clears it.
     */
    private ArrayList<TRSRepDataSourceList> getRepDataSourceList;
    /**
     * Cached temporary report list. It follows the same rules as getRepDataSourceList.
     */
    private ArrayList<TRSTempPublicationList> getTemporaryReportList;

    public TPUBReportTemplate(BigDecimal id) {
        super(id);
    }

    /**
     * Clears both cached lists after the base refresh, so the next getter call reads them again
     * from the database.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TPUBReportTemplate.class.getName(), "refresh");
        super.refresh();
        getRepDataSourceList = null;
        getTemporaryReportList = null;
    }

    /**
     * Метод устанавливает значение шаблона отчета в шаблон отчета.
     *
     * @param typeRepGen - Тип генерируемого отчета
     * @param templateData - Шаблон отчета
     */
    public void modifyTemplateData(BigDecimal typeRepGen, Blob templateData) throws SQLException {
        LOGGER.entering(TPUBReportTemplate.class.getName(), "modifyTemplateData");
        try {
    		// Index 2 is typeRepGen and index 3 is the BLOB with the template content.
    		String sql = "declare obj dwh.TPUBReportTemplate; begin obj := dwh."
                            + getClassName()
                            + "(g_id => ?); "
                            + "obj.modifyTemplateData("
                            + "p_TypeRepGen=> ?, "
                            + "p_TemplateData=> ?);"
                            + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, typeRepGen);
            cstm.setBlob(3, templateData);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "modifyTemplateData", e);
            throw e;
        } finally {
        	// Closes the statement on both success and failure. The SQLException has already been
        	// logged and is rethrown unchanged.
        	if (cstm != null) cstm.close();
        }
    }

    /**
     * Метод добавляет в шаблон отчета источник данных.
     *
     * @param repDSCode - Код
     * @param dsCode - Источник данных
     * @param name - Наименование
     * @param note - Примечание
     * @param masterCode - Код главного источника данных
     * @param masterColumnCode - Код колонки источника данных (промежуточного источника)
     * @param detailColumnCode - Код колонки добавляемого источника данных
     * @param detailParamCode - Код параметра добавляемого источника данных
     * @param copyDSParamToRepParam - Признак копирования параметров источника данных в шаблон отчета
     * @param autoParamLink - Признак автоматической привязки параметров
     * @param copyDSDefValToFixVal - Признак копирования значений по умолчанию, вместо использования фиксированных значений в параметрах шаблона отчета
     *
     * @return Идентификатор источника данных в шаблоне отчета
     */
    public BigDecimal addRepDataSource(String repDSCode,
            String dsCode,
            String name,
            String note,
            String masterCode,
            String masterColumnCode,
            String detailColumnCode,
            String detailParamCode,
            boolean copyDSParamToRepParam,
            boolean autoParamLink,
            boolean copyDSDefValToFixVal) throws SQLException {
        LOGGER.entering(TPUBReportTemplate.class.getName(), "addRepDataSource");
        try {
            String sql = "declare obj dwh.TPUBReportTemplate; begin obj := dwh."
                            + getClassName()
                            + "(g_id => ?); "
                            + "? := obj.addRepDataSource("
                            + "p_RepDSCode=> ?, "
                            + "p_DSCode=> ?, "
                            + "p_Name=> ?, "
                            + "p_Note=> ?, "
                            + "p_MasterCode=> ?, "
                            + "p_MasterColumnCode=> ?, "
                            + "p_DetailColumnCode=> ?, "
                            + "p_DetailParamCode=> ?, "
                            + "p_CopyDSParamToRepParam=> ?, "
                            + "p_AutoParamLink=> ?, "
                            + "p_CopyDSDefValToFixVal=> ?);"
                            + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, repDSCode);
            cstm.setString(4, dsCode);
            cstm.setString(5, name);
            cstm.setString(6, note);
            cstm.setString(7, masterCode);
            cstm.setString(8, masterColumnCode);
            cstm.setString(9, detailColumnCode);
            cstm.setString(10, detailParamCode);
            // The three flags are bound as booleans at indexes 11 to 13, in the same order as in
            // the PL/SQL text.
            cstm.setBoolean(11, copyDSParamToRepParam);
            cstm.setBoolean(12, autoParamLink);
            cstm.setBoolean(13, copyDSDefValToFixVal);
            // The output parameter is registered before execute; otherwise getBigDecimal(2) has
            // nothing to read. For a SQL NULL result the method returns null.
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addRepDataSource", e);
            throw e;
        } finally {
        	if (cstm != null) cstm.close();
        }
    }

    /**
     * Метод добавляет в шаблон отчета коллекцию источников данных.
     *
     * @param dataSetCodes - Коды источников данных
     * @param copyDSParamToRepParam - Признак копирования параметров источника данных в шаблон отчета
     * @param autoParamLink - Признак автоматической привязки параметров
     * @param copyDSDefValToFixVal - Признак копирования значений по умолчанию, вместо использования фиксированных значений в параметрах шаблона отчета
     */
    public void addRepDataSourceOnDS(String dataSetCodes,
            boolean copyDSParamToRepParam,
            boolean autoParamLink,
            boolean copyDSDefValToFixVal) throws SQLException {
        LOGGER.entering(TPUBReportTemplate.class.getName(), "addRepDataSourceOnDS");
        try {
            String sql = "declare obj dwh.TPUBReportTemplate; begin obj := dwh."
                            + getClassName()
                            + "(g_id => ?); "
                            + "obj.addRepDataSourceOnDS("
                            + "p_DataSetCodes=> ?, "
                            + "p_CopyDSParamToRepParam=> ?, "
                            + "p_AutoParamLink=> ?, "
                            + "p_CopyDSDefValToFixVal=> ?);"
                            + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, dataSetCodes);
            cstm.setBoolean(3, copyDSParamToRepParam);
            cstm.setBoolean(4, autoParamLink);
            cstm.setBoolean(5, copyDSDefValToFixVal);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addRepDataSourceOnDS", e);
            throw e;
        } finally {
        	if (cstm != null) cstm.close();
        }
    }

    /**
     * Метод изменяет в шаблоне отчета источник данных.
     *
     * @param repDSCode - Код
     * @param name - Наименование
     * @param note - Примечание
     * @param masterCode - Код главного источника данных
     * @param masterColumnCode - Код колонки источника данных (промежуточного источника)
     * @param detailColumnCode - Код колонки добавляемого источника данных
     * @param detailParamCode - Код параметра добавляемого источника данных
     * @param dsCode - Источник данных
     */
    public void modifyRepDataSource(String repDSCode,
            String name,
            String note,
            String masterCode,
            String masterColumnCode,
            String detailColumnCode,
            String detailParamCode,
            String dsCode) throws SQLException {
        LOGGER.entering(TPUBReportTemplate.class.getName(), "modifyRepDataSource");
        try {
            String sql = "declare obj dwh.TPUBReportTemplate; begin obj := dwh."
                            + getClassName()
                            + "(g_id => ?); "
                            + "obj.modifyRepDataSource("
                            + "p_RepDSCode=> ?, "
                            + "p_Name=> ?, "
                            + "p_Note=> ?, "
                            + "p_MasterCode=> ?, "
                            + "p_MasterColumnCode=> ?, "
                            + "p_DetailColumnCode=> ?, "
                            + "p_DetailParamCode=> ?, "
                            + "p_DSCode=> ?);"
                            + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, repDSCode);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setString(5, masterCode);
            cstm.setString(6, masterColumnCode);
            cstm.setString(7, detailColumnCode);
            cstm.setString(8, detailParamCode);
            cstm.setString(9, dsCode);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "modifyRepDataSource", e);
            throw e;
        } finally {
        	if (cstm != null) cstm.close();
        }
    }

    /**
     * Метод удаляет в шаблоне отчета источник данных.
     *
     * @param repDSCode - Код
     */
    public void deleteRepDataSource(String repDSCode) throws SQLException {
        LOGGER.entering(TPUBReportTemplate.class.getName(), "deleteRepDataSource");
        try {
            String sql = "declare obj dwh.TPUBReportTemplate; begin obj := dwh."
                            + getClassName()
                            + "(g_id => ?); "
                            + "obj.deleteRepDataSource("
                            + "p_RepDSCode=> ?);"
                            + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, repDSCode);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteRepDataSource", e);
            throw e;
        } finally {
        	if (cstm != null) cstm.close();
        }
    }

    /**
     * Метод добавляет в шаблоне отчета параметр.
     *
     * @param repDSCode - Код
     * @param dsParamCode - Код параметра источника данных
     * @param repParamCode - Код параметра шаблона отчета
     * @param fixedValue - Фиксированное значение
     *
     * @return Идентификатор параметра
     */
    public BigDecimal addParamAcc(String repDSCode,
            String dsParamCode,
            String repParamCode,
            String fixedValue) throws SQLException {
        LOGGER.entering(TPUBReportTemplate.class.getName(), "addParamAcc");
        try {
            String sql = "declare obj dwh.TPUBReportTemplate; begin obj := dwh."
                            + getClassName()
                            + "(g_id => ?); "
                            + "? := obj.addParamAcc("
                            + "p_RepDSCode=> ?, "
                            + "p_DSParamCode=> ?, "
                            + "p_RepParamCode=> ?, "
                            + "p_FixedValue=> ?);"
                            + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, repDSCode);
            cstm.setString(4, dsParamCode);
            cstm.setString(5, repParamCode);
            cstm.setString(6, fixedValue);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addParamAcc", e);
            throw e;
        } finally {
        	if (cstm != null) cstm.close();
        }
    }

    /**
     * Метод удаляет в шаблоне отчета параметр.
     *
     * @param repDSCode - Код
     * @param dsParamCode - Код параметра источника данных
     */
    public void deleteParamAcc(String repDSCode, String dsParamCode) throws SQLException {
        LOGGER.entering(TPUBReportTemplate.class.getName(), "deleteParamAcc");
        try {
            String sql = "declare obj dwh.TPUBReportTemplate; begin obj := dwh."
                            + getClassName()
                            + "(g_id => ?); "
                            + "obj.deleteParamAcc("
                            + "p_RepDSCode=> ?, "
                            + "p_DSParamCode=> ?);"
                            + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, repDSCode);
            cstm.setString(3, dsParamCode);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteParamAcc", e);
            throw e;
        } finally {
        	if (cstm != null) cstm.close();
        }
    }

    /**
     * Метод возвращает данные шаблона отчета.
     *
     * @param typeRepGen - Тип генерируемого отчета
     * @param templateData - Данные шаблона отчета (результат в первом элементе)
     */
    public void getTemplateData(BigDecimal typeRepGen, Blob[] templateData) throws SQLException {
        LOGGER.entering(TPUBReportTemplate.class.getName(), "getTemplateData");
        try {
            String sql = "declare obj dwh.TPUBReportTemplate; begin obj := dwh."
                            + getClassName()
                            + "(g_id => ?); "
                            + "obj.getTemplateData("
                            + "p_TypeRepGen=> ?, "
                            + "p_TemplateData=> ?);"
                            + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, typeRepGen);
            // The template content comes back as an OUT BLOB at index 3, so it is registered as
            // Types.BLOB before execute.
            cstm.registerOutParameter(3, Types.BLOB);
            cstm.execute();
            templateData[0] = cstm.getBlob(3);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getTemplateData", e);
            throw e;
        } finally {
        	if (cstm != null) cstm.close();
        }
    }

    /**
     * Метод возвращает данные источника данных шаблона отчета.
     *
     * @param repDataSourceCode - Код источника данных
     * @param paramValues - Данные основного источника (параметры шаблона отчета)
     * @param masterValue - Данные главного источника (промежуточного источника)
     * @param sortOrder - Параметры для сортировки результирующего списка значений
     * @param data - Данные шаблона отчета (результат в первом элементе)
     * @param dsParamValues - Данные источника данных (детального)
     * @param testData - Признак отладки данных
     */
    public void getData(String repDataSourceCode,
            String paramValues,
            String masterValue,
            String sortOrder,
            ResultSet[] data,
            String dsParamValues,
            boolean testData) throws SQLException {
        LOGGER.entering(TPUBReportTemplate.class.getName(), "getData");
        boolean cursorReturned = false;
        // A local statement, not the shared cstm field, so no later call on this object closes
        // it while the caller reads the cursor.
        java.sql.CallableStatement cstm = null;
        try {
            String sql = "declare obj dwh.TPUBReportTemplate; begin obj := dwh."
                            + getClassName()
                            + "(g_id => ?); "
                            + "obj.getData("
                            + "p_RepDataSourceCode=> ?, "
                            + "p_ParamValues=> ?, "
                            + "p_MasterValue=> ?, "
                            + "p_SortOrder=> ?, "
                            + "p_ResultSet=> ?, "
                            + "p_DSParamValues=> ?, "
                            + "p_TestData=> ?);"
                            + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, repDataSourceCode);
            cstm.setString(3, paramValues);
            cstm.setString(4, masterValue);
            cstm.setString(5, sortOrder);
            cstm.setString(7, dsParamValues);
            cstm.setBoolean(8, testData);
            // A ref cursor output is registered with the Oracle-specific CURSOR type. It is read
            // back with getObject and cast to ResultSet.
            cstm.registerOutParameter(6, OracleTypes.CURSOR);
            cstm.execute();
            data[0] = (ResultSet)cstm.getObject(6);
            cursorReturned = true;
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getData", e);
            throw e;
        } finally {
        	// The statement stays open once the cursor is returned, so the caller can read it.
        	if (cstm != null && !cursorReturned) cstm.close();
        }
    }

    /**
     * Метод возвращает список источников данных в шаблоне отчета.
     *
     * @return Источники данных.
     *
     * @see TRSRepDataSourceList
     */
    public ArrayList<TRSRepDataSourceList> getRepDataSourceList() throws SQLException {
        LOGGER.entering(TPUBReportTemplate.class.getName(), "getRepDataSourceList");
        try {
            // An empty cursor still leaves an empty, non-null list in the cache. So a template
            // without data sources is not queried again until refresh.
            if (getRepDataSourceList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getRepDataSourceList", getRepDataSourceList);
                return getRepDataSourceList;
            }
            String sql = "declare obj  dwh.TPUBReportTemplate ; begin obj := dwh."
                    + getClassName()
                    + "(g_id => ?); "
                    + "obj.getRepDataSourceList("
                    + "p_resultset=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet _resultset = (ResultSet)cstm.getObject(2);
            try {
                // The rows are read into a new list, which is stored in the field only after
                // all rows have been read.
                ArrayList<TRSRepDataSourceList> loadedList = new ArrayList<TRSRepDataSourceList>();
                while (_resultset.next()) {
                    // Columns are read by position, 1 to 21. The cursor's column order must match
                    // the TRSRepDataSourceList constructor's argument order.
                    loadedList.add(new TRSRepDataSourceList(
                            _resultset.getBigDecimal(1),
                            _resultset.getString(2),
                            _resultset.getString(3),
                            _resultset.getBigDecimal(4),
                            _resultset.getString(5),
                            _resultset.getString(6),
                            _resultset.getString(7),
                            _resultset.getString(8),
                            _resultset.getBigDecimal(9),
                            _resultset.getString(10),
                            _resultset.getString(11),
                            _resultset.getBigDecimal(12),
                            _resultset.getString(13),
                            _resultset.getString(14),
                            _resultset.getBigDecimal(15),
                            _resultset.getString(16),
                            _resultset.getString(17),
                            _resultset.getBigDecimal(18),
                            _resultset.getString(19),
                            _resultset.getString(20),
                            _resultset.getString(21)));
                }
                getRepDataSourceList = loadedList;
            } finally {
                // The cursor is closed even if reading a row fails. The statement itself is closed
                // by the outer finally.
                if (_resultset != null) _resultset.close();
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getRepDataSourceList", e);
            throw e;
        } finally {
        	if (cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getRepDataSourceList", getRepDataSourceList);
        return getRepDataSourceList;
    }

    /**
     * Метод вызывает тестовую генерацию отчета по шаблону.
     *
     * @param typeRepGen - Тип генерируемого отчета
     *
     * @return Результат тестового формирования
     */
    public Boolean testTemplateData(BigDecimal typeRepGen) throws SQLException {
        LOGGER.entering(TPUBReportTemplate.class.getName(), "testTemplateData");
        try {
            String sql = "declare obj dwh.TPUBReportTemplate; begin obj := dwh."
                            + getClassName()
                            + "(g_id => ?); "
                            + "? := obj.testTemplateData("
                            + "p_TypeRepGen=> ?);"
                            + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(3, typeRepGen);
            // The result is registered at index 2 because the "? :=" marker comes first.
            // typeRepGen is therefore bound at index 3.
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBoolean(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "testTemplateData", e);
            throw e;
        } finally {
        	if (cstm != null) cstm.close();
        }
    }

    /**
     * Метод устанавливает группировку для вывода итоговых значений.
     *
     * @param groupRepDSId - Источник данных, относительно которого осуществляется группировка вывода итоговых значений
     * @param groupColumnId - Колонка источника данных, относительно которой осуществляется группировка вывода итоговых значений
     * @param aliasCode - псевдоним источника данных, относительно которого осуществляется группировка вывода итоговых значений
     */
    public void modifyPageGrouping(BigDecimal groupRepDSId,
            BigDecimal groupColumnId,
            String aliasCode) throws SQLException {
        LOGGER.entering(TPUBReportTemplate.class.getName(), "modifyPageGrouping");
        try {
            String sql = "declare obj dwh.TPUBReportTemplate; begin obj := dwh."
                            + getClassName()
                            + "(g_id => ?); "
                            + "obj.modifyPageGrouping("
                            + "p_GroupRepDSId=> ?, "
                            + "p_GroupColumnId=> ?, "
                            + "p_AliasCode=> ?);"
                            + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, groupRepDSId);
            cstm.setBigDecimal(3, groupColumnId);
            cstm.setString(4, aliasCode);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "modifyPageGrouping", e);
            throw e;
        } finally {
        	if (cstm != null) cstm.close();
        }
    }

    /**
     * Метод возвращает группировку для вывода итоговых значений.
     *
     * @param groupRepDSId - идентификатор(ID) источника данных, относительно которого осуществляется группировка вывода итоговых значений
     * @param groupColumnId - идентификатор(ID) колонки источника данных, относительно которой осуществляется группировка вывода итоговых значений
     * @param aliasCode - псевдоним источника данных, относительно которого осуществляется группировка вывода итоговых значений
     */
    public void getPageGrouping(BigDecimal[] groupRepDSId,
            BigDecimal[] groupColumnId,
            String[] aliasCode) throws SQLException {
        LOGGER.entering(TPUBReportTemplate.class.getName(), "getPageGrouping");
        try {
            String sql = "declare obj dwh.TPUBReportTemplate; begin obj := dwh."
                            + getClassName()
                            + "(g_id => ?); "
                            + "obj.getPageGrouping("
                            + "p_GroupRepDSId=> ?, "
                            + "p_GroupColumnId=> ?, "
                            + "p_AliasCode=> ?);"
                            + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // Indexes 2 and 3 are the two NUMERIC ids, and index 4 is the VARCHAR alias code, all
            // OUT parameters.
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.registerOutParameter(3, Types.NUMERIC);
            cstm.registerOutParameter(4, Types.VARCHAR);
            cstm.execute();
            groupRepDSId[0] = cstm.getBigDecimal(2);
            groupColumnId[0] = cstm.getBigDecimal(3);
            aliasCode[0] = cstm.getString(4);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getPageGrouping", e);
            throw e;
        } finally {
        	if (cstm != null) cstm.close();
        }
    }

    /**
     * Метод помещает временный отчет в очередь на формирование.
     *
     * @param paramValues - Данные источника данных (параметры шаблона отчета)
     * @param publicationCode - Код публикации
     * @param textFormat - Сформировать в текстовом формате
     * @param oEMCode - Признак использования OEM-кодировки
     * @param typeRepGen - Тип генерируемого отчета
     *
     * @return Идентификатор(ID) отчета
     */
    public BigDecimal addTempPublicationInQueue(String paramValues,
            String publicationCode,
            boolean textFormat,
            boolean oEMCode,
            BigDecimal typeRepGen) throws SQLException {
        LOGGER.entering(TPUBReportTemplate.class.getName(), "addTempPublicationInQueue");
        try {
            String sql = "declare obj dwh.TPUBReportTemplate; begin obj := dwh."
                            + getClassName()
                            + "(g_id => ?); "
                            + "? := obj.addTempPublicationInQueue("
                            + "p_ParamValues=> ?, "
                            + "p_PublicationCode=> ?, "
                            + "p_TextFormat=> ?, "
                            + "p_OEMCode=> ?, "
                            + "p_TypeRepGen=> ?);"
                            + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, paramValues);
            cstm.setString(4, publicationCode);
            // textFormat and oEMCode are bound as booleans at indexes 5 and 6.
            cstm.setBoolean(5, textFormat);
            cstm.setBoolean(6, oEMCode);
            cstm.setBigDecimal(7, typeRepGen);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addTempPublicationInQueue", e);
            throw e;
        } finally {
        	if (cstm != null) cstm.close();
        }
    }

    /**
     * Метод возвращает список временных отчетов.
     *
     * @return Временные отчеты.
     *
     * @see TRSTempPublicationList
     */
    public ArrayList<TRSTempPublicationList> getTemporaryReportList() throws SQLException {
        LOGGER.entering(TPUBReportTemplate.class.getName(), "getTemporaryReportList");
        try {
            if (getTemporaryReportList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getTemporaryReportList", getTemporaryReportList);
                return getTemporaryReportList;
            }
            String sql = "declare obj  dwh.TPUBReportTemplate ; begin obj := dwh."
                    + getClassName()
                    + "(g_id => ?); "
                    + "obj.getTemporaryReportList("
                    + "p_resultset=> ?);"
                    + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet _resultset = (ResultSet)cstm.getObject(2);
            try {
                // The list is stored in the field only after all rows have been read.
                ArrayList<TRSTempPublicationList> loadedList = new ArrayList<TRSTempPublicationList>();
                while (_resultset.next()) {
                    // Columns 1 to 14 are read by position, and columns 8 to 10 are timestamps.
                    // The cursor's column order must match the TRSTempPublicationList constructor.
                    loadedList.add(new TRSTempPublicationList(
                            _resultset.getBigDecimal(1),
                            _resultset.getBigDecimal(2),
                            _resultset.getString(3),
                            _resultset.getString(4),
                            _resultset.getString(5),
                            _resultset.getString(6),
                            _resultset.getBigDecimal(7),
                            _resultset.getTimestamp(8),
                            _resultset.getTimestamp(9),
                            _resultset.getTimestamp(10),
                            _resultset.getString(11),
                            _resultset.getBigDecimal(12),
                            _resultset.getBigDecimal(13),
                            _resultset.getString(14)));
                }
                getTemporaryReportList = loadedList;
            } finally {
                // The cursor is closed even if reading a row fails.
                if (_resultset != null) _resultset.close();
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getTemporaryReportList", e);
            throw e;
        } finally {
        	if (cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getTemporaryReportList", getTemporaryReportList);
        return getTemporaryReportList;
    }

    /**
     * Метод удаляет временный отчет.
     *
     * @param reportId - ID временного отчета
     */
    public void deleteTMPReport(BigDecimal reportId) throws SQLException {
        LOGGER.entering(TPUBReportTemplate.class.getName(), "deleteTMPReport");
        try {
            String sql = "declare obj dwh.TPUBReportTemplate; begin obj := dwh."
                            + getClassName()
                            + "(g_id => ?); "
                            + "obj.deleteTMPReport("
                            + "p_ReportId=> ?);"
                            + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, reportId);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteTMPReport", e);
            throw e;
        } finally {
        	if (cstm != null) cstm.close();
        }
    }
}
