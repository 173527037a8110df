/*
 * Holds one row describing a qOLogItem: its id, queue object id, period type, queue date, status,
 * creation time and an actual flag. It also carries the reset object (id, class code, class name,
 * code, name), the reset moment, an experiment id and a finish moment. getItem resolves the row
 * with the fixed class code "TBCLQOLogItem" and qOLogItemId. The reset object carries its own
 * class code and id, but no method here resolves it; those fields are only carried.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSQOLogItemList
{
    /**
     * The accessors for this field are setQOLogItemId and getQOLogItemId. Because the name after
     * "get" starts with two capitals, JavaBeans introspection names the property "QOLogItemId" and
     * not qOLogItemId. Any mapping that binds by the field name will not match the property.
     */
    protected BigDecimal qOLogItemId;
    protected BigDecimal queueObjectId;
    protected BigDecimal qOLogItemObjectPeriodType;
    protected Timestamp qOLogItemQueueDate;
    /**
     * Status is an unconstrained BigDecimal; this class defines no allowed values, so any number,
     * including null, is stored.
     */
    protected BigDecimal qOLogItemStatus;
    protected Timestamp qOLogItemCreated;
    /**
     * A primitive boolean that the constructor always assigns, so it is never null and reads false
     * only when false was passed.
     */
    protected boolean qOLogItemIsActual;
    protected BigDecimal resetObjectId;
    protected String resetObjectClassCode;
    protected String resetObjectClassName;
    protected String resetObjectCode;
    protected String resetObjectName;
    protected Timestamp qOLogItemResetMoment;
    protected BigDecimal experimentId;
    protected Timestamp finishMoment;

    /**
     * Fifteen positional arguments. The four reset-object strings are adjacent, and the five
     * Timestamps are spread across the list, so a swapped pair of the same type compiles silently.
     * Check every call against the field order.
     */
    public TRSQOLogItemList(BigDecimal AqOLogItemId, BigDecimal AqueueObjectId, BigDecimal AqOLogItemObjectPeriodType, Timestamp AqOLogItemQueueDate, BigDecimal AqOLogItemStatus, Timestamp AqOLogItemCreated, boolean AqOLogItemIsActual, BigDecimal AresetObjectId, String AresetObjectClassCode, String AresetObjectClassName, String AresetObjectCode, String AresetObjectName, Timestamp AqOLogItemResetMoment, BigDecimal AexperimentId, Timestamp AfinishMoment)
    {
        qOLogItemId = AqOLogItemId;
        queueObjectId = AqueueObjectId;
        qOLogItemObjectPeriodType = AqOLogItemObjectPeriodType;
        qOLogItemQueueDate = AqOLogItemQueueDate;
        qOLogItemStatus = AqOLogItemStatus;
        qOLogItemCreated = AqOLogItemCreated;
        qOLogItemIsActual = AqOLogItemIsActual;
        resetObjectId = AresetObjectId;
        resetObjectClassCode = AresetObjectClassCode;
        resetObjectClassName = AresetObjectClassName;
        resetObjectCode = AresetObjectCode;
        resetObjectName = AresetObjectName;
        qOLogItemResetMoment = AqOLogItemResetMoment;
        experimentId = AexperimentId;
        finishMoment = AfinishMoment;
    }

    /**
     * Строчный объект.
     *
     * @return Строчный объект.
     * @throws java.sql.SQLException
     */
    public TObjectType getItem() throws SQLException
    {
        // Reads the id through getQOLogItemId, so a later setQOLogItemId or a subclass override
        // changes which object is requested. Each call goes to the factory again with no caching,
        // and any SQLException it raises passes to the caller unchanged.
        return ObjectsFactory.createObjById("TBCLQOLogItem", getQOLogItemId());
    }


    public void setQOLogItemId(BigDecimal AqOLogItemId)
    {
        qOLogItemId = AqOLogItemId;
    }

    public BigDecimal getQOLogItemId()
    {
        return qOLogItemId;
    }

    public void setQueueObjectId(BigDecimal AqueueObjectId)
    {
        queueObjectId = AqueueObjectId;
    }

    public BigDecimal getQueueObjectId()
    {
        return queueObjectId;
    }

    public void setQOLogItemObjectPeriodType(BigDecimal AqOLogItemObjectPeriodType)
    {
        qOLogItemObjectPeriodType = AqOLogItemObjectPeriodType;
    }

    public BigDecimal getQOLogItemObjectPeriodType()
    {
        return qOLogItemObjectPeriodType;
    }

    public void setQOLogItemQueueDate(Timestamp AqOLogItemQueueDate)
    {
        qOLogItemQueueDate = AqOLogItemQueueDate;
    }

    public Timestamp getQOLogItemQueueDate()
    {
        return qOLogItemQueueDate;
    }

    public void setQOLogItemStatus(BigDecimal AqOLogItemStatus)
    {
        qOLogItemStatus = AqOLogItemStatus;
    }

    public BigDecimal getQOLogItemStatus()
    {
        return qOLogItemStatus;
    }

    public void setQOLogItemCreated(Timestamp AqOLogItemCreated)
    {
        qOLogItemCreated = AqOLogItemCreated;
    }

    public Timestamp getQOLogItemCreated()
    {
        return qOLogItemCreated;
    }

    public void setQOLogItemIsActual(boolean AqOLogItemIsActual)
    {
        qOLogItemIsActual = AqOLogItemIsActual;
    }

    /**
     * The getter doubles the "is" prefix, so introspection exposes this boolean as the property
     * "QOLogItemIsActual", matching setQOLogItemIsActual.
     */
    public boolean isQOLogItemIsActual()
    {
        return qOLogItemIsActual;
    }

    public void setResetObjectId(BigDecimal AresetObjectId)
    {
        resetObjectId = AresetObjectId;
    }

    public BigDecimal getResetObjectId()
    {
        return resetObjectId;
    }

    public void setResetObjectClassCode(String AresetObjectClassCode)
    {
        resetObjectClassCode = AresetObjectClassCode;
    }

    public String getResetObjectClassCode()
    {
        return resetObjectClassCode;
    }

    public void setResetObjectClassName(String AresetObjectClassName)
    {
        resetObjectClassName = AresetObjectClassName;
    }

    public String getResetObjectClassName()
    {
        return resetObjectClassName;
    }

    public void setResetObjectCode(String AresetObjectCode)
    {
        resetObjectCode = AresetObjectCode;
    }

    public String getResetObjectCode()
    {
        return resetObjectCode;
    }

    public void setResetObjectName(String AresetObjectName)
    {
        resetObjectName = AresetObjectName;
    }

    public String getResetObjectName()
    {
        return resetObjectName;
    }

    public void setQOLogItemResetMoment(Timestamp AqOLogItemResetMoment)
    {
        qOLogItemResetMoment = AqOLogItemResetMoment;
    }

    /**
     * Returns the stored Timestamp itself. Since Timestamp is mutable, changing the returned value
     * changes this row's reset moment too.
     */
    public Timestamp getQOLogItemResetMoment()
    {
        return qOLogItemResetMoment;
    }

    public void setExperimentId(BigDecimal AexperimentId)
    {
        experimentId = AexperimentId;
    }

    public BigDecimal getExperimentId()
    {
        return experimentId;
    }

    public void setFinishMoment(Timestamp AfinishMoment)
    {
        finishMoment = AfinishMoment;
    }

    /**
     * Like the other Timestamp getters here, this returns the stored reference. A null finish
     * moment passed to the constructor comes back as null.
     */
    public Timestamp getFinishMoment()
    {
        return finishMoment;
    }

}
