/*
 * Java proxy for an aggregate group stored as a PL/SQL object in the dwh schema. Each database
 * method builds an anonymous block that constructs the object from this id, binds parameters by
 * position through the shared cstm statement and closes it in finally. getObjectInfo fills the
 * inherited queue-object attributes together with the default template and supergroup ids, which
 * the lazy getters load on first use. The two Modify methods change the group by code but leave
 * cached fields untouched, so call refresh before reading again. getSubAggGroupList is cached
 * until refresh, while getGroupObjList queries anew on every call.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSObjectList;
import ru.fenlenex.rsdh.api.rs.TRSObjectListHierarchy;

/** 
 * TMDMAggGroup
 * Группа агрегатов
 */
public class TMDMAggGroup extends TBCLQueueObject {
    
    /**
     * Set only by getObjectInfo. It stays null both before loading and when the database returns
     * NULL, and in the latter case each getter call queries again.
     */
    protected BigDecimal defAggTemplateId;
    protected BigDecimal supAggGroupId;
    /**
     * Cache for getSubAggGroupList. Null means it must be loaded, and a non-null list, even an
     * empty one, is reused.
     */
    private ArrayList<TRSObjectList> getSubAggGroupList;
    /**
     * Holds the result of the latest getGroupObjList call. That method never reads it back,
     * because results depend on its filter arguments.
     */
    private ArrayList<TRSObjectListHierarchy> getGroupObjList;

