/*
 * Wraps a stored publication parameter value by its id; refresh only logs and defers to the
 * parent, as no fields of its own exist.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

/**
 *  Объект: сохраненное значение параметра публикации.
 */
public class TPUBStoredPubParamValue extends TObjectType {

	public TPUBStoredPubParamValue(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TPUBStoredPubParamValue.class.getName(), "refresh");
        super.refresh();
    }
}
