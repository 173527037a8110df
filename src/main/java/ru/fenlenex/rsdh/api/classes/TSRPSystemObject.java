package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

/**
 * {@code TSRPSystemObject}
 * Системный объект
 */
public class TSRPSystemObject extends TSRPObject {

    /**
     * Создание ссылки на объект
     */
    public TSRPSystemObject(BigDecimal gId) {
        super(gId);
    }

    /**
     * Очистка состояния объекта
     */
    @Override
    public void refresh() {
        // Holds no state of its own, so it only logs and passes the reset to the parent.
        LOGGER.entering(TSRPSystemObject.class.getName(), "refresh");
        super.refresh();
    }
} // End class
