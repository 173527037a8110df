/*
 * Holds one row of the macro descriptor list and resolves it to the full descriptor on request.
 * getItem combines the fixed class code "TUSRMacroDefine" with macroDefId, so that id alone
 * decides which object the factory returns. The parameter and result strings are kept as opaque
 * text; this class neither parses them nor relates them to any parameter entries.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Позиция списка описателей макросов
 */
public class TRSMacroDefineList {

    protected  BigDecimal macroDefId;
    protected  String macroDefName;
    protected  String macroDefNote;
    protected  String macroDefCode;
    /**
     * Stored verbatim; no method here splits or validates this text, and the same goes for
     * macroDefResultStr.
     */
    protected  String macroDefParamStr;
    protected  String macroDefResultStr;
    protected BigDecimal macroDefUserId;

    /**
     * Конструктор позиции списка описателей макросов
     */
    public TRSMacroDefineList(BigDecimal macroDefId, String macroDefName, String macroDefNote, String macroDefCode, String macroDefParamStr, String macroDefResultStr, BigDecimal macroDefUserId) {
        // Five String parameters follow the id in a fixed order: name, note, code, parameter
        // string, result string. A call that mixes them up compiles and puts values into the wrong
        // fields.
        this.macroDefId = macroDefId;
        this.macroDefName = macroDefName;
        this.macroDefNote = macroDefNote;
        this.macroDefCode = macroDefCode;
        this.macroDefParamStr = macroDefParamStr;
        this.macroDefResultStr = macroDefResultStr;
        this.macroDefUserId = macroDefUserId;
    }

    /**
     * Возвращает данные по позиции в списке
     */
    public TObjectType getItem() throws SQLException
    {
        // Each call makes a fresh factory lookup with the current macroDefId, so calling
        // setMacroDefId beforehand changes the result.
        return ObjectsFactory.createObjById("TUSRMacroDefine", this.getMacroDefId());
    }

    public void setMacroDefId(BigDecimal macroDefId) {
        this.macroDefId = macroDefId;
    }

    public BigDecimal getMacroDefId() {
        return this.macroDefId;
    }

    public void setMacroDefName(String macroDefName) {
        this.macroDefName = macroDefName;
    }

    public String getMacroDefName() {
        return this.macroDefName;
    }

    public void setMacroDefNote(String macroDefNote) {
        this.macroDefNote = macroDefNote;
    }

    public String getMacroDefNote() {
        return this.macroDefNote;
    }

    public void setMacroDefCode(String macroDefCode) {
        this.macroDefCode = macroDefCode;
    }

    public String getMacroDefCode() {
        return this.macroDefCode;
    }

    public void setMacroDefParamStr(String macroDefParamStr) {
        this.macroDefParamStr = macroDefParamStr;
    }

    public String getMacroDefParamStr() {
        return this.macroDefParamStr;
    }

    public void setMacroDefResultStr(String macroDefResultStr) {
        this.macroDefResultStr = macroDefResultStr;
    }

    public String getMacroDefResultStr() {
        return this.macroDefResultStr;
    }

    public void setMacroDefUserId(BigDecimal macroDefUserId) {
        this.macroDefUserId = macroDefUserId;
    }

    public BigDecimal getMacroDefUserId() {
        return this.macroDefUserId;
    }
}
