/*
 * Reads and updates the Excel layout of a file source object of type dwh.TLDRFileSCExcel: a work
 * table and sheet plus the first and last column and row of the cell range. getObjectInfo()
 * overrides the inherited loader. In a single PL/SQL call it fills the inherited fields (code,
 * name, note, created, creator, interfaceClassId) and the six layout fields. Each layout getter
 * calls it only while its own field is null, and refresh() sets those fields back to null.
 * modifyAttributes() writes all six values at once through the database object's modifyAttributes
 * and leaves the cached fields untouched.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/**
* Описание объекта БД из списка:
* <ul>
* <li>DRFILESCEXCEL</li>
* </ul>
*/
public class TLDRFileSCExcel extends TLDRFileSourceClass {

    // container properties
    protected String workTable;
    /**
     * Layout fields: columns are held as strings and rows as BigDecimal. Each is null until
     * getObjectInfo() runs, and again after refresh().
     */
    protected String workSheet;
    protected String firstCol;
    protected BigDecimal firstRow;
    protected String lastCol;
    protected BigDecimal lastRow;

    /**
     * Создание объекта.
     *
     * @param id идентификатор
     */
    public TLDRFileSCExcel(BigDecimal id) {
        super(id);
    }

    /**
     * Сброс.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TLDRFileSCExcel.class.getName(), "refresh");
        // The six Excel fields are set to null along with the inherited ones.
        super.refresh();
        workTable = null;
        workSheet = null;
        firstCol = null;
        firstRow = null;
        lastCol = null;
        lastRow = null;
    }

    // <editor-fold defaultstate="collapsed" desc="object info, get...">
    /**
     * Рабочая таблица.
     *
     * @return String
     * @throws SQLException exception
     */
    public String getWorkTable() throws SQLException {
        LOGGER.entering(TLDRFileSCExcel.class.getName(), "getWorkTable");
        // Null starts one load that fills all six layout fields and the inherited ones, so the
        // other getters usually find their values already set. A field the database returns as
        // null is requested again on every call.
        if (workTable == null) {
            getObjectInfo();
        }
        LOGGER.exiting(
                TObjectType.class.getName(), "getWorkTable", workTable);
        return workTable;
    }

    /**
     * Рабочий лист.
     *
     * @return String
     * @throws SQLException exception
     */
    public String getWorkSheet() throws SQLException {
        LOGGER.entering(TLDRFileSCExcel.class.getName(), "getWorkSheet");
        if (workSheet == null) {
            getObjectInfo();
        }
        LOGGER.exiting(
                TObjectType.class.getName(), "getWorkSheet", workSheet);
        return workSheet;
    }

    /**
     * Первый столбец.
     *
     * @return String
     * @throws SQLException exception
     */
    public String getFirstCol() throws SQLException {
        LOGGER.entering(TLDRFileSCExcel.class.getName(), "getFirstCol");
        if (firstCol == null) {
            getObjectInfo();
        }
        LOGGER.exiting(
                TObjectType.class.getName(), "getFirstCol", firstCol);
        return firstCol;
    }

    /**
     * Первая строка.
     *
     * @return BigDecimal
     * @throws SQLException exception
     */
    public BigDecimal getFirstRow() throws SQLException {
        LOGGER.entering(TLDRFileSCExcel.class.getName(), "getFirstRow");
        // Row bounds come from NUMERIC out parameters as BigDecimal, so the getter returns them
        // with the scale the driver delivers.
        if (firstRow == null) {
            getObjectInfo();
        }
        LOGGER.exiting(
                TObjectType.class.getName(), "getFirstRow", firstRow);
        return firstRow;
    }

    /**
     * Последний столбец.
     *
     * @return String
     * @throws SQLException exception
     */
    public String getLastCol() throws SQLException {
        LOGGER.entering(TLDRFileSCExcel.class.getName(), "getLastCol");
        if (lastCol == null) {
            getObjectInfo();
        }
        LOGGER.exiting(
                TObjectType.class.getName(), "getLastCol", lastCol);
        return lastCol;
    }

