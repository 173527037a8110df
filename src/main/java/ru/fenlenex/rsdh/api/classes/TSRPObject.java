/*
 * Wraps one database-side object in the dwh schema, identified by id, and runs each operation as a
 * PL/SQL anonymous block. Each block builds the object with dwh.<getClassName()>(g_id => id) and
 * calls one method on it. The info fields are cached and filled all at once by getObjectInfo
 * whenever a getter finds its own field null, and the setters write to the database before
 * updating the matching field. Two of the list getters keep their first result, while
 * getAccessMetaList queries on every call, and refresh() empties all of these caches. Each call
 * binds id as parameter 1, uses the inherited statement field cstm, closes it in finally, and logs
 * then rethrows any SQLException.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;

import ru.fenlenex.rsdh.api.rs.TRSAccessMetaList;
import ru.fenlenex.rsdh.api.rs.TRSInterfaceMethodList;
import ru.fenlenex.rsdh.api.rs.TRSObjAlterNameList;

/**
 * Every database call goes through super.getConnection() and the inherited cstm field, so each
 * method leaves cstm pointing at a statement it has already closed.
 */
public class TSRPObject extends TObjectType {

    /**
     * The six info fields below are filled together by getObjectInfo; null means not loaded yet or
     * a NULL value from the database.
     */
    protected String code;
    protected String name;
    protected String note;
    protected Timestamp created;
    protected String creator;
    /**
     * Comes from the NUMERIC out parameter p_InterfaceId of getObjectInfo.
     */
    protected BigDecimal interfaceClassId;

    /**
     * Holds the list from the most recent getAccessMetaList call, whatever subject code it was
     * filtered by; nothing in this class reads it back as a cache.
     */
    private ArrayList<TRSAccessMetaList> getAccessMetaList;
    /**
     * Cache for getAccessedMethodsList; once set it is returned without a query until refresh()
     * sets it to null.
     */
    private ArrayList<TRSInterfaceMethodList> getAccessedMethodsList;
    /**
     * Cache for getAlterNameList, with the same rules as the one above.
     */
    private ArrayList<TRSObjAlterNameList> getAlterNameList;

    /**
     * Only stores the id through the superclass; nothing is read from the database until a getter
     * or another call runs.
     */
    public TSRPObject(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TSRPObject.class.getName(), "refresh");
        
        // Clears the cached info fields and lists, so the next getter of each reloads it from the
        // database.
        super.refresh();
        
