package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Относительно таблицы: <code>RegisteredFileList</code>
 * <p>
 * Представляет поля таблицы: Регистрация загружаемых файлов
 */
public class TRSRegisteredFileList
{
  /**
   * Соответствует полю: <b>REGISTEREDFILE_ID </b> <i>ID РФ </i>
   */
  protected BigDecimal registeredFileId;

  /**
   * Соответствует полю: <b>REGISTEREDFILE_REGMOMENT
   * </b> <i>Момент регистрации РФ </i>
   */
  protected Timestamp registeredFileRegMoment;

  /**
   * Соответствует полю: <b>REGISTEREDDATA_EXTBLOCKINFO
   * </b> <i>Доп. информация по РД </i>
   */
  protected String registeredDataExtBlockInfo;

  /**
   * Соответствует полю: <b>RDLOADSTATUS </b>
   * <i>Статус загрузки РД </i>
   */
  protected BigDecimal rDLoadStatus;

  /**
   * Соответствует полю: <b>REGISTEREDFILE_FILENAME
   * </b> <i>Имя файла РФ </i>
   */
  protected String registeredFileFileName;

  /**
   * Соответствует полю: <b>REGISTEREDFILE_FILECREATED
   * </b> <i>Дата и время создания РФ </i>
   */
  protected Timestamp registeredFileFileCreated;

  /**
   * Соответствует полю: <b>REGISTEREDFILE_FILESIZE </b>
   * <i>Размер файла РФ </i>
   */
  protected BigDecimal registeredFileFileSize;

  /**
   * <i>ID данных-источника РД </i>
   */
  protected BigDecimal sourceId;

  /**
   * <i>Код класса данных-источника РД </i>
   */
  protected String sourceClassCode;

  /**
   * <i>Код данных-источника РД </i>
   */
  protected String sourceCode;

  /**
   * <i>Наименование данных-источника РД </i>
   */
  protected String sourceName;

  /**
   * <i>ID узла загрузки РД </i>
   */
  protected BigDecimal loadNodeId;

  /**
   * <i>Наименование узла загрузки РД </i>
   */
  protected String loadNodeName;

  /**
   * <i>ID класса данных-источника РД </i>
   */
  protected BigDecimal sourceClassId;

  /**
   * <i>Код класса данных-источника РД </i>
   */
  protected String sourceClassClassCode;

  /**
   * <i>Наименование класса данных-источника
   * РД </i>
   */
  protected String sourceClassName;

