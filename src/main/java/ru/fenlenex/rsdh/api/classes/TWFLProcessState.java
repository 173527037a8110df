package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSWFLAttrConstrList;
import ru.fenlenex.rsdh.api.rs.TRSWFLTransitionsList;

/**
* Класс TWFLProcessState является классом состояния процесса.
* Состояние процесса является управляемым элементом процесса и несет информацию о том, где сейчас находится обработка процесса.
* Состояние появляется в результате выполнения перехода. Состояние может иметь ассоциированные технологические
* действия, выполняемые системой при входе и при выходе или когда достигнуто заданное число циклов возврата на себя.
* Кроме того состояние может иметь наборы реквизитов процесса с некоторыми дополнительными условиями на них
* для сохранения и редактирования.
*/

public class TWFLProcessState extends TWFLSchemElement
{

	/**
	 * These fields are all filled by one getObjectInfo call and then cached. A getter reloads only
	 * while its own field is null, so a value the database returns as null is queried again on
	 * every access.
	 */
	protected String code;
	protected String name;
	protected String entryAction;
	protected String exitAction;
	protected BigDecimal closeAction;
	
	/**
	 * These caches stay null until first requested. A loaded list, even an empty one, is returned
	 * as the same instance on later calls, so a caller that changes it changes the cache.
	 */
	private ArrayList<TRSWFLTransitionsList> getInTransitionList;
	private ArrayList<TRSWFLTransitionsList> getOutTransitionList;
	private ArrayList<TRSWFLAttrConstrList> getAttrConstrList;
	
	/**
	 * Конструктор.
	 * @param g_id - ID объекта.
	 */
	public TWFLProcessState(BigDecimal g_id)
	{	super(g_id);	}

	/**
	 * Clearing the three lists makes the next list request go back to the database. This override
	 * also resets code, name and the action fields.
	 */
	@Override
	public void refresh()
	{
		LOGGER.entering(TWFLProcessState.class.getName(), "refresh");
		super.refresh();
		code=null;
		name=null;
		entryAction=null;
		exitAction=null;
		closeAction=null;
		getInTransitionList=null;
		getOutTransitionList=null;
		getAttrConstrList=null;
	}
	
	/**
	 * Получение кода объекта.
	 * @return код объекта.
	 * @throws SQLException
	 */
	public String getCode() throws SQLException
	{
		LOGGER.entering(TWFLProcessState.class.getName(), "getCode");
		// A null code, as on a new object, loads every field of the state in one round trip,
		// including note and scheme ID.
		if(this.code==null) this.getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getCode", this.code);
		return this.code;
	}
	
	/**
	 * Получение наименования состояния.
	 * @return наименование состояния.
	 * @throws SQLException
	 */
	public String getName() throws SQLException
	{
		LOGGER.entering(TWFLProcessState.class.getName(), "getName");
		if(this.name==null) this.getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getName", this.name);
		return this.name;
	}
	
	/**
	 * Получение кода технологического действия, выполняющегося при входе в состояние.
	 * @return код технологического действия, выполняющегося при входе в состояние.
	 * @throws SQLException
	 */
	public String getEntryAction() throws SQLException
	{
		LOGGER.entering(TWFLProcessState.class.getName(), "getEntryAction");
		if(this.entryAction==null) this.getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getEntryAction", this.entryAction);
		return this.entryAction;
	}

	/**
	 * Получение кода технологического действия, выполняющегося при выходе из состояния.
	 * @return код технологического действия, выполняющегося при выходе из состояния.
	 * @throws SQLException
	 */
	public String getExitAction() throws SQLException
	{
		LOGGER.entering(TWFLProcessState.class.getName(), "getExitAction");
		if(this.exitAction==null) this.getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getExitAction", this.exitAction);
		return this.exitAction;
	}

