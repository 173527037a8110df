/*
 * Exposes a shortcut object stored in an Oracle database to Java by running anonymous PL/SQL
 * blocks that build the database object from this instance's id and call one of its methods.
 * Folder id, user object id and the immediate-object flag are loaded together by getObjectInfo and
 * cached in fields, as are the parameter-value and detail-transition lists. refresh sets all of
 * them back to null so the next getter queries again. Methods that return a CLOB, flag or number
 * write it into element 0 of an array the caller passes in. getClassCode builds on getUserObject,
 * which relies on getUserObjectId and through it on getObjectInfo.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.rs.TRSTuneList;
import ru.fenlenex.rsdh.api.rs.TRSUserTuneObjectParamValue;

/**
 * Ярлык.
 * 
 */
public class TUSRShortcut extends TUSRTune{

	protected Boolean immediateObj;//Признак того, что объект привязан к другому объекту по прямой ссылке
	/**
	 * Null until getObjectInfo runs; a folder id that the database returns as null stays null, so
	 * getFolderId then calls getObjectInfo again on every call.
	 */
	protected BigDecimal folderId;
	/**
	 * Set either by getObjectInfo or by setUserObject; while it is null, getUserObjectId and
	 * getUserObject go to the database.
	 */
	protected BigDecimal userObjectId;
    /**
     * Built lazily by getUserObject from userObjectId, or supplied directly by setUserObject.
     */
    protected TBCLUserObject userObject;
    /**
     * Simple Java class name of userObject, derived in getClassCode and cleared whenever
     * setUserObject replaces the object.
     */
    protected String classCode;

	/**
	 * Cached parameter value rows; null means not loaded, while an empty list means the cursor had
	 * no rows and is kept without querying again.
	 */
	private ArrayList<TRSUserTuneObjectParamValue> getShortcutParamValueList;

	/**
	 * Cached detail transition rows, with the same null-versus-empty rule as the parameter value
	 * list.
	 */
	private ArrayList<TRSTuneList> getDetailTransitionList;

	/**
	 * Конструктор. Создает ярлык с заданным идентификатором.
	 * 
	 * @param id
	 *            - Идентификатор ярлыка
	 */
	public TUSRShortcut(java.math.BigDecimal id) {
		// Nothing is read from the database here; every field stays null until a getter loads it.
		super(id);
	}

	/**
	 * This clears the cached values listed here so the next getter reloads them from the database.
	 */
	public void refresh() {
		LOGGER.entering(TUSRShortcut.class.getName(), "refresh");
		// Inherited cached state is reset as well, not only the fields cleared below.
		super.refresh();
		userObject = null;
		classCode = null;
		folderId = null;
		userObjectId = null;
		getShortcutParamValueList = null;
		getDetailTransitionList = null;
		// Clearing immediateObj is what makes isImmediateObj query again, since that method tests
		// only this field.
		immediateObj = null;
	}

	/**
	 * Метод возвращает признак, что ярлык внедрен в прикладной объект
	 * 
	 * @return - true в случае если ярлык внедрен в прикладной объект
	 * @throws SQLException
	 *             - если при вызове метода произошла ошибка
	 */
	public boolean isImmediateObj() throws SQLException {
		LOGGER.entering(TUSRShortcut.class.getName(), "isImmediateObj");

		// Only immediateObj is tested, yet getObjectInfo fills folderId and userObjectId too, so a
		// later getFolderId or getUserObjectId usually needs no query.
		if (immediateObj == null) {
			getObjectInfo();
		}

		LOGGER.exiting(TObjectType.class.getName(), "isImmediateObj", immediateObj);
		// After a successful getObjectInfo this field is not null, because the primitive from
		// getBoolean is boxed into it, so unboxing here does not meet null.
		return immediateObj;
	}

	/**
	 * Метод возвращает папку, к которой привязан ярлык
	 * 
	 * @return - folderId - идентификатор папки
	 * @throws SQLException
	 *             - если при вызове метода произошла ошибка
	 */
	public BigDecimal getFolderId() throws SQLException {
		LOGGER.entering(TUSRShortcut.class.getName(), "getFolderId");

		if (folderId == null) {
			getObjectInfo();
		}

		LOGGER.exiting(TObjectType.class.getName(), "getFolderId", folderId);
		return folderId;
	}

