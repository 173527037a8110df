/*
 * Adds one number, repeatHour, to the base recurrence object as its fourth attribute.
 */
package ru.fenlenex.rsdh.api.classes.objtypes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;

public class TRecHourly extends TRecurrence {

    public static final String SQL_TYPE_NAME = "DWH.TRECHOURLY";
    public BigDecimal repeatHour;

    @Override
    public String getSQLTypeName() throws SQLException {
        return SQL_TYPE_NAME;
    }

    @Override
    public void readSQL(SQLInput sqlInput, String string) throws SQLException {
        super.readSQL(sqlInput, string);
        repeatHour = sqlInput.readBigDecimal();
    }

    @Override
    public void writeSQL(SQLOutput sqlOutput) throws SQLException {
        super.writeSQL(sqlOutput);
        sqlOutput.writeBigDecimal(repeatHour);
    }

}
