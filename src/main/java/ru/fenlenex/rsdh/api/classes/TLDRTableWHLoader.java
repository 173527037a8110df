/*
 * Wraps a database-side loader object of type dwh.TLDRTableWHLoader and forwards calls to it. Each
 * method builds an anonymous PL/SQL block. The block constructs the object from this instance's id
 * through the type named by getClassName(), then calls the database method of the same name. The
 * id is bound as the first placeholder and the arguments follow it. The prepared call is held in
 * the inherited cstm field, which each method closes in its finally block.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Объект ОД "Загрузчик табличного ХД".
 */
public class TLDRTableWHLoader extends TBCLQueueObject {
    
    /**
    * Конструктор объекта.
	  * @param id - идентификатор объекта.
	  */
    public TLDRTableWHLoader( BigDecimal id ) {
        super( id );

    }

    /**
     * Only logs and delegates, since this class keeps no loaded values of its own.
     */
    @Override
    public void refresh() {
        LOGGER.entering( TLDRTableWHLoader.class.getName(), "refresh" );
        super.refresh();
    }

    /**
     * Назначить объекту ОД.
     * @param p_queueObjectId - Объект ОД.
     * @param p_dateFrom - Назначенная дата с которой действует ОД.
     * @param p_dateTo - Назначенная дата по которую действует ОД.
     * @param p_periodOffset - Код смещения периода.
     * @throws java.sql.SQLException
     */
    @Override
    public void addSelfDeptOnObject(BigDecimal p_queueObjectId, Timestamp p_dateFrom, Timestamp p_dateTo,
                                    String p_periodOffset) throws SQLException {
        LOGGER.entering( TLDRTableWHLoader.class.getName(), "addSelfDeptOnObject" );
        try {
             String sql;
             // This text fixes the placeholder order: 1 is g_id, then p_QueueObjectId, p_DateFrom,
             // p_DateTo and p_PeriodOffset, matching the set calls below.
             sql = "declare obj dwh.TLDRTableWHLoader"
                 + "; begin obj := dwh."
                 + getClassName()
                 + "(g_id => ?); "
                 + "obj.addSelfDeptOnObject("
                 + "p_QueueObjectId=> ?, "
                 + "p_DateFrom=> ?, "
                 + "p_DateTo=> ?, "
                 + "p_PeriodOffset=> ?)"
                 + ";end;";
             cstm = getConnection().prepareCall( sql );
             cstm.setBigDecimal( 1, id );
             cstm.setBigDecimal( 2, p_queueObjectId );
             cstm.setTimestamp( 3, p_dateFrom );
             cstm.setTimestamp( 4, p_dateTo );
             cstm.setString( 5, p_periodOffset );
             cstm.execute();
            } 
        catch ( SQLException e ) {
            // The failure is logged and rethrown unchanged, so the caller gets the original
            // SQLException while finally still closes the statement.
            LOGGER.throwing( getClassName(), "addSelfDeptOnObject", e );
            throw e;
            } 
        finally {
            if ( cstm != null ) {
                cstm.close();
              }
            }
        }

    /**
     * Удалить назначение ОД.
     * @param p_queueObjectId - Объект ОД.
     * @param p_dateFrom - Назначенная дата с которой действует ОД.
     * @throws java.sql.SQLException
     */
    @Override
    public void deleteSelfDeptOnObject(BigDecimal p_queueObjectId, Timestamp p_dateFrom) throws SQLException {
        LOGGER.entering( TLDRTableWHLoader.class.getName(), "deleteSelfDeptOnObject" );
        try {
            String sql;
            // Same block shape as the assignment call, but only the object id and the start date
            // identify which assignment to remove, so there are three placeholders.
            sql = "declare obj dwh.TLDRTableWHLoader"
                + "; begin obj := dwh."
                + getClassName()
                + "(g_id => ?); "
                + "obj.deleteSelfDeptOnObject("
                + "p_QueueObjectId=> ?, "
                + "p_DateFrom=> ?)"
                + ";end;";
            cstm = getConnection().prepareCall( sql );
            cstm.setBigDecimal( 1, id );
            cstm.setBigDecimal( 2, p_queueObjectId );
            cstm.setTimestamp( 3, p_dateFrom );
            cstm.execute();
        } 
        catch ( SQLException e ) {
            LOGGER.throwing( getClassName(), "deleteSelfDeptOnObject", e );
            throw e;
            } 
        finally {
                if ( cstm != null ) {
                    cstm.close();
                    }
                }
        }
        
    }
