/*
 * Holds one row of an aggregate listing as a mutable value object: the constructor takes every
 * column in a fixed positional order, and the paired setters and getters overwrite or read single
 * fields with no checks. getItem is the only method that does more than field access. It passes
 * the stored class code and aggregate id to ObjectsFactory.createObjById, so a caller can go from
 * the flat row to the object the factory builds. Nothing is synchronized, so an instance shared
 * between threads needs outside locking.
 */
package ru.fenlenex.rsdh.api.rs;

import java.sql.SQLException;

/**
 * Fields are protected rather than private, so subclasses and classes in this package can change
 * them without going through the setters.
 */
public class TBIIRSAggList {
    protected java.math.BigDecimal aggregateId; 
    protected java.lang.String aggregateCode; 
    protected java.lang.String aggregateName; 
    protected java.math.BigDecimal aggGroupId; 
    protected java.lang.String aggGroupName; 
    protected java.lang.String aggGroupCode; 
    protected java.lang.String aggregateLocalCode; 
    protected java.math.BigDecimal aggTemplateId; 
    protected java.lang.String aggTemplateCode; 
    protected java.lang.String aggTemplateName; 
    protected java.sql.Timestamp aggregateDateFrom; 
    protected java.sql.Timestamp aggregateDateTo; 
    protected java.lang.String aggregateNote; 
    protected java.sql.Timestamp aggregateCreated; 
    protected java.lang.String aggregateCreator; 
    /**
     * Stored as given and separate from superiorId; getItem does not read it.
     */
    protected java.math.BigDecimal currentSupAggregateId; 
    protected java.lang.String currentFormula; 
    /**
     * getItem passes this class code as its first argument, so it decides which type of object is
     * requested. It is set independently of aggregateId, and whoever sets one must keep the other
     * consistent with it.
     */
    protected java.lang.String objClassCode; 
    protected java.math.BigDecimal valueMetric; 
    protected java.math.BigDecimal domainId; 
    protected java.lang.String domainCode; 
    protected java.lang.String domainName; 
    /**
     * Kept independently of lev and isLeaf; nothing in this class ties the three values together.
     */
    protected java.math.BigDecimal superiorId; 
    protected java.math.BigDecimal lev; 
    /**
     * Primitive, so it defaults to false and can never be null; a source that may have no value
     * must be mapped to true or false before the constructor is called.
     */
    protected boolean isLeaf; 
    protected java.lang.String sortValue; 
    /**
     * Takes all 26 values positionally, in field declaration order. Many neighbours share a type,
     * for example aggGroupName and aggGroupCode are both String at positions 5 and 6, so swapping
     * two arguments still compiles and silently stores each value in the other's field.
     */
    public TBIIRSAggList(java.math.BigDecimal aggregateId, java.lang.String aggregateCode, 
        java.lang.String aggregateName, java.math.BigDecimal aggGroupId, 
        java.lang.String aggGroupName, java.lang.String aggGroupCode, java.lang.String aggregateLocalCode, 
        java.math.BigDecimal aggTemplateId, java.lang.String aggTemplateCode, 
        java.lang.String aggTemplateName, java.sql.Timestamp aggregateDateFrom, 
        java.sql.Timestamp aggregateDateTo, java.lang.String aggregateNote, 
        java.sql.Timestamp aggregateCreated, java.lang.String aggregateCreator, 
        java.math.BigDecimal currentSupAggregateId, java.lang.String currentFormula, 
        java.lang.String objClassCode, java.math.BigDecimal valueMetric, 
        java.math.BigDecimal domainId, java.lang.String domainCode, java.lang.String domainName, 
        java.math.BigDecimal superiorId, java.math.BigDecimal lev, boolean isLeaf, java.lang.String sortValue){
        // Each argument goes straight into its field with no null check and no copy, so the
        // Timestamp objects stay shared with the caller, and a later setTime on one of them shows
        // up here.
        this.aggregateId = aggregateId;
        this.aggregateCode = aggregateCode;
        this.aggregateName = aggregateName;
        this.aggGroupId = aggGroupId;
        this.aggGroupName = aggGroupName;
        this.aggGroupCode = aggGroupCode;
        this.aggregateLocalCode = aggregateLocalCode;
        this.aggTemplateId = aggTemplateId;
        this.aggTemplateCode = aggTemplateCode;
        this.aggTemplateName = aggTemplateName;
        this.aggregateDateFrom = aggregateDateFrom;
        this.aggregateDateTo = aggregateDateTo;
        this.aggregateNote = aggregateNote;
        this.aggregateCreated = aggregateCreated;
        this.aggregateCreator = aggregateCreator;
        this.currentSupAggregateId = currentSupAggregateId;
        this.currentFormula = currentFormula;
        this.objClassCode = objClassCode;
        this.valueMetric = valueMetric;
        this.domainId = domainId;
        this.domainCode = domainCode;
        this.domainName = domainName;
        this.superiorId = superiorId;
        this.lev = lev;
        // The only constructor argument that cannot be null, because the parameter is the
        // primitive boolean.
        this.isLeaf = isLeaf;
        this.sortValue = sortValue;
    }
    /**
     * Builds the object this row refers to. It reads objClassCode and aggregateId at call time, so
     * values changed by setObjClassCode or setAggregateId after construction are the ones used.
     * Any SQLException from the factory reaches the caller unchanged.
     */
    public ru.fenlenex.rsdh.api.classes.TObjectType getItem() throws SQLException{
    // Goes through the getters rather than the fields, so a subclass that overrides
    // getObjClassCode or getAggregateId changes what is requested.
    return ru.fenlenex.rsdh.api.ObjectsFactory.createObjById(getObjClassCode(), getAggregateId()); 
    }
    /**
    * Установить значение poperty AggregateId
    */
    public void setAggregateId(java.math.BigDecimal aggregateId){
        // Also changes the id that getItem sends to the factory on its next call.
        this.aggregateId = aggregateId;
    }
    
