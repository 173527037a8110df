/*
 * Adds no fields or database calls to its parent; `refresh` logs entry and leaves all reloading to
 * the parent.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

public class TLDRFileSCTXTFixed extends TLDRFileSCTXT {

    public TLDRFileSCTXTFixed(BigDecimal objId) {
        super(objId);
    }

    /**
     * Обновление параметров объекта
     */
    @Override
    public void refresh() {
        LOGGER.entering(TLDRFileSCTXTFixed.class.getName(), "refresh");
        super.refresh();
    }
}
