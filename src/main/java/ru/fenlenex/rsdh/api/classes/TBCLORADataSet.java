package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import ru.fenlenex.rsdh.api.rs.TRSPhysLogColDiffList;

/**
 * Класс, представляющий объект bcl_oracle_dataset
 * 
 * Временной набор данных из Oracle
 * 
 * 
 */
public class TBCLORADataSet extends TBCLDataSet {

	/**
	 * Имена полей
	 */
	/**
	 * Наименование схемы в Oracle 
	 * 
	 */
	protected String oraScheme;

	/**
	 * Код объекта в Oracle 
	 * 
	 */
	protected String oraCode;

	/**
	 * Строка отбора данных 
	 * 
	 */
	protected String filter;


	/**
	 * Компонент класса INT_PHYS_LOG_COL_DIFF_LIST
	 */
	private ArrayList<TRSPhysLogColDiffList> getPhysLogColDiffList;

	
	/**
	 * Конструктор
	 * 
	 * @param id идентификатор объекта типа bcl_oracle_dataset
	 */
	public TBCLORADataSet( BigDecimal id ) {
		// The id is bound as g_id in every PL/SQL block below, so it picks the database object
		// this instance stands for.
		super( id );
	}
	
	/**
	 * Метод обновляет значения всех полей до обновления из базы данных. Используется
	 * при недостоверности внутренних значений.
	 */
	public void refresh(){
		LOGGER.entering( TBCLORADataSet.class.getName(), "refresh" );
		// The superclass state, this class's info fields and the cached column-diff list are
		// cleared here. The next getter call queries the database again.
		super.refresh();
		
		oraScheme = null;
		oraCode = null;
		filter = null;
		getPhysLogColDiffList = null;
	}
	
	
	
