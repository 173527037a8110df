/*
 * Caches seven attributes of a method object stored in the database, all fetched by one anonymous
 * PL/SQL block. Each getter checks only its own field and, when that field is null, calls
 * getObjectInfo, which overwrites all seven from the OUT parameters. A column that comes back as
 * SQL NULL therefore makes its getter repeat the query on every call. refresh extends the base
 * reset to clear all fields, which forces a fresh fetch on the next getter.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

public class TSRPMethod extends TObjectType {

    protected String code;
    protected String name;
    /**
     * Boxed so that null can mean "not fetched yet". After a fetch it is never null, because
     * getBoolean turns SQL NULL into false.
     */
    protected Boolean isAbstract;
    protected BigDecimal methodType;
    protected BigDecimal methodClassId;
    protected String ownerISSMethodCode;

    protected String note;

    public TSRPMethod(BigDecimal g_id) {
        super(g_id);
    }

    public void refresh() {
        LOGGER.entering(TSRPMethod.class.getName(), "refresh");
        // All cached attributes are cleared here so the next getter runs getObjectInfo again.
        super.refresh();
        code = null;
        name = null;
        isAbstract = null;
        methodType = null;
        methodClassId = null;
        ownerISSMethodCode = null;
        note = null;
    }

    public String getCode() throws SQLException {
        LOGGER.entering(TSRPMethod.class.getName(), "getCode");
        if (code == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getCode", code);
        return code;
    }

    public String getName() throws SQLException {
        LOGGER.entering(TSRPMethod.class.getName(), "getName");
        if (name == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getName", name);
        return name;
    }

    public boolean isIsAbstract() throws SQLException {
        LOGGER.entering(TSRPMethod.class.getName(), "isIsAbstract");
        if (isAbstract == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "isIsAbstract", isAbstract);
        // Unboxing is reached only with a non-null value, because getObjectInfo assigns a
        // primitive result or else throws before this line.
        return isAbstract;
    }

    public BigDecimal getMethodType() throws SQLException {
        LOGGER.entering(TSRPMethod.class.getName(), "getMethodType");
        if (methodType == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getMethodType", methodType);
        return methodType;
    }

    public String getOwnerISSMethodCode() throws SQLException {
        LOGGER.entering(TSRPMethod.class.getName(), "getOwnerISSMethodCode");
        if (ownerISSMethodCode == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getOwnerISSMethodCode", ownerISSMethodCode);
        return ownerISSMethodCode;
    }

    public String getNote() throws SQLException {
        LOGGER.entering(TSRPMethod.class.getName(), "getNote");
        if (note == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getNote", note);
        return note;
    }

    public BigDecimal getMethodClassId() throws SQLException {
        LOGGER.entering(TSRPMethod.class.getName(), "getMethodClassId");
        if (methodClassId == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getMethodClassId", methodClassId);
        return methodClassId;
    }

    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TSRPMethod.class.getName(), "getObjectInfo");
        try {
            // The variable is declared as dwh.TSRPMethod, while the constructor called is the one
            // named by getClassName(). Placeholders are numbered in text order: 1 g_id, 2 code, 3
            // name, 4 note, 5 isAbstract, 6 methodType, 7 class id, 8 owner code.
            String qry =
                    "declare" + " obj dwh.TSRPMethod;" + " begin" + " obj := dwh." + getClassName() +
                            "(g_id => ?); " + "obj.getObjectInfo(" + "p_Code=> ?, " + "p_Name=> ?, " + "p_Note=> ?, " +
                            "p_IsAbstract=> ?, " + "p_MethodType=> ?, " + "p_ClassId=> ?, " +
                            "p_OwnerISSMethodCode=> ?);" + "end;";
            // Any SQLException from prepare, execute or the reads below is logged in the catch and
            // rethrown unchanged to the getter's caller.
            cstm = getConnection().prepareCall(qry);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.VARCHAR);
            cstm.registerOutParameter(5, Types.NUMERIC);
            cstm.registerOutParameter(6, Types.NUMERIC);
            cstm.registerOutParameter(7, Types.NUMERIC);
            cstm.registerOutParameter(8, Types.VARCHAR);
            cstm.execute();
            code = cstm.getString(2);
            name = cstm.getString(3);
            note = cstm.getString(4);
            // JDBC getBoolean reads this NUMERIC flag as false for 0 and for SQL NULL, and as true
            // for 1.
            isAbstract = cstm.getBoolean(5);
            methodType = cstm.getBigDecimal(6);
            methodClassId = cstm.getBigDecimal(7);
            ownerISSMethodCode = cstm.getString(8);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            // Closing in finally frees the shared inherited statement field even when execute
            // fails and the exception is rethrown.
            if (cstm != null) {
                cstm.close();
            }
        }
    }

}
