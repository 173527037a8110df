package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

/** 
 * Класс объекта типа {@link ru.fenlenex.rsdh.api.classes.TSRPClassCodeSpace}.
 *
 */
public class TSRPClassCodeSpace extends TObjectType {
	/**
	 * Конструктор.
	 * @param id идентификатор объекта.
	 */
	public TSRPClassCodeSpace(BigDecimal id) {
		super(id);
	}

	/**
	 * Holds no fields of its own, so refresh only delegates to the base reset.
	 */
	@Override
	public void refresh() {
		LOGGER.entering(TSRPClassCodeSpace.class.getName(), "refresh");
		super.refresh();
	}

}
