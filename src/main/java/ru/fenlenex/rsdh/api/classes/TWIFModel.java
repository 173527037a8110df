/*
 * Drives a database-side model object from Java. Each method builds an anonymous PL/SQL block that
 * constructs the dwh object for this instance's id, calls one of its member procedures with
 * positionally bound arguments, and then closes the inherited callable statement. Scenario writes
 * (add, copy, delete and the supervisor change) go straight to the database. getScenarioList reads
 * scenario rows through a returned cursor and keeps them in a cache that only refresh clears, so
 * the write methods leave a stale list in place until refresh is called.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSObjectList;

public class TWIFModel extends TBCLAnaliticalMethod {

    /**
     * Cache of the last scenario list read from the database, where null means not yet loaded.
     * Because it shares its getter's name, the bare name inside getScenarioList refers to this
     * field.
     */
    private ArrayList<TRSObjectList> getScenarioList;

    public TWIFModel (BigDecimal id){
        super(id);
    }

    @Override
    public void refresh(){
        LOGGER.entering(TWIFModel.class.getName(), "refresh");
        super.refresh();
        // Dropping the cache after the parent's refresh makes the next getScenarioList query the
        // database again.
        getScenarioList = null;
    }

    @Override
    public void ModifySupAM(String p_SupCode) throws SQLException {
        LOGGER.entering(TWIFModel.class.getName(), "ModifySupAM");
        try{
            // The variable is declared as dwh.TWIFModel but constructed with the type name
            // returned by getClassName. The first placeholder binds this object's id to g_id and
            // the second binds p_SupCode.
            String query = "declare obj dwh.TWIFModel; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.ModifySupAM(" +
                    "p_SupCode=> ?);" +
                    "end;";

            // cstm is an inherited field reused by every call here, and the finally block closes
            // it whether execute succeeds or throws.
            cstm = getConnection().prepareCall(query);

            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_SupCode);

            cstm.execute();
        } catch (SQLException e) {
            // The exception is logged and rethrown unchanged, so callers still receive the
            // original SQLException.
            LOGGER.throwing(getClassName(), "ModifySupAM", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    public void addScenario(String p_Code, String p_Name, String p_Note, boolean p_ParalelExperiment) throws SQLException {
        LOGGER.entering(TWIFModel.class.getName(), "addScenario");
        try{
            String query = "declare obj dwh.TWIFModel; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.addScenario(" +
                    "p_Code=> ?, " +
                    "p_Name=> ?, " +
                    "p_Note=> ?, " +
                    "p_ParalelExperiment=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(query);

            // Binds are positional: 1 is the object id, and 2 to 5 follow the named arguments in
            // the order they appear in the block.
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_Code);
            cstm.setString(3, p_Name);
            cstm.setString(4, p_Note);
            cstm.setBoolean(5, p_ParalelExperiment);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addScenario", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    public void deleteScenario(String p_Code) throws SQLException {
        LOGGER.entering(TWIFModel.class.getName(), "deleteScenario");
        try{
            String query = "declare obj dwh.TWIFModel; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.deleteScenario(" +
                    "p_Code=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(query);

            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_Code);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteScenario", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    public ArrayList<TRSObjectList> getScenarioList() throws SQLException {
        LOGGER.entering(TWIFModel.class.getName(), "getScenarioList");
        try {
            // A non-null cache is returned without touching the database, even if scenarios were
            // added, copied or deleted since it was loaded.
            if (getScenarioList != null){
                LOGGER.exiting(TObjectType.class.getName(), "getScenarioList", getScenarioList);
                return getScenarioList;
            }

            String query = "declare obj  dwh.TWIFModel ; " +
                    "begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.getScenarioList(" +
                    "p_resultset=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(query);

            cstm.setBigDecimal(1, id);
            // The second placeholder is an OUT parameter registered as an Oracle ref cursor, which
            // getObject(2) returns as a ResultSet after execute.
            cstm.registerOutParameter(2, OracleTypes.CURSOR);

            cstm.execute();

            ResultSet rset = (ResultSet) cstm.getObject(2);

            try {
                // The new list is stored in the field before any row is read, so a failure partway
                // through would leave a partial list in the cache. The catch below resets the
                // field to null to prevent this.
                getScenarioList = new ArrayList<TRSObjectList>();
                while (rset.next()) {
                    // Columns are read by position and must match the cursor's select list in this
                    // order: two numbers, four strings, a timestamp, a string and a boolean.
                    getScenarioList.add(new TRSObjectList(
                            rset.getBigDecimal(1),
                            rset.getBigDecimal(2),
                            rset.getString(3),
                            rset.getString(4),
                            rset.getString(5),
                            rset.getString(6),
                            rset.getTimestamp(7),
                            rset.getString(8),
                            rset.getBoolean(9)
                    ));
                }
            } finally {
                // Closing the result set in its own finally releases the cursor even if reading a
                // row fails, before the outer finally closes the statement.
                if (rset != null) {
                    rset.close();
                }
            }

        } catch (SQLException e) {
            // Clearing the field here also covers a failure in execute or getObject, which happens
            // before the list is rebuilt.
            getScenarioList = null;
            LOGGER.throwing(getClassName(), "getScenarioList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getScenarioList", getScenarioList);
        return getScenarioList;
    }
    public void copyScenario(String p_Code, String p_Name, String p_Note, String p_CopiedCode) throws SQLException {
        LOGGER.entering(TWIFModel.class.getName(), "copyScenario");
        try{
            String query = "declare obj dwh.TWIFModel; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj.copyScenario(" +
                    "p_Code=> ?, " +
                    "p_Name=> ?, " +
                    "p_Note=> ?, " +
                    "p_CopiedCode=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(query);

            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_Code);
            cstm.setString(3, p_Name);
            cstm.setString(4, p_Note);
            // p_CopiedCode is bound fifth and last, after p_Code, p_Name and p_Note.
            cstm.setString(5, p_CopiedCode);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "copyScenario", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }
}
