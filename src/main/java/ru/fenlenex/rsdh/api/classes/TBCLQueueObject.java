/*
 * Wraps one queue object stored in the database, identified by the inherited id, and exposes its
 * stored operations to Java callers. Every operation builds an anonymous PL/SQL block. The block
 * creates the dwh-qualified object type named by getClassName() with g_id bound to id, calls one
 * member on it, and binds inputs and outputs by position through the inherited cstm statement,
 * which a finally block closes. The period fields load lazily through getObjectInfo, which fills
 * them in the same round trip as the inherited descriptive fields. Six list methods turn Oracle
 * ref cursors into row objects: three return a list already kept in a field, and three query on
 * every call. Only refresh() or a failed load clears the kept lists, so later writes show up there
 * only after refresh().
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import ru.fenlenex.rsdh.api.rs.TRSDeptQueueObjectList;
import ru.fenlenex.rsdh.api.rs.TRSQOLogItemList;
import ru.fenlenex.rsdh.api.rs.TRSQOLogItemRowList;
import ru.fenlenex.rsdh.api.rs.TRSQueueDependenceList;

/** Пользовательский объект очереди */
public class TBCLQueueObject extends TBCLUserObject {


/** Тип периода выполнений */
    protected BigDecimal periodType;
/** Начало периода */
    protected Timestamp dateFrom;
/** Окончание периода */
    protected Timestamp dateTo;


/** Признак заполнения списка getDeptQueueObjectList */
    private ArrayList<TRSQueueDependenceList> getDeptQueueObjectList;
/** Признак заполнения списка getSelfDeptOnObjectList */
    private ArrayList<TRSQueueDependenceList> getSelfDeptOnObjectList;
/** Признак заполнения списка getDeptRecursiveList */
    private ArrayList<TRSDeptQueueObjectList> getDeptRecursiveList;
/** Признак заполнения списка getSelfDeptOnRecursiveList */
    private ArrayList<TRSDeptQueueObjectList> getSelfDeptOnRecursiveList;
/** Признак заполнения списка getQOLogItemList */
    private ArrayList<TRSQOLogItemList> getQOLogItemList;
/** Признак заполнения списка getQOLogItemRowList */
    private ArrayList<TRSQOLogItemRowList> getQOLogItemRowList;

    /** Конструктор класса пользовательского объекта очереди
     * @param id Идентификатор пользовательского объекта
     */
    public TBCLQueueObject (BigDecimal id) {
        // No query runs in this constructor. The period fields and every list field start as null
        // and are filled the first time a getter, getObjectInfo or a list method needs them.
        super(id);
    }


    /**
     * Resets local state so the next period getter or cached-list call goes back to the database
     * instead of returning what was loaded earlier.
     */
    @Override
    public void refresh () {
        LOGGER.entering(TBCLQueueObject.class.getName(), "refresh");
        // The parent reset runs first, then the fields this class adds are cleared. A null field
        // is exactly what the lazy checks below treat as "not loaded", so clearing them forces a
        // reload.
        super.refresh();
        // Setting a list field to null makes the matching list method run its query again instead
        // of returning the stored list. An empty list is not null and would otherwise be reused.
        getDeptQueueObjectList = null;
        getSelfDeptOnObjectList = null;
        getDeptRecursiveList = null;
        getSelfDeptOnRecursiveList = null;
        getQOLogItemList = null;
        getQOLogItemRowList = null;
        // The three period fields are cleared together. getPeriodType, getDateFrom and getDateTo
        // then each call getObjectInfo on their next use, and the first of those calls refills all
        // three.
        periodType = null;
        dateFrom = null;
        dateTo = null;
    }

/** Тип периода выполнений
 * @return Значение свойства "Тип периода выполнений"
     * @throws SQLException
 */
    public BigDecimal getPeriodType() throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "getPeriodType");
        // A null field triggers a full getObjectInfo call, which also refills dateFrom, dateTo and
        // the inherited descriptive fields. If the database itself stores no period type, the
        // field stays null after the load, so every call repeats the query.
        if (periodType == null) {
            // Any SQLException from the load propagates unchanged; the field keeps its previous
            // value, which is null here.
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getPeriodType", periodType);
        return periodType;
    }

/** Начало периода
 * @return Значение свойства "Начало периода"
     * @throws SQLException
 */
    public Timestamp getDateFrom() throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "getDateFrom");
        // Same lazy pattern as getPeriodType. One getObjectInfo call also loads periodType and
        // dateTo, so after reading getDateFrom, a later getDateTo needs no query unless its stored
        // value is null.
        if (dateFrom == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getDateFrom", dateFrom);
        return dateFrom;
    }

