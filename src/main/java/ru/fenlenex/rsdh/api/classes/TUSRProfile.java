/*
 * Mirrors a database-side user profile object through a Java wrapper: each method builds an
 * anonymous PL/SQL block that constructs the dwh object from this instance's id and calls the
 * member of the same name on it, through the inherited cstm statement. The folder settings are
 * loaded together by getObjectInfo on first access and kept in nullable fields. The three list
 * getters each cache the rows they map from a ref cursor. refresh drops all of these caches, so
 * the next getter goes back to the database. Write methods such as modifyUsrProfile or
 * addAutoOpenObject leave every cache as it is, so callers call refresh to see their effect.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import ru.fenlenex.rsdh.api.rs.TRSShortcutList;
import ru.fenlenex.rsdh.api.rs.TRSUserObjectParamLink;
import ru.fenlenex.rsdh.api.rs.TRSUserObjectParamValue;

/**
 * Представляет "Профиль пользователя"
 */
public class TUSRProfile extends TBCLUserObject {
    /** Oracle CURSOR type code for ref cursor out parameters */
    private static final int CURSOR_TYPE = -10;

    /**
     * Null means not loaded yet; getObjectInfo fills this field together with showPrivateFolders
     * and rootFolderId in one database call.
     */
    protected Boolean showPublicFolders;   //Признак открытия папок
    protected Boolean showPrivateFolders;   //Признак открытия папок
    protected BigDecimal rootFolderId;  //Идентификатор папки
    /**
     * Cached results of the three list getters. Null means not loaded yet, or cleared by refresh
     * or by a failed load. An empty list counts as a valid cached result and is not queried again.
     */
    private ArrayList<TRSShortcutList> getAutoOpenObjectList;
    private ArrayList<TRSUserObjectParamValue> getCurUserParamValueList;
    private ArrayList<TRSUserObjectParamLink> getStoredContextValueList;

    public TUSRProfile(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TUSRProfile.class.getName(), "refresh");
        // The parent resets its own state first. The lines below then set every cache of this
        // class to null, so each getter reloads on its next call.
        super.refresh();
        this.showPublicFolders = null;
        this.showPrivateFolders = null;
        this.rootFolderId = null;
        this.getAutoOpenObjectList = null;
        this.getCurUserParamValueList = null;
        this.getStoredContextValueList = null;
    }

    //Признак открытия папок
    public boolean isShowPublicFolders() throws SQLException {
        LOGGER.entering(TUSRProfile.class.getName(), "isShowPublicFolders");
        // Any null flag triggers the full getObjectInfo load, which also overwrites code, name,
        // note and the other inherited fields. getObjectInfo stores the result of getBoolean,
        // which is never null, so after one successful load this check does not query again.
        if(this.showPublicFolders == null)
          getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "isShowPublicFolders", this.showPublicFolders);
        return this.showPublicFolders;
    }

    //Признак открытия папок
    public boolean isShowPrivateFolders() throws SQLException {
        LOGGER.entering(TUSRProfile.class.getName(), "isShowPrivateFolders");
        if(this.showPrivateFolders == null)
          getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "isShowPrivateFolders", this.showPrivateFolders);
        return this.showPrivateFolders;
    }

    //Идентификатор папки
    public BigDecimal getRootFolderId() throws SQLException {
        LOGGER.entering(TUSRProfile.class.getName(), "getRootFolderId");
        // Unlike the two flags, this field can still be null after loading when the database
        // returns NULL for the root folder. In that case every call repeats the query.
        if(this.rootFolderId == null)
          getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getRootFolderId", this.rootFolderId);
        return this.rootFolderId;
    }


