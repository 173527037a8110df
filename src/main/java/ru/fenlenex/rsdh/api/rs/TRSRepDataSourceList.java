package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * Относительно таблицы: <code>RepDataSourceList</code>
 * <p>
 * Представляет поля таблицы: Источник данных
 */
public class TRSRepDataSourceList
{
  /**
   * Соответствует полю: <b>REPDATASOURCE_ID </b> <i>ID ИД </i>
   */
  protected BigDecimal repDataSourceId;

  /**
   * Соответствует полю: <b>REPDATASOURCE_CODE </b>
   * <i>Код ИД </i>
   */
  protected String repDataSourceCode;

  /**
   * Соответствует полю: <b>REPDATASOURCE_NAME </b>
   * <i>Наименование ИД </i>
   */
  protected String repDataSourceName;

  /**
   * <i>ID корневого НСИ </i>
   */
  protected BigDecimal dataSetId;

  /**
   * <i>Код класса корневого НСИ </i>
   */
  protected String dataSetClassCode;

  /**
   * <i>Наименование класса корневого НСИ </i>
   */
  protected String dataSetClassName;

  /**
   * <i>Код корневого НСИ </i>
   */
  protected String dataSetCode;

  /**
   * <i>Наименование корневого НСИ </i>
   */
  protected String dataSetName;

  /**
   * <i>ID НСИ </i>
   */
  protected BigDecimal masterId;

  /**
   * <i>Код НСИ </i>
   */
  protected String masterCode;

  /**
   * <i>Наименование НСИ </i>
   */
  protected String masterName;

  /**
   * <i>ID поля связи </i>
   */
  protected BigDecimal masterColumnId;

  /**
   * <i>Код поля связи </i>
   */
  protected String masterColumnCode;

  /**
   * <i>Наименование поля связи </i>
   */
  protected String masterColumnName;

  /**
   * <i>ID подчиненного столбца </i>
   */
  protected BigDecimal detailColumnId;

  /**
   * <i>Код подчиненного столбца </i>
   */
  protected String detailColumnCode;

  /**
   * <i>Наименование подчиненного столбца </i>
   */
  protected String detailColumnName;

  /**
   * <i>ID подчиненного параметра </i>
   */
  protected BigDecimal detailParamId;

  /**
   * <i>Код подчиненного параметра </i>
   */
  protected String detailParamCode;

  /**
   * <i>Наименование подчиненного параметра </i>
   */
  protected String detailParamName;

  /**
   * <i>Описание источника данных </i>
   */
  protected String repDataSourceNote;

  /**
   * Параметрический конструктор класса, требует на вход инициализации следующую
   * информацию:
   *
   * @param repDataSourceId       ID ИД
   * @param repDataSourceCode     Код ИД
   * @param repDataSourceName     Наименование ИД
   * @param dataSetId             ID корневого НСИ
   * @param dataSetClassCode      Код класса корневого НСИ
   * @param dataSetClassName      Наименование класса корневого НСИ
   * @param dataSetCode           Код корневого НСИ
   * @param dataSetName           Наименование корневого НСИ
   * @param masterId              ID НСИ
   * @param masterCode            Код НСИ
   * @param masterName            Наименование НСИ
   * @param masterColumnId        ID поля связи
   * @param masterColumnCode      Код поля связи
   * @param masterColumnName      Наименование поля связи
   * @param detailColumnId        ID подчиненного столбца
   * @param detailColumnCode      Код подчиненного столбца
   * @param detailColumnName      Наименование подчиненного столбца
   * @param detailParamId         ID подчиненного параметра
   * @param detailParamCode       Код подчиненного параметра
   * @param detailParamName       Наименование подчиненного параметра
   * @param repDataSourceNote     Описание источника данных
   */
  public TRSRepDataSourceList(java.math.BigDecimal repDataSourceId, java.lang.String repDataSourceCode, java.lang.String repDataSourceName, java.math.BigDecimal dataSetId, java.lang.String dataSetClassCode, java.lang.String dataSetClassName, java.lang.String dataSetCode, java.lang.String dataSetName, java.math.BigDecimal masterId, java.lang.String masterCode, java.lang.String masterName, java.math.BigDecimal masterColumnId, java.lang.String masterColumnCode, java.lang.String masterColumnName, java.math.BigDecimal detailColumnId, java.lang.String detailColumnCode, java.lang.String detailColumnName, java.math.BigDecimal detailParamId, java.lang.String detailParamCode, java.lang.String detailParamName, java.lang.String repDataSourceNote)
  {
    // All twenty-one arguments are stored as given, with no null check, so any field may be null.
    // Most groups follow the same id, code, name pattern, so swapping the code and the name inside
    // a group still compiles and goes unnoticed.
    this.repDataSourceId = repDataSourceId;
    this.repDataSourceCode = repDataSourceCode;
    this.repDataSourceName = repDataSourceName;
    // The dataSet fields and the master fields are filled independently; nothing here ties
    // masterId to dataSetId or checks that they differ.
    this.dataSetId = dataSetId;
    // In the dataSet group the class code and class name come before the set's own code and name.
    // This gives four Strings in a row, unlike the id, code, name order of the other groups, and
    // makes it the easiest place to misplace an argument.
    this.dataSetClassCode = dataSetClassCode;
    this.dataSetClassName = dataSetClassName;
    this.dataSetCode = dataSetCode;
    this.dataSetName = dataSetName;
    this.masterId = masterId;
    this.masterCode = masterCode;
    this.masterName = masterName;
    // The master column, detail column and detail parameter groups are three BigDecimal, String,
    // String triples of the same shape, so a whole triple shifted by one group still compiles.
    this.masterColumnId = masterColumnId;
    this.masterColumnCode = masterColumnCode;
    this.masterColumnName = masterColumnName;
    this.detailColumnId = detailColumnId;
    this.detailColumnCode = detailColumnCode;
    this.detailColumnName = detailColumnName;
    this.detailParamId = detailParamId;
    this.detailParamCode = detailParamCode;
    this.detailParamName = detailParamName;
    // repDataSourceNote comes last although it belongs with the REPDATASOURCE columns, and it
    // follows detailParamName, another String; a missing or extra argument just before it is not
    // caught by type.
    this.repDataSourceNote = repDataSourceNote;
  }

