/*
 * Acts as a JDBC proxy for the PL/SQL object type dwh.TMDMAggTemplate. Each method builds an
 * anonymous PL/SQL block that creates an instance through the constructor named by getClassName(),
 * with placeholder 1 bound to this object's id. It then calls one member of that instance and
 * closes the statement in finally. allowZeroVals and dimTimeId are loaded lazily through
 * getObjectInfo, which also fills inherited descriptive fields, and refresh() resets them.
 * Dimension and factor lists come back as REF CURSOR out-parameters and are kept in fields. All
 * methods share the inherited cstm field, so one call must finish before the next starts on the
 * same instance.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSAggDimDataList;
import ru.fenlenex.rsdh.api.rs.TRSAggFactorList;

/**
 * Класс для работы с шаблоном агрегирования.
 * Используется для группировки измерений и показателей.
 */
public class TMDMAggTemplate extends TBCLTable {

    /**
     * Разрешать вставку нулей
     */
    protected Boolean allowZeroVals;

    /**
     * Ид. измерения времени
     */
    protected BigDecimal dimTimeId;

    /**
     * Список измерений шаблона
     */
    private ArrayList<TRSAggDimDataList> getDimDataList;

    /**
     * Список показателей шаблона
     */
    private ArrayList<TRSAggFactorList> getAggFactorList;

    /**
     * Метод заполняет ссылку на объект
     *
     * @param g_id - Id таблицы
     */
    public TMDMAggTemplate(BigDecimal g_id) {
        // The two scalar fields and both list fields are left null here, so nothing owned by this
        // class is loaded until a getter or getObjectInfo runs.
        super(g_id);
    }

    /**
     * Метод обновления данных по шаблону
     */
    @Override
    public void refresh() {
        LOGGER.entering(TMDMAggTemplate.class.getName(), "refresh");
        // The superclass refresh runs first, and only then are the four fields owned by this class
        // reset.
        super.refresh();
        // Clearing these fields makes the next getter call reload from the database.
        allowZeroVals = null;
        dimTimeId = null;
        // The list fields are not read by any getter here. getDimDataList and getAggFactorList
        // always re-query and overwrite them, so clearing only drops the old lists.
        getDimDataList = null;
        getAggFactorList = null;
    }


    /**
     * @return boolean
     * @throws SQLException
     */
    public boolean isAllowZeroVals() throws SQLException {
        LOGGER.entering(TMDMAggTemplate.class.getName(), "isAllowZeroVals");
        // Null means "not loaded yet" or "cleared by refresh". A single getObjectInfo round trip
        // fills both allowZeroVals and dimTimeId, so calling this getter first also makes a
        // following getDimTimeId answer from memory.
        if (allowZeroVals == null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "isAllowZeroVals", allowZeroVals);
        // Unboxing cannot meet null after a successful load, because getObjectInfo assigns this
        // field from getBoolean, which yields false for SQL NULL rather than null.
        return allowZeroVals;
    }

