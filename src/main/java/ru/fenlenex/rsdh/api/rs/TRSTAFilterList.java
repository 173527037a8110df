/*
 * Holds one row of a participant-task filter listing: its id and name, four status visibility
 * flags, two date windows, an errors-only flag and an assigned flag. Each date window is given
 * both as offset text and as explicit from/to bounds. The constructor copies all fourteen values
 * by position, and the setters and is/get accessors expose them one at a time without checks.
 * getItem turns the row into a server object by passing a fixed class code and the current
 * tAFilterId to ObjectsFactory.createObjById.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSTAFilterList {
	
  protected BigDecimal tAFilterId;	// идентификатор
  protected String tAFilterName;	// наименование фильтра задач-участников
  /**
   * The four show flags are independent primitive booleans; nothing here requires at least one of
   * them to be true, and a database null must be turned into true or false before construction.
   */
  protected boolean tAFilterTAShowInactive;	// показывать отключенные котроллеры
  protected boolean tAFilterTAShowInProgress;	// показывать контроллеры в статусе "В работе"
  protected boolean tAFilterTAShowFinished;	// показывать контроллеры в статусе "Завершен"
  protected boolean tAFilterTAShowStoped;	// показывать контроллеры в статусе "Прерван"
  /**
   * The offset is kept as free text next to the explicit bounds below. This class neither parses
   * it nor derives tAFilterTAActMomFrom or tAFilterTAActMomTo from it, so the two forms can
   * disagree.
   */
  protected String tAFilterTAActMomOffset;	// отсчет актуального периода от текущего момента
  protected Timestamp tAFilterTAActMomFrom;	// актуальный период с
  protected Timestamp tAFilterTAActMomTo;	// актуальный период по
  /**
   * Same pairing as the actual-period fields: the offset text and the from/to bounds are stored
   * side by side, with no check between them and no check that from comes before to.
   */
  protected String tAFilterTAQDateOffset;	// отсчет периода проведения от текущего дня
  protected Timestamp tAFilterTAQDateFrom;	// период проведения с
  protected Timestamp tAFilterTAQDateTo;	// период проведения по
  protected boolean tAFilterTAHasErrorsOnly;	// только завершенные с ошибкой
  /**
   * Not read by getItem; it reaches callers only through isIsAssigned.
   */
  protected boolean isAssigned;	// задействован

	/**
	 * Fourteen positional arguments include six booleans, four of them adjacent, so reordering the
	 * show flags compiles without complaint and swaps which statuses the row reports.
	 */
	public TRSTAFilterList(BigDecimal tAFilterId, String tAFilterName, boolean tAFilterTAShowInactive, boolean tAFilterTAShowInProgress, boolean tAFilterTAShowFinished, boolean tAFilterTAShowStoped, String tAFilterTAActMomOffset, Timestamp tAFilterTAActMomFrom, Timestamp tAFilterTAActMomTo, String tAFilterTAQDateOffset, Timestamp tAFilterTAQDateFrom, Timestamp tAFilterTAQDateTo, boolean tAFilterTAHasErrorsOnly, boolean isAssigned) {
		super();
		this.tAFilterId = tAFilterId;
	    this.tAFilterName=tAFilterName;
	    this.tAFilterTAShowInactive=tAFilterTAShowInactive;
	    this.tAFilterTAShowInProgress=tAFilterTAShowInProgress;
	    this.tAFilterTAShowFinished=tAFilterTAShowFinished;
	    this.tAFilterTAShowStoped=tAFilterTAShowStoped;
	    this.tAFilterTAActMomOffset=tAFilterTAActMomOffset;
	    this.tAFilterTAActMomFrom=tAFilterTAActMomFrom;
	    this.tAFilterTAActMomTo=tAFilterTAActMomTo;
	    this.tAFilterTAQDateOffset=tAFilterTAQDateOffset;
	    this.tAFilterTAQDateFrom=tAFilterTAQDateFrom;
	    this.tAFilterTAQDateTo=tAFilterTAQDateTo;
	    this.tAFilterTAHasErrorsOnly=tAFilterTAHasErrorsOnly;
	    this.isAssigned=isAssigned;
	  }

	/**
	 * Возвращает экземпляр объекта на сервере по данным текущей строки листинга
	 * @return возвращает экземпляр объекта на сервере по данным текущей строки листинга
	 * @throws SQLException
	 */
	public TObjectType getItem() throws SQLException{
		// The id is read through getTAFilterId at call time, so setTAFilterId changes which filter
		// object the factory creates, while the class code stays fixed.
		return ObjectsFactory.createObjById("TQUETAFilter", this.getTAFilterId());
	}
	
	public void setTAFilterId(BigDecimal tAFilterId) {
		this.tAFilterId = tAFilterId;
	}

	public BigDecimal getTAFilterId() {
		return tAFilterId;
	}

	public void setTAFilterName(String tAFilterName) {
		this.tAFilterName = tAFilterName;
	}

	public String getTAFilterName() {
		return tAFilterName;
	}

	public void setTAFilterTAShowInactive(boolean tAFilterTAShowInactive) {
		this.tAFilterTAShowInactive = tAFilterTAShowInactive;
	}

	public boolean isTAFilterTAShowInactive() {
		return tAFilterTAShowInactive;
	}

	public void setTAFilterTAShowInProgress(boolean tAFilterTAShowInProgress) {
		this.tAFilterTAShowInProgress = tAFilterTAShowInProgress;
	}

	public boolean isTAFilterTAShowInProgress() {
		return tAFilterTAShowInProgress;
	}

	public void setTAFilterTAShowFinished(boolean tAFilterTAShowFinished) {
		this.tAFilterTAShowFinished = tAFilterTAShowFinished;
	}

	public boolean isTAFilterTAShowFinished() {
		return tAFilterTAShowFinished;
	}

	public void setTAFilterTAShowStoped(boolean tAFilterTAShowStoped) {
		this.tAFilterTAShowStoped = tAFilterTAShowStoped;
	}

	public boolean isTAFilterTAShowStoped() {
		return tAFilterTAShowStoped;
	}

	public void setTAFilterTAActMomOffset(String tAFilterTAActMomOffset) {
		this.tAFilterTAActMomOffset = tAFilterTAActMomOffset;
	}

	public String getTAFilterTAActMomOffset() {
		return tAFilterTAActMomOffset;
	}

	public void setTAFilterTAActMomFrom(Timestamp tAFilterTAActMomFrom) {
		this.tAFilterTAActMomFrom = tAFilterTAActMomFrom;
	}

	public Timestamp getTAFilterTAActMomFrom() {
		return tAFilterTAActMomFrom;
	}

	public void setTAFilterTAActMomTo(Timestamp tAFilterTAActMomTo) {
		this.tAFilterTAActMomTo = tAFilterTAActMomTo;
	}

	public Timestamp getTAFilterTAActMomTo() {
		return tAFilterTAActMomTo;
	}

	public void setTAFilterTAQDateOffset(String tAFilterTAQDateOffset) {
		this.tAFilterTAQDateOffset = tAFilterTAQDateOffset;
	}

	public String getTAFilterTAQDateOffset() {
		return tAFilterTAQDateOffset;
	}

	public void setTAFilterTAQDateFrom(Timestamp tAFilterTAQDateFrom) {
		this.tAFilterTAQDateFrom = tAFilterTAQDateFrom;
	}

	public Timestamp getTAFilterTAQDateFrom() {
		return tAFilterTAQDateFrom;
	}

	public void setTAFilterTAQDateTo(Timestamp tAFilterTAQDateTo) {
		this.tAFilterTAQDateTo = tAFilterTAQDateTo;
	}

	public Timestamp getTAFilterTAQDateTo() {
		return tAFilterTAQDateTo;
	}

	public void setTAFilterTAHasErrorsOnly(boolean tAFilterTAHasErrorsOnly) {
		this.tAFilterTAHasErrorsOnly = tAFilterTAHasErrorsOnly;
	}

	public boolean isTAFilterTAHasErrorsOnly() {
		return tAFilterTAHasErrorsOnly;
	}

	public void setIsAssigned(boolean isAssigned) {
		this.isAssigned = isAssigned;
	}

	public boolean isIsAssigned() {
		return isAssigned;
	}
	
}
