/*
 * Reads one report data source from the database through PL/SQL object-type calls and caches the
 * results in fields. getObjectInfo fills all nine scalar fields in one call, and each scalar
 * getter triggers it only while its own field is still null. The two list getters each run their
 * own call that returns a REF CURSOR. They build the list row by row and keep it until refresh
 * sets the caches back to null. Every database call reuses the cstm statement field, so one call
 * must finish before the next starts on the same object.
 */
package ru.fenlenex.rsdh.api.classes;

import ru.fenlenex.rsdh.api.rs.TRSRepDataSourceList;
import ru.fenlenex.rsdh.api.rs.TRSUserObjectParamLink;

/**
 * Источник данных запроса
 */
public class TPUBRepDataSource extends TObjectType {
    //  переменные с информацией по объекту
    protected String code/*Код источника данных*/;
    protected String name/*Наименование*/;
    protected String note/*Примечание*/;
    protected java.math.BigDecimal reportTemplateId/*Шаблон отчета*/;
    protected java.math.BigDecimal dataSetId/*Набор данных*/;
    protected java.math.BigDecimal masterId/*Источник данных, владелец информации*/;
    protected java.math.BigDecimal masterColumnId/*Измерение источника информации, являющее связкой с др. источником*/;
    protected java.math.BigDecimal detailColumnId/*Измерение данного источника информации, являющее связкой с родительским для формирования групп*/;
    protected java.math.BigDecimal detailParamId/*Параметр данного источника информации, являющее связкой с родительским*/;
    //  Список связанных объектов
    private java.util.ArrayList<TRSUserObjectParamLink> getRepParToDSParList;
    /**
     * Both list caches use null to mean "not loaded yet". An empty list means the cursor had no
     * rows, and that result is cached too, so it is not queried again.
     */
    private java.util.ArrayList<TRSRepDataSourceList> getDetailRepDSList;

    /**
     * Only stores the id through the base constructor. No query runs until a getter or
     * getObjectInfo needs data.
     */
    public TPUBRepDataSource( java.math.BigDecimal id) {
        super( id);
    }

    /**
     * Drops the cached fields and both lists so the next getter queries the database again.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TPUBRepDataSource.class.getName(), "refresh");
        // The base state is reset first, then this class's fields.
        super.refresh();
        code = null;
        name = null;
        note = null;
        reportTemplateId = null;
        dataSetId = null;
        masterId = null;
        masterColumnId = null;
        detailColumnId = null;
        detailParamId = null;
        // The list fields are set to null rather than cleared. A list a caller already holds keeps
        // its old rows, and the getters see null and reload.
        getRepParToDSParList = null;
        getDetailRepDSList = null;
    }

    /**
     * Возвращает Код источника данных
     */
    public java.lang.String getCode() throws java.sql.SQLException {
        LOGGER.entering(TPUBRepDataSource.class.getName(), "getCode");
        // A null field makes getObjectInfo load all nine fields at once. If the database itself
        // returns null for this column, the field stays null and every later call repeats the
        // whole query.
        if( code == null)
            this.getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getCode", code);
        return code;
    }
    /**
     * Возвращает Наименование
     */
    public java.lang.String getName() throws java.sql.SQLException {
        LOGGER.entering(TPUBRepDataSource.class.getName(), "getName");
        if( name == null)
            this.getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getName", name);
        return name;
    }
    /**
     * Возвращает Примечание
     */
    public java.lang.String getNote() throws java.sql.SQLException {
        LOGGER.entering(TPUBRepDataSource.class.getName(), "getNote");
        if( note == null)
            this.getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getNote", note);
        return note;
    }
    /**
     * Возвращает Шаблон отчета
     */
    public java.math.BigDecimal getReportTemplateId() throws java.sql.SQLException {
        LOGGER.entering(TPUBRepDataSource.class.getName(), "getReportTemplateId");
        // Loading through this getter also overwrites the other eight fields, so values read
        // earlier are replaced by the current database values.
        if( reportTemplateId == null)
            this.getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getReportTemplateId", reportTemplateId);
        return reportTemplateId;
    }
    /**
     * Возвращает Набор данных
     */
    public java.math.BigDecimal getDataSetId() throws java.sql.SQLException {
        LOGGER.entering(TPUBRepDataSource.class.getName(), "getDataSetId");
        if( dataSetId == null)
            this.getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getDataSetId", dataSetId);
        return dataSetId;
    }
    /**
     * Возвращает Источник данных, владелец информации
     */
    public java.math.BigDecimal getMasterId() throws java.sql.SQLException {
        LOGGER.entering(TPUBRepDataSource.class.getName(), "getMasterId");
        if( masterId == null)
            this.getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getMasterId", masterId);
        return masterId;
    }
    /**
     * Возвращает Измерение источника информации, являющее связкой с др. источником
     */
    public java.math.BigDecimal getMasterColumnId() throws java.sql.SQLException {
        LOGGER.entering(TPUBRepDataSource.class.getName(), "getMasterColumnId");
        if( masterColumnId == null)
            this.getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getMasterColumnId", masterColumnId);
        return masterColumnId;
    }
    /**
     * Возвращает Измерение данного источника информации, являющее связкой с родительским для формирования групп
     */
    public java.math.BigDecimal getDetailColumnId() throws java.sql.SQLException {
        LOGGER.entering(TPUBRepDataSource.class.getName(), "getDetailColumnId");
        if( detailColumnId == null)
            this.getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getDetailColumnId", detailColumnId);
        return detailColumnId;
    }
    /**
     * Возвращает Параметр данного источника информации, являющее связкой с родительским
     */
    public java.math.BigDecimal getDetailParamId() throws java.sql.SQLException {
        LOGGER.entering(TPUBRepDataSource.class.getName(), "getDetailParamId");
        if( detailParamId == null)
            this.getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getDetailParamId", detailParamId);
        return detailParamId;
    }


