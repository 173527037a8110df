package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Row of the list of analytical methods. It is a plain holder: the constructor and setters store
 * values without checks, so any reference field, including the id and class code, may be null.
 */
public class TRSAnaliticalMethodList{
    protected BigDecimal  aMId;                       // Идентификатор экземпляра класса аналитического метода
    protected String  aMCode;                         // Код аналитического метода
    protected String  aMName;                         // Наименование аналитического метода
    protected BigDecimal  aMPeriodType;               // Тип периода - значение справочника TPeriodType
    protected Timestamp  aMDateFrom;                  // Дата ввода в действие
    protected Timestamp  aMDateTo;                    // Дата вывода из действия
    protected BigDecimal  supAnaliticalMethodId;      // Идентификатор реализуемого метода-предка
    protected String  supAnaliticalMethodName;        // Наименование реализуемого метода-предка
    protected Timestamp  aMCreated;                   // Дата создания
    protected String  aMCreator;                      // Создавший
    protected String  objClassCode;                   // Код класса
    /**
     * This is a primitive boolean, so unlike the other fields it can never be null and defaults to
     * false.
     */
    protected boolean  isAssigned;                    // Признак, что данный AM назначен (связан) с классом
    
    /**
     * Создание экземпляра TRSAnaliticalMethodList из списка ссылок
     * @param _aMId - Идентификатор экземпляра класса аналитического метода
     * @param _aMCode - Код аналитического метода
     * @param _aMName - Наименование аналитического метода
     * @param _aMPeriodType - Тип периода - значение справочника TPeriodType
     * @param _aMDateFrom - Дата ввода в действие
     * @param _aMDateTo - Дата вывода из действия
     * @param _supAnaliticalMethodId - Идентификатор реализуемого метода-предка
     * @param _supAnaliticalMethodName - Наименование реализуемого метода-предка
     * @param _aMCreated - Дата создания
     * @param _aMCreator - Создавший
     * @param _objClassCode - Код класса
     * @param _isAssigned - Признак, что данный AM назначен (связан) с классом
     */
    public TRSAnaliticalMethodList (BigDecimal _aMId, String _aMCode, String _aMName, BigDecimal _aMPeriodType, Timestamp _aMDateFrom, Timestamp _aMDateTo, BigDecimal _supAnaliticalMethodId, String _supAnaliticalMethodName, Timestamp _aMCreated, String _aMCreator, String _objClassCode, boolean _isAssigned){
        // Arguments are stored as given, not copied. The Timestamp fields share the caller's
        // mutable objects, so a date changed by the caller later also changes in this row.
        aMId = _aMId;
        aMCode = _aMCode;
        aMName = _aMName;
        aMPeriodType = _aMPeriodType;
        aMDateFrom = _aMDateFrom;
        aMDateTo = _aMDateTo;
        supAnaliticalMethodId = _supAnaliticalMethodId;
        supAnaliticalMethodName = _supAnaliticalMethodName;
        aMCreated = _aMCreated;
        aMCreator = _aMCreator;
        objClassCode = _objClassCode;
        isAssigned = _isAssigned;
    }
    
    // --------------- Получение экземпляра класса--------------------
    public TObjectType getItem() throws SQLException{
            // The class code for the factory is read from objClassCode rather than fixed, so
            // objClassCode and aMId must describe the same object before this call. Any
            // SQLException from the factory is passed on to the caller.
            return ObjectsFactory.createObjById(this.getObjClassCode(), this.getAMId());
    }
    // --------------- Процедуры установки значений полей ----------------------------
    public void setAMId(BigDecimal _aMId){
        aMId = _aMId;
    }

    public void setAMCode(String _aMCode){
        aMCode = _aMCode;
    }

    public void setAMName(String _aMName){
        aMName = _aMName;
    }

    public void setAMPeriodType(BigDecimal _aMPeriodType){
        aMPeriodType = _aMPeriodType;
    }

    public void setAMDateFrom(Timestamp _aMDateFrom){
        aMDateFrom = _aMDateFrom;
    }

    public void setAMDateTo(Timestamp _aMDateTo){
        aMDateTo = _aMDateTo;
    }

    public void setSupAnaliticalMethodId(BigDecimal _supAnaliticalMethodId){
        supAnaliticalMethodId = _supAnaliticalMethodId;
    }

    public void setSupAnaliticalMethodName(String _supAnaliticalMethodName){
        supAnaliticalMethodName = _supAnaliticalMethodName;
    }

    public void setAMCreated(Timestamp _aMCreated){
        aMCreated = _aMCreated;
    }

    public void setAMCreator(String _aMCreator){
        aMCreator = _aMCreator;
    }

    public void setObjClassCode(String _objClassCode){
        objClassCode = _objClassCode;
    }

    public void setIsAssigned(boolean _isAssigned){
        isAssigned = _isAssigned;
    }
    // ------------- Процедуры получения значений полей --------------------------------------
    public BigDecimal getAMId(){
        return aMId;
    }

    public String getAMCode(){
        return aMCode;
    }

    public String getAMName(){
        return aMName;
    }

    public BigDecimal getAMPeriodType(){
        return aMPeriodType;
    }

    public Timestamp getAMDateFrom(){
        return aMDateFrom;
    }

    public Timestamp getAMDateTo(){
        return aMDateTo;
    }

    public BigDecimal getSupAnaliticalMethodId(){
        return supAnaliticalMethodId;
    }

    public String getSupAnaliticalMethodName(){
        return supAnaliticalMethodName;
    }

    public Timestamp getAMCreated(){
        return aMCreated;
    }

    public String getAMCreator(){
        return aMCreator;
    }

    public String getObjClassCode(){
        return objClassCode;
    }

    /**
     * The getter is named isIsAssigned because the field itself starts with "is". Renaming it
     * changes the public API.
     */
    public boolean isIsAssigned(){
        return isAssigned;
    }

}
