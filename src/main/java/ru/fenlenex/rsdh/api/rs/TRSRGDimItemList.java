/*
 * Holds one rGDim item row: its id, an rGDimItemIP value, a name and the rGDimId it carries.
 * getItem uses the item id with a fixed class code to load a TObjectType through ObjectsFactory.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSRGDimItemList {

    protected BigDecimal rGDimItemId;

    /**
     * This is a BigDecimal like the id fields. It is stored and returned as it is, with no check
     * or conversion.
     */
    protected BigDecimal rGDimItemIP;

    protected String rGDimItemName;

    protected BigDecimal rGDimId;

    public TRSRGDimItemList(BigDecimal rGDimItemId, BigDecimal rGDimItemIP, String rGDimItemName, BigDecimal rGDimId) {

        this.rGDimItemId = rGDimItemId;

        this.rGDimItemIP = rGDimItemIP;

        this.rGDimItemName = rGDimItemName;

        this.rGDimId = rGDimId;

    }

    /**
     * Passes the fixed class code and getRGDimItemId to the factory each time it is called, with
     * no caching. Any SQLException from the factory propagates to the caller.
     */
    public TObjectType getItem() throws SQLException {
        return ru.fenlenex.rsdh.api.ObjectsFactory.createObjById("TSIBRGDimItem",getRGDimItemId());
    }

    public void setRGDimItemId(BigDecimal rGDimItemId) {
        this.rGDimItemId = rGDimItemId;
    }

    public BigDecimal getRGDimItemId() {
        return rGDimItemId;
    }

    public void setRGDimItemIP(BigDecimal rGDimItemIP) {
        this.rGDimItemIP = rGDimItemIP;
    }

    public BigDecimal getRGDimItemIP() {
        return rGDimItemIP;
    }

    public void setRGDimItemName(String rGDimItemName) {
        this.rGDimItemName = rGDimItemName;
    }

    public String getRGDimItemName() {
        return rGDimItemName;
    }

    public void setRGDimId(BigDecimal rGDimId) {
        this.rGDimId = rGDimId;
    }

    public BigDecimal getRGDimId() {
        return rGDimId;
    }

}
