/*
 * Holds one event row pairing an event code with a class code and a flag. It has only plain
 * getters and setters, makes no ObjectsFactory call and declares no checked exception.
 */
package ru.fenlenex.rsdh.api.rs;

public class TRSEventList {

    protected String eventCode;
    protected String eventClassCode;
    /**
     * A primitive boolean, so it cannot hold null; its getter is named isIsProtocol, and code that
     * locates getters by bean naming must expect that name.
     */
    protected boolean isProtocol;

    public TRSEventList(final String eventCode, final String eventClassCode, final boolean isProtocol) {
        this.eventCode = eventCode;
        this.eventClassCode = eventClassCode;
        this.isProtocol = isProtocol;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventClassCode(String eventClassCode) {
        this.eventClassCode = eventClassCode;
    }

    public String getEventClassCode() {
        return eventClassCode;
    }

    public void setIsProtocol(boolean isProtocol) {
        this.isProtocol = isProtocol;
    }

    public boolean isIsProtocol() {
        return isProtocol;
    }
}
