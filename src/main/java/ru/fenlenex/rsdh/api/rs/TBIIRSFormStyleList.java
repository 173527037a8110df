/*
 * Holds one form style row as read-only values. The constructor takes the six values by position
 * and stores them unchanged, and each getter returns the stored value. No field changes after
 * construction unless a subclass writes to the protected fields.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * One form style row: id, code, name, note, creation date and creator.
 */
public class TBIIRSFormStyleList {

  protected BigDecimal styleId;
  protected String styleCode;
  protected String styleName;
  protected String styleNote;
  protected Timestamp styleCreated;
  protected String styleCreator;

  /**
   * Accepts null for any of the six values without checking, and keeps it as null.
   */
  public TBIIRSFormStyleList(
      BigDecimal styleId,
      String styleCode,
      String styleName,
      String styleNote,
      Timestamp styleCreated,
      String styleCreator
      ) {
    this.styleId = styleId;
    this.styleCode = styleCode;
    this.styleName = styleName;
    this.styleNote = styleNote;
    this.styleCreated = styleCreated;
    this.styleCreator = styleCreator;
  }

  public BigDecimal getStyleId() {
    return styleId;
  }

  public String getStyleCode() {
    return styleCode;
  }

  public String getStyleName() {
    return styleName;
  }

  public String getStyleNote() {
    return styleNote;
  }

  public Timestamp getStyleCreated() {
    return styleCreated;
  }

  public String getStyleCreator() {
    return styleCreator;
  }
}
