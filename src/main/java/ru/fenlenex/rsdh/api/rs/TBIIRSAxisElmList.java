/*
 * Carries one row of an axis element listing: the element id and code, the coordinate system it
 * belongs to as both an id and a code, a name, creation time and creator, and a form id. The
 * constructor fills them positionally, and each field then has its own setter and getter. getItem
 * always requests the fixed class code TBIIAxisElement with axisElementId, so none of the other
 * fields affect what it returns.
 */
package ru.fenlenex.rsdh.api.rs;

import java.sql.SQLException;

public class TBIIRSAxisElmList {
    /**
     * The only field that getItem reads, so it decides which object is requested.
     */
    protected java.math.BigDecimal axisElementId; 
    protected java.lang.String elementCode; 
    /**
     * Stored independently of coordinateSystemCode; the class keeps no link between the id and the
     * code.
     */
    protected java.math.BigDecimal coordinateSystemId; 
    protected java.lang.String coordinateSystemCode; 
    protected java.lang.String objectName; 
    protected java.sql.Timestamp created; 
    protected java.lang.String creator; 
    /**
     * The name ends in capital ID, which gives the accessors getBdgFormID and setBdgFormID;
     * renaming the field to end in Id would change the bean property name that callers see.
     */
    protected java.math.BigDecimal bdgFormID; 
    /**
     * Eight values in field order. coordinateSystemCode and objectName are adjacent Strings at
     * positions 4 and 5, so passing them the other way round compiles and stores them crosswise.
     */
    public TBIIRSAxisElmList(java.math.BigDecimal axisElementId, java.lang.String elementCode, 
        java.math.BigDecimal coordinateSystemId, java.lang.String coordinateSystemCode, 
        java.lang.String objectName, java.sql.Timestamp created, java.lang.String creator, 
        java.math.BigDecimal bdgFormID){
        // Plain reference assignment with no checks; nulls are accepted for every field.
        this.axisElementId = axisElementId;
        this.elementCode = elementCode;
        this.coordinateSystemId = coordinateSystemId;
        this.coordinateSystemCode = coordinateSystemCode;
        this.objectName = objectName;
        this.created = created;
        this.creator = creator;
        this.bdgFormID = bdgFormID;
    }
    /**
     * Calls ObjectsFactory.createObjById with the constant class code and the current
     * axisElementId read through its getter. Any SQLException thrown there reaches the caller.
     */
    public ru.fenlenex.rsdh.api.classes.TObjectType getItem() throws SQLException{
    return ru.fenlenex.rsdh.api.ObjectsFactory.createObjById("TBIIAxisElement",getAxisElementId()); 
    }
    /**
    * Установить значение poperty AxisElementId
    */
    public void setAxisElementId(java.math.BigDecimal axisElementId){
        this.axisElementId = axisElementId;
    }
    
    /**
    * Получить значение poperty AxisElementId
    */
    public java.math.BigDecimal getAxisElementId(){
        return axisElementId;
    }
        /**
    * Установить значение poperty ElementCode
    */
    public void setElementCode(java.lang.String elementCode){
        this.elementCode = elementCode;
    }
    
    /**
    * Получить значение poperty ElementCode
    */
    public java.lang.String getElementCode(){
        return elementCode;
    }
        /**
    * Установить значение poperty CoordinateSystemId
    */
    public void setCoordinateSystemId(java.math.BigDecimal coordinateSystemId){
        // Changes only the id; coordinateSystemCode keeps its old value unless it is set
        // separately.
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
    * Установить значение poperty ObjectName
    */
    public void setObjectName(java.lang.String objectName){
        this.objectName = objectName;
    }
    
    /**
    * Получить значение poperty ObjectName
    */
    public java.lang.String getObjectName(){
        return objectName;
    }
        /**
    * Установить значение poperty Created
    */
    public void setCreated(java.sql.Timestamp created){
        // Stores the caller's Timestamp instance itself, so later changes the caller makes to it
        // show up here.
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
    * Установить значение poperty BdgFormID
    */
    public void setBdgFormID(java.math.BigDecimal bdgFormID){
        this.bdgFormID = bdgFormID;
    }
    
    /**
    * Получить значение poperty BdgFormID
    */
    public java.math.BigDecimal getBdgFormID(){
        // Returns the stored reference, which may be null.
        return bdgFormID;
    }
        }
