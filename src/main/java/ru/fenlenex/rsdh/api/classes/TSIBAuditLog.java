/*
 * Retrieves the HTML text of a single audit log entry. getEventHTMLInfo sends the log's id and the
 * entry id to the database object's procedure and hands the resulting CLOB back through a
 * caller-supplied array.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Types;

public class TSIBAuditLog extends TBCLTable {

    public TSIBAuditLog(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TSIBAuditLog.class.getName(), "refresh");
        super.refresh();
    }

    /**
     * HTMLData must have at least one element. Only index 0 is written, and it is left untouched
     * if the call throws.
     */
    public void getEventHTMLInfo(BigDecimal entryId, Clob[] HTMLData) throws SQLException {
        LOGGER.entering(TSIBAuditLog.class.getName(), "getEventHTMLInfo");
        try {
            String str = "declare obj dwh.TSIBAuditLog; " +
                            "begin obj := dwh." + getClassName() + "(g_id => ?); obj.getEventHTMLInfo(" +
                            "p_EntryId=> ?, " +
                            "p_HTMLData=> ?);" +
                            "end;";
            cstm = getConnection().prepareCall(str);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, entryId);
            // Index 3 is the only out parameter, while 1 and 2 are inputs.
            cstm.registerOutParameter(3, Types.CLOB);

            cstm.execute();

            {
                Clob clob = cstm.getClob( 3 );
                HTMLData[0] = clob;

            }

        }
        catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "getEventHTMLInfo", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }


}
