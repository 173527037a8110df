package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import ru.fenlenex.rsdh.api.rs.TRSUSRObjTuneList;

/**
 * Класс доступа к мапингу
 * TSRPSysUserTunes к DWH. Методы, возвращающие списки, выполняют промежуточное
 * преобразование ResultSet в ArrayList Java класса, соответствующего строке ResultSet;
 * ArrayList помещается в возвращаемый объект.
 *
 */
public class TSRPSysUserTunes extends TSRPSystemObject{
 
	
	/**
	 * Holds the result of the last getGeneralRangeTuneList call on this instance. It is null until
	 * that method first succeeds.
	 */
	private ArrayList<TRSUSRObjTuneList> getGeneralRangeTuneList;
 
	
	 /**
	  * Изменить реквизиты указанного шага публичного мастера.
	  *
	  *@param p_StepID	Код шага мастера.
	  *@param p_Cancelable	Переключатель кнопки "Отмена" для шага #TSRPTransitionStep.mtdGetCancelable;
	  *				{@code false} - неактивна, {@code true} - доступна для нажатия.
	  *@param p_SkipError	Переключатель кнопки "Продолжить при ошибке" для шага #TSRPTransitionStep.mtdGetSkipError;
	  *				{@code false} - неактивна, {@code true} - доступна для нажатия.
	  *@param p_BackOff	Переключатель кнопки "Назад" для шага #TSRPTransitionStep.mtdGetBackOff;
	  *				{@code false} - неактивна, {@code true} - доступна для нажатия.
	  *@param p_TransitionID	Код перехода, с которого стартует цепочка переходов для шага.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public void modifyPubWizTransStep(BigDecimal stepId, boolean cancelable, boolean skipError, boolean backOff, BigDecimal transitionId) throws SQLException {
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyPubWizTransStep");
		 try {
			 // The block declares obj as dwh.TSRPSysUserTunes but builds it through
			 // dwh.<getClassName()>. getClassName must therefore name that type or one assignable
			 // to it. The type name is concatenated into the text because identifiers cannot be
			 // bound as parameters. The server object is rebuilt from g_id on every call, so only
			 // id carries state across calls.
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "obj.modifyPubWizTransStep(" +
					 "p_StepID=> ?, " +
					 "p_Cancelable=> ?, " +
					 "p_SkipError=> ?, " +
					 "p_BackOff=> ?, " +
					 "p_TransitionID=> ?);" +
					 "end;";

			 // cstm is a field shared by every method of this instance. Each call replaces it and
			 // closes it in finally, so one instance must not run two calls at the same time.
			 cstm = getConnection().prepareCall(sql);
			 // Placeholder 1 is always g_id, bound to this object's id. In procedure calls the
			 // method arguments start at index 2.
			 cstm.setBigDecimal(1, id);

			 // JDBC indices follow the textual order of the '?' marks, not the p_X=> names.
			 // Reordering the named arguments in the text changes which index feeds which
			 // argument, even though PL/SQL named notation would accept any order.
			 cstm.setBigDecimal(2, stepId);
			 // The three flags are primitive booleans, so each is always sent as true or false and
			 // never as NULL.
			 cstm.setBoolean(3, cancelable);
			 cstm.setBoolean(4, skipError);
			 cstm.setBoolean(5, backOff);
			 cstm.setBigDecimal(6, transitionId);
			 cstm.execute();

		 } catch (SQLException e) {
			 // The exception is logged under getClassName() and rethrown unchanged, so callers see
			 // the driver's SQLException without wrapping.
			 LOGGER.throwing(getClassName(), "modifyPubWizTransStep", e);
			 throw e;
		 } finally {
			 // Closing in finally releases the statement on both success and failure.
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Изменить реквизиты указанного шага мастера текущего
	  * пользователя.
	  *
	  *@param p_StepID	Код шага мастера.
	  *@param p_Cancelable	Переключатель кнопки "Отмена" для шага #TSRPTransitionStep.mtdGetCancelable;
	  *				{@code false} - неактивна, {@code true} - доступна для нажатия.
	  *@param p_SkipError	Переключатель кнопки "Продолжить при ошибке" для шага #TSRPTransitionStep.mtdGetSkipError;
	  *				{@code false} - неактивна, {@code true} - доступна для нажатия.
	  *@param p_BackOff	Переключатель кнопки "Назад" для шага #TSRPTransitionStep.mtdGetBackOff;
	  *				{@code false} - неактивна, {@code true} - доступна для нажатия.
	  *@param p_TransitionID	Код перехода, с которого стартует цепочка переходов для шага.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public void modifyCurUserWizTransStep(BigDecimal stepId, boolean cancelable, boolean skipError, boolean backOff, BigDecimal transitionId) throws SQLException {
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyCurUserWizTransStep");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "obj.modifyCurUserWizTransStep(" +
					 "p_StepID=> ?, " +
					 "p_Cancelable=> ?, " +
					 "p_SkipError=> ?, " +
					 "p_BackOff=> ?, " +
					 "p_TransitionID=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setBigDecimal(2, stepId);
			 // Same binding layout as modifyPubWizTransStep: g_id at 1, step at 2, three flags at
			 // 3 to 5, transition at 6.
			 cstm.setBoolean(3, cancelable);
			 cstm.setBoolean(4, skipError);
			 cstm.setBoolean(5, backOff);
			 cstm.setBigDecimal(6, transitionId);
			 cstm.execute();

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "modifyCurUserWizTransStep", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Изменить значение реквизита OrderNum для указанной страницы публичного мастера.
	  *
	  *@param p_PageID	Код страницы мастера #TSRPTransitionPage.
	  *@param p_OrderNum	Новый порядок страницы.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public void modifyPubWzPageOrdNum(BigDecimal pageId, BigDecimal orderNum) throws SQLException {
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyPubWzPageOrdNum");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "obj.modifyPubWzPageOrdNum(" +
					 "p_PageID=> ?, " +
					 "p_OrderNum=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setBigDecimal(2, pageId);
			 // Page id at 2 and new order at 3. The procedure returns nothing, so no out parameter
			 // is registered.
			 cstm.setBigDecimal(3, orderNum);
			 cstm.execute();

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "modifyPubWzPageOrdNum", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Изменить значение реквизита OrderNum для указанной страницы мастера текущего
	  * пользователя.
	  *
	  *@param p_PageID	Код страницы мастера #TSRPTransitionPage.
	  *@param p_OrderNum	Новый порядок страницы.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public void modifyCurUserPageOrdNum(BigDecimal pageId, BigDecimal orderNum) throws SQLException {
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyCurUserPageOrdNum");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "obj.modifyCurUserPageOrdNum(" +
					 "p_PageID=> ?, " +
					 "p_OrderNum=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setBigDecimal(2, pageId);
			 // Same layout as modifyPubWzPageOrdNum. Only the server method differs.
			 cstm.setBigDecimal(3, orderNum);
			 cstm.execute();

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "modifyCurUserPageOrdNum", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Изменить значение реквизита OrderNum для указанного шага публичного мастера.
	  *
	  *@param p_StepID	Код шага мастера.
	  *@param p_OrderNum	Новый порядок шага.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public void modifyPubWizTransStepOrdNum(BigDecimal stepId, BigDecimal orderNum) throws SQLException {
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyPubWizTransStepOrdNum");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "obj.modifyPubWizTransStepOrdNum(" +
					 "p_StepID=> ?, " +
					 "p_OrderNum=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setBigDecimal(2, stepId);
			 // Step id at 2 and new order at 3, following the text order of p_StepID and
			 // p_OrderNum.
			 cstm.setBigDecimal(3, orderNum);
			 cstm.execute();

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "modifyPubWizTransStepOrdNum", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Изменить значение реквизита OrderNum для указанного шага мастера текущего пользователя.
	  *
	  *@param p_StepID	Код шага мастера.
	  *@param p_OrderNum	Новый порядок шага.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public void modifyCurUserWizTranStepOrdNum(BigDecimal stepId, BigDecimal orderNum) throws SQLException {
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyCurUserWizTranStepOrdNum");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "obj.modifyCurUserWizTranStepOrdNum(" +
					 "p_StepID=> ?, " +
					 "p_OrderNum=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setBigDecimal(2, stepId);
			 // Same layout as modifyPubWizTransStepOrdNum. Only the server method differs.
			 cstm.setBigDecimal(3, orderNum);
			 cstm.execute();

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "modifyCurUserWizTranStepOrdNum", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	/**
	 * Получить доступные действия формы по ее коду класса.
	 *
	 * @param p_FormClassCode код класса формы
	 * @return Комбинация значений перечисления #TAccessAction.
	 * @see TAccessAction
	 * @throws SQLException Если произошла ошибка доступа к базе данных.
	 */
	public String getFormAvailibleActions(String formClassCode) throws SQLException{
		LOGGER.entering(TSRPSysUserTunes.class.getName(), "getFormAvailibleActions");
		try {
			// In function calls the "? :=" target comes before the argument list. It is therefore
			// parameter 2, and the call's arguments shift to indices 3 and up.
			String sql =
					"declare obj dwh.TSRPSysUserTunes; " +
						"begin obj := dwh." + getClassName() + "(g_id => ?); " +
							"? := obj.getFormAvailibleActions(" +
												"p_FormClassCode=> ?);" +
						"end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(3, formClassCode);
			// Registering the out parameter after binding index 3 is fine: only the indices
			// matter, not the order of the setter and register calls, as long as all of them run
			// before execute.
			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.execute();

			// A SQL NULL result is returned as null. Callers must handle null as well as an action
			// combination string.
			return cstm.getString(2);

		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getFormAvailibleActions", e);
			throw e;
		} finally {
			if (cstm!=null) {
				cstm.close();
			}
		}
	}
	
