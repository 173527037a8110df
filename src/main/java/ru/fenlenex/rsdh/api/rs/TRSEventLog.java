/*
 * Holds one logged event: the event and session ids, when it happened, who caused it, which
 * publisher raised it, and the event's code, name, data and description. It is a plain value
 * holder. The constructor stores its eleven arguments in order and each setter replaces one field
 * with no checks. It has no getItem and makes no ObjectsFactory call, so it never builds objects
 * or throws.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class TRSEventLog {

    /**
     * Event and session ids are BigDecimal, whose equals also weighs scale, so 12 and 12.0 are
     * unequal while compareTo returns 0.
     */
    protected BigDecimal eventID;
    protected BigDecimal sessionID;
    /**
     * The constructor and setter keep the Timestamp reference itself rather than a copy, so
     * changing that Timestamp later changes the moment seen through getMoment.
     */
    protected Timestamp moment;
    protected String userCode;
    protected String userName;
    /**
     * The publisher is recorded as an id plus a class code; nothing here checks that the two
     * belong together.
     */
    protected BigDecimal publisherID;
    protected String publisherClassCode;
    protected String eventCode;
    protected String eventName;
    /**
     * The event data is held as one string and never parsed in this class.
     */
    protected String eventData;
    protected String description;

    /**
     * Several neighbouring arguments share a type, such as userCode and userName or eventCode and
     * eventName. Passing them in the wrong order compiles and stores swapped values.
     */
    public TRSEventLog(final BigDecimal eventID, final BigDecimal sessionID, final Timestamp moment, final String userCode, final String userName, final BigDecimal publisherID, final String publisherClassCode, final String eventCode, final String eventName, final String eventData, final String description) {
        this.eventID = eventID;
        this.sessionID = sessionID;
        this.moment = moment;
        this.userCode = userCode;
        this.userName = userName;
        this.publisherID = publisherID;
        this.publisherClassCode = publisherClassCode;
        this.eventCode = eventCode;
        this.eventName = eventName;
        this.eventData = eventData;
        this.description = description;
    }

    public void setEventID(BigDecimal eventID) {
        this.eventID = eventID;
    }

    public BigDecimal getEventID() {
        return eventID;
    }

    public void setSessionID(BigDecimal sessionID) {
        this.sessionID = sessionID;
    }

    public BigDecimal getSessionID() {
        return sessionID;
    }

    public void setMoment(Timestamp moment) {
        this.moment = moment;
    }

    public Timestamp getMoment() {
        return moment;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setPublisherID(BigDecimal publisherID) {
        this.publisherID = publisherID;
    }

    public BigDecimal getPublisherID() {
        return publisherID;
    }

    public void setPublisherClassCode(String publisherClassCode) {
        this.publisherClassCode = publisherClassCode;
    }

    public String getPublisherClassCode() {
        return publisherClassCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventData(String eventData) {
        this.eventData = eventData;
    }

    public String getEventData() {
        return eventData;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