    /**
     * @return BigDecimal
     * @throws SQLException
     */
    public BigDecimal getDimTimeId() throws SQLException {
        LOGGER.entering(TMDMAggTemplate.class.getName(), "getDimTimeId");
        // getObjectInfo assigns this from getBigDecimal, which returns null for SQL NULL. For a
        // template with no time dimension the field stays null, so every call repeats the database
        // round trip.
        if (dimTimeId == null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getDimTimeId", dimTimeId);
        return dimTimeId;
    }

    /**
     * Изменение шаблона
     *
     * @param allowZero Флаг "Разрешать нулевую вставку"
     * @throws SQLException
     */
    public void setAggTemplate(boolean allowZero) throws SQLException {
        LOGGER.entering(TMDMAggTemplate.class.getName(), "setAggTemplate");
        //формирование
        try {
            StringBuilder s = new StringBuilder();
            // The variable is declared with the base type dwh.TMDMAggTemplate, but the constructor
            // name comes from getClassName(). The first placeholder in the text is always g_id,
            // which is why every method binds id at position 1.
            s.append("declare obj dwh.TMDMAggTemplate; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            s.append("obj.setAggTemplate(");
            s.append("p_AllowZeroVals=> ?");
            s.append(");");
            s.append("end;");

            // Placeholders are numbered in the order they appear in the text: 1 is g_id and 2 is
            // p_AllowZeroVals.
            cstm = getConnection().prepareCall(s.toString());
            cstm.setBigDecimal(1, id);
            cstm.setBoolean(2, allowZero);

            cstm.execute();
            // The cached flag is updated only after execute returns. If the call throws, the field
            // keeps its previous value (or null), and the next getter reloads it.
            allowZeroVals = allowZero;
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "setAggTemplate", e);
            throw e;
        } finally {
            // The statement is closed on both paths. On failure the SQLException is logged and
            // rethrown first, so callers always see the original error.
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Изменение измерения времени шаблона
     *
     * @param dimHrcCode Код иерархии измерения времени
     * @throws SQLException
     */
    public void ModifyDimTime(String dimHrcCode) throws SQLException {
        LOGGER.entering(TMDMAggTemplate.class.getName(), "ModifyDimTime");
        //формирование
        try {
            StringBuilder s = new StringBuilder();
            // Nothing cached here is updated after this call. dimTimeId keeps its old value until
            // refresh() clears it, so call refresh() before getDimTimeId to see the new time
            // dimension.
            s.append("declare obj dwh.TMDMAggTemplate; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            s.append("obj.ModifyDimTime(");
            s.append("p_DimHrcCode=> ?");
            s.append(");");
            s.append("end;");

            cstm = getConnection().prepareCall(s.toString());
            cstm.setBigDecimal(1, id);
            // Position 2 carries the hierarchy code, not an id. The PL/SQL side resolves it.
            cstm.setString(2, dimHrcCode);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "ModifyDimTime", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Добавляет элемент иерархии измерения в шаблон агрегирования
     *
     * @param dimHrcCode        Код элемента иерархии измерения, которое добавляем
     * @param orderNum          Порядок измерения
     * @param dimRole           Роль измерения
     * @param dimRoleNote       Примечание к роли измерения
     * @param makePhysChanges   Вносить фактические изменения в таблицу
     * @return Возвращает id добавленного элемента
     * @throws SQLException
     */
    public BigDecimal addDimData(String dimHrcCode, BigDecimal orderNum, String dimRole, String dimRoleNote, boolean makePhysChanges) throws SQLException {
        LOGGER.entering(TMDMAggTemplate.class.getName(), "addDimData");
        //формирование
        try {
            StringBuilder s = new StringBuilder();
            s.append("declare obj dwh.TMDMAggTemplate; ").append("begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            // Because the block begins with "? :=", the function result takes placeholder 2 and
            // the five inputs shift to 3..7. For example, dimHrcCode is bound at 3 and
            // makePhysChanges at 7.
            s.append("? := obj.addDimData(");
            s.append("p_DimHrcCode=> ?, ");
            s.append("p_OrderNum=> ?, ");
            s.append("p_DimRole=> ?, ");
            s.append("p_DimRoleNote=> ?, ");
            s.append("p_MakePhysChanges=> ?");
            s.append(");");
            s.append("end;");

            cstm = getConnection().prepareCall(s.toString());
            cstm.setBigDecimal(1, id);
            cstm.setString(3, dimHrcCode);
            cstm.setBigDecimal(4, orderNum);
            cstm.setString(5, dimRole);
            cstm.setString(6, dimRoleNote);
            cstm.setBoolean(7, makePhysChanges);

            // The out-parameter only needs to be registered before execute, so its place after the
            // input setters does not matter.
            cstm.registerOutParameter(2, OracleTypes.NUMBER);
            cstm.execute();
            // The NUMBER result is read as BigDecimal at the same position 2 registered above. It
            // is the id of the new template element, which modifyDimDataOrder,
            // modifyDimHrcDataRole and deleteDimData take as aggDimHrcDataId.
            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addDimData", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Изменение порядка измерения
     *
     * @param aggDimHrcDataId   Ид. измерения, порядок которого изменяем
     * @param orderNum          Новый порядок измерения
     * @throws SQLException
     */
    public void modifyDimDataOrder(BigDecimal aggDimHrcDataId, BigDecimal orderNum) throws SQLException {
        LOGGER.entering(TMDMAggTemplate.class.getName(), "modifyDimDataOrder");
        //формирование
        try {
            StringBuilder s = new StringBuilder();
            // This is a procedure call with no result placeholder, so the inputs occupy positions
            // 2 and 3 directly after g_id.
            s.append("declare obj dwh.TMDMAggTemplate; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            s.append("obj.modifyDimDataOrder(");
            s.append("p_AggDimHrcDataId=> ?, ");
            s.append("p_OrderNum=> ?");
            s.append(");");
            s.append("end;");

            cstm = getConnection().prepareCall(s.toString());
            cstm.setBigDecimal(1, id);
            // The element is addressed by the id returned from addDimData, not by its hierarchy
            // code.
            cstm.setBigDecimal(2, aggDimHrcDataId);
            cstm.setBigDecimal(3, orderNum);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "modifyDimDataOrder", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Изменение роли измерения в шаблоне агрегирования
     *
     * @param aggDimHrcDataId   Ид. измерения, которое изменяем
     * @param dimRole           Новая роль измерения
     * @param dimRoleNote       Новое примечание
     * @param makePhysChanges   Вносить фактические изменения в таблицу
     * @throws SQLException
     */
    public void modifyDimHrcDataRole(BigDecimal aggDimHrcDataId, String dimRole, String dimRoleNote, boolean makePhysChanges) throws SQLException {
        LOGGER.entering(TMDMAggTemplate.class.getName(), "modifyDimHrcDataRole");
        //формирование
        try {
            StringBuilder s = new StringBuilder();
            // The element id sits at 2, and role, note and flag follow at 3..5 in the order the
            // named arguments are written.
            s.append("declare obj dwh.TMDMAggTemplate; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            s.append("obj.modifyDimHrcDataRole(");
            s.append("p_AggDimHrcDataId=> ?, ");
            s.append("p_DimRole=> ?, ");
            s.append("p_DimRoleNote=> ?, ");
            s.append("p_MakePhysChanges=> ?");
            s.append(");");
            s.append("end;");

            cstm = getConnection().prepareCall(s.toString());
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, aggDimHrcDataId);
            cstm.setString(3, dimRole);
            cstm.setString(4, dimRoleNote);
            cstm.setBoolean(5, makePhysChanges);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "modifyDimHrcDataRole", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Удаление элемента иерархии измерения из шаблона агрегирования
     *
     * @param aggDimHrcDataId   Ид. измерения, которое удаляем
     * @param makePhysChanges   Вносить фактические изменения в таблицу
     * @throws SQLException
     */
    public void deleteDimData(BigDecimal aggDimHrcDataId, boolean makePhysChanges) throws SQLException {
        LOGGER.entering(TMDMAggTemplate.class.getName(), "deleteDimData");
        //формирование
        try {
            StringBuilder s = new StringBuilder();
            // The element is addressed by the id returned from addDimData. makePhysChanges at 3 is
            // passed through to the PL/SQL side unchanged.
            s.append("declare obj dwh.TMDMAggTemplate; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            s.append("obj.deleteDimData(");
            s.append("p_AggDimHrcDataId=> ?, ");
            s.append("p_MakePhysChanges=> ?");
            s.append(");");
            s.append("end;");

            cstm = getConnection().prepareCall(s.toString());
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, aggDimHrcDataId);
            cstm.setBoolean(3, makePhysChanges);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteDimData", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Добавление показателя в шаблон агрегирования
     *
     * @param aggFactorCode         Код показателя
     * @param name                  Наименование для показываемому
     * @param domainCode            Код домена
     * @param defAggrFunction       Id. функции агрегирования по умолчанию
     * @param defAggrFunctionDate   Id. функции агрегирования по умолчанию для даты
     * @param note                  Примечание
     * @param hidden                Признак "Скрыта"
     * @return / Id созданного показателя /
     * @throws SQLException
     */
    public BigDecimal addAggFactor(String aggFactorCode, String name, String domainCode, BigDecimal defAggrFunction, BigDecimal defAggrFunctionDate, String note, boolean hidden) throws SQLException {
        LOGGER.entering(TMDMAggTemplate.class.getName(), "addAggFactor");
        //формирование
        try {
            StringBuilder s = new StringBuilder();
            s.append("declare obj dwh.TMDMAggTemplate; ").append("begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            // As in addDimData, the function result takes placeholder 2, so the seven inputs map
            // to 3..9: aggFactorCode at 3 through hidden at 9.
            s.append("? := obj.addAggFactor(");
            s.append("p_AggFactorCode=> ?, ");
            s.append("p_Name=> ?, ");
            s.append("p_DomainCode=> ?, ");
            s.append("p_DefAggrFunction=> ?, ");
            s.append("p_DefAggrFunctionDate=> ?, ");
            s.append("p_Note=> ?, ");
            s.append("p_Hidden=> ?");
            s.append(");");
            s.append("end;");

            cstm = getConnection().prepareCall(s.toString());
            cstm.setBigDecimal(1, id);
            cstm.setString(3, aggFactorCode);
            cstm.setString(4, name);
            cstm.setString(5, domainCode);
            cstm.setBigDecimal(6, defAggrFunction);
            cstm.setBigDecimal(7, defAggrFunctionDate);
            cstm.setString(8, note);
            cstm.setBoolean(9, hidden);

            // The returned NUMBER is the new factor's id. Later calls such as modifyAggFactor and
            // deleteAggFactor address the factor by its code instead.
            cstm.registerOutParameter(2, OracleTypes.NUMBER);
            cstm.execute();
            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addAggFactor", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Изменение показателя в шаблоне агрегирования
     *
     * @param aggFactorCode         Код изменяемого показателя
     * @param name                  Наименование для показываемому
     * @param defAggrFunction       Id. функции агрегирования по умолчанию
     * @param defAggrFunctionDate   Id. функции агрегирования по умолчанию для даты
     * @param note                  Примечание
     * @param hidden                Признак "Скрыта"
     * @throws SQLException
     */
    public void modifyAggFactor(String aggFactorCode, String name, BigDecimal defAggrFunction, BigDecimal defAggrFunctionDate, String note, boolean hidden) throws SQLException {
        // Unlike addAggFactor, no p_DomainCode argument is sent, so a factor's domain cannot be
        // changed through this method.
        LOGGER.entering(TMDMAggTemplate.class.getName(), "modifyAggFactor");
        //формирование
        try {
            StringBuilder s = new StringBuilder();
            s.append("declare obj dwh.TMDMAggTemplate; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            s.append("obj.modifyAggFactor(");
            s.append("p_AggFactorCode=> ?, ");
            s.append("p_Name=> ?, ");
            s.append("p_DefAggrFunction=> ?, ");
            s.append("p_DefAggrFunctionDate=> ?, ");
            s.append("p_Note=> ?, ");
            s.append("p_Hidden=> ?");
            s.append(");");
            s.append("end;");

            cstm = getConnection().prepareCall(s.toString());
            // Without a result placeholder, the six inputs sit at 2..7 right after g_id.
            cstm.setBigDecimal(1, id);
            cstm.setString(2, aggFactorCode);
            cstm.setString(3, name);
            cstm.setBigDecimal(4, defAggrFunction);
            cstm.setBigDecimal(5, defAggrFunctionDate);
            cstm.setString(6, note);
            cstm.setBoolean(7, hidden);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "modifyAggFactor", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Удаление показателя из шаблона агрегирования
     *
     * @param aggFactorCode Код удаляемого показателя
     * @throws SQLException
     */
    public void deleteAggFactor(String aggFactorCode) throws SQLException {
        LOGGER.entering(TMDMAggTemplate.class.getName(), "deleteAggFactor");
        //формирование
        try {
            // The factor is identified only by its code, so the code must match one previously
            // passed to addAggFactor.
            StringBuilder s = new StringBuilder();
            s.append("declare obj dwh.TMDMAggTemplate; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            s.append("obj.deleteAggFactor(");
            s.append("p_AggFactorCode=> ?");
            s.append(");");
            s.append("end;");

            cstm = getConnection().prepareCall(s.toString());
            cstm.setBigDecimal(1, id);
            cstm.setString(2, aggFactorCode);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteAggFactor", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Процедура для привязки показателя к элементу измерения.
     *
     * @param columnCode        Код показателя
     * @param valDimDataCode    Код элемента значения измерения
     * @param vdColumnCode      Колонка
     * @throws SQLException
     */
    @Override
    public void modifyColumnValDimData(String columnCode, String valDimDataCode, String vdColumnCode) throws SQLException {
        // This overrides the inherited version so that the call goes to the member of the
        // dwh.TMDMAggTemplate instance built from this object's id. All three codes are passed as
        // strings at positions 2..4.
        LOGGER.entering(TMDMAggTemplate.class.getName(), "modifyColumnValDimData");
        //формирование
        try {
            StringBuilder s = new StringBuilder();
            s.append("declare obj dwh.TMDMAggTemplate; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            s.append("obj.modifyColumnValDimData(");
            s.append("p_ColumnCode=> ?, ");
            s.append("p_ValDimDataCode=> ?, ");
            s.append("p_VDColumnCode=> ?");
            s.append(");");
            s.append("end;");

            cstm = getConnection().prepareCall(s.toString());
            cstm.setBigDecimal(1, id);
            cstm.setString(2, columnCode);
            cstm.setString(3, valDimDataCode);
            cstm.setString(4, vdColumnCode);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "modifyColumnValDimData", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Создание физической таблицы в базе для шаблона агрегирования
     *
     * @throws SQLException
     */
    public void createPhysTable() throws SQLException {
        LOGGER.entering(TMDMAggTemplate.class.getName(), "createPhysTable");
        //формирование
        try {
            StringBuilder s = new StringBuilder();
            s.append("declare obj dwh.TMDMAggTemplate; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            // The only binding is g_id, so any settings the table needs must already be saved on
            // the PL/SQL side before this call.
            s.append("obj.createPhysTable();");
            s.append("end;");

            cstm = getConnection().prepareCall(s.toString());
            cstm.setBigDecimal(1, id);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "createPhysTable", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Запрос данных
     *
     * @param paramValues  - Услоивие отбора
     * @param sortOrder    - Порядок сортировки
     * @param columnValues - Перечень колонок
     * @return Возвращает строку с текстом запроса
     * @throws SQLException
     */
    @Override
    public String makeGetDataSQL(String paramValues, String sortOrder, String columnValues) throws SQLException {
        LOGGER.entering(TMDMAggTemplate.class.getName(), "makeGetDataSQL");
        //формирование
        try {
            StringBuilder s = new StringBuilder();
            s.append("declare obj dwh.TMDMAggTemplate; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            // The function result at 2 is the text of a query. This method only builds and returns
            // it and executes nothing, so the caller runs the SQL itself.
            s.append("? := obj.makeGetDataSQL(");
            s.append("p_ParamValues=> ?, ");
            s.append("p_SortOrder=> ?, ");
            s.append("p_ColumnValues=> ?");
            s.append(");");
            s.append("end;");

            cstm = getConnection().prepareCall(s.toString());
            cstm.setBigDecimal(1, id);
            cstm.setString(3, paramValues);
            cstm.setString(4, sortOrder);
            cstm.setString(5, columnValues);

            // The query text is read back as VARCHAR from position 2, while the three filter, sort
            // and column strings occupy 3..5.
            cstm.registerOutParameter(2, OracleTypes.VARCHAR);
            cstm.execute();
            return cstm.getString(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "makeGetDataSQL", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }


    /**
     * Loads every descriptive attribute in one procedure call with eleven out-parameters (2..12).
     * It assigns inherited fields such as code, name, note and oraCode along with allowZeroVals
     * and dimTimeId, and is the method the lazy getters fall back to.
     */
    @Override
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TMDMAggTemplate.class.getName(), "getObjectInfo");

        //формирование
        try {
            StringBuilder s = new StringBuilder();
            s.append("declare obj dwh.TMDMAggTemplate; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            s.append("obj.getObjectInfo(");
            // The trailing numbers give the JDBC position of each named argument. Registration and
            // reads below must use the same numbers, so a new argument must be added to all three
            // places.
            s.append("p_Code=> ?, ");// 2
            s.append("p_Name=> ?, ");// 3
            s.append("p_Note=> ?, ");// 4
            s.append("p_Created=> ?, ");// 5
            s.append("p_Creator=> ?, ");// 6
            s.append("p_InterfaceId=> ?, ");// 7
            s.append("p_Filter=> ?, ");// 8
            s.append("p_OraScheme=> ?, ");// 9
            s.append("p_OraCode=> ?, ");// 10
            s.append("p_AllowZeroVals=> ?, "); // 11
            s.append("p_DimTimeId=> ?");//12
            s.append(");");
            s.append("end;");

            cstm = getConnection().prepareCall(s.toString());
            cstm.setBigDecimal(1, id);


            cstm.registerOutParameter(2, OracleTypes.VARCHAR);
            cstm.registerOutParameter(3, OracleTypes.VARCHAR);
            cstm.registerOutParameter(4, OracleTypes.VARCHAR);

            // The value is registered as DATE but read with getTimestamp at 574, so created gets
            // both date and time as a Timestamp.
            cstm.registerOutParameter(5, OracleTypes.DATE);
            cstm.registerOutParameter(6, OracleTypes.VARCHAR);
            cstm.registerOutParameter(7, OracleTypes.NUMBER);

            cstm.registerOutParameter(8, OracleTypes.VARCHAR);
            cstm.registerOutParameter(9, OracleTypes.VARCHAR);
            cstm.registerOutParameter(10, OracleTypes.VARCHAR);

            // The allow-zero flag arrives as a NUMBER and is converted by getBoolean at 582: 0 and
            // SQL NULL give false, 1 gives true.
            cstm.registerOutParameter(11, OracleTypes.NUMBER);
            cstm.registerOutParameter(12, OracleTypes.NUMBER);
            // Out values can only be read after execute; reading them earlier raises an
            // SQLException.
            cstm.execute();
            this.code = cstm.getString(2);
            this.name = cstm.getString(3);
            this.note = cstm.getString(4);
            this.created = cstm.getTimestamp(5);

            this.creator = cstm.getString(6);
            // The out value p_InterfaceId is stored in the field named interfaceClassId.
            this.interfaceClassId = cstm.getBigDecimal(7);
            this.filter = cstm.getString(8);

            this.oraScheme = cstm.getString(9);
            this.oraCode = cstm.getString(10);
            this.allowZeroVals = cstm.getBoolean(11);
            this.dimTimeId = cstm.getBigDecimal(12);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Для формирования списка измерений
     *
     * @param paramValues Строка условий для фильтрации результатов
     * @return Возвращает результат
     * @throws SQLException
     */
    public ArrayList<TRSAggDimDataList> getDimDataList(String paramValues) throws SQLException {
        // Each call runs the query again, whatever was loaded before, and replaces the
        // getDimDataList field with a fresh list built from the returned cursor.
        LOGGER.entering(TMDMAggTemplate.class.getName(), "getDimDataList");
        try {
            StringBuilder s = new StringBuilder();
            s.append("declare obj  dwh.TMDMAggTemplate ; ").append("begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            s.append("obj.getDimDataList(");
            s.append("p_paramvalues=> ?, ");
            s.append("p_resultset=> ?");
            s.append(");");
            s.append("end;");

            cstm = getConnection().prepareCall(s.toString());
            cstm.setBigDecimal(1, id);
            cstm.setString(2, paramValues);
            // The REF CURSOR comes back at position 3, after g_id at 1 and the filter string at 2.
            cstm.registerOutParameter(3, OracleTypes.CURSOR);

            cstm.execute();
            // For an out-parameter registered as OracleTypes.CURSOR, the Oracle driver returns a
            // ResultSet from getObject.
            ResultSet rs = (ResultSet) cstm.getObject(3);
            // The field is replaced before rows are read. If reading fails partway, the field
            // keeps the rows added so far while the exception propagates.
            getDimDataList = new ArrayList<TRSAggDimDataList>();

            try {
                while (rs.next()) {
                    // Cursor columns 1..14 are passed to the constructor strictly by position:
                    // four numbers, four strings, a timestamp, three strings and two booleans.
                    // Changing the column order on the PL/SQL side requires changing this line
                    // too.
                    getDimDataList.add(new TRSAggDimDataList(rs.getBigDecimal(1), rs.getBigDecimal(2), rs.getBigDecimal(3), rs.getBigDecimal(4), rs.getString(5), rs.getString(6), rs.getString(7), rs.getString(8), rs.getTimestamp(9), rs.getString(10), rs.getString(11), rs.getString(12), rs.getBoolean(13), rs.getBoolean(14)));
                }

            } finally {
                // The inner finally closes the cursor before the outer finally closes the
                // statement that produced it, on both success and failure.
                if (rs != null) rs.close();
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getDimDataList", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getDimDataList", getDimDataList);
        // The list stored in the field is returned itself, so a caller that modifies it also
        // changes the list this object holds until the next call or refresh.
        return getDimDataList;
    }

    /**
     * Для формирования списка показателей.
     *
     * @param paramValues Строка условий для фильтрации результатов
     * @return Возвращает результат
     * @throws SQLException
     */
    public ArrayList<TRSAggFactorList> getAggFactorList(String paramValues) throws SQLException {
        // Like getDimDataList, this always re-queries and replaces the getAggFactorList field with
        // a new list built from the cursor.
        LOGGER.entering(TMDMAggTemplate.class.getName(), "getAggFactorList");
        try {
            StringBuilder s = new StringBuilder();
            s.append("declare obj  dwh.TMDMAggTemplate ; ").append("begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            s.append("obj.getAggFactorList(");
            s.append("p_paramvalues=> ?, ");
            s.append("p_resultset=> ?");
            s.append(");");
            s.append("end;");

            cstm = getConnection().prepareCall(s.toString());
            cstm.setBigDecimal(1, id);
            cstm.setString(2, paramValues);
            // The REF CURSOR is again the out-parameter at position 3, after g_id and the filter
            // string.
            cstm.registerOutParameter(3, OracleTypes.CURSOR);

            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(3);
            getAggFactorList = new ArrayList<TRSAggFactorList>();

            try {
                while (rs.next()) {
                    // Cursor columns 1..12 are passed to the constructor by position, mixing
                    // numbers, strings and two booleans at 9 and 12, so the cursor's column order
                    // and this argument list must change together.
                    getAggFactorList.add(new TRSAggFactorList(rs.getBigDecimal(1), rs.getString(2), rs.getString(3), rs.getBigDecimal(4), rs.getString(5), rs.getString(6), rs.getBigDecimal(7), rs.getBigDecimal(8), rs.getBoolean(9), rs.getString(10), rs.getBigDecimal(11), rs.getBoolean(12)));
                }

            } finally {
                // The cursor is closed here first, and the statement is closed afterwards in the
                // outer finally.
                if (rs != null) rs.close();
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getAggFactorList", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getAggFactorList", getAggFactorList);
        // Returns the stored list object, not a copy.
        return getAggFactorList;
    }

    /**
     * Привязка объекта к объекту Oracle.
     *
     * @param oraScheme  Схема, которой принадлежит объект
     * @param oraCode    Код объекта
     * @param testExists Выполнять проверку существования привязанного объекта
     * @throws SQLException
     */
    @Override

    public void linkToOraObject(String oraScheme, String oraCode, boolean testExists) throws SQLException {
        // The inherited oraScheme and oraCode fields are not updated by this call, so call
        // getObjectInfo or refresh() to see the new link.
        LOGGER.entering(TMDMAggTemplate.class.getName(), "linkToOraObject");
        //формирование
        try {
            StringBuilder s = new StringBuilder();
            s.append("declare obj dwh.TMDMAggTemplate; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            s.append("obj.linkToOraObject(");
            s.append("p_OraScheme=> ?, ");
            s.append("p_OraCode=> ?, ");
            s.append("p_TestExists=> ?");
            s.append(");");
            s.append("end;");

            cstm = getConnection().prepareCall(s.toString());
            cstm.setBigDecimal(1, id);
            cstm.setString(2, oraScheme);
            cstm.setString(3, oraCode);
            // testExists is passed through as a flag at position 4, after the scheme at 2 and the
            // object code at 3.
            cstm.setBoolean(4, testExists);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "linkToOraObject", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }
}
