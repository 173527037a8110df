/*
 * A flat record for one table entry linked to a constraint, holding the table's id, class code and
 * name, code, name and status plus the constraint id and description. All values come through the
 * constructor or setters without checks. getItem resolves the table to a full object by passing
 * the stored class code and table id to ObjectsFactory, so both must be set first.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Only tableWHId and tableWHClassCode take part in getItem; the constraint fields and descriptive
 * strings are carried for reading only.
 */
public class TRSTableWHAutoHistList {
	protected BigDecimal tableWHId;
	protected String tableWHClassCode;
	protected String tableWHCode;
	protected String tableWHName;
	/**
	 * The constraint id and its description are independent values; nothing here checks that they
	 * agree.
	 */
	protected BigDecimal hKConstraintId;
	protected String hKConstraintDesc;
	protected String tableWHClassName;
	protected BigDecimal tableWHStatus;

	/**
	 * The parameter order differs from what the field names suggest: tableWHClassName and
	 * tableWHStatus come last, after the constraint pair. Because all the String arguments share a
	 * type, passing the class name where the class code belongs compiles and would break getItem's
	 * lookup.
	 */
	public TRSTableWHAutoHistList(BigDecimal tableWHId,
								  String tableWHClassCode, String tableWHCode, String tableWHName,
								  BigDecimal hKConstraintId, String hKConstraintDesc,
								  String tableWHClassName, BigDecimal tableWHStatus) {
		this.tableWHId = tableWHId;
		this.tableWHClassCode = tableWHClassCode;
		this.tableWHCode = tableWHCode;
		this.tableWHName = tableWHName;
		this.hKConstraintId = hKConstraintId;
		this.hKConstraintDesc = hKConstraintDesc;
		this.tableWHClassName = tableWHClassName;
		this.tableWHStatus = tableWHStatus;
	}

	/**
	 * The factory is asked again on every call; with class code "X" and id 3 it calls
	 * createObjById("X", 3), and any SQLException propagates.
	 */
	public TObjectType getItem() throws SQLException {
		return ObjectsFactory
				.createObjById(this.getTableWHClassCode(), this.getTableWHId());
	}

	public void setTableWHId(BigDecimal tableWHId) {
		this.tableWHId = tableWHId;
	}

	public BigDecimal getTableWHId() {
		return this.tableWHId;
	}

	/**
	 * Changing the class code or the table id alters which object getItem resolves next.
	 */
	public void setTableWHClassCode(String tableWHClassCode) {
		this.tableWHClassCode = tableWHClassCode;
	}

	public String getTableWHClassCode() {
		return this.tableWHClassCode;
	}

	public void setTableWHCode(String tableWHCode) {
		this.tableWHCode = tableWHCode;
	}

	public String getTableWHCode() {
		return this.tableWHCode;
	}

	public void setTableWHName(String tableWHName) {
		this.tableWHName = tableWHName;
	}

	public String getTableWHName() {
		return this.tableWHName;
	}

	public void setHKConstraintId(BigDecimal hKConstraintId) {
		this.hKConstraintId = hKConstraintId;
	}

	public BigDecimal getHKConstraintId() {
		return this.hKConstraintId;
	}

	public void setHKConstraintDesc(String hKConstraintDesc) {
		this.hKConstraintDesc = hKConstraintDesc;
	}

	public String getHKConstraintDesc() {
		return this.hKConstraintDesc;
	}

	public void setTableWHClassName(String tableWHClassName) {
		this.tableWHClassName = tableWHClassName;
	}

	public String getTableWHClassName() {
		return this.tableWHClassName;
	}

	public void setTableWHStatus(BigDecimal tableWHStatus) {
		this.tableWHStatus = tableWHStatus;
	}

	public BigDecimal getTableWHStatus() {
		return this.tableWHStatus;
	}
}
