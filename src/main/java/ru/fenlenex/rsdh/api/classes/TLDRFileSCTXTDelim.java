/*
 * Reads and changes the attributes of a database-side record structure, identified by `id`, by
 * running anonymous PL/SQL blocks through the inherited `CallableStatement` field `cstm`.
 * `getDelimStr` and `isEnableDelimInValue` load lazily: while their cached field is null they call
 * `getObjectInfo`. That one round trip fills all attributes at once, both the inherited ones
 * (code, name, note, created, creator, `interfaceClassId`, `passRowChars`) and this class's two
 * fields. `refresh` empties this class's cache, so the next getter call reads from the database
 * again. `modifyAttributes` writes new values and then mirrors them into the cache.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

public class TLDRFileSCTXTDelim extends TLDRFileSCTXT {

    /**
     * Cached field separator; null means not yet loaded or cleared by refresh. If the database
     * holds NULL here, `getString` returns null, so each later `getDelimStr` call repeats the
     * query.
     */
    protected String delimStr;
    /**
     * Boxed so that null can mean "not loaded"; the getter unboxes it.
     */
    protected Boolean enableDelimInValue;

    public TLDRFileSCTXTDelim(BigDecimal objId) {
        super(objId);
    }

    /**
     * Обновление параметров объекта
     */
    @Override
    public void refresh() {
        LOGGER.entering(TLDRFileSCTXTDelim.class.getName(), "refresh");
        // delimStr and enableDelimInValue are cleared here, so they are loaded again on next use.
        delimStr = null;
        enableDelimInValue = null;
        super.refresh();
    }

    /**
     * Возвращает строку-разделитель полей записи.
     */
    public String getDelimStr() throws SQLException {
        LOGGER.entering(TLDRFileSCTXTDelim.class.getName(), "getDelimStr");
        if (delimStr == null)
            //Заполняем информацию по объекту
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getDelimStr", delimStr);
        return delimStr;
    }

    /**
     * Возвращает признак игнорирования разделителя полей,
     * встречающегося в значении поля.
     */
    public boolean isEnableDelimInValue() throws SQLException {
        LOGGER.entering(TLDRFileSCTXTDelim.class.getName(), "isEnableDelimInValue");
        // After a successful `getObjectInfo` this is never null, because `getBoolean` yields
        // `false` for SQL NULL, so the unboxing on return cannot fail.
        if (enableDelimInValue == null)
            //Заполняем информацию по объекту
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "isEnableDelimInValue", enableDelimInValue);
        return enableDelimInValue;
    }

    /**
     * Заполняет информацию об объекте.
     * Например: code, name, note, created, creator.
     */
    @Override
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TLDRFileSCTXTDelim.class.getName(), "getObjectInfo");
        // Placeholders are numbered in the order they appear in the block: 1 is the object id, and
        // 2 to 10 are `p_Code` through `p_EnableDelimInValue`. Registrations and reads below must
        // keep that numbering.
        try {
            //Формирование строки вызова метода
            String strCall = "declare "
                    + "obj dwh." + TLDRFileSCTXTDelim.class.getSimpleName() + ";"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.getObjectInfo("
                    + "p_Code=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_Created=> ?, "
                    + "p_Creator=> ?, "
                    + "p_InterfaceId=> ?, "
                    + "p_PassRowChars=> ?, "
                    + "p_DelimStr=> ?, "
                    + "p_EnableDelimInValue=> ?);"
                    + "end;";

            //Подготовка запроса
            cstm = getConnection().prepareCall(strCall);

            //Задание входных параметров
            cstm.setBigDecimal(1, id);

            //Регистрация выходных параметров
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.VARCHAR);
            // Registered as `DATE` but read with `getTimestamp`, so `created` receives a
            // `Timestamp` value.
            cstm.registerOutParameter(5, Types.DATE);
            cstm.registerOutParameter(6, Types.VARCHAR);
            cstm.registerOutParameter(7, Types.NUMERIC);
            cstm.registerOutParameter(8, Types.VARCHAR);
            cstm.registerOutParameter(9, Types.VARCHAR);
            // The flag travels as a number; `getBoolean` turns any nonzero value into `true`, and
            // 0 or NULL into `false` (for example 1 gives `true`).
            cstm.registerOutParameter(10, Types.NUMERIC);

            // Выполнение запроса
            cstm.execute();

            //Заполнение полей экземпляра объекта
            code = cstm.getString(2);
            name = cstm.getString(3);
            note = cstm.getString(4);
            created = cstm.getTimestamp(5);
            creator = cstm.getString(6);
            interfaceClassId = cstm.getBigDecimal(7);
            passRowChars = cstm.getString(8);
            delimStr = cstm.getString(9);
            enableDelimInValue = cstm.getBoolean(10);
        } catch (SQLException ex) {
            // Logged and rethrown unchanged; the `finally` block still closes the statement.
            LOGGER.throwing(getClassName(), "getObjectInfo", ex);
            throw ex;
        } finally {
            //Закрытие CallableStatement
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Изменение атрибутов структуры записи.
     *
     * @param passRowChars         символы, пропускаемые перечитыванием
     *                             шаблона записи
     * @param delimStr             строка-разделитель полей записи
     * @param enableDelimInValue   признак игнорирования разделителя полей,
     *                             встречающегося в значении поля
     */
    public void modifyAttributes(String passRowChars,
                                 String delimStr,
                                 boolean enableDelimInValue)
            throws SQLException {
        LOGGER.entering(TLDRFileSCTXTDelim.class.getName(), "modifyAttributes");
        try {
            //Формирование строки вызова метода
            String strCall = "declare "
                    + "obj dwh." + TLDRFileSCTXTDelim.class.getSimpleName() + ";"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.modifyAttributes("
                    + "p_PassRowChars=> ?, "
                    + "p_DelimStr=> ?, "
                    + "p_EnableDelimInValue=> ?);"
                    + "end;";

            //Подготовка запроса
            cstm = getConnection().prepareCall(strCall);

            //Задание входных параметров
            cstm.setBigDecimal(1, id);
            // Positions 2 to 4 follow the block's order: `p_PassRowChars`, `p_DelimStr`,
            // `p_EnableDelimInValue`.
            cstm.setString(2, passRowChars);
            cstm.setString(3, delimStr);
            cstm.setBoolean(4, enableDelimInValue);

            // Выполнение запроса
            cstm.execute();

            // The cache changes only after `execute` returns, so a failed call leaves the previous
            // values in place; the other cached attributes are not touched.
            this.passRowChars = passRowChars;
            this.delimStr = delimStr;
            this.enableDelimInValue = enableDelimInValue;
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "modifyAttributes", ex);
            throw ex;
        } finally {
            //Закрытие CallableStatement
            if (cstm != null) cstm.close();
        }
    }
}
