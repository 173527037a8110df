/*
 * Load step that also carries a tableGTId attribute. It overrides getObjectInfo to request one
 * extra OUT parameter from dwh.TLDRStepTransform and fills the inherited step fields and tableGTId
 * in the same call. refresh clears tableGTId after the inherited fields, so all cached values
 * reload together on the next getter call.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

public class TLDRStepTransform extends TLDRStepLoad {

    /**
     * Null means not loaded; it also stays null when the database returns NULL, and each getter
     * call then queries again.
     */
    protected BigDecimal tableGTId;

    public TLDRStepTransform(BigDecimal idIn) {
        super(idIn);
    }

    @Override
    public void refresh(){
        LOGGER.entering(TLDRStepTransform.class.getName(), "refresh");
        super.refresh();
        tableGTId = null;
    }

    public BigDecimal getTableGTId() throws SQLException {
        LOGGER.entering(TLDRStepTransform.class.getName(), "getTableGTId");
        // Loading here also reloads every other cached field, not only tableGTId.
        if (tableGTId == null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getTableGTId", tableGTId);
        return tableGTId;
    }

    /**
     * Same layout as TLDRStepLoad.getObjectInfo with p_TableGTId appended as index 13; the
     * inherited getters call getObjectInfo as well, so they run this version and populate
     * tableGTId too.
     */
    @Override
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TLDRStepTransform.class.getName(), "getObjectInfo");
        try {
            String query = "declare" +
                    " obj dwh.TLDRStepTransform; " +
                    "begin obj := dwh." + this.getClassName() + "(" +
                    "g_id => ?); " +
                    "obj.getObjectInfo(" +
                    "p_Code=> ?, " +
                    "p_Name=> ?, " +
                    "p_Note=> ?, " +
                    "p_Created=> ?, " +
                    "p_Creator=> ?, " +
                    "p_InterfaceId=> ?, " +
                    "p_OrderNum=> ?, " +
                    "p_ScriptChanged=> ?, " +
                    "p_ScriptInvalid=> ?, " +
                    "p_LockGenerate=> ?, " +
                    "p_TableWHId=> ?, " +
                    "p_TableGTId=> ?);" +
                    "end;";
            cstm = this.getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.VARCHAR);
            cstm.registerOutParameter(5, Types.DATE);
            cstm.registerOutParameter(6, Types.VARCHAR);
            cstm.registerOutParameter(7, Types.NUMERIC);
            cstm.registerOutParameter(8, Types.NUMERIC);
            cstm.registerOutParameter(9, Types.NUMERIC);
            cstm.registerOutParameter(10, Types.NUMERIC);
            cstm.registerOutParameter(11, Types.NUMERIC);
            cstm.registerOutParameter(12, Types.NUMERIC);
            cstm.registerOutParameter(13, Types.NUMERIC);
            cstm.execute();
            code = cstm.getString(2);
            name = cstm.getString(3);
            note = cstm.getString(4);
            created = cstm.getTimestamp(5);
            creator = cstm.getString(6);
            interfaceClassId = cstm.getBigDecimal(7);
            orderNum = cstm.getBigDecimal(8);
            scriptChanged = cstm.getBoolean(9);
            scriptInvalid = cstm.getBoolean(10);
            lockGenerate = cstm.getBoolean(11);
            tableWHId = cstm.getBigDecimal(12);
            // Index 13 matches p_TableGTId, the last named argument; reads 2 to 12 repeat the
            // parent's mapping exactly.
            tableGTId = cstm.getBigDecimal(13);
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }
}