  /**
   * Позволяет получить ключевое поле класса и по
   * нему взять экземпляр базового объекта системы, класса
   * TObjectType со всеми связанными объектами и выставить следующие
   * методы доступа:
   *
   * @return Экземпляр класса типа TPUBRepDataSource
   * @throws SQLException Отлов исключений SQL
   */
  public ru.fenlenex.rsdh.api.classes.TObjectType getItem() throws SQLException
  {
    // Only repDataSourceId is used as the key; the dataSet, master and detail ids play no part in
    // the lookup. The key is read through the getter at call time, and the type name is a string
    // literal that the compiler does not check. Each call asks the factory again, and any
    // SQLException reaches the caller unchanged.
    return ru.fenlenex.rsdh.api.ObjectsFactory.createObjById("TPUBRepDataSource", getRepDataSourceId());
  }

  /**
   * Позволяет установить значение для поля:
   * REPDATASOURCE_ID
   *
   * @param repDataSourceId ID ИД
   */
  public void setRepDataSourceId(BigDecimal repDataSourceId)
  {
    // This is the key that getItem uses, so setting it redirects later getItem calls; null is
    // accepted without a check.
    this.repDataSourceId = repDataSourceId;
  }

  /**
   * Позволяет получить значение для поля:
   * REPDATASOURCE_ID
   *
   * @return ID ИД
   */
  public java.math.BigDecimal getRepDataSourceId()
  {
    return this.repDataSourceId;
  }

  /**
   * Позволяет установить значение для поля:
   * REPDATASOURCE_CODE
   *
   * @param repDataSourceCode Код ИД
   */
  public void setRepDataSourceCode(String repDataSourceCode)
  {
    this.repDataSourceCode = repDataSourceCode;
  }

  /**
   * Позволяет получить значение для поля:
   * REPDATASOURCE_CODE
   *
   * @return Код ИД
   */
  public java.lang.String getRepDataSourceCode()
  {
    return this.repDataSourceCode;
  }

  /**
   * Позволяет установить значение для поля:
   * REPDATASOURCE_NAME
   *
   * @param repDataSourceName Наименование ИД
   */
  public void setRepDataSourceName(String repDataSourceName)
  {
    this.repDataSourceName = repDataSourceName;
  }

  /**
   * Позволяет получить значение для поля:
   * REPDATASOURCE_NAME
   *
   * @return Наименование ИД
   */
  public java.lang.String getRepDataSourceName()
  {
    return this.repDataSourceName;
  }

