/*
 * Carries one row of an approved-aggregate listing: an approved aggregate id, a second aggregate
 * id with its code and name, and three boolean flags. The constructor sets them positionally, and
 * the setters and getters read or overwrite them one at a time. getItem requests the fixed class
 * code TBIIApprovedAggregate with approvedAggregateId, not with aggregateId.
 */
package ru.fenlenex.rsdh.api.rs;

import java.sql.SQLException;

public class TBIIRSApprovedAggList {
    protected java.math.BigDecimal approvedAggregateId; 
    /**
     * A separate value from approvedAggregateId; getItem never reads it, so changing it does not
     * affect which object getItem requests.
     */
    protected java.math.BigDecimal aggregateId; 
    protected java.lang.String aggregateCode; 
    protected java.lang.String aggregateName; 
    /**
     * The three flags are primitives, so each defaults to false and cannot hold null; callers must
     * turn a missing value into true or false.
     */
    protected boolean isInput; 
    protected boolean isResolved; 
    protected boolean dataIsActual; 
    /**
     * Arguments follow the field order. The three booleans come last and side by side, so swapping
     * isResolved and dataIsActual still compiles and stores each flag in the wrong field.
     */
    public TBIIRSApprovedAggList(java.math.BigDecimal approvedAggregateId, 
        java.math.BigDecimal aggregateId, java.lang.String aggregateCode, java.lang.String aggregateName, 
        boolean isInput, boolean isResolved, boolean dataIsActual){
        this.approvedAggregateId = approvedAggregateId;
        this.aggregateId = aggregateId;
        this.aggregateCode = aggregateCode;
        this.aggregateName = aggregateName;
        this.isInput = isInput;
        this.isResolved = isResolved;
        this.dataIsActual = dataIsActual;
    }
    /**
     * Reads approvedAggregateId through its getter on each call, so setApprovedAggregateId changes
     * which object is requested. Any SQLException from the factory propagates unchanged.
     */
    public ru.fenlenex.rsdh.api.classes.TObjectType getItem() throws SQLException{
    return ru.fenlenex.rsdh.api.ObjectsFactory.createObjById("TBIIApprovedAggregate",getApprovedAggregateId()); 
    }
    /**
    * Установить значение poperty ApprovedAggregateId
    */
    public void setApprovedAggregateId(java.math.BigDecimal approvedAggregateId){
        this.approvedAggregateId = approvedAggregateId;
    }
    
    /**
    * Получить значение poperty ApprovedAggregateId
    */
    public java.math.BigDecimal getApprovedAggregateId(){
        return approvedAggregateId;
    }
        /**
    * Установить значение poperty AggregateId
    */
    public void setAggregateId(java.math.BigDecimal aggregateId){
        this.aggregateId = aggregateId;
    }
    
    /**
    * Получить значение poperty AggregateId
    */
    public java.math.BigDecimal getAggregateId(){
        return aggregateId;
    }
        /**
    * Установить значение poperty AggregateCode
    */
    public void setAggregateCode(java.lang.String aggregateCode){
        this.aggregateCode = aggregateCode;
    }
    
    /**
    * Получить значение poperty AggregateCode
    */
    public java.lang.String getAggregateCode(){
        return aggregateCode;
    }
        /**
    * Установить значение poperty AggregateName
    */
    public void setAggregateName(java.lang.String aggregateName){
        this.aggregateName = aggregateName;
    }
    
    /**
    * Получить значение poperty AggregateName
    */
    public java.lang.String getAggregateName(){
        return aggregateName;
    }
        /**
    * Установить значение poperty IsInput
    */
    public void setIsInput(boolean isInput){
        this.isInput = isInput;
    }
    
    /**
    * Получить значение poperty IsInput
    */
    public boolean isIsInput(){
        // Named with the JavaBeans boolean pattern, so bean tools expose the property as isInput
        // and pair it with setIsInput.
        return isInput;
    }
        /**
    * Установить значение poperty IsResolved
    */
    public void setIsResolved(boolean isResolved){
        this.isResolved = isResolved;
    }
    
    /**
    * Получить значение poperty IsResolved
    */
    public boolean isIsResolved(){
        return isResolved;
    }
        /**
    * Установить значение poperty DataIsActual
    */
    public void setDataIsActual(boolean dataIsActual){
        this.dataIsActual = dataIsActual;
    }
    
    /**
    * Получить значение poperty DataIsActual
    */
    public boolean isDataIsActual(){
        return dataIsActual;
    }
        }
