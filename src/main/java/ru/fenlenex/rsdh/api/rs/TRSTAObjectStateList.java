/*
 * A record of progress for a single queued object, holding status, progress, start time, forecast
 * end and a status text, all set in the constructor and changeable through setters. Unlike the
 * other list classes it has no getItem, so it cannot resolve the object it refers to.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class TRSTAObjectStateList {
	/**
	 * The field name matches queueObjectId in the object-list classes, yet no code in this class
	 * looks anything up by it.
	 */
	protected BigDecimal queueObjectId;
	protected BigDecimal status;
	/**
	 * Progress is a BigDecimal stored as given, with no range or scale check.
	 */
	protected BigDecimal progress;
	/**
	 * Both Timestamps are stored by reference, and nothing checks that forecastEnd falls after
	 * started.
	 */
	protected Timestamp started;
	protected Timestamp forecastEnd;
	protected String statusInfo;

	public TRSTAObjectStateList(BigDecimal queueObjectId, BigDecimal status,
							  BigDecimal progress, Timestamp started, Timestamp forecastEnd, String statusInfo) {
		this.queueObjectId = queueObjectId;
		this.status = status;
		this.progress = progress;
		this.started = started;
		this.forecastEnd = forecastEnd;
		this.statusInfo = statusInfo;
	}

	public void setQueueObjectId(BigDecimal queueObjectId) {
		this.queueObjectId = queueObjectId;
	}

	public BigDecimal getQueueObjectId() {
		return this.queueObjectId;
	}

	public void setStatus(BigDecimal status) {
		this.status = status;
	}

	public BigDecimal getStatus() {
		return this.status;
	}

	public void setProgress(BigDecimal progress) {
		this.progress = progress;
	}

	public BigDecimal getProgress() {
		return this.progress;
	}

	public void setStarted(Timestamp started) {
		this.started = started;
	}

	public Timestamp getStarted() {
		return this.started;
	}

	public void setForecastEnd(Timestamp forecastEnd) {
		this.forecastEnd = forecastEnd;
	}

	public Timestamp getForecastEnd() {
		return this.forecastEnd;
	}

	public void setStatusInfo(String statusInfo) {
		this.statusInfo = statusInfo;
	}

	public String getStatusInfo() {
		return this.statusInfo;
	}
}
