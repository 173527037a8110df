/*
 * Adds one number, day, after the sixteen attributes of the monthly recurrence.
 */
package ru.fenlenex.rsdh.api.classes.objtypes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;

public class TRecMonthly1 extends TRecMonthly {

    public static final String SQL_TYPE_NAME = "DWH.TRECMONTHLY1";
    public BigDecimal day;

    @Override
    public String getSQLTypeName() throws SQLException {
        return SQL_TYPE_NAME;
    }

    @Override
    public void readSQL(SQLInput sqlInput, String string) throws SQLException {
        super.readSQL(sqlInput, string);
        day = sqlInput.readBigDecimal();
    }

    @Override
    public void writeSQL(SQLOutput sqlOutput) throws SQLException {
        super.writeSQL(sqlOutput);
        sqlOutput.writeBigDecimal(day);
    }

}
