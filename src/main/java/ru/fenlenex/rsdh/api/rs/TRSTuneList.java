package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

/**
 * One user tune (here a detail transition of a shortcut): id and name.
 */
public class TRSTuneList {

    protected BigDecimal tuneId;
    protected String tuneName;

    public TRSTuneList(
            BigDecimal tuneId,
            String tuneName) {
        this.tuneId = tuneId;
        this.tuneName = tuneName;
    }

    public BigDecimal getTuneId() {
        return tuneId;
    }

    public String getTuneName() {
        return tuneName;
    }
}
