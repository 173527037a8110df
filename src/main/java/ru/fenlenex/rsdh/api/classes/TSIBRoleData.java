/*
 * Wraps one database role object of the dwh schema so Java callers can run its PL/SQL methods:
 * opening, changing and closing access to data sets, adding and removing dimension items, syncing
 * grants, and reading its properties and lists. Each method builds an anonymous PL/SQL block that
 * constructs the object from the inherited id, calls one method on it, binds inputs and outputs by
 * position through the shared cstm statement, and closes that statement in finally. Role group
 * code and the access data list are cached in fields until refresh clears them. The two dimension
 * item lists are queried again on every call.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import ru.fenlenex.rsdh.api.rs.TRSAccessDataList;
import ru.fenlenex.rsdh.api.rs.TRSRGDimItemList;

/**
 * Доступ к данным
 */
public class TSIBRoleData extends TSIBRole
{
    /**
     * Role group code loaded by getObjectInfo; null means not loaded yet, and refresh sets it back
     * to null.
     */
    protected String roleGroupCode;
    /**
     * Holds the result of the most recent getRGDimItemList call; it is overwritten on each call
     * and never read back as a cache.
     */
    private ArrayList<TRSRGDimItemList> getRGDimItemList;
    /**
     * Cached access data list; null means not loaded, and getAccessDataList reuses any non-null
     * value until refresh.
     */
    private ArrayList<TRSAccessDataList> getAccessDataList;
    /**
     * Holds the result of the most recent getRGOffDimItemList call; like the list above, it is
     * replaced on each call.
     */
    private ArrayList<TRSRGDimItemList> getRGOffDimItemList;
    
    /**
     * The id goes to the parent, and every method here binds that inherited id as g_id when it
     * constructs the database object.
     */
    public TSIBRoleData(BigDecimal id)
    {
        super(id);
    }
    
    /**
     * Runs the parent's refresh first, then drops this class's cached values so the next getters
     * query the database again.
     */
    @Override
    public void refresh()
    {
        LOGGER.entering(TSIBRoleData.class.getName(), "refresh");
        super.refresh();
        roleGroupCode = null;
        getRGDimItemList = null;
        getAccessDataList = null;
        getRGOffDimItemList = null;
    }
    
