package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Row of the list of table constraints, together with the id of the storage table the constraint
 * is assigned to.
 */
public class TRSConstraintList{
    protected BigDecimal  constraintId;           // Идентификатор экземпляра класса табличного ограничения
    /**
     * constraintClassCode chooses the class that getItem builds, so rows of one list may resolve
     * to different constraint classes.
     */
    protected String  constraintClassCode;        // Класс для данного ограничения
    protected String  constraintClassName;        // Наименование класса данного ограничения
    protected String  constraintOraScheme;        // Код схемы БД из-под которой инициализируется данное табличное ограничение
    /**
     * The schema and the Oracle name are stored as plain strings. Nothing here quotes, checks or
     * changes their case.
     */
    protected String  constraintOraCode;          // Код данного ограничения (имя Oracle)
    protected BigDecimal  tableWHId;              // Таблица-хранилище, для которой назначено данное ограничение - идентификатор.
    protected String  constraintInfo;             // Текстовое описание ограничения (необязательное)
    
    /**
     * Создание экземпляра TRSConstraintList из списка ссылок
     * @param _constraintId - Идентификатор экземпляра класса табличного ограничения
     * @param _constraintClassCode - Класс для данного ограничения
     * @param _constraintClassName - Наименование класса данного ограничения
     * @param _constraintOraScheme - Код схемы БД из-под которой инициализируется данное табличное ограничение
     * @param _constraintOraCode - Код данного ограничения (имя Oracle)
     * @param _tableWHId - Таблица-хранилище, для которой назначено данное ограничение - идентификатор.
     * @param _constraintInfo - Текстовое описание ограничения (необязательное)
     */
    public TRSConstraintList (BigDecimal _constraintId, String _constraintClassCode, String _constraintClassName, String _constraintOraScheme, String _constraintOraCode, BigDecimal _tableWHId, String _constraintInfo){
        // Values are stored as given, with no checks, so the id, class code or table id may be
        // null.
        constraintId = _constraintId;
        constraintClassCode = _constraintClassCode;
        constraintClassName = _constraintClassName;
        constraintOraScheme = _constraintOraScheme;
        constraintOraCode = _constraintOraCode;
        tableWHId = _tableWHId;
        constraintInfo = _constraintInfo;
    }
    
    // --------------- Получение экземпляра класса--------------------
    public TObjectType getItem() throws SQLException{
            // The class code and id are read at call time, so setters called beforehand change
            // which object is resolved. SQLException from the factory reaches the caller.
            return ObjectsFactory.createObjById(this.getConstraintClassCode(), this.getConstraintId());
    }
    // --------------- Процедуры установки значений полей ----------------------------
    public void setConstraintId(BigDecimal _constraintId){
        constraintId = _constraintId;
    }

    public void setConstraintClassCode(String _constraintClassCode){
        constraintClassCode = _constraintClassCode;
    }

    public void setConstraintClassName(String _constraintClassName){
        constraintClassName = _constraintClassName;
    }

    public void setConstraintOraScheme(String _constraintOraScheme){
        constraintOraScheme = _constraintOraScheme;
    }

    public void setConstraintOraCode(String _constraintOraCode){
        constraintOraCode = _constraintOraCode;
    }

    public void setTableWHId(BigDecimal _tableWHId){
        tableWHId = _tableWHId;
    }

    public void setConstraintInfo(String _constraintInfo){
        constraintInfo = _constraintInfo;
    }
    // ------------- Процедуры получения значений полей --------------------------------------
    public BigDecimal getConstraintId(){
        return constraintId;
    }

    public String getConstraintClassCode(){
        return constraintClassCode;
    }

    public String getConstraintClassName(){
        return constraintClassName;
    }

    public String getConstraintOraScheme(){
        return constraintOraScheme;
    }

    public String getConstraintOraCode(){
        return constraintOraCode;
    }

    public BigDecimal getTableWHId(){
        return tableWHId;
    }

    public String getConstraintInfo(){
        return constraintInfo;
    }

}
