package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Row pairing a data column with its type transformation rule. getItem resolves the column, not
 * the rule.
 */
public class TRSBFColTrRuleList{
    protected BigDecimal  bFColumnId;                 // Идентификатор экземпляра класса
    protected String  bFColumnCode;                   // Код атрибута классификации
    protected String  bFColumnName;                   // Наименование атрибута классификации
    /**
     * The rule text is held exactly as received. Nothing here expands or checks its special
     * notation.
     */
    protected String  trRuleRuleText;                 // Преобразование типа данных (текст запроса со специальными обозначениями)
    protected BigDecimal  trRuleId;                   // Идентификатор преобразования типов
    protected BigDecimal  trRuleAccordanceId;         // Идентификатор внешнего соответствия - таблицы WH (TTableWH)
    /**
     * This is a primitive boolean, so a row cannot express "not set": false is both the default
     * and the "off" value.
     */
    protected boolean  trRuleReplaceNull;             // Замена NULL значений на #NULL
    
    /**
     * Создание экземпляра TRSBFColTrRuleList из списка ссылок
     * @param _bFColumnId - Идентификатор экземпляра класса
     * @param _bFColumnCode - Код атрибута классификации
     * @param _bFColumnName - Наименование атрибута классификации
     * @param _trRuleRuleText - Преобразование типа данных (текст запроса со специальными обозначениями)
     * @param _trRuleId - Идентификатор преобразования типов
     * @param _trRuleAccordanceId - Идентификатор внешнего соответствия - таблицы WH (TTableWH)
     * @param _trRuleReplaceNull - Замена NULL значений на #NULL
     */
    public TRSBFColTrRuleList (BigDecimal _bFColumnId, String _bFColumnCode, String _bFColumnName, String _trRuleRuleText, BigDecimal _trRuleId, BigDecimal _trRuleAccordanceId, boolean _trRuleReplaceNull){
        bFColumnId = _bFColumnId;
        bFColumnCode = _bFColumnCode;
        bFColumnName = _bFColumnName;
        trRuleRuleText = _trRuleRuleText;
        trRuleId = _trRuleId;
        trRuleAccordanceId = _trRuleAccordanceId;
        trRuleReplaceNull = _trRuleReplaceNull;
    }
    
    // --------------- Получение экземпляра класса--------------------
    public TObjectType getItem() throws SQLException{
            // Always builds a "TBCLDSColumn" object from bFColumnId. trRuleId and
            // trRuleAccordanceId do not affect this call. SQLException from the factory is passed
            // on.
            return ObjectsFactory.createObjById("TBCLDSColumn", this.getBFColumnId());
    }
    // --------------- Процедуры установки значений полей ----------------------------
    public void setBFColumnId(BigDecimal _bFColumnId){
        bFColumnId = _bFColumnId;
    }

    public void setBFColumnCode(String _bFColumnCode){
        bFColumnCode = _bFColumnCode;
    }

    public void setBFColumnName(String _bFColumnName){
        bFColumnName = _bFColumnName;
    }

    public void setTrRuleRuleText(String _trRuleRuleText){
        trRuleRuleText = _trRuleRuleText;
    }

    public void setTrRuleId(BigDecimal _trRuleId){
        trRuleId = _trRuleId;
    }

    public void setTrRuleAccordanceId(BigDecimal _trRuleAccordanceId){
        trRuleAccordanceId = _trRuleAccordanceId;
    }

    public void setTrRuleReplaceNull(boolean _trRuleReplaceNull){
        trRuleReplaceNull = _trRuleReplaceNull;
    }
    // ------------- Процедуры получения значений полей --------------------------------------
    public BigDecimal getBFColumnId(){
        return bFColumnId;
    }

    public String getBFColumnCode(){
        return bFColumnCode;
    }

    public String getBFColumnName(){
        return bFColumnName;
    }

    public String getTrRuleRuleText(){
        return trRuleRuleText;
    }

    public BigDecimal getTrRuleId(){
        return trRuleId;
    }

    public BigDecimal getTrRuleAccordanceId(){
        return trRuleAccordanceId;
    }

    public boolean isTrRuleReplaceNull(){
        return trRuleReplaceNull;
    }

}