    /**
     * Последняя строка.
     *
     * @return BigDecimal
     * @throws SQLException exception
     */
    public BigDecimal getLastRow() throws SQLException {
        LOGGER.entering(TLDRFileSCExcel.class.getName(), "getLastRow");
        if (lastRow == null) {
            getObjectInfo();
        }
        LOGGER.exiting(
                TObjectType.class.getName(), "getLastRow", lastRow);
        return lastRow;
    }

    /**
     * Изменение свойств.
     *
     * @param workTable новое значение
     * @param workSheet новое значение
     * @param firstCol новое значение
     * @param firstRow новое значение
     * @param lastCol новое значение
     * @param lastRow новое значение
     * @throws SQLException exception
     */
    public void modifyAttributes(
        String workTable,
        String workSheet,
        String firstCol,
        BigDecimal firstRow,
        String lastCol,
        BigDecimal lastRow)
    throws SQLException {
        // log
        LOGGER.entering(TLDRFileSCExcel.class.getName(), "modifyAttributes");
        String command;
        try {
            // Placeholder 1 is the id. Placeholders 2 to 7 bind the arguments in the order of the
            // named PL/SQL parameters, from work table through last row.
            command = "declare "
              + "obj dwh." + TLDRFileSCExcel.class.getSimpleName() + "; "
              + "begin "
              + "obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.modifyAttributes("
              + "p_WorkTable=> ?, "
              + "p_WorkSheet=> ?, "
              + "p_FirstCol=> ?, "
              + "p_FirstRow=> ?, "
              + "p_LastCol=> ?, "
              + "p_LastRow=> ?"
              + ");"
              + "end;";
            cstm = getConnection().prepareCall(command);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, workTable);
            cstm.setString(3, workSheet);
            cstm.setString(4, firstCol);
            cstm.setBigDecimal(5, firstRow);
            cstm.setString(6, lastCol);
            cstm.setBigDecimal(7, lastRow);
            // The cached layout fields are not updated here, so getters keep returning the values
            // read earlier until refresh() clears them.
            cstm.execute();
        } catch (SQLException e) {
            // Logged and rethrown unchanged; the statement is still closed in the finally block.
            LOGGER.throwing(getClassName(), "modifyAttributes", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Подгрузка свойств.
     *
     * @throws SQLException exception
     */
    @Override
    public void getObjectInfo() throws SQLException {
        // log
        LOGGER.entering(TLDRFileSCExcel.class.getName(), "getObjectInfo");
        String command;
        try {
            // Named out parameters follow placeholder order. Placeholders 2 to 7 are the inherited
            // code, name, note, created, creator and interface id, and 8 to 13 are the layout
            // fields. The registrations and reads below use the same indexes, so adding a
            // parameter means renumbering all three lists.
            command = "declare "
              + "obj dwh." + TLDRFileSCExcel.class.getSimpleName() + "; "
              + "begin "
              + "obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.getObjectInfo("
              + "p_Code=> ?, "
              + "p_Name=> ?, "
              + "p_Note=> ?, "
              + "p_Created=> ?, "
              + "p_Creator=> ?, "
              + "p_InterfaceId=> ?, "
              + "p_WorkTable=> ?, "
              + "p_WorkSheet=> ?, "
              + "p_FirstCol=> ?, "
              + "p_FirstRow=> ?, "
              + "p_LastCol=> ?, "
              + "p_LastRow=> ?"
              + ");"
              + "end;";
            cstm = getConnection().prepareCall(command);
            cstm.setBigDecimal(1, id);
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
            cstm.registerOutParameter(12, Types.VARCHAR);
            cstm.registerOutParameter(13, Types.NUMERIC);
            cstm.execute();
            // Fields are assigned only after execute() returns, so a failed call leaves both the
            // inherited and the layout fields as they were.
            code = cstm.getString(2);
            name = cstm.getString(3);
            note = cstm.getString(4);
            created = cstm.getTimestamp(5);
            creator = cstm.getString(6);
            // The p_InterfaceId output is stored in the inherited interfaceClassId field.
            interfaceClassId = cstm.getBigDecimal(7);
            workTable = cstm.getString(8);
            workSheet = cstm.getString(9);
            firstCol = cstm.getString(10);
            firstRow = cstm.getBigDecimal(11);
            lastCol = cstm.getString(12);
            lastRow = cstm.getBigDecimal(13);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }
    // </editor-fold>

}
