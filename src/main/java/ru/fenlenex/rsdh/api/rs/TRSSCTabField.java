/*
 * Holds one field row: its id and class code, then its code, name, note, order number, length,
 * position, null synonym and column id. Values are set by the constructor or the setters and
 * returned unchanged by the getters. getItem looks the field up through ObjectsFactory with the
 * row's own class code and id, so the class used for the lookup comes from the data rather than
 * from a constant.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

/**
 * Compared with TRSSCSectionFieldList, this row keeps a class code and drops the section placement
 * values. Both classes share the sCTabField field names.
 */
public class TRSSCTabField {

  protected BigDecimal sCTabFieldId;
  protected String fieldClassCode;
  protected String sCTabFieldCode;
  protected String sCTabFieldName;
  protected String sCTabFieldNote;
  protected BigDecimal sCTabFieldOrderNum;
  protected BigDecimal sCTabFieldLength;
  protected BigDecimal sCTabFieldPos;
  protected String sCTabFieldNullSynonym;
  protected BigDecimal sCTabFieldGTColumnId;

  /**
   * Ten values are taken in field order, and none is checked. fieldClassCode is stored as given
   * and is first used when getItem passes it on.
   */
  public TRSSCTabField(
      BigDecimal sCTabFieldId,
      String fieldClassCode,
      String sCTabFieldCode,
      String sCTabFieldName,
      String sCTabFieldNote,
      BigDecimal sCTabFieldOrderNum,
      BigDecimal sCTabFieldLength,
      BigDecimal sCTabFieldPos,
      String sCTabFieldNullSynonym,
      BigDecimal sCTabFieldGTColumnId
      ) {
    super();
    this.sCTabFieldId = sCTabFieldId;
    this.fieldClassCode = fieldClassCode;
    this.sCTabFieldCode = sCTabFieldCode;
    this.sCTabFieldName = sCTabFieldName;
    this.sCTabFieldNote = sCTabFieldNote;
    this.sCTabFieldOrderNum = sCTabFieldOrderNum;
    this.sCTabFieldLength = sCTabFieldLength;
    this.sCTabFieldPos = sCTabFieldPos;
    this.sCTabFieldNullSynonym = sCTabFieldNullSynonym;
    this.sCTabFieldGTColumnId = sCTabFieldGTColumnId;
  }

  /**
   * Both arguments are read through the getters at call time, so an earlier setFieldClassCode or
   * setSCTabFieldId call changes what is looked up. An SQLException from the factory propagates to
   * the caller.
   */
  public TObjectType getItem() throws SQLException{
    return ObjectsFactory.createObjById(
        getFieldClassCode(),
        getSCTabFieldId()
        );
  }

  public void setSCTabFieldId(BigDecimal sCTabFieldId) {
    this.sCTabFieldId = sCTabFieldId;
  }

  public BigDecimal getSCTabFieldId() {
    return sCTabFieldId;
  }

  public void setFieldClassCode(String fieldClassCode) {
    this.fieldClassCode = fieldClassCode;
  }

  public String getFieldClassCode() {
    return fieldClassCode;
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
}
