package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.rs.TRSQOLogItemRowList;

/**
 * Класс, представляющий объект bcl_qo_log_item
 * 
 * Элемент журнала очереди
 * 
 * 
 */
public class TBCLQOLogItem extends TObjectType {

	/**
	 * Имена полей
	 */
	/**
	 * Дата очереди 
	 * 
	 */
	protected Timestamp queueDate;

	/**
	 * Статус элемента журнала 
	 * 
	 */
	protected BigDecimal status;

	/**
	 * Время добавления элемента очереди 
	 * 
	 */
	protected Timestamp created;

	/**
	 * Признак активности элемента журнала 
	 * 
	 */
	protected Boolean isActual;

	/**
	 * Момент сброса очереди 
	 * 
	 */
	protected Timestamp resetMoment;

	/**
	 * Момент завершения обработки очереди 
	 * 
	 */
	protected Timestamp finishMoment;

	/**
	 * Раскрытие первичного ключа: Код очереди 
	 * 
	 */
	protected String queueObjectCode;

	/**
	 * Раскрытие первичного ключа: Код пакета сбросивших пакетов 
	 * 
	 */
	protected String resetObjectCode;

	/**
	 * Раскрытие первичного ключа: Код эксперимента 
	 * 
	 */
	protected String experimentCode;


	/**
	 * Храним ссылку на все элементы журнала очереди
	 */
	private ArrayList<TRSQOLogItemRowList> getQOLogItemRowList;

	
	/**
	 * Конструктор
	 * 
	 * @param id идентификатор объекта типа bcl_qo_log_item
	 */
	public TBCLQOLogItem( BigDecimal id ) {
		// The id is bound as g_id in every PL/SQL call of this class.
		super( id );
	}
	
	/**
	 * Метод обновляет значения всех полей до обновления из базы данных. Используется
	 * при недостоверности внутренних значений.
	 */
	public void refresh(){
		LOGGER.entering( TBCLQOLogItem.class.getName(), "refresh" );
		super.refresh();
		
		// Clears the cached fields, codes and the row list so they are loaded again on next access.
		queueDate = null;
		status = null;
		created = null;
		isActual = null;
		resetMoment = null;
		queueObjectCode = null;
		resetObjectCode = null;
		experimentCode = null;
		getQOLogItemRowList = null;
	}
	
	
	