	/**
	 * Получение наименования схемы в Oracle 
	 * 
	 */
	public String getOraScheme() throws SQLException {
		LOGGER.entering( TBCLORADataSet.class.getName(), "getOraScheme" );
		// A null field means "not loaded yet". One getObjectInfo call fills this and every other
		// info field, so if the database value is itself null, every call to this getter runs the
		// query again.
		if( oraScheme == null ) getObjectInfo();
		LOGGER.exiting( TObjectType.class.getName(), "getOraScheme", oraScheme );
		return oraScheme;
	}
	
	
	/**
	 * Получение кода объекта в Oracle 
	 * 
	 */
	public String getOraCode() throws SQLException {
		LOGGER.entering( TBCLORADataSet.class.getName(), "getOraCode" );
		if( oraCode == null ) getObjectInfo();
		LOGGER.exiting( TObjectType.class.getName(), "getOraCode", oraCode );
		return oraCode;
	}
	
	
	/**
	 * Получение строки отбора данных 
	 * 
	 */
	public String getFilter() throws SQLException {
		LOGGER.entering( TBCLORADataSet.class.getName(), "getFilter" );
		if( filter == null ) getObjectInfo();
		LOGGER.exiting( TObjectType.class.getName(), "getFilter", filter );
		return filter;
	}
	
	
	/**
	 * 
	 * Выполнение проверки объекта во внешнем источнике данных
	 * 
	 * @param p_OraScheme   
	 * @param p_OraCode   
	 * @param p_ObjectExistsOnly В режиме только проверки наличия объекта (без устройства смысла дополнительных проверок)
	 * @param p_ObjectNotFound Для записи значения сведения, найден ли объект
	 * @param p_DifferentColumns Для записи значения сведения, различается ли список полей
	 * @param p_DifferentColTypes Для записи значения сведения, различаются ли типы полей
	 * 
	 */
	public void testORAObject( String p_OraScheme, String p_OraCode, boolean p_ObjectExistsOnly,
			boolean[] p_ObjectNotFound, boolean[] p_DifferentColumns, boolean[] p_DifferentColTypes ) throws SQLException {

		LOGGER.entering( TBCLORADataSet.class.getName(), "testORAObject" );
		
		try {
			// The variable is declared with this Java class's simple name but built with
			// getClassName(), under the dwh schema. Placeholder 1 is always g_id, and placeholders
			// 2..7 follow the named parameters in the order they are written, so the bind indices
			// below must keep that same order.
			String sql = "declare obj dwh." + TBCLORADataSet.class.getSimpleName() + "; begin obj := dwh." + getClassName() + "(g_id => ?); " +
					"obj.testORAObject(" +
						"p_OraScheme=> ?, "+
						"p_OraCode=> ?, "+
						"p_ObjectExistsOnly=> ?, "+
						"p_ObjectNotFound=> ?, "+
						"p_DifferentColumns=> ?, "+
						"p_DifferentColTypes=> ?" +
					");" +
					"end;";
			
			// cstm is an inherited field rather than a local, so each method closes it in its own
			// finally block.
			cstm = getConnection().prepareCall( sql );
			cstm.setBigDecimal( 1, id );
			
			cstm.setString( 2, p_OraScheme );
			cstm.setString( 3, p_OraCode );
			cstm.setBoolean( 4, p_ObjectExistsOnly );
			// The three flags come back as NUMBER and are read with getBoolean. A nonzero value
			// gives true; zero or SQL NULL gives false. For example, 1 gives true.
			cstm.registerOutParameter( 5, oracle.jdbc.OracleTypes.NUMBER );
			cstm.registerOutParameter( 6, oracle.jdbc.OracleTypes.NUMBER );
			cstm.registerOutParameter( 7, oracle.jdbc.OracleTypes.NUMBER );
			
			cstm.execute();
			// The results go into element 0 of arrays the caller supplies, so each array needs
			// length 1 or more. If execute throws, the arrays are left untouched.
			p_ObjectNotFound[0] = cstm.getBoolean( 5 );
			p_DifferentColumns[0] = cstm.getBoolean( 6 );
			p_DifferentColTypes[0] = cstm.getBoolean( 7 );
			
		} catch( SQLException ex ) {
			// The exception is logged and rethrown unchanged; the finally block still closes the
			// statement.
			LOGGER.throwing( getClassName(), "testORAObject", ex );
			throw ex;
		} finally {
			// Закрываем
			if( cstm != null ) cstm.close();
		}

	}
	
    
	/**
	 * 
	 * Возможность связать объект с найденным во внешнем источнике данных
	 * 
	 * @param p_OraScheme   
	 * @param p_OraCode   
	 * @param p_TestExists Надо ли тестировать наличие объекта (по умолчанию Да)
	 */
	public void linkToOraObject( String p_OraScheme, String p_OraCode, boolean p_TestExists ) throws SQLException {

		LOGGER.entering( TBCLORADataSet.class.getName(), "linkToOraObject" );
		
		try {
			String sql = "declare obj dwh." + TBCLORADataSet.class.getSimpleName() + "; begin obj := dwh." + getClassName() + "(g_id => ?); " +
					"obj.linkToOraObject(" +
						"p_OraScheme=> ?, "+
						"p_OraCode=> ?, "+
						"p_TestExists=> ?" +
					");" +
					"end;";
			
			// Placeholders: 1 is g_id, 2 is scheme, 3 is code, 4 is the test flag, matching the
			// named-parameter order in the block.
			cstm = getConnection().prepareCall( sql );
			cstm.setBigDecimal( 1, id );
			
			cstm.setString( 2, p_OraScheme );
			cstm.setString( 3, p_OraCode );
			cstm.setBoolean( 4, p_TestExists );
			
			cstm.execute();
			
		} catch( SQLException ex ) {
			LOGGER.throwing( getClassName(), "linkToOraObject", ex );
			throw ex;
		} finally {
			// Закрываем
			if( cstm != null ) cstm.close();
		}

	}
	
    
	/**
	 * 
	 * Функция устанавливает признак использования поля таблицы данных в алгоритмах или параметрах загрузки
	 * 
	 * @param p_ColumnCode   
	 * @param p_UsedInResult   
	 */
	public void setColumnUsedInResult( String p_ColumnCode, boolean p_UsedInResult ) throws SQLException {

		LOGGER.entering( TBCLORADataSet.class.getName(), "setColumnUsedInResult" );
		
		try {
			String sql = "declare obj dwh." + TBCLORADataSet.class.getSimpleName() + "; begin obj := dwh." + getClassName() + "(g_id => ?); " +
					"obj.setColumnUsedInResult(" +
						"p_ColumnCode=> ?, "+
						"p_UsedInResult=> ?" +
					");" +
					"end;";
			
			// Placeholders: 1 is g_id, 2 is column code, 3 is the flag.
			cstm = getConnection().prepareCall( sql );
			cstm.setBigDecimal( 1, id );
			
			cstm.setString( 2, p_ColumnCode );
			cstm.setBoolean( 3, p_UsedInResult );
			
			cstm.execute();
			
		} catch( SQLException ex ) {
			LOGGER.throwing( getClassName(), "setColumnUsedInResult", ex );
			throw ex;
		} finally {
			// Закрываем
			if( cstm != null ) cstm.close();
		}

	}
	
    
	/**
	 * 
	 * Установить пользовательский фильтр выборки
	 * 
	 * @param p_Filter   
	 */
	public void setFilter( String p_Filter ) throws SQLException {

		LOGGER.entering( TBCLORADataSet.class.getName(), "setFilter" );
		
		try {
			String sql = "declare obj dwh." + TBCLORADataSet.class.getSimpleName() + "; begin obj := dwh." + getClassName() + "(g_id => ?); " +
					"obj.setFilter(" +
						"p_Filter=> ?" +
					");" +
					"end;";
			
			cstm = getConnection().prepareCall( sql );
			cstm.setBigDecimal( 1, id );
			
			cstm.setString( 2, p_Filter );
			
			cstm.execute();
			
			// The cached filter changes only after the database call succeeds. A failed call
			// leaves the value that was loaded before.
			filter = p_Filter;
			
		} catch( SQLException ex ) {
			LOGGER.throwing( getClassName(), "setFilter", ex );
			throw ex;
		} finally {
			// Закрываем
			if( cstm != null ) cstm.close();
		}

	}
	
		

