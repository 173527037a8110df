/*
 * Keeps one section row: its id, name and level, the first line number, a line prefix and a line
 * number. It also holds a flag for always using the prefix, a section ending, a delimiter string,
 * and a flag for allowing the delimiter inside values. The constructor and setters only store
 * these, without checks. getItem maps sectionId under the fixed class code TLDRSCFileSection to a
 * TObjectType through ObjectsFactory.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSSCSectionList {

  protected BigDecimal sectionId;
  protected String name;
  protected BigDecimal sectionLevel;
  protected BigDecimal firstLineNumber;
  protected String linePrefix;
  protected BigDecimal lineNumber;
  protected boolean prefixAlways;
  protected String sectionEnding;
  protected String delimStr;
  protected boolean enableDelimInValue;

  /**
   * All ten values are required in field order, since no other constructor exists. The two
   * booleans are primitives and so can never be null, unlike the String and BigDecimal fields.
   */
  public TRSSCSectionList(
      BigDecimal sectionId,
      String name,
      BigDecimal sectionLevel,
      BigDecimal firstLineNumber,
      String linePrefix,
      BigDecimal lineNumber,
      boolean prefixAlways,
      String sectionEnding,
      String delimStr,
      boolean enableDelimInValue
      ) {
    super();
    this.sectionId = sectionId;
    this.name = name;
    this.sectionLevel = sectionLevel;
    this.firstLineNumber = firstLineNumber;
    this.linePrefix = linePrefix;
    this.lineNumber = lineNumber;
    this.prefixAlways = prefixAlways;
    this.sectionEnding = sectionEnding;
    this.delimStr = delimStr;
    this.enableDelimInValue = enableDelimInValue;
  }

  /**
   * Only sectionId, read through its overridable getter, varies between calls. Any SQLException
   * from the factory is passed to the caller.
   */
  public TObjectType getItem() throws SQLException{
    return ObjectsFactory.createObjById(
        "TLDRSCFileSection", 
        getSectionId()
        );
  }

  public void setSectionId(BigDecimal sectionId) {
    this.sectionId = sectionId;
  }

  public BigDecimal getSectionId() {
    return sectionId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setSectionLevel(BigDecimal sectionLevel) {
    this.sectionLevel = sectionLevel;
  }

  public BigDecimal getSectionLevel() {
    return sectionLevel;
  }

  public void setFirstLineNumber(BigDecimal firstLineNumber) {
    this.firstLineNumber = firstLineNumber;
  }

  public BigDecimal getFirstLineNumber() {
    return firstLineNumber;
  }

  public void setLinePrefix(String linePrefix) {
    this.linePrefix = linePrefix;
  }

  public String getLinePrefix() {
    return linePrefix;
  }

  public void setLineNumber(BigDecimal lineNumber) {
    this.lineNumber = lineNumber;
  }

  public BigDecimal getLineNumber() {
    return lineNumber;
  }

  public void setPrefixAlways(boolean prefixAlways) {
    this.prefixAlways = prefixAlways;
  }

  public boolean isPrefixAlways() {
    return prefixAlways;
  }

  public void setSectionEnding(String sectionEnding) {
    this.sectionEnding = sectionEnding;
  }

  public String getSectionEnding() {
    return sectionEnding;
  }

  public void setDelimStr(String delimStr) {
    this.delimStr = delimStr;
  }

  public String getDelimStr() {
    return delimStr;
  }

  public void setEnableDelimInValue(boolean enableDelimInValue) {
    this.enableDelimInValue = enableDelimInValue;
  }

  public boolean isEnableDelimInValue() {
    return enableDelimInValue;
  }
}