	/**
	 * Метод возвращает объект, к которому относится ярлык
	 * 
	 * @return - userObjectId - идентификатор прикладного объекта
	 * @throws SQLException
	 *             - если при вызове метода произошла ошибка
	 */
	public BigDecimal getUserObjectId() throws SQLException {
		LOGGER.entering(TUSRShortcut.class.getName(), "getUserObjectId");

		// A null user object id from the database keeps this test true, so each call repeats the
		// query.
		if (userObjectId == null) {
			getObjectInfo();
		}

		LOGGER.exiting(TObjectType.class.getName(), "getUserObjectId", userObjectId);
		return userObjectId;
	}

	/**
	 * Метод возвращает информацию об объекте
	 * 
	 * @throws SQLException
	 *             - если при вызове метода произошла ошибка
	 */
	public void getObjectInfo() throws SQLException {
		LOGGER.entering(TUSRShortcut.class.getName(), "getObjectInfo");

		try {

			// The constructor called is the dwh type named by getClassName(), held in a variable
			// declared as dwh.TUSRShortcut; the seven placeholders are the id followed by six out
			// parameters from p_Name to p_ImmediateObj.
			String sql = "declare " + "obj dwh.TUSRShortcut; " + "begin " + "obj := dwh." + getClassName() + "(g_id => ?); " + "obj.getObjectInfo(" + "p_Name=> ?, " + "p_Note=> ?, " + "p_UserId=> ?, " + "p_FolderId=> ?, " + "p_UserObjectId=> ?, " + "p_ImmediateObj=> ?);" + "end;";

			cstm = getConnection().prepareCall(sql);

			// Index 1 is the id bound to g_id; indexes 2 to 7 are registered as out parameters in
			// the order of the named arguments.
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(4, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(5, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(6, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(7, java.sql.Types.NUMERIC);

			cstm.execute();

			name = cstm.getString(2);
			note = cstm.getString(3);
			// Besides the three fields cached in this class, the call also overwrites the
			// inherited name, note and userId.
			this.userId = cstm.getBigDecimal(4);
			folderId = cstm.getBigDecimal(5);
			userObjectId = cstm.getBigDecimal(6);
			// The NUMERIC out value is read through getBoolean, which per JDBC gives false for SQL
			// NULL and for zero.
			immediateObj = cstm.getBoolean(7);

		} catch (SQLException sex) {
			LOGGER.throwing(getClassName(), "getObjectInfo", sex);
			// The exception is logged and rethrown unchanged, so callers see the original SQLState
			// and message.
			throw sex;
		} finally {
			// Every method here reassigns the inherited cstm field and closes it in finally,
			// whether the call succeeded or failed.
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	@SuppressWarnings("unchecked")
	public ArrayList<TRSUserTuneObjectParamValue> getShortcutParamValueList() throws SQLException {
		LOGGER.entering(TUSRShortcut.class.getName(), "getShortcutParamValueList");

		try {

			// A loaded list is returned as the same instance, so changes a caller makes to it are
			// seen by later callers until refresh.
			if (getShortcutParamValueList != null) {
				LOGGER.exiting(TObjectType.class.getName(), "getShortcutParamValueList", getShortcutParamValueList);

				return getShortcutParamValueList;
			}

			String sql = "declare " + "obj  dwh.TUSRShortcut ; " + "begin " + "obj := dwh." + getClassName() + "(g_id => ?); " + "obj.getShortcutParamValueList(" + "p_resultset=> ?);" + "end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			// The database method returns its rows through a REF CURSOR out parameter, read below
			// as a ResultSet.
			cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);

			cstm.execute();

			ResultSet rset = (ResultSet) cstm.getObject(2);
			try {
				// The list is created before the loop, so a cursor with no rows leaves an empty
				// list that is cached.
				getShortcutParamValueList = new ArrayList<TRSUserTuneObjectParamValue>();

				while (rset.next()) {
					// Columns are read by position: 1 as a number, 2 to 5 as strings and 6 and 7
					// as flags, passed in that order to the TRSUserTuneObjectParamValue
					// constructor.
					getShortcutParamValueList.add(new TRSUserTuneObjectParamValue(rset.getBigDecimal(1), rset.getString(2), rset.getString(3), rset.getString(4), rset.getString(5), rset.getBoolean(6), rset.getBoolean(7)));
				}
			} finally {
				if (rset != null) {
					// The cursor's result set is closed first; the outer finally then closes the
					// statement.
					rset.close();
				}
			}

		} catch (SQLException sex) {
			// A failure part-way through the loop would otherwise leave a partly filled list
			// cached; clearing it makes the next call query again.
			getShortcutParamValueList = null;
			LOGGER.throwing(getClassName(), "getShortcutParamValueList", sex);
			throw sex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}

		LOGGER.exiting(TObjectType.class.getName(), "getShortcutParamValueList", getShortcutParamValueList);
		return getShortcutParamValueList;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<TRSTuneList> getDetailTransitionList() throws SQLException {
		LOGGER.entering(TUSRShortcut.class.getName(), "getDetailTransitionList");

		try {

			if (getDetailTransitionList != null) {
				LOGGER.exiting(TObjectType.class.getName(), "getDetailTransitionList", getDetailTransitionList);

				return getDetailTransitionList;
			}

			// Same block shape as the parameter value list, calling getDetailTransitionList on the
			// database object.
			String sql = "declare " + "obj  dwh.TUSRShortcut ; " + "begin " + "obj := dwh." + getClassName() + "(g_id => ?); " + "obj.getDetailTransitionList(" + "p_resultset=> ?);" + "end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);

			cstm.execute();

			ResultSet rset = (ResultSet) cstm.getObject(2);
			try {
				getDetailTransitionList = new ArrayList<TRSTuneList>();

				while (rset.next()) {
					// Each row supplies a numeric id in column 1 and a string in column 2.
					getDetailTransitionList.add(new TRSTuneList(rset.getBigDecimal(1), rset.getString(2)));
				}
			} finally {
				if (rset != null) {
					rset.close();
				}
			}

		} catch (SQLException sex) {
			// Drops a partly built list so the next call retries the query.
			getDetailTransitionList = null;
			LOGGER.throwing(getClassName(), "getDetailTransitionList", sex);
			throw sex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}

		LOGGER.exiting(TObjectType.class.getName(), "getDetailTransitionList", getDetailTransitionList);
		return getDetailTransitionList;
	}

	/**
	 * Метод возвращает признак того, что ярлык назначен на место в меню (задан путь)
	 * 
	 * @param isAssigned
	 *            - в isAssigned[0] записывается признак назначения ярлыка
	 * @throws SQLException
	 *             - если при вызове метода произошла ошибка
	 */
	public void getAssigned(boolean[] isAssigned) throws SQLException {
		// The result goes into isAssigned[0], so the caller must pass an array of at least one
		// element; nothing is cached and every call queries the database.
		LOGGER.entering(TUSRShortcut.class.getName(), "getAssigned");

		try {

			String sql = "declare " + "obj dwh.TUSRShortcut; " + "begin " + "obj := dwh." + getClassName() + "(g_id => ?); " + "obj.getAssigned(" + "p_IsAssigned=> ?);" + "end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, java.sql.Types.NUMERIC);

			cstm.execute();

			// The NUMERIC out value is read through getBoolean, so a null value gives false.
			isAssigned[0] = cstm.getBoolean(2);

		} catch (SQLException sex) {
			LOGGER.throwing(getClassName(), "getAssigned", sex);
			throw sex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Установить признак отображения ярлыка.
	 * 
	 * @param displayType
	 *            - Признак отображения ярлыка
	 * @throws SQLException
	 *             - если при вызове метода произошла ошибка
	 */
	public void setHTMLDisplay(java.math.BigDecimal displayType) throws SQLException {
		// No cached field is touched, so getHTMLDisplay always reads the display value back from
		// the database.
		LOGGER.entering(TUSRShortcut.class.getName(), "setHTMLDisplay");

		try {

			String sql = "declare " + "obj dwh.TUSRShortcut; " + "begin " + "obj := dwh." + getClassName() + "(g_id => ?); " + "obj.setHTMLDisplay(" + "p_HTMLDisplay=> ?);" + "end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, displayType);

			cstm.execute();

		} catch (SQLException sex) {
			LOGGER.throwing(getClassName(), "setHTMLDisplay", sex);
			throw sex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Модифицировать шаблон ярлыка
	 * 
	 * @param HTMLTemplate
	 *            - шаблон ярлыка
	 * @throws SQLException
	 *             - если при вызове метода произошла ошибка
	 */
	public void ModifyHTMLTemplate(java.sql.Clob HTMLTemplate) throws SQLException {
		LOGGER.entering(TUSRShortcut.class.getName(), "ModifyHTMLTemplate");

		try {

			String sql = "declare " + "obj dwh.TUSRShortcut; " + "begin " + "obj := dwh." + getClassName() + "(g_id => ?); " + "obj.ModifyHTMLTemplate(" + "p_HTMLTemplate=> ?);" + "end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			// The CLOB is passed straight to the database call; template and style are never
			// cached here, so getHTMLTemplate and getHTMLStyle always read them back.
			cstm.setClob(2, HTMLTemplate);

			cstm.execute();

		} catch (SQLException sex) {
			LOGGER.throwing(getClassName(), "ModifyHTMLTemplate", sex);
			throw sex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Модифицировать стиль ярлыка
	 * 
	 * @param HTMLStyle
	 *            - стиль ярлыка
	 * @throws SQLException
	 *             - если при вызове метода произошла ошибка
	 */
	public void ModifyHTMLStyle(java.sql.Clob HTMLStyle) throws SQLException {
		LOGGER.entering(TUSRShortcut.class.getName(), "ModifyHTMLStyle");

		try {

			String sql = "declare " + "obj dwh.TUSRShortcut; " + "begin " + "obj := dwh." + getClassName() + "(g_id => ?); " + "obj.ModifyHTMLStyle(" + "p_HTMLStyle=> ?);" + "end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.setClob(2, HTMLStyle);

			cstm.execute();

		} catch (SQLException sex) {
			LOGGER.throwing(getClassName(), "ModifyHTMLStyle", sex);
			throw sex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Получить шаблон ярлыка
	 * 
	 * @param HTMLTemplate
	 *            - шаблон ярлыка
	 * @throws SQLException
	 *             - если при вызове метода произошла ошибка
	 */
	public void getHTMLTemplate(java.sql.Clob[] HTMLTemplate) throws SQLException {
		LOGGER.entering(TUSRShortcut.class.getName(), "getHTMLTemplate");

		try {

			String sql = "declare " + "obj dwh.TUSRShortcut; " + "begin " + "obj := dwh." + getClassName() + "(g_id => ?); " + "obj.getHTMLTemplate(" + "p_HTMLTemplate=> ?);" + "end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, java.sql.Types.CLOB);

			cstm.execute();

			// The CLOB reaches the caller only through element 0 of the array, which must hold at
			// least one element; it is not cached.
			HTMLTemplate[0] = cstm.getClob(2);

		} catch (SQLException sex) {
			LOGGER.throwing(getClassName(), "getHTMLTemplate", sex);
			throw sex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Получить стиль ярлыка
	 * 
	 * @param HTMLStyle
	 *            - стиль ярлыка
	 * @throws SQLException
	 *             - если при вызове метода произошла ошибка
	 */
	public void getHTMLStyle(java.sql.Clob[] HTMLStyle) throws SQLException {
		LOGGER.entering(TUSRShortcut.class.getName(), "getHTMLStyle");

		try {

			String sql = "declare " + "obj dwh.TUSRShortcut; " + "begin " + "obj := dwh." + getClassName() + "(g_id => ?); " + "obj.getHTMLStyle(" + "p_HTMLStyle=> ?);" + "end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, java.sql.Types.CLOB);

			cstm.execute();

			HTMLStyle[0] = cstm.getClob(2);

		} catch (SQLException sex) {
			LOGGER.throwing(getClassName(), "getHTMLStyle", sex);
			throw sex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Получить HTML-представление ярлыка
	 * 
	 * @param HTMLData
	 *            - HTML-представление ярлыка
	 * @param ParamValues
	 *            - значения параметров
	 * @throws SQLException
	 *             - если при вызове метода произошла ошибка
	 */
	public void getHtmlPresentation(java.sql.Clob[] HTMLData, String ParamValues) throws SQLException {
		LOGGER.entering(TUSRShortcut.class.getName(), "getHtmlPresentation");

		try {

			// Placeholder 2 is the CLOB out parameter p_HTMLData and placeholder 3 the input
			// p_ParamValues.
			String sql = "declare " + "obj dwh.TUSRShortcut; " + "begin " + "obj := dwh." + getClassName() + "(g_id => ?); " + "obj.getHtmlPresentation(" + "p_HTMLData=> ?, " + "p_ParamValues=> ?);" + "end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			// Binding index 3 before registering index 2 is fine, because each call names its
			// index explicitly.
			cstm.setString(3, ParamValues);
			cstm.registerOutParameter(2, java.sql.Types.CLOB);

			cstm.execute();

			HTMLData[0] = cstm.getClob(2);

		} catch (SQLException sex) {
			LOGGER.throwing(getClassName(), "getHtmlPresentation", sex);
			throw sex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Сгенерировать шаблон ярлыка по умолчанию
	 * 
	 * @param HTMLTemplate
	 *            - шаблон
	 * @throws SQLException
	 *             - если при вызове метода произошла ошибка
	 */
	public void genHTMLDefaultTemplate(java.sql.Clob[] HTMLTemplate) throws SQLException {
		LOGGER.entering(TUSRShortcut.class.getName(), "genHTMLDefaultTemplate");

		try {

			String sql = "declare " + "obj dwh.TUSRShortcut; " + "begin " + "obj := dwh." + getClassName() + "(g_id => ?); " + "obj.genHTMLDefaultTemplate(" + "p_HTMLTemplate=> ?);" + "end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, java.sql.Types.CLOB);

			cstm.execute();

			// The generated template is only handed back to the caller; nothing on the Java side
			// stores it.
			HTMLTemplate[0] = cstm.getClob(2);

		} catch (SQLException sex) {
			LOGGER.throwing(getClassName(), "genHTMLDefaultTemplate", sex);
			throw sex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Сгенерировать стиль ярлыка по умолчанию
	 * 
	 * @param HTMLStyle
	 *            - стиль
	 * @throws SQLException
	 *             - если при вызове метода произошла ошибка
	 */
	public void genHTMLDefaultStyle(java.sql.Clob[] HTMLStyle) throws SQLException {
		LOGGER.entering(TUSRShortcut.class.getName(), "genHTMLDefaultStyle");

		try {

			String sql = "declare " + "obj dwh.TUSRShortcut; " + "begin " + "obj := dwh." + getClassName() + "(g_id => ?); " + "obj.genHTMLDefaultStyle(" + "p_HTMLStyle=> ?);" + "end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, java.sql.Types.CLOB);

			cstm.execute();

			HTMLStyle[0] = cstm.getClob(2);

		} catch (SQLException sex) {
			LOGGER.throwing(getClassName(), "genHTMLDefaultStyle", sex);
			throw sex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Получить базовый шаблон
	 * 
	 * @param HTMLTemplate
	 *            - базовый шаблон
	 * @throws SQLException
	 *             - если при вызове метода произошла ошибка
	 */
	public void getBaseTemplate(java.sql.Clob[] HTMLTemplate) throws SQLException {
		// Same call pattern as getHTMLTemplate, but it invokes getBaseTemplate on the database
		// object.
		LOGGER.entering(TUSRShortcut.class.getName(), "getBaseTemplate");

		try {

			String sql = "declare " + "obj dwh.TUSRShortcut; " + "begin " + "obj := dwh." + getClassName() + "(g_id => ?); " + "obj.getBaseTemplate(" + "p_HTMLTemplate=> ?);" + "end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, java.sql.Types.CLOB);

			cstm.execute();

			HTMLTemplate[0] = cstm.getClob(2);

		} catch (SQLException sex) {
			LOGGER.throwing(getClassName(), "getBaseTemplate", sex);
			throw sex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Получить базовый стиль
	 * 
	 * @param HTMLStyle
	 *            - базовый стиль
	 * @throws SQLException
	 *             - если при вызове метода произошла ошибка
	 */
	public void getBaseStyle(java.sql.Clob[] HTMLStyle) throws SQLException {
		LOGGER.entering(TUSRShortcut.class.getName(), "getBaseStyle");

		try {

			String sql = "declare " + "obj dwh.TUSRShortcut; " + "begin " + "obj := dwh." + getClassName() + "(g_id => ?); " + "obj.getBaseStyle(" + "p_HTMLStyle=> ?);" + "end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, java.sql.Types.CLOB);

			cstm.execute();

			HTMLStyle[0] = cstm.getClob(2);

		} catch (SQLException sex) {
			LOGGER.throwing(getClassName(), "getBaseStyle", sex);
			throw sex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Получить признак отображения ярлыка
	 * 
	 * @param HTMLDisplay
	 *            - признак отображения ярлыка
	 * @throws SQLException
	 *             - если при вызове метода произошла ошибка
	 */
	public void getHTMLDisplay(java.math.BigDecimal[] HTMLDisplay) throws SQLException {
		LOGGER.entering(TUSRShortcut.class.getName(), "getHTMLDisplay");

		try {

			String sql = "declare " + "obj dwh.TUSRShortcut; " + "begin " + "obj := dwh." + getClassName() + "(g_id => ?); " + "obj.getHTMLDisplay(" + "p_HTMLDisplay=> ?);" + "end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, java.sql.Types.NUMERIC);

			cstm.execute();

			// Unlike the flags read with getBoolean, this value is a BigDecimal, so a null out
			// value stays null rather than becoming false.
			HTMLDisplay[0] = cstm.getBigDecimal(2);

		} catch (SQLException sex) {
			LOGGER.throwing(getClassName(), "getHTMLDisplay", sex);
			throw sex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

    /**
     * Derives the simple Java class name of the user object and caches it; it returns null when
     * getUserObject yields null.
     */
    public String getClassCode() throws SQLException{
        LOGGER.entering(TUSRShortcut.class.getName(), "getClassCode");
        
        try{
        // getUserObject is called twice, but the second call returns the field cached by the
        // first.
        if (classCode == null && getUserObject() != null){
            // For an object's class, toString gives "class " followed by the full name, for
            // example "class a.b.C".
            classCode = getUserObject().getClass().toString(); 
        
            // оставляем только часть после последней точки (простое имя класса)
            int i=0;
            // Tracing "class a.b.C": j starts at 0 and is skipped, indexOf finds the dot at 7 so i
            // becomes 8, then the dot at 9 so i becomes 10, then -1 ends the loop and
            // substring(10) gives "C". With no dot at all, i stays 0 and the whole string, prefix
            // included, is kept.
            for(int j=0;j!=-1;j=classCode.indexOf(".",i)){
                // The test only skips the starting value of j; a real dot never sits at index 0,
                // because the string begins with "class ".
                if (j!=0){
                    i=j+1;
                }        
            }
            classCode = classCode.substring(i);}
        LOGGER.exiting(TObjectType.class.getName(), "getClassCode", classCode);
        return classCode;}
    catch (SQLException sex) {
            LOGGER.throwing(getClassName(), "getClassCode", sex);
            throw sex;
        }
    
    }
    
    /**
     * The id is taken from the given object so getUserObjectId returns it without a query, and
     * passing null throws NullPointerException at getId. The cached class code is cleared so
     * getClassCode recomputes it for the new object, while folder id and the immediate flag are
     * left as they were.
     */
    public void setUserObject(TBCLUserObject userObject){
        LOGGER.entering(TUSRShortcut.class.getName(), "setUserObject");
        this.userObject=userObject;
        userObjectId = userObject.getId();
        classCode = null;
    }
    
    /**
     * Returns null when getUserObjectId yields null. Otherwise it builds the object once through
     * ObjectsFactory from the type name and id, and keeps it until refresh or setUserObject.
     */
    public TBCLUserObject getUserObject() throws SQLException{
            LOGGER.entering(TUSRShortcut.class.getName(), "getUserObject");
            
            try {
                // This calls getUserObjectId(), which loads the id through getObjectInfo() when it
                // has not been loaded yet or set by setUserObject().
                if (userObject == null && getUserObjectId() != null)
                    userObject= (TBCLUserObject) ObjectsFactory.createObjById("TBCLUserObject", userObjectId);
                
                LOGGER.exiting(TObjectType.class.getName(), "getUserObject", userObject);
                return userObject;
            } catch (SQLException sex) {
                LOGGER.throwing(getClassName(), "getUserObject", sex);
                throw sex;
            }
    }
    
}
