/*
 * Holds the three text values of one column, stored by the constructor and returned unchanged by
 * the getters.
 */
package ru.fenlenex.rsdh.api.rs;

/**
 * One column of an Oracle table or view: column code, data type and comment.
 */
public class TRSOraColumnList {

    protected String oraColumnCode;
    protected String oraColumnType;
    protected String oraColumnComment;

    /**
     * All three parameters are Strings, so their order is the only guard. Passing the type before
     * the code compiles and stores the two values swapped.
     */
    public TRSOraColumnList(
            String oraColumnCode,
            String oraColumnType,
            String oraColumnComment) {
        this.oraColumnCode = oraColumnCode;
        this.oraColumnType = oraColumnType;
        this.oraColumnComment = oraColumnComment;
    }

    public String getOraColumnCode() {
        return oraColumnCode;
    }

    public String getOraColumnType() {
        return oraColumnType;
    }

    public String getOraColumnComment() {
        return oraColumnComment;
    }
}
