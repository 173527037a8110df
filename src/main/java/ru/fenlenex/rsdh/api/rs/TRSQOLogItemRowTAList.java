/*
 * Holds one row with a qOLogItem row's id, operation status, user object details (id, class code,
 * class name, code, name), text and moment. It also keeps a period type and queue date named like
 * the fields of TRSQOLogItemList, but none of the TA or task fields of TRSQOLogItemRowList. There
 * is no getItem, and values are stored as given with no checks.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class TRSQOLogItemRowTAList
{
    protected BigDecimal qOLogItemRowId;
    /**
     * Stored as a plain BigDecimal; no set of allowed period types is defined or enforced here.
     */
    protected BigDecimal qOLogItemObjectPeriodType;
    protected Timestamp qOLogItemQueueDate;
    protected BigDecimal qOLogItemRowOperStatus;
    protected BigDecimal userObjectId;
    protected String userObjectClassCode;
    protected String userObjectClassName;
    protected String userObjectCode;
    protected String userObjectName;
    protected String qOLogItemRowText;
    protected Timestamp qOLogItemRowMoment;

    /**
     * Eleven positional arguments, in an order that differs from TRSQOLogItemRowList: period type
     * and queue date come between the row id and the operation status. Code that copies between
     * the two classes therefore cannot reuse one argument order for the other.
     */
    public TRSQOLogItemRowTAList(BigDecimal AqOLogItemRowId, BigDecimal AqOLogItemObjectPeriodType, Timestamp AqOLogItemQueueDate, BigDecimal AqOLogItemRowOperStatus, BigDecimal AuserObjectId, String AuserObjectClassCode, String AuserObjectClassName, String AuserObjectCode, String AuserObjectName, String AqOLogItemRowText, Timestamp AqOLogItemRowMoment)
    {
        qOLogItemRowId = AqOLogItemRowId;
        qOLogItemObjectPeriodType = AqOLogItemObjectPeriodType;
        qOLogItemQueueDate = AqOLogItemQueueDate;
        qOLogItemRowOperStatus = AqOLogItemRowOperStatus;
        // The user-object id and the four user-object strings after it are passed as separate
        // values. Nothing ties them together, so a mismatched id and class code would be stored as
        // given.
        userObjectId = AuserObjectId;
        userObjectClassCode = AuserObjectClassCode;
        userObjectClassName = AuserObjectClassName;
        userObjectCode = AuserObjectCode;
        userObjectName = AuserObjectName;
        qOLogItemRowText = AqOLogItemRowText;
        qOLogItemRowMoment = AqOLogItemRowMoment;
    }

    public void setQOLogItemRowId(BigDecimal AqOLogItemRowId)
    {
        qOLogItemRowId = AqOLogItemRowId;
    }

    /**
     * With the "QO" prefix in the accessor name, introspection exposes this property as
     * "QOLogItemRowId", not under the field name.
     */
    public BigDecimal getQOLogItemRowId()
    {
        return qOLogItemRowId;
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
        // Returns the stored Timestamp itself; since Timestamp is mutable, callers that change it
        // also change this row.
        return qOLogItemQueueDate;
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
        // Returns the same reference the constructor or setter stored, so a null moment comes back
        // as null.
        return qOLogItemRowMoment;
    }

}