  /**
   * Параметрический конструктор класса, требует на вход инициализации следующую
   * информацию:
   *
   * @param registeredFileId          ID РФ
   * @param registeredFileRegMoment   Момент регистрации РФ
   * @param registeredDataExtBlockInfo Доп. информация по РД
   * @param rDLoadStatus              Статус загрузки РД
   * @param registeredFileFileName    Имя файла РФ
   * @param registeredFileFileCreated Дата и время создания РФ
   * @param registeredFileFileSize    Размер файла РФ
   * @param sourceId                  ID данных-источника РД
   * @param sourceClassCode           Код класса данных-источника РД
   * @param sourceCode                Код данных-источника РД
   * @param sourceName                Наименование данных-источника РД
   * @param loadNodeId                ID узла загрузки РД
   * @param loadNodeName              Наименование узла загрузки РД
   * @param sourceClassId             ID класса данных-источника РД
   * @param sourceClassClassCode      Код класса данных-источника РД
   * @param sourceClassName           Наименование класса данных-источника РД
   */
  public TRSRegisteredFileList(java.math.BigDecimal registeredFileId, java.sql.Timestamp registeredFileRegMoment, java.lang.String registeredDataExtBlockInfo, java.math.BigDecimal rDLoadStatus, java.lang.String registeredFileFileName, java.sql.Timestamp registeredFileFileCreated, java.math.BigDecimal registeredFileFileSize, java.math.BigDecimal sourceId, java.lang.String sourceClassCode, java.lang.String sourceCode, java.lang.String sourceName, java.math.BigDecimal loadNodeId, java.lang.String loadNodeName, java.math.BigDecimal sourceClassId, java.lang.String sourceClassClassCode, java.lang.String sourceClassName)
  {
    // Every argument is stored as given, with no null or range check, so any object field may be
    // null after construction.
    this.registeredFileId = registeredFileId;
    // Both Timestamps, the registration moment and the file creation time, are kept by reference,
    // not copied; a later change made through the caller's reference shows up in this row.
    this.registeredFileRegMoment = registeredFileRegMoment;
    // These two columns keep their RD names (REGISTEREDDATA_EXTBLOCKINFO, RDLOADSTATUS) in this
    // file row, and so do their accessors; code that reads them must use the RD-named getters, not
    // file-named ones.
    this.registeredDataExtBlockInfo = registeredDataExtBlockInfo;
    this.rDLoadStatus = rDLoadStatus;
    this.registeredFileFileName = registeredFileFileName;
    this.registeredFileFileCreated = registeredFileFileCreated;
    // The file size is a BigDecimal, so any size the column returns fits without int or long
    // overflow; zero, a negative value and null are all stored without a check.
    this.registeredFileFileSize = registeredFileFileSize;
    // Sixteen positional arguments with runs of the same type (sourceClassCode, sourceCode,
    // sourceName are three Strings in a row), so a swapped pair still compiles; a call must follow
    // the parameter order exactly.
    this.sourceId = sourceId;
    this.sourceClassCode = sourceClassCode;
    this.sourceCode = sourceCode;
    this.sourceName = sourceName;
    this.loadNodeId = loadNodeId;
    this.loadNodeName = loadNodeName;
    this.sourceClassId = sourceClassId;
    this.sourceClassClassCode = sourceClassClassCode;
    this.sourceClassName = sourceClassName;
  }

  /**
   * Позволяет получить ключевое поле класса и по
   * нему взять экземпляр базового объекта системы, класса
   * TObjectType со всеми связанными объектами и выставить следующие
   * методы доступа:
   *
   * @return Экземпляр класса типа TLDRRegisteredFile
   * @throws SQLException Отлов исключений SQL
   */
  public ru.fenlenex.rsdh.api.classes.TObjectType getItem() throws SQLException
  {
    // The key is registeredFileId, read through the getter at call time, so an earlier
    // setRegisteredFileId call or a subclass override changes which object is fetched. The type
    // name is a string literal that the compiler does not check. Nothing is cached: each call asks
    // the factory again, and any SQLException reaches the caller unchanged.
    return ru.fenlenex.rsdh.api.ObjectsFactory.createObjById("TLDRRegisteredFile", getRegisteredFileId());
  }

  /**
   * Позволяет установить значение для поля:
   * REGISTEREDFILE_ID
   *
   * @param registeredFileId ID РФ
   */
  public void setRegisteredFileId(BigDecimal registeredFileId)
  {
    // This is the key that getItem uses, so setting it redirects later getItem calls; null is
    // accepted without a check.
    this.registeredFileId = registeredFileId;
  }

  /**
   * Позволяет получить значение для поля: REGISTEREDFILE_ID
   *
   * @return REGISTEREDFILE_ID
   */
  public java.math.BigDecimal getRegisteredFileId()
  {
    return this.registeredFileId;
  }

  /**
   * Позволяет установить значение для поля:
   * REGISTEREDFILE_REGMOMENT
   *
   * @param registeredFileRegMoment Момент регистрации РФ
   */
  public void setRegisteredFileRegMoment(Timestamp registeredFileRegMoment)
  {
    // Only the reference is stored; the caller keeps sharing this mutable Timestamp.
    this.registeredFileRegMoment = registeredFileRegMoment;
  }

  /**
   * Позволяет получить значение для поля:
   * REGISTEREDFILE_REGMOMENT
   *
   * @return Момент регистрации РФ
   */
  public java.sql.Timestamp getRegisteredFileRegMoment()
  {
    // Returns the stored Timestamp itself, so changing the result changes this object.
    return this.registeredFileRegMoment;
  }

