package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

import ru.fenlenex.rsdh.api.ObjectsFactory;

/**
 * Класс-обёртка для доступа к экземпляру класса <i>TBCLUSROBJLINK</i>.
 */
public class TBCLUSROBJLINK extends TObjectType {

   /**Параметры объекта*/
   protected String paramValues;
   /**Идентификатор внешнего объекта*/
   protected BigDecimal userObjectId;
   
   /**
    * Cached catalog object, built lazily from userObjectId by getUserObject() or set directly by
    * setUserObject().
    */
   protected TBCLUserObject userObject;
   
   /**Код класса объекта*/
   protected String classCode;

   /**
    * Конструктор класса.
    * @param objectId уникальный идентификатор объекта
    */
   public TBCLUSROBJLINK(BigDecimal objectId){
      super(objectId);
   }

   /**
    * Сбрасывает значения всех полей объекта, 
    * загруженные из базы, для того, чтобы их можно было загрузить заново.
    */
   @Override
   public void refresh(){
      // The catalog object and class code both derive from userObjectId, so all three are cleared
      // together and reread on next access.
      LOGGER.entering(TBCLUSROBJLINK.class.getName(), "refresh");
      super.refresh();
      userObject = null;
      classCode = null;
      userObjectId = null;
      paramValues = null;
   }

   //ПОЛЯ ОБЪЕКТА

   /**
    * Поле для указания параметров к каталогу.
    * @return Значение поля ParamValues
    */
   public String getParamValues() throws SQLException {
      LOGGER.entering(TBCLUSROBJLINK.class.getName(), "getParamValues");
      // A null field triggers a database call, so a value stored as NULL is re-requested on every
      // call.
      if (paramValues == null) getObjectInfo();
      LOGGER.exiting(TObjectType.class.getName(), "getParamValues", paramValues);
      return paramValues;
   }

   /**
    * Идентификатор внешнего объекта.
    * @return Значение поля UserObjectId
    */
   public BigDecimal getUserObjectId() throws SQLException {
      LOGGER.entering(TBCLUSROBJLINK.class.getName(), "getUserObjectId");
      if (userObjectId == null) getObjectInfo();
      LOGGER.exiting(TObjectType.class.getName(), "getUserObjectId", userObjectId);
      return userObjectId;
   }

   /**
    * Вызывает API-функцию getObjectInfo, заполняет значениями все поля объекта,
    * которые еще не были заполнены.
    * @throws java.sql.SQLException 
    */
   public void getObjectInfo() throws SQLException {
      LOGGER.entering(TBCLUSROBJLINK.class.getName(), "getObjectInfo");
      try {
         // The variable is declared as dwh.TBCLUSROBJLINK but built with the constructor named by
         // getClassName(). Placeholder order fixes the indexes: 1 is the object id, 2 is
         // UserObjectId, 3 is ParamValues.
         String sql = "declare obj dwh.TBCLUSROBJLINK; "
                       + "begin obj := dwh."+getClassName()+"(g_id => ?); "
                       + "obj.getObjectInfo("
                       + "p_UserObjectId=> ?, "
                       + "p_ParamValues=> ?);"
                       + "end;";
         cstm = getConnection().prepareCall(sql);
         cstm.setBigDecimal(1, id);
         cstm.registerOutParameter(2, Types.NUMERIC);
         cstm.registerOutParameter(3, Types.VARCHAR);
         cstm.execute();
         // Both fields are overwritten on every call, including ones that were already filled.
         userObjectId = cstm.getBigDecimal(2);
         paramValues = cstm.getString(3);
      } catch (SQLException e) {
         LOGGER.throwing(getClassName(), "getObjectInfo", e);
         throw e;
      } finally {
         // cstm is a shared field, so each call closes the statement it opened even when execution
         // fails.
         if (cstm != null)
            cstm.close();
      }
   }

   //API-функции объекта
   /**
    * API-функция для изменения связи с каталогом
    * @param newUserObjectId новое значение уникального идентификатора каталога
    * @param newParamValues новые параметры для каталога
    * @throws java.sql.SQLException 
    */
   public void modifyObjLink(BigDecimal newUserObjectId, String newParamValues) throws SQLException {
      LOGGER.entering(TBCLUSROBJLINK.class.getName(), "modifyObjLink");
      try {
         String sql = "declare obj dwh.TBCLUSROBJLINK; "
                       + "begin obj := dwh."+getClassName()+"(g_id => ?); "
                       + "obj.modifyObjLink("
                       + "p_UserObjectId=> ?, "
                       + "p_ParamValues=> ?);"
                       + "end;";
         // Indexes follow the placeholders: 1 is this object's id, 2 is the new catalog id, 3 is
         // the new parameters.
         cstm = getConnection().prepareCall(sql);
         cstm.setBigDecimal(1, id);
         cstm.setBigDecimal(2, newUserObjectId);
         cstm.setString(3, newParamValues);
         // The cached userObjectId, paramValues and userObject are not updated here; call
         // refresh() to reread them.
         cstm.execute();
      } catch (SQLException e) {
         LOGGER.throwing(getClassName(), "modifyObjLink", e);
         throw e;
      } finally {
         if (cstm != null)
            cstm.close();
      }
   }
   
   /**
    * Возвращает код класса.
    * @return Код класса.
    */
   public String getClassCode() throws SQLException {
      LOGGER.entering(TBCLUSROBJLINK.class.getName(), "getClassCode");
      try {
         // Computed once and kept until refresh(); with no linked catalog the result stays null.
         if(classCode == null && getUserObject() != null) {
            classCode = getUserObject().getClass().toString();
            // The loop leaves oldPos just after the last dot. For example, "class
            // ru.fenlenex.rsdh.api.classes.TBCLUserObject" becomes "TBCLUserObject". With no dot,
            // oldPos stays 0 and the whole string is kept.
            int dotPos = 0, oldPos = 0;
            while (dotPos != -1) {
               if (dotPos != 0)
                  oldPos = dotPos + 1;
               dotPos = classCode.indexOf(".", oldPos);
            }
            classCode = classCode.substring(oldPos);
         }
         LOGGER.exiting(TObjectType.class.getName(), "getClassCode", classCode);
         return classCode;
      } catch (SQLException e) {
         LOGGER.throwing(getClassName(), "getClassCode", e);
         throw e;
      }
   }
   
   /**
    * Устанавливает каталог для привязки к объекту.
    * @param userObject каталог
    */
   public void setUserObject(TBCLUserObject userObject) {
      LOGGER.entering(TBCLUSROBJLINK.class.getName(), "setUserObject");
      // userObject must not be null, because its id is read immediately to keep userObjectId
      // consistent with it.
      this.userObject = userObject;
      this.userObjectId = userObject.getId();
      this.classCode = null;
   }
   
   /**
    * Возвращает связанный каталог.
    * @return Каталог
    */
   public TBCLUserObject getUserObject() throws SQLException {
      LOGGER.entering(TBCLUSROBJLINK.class.getName(), "getUserObject");
      try {
         // userObjectId is loaded through getUserObjectId() when it is not yet known.
         if(userObject == null && getUserObjectId() != null)
            userObject = (TBCLUserObject)ObjectsFactory.createObjById("TBCLUserObject", userObjectId);
         LOGGER.exiting(TObjectType.class.getName(), "getUserObject", userObject);
         return userObject;
      } catch (SQLException e) {
         LOGGER.throwing(getClassName(), "getUserObject", e);
         throw e;
      }
   }
   
}
