package ru.fenlenex.rsdh.api.rs;

/**
 * Holds one row with a user code, a moment, a numeric reason and details. Unlike the other row
 * classes, it has no getItem.
 */
public class TBIIRSNonActualAggCalcList {
    protected java.lang.String userCode; 
    protected java.sql.Timestamp moment; 
    /**
     * reason is a BigDecimal, so match it with compareTo, since equals treats 1 and 1.0 as
     * different.
     */
    protected java.math.BigDecimal reason; 
    protected java.lang.String details; 
    /**
     * Nothing is checked, and all four arguments may be null.
     */
    public TBIIRSNonActualAggCalcList(java.lang.String userCode, java.sql.Timestamp moment, 
        java.math.BigDecimal reason, java.lang.String details){
        this.userCode = userCode;
        this.moment = moment;
        this.reason = reason;
        this.details = details;
    }
    
    /**
    * Установить значение poperty UserCode
    */
    public void setUserCode(java.lang.String userCode){
        this.userCode = userCode;
    }
    
    /**
    * Получить значение poperty UserCode
    */
    public java.lang.String getUserCode(){
        return userCode;
    }
        /**
    * Установить значение poperty Moment
    */
    public void setMoment(java.sql.Timestamp moment){
        this.moment = moment;
    }
    
    /**
    * Получить значение poperty Moment
    */
    public java.sql.Timestamp getMoment(){
        return moment;
    }
        /**
    * Установить значение poperty Reason
    */
    public void setReason(java.math.BigDecimal reason){
        this.reason = reason;
    }
    
    /**
    * Получить значение poperty Reason
    */
    public java.math.BigDecimal getReason(){
        return reason;
    }
        /**
    * Установить значение poperty Details
    */
    public void setDetails(java.lang.String details){
        this.details = details;
    }
    
    /**
    * Получить значение poperty Details
    */
    public java.lang.String getDetails(){
        return details;
    }
        }
