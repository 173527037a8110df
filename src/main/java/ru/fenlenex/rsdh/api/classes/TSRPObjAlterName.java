/*
 * getAlterName never returns a value: each call logs its entry and throws an SQLException without
 * querying the database. refresh only logs and then delegates to the base class.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

public class TSRPObjAlterName extends TObjectType {

    protected String alterName;

    public TSRPObjAlterName(BigDecimal g_id) {
        super(g_id);
    }

    public void refresh() {
        LOGGER.entering(TSRPObjAlterName.class.getName(), "refresh");
        super.refresh();
    }

    public String getAlterName() throws SQLException {
        LOGGER.entering(TSRPObjAlterName.class.getName(), "getAlterName");
        throw new SQLException("\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
    }

}
