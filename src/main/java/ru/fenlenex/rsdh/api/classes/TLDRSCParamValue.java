/*
 * Declares a paramValue field that this class never assigns. getParamValue logs its entry and then
 * raises an SQLException without any database call, so callers must handle that exception. refresh
 * adds nothing beyond the base reset.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * Значение параметра ExtDataFilename
 */
public class TLDRSCParamValue extends TObjectType {

    protected String paramValue;

    public TLDRSCParamValue(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TLDRSCParamValue.class.getName(), "refresh");
        super.refresh();
    }

    /**
     * Значение; всегда выбрасывает исключение.
     *
     * @throws SQLException
     */
    public String getParamValue() throws SQLException {
        LOGGER.entering(TLDRSCParamValue.class.getName(), "getParamValue");
        throw new SQLException("\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
    }

}
