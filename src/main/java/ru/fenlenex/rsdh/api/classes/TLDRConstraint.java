/*
 * Gives Java access to a constraint object held in the database, reading its schema, code, table
 * id and column list through anonymous PL/SQL blocks run over the inherited connection. The three
 * scalar getters load lazily: when a field is null they call getObjectInfo(), which fills all
 * three fields in one round trip. getCNColumnList() keeps its own cached list. refresh() sets
 * every cached value back to null, so the next getter call reads the database again. Each call
 * prepares the inherited cstm statement, binds id to the first placeholder and closes the
 * statement in a finally block.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSDSColumnListShort;

/**
 * Описание объекта БД из списка:.
 * <ul>
 * <li>DRCONSTRAINT
 * <li>DRFKCONSTRAINT
 * </ul>
 */
public class TLDRConstraint extends TObjectType {

    // container properties
    protected String oraScheme;
    /**
     * oraScheme, oraCode and tableWHId are filled together by getObjectInfo(). Null means the
     * value is not loaded yet. A value the database returns as null stays null, so its getter goes
     * back to the database on every call.
     */
    protected String oraCode;
    protected BigDecimal tableWHId;
    /**
     * Cached result of getCNColumnList(); null means not loaded. An empty list is a loaded result
     * with no rows and is returned without a new query.
     */
    private ArrayList<TRSDSColumnListShort> getCNColumnList;

    
    /**
     * Создание объекта.
     *
     * @param id идентификатор
     */
    public TLDRConstraint(BigDecimal id) {
        super(id);
    }

    /**
     * Сброс.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TLDRConstraint.class.getName(), "refresh");
        // Clears the inherited state first, then the four cache fields of this class.
        super.refresh();
        // container
        oraScheme = null;
        oraCode = null;
        tableWHId = null;
        getCNColumnList = null;
    }

    // <editor-fold defaultstate="collapsed" desc="object info, get...">
    /**
     * Схема.
     *
     * @return String
     * @throws SQLException exception
     */
    public String getOraScheme() throws SQLException {
        LOGGER.entering(TLDRConstraint.class.getName(), "getOraScheme");
        // Null starts a full load that also fills the other two fields, so a later getOraCode() or
        // getTableWHId() usually needs no query.
        if (oraScheme == null) {
            getObjectInfo();
        }
        LOGGER.exiting(
                TObjectType.class.getName(), "getOraScheme", oraScheme);
        return oraScheme;
    }

    /**
     * Код.
     *
     * @return String
     * @throws SQLException exception
     */
    public String getOraCode() throws SQLException {
        LOGGER.entering(TLDRConstraint.class.getName(), "getOraCode");
        if (oraCode == null) {
            getObjectInfo();
        }
        LOGGER.exiting(
                TObjectType.class.getName(), "getOraCode", oraCode);
        return oraCode;
    }

    /**
     * Ид таблицы.
     *
     * @return BigDecimal
     * @throws SQLException exception
     */
    public BigDecimal getTableWHId() throws SQLException {
        LOGGER.entering(TLDRConstraint.class.getName(), "getTableWHId");
        if (tableWHId == null) {
            getObjectInfo();
        }
        LOGGER.exiting(
                TObjectType.class.getName(), "getTableWHId", tableWHId);
        return tableWHId;
    }

    /**
     * Подгрузка свойств.
     *
     * @throws SQLException exception
     */
    public void getObjectInfo() throws SQLException {
        // log
        LOGGER.entering(TLDRConstraint.class.getName(), "getObjectInfo");
        String command;
        try {
            // The block declares a variable of type dwh.TLDRConstraint and builds it with the id
            // through the constructor named by getClassName(). Placeholder 1 is the id, and
            // placeholders 2 to 4 map in order to scheme, code and table id.
            command = "declare "
              + "obj dwh." + TLDRConstraint.class.getSimpleName() + "; "
              + "begin "
              + "obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.getObjectInfo("
              + "p_OraScheme=> ?, "
              + "p_OraCode=> ?, "
              + "p_TableWHId=> ?"
              + ");"
              + "end;";
            cstm = getConnection().prepareCall(command);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.NUMERIC);
            cstm.execute();
            // Out values are read only after execute() returns, so on an SQLException the fields
            // keep their previous values.
            oraScheme = cstm.getString(2);
            oraCode = cstm.getString(3);
            tableWHId = cstm.getBigDecimal(4);
        } catch (SQLException e) {
            // Logged and rethrown unchanged, so the caller sees the driver's own exception.
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }
    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="get list">
    /**
     * Список полей условия.
     *
     * @return объекты
     * @throws SQLException exception
     */
    public ArrayList<TRSDSColumnListShort> getCNColumnList() throws SQLException {
        LOGGER.entering(TLDRConstraint.class.getName(), "getCNColumnList");
        try {
            // A cached list, even an empty one, is returned without touching the database.
            if (getCNColumnList != null) {
                LOGGER.exiting(
                        TObjectType.class.getName(), "getCNColumnList", getCNColumnList);
                return getCNColumnList;
            }
            String command = 
              "declare "
              + "obj  dwh." + TLDRConstraint.class.getSimpleName() + " ; "
              + "begin "
              + "obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.getCNColumnList("
              + "p_resultset=> ?"
              + ");"
              + "end;";
            cstm = getConnection().prepareCall(command);
            cstm.setBigDecimal(1, id);
            // The second placeholder is an Oracle REF CURSOR out parameter. getObject(2) hands it
            // back as a ResultSet that has to be closed separately.
            cstm.registerOutParameter(2, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet object = (ResultSet) cstm.getObject(2);
            try {
                // The list is created before the loop, so a cursor with no rows yields an empty
                // list that is cached rather than null.
                getCNColumnList = new ArrayList<>();
                while (object.next()) {
                    // Each row maps by position: column 1 as a number, then columns 2 and 3 as
                    // strings, passed to the TRSDSColumnListShort constructor in that order.
                    getCNColumnList.add(new TRSDSColumnListShort(
                      object.getBigDecimal(1)
                      ,object.getString(2)
                      ,object.getString(3)));
                }
            } finally {
                // The cursor is closed in this inner finally, before the outer finally closes the
                // statement that produced it.
                if (object != null) {
                    object.close();
                }
            }
        } catch (SQLException e) {
            // Drops a partly filled list, so the next call starts over instead of returning rows
            // read before the failure.
            getCNColumnList = null;
            LOGGER.throwing(getClassName(), "getCNColumnList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(
                TObjectType.class.getName(), "getCNColumnList", getCNColumnList);
        return getCNColumnList;
    }
    // </editor-fold>
}
