/*
 * Holds one row of the general list of data sets. The row combines the data set's identity, audit
 * fields, Oracle scheme and code, a filter text and a link state. getItem resolves the full data
 * set through ObjectsFactory using classCode and oraDataSetId, so the row's own class code, not a
 * fixed one, picks the class to build. The Oracle-related strings, the filter and the link state
 * are kept as given, and no method here reads them.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Позиция общего списка наборов данных
 */
public class TRSOraDatasetList {

    protected BigDecimal oraDataSetId;
    protected String classCode;
    protected String code;
    protected String name;
    protected String note;
    protected Timestamp created;
    protected String creator;
    /**
     * Primitive boolean kept next to the filter string; this class does not relate the two in any
     * way.
     */
    protected boolean filterRequired;
    protected String oraScheme;
    protected String oraCode;
    protected String filter;
    /**
     * Numeric state value stored exactly as given; no method here interprets it.
     */
    protected BigDecimal objLinkState;

    /**
     * Конструктор позиции в общем списке
     */
    public TRSOraDatasetList(BigDecimal oraDataSetId, String classCode, String code, String name, String note, Timestamp created, String creator, boolean filterRequired, String oraScheme, String oraCode, String filter, BigDecimal objLinkState) {
        // Takes twelve positional arguments in field order. code, name and note are consecutive
        // Strings, and so are oraScheme, oraCode and filter, so a misplaced argument compiles but
        // ends up in the wrong field.
        this.oraDataSetId = oraDataSetId;
        this.classCode = classCode;
        this.code = code;
        this.name = name;
        this.note = note;
        this.created = created;
        this.creator = creator;
        this.filterRequired = filterRequired;
        this.oraScheme = oraScheme;
        this.oraCode = oraCode;
        this.filter = filter;
        this.objLinkState = objLinkState;
    }

    /**
     * Возвращает данные по позиции в списке
     */
    public TObjectType getItem() throws SQLException {
        // Example: classCode "TB" with oraDataSetId 3 calls createObjById("TB", 3). Changing
        // oraCode or oraScheme does not affect which object comes back.
        return ObjectsFactory.createObjById(this.getClassCode(), this.getOraDataSetId());
    }

    public void setOraDataSetId(BigDecimal oraDataSetId) {
        this.oraDataSetId = oraDataSetId;
    }

    public BigDecimal getOraDataSetId() {
        return this.oraDataSetId;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassCode() {
        return this.classCode;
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

    public void setFilterRequired(boolean filterRequired) {
        this.filterRequired = filterRequired;
    }

    public boolean isFilterRequired() {
        return this.filterRequired;
    }

    public void setOraScheme(String oraScheme) {
        this.oraScheme = oraScheme;
    }

    public String getOraScheme() {
        return this.oraScheme;
    }

    public void setOraCode(String oraCode) {
        this.oraCode = oraCode;
    }

    public String getOraCode() {
        return this.oraCode;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getFilter() {
        return this.filter;
    }

    public void setObjLinkState(BigDecimal objLinkState) {
        this.objLinkState = objLinkState;
    }

    public BigDecimal getObjLinkState() {
        return this.objLinkState;
    }
}
