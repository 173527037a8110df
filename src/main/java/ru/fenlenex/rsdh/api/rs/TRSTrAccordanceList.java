/*
 * Keeps one accordance row as eight values. The constructor stores each argument by position and
 * the getters return them unchanged, with no setters. The two table groups share the same id, code
 * and name shape, which makes them easy to mix up.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

/**
 * One transformation accordance: its id, the warehouse table (id, code, name),
 * the GT table (id, code, name) and the filter.
 */
public class TRSTrAccordanceList {

    protected BigDecimal trAccordanceId;
    protected BigDecimal tableWHId;
    protected String tableWHCode;
    protected String tableWHName;
    protected BigDecimal tableGTId;
    protected String tableGTCode;
    protected String tableGTName;
    /**
     * The filter is held as plain text. This class neither parses nor validates it, and a null
     * filter stays null.
     */
    protected String filter;

    /**
     * The WH table triple comes before the GT triple. Swapping the two triples compiles, since
     * both are BigDecimal, String, String.
     */
    public TRSTrAccordanceList(
            BigDecimal trAccordanceId,
            BigDecimal tableWHId,
            String tableWHCode,
            String tableWHName,
            BigDecimal tableGTId,
            String tableGTCode,
            String tableGTName,
            String filter) {
        this.trAccordanceId = trAccordanceId;
        this.tableWHId = tableWHId;
        this.tableWHCode = tableWHCode;
        this.tableWHName = tableWHName;
        this.tableGTId = tableGTId;
        this.tableGTCode = tableGTCode;
        this.tableGTName = tableGTName;
        this.filter = filter;
    }

    public BigDecimal getTrAccordanceId() {
        return trAccordanceId;
    }

    public BigDecimal getTableWHId() {
        return tableWHId;
    }

    public String getTableWHCode() {
        return tableWHCode;
    }

    public String getTableWHName() {
        return tableWHName;
    }

    public BigDecimal getTableGTId() {
        return tableGTId;
    }

    public String getTableGTCode() {
        return tableGTCode;
    }

    public String getTableGTName() {
        return tableGTName;
    }

    public String getFilter() {
        return filter;
    }
}
