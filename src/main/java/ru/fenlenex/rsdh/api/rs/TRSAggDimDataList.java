/*
 * Holds one record of fourteen values, including two primitive boolean flags, as mutable fields
 * set by the constructor and exposed by getter and setter pairs. getItem reads objClassCode and
 * objectId through their getters, passes them to ObjectsFactory.createObjById and returns the
 * resulting TObjectType. Because the class code travels with each record instead of being fixed,
 * records of this type can resolve to objects of different classes. No member validates its input.
 */
package ru.fenlenex.rsdh.api.rs;

import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSAggDimDataList {
	protected java.math.BigDecimal aggDimHrcDataId;
	protected java.math.BigDecimal objectId;
	protected java.math.BigDecimal objClassId;
	protected java.math.BigDecimal objectOrderNum;
	protected String objClassCode;
	protected String objClassName;
	protected String objectCode;
	protected String objectName;
	protected java.sql.Timestamp objectCreated;
	protected String objectCreator;
	protected String dimRole;
	protected String dimRoleNote;
	/**
	 * isMandatory and isDynamic are primitive booleans and cannot hold null, unlike the BigDecimal
	 * and String fields, so a missing flag must be mapped to true or false before construction.
	 */
	protected boolean isMandatory;
	protected boolean isDynamic;

	/**
	 * Assigns each argument to its field in declaration order without checks; the long run of
	 * BigDecimal and String parameters means swapped arguments of the same type still compile.
	 */
	public TRSAggDimDataList(java.math.BigDecimal aggDimHrcDataId, java.math.BigDecimal objectId, java.math.BigDecimal objClassId,
							 java.math.BigDecimal objectOrderNum, String objClassCode, String objClassName,
							 String objectCode, String objectName, java.sql.Timestamp objectCreated,
							 String objectCreator, String dimRole, String dimRoleNote, boolean isMandatory,
							 boolean isDynamic){
		super();
		this.aggDimHrcDataId = aggDimHrcDataId;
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
		this.isMandatory = isMandatory;
		this.isDynamic = isDynamic;
	}
	/**
	 * objClassId plays no part here; only the string code objClassCode and objectId are passed,
	 * read via their getters so that overrides take effect, and a SQLException from the factory
	 * propagates.
	 */
	public TObjectType getItem() throws SQLException {return ObjectsFactory.createObjById(getObjClassCode(),getObjectId());}
	public void setAggDimHrcDataId(java.math.BigDecimal aggDimHrcDataId){this.aggDimHrcDataId = aggDimHrcDataId;}
	public java.math.BigDecimal getAggDimHrcDataId(){return aggDimHrcDataId;}

	public void setObjectId(java.math.BigDecimal objectId){this.objectId = objectId;}
	public java.math.BigDecimal getObjectId(){return objectId;}

	public void setObjClassId(java.math.BigDecimal objClassId){this.objClassId = objClassId;}
	public java.math.BigDecimal getObjClassId(){return objClassId;}

	public void setObjectOrderNum(java.math.BigDecimal objectOrderNum){this.objectOrderNum = objectOrderNum;}
	public java.math.BigDecimal getObjectOrderNum(){return objectOrderNum;}

	public void setObjClassCode(String objClassCode){this.objClassCode = objClassCode;}
	public String getObjClassCode(){return objClassCode;}

	public void setObjClassName(String objClassName){this.objClassName = objClassName;}
	public String getObjClassName(){return objClassName;}

	public void setObjectCode(String objectCode){this.objectCode = objectCode;}
	public String getObjectCode(){return objectCode;}

	public void setObjectName(String objectName){this.objectName = objectName;}
	public String getObjectName(){return objectName;}

	public void setObjectCreated(java.sql.Timestamp objectCreated){this.objectCreated = objectCreated;}
	public java.sql.Timestamp getObjectCreated(){return objectCreated;}

	public void setObjectCreator(String objectCreator){this.objectCreator = objectCreator;}
	public String getObjectCreator(){return objectCreator;}

	public void setDimRole(String dimRole){this.dimRole = dimRole;}
	public String getDimRole(){return dimRole;}

	public void setDimRoleNote(String dimRoleNote){this.dimRoleNote = dimRoleNote;}
	public String getDimRoleNote(){return dimRoleNote;}

	public void setIsMandatory(boolean isMandatory){this.isMandatory = isMandatory;}
	/**
	 * The getter names are formed from "is" plus the field name, giving isIsMandatory and
	 * isIsDynamic, so callers must use these exact names.
	 */
	public boolean isIsMandatory(){return isMandatory;}

	public void setIsDynamic(boolean isDynamic){this.isDynamic = isDynamic;}
	public boolean isIsDynamic(){return isDynamic;}

}
