/*
 * Reads and edits a data transformation stored in the database: its filter, the warehouse and GT
 * table ids, and two rule lists, one general and one per column. Each database access is a PL/SQL
 * block that builds a dwh object from this instance's id and calls a method on it through the
 * shared cstm statement. getObjectInfo fetches the three scalar values together, and each list is
 * fetched on first request. All are cached until refresh clears them. setFilter writes through and
 * then updates the cache, while testRule caches nothing.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSBFColTrRuleList;
import ru.fenlenex.rsdh.api.rs.TRSTrRuleList;

/**
 * Трансформация данных
 */
public class TLDRTrAccordance extends TObjectType {

    /**
     * getObjectInfo fills filter, tableWHId and tableGTId together. Null means not yet loaded, so
     * a value that is null in the database is requested again on every getter call.
     */
    protected String filter;
    protected BigDecimal tableWHId;
    protected BigDecimal tableGTId;
    /**
     * Cached rule lists, null until the first successful fetch and again after refresh or a failed
     * fetch.
     */
    private ArrayList<TRSTrRuleList> getTrRuleList;
    private ArrayList<TRSBFColTrRuleList> getBFColTrRuleList;

    /**
     * Конструктор объекта.
 * @param id - идентификатор объекта.
     */
    public TLDRTrAccordance( BigDecimal id ) {
        super( id );
    }

    /**
     * super.refresh runs first, then every cached value here is dropped so each getter queries the
     * database again.
     */
    @Override
    public void refresh() {
        LOGGER.entering( TLDRTrAccordance.class.getName(), "refresh" );
        super.refresh();
        filter = null;
        tableWHId = null;
        tableGTId = null;
        getTrRuleList = null;
        getBFColTrRuleList = null;
    }

    /**
     * Получить фильтр
     * @return Фильтр
     * @throws SQLException 
     */
    public String getFilter() throws SQLException {
        LOGGER.entering( TLDRTrAccordance.class.getName(), "getFilter" );
            // One getObjectInfo call fills all three scalar fields, so afterwards getTableWHId and
            // getTableGTId answer from the cache when those values are not null.
            if ( filter == null ) getObjectInfo();
        LOGGER.exiting( TObjectType.class.getName(), "getFilter", filter );
        return filter;   
    }
    
    /**
     * Получить код табличного ХД
     * @return код табличного ХД
     * @throws SQLException 
     */
    public BigDecimal getTableWHId() throws SQLException {
        LOGGER.entering( TLDRTrAccordance.class.getName(), "getTableWHId" );
            if ( tableWHId == null ) getObjectInfo();
        LOGGER.exiting( TObjectType.class.getName(), "getTableWHId", tableWHId );
        return tableWHId;   
    }
    
    /**
     * Получить код GT
     * @return код GT
     * @throws SQLException 
     */
    public BigDecimal getTableGTId() throws SQLException {
        LOGGER.entering( TLDRTrAccordance.class.getName(), "getTableGTId" );
            if ( tableGTId == null ) getObjectInfo();
        LOGGER.exiting( TObjectType.class.getName(), "getTableGTId", tableGTId );
        return tableGTId;   
    }
    
    /**
     * Задать фильтр
     * @param p_Filter фильтр
     * @throws SQLException 
     */
    public void setFilter(String p_Filter) throws SQLException {
        LOGGER.entering( TLDRTrAccordance.class.getName(), "setFilter" );
        try {
            String sql;
            // Placeholder 1 is the object id for the constructor and 2 is the new filter text.
            sql = "declare obj dwh.TLDRTrAccordance; "
                        + "begin obj := dwh."+getClassName()+"(g_id => ?); "
                             + "obj.setFilter("
                             + "p_Filter=> ?"
                        + ");"
                        + "end;";
            cstm = getConnection().prepareCall( sql );
            cstm.setBigDecimal( 1, id );
            cstm.setString( 2, p_Filter );
            cstm.execute();
                
            // The cache is updated only after execute succeeds; if the call throws, the previous
            // cached filter stays.
            this.filter = p_Filter;
        }
        catch ( SQLException e ) {
            LOGGER.throwing( getClassName(), "setFilter", e );
            throw e;
        }
        finally{
          if ( cstm != null ) cstm.close();
        }     
    }
    
