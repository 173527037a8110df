/*
 * Wraps one experiment, identified by the inherited id, adding experiment attributes to those of
 * the task activation it extends and calling the database object built by the constructor named by
 * getClassName() through anonymous PL/SQL blocks. getObjectInfo fetches every attribute in one
 * call, inherited activation fields included, and the getters run it while their field is null;
 * refresh clears the experiment fields along with the inherited ones. The other methods read or
 * write aggregate formulas and the HTML display flag, template and style, returning results
 * through the first slot of a caller-supplied array. Each call reuses the inherited cstm statement
 * field and closes it in finally.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.ObjectsFactory;

/**
 * Эксперимент
 * 
 */
public class TWIFExperiment
		extends ru.fenlenex.rsdh.api.classes.TQUETaskActivation {
	/**
	 * Wrappers so that null can mean not loaded; getObjectInfo sets them through getBoolean, which
	 * gives false for SQL NULL, so after a fetch that completes they are non-null and the boolean
	 * getters can unbox them.
	 */
	protected Boolean archived, isUrgent, skipUA;

	/**
	 * Holds the experimenter's code, not its id; getObjectInfo resolves it through a separate
	 * TSRPObject lookup.
	 */
	protected String experimenterCode;

	protected BigDecimal supExperimentId;

	public TWIFExperiment(BigDecimal id) {
		super(id);
	}

	@Override
	public void refresh() {
		LOGGER.entering(TWIFExperiment.class.getName(), "refresh");

		// super.refresh runs first so the inherited activation fields are cleared too; the next
		// getObjectInfo fills them all again.
		super.refresh();

		archived = null;
		isUrgent = null;
		skipUA = null;

		experimenterCode = null;

		supExperimentId = null;
	}

	
	/**
	 * Признак архивности
	 */
	public boolean isArchived() throws SQLException {
		LOGGER.entering(TWIFExperiment.class.getName(), "isArchived");

		// The return unboxes archived, which is non-null once getObjectInfo has returned normally.
		if (archived == null)
			getObjectInfo();

		LOGGER.exiting(TObjectType.class.getName(), "isArchived", archived);

		return archived;
	}

	/**
	 * Признак актульности расчета
	 */
	public boolean isIsUrgent() throws SQLException {
		LOGGER.entering(TWIFExperiment.class.getName(), "isIsUrgent");

		if (isUrgent == null)
			getObjectInfo();

		LOGGER.exiting(TObjectType.class.getName(), "isIsUrgent", isUrgent);

		return isUrgent;
	}

	/**
	 * Учитывать последние результаты Мультивыборки
	 */
	public boolean isSkipUA() throws SQLException {
		LOGGER.entering(TWIFExperiment.class.getName(), "isSkipUA");

		if (skipUA == null)
			getObjectInfo();

		LOGGER.exiting(TObjectType.class.getName(), "isSkipUA", skipUA);

		return skipUA;
	}

	/**
	 * Возвращает код Экспериментатора
	 */
	public String getExperimenterCode() throws SQLException {
		LOGGER.entering(TWIFExperiment.class.getName(), "getExperimenterCode");

		// experimenterCode stays null when the experimenter id is null, so in that case every call
		// repeats the full fetch, including the call through getClassName().
		if (experimenterCode == null)
			getObjectInfo();

		LOGGER.exiting(TObjectType.class.getName(), "getExperimenterCode",
				experimenterCode);

		return experimenterCode;
	}

	/**
	 * Возвращает идентификатор Исходного эксперимента
	 */
	public BigDecimal getSupExperimentId() throws SQLException {
		LOGGER.entering(TWIFExperiment.class.getName(), "getSupExperimentId");

		if (supExperimentId == null)
			getObjectInfo();

		LOGGER.exiting(TObjectType.class.getName(), "getSupExperimentId",
				supExperimentId);

		return supExperimentId;
	}

	
	/**
	 * Извлечение данных об объекте
	 */
	@Override
	public void getObjectInfo() throws SQLException {
		LOGGER.entering(TWIFExperiment.class.getName(), "getObjectInfo");

		try {
			// Placeholder 1 is g_id; 2 to 15 are out parameters in the order of the named
			// arguments, p_ActivationMoment through p_SkipUA, and are read back by the same
			// indexes.
			String sql = "declare " + //
					"obj dwh.TWIFExperiment; " + //
					"begin " + //
					"obj := dwh." + getClassName() + "(g_id => ?); " + // 
					"obj.getObjectInfo(" + //
					"p_ActivationMoment=> ?, " + //
					"p_QueueDate=> ?, " + //
					"p_TaskId=> ?, " + //
					"p_Status=> ?, " + //
					"p_Progress=> ?, " + //
					"p_HasErrors=> ?, " + //
					"p_ErrText=> ?, " + //
					"p_Name=> ?, " + //
					"p_Note=> ?, " + //
					"p_ExperimenterId=> ?, " + //
					"p_SupExperimentId=> ?, " + //
					"p_Archived=> ?, " + //
					"p_IsUrgent=> ?, " + //
					"p_SkipUA=> ?);" + //
					"end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			
			cstm.registerOutParameter(2, Types.DATE);
			cstm.registerOutParameter(3, Types.DATE);
			cstm.registerOutParameter(4, Types.NUMERIC);
			cstm.registerOutParameter(5, Types.NUMERIC);
			cstm.registerOutParameter(6, Types.NUMERIC);
			cstm.registerOutParameter(7, Types.NUMERIC);
			cstm.registerOutParameter(8, Types.VARCHAR);
			cstm.registerOutParameter(9, Types.VARCHAR);
			cstm.registerOutParameter(10, Types.VARCHAR);
			cstm.registerOutParameter(11, Types.NUMERIC);
			cstm.registerOutParameter(12, Types.NUMERIC);
			cstm.registerOutParameter(13, Types.NUMERIC);
			cstm.registerOutParameter(14, Types.NUMERIC);
			cstm.registerOutParameter(15, Types.NUMERIC);

			cstm.execute();

			this.activationMoment = cstm.getTimestamp(2);
			this.queueDate = cstm.getTimestamp(3);
			this.taskId = cstm.getBigDecimal(4);
			this.status = cstm.getBigDecimal(5);
			this.progress = cstm.getBigDecimal(6);
			// hasErrors here and the three flags below come back as NUMERIC and are read with
			// getBoolean, so 0 gives false, 1 gives true and SQL NULL gives false.
			this.hasErrors = cstm.getBoolean(7);
			this.errText = cstm.getString(8);
			this.name = cstm.getString(9);
			this.note = cstm.getString(10);
			// p_ExperimenterId gives the experimenter's id; the code is read from that object.
			BigDecimal experimenterId = cstm.getBigDecimal(11);
			// The lookup runs inside this try, so an SQLException from it is logged and rethrown
			// like one from the main call. If it throws, the fields assigned above already hold
			// new values while supExperimentId and the three flags keep their old ones.
			this.experimenterCode = experimenterId == null ? null : ((TSRPObject) ObjectsFactory.createObjById("TSRPObject", experimenterId)).getCode();
			this.supExperimentId = cstm.getBigDecimal(12);
			this.archived = cstm.getBoolean(13);
			this.isUrgent = cstm.getBoolean(14);
			this.skipUA = cstm.getBoolean(15);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getObjectInfo", e);
			throw e;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	
	/**
	 * Получает формулу агрегатоного показателя
	 * 
	 * @param taObjectId идентификатор расчетного объекта Эксперимента
	 * @param formula формула расчета агрегатного объекта
	 */
	public void getAggExprFormula(BigDecimal taObjectId, String[] formula)
			throws SQLException {
		LOGGER.entering(TWIFExperiment.class.getName(), "getAggExprFormula");

		try {
			// taObjectId is bound as placeholder 2 and the formula comes back as VARCHAR in
			// placeholder 3.
			String sql = "declare " + //
					"obj dwh.TWIFExperiment; " + //
					"begin " + //
					"obj := dwh." + getClassName() + "(g_id => ?); " + // 
					"obj.getAggExprFormula(" + //
					"p_TAObjectID=> ?, " + //
					"p_Formula=> ?);" + //
					"end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, taObjectId);

			cstm.registerOutParameter(3, Types.VARCHAR);

			cstm.execute();

			// formula needs at least one slot: the write happens after the database call, so an
			// empty array throws ArrayIndexOutOfBoundsException, which the catch does not log but
			// the finally still follows with closing the statement.
			formula[0] = cstm.getString(3);

		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getAggExprFormula", e);
			throw e;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	
	/**
	 * Задает признак "экспериментального" HTML-представления
	 * 
	 * @param htmlDisplay признак "Экспериментальный" HTML-вывод
	 */
	public void setHTMLDisplay(BigDecimal htmlDisplay) throws SQLException {
		LOGGER.entering(TWIFExperiment.class.getName(), "setHTMLDisplay");

		try {
			// Only writes to the database; getHTMLDisplay reads the value back with the same
			// numeric type.
			String sql = "declare " + //
					"obj dwh.TWIFExperiment; " + //
					"begin " + //
					"obj := dwh." + getClassName() + "(g_id => ?); " + // 
					"obj.setHTMLDisplay(" + //
					"p_HTMLDisplay=> ?);" + //
					"end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.setBigDecimal(2, htmlDisplay);

			cstm.execute();

		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "setHTMLDisplay", e);
			throw e;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	
	/**
	 * Определяет новый текст HTML-шаблона
	 * 
	 * @param htmlTemplate HTML-шаблон для вывода объекта
	 */
	public void ModifyHTMLTemplate(Clob htmlTemplate)
			throws SQLException {
		LOGGER.entering(TWIFExperiment.class.getName(), "ModifyHTMLTemplate");

		try {
			String sql = "declare " + //
					"obj dwh.TWIFExperiment; " + //
					"begin " + //
					"obj := dwh." + getClassName() + "(g_id => ?); " + // 
					"obj.ModifyHTMLTemplate(" + //
					"p_HTMLTemplate=> ?);" + //
					"end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			// The caller's Clob is bound as input; getHTMLTemplate reads the stored text back.
			cstm.setClob(2, htmlTemplate);

			cstm.execute();

		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "ModifyHTMLTemplate", e);
			throw e;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	
	/**
	 * Определяет новый текст HTML-стиля
	 * 
	 * @param htmlStyle HTML-стиль для вывода объекта
	 */
	public void ModifyHTMLStyle(Clob htmlStyle) throws SQLException {
		LOGGER.entering(TWIFExperiment.class.getName(), "ModifyHTMLStyle");

		try {
			String sql = "declare " + //
					"obj dwh.TWIFExperiment; " + //
					"begin " + //
					"obj := dwh." + getClassName() + "(g_id => ?); " + // 
					"obj.ModifyHTMLStyle(" + //
					"p_HTMLStyle=> ?);" + //
					"end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			// Same pattern as ModifyHTMLTemplate, for the style text read back by getHTMLStyle.
			cstm.setClob(2, htmlStyle);

			cstm.execute();

		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "ModifyHTMLStyle", e);
			throw e;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	
	/**
	 * Возвращает текст HTML-шаблона
	 * 
	 * @param htmlTemplate HTML-шаблон для вывода объекта
	 */
	public void getHTMLTemplate(Clob[] htmlTemplate) throws SQLException {
		LOGGER.entering(TWIFExperiment.class.getName(), "getHTMLTemplate");

		try {
			String sql = "declare " + //
					"obj dwh.TWIFExperiment; " + //
					"begin " + //
					"obj := dwh." + getClassName() + "(g_id => ?); " + // 
					"obj.getHTMLTemplate(" + //
					"p_HTMLTemplate=> ?);" + //
					"end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			// Registered as an Oracle CLOB out value; the Clob obtained goes into htmlTemplate[0],
			// so the array needs at least one element.
			cstm.registerOutParameter(2, OracleTypes.CLOB);

			cstm.execute();

			htmlTemplate[0] = cstm.getClob(2);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getHTMLTemplate", e);
			throw e;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	
	/**
	 * Возвращает текст HTML-стиля для вывода
	 * 
	 * @param htmlStyle HTML-стиль для вывода объекта
	 */
	public void getHTMLStyle(Clob[] htmlStyle) throws SQLException {
		LOGGER.entering(TWIFExperiment.class.getName(), "getHTMLStyle");

		try {
			String sql = "declare " + //
					"obj dwh.TWIFExperiment; " + //
					"begin " + //
					"obj := dwh." + getClassName() + "(g_id => ?); " + // 
					"obj.getHTMLStyle(" + //
					"p_HTMLStyle=> ?);" + //
					"end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, OracleTypes.CLOB);

			cstm.execute();

			// Same one-slot rule as getHTMLTemplate.
			htmlStyle[0] = cstm.getClob(2);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getHTMLStyle", e);
			throw e;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	
	/**
	 * Возвращает результат подстановки значений в HTML-представление. Все
	 * шаблоны находящиеся в HTML данные типа ObjectParamValue сопоставляются со
	 * значениями, переданными в ассоциотивном массиве
	 * 
	 * @param htmlData HTML-данные
	 * @param paramValues значения шаблонных переменных
	 *            <ul>
	 *            <li>Идентификатор параметра
	 *            <li>Значение параметра
	 *            </ul>
	 */
	public void getHtmlPresentation(Clob[] htmlData, String paramValues)
			throws SQLException {
		LOGGER.entering(TWIFExperiment.class.getName(), "getHtmlPresentation");

		try {
			String sql = "declare " + //
					"obj dwh.TWIFExperiment; " + //
					"begin " + //
					"obj := dwh." + getClassName() + "(g_id => ?); " + // 
					"obj.getHtmlPresentation(" + //
					"p_HTMLData=> ?, " + //
					"p_ParamValues=> ?);" + //
					"end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			// Indexes follow the placeholders, not the Java parameter order: 3 is the
			// p_ParamValues input and 2 the p_HTMLData out value, so htmlData is output only and
			// whatever htmlData[0] holds on entry is not sent.
			cstm.setString(3, paramValues);

			cstm.registerOutParameter(2, OracleTypes.CLOB);

			cstm.execute();

			htmlData[0] = cstm.getClob(2);

		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getHtmlPresentation", e);
			throw e;
		} finally {
			if (cstm != null)
				cstm.close();
		}

	}

	
	/**
	 * Генерит шаблон по умолчанию на основе списка параметров. Сами параметры
	 * вставлять как вписанные для умолчательного шаблона
	 * 
	 * @param htmlTemplate шаблон-умолчание
	 */
	public void genHTMLDefaultTemplate(Clob[] htmlTemplate)
			throws SQLException {
		LOGGER.entering(TWIFExperiment.class.getName(), "genHTMLDefaultTemplate");

		try {
			String sql = "declare " + //
					"obj dwh.TWIFExperiment; " + //
					"begin " + //
					"obj := dwh." + getClassName() + "(g_id => ?); " + // 
					"obj.genHTMLDefaultTemplate(" + //
					"p_HTMLTemplate=> ?);" + //
					"end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			// Only the id is sent and the generated template comes back in htmlTemplate[0];
			// nothing here passes it to ModifyHTMLTemplate, so storing it takes a separate call.
			cstm.registerOutParameter(2, OracleTypes.CLOB);

			cstm.execute();

			htmlTemplate[0] = cstm.getClob(2);

		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "genHTMLDefaultTemplate", e);
			throw e;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	
	/**
	 * Генерит стиль по умолчанию на основе списка параметров. Сами параметры
	 * вставлять как вписанные для умолчательного шаблона
	 * 
	 * @param htmlStyle стиль-умолчание
	 */
	public void genHTMLDefaultStyle(Clob[] htmlStyle)
			throws SQLException {
		LOGGER.entering(TWIFExperiment.class.getName(), "genHTMLDefaultStyle");

		try {
			String sql = "declare " + //
					"obj dwh.TWIFExperiment; " + //
					"begin " + //
					"obj := dwh." + getClassName() + "(g_id => ?); " + // 
					"obj.genHTMLDefaultStyle(" + //
					"p_HTMLStyle=> ?);" + //
					"end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			// Same as genHTMLDefaultTemplate, for the style; storing it needs ModifyHTMLStyle.
			cstm.registerOutParameter(2, OracleTypes.CLOB);

			cstm.execute();

			htmlStyle[0] = cstm.getClob(2);

		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "genHTMLDefaultStyle", e);
			throw e;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

	
	/**
	 * Возвращает признак "экспериментального" HTML-вывода
	 */
	public void getHTMLDisplay(BigDecimal[] htmlDisplay) throws SQLException {
		LOGGER.entering(TWIFExperiment.class.getName(), "getHTMLDisplay");

		try {
			String sql = "declare " + //
					"obj dwh.TWIFExperiment; " + //
					"begin " + //
					"obj := dwh." + getClassName() + "(g_id => ?); " + // 
					"obj.getHTMLDisplay(" + //
					"p_HTMLDisplay=> ?);" + //
					"end;";

			cstm = getConnection().prepareCall(sql);

			cstm.setBigDecimal(1, id);
			// Read as NUMERIC into a BigDecimal, matching what setHTMLDisplay sends; SQL NULL
			// comes back as null in htmlDisplay[0].
			cstm.registerOutParameter(2, Types.NUMERIC);

			cstm.execute();

			htmlDisplay[0] = cstm.getBigDecimal(2);

		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getHTMLDisplay", e);
			throw e;
		} finally {
			if (cstm != null)
				cstm.close();
		}
	}

}
