/*
 * Holds one row of a source listing as plain mutable values: the source's own id, code, name and
 * note, its load node, creation details, class and classifier, a period type and a validity range.
 * The constructor copies all seventeen values by position into protected fields. Setters replace
 * them one at a time without checks. getItem turns the row back into a server object by passing a
 * fixed class code and the current sourceId to ObjectsFactory.createObjById.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSSourceList {
	
	protected BigDecimal sourceId;	// идентификатор источника
	protected String sourceCode;	// код источника
	protected String sourceName;	// наименование источника
	/**
	 * The load node is kept both as an id and as a copied code and name, so changing loadNodeId
	 * through its setter does not update loadNodeCode or loadNodeName; keep the three in step
	 * yourself.
	 */
	protected BigDecimal loadNodeId;	// нагрузочный узел
	protected String loadNodeCode;	// НУ.код
	protected String loadNodeName;	// НУ.наименование
	protected String sourceNote;	// примечание
	protected Timestamp sourceCreated;	// дата создания
	protected String sourceCreator;		// автор
	/**
	 * As with the load node, the class id and the four code and name fields below are independent
	 * values, and replacing one leaves the others as they were.
	 */
	protected BigDecimal sourceClassId;	// класс источника ид.
	protected String sourceClassClassCode;	// классификатор источника. код
	protected String sourceClassClassName;	// классификатор источника. наименование
	protected String sourceClassCode;		// код
	protected String sourceClassName;		// наименование
	/**
	 * Stored as a raw BigDecimal; this class gives its values no meaning and does no range check.
	 */
	protected BigDecimal sourcePeriodType;	// периодичность
	/**
	 * The two bounds are separate fields; nothing here checks that sourceDateFrom comes before
	 * sourceDateTo or that either is non-null.
	 */
	protected Timestamp sourceDateFrom;		// актуально с
	protected Timestamp sourceDateTo;		// актуально по
	
	/**
	 * Arguments are matched only by position, and several neighbouring parameters share a type
	 * (loadNodeCode and loadNodeName are both String, for example), so swapping two of them still
	 * compiles; the argument order must follow the field order above.
	 */
	public TRSSourceList(BigDecimal sourceId, String sourceCode, String sourceName, BigDecimal loadNodeId,
			String loadNodeCode, String loadNodeName, String sourceNote, Timestamp sourceCreated, String sourceCreator,
			BigDecimal sourceClassId, String sourceClassClassCode, String sourceClassClassName, String sourceClassCode,
			String sourceClassName, BigDecimal sourcePeriodType, Timestamp sourceDateFrom, Timestamp sourceDateTo) {
		super();
		this.sourceId = sourceId;
	    this.sourceCode=sourceCode;
	    this.sourceName=sourceName;
	    this.loadNodeId=loadNodeId;
	    this.loadNodeCode=loadNodeCode;
	    this.loadNodeName=loadNodeName;
	    this.sourceNote=sourceNote;
	    this.sourceCreated=sourceCreated;
	    this.sourceCreator = sourceCreator;
	    this.sourceClassId = sourceClassId;
	    this.sourceClassClassCode=sourceClassClassCode;
	    this.sourceClassClassName = sourceClassClassName;
   	    this.sourceClassCode = sourceClassCode;
	    this.sourceClassName = sourceClassName;
   	    this.sourcePeriodType = sourcePeriodType;
	    this.sourceDateFrom = sourceDateFrom;
	    this.sourceDateTo = sourceDateTo;
	  }

	/**
	 * Возвращает экземпляр объекта на сервере по данным текущей строки листинга
	 * @return возвращает экземпляр объекта на сервере по данным текущей строки листинга
	 * @throws SQLException
	 */
	public TObjectType getItem() throws SQLException{
		// The id is read through getSourceId at call time, so an earlier setSourceId call changes
		// which server object is created. The class code is fixed, so sourceClassId and
		// sourceClassCode play no part in choosing the type.
		return ObjectsFactory.createObjById("TLDRSource", this.getSourceId());
	}
	
	/**
	 * Changing the id points later getItem calls at another server object, while the stored code,
	 * name and other values stay those of the old row.
	 */
	public void setSourceId(BigDecimal sourceId) {
		this.sourceId = sourceId;
	}

	public BigDecimal getSourceId() {
		return sourceId;
	}

	public void setSourceCode(String sourceCode) {
		this.sourceCode = sourceCode;
	}

	public String getSourceCode() {
		return sourceCode;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setLoadNodeId(BigDecimal loadNodeId) {
		this.loadNodeId = loadNodeId;
	}

	public BigDecimal getLoadNodeId() {
		return loadNodeId;
	}

	public void setLoadNodeCode(String loadNodeCode) {
		this.loadNodeCode = loadNodeCode;
	}

	public String getLoadNodeCode() {
		return loadNodeCode;
	}

	public void setLoadNodeName(String loadNodeName) {
		this.loadNodeName = loadNodeName;
	}

	public String getLoadNodeName() {
		return loadNodeName;
	}

	public void setSourceNote(String sourceNote) {
		this.sourceNote = sourceNote;
	}

	public String getSourceNote() {
		return sourceNote;
	}

	public void setSourceCreated(Timestamp sourceCreated) {
		this.sourceCreated = sourceCreated;
	}

	public Timestamp getSourceCreated() {
		return sourceCreated;
	}

	public void setSourceCreator(String sourceCreator) {
		this.sourceCreator = sourceCreator;
	}

	public String getSourceCreator() {
		return sourceCreator;
	}

	public void setSourceClassId(BigDecimal sourceClassId) {
		this.sourceClassId = sourceClassId;
	}

	public BigDecimal getSourceClassId() {
		return sourceClassId;
	}

	public void setSourceClassClassCode(String sourceClassClassCode) {
		this.sourceClassClassCode = sourceClassClassCode;
	}

	public String getSourceClassClassCode() {
		return sourceClassClassCode;
	}

	public void setSourceClassClassName(String sourceClassClassName) {
		this.sourceClassClassName = sourceClassClassName;
	}

	public String getSourceClassClassName() {
		return sourceClassClassName;
	}

	public void setSourceClassCode(String sourceClassCode) {
		this.sourceClassCode = sourceClassCode;
	}

	public String getSourceClassCode() {
		return sourceClassCode;
	}

	public void setSourceClassName(String sourceClassName) {
		this.sourceClassName = sourceClassName;
	}

	public String getSourceClassName() {
		return sourceClassName;
	}

	public void setSourcePeriodType(BigDecimal sourcePeriodType) {
		this.sourcePeriodType = sourcePeriodType;
	}

	public BigDecimal getSourcePeriodType() {
		return sourcePeriodType;
	}

	public void setSourceDateFrom(Timestamp sourceDateFrom) {
		this.sourceDateFrom = sourceDateFrom;
	}

	public Timestamp getSourceDateFrom() {
		return sourceDateFrom;
	}

	public void setSourceDateTo(Timestamp sourceDateTo) {
		this.sourceDateTo = sourceDateTo;
	}

	public Timestamp getSourceDateTo() {
		return sourceDateTo;
	}
	
}
