/*
 * Wraps a database-side workflow document object for Java callers. Every method builds an
 * anonymous PL/SQL block that constructs the object from this.id, using the type name returned by
 * getClassName(). The block then invokes the member with the same name, binding inputs by position
 * and reading OUT values, function results or ref cursors back. Scalar attributes all load
 * together through getObjectInfo, and each getter fills them lazily while its field is null. The
 * triggers and context lists are cached until refresh() or a failed load. Methods that change the
 * document never reset the cached fields, so callers must run refresh() to see the new state.
 */
package ru.fenlenex.rsdh.api.classes;

import ru.fenlenex.rsdh.api.rs.TRSContextValues;
import ru.fenlenex.rsdh.api.rs.TRSDocumentComandList;
import ru.fenlenex.rsdh.api.rs.TRSWFLAttrValueList;
import ru.fenlenex.rsdh.api.rs.TRSWFLDocumentUserList;

/**
 * Inherits id, the shared cstm statement field, LOGGER, getConnection(), getClassName() and the
 * base attributes (code, name, note, created, creator, interfaceClassId) that getObjectInfo fills
 * alongside this class's own fields.
 */
public class TWFLDocument extends TBCLUserObject
{
    /**
     * Конструктор 
     *
     * @param id идентификатор
     */   
    public TWFLDocument(java.math.BigDecimal id)
    {
        // The id passed here is bound as g_id in every database call this class makes, so it
        // selects the document on each round trip.
        super(id);
    }
    
    /**
     * Обновление данных о объекте
     */   
    public void refresh()
    {
        LOGGER.entering(TWFLDocument.class.getName(), "refresh");
        super.refresh();
        // These attributes and the cached lists are cleared after super.refresh(). The next access to any
        // of them goes back to the database.
        this.activity = null;
        this.lastStateMoment = null;
        this.lastUser = null;
        this.lastCommandComment = null;
        this.lastCommandMoment = null;
        this.processSchemeId = null;
        this.currentStateId = null;
        this.lastCommandId = null;
        // The two parameterless list getters return their field whenever it is non-null, so
        // nulling them here is what forces the next call to run the cursor query again.
        this.getAvailibleTriggersList = null;
        // The per-argument lists are re-queried on every call anyway; clearing them here only
        // drops the last result held in the field.
        this.getDocumentUserList = null;
        this.getAttrValueList = null;
        this.getContextList = null;
    }
    
    
    /**
     * Filled only by getObjectInfo; null means either not loaded yet or NULL in the database, and
     * the getter cannot tell the two apart.
     */
    protected java.math.BigDecimal activity;
    
