/*
 * Adds no behaviour to TLDRTableWHNFact; refresh only logs its entry and delegates to the parent.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

public class TLDRTableWHAssc
extends TLDRTableWHNFact
{
  public TLDRTableWHAssc(BigDecimal id)
  {
    super(id);
  }

  public void refresh()
  {
    LOGGER.entering(TLDRTableWHAssc.class.getName(), "refresh");
    super.refresh();
  }
}
