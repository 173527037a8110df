/*
 * Describes one link in a hierarchy of dimension data. It holds the link's id and position, the
 * dimension data and link column on the current level, and the same two items for the previous
 * level. Each prev field mirrors a current-level field, so one row pairs a level with the one
 * before it. Values are stored and returned with no checks, and getItem uses the link id with the
 * fixed class code "TMDMDimDataHierarchyLink" to fetch the full link object through
 * ObjectsFactory.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSDimDataHierarchyLinkList {

    /**
     * Id of the link itself and the only id getItem hands to ObjectsFactory; the dimension data
     * and column ids below point at other records.
     */
    protected BigDecimal dDHLinkId;
    /**
     * Position of the link, held as a BigDecimal; nothing in this class sorts by it. When ordering
     * rows, use compareTo rather than equals, since equals also weighs scale and treats 2 and 2.00
     * as different.
     */
    protected BigDecimal orderNum;
    protected BigDecimal dimDataId;
    protected String dimDataCode;
    protected String dimDataName;
    protected BigDecimal linkColumnId;
    protected String linkColumnCode;
    protected String linkColumnName;
    /**
     * Start of the previous-level group, which repeats the id, code and name triple for the
     * dimension data and then for the link column, in the same order as the current-level fields.
     */
    protected BigDecimal prevDimDataId;
    protected String prevDimDataCode;
    protected String prevDimDataName;
    protected BigDecimal prevLinkColumnId;
    protected String prevLinkColumnCode;
    protected String prevLinkColumnName;

    /**
     * All fourteen arguments are positional and many share a type, so giving a code and a name in
     * swapped order, or a current id in place of a prev id, compiles and silently stores the wrong
     * value.
     */
    public TRSDimDataHierarchyLinkList(final BigDecimal dDHLinkId, final BigDecimal orderNum, final BigDecimal dimDataId, final String dimDataCode, final String dimDataName, final BigDecimal linkColumnId, final String linkColumnCode, final String linkColumnName, final BigDecimal prevDimDataId, final String prevDimDataCode, final String prevDimDataName, final BigDecimal prevLinkColumnId, final String prevLinkColumnCode, final String prevLinkColumnName) {
        this.dDHLinkId = dDHLinkId;
        this.orderNum = orderNum;
        this.dimDataId = dimDataId;
        this.dimDataCode = dimDataCode;
        this.dimDataName = dimDataName;
        this.linkColumnId = linkColumnId;
        this.linkColumnCode = linkColumnCode;
        this.linkColumnName = linkColumnName;
        this.prevDimDataId = prevDimDataId;
        this.prevDimDataCode = prevDimDataCode;
        this.prevDimDataName = prevDimDataName;
        this.prevLinkColumnId = prevLinkColumnId;
        this.prevLinkColumnCode = prevLinkColumnCode;
        this.prevLinkColumnName = prevLinkColumnName;
    }

    /**
     * Reads the id through getDDHLinkId, so a subclass override of that getter changes it; an
     * SQLException from the factory reaches the caller unchanged.
     */
    public TObjectType getItem() throws SQLException {
        return ObjectsFactory.createObjById("TMDMDimDataHierarchyLink", getDDHLinkId());
    }

    public void setDDHLinkId(BigDecimal dDHLinkId) {
        this.dDHLinkId = dDHLinkId;
    }

    public BigDecimal getDDHLinkId() {
        return dDHLinkId;
    }

    public void setOrderNum(BigDecimal orderNum) {
        this.orderNum = orderNum;
    }

    public BigDecimal getOrderNum() {
        return orderNum;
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

    public void setLinkColumnId(BigDecimal linkColumnId) {
        this.linkColumnId = linkColumnId;
    }

    public BigDecimal getLinkColumnId() {
        return linkColumnId;
    }

    public void setLinkColumnCode(String linkColumnCode) {
        this.linkColumnCode = linkColumnCode;
    }

    public String getLinkColumnCode() {
        return linkColumnCode;
    }

    public void setLinkColumnName(String linkColumnName) {
        this.linkColumnName = linkColumnName;
    }

    public String getLinkColumnName() {
        return linkColumnName;
    }

    public void setPrevDimDataId(BigDecimal prevDimDataId) {
        this.prevDimDataId = prevDimDataId;
    }

    public BigDecimal getPrevDimDataId() {
        return prevDimDataId;
    }

    public void setPrevDimDataCode(String prevDimDataCode) {
        this.prevDimDataCode = prevDimDataCode;
    }

    public String getPrevDimDataCode() {
        return prevDimDataCode;
    }

    public void setPrevDimDataName(String prevDimDataName) {
        this.prevDimDataName = prevDimDataName;
    }

    public String getPrevDimDataName() {
        return prevDimDataName;
    }

    public void setPrevLinkColumnId(BigDecimal prevLinkColumnId) {
        this.prevLinkColumnId = prevLinkColumnId;
    }

    public BigDecimal getPrevLinkColumnId() {
        return prevLinkColumnId;
    }

    public void setPrevLinkColumnCode(String prevLinkColumnCode) {
        this.prevLinkColumnCode = prevLinkColumnCode;
    }

    public String getPrevLinkColumnCode() {
        return prevLinkColumnCode;
    }

    public void setPrevLinkColumnName(String prevLinkColumnName) {
        this.prevLinkColumnName = prevLinkColumnName;
    }

    public String getPrevLinkColumnName() {
        return prevLinkColumnName;
    }
}
