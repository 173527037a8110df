/*
 * Reads one access-data record from the database by its id. getObjectInfo runs a PL/SQL block that
 * builds the database object named by getClassName() and copies the rule text and two numeric ids
 * from its out parameters into the fields. Each getter loads lazily: it calls getObjectInfo only
 * while its own field is null, and one load fills all three fields at once. refresh clears them so
 * the next getter reads again.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

public class TSIBAccessData extends TObjectType {

    protected String rule;
    protected BigDecimal roleDataId;
    protected BigDecimal oraDataSetId;

    public TSIBAccessData(BigDecimal id) {
        super(id);
    }

    /**
     * The rule and the two ids are cleared, so the next getter loads them again.
     */
    @Override
    public void refresh() {
    	LOGGER.entering(TSIBAccessData.class.getName(),"refresh");
        super.refresh();

        rule = null;
        roleDataId = null;
        oraDataSetId = null;
    }

    public String getRule() throws SQLException {
    	LOGGER.entering(TSIBAccessData.class.getName(),"getRule");
    	if (rule == null) {
            getObjectInfo();
        }
    	LOGGER.exiting(TObjectType.class.getName(),"getRule", rule);
        return rule;
    }

    public BigDecimal getRoleDataId() throws SQLException {
    	LOGGER.entering(TSIBAccessData.class.getName(),"getRoleDataId");
    	if (roleDataId == null) {
            getObjectInfo();
        }
    	LOGGER.exiting(TObjectType.class.getName(),"getRoleDataId", roleDataId);
        return roleDataId;
    }

    public BigDecimal getOraDataSetId() throws SQLException {
    	LOGGER.entering(TSIBAccessData.class.getName(),"getOraDataSetId");
    	if (oraDataSetId == null) {
            getObjectInfo();
        }
    	LOGGER.exiting(TObjectType.class.getName(),"getOraDataSetId", oraDataSetId);
        return oraDataSetId;
    }

    /**
     * Out parameters are bound by position in placeholder order: 1 is the id passed in, 2 the
     * rule, 3 the data set id and 4 the role data id. Reordering the named arguments in the string
     * therefore means changing the indexes below too.
     */
    public void getObjectInfo() throws SQLException {
    	LOGGER.entering(TSIBAccessData.class.getName(),"getObjectInfo");
        try {
            String str = "declare obj dwh.TSIBAccessData; " +
                            "begin obj := dwh." + getClassName() + "(g_id => ?); obj.getObjectInfo(" +
                            "p_Rule=> ?, " +
                            "p_OraDataSetId=> ?, " +
                            "p_RoleDataId=> ?);" +
                            "end;";
            cstm = getConnection().prepareCall(str);

            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.registerOutParameter(3, Types.NUMERIC);
            cstm.registerOutParameter(4, Types.NUMERIC);

            cstm.execute();

            // A NULL from the database leaves its field null, so the matching getter runs the
            // query again on each call.
            rule = cstm.getString(2);
            oraDataSetId = cstm.getBigDecimal(3);
            roleDataId = cstm.getBigDecimal(4);
        }
        catch (SQLException e) {
			LOGGER.throwing(this.getClassName(), "getObjectInfo", e);
			throw e;
		} finally {
            if (cstm != null)
                cstm.close();
        }
    }

}