	/**
	 * Получение даты очереди 
	 * 
	 */
	public Timestamp getQueueDate() throws SQLException {
		LOGGER.entering( TBCLQOLogItem.class.getName(), "getQueueDate" );
		// A null field means "not loaded yet". One getObjectInfo call fills queueDate, status,
		// created, isActual, resetMoment, resetObjectCode and queueObjectCode together.
		if( queueDate == null ) getObjectInfo();
		LOGGER.exiting( TObjectType.class.getName(), "getQueueDate", queueDate );
		return queueDate;
	}
	
	
	/**
	 * Получение статуса элемента журнала 
	 * 
	 */
	public BigDecimal getStatus() throws SQLException {
		LOGGER.entering( TBCLQOLogItem.class.getName(), "getStatus" );
		if( status == null ) getObjectInfo();
		LOGGER.exiting( TObjectType.class.getName(), "getStatus", status );
		return status;
	}
	
	
	/**
	 * Получение времени добавления элемента очереди 
	 * 
	 */
	public Timestamp getCreated() throws SQLException {
		LOGGER.entering( TBCLQOLogItem.class.getName(), "getCreated" );
		if( created == null ) getObjectInfo();
		LOGGER.exiting( TObjectType.class.getName(), "getCreated", created );
		return created;
	}
	
	
	/**
	 * Получение признака активности элемента журнала 
	 * 
	 */
	public boolean isIsActual() throws SQLException {
		LOGGER.entering( TBCLQOLogItem.class.getName(), "isIsActual" );
		if( isActual == null ) getObjectInfo();
		LOGGER.exiting( TObjectType.class.getName(), "isIsActual", isActual );
		// getObjectInfo fills isActual from getBoolean, which never yields null. So once that call
		// succeeds, the unboxing here has a value to read.
		return isActual;
	}
	
	
	/**
	 * Получение момента сброса очереди 
	 * 
	 */
	public Timestamp getResetMoment() throws SQLException {
		LOGGER.entering( TBCLQOLogItem.class.getName(), "getResetMoment" );
		if( resetMoment == null ) getObjectInfo();
		LOGGER.exiting( TObjectType.class.getName(), "getResetMoment", resetMoment );
		return resetMoment;
	}
	
	
	/**
	 * Получение момента завершения обработки очереди 
	 * 
	 */
	public Timestamp getFinishMoment() throws SQLException {
		LOGGER.entering( TBCLQOLogItem.class.getName(), "getFinishMoment" );
		if( finishMoment == null ) getObjectInfo();
		LOGGER.exiting( TObjectType.class.getName(), "getFinishMoment", finishMoment );
		return finishMoment;
	}
	
		
	/**
	 *
	 * Получение кода очереди 
	 * 
	 */
	public String getQueueObjectCode() throws SQLException {
		LOGGER.entering( TBCLQOLogItem.class.getName(), "getQueueObjectCode" );
		if( queueObjectCode == null ) getObjectInfo();
		LOGGER.exiting( TObjectType.class.getName(), "getQueueObjectCode", queueObjectCode );
		return queueObjectCode;
	}
	
	
	/**
	 *
	 * Получение кода пакета сбросивших пакетов 
	 * 
	 */
	public String getResetObjectCode() throws SQLException {
		LOGGER.entering( TBCLQOLogItem.class.getName(), "getResetObjectCode" );
		if( resetObjectCode == null ) getObjectInfo();
		LOGGER.exiting( TObjectType.class.getName(), "getResetObjectCode", resetObjectCode );
		return resetObjectCode;
	}
	
	
	/**
	 *
	 * Получение кода эксперимента 
	 * 
	 */
	public String getExperimentCode() throws SQLException {
		LOGGER.entering( TBCLQOLogItem.class.getName(), "getExperimentCode" );
		if( experimentCode == null ) getObjectInfo();
		LOGGER.exiting( TObjectType.class.getName(), "getExperimentCode", experimentCode );
		return experimentCode;
	}
	
		

