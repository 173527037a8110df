/*
 * Wraps a database-side dwh.TLDRTableWHAutoHist object. Four methods return nothing: each builds
 * the object from this.id through the constructor named by getClassName(), passes at most one
 * string to the same-named PL/SQL method, and logs and rethrows any SQLException. getHKColumnList
 * instead reads a ref cursor into a list cached in a field, and refresh clears that cache after
 * the parent's state. The void methods leave the cache as it is, so a list loaded earlier stays in
 * place until refresh. All calls share the inherited cstm field and close it in finally.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSDSColumnListShort;

public class TLDRTableWHAutoHist
extends TLDRTableWH
{
  public TLDRTableWHAutoHist(BigDecimal id)
  {
    super(id);
  }

  public void refresh()
  {
    LOGGER.entering(TLDRTableWHAutoHist.class.getName(), "refresh");
    super.refresh();
    this.getHKColumnList = null;
  }

  /**
   * ColumnCode is bound as placeholder 2 after the object id at placeholder 1, and any failure is
   * logged and rethrown unchanged.
   */
  public void addHistColumn(String ColumnCode)
    throws SQLException
  {
    LOGGER.entering(TLDRTableWHAutoHist.class.getName(), "addHistColumn");
    try
    {
      String callLine = "declare obj dwh.TLDRTableWHAutoHist; begin obj := dwh." + getClassName() + "(g_id => ?); " + 
        		"obj.addHistColumn(" +
        		"p_ColumnCode=> ?" + 
        		");"  +
        		"end;";
      this.cstm = getConnection().prepareCall(callLine);
      this.cstm.setBigDecimal(1, this.id);
      this.cstm.setString(2, ColumnCode);
      this.cstm.execute();
    }
    catch (SQLException ex)
    {
      LOGGER.throwing(getClassName(), "addHistColumn", ex);
      throw ex;
    }
    finally
    {
      if (this.cstm != null) {
        this.cstm.close();
      }
    }
  }

  public void deleteHistColumn(String ColumnCode)
    throws SQLException
  {
    LOGGER.entering(TLDRTableWHAutoHist.class.getName(), "deleteHistColumn");
    try
    {
      String callLine = "declare obj dwh.TLDRTableWHAutoHist; begin obj := dwh." + getClassName() + "(g_id => ?); " + 
        		"obj.deleteHistColumn(" +
        		"p_ColumnCode=> ?" + 
        		");"  +
        		"end;";
      this.cstm = getConnection().prepareCall(callLine);
      this.cstm.setBigDecimal(1, this.id);
      this.cstm.setString(2, ColumnCode);
      this.cstm.execute();
    }
    catch (SQLException ex)
    {
      LOGGER.throwing(getClassName(), "deleteHistColumn", ex);
      throw ex;
    }
    finally
    {
      if (this.cstm != null) {
        this.cstm.close();
      }
    }
  }

  /**
   * ColumnList goes to the database as a single string; no splitting or checking of its contents
   * happens on this side.
   */
  public void addHKConstraint(String ColumnList)
    throws SQLException
  {
    LOGGER.entering(TLDRTableWHAutoHist.class.getName(), "addHKConstraint");
    try
    {
      String callLine = "declare obj dwh.TLDRTableWHAutoHist; begin obj := dwh." + getClassName() + "(g_id => ?); " + 
        		"obj.addHKConstraint(" +
        		"p_ColumnList=> ?" + 
        		");"  +
        		"end;";
      this.cstm = getConnection().prepareCall(callLine);
      this.cstm.setBigDecimal(1, this.id);
      this.cstm.setString(2, ColumnList);
      this.cstm.execute();
    }
    catch (SQLException ex)
    {
      LOGGER.throwing(getClassName(), "addHKConstraint", ex);
      throw ex;
    }
    finally
    {
      if (this.cstm != null) {
        this.cstm.close();
      }
    }
  }

  public void deleteHKConstraint()
    throws SQLException
  {
    LOGGER.entering(TLDRTableWHAutoHist.class.getName(), "deleteHKConstraint");
    try
    {
      // Only the object id is bound; the PL/SQL method is called with an empty argument list.
      String callLine = "declare obj dwh.TLDRTableWHAutoHist; begin obj := dwh." + getClassName() + "(g_id => ?); " + 
        		"obj.deleteHKConstraint();"  +
        		"end;";
      this.cstm = getConnection().prepareCall(callLine);
      this.cstm.setBigDecimal(1, this.id);
      this.cstm.execute();
    }
    catch (SQLException ex)
    {
      LOGGER.throwing(getClassName(), "deleteHKConstraint", ex);
      throw ex;
    }
    finally
    {
      if (this.cstm != null) {
        this.cstm.close();
      }
    }
  }

  /**
   * Null until the first load and again after refresh; an empty loaded list is still cached.
   */
  private ArrayList<TRSDSColumnListShort> getHKColumnList;

  public ArrayList<TRSDSColumnListShort> getHKColumnList()
    throws SQLException
  {
    LOGGER.entering(TLDRTableWHAutoHist.class.getName(), "getHKColumnList");
    try
    {
      // Returns the stored list itself rather than a copy, so all callers share one instance.
      if (this.getHKColumnList != null)
      {
        LOGGER.exiting(TObjectType.class.getName(), "getHKColumnList", this.getHKColumnList);
        return this.getHKColumnList;
      }
      String callLine = "declare obj  dwh.TLDRTableWHAutoHist ; begin obj := dwh." + getClassName() + "(g_id => ?); " + 
        		"obj.getHKColumnList(" +
        		"p_resultset=> ?" + 
        		");"  +
        		"end;";
      this.cstm = getConnection().prepareCall(callLine);
      this.cstm.setBigDecimal(1, this.id);
      this.cstm.registerOutParameter(2, OracleTypes.CURSOR);
      this.cstm.execute();

      ResultSet rset = (ResultSet)this.cstm.getObject(2);

      try
      {
        // Rows are filled into a local list and stored only when the cursor is fully read, so a
        // failed read leaves the cache null and the next call queries again.
        ArrayList<TRSDSColumnListShort> list = new ArrayList();
        while (rset.next()) {
          // Columns are read by position: 1 as a number, and 2 and 3 as strings, matching the
          // TRSDSColumnListShort constructor order.
          list.add(new TRSDSColumnListShort(rset.getBigDecimal(1), rset.getString(2), rset.getString(3)));
        }
        this.getHKColumnList = list;
      }
      finally
      {
        // Closes the cursor before the outer finally closes the statement.
        if (rset != null)
          rset.close();
      }
    }
    catch (SQLException ex)
    {
      LOGGER.throwing(getClassName(), "getHKColumnList", ex);
      throw ex;
    }
    finally
    {
      if (this.cstm != null) {
        this.cstm.close();
      }
    }
    LOGGER.exiting(TObjectType.class.getName(), "getHKColumnList", this.getHKColumnList);
    return this.getHKColumnList;
  }
}
