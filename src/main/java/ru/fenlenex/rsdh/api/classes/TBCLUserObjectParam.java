package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

import ru.fenlenex.rsdh.api.ObjectsFactory;

/**
 * Класс-обёртка для доступа к экземпляру класса <i>TBCLUserObjectParam</i>.
 */
public class TBCLUserObjectParam extends TObjectType {

   /**Код параметра*/
   protected String code;
   /**Наименование параметра*/
   protected String name;
   /**Обязательность*/
   protected Boolean isMandatory;
   /**Множественный выбор*/
   protected Boolean vDMultiSelect;
   /** Порядок показа*/
   protected BigDecimal orderNum;
   /**Примечание*/
   protected String note;
   /**Скрытый параметр*/
   protected Boolean hidden;
   /**Системный параметр*/
   protected Boolean system;
   /**Идентификатор домена*/
   protected BigDecimal domainId;
   /** Идентификатор справочника данных*/
   protected BigDecimal valDimId;
   /**Идентификатор внешнего объекта*/
   protected BigDecimal userObjectId;
   /** Идентификатор ключевой колонки*/
   protected BigDecimal vDColumnId;
   /**Значение по-умолчанию*/
   protected String defValue;
   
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
   public TBCLUserObjectParam(BigDecimal objectId) {
      super(objectId);
   }

   /**
    * Сбрасывает значения всех полей объекта, 
    * загруженные из базы, для того, чтобы их можно было загрузить заново.
    */
   @Override
   public void refresh() {
      LOGGER.entering(TBCLUserObjectParam.class.getName(), "refresh");
      super.refresh();
      
      // The catalog object and class code derive from userObjectId, so they are cleared together
      // with the identifier fields and reread on next access.
      userObject = null;
      classCode = null;
      domainId = null;
      valDimId = null;
      userObjectId = null;
      vDColumnId = null;
      code = null;
      name = null;
      isMandatory = null;
      orderNum = null;
      vDMultiSelect = null;
      defValue = null;
      note = null;
      hidden = null;
      system = null;
   }

   //ПОЛЯ ОБЪЕКТА

   /**
    * Код параметра.
    * @return Значение поля Code
    */
   public String getCode() throws SQLException{
      LOGGER.entering(TBCLUserObjectParam.class.getName(), "getCode");
      // A null field triggers a full getObjectInfo() call, which overwrites every field. A value
      // stored as NULL is therefore re-requested on every call.
      if (code == null) getObjectInfo();
      LOGGER.exiting(TObjectType.class.getName(), "getCode", code);
      return code;
   }

   /**
    * Наименование параметра.
    * @return Значение поля Name
    */
   public String getName() throws SQLException{
      LOGGER.entering(TBCLUserObjectParam.class.getName(), "getName");
      if (name == null) getObjectInfo();
      LOGGER.exiting(TObjectType.class.getName(), "getName", name);
      return name;
   }

   /**
    * Значение по-умолчанию.
    * @return Значение поля DefValue
    */
   public String getDefValue() throws SQLException{
      LOGGER.entering(TBCLUserObjectParam.class.getName(), "getDefValue");
      if (defValue == null) getObjectInfo();
      LOGGER.exiting(TObjectType.class.getName(), "getDefValue", defValue);
      return defValue;
   }

   /**
    * Обязательность.
    * @return Значение поля IsMandatory
    */
   public boolean isIsMandatory() throws SQLException{
      LOGGER.entering(TBCLUserObjectParam.class.getName(), "isIsMandatory");
      // The flag is read with getBoolean, so after a load it is never null and unboxing to boolean
      // is safe. An SQL NULL reads as false.
      if (isMandatory == null) getObjectInfo();
      LOGGER.exiting(TObjectType.class.getName(), "isIsMandatory", isMandatory);
      return isMandatory;
   }

   /**
    * Множественный выбор.
    * @return Значение поля VDMultiSelect
    */
   public boolean isVDMultiSelect() throws SQLException{
      LOGGER.entering(TBCLUserObjectParam.class.getName(), "isVDMultiSelect");
      if (vDMultiSelect == null) getObjectInfo();
      LOGGER.exiting(TObjectType.class.getName(), "isVDMultiSelect", vDMultiSelect);
      return vDMultiSelect;
   }

   /**
    * Порядок показа.
    * @return Значение поля OrderNum
    */
   public BigDecimal getOrderNum() throws SQLException{
      LOGGER.entering(TBCLUserObjectParam.class.getName(), "getOrderNum");
      if (orderNum == null) getObjectInfo();
      LOGGER.exiting(TObjectType.class.getName(), "getOrderNum", orderNum);
      return orderNum;
   }

   /**
    * Примечание.
    * @return Значение поля Note
    */
   public String getNote() throws SQLException{
      LOGGER.entering(TBCLUserObjectParam.class.getName(), "getNote");
      if (note == null) getObjectInfo();
      LOGGER.exiting(TObjectType.class.getName(), "getNote", note);
      return note;
   }

   /**
    * Скрытый параметр.
    * @return Значение поля Hidden
    */
   public boolean isHidden() throws SQLException{
      LOGGER.entering(TBCLUserObjectParam.class.getName(), "isHidden");
      if (hidden == null) getObjectInfo();
      LOGGER.exiting(TObjectType.class.getName(), "isHidden", hidden);
      return hidden;
   }

   /**
    * Системный параметр.
    * @return Значение поля System
    */
   public boolean isSystem() throws SQLException{
      LOGGER.entering(TBCLUserObjectParam.class.getName(), "isSystem");
      if (system == null) getObjectInfo();
      LOGGER.exiting(TObjectType.class.getName(), "isSystem", system);
      return system;
   }

