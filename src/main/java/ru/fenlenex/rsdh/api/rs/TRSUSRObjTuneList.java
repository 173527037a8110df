package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

/**
 * One user object tune row (a DS graph or a range tune): id, name and note, the user object (id
 * and class code) and the user (id and code).
 */
public class TRSUSRObjTuneList {

    protected BigDecimal tuneId;
    protected String tuneName;
    protected String tuneNote;
    protected BigDecimal userObjectId;
    protected String classCode;
    protected BigDecimal userId;
    protected String userCode;

    public TRSUSRObjTuneList(final BigDecimal tuneId, final String tuneName, final String tuneNote,
            final BigDecimal userObjectId, final String classCode, final BigDecimal userId,
            final String userCode) {
        this.tuneId = tuneId;
        this.tuneName = tuneName;
        this.tuneNote = tuneNote;
        this.userObjectId = userObjectId;
        this.classCode = classCode;
        this.userId = userId;
        this.userCode = userCode;
    }

    public BigDecimal getTuneId() {
        return tuneId;
    }

    public String getTuneName() {
        return tuneName;
    }

    public String getTuneNote() {
        return tuneNote;
    }

    public BigDecimal getUserObjectId() {
        return userObjectId;
    }

    public String getClassCode() {
        return classCode;
    }

    public BigDecimal getUserId() {
        return userId;
    }

    public String getUserCode() {
        return userCode;
    }
}
