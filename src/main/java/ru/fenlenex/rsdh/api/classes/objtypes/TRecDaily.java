/*
 * Adds one number, repeatDay, to the base recurrence object and reads and writes it after the
 * three base attributes.
 */
package ru.fenlenex.rsdh.api.classes.objtypes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;

public class TRecDaily extends TRecurrence {

    public static final String SQL_TYPE_NAME = "DWH.TRECDAILY";
    public BigDecimal repeatDay;

    /**
     * The static SQL_TYPE_NAME here only hides the parent's, so without this override the object
     * would report DWH.TRECURRENCE.
     */
    @Override
    public String getSQLTypeName() throws SQLException {
        return SQL_TYPE_NAME;
    }

    @Override
    public void readSQL(SQLInput sqlInput, String string) throws SQLException {
        super.readSQL(sqlInput, string);
        repeatDay = sqlInput.readBigDecimal();
    }

    @Override
    public void writeSQL(SQLOutput sqlOutput) throws SQLException {
        super.writeSQL(sqlOutput);
        sqlOutput.writeBigDecimal(repeatDay);
    }

}