	/**
	 * 
	 * Выборка полей объекта
	 * 
	 * 
	 */
	public void getObjectInfo() throws SQLException {
		LOGGER.entering( TBCLORADataSet.class.getName(), "getObjectInfo" );
		try {
			// Получение основных данных
			String sql = "declare obj dwh." + TBCLORADataSet.class.getSimpleName() + "; begin obj := dwh." + getClassName() + "(g_id => ?); " +
				"obj.getObjectInfo(" +
					"p_Code=> ?, " +
					"p_Name=> ?, " +
					"p_Note=> ?, " +
					"p_Created=> ?, " +
					"p_Creator=> ?, " +
					"p_InterfaceId=> ?, " +
					"p_Filter=> ?, " +
					"p_OraScheme=> ?, " +
					"p_OraCode=> ?" +
				");" +
				"end;";
			
			// Out slots 2..10 must follow the named-parameter order of the block: code, name,
			// note, created, creator, interface id, filter, scheme, ora code.
			cstm = getConnection().prepareCall( sql );
			cstm.setBigDecimal( 1, id );
			cstm.registerOutParameter( 2, Types.VARCHAR );
			cstm.registerOutParameter( 3, Types.VARCHAR );
			cstm.registerOutParameter( 4, Types.VARCHAR );
			// The DATE out value is read with getTimestamp, so the time of day stored in an Oracle
			// DATE is kept.
			cstm.registerOutParameter( 5, Types.DATE );
			cstm.registerOutParameter( 6, Types.VARCHAR );
			cstm.registerOutParameter( 7, oracle.jdbc.OracleTypes.NUMBER );
			cstm.registerOutParameter( 8, Types.VARCHAR );
			cstm.registerOutParameter( 9, Types.VARCHAR );
			cstm.registerOutParameter( 10, Types.VARCHAR );
			
			cstm.execute();

			// This one call also overwrites the inherited fields code, name, note, created,
			// creator and interfaceClassId, not just the three fields of this class.
			code = cstm.getString( 2 );
			name = cstm.getString( 3 );
			note = cstm.getString( 4 );
			created = cstm.getTimestamp( 5 );
			creator = cstm.getString( 6 );
			interfaceClassId = cstm.getBigDecimal( 7 );
			filter = cstm.getString( 8 );
			oraScheme = cstm.getString( 9 );
			oraCode = cstm.getString( 10 );
			
		} catch( SQLException ex ) {
			LOGGER.throwing( getClassName(), "getObjectInfo", ex );
			throw ex;
		} finally {
			// Закрываем
			if( cstm != null ) cstm.close();
		}
	}

	
	/**
	 * 
	 * Процедура получения связи объекта с набором полей и обобщением. Возвращает связанность (1), несогласованность (0) или отсутствие связи (null)
	 * 
	 * То есть, получение признака связи с обобщением (при наличии связи с набором полей)
	 * 
	 * Идентификатор получают возвратом
	 * 
	 * @param p_ObjLinkState Для записи значения (если ! связи с дата-сетом возвращается null)
	 */
	public void getObjLinkState( BigDecimal[] p_ObjLinkState ) throws SQLException {

		LOGGER.entering( TBCLORADataSet.class.getName(), "getObjLinkState" );
		
		try {
			String sql = "declare obj dwh." + TBCLORADataSet.class.getSimpleName() + "; begin obj := dwh." + getClassName() + "(g_id => ?); " +
					"obj.getObjLinkState(" +
						"p_ObjLinkState=> ?" +
					");" +
					"end;";
			
			cstm = getConnection().prepareCall( sql );
			cstm.setBigDecimal( 1, id );
			
			cstm.registerOutParameter( 2, oracle.jdbc.OracleTypes.NUMBER );
			
			cstm.execute();
			// getBigDecimal returns null for SQL NULL, so the "no link" case comes through as null
			// rather than 0. The caller's array needs length 1 or more.
			p_ObjLinkState[0] = cstm.getBigDecimal( 2 );
			
		} catch( SQLException ex ) {
			LOGGER.throwing( getClassName(), "getObjLinkState", ex );
			throw ex;
		} finally {
			// Закрываем
			if( cstm != null ) cstm.close();
		}

	}
	
		

