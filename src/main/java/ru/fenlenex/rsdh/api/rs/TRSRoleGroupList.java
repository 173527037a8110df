package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Относительно таблицы: <code>RoleGroupList</code>
 * <p>
 * Представляет поля таблицы: Роли пользователей
 */
public class TRSRoleGroupList
{
  /**
   * Соответствует полю: <b>ID_ROLEGROUP </b> <i>ID РП </i>
   */
  protected BigDecimal id_rolegroup;

  /**
   * Соответствует полю: <b>ROLEGROUP_CODE </b>
   * <i>Код РП </i>
   */
  protected String rolegroup_code;

  /**
   * Соответствует полю: <b>ROLEGROUP_NAME </b>
   * <i>Название РП </i>
   */
  protected String rolegroup_name;

  /**
   * Соответствует полю: <b>CREATOR </b> <i>Создатель РП
   * </i>
   */
  protected String creator;

  /**
   * Соответствует полю: <b>CREATED </b>
   * <i>Время создания РП </i>
   */
  protected Timestamp created;

  /**
   * Соответствует полю: <b>ROLEDATACOUNT </b>
   * <i>Кол-во записей</i>
   */
  protected BigDecimal roleDataCount;

  /**
   * <i>Признак принадлежности РП</i>
   */
  protected boolean isAssigned;

  /**
   * Параметрический конструктор класса, требует на вход инициализации следующую
   * информацию:
   *
   * @param id_rolegroup  ID РП
   * @param rolegroup_code   Код РП
   * @param rolegroup_name  Название РП
   * @param creator  Создатель РП
   * @param created  Время создания РП
   * @param roleDataCount  Кол-во записей
   * @param isAssigned  Признак принадлежности РП
   */
  public TRSRoleGroupList(java.math.BigDecimal id_rolegroup, java.lang.String rolegroup_code, java.lang.String rolegroup_name, java.lang.String creator, java.sql.Timestamp created, java.math.BigDecimal roleDataCount, boolean isAssigned)
  {
    // Object fields are stored as given and may be null. isAssigned is a primitive boolean, so it
    // is always true or false and never null.
    this.id_rolegroup = id_rolegroup;
    this.rolegroup_code = rolegroup_code;
    this.rolegroup_name = rolegroup_name;
    this.creator = creator;
    // The Timestamp is kept by reference, not copied, so a later change made through the caller's
    // reference shows up here.
    this.created = created;
    this.roleDataCount = roleDataCount;
    this.isAssigned = isAssigned;
  }

  /**
   * Позволяет получить ключевое поле класса и по
   * нему взять экземпляр базового объекта системы, класса
   * TObjectType со всеми связанными объектами и выставить следующие
   * методы доступа:
   *
   * @return Экземпляр класса типа TSIBRoleGroup
   * @throws SQLException Отлов исключений SQL
   */
  public ru.fenlenex.rsdh.api.classes.TObjectType getItem() throws SQLException
  {
    // Only id_rolegroup is used as the key, read through the getter at call time; the type name is
    // a string literal that the compiler does not check. Any SQLException reaches the caller
    // unchanged.
    return ru.fenlenex.rsdh.api.ObjectsFactory.createObjById("TSIBRoleGroup", getId_rolegroup());
  }

  /**
   * Позволяет установить значение для поля:
   * ID_ROLEGROUP
   *
   * @param id_rolegroup ID РП
   */
  public void setId_rolegroup(BigDecimal id_rolegroup)
  {
    // This is the key that getItem uses, so setting it redirects later getItem calls; null is
    // accepted without a check.
    this.id_rolegroup = id_rolegroup;
  }

  /**
   * Позволяет получить значение для поля:
   * ID_ROLEGROUP
   *
   * @return ID РП
   */
  public java.math.BigDecimal getId_rolegroup()
  {
    return this.id_rolegroup;
  }

  /**
   * Позволяет установить значение для поля:
   * ROLEGROUP_CODE
   *
   * @param rolegroup_code Код РП
   */
  public void setRolegroup_code(String rolegroup_code)
  {
    // With the underscore accessor names, bean-style tools see the properties as id_rolegroup,
    // rolegroup_code and rolegroup_name; code that looks properties up by name depends on these
    // spellings.
    this.rolegroup_code = rolegroup_code;
  }

  /**
   * Позволяет получить значение для поля:
   * ROLEGROUP_CODE
   *
   * @return Код РП
   */
  public java.lang.String getRolegroup_code()
  {
    return this.rolegroup_code;
  }

  /**
   * Позволяет установить значение для поля:
   * ROLEGROUP_NAME
   *
   * @param rolegroup_name Название РП
   */
  public void setRolegroup_name(String rolegroup_name)
  {
    this.rolegroup_name = rolegroup_name;
  }

  /**
   * Позволяет получить значение для поля:
   * ROLEGROUP_NAME
   *
   * @return Название РП
   */
  public java.lang.String getRolegroup_name()
  {
    return this.rolegroup_name;
  }

  /**
   * Позволяет установить значение для поля:
   * CREATOR
   *
   * @param creator Создатель РП
   */
  public void setCreator(String creator)
  {
    this.creator = creator;
  }

  /**
   * Позволяет получить значение для поля: CREATOR
   *
   * @return Создатель РП
   */
  public java.lang.String getCreator()
  {
    return this.creator;
  }

  /**
   * Позволяет установить значение для поля:
   * CREATED
   *
   * @param created Время создания РП
   */
  public void setCreated(Timestamp created)
  {
    this.created = created;
  }

  /**
   * Позволяет получить значение для поля: CREATED
   *
   * @return Время создания РП
   */
  public java.sql.Timestamp getCreated()
  {
    return this.created;
  }

  /**
   * Позволяет установить значение для поля:
   * ROLEDATACOUNT
   *
   * @param roleDataCount Кол-во записей
   */
  public void setRoleDataCount(BigDecimal roleDataCount)
  {
    this.roleDataCount = roleDataCount;
  }

  /**
   * Позволяет получить значение для поля:
   * ROLEDATACOUNT
   *
   * @return Кол-во записей
   */
  public java.math.BigDecimal getRoleDataCount()
  {
    return this.roleDataCount;
  }

  /**
   * Позволяет установить значение для поля:
   * ISASSIGNED
   *
   * @param isAssigned Признак принадлежности РП
   */
  public void setIsAssigned(boolean isAssigned)
  {
    // The boolean property is itself named isAssigned, which is why the accessors are
    // setIsAssigned and isIsAssigned; renaming either method changes the property name that
    // bean-style tools derive.
    this.isAssigned = isAssigned;
  }

  /**
   * Позволяет получить значение для поля:
   * ISASSIGNED
   *
   * @return Признак принадлежности РП
   */
  public boolean isIsAssigned()
  {
    return this.isAssigned;
  }
}
