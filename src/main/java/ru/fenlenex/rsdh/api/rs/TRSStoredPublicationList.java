package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * One row of the stored publication listing. The parameter values stay a single unparsed string.
 */
public class TRSStoredPublicationList {
	
	protected BigDecimal sPId;	// идентификатор
	protected Timestamp sPQueueDate;	// дата добавления в очередь
	protected String sPParamValues;	// параметры публикации
	protected Timestamp moment;	// момент
	
	public TRSStoredPublicationList(BigDecimal sPId, Timestamp sPQueueDate, String sPParamValues, Timestamp moment) {
		super();
		this.sPId = sPId;
	    this.sPQueueDate=sPQueueDate;
	    this.sPParamValues=sPParamValues;
	    this.moment=moment;
	  }

	/**
	 * Возвращает экземпляр объекта на сервере по данным текущей строки листинга
	 * @return возвращает экземпляр объекта на сервере по данным текущей строки листинга
	 * @throws SQLException
	 */
	public TObjectType getItem() throws SQLException{
		// The class code is fixed and the object is chosen by sPId alone, so the timestamps and
		// parameters play no part.
		return ObjectsFactory.createObjById("TPUBStoredPublication", this.getSPId());
	}
	
	public void setSPId(BigDecimal sPId) {
		this.sPId = sPId;
	}

	public BigDecimal getSPId() {
		return sPId;
	}

	public void setSPQueueDate(Timestamp sPQueueDate) {
		this.sPQueueDate = sPQueueDate;
	}

	public Timestamp getSPQueueDate() {
		return sPQueueDate;
	}

	public void setSPParamValues(String sPParamValues) {
		this.sPParamValues = sPParamValues;
	}

	public String getSPParamValues() {
		return sPParamValues;
	}

	public void setMoment(Timestamp moment) {
		this.moment = moment;
	}

	public Timestamp getMoment() {
		return moment;
	}
	
}
