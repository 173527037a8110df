package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import ru.fenlenex.rsdh.api.rs.TBIIRSAxisElmDimList;

/**
 * Класс TBIIAxisElement из RSDH.
 * 
 */
public class TBIIAxisElement extends TBIIBudgetFormElement
{

	/**
	 * Порядковый номер
	 */
	protected BigDecimal orderNumber;

	/**
	 * Номер оси
	 */
	protected BigDecimal axisNum;

	/**
	 * Система координат
	 */
	protected BigDecimal coordinateSystemId;

	/**
	 * Список измерений отображения
	 */
	private ArrayList<TBIIRSAxisElmDimList> getDisplayDimensionList;

	/**
	 * Создание элемента оси
	 * 
	 * @param gid gid элемента
	 */
	public TBIIAxisElement(BigDecimal gid)
	{
		super(gid);
	}

	/* (non-Javadoc)
	 * @see ru.fenlenex.rsdh.api.classes.TBIIBudgetFormElement#refresh()
	 */
	@Override
	public void refresh()
	{
		LOGGER.entering(TBIIAxisElement.class.getName(), "refresh");
		// Base-class state is reset first. Then the cached coordinate system and display dimension
		// list are dropped, so the next getter call reloads them from the database.
		super.refresh();
		coordinateSystemId = null;
		getDisplayDimensionList = null;
	}

	/**
	 * @return orderNumber
	 * @throws SQLException
	 */
	
