/*
 * Carries one row of a coordinate system listing: an object id, code, name, creation time, creator
 * and a form id. The constructor fills them positionally, and setters and getters give access to
 * each one. getItem requests the fixed class code TBIICoordinateSystem with objectId, the one
 * field it depends on.
 */
package ru.fenlenex.rsdh.api.rs;

import java.sql.SQLException;

public class TBIIRSCoordSystemList {
    protected java.math.BigDecimal objectId; 
    protected java.lang.String objectCode; 
    protected java.lang.String objectName; 
    protected java.sql.Timestamp objectCreated; 
    protected java.lang.String objectCreator; 
    protected java.math.BigDecimal bdgFormID; 
    /**
     * Six values in field order. objectCode and objectName are adjacent Strings at positions 2 and
     * 3, so swapping them compiles without error.
     */
    public TBIIRSCoordSystemList(java.math.BigDecimal objectId, java.lang.String objectCode, 
        java.lang.String objectName, java.sql.Timestamp objectCreated, java.lang.String objectCreator, 
        java.math.BigDecimal bdgFormID){
        this.objectId = objectId;
        this.objectCode = objectCode;
        this.objectName = objectName;
        this.objectCreated = objectCreated;
        this.objectCreator = objectCreator;
        this.bdgFormID = bdgFormID;
    }
    /**
     * Reads objectId through its getter at call time, so setObjectId or an override of getObjectId
     * changes which object is requested. Any SQLException from the factory propagates.
     */
    public ru.fenlenex.rsdh.api.classes.TObjectType getItem() throws SQLException{
    return ru.fenlenex.rsdh.api.ObjectsFactory.createObjById("TBIICoordinateSystem",getObjectId()); 
    }
    /**
    * Установить значение poperty ObjectId
    */
    public void setObjectId(java.math.BigDecimal objectId){
        // Also changes the id that getItem passes to the factory on its next call.
        this.objectId = objectId;
    }
    
    /**
    * Получить значение poperty ObjectId
    */
    public java.math.BigDecimal getObjectId(){
        return objectId;
    }
        /**
    * Установить значение poperty ObjectCode
    */
    public void setObjectCode(java.lang.String objectCode){
        this.objectCode = objectCode;
    }
    
    /**
    * Получить значение poperty ObjectCode
    */
    public java.lang.String getObjectCode(){
        return objectCode;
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
    * Установить значение poperty ObjectCreated
    */
    public void setObjectCreated(java.sql.Timestamp objectCreated){
        // Keeps the given Timestamp instance rather than a copy.
        this.objectCreated = objectCreated;
    }
    
    /**
    * Получить значение poperty ObjectCreated
    */
    public java.sql.Timestamp getObjectCreated(){
        return objectCreated;
    }
        /**
    * Установить значение poperty ObjectCreator
    */
    public void setObjectCreator(java.lang.String objectCreator){
        this.objectCreator = objectCreator;
    }
    
    /**
    * Получить значение poperty ObjectCreator
    */
    public java.lang.String getObjectCreator(){
        return objectCreator;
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
        // Returns the stored reference, which is null if null was supplied.
        return bdgFormID;
    }
        }