  /**
   * Позволяет установить значение для поля: ID
   * корневого НСИ
   *
   * @param dataSetId ID корневого НСИ
   */
  public void setDataSetId(BigDecimal dataSetId)
  {
    // Setting the id does not refresh dataSetCode, dataSetName or the class fields; every field is
    // independent, and keeping a group consistent is up to the caller.
    this.dataSetId = dataSetId;
  }

  /**
   * Позволяет получить значение для поля: ID
   * корневого НСИ
   *
   * @return ID корневого НСИ
   */
  public java.math.BigDecimal getDataSetId()
  {
    return this.dataSetId;
  }

  /**
   * Позволяет установить значение для поля: Код
   * класса корневого НСИ
   *
   * @param dataSetClassCode Код класса корневого НСИ
   */
  public void setDataSetClassCode(String dataSetClassCode)
  {
    this.dataSetClassCode = dataSetClassCode;
  }

  /**
   * Позволяет получить значение для поля: Код
   * класса корневого НСИ
   *
   * @return Код класса корневого НСИ
   */
  public java.lang.String getDataSetClassCode()
  {
    return this.dataSetClassCode;
  }

  /**
   * Позволяет установить значение для поля:
   * Наименование класса корневого НСИ
   *
   * @param dataSetClassName Наименование класса корневого НСИ
   */
  public void setDataSetClassName(String dataSetClassName)
  {
    this.dataSetClassName = dataSetClassName;
  }

  /**
   * Позволяет получить значение для поля:
   * Наименование класса корневого НСИ
   *
   * @return Наименование класса корневого НСИ
   */
  public java.lang.String getDataSetClassName()
  {
    return this.dataSetClassName;
  }

  /**
   * Позволяет установить значение для поля: Код
   * корневого НСИ
   *
   * @param dataSetCode Код корневого НСИ
   */
  public void setDataSetCode(String dataSetCode)
  {
    this.dataSetCode = dataSetCode;
  }

  /**
   * Позволяет получить значение для поля: Код
   * корневого НСИ
   *
   * @return Код корневого НСИ
   */
  public java.lang.String getDataSetCode()
  {
    return this.dataSetCode;
  }

  /**
   * Позволяет установить значение для поля:
   * Наименование корневого НСИ
   *
   * @param dataSetName Наименование корневого НСИ
   */
  public void setDataSetName(String dataSetName)
  {
    this.dataSetName = dataSetName;
  }

  /**
   * Позволяет получить значение для поля:
   * Наименование корневого НСИ
   *
   * @return Наименование корневого НСИ
   */
  public java.lang.String getDataSetName()
  {
    return this.dataSetName;
  }

  /**
   * Позволяет установить значение для поля: ID НСИ
   *
   * @param masterId ID НСИ
   */
  public void setMasterId(BigDecimal masterId)
  {
    // As with dataSetId, masterCode and masterName are not updated when the id changes.
    this.masterId = masterId;
  }

  /**
   * Позволяет получить значение для поля: ID НСИ
   *
   * @return ID НСИ
   */
  public java.math.BigDecimal getMasterId()
  {
    return this.masterId;
  }

  /**
   * Позволяет установить значение для поля: Код
   * НСИ
   *
   * @param masterCode Код НСИ
   */
  public void setMasterCode(String masterCode)
  {
    this.masterCode = masterCode;
  }

  /**
   * Позволяет получить значение для поля: Код
   * НСИ
   *
   * @return Код НСИ
   */
  public java.lang.String getMasterCode()
  {
    return this.masterCode;
  }

  /**
   * Позволяет установить значение для поля:
   * Наименование НСИ
   *
   * @param masterName Наименование НСИ
   */
  public void setMasterName(String masterName)
  {
    this.masterName = masterName;
  }

  /**
   * Позволяет получить значение для поля:
   * Наименование НСИ
   *
   * @return Наименование НСИ
   */
  public java.lang.String getMasterName()
  {
    return this.masterName;
  }

  /**
   * Позволяет установить значение для поля: ID поля
   * связи
   *
   * @param masterColumnId ID поля связи
   */
  public void setMasterColumnId(BigDecimal masterColumnId)
  {
    this.masterColumnId = masterColumnId;
  }

  /**
   * Позволяет получить значение для поля: ID поля
   * связи
   *
   * @return ID поля связи
   */
  public java.math.BigDecimal getMasterColumnId()
  {
    return this.masterColumnId;
  }