/** Окончание периода
 * @return Значение свойства "Окончание периода"
     * @throws SQLException
 */
    public Timestamp getDateTo() throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "getDateTo");
        // Loads through getObjectInfo only when dateTo is null. A period with no stored end date
        // therefore reloads all fields on each call.
        if (dateTo == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getDateTo", dateTo);
        return dateTo;
    }

/** 
 *
 * @param QueueDate  Дата запуска очереди
 * @param Status  Статус строки
 * @param Created  Дата создания
 * @param DeleteItemRows  Метка на удаление строк
     * @throws SQLException
 */
    public void addQOLogItem(Timestamp QueueDate, BigDecimal Status, Timestamp Created, boolean DeleteItemRows) throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "addQOLogItem");
        try {
            // obj is declared with the base type but built through the runtime class name, so an
            // instance whose getClassName() returns another type name calls that type's member.
            // Placeholder 1 is always g_id, and the rest follow the order of the named arguments.
            String sql = "declare " +
                            "obj dwh.TBCLQueueObject; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "obj.addQOLogItem(" +
                                "p_QueueDate=> ?, " +
                                "p_Status=> ?, " +
                                "p_Created=> ?, " +
                                "p_DeleteItemRows=> ?);" +
                        "end;";
            // cstm is an inherited field, not a local. Each call overwrites it with a new
            // statement, and the finally block below closes it once the call ends, whether it
            // succeeded or failed.
            cstm = getConnection().prepareCall(sql);
            // Indices follow the order of the ? marks in the block: 1 is g_id, then 2 to 5 match
            // p_QueueDate, p_Status, p_Created and p_DeleteItemRows.
            cstm.setBigDecimal(1, id);
            cstm.setTimestamp(2, QueueDate);
            cstm.setBigDecimal(3, Status);
            cstm.setTimestamp(4, Created);
            // DeleteItemRows is a primitive boolean, so, unlike the three object arguments before
            // it, it can never be null when bound.
            cstm.setBoolean(5, DeleteItemRows);
            // Nothing is returned, so the only sign of failure is an exception. getQOLogItemList
            // is not cleared here, and a log list loaded earlier keeps being returned until
            // refresh().
            cstm.execute();
        } catch (java.sql.SQLException e) {
            // The failure is logged under the runtime class name and rethrown unchanged, so
            // callers receive the original SQLException with its error code.
            LOGGER.throwing(getClassName(), "addQOLogItem", e);
            throw e;
        } finally {
            // The null check matters when the first call on an instance fails before prepareCall
            // assigns cstm, for example if getConnection() throws.
            if (cstm != null)
                cstm.close();
        }
    }

