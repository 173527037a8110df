package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSObjectList;

/**
 * <p>Класс, связанный с методами объекта TQUETAFilter.</p>
 * <b>Описание объекта</b></br>
 * Объект-фильтр для поиска заданий в БД.
 */
public class TQUETAFilter extends TObjectType {
    /**
     * Наименование фильтра.
     */
    protected String name;

    /**
     * Флаг "Выводить неактивные задания".
     */
    protected Boolean tAShowInactive;

    /**
     * Флаг "Выводить выполняемые задания".
     */
    protected Boolean tAShowInProgress;

    /**
     * Флаг "Выводить завершённые задания".
     */
    protected Boolean tAShowFinished;

    /**
     * Флаг "Выводить остановленные задания".
     */
    protected Boolean tAShowStoped;

    /**
     * Содержит символьное значение типа периода действия фильтра (последний запуск задания).
     */
    protected String tAActMomOffset;

    /**
     * Дата с которой фильтруются задания по периоду действия (последний запуск задания).
     */
    protected Timestamp tAActMomFrom;

    /**
     * Дата по которую фильтруются задания по периоду действия (последний запуск задания).
     */
    protected Timestamp tAActMomTo;

    /**
     * Содержит символьное значение типа периода действия фильтра (ожидаемое время запуска задания).
     */
    protected String tAQDateOffset;

    /**
     * Дата с которой фильтруются задания по периоду действия (ожидаемое время запуска задания).
     */
    protected Timestamp tAQDateFrom;

    /**
     * Дата по которую фильтруются задания по периоду действия (ожидаемое время запуска задания).
     */
    protected Timestamp tAQDateTo;

    /**
     * Флаг "Выбирать только задания с ошибками".
     */
    protected Boolean tAHasErrorsOnly;
    /**
     * Список объектов-наследников TQUETask у которых
     * фильтр совпадает со всеми указанными условиями фильтрации.
     */
    private ArrayList<TRSObjectList> getTaskList;

