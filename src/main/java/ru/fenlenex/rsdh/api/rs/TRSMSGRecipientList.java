/*
 * Holds one row of a message recipient list as plain mutable fields and can resolve that row into
 * a full object on demand. The constructor fills every field in parameter order, and the setters
 * and getters read or replace one field each without any checks. getItem passes the current
 * objClassCode and id to ObjectsFactory.createObjById. Because it reads the fields at call time,
 * an earlier setter call changes which object is resolved. Nothing is cached, so each call goes to
 * the factory again, and any SQLException it throws reaches the caller.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Позиция списка получателей сообщения
 */
public class TRSMSGRecipientList {

    /**
     * Key of this entry; together with objClassCode it is the only value getItem sends to the
     * factory.
     */
    protected BigDecimal id;
    /**
     * Kept next to the class code and name, but no method here reads it except its own getter;
     * getItem looks the class up by code, not by this id, and nothing keeps the two in step.
     */
    protected BigDecimal objClassId;
    protected String objClassCode;
    protected String objClassName;
    protected Timestamp created;
    protected String creator;
    protected Timestamp lastModified;
    protected String modifier;
    /**
     * The address book arrives as an id plus its code and name; the three are stored side by side,
     * and the class never checks that they agree.
     */
    protected BigDecimal addressBookId;
    protected String addressBookCode;
    protected String addressBookName;
    protected String code;
    protected String name;
    protected String note;
    protected String addressString;
    /**
     * userId and the two sib fields after it are stored as given and take no part in getItem.
     */
    protected BigDecimal userId;
    protected String sibUserCode;
    protected String sibUserName;

    /**
     * Конструктор позиции списка получателей сообщения
     */
    public TRSMSGRecipientList(BigDecimal id, BigDecimal objClassId, String objClassCode, String objClassName, Timestamp created, String creator, Timestamp lastModified, String modifier, BigDecimal addressBookId, String addressBookCode, String addressBookName, String code, String name, String note, String addressString, BigDecimal userId, String sibUserCode, String sibUserName) {
        // Arguments map to fields by position only. Several neighbours share a type: code, name,
        // note and addressString are consecutive Strings. A swapped argument therefore compiles
        // without error and lands in the wrong field.
        this.id = id;
        this.objClassId = objClassId;
        this.objClassCode = objClassCode;
        this.objClassName = objClassName;
        this.created = created;
        this.creator = creator;
        this.lastModified = lastModified;
        this.modifier = modifier;
        this.addressBookId = addressBookId;
        this.addressBookCode = addressBookCode;
        this.addressBookName = addressBookName;
        this.code = code;
        this.name = name;
        this.note = note;
        this.addressString = addressString;
        this.userId = userId;
        this.sibUserCode = sibUserCode;
        this.sibUserName = sibUserName;
    }

    /**
     * Возвращает данные по позиции в списке
     */
    public TObjectType getItem() throws SQLException
    {
        // Example: an entry built with objClassCode "TFoo" and id 10 calls createObjById("TFoo",
        // 10); if setId(11) ran first, the factory receives 11 instead.
        return ObjectsFactory.createObjById(this.getObjClassCode(), this.getId());
    }

    /**
     * Setters replace the field without validation, and a null argument is stored as is.
     */
    public void setId(BigDecimal id) {
        this.id = id;
    }

    public BigDecimal getId() {
        return this.id;
    }

    public void setObjClassId(BigDecimal objClassId) {
        this.objClassId = objClassId;
    }

    public BigDecimal getObjClassId() {
        return this.objClassId;
    }

    public void setObjClassCode(String objClassCode) {
        this.objClassCode = objClassCode;
    }

    public String getObjClassCode() {
        return this.objClassCode;
    }

    public void setObjClassName(String objClassName) {
        this.objClassName = objClassName;
    }

    public String getObjClassName() {
        return this.objClassName;
    }

    public void setCreated(Timestamp created) {
        this.created = created;
    }

    public Timestamp getCreated() {
        return this.created;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreator() {
        return this.creator;
    }

    public void setLastModified(Timestamp lastModified) {
        this.lastModified = lastModified;
    }

    public Timestamp getLastModified() {
        return this.lastModified;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getModifier() {
        return this.modifier;
    }

    public void setAddressBookId(BigDecimal addressBookId) {
        this.addressBookId = addressBookId;
    }

    public BigDecimal getAddressBookId() {
        return this.addressBookId;
    }

    public void setAddressBookCode(String addressBookCode) {
        this.addressBookCode = addressBookCode;
    }

    public String getAddressBookCode() {
        return this.addressBookCode;
    }

    public void setAddressBookName(String addressBookName) {
        this.addressBookName = addressBookName;
    }

    public String getAddressBookName() {
        return this.addressBookName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return this.note;
    }

    public void setAddressString(String addressString) {
        this.addressString = addressString;
    }

    public String getAddressString() {
        return this.addressString;
    }

    public void setUserId(BigDecimal userId) {
        this.userId = userId;
    }

    public BigDecimal getUserId() {
        return this.userId;
    }

    public void setSibUserCode(String sibUserCode) {
        this.sibUserCode = sibUserCode;
    }

    public String getSibUserCode() {
        return this.sibUserCode;
    }

    public void setSibUserName(String sibUserName) {
        this.sibUserName = sibUserName;
    }

    public String getSibUserName() {
        return this.sibUserName;
    }
}
