/*
 * Wraps a database-side macro definition identified by id, covering its code, its result template
 * and its list of parameters, each with a code, an order number and a default value. Every method
 * runs an anonymous PL/SQL block that rebuilds the object from id through the constructor named by
 * getClassName() and calls one method on it. getObjectInfo() fills name, note, userId, code and
 * resultStr in one round trip, and getCode() and getResultStr() call it only while their field is
 * null. The parameter list is cached after its first read. addParam(), modifyParam() and
 * deleteParam() write to the database without clearing that cache, so refresh() is needed before
 * getParamList() shows their effect.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSMacroDefParamList;

/**
* Класс, представляющий объект типа <b>TUSRMacroDefine</b>.
*/
public class TUSRMacroDefine extends TUSRTune {
    /** 
    * Код.
    */
    protected String code;
    /** 
    * Шаблон итоговой строки.
    */
    protected String resultStr;

    /** 
    * Параметры: [Код параметра, Порядок параметра, Значение по умолчанию].
    * <p>
    * Кэшированная коллекция загружается по требованию.
    */
    private ArrayList<TRSMacroDefParamList> getParamList;

    public TUSRMacroDefine(BigDecimal id) {
        super(id);
    }

    /** 
    * Сброс значений кэшированных атрибутов объекта.
    */
    @Override
    public void refresh() {
        LOGGER.entering(TUSRMacroDefine.class.getName(), "refresh");
        // The cached parameter list is cleared together with code and resultStr, so the next
        // getter reissues its query.
        super.refresh();
        getParamList = null;
        code = null;
        resultStr = null;
    }

