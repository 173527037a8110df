/*
 * Holds one page row as seven values stored by the constructor and returned as stored by the
 * getters, with no setters or checks.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

/**
 * One wizard page row: id, name and note, the wizard step id, the user object tune (id and class
 * code) and the page's order number.
 */
public class TRSUSRWizPageList {

    protected BigDecimal pageId;
    protected String pageName;
    protected String pageNote;
    protected BigDecimal wizStepId;
    protected BigDecimal usrObjTuneId;
    protected String usrObjTuneClassCode;
    /**
     * The order number is only stored; pages are not sorted here. Numbers such as 1 and 1.0
     * compare equal with compareTo but not with equals.
     */
    protected BigDecimal orderNum;

    /**
     * There are four BigDecimal and three String parameters in a fixed order. Passing wizStepId
     * and usrObjTuneId the other way round still compiles.
     */
    public TRSUSRWizPageList(final BigDecimal pageId, final String pageName, final String pageNote,
            final BigDecimal wizStepId, final BigDecimal usrObjTuneId, final String usrObjTuneClassCode,
            final BigDecimal orderNum) {
        this.pageId = pageId;
        this.pageName = pageName;
        this.pageNote = pageNote;
        this.wizStepId = wizStepId;
        this.usrObjTuneId = usrObjTuneId;
        this.usrObjTuneClassCode = usrObjTuneClassCode;
        this.orderNum = orderNum;
    }

    public BigDecimal getPageId() {
        return pageId;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPageNote() {
        return pageNote;
    }

    public BigDecimal getWizStepId() {
        return wizStepId;
    }

    public BigDecimal getUsrObjTuneId() {
        return usrObjTuneId;
    }

    public String getUsrObjTuneClassCode() {
        return usrObjTuneClassCode;
    }

    public BigDecimal getOrderNum() {
        return orderNum;
    }
}
