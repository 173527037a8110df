/*
 * Adds no fields or queries to TLDRSourceClass; the constructor passes the id up, and refresh
 * logs, then delegates.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

/**
 * Источник - Ручной ввод данных
 */
public class TLDRSCDirectInput extends TLDRSourceClass {

    public TLDRSCDirectInput(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TLDRSCDirectInput.class.getName(), "refresh");
        super.refresh();
    }
}
