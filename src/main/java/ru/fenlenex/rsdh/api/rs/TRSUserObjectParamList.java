/*
 * Carries twenty-four values for one user parameter. These are its id, code and name, its domain
 * id, code and name, a mandatory flag and a default value, and the ValDim id, code and name. It
 * also holds a VDColumn id, code and name, a VDMultiSelect flag, a note, a class code and a user
 * object id. The rest are the data type, length and precision, an order number, and hidden and
 * system flags. getItem hands the class code and parameter id to ObjectsFactory.createObjById. All
 * values arrive through one positional constructor, and each has a setter that replaces it without
 * checks.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Класс описывающий набор данных списка пользовательских параметров.
 */
public class TRSUserObjectParamList {
    /**
     * uOParamId and uOParamClassCode are the only two values getItem uses; the rest are only
     * stored and returned.
     */
    protected BigDecimal uOParamId;
    protected String uOParamCode;
    protected String uOParamName;
    protected BigDecimal uOParamDomainId;
    protected String uOParamDomainCode;
    protected String uOParamDomainName;
    /**
     * The mandatory, multi-select, hidden and system flags are primitive booleans, so they are
     * never null. The BigDecimal and String fields hold null whenever the caller passes null.
     */
    protected boolean uOParamIsMandatory;
    /**
     * The default value is stored as a string regardless of uOParamDataType; no parsing or type
     * check happens here.
     */
    protected String uOParamDefValue;
    protected BigDecimal uOParamValDimId;
    protected String uOParamValDimCode;
    protected String uOParamValDimName;
    /**
     * The VDColumn id, code and name are stored independently of the ValDim fields, so setting one
     * group leaves the other unchanged.
     */
    protected BigDecimal uOParamVDColumnId;
    protected String uOParamVDColumnCode;
    protected String uOParamVDColumnName;
    protected boolean uOParamVDMultiSelect;
    protected String uOParamNote;
    protected String uOParamClassCode;
    protected BigDecimal uOParamUserObjectId;
    /**
     * The data type is a string, and length, precision and order number are BigDecimal values kept
     * as given, with no conversion or bounds. A record built with length 10 and precision 2
     * returns those same BigDecimal references from its getters.
     */
    protected String uOParamDataType;
    protected BigDecimal uOParamDataLength;
    protected BigDecimal uOParamDataPrecision;
    /**
     * The order number is only stored; this class neither sorts nor compares records by it.
     */
    protected BigDecimal uOParamOrderNum;
    protected boolean uOParamHidden;
    protected boolean uOParamSystem;

    /**
     * Takes twenty-four positional arguments: eight BigDecimal, twelve String and four boolean.
     * Two arguments of the same type can therefore be swapped without a compile error, so callers
     * must follow the declared order exactly. Each value is assigned as given, with no validation
     * or defaulting.
     */
    public TRSUserObjectParamList(BigDecimal uOParamId, String uOParamCode, String uOParamName,
            BigDecimal uOParamDomainId, String uOParamDomainCode, String uOParamDomainName, boolean uOParamIsMandatory,
            String uOParamDefValue, BigDecimal uOParamValDimId, String uOParamValDimCode, String uOParamValDimName,
            BigDecimal uOParamVDColumnId, String uOParamVDColumnCode, String uOParamVDColumnName,
            boolean uOParamVDMultiSelect, String uOParamNote, String uOParamClassCode, BigDecimal uOParamUserObjectId,
            String uOParamDataType, BigDecimal uOParamDataLength, BigDecimal uOParamDataPrecision,
            BigDecimal uOParamOrderNum, boolean uOParamHidden, boolean uOParamSystem) {
        this.uOParamId = uOParamId;
        this.uOParamCode = uOParamCode;
        this.uOParamName = uOParamName;
        this.uOParamDomainId = uOParamDomainId;
        this.uOParamDomainCode = uOParamDomainCode;
        this.uOParamDomainName = uOParamDomainName;
        this.uOParamIsMandatory = uOParamIsMandatory;
        this.uOParamDefValue = uOParamDefValue;
        this.uOParamValDimId = uOParamValDimId;
        this.uOParamValDimCode = uOParamValDimCode;
        this.uOParamValDimName = uOParamValDimName;
        this.uOParamVDColumnId = uOParamVDColumnId;
        this.uOParamVDColumnCode = uOParamVDColumnCode;
        this.uOParamVDColumnName = uOParamVDColumnName;
        this.uOParamVDMultiSelect = uOParamVDMultiSelect;
        this.uOParamNote = uOParamNote;
        this.uOParamClassCode = uOParamClassCode;
        this.uOParamUserObjectId = uOParamUserObjectId;
        this.uOParamDataType = uOParamDataType;
        this.uOParamDataLength = uOParamDataLength;
        this.uOParamDataPrecision = uOParamDataPrecision;
        this.uOParamOrderNum = uOParamOrderNum;
        this.uOParamHidden = uOParamHidden;
        this.uOParamSystem = uOParamSystem;
    }

    /**
     * Builds the object from the class code and id read through the getters at call time. A record
     * with class code "C" and id 7 requests createObjById("C", 7), and a class code changed
     * earlier by setUOParamClassCode is the one used. uOParamUserObjectId is never passed. An
     * SQLException from the factory propagates.
     */
    public TObjectType getItem() throws SQLException {
        return ObjectsFactory.createObjById(this.getUOParamClassCode(), this.getUOParamId());
    }