    public TMDMAggGroup(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TMDMAggGroup.class.getName(), "refresh" );
        super.refresh();
        defAggTemplateId = null;
        supAggGroupId = null;
        // Both lists are dropped so the next list calls rebuild them from the database.
        getSubAggGroupList = null;
        getGroupObjList = null;
    }
    
    /** 
     * Шаблон по-умолчанию
     * @exception SQLException если произошла ошибка при обращении к БД или доступ к полю запрещен
     * @return BigDecimal Шаблон по-умолчанию
     */
    public BigDecimal getDefAggTemplateId() throws SQLException {
        LOGGER.entering(TMDMAggGroup.class.getName(), "getDefAggTemplateId" );
        // Null triggers a full getObjectInfo load, which also overwrites every other attribute
        // that call fills.
        if ( defAggTemplateId == null ) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getDefAggTemplateId", defAggTemplateId );
        return defAggTemplateId;
    }

    /** 
     * Надгруппа
     * @exception SQLException если произошла ошибка при обращении к БД или доступ к полю запрещен
     * @return BigDecimal Надгруппа
     */
    public BigDecimal getSupAggGroupId() throws SQLException {
        LOGGER.entering(TMDMAggGroup.class.getName(), "getSupAggGroupId" );
        // Same lazy rule as the template id. A NULL supergroup in the database means every call of
        // this getter reloads all attributes.
        if ( supAggGroupId == null ) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getSupAggGroupId", supAggGroupId );
        return supAggGroupId;
    }
    
    /**
     * Модифицировать шаблон по-умолчанию
     * @param aggTemplateCode Шаблон агрегата
     * @exception SQLException если произошла ошибка при обращении к БД
     */
    public void ModifyDefAggTemplate( String aggTemplateCode ) throws SQLException {
        LOGGER.entering(TMDMAggGroup.class.getName(), "ModifyDefAggTemplate" );
        try {
            // The template is chosen by code, not id. defAggTemplateId keeps its old value until
            // refresh clears it.
            String sql =
                    "declare obj dwh." + TMDMAggGroup.class.getSimpleName() + "; "+
                    "begin obj := dwh." + getClassName() + "(g_id => ?); "+
                        "obj.ModifyDefAggTemplate("+
                        "p_AggTemplateCode=> ?);"+
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal( 1, id );
            // Parameter 1 binds g_id for the constructor and parameter 2 binds the template code.
            cstm.setString(2,aggTemplateCode);
            cstm.execute();
        }
        catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "ModifyDefAggTemplate", ex );
            throw ex;
        }
        finally {
            if ( cstm != null ) cstm.close();
        }    
    }
    
    /**
     * Модифицировать надгруппу
     * @param supCode Надгруппа
     * @exception SQLException если произошла ошибка при обращении к БД
     */
    public void ModifySupAggGroup( String supCode ) throws SQLException {
        LOGGER.entering(TMDMAggGroup.class.getName(), "ModifySupAggGroup" );
        try {
            // Changes the parent group by code. The cached supAggGroupId and any cached sub-group
            // lists keep their old values until refresh.
            String sql =
                    "declare obj dwh." + TMDMAggGroup.class.getSimpleName() + "; "+
                    "begin obj := dwh." + getClassName() + "(g_id => ?); "+
                        "obj.ModifySupAggGroup("+
                        "p_SupCode=> ?);"+
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal( 1, id );
            cstm.setString(2,supCode);
            cstm.execute();
        }
        catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "ModifySupAggGroup", ex );
            throw ex;
        }
        finally {
            if ( cstm != null ) cstm.close();
        }    
    }

    /** 
     * Загрузка атрибутов объекта из базы данных
     * @exception SQLException если произошла ошибка при обращении к БД или доступ к полю запрещен
     */
    @Override
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TMDMAggGroup.class.getName(), "getObjectInfo" );
        try {
            // Placeholder indexes follow the order of the named arguments in this string: g_id is
            // 1 and p_Code through p_SupAggGroupId are 2 to 12. Reordering the string therefore
            // requires renumbering every register and get call below.
            String sql =
                    "declare obj dwh." + TMDMAggGroup.class.getSimpleName() + "; "+
                    "begin obj := dwh." + getClassName() + "(g_id => ?); "+
                        "obj.getObjectInfo("+
                        "p_Code=> ?, "+
                        "p_Name=> ?, "+
                        "p_Note=> ?, "+
                        "p_Created=> ?, "+
                        "p_Creator=> ?, "+
                        "p_InterfaceId=> ?, "+
                        "p_PeriodType=> ?, "+
                        "p_DateFrom=> ?, "+
                        "p_DateTo=> ?, "+
                        "p_DefAggTemplateId=> ?, "+
                        "p_SupAggGroupId=> ?);"+
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal( 1, id );
            cstm.registerOutParameter( 2, Types.VARCHAR );
            cstm.registerOutParameter( 3, Types.VARCHAR );
            cstm.registerOutParameter( 4, Types.VARCHAR );
            // Date outputs are registered as DATE but read with getTimestamp, which keeps the time
            // of day the database returns.
            cstm.registerOutParameter( 5, Types.DATE );
            cstm.registerOutParameter( 6, Types.VARCHAR );
            // The value returned as p_InterfaceId is stored in the inherited interfaceClassId
            // field.
            cstm.registerOutParameter( 7, Types.NUMERIC );
            cstm.registerOutParameter( 8, Types.NUMERIC );
            cstm.registerOutParameter( 9, Types.DATE );
            cstm.registerOutParameter( 10, Types.DATE );
            cstm.registerOutParameter( 11, Types.NUMERIC );
            cstm.registerOutParameter( 12, Types.NUMERIC );
            // One call fills all eleven attributes at once, so after any lazy getter triggers a
            // load, the other getters are served from fields until refresh.
            cstm.execute();
            code = cstm.getString( 2 );
            name = cstm.getString( 3 );
            note = cstm.getString( 4 );
            created = cstm.getTimestamp( 5 );
            creator = cstm.getString( 6 );
            interfaceClassId = cstm.getBigDecimal( 7 );
            periodType = cstm.getBigDecimal( 8 );
            dateFrom = cstm.getTimestamp( 9 );
            dateTo = cstm.getTimestamp( 10 );
            defAggTemplateId = cstm.getBigDecimal( 11 );
            supAggGroupId = cstm.getBigDecimal( 12 );
        }
        catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getObjectInfo", ex );
            throw ex;
        }
        finally {
            if ( cstm != null ) cstm.close();
        }
    }

    /**
     * Информация о подчиненных объектах
     * @param hasSubAggGroup Имеет подгруппы (boolean[]) 
     * @param hasSubAggregate Имеет агрегаты (boolean[]) 
     * @exception SQLException если произошла ошибка при обращении к БД
     */
    public void getSubObjectInfo( boolean[] hasSubAggGroup, boolean[] hasSubAggregate ) throws SQLException {
        // Results come back through the first element of each caller-supplied array, for example
        // new boolean[1]. A null or empty array fails only after the database call has run.
        LOGGER.entering(TMDMAggGroup.class.getName(), "getSubObjectInfo" );
        try {
            String sql =
                    "declare obj dwh." + TMDMAggGroup.class.getSimpleName() + "; "+
                    "begin obj := dwh." + getClassName() + "(g_id => ?); "+
                        "obj.getSubObjectInfo("+
                        "p_HasSubAggGroup=> ?, "+
                        "p_HasSubAggregate=> ?);"+
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal( 1, id );
            // Both flags are NUMERIC and read with getBoolean, so 0 or NULL becomes false and any
            // other number becomes true.
            cstm.registerOutParameter( 2, Types.NUMERIC );
            cstm.registerOutParameter( 3, Types.NUMERIC );
            cstm.execute();
            // The arrays are written only after execute succeeds. On SQLException they keep
            // whatever the caller put in them.
            hasSubAggGroup[ 0 ] = cstm.getBoolean( 2 );
            hasSubAggregate[ 0 ] = cstm.getBoolean( 3 );
        }
        catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getSubObjectInfo", ex );
            throw ex;
        }
        finally {
            if ( cstm != null ) cstm.close();
        }
    }

    /** 
     * Список подгрупп
     * @exception SQLException если произошла ошибка при обращении к БД или доступ к полю запрещен
     * @return ArrayList<TRSObjectList> Список подгрупп
     * Возвращаемое значение является хранимой процедурой в типе Курсор
     */
    public ArrayList<TRSObjectList> getSubAggGroupList() throws SQLException {
        LOGGER.entering(TMDMAggGroup.class.getName(), "getSubAggGroupList" );
        try {
            // Cache hit returns without a database round trip.
            if ( getSubAggGroupList != null ) {
                LOGGER.exiting(TObjectType.class.getName(), "getSubAggGroupList", getSubAggGroupList );
                return getSubAggGroupList;
            }
            String sql =
                    "declare obj  dwh." + TMDMAggGroup.class.getSimpleName() + " ; "+
                    "begin obj := dwh." + getClassName() + "(g_id => ?); "+
                        "obj.getSubAggGroupList("+
                        "p_resultset=> ?);"+
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal( 1, id );
            // The Oracle cursor type lets getObject(2) return the rows as a ResultSet.
            cstm.registerOutParameter( 2, OracleTypes.CURSOR );
            cstm.execute();
            ResultSet rs = (ResultSet)cstm.getObject( 2 );
            try {
                // Assigned before the loop, so a failure mid-read leaves a partial list that the
                // catch below clears.
                getSubAggGroupList = new ArrayList<TRSObjectList>();
                while( rs.next() ) {
                    // Nine columns are mapped by position and must match the cursor's select
                    // order. Column 9 becomes false for 0 or NULL.
                    getSubAggGroupList.add( new TRSObjectList (
                        rs.getBigDecimal(1),
                        rs.getBigDecimal(2),
                        rs.getString(3),
                        rs.getString(4),
                        rs.getString(5),
                        rs.getString(6),
                        rs.getTimestamp(7),
                        rs.getString(8),
                        rs.getBoolean(9)
                    ));
                }
            }
            finally {
                if ( rs != null ) rs.close();
            }
        }
        catch (SQLException ex) {
            // Resetting to null keeps an incomplete list out of the cache, so the next call
            // retries the query.
            getSubAggGroupList = null;
            LOGGER.throwing(getClassName(), "getSubAggGroupList", ex );
            throw ex;
        }
        finally {
            if ( cstm != null ) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getSubAggGroupList", getSubAggGroupList );
        return getSubAggGroupList;
    }

    /** 
     * Список объектов включенных в группу
     * @param amFilter Фильтр
     * @param includeSubgroupMembers Включая участников подгрупп (boolean)
     * @param classFilter Фильтр по классу 
     * @exception SQLException если произошла ошибка при обращении к БД или доступ к полю запрещен
     * @return ArrayList<TRSObjectListHierarchy> Список объектов включенных в группу
     * Возвращаемое значение является хранимой процедурой в типе Курсор
     */
    public ArrayList<TRSObjectListHierarchy> getGroupObjList( String amFilter, boolean includeSubgroupMembers, String classFilter ) throws SQLException {
        LOGGER.entering(TMDMAggGroup.class.getName(), "getGroupObjList" );
        try {
            // No cache check: every call runs the query with the given filters, because a stored
            // list from other arguments would be wrong.
            String sql =
                    "declare obj  dwh." + TMDMAggGroup.class.getSimpleName() + " ; "+
                    "begin obj := dwh." + getClassName() + "(g_id => ?); "+
                        "obj.getGroupObjList("+
                        "p_amfilter=> ?, "+
                        "p_includesubgroupmembers=> ?, "+
                        "p_classfilter=> ?, "+
                        "p_resultset=> ?);"+
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal( 1, id );
            cstm.setString(2,amFilter);
            // The boolean is bound directly with setBoolean, leaving its conversion to the driver.
            cstm.setBoolean(3,includeSubgroupMembers);
            cstm.setString(4,classFilter);
            cstm.registerOutParameter( 5, OracleTypes.CURSOR );
            cstm.execute();
            // The cursor is the fifth placeholder, after id and the three filters.
            ResultSet rs = (ResultSet)cstm.getObject( 5 );
            try {
                // Overwritten on each call. The catch below does not reset this field, but the
                // method always queries before reading it.
                getGroupObjList = new ArrayList<TRSObjectListHierarchy>();
                while( rs.next() ) {
                    // Ten columns are mapped by position. Column 9 is read as a number and column
                    // 10 with getBoolean, so their order must match the cursor.
                    getGroupObjList.add( new TRSObjectListHierarchy (
                        rs.getBigDecimal(1),
                        rs.getBigDecimal(2),
                        rs.getString(3),
                        rs.getString(4),
                        rs.getString(5),
                        rs.getString(6),
                        rs.getTimestamp(7),
                        rs.getString(8),
                        rs.getBigDecimal(9),
                        rs.getBoolean(10)
                    ));
                }
            }
            finally {
                // The cursor is closed before the outer finally closes the statement.
                if ( rs != null ) rs.close();
            }
        }
        catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getGroupObjList", ex );
            throw ex;
        }
        finally {
            if ( cstm != null ) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getGroupObjList", getGroupObjList );
        return getGroupObjList;
    }

}
