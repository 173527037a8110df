/*
 * Holds one alternative name of an object together with the type of that name. getItem resolves
 * the name type, not the name itself. It sends the fixed class code "TSRPAlterNameType" and
 * alterNameTypeId to the factory, so objAlterName plays no part in the lookup.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Позиция коллекции альтернативных имен
 */
public class TRSObjAlterNameList {

    protected BigDecimal alterNameTypeId;
    protected String alterNameTypeCode;
    protected String alterNameTypeName;
    /**
     * The alternative name text itself; this entry keeps it only as a string with no id of its
     * own.
     */
    protected String objAlterName;

    /**
     * Конструктор позиции коллекции альтернативных имен
     */
    public TRSObjAlterNameList(BigDecimal alterNameTypeId, String alterNameTypeCode, String alterNameTypeName, String objAlterName)
    {
        this.alterNameTypeId = alterNameTypeId;
        this.alterNameTypeCode = alterNameTypeCode;
        this.alterNameTypeName = alterNameTypeName;
        this.objAlterName = objAlterName;
    }

    /**
     * Возвращает данные по позиции в списке
     */
    public TObjectType getItem() throws SQLException
    {
        // If alterNameTypeId was changed through its setter, the type code and name fields keep
        // their old values and may describe a different type from the one returned here.
        return ObjectsFactory.createObjById("TSRPAlterNameType", this.getAlterNameTypeId());
    }

    public void setAlterNameTypeId(BigDecimal alterNameTypeId) {
        this.alterNameTypeId = alterNameTypeId;
    }

    public BigDecimal getAlterNameTypeId() {
        return this.alterNameTypeId;
    }

    public void setAlterNameTypeCode(String alterNameTypeCode) {
        this.alterNameTypeCode = alterNameTypeCode;
    }

    public String getAlterNameTypeCode() {
        return this.alterNameTypeCode;
    }

    public void setAlterNameTypeName(String alterNameTypeName) {
        this.alterNameTypeName = alterNameTypeName;
    }

    public String getAlterNameTypeName() {
        return this.alterNameTypeName;
    }

    public void setObjAlterName(String objAlterName) {
        this.objAlterName = objAlterName;
    }

    public String getObjAlterName() {
        return this.objAlterName;
    }
}
