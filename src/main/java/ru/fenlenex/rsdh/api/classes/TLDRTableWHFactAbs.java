/*
 * Adds nothing to TLDRTableWH; its refresh logs its entry and then delegates straight to the
 * parent.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

public class TLDRTableWHFactAbs
extends TLDRTableWH
{
  public TLDRTableWHFactAbs(BigDecimal id)
  {
    super(id);
  }

  public void refresh()
  {
    LOGGER.entering(TLDRTableWHFactAbs.class.getName(), "refresh");
    super.refresh();
  }
}
