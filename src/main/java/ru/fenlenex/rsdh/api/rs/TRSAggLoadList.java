/*
 * Holds one record of eight values as mutable fields with getter and setter pairs. getItem
 * resolves the record by passing a fixed literal class code and the current aggLoadId to
 * ObjectsFactory.createObjById. aggregateId and dataSetId are stored only as plain values and are
 * not used for any lookup here.
 */
package ru.fenlenex.rsdh.api.rs;

import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSAggLoadList {
	protected java.math.BigDecimal aggLoadId;
	protected java.math.BigDecimal aggregateId;
	protected java.math.BigDecimal dataSetId;
	protected String dataSetCode;
	protected String dataSetName;
	/**
	 * aggLoadDateFrom and aggLoadDateTo are independent Timestamp references; no ordering between
	 * them is enforced, and either may be null.
	 */
	protected java.sql.Timestamp aggLoadDateFrom;
	protected java.sql.Timestamp aggLoadDateTo;
	protected String aggLoadName;

	/**
	 * Assigns the eight arguments to their fields unchanged and in declaration order.
	 */
	public TRSAggLoadList(java.math.BigDecimal aggLoadId, java.math.BigDecimal aggregateId,
						  java.math.BigDecimal dataSetId, String dataSetCode, String dataSetName,
						  java.sql.Timestamp aggLoadDateFrom, java.sql.Timestamp aggLoadDateTo, String aggLoadName){
		super();
		this.aggLoadId = aggLoadId;
		this.aggregateId = aggregateId;
		this.dataSetId = dataSetId;
		this.dataSetCode = dataSetCode;
		this.dataSetName = dataSetName;
		this.aggLoadDateFrom = aggLoadDateFrom;
		this.aggLoadDateTo = aggLoadDateTo;
		this.aggLoadName = aggLoadName;
	}
	/**
	 * Reads the id through its getter, so a subclass override or an earlier setAggLoadId call
	 * decides the id sent; a SQLException from the factory propagates.
	 */
	public TObjectType getItem() throws SQLException {return ObjectsFactory.createObjById("TMDMAggLoad",getAggLoadId());}
	public void setAggLoadId(java.math.BigDecimal aggLoadId){this.aggLoadId = aggLoadId;}
	public java.math.BigDecimal getAggLoadId(){return aggLoadId;}
	public void setAggregateId(java.math.BigDecimal aggregateId){this.aggregateId = aggregateId;}
	public java.math.BigDecimal getAggregateId(){return aggregateId;}
	public void setDataSetId(java.math.BigDecimal dataSetId){this.dataSetId = dataSetId;}
	public java.math.BigDecimal getDataSetId(){return dataSetId;}
	public void setDataSetCode(String dataSetCode){this.dataSetCode = dataSetCode;}
	public String getDataSetCode(){return dataSetCode;}
	public void setDataSetName(String dataSetName){this.dataSetName = dataSetName;}
	public String getDataSetName(){return dataSetName;}
	public void setAggLoadDateFrom(java.sql.Timestamp aggLoadDateFrom){this.aggLoadDateFrom = aggLoadDateFrom;}
	public java.sql.Timestamp getAggLoadDateFrom(){return aggLoadDateFrom;}
	public void setAggLoadDateTo(java.sql.Timestamp aggLoadDateTo){this.aggLoadDateTo = aggLoadDateTo;}
	public java.sql.Timestamp getAggLoadDateTo(){return aggLoadDateTo;}
	public void setAggLoadName(String aggLoadName){this.aggLoadName = aggLoadName;}
	public String getAggLoadName(){return aggLoadName;}
}
