package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Row of the list of monitoring event classes, each with the id, code and name of the class it
 * belongs to.
 */
public class TRSClassEventList{
    protected BigDecimal  classEventId;           // Идентификатор экземпляра класса
    protected String  code;                       // Код класса событий мониторинга
    protected String  name;                       // Наименование класса событий мониторинга
    protected String  note;                       // Содержательный смысл события мониторинга
    /**
     * The template is held as raw text. Nothing in this class fills it from event parameters.
     */
    protected String  msgTempl;                   // Шаблон сообщения для формирования понятного пользователю текста сообщения по параметрам события мониторинга
    protected BigDecimal  sRPClassId;             // Идентификатор класса, к которому относится данный класс событий мониторинга
    protected String  sRPClassCode;               // Код класса, к которому относится данный класс событий мониторинга
    protected String  sRPClassName;               // Наименование класса, к которому относится данный класс событий мониторинга
    
    /**
     * Создание экземпляра TRSClassEventList из списка ссылок
     * @param _classEventId - Идентификатор экземпляра класса
     * @param _code - Код класса событий мониторинга
     * @param _name - Наименование класса событий мониторинга
     * @param _note - Содержательный смысл события мониторинга
     * @param _msgTempl - Шаблон сообщения для формирования понятного пользователю текста сообщения по параметрам события мониторинга
     * @param _sRPClassId - Идентификатор класса, к которому относится данный класс событий мониторинга
     * @param _sRPClassCode - Код класса, к которому относится данный класс событий мониторинга
     * @param _sRPClassName - Наименование класса, к которому относится данный класс событий мониторинга
     */
    public TRSClassEventList (BigDecimal _classEventId, String _code, String _name, String _note, String _msgTempl, BigDecimal _sRPClassId, String _sRPClassCode, String _sRPClassName){
        classEventId = _classEventId;
        code = _code;
        name = _name;
        note = _note;
        msgTempl = _msgTempl;
        sRPClassId = _sRPClassId;
        sRPClassCode = _sRPClassCode;
        sRPClassName = _sRPClassName;
    }
    
    // --------------- Получение экземпляра класса--------------------
    public TObjectType getItem() throws SQLException{
            // Always builds a "TSRPClassEvent" object from classEventId. The sRPClass fields
            // describe the owning class and play no part in this lookup. SQLException from the
            // factory reaches the caller.
            return ObjectsFactory.createObjById("TSRPClassEvent", this.getClassEventId());
    }
    // --------------- Процедуры установки значений полей ----------------------------
    public void setClassEventId(BigDecimal _classEventId){
        classEventId = _classEventId;
    }

    public void setCode(String _code){
        code = _code;
    }

    public void setName(String _name){
        name = _name;
    }

    public void setNote(String _note){
        note = _note;
    }

    public void setMsgTempl(String _msgTempl){
        msgTempl = _msgTempl;
    }

    /**
     * sRPClassId, sRPClassCode and sRPClassName are set independently, and nothing here keeps them
     * consistent with one another.
     */
    public void setSRPClassId(BigDecimal _sRPClassId){
        sRPClassId = _sRPClassId;
    }

    public void setSRPClassCode(String _sRPClassCode){
        sRPClassCode = _sRPClassCode;
    }

    public void setSRPClassName(String _sRPClassName){
        sRPClassName = _sRPClassName;
    }
    // ------------- Процедуры получения значений полей --------------------------------------
    public BigDecimal getClassEventId(){
        return classEventId;
    }

    public String getCode(){
        return code;
    }

    public String getName(){
        return name;
    }

    public String getNote(){
        return note;
    }

    public String getMsgTempl(){
        return msgTempl;
    }

    public BigDecimal getSRPClassId(){
        return sRPClassId;
    }

    public String getSRPClassCode(){
        return sRPClassCode;
    }

    public String getSRPClassName(){
        return sRPClassName;
    }

}
