/*
 * Java proxy for a PL/SQL object in the dwh schema that calculates through sub-aggregates. Each
 * method builds an anonymous PL/SQL block that constructs the object from this id and calls one of
 * its methods through the shared cstm statement, which is closed in finally. addSubAgg and
 * deleteSubAgg change the set of sub-aggregates by code. getAggregateList reads a cursor into a
 * list that it caches until refresh clears it. Neither change method clears that cache, so call
 * refresh after adding or deleting to see the new rows.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSQueueObjectList;

/** 
 * TMDMAggCalcSub
 * Расчет с подагрегатами/Расчет с помощью подагрегатов
 */
public class TMDMAggCalcSub extends TMDMAggCalc {
    
    /**
     * Cache for getAggregateList: null means not yet loaded or dropped. Any non-null value,
     * including an empty list, is returned without querying.
     */
    private ArrayList<TRSQueueObjectList> getAggregateList;

    public TMDMAggCalcSub(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TMDMAggCalcSub.class.getName(), "refresh" );
        super.refresh();
        // Dropping the cache forces the next getAggregateList call to query the database again.
        getAggregateList = null;
    }
    
    /**
     * Добавить подагрегат
     * @param subAggCode Код агрегата
     * @exception SQLException если произошла ошибка при обращении к БД
     */
    public void addSubAgg( String subAggCode ) throws SQLException {
        LOGGER.entering(TMDMAggCalcSub.class.getName(), "addSubAgg" );
        try {
            // The variable type is fixed to this class's simple name, while the constructor name
            // comes from getClassName(), so the object that constructor builds must be assignable
            // to that PL/SQL type.
            String sql =
                    "declare obj dwh." + TMDMAggCalcSub.class.getSimpleName() + "; "+
                    "begin obj := dwh." + getClassName() + "(g_id => ?); "+
                        "obj.addSubAgg("+
                        "p_SubAggCode=> ?);"+
                    "end;";
            // The statement is kept in the shared cstm field rather than a local, and the finally
            // block closes it.
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal( 1, id );
            // A null code is passed through as SQL NULL; whether that is accepted is up to the
            // PL/SQL method.
            cstm.setString(2,subAggCode);
            cstm.execute();
        }
        catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "addSubAgg", ex );
            throw ex;
        }
        finally {
            // If getConnection or prepareCall throws, cstm still holds the last statement assigned
            // to it. Closing an already closed JDBC statement has no effect.
            if ( cstm != null ) cstm.close();
        }
    }
    
    /**
     * Удалить подагрегат
     * @param subAggCode Код агрегата
     * @exception SQLException если произошла ошибка при обращении к БД
     */
    public void deleteSubAgg( String subAggCode ) throws SQLException {
        LOGGER.entering(TMDMAggCalcSub.class.getName(), "deleteSubAgg" );
        try {
            String sql =
                    "declare obj dwh." + TMDMAggCalcSub.class.getSimpleName() + "; "+
                    "begin obj := dwh." + getClassName() + "(g_id => ?); "+
                        "obj.deleteSubAgg("+
                        "p_SubAggCode=> ?);"+
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal( 1, id );
            cstm.setString(2,subAggCode);
            cstm.execute();
        }
        catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "deleteSubAgg", ex );
            throw ex;
        }
        finally {
            if ( cstm != null ) cstm.close();
        }    
    }
    
    /**
     * Список окончательных подагрегатов
     * @exception SQLException если произошла ошибка при обращении к БД
     * @return ArrayList<TRSQueueObjectList> Список окончательных подагрегатов
     * Возвращаемое значение является хранимой процедурой в типе Курсор
     */
    public ArrayList<TRSQueueObjectList> getAggregateList() throws SQLException {
        LOGGER.entering(TMDMAggCalcSub.class.getName(), "getAggregateList" );
        try {
            // Cache hit: return the stored list with no database round trip.
            if ( getAggregateList != null ) {
                LOGGER.exiting(TObjectType.class.getName(), "getAggregateList", getAggregateList );
                return getAggregateList;
            }
            String sql =
                    "declare obj  dwh." + TMDMAggCalcSub.class.getSimpleName() + " ; "+
                    "begin obj := dwh." + getClassName() + "(g_id => ?); "+
                        "obj.getAggregateList("+
                        "p_resultset=> ?);"+
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal( 1, id );
            // The Oracle-specific cursor type makes the driver return the cursor from getObject as
            // a ResultSet.
            cstm.registerOutParameter( 2, OracleTypes.CURSOR );
            cstm.execute();
            ResultSet rs = (ResultSet)cstm.getObject( 2 );
            try {
                // The list is assigned to the field before rows are read, so a failure mid-loop
                // would leave a partial list. The catch below resets it to null so that partial
                // list is never served from the cache.
                getAggregateList = new ArrayList<TRSQueueObjectList>();
                while( rs.next() ) {
                    // Columns are mapped by position 1 to 13 and must match the cursor's select
                    // order. Column 13 is read with getBoolean, so a numeric 0 or NULL gives false
                    // and any other number gives true.
                    getAggregateList.add( new TRSQueueObjectList (
                        rs.getBigDecimal(1),
                        rs.getBigDecimal(2),
                        rs.getString(3),
                        rs.getString(4),
                        rs.getString(5),
                        rs.getString(6),
                        rs.getBigDecimal(7),
                        rs.getTimestamp(8),
                        rs.getTimestamp(9),
                        rs.getTimestamp(10),
                        rs.getString(11),
                        rs.getBigDecimal(12),
                        rs.getBoolean(13)
                    ));
                }
            }
            finally {
                // The cursor is closed here, before the outer finally closes the statement that
                // produced it.
                if ( rs != null ) rs.close();
            }
        }
        catch (SQLException ex) {
            // Clears any partially filled list so the next call queries again instead of returning
            // incomplete data.
            getAggregateList = null;
            LOGGER.throwing(getClassName(), "getAggregateList", ex );
            throw ex;
        }
        finally {
            if ( cstm != null ) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getAggregateList", getAggregateList );
        return getAggregateList;
    }
}
