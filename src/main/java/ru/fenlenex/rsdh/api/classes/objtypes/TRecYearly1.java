/*
 * Adds day and month to the base recurrence object, giving five attributes in all.
 */
package ru.fenlenex.rsdh.api.classes.objtypes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;

public class TRecYearly1 extends TRecurrence {

    public static final String SQL_TYPE_NAME = "DWH.TRECYEARLY1";
    public BigDecimal day;
    public BigDecimal month;

    @Override
    public String getSQLTypeName() throws SQLException {
        return SQL_TYPE_NAME;
    }

    @Override
    public void readSQL(SQLInput sqlInput, String string) throws SQLException {
        super.readSQL(sqlInput, string);
        day = sqlInput.readBigDecimal();
        month = sqlInput.readBigDecimal();
    }

    @Override
    public void writeSQL(SQLOutput sqlOutput) throws SQLException {
        super.writeSQL(sqlOutput);
        sqlOutput.writeBigDecimal(day);
        sqlOutput.writeBigDecimal(month);
    }

}
