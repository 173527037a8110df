/*
 * Holds one queue object row: its id, class id, class code and name, code and name, a period type,
 * date range, creation time and creator, a taskObjectId and an assigned flag. The fields are set
 * through the constructor or the setters, none of which check their input. getItem uses the row's
 * own class code and id to load a TObjectType through ObjectsFactory.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * All fields are protected and plain, so any class in this package can change them without going
 * through the setters.
 */
public class TRSQueueObjectList {

    protected BigDecimal objectId;

    protected BigDecimal objClassId;

    /**
     * getItem passes this code to the factory together with objectId. Change objClassCode and
     * objectId together, because updating only one of them sends a mismatched pair.
     */
    protected String objClassCode;

    protected String objClassName;

    protected String objectCode;

    protected String objectName;

    protected BigDecimal queueObjPeriodType;

    /**
     * Nothing checks that objectDateFrom comes before objectDateTo or that either is non-null. The
     * Timestamps are kept by reference.
     */
    protected Timestamp objectDateFrom;

    protected Timestamp objectDateTo;

    protected Timestamp objectCreated;

    protected String objectCreator;

    protected BigDecimal taskObjectId;

    /**
     * This is a primitive boolean, so unlike the BigDecimal and String fields it can never be
     * null, and a missing value cannot be told apart from false.
     */
    protected boolean isAssigned;

    /**
     * The thirteen arguments are assigned in field order. Adjacent values of the same type, such
     * as objectDateFrom, objectDateTo and objectCreated, are easy to swap without a compile error.
     */
    public TRSQueueObjectList(BigDecimal objectId, BigDecimal objClassId, String objClassCode, String objClassName, String objectCode, String objectName,
                              BigDecimal queueObjPeriodType, java.sql.Timestamp objectDateFrom, java.sql.Timestamp objectDateTo, java.sql.Timestamp objectCreated, String objectCreator,
                              BigDecimal taskObjectId, boolean isAssigned) {

        this.objectId = objectId;

        this.objClassId = objClassId;

        this.objClassCode = objClassCode;

        this.objClassName = objClassName;

        this.objectCode = objectCode;

        this.objectName = objectName;

        this.queueObjPeriodType = queueObjPeriodType;

        this.objectDateFrom = objectDateFrom;

        this.objectDateTo = objectDateTo;

        this.objectCreated = objectCreated;

        this.objectCreator = objectCreator;

        this.taskObjectId = taskObjectId;

        this.isAssigned = isAssigned;

    }

    /**
     * Unlike the fixed-code lookups in the other row classes, the class code here comes from the
     * row itself, read through getObjClassCode. For example, a row with class code C and id 7
     * calls createObjById(C, 7). Each call asks the factory again, and any SQLException it throws
     * propagates.
     */
    public TObjectType getItem() throws SQLException {
        return ru.fenlenex.rsdh.api.ObjectsFactory.createObjById(getObjClassCode(),getObjectId());
    }

    public void setObjectId(BigDecimal objectId) {
        this.objectId = objectId;
    }

    public BigDecimal getObjectId() {
        return objectId;
    }

    public void setObjClassId(BigDecimal objClassId) {
        this.objClassId = objClassId;
    }

    public BigDecimal getObjClassId() {
        return objClassId;
    }

    public void setObjClassCode(String objClassCode) {
        this.objClassCode = objClassCode;
    }

    public String getObjClassCode() {
        return objClassCode;
    }

    public void setObjClassName(String objClassName) {
        this.objClassName = objClassName;
    }

    public String getObjClassName() {
        return objClassName;
    }

    public void setObjectCode(String objectCode) {
        this.objectCode = objectCode;
    }

    public String getObjectCode() {
        return objectCode;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setQueueObjPeriodType(BigDecimal queueObjPeriodType) {
        this.queueObjPeriodType = queueObjPeriodType;
    }

    public BigDecimal getQueueObjPeriodType() {
        return queueObjPeriodType;
    }

    public void setObjectDateFrom(java.sql.Timestamp objectDateFrom) {
        this.objectDateFrom = objectDateFrom;
    }

    public Timestamp getObjectDateFrom() {
        return objectDateFrom;
    }

    public void setObjectDateTo(java.sql.Timestamp objectDateTo) {
        this.objectDateTo = objectDateTo;
    }

    public Timestamp getObjectDateTo() {
        return objectDateTo;
    }

    public void setObjectCreated(java.sql.Timestamp objectCreated) {
        this.objectCreated = objectCreated;
    }

    public Timestamp getObjectCreated() {
        return objectCreated;
    }

    public void setObjectCreator(String objectCreator) {
        this.objectCreator = objectCreator;
    }

    public String getObjectCreator() {
        return objectCreator;
    }

    public void setTaskObjectId(BigDecimal taskObjectId) {
        this.taskObjectId = taskObjectId;
    }

    public BigDecimal getTaskObjectId() {
        return taskObjectId;
    }

    /**
     * The getter for this flag is isIsAssigned, not isAssigned, because the is prefix is put in
     * front of the capitalised field name.
     */
    public void setIsAssigned(boolean isAssigned) {
        this.isAssigned = isAssigned;
    }

    public boolean isIsAssigned() {
        return isAssigned;
    }

}
