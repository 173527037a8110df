/*
 * A flat holder for one listing entry that pairs a queued object with the task and task activation
 * it belongs to, filled entirely through the constructor and then read or overwritten through
 * plain getters and setters. None of the setters or the constructor check their input, so nulls
 * and any numeric value are stored as given. The only behaviour beyond field access is getItem,
 * which hands the stored class code and object id to ObjectsFactory to obtain the full object.
 * Because the class code and id are mutable, the object getItem resolves depends on whatever
 * values are present at the moment it is called.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Its first nine fields and the process field carry the same data as TRSTAObjectList, but the lock
 * field here is read through getExecLock rather than getTAObjectExecLock, so code moving between
 * the two classes must switch accessor names.
 */
public class TRSTAObjectExtList {
	/**
	 * The three BigDecimal values of the queue entry itself are held as the caller supplied them,
	 * with no scale or range normalisation.
	 */
	protected BigDecimal tAObjectId;
	protected BigDecimal tAObjectLevel;
	protected BigDecimal tAObjectStatus;
	/**
	 * queueObjectId and queueObjectClassCode are the two fields getItem reads, so they must both
	 * be set before an item can be resolved.
	 */
	protected BigDecimal queueObjectId;
	protected String queueObjectClassCode;
	protected String queueObjectClassName;
	protected String queueObjectCode;
	protected String queueObjectName;
	/**
	 * Timestamp fields keep the reference that was passed in, so a caller that later mutates its
	 * Timestamp also changes what this object reports.
	 */
	protected Timestamp tAObjectQueueDate;
	/**
	 * The task fields repeat the id, code and name pattern of the queued object's fields, but
	 * getItem never reads them.
	 */
	protected BigDecimal taskId;
	protected String taskCode;
	protected String taskName;
	/**
	 * The activation fields describe one activation of the task and are independent of the task id
	 * as far as this class is concerned; nothing ties the two ids together.
	 */
	protected BigDecimal taskActivationId;
	protected Timestamp taskActivationActivationMoment;
	protected Timestamp taskActivationQueueDate;
	protected String tAObjectProcess;
	protected String execLock;

	/**
	 * All seventeen arguments are positional and several share a type, so swapping two BigDecimal
	 * or two String arguments compiles without complaint and silently misfiles the values; the
	 * order matches the field declarations above.
	 */
	public TRSTAObjectExtList(BigDecimal tAObjectId, BigDecimal tAObjectLevel,
							  BigDecimal tAObjectStatus, BigDecimal queueObjectId, String queueObjectClassCode,
							  String queueObjectClassName, String queueObjectCode, String queueObjectName,
							  Timestamp tAObjectQueueDate, BigDecimal taskId, String taskCode,
							  String taskName, BigDecimal taskActivationId, Timestamp taskActivationActivationMoment,
							  Timestamp taskActivationQueueDate, String tAObjectProcess, String execLock) {
		this.tAObjectId = tAObjectId;
		this.tAObjectLevel = tAObjectLevel;
		this.tAObjectStatus = tAObjectStatus;
		this.queueObjectId = queueObjectId;
		this.queueObjectClassCode = queueObjectClassCode;
		this.queueObjectClassName = queueObjectClassName;
		this.queueObjectCode = queueObjectCode;
		this.queueObjectName = queueObjectName;
		this.tAObjectQueueDate = tAObjectQueueDate;
		this.taskId = taskId;
		this.taskCode = taskCode;
		this.taskName = taskName;
		this.taskActivationId = taskActivationId;
		this.taskActivationActivationMoment = taskActivationActivationMoment;
		this.taskActivationQueueDate = taskActivationQueueDate;
		this.tAObjectProcess = tAObjectProcess;
		this.execLock = execLock;
	}

	/**
	 * The lookup is repeated on every call, with no result cached. It reads the class code and id
	 * through the public getters, so a subclass overriding either getter changes what is resolved.
	 * For example, class code "X" with id 42 becomes createObjById("X", 42), and any SQLException
	 * from the factory reaches the caller unchanged.
	 */
	public TObjectType getItem() throws SQLException {
		return ObjectsFactory
				.createObjById(this.getQueueObjectClassCode(), this.getQueueObjectId());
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
	 * Changing this id, or the class code set below, redirects every later getItem call to a
	 * different object.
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

	public void setTaskId(BigDecimal taskId) {
		this.taskId = taskId;
	}

	public BigDecimal getTaskId()  {
		return this.taskId;
	}

	public void setTaskCode(String taskCode) {
		this.taskCode = taskCode;
	}

	public String getTaskCode()  {
		return this.taskCode;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getTaskName()  {
		return this.taskName;
	}

	public void setTaskActivationId(BigDecimal taskActivationId) {
		this.taskActivationId = taskActivationId;
	}

	public BigDecimal getTaskActivationId()  {
		return this.taskActivationId;
	}

	public void setTaskActivationActivationMoment(Timestamp taskActivationActivationMoment) {
		this.taskActivationActivationMoment = taskActivationActivationMoment;
	}

	public Timestamp getTaskActivationActivationMoment()  {
		return this.taskActivationActivationMoment;
	}

	public void setTaskActivationQueueDate(Timestamp taskActivationQueueDate) {
		this.taskActivationQueueDate = taskActivationQueueDate;
	}

	public Timestamp getTaskActivationQueueDate() {
		return this.taskActivationQueueDate;
	}

	public void setTAObjectProcess(String tAObjectProcess) {
		this.tAObjectProcess = tAObjectProcess;
	}

	public String getTAObjectProcess()  {
		return this.tAObjectProcess;
	}

	/**
	 * The value is kept as a plain String; this class gives it no meaning and does no locking
	 * itself.
	 */
	public void setExecLock(String execLock) {
		this.execLock = execLock;
	}

	public String getExecLock()  {
		return this.execLock;
	}
}
