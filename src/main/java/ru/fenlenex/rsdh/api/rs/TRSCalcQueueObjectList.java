package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Row describing an object linked to a calculation queue, along with the period type and period
 * offset of the calculation task that this object starts in the queue.
 */
public class TRSCalcQueueObjectList{
    protected BigDecimal  objectId;               // Идентификатор объекта, связанного с очередью расчета
    protected String  objClassCode;               // Код класса-расширения
    protected String  objClassName;               // Наименование класса-расширения
    protected String  objectCode;                 // Код объекта, связанного с очередью расчета
    protected String  objectName;                 // Наименование объекта, связанного с очередью расчета
    protected BigDecimal  queueObjPeriodType;     // Тип периода задания на расчет, инициированный данным объектом в данной очереди - TPeriodType
    /**
     * The offset is kept as a String, not a number. Any parsing, sign handling or validation is
     * left to whoever reads it.
     */
    protected String  periodOffset;               // Смещение периода - значение, определяющее, насколько временной период задания на расчет, инициированный данным объектом в данной очереди, сдвинут по отношению к текущему
    
    /**
     * Создание экземпляра TRSCalcQueueObjectList из списка ссылок
     * @param _objectId - Идентификатор объекта, связанного с очередью расчета
     * @param _objClassCode - Код класса-расширения
     * @param _objClassName - Наименование класса-расширения
     * @param _objectCode - Код объекта, связанного с очередью расчета
     * @param _objectName - Наименование объекта, связанного с очередью расчета
     * @param _queueObjPeriodType - Тип периода задания на расчет, инициированный данным объектом в данной очереди - TPeriodType
     * @param _periodOffset - Смещение периода - значение, определяющее, насколько временной период задания на расчет, инициированный данным объектом в данной очереди, сдвинут по отношению к текущему
     */
    public TRSCalcQueueObjectList (BigDecimal _objectId, String _objClassCode, String _objClassName, String _objectCode, String _objectName, BigDecimal _queueObjPeriodType, String _periodOffset){
        objectId = _objectId;
        objClassCode = _objClassCode;
        objClassName = _objClassName;
        objectCode = _objectCode;
        objectName = _objectName;
        queueObjPeriodType = _queueObjPeriodType;
        periodOffset = _periodOffset;
    }
    
    // --------------- Получение экземпляра класса--------------------
    public TObjectType getItem() throws SQLException{
            // The class code comes from objClassCode, so rows of one list can resolve objects of
            // different classes. objClassCode and objectId must change together, because changing
            // only one points the lookup at a different class and id pair. SQLException from the
            // factory reaches the caller.
            return ObjectsFactory.createObjById(this.getObjClassCode(), this.getObjectId());
    }
    // --------------- Процедуры установки значений полей ----------------------------
    public void setObjectId(BigDecimal _objectId){
        objectId = _objectId;
    }

    public void setObjClassCode(String _objClassCode){
        objClassCode = _objClassCode;
    }

    public void setObjClassName(String _objClassName){
        objClassName = _objClassName;
    }

    public void setObjectCode(String _objectCode){
        objectCode = _objectCode;
    }

    public void setObjectName(String _objectName){
        objectName = _objectName;
    }

    public void setQueueObjPeriodType(BigDecimal _queueObjPeriodType){
        queueObjPeriodType = _queueObjPeriodType;
    }

    public void setPeriodOffset(String _periodOffset){
        periodOffset = _periodOffset;
    }
    // ------------- Процедуры получения значений полей --------------------------------------
    public BigDecimal getObjectId(){
        return objectId;
    }

    public String getObjClassCode(){
        return objClassCode;
    }

    public String getObjClassName(){
        return objClassName;
    }

    public String getObjectCode(){
        return objectCode;
    }

    public String getObjectName(){
        return objectName;
    }

    public BigDecimal getQueueObjPeriodType(){
        return queueObjPeriodType;
    }

    public String getPeriodOffset(){
        return periodOffset;
    }

}