/** 
 *
 * @param QueueDate  Дата запуска очереди
 * @param OperStatus  Статус операции
 * @param Text  Текст сообщения
 * @param UserObjectId  ИД пользовательского объекта
 * @param TaskActivationId  ИД активации задачи
     * @throws SQLException
 */
    public void addQOLogItemRow(Timestamp QueueDate, BigDecimal OperStatus, String Text, BigDecimal UserObjectId, BigDecimal TaskActivationId) throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "addQOLogItemRow");
        try {
            // Six placeholders: g_id, then queue date, operation status, message text, user object
            // id and task activation id, in the order of the named arguments.
            String sql = "declare " +
                            "obj dwh.TBCLQueueObject; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "obj.addQOLogItemRow(" +
                                "p_QueueDate=> ?, " +
                                "p_OperStatus=> ?, " +
                                "p_Text=> ?, " +
                                "p_UserObjectId=> ?, " +
                                "p_TaskActivationId=> ?);" +
                        "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setTimestamp(2, QueueDate);
            cstm.setBigDecimal(3, OperStatus);
            // Text is bound as a plain string at position 4. The two ids after it are numbers at
            // positions 5 and 6.
            cstm.setString(4, Text);
            cstm.setBigDecimal(5, UserObjectId);
            cstm.setBigDecimal(6, TaskActivationId);
            // The kept row list is not touched here. That does no harm because getQOLogItemRowList
            // runs its query on every call anyway.
            cstm.execute();
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "addQOLogItemRow", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

/** Выполнить в очереди полный контекст
 * @param QueueDate  Дата запуска очереди
 * @param ActionDir  Направление
 * @param ParamValues  Набор значений параметров
 * @return  Результат выполнения
     * @throws SQLException
 */
    public BigDecimal executeInQueueFull(Timestamp QueueDate, BigDecimal ActionDir, String ParamValues) throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "executeInQueueFull");
        try {
            // The member is a function, so its result goes to the placeholder right after g_id.
            // Position 2 holds the result, and the three inputs move to 3, 4 and 5.
            String sql = "declare " +
                            "obj dwh.TBCLQueueObject; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "? := obj.executeInQueueFull(" +
                                "p_QueueDate=> ?, " +
                                "p_ActionDir=> ?, " +
                                "p_ParamValues=> ?);" +
                        "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // Worked mapping: QueueDate goes to 3, ActionDir to 4 and ParamValues to 5. Binding
            // QueueDate at 2 would place it on the result slot and shift every input by one.
            cstm.setTimestamp(3, QueueDate);
            cstm.setBigDecimal(4, ActionDir);
            cstm.setString(5, ParamValues);
            // The out parameter is registered after the inputs are set. The only requirement is
            // that registration happens before execute().
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            // The result is read inside try, before the finally block closes cstm, because values
            // cannot be fetched from a closed statement. A SQL NULL result comes back as null.
            return cstm.getBigDecimal(2);
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "executeInQueueFull", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

/** Установить тип периода выполнений
 * @param PeriodType  Новое значение
     * @throws SQLException
 */
    public void setPeriodType(BigDecimal PeriodType) throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "setPeriodType");
        try {
            // Two placeholders: g_id at 1 and the new period type at 2.
            String sql = "declare " +
                            "obj dwh.TBCLQueueObject; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "obj.setPeriodType(" +
                                "p_PeriodType=> ?);" +
                        "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, PeriodType);
            cstm.execute();
            // The cached value changes only after execute() returns, so a failed call leaves the
            // previous value in place. With a null argument the field becomes null, and the next
            // getPeriodType reloads from the database.
            periodType = PeriodType;
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "setPeriodType", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

/** Изменить период выполнений
 * @param DateFrom  Начало периода выполнений
 * @param DateTo  Окончание периода выполнений
     * @throws SQLException
 */
    public void modifyPeriod(Timestamp DateFrom, Timestamp DateTo) throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "modifyPeriod");
        try {
            String sql = "declare " +
                            "obj dwh.TBCLQueueObject; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "obj.modifyPeriod(" +
                                "p_DateFrom=> ?, " +
                                "p_DateTo=> ?);" +
                        "end;";
            // Only the database period changes here. The cached dateFrom and dateTo fields are
            // cleared after execute() succeeds, so the getters read the saved period again.
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // Only the two dates are sent; periodType keeps its cached value.
            cstm.setTimestamp(2, DateFrom);
            cstm.setTimestamp(3, DateTo);
            cstm.execute();
            dateFrom = null;
            dateTo = null;
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "modifyPeriod", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

/** Изменить настройку смещения даты объекта очереди
 * @param QueueObjectId  ИД зависимой очереди
 * @param DateFrom  C даты
 * @param PeriodOffset  Смещение даты
     * @throws SQLException
 */
    public void modifyQDPeriodOffset(BigDecimal QueueObjectId, Timestamp DateFrom, String PeriodOffset) throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "modifyQDPeriodOffset");
        try {
            // Four placeholders: g_id, then the id of the other queue object, the start date and
            // the offset text.
            String sql = "declare " +
                            "obj dwh.TBCLQueueObject; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "obj.modifyQDPeriodOffset(" +
                                "p_QueueObjectId=> ?, " +
                                "p_DateFrom=> ?, " +
                                "p_PeriodOffset=> ?);" +
                        "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, QueueObjectId);
            cstm.setTimestamp(3, DateFrom);
            // PeriodOffset travels as a string, and this method applies no parsing or check to it.
            cstm.setString(4, PeriodOffset);
            // No kept dependence list is cleared here. getDeptQueueObjectList and
            // getSelfDeptOnObjectList return what they loaded before until refresh() runs.
            cstm.execute();
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "modifyQDPeriodOffset", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

/** Выполнить объект очереди
 * @param ParamValues  Набор значений параметров
 * @param ExecutionId  Экземпляр выполнения очереди
 * @return  Результат выполнения
     * @throws SQLException
 */
    public BigDecimal execute(String ParamValues, BigDecimal ExecutionId) throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "execute");
        try {
            // Same function layout as executeInQueueFull: the result at 2, ParamValues at 3,
            // ExecutionId at 4.
            String sql = "declare " +
                            "obj dwh.TBCLQueueObject; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "? := obj.execute(" +
                                "p_ParamValues=> ?, " +
                                "p_ExecutionId=> ?);" +
                        "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, ParamValues);
            cstm.setBigDecimal(4, ExecutionId);
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            // Read before the finally block closes cstm. A SQL NULL result is returned as null.
            return cstm.getBigDecimal(2);
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "execute", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

/** 
 *
 * @param QueueObjectId  ИД зависимой очереди
 * @param DateFrom  C даты
 * @param DateTo  По дату
 * @param PeriodOffset  Смещение даты
     * @throws SQLException
 */
    public void addSelfDeptOnObject(BigDecimal QueueObjectId, Timestamp DateFrom, Timestamp DateTo, String PeriodOffset) throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "addSelfDeptOnObject");
        try {
            // Five placeholders: g_id, the other queue object's id, the start and end dates, and
            // the offset text.
            String sql = "declare " +
                            "obj dwh.TBCLQueueObject; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "obj.addSelfDeptOnObject(" +
                                "p_QueueObjectId=> ?, " +
                                "p_DateFrom=> ?, " +
                                "p_DateTo=> ?, " +
                                "p_PeriodOffset=> ?);" +
                        "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, QueueObjectId);
            cstm.setTimestamp(3, DateFrom);
            cstm.setTimestamp(4, DateTo);
            cstm.setString(5, PeriodOffset);
            // The kept getSelfDeptOnObjectList result is not cleared. A new dependency appears in
            // that list only after refresh(), or if the list had never been loaded.
            cstm.execute();
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "addSelfDeptOnObject", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

/** 
 *
 * @param QueueObjectId  ИД зависимой очереди
 * @param DateFrom  C даты
     * @throws SQLException
 */
    public void deleteSelfDeptOnObject(BigDecimal QueueObjectId, Timestamp DateFrom) throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "deleteSelfDeptOnObject");
        try {
            // Three placeholders: g_id, the other queue object's id and the start date. Nothing
            // here narrows the call by DateTo or by offset.
            String sql = "declare " +
                            "obj dwh.TBCLQueueObject; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "obj.deleteSelfDeptOnObject(" +
                                "p_QueueObjectId=> ?, " +
                                "p_DateFrom=> ?);" +
                        "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, QueueObjectId);
            cstm.setTimestamp(3, DateFrom);
            // As with the add method, a loaded getSelfDeptOnObjectList keeps showing the removed
            // entry until refresh().
            cstm.execute();
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "deleteSelfDeptOnObject", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Overrides the parent load so that the queue-specific period fields come back in the same
     * round trip as the common fields. This lets each period getter fill all three at once.
     */
    @Override
    public void getObjectInfo() throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "getObjectInfo");
        try {
            // Ten placeholders: g_id at 1, then nine outputs in the order of the named arguments,
            // from p_Code at 2 to p_DateTo at 10.
            String sql = "declare " +
                            "obj dwh.TBCLQueueObject; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "obj.getObjectInfo(" +
                                "p_Code=> ?, " +
                                "p_Name=> ?, " +
                                "p_Note=> ?, " +
                                "p_Created=> ?, " +
                                "p_Creator=> ?, " +
                                "p_InterfaceId=> ?, " +
                                "p_PeriodType=> ?, " +
                                "p_DateFrom=> ?, " +
                                "p_DateTo=> ?);" +
                        "end;";
            cstm = getConnection().prepareCall(sql);
                        // Only position 1 is an input. Every other position is registered as an
                        // output below.
                        cstm.setBigDecimal(1, id);
            // Positions 5, 9 and 10 are registered as DATE but read back with getTimestamp. The
            // remaining outputs are strings, except 7 and 8, which are numbers.
            cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(4, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(5, java.sql.Types.DATE);
            cstm.registerOutParameter(6, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(7, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(8, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(9, java.sql.Types.DATE);
            cstm.registerOutParameter(10, java.sql.Types.DATE);
            // One execution fills every output, so none of the reads that follow makes another
            // round trip.
            cstm.execute();
            // Assignments happen only after execute() succeeds. If it throws, every field,
            // inherited or local, keeps its earlier value.
            code = cstm.getString(2);
            name = cstm.getString(3);
            note = cstm.getString(4);
            created = cstm.getTimestamp(5);
            creator = cstm.getString(6);
            // Position 7, bound to p_InterfaceId, is stored in the inherited interfaceClassId
            // field.
            interfaceClassId = cstm.getBigDecimal(7);
            // These three assignments are what the lazy getters above wait for. A SQL NULL leaves
            // the matching field null, so that getter triggers this load again on each call.
            periodType = cstm.getBigDecimal(8);
            dateFrom = cstm.getTimestamp(9);
            dateTo = cstm.getTimestamp(10);
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

/** Список зависимых очередей
 * @return  Список зависимых очередей
     * @throws SQLException
 */
    public ArrayList<TRSQueueDependenceList> getDeptQueueObjectList() throws java.sql.SQLException  {
        LOGGER.entering(TBCLQueueObject.class.getName(), "getDeptQueueObjectList");
        try {
            // A non-null field means an earlier call finished. The same list object is returned,
            // not a copy, so changes a caller makes to it are seen by later callers until
            // refresh().
            if (getDeptQueueObjectList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getDeptQueueObjectList", getDeptQueueObjectList);
                return getDeptQueueObjectList;
            }
            // Two placeholders: g_id and the ref-cursor output. The member takes no other input.
            String sql = "declare " +
                            "obj  dwh.TBCLQueueObject ; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "obj.getDeptQueueObjectList(" +
                                "p_resultset=> ?);" +
                        "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // OracleTypes.CURSOR registers a ref-cursor output. getObject then returns it as a
            // ResultSet, which the inner finally closes separately from the statement.
            cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(2);
            try {
                // The list is created before the loop, so a cursor with no rows yields an empty,
                // non-null list, which later calls reuse from the field.
                getDeptQueueObjectList = new ArrayList<TRSQueueDependenceList>();
                while (rs.next()) {
                    // Columns are read by position: 1, 2, 7 and 12 as numbers, 13 and 14 as
                    // timestamps, the rest as strings. That order must match both the cursor the
                    // database member opens and the TRSQueueDependenceList constructor.
                    getDeptQueueObjectList.add(new TRSQueueDependenceList( 
                        rs.getBigDecimal(1),
                        rs.getBigDecimal(2),
                        rs.getString(3),
                        rs.getString(4),
                        rs.getString(5),
                        rs.getString(6),
                        rs.getBigDecimal(7),
                        rs.getString(8),
                        rs.getString(9),
                        rs.getString(10),
                        rs.getString(11),
                        rs.getBigDecimal(12),
                        rs.getTimestamp(13),
                        rs.getTimestamp(14),
                        rs.getString(15)
                    ));
                }
            } finally {
                // Closes the cursor result set even when a row read fails. The outer finally then
                // closes the statement.
                if (rs != null)
                    rs.close();
            }
        } catch (java.sql.SQLException e) {
            // On any failure, even halfway through the rows, the field is reset. A partly filled
            // list is therefore never returned as the kept result, and the next call runs the
            // query again.
            getDeptQueueObjectList = null;
            LOGGER.throwing(getClassName(), "getDeptQueueObjectList", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getDeptQueueObjectList", getDeptQueueObjectList);
        return getDeptQueueObjectList;
    }

/** Список самозависимых зависимых очередей
 * @return  Список зависимых очередей
     * @throws SQLException
 */
    public ArrayList<TRSQueueDependenceList> getSelfDeptOnObjectList() throws java.sql.SQLException  {
        LOGGER.entering(TBCLQueueObject.class.getName(), "getSelfDeptOnObjectList");
        try {
            // Same caching rule as getDeptQueueObjectList: once loaded, the list object is
            // returned as is until refresh() or a failed load clears it.
            if (getSelfDeptOnObjectList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getSelfDeptOnObjectList", getSelfDeptOnObjectList);
                return getSelfDeptOnObjectList;
            }
            String sql = "declare " +
                            "obj  dwh.TBCLQueueObject ; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "obj.getSelfDeptOnObjectList(" +
                                "p_resultset=> ?);" +
                        "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(2);
            try {
                getSelfDeptOnObjectList = new ArrayList<TRSQueueDependenceList>();
                while (rs.next()) {
                    // Uses the same fifteen-column layout and row type as getDeptQueueObjectList,
                    // read position by position.
                    getSelfDeptOnObjectList.add(new TRSQueueDependenceList( 
                        rs.getBigDecimal(1),
                        rs.getBigDecimal(2),
                        rs.getString(3),
                        rs.getString(4),
                        rs.getString(5),
                        rs.getString(6),
                        rs.getBigDecimal(7),
                        rs.getString(8),
                        rs.getString(9),
                        rs.getString(10),
                        rs.getString(11),
                        rs.getBigDecimal(12),
                        rs.getTimestamp(13),
                        rs.getTimestamp(14),
                        rs.getString(15)
                    ));
                }
            } finally {
                if (rs != null)
                    rs.close();
            }
        } catch (java.sql.SQLException e) {
            // Reset for the same reason as in getDeptQueueObjectList, so that a failed load is
            // retried in full on the next call.
            getSelfDeptOnObjectList = null;
            LOGGER.throwing(getClassName(), "getSelfDeptOnObjectList", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getSelfDeptOnObjectList", getSelfDeptOnObjectList);
        return getSelfDeptOnObjectList;
    }

/** Зависимости очереди (рекурсивные)
 * @param FirstLevelOnly  Только первый уровень
 * @return  Зависимости
     * @throws SQLException
 */
    public ArrayList<TRSDeptQueueObjectList> getDeptRecursiveList(boolean FirstLevelOnly) throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "getDeptRecursiveList");
        try {
            // No cache check here. Every call queries again, passing FirstLevelOnly, and replaces
            // the field with the new list.
            String sql = "declare " +
                            "obj  dwh.TBCLQueueObject ; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "obj.getDeptRecursiveList(" +
                                "p_firstlevelonly=> ?, " +
                                "p_resultset=> ?);" +
                        "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // FirstLevelOnly is a primitive boolean at position 2, so the cursor output moves to
            // position 3.
            cstm.setBoolean(2, FirstLevelOnly);
            cstm.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(3);
            try {
                getDeptRecursiveList = new ArrayList<TRSDeptQueueObjectList>();
                while (rs.next()) {
                    // Twelve columns: 1, 2, 7, 8 and 9 as numbers, 10 and 11 as timestamps, the
                    // rest as strings, matching the TRSDeptQueueObjectList constructor order.
                    getDeptRecursiveList.add(new TRSDeptQueueObjectList( 
                        rs.getBigDecimal(1),
                        rs.getBigDecimal(2),
                        rs.getString(3),
                        rs.getString(4),
                        rs.getString(5),
                        rs.getString(6),
                        rs.getBigDecimal(7),
                        rs.getBigDecimal(8),
                        rs.getBigDecimal(9),
                        rs.getTimestamp(10),
                        rs.getTimestamp(11),
                        rs.getString(12)
                    ));
                }
            } finally {
                if (rs != null)
                    rs.close();
            }
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "getDeptRecursiveList", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getDeptRecursiveList", getDeptRecursiveList);
        return getDeptRecursiveList;
    }

/** Самозависимости очереди (рекурсивные)
 * @param FirstLevelOnly  Только первый уровень
 * @return  Зависимости
     * @throws SQLException
 */
    public ArrayList<TRSDeptQueueObjectList> getSelfDeptOnRecursiveList(boolean FirstLevelOnly) throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "getSelfDeptOnRecursiveList");
        try {
            // Same shape as getDeptRecursiveList, including the missing cache check: g_id at 1,
            // the flag at 2 and the cursor at 3.
            String sql = "declare " +
                            "obj  dwh.TBCLQueueObject ; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "obj.getSelfDeptOnRecursiveList(" +
                                "p_firstlevelonly=> ?, " +
                                "p_resultset=> ?);" +
                        "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setBoolean(2, FirstLevelOnly);
            cstm.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(3);
            try {
                getSelfDeptOnRecursiveList = new ArrayList<TRSDeptQueueObjectList>();
                while (rs.next()) {
                    // Builds the same twelve-column row type as getDeptRecursiveList, position by
                    // position.
                    getSelfDeptOnRecursiveList.add(new TRSDeptQueueObjectList( 
                        rs.getBigDecimal(1),
                        rs.getBigDecimal(2),
                        rs.getString(3),
                        rs.getString(4),
                        rs.getString(5),
                        rs.getString(6),
                        rs.getBigDecimal(7),
                        rs.getBigDecimal(8),
                        rs.getBigDecimal(9),
                        rs.getTimestamp(10),
                        rs.getTimestamp(11),
                        rs.getString(12)
                    ));
                }
            } finally {
                if (rs != null)
                    rs.close();
            }
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "getSelfDeptOnRecursiveList", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getSelfDeptOnRecursiveList", getSelfDeptOnRecursiveList);
        return getSelfDeptOnRecursiveList;
    }

/** Список логов
 * @return  Список логов
     * @throws SQLException
 */
    public ArrayList<TRSQOLogItemList> getQOLogItemList() throws java.sql.SQLException  {
        LOGGER.entering(TBCLQueueObject.class.getName(), "getQOLogItemList");
        try {
            // Cached like the two dependence lists. A log item added through addQOLogItem after
            // the first load is not visible here until refresh().
            if (getQOLogItemList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getQOLogItemList", getQOLogItemList);
                return getQOLogItemList;
            }
            String sql = "declare " +
                            "obj  dwh.TBCLQueueObject ; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "obj.getQOLogItemList(" +
                                "p_resultset=> ?);" +
                        "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            // The cursor is at position 2 because g_id is the only input.
            ResultSet rs = (ResultSet) cstm.getObject(2);
            try {
                getQOLogItemList = new ArrayList<TRSQOLogItemList>();
                while (rs.next()) {
                    // Column 7 is read with getBoolean, where 0 gives false and SQL NULL also
                    // gives false. Timestamps are at 4, 6, 13 and 15, numbers at 1, 2, 3, 5, 8 and
                    // 14, strings at 9 to 12.
                    getQOLogItemList.add(new TRSQOLogItemList( 
                        rs.getBigDecimal(1),
                        rs.getBigDecimal(2),
                        rs.getBigDecimal(3),
                        rs.getTimestamp(4),
                        rs.getBigDecimal(5),
                        rs.getTimestamp(6),
                        rs.getBoolean(7),
                        rs.getBigDecimal(8),
                        rs.getString(9),
                        rs.getString(10),
                        rs.getString(11),
                        rs.getString(12),
                        rs.getTimestamp(13),
                        rs.getBigDecimal(14),
                        rs.getTimestamp(15)
                    ));
                }
            } finally {
                if (rs != null)
                    rs.close();
            }
        } catch (java.sql.SQLException e) {
            // Reset on failure, so a partial log list is never kept and the next call runs the
            // query again.
            getQOLogItemList = null;
            LOGGER.throwing(getClassName(), "getQOLogItemList", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getQOLogItemList", getQOLogItemList);
        return getQOLogItemList;
    }

/** Строки логов
 * @param LastNRows  Последние N строк
 * @param FromMoment  C момента
 * @return  Список строк логов
     * @throws SQLException
 */
    public ArrayList<TRSQOLogItemRowList> getQOLogItemRowList(BigDecimal LastNRows, Timestamp FromMoment) throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "getQOLogItemRowList");
        try {
            // Four placeholders: g_id, the row limit, the start moment and the cursor output at 4.
            // The two filters are passed through unchanged on every call.
            String sql = "declare " +
                            "obj  dwh.TBCLQueueObject ; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "obj.getQOLogItemRowList(" +
                                "p_lastnrows=> ?, " +
                                "p_frommoment=> ?, " +
                                "p_resultset=> ?);" +
                        "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // LastNRows and FromMoment go to positions 2 and 3. No check or default is applied to
            // them in Java.
            cstm.setBigDecimal(2, LastNRows);
            cstm.setTimestamp(3, FromMoment);
            cstm.registerOutParameter(4, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet) cstm.getObject(4);
            try {
                // A fresh list is created on every call, so the field always holds the result of
                // the latest filter values, never a merge of earlier ones.
                getQOLogItemRowList = new ArrayList<TRSQOLogItemRowList>();
                while (rs.next()) {
                    // Fourteen columns: numbers at 1, 2, 3, 10 and 11, timestamps at 9, 13 and 14,
                    // strings at the remaining positions, in TRSQOLogItemRowList constructor
                    // order.
                    getQOLogItemRowList.add(new TRSQOLogItemRowList( 
                        rs.getBigDecimal(1),
                        rs.getBigDecimal(2),
                        rs.getBigDecimal(3),
                        rs.getString(4),
                        rs.getString(5),
                        rs.getString(6),
                        rs.getString(7),
                        rs.getString(8),
                        rs.getTimestamp(9),
                        rs.getBigDecimal(10),
                        rs.getBigDecimal(11),
                        rs.getString(12),
                        rs.getTimestamp(13),
                        rs.getTimestamp(14)
                    ));
                }
            } finally {
                if (rs != null)
                    rs.close();
            }
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "getQOLogItemRowList", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getQOLogItemRowList", getQOLogItemRowList);
        return getQOLogItemRowList;
    }

/** Включить режим редактирования настроек очереди
 * @return  TRUE - режим включен
     * @throws SQLException
 */
    public Boolean enableModifyQOParams() throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "enableModifyQOParams");
        try {
            // The member takes no arguments, so the call has an empty argument list and two
            // placeholders: g_id and the result.
            String sql = "declare " +
                            "obj dwh.TBCLQueueObject; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "? := obj.enableModifyQOParams(" +
                                ");" +
                        "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // The result is registered as NUMERIC and converted by getBoolean below: 0 gives
            // false, 1 gives true and SQL NULL gives false. The boxed Boolean this method returns
            // is therefore never null.
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            return cstm.getBoolean(2);
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "enableModifyQOParams", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

/** Добавить настройку очереди
 * @param ParamCode  Код настройки
 * @param Name  Наименование настройки
 * @param IsMandatory  Обязательный
 * @param DimCode  Код словаря
 * @param DimColCode  Код колонки из словаря
 * @param VDMultiSelect  Множественный словарь
 * @param DefValue  Значение по умолчанию
 * @param DomainCode  Код домена
 * @param Note  Примечание
 * @param Hidden  Скрыть параметр
 * @return  ID обьекта
     * @throws SQLException
 */
    public BigDecimal addQOParam(String ParamCode, String Name, boolean IsMandatory, String DimCode, String DimColCode, boolean VDMultiSelect, String DefValue, String DomainCode, String Note, boolean Hidden) throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "addQOParam");
        try {
            // Twelve placeholders: g_id at 1, the function result at 2, then the ten inputs at 3
            // to 12 in argument order.
            String sql = "declare " +
                            "obj dwh.TBCLQueueObject; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "? := obj.addQOParam(" +
                                "p_ParamCode=> ?, " +
                                "p_Name=> ?, " +
                                "p_IsMandatory=> ?, " +
                                "p_DimCode=> ?, " +
                                "p_DimColCode=> ?, " +
                                "p_VDMultiSelect=> ?, " +
                                "p_DefValue=> ?, " +
                                "p_DomainCode=> ?, " +
                                "p_Note=> ?, " +
                                "p_Hidden=> ?);" +
                        "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, ParamCode);
            cstm.setString(4, Name);
            // IsMandatory, VDMultiSelect and Hidden are primitive booleans at positions 5, 8 and
            // 12, so they always carry a value. The seven string inputs are bound as given.
            cstm.setBoolean(5, IsMandatory);
            cstm.setString(6, DimCode);
            cstm.setString(7, DimColCode);
            cstm.setBoolean(8, VDMultiSelect);
            cstm.setString(9, DefValue);
            cstm.setString(10, DomainCode);
            cstm.setString(11, Note);
            cstm.setBoolean(12, Hidden);
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            // Returns the number the database function produces for the new setting, read before
            // cstm is closed. A SQL NULL gives null.
            return cstm.getBigDecimal(2);
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "addQOParam", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

/** Удалить настройку очереди
 * @param ParamCode  Код настройки
     * @throws SQLException
 */
    public void deleteQOParam(String ParamCode) throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "deleteQOParam");
        try {
            // Two placeholders: g_id and the code of the setting to remove.
            String sql = "declare " +
                            "obj dwh.TBCLQueueObject; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "obj.deleteQOParam(" +
                                "p_ParamCode=> ?);" +
                        "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, ParamCode);
            // The member returns nothing, so success is shown only by the absence of an exception.
            cstm.execute();
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "deleteQOParam", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

/** Копировать настройки очереди из настроек источника
 * @param UserObjectId  ИД источника очереди
 * @param UOParamCode  Код параметра пользовательного объекта (источника)
 * @param CopiedCount  Количество скопированных настроек
     * @throws SQLException
 */
    public void copyQOParamsFromUOParams(BigDecimal UserObjectId, String UOParamCode, BigDecimal[] CopiedCount) throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "copyQOParamsFromUOParams");
        try {
            // A procedure with an output argument: inputs at 2 and 3, the copied count registered
            // as an output at 4.
            String sql = "declare " +
                            "obj dwh.TBCLQueueObject; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "obj.copyQOParamsFromUOParams(" +
                                "p_UserObjectId=> ?, " +
                                "p_UOParamCode=> ?, " +
                                "p_CopiedCount=> ?);" +
                        "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, UserObjectId);
            cstm.setString(3, UOParamCode);
            cstm.registerOutParameter(4, java.sql.Types.NUMERIC);
            cstm.execute();
            // CopiedCount serves as a holder, and element 0 receives the count, null when the
            // database returns none. The array must be non-null with at least one element, or this
            // write fails with a runtime exception after the database call has already run.
            CopiedCount[0] = cstm.getBigDecimal(4);
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "copyQOParamsFromUOParams", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

/** Проверить доступность выполнения
 * @return  TRUE - доступно
     * @throws SQLException
 */
    public Boolean isImExecAvailible() throws java.sql.SQLException {
        LOGGER.entering(TBCLQueueObject.class.getName(), "isImExecAvailible");
        try {
            // Same two-placeholder layout as enableModifyQOParams: g_id and the function result.
            String sql = "declare " +
                            "obj dwh.TBCLQueueObject; " +
                        "begin " +
                            "obj := dwh." + getClassName() + "(g_id => ?); " +
                            "? := obj.isImExecAvailible(" +
                                ");" +
                        "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            // The NUMERIC result is converted by getBoolean: 0 gives false, 1 gives true and SQL
            // NULL gives false. The method never returns null.
            return cstm.getBoolean(2);
        } catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "isImExecAvailible", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
}
