/*
 * Represents a data set backed by a database stored procedure, described by owner, package,
 * procedure code and the code of the parameter that carries the result set. The four descriptive
 * fields load lazily through getObjectInfo, which also fills the fields inherited from the
 * data-set parent in the same call. modifyStoredProc writes the fields and then clears the cache.
 * getData runs the procedure through a helper package and returns an open cursor in a one-element
 * array, while makeGetDataSQL and getRSColumnsSelect return text built in the database. Each
 * database call except getData closes the inherited cstm statement before returning.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import oracle.jdbc.OracleTypes;

/**
 * Класс TBCLStoredProc - Хранимая процедура
 */
public class TBCLStoredProc extends TBCLDataSet {
    /**
     * Владелец хранимой процедуры
     */
    protected String sPOwner;

    /**
     * Пакет хранимой процедуры
     */
    protected String sPPackage;

    /**
     * Код хранимой процедуры
     */
    protected String sPCode;

    /**
     * Код параметра для набора данных для данной хранимой процедуры
     */
    protected String rSParamCode;

    /**
     * The id is passed to the parent constructor; nothing is read yet.
     */
    public TBCLStoredProc(BigDecimal pGId) {
        super(pGId);
    }

    /**
     * The parent's refresh runs, then sPOwner, sPPackage, sPCode and rSParamCode are reset
     * here.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TBCLStoredProc.class.getName(), "refresh");
        super.refresh();
        sPOwner = null;
        sPPackage = null;
        sPCode = null;
        rSParamCode = null;
    }

    /**
     * Владелец хранимой процедуры
     *
     * @return переменная sPOwner
     */
    public String getSPOwner()
            throws SQLException {
        LOGGER.entering(TBCLStoredProc.class.getName(), "getSPOwner");
        // A null owner triggers getObjectInfo, which also overwrites the inherited code, name,
        // note, creation and interface fields.
        if (this.sPOwner == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getSPOwner",
                this.sPOwner);
        return sPOwner;
    }

    /**
     * Пакет хранимой процедуры
     *
     * @return переменная sPPackage
     */
    public String getSPPackage()
            throws SQLException {
        LOGGER.entering(TBCLStoredProc.class.getName(), "getSPPackage");
        if (this.sPPackage == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getSPPackage",
                this.sPPackage);
        return sPPackage;
    }

    /**
     * Код хранимой процедуры
     *
     * @return переменная sPCode
     */
    public String getSPCode()
            throws SQLException {
        LOGGER.entering(TBCLStoredProc.class.getName(), "getSPCode");
        if (this.sPCode == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getSPCode",
                this.sPCode);
        return sPCode;
    }

    /**
     * Код параметра для набора данных для данной хранимой процедуры
     *
     * @return переменная rSParamCode
     */
    public String getRSParamCode()
            throws SQLException {
        LOGGER.entering(TBCLStoredProc.class.getName(), "getRSParamCode");
        // If the database holds no result-set parameter code, this field stays null and each call
        // repeats the full query.
        if (this.rSParamCode == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getRSParamCode",
                this.rSParamCode);
        return rSParamCode;
    }