    public void setUOParamId(BigDecimal uOParamId) {
        this.uOParamId = uOParamId;
    }

    public BigDecimal getUOParamId() {
        return uOParamId;
    }

    public void setUOParamCode(String uOParamCode) {
        this.uOParamCode = uOParamCode;
    }

    public String getUOParamCode() {
        return uOParamCode;
    }

    public void setUOParamName(String uOParamName) {
        this.uOParamName = uOParamName;
    }

    public String getUOParamName() {
        return uOParamName;
    }

    public void setUOParamDomainId(BigDecimal uOParamDomainId) {
        this.uOParamDomainId = uOParamDomainId;
    }

    public BigDecimal getUOParamDomainId() {
        return uOParamDomainId;
    }

    public void setUOParamDomainCode(String uOParamDomainCode) {
        this.uOParamDomainCode = uOParamDomainCode;
    }

    public String getUOParamDomainCode() {
        return uOParamDomainCode;
    }

    public void setUOParamDomainName(String uOParamDomainName) {
        this.uOParamDomainName = uOParamDomainName;
    }

    public String getUOParamDomainName() {
        return uOParamDomainName;
    }

    public void setUOParamIsMandatory(boolean uOParamIsMandatory) {
        this.uOParamIsMandatory = uOParamIsMandatory;
    }

    public boolean isUOParamIsMandatory() {
        return uOParamIsMandatory;
    }

    public void setUOParamDefValue(String uOParamDefValue) {
        this.uOParamDefValue = uOParamDefValue;
    }

    public String getUOParamDefValue() {
        return uOParamDefValue;
    }

    public void setUOParamValDimId(BigDecimal uOParamValDimId) {
        this.uOParamValDimId = uOParamValDimId;
    }

    public BigDecimal getUOParamValDimId() {
        return uOParamValDimId;
    }

    public void setUOParamValDimCode(String uOParamValDimCode) {
        this.uOParamValDimCode = uOParamValDimCode;
    }

    public String getUOParamValDimCode() {
        return uOParamValDimCode;
    }

    public void setUOParamValDimName(String uOParamValDimName) {
        this.uOParamValDimName = uOParamValDimName;
    }

    public String getUOParamValDimName() {
        return uOParamValDimName;
    }

    public void setUOParamVDColumnId(BigDecimal uOParamVDColumnId) {
        this.uOParamVDColumnId = uOParamVDColumnId;
    }

    public BigDecimal getUOParamVDColumnId() {
        return uOParamVDColumnId;
    }

    public void setUOParamVDColumnCode(String uOParamVDColumnCode) {
        this.uOParamVDColumnCode = uOParamVDColumnCode;
    }

    public String getUOParamVDColumnCode() {
        return uOParamVDColumnCode;
    }

    public void setUOParamVDColumnName(String uOParamVDColumnName) {
        this.uOParamVDColumnName = uOParamVDColumnName;
    }

    public String getUOParamVDColumnName() {
        return uOParamVDColumnName;
    }

    public void setUOParamVDMultiSelect(boolean uOParamVDMultiSelect) {
        this.uOParamVDMultiSelect = uOParamVDMultiSelect;
    }

    public boolean isUOParamVDMultiSelect() {
        return uOParamVDMultiSelect;
    }

    public void setUOParamNote(String uOParamNote) {
        this.uOParamNote = uOParamNote;
    }

    public String getUOParamNote() {
        return uOParamNote;
    }

    /**
     * Replacing the class code changes the class getItem asks the factory for; a null code is
     * passed through to createObjById as is.
     */
    public void setUOParamClassCode(String uOParamClassCode) {
        this.uOParamClassCode = uOParamClassCode;
    }

    public String getUOParamClassCode() {
        return uOParamClassCode;
    }

    public void setUOParamUserObjectId(BigDecimal uOParamUserObjectId) {
        this.uOParamUserObjectId = uOParamUserObjectId;
    }

    public BigDecimal getUOParamUserObjectId() {
        return uOParamUserObjectId;
    }

    public void setUOParamDataType(String uOParamDataType) {
        this.uOParamDataType = uOParamDataType;
    }

    public String getUOParamDataType() {
        return uOParamDataType;
    }

    public void setUOParamDataLength(BigDecimal uOParamDataLength) {
        this.uOParamDataLength = uOParamDataLength;
    }

    public BigDecimal getUOParamDataLength() {
        return uOParamDataLength;
    }

    public void setUOParamDataPrecision(BigDecimal uOParamDataPrecision) {
        this.uOParamDataPrecision = uOParamDataPrecision;
    }

    public BigDecimal getUOParamDataPrecision() {
        return uOParamDataPrecision;
    }

    public void setUOParamOrderNum(BigDecimal uOParamOrderNum) {
        this.uOParamOrderNum = uOParamOrderNum;
    }

    public BigDecimal getUOParamOrderNum() {
        return uOParamOrderNum;
    }

    public void setUOParamHidden(boolean uOParamHidden) {
        this.uOParamHidden = uOParamHidden;
    }

    public boolean isUOParamHidden() {
        return uOParamHidden;
    }

    public void setUOParamSystem(boolean uOParamSystem) {
        this.uOParamSystem = uOParamSystem;
    }

    public boolean isUOParamSystem() {
        return uOParamSystem;
    }
}
