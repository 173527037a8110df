/*
 * Holds a fromQueueObjectId and toQueueObjectId pair as two mutable BigDecimal fields, with no
 * check for null or for two equal ids.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

public class TRSQueueObjectLink {

    protected BigDecimal fromQueueObjectId;

    protected BigDecimal toQueueObjectId;

    /**
     * The argument order fixes which id is from and which is to, so swapping them reverses the
     * pair.
     */
    public TRSQueueObjectLink(BigDecimal fromQueueObjectId, BigDecimal toQueueObjectId) {

        this.fromQueueObjectId = fromQueueObjectId;

        this.toQueueObjectId = toQueueObjectId;

    }

    public void setFromQueueObjectId(BigDecimal fromQueueObjectId) {
        this.fromQueueObjectId = fromQueueObjectId;
    }

    public BigDecimal getFromQueueObjectId() {
        return fromQueueObjectId;
    }

    public void setToQueueObjectId(BigDecimal toQueueObjectId) {
        this.toQueueObjectId = toQueueObjectId;
    }

    public BigDecimal getToQueueObjectId() {
        return toQueueObjectId;
    }

}