    /**
     * Конструктор.
     * @param   id идентификатор создаваемого объекта.
     */
    public TQUETAFilter(
            BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TQUETAFilter.class.getName(), "refresh");
        super.refresh();
        // The cached task list and the scalar properties are dropped here, so the next getter
        // runs its query again.
        this.getTaskList = null;
        this.name = null;
        this.tAShowInactive = null;
        this.tAShowInProgress = null;
        this.tAShowFinished = null;
        this.tAShowStoped = null;
        this.tAActMomOffset = null;
        this.tAActMomFrom = null;
        this.tAActMomTo = null;
        this.tAQDateOffset = null;
        this.tAQDateFrom = null;
        this.tAQDateTo = null;
        this.tAHasErrorsOnly = null;
    }

    /**
     * Свойство: Наименование фильтра.
     * @throws SQLException если возникла ошибка при обращении к серверу БД.
     * @return name наименование фильтра.
     */
    public String getName() throws SQLException {
        LOGGER.entering(TQUETAFilter.class.getName(), "getName");
        // A null field means "not loaded yet". A single getObjectInfo call fills all twelve
        // properties at once, so the first getter that finds its field null also loads every other
        // property.
        if (name == null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getName", this.name);
        return name;
    }

    /**
     * Свойство: Флаг "Выводить неактивные задания".
     * @throws SQLException если возникла ошибка при обращении к серверу БД.
     * @return флаг "Выводить неактивные задания".
     */
    public boolean isTAShowInactive() throws SQLException {
        LOGGER.entering(TQUETAFilter.class.getName(), "isTAShowInactive");
        // getBoolean returns false for SQL NULL, so after getObjectInfo this field is never null
        // and the unboxing on return cannot throw.
        if (tAShowInactive == null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "isTAShowInactive", this.tAShowInactive);
        return tAShowInactive;
    }

    /**
     * Свойство: Флаг "Выводить выполняемые задания".
     * @throws SQLException если возникла ошибка при обращении к серверу БД.
     * @return флаг "Выводить выполняемые задания".
     */
    public boolean isTAShowInProgress() throws SQLException {
        LOGGER.entering(TQUETAFilter.class.getName(), "isTAShowInProgress");
        if (tAShowInProgress == null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "isTAShowInProgress", this.tAShowInProgress);
        return tAShowInProgress;
    }

    /**
     * Свойство: Флаг "Выводить завершённые задания".
     * @throws SQLException если возникла ошибка при обращении к серверу БД.
     * @return флаг "Выводить завершённые задания".
     */
    public boolean isTAShowFinished() throws SQLException {
        LOGGER.entering(TQUETAFilter.class.getName(), "isTAShowFinished");
        if (tAShowFinished == null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "isTAShowFinished", this.tAShowFinished);
        return tAShowFinished;
    }

    /**
     * Свойство: Флаг "Выводить остановленные задания".
     * @throws SQLException если возникла ошибка при обращении к серверу БД.
     * @return флаг "Выводить остановленные задания".
     */
    public boolean isTAShowStoped() throws SQLException {
        LOGGER.entering(TQUETAFilter.class.getName(), "isTAShowStoped");
        if (tAShowStoped == null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "isTAShowStoped", this.tAShowStoped);
        return tAShowStoped;
    }

    /**
     * Свойство: Содержит символьное значение типа периода действия фильтра (последний запуск задания).
     * @throws SQLException если возникла ошибка при обращении к серверу БД.
     * @return тип периода, в рамках которого осуществляется фильтрация заданий.
     */
    public String getTAActMomOffset() throws SQLException {
        LOGGER.entering(TQUETAFilter.class.getName(), "getTAActMomOffset");
        // getString returns null for SQL NULL. When the stored value is NULL, the field stays null
        // and every call to this getter repeats the full database round trip.
        if (tAActMomOffset == null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getTAActMomOffset", this.tAActMomOffset);
        return tAActMomOffset;
    }

    /**
     * Свойство: Дата с которой фильтруются задания по периоду действия (последний запуск задания).
     * @throws SQLException если возникла ошибка при обращении к серверу БД.
     * @return время, начиная с которого осуществляется фильтрация заданий.
     */
    public Timestamp getTAActMomFrom() throws SQLException {
        LOGGER.entering(TQUETAFilter.class.getName(), "getTAActMomFrom");
        // Timestamps behave the same way: a NULL date leaves the field null, so each call to this
        // getter reloads all properties.
        if (tAActMomFrom == null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getTAActMomFrom", this.tAActMomFrom);
        return tAActMomFrom;
    }

    /**
     * Свойство: Дата по которую фильтруются задания по периоду действия (последний запуск задания).
     * @throws SQLException если возникла ошибка при обращении к серверу БД.
     * @return время, заканчивая которым осуществляется фильтрация заданий.
     */
    public Timestamp getTAActMomTo() throws SQLException {
        LOGGER.entering(TQUETAFilter.class.getName(), "getTAActMomTo");
        if (tAActMomTo == null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getTAActMomTo", this.tAActMomTo);
        return tAActMomTo;
    }

    /**
     * Свойство: Содержит символьное значение типа периода действия фильтра (ожидаемое время запуска задания).
     * @throws SQLException если возникла ошибка при обращении к серверу БД.
     * @return тип периода, в рамках которого осуществляется фильтрация заданий.
     */
    public String getTAQDateOffset() throws SQLException {
        LOGGER.entering(TQUETAFilter.class.getName(), "getTAQDateOffset");
        if (tAQDateOffset == null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getTAQDateOffset", this.tAQDateOffset);
        return tAQDateOffset;
    }

    /**
     * Свойство: Дата с которой фильтруются задания по периоду действия (ожидаемое время запуска задания).
     * @throws SQLException если возникла ошибка при обращении к серверу БД.
     * @return время, начиная с которого осуществляется фильтрация заданий.
     */
    public Timestamp getTAQDateFrom() throws SQLException {
        LOGGER.entering(TQUETAFilter.class.getName(), "getTAQDateFrom");
        if (tAQDateFrom == null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getTAQDateFrom", this.tAQDateFrom);
        return tAQDateFrom;
    }

    /**
     * Свойство: Дата по которую фильтруются задания по периоду действия (ожидаемое время запуска задания).
     * @throws SQLException если возникла ошибка при обращении к серверу БД.
     * @return время, заканчивая которым осуществляется фильтрация заданий.
     */
    public Timestamp getTAQDateTo() throws SQLException {
        LOGGER.entering(TQUETAFilter.class.getName(), "getTAQDateTo");
        if (tAQDateTo == null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getTAQDateTo", this.tAQDateTo);
        return tAQDateTo;
    }

    /**
     * Свойство: Флаг "Выбирать только задания с ошибками".
     * @throws SQLException если возникла ошибка при обращении к серверу БД.
     * @return флаг "Выбирать только задания с ошибками".
     */
    public boolean isTAHasErrorsOnly() throws SQLException {
        LOGGER.entering(TQUETAFilter.class.getName(), "isTAHasErrorsOnly");
        if (tAHasErrorsOnly == null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "isTAHasErrorsOnly", this.tAHasErrorsOnly);
        return tAHasErrorsOnly;
    }

    /**
     * Пользовательый метод: Получение информации об объекте TQUETAFilter.
     * @exception   SQLException если возникла ошибка при обращении к серверу БД.
     */
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TQUETAFilter.class.getName(), "getObjectInfo");
        try {
            // The out parameters occupy positions 2 to 13 in the order of the p_ names, with the
            // id at position 1. The registrations and the reads below must keep exactly this
            // order.
            final String sql = "declare obj dwh.TQUE" +
                    "TAFilter; begin obj := dwh." + this.getClassName() + "(g_id => ?); " +
                    "obj.getObjectInfo(" + "p_Name=> ?, " +
                    "p_TAShowInactive=> ?, " +
                    "p_TAShowInProgress=> ?, " +
                    "p_TAShowFinished=> ?, " +
                    "p_TAShowStoped=> ?, " +
                    "p_TAActMomOffset=> ?, " +
                    "p_TAActMomFrom=> ?, " +
                    "p_TAActMomTo=> ?, " +
                    "p_TAQDateOffset=> ?, " +
                    "p_TAQDateFrom=> ?, " +
                    "p_TAQDateTo=> ?, " +
                    "p_TAHasErrorsOnly=> ?" + ");" + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, this.id);
            cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
            // The four display flags, and p_TAHasErrorsOnly at position 13, are exchanged as
            // NUMERIC and converted by getBoolean, which turns 0 into false and 1 into true.
            cstm.registerOutParameter(3, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(4, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(5, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(6, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(7, java.sql.Types.VARCHAR);
            // The period bounds are registered as DATE and read back with getTimestamp.
            cstm.registerOutParameter(8, java.sql.Types.DATE);
            cstm.registerOutParameter(9, java.sql.Types.DATE);
            cstm.registerOutParameter(10, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(11, java.sql.Types.DATE);
            cstm.registerOutParameter(12, java.sql.Types.DATE);
            cstm.registerOutParameter(13, java.sql.Types.NUMERIC);
            cstm.execute();
            // Every property is overwritten on each call, including ones already loaded, so the
            // object then reflects the current database values.
            this.name = cstm.getString(2);
            this.tAShowInactive = cstm.getBoolean(3);
            this.tAShowInProgress = cstm.getBoolean(4);
            this.tAShowFinished = cstm.getBoolean(5);
            this.tAShowStoped = cstm.getBoolean(6);
            this.tAActMomOffset = cstm.getString(7);
            this.tAActMomFrom = cstm.getTimestamp(8);
            this.tAActMomTo = cstm.getTimestamp(9);
            this.tAQDateOffset = cstm.getString(10);
            this.tAQDateFrom = cstm.getTimestamp(11);
            this.tAQDateTo = cstm.getTimestamp(12);
            this.tAHasErrorsOnly = cstm.getBoolean(13);
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }
    /**
     * Пользовательый метод: Получение списка объектов-наследников TQUETask у которых 
     * фильтр совпадает со всеми указанными условиями фильтрации.
     * @exception   SQLException если возникла ошибка при обращении к серверу БД.
     * @return коллекция объектов-наследников TQUETask у которых
     * фильтр совпадает со всеми указанными условиями фильтрации.
     */
    public ArrayList<TRSObjectList> getTaskList() throws SQLException {
        LOGGER.entering(TQUETAFilter.class.getName(), "getTaskList");
        try {
            // A cached list is returned as the same instance. A caller that modifies it changes
            // what later calls return, until refresh clears it.
            if (this.getTaskList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getTaskList", this.getTaskList);
                return this.getTaskList;
            }
            final String sql = "declare obj  dwh.TQUE" +
                    "TAFilter ; begin obj := dwh." + this.getClassName() +"(g_id => ?); " +
                    "obj.getTaskList(" + "p_resultset=> ?" + ");" + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, this.id);
            // The procedure returns a REF CURSOR, which the Oracle driver exposes through
            // getObject as a ResultSet.
            cstm.registerOutParameter(2, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet resultSet = (ResultSet) cstm.getObject(2);
            try {
                // An empty cursor yields an empty list rather than null, so that result is cached
                // too and the query is not repeated.
                getTaskList = new ArrayList<>();
                while (resultSet.next()) {
                    // Columns are read by position: 1 and 2 are numbers, 3 to 6 strings, 7 a
                    // timestamp, 8 a string and 9 a flag. The cursor's column order must match the
                    // TRSObjectList constructor's arguments.
                    this.getTaskList.add(new TRSObjectList(
                            resultSet.getBigDecimal(1),
                            resultSet.getBigDecimal(2),
                            resultSet.getString(3),
                            resultSet.getString(4),
                            resultSet.getString(5),
                            resultSet.getString(6),
                            resultSet.getTimestamp(7),
                            resultSet.getString(8),
                            resultSet.getBoolean(9)));
                }
            } finally {
                // The inner finally closes the result set before the outer finally closes the
                // statement that produced it.
                if (resultSet != null) resultSet.close();
            }
        } catch (SQLException e) {
            this.getTaskList = null;
            LOGGER.throwing(this.getClassName(), "getTaskList", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getTaskList", this.getTaskList);
        return getTaskList;
    }
}
