package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Row of the list of monitoring event parameter descriptors. classEventId links it to its event
 * class and domainId to the parameter data type; getItem uses neither.
 */
public class TRSClassEvenParamtList{
    protected BigDecimal  eventParamId;           // Идентификатор экземпляра класса
    protected String  eventParamCode;             // Код дескриптора параметров события мониторинга
    protected String  eventParamName;             // Наименование дескриптора параметров события мониторинга
    protected BigDecimal  domainId;               // Идентификатор типа данных параметра (TDMDataType)
    protected BigDecimal  classEventId;           // Идентификатор класса событий мониторинга (TSRPClassEvent)
    
    /**
     * Создание экземпляра TRSClassEvenParamtList из списка ссылок
     * @param _eventParamId - Идентификатор экземпляра класса
     * @param _eventParamCode - Код дескриптора параметров события мониторинга
     * @param _eventParamName - Наименование дескриптора параметров события мониторинга
     * @param _domainId - Идентификатор типа данных параметра (TDMDataType)
     * @param _classEventId - Идентификатор класса событий мониторинга (TSRPClassEvent)
     */
    public TRSClassEvenParamtList (BigDecimal _eventParamId, String _eventParamCode, String _eventParamName, BigDecimal _domainId, BigDecimal _classEventId){
        // Values are stored as given, with no checks, so any of them may be null.
        eventParamId = _eventParamId;
        eventParamCode = _eventParamCode;
        eventParamName = _eventParamName;
        domainId = _domainId;
        classEventId = _classEventId;
    }
    
    // --------------- Получение экземпляра класса--------------------
    public TObjectType getItem() throws SQLException{
            // Always builds a "TSRPEventParam" object from eventParamId alone. SQLException from
            // the factory is passed on to the caller.
            return ObjectsFactory.createObjById("TSRPEventParam", this.getEventParamId());
    }
    // --------------- Процедуры установки значений полей ----------------------------
    public void setEventParamId(BigDecimal _eventParamId){
        eventParamId = _eventParamId;
    }

    public void setEventParamCode(String _eventParamCode){
        eventParamCode = _eventParamCode;
    }

    public void setEventParamName(String _eventParamName){
        eventParamName = _eventParamName;
    }

    public void setDomainId(BigDecimal _domainId){
        domainId = _domainId;
    }

    public void setClassEventId(BigDecimal _classEventId){
        classEventId = _classEventId;
    }
    // ------------- Процедуры получения значений полей --------------------------------------
    public BigDecimal getEventParamId(){
        return eventParamId;
    }

    public String getEventParamCode(){
        return eventParamCode;
    }

    public String getEventParamName(){
        return eventParamName;
    }

    public BigDecimal getDomainId(){
        return domainId;
    }

    public BigDecimal getClassEventId(){
        return classEventId;
    }

}
