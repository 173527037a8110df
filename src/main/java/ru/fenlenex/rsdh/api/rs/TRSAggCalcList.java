/*
 * Holds one record of eleven values as plain mutable fields of java.math.BigDecimal,
 * java.sql.Timestamp and String types. The constructor fills them, and paired getters and setters
 * read or replace them. getItem ties two of those fields together: it passes the current class
 * code and id to ObjectsFactory.createObjById and returns the TObjectType it yields, so any setter
 * call made beforehand changes which object is requested. No method checks or converts values, so
 * nulls pass through as given.
 */
package ru.fenlenex.rsdh.api.rs;

import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSAggCalcList {
	protected String aggCalcClassCode;
	protected java.math.BigDecimal aggCalcId;
	/**
	 * aggCalcCalcFrom and aggCalcCalcTo are stored independently, and nothing here requires the
	 * first to come before the second.
	 */
	protected java.sql.Timestamp aggCalcCalcFrom;
	protected java.sql.Timestamp aggCalcCalcTo;
	protected String aggCalcClassName;
	protected java.math.BigDecimal aggCalcAggregateId;
	protected java.math.BigDecimal aggCalcAggPeriodType;
	protected String aggCalcFormula;
	protected java.math.BigDecimal compilationState;
	protected String errorText;
	protected String note;

	/**
	 * Copies each argument into the same-named field with no checks; a null argument leaves that
	 * field null, and getItem later passes such a null on unchanged.
	 */
	public TRSAggCalcList(String aggCalcClassCode, java.math.BigDecimal aggCalcId, java.sql.Timestamp aggCalcCalcFrom,
						  java.sql.Timestamp aggCalcCalcTo, String aggCalcClassName, java.math.BigDecimal aggCalcAggregateId,
						  java.math.BigDecimal aggCalcAggPeriodType, String aggCalcFormula, java.math.BigDecimal compilationState,
						  String errorText, String note){
		super();
		this.aggCalcClassCode = aggCalcClassCode;
		this.aggCalcId = aggCalcId;
		this.aggCalcCalcFrom = aggCalcCalcFrom;
		this.aggCalcCalcTo = aggCalcCalcTo;
		this.aggCalcClassName = aggCalcClassName;
		this.aggCalcAggregateId = aggCalcAggregateId;
		this.aggCalcAggPeriodType = aggCalcAggPeriodType;
		this.aggCalcFormula = aggCalcFormula;
		this.compilationState = compilationState;
		this.errorText = errorText;
		this.note = note;
	}
	/**
	 * Reads both values through the getters rather than the fields, so a subclass overriding
	 * getAggCalcClassCode or getAggCalcId changes what is requested; any SQLException from the
	 * factory call reaches the caller unhandled.
	 */
	public TObjectType getItem() throws SQLException {return ObjectsFactory.createObjById(getAggCalcClassCode(),getAggCalcId());}
	/**
	 * This setter and setAggCalcId only reassign a field, so they redirect later getItem calls
	 * without touching any object an earlier call returned.
	 */
	public void setAggCalcClassCode(String aggCalcClassCode){this.aggCalcClassCode = aggCalcClassCode;}
	public String getAggCalcClassCode(){return aggCalcClassCode;}

	public void setAggCalcId(java.math.BigDecimal aggCalcId){this.aggCalcId = aggCalcId;}
	public java.math.BigDecimal getAggCalcId(){return aggCalcId;}

	public void setAggCalcCalcFrom(java.sql.Timestamp aggCalcCalcFrom){this.aggCalcCalcFrom = aggCalcCalcFrom;}
	public java.sql.Timestamp getAggCalcCalcFrom(){return aggCalcCalcFrom;}

	public void setAggCalcCalcTo(java.sql.Timestamp aggCalcCalcTo){this.aggCalcCalcTo = aggCalcCalcTo;}
	public java.sql.Timestamp getAggCalcCalcTo(){return aggCalcCalcTo;}

	public void setAggCalcClassName(String aggCalcClassName){this.aggCalcClassName = aggCalcClassName;}
	public String getAggCalcClassName(){return aggCalcClassName;}

	public void setAggCalcAggregateId(java.math.BigDecimal aggCalcAggregateId){this.aggCalcAggregateId = aggCalcAggregateId;}
	public java.math.BigDecimal getAggCalcAggregateId(){return aggCalcAggregateId;}

	public void setAggCalcAggPeriodType(java.math.BigDecimal aggCalcAggPeriodType){this.aggCalcAggPeriodType = aggCalcAggPeriodType;}
	public java.math.BigDecimal getAggCalcAggPeriodType(){return aggCalcAggPeriodType;}

	public void setAggCalcFormula(String aggCalcFormula){this.aggCalcFormula = aggCalcFormula;}
	public String getAggCalcFormula(){return aggCalcFormula;}

	public void setCompilationState(java.math.BigDecimal compilationState){this.compilationState = compilationState;}
	public java.math.BigDecimal getCompilationState(){return compilationState;}

	public void setErrorText(String errorText){this.errorText = errorText;}
	public String getErrorText(){return errorText;}

	public void setNote(String note){this.note = note;}
	public String getNote(){return note;}

}
