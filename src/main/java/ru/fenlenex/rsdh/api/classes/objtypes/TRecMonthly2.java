/*
 * Adds dayOrder and weekDayExt after the sixteen attributes of the monthly recurrence.
 */
package ru.fenlenex.rsdh.api.classes.objtypes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;

public class TRecMonthly2 extends TRecMonthly {

    public static final String SQL_TYPE_NAME = "DWH.TRECMONTHLY2";
    public BigDecimal dayOrder;
    public BigDecimal weekDayExt;

    @Override
    public String getSQLTypeName() throws SQLException {
        return SQL_TYPE_NAME;
    }

    @Override
    public void readSQL(SQLInput sqlInput, String string) throws SQLException {
        super.readSQL(sqlInput, string);
        dayOrder = sqlInput.readBigDecimal();
        weekDayExt = sqlInput.readBigDecimal();
    }

    @Override
    public void writeSQL(SQLOutput sqlOutput) throws SQLException {
        super.writeSQL(sqlOutput);
        sqlOutput.writeBigDecimal(dayOrder);
        sqlOutput.writeBigDecimal(weekDayExt);
    }

}