/**
 * Назначение параметра пользователя
 * @param paramCode Код параметра
 * @param name Наименование
 * @param isMandatory Признак обязательности
 * @param orderNum Порядковый номер
 * @param dimCode Код справочника
 * @param dimColCode Код колонки
 * @param vdMultiSelect Признак множественного выбора
 * @param defValue Значение параметра по умолчанию
 * @param domainCode Код домена
 * @param note Примечание
 * @param hidden Признак скрытого параметра
 * @param system Признак системного параметра
 * @return идентификатор добавленного параметра
 * @throws java.sql.SQLException
 */
    public BigDecimal addProfileParam(String paramCode,
                                         String name,
                                         boolean isMandatory,
                                         BigDecimal orderNum,
                                         String dimCode,
                                         String dimColCode,
                                         boolean vdMultiSelect,
                                         String defValue,
                                         String domainCode,
                                         String note,
                                         boolean hidden,
                                         boolean system) throws SQLException{
            LOGGER.entering(TUSRProfile.class.getName(), "addProfileParam");
            try {
                // Placeholder order in the block: 1 is g_id for the constructor, 2 receives the
                // function result, and 3 to 14 are the named arguments in the order listed.
                String sel = "declare obj dwh.TUSRProfile; " +
                        "begin obj := dwh." + getClassName() +
                        "(g_id => ?); ? := obj.addProfileParam(" +
                        "p_ParamCode=> ?, " +
                        "p_Name=> ?, " +
                        "p_IsMandatory=> ?, " +
                        "p_OrderNum=> ?, " +
                        "p_DimCode=> ?, " +
                        "p_DimColCode=> ?, " +
                        "p_VDMultiSelect=> ?, " +
                        "p_DefValue=> ?, " +
                        "p_DomainCode=> ?, " +
                        "p_Note=> ?, " +
                        "p_Hidden=> ?, " +
                        "p_System=> ?);" +
                        "end;";

                // cstm is a field shared by all methods of the object, not a local. Each call
                // replaces it and closes it in finally, so calls on one instance must not overlap.
                cstm = getConnection().prepareCall(sel);
                cstm.setBigDecimal(1, id);

                // Index 2 is skipped here because it is the out slot for the function result,
                // registered below.
                cstm.setString(3, paramCode);
                cstm.setString(4, name);
                cstm.setBoolean(5, isMandatory);
                cstm.setBigDecimal(6, orderNum);
                cstm.setString(7, dimCode);
                cstm.setString(8, dimColCode);
                cstm.setBoolean(9, vdMultiSelect);
                cstm.setString(10, defValue);
                cstm.setString(11, domainCode);
                cstm.setString(12, note);
                cstm.setBoolean(13, hidden);
                cstm.setBoolean(14, system);
                cstm.registerOutParameter(2, Types.NUMERIC);
                cstm.execute();

                // With Types.NUMERIC registered, the function result comes back as a BigDecimal,
                // or null when the database function returns NULL.
                return cstm.getBigDecimal(2);
            } catch (SQLException e) {
                // The exception is logged and rethrown unchanged, and the finally block still
                // closes the statement.
                LOGGER.throwing(getClassName(), "addProfileParam", e);
                throw e;
            } finally {
                if (cstm != null)
                    cstm.close();
            }
        }
/**
 * Удаление параметра пользователя
 * @param paramCode 
 */
    public void deleteProfileParam(String paramCode) throws SQLException{
            LOGGER.entering(TUSRProfile.class.getName(), "deleteProfileParam");
            try {
                // The block calls a procedure, so there is no out slot and the bound indexes are
                // just 1 for g_id and 2 for p_ParamCode.
                String sel = "declare obj dwh.TUSRProfile; "+
                        "begin obj := dwh." + getClassName() +
                        "(g_id => ?); "+
                        "obj.deleteProfileParam("+
                        "p_ParamCode=> ?);"+
                        "end;";

                cstm = getConnection().prepareCall(sel);
                cstm.setBigDecimal(1, id);
                cstm.setString(2, paramCode);
                cstm.execute();
            }catch (SQLException e) {
                LOGGER.throwing(getClassName(), "deleteProfileParam", e);
                throw e;
            } finally {
                if (cstm != null)
                    cstm.close();
            }
        }