  /**
   * Позволяет установить значение для поля:
   * REGISTEREDDATA_EXTBLOCKINFO
   *
   * @param registeredDataExtBlockInfo доп. информация по РД
   */
  public void setRegisteredDataExtBlockInfo(String registeredDataExtBlockInfo)
  {
    this.registeredDataExtBlockInfo = registeredDataExtBlockInfo;
  }

  /**
   * Позволяет получить значение для поля:
   * REGISTEREDDATA_EXTBLOCKINFO
   *
   * @return REGISTEREDDATA_EXTBLOCKINFO
   */
  public java.lang.String getRegisteredDataExtBlockInfo()
  {
    return this.registeredDataExtBlockInfo;
  }

  /**
   * Позволяет установить значение для поля:
   * RDLOADSTATUS
   *
   * @param rDLoadStatus статус загрузки данных
   */
  public void setRDLoadStatus(BigDecimal rDLoadStatus)
  {
    this.rDLoadStatus = rDLoadStatus;
  }

  /**
   * Позволяет получить значение для поля:
   * RDLOADSTATUS
   *
   * @return RDLOADSTATUS
   */
  public java.math.BigDecimal getRDLoadStatus()
  {
    return this.rDLoadStatus;
  }

  /**
   * Позволяет установить значение для поля:
   * REGISTEREDFILE_FILENAME
   *
   * @param registeredFileFileName Имя файла РФ
   */
  public void setRegisteredFileFileName(String registeredFileFileName)
  {
    this.registeredFileFileName = registeredFileFileName;
  }

  /**
   * Позволяет получить значение для поля:
   * REGISTEREDFILE_FILENAME
   *
   * @return Имя файла РФ
   */
  public java.lang.String getRegisteredFileFileName()
  {
    return this.registeredFileFileName;
  }

  /**
   * Позволяет установить значение для поля:
   * REGISTEREDFILE_FILECREATED
   *
   * @param registeredFileFileCreated Дата и время создания РФ
   */
  public void setRegisteredFileFileCreated(Timestamp registeredFileFileCreated)
  {
    // Only the reference is stored; the caller keeps sharing this mutable Timestamp.
    this.registeredFileFileCreated = registeredFileFileCreated;
  }

  /**
   * Позволяет получить значение для поля:
   * REGISTEREDFILE_FILECREATED
   *
   * @return Дата и время создания РФ
   */
  public java.sql.Timestamp getRegisteredFileFileCreated()
  {
    // Returns the stored Timestamp itself, so changing the result changes this object.
    return this.registeredFileFileCreated;
  }

  /**
   * Позволяет установить значение для поля:
   * REGISTEREDFILE_FILESIZE
   *
   * @param registeredFileFileSize Размер файла РФ
   */
  public void setRegisteredFileFileSize(BigDecimal registeredFileFileSize)
  {
    // No sign or range check is made; null, zero and negative values are stored as given.
    this.registeredFileFileSize = registeredFileFileSize;
  }

  /**
   * Позволяет получить значение для поля:
   * REGISTEREDFILE_FILESIZE
   *
   * @return Размер файла РФ
   */
  public java.math.BigDecimal getRegisteredFileFileSize()
  {
    return this.registeredFileFileSize;
  }

  /**
   * Позволяет установить значение для поля:
   * ID данных-источника РД
   *
   * @param sourceId ID данных-источника РД
   */
  public void setSourceId(BigDecimal sourceId)
  {
    this.sourceId = sourceId;
  }

  /**
   * Позволяет получить значение для поля: ID
   * данных-источника РД
   *
   * @return ID данных-источника РД
   */
  public java.math.BigDecimal getSourceId()
  {
    return this.sourceId;
  }