    /**
     * Loads lazily: a null code triggers getObjectInfo, which also reloads the parent's fields. If
     * the database returns a null code, every call repeats that query.
     */
    public String getRoleGroupCode()
        throws SQLException
    {
        LOGGER.entering(TSIBRoleData.class.getName(), "getRoleGroupCode");
        if (roleGroupCode == null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getRoleGroupCode", roleGroupCode);
        return roleGroupCode;
    }
    
    /**
     * Calls the database function openAccessData for the given data set code and returns the
     * number it yields.
     */
    public BigDecimal openAccessData(String dataSetCode)
        throws SQLException
    {
        LOGGER.entering(TSIBRoleData.class.getName(), "openAccessData");
        try
        {
            // Placeholders are numbered in the order they appear in the text: 1 is g_id, 2 is the
            // function result after "? :=", and 3 is the data set code. The object is built from
            // getClassName() but held in a dwh.TSIBRoleData variable, so that name must be this
            // type or a subtype of it.
            String queryStr = 
                "declare obj dwh.TSIBRoleData; begin obj := dwh."+getClassName()+"(g_id => ?); "+
                "? := obj.openAccessData("+
                "p_OraDataSetCode=> ?);"+
                "end;";
            // cstm is a field shared by all methods of the instance; each call prepares a new
            // statement into it and closes it in finally.
            cstm = getConnection().prepareCall(queryStr);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, dataSetCode);
            // The out parameter must be registered before execute, or its value cannot be read
            // afterwards.
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            // The result is read before finally closes the statement, because out values are no
            // longer available from a closed statement.
            return cstm.getBigDecimal(2);
        }
        catch (SQLException ex)
        {
            LOGGER.throwing(getClassName(), "openAccessData", ex);
            // The exception is logged and rethrown unchanged, so callers see the original
            // SQLException.
            throw ex;
        }
        finally
        {
            // Runs on success and on failure, so the statement is closed even when execute throws.
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Procedure call with no result, so placeholders run 1 (g_id), 2 (data set code), 3 (access
     * rule) with no gap.
     */
    public void modifyAccessData(String dataSetCode,
                                 String accessRule)
        throws SQLException
    {
        LOGGER.entering(TSIBRoleData.class.getName(), "modifyAccessData");
        try
        {
            String queryStr = 
                "declare obj dwh.TSIBRoleData; begin obj := dwh."+getClassName()+"(g_id => ?); "+
                "obj.modifyAccessData("+
                "p_OraDataSetCode=> ?, "+
                "p_AccessRule=> ?);"+
                "end;";
            cstm = getConnection().prepareCall(queryStr);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, dataSetCode);
            cstm.setString(3, accessRule);
            cstm.execute();
        }
        catch (SQLException ex)
        {
            LOGGER.throwing(getClassName(), "modifyAccessData", ex);
            throw ex;
        }
        finally
        {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Calls closeAccessData for one data set code; placeholder 1 is g_id and 2 is the code.
     */
    public void closeAccessData(String dataSetCode)
        throws SQLException
    {
        LOGGER.entering(TSIBRoleData.class.getName(), "closeAccessData");
        try
        {
            String queryStr = 
                "declare obj dwh.TSIBRoleData; begin obj := dwh."+getClassName()+"(g_id => ?); "+
                "obj.closeAccessData("+
                "p_OraDataSetCode=> ?);"+
                "end;";
            cstm = getConnection().prepareCall(queryStr);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, dataSetCode);
            cstm.execute();
        }
        catch (SQLException ex)
        {
            LOGGER.throwing(getClassName(), "closeAccessData", ex);
            throw ex;
        }
        finally
        {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Function call, so the result takes slot 2 and the inputs shift by one: dimension code is 3
     * and item value is 4.
     */
    public BigDecimal addDimItem(String dimCode,
                                 BigDecimal itemIp)
        throws SQLException
    {
        LOGGER.entering(TSIBRoleData.class.getName(), "addDimItem");
        try
        {
            String queryStr = 
                "declare obj dwh.TSIBRoleData; begin obj := dwh."+getClassName()+"(g_id => ?); "+
                "? := obj.addDimItem("+
                "p_DimCode=> ?, "+
                "p_ItemIP=> ?);"+
                "end;";
            cstm = getConnection().prepareCall(queryStr);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, dimCode);
            cstm.setBigDecimal(4, itemIp);
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }
        catch (SQLException ex)
        {
            LOGGER.throwing(getClassName(), "addDimItem", ex);
            throw ex;
        }
        finally
        {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Procedure call, so the inputs sit right after g_id: dimension code at 2, item value at 3.
     */
    public void deleteDimItem(String dimCode,
                              BigDecimal itemIp)
        throws SQLException
    {
        LOGGER.entering(TSIBRoleData.class.getName(), "deleteDimItem");
        try
        {
            String queryStr = 
                "declare obj dwh.TSIBRoleData; begin obj := dwh."+getClassName()+"(g_id => ?); "+
                "obj.deleteDimItem("+
                "p_DimCode=> ?, "+
                "p_ItemIP=> ?);"+
                "end;";
            cstm = getConnection().prepareCall(queryStr);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, dimCode);
            cstm.setBigDecimal(3, itemIp);
            cstm.execute();
        }
        catch (SQLException ex)
        {
            LOGGER.throwing(getClassName(), "deleteDimItem", ex);
            throw ex;
        }
        finally
        {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Reloads the parent's properties and the role group code in a single round trip. It
     * overwrites the inherited fields code, name, note, created, creator, interfaceClassId and
     * supRoleCode.
     */
    @Override
    public void getObjectInfo()
        throws SQLException
    {
        LOGGER.entering(TSIBRoleData.class.getName(), "getObjectInfo");
        try
        {
            String queryStr = 
                "declare obj dwh.TSIBRoleData; begin obj := dwh."+getClassName()+"(g_id => ?); "+
                "obj.getObjectInfo("+
                "p_Code=> ?, "+
                "p_Name=> ?, "+
                "p_Note=> ?, "+
                "p_Created=> ?, "+
                "p_Creator=> ?, "+
                "p_InterfaceId=> ?, "+
                "p_SupRoleCode=> ?, "+
                "p_RoleGroupCode=> ?);"+
                "end;";
            cstm = getConnection().prepareCall(queryStr);
            cstm.setBigDecimal(1, id);
            // Out slots 2 to 9 follow the order of the named parameters in the block, and the
            // reads below use the same numbers.
            cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(4, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(5, java.sql.Types.DATE);
            cstm.registerOutParameter(6, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(7, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(8, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(9, java.sql.Types.VARCHAR);
            cstm.execute();
            code = cstm.getString(2);
            name = cstm.getString(3);
            note = cstm.getString(4);
            // Registered as DATE but read with getTimestamp, so any time-of-day part is kept; a
            // null value stays null.
            created = cstm.getTimestamp(5);
            creator = cstm.getString(6);
            interfaceClassId = cstm.getBigDecimal(7);
            supRoleCode = cstm.getString(8);
            // Setting this is what lets getRoleGroupCode stop querying once the value is non-null.
            roleGroupCode = cstm.getString(9);
        }
        catch (SQLException ex)
        {
            LOGGER.throwing(getClassName(), "getObjectInfo", ex);
            throw ex;
        }
        finally
        {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Queries on every call with the given dimension data code and parameter values; the result
     * also replaces the field.
     */
    public ArrayList<TRSRGDimItemList> getRGDimItemList(String dimDataCode,
                                                        String paramValues)
        throws SQLException
    {
        LOGGER.entering(TSIBRoleData.class.getName(), "getRGDimItemList");
        try
        {
            String queryStr = 
                "declare obj  dwh.TSIBRoleData ; begin obj := dwh."+getClassName()+"(g_id => ?); "+
                "obj.getRGDimItemList("+
                "p_dimdatacode=> ?, "+
                "p_paramvalues=> ?, "+
                "p_resultset=> ?);"+
                "end;";
            cstm = getConnection().prepareCall(queryStr);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, dimDataCode);
            cstm.setString(3, paramValues);
            // The procedure returns a ref cursor, which getObject hands back as a ResultSet.
            cstm.registerOutParameter(4, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            
            // Rows are copied while the statement is still open, since closing a statement also
            // closes its ResultSet. Try-with-resources closes the cursor before finally closes
            // cstm.
            try (ResultSet resultSet = (ResultSet)cstm.getObject(4))
            {
                // A new list is made before reading, so an empty cursor gives an empty list rather
                // than null.
                getRGDimItemList = new ArrayList<>();
                while (resultSet.next())
                {
                    // Columns are read by position 1 to 4 into the constructor's arguments, so the
                    // cursor's column order must match them.
                    getRGDimItemList.add(new TRSRGDimItemList(resultSet.getBigDecimal(1), resultSet.getBigDecimal(2), resultSet.getString(3), resultSet.getBigDecimal(4)));
                }
            }

        }
        catch (SQLException ex)
        {
            LOGGER.throwing(getClassName(), "getRGDimItemList", ex);
            throw ex;
        }
        finally
        {
            if (cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getRGDimItemList", getRGDimItemList);
        return getRGDimItemList;
    }
    
    /**
     * Returns the cached list when one is held; otherwise it runs the procedure once and keeps the
     * result until refresh.
     */
    public ArrayList<TRSAccessDataList> getAccessDataList()
        throws SQLException
    {
        LOGGER.entering(TSIBRoleData.class.getName(), "getAccessDataList");
        try
        {
            // A cache hit returns the same list object each time, so changes a caller makes to it
            // are seen by later callers.
            if (getAccessDataList != null)
            {
                LOGGER.exiting(TObjectType.class.getName(), "getAccessDataList", getAccessDataList);
                return getAccessDataList;
            }

            String queryStr = 
                "declare obj  dwh.TSIBRoleData ; begin obj := dwh."+getClassName()+"(g_id => ?); "+
                "obj.getAccessDataList("+
                "p_resultset=> ?);"+
                "end;";
            cstm = getConnection().prepareCall(queryStr);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            
            try (ResultSet resultSet = (ResultSet)cstm.getObject(2))
            {
                // The field is assigned before the rows are read, so it can hold a partly filled
                // list if reading fails.
                getAccessDataList = new ArrayList<>();
                while (resultSet.next())
                {
                    // Eight cursor columns map by position: 1–2 and 8 are numbers, 3–7 are
                    // strings.
                    getAccessDataList.add(new TRSAccessDataList(resultSet.getBigDecimal(1), resultSet.getBigDecimal(2), resultSet.getString(3), resultSet.getString(4), resultSet.getString(5), resultSet.getString(6), resultSet.getString(7), resultSet.getBigDecimal(8)));
                }
            }

        }
        catch (SQLException ex)
        {
            // Clears a list that may be only partly filled, so the next call queries again instead
            // of serving incomplete data.
            getAccessDataList = null;
            LOGGER.throwing(getClassName(), "getAccessDataList", ex);
            throw ex;
        }
        finally
        {
            if (cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getAccessDataList", getAccessDataList);
        return getAccessDataList;
    }
    
    /**
     * Same flow and column mapping as getRGDimItemList, but it calls getRGOffDimItemList and
     * stores the result in its own field.
     */
    public ArrayList<TRSRGDimItemList> getRGOffDimItemList(String dimDataCode,
                                                           String paramValues)
        throws SQLException
    {
        LOGGER.entering(TSIBRoleData.class.getName(), "getRGOffDimItemList");
        try
        {
            String queryStr = 
                "declare obj  dwh.TSIBRoleData ; begin obj := dwh."+getClassName()+"(g_id => ?); "+
                "obj.getRGOffDimItemList("+
                "p_dimdatacode=> ?, "+
                "p_paramvalues=> ?, "+
                "p_resultset=> ?);"+
                "end;";
            cstm = getConnection().prepareCall(queryStr);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, dimDataCode);
            cstm.setString(3, paramValues);
            cstm.registerOutParameter(4, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            
            try (ResultSet resultSet = (ResultSet)cstm.getObject(4))
            {
                getRGOffDimItemList = new ArrayList<>();
                while (resultSet.next())
                {
                    getRGOffDimItemList.add(new TRSRGDimItemList(resultSet.getBigDecimal(1), resultSet.getBigDecimal(2), resultSet.getString(3), resultSet.getBigDecimal(4)));
                }
            }

        }
        catch (SQLException ex)
        {
            LOGGER.throwing(getClassName(), "getRGOffDimItemList", ex);
            throw ex;
        }
        finally
        {
            if (cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getRGOffDimItemList", getRGOffDimItemList);
        return getRGOffDimItemList;
    }
    
    /**
     * Calls syncOraGrant for the given data set id; placeholder 1 is g_id and 2 is that id.
     */
    public void syncOraGrant(BigDecimal dataSetId)
        throws SQLException
    {
        LOGGER.entering(TSIBRoleData.class.getName(), "syncOraGrant");
        try
        {
            String queryStr = 
                "declare obj dwh.TSIBRoleData; begin obj := dwh."+getClassName()+"(g_id => ?); "+
                "obj.syncOraGrant("+
                "p_OraDataSetId=> ?);"+
                "end;";
            cstm = getConnection().prepareCall(queryStr);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, dataSetId);
            cstm.execute();
        }
        catch (SQLException ex)
        {
            LOGGER.throwing(getClassName(), "syncOraGrant", ex);
            throw ex;
        }
        finally
        {
            if (cstm != null)
                cstm.close();
        }
    }
}
