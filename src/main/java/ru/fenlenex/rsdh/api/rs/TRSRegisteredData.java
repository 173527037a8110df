package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Относительно таблицы: <code>RegisteredData</code>
 * <p>
 * Представляет поля таблицы: Hранимые
 * данные
 */
public class TRSRegisteredData
{
  /**
   * Соответствует полю: <b>REGISTEREDDATA_ID </b> <i>ID РД </i>
   */
  protected BigDecimal registeredDataId;

  /**
   * Соответствует полю: <b>REGISTEREDDATA_REGMOMENT </b>
   * <i>Момент регистрации РД </i>
   */
  protected Timestamp registeredDataRegMoment;

  /**
   * Соответствует полю: <b>REGISTEREDDATA_EXTBLOCKINFO </b>
   * <i>Доп. информация по РД </i>
   */
  protected String registeredDataExtBlockInfo;

  /**
   * Соответствует полю: <b>RDLOADSTATUS </b>
   * <i>Статус загрузки РД </i>
   */
  protected BigDecimal rDLoadStatus;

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
   * @param registeredDataId          ID РД
   * @param registeredDataRegMoment   Момент регистрации РД
   * @param registeredDataExtBlockInfo Доп. информация по РД
   * @param rDLoadStatus              Статус загрузки РД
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
  public TRSRegisteredData(java.math.BigDecimal registeredDataId, java.sql.Timestamp registeredDataRegMoment, java.lang.String registeredDataExtBlockInfo, java.math.BigDecimal rDLoadStatus, java.math.BigDecimal sourceId, java.lang.String sourceClassCode, java.lang.String sourceCode, java.lang.String sourceName, java.math.BigDecimal loadNodeId, java.lang.String loadNodeName, java.math.BigDecimal sourceClassId, java.lang.String sourceClassClassCode, java.lang.String sourceClassName)
  {
    // The constructor stores every argument as given, with no null, range or format check, so any
    // object field may be null after construction; deciding which columns are required is left to
    // the caller.
    this.registeredDataId = registeredDataId;
    // The Timestamp is kept by reference, not copied; Timestamp is mutable, so a later change made
    // by the caller through its own reference also changes this row.
    this.registeredDataRegMoment = registeredDataRegMoment;
    this.registeredDataExtBlockInfo = registeredDataExtBlockInfo;
    this.rDLoadStatus = rDLoadStatus;
    // Arguments are positional, and several neighbours share a type (the String runs and the
    // BigDecimal ids), so a swapped pair still compiles; a call must follow the parameter list
    // exactly.
    this.sourceId = sourceId;
    // sourceClassCode and sourceClassClassCode are separate fields filled from separate arguments;
    // nothing here keeps them equal.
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
   * @return Экземпляр класса типа TLDRRegisteredData
   * @throws SQLException Отлов исключений SQL
   */
  public ru.fenlenex.rsdh.api.classes.TObjectType getItem() throws SQLException
  {
    // The key is read through getRegisteredDataId() at call time, so an earlier
    // setRegisteredDataId call, or a subclass that overrides the getter, changes which object is
    // fetched. The type name is a string literal, so renaming that type is not caught by the
    // compiler. No result is cached, so every call goes to the factory again. Any SQLException
    // from the lookup reaches the caller unchanged.
    return ru.fenlenex.rsdh.api.ObjectsFactory.createObjById("TLDRRegisteredData", getRegisteredDataId());
  }

  /**
   * Позволяет установить значение для поля:
   * REGISTEREDDATA_ID
   *
   * @param registeredDataId ид РД
   */
  public void setRegisteredDataId(java.math.BigDecimal registeredDataId)
  {
    // This is the key that getItem passes to the factory, so setting it redirects later getItem
    // calls; null is accepted without a check.
    this.registeredDataId = registeredDataId;
  }

  /**
   * Позволяет получить значение для поля: REGISTEREDDATA_ID
   *
   * @return ID РД
   */
  public java.math.BigDecimal getRegisteredDataId()
  {
    return this.registeredDataId;
  }

  /**
   * Позволяет установить значение для поля:
   * REGISTEREDDATA_REGMOMENT
   *
   * @param registeredDataRegMoment момент регистрации РД
   */
  public void setRegisteredDataRegMoment(java.sql.Timestamp registeredDataRegMoment)
  {
    // Only the reference is stored, so the caller keeps sharing a mutable Timestamp with this
    // object.
    this.registeredDataRegMoment = registeredDataRegMoment;
  }

  /**
   * Позволяет получить значение для поля:
   * REGISTEREDDATA_REGMOMENT
   *
   * @return Момент регистрации РД
   */
  public java.sql.Timestamp getRegisteredDataRegMoment()
  {
    // Returns the stored Timestamp itself, so changing the result changes this object.
    return this.registeredDataRegMoment;
  }

  /**
   * Позволяет установить значение для поля:
   * REGISTEREDDATA_EXTBLOCKINFO
   *
   * @param registeredDataExtBlockInfo доп. информация по РД
   */
  public void setRegisteredDataExtBlockInfo(java.lang.String registeredDataExtBlockInfo)
  {
    this.registeredDataExtBlockInfo = registeredDataExtBlockInfo;
  }

  /**
   * Позволяет получить значение для поля:
   * REGISTEREDDATA_EXTBLOCKINFO
   *
   * @return Доп. информация по РД
   */
  public java.lang.String getRegisteredDataExtBlockInfo()
  {
    return this.registeredDataExtBlockInfo;
  }

  /**
   * Позволяет установить значение для поля:
   * RDLOADSTATUS
   *
   * @param rDLoadStatus статус загрузки РД
   */
  public void setRDLoadStatus(BigDecimal rDLoadStatus)
  {
    // The status is held as a BigDecimal with no range or value check; any number, or null, is
    // stored.
    this.rDLoadStatus = rDLoadStatus;
  }

  /**
   * Позволяет получить значение для поля:
   * RDLOADSTATUS
   *
   * @return Статус загрузки РД
   */
  public java.math.BigDecimal getRDLoadStatus()
  {
    return this.rDLoadStatus;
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
    // Independent of sourceClassCode: setting one never updates the other.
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