	/**
	 * 
	 * Процедура получения списка элементов очереди
	 * 
	 * 
	 */
	public ArrayList<TRSQOLogItemRowList> getQOLogItemRowList() throws SQLException {
		LOGGER.entering( TBCLQOLogItem.class.getName(), "getQOLogItemRowList" );
		try {
			
			// The cached list is returned as the same instance, with no copy. Only refresh clears
			// it.
			if( getQOLogItemRowList != null ) {
				LOGGER.exiting( TObjectType.class.getName(), "getQOLogItemRowList", getQOLogItemRowList );
				return getQOLogItemRowList;
			}
			
			// Получение списка через курсор
			String sql = "declare obj  dwh." + TBCLQOLogItem.class.getSimpleName() + " ; begin obj := dwh." + getClassName() + "(g_id => ?); " +
				"obj.getQOLogItemRowList(" +
				"p_resultset=> ?);" +
				"end;";
			
			// Placeholder 1 is g_id; placeholder 2 is the ref cursor read as a ResultSet below.
			cstm = getConnection().prepareCall( sql );
			cstm.setBigDecimal( 1, id );
			cstm.registerOutParameter( 2, oracle.jdbc.OracleTypes.CURSOR );
			
			cstm.execute();
			
			ResultSet rs = (ResultSet) cstm.getObject( 2 );
			try {
				getQOLogItemRowList = new ArrayList<TRSQOLogItemRowList>();
				
				while( rs.next() ) {
					// Fourteen columns are read by position: 1-3 numbers, 4-8 strings, 9
					// timestamp, 10-11 numbers, 12 string, 13-14 timestamps. The constructor
					// argument order must match the cursor's select list.
					getQOLogItemRowList.add( new TRSQOLogItemRowList( 
							rs.getBigDecimal( 1 ), rs.getBigDecimal( 2 ), rs.getBigDecimal( 3 ), rs.getString( 4 ), rs.getString( 5 ), rs.getString( 6 ), rs.getString( 7 ), rs.getString( 8 ), rs.getTimestamp( 9 ), rs.getBigDecimal( 10 ), rs.getBigDecimal( 11 ), rs.getString( 12 ), rs.getTimestamp( 13 ), rs.getTimestamp( 14 )
					) );
				}
			} finally {
				// Closed before the outer finally closes the statement.
				if( rs != null ) rs.close();
			}
		} catch( SQLException ex ) {
			getQOLogItemRowList = null;
			LOGGER.throwing( getClassName(), "getQOLogItemRowList", ex );
			throw ex;
		} finally {
			// Закрываем
			if( cstm != null ) cstm.close();
		}

		LOGGER.exiting( TObjectType.class.getName(), "getQOLogItemRowList", getQOLogItemRowList );
		return getQOLogItemRowList;
	}

		
	/**
	 * 
	 * Выборка полей объекта
	 * 
	 * 
	 */
	public void getObjectInfo() throws SQLException {
		LOGGER.entering( TBCLQOLogItem.class.getName(), "getObjectInfo" );
		try {
			// Получение основных данных
			String sql = "declare obj dwh." + TBCLQOLogItem.class.getSimpleName() + "; begin obj := dwh." + getClassName() + "(g_id => ?); " +
				"obj.getObjectInfo(" +
					"p_QueueDate=> ?, " +
					"p_Status=> ?, " +
					"p_Created=> ?, " +
					"p_IsActual=> ?, " +
					"p_ResetObjectId=> ?, " +
					"p_ResetMoment=> ?, " +
					"p_QueueObjectId=> ?, " +
					"p_ExperimentId=> ?" +
				");" +
				"end;";
			
			cstm = getConnection().prepareCall( sql );
			cstm.setBigDecimal( 1, id );
			// Out slots 2..9 follow the named-parameter order of the block, not the order of the
			// fields. For example, slot 7 is p_ResetMoment.
			cstm.registerOutParameter( 2, Types.DATE );
			cstm.registerOutParameter( 3, oracle.jdbc.OracleTypes.NUMBER );
			cstm.registerOutParameter( 4, Types.DATE );
			cstm.registerOutParameter( 5, oracle.jdbc.OracleTypes.NUMBER );
			cstm.registerOutParameter( 6, oracle.jdbc.OracleTypes.NUMBER );
			cstm.registerOutParameter( 7, Types.DATE );
			cstm.registerOutParameter( 8, oracle.jdbc.OracleTypes.NUMBER );
			cstm.registerOutParameter( 9, oracle.jdbc.OracleTypes.NUMBER );
			
			cstm.execute();

			queueDate = cstm.getTimestamp( 2 );
			status = cstm.getBigDecimal( 3 );
			created = cstm.getTimestamp( 4 );
			// The flag arrives as NUMBER. A nonzero value gives true; zero or NULL gives false.
			isActual = cstm.getBoolean( 5 );
			resetMoment = cstm.getTimestamp( 7 );
			// p_ResetObjectId and p_QueueObjectId give ids; the codes are read from those objects.
			BigDecimal resetObjectId = cstm.getBigDecimal( 6 );
			BigDecimal queueObjectId = cstm.getBigDecimal( 8 );
			resetObjectCode = resetObjectId == null ? null : ( ( TSRPObject ) ObjectsFactory.createObjById( "TSRPObject", resetObjectId ) ).getCode();
			queueObjectCode = queueObjectId == null ? null : ( ( TSRPObject ) ObjectsFactory.createObjById( "TBCLQueueObject", queueObjectId ) ).getCode();
			
		} catch( SQLException ex ) {
			LOGGER.throwing( getClassName(), "getObjectInfo", ex );
			throw ex;
		} finally {
			// Закрываем
			if( cstm != null ) cstm.close();
		}
	}

}
