/*
 * Wraps one messaging group object in the database, identified by the inherited id, by building
 * anonymous PL/SQL blocks. Each block constructs the dwh object for that id and calls one of its
 * methods through the inherited cstm statement field, which every method opens and then closes in
 * finally. The four web-application fields are loaded lazily: a getter that finds its field null
 * calls getObjectInfo, which fills all four together with the inherited descriptive fields in one
 * round trip. The transport and recipient lists are cached after the first successful cursor
 * fetch, and refresh is what clears those caches. The create, delete and modify calls go straight
 * to the database and leave every cached value as it is.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSMSGRecipientList;
import ru.fenlenex.rsdh.api.rs.TRSMSGTransportList;

/**
 * Группа «Работа с сообщениями».
 */
public class TSRPSysMessaging extends TSRPSystemObject {

  // структура приложения, на которое возможен переход
  protected String appServer;
  /**
   * These fields and appServer start null and are filled only by getObjectInfo. Their getters
   * treat null as "not loaded yet", so a value the database really returns as null causes a new
   * query on every getter call.
   */
  protected String appServerPort;
  protected String webApplication;

  /**
   * Filled from out parameter 11 of getObjectInfo and lazily loaded in the same way as the three
   * fields above.
   */
  protected String dBResource;

  // список созданных объектов TRSMSGTransportList
  private ArrayList<TRSMSGTransportList> getTransportList;
  // список созданных объектов TRSMSGRecipientList
  private ArrayList<TRSMSGRecipientList> getRecipientList;

  // / <summary>
  // / Конструктор.
  // / </summary>
  // / <param name="identifier"></param>
  public TSRPSysMessaging(BigDecimal identifier) {
      // Every later query binds this.id as the g_id argument that selects the database object.
      super(identifier);
  }

  @Override
  public void refresh() {
      LOGGER.entering(TSRPSysMessaging.class.getName(), "refresh");
      // The parent state is refreshed first, and then both list caches are dropped so the next
      // list getter queries again. refresh itself does not reset the four web-application fields,
      // so their getters keep any values they already hold.
      super.refresh();
      getTransportList = null;
      getRecipientList = null;
  }

