/*
 * Wraps one database object of type dwh.TMDMAggLoad, identified by id, and reads or changes its
 * attributes by running anonymous PL/SQL blocks as callable statements. Six attributes are cached
 * in fields. Each getter calls getObjectInfo only when its own field is null, and that one call
 * fills all six fields from OUT parameters. refresh clears the cache so the next getter goes back
 * to the database. modifyAggLoad writes new values without touching the cache, and getRule hands
 * back the rule CLOB through an array instead of caching it.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Обертка для объекта класса DWH TMDMAggLoad
 *
 */
public class TMDMAggLoad
        extends TObjectType {

    /**
     * Cached attribute values, where null means not loaded yet or cleared by refresh. An attribute
     * that is null in the database therefore stays null after loading, and every getter call for
     * it queries the database again.
     */
    protected Timestamp dateFrom;

    protected Timestamp dateTo;

    protected String name;

    protected String filter;

    protected BigDecimal aggregateId;

    protected BigDecimal dataSetId;

    /**
     * Создание обертки с известным id
     *
     * @param objId
     */
    public TMDMAggLoad(
            final BigDecimal objId) {
        // The id passed here is later bound as g_id in each PL/SQL block to rebuild the database
        // object.
        super(objId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void refresh() {
        LOGGER.entering(TMDMAggLoad.class
                .getName(), "refresh");
        super.refresh();
        // All six cached fields are cleared here, so the next getter call reads them from the
        // database again.
        aggregateId = null;
        dataSetId = null;
        dateFrom = null;
        dateTo = null;
        name = null;
        filter = null;
    }

    public Timestamp getDateFrom() throws SQLException {
        LOGGER.entering(TMDMAggLoad.class
                .getName(), "getDateFrom");
        // A null field causes a full reload, and getObjectInfo overwrites every cached field, so a
        // miss on one attribute also reloads the other five.
        if (dateFrom == null) {
            getObjectInfo();
        }   // if
        LOGGER.exiting(TObjectType.class.getName(), "getDateFrom", dateFrom);
        return dateFrom;
    }   // getDateFrom

    public Timestamp getDateTo() throws SQLException {
        LOGGER.entering(TMDMAggLoad.class
                .getName(), "getDateTo");
        if (dateTo == null) {
            getObjectInfo();
        }   // if
        LOGGER.exiting(TObjectType.class.getName(), "getDateTo", dateTo);
        return dateTo;
    }   // getDateTo

    public String getName() throws SQLException {
        LOGGER.entering(TMDMAggLoad.class
                .getName(), "getName");
        if (name == null) {
            getObjectInfo();
        }   // if
        LOGGER.exiting(TObjectType.class.getName(), "getName", name);
        return name;
    }   // getName

    public String getFilter() throws SQLException {
        LOGGER.entering(TMDMAggLoad.class
                .getName(), "getFilter");
        if (filter == null) {
            getObjectInfo();
        }   // if
        LOGGER.exiting(TObjectType.class.getName(), "getFilter", filter);
        return filter;
    }   // getFilter

    public BigDecimal getAggregateId() throws SQLException {
        LOGGER.entering(TMDMAggLoad.class
                .getName(), "getAggregateId");
        if (aggregateId == null) {
            getObjectInfo();
        }   // if
        LOGGER.exiting(TObjectType.class.getName(), "getAggregateId", aggregateId);
        return aggregateId;
    }   // getAggregateId

    public BigDecimal getDataSetId() throws SQLException {
        LOGGER.entering(TMDMAggLoad.class
                .getName(), "getDataSetId");
        if (dataSetId == null) {
            getObjectInfo();
        }   // if
        LOGGER.exiting(TObjectType.class.getName(), "getDataSetId", dataSetId);
        return dataSetId;
    }   // getDataSetId

    /**
     * Passes the new values to the object's modifyAggLoad procedure. The cached fields are not
     * cleared here, so getters keep returning the old values until refresh is called.
     */
    public void modifyAggLoad(
            final Timestamp p_DateFrom,
            final Timestamp p_DateTo,
            final String p_Name,
            final Clob p_Rule,
            final String p_Filter)
            throws SQLException {
        LOGGER.entering(TMDMAggLoad.class
                .getName(), "modifyAggLoad");
        try {
            final StringBuilder sb = new StringBuilder();
            sb.append("declare ");
            sb.append("obj dwh.TMDMAggLoad; ");
            sb.append("begin ");
            // The object variable is built by the constructor named by getClassName in the dwh
            // schema, with this wrapper's id as g_id.
            sb.append("obj := dwh.").append(getClassName()).append("(");
            sb.append("g_id => ?); ");
            sb.append("obj.modifyAggLoad(");
            sb.append("p_DateFrom=> ?, ");
            sb.append("p_DateTo=> ?, ");
            sb.append("p_Name=> ?, ");
            sb.append("p_Rule=> ?, ");
            sb.append("p_Filter=> ?");
            sb.append(");");
            sb.append("end;");
            // cstm is a field, not a local, so each call reassigns it and the finally block closes
            // whichever statement it holds at that point.
            cstm = getConnection().prepareCall(sb.toString());
            // Bind positions follow the placeholders in order: 1 is the object id and 2 to 6 are
            // the named arguments p_DateFrom through p_Filter.
            cstm.setBigDecimal(1, id);
            cstm.setTimestamp(2, p_DateFrom);
            cstm.setTimestamp(3, p_DateTo);
            cstm.setString(4, p_Name);
            cstm.setClob(5, p_Rule);
            cstm.setString(6, p_Filter);
            cstm.execute();
            return;
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "modifyAggLoad", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }   // modifyAggLoad

    /**
     * Loads all six attributes in one round trip. The getters call it on a cache miss, and callers
     * can also call it directly to reload.
     */
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TMDMAggLoad.class
                .getName(), "getObjectInfo");
        try {
            final StringBuilder sb = new StringBuilder();
            sb.append("declare ");
            sb.append("obj dwh.TMDMAggLoad; ");
            sb.append("begin ");
            sb.append("obj := dwh.").append(getClassName()).append("(");
            sb.append("g_id => ?); ");
            sb.append("obj.getObjectInfo(");
            sb.append("p_AggregateId=> ?, ");
            sb.append("p_DataSetId=> ?, ");
            sb.append("p_DateFrom=> ?, ");
            sb.append("p_DateTo=> ?, ");
            sb.append("p_Name=> ?, ");
            sb.append("p_Filter=> ?");
            sb.append(");");
            sb.append("end;");
            cstm = getConnection().prepareCall(sb.toString());
            cstm.setBigDecimal(1, id);
            // OUT positions 2 to 7 match the named arguments in the block: two NUMERIC ids, two
            // DATE values read back as Timestamp, and two VARCHAR strings.
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.registerOutParameter(3, Types.NUMERIC);
            cstm.registerOutParameter(4, Types.DATE);
            cstm.registerOutParameter(5, Types.DATE);
            cstm.registerOutParameter(6, Types.VARCHAR);
            cstm.registerOutParameter(7, Types.VARCHAR);
            cstm.execute();
            // All six fields are written together, and a null returned by the database is stored
            // as null.
            this.aggregateId = cstm.getBigDecimal(2);
            this.dataSetId = cstm.getBigDecimal(3);
            this.dateFrom = cstm.getTimestamp(4);
            this.dateTo = cstm.getTimestamp(5);
            this.name = cstm.getString(6);
            this.filter = cstm.getString(7);
            return;
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }   // getObjectInfo

    /**
     * The caller supplies an array of length at least one, and the CLOB is placed in element 0. A
     * null or empty array fails only after the database call has already run.
     */
    public void getRule(
            final Clob[] p_Rule)
            throws SQLException {
        LOGGER.entering(TMDMAggLoad.class
                .getName(), "getRule");
        try {
            final StringBuilder sb = new StringBuilder();
            sb.append("declare ");
            sb.append("obj dwh.TMDMAggLoad; ");
            sb.append("begin ");
            sb.append("obj := dwh.").append(getClassName()).append("(");
            sb.append("g_id => ?); ");
            sb.append("obj.getRule(");
            sb.append("p_Rule=> ?");
            sb.append(");");
            sb.append("end;");
            cstm = getConnection().prepareCall(sb.toString());
            cstm.setBigDecimal(1, id);
            // The rule is read as a CLOB through OUT position 2, after the id bound at position 1.
            cstm.registerOutParameter(2, Types.CLOB);
            cstm.execute();
            // The rule is not cached, so every call to this method queries the database again.
            p_Rule[0] = cstm.getClob(2);
            return;
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getRule", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }   // getRule
}   // TMDMAggLoad