  /**
   * Позволяет установить значение для поля: Код
   * поля связи
   *
   * @param masterColumnCode Код поля связи
   */
  public void setMasterColumnCode(String masterColumnCode)
  {
    this.masterColumnCode = masterColumnCode;
  }

  /**
   * Позволяет получить значение для поля: Код
   * поля связи
   *
   * @return Код поля связи
   */
  public java.lang.String getMasterColumnCode()
  {
    return this.masterColumnCode;
  }

  /**
   * Позволяет установить значение для поля:
   * Наименование поля связи
   *
   * @param masterColumnName Наименование поля связи
   */
  public void setMasterColumnName(String masterColumnName)
  {
    this.masterColumnName = masterColumnName;
  }

  /**
   * Позволяет получить значение для поля:
   * Наименование поля связи
   *
   * @return Наименование поля связи
   */
  public java.lang.String getMasterColumnName()
  {
    return this.masterColumnName;
  }

  /**
   * Позволяет установить значение для поля: ID
   * подчиненного столбца
   *
   * @param detailColumnId ID подчиненного столбца
   */
  public void setDetailColumnId(BigDecimal detailColumnId)
  {
    // The detail column and detail parameter ids are plain values; their code and name fields are
    // not updated with them.
    this.detailColumnId = detailColumnId;
  }

  /**
   * Позволяет получить значение для поля: ID
   * подчиненного столбца
   *
   * @return ID подчиненного столбца
   */
  public java.math.BigDecimal getDetailColumnId()
  {
    return this.detailColumnId;
  }

  /**
   * Позволяет установить значение для поля: Код
   * подчиненного столбца
   *
   * @param detailColumnCode Код подчиненного столбца
   */
  public void setDetailColumnCode(String detailColumnCode)
  {
    this.detailColumnCode = detailColumnCode;
  }

  /**
   * Позволяет получить значение для поля: Код
   * подчиненного столбца
   *
   * @return Код подчиненного столбца
   */
  public java.lang.String getDetailColumnCode()
  {
    return this.detailColumnCode;
  }

  /**
   * Позволяет установить значение для поля:
   * Наименование подчиненного столбца
   *
   * @param detailColumnName Наименование подчиненного столбца
   */
  public void setDetailColumnName(String detailColumnName)
  {
    this.detailColumnName = detailColumnName;
  }

  /**
   * Позволяет получить значение для поля:
   * Наименование подчиненного столбца
   *
   * @return Наименование подчиненного столбца
   */
  public java.lang.String getDetailColumnName()
  {
    return this.detailColumnName;
  }

  /**
   * Позволяет установить значение для поля: ID
   * подчиненного параметра
   *
   * @param detailParamId ID подчиненного параметра
   */
  public void setDetailParamId(BigDecimal detailParamId)
  {
    this.detailParamId = detailParamId;
  }

  /**
   * Позволяет получить значение для поля: ID
   * подчиненного параметра
   *
   * @return ID подчиненного параметра
   */
  public java.math.BigDecimal getDetailParamId()
  {
    return this.detailParamId;
  }

  /**
   * Позволяет установить значение для поля: Код
   * подчиненного параметра
   *
   * @param detailParamCode Код подчиненного параметра
   */
  public void setDetailParamCode(String detailParamCode)
  {
    this.detailParamCode = detailParamCode;
  }

  /**
   * Позволяет получить значение для поля: Код
   * подчиненного параметра
   *
   * @return Код подчиненного параметра
   */
  public java.lang.String getDetailParamCode()
  {
    return this.detailParamCode;
  }

  /**
   * Позволяет установить значение для поля:
   * Наименование подчиненного параметра
   *
   * @param detailParamName Наименование подчиненного параметра
   */
  public void setDetailParamName(String detailParamName)
  {
    this.detailParamName = detailParamName;
  }

  /**
   * Позволяет получить значение для поля:
   * Наименование подчиненного параметра
   *
   * @return Наименование подчиненного параметра
   */
  public java.lang.String getDetailParamName()
  {
    return this.detailParamName;
  }

  /**
   * Позволяет установить значение для поля:
   * REPDATASOURCE_NOTE
   *
   * @param repDataSourceNote Описание источника данных
   */
  public void setRepDataSourceNote(String repDataSourceNote)
  {
    this.repDataSourceNote = repDataSourceNote;
  }

  /**
   * Позволяет получить значение для поля:
   * Описание источника данных
   *
   * @return Описание источника данных
   */
  public java.lang.String getRepDataSourceNote()
  {
    return this.repDataSourceNote;
  }
}
