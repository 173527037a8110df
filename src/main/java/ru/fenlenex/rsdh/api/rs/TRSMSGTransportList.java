/*
 * Holds one row of a transport address list and resolves it to a full object through
 * ObjectsFactory. Other rows carry their own class code, but getItem here always uses the fixed
 * class code "TMSGTransport", so only objectId varies between lookups. The code, name, creator,
 * prefix and the two flags are stored as passed and change only through their setters.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Позиция списка транспортных адресов
 */
public class TRSMSGTransportList {

    protected BigDecimal objectId;
    protected String objectCode;
    protected String objectName;
    protected Timestamp objectCreated;
    protected String objectCreator;
    protected String prefix;
    /**
     * Primitive boolean, so the entry holds only true or false and has no unknown state; the same
     * holds for isDefaultTransport.
     */
    protected boolean isActive;
    protected boolean isDefaultTransport;

    /**
     * Конструктор позиции списка транспортных адресов
     */
    public TRSMSGTransportList(BigDecimal objectId, String objectCode, String objectName, Timestamp objectCreated, String objectCreator, String prefix, boolean isActive, boolean isDefaultTransport)
    {
        this.objectId = objectId;
        this.objectCode = objectCode;
        this.objectName = objectName;
        this.objectCreated = objectCreated;
        this.objectCreator = objectCreator;
        this.prefix = prefix;
        this.isActive = isActive;
        this.isDefaultTransport = isDefaultTransport;
    }

    /**
     * Возвращает данные по позиции в списке
     */
    public TObjectType getItem() throws SQLException
    {
        // The factory is called anew on every invocation with the current objectId, and any
        // SQLException it raises passes through unchanged.
        return ObjectsFactory.createObjById("TMSGTransport", this.getObjectId());
    }

    public void setObjectId(BigDecimal objectId) {
        this.objectId = objectId;
    }

    public BigDecimal getObjectId() {
        return this.objectId;
    }

    public void setObjectCode(String objectCode) {
        this.objectCode = objectCode;
    }

    public String getObjectCode() {
        return this.objectCode;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getObjectName() {
        return this.objectName;
    }

    public void setObjectCreated(Timestamp objectCreated) {
        this.objectCreated = objectCreated;
    }

    public Timestamp getObjectCreated() {
        return this.objectCreated;
    }

    public void setObjectCreator(String objectCreator) {
        this.objectCreator = objectCreator;
    }

    public String getObjectCreator() {
        return this.objectCreator;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * The pair setIsActive and isIsActive follows the JavaBeans pattern for a boolean property
     * named isActive, which is why the getter carries the doubled prefix; isIsDefaultTransport
     * below works the same way.
     */
    public boolean isIsActive() {
        return this.isActive;
    }

    public void setIsDefaultTransport(boolean isDefaultTransport) {
        this.isDefaultTransport = isDefaultTransport;
    }

    public boolean isIsDefaultTransport() {
        return this.isDefaultTransport;
    }
}
