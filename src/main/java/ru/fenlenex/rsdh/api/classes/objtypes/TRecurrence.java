/*
 * Base SQLData mapping for recurrence objects: a start and end Timestamp plus the number endAfter.
 * Every subclass calls these methods first, so these three attributes always lead in each
 * subtype's order.
 */
package ru.fenlenex.rsdh.api.classes.objtypes;

import java.math.BigDecimal;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;
import java.sql.Timestamp;

public class TRecurrence implements SQLData {

    public static final String SQL_TYPE_NAME = "DWH.TRECURRENCE";
    public Timestamp startDate;
    public Timestamp endDate;
    public BigDecimal endAfter;

    /**
     * JDBC drivers create SQLData objects through a public no-argument constructor before calling
     * readSQL.
     */
    public TRecurrence() {
    }

    @Override
    public String getSQLTypeName() throws SQLException {
        return SQL_TYPE_NAME;
    }

    @Override
    public void readSQL(SQLInput sqlInput, String string) throws SQLException {
        startDate = sqlInput.readTimestamp();
        endDate = sqlInput.readTimestamp();
        endAfter = sqlInput.readBigDecimal();
    }

    @Override
    public void writeSQL(SQLOutput sqlOutput) throws SQLException {
        sqlOutput.writeTimestamp(startDate);
        sqlOutput.writeTimestamp(endDate);
        sqlOutput.writeBigDecimal(endAfter);
    }

}