   /**
    * Идентификатор домена.
    * @return Значение поля DomainId
    */
   public BigDecimal getDomainId() throws SQLException{
      LOGGER.entering(TBCLUserObjectParam.class.getName(), "getDomainId");
      if (domainId == null) getObjectInfo();
      LOGGER.exiting(TObjectType.class.getName(), "getDomainId", domainId);
      return domainId;
   }

   /**
    * Идентификатор справочника данных.
    * @return Значение поля ValDimId 
    */
   public BigDecimal getValDimId() throws SQLException{
      LOGGER.entering(TBCLUserObjectParam.class.getName(), "getValDimId");
      if (valDimId == null) getObjectInfo();
      LOGGER.exiting(TObjectType.class.getName(), "getValDimId", valDimId);
      return valDimId;
   }

   /**
    * Идентификатор внешнего объекта.
    * @return Значение поля UserObjectId
    */
   public BigDecimal getUserObjectId() throws SQLException{
      LOGGER.entering(TBCLUserObjectParam.class.getName(), "getUserObjectId");
      if (userObjectId == null) getObjectInfo();
      LOGGER.exiting(TObjectType.class.getName(), "getUserObjectId", userObjectId);
      return userObjectId;
   }

   /**
    * Идентификатор ключевой колонки.
    * @return Значение поля VDColumnId
    */
   public BigDecimal getVDColumnId() throws SQLException{
      LOGGER.entering(TBCLUserObjectParam.class.getName(), "getVDColumnId");
      if (vDColumnId == null) getObjectInfo();
      LOGGER.exiting(TObjectType.class.getName(), "getVDColumnId", vDColumnId);
      return vDColumnId;
   }

   /**
    * Вызывает API-функцию getObjectInfo, заполняет значениями все поля объекта,
    * которые еще не были заполнены.
    * @throws java.sql.SQLException 
    */
   public void getObjectInfo() throws SQLException {
      LOGGER.entering(TBCLUserObjectParam.class.getName(), "getObjectInfo");
      try {
         // Placeholder order fixes the indexes: 1 is the object id, then 2 Code, 3 Name, 4
         // IsMandatory, 5 OrderNum, 6 ValDimId, 7 VDColumnId, 8 VDMultiSelect, 9 DefValue, 10
         // DomainId, 11 Note, 12 UserObjectId, 13 Hidden, 14 System. Adding or moving a parameter
         // shifts every later index.
         String sql = "declare obj dwh.TBCLUserObjectParam; "
                       + "begin obj := dwh."+getClassName()+"(g_id => ?); "
                       + "obj.getObjectInfo("
                       + "p_Code=> ?, "
                       + "p_Name=> ?, "
                       + "p_IsMandatory=> ?, "
                       + "p_OrderNum=> ?, "
                       + "p_ValDimId=> ?, "
                       + "p_VDColumnId=> ?, "
                       + "p_VDMultiSelect=> ?, "
                       + "p_DefValue=> ?, "
                       + "p_DomainId=> ?, "
                       + "p_Note=> ?, "
                       + "p_UserObjectId=> ?, "
                       + "p_Hidden=> ?, "
                       + "p_System=> ?);"
                       + "end;";
         cstm = getConnection().prepareCall(sql);
         cstm.setBigDecimal(1, id);
         // Each registered type must match its getter below: the flags at 4, 8, 13 and 14 are
         // NUMERIC, but they are read as booleans.
         cstm.registerOutParameter(2, Types.VARCHAR);
         cstm.registerOutParameter(3, Types.VARCHAR);
         cstm.registerOutParameter(4, Types.NUMERIC);
         cstm.registerOutParameter(5, Types.NUMERIC);
         cstm.registerOutParameter(6, Types.NUMERIC);
         cstm.registerOutParameter(7, Types.NUMERIC);
         cstm.registerOutParameter(8, Types.NUMERIC);
         cstm.registerOutParameter(9, Types.VARCHAR);
         cstm.registerOutParameter(10, Types.NUMERIC);
         cstm.registerOutParameter(11, Types.VARCHAR);
         cstm.registerOutParameter(12, Types.NUMERIC);
         cstm.registerOutParameter(13, Types.NUMERIC);
         cstm.registerOutParameter(14, Types.NUMERIC);
         cstm.execute();
         // All fields are overwritten on every call, including ones that were already filled.
         code = cstm.getString(2);
         name = cstm.getString(3);
         isMandatory = cstm.getBoolean(4);
         orderNum = cstm.getBigDecimal(5);
         valDimId = cstm.getBigDecimal(6);
         vDColumnId = cstm.getBigDecimal(7);
         vDMultiSelect = cstm.getBoolean(8);
         defValue = cstm.getString(9);
         domainId = cstm.getBigDecimal(10);
         note = cstm.getString(11);
         userObjectId = cstm.getBigDecimal(12);
         hidden = cstm.getBoolean(13);
         system = cstm.getBoolean(14);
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
   
   /**
    * Возвращает код класса.
    * @return Код класса.
    */
   public String getClassCode() throws SQLException {
      LOGGER.entering(TBCLUserObjectParam.class.getName(), "getClassCode");
      try {
         // Computed once and kept until refresh(); with no linked catalog the result stays null.
         if(classCode == null && getUserObject() != null) {
            classCode = getUserObject().getClass().toString();
            // The loop leaves oldPos just after the last dot. For example, "class
            // ru.fenlenex.rsdh.api.classes.TBCLUserObject" becomes "TBCLUserObject". With no dot,
            // the whole string is kept.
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
      LOGGER.entering(TBCLUserObjectParam.class.getName(), "setUserObject");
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
      LOGGER.entering(TBCLUserObjectParam.class.getName(), "getUserObject");
      try {
         // userObjectId is loaded from the database when not yet known; with no linked catalog
         // this returns null.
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
