/*
 * Reads and changes a database role object through anonymous PL/SQL blocks, each building the
 * object type named by getClassName() from this.id and calling one method on it. Code, name, note
 * and processSchemeId are loaded together by getObjectInfo, which each of their getters runs while
 * its own field is null. Three list getters read ref cursors into row objects and cache the lists
 * until refresh or a failed load. modifyObject, addRoleHolder and deleteRoleHolder write to the
 * database but leave the cached fields as they are, so refresh must be called before the getters
 * show the change. Every call reuses the inherited cstm statement field and closes it in a finally
 * block.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSObjectList;
import ru.fenlenex.rsdh.api.rs.TRSWFLActorRoleList;

/**
 * Класс TWFLActorRole.
 * 
 */
public class TWFLActorRole extends TObjectType {

    /**
     * Null means not loaded; filled by getObjectInfo together with name, note and processSchemeId.
     */
    protected String code;

    protected String name;

    protected String note;

    /**
     * Numeric reference read from the fifth output parameter of getObjectInfo.
     */
    protected BigDecimal processSchemeId;

    /**
     * Cached holder rows; null means not loaded yet or the last load failed.
     */
    private ArrayList<ru.fenlenex.rsdh.api.rs.TRSObjectList> getRoleHolderList;

    /**
     * Cached rows from getResultRoleList, with the same null meaning as the holder list.
     */
    private ArrayList<ru.fenlenex.rsdh.api.rs.TRSWFLActorRoleList> getResultRoleList;

    /**
     * Cached rows from getSourceRoleList, with the same null meaning as the holder list.
     */
    private ArrayList<ru.fenlenex.rsdh.api.rs.TRSWFLActorRoleList> getSourceRoleList;

    /*
     * Конструктор класса.
     * 
     * @param id - уникальный идентификатор объекта.
     */
    public TWFLActorRole(BigDecimal id) {
        super(id);
    }

    /**
     * Clears code, name, note, processSchemeId and the three lists, so their getters load them
     * again from the database.
     */
    public void refresh() {
        LOGGER.entering(TWFLActorRole.class.getName(), "refresh");
        // Parent state is cleared first, then the fields owned by this class.
        super.refresh();
        code = null;
        name = null;
        note = null;
        processSchemeId = null;
        getRoleHolderList = null;
        getResultRoleList = null;
        getSourceRoleList = null;
    }

