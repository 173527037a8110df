/*
 * Carries one row about an object tied to a queue. The row holds the object's identity and class,
 * a linked object, and a dependence with a time window and an offset. The constructor and setters
 * store values without checks, so any field may be null. getItem is the only method with logic: it
 * hands the row's own class code and object id to ObjectsFactory. Both must therefore be set
 * before it is called, and changing either with a setter changes what the next call builds.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSDeptQueueObjectList {

    /**
     * Id passed to ObjectsFactory by getItem. BigDecimal.equals also weighs scale, so an id of 5
     * and one of 5.0 are unequal even though compareTo returns 0 for them.
     */
    protected BigDecimal objectId;
    protected BigDecimal objClassId;
    /**
     * getItem reads this class code to choose what kind of object to build, so it must match a
     * code the factory accepts for the id in objectId.
     */
    protected String objClassCode;
    protected String objClassName;
    protected String objectCode;
    protected String objectName;
    protected BigDecimal queueObjPeriodType;
    protected BigDecimal linkedObjectId;
    protected BigDecimal queueDependenceId;
    /**
     * From and to bounds of the dependence window; the constructor and setters store both as given
     * and never compare them.
     */
    protected Timestamp queueDependenceFrom;
    protected Timestamp queueDependenceTo;
    /**
     * The offset is kept as the text it arrives in; nothing in this class parses it.
     */
    protected String qDPeriodOffset;

    public TRSDeptQueueObjectList(final BigDecimal objectId, final BigDecimal objClassId, final String objClassCode, final String objClassName, final String objectCode, final String objectName, final BigDecimal queueObjPeriodType, final BigDecimal linkedObjectId, final BigDecimal queueDependenceId, final Timestamp queueDependenceFrom, final Timestamp queueDependenceTo, final String qDPeriodOffset) {
        this.objectId = objectId;
        this.objClassId = objClassId;
        this.objClassCode = objClassCode;
        this.objClassName = objClassName;
        this.objectCode = objectCode;
        this.objectName = objectName;
        this.queueObjPeriodType = queueObjPeriodType;
        this.linkedObjectId = linkedObjectId;
        this.queueDependenceId = queueDependenceId;
        this.queueDependenceFrom = queueDependenceFrom;
        this.queueDependenceTo = queueDependenceTo;
        this.qDPeriodOffset = qDPeriodOffset;
    }

    /**
     * Unlike a fixed class code, the code comes from the row, so one list can yield objects of
     * different kinds. Both values are read through getters, so overriding either getter changes
     * the result, and a factory SQLException passes straight to the caller.
     */
    public TObjectType getItem() throws SQLException {
        return ObjectsFactory.createObjById(getObjClassCode(), getObjectId());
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

    public void setLinkedObjectId(BigDecimal linkedObjectId) {
        this.linkedObjectId = linkedObjectId;
    }

    public BigDecimal getLinkedObjectId() {
        return linkedObjectId;
    }

    public void setQueueDependenceId(BigDecimal queueDependenceId) {
        this.queueDependenceId = queueDependenceId;
    }

    public BigDecimal getQueueDependenceId() {
        return queueDependenceId;
    }

    /**
     * Stores the caller's Timestamp reference itself, so later changes to that Timestamp object
     * show through getQueueDependenceFrom.
     */
    public void setQueueDependenceFrom(Timestamp queueDependenceFrom) {
        this.queueDependenceFrom = queueDependenceFrom;
    }

    public Timestamp getQueueDependenceFrom() {
        return queueDependenceFrom;
    }

    public void setQueueDependenceTo(Timestamp queueDependenceTo) {
        this.queueDependenceTo = queueDependenceTo;
    }

    public Timestamp getQueueDependenceTo() {
        return queueDependenceTo;
    }

    public void setQDPeriodOffset(String qDPeriodOffset) {
        this.qDPeriodOffset = qDPeriodOffset;
    }

    public String getQDPeriodOffset() {
        return qDPeriodOffset;
    }
}
