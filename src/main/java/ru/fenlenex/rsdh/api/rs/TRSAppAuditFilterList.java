package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Row of the list of application audit filters. Besides its own id it carries the ids, codes and
 * names of the class, the external object, the subject information system and the internal method.
 * All of them are stored as given, with no checks.
 */
public class TRSAppAuditFilterList{
    protected BigDecimal  appAuditFilterId;       // Идентификатор экземпляра класса
    protected BigDecimal  classId;                // Идентификатор класса
    protected String  classCode;                  // Код класса
    protected String  className;                  // Наименование классификации
    protected BigDecimal  objectId;               // Идентификатор внешнего объекта класса
    protected String  objectCode;                 // Код внешнего объекта класса
    protected String  objectName;                 // Наименование внешнего объекта класса
    protected BigDecimal  subjectISSId;           // Субъект - Идентификатор информационной системы
    protected String  subjectISSClassCode;        // Класс субъекта - внешняя информационная система
    protected String  subjectISSClassName;        // Класс субъекта - Наименование класса-расширения
    protected String  subjectISSCode;             // Код внешнего объекта класса-субъект
    protected String  subjectISSName;             // Наименование внешнего объекта класса-субъект
    protected BigDecimal  interfaceMethodId;      // Метод интерфейса системы
    protected BigDecimal  methodId;               // Внутренний метод объекта (метод класса)
    protected String  methodCode;                 // Код внутреннего метода объекта (метод класса)
    protected String  methodName;                 // Наименование внутреннего метода объекта (метод класса)
    protected String  note;                       // Примечание
    
    /**
     * Создание экземпляра TRSAppAuditFilterList из списка ссылок
     * @param _appAuditFilterId - Идентификатор экземпляра класса
     * @param _classId - Идентификатор класса
     * @param _classCode - Код класса
     * @param _className - Наименование классификации
     * @param _objectId - Идентификатор внешнего объекта класса
     * @param _objectCode - Код внешнего объекта класса
     * @param _objectName - Наименование внешнего объекта класса
     * @param _subjectISSId - Идентификатор информационной системы
     * @param _subjectISSClassCode - Код класса
     * @param _subjectISSClassName - Наименование класса-расширения
     * @param _subjectISSCode - Код внешнего объекта класса-субъект
     * @param _subjectISSName - Наименование внешнего объекта класса-субъект
     * @param _interfaceMethodId - Метод интерфейса системы
     * @param _methodId - Внутренний метод объекта (метод класса)
     * @param _methodCode - Код внутреннего метода объекта (метод класса)
     * @param _methodName - Наименование внутреннего метода объекта (метод класса)
     * @param _note - Примечание
     */
    public TRSAppAuditFilterList (BigDecimal _appAuditFilterId, BigDecimal _classId, String _classCode, String _className, BigDecimal _objectId, String _objectCode, String _objectName, BigDecimal _subjectISSId, String _subjectISSClassCode, String _subjectISSClassName, String _subjectISSCode, String _subjectISSName, BigDecimal _interfaceMethodId, BigDecimal _methodId, String _methodCode, String _methodName, String _note){
        // Assignments follow the parameter order. Most parameters share a type (BigDecimal or
        // String), so swapped arguments at a call site still compile; match positions against the
        // javadoc.
        appAuditFilterId = _appAuditFilterId;
        classId = _classId;
        classCode = _classCode;
        className = _className;
        objectId = _objectId;
        objectCode = _objectCode;
        objectName = _objectName;
        subjectISSId = _subjectISSId;
        subjectISSClassCode = _subjectISSClassCode;
        subjectISSClassName = _subjectISSClassName;
        subjectISSCode = _subjectISSCode;
        subjectISSName = _subjectISSName;
        interfaceMethodId = _interfaceMethodId;
        methodId = _methodId;
        methodCode = _methodCode;
        methodName = _methodName;
        note = _note;
    }
    
    // --------------- Получение экземпляра класса--------------------
    public TObjectType getItem() throws SQLException{
            // Unlike rows that read their class code from a field, this row always builds a
            // "TSIBAppAuditFilter" object from appAuditFilterId alone. classId, objectId,
            // subjectISSId, interfaceMethodId and methodId take no part in the lookup.
            // SQLException from the factory reaches the caller.
            return ObjectsFactory.createObjById("TSIBAppAuditFilter", this.getAppAuditFilterId());
    }
    // --------------- Процедуры установки значений полей ----------------------------
    public void setAppAuditFilterId(BigDecimal _appAuditFilterId){
        // getItem reads the id at call time, so changing it after construction changes which
        // object the next getItem call asks for.
        appAuditFilterId = _appAuditFilterId;
    }

    public void setClassId(BigDecimal _classId){
        classId = _classId;
    }

    public void setClassCode(String _classCode){
        classCode = _classCode;
    }

    public void setClassName(String _className){
        className = _className;
    }

    public void setObjectId(BigDecimal _objectId){
        objectId = _objectId;
    }

    public void setObjectCode(String _objectCode){
        objectCode = _objectCode;
    }

    public void setObjectName(String _objectName){
        objectName = _objectName;
    }

    public void setSubjectISSId(BigDecimal _subjectISSId){
        subjectISSId = _subjectISSId;
    }

    public void setSubjectISSClassCode(String _subjectISSClassCode){
        subjectISSClassCode = _subjectISSClassCode;
    }

    public void setSubjectISSClassName(String _subjectISSClassName){
        subjectISSClassName = _subjectISSClassName;
    }

    public void setSubjectISSCode(String _subjectISSCode){
        subjectISSCode = _subjectISSCode;
    }

    public void setSubjectISSName(String _subjectISSName){
        subjectISSName = _subjectISSName;
    }

    public void setInterfaceMethodId(BigDecimal _interfaceMethodId){
        interfaceMethodId = _interfaceMethodId;
    }

    public void setMethodId(BigDecimal _methodId){
        methodId = _methodId;
    }

    public void setMethodCode(String _methodCode){
        methodCode = _methodCode;
    }

    public void setMethodName(String _methodName){
        methodName = _methodName;
    }

    public void setNote(String _note){
        note = _note;
    }
    // ------------- Процедуры получения значений полей --------------------------------------
    public BigDecimal getAppAuditFilterId(){
        return appAuditFilterId;
    }

    public BigDecimal getClassId(){
        return classId;
    }

    public String getClassCode(){
        return classCode;
    }

    public String getClassName(){
        return className;
    }

    public BigDecimal getObjectId(){
        return objectId;
    }

    public String getObjectCode(){
        return objectCode;
    }

    public String getObjectName(){
        return objectName;
    }

    public BigDecimal getSubjectISSId(){
        return subjectISSId;
    }

    public String getSubjectISSClassCode(){
        return subjectISSClassCode;
    }

    public String getSubjectISSClassName(){
        return subjectISSClassName;
    }

    public String getSubjectISSCode(){
        return subjectISSCode;
    }

    public String getSubjectISSName(){
        return subjectISSName;
    }

    public BigDecimal getInterfaceMethodId(){
        return interfaceMethodId;
    }

    public BigDecimal getMethodId(){
        return methodId;
    }

    public String getMethodCode(){
        return methodCode;
    }

    public String getMethodName(){
        return methodName;
    }

    public String getNote(){
        return note;
    }

}
