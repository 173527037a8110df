/*
 * Holds one row of a domain definition: its identity, its data type facts, its display settings
 * and the subsystem it belongs to. The constructor takes twelve positional arguments and stores
 * them as given, and each setter overwrites one field with no checks, so any value may be null.
 * getItem is the only method with logic. It builds the full domain object through ObjectsFactory
 * from the fixed class code "TSRPDomainBase" and the current domainId.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSDomainBaseList {

    protected BigDecimal domainId;
    protected String domainCode;
    protected String domainName;
    protected String domainNote;
    /**
     * The data type is kept as a text code; nothing in this class checks it against the length and
     * precision fields.
     */
    protected String domainDataType;
    /**
     * Length and precision are BigDecimal and may be null, so a null check is needed before
     * reading them as int. BigDecimal.intValue also drops any fraction without warning, so 10.7
     * becomes 10.
     */
    protected BigDecimal domainDataLength;
    protected BigDecimal domainDataPrecision;
    /**
     * The display width and alignment are held as numbers and the format as text; this class never
     * reads or applies them.
     */
    protected BigDecimal domainViewCharCount;
    protected BigDecimal domainViewAlignment;
    protected String domainViewFormat;
    /**
     * The subsystem is held twice, by id and by code, and nothing here keeps the two in step, so
     * setting one leaves the other unchanged.
     */
    protected BigDecimal domainSubsystemId;
    protected String domainSubsystemCode;

    /**
     * Neighbouring arguments of the same type, such as length and precision or the view char count
     * and alignment, can be swapped without a compile error.
     */
    public TRSDomainBaseList(final BigDecimal domainId, final String domainCode, final String domainName, final String domainNote, final String domainDataType, final BigDecimal domainDataLength, final BigDecimal domainDataPrecision, final BigDecimal domainViewCharCount, final BigDecimal domainViewAlignment, final String domainViewFormat, final BigDecimal domainSubsystemId, final String domainSubsystemCode) {
        this.domainId = domainId;
        this.domainCode = domainCode;
        this.domainName = domainName;
        this.domainNote = domainNote;
        this.domainDataType = domainDataType;
        this.domainDataLength = domainDataLength;
        this.domainDataPrecision = domainDataPrecision;
        this.domainViewCharCount = domainViewCharCount;
        this.domainViewAlignment = domainViewAlignment;
        this.domainViewFormat = domainViewFormat;
        this.domainSubsystemId = domainSubsystemId;
        this.domainSubsystemCode = domainSubsystemCode;
    }

    /**
     * The id comes from getDomainId, so a subclass override of that getter changes it; an
     * SQLException from the factory passes to the caller.
     */
    public TObjectType getItem() throws SQLException {
        return ObjectsFactory.createObjById("TSRPDomainBase", getDomainId());
    }

    public void setDomainId(BigDecimal domainId) {
        this.domainId = domainId;
    }

    public BigDecimal getDomainId() {
        return domainId;
    }

    public void setDomainCode(String domainCode) {
        this.domainCode = domainCode;
    }

    public String getDomainCode() {
        return domainCode;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainNote(String domainNote) {
        this.domainNote = domainNote;
    }

    public String getDomainNote() {
        return domainNote;
    }

    public void setDomainDataType(String domainDataType) {
        this.domainDataType = domainDataType;
    }

    public String getDomainDataType() {
        return domainDataType;
    }

    public void setDomainDataLength(BigDecimal domainDataLength) {
        this.domainDataLength = domainDataLength;
    }

    public BigDecimal getDomainDataLength() {
        return domainDataLength;
    }

    public void setDomainDataPrecision(BigDecimal domainDataPrecision) {
        this.domainDataPrecision = domainDataPrecision;
    }

    public BigDecimal getDomainDataPrecision() {
        return domainDataPrecision;
    }

    public void setDomainViewCharCount(BigDecimal domainViewCharCount) {
        this.domainViewCharCount = domainViewCharCount;
    }

    public BigDecimal getDomainViewCharCount() {
        return domainViewCharCount;
    }

    public void setDomainViewAlignment(BigDecimal domainViewAlignment) {
        this.domainViewAlignment = domainViewAlignment;
    }

    public BigDecimal getDomainViewAlignment() {
        return domainViewAlignment;
    }

    public void setDomainViewFormat(String domainViewFormat) {
        this.domainViewFormat = domainViewFormat;
    }

    public String getDomainViewFormat() {
        return domainViewFormat;
    }

    public void setDomainSubsystemId(BigDecimal domainSubsystemId) {
        this.domainSubsystemId = domainSubsystemId;
    }

    public BigDecimal getDomainSubsystemId() {
        return domainSubsystemId;
    }

    public void setDomainSubsystemCode(String domainSubsystemCode) {
        this.domainSubsystemCode = domainSubsystemCode;
    }

    public String getDomainSubsystemCode() {
        return domainSubsystemCode;
    }
}
