package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * One row of the subsystem listing. getItem builds the object from the identifier alone under a
 * fixed class code.
 */
public class TRSSubsystemList {
	
	protected BigDecimal sSId;	// идентификатор
	protected String sSCode;	// код
	protected String sSName;	// наименование
	protected String sSNote;	// примечание
	protected String vERSION;	// миграция. версия
	
	public TRSSubsystemList(BigDecimal sSId, String sSCode, String sSName, String sSNote, String vERSION) {
		super();
		this.sSId = sSId;
	    this.sSCode=sSCode;
	    this.sSName=sSName;
	    this.sSNote=sSNote;
	    this.vERSION=vERSION;
	  }

	/**
	 * Возвращает экземпляр объекта на сервере по данным текущей строки листинга
	 * @return возвращает экземпляр объекта на сервере по данным текущей строки листинга
	 * @throws SQLException
	 */
	public TObjectType getItem() throws SQLException{
		return ObjectsFactory.createObjById("TSRPSubsystem", this.getSSId());
	}
	
	public void setSSId(BigDecimal sSId) {
		this.sSId = sSId;
	}

	public BigDecimal getSSId() {
		return sSId;
	}

	public void setSSCode(String sSCode) {
		this.sSCode = sSCode;
	}

	public String getSSCode() {
		return sSCode;
	}

	public void setSSName(String sSName) {
		this.sSName = sSName;
	}

	public String getSSName() {
		return sSName;
	}

	public void setSSNote(String sSNote) {
		this.sSNote = sSNote;
	}

	public String getSSNote() {
		return sSNote;
	}

	/**
	 * Under JavaBeans naming, getVERSION and getSSId expose properties VERSION and SSId, because
	 * names whose first two letters are capitals keep their case. The field names vERSION and sSId
	 * would not match.
	 */
	public void setVERSION(String vERSION) {
		this.vERSION = vERSION;
	}

	public String getVERSION() {
		return vERSION;
	}
	
}
