/*
 * Wraps a database-side OLAP view object identified by id. getFormData() runs an anonymous PL/SQL
 * block that rebuilds the object from id through the constructor named by getClassName(), and
 * returns its form data as a BLOB in slot 0 of a caller's array. The linked user object, its id
 * and a class code taken from its Java class name are cached lazily. getClassCode() depends on
 * getUserObject(), which in turn depends on getUserObjectId(). refresh() and setUserObject() reset
 * these caches.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.SQLException;
import java.sql.Types;

import ru.fenlenex.rsdh.api.ObjectsFactory;

/**
* Класс, представляющий объект типа <b>TUSROLAPView</b>.
*/
public class TUSROLAPView extends TUSRRangeTune {
    /** 
    * Объект [<b>TBCLUserObject</b>].
    */
    protected TBCLUserObject userObject;
    /** 
    * Наименование класса.
    */
    protected String classCode;

    public TUSROLAPView(BigDecimal id) {
        super(id);
    }

    /** 
    * Сброс значений кэшированных атрибутов объекта.
    */
    @Override
    public void refresh() {
        LOGGER.entering(TUSROLAPView.class.getName(), "refresh");
        super.refresh();
        // userObjectId is declared higher in the hierarchy but is cleared here too, so all three
        // user-object caches reload together.
        userObjectId = null;
        userObject = null;
        classCode = null;
    }

    /**
     * Получение данных формы.
     * 
     * @param p_FormData Данные формы [BLOB].
     *
     */
    public void getFormData(Blob[] p_FormData) throws SQLException {
        LOGGER.entering(TUSROLAPView.class.getName(), "getFormData");

        try {
            String sqlText = new StringBuilder("declare")
                .append(" obj dwh.TUSROLAPView;")
                .append(" begin")
                .append(" obj := dwh.").append(this.getClassName()).append("(g_id => ?);")
                .append(" obj.").append("getFormData(")
                .append("p_FormData=> ?")
                .append(");")
                .append("end;")
                .toString();

            cstm = getConnection().prepareCall(sqlText);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.BLOB);

            cstm.execute();

            // Only the OUT BLOB is read back, and the caller's array must have a length of at
            // least one.
            p_FormData[0] = cstm.getBlob(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getFormData", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /** 
    * Получение идентификатора объекта [<b>TBCLUserObject</b>].
    *
    * @return Идентификатор объекта.
    * @throws SQLException Если во время операции возникла ошибка.
    */
    @Override
    public BigDecimal getUserObjectId () throws SQLException {
        LOGGER.entering(TUSROLAPView.class.getName(), "getUserObjectId");
        // A null id triggers getObjectInfo(), and the result is whatever the field holds
        // afterward.
        if (userObjectId == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getUserObjectId", userObjectId);
        return userObjectId;
    }

    @Override
    public String getClassCode () throws SQLException {
        LOGGER.entering(TUSROLAPView.class.getName(), "getClassCode");

        try {
            if (classCode == null && getUserObject()!= null) {
                classCode = getUserObject().getClass().toString();
                int n1 = 0;
                // For "class a.b.C", the dots at 7 and 9 set n1 to 8 and then 10. indexOf then
                // returns -1, and substring(10) yields "C".
                for (int n2 = 0; n2 != -1; n2 = classCode.indexOf(".", n1)) {
                    if (n2 != 0) {
                        n1 = n2 + 1;
                    }
                }
                classCode = classCode.substring(n1);
            }
        
            LOGGER.exiting(TObjectType.class.getName(), "getClassCode", classCode);
            return classCode;
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getClassCode", e);
            throw e;
        }
    }

    @Override
    public void setUserObject (TBCLUserObject userObject) {
        LOGGER.entering(TUSROLAPView.class.getName(), "setUserObject");
        this.userObject = userObject;
        // A null argument throws NullPointerException. classCode is reset so it is derived again.
        this.userObjectId = userObject.getId();
        this.classCode = null;
    }    

    @Override
    public TBCLUserObject getUserObject () throws SQLException {
        LOGGER.entering(TUSROLAPView.class.getName(), "getUserObject");
        try {
            // The id is read through getUserObjectId(), which loads it when it is not yet known.
            if (userObject == null && getUserObjectId() != null) {
                // The created object stays cached until refresh() or setUserObject() replaces it.
                userObject = (TBCLUserObject)ObjectsFactory.createObjById("TBCLUserObject", userObjectId);
            }

            LOGGER.exiting(TObjectType.class.getName(), "getUserObject", userObject);
            return userObject;
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getUserObject", e);
            throw e;
        }
    }
}
