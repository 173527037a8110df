/*
 * Stores one rule row as seven values set once by the constructor and returned unchanged by the
 * getters, with no setters or checks.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

/**
 * One transformation rule of an accordance: rule id, the BF column (id, code, name),
 * rule text, accordance id and the replace-null flag.
 */
public class TRSTrRuleList {

    protected BigDecimal trRuleId;
    protected BigDecimal bFColumnId;
    protected String bFColumnCode;
    protected String bFColumnName;
    protected String trRuleRuleText;
    /**
     * Holds the id of the accordance this rule belongs to. Nothing here checks that it matches the
     * id of any TRSTrAccordanceList row.
     */
    protected BigDecimal trRuleAccordanceId;
    /**
     * This is a primitive boolean, so it is always true or false. A missing value has to be turned
     * into one of the two by the caller before the constructor runs.
     */
    protected boolean trRuleReplaceNull;

    public TRSTrRuleList(
            BigDecimal trRuleId,
            BigDecimal bFColumnId,
            String bFColumnCode,
            String bFColumnName,
            String trRuleRuleText,
            BigDecimal trRuleAccordanceId,
            boolean trRuleReplaceNull) {
        this.trRuleId = trRuleId;
        this.bFColumnId = bFColumnId;
        this.bFColumnCode = bFColumnCode;
        this.bFColumnName = bFColumnName;
        this.trRuleRuleText = trRuleRuleText;
        this.trRuleAccordanceId = trRuleAccordanceId;
        this.trRuleReplaceNull = trRuleReplaceNull;
    }

    public BigDecimal getTrRuleId() {
        return trRuleId;
    }

    public BigDecimal getBFColumnId() {
        return bFColumnId;
    }

    public String getBFColumnCode() {
        return bFColumnCode;
    }

    public String getBFColumnName() {
        return bFColumnName;
    }

    public String getTrRuleRuleText() {
        return trRuleRuleText;
    }

    public BigDecimal getTrRuleAccordanceId() {
        return trRuleAccordanceId;
    }

    public boolean isTrRuleReplaceNull() {
        return trRuleReplaceNull;
    }
}
