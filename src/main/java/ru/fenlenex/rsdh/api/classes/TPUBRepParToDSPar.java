/*
 * Holds the id of a template parameter linked to a data source. Its fixedValue getter always
 * throws an SQLException without querying the database, so the field is never filled.
 */
package ru.fenlenex.rsdh.api.classes;

/**
 * Параметр шаблона источнику данных запроса
 */
public class TPUBRepParToDSPar extends TObjectType {
    //  переменные с информацией по объекту
    protected String fixedValue/*Фиксированное значение*/;

    public TPUBRepParToDSPar( java.math.BigDecimal id) {
        super( id);
    }

    /**
     * Only the base state is reset, since fixedValue is never loaded.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TPUBRepParToDSPar.class.getName(), "refresh");
        super.refresh();
    }

    /**
     * Возвращает Фиксированное значение
     */
    public java.lang.String getFixedValue() throws java.sql.SQLException {
        LOGGER.entering(TPUBRepParToDSPar.class.getName(), "getFixedValue");
        // The exception is thrown unconditionally, so every caller must handle SQLException here.
        throw new java.sql.SQLException("\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
    }

}
