/*
 * Holds one row that links an object, an interface method and a subject, each with its id, codes
 * and names, plus a status and the row's own accessMetaId. All fifteen values come in through the
 * constructor in a fixed order and can be replaced one at a time with setters. getItem resolves
 * the row itself, not the linked object, by calling ObjectsFactory with the constant class code
 * TSIBAccessMeta and accessMetaId.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSAccessMetaList {
	protected BigDecimal accessMetaId;
	protected BigDecimal objectId;
	protected String objClassCode;
	protected String objClassName;
	protected String objectCode;
	protected String objectName;
	protected BigDecimal interfaceMethodId;
	protected String methodCode;
	protected String methodName;
	protected BigDecimal subjectISSId;
	protected String subjectISSClassCode;
	protected String subjectISSClassName;
	protected String subjectISSCode;
	protected String subjectISSName;
	protected BigDecimal status;

	/**
	 * The fifteen positional parameters fall into three groups, object, method and subject, each
	 * starting with its BigDecimal id. Strings within a group are easy to swap without a compile
	 * error, and values are stored as given, null included.
	 */
	public TRSAccessMetaList(BigDecimal accessMetaId,
	                         BigDecimal objectId,
	                         String objClassCode,
	                         String objClassName,
	                         String objectCode,
	                         String objectName,
	                         BigDecimal interfaceMethodId,
	                         String methodCode,
	                         String methodName,
	                         BigDecimal subjectISSId,
	                         String subjectISSClassCode,
	                         String subjectISSClassName,
	                         String subjectISSCode,
	                         String subjectISSName,
	                         BigDecimal status
	) {
		this.accessMetaId = accessMetaId;
		this.objectId = objectId;
		this.objClassCode = objClassCode;
		this.objClassName = objClassName;
		this.objectCode = objectCode;
		this.objectName = objectName;
		this.interfaceMethodId = interfaceMethodId;
		this.methodCode = methodCode;
		this.methodName = methodName;
		this.subjectISSId = subjectISSId;
		this.subjectISSClassCode = subjectISSClassCode;
		this.subjectISSClassName = subjectISSClassName;
		this.subjectISSCode = subjectISSCode;
		this.subjectISSName = subjectISSName;
		this.status = status;
	}

	/**
	 * objClassCode and objectId describe the linked object and are not used here. A row with
	 * objectId 7 and accessMetaId 3 therefore looks up id 3 under TSIBAccessMeta. Any SQLException
	 * from the factory reaches the caller.
	 */
	public TObjectType getItem() throws SQLException {
		return ObjectsFactory.createObjById("TSIBAccessMeta", getAccessMetaId());
	}

	public void setAccessMetaId(BigDecimal accessMetaId) {
		this.accessMetaId = accessMetaId;
	}

	public BigDecimal getAccessMetaId() {
		return this.accessMetaId;
	}

	/**
	 * Changing the object id only changes the stored data; getItem never reads it.
	 */
	public void setObjectId(BigDecimal objectId) {
		this.objectId = objectId;
	}

	public BigDecimal getObjectId() {
		return this.objectId;
	}

	public void setObjClassCode(String objClassCode) {
		this.objClassCode = objClassCode;
	}

	public String getObjClassCode() {
		return this.objClassCode;
	}

	public void setObjClassName(String objClassName) {
		this.objClassName = objClassName;
	}

	public String getObjClassName() {
		return this.objClassName;
	}

	public void setObjectCode(String objectCode) {
		this.objectCode = objectCode;
	}

	public String getObjectCode() {
		return this.objectCode;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public String getObjectName() {
		return this.objectName;
	}

	public void setInterfaceMethodId(BigDecimal interfaceMethodId) {
		this.interfaceMethodId = interfaceMethodId;
	}

	public BigDecimal getInterfaceMethodId() {
		return this.interfaceMethodId;
	}

	public void setMethodCode(String methodCode) {
		this.methodCode = methodCode;
	}

	public String getMethodCode() {
		return this.methodCode;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public String getMethodName() {
		return this.methodName;
	}

	/**
	 * The subject group has both a class code and a class name, like the object group, while the
	 * method group carries only a code and a name.
	 */
	public void setSubjectISSId(BigDecimal subjectISSId) {
		this.subjectISSId = subjectISSId;
	}

	public BigDecimal getSubjectISSId() {
		return this.subjectISSId;
	}

	public void setSubjectISSClassCode(String subjectISSClassCode) {
		this.subjectISSClassCode = subjectISSClassCode;
	}

	public String getSubjectISSClassCode() {
		return this.subjectISSClassCode;
	}

	public void setSubjectISSClassName(String subjectISSClassName) {
		this.subjectISSClassName = subjectISSClassName;
	}

	public String getSubjectISSClassName() {
		return this.subjectISSClassName;
	}

	public void setSubjectISSCode(String subjectISSCode) {
		this.subjectISSCode = subjectISSCode;
	}

	public String getSubjectISSCode() {
		return this.subjectISSCode;
	}

	public void setSubjectISSName(String subjectISSName) {
		this.subjectISSName = subjectISSName;
	}

	public String getSubjectISSName() {
		return this.subjectISSName;
	}

	/**
	 * status is kept as a BigDecimal with no range check, so any number or null passes through
	 * unchanged.
	 */
	public void setStatus(BigDecimal status) {
		this.status = status;
	}

	public BigDecimal getStatus() {
		return this.status;
	}
}
