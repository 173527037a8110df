/*
 * Describes one data-set column through twenty-nine mutable fields covering its identity, domain,
 * data type and size, a linked dimension entry, display settings and ordering. The positional
 * constructor fills every field, setters replace single values, and getters return them unchanged.
 * Four flags are primitive booleans and can never be null, while every other field may be null.
 * getItem turns the row into a live object by asking ObjectsFactory for class TBCLDSColumn with
 * dSColumnId, the only field that affects which object is built.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSDSColumnList {
	
		/**
		 * The only field getItem reads; changing it through setDSColumnId changes which column
		 * object the next getItem call builds.
		 */
		protected BigDecimal dSColumnId;
		protected String dSColumnCode;
		protected String dSColumnName;
		/**
		 * Domain id, code and name are three separate values; nothing keeps them describing the
		 * same domain.
		 */
		protected BigDecimal dSColumnDomainId;
		protected String dSColumnDomainCode;
		protected String dSColumnDomainName;
		/**
		 * Data type is a free string; the length and precision beside it are not checked against
		 * it.
		 */
		protected String dSColumnDataType;
		/**
		 * Length and precision are independent BigDecimals with no range check; either may be
		 * null.
		 */
		protected BigDecimal dSColumnDataLength;
		protected BigDecimal dSColumnDataPrecision;
		protected String dSColumnNote;
		/**
		 * Primitive flag: the constructor requires a value, and isDSColumnUsedInResult can never
		 * return null.
		 */
		protected boolean dSColumnUsedInResult;
		protected boolean dSColumnUsedInSource;
		/**
		 * The ValDimData group (id, class code, code, name) describes a linked dimension entry as
		 * plain values; getItem ignores its class code and always asks for TBCLDSColumn.
		 */
		protected BigDecimal dSColumnValDimDataId;
		protected String dSColumnValDimDataClassCode;
		protected String dSColumnValDimDataCode;
		protected String dSColumnValDimDataName;
		protected BigDecimal dSColumnVDColumnId;
		/**
		 * View settings from here to dSColumnViewOrder are stored as given; alignment is a number
		 * whose values are not interpreted in this class.
		 */
		protected BigDecimal dSColumnViewCharCount;
		protected BigDecimal dSColumnViewAlignment;
		protected String dSColumnViewFormat;
		protected boolean dSColumnViewVisible;
		protected String dSColumnViewGroup;
		/**
		 * Separate from dSColumnOrderNum at the end; setting one leaves the other untouched.
		 */
		protected BigDecimal dSColumnViewOrder;
		/**
		 * Identifies the owning data set by id only; no object for it is built here.
		 */
		protected BigDecimal dSColumnDataSetId;
		/**
		 * All aliases sit in one string; this class does not split or parse it.
		 */
		protected String dSColumnAliases;
		/**
		 * A column id kept as a number; no link to another TRSDSColumnList is resolved here.
		 */
		protected BigDecimal dSColumnSourceColumnId;
		protected boolean dSColumnIsMandatory;
		/**
		 * Held as text whatever dSColumnDataType says, and no conversion happens here.
		 */
		protected String dSColumnDefValue;
		protected BigDecimal dSColumnOrderNum;
	

    /**
     * Twenty-nine positional arguments with long runs of one type, such as the two booleans at
     * positions eleven and twelve or the three BigDecimals from dSColumnVDColumnId to
     * dSColumnViewAlignment, so a misordered call usually compiles and stores values in the wrong
     * fields.
     */
    public TRSDSColumnList(
		BigDecimal dSColumnId,
		 String dSColumnCode,
		 String dSColumnName,
		 BigDecimal dSColumnDomainId,
		 String dSColumnDomainCode,
		 String dSColumnDomainName,
		 String dSColumnDataType,
		 BigDecimal dSColumnDataLength,
		 BigDecimal dSColumnDataPrecision,
		 String dSColumnNote,
		 boolean dSColumnUsedInResult,
		 boolean dSColumnUsedInSource,
		 BigDecimal dSColumnValDimDataId,
		 String dSColumnValDimDataClassCode,
		 String dSColumnValDimDataCode,
		 String dSColumnValDimDataName,
		 BigDecimal dSColumnVDColumnId,
		 BigDecimal dSColumnViewCharCount,
		 BigDecimal dSColumnViewAlignment,
		 String dSColumnViewFormat,
		 boolean dSColumnViewVisible,
		 String dSColumnViewGroup,
		 BigDecimal dSColumnViewOrder,
		 BigDecimal dSColumnDataSetId,
		 String dSColumnAliases,
		 BigDecimal dSColumnSourceColumnId,
		 boolean dSColumnIsMandatory,
		 String dSColumnDefValue,
		 BigDecimal dSColumnOrderNum
        ) 
    {
    		this.dSColumnId = dSColumnId;
    		this.dSColumnCode = dSColumnCode;
    		this.dSColumnName = dSColumnName;
    		this.dSColumnDomainId = dSColumnDomainId;
    		this.dSColumnDomainCode = dSColumnDomainCode;
    		this.dSColumnDomainName = dSColumnDomainName;
    		this.dSColumnDataType = dSColumnDataType;
    		this.dSColumnDataLength = dSColumnDataLength;
    		this.dSColumnDataPrecision = dSColumnDataPrecision;
    		this.dSColumnNote = dSColumnNote;
    		this.dSColumnUsedInResult = dSColumnUsedInResult;
    		this.dSColumnUsedInSource = dSColumnUsedInSource;
    		this.dSColumnValDimDataId = dSColumnValDimDataId;
    		this.dSColumnValDimDataClassCode = dSColumnValDimDataClassCode;
    		this.dSColumnValDimDataCode = dSColumnValDimDataCode;
    		this.dSColumnValDimDataName = dSColumnValDimDataName;
    		this.dSColumnVDColumnId = dSColumnVDColumnId;
    		this.dSColumnViewCharCount = dSColumnViewCharCount;
    		this.dSColumnViewAlignment = dSColumnViewAlignment;
    		this.dSColumnViewFormat = dSColumnViewFormat;
    		this.dSColumnViewVisible = dSColumnViewVisible;
    		this.dSColumnViewGroup = dSColumnViewGroup;
    		this.dSColumnViewOrder = dSColumnViewOrder;
    		this.dSColumnDataSetId = dSColumnDataSetId;
    		this.dSColumnAliases = dSColumnAliases;
    		this.dSColumnSourceColumnId = dSColumnSourceColumnId;
    		this.dSColumnIsMandatory = dSColumnIsMandatory;
    		this.dSColumnDefValue = dSColumnDefValue;
    		this.dSColumnOrderNum = dSColumnOrderNum;
    }
	    
    /**
     * The class code is a fixed literal, so every row builds the same kind of object whatever its
     * domain or dimension fields hold; only dSColumnId picks the instance, and an SQLException
     * from the factory reaches the caller unchanged.
     */
    public TObjectType getItem() throws SQLException {
    	return ru.fenlenex.rsdh.api.ObjectsFactory.createObjById("TBCLDSColumn", getDSColumnId());        	
    }
    
    
	/**
	 * The next getItem call uses the new id.
	 */
	public void setDSColumnId(BigDecimal dSColumnId) {
		this.dSColumnId = dSColumnId;
	};
	
	public BigDecimal getDSColumnId() {
		return dSColumnId;
	};
	

	public void setDSColumnCode(String dSColumnCode) {
		this.dSColumnCode = dSColumnCode;
	};
	
	public String getDSColumnCode() {
		return dSColumnCode;
	};
	

	public void setDSColumnName(String dSColumnName) {
		this.dSColumnName = dSColumnName;
	};
	
	public String getDSColumnName() {
		return dSColumnName;
	};
	

	public void setDSColumnDomainId(BigDecimal dSColumnDomainId) {
		this.dSColumnDomainId = dSColumnDomainId;
	};
	
	public BigDecimal getDSColumnDomainId() {
		return dSColumnDomainId;
	};
	

	public void setDSColumnDomainCode(String dSColumnDomainCode) {
		this.dSColumnDomainCode = dSColumnDomainCode;
	};
	
	public String getDSColumnDomainCode() {
		return dSColumnDomainCode;
	};
	

	public void setDSColumnDomainName(String dSColumnDomainName) {
		this.dSColumnDomainName = dSColumnDomainName;
	};
	
	public String getDSColumnDomainName() {
		return dSColumnDomainName;
	};
	

	public void setDSColumnDataType(String dSColumnDataType) {
		this.dSColumnDataType = dSColumnDataType;
	};
	
	public String getDSColumnDataType() {
		return dSColumnDataType;
	};
	

	public void setDSColumnDataLength(BigDecimal dSColumnDataLength) {
		this.dSColumnDataLength = dSColumnDataLength;
	};
	
	public BigDecimal getDSColumnDataLength() {
		return dSColumnDataLength;
	};
	

	public void setDSColumnDataPrecision(BigDecimal dSColumnDataPrecision) {
		this.dSColumnDataPrecision = dSColumnDataPrecision;
	};
	
	public BigDecimal getDSColumnDataPrecision() {
		return dSColumnDataPrecision;
	};
	

	public void setDSColumnNote(String dSColumnNote) {
		this.dSColumnNote = dSColumnNote;
	};
	
	public String getDSColumnNote() {
		return dSColumnNote;
	};
	

	public void setDSColumnUsedInResult(boolean dSColumnUsedInResult) {
		this.dSColumnUsedInResult = dSColumnUsedInResult;
	};
	
	public boolean isDSColumnUsedInResult() {
		return dSColumnUsedInResult;
	};
	

	public void setDSColumnUsedInSource(boolean dSColumnUsedInSource) {
		this.dSColumnUsedInSource = dSColumnUsedInSource;
	};
	
	public boolean isDSColumnUsedInSource() {
		return dSColumnUsedInSource;
	};
	

	public void setDSColumnValDimDataId(BigDecimal dSColumnValDimDataId) {
		this.dSColumnValDimDataId = dSColumnValDimDataId;
	};
	
	public BigDecimal getDSColumnValDimDataId() {
		return dSColumnValDimDataId;
	};
	

	/**
	 * Changing this does not change the class getItem requests.
	 */
	public void setDSColumnValDimDataClassCode(String dSColumnValDimDataClassCode) {
		this.dSColumnValDimDataClassCode = dSColumnValDimDataClassCode;
	};
	
	public String getDSColumnValDimDataClassCode() {
		return dSColumnValDimDataClassCode;
	};
	

	public void setDSColumnValDimDataCode(String dSColumnValDimDataCode) {
		this.dSColumnValDimDataCode = dSColumnValDimDataCode;
	};
	
	public String getDSColumnValDimDataCode() {
		return dSColumnValDimDataCode;
	};
	
	public void setDSColumnValDimDataName(String dSColumnValDimDataName) {
		this.dSColumnValDimDataName = dSColumnValDimDataName;
	};
	
	public String getDSColumnValDimDataName() {
		return dSColumnValDimDataName;
	};
	
	public void setDSColumnVDColumnId(BigDecimal dSColumnVDColumnId) {
		this.dSColumnVDColumnId = dSColumnVDColumnId;
	};
	
	public BigDecimal getDSColumnVDColumnId() {
		return dSColumnVDColumnId;
	};
	
	public void setDSColumnViewCharCount(BigDecimal dSColumnViewCharCount) {
		this.dSColumnViewCharCount = dSColumnViewCharCount;
	};
	
	public BigDecimal getDSColumnViewCharCount() {
		return dSColumnViewCharCount;
	};
	
	public void setDSColumnViewAlignment(BigDecimal dSColumnViewAlignment) {
		this.dSColumnViewAlignment = dSColumnViewAlignment;
	};
	
	public BigDecimal getDSColumnViewAlignment() {
		return dSColumnViewAlignment;
	};
	
	public void setDSColumnViewFormat(String dSColumnViewFormat) {
		this.dSColumnViewFormat = dSColumnViewFormat;
	};
	
	public String getDSColumnViewFormat() {
		return dSColumnViewFormat;
	};
	
	/**
	 * Visibility is a primitive flag, so a hidden column is false rather than absent.
	 */
	public void setDSColumnViewVisible(boolean dSColumnViewVisible) {
		this.dSColumnViewVisible = dSColumnViewVisible;
	};
	
	public boolean isDSColumnViewVisible() {
		return dSColumnViewVisible;
	};
	
	public void setDSColumnViewGroup(String dSColumnViewGroup) {
		this.dSColumnViewGroup = dSColumnViewGroup;
	};
	
	public String getDSColumnViewGroup() {
		return dSColumnViewGroup;
	};
	
	public void setDSColumnViewOrder(BigDecimal dSColumnViewOrder) {
		this.dSColumnViewOrder = dSColumnViewOrder;
	};
	
	public BigDecimal getDSColumnViewOrder() {
		return dSColumnViewOrder;
	};
	
	public void setDSColumnDataSetId(BigDecimal dSColumnDataSetId) {
		this.dSColumnDataSetId = dSColumnDataSetId;
	};
	
	public BigDecimal getDSColumnDataSetId() {
		return dSColumnDataSetId;
	};
	
	public void setDSColumnAliases(String dSColumnAliases) {
		this.dSColumnAliases = dSColumnAliases;
	};
	
	public String getDSColumnAliases() {
		return dSColumnAliases;
	};
	
	public void setDSColumnSourceColumnId(BigDecimal dSColumnSourceColumnId) {
		this.dSColumnSourceColumnId = dSColumnSourceColumnId;
	};
	
	public BigDecimal getDSColumnSourceColumnId() {
		return dSColumnSourceColumnId;
	};
	
	/**
	 * isDSColumnIsMandatory reads this flag; nothing in this class enforces it against
	 * dSColumnDefValue.
	 */
	public void setDSColumnIsMandatory(boolean dSColumnIsMandatory) {
		this.dSColumnIsMandatory = dSColumnIsMandatory;
	};
	
	public boolean isDSColumnIsMandatory() {
		return dSColumnIsMandatory;
	};
	
	public void setDSColumnDefValue(String dSColumnDefValue) {
		this.dSColumnDefValue = dSColumnDefValue;
	};
	
	public String getDSColumnDefValue() {
		return dSColumnDefValue;
	};
	
	/**
	 * The last field; like dSColumnViewOrder it is only stored, and no sorting happens in this
	 * class.
	 */
	public void setDSColumnOrderNum(BigDecimal dSColumnOrderNum) {
		this.dSColumnOrderNum = dSColumnOrderNum;
	};
	
	public BigDecimal getDSColumnOrderNum() {
		return dSColumnOrderNum;
	};
		
}
