/*
 * Holds the description of one rS column: its id, code, name and note, the id, code and name of
 * its domain, display settings (character count, alignment, format, visibility, group, order), a
 * role string and an order number. It is a plain container: the constructor fills all fifteen
 * fields, and each field has its own setter and getter with no checks.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

/**
 * There is no getItem method, so a column row cannot load an object through ObjectsFactory; it
 * only carries values.
 */
public class TRSRSColumnList {

    protected BigDecimal rSColumnId;

    protected String rSColumnCode;

    protected String rSColumnName;

    protected BigDecimal rSColumnDomainId;

    protected String rSColumnDomainCode;

    protected String rSColumnDomainName;

    protected String rSColumnNote;

    protected BigDecimal rSColumnViewCharCount;

    /**
     * The alignment is kept as a BigDecimal. This class gives no meaning to its values and does
     * not limit them to any range.
     */
    protected BigDecimal rSColumnViewAlignment;

    protected String rSColumnViewFormat;

    /**
     * This is the one primitive field, so it cannot be null. Every other field may be null, and
     * consumers must handle that.
     */
    protected boolean rSColumnViewVisible;

    protected String rSColumnViewGroup;

    /**
     * rSColumnViewOrder and rSColumnOrderNum are separate fields. Setting one never updates the
     * other, so a caller that needs both has to set each one.
     */
    protected BigDecimal rSColumnViewOrder;

    protected String rSColumnRole;

    protected BigDecimal rSColumnOrderNum;

    /**
     * The arguments are assigned in declaration order. Runs of the same type, such as the three
     * domain values and the Strings rSColumnViewFormat and rSColumnViewGroup around the boolean,
     * can be swapped by mistake without a compile error.
     */
    public TRSRSColumnList(BigDecimal rSColumnId, String rSColumnCode, String rSColumnName, BigDecimal rSColumnDomainId, String rSColumnDomainCode, String rSColumnDomainName, String rSColumnNote,
                           BigDecimal rSColumnViewCharCount, BigDecimal rSColumnViewAlignment, String rSColumnViewFormat, boolean rSColumnViewVisible, String rSColumnViewGroup, BigDecimal rSColumnViewOrder,
                           String rSColumnRole, BigDecimal rSColumnOrderNum) {

        this.rSColumnId = rSColumnId;

        this.rSColumnCode = rSColumnCode;

        this.rSColumnName = rSColumnName;

        this.rSColumnDomainId = rSColumnDomainId;

        this.rSColumnDomainCode = rSColumnDomainCode;

        this.rSColumnDomainName = rSColumnDomainName;

        this.rSColumnNote = rSColumnNote;

        this.rSColumnViewCharCount = rSColumnViewCharCount;

        this.rSColumnViewAlignment = rSColumnViewAlignment;

        this.rSColumnViewFormat = rSColumnViewFormat;

        this.rSColumnViewVisible = rSColumnViewVisible;

        this.rSColumnViewGroup = rSColumnViewGroup;

        this.rSColumnViewOrder = rSColumnViewOrder;

        this.rSColumnRole = rSColumnRole;

        this.rSColumnOrderNum = rSColumnOrderNum;

    }

    public void setRSColumnId(BigDecimal rSColumnId) {
        this.rSColumnId = rSColumnId;
    }

    public BigDecimal getRSColumnId() {
        return rSColumnId;
    }

    public void setRSColumnCode(String rSColumnCode) {
        this.rSColumnCode = rSColumnCode;
    }

    public String getRSColumnCode() {
        return rSColumnCode;
    }

    public void setRSColumnName(String rSColumnName) {
        this.rSColumnName = rSColumnName;
    }

    public String getRSColumnName() {
        return rSColumnName;
    }

    public void setRSColumnDomainId(BigDecimal rSColumnDomainId) {
        this.rSColumnDomainId = rSColumnDomainId;
    }

    public BigDecimal getRSColumnDomainId() {
        return rSColumnDomainId;
    }

    public void setRSColumnDomainCode(String rSColumnDomainCode) {
        this.rSColumnDomainCode = rSColumnDomainCode;
    }

    public String getRSColumnDomainCode() {
        return rSColumnDomainCode;
    }

    public void setRSColumnDomainName(String rSColumnDomainName) {
        this.rSColumnDomainName = rSColumnDomainName;
    }

    public String getRSColumnDomainName() {
        return rSColumnDomainName;
    }

    public void setRSColumnNote(String rSColumnNote) {
        this.rSColumnNote = rSColumnNote;
    }

    public String getRSColumnNote() {
        return rSColumnNote;
    }

    public void setRSColumnViewCharCount(BigDecimal rSColumnViewCharCount) {
        this.rSColumnViewCharCount = rSColumnViewCharCount;
    }

    public BigDecimal getRSColumnViewCharCount() {
        return rSColumnViewCharCount;
    }

    public void setRSColumnViewAlignment(BigDecimal rSColumnViewAlignment) {
        this.rSColumnViewAlignment = rSColumnViewAlignment;
    }

    public BigDecimal getRSColumnViewAlignment() {
        return rSColumnViewAlignment;
    }

    public void setRSColumnViewFormat(String rSColumnViewFormat) {
        this.rSColumnViewFormat = rSColumnViewFormat;
    }

    public String getRSColumnViewFormat() {
        return rSColumnViewFormat;
    }

    public void setRSColumnViewVisible(boolean rSColumnViewVisible) {
        this.rSColumnViewVisible = rSColumnViewVisible;
    }

    /**
     * The boolean getter uses the is prefix instead of get, so code that looks the property up by
     * getter name must expect isRSColumnViewVisible.
     */
    public boolean isRSColumnViewVisible() {
        return rSColumnViewVisible;
    }

    public void setRSColumnViewGroup(String rSColumnViewGroup) {
        this.rSColumnViewGroup = rSColumnViewGroup;
    }

    public String getRSColumnViewGroup() {
        return rSColumnViewGroup;
    }

    public void setRSColumnViewOrder(BigDecimal rSColumnViewOrder) {
        this.rSColumnViewOrder = rSColumnViewOrder;
    }

    public BigDecimal getRSColumnViewOrder() {
        return rSColumnViewOrder;
    }

    public void setRSColumnRole(String rSColumnRole) {
        this.rSColumnRole = rSColumnRole;
    }

    public String getRSColumnRole() {
        return rSColumnRole;
    }

    /**
     * The value is stored without any check for null, negative numbers or duplicates, so whatever
     * sorting it is used for has to deal with those cases itself.
     */
    public void setRSColumnOrderNum(BigDecimal rSColumnOrderNum) {
        this.rSColumnOrderNum = rSColumnOrderNum;
    }

    public BigDecimal getRSColumnOrderNum() {
        return rSColumnOrderNum;
    }
}
