package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

/**
 * One user folder row: id, name, note, parent folder id and owner user id. The caller names no
 * columns, so the order of the last two ids is not confirmed.
 */
public class TRSFolderList {

  protected BigDecimal folderId;
  protected String folderName;
  protected String folderNote;
  protected BigDecimal supFolderId;
  protected BigDecimal userId;

  public TRSFolderList(
      BigDecimal folderId,
      String folderName,
      String folderNote,
      BigDecimal supFolderId,
      BigDecimal userId
      ) {
    this.folderId = folderId;
    this.folderName = folderName;
    this.folderNote = folderNote;
    this.supFolderId = supFolderId;
    this.userId = userId;
  }

  public BigDecimal getFolderId() {
    return folderId;
  }

  public String getFolderName() {
    return folderName;
  }

  public String getFolderNote() {
    return folderNote;
  }

  public BigDecimal getSupFolderId() {
    return supFolderId;
  }

  public BigDecimal getUserId() {
    return userId;
  }
}
