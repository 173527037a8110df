/*
 * Wraps one task record held in the dwh database schema and identified by id. It reaches that
 * record only through anonymous PL/SQL blocks, each of which builds a dwh object of this class's
 * type from g_id and calls one of that object's methods. The scalar getters load every field at
 * once through getObjectInfo the first time a value is needed. The list getters turn cursor
 * results into lists that stay cached until refresh() drops them. The mutating methods pass their
 * arguments straight to the database and leave cached values as they are. Every call prepares,
 * runs and closes the inherited statement field cstm, and logs and rethrows any SQLException.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.classes.objtypes.TRecurrence;
import ru.fenlenex.rsdh.api.rs.TRSQueueObjectLink;
import ru.fenlenex.rsdh.api.rs.TRSQueueObjectList;
import ru.fenlenex.rsdh.api.rs.TRSTaskActivationList;
import ru.fenlenex.rsdh.api.rs.TRSUserObjectParamLink;

public class TQUETask extends TBCLUserObject{
	
	/**
	 * The scalar fields below start as null and are filled together by getObjectInfo. A null value
	 * means not loaded yet, so a getter queries again for as long as its field stays null.
	 */
	protected BigDecimal priority;
	/**
	 * The Boolean flags are read with getBoolean, which gives false for SQL NULL. After one load
	 * they are therefore never null, and the boolean getters can unbox them safely.
	 */
	protected Boolean isPeriodical;
	protected TRecurrence recurrence;
	protected BigDecimal cascade;
	protected Boolean isActive;
	protected java.sql.Timestamp nextActivationMoment; 
	protected Boolean cascadeInAMClosure;
	protected Boolean oneInactiveActOnly;
	protected Boolean paralelActExec;
	/**
	 * Cached cursor results, named after the methods that fill them. Null means not loaded, while
	 * an empty list means loaded with no rows, and that empty list is returned without a new
	 * query.
	 */
	private ArrayList<TRSQueueObjectList> getTaskObjectList;
	private ArrayList<TRSTaskActivationList> getTaskActivationList;
	/**
	 * Unlike the other three lists, this one is replaced on every call of
	 * getTaskObjParamValueList, because its rows depend on the queue object id passed in.
	 */
	private ArrayList<TRSUserObjectParamLink> getTaskObjParamValueList;
	private ArrayList<TRSQueueObjectLink> getQueueObjectLinkList;
	
	@Override
	public void refresh() {
		LOGGER.entering(TQUETask.class.getName(),"refresh");
		// The parent reset runs first. The four list caches are then dropped, so the next call of
		// each list getter queries the database again.
		super.refresh();
		getTaskObjectList = null;
		getTaskActivationList = null;
		getTaskObjParamValueList = null;
		getQueueObjectLinkList = null;
	}
	
	/**
	 * Only stores the id; nothing is read from the database until a getter or a mutating method
	 * runs.
	 */
	public TQUETask(BigDecimal id) {
		super(id);
	}
	/**
	* Приоритет
	*/
	public BigDecimal getPriority() throws SQLException{
		LOGGER.entering(TQUETask.class.getName(),"getPriority");
		// A NULL priority in the database leaves the field null, so every such call runs the full
		// getObjectInfo query again.
		if (priority == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(),"getPriority", priority);
		return priority;
	}
	/**
	* Задача периодическая
	*/
	public boolean isIsPeriodical() throws SQLException{
		LOGGER.entering(TQUETask.class.getName(),"isIsPeriodical");
		// After getObjectInfo the flag always holds true or false, so the unboxing to boolean on
		// return succeeds. If the load fails, its SQLException propagates from here instead.
		if (isPeriodical == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(),"isIsPeriodical", isPeriodical);
		return isPeriodical;
	}
	/**
	* Периодичность
	*/
	public TRecurrence getRecurrence() throws SQLException{
		LOGGER.entering(TQUETask.class.getName(),"getRecurrence");
		// A task with no recurrence in the database keeps this field null, so each call repeats
		// getObjectInfo and reloads every other field as well.
		if (recurrence == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(),"getRecurrence", recurrence);
		return recurrence;
	}
	/**
	* Каскадная задача
	*/
	public BigDecimal getCascade() throws SQLException{
		LOGGER.entering(TQUETask.class.getName(),"getCascade");
		if (cascade == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(),"getCascade", cascade);
		return cascade;
	}
	/**
	* Активна
	*/
	public boolean isIsActive() throws SQLException{
		LOGGER.entering(TQUETask.class.getName(),"isIsActive");
		if (isActive == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(),"isIsActive", isActive);
		return isActive;
	}
	/**
	* Момент следующей активации
	*/
	public java.sql.Timestamp getNextActivationMoment() throws SQLException{
		LOGGER.entering(TQUETask.class.getName(),"getNextActivationMoment");
		// The same rule applies as for recurrence: a missing next activation moment makes every
		// call query again.
		if (nextActivationMoment == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(),"getNextActivationMoment", nextActivationMoment);
		return nextActivationMoment;
	}
	/**
	* Каскад в пределах периода
	*/
	public boolean isCascadeInAMClosure() throws SQLException{
		LOGGER.entering(TQUETask.class.getName(),"isCascadeInAMClosure");
		if (cascadeInAMClosure == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(),"isCascadeInAMClosure", cascadeInAMClosure);
		return cascadeInAMClosure;
	}
	/**
	* Только одна неактивная версия
	*/
	public boolean isOneInactiveActOnly() throws SQLException{
		LOGGER.entering(TQUETask.class.getName(),"isOneInactiveActOnly");
		if (oneInactiveActOnly == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(),"isOneInactiveActOnly", oneInactiveActOnly);
		return oneInactiveActOnly;
	}
	/**
	* Исполнение активаций параллельно
	*/
	public boolean isParalelActExec() throws SQLException{
		LOGGER.entering(TQUETask.class.getName(),"isParalelActExec");
		if (paralelActExec == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(),"isParalelActExec", paralelActExec);
		return paralelActExec;
	}
		
	
	/**
	 * Изменение задачи
	 */
	public void modifyTask(	BigDecimal priority, 
		boolean isPeriodical, 
		TRecurrence recurrence, 
		BigDecimal cascade, 
		java.sql.Timestamp nextActivationMoment, 
		boolean cascadeInAMClosure, 
		boolean oneInactiveActOnly, 
		boolean paralelActExec) throws SQLException{
		
		LOGGER.entering(TQUETask.class.getName(),"modifyTask");
		String sql;
		try {
			// The block declares obj with the type dwh.TQUETask but builds it with the constructor
			// named by getClassName(), so a subclass name creates the matching database subtype.
			// The ? markers are numbered from left to right, and the id is always bind 1.
			sql = 	"declare "+
					"obj dwh.TQUETask;"+
					" begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"obj.modifyTask("+
						"p_Priority=> ?, "+
						"p_IsPeriodical=> ?, "+
						"p_Recurrence=> ?, "+
						"p_Cascade=> ?, "+
						"p_NextActivationMoment=> ?, "+
						"p_CascadeInAMClosure=> ?, "+
						"p_OneInactiveActOnly=> ?, "+
						"p_ParalelActExec=> ?);"+
					"end;";
			// The statement is stored in the inherited field cstm, which every method of this
			// class overwrites and then closes in its finally block.
			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, priority);
			cstm.setBoolean(3, isPeriodical);
			// setObject hands the recurrence value to the driver as it is; the database method
			// receives it as its recurrence object parameter.
			cstm.setObject(4, recurrence);
			cstm.setBigDecimal(5, cascade);
			cstm.setTimestamp(6, nextActivationMoment);
			cstm.setBoolean(7, cascadeInAMClosure);
			cstm.setBoolean(8, oneInactiveActOnly);
			cstm.setBoolean(9, paralelActExec);
	
			// Only the database object changes here. Priority and the other cached fields of this
			// instance keep the values they had before.
			cstm.execute();
		} catch (SQLException e){
			// The exception is logged under getClassName() and rethrown unchanged, so callers see
			// the original SQLException.
			LOGGER.throwing(getClassName(),"modifyTask", e);
			throw e;
		} finally {
			// This close runs whether execute succeeded or threw.
			if (cstm != null){
				cstm.close();
			}
		}

	}
	/**
	 * Изменение активности задачи
	 */
	public void modifyIsActive(boolean isActive, String activationParamValues) throws SQLException{
		
		LOGGER.entering(TQUETask.class.getName(),"modifyIsActive");
		String sql;
		try {
			sql = 	"declare "+
					"obj dwh.TQUETask;"+
					" begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"obj.modifyIsActive("+
						"p_IsActive=> ?, "+
						"p_ActivationParamValues=> ?);"+
					"end;";
			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			// The isActive field of this instance is not updated by this call, so isIsActive
			// returns the value it last loaded.
			cstm.setBoolean(2, isActive);
			// The activation parameter values travel as one string in bind 3, and the database
			// method reads them.
			cstm.setString(3, activationParamValues);
	
			cstm.execute();
		} catch (SQLException e){
			LOGGER.throwing(getClassName(),"modifyIsActive", e);
			throw e;
		} finally {
			if (cstm != null){
				cstm.close();
			}
		}

	}
	/**
	 * Добавление объекта в задачу
	 */
	public void addTaskObject(BigDecimal queueObjectId) throws SQLException{
		
		LOGGER.entering(TQUETask.class.getName(),"addTaskObject");
		String sql;
		try {
			sql = 	"declare "+
					"obj dwh.TQUETask;"+
					" begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"obj.addTaskObject("+
						"p_QueueObjectId=> ?);"+
					"end;";
			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			// Adding an object does not touch the getTaskObjectList cache, so a list that was
			// already loaded keeps its old rows until refresh().
			cstm.setBigDecimal(2, queueObjectId);
	
			cstm.execute();
		} catch (SQLException e){
			LOGGER.throwing(getClassName(),"addTaskObject", e);
			throw e;
		} finally {
			if (cstm != null){
				cstm.close();
			}
		}

	}
	/**
	 * Удаление объекта
	 */
	public void deleteTaskObject(BigDecimal queueObjectId) throws SQLException{
		
		LOGGER.entering(TQUETask.class.getName(),"deleteTaskObject");
		String sql;
		try {
			sql = 	"declare "+
					"obj dwh.TQUETask;"+
					" begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"obj.deleteTaskObject("+
						"p_QueueObjectId=> ?);"+
					"end;";
			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, queueObjectId);
	
			cstm.execute();
		} catch (SQLException e){
			LOGGER.throwing(getClassName(),"deleteTaskObject", e);
			throw e;
		} finally {
			if (cstm != null){
				cstm.close();
			}
		}

	}
	/**
	 * Очистка списка объектов
	 */
	public void deleteAllTaskObject() throws SQLException{
		
		LOGGER.entering(TQUETask.class.getName(),"deleteAllTaskObject");
		String sql;
		try {
			sql = 	"declare "+
					"obj dwh.TQUETask;"+
					" begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"obj.deleteAllTaskObject();"+
					"end;";
			cstm = getConnection().prepareCall(sql);

			// Only the id is bound, because the database method takes no arguments.
			cstm.setBigDecimal(1, id);
	
			cstm.execute();
		} catch (SQLException e){
			LOGGER.throwing(getClassName(),"deleteAllTaskObject", e);
			throw e;
		} finally {
			if (cstm != null){
				cstm.close();
			}
		}

	}
	/**
	 * Присвоение значений параметрам задачи
	 */
	public void setTaskObjParamValue(BigDecimal queueObjectId, String paramCode, String value, String taskParamCode) throws SQLException{
		
		LOGGER.entering(TQUETask.class.getName(),"setTaskObjParamValue");
		String sql;
		try {
			sql = 	"declare "+
					"obj dwh.TQUETask;"+
					" begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"obj.setTaskObjParamValue("+
						"p_QueueObjectId=> ?, "+
						"p_ParamCode=> ?, "+
						"p_Value=> ?, "+
						"p_TaskParamCode=> ?);"+
					"end;";
			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			// Binds follow the order of the named arguments: id is 1, queue object 2, parameter
			// code 3, value 4 and task parameter code 5.
			cstm.setBigDecimal(2, queueObjectId);
			cstm.setString(3, paramCode);
			cstm.setString(4, value);
			cstm.setString(5, taskParamCode);
	
			cstm.execute();
		} catch (SQLException e){
			LOGGER.throwing(getClassName(),"setTaskObjParamValue", e);
			throw e;
		} finally {
			if (cstm != null){
				cstm.close();
			}
		}

	}
	/**
	 * Добавление параметра задачи
	 */
	public BigDecimal addTaskParam(	String paramCode, 
		String name, 
		boolean isMandatory, 
		String dimCode, 
		String dimColCode, 
		boolean vDMultiSelect, 
		String defValue, 
		String domainCode, 
		String note) throws SQLException{
		
		LOGGER.entering(TQUETask.class.getName(),"addTaskParam");
		String sql;
		try {
			// The leading "? :=" turns the call into a function whose result is bind 2. The inputs
			// therefore shift to indexes 3 through 11; for example, paramCode is 3 and note is 11.
			sql = 	"declare "+
					"obj dwh.TQUETask;"+
					" begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"? := obj.addTaskParam("+
						"p_ParamCode=> ?, "+
						"p_Name=> ?, "+
						"p_IsMandatory=> ?, "+
						"p_DimCode=> ?, "+
						"p_DimColCode=> ?, "+
						"p_VDMultiSelect=> ?, "+
						"p_DefValue=> ?, "+
						"p_DomainCode=> ?, "+
						"p_Note=> ?);"+
					"end;";
			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.setString(3, paramCode);
			cstm.setString(4, name);
			cstm.setBoolean(5, isMandatory);
			cstm.setString(6, dimCode);
			cstm.setString(7, dimColCode);
			cstm.setBoolean(8, vDMultiSelect);
			cstm.setString(9, defValue);
			cstm.setString(10, domainCode);
			cstm.setString(11, note);
	
			// The result is registered as NUMERIC so that getBigDecimal can read the value the
			// database function returns after execute.
			cstm.registerOutParameter(2, Types.NUMERIC);
	
			cstm.execute();
			// Returning from inside try still runs the finally block, so the statement is closed
			// only after the returned value has been read.
			return cstm.getBigDecimal(2);
		} catch (SQLException e){
			LOGGER.throwing(getClassName(),"addTaskParam", e);
			throw e;
		} finally {
			if (cstm != null){
				cstm.close();
			}
		}

	}
	/**
	 * Удаление параметра задачи
	 */
	public void deleteTaskParam(String paramCode) throws SQLException{
		
		LOGGER.entering(TQUETask.class.getName(),"deleteTaskParam");
		String sql;
		try {
			sql = 	"declare "+
					"obj dwh.TQUETask;"+
					" begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"obj.deleteTaskParam("+
						"p_ParamCode=> ?);"+
					"end;";
			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.setString(2, paramCode);
	
			cstm.execute();
		} catch (SQLException e){
			LOGGER.throwing(getClassName(),"deleteTaskParam", e);
			throw e;
		} finally {
			if (cstm != null){
				cstm.close();
			}
		}

	}
	/**
	 * Копирование параметров задачи из параметров пользовательского объекта
	 */
	public void copyTaskParamsFromUOParams(	BigDecimal userObjectId, 
		String uOParamCode, 
		BigDecimal[] copiedCount) throws SQLException{
		
		LOGGER.entering(TQUETask.class.getName(),"copyTaskParamsFromUOParams");
		String sql;
		try {
			sql = 	"declare "+
					"obj dwh.TQUETask;"+
					" begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"obj.copyTaskParamsFromUOParams("+
						"p_UserObjectId=> ?, "+
						"p_UOParamCode=> ?, "+
						"p_CopiedCount=> ?);"+
					"end;";
			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, userObjectId);
			cstm.setString(3, uOParamCode);
	
			// The copied count comes back as an out parameter rather than a function result, so it
			// stays at position 4, after the inputs.
			cstm.registerOutParameter(4, Types.NUMERIC);
	
			cstm.execute();
			// Element 0 of the caller's array receives the count, so the array needs at least one
			// slot. A null or empty array fails only after the database call has already run.
			copiedCount[0] = cstm.getBigDecimal(4);
		} catch (SQLException e){
			LOGGER.throwing(getClassName(),"copyTaskParamsFromUOParams", e);
			throw e;
		} finally {
			if (cstm != null){
				cstm.close();
			}
		}

	}
	/**
	 * Остановка исполнения версии задачи
	 */
	public void stopTaskActivation(BigDecimal taskActivationId) throws SQLException{
		
		LOGGER.entering(TQUETask.class.getName(),"stopTaskActivation");
		String sql;
		try {
			sql = 	"declare "+
					"obj dwh.TQUETask;"+
					" begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"obj.stopTaskActivation("+
						"p_TaskActivationId=> ?);"+
					"end;";
			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			// stop, break and resume share this shape and differ only in the database method they
			// name.
			cstm.setBigDecimal(2, taskActivationId);
	
			cstm.execute();
		} catch (SQLException e){
			LOGGER.throwing(getClassName(),"stopTaskActivation", e);
			throw e;
		} finally {
			if (cstm != null){
				cstm.close();
			}
		}

	}
	/**
	 * Прервать исполнение версии задачи
	 */
	public void breakTaskActivation(BigDecimal taskActivationId) throws SQLException{
		
		LOGGER.entering(TQUETask.class.getName(),"breakTaskActivation");
		String sql;
		try {
			sql = 	"declare "+
					"obj dwh.TQUETask;"+
					" begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"obj.breakTaskActivation("+
						"p_TaskActivationId=> ?);"+
					"end;";
			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, taskActivationId);
	
			cstm.execute();
		} catch (SQLException e){
			LOGGER.throwing(getClassName(),"breakTaskActivation", e);
			throw e;
		} finally {
			if (cstm != null){
				cstm.close();
			}
		}

	}
	/**
	 * Возобновить исполнение версии задачи
	 */
	public void resumeTaskActivation(BigDecimal taskActivationId) throws SQLException{
		
		LOGGER.entering(TQUETask.class.getName(),"resumeTaskActivation");
		String sql;
		try {
			sql = 	"declare "+
					"obj dwh.TQUETask;"+
					" begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"obj.resumeTaskActivation("+
						"p_TaskActivationId=> ?);"+
					"end;";
			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, taskActivationId);
	
			cstm.execute();
		} catch (SQLException e){
			LOGGER.throwing(getClassName(),"resumeTaskActivation", e);
			throw e;
		} finally {
			if (cstm != null){
				cstm.close();
			}
		}

	}
	/**
	 * Получение имени класса частоты повторения задачи
	 */
	public void getRecurrenceClassName(String[] recurrenceClassName) throws SQLException{
		
		LOGGER.entering(TQUETask.class.getName(),"getRecurrenceClassName");
		String sql;
		try {
			sql = 	"declare "+
					"obj dwh.TQUETask;"+
					" begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"obj.getRecurrenceClassName("+
						"p_RecurrenceClassName=> ?);"+
					"end;";
			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
	
			// The class name is returned as VARCHAR in bind 2; the only input is the id.
			cstm.registerOutParameter(2, Types.VARCHAR);
	
			cstm.execute();
			// This follows the same one-slot array rule as copiedCount: the caller passes new
			// String[1] and reads element 0 afterwards.
			recurrenceClassName[0] = cstm.getString(2);
		} catch (SQLException e){
			LOGGER.throwing(getClassName(),"getRecurrenceClassName", e);
			throw e;
		} finally {
			if (cstm != null){
				cstm.close();
			}
		}

	}	
	
	/**
	* Получение общей информации о задаче
	*/
	@Override
	public void getObjectInfo() throws SQLException{
		LOGGER.entering(TQUETask.class.getName(),"getObjectInfo");
		String sql;
		try{
			// A single block returns fifteen outputs, in binds 2 to 16. The common fields come
			// first, from code to interface id, followed by the task fields, so one call fills
			// every cached scalar field.
			sql = 	"declare "+
					"obj dwh.TQUETask;"+
					" begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"obj.getObjectInfo("+
						"p_Code=> ?, "+
						"p_Name=> ?, "+
						"p_Note=> ?, "+
						"p_Created=> ?, "+
						"p_Creator=> ?, "+
						"p_InterfaceId=> ?, "+
						"p_Priority=> ?, "+
						"p_IsPeriodical=> ?, "+
						"p_Recurrence=> ?, "+
						"p_Cascade=> ?, "+
						"p_IsActive=> ?, "+
						"p_NextActivationMoment=> ?, "+
						"p_CascadeInAMClosure=> ?, "+
						"p_OneInactiveActOnly=> ?, "+
						"p_ParalelActExec=> ?);"+
					"end;";
			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
	
			cstm.registerOutParameter(2, Types.VARCHAR);
			cstm.registerOutParameter(3, Types.VARCHAR);
			cstm.registerOutParameter(4, Types.VARCHAR);
			// DATE outputs are read back with getTimestamp, so created and the next activation
			// moment keep their time of day.
			cstm.registerOutParameter(5, Types.DATE);
			cstm.registerOutParameter(6, Types.VARCHAR);
			cstm.registerOutParameter(7, Types.NUMERIC);
			cstm.registerOutParameter(8, Types.NUMERIC);
			cstm.registerOutParameter(9, Types.NUMERIC);
			// The recurrence comes back as the database object type DWH.TRECURRENCE. The cast at
			// index 10 works only if the connection materialises that type as TRecurrence.
			cstm.registerOutParameter(10, Types.STRUCT, "DWH.TRECURRENCE");
			cstm.registerOutParameter(11, Types.NUMERIC);
			cstm.registerOutParameter(12, Types.NUMERIC);
			cstm.registerOutParameter(13, Types.DATE);
			cstm.registerOutParameter(14, Types.NUMERIC);
			cstm.registerOutParameter(15, Types.NUMERIC);
			cstm.registerOutParameter(16, Types.NUMERIC);
	
			cstm.execute();
			// These indexes must match the registered ones: 2 is code, 7 the interface id, 8 the
			// priority, 10 the recurrence and 16 the parallel flag.
			code = cstm.getString(2);
			name = cstm.getString(3);
			note = cstm.getString(4);
			created = cstm.getTimestamp(5);
			creator = cstm.getString(6);
			interfaceClassId = cstm.getBigDecimal(7);
			priority = cstm.getBigDecimal(8);
			// getBoolean turns a zero or SQL NULL into false, so the flags stored as NUMERIC
			// become plain booleans.
			isPeriodical = cstm.getBoolean(9);
			recurrence = (TRecurrence) cstm.getObject(10);
			cascade = cstm.getBigDecimal(11);
			isActive = cstm.getBoolean(12);
			nextActivationMoment = cstm.getTimestamp(13);
			cascadeInAMClosure = cstm.getBoolean(14);
			oneInactiveActOnly = cstm.getBoolean(15);
			paralelActExec = cstm.getBoolean(16);
		} catch (SQLException e){
			LOGGER.throwing(getClassName(),"getObjectInfo", e);
			throw e;
		} finally {
			if (cstm != null){
				cstm.close();
			}
		}		
	}
	public ArrayList<TRSQueueObjectList> getTaskObjectList() throws SQLException{
		LOGGER.entering(TQUETask.class.getName(),"getTaskObjectList");
		String sql;
		try{
			// A list that is already loaded, even an empty one, is returned without a database
			// call.
			if (getTaskObjectList != null) {
				LOGGER.exiting(TObjectType.class.getName(),"getTaskObjectList", getTaskObjectList);
				return getTaskObjectList;
			}
	
			sql = 	"declare "+
					"obj  dwh.TQUETask ; begin obj := dwh."+getClassName()+"(g_id => ?); "+ 
					"obj.getTaskObjectList("+
						"p_resultset=> ?);"+
					"end;";
	
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			// The cursor output is read back as a ResultSet and walked row by row.
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			ResultSet resultSet = (ResultSet) cstm.getObject(2);
			try {
				// The field is assigned before the loop, so rows appear in it as they are read.
				getTaskObjectList = new ArrayList<TRSQueueObjectList>();
				while (resultSet.next()) {
					// Columns are read by position, from 1 to 13, so the order of the cursor's
					// columns must match the parameter order of the TRSQueueObjectList
					// constructor.
					getTaskObjectList.add(
	new TRSQueueObjectList(
		resultSet.getBigDecimal(1),
		resultSet.getBigDecimal(2),
		resultSet.getString(3),
		resultSet.getString(4),
		resultSet.getString(5),
		resultSet.getString(6),
		resultSet.getBigDecimal(7),
		resultSet.getTimestamp(8),
		resultSet.getTimestamp(9),
		resultSet.getTimestamp(10),
		resultSet.getString(11),
		resultSet.getBigDecimal(12),
		resultSet.getBoolean(13)
	)
	);
				}
			} finally {
				// The ResultSet is closed first, and then the outer finally closes the statement
				// that produced it.
				if (resultSet != null) {
				resultSet.close();
				}
			}
		} catch (SQLException e){
			// Clearing the cache on failure means a list cut short by an error is not served by
			// the next call, which tries the query again.
			getTaskObjectList = null;
			LOGGER.throwing(getClassName(),"getTaskObjectList", e);
			throw e;
		} finally {
			if (cstm != null){
				cstm.close();
			}
		}
		// For example, a task with three objects yields a list of three entries, and later calls
		// return that same list until refresh().
		LOGGER.exiting(TObjectType.class.getName(),"getTaskObjectList", getTaskObjectList);
		return getTaskObjectList;
	}
	public ArrayList<TRSTaskActivationList> getTaskActivationList() throws SQLException{
		LOGGER.entering(TQUETask.class.getName(),"getTaskActivationList");
		String sql;
		try{
			if (getTaskActivationList != null) {
				LOGGER.exiting(TObjectType.class.getName(),"getTaskActivationList", getTaskActivationList);
				return getTaskActivationList;
			}
	
			sql = 	"declare "+
					"obj  dwh.TQUETask ; begin obj := dwh."+getClassName()+"(g_id => ?); "+ 
					"obj.getTaskActivationList("+
						"p_resultset=> ?);"+
					"end;";
	
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			ResultSet resultSet = (ResultSet) cstm.getObject(2);
			try {
				getTaskActivationList = new ArrayList<TRSTaskActivationList>();
				while (resultSet.next()) {
					// Fourteen columns are read by position; the booleans at 7 and 14 read as
					// false for zero or NULL.
					getTaskActivationList.add(
	new TRSTaskActivationList(
		resultSet.getBigDecimal(1),
		resultSet.getString(2),
		resultSet.getTimestamp(3),
		resultSet.getTimestamp(4),
		resultSet.getBigDecimal(5),
		resultSet.getBigDecimal(6),
		resultSet.getBoolean(7),
		resultSet.getBigDecimal(8),
		resultSet.getString(9),
		resultSet.getString(10),
		resultSet.getString(11),
		resultSet.getString(12),
		resultSet.getTimestamp(13),
		resultSet.getBoolean(14)
	)
	);
				}
			} finally {
				if (resultSet != null) {
				resultSet.close();
				}
			}
		} catch (SQLException e){
			// As with the object list, a failure clears the cache so that the next call queries
			// again.
			getTaskActivationList = null;
			LOGGER.throwing(getClassName(),"getTaskActivationList", e);
			throw e;
		} finally {
			if (cstm != null){
				cstm.close();
			}
		}
		LOGGER.exiting(TObjectType.class.getName(),"getTaskActivationList", getTaskActivationList);
		return getTaskActivationList;
	}
	/**
	 * Because this method needs the queue object id, it skips any cache check. It queries on every
	 * call and replaces the field with the newest result.
	 */
	public ArrayList<TRSUserObjectParamLink> getTaskObjParamValueList(BigDecimal queueObjectId) throws SQLException{
		LOGGER.entering(TQUETask.class.getName(),"getTaskObjParamValueList");
		String sql;
		try{
			sql = 	"declare "+
					"obj  dwh.TQUETask ; begin obj := dwh."+getClassName()+"(g_id => ?); "+ 
					"obj.getTaskObjParamValueList("+
						"p_queueobjectid=> ?, "+
						"p_resultset=> ?);"+
					"end;";
	
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, queueObjectId);
			cstm.registerOutParameter(3, OracleTypes.CURSOR);
			cstm.execute();
			ResultSet resultSet = (ResultSet) cstm.getObject(3);
			try {
				getTaskObjParamValueList = new ArrayList<TRSUserObjectParamLink>();
				// Nine columns are read by position; the flag at column 9 reads as false for zero
				// or NULL.
				while (resultSet.next()) {
					getTaskObjParamValueList.add(
	new TRSUserObjectParamLink(
		resultSet.getBigDecimal(1),
		resultSet.getString(2),
		resultSet.getString(3),
		resultSet.getString(4),
		resultSet.getBigDecimal(5),
		resultSet.getString(6),
		resultSet.getString(7),
		resultSet.getString(8),
		resultSet.getBoolean(9)
	)
	);
				}
				} finally {
				if (resultSet != null) {
				resultSet.close();
				}
				}
		} catch (SQLException e){
			LOGGER.throwing(getClassName(),"getTaskObjParamValueList", e);
			throw e;
		} finally {
			if (cstm != null){
				cstm.close();
			}
		}
		LOGGER.exiting(TObjectType.class.getName(),"getTaskObjParamValueList", getTaskObjParamValueList);
		return getTaskObjParamValueList;
	}
	public ArrayList<TRSQueueObjectLink> getQueueObjectLinkList() throws SQLException{
		LOGGER.entering(TQUETask.class.getName(),"getQueueObjectLinkList");
		String sql;
		try{
			// The cached link list is returned at once if present, following the same rule as the
			// other cached lists.
			if (getQueueObjectLinkList != null) {
				LOGGER.exiting(TObjectType.class.getName(),"getQueueObjectLinkList", getQueueObjectLinkList);
				return getQueueObjectLinkList;
			}
	
			sql = 	"declare "+
					"obj  dwh.TQUETask ; begin obj := dwh."+getClassName()+"(g_id => ?); "+ 
					"obj.getQueueObjectLinkList("+
						"p_resultset=> ?);"+
					"end;";
	
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			ResultSet resultSet = (ResultSet) cstm.getObject(2);
			try {
				getQueueObjectLinkList = new ArrayList<TRSQueueObjectLink>();
				while (resultSet.next()) {
					// Each row supplies two numeric values, read from columns 1 and 2.
					getQueueObjectLinkList.add(
	new TRSQueueObjectLink(
		resultSet.getBigDecimal(1),
		resultSet.getBigDecimal(2)
	)
	);
				}
			} finally {
				if (resultSet != null) {
				resultSet.close();
				}
			}
		} catch (SQLException e){
			// Failure clears the cache so that a partly read list is not returned later.
			getQueueObjectLinkList = null;
			LOGGER.throwing(getClassName(),"getQueueObjectLinkList", e);
			throw e;
		} finally {
			if (cstm != null){
				cstm.close();
			}
		}
		LOGGER.exiting(TObjectType.class.getName(),"getQueueObjectLinkList", getQueueObjectLinkList);
		return getQueueObjectLinkList;
	}	
	/**
	 * Удаление версии задачи
	 */
	public void deleteTaskActivation(BigDecimal activationId, boolean createUndoTask) throws SQLException{
		
		LOGGER.entering(TQUETask.class.getName(),"deleteTaskActivation");
		String sql;
		try {
			// The activation id and the undo flag are passed as binds 2 and 3. Any undo task is
			// created by the database method, not by this class.
			sql = 	"declare "+
					"obj dwh.TQUETask; begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"obj.deleteTaskActivation("+
						"p_ActivationID=> ?, "+
						"p_CreateUndoTask=> ?);"+
					"end;";
			cstm = getConnection().prepareCall(sql);

			// As in every block, bind 1 carries this task's id into the g_id constructor argument.
			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, activationId);
			cstm.setBoolean(3, createUndoTask);
	
			cstm.execute();
		} catch (SQLException e){
			LOGGER.throwing(getClassName(),"deleteTaskActivation", e);
			throw e;
		} finally {
			if (cstm != null){
				cstm.close();
			}
		}

	}
}
