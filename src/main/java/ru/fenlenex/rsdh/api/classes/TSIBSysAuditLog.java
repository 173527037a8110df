/*
 * Gives a system audit log its own database calls for two inherited operations: building a data
 * query string from filters, sort order and column values, and fetching the HTML details of one
 * log entry as a CLOB. Each call constructs the log object from the inherited id in a PL/SQL
 * block, binds by position on the shared cstm statement, and closes it in finally.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.SQLException;

/**
 * Журнал регистрации событий ДД
 */
public class TSIBSysAuditLog extends TSIBAuditLog
{
    public TSIBSysAuditLog(BigDecimal id)
    {
        super(id);
    }
    
    @Override
    public void refresh()
    {
        LOGGER.entering(TSIBSysAuditLog.class.getName(), "refresh");
        super.refresh();
    }
    
    /**
     * Returns the string that the database function builds from the three inputs.
     */
    @Override
    public String makeGetDataSQL(String paramValues,
                                 String sortOrder,
                                 String columnValues)
        throws SQLException
    {
        LOGGER.entering(TSIBSysAuditLog.class.getName(), "makeGetDataSQL");
        try
        {
            // Slot 2 is the function result, so the three inputs bind at 3, 4 and 5.
            String queryStr = 
                "declare obj dwh.TSIBSysAuditLog; begin obj := dwh."+getClassName()+"(g_id => ?); "+
                "? := obj.makeGetDataSQL("+
                "p_ParamValues=> ?, "+
                "p_SortOrder=> ?, "+
                "p_ColumnValues=> ?);"+
                "end;";
            cstm = getConnection().prepareCall(queryStr);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, paramValues);
            cstm.setString(4, sortOrder);
            cstm.setString(5, columnValues);
            // The result is registered as VARCHAR, so it comes back through getString.
            cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
            cstm.execute();
            return cstm.getString(2);
        }
        catch (SQLException ex)
        {
            LOGGER.throwing(getClassName(), "makeGetDataSQL", ex);
            throw ex;
        }
        finally
        {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Returns its result through the caller's array: only element 0 is written. A null array
     * throws NullPointerException, and an empty one throws ArrayIndexOutOfBoundsException after
     * the call has run.
     */
    @Override
    public void getEventHTMLInfo(BigDecimal entryId,
                                 Clob[] HTMLData)
        throws SQLException
    {
        LOGGER.entering(TSIBSysAuditLog.class.getName(), "getEventHTMLInfo");
        try
        {
            String queryStr = 
                "declare obj dwh.TSIBSysAuditLog; begin obj := dwh."+getClassName()+"(g_id => ?); "+
                "obj.getEventHTMLInfo("+
                "p_EntryId=> ?, "+
                "p_HTMLData=> ?);"+
                "end;";
            cstm = getConnection().prepareCall(queryStr);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, entryId);
            cstm.registerOutParameter(3, java.sql.Types.CLOB);
            cstm.execute();
            // The CLOB is taken from slot 3 before finally closes the statement.
            HTMLData[0] = cstm.getClob(3);
        }
        catch (SQLException ex)
        {
            LOGGER.throwing(getClassName(), "getEventHTMLInfo", ex);
            throw ex;
        }
        finally
        {
            if (cstm != null)
                cstm.close();
        }
    }
}
