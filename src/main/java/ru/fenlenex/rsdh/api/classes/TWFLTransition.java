package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSTriggersList;

/**
* Класс TWFLTransition является классом перехода между состояниями процесса.
*/

public class TWFLTransition extends TWFLSchemElement
{
	/**
	 * isAutomate is a Boolean so that null can mean not loaded yet. After getObjectInfo it is
	 * never null, because getBoolean yields false for SQL NULL.
	 */
	protected Boolean isAutomate;
	protected String guardCondition;
	protected String actionScript;
	protected BigDecimal startStateId;
	protected BigDecimal endStateId;
	
	private ArrayList<TRSTriggersList> getTriggersList;
	/**
	 * Конструктор.
	 * @param g_id - ID перехода.
	 */
	public TWFLTransition(BigDecimal g_id)
	{	super(g_id);	}

	@Override
	public void refresh()
	{
		// This clears the state IDs, the trigger list, isAutomate, guardCondition and
		// actionScript.
		LOGGER.entering(TWFLTransition.class.getName(), "refresh");
		super.refresh();
		this.startStateId=null;
		this.endStateId=null;
		this.getTriggersList=null;
		this.isAutomate=null;
		this.guardCondition=null;
		this.actionScript=null;
	}
	
	/**
	 * Получение признака того, что данный переход автоматический.
	 * @return признак того, что данный переход автоматический.
	 * @throws SQLException
	 */
	public boolean isIsAutomate() throws SQLException
	{
		LOGGER.entering(TWFLTransition.class.getName(), "isIsAutomate");
		// On an unloaded object, getObjectInfo fills isAutomate before the unboxing on return. If
		// that call throws, the SQLException propagates and nothing is unboxed.
		if(this.isAutomate==null) this.getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "isIsAutomate", this.isAutomate);
		return this.isAutomate;
	}

	/**
	 * Получение набора текстовых условий перехода.
	 * @return набор текстовых условий перехода.
	 * @throws SQLException
	 */
	public String getGuardCondition() throws SQLException
	{
		LOGGER.entering(TWFLTransition.class.getName(), "getGuardCondition");
		if(this.guardCondition==null) this.getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getGuardCondition", this.guardCondition);
		return this.guardCondition;
	}

	/**
	 * Получение набора текстовых действий, выполняющихся при переходе.
	 * @return набор текстовых действий, выполняющихся при переходе
	 * @throws SQLException
	 */
	public String getActionScript() throws SQLException
	{
		LOGGER.entering(TWFLTransition.class.getName(), "getActionScript");
		if(this.actionScript==null) this.getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getActionScript", this.actionScript);
		return this.actionScript;
	}

	/**
	 * Получение идентификатора элемента схемы - исходящего состояния.
	 * @return идентификатор элемента схемы - исходящего состояния.
	 * @throws SQLException
	 */
	public BigDecimal getStartStateId() throws SQLException
	{
		LOGGER.entering(TWFLTransition.class.getName(), "getStartStateId");
		if(this.startStateId==null) this.getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getStartStateId", this.startStateId);
		return this.startStateId;
	}

	/**
	 * Получение идентификатора элемента схемы - принимающего состояния.
	 * @return идентификатор элемента схемы - принимающего состояния.
	 * @throws SQLException
	 */
	public BigDecimal getEndStateId() throws SQLException
	{
		LOGGER.entering(TWFLTransition.class.getName(), "getEndStateId");
		if(this.endStateId==null) this.getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getEndStateId", this.endStateId);
		return this.endStateId;
	}

	/**
	 * Изменение информации о переходе.
	 * @param startStateCode код исходящего состояния.
	 * @param endStateCode код принимающего состояния.
	 * @param isAutomate признак автоматического перехода.
	 * @param guardCondition набор текстовых условий перехода.
	 * @param actionScript набор текстовых действий, 
	 * выполняющихся при переходе. Если передается пустая строка, то существующие действия будут удалены.
	 * @throws SQLException
	 */
	public void modifyTransition ( String startStateCode, String endStateCode, boolean isAutomate, String guardCondition, String actionScript ) throws SQLException
	{
		// This method takes state codes, while getObjectInfo returns state IDs. The cached IDs are
		// not updated, so getStartStateId and getEndStateId need refresh to show the change.
		// isAutomate is a primitive, so it is always sent and cannot mean "leave unchanged".
		LOGGER.entering(TWFLTransition.class.getName(), "modifyTransition");
		try
		{
			String cmd="declare obj dwh.TWFLTransition; begin obj := dwh."+this.getClassName()+"(g_id => ?); "
			+ "obj.modifyTransition("
			+ "p_StartStateCode=> ?, "
			+ "p_EndStateCode=> ?, "
			+ "p_IsAutomate=> ?, "
			+ "p_GuardCondition=> ?, "
			+ "p_ActionScript=> ?);"
			+ "end;";
			
			cstm=getConnection().prepareCall(cmd);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, startStateCode);
			cstm.setString(3, endStateCode);
			cstm.setBoolean(4, isAutomate);
			cstm.setString(5, guardCondition);
			cstm.setString(6, actionScript);
			cstm.execute();
		}
		catch(SQLException e)
		{
			LOGGER.throwing(this.getClassName(), "modifyTransition", e);
			throw e;
		}
		finally
		{
			if(cstm!=null) cstm.close();
		}
	}

	/**
	 * Получение детальной информации о переходе.
	 * @throws SQLException
	 * @exception SQLException
	 */
	@Override
	public void getObjectInfo() throws SQLException
	{
		LOGGER.entering(TWFLTransition.class.getName(), "getObjectInfo");
		try
		{
			// The output order differs from the state's call: both state IDs come first, then the
			// flag, condition, note, scheme ID and script. The register and read sequences below
			// follow this order index for index.
			String cmd="declare obj dwh.TWFLTransition; begin obj := dwh."+this.getClassName()+"(g_id => ?); "
			+ "obj.getObjectInfo("
			+ "p_StartStateID=> ?, "
			+ "p_EndStateID=> ?, "
			+ "p_IsAutomate=> ?, "
			+ "p_GuardCondition=> ?, "
			+ "p_Note=> ?, "
			+ "p_ProcessSchemeID=> ?, "
			+ "p_ActionScript=> ?);"
			+ "end;";
			
			cstm=getConnection().prepareCall(cmd);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(3, java.sql.Types.NUMERIC);
			// The flag comes back as NUMERIC and is read with getBoolean below. Zero or SQL NULL
			// gives false.
			cstm.registerOutParameter(4, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(5, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(6, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(7, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(8, java.sql.Types.VARCHAR);
			cstm.execute();
			
			this.startStateId=cstm.getBigDecimal(2);
			this.endStateId=cstm.getBigDecimal(3);
			this.isAutomate=cstm.getBoolean(4);
			this.guardCondition=cstm.getString(5);
			this.note=cstm.getString(6);
			this.processSchemeId=cstm.getBigDecimal(7);
			this.actionScript=cstm.getString(8);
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
	 * Список триггеров перехода.
	 * @return список триггеров перехода.
	 * @throws SQLException
	 * @exception SQLException
	 * @see TRSTriggersList
	 */
	public ArrayList<TRSTriggersList> getTriggersList() throws SQLException
	{
		LOGGER.entering(TWFLTransition.class.getName(), "getTriggersList");
		try
		{
			if(this.getTriggersList!=null) {
				LOGGER.exiting(TObjectType.class.getName(), "getTriggersList", this.getTriggersList);
				return this.getTriggersList;
			}

			String cmd="declare obj  dwh.TWFLTransition ; begin obj := dwh."+this.getClassName()+"(g_id => ?); "
			+ "obj.getTriggersList("
			+ "p_resultset=> ?);"
			+ "end;";
			
			cstm=getConnection().prepareCall(cmd);
			cstm.setBigDecimal(1, this.id);
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			

			ResultSet rs=(ResultSet) cstm.getObject(2);
			try
			{
				ArrayList<TRSTriggersList> list=new ArrayList<TRSTriggersList>();
				// Columns 1 to 8 map by position onto the TRSTriggersList constructor and must
				// keep that order.
				while(rs.next()) list.add
				(new TRSTriggersList
					(rs.getBigDecimal(1),
					rs.getString(2),
					rs.getString(3),
					rs.getString(4),
					rs.getString(5),
					rs.getString(6),
					rs.getBigDecimal(7),
					rs.getString(8)));
				this.getTriggersList=list;
			}
			finally
			{
				if(rs!=null) rs.close();
			}
		}
		catch(SQLException e)
		{
			LOGGER.throwing(this.getClassName(), "getTriggersList", e);
			throw e;
		}
		finally
		{
			if(cstm!=null) cstm.close();
		}
			LOGGER.exiting(TObjectType.class.getName(), "getTriggersList", this.getTriggersList);
		return this.getTriggersList;
	}

	/**
	 * Получение наименования перехода.
	 * @param n наименование перехода (коды исходящего и принимающего состояния).
	 * @throws SQLException
	 */
	public void getName ( String[] n ) throws SQLException
	{
		// The name is returned through n[0], not as a return value, and is not cached. n must be
		// non-null with at least one element; otherwise the assignment fails after the database
		// call has already run.
		LOGGER.entering(TWFLTransition.class.getName(), "getName");
		try
		{
			String cmd="declare obj dwh.TWFLTransition; begin obj := dwh."+this.getClassName()+"(g_id => ?); "
			+ "obj.getName("
			+ "p_Name=> ?);"
			+ "end;";
			
			cstm=getConnection().prepareCall(cmd);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.execute();
			
			n[0]=cstm.getString(2);
		}
		catch(SQLException e)
		{
			LOGGER.throwing(this.getClassName(), "getName", e);
			throw e;
		}
		finally
		{
			if(cstm!=null) cstm.close();
		}
	}
}
