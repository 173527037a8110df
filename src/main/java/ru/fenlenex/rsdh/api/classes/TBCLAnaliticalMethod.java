/*
 * Wraps an analytical method stored in the database and its links to dependent objects. Each
 * operation builds an anonymous PL/SQL block that constructs the database object, typed by
 * getClassName(), with g_id bound to this.id, then calls the member procedure of the same name on
 * it. The supervisor id, the input meta-object id and the dependent-object list are cached in
 * fields. getObjectInfo fills the two ids together with the inherited properties, the list loads
 * on first request, and refresh clears all three so the next getter queries again. Every call
 * reuses the inherited cstm field, reassigning it and closing it in finally, and SQL errors are
 * logged through LOGGER.throwing and rethrown unchanged.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSObjectList;

/**
* Класс - Аналитический метод
* Наследует от TBCLQueueObject
* Содержит список зависимых объектов и методы управления ими
* и управляющим(супервизором) методом
 */
public class TBCLAnaliticalMethod extends TBCLQueueObject {

	/** Id управляющего(супервизора) аналитического метода */
	protected BigDecimal supAnaliticalMethodId;
	
	/** Id входящего мета-объекта интерфейса */
	protected BigDecimal aMInId;
	
	/** ArrayList с зависимыми объектами */
	private ArrayList<TRSObjectList> getAMObjectList;
	
	/**
	 * конструктор
	 * @param g_id Id метода
	 */
	public TBCLAnaliticalMethod(BigDecimal g_id) {
		// Only stores the id through the parent constructor; nothing is read from the database
		// until a getter or an action runs.
		super(g_id);
	}

	/** 
	 * @see TBCLQueueObject#refresh()
	 */
	@Override
	public void refresh() {
		LOGGER.entering(TBCLAnaliticalMethod.class.getName(), "refresh");
		super.refresh();
		// Runs after super.refresh so that the inherited state and these three caches are reset
		// together; a null field makes the matching getter query the database again.
		supAnaliticalMethodId = null;
		aMInId = null;
		getAMObjectList = null;
	}
	