/**
 * Изменения признака папок
 * @param showPublicFolders
 * @param rootFolder
 * @param showPrivateFolders
 */
    public void modifyUsrProfile(boolean showPublicFolders, BigDecimal rootFolder, boolean showPrivateFolders) throws SQLException{
            LOGGER.entering(TUSRProfile.class.getName(), "modifyUsrProfile");
            try {
                // The three values go straight to the database. The cached showPublicFolders,
                // showPrivateFolders and rootFolderId are not updated, so the getters return the
                // old values until refresh is called.
                String sel = "declare obj dwh.TUSRProfile; "+
                        "begin obj := dwh." + getClassName() +
                        "(g_id => ?); "+
                        "obj.modifyUsrProfile("+
                        "p_ShowPublicFolders=> ?, " +
                        "p_RootFolder=> ?, " +
                        "p_ShowPrivateFolders=> ?);"+
                        "end;";

                cstm = getConnection().prepareCall(sel);
                cstm.setBigDecimal(1, id);

                cstm.setBoolean(2, showPublicFolders);
                cstm.setBigDecimal(3, rootFolder);
                cstm.setBoolean(4, showPrivateFolders);
                cstm.execute();
            } catch (SQLException e) {
                LOGGER.throwing(getClassName(), "modifyUsrProfile", e);
                throw e;
            } finally {
                if (cstm != null)
                    cstm.close();
            }
        }

/**
 * Наполнение полей класса
 */
    @Override
    public void getObjectInfo() throws SQLException{
            LOGGER.entering(TUSRProfile.class.getName(), "getObjectInfo");
            try {
                // Nine out slots follow g_id. Indexes 2 to 10 map in order to p_Code through
                // p_ShowPrivateFolders, and the reads below must use the same numbers.
                String sel = "declare obj dwh.TUSRProfile; "+
                        "begin obj := dwh." + getClassName() +
                        "(g_id => ?); "+
                        "obj.getObjectInfo("+
                        "p_Code=> ?, " +
                        "p_Name=> ?, " +
                        "p_Note=> ?, " +
                        "p_Created=> ?, " +
                        "p_Creator=> ?, " +
                        "p_InterfaceId=> ?, " +
                        "p_ShowPublicFolders=> ?, " +
                        "p_RootFolder=> ?, " +
                        "p_ShowPrivateFolders=> ?);"+
                        "end;";

                cstm = getConnection().prepareCall(sel);
                cstm.setBigDecimal(1, id);
                cstm.registerOutParameter(2, Types.VARCHAR);
                cstm.registerOutParameter(3, Types.VARCHAR);
                cstm.registerOutParameter(4, Types.VARCHAR);
                cstm.registerOutParameter(5, Types.DATE);
                cstm.registerOutParameter(6, Types.VARCHAR);
                cstm.registerOutParameter(7, Types.NUMERIC);
                // The two folder flags come back as NUMERIC and are read with getBoolean, so 0 and
                // SQL NULL both become false.
                cstm.registerOutParameter(8, Types.NUMERIC);
                cstm.registerOutParameter(9, Types.NUMERIC);
                cstm.registerOutParameter(10, Types.NUMERIC);
                cstm.execute();
                // The fields are assigned only after execute succeeds, so a failure in execute
                // leaves all of them unchanged.
                this.code = cstm.getString(2);
                this.name = cstm.getString(3);
                this.note = cstm.getString(4);
                this.created = cstm.getTimestamp(5);
                this.creator = cstm.getString(6);
                this.interfaceClassId = cstm.getBigDecimal(7);
                this.showPublicFolders = cstm.getBoolean(8);
                this.rootFolderId = cstm.getBigDecimal(9);
                this.showPrivateFolders = cstm.getBoolean(10);
            } catch (SQLException e) {
                LOGGER.throwing(getClassName(), "getObjectInfo", e);
                throw e;
            } finally {
                if (cstm != null)
                    cstm.close();
            }
        }
