package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Поле секции файла с заголовком
 */
public class TLDRSCSectField extends TLDRSCTabField {

    /**
     * These are the section-specific fields. The inherited table-field values are filled by the
     * same getObjectInfo call.
     */
    protected BigDecimal lineNumber;
    protected BigDecimal sectOrderNum;
    protected BigDecimal sectionId;

    public TLDRSCSectField(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TLDRSCSectField.class.getName(), "refresh");
        super.refresh();
        lineNumber = null;
        sectOrderNum = null;
        sectionId = null;
    }

    /**
     * LineNumber
     *
     * @throws SQLException
     */
    public BigDecimal getLineNumber() throws SQLException {
        LOGGER.entering(TLDRSCSectField.class.getName(), "getLineNumber");
        // Lazy load: any null section field triggers the full overriding getObjectInfo, which also
        // refills the inherited fields.
        if (lineNumber == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getLineNumber", lineNumber);
        return lineNumber;
    }

    /**
     * Порядок в строке секции
     *
     * @throws SQLException
     */
    public BigDecimal getSectOrderNum() throws SQLException {
        LOGGER.entering(TLDRSCSectField.class.getName(), "getSectOrderNum");
        if (sectOrderNum == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getSectOrderNum", sectOrderNum);
        return sectOrderNum;
    }

    /**
     * ИД секции
     *
     * @throws SQLException
     */
    public BigDecimal getSectionId() throws SQLException {
        LOGGER.entering(TLDRSCSectField.class.getName(), "getSectionId");
        if (sectionId == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getSectionId", sectionId);
        return sectionId;
    }

    /**
     * <pre>
     * TLDRSCSectField
     *
     * 'Заполнение полей объекта
     * @Override
     * PROCEDURE getObjectInfo(
     * 	p_FieldCode OUT VARCHAR2, -- 'Код поля таблицы источника
     * 	p_Name OUT VARCHAR2, -- 'Наименование
     * 	p_Note OUT VARCHAR2, -- 'Примечание
     * 	p_OrderNum OUT NUMBER, -- 'Порядковый номер поля в таблице источника для восприятия данных
     * 	p_FieldLength OUT NUMBER, -- 'Длина поля
     * 	p_FieldPos OUT NUMBER, -- 'Позиция поля в строке источника
     * 	p_NullSynonym OUT VARCHAR2, -- 'Возмодные синонимы NULL значения
     * 	p_TabSourceClassId OUT NUMBER, -- 'Ссылка на таблицу-источник
     * 	p_GTColumnId OUT NUMBER, -- 'Связь с полем геометрии промежуточной таблицы для импорта</pre>
     * <pre>* 	p_LineNumber OUT NUMBER, -- 'LineNumber
     * 	p_SectOrderNum OUT NUMBER, -- 'Порядок в строке секции
     * 	p_SetionID OUT NUMBER); -- 'ИД секции
     * </pre>
     *
     * @throws SQLException
     */
    @Override
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TLDRSCSectField.class.getName(), "getObjectInfo");
        try {
            // This override replaces the table-field call, so one round trip fills everything.
            // Binds 2 to 10 are the inherited table-field values, p_FieldCode through
            // p_GTColumnId. Binds 11 to 13 are p_LineNumber, p_SectOrderNum and p_SetionID.
            String preparSQLBlock = "declare obj dwh.TLDRSCSectField; begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.getObjectInfo("
                    + "p_FieldCode=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_OrderNum=> ?, "
                    + "p_FieldLength=> ?, "
                    + "p_FieldPos=> ?, "
                    + "p_NullSynonym=> ?, "
                    + "p_TabSourceClassId=> ?, "
                    + "p_GTColumnId=> ?, "
                    + "p_LineNumber=> ?, "
                    + "p_SectOrderNum=> ?, "
                    + "p_SetionID=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(preparSQLBlock);
            // IN Параметры
            cstm.setBigDecimal(1, id);
            // OUT Параметры
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.VARCHAR);
            cstm.registerOutParameter(5, Types.NUMERIC);
            cstm.registerOutParameter(6, Types.NUMERIC);
            cstm.registerOutParameter(7, Types.NUMERIC);
            cstm.registerOutParameter(8, Types.VARCHAR);
            cstm.registerOutParameter(9, Types.NUMERIC);
            cstm.registerOutParameter(10, Types.NUMERIC);
            cstm.registerOutParameter(11, Types.NUMERIC);
            cstm.registerOutParameter(12, Types.NUMERIC);
            cstm.registerOutParameter(13, Types.NUMERIC);

            cstm.execute();

            // Indexes must match the registrations one for one; p_FieldCode lands in code.
            code = cstm.getString(2);
            name = cstm.getString(3);
            note = cstm.getString(4);
            orderNum = cstm.getBigDecimal(5);
            fieldLength = cstm.getBigDecimal(6);
            fieldPos = cstm.getBigDecimal(7);
            nullSynonym = cstm.getString(8);
            tabSourceClassId = cstm.getBigDecimal(9);
            gTColumnId = cstm.getBigDecimal(10);
            lineNumber = cstm.getBigDecimal(11);
            sectOrderNum = cstm.getBigDecimal(12);
            // sectionId comes from the parameter named p_SetionID, bind 13.
            sectionId = cstm.getBigDecimal(13);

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
