/*
 * Holds one row of a load-step listing: its id, order number, class code and name, three script
 * and generation flags, code, name, a storage table id and creation details. Unlike rows with a
 * fixed type, getItem takes the server class from the row's own stepLoadClassCode and pairs it
 * with stepLoadId. Both values must therefore be set and consistent before the row is turned into
 * an object through ObjectsFactory.createObjById.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSStepLoadList {
	
	protected BigDecimal stepLoadId;	// идентификатор  шага загрузки
	/**
	 * The order number is a BigDecimal; this class neither sorts rows nor checks uniqueness, so
	 * any ordering is up to the caller.
	 */
	protected BigDecimal stepLoadOrderNum;	// № пп
	protected String stepLoadClassCode;	// код класса шага загрузки
	protected String stepLoadClassName;	// класс шага загрузки
	/**
	 * The three flags are primitive booleans, so they cannot hold a database null; a caller
	 * mapping a nullable column must pick true or false before calling the constructor.
	 */
	protected boolean stepLoadScriptChanged;	// скрипт изменен
	protected boolean stepLoadScriptInvalid;	// скрипт устарел
	protected boolean stepLoadLockGenerate;		// запрет генерации
	protected String stepLoadCode;		// код шага загрузки
	protected String stepLoadName;		//  наименование шага загрузки
	protected BigDecimal tableWHId;		// идентификатор таблицы хранилища
	protected Timestamp stepLoadCreated;	// дата создания
	protected String stepLoadCreator;		// автор
	protected String stepLoadNote;			// примечание
	
	/**
	 * All thirteen values are copied by position. The three booleans sit side by side, so passing
	 * them in another order compiles but swaps their meaning.
	 */
	public TRSStepLoadList(BigDecimal stepLoadId, BigDecimal stepLoadOrderNum, String stepLoadClassCode,
			String stepLoadClassName, boolean stepLoadScriptChanged, boolean stepLoadScriptInvalid,
			boolean stepLoadLockGenerate, String stepLoadCode, String stepLoadName, BigDecimal tableWHId,
			Timestamp stepLoadCreated, String stepLoadCreator, String stepLoadNote) {
		super();
		this.stepLoadId = stepLoadId;
	    this.stepLoadOrderNum = stepLoadOrderNum;
	    this.stepLoadClassCode = stepLoadClassCode;
	    this.stepLoadClassName = stepLoadClassName;
   	    this.stepLoadScriptChanged = stepLoadScriptChanged;
	    this.stepLoadScriptInvalid = stepLoadScriptInvalid;
	    this.stepLoadLockGenerate = stepLoadLockGenerate;
	    this.stepLoadCode = stepLoadCode;
   	    this.stepLoadName = stepLoadName;
	    this.tableWHId = tableWHId;
   	    this.stepLoadCreated = stepLoadCreated;
	    this.stepLoadCreator = stepLoadCreator;
	    this.stepLoadNote = stepLoadNote;
	  }

	/**
	 * Возвращает экземпляр объекта на сервере по данным текущей строки листинга
	 * @return возвращает экземпляр объекта на сервере по данным текущей строки листинга
	 * @throws SQLException
	 */
	public TObjectType getItem() throws SQLException{
		// Both arguments are read at call time, the class code from stepLoadClassCode and the id
		// from stepLoadId. For example, a row with class code X and id 5 asks the factory for an
		// object of class X with id 5. Calling setStepLoadClassCode first changes the requested
		// class, even though stepLoadClassName keeps its old value.
		return ObjectsFactory.createObjById(this.getStepLoadClassCode(), this.getStepLoadId());
	}
	
	public void setStepLoadId(BigDecimal stepLoadId) {
		this.stepLoadId = stepLoadId;
	}

	public BigDecimal getStepLoadId() {
		return stepLoadId;
	}

	public void setStepLoadOrderNum(BigDecimal stepLoadOrderNum) {
		this.stepLoadOrderNum = stepLoadOrderNum;
	}

	public BigDecimal getStepLoadOrderNum() {
		return stepLoadOrderNum;
	}

	/**
	 * Besides labelling the row, this value chooses the class that getItem asks the factory for.
	 */
	public void setStepLoadClassCode(String stepLoadClassCode) {
		this.stepLoadClassCode = stepLoadClassCode;
	}

	public String getStepLoadClassCode() {
		return stepLoadClassCode;
	}

	public void setStepLoadClassName(String stepLoadClassName) {
		this.stepLoadClassName = stepLoadClassName;
	}

	public String getStepLoadClassName() {
		return stepLoadClassName;
	}

	public void setStepLoadScriptChanged(boolean stepLoadScriptChanged) {
		this.stepLoadScriptChanged = stepLoadScriptChanged;
	}

	public boolean isStepLoadScriptChanged() {
		return stepLoadScriptChanged;
	}

	public void setStepLoadScriptInvalid(boolean stepLoadScriptInvalid) {
		this.stepLoadScriptInvalid = stepLoadScriptInvalid;
	}

	public boolean isStepLoadScriptInvalid() {
		return stepLoadScriptInvalid;
	}

	public void setStepLoadLockGenerate(boolean stepLoadLockGenerate) {
		this.stepLoadLockGenerate = stepLoadLockGenerate;
	}

	public boolean isStepLoadLockGenerate() {
		return stepLoadLockGenerate;
	}

	public void setStepLoadCode(String stepLoadCode) {
		this.stepLoadCode = stepLoadCode;
	}

	public String getStepLoadCode() {
		return stepLoadCode;
	}

	public void setStepLoadName(String stepLoadName) {
		this.stepLoadName = stepLoadName;
	}

	public String getStepLoadName() {
		return stepLoadName;
	}

	public void setTableWHId(BigDecimal tableWHId) {
		this.tableWHId = tableWHId;
	}

	public BigDecimal getTableWHId() {
		return tableWHId;
	}

	public void setStepLoadCreated(Timestamp stepLoadCreated) {
		this.stepLoadCreated = stepLoadCreated;
	}

	public Timestamp getStepLoadCreated() {
		return stepLoadCreated;
	}

	public void setStepLoadCreator(String stepLoadCreator) {
		this.stepLoadCreator = stepLoadCreator;
	}

	public String getStepLoadCreator() {
		return stepLoadCreator;
	}

	public void setStepLoadNote(String stepLoadNote) {
		this.stepLoadNote = stepLoadNote;
	}

	public String getStepLoadNote() {
		return stepLoadNote;
	}
	
}