    /**
     * All five values go in one call. The cached procedure fields are reset afterwards, so the
     * getters load the new values. pSQLForColumns has no
     * matching field in this class.
     */
    public void modifyStoredProc(String pSPOwner, String pSPPackage, String pSPCode, String pRSParamCode, String pSQLForColumns)
            throws SQLException {
        LOGGER.entering(TBCLStoredProc.class.getName(), "modifyStoredProc");
        try {
            // Placeholder 1 is the id and placeholders 2 to 6 are the five inputs, in the order of
            // the named arguments. All are strings, so a null argument is sent as SQL NULL.
            String callString =
                    new StringBuilder()
                            .append("declare ")
                            .append("obj dwh.TBCLStoredProc; ")
                            .append("begin ")
                            .append("obj := dwh.")
                            .append(getClassName())
                            .append("(g_id => ?); ")
                            .append("obj.modifyStoredProc(")
                            .append("p_SPOwner=> ?, ")
                            .append("p_SPPackage=> ?, ")
                            .append("p_SPCode=> ?, ")
                            .append("p_RSParamCode=> ?, ")
                            .append("p_SQLForColumns=> ?")
                            .append(");")
                            .append("end;")
                            .toString();
            cstm = getConnection().prepareCall(callString);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, pSPOwner);
            cstm.setString(3, pSPPackage);
            cstm.setString(4, pSPCode);
            cstm.setString(5, pRSParamCode);
            cstm.setString(6, pSQLForColumns);
            cstm.execute();
            // These resets run only after execute succeeds; on failure the old cached values stay.
            // The inherited fields are not cleared here.
            sPOwner = null;
            sPPackage = null;
            sPCode = null;
            rSParamCode = null;
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "modifyStoredProc", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * One call returns ten out values: the six inherited data-set attributes at placeholders 2 to
     * 7 and the four procedure fields at 8 to 11.
     */
    @Override
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TBCLStoredProc.class.getName(), "getObjectInfo");
        try {
            String callString =
                    new StringBuilder()
                            .append("declare ")
                            .append("obj dwh.TBCLStoredProc; ")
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
                            .append("p_SPOwner=> ?, ")
                            .append("p_SPPackage=> ?, ")
                            .append("p_SPCode=> ?, ")
                            .append("p_RSParamCode=> ?")
                            .append(");")
                            .append("end;")
                            .toString();
            cstm = getConnection().prepareCall(callString);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.VARCHAR);
            // The creation date is registered as DATE and read with getTimestamp; the interface id
            // at 7 is NUMERIC and read as BigDecimal.
            cstm.registerOutParameter(5, Types.DATE);
            cstm.registerOutParameter(6, Types.VARCHAR);
            cstm.registerOutParameter(7, Types.NUMERIC);
            cstm.registerOutParameter(8, Types.VARCHAR);
            cstm.registerOutParameter(9, Types.VARCHAR);
            cstm.registerOutParameter(10, Types.VARCHAR);
            cstm.registerOutParameter(11, Types.VARCHAR);
            cstm.execute();
            code = cstm.getString(2);
            name = cstm.getString(3);
            note = cstm.getString(4);
            created = cstm.getTimestamp(5);
            creator = cstm.getString(6);
            interfaceClassId = cstm.getBigDecimal(7);
            // The four procedure values are read last, at 8 to 11. Adding an out value means
            // editing the named list, the registrations and these reads at the same index.
            sPOwner = cstm.getString(8);
            sPPackage = cstm.getString(9);
            sPCode = cstm.getString(10);
            rSParamCode = cstm.getString(11);
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getObjectInfo", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Calls a database function on the object and returns its text result. Nothing is cached, so
     * each call makes a new round trip.
     */
    public String getRSColumnsSelect()
            throws SQLException {
        LOGGER.entering(TBCLStoredProc.class.getName(), "getRSColumnsSelect");
        try {
            // The function result is the second placeholder because it follows the id placeholder
            // in the call text.
            String callString =
                    new StringBuilder()
                            .append("declare ")
                            .append("obj dwh.TBCLStoredProc; ")
                            .append("begin ")
                            .append("obj := dwh.")
                            .append(getClassName())
                            .append("(g_id => ?); ")
                            .append("? := obj.getRSColumnsSelect(")
                            .append(");")
                            .append("end;")
                            .toString();
            cstm = getConnection().prepareCall(callString);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.execute();
            // The string is read inside the try, before the finally block closes the statement.
            return cstm.getString(2);
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getRSColumnsSelect", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Вернуть набор данных
     *
     * @param rs массив, в первый элемент которого помещается набор данных
     */
    @Override
    public void getData(String sParamValues, String sSortOrder, boolean bTestData, String sColumnValues, ResultSet[] rs)
            throws SQLException {
        LOGGER.entering(TBCLStoredProc.class.getName(), "getData");
        // rs needs at least one element, because the cursor is stored in rs[0].
        // A local statement, not the shared cstm field, so no later call on this object closes
        // it while the caller reads the cursor.
        java.sql.CallableStatement cstm = null;
        try {
            // Unlike the other calls, obj is initialised in its declaration with a positional id
            // argument. It is then passed as the first, positional argument of
            // UtlCurUser.TBCLStoredProc_getData, and the remaining arguments are named.
            // Placeholder 1 is the id, 2 to 5 are the inputs and 6 is the cursor.
            String callString =
                    new StringBuilder()
                            .append("declare obj dwh.").append(getClassName()).append(":=").append("dwh").append(".").append(getClassName()).append("(?);")
                            .append("begin ")
                            .append("dwh").append(".UtlCurUser.TBCLStoredProc_getData(obj,")
                            .append("p_ParamValues=> ?, ")
                            .append("p_SortOrder=> ?, ")
                            .append("p_TestData=> ?, ")
                            .append("p_ColumnValues=> ?, ")
                            .append("p_ResultSet=> ?")
                            .append(");")
                            .append("end;")
                            .toString();
            cstm = getConnection().prepareCall(callString);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, sParamValues);
            cstm.setString(3, sSortOrder);
            cstm.setBoolean(4, bTestData);
            cstm.setString(5, sColumnValues);
            // OracleTypes.CURSOR is the Oracle driver's type code for a REF CURSOR; getObject then
            // returns it as a ResultSet.
            cstm.registerOutParameter(6, OracleTypes.CURSOR);
            // Once execute succeeds, nothing in this method closes the statement or the cursor;
            // closing them is left to the caller that reads rs[0].
            cstm.execute();
            // the statement stays open: the returned cursor is read through it
            rs[0] = (ResultSet) cstm.getObject(6);
        } catch (SQLException ex) {
            // On failure the local statement is closed before rethrowing, and rs[0] is left
            // unchanged. If prepareCall itself fails, cstm is still null and nothing is closed.
            if (cstm != null) cstm.close();
            LOGGER.throwing(getClassName(), "getData", ex);
            throw ex;
        }
    }

    /**
     * The result comes back as a string through the function-result placeholder; no cursor is
     * opened from Java.
     */
    @Override
    public String makeGetDataSQL(String sParamValues, String sSortOrder, String sColumnValues)
            throws SQLException {
        LOGGER.entering(TBCLStoredProc.class.getName(), "makeGetDataSQL");
        try {
            String callString =
                    new StringBuilder()
                            .append("declare ")
                            .append("obj dwh.TBCLStoredProc; ")
                            .append("begin ")
                            .append("obj := dwh.")
                            .append(getClassName())
                            .append("(g_id => ?); ")
                            .append("? := obj.makeGetDataSQL(")
                            .append("p_ParamValues=> ?, ")
                            .append("p_SortOrder=> ?, ")
                            .append("p_ColumnValues=> ?")
                            .append(");")
                            .append("end;")
                            .toString();
            cstm = getConnection().prepareCall(callString);
            cstm.setBigDecimal(1, id);
            // Inputs start at index 3 because placeholder 2 is the function result, which appears
            // before the argument list in the call text.
            cstm.setString(3, sParamValues);
            cstm.setString(4, sSortOrder);
            cstm.setString(5, sColumnValues);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.execute();
            return cstm.getString(2);
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "makeGetDataSQL", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

}
