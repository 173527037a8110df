/*
 * Adds nothing to TLDRTableWHFactAbs; refresh logs its entry, then runs the parent's refresh
 * unchanged.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

public class TLDRTableWHFact
extends TLDRTableWHFactAbs
{
  public TLDRTableWHFact(BigDecimal id)
  {
    super(id);
  }

  public void refresh()
  {
    LOGGER.entering(TLDRTableWHFact.class.getName(), "refresh");
    super.refresh();
  }
}