/**
 * Добавление Ярлыка и авто запуск объекта
 * @param shortcutId
 */
    public BigDecimal addAutoOpenObject(BigDecimal shortcutId) throws SQLException{
            LOGGER.entering(TUSRProfile.class.getName(), "addAutoOpenObject");
            try {
                // As in addProfileParam, slot 2 is the function's out value and the shortcut id is
                // bound at 3.
                String sel = "declare obj dwh.TUSRProfile; "+
                        "begin obj := dwh." + getClassName() +
                        "(g_id => ?); ? := obj.addAutoOpenObject("+
                        "p_ShortcutId=> ?);"+
                        "end;";

                cstm = getConnection().prepareCall(sel);
                cstm.setBigDecimal(1, id);
                cstm.setBigDecimal(3, shortcutId);
                cstm.registerOutParameter(2, Types.NUMERIC);
                cstm.execute();

                // This is the value returned by the database function. The cached auto-open list
                // is not updated, so getAutoOpenObjectList keeps its old contents until refresh.
                return cstm.getBigDecimal(2);
            } catch (SQLException e) {
                LOGGER.throwing(getClassName(), "addAutoOpenObject", e);
                throw e;
            } finally {
                if (cstm != null)
                    cstm.close();
            }
        }
/**
 * Удаление Ярлыка и авто запуск объекта
 * @param shortcutId
 */
    public void deleteAutoOpenObject(BigDecimal shortcutId) throws SQLException{
            LOGGER.entering(TUSRProfile.class.getName(), "deleteAutoOpenObject");
            try {
                String sel = "declare obj dwh.TUSRProfile; "+
                        "begin obj := dwh." + getClassName() +
                        "(g_id => ?); "+
                        "obj.deleteAutoOpenObject("+
                        "p_ShortcutId=> ?);"+
                        "end;";

                cstm = getConnection().prepareCall(sel);
                cstm.setBigDecimal(1, id);

                cstm.setBigDecimal(2, shortcutId);
                cstm.execute();
            } catch (SQLException e) {
                LOGGER.throwing(getClassName(), "deleteAutoOpenObject", e);
                throw e;
            } finally {
                if (cstm != null)
                    cstm.close();
            }
        }
/**
 * Получение списка объектов с автозапуском
 */
    public ArrayList<TRSShortcutList> getAutoOpenObjectList() throws SQLException {
            LOGGER.entering(TUSRProfile.class.getName(), "getAutoOpenObjectList");
            ResultSet resultSet;
            try {
                // The cached list instance itself is returned, so changes a caller makes to it are
                // seen by later callers. An empty list also counts as loaded.
                if (this.getAutoOpenObjectList != null) {
                    LOGGER.exiting(TObjectType.class.getName(), "getAutoOpenObjectList", this.getAutoOpenObjectList);
                    return this.getAutoOpenObjectList;
                }
                String sel = "declare obj  dwh.TUSRProfile ; " +
                        "begin obj := dwh." + getClassName() +
                        "(g_id => ?); " +
                        "obj.getAutoOpenObjectList(" +
                        "p_resultset=> ?);" +
                        "end;";

                cstm = getConnection().prepareCall(sel);
                cstm.setBigDecimal(1, id);
                // CURSOR_TYPE makes slot 2 a ref cursor out parameter, which is read back below
                // with getObject as a ResultSet.
                cstm.registerOutParameter(2, CURSOR_TYPE);
                cstm.execute();

                resultSet = (ResultSet) cstm.getObject(2);
                try{
                    // The list is assigned before the loop. If reading a row fails, the catch
                    // below sets it back to null, so a partly filled list is never kept.
                    this.getAutoOpenObjectList = new ArrayList<>();
                    while(resultSet.next()){
                        // All nine columns are taken by position, so the cursor's column order
                        // must match the parameter order of the TRSShortcutList constructor.
                        this.getAutoOpenObjectList.add(new TRSShortcutList(resultSet.getBigDecimal(1),
                                resultSet.getString(2),
                                resultSet.getString(3),
                                resultSet.getBigDecimal(4),
                                resultSet.getBigDecimal(5),
                                resultSet.getString(6),
                                resultSet.getBigDecimal(7),
                                resultSet.getBoolean(8),
                                resultSet.getBoolean(9)));
                    }
                }finally {
                    // The cursor is closed here, before the statement that produced it; the outer
                    // finally then closes that statement.
                    if (resultSet != null)
                        resultSet.close();
                }
            } catch (SQLException e) {
                this.getAutoOpenObjectList = null;
                LOGGER.throwing(getClassName(), "getAutoOpenObjectList", e);
                throw e;
            } finally {
                if (cstm != null)
                    cstm.close();
            }
            LOGGER.exiting(TObjectType.class.getName(), "getAutoOpenObjectList", this.getAutoOpenObjectList);
            return this.getAutoOpenObjectList;
        }