    /**
     * Код роли
     * 
     * @return Код роли
     */
    public String getCode() throws SQLException {
        LOGGER.entering(TWFLActorRole.class.getName(), "getCode");
        // Any getter that finds its field null reloads all four scalar fields; if the database
        // returns NULL for that field, each call queries again.
        if (code == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getCode", code);
        return code;
    }

    /**
     * Наименование роли
     * 
     * @return Наименование роли
     */
    public String getName() throws SQLException {
        LOGGER.entering(TWFLActorRole.class.getName(), "getName");
        if (name == null) {
            // Loading the name also overwrites code, note and processSchemeId with current
            // database values.
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getName", name);
        return name;
    }

    /**
     * Примечание
     * 
     * @return Примечание
     */
    public String getNote() throws SQLException {
        LOGGER.entering(TWFLActorRole.class.getName(), "getNote");
        if (note == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getNote", note);
        return note;
    }

    /**
     * Ссылка на схему процесса WorkFlow
     * 
     * @return Ссылка на схему процесса WorkFlow
     */
    public BigDecimal getProcessSchemeId() throws SQLException {
        LOGGER.entering(TWFLActorRole.class.getName(), "getProcessSchemeId");
        if (processSchemeId == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getProcessSchemeId", processSchemeId);
        return processSchemeId;
    }

    /**
     * Возвращает информацию по составу объекта.
     */
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TWFLActorRole.class.getName(), "getObjectInfo");
        try {
            String dSql = "declare obj dwh.TWFLActorRole; begin obj := dwh.";
            dSql = dSql + this.getClassName();
            // Parameter 1 is the id and outputs 2 to 5 are code, name, note and scheme id; the
            // registrations below must keep this order.
            dSql = dSql + "(g_id => ?); obj.getObjectInfo(p_Code=> ?, p_Name=> ?, ";
            dSql = dSql + "p_Note=> ?, p_ProcessSchemeID=> ?);";
            dSql = dSql + "end;";
            this.cstm = this.getConnection().prepareCall(dSql);
            this.cstm.setBigDecimal(1, this.id);
            this.cstm.registerOutParameter(2, OracleTypes.VARCHAR);
            this.cstm.registerOutParameter(3, OracleTypes.VARCHAR);
            this.cstm.registerOutParameter(4, OracleTypes.VARCHAR);
            this.cstm.registerOutParameter(5, OracleTypes.NUMBER);
            this.cstm.execute();
            // Outputs are read back by the same positions they were registered under.
            this.code = this.cstm.getString(2);
            this.name = this.cstm.getString(3);
            this.note = this.cstm.getString(4);
            this.processSchemeId = this.cstm.getBigDecimal(5);
        } catch (SQLException se) {
            LOGGER.throwing(this.getClassName(), "getObjectInfo", se);
            throw se;
        } finally {
            // The statement is closed on both success and failure, so each method prepares a fresh
            // one.
            if (this.cstm != null)
                cstm.close();
        }
    }

    /**
     * Изменяет наименование и примечание роли.
     */
    public void modifyObject(String name, String note) throws SQLException {
        LOGGER.entering(TWFLActorRole.class.getName(), "modifyObject");
        try {
            // Parameter 1 is the id, and parameters 2 and 3 pass the new name and note to
            // modifyObject.
            String dSql = "declare obj dwh.TWFLActorRole; begin obj := dwh.";
            dSql = dSql + this.getClassName();
            dSql = dSql + "(g_id => ?); obj.modifyObject(p_Name=> ?, p_Note=> ?);";
            dSql = dSql + "end;";
            this.cstm = this.getConnection().prepareCall(dSql);
            this.cstm.setBigDecimal(1, this.id);
            this.cstm.setString(2, name);
            this.cstm.setString(3, note);
            // Cached name and note keep their old values until refresh is called.
            this.cstm.execute();
        } catch (SQLException se) {
            LOGGER.throwing(this.getClassName(), "modifyObject", se);
            throw se;
        } finally {
            if (this.cstm != null)
                cstm.close();
        }
    }

    /**
     * Добавление субъекта как исполнителя роли
     * 
     * @param subjectId
     *            (Идентификатор субъекта) Идентификатор субъекта
     */
    public void addRoleHolder(BigDecimal subjectId) throws SQLException {
        LOGGER.entering(TWFLActorRole.class.getName(), "addRoleHolder");
        try {
            String dSql = "declare obj dwh.TWFLActorRole; begin obj := dwh.";
            dSql = dSql + this.getClassName();
            // The subject id is bound as parameter 2; the cached holder list is not updated.
            dSql = dSql + "(g_id => ?); obj.addRoleHolder(p_SubjectId=> ?);";
            dSql = dSql + "end;";
            this.cstm = this.getConnection().prepareCall(dSql);
            this.cstm.setBigDecimal(1, this.id);
            this.cstm.setBigDecimal(2, subjectId);
            this.cstm.execute();
        } catch (SQLException se) {
            LOGGER.throwing(this.getClassName(), "addRoleHolder", se);
            throw se;
        } finally {
            if (this.cstm != null)
                cstm.close();
        }
    }

    /**
     * Удаление исполнителя роли
     * 
     * @param subjectId
     *            (Идентификатор субъекта) Идентификатор субъекта
     */
    public void deleteRoleHolder(BigDecimal subjectId) throws SQLException {
        LOGGER.entering(TWFLActorRole.class.getName(), "deleteRoleHolder");
        try {
            String dSql = "declare obj dwh.TWFLActorRole; begin obj := dwh.";
            dSql = dSql + this.getClassName();
            // Same binding as addRoleHolder; the cached holder list still includes the removed
            // subject until refresh.
            dSql = dSql + "(g_id => ?); obj.deleteRoleHolder(p_SubjectId=> ?);";
            dSql = dSql + "end;";
            this.cstm = this.getConnection().prepareCall(dSql);
            this.cstm.setBigDecimal(1, this.id);
            this.cstm.setBigDecimal(2, subjectId);
            this.cstm.execute();
        } catch (SQLException se) {
            LOGGER.throwing(this.getClassName(), "deleteRoleHolder", se);
            throw se;
        } finally {
            if (this.cstm != null)
                cstm.close();
        }
    }

    /**
     * Список исполнителей роли
     * 
     * @return Список исполнителей роли
     */
    public ArrayList<ru.fenlenex.rsdh.api.rs.TRSObjectList> getRoleHolderList() throws SQLException {
        LOGGER.entering(TWFLActorRole.class.getName(), "getRoleHolderList");
        try {
            // Returns the cached list without querying while it is non-null.
            if (this.getRoleHolderList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getRoleHolderList", this.getRoleHolderList);
                return this.getRoleHolderList;
            }
            String dSql = "declare obj  dwh.TWFLActorRole ; begin obj := dwh.";
            dSql = dSql + this.getClassName();
            // Parameter 2 is the ref cursor output, read back as a ResultSet below.
            dSql = dSql + "(g_id => ?); obj.getRoleHolderList(p_resultset=> ?);end;";
            this.cstm = this.getConnection().prepareCall(dSql);
            this.cstm.setBigDecimal(1, this.id);
            this.cstm.registerOutParameter(2, OracleTypes.CURSOR);
            this.cstm.execute();
            ResultSet rs = (ResultSet) this.cstm.getObject(2);
            try {
                // Created before reading, so a cursor with no rows caches an empty list.
                this.getRoleHolderList = new ArrayList<ru.fenlenex.rsdh.api.rs.TRSObjectList>();
                while (rs.next()) {
                    // Nine columns are mapped by position: two numbers, four strings, a timestamp,
                    // a string and a boolean.
                    ru.fenlenex.rsdh.api.rs.TRSObjectList rec = new ru.fenlenex.rsdh.api.rs.TRSObjectList(rs
                            .getBigDecimal(1), rs.getBigDecimal(2), rs.getString(3), rs.getString(4), rs.getString(5),
                            rs.getString(6), rs.getTimestamp(7), rs.getString(8), rs.getBoolean(9));
                    this.getRoleHolderList.add(rec);
                }
            } finally {
                // The cursor is closed even if building a row throws.
                if (rs != null)
                    rs.close();
            }
        } catch (SQLException se) {
            // Clears a partly filled list so the next call retries the query.
            this.getRoleHolderList = null;
            LOGGER.throwing(this.getClassName(), "getRoleHolderList", se);
            throw se;
        } finally {
            if (this.cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getRoleHolderList", this.getRoleHolderList);
        return this.getRoleHolderList;
    }

    /**
     * Список ролей результатов выполнения в шагах
     * 
     * @return Список ролей результатов выполнения в шагах
     */
    public ArrayList<ru.fenlenex.rsdh.api.rs.TRSWFLActorRoleList> getResultRoleList() throws SQLException {
        LOGGER.entering(TWFLActorRole.class.getName(), "getResultRoleList");
        try {
            if (this.getResultRoleList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getResultRoleList", this.getResultRoleList);
                return this.getResultRoleList;
            }
            String dSql = "declare obj  dwh.TWFLActorRole ; begin obj := dwh.";
            dSql = dSql + this.getClassName();
            // Same block shape as the holder list, calling getResultRoleList on the database
            // object.
            dSql = dSql + "(g_id => ?); obj.getResultRoleList(p_resultset=> ?);end;";
            this.cstm = this.getConnection().prepareCall(dSql);
            this.cstm.setBigDecimal(1, this.id);
            this.cstm.registerOutParameter(2, OracleTypes.CURSOR);
            this.cstm.execute();
            ResultSet rs = (ResultSet) this.cstm.getObject(2);
            try {
                this.getResultRoleList = new ArrayList<ru.fenlenex.rsdh.api.rs.TRSWFLActorRoleList>();
                while (rs.next()) {
                    // Four columns are mapped by position: a number and three strings.
                    ru.fenlenex.rsdh.api.rs.TRSWFLActorRoleList rec = new ru.fenlenex.rsdh.api.rs.TRSWFLActorRoleList(rs
                            .getBigDecimal(1), rs.getString(2), rs.getString(3), rs.getString(4));
                    this.getResultRoleList.add(rec);
                }
            } finally {
                if (rs != null)
                    rs.close();
            }
        } catch (SQLException se) {
            // Resets the cache on failure so the next call queries again.
            this.getResultRoleList = null;
            LOGGER.throwing(this.getClassName(), "getResultRoleList", se);
            throw se;
        } finally {
            if (this.cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getResultRoleList", this.getResultRoleList);
        return this.getResultRoleList;
    }

    /**
     * Список ролей источников в шагах
     * 
     * @return Список ролей источников в шагах
     */
    public ArrayList<ru.fenlenex.rsdh.api.rs.TRSWFLActorRoleList> getSourceRoleList() throws SQLException {
        LOGGER.entering(TWFLActorRole.class.getName(), "getSourceRoleList");
        try {
            if (this.getSourceRoleList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getSourceRoleList", this.getSourceRoleList);
                return this.getSourceRoleList;
            }
            String dSql = "declare obj  dwh.TWFLActorRole ; begin obj := dwh.";
            dSql = dSql + this.getClassName();
            // Rows have the same shape as the result role list, and only the PL/SQL method called
            // differs.
            dSql = dSql + "(g_id => ?); obj.getSourceRoleList(p_resultset=> ?);end;";
            this.cstm = this.getConnection().prepareCall(dSql);
            this.cstm.setBigDecimal(1, this.id);
            this.cstm.registerOutParameter(2, OracleTypes.CURSOR);
            this.cstm.execute();
            ResultSet rs = (ResultSet) this.cstm.getObject(2);
            try {
                // An empty cursor yields an empty cached list, not null.
                this.getSourceRoleList = new ArrayList<ru.fenlenex.rsdh.api.rs.TRSWFLActorRoleList>();
                while (rs.next()) {
                    ru.fenlenex.rsdh.api.rs.TRSWFLActorRoleList rec = new ru.fenlenex.rsdh.api.rs.TRSWFLActorRoleList(rs
                            .getBigDecimal(1), rs.getString(2), rs.getString(3), rs.getString(4));
                    this.getSourceRoleList.add(rec);
                }
            } finally {
                if (rs != null)
                    rs.close();
            }
        } catch (SQLException se) {
            // A failed load leaves the cache empty so later calls retry.
            this.getSourceRoleList = null;
            LOGGER.throwing(this.getClassName(), "getSourceRoleList", se);
            throw se;
        } finally {
            // Closes the shared statement after every attempt, whether the query succeeded or
            // failed.
            if (this.cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getSourceRoleList", this.getSourceRoleList);
        return this.getSourceRoleList;
    }
}
