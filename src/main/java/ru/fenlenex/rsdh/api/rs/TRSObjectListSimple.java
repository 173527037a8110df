/*
 * Holds only an object id and its class code, the two values getItem hands to
 * ObjectsFactory.createObjById to load the full object. Each call repeats the lookup and lets any
 * SQLException through.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Позиция коллекции объектов
 */
public class TRSObjectListSimple {

    protected BigDecimal objectId;
    protected String objClassCode;

    /**
     * Конструктор позиции в коллекции
     */
    public TRSObjectListSimple(BigDecimal objectId, String objClassCode)
    {
        this.objectId = objectId;
        this.objClassCode = objClassCode;
    }

    /**
     * Возвращает данные по позиции в списке
     */
    public TObjectType getItem() throws SQLException
    {
        return ObjectsFactory.createObjById(this.getObjClassCode(), this.getObjectId() );
    }

    public void setObjectId(BigDecimal objectId) {
        this.objectId = objectId;
    }

    public BigDecimal getObjectId() {
        return this.objectId;
    }

    /**
     * Changing only the class code, or only the id, makes the next getItem call ask the factory
     * for that new combination; the two are not checked against each other.
     */
    public void setObjClassCode(String objClassCode) {
        this.objClassCode = objClassCode;
    }

    public String getObjClassCode() {
        return this.objClassCode;
    }
}
