/*
 * Fetches the HTML description of one audit log entry as a CLOB, the same way as TSIBAuditLog but
 * through a PL/SQL block whose variable is declared as the application audit log type. refresh
 * only delegates to the parent.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Types;

public class TSIBAppAuditLog extends TSIBAuditLog {

    public TSIBAppAuditLog(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TSIBAppAuditLog.class.getName(), "refresh");
            super.refresh();


    }

    @Override
    public void getEventHTMLInfo(BigDecimal entryId, Clob[] HTMLData) throws SQLException {
        LOGGER.entering(TSIBAppAuditLog.class.getName(), "getEventHTMLInfo");
        try {
            String str = "declare obj dwh.TSIBAppAuditLog; " +
                            "begin obj := dwh." + getClassName() + "(g_id => ?); obj.getEventHTMLInfo(" +
                            "p_EntryId=> ?, " +
                            "p_HTMLData=> ?);" +
                            "end;";
            cstm = getConnection().prepareCall(str);

            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, entryId);
            cstm.registerOutParameter(3, Types.CLOB);

            cstm.execute();

            {
                // Element 0 receives whatever the procedure returned, including null for a NULL
                // CLOB.
                Clob clob = cstm.getClob( 3 );
                HTMLData[0]= clob;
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
