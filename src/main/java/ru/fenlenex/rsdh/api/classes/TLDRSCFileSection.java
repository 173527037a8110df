package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Секция загружаемого файла
 */
public class TLDRSCFileSection extends TObjectType {

    /**
     * All fields load together through getObjectInfo, and null means not loaded. The two flags use
     * Boolean rather than boolean so that null can mean not loaded.
     */
    protected String name;
    protected BigDecimal level;
    protected BigDecimal firstLineNumber;
    protected String linePrefix;
    protected BigDecimal lineNumber;
    protected Boolean prefixAlways;
    protected String sectionEnding;
    protected String delimStr;
    protected Boolean enableDelimInValue;
    protected BigDecimal sRSClassId;

    public TLDRSCFileSection(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TLDRSCFileSection.class.getName(), "refresh");
        super.refresh();
        // All cached fields are cleared here so that the next getter reloads them.
        name = null;
        level = null;
        firstLineNumber = null;
        linePrefix = null;
        lineNumber = null;
        prefixAlways = null;
        sectionEnding = null;
        delimStr = null;
        enableDelimInValue = null;
        sRSClassId = null;
    }

    /**
     * Наименование серкиции
     *
     * @throws SQLException
     */
    public String getName() throws SQLException {
        LOGGER.entering(TLDRSCFileSection.class.getName(), "getName");
        // Lazy load: any null field triggers the full getObjectInfo call, which refills every
        // field. A column that is NULL in the database stays null, so the getter queries again on
        // the next call.
        if (name == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getName", name);
        return name;
    }

    /**
     * Уровень секции файла
     *
     * @throws SQLException
     */
    public BigDecimal getLevel() throws SQLException {
        LOGGER.entering(TLDRSCFileSection.class.getName(), "getLevel");
        if (level == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getLevel", level);
        return level;
    }

    /**
     * Номер строки с которой начинается секция
     *
     * @throws SQLException
     */
    public BigDecimal getFirstLineNumber() throws SQLException {
        LOGGER.entering(TLDRSCFileSection.class.getName(), "getFirstLineNumber");
        if (firstLineNumber == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getFirstLineNumber", firstLineNumber);
        return firstLineNumber;
    }

    /**
     * Начальный сивол строки секции (например, для области примечаний это может быть "!")
     *
     * @throws SQLException
     */
    public String getLinePrefix() throws SQLException {
        LOGGER.entering(TLDRSCFileSection.class.getName(), "getLinePrefix");
        if (linePrefix == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getLinePrefix", linePrefix);
        return linePrefix;
    }

    /**
     * LineNumber
     *
     * @throws SQLException
     */
    public BigDecimal getLineNumber() throws SQLException {
        LOGGER.entering(TLDRSCFileSection.class.getName(), "getLineNumber");
        if (lineNumber == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getLineNumber", lineNumber);
        return lineNumber;
    }

    /**
     * Всегда проверять секцию файла на совпадение с LinePrefix
     *
     * @throws SQLException
     */
    public boolean isPrefixAlways() throws SQLException {
        LOGGER.entering(TLDRSCFileSection.class.getName(), "isPrefixAlways");
        if (prefixAlways == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "isPrefixAlways", prefixAlways);
        // Unboxed to a primitive. After getObjectInfo this field is never null, because getBoolean
        // maps SQL NULL to false.
        return prefixAlways;
    }

    /**
     * Окончание секции файла
     *
     * @throws SQLException
     */
    public String getSectionEnding() throws SQLException {
        LOGGER.entering(TLDRSCFileSection.class.getName(), "getSectionEnding");
        if (sectionEnding == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getSectionEnding", sectionEnding);
        return sectionEnding;
    }

    /**
     * Строка разделитель(Например "|")
     *
     * @throws SQLException
     */
    public String getDelimStr() throws SQLException {
        LOGGER.entering(TLDRSCFileSection.class.getName(), "getDelimStr");
        if (delimStr == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getDelimStr", delimStr);
        return delimStr;
    }

    /**
     * Разрешить наличие границ полей в поле
     *
     * @throws SQLException
     */
    public boolean isEnableDelimInValue() throws SQLException {
        LOGGER.entering(TLDRSCFileSection.class.getName(), "isEnableDelimInValue");
        if (enableDelimInValue == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "isEnableDelimInValue", enableDelimInValue);
        // Unboxed like isPrefixAlways; after loading, a NULL column reads as false.
        return enableDelimInValue;
    }

    /**
     * ИД структуры файла для секции
     *
     * @throws SQLException
     */
    public BigDecimal getSRSClassId() throws SQLException {
        LOGGER.entering(TLDRSCFileSection.class.getName(), "getSRSClassId");
        if (sRSClassId == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getSRSClassId", sRSClassId);
        return sRSClassId;
    }

    /**
     * <pre>
     * TLDRSCFileSection
     *
     * 'Заполнение полей объекта
     * @Override
     * PROCEDURE getObjectInfo(
     * 	p_Name OUT VARCHAR2, -- 'Наименование серкиции
     * 	p_Level OUT NUMBER, -- 'Уровень секции файла
     * 	p_FirstLineNumber OUT NUMBER, -- 'Номер строки с которой начинается секция
     * 	p_LinePrefix OUT VARCHAR2, -- 'Начальный сивол строки секции (например, для области примечаний это может быть "!")
     * 	p_LineNumber OUT NUMBER, -- 'LineNumber
     * 	p_PrefixAlways OUT NUMBER, -- 'Всегда проверять секцию файла на совпадение с LinePrefix
     * 	p_SectionEnding OUT VARCHAR2, -- 'Окончание секции файла
     * 	p_DelimStr OUT VARCHAR2, -- 'Строка разделитель(Например "|")
     * 	p_EnableDelimInValue OUT NUMBER, -- 'Разрешить наличие границ полей в поле
     * 	p_SRSClassID OUT NUMBER); -- 'ИД структуры файла для секции
     * </pre>
     *
     * @throws SQLException
     */
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TLDRSCFileSection.class.getName(), "getObjectInfo");
        try {
            // obj is declared as TLDRSCFileSection but constructed from getClassName(), so a
            // subtype's getObjectInfo runs in the database. Binds 2 to 11 follow the named
            // parameters in order, p_Name through p_SRSClassID.
            String preparSQLBlock = "declare obj dwh.TLDRSCFileSection; begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.getObjectInfo("
                    + "p_Name=> ?, "
                    + "p_Level=> ?, "
                    + "p_FirstLineNumber=> ?, "
                    + "p_LinePrefix=> ?, "
                    + "p_LineNumber=> ?, "
                    + "p_PrefixAlways=> ?, "
                    + "p_SectionEnding=> ?, "
                    + "p_DelimStr=> ?, "
                    + "p_EnableDelimInValue=> ?, "
                    + "p_SRSClassID=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(preparSQLBlock);
            // IN Параметры
            cstm.setBigDecimal(1, id);
            // OUT Параметры
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.registerOutParameter(3, Types.NUMERIC);
            cstm.registerOutParameter(4, Types.NUMERIC);
            cstm.registerOutParameter(5, Types.VARCHAR);
            cstm.registerOutParameter(6, Types.NUMERIC);
            // The two flags travel as NUMBER, so they are registered as NUMERIC and converted on
            // read.
            cstm.registerOutParameter(7, Types.NUMERIC);
            cstm.registerOutParameter(8, Types.VARCHAR);
            cstm.registerOutParameter(9, Types.VARCHAR);
            cstm.registerOutParameter(10, Types.NUMERIC);
            cstm.registerOutParameter(11, Types.NUMERIC);

            cstm.execute();

            // Indexes must match the registrations above one for one: 2 is name and 11 is
            // sRSClassId.
            name = cstm.getString(2);
            level = cstm.getBigDecimal(3);
            firstLineNumber = cstm.getBigDecimal(4);
            linePrefix = cstm.getString(5);
            lineNumber = cstm.getBigDecimal(6);
            // getBoolean on a NUMBER gives false for 0 or NULL and true for any other value, for
            // example 1.
            prefixAlways = cstm.getBoolean(7);
            sectionEnding = cstm.getString(8);
            delimStr = cstm.getString(9);
            enableDelimInValue = cstm.getBoolean(10);
            sRSClassId = cstm.getBigDecimal(11);

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }
}
