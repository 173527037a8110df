/*
 * Holds one row that pairs a document with an aggregate and a formula string, as plain mutable
 * fields set by the constructor and changed one at a time by setters. Unlike the other row classes
 * here, it has no getItem, so it cannot turn itself into a factory-built object; callers only read
 * its values.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

public class TBIIRSUsingAggDocList {
	protected BigDecimal documentID;
	protected String docCode;
	protected String docName;
	protected BigDecimal apprAggId;
	protected String apprAggCode;
	protected String apprAggName;
	protected String currentFormula;

	/**
	 * Arguments are stored by position with no checks. The two String parameters after each id are
	 * easy to swap without a compile error.
	 */
	public TBIIRSUsingAggDocList(
					BigDecimal documentID,
					String docCode,
					String docName,
					BigDecimal apprAggId,
					String apprAggCode,
					String apprAggName,
					String currentFormula
	) {
		this.documentID = documentID;
		this.docCode = docCode;
		this.docName = docName;
		this.apprAggId = apprAggId;
		this.apprAggCode = apprAggCode;
		this.apprAggName = apprAggName;
		this.currentFormula = currentFormula;
	}

	public void setDocumentID(BigDecimal documentID) {
		this.documentID = documentID;
	}

	public BigDecimal getDocumentID() {
		return this.documentID;
	}

	public void setDocCode(String docCode) {
		this.docCode = docCode;
	}

	public String getDocCode() {
		return this.docCode;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	public String getDocName() {
		return this.docName;
	}

	public void setApprAggId(BigDecimal apprAggId) {
		this.apprAggId = apprAggId;
	}

	public BigDecimal getApprAggId() {
		return this.apprAggId;
	}

	public void setApprAggCode(String apprAggCode) {
		this.apprAggCode = apprAggCode;
	}

	public String getApprAggCode() {
		return this.apprAggCode;
	}

	public void setApprAggName(String apprAggName) {
		this.apprAggName = apprAggName;
	}

	public String getApprAggName() {
		return this.apprAggName;
	}

	public void setCurrentFormula(String currentFormula) {
		this.currentFormula = currentFormula;
	}

	public String getCurrentFormula() {
		return this.currentFormula;
	}
}
