/*
 * Stores one row for a field placed in a section. The row has the field's id, code, name, note,
 * order number, length, position, null synonym and column id, plus a line number, the section's
 * order number and the section id. Values arrive through the constructor or the setters and are
 * kept as given. getItem resolves the field id under the fixed class code TLDRSCSectField into a
 * TObjectType through ObjectsFactory.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * The first nine fields repeat those of TRSSCTabField, except that this class has no class code.
 * The last three add where the field sits within a section. All fields are BigDecimal or String,
 * so any of them may hold null.
 */
public class TRSSCSectionFieldList {

  protected BigDecimal sCTabFieldId;
  protected String sCTabFieldCode;
  protected String sCTabFieldName;
  protected String sCTabFieldNote;
  protected BigDecimal sCTabFieldOrderNum;
  protected BigDecimal sCTabFieldLength;
  protected BigDecimal sCTabFieldPos;
  protected String sCTabFieldNullSynonym;
  protected BigDecimal sCTabFieldGTColumnId;
  protected BigDecimal lineNumber;
  protected BigDecimal sectOrderNum;
  protected BigDecimal sectionID;

  /**
   * Twelve values are taken in field order, with no null, range or consistency checks between
   * them. No other constructor is declared.
   */
  public TRSSCSectionFieldList(
      BigDecimal sCTabFieldId,
      String sCTabFieldCode,
      String sCTabFieldName,
      String sCTabFieldNote,
      BigDecimal sCTabFieldOrderNum,
      BigDecimal sCTabFieldLength,
      BigDecimal sCTabFieldPos,
      String sCTabFieldNullSynonym,
      BigDecimal sCTabFieldGTColumnId,
      BigDecimal lineNumber,
      BigDecimal sectOrderNum,
      BigDecimal sectionID
      ) {
    super();
    this.sCTabFieldId = sCTabFieldId;
    this.sCTabFieldCode = sCTabFieldCode;
    this.sCTabFieldName = sCTabFieldName;
    this.sCTabFieldNote = sCTabFieldNote;
    this.sCTabFieldOrderNum = sCTabFieldOrderNum;
    this.sCTabFieldLength = sCTabFieldLength;
    this.sCTabFieldPos = sCTabFieldPos;
    this.sCTabFieldNullSynonym = sCTabFieldNullSynonym;
    this.sCTabFieldGTColumnId = sCTabFieldGTColumnId;
    this.lineNumber = lineNumber;
    this.sectOrderNum = sectOrderNum;
    this.sectionID = sectionID;
  }

  /**
   * The class code here is a constant, so every row resolves under the same class. Only
   * sCTabFieldId, read through its getter, varies between rows. A null id is passed on unchanged,
   * and any SQLException from ObjectsFactory reaches the caller.
   */
  public TObjectType getItem() throws SQLException{
    return ObjectsFactory.createObjById(
        "TLDRSCSectField", 
        getSCTabFieldId()
        );
  }

  public void setSCTabFieldId(BigDecimal sCTabFieldId) {
    this.sCTabFieldId = sCTabFieldId;
  }

  public BigDecimal getSCTabFieldId() {
    return sCTabFieldId;
  }

  public void setSCTabFieldCode(String sCTabFieldCode) {
    this.sCTabFieldCode = sCTabFieldCode;
  }

  public String getSCTabFieldCode() {
    return sCTabFieldCode;
  }

  public void setSCTabFieldName(String sCTabFieldName) {
    this.sCTabFieldName = sCTabFieldName;
  }

  public String getSCTabFieldName() {
    return sCTabFieldName;
  }

  public void setSCTabFieldNote(String sCTabFieldNote) {
    this.sCTabFieldNote = sCTabFieldNote;
  }

  public String getSCTabFieldNote() {
    return sCTabFieldNote;
  }

  public void setSCTabFieldOrderNum(BigDecimal sCTabFieldOrderNum) {
    this.sCTabFieldOrderNum = sCTabFieldOrderNum;
  }

  public BigDecimal getSCTabFieldOrderNum() {
    return sCTabFieldOrderNum;
  }

  public void setSCTabFieldLength(BigDecimal sCTabFieldLength) {
    this.sCTabFieldLength = sCTabFieldLength;
  }

  public BigDecimal getSCTabFieldLength() {
    return sCTabFieldLength;
  }

  public void setSCTabFieldPos(BigDecimal sCTabFieldPos) {
    this.sCTabFieldPos = sCTabFieldPos;
  }

  public BigDecimal getSCTabFieldPos() {
    return sCTabFieldPos;
  }

  public void setSCTabFieldNullSynonym(String sCTabFieldNullSynonym) {
    this.sCTabFieldNullSynonym = sCTabFieldNullSynonym;
  }

  public String getSCTabFieldNullSynonym() {
    return sCTabFieldNullSynonym;
  }

  public void setSCTabFieldGTColumnId(BigDecimal sCTabFieldGTColumnId) {
    this.sCTabFieldGTColumnId = sCTabFieldGTColumnId;
  }

  public BigDecimal getSCTabFieldGTColumnId() {
    return sCTabFieldGTColumnId;
  }

  public void setLineNumber(BigDecimal lineNumber) {
    this.lineNumber = lineNumber;
  }

  public BigDecimal getLineNumber() {
    return lineNumber;
  }

  public void setSectOrderNum(BigDecimal sectOrderNum) {
    this.sectOrderNum = sectOrderNum;
  }

  public BigDecimal getSectOrderNum() {
    return sectOrderNum;
  }

  public void setSectionID(BigDecimal sectionID) {
    this.sectionID = sectionID;
  }

  public BigDecimal getSectionID() {
    return sectionID;
  }
}
