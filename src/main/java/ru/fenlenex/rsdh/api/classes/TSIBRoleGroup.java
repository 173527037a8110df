/*
 * Wraps one database role group object: it adds and removes controlled dimensions and reads two
 * lists, its dimensions and its data roles. Every call builds a PL/SQL block that constructs the
 * object from the inherited id, calls one method, binds values by position through the shared cstm
 * statement, and closes it in finally. Both lists are cached in fields until refresh sets them to
 * null, and a failed load leaves the cache empty.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import ru.fenlenex.rsdh.api.rs.TRSRGDimList;
import ru.fenlenex.rsdh.api.rs.TRSRoleList;

/**
 * Классификационный признак доступа
 */
public class TSIBRoleGroup extends TBCLUserObject
{
    /**
     * Cached dimension list; null means not loaded.
     */
    private ArrayList<TRSRGDimList> getRGDimList;
    /**
     * Cached list of data roles; null means not loaded.
     */
    private ArrayList<TRSRoleList> getRoleDataList;
    
    public TSIBRoleGroup(BigDecimal id)
    {
        super(id);
    }
    
    /**
     * Runs the parent's refresh, then drops both cached lists so the next getters query again.
     */
    @Override
    public void refresh()
    {
        LOGGER.entering(TSIBRoleGroup.class.getName(), "refresh");
        super.refresh();
        getRGDimList = null;
        getRoleDataList = null;
    }
    
    /**
     * Function call: slot 2 receives the numeric result and the dimension code binds at 3, after
     * g_id at 1.
     */
    public BigDecimal addControlledDim(String dimCode)
        throws SQLException
    {
        LOGGER.entering(TSIBRoleGroup.class.getName(), "addControlledDim");
        try
        {
            String queryStr = 
                "declare obj dwh.TSIBRoleGroup; begin obj := dwh."+getClassName()+"(g_id => ?); "+
                "? := obj.addControlledDim("+
                "p_DimCode=> ?);"+
                "end;";
            cstm = getConnection().prepareCall(queryStr);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, dimCode);
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }
        catch (SQLException ex)
        {
            LOGGER.throwing(getClassName(), "addControlledDim", ex);
            throw ex;
        }
        finally
        {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Procedure call with g_id at 1 and the dimension code at 2.
     */
    public void deleteControlledDim(String dimCode)
        throws SQLException
    {
        LOGGER.entering(TSIBRoleGroup.class.getName(), "deleteControlledDim");
        try
        {
            String queryStr = 
                "declare obj dwh.TSIBRoleGroup; begin obj := dwh."+getClassName()+"(g_id => ?); "+
                "obj.deleteControlledDim("+
                "p_DimCode=> ?);"+
                "end;";
            cstm = getConnection().prepareCall(queryStr);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, dimCode);
            cstm.execute();
        }
        catch (SQLException ex)
        {
            LOGGER.throwing(getClassName(), "deleteControlledDim", ex);
            throw ex;
        }
        finally
        {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Returns the cached list if present; otherwise it reads the ref cursor once into a new list,
     * which is empty when there are no rows.
     */
    public ArrayList<TRSRGDimList> getRGDimList()
        throws SQLException
    {
        LOGGER.entering(TSIBRoleGroup.class.getName(), "getRGDimList");
        try
        {
            if (getRGDimList != null)
            {
                LOGGER.exiting(TObjectType.class.getName(), "getRGDimList", getRGDimList);
                return getRGDimList;
            }

            String queryStr = 
                "declare obj  dwh.TSIBRoleGroup ; begin obj := dwh."+getClassName()+"(g_id => ?); "+
                "obj.getRGDimList("+
                "p_resultset=> ?);"+
                "end;";
            cstm = getConnection().prepareCall(queryStr);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            
            try (ResultSet resultSet = (ResultSet)cstm.getObject(2))
            {
                getRGDimList = new ArrayList<>();
                while (resultSet.next())
                {
                    // Four columns by position: two numbers, then two strings.
                    getRGDimList.add(new TRSRGDimList(resultSet.getBigDecimal(1), resultSet.getBigDecimal(2), resultSet.getString(3), resultSet.getString(4)));
                }
            }

        }
        catch (SQLException ex)
        {
            // Clears a list that may be only partly filled, since it was assigned before the rows
            // were read.
            getRGDimList = null;
            LOGGER.throwing(getClassName(), "getRGDimList", ex);
            throw ex;
        }
        finally
        {
            if (cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getRGDimList", getRGDimList);
        return getRGDimList;
    }
    
    /**
     * Same caching and failure handling as getRGDimList, but it reads data roles.
     */
    public ArrayList<TRSRoleList> getRoleDataList()
        throws SQLException
    {
        LOGGER.entering(TSIBRoleGroup.class.getName(), "getRoleDataList");
        try
        {
            if (getRoleDataList != null)
            {
                LOGGER.exiting(TObjectType.class.getName(), "getRoleDataList", getRoleDataList);
                return getRoleDataList;
            }

            String queryStr = 
                "declare obj  dwh.TSIBRoleGroup ; begin obj := dwh."+getClassName()+"(g_id => ?); "+
                "obj.getRoleDataList("+
                "p_resultset=> ?);"+
                "end;";
            cstm = getConnection().prepareCall(queryStr);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            
            try (ResultSet resultSet = (ResultSet)cstm.getObject(2))
            {
                getRoleDataList = new ArrayList<>();
                while (resultSet.next())
                {
                    // Eleven columns by position. Column 10 is read as a timestamp, where null
                    // stays null, and column 11 through getBoolean, where SQL NULL reads as false.
                    getRoleDataList.add(new TRSRoleList(resultSet.getBigDecimal(1), resultSet.getString(2), resultSet.getString(3), resultSet.getString(4), resultSet.getBigDecimal(5), resultSet.getString(6), resultSet.getString(7), resultSet.getString(8), resultSet.getString(9), resultSet.getTimestamp(10), resultSet.getBoolean(11)));
                }
            }

        }
        catch (SQLException ex)
        {
            // Clears a possibly partial list, so a later call starts the query over.
            getRoleDataList = null;
            LOGGER.throwing(getClassName(), "getRoleDataList", ex);
            throw ex;
        }
        finally
        {
            if (cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getRoleDataList", getRoleDataList);
        return getRoleDataList;
    }
}
