/*
 * Holds one row that describes a queue dependence. Each of the queue object and the dept queue
 * object has an id, class code, class name, code and name, and the row adds a period type, a
 * from/to timestamp pair and a qDPeriodOffset string. The constructor fills every field in one
 * fixed order, and the setters replace single values without any check. getItem is the only method
 * that does more than read or write a field: it passes queueDependenceId to ObjectsFactory to load
 * a TObjectType.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Every field is protected, so subclasses and other classes in this package can write the fields
 * directly and skip the setters.
 */
public class TRSQueueDependenceList {

    /**
     * This value is the one getItem passes to the factory, so changing it through
     * setQueueDependenceId changes which object getItem loads.
     */
    protected BigDecimal queueDependenceId;

    protected BigDecimal queueObjectId;

    protected String queueObjectClassCode;

    protected String queueObjectClassName;

    protected String queueObjectCode;

    protected String queueObjectName;

    /**
     * The five dept fields repeat the shape of the five queueObject fields, but nothing in this
     * class links the two groups or checks that they agree.
     */
    protected BigDecimal deptQueueObjectId;

    protected String deptQueueObjectClassCode;

    protected String deptQueueObjectClassName;

    protected String deptQueueObjectCode;

    protected String deptQueueObjectName;

    protected BigDecimal deptQueueObjectPeriodType;

    /**
     * Nothing here checks that queueDependenceFrom comes before queueDependenceTo, and either one
     * may be null.
     */
    protected Timestamp queueDependenceFrom;

    protected Timestamp queueDependenceTo;

    /**
     * The offset is kept as raw text; this class never parses or validates it.
     */
    protected String qDPeriodOffset;

    /**
     * The parameter order must match the field order. Several neighbours share a type (four
     * Strings follow queueObjectId, and four more follow deptQueueObjectId), so swapping two of
     * them still compiles but puts values in the wrong fields.
     */
    public TRSQueueDependenceList(BigDecimal queueDependenceId, BigDecimal queueObjectId, String queueObjectClassCode, String queueObjectClassName, String queueObjectCode, String queueObjectName,
                                  BigDecimal deptQueueObjectId, String deptQueueObjectClassCode, String deptQueueObjectClassName, String deptQueueObjectCode, String deptQueueObjectName,
                                  BigDecimal deptQueueObjectPeriodType, java.sql.Timestamp queueDependenceFrom, java.sql.Timestamp queueDependenceTo, String qDPeriodOffset) {

        this.queueDependenceId = queueDependenceId;

        this.queueObjectId = queueObjectId;

        this.queueObjectClassCode = queueObjectClassCode;

        this.queueObjectClassName = queueObjectClassName;

        this.queueObjectCode = queueObjectCode;

        this.queueObjectName = queueObjectName;

        this.deptQueueObjectId = deptQueueObjectId;

        this.deptQueueObjectClassCode = deptQueueObjectClassCode;

        this.deptQueueObjectClassName = deptQueueObjectClassName;

        this.deptQueueObjectCode = deptQueueObjectCode;

        this.deptQueueObjectName = deptQueueObjectName;

        this.deptQueueObjectPeriodType = deptQueueObjectPeriodType;

        this.queueDependenceFrom = queueDependenceFrom;

        this.queueDependenceTo = queueDependenceTo;

        this.qDPeriodOffset = qDPeriodOffset;

    }

    /**
     * Always uses the same fixed class code together with the id read through
     * getQueueDependenceId, so a subclass that overrides that getter changes the lookup. Nothing
     * is cached: each call goes to the factory again, and any SQLException it throws reaches the
     * caller.
     */
    public TObjectType getItem() throws SQLException {
        return ru.fenlenex.rsdh.api.ObjectsFactory.createObjById("TBCLQueueDependence",getQueueDependenceId());
    }

    public void setQueueDependenceId(BigDecimal queueDependenceId) {
        this.queueDependenceId = queueDependenceId;
    }

    public BigDecimal getQueueDependenceId() {
        return queueDependenceId;
    }

    public void setQueueObjectId(BigDecimal queueObjectId) {
        this.queueObjectId = queueObjectId;
    }

    public BigDecimal getQueueObjectId() {
        return queueObjectId;
    }

    public void setQueueObjectClassCode(String queueObjectClassCode) {
        this.queueObjectClassCode = queueObjectClassCode;
    }

    public String getQueueObjectClassCode() {
        return queueObjectClassCode;
    }

    public void setQueueObjectClassName(String queueObjectClassName) {
        this.queueObjectClassName = queueObjectClassName;
    }

    public String getQueueObjectClassName() {
        return queueObjectClassName;
    }

    public void setQueueObjectCode(String queueObjectCode) {
        this.queueObjectCode = queueObjectCode;
    }

    public String getQueueObjectCode() {
        return queueObjectCode;
    }

    public void setQueueObjectName(String queueObjectName) {
        this.queueObjectName = queueObjectName;
    }

    public String getQueueObjectName() {
        return queueObjectName;
    }

    public void setDeptQueueObjectId(BigDecimal deptQueueObjectId) {
        this.deptQueueObjectId = deptQueueObjectId;
    }

    public BigDecimal getDeptQueueObjectId() {
        return deptQueueObjectId;
    }

    public void setDeptQueueObjectClassCode(String deptQueueObjectClassCode) {
        this.deptQueueObjectClassCode = deptQueueObjectClassCode;
    }

    public String getDeptQueueObjectClassCode() {
        return deptQueueObjectClassCode;
    }

    public void setDeptQueueObjectClassName(String deptQueueObjectClassName) {
        this.deptQueueObjectClassName = deptQueueObjectClassName;
    }

    public String getDeptQueueObjectClassName() {
        return deptQueueObjectClassName;
    }

    public void setDeptQueueObjectCode(String deptQueueObjectCode) {
        this.deptQueueObjectCode = deptQueueObjectCode;
    }

    public String getDeptQueueObjectCode() {
        return deptQueueObjectCode;
    }

    public void setDeptQueueObjectName(String deptQueueObjectName) {
        this.deptQueueObjectName = deptQueueObjectName;
    }

    public String getDeptQueueObjectName() {
        return deptQueueObjectName;
    }

    public void setDeptQueueObjectPeriodType(BigDecimal deptQueueObjectPeriodType) {
        this.deptQueueObjectPeriodType = deptQueueObjectPeriodType;
    }

    public BigDecimal getDeptQueueObjectPeriodType() {
        return deptQueueObjectPeriodType;
    }

    /**
     * The Timestamp is stored by reference, not copied, so if the caller later changes the object
     * it passed in, getQueueDependenceFrom shows that change.
     */
    public void setQueueDependenceFrom(java.sql.Timestamp queueDependenceFrom) {
        this.queueDependenceFrom = queueDependenceFrom;
    }

    public Timestamp getQueueDependenceFrom() {
        return queueDependenceFrom;
    }

    public void setQueueDependenceTo(java.sql.Timestamp queueDependenceTo) {
        this.queueDependenceTo = queueDependenceTo;
    }

    public Timestamp getQueueDependenceTo() {
        return queueDependenceTo;
    }

    /**
     * The accessor pair is named with a capital QD, because the field name starts with qD and its
     * first letter is capitalised.
     */
    public void setQDPeriodOffset(String qDPeriodOffset) {
        this.qDPeriodOffset = qDPeriodOffset;
    }

    public String getQDPeriodOffset() {
        return qDPeriodOffset;
    }

}
