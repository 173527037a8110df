/*
 * Holds one row of a qOLogItem row list: a row id, an operation status, a user object (id, class
 * code, class name, code, name), a text, a moment, and TA and task details (TA id, task id, task
 * code, TA queue date, TA act moment). It has no getItem, so the user object, TA and task appear
 * only as ids and codes, and nothing here resolves them into objects. All values are stored as
 * given without checks.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class TRSQOLogItemRowList
{
    protected BigDecimal qOLogItemRowId;
    /**
     * This class defines no constants or checks for the allowed values, so any number, including
     * null, is accepted.
     */
    protected BigDecimal qOLogItemRowOperStatus;
    protected BigDecimal userObjectId;
    protected String userObjectClassCode;
    protected String userObjectClassName;
    protected String userObjectCode;
    protected String userObjectName;
    protected String qOLogItemRowText;
    protected Timestamp qOLogItemRowMoment;
    /**
     * The TA id and task id are both BigDecimal and sit next to each other in the constructor, so
     * passing them in the wrong order compiles silently.
     */
    protected BigDecimal qOLogItemRowTAId;
    protected BigDecimal qOLogItemRowTaskId;
    protected String qOLogItemRowTaskCode;
    protected Timestamp qOLogItemRowTAQueueDate;
    protected Timestamp qOLogItemRowTAActMoment;

    /**
     * Fourteen positional arguments. The four user-object strings are adjacent, and the last two
     * Timestamps, TA queue date and TA act moment, sit side by side, so swaps there compile
     * without error. Keep calls in step with the field order above.
     */
    public TRSQOLogItemRowList(BigDecimal AqOLogItemRowId, BigDecimal AqOLogItemRowOperStatus, BigDecimal AuserObjectId, String AuserObjectClassCode, String AuserObjectClassName, String AuserObjectCode, String AuserObjectName, String AqOLogItemRowText, Timestamp AqOLogItemRowMoment, BigDecimal AqOLogItemRowTAId, BigDecimal AqOLogItemRowTaskId, String AqOLogItemRowTaskCode, Timestamp AqOLogItemRowTAQueueDate, Timestamp AqOLogItemRowTAActMoment)
    {
        qOLogItemRowId = AqOLogItemRowId;
        qOLogItemRowOperStatus = AqOLogItemRowOperStatus;
        userObjectId = AuserObjectId;
        userObjectClassCode = AuserObjectClassCode;
        userObjectClassName = AuserObjectClassName;
        userObjectCode = AuserObjectCode;
        userObjectName = AuserObjectName;
        qOLogItemRowText = AqOLogItemRowText;
        qOLogItemRowMoment = AqOLogItemRowMoment;
        qOLogItemRowTAId = AqOLogItemRowTAId;
        qOLogItemRowTaskId = AqOLogItemRowTaskId;
        qOLogItemRowTaskCode = AqOLogItemRowTaskCode;
        qOLogItemRowTAQueueDate = AqOLogItemRowTAQueueDate;
        qOLogItemRowTAActMoment = AqOLogItemRowTAActMoment;
    }

    public void setQOLogItemRowId(BigDecimal AqOLogItemRowId)
    {
        qOLogItemRowId = AqOLogItemRowId;
    }

    public BigDecimal getQOLogItemRowId()
    {
        // Because the accessor names start with "QO", JavaBeans introspection names this property
        // "QOLogItemRowId". A mapping by the field name qOLogItemRowId would not find it.
        return qOLogItemRowId;
    }

    public void setQOLogItemRowOperStatus(BigDecimal AqOLogItemRowOperStatus)
    {
        qOLogItemRowOperStatus = AqOLogItemRowOperStatus;
    }

    public BigDecimal getQOLogItemRowOperStatus()
    {
        return qOLogItemRowOperStatus;
    }

    public void setUserObjectId(BigDecimal AuserObjectId)
    {
        userObjectId = AuserObjectId;
    }

    public BigDecimal getUserObjectId()
    {
        return userObjectId;
    }

    public void setUserObjectClassCode(String AuserObjectClassCode)
    {
        userObjectClassCode = AuserObjectClassCode;
    }

    public String getUserObjectClassCode()
    {
        return userObjectClassCode;
    }

    public void setUserObjectClassName(String AuserObjectClassName)
    {
        userObjectClassName = AuserObjectClassName;
    }

    public String getUserObjectClassName()
    {
        return userObjectClassName;
    }

    public void setUserObjectCode(String AuserObjectCode)
    {
        userObjectCode = AuserObjectCode;
    }

    public String getUserObjectCode()
    {
        return userObjectCode;
    }

    public void setUserObjectName(String AuserObjectName)
    {
        userObjectName = AuserObjectName;
    }

    public String getUserObjectName()
    {
        return userObjectName;
    }

    public void setQOLogItemRowText(String AqOLogItemRowText)
    {
        qOLogItemRowText = AqOLogItemRowText;
    }

    public String getQOLogItemRowText()
    {
        return qOLogItemRowText;
    }

    public void setQOLogItemRowMoment(Timestamp AqOLogItemRowMoment)
    {
        qOLogItemRowMoment = AqOLogItemRowMoment;
    }

    public Timestamp getQOLogItemRowMoment()
    {
        // Returns the stored Timestamp reference, not a copy, so changes a caller makes to it show
        // up in this row.
        return qOLogItemRowMoment;
    }

    public void setQOLogItemRowTAId(BigDecimal AqOLogItemRowTAId)
    {
        qOLogItemRowTAId = AqOLogItemRowTAId;
    }

    public BigDecimal getQOLogItemRowTAId()
    {
        return qOLogItemRowTAId;
    }

    public void setQOLogItemRowTaskId(BigDecimal AqOLogItemRowTaskId)
    {
        qOLogItemRowTaskId = AqOLogItemRowTaskId;
    }

    public BigDecimal getQOLogItemRowTaskId()
    {
        return qOLogItemRowTaskId;
    }

    public void setQOLogItemRowTaskCode(String AqOLogItemRowTaskCode)
    {
        qOLogItemRowTaskCode = AqOLogItemRowTaskCode;
    }

    public String getQOLogItemRowTaskCode()
    {
        return qOLogItemRowTaskCode;
    }

    public void setQOLogItemRowTAQueueDate(Timestamp AqOLogItemRowTAQueueDate)
    {
        qOLogItemRowTAQueueDate = AqOLogItemRowTAQueueDate;
    }

    public Timestamp getQOLogItemRowTAQueueDate()
    {
        return qOLogItemRowTAQueueDate;
    }

    public void setQOLogItemRowTAActMoment(Timestamp AqOLogItemRowTAActMoment)
    {
        qOLogItemRowTAActMoment = AqOLogItemRowTAActMoment;
    }

    /**
     * Returns the stored reference as it was passed in; a row built with a null act moment returns
     * null here.
     */
    public Timestamp getQOLogItemRowTAActMoment()
    {
        return qOLogItemRowTAActMoment;
    }

}
