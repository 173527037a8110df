package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TBIIRSFormStyleList;

/**
 * 
 *         Системный класс СУО ОРС
 */
public class TBIISysManager extends TSRPSystemObject {
	/**
	 * Получить список стилей доступных пользователю для текущей сессии БД (кэш)
	 */
	private ArrayList<TBIIRSFormStyleList> getFormStyleList;

	/**
	 * Конструктор объекта с заданием внутреннего идентификатора
	 * 
	 * @param id
	 *            Идентификатор бюджетного объекта
	 */
	public TBIISysManager(BigDecimal id) {
		super(id);
	}

	/**
	 * Clears the cached style list so that getFormStyleList queries again.
	 */
	@Override
	public void refresh() {
		LOGGER.entering(TBIISysManager.class.getName(), "refresh");
		super.refresh();
		getFormStyleList = null;
	}

	/**
	 * Удалить бюджетное пространство
	 * 
	 * @param BDGSpaceID
	 *            Идентификатор удаляемого БП
	 * @throws SQLException
	 *             В случае ошибки по sql-запросу
	 */
	public void deleteBdgSpace(java.math.BigDecimal BDGSpaceID) throws SQLException {
		LOGGER.entering(TBIISysManager.class.getName(), "deleteBdgSpace");
		try {
			// Index 1 is g_id and index 2 is BDGSpaceID.
			String query = "declare obj dwh." + TBIISysManager.class.getSimpleName() + "; begin " + "obj := dwh."
					+ getClassName() + "(g_id => ?); " + "obj.deleteBdgSpace(p_BDGSpaceID=> ?);end;";

			cstm = getConnection().prepareCall(query);

			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, BDGSpaceID);

			cstm.execute();
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "deleteBdgSpace", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Добавить бюджетное пространство
	 * 
	 * @param Code
	 *            Код
	 * @param Name
	 *            Наименование
	 * @param Note
	 *            Примечание
	 * @param DimDataCodeList
	 *            перечень кодов Dim данных через запятую
	 * @param OraScheme
	 *            Oracle схема
	 * @param OraTableCode
	 *            Код таблицы фактов
	 * @param Filter
	 *            Доп фильтр
	 * @param AggPrefix
	 *            Префикс для агрегатов
	 * @return Идентификатор БП
	 * @throws SQLException
	 *             В случае ошибки по sql-запросу
	 */
	public java.math.BigDecimal addBIIBudgetSpace(String Code, String Name, String Note, String DimDataCodeList,
			String OraScheme, String OraTableCode, String Filter, String AggPrefix) throws SQLException {
		LOGGER.entering(TBIISysManager.class.getName(), "addBIIBudgetSpace");
		try {
			// Index 1 is g_id and 2 is the returned budget space id. Indices 3 to 10 follow the
			// named arguments Code through AggPrefix in order, and the setters below must keep
			// that order.
			String query = "declare obj dwh." + TBIISysManager.class.getSimpleName() + "; begin " + "obj := dwh."
					+ getClassName() + "(g_id => ?); "
					+ "? := obj.addBIIBudgetSpace(p_Code=> ?, p_Name=> ?, p_Note=> ?, p_DimDataCodeList=> ?, p_OraScheme=> ?, p_OraTableCode=> ?, p_Filter=> ?, p_AggPrefix=> ?);end;";

			cstm = getConnection().prepareCall(query);

			cstm.setBigDecimal(1, id);
			cstm.setString(3, Code);
			cstm.setString(4, Name);
			cstm.setString(5, Note);
			// Passed as one string; no splitting or checking of the codes happens here.
			cstm.setString(6, DimDataCodeList);
			cstm.setString(7, OraScheme);
			cstm.setString(8, OraTableCode);
			cstm.setString(9, Filter);
			cstm.setString(10, AggPrefix);

			// Registered before execute; the new id is read from index 2.
			cstm.registerOutParameter(2, Types.NUMERIC);

			cstm.execute();

			return cstm.getBigDecimal(2);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "addBIIBudgetSpace", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Скопировать агрегат
	 * 
	 * @param Code
	 *            Код
	 * @param Name
	 *            Наименование
	 * @param Note
	 *            Примечание
	 * @param CopiedAggregateCode
	 *            Код скопированного aggregate
	 * @return Идентификатор нового aggregate
	 * @throws SQLException
	 *             В случае ошибки по sql-запросу
	 */
	public java.math.BigDecimal copyBIIAggregate(String Code, String Name, String Note, String CopiedAggregateCode)
			throws SQLException {
		LOGGER.entering(TBIISysManager.class.getName(), "copyBIIAggregate");
		try {
			// The source aggregate is identified by its code, not by an id. Index 2 returns the
			// new aggregate's id.
			String query = "declare obj dwh." + TBIISysManager.class.getSimpleName() + "; begin " + "obj := dwh."
					+ getClassName() + "(g_id => ?); "
					+ "? := obj.copyBIIAggregate(p_Code=> ?, p_Name=> ?, p_Note=> ?, p_CopiedAggregateCode=> ?);end;";

			cstm = getConnection().prepareCall(query);

			cstm.setBigDecimal(1, id);
			cstm.setString(3, Code);
			cstm.setString(4, Name);
			cstm.setString(5, Note);
			cstm.setString(6, CopiedAggregateCode);

			cstm.registerOutParameter(2, Types.NUMERIC);

			cstm.execute();

			return cstm.getBigDecimal(2);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "copyBIIAggregate", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * скопировать бюджетное пространство
	 * 
	 * @param Code
	 *            Код
	 * @param Name
	 *            Наименование
	 * @param Note
	 *            Примечание
	 * @param CopiedBDGSpaceID
	 *            Идентификатор копируемого БП
	 * @param OraScheme
	 *            Oracle схема
	 * @param OraTableCode
	 *            Код таблицы фактов
	 * @return Идентификатор нового БП
	 * @throws SQLException
	 *             В случае ошибки по sql-запросу
	 */
	public java.math.BigDecimal copyBudgetSpace(String Code, String Name, String Note,
			java.math.BigDecimal CopiedBDGSpaceID, String OraScheme, String OraTableCode) throws SQLException {
		LOGGER.entering(TBIISysManager.class.getName(), "copyBudgetSpace");
		try {
			// Index 1 is g_id and 2 is the new id. Indices 3 to 5 are the texts, 6 is the source
			// space id, and 7 and 8 are the schema and table code.
			String query = "declare obj dwh." + TBIISysManager.class.getSimpleName() + "; begin " + "obj := dwh."
					+ getClassName() + "(g_id => ?); "
					+ "? := obj.copyBudgetSpace(p_Code=> ?, p_Name=> ?, p_Note=> ?, p_CopiedBDGSpaceID=> ?, p_OraScheme=> ?, p_OraTableCode=> ?);end;";

			cstm = getConnection().prepareCall(query);

			cstm.setBigDecimal(1, id);
			cstm.setString(3, Code);
			cstm.setString(4, Name);
			cstm.setString(5, Note);
			cstm.setBigDecimal(6, CopiedBDGSpaceID);
			cstm.setString(7, OraScheme);
			cstm.setString(8, OraTableCode);

			cstm.registerOutParameter(2, Types.NUMERIC);

			cstm.execute();

			return cstm.getBigDecimal(2);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "copyBudgetSpace", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Получить список стилей доступных пользователю для текущей сессии БД
	 * 
	 * @return Массив записей типа TBIIRSFormStyleList
	 * @throws SQLException
	 *             В случае ошибки по sql-запросу
	 */
	public ArrayList<TBIIRSFormStyleList> getFormStyleList() throws SQLException {
		LOGGER.entering(TBIISysManager.class.getName(), "getFormStyleList");
		try {
			// Any non-null list, including an empty one, is returned without a query until refresh
			// clears it.
			if (getFormStyleList != null) {
				LOGGER.exiting(TObjectType.class.getName(), "getFormStyleList", getFormStyleList);
				return getFormStyleList;
			}
			final String queryText = "declare obj  dwh." + TBIISysManager.class.getSimpleName() + " ; begin "
					+ "obj := dwh." + getClassName() + "(g_id => ?); " + "obj.getFormStyleList("
					+ "p_resultset=> ?);" + "end;";
			cstm = getConnection().prepareCall(queryText);
			cstm.setBigDecimal(1, id);

			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();

			ResultSet rs = (ResultSet) cstm.getObject(2);
			try {
				ArrayList<TBIIRSFormStyleList> list = new ArrayList<TBIIRSFormStyleList>();
				while (rs.next()) {
					// Columns 1 to 6 are read by position, in the order of the TBIIRSFormStyleList
					// constructor.
					list.add(new TBIIRSFormStyleList(rs.getBigDecimal(1), rs.getString(2), rs.getString(3),
							rs.getString(4), rs.getTimestamp(5), rs.getString(6)));
				}
				getFormStyleList = list;
			} finally {
				if (rs != null) {
					rs.close();
				}
			}
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getFormStyleList", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
		LOGGER.exiting(TObjectType.class.getName(), "getFormStyleList", getFormStyleList);
		return getFormStyleList;
	}

	/**
	 * Добавить стиль
	 * 
	 * @param Code
	 *            Код стиля
	 * @param Name
	 *            Наименование стиля
	 * @param Note
	 *            Описание стиля
	 * @param StyleData
	 *            Данные стиля
	 * @return Идентификатор созданного объекта
	 * @throws SQLException
	 *             В случае ошибки по sql-запросу
	 */
	public java.math.BigDecimal addFormStyle(String Code, String Name, String Note, Blob StyleData)
			throws SQLException {
		// This call leaves the cached getFormStyleList result untouched, so a refresh is needed
		// for the new style to appear in it.
		LOGGER.entering(TBIISysManager.class.getName(), "addFormStyle");
		try {
			String query = "declare obj dwh." + TBIISysManager.class.getSimpleName() + "; begin " + "obj := dwh."
					+ getClassName() + "(g_id => ?); "
					+ "? := obj.addFormStyle(p_Code=> ?, p_Name=> ?, p_Note=> ?, p_StyleData=> ?);end;";

			cstm = getConnection().prepareCall(query);

			cstm.setBigDecimal(1, id);
			cstm.setString(3, Code);
			cstm.setString(4, Name);
			cstm.setString(5, Note);
			cstm.setBlob(6, StyleData);

			cstm.registerOutParameter(2, Types.NUMERIC);

			cstm.execute();

			return cstm.getBigDecimal(2);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "addFormStyle", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Удалить стиль
	 * 
	 * @param StyleId
	 *            Идентификатор стиля
	 * @throws SQLException
	 *             В случае ошибки по sql-запросу
	 */
	public void deleteFormStyle(java.math.BigDecimal StyleId) throws SQLException {
		// A style list cached earlier still contains the deleted style until refresh.
		LOGGER.entering(TBIISysManager.class.getName(), "deleteFormStyle");
		try {
			String query = "declare obj dwh." + TBIISysManager.class.getSimpleName() + "; begin " + "obj := dwh."
					+ getClassName() + "(g_id => ?); " + "obj.deleteFormStyle(p_StyleId=> ?);end;";

			cstm = getConnection().prepareCall(query);

			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, StyleId);

			cstm.execute();
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "deleteFormStyle", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

}