    /**
     * Получить информацию об обекте
     * @throws SQLException 
     */
    public void getObjectInfo() throws SQLException {
        LOGGER.entering( TLDRTrAccordance.class.getName(), "getObjectInfo" );
        try {
            String sql;
            // Placeholders 2, 3 and 4 are OUT parameters in the order p_TableWHId, p_TableGTId,
            // p_Filter, and the registrations and reads below must keep this order.
            sql = "declare obj dwh.TLDRTrAccordance; "
                        + "begin obj := dwh."+getClassName()+"(g_id => ?); "
                             + "obj.getObjectInfo("
                                 + "p_TableWHId=> ?, "
                                 + "p_TableGTId=> ?, "
                                 + "p_Filter=> ?"
                             + ");"
                        + "end;";
            cstm = getConnection().prepareCall( sql );
            cstm.setBigDecimal( 1, id );
            cstm.registerOutParameter( 2, Types.NUMERIC );
            cstm.registerOutParameter( 3, Types.NUMERIC );
            cstm.registerOutParameter( 4, Types.VARCHAR );
            cstm.execute();
            // All three fields are overwritten, including ones already cached, so one getter call
            // can also replace the other two values.
            tableWHId = cstm.getBigDecimal( 2 );
            tableGTId = cstm.getBigDecimal( 3 );
            filter = cstm.getString( 4 );
        } 
        catch ( SQLException e ) {
              LOGGER.throwing( getClassName(), "getObjectInfo", e );
              throw e;
            } 
        finally{
          if ( cstm != null ) cstm.close();
        }
    }
    
    /**
     * Получить список правил 
     * @return список правил
     * @throws SQLException 
     */
    public ArrayList<TRSTrRuleList> getTrRuleList() throws SQLException {
        LOGGER.entering( TLDRTrAccordance.class.getName(), "getTrRuleList" );
        try {
                // The cached list itself is returned rather than a copy, so changes a caller makes
                // to it are seen by later calls.
                if (getTrRuleList != null) {
                    LOGGER.exiting( TObjectType.class.getName(), "getTrRuleList", getTrRuleList );
                    return getTrRuleList;
                }      
                 
                String sql;
                sql = "declare obj  dwh.TLDRTrAccordance ; "
                        + "begin obj := dwh."+getClassName()+"(g_id => ?); "
                             + "obj.getTrRuleList("
                             + "p_resultset=> ?"
                        + ");"
                        + "end;";
                cstm = getConnection().prepareCall( sql );
                cstm.setBigDecimal( 1, id );
                // -10 - тип курсора Oracle
                cstm.registerOutParameter( 2, OracleTypes.CURSOR );
                cstm.execute();
                // The cursor OUT parameter comes back as a ResultSet. Try-with-resources closes it
                // before finally closes the statement.
                try ( ResultSet rs = (ResultSet) cstm.getObject(2) ) {
                    // An empty cursor leaves an empty but non-null list, which is cached and not
                    // fetched again.
                    getTrRuleList = new ArrayList<>();
                    while ( rs.next() ) {
                        // Columns are read by position, 1 to 7, and passed to the TRSTrRuleList
                        // constructor in that order, with column 7 read as a boolean.
                        getTrRuleList.add( new TRSTrRuleList( 
                            rs.getBigDecimal(1),  
                            rs.getBigDecimal(2),  
                            rs.getString(3),  
                            rs.getString(4),  
                            rs.getString(5),  
                            rs.getBigDecimal(6),  
                            rs.getBoolean(7)));
                    }      
                }
            } 
            catch ( SQLException e ) {
              // Dropping a list that may be only partly filled makes the next call fetch again
              // instead of returning incomplete data.
              getTrRuleList = null;
              LOGGER.throwing( getClassName(), "getTrRuleList", e );
              throw e;
            } 
            finally{
                if ( cstm != null ) cstm.close();
            }     

        LOGGER.exiting( TObjectType.class.getName(), "getTrRuleList", getTrRuleList );
        return getTrRuleList;
    }
    
