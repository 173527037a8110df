/*
 * Carries one row of a cross table listing: the table's id, code and name, its creation data, the
 * coordinate system it uses, two element ids with their codes named x and y, and a form id. The
 * constructor fills all twelve values positionally, and each has its own setter and getter with no
 * validation. getItem requests the fixed class code TBIIBudgetCrossTable with crossTableId, so
 * only that field decides which object it returns. Each id field and its matching code field are
 * stored separately, so updating one of them never updates the other.
 */
package ru.fenlenex.rsdh.api.rs;

import java.sql.SQLException;

public class TBIIRSCrossTableList {
    protected java.math.BigDecimal crossTableId; 
    protected java.lang.String crossTableCode; 
    protected java.lang.String crossTableName; 
    protected java.sql.Timestamp created; 
    protected java.lang.String creator; 
    /**
     * Stored independently of coordinateSystemCode; nothing here keeps the pair in agreement.
     */
    protected java.math.BigDecimal coordinateSystemId; 
    protected java.lang.String coordinateSystemCode; 
    /**
     * Each element id has its own code field, and setXElementID alone leaves xElementIDCode as it
     * was.
     */
    protected java.math.BigDecimal xElementID; 
    protected java.lang.String xElementIDCode; 
    protected java.math.BigDecimal yElementID; 
    protected java.lang.String yElementIDCode; 
    /**
     * Not used by getItem; it is only stored and returned.
     */
    protected java.math.BigDecimal bdgFormID; 
    /**
     * Twelve values in field order. The x and y pairs share types, so passing yElementID at
     * position 8 and xElementID at position 10 compiles and silently swaps the axes.
     */
    public TBIIRSCrossTableList(java.math.BigDecimal crossTableId, java.lang.String crossTableCode, 
        java.lang.String crossTableName, java.sql.Timestamp created, java.lang.String creator, 
        java.math.BigDecimal coordinateSystemId, java.lang.String coordinateSystemCode, 
        java.math.BigDecimal xElementID, java.lang.String xElementIDCode, java.math.BigDecimal yElementID, 
        java.lang.String yElementIDCode, java.math.BigDecimal bdgFormID){
        // Direct assignment with no null checks, so the Timestamp passed as created stays shared
        // with the caller.
        this.crossTableId = crossTableId;
        this.crossTableCode = crossTableCode;
        this.crossTableName = crossTableName;
        this.created = created;
        this.creator = creator;
        this.coordinateSystemId = coordinateSystemId;
        this.coordinateSystemCode = coordinateSystemCode;
        this.xElementID = xElementID;
        this.xElementIDCode = xElementIDCode;
        this.yElementID = yElementID;
        this.yElementIDCode = yElementIDCode;
        this.bdgFormID = bdgFormID;
    }
    /**
     * Reads crossTableId through its getter at call time and passes it to the factory with the
     * constant class code. A SQLException from the factory is not caught here.
     */
    public ru.fenlenex.rsdh.api.classes.TObjectType getItem() throws SQLException{
    return ru.fenlenex.rsdh.api.ObjectsFactory.createObjById("TBIIBudgetCrossTable",getCrossTableId()); 
    }
    /**
    * Установить значение poperty CrossTableId
    */
    public void setCrossTableId(java.math.BigDecimal crossTableId){
        this.crossTableId = crossTableId;
    }
    
    /**
    * Получить значение poperty CrossTableId
    */
    public java.math.BigDecimal getCrossTableId(){
        // Returns the id that getItem uses, which may be null if null was stored.
        return crossTableId;
    }
        /**
    * Установить значение poperty CrossTableCode
    */
    public void setCrossTableCode(java.lang.String crossTableCode){
        this.crossTableCode = crossTableCode;
    }
    
    /**
    * Получить значение poperty CrossTableCode
    */
    public java.lang.String getCrossTableCode(){
        return crossTableCode;
    }
        /**
    * Установить значение poperty CrossTableName
    */
    public void setCrossTableName(java.lang.String crossTableName){
        this.crossTableName = crossTableName;
    }
    
    /**
    * Получить значение poperty CrossTableName
    */
    public java.lang.String getCrossTableName(){
        return crossTableName;
    }
        /**
    * Установить значение poperty Created
    */
    public void setCreated(java.sql.Timestamp created){
        this.created = created;
    }
    
    /**
    * Получить значение poperty Created
    */
    public java.sql.Timestamp getCreated(){
        return created;
    }
        /**
    * Установить значение poperty Creator
    */
    public void setCreator(java.lang.String creator){
        this.creator = creator;
    }
    
    /**
    * Получить значение poperty Creator
    */
    public java.lang.String getCreator(){
        return creator;
    }
        /**
    * Установить значение poperty CoordinateSystemId
    */
    public void setCoordinateSystemId(java.math.BigDecimal coordinateSystemId){
        this.coordinateSystemId = coordinateSystemId;
    }
    
    /**
    * Получить значение poperty CoordinateSystemId
    */
    public java.math.BigDecimal getCoordinateSystemId(){
        return coordinateSystemId;
    }
        /**
    * Установить значение poperty CoordinateSystemCode
    */
    public void setCoordinateSystemCode(java.lang.String coordinateSystemCode){
        this.coordinateSystemCode = coordinateSystemCode;
    }
    
    /**
    * Получить значение poperty CoordinateSystemCode
    */
    public java.lang.String getCoordinateSystemCode(){
        return coordinateSystemCode;
    }
        /**
    * Установить значение poperty XElementID
    */
    public void setXElementID(java.math.BigDecimal xElementID){
        // Because the first two letters after set are upper case, JavaBeans introspection names
        // this property XElementID rather than xElementID, which matters to any tool that binds by
        // property name.
        this.xElementID = xElementID;
    }
    
    /**
    * Получить значение poperty XElementID
    */
    public java.math.BigDecimal getXElementID(){
        return xElementID;
    }
        /**
    * Установить значение poperty XElementIDCode
    */
    public void setXElementIDCode(java.lang.String xElementIDCode){
        this.xElementIDCode = xElementIDCode;
    }
    
    /**
    * Получить значение poperty XElementIDCode
    */
    public java.lang.String getXElementIDCode(){
        return xElementIDCode;
    }
        /**
    * Установить значение poperty YElementID
    */
    public void setYElementID(java.math.BigDecimal yElementID){
        // The same naming rule applies, so the bean property is YElementID; it stays separate from
        // yElementIDCode.
        this.yElementID = yElementID;
    }
    
    /**
    * Получить значение poperty YElementID
    */
    public java.math.BigDecimal getYElementID(){
        return yElementID;
    }
        /**
    * Установить значение poperty YElementIDCode
    */
    public void setYElementIDCode(java.lang.String yElementIDCode){
        this.yElementIDCode = yElementIDCode;
    }
    
    /**
    * Получить значение poperty YElementIDCode
    */
    public java.lang.String getYElementIDCode(){
        return yElementIDCode;
    }
        /**
    * Установить значение poperty BdgFormID
    */
    public void setBdgFormID(java.math.BigDecimal bdgFormID){
        // Accessors end in capital ID, so the bean property is bdgFormID.
        this.bdgFormID = bdgFormID;
    }
    
    /**
    * Получить значение poperty BdgFormID
    */
    public java.math.BigDecimal getBdgFormID(){
        // Returns the stored reference; null stays null.
        return bdgFormID;
    }
        }
