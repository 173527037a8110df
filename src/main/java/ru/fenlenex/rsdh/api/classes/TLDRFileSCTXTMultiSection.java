package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;

import ru.fenlenex.rsdh.api.rs.TRSSCSectionFieldList;
import ru.fenlenex.rsdh.api.rs.TRSSCSectionList;

/**
 * Text-file structure made of several sections, each with its own prefix, line numbers and
 * delimiter. Every method builds an anonymous PL/SQL block that constructs the dwh object for this
 * id and calls the matching method on it. The statement is kept in the shared field cstm, so one
 * object should not run two calls at once.
 */
public class TLDRFileSCTXTMultiSection extends TLDRFileSCTXT {

    /**
     * Cache filled by getSectionList and reset by refresh. Null means the list must be read from
     * the database.
     */
    private ArrayList<TRSSCSectionList> getSectionList;
    /**
     * Holds the result of the latest getSectionFieldList call. It is never returned from cache,
     * because the result depends on the filter.
     */
    private ArrayList<TRSSCSectionFieldList> getSectionFieldList;

    public TLDRFileSCTXTMultiSection(BigDecimal objId) {
        super(objId);
    }

    /**
     * Обновление параметров объекта
     */
    @Override
    public void refresh() {
        LOGGER.entering(TLDRFileSCTXTMultiSection.class.getName(), "refresh");
        super.refresh();
        // Clearing both lists forces the next getSectionList call to query the database again.
        getSectionList = null;
        getSectionFieldList = null;
    }

    /**
     * Получение списка секций структуры записи.
     */
    public ArrayList<TRSSCSectionList> getSectionList()
            throws SQLException {
        LOGGER.entering(TLDRFileSCTXTMultiSection.class.getName(),
                "getSectionList");
        try {
            // The cached list is returned as the same instance, so changes a caller makes are seen
            // by later callers. addSection, modifySection and deleteSection do not clear it; call
            // refresh to see their effect.
            if (getSectionList != null) {
                //Пропуск выполнения метода, если уже был вызван ранее
                LOGGER.exiting(TObjectType.class.getName(),
                        "getSectionList", getSectionList);
                // Returning here still runs the outer finally, which closes the cstm left from an
                // earlier call. Under JDBC, closing an already closed statement has no effect.
                return getSectionList;
            }
            // The variable is typed by this class's simple name, while the constructor called is
            // the one named by getClassName(). Both must exist in the dwh schema.
            String strCall = "declare "
                    + "obj  dwh." + TLDRFileSCTXTMultiSection.class.
                    getSimpleName() + " ;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.getSectionList("
                    + "p_resultset=> ?);"
                    + "end;";

            //Подготовка запроса
            cstm = getConnection().prepareCall(strCall);

            //Задание входных в ыходных параметров
            cstm.setBigDecimal(1, id);
            // The ref cursor type is Oracle-specific. The cursor comes back as a ResultSet through
            // getObject.
            cstm.registerOutParameter(2, OracleTypes.CURSOR);

            // Выполнение запроса
            cstm.execute();

            // Разбирается результат работы процедуры
            ResultSet rs = (ResultSet) cstm.getObject(2);
            // The inner finally closes the cursor before the outer one closes the statement that
            // produced it.
            try {
                ArrayList<TRSSCSectionList> list = new ArrayList<>();
                TRSSCSectionList elem = null;
                // An empty cursor yields an empty list, which is cached like any other, so the
                // query is not repeated.
                while (rs.next()) {
                    // Column positions 1 to 10 must match the select list of the cursor opened by
                    // the server method. getBoolean turns NULL into false.
                    elem = new TRSSCSectionList(
                            rs.getBigDecimal(1),
                            rs.getString(2),
                            rs.getBigDecimal(3),
                            rs.getBigDecimal(4),
                            rs.getString(5),
                            rs.getBigDecimal(6),
                            rs.getBoolean(7),
                            rs.getString(8),
                            rs.getString(9),
                            rs.getBoolean(10));
                    list.add(elem);
                }
                getSectionList = list;
            } finally {
                // Закрываем courser.
                if (rs != null) rs.close();
            }
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getSectionList", ex);
            throw ex;
        } finally {
            //Закрытие CallableStatement
            if (cstm != null) cstm.close();
        }
        // Only reached after a fresh query; the cached path logs and returns earlier.
        LOGGER.exiting(TObjectType.class.getName(),
                "getSectionList", getSectionList);
        return getSectionList;
    }

