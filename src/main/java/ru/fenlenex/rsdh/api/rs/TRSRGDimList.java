/*
 * Holds one rGDim row, made up of its id and the dimData id, code and name. getItem uses rGDimId
 * with a fixed class code to load a TObjectType through ObjectsFactory.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSRGDimList {

    /**
     * TRSRGDimItemList has a field with the same name. Neither class checks that the two values
     * agree.
     */
    protected BigDecimal rGDimId;

    protected BigDecimal dimDataId;

    protected String dimDataCode;

    protected String dimDataName;

    /**
     * dimDataCode and dimDataName are both Strings next to each other, so swapping them at a call
     * site still compiles.
     */
    public TRSRGDimList(BigDecimal rGDimId, BigDecimal dimDataId, String dimDataCode, String dimDataName) {

        this.rGDimId = rGDimId;

        this.dimDataId = dimDataId;

        this.dimDataCode = dimDataCode;

        this.dimDataName = dimDataName;

    }

    /**
     * Each call asks the factory again, using getRGDimId, so a subclass that overrides that getter
     * changes the lookup. Any SQLException propagates.
     */
    public TObjectType getItem() throws SQLException {
        return ru.fenlenex.rsdh.api.ObjectsFactory.createObjById("TSIBRGDim",getRGDimId());
    }

    public void setRGDimId(BigDecimal rGDimId) {
        this.rGDimId = rGDimId;
    }

    public BigDecimal getRGDimId() {
        return rGDimId;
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

}
