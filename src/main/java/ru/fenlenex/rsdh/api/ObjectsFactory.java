package ru.fenlenex.rsdh.api;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import ru.fenlenex.rsdh.api.classes.TObjectType;

public class ObjectsFactory
{	
	private final static Logger LOGGER = Logger.getLogger("ru.fenlenex.rsdh.api");
	
	/**
	 * The type name is pasted into PL/SQL text, so only identifier-shaped names pass, e.g.
	 * "TAccount" or "T_DEAL$1"; "T;x" or "a b" is rejected.
	 */
	private final static Pattern TYPE_NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_$#]*");
	
	private static String checkTypeName(String objType) throws SQLException {
		
		// A null or non-matching name fails with SQLException before any statement is prepared.
		if (objType == null || !TYPE_NAME.matcher(objType).matches()) {
			
			throw new SQLException("Invalid object type name: " + objType);
		}
		
		return objType;
	}
	
	/**
	 * Получение кода класса по типу и идентификатору объекта.
	 * 
	 * @param objType - тип объекта RSDH.
	 * @param objID - идентификатор объекта RSDH.
	 * 
	 * @return Код класса получаемого объекта.
	 */
	public static String getClassCodeByObjID(String objType, BigDecimal objID) throws SQLException {
		

        LOGGER.entering(ObjectsFactory.class.getName(), "getClassCodeByObjID", new Object[]{objType, objID});


        CallableStatement cs = null;
		
		try {
			
			// A prototype built with id -1 is asked to create the instance for objID; the single
			// placeholder receives its class code.
			final String sql = 
				"declare l_Obj dwh.TObjectType :=dwh." + checkTypeName(objType) + "( -1 );" +
				" begin l_Obj := l_Obj.CreateInstance(" + objID + ") ; ? := l_Obj.getclasscode; end;";
			
			cs = RsdhConnection.getConnection().prepareCall(sql);
			cs.registerOutParameter(1, Types.VARCHAR);
			
			cs.execute();
			
			return cs.getString(1);
			
		} finally {
			
			// The statement is closed even when execute throws; the connection belongs to the
			// thread and stays open.
			if (cs != null) {
				
				cs.close();
			}
		}
	}
	
	/**
	 * Создание объекта по типу и идентификатору.
	 * 
	 * @param objType - тип объекта RSDH.
	 * @param objID - идентификатор объекта RSDH.
	 * 
	 * @return Объект, соответствующий типу и идентификатору. 
	 */
	public static TObjectType createObjById(String objType, BigDecimal objID) throws SQLException {
		
		return createObjById(objType, objID, false);
	}

	/**
	 * Создание объекта по типу и идентификатору.
	 * 
	 * @param objType - тип объекта RSDH или код класса.
	 * @param objID - идентификатор объекта RSDH.
	 * @param isClassCode - objType является кодом класса
	 * 
	 * @return Объект, соответствующий типу и идентификатору. 
	 */
	public static TObjectType createObjById(String objType, BigDecimal objID, boolean isClassCode) throws SQLException {
		
        LOGGER.entering(ObjectsFactory.class.getName(), "createObjById", new Object[]{objType, objID, isClassCode});

        
        // Without a class code, one extra database call resolves it, because the Java class is
        // chosen by class code.
        if(!isClassCode){
        	
        	objType = getClassCodeByObjID(objType, objID);

    	}


		try {

			// The code must name a class in ru.fenlenex.rsdh.api.classes with a BigDecimal
			// constructor; any reflection failure ends in SQLException.
			return (TObjectType)Class.forName("ru.fenlenex.rsdh.api.classes." + objType).getConstructor(BigDecimal.class).newInstance(objID);
			
		} catch (Exception e){
			throw new SQLException("Cannot create object of class " + objType + " for id " + objID, e);
		}
	}


	/**
	 * Получение объекта по коду
	 * 
	 * @param objType - тип объекта RSDH
	 * @param objCode - код объекта RSDH
	 * 
	 * @return Объект, соответствующий коду. 
	 */	
	public static TObjectType getObjectByCode(String objType, String objCode) throws SQLException {

        LOGGER.entering(ObjectsFactory.class.getName(), "getObjectByCode", new Object[]{objType, objCode});

        
		CallableStatement cs = null;
    	
    	try {
    	
    		// кавычки в коде удваиваются, чтобы код оставался внутри строкового литерала PL/SQL
    		final String quotedCode = String.valueOf(objCode).replace("'", "''");
    		
    		// Placeholder 1 receives the numeric id and placeholder 2 the class code, matching the
    		// registration order below.
    		final String sql = 
				"DECLARE l_obj dwh.tobjecttype := dwh."+checkTypeName(objType)+"(-1); " +
				"BEGIN " +
				"l_obj.setidbycode (p_code => '"+quotedCode+"', p_enablesubclass => 1); " +
				"? := l_obj.g_id; " +
				"l_obj := l_obj.createinstance (l_obj.g_id); " +
				"? := l_obj.getclasscode; " +
				"END;";
    		
    		
    		cs = RsdhConnection.getConnection().prepareCall(sql);
    		cs.registerOutParameter(1, Types.NUMERIC);
    		cs.registerOutParameter(2, Types.VARCHAR);
    		
    		cs.execute();
    		
    		// Passing true skips a second class-code lookup.
    		return createObjById(cs.getString(2), cs.getBigDecimal(1), true);
    		
    	} finally {
			
			if (cs != null) {
				
				cs.close();
			}
		}
	}
	
}