    /**
     * Получение атрибута Activity
     *
     * @return значение
     */
    public java.math.BigDecimal getActivity()
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "getActivity");
        // A NULL from the database leaves the field null, so in that case every call repeats the
        // full getObjectInfo round trip instead of hitting the cache.
        if (this.activity ==null) {
            // One call loads every attribute at once. After getActivity triggers it, the other
            // getters return without a query as long as their values came back non-null.
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getActivity", activity);
        return this.activity;
    }

    /**
     * Read from a DATE OUT parameter as a Timestamp.
     */
    protected java.sql.Timestamp lastStateMoment;
    
    /**
     * Получение атрибута LastStateMoment
     *
     * @return значение
     */
    public java.sql.Timestamp getLastStateMoment()
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "getLastStateMoment");
        if (this.lastStateMoment ==null) {
            // Same lazy rule as getActivity: the whole object is reloaded, not just this field.
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getLastStateMoment", lastStateMoment);
        return this.lastStateMoment;
    }

    /**
     * Filled from p_LastUser; like the other cached attributes it stays stale after executeCommand
     * until refresh() is called.
     */
    protected String lastUser;
    
    /**
     * Получение атрибута LastUser
     *
     * @return значение
     */
    public String getLastUser()
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "getLastUser");
        if (this.lastUser ==null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getLastUser", lastUser);
        return this.lastUser;
    }

    protected String lastCommandComment;
    
    /**
     * Получение атрибута LastCommandComment
     *
     * @return значение
     */
    public String getLastCommandComment()
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "getLastCommandComment");
        if (this.lastCommandComment ==null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getLastCommandComment", lastCommandComment);
        return this.lastCommandComment;
    }

    protected java.sql.Timestamp lastCommandMoment;
    
    /**
     * Получение атрибута LastCommandMoment
     *
     * @return значение
     */
    public java.sql.Timestamp getLastCommandMoment()
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "getLastCommandMoment");
        if (this.lastCommandMoment ==null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getLastCommandMoment", lastCommandMoment);
        return this.lastCommandMoment;
    }

    /**
     * Filled from p_ProcessSchemeID and never changed by any other method here.
     */
    protected java.math.BigDecimal processSchemeId;
    
    /**
     * Получение атрибута ProcessSchemeId
     *
     * @return значение
     */
    public java.math.BigDecimal getProcessSchemeId()
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "getProcessSchemeId");
        if (this.processSchemeId ==null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getProcessSchemeId", processSchemeId);
        return this.processSchemeId;
    }

    /**
     * After executeCommand or a status change this keeps the old state id until refresh() clears
     * it.
     */
    protected java.math.BigDecimal currentStateId;
    
    /**
     * Получение атрибута CurrentStateId
     *
     * @return значение
     */
    public java.math.BigDecimal getCurrentStateId()
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "getCurrentStateId");
        if (this.currentStateId ==null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getCurrentStateId", currentStateId);
        return this.currentStateId;
    }

    protected java.math.BigDecimal lastCommandId;
    
    /**
     * Получение атрибута LastCommandId
     *
     * @return значение
     */
    public java.math.BigDecimal getLastCommandId()
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "getLastCommandId");
        if (this.lastCommandId ==null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getLastCommandId", lastCommandId);
        return this.lastCommandId;
    }

    
    /**
     * Получение данных об объекте
     */
    public void getObjectInfo()
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "getObjectInfo");
        try {
            StringBuilder sql = new StringBuilder();
            // The variable type is fixed as dwh.TWFLDocument while the constructor comes from
            // getClassName(), so the database type named there must be assignable to it. For a
            // class name X the block starts "declare obj dwh.TWFLDocument; begin obj := dwh.X(g_id
            // => ?);".
            sql.append("declare obj dwh.TWFLDocument; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            // Named notation lets the PL/SQL side match arguments by name. JDBC still numbers the
            // ? marks strictly by position in the text, which fixes the indexes used below.
            sql.append("obj.getObjectInfo(");
            sql.append("p_Code=> ?, ");
            sql.append("p_Name=> ?, ");
            sql.append("p_Note=> ?, ");
            sql.append("p_Created=> ?, ");
            sql.append("p_Creator=> ?, ");
            sql.append("p_InterfaceId=> ?, ");
            sql.append("p_CurrentStateID=> ?, ");
            sql.append("p_Activity=> ?, ");
            sql.append("p_LastStateMoment=> ?, ");
            sql.append("p_ProcessSchemeID=> ?, ");
            sql.append("p_LastCommandId=> ?, ");
            sql.append("p_LastUser=> ?, ");
            sql.append("p_LastCommandComment=> ?, ");
            sql.append("p_LastCommandMoment=> ?);");
            sql.append("end;");
            // Placeholder 1 is g_id. Placeholders 2 through 15 follow p_Code through
            // p_LastCommandMoment in the order appended, and the registrations and reads below
            // must keep that exact order.
            cstm = this.getConnection().prepareCall(sql.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(4, java.sql.Types.VARCHAR);
            // DATE is registered for the date OUT values and then read with getTimestamp, which
            // keeps the time-of-day part the driver returns.
            cstm.registerOutParameter(5, java.sql.Types.DATE);
            cstm.registerOutParameter(6, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(7, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(8, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(9, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(10, java.sql.Types.DATE);
            cstm.registerOutParameter(11, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(12, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(13, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(14, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(15, java.sql.Types.DATE);
            cstm.execute();
            // Fields are assigned only after execute succeeds, so a failing call leaves previously
            // loaded values as they were.
            this.code = cstm.getString(2);
            this.name = cstm.getString(3);
            this.note = cstm.getString(4);
            this.created = cstm.getTimestamp(5);
            this.creator = cstm.getString(6);
            this.interfaceClassId = cstm.getBigDecimal(7);
            this.currentStateId = cstm.getBigDecimal(8);
            this.activity = cstm.getBigDecimal(9);
            this.lastStateMoment = cstm.getTimestamp(10);
            this.processSchemeId = cstm.getBigDecimal(11);
            this.lastCommandId = cstm.getBigDecimal(12);
            this.lastUser = cstm.getString(13);
            this.lastCommandComment = cstm.getString(14);
            this.lastCommandMoment = cstm.getTimestamp(15);
        } catch (java.sql.SQLException e) {
            // The exception is logged under the runtime class name and rethrown unchanged, so
            // callers see the original SQLException.
            LOGGER.throwing(this.getClassName(), "getObjectInfo", e);
            throw e;
        } finally {  
            // Runs on both success and failure, so the statement is released even when execute
            // throws.
            if(cstm != null) cstm.close();
        }
    }

    /**
     * Получение значения параметра документа
     *
     * @param attrCode код параметра
     * @return значение
     */
    public String getAttrValue(String attrCode)
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "getAttrValue");
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("declare obj dwh.TWFLDocument; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            // The function result is the second ? in the text, making it index 2 and shifting
            // p_AttrCode to index 3.
            sql.append("? := obj.getAttrValue(");
            sql.append("p_AttrCode=> ?);");
            sql.append("end;");
            cstm = this.getConnection().prepareCall(sql.toString());
            cstm.setBigDecimal(1, this.id);
            // Binding index 3 before registering index 2 is allowed; JDBC only requires every
            // marker to be set or registered before execute.
            cstm.setString(3, attrCode);
            cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
            cstm.execute();
            // Not cached: each call goes to the database, so the value reflects any
            // modifyAttrValue made earlier in the session.
            return cstm.getString(2);
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(this.getClassName(), "getAttrValue", e);
            throw e;
        } finally {  
            if(cstm != null) cstm.close();
        }
    }
    
    /**
     *  Выполнение команды перехода по пути workflow
     *
     * @param commandCode код команды
     * @param executeNote примечание к выполнению
     */
    public void executeCommand(
    String commandCode,
    String executeNote)
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "executeCommand");
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("declare obj dwh.TWFLDocument; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            sql.append("obj.executeCommand(");
            sql.append("p_CommandCode=> ?, ");
            sql.append("p_ExecuteNote=> ?);");
            sql.append("end;");
            // Index 1 is g_id, 2 is p_CommandCode and 3 is p_ExecuteNote, following their order in
            // the text.
            cstm = this.getConnection().prepareCall(sql.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setString(2, commandCode);
            cstm.setString(3, executeNote);
            // The database state changes here, but currentStateId, lastCommandId and the other
            // cached fields keep their old values until refresh() is called.
            cstm.execute();
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(this.getClassName(), "executeCommand", e);
            throw e;
        } finally {  
            if(cstm != null) cstm.close();
        }
    }
    
    /**
     *  Проверка доступности команды перехода по пути workflow
     *
     * @param triggerId идентификатор перехода
     */
    public Boolean commandIsEnable(java.math.BigDecimal triggerId)
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "commandIsEnable");
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("declare obj dwh.TWFLDocument; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            sql.append("? := obj.commandIsEnable(");
            sql.append("p_TriggerID=> ?);");
            sql.append("end;");
            cstm = this.getConnection().prepareCall(sql.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(3, triggerId);
            // The function's result is registered as NUMERIC and converted on read rather than
            // bound as a PL/SQL boolean.
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            // JDBC getBoolean maps a numeric 0 to false and any other number to true, and SQL NULL
            // also yields false. For example, 1 gives true, while 0 or NULL gives false, so this
            // never returns null.
            return cstm.getBoolean(2);
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(this.getClassName(), "commandIsEnable", e);
            throw e;
        } finally {  
            if(cstm != null) cstm.close();
        }
    }
    
    /**
     * Cache for the parameterless trigger list. Null means not loaded, and it is reset by
     * refresh() or by a failed load.
     */
    private java.util.ArrayList<TRSDocumentComandList> getAvailibleTriggersList;
    /**
     *  Получение списка команд, доступных по правилам workflow
     *
     * @return ресурсный набор
     */
    public java.util.ArrayList<TRSDocumentComandList> getAvailibleTriggersList()
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "getAvailibleTriggersList");
        try {
            // While cached, the same list instance is returned on every call, so changes a caller
            // makes to it are seen by later callers too.
            if (this.getAvailibleTriggersList !=null) {
                LOGGER.exiting(TObjectType.class.getName(), "getAvailibleTriggersList", getAvailibleTriggersList);
                return this.getAvailibleTriggersList;
            }
            StringBuilder sql = new StringBuilder();
            sql.append("declare obj  dwh.TWFLDocument ; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            sql.append("obj.getAvailibleTriggersList(");
            sql.append("p_resultset=> ?);");
            sql.append("end;");
            cstm = this.getConnection().prepareCall(sql.toString());
            cstm.setBigDecimal(1, this.id);
            // Registering OracleTypes.CURSOR makes the Oracle driver return the ref cursor from
            // getObject as a ResultSet, which is why the next line casts it.
            cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            java.sql.ResultSet rsltSet = (java.sql.ResultSet) cstm.getObject(2);
            try {
                // The list is created before any row is read and rows are appended in cursor
                // order. An empty cursor therefore caches an empty list rather than null, and no
                // further query runs.
                this.getAvailibleTriggersList = new java.util.ArrayList<>();
                while (rsltSet.next()) {
                    // Columns 1 and 9 are read as numbers and 2 through 8 as strings, in the
                    // constructor's argument order. A change to the cursor's column layout must be
                    // mirrored here.
                    this.getAvailibleTriggersList.add(new TRSDocumentComandList(
                    rsltSet.getBigDecimal(1),
                    rsltSet.getString(2),
                    rsltSet.getString(3),
                    rsltSet.getString(4),
                    rsltSet.getString(5),
                    rsltSet.getString(6),
                    rsltSet.getString(7),
                    rsltSet.getString(8),
                    rsltSet.getBigDecimal(9) ));
                }
            } finally {
                // Closing the cursor here happens before the outer finally closes the statement
                // that produced it.
                if (rsltSet!=null) rsltSet.close();
            }
        } catch (java.sql.SQLException e) {
            this.getAvailibleTriggersList = null;
            LOGGER.throwing(this.getClassName(), "getAvailibleTriggersList", e);
            throw e;
        } finally {  
            if(cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getAvailibleTriggersList", getAvailibleTriggersList);
        return this.getAvailibleTriggersList;
    }
    
    private java.util.ArrayList<TRSWFLDocumentUserList> getDocumentUserList;
    /**
     *  Получение списка пользователей, имеющих доступ к документу
     *
     * @param roleId идентификатор роли
     * @param subjectId идентификатор пользователя
     * @return ресурсный набор
     */
    public java.util.ArrayList<TRSWFLDocumentUserList> getDocumentUserList(
    java.math.BigDecimal roleId,
    java.math.BigDecimal subjectId)
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "getDocumentUserList");
        try {
            // There is no cache check here: every call queries with the given role and subject.
            // The field holds only the list from the most recent call.
            StringBuilder sql = new StringBuilder();
            sql.append("declare obj  dwh.TWFLDocument ; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            sql.append("obj.getDocumentUserList(");
            sql.append("p_roleid=> ?, ");
            sql.append("p_subjectid=> ?, ");
            sql.append("p_resultset=> ?);");
            sql.append("end;");
            cstm = this.getConnection().prepareCall(sql.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, roleId);
            cstm.setBigDecimal(3, subjectId);
            cstm.registerOutParameter(4, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            // The cursor is the fourth ? in the text, after g_id, p_roleid and p_subjectid.
            java.sql.ResultSet rsltSet = (java.sql.ResultSet) cstm.getObject(4);
            try {
                this.getDocumentUserList = new java.util.ArrayList<>();
                while (rsltSet.next()) {
                    // Columns 1 and 4 are numeric and the remaining six are strings, mapped
                    // positionally to the row object.
                    this.getDocumentUserList.add(new TRSWFLDocumentUserList(
                    rsltSet.getBigDecimal(1),
                    rsltSet.getString(2),
                    rsltSet.getString(3),
                    rsltSet.getBigDecimal(4),
                    rsltSet.getString(5),
                    rsltSet.getString(6),
                    rsltSet.getString(7),
                    rsltSet.getString(8) ));
                }
            } finally {
                if (rsltSet!=null) rsltSet.close();
            }
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(this.getClassName(), "getDocumentUserList", e);
            throw e;
        } finally {  
            if(cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getDocumentUserList", getDocumentUserList);
        return this.getDocumentUserList;
    }
    
    /**
     *  Предоставление доступа пользователю к документу
     *
     * @param roleId идентификатор роли
     * @param subjectId идентификатор пользователя
     */
    public void addDocumentUser(
    java.math.BigDecimal roleId,
    java.math.BigDecimal subjectId)
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "addDocumentUser");
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("declare obj dwh.TWFLDocument; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            sql.append("obj.addDocumentUser(");
            sql.append("p_RoleId=> ?, ");
            sql.append("p_SubjectId=> ?);");
            sql.append("end;");
            cstm = this.getConnection().prepareCall(sql.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, roleId);
            cstm.setBigDecimal(3, subjectId);
            // Only the database changes; a list from an earlier getDocumentUserList call is not
            // updated, but the next call to that method queries again.
            cstm.execute();
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(this.getClassName(), "addDocumentUser", e);
            throw e;
        } finally {  
            if(cstm != null) cstm.close();
        }
    }
    
    /**
     *  Удаление доступа пользователя к документу
     *
     * @param roleId идентификатор роли
     * @param subjectId идентификатор пользователя
     */
    public void deleteDocumentUser(
    java.math.BigDecimal roleId,
    java.math.BigDecimal subjectId)
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "deleteDocumentUser");
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("declare obj dwh.TWFLDocument; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            sql.append("obj.deleteDocumentUser(");
            sql.append("p_RoleId=> ?, ");
            sql.append("p_SubjectId=> ?);");
            sql.append("end;");
            cstm = this.getConnection().prepareCall(sql.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, roleId);
            cstm.setBigDecimal(3, subjectId);
            // As with addDocumentUser, the effect becomes visible only through a new
            // getDocumentUserList call.
            cstm.execute();
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(this.getClassName(), "deleteDocumentUser", e);
            throw e;
        } finally {  
            if(cstm != null) cstm.close();
        }
    }
    
    /**
     *  Активация документа
     */
    public void activate()
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "activate");
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("declare obj dwh.TWFLDocument; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            sql.append("obj.activate();");
            sql.append("end;");
            cstm = this.getConnection().prepareCall(sql.toString());
            cstm.setBigDecimal(1, this.id);
            // Changes the document in the database only. getActivity keeps returning its cached
            // value until refresh() clears it.
            cstm.execute();
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(this.getClassName(), "activate", e);
            throw e;
        } finally {  
            if(cstm != null) cstm.close();
        }
    }
    
    /**
     *  Закрытие документа
     */
    public void close()
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "close");
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("declare obj dwh.TWFLDocument; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            // This is the database object's close member, invoked as a workflow operation. The
            // cstm.close() in finally is the separate JDBC statement close.
            sql.append("obj.close();");
            sql.append("end;");
            cstm = this.getConnection().prepareCall(sql.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.execute();
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(this.getClassName(), "close", e);
            throw e;
        } finally {  
            if(cstm != null) cstm.close();
        }
    }
    
    private java.util.ArrayList<TRSWFLAttrValueList> getAttrValueList;
    /**
     *  Получение список параметров документа
     *
     * @param hiddenInclude признак отображения скрытых параметров
     * @return ресурсный набор
     */
    public java.util.ArrayList<TRSWFLAttrValueList> getAttrValueList(boolean hiddenInclude)
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "getAttrValueList");
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("declare obj  dwh.TWFLDocument ; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            sql.append("obj.getAttrValueList(");
            sql.append("p_hiddeninclude=> ?, ");
            sql.append("p_resultset=> ?);");
            sql.append("end;");
            cstm = this.getConnection().prepareCall(sql.toString());
            cstm.setBigDecimal(1, this.id);
            // The flag is bound with setBoolean onto p_hiddeninclude; each call runs the query
            // with the flag passed, and the field keeps only the latest result.
            cstm.setBoolean(2, hiddenInclude);
            cstm.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            java.sql.ResultSet rsltSet = (java.sql.ResultSet) cstm.getObject(3);
            try {
                // Columns 1 through 5 are read as a number and four strings, and columns 6 through
                // 9 through getBoolean, so numeric 0 or NULL in those columns becomes false.
                this.getAttrValueList = new java.util.ArrayList<>();
                while (rsltSet.next()) {
                    this.getAttrValueList.add(new TRSWFLAttrValueList(
                    rsltSet.getBigDecimal(1),
                    rsltSet.getString(2),
                    rsltSet.getString(3),
                    rsltSet.getString(4),
                    rsltSet.getString(5),
                    rsltSet.getBoolean(6),
                    rsltSet.getBoolean(7),
                    rsltSet.getBoolean(8),
                    rsltSet.getBoolean(9) ));
                }
            } finally {
                if (rsltSet!=null) rsltSet.close();
            }
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(this.getClassName(), "getAttrValueList", e);
            throw e;
        } finally {  
            if(cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getAttrValueList", getAttrValueList);
        return this.getAttrValueList;
    }
    
    /**
     *  Переоткрытие документа
     */
    public void reactivate()
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "reactivate");
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("declare obj dwh.TWFLDocument; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            sql.append("obj.reactivate();");
            sql.append("end;");
            cstm = this.getConnection().prepareCall(sql.toString());
            cstm.setBigDecimal(1, this.id);
            // Like activate and deactivate, this does not reset the cached activity or state
            // fields; refresh() is needed to see the effect.
            cstm.execute();
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(this.getClassName(), "reactivate", e);
            throw e;
        } finally {  
            if(cstm != null) cstm.close();
        }
    }
    
    /**
     *  Приостановка документа
     */
    public void deactivate()
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "deactivate");
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("declare obj dwh.TWFLDocument; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            sql.append("obj.deactivate();");
            sql.append("end;");
            cstm = this.getConnection().prepareCall(sql.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.execute();
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(this.getClassName(), "deactivate", e);
            throw e;
        } finally {  
            if(cstm != null) cstm.close();
        }
    }
    
    /**
     *  Модификация значения параметра
     *
     * @param attributeCode код параметра
     * @param value значение
     */
    public void modifyAttrValue(
    String attributeCode,
    String value)
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "modifyAttrValue");
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("declare obj dwh.TWFLDocument; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            sql.append("obj.modifyAttrValue(");
            sql.append("p_AttributeCode=> ?, ");
            sql.append("p_Value=> ?);");
            sql.append("end;");
            cstm = this.getConnection().prepareCall(sql.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setString(2, attributeCode);
            cstm.setString(3, value);
            // getAttrValue and getAttrValueList both query on every call, so they reflect this
            // change, but a list previously returned to a caller does not.
            cstm.execute();
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(this.getClassName(), "modifyAttrValue", e);
            throw e;
        } finally {  
            if(cstm != null) cstm.close();
        }
    }
    
    /**
     *  Добавление параметра документа
     *
     * @param paramCode код параметра
     * @param name наименование
     * @param isMandatory Признак обязательности
     * @param orderNum порядковый номер
     * @param dimCode код измерения
     * @param dimColCode код показателя размерности
     * @param vdMultiSelect признак множественного выбора
     * @param defValue значение по умолчанию
     * @param domainCode код домена
     * @param note Примечание
     * @param hidden Признак скрытого параметра
     * @param system Признак системного параметра
     * @return значение, возвращённое функцией addDocumentParam
     */
    public java.math.BigDecimal addDocumentParam(
    String paramCode,
    String name,
    boolean isMandatory,
    java.math.BigDecimal orderNum,
    String dimCode,
    String dimColCode,
    boolean vdMultiSelect,
    String defValue,
    String domainCode,
    String note,
    boolean hidden,
    boolean system)
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "addDocumentParam");
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("declare obj dwh.TWFLDocument; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            // As in getAttrValue, the function result takes index 2, so the twelve arguments run
            // from index 3 (p_ParamCode) to index 14 (p_System).
            sql.append("? := obj.addDocumentParam(");
            sql.append("p_ParamCode=> ?, ");
            sql.append("p_Name=> ?, ");
            sql.append("p_IsMandatory=> ?, ");
            sql.append("p_OrderNum=> ?, ");
            sql.append("p_DimCode=> ?, ");
            sql.append("p_DimColCode=> ?, ");
            sql.append("p_VDMultiSelect=> ?, ");
            sql.append("p_DefValue=> ?, ");
            sql.append("p_DomainCode=> ?, ");
            sql.append("p_Note=> ?, ");
            sql.append("p_Hidden=> ?, ");
            sql.append("p_System=> ?);");
            sql.append("end;");
            cstm = this.getConnection().prepareCall(sql.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.setString(3, paramCode);
            cstm.setString(4, name);
            // The three boolean flags here and at indexes 13 and 14 are bound with setBoolean.
            cstm.setBoolean(5, isMandatory);
            cstm.setBigDecimal(6, orderNum);
            cstm.setString(7, dimCode);
            cstm.setString(8, dimColCode);
            cstm.setBoolean(9, vdMultiSelect);
            cstm.setString(10, defValue);
            cstm.setString(11, domainCode);
            cstm.setString(12, note);
            cstm.setBoolean(13, hidden);
            cstm.setBoolean(14, system);
            // The returned value is read back as a BigDecimal from the NUMERIC result.
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(this.getClassName(), "addDocumentParam", e);
            throw e;
        } finally {  
            if(cstm != null) cstm.close();
        }
    }
    
    /**
     *  Удаление параметра документа
     *
     * @param paramCode код параметра
     */
    public void deleteDocumentParam(String paramCode)
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "deleteDocumentParam");
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("declare obj dwh.TWFLDocument; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            sql.append("obj.deleteDocumentParam(");
            sql.append("p_ParamCode=> ?);");
            sql.append("end;");
            cstm = this.getConnection().prepareCall(sql.toString());
            cstm.setBigDecimal(1, this.id);
            // Index 2 is p_ParamCode; there is no return value to read.
            cstm.setString(2, paramCode);
            cstm.execute();
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(this.getClassName(), "deleteDocumentParam", e);
            throw e;
        } finally {  
            if(cstm != null) cstm.close();
        }
    }
    
    /**
     * Cache for the parameterless context list, following the same rules as the triggers cache:
     * reset by refresh() or by a failed load.
     */
    private java.util.ArrayList<TRSContextValues> getContextList;
    /**
     * Вернуть список контекста сеанса
     *
     * @return ресурсный набор
     */
    public java.util.ArrayList<TRSContextValues> getContextList()
    throws java.sql.SQLException
    {
        LOGGER.entering(TWFLDocument.class.getName(), "getContextList");
        try {
            // A non-null cache is returned as the same instance without touching the database.
            if (this.getContextList !=null) {
                LOGGER.exiting(TObjectType.class.getName(), "getContextList", getContextList);
                return this.getContextList;
            }
            StringBuilder sql = new StringBuilder();
            sql.append("declare obj  dwh.TWFLDocument ; begin obj := dwh.").append(this.getClassName()).append("(g_id => ?); ");
            sql.append("obj.getContextList(");
            // The OUT cursor parameter is named p_result here, unlike the p_resultset used by the
            // other list calls.
            sql.append("p_result=> ?);");
            sql.append("end;");
            cstm = this.getConnection().prepareCall(sql.toString());
            cstm.setBigDecimal(1, this.id);
            cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            java.sql.ResultSet rsltSet = (java.sql.ResultSet) cstm.getObject(2);
            try {
                // An empty cursor leaves an empty list in the cache, so later calls return it
                // without querying.
                this.getContextList = new java.util.ArrayList<>();
                while (rsltSet.next()) {
                    // All three columns are read as strings, in positional order.
                    this.getContextList.add(new TRSContextValues(
                    rsltSet.getString(1),
                    rsltSet.getString(2),
                    rsltSet.getString(3) ));
                }
            } finally {
                if (rsltSet!=null) rsltSet.close();
            }
        } catch (java.sql.SQLException e) {
            // Clears any partly built list so the next call retries instead of serving incomplete
            // context values.
            this.getContextList = null;
            LOGGER.throwing(this.getClassName(), "getContextList", e);
            throw e;
        } finally {  
            if(cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getContextList", getContextList);
        return this.getContextList;
    }
    
}
