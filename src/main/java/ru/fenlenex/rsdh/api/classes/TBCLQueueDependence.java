package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Класс, представляющий объект bcl_queue_dependence
 * 
 * Зависимость очереди
 * 
 * 
 */
public class TBCLQueueDependence extends TObjectType {

	/**
	 * Имена полей
	 */
	/**
	 * Дата, начиная с которой выполняется зависимость для очереди 
	 * 
	 */
	protected Timestamp dateFrom;

	/**
	 * Дата, до которой/начиная с которой выполняется зависимость для очереди 
	 * 
	 */
	protected Timestamp dateTo;

	/**
	 * Смещение в пакете с даты от? 
	 * 
	 */
	protected String periodOffset;

	/**
	 * Раскрытие первичного ключа: Код ожидающей очереди 
	 * 
	 */
	protected BigDecimal queueObjectId;

	/**
	 * Раскрытие первичного ключа: Код очереди, которая должна закончиться к началу dtFrom 
	 * 
	 */
	protected BigDecimal deptQueueObjectId;


	
	/**
	 * Конструктор
	 * 
	 * @param id идентификатор объекта типа bcl_queue_dependence
	 */
	public TBCLQueueDependence( BigDecimal id ) {
		// The id is bound as g_id in the PL/SQL call of getObjectInfo.
		super( id );
	}
	
	/**
	 * Метод обновляет значения всех полей до обновления из базы данных. Используется
	 * при недостоверности внутренних значений.
	 */
	public void refresh(){
		LOGGER.entering( TBCLQueueDependence.class.getName(), "refresh" );
		super.refresh();
		
		// Clears all fields so the next getter call loads them again from the database.
		queueObjectId = null;
		deptQueueObjectId = null;
		dateFrom = null;
		dateTo = null;
		periodOffset = null;
	}
	
	
	
	/**
	 * Получение даты, начиная с которой выполняется зависимость для очереди 
	 * 
	 */
	public Timestamp getDateFrom() throws SQLException {
		LOGGER.entering( TBCLQueueDependence.class.getName(), "getDateFrom" );
		// A null field means "not loaded yet". One getObjectInfo call fills all five fields. A
		// value stored as null is therefore fetched again on every call.
		if( dateFrom == null ) getObjectInfo();
		LOGGER.exiting( TObjectType.class.getName(), "getDateFrom", dateFrom );
		return dateFrom;
	}
	
	
	/**
	 * Получение даты, до которой/начиная с которой выполняется зависимость для очереди 
	 * 
	 */
	public Timestamp getDateTo() throws SQLException {
		LOGGER.entering( TBCLQueueDependence.class.getName(), "getDateTo" );
		if( dateTo == null ) getObjectInfo();
		LOGGER.exiting( TObjectType.class.getName(), "getDateTo", dateTo );
		return dateTo;
	}
	
	
	/**
	 * Получение смещения в пакете с даты от? 
	 * 
	 */
	public String getPeriodOffset() throws SQLException {
		LOGGER.entering( TBCLQueueDependence.class.getName(), "getPeriodOffset" );
		if( periodOffset == null ) getObjectInfo();
		LOGGER.exiting( TObjectType.class.getName(), "getPeriodOffset", periodOffset );
		return periodOffset;
	}
	
		
	/**
	 *
	 * Получение кода ожидающей очереди 
	 * 
	 */
	public BigDecimal getQueueObjectId() throws SQLException {
		LOGGER.entering( TBCLQueueDependence.class.getName(), "getQueueObjectId" );
		if( queueObjectId == null ) getObjectInfo();
		LOGGER.exiting( TObjectType.class.getName(), "getQueueObjectId", queueObjectId );
		return queueObjectId;
	}
	
	
	/**
	 *
	 * Получение кода очереди, которая должна закончиться к началу dtFrom 
	 * 
	 */
	public BigDecimal getDeptQueueObjectId() throws SQLException {
		LOGGER.entering( TBCLQueueDependence.class.getName(), "getDeptQueueObjectId" );
		if( deptQueueObjectId == null ) getObjectInfo();
		LOGGER.exiting( TObjectType.class.getName(), "getDeptQueueObjectId", deptQueueObjectId );
		return deptQueueObjectId;
	}
	
		

	/**
	 * 
	 * Выборка полей объекта
	 * 
	 * 
	 */
	public void getObjectInfo() throws SQLException {
		LOGGER.entering( TBCLQueueDependence.class.getName(), "getObjectInfo" );
		try {
			// Получение основных данных
			String sql = "declare obj dwh." + TBCLQueueDependence.class.getSimpleName() + "; begin obj := dwh." + getClassName() + "(g_id => ?); " +
				"obj.getObjectInfo(" +
					"p_QueueObjectId=> ?, " +
					"p_DeptQueueObjectId=> ?, " +
					"p_DateFrom=> ?, " +
					"p_DateTo=> ?, " +
					"p_PeriodOffset=> ?" +
				");" +
				"end;";
			
			cstm = getConnection().prepareCall( sql );
			cstm.setBigDecimal( 1, id );
			cstm.registerOutParameter( 2, oracle.jdbc.OracleTypes.NUMBER );
			cstm.registerOutParameter( 3, oracle.jdbc.OracleTypes.NUMBER );
			// DATE values are read with getTimestamp, so the time of day in an Oracle DATE is
			// kept.
			cstm.registerOutParameter( 4, Types.DATE );
			cstm.registerOutParameter( 5, Types.DATE );
			cstm.registerOutParameter( 6, Types.VARCHAR );
			
			cstm.execute();

			// getBigDecimal returns null for SQL NULL, and a null id makes its getter query again
			// on each call.
			queueObjectId = cstm.getBigDecimal( 2 );
			deptQueueObjectId = cstm.getBigDecimal( 3 );
			dateFrom = cstm.getTimestamp( 4 );
			dateTo = cstm.getTimestamp( 5 );
			periodOffset = cstm.getString( 6 );
			
		} catch( SQLException ex ) {
			LOGGER.throwing( getClassName(), "getObjectInfo", ex );
			throw ex;
		} finally {
			// Закрываем
			if( cstm != null ) cstm.close();
		}
	}

}
