/*
 * Wraps one workflow scheme element stored in the database and identified by its ID. Each method
 * runs an anonymous PL/SQL block that builds the database object named by getClassName() from that
 * ID and calls the method of the same name on it. The note and scheme ID are loaded lazily by
 * getObjectInfo, and the attribute value list is cached after its first fetch. refresh clears all
 * three, so the next getter goes back to the database. All calls share the cstm statement field,
 * which each method closes in its finally block, so calls on one instance must not overlap.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSWFLStoredAttrValList;

/**
* Класс TWFLSchemElement является классом элемента схемы процесса согласования.
*/

public class TWFLSchemElement extends TObjectType
{
	protected String note;
	protected BigDecimal processSchemeId;
	
	/**
	 * Cache for getAttrValueList. Null means the list has not been fetched yet; an empty list
	 * means it was fetched and the cursor had no rows.
	 */
	private ArrayList<TRSWFLStoredAttrValList> getAttrValueList;

	/**
	 * Конструктор.
	 * @param g_id - ID элемента схемы.
	 */
	public TWFLSchemElement(BigDecimal g_id)
	{	super(g_id);	}
	
	@Override
	public void refresh()
	{
		// This clears the note, processSchemeId and the attribute value list, so the getters
		// reload them after refresh.
		LOGGER.entering(TWFLSchemElement.class.getName(), "refresh");
		// The parent state is cleared first, then this level's cached values, so every getter
		// reloads after refresh.
		super.refresh();
		this.note=null;
		this.processSchemeId=null;
		this.getAttrValueList=null;
	}
	
	/**
	 * Получение необязательных дополнительных заметок.
	 * @return необязательные дополнительные заметки.
	 * @throws SQLException
	 */
	public String getNote() throws SQLException
	{
		LOGGER.entering(TWFLSchemElement.class.getName(), "getNote");
		// A note stored as null in the database looks the same as one not yet loaded, so such a
		// note makes every call run getObjectInfo again. On a subclass instance such as
		// TWFLProcessState, the overriding getObjectInfo runs and refills that class's fields too.
		if(this.note==null) this.getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getNote", this.note);
		return this.note;
	}

	/**
	 * Получение идентификатора схемы согласования.
	 * @return идентификатор схемы согласования.
	 * @throws SQLException
	 */
	public BigDecimal getProcessSchemeId() throws SQLException
	{
		LOGGER.entering(TWFLSchemElement.class.getName(), "getProcessSchemeId");
		// Works the same way as getNote: a null scheme ID from the database causes a fresh query
		// on every call.
		if(this.processSchemeId==null) this.getObjectInfo();
		LOGGER.exiting(TObjectType.class.getName(), "getProcessSchemeId", this.processSchemeId);
		return this.processSchemeId;
	}
	
	/**
	 * Список реквизитов элемента схемы.
	 * @return список реквизитов элемента схемы.
	 * @throws SQLException
	 * @exception SQLException
	 * @see TRSWFLStoredAttrValList.
	 */
	public ArrayList<TRSWFLStoredAttrValList> getAttrValueList() throws SQLException
	{
		LOGGER.entering(TWFLSchemElement.class.getName(), "getAttrValueList");
		try
		{
			if(this.getAttrValueList!=null) {
				LOGGER.exiting(TObjectType.class.getName(), "getAttrValueList", this.getAttrValueList);
				return this.getAttrValueList;
			}

			// Parameter 1 carries the element ID into the constructor, and parameter 2 returns the
			// cursor.
			String cmd="declare obj  dwh.TWFLSchemElement ; begin obj := dwh."+this.getClassName()+"(g_id => ?); "
			+ "obj.getAttrValueList("
			+ "p_resultset=> ?);"
			+ "end;";
			
			cstm=getConnection().prepareCall(cmd);
			cstm.setBigDecimal(1, this.id);
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			

			// For the OracleTypes.CURSOR out parameter, getObject yields an open ResultSet. The
			// inner finally closes it before the outer finally closes the statement.
			ResultSet rs=(ResultSet) cstm.getObject(2);
			try
			{
				// The field is assigned before any row is read, so a failure while reading would
				// leave a partial list cached; the catch block resets it to null so the next call
				// retries.
				this.getAttrValueList=new ArrayList<TRSWFLStoredAttrValList>();
				// Cursor columns 1 to 6 map by position onto the row constructor; for example,
				// three rows give a three-element list.
				while(rs.next()) this.getAttrValueList.add
				(new TRSWFLStoredAttrValList
					(rs.getBigDecimal(1),
					rs.getString(2),
					rs.getString(3),
					rs.getString(4),
					rs.getString(5),
					rs.getBoolean(6)));
			}
			finally
			{
				if(rs!=null) rs.close();
			}
		}
		catch(SQLException e)
		{
			this.getAttrValueList = null;
			LOGGER.throwing(this.getClassName(), "getAttrValueList", e);
			throw e;
		}
		finally
		{
			if(cstm!=null) cstm.close();
		}
			LOGGER.exiting(TObjectType.class.getName(), "getAttrValueList", this.getAttrValueList);
		return this.getAttrValueList;
	}