	/**
	 * Процедура отдает заранее запрошенный или по требованию id управляющего
	 * (супервизора) метода
	 * @return id метода
	 * @throws SQLException
	 */
	public BigDecimal getSupAnaliticalMethodId() throws SQLException {
		LOGGER.entering(TBCLAnaliticalMethod.class.getName(), "getSupAnaliticalMethodId");
		// Null means not loaded yet, but a null coming back from the database also stays null, so
		// in that case every call repeats the query.
		if (supAnaliticalMethodId==null) {
			// getObjectInfo fetches all eleven properties in one call, so this also overwrites
			// code, note, dates, aMInId and the other inherited fields with fresh values.
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getSupAnaliticalMethodId", supAnaliticalMethodId);
		return supAnaliticalMethodId;
	}
	
	/**
	 * Процедура отдает заранее запрошенный или по требованию id входного мета-
	 * объекта интефейса для метода
	 * @return id мета-объекта
	 * @throws SQLException
	 */
	public BigDecimal getAMInId() throws SQLException {
		LOGGER.entering(TBCLAnaliticalMethod.class.getName(), "getAMInId");
		// Same lazy pattern as getSupAnaliticalMethodId: loading aMInId also reloads
		// supAnaliticalMethodId and the inherited properties.
		if (aMInId==null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getAMInId", aMInId);
		return aMInId;
	}

	/**
	 * Добавляет объект к аналитическому методу 
	 * @param p_UserObjectId id объекта
	 * @param p_CascadeDependent Каскадно для зависимых
	 * @param p_CascadeSelfDeptOn Каскадно для собственных зависимостей
	 * @throws SQLException
	 */
	public void addObjectToAM(BigDecimal p_UserObjectId,
			boolean p_CascadeDependent, boolean p_CascadeSelfDeptOn) throws SQLException {
		LOGGER.entering(TBCLAnaliticalMethod.class.getName(), 
				"addObjectToAM");
		try {
			// Placeholder order is 1 g_id, 2 p_UserObjectId, 3 p_CascadeDependent, 4
			// p_CascadeSelfDeptOn; the indexes passed to the setters below must follow this order.
			String sql = "declare obj dwh.TBCLAnaliticalMethod; begin obj := dwh."+ getClassName() 
						+"(g_id => ?); "+ "obj.addObjectToAM("+ "p_UserObjectId=> ?, " 
						+  "p_CascadeDependent=> ?, "+ "p_CascadeSelfDeptOn=> ?);"+ "end;";
			// cstm is a shared field, so each call replaces the statement left by the previous
			// one.
			this.cstm = this.getConnection().prepareCall(sql);
			this.cstm.setBigDecimal(1,this.id);
			this.cstm.setBigDecimal(2,p_UserObjectId);
			this.cstm.setBoolean(3,p_CascadeDependent);
			this.cstm.setBoolean(4,p_CascadeSelfDeptOn);
			// The cached list from getAMObjectList is not reset here, so it keeps its earlier
			// contents until refresh is called.
			this.cstm.execute();
		} catch(SQLException e) {
  	   	    LOGGER.throwing(getClassName(), "addObjectToAM", e);
			throw e;
 	    } finally {
 	    	// If prepareCall throws, cstm still points to the previous, already closed statement;
 	    	// per JDBC, closing a closed statement has no effect.
 	    	if (this.cstm != null) {
 	    		this.cstm.close();
 	    	}
 	    }
	}

	/** Отсоединить объект
	 * @param p_UserObjectId id объекта
	 * @param p_CascadeDependent Каскадно для зависимых
	 * @throws SQLException 
	 */
	public void deleteObjectFromAM(BigDecimal p_UserObjectId, boolean p_CascadeDependent)
			throws SQLException  {
		LOGGER.entering(TBCLAnaliticalMethod.class.getName(), 
				"deleteObjectFromAM");
		try {
			// Same block shape as addObjectToAM but with three placeholders: g_id, object id and
			// the cascade flag.
			String sql = "declare obj dwh.TBCLAnaliticalMethod; begin obj := dwh."+ getClassName() 
					+"(g_id => ?); "+ "obj.deleteObjectFromAM("+ "p_UserObjectId=> ?, " 
					+  "p_CascadeDependent=> ?);"+ "end;";
			this.cstm = this.getConnection().prepareCall(sql);
			this.cstm.setBigDecimal(1,this.id);
			this.cstm.setBigDecimal(2,p_UserObjectId);
			this.cstm.setBoolean(3,p_CascadeDependent);
			// As with adding, the cached dependent-object list is left unchanged by this call.
			this.cstm.execute();
		} catch(SQLException e) {
  	   	    LOGGER.throwing(getClassName(), "deleteObjectFromAM", e);
			throw e;
 	    } finally {
 	    	if (this.cstm != null) {
 	    		this.cstm.close();
 	    	}
 	    }
	}

	/** Модифицировать управляющий(супервизор) метод
	 * @param p_SupCode Код управляющего метода
	 * @throws SQLException */
	public void ModifySupAM(String p_SupCode)
			throws SQLException {
		LOGGER.entering(TBCLAnaliticalMethod.class.getName(), 
				"ModifySupAM");
		try {
			// The supervisor is given by code, not by id; the cached supAnaliticalMethodId is
			// cleared after the call, so getSupAnaliticalMethodId loads the new id.
			String sql = "declare obj dwh.TBCLAnaliticalMethod; begin obj := dwh."+ getClassName() 
					+"(g_id => ?); "+ "obj.ModifySupAM("+ "p_SupCode=> ?);"+ "end;";
			this.cstm = this.getConnection().prepareCall(sql);
			this.cstm.setBigDecimal(1,this.id);
			this.cstm.setString(2,p_SupCode);
			this.cstm.execute();
			// Reached only when execute succeeds; if the procedure fails, the previously cached
			// supervisor id is kept.
			this.supAnaliticalMethodId = null;
		} catch(SQLException e) {
  	   	    LOGGER.throwing(getClassName(), "ModifySupAM", e);
			throw e;
 	    } finally {
 	    	if (this.cstm != null) {
 	    		this.cstm.close();
 	    	}
 	    }
	}

	/** Процедура загрузки свойств: код, примечание, время создания, создатель,
	 * ID интерфейса, тип периода, начало и конец периода,
	 * ID управляющего(супервизора) метода, ID входящего мета-объекта, наименование
	 * @throws SQLException
	 */
	@Override
	public void getObjectInfo() throws SQLException {
		LOGGER.entering(TBCLAnaliticalMethod.class.getName(), 
				"getObjectInfo");
		try {
			String sql = "declare obj dwh.TBCLAnaliticalMethod; begin obj := dwh."+ getClassName() 
					+"(g_id => ?); "+ "obj.getObjectInfo("+ "p_Code=> ?, "
					+"p_Note=> ?, "+ "p_Created=> ?, "+ "p_Creator=> ?, " 
					+ "p_InterfaceId=> ?, "+ "p_PeriodType=> ?, "+"p_DateFrom=> ?, "
					+ "p_DateTo=> ?, "+ "p_SupAnaliticalMethodId=> ?, "
					+ "p_AMInId=> ?, " + "p_Name=> ?);"+ "end;";
			this.cstm = this.getConnection().prepareCall(sql);
		    // Index 1 is the only input; indexes 2 to 12 are out parameters in the same order as
		    // the named arguments in the block text.
		    this.cstm.setBigDecimal(1,this.id);
		    this.cstm.registerOutParameter(2,Types.VARCHAR);
		    this.cstm.registerOutParameter(3,Types.VARCHAR);
		    // DATE out parameters are read back with getTimestamp to fill the Timestamp fields
		    // created, dateFrom and dateTo.
		    this.cstm.registerOutParameter(4,Types.DATE);
		    this.cstm.registerOutParameter(5,Types.VARCHAR);
		    this.cstm.registerOutParameter(6,Types.NUMERIC);
		    this.cstm.registerOutParameter(7,Types.NUMERIC);
		    this.cstm.registerOutParameter(8,Types.DATE);
		    this.cstm.registerOutParameter(9,Types.DATE);
		    this.cstm.registerOutParameter(10,Types.NUMERIC);
		    this.cstm.registerOutParameter(11,Types.NUMERIC);
		    this.cstm.registerOutParameter(12,Types.VARCHAR);
		    this.cstm.execute();
		    // Fields are assigned only after execute returns; if it throws, every field keeps its
		    // earlier value.
		    this.code = this.cstm.getString(2);
		    this.note = this.cstm.getString(3);
		    this.created = this.cstm.getTimestamp(4);
		    this.creator = this.cstm.getString(5);
		    this.interfaceClassId = this.cstm.getBigDecimal(6);
		    this.periodType = this.cstm.getBigDecimal(7);
		    this.dateFrom = this.cstm.getTimestamp(8);
		    this.dateTo = this.cstm.getTimestamp(9);
		    this.supAnaliticalMethodId = this.cstm.getBigDecimal(10);
		    this.aMInId = this.cstm.getBigDecimal(11);
		    this.name = this.cstm.getString(12);
		} catch(SQLException e) {
  	   	    LOGGER.throwing(getClassName(), "getObjectInfo", e);
			throw e;
 	    } finally {
 	    	if (this.cstm != null) {
 	    		this.cstm.close();
 	    }
 	    }
	}
	
	/** Процедура запрашивает список объектов зависимых от этого аналитического метода
	 * @return ArrayList<TRSObjectList>  с объектами
	 * @throws SQLException
	 */
	public ArrayList<TRSObjectList> getAMObjectList() throws SQLException  {
		LOGGER.entering(TBCLAnaliticalMethod.class.getName(), 
				"getAMObjectList");
		try {
			// Null means not loaded; an empty result set yields an empty list, which is cached, so
			// later calls skip the query.
			if (getAMObjectList==null) {
				String sql = "declare obj  dwh.TBCLAnaliticalMethod ; begin obj := dwh." 
						+ getClassName() +"(g_id => ?); " + "obj.getAMObjectList("
						+ "p_resultset=> ?);"+ "end;";
				this.cstm = this.getConnection().prepareCall(sql);
				this.cstm.setBigDecimal(1,this.id);
				// -10: тип курсора Oracle
				this.cstm.registerOutParameter(2,OracleTypes.CURSOR);
		        this.cstm.execute();
		        // The cursor out parameter comes back as a ResultSet through getObject; it is
		        // closed in the inner finally before the outer finally closes the statement.
		        ResultSet rs = (ResultSet)this.cstm.getObject(2);
		        try {
					getAMObjectList = new ArrayList<TRSObjectList>();
					// Columns are read by position into TRSObjectList: two numeric ids, four
					// strings, a timestamp, a string and a boolean, so the cursor's column order
					// must match.
					while (rs.next()) 
						getAMObjectList.add(new TRSObjectList( 
							    rs.getBigDecimal(1),rs.getBigDecimal(2),rs.getString(3),
							    rs.getString(4),rs.getString(5),rs.getString(6),
							    rs.getTimestamp(7),rs.getString(8),rs.getBoolean(9)));
		        } finally {
		            if (rs != null) rs.close();
		        }
			}
		} catch(SQLException e) {
  	   	    LOGGER.throwing(getClassName(), "getAMObjectList", e);
			throw e;
 	    } finally {
 	    	if (this.cstm != null) {
 	    		this.cstm.close();
 	    }
 	    }
		// Returns the cached list itself, so a caller that changes it changes what later calls
		// return.
		LOGGER.exiting(TObjectType.class.getName(), "getAMObjectList", getAMObjectList);
		return getAMObjectList;
	}
	
	/** Добавить собственную зависимость от существующего объекта
	 * @param p_QueueObjectId Исходящий объект
	 * @throws SQLException */
	@Override
	public void addSelfDeptOnObject(BigDecimal p_QueueObjectId,
			Timestamp p_DateFrom, Timestamp p_DateTo, String p_PeriodOffset) throws SQLException {
		LOGGER.entering(TBCLAnaliticalMethod.class.getName(), "addSelfDeptOnObject");
		try {
			// Binds the queue object id, the period bounds and the offset string at indexes 2 to 5
			// after g_id.
			String sql = "declare obj dwh.TBCLAnaliticalMethod; begin obj := dwh."+ getClassName() 
					+"(g_id => ?); "+ "obj.addSelfDeptOnObject("+ "p_QueueObjectId=> ?, " 
					+"p_DateFrom=> ?, "+ "p_DateTo=> ?, "+ "p_PeriodOffset=> ?);"+ "end;";
			this.cstm = this.getConnection().prepareCall(sql);
			this.cstm.setBigDecimal(1,this.id);
			this.cstm.setBigDecimal(2,p_QueueObjectId);
			this.cstm.setTimestamp(3,p_DateFrom);
			this.cstm.setTimestamp(4,p_DateTo);
			this.cstm.setString(5,p_PeriodOffset);
			this.cstm.execute();
		} catch(SQLException e) {
  	   	    LOGGER.throwing(getClassName(), "addSelfDeptOnObject", e);
			throw e;
 	    } finally {
 	    	if (this.cstm != null) {
 	    		this.cstm.close();
 	    	}
 	    }
	}

	/** Удалить собственную зависимость от существующего объекта
	 * @param p_QueueObjectId Исходящий объект
	 * @throws SQLException */
	@Override
	public void deleteSelfDeptOnObject(BigDecimal p_QueueObjectId,
			Timestamp p_DateFrom) throws SQLException {
		LOGGER.entering(TBCLAnaliticalMethod.class.getName(), "deleteSelfDeptOnObject");
		try {
			// Only the start date, not the end date or offset, is passed to identify the
			// dependency to delete.
			String sql = "declare obj dwh.TBCLAnaliticalMethod; begin obj := dwh."+ getClassName() 
					+"(g_id => ?); "+ "obj.deleteSelfDeptOnObject("+ "p_QueueObjectId=> ?, " 
					+"p_DateFrom=> ?);"+ "end;";
			this.cstm = this.getConnection().prepareCall(sql);
			this.cstm.setBigDecimal(1,this.id);
			this.cstm.setBigDecimal(2,p_QueueObjectId);
			this.cstm.setTimestamp(3,p_DateFrom);
			this.cstm.execute();
		} catch(SQLException e) {
  	   	    LOGGER.throwing(getClassName(), "deleteSelfDeptOnObject", e);
			throw e;
 	    } finally {
 	    	if (this.cstm != null) {
 	    		this.cstm.close();
 	    	}
 	    }
	}

	/** Процедура загрузки типа периода
	 * @param p_PeriodType Тип периода
	 * @throws SQLException
	 */
	@Override
	public void setPeriodType(BigDecimal p_PeriodType)
			throws SQLException {
		LOGGER.entering(TBCLAnaliticalMethod.class.getName(), 
				"setPeriodType");
		try {
			String sql= "declare obj dwh.TBCLAnaliticalMethod; begin obj := dwh."+ getClassName() 
					+"(g_id => ?); "+ "obj.setPeriodType("+ "p_PeriodType=> ?);"+ "end;";
			this.cstm = this.getConnection().prepareCall(sql);
			this.cstm.setBigDecimal(1,this.id);
			this.cstm.setBigDecimal(2,p_PeriodType);
			this.cstm.execute();
			// The local periodType is updated only after the database call succeeds, keeping the
			// field in step with the stored value.
			this.periodType = p_PeriodType;
		} catch(SQLException e) {
  	   	    LOGGER.throwing(getClassName(), "setPeriodType", e);
			throw e;
 	    } finally {
 	    	if (this.cstm != null) {
 	    		this.cstm.close();
 	    }
 	    }
	}

	/** Функция возвращает признак возможности выполнения метода
	 * @return Признак возможности выполнения
	 * @throws SQLException */
	@Override
	public Boolean isImExecAvailible() throws SQLException {
		LOGGER.entering(TBCLAnaliticalMethod.class.getName(), "isImExecAvailible");
		try {
			// The leading ? before := is the function result, so it is placeholder 2 and
			// registered as an out parameter after g_id.
			String sql = "declare obj dwh.TBCLAnaliticalMethod; begin obj := dwh."+ getClassName() 
					+"(g_id => ?); "+ "? := obj.isImExecAvailible("+ ");"+ "end;";
			this.cstm = this.getConnection().prepareCall(sql);
			this.cstm.setBigDecimal(1,this.id);
			// The result is registered as NUMERIC and read with getBoolean; under JDBC, 0 gives
			// false, 1 gives true and SQL NULL gives false, so the autoboxed Boolean is never
			// null.
			this.cstm.registerOutParameter(2,Types.NUMERIC);
    		this.cstm.execute();
			// The value is read before the finally block closes the statement, so returning from
			// inside try is safe to do here.
			return this.cstm.getBoolean(2);
		} catch(SQLException e) {
  	   	    LOGGER.throwing(getClassName(), "isImExecAvailible", e);
			throw e;
 	    } finally {
 	    	if (this.cstm != null) {
 	    		this.cstm.close();
 	    }
 	    }
	}
}
