/*
 * Adds one number, repeatMinute, to the base recurrence object and keeps it after the inherited
 * attributes in both directions.
 */
package ru.fenlenex.rsdh.api.classes.objtypes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;

public class TRecMinutely extends TRecurrence {

    public static final String SQL_TYPE_NAME = "DWH.TRECMINUTELY";
    public BigDecimal repeatMinute;

    @Override
    public String getSQLTypeName() throws SQLException {
        return SQL_TYPE_NAME;
    }

    @Override
    public void readSQL(SQLInput sqlInput, String string) throws SQLException {
        super.readSQL(sqlInput, string);
        repeatMinute = sqlInput.readBigDecimal();
    }

    @Override
    public void writeSQL(SQLOutput sqlOutput) throws SQLException {
        super.writeSQL(sqlOutput);
        sqlOutput.writeBigDecimal(repeatMinute);
    }

}
