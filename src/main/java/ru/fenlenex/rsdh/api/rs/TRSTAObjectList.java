/*
 * A flat record for one queued object, carrying its id, level, status, class and object
 * descriptors, queue date, process and lock values, all set through the constructor and then
 * exposed through getters and setters. There is no validation, so nulls are kept as given. getItem
 * turns the stored class code and object id into the full object by calling ObjectsFactory, so
 * those two fields must be filled before it is used.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * It holds the same queue-object fields as TRSTAObjectExtList without the task and activation
 * data, and its lock accessor is named getTAObjectExecLock instead of getExecLock.
 */
public class TRSTAObjectList {
	protected BigDecimal tAObjectId;
	protected BigDecimal tAObjectLevel;
	protected BigDecimal tAObjectStatus;
	/**
	 * getItem reads this id together with queueObjectClassCode; the class name, code and name
	 * fields are descriptive only and never take part in the lookup.
	 */
	protected BigDecimal queueObjectId;
	protected String queueObjectClassCode;
	protected String queueObjectClassName;
	protected String queueObjectCode;
	protected String queueObjectName;
	/**
	 * The queue date Timestamp is stored by reference, so later mutation by the caller shows
	 * through the getter.
	 */
	protected Timestamp tAObjectQueueDate;
	protected String tAObjectProcess;
	protected String tAObjectExecLock;

	/**
	 * The eleven arguments are assigned in declaration order; because several neighbouring
	 * parameters share a type, a swapped pair compiles and is stored in the wrong fields without
	 * any error.
	 */
	public TRSTAObjectList(BigDecimal tAObjectId, BigDecimal tAObjectLevel,
						   BigDecimal tAObjectStatus, BigDecimal queueObjectId, String queueObjectClassCode,
						   String queueObjectClassName, String queueObjectCode, String queueObjectName,
						   Timestamp tAObjectQueueDate, String tAObjectProcess, String tAObjectExecLock) {
		this.tAObjectId = tAObjectId;
		this.tAObjectLevel = tAObjectLevel;
		this.tAObjectStatus = tAObjectStatus;
		this.queueObjectId = queueObjectId;
		this.queueObjectClassCode = queueObjectClassCode;
		this.queueObjectClassName = queueObjectClassName;
		this.queueObjectCode = queueObjectCode;
		this.queueObjectName = queueObjectName;
		this.tAObjectQueueDate = tAObjectQueueDate;
		this.tAObjectProcess = tAObjectProcess;
		this.tAObjectExecLock = tAObjectExecLock;
	}

	/**
	 * Each call asks ObjectsFactory again for the object named by the current class code and id,
	 * passing through any SQLException; with class code "X" and id 7 it calls createObjById("X",
	 * 7).
	 */
	public TObjectType getItem() throws SQLException {
		return ObjectsFactory.createObjById(this.getQueueObjectClassCode(), this.getQueueObjectId());
	}

	public void setTAObjectId(BigDecimal tAObjectId) {
		this.tAObjectId = tAObjectId;
	}

	public BigDecimal getTAObjectId() {
		return this.tAObjectId;
	}

	public void setTAObjectLevel(BigDecimal tAObjectLevel) {
		this.tAObjectLevel = tAObjectLevel;
	}

	public BigDecimal getTAObjectLevel() {
		return this.tAObjectLevel;
	}

	public void setTAObjectStatus(BigDecimal tAObjectStatus) {
		this.tAObjectStatus = tAObjectStatus;
	}

	public BigDecimal getTAObjectStatus() {
		return this.tAObjectStatus;
	}

	/**
	 * Updating this id or the class code below changes which object the next getItem call
	 * resolves.
	 */
	public void setQueueObjectId(BigDecimal queueObjectId) {
		this.queueObjectId = queueObjectId;
	}

	public BigDecimal getQueueObjectId()  {
		return this.queueObjectId;
	}

	public void setQueueObjectClassCode(String queueObjectClassCode) {
		this.queueObjectClassCode = queueObjectClassCode;
	}

	public String getQueueObjectClassCode()  {
		return this.queueObjectClassCode;
	}

	public void setQueueObjectClassName(String queueObjectClassName) {
		this.queueObjectClassName = queueObjectClassName;
	}

	public String getQueueObjectClassName()  {
		return this.queueObjectClassName;
	}

	public void setQueueObjectCode(String queueObjectCode) {
		this.queueObjectCode = queueObjectCode;
	}

	public String getQueueObjectCode()  {
		return this.queueObjectCode;
	}

	public void setQueueObjectName(String queueObjectName) {
		this.queueObjectName = queueObjectName;
	}

	public String getQueueObjectName()  {
		return this.queueObjectName;
	}

	public void setTAObjectQueueDate(Timestamp tAObjectQueueDate) {
		this.tAObjectQueueDate = tAObjectQueueDate;
	}

	public Timestamp getTAObjectQueueDate() {
		return this.tAObjectQueueDate;
	}

	public void setTAObjectProcess(String tAObjectProcess) {
		this.tAObjectProcess = tAObjectProcess;
	}

	public String getTAObjectProcess()  {
		return this.tAObjectProcess;
	}

	public void setTAObjectExecLock(String tAObjectExecLock) {
		this.tAObjectExecLock = tAObjectExecLock;
	}

	public String getTAObjectExecLock()  {
		return this.tAObjectExecLock;
	}
}
