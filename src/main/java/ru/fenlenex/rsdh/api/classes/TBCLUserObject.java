/*
 * Wraps a database-side object of type dwh.TBCLUserObject. Every public method builds a short
 * anonymous PL/SQL block that constructs the object from this wrapper's id, using the type named
 * by getClassName(), and calls the member of the same name on it. Modifier methods only send bound
 * inputs. The list readers map the rows of an OUT cursor, by column position, into TRS* records
 * kept in fields. getParamList, getAMList and getContextList return their stored list until
 * refresh() clears it; the other three readers query on every call and keep only the latest
 * result. Scalar and CLOB results come back through one-element arrays supplied by the caller, and
 * each call prepares its statement into the shared field cstm and closes it in a finally block.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;

import ru.fenlenex.rsdh.api.rs.TRSContextValues;
import ru.fenlenex.rsdh.api.rs.TRSObjectList;
import ru.fenlenex.rsdh.api.rs.TRSUserObjectParamLink;
import ru.fenlenex.rsdh.api.rs.TRSUserObjectParamList;
import ru.fenlenex.rsdh.api.rs.TRSUserObjectParamValue;

/**
 * Класс-обертка для объектов <code>TBCLUserObject</code>.
 */

public class TBCLUserObject extends TSRPObject{

	/** Список параметров. */
	private ArrayList<TRSUserObjectParamList> getParamList;
	/** Список объектов участвующих в расчете. */
	private ArrayList<TRSObjectList> getAMList;
	/**
	 *  Структура типа таблица <code>TRSUserObjectParamValue</code>, содержащая обработанные параметры.
	 */
	private ArrayList<TRSUserObjectParamValue> getParsedParamValueList;
	/**
	 *  Структура типа таблица <code>TRSUserObjectParamLink</code>, содержащая список привязок параметра пользовательского объекта к параметру измерения.
	 */
	private ArrayList<TRSUserObjectParamLink> getUOParToVDPar;
	/**
	 *  Структура типа таблица <code>TRSUserObjectParamValue</code>, содержащая список значений параметра для параметра измерения, связанного с ним.
	 */
	private ArrayList<TRSUserObjectParamValue> getParVDParamValueList;
	/**
	 *  Список контекстных параметров.
	 */
	private ArrayList<TRSContextValues> getContextList;
	
	/**
	 * Конструктор TBCLUserObject.
	 *
	 * @param p_Id - идентификатор (конструктор)
	 *
	 */
	public TBCLUserObject(BigDecimal p_Id) {
		// The value is handed to the superclass; the methods below bind the field id as
		// placeholder 1, the g_id argument of the database constructor.
		super(p_Id);
	}

	/**
	 * Метод, сбрасывающий кэш объекта.
	 */
	@Override
	public void refresh() {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "refresh");
		
		// The superclass state is reset first. Nulling getParamList, getAMList and getContextList
		// is what forces those three readers to query again; the other three fields are replaced
		// by their readers on each call anyway, so nulling them only drops the last result.
		super.refresh();
		
