/*
 * Holds one row of aggregate data as a set of mutable fields: the aggregate itself, its group and
 * template, two validity timestamps, creation details, a formula, a metric value, a document and a
 * domain. The constructor fills every field in a fixed positional order, and each setter replaces
 * one field with no checks, so null is stored as given. getItem is the only method that does more
 * than read or write a field. It passes the current class code and aggregate id to ObjectsFactory
 * to build the matching object, so its result reflects any earlier setter calls.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Fields are protected and the class is not final, so subclasses can read them directly and can
 * override the getters that getItem relies on.
 */
public class TBIIRSUsedAggList {
	protected BigDecimal aggregateId;
	protected String aggregateCode;
	protected String aggregateName;
	protected BigDecimal aggGroupId;
	protected String aggGroupName;
	protected String aggGroupCode;
	protected String aggregateLocalCode;
	protected BigDecimal aggTemplateId;
	protected String aggTemplateCode;
	protected String aggTemplateName;
	/**
	 * Timestamp objects are kept by reference, and Timestamp is mutable, so a caller that changes
	 * an instance after passing it in also changes what this row holds.
	 */
	protected java.sql.Timestamp aggregateDateFrom;
	protected java.sql.Timestamp aggregateDateTo;
	protected String aggregateNote;
	protected java.sql.Timestamp aggregateCreated;
	protected String aggregateCreator;
	protected BigDecimal currentSupAggregateId;
	protected String currentFormula;
	protected String objClassCode;
	protected BigDecimal valueMetric;
	protected BigDecimal documentID;
	protected String docCode;
	protected String docName;
	protected BigDecimal domainId;
	protected String domainCode;
	protected String domainName;

	/**
	 * Arguments are assigned strictly by position. Many neighbouring parameters share the type
	 * String or BigDecimal, so swapping two of them still compiles and silently puts values in the
	 * wrong fields. Here the group name comes before the group code, while the template takes its
	 * code before its name.
	 */
	public TBIIRSUsedAggList(
					BigDecimal aggregateId,
					String aggregateCode,
					String aggregateName,
					BigDecimal aggGroupId,
					String aggGroupName,
					String aggGroupCode,
					String aggregateLocalCode,
					BigDecimal aggTemplateId,
					String aggTemplateCode,
					String aggTemplateName,
					java.sql.Timestamp aggregateDateFrom,
					java.sql.Timestamp aggregateDateTo,
					String aggregateNote,
					java.sql.Timestamp aggregateCreated,
					String aggregateCreator,
					BigDecimal currentSupAggregateId,
					String currentFormula,
					String objClassCode,
					BigDecimal valueMetric,
					BigDecimal documentID,
					String docCode,
					String docName,
					BigDecimal domainId,
					String domainCode,
					String domainName
	) {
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
		this.aggregateDateFrom = aggregateDateFrom;
		this.aggregateDateTo = aggregateDateTo;
		this.aggregateNote = aggregateNote;
		this.aggregateCreated = aggregateCreated;
		this.aggregateCreator = aggregateCreator;
		this.currentSupAggregateId = currentSupAggregateId;
		this.currentFormula = currentFormula;
		this.objClassCode = objClassCode;
		this.valueMetric = valueMetric;
		this.documentID = documentID;
		this.docCode = docCode;
		this.docName = docName;
		this.domainId = domainId;
		this.domainCode = domainCode;
		this.domainName = domainName;
	}

	/**
	 * Builds the object for this row by handing objClassCode and aggregateId, read through their
	 * getters, to ObjectsFactory.createObjById. This class keeps no copy of the result, and any
	 * SQLException from the factory reaches the caller. The pair used is whatever the fields hold
	 * at call time. For example, after setObjClassCode("X") and setAggregateId(new BigDecimal(5)),
	 * the lookup is for class X with id 5.
	 */
	public TObjectType getItem() throws SQLException {
		return ObjectsFactory.createObjById(getObjClassCode(), getAggregateId());
	}

	/**
	 * Changing the id also changes which object getItem returns on its next call.
	 */
	public void setAggregateId(BigDecimal aggregateId) {
		this.aggregateId = aggregateId;
	}

	public BigDecimal getAggregateId() {
		return this.aggregateId;
	}

	public void setAggregateCode(String aggregateCode) {
		this.aggregateCode = aggregateCode;
	}