    /**
     * Получение списка полей структуры записи.
     *
     * @param sectionFilter условие на секцию
     */
    public ArrayList<TRSSCSectionFieldList> getSectionFieldList(
            String sectionFilter) throws SQLException {
        LOGGER.entering(TLDRFileSCTXTMultiSection.class.getName(),
                "getSectionFieldList");
        try {
            // There is no cache check here: every call queries, since the result depends on
            // sectionFilter.
            String strCall = "declare "
                    + "obj  dwh." + TLDRFileSCTXTMultiSection.class.
                    getSimpleName() + " ;"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.getSectionFieldList("
                    + "p_sectionfilter=> ?, "
                    + "p_resultset=> ?);"
                    + "end;";

            //Подготовка запроса
            cstm = getConnection().prepareCall(strCall);

            //Задание входных в ыходных параметров
            cstm.setBigDecimal(1, id);
            cstm.setString(2, sectionFilter);
            cstm.registerOutParameter(3, OracleTypes.CURSOR);

            // Выполнение запроса
            cstm.execute();

            // Разбирается результат работы процедуры
            ResultSet rs = (ResultSet) cstm.getObject(3);
            try {
                // Overwritten on each call, so only the latest filtered result is kept.
                getSectionFieldList = new ArrayList<>();
                TRSSCSectionFieldList elem = null;
                while (rs.next()) {
                    // Twelve positional columns, whose order must match the cursor select list.
                    elem = new TRSSCSectionFieldList(
                            rs.getBigDecimal(1),
                            rs.getString(2),
                            rs.getString(3),
                            rs.getString(4),
                            rs.getBigDecimal(5),
                            rs.getBigDecimal(6),
                            rs.getBigDecimal(7),
                            rs.getString(8),
                            rs.getBigDecimal(9),
                            rs.getBigDecimal(10),
                            rs.getBigDecimal(11),
                            rs.getBigDecimal(12));
                    getSectionFieldList.add(elem);
                }
            } finally {
                // Закрываем courser.
                if (rs != null) rs.close();
            }
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getSectionFieldList", ex);
            throw ex;
        } finally {
            //Закрытие CallableStatement
            if (cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(),
                "getSectionFieldList", getSectionFieldList);
        return getSectionFieldList;
    }

    /**
     * Добавление секции в структуру записи.
     *
     * @param name               наименование секции
     * @param level              уровень поиска секции
     * @param firstLineNumber    номер строки записи, с которой ведется поиск
     * @param linePrefix         префикс строки, являющейся началом секции
     * @param lineNumber         номер строки в которой начинается секция
     * @param prefixAlways       признак обязательного наличия префикса
     * @param sectionEnding      маркер окончания секции
     * @param delimStr           строка-разделитель полей секции
     * @param enableDelimInValue признак игнорирования разделителя полей,
     *                           встречающегося в значении поля
     */
    public void addSection(String name,
                           BigDecimal level,
                           BigDecimal firstLineNumber,
                           String linePrefix,
                           BigDecimal lineNumber,
                           boolean prefixAlways,
                           String sectionEnding,
                           String delimStr,
                           boolean enableDelimInValue)
            throws SQLException {
        LOGGER.entering(TLDRFileSCTXTMultiSection.class.getName(), "addSection");
        // Placeholder 1 is the object id. Indexes 2 to 10 follow the order the parameters are
        // written in the call string, whatever order the PL/SQL method declares them in.
        try {
            //Формирование строки вызова метода
            String strCall = "declare "
                    + "obj dwh." + TLDRFileSCTXTMultiSection.class.getSimpleName() + ";"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.addSection("
                    + "p_Name=> ?, "
                    + "p_Level=> ?, "
                    + "p_FirstLineNumber=> ?, "
                    + "p_LinePrefix=> ?, "
                    + "p_LineNumber=> ?, "
                    + "p_PrefixAlways=> ?, "
                    + "p_SectionEnding=> ?, "
                    + "p_DelimStr=> ?, "
                    + "p_EnableDelimInValue=> ?);"
                    + "end;";

            //Подготовка запроса
            cstm = getConnection().prepareCall(strCall);

            //Задание входных параметров
            cstm.setBigDecimal(1, id);
            cstm.setString(2, name);
            cstm.setBigDecimal(3, level);
            cstm.setBigDecimal(4, firstLineNumber);
            cstm.setString(5, linePrefix);
            cstm.setBigDecimal(6, lineNumber);
            cstm.setBoolean(7, prefixAlways);
            cstm.setString(8, sectionEnding);
            cstm.setString(9, delimStr);
            cstm.setBoolean(10, enableDelimInValue);

            // Выполнение запроса
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "addSection", ex);
            throw ex;
        } finally {
            //Закрытие CallableStatement
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Изменение секции в структуре записи.
     *
     * @param sectionId          идентификатор секции
     * @param name               наименование секции
     * @param level              уровень поиска секции
     * @param firstLineNumber    номер строки записи, с которой ведется поиск
     * @param linePrefix         префикс строки, являющейся началом секции
     * @param lineNumber         номер строки в которой начинается секция
     * @param prefixAlways       признак обязательного наличия префикса
     * @param sectionEnding      маркер окончания секции
     * @param delimStr           строка-разделитель полей секции
     * @param enableDelimInValue признак игнорирования разделителя полей,
     *                           встречающегося в значении поля
     */
    public void modifySection(BigDecimal sectionId,
                              String name,
                              BigDecimal level,
                              BigDecimal firstLineNumber,
                              String linePrefix,
                              BigDecimal lineNumber,
                              boolean prefixAlways,
                              String sectionEnding,
                              String delimStr,
                              boolean enableDelimInValue)
            throws SQLException {
        LOGGER.entering(TLDRFileSCTXTMultiSection.class.getName(), "modifySection");
        // Same layout as addSection, except that sectionId is inserted at index 2, shifting every
        // later index by one.
        try {
            //Формирование строки вызова метода
            String strCall = "declare "
                    + "obj dwh." + TLDRFileSCTXTMultiSection.class.getSimpleName() + ";"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.modifySection("
                    + "p_SectionID=> ?, "
                    + "p_Name=> ?, "
                    + "p_Level=> ?, "
                    + "p_FirstLineNumber=> ?, "
                    + "p_LinePrefix=> ?, "
                    + "p_LineNumber=> ?, "
                    + "p_PrefixAlways=> ?, "
                    + "p_SectionEnding=> ?, "
                    + "p_DelimStr=> ?, "
                    + "p_EnableDelimInValue=> ?);"
                    + "end;";

            //Подготовка запроса
            cstm = getConnection().prepareCall(strCall);

            //Задание входных параметров
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, sectionId);
            cstm.setString(3, name);
            cstm.setBigDecimal(4, level);
            cstm.setBigDecimal(5, firstLineNumber);
            cstm.setString(6, linePrefix);
            cstm.setBigDecimal(7, lineNumber);
            cstm.setBoolean(8, prefixAlways);
            cstm.setString(9, sectionEnding);
            cstm.setString(10, delimStr);
            cstm.setBoolean(11, enableDelimInValue);

            // Выполнение запроса
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "modifySection", ex);
            throw ex;
        } finally {
            //Закрытие CallableStatement
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Удаление секции.
     *
     * @param sectionId идентификатор секции
     */
    public void deleteSection(BigDecimal sectionId) throws SQLException {
        LOGGER.entering(TLDRFileSCTXTMultiSection.class.getName(), "deleteSection");
        // Removes the section on the server only. A cached section list keeps showing it until
        // refresh.
        try {
            //Формирование строки вызова метода
            String strCall = "declare "
                    + "obj dwh." + TLDRFileSCTXTMultiSection.class.getSimpleName() + ";"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.deleteSection("
                    + "p_SectionID=> ?);"
                    + "end;";

            //Подготовка запроса
            cstm = getConnection().prepareCall(strCall);

            //Задание входных параметров
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, sectionId);

            // Выполнение запроса
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "deleteSection", ex);
            throw ex;
        } finally {
            //Закрытие CallableStatement
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Добавление поля к структуре записи.
     *
     * @param fieldCode    код поля
     * @param name         наименование поля
     * @param note         описание поля
     * @param orderNum     номер поля на уровне структуры файла
     *                     (для повторяющихся полей)
     * @param fieldLength  длина поля в файле
     * @param fieldPos     позиция начала поля в файле
     * @param nullSynonym  строка, заменяющая пустое значение
     */
    @Override
    public BigDecimal addSCTabField(String fieldCode,
                                    String name,
                                    String note,
                                    BigDecimal orderNum,
                                    BigDecimal fieldLength,
                                    BigDecimal fieldPos,
                                    String nullSynonym)
            throws SQLException {
        LOGGER.entering(TLDRFileSCTXTMultiSection.class.getName(), "addSCTabField");
        // The "? :=" makes this a function call. Its result is the placeholder at index 2, so the
        // inputs start at index 3.
        try {
            //Формирование строки вызова метода
            String strCall = "declare "
                    + "obj dwh." + TLDRFileSCTXTMultiSection.class.getSimpleName() + ";"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "? := obj.addSCTabField("
                    + "p_FieldCode=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_OrderNum=> ?, "
                    + "p_FieldLength=> ?, "
                    + "p_FieldPos=> ?, "
                    + "p_NullSynonym=> ?);"
                    + "end;";

            //Подготовка запроса
            cstm = getConnection().prepareCall(strCall);

            //Задание входных в ыходных параметров
            cstm.setBigDecimal(1, id);
            cstm.setString(3, fieldCode);
            cstm.setString(4, name);
            cstm.setString(5, note);
            cstm.setBigDecimal(6, orderNum);
            cstm.setBigDecimal(7, fieldLength);
            cstm.setBigDecimal(8, fieldPos);
            cstm.setString(9, nullSynonym);
            // Registering the out parameter after the inputs is allowed. Only its index has to
            // match the return placeholder.
            cstm.registerOutParameter(2, Types.NUMERIC);

            // Выполнение запроса
            cstm.execute();
            // The new id is read before the finally block closes the statement, since it cannot be
            // read after close.
            return cstm.getBigDecimal(2);
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "addSCTabField", ex);
            throw ex;
        } finally {
            //Закрытие CallableStatement
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Изменение поля структуры записи.
     *
     * @param fieldCode    код поля
     * @param name         наименование поля
     * @param note         описание поля
     * @param orderNum     номер поля на уровне структуры файла
     *                     (для повторяющихся полей)
     * @param fieldLength  длина поля в файле
     * @param fieldPos     позиция начала поля в файле
     * @param nullSynonym  строка, заменяющая пустое значение
     */
    @Override
    public void modifySCTabField(String fieldCode,
                                 String name,
                                 String note,
                                 BigDecimal orderNum,
                                 BigDecimal fieldLength,
                                 BigDecimal fieldPos,
                                 String nullSynonym)
            throws SQLException {
        LOGGER.entering(TLDRFileSCTXTMultiSection.class.getName(), "modifySCTabField");
        // This is a procedure call with no return value, so the inputs start at index 2, unlike
        // addSCTabField.
        try {
            //Формирование строки вызова метода
            String strCall = "declare "
                    + "obj dwh." + TLDRFileSCTXTMultiSection.class.getSimpleName() + ";"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.modifySCTabField("
                    + "p_FieldCode=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_OrderNum=> ?, "
                    + "p_FieldLength=> ?, "
                    + "p_FieldPos=> ?, "
                    + "p_NullSynonym=> ?);"
                    + "end;";

            //Подготовка запроса
            cstm = getConnection().prepareCall(strCall);

            //Задание входных параметров
            cstm.setBigDecimal(1, id);
            cstm.setString(2, fieldCode);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, orderNum);
            cstm.setBigDecimal(6, fieldLength);
            cstm.setBigDecimal(7, fieldPos);
            cstm.setString(8, nullSynonym);

            // Выполнение запроса
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "modifySCTabField", ex);
            throw ex;
        } finally {
            //Закрытие CallableStatement
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Добавление поля секции.
     *
     * @param fieldCode     код поля секции
     * @param name          наименование поля секции
     * @param note          описание поля секции
     * @param orderNum      номер поля на уровне структуры файла
     *                      (для повторяющихся полей)
     * @param fieldLength   длина поля в файле
     * @param fieldPos      позиция начала поля в строке секции
     * @param nullSynonym   строка, заменяющая пустое значение
     * @param lineNumber    номер строки секции, в которой расположено поле
     * @param sectOrderNum  номер поля секции на уровне секции
     *                      (для повторяющихся полей)
     * @param sectionId идентификатор секции
     */
    public BigDecimal addSCSectField(String fieldCode,
                                     String name,
                                     String note,
                                     BigDecimal orderNum,
                                     BigDecimal fieldLength,
                                     BigDecimal fieldPos,
                                     String nullSynonym,
                                     BigDecimal lineNumber,
                                     BigDecimal sectOrderNum,
                                     BigDecimal sectionId) throws SQLException {
        LOGGER.entering(TLDRFileSCTXTMultiSection.class.getName(), "addSCSectField");
        // Named notation binds by name, so p_SetionID must be spelled exactly as the PL/SQL
        // parameter is.
        try {
            //Формирование строки вызова метода
            String strCall = "declare "
                    + "obj dwh." + TLDRFileSCTXTMultiSection.class.getSimpleName() + ";"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "? := obj.addSCSectField("
                    + "p_FieldCode=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_OrderNum=> ?, "
                    + "p_FieldLength=> ?, "
                    + "p_FieldPos=> ?, "
                    + "p_NullSynonym=> ?, "
                    + "p_LineNumber=> ?, "
                    + "p_SectOrderNum=> ?, "
                    + "p_SetionID=> ?);"
                    + "end;";

            //Подготовка запроса
            cstm = getConnection().prepareCall(strCall);

            //Задание входных в ыходных параметров
            cstm.setBigDecimal(1, id);
            cstm.setString(3, fieldCode);
            cstm.setString(4, name);
            cstm.setString(5, note);
            cstm.setBigDecimal(6, orderNum);
            cstm.setBigDecimal(7, fieldLength);
            cstm.setBigDecimal(8, fieldPos);
            cstm.setString(9, nullSynonym);
            cstm.setBigDecimal(10, lineNumber);
            cstm.setBigDecimal(11, sectOrderNum);
            cstm.setBigDecimal(12, sectionId);
            // Index 2 is the function result. The inputs occupy indexes 3 to 12, with sectionId
            // last.
            cstm.registerOutParameter(2, Types.NUMERIC);

            // Выполнение запроса
            cstm.execute();
            return cstm.getBigDecimal(2);
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "addSCSectField", ex);
            throw ex;
        } finally {
            //Закрытие CallableStatement
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Изменение поля секции.
     *
     * @param fieldCode     код поля секции
     * @param name          наименование поля секции
     * @param note          описание поля секции
     * @param orderNum      номер поля на уровне структуры файла
     *                      (для повторяющихся полей)
     * @param fieldLength   длина поля в файле
     * @param fieldPos      позиция начала поля в строке секции
     * @param nullSynonym   строка, заменяющая пустое значение
     * @param lineNumber    номер строки секции, в котором расположено поле
     * @param sectOrderNum  номер поля секции на уровне секции
     *                      (для повторяющихся полей)
     * @param sectionId     идентификатор секции
     */
    public void modifySCSectField(String fieldCode,
                                  String name,
                                  String note,
                                  BigDecimal orderNum,
                                  BigDecimal fieldLength,
                                  BigDecimal fieldPos,
                                  String nullSynonym,
                                  BigDecimal lineNumber,
                                  BigDecimal sectOrderNum,
                                  BigDecimal sectionId) throws SQLException {
        LOGGER.entering(TLDRFileSCTXTMultiSection.class.getName(), "modifySCSectField");
        // Procedure call: the inputs occupy indexes 2 to 11 in the order of the call string, with
        // sectionId last. It uses the same p_SetionID name as addSCSectField.
        try {
            //Формирование строки вызова метода
            String strCall = "declare "
                    + "obj dwh." + TLDRFileSCTXTMultiSection.class.getSimpleName() + ";"
                    + " begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.modifySCSectField("
                    + "p_FieldCode=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_OrderNum=> ?, "
                    + "p_FieldLength=> ?, "
                    + "p_FieldPos=> ?, "
                    + "p_NullSynonym=> ?, "
                    + "p_LineNumber=> ?, "
                    + "p_SectOrderNum=> ?, "
                    + "p_SetionID=> ?);"
                    + "end;";

            //Подготовка запроса
            cstm = getConnection().prepareCall(strCall);

            //Задание входных параметров
            cstm.setBigDecimal(1, id);
            cstm.setString(2, fieldCode);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, orderNum);
            cstm.setBigDecimal(6, fieldLength);
            cstm.setBigDecimal(7, fieldPos);
            cstm.setString(8, nullSynonym);
            cstm.setBigDecimal(9, lineNumber);
            cstm.setBigDecimal(10, sectOrderNum);
            cstm.setBigDecimal(11, sectionId);

            // Выполнение запроса
            cstm.execute();
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "modifySCSectField", ex);
            throw ex;
        } finally {
            //Закрытие CallableStatement
            if (cstm != null) cstm.close();
        }
    }
}
