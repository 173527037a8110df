/*
 * Inherits all behaviour from TLDRTableWHAutoHist; refresh only logs its entry before delegating
 * to the parent's refresh.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

public class TLDRTableWHDim
extends TLDRTableWHAutoHist
{
  public TLDRTableWHDim(BigDecimal id)
  {
    super(id);
  }

  public void refresh()
  {
    LOGGER.entering(TLDRTableWHDim.class.getName(), "refresh");
    super.refresh();
  }
}
