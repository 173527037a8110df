/*
 * Adds dayOrder, weekDayExt and month to the base recurrence object, giving six attributes in all.
 */
package ru.fenlenex.rsdh.api.classes.objtypes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;

public class TRecYearly2 extends TRecurrence {

    public static final String SQL_TYPE_NAME = "DWH.TRECYEARLY2";
    public BigDecimal dayOrder;
    public BigDecimal weekDayExt;
    public BigDecimal month;

    @Override
    public String getSQLTypeName() throws SQLException {
        return SQL_TYPE_NAME;
    }

    @Override
    public void readSQL(SQLInput sqlInput, String string) throws SQLException {
        super.readSQL(sqlInput, string);
        dayOrder = sqlInput.readBigDecimal();
        weekDayExt = sqlInput.readBigDecimal();
        month = sqlInput.readBigDecimal();
    }

    @Override
    public void writeSQL(SQLOutput sqlOutput) throws SQLException {
        super.writeSQL(sqlOutput);
        sqlOutput.writeBigDecimal(dayOrder);
        sqlOutput.writeBigDecimal(weekDayExt);
        sqlOutput.writeBigDecimal(month);
    }

}