  /**
   * Позволяет установить значение для поля:
   * Код класса данных-источника РД
   *
   * @param sourceClassCode Код класса данных-источника РД
   */
  public void setSourceClassCode(String sourceClassCode)
  {
    this.sourceClassCode = sourceClassCode;
  }

  /**
   * Позволяет получить значение для поля: Код класса
   * данных-источника РД
   *
   * @return Код класса данных-источника РД
   */
  public java.lang.String getSourceClassCode()
  {
    return this.sourceClassCode;
  }

  /**
   * Позволяет установить значение для поля: Код
   * данных-источника РД
   *
   * @param sourceCode Код данных-источника РД
   */
  public void setSourceCode(String sourceCode)
  {
    this.sourceCode = sourceCode;
  }

  /**
   * Позволяет получить значение для поля: Код
   * данных-источника РД
   *
   * @return Код данных-источника РД
   */
  public java.lang.String getSourceCode()
  {
    return this.sourceCode;
  }

  /**
   * Позволяет установить значение для поля:
   * Наименование данных-источника РД
   *
   * @param sourceName Наименование данных-источника РД
   */
  public void setSourceName(String sourceName)
  {
    this.sourceName = sourceName;
  }

  /**
   * Позволяет получить значение для поля:
   * Наименование данных-источника РД
   *
   * @return Наименование данных-источника РД
   */
  public java.lang.String getSourceName()
  {
    return this.sourceName;
  }

  /**
   * Позволяет установить значение для поля: ID
   * узла загрузки РД
   *
   * @param loadNodeId ID узла загрузки РД
   */
  public void setLoadNodeId(BigDecimal loadNodeId)
  {
    this.loadNodeId = loadNodeId;
  }

  /**
   * Позволяет получить значение для поля: ID
   * узла загрузки РД
   *
   * @return ID узла загрузки РД
   */
  public java.math.BigDecimal getLoadNodeId()
  {
    return this.loadNodeId;
  }

  /**
   * Позволяет установить значение для поля:
   * Наименование узла загрузки РД
   *
   * @param loadNodeName Наименование узла загрузки РД
   */
  public void setLoadNodeName(String loadNodeName)
  {
    this.loadNodeName = loadNodeName;
  }

  /**
   * Позволяет получить значение для поля:
   * Наименование узла загрузки РД
   *
   * @return Наименование узла загрузки РД
   */
  public java.lang.String getLoadNodeName()
  {
    return this.loadNodeName;
  }

  /**
   * Позволяет установить значение для поля: ID
   * класса данных-источника РД
   *
   * @param sourceClassId ID класса данных-источника РД
   */
  public void setSourceClassId(BigDecimal sourceClassId)
  {
    this.sourceClassId = sourceClassId;
  }

  /**
   * Позволяет получить значение для поля: ID
   * класса данных-источника РД
   *
   * @return ID класса данных-источника РД
   */
  public java.math.BigDecimal getSourceClassId()
  {
    return this.sourceClassId;
  }

  /**
   * Позволяет установить значение для поля: Код
   * класса данных-источника РД
   *
   * @param sourceClassClassCode Код класса данных-источника РД
   */
  public void setSourceClassClassCode(String sourceClassClassCode)
  {
    this.sourceClassClassCode = sourceClassClassCode;
  }

  /**
   * Позволяет получить значение для поля: Код
   * класса данных-источника РД
   *
   * @return Код класса данных-источника РД
   */
  public java.lang.String getSourceClassClassCode()
  {
    return this.sourceClassClassCode;
  }

  /**
   * Позволяет установить значение для поля:
   * Наименование класса данных-источника РД
   *
   * @param sourceClassName Наименование класса данных-источника
   *                        РД
   */
  public void setSourceClassName(String sourceClassName)
  {
    this.sourceClassName = sourceClassName;
  }

  /**
   * Позволяет получить значение для поля:
   * Наименование класса данных-источника РД
   *
   * @return Наименование класса данных-источника РД
   */
  public java.lang.String getSourceClassName()
  {
    return this.sourceClassName;
  }
}
