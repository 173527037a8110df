/*
 * Maps the SQL font object to Java: a name, a size, three numbers named bold, italic and
 * underline, and a nested TGUIColor. readSQL and writeSQL walk the same six attributes in the same
 * order, with the color last.
 */
package ru.fenlenex.rsdh.api.classes.objtypes;

import java.math.BigDecimal;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;

public class TGUIFont implements SQLData {

    public static final String SQL_TYPE_NAME = "DWH.TGUIFONT";
    public String fontName;
    public BigDecimal fontSize;
    public BigDecimal bold;
    public BigDecimal italic;
    public BigDecimal underline;
    public TGUIColor fontColor;

    @Override
    public String getSQLTypeName() throws SQLException {
        return SQL_TYPE_NAME;
    }

    @Override
    public void readSQL(SQLInput sqlInput, String string) throws SQLException {
        fontName = sqlInput.readString();
        fontSize = sqlInput.readBigDecimal();
        bold = sqlInput.readBigDecimal();
        italic = sqlInput.readBigDecimal();
        underline = sqlInput.readBigDecimal();
        // readObject builds the nested color through the connection's type map, so this cast holds
        // only when that map sends DWH.TGUICOLOR to TGUIColor, as ObjTypesMap does; an SQL NULL
        // color yields null.
        fontColor = (TGUIColor) sqlInput.readObject();
    }

    @Override
    public void writeSQL(SQLOutput sqlOutput) throws SQLException {
        sqlOutput.writeString(fontName);
        sqlOutput.writeBigDecimal(fontSize);
        sqlOutput.writeBigDecimal(bold);
        sqlOutput.writeBigDecimal(italic);
        sqlOutput.writeBigDecimal(underline);

        sqlOutput.writeObject(fontColor);
    }

}
