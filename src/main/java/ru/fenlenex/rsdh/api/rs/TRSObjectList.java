/*
 * Holds one row of a general object list whose entries may belong to different classes. Each entry
 * carries its own class code. getItem passes that code with objectId to
 * ObjectsFactory.createObjById, so one list can resolve entries of mixed classes. The isAssigned
 * flag and the descriptive fields are stored as passed and do not affect that lookup.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Позиция коллекции объектов
 */
public class TRSObjectList {

    protected BigDecimal objectId;
    /**
     * No method here reads this except its getter; the lookup uses objClassCode, and nothing keeps
     * the two in step when either is set.
     */
    protected BigDecimal objClassId;
    protected String objClassCode;
    protected String objClassName;
    protected String objectCode;
    protected String objectName;
    protected Timestamp objectCreated;
    protected String objectCreator;
    /**
     * Primitive boolean, so the entry always holds true or false; it is a plain flag carried with
     * the row.
     */
    protected boolean isAssigned;

    /**
     * Конструктор позиции в коллекции
     */
    public TRSObjectList(BigDecimal objectId, BigDecimal objClassId, String objClassCode, String objClassName, String objectCode, String objectName, Timestamp objectCreated, String objectCreator, boolean isAssigned)
    {
        // Arguments map by position. The four String parameters in the middle (objClassCode,
        // objClassName, objectCode, objectName) are easy to swap without a compile error, and a
        // swapped objClassCode makes getItem ask for the wrong class.
        this.objectId = objectId;
        this.objClassId = objClassId;
        this.objClassCode = objClassCode;
        this.objClassName = objClassName;
        this.objectCode = objectCode;
        this.objectName = objectName;
        this.objectCreated = objectCreated;
        this.objectCreator = objectCreator;
        this.isAssigned = isAssigned;
    }

    /**
     * Возвращает данные по позиции в списке
     */
    public TObjectType getItem() throws SQLException
    {
        // Example: an entry with objClassCode "TA" and objectId 7 calls createObjById("TA", 7).
        // The call is repeated on every invocation, and its SQLException is not caught.
        return ObjectsFactory.createObjById(this.getObjClassCode(), this.getObjectId());
    }

    public void setObjectId(BigDecimal objectId) {
        this.objectId = objectId;
    }

    public BigDecimal getObjectId() {
        return this.objectId;
    }

    public void setObjClassId(BigDecimal objClassId) {
        this.objClassId = objClassId;
    }

    public BigDecimal getObjClassId() {
        return this.objClassId;
    }

    public void setObjClassCode(String objClassCode) {
        this.objClassCode = objClassCode;
    }

    public String getObjClassCode() {
        return this.objClassCode;
    }

    public void setObjClassName(String objClassName) {
        this.objClassName = objClassName;
    }

    public String getObjClassName() {
        return this.objClassName;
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

    public void setIsAssigned(boolean isAssigned) {
        this.isAssigned = isAssigned;
    }

    /**
     * Named isIsAssigned so that, under JavaBeans naming, the boolean property stays isAssigned
     * and matches setIsAssigned.
     */
    public boolean isIsAssigned() {
        return this.isAssigned;
    }
}
