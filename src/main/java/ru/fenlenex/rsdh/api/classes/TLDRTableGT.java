/*
 * Wraps a database-side dwh.TLDRTableGT object. Each call runs an anonymous PL/SQL block that
 * builds the object from this.id through the constructor named by getClassName() and invokes one
 * method on it. getSourceClass returns a NUMBER through the caller's one-element array.
 * getTrAccordanceList reads a ref cursor into a list that stays cached in a field until refresh
 * clears it. getSourceClassId always throws SQLException. Both database calls go through the
 * inherited cstm field, which is closed in finally.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSTrAccordanceList;

public class TLDRTableGT
extends TBCLTable
{
  public TLDRTableGT(BigDecimal id)
  {
    super(id);
  }

  /**
   * Reset by refresh; not assigned anywhere in this class.
   */
  protected BigDecimal sourceClassId;

  public void refresh()
  {
    LOGGER.entering(TLDRTableGT.class.getName(), "refresh");
    super.refresh();
    this.sourceClassId = null;
	this.getTrAccordanceList = null;
  }

  public BigDecimal getSourceClassId()
    throws SQLException
  {
    LOGGER.entering(TLDRTableGT.class.getName(), "getSourceClassId");
    throw new SQLException("\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
  }

  /**
   * sourceClassId must be non-null with at least one element; element 0 receives p_SourceClassId
   * after execute.
   */
  public void getSourceClass(BigDecimal[] sourceClassId)
    throws SQLException
  {
    LOGGER.entering(TLDRTableGT.class.getName(), "getSourceClass");
    try
    {
      String callLine = "declare obj dwh.TLDRTableGT; begin obj := dwh." + getClassName() + "(g_id => ?); " + 
        		"obj.getSourceClass(" +
        		"p_SourceClassId=> ?" + 
        		");"  +
        		"end;";
      this.cstm = getConnection().prepareCall(callLine);
      this.cstm.setBigDecimal(1, this.id);
      this.cstm.registerOutParameter(2, Types.NUMERIC);
      this.cstm.execute();
      sourceClassId[0] = this.cstm.getBigDecimal(2);
    }
    catch (SQLException ex)
    {
      LOGGER.throwing(getClassName(), "getSourceClass", ex);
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
   * Null means not yet loaded; a loaded empty list stays cached and is returned without another
   * query.
   */
  private ArrayList<TRSTrAccordanceList> getTrAccordanceList;

  public ArrayList<TRSTrAccordanceList> getTrAccordanceList()
    throws SQLException
  {
    LOGGER.entering(TLDRTableGT.class.getName(), "getTrAccordanceList");
    try
    {
      if (this.getTrAccordanceList != null)
      {
        LOGGER.exiting(TObjectType.class.getName(), "getTrAccordanceList", this.getTrAccordanceList);
        return this.getTrAccordanceList;
      }
      String callLine = "declare obj  dwh.TLDRTableGT ; begin obj := dwh." + getClassName() + "(g_id => ?); " + 
        		"obj.getTrAccordanceList(" +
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
        // The list is stored in the field before any rows are read, so a partial list sits there
        // until the catch below clears it.
        this.getTrAccordanceList = new ArrayList();
        while (rset.next()) {
          // Eight columns are read by position: 1, 2 and 5 as numbers, and 3, 4, 6, 7 and 8 as
          // strings.
          this.getTrAccordanceList.add(new TRSTrAccordanceList(rset.getBigDecimal(1), rset.getBigDecimal(2), rset.getString(3), rset.getString(4), rset.getBigDecimal(5), rset.getString(6), rset.getString(7), rset.getString(8)));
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
      // Clearing the field on failure keeps a half-filled list from being returned as cached by
      // the next call.
      this.getTrAccordanceList = null;
      LOGGER.throwing(getClassName(), "getTrAccordanceList", ex);
      throw ex;
    }
    finally
    {
      if (this.cstm != null) {
        this.cstm.close();
      }
    }
    LOGGER.exiting(TObjectType.class.getName(), "getTrAccordanceList", this.getTrAccordanceList);
    return this.getTrAccordanceList;
  }
}
