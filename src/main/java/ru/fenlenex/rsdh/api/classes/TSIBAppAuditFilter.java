/*
 * Loads one audit filter record by id. getObjectInfo calls the database object's getObjectInfo
 * procedure and copies four numeric ids and a note from its out parameters into the fields. Each
 * getter runs that load only while its own field is null, and one load fills all five fields, so
 * after the first getter the others normally return without a query. refresh clears the fields to
 * force a fresh read.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

public class TSIBAppAuditFilter extends TObjectType {

    protected String note;
    protected BigDecimal auditClassISSId;
    protected BigDecimal auditObjectId;
    protected BigDecimal auditInterfaceMethodId;
    protected BigDecimal auditSubjectISSId;

    public TSIBAppAuditFilter(BigDecimal id) {
        super(id);
    }

    /**
     * Clears the four ids and the note.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TSIBAppAuditFilter.class.getName(), "refresh");
        super.refresh();

        auditClassISSId = null;
        auditObjectId = null;
        auditInterfaceMethodId = null;
        auditSubjectISSId = null;
        note = null;
    }

    public String getNote() throws SQLException {
        LOGGER.entering(TSIBAppAuditFilter.class.getName(), "getNote");
        if (note == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getNote", note);
        return note;
    }

    public BigDecimal getAuditClassISSId() throws SQLException {
        LOGGER.entering(TSIBAppAuditFilter.class.getName(), "getAuditClassISSId");
        if (auditClassISSId == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getAuditClassISSId", auditClassISSId);
        return auditClassISSId;
    }

    public BigDecimal getAuditObjectId() throws SQLException {
        LOGGER.entering(TSIBAppAuditFilter.class.getName(), "getAuditObjectId");
        if (auditObjectId == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getAuditObjectId", auditObjectId);
        return auditObjectId;
    }

    public BigDecimal getAuditInterfaceMethodId() throws SQLException {
        LOGGER.entering(TSIBAppAuditFilter.class.getName(), "getAuditInterfaceMethodId");
        if (auditInterfaceMethodId == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getAuditInterfaceMethodId", auditInterfaceMethodId);
        return auditInterfaceMethodId;
    }

    public BigDecimal getAuditSubjectISSId() throws SQLException {
        LOGGER.entering(TSIBAppAuditFilter.class.getName(), "getAuditSubjectISSId");
        if (auditSubjectISSId == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getAuditSubjectISSId", auditSubjectISSId);
        return auditSubjectISSId;
    }

    /**
     * The field names differ from the procedure's argument names: p_ClassISSId fills
     * auditClassISSId, p_ObjectId fills auditObjectId and so on, matched by position. Index 1 is
     * the id, 2 to 5 are the four ids in that order, and 6 is the note, the only text output.
     */
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TSIBAppAuditFilter.class.getName(), "getObjectInfo");
        try {
            String str = "declare obj dwh.TSIBAppAuditFilter; " +
                            "begin obj := dwh." + getClassName() + "(g_id => ?); obj.getObjectInfo(" +
                            "p_ClassISSId=> ?, " +
                            "p_ObjectId=> ?, " +
                            "p_InterfaceMethodId=> ?, " +
                            "p_SubjectISSId=> ?, " +
                            "p_Note=> ?);" +
                            "end;";
            // A new statement is prepared into the inherited cstm field on every load and closed
            // in the finally block, whether the call succeeds or throws.
            cstm = getConnection().prepareCall(str);

            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.registerOutParameter(3, Types.NUMERIC);
            cstm.registerOutParameter(4, Types.NUMERIC);
            cstm.registerOutParameter(5, Types.NUMERIC);
            cstm.registerOutParameter(6, Types.VARCHAR);

            cstm.execute();

            // A NULL output leaves its field null, so the getter for that field calls the
            // procedure again each time it is asked.
            auditClassISSId = cstm.getBigDecimal(2);
            auditObjectId = cstm.getBigDecimal(3);
            auditInterfaceMethodId = cstm.getBigDecimal(4);
            auditSubjectISSId = cstm.getBigDecimal(5);
            note = cstm.getString(6);
        }
        catch (SQLException e) {
            // If the call itself fails, no field is changed. The exception is logged and rethrown
            // to the caller.
            LOGGER.throwing(this.getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

}
