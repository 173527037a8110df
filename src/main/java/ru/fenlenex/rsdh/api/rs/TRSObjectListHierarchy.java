/*
 * Holds one row of an object list that records objectSupId alongside each object's own id and
 * class data. The fields match a plain object list row, with objectSupId inserted just before
 * isAssigned. getItem resolves only the entry itself from objClassCode and objectId. objectSupId
 * is stored and exposed through its getter and setter, but no method here follows it.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Позиция коллекции объектов с возможностью выбора объектов нижнего уровня
 */
public class TRSObjectListHierarchy {

    protected BigDecimal objectId;
    protected BigDecimal objClassId;
    protected String objClassCode;
    protected String objClassName;
    protected String objectCode;
    protected String objectName;
    protected Timestamp objectCreated;
    protected String objectCreator;
    /**
     * This class accepts any value here, including null, since nothing checks it; getItem does not
     * read it.
     */
    protected BigDecimal objectSupId;
    protected boolean isAssigned;

    /**
     * Конструктор позиции в коллекции
     */
    public TRSObjectListHierarchy(BigDecimal objectId, BigDecimal objClassId, String objClassCode, String objClassName, String objectCode, String objectName, Timestamp objectCreated, String objectCreator, BigDecimal objectSupId, boolean isAssigned)
    {
        // objectId, objClassId and objectSupId are all BigDecimal parameters, so passing them in
        // the wrong order compiles. If objectId receives the wrong value, getItem resolves a
        // different object.
        this.objectId = objectId;
        this.objClassId = objClassId;
        this.objClassCode = objClassCode;
        this.objClassName = objClassName;
        this.objectCode = objectCode;
        this.objectName = objectName;
        this.objectCreated = objectCreated;
        this.objectCreator = objectCreator;
        this.objectSupId = objectSupId;
        this.isAssigned = isAssigned;
    }

    /**
     * Возвращает данные по позиции в списке
     */
    public TObjectType getItem() throws SQLException
    {
        // Each call looks the object up again with the current class code and objectId.
        // objectSupId has no influence, so two rows with the same objectId and class code resolve
        // to the same object whatever their objectSupId.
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

    /**
     * Changing objectSupId leaves objectId untouched, so getItem returns the same object before
     * and after this call.
     */
    public void setObjectSupId(BigDecimal objectSupId) {
        this.objectSupId = objectSupId;
    }

    public BigDecimal getObjectSupId() {
        return this.objectSupId;
    }

    public void setIsAssigned(boolean isAssigned) {
        this.isAssigned = isAssigned;
    }

    public boolean isIsAssigned() {
        return this.isAssigned;
    }
}
