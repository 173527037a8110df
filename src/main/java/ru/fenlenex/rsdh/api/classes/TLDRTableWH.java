/*
 * Acts as the Java proxy for a warehouse-layer table object stored in an Oracle database. Each
 * database operation builds an anonymous PL/SQL block that constructs the object from this
 * instance's id, using the constructor named by getClassName(), and calls the member of the same
 * name on it. Mutating operations only bind inputs and execute. Readers register OUT parameters or
 * a ref cursor and copy the results into fields or lists. Scalar attributes load together through
 * getObjectInfo, and each list loads through its own getter; all of them stay cached until refresh
 * clears them, since no mutating call here resets them.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSConstraintList;
import ru.fenlenex.rsdh.api.rs.TRSStepLoadList;
import ru.fenlenex.rsdh.api.rs.TRSTrAccordanceList;

/** Таблица слоя WH в Lazy DWH
 */
public class TLDRTableWH extends TBCLTable
{	/** Текущий статус построения таблицы */
	/**
	 * Null marks this value as not yet loaded. It is filled together with tableBFId, tableBDId and
	 * tableWHLoaderId by a single getObjectInfo call. pKConstraintId is instead filled on demand
	 * by getPKConstraintId, and the three list fields by their own getters.
	 */
	protected BigDecimal status;

	/** Ссылка на PK */
	protected BigDecimal pKConstraintId;

	/** Буферная сторона wh таблицы - подтаблица "Факт-ы (BF)" */
	protected BigDecimal tableBFId;

	/** Буферная сторона wh таблицы - подтаблица "Dim-ы (BD)" */
	protected BigDecimal tableBDId;

	/** Загрузчик WH-таблицы */
	protected BigDecimal tableWHLoaderId;

	/** Кэш списка правил преобразования (TRSTrAccordanceList) */
	private ArrayList<TRSTrAccordanceList> getTrAccordanceList;

	/** Кэш списка шагов (TRSStepLoadList) */
	private ArrayList<TRSStepLoadList> getStepLoadList;

	/** Кэш списка ограничений (TRSConstraintList) */
	private ArrayList<TRSConstraintList> getConstraintList;

	/** Конструктор
	 * @param id ид-р объекта БД
	 */
	public TLDRTableWH(BigDecimal id)
	{	super(id);
	}

	/**
	 * Clears the whole cached state of this class after the superclass has reset its own, so the
	 * next getter or list call goes back to the database.
	 */
	@Override
	public void refresh()
	{	LOGGER.entering(TLDRTableWH.class.getName(), "refresh");
		super.refresh();
		// The getters test for null, so setting these fields back to null forces a reload. The
		// lists are reset the same way, because an empty list is non-null and would otherwise stay
		// cached.
		status = null;
		pKConstraintId = null;
		tableBFId = null;
		tableBDId = null;
		tableWHLoaderId = null;
		getTrAccordanceList = null;
		getStepLoadList = null;
		getConstraintList = null;
	}

	/** Текущий статус построения таблицы */
	public BigDecimal getStatus() throws SQLException	{ LOGGER.entering(TLDRTableWH.class.getName(), "getStatus");
														  // A single getObjectInfo round trip fills status
														  // together with the buffer ids, the loader id and
														  // the inherited attributes. If the database returns
														  // null, the field stays null and every later call
														  // repeats the query.
														  if (status == null) getObjectInfo();
														  LOGGER.exiting(TObjectType.class.getName(), "getStatus", status);
														  return status;	}

	/** Ссылка на PK */
	public BigDecimal getPKConstraintId() throws SQLException	{ LOGGER.entering(TLDRTableWH.class.getName(), "getPKConstraintId");
																 // The PK id is not among getObjectInfo's outputs, so
																 // it has its own query. getPKConstraint writes its
																 // value into the first element of this one-element
																 // array, which is then copied into the cache field.
																 if (pKConstraintId == null)
																 {	BigDecimal[] result = new BigDecimal[1];
																	getPKConstraint(result);
																	pKConstraintId = result[0];	}
																 LOGGER.exiting(TObjectType.class.getName(), "getPKConstraintId", pKConstraintId);
																 return pKConstraintId;	}

