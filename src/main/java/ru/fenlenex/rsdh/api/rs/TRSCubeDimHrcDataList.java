/*
 * Carries one row of a cube dimension hierarchy as fourteen mutable fields, filled by a positional
 * constructor and read back through getters without conversion. The only behaviour beyond storage
 * is getItem, which hands the current objClassCode and objectId to ObjectsFactory and returns what
 * it builds. TRSCrossTabDimHrcDataList holds these same fields plus axis and orderNum, and both
 * build objects the same way.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSCubeDimHrcDataList {
	
	
	protected BigDecimal aggCubeHrcDataId;
	protected BigDecimal objectId;
	/**
	 * A numeric class id kept beside objClassCode; getItem uses only the code, and nothing keeps
	 * the two consistent.
	 */
	protected BigDecimal objClassId;
	protected BigDecimal objectOrderNum;
	protected String objClassCode;
	protected String objClassName;
	protected String objectCode;
	protected String objectName;
	/**
	 * The Timestamp reference is kept as passed, so later changes to that Timestamp object show
	 * through getObjectCreated.
	 */
	protected java.sql.Timestamp objectCreated;
	protected String objectCreator;
	/**
	 * dimRole and dimRoleNote are free strings with no check against a fixed set of roles.
	 */
	protected String dimRole;
	protected String dimRoleNote;
	protected BigDecimal dataSourceId;
	protected String dSColumnCode;
	
	

	/**
	 * All fourteen arguments are positional; objectId, objClassId and objectOrderNum are three
	 * BigDecimals in a row, so swapping them compiles silently.
	 */
	public TRSCubeDimHrcDataList(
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
		String dSColumnCode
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
	}

	/**
	 * Builds a new object through ObjectsFactory on each call. The class is chosen by objClassCode
	 * and the instance by objectId; dSColumnCode is not consulted. An SQLException from the
	 * factory propagates unchanged.
	 */
	public TObjectType getItem() throws SQLException {
		// Neither value is checked first, so a null class code or id goes to the factory as is.
		return ru.fenlenex.rsdh.api.ObjectsFactory.createObjById(getObjClassCode(), getObjectId());        	
	}

	public void setAggCubeHrcDataId(BigDecimal aggCubeHrcDataId) {
		this.aggCubeHrcDataId = aggCubeHrcDataId;
	};
	
	public BigDecimal getAggCubeHrcDataId() {
		return aggCubeHrcDataId;
	};
	

	/**
	 * Takes effect on the next getItem call, which reads objectId afresh.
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
	
	
	/**
	 * Independent of any other ordering; nothing in this class sorts rows by it.
	 */
	public void setObjectOrderNum(BigDecimal objectOrderNum) {
		this.objectOrderNum = objectOrderNum;
	};
	
	public BigDecimal getObjectOrderNum() {
		return objectOrderNum;
	};

	/**
	 * Changes which class the next getItem call asks ObjectsFactory for.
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
	
	
}
