/*
 * Wraps the database object type dwh.TWIFScenario so that Java code can drive scenarios,
 * experiments, user actions, aggregation formulas and urgency settings. Each call method builds an
 * anonymous PL/SQL block that constructs the object from this instance's id, calls one member
 * routine with named arguments, and binds Java values to the ? markers by position. All of them
 * share the inherited cstm statement field: it is prepared, executed and then closed in a finally
 * block, and SQLExceptions are logged and rethrown. Three list readers turn a returned REF CURSOR
 * into row objects, and two of them keep their result in a field until refresh clears it.
 */
package ru.fenlenex.rsdh.api.classes;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import oracle.jdbc.OracleTypes;

/** Сценарий WIF: вызовы методов объекта dwh.TWIFScenario.*/
public class TWIFScenario extends TQUETask {
        /** Идентификатор модели, с которой работает сценарий.*/
	protected java.math.BigDecimal modelId;

	/** Создать объект для работы со сценарием по его идентификатору.
	 *@param id идентификатор задания
	 */
	public TWIFScenario(java.math.BigDecimal id) {
		// The identifier goes to the TQUETask constructor. Every PL/SQL block in this class binds
		// the inherited id field as parameter 1, which is the g_id argument of the object
		// constructor.
		super(id);
	}
	
	/** Сброс внутреннего кэша объекта. Используется для получения свежей информации об объекте.*/
	@Override
	public void refresh(){
		LOGGER.entering(TWIFScenario.class.getName(),"refresh");
		// The superclass cache is reset first, then this class's own cached fields.
		// getUserActionList and getUrgencyConstraintList return their field as long as it is
		// non-null, so without the nulling below they would keep serving rows read before the
		// change.
		super.refresh();
		modelId=null;
		// getExperimentList queries again on every call, but the list it stored last time is still
		// dropped here so the field does not hold rows older than the refresh.
		getExperimentList=null;
                getUserActionList=null;
        	getUrgencyConstraintList = null;
 	}

