/*
 * Wraps a file source object of type dwh.TLDRFileSCLOB, adding an isText flag to the inherited
 * properties and forwarding field edits to the database object. getObjectInfo() overrides the
 * inherited loader and fills the inherited fields and isText in one PL/SQL call. isIsText() calls
 * it only while the flag is null. addSCTabField, modifySCTabFieldCode, deleteSCTabField and
 * modifySCTabField override inherited methods and run their database calls through a block typed
 * as dwh.TLDRFileSCLOB without caching anything. setAttributes() writes the flag and then updates
 * the local copy.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/**
* Описание объекта БД из списка:
* <ul>
* <li>DRFILESCLOB</li>
* </ul>
*/
public class TLDRFileSCLOB extends TLDRFileSourceClass {

    // container properties
    protected Boolean isText;

    /**
     * Создание объекта.
     *
     * @param id идентификатор
     */
    public TLDRFileSCLOB(BigDecimal id) {
        super(id);
    }

    /**
     * Сброс.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TLDRFileSCLOB.class.getName(), "refresh");
        // isText is reset here along with the parent's state.
        isText = null;
        super.refresh();
    }

    // <editor-fold defaultstate="collapsed" desc="object info, get...">
    /**
     * Признак что файл является текстовым.
     *
     * @return boolean
     * @throws SQLException exception
     */
    public boolean isIsText() throws SQLException {
        LOGGER.entering(TLDRFileSCLOB.class.getName(), "isIsText");
        // The flag is null only before the first load or after refresh(). getBoolean never returns
        // null, so once loaded the flag stays set and no further query is made.
        if (isText == null) {
            getObjectInfo();
        }
        LOGGER.exiting(
                TObjectType.class.getName(), "isIsText", isText);
        // Unboxes the cached Boolean; a normal return from getObjectInfo() always leaves it set,
        // so it is non-null here.
        return isText;
    }

