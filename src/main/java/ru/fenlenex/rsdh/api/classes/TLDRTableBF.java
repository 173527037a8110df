/*
 * Wraps a database-side dwh.TLDRTableBF object built from this.id by the constructor named by
 * getClassName(). getTableWH runs an anonymous PL/SQL block and returns the NUMBER out parameter
 * through a one-element array, while getTableWHId always throws SQLException.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

public class TLDRTableBF
extends TBCLTable
{
  public TLDRTableBF(BigDecimal id)
  {
    super(id);
  }

  protected BigDecimal tableWHId;

  public void refresh()
  {
    LOGGER.entering(TLDRTableBF.class.getName(), "refresh");
    super.refresh();
    // Clears the field after the parent's refresh; no method here sets it.
    this.tableWHId = null;
  }

  public BigDecimal getTableWHId()
    throws SQLException
  {
    LOGGER.entering(TLDRTableBF.class.getName(), "getTableWHId");
    throw new SQLException("\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
  }

  public void getTableWH(BigDecimal[] tableWHId)
    throws SQLException
  {
    LOGGER.entering(TLDRTableBF.class.getName(), "getTableWH");
    try
    {
      String callLine = "declare obj dwh.TLDRTableBF; begin obj := dwh." + getClassName() + "(g_id => ?); " + 
        		"obj.getTableWH(" +
        		"p_TableWHId=> ?" + 
        		");"  +
        		"end;";
      this.cstm = getConnection().prepareCall(callLine);
      this.cstm.setBigDecimal(1, this.id);
      this.cstm.registerOutParameter(2, Types.NUMERIC);
      this.cstm.execute();
      // Written only after execute succeeds; the caller's array needs length at least 1.
      tableWHId[0] = this.cstm.getBigDecimal(2);
    }
    catch (SQLException ex)
    {
      LOGGER.throwing(getClassName(), "getTableWH", ex);
      throw ex;
    }
    finally
    {
      if (this.cstm != null) {
        this.cstm.close();
      }
    }
  }
}