    /**
     * Возвращает информацию по объекту Источник данных запроса
     */
    public void getObjectInfo() throws java.sql.SQLException {
        LOGGER.entering(TPUBRepDataSource.class.getName(), "getObjectInfo");
        try {
            // The anonymous block builds the object type named by getClassName() from the id and
            // calls its getObjectInfo with named OUT arguments. JDBC binds the ? marks by
            // position, so slot 1 is the id and slots 2 to 10 follow the order in which the named
            // arguments appear in the text.
            String query = "declare "
                                    + "obj dwh.TPUBRepDataSource; "
                    + "begin "
                                    + "obj := dwh."+ this.getClassName() +"(g_id => ?); "
                                    + "obj.getObjectInfo("
                                                   + "p_Code=> ?, "
                                                   + "p_Name=> ?, "
                                                   + "p_Note=> ?, "
                                                   + "p_DataSetId=> ?, "
                                                   + "p_MasterId=> ?, "
                                                   + "p_MasterColumnId=> ?, "
                                                   + "p_DetailColumnId=> ?, "
                                                   + "p_DetailParamId=> ?, "
                                                   + "p_ReportTemplateId=> ?);"
                    + "end;";
            // cstm is reassigned on each call and closed in the finally block below.
            cstm = this.getConnection().prepareCall( query);
            cstm.setBigDecimal(1, this.id);
            cstm.registerOutParameter( 2, java.sql.Types.VARCHAR);
            cstm.registerOutParameter( 3, java.sql.Types.VARCHAR);
            cstm.registerOutParameter( 4, java.sql.Types.VARCHAR);
            // Slots 5 to 10 follow the argument order, not the field order. p_DataSetId is slot 5
            // and p_ReportTemplateId is slot 10, so reordering the text means renumbering both
            // these registrations and the reads below.
            cstm.registerOutParameter( 5, java.sql.Types.NUMERIC);
            cstm.registerOutParameter( 6, java.sql.Types.NUMERIC);
            cstm.registerOutParameter( 7, java.sql.Types.NUMERIC);
            cstm.registerOutParameter( 8, java.sql.Types.NUMERIC);
            cstm.registerOutParameter( 9, java.sql.Types.NUMERIC);
            cstm.registerOutParameter( 10, java.sql.Types.NUMERIC);
            cstm.execute();
            // The fields are assigned only after execute succeeds, so a failed call leaves the old
            // values in place. SQL NULL comes back as Java null from both getString and
            // getBigDecimal.
            this.code = cstm.getString( 2);
            this.name = cstm.getString( 3);
            this.note = cstm.getString( 4);
            this.dataSetId = cstm.getBigDecimal( 5);
            this.masterId = cstm.getBigDecimal( 6);
            this.masterColumnId = cstm.getBigDecimal( 7);
            this.detailColumnId = cstm.getBigDecimal( 8);
            this.detailParamId = cstm.getBigDecimal( 9);
            this.reportTemplateId = cstm.getBigDecimal( 10);
        }
        catch( java.sql.SQLException ex) {
            // The driver's exception is logged and rethrown unchanged to the caller.
            LOGGER.throwing(this.getClassName(), "getObjectInfo", ex);
            throw( ex);
        }
        finally {
            // The statement is closed on both success and failure.
            if( cstm != null) cstm.close();
        }
    }