	/**
	 * 
	 * Получение  отсутствующих полей в физической и логической (бонусом из списка колонок)
		 	
	 * 
	 * 
	 */
	public ArrayList<TRSPhysLogColDiffList> getPhysLogColDiffList() throws SQLException {
		LOGGER.entering( TBCLORADataSet.class.getName(), "getPhysLogColDiffList" );
		try {
			
			// The cached list is returned as the same instance, so changes a caller makes to it
			// also change what later calls return. Only refresh clears it.
			if( getPhysLogColDiffList != null ) {
				LOGGER.exiting( TObjectType.class.getName(), "getPhysLogColDiffList", getPhysLogColDiffList );
				return getPhysLogColDiffList;
			}
			
			// Получение списка через курсор
			String sql = "declare obj  dwh." + TBCLORADataSet.class.getSimpleName() + " ; begin obj := dwh." + getClassName() + "(g_id => ?); " +
				"obj.getPhysLogColDiffList(" +
				"p_resultset=> ?);" +
				"end;";
			
			cstm = getConnection().prepareCall( sql );
			cstm.setBigDecimal( 1, id );
			// The procedure hands back a ref cursor, which is read as a ResultSet through
			// getObject.
			cstm.registerOutParameter( 2, oracle.jdbc.OracleTypes.CURSOR );
			
			cstm.execute();
			
			// The result set is closed in the inner finally, before the statement is closed in the
			// outer one.
			ResultSet rs = (ResultSet) cstm.getObject( 2 );
			try {
				getPhysLogColDiffList = new ArrayList<TRSPhysLogColDiffList>();
				
				while( rs.next() ) {
					// Columns are read by position: 1-3 are strings and 4-5 are booleans (NUMBER,
					// with 0 or NULL giving false). The cursor's select order must match. An empty
					// cursor gives an empty list that is still cached, so it is not queried again
					// until refresh.
					getPhysLogColDiffList.add( new TRSPhysLogColDiffList( 
							rs.getString( 1 ), rs.getString( 2 ), rs.getString( 3 ), rs.getBoolean( 4 ), rs.getBoolean( 5 )
					) );
				}
			} finally {
				if( rs != null ) rs.close();
			}
		} catch( SQLException ex ) {
			getPhysLogColDiffList = null;
			LOGGER.throwing( getClassName(), "getPhysLogColDiffList", ex );
			throw ex;
		} finally {
			// Закрываем
			if( cstm != null ) cstm.close();
		}

		LOGGER.exiting( TObjectType.class.getName(), "getPhysLogColDiffList", getPhysLogColDiffList );
		return getPhysLogColDiffList;
	}

		
}
