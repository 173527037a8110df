/*
 * Reads two numeric identifiers of a database object, a class id and a method id, through one
 * PL/SQL call and caches them. Either getter calls getObjectInfo when its own field is null. That
 * call fills both fields at once, so the other getter then answers from the cache. refresh clears
 * both fields so the next getter queries again.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

public class TSRPInterfaceMethod extends TObjectType {

    protected BigDecimal classISSId;
    protected BigDecimal methodId;

    public TSRPInterfaceMethod(BigDecimal g_id) {
        super(g_id);
    }

    public void refresh() {
        LOGGER.entering(TSRPInterfaceMethod.class.getName(), "refresh");
        super.refresh();
        classISSId = null;
        methodId = null;
    }

    public BigDecimal getClassISSId() throws SQLException {
        LOGGER.entering(TSRPInterfaceMethod.class.getName(), "getClassISSId");
        if (classISSId == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getClassISSId", classISSId);
        return classISSId;
    }

    public BigDecimal getMethodId() throws SQLException {
        LOGGER.entering(TSRPInterfaceMethod.class.getName(), "getMethodId");
        if (methodId == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getMethodId", methodId);
        return methodId;
    }

    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TSRPInterfaceMethod.class.getName(), "getObjectInfo");
        try {
            // Placeholder 1 is g_id, and placeholders 2 and 3 are the OUT values. They are
            // numbered by their order in the block text, which must match the registrations below.
            String qry =
                    "declare" + " obj dwh.TSRPInterfaceMethod;" + " begin" + " obj := dwh." + getClassName() +
                            "(g_id => ?); " + "obj.getObjectInfo(" + "p_ClassISSId=> ?, " + "p_MethodId=> ?);" + "end;";
            cstm = getConnection().prepareCall(qry);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.registerOutParameter(3, Types.NUMERIC);
            cstm.execute();
            classISSId = cstm.getBigDecimal(2);
            methodId = cstm.getBigDecimal(3);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            // cstm is a shared inherited field. Closing it in finally releases the statement
            // whether execute succeeded or threw.
            if (cstm != null) {
                cstm.close();
            }
        }
    }

}
