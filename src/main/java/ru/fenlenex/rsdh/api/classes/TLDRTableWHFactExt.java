/*
 * Wraps a database-side dwh.TLDRTableWHFactExt object. getAncestorTable builds it from this.id
 * through the constructor named by getClassName(), calls its getAncestorTable procedure, and hands
 * back the NUMBER out parameter in the caller's one-element array. getAncestorTableId always
 * throws SQLException, and refresh clears ancestorTableId after the parent chain's refresh.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

public class TLDRTableWHFactExt
extends TLDRTableWHFactAbs
{
  public TLDRTableWHFactExt(BigDecimal id)
  {
    super(id);
  }

  protected BigDecimal ancestorTableId;

  public void refresh()
  {
    LOGGER.entering(TLDRTableWHFactExt.class.getName(), "refresh");
    super.refresh();
    this.ancestorTableId = null;
  }

  public BigDecimal getAncestorTableId()
    throws SQLException
  {
    LOGGER.entering(TLDRTableWHFactExt.class.getName(), "getAncestorTableId");
    throw new SQLException("\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
  }

  public void getAncestorTable(BigDecimal[] ancestorTableId)
    throws SQLException
  {
    LOGGER.entering(TLDRTableWHFactExt.class.getName(), "getAncestorTable");
    try
    {
      String callLine = "declare obj dwh.TLDRTableWHFactExt; begin obj := dwh." + getClassName() + "(g_id => ?); " + 
        		"obj.getAncestorTable(" +
        		"p_AncestorTableId=> ?" + 
        		");"  +
        		"end;";
      this.cstm = getConnection().prepareCall(callLine);
      this.cstm.setBigDecimal(1, this.id);
      this.cstm.registerOutParameter(2, Types.NUMERIC);
      this.cstm.execute();
      // Filled only after execute succeeds; a null or empty array fails here, after the database
      // call has already run.
      ancestorTableId[0] = this.cstm.getBigDecimal(2);
    }
    catch (SQLException ex)
    {
      LOGGER.throwing(getClassName(), "getAncestorTable", ex);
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
