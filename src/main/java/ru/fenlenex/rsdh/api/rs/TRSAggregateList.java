/*
 * Holds one record of nineteen values as mutable fields with getter and setter pairs. These cover
 * the aggregate's id, codes, name, note, dates and creation data, the ids, codes and names for
 * aggGroup and aggTemplate, and currentSupAggregateId and currentFormula. getItem is the only
 * method with behaviour: it passes objClassCode and aggregateId, read through their getters, to
 * ObjectsFactory.createObjById and returns the resulting TObjectType. objClassCode is the last
 * field and the last constructor argument, yet it decides which class the lookup targets. Nothing
 * validates or normalises the values.
 */
package ru.fenlenex.rsdh.api.rs;

import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSAggregateList {
	protected java.math.BigDecimal aggregateId;
	protected String aggregateCode;
	protected String aggregateName;
	/**
	 * aggGroupId and aggTemplateId are kept alongside their codes and names as separate copies, so
	 * changing an id through its setter does not update the matching code or name.
	 */
	protected java.math.BigDecimal aggGroupId;
	protected String aggGroupName;
	protected String aggGroupCode;
	protected String aggregateLocalCode;
	protected java.math.BigDecimal aggTemplateId;
	protected String aggTemplateCode;
	protected String aggTemplateName;
	/**
	 * aggregatePeriodType is a raw BigDecimal, and no set of allowed values is checked here.
	 */
	protected java.math.BigDecimal aggregatePeriodType;
	protected java.sql.Timestamp aggregateDateFrom;
	protected java.sql.Timestamp aggregateDateTo;
	protected String aggregateNote;
	protected java.sql.Timestamp aggregateCreated;
	protected String aggregateCreator;
	/**
	 * currentSupAggregateId may be null like any other reference field, and nothing in this class
	 * links it to another record.
	 */
	protected java.math.BigDecimal currentSupAggregateId;
	protected String currentFormula;
	protected String objClassCode;

	/**
	 * Parameter order matters because many adjacent parameters share a type. For example,
	 * aggGroupName comes before aggGroupCode, while aggTemplateCode comes before aggTemplateName,
	 * so swapping two String arguments compiles but stores each value in the wrong field. Every
	 * argument is assigned without checks.
	 */
	public TRSAggregateList(java.math.BigDecimal aggregateId, String aggregateCode, String aggregateName,
		  					java.math.BigDecimal aggGroupId, String aggGroupName, String aggGroupCode,
		  					String aggregateLocalCode, java.math.BigDecimal aggTemplateId, String aggTemplateCode,
		  					String aggTemplateName, java.math.BigDecimal aggregatePeriodType,
		  					java.sql.Timestamp aggregateDateFrom, java.sql.Timestamp aggregateDateTo,
							String aggregateNote, java.sql.Timestamp aggregateCreated, String aggregateCreator,
							java.math.BigDecimal currentSupAggregateId, String currentFormula, String objClassCode)	{
		super();
		this.aggregateId = aggregateId;
		this.aggregateCode = aggregateCode;
		this.aggregateName = aggregateName;
		this.aggGroupId = aggGroupId;
		this.aggGroupName = aggGroupName;
		this.aggGroupCode = aggGroupCode;
		this.aggregateLocalCode = aggregateLocalCode;
		this.aggTemplateId = aggTemplateId;
		this.aggTemplateCode = aggTemplateCode;
		this.aggTemplateName = aggTemplateName;
		this.aggregatePeriodType = aggregatePeriodType;
		this.aggregateDateFrom = aggregateDateFrom;
		this.aggregateDateTo = aggregateDateTo;
		this.aggregateNote = aggregateNote;
		this.aggregateCreated = aggregateCreated;
		this.aggregateCreator = aggregateCreator;
		this.currentSupAggregateId = currentSupAggregateId;
		this.currentFormula = currentFormula;
		this.objClassCode = objClassCode;
	}
	/**
	 * The factory receives whatever pair objClassCode and aggregateId currently hold, nulls
	 * included, even if the two no longer match after separate setter calls; a SQLException from
	 * it propagates.
	 */
	public TObjectType getItem() throws SQLException {return ObjectsFactory.createObjById(getObjClassCode(), getAggregateId());}
	public void setAggregateId(java.math.BigDecimal aggregateId){this.aggregateId = aggregateId;}
	public java.math.BigDecimal getAggregateId(){return aggregateId;}
	public void setAggregateCode(String aggregateCode){this.aggregateCode = aggregateCode;}
	public String getAggregateCode(){return aggregateCode;}
	public void setAggregateName(String aggregateName){this.aggregateName = aggregateName;}
	public String getAggregateName(){return aggregateName;}
	public void setAggGroupId(java.math.BigDecimal aggGroupId){this.aggGroupId = aggGroupId;}
	public java.math.BigDecimal getAggGroupId(){return aggGroupId;}
	public void setAggGroupName(String aggGroupName){this.aggGroupName = aggGroupName;}
	public String getAggGroupName(){return aggGroupName;}
	public void setAggGroupCode(String aggGroupCode){this.aggGroupCode = aggGroupCode;}
	public String getAggGroupCode(){return aggGroupCode;}
	public void setAggregateLocalCode(String aggregateLocalCode){this.aggregateLocalCode = aggregateLocalCode;}
	public String getAggregateLocalCode(){return aggregateLocalCode;}
	public void setAggTemplateId(java.math.BigDecimal aggTemplateId){this.aggTemplateId = aggTemplateId;}
	public java.math.BigDecimal getAggTemplateId(){return aggTemplateId;}
	public void setAggTemplateCode(String aggTemplateCode){this.aggTemplateCode = aggTemplateCode;}
	public String getAggTemplateCode(){return aggTemplateCode;}
	public void setAggTemplateName(String aggTemplateName){this.aggTemplateName = aggTemplateName;}
	public String getAggTemplateName(){return aggTemplateName;}
	public void setAggregatePeriodType(java.math.BigDecimal aggregatePeriodType){this.aggregatePeriodType = aggregatePeriodType;}
	public java.math.BigDecimal getAggregatePeriodType(){return aggregatePeriodType;}
	public void setAggregateDateFrom(java.sql.Timestamp aggregateDateFrom){this.aggregateDateFrom = aggregateDateFrom;}
	public java.sql.Timestamp getAggregateDateFrom(){return aggregateDateFrom;}
	public void setAggregateDateTo(java.sql.Timestamp aggregateDateTo){this.aggregateDateTo = aggregateDateTo;}
	public java.sql.Timestamp getAggregateDateTo(){return aggregateDateTo;}
	public void setAggregateNote(String aggregateNote){this.aggregateNote = aggregateNote;}
	public String getAggregateNote(){return aggregateNote;}
	public void setAggregateCreated(java.sql.Timestamp aggregateCreated){this.aggregateCreated = aggregateCreated;}
	public java.sql.Timestamp getAggregateCreated(){return aggregateCreated;}
	public void setAggregateCreator(String aggregateCreator){this.aggregateCreator = aggregateCreator;}
	public String getAggregateCreator(){return aggregateCreator;}
	public void setCurrentSupAggregateId(java.math.BigDecimal currentSupAggregateId){this.currentSupAggregateId = currentSupAggregateId;}
	public java.math.BigDecimal getCurrentSupAggregateId(){return currentSupAggregateId;}
	public void setCurrentFormula(String currentFormula){this.currentFormula = currentFormula;}
	public String getCurrentFormula(){return currentFormula;}
	/**
	 * Changing objClassCode here changes the class getItem asks the factory for, independently of
	 * aggTemplateCode or any other code field.
	 */
	public void setObjClassCode(String objClassCode){this.objClassCode = objClassCode;}
	public String getObjClassCode(){return objClassCode;}
}
