/*
 * Wraps a stored query object in the dwh schema, identified by id, and keeps its query text in a
 * lazily filled field. getSQLText loads the text through getObjectInfo, which fills the text and
 * the inherited descriptive fields in one PL/SQL block. setSQLText writes the text through the
 * object's database method and then caches the value. refresh clears the cached text so that
 * getSQLText goes back to the database. Each database call prepares the inherited cstm statement
 * and closes it in a finally block.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Класс TBCLSQLQuery - Запрос
 */
public class TBCLSQLQuery extends ru.fenlenex.rsdh.api.classes.TBCLDataSet {
    /**
     * Текст запроса
     */
    protected String sQLText;

    /**
     * The id is handed to the parent constructor; no database call is made here.
     */
    public TBCLSQLQuery(BigDecimal pGId) {
        super(pGId);
    }

    /**
     * Sets the cached text to null so that getSQLText reloads it on its next call.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TBCLSQLQuery.class.getName(), "refresh");

        sQLText = null;
        super.refresh();
    }

    /**
     * Текст запроса
     *
     * @return переменная sQLText
     */
    public String getSQLText() throws SQLException {
        LOGGER.entering(TBCLSQLQuery.class.getName(), "getSQLText");
        // A null text triggers a fetch, so a query whose text is null in the database is fetched
        // again on every call.
        if (sQLText == null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getSQLText", this.sQLText);
        return sQLText;
    }

    /**
     * Текст запроса
     *
     * @param val новое значение для sQLText
     */
    public void setSQLText(String val) throws SQLException {
        LOGGER.entering(TBCLSQLQuery.class.getName(), "setSQLText");
        try {
            // obj is declared with the base type, but the constructor name comes from
            // getClassName(), so the database builds an object of this instance's own type; the id
            // is placeholder 1 and the new text placeholder 2.
            String callString = new StringBuilder()
                    .append("declare ")
                    .append("obj dwh.TBCLSQLQuery; ")
                    .append("begin ")
                    .append("obj := dwh.")
                    .append(getClassName())
                    .append("(g_id => ?); ")
                    .append("obj.setSQLText(")
                    .append("p_SQLText=> ?")
                    .append(");")
                    .append("end;")
                    .toString();
            cstm = getConnection().prepareCall(callString);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, val);
            cstm.execute();
            // The cache is updated only after execute returns; if the call throws, the previous
            // value is kept.
            this.sQLText = val;
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "setSQLText", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    @Override
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TBCLSQLQuery.class.getName(), "getObjectInfo");
        try {
            // Placeholder 1 is the id; placeholders 2 to 8 are out values, read back in the same
            // order as the named arguments listed here.
            String callString =
                    new StringBuilder()
                            .append("declare ")
                            .append("obj dwh.TBCLSQLQuery; ")
                            .append("begin ")
                            .append("obj := dwh.")
                            .append(getClassName())
                            .append("(g_id => ?); ")
                            .append("obj.getObjectInfo(")
                            .append("p_Code=> ?, ")
                            .append("p_Name=> ?, ")
                            .append("p_Note=> ?, ")
                            .append("p_Created=> ?, ")
                            .append("p_Creator=> ?, ")
                            .append("p_InterfaceId=> ?, ")
                            .append("p_SQLText=> ?")
                            .append(");")
                            .append("end;")
                            .toString();
            cstm = getConnection().prepareCall(callString);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.VARCHAR);
            // The creation date is registered as DATE but read with getTimestamp, so it arrives as
            // a java.sql.Timestamp.
            cstm.registerOutParameter(5, Types.DATE);
            cstm.registerOutParameter(6, Types.VARCHAR);
            cstm.registerOutParameter(7, Types.NUMERIC);
            cstm.registerOutParameter(8, Types.VARCHAR);
            cstm.execute();
            code = cstm.getString(2);
            name = cstm.getString(3);
            note = cstm.getString(4);
            created = cstm.getTimestamp(5);
            creator = cstm.getString(6);
            interfaceClassId = cstm.getBigDecimal(7);
            sQLText = cstm.getString(8);
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getObjectInfo", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }
}
