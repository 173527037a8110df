package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

/**
* Описание объекта БД из списка:
* <ul>
* <li>DRFKCONSTRAINT</li>
* </ul>
*/
public class TLDRFKConstraint extends TLDRConstraint {

    /**
     * Создание объекта.
     *
     * @param id идентификатор
     */
    public TLDRFKConstraint(BigDecimal id) {
        super(id);
    }

    /**
     * Сброс.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TLDRFKConstraint.class.getName(), "refresh");
        // Keeps no state of its own. TLDRConstraint.refresh clears the cached table id and column
        // list.
        super.refresh();
    }
}
