/*
 * Wraps one workflow trigger stored in the database, identified by the inherited id, and reads or
 * changes it through anonymous PL/SQL blocks that build the database object with the constructor
 * named by getClassName() and then call its method. getObjectInfo fetches all scalar attributes in
 * one call and caches them in fields, and each getter runs that fetch while its own field is null.
 * The transitions list is cached separately, and refresh clears both caches so the next read goes
 * back to the database. Each call reuses the inherited cstm statement field and closes it in a
 * finally block.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;

/**
 * Триггер БП
 * 
 */
public class TWFLTrigger
		extends ru.fenlenex.rsdh.api.classes.TWFLSchemElement {
	/**
	 * Null here and in the fields below means not loaded yet; a null stored in the database also
	 * leaves the field null, so the matching getter repeats the query on every call.
	 */
	protected String code;

	protected String name;

	protected String enableCondition, actionScript;

	public TWFLTrigger(BigDecimal id) {
		super(id);
	}

	@Override
	public void refresh() {
		LOGGER.entering(TWFLTrigger.class.getName(), "refresh");

		super.refresh();

		// Clearing this cache is what makes getTransitionsList query again; without it the list
		// would stay as first loaded.
		getTransitionsList = null;
		code = null;
		name = null;
		enableCondition = null;
		actionScript = null;
	}

	
	/**
	 * Возвращает код триггера
	 */
	public String getCode() throws SQLException {
		LOGGER.entering(TWFLTrigger.class.getName(), "getCode");

		// One fetch fills all four cached fields plus note and processSchemeId, so the other
		// getters then return without a query.
		if (code == null)
			getObjectInfo();

		LOGGER.exiting(TObjectType.class.getName(), "getCode", code);

		return code;
	}

	
	/**
	 * Возвращает наименование триггера
	 */
	public String getName() throws SQLException {
		LOGGER.entering(TWFLTrigger.class.getName(), "getName");

		if (name == null)
			getObjectInfo();

		LOGGER.exiting(TObjectType.class.getName(), "getName", name);

		return name;
	}

	
	/**
	 * Возвращает условие активации триггера
	 */
	public String getEnableCondition() throws SQLException {
		LOGGER.entering(TWFLTrigger.class.getName(), "getEnableCondition");

		if (enableCondition == null)
			getObjectInfo();

		LOGGER.exiting(TObjectType.class.getName(), "getEnableCondition",
				enableCondition);

		return enableCondition;
	}

	
	/**
	 * Возвращает исходный код скрипта-действия
	 */
	public String getActionScript() throws SQLException {
		LOGGER.entering(TWFLTrigger.class.getName(), "getActionScript");

		if (actionScript == null)
			getObjectInfo();

		LOGGER.exiting(TObjectType.class.getName(), "getActionScript",
				actionScript);

		return actionScript;
	}

	
	/**
	 * Извлечение данных об объекте
	 */
	@Override
	public void getObjectInfo() throws SQLException {
		LOGGER.entering(TWFLTrigger.class.getName(), "getObjectInfo");

		try {
			// Placeholder 1 is g_id and 2 to 7 are the out values p_Code through
			// p_ProcessSchemeID, read back below by the same indexes.
			String sql = "declare " + //
					"obj dwh.TWFLTrigger; " + //
					"begin " + //
					"obj := dwh." + getClassName() + "(g_id => ?); " + //
					"obj.getObjectInfo(" + //
					"p_Code=> ?, " + //
					"p_Name=> ?, " + //
					"p_Note=> ?, " + //
					"p_EnableCondition=> ?, " + //
					"p_ActionScript=> ?, " + //
					"p_ProcessSchemeID=> ?);" + //
					"end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, Types.VARCHAR);
			cstm.registerOutParameter(3, Types.VARCHAR);
			cstm.registerOutParameter(4, Types.VARCHAR);
			cstm.registerOutParameter(5, Types.VARCHAR);
			cstm.registerOutParameter(6, Types.VARCHAR);
			cstm.registerOutParameter(7, Types.NUMERIC);

			cstm.execute();

			this.code = cstm.getString(2);
			this.name = cstm.getString(3);
			// note and processSchemeId are inherited fields filled by this same call.
			this.note = cstm.getString(4);
			this.enableCondition = cstm.getString(5);
			this.actionScript = cstm.getString(6);
			this.processSchemeId = cstm.getBigDecimal(7);
			
		} catch (SQLException e) {
			// The exception is logged and rethrown unchanged; the finally block still closes the
			// statement.
			LOGGER.throwing(getClassName(), "getObjectInfo", e);
			throw e;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	
	/**
	 * Редактирование данных
	 * 
	 * @param name наименование
	 * @param note описание
	 * @param enableCondition исходный код условия активации триггера
	 * @param actionScript исходный код скрипта-действия
	 */
	public void modifyTrigger(String name, //
			String note, //
			String enableCondition, //
			String actionScript) throws SQLException {
		LOGGER.entering(TWFLTrigger.class.getName(), "modifyTrigger");

		try {
			// Only the database changes: cached fields keep their old values until refresh clears
			// them. Placeholders 2 to 5 match p_Name, p_Note, p_EnableCondition and
			// p_ActionScript, and code is not sent, so it cannot be changed here.
			String sql = "declare " + //
					"obj dwh.TWFLTrigger; " + //
					"begin " + //
					"obj := dwh." + getClassName() + "(g_id => ?); " + //
					"obj.modifyTrigger(" + //
					"p_Name=> ?, " + //
					"p_Note=> ?, " + //
					"p_EnableCondition=> ?, " + //
					"p_ActionScript=> ?);" + //
					"end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.setString(2, name);
			cstm.setString(3, note);
			cstm.setString(4, enableCondition);
			cstm.setString(5, actionScript);

			cstm.execute();
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "modifyTrigger", e);
			throw e;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	
	/**
	 * Null means not loaded; an empty list means the cursor had no rows, and it is kept without
	 * further queries.
	 */
	private ArrayList<ru.fenlenex.rsdh.api.rs.TRSWFLTransitionsList> getTransitionsList;

	
	/**
	 * Возвращает список переходов (кэшируется до вызова refresh)
	 */
	public ArrayList<ru.fenlenex.rsdh.api.rs.TRSWFLTransitionsList> getTransitionsList()
			throws SQLException {
		LOGGER.entering(TWFLTrigger.class.getName(), "getTransitionsList");

		try {
			// The cached list is returned as the same instance, so changes a caller makes to it
			// stay in the cache until refresh.
			if (getTransitionsList != null) {
				LOGGER.exiting(TObjectType.class.getName(), "getTransitionsList",
						getTransitionsList);
				return getTransitionsList;
			}

			String sql = "declare " + //
					"obj  dwh.TWFLTrigger ; " + //
					"begin " + //
					"obj := dwh." + getClassName() + "(g_id => ?); " + //
					"obj.getTransitionsList(" + //
					"p_resultset=> ?);" + //
					"end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			// A ref cursor out parameter; getObject(2) returns it as the ResultSet read below.
			cstm.registerOutParameter(2, OracleTypes.CURSOR);

			cstm.execute();

			ResultSet rs = (ResultSet) cstm.getObject(2);

			try {
				ArrayList<ru.fenlenex.rsdh.api.rs.TRSWFLTransitionsList> list = new ArrayList<ru.fenlenex.rsdh.api.rs.TRSWFLTransitionsList>();

				// Columns 1 to 12 go by position into the TRSWFLTransitionsList constructor, so
				// the cursor's column order must match its argument order.
				while (rs.next()) {
					list
							.add(new ru.fenlenex.rsdh.api.rs.TRSWFLTransitionsList(
									// ID Идентификатор
									rs.getBigDecimal(1),
									// IsBackTransition
									// признак возвратного перехода состояний
									rs.getBoolean(2),
									// Code код перехода
									rs.getString(3),
									// FromToStateID
									// идентификатор пары ДУ+состояние, откуда
									// переводится работа
									rs.getBigDecimal(4),
									// FromToStateCode код состояния ДУ, где
									// находилась работа
									rs.getString(5),
									// FromToStateSDKID идентификатор СДК исх.
									// состояния
									rs.getBigDecimal(6),
									// FromToStateSDKCode код исх. состояния ДУ
									rs.getString(7),
									// FromToStateSDKName наименование исх.
									// состояния ДУ
									rs.getString(8),
									rs.getString(9),
									rs.getBigDecimal(10),
									rs.getString(11), rs.getString(12)));
				}
				// Set only after every row is read; if reading fails the field stays null and the
				// next call queries again.
				getTransitionsList = list;
			} finally {
				// Closed here, before the outer finally closes the statement that produced it.
				if (rs != null)
					rs.close();
			}

		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getTransitionsList", e);
			throw e;
		} finally {
			if (cstm != null)
				cstm.close();
		}

		LOGGER.exiting(TObjectType.class.getName(), "getTransitionsList",
				getTransitionsList);

		return getTransitionsList;
	}

}