    /**
     * Получить список правил для колонок
     * @return список правил для колонок
     * @throws SQLException 
     */
    public ArrayList<TRSBFColTrRuleList> getBFColTrRuleList() throws SQLException {
        LOGGER.entering( TLDRTrAccordance.class.getName(), "getBFColTrRuleList" );
        try {
                if (getBFColTrRuleList != null) {
                    LOGGER.exiting( TObjectType.class.getName(), "getBFColTrRuleList", getBFColTrRuleList );
                    return getBFColTrRuleList;
                }      
                 
                String sql;
                sql = "declare obj  dwh.TLDRTrAccordance ; "
                        + "begin obj := dwh."+getClassName()+"(g_id => ?); "
                             + "obj.getBFColTrRuleList("
                                 + "p_resultset=> ?"
                             + ");"
                        + "end;";
                cstm = getConnection().prepareCall( sql );
                cstm.setBigDecimal( 1, id );
                // -10 - тип курсора Oracle
                cstm.registerOutParameter( 2, OracleTypes.CURSOR );
                cstm.execute();
                // Same cursor handling as in getTrRuleList: try-with-resources closes the result
                // set, and an empty cursor caches an empty list.
                try ( ResultSet rs = (ResultSet) cstm.getObject(2) ) {
                    getBFColTrRuleList = new ArrayList<>();
                    while ( rs.next() ) {
                        // The positional mapping differs from the general rules: columns 2 to 4
                        // are strings, columns 5 and 6 are numbers, and column 7 is again a
                        // boolean.
                        getBFColTrRuleList.add( new TRSBFColTrRuleList( 
                            rs.getBigDecimal(1),  
                            rs.getString(2),  
                            rs.getString(3),  
                            rs.getString(4),  
                            rs.getBigDecimal(5),  
                            rs.getBigDecimal(6),  
                            rs.getBoolean(7)));
                    }      
                }
            } 
            catch ( SQLException e ) {
              // Reset for the same reason as in getTrRuleList, so a failed fetch is retried on the
              // next call.
              getBFColTrRuleList = null;
              LOGGER.throwing( getClassName(), "getBFColTrRuleList", e );
              throw e;
            } 
            finally{
                if ( cstm != null ) cstm.close();
            }     

        LOGGER.exiting( TObjectType.class.getName(), "getBFColTrRuleList", getBFColTrRuleList );
        return getBFColTrRuleList;
    }
    
    /**
     * Тестирование правила
     * @param p_RuleText правило
     * @return Результат тестирования правила.
     * @throws SQLException 
     */
    public String testRule(String p_RuleText) throws SQLException {
        LOGGER.entering( TLDRTrAccordance.class.getName(), "testRule" );
        try {
            String sql;
            // testRule is called as a function. The first ? after g_id receives its return value,
            // so the result is placeholder 2 and the rule text is placeholder 3.
            sql = "declare obj dwh.TLDRTrAccordance; "
                        + "begin obj := dwh."+getClassName()+"(g_id => ?); "
                             + "? := obj.testRule("
                             + "p_RuleText=> ?"
                        + ");"
                        + "end;";
            cstm = getConnection().prepareCall( sql );
            cstm.setBigDecimal( 1, id );
            cstm.setString( 3, p_RuleText );
            cstm.registerOutParameter( 2, Types.VARCHAR );
            cstm.execute();
                
            // The result is returned directly and not stored, so every call runs the test in the
            // database again.
            return cstm.getString( 2 );
        }
        catch ( SQLException e ) {
            LOGGER.throwing( getClassName(), "testRule", e );
            throw e;
        }
        finally{
          if ( cstm != null ) cstm.close();
        }     
    }

}
