package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

/**
 * One import log row: the imported object (id, class code and name, code, name), a status
 * and a message. The caller names no columns, so these names are not confirmed.
 */
public class TRSImportMetaLog {

  protected BigDecimal objectId;
  protected String objClassCode;
  protected String objClassName;
  protected String objectCode;
  protected String objectName;
  protected BigDecimal status;
  protected String message;

  public TRSImportMetaLog(
      BigDecimal objectId,
      String objClassCode,
      String objClassName,
      String objectCode,
      String objectName,
      BigDecimal status,
      String message
      ) {
    this.objectId = objectId;
    this.objClassCode = objClassCode;
    this.objClassName = objClassName;
    this.objectCode = objectCode;
    this.objectName = objectName;
    this.status = status;
    this.message = message;
  }

  public BigDecimal getObjectId() {
    return objectId;
  }

  public String getObjClassCode() {
    return objClassCode;
  }

  public String getObjClassName() {
    return objClassName;
  }

  public String getObjectCode() {
    return objectCode;
  }

  public String getObjectName() {
    return objectName;
  }

  public BigDecimal getStatus() {
    return status;
  }

  public String getMessage() {
    return message;
  }
}
