package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

/**
 * One user wizard row: id, name and note, the user id, the user object id and the new record
 * mode flag (true = create, false = edit).
 */
public class TRSUSRWizardList {

    protected BigDecimal wizardId;
    protected String wizardName;
    protected String wizardNote;
    protected BigDecimal userId;
    protected BigDecimal userObjectId;
    protected boolean newRecordMode;

    public TRSUSRWizardList(final BigDecimal wizardId, final String wizardName, final String wizardNote,
            final BigDecimal userId, final BigDecimal userObjectId, final boolean newRecordMode) {
        this.wizardId = wizardId;
        this.wizardName = wizardName;
        this.wizardNote = wizardNote;
        this.userId = userId;
        this.userObjectId = userObjectId;
        this.newRecordMode = newRecordMode;
    }

    public BigDecimal getWizardId() {
        return wizardId;
    }

    public String getWizardName() {
        return wizardName;
    }

    public String getWizardNote() {
        return wizardNote;
    }

    public BigDecimal getUserId() {
        return userId;
    }

    public BigDecimal getUserObjectId() {
        return userObjectId;
    }

    public boolean isNewRecordMode() {
        return newRecordMode;
    }
}