/**
 * Задание (назначение) контекстного значения параметру профиля пользователя
 * @param contextCode
 * @param contextValue
 * @param profileParamCode
 */
    public void setContextValue(String contextCode,
                                String contextValue,
                                String profileParamCode) throws SQLException{
            LOGGER.entering(TUSRProfile.class.getName(), "setContextValue");
            try {
                // Context code, value and profile parameter code are bound at 2, 3 and 4 after
                // g_id. The cached stored-context list is left unchanged.
                String sel = "declare obj dwh.TUSRProfile; "+
                        "begin obj := dwh." + getClassName() +
                        "(g_id => ?); "+
                        "obj.setContextValue(" +
                        "p_ContextCode=> ?, " +
                        "p_ContextValue=> ?, " +
                        "p_ProfileParamCode=> ?);"+
                        "end;";

                cstm = getConnection().prepareCall(sel);
                cstm.setBigDecimal(1, id);

                cstm.setString(2, contextCode);
                cstm.setString(3, contextValue);
                cstm.setString(4, profileParamCode);
                cstm.execute();
            } catch (SQLException e) {
                LOGGER.throwing(getClassName(), "setContextValue", e);
                throw e;
            } finally {
                if (cstm != null)
                    cstm.close();
            }
        }
/**
 * Удаление контекстных переменных
 * @param contextCode
 */
    public void deleteContext(String contextCode) throws SQLException{
            LOGGER.entering(TUSRProfile.class.getName(), "deleteContext");
            try {
                // No cache is touched here either, so call refresh before
                // getStoredContextValueList to see the removal.
                String sel = "declare obj dwh.TUSRProfile; "+
                        "begin obj := dwh." + getClassName() +
                        "(g_id => ?); "+
                        "obj.deleteContext("+
                        "p_ContextCode=> ?);"+
                        "end;";

                cstm = getConnection().prepareCall(sel);
                cstm.setBigDecimal(1, id);
                cstm.setString(2, contextCode);
                cstm.execute();
            } catch (SQLException e) {
                LOGGER.throwing(getClassName(), "deleteContext", e);
                throw e;
            } finally {
                if (cstm != null)
                    cstm.close();
            }
        }
/**
 * Применение профиля пользователя 
 * @param paramValues
 */
    public void applyProfile(String paramValues) throws SQLException{
            LOGGER.entering(TUSRProfile.class.getName(), "applyProfile");
            try {
                // paramValues is bound as a single string and is not parsed or checked on the Java
                // side.
                String sel = "declare obj dwh.TUSRProfile; "+
                        "begin obj := dwh." + getClassName() +
                        "(g_id => ?); "+
                        "obj.applyProfile(" +
                        "p_ParamValues=> ?);"+
                        "end;";

                cstm = getConnection().prepareCall(sel);
                cstm.setBigDecimal(1, id);
                cstm.setString(2, paramValues);
                cstm.execute();
            } catch (SQLException e) {
                LOGGER.throwing(getClassName(), "applyProfile", e);
                throw e;
            } finally {
                if (cstm != null)
                    cstm.close();
            }
        }
