/*
 * Loads the attributes of one database object, identified by id, only when they are first asked
 * for. Each getter returns its cached field, and when that field is null it calls getObjectInfo.
 * That method runs one PL/SQL block which builds the DWH object from the id and fills all ten
 * attribute fields at once. The parameter-link list is loaded separately by getGrParToDSParList
 * through a returned cursor, and it stays cached until refresh clears it along with the
 * attributes. Both database calls use the inherited cstm statement field and close it when they
 * finish.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import ru.fenlenex.rsdh.api.classes.objtypes.TGUIColor;
import ru.fenlenex.rsdh.api.rs.TRSUserObjectParamLink;

public class TPUBGraphSeries extends TObjectType
{
	protected String code;
	protected String name;
	protected BigDecimal seriesType;
	protected BigDecimal orderNum;
	protected TGUIColor gUIColor;
	protected BigDecimal graphTemplateId;
	protected BigDecimal dataSetId;
	protected BigDecimal vAxeColId;
	protected BigDecimal hAxeColId;
	protected BigDecimal spreadColumnId;
	/**
	 * Cached result of getGrParToDSParList; null means it is not loaded yet.
	 */
	private ArrayList<TRSUserObjectParamLink> getGrParToDSParList;

	/**
	 * The id passed to the superclass is the value bound as the first parameter of both database
	 * calls; nothing is loaded until a getter runs.
	 */
	public TPUBGraphSeries(BigDecimal id)
	{
		super(id);
	}

	/**
	 * Clears the id fields and the cached parameter list so the next getter reloads them. Code,
	 * name, type, order and colour are reset as well.
	 */
	@Override
	public void refresh()
	{
		LOGGER.entering(TPUBGraphSeries.class.getName(), "refresh");
		super.refresh();
		code = null;
		name = null;
		seriesType = null;
		orderNum = null;
		gUIColor = null;
		graphTemplateId = null;
		dataSetId = null;
		vAxeColId = null;
		hAxeColId = null;
		spreadColumnId = null;
		getGrParToDSParList = null;
	}

	public String getCode() throws SQLException
	{
		LOGGER.entering(TPUBGraphSeries.class.getName(), "getCode");
		// A null field triggers a reload of every attribute, so one call also fills the fields
		// read by the other getters; a value the database itself returns as null stays null and is
		// fetched again on each call.
		if (code == null)
		{
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getCode", code);
		return code;
	}

	public String getName() throws SQLException
	{
		LOGGER.entering(TPUBGraphSeries.class.getName(), "getName");
		if (name == null)
		{
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getName", name);
		return name;
	}

	public BigDecimal getSeriesType() throws SQLException
	{
		LOGGER.entering(TPUBGraphSeries.class.getName(), "getSeriesType");
		if (seriesType == null)
		{
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getSeriesType", seriesType);
		return seriesType;
	}

	public BigDecimal getOrderNum() throws SQLException
	{
		LOGGER.entering(TPUBGraphSeries.class.getName(), "getOrderNum");
		if (orderNum == null)
		{
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getOrderNum", orderNum);
		return orderNum;
	}

	public TGUIColor getGUIColor() throws SQLException
	{
		LOGGER.entering(TPUBGraphSeries.class.getName(), "getGUIColor");
		// The colour is loaded by the same call as the other attributes, so reading it first also
		// fills code, name and the ids.
		if (gUIColor == null)
		{
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getGUIColor", gUIColor);
		return gUIColor;
	}
	
	public BigDecimal getGraphTemplateId() throws SQLException
	{
		LOGGER.entering(TPUBGraphSeries.class.getName(), "getGraphTemplateId");
		if (graphTemplateId == null)
		{
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getGraphTemplateId", graphTemplateId);
		return graphTemplateId;
	}

	public BigDecimal getDataSetId() throws SQLException
	{
		LOGGER.entering(TPUBGraphSeries.class.getName(), "getDataSetId");
		if (dataSetId == null)
		{
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getDataSetId", dataSetId);
		return dataSetId;
	}
	
	public BigDecimal getVAxeColId() throws SQLException
	{
		LOGGER.entering(TPUBGraphSeries.class.getName(), "getVAxeColId");
		if (vAxeColId == null)
		{
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getVAxeColId", vAxeColId);
		return vAxeColId;
	}
	
	public BigDecimal getHAxeColId() throws SQLException
	{
		LOGGER.entering(TPUBGraphSeries.class.getName(), "getHAxeColId");
		if (hAxeColId == null)
		{
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getHAxeColId", hAxeColId);
		return hAxeColId;
	}
	
	public BigDecimal getSpreadColumnId() throws SQLException
	{
		LOGGER.entering(TPUBGraphSeries.class.getName(), "getSpreadColumnId");
		if (spreadColumnId == null)
		{
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getSpreadColumnId", spreadColumnId);
		return spreadColumnId;
	}	
	
	public ArrayList<TRSUserObjectParamLink> getGrParToDSParList() throws SQLException
	{
		LOGGER.entering(TPUBGraphSeries.class.getName(), "getGrParToDSParList");
		try
		{
			// A loaded list, even an empty one, is returned as is until refresh sets the field
			// back to null.
			if (getGrParToDSParList != null)
			{
				LOGGER.exiting(TObjectType.class.getName(), "getGrParToDSParList", getGrParToDSParList);
				return getGrParToDSParList;
			}

			String sql
					= "declare "
					+ "obj  dwh.TPUBGraphSeries ; "
					+ "begin "
					+ "obj := dwh." + getClassName() + "(g_id => ?); " // через конструктор отсюда берется врутренняя ссылка на класс в схеме DWH
					+ "obj.getGrParToDSParList("
					+ "p_resultset=> ?"
					+ ");"
					+ "end;";

			// The call is prepared into the inherited cstm field, which the outer finally closes
			// on both success and failure.
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			// The second placeholder is a cursor OUT parameter; after execute, getObject(2) hands
			// it back as a ResultSet whose rows are read below.
			cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
			cstm.execute();
			ResultSet resultSet = (ResultSet) cstm.getObject(2);
			
			try
			{
				ArrayList<TRSUserObjectParamLink> list = new ArrayList<>();
				while (resultSet.next())
				{
					// Columns are read by position, 1 to 9, and passed to the constructor in that
					// order, so the cursor's column order must match the constructor's arguments.
					list.add(new TRSUserObjectParamLink(resultSet.getBigDecimal(1), 
																	  resultSet.getString(2),
																	  resultSet.getString(3),
																	  resultSet.getString(4),
																	  resultSet.getBigDecimal(5),
																	  resultSet.getString(6),
																	  resultSet.getString(7),
																	  resultSet.getString(8),
																	  resultSet.getBoolean(9)));
				}
				// The field is set only after every row is read, so a failure partway through
				// leaves it null and the next call queries again.
				getGrParToDSParList = list;
			}
			finally
			{
				// The cursor is closed here, before the outer finally closes the statement that
				// returned it.
				if (resultSet != null)
					resultSet.close();
			}
		}
		catch (SQLException exception)
		{
			// The exception is logged and rethrown unchanged, so callers still receive the
			// original SQLException.
			LOGGER.throwing(getClassName(), "getGrParToDSParList", exception);
			throw exception;
		}
		finally
		{
			if (cstm != null)
			{
				cstm.close();
			}
		}
		LOGGER.exiting(TObjectType.class.getName(), "getGrParToDSParList", getGrParToDSParList);
		return getGrParToDSParList;
	}	
	
	/**
	 * Fills all ten attribute fields from one database call, overwriting whatever they held, so
	 * calling it directly also reloads them without clearing first.
	 */
	public void getObjectInfo() throws SQLException
	{
		LOGGER.entering(TPUBGraphSeries.class.getName(), "getObjectInfo");
		try
		{
			String sql
					= "declare "
					+ "obj"
					+ " dwh.TPUBGraphSeries; "
					+ "begin "
					+ "obj := dwh." + getClassName() + "(g_id => ?); "// через конструктор отсюда берется врутренняя ссылка на класс в схеме DWH
					+ "obj.getObjectInfo("
					+ "p_SeriesCode=> ?, "
					+ "p_Name=> ?, "
					+ "p_SeriesType=> ?, "
					+ "p_OrderNum=> ?, "
					+ "p_DataSetId=> ?, "
					+ "p_VAxeColId=> ?, "
					+ "p_HAxeColId=> ?, "
					+ "p_SpreadColumnId=> ?, "
					+ "p_GUIColor=> ?, "					
					+ "p_GraphTemplateId=> ?"
					+ ");"
					+ "end;";

			cstm = getConnection().prepareCall(sql);
			// JDBC indexes follow the placeholder order in the block: 1 is the id, then 2 code, 3
			// name, 4 type, 5 order, 6 data set, 7 vertical column, 8 horizontal column, 9 spread
			// column, 10 colour and 11 template id, which is why the colour is read before the
			// template id below.
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, Types.VARCHAR);
			cstm.registerOutParameter(3, Types.VARCHAR);
			cstm.registerOutParameter(4, Types.NUMERIC);
			cstm.registerOutParameter(5, Types.NUMERIC);
			cstm.registerOutParameter(6, Types.NUMERIC);
			cstm.registerOutParameter(7, Types.NUMERIC);
			cstm.registerOutParameter(8, Types.NUMERIC);
			cstm.registerOutParameter(9, Types.NUMERIC);
			// The colour comes back as the DWH.TGUICOLOR object type, so it is registered as a
			// STRUCT with that type name rather than as a scalar.
			cstm.registerOutParameter(10, Types.STRUCT, "DWH.TGUICOLOR");
			cstm.registerOutParameter(11, Types.NUMERIC);
			cstm.execute();
			code = cstm.getString(2);
			name = cstm.getString(3);
			seriesType = cstm.getBigDecimal(4);
			orderNum = cstm.getBigDecimal(5);
			dataSetId = cstm.getBigDecimal(6);
			vAxeColId = cstm.getBigDecimal(7);
			hAxeColId = cstm.getBigDecimal(8);
			spreadColumnId = cstm.getBigDecimal(9);
			// The structured value is cast to TGUIColor; a value of any other class raises
			// ClassCastException, which the catch below does not handle, though the finally still
			// closes the statement.
			gUIColor = (TGUIColor) cstm.getObject(10);
			graphTemplateId = cstm.getBigDecimal(11);
		}
		catch (SQLException exception)
		{
			LOGGER.throwing(getClassName(), "getObjectInfo", exception);
			throw exception;
		}
		finally
		{
			if (cstm != null)
			{
				cstm.close();
			}
		}
	}
}
