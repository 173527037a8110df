package ru.fenlenex.rsdh.api.rs;

/**
 * One row with a single text value (the first column of the cursor).
 */
public class TRSAnyTextList {

  protected String text;

  public TRSAnyTextList(
      String text
      ) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
