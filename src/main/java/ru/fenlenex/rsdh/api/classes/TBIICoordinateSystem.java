package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TBIIRSAxisElmList;
import ru.fenlenex.rsdh.api.rs.TBIIRSCrossTableList;

/**
 * 
 *         ГИД оси координат СУО ОРС
 */
public class TBIICoordinateSystem extends TBIIBudgetFormElement {
	/**
	 * Получить список элементов оси ко. (кэш)
	 */
	private ArrayList<TBIIRSAxisElmList> getAxisElementList;

	/**
	 * Получить список кросс таблиц в которых элемеент используется (кэш)
	 */
	private ArrayList<TBIIRSCrossTableList> getBdgCrossTabletList;

	/**
	 * Конструктор объекта с заданием внутреннего идентификатора
	 * 
	 * @param id
	 *            Идентификатор бюджетного объекта
	 */
	public TBIICoordinateSystem(BigDecimal id) {
		super(id);
	}

	/**
	 * Drops both cached lists after the base refresh, so the next getter call reloads them from
	 * the database.
	 */
	@Override
	public void refresh() {
		LOGGER.entering(TBIICoordinateSystem.class.getName(), "refresh");
		super.refresh();
		getAxisElementList = null;
		getBdgCrossTabletList = null;
	}

	/**
	 * Добавить элемент в ось
	 * 
	 * @param Code
	 *            Код элемента
	 * @param Name
	 *            Имя элемента
	 * @param Note
	 *            Примечание
	 * @param AxisNumber
	 *            Номер оси
	 * @return Идентификатор вставленного объекта
	 * @throws SQLException
	 *             В случае ошибки по sql-запросу
	 */
	public java.math.BigDecimal addAxisElement(String Code, String Name, String Note, java.math.BigDecimal AxisNumber)
			throws SQLException {
		LOGGER.entering(TBIICoordinateSystem.class.getName(), "addAxisElement");
		try {
			// Placeholders are numbered by their position in the block: 1 is g_id, 2 is the
			// function result, and 3 to 6 are Code, Name, Note and AxisNumber. Adding or
			// reordering an argument shifts every later index.
			String query = "declare obj dwh." + TBIICoordinateSystem.class.getSimpleName() + "; begin "
					+ "obj := dwh." + getClassName() + "(g_id => ?); "
					+ "? := obj.addAxisElement(p_Code=> ?, p_Name=> ?, p_Note=> ?, p_AxisNumber=> ?);end;";

			// cstm is a field, not a local. Each method replaces it and closes it in finally, so a
			// statement does not outlive the call that created it.
			cstm = getConnection().prepareCall(query);

			cstm.setBigDecimal(1, id);
			cstm.setString(3, Code);
			cstm.setString(4, Name);
			cstm.setString(5, Note);
			cstm.setBigDecimal(6, AxisNumber);

			// This must be registered before execute, because the new element's id is read back
			// from the same index.
			cstm.registerOutParameter(2, Types.NUMERIC);

			cstm.execute();

			return cstm.getBigDecimal(2);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "addAxisElement", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Удалить элемент из оси
	 * 
	 * @param AxisElement_ID
	 *            Идентификатор элемента оси
	 * @throws SQLException
	 *             В случае ошибки по sql-запросу
	 */
	public void deleteAxisElement(java.math.BigDecimal AxisElement_ID) throws SQLException {
		LOGGER.entering(TBIICoordinateSystem.class.getName(), "deleteAxisElement");
		try {
			// Index 1 is g_id and index 2 is AxisElement_ID.
			String query = "declare obj dwh." + TBIICoordinateSystem.class.getSimpleName() + "; begin " + "obj := dwh."
					+ getClassName() + "(g_id => ?); " + "obj.deleteAxisElement(p_AxisElement_ID=> ?);end;";

			cstm = getConnection().prepareCall(query);

			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, AxisElement_ID);

			cstm.execute();
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "deleteAxisElement", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Задать номер сортировки элемента оси
	 * 
	 * @param AxisElement_ID
	 *            Идентификатор редактируемого элемента оси
	 * @param OrderNumber
	 *            Номер позиции
	 * @throws SQLException
	 *             В случае ошибки по sql-запросу
	 */
	public void setOrderNumAxisElement(java.math.BigDecimal AxisElement_ID, java.math.BigDecimal OrderNumber)
			throws SQLException {
		LOGGER.entering(TBIICoordinateSystem.class.getName(), "setOrderNumAxisElement");
		try {
			// Index 1 is g_id, 2 is the element being edited and 3 is its new position.
			String query = "declare obj dwh." + TBIICoordinateSystem.class.getSimpleName() + "; begin " + "obj := dwh."
					+ getClassName() + "(g_id => ?); "
					+ "obj.setOrderNumAxisElement(p_AxisElement_ID=> ?, p_OrderNumber=> ?);end;";

			cstm = getConnection().prepareCall(query);

			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, AxisElement_ID);
			cstm.setBigDecimal(3, OrderNumber);

			cstm.execute();
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "setOrderNumAxisElement", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Получить список элементов оси ко.
	 * 
	 * @param AxisNumber
	 *            Номер оси
	 * @return Массив записей типа TBIIRSAxisElmList
	 * @throws SQLException
	 *             В случае ошибки по sql-запросу
	 */
	public ArrayList<TBIIRSAxisElmList> getAxisElementList(java.math.BigDecimal AxisNumber) throws SQLException {
		// Always queries the database. The cached field is never read here, only overwritten with
		// the list for the last AxisNumber requested, and that same list object is returned.
		LOGGER.entering(TBIICoordinateSystem.class.getName(), "getAxisElementList");
		try {
			final String queryText = "declare obj  dwh." + TBIICoordinateSystem.class.getSimpleName() + " ; begin "
					+ "obj := dwh." + getClassName() + "(g_id => ?); " + "obj.getAxisElementList("
					+ "p_axisnumber=> ?, p_resultset=> ?);" + "end;";
			cstm = getConnection().prepareCall(queryText);
			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, AxisNumber);

			// The out cursor is read back as a ResultSet through getObject at the same index.
			cstm.registerOutParameter(3, OracleTypes.CURSOR);
			cstm.execute();

			ResultSet rs = (ResultSet) cstm.getObject(3);
			try {
				// The list is created before the loop, so an empty cursor yields an empty list
				// rather than null.
				getAxisElementList = new ArrayList<TBIIRSAxisElmList>();
				while (rs.next()) {
					// Columns are read by position 1 to 8, so the cursor's column order and types
					// must match the TBIIRSAxisElmList constructor.
					getAxisElementList.add(new TBIIRSAxisElmList(rs.getBigDecimal(1), rs.getString(2), rs
							.getBigDecimal(3), rs.getString(4), rs.getString(5), rs.getTimestamp(6), rs.getString(7), rs
							.getBigDecimal(8)));
				}
			} finally {
				// The cursor is closed in its own finally before cstm is closed in the outer one.
				if (rs != null) {
					rs.close();
				}
			}
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getAxisElementList", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
		LOGGER.exiting(TObjectType.class.getName(), "getAxisElementList", getAxisElementList);
		return getAxisElementList;
	}

	/**
	 * Получить список кросс таблиц в которых элемеент используется
	 * 
	 * @return Массив записей типа TBIIRSCrossTableList
	 * @throws SQLException
	 *             В случае ошибки по sql-запросу
	 */
	public ArrayList<TBIIRSCrossTableList> getBdgCrossTabletList() throws SQLException {
		LOGGER.entering(TBIICoordinateSystem.class.getName(), "getBdgCrossTabletList");
		try {
			// Any non-null list, including an empty one, is returned without a query until refresh
			// sets the field back to null.
			if (getBdgCrossTabletList != null) {
				LOGGER.exiting(TObjectType.class.getName(), "getBdgCrossTabletList", getBdgCrossTabletList);
				return getBdgCrossTabletList;
			}
			final String queryText = "declare obj  dwh." + TBIICoordinateSystem.class.getSimpleName() + " ; begin "
					+ "obj := dwh." + getClassName() + "(g_id => ?); " + "obj.getBdgCrossTabletList("
					+ "p_resultset=> ?);" + "end;";
			cstm = getConnection().prepareCall(queryText);
			cstm.setBigDecimal(1, id);

			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();

			ResultSet rs = (ResultSet) cstm.getObject(2);
			try {
				getBdgCrossTabletList = new ArrayList<TBIIRSCrossTableList>();
				while (rs.next()) {
					// Columns 1 to 12 are read by position, in the order of the
					// TBIIRSCrossTableList constructor.
					getBdgCrossTabletList.add(new TBIIRSCrossTableList(rs.getBigDecimal(1), rs.getString(2), rs
							.getString(3), rs.getTimestamp(4), rs.getString(5), rs.getBigDecimal(6), rs.getString(7),
							rs.getBigDecimal(8), rs.getString(9), rs.getBigDecimal(10), rs.getString(11),
							rs.getBigDecimal(12)));
				}
			} finally {
				if (rs != null) {
					rs.close();
				}
			}
		} catch (SQLException e) {
			getBdgCrossTabletList = null;
			LOGGER.throwing(getClassName(), "getBdgCrossTabletList", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
		LOGGER.exiting(TObjectType.class.getName(), "getBdgCrossTabletList", getBdgCrossTabletList);
		return getBdgCrossTabletList;
	}

}
