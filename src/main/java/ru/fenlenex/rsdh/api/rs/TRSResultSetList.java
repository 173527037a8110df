package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * Относительно таблицы: <code>ResultSetList</code>
 * <p>
 * Представляет поля таблицы: Типовые результирующие наборы
 */
public class TRSResultSetList
{
  /**
   * Соответствует полю: <b>RS_ID </b> <i>ID РН </i>
   */
  protected BigDecimal rSId;

  /**
   * Соответствует полю: <b>RS_CODE </b> <i>Код РН </i>
   */
  protected String rSCode;

  /**
   * Соответствует полю: <b>RS_NAME </b>
   * <i>Наименование РН </i>
   */
  protected String rSName;

  /**
   * <i>ID базового класса </i>
   */
  protected BigDecimal rSBaseClassId;

  /**
   * <i>Код базового класса </i>
   */
  protected String rSBaseClassCode;

  /**
   * <i>ID подсистемы </i>
   */
  protected BigDecimal rSSubsystemId;

  /**
   * <i>Код подсистемы </i>
   */
  protected String rSSubsystemCode;

  /**
   * Параметрический конструктор класса, требует на вход инициализации следующую
   * информацию:
   *
   * @param rSId              ID РН
   * @param rSCode            Код РН
   * @param rSName            Наименование РН
   * @param rSBaseClassId     ID базового класса
   * @param rSBaseClassCode   Код базового класса
   * @param rSSubsystemId     ID подсистемы
   * @param rSSubsystemCode   Код подсистемы
   */
  public TRSResultSetList(java.math.BigDecimal rSId, java.lang.String rSCode, java.lang.String rSName, java.math.BigDecimal rSBaseClassId, java.lang.String rSBaseClassCode, java.math.BigDecimal rSSubsystemId, java.lang.String rSSubsystemCode)
  {
    // Values are stored as given, with no checks. rSCode and rSName are adjacent Strings, and so
    // are the code fields after each BigDecimal id, so a swapped pair compiles without complaint.
    this.rSId = rSId;
    this.rSCode = rSCode;
    this.rSName = rSName;
    this.rSBaseClassId = rSBaseClassId;
    this.rSBaseClassCode = rSBaseClassCode;
    this.rSSubsystemId = rSSubsystemId;
    this.rSSubsystemCode = rSSubsystemCode;
  }

  /**
   * Позволяет получить ключевое поле класса и по
   * нему взять экземпляр базового объекта системы, класса
   * TObjectType со всеми связанными объектами и выставить следующие
   * методы доступа:
   *
   * @return Экземпляр класса типа TSRPResultSet
   * @throws SQLException Отлов исключений SQL
   */
  public ru.fenlenex.rsdh.api.classes.TObjectType getItem() throws SQLException
  {
    // Only rSId is used as the key; the base class and subsystem ids are not consulted. The key is
    // read through the getter at call time, and the type name is a string literal that the
    // compiler does not check. Any SQLException from the factory reaches the caller unchanged.
    return ru.fenlenex.rsdh.api.ObjectsFactory.createObjById("TSRPResultSet", getRSId());
  }

  /**
   * Позволяет установить значение для поля: RS_ID
   *
   * @param rSId ID РН
   */
  public void setRSId(BigDecimal rSId)
  {
    // This is the key that getItem uses, so setting it redirects later getItem calls; null is
    // accepted without a check.
    this.rSId = rSId;
  }

  /**
   * Позволяет получить значение для поля: RS_ID
   *
   * @return ID РН
   */
  public java.math.BigDecimal getRSId()
  {
    return this.rSId;
  }

  /**
   * Позволяет установить значение для поля: RS_CODE
   *
   * @param rSCode Код РН
   */
  public void setRSCode(String rSCode)
  {
    this.rSCode = rSCode;
  }

  /**
   * Позволяет получить значение для поля: RS_CODE
   *
   * @return Код РН
   */
  public java.lang.String getRSCode()
  {
    return this.rSCode;
  }

  /**
   * Позволяет установить значение для поля: RS_NAME
   *
   * @param rSName Наименование РН
   */
  public void setRSName(String rSName)
  {
    this.rSName = rSName;
  }

  /**
   * Позволяет получить значение для поля: RS_NAME
   *
   * @return Наименование РН
   */
  public java.lang.String getRSName()
  {
    return this.rSName;
  }

  /**
   * Позволяет установить значение для поля: ID
   * базового класса
   *
   * @param rSBaseClassId ID базового класса
   */
  public void setRSBaseClassId(BigDecimal rSBaseClassId)
  {
    // rSBaseClassId and rSBaseClassCode are independent fields; setting one never updates the
    // other, and the same holds for the subsystem pair.
    this.rSBaseClassId = rSBaseClassId;
  }

  /**
   * Позволяет получить значение для поля: ID
   * базового класса
   *
   * @return ID базового класса
   */
  public java.math.BigDecimal getRSBaseClassId()
  {
    return this.rSBaseClassId;
  }

  /**
   * Позволяет установить значение для поля: Код
   * базового класса
   *
   * @param rSBaseClassCode Код базового класса
   */
  public void setRSBaseClassCode(String rSBaseClassCode)
  {
    this.rSBaseClassCode = rSBaseClassCode;
  }

  /**
   * Позволяет получить значение для поля: Код
   * базового класса
   *
   * @return Код базового класса
   */
  public java.lang.String getRSBaseClassCode()
  {
    return this.rSBaseClassCode;
  }

  /**
   * Позволяет установить значение для поля: ID
   * подсистемы
   *
   * @param rSSubsystemId ID подсистемы
   */
  public void setRSSubsystemId(BigDecimal rSSubsystemId)
  {
    this.rSSubsystemId = rSSubsystemId;
  }

  /**
   * Позволяет получить значение для поля: ID
   * подсистемы
   *
   * @return ID подсистемы
   */
  public java.math.BigDecimal getRSSubsystemId()
  {
    return this.rSSubsystemId;
  }

  /**
   * Позволяет установить значение для поля: Код
   * подсистемы
   *
   * @param rSSubsystemCode Код подсистемы
   */
  public void setRSSubsystemCode(String rSSubsystemCode)
  {
    this.rSSubsystemCode = rSSubsystemCode;
  }

  /**
   * Позволяет получить значение для поля: Код
   * подсистемы
   *
   * @return Код подсистемы
   */
  public java.lang.String getRSSubsystemCode()
  {
    return this.rSSubsystemCode;
  }
}
