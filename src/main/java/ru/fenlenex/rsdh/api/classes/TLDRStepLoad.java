/*
 * Client-side proxy for a load step kept in the database: each operation runs an anonymous PL/SQL
 * block that builds the dwh object from this step's id and calls the method of the same name on
 * it. Step attributes are cached in nullable fields; each getter calls getObjectInfo when its
 * field is null, and getObjectInfo fills all of them plus the inherited code, name, note, created,
 * creator and interface id in one round trip. refresh clears the cache. modifyScript,
 * setLockGenerate, clearLockGenerate and generateScript leave the cached fields as they are, so
 * call refresh afterwards to read their effect.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Types;

public class TLDRStepLoad
        extends TQUEStepScript {

    /**
     * Null means not loaded. After a load the Boolean fields are never null because getBoolean
     * turns SQL NULL into false, while orderNum and tableWHId stay null if the database returns
     * NULL.
     */
    protected BigDecimal orderNum;
    protected Boolean scriptChanged;
    protected Boolean scriptInvalid;
    protected Boolean lockGenerate;
    protected BigDecimal tableWHId;

    public TLDRStepLoad(BigDecimal idIn) {
        super(idIn);
    }

    /**
     * This override also clears the step fields, so the next step getter reloads everything through
     * getObjectInfo.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TLDRStepLoad.class.getName(),"refresh");
        super.refresh();
        orderNum = null;
        scriptChanged = null;
        scriptInvalid = null;
        lockGenerate = null;
        tableWHId = null;
    }

    /**
     * If the stored order number is NULL the field is still null after loading, so every call
     * repeats the database query and returns null.
     */
    public BigDecimal getOrderNum() throws SQLException {
        LOGGER.entering(TLDRStepLoad.class.getName(), "getOrderNum");
        if (orderNum == null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getOrderNum", orderNum);
        return orderNum;
    }

    public boolean isScriptChanged() throws SQLException {
        LOGGER.entering(TLDRStepLoad.class.getName(), "isScriptChanged");
        if (scriptChanged == null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "isScriptChanged", scriptChanged);
        // A completed getObjectInfo assigns a non-null Boolean, so the unboxing to boolean has a
        // value; if loading throws, the SQLException propagates instead.
        return scriptChanged;
    }

    public boolean isScriptInvalid() throws SQLException {
        LOGGER.entering(TLDRStepLoad.class.getName(), "isScriptInvalid");
        if (scriptInvalid == null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "isScriptInvalid", scriptInvalid);
        return scriptInvalid;
    }

    public boolean isLockGenerate() throws SQLException {
        LOGGER.entering(TLDRStepLoad.class.getName(), "isLockGenerate");
        if (lockGenerate == null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "isLockGenerate", lockGenerate);
        return lockGenerate;
    }

    public BigDecimal getTableWHId() throws SQLException {
        LOGGER.entering(TLDRStepLoad.class.getName(),"getTableWHId");
        if (tableWHId == null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(),"getTableWHId", tableWHId);
        return tableWHId;
    }

    /**
     * Sends new script text and a tag code to the database object's modifyScript; cached flags
     * such as scriptChanged keep their old values until refresh.
     */
    @Override
    public void modifyScript(Clob pScriptText, String pTegCode) throws SQLException {
        LOGGER.entering(TLDRStepLoad.class.getName(), "modifyScript");
        try {
            String query = "declare" +
                    " obj dwh.TLDRStepLoad; " +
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
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Only the id is bound, since the database method takes no arguments; the cached lockGenerate
     * is not updated here.
     */
    public void setLockGenerate() throws SQLException {
        LOGGER.entering(TLDRStepLoad.class.getName(), "setLockGenerate");
        try {
            String query = "declare" +
                    " obj dwh.TLDRStepLoad; " +
                    "begin obj := dwh." + this.getClassName() + "(" +
                    "g_id => ?); " +
                    "obj.setLockGenerate();" +
                    "end;";
            cstm = this.getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "setLockGenerate", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Same single id binding as setLockGenerate; isLockGenerate reports the new state only after
     * refresh.
     */
    public void clearLockGenerate() throws SQLException {
        LOGGER.entering(TLDRStepLoad.class.getName(),"clearLockGenerate");
        try {
            String query = "declare" +
                    " obj dwh.TLDRStepLoad; " +
                    "begin obj := dwh." + this.getClassName() + "(" +
                    "g_id => ?); " +
                    "obj.clearLockGenerate();" +
                    "end;";
            cstm = this.getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "clearLockGenerate", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Loads every attribute in one call: index 1 is the id and indexes 2 to 12 are OUT parameters
     * in the order of the named arguments, so p_Code is 2 and p_TableWHId is 12. The named
     * argument list, the registerOutParameter calls and the reads below must stay aligned;
     * subclasses with more attributes override this whole method.
     */
    @Override
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TLDRStepLoad.class.getName(), "getObjectInfo");
        try {
            String query = "declare" +
                    " obj dwh.TLDRStepLoad; " +
                    "begin obj := dwh." + this.getClassName() + "(" +
                    "g_id => ?); " +
                    "obj.getObjectInfo(" +
                    "p_Code=> ?, " +
                    "p_Name=> ?, " +
                    "p_Note=> ?, " +
                    "p_Created=> ?, " +
                    "p_Creator=> ?, " +
                    "p_InterfaceId=> ?, " +
                    "p_OrderNum=> ?, " +
                    "p_ScriptChanged=> ?, " +
                    "p_ScriptInvalid=> ?, " +
                    "p_LockGenerate=> ?, " +
                    "p_TableWHId=> ?);" +
                    "end;";
            cstm = this.getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.VARCHAR);
            cstm.registerOutParameter(5, Types.DATE);
            cstm.registerOutParameter(6, Types.VARCHAR);
            cstm.registerOutParameter(7, Types.NUMERIC);
            cstm.registerOutParameter(8, Types.NUMERIC);
            cstm.registerOutParameter(9, Types.NUMERIC);
            cstm.registerOutParameter(10, Types.NUMERIC);
            cstm.registerOutParameter(11, Types.NUMERIC);
            cstm.registerOutParameter(12, Types.NUMERIC);
            cstm.execute();
            code = cstm.getString(2);
            name = cstm.getString(3);
            note = cstm.getString(4);
            created = cstm.getTimestamp(5);
            creator = cstm.getString(6);
            interfaceClassId = cstm.getBigDecimal(7);
            orderNum = cstm.getBigDecimal(8);
            // The NUMERIC flags are read with getBoolean: 0 gives false, 1 gives true and NULL
            // gives false.
            scriptChanged = cstm.getBoolean(9);
            scriptInvalid = cstm.getBoolean(10);
            lockGenerate = cstm.getBoolean(11);
            tableWHId = cstm.getBigDecimal(12);
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            // Closing in finally releases the statement whether execute succeeded or threw.
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Asks the database object to generate the step script; nothing is returned, and the cached
     * flags stay as loaded until refresh.
     */
    public void generateScript() throws SQLException {
        LOGGER.entering(TLDRStepLoad.class.getName(), "generateScript");
        try {
            String query = "declare" +
                    " obj dwh.TLDRStepLoad; " +
                    "begin obj := dwh." + this.getClassName() + "(" +
                    "g_id => ?); " +
                    "obj.generateScript();" +
                    "end;";
            cstm = this.getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "generateScript", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

}
