/*
 * Wraps a user context parameter object in the dwh schema with two commands. Each builds a PL/SQL
 * block that constructs the object named by getClassName() with g_id bound to id, then calls a
 * member routine on it. One is a function that adds a parameter and returns its NUMERIC result;
 * the other is a procedure that deletes a parameter by its code. Both use the inherited cstm
 * statement, close it in finally, and log then rethrow any SQLException; refresh only delegates to
 * the parent.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * {@code TSRPUSRContext}
 * Контекстный параметр пользователя
 */
public class TSRPUSRContext extends TBCLUserObject {

    /**
     * Создание ссылки на объект
     */
    public TSRPUSRContext(BigDecimal gId) {
        super(gId);
    }

    /**
     * Очистка состояния объекта
     */
    @Override
    public void refresh() {
        LOGGER.entering(TSRPUSRContext.class.getName(), "refresh");
        super.refresh();
    }
    
    /**
     * Добавление контекстного параметра пользователя
     */
    public BigDecimal addContextParam(String ParamCode, String Name, boolean IsMandatory,
            BigDecimal OrderNum, String DimCode, String DimColCode, boolean VDMultiSelect,
            String DefValue, String DomainCode, String notenn, boolean hiddennn, boolean systemnn) throws SQLException {
        LOGGER.entering(TSRPUSRContext.class.getName(), "addContextParam");
        try {
            String sQuery = "declare obj dwh.TSRPUSRContext; begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "? := obj.addContextParam("
                    + "p_ParamCode=> ?, "
                    + "p_Name=> ?, "
                    + "p_IsMandatory=> ?, "
                    + "p_OrderNum=> ?, "
                    + "p_DimCode=> ?, "
                    + "p_DimColCode=> ?, "
                    + "p_VDMultiSelect=> ?, "
                    + "p_DefValue=> ?, "
                    + "p_DomainCode=> ?, "
                    + "p_Note=> ?, "
                    + "p_Hidden=> ?, "
                    + "p_System=> ?);"
                    + "end;";

            // Indexes: 1 is g_id, 2 is the function result, and 3 to 14 are the twelve inputs in
            // the order of the PL/SQL text. notenn, hiddennn and systemnn feed p_Note, p_Hidden
            // and p_System, the last three inputs.
            cstm = getConnection().prepareCall(sQuery);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, ParamCode);
            cstm.setString(4, Name);
            cstm.setBoolean(5, IsMandatory);
            cstm.setBigDecimal(6, OrderNum);
            cstm.setString(7, DimCode);
            cstm.setString(8, DimColCode);
            cstm.setBoolean(9, VDMultiSelect);
            cstm.setString(10, DefValue);
            cstm.setString(11, DomainCode);
            cstm.setString(12, notenn);
            cstm.setBoolean(13, hiddennn);
            cstm.setBoolean(14, systemnn);
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();

            // The value is read from index 2 after execute, and a NULL function result comes back
            // as null.
            return cstm.getBigDecimal(2);        
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addContextParam", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }
    
    /**
     * Удаление контекстного параметра пользователя
     */
    public void deleteContextParam(String ParamCode) throws SQLException {
        LOGGER.entering(TSRPUSRContext.class.getName(), "deleteContextParam");
        try {
            String sQuery = "declare obj dwh.TSRPUSRContext; begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.deleteContextParam("
                    + "p_ParamCode=> ?);"
                    + "end;";
            
            cstm = getConnection().prepareCall(sQuery);
            cstm.setBigDecimal(1, id);
            // The parameter code is the only key passed. A null code is bound as SQL NULL and left
            // to the database procedure to handle.
            cstm.setString(2, ParamCode);
            cstm.execute();

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteContextParam", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }
    
} // End class
