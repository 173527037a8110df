/*
 * Proxy for a source table of the database type dwh.TLDRTabSCADOTable, adding a block id column
 * code and a queue-date flag to the inherited source-class attributes. Both values are cached and
 * loaded lazily by getObjectInfo, which also fills the inherited base fields in the same call;
 * refresh clears them. modifyAttributes passes both values to the database, and registerData
 * records data under this table and returns the number produced by the database function; neither
 * updates the cached fields.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

public class TLDRTabSCADOTable extends TLDRTabSourceClass {

    /**
     * Null means not yet loaded. After a load isQueueDate is never null since getBoolean maps NULL
     * to false, while blockIdColumnCode can stay null and then causes a reload on every getter
     * call.
     */
    protected String blockIdColumnCode;
    protected Boolean isQueueDate;

    public TLDRTabSCADOTable(BigDecimal idIn) {
        super(idIn);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TLDRTabSCADOTable.class.getName(),"refresh");
        super.refresh();
        blockIdColumnCode = null;
        isQueueDate = null;
    }

    public String getBlockIdColumnCode() throws SQLException {
        LOGGER.entering(TLDRTabSCADOTable.class.getName(), "getBlockIdColumnCode");
        if (blockIdColumnCode == null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getBlockIdColumnCode", blockIdColumnCode);
        return blockIdColumnCode;
    }

    /**
     * getObjectInfo sets the flag to a non-null value whenever it completes, so the unboxing on
     * return has a value.
     */
    public boolean isIsQueueDate() throws SQLException {
        LOGGER.entering(TLDRTabSCADOTable.class.getName(), "isIsQueueDate");
        if (isQueueDate == null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "isIsQueueDate", isQueueDate);
        return isQueueDate;
    }

    /**
     * Both values are sent in one call, so callers supply each of them every time; the boolean is
     * bound with setBoolean, and the cached fields keep their old values until refresh.
     */
    public void modifyAttributes(String pBlockIdColumnCode, boolean pIsQueueDate) throws SQLException {
        LOGGER.entering(TLDRTabSCADOTable.class.getName(), "modifyAttributes");
        try {
            String query = "declare" +
                    " obj dwh.TLDRTabSCADOTable; " +
                    "begin obj := dwh." + this.getClassName() + "(" +
                    "g_id => ?); " +
                    "obj.modifyAttributes(" +
                    "p_BlockIdColumnCode=> ?, " +
                    "p_IsQueueDate=> ?);" +
                    "end;";
            cstm = this.getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, pBlockIdColumnCode);
            cstm.setBoolean(3, pIsQueueDate);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "modifyAttributes", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Indexes 1 to 7 follow the same id and base-field layout as the step classes; the extra OUT
     * parameters are 8, a VARCHAR for p_BlockIdColumnCode, and 9, a NUMERIC read as a boolean for
     * p_IsQueueDate.
     */
    @Override
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TLDRTabSCADOTable.class.getName(), "getObjectInfo");
        try {
            String query = "declare" +
                    " obj dwh.TLDRTabSCADOTable; " +
                    "begin obj := dwh." + this.getClassName() + "(" +
                    "g_id => ?); " +
                    "obj.getObjectInfo(" +
                    "p_Code=> ?, " +
                    "p_Name=> ?, " +
                    "p_Note=> ?, " +
                    "p_Created=> ?, " +
                    "p_Creator=> ?, " +
                    "p_InterfaceId=> ?, " +
                    "p_BlockIdColumnCode=> ?, " +
                    "p_IsQueueDate=> ?);" +
                    "end;";
            cstm = this.getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.VARCHAR);
            cstm.registerOutParameter(5, Types.DATE);
            cstm.registerOutParameter(6, Types.VARCHAR);
            cstm.registerOutParameter(7, Types.NUMERIC);
            cstm.registerOutParameter(8, Types.VARCHAR);
            cstm.registerOutParameter(9, Types.NUMERIC);
            cstm.execute();
            code = cstm.getString(2);
            name = cstm.getString(3);
            note = cstm.getString(4);
            created = cstm.getTimestamp(5);
            creator = cstm.getString(6);
            interfaceClassId = cstm.getBigDecimal(7);
            blockIdColumnCode = cstm.getString(8);
            isQueueDate = cstm.getBoolean(9);
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Calls a database function instead of a procedure: the "? :=" placeholder takes index 2, so
     * the id is 1 and p_Source, p_RegMoment and p_ExtBlockInfo shift to 3, 4 and 5. The returned
     * NUMERIC comes back as a BigDecimal and is null if the function returns NULL.
     */
    public BigDecimal registerData(String pSource, Timestamp pRegMoment, String pExtBlockInfo) throws SQLException {
        LOGGER.entering(TLDRTabSCADOTable.class.getName(), "registerData");
        try {
            String query = "declare" +
                    " obj dwh.TLDRTabSCADOTable; " +
                    "begin obj := dwh." + this.getClassName() + "(" +
                    "g_id => ?); " +
                    "? := obj.registerData(" +
                    "p_Source=> ?, " +
                    "p_RegMoment=> ?, " +
                    "p_ExtBlockInfo=> ?);" +
                    "end;";
            cstm = this.getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, pSource);
            cstm.setTimestamp(4, pRegMoment);
            cstm.setString(5, pExtBlockInfo);
            // The return slot must be registered as an OUT parameter before execute; binding is by
            // index, so the order of these calls relative to the inputs does not matter.
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            // Returning inside try still runs finally, so the value is read before the statement
            // is closed.
            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "registerData", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }


}
