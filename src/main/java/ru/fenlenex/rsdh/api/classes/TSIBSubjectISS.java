/*
 * Reads the metadata access list of a database subject object, filtered by class code and method
 * code. A PL/SQL block constructs the object from the inherited id, calls the procedure, and the
 * returned ref cursor is copied row by row into a list. The list is stored in a field that refresh
 * clears, but each call queries again.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import ru.fenlenex.rsdh.api.rs.TRSAccessMetaList;

/**
 * Субъект на основе ИС
 */
public class TSIBSubjectISS extends TBCLUserObject
{
    /**
     * Result of the most recent getSubjAccessMetaList call; it is replaced on each call and not
     * checked before querying.
     */
    private ArrayList<TRSAccessMetaList> getSubjAccessMetaList;
    
    public TSIBSubjectISS(BigDecimal id)
    {
        super(id);
    }
    
    @Override
    public void refresh()
    {
        LOGGER.entering(TSIBSubjectISS.class.getName(), "refresh");
        super.refresh();
        getSubjAccessMetaList = null;
    }
    
    /**
     * Binds g_id at 1, the two filter codes at 2 and 3, and the cursor out parameter at 4, then
     * copies every row into a new list.
     */
    public ArrayList<TRSAccessMetaList> getSubjAccessMetaList(String acMetaClassCode,
                                                              String acMetaMethodCode)
        throws SQLException
    {
        LOGGER.entering(TSIBSubjectISS.class.getName(), "getSubjAccessMetaList");
        try
        {
            String queryStr = 
                "declare obj  dwh.TSIBSubjectISS ; begin obj := dwh."+getClassName()+"(g_id => ?); "+
                "obj.getSubjAccessMetaList("+
                "p_acmetaclsscode=> ?, "+
                "p_acmetamthdcode=> ?, "+
                "p_resultset=> ?);"+
                "end;";
            cstm = getConnection().prepareCall(queryStr);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, acMetaClassCode);
            cstm.setString(3, acMetaMethodCode);
            cstm.registerOutParameter(4, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            
            // The cursor is read and closed before finally closes the statement, since closing the
            // statement would also close the cursor.
            try (ResultSet resultSet = (ResultSet)cstm.getObject(4))
            {
                getSubjAccessMetaList = new ArrayList<>();
                while (resultSet.next())
                {
                    // Fifteen columns by position: numbers at 1, 2, 7, 10 and 15, strings
                    // elsewhere. The cursor's column order must match the constructor's arguments.
                    getSubjAccessMetaList.add(new TRSAccessMetaList(resultSet.getBigDecimal(1), resultSet.getBigDecimal(2), resultSet.getString(3), resultSet.getString(4), resultSet.getString(5), resultSet.getString(6), resultSet.getBigDecimal(7), resultSet.getString(8), resultSet.getString(9), resultSet.getBigDecimal(10), resultSet.getString(11), resultSet.getString(12), resultSet.getString(13), resultSet.getString(14), resultSet.getBigDecimal(15)));
                }
            }

        }
        catch (SQLException ex)
        {
            LOGGER.throwing(getClassName(), "getSubjAccessMetaList", ex);
            throw ex;
        }
        finally
        {
            if (cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getSubjAccessMetaList", getSubjAccessMetaList);
        return getSubjAccessMetaList;
    }
}
