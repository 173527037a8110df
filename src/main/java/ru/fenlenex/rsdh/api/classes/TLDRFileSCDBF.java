package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

/**
* Описание объекта БД из списка:
* <ul>
* <li>DRFILESCDBF</li>
* </ul>
*/
public class TLDRFileSCDBF extends TLDRFileSourceClass {

    /**
     * Создание объекта.
     *
     * @param id идентификатор
     */
    public TLDRFileSCDBF(BigDecimal id) {
        super(id);
    }

    /**
     * Сброс.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TLDRFileSCDBF.class.getName(), "refresh");
        // Keeps no fields of its own. The reset is left to TLDRFileSourceClass.
        super.refresh();
    }
}
