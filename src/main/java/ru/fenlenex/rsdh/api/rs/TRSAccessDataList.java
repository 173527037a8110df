/*
 * Holds one row of access data: its own id, a data set with its id, code and name, a class code
 * and name, a rule string and a selectGranted value. The constructor copies all eight arguments
 * into fields, and setters change them one at a time. getItem turns the row into an object through
 * ObjectsFactory, always under the fixed class code TSIBAccessData.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSAccessDataList {
	protected BigDecimal accessDataId;
	protected BigDecimal oraDataSetId;
	protected String oDSClassCode;
	protected String oraDataSetCode;
	protected String oraDataSetName;
	protected String oDSClassName;
	protected String rule;
	protected BigDecimal selectGranted;

	/**
	 * Parameters are positional. oDSClassCode sits between oraDataSetId and oraDataSetCode, and
	 * oDSClassName follows oraDataSetName, so callers must match this exact order or the strings
	 * land in the wrong fields.
	 */
	public TRSAccessDataList(BigDecimal accessDataId,
	                         BigDecimal oraDataSetId,
	                         String oDSClassCode,
	                         String oraDataSetCode,
	                         String oraDataSetName,
	                         String oDSClassName,
	                         String rule,
	                         BigDecimal selectGranted
	) {
		this.accessDataId = accessDataId;
		this.oraDataSetId = oraDataSetId;
		this.oDSClassCode = oDSClassCode;
		this.oraDataSetCode = oraDataSetCode;
		this.oraDataSetName = oraDataSetName;
		this.oDSClassName = oDSClassName;
		this.rule = rule;
		this.selectGranted = selectGranted;
	}

	/**
	 * The class code is a constant here rather than a field, so only accessDataId decides the
	 * object, and changing oDSClassCode has no effect on the result. A SQLException from the
	 * factory is passed on to the caller.
	 */
	public TObjectType getItem() throws SQLException {
		return ObjectsFactory.createObjById("TSIBAccessData", getAccessDataId());
	}

	public void setAccessDataId(BigDecimal accessDataId) {
		this.accessDataId = accessDataId;
	}

	public BigDecimal getAccessDataId() {
		return this.accessDataId;
	}

	public void setOraDataSetId(BigDecimal oraDataSetId) {
		this.oraDataSetId = oraDataSetId;
	}

	public BigDecimal getOraDataSetId() {
		return this.oraDataSetId;
	}

	public void setODSClassCode(String oDSClassCode) {
		this.oDSClassCode = oDSClassCode;
	}

	public String getODSClassCode() {
		return this.oDSClassCode;
	}

	public void setOraDataSetCode(String oraDataSetCode) {
		this.oraDataSetCode = oraDataSetCode;
	}

	public String getOraDataSetCode() {
		return this.oraDataSetCode;
	}

	public void setOraDataSetName(String oraDataSetName) {
		this.oraDataSetName = oraDataSetName;
	}

	public String getOraDataSetName() {
		return this.oraDataSetName;
	}

	public void setODSClassName(String oDSClassName) {
		this.oDSClassName = oDSClassName;
	}

	public String getODSClassName() {
		return this.oDSClassName;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public String getRule() {
		return this.rule;
	}

	/**
	 * selectGranted is a BigDecimal rather than a boolean, so it can also be null; no conversion
	 * is done here.
	 */
	public void setSelectGranted(BigDecimal selectGranted) {
		this.selectGranted = selectGranted;
	}

	public BigDecimal getSelectGranted() {
		return this.selectGranted;
	}
}
