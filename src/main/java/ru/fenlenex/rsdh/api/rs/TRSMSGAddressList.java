/*
 * Holds one address row as ten values. The constructor stores each argument in the protected field
 * in the same position, and each getter returns it as stored, with no setters, checks or derived
 * values. The created, creator, lastModified and modifier values are whatever the caller passed;
 * none of them is set here.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * One address of a message contact: id, class, contact, protocol, address
 * and the created/modified audit data.
 */
public class TRSMSGAddressList {

    protected BigDecimal addressId;
    protected String objClassCode;
    protected String objClassName;
    protected BigDecimal contactId;
    protected String protocolCode;
    protected String address;
    /**
     * The audit values are independent. Nothing here requires lastModified to be later than
     * created, or a modifier to be present when lastModified is.
     */
    protected Timestamp created;
    protected String creator;
    protected Timestamp lastModified;
    protected String modifier;

    /**
     * Every argument may be null. Six of them are Strings, so a caller that swaps, for example,
     * creator and modifier gets no compile error.
     */
    public TRSMSGAddressList(
            BigDecimal addressId,
            String objClassCode,
            String objClassName,
            BigDecimal contactId,
            String protocolCode,
            String address,
            Timestamp created,
            String creator,
            Timestamp lastModified,
            String modifier) {
        this.addressId = addressId;
        this.objClassCode = objClassCode;
        this.objClassName = objClassName;
        this.contactId = contactId;
        this.protocolCode = protocolCode;
        this.address = address;
        this.created = created;
        this.creator = creator;
        this.lastModified = lastModified;
        this.modifier = modifier;
    }

    public BigDecimal getAddressId() {
        return addressId;
    }

    public String getObjClassCode() {
        return objClassCode;
    }

    public String getObjClassName() {
        return objClassName;
    }

    public BigDecimal getContactId() {
        return contactId;
    }

    public String getProtocolCode() {
        return protocolCode;
    }

    public String getAddress() {
        return address;
    }

    public Timestamp getCreated() {
        return created;
    }

    public String getCreator() {
        return creator;
    }

    public Timestamp getLastModified() {
        return lastModified;
    }

    public String getModifier() {
        return modifier;
    }
}
