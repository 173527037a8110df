/*
 * Lazily loads the queue date of a stored publication from the PL/SQL object named by
 * getClassName() and built from this id. getQueueDate calls getObjectInfo on first use, which runs
 * an anonymous block and keeps the returned date in a field. refresh clears that field, so the
 * next getQueueDate fetches it again.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 *  Объект: Запланированная (сохраненная) публикация
 */
public class TPUBStoredPublication extends TObjectType {
    protected Timestamp queueDate;

    public TPUBStoredPublication(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TPUBStoredPublication.class.getName(), "refresh");
        super.refresh();
        // Null marks the date as not loaded, so the next getQueueDate goes back to the database.
        queueDate = null;
    }

    public Timestamp getQueueDate() throws SQLException {
        LOGGER.entering(TPUBStoredPublication.class.getName(), "getQueueDate");
        // A null date from the database is not remembered as loaded, so each such call queries
        // again.
        if (queueDate == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getQueueDate", queueDate);
        return queueDate;
    }

    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TPUBStoredPublication.class.getName(), "getObjectInfo");
        try {
            String sql = "declare obj dwh.TPUBStoredPublication; begin obj := dwh."
                            + getClassName()
                            + "(g_id => ?); "
                            + "obj.getObjectInfo("
                            + "p_QueueDate=> ?);"
                            + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.DATE);
            cstm.execute();
            queueDate = cstm.getTimestamp(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
        	if (cstm != null) cstm.close();
        }
    }
}
