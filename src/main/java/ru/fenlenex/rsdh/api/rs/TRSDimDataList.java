/*
 * Holds one row for a dimension data record (an id, a code, a name and a note) and builds the full
 * record on demand. The constructor and setters only store values, with no checks. getItem passes
 * the fixed class code "TMDMDimData" and the current id to ObjectsFactory. Setting a new id before
 * the call therefore changes which record is built, and any SQLException from the factory reaches
 * the caller.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSDimDataList {

    protected BigDecimal dimDataId;
    protected String dimDataCode;
    protected String dimDataName;
    protected String dimDataNote;

    public TRSDimDataList(final BigDecimal dimDataId, final String dimDataCode, final String dimDataName, final String dimDataNote) {
        this.dimDataId = dimDataId;
        this.dimDataCode = dimDataCode;
        this.dimDataName = dimDataName;
        this.dimDataNote = dimDataNote;
    }

    public TObjectType getItem() throws SQLException {
        return ObjectsFactory.createObjById("TMDMDimData", getDimDataId());
    }

    public void setDimDataId(BigDecimal dimDataId) {
        this.dimDataId = dimDataId;
    }

    public BigDecimal getDimDataId() {
        return dimDataId;
    }

    public void setDimDataCode(String dimDataCode) {
        this.dimDataCode = dimDataCode;
    }

    public String getDimDataCode() {
        return dimDataCode;
    }

    public void setDimDataName(String dimDataName) {
        this.dimDataName = dimDataName;
    }

    public String getDimDataName() {
        return dimDataName;
    }

    public void setDimDataNote(String dimDataNote) {
        this.dimDataNote = dimDataNote;
    }

    public String getDimDataNote() {
        return dimDataNote;
    }
}
