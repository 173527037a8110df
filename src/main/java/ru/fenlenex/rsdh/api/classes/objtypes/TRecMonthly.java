/*
 * Extends the base recurrence with repeatMonth and one value per calendar month, m1 to m12, and is
 * itself the parent of the two other monthly variants. Those variants add their attributes after
 * the sixteen read here, so the order in this class fixes their positions too.
 */
package ru.fenlenex.rsdh.api.classes.objtypes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;

public class TRecMonthly extends TRecurrence {

    public static final String SQL_TYPE_NAME = "DWH.TRECMONTHLY";
    /**
     * Read right after the three base attributes, as the fourth attribute.
     */
    public BigDecimal repeatMonth;
    public BigDecimal m1;// Январь
    public BigDecimal m2;// Февраль
    public BigDecimal m3;// Март
    public BigDecimal m4;// Апрель
    public BigDecimal m5;// Май
    public BigDecimal m6;// Июнь
    public BigDecimal m7;// Июль
    public BigDecimal m8;// Август
    public BigDecimal m9;// Сентябрь
    public BigDecimal m10;// Октябрь
    public BigDecimal m11;// Ноябрь
    public BigDecimal m12;// Декабрь

    @Override
    public String getSQLTypeName() throws SQLException {
        return SQL_TYPE_NAME;
    }

    @Override
    public void readSQL(SQLInput sqlInput, String string) throws SQLException {
        super.readSQL(sqlInput, string);
        repeatMonth = sqlInput.readBigDecimal();
        m1 = sqlInput.readBigDecimal();
        m2 = sqlInput.readBigDecimal();
        m3 = sqlInput.readBigDecimal();
        m4 = sqlInput.readBigDecimal();
        m5 = sqlInput.readBigDecimal();
        m6 = sqlInput.readBigDecimal();
        m7 = sqlInput.readBigDecimal();
        m8 = sqlInput.readBigDecimal();
        m9 = sqlInput.readBigDecimal();
        m10 = sqlInput.readBigDecimal();
        m11 = sqlInput.readBigDecimal();
        m12 = sqlInput.readBigDecimal();
    }

    @Override
    public void writeSQL(SQLOutput sqlOutput) throws SQLException {
        super.writeSQL(sqlOutput);
        sqlOutput.writeBigDecimal(repeatMonth);
        sqlOutput.writeBigDecimal(m1);
        sqlOutput.writeBigDecimal(m2);
        sqlOutput.writeBigDecimal(m3);
        sqlOutput.writeBigDecimal(m4);
        sqlOutput.writeBigDecimal(m5);
        sqlOutput.writeBigDecimal(m6);
        sqlOutput.writeBigDecimal(m7);
        sqlOutput.writeBigDecimal(m8);
        sqlOutput.writeBigDecimal(m9);
        sqlOutput.writeBigDecimal(m10);
        sqlOutput.writeBigDecimal(m11);
        sqlOutput.writeBigDecimal(m12);
    }

}