	/**
	 * Получение кода технологического действия, выполняющегося при возврате на себя заданное число раз.
	 * @return код технологического действия, выполняющегося при возврате на себя заданное число раз.
	 * @throws SQLException
	 */
	public BigDecimal getCloseAction() throws SQLException
	{
		LOGGER.entering(TWFLProcessState.class.getName(), "getCloseAction");
		if(this.closeAction==null) this.getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getCloseAction", this.closeAction);
		return this.closeAction;
	}

	
	/**
	 * Получение информации о состоянии процесса согласования.
	 * @throws SQLException
	 * @exception SQLException
	 */
	@Override
	public void getObjectInfo() throws SQLException
	{
		LOGGER.entering(TWFLProcessState.class.getName(), "getObjectInfo");
		try
		{
			// getClassName() selects the database constructor. The result is held in a variable of
			// type dwh.TWFLProcessState, so that name must resolve to this type or a type derived
			// from it. Placeholder order fixes the indexes below: 1 is the ID, and 2 to 8 are the
			// outputs in the listed order.
			String cmd="declare obj dwh.TWFLProcessState; begin obj := dwh."+this.getClassName()+"(g_id => ?); "
			+ "obj.getObjectInfo("
			+ "p_Code=> ?, "
			+ "p_Name=> ?, "
			+ "p_Note=> ?, "
			+ "p_ProcessSchemeID=> ?, "
			+ "p_EntryAction=> ?, "
			+ "p_ExitAction=> ?, "
			+ "p_CloseAction=> ?);"
			+ "end;";
			
			// cstm is a field, not a local. It is closed in the finally block on both the normal
			// and the failing path.
			cstm=getConnection().prepareCall(cmd);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(4, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(5, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(6, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(7, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(8, java.sql.Types.NUMERIC);
			cstm.execute();
			
			this.code=cstm.getString(2);
			this.name=cstm.getString(3);
			// This override also fills note and processSchemeId, so getNote and getProcessSchemeId
			// on a state are served by this call rather than the base one.
			this.note=cstm.getString(4);
			this.processSchemeId=cstm.getBigDecimal(5);
			this.entryAction=cstm.getString(6);
			this.exitAction=cstm.getString(7);
			this.closeAction=cstm.getBigDecimal(8);
		}
		catch(SQLException e)
		{
			LOGGER.throwing(this.getClassName(), "getObjectInfo", e);
			throw e;
		}
		finally
		{
			if(cstm!=null) cstm.close();
		}
	}

	/** 
	 * Изменение информации о состоянии.
	 * @param name наименование контекста. Если передать NULL это значение не будет изменяться.
	 * @param note дополнительные примечания. Если передать NULL это значение не будет изменяться.
	 * @param entryAction код технологического действия, выполняющегося при входе в состояние. 
	 * Если передать пустую строку, то существующее действие будет удалено. Если передать NULL это значение не будет изменяться.
	 * @param exitAction код технологического действия, выполняющегося при выходе из состояния. 
	 * Если передать пустую строку, то существующее действие будет удалено. Если передать NULL это значение не будет изменяться.
	 * @param closeAction код технологического действия, выполняющегося при достижении заданного числа циклов возврата на себя. 
	 * Если передать NULL это значение не будет изменяться.
	 * @throws SQLException
	 */
	public void modifyState ( String name, String note, String entryAction, String exitAction, BigDecimal closeAction ) throws SQLException
	{
		// Nothing is checked here. Nulls and empty strings are passed as they are, and the
		// database procedure decides what they mean. The cached fields of this object are not
		// updated, so the getters can still return the values from before the change.
		LOGGER.entering(TWFLProcessState.class.getName(), "modifyState");
		try
		{
			String cmd="declare obj dwh.TWFLProcessState; begin obj := dwh."+this.getClassName()+"(g_id => ?); "
			+ "obj.modifyState("
			+ "p_Name=> ?, "
			+ "p_Note=> ?, "
			+ "p_EntryAction=> ?, "
			+ "p_ExitAction=> ?, "
			+ "p_CloseAction=> ?);"
			+ "end;";
			
			cstm=getConnection().prepareCall(cmd);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, name);
			cstm.setString(3, note);
			cstm.setString(4, entryAction);
			cstm.setString(5, exitAction);
			// setBigDecimal with null sends SQL NULL, which is how a null closeAction reaches the
			// procedure.
			cstm.setBigDecimal(6, closeAction);
			cstm.execute();
		}
		catch(SQLException e)
		{
			LOGGER.throwing(this.getClassName(), "modifyState", e);
			throw e;
		}
		finally
		{
			if(cstm!=null) cstm.close();
		}
	}
	
	/**
	 * Список ссылок на переходы, для которых это состояние является принимающим.
	 * @return список ссылок на переходы, для которых это состояние является принимающим.
	 * @throws SQLException
	 * @exception SQLException
	 * @see TRSWFLTransitionsList
	 */
	public ArrayList<TRSWFLTransitionsList> getInTransitionList() throws SQLException
	{
		LOGGER.entering(TWFLProcessState.class.getName(), "getInTransitionList");
		try
		{
			// Only null means not loaded. An empty list from an earlier call is returned without a
			// new query.
			if(this.getInTransitionList!=null) {
				LOGGER.exiting(TObjectType.class.getName(), "getInTransitionList", this.getInTransitionList);
				return this.getInTransitionList;
			}

			String cmd="declare obj  dwh.TWFLProcessState ; begin obj := dwh."+this.getClassName()+"(g_id => ?); "
			+ "obj.getInTransitionList("
			+ "p_resultset=> ?);"
			+ "end;";
			
			cstm=getConnection().prepareCall(cmd);
			cstm.setBigDecimal(1, this.id);
			// The output is read back below as a ResultSet, so this type code must be one the
			// driver maps to a cursor.
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			

			ResultSet rs=(ResultSet) cstm.getObject(2);
			try
			{
				// If the call fails before this point, the cache stays null and the next request
				// retries.
				ArrayList<TRSWFLTransitionsList> list=new ArrayList<TRSWFLTransitionsList>();
				// Columns 1 to 12 are passed by position, so their order must match the parameter
				// order of the TRSWFLTransitionsList constructor. For a SQL NULL in column 2,
				// getBoolean gives false.
				while(rs.next()) list.add
				(new TRSWFLTransitionsList
					(rs.getBigDecimal(1),
					rs.getBoolean(2),
					rs.getString(3),
					rs.getBigDecimal(4),
					rs.getString(5),
					rs.getBigDecimal(6),
					rs.getString(7),
					rs.getString(8),
					rs.getString(9),
					rs.getBigDecimal(10),
					rs.getString(11),
					rs.getString(12)));
				this.getInTransitionList=list;
			}
			finally
			{
				// The result set was obtained from the statement, so it is closed first; the
				// statement is closed in the outer finally.
				if(rs!=null) rs.close();
			}
		}
		catch(SQLException e)
		{
			LOGGER.throwing(this.getClassName(), "getInTransitionList", e);
			throw e;
		}
		finally
		{
			if(cstm!=null) cstm.close();
		}
			LOGGER.exiting(TObjectType.class.getName(), "getInTransitionList", this.getInTransitionList);
		return this.getInTransitionList;
	}
	
	/**
	 * Список ссылок на переходы, для которых это состояние является исходящим.
	 * @return список ссылок на переходы, для которых это состояние является исходящим.
	 * @throws SQLException
	 * @exception SQLException
	 * @see TRSWFLTransitionsList
	 */
	public ArrayList<TRSWFLTransitionsList> getOutTransitionList() throws SQLException
	{
		LOGGER.entering(TWFLProcessState.class.getName(), "getOutTransitionList");
		try
		{
			// Caching, cursor handling and column layout are the same as in getInTransitionList.
			// Only the database procedure differs.
			if(this.getOutTransitionList!=null) 
			{
				LOGGER.exiting(TObjectType.class.getName(), "getOutTransitionList", this.getOutTransitionList);
				return this.getOutTransitionList;
			}

			String cmd="declare obj  dwh.TWFLProcessState ; begin obj := dwh."+this.getClassName()+"(g_id => ?); "
			+ "obj.getOutTransitionList("
			+ "p_resultset=> ?);"
			+ "end;";
			
			cstm=getConnection().prepareCall(cmd);
			cstm.setBigDecimal(1, this.id);
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			

			ResultSet rs=(ResultSet) cstm.getObject(2);
			try
			{
				ArrayList<TRSWFLTransitionsList> list=new ArrayList<TRSWFLTransitionsList>();
				while(rs.next()) list.add
				(new TRSWFLTransitionsList
					(rs.getBigDecimal(1),
					rs.getBoolean(2),
					rs.getString(3),
					rs.getBigDecimal(4),
					rs.getString(5),
					rs.getBigDecimal(6),
					rs.getString(7),
					rs.getString(8),
					rs.getString(9),
					rs.getBigDecimal(10),
					rs.getString(11),
					rs.getString(12)));
				this.getOutTransitionList=list;
			}
			finally
			{
				if(rs!=null) rs.close();
			}
		}
		catch(SQLException e)
		{
			LOGGER.throwing(this.getClassName(), "getOutTransitionList", e);
			throw e;
		}
		finally
		{
			if(cstm!=null) cstm.close();
		}
			LOGGER.exiting(TObjectType.class.getName(), "getOutTransitionList", this.getOutTransitionList);
		return this.getOutTransitionList;
	}
	
	/** 
	 * Установка дополнительных ограничений для реквизита состояния.
	 * @param attributeCode код реквизита.
	 * @param onEnterNotNull признак того, что при входе в состояние данный реквизит не должен быть пустым.
	 * @param onExitNotNull признак того, что при выходе из состояния данный реквизит не должен быть пустым.
	 * @param readOnly признак того, что данный реквизит управляется только системой и не 
	 * может быть изменен на состоянии пользователем.
	 * @param hidden признак того, что данный реквизит не может быть просмотрен на состоянии пользователем.
	 * @throws SQLException
	 */
	public void setAttrConstr ( String attributeCode, boolean onEnterNotNull, boolean onExitNotNull, boolean readOnly, boolean hidden ) throws SQLException
	{
		// This sets the four flags for one attribute on this state. The cached constraint list is
		// not cleared, so getAttrConstrList keeps returning the list loaded before this call until
		// refresh.
		LOGGER.entering(TWFLProcessState.class.getName(), "setAttrConstr");
		try
		{
			String cmd="declare obj dwh.TWFLProcessState; begin obj := dwh."+this.getClassName()+"(g_id => ?); "
			+ "obj.setAttrConstr("
			+ "p_AttributeCode=> ?, "
			+ "p_OnEnterNotNull=> ?, "
			+ "p_OnExitNotNull=> ?, "
			+ "p_ReadOnly=> ?, "
			+ "p_Hidden=> ?);"
			+ "end;";
			
			cstm=getConnection().prepareCall(cmd);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, attributeCode);
			cstm.setBoolean(3, onEnterNotNull);
			cstm.setBoolean(4, onExitNotNull);
			cstm.setBoolean(5, readOnly);
			cstm.setBoolean(6, hidden);
			cstm.execute();
		}
		catch(SQLException e)
		{
			LOGGER.throwing(this.getClassName(), "setAttrConstr", e);
			throw e;
		}
		finally
		{
			if(cstm!=null) cstm.close();
		}
	}


	/**
	 * Список дополнительных ограничений для реквизита состояния.
	 * @return список дополнительных ограничений для реквизита состояния.
	 * @throws SQLException
	 * @exception SQLException
	 * @see TRSWFLAttrConstrList
	 */
	public ArrayList<TRSWFLAttrConstrList> getAttrConstrList() throws SQLException
	{
		LOGGER.entering(TWFLProcessState.class.getName(), "getAttrConstrList");
		try
		{
			if(this.getAttrConstrList!=null) {
				LOGGER.exiting(TObjectType.class.getName(), "getAttrConstrList", this.getAttrConstrList);
				return this.getAttrConstrList;
			}

			String cmd="declare obj  dwh.TWFLProcessState ; begin obj := dwh."+this.getClassName()+"(g_id => ?); "
			+ "obj.getAttrConstrList("
			+ "p_resultset=> ?);"
			+ "end;";
			
			cstm=getConnection().prepareCall(cmd);
			cstm.setBigDecimal(1, this.id);
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			

			ResultSet rs=(ResultSet) cstm.getObject(2);
			try
			{
				ArrayList<TRSWFLAttrConstrList> list=new ArrayList<TRSWFLAttrConstrList>();
				// Rows map to TRSWFLAttrConstrList by position: two strings, then four flags. A
				// SQL NULL flag is read as false.
				while(rs.next()) list.add
				(new TRSWFLAttrConstrList
					(rs.getString(1),
					rs.getString(2),
					rs.getBoolean(3),
					rs.getBoolean(4),
					rs.getBoolean(5),
					rs.getBoolean(6)));
				this.getAttrConstrList=list;
			}
			finally
			{
				if(rs!=null) rs.close();
			}
		}
		catch(SQLException e)
		{
			LOGGER.throwing(this.getClassName(), "getAttrConstrList", e);
			throw e;
		}
		finally
		{
			if(cstm!=null) cstm.close();
		}
			LOGGER.exiting(TObjectType.class.getName(), "getAttrConstrList", this.getAttrConstrList);
		return this.getAttrConstrList;
	}
}
