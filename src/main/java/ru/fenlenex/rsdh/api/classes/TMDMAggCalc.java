/*
 * Represents one aggregate calculation stored in the database: its period bounds, the aggregate
 * id, a run context and a note. Each getter calls getObjectInfo when its own field is null, and
 * that single call fills all five fields from one PL/SQL block. refresh drops every cached field.
 * setNote writes the note to the database first and only then updates the cached copy.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Расчёт агрегата
 */
public class TMDMAggCalc extends TObjectType {

    /**
     * Filled together by getObjectInfo. Null means not loaded, so a value that is null in the
     * database causes a new query on every getter call.
     */
    protected Timestamp calcFrom;
    protected Timestamp calcTo;
    protected String note;
    protected String runContext;
    protected BigDecimal aggregateId;

    /**
     * Конструктор объекта.
 * @param id - идентификатор объекта.
     */
    public TMDMAggCalc( BigDecimal id ) {
        super( id );
    }

    /**
     * All cached fields are cleared.
     */
    @Override
    public void refresh() {
        // super.refresh runs first, then all five fields are cleared so the next getter reads from
        // the database again.
        LOGGER.entering( TMDMAggCalc.class.getName(), "refresh" );
        super.refresh();
        calcFrom = null;
        calcTo = null;
        note = null;
        runContext = null;
        aggregateId = null;
    }

    /**
     * Получить дату расчёта с
     * @return дата расчёта с
     * @throws SQLException 
     */
    public Timestamp getCalcFrom() throws SQLException {
        LOGGER.entering( TMDMAggCalc.class.getName(), "getCalcFrom" );
            // Loads all five fields at once, so after this call the other getters answer from the
            // cache when their values are not null.
            if ( calcFrom == null ) getObjectInfo();
        LOGGER.exiting( TObjectType.class.getName(), "getCalcFrom", calcFrom );
        return calcFrom;   
    }
    
    /**
     * Получить дату расчёта по
     * @return дата расчёта по
     * @throws SQLException 
     */
    public Timestamp getCalcTo() throws SQLException {
        LOGGER.entering( TMDMAggCalc.class.getName(), "getCalcTo" );
            if ( calcTo == null ) getObjectInfo();
        LOGGER.exiting( TObjectType.class.getName(), "getCalcTo", calcTo );
        return calcTo;   
    }
    
    /**
     * Получить примечание
     * @return примечание
     * @throws SQLException 
     */
    public String getNote() throws SQLException {
        LOGGER.entering( TMDMAggCalc.class.getName(), "getNote" );
            if ( note == null ) getObjectInfo();
        LOGGER.exiting( TObjectType.class.getName(), "getNote", note );
        return note;   
    }
    
    /**
     * Получить контекст запуска
     * @return контекст запуска
     * @throws SQLException 
     */
    public String getRunContext() throws SQLException {
        LOGGER.entering( TMDMAggCalc.class.getName(), "getRunContext" );
            if ( runContext == null ) getObjectInfo();
        LOGGER.exiting( TObjectType.class.getName(), "getRunContext", runContext );
        return runContext;   
    }
    
    /**
     * Получить код агрегата
     * @return код агрегата
     * @throws SQLException 
     */
    public  BigDecimal getAggregateId() throws SQLException {
        LOGGER.entering( TMDMAggCalc.class.getName(), "getAggregateId" );
            if ( aggregateId == null ) getObjectInfo();
        LOGGER.exiting( TObjectType.class.getName(), "getAggregateId", aggregateId );
        return aggregateId;   
    }
    
    /**
     * Получить информацию об объекте
     * @throws SQLException 
     */
    public void getObjectInfo() throws SQLException {
        LOGGER.entering( TMDMAggCalc.class.getName(), "getObjectInfo" );
        try {
            String sql;
            // Placeholder 1 is the object id. Placeholders 2 to 6 are OUT parameters in the order
            // p_CalcFrom, p_CalcTo, p_AggregateId, p_RunContext, p_Note, which the registrations
            // and reads below follow.
            sql = "declare obj dwh.TMDMAggCalc; "
                        + "begin obj := dwh."+getClassName()+"(g_id => ?); "
                             + "obj.getObjectInfo("
                                 + "p_CalcFrom=> ?, "
                                 + "p_CalcTo=> ?, "
                                 + "p_AggregateId=> ?, "
                                 + "p_RunContext=> ?, "
                                 + "p_Note=> ?"
                             + ");"
                        + "end;";
            cstm = getConnection().prepareCall( sql );
            cstm.setBigDecimal( 1, id );
            // The dates are registered as DATE but read back with getTimestamp, which gives
            // java.sql.Timestamp values for the fields.
            cstm.registerOutParameter( 2, Types.DATE );
            cstm.registerOutParameter( 3, Types.DATE );
            cstm.registerOutParameter( 4, Types.NUMERIC );
            cstm.registerOutParameter( 5, Types.VARCHAR );
            cstm.registerOutParameter( 6, Types.VARCHAR );
            cstm.execute();
            
            // Every field is overwritten, including ones already cached, so calling one getter can
            // replace values that other getters returned earlier.
            calcFrom = cstm.getTimestamp( 2 ); 
            calcTo = cstm.getTimestamp( 3 ); 
            aggregateId = cstm.getBigDecimal( 4 ); 
            runContext = cstm.getString( 5 );
            note = cstm.getString( 6 );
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
     * Изменить примечание
     * @param p_Note примечание
     * @throws SQLException 
     */
    public void setNote( String p_Note ) throws SQLException {
        LOGGER.entering( TMDMAggCalc.class.getName(), "setNote" );
        try {
            String sql;
            // Placeholder 1 is the object id for the constructor and 2 is the new note text.
            sql = "declare obj dwh.TMDMAggCalc; "
                        + "begin obj := dwh."+getClassName()+"(g_id => ?); "
                             + "obj.setNote("
                             + "p_Note=> ?"
                        + ");"
                        + "end;";
            cstm = getConnection().prepareCall( sql );
            cstm.setBigDecimal( 1, id );
            cstm.setString( 2, p_Note );
            cstm.execute();
                
            // The cache changes only after execute succeeds, so a failed update keeps the previous
            // note.
            note = p_Note;
        }
        catch ( SQLException e ) {
            LOGGER.throwing( getClassName(), "setNote", e );
            throw e;
        }
        finally{
          if ( cstm != null ) cstm.close();
        }    
    }

}