/**
 * Cписок значений параметров текущего пользователя
 */
    public ArrayList<TRSUserObjectParamValue> getCurUserParamValueList() throws SQLException {
            LOGGER.entering(TUSRProfile.class.getName(), "getCurUserParamValueList");
            ResultSet resultSet;
            try {
                // Same caching as getAutoOpenObjectList: null means load, and any non-null list,
                // even an empty one, is returned as it is.
                if (this.getCurUserParamValueList != null) {
                    LOGGER.exiting(TObjectType.class.getName(), "getCurUserParamValueList", this.getCurUserParamValueList);
                    return this.getCurUserParamValueList;
                }
                String sel = "declare obj  dwh.TUSRProfile ; " +
                        "begin obj := dwh." + getClassName() +
                        "(g_id => ?); " +
                        "obj.getCurUserParamValueList(" +
                        "p_resultset=> ?);" +
                        "end;";

                cstm = getConnection().prepareCall(sel);
                cstm.setBigDecimal(1, id);
                cstm.registerOutParameter(2, CURSOR_TYPE);
                cstm.execute();

                resultSet = (ResultSet) cstm.getObject(2);
                try{
                    this.getCurUserParamValueList = new ArrayList<>();
                    while(resultSet.next()){
                        // Six columns are read by position (a number, four strings and a boolean),
                        // in the order of the TRSUserObjectParamValue constructor.
                        this.getCurUserParamValueList.add(new TRSUserObjectParamValue(resultSet.getBigDecimal(1),
                                resultSet.getString(2),
                                resultSet.getString(3),
                                resultSet.getString(4),
                                resultSet.getString(5),
                                resultSet.getBoolean(6)));
                    }
                }finally {
                    if (resultSet != null)
                        resultSet.close();
                }
            } catch (SQLException e) {
                // Clearing the cache on failure means the next call runs the full query again.
                this.getCurUserParamValueList = null;
                LOGGER.throwing(getClassName(), "getCurUserParamValueList", e);
                throw e;
            } finally {
                if (cstm != null)
                    cstm.close();
            }
            LOGGER.exiting(TObjectType.class.getName(), "getCurUserParamValueList", this.getCurUserParamValueList);
            return this.getCurUserParamValueList;
        }
/**
 * Список ссылок на параметры, задействованные в хранимых контекстных переменных
 */
    public ArrayList<TRSUserObjectParamLink> getStoredContextValueList() throws SQLException {
            LOGGER.entering(TUSRProfile.class.getName(), "getStoredContextValueList");
            ResultSet resultSet;
            try {
                // Same caching rule as the other two list getters: only a null field leads to a
                // database call.
                if (this.getStoredContextValueList != null) {
                    LOGGER.exiting(TObjectType.class.getName(), "getStoredContextValueList", this.getStoredContextValueList);
                    return this.getStoredContextValueList;
                }
                String sel = "declare obj  dwh.TUSRProfile ; " +
                        "begin obj := dwh." + getClassName() +
                        "(g_id => ?); " +
                        "obj.getStoredContextValueList(" +
                        "p_resultset=> ?);" +
                        "end;";

                cstm = getConnection().prepareCall(sel);
                cstm.setBigDecimal(1, id);
                cstm.registerOutParameter(2, CURSOR_TYPE);
                cstm.execute();

                resultSet = (ResultSet) cstm.getObject(2);
                try{
                    this.getStoredContextValueList = new ArrayList<>();
                    while(resultSet.next()){
                        // Nine columns are read by position (a number, three strings, a number,
                        // three strings and a boolean), in the order of the TRSUserObjectParamLink
                        // constructor.
                        this.getStoredContextValueList.add(new TRSUserObjectParamLink(resultSet.getBigDecimal(1),
                                resultSet.getString(2),
                                resultSet.getString(3),
                                resultSet.getString(4),
                                resultSet.getBigDecimal(5),
                                resultSet.getString(6),
                                resultSet.getString(7),
                                resultSet.getString(8),
                                resultSet.getBoolean(9)));
                    }
                }finally {
                    if (resultSet != null)
                        resultSet.close();
                }
            } catch (SQLException e) {
                this.getStoredContextValueList = null;
                LOGGER.throwing(getClassName(), "getStoredContextValueList", e);
                throw e;
            } finally {
                if (cstm != null)
                    cstm.close();
            }
            LOGGER.exiting(TObjectType.class.getName(), "getStoredContextValueList", this.getStoredContextValueList);
            return this.getStoredContextValueList;
        }
}