	/** Буферная сторона wh таблицы - подтаблица "Факт-ы (BF)" */
	public BigDecimal getTableBFId() throws SQLException	{ LOGGER.entering(TLDRTableWH.class.getName(), "getTableBFId");
															  // This getter shares the getObjectInfo load with
															  // getStatus. Once any of these getters has run,
															  // non-null values are served from the fields without
															  // another database call.
															  if (tableBFId == null) getObjectInfo();
															  LOGGER.exiting(TObjectType.class.getName(), "getTableBFId", tableBFId);
															  return tableBFId;	}

	/** Буферная сторона wh таблицы - подтаблица "Dim-ы (BD)" */
	public BigDecimal getTableBDId() throws SQLException	{ LOGGER.entering(TLDRTableWH.class.getName(), "getTableBDId");
															  // Lazy load as in getTableBFId. A null BD id from
															  // the database is not cached and triggers
															  // getObjectInfo again on the next call.
															  if (tableBDId == null) getObjectInfo();
															  LOGGER.exiting(TObjectType.class.getName(), "getTableBDId", tableBDId);
															  return tableBDId;	}

	/** Загрузчик WH-таблицы */
	public BigDecimal getTableWHLoaderId() throws SQLException	{ LOGGER.entering(TLDRTableWH.class.getName(), "getTableWHLoaderId");
																  // Lazy load through the same getObjectInfo call that
																  // fills status and both buffer ids.
																  if (tableWHLoaderId == null) getObjectInfo();
																  LOGGER.exiting(TObjectType.class.getName(), "getTableWHLoaderId", tableWHLoaderId);
																  return tableWHLoaderId;	}

