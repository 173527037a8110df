/*
 * Holds one row describing a database object as five strings: a unique code, the type, scheme,
 * code and comment. Unlike the other list rows, it has no getItem and no link to ObjectsFactory.
 * It is purely a value holder filled by its constructor and setters.
 */
package ru.fenlenex.rsdh.api.rs;

/**
 * Позиция списка объектов Oracle
 */
public class TRSOraObjectList {

    /**
     * Stored as given; the class does not derive it from the scheme and code or check that it
     * matches them.
     */
    protected String uniqueCode;
    protected String oraObjType;
    protected String oraObjScheme;
    protected String oraObjCode;
    protected String oraObjComment;

    /**
     * All five parameters are Strings assigned by position, so a swapped argument compiles and
     * goes into the wrong field.
     */
    public TRSOraObjectList(String uniqueCode, String oraObjType, String oraObjScheme, String oraObjCode, String oraObjComment) {
        this.uniqueCode = uniqueCode;
        this.oraObjType = oraObjType;
        this.oraObjScheme = oraObjScheme;
        this.oraObjCode = oraObjCode;
        this.oraObjComment = oraObjComment;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getUniqueCode() {
        return this.uniqueCode;
    }

    public void setOraObjType(String oraObjType) {
        this.oraObjType = oraObjType;
    }

    public String getOraObjType() {
        return this.oraObjType;
    }

    public void setOraObjScheme(String oraObjScheme) {
        this.oraObjScheme = oraObjScheme;
    }

    public String getOraObjScheme() {
        return this.oraObjScheme;
    }

    public void setOraObjCode(String oraObjCode) {
        this.oraObjCode = oraObjCode;
    }

    public String getOraObjCode() {
        return this.oraObjCode;
    }

    public void setOraObjComment(String oraObjComment) {
        this.oraObjComment = oraObjComment;
    }

    public String getOraObjComment() {
        return this.oraObjComment;
    }
}