    /**
     * Возвращает список связанных Пользовательский параметр и Параметр шаблона
     */
    public java.util.ArrayList<TRSUserObjectParamLink> getRepParToDSParList() throws java.sql.SQLException {
        LOGGER.entering(TPUBRepDataSource.class.getName(), "getRepParToDSParList");
        try{
            // A cache hit returns the same list instance each time, so a caller that changes it
            // changes what later callers get.
            if( getRepParToDSParList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getRepParToDSParList", getRepParToDSParList);
                return getRepParToDSParList;
            }
            // The object method returns a REF CURSOR in OUT slot 2, after the id in slot 1.
            String query =  "declare "
                                    + "obj  dwh.TPUBRepDataSource ; "
                      + "begin "
                                    + "obj := dwh."+ this.getClassName() +"(g_id => ?); "
                                    + "obj.getRepParToDSParList("
                                            + "p_resultset=> ?);"
                      + "end;";
            cstm = this.getConnection().prepareCall( query);
            cstm.setBigDecimal(1, this.id);
            // The Oracle-specific CURSOR type is needed so that getObject(2) yields a ResultSet
            // that can be iterated.
            cstm.registerOutParameter( 2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            java.sql.ResultSet rs = (java.sql.ResultSet)cstm.getObject( 2);
            try {
                // The list is created before any row is read, so the field is already non-null if
                // reading fails midway. The catch below resets it so that a partial list is never
                // cached.
                getRepParToDSParList = new java.util.ArrayList<TRSUserObjectParamLink>();
                while( rs.next()) {
                    // Cursor columns 1 to 9 map by position to the constructor arguments in the
                    // same order. Columns 1 and 5 are numbers, column 9 is read as a boolean, and
                    // the rest are strings.
                    getRepParToDSParList.add( new TRSUserObjectParamLink(
                    rs.getBigDecimal( 1),
                    rs.getString( 2),
                    rs.getString( 3),
                    rs.getString( 4),
                    rs.getBigDecimal( 5),
                    rs.getString( 6),
                    rs.getString( 7),
                    rs.getString( 8),
                    rs.getBoolean( 9)));
                }
            } finally {
                // The cursor is closed here, before the outer finally closes the statement that
                // produced it.
                if( rs != null) rs.close();
            }
        }
        catch( java.sql.SQLException ex) {
            // Resetting to null makes the next call run the query again instead of returning a
            // half-filled list.
            getRepParToDSParList = null;
            LOGGER.throwing(this.getClassName(), "getRepParToDSParList", ex);
            throw( ex);
        }
        finally {
            if( cstm != null) cstm.close();
        }
        // A cursor with no rows reaches this point with an empty, non-null list, which stays
        // cached.
        LOGGER.exiting(TObjectType.class.getName(), "getRepParToDSParList", getRepParToDSParList);
        return getRepParToDSParList;
    };

    /**
     * Возвращает список зависимых источников
     */
    public java.util.ArrayList<TRSRepDataSourceList> getDetailRepDSList() throws java.sql.SQLException {
        LOGGER.entering(TPUBRepDataSource.class.getName(), "getDetailRepDSList");
        try{
            // Same caching rule as the other list: a non-null field, even an empty one, skips the
            // database.
            if( getDetailRepDSList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getDetailRepDSList", getDetailRepDSList);
                return getDetailRepDSList;
            }
            String query =  "declare "
                                    + "obj  dwh.TPUBRepDataSource ; "
                      + "begin "
                                    + "obj := dwh."+ this.getClassName() +"(g_id => ?); "
                                    + "obj.getDetailRepDSList("
                                            + "p_resultset=> ?);"
                      + "end;";
            cstm = this.getConnection().prepareCall( query);
            cstm.setBigDecimal(1, this.id);
            cstm.registerOutParameter( 2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            java.sql.ResultSet rs = (java.sql.ResultSet)cstm.getObject( 2);
            try {
                getDetailRepDSList = new java.util.ArrayList<TRSRepDataSourceList>();
                while( rs.next()) {
                    // 21 columns map by position. Columns 1, 4, 9, 12, 15 and 18 are read as
                    // BigDecimal and all others as String, so a column change in the cursor must
                    // be mirrored here and in the constructor.
                    getDetailRepDSList.add( new TRSRepDataSourceList(
                    rs.getBigDecimal( 1),
                    rs.getString( 2),
                    rs.getString( 3),
                    rs.getBigDecimal( 4),
                    rs.getString( 5),
                    rs.getString( 6),
                    rs.getString( 7),
                    rs.getString( 8),
                    rs.getBigDecimal( 9),
                    rs.getString( 10),
                    rs.getString( 11),
                    rs.getBigDecimal( 12),
                    rs.getString( 13),
                    rs.getString( 14),
                    rs.getBigDecimal( 15),
                    rs.getString( 16),
                    rs.getString( 17),
                    rs.getBigDecimal( 18),
                    rs.getString( 19),
                    rs.getString( 20),
                    rs.getString( 21)));
                }
            } finally {
                if( rs != null) rs.close();
            }
        }
        catch( java.sql.SQLException ex) {
            // Cleared on failure so the partly filled list is not cached.
            getDetailRepDSList = null;
            LOGGER.throwing(this.getClassName(), "getDetailRepDSList", ex);
            throw( ex);
        }
        finally {
            if( cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getDetailRepDSList", getDetailRepDSList);
        return getDetailRepDSList;
    };

}
