/*
 * Holds one transition row as twelve values. The constructor stores them by position and the
 * getters return them unchanged, with no setters or checks. Each end of the transition is an id
 * paired with a class code, so each pair is read together. The three flags are primitive booleans
 * and cannot be null.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

/**
 * One user transition: id, name, note, source and target user objects (id and class code),
 * owner user id and flags. Columns 8 to 12 are not named by the callers; their names follow
 * TRSShortcutList and TUSRTransition.
 */
public class TRSTransitionList {

    protected BigDecimal transitionId;
    protected String transitionName;
    protected String transitionNote;
    /**
     * The id and class code of one end belong together. Nothing here checks that the from and to
     * objects differ or that either pair is complete.
     */
    protected BigDecimal fromUserObjectId;
    protected String fromUserObjectClassCode;
    protected BigDecimal toUserObjectId;
    protected String toUserObjectClassCode;
    protected BigDecimal userId;
    protected boolean immediateTrans;
    /**
     * The request text is stored separately from needRequest. The class neither requires text when
     * the flag is true nor clears it when the flag is false.
     */
    protected String requestText;
    protected boolean needRequest;
    protected boolean isAssigned;

    /**
     * The from and to pairs share the types BigDecimal then String, so exchanging them compiles
     * and reverses the transition's direction.
     */
    public TRSTransitionList(
            BigDecimal transitionId,
            String transitionName,
            String transitionNote,
            BigDecimal fromUserObjectId,
            String fromUserObjectClassCode,
            BigDecimal toUserObjectId,
            String toUserObjectClassCode,
            BigDecimal userId,
            boolean immediateTrans,
            String requestText,
            boolean needRequest,
            boolean isAssigned) {
        this.transitionId = transitionId;
        this.transitionName = transitionName;
        this.transitionNote = transitionNote;
        this.fromUserObjectId = fromUserObjectId;
        this.fromUserObjectClassCode = fromUserObjectClassCode;
        this.toUserObjectId = toUserObjectId;
        this.toUserObjectClassCode = toUserObjectClassCode;
        this.userId = userId;
        this.immediateTrans = immediateTrans;
        this.requestText = requestText;
        this.needRequest = needRequest;
        this.isAssigned = isAssigned;
    }

    public BigDecimal getTransitionId() {
        return transitionId;
    }

    public String getTransitionName() {
        return transitionName;
    }

    public String getTransitionNote() {
        return transitionNote;
    }

    public BigDecimal getFromUserObjectId() {
        return fromUserObjectId;
    }

    public String getFromUserObjectClassCode() {
        return fromUserObjectClassCode;
    }

    public BigDecimal getToUserObjectId() {
        return toUserObjectId;
    }

    public String getToUserObjectClassCode() {
        return toUserObjectClassCode;
    }

    public BigDecimal getUserId() {
        return userId;
    }

    public boolean isImmediateTrans() {
        return immediateTrans;
    }

    public String getRequestText() {
        return requestText;
    }

    public boolean isNeedRequest() {
        return needRequest;
    }

    /**
     * The method name is built from the field name isAssigned, which is why it reads isIsAssigned.
     */
    public boolean isIsAssigned() {
        return isAssigned;
    }
}