	/** Идентификатор модели сценария; всегда завершается исключением SQLException.*/
	public java.math.BigDecimal getModelId() throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"getModelId");
		throw new SQLException("\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
	}

	/** Изменить задание на выполнение сценария.
	 * @param priority Приоритет действий
	 * @param isPeriodical Является ли задание периодическим
	 * @param recurrence Условие повторяемости
	 * @param cascade Каскад
	 * @param nextActivationMoment Дата следующей активации
	 * @param cascadeInAMClosure Каскад при закрытии
	 * @param oneInactiveActOnly Только одно неактивное действие
	 * @param paralelActExec Параллельное выполнение действий
	 */
	@Override
	public void modifyTask(java.math.BigDecimal priority,boolean isPeriodical,ru.fenlenex.rsdh.api.classes.objtypes.TRecurrence recurrence,java.math.BigDecimal cascade,java.sql.Timestamp nextActivationMoment,boolean cascadeInAMClosure,boolean oneInactiveActOnly,boolean paralelActExec) throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"modifyTask");
		try {
                    // The constructor name comes from getClassName() and is concatenated into the
                    // SQL text, so it must name a routine in schema dwh that returns a value
                    // assignable to dwh.TWIFScenario. The named notation (p_X => ?) only pairs
                    // values with PL/SQL parameters by name. JDBC numbers the markers by where
                    // they appear in the text: 1 is g_id, and p_Priority through p_ParalelActExec
                    // are 2 to 9.
                    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
                            +"obj.modifyTask("
                            +"p_Priority=> ?, "
                            +"p_IsPeriodical=> ?, "
                            +"p_Recurrence=> ?, "
                            +"p_Cascade=> ?, "
                            +"p_NextActivationMoment=> ?, "
                            +"p_CascadeInAMClosure=> ?, "
                            +"p_OneInactiveActOnly=> ?, " 
                            +"p_ParalelActExec=> ?);"
                            +"end;";
                    // The prepared call is stored in the shared cstm field, the same field every
                    // other method here uses. Two calls running on one instance at the same time
                    // would therefore overwrite each other's statement.
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setBigDecimal(2,priority);
                    cstm.setBoolean(3,isPeriodical);
		    // The recurrence object goes through setObject, so how it becomes the PL/SQL argument
		    // type depends on the driver and on how TRecurrence itself is mapped.
		    cstm.setObject(4,recurrence);
                    cstm.setBigDecimal(5,cascade);
                    cstm.setTimestamp(6,nextActivationMoment);
                    cstm.setBoolean(7,cascadeInAMClosure);
                    cstm.setBoolean(8,oneInactiveActOnly);
                    // Marker 9 is the last one, and every marker must be bound before execute, or
                    // the driver rejects the call.
                    cstm.setBoolean(9, paralelActExec);
		    cstm.execute();
                } catch(SQLException e){
                	// The exception is logged under the runtime class name and then rethrown
                	// unchanged, so callers see the original SQLException and its error code.
                	LOGGER.throwing(getClassName(),"modifyTask",e);
                	throw e;
                } finally {
                	// The finally block closes the statement whether execute succeeded or threw,
                	// so no open cursor is left on the connection.
                	if (cstm!=null) cstm.close();
                }
	}

	/** Запустить новый эксперимент по сценарию.
	 * @param name имя
	 * @param note замечание
	 * @param scenarioCode Код сценария
	 * @param supExperimentId Идентификатор вышестоящего эксперимента
	 * @param paramValues Параметры
	 * @param skipUA Признак пропуска пользовательских действий
	 * @return ИД эксперимента
	 */	
	public java.math.BigDecimal startExperiment(String name,String note,String scenarioCode,java.math.BigDecimal supExperimentId,String paramValues,boolean skipUA) throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"startExperiment");
		try {
                    // This block calls a function. Its "? :=" result marker comes right after
                    // g_id, so it takes position 2 and the six inputs move to 3 to 8. For example,
                    // name is bound at 3 and skipUA at 8.
                    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
                            +"? := obj.startExperiment("
                            +"p_Name=> ?, "
                            +"p_Note=> ?, "
                            +"p_ScenarioCode=> ?, "
                            +"p_SupExperimentId=> ?, "
                            +"p_ParamValues=> ?, "
                            +"p_SkipUA=> ?);"
                            +"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    // Index 3, not 2, because position 2 is the function result registered below.
                    cstm.setString(3, name);
                    cstm.setString(4, note);
		    cstm.setString(5,scenarioCode);
                    cstm.setBigDecimal(6,supExperimentId);
                    cstm.setString(7,paramValues);
                    cstm.setBoolean(8,skipUA);
                    // The result marker has to be registered as an OUT parameter before execute.
                    // Otherwise getBigDecimal(2) has nothing to return.
                    cstm.registerOutParameter(2,Types.NUMERIC);
		    cstm.execute();
                    // The value is read inside the try, before the finally closes the statement.
                    // The BigDecimal returned does not depend on the statement once it has been
                    // read.
                    return cstm.getBigDecimal(2);
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"startExperiment",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	}

	/** Перевести в архив любой эксперимент.
	 * @param experimentId Идентификатор эксперимента
	 */	
	public void archiveAnyExperiment(java.math.BigDecimal experimentId) throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"archiveAnyExperiment");
		try {
                    // The block constructs the scenario object and calls archiveAnyExperiment with
                    // a single argument. The experiment id is bound at position 2.
                    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
                            +"obj.archiveAnyExperiment("
                            +"p_ExperimentId=> ?);"
                            +"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setBigDecimal(2,experimentId);
		    cstm.execute();
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"archiveAnyExperiment",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	}

	/** Перевести в архив эксперимент.
 	 * @param experimentId Идентификатор эксперимента
	 */	
	public void archiveExperiment(java.math.BigDecimal experimentId) throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"archiveExperiment");
		try {
                    // Same binding layout as archiveAnyExperiment (id at 1, experiment id at 2),
                    // but it calls the member archiveExperiment instead.
                    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
                            +"obj.archiveExperiment("
                            +"p_ExperimentId=> ?);"
                            +"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setBigDecimal(2,experimentId);
		    cstm.execute();
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"archiveExperiment",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	}

	/** Удалить любой эксперимент.
	 * @param experimentId Идентификатор эксперимента
	 */	
	public void deleteAnyExperiment(java.math.BigDecimal experimentId) throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"deleteAnyExperiment");
		try {
                    // Calls deleteAnyExperiment on the constructed object. The experiment id is at
                    // position 2, and nothing is read back.
                    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
                            +"obj.deleteAnyExperiment("
                            +"p_ExperimentId=> ?);"
                            +"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setBigDecimal(2,experimentId);
		    cstm.execute();
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"deleteAnyExperiment",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();	
                }
	}

	/** Удалить эксперимент.
         * @param experimentId Идентификатор эксперимента
	 */	
	public void deleteExperiment(java.math.BigDecimal experimentId) throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"deleteExperiment");
		try {
                    // Calls deleteExperiment with the same two-marker layout as
                    // deleteAnyExperiment. The two differ only in which PL/SQL member runs.
                    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
                            +"obj.deleteExperiment("
                            +"p_ExperimentId=> ?);"
                            +"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setBigDecimal(2,experimentId);
		    cstm.execute();
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"deleteExperiment",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	}

	/** Добавить объект на вход сценария.
	 * @param queueObjectId Идентификатор объекта на вход сценария
	 */	
	@Override
	public void addTaskObject(java.math.BigDecimal queueObjectId) throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"addTaskObject");
		try {
                    // This override sends the queue object id to the database member addTaskObject
                    // of the scenario, with the id at position 2.
                    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
                            +"obj.addTaskObject("
                            +"p_QueueObjectId=> ?);"
                            +"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setBigDecimal(2,queueObjectId);
		    cstm.execute();
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"addTaskObject",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	}


	/** Добавить новое пользовательское действие.
	 * @param code Код
	 * @param name Имя
	 * @param note Замечание
	 * @param preScenarioObjectIds Идентификаторы предшествующих объектов сценария
	 * @param postScenarioObjectIds Идентификаторы последующих объектов сценария
	 */	
	public void addUserAction(String code,String name,String note,String preScenarioObjectIds,String postScenarioObjectIds) throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"addUserAction");
		try {
                    // There are five string inputs at positions 2 to 6. The pre and post object id
                    // lists are single strings, and whatever format they need is decided by the
                    // PL/SQL routine.
                    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
                            +"obj.addUserAction("
                            +"p_Code=> ?, "
                            +"p_Name=> ?, "
                            +"p_Note=> ?, "
                            +"p_PreScenarioObjectIds=> ?, "
                            +"p_PostScenarioObjectIds=> ?);"
                            +"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setString(2,code);
                    cstm.setString(3,name);
                    cstm.setString(4,note);
                    cstm.setString(5,preScenarioObjectIds);
		    // A null Java string is passed on as SQL NULL by setString, so leaving a list empty
		    // leaves that parameter NULL.
		    cstm.setString(6,postScenarioObjectIds);	
		    cstm.execute();
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"addUserAction",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	}


	/** Удалить пользовательское действие.
	 * @param code Код
	 */	
	public void deleteUserAction(String code) throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"deleteUserAction");
		try {
                    // User actions are removed by their code at position 2, not by an id.
                    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
                            +"obj.deleteUserAction("
                            +"p_Code=> ?);"
                            +"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setString(2,code);
		    cstm.execute();
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"deleteUserAction",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	}

	/** Получить идентификатор модели, с которой работает сценарий.
	 * @param modelId массив, в элемент 0 которого записывается Id модели
	 */	
	public void getModel(java.math.BigDecimal[] modelId) throws SQLException{
		// The result is returned through element 0 of the caller's array, not as a return value.
		// The array must be non-null and have at least one element. If it does not, the failure is
		// a runtime exception raised after execute: the SQLException handler does not log it, but
		// the finally still closes the statement.
		LOGGER.entering(TWIFScenario.class.getName(),"getModel");
		try {
                    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
                            +"obj.getModel("
                            +"p_ModelId=> ?);"
                            +"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
		    // The OUT marker at position 2 is registered as NUMERIC so it can be read back with
		    // getBigDecimal.
		    cstm.registerOutParameter(2,Types.NUMERIC);
		    cstm.execute();
		    // The parameter name hides the modelId field, so this writes only into the caller's
		    // array. The field keeps its current value.
		    modelId[0]=cstm.getBigDecimal(2);
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"getModel",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	}

	/**
	 * Holds the list built by the most recent getExperimentList call, and refresh resets it to
	 * null.
	 */
	private ArrayList<ru.fenlenex.rsdh.api.rs.TRSExperimentList> getExperimentList;
        /** Получить список всех экспериментов по текущему сценарию.
	 * @param paramValues Набор параметров
         */
        public ArrayList<ru.fenlenex.rsdh.api.rs.TRSExperimentList> getExperimentList(String paramValues) throws SQLException{
        	LOGGER.entering(TWIFScenario.class.getName(),"getExperimentList");
		try {
                    // Unlike the other list readers, this one takes a parameter string at position
                    // 2 and gets the REF CURSOR back at position 3. The lowercase named arguments
                    // still match because unquoted PL/SQL identifiers are not case-sensitive.
                    String sql="declare obj  dwh.TWIFScenario ; begin obj := dwh."+getClassName()+"(g_id => ?); "
	                    +"obj.getExperimentList("
				+"p_paramvalues=> ?, "
				+"p_resultset=> ?);"
				+"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setString(2,paramValues);
		    // Registering the marker as OracleTypes.CURSOR makes getObject(3) return a ResultSet
		    // over the REF CURSOR opened by the procedure.
		    cstm.registerOutParameter(3, OracleTypes.CURSOR);
		    cstm.execute();
		    ResultSet rs= (ResultSet)cstm.getObject(3);
		    try {
		    	// A new list replaces the stored one before any row is read. An empty cursor
		    	// therefore gives an empty list, not null.
		    	getExperimentList=new ArrayList<ru.fenlenex.rsdh.api.rs.TRSExperimentList>();
                        while (rs.next()){
		        // Columns are read by position, 1 to 17, so this order must match the select list
		        // of the cursor. getBigDecimal and getString give null for SQL NULL.
		        java.math.BigDecimal experimentId=rs.getBigDecimal(1);
		        String name=rs.getString(2);
		        java.sql.Timestamp startMoment=rs.getTimestamp(3);
			java.math.BigDecimal queueTaskId=rs.getBigDecimal(4);
			String note=rs.getString(5);
	        	java.math.BigDecimal parentId=rs.getBigDecimal(6);
			java.math.BigDecimal manageRuleId=rs.getBigDecimal(7);
			String studyMethod=rs.getString(8);
			String activity=rs.getString(9);
			String modelName=rs.getString(10);
			java.math.BigDecimal restartExperimentId=rs.getBigDecimal(11);
			String drillMethodName=rs.getString(12);
			// getBoolean returns false for SQL NULL, so a NULL flag in columns 13, 15, 16 or 17
			// reads the same as false.
			boolean urgent=rs.getBoolean(13);	
			String stratificationModelGroup=rs.getString(14);
			boolean withoutStoring=rs.getBoolean(15);
			boolean itsAggregation=rs.getBoolean(16);
			boolean isArchive=rs.getBoolean(17);	
			// The constructor arguments follow the column order 1 to 17 read above, and each row
			// becomes one TRSExperimentList.
			getExperimentList.add(new ru.fenlenex.rsdh.api.rs.TRSExperimentList(experimentId,name,startMoment,queueTaskId,note,parentId,manageRuleId,studyMethod,activity,modelName,restartExperimentId,drillMethodName,urgent,stratificationModelGroup,withoutStoring,itsAggregation,isArchive));
		    }
		    } finally {
		    	// The inner finally closes the cursor before the outer finally closes the
		    	// statement. The cursor is closed even if reading a row throws.
		    	if (rs!=null) rs.close();
		    }
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"getExperimentList",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
		// The list has been fully copied out of the cursor, so it can be returned after both the
		// cursor and the statement are closed.
		LOGGER.exiting(TObjectType.class.getName(),"getExperimentList",getExperimentList);
		return(getExperimentList);
        }
	
	

	/**
	 * Caches the user action rows between calls until refresh sets it to null.
	 */
	private ArrayList<ru.fenlenex.rsdh.api.rs.TRSObjectList> getUserActionList;
	/** Получить все пользовательские действия сценария.*/
	public ArrayList<ru.fenlenex.rsdh.api.rs.TRSObjectList> getUserActionList() throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"getUserActionList");
		try {
			// A non-null field ends the call with no database round trip. The caller gets the
			// cached list instance itself, so changes made to it are seen by later callers.
			if (getUserActionList!=null) {
				LOGGER.exiting(TObjectType.class.getName(),"getUserActionList",getUserActionList);
				return getUserActionList;
	    		} 
                    // Only g_id and the REF CURSOR at position 2 are bound. No filter is passed.
                    String sql="declare obj  dwh.TWIFScenario ; begin obj := dwh."+getClassName()+"(g_id => ?); "
	                    +"obj.getUserActionList("
				+"p_resultset=> ?);"
				+"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
		    cstm.registerOutParameter(2, OracleTypes.CURSOR);
		    cstm.execute();
		    ResultSet rs= (ResultSet)cstm.getObject(2);
		    try {
		    	// The list is assigned before the rows are read, so the field is non-null while
		    	// rows are being added.
		    	getUserActionList=new ArrayList<ru.fenlenex.rsdh.api.rs.TRSObjectList>();
                        while (rs.next()){
				// Columns 1 to 9 are read by position and must match the cursor's select list.
				// isArchive in column 9 reads as false when it is NULL.
				java.math.BigDecimal objectId=rs.getBigDecimal(1);
				java.math.BigDecimal queueTaskId=rs.getBigDecimal(2);
				String code=rs.getString(3);
				String name=rs.getString(4);
				String objectTypeName=rs.getString(5);
				String note=rs.getString(6);
				java.sql.Timestamp endMoment=rs.getTimestamp(7);
				String engineName=rs.getString(8);
				boolean isArchive=rs.getBoolean(9);
	        	getUserActionList.add(new ru.fenlenex.rsdh.api.rs.TRSObjectList(objectId,queueTaskId,code,name,objectTypeName,note,endMoment,engineName,isArchive));
		    }
		    } finally {
		    	if (rs!=null) rs.close();
		    }
                } catch(SQLException e){
                	// Clearing the field on failure matters because it was already assigned at the
                	// start of the read. Without this, a partly filled list would pass the cache
                	// check and be returned by the next call.
                	getUserActionList = null;
                	LOGGER.throwing(getClassName(),"getUserActionList",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	        // This is reached only after a successful read. The method then returns the same list
	        // that stays cached.
	        LOGGER.exiting(TObjectType.class.getName(),"getUserActionList",getUserActionList);
        	return(getUserActionList);
        }

	
	/** Изменить формулу расчета по агрегации тестов сценария.
	 * @param taskObjectId Id объекта задания
	 * @param formula Формула
	 */
	public void modifyAggCalcFormulaScen(java.math.BigDecimal taskObjectId,String formula) throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"modifyAggCalcFormulaScen");
		try {
                    // The task object id at 2 and the formula text at 3 are passed to
                    // modifyAggCalcFormulaScen. No syntax check of the formula happens on the Java
                    // side.
                    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
                            +"obj.modifyAggCalcFormulaScen("
                            +"p_TaskObjectID=> ?, "
                            +"p_Formula=> ?);"
                            +"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setBigDecimal(2,taskObjectId);
                    cstm.setString(3,formula);
		    cstm.execute();
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"modifyAggCalcFormulaScen",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	}

	/** Удалить формулу расчета по агрегации тестов сценария.
	 * @param taskObjectId Id объекта задания
	 */
	public void deleteAggCalcFormulaScen(java.math.BigDecimal taskObjectId) throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"deleteAggCalcFormulaScen");
		try {
                    // Removes the scenario-level formula for the task object bound at position 2.
                    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
                            +"obj.deleteAggCalcFormulaScen("
                            +"p_TaskObjectID=> ?);"
                            +"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setBigDecimal(2,taskObjectId);
		    cstm.execute();
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"deleteAggCalcFormulaScen",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	}

	/** Изменить формулу расчета по агрегации собственных экспериментов сценария.
	 * @param taObjectId Id объекта
	 * @param formula Формула
	 */
	public void modifyAggCalcFormulaExprOwn(java.math.BigDecimal taObjectId,String formula) throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"modifyAggCalcFormulaExprOwn");
		try {
                    // This variant and modifyAggCalcFormulaExprAny have the same binding layout
                    // (id, object id, formula). They differ only in which PL/SQL member they call,
                    // and this one uses the named argument p_TAObjectID rather than
                    // p_TaskObjectID.
                    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
                            +"obj.modifyAggCalcFormulaExprOwn("
                            +"p_TAObjectID=> ?, "
                            +"p_Formula=> ?);"
                            +"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setBigDecimal(2,taObjectId);
                    cstm.setString(3,formula);
		    cstm.execute();
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"modifyAggCalcFormulaExprOwn",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	}

	/** Удалить формулу расчета по агрегации собственных экспериментов сценария.
	 * @param taObjectId Id объекта
	 */
	public void deleteAggCalcFormulaExprOwn(java.math.BigDecimal taObjectId) throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"deleteAggCalcFormulaExprOwn");
		try {
                    // Removes the formula set through modifyAggCalcFormulaExprOwn, identified by
                    // the object id at position 2.
                    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
                            +"obj.deleteAggCalcFormulaExprOwn("
                            +"p_TAObjectID=> ?);"
                            +"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setBigDecimal(2,taObjectId);
		    cstm.execute();
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"deleteAggCalcFormulaExprOwn",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	}

	/** Изменить формулу расчета по агрегации всех экспериментов сценария.
  	 * @param taObjectId Id объекта
	 * @param formula Формула
	 */
	public void modifyAggCalcFormulaExprAny(java.math.BigDecimal taObjectId,String formula) throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"modifyAggCalcFormulaExprAny");
		try {
                    // Calls modifyAggCalcFormulaExprAny with the object id at 2 and the formula at
                    // 3.
                    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
                            +"obj.modifyAggCalcFormulaExprAny("
                            +"p_TAObjectID=> ?, "
                            +"p_Formula=> ?);"
                            +"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setBigDecimal(2,taObjectId);
                    cstm.setString(3,formula);
		    cstm.execute();
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"modifyAggCalcFormulaExprAny",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	}

	/** Удалить формулу расчета по агрегации всех экспериментов сценария.
	* @param taObjectId Id объекта
	 */
	public void deleteAggCalcFormulaExprAny(java.math.BigDecimal taObjectId) throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"deleteAggCalcFormulaExprAny");
		try {
                    // Removes the formula set through modifyAggCalcFormulaExprAny, with the object
                    // id at position 2.
                    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
                            +"obj.deleteAggCalcFormulaExprAny("
                            +"p_TAObjectID=> ?);"
                            +"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setBigDecimal(2,taObjectId);
		    cstm.execute();
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"deleteAggCalcFormulaExprAny",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	}

	/** Получить формулу расчета по агрегации тестов сценария.
         * @param taskObjectId Id объекта задания
	 * @param formula массив, в элемент 0 которого записывается формула
	 */
	public void getAggScenFormula(java.math.BigDecimal taskObjectId, String[] formula) throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"getAggScenFormula");
		try {
                    // The formula comes back through the OUT marker at position 3. The input
                    // object id is at position 2.
                    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
                            +"obj.getAggScenFormula("
                            +"p_TaskObjectID=> ?, "
                            +"p_Formula=> ?);"
                            +"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setBigDecimal(2,taskObjectId);
		    // The OUT marker is registered as VARCHAR so that getString(3) can read the formula
		    // after execute.
		    cstm.registerOutParameter(3,Types.VARCHAR);
		    cstm.execute();
		    // Like getModel, this writes into element 0 of the caller's array, which must exist
		    // and have at least one element. A NULL formula in the database shows up as null in
		    // that element.
		    formula[0]=cstm.getString(3);
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"getAggScenFormula",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	}

	/** Установить признак срочности собственного эксперимента. 
	 * @param experimentId ИД эксперимента
	 * @param isUrgent Является ли срочным
	 */
	public void setOwnExperimentUrgency(java.math.BigDecimal experimentId,boolean isUrgent) throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"setOwnExperimentUrgency");
		try {
                    // The named argument is spelled p_ExpirimentId in this block. Named notation
                    // requires it to match the PL/SQL declaration exactly, so it can only be
                    // renamed together with that declaration.
                    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
                            +"obj.setOwnExperimentUrgency("
                            +"p_ExpirimentId=> ?, "
                            +"p_IsUrgent=> ?);"
                            +"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setBigDecimal(2,experimentId);
                    // The urgency flag is bound with setBoolean at position 3, after the
                    // experiment id at 2.
                    cstm.setBoolean(3,isUrgent);
		    cstm.execute();
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"setOwnExperimentUrgency",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	}

	/** Установить признак срочности любого эксперимента.
	 * @param experimentId ИД эксперимента
	 * @param isUrgent Является ли срочным
	 */
	public void setAnyExperimentUrgency(java.math.BigDecimal experimentId,boolean isUrgent) throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"setAnyExperimentUrgency");
		try {
                    // Same layout and spelling as setOwnExperimentUrgency, but it calls the member
                    // setAnyExperimentUrgency.
                    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
                            +"obj.setAnyExperimentUrgency("
                            +"p_ExpirimentId=> ?, "
                            +"p_IsUrgent=> ?);"
                            +"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setBigDecimal(2,experimentId);
                    cstm.setBoolean(3,isUrgent);
		    cstm.execute();
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"setAnyExperimentUrgency",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	}

	/**
	 * Caches the urgency constraint rows until refresh sets it to null.
	 */
	private ArrayList<ru.fenlenex.rsdh.api.rs.TRSUserObjectParamList> getUrgencyConstraintList;
        /** Получить список ограничений срочности.
	 */
	public ArrayList<ru.fenlenex.rsdh.api.rs.TRSUserObjectParamList> getUrgencyConstraintList() throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"getUrgencyConstraintList");
		try {
			// A non-null field is returned as it is, without contacting the database.
			if (getUrgencyConstraintList!=null) {
				LOGGER.exiting(TObjectType.class.getName(),"getUrgencyConstraintList",getUrgencyConstraintList);
				return getUrgencyConstraintList;
	    		} 
                    String sql="declare obj  dwh.TWIFScenario ; begin obj := dwh."+getClassName()+"(g_id => ?); "
	                    +"obj.getUrgencyConstraintList("
				+"p_resultset=> ?);"
				+"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
		    // The only output is the REF CURSOR at position 2, and it is read back as a ResultSet.
		    cstm.registerOutParameter(2, OracleTypes.CURSOR);
		    cstm.execute();
		    ResultSet rs= (ResultSet)cstm.getObject(2);
		    try {
		    	// A new list replaces the field before the rows are read, so an empty cursor
		    	// leaves an empty list in the cache.
		    	getUrgencyConstraintList=new ArrayList<ru.fenlenex.rsdh.api.rs.TRSUserObjectParamList>();
                        while (rs.next()){
				// All 24 columns are read by position, and this order must match the cursor's
				// select list. The boolean columns 7, 15, 23 and 24 read as false when they are
				// NULL.
				java.math.BigDecimal objectId=rs.getBigDecimal(1);
				String code=rs.getString(2);
				String name=rs.getString(3);
				java.math.BigDecimal queueObjectTypeId=rs.getBigDecimal(4);
				String note=rs.getString(5);
				String objectTypeName=rs.getString(6);
				boolean isArchive=rs.getBoolean(7);
				String systemObjectTypeName=rs.getString(8);
				java.math.BigDecimal systemObjectId=rs.getBigDecimal(9);
				String paramCode=rs.getString(10);
				String paramName=rs.getString(11);
				java.math.BigDecimal valueFromObjectId=rs.getBigDecimal(12);
				String valueFromObjectCode=rs.getString(13);
				String valueFromObjectName=rs.getString(14);
				boolean isRequire=rs.getBoolean(15);
				String defaultValue=rs.getString(16);
				String format=rs.getString(17);
				java.math.BigDecimal priority=rs.getBigDecimal(18);
				String valueColumn=rs.getString(19);
				java.math.BigDecimal levelLow=rs.getBigDecimal(20);
				java.math.BigDecimal levelHigh=rs.getBigDecimal(21);
				java.math.BigDecimal parentId=rs.getBigDecimal(22);
				boolean vts=rs.getBoolean(23);
				boolean isMount=rs.getBoolean(24);
	        	// The constructor arguments follow the column order 1 to 24, and each row becomes
	        	// one TRSUserObjectParamList.
	        	getUrgencyConstraintList.add(new ru.fenlenex.rsdh.api.rs.TRSUserObjectParamList(objectId,code,name,queueObjectTypeId,note,objectTypeName,isArchive,systemObjectTypeName,systemObjectId,paramCode,paramName,valueFromObjectId,valueFromObjectCode,valueFromObjectName,isRequire,defaultValue,format,priority,valueColumn,levelLow,levelHigh,parentId,vts,isMount));
		    }
		    } finally {
		    	// The cursor is closed first, then the statement in the outer finally, including
		    	// when a row fails to convert.
		    	if (rs!=null) rs.close();
		    }
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"getUrgencyConstraintList",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
		// The list returned is the same instance that stays cached for later calls.
		LOGGER.exiting(TObjectType.class.getName(),"getUrgencyConstraintList",getUrgencyConstraintList);
		return(getUrgencyConstraintList);
        }

	/** Установить набор ограничений.
	 * @param paramList Список параметров
	 */
	public void setUrgencyConstraint(String paramList) throws SQLException{
		LOGGER.entering(TWIFScenario.class.getName(),"setUrgencyConstraint");
		try {
                    // The whole set of constraints is sent as one string at position 2. How it is
                    // split up and checked is left to the PL/SQL routine setUrgencyConstraint.
                    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
                            +"obj.setUrgencyConstraint("
                            +"p_ParamList=> ?);"
                            +"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setString(2,paramList);
		    cstm.execute();
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"setUrgencyConstraint",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	}


	/** Убрать из архива любой эксперимент.
	 * @param experimentId Идентификатор эксперимента
	 */
	public void unArchiveAnyExperiment(java.math.BigDecimal experimentId) throws SQLException {
		LOGGER.entering(TWIFScenario.class.getName(),"unArchiveAnyExperiment");
                try {
		    // Calls unArchiveAnyExperiment with the experiment id at position 2. This is the
		    // counterpart of archiveAnyExperiment.
		    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
			+"obj.unArchiveAnyExperiment("
			+"p_ExperimentId=> ?);"
			+"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setBigDecimal(2,experimentId);
		    cstm.execute();
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"unArchiveAnyExperiment",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	}


	/** Убрать из архива эксперимент.
	 * @param experimentId Идентификатор эксперимента
	 */
	public void unArchiveExperiment(java.math.BigDecimal experimentId) throws SQLException {
		LOGGER.entering(TWIFScenario.class.getName(),"unArchiveExperiment");
                try {
		    // Calls unArchiveExperiment with the same two-marker layout. This is the counterpart
		    // of archiveExperiment.
		    String sql="declare obj dwh.TWIFScenario; begin obj := dwh."+getClassName()+"(g_id => ?); "
			+"obj.unArchiveExperiment("
			+"p_ExperimentId=> ?);"
			+"end;";
                    cstm = getConnection().prepareCall(sql);
                    cstm.setBigDecimal(1,id);
                    cstm.setBigDecimal(2,experimentId);
		    cstm.execute();
                } catch(SQLException e){
                	LOGGER.throwing(getClassName(),"unArchiveExperiment",e);
                	throw e;
                } finally {
                	if (cstm!=null) cstm.close();
                }
	}


}
