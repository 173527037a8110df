/*
 * A flat record describing one table entry together with its source class, holding ids, codes,
 * names, two Ora naming strings, a link state, note, filter and creation data. Every value arrives
 * through the fifteen-argument constructor or the setters, with no checks, so nulls are kept.
 * getItem resolves the entry to a full object through ObjectsFactory using a fixed class code and
 * the stored table id. The source class fields are carried only for reading; the lookup never uses
 * them.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Only tableGTId affects getItem, so it is the one field that must be set for resolution to work.
 */
public class TRSTableGTList {
	protected BigDecimal tableGTId;
	protected String tableGTCode;
	protected String tableGTName;
	protected String tableGTOraScheme;
	protected String tableGTOraCode;
	/**
	 * The link state is kept as a raw BigDecimal; this class assigns no meaning to particular
	 * values.
	 */
	protected BigDecimal tableGTObjLinkState;
	/**
	 * The source class block stores both an id and separate class code, class name, code and name
	 * strings; none of them is checked against the others.
	 */
	protected BigDecimal sourceClassId;
	protected String sourceClassClassCode;
	protected String sourceClassClassName;
	protected String sourceClassCode;
	protected String sourceClassName;
	protected String tableGTNote;
	/**
	 * The filter is held as an opaque String and is never parsed or applied here.
	 */
	protected String tableGTFilter;
	/**
	 * The creation Timestamp is stored by reference, so a caller changing its own instance
	 * afterwards changes the value returned here.
	 */
	protected Timestamp tableGTCreated;
	protected String tableGTCreator;

	/**
	 * Arguments are assigned positionally in field order; many adjacent parameters are Strings, so
	 * a swap between, say, sourceClassCode and sourceClassName compiles and goes unnoticed.
	 */
	public TRSTableGTList(BigDecimal tableGTId, String tableGTCode,
						  String tableGTName, String tableGTOraScheme, String tableGTOraCode,
						  BigDecimal tableGTObjLinkState, BigDecimal sourceClassId,
						  String sourceClassClassCode, String sourceClassClassName, String sourceClassCode,
						  String sourceClassName, String tableGTNote, String tableGTFilter, Timestamp tableGTCreated,
						  String tableGTCreator) {
		this.tableGTId = tableGTId;
		this.tableGTCode = tableGTCode;
		this.tableGTName = tableGTName;
		this.tableGTOraScheme = tableGTOraScheme;
		this.tableGTOraCode = tableGTOraCode;
		this.tableGTObjLinkState = tableGTObjLinkState;
		this.sourceClassId = sourceClassId;
		this.sourceClassClassCode = sourceClassClassCode;
		this.sourceClassClassName = sourceClassClassName;
		this.sourceClassCode = sourceClassCode;
		this.sourceClassName = sourceClassName;
		this.tableGTNote = tableGTNote;
		this.tableGTFilter = tableGTFilter;
		this.tableGTCreated = tableGTCreated;
		this.tableGTCreator = tableGTCreator;
	}

	/**
	 * Unlike the queue-object classes, the class code is the fixed literal "TLDRTableGT" and not a
	 * field, so changing sourceClassClassCode has no effect on the lookup. An entry with id 15
	 * becomes createObjById("TLDRTableGT", 15) on each call, with nothing cached, and any
	 * SQLException from the factory is passed to the caller.
	 */
	public TObjectType getItem() throws SQLException {
		return ObjectsFactory.createObjById("TLDRTableGT", this.getTableGTId());
	}

	/**
	 * Setting a new id redirects every later getItem call.
	 */
	public void setTableGTId(BigDecimal tableGTId) {
		this.tableGTId = tableGTId;
	}

	public BigDecimal getTableGTId() {
		return this.tableGTId;
	}

	public void setTableGTCode(String tableGTCode) {
		this.tableGTCode = tableGTCode;
	}

	public String getTableGTCode() {
		return this.tableGTCode;
	}

	public void setTableGTName(String tableGTName) {
		this.tableGTName = tableGTName;
	}

	public String getTableGTName() {
		return this.tableGTName;
	}

	public void setTableGTOraScheme(String tableGTOraScheme) {
		this.tableGTOraScheme = tableGTOraScheme;
	}

	public String getTableGTOraScheme() {
		return this.tableGTOraScheme;
	}

	public void setTableGTOraCode(String tableGTOraCode) {
		this.tableGTOraCode = tableGTOraCode;
	}

	public String getTableGTOraCode() {
		return this.tableGTOraCode;
	}

	public void setTableGTObjLinkState(BigDecimal tableGTObjLinkState) {
		this.tableGTObjLinkState = tableGTObjLinkState;
	}

	public BigDecimal getTableGTObjLinkState() {
		return this.tableGTObjLinkState;
	}

	public void setSourceClassId(BigDecimal sourceClassId) {
		this.sourceClassId = sourceClassId;
	}

	public BigDecimal getSourceClassId() {
		return this.sourceClassId;
	}

	public void setSourceClassClassCode(String sourceClassClassCode) {
		this.sourceClassClassCode = sourceClassClassCode;
	}

	public String getSourceClassClassCode() {
		return this.sourceClassClassCode;
	}

	public void setSourceClassClassName(String sourceClassClassName) {
		this.sourceClassClassName = sourceClassClassName;
	}

	public String getSourceClassClassName() {
		return this.sourceClassClassName;
	}

	public void setSourceClassCode(String sourceClassCode) {
		this.sourceClassCode = sourceClassCode;
	}

	public String getSourceClassCode() {
		return this.sourceClassCode;
	}

	public void setSourceClassName(String sourceClassName) {
		this.sourceClassName = sourceClassName;
	}

	public String getSourceClassName() {
		return this.sourceClassName;
	}

	public void setTableGTNote(String tableGTNote) {
		this.tableGTNote = tableGTNote;
	}

	public String getTableGTNote() {
		return this.tableGTNote;
	}

	public void setTableGTFilter(String tableGTFilter) {
		this.tableGTFilter = tableGTFilter;
	}

	public String getTableGTFilter() {
		return this.tableGTFilter;
	}

	public void setTableGTCreated(Timestamp tableGTCreated) {
		this.tableGTCreated = tableGTCreated;
	}

	public Timestamp getTableGTCreated() {
		return this.tableGTCreated;
	}

	public void setTableGTCreator(String tableGTCreator) {
		this.tableGTCreator = tableGTCreator;
	}

	public String getTableGTCreator() {
		return this.tableGTCreator;
	}
}