	public String getAggregateCode() {
		return this.aggregateCode;
	}

	public void setAggregateName(String aggregateName) {
		this.aggregateName = aggregateName;
	}

	public String getAggregateName() {
		return this.aggregateName;
	}

	public void setAggGroupId(BigDecimal aggGroupId) {
		this.aggGroupId = aggGroupId;
	}

	public BigDecimal getAggGroupId() {
		return this.aggGroupId;
	}

	public void setAggGroupName(String aggGroupName) {
		this.aggGroupName = aggGroupName;
	}

	public String getAggGroupName() {
		return this.aggGroupName;
	}

	public void setAggGroupCode(String aggGroupCode) {
		this.aggGroupCode = aggGroupCode;
	}

	public String getAggGroupCode() {
		return this.aggGroupCode;
	}

	public void setAggregateLocalCode(String aggregateLocalCode) {
		this.aggregateLocalCode = aggregateLocalCode;
	}

	public String getAggregateLocalCode() {
		return this.aggregateLocalCode;
	}

	public void setAggTemplateId(BigDecimal aggTemplateId) {
		this.aggTemplateId = aggTemplateId;
	}

	public BigDecimal getAggTemplateId() {
		return this.aggTemplateId;
	}

	public void setAggTemplateCode(String aggTemplateCode) {
		this.aggTemplateCode = aggTemplateCode;
	}

	public String getAggTemplateCode() {
		return this.aggTemplateCode;
	}

	public void setAggTemplateName(String aggTemplateName) {
		this.aggTemplateName = aggTemplateName;
	}

	public String getAggTemplateName() {
		return this.aggTemplateName;
	}

	public void setAggregateDateFrom(java.sql.Timestamp aggregateDateFrom) {
		this.aggregateDateFrom = aggregateDateFrom;
	}

	public java.sql.Timestamp getAggregateDateFrom() {
		return this.aggregateDateFrom;
	}

	public void setAggregateDateTo(java.sql.Timestamp aggregateDateTo) {
		this.aggregateDateTo = aggregateDateTo;
	}

	public java.sql.Timestamp getAggregateDateTo() {
		return this.aggregateDateTo;
	}

	public void setAggregateNote(String aggregateNote) {
		this.aggregateNote = aggregateNote;
	}

	public String getAggregateNote() {
		return this.aggregateNote;
	}

	public void setAggregateCreated(java.sql.Timestamp aggregateCreated) {
		this.aggregateCreated = aggregateCreated;
	}

	public java.sql.Timestamp getAggregateCreated() {
		return this.aggregateCreated;
	}

	public void setAggregateCreator(String aggregateCreator) {
		this.aggregateCreator = aggregateCreator;
	}

	public String getAggregateCreator() {
		return this.aggregateCreator;
	}

	public void setCurrentSupAggregateId(BigDecimal currentSupAggregateId) {
		this.currentSupAggregateId = currentSupAggregateId;
	}

	public BigDecimal getCurrentSupAggregateId() {
		return this.currentSupAggregateId;
	}

	public void setCurrentFormula(String currentFormula) {
		this.currentFormula = currentFormula;
	}

	public String getCurrentFormula() {
		return this.currentFormula;
	}

	/**
	 * Together with aggregateId, this value picks the class that getItem asks the factory for.
	 */
	public void setObjClassCode(String objClassCode) {
		this.objClassCode = objClassCode;
	}

	public String getObjClassCode() {
		return this.objClassCode;
	}

	public void setValueMetric(BigDecimal valueMetric) {
		this.valueMetric = valueMetric;
	}

	public BigDecimal getValueMetric() {
		return this.valueMetric;
	}

	/**
	 * The documentID, docCode and docName trio matches the one carried by TBIIRSUsingAggDocList.
	 */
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

	/**
	 * The domain fields are kept only as data; getItem ignores them along with every other field
	 * except the class code and aggregate id.
	 */
	public void setDomainId(BigDecimal domainId) {
		this.domainId = domainId;
	}

	public BigDecimal getDomainId() {
		return this.domainId;
	}

	public void setDomainCode(String domainCode) {
		this.domainCode = domainCode;
	}

	public String getDomainCode() {
		return this.domainCode;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public String getDomainName() {
		return this.domainName;
	}
}