	/**
	 * Установка значения реквизита.
	 * @param attributeCode код реквизита.
	 * @param value значение.
	 * @throws SQLException
	 */
	public void setAttrValue ( String attributeCode, String value ) throws SQLException
	{
		LOGGER.entering(TWFLSchemElement.class.getName(), "setAttrValue");
		try
		{
			// The cached attribute list is not cleared here, so getAttrValueList shows the new
			// value only after refresh.
			String cmd="declare obj dwh.TWFLSchemElement; begin obj := dwh."+this.getClassName()+"(g_id => ?); "
			+ "obj.setAttrValue("
			+ "p_AttributeCode=> ?, "
			+ "p_Value=> ?);"
			+ "end;";
			
			cstm=getConnection().prepareCall(cmd);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, attributeCode);
			cstm.setString(3, value);
			cstm.execute();
		}
		catch(SQLException e)
		{
			LOGGER.throwing(this.getClassName(), "setAttrValue", e);
			throw e;
		}
		finally
		{
			if(cstm!=null) cstm.close();
		}
	}

	
	/**
	 * Получение дополнительной информации об элементе.
	 * @throws SQLException
	 * @exception SQLException
	 */
	public void getObjectInfo() throws SQLException 
	{
		LOGGER.entering(TWFLSchemElement.class.getName(), "getObjectInfo");
		try
		{
			String cmd="declare obj dwh.TWFLSchemElement; begin obj := dwh."+this.getClassName()+"(g_id => ?); "
			+ "obj.getObjectInfo("
			+ "p_Note=> ?, "
			+ "p_ProcessSchemeID=> ?);"
			+ "end;";
			
			// Parameter 1 is the ID. Out parameters 2 and 3 are registered as VARCHAR and NUMERIC
			// to match the getString and getBigDecimal reads after execute.
			cstm=getConnection().prepareCall(cmd);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(3, java.sql.Types.NUMERIC);
			cstm.execute();
			
			// Both fields are overwritten even when the database returns null.
			this.note=cstm.getString(2);
			this.processSchemeId=cstm.getBigDecimal(3);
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
	 * Удаление реквизита.
	 * @param attributeCode код реквизита.
	 * @throws SQLException
	 */
	public void deleteAttrValue ( String attributeCode ) throws SQLException
	{
		LOGGER.entering(TWFLSchemElement.class.getName(), "deleteAttrValue");
		try
		{
			String cmd="declare obj dwh.TWFLSchemElement; begin obj := dwh."+this.getClassName()+"(g_id => ?); "
			+ "obj.deleteAttrValue("
			+ "p_AttributeCode=> ?);"
			+ "end;";
			
			// Like setAttrValue, this leaves a cached attribute list unchanged until refresh.
			cstm=getConnection().prepareCall(cmd);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, attributeCode);
			cstm.execute();
		}
		catch(SQLException e)
		{
			LOGGER.throwing(this.getClassName(), "deleteAttrValue", e);
			throw e;
		}
		finally
		{
			if(cstm!=null) cstm.close();
		}
	}
}
