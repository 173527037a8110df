/*
 * Extends the base recurrence with repeatWeek and seven values wD1 to wD7, giving eleven
 * attributes in all. Reading and writing share one order, so the SQL type must declare its
 * attributes in exactly this sequence.
 */
package ru.fenlenex.rsdh.api.classes.objtypes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;

public class TRecWeekly extends TRecurrence {

    public static final String SQL_TYPE_NAME = "DWH.TRECWEEKLY";
    /**
     * Fourth attribute, directly after the inherited endAfter.
     */
    public BigDecimal repeatWeek;
    public BigDecimal wD1;
    public BigDecimal wD2;
    public BigDecimal wD3;
    public BigDecimal wD4;
    public BigDecimal wD5;
    public BigDecimal wD6;
    public BigDecimal wD7;

    @Override
    public String getSQLTypeName() throws SQLException {
        return SQL_TYPE_NAME;
    }

    @Override
    public void readSQL(SQLInput sqlInput, String string) throws SQLException {
        super.readSQL(sqlInput, string);
        repeatWeek = sqlInput.readBigDecimal();
        wD1 = sqlInput.readBigDecimal();
        wD2 = sqlInput.readBigDecimal();
        wD3 = sqlInput.readBigDecimal();
        wD4 = sqlInput.readBigDecimal();
        wD5 = sqlInput.readBigDecimal();
        wD6 = sqlInput.readBigDecimal();
        wD7 = sqlInput.readBigDecimal();
    }

    @Override
    public void writeSQL(SQLOutput sqlOutput) throws SQLException {
        super.writeSQL(sqlOutput);
        sqlOutput.writeBigDecimal(repeatWeek);
        sqlOutput.writeBigDecimal(wD1);
        sqlOutput.writeBigDecimal(wD2);
        sqlOutput.writeBigDecimal(wD3);
        sqlOutput.writeBigDecimal(wD4);
        sqlOutput.writeBigDecimal(wD5);
        sqlOutput.writeBigDecimal(wD6);
        sqlOutput.writeBigDecimal(wD7);
    }

}