	public BigDecimal getOrderNumber() throws SQLException
	{
		LOGGER.entering(TBIIAxisElement.class.getName(), "getOrderNumber");
		// Null means not loaded yet. getObjectInfo fills all the fields in one round trip,
		// including axisNum, coordinateSystemId and the base fields. A value the database returns
		// as null is fetched again on every call.
		if (this.orderNumber == null)
		{
			this.getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getOrderNumber", this.orderNumber);
		return this.orderNumber;
	}

	
	/**
	 * @return axisNum
	 * @throws SQLException
	 */
	
	public BigDecimal getAxisNum() throws SQLException
	{
		LOGGER.entering(TBIIAxisElement.class.getName(), "getAxisNum");
		// Loaded together with the other object fields by getObjectInfo, the same as
		// getOrderNumber.
		if (this.axisNum == null)
		{
			this.getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getAxisNum", this.axisNum);
		return this.axisNum;
	}

	
	/**
	 * @return coordinateSystemId
	 * @throws SQLException
	 */
	
	public BigDecimal getCoordinateSystemId() throws SQLException
	{
		LOGGER.entering(TBIIAxisElement.class.getName(), "getCoordinateSystemId");
		// Null after refresh(), so the first call after a refresh goes back to the database.
		if (this.coordinateSystemId == null)
		{
			this.getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getCoordinateSystemId",
				this.coordinateSystemId);
		return this.coordinateSystemId;
	}

	/**
	 * Добавление измерения у правила отображения
	 * 
	 * @param p_TemplateRole Значение роли для отображения
	 * @param p_Label Название измерения
	 * @param p_RoleNote Заметка пользователей к роли
	 * @param p_SelectField Выражение SQL, возвращающее значение измерения
	 * @param p_OrderBy Выражение SQL, возвращающее порядок сортировки значений
	 * @param p_IncludeNulls Признак использования значений NULL в итогах
	 * @param p_InclNullsFilter Выражение SQL для использования значений NULL
	 * @throws SQLException
	 */
	public void addDisplayDimension(String p_TemplateRole, String p_Label, String p_RoleNote,
			String p_SelectField, String p_OrderBy, boolean p_IncludeNulls,
			String p_InclNullsFilter) throws SQLException
	{
		LOGGER.entering(TBIIAxisElement.class.getName(), "addDisplayDimension");
		try
		{
			// The block builds the database object from its gid and then calls the method on it.
			// The variable is declared as dwh.TBIIAxisElement, so getClassName() must name that
			// type or one derived from it. Arguments use named notation, so their order need not
			// follow the PL/SQL signature. Placeholder numbers, though, follow their order in this
			// string: 1 is g_id and 2..8 are the arguments as appended.
			StringBuilder sb = new StringBuilder();
			sb.append("declare obj dwh.TBIIAxisElement; ");
			sb.append("begin obj := dwh.");
			sb.append(this.getClassName());
			sb.append("(g_id => ?); ");
			sb.append("obj.addDisplayDimension(");
			sb.append("p_TemplateRole=> ?, ");
			sb.append("p_Label=> ?, ");
			sb.append("p_RoleNote=> ?, ");
			sb.append("p_SelectField=> ?, ");
			sb.append("p_OrderBy=> ?, ");
			sb.append("p_IncludeNulls=> ?, ");
			sb.append("p_InclNullsFilter=> ?);");
			sb.append("end;");

			cstm = getConnection().prepareCall(sb.toString());

			cstm.setBigDecimal(1, this.id);
			cstm.setString(2, p_TemplateRole);
			cstm.setString(3, p_Label);
			cstm.setString(4, p_RoleNote);
			cstm.setString(5, p_SelectField);
			cstm.setString(6, p_OrderBy);
			cstm.setBoolean(7, p_IncludeNulls);
			cstm.setString(8, p_InclNullsFilter);
			// The cached display dimension list is not updated here. Call refresh() to see the new
			// dimension through getDisplayDimensionList().
			cstm.execute();

		} catch (SQLException e)
		{
			LOGGER.throwing(getClassName(), "addDisplayDimension", e);
			throw e;
		} finally
		{
			// cstm is a field rather than a local. It is closed whether execute succeeded or
			// threw, and the caught exception is rethrown unchanged after logging.
			if (cstm != null)
				cstm.close();
		}

	} // addDisplayDimension

	/**
	 * Удаление правила отображения
	 * 
	 * @param p_Role Значение роли для отображения
	 * @throws SQLException
	 */
	public void deleteDisplayDimension(String p_Role) throws SQLException
	{
		LOGGER.entering(TBIIAxisElement.class.getName(), "deleteDisplayDimension");
		try
		{
			StringBuilder sb = new StringBuilder();
			sb.append("declare obj dwh.TBIIAxisElement; ");
			sb.append("begin obj := dwh.");
			sb.append(this.getClassName());
			sb.append("(g_id => ?); ");
			sb.append("obj.deleteDisplayDimension(");
			sb.append("p_Role=> ?);");
			sb.append("end;");

			cstm = getConnection().prepareCall(sb.toString());

			cstm.setBigDecimal(1, this.id);
			cstm.setString(2, p_Role);
			// Like the add and modify calls, this leaves the cached display dimension list as it
			// was until refresh().
			cstm.execute();
		} catch (SQLException e)
		{
			LOGGER.throwing(getClassName(), "deleteDisplayDimension", e);
			throw e;
		} finally
		{
			if (cstm != null)
				cstm.close();
		}

	} // deleteDisplayDimension

	/**
	 * Получение списка измерений отображения
	 * 
	 * @return getDisplayDimensionList
	 * @throws SQLException
	 */
	public ArrayList<TBIIRSAxisElmDimList> getDisplayDimensionList() throws SQLException
	{
		LOGGER.entering(TBIIAxisElement.class.getName(), "getDisplayDimensionList");
		try
		{
			// After the first successful load the list is cached, and an empty cursor still yields
			// an empty list, so no new query is made. Callers all get the same list instance, so
			// changes they make to it show up in later calls until refresh().
			if (getDisplayDimensionList != null)
			{
				LOGGER.exiting(TObjectType.class.getName(), "getDisplayDimensionList",
						this.getDisplayDimensionList);
				return getDisplayDimensionList;
			}

			StringBuilder sb = new StringBuilder();
			sb.append("declare obj ");
			sb.append(" dwh.TBIIAxisElement ; ");
			sb.append("begin obj := dwh.");
			sb.append(this.getClassName());
			sb.append("(g_id => ?); ");

			sb.append("obj.getDisplayDimensionList(");

			sb.append("p_resultset=> ?");
			sb.append(");");

			sb.append("end;");

			cstm = getConnection().prepareCall(sb.toString());
			cstm.setBigDecimal(1, this.id);
			// The second placeholder is an out REF CURSOR. It comes back from getObject as a
			// ResultSet.
			cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
			cstm.execute();

			ResultSet rs = (ResultSet) cstm.getObject(2);
			try
			{
				// Columns are read by position 1..15 and passed to the constructor in that order.
				// The cursor's column order must therefore match the constructor's parameter
				// order.
				this.getDisplayDimensionList = new ArrayList<TBIIRSAxisElmDimList>();
				while (rs.next())
				{
					TBIIRSAxisElmDimList o = new TBIIRSAxisElmDimList(rs.getBigDecimal(1),
							rs.getString(2), rs.getString(3), rs.getBigDecimal(4), rs.getString(5),
							rs.getString(6), rs.getString(7), rs.getBigDecimal(8), rs.getString(9),
							rs.getString(10), rs.getString(11), rs.getBoolean(12),
							rs.getString(13), rs.getString(14), rs.getString(15));
					this.getDisplayDimensionList.add(o);
				} // while (rs.next())
			} finally
			{
				// The cursor is closed in its own finally, before the outer finally closes the
				// statement that produced it.
				if (rs != null)
					rs.close();
			}

		} catch (SQLException e)
		{
			this.getDisplayDimensionList = null;
			LOGGER.throwing(getClassName(), "getDisplayDimensionList", e);
			throw e;
		} finally
		{
			if (cstm != null)
				cstm.close();
		}

		LOGGER.exiting(TObjectType.class.getName(), "getDisplayDimensionList",
				this.getDisplayDimensionList);
		return getDisplayDimensionList;
	} // getDisplayDimensionList

	/**
	 * Изменение измерения у правила отображения
	 * 
	 * @param p_TemplateRole - роль для отображения
	 * @param p_Label - название измерения
	 * @param p_RoleNote - заметка пользователей к роли
	 * @param p_SelectField - выражение SQL, возвращающее значение измерения
	 * @param p_OrderBy - выражение SQL, возвращающее порядок сортировки значений
	 * @param p_IncludeNulls - признак использования значений NULL в итогах
	 * @param p_InclNullsFilter - выражение SQL для использования значений NULL
	 * @throws SQLException
	 */
	public void modifyDimension(String p_TemplateRole, String p_Label, String p_RoleNote,
			String p_SelectField, String p_OrderBy, boolean p_IncludeNulls,
			String p_InclNullsFilter) throws SQLException
	{
		LOGGER.entering(TBIIAxisElement.class.getName(), "modifyDimension");
		try
		{
			StringBuilder sb = new StringBuilder();
			sb.append("declare obj ");
			sb.append("dwh.TBIIAxisElement; ");
			sb.append("begin obj := dwh.");
			sb.append(this.getClassName());
			sb.append("(g_id => ?); ");

			sb.append("obj.modifyDimension(");
			sb.append("p_TemplateRole=> ?, ");
			sb.append("p_Label=> ?, ");
			sb.append("p_RoleNote=> ?, ");
			sb.append("p_SelectField=> ?, ");
			sb.append("p_OrderBy=> ?, ");
			sb.append("p_IncludeNulls=> ?, ");
			sb.append("p_InclNullsFilter=> ?);");
			sb.append("end;");

			cstm = getConnection().prepareCall(sb.toString());

			cstm.setBigDecimal(1, this.id);
			cstm.setString(2, p_TemplateRole);
			cstm.setString(3, p_Label);
			cstm.setString(4, p_RoleNote);
			cstm.setString(5, p_SelectField);
			cstm.setString(6, p_OrderBy);
			cstm.setBoolean(7, p_IncludeNulls);
			cstm.setString(8, p_InclNullsFilter);

			// The cached display dimension list still shows the old values until refresh().
			cstm.execute();

		} catch (SQLException e)
		{
			LOGGER.throwing(getClassName(), "modifyDimension", e);
			throw e;
		} finally
		{
			if (cstm != null)
				cstm.close();
		}
	} // modifyDimension

	/* (non-Javadoc)
	 * @see ru.fenlenex.rsdh.api.classes.TObjectType#getObjectInfo()
	 */
	@Override
	public void getObjectInfo() throws SQLException
	{
		LOGGER.entering(TBIIAxisElement.class.getName(), "getObjectInfo");

		try
		{
			StringBuilder sb = new StringBuilder();
			sb.append("declare obj ");
			sb.append("dwh.TBIIAxisElement; ");
			sb.append("begin obj := dwh.");
			sb.append(this.getClassName());
			sb.append("(g_id => ?); ");

			sb.append("obj.getObjectInfo(");
			sb.append("p_Code=> ?, ");
			sb.append("p_Name=> ?, ");
			sb.append("p_Note=> ?, ");
			sb.append("p_Created=> ?, ");
			sb.append("p_Creator=> ?, ");

			sb.append("p_AxisNumber=> ?, ");
			sb.append("p_CoordinateSystemID=> ?, ");

			sb.append("p_OrderNum=> ?, ");

			sb.append("p_BudgetFormID=> ?);");

			sb.append("end;");

			cstm = getConnection().prepareCall(sb.toString());
			cstm.setBigDecimal(1, this.id);
			// Out parameters are numbered by their position in the block text. 2..6 are the common
			// fields, 7 is the axis number, 8 the coordinate system, 9 the order number and 10 the
			// budget form. Inserting a parameter into the string means renumbering these
			// registrations and the reads below.
			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(4, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(5, java.sql.Types.DATE);
			cstm.registerOutParameter(6, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(7, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(8, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(9, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(10, java.sql.Types.NUMERIC);
			cstm.execute();

			this.code = cstm.getString(2);
			this.name = cstm.getString(3);
			this.note = cstm.getString(4);
			// Registered as DATE but read as a Timestamp.
			this.created = cstm.getTimestamp(5);
			this.creator = cstm.getString(6);

			// All three lazily loaded fields are set here together, so a load triggered by any one
			// getter fills the others as well.
			this.axisNum = cstm.getBigDecimal(7);
			this.coordinateSystemId = cstm.getBigDecimal(8);

			this.orderNumber = cstm.getBigDecimal(9);

			this.budgetFormId = cstm.getBigDecimal(10);

		} catch (SQLException e)
		{
			LOGGER.throwing(getClassName(), "getObjectInfo", e);
			throw e;
		} finally
		{
			if (cstm != null)
				cstm.close();
		}
	} // getObjectInfo

	
	/**
	 * Установка порядкового номера измерения для правила отображения
	 * 
	 * @param p_Role Роль для отображения
	 * @param p_OrderNum Порядковый номер измерения
	 * @throws SQLException
	 */
	public void setDimOrderNum(String p_Role, BigDecimal p_OrderNum) throws SQLException
	{
		LOGGER.entering(TBIIAxisElement.class.getName(), "setDimOrderNum");
		try
		{
			StringBuilder sb = new StringBuilder();
			sb.append("declare obj ");
			sb.append("dwh.TBIIAxisElement; ");
			sb.append("begin obj := dwh.");
			sb.append(this.getClassName());
			sb.append("(g_id => ?); ");

			sb.append("obj.setDimOrderNum(");
			sb.append("p_Role=> ?, ");
			sb.append("p_OrderNum=> ?);");
			sb.append("end;");

			cstm = getConnection().prepareCall(sb.toString());

			cstm.setBigDecimal(1, this.id);
			cstm.setString(2, p_Role);
			cstm.setBigDecimal(3, p_OrderNum);

			// The order number is stored in the database only. The cached display dimension list
			// is not re-sorted or refreshed.
			cstm.execute();

		} catch (SQLException e)
		{
			LOGGER.throwing(getClassName(), "setDimOrderNum", e);
			throw e;
		} finally
		{
			if (cstm != null)
				cstm.close();
		}
	} // setDimOrderNum

	
	/**
	 * Установка измерения времени, при наличии для правила отображения параметра CoordinateSystem
	 * 
	 * @param p_Label Название измерения
	 * @param p_RoleNote Заметка пользователей к роли
	 * @param p_SelectField Выражение SQL, возвращающее значение измерения
	 * @param p_OrderBy Выражение SQL, возвращающее порядок сортировки значений
	 * @param p_IncludeNulls Признак использования значений NULL в итогах
	 * @throws SQLException
	 */
	public void addDisplayTimeDimension(String p_Label, String p_RoleNote, String p_SelectField,
			String p_OrderBy, boolean p_IncludeNulls) throws SQLException
	{
		LOGGER.entering(TBIIAxisElement.class.getName(), "addDisplayTimeDimension");
		try
		{
			StringBuilder sb = new StringBuilder();
			sb.append("declare obj ");
			sb.append("dwh.TBIIAxisElement; ");
			sb.append("begin obj := dwh.");
			sb.append(this.getClassName());
			sb.append("(g_id => ?); ");

			// No role is passed. The time dimension is addressed through the element alone, and
			// placeholders run 1 for g_id, then 2..6 for the arguments.
			sb.append("obj.addDisplayTimeDimension(");
			sb.append("p_Label=> ?, ");
			sb.append("p_RoleNote=> ?, ");
			sb.append("p_SelectField=> ?, ");
			sb.append("p_OrderBy=> ?, ");
			sb.append("p_IncludeNulls=> ?);");
			sb.append("end;");

			cstm = getConnection().prepareCall(sb.toString());

			cstm.setBigDecimal(1, this.id);
			cstm.setString(2, p_Label);
			cstm.setString(3, p_RoleNote);
			cstm.setString(4, p_SelectField);
			cstm.setString(5, p_OrderBy);
			cstm.setBoolean(6, p_IncludeNulls);

			cstm.execute();

		} catch (SQLException e)
		{
			LOGGER.throwing(getClassName(), "addDisplayTimeDimension", e);
			throw e;
		} finally
		{
			if (cstm != null)
				cstm.close();
		}
	} // addDisplayTimeDimension

	
	/**
	 * Удаление установки измерения времени, при наличии для правила отображения параметра
	 * CoordinateSystem
	 * 
	 * @throws SQLException
	 */
	public void deleteDisplayTimeDimension() throws SQLException
	{
		LOGGER.entering(TBIIAxisElement.class.getName(), "deleteDisplayTimeDimension");
		try
		{
			StringBuilder sb = new StringBuilder();
			sb.append("declare obj ");
			sb.append("dwh.TBIIAxisElement; ");
			sb.append("begin obj := dwh.");
			sb.append(this.getClassName());
			sb.append("(g_id => ?); ");

			// Only the gid is bound; the method takes no arguments.
			sb.append("obj.deleteDisplayTimeDimension();");
			sb.append("end;");

			cstm = getConnection().prepareCall(sb.toString());

			cstm.setBigDecimal(1, this.id);

			cstm.execute();

		} catch (SQLException e)
		{
			LOGGER.throwing(getClassName(), "deleteDisplayTimeDimension", e);
			throw e;
		} finally
		{
			if (cstm != null)
				cstm.close();
		}
	} // deleteDisplayTimeDimension

	/**
	 * Изменение измерения времени, при наличии для правила отображения параметра CoordinateSystem
	 * 
	 * @param p_Label Название измерения
	 * @param p_RoleNote Заметка пользователей к роли
	 * @param p_SelectField Выражение SQL, возвращающее значение измерения
	 * @param p_OrderBy Выражение SQL, возвращающее порядок сортировки значений
	 * @param p_IncludeNulls Признак использования значений NULL в итогах
	 * @throws SQLException
	 */
	public void modifyTimeDimension(String p_Label, String p_RoleNote, String p_SelectField,
			String p_OrderBy, boolean p_IncludeNulls) throws SQLException
	{
		LOGGER.entering(TBIIAxisElement.class.getName(), "modifyTimeDimension");
		try
		{
			StringBuilder sb = new StringBuilder();
			sb.append("declare obj ");
			sb.append("dwh.TBIIAxisElement; ");
			sb.append("begin obj := dwh.");
			sb.append(this.getClassName());
			sb.append("(g_id => ?); ");

			sb.append("obj.modifyTimeDimension(");
			sb.append("p_Label=> ?, ");
			sb.append("p_RoleNote=> ?, ");
			sb.append("p_SelectField=> ?, ");
			sb.append("p_OrderBy=> ?, ");
			sb.append("p_IncludeNulls=> ?);");
			sb.append("end;");

			cstm = getConnection().prepareCall(sb.toString());

			cstm.setBigDecimal(1, this.id);
			cstm.setString(2, p_Label);
			cstm.setString(3, p_RoleNote);
			cstm.setString(4, p_SelectField);
			cstm.setString(5, p_OrderBy);
			cstm.setBoolean(6, p_IncludeNulls);

			cstm.execute();

		} catch (SQLException e)
		{
			LOGGER.throwing(getClassName(), "modifyTimeDimension", e);
			throw e;
		} finally
		{
			if (cstm != null)
				cstm.close();
		}
	} // modifyTimeDimension

	/* (non-Javadoc)
	 * @see ru.fenlenex.rsdh.api.classes.TBIIBudgetFormElement#getUnitedPrmValXML(java.lang.String)
	 */
	@Override
	public String getUnitedPrmValXML(String p_ParamValues) throws SQLException
	{
		LOGGER.entering(TBIIAxisElement.class.getName(), "getUnitedPrmValXML");
		try
		{
			StringBuilder sb = new StringBuilder();
			sb.append("declare obj ");
			sb.append("dwh.TBIIAxisElement; ");
			sb.append("begin obj := dwh.");
			sb.append(this.getClassName());
			sb.append("(g_id => ?); ");

			// In a function call the return value takes the placeholder right after g_id. The
			// return value is therefore index 2 and p_ParamValues is index 3. Binding 3 before
			// registering 2 is fine, since only the indices matter.
			sb.append("? := obj.getUnitedPrmValXML(");
			sb.append("p_ParamValues=> ?);");

			sb.append("end;");

			cstm = getConnection().prepareCall(sb.toString());
			cstm.setBigDecimal(1, this.id);
			cstm.setString(3, p_ParamValues);
			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.execute();

			return cstm.getString(2);
		} catch (SQLException e)
		{
			LOGGER.throwing(getClassName(), "getUnitedPrmValXML", e);
			throw e;
		} finally
		{
			if (cstm != null)
				cstm.close();
		}
	} // getUnitedPrmValXML

	/**
	 * Расчет единого XML, определяющего значения вычисляемых параметров у измерения
	 * 
	 * @param p_ParamValues Исходное XML, определяющее значения параметров
	 * @param p_DimRole Роль измерения
	 * @return getDimParamXML XML, определяющее значения вычисляемых параметров у измерения
	 * @throws SQLException
	 */
	public String getDimParamXML(String p_ParamValues, String p_DimRole) throws SQLException
	{
		LOGGER.entering(TBIIAxisElement.class.getName(), "getDimParamXML");
		try
		{
			StringBuilder sb = new StringBuilder();
			sb.append("declare obj ");
			sb.append("dwh.TBIIAxisElement; ");
			sb.append("begin obj := dwh.");
			sb.append(this.getClassName());
			sb.append("(g_id => ?); ");

			// Return value is index 2, followed by p_ParamValues at 3 and p_DimRole at 4.
			sb.append("? := obj.getDimParamXML(");

			sb.append("p_ParamValues=> ?, ");
			sb.append("p_DimRole=> ?);");

			sb.append("end;");

			cstm = getConnection().prepareCall(sb.toString());
			cstm.setBigDecimal(1, this.id);
			cstm.setString(3, p_ParamValues);
			cstm.setString(4, p_DimRole);
			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.execute();

			return cstm.getString(2);
		} catch (SQLException e)
		{
			LOGGER.throwing(getClassName(), "getDimParamXML", e);
			throw e;
		} finally
		{
			if (cstm != null)
				cstm.close();
		}
	} // getDimParamXML

} // class TBIIAxisElement
