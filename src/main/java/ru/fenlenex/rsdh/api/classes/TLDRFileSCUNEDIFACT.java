/*
 * Holds no state beyond its parent: the constructor passes the id up, and `refresh` only logs
 * entry before calling the parent's `refresh`.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

/**
 * Описание структуры файла формата UNEDIFACT.
 */
public class TLDRFileSCUNEDIFACT extends TLDRFileSCTXT {

    public TLDRFileSCUNEDIFACT(BigDecimal objId) {
        super(objId);
    }

    /**
     * Обновление параметров объекта
     */
    @Override
    public void refresh() {
        LOGGER.entering(TLDRFileSCUNEDIFACT.class.getName(), "refresh");
        super.refresh();
    }
}
