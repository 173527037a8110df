/*
 * Holds one row describing a rule: its id, code, name and note, an event type, three flags, an
 * access status, three event filter ids, and the class the rule applies to. Values arrive through
 * the constructor in a fixed order, and setters change them one at a time. getItem passes
 * objClassCode and id to ObjectsFactory, so the row's own class code decides which object type is
 * built.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSAccessRuleList {
	protected BigDecimal id;
	protected String code;
	protected String name;
	protected String note;
	protected BigDecimal eventType;
	/**
	 * The three flags are primitive booleans, so unlike the BigDecimal fields they can never be
	 * null, and the constructor must be given true or false.
	 */
	protected boolean isActive;
	protected boolean eventSubjectAlso;
	protected boolean eventMethodAlso;
	protected BigDecimal accessStatus;
	protected BigDecimal eventFltClassId;
	protected BigDecimal eventFltMethodId;
	protected BigDecimal eventFltSubjectISSId;
	protected BigDecimal objClassId;
	protected String objClassCode;
	protected String objClassName;

	/**
	 * Three boolean parameters sit next to each other, so passing them in the wrong order compiles
	 * and silently flips the flags. The same holds for the five BigDecimal parameters from
	 * accessStatus to objClassId.
	 */
	public TRSAccessRuleList(BigDecimal id,
	                         String code,
	                         String name,
	                         String note,
	                         BigDecimal eventType,
	                         boolean isActive,
	                         boolean eventSubjectAlso,
	                         boolean eventMethodAlso,
	                         BigDecimal accessStatus,
	                         BigDecimal eventFltClassId,
	                         BigDecimal eventFltMethodId,
	                         BigDecimal eventFltSubjectISSId,
	                         BigDecimal objClassId,
	                         String objClassCode,
	                         String objClassName
	) {
		this.id = id;
		this.code = code;
		this.name = name;
		this.note = note;
		this.eventType = eventType;
		this.isActive = isActive;
		this.eventSubjectAlso = eventSubjectAlso;
		this.eventMethodAlso = eventMethodAlso;
		this.accessStatus = accessStatus;
		this.eventFltClassId = eventFltClassId;
		this.eventFltMethodId = eventFltMethodId;
		this.eventFltSubjectISSId = eventFltSubjectISSId;
		this.objClassId = objClassId;
		this.objClassCode = objClassCode;
		this.objClassName = objClassName;
	}

	/**
	 * The lookup uses objClassCode rather than objClassId, so calling only setObjClassId leaves
	 * the result unchanged. For code "X" and id 12, the factory is asked for object 12 of class X.
	 * A SQLException from the factory propagates to the caller.
	 */
	public TObjectType getItem() throws SQLException {
		return ObjectsFactory.createObjById(getObjClassCode(), getId());
	}

	public void setId(BigDecimal id) {
		this.id = id;
	}

	public BigDecimal getId() {
		return this.id;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return this.code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getNote() {
		return this.note;
	}

	public void setEventType(BigDecimal eventType) {
		this.eventType = eventType;
	}

	public BigDecimal getEventType() {
		return this.eventType;
	}

	public void setIsActive(boolean isActive) {
		this.isActive = isActive;
	}

	/**
	 * The getter name adds the JavaBeans is prefix to the field name isActive. Property-mapping
	 * tools that follow that convention therefore see a boolean property called isActive, matching
	 * setIsActive.
	 */
	public boolean isIsActive() {
		return this.isActive;
	}

	public void setEventSubjectAlso(boolean eventSubjectAlso) {
		this.eventSubjectAlso = eventSubjectAlso;
	}

	public boolean isEventSubjectAlso() {
		return this.eventSubjectAlso;
	}

	public void setEventMethodAlso(boolean eventMethodAlso) {
		this.eventMethodAlso = eventMethodAlso;
	}

	public boolean isEventMethodAlso() {
		return this.eventMethodAlso;
	}

	public void setAccessStatus(BigDecimal accessStatus) {
		this.accessStatus = accessStatus;
	}

	public BigDecimal getAccessStatus() {
		return this.accessStatus;
	}

	/**
	 * The three eventFlt ids are only stored and returned; nothing in this class reads them.
	 */
	public void setEventFltClassId(BigDecimal eventFltClassId) {
		this.eventFltClassId = eventFltClassId;
	}

	public BigDecimal getEventFltClassId() {
		return this.eventFltClassId;
	}

	public void setEventFltMethodId(BigDecimal eventFltMethodId) {
		this.eventFltMethodId = eventFltMethodId;
	}

	public BigDecimal getEventFltMethodId() {
		return this.eventFltMethodId;
	}

	public void setEventFltSubjectISSId(BigDecimal eventFltSubjectISSId) {
		this.eventFltSubjectISSId = eventFltSubjectISSId;
	}

	public BigDecimal getEventFltSubjectISSId() {
		return this.eventFltSubjectISSId;
	}

	public void setObjClassId(BigDecimal objClassId) {
		this.objClassId = objClassId;
	}

	public BigDecimal getObjClassId() {
		return this.objClassId;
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
}
