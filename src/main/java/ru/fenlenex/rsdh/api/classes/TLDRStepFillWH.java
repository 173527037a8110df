/*
 * Step object whose script edits are routed to the database type dwh.TLDRStepFillWH instead of
 * dwh.TLDRStepLoad; lazy attribute loading, refresh and generation come unchanged from
 * TLDRStepLoad.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.SQLException;

public class TLDRStepFillWH extends TLDRStepLoad {

    public TLDRStepFillWH(BigDecimal idIn) {
        super(idIn);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TLDRStepFillWH.class.getName(),"refresh");
        super.refresh();
    }

    /**
     * The PL/SQL variable is typed dwh.TLDRStepFillWH but built by the constructor named by
     * getClassName(); parameters bind by index: 1 is the id, 2 the script text, 3 the tag code.
     */
    @Override
    public void modifyScript(Clob pScriptText, String pTegCode) throws SQLException {
        LOGGER.entering(TLDRStepFillWH.class.getName(), "modifyScript");
        try {
            String query = "declare" +
                    " obj dwh.TLDRStepFillWH; " +
                    "begin obj := dwh." + this.getClassName() + "(" +
                    "g_id => ?); " +
                    "obj.modifyScript(" +
                    "p_ScriptText=> ?, " +
                    "p_TegCode=> ?);" +
                    "end;";
            cstm = this.getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setClob(2, pScriptText);
            cstm.setString(3, pTegCode);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "modifyScript", e);
            // Rethrown after logging so callers receive the original database error; finally still
            // closes the statement.
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

}