    /**
     * Подгрузка свойств.
     *
     * @throws SQLException exception
     */
    @Override
    public void getObjectInfo() throws SQLException {
        // log
        LOGGER.entering(TLDRFileSCLOB.class.getName(), "getObjectInfo");
        String command;
        try {
            // Placeholders: 1 is the id, 2 to 7 are the inherited code, name, note, created,
            // creator and interface id, and 8 is the flag.
            command = "declare "
              + "obj dwh." + TLDRFileSCLOB.class.getSimpleName() + "; "
              + "begin "
              + "obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.getObjectInfo("
              + "p_Code=> ?, "
              + "p_Name=> ?, "
              + "p_Note=> ?, "
              + "p_Created=> ?, "
              + "p_Creator=> ?, "
              + "p_InterfaceId=> ?, "
              + "p_IsText=> ?"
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
            cstm.registerOutParameter(8, Types.NUMERIC);
            cstm.execute();
            code = cstm.getString(2);
            name = cstm.getString(3);
            note = cstm.getString(4);
            created = cstm.getTimestamp(5);
            creator = cstm.getString(6);
            interfaceClassId = cstm.getBigDecimal(7);
            // The flag arrives as NUMERIC and is converted by getBoolean(8). Per JDBC, 0 gives
            // false, 1 gives true, and a database NULL also gives false, so an unset flag reads as
            // false rather than unknown.
            isText = cstm.getBoolean(8);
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


    // <editor-fold defaultstate="collapsed" desc="modify actions">
    /**
     * Добавление поля.
     *
     * @param fieldCode имя поля
     * @param name новое значение
     * @param note новое значение
     * @param orderNum новое значение
     * @param fieldLength новое значение
     * @param fieldPos новое значение
     * @param nullSynonym новое значение
     * @return результат
     * @throws SQLException exception
     */
    @Override
    public BigDecimal addSCTabField(
        String fieldCode,
        String name,
        String note,
        BigDecimal orderNum,
        BigDecimal fieldLength,
        BigDecimal fieldPos,
        String nullSynonym)
    throws SQLException {
        // log
        LOGGER.entering(TLDRFileSCLOB.class.getName(), "addSCTabField");
        String command;
        try {
            // The leading "? :=" receives the function's return value. That makes the return
            // placeholder 2 and shifts the seven arguments to placeholders 3 to 9. Index 2 is
            // registered as an out parameter after the inputs are bound, which JDBC allows as long
            // as it happens before execute().
            command = "declare "
              + "obj dwh." + TLDRFileSCLOB.class.getSimpleName() + "; "
              + "begin "
              + "obj := dwh." + getClassName() + "(g_id => ?); "
              + "? := obj.addSCTabField("
              + "p_FieldCode=> ?, "
              + "p_Name=> ?, "
              + "p_Note=> ?, "
              + "p_OrderNum=> ?, "
              + "p_FieldLength=> ?, "
              + "p_FieldPos=> ?, "
              + "p_NullSynonym=> ?"
              + ");"
              + "end;";
            cstm = getConnection().prepareCall(command);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, fieldCode);
            cstm.setString(4, name);
            cstm.setString(5, note);
            cstm.setBigDecimal(6, orderNum);
            cstm.setBigDecimal(7, fieldLength);
            cstm.setBigDecimal(8, fieldPos);
            cstm.setString(9, nullSynonym);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            // Returns the database function's result as a BigDecimal, or null if it returned NULL.
            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addSCTabField", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Изменить код поля.
     *
     * @param fieldCode имя поля
     * @param newFieldCode новое значение
     * @throws SQLException exception
     */
    @Override
    public void modifySCTabFieldCode(
        String fieldCode,
        String newFieldCode)
    throws SQLException {
        // log
        LOGGER.entering(TLDRFileSCLOB.class.getName(), "modifySCTabFieldCode");
        String command;
        try {
            // Placeholder 2 is the current field code and 3 is the new one. Neither code is
            // checked on the Java side before the call.
            command = "declare "
              + "obj dwh." + TLDRFileSCLOB.class.getSimpleName() + "; "
              + "begin "
              + "obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.modifySCTabFieldCode("
              + "p_FieldCode=> ?, "
              + "p_NewFieldCode=> ?"
              + ");"
              + "end;";
            cstm = getConnection().prepareCall(command);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, fieldCode);
            cstm.setString(3, newFieldCode);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "modifySCTabFieldCode", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Удаление поля.
     *
     * @param fieldCode имя поля
     * @throws SQLException exception
     */
    @Override
    public void deleteSCTabField(String fieldCode)
    throws SQLException {
        // log
        LOGGER.entering(TLDRFileSCLOB.class.getName(), "deleteSCTabField");
        String command;
        try {
            // Only the field code identifies the field to remove, and no value cached in this
            // class changes.
            command = "declare "
              + "obj dwh." + TLDRFileSCLOB.class.getSimpleName() + "; "
              + "begin "
              + "obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.deleteSCTabField("
              + "p_FieldCode=> ?"
              + ");"
              + "end;";
            cstm = getConnection().prepareCall(command);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, fieldCode);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteSCTabField", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Изменение свойств поля.
     *
     * @param fieldCode имя поля
     * @param name новое значение
     * @param note новое значение
     * @param orderNum новое значение
     * @param fieldLength новое значение
     * @param fieldPos новое значение
     * @param nullSynonym новое значение
     * @throws SQLException exception
     */
    @Override
    public void modifySCTabField(
        String fieldCode,
        String name,
        String note,
        BigDecimal orderNum,
        BigDecimal fieldLength,
        BigDecimal fieldPos,
        String nullSynonym)
    throws SQLException {
        // log
        LOGGER.entering(TLDRFileSCLOB.class.getName(), "modifySCTabField");
        String command;
        try {
            // Same argument order as addSCTabField, but with no return value, so the inputs start
            // at placeholder 2 instead of 3.
            command = "declare "
              + "obj dwh." + TLDRFileSCLOB.class.getSimpleName() + "; "
              + "begin "
              + "obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.modifySCTabField("
              + "p_FieldCode=> ?, "
              + "p_Name=> ?, "
              + "p_Note=> ?, "
              + "p_OrderNum=> ?, "
              + "p_FieldLength=> ?, "
              + "p_FieldPos=> ?, "
              + "p_NullSynonym=> ?"
              + ");"
              + "end;";
            cstm = getConnection().prepareCall(command);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, fieldCode);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, orderNum);
            cstm.setBigDecimal(6, fieldLength);
            cstm.setBigDecimal(7, fieldPos);
            cstm.setString(8, nullSynonym);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "modifySCTabField", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Изменение свойств.
     *
     * @param isText новое значение
     * @throws SQLException exception
     */
    public void setAttributes(boolean isText) throws SQLException {
        // log
        LOGGER.entering(TLDRFileSCLOB.class.getName(), "setAttributes");
        String command;
        try {
            command = "declare "
              + "obj dwh." + TLDRFileSCLOB.class.getSimpleName() + "; "
              + "begin "
              + "obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.setAttributes("
              + "p_IsText=> ?"
              + ");"
              + "end;";
            cstm = getConnection().prepareCall(command);
            cstm.setBigDecimal(1, id);
            // setBoolean binds the flag here, and getObjectInfo() later reads it back from a
            // NUMERIC out parameter through getBoolean.
            cstm.setBoolean(2, isText);
            cstm.execute();
            // The cache is set only after execute() succeeds, so it matches what was written. On
            // failure it keeps its old value.
            this.isText = isText;
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "setAttributes", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }
    // </editor-fold>
}