	/**
	 * Копирование короткой ссылки с сохранением привязки ранжированных настроек.
	 *
	 *@param p_Name	Наименование короткой ссылки; <i>является обязательным параметром</i>.
	 *@param p_Note	Примечание к короткой ссылке.
	 *@param p_ImmediateObj	{@code false} - короткая ссылка на последний шаг цепочки настроек (т.е. на само изделие),
	 *			{@code true} - короткая ссылка на предпоследний шаг (при выключенном параметре #TUsrSet.mpImmediateObj на текущее изделие).
	 *@param p_FolderID	Код папки назначения (обязательный параметр).
	 *@param p_ShortCutID	Код копируемой короткой ссылки.
	 *@return Объект, с которого создается короткая ссылка.
	 *@throws SQLException Если произошла ошибка доступа к базе данных.
	 */
	public BigDecimal copyShortCut(String name, String note, boolean immediateObj, BigDecimal folderId, BigDecimal shortCutId) throws SQLException {
		LOGGER.entering(TSRPSysUserTunes.class.getName(), "copyShortCut");
		try {
			String sql =
					"declare obj dwh.TSRPSysUserTunes; " +
					"begin obj := dwh." + getClassName() + "(g_id => ?); " +
					"? := obj.copyShortCut(" +
					"p_Name=> ?, " +
					"p_Note=> ?, " +
					"p_ImmediateObj=> ?, " +
					"p_FolderID=> ?, " +
					"p_ShortCutID=> ?);" +
					"end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);

			cstm.setString(3, name);
			cstm.setString(4, note);
			cstm.setBoolean(5, immediateObj);
			cstm.setBigDecimal(6, folderId);
			cstm.setBigDecimal(7, shortCutId);
			// The NUMERIC out parameter at index 2 carries the function's return value. Indices 3
			// to 7 follow p_Name, p_Note, p_ImmediateObj, p_FolderID, p_ShortCutID in text order.
			cstm.registerOutParameter(2, java.sql.Types.NUMERIC);

			cstm.execute();

			// getBigDecimal returns null if the function returns SQL NULL.
			return cstm.getBigDecimal(2);

		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "copyShortCut", e);
			throw e;
		} finally {
			if (cstm!=null) {
				cstm.close();
			}
		}
	}
 	
	
	/**
	 * Копирование настроек переходов. <br/>
	 *
	 *@param p_FromObjectId	Источник настроек (ID объекта).
	 *@param p_TransitionList	Список кодов переходов, настройки которых копируются (list of TTransition obj. codes).
	 *@param p_ToObjectId	Цель, куда копируются настройки (ID объекта).
	 *@param p_SkipAbsent	{@code true} - пропускать переходы, которые уже имеют настройки; {@code false} - заменять существующие настройки.
	 *@throws SQLException Если произошла ошибка доступа к базе данных.
	 */
	public void copyTransitions(BigDecimal fromObjectId, String transitionList, BigDecimal toObjectId, boolean skipAbsent) throws SQLException {
		LOGGER.entering(TSRPSysUserTunes.class.getName(), "copyTransitions");
		try {
			String sql =
					"declare obj dwh.TSRPSysUserTunes; " +
					"begin obj := dwh." + getClassName() + "(g_id => ?); " +
					"obj.copyTransitions(" +
					"p_FromObjectId=> ?, " +
					"p_TransitionList=> ?, " +
					"p_ToObjectId=> ?, " +
					"p_SkipAbsent=> ?);" +
					"end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);

			cstm.setBigDecimal(2, fromObjectId);
			// transitionList is sent as one string. Any list structure inside it is interpreted by
			// the server method.
			cstm.setString(3, transitionList);
			cstm.setBigDecimal(4, toObjectId);
			// skipAbsent is primitive, so it is always sent as true or false and never as NULL.
			cstm.setBoolean(5, skipAbsent);
			cstm.execute();

		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "copyTransitions", e);
			throw e;
		} finally {
			if (cstm!=null) {
				cstm.close();
			}
		}
	}
 	
	
	 /**
	  * Найти общую настройку по умолчанию для указанного объекта.
	  *
	  *@param p_ObjectID	ID объекта, для которого определяется код по умолчанию.
	  *@return Код настройки, найденной для указанного объекта по следующей цепочке:
	  *			<ul>
	  *			<li>поиск настройки, привязанной напрямую к объекту, - иначе</li>
	  *			<li>поиск настройки в категорий объекта, в свою очередь, привязанной к объекту, - иначе</li>
	  *			<li>поиск настройки, привязанной к классу объекта, - иначе</li>
	  *			<li>поиск настройки, привязанной к общим настройкам, т.е. с пустым классом, - иначе</li>
	  *			<li>поиск ранжированной настройки для объекта среди настроек, указанных администратором.</li>
	  *			</ul>
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public BigDecimal getGeneralDflTune(BigDecimal objectId) throws SQLException {
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "getGeneralDflTune");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "? := obj.getGeneralDflTune(" +
					 "p_ObjectID=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 // The object id goes to index 3 because index 2 is taken by the function result.
			 cstm.setBigDecimal(3, objectId);
			 cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
			 cstm.execute();

			 // null is returned when the server function yields SQL NULL, so callers must check
			 // before use.
			 return cstm.getBigDecimal(2);

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "getGeneralDflTune", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Сохранить настройку по умолчанию для источника данных для текущего пользователя.
	  *
	  *@param p_UserObjectId	ID объекта, зарегистрированного как пользователь.
	  *@param p_ViewType	ID источника данных (см. TSRPSysUserTunesConsts) или заданное @COD.@DSTYPE_* специально.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public void saveCurUsrDflDSTune(BigDecimal userObjectId, BigDecimal viewType) throws SQLException {
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "saveCurUsrDflDSTune");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "obj.saveCurUsrDflDSTune(" +
					 "p_UserObjectId=> ?, " +
					 "p_ViewType=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setBigDecimal(2, userObjectId);
			 // User object at 2 and view type at 3, following the text order of the named
			 // arguments.
			 cstm.setBigDecimal(3, viewType);
			 cstm.execute();

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "saveCurUsrDflDSTune", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Добавить настройку грида по идентификатору настраиваемого объекта для заданного пользователя.
	  *
	  *@param p_Name	Наименование настройки, обязательный параметр.
	  *@param p_Note	Примечание к настройке.
	  *@param p_UserObjectId	Код объекта, зарегистрированного как пользователь (владелец добавляемой настройки).
	  *@param p_TuneData	Данные настройки (большой двоичный объект).
	  *@return Код добавленной настройки.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public BigDecimal addCurUserGridTune(String name, String note, BigDecimal userObjectId, Blob tuneData) throws SQLException {
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "addCurUserGridTune");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "? := obj.addCurUserGridTune(" +
					 "p_Name=> ?, " +
					 "p_Note=> ?, " +
					 "p_UserObjectId=> ?, " +
					 "p_TuneData=> ?);" +
					 "end;";
			 
			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setString(3, name);
			 cstm.setString(4, note);
			 cstm.setBigDecimal(5, userObjectId);
			 cstm.setBlob(6, tuneData);
			 // The returned tune code is read from index 2. Name, note, owner and the tune data
			 // follow it at indices 3 to 6 in text order.
			 cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
			 cstm.execute();

			 return cstm.getBigDecimal(2);

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "addCurUserGridTune", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Добавить настройку общего грида для категории текущего пользователя.
	  *
	  *@param p_Name	Наименование настройки, обязательный параметр.
	  *@param p_Note	Примечание к настройке.
	  *@param p_UserObjectId	Код изделия, зарегистрированного как пользователь (владелец категории).
	  *@param p_TuneData	Данные настройки (большой двоичный объект).
	  *@return Код добавленной настройки.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public BigDecimal addGeneralGridTune(String name, String note, BigDecimal userObjectId, Blob tuneData) throws SQLException {
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "addGeneralGridTune");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "? := obj.addGeneralGridTune(" +
					 "p_Name=> ?, " +
					 "p_Note=> ?, " +
					 "p_UserObjectId=> ?, " +
					 "p_TuneData=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setString(3, name);
			 cstm.setString(4, note);
			 cstm.setBigDecimal(5, userObjectId);
			 cstm.setBlob(6, tuneData);
			 // Same layout as addCurUserGridTune: the result at index 2 and the arguments at 3 to
			 // 6. Only the server method differs.
			 cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
			 cstm.execute();

			 return cstm.getBigDecimal(2);

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "addGeneralGridTune", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Удалить настройку грида по ее коду.
	  *
	  *@param p_UsrGridTuneID	Код удаляемой настройки.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public void deleteUsrGridTune(BigDecimal usrGridTuneId) throws SQLException {
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteUsrGridTune");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "obj.deleteUsrGridTune(" +
					 "p_UsrGridTuneID=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 // The tune code is the only argument, so it takes index 2 right after g_id.
			 cstm.setBigDecimal(2, usrGridTuneId);
			 cstm.execute();

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "deleteUsrGridTune", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Добавить настройку дерева по идентификатору настраиваемого объекта для заданного пользователя.
	  *
	  *@param p_Name	Наименование настройки.
	  *@param p_Note	Примечание к настройке.
	  *@param p_UserObjectId	Код объекта, зарегистрированного как пользователь (владелец добавляемой настройки).
	  *@param p_TuneData	Данные настройки (большой двоичный объект).
	  *@return Код добавленной настройки.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public BigDecimal addCurUserTreeTune(String name, String note, BigDecimal userObjectId, Blob tuneData) throws SQLException {
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "addCurUserTreeTune");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "? := obj.addCurUserTreeTune(" +
					 "p_Name=> ?, " +
					 "p_Note=> ?, " +
					 "p_UserObjectId=> ?, " +
					 "p_TuneData=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setString(3, name);
			 cstm.setString(4, note);
			 cstm.setBigDecimal(5, userObjectId);
			 cstm.setBlob(6, tuneData);
			 // Same layout as the grid tune methods: the result at index 2 and the arguments at 3
			 // to 6.
			 cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
			 cstm.execute();

			 return cstm.getBigDecimal(2);

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "addCurUserTreeTune", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Добавить настройку общего дерева для категории текущего пользователя.
	  *
	  *@param p_Name	Наименование настройки, обязательный параметр.
	  *@param p_Note	Примечание к настройке.
	  *@param p_UserObjectId	Код изделия, зарегистрированного как пользователь (владелец категории).
	  *@param p_TuneData	Данные настройки (большой двоичный объект).
	  *@return Код добавленной настройки.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public BigDecimal addGeneralTreeTune(String name, String note, BigDecimal userObjectId, Blob tuneData) throws SQLException {
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "addGeneralTreeTune");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "? := obj.addGeneralTreeTune(" +
					 "p_Name=> ?, " +
					 "p_Note=> ?, " +
					 "p_UserObjectId=> ?, " +
					 "p_TuneData=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 cstm.setString(3, name);
			 cstm.setString(4, note);
			 cstm.setBigDecimal(5, userObjectId);
			 cstm.setBlob(6, tuneData);
			 // Same layout as addCurUserTreeTune. Only the server method differs.
			 cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
			 cstm.execute();

			 return cstm.getBigDecimal(2);

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "addGeneralTreeTune", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Удалить настройку дерева по ее коду.
	  *
	  *@param p_UsrTreeTuneID	Код удаляемой настройки.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public void deleteUsrTreeTune(BigDecimal usrTreeTuneId) throws SQLException {
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteUsrTreeTune");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "obj.deleteUsrTreeTune(" +
					 "p_UsrTreeTuneID=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 // The tune code is the only argument, so it takes index 2 right after g_id.
			 cstm.setBigDecimal(2, usrTreeTuneId);
			 cstm.execute();

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "deleteUsrTreeTune", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Изменить приоритет выбранной ранжированной настройки.
	  *
	  *@param p_PriorityDirection	Направление изменения приоритета.
	  *@param p_USRRangeTuneId	Выбранная настройка, которой меняется приоритет.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public void modifyRangeTunePriority(BigDecimal priorityDirection, BigDecimal usrRangeTuneId) throws SQLException {
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyRangeTunePriority");
		 try {
			 String sql =
					 "declare obj dwh.TSRPSysUserTunes; " +
					 "begin obj := dwh." + getClassName() + "(g_id => ?); " +
					 "obj.modifyRangeTunePriority(" +
					 "p_PriorityDirection=> ?, " +
					 "p_USRRangeTuneId=> ?);" +
					 "end;";

			 cstm = getConnection().prepareCall(sql);
			 cstm.setBigDecimal(1, id);

			 // Direction at 2 and tune at 3, following the text order of p_PriorityDirection and
			 // p_USRRangeTuneId.
			 cstm.setBigDecimal(2, priorityDirection);
			 cstm.setBigDecimal(3, usrRangeTuneId);
			 cstm.execute();

		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "modifyRangeTunePriority", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
	 }
 	
	
	 /**
	  * Получить список всех ранжированных настроек, привязанных администратором к полям указанного
	  * класса или ветви, по порядку приоритета.
	  *
	  *@param p_ObjectID	Объект для проверки прав доступа к справочникам владения (как правило, изделие),
	  *			указывается только при операции "Ветвь".
	  *@param p_ClassCode	Код класса для операции "Ветвь", иначе - null.
	  *@return  Список всех ранжированных настроек, привязанных администратором к полям указанного класса/ветви по порядку приоритета.
	  *@throws SQLException Если произошла ошибка доступа к базе данных.
	  */
	 public ArrayList<TRSUSRObjTuneList> getGeneralRangeTuneList(BigDecimal objectId, String classCode) throws SQLException {
		 LOGGER.entering(TSRPSysUserTunes.class.getName(), "getGeneralRangeTuneList");
		 try {
			 String sql =
                       "declare obj  dwh.TSRPSysUserTunes ; " +
                   		"begin obj := dwh."+getClassName()+"(g_id => ?); " +
                   		"obj.getGeneralRangeTuneList("+
                   		      "p_objectid=> ?, "+
                   		     "p_classcode=> ?, "+
                   		        "p_result=> ?);"+
                      "end;";

            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);

            cstm.setBigDecimal(2, objectId);
            // classCode is bound as given. Per the method's doc it is expected to be null unless
            // the operation is "Ветвь".
            cstm.setString(3, classCode);
            // The out cursor is registered with the Oracle driver's CURSOR type rather than a
            // java.sql.Types constant. This ties the method to the Oracle JDBC driver on the
            // classpath.
            cstm.registerOutParameter(4, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();

          	// The ref cursor comes back from getObject as a ResultSet. It is fully read here,
          	// before the outer finally closes cstm. Moving the read after that close would lose
          	// the rows, because closing a statement also closes the result sets it produced.
          	ResultSet res = (ResultSet)cstm.getObject(4);
			try{   // формируем ArrayList
				// The field is replaced with a fresh list on every call. A list returned by an
				// earlier call stays with its caller. If reading fails partway, the field keeps
				// the rows read so far and the SQLException propagates.
				getGeneralRangeTuneList = new ArrayList<TRSUSRObjTuneList>();
				while (res.next()) {
					// Columns are read by position, 1 to 7, as BigDecimal, String, String,
					// BigDecimal, String, BigDecimal, String. That order must match both the
					// cursor's select list and the TRSUSRObjTuneList constructor's parameter
					// order. Reordering either side silently shifts values between fields.
					getGeneralRangeTuneList.add(new TRSUSRObjTuneList(res.getBigDecimal(1), res.getString(2), res.getString(3), res.getBigDecimal(4),
																			res.getString(5), res.getBigDecimal(6), res.getString(7)));
				}
			
			}finally{
				// The result set is closed in its own finally, before the outer finally closes
				// cstm, so both are released even when row mapping throws.
				if (res!=null) {
					res.close();
				}   			     				
            }	             
		 } catch (SQLException e) {
			 LOGGER.throwing(getClassName(), "getGeneralRangeTuneList", e);
			 throw e;
		 } finally {
			 if (cstm!=null) {
				 cstm.close();
			 }
		 }
		 LOGGER.exiting(TObjectType.class.getName(), "getGeneralRangeTuneList", getGeneralRangeTuneList);
		 // The same list object held in the field is returned, so changes made by the caller are
		 // seen through the field. An empty cursor gives an empty list, not null.
		 return getGeneralRangeTuneList;
	 }

}
