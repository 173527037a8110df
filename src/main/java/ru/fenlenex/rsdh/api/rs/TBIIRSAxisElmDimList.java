package ru.fenlenex.rsdh.api.rs;

import java.sql.SQLException;

/**
 * Holds one row of an element-dimension list as mutable fields. The row carries ids and codes for
 * both the element and the dimension, and getItem resolves only the dimension side.
 */
public class TBIIRSAxisElmDimList {
    protected java.math.BigDecimal elementId; 
    protected java.lang.String elementCode; 
    protected java.lang.String dimRole; 
    protected java.math.BigDecimal dimId; 
    protected java.lang.String dimCode; 
    protected java.lang.String dimName; 
    protected java.lang.String dimNote; 
    /**
     * orderNum is a BigDecimal. Order rows with compareTo, which ignores scale; equals treats 2
     * and 2.00 as different.
     */
    protected java.math.BigDecimal orderNum; 
    protected java.lang.String axDimNote; 
    protected java.lang.String selectField; 
    protected java.lang.String orderBy; 
    /**
     * includeNulls is a primitive boolean and never null, while inclNullsFilter is a separate
     * String that may be null. Nothing here keeps the two consistent when one of them is set
     * alone.
     */
    protected boolean includeNulls; 
    protected java.lang.String dimLabel; 
    protected java.lang.String objClassCode; 
    protected java.lang.String inclNullsFilter; 
    /**
     * The constructor is positional, with runs of same-typed arguments such as dimCode, dimName
     * and dimNote, or selectField and orderBy. A swap compiles and stores values in the wrong
     * fields. No argument is checked, and all except includeNulls may be null.
     */
    public TBIIRSAxisElmDimList(java.math.BigDecimal elementId, java.lang.String elementCode, 
        java.lang.String dimRole, java.math.BigDecimal dimId, java.lang.String dimCode, 
        java.lang.String dimName, java.lang.String dimNote, java.math.BigDecimal orderNum, 
        java.lang.String axDimNote, java.lang.String selectField, java.lang.String orderBy, 
        boolean includeNulls, java.lang.String dimLabel, java.lang.String objClassCode, 
        java.lang.String inclNullsFilter){
        this.elementId = elementId;
        this.elementCode = elementCode;
        this.dimRole = dimRole;
        this.dimId = dimId;
        this.dimCode = dimCode;
        this.dimName = dimName;
        this.dimNote = dimNote;
        this.orderNum = orderNum;
        this.axDimNote = axDimNote;
        this.selectField = selectField;
        this.orderBy = orderBy;
        this.includeNulls = includeNulls;
        this.dimLabel = dimLabel;
        this.objClassCode = objClassCode;
        this.inclNullsFilter = inclNullsFilter;
    }
    public ru.fenlenex.rsdh.api.classes.TObjectType getItem() throws SQLException{
    // Resolves the dimension, not the element: the class code comes from objClassCode and the id
    // from dimId. elementId and elementCode take no part, so two rows for different elements with
    // the same dimension pass equal arguments to the factory. Nulls pass through unchecked, and an
    // SQLException propagates.
    return ru.fenlenex.rsdh.api.ObjectsFactory.createObjById(getObjClassCode(), getDimId()); 
    }
    /**
    * Установить значение poperty ElementId
    */
    public void setElementId(java.math.BigDecimal elementId){
        this.elementId = elementId;
    }
    
    /**
    * Получить значение poperty ElementId
    */
    public java.math.BigDecimal getElementId(){
        return elementId;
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
    * Установить значение poperty DimRole
    */
    public void setDimRole(java.lang.String dimRole){
        this.dimRole = dimRole;
    }
    
    /**
    * Получить значение poperty DimRole
    */
    public java.lang.String getDimRole(){
        return dimRole;
    }
        /**
    * Установить значение poperty DimId
    */
    public void setDimId(java.math.BigDecimal dimId){
        this.dimId = dimId;
    }
    
    /**
    * Получить значение poperty DimId
    */
    public java.math.BigDecimal getDimId(){
        return dimId;
    }
        /**
    * Установить значение poperty DimCode
    */
    public void setDimCode(java.lang.String dimCode){
        this.dimCode = dimCode;
    }
    
    /**
    * Получить значение poperty DimCode
    */
    public java.lang.String getDimCode(){
        return dimCode;
    }
        /**
    * Установить значение poperty DimName
    */
    public void setDimName(java.lang.String dimName){
        this.dimName = dimName;
    }
    
    /**
    * Получить значение poperty DimName
    */
    public java.lang.String getDimName(){
        return dimName;
    }
        /**
    * Установить значение poperty DimNote
    */
    public void setDimNote(java.lang.String dimNote){
        this.dimNote = dimNote;
    }
    
    /**
    * Получить значение poperty DimNote
    */
    public java.lang.String getDimNote(){
        return dimNote;
    }
        /**
    * Установить значение poperty OrderNum
    */
    public void setOrderNum(java.math.BigDecimal orderNum){
        this.orderNum = orderNum;
    }
    
    /**
    * Получить значение poperty OrderNum
    */
    public java.math.BigDecimal getOrderNum(){
        return orderNum;
    }
        /**
    * Установить значение poperty AxDimNote
    */
    public void setAxDimNote(java.lang.String axDimNote){
        this.axDimNote = axDimNote;
    }
    
    /**
    * Получить значение poperty AxDimNote
    */
    public java.lang.String getAxDimNote(){
        return axDimNote;
    }
        /**
    * Установить значение poperty SelectField
    */
    public void setSelectField(java.lang.String selectField){
        this.selectField = selectField;
    }
    
    /**
    * Получить значение poperty SelectField
    */
    public java.lang.String getSelectField(){
        return selectField;
    }
        /**
    * Установить значение poperty OrderBy
    */
    public void setOrderBy(java.lang.String orderBy){
        this.orderBy = orderBy;
    }
    
    /**
    * Получить значение poperty OrderBy
    */
    public java.lang.String getOrderBy(){
        return orderBy;
    }
        /**
    * Установить значение poperty IncludeNulls
    */
    public void setIncludeNulls(boolean includeNulls){
        this.includeNulls = includeNulls;
    }
    
    /**
    * Получить значение poperty IncludeNulls
    */
    public boolean isIncludeNulls(){
        return includeNulls;
    }
        /**
    * Установить значение poperty DimLabel
    */
    public void setDimLabel(java.lang.String dimLabel){
        this.dimLabel = dimLabel;
    }
    
    /**
    * Получить значение poperty DimLabel
    */
    public java.lang.String getDimLabel(){
        return dimLabel;
    }
        /**
    * Установить значение poperty ObjClassCode
    */
    public void setObjClassCode(java.lang.String objClassCode){
        this.objClassCode = objClassCode;
    }
    
    /**
    * Получить значение poperty ObjClassCode
    */
    public java.lang.String getObjClassCode(){
        return objClassCode;
    }
        /**
    * Установить значение poperty inclNullsFilter
    */
    public void setInclNullsFilter(java.lang.String inclNullsFilter){
        this.inclNullsFilter = inclNullsFilter;
    }
    
    /**
    * Получить значение poperty inclNullsFilter
    */
    public java.lang.String getInclNullsFilter(){
        return inclNullsFilter;
    }
        }
