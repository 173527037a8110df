/*
 * Holds one row of an ordered object list: object and class ids, an order number, class code and
 * name, object code and name, creation time and creator. The constructor and setters store values
 * without checks. getItem turns the row into a full object by passing the class code and object id
 * to ObjectsFactory.createObjById. Those two fields must be filled before getItem is called; the
 * other fields are only carried as given.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSOrderedObjectList
{
    protected BigDecimal objectId;
    protected BigDecimal objClassId;
    /**
     * Kept only as data; nothing in this class orders or compares rows by this number.
     */
    protected BigDecimal objectOrderNum;
    protected String objClassCode;
    protected String objClassName;
    protected String objectCode;
    protected String objectName;
    /**
     * A Timestamp is mutable, and the getter returns this same reference, so a caller who changes
     * the returned value also changes the row.
     */
    protected Timestamp objectCreated;
    protected String objectCreator;

    /**
     * Nine positional arguments, including three BigDecimals and five Strings, several of them
     * next to each other. A swap among them compiles, so keep calls in step with the field order
     * above.
     */
    public TRSOrderedObjectList(BigDecimal AobjectId, BigDecimal AobjClassId, BigDecimal AobjectOrderNum, String AobjClassCode, String AobjClassName, String AobjectCode, String AobjectName, Timestamp AobjectCreated, String AobjectCreator)
    {
        objectId = AobjectId;
        objClassId = AobjClassId;
        objectOrderNum = AobjectOrderNum;
        objClassCode = AobjClassCode;
        objClassName = AobjClassName;
        objectCode = AobjectCode;
        objectName = AobjectName;
        objectCreated = AobjectCreated;
        objectCreator = AobjectCreator;
    }

    /**
     * Строчный объект.
     *
     * @return Строчный объект.
     * @throws java.sql.SQLException
     */
    public TObjectType getItem() throws SQLException
    {
        // Reads the class code and id through the getters rather than the fields. A later
        // setObjClassCode or setObjectId, or a subclass overriding those getters, therefore
        // changes which object is requested. Nothing is cached, so each call goes to the factory
        // again, and any SQLException it raises passes straight to the caller.
        return ObjectsFactory.createObjById(getObjClassCode(), getObjectId());
    }


    public void setObjectId(BigDecimal AobjectId)
    {
        objectId = AobjectId;
    }

    public BigDecimal getObjectId()
    {
        return objectId;
    }

    public void setObjClassId(BigDecimal AobjClassId)
    {
        objClassId = AobjClassId;
    }

    public BigDecimal getObjClassId()
    {
        return objClassId;
    }

    public void setObjectOrderNum(BigDecimal AobjectOrderNum)
    {
        objectOrderNum = AobjectOrderNum;
    }

    public BigDecimal getObjectOrderNum()
    {
        return objectOrderNum;
    }

    public void setObjClassCode(String AobjClassCode)
    {
        objClassCode = AobjClassCode;
    }

    public String getObjClassCode()
    {
        return objClassCode;
    }

    public void setObjClassName(String AobjClassName)
    {
        objClassName = AobjClassName;
    }

    public String getObjClassName()
    {
        return objClassName;
    }

    public void setObjectCode(String AobjectCode)
    {
        objectCode = AobjectCode;
    }

    public String getObjectCode()
    {
        return objectCode;
    }

    public void setObjectName(String AobjectName)
    {
        objectName = AobjectName;
    }

    public String getObjectName()
    {
        return objectName;
    }

    public void setObjectCreated(Timestamp AobjectCreated)
    {
        objectCreated = AobjectCreated;
    }

    public Timestamp getObjectCreated()
    {
        return objectCreated;
    }

    public void setObjectCreator(String AobjectCreator)
    {
        objectCreator = AobjectCreator;
    }

    public String getObjectCreator()
    {
        return objectCreator;
    }

}