        this.code = null;
        this.name = null;
        this.note = null;
        this.created = null;
        this.creator = null;
        this.interfaceClassId = null;
        // The two list caches are dropped here as well, so lists loaded before an alter-name or
        // access change are re-queried only after this call.
        this.getAccessMetaList = null;
        this.getAccessedMethodsList = null;
        this.getAlterNameList = null;
        
    }

    /**
     * Lazy getter: a null field triggers one getObjectInfo round trip, which also fills the other
     * five fields. A column that is NULL in the database stays null, so every later call queries
     * again. The same pattern holds for the five getters that follow.
     */
    public String getCode() throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "getCode");
        
        if (code == null) {
            getObjectInfo();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getCode", code);
        return code;
    }

    public String getName() throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "getName");

        if (name == null) {
            getObjectInfo();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getName", name);
        return name;
    }

    public String getNote() throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "getNote");

        if (note == null) {
            getObjectInfo();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getNote", note);
        return note;
    }

    public Timestamp getCreated() throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "getCreated");

        if (created == null) {
            getObjectInfo();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getCreated", created);
        return created;
    }

    public String getCreator() throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "getCreator");

        if (creator == null) {
            getObjectInfo();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getCreator", creator);
        return creator;
    }

    public BigDecimal getInterfaceClassId() throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "getInterfaceClassId");

        // refresh() clears this field, so after a refresh this call goes to the database.
        if (interfaceClassId == null) {
            getObjectInfo();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getInterfaceClassId", interfaceClassId);
        return interfaceClassId;
    }

    /**
     * Runs obj.modifyObject() with no arguments beyond the id and does not touch any cached field.
     */
    public void modifyObject() throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "modifyObject");
        
        try {
            // The object is built from the runtime class name but held in a variable typed
            // dwh.TSRPObject, so that type must accept it. For getClassName() giving TSRPObject,
            // the block reads "declare obj dwh.TSRPObject; begin obj := dwh.TSRPObject(g_id => ?);
            // obj.modifyObject();end;".
            String q = "declare obj dwh.TSRPObject; "
                    + "begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.modifyObject();"
                    + "end;";

            cstm = super.getConnection().prepareCall(q);
            // The first placeholder is always g_id, so the method's own arguments start at index 2
            // in every block in this class.
            cstm.setBigDecimal(1, id);

            cstm.execute();

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "modifyObject", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Write-through setter: the database call runs first, and the cache is updated only after
     * execute returns.
     */
    public void setCode(String p_Code) throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "setCode");
        
        try {
            String q = "declare obj dwh.TSRPObject; "
                    + "begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.setCode("
                    + "p_Code=> ?" + ");"
                    + "end;";

            cstm = super.getConnection().prepareCall(q);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_Code);

            cstm.execute();
            // The field is set only when execute succeeds, so a failed call leaves the old cached
            // code in place. A later getCode then returns p_Code without a query, even if the
            // database changed the value.
            code = p_Code;

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "setCode", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    public void setName(String p_Name) throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "setName");
        
        try {
            String q = "declare obj dwh.TSRPObject; "
                    + "begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.setName("
                    + "p_Name=> ?" + ");"
                    + "end;";

            cstm = super.getConnection().prepareCall(q);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_Name);

            cstm.execute();
            // As in setCode, the cache follows a successful call only; passing null leaves the
            // field null, so the next getName reloads from the database.
            name = p_Name;

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "setName", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    public void setNote(String p_Note) throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "setNote");
        
        try {
            String q = "declare obj dwh.TSRPObject; "
                    + "begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.setNote("
                    + "p_Note=> ?" + ");"
                    + "end;";

            cstm = super.getConnection().prepareCall(q);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_Note);

            cstm.execute();
            // A null p_Note is stored as null and makes the next getNote query the database.
            note = p_Note;

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "setNote", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Binds the type code as parameter 2 and the new name as parameter 3. The cached
     * getAlterNameList result is left as it is, so it shows this change only after refresh().
     */
    public void modifyAlterName(String p_AlterNameTypeCode, String p_AlterName) throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "modifyAlterName");
        
        try {
            String q = "declare obj dwh.TSRPObject; "
                    + "begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.modifyAlterName("
                    + "p_AlterNameTypeCode=> ?, "
                    + "p_AlterName=> ?" + ");"
                    + "end;";

            cstm = super.getConnection().prepareCall(q);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_AlterNameTypeCode);
            cstm.setString(3, p_AlterName);

            cstm.execute();

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "modifyAlterName", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Like modifyObject, this sends only the id, and its result shows only in the database.
     */
    public void modifyObjectAccess() throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "modifyObjectAccess");
        
        try {
            String q = "declare obj dwh.TSRPObject; "
                    + "begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.modifyObjectAccess();"
                    + "end;";

            cstm = super.getConnection().prepareCall(q);
            cstm.setBigDecimal(1, id);

            cstm.execute();

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "modifyObjectAccess", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Method code goes to index 2 and user code to index 3; getAccessMetaList does not cache, so
     * its next call sees this change.
     */
    public void addUserAccessMeta(String p_MethodCode, String p_UserCode) throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "addUserAccessMeta");
        
        try {
            String q = "declare obj dwh.TSRPObject; "
                    + "begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.addUserAccessMeta("
                    + "p_MethodCode=> ?, "
                    + "p_UserCode=> ?" + ");"
                    + "end;";

            cstm = super.getConnection().prepareCall(q);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_MethodCode);
            cstm.setString(3, p_UserCode);

            cstm.execute();

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addUserAccessMeta", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Same binding order as addUserAccessMeta, with a role code in place of a user code.
     */
    public void addRoleAccessMeta(String p_MethodCode, String p_RoleCode) throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "addRoleAccessMeta");
        
        try {
            String q = "declare obj dwh.TSRPObject; "
                    + "begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.addRoleAccessMeta("
                    + "p_MethodCode=> ?, "
                    + "p_RoleCode=> ?" + ");"
                    + "end;";

            cstm = super.getConnection().prepareCall(q);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_MethodCode);
            cstm.setString(3, p_RoleCode);

            cstm.execute();

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addRoleAccessMeta", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Removes the entry added by addUserAccessMeta for the same method and user pair; arguments
     * bind in the same order.
     */
    public void deleteUserAccessMeta(String p_MethodCode, String p_UserCode) throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "deleteUserAccessMeta");
        
        try {
            String q = "declare obj dwh.TSRPObject; "
                    + "begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.deleteUserAccessMeta("
                    + "p_MethodCode=> ?, "
                    + "p_UserCode=> ?" + ");"
                    + "end;";

            cstm = super.getConnection().prepareCall(q);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_MethodCode);
            cstm.setString(3, p_UserCode);

            cstm.execute();

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteUserAccessMeta", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Mirror of addRoleAccessMeta, binding method code then role code.
     */
    public void deleteRoleAccessMeta(String p_MethodCode, String p_RoleCode) throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "deleteRoleAccessMeta");
        
        try {
            String q = "declare obj dwh.TSRPObject; "
                    + "begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.deleteRoleAccessMeta("
                    + "p_MethodCode=> ?, "
                    + "p_RoleCode=> ?" + ");"
                    + "end;";

            cstm = super.getConnection().prepareCall(q);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_MethodCode);
            cstm.setString(3, p_RoleCode);

            cstm.execute();

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteRoleAccessMeta", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Loads all six info fields in a single call through out parameters 2 to 7 and overwrites each
     * field, including any value a setter cached earlier.
     */
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "getObjectInfo");
        
        try {
            String q = "declare obj dwh.TSRPObject; "
                    + "begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.getObjectInfo("
                    + "p_Code=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_Created=> ?, "
                    + "p_Creator=> ?, "
                    + "p_InterfaceId=> ?);"
                    + "end;";

            cstm = super.getConnection().prepareCall(q);
            cstm.setBigDecimal(1, id);

            // Out parameter indices must match the order of p_Code, p_Name, p_Note, p_Created,
            // p_Creator and p_InterfaceId in the block above.
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.VARCHAR);
            // The creation date is registered as DATE and read back below with getTimestamp, which
            // JDBC allows for date columns.
            cstm.registerOutParameter(5, Types.DATE);
            cstm.registerOutParameter(6, Types.VARCHAR);
            cstm.registerOutParameter(7, Types.NUMERIC);

            cstm.execute();
            code = cstm.getString(2);
            name = cstm.getString(3);
            note = cstm.getString(4);
            created = cstm.getTimestamp(5);
            creator = cstm.getString(6);
            // If execute throws, none of these assignments run, so fields already cached keep
            // their values.
            interfaceClassId = cstm.getBigDecimal(7);

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Reads the description fresh on every call; nothing is cached.
     */
    public String getDescription() throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "getDescription");
        
        try {
            // Uses function-call syntax, so the second placeholder receives the return value of
            // obj.getDescription().
            String q = "declare obj dwh.TSRPObject; "
                    + "begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "? := obj.getDescription(" + ");"
                    + "end;";

            cstm = super.getConnection().prepareCall(q);
            cstm.setBigDecimal(1, id);

            cstm.registerOutParameter(2, Types.VARCHAR);

            cstm.execute();

            // The value is read before finally closes the statement; closing first would lose the
            // out parameter.
            return cstm.getString(2);

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getDescription", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Always queries the database and replaces the field, even when a list is already held.
     */
    public ArrayList<TRSAccessMetaList> getAccessMetaList(String p_acmetasubjcode) throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "getAccessMetaList");
        
        try {
            String q = "declare obj  dwh.TSRPObject ; "
                    + "begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.getAccessMetaList("
                    + "p_acmetasubjcode=> ?, "
                    + "p_resultset=> ?" + ");"
                    + "end;";

            cstm = super.getConnection().prepareCall(q);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_acmetasubjcode);
            // The third parameter is an Oracle REF CURSOR, which getObject turns into a ResultSet
            // after execute.
            cstm.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);

            cstm.execute();

            ResultSet p_resultset = ((ResultSet) cstm.getObject(3));
            try {
                // The field is set to a new empty list before the rows are read, so the result
                // holds only rows from this call.
                getAccessMetaList = new ArrayList<TRSAccessMetaList>();
                while (p_resultset.next()) {
                    // Maps the cursor's 15 columns by position into the constructor, so a change
                    // in the database column order must be matched here.
                    getAccessMetaList.add(
                            new TRSAccessMetaList(
                            p_resultset.getBigDecimal(1),
                            p_resultset.getBigDecimal(2),
                            p_resultset.getString(3),
                            p_resultset.getString(4),
                            p_resultset.getString(5),
                            p_resultset.getString(6),
                            p_resultset.getBigDecimal(7),
                            p_resultset.getString(8),
                            p_resultset.getString(9),
                            p_resultset.getBigDecimal(10),
                            p_resultset.getString(11),
                            p_resultset.getString(12),
                            p_resultset.getString(13),
                            p_resultset.getString(14),
                            p_resultset.getBigDecimal(15)));
                }
            } finally {
                // The cursor's ResultSet is closed in this inner finally, before the outer finally
                // closes the statement that produced it.
                if (p_resultset != null) {
                    p_resultset.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getAccessMetaList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getAccessMetaList", getAccessMetaList);
        return getAccessMetaList;
    }

    /**
     * Returns the cached list when there is one; otherwise it loads the list once through a cursor
     * and stores it.
     */
    public ArrayList<TRSInterfaceMethodList> getAccessedMethodsList() throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "getAccessedMethodsList");
        
        try {
            // This early return still runs the outer finally, which closes whatever statement cstm
            // last held. Closing an already closed JDBC statement has no effect.
            if (getAccessedMethodsList != null) {
                
                LOGGER.exiting(TObjectType.class.getName(), "getAccessedMethodsList", getAccessedMethodsList);
                return getAccessedMethodsList;
            }
            String q = "declare obj  dwh.TSRPObject ; "
                    + "begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.getAccessedMethodsList("
                    + "p_resultset=> ?" + ");"
                    + "end;";

            cstm = super.getConnection().prepareCall(q);
            cstm.setBigDecimal(1, id);
            // The second parameter is the REF CURSOR; this block takes no arguments besides g_id.
            cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);

            cstm.execute();

            ResultSet p_resultset = ((ResultSet) cstm.getObject(2));
            try {
                // The new list is assigned to the cache field after all rows are read, so it is the
                // same instance that later calls return.
                ArrayList<TRSInterfaceMethodList> list = new ArrayList<TRSInterfaceMethodList>();
                while (p_resultset.next()) {
                    // Each row maps two numeric columns and two text columns by position into one
                    // entry.
                    list.add(
                            new TRSInterfaceMethodList(
                            p_resultset.getBigDecimal(1),
                            p_resultset.getBigDecimal(2),
                            p_resultset.getString(3),
                            p_resultset.getString(4)));
                }
                getAccessedMethodsList = list;
            } finally {
                if (p_resultset != null) {
                    p_resultset.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getAccessedMethodsList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getAccessedMethodsList", getAccessedMethodsList);
        return getAccessedMethodsList;
    }

    /**
     * Same cache-or-load flow as getAccessedMethodsList; only the PL/SQL method and the row type
     * differ.
     */
    public ArrayList<TRSObjAlterNameList> getAlterNameList() throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "getAlterNameList");
        
        try {
            // A non-null cache is returned as is, even if modifyAlterName ran since it was loaded.
            if (getAlterNameList != null) {
                
                LOGGER.exiting(TObjectType.class.getName(), "getAlterNameList", getAlterNameList);
                return getAlterNameList;
            }
            String q = "declare obj  dwh.TSRPObject ; "
                    + "begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.getAlterNameList("
                    + "p_resultset=> ?" + ");"
                    + "end;";

            cstm = super.getConnection().prepareCall(q);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);

            cstm.execute();

            ResultSet p_resultset = ((ResultSet) cstm.getObject(2));
            try {
                // The rows go into a local list, and the field is set only after the loop ends. If
                // reading fails partway, the cache stays null and the next call queries again.
                ArrayList<TRSObjAlterNameList> list = new ArrayList<TRSObjAlterNameList>();
                while (p_resultset.next()) {
                    list.add(
                            new TRSObjAlterNameList(
                            p_resultset.getBigDecimal(1),
                            p_resultset.getString(2),
                            p_resultset.getString(3),
                            p_resultset.getString(4)));
                }
                getAlterNameList = list;
            } finally {
                if (p_resultset != null) {
                    p_resultset.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getAlterNameList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getAlterNameList", getAlterNameList);
        return getAlterNameList;
    }

    /**
     * Returns its result through element 0 of the caller's array. The array must have at least one
     * element, otherwise the assignment fails after the database call has already run.
     */
    public void getAssigned(boolean[] v_IsAssigned) throws SQLException {
        LOGGER.entering(TSRPObject.class.getName(), "getAssigned");
        
        try {
            String q = "declare obj dwh.TSRPObject; "
                    + "begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.getAssigned("
                    + "p_IsAssigned=> ?" + ");"
                    + "end;";

            cstm = super.getConnection().prepareCall(q);
            cstm.setBigDecimal(1, id);

            // Registered as NUMERIC, and read back below as a boolean.
            cstm.registerOutParameter(2, Types.NUMERIC);

            cstm.execute();
            // getBoolean turns a numeric 0 into false and a nonzero value into true, and SQL NULL
            // also gives false.
            v_IsAssigned[0] = cstm.getBoolean(2);

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getAssigned", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }
}
