/*
 * Carries one row of a cross-tab dimension hierarchy as sixteen mutable fields: the fourteen that
 * TRSCubeDimHrcDataList holds, plus axis and orderNum. Values enter through the positional
 * constructor or the setters and leave through the getters without conversion or checks. getItem
 * is the only method that does more. It turns objClassCode and objectId into a live object through
 * ObjectsFactory, reading whatever those two fields hold at the moment of the call.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSCrossTabDimHrcDataList {

	
	protected BigDecimal aggCubeHrcDataId;
	protected BigDecimal objectId;
	/**
	 * getItem picks the class by objClassCode, not by this numeric id, and nothing keeps the two
	 * in agreement, so setting only one leaves them describing different classes.
	 */
	protected BigDecimal objClassId;
	/**
	 * Kept apart from orderNum below; setting either one leaves the other unchanged.
	 */
	protected BigDecimal objectOrderNum;
	protected String objClassCode;
	protected String objClassName;
	protected String objectCode;
	protected String objectName;
	/**
	 * Stored by reference, not copied, so a caller who later mutates the Timestamp passed in
	 * changes this row as well.
	 */
	protected java.sql.Timestamp objectCreated;
	protected String objectCreator;
	protected String dimRole;
	protected String dimRoleNote;
	protected BigDecimal dataSourceId;
	protected String dSColumnCode;
	/**
	 * axis and orderNum are the two fields this class adds to the cube-level row; they are plain
	 * values with no range check, and getItem ignores them.
	 */
	protected BigDecimal axis;
	protected BigDecimal orderNum;
	
	

	/**
	 * Arguments are positional and several neighbours share a type, so swapping objectId and
	 * objClassId, or axis and orderNum, still compiles and silently stores the wrong values.
	 */
	public TRSCrossTabDimHrcDataList(
		BigDecimal aggCubeHrcDataId,
		BigDecimal objectId,
		BigDecimal objClassId,
		BigDecimal objectOrderNum,
		String objClassCode,
		String objClassName,
		String objectCode,
		String objectName, 
		java.sql.Timestamp objectCreated,
		String objectCreator,
		String dimRole,
		String dimRoleNote, 
		BigDecimal dataSourceId, 
		String dSColumnCode, 
		BigDecimal axis, 
		BigDecimal orderNum
		) 
	{
		this.aggCubeHrcDataId = aggCubeHrcDataId;
		this.objectId = objectId;
		this.objClassId = objClassId;
		this.objectOrderNum = objectOrderNum;
		this.objClassCode = objClassCode;
		this.objClassName = objClassName;
		this.objectCode = objectCode;
		this.objectName = objectName;
		this.objectCreated = objectCreated;
		this.objectCreator = objectCreator;
		this.dimRole = dimRole;
		this.dimRoleNote = dimRoleNote;
		this.dataSourceId = dataSourceId;
		this.dSColumnCode = dSColumnCode;
		this.axis = axis;
		this.orderNum = orderNum;
	}

	/**
	 * Builds the referenced object through ObjectsFactory on every call, and nothing is cached.
	 * The class comes from objClassCode, not dSColumnCode, and the instance from objectId. An
	 * SQLException from the factory reaches the caller unchanged.
	 */
	public TObjectType getItem() throws SQLException {
		// Reads through the getters, so a subclass that overrides getObjClassCode or getObjectId
		// changes which object is built.
		return ru.fenlenex.rsdh.api.ObjectsFactory.createObjById(getObjClassCode(), getObjectId());        	
	}

	public void setAggCubeHrcDataId(BigDecimal aggCubeHrcDataId) {
		this.aggCubeHrcDataId = aggCubeHrcDataId;
	};
	
	public BigDecimal getAggCubeHrcDataId() {
		return aggCubeHrcDataId;
	};
	

	/**
	 * Takes effect from the next getItem call, which reads objectId afresh to pick the instance.
	 */
	public void setObjectId(BigDecimal objectId) {
		this.objectId = objectId;
	};
	
	public BigDecimal getObjectId() {
		return objectId;
	};
	

	public void setObjClassId(BigDecimal objClassId) {
		this.objClassId = objClassId;
	};
	
	public BigDecimal getObjClassId() {
		return objClassId;
	};

	public void setObjectOrderNum(BigDecimal objectOrderNum) {
		this.objectOrderNum = objectOrderNum;
	};
	
	public BigDecimal getObjectOrderNum() {
		return objectOrderNum;
	};

	/**
	 * The class code set here decides which class the next getItem call asks ObjectsFactory for.
	 */
	public void setObjClassCode(String astr) {
		objClassCode = astr;
	};
	
	public String getObjClassCode() {
		return objClassCode;
	};

	public void setObjClassName(String astr) {
		objClassName = astr;
	};
	
	public String getObjClassName() {
		return objClassName;
	};

	public void setObjectCode(String objectCode) {
		this.objectCode = objectCode;
	};
	
	public String getObjectCode() {
		return objectCode;
	};
	
	public void setObjectName(String objectName) {
		this.objectName = objectName;
	};
	
	public String getObjectName() {
		return objectName;
	};
	
	public void setObjectCreated(java.sql.Timestamp objectCreated) {
		this.objectCreated = objectCreated;
	};
	
	public java.sql.Timestamp getObjectCreated() {
		return objectCreated;
	};
	
	public void setObjectCreator(String objectCreator) {
		this.objectCreator = objectCreator;
	};
	
	public String getObjectCreator() {
		return objectCreator;
	};
	
	public void setDimRole(String dimRole) {
		this.dimRole = dimRole;
	};
	
	public String getDimRole() {
		return dimRole;
	};
	
	public void setDimRoleNote(String dimRoleNote) {
		this.dimRoleNote = dimRoleNote;
	};
	
	public String getDimRoleNote() {
		return dimRoleNote;
	};
	
	public void setDataSourceId(BigDecimal dataSourceId) {
		this.dataSourceId = dataSourceId;
	};
	
	public BigDecimal getDataSourceId() {
		return dataSourceId;
	};
	
	public void setDSColumnCode(String dSColumnCode) {
		this.dSColumnCode = dSColumnCode;
	};
	
	public String getDSColumnCode() {
		return dSColumnCode;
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
	
}