  /**
   * Определение адреса сервера приложения
   *
   * @return Адрес сервера приложения
   * @exception SQLException
   *              Исключительная ситуация.
   */
  public String getAppServer() throws SQLException {
    LOGGER.entering(TSRPSysMessaging.class.getName(), "getAppServer");
    // A single null field is enough to reload everything, because getObjectInfo overwrites all
    // four web fields and the inherited ones at once.
    if (appServer == null) {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getAppServer", appServer);
    return appServer;
  }

  /**
   * Определение порта сервера приложения
   *
   * @return Порт сервера приложения
   * @throws SQLException
   */
  public String getAppServerPort() throws SQLException {
      LOGGER.entering(TSRPSysMessaging.class.getName(), "getAppServerPort");
    // Same lazy pattern: if the server field already triggered a load, this returns without a
    // query.
    if (appServerPort == null) {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getAppServerPort", appServerPort);
    return appServerPort;
  }

  /**
   * Определение имени веб приложения
   *
   * @return Имя веб приложения
   * @throws SQLException
   */
  public String getWebApplication() throws SQLException {
      LOGGER.entering(TSRPSysMessaging.class.getName(), "getWebApplication");
    // Same lazy pattern as the other web-attribute getters.
    if (webApplication == null) {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getWebApplication", webApplication);
    return webApplication;
  }

  /**
   * Определение ресурса
   *
   * @return Ресурс
   */
  public String getDBResource() throws SQLException {
      LOGGER.entering(TSRPSysMessaging.class.getName(), "getDBResource");
      // Same lazy pattern; the value comes from out parameter 11 of getObjectInfo.
      if (dBResource == null) {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getDBResource", dBResource);
    return dBResource;
  }

  /**
   * Определение URL ресурса
   *
   * @param objectId
   *          Идентификатор объекта для перехода
   * @param classCode
   *          Код класса для перехода
   * @param paramValues
   *          Значения параметров
   * @param extRef
   *          Внешняя ссылка
   * @param localRef
   *          Локальная ссылка
   */
  public void getObjURL(BigDecimal objectId, String classCode, String paramValues, String[] extRef, String[] localRef)
          throws SQLException {
      // Results come back through the first element of the two caller-supplied arrays, so each
      // array must be non-null with length of at least one. If not, the call still runs in the
      // database and then fails while the result is being stored.
      LOGGER.entering(TSRPSysMessaging.class.getName(), "getObjURL");
      try {
          // The variable is declared with the fixed type dwh.TSRPSysMessaging but built with the
          // constructor named by getClassName(), which is pasted into the text rather than bound.
          // Placeholders are numbered in textual order: 1 is g_id, then 2 to 4 are the inputs and
          // 5 and 6 are the two outputs.
          String query = "declare " + "obj " + "dwh." + "TSRPSysMessaging; "
                  + "begin " + "obj := " + "dwh." + getClassName() + '('
                  + "g_id => ?); " + "obj.getObjURL(" + "p_ObjectId=> ?, "
                  + "p_ClassCode=> ?, " + "p_ParamValues=> ?, " + "p_ExtRef=> ?, "
                  + "p_LocalRef=> ?);" + "end;";
          // The statement is kept in the shared inherited field, and the finally block below
          // closes it.
          cstm = getConnection().prepareCall(query);

          cstm.setBigDecimal(1, this.id);
          cstm.setBigDecimal(2, objectId);
          cstm.setString(3, classCode);
          cstm.setString(4, paramValues);
          // Both outputs are read as strings after execute, so they must be registered as VARCHAR
          // before the call.
          cstm.registerOutParameter(5, java.sql.Types.VARCHAR);
          cstm.registerOutParameter(6, java.sql.Types.VARCHAR);
          cstm.execute();
          extRef[0] = cstm.getString(5);
          localRef[0] = cstm.getString(6);
      } catch (SQLException ex) {
          // The exception is logged and rethrown unchanged, and the finally block closes the
          // statement on both the success and the failure path.
          LOGGER.throwing(getClassName(), "getObjURL", ex);
          throw ex;
      } finally {
          if (cstm != null) {
              cstm.close();
          }
      }
  }

  @Override
  public void getObjectInfo() throws SQLException {
      LOGGER.entering(TSRPSysMessaging.class.getName(), "getObjectInfo");
      try {
          // There are eleven placeholders in order: 1 is the object id, and 2 to 11 are out
          // parameters matching the fields assigned below by the same positions.
          String query = "declare " + "obj " + "dwh." + "TSRPSysMessaging; "
                  + "begin " + "obj := " + "dwh." + getClassName() + '('
                  + "g_id => ?); " + "obj.getObjectInfo(" + "p_Code=> ?, "
                  + "p_Name=> ?, " + "p_Note=> ?, " + "p_Created=> ?, "
                  + "p_Creator=> ?, " + "p_InterfaceId=> ?, " + "p_AppServer=> ?, "
                  + "p_AppServerPort=> ?, " + "p_WebApplication=> ?, "
                  + "p_DBResource=> ?);" + "end;";
          cstm = getConnection().prepareCall(query);

          cstm.setBigDecimal(1, this.id);
          cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
          cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
          cstm.registerOutParameter(4, java.sql.Types.VARCHAR);
          // The creation moment is registered as DATE and then read with getTimestamp into
          // created.
          cstm.registerOutParameter(5, java.sql.Types.DATE);
          cstm.registerOutParameter(6, java.sql.Types.VARCHAR);
          // The interface identifier is numeric and is read as a BigDecimal.
          cstm.registerOutParameter(7, java.sql.Types.NUMERIC);
          cstm.registerOutParameter(8, java.sql.Types.VARCHAR);
          cstm.registerOutParameter(9, java.sql.Types.VARCHAR);
          cstm.registerOutParameter(10, java.sql.Types.VARCHAR);
          cstm.registerOutParameter(11, java.sql.Types.VARCHAR);
          cstm.execute();
          // Fields are assigned only after execute succeeds. A failed call therefore leaves any
          // previously loaded values in place.
          this.code = cstm.getString(2);
          this.name = cstm.getString(3);
          this.note = cstm.getString(4);
          this.created = cstm.getTimestamp(5);
          this.creator = cstm.getString(6);
          this.interfaceClassId = cstm.getBigDecimal(7);
          this.appServer = cstm.getString(8);
          this.appServerPort = cstm.getString(9);
          this.webApplication = cstm.getString(10);
          this.dBResource = cstm.getString(11);
      } catch (SQLException ex) {
          LOGGER.throwing(getClassName(), "getObjectInfo", ex);
          throw ex;
      } finally {
          if (cstm != null) {
              cstm.close();
          }
      }
  }

  /**
   * Модификация веб-атрибутов
   *
   * @param appServer
   *          Виртуальный адрес или прямой адрес сервера приложения
   * @param appServerPort
   *          Порт сервера приложения
   * @param webApplication
   *          Имя веб-приложения сервера приложения, в контексте которого
   *          выполняется просмотр объекта
   * @param dbResource
   *          Ресурс, определяющий БД, к которой выполняется подключение
   */
  public void modifyWebAppAttrs(String appServer, String appServerPort,
          String webApplication, String dbResource) throws SQLException {
      // Inside this method, appServer and the other names refer to the parameters, which shadow
      // the fields. The local fields are not updated, so getters that already hold values keep
      // returning the old ones until getObjectInfo runs again.
      LOGGER.entering(TSRPSysMessaging.class.getName(), "modifyWebAppAttrs");
      try {
          String query = "declare " + "obj " + "dwh." + "TSRPSysMessaging; "
                  + "begin " + "obj := " + "dwh." + getClassName() + '('
                  + "g_id => ?); " + "obj.modifyWebAppAttrs(" + "p_AppServer=> ?, "
                  + "p_AppServerPort=> ?, " + "p_WebApplication=> ?, "
                  + "p_DBResource=> ?);" + "end;";
          cstm = getConnection().prepareCall(query);

          // The inputs bind in the order they appear in the text: id, then server, port, web
          // application and resource at 2 to 5.
          cstm.setBigDecimal(1, this.id);
          cstm.setString(2, appServer);
          cstm.setString(3, appServerPort);
          cstm.setString(4, webApplication);
          cstm.setString(5, dbResource);
          cstm.execute();

      } catch (SQLException ex) {
          LOGGER.throwing(getClassName(), "modifyWebAppAttrs", ex);
          throw ex;
      } finally {
          if (cstm != null) {
              cstm.close();
          }
      }
  }

  /**
   * Функция: Создание SMTP транспорта
   *
   * @param code
   *          Код
   * @param name
   *          Наименование
   * @param note
   *          Примечание
   * @param prefix
   *          Префикс пакетов обработки сообщений протокола
   * @param spOwner
   *          Хозяин пакета обработки сообщений протокола
   * @param spPackage
   *          Пакет обработки сообщений протокола
   * @param spCode
   *          Код объекта в пакете обработки сообщений протокола
   * @return Идентификатор созданного транспортного протокола
   */
  public BigDecimal addSMTPTransport(String code, String name, String note,
          String prefix, String spOwner, String spPackage, String spCode)
          throws SQLException {
      LOGGER.entering(TSRPSysMessaging.class.getName(), "addSMTPTransport");
      try {
          // The function result placeholder "? :=" comes before the arguments in the text, so it
          // becomes index 2 and the seven inputs move to indexes 3 to 9. For example, code binds
          // to 3 and spCode binds to 9.
          String query = "declare " + "obj " + "dwh." + "TSRPSysMessaging; "
                  + "begin " + "obj := " + "dwh." + getClassName() + '('
                  + "g_id => ?); " + "? := " + "obj.addSMTPTransport("
                  + "p_Code=> ?, " + "p_Name=> ?, " + "p_Note=> ?, "
                  + "p_Prefix=> ?, " + "p_SPOwner=> ?, " + "p_SPPackage=> ?, "
                  + "p_SPCode=> ?);" + "end;";
          cstm = getConnection().prepareCall(query);

          cstm.setBigDecimal(1, this.id);
          cstm.setString(3, code);
          cstm.setString(4, name);
          cstm.setString(5, note);
          cstm.setString(6, prefix);
          cstm.setString(7, spOwner);
          cstm.setString(8, spPackage);
          cstm.setString(9, spCode);
          // Registering the out parameter after the inputs is allowed, because only the completed
          // setup at execute matters.
          cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
          cstm.execute();
          // The value is read before the finally block closes the statement, so it is still
          // available to return.
          return cstm.getBigDecimal(2);
      } catch (SQLException ex) {
          LOGGER.throwing(getClassName(), "addSMTPTransport", ex);
          throw ex;
      } finally {
          if (cstm != null) {
              cstm.close();
          }
      }
  }

  /**
   * Функция: Создание кастомизируемого транспорта
   *
   * @param code
   *          Код
   * @param name
   *          Наименование
   * @param note
   *          Примечание
   * @param prefix
   *          Префикс пакетов обработки сообщений протокола
   * @param spOwner
   *          Хозяин пакета обработки сообщений протокола
   * @param spPackage
   *          Пакет обработки сообщений протокола
   * @param spCode
   *          Код объекта в пакете обработки сообщений протокола
   * @return Идентификатор созданного транспортного протокола
   */
  public BigDecimal addCustomTransport(String code, String name, String note,
          String prefix, String spOwner, String spPackage, String spCode)
          throws SQLException {
      LOGGER.entering(TSRPSysMessaging.class.getName(), "addCustomTransport");
      try {
          // Same placeholder layout as addSMTPTransport: g_id at 1, the result at 2 and the inputs
          // at 3 to 9. Only the database function name differs.
          String query = "declare " + "obj " + "dwh." + "TSRPSysMessaging; "
                  + "begin " + "obj := " + "dwh." + getClassName() + '('
                  + "g_id => ?); " + "? := " + "obj.addCustomTransport("
                  + "p_Code=> ?, " + "p_Name=> ?, " + "p_Note=> ?, "
                  + "p_Prefix=> ?, " + "p_SPOwner=> ?, " + "p_SPPackage=> ?, "
                  + "p_SPCode=> ?);" + "end;";
          cstm = getConnection().prepareCall(query);

          cstm.setBigDecimal(1, this.id);
          cstm.setString(3, code);
          cstm.setString(4, name);
          cstm.setString(5, note);
          cstm.setString(6, prefix);
          cstm.setString(7, spOwner);
          cstm.setString(8, spPackage);
          cstm.setString(9, spCode);
          cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
          cstm.execute();
          return cstm.getBigDecimal(2);
      } catch (SQLException ex) {
          LOGGER.throwing(getClassName(), "addCustomTransport", ex);
          throw ex;
      } finally {
          if (cstm != null) {
              cstm.close();
          }
      }
  }

  /**
   * Процедура: Удаление транспортного протокола
   *
   * @param protocolId
   *          Идентификатор транспортного протокола
   */
  public void deleteTransport(BigDecimal protocolId) throws SQLException {
      LOGGER.entering(TSRPSysMessaging.class.getName(), "deleteTransport");
      try {
          // A cached transport list is not cleared here, so getTransportList can still return the
          // deleted protocol until refresh is called.
          String query = "declare " + "obj " + "dwh." + "TSRPSysMessaging; "
                  + "begin " + "obj := " + "dwh." + getClassName() + '('
                  + "g_id => ?); " + "obj.deleteTransport(" + "p_ProtocolId=> ?);"
                  + "end;";
          cstm = getConnection().prepareCall(query);

          cstm.setBigDecimal(1, this.id);
          cstm.setBigDecimal(2, protocolId);
          cstm.execute();

      } catch (SQLException ex) {
          LOGGER.throwing(getClassName(), "deleteTransport", ex);
          throw ex;
      } finally {
          if (cstm != null) {
              cstm.close();
          }
      }
  }

  /**
   * Процедура: Установка транспортного протокола по умолчанию
   *
   * @param transportId
   *          Идентификатор транспортного протокола
   */
  public void setDefaultTransport(BigDecimal transportId) throws SQLException {
      LOGGER.entering(TSRPSysMessaging.class.getName(), "setDefaultTransport");
      try {
          // Only the database is changed. A transport list cached before this call keeps its
          // earlier per-row values until refresh.
          String query = "declare " + "obj " + "dwh." + "TSRPSysMessaging; "
                  + "begin " + "obj := " + "dwh." + getClassName() + '('
                  + "g_id => ?); " + "obj.setDefaultTransport("
                  + "p_TransportId=> ?);" + "end;";
          cstm = getConnection().prepareCall(query);

          cstm.setBigDecimal(1, this.id);
          cstm.setBigDecimal(2, transportId);
          cstm.execute();
      } catch (SQLException ex) {
          LOGGER.throwing(getClassName(), "setDefaultTransport", ex);
          throw ex;
      } finally {
          if (cstm != null) {
              cstm.close();
          }
      }
  }

  /**
   * Создание адресной книги
   *
   * @param code
   *          Код
   * @param name
   *          Наименование
   * @param note
   *          Примечание
   * @return Идентификатор созданной адресной книги
   */
  public BigDecimal addAddressBook(String code, String name, String note)
          throws SQLException {
      LOGGER.entering(TSRPSysMessaging.class.getName(), "addAddressBook");
      try {
          // The layout is g_id at 1, the returned identifier at 2, and code, name and note at 3 to
          // 5.
          String query = "declare " + "obj " + "dwh." + "TSRPSysMessaging; "
                  + "begin " + "obj := " + "dwh." + getClassName() + '('
                  + "g_id => ?); " + "? := " + "obj.addAddressBook("
                  + "p_Code=> ?, " + "p_Name=> ?, " + "p_Note=> ?)" + ";"
                  + "end;";
          cstm = getConnection().prepareCall(query);

          cstm.setBigDecimal(1, this.id);
          cstm.setString(3, code);
          cstm.setString(4, name);
          cstm.setString(5, note);
          cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
          cstm.execute();
          return cstm.getBigDecimal(2);

      } catch (SQLException ex) {
          LOGGER.throwing(getClassName(), "addAddressBook", ex);
          throw ex;
      } finally {
          if (cstm != null) {
              cstm.close();
          }
      }
  }

  /**
   * Удаление адресной книги
   *
   * @param addressBookId
   *          Идентификатор адресной книги
   */
  public void deleteAddressBook(BigDecimal addressBookId) throws SQLException {
      LOGGER.entering(TSRPSysMessaging.class.getName(), "deleteAddressBook");
      try {
          // Two placeholders: the object id and the address book identifier to remove.
          String query = "declare " + "obj " + "dwh." + "TSRPSysMessaging; "
                  + "begin " + "obj := " + "dwh." + getClassName() + '('
                  + "g_id => ?); " + "obj.deleteAddressBook("
                  + "p_AddressBookId=> ?);" + "end;";
          cstm = getConnection().prepareCall(query);

          cstm.setBigDecimal(1, this.id);
          cstm.setBigDecimal(2, addressBookId);
          cstm.execute();
      } catch (SQLException ex) {
          LOGGER.throwing(getClassName(), "deleteAddressBook", ex);
          throw ex;
      } finally {
          if (cstm != null) {
              cstm.close();
          }
      }
  }

  /**
   * Выбор списка транспортных протоколов
   *
   * @return Список записей
   */
  public ArrayList<TRSMSGTransportList> getTransportList() throws SQLException {
      LOGGER.entering(TSRPSysMessaging.class.getName(), "getTransportList");
      try {
          // A cache hit returns the same ArrayList instance held in the field. Any change a caller
          // makes to the list is therefore seen by later callers until refresh.
          if (getTransportList != null) {
              LOGGER.exiting(TObjectType.class.getName(), "getTransportList", getTransportList);
              return getTransportList;
          }

          // The extra spaces around the type name do not matter to PL/SQL. The structure is the
          // same g_id constructor block followed by a call with one cursor output.
          String query = "declare " + "obj " + " dwh." + "TSRPSysMessaging"
                  + " ; " + "begin " + "obj := " + "dwh." + getClassName() + '('
                  + "g_id => ?); " + "obj.getTransportList("
                  + "p_resultset=> ?);" + "end;";
          cstm = getConnection().prepareCall(query);

          cstm.setBigDecimal(1, this.id);
          // тип курсора Oracle
          cstm.registerOutParameter(2, OracleTypes.CURSOR);
          cstm.execute();

          // The cursor out parameter comes back from getObject as a ResultSet, which is read and
          // then closed here.
          ResultSet resSet = (ResultSet) cstm.getObject(2);
          try {
              // The list is created before the loop, so an empty cursor caches an empty, non-null
              // list, and later calls then return it without querying.
              getTransportList = new ArrayList<>();
              while (resSet.next()) {
                  // Columns are read by position 1 to 8 in the order the TRSMSGTransportList
                  // constructor takes them, with the last two read as booleans.
                  getTransportList.add(new TRSMSGTransportList(resSet.getBigDecimal(1), resSet.getString(2),
                          resSet.getString(3), resSet.getTimestamp(4), resSet.getString(5), resSet.getString(6),
                          resSet.getBoolean(7), resSet.getBoolean(8)));
              }
          }
          finally{
              // The result set is closed first, and only then does the outer finally close the
              // statement that produced it.
              if (resSet != null) {
                  resSet.close();
              }
          }
      } catch (SQLException ex) {
          // Any partly filled list is discarded on failure, so the next call queries again instead
          // of returning an incomplete cache.
          getTransportList = null;
          LOGGER.throwing(getClassName(), "getTransportList", ex);
          throw ex;
      } finally {
          if (cstm != null) {
              cstm.close();
          }
      }

      // This is reached only after a successful fetch, and it returns the list that was just
      // cached.
      LOGGER.exiting(TObjectType.class.getName(), "getTransportList", getTransportList);
      return getTransportList;
  }

  /**
   * Выбор списка получателей
   *
   * @return Список записей
   */
  public ArrayList<TRSMSGRecipientList> getRecipientList() throws SQLException {
      LOGGER.entering(TSRPSysMessaging.class.getName(), "getRecipientList");
      try {
          // Same caching rule as the transport list: the stored instance is shared with every
          // caller until refresh clears it.
          if (getRecipientList != null) {
              LOGGER.exiting(TObjectType.class.getName(), "getRecipientList", getRecipientList);
              return getRecipientList;
          }

          String query = "declare "
                  + "obj "
                  + " dwh."
                  + "TSRPSysMessaging"
                  + " ; "
                  + "begin "
                  + "obj := "
                  + "dwh."
                  + getClassName()
                  + '('
                  + "g_id => ?); "
                  + "obj.getRecipientList("
                  + "p_resultset=> ?);" + "end;";
          // Placeholder 1 is the object id and placeholder 2 is the cursor output.
          cstm = getConnection().prepareCall(query);

          cstm.setBigDecimal(1, this.id);
          // тип курсора Oracle
          cstm.registerOutParameter(2, OracleTypes.CURSOR);
          cstm.execute();

          // The cursor is read through the same ResultSet steps as in getTransportList.
          ResultSet resSet = (ResultSet) cstm.getObject(2);
          try {
              // An empty cursor still leaves a non-null, empty cached list.
              getRecipientList = new ArrayList<>();
              while (resSet.next()) {
                  // Eighteen columns are read by position into the TRSMSGRecipientList
                  // constructor. Columns 1, 2, 9 and 16 are numbers, columns 5 and 7 are
                  // timestamps, and the rest are strings.
                  getRecipientList.add(new TRSMSGRecipientList(resSet.getBigDecimal(1),
                          resSet.getBigDecimal(2), resSet.getString(3),
                          resSet.getString(4), resSet.getTimestamp(5),
                          resSet.getString(6), resSet.getTimestamp(7),
                          resSet.getString(8), resSet.getBigDecimal(9),
                          resSet.getString(10), resSet.getString(11),
                          resSet.getString(12), resSet.getString(13),
                          resSet.getString(14), resSet.getString(15),
                          resSet.getBigDecimal(16), resSet.getString(17),
                          resSet.getString(18)));
              }
          }
          finally{
              if (resSet != null) {
                  resSet.close();
              }
          }

      } catch (SQLException ex) {
          // The cache is reset on failure so that an incomplete list is never returned later.
          getRecipientList = null;
          LOGGER.throwing(getClassName(), "getRecipientList", ex);
          throw ex;
      } finally {
          if (cstm != null) {
              cstm.close();
          }
      }
      // This is reached only after a successful fetch, and it returns the freshly cached list.
      LOGGER.exiting(TObjectType.class.getName(), "getRecipientList", getRecipientList);
      return getRecipientList;
  }

}
