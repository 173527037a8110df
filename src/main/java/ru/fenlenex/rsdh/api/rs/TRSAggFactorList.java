/*
 * Holds one record of twelve values as mutable fields with getter and setter pairs. Unlike records
 * that carry their own class code, this one has getItem always pass the same literal class code,
 * together with the current aggFactorId, to ObjectsFactory.createObjById, so only the id decides
 * which object is returned. The remaining fields are stored and returned untouched. These include
 * the domain id, code and name and the two BigDecimal default-function values.
 */
package ru.fenlenex.rsdh.api.rs;

import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSAggFactorList {
	protected java.math.BigDecimal aggFactorId;
	protected String aggFactorCode;
	protected String aggFactorName;
	protected java.math.BigDecimal domainId;
	protected String domainCode;
	protected String domainName;
	/**
	 * aggFactorDefAggrFunction and aggFactorDefAggrFunctionDate are kept as raw BigDecimal
	 * numbers; this class neither interprets them nor limits them to any range.
	 */
	protected java.math.BigDecimal aggFactorDefAggrFunction;
	protected java.math.BigDecimal aggFactorDefAggrFunctionDate;
	/**
	 * hidden and isDynamic are primitive, so null cannot be stored in them and callers must supply
	 * a definite value.
	 */
	protected boolean hidden;
	protected String aggFactorNote;
	protected java.math.BigDecimal aggTemplateId;
	protected boolean isDynamic;

	/**
	 * Stores all twelve arguments as given, without null or range checks; the BigDecimal values
	 * keep whatever scale the caller passed.
	 */
	public TRSAggFactorList(java.math.BigDecimal aggFactorId, String aggFactorCode, String aggFactorName,
							java.math.BigDecimal domainId, String domainCode, String domainName,
							java.math.BigDecimal aggFactorDefAggrFunction, java.math.BigDecimal aggFactorDefAggrFunctionDate,
							boolean hidden, String aggFactorNote, java.math.BigDecimal aggTemplateId, boolean isDynamic){
		super();
		this.aggFactorId = aggFactorId;
		this.aggFactorCode = aggFactorCode;
		this.aggFactorName = aggFactorName;
		this.domainId = domainId;
		this.domainCode = domainCode;
		this.domainName = domainName;
		this.aggFactorDefAggrFunction = aggFactorDefAggrFunction;
		this.aggFactorDefAggrFunctionDate = aggFactorDefAggrFunctionDate;
		this.hidden = hidden;
		this.aggFactorNote = aggFactorNote;
		this.aggTemplateId = aggTemplateId;
		this.isDynamic = isDynamic;
	}
	/**
	 * Only aggFactorId varies between calls, so setAggFactorId changes the next result; a null id
	 * is handed to the factory as is, and a SQLException propagates to the caller.
	 */
	public TObjectType getItem() throws SQLException {return ObjectsFactory.createObjById("TMDMAggFactor",getAggFactorId());}
	public void setAggFactorId(java.math.BigDecimal aggFactorId){this.aggFactorId = aggFactorId;}
	public java.math.BigDecimal getAggFactorId(){return aggFactorId;}
	public void setAggFactorCode(String aggFactorCode){this.aggFactorCode = aggFactorCode;}
	public String getAggFactorCode(){return aggFactorCode;}
	public void setAggFactorName(String aggFactorName){this.aggFactorName = aggFactorName;}
	public String getAggFactorName(){return aggFactorName;}
	public void setDomainId(java.math.BigDecimal domainId){this.domainId = domainId;}
	public java.math.BigDecimal getDomainId(){return domainId;}
	public void setDomainCode(String domainCode){this.domainCode = domainCode;}
	public String getDomainCode(){return domainCode;}
	public void setDomainName(String domainName){this.domainName = domainName;}
	public String getDomainName(){return domainName;}
	public void setAggFactorDefAggrFunction(java.math.BigDecimal aggFactorDefAggrFunction){this.aggFactorDefAggrFunction = aggFactorDefAggrFunction;}
	public java.math.BigDecimal getAggFactorDefAggrFunction(){return aggFactorDefAggrFunction;}
	public void setAggFactorDefAggrFunctionDate(java.math.BigDecimal aggFactorDefAggrFunctionDate){this.aggFactorDefAggrFunctionDate = aggFactorDefAggrFunctionDate;}
	public java.math.BigDecimal getAggFactorDefAggrFunctionDate(){return aggFactorDefAggrFunctionDate;}
	public void setHidden(boolean hidden){this.hidden = hidden;}
	/**
	 * The boolean accessor pair is setHidden and isHidden, following the is prefix for primitive
	 * booleans rather than get.
	 */
	public boolean isHidden(){return hidden;}
	public void setAggFactorNote(String aggFactorNote){this.aggFactorNote = aggFactorNote;}
	public String getAggFactorNote(){return aggFactorNote;}
	public void setAggTemplateId(java.math.BigDecimal aggTemplateId){this.aggTemplateId = aggTemplateId;}
	public java.math.BigDecimal getAggTemplateId(){return aggTemplateId;}
	public void setIsDynamic(boolean isDynamic){this.isDynamic = isDynamic;}
	public boolean isIsDynamic(){return isDynamic;}
}