    public String getCode() throws SQLException {
        LOGGER.entering(TUSRMacroDefine.class.getName(), "getCode");
        // A null code triggers a full getObjectInfo(), which also overwrites name, note, userId
        // and resultStr. If the database returns a null code, every call queries again.
        if (code == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getCode", code);
        return code;
    }

    public String getResultStr() throws SQLException {
        LOGGER.entering(TUSRMacroDefine.class.getName(), "getResultStr");
        // This uses the same lazy load as getCode(), so one getObjectInfo() call fills both
        // fields.
        if (resultStr == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getResultStr", resultStr);
        return resultStr;
    }

    /**
     * Добавление параметра.
     * 
     * @param p_Code Код параметра
     * @param p_OrderNum Порядок для параметра
     * @param p_DefValue Значение по умолчанию [Value]
     *
     * @throws SQLException Если во время операции возникла ошибка.
     */
    public void addParam(String p_Code, BigDecimal p_OrderNum, String p_DefValue) throws SQLException {
        LOGGER.entering(TUSRMacroDefine.class.getName(), "addParam");

        try {
            // Positions are 1 id, 2 p_Code, 3 p_OrderNum and 4 p_DefValue, matching the set calls
            // below.
            String sqlText = new StringBuilder("declare")
                .append(" obj dwh.TUSRMacroDefine;")
                .append(" begin")
                .append(" obj := dwh.").append(this.getClassName()).append("(g_id => ?);")
                .append(" obj.").append("addParam(")
                .append("p_Code=> ?, ")
                .append("p_OrderNum=> ?, ")
                .append("p_DefValue=> ?")
                .append(");")
                .append("end;")
                .toString();

            cstm = getConnection().prepareCall(sqlText);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_Code);
            cstm.setBigDecimal(3, p_OrderNum);
            cstm.setString(4, p_DefValue);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addParam", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Изменение параметра.
     * 
     * @param p_Code Код параметра
     * @param p_OrderNum Порядок для параметра
     * @param p_DefValue Значение по умолчанию [Value]
     *
     * @throws SQLException Если во время операции возникла ошибка.
     */
    public void modifyParam(String p_Code, BigDecimal p_OrderNum, String p_DefValue) throws SQLException {
        LOGGER.entering(TUSRMacroDefine.class.getName(), "modifyParam");

        try {
            // This uses the same positional layout as addParam(); only the called method name
            // differs.
            String sqlText = new StringBuilder("declare")
                .append(" obj dwh.TUSRMacroDefine;")
                .append(" begin")
                .append(" obj := dwh.").append(this.getClassName()).append("(g_id => ?);")
                .append(" obj.").append("modifyParam(")
                .append("p_Code=> ?, ")
                .append("p_OrderNum=> ?, ")
                .append("p_DefValue=> ?")
                .append(");")
                .append("end;")
                .toString();

            cstm = getConnection().prepareCall(sqlText);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_Code);
            cstm.setBigDecimal(3, p_OrderNum);
            cstm.setString(4, p_DefValue);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "modifyParam", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Удаление параметра.
     * 
     * @param p_Code Код параметра
     *
     * @throws SQLException Если во время операции возникла ошибка.
     */
    public void deleteParam(String p_Code) throws SQLException {
        LOGGER.entering(TUSRMacroDefine.class.getName(), "deleteParam");

        try {
            // Only id and p_Code are bound here.
            String sqlText = new StringBuilder("declare")
                .append(" obj dwh.TUSRMacroDefine;")
                .append(" begin")
                .append(" obj := dwh.").append(this.getClassName()).append("(g_id => ?);")
                .append(" obj.").append("deleteParam(")
                .append("p_Code=> ?")
                .append(");")
                .append("end;")
                .toString();

            cstm = getConnection().prepareCall(sqlText);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_Code);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteParam", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    @Override
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TUSRMacroDefine.class.getName(), "getObjectInfo");

        try {
            // Five OUT parameters follow id. The type registered for each one decides which getter
            // reads it: VARCHAR values are read as strings, and NUMERIC userId is read as a
            // BigDecimal.
            String sqlText = new StringBuilder("declare")
                .append(" obj dwh.TUSRMacroDefine;")
                .append(" begin")
                .append(" obj := dwh.").append(this.getClassName()).append("(g_id => ?);")
                .append(" obj.").append("getObjectInfo(")
                .append("p_Name=> ?, ")
                .append("p_Note=> ?, ")
                .append("p_UserId=> ?, ")
                .append("p_Code=> ?, ")
                .append("p_ResultStr=> ?")
                .append(");")
                .append("end;")
                .toString();

            cstm = getConnection().prepareCall(sqlText);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.NUMERIC);
            cstm.registerOutParameter(5, Types.VARCHAR);
            cstm.registerOutParameter(6, Types.VARCHAR);

            cstm.execute();

            // Fields are assigned only after execute() succeeds, so a failing call leaves the
            // earlier cached values unchanged.
            name = cstm.getString(2);
            note = cstm.getString(3);
            userId = cstm.getBigDecimal(4);
            code = cstm.getString(5);
            resultStr = cstm.getString(6);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    public ArrayList<TRSMacroDefParamList> getParamList() throws SQLException {
        LOGGER.entering(TUSRMacroDefine.class.getName(), "getParamList");

        try {
            // Once loaded, the list is returned without a query, even when it is empty.
            if (getParamList == null) {
                String sqlText = new StringBuilder("declare")
                    .append(" obj  dwh.TUSRMacroDefine ;")
                    .append(" begin")
                    .append(" obj := dwh.").append(this.getClassName()).append("(g_id => ?);")
                    .append(" obj.").append("getParamList(")
                    .append("p_resultset=> ?")
                    .append(");")
                    .append("end;")
                    .toString();

                cstm = getConnection().prepareCall(sqlText);
                cstm.setBigDecimal(1, id);
                // -10: тип курсора Oracle (REF CURSOR)
                cstm.registerOutParameter(2, OracleTypes.CURSOR);

                cstm.execute();

                // The REF CURSOR arrives as a ResultSet through getObject(). Columns are read by
                // position: 1 is the code, 2 the order number and 3 the default value.
                ResultSet rs = (ResultSet)cstm.getObject(2);
                try {
                    ArrayList<TRSMacroDefParamList> list = new ArrayList<>();
                    while (rs.next()) {
                        list.add(new TRSMacroDefParamList(rs.getString(1), rs.getBigDecimal(2), rs.getString(3)));
                    }
                    // The field is set only after all rows are read, so an error partway through
                    // leaves it null and the next call tries again.
                    getParamList = list;
                } finally {
                    // The cursor is closed before the outer finally closes cstm.
                    if (rs != null) rs.close();
                }
            }

            LOGGER.exiting(TObjectType.class.getName(), "getParamList", getParamList);
            return getParamList;
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getParamList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }
}