	/** Связать с объектом БД
	 * @param oraScheme схема объекта БД
	 * @param oraCode код объекта БД
	 * @param testExists только проверить
	 */
	@Override
	public void linkToOraObject(String oraScheme, String oraCode, boolean testExists) throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "linkToOraObject");
		// The block declares obj as dwh.TLDRTableWH but assigns it from the constructor whose name
		// getClassName() returns. For the block to compile in the database, that type must be
		// assignable to dwh.TLDRTableWH. Placeholder 1 is always this instance's id.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.linkToOraObject(" +
						 "p_OraScheme=> ?, " +
						 "p_OraCode=> ?, " +
						 "p_TestExists=> ?);" +
						 "end;";
			// cstm is the inherited statement field rather than a local variable. Each call
			// overwrites it, and the finally block closes it after both success and failure.
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, oraScheme);
			cstm.setString(3, oraCode);
			cstm.setBoolean(4, testExists);
			// Nothing is read back and no cache is reset, so the cached values in this class stay
			// as last loaded until refresh.
			cstm.execute();
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "linkToOraObject", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Импортировать ограничения */
	public void importConstraints() throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "importConstraints");
		// Constraints are imported inside the database. getConstraintList and getPKConstraintId
		// keep returning their cached values until refresh clears them.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.importConstraints();" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.execute();
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "importConstraints", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Создать таблицы буфера */
	public void createBFBD() throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "createBFBD");
		// This only executes the database method. The BF and BD ids returned by getTableBFId and
		// getTableBDId are cached, so they reflect the new tables only after refresh.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.createBFBD();" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.execute();
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "createBFBD", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Создать набор стандартных шагов */
	public void createBaseSteps() throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "createBaseSteps");
		// The created steps show up in getStepLoadList only after refresh, because that list is
		// cached on its first read.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.createBaseSteps();" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.execute();
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "createBaseSteps", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Переименовать поле
	 * @param oldCode старый код
	 * @param newCode новый код
	 */
	public void changeBFBDColCode(String oldCode, String newCode) throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "changeBFBDColCode");
		// Both codes are bound by name to p_OldCode and p_NewCode without any check on the Java
		// side. A null or unknown code is handled by the database method and reaches the caller
		// only as the rethrown SQLException.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.changeBFBDColCode(" +
						 "p_OldCode=> ?, " +
						 "p_NewCode=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, oldCode);
			cstm.setString(3, newCode);
			cstm.execute();
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "changeBFBDColCode", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Генерировать таблицы BF- и BD-слоев */
	public void generateBFBDTables() throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "generateBFBDTables");
		// This runs entirely in the database through the usual single-placeholder block. No ids or
		// lists cached here are refreshed.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.generateBFBDTables();" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.execute();
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "generateBFBDTables", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Добавить соответствие - правило трансформации
	 * @param tableGTCode код трансформируемой таблицы
	 * @param autoCreateRules автоматически создать правила
	 * @see deleteTrAccordance, setTrRule
	 */
	public void addTrAccordance(String tableGTCode, boolean autoCreateRules) throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "addTrAccordance");
		// The block binds autoCreateRules as a boolean to p_AutoCreateRules. A cached
		// getTrAccordanceList result does not include the new accordance until refresh.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.addTrAccordance(" +
						 "p_TableGTCode=> ?, " +
						 "p_AutoCreateRules=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, tableGTCode);
			cstm.setBoolean(3, autoCreateRules);
			cstm.execute();
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "addTrAccordance", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Удалить соответствие
	 * @param tableGTCode код трансформируемой таблицы
	 * @see addTrAccordance
	 */
	public void deleteTrAccordance(String tableGTCode) throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "deleteTrAccordance");
		// The accordance is identified only by the GT table code. The cached accordance list keeps
		// the deleted entry until refresh.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.deleteTrAccordance(" +
						 "p_TableGTCode=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, tableGTCode);
			cstm.execute();
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "deleteTrAccordance", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Задать правило трансформации
	 * @param bfColumnCode колонка выходной таблицы
	 * @param tableGTCode код трансформируемой таблицы
	 * @param ruleText текст правила трансформации
	 * @param replaceNull заменять пустые значения
	 * @see addTrAccordance, deleteTrAccordance
	 */
	public void setTrRule(String bfColumnCode, String tableGTCode, String ruleText, boolean replaceNull) throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "setTrRule");
		// A rule is addressed by the pair of BF column code and GT table code. Placeholders 2 to 5
		// follow the named arguments in the order they appear in the block text.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.setTrRule(" +
						 "p_BFColumnCode=> ?, " +
						 "p_TableGTCode=> ?, " +
						 "p_RuleText=> ?, " +
						 "p_ReplaceNull=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, bfColumnCode);
			cstm.setString(3, tableGTCode);
			cstm.setString(4, ruleText);
			cstm.setBoolean(5, replaceNull);
			cstm.execute();
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "setTrRule", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Добавить шаг трансформации
	 * @param code код объекта
	 * @param name наименование объекта
	 * @param note примечание объекта
	 * @param tableGTCode код загружаемой таблицы
	 * @param orderNum порядковый номер
	 */
	public void addStepTransform(String code, String name, String note, String tableGTCode, BigDecimal orderNum) throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "addStepTransform");
		// The step is placed by orderNum, which is bound as a number. Its position relative to
		// other steps is decided by the database method, and the cached step list is not updated.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.addStepTransform(" +
						 "p_Code=> ?, " +
						 "p_Name=> ?, " +
						 "p_Note=> ?, " +
						 "p_TableGTCode=> ?, " +
						 "p_OrderNum=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, code);
			cstm.setString(3, name);
			cstm.setString(4, note);
			cstm.setString(5, tableGTCode);
			cstm.setBigDecimal(6, orderNum);
			cstm.execute();
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "addStepTransform", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Удалить шаг
	 * @param code код объекта
	 */
	public void deleteStep(String code) throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "deleteStep");
		// The step is removed by code alone; that code is the same value passed as code to
		// addStepTransform.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.deleteStep(" +
						 "p_Code=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, code);
			cstm.execute();
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "deleteStep", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Поменять порядковый номер шага
	 * @param stepCode код шага
	 * @param orderNum порядковый номер
	 */
	public void modifyStepOrderNum(String stepCode, BigDecimal orderNum) throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "modifyStepOrderNum");
		// Only the number is sent; any renumbering of other steps is left to the database method.
		// Call refresh before rereading getStepLoadList.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.modifyStepOrderNum(" +
						 "p_StepCode=> ?, " +
						 "p_OrderNum=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, stepCode);
			cstm.setBigDecimal(3, orderNum);
			cstm.execute();
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "modifyStepOrderNum", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Синхронизировать таблицу */
	public void synchronize() throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "synchronize");
		// A parameterless call in the same pattern. Afterwards, status and the other cached
		// attributes still hold their pre-synchronization values until refresh.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.synchronize();" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.execute();
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "synchronize", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Изменить данные BD-таблицы
	 * @param rowId ид-р строки
	 * @param columnValues текстовый список значений колонок
	 */
	public void modifyTableBDData(String rowId, String columnValues) throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "modifyTableBDData");
		// Row values travel as a single text list in columnValues, and the row is addressed by the
		// rowId string. Both are passed through to the database unparsed.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.modifyTableBDData(" +
						 "p_ROWID=> ?, " +
						 "p_ColumnValues=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, rowId);
			cstm.setString(3, columnValues);
			cstm.execute();
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "modifyTableBDData", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Задать генератор PK для таблицы
	 * @param sequenceScheme схема генератора
	 * @param sequenceCode код генератора
	 */
	public void setPKSequence(String sequenceScheme, String sequenceCode) throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "setPKSequence");
		// The scheme and sequence code are sent as two separate strings for p_SequenceScheme and
		// p_SequenceCode.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.setPKSequence(" +
						 "p_SequenceScheme=> ?, " +
						 "p_SequenceCode=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, sequenceScheme);
			cstm.setString(3, sequenceCode);
			cstm.execute();
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "setPKSequence", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Задать функцию преобразования значения альтернативного ключа
	 * @param akConstraintId ссылка на AK
	 * @param transformFunction функция преобразования
	 * @param transformSpecStr спецификация функции
	 */
	public void setAKTransformFunction(BigDecimal akConstraintId, String transformFunction, String transformSpecStr) throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "setAKTransformFunction");
		// The AK is identified by its numeric constraint id, bound with setBigDecimal.
		// transformFunction and transformSpecStr are passed as text for the database to interpret.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.setAKTransformFunction(" +
						 "p_AKConstraintId=> ?, " +
						 "p_TransformFunction=> ?, " +
						 "p_TransformSpecStr=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, akConstraintId);
			cstm.setString(3, transformFunction);
			cstm.setString(4, transformSpecStr);
			cstm.execute();
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "setAKTransformFunction", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Вставить запись в таблицу
	 * @param columnValues текстовый список значений колонок
	 * @return rowId созданной строки
	 */
	@Override
	public String insertRow(String columnValues) throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "insertRow");
		// JDBC numbers the ? markers by their position in the text, so the function result is
		// marker 2 and p_ColumnValues is marker 3. The order is g_id, then the ? := target, then
		// the argument.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "? := obj.insertRow(" +
						 "p_ColumnValues=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(3, columnValues);
			// Registering marker 2 as VARCHAR lets getString read the new row's id after execute.
			// The value is taken before the finally block closes the statement, because the return
			// inside try runs first.
			cstm.registerOutParameter(2, Types.VARCHAR);
			cstm.execute();
			return cstm.getString(2);
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "insertRow", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Обновить запись в таблице
	 * @param rowId ид-р строки
	 * @param columnValues текстовый список значений колонок
	 */
	@Override
	public void updateRow(String rowId, String columnValues) throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "updateRow");
		// Same addressing as modifyTableBDData, but it calls the table's general updateRow member.
		// Marker 2 is the rowId and marker 3 is the value text.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.updateRow(" +
						 "p_ROWID=> ?, " +
						 "p_ColumnValues=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, rowId);
			cstm.setString(3, columnValues);
			cstm.execute();
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "updateRow", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Удалить запись из таблицы
	 * @param rowId ид-р строки
	 */
	@Override
	public void deleteRow(String rowId) throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "deleteRow");
		// The row is addressed only by the rowId string, typically one returned earlier by
		// insertRow.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.deleteRow(" +
						 "p_ROWID=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, rowId);
			cstm.execute();
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "deleteRow", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Сформировать SQL для получения данных
	 * @param paramValues набор значений параметров
	 * @param sortOrder порядок сортировки
	 * @param columnValues текстовый список значений колонок
	 * @return SQL-запрос
	 */
	@Override
	public String makeGetDataSQL(String paramValues, String sortOrder, String columnValues) throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "makeGetDataSQL");
		// This uses the same marker layout as insertRow. Marker 2 receives the returned SQL text,
		// and markers 3 to 5 carry paramValues, sortOrder and columnValues in that order.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "? := obj.makeGetDataSQL(" +
						 "p_ParamValues=> ?, " +
						 "p_SortOrder=> ?, " +
						 "p_ColumnValues=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(3, paramValues);
			cstm.setString(4, sortOrder);
			cstm.setString(5, columnValues);
			cstm.registerOutParameter(2, Types.VARCHAR);
			cstm.execute();
			// The query text is built in the database and only returned here; this method does not
			// execute it.
			return cstm.getString(2);
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "makeGetDataSQL", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Получить информацию об объекте */
	@Override
	public void getObjectInfo() throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "getObjectInfo");
		// One call loads thirteen OUT values into the inherited fields and the four cache fields
		// of this class, which is why every lazy scalar getter except the PK getter calls it.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.getObjectInfo(" +
						 "p_Code=> ?, " +
						 "p_Name=> ?, " +
						 "p_Note=> ?, " +
						 "p_Created=> ?, " +
						 "p_Creator=> ?, " +
						 "p_InterfaceId=> ?, " +
						 "p_Filter=> ?, " +
						 "p_OraScheme=> ?, " +
						 "p_OraCode=> ?, " +
						 "p_Status=> ?, " +
						 "p_TableBFId=> ?, " +
						 "p_TableBDId=> ?, " +
						 "p_TableWHLoaderId=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			// Each registration index must match the position of its named argument in the block
			// text: 2 is p_Code and so on through 14, p_TableWHLoaderId. Adding an argument means
			// renumbering both the text and the registrations.
			cstm.registerOutParameter(2, Types.VARCHAR);
			cstm.registerOutParameter(3, Types.VARCHAR);
			cstm.registerOutParameter(4, Types.VARCHAR);
			cstm.registerOutParameter(5, Types.DATE);
			cstm.registerOutParameter(6, Types.VARCHAR);
			cstm.registerOutParameter(7, Types.NUMERIC);
			cstm.registerOutParameter(8, Types.VARCHAR);
			cstm.registerOutParameter(9, Types.VARCHAR);
			cstm.registerOutParameter(10, Types.VARCHAR);
			cstm.registerOutParameter(11, Types.NUMERIC);
			cstm.registerOutParameter(12, Types.NUMERIC);
			cstm.registerOutParameter(13, Types.NUMERIC);
			cstm.registerOutParameter(14, Types.NUMERIC);
			cstm.execute();
			code = cstm.getString(2);
			name = cstm.getString(3);
			note = cstm.getString(4);
			// p_Created is registered as DATE and read back with getTimestamp into the inherited
			// created field.
			created = cstm.getTimestamp(5);
			creator = cstm.getString(6);
			// p_InterfaceId is stored in the inherited interfaceClassId field.
			interfaceClassId = cstm.getBigDecimal(7);
			filter = cstm.getString(8);
			oraScheme = cstm.getString(9);
			oraCode = cstm.getString(10);
			// These four assignments are what the status, buffer and loader getters rely on. Each
			// is overwritten on every call, even when the field was already loaded.
			status = cstm.getBigDecimal(11);
			tableBFId = cstm.getBigDecimal(12);
			tableBDId = cstm.getBigDecimal(13);
			tableWHLoaderId = cstm.getBigDecimal(14);
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "getObjectInfo", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Получить код статуса шагов загрузки
	 * @param result массив, в первый элемент которого помещается код статуса
	 */
	public void getStepStatus(BigDecimal[] result) throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "getStepStatus");
		// This value is not cached, so every call queries the database. result must have at least
		// one element. The value is written to result[0] only after execute succeeds, so a failing
		// call leaves result unchanged.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.getStepStatus(" +
						 "p_StepStatus=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, Types.NUMERIC);
			cstm.execute();
			result[0] = cstm.getBigDecimal(2);
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "getStepStatus", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Получить список соответствий трансформации
	 * @see TRSTrAccordanceList
	 */
	public ArrayList<TRSTrAccordanceList> getTrAccordanceList() throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "getTrAccordanceList");
		// Every call returns the same list instance until refresh, so changes a caller makes to it
		// are visible to later callers. An empty cursor gives an empty, non-null list, and that
		// list is cached as well.
		try
		{	if (getTrAccordanceList != null)
			{	LOGGER.exiting(TObjectType.class.getName(), "getTrAccordanceList", getTrAccordanceList);
				return getTrAccordanceList;
			}
			String sql = "declare obj  dwh.TLDRTableWH ; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.getTrAccordanceList(" +
						 "p_resultset=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			// -10: тип курсора Oracle
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			// The cursor OUT parameter comes back as a ResultSet. It is closed in the inner
			// finally block, before the outer finally closes cstm.
			ResultSet object = (ResultSet) cstm.getObject(2);
			try
			{	getTrAccordanceList = new ArrayList<TRSTrAccordanceList>();
				while (object.next())
				{	getTrAccordanceList.add(new TRSTrAccordanceList(object.getBigDecimal(1), object.getBigDecimal(2), object.getString(3), object.getString(4), object.getBigDecimal(5), object.getString(6), object.getString(7), object.getString(8)));
				}
			} finally
			{	if (object != null)
					object.close();
			}
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "getTrAccordanceList", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
		// This point is reached only after a fresh load; a cache hit has already returned at the
		// top of the method.
		LOGGER.exiting(TObjectType.class.getName(), "getTrAccordanceList", getTrAccordanceList);
		return getTrAccordanceList;
	}

	/** Получить список шагов загрузки
	 * @see TRSStepLoadList
	 */
	public ArrayList<TRSStepLoadList> getStepLoadList() throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "getStepLoadList");
		// This uses the same caching and cursor pattern as getTrAccordanceList. The list stays
		// until refresh, even though steps are changed by addStepTransform, deleteStep or
		// modifyStepOrderNum.
		try
		{	if (getStepLoadList != null)
			{	LOGGER.exiting(TObjectType.class.getName(), "getStepLoadList", getStepLoadList);
				return getStepLoadList;
			}
			String sql = "declare obj  dwh.TLDRTableWH ; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.getStepLoadList(" +
						 "p_resultset=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			// -10: тип курсора Oracle
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			ResultSet object = (ResultSet) cstm.getObject(2);
			try
			{	getStepLoadList = new ArrayList<TRSStepLoadList>();
				// Each row has thirteen positional columns: 1, 2 and 10 are numbers, 5 to 7 are
				// booleans, 11 is a timestamp and the rest are strings. For the boolean columns, a
				// numeric 0 reads as false.
				while (object.next())
				{	getStepLoadList.add(new TRSStepLoadList(object.getBigDecimal(1), object.getBigDecimal(2), object.getString(3), object.getString(4), object.getBoolean(5), object.getBoolean(6), object.getBoolean(7), object.getString(8), object.getString(9), object.getBigDecimal(10), object.getTimestamp(11), object.getString(12), object.getString(13)));
				}
			} finally
			{	if (object != null)
					object.close();
			}
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "getStepLoadList", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
		// As with the accordance list, the fresh list is returned only after both the ResultSet
		// and the statement have been closed.
		LOGGER.exiting(TObjectType.class.getName(), "getStepLoadList", getStepLoadList);
		return getStepLoadList;
	}

	/** Получить список ограничений
	 * @see TRSConstraintList
	 */
	public ArrayList<TRSConstraintList> getConstraintList() throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "getConstraintList");
		// This uses the same cursor and caching pattern. Importing constraints through
		// importConstraints does not refresh this list.
		try
		{	if (getConstraintList != null)
			{	LOGGER.exiting(TObjectType.class.getName(), "getConstraintList", getConstraintList);
				return getConstraintList;
			}
			String sql = "declare obj  dwh.TLDRTableWH ; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.getConstraintList(" +
						 "p_resultset=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			// -10: тип курсора Oracle
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
			ResultSet object = (ResultSet) cstm.getObject(2);
			try
			{	getConstraintList = new ArrayList<TRSConstraintList>();
				// Each row has seven positional columns: 1 and 6 are numbers, 2 to 5 and 7 are
				// strings, passed in that order to the TRSConstraintList constructor.
				while (object.next())
				{	getConstraintList.add(new TRSConstraintList(object.getBigDecimal(1), object.getString(2), object.getString(3), object.getString(4), object.getString(5), object.getBigDecimal(6), object.getString(7)));
				}
			} finally
			{	if (object != null)
					object.close();
			}
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "getConstraintList", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getConstraintList", getConstraintList);
		return getConstraintList;
	}

	/** Получить первичный ключ
	 * @param result массив, в первый элемент которого помещается ссылка на PK
	 */
	public void getPKConstraint(BigDecimal[] result) throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "getPKConstraint");
		// This backs getPKConstraintId, which passes a fresh one-element array. When called
		// directly it always queries and does not update the cached pKConstraintId.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.getPKConstraint(" +
						 "p_PKConstraintId=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, Types.NUMERIC);
			cstm.execute();
			// The caller's array must have at least one element. A NULL from the database is
			// stored as null, and getPKConstraintId will then query again on its next call.
			result[0] = cstm.getBigDecimal(2);
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "getPKConstraint", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Получить состояние связанности таблицы с объектом БД
	 * @param result массив, в первый элемент которого помещается состояние связанности
	 */
	@Override
	public void getObjLinkState(BigDecimal[] result) throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "getObjLinkState");
		// The link state is not cached in this class, so each call queries the database and writes
		// the current value to result[0].
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.getObjLinkState(" +
						 "p_ObjLinkState=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, Types.NUMERIC);
			cstm.execute();
			result[0] = cstm.getBigDecimal(2);
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "getObjLinkState", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}

	/** Удалить строку из таблицы BD
	 * @param rowId ид-р строки
	 * @see modifyTableBDData
	 */
	public void deleteTableBDRow(String rowId) throws SQLException
	{	LOGGER.entering(TLDRTableWH.class.getName(), "deleteTableBDRow");
		// This is the counterpart of modifyTableBDData: both address a BD-table row by the rowId
		// string, and neither touches the cached state in this class.
		try
		{	String sql = "declare obj dwh.TLDRTableWH; begin obj := dwh." + getClassName() + "(g_id => ?); " +
						 "obj.deleteTableBDRow(" +
						 "p_ROWID=> ?);" +
						 "end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, rowId);
			cstm.execute();
		} catch (SQLException e)
		{	LOGGER.throwing(getClassName(), "deleteTableBDRow", e); throw e;
		} finally
		{	if (cstm != null)
				cstm.close();
		}
	}
}
