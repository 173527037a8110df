/*
 * Wraps a database-side dwh.TLDRTableBD object. Each method opens an anonymous PL/SQL block that
 * rebuilds the object from this.id through the constructor named by getClassName(), calls one of
 * its methods, and copies the output back into Java. Three lists are read from ref cursors and
 * kept in fields. getEditableColumnList and getRDList return the stored list once it is loaded,
 * while getBDConstraintList queries again on every call because its rows depend on rowId. refresh
 * clears these fields along with the inherited state, so the next read goes back to the database.
 * Every call reuses the inherited cstm statement field and closes it before returning.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSConstraintList;
import ru.fenlenex.rsdh.api.rs.TRSDSColumnListShort;
import ru.fenlenex.rsdh.api.rs.TRSRegisteredData;

public class TLDRTableBD
extends TBCLTable
{
  public TLDRTableBD(BigDecimal id)
  {
    super(id);
  }

  /**
   * Cleared by refresh but assigned nowhere in this class; the table id reaches callers through
   * getTableWH's array instead.
   */
  protected BigDecimal tableWHId;

  public void refresh()
  {
    LOGGER.entering(TLDRTableBD.class.getName(), "refresh");
    // Parent state is reset first, then this class's cached values, so the next getter call
    // reloads each of them.
    super.refresh();
    this.tableWHId = null;
	this.getEditableColumnList = null;
	this.getBDConstraintList = null;
	this.getRDList = null;
  }

  public BigDecimal getTableWHId()
    throws SQLException
  {
    LOGGER.entering(TLDRTableBD.class.getName(), "getTableWHId");
    // Every call ends here with SQLException; the id itself is read by getTableWH.
    throw new SQLException("\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
  }

  /**
   * Returns the id through element 0 of the caller's array, so the array must be non-null with
   * length at least 1. The PL/SQL call runs before the write, so a bad array fails only after the
   * database work is done.
   */
  public void getTableWH(BigDecimal[] tableWHId)
    throws SQLException
  {
    LOGGER.entering(TLDRTableBD.class.getName(), "getTableWH");
    try
    {
      // Placeholder 1 binds this.id into the constructor; placeholder 2 is the NUMBER out
      // parameter p_TableWHId.
      String callLine = "declare obj dwh.TLDRTableBD; begin obj := dwh." + getClassName() + "(g_id => ?); " + 
        		"obj.getTableWH(" +
        		"p_TableWHId=> ?" + 
        		");"  +
        		"end;";
      this.cstm = getConnection().prepareCall(callLine);
      this.cstm.setBigDecimal(1, this.id);
      this.cstm.registerOutParameter(2, Types.NUMERIC);
      this.cstm.execute();
      tableWHId[0] = this.cstm.getBigDecimal(2);
    }
    catch (SQLException ex)
    {
      LOGGER.throwing(getClassName(), "getTableWH", ex);
      throw ex;
    }
    finally
    {
      // Runs on success and on failure alike, so the statement is closed whether execute succeeded
      // or threw.
      if (this.cstm != null) {
        this.cstm.close();
      }
    }
  }

  /**
   * Cache for getEditableColumnList. Null means not loaded yet; an empty list is a loaded result
   * and is returned without a new query.
   */
  private ArrayList<TRSDSColumnListShort> getEditableColumnList;

  public ArrayList<TRSDSColumnListShort> getEditableColumnList()
    throws SQLException
  {
    LOGGER.entering(TLDRTableBD.class.getName(), "getEditableColumnList");
    try
    {
      // The cached result is returned as the same ArrayList instance, so changes a caller makes to
      // it show up in later calls until refresh.
      if (this.getEditableColumnList != null)
      {
        LOGGER.exiting(TObjectType.class.getName(), "getEditableColumnList", this.getEditableColumnList);
        return this.getEditableColumnList;
      }
      String callLine = "declare obj  dwh.TLDRTableBD ; begin obj := dwh." + getClassName() + "(g_id => ?); " + 
        		"obj.getEditableColumnList(" +
        		"p_resultset=> ?" + 
        		");"  +
        		"end;";
      this.cstm = getConnection().prepareCall(callLine);
      this.cstm.setBigDecimal(1, this.id);
      this.cstm.registerOutParameter(2, OracleTypes.CURSOR);
      this.cstm.execute();

      // The out cursor arrives as a ResultSet and is closed in the inner finally, before the outer
      // finally closes the statement that produced it.
      ResultSet rset = (ResultSet)this.cstm.getObject(2);

      try
      {
        // Rows are gathered in a local list and stored only after the cursor is fully read, so a
        // failure mid-read leaves the cache null and the next call retries.
        ArrayList<TRSDSColumnListShort> list = new ArrayList();
        while (rset.next()) {
          list.add(new TRSDSColumnListShort(rset.getBigDecimal(1), rset.getString(2), rset.getString(3)));
        }
        this.getEditableColumnList = list;
      }
      finally
      {
        if (rset != null)
          rset.close();
      }
    }
    catch (SQLException ex)
    {
      LOGGER.throwing(getClassName(), "getEditableColumnList", ex);
      throw ex;
    }
    finally
    {
      if (this.cstm != null) {
        this.cstm.close();
      }
    }
    LOGGER.exiting(TObjectType.class.getName(), "getEditableColumnList", this.getEditableColumnList);
    return this.getEditableColumnList;
  }

  public String makeGetDataSQL(String paramValues, String sortOrder, String columnValues)
    throws SQLException
  {
    LOGGER.entering(TLDRTableBD.class.getName(), "makeGetDataSQL");
    try
    {
      // Placeholders are numbered in text order: 1 is g_id, 2 is the function result, and 3 to 5
      // are p_ParamValues, p_SortOrder and p_ColumnValues. That is why the setters below use 3, 4
      // and 5 and the result is read from 2.
      String callLine = "declare obj dwh.TLDRTableBD; begin obj := dwh." + getClassName() + "(g_id => ?); " + 
        		"? := obj.makeGetDataSQL(" +
        		"p_ParamValues=> ?, " + 
        		"p_SortOrder=> ?, " + 
        		"p_ColumnValues=> ?" + 
        		");"  +
        		"end;";
      this.cstm = getConnection().prepareCall(callLine);
      this.cstm.setBigDecimal(1, this.id);
      this.cstm.setString(3, paramValues);
      this.cstm.setString(4, sortOrder);
      this.cstm.setString(5, columnValues);
      this.cstm.registerOutParameter(2, Types.VARCHAR);
      this.cstm.execute();
      // Returns the generated text from the VARCHAR output. Nothing is cached, so each call asks
      // the database again.
      return this.cstm.getString(2);
    }
    catch (SQLException ex)
    {
      LOGGER.throwing(getClassName(), "makeGetDataSQL", ex);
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
   * Holds the most recent getBDConstraintList result; it is overwritten on every call and read
   * back only by that same call.
   */
  private ArrayList<TRSConstraintList> getBDConstraintList;

  public ArrayList<TRSConstraintList> getBDConstraintList(String rowId)
    throws SQLException
  {
    LOGGER.entering(TLDRTableBD.class.getName(), "getBDConstraintList");
    try
    {
      String callLine = "declare obj  dwh.TLDRTableBD ; begin obj := dwh." + getClassName() + "(g_id => ?); " + 
        		"obj.getBDConstraintList(" +
        		"p_rowid=> ?, " + 
        		"p_resultset=> ?" + 
        		");"  +
        		"end;";
      this.cstm = getConnection().prepareCall(callLine);
      this.cstm.setBigDecimal(1, this.id);
      this.cstm.setString(2, rowId);
      this.cstm.registerOutParameter(3, OracleTypes.CURSOR);
      this.cstm.execute();

      ResultSet rset = (ResultSet)this.cstm.getObject(3);

      try
      {
        // Each call starts a fresh list in the field, so the result reflects the rowId passed now
        // rather than an earlier one.
        this.getBDConstraintList = new ArrayList();
        while (rset.next()) {
          // Cursor columns map by position: 1 and 6 are read as numbers, and 2 to 5 and 7 as
          // strings, in the TRSConstraintList constructor's argument order.
          this.getBDConstraintList.add(new TRSConstraintList(rset.getBigDecimal(1), rset.getString(2), rset.getString(3), rset.getString(4), rset.getString(5), rset.getBigDecimal(6), rset.getString(7)));
        }
      }
      finally
      {
        if (rset != null)
          rset.close();
      }
    }
    catch (SQLException ex)
    {
      LOGGER.throwing(getClassName(), "getBDConstraintList", ex);
      throw ex;
    }
    finally
    {
      if (this.cstm != null) {
        this.cstm.close();
      }
    }
    LOGGER.exiting(TObjectType.class.getName(), "getBDConstraintList", this.getBDConstraintList);
    return this.getBDConstraintList;
  }

  /**
   * Cache for getRDList, following the same rule as getEditableColumnList: null means unloaded,
   * and an empty loaded list stays cached.
   */
  private ArrayList<TRSRegisteredData> getRDList;

  public ArrayList<TRSRegisteredData> getRDList()
    throws SQLException
  {
    LOGGER.entering(TLDRTableBD.class.getName(), "getRDList");
    try
    {
      if (this.getRDList != null)
      {
        LOGGER.exiting(TObjectType.class.getName(), "getRDList", this.getRDList);
        return this.getRDList;
      }
      String callLine = "declare obj  dwh.TLDRTableBD ; begin obj := dwh." + getClassName() + "(g_id => ?); " + 
        		"obj.getRDList(" +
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
        ArrayList<TRSRegisteredData> list = new ArrayList();
        while (rset.next()) {
          // Thirteen cursor columns are read by position. Column 2 is read as a timestamp, columns
          // 1, 4, 5, 9 and 11 as numbers, and the rest as strings.
          list.add(new TRSRegisteredData(rset.getBigDecimal(1), rset.getTimestamp(2), rset.getString(3), rset.getBigDecimal(4), rset.getBigDecimal(5), rset.getString(6), rset.getString(7), rset.getString(8), rset.getBigDecimal(9), rset.getString(10), rset.getBigDecimal(11), rset.getString(12), rset.getString(13)));
        }
        this.getRDList = list;
      }
      finally
      {
        if (rset != null)
          rset.close();
      }
    }
    catch (SQLException ex)
    {
      LOGGER.throwing(getClassName(), "getRDList", ex);
      throw ex;
    }
    finally
    {
      if (this.cstm != null) {
        this.cstm.close();
      }
    }
    LOGGER.exiting(TObjectType.class.getName(), "getRDList", this.getRDList);
    return this.getRDList;
  }
}
