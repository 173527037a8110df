/*
 * Holds one row for a value in a domain: an id, a code, a name, a note, the value itself and an
 * icon code. The constructor and setters store values without checks, so any field may be null,
 * and getItem hands the current id to ObjectsFactory.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSDomainValueList {

    /**
     * BigDecimal id: equals also compares scale, so 7 and 7.0 are unequal ids while compareTo
     * returns 0 for them.
     */
    protected BigDecimal dVId;
    protected String dVCode;
    protected String dVName;
    protected String dVNote;
    /**
     * The value is always carried as a String; nothing in this class parses or converts it, so
     * callers needing a number or date must do that themselves.
     */
    protected String dVValue;
    protected String dVIconCode;

    public TRSDomainValueList(final BigDecimal dVId, final String dVCode, final String dVName, final String dVNote, final String dVValue, final String dVIconCode) {
        this.dVId = dVId;
        this.dVCode = dVCode;
        this.dVName = dVName;
        this.dVNote = dVNote;
        this.dVValue = dVValue;
        this.dVIconCode = dVIconCode;
    }

    public TObjectType getItem() throws SQLException {
        return ObjectsFactory.createObjById("TSRPDomainBase", getDVId());
    }

    public void setDVId(BigDecimal dVId) {
        this.dVId = dVId;
    }

    public BigDecimal getDVId() {
        return dVId;
    }

    public void setDVCode(String dVCode) {
        this.dVCode = dVCode;
    }

    public String getDVCode() {
        return dVCode;
    }

    public void setDVName(String dVName) {
        this.dVName = dVName;
    }

    public String getDVName() {
        return dVName;
    }

    public void setDVNote(String dVNote) {
        this.dVNote = dVNote;
    }

    public String getDVNote() {
        return dVNote;
    }

    public void setDVValue(String dVValue) {
        this.dVValue = dVValue;
    }

    public String getDVValue() {
        return dVValue;
    }

    public void setDVIconCode(String dVIconCode) {
        this.dVIconCode = dVIconCode;
    }

    public String getDVIconCode() {
        return dVIconCode;
    }
}