    /**
    * Получить значение poperty AggregateId
    */
    public java.math.BigDecimal getAggregateId(){
        // Returns the stored reference, which is null if null was passed in; getItem then forwards
        // that null as it is.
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
    * Установить значение poperty AggGroupId
    */
    public void setAggGroupId(java.math.BigDecimal aggGroupId){
        this.aggGroupId = aggGroupId;
    }
    
    /**
    * Получить значение poperty AggGroupId
    */
    public java.math.BigDecimal getAggGroupId(){
        return aggGroupId;
    }
        /**
    * Установить значение poperty AggGroupName
    */
    public void setAggGroupName(java.lang.String aggGroupName){
        this.aggGroupName = aggGroupName;
    }
    
    /**
    * Получить значение poperty AggGroupName
    */
    public java.lang.String getAggGroupName(){
        return aggGroupName;
    }
        /**
    * Установить значение poperty AggGroupCode
    */
    public void setAggGroupCode(java.lang.String aggGroupCode){
        this.aggGroupCode = aggGroupCode;
    }
    
    /**
    * Получить значение poperty AggGroupCode
    */
    public java.lang.String getAggGroupCode(){
        return aggGroupCode;
    }
        /**
    * Установить значение poperty AggregateLocalCode
    */
    public void setAggregateLocalCode(java.lang.String aggregateLocalCode){
        this.aggregateLocalCode = aggregateLocalCode;
    }
    
    /**
    * Получить значение poperty AggregateLocalCode
    */
    public java.lang.String getAggregateLocalCode(){
        return aggregateLocalCode;
    }
        /**
    * Установить значение poperty AggTemplateId
    */
    public void setAggTemplateId(java.math.BigDecimal aggTemplateId){
        this.aggTemplateId = aggTemplateId;
    }
    
    /**
    * Получить значение poperty AggTemplateId
    */
    public java.math.BigDecimal getAggTemplateId(){
        return aggTemplateId;
    }
        /**
    * Установить значение poperty AggTemplateCode
    */
    public void setAggTemplateCode(java.lang.String aggTemplateCode){
        this.aggTemplateCode = aggTemplateCode;
    }
    
    /**
    * Получить значение poperty AggTemplateCode
    */
    public java.lang.String getAggTemplateCode(){
        return aggTemplateCode;
    }
        /**
    * Установить значение poperty AggTemplateName
    */
    public void setAggTemplateName(java.lang.String aggTemplateName){
        this.aggTemplateName = aggTemplateName;
    }
    
    /**
    * Получить значение poperty AggTemplateName
    */
    public java.lang.String getAggTemplateName(){
        return aggTemplateName;
    }
        /**
    * Установить значение poperty AggregateDateFrom
    */
    public void setAggregateDateFrom(java.sql.Timestamp aggregateDateFrom){
        // Keeps the caller's Timestamp instance itself; this class never compares it with
        // aggregateDateTo.
        this.aggregateDateFrom = aggregateDateFrom;
    }
    
    /**
    * Получить значение poperty AggregateDateFrom
    */
    public java.sql.Timestamp getAggregateDateFrom(){
        return aggregateDateFrom;
    }
        /**
    * Установить значение poperty AggregateDateTo
    */
    public void setAggregateDateTo(java.sql.Timestamp aggregateDateTo){
        this.aggregateDateTo = aggregateDateTo;
    }
    
    /**
    * Получить значение poperty AggregateDateTo
    */
    public java.sql.Timestamp getAggregateDateTo(){
        return aggregateDateTo;
    }
        /**
    * Установить значение poperty AggregateNote
    */
    public void setAggregateNote(java.lang.String aggregateNote){
        this.aggregateNote = aggregateNote;
    }
    
    /**
    * Получить значение poperty AggregateNote
    */
    public java.lang.String getAggregateNote(){
        return aggregateNote;
    }
        /**
    * Установить значение poperty AggregateCreated
    */
    public void setAggregateCreated(java.sql.Timestamp aggregateCreated){
        this.aggregateCreated = aggregateCreated;
    }
    
    /**
    * Получить значение poperty AggregateCreated
    */
    public java.sql.Timestamp getAggregateCreated(){
        return aggregateCreated;
    }
        /**
    * Установить значение poperty AggregateCreator
    */
    public void setAggregateCreator(java.lang.String aggregateCreator){
        this.aggregateCreator = aggregateCreator;
    }
    
    /**
    * Получить значение poperty AggregateCreator
    */
    public java.lang.String getAggregateCreator(){
        return aggregateCreator;
    }
        /**
    * Установить значение poperty CurrentSupAggregateId
    */
    public void setCurrentSupAggregateId(java.math.BigDecimal currentSupAggregateId){
        // Changing this leaves superiorId untouched, because the two ids are separate fields.
        this.currentSupAggregateId = currentSupAggregateId;
    }
    
    /**
    * Получить значение poperty CurrentSupAggregateId
    */
    public java.math.BigDecimal getCurrentSupAggregateId(){
        return currentSupAggregateId;
    }
        /**
    * Установить значение poperty CurrentFormula
    */
    public void setCurrentFormula(java.lang.String currentFormula){
        this.currentFormula = currentFormula;
    }
    
    /**
    * Получить значение poperty CurrentFormula
    */
    public java.lang.String getCurrentFormula(){
        return currentFormula;
    }
        /**
    * Установить значение poperty ObjClassCode
    */
    public void setObjClassCode(java.lang.String objClassCode){
        // Changes the class code that getItem passes to the factory on its next call, even if
        // aggregateId stays the same.
        this.objClassCode = objClassCode;
    }
    
    /**
    * Получить значение poperty ObjClassCode
    */
    public java.lang.String getObjClassCode(){
        return objClassCode;
    }
        /**
    * Установить значение poperty ValueMetric
    */
    public void setValueMetric(java.math.BigDecimal valueMetric){
        this.valueMetric = valueMetric;
    }
    
    /**
    * Получить значение poperty ValueMetric
    */
    public java.math.BigDecimal getValueMetric(){
        return valueMetric;
    }
        /**
    * Установить значение poperty DomainId
    */
    public void setDomainId(java.math.BigDecimal domainId){
        this.domainId = domainId;
    }
    
    /**
    * Получить значение poperty DomainId
    */
    public java.math.BigDecimal getDomainId(){
        return domainId;
    }
        /**
    * Установить значение poperty DomainCode
    */
    public void setDomainCode(java.lang.String domainCode){
        this.domainCode = domainCode;
    }
    
    /**
    * Получить значение poperty DomainCode
    */
    public java.lang.String getDomainCode(){
        return domainCode;
    }
        /**
    * Установить значение poperty DomainName
    */
    public void setDomainName(java.lang.String domainName){
        this.domainName = domainName;
    }
    
    /**
    * Получить значение poperty DomainName
    */
    public java.lang.String getDomainName(){
        return domainName;
    }
        /**
    * Установить значение poperty SuperiorId
    */
    public void setSuperiorId(java.math.BigDecimal superiorId){
        this.superiorId = superiorId;
    }
    
    /**
    * Получить значение poperty SuperiorId
    */
    public java.math.BigDecimal getSuperiorId(){
        return superiorId;
    }
        /**
    * Установить значение poperty Lev
    */
    public void setLev(java.math.BigDecimal lev){
        this.lev = lev;
    }
    
    /**
    * Получить значение poperty Lev
    */
    public java.math.BigDecimal getLev(){
        return lev;
    }
        /**
    * Установить значение poperty IsLeaf
    */
    public void setIsLeaf(boolean isLeaf){
        // Takes a primitive, so a property binder that holds a null Boolean has to convert it
        // before calling.
        this.isLeaf = isLeaf;
    }
    
    /**
    * Получить значение poperty IsLeaf
    */
    public boolean isIsLeaf(){
        // Named isIsLeaf because the JavaBeans rule puts is before the property name isLeaf for a
        // boolean getter; bean introspection therefore pairs it with setIsLeaf as the property
        // isLeaf.
        return isLeaf;
    }
        /**
    * Установить значение poperty SortValue
    */
    public void setSortValue(java.lang.String sortValue){
        this.sortValue = sortValue;
    }
    
    /**
    * Получить значение poperty SortValue
    */
    public java.lang.String getSortValue(){
        // Returned as the stored String. String.compareTo orders by characters, so a value of 10
        // sorts before 9.
        return sortValue;
    }
        }
