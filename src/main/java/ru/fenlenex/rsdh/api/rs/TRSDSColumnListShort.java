/*
 * Holds one short row for a column (an id, a code and a name) and turns that id into a full object
 * on demand. The constructor and setters only store values. getItem passes the fixed class code
 * "TBCLDSColumn" and whatever id is held at call time to ObjectsFactory, so setting a new id first
 * changes which object is built.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSDSColumnListShort {

    protected BigDecimal dSColumnId;
    protected String dSColumnCode;
    protected String dSColumnName;

    public TRSDSColumnListShort(final BigDecimal dSColumnId, final String dSColumnCode, final String dSColumnName) {
        this.dSColumnId = dSColumnId;
        this.dSColumnCode = dSColumnCode;
        this.dSColumnName = dSColumnName;
    }

    /**
     * Reads the id through getDSColumnId, so a subclass that overrides that getter changes the id
     * used; an SQLException from the factory reaches the caller unchanged.
     */
    public TObjectType getItem() throws SQLException {
        return ObjectsFactory.createObjById("TBCLDSColumn", getDSColumnId());
    }

    public void setDSColumnId(BigDecimal dSColumnId) {
        this.dSColumnId = dSColumnId;
    }

    public BigDecimal getDSColumnId() {
        return dSColumnId;
    }

    public void setDSColumnCode(String dSColumnCode) {
        this.dSColumnCode = dSColumnCode;
    }

    public String getDSColumnCode() {
        return dSColumnCode;
    }

    public void setDSColumnName(String dSColumnName) {
        this.dSColumnName = dSColumnName;
    }

    public String getDSColumnName() {
        return dSColumnName;
    }
}
