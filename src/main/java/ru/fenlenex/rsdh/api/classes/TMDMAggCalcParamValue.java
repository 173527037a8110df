/*
 * Wraps a database object identified by id. refresh only logs and delegates to the base class, and
 * getParamValue never reaches the database.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

/** 
 * TMDMAggCalcParamValue
 * Значение параметра
 */
public class TMDMAggCalcParamValue extends TObjectType {
    
    protected String paramValue;

    public TMDMAggCalcParamValue(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TMDMAggCalcParamValue.class.getName(), "refresh" );
        super.refresh();
    }
    
    /** 
     * Значение
     * @exception SQLException всегда
     * @return String Значение
     */
    public String getParamValue() throws SQLException {
        LOGGER.entering(TMDMAggCalcParamValue.class.getName(), "getParamValue" );
        // Thrown on every call with a fixed message, so callers of getParamValue must always
        // expect SQLException.
        throw new SQLException("\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
    }
}
