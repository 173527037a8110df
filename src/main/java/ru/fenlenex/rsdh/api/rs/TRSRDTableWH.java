/*
 * Holds one row that links an rDId to a tableWH entry: the row's own id, a timestamp, the tableWH
 * id, its class code, class name, code and name, and an rDTableWHDTExt string. It is a plain
 * container, with a constructor that fills every field and one setter and one getter for each
 * field.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * There is no getItem method, so this row cannot load any object through ObjectsFactory; callers
 * only get the stored values.
 */
public class TRSRDTableWH {

    protected BigDecimal rDTableWHId;

    protected BigDecimal rDId;

    /**
     * The timestamp is kept by reference. Nothing keeps it in step with rDTableWHDTExt, so
     * changing one leaves the other as it was.
     */
    protected Timestamp rDTableWHDT;

    protected BigDecimal tableWHId;

    protected String tableWHClassCode;

    protected String tableWHClassName;

    protected String tableWHCode;

    protected String tableWHName;

    /**
     * This is text that is stored beside the timestamp field. This class never parses it or
     * derives it from the timestamp.
     */
    protected String rDTableWHDTExt;

    /**
     * The arguments map to the fields in declaration order. The four Strings that follow tableWHId
     * must keep that order, or the code and name values end up in the wrong fields without any
     * error.
     */
    public TRSRDTableWH(BigDecimal rDTableWHId, BigDecimal rDId, java.sql.Timestamp rDTableWHDT, BigDecimal tableWHId, String tableWHClassCode, String tableWHClassName, String tableWHCode,
                        String tableWHName, String rDTableWHDTExt) {

        this.rDTableWHId = rDTableWHId;

        this.rDId = rDId;

        this.rDTableWHDT = rDTableWHDT;

        this.tableWHId = tableWHId;

        this.tableWHClassCode = tableWHClassCode;

        this.tableWHClassName = tableWHClassName;

        this.tableWHCode = tableWHCode;

        this.tableWHName = tableWHName;

        this.rDTableWHDTExt = rDTableWHDTExt;

    }

    public void setRDTableWHId(BigDecimal rDTableWHId) {
        this.rDTableWHId = rDTableWHId;
    }

    public BigDecimal getRDTableWHId() {
        return rDTableWHId;
    }

    public void setRDId(BigDecimal rDId) {
        this.rDId = rDId;
    }

    public BigDecimal getRDId() {
        return rDId;
    }

    /**
     * There is no null or range check, and the caller still holds a reference to the Timestamp it
     * passed in.
     */
    public void setRDTableWHDT(java.sql.Timestamp rDTableWHDT) {
        this.rDTableWHDT = rDTableWHDT;
    }

    public Timestamp getRDTableWHDT() {
        return rDTableWHDT;
    }

    public void setTableWHId(BigDecimal tableWHId) {
        this.tableWHId = tableWHId;
    }

    public BigDecimal getTableWHId() {
        return tableWHId;
    }

    public void setTableWHClassCode(String tableWHClassCode) {
        this.tableWHClassCode = tableWHClassCode;
    }

    public String getTableWHClassCode() {
        return tableWHClassCode;
    }

    public void setTableWHClassName(String tableWHClassName) {
        this.tableWHClassName = tableWHClassName;
    }

    public String getTableWHClassName() {
        return tableWHClassName;
    }

    public void setTableWHCode(String tableWHCode) {
        this.tableWHCode = tableWHCode;
    }

    public String getTableWHCode() {
        return tableWHCode;
    }

    public void setTableWHName(String tableWHName) {
        this.tableWHName = tableWHName;
    }

    public String getTableWHName() {
        return tableWHName;
    }

    public void setRDTableWHDTExt(String rDTableWHDTExt) {
        this.rDTableWHDTExt = rDTableWHDTExt;
    }

    public String getRDTableWHDTExt() {
        return rDTableWHDTExt;
    }
}
