package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Row of the class list: one class with its abstract and interface flags, its ancestor, its owner
 * and its subsystem.
 */
public class TRSClassList{
    protected BigDecimal  classId;                // Идентификатор экземпляра класса
    /**
     * classClassCode is the extension class that getItem uses to build the object. It is separate
     * from classCode, which is this class's own classification code.
     */
    protected String  classClassCode;             // Класс-расширение для данного класса
    protected String  classCode;                  // Код классификации
    protected String  className;                  // Наименование классификации
    /**
     * Both flags are primitive booleans that default to false. Nothing here stops a row from being
     * both abstract and an interface.
     */
    protected boolean  isAbstract;                // Признак, что класс - абстрактный
    protected boolean  isInterface;               // Признак, что класс - является интерфейсом
    /**
     * The ancestor, owner and subsystem are each given by an id and a code that are set
     * separately. Nothing here checks that each pair matches.
     */
    protected BigDecimal  supClassId;             // Идентификатор класса-предка
    protected String  supClassCode;               // Код класса-предка
    protected BigDecimal  ownerClassId;           // Идентификатор класса-владельца (container)
    protected String  ownerClassCode;             // Код класса-владельца
    protected BigDecimal  classSubsystemId;       // Идентификатор подсистемы ПО
    protected String  classSubsystemCode;         // Код подсистемы ПО
    
    /**
     * Создание экземпляра TRSClassList из списка ссылок
     * @param _classId - Идентификатор экземпляра класса
     * @param _classClassCode - Код класса-расширения для данного класса
     * @param _classCode - Код классификации
     * @param _className - Наименование классификации
     * @param _isAbstract - Признак, что класс - абстрактный
     * @param _isInterface - Признак, что класс - является интерфейсом
     * @param _supClassId - Идентификатор класса-предка
     * @param _supClassCode - Код класса-предка
     * @param _ownerClassId - Идентификатор класса-владельца (container)
     * @param _ownerClassCode - Код класса-владельца
     * @param _classSubsystemId - Идентификатор подсистемы ПО
     * @param _classSubsystemCode - Код подсистемы ПО
     */
    public TRSClassList (BigDecimal _classId, String _classClassCode, String _classCode, String _className, boolean _isAbstract, boolean _isInterface, BigDecimal _supClassId, String _supClassCode, BigDecimal _ownerClassId, String _ownerClassCode, BigDecimal _classSubsystemId, String _classSubsystemCode){
        classId = _classId;
        classClassCode = _classClassCode;
        classCode = _classCode;
        className = _className;
        isAbstract = _isAbstract;
        isInterface = _isInterface;
        supClassId = _supClassId;
        supClassCode = _supClassCode;
        ownerClassId = _ownerClassId;
        ownerClassCode = _ownerClassCode;
        classSubsystemId = _classSubsystemId;
        classSubsystemCode = _classSubsystemCode;
    }
    
    // --------------- Получение экземпляра класса--------------------
    public TObjectType getItem() throws SQLException{
            // Passes classClassCode, not classCode, as the factory class, with classId as the id.
            // Swapping the two codes would ask the factory for the wrong class. SQLException is
            // passed on.
            return ObjectsFactory.createObjById(this.getClassClassCode(), this.getClassId());
    }
    // --------------- Процедуры установки значений полей ----------------------------
    public void setClassId(BigDecimal _classId){
        classId = _classId;
    }

    public void setClassClassCode(String _classClassCode){
        classClassCode = _classClassCode;
    }

    public void setClassCode(String _classCode){
        classCode = _classCode;
    }

    public void setClassName(String _className){
        className = _className;
    }

    public void setIsAbstract(boolean _isAbstract){
        isAbstract = _isAbstract;
    }

    public void setIsInterface(boolean _isInterface){
        isInterface = _isInterface;
    }

    public void setSupClassId(BigDecimal _supClassId){
        supClassId = _supClassId;
    }

    public void setSupClassCode(String _supClassCode){
        supClassCode = _supClassCode;
    }

    public void setOwnerClassId(BigDecimal _ownerClassId){
        ownerClassId = _ownerClassId;
    }

    public void setOwnerClassCode(String _ownerClassCode){
        ownerClassCode = _ownerClassCode;
    }

    public void setClassSubsystemId(BigDecimal _classSubsystemId){
        classSubsystemId = _classSubsystemId;
    }

    public void setClassSubsystemCode(String _classSubsystemCode){
        classSubsystemCode = _classSubsystemCode;
    }
    // ------------- Процедуры получения значений полей --------------------------------------
    public BigDecimal getClassId(){
        return classId;
    }

    public String getClassClassCode(){
        return classClassCode;
    }

    public String getClassCode(){
        return classCode;
    }

    public String getClassName(){
        return className;
    }

    /**
     * The getters keep the "is" prefix of the fields, which gives the names isIsAbstract and
     * isIsInterface. Renaming them changes the public API.
     */
    public boolean isIsAbstract(){
        return isAbstract;
    }

    public boolean isIsInterface(){
        return isInterface;
    }

    public BigDecimal getSupClassId(){
        return supClassId;
    }

    public String getSupClassCode(){
        return supClassCode;
    }

    public BigDecimal getOwnerClassId(){
        return ownerClassId;
    }

    public String getOwnerClassCode(){
        return ownerClassCode;
    }

    public BigDecimal getClassSubsystemId(){
        return classSubsystemId;
    }

    public String getClassSubsystemCode(){
        return classSubsystemCode;
    }

}
