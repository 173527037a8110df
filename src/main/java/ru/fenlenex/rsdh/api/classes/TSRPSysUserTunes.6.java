package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import ru.fenlenex.rsdh.api.rs.TRSUSRFormActionsList;
import ru.fenlenex.rsdh.api.rs.TRSUSRObjTuneList;

/**
 * Java front end for the database object type of the same simple name in the dwh schema. Each
 * method builds an anonymous PL/SQL block. The block constructs that object from this.id and calls
 * its member procedure of the same name, so a rename on either side must be made on both.
 */
public class TSRPSysUserTunes extends TSRPSystemObject {

    /**
     * Holds the list from the last getFormAvailibleActionList call. Each call replaces it with a
     * new list, so lists returned earlier are not changed by later calls. It shares its name with
     * the method, which Java allows.
     */
    private ArrayList<TRSUSRFormActionsList> getFormAvailibleActionList;
    /**
     * Same rule as the field above, for getGeneralDSGraphList.
     */
    private ArrayList<TRSUSRObjTuneList> getGeneralDSGraphList;

    /**
     * Binds this.id, formId, action and priorityDirection as placeholders 1 to 4.
     */
    public void modifyFormPriorityCurrentUser(BigDecimal formId, BigDecimal action, BigDecimal priorityDirection) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyFormPriorityCurrentUser");
        try {
            StringBuilder callStmt = new StringBuilder();
            // The variable's type comes from this class's simple name, but the constructor on the
            // next line uses getClassName(). The object that constructor returns must be
            // assignable to this type, or the block fails when it runs.
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            // Placeholder 1 is always g_id and always gets this.id. The other placeholders are
            // numbered in the order they appear in the string. JDBC binds them by that position,
            // not by the p_ names, so reordering or adding an argument means renumbering every
            // setter below.
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyFormPriorityCurrentUser(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_Action=> ?, ");
            callStmt.append("p_PriorityDirection=> ?);");
            callStmt.append("end;");
            
            // cstm is the inherited field, not a local, so the finally below closes whatever
            // statement the field holds at that moment.
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setBigDecimal(3, action);
            cstm.setBigDecimal(4, priorityDirection);
            
            cstm.execute();
        } catch (SQLException ex) {
            // The failure is logged and rethrown unchanged, so callers get the driver's own
            // SQLException.
            LOGGER.throwing(this.getClassName(), "modifyFormPriorityCurrentUser", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Binds this.id, formId and action as placeholders 1 to 3. The block differs from
     * deleteDSUserFormActCurrtUser only in the procedure name.
     */
    public void deleteDSUserFormActGeneral(BigDecimal formId, BigDecimal action) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteDSUserFormActGeneral");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.deleteDSUserFormActGeneral(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_Action=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setBigDecimal(3, action);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "deleteDSUserFormActGeneral", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * userCode is bound as a string in placeholder 2, which moves formId and action to 3 and 4.
     */
    public void deleteDSUserFormActAnyUser(String userCode, BigDecimal formId, BigDecimal action) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteDSUserFormActAnyUser");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.deleteDSUserFormActAnyUser(");
            callStmt.append("p_UserCode=> ?, ");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_Action=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setString(2, userCode);
            cstm.setBigDecimal(3, formId);
            cstm.setBigDecimal(4, action);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "deleteDSUserFormActAnyUser", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Binds this.id, formId and action as placeholders 1 to 3.
     */
    public void deleteDSUserFormActCurrtUser(BigDecimal formId, BigDecimal action) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteDSUserFormActCurrtUser");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.deleteDSUserFormActCurrtUser(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_Action=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setBigDecimal(3, action);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "deleteDSUserFormActCurrtUser", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Binds this.id, formId, name, note and userObjectId as placeholders 1 to 5, with name and
     * note as strings. The five methods that follow use the same layout.
     */
    public void modifyOLAPViewGeneral(BigDecimal formId, String name, String note, BigDecimal userObjectId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyOLAPViewGeneral");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyOLAPViewGeneral(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_Name=> ?, ");
            callStmt.append("p_Note=> ?, ");
            callStmt.append("p_UserObjectId=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, userObjectId);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyOLAPViewGeneral", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Same bindings as modifyOLAPViewGeneral; only the procedure name differs.
     */
    public void modifyOLAPViewCurrentUser(BigDecimal formId, String name, String note, BigDecimal userObjectId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyOLAPViewCurrentUser");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyOLAPViewCurrentUser(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_Name=> ?, ");
            callStmt.append("p_Note=> ?, ");
            callStmt.append("p_UserObjectId=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, userObjectId);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyOLAPViewCurrentUser", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Same five bindings as modifyOLAPViewGeneral.
     */
    public void modifyDSUserFormGeneral(BigDecimal formId, String name, String note, BigDecimal userObjectId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyDSUserFormGeneral");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyDSUserFormGeneral(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_Name=> ?, ");
            callStmt.append("p_Note=> ?, ");
            callStmt.append("p_UserObjectId=> ?);");
            callStmt.append("end;");

            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, userObjectId);

            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyDSUserFormGeneral", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Same five bindings as modifyOLAPViewGeneral.
     */
    public void modifyDSUserFormCurrentUser(BigDecimal formId, String name, String note, BigDecimal userObjectId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyDSUserFormCurrentUser");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyDSUserFormCurrentUser(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_Name=> ?, ");
            callStmt.append("p_Note=> ?, ");
            callStmt.append("p_UserObjectId=> ?);");
            callStmt.append("end;");

            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, userObjectId);

            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyDSUserFormCurrentUser", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Same five bindings as modifyOLAPViewGeneral.
     */
    public void modifyObjParamFormGeneral(BigDecimal formId, String name, String note, BigDecimal userObjectId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyObjParamFormGeneral");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyObjParamFormGeneral(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_Name=> ?, ");
            callStmt.append("p_Note=> ?, ");
            callStmt.append("p_UserObjectId=> ?);");
            callStmt.append("end;");

            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, userObjectId);

            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyObjParamFormGeneral", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Same five bindings as modifyOLAPViewGeneral.
     */
    public void modifyObjParamFormCurrentUser(BigDecimal formId, String name, String note, BigDecimal userObjectId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyObjParamFormCurrentUser");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyObjParamFormCurrentUser(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_Name=> ?, ");
            callStmt.append("p_Note=> ?, ");
            callStmt.append("p_UserObjectId=> ?);");
            callStmt.append("end;");

            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, userObjectId);

            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyObjParamFormCurrentUser", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Binds this.id, formId and formData as placeholders 1 to 3, with formData passed through
     * setBlob. The next five methods use the same layout.
     */
    public void modifyDSUserFormDataGeneral(BigDecimal formId, Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyDSUserFormDataGeneral");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyDSUserFormDataGeneral(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_FormData=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            // The Blob is handed to the driver as is. Its content is read during execute, so it
            // must stay valid until then.
            cstm.setBlob(3, formData);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyDSUserFormDataGeneral", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Same bindings as modifyDSUserFormDataGeneral.
     */
    public void modifyDSUserFormDataCurrUser(BigDecimal formId, Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyDSUserFormDataCurrUser");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyDSUserFormDataCurrUser(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_FormData=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setBlob(3, formData);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyDSUserFormDataCurrUser", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Same bindings as modifyDSUserFormDataGeneral.
     */
    public void modifyObjParamFormDataGeneral(BigDecimal formId, Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyObjParamFormDataGeneral");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyObjParamFormDataGeneral(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_FormData=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setBlob(3, formData);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyObjParamFormDataGeneral", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Same bindings as modifyDSUserFormDataGeneral.
     */
    public void modifyObjParamFormDataCurrUser(BigDecimal formId, Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyObjParamFormDataCurrUser");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyObjParamFormDataCurrUser(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_FormData=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setBlob(3, formData);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyObjParamFormDataCurrUser", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Same bindings as modifyDSUserFormDataGeneral.
     */
    public void modifyOLAPViewDataGeneral(BigDecimal formId, Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyOLAPViewDataGeneral");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyOLAPViewDataGeneral(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_FormData=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setBlob(3, formData);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyOLAPViewDataGeneral", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Same bindings as modifyDSUserFormDataGeneral.
     */
    public void modifyOLAPViewDataCurrentUser(BigDecimal formId, Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyOLAPViewDataCurrentUser");
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj dwh." + TSRPSysUserTunes.class.getSimpleName() + "; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.modifyOLAPViewDataCurrentUser(");
            callStmt.append("p_FormId=> ?, ");
            callStmt.append("p_FormData=> ?);");
            callStmt.append("end;");
            
            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, formId);
            cstm.setBlob(3, formData);
            
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyOLAPViewDataCurrentUser", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Returns a new list on every call, empty when the cursor has no rows. It never returns null,
     * because the only path that leaves rsultList null rethrows.
     */
    public ArrayList<TRSUSRFormActionsList> getFormAvailibleActionList(String formClassCode) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getFormAvailibleActionList");
        ArrayList<TRSUSRFormActionsList> rsultList = null;
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj " + " dwh." + TSRPSysUserTunes.class.getSimpleName() + " ; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.getFormAvailibleActionList(");
            callStmt.append("p_formclasscode=> ?, ");
            callStmt.append("p_resultset=> ?);");
            callStmt.append("end;");

            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setString(2, formClassCode);
            // Placeholder 3 is an OUT ref cursor. It must be registered before execute and can
            // only be read with getObject after it.
            cstm.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();

            // Columns are read by position: 1 as a number, 2 as a string. The procedure's cursor
            // must keep that column order.
            ResultSet rsltSet = (ResultSet) cstm.getObject(3);
            try {
                getFormAvailibleActionList = new ArrayList<>();
                while (rsltSet.next()) {
                    getFormAvailibleActionList.add(new TRSUSRFormActionsList(rsltSet.getBigDecimal(1), rsltSet.getString(2)));
                }
            } finally {
                // The cursor is closed here, before the statement in the outer finally. All rows
                // must be read inside this block, because closing cstm also closes its result
                // sets.
                if(rsltSet != null)
                    rsltSet.close();
            }

            // The local is set only after the loop finishes. A failure while reading rethrows, yet
            // the field may already hold a partly filled list.
            rsultList = getFormAvailibleActionList;
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "getFormAvailibleActionList", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getFormAvailibleActionList", getFormAvailibleActionList);
        return rsultList;
    }

    /**
     * Same shape as getFormAvailibleActionList, but the filter is bound as a number. Returns a new
     * list each call, empty when no rows come back.
     */
    public ArrayList<TRSUSRObjTuneList> getGeneralDSGraphList (BigDecimal objectIdFilter) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getGeneralDSGraphList");
        ArrayList<TRSUSRObjTuneList> rsultList = null;
        try {
            StringBuilder callStmt = new StringBuilder();
            callStmt.append("declare obj " + " dwh." + TSRPSysUserTunes.class.getSimpleName() + " ; ");
            callStmt.append("begin obj := dwh." + getClassName() + "(g_id => ?); ");
            callStmt.append("obj.getGeneralDSGraphList(");
            callStmt.append("p_objectidfilter=> ?, ");
            callStmt.append("p_resultset=> ?);");
            callStmt.append("end;");

            cstm = getConnection().prepareCall(callStmt.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, objectIdFilter);
            cstm.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();

            // Same cursor handling as getFormAvailibleActionList: read every row before the
            // statement is closed.
            ResultSet rsltSet = (ResultSet) cstm.getObject(3);
            try {
                getGeneralDSGraphList = new ArrayList<TRSUSRObjTuneList>();
                while (rsltSet.next()) {
                    // Seven columns by position, typed number, string, string, number, string,
                    // number, string. The procedure's cursor must keep this order.
                    getGeneralDSGraphList.add(new TRSUSRObjTuneList(rsltSet.getBigDecimal(1), rsltSet.getString(2),
                    rsltSet.getString(3), rsltSet.getBigDecimal(4), rsltSet.getString(5),
                    rsltSet.getBigDecimal(6), rsltSet.getString(7)));
                }
            } finally {
                if(rsltSet != null)
                    rsltSet.close();
            }

            rsultList = getGeneralDSGraphList;
        } catch (SQLException ex) {
            LOGGER.throwing(this.getClassName(), "getGeneralDSGraphList", ex);
            throw ex;
        } finally {
            if (cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getGeneralDSGraphList", getGeneralDSGraphList);
        return rsultList;
    }
}
