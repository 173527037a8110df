/*
 * Maps a three-attribute SQL color object to Java, carrying red, green and blue as BigDecimal
 * values.
 */
package ru.fenlenex.rsdh.api.classes.objtypes;

import java.math.BigDecimal;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;

public class TGUIColor implements SQLData {

    public static final String SQL_TYPE_NAME = "DWH.TGUICOLOR";
    public BigDecimal red;
    public BigDecimal green;
    public BigDecimal blue;

    @Override
    public String getSQLTypeName() throws SQLException {
        return SQL_TYPE_NAME;
    }

    /**
     * JDBC passes attributes in the order the SQL type declares them, so both methods must keep
     * red, green, blue in that order; an SQL NULL attribute arrives as null.
     */
    @Override
    public void readSQL(SQLInput sqlInput, String string) throws SQLException {
        red = sqlInput.readBigDecimal();
        green = sqlInput.readBigDecimal();
        blue = sqlInput.readBigDecimal();
    }

    @Override
    public void writeSQL(SQLOutput sqlOutput) throws SQLException {
        sqlOutput.writeBigDecimal(red);
        sqlOutput.writeBigDecimal(green);
        sqlOutput.writeBigDecimal(blue);
    }

}
