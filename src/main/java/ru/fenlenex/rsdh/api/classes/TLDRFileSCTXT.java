/*
 * Wraps a file source object of type dwh.TLDRFileSCTXT, adding a passRowChars string to the
 * inherited properties. getObjectInfo() overrides the inherited loader and fills the inherited
 * fields and passRowChars in one PL/SQL call. getPassRowChars() calls it while the field is null.
 * setAttributes() writes a new value and stores it locally once the call succeeds, and refresh()
 * clears it so the next read goes back to the database.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/**
* Описание объекта БД из списка:
* <ul>
* <li>DRFILESCTXT</li>
* </ul>
*/
public class TLDRFileSCTXT extends TLDRFileSourceClass {

    // container properties
    protected String passRowChars;

    /**
     * Создание объекта.
     *
     * @param id идентификатор
     */
    public TLDRFileSCTXT(BigDecimal id) {
        super(id);
    }

    /**
     * Сброс.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TLDRFileSCTXT.class.getName(), "refresh");
        // passRowChars is reset here along with the parent's state.
        passRowChars = null;
        super.refresh();
    }

    // <editor-fold defaultstate="collapsed" desc="object info, get...">
    /**
     * Символы пропуска строк.
     *
     * @return String
     * @throws SQLException exception
     */
    public String getPassRowChars() throws SQLException {
        LOGGER.entering(TLDRFileSCTXT.class.getName(), "getPassRowChars");
        // A value the database returns as null stays null, so each later call repeats the whole
        // load until a non-null value is stored.
        if (passRowChars == null) {
            getObjectInfo();
        }
        LOGGER.exiting(
                TObjectType.class.getName(), "getPassRowChars", passRowChars);
        return passRowChars;
    }

    /**
     * Подгрузка свойств.
     *
     * @throws SQLException exception
     */
    @Override
    public void getObjectInfo() throws SQLException {
        // log
        LOGGER.entering(TLDRFileSCTXT.class.getName(), "getObjectInfo");
        String command;
        try {
            // Placeholders: 1 is the id, 2 to 7 are the inherited code, name, note, created,
            // creator and interface id, and 8 is passRowChars, registered as VARCHAR.
            command = "declare "
              + "obj dwh." + TLDRFileSCTXT.class.getSimpleName() + "; "
              + "begin "
              + "obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.getObjectInfo("
              + "p_Code=> ?, "
              + "p_Name=> ?, "
              + "p_Note=> ?, "
              + "p_Created=> ?, "
              + "p_Creator=> ?, "
              + "p_InterfaceId=> ?, "
              + "p_PassRowChars=> ?"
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
            cstm.execute();
            // Fields change only after execute() succeeds; on failure they keep their earlier
            // values.
            code = cstm.getString(2);
            name = cstm.getString(3);
            note = cstm.getString(4);
            created = cstm.getTimestamp(5);
            creator = cstm.getString(6);
            interfaceClassId = cstm.getBigDecimal(7);
            passRowChars = cstm.getString(8);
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
     * Изменение свойств.
     *
     * @param passRowChars новое значение
     * @throws SQLException exception
     */
    public void setAttributes(
        String passRowChars)
    throws SQLException {
        // log
        LOGGER.entering(TLDRFileSCTXT.class.getName(), "setAttributes");
        String command;
        try {
            command = "declare "
              + "obj dwh." + TLDRFileSCTXT.class.getSimpleName() + "; "
              + "begin "
              + "obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.setAttributes("
              + "p_PassRowChars=> ?"
              + ");"
              + "end;";
            cstm = getConnection().prepareCall(command);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, passRowChars);
            cstm.execute();
            // The cache is updated only after a successful execute(). getPassRowChars() then
            // returns the new value without a query, unless that value is null.
            this.passRowChars = passRowChars;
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
