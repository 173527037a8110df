/*
 * Holds one column definition of a cross table as eight mutable fields, set through a positional
 * constructor and plain setters. Unlike the row classes beside it, it has no getItem method, so it
 * only carries values and never reaches ObjectsFactory.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

public class TRSCrossTableColumnsList {

	
	protected BigDecimal crossTableColumnId;
	/**
	 * columnCode and sourceCode are independent strings; nothing here checks that either names an
	 * existing column or source.
	 */
	protected String columnCode;
	protected String sourceCode;
	protected String aggFactorName;
	protected BigDecimal axis;
	protected BigDecimal orderNum;
	/**
	 * aggFactorDefAggrFunction and its Date variant are numbers whose meaning is not interpreted
	 * here; they are stored and returned unchanged, null included.
	 */
	protected BigDecimal aggFactorDefAggrFunction;
	protected BigDecimal aggFactorDefAggrFunctionDate;
	
	
	/**
	 * Argument order matters: axis, orderNum and the two aggregation-function values are four
	 * BigDecimals in a row, so a swap among them compiles and stores values in the wrong fields.
	 */
	public TRSCrossTableColumnsList(
		BigDecimal crossTableColumnId,
		String columnCode,
		String sourceCode, 
		String aggFactorName, 
		BigDecimal axis, 
		BigDecimal orderNum,
		BigDecimal aggFactorDefAggrFunction,
		BigDecimal aggFactorDefAggrFunctionDate
		) 
	{
		this.crossTableColumnId = crossTableColumnId;
		this.columnCode = columnCode;
		this.sourceCode = sourceCode;
		this.aggFactorName = aggFactorName;
		this.axis = axis;
		this.orderNum = orderNum;
		this.aggFactorDefAggrFunction = aggFactorDefAggrFunction;
		this.aggFactorDefAggrFunctionDate = aggFactorDefAggrFunctionDate;
	}

	
	public void setCrossTableColumnId(BigDecimal crossTableColumnId) {
		this.crossTableColumnId = crossTableColumnId;
	};
	
	public BigDecimal getCrossTableColumnId() {
		return crossTableColumnId;
	};
	

	public void setColumnCode(String columnCode) {
		this.columnCode = columnCode;
	};
	
	public String getColumnCode() {
		return columnCode;
	};
	

	public void setSourceCode(String sourceCode) {
		this.sourceCode = sourceCode;
	};
	
	public String getSourceCode() {
		return sourceCode;
	};
	

	public void setAggFactorName(String astr) {
		aggFactorName = astr;
	};
	
	public String getAggFactorName() {
		return aggFactorName;
	};


	public void setAxis(BigDecimal axis) {
		this.axis = axis;
	};
	
	public BigDecimal getAxis() {
		return axis;
	};
	
	public void setOrderNum(BigDecimal orderNum) {
		this.orderNum = orderNum;
	};
	
	public BigDecimal getOrderNum() {
		return orderNum;
	};
	
	public void setAggFactorDefAggrFunction(BigDecimal aggFactorDefAggrFunction) {
		this.aggFactorDefAggrFunction = aggFactorDefAggrFunction;
	};
	
	public BigDecimal getAggFactorDefAggrFunction() {
		return aggFactorDefAggrFunction;
	};

	public void setAggFactorDefAggrFunctionDate(BigDecimal aggFactorDefAggrFunctionDate) {
		this.aggFactorDefAggrFunctionDate = aggFactorDefAggrFunctionDate;
	};
	
	public BigDecimal getAggFactorDefAggrFunctionDate() {
		return aggFactorDefAggrFunctionDate;
	};
	
	
}