		getParamList				= null;
		getAMList				= null;
		getParsedParamValueList	= null;
		getUOParToVDPar			= null;
		getParVDParamValueList	= null;
		getContextList			= null;
	}

	/**
	 *  Присваивает параметру домен.
	 *
	 *  @param p_ParamCode -  код параметра.
	 *  @param p_DomainCode -  код домена параметра.
	 */
	public void modifyParamDomain(String p_ParamCode, 
				String p_DomainCode) throws SQLException {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "modifyParamDomain");
		
		String b;
		
		try {		
		 	// The variable is declared with the base type dwh.TBCLUserObject while the constructor
		 	// comes from getClassName(), so that name must denote a type assignable to the
		 	// variable; the name is concatenated into the SQL text, not bound. Placeholders are
		 	// numbered by their order in the text: 1 is g_id, 2 the parameter code, 3 the domain
		 	// code.
		 	b =	  "declare obj dwh.TBCLUserObject; " +
					"begin " +
					"obj := dwh."+this.getClassName()+"(g_id => ?); " +
			 		"obj.modifyParamDomain("	+ "p_ParamCode=> ?, "		+
		 		 										"p_DomainCode=> ?);" +
			 		"end;";
			
		 	// The statement goes into the field cstm rather than a local, and the finally block
		 	// closes whatever cstm holds at that point.
		 	cstm = this.getConnection().prepareCall(b);
		 	
		 	cstm.setBigDecimal (1, id);
		 	cstm.setString (2, p_ParamCode);
		 	cstm.setString (3, p_DomainCode);
		 	// No value is read back, and no field of this wrapper is touched, so cached lists such
		 	// as getParamList keep their earlier content until refresh() is called; this holds for
		 	// every modifier in the class.
		 	cstm.execute();
		 	
		} catch (SQLException e ) {
			
			// The exception is logged under the runtime class name and rethrown unchanged, so
			// callers see the original SQLException with its database error code.
			LOGGER.throwing(this.getClassName (), "modifyParamDomain", e);
			
			throw e;
		}
		finally {
			
			// cstm is null only if no statement has been prepared on this object yet; otherwise it
			// is closed whether execute succeeded or threw.
			if (cstm != null) {
				
				cstm.close();
			}
		}
	}

	/**
	 *  Модифицирует описательные поля параметра (имя+описание+ видимость+признак значения по знанию).
	 *
	 *  @param p_ParamCode - код параметра
	 *  @param p_Name - имя параметра
	 *  @param p_IsMandatory - признак обязательности
	 *  @param p_DefValue - значение по умолчанию
	 *  @param p_Note - описание
	 *  @param p_Hidden - признак скрытого параметра
	 */
	public void modifyParamDesc(String p_ParamCode,
			     String p_Name, 
			     boolean p_IsMandatory, 
			     String p_DefValue,
			     String p_Note, 
			     boolean p_Hidden) throws SQLException {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "modifyParamDesc");
		
		String b;
		
		try {		
		 	// Named notation fixes which PL/SQL argument gets each value, but the JDBC indexes
		 	// follow the order of the ? marks: 1 g_id, 2 code, 3 name, 4 mandatory flag, 5 default
		 	// value, 6 note, 7 hidden flag. Reordering the text means renumbering the set calls to
		 	// match.
		 	b =	  "declare obj dwh.TBCLUserObject; " +
					"begin " +
					"obj := dwh."+getClassName()+"(g_id => ?); " +
			 		"obj.modifyParamDesc("	+ "p_ParamCode=> ?, "		+
			 		 										"p_Name=> ?, "		+
			 		 										"p_IsMandatory=> ?, "		+
			 		 										"p_DefValue=> ?, "	+
			 		 										"p_Note=> ?, "		+
			 		 										"p_Hidden=> ?);" +
			 		"end;";
			
		 	cstm = this.getConnection().prepareCall(b);
		 	
		 	cstm.setBigDecimal (1, id);
		 	cstm.setString (2, p_ParamCode);
		 	cstm.setString (3, p_Name);		 	
		 	cstm.setBoolean(4, p_IsMandatory);
		 	cstm.setString (5, p_DefValue);
		 	cstm.setString (6, p_Note);
		 	cstm.setBoolean(7, p_Hidden);
		 	cstm.execute();
		 	
		} catch (SQLException e ) {
			
			LOGGER.throwing(this.getClassName (), "modifyParamDesc", e);
			
			throw e;
		}
		finally {
			
			if (cstm != null) {
				
				cstm.close();
			}
		}
	}

	/**
	 *  Задает значения параметра из соответствующего измерения.
	 *
	 * @param p_ParamCode
	 *            - код параметра
	 * @param p_DimCode
	 *            - код измерения
	 * @param p_DimColCode
	 *            - код поля измерения
	 * @param p_VDMultiSelect
	 *            - признак множественного выбора
	 */
	public void modifyParamValDim(String p_ParamCode, 
				String p_DimCode, 
				String p_DimColCode, 
				boolean p_VDMultiSelect) throws SQLException {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "modifyParamValDim");
		
		String b;
		
		try {		
		 	// Binding order: 1 g_id, 2 parameter code, 3 dimension code, 4 dimension column code,
		 	// 5 multi-select flag bound with setBoolean.
		 	b =	  "declare obj dwh.TBCLUserObject; " +
					"begin " +
					"obj := dwh."+getClassName()+"(g_id => ?); " +
			 		"obj.modifyParamValDim("	+ "p_ParamCode=> ?, "		+
		 		 										"p_DimCode=> ?, "	+
		 		 										"p_DimColCode=> ?, "		+
		 		 										"p_VDMultiSelect=> ?);" +
			 		"end;";
			
		 	cstm = this.getConnection().prepareCall(b);

		 	cstm.setBigDecimal (1, id);
		 	cstm.setString (2, p_ParamCode);
		 	cstm.setString (3, p_DimCode);		 	
		 	cstm.setString (4, p_DimColCode);
		 	cstm.setBoolean(5, p_VDMultiSelect);
		 	cstm.execute();
		 	
		} catch (SQLException e ) {
			
			LOGGER.throwing(this.getClassName (), "modifyParamValDim", e);
			
			throw e;
		}
		finally {
			
			if (cstm != null) {
				
				cstm.close();
			}
		}
	}

	/**
	 *  Модифицирует порядковый номер параметра.
	 *
	 * @param p_ParamCode
	 *            - код параметра
	 * @param p_OrderNum
	 *            - порядок параметра
	 */
	public void modifyParamOrder(String p_ParamCode, 
				BigDecimal p_OrderNum) throws SQLException {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "modifyParamOrder");
		
		String b;
		
		try {		
		 	// Placeholder 3 carries the order number as a BigDecimal; the Java side does no range
		 	// or null check, so any such rule is enforced by the PL/SQL member.
		 	b =	  "declare obj dwh.TBCLUserObject; " +
					"begin " +
					"obj := dwh."+getClassName()+"(g_id => ?); " +
			 		"obj.modifyParamOrder("	+ "p_ParamCode=> ?, "		+
		 		 										"p_OrderNum=> ?);" +
			 		"end;";
			
		 	cstm = this.getConnection().prepareCall(b);
		 	
		 	cstm.setBigDecimal (1, id);
		 	cstm.setString (2, p_ParamCode);
		 	cstm.setBigDecimal (3, p_OrderNum);
		 	cstm.execute();
		 	
		} catch (SQLException e ) {
			
			LOGGER.throwing(this.getClassName (), "modifyParamOrder", e);
			
			throw e;
		}
		finally {
			
			if (cstm != null) {
				
				cstm.close();
			}
		}
	}
	
	/**
	 *  
	 * Привязывает параметр пользовательского объекта к параметру измерения.
	 *
	 * @param p_ParamCode -  код параметра UO.
	 * @param p_VDParamCode -  код параметра значений измерения.
	 * @param p_LinkedParamCode -  код параметра, ограничивающего параметр значений (может быть пустым).
	 * @param p_FixedValue - фиксированное значение (используется вместо p_LinkedParam если он пустой).
	 */
	public void setUOParToVDPar(String p_ParamCode, 
				String p_VDParamCode, 
				String p_LinkedParamCode, 
				String p_FixedValue) throws SQLException {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "setUOParToVDPar");
		
		String b;
		
		try {		
		 	// Both the limiting parameter code (index 4) and the fixed value (index 5) are always
		 	// sent; which of them applies is decided inside the PL/SQL member, not here.
		 	b =	  "declare obj dwh.TBCLUserObject; " +
					"begin " +
					"obj := dwh."+getClassName()+"(g_id => ?); " +
			 		"obj.setUOParToVDPar("	+ "p_ParamCode=> ?, "		+
		 		 										"p_VDParamCode=> ?, "	+
		 		 										"p_LinkedParamCode=> ?, "		+
		 		 										"p_FixedValue=> ?);" +
			 		"end;";
			
		 	cstm = this.getConnection().prepareCall(b);
		 	
		 	cstm.setBigDecimal (1, id);
		 	cstm.setString (2, p_ParamCode);
		 	cstm.setString (3, p_VDParamCode);		 	
		 	cstm.setString (4, p_LinkedParamCode);
		 	cstm.setString (5, p_FixedValue);
		 	cstm.execute();
		 	
		} catch (SQLException e ) {
			
			LOGGER.throwing(this.getClassName (), "setUOParToVDPar", e);
			
			throw e;
		}
		finally {
			
			if (cstm != null) {
				
				cstm.close();
			}
		}
	}

	/**
	 * Возвращает структуру типа таблица <code>TRSUserObjectParamList</code>,
	 * содержащую список параметров.
	 */
	public ArrayList<TRSUserObjectParamList> getParamList() throws SQLException {

		LOGGER.entering(TBCLUserObject.class.getName(), "getParamList");

		try {

			// Cache hit: a non-null field is returned without touching the database. This includes
			// an empty list left by an earlier call whose cursor had no rows, since only null
			// triggers a query.
			if (getParamList != null) {

				LOGGER.exiting(TObjectType.class.getName(), "getParamList", getParamList);

				return getParamList;
			}

			// The OUT cursor is the second placeholder; registering it as OracleTypes.CURSOR is
			// what lets getObject(2) return it as a JDBC ResultSet after execute.
			String b = "declare " +
								"obj  dwh.TBCLUserObject ; " +
								"begin " +
								"obj := dwh." + this.getClassName() + "(g_id => ?); " +
								"obj.getParamList(" +
								"p_resultset=> ?);" +
								"end;";

			cstm = this.getConnection().prepareCall (b);

		 	cstm.setBigDecimal (1, id);
		 	cstm.registerOutParameter (2, OracleTypes.CURSOR);
			cstm.execute ();

			// The cursor is read and closed inside the inner try, so it is always closed before
			// the outer finally closes cstm.
			ResultSet resultSet = (ResultSet) cstm.getObject (2);

			try {

				// Rows are collected into a local list, and the field is set only after the whole
				// cursor has been read. A failure mid-read therefore leaves the cache null, and
				// the next call queries again.
				ArrayList<TRSUserObjectParamList> paramList = new ArrayList<TRSUserObjectParamList>();

				while (resultSet.next ()) {

					// Columns 1 to 24 are mapped by position, in the order of the
					// TRSUserObjectParamList constructor arguments, so a change to the cursor's
					// column order or count has to be mirrored here. getBoolean yields false for a
					// SQL NULL, while getBigDecimal and getString yield null.
					paramList.add (
										 new TRSUserObjectParamList (
										 		resultSet.getBigDecimal (1),
										 		resultSet.getString (2),
										 		resultSet.getString (3),
										 		resultSet.getBigDecimal (4),
										 		resultSet.getString (5),
										 		resultSet.getString (6),
										 		resultSet.getBoolean (7),
										 		resultSet.getString (8),
										 		resultSet.getBigDecimal (9),
										 		resultSet.getString (10),
										 		resultSet.getString (11),
										 		resultSet.getBigDecimal (12),
										 		resultSet.getString (13),
										 		resultSet.getString (14),
										 		resultSet.getBoolean (15),
										 		resultSet.getString (16),
										 		resultSet.getString (17),
										 		resultSet.getBigDecimal (18),
										 		resultSet.getString (19),
										 		resultSet.getBigDecimal (20),
										 		resultSet.getBigDecimal (21),
										 		resultSet.getBigDecimal (22),
										 		resultSet.getBoolean (23),
										 		resultSet.getBoolean (24)
										 )
					);
				}

				getParamList = paramList;
			}
			finally {

				if (resultSet != null) {

					resultSet.close ();
				}
			}
		}
		catch (SQLException e) {

			LOGGER.throwing (this.getClassName(), "getParamList", e);

			throw e;
		}
		finally {

			// Runs after the inner finally, so the cursor is already closed when its statement is
			// closed.
			if (cstm != null) {

				cstm.close ();
			}
		}

		// Reached only after a fresh query. The returned list is the very instance now cached, so
		// a change a caller makes to it is seen by later callers until refresh().
		LOGGER.exiting (TObjectType.class.getName(), "getParamList", getParamList);

		return getParamList;
	}

	/**
	 * Возвращает структуру типа таблица <code>TRSObjectList</code>,
	 * содержащую список объектов, участвующих в расчете.
	 */
	public ArrayList<TRSObjectList> getAMList() throws SQLException {

		LOGGER.entering (TBCLUserObject.class.getName(), "getAMList");

		try {

			if (getAMList != null) {

				LOGGER.exiting (TObjectType.class.getName(), "getAMList", getAMList);

				return getAMList;
			}

			// Same pattern as getParamList: the cursor is placeholder 2, and the result stays
			// cached until refresh().
			String b = "declare " +
								"obj  dwh.TBCLUserObject ; " +
								"begin " +
								"obj := dwh." + this.getClassName() + "(g_id => ?); " +
								"obj.getAMList(" +
								"p_resultset=> ?);" +
								"end;";

			cstm = this.getConnection().prepareCall (b);

		 	cstm.setBigDecimal (1, id);
		 	cstm.registerOutParameter (2, OracleTypes.CURSOR);
			cstm.execute ();

			ResultSet resultSet = (ResultSet) cstm.getObject (2);

			try {

				ArrayList<TRSObjectList> amList = new ArrayList<TRSObjectList>();

				while (resultSet.next ()) {

					// Nine columns: numbers at 1 and 2, strings at 3 to 6, a timestamp at 7 read
					// with getTimestamp, a string at 8 and a boolean flag at 9.
					amList.add (
										 new TRSObjectList (
										 		resultSet.getBigDecimal (1),
										 		resultSet.getBigDecimal (2),
										 		resultSet.getString (3),
										 		resultSet.getString (4),
										 		resultSet.getString (5),
										 		resultSet.getString (6),
										 		resultSet.getTimestamp (7),
										 		resultSet.getString (8),
										 		resultSet.getBoolean (9)
										 )
					);
				}

				// Assigned only after the loop completes, like the parameter list, so a partial
				// read is never cached.
				getAMList = amList;
			}
			finally {

				if (resultSet != null) {

					resultSet.close ();
				}
			}
		}
		catch (SQLException e) {

			LOGGER.throwing (this.getClassName(), "getAMList", e);

			throw e;
		}
		finally {

			if (cstm != null) {

				cstm.close ();
			}
		}

		LOGGER.exiting (TObjectType.class.getName (), "getAMList", getAMList);

		return getAMList;
	}

	/**
	 *  Возвращает структуру типа таблица <code>TRSUserObjectParamValue</code>, содержащую обработанные параметры.
	 *
	 * @param p_paramvalues - общий список значений параметра
	 */
	public ArrayList<TRSUserObjectParamValue> getParsedParamValueList(String p_paramvalues) throws SQLException {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "getParsedParamValueList");
		
		try {			
			
			// The result depends on p_paramvalues, so this reader runs the query on every call
			// instead of checking the field. Placeholders: 1 g_id, 2 the raw value string, 3 the
			// OUT cursor.
			String b = "declare "	+
					"obj  dwh.TBCLUserObject ; "	+
					"begin "	+
					"obj := dwh."+this.getClassName()+"(g_id => ?); " +
					"obj.getParsedParamValueList("	+
					"p_paramvalues=> ?, "	+
					"p_resultset=> ?);" +
					"end;";
			
			cstm = this.getConnection().prepareCall(b);
		 	
		 	cstm.setBigDecimal (1, id);
		 	cstm.setString (2, p_paramvalues);		 	
		 	cstm.registerOutParameter (3, OracleTypes.CURSOR);		
			cstm.execute();
			
			ResultSet resultSet = (ResultSet)cstm.getObject(3);			
			
			try {
				
				// The field is replaced by a new empty list before any row is read, so it holds
				// only the latest call's result; an empty cursor leaves an empty list, not null.
				getParsedParamValueList = new ArrayList<TRSUserObjectParamValue>();
				
				while (resultSet.next())		    {
					
										 // Six columns: a number, four strings and a boolean at
										 // column 6. getParVDParamValueList reads the same record
										 // layout.
										 getParsedParamValueList.add(new TRSUserObjectParamValue(
												 resultSet.getBigDecimal(1), 
												 resultSet.getString(2), 
												 resultSet.getString(3), 
												 resultSet.getString(4), 
												 resultSet.getString(5), 
												 resultSet.getBoolean(6)));
		      }
			}
			finally {
				
				if (resultSet != null) {
				
					resultSet.close();
				}
			}	
		}
		catch (SQLException e) {
			
			LOGGER.throwing(this.getClassName(), "getParsedParamValueList", e);
			
			throw e;
		}
		finally {
			
			if (cstm != null) {
				
				cstm.close();
			}
		}
		
		LOGGER.exiting(TObjectType.class.getName(), "getParsedParamValueList", getParsedParamValueList);
		
		// Returns the field itself, which the next call to this method or to refresh() replaces.
		return getParsedParamValueList;
	}



	/**
	 *  Возвращает структуру типа таблица <code>TRSUserObjectParamLink</code>, содержащую список привязок параметра пользовательского объекта к параметру измерения.
	 *
	 * @param p_paramcode - код параметра
	 */
	public ArrayList<TRSUserObjectParamLink> getUOParToVDPar(String p_paramcode) throws SQLException {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "getUOParToVDPar");
		
		try {
			
			// Queried on every call because the links depend on p_paramcode; the field keeps only
			// the links for the most recently requested code.
			String b = "declare "	+
								"obj  dwh.TBCLUserObject ; "	+
								"begin "	+
								"obj := dwh." + this.getClassName() + "(g_id => ?); " +
								"obj.getUOParToVDPar("	+
								"p_paramcode=> ?, "	+
								"p_resultset=> ?);" +
								"end;";
			
			cstm = this.getConnection().prepareCall(b);
		 	
		 	cstm.setBigDecimal (1, id);
		 	cstm.setString (2, p_paramcode);		 	
		 	// Two inputs come first, so the cursor is placeholder 3, and getObject below reads the
		 	// same index.
		 	cstm.registerOutParameter (3, OracleTypes.CURSOR);		
			cstm.execute();
			
			ResultSet resultSet = (ResultSet)cstm.getObject(3);			
			
			try {
				
				getUOParToVDPar = new ArrayList<TRSUserObjectParamLink>();
				
				while (resultSet.next())		    {
					
										 // Nine columns mapped by position: numbers at 1 and 5,
										 // strings at 2 to 4 and 6 to 8, a boolean at 9.
										 getUOParToVDPar.add(new TRSUserObjectParamLink(
												 resultSet.getBigDecimal(1), 
												 resultSet.getString(2), 
												 resultSet.getString(3), 
												 resultSet.getString(4), 
												 resultSet.getBigDecimal(5), 
												 resultSet.getString(6), 
												 resultSet.getString(7), 
												 resultSet.getString(8), 
												 resultSet.getBoolean(9)));
		      }
			}
			finally {
				
				if (resultSet != null) {
				
					resultSet.close();
				}
			}	
		}
		catch (SQLException e) {
			
			LOGGER.throwing(this.getClassName(), "getUOParToVDPar", e);
			
			throw e;
		}
		finally {
			
			if (cstm != null) {
				
				cstm.close();
			}
		}
		
		LOGGER.exiting(TObjectType.class.getName(), "getUOParToVDPar", getUOParToVDPar);
		
		return getUOParToVDPar;
	}

	/**
	 *  Возвращает структуру типа таблица <code>TRSUserObjectParamValue</code>, содержащую список значений параметра для параметра измерения, связанного с ним.
	 *
	 * @param p_paramcode - код параметра
	 * @param p_paramvalues - общий список значений параметра
	 */
	public ArrayList<TRSUserObjectParamValue> getParVDParamValueList(String p_paramcode, String p_paramvalues) throws SQLException {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "getParVDParamValueList");
		
		try {					
			
			// Two inputs precede the cursor, so here the cursor is placeholder 4, not 3; the
			// getObject index below must match it.
			String b = "declare "	+
								"obj  dwh.TBCLUserObject ; "	+
								"begin "	+
								"obj := dwh."+this.getClassName()+"(g_id => ?); " +
								"obj.getParVDParamValueList("	+
								"p_paramcode=> ?, "	+
								"p_paramvalues=> ?, "	+
								"p_resultset=> ?);" +
								"end;";
			
			cstm = this.getConnection().prepareCall(b);
		 	
		 	cstm.setBigDecimal (1, id);
		 	cstm.setString (2, p_paramcode);
		 	cstm.setString (3, p_paramvalues);		 	
		 	cstm.registerOutParameter (4, OracleTypes.CURSOR);		
			cstm.execute();
			
			ResultSet resultSet = (ResultSet)cstm.getObject(4);			
			
			try {
				
				// Replaced on each call like getParsedParamValueList; the two fields are kept
				// separately even though they hold the same record type.
				getParVDParamValueList = new ArrayList<TRSUserObjectParamValue>();
				
				while (resultSet.next())		    {
					
										 getParVDParamValueList.add(new TRSUserObjectParamValue(
												 resultSet.getBigDecimal(1), 
												 resultSet.getString(2), 
												 resultSet.getString(3), 
												 resultSet.getString(4), 
												 resultSet.getString(5), 
												 resultSet.getBoolean(6)));
		      }
			}
			finally {
				
				if (resultSet != null) {
				
					resultSet.close();
				}
			}	
		}
		catch (SQLException e) {
			
			LOGGER.throwing(this.getClassName (), "getParVDParamValueList", e);
			
			throw e;
		}
		finally {
			
			if (cstm != null) {
				
				cstm.close();
			}
		}
		
		LOGGER.exiting(TObjectType.class.getName(), "getParVDParamValueList", getParVDParamValueList);
		
		return getParVDParamValueList;
	}

	/**
	 * Возвращает список контекстных параметров.
	 */
	public ArrayList<TRSContextValues> getContextList() throws SQLException {

		LOGGER.entering(TBCLUserObject.class.getName(), "getContextList");

		try {

			// Cached like getParamList; an empty result is cached too, since only a null field
			// leads to a query.
			if (getContextList != null) {

				LOGGER.exiting (TObjectType.class.getName(), "getContextList", getContextList);

				return getContextList;
			}

			// The OUT argument is named p_result here, not p_resultset as in the other readers.
			// With named notation, that name must match the PL/SQL member's parameter.
			String b = "declare " +
								"obj  dwh.TBCLUserObject ; " +
								"begin " +
								"obj := dwh." + this.getClassName() + "(g_id => ?); " +
								"obj.getContextList(" +
								"p_result=> ?);" +
								"end;";

			cstm = this.getConnection().prepareCall (b);

		 	cstm.setBigDecimal (1, id);
		 	cstm.registerOutParameter (2, OracleTypes.CURSOR);
			cstm.execute ();

			ResultSet resultSet = (ResultSet) cstm.getObject (2);

			try {

				ArrayList<TRSContextValues> contextList = new ArrayList<TRSContextValues>();

				while (resultSet.next ()) {

					// Three string columns make up each context value.
					contextList.add (
										 new TRSContextValues (
										 		resultSet.getString (1), 
										 		resultSet.getString (2), 
										 		resultSet.getString (3)
										 )
					);
				}

				// Stored only after the whole cursor has been read, so a failed read leaves the
				// field null for the next attempt.
				getContextList = contextList;
			}
			finally {

				if (resultSet != null) {

					resultSet.close ();
				}
			}
		}
		catch (SQLException e) {

			LOGGER.throwing (this.getClassName(), "getContextList", e);

			throw e;
		}
		finally {

			if (cstm != null) {

				cstm.close ();
			}
		}

		LOGGER.exiting (TObjectType.class.getName(), "getContextList", getContextList);

		return getContextList;
	}
		
	/**
	 *  Возвращает скрипт вычисления параметров (ключ-значение).
	 *
	 * @param p_ParamScript -  скрипт вычисления параметров.
	 */
	public void getParamScript(String[] p_ParamScript) throws SQLException {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "getParamScript");
		
		String b;
		
		try {					
		 	// The one-element array serves as an OUT holder: the script text from placeholder 2 is
		 	// written into element 0. The caller must pass an array of length at least one;
		 	// otherwise the assignment throws ArrayIndexOutOfBoundsException after the database
		 	// call has already run.
		 	b =	  "declare obj dwh.TBCLUserObject; " +
					"begin " +
					"obj := dwh."+this.getClassName()+"(g_id => ?); " +
			 		"obj.getParamScript("	+ "p_ParamScript=> ?);" +
			 		"end;";
			
		 	cstm = this.getConnection().prepareCall(b);
		 	
		 	cstm.setBigDecimal (1, id);
		 	// Registered as VARCHAR, so the script comes back as a String, and a SQL NULL puts
		 	// null into element 0.
		 	cstm.registerOutParameter (2, OracleTypes.VARCHAR);
		 	cstm.execute();
		 	
		 	// Element 0 is written only after a successful execute; on an SQLException the
		 	// caller's array keeps whatever it held before.
		 	p_ParamScript[0] = cstm.getString(2);
		 	
		} catch (SQLException e ) {
			
			LOGGER.throwing(this.getClassName(), "getParamScript", e);
			
			throw e;
		}
		finally {
			
			if (cstm != null) {
				
				cstm.close();
			}
		}
	}

	
	/**
	 *  Задает скрипт вычисления параметров пользовательского объекта.
	 *
	 * @param p_ParamScript - скрипт вычисления значений по ключ-значение
	 */
	public void setParamScript(String p_ParamScript) throws SQLException {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "setParamScript");
		
		String b;
		
		try {					
		 	b =	  "declare obj dwh.TBCLUserObject; " +
					"begin " +
					"obj := dwh."+this.getClassName()+"(g_id => ?); " +
			 		"obj.setParamScript("	+ "p_ParamScript=> ?);" +
			 		"end;";
			
		 	cstm = this.getConnection().prepareCall(b);
		 	
		 	cstm.setBigDecimal (1, id);
		 	cstm.setString (2, p_ParamScript);
		 	cstm.execute();
		 	
		} catch (SQLException e ) {
			
			LOGGER.throwing(this.getClassName(), "setParamScript", e);
			
			throw e;
		}
		finally {
			
			if (cstm != null) {
				
				cstm.close();
			}
		}
	}
	
	/**
	 *  Запускает рассчет параметров (заполняет ключ-значение).
	 *
	 * @param p_ParamValues - ключ-значение список рассчитанных параметров.
	 */
	public void runParamScript(String p_ParamValues) throws SQLException {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "runParamScript");
		
		String b;
		
		try {			
			
		 	// p_ParamValues is only an input here; nothing is read back, so any computed values
		 	// stay on the database side.
		 	b =	  "declare obj dwh.TBCLUserObject; " +
					"begin " +
					"obj := dwh."+this.getClassName()+"(g_id => ?); " +
			 		"obj.runParamScript("	+ "p_ParamValues=> ?);" +
			 		"end;";
			
		 	cstm = this.getConnection().prepareCall(b);
		 	
		 	cstm.setBigDecimal (1, id);
		 	cstm.setString (2, p_ParamValues);
		 	cstm.execute();
		 	
		} catch (SQLException e ) {
			
			LOGGER.throwing(this.getClassName(), "runParamScript", e);
			
			throw e;
		}
		finally {
			
			if (cstm != null) {
				
				cstm.close();
			}
		}		
	}
	
	/**
	 *  
	 * Сохраняет представление данных объекта (CLOB, шаблон).
	 *
	 * @param p_HTMLTemplate - шаблон представления данных (html код).
	 */
	public void ModifyHTMLTemplate(Clob p_HTMLTemplate) throws SQLException {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "ModifyHTMLTemplate");
		
		String b;
		
		try {			
			
		 	b =	  "declare obj dwh.TBCLUserObject; " +
					"begin " +
					"obj := dwh."+this.getClassName()+"(g_id => ?); " +
			 		"obj.ModifyHTMLTemplate("	+ "p_HTMLTemplate=> ?);" +
			 		"end;";
			
		 	cstm = this.getConnection().prepareCall(b);
		 	
		 	cstm.setBigDecimal (1, id);
		 	// The caller's Clob is bound with setClob; nothing in this method frees it, so its
		 	// lifetime stays with the caller.
		 	cstm.setClob (2, p_HTMLTemplate);
		 	cstm.execute();
		 	
		} catch (SQLException e ) {
			
			LOGGER.throwing(this.getClassName(), "ModifyHTMLTemplate", e);
			
			throw e;
		}
		finally {
			
			if (cstm != null) {
				
				cstm.close();
			}
		}		
	}
	
	/**
	 *  Сохраняет стиль представления данных объекта (CLOB, шаблон).
	 *
	 * @param p_HTMLStyle - шаблон стиля представления данных (css код).
	 */
	public void ModifyHTMLStyle(Clob p_HTMLStyle) throws SQLException {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "ModifyHTMLStyle");
		
		String b;
		
		try {		
			
			b =	  "declare obj dwh.TBCLUserObject; " +
					"begin " +
					"obj := dwh."+this.getClassName()+"(g_id => ?); " +
			 		"obj.ModifyHTMLStyle("	+ "p_HTMLStyle=> ?);" +
			 		"end;";
			
		 	cstm = this.getConnection().prepareCall(b);
		 	
		 	cstm.setBigDecimal (1, id);
		 	cstm.setClob (2, p_HTMLStyle);
		 	cstm.execute();
		 	
		} catch (SQLException e ) {
			
			LOGGER.throwing(this.getClassName(), "ModifyHTMLStyle", e);
			
			throw e;
		}
		finally {
			
			if (cstm != null) {
				
				cstm.close();
			}
		}		
			
	}
	
	/**
	 * Возвращает представление данных объекта (CLOB, шаблон).
	 *
	 * @param p_HTMLTemplate - шаблон представления данных (html код).
	 */
	public void getHTMLTemplate(Clob[] p_HTMLTemplate) throws SQLException {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "getHTMLTemplate");
		
		String b;
		
		try {					
			
			b =	  "declare obj dwh.TBCLUserObject; " +
					"begin " +
					"obj := dwh."+this.getClassName()+"(g_id => ?); " +
			 		"obj.getHTMLTemplate("	+ "p_HTMLTemplate=> ?);" +
			 		"end;";
			
		 	cstm = this.getConnection().prepareCall(b);
		 	
		 	cstm.setBigDecimal (1, id);
		 	// Registered as CLOB, so getClob below returns a java.sql.Clob for the template.
		 	cstm.registerOutParameter (2, OracleTypes.CLOB);
		 	cstm.execute();
		 	
		 	// As in the other array-returning methods, element 0 receives the result, and the
		 	// array must have at least one element.
		 	p_HTMLTemplate[0] = cstm.getClob(2);
		 	
		} catch (SQLException e ) {
			
			LOGGER.throwing(this.getClassName(), "getHTMLTemplate", e);
			
			throw e;
		}
		finally {
			
			if (cstm != null) {
				
				cstm.close();
			}
		}				
	}
	
	/**
	 * Возвращает стиль представления данных объекта (CLOB, шаблон).
	 *
	 *@param p_HTMLStyle - шаблон стиля представления данных (css код).
	 */
	public void getHTMLStyle(Clob[] p_HTMLStyle) throws SQLException {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "getHTMLStyle");
		
		String b;
		
		try {		
			
			b =	  "declare obj dwh.TBCLUserObject; " +
					"begin " +
					"obj := dwh."+this.getClassName()+"(g_id => ?); " +
			 		"obj.getHTMLStyle("	+ "p_HTMLStyle=> ?);" +
			 		"end;";
			
		 	cstm = this.getConnection().prepareCall(b);
		 	
		 	cstm.setBigDecimal (1, id);
		 	// Same CLOB OUT handling as getHTMLTemplate, here for the stored style.
		 	cstm.registerOutParameter (2, OracleTypes.CLOB);
		 	cstm.execute();
		 	
		 	p_HTMLStyle[0] = cstm.getClob(2);
		 	
		} catch (SQLException e ) {
			
			LOGGER.throwing(this.getClassName(), "getHTMLStyle", e);
			
			throw e;
		}
		finally {
			
			if (cstm != null) {
				
				cstm.close();
			}
		}				
	}
	
	/**
	 * Возвращает html представление данных с подставленными параметрами.
	 *
	 * @param p_HTMLData - шаблон представления данных (html код).
	 * @param p_ParamValues - ключ-значение список параметров.
	 */
	public void getHtmlPresentation(Clob[] p_HTMLData, String p_ParamValues) throws SQLException {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "getHtmlPresentation");
		
		String b;
		
		try {			
			
			// The CLOB OUT is placeholder 2 and the key-value input is 3, because p_HTMLData comes
			// first in the text. Binds may be made in any index order, as here, where 3 is set
			// before 2 is registered.
			b =	  "declare obj dwh.TBCLUserObject; " +
					"begin " +
					"obj := dwh."+this.getClassName()+"(g_id => ?); " +
			 		"obj.getHtmlPresentation("	+ "p_HTMLData=> ?, "	+ "p_ParamValues=> ?);" +
			 		"end;";
			
		 	cstm = this.getConnection().prepareCall(b);
		 	
		 	cstm.setBigDecimal (1, id);
		 	cstm.setString (3, p_ParamValues);
		 	cstm.registerOutParameter (2, OracleTypes.CLOB);
		 	cstm.execute();
		 	
		 	// Element 0 receives the document built from the stored template and the given
		 	// key-value list; p_ParamValues itself is not changed.
		 	p_HTMLData[0] = cstm.getClob(2);
		 	
		} catch (SQLException e ) {
			
			LOGGER.throwing(this.getClassName(), "getHtmlPresentation", e);
			
			throw e;
		}
		finally {
			
			if (cstm != null) {
				
				cstm.close();
			}
		}		
	}
	
	
	/**
	 *  Генерирует шаблон представления данных объекта (html код, шаблон).
	 *
	 *@param p_HTMLTemplate - шаблон представления данных (html код).
	 */
	public void genHTMLDefaultTemplate(Clob[] p_HTMLTemplate) throws SQLException {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "genHTMLDefaultTemplate");
		
		String b;
		
		try {		
			
			// Builds a default template on the database side and returns it through element 0;
			// this method does not pass it on to ModifyHTMLTemplate.
			b =	  "declare obj dwh.TBCLUserObject; " +
					"begin " +
					"obj := dwh."+this.getClassName()+"(g_id => ?); " +
			 		"obj.genHTMLDefaultTemplate("	+ "p_HTMLTemplate=> ?);" +
			 		"end;";
			
		 	cstm = this.getConnection().prepareCall(b);
		 	
		 	cstm.setBigDecimal (1, id);
		 	cstm.registerOutParameter (2, OracleTypes.CLOB);
		 	cstm.execute();
		 	
		 	p_HTMLTemplate[0] = cstm.getClob(2);
		 	
		} catch (SQLException e ) {
			
			LOGGER.throwing(this.getClassName(), "genHTMLDefaultTemplate", e);
			
			throw e;
		}
		finally {
			
			if (cstm != null) {
				
				cstm.close();
			}
		}				
	}
	
	/**
	 *  Генерирует стиль представления данных объекта (css код, шаблон).
	 *
	 *@param p_HTMLStyle - шаблон стиля представления данных (css код).
	 */
	public void genHTMLDefaultStyle(Clob[] p_HTMLStyle) throws SQLException {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "genHTMLDefaultStyle");
		
		String b;
		
		try {		
			
			b =	  "declare obj dwh.TBCLUserObject; " +
					"begin " +
					"obj := dwh."+this.getClassName()+"(g_id => ?); " +
			 		"obj.genHTMLDefaultStyle("	+ "p_HTMLStyle=> ?);" +
			 		"end;";
			
		 	cstm = this.getConnection().prepareCall(b);
		 	
		 	cstm.setBigDecimal (1, id);
		 	cstm.registerOutParameter (2, OracleTypes.CLOB);
		 	cstm.execute();
		 	
		 	// Element 0 receives the generated style; storing it is left to a separate
		 	// ModifyHTMLStyle call by the caller.
		 	p_HTMLStyle[0] = cstm.getClob(2);
		 	
		} catch (SQLException e ) {
			
			LOGGER.throwing(this.getClassName(), "genHTMLDefaultStyle", e);
			
			throw e;
		}
		finally {
			
			if (cstm != null) {
				
				cstm.close();
			}
		}				
	}

	
	/**
	 *  Задает значение параметра отображения данных объекта в html.
	 *
	 *@param p_HTMLDisplay - параметр отображения данных в html.
	 */
	public void setHTMLDisplay(BigDecimal p_HTMLDisplay) throws SQLException {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "setHTMLDisplay");
		
		String b;
		
		try {					
			
			// The display value is bound as a BigDecimal at index 2, and no range check is made on
			// the Java side.
			b =	  "declare obj dwh.TBCLUserObject; " +
					"begin " +
					"obj := dwh."+this.getClassName()+"(g_id => ?); " +
			 		"obj.setHTMLDisplay("	+ "p_HTMLDisplay=> ?);" +
			 		"end;";
			
		 	cstm = this.getConnection().prepareCall(b);
		 	
		 	cstm.setBigDecimal (1, id);
		 	cstm.setBigDecimal (2, p_HTMLDisplay);
		 	cstm.execute();
		 	
		} catch (SQLException e ) {
			
			LOGGER.throwing(this.getClassName(), "setHTMLDisplay", e);
			
			throw e;
		}
		finally {
			
			if (cstm != null) {
				
				cstm.close();
			}
		} 	
	}
	
	/**
	 * Возвращает значение параметра отображения данных объекта в html.
	 *
	 * @param p_HTMLDisplay - параметр отображения данных в html.
	 */
	public void getHTMLDisplay(BigDecimal[] p_HTMLDisplay) throws SQLException {
		
		LOGGER.entering(TBCLUserObject.class.getName(), "getHTMLDisplay");
		
		String b;
		
		try {					
			
			b =	  "declare obj dwh.TBCLUserObject; " +
					"begin " +
					"obj := dwh."+this.getClassName()+"(g_id => ?); " +
			 		"obj.getHTMLDisplay("	+ "p_HTMLDisplay=> ?);" +
			 		"end;";
			
		 	cstm = this.getConnection().prepareCall(b);
		 	
		 	cstm.setBigDecimal (1, id);
		 	// The NUMBER OUT is read with getBigDecimal, which gives null when the database
		 	// returns NULL, so element 0 may end up null.
		 	cstm.registerOutParameter (2, OracleTypes.NUMBER);
		 	cstm.execute();
		 	
		 	p_HTMLDisplay[0] = cstm.getBigDecimal(2);
		 	
		} catch (SQLException e ) {
			
			LOGGER.throwing(this.getClassName(), "getHTMLDisplay", e);
			
			throw e;
		}
		finally {
			
			if (cstm != null) {
				
				cstm.close();
			}
		} 	
	}
}
