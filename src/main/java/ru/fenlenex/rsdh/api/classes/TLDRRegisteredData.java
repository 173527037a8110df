/*
 * Wraps one registered-data record of the dwh schema and reads its attributes over JDBC, with each
 * call running an anonymous PL/SQL block that rebuilds the database object from this instance's
 * id. The attribute getters return cached fields and call getObjectInfo when a field is null; that
 * one call fills regMoment, extBlockInfo and sourceId together. getRDTableWHList reads a ref
 * cursor into a list of TRSRDTableWH rows and caches the list. rollbackData and getTextDescription
 * hit the database on every call and cache nothing. refresh drops every cache, so the next read
 * goes back to the database.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSRDTableWH;

/**
 * Источник данных
 */
public class TLDRRegisteredData extends TObjectType {

    /**
     * Cached attributes where null means "not loaded yet"; subclasses assign them directly from
     * their own getObjectInfo.
     */
    protected Timestamp regMoment;
    protected String extBlockInfo;
    protected BigDecimal rDLoadStatus;
    protected BigDecimal sourceId;

    /**
     * Cached statistics rows: null until the first successful getRDTableWHList, and an empty list
     * when the cursor returns no rows.
     */
    private ArrayList<TRSRDTableWH> getRDTableWHList;

    public TLDRRegisteredData(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TLDRRegisteredData.class.getName(), "refresh");
        // The base reset runs before the local caches are cleared, so the next read reloads both.
        super.refresh();
        // All cached fields and the statistics list are cleared here.
        regMoment = null;
        extBlockInfo = null;
        rDLoadStatus = null;
        sourceId = null;
        getRDTableWHList = null;
    }

    /**
     * Момент регистрации
     *
     * @throws SQLException
     */
    public Timestamp getRegMoment() throws SQLException {
        LOGGER.entering(TLDRRegisteredData.class.getName(), "getRegMoment");
        // A column that is NULL in the database leaves the field null, so every later call repeats
        // the getObjectInfo round trip.
        if (regMoment == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getRegMoment", regMoment);
        return regMoment;
    }

    /**
     * ExtBlockInfo
     *
     * @throws SQLException
     */
    public String getExtBlockInfo() throws SQLException {
        LOGGER.entering(TLDRRegisteredData.class.getName(), "getExtBlockInfo");
        if (extBlockInfo == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getExtBlockInfo", extBlockInfo);
        return extBlockInfo;
    }

    /**
     * RDLOADSTATUS
     *
     * @throws SQLException
     */
    public BigDecimal getRDLoadStatus() throws SQLException {
        LOGGER.entering(TLDRRegisteredData.class.getName(), "getRDLoadStatus");
        if (rDLoadStatus == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getRDLoadStatus", rDLoadStatus);
        return rDLoadStatus;
    }

    /**
     * ИД соответствующего классу източника объекта
     *
     * @throws SQLException
     */
    public BigDecimal getSourceId() throws SQLException {
        LOGGER.entering(TLDRRegisteredData.class.getName(), "getSourceId");
        if (sourceId == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getSourceId", sourceId);
        return sourceId;
    }

    /**
     * ' Откатить данные с полями регистрации
     * <p>
     * <pre>
     * TLDRRegisteredData
     *
     * 'Откатить данные с полями регистрации
     * PROCEDURE rollbackData;
     * </pre>
     *
     * @throws SQLException
     */
    public void rollbackData() throws SQLException {
        LOGGER.entering(TLDRRegisteredData.class.getName(), "rollbackData");
        try {
            // The constructor name comes from getClassName(), and the result is held in a variable
            // declared as dwh.TLDRRegisteredData; the id is the only bind, at index 1.
            String preparSQLBlock = "declare obj dwh.TLDRRegisteredData; begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.rollbackData();"
                    + "end;";

            cstm = getConnection().prepareCall(preparSQLBlock);
            // IN Параметры
            cstm.setBigDecimal(1, id);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "rollbackData", e);
            throw e;
        } finally {
            // The statement lives in the inherited cstm field and is closed here on both the
            // success path and the exception path.
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * <pre>
     *
     * TLDRRegisteredData
     *
     * 'Заполнение полей объекта
     * PROCEDURE getObjectInfo(
     * p_RegMoment OUT TIMESTAMP, -- 'Момент регистрации
     * p_ExtBlockInfo OUT VARCHAR2, -- 'ExtBlockInfo
     * p_SourceId OUT NUMBER); -- 'ИД соответствующего классу източника объекта
     * </pre>
     *
     * @throws SQLException
     */
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TLDRRegisteredData.class.getName(), "getObjectInfo");
        try {
            // Placeholders are positional: 1 is the id, and 2, 3 and 4 are p_RegMoment,
            // p_ExtBlockInfo and p_SourceId, so the registrations and reads below must keep this
            // order.
            String preparSQLBlock = "declare obj dwh.TLDRRegisteredData; begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.getObjectInfo("
                    + "p_RegMoment=> ?, "
                    + "p_ExtBlockInfo=> ?, "
                    + "p_SourceId=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(preparSQLBlock);
            // IN Параметры
            cstm.setBigDecimal(1, id);
            // OUT Параметры
            cstm.registerOutParameter(2, Types.DATE);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.NUMERIC);

            cstm.execute();

            // All three fields are overwritten together, including any already cached, so one call
            // satisfies every getter that relies on these fields.
            regMoment = cstm.getTimestamp(2);
            extBlockInfo = cstm.getString(3);
            sourceId = cstm.getBigDecimal(4);

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Текстовое описание данного экземпляра (например SourceFile loaded in 01.01.2014 15:00:00)
     *
     * <pre>
     * -- TLDRRegisteredData
     * --'Текстовое описание данного экземпляра (например SourceFile loaded in 01.01.2014 15:00:00)
     * function getTextDescription return VARCHAR2;
     * </pre>
     *
     * @throws SQLException
     */
    public String getTextDescription() throws SQLException {
        LOGGER.entering(TLDRRegisteredData.class.getName(), "getTextDescription");
        try {
            // The "? :=" form turns the function's return value into the second placeholder, which
            // is registered as an OUT VARCHAR.
            String preparSQLBlock = "declare obj dwh.TLDRRegisteredData; begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "? := obj.getTextDescription();"
                    + "end;";

            cstm = getConnection().prepareCall(preparSQLBlock);
            // IN Параметры
            cstm.setBigDecimal(1, id);
            // OUT Параметры
            cstm.registerOutParameter(2, Types.VARCHAR);

            cstm.execute();

            // The value is read before the finally block closes the statement, so it stays valid
            // once returned.
            return cstm.getString(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getTextDescription", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Статистика загрузки данных в таблицы слоя детальних данних
     *
     * @throws SQLException
     */
    public ArrayList<TRSRDTableWH> getRDTableWHList() throws SQLException {
        LOGGER.entering(TLDRRegisteredData.class.getName(), "getRDTableWHList");
        try {
            // A cache hit returns the same list instance without a database call, so changes a
            // caller makes to it show up on later calls.
            if (getRDTableWHList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getRDTableWHList", getRDTableWHList);
                return getRDTableWHList;
            }

            String preparSQLBlock = "declare obj  dwh.TLDRRegisteredData ; begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.getRDTableWHList("
                    + "p_resultset=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(preparSQLBlock);
            // IN Параметры
            cstm.setBigDecimal(1, id);

            // OUT Параметры
            cstm.registerOutParameter(2, OracleTypes.CURSOR);

            cstm.execute();

            ResultSet rs = (ResultSet) cstm.getObject(2);

            try {
                ArrayList<TRSRDTableWH> list = new ArrayList<>();

                // Columns are read by position (two numbers, a timestamp, a number, then five
                // strings), so this order must match both the cursor's select list and the
                // TRSRDTableWH constructor.
                while (rs.next()) {
                    list.add(
                            new TRSRDTableWH(
                                    rs.getBigDecimal(1),
                                    rs.getBigDecimal(2),
                                    rs.getTimestamp(3),
                                    rs.getBigDecimal(4),
                                    rs.getString(5),
                                    rs.getString(6),
                                    rs.getString(7),
                                    rs.getString(8),
                                    rs.getString(9)
                            ));
                }
                // The cache is set only after every row is read; if a row fails, the field stays
                // null and the next call queries again.
                getRDTableWHList = list;
            } finally {
                // The result set is closed before the outer finally closes the statement that
                // produced it.
                if (rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getRDTableWHList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getRDTableWHList", getRDTableWHList);
        return getRDTableWHList;
    }
}
