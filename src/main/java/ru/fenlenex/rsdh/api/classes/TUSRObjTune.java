/*
 * Holds a settings object that is linked to a user object, both identified on the database side.
 * getObjectInfo() fetches name, note, userId and userObjectId in one PL/SQL call, and
 * getUserObjectId() runs it only while the id is unknown. getUserObject() builds the object from
 * that id through the object factory, and getClassCode() derives a simple class name from it. Each
 * caches its result until refresh() or setUserObject() resets it.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

import ru.fenlenex.rsdh.api.ObjectsFactory;

/**
* Класс, представляющий объект типа <b>TUSRObjTune</b>.
*/
public class TUSRObjTune extends TUSRTune {
    /** 
    * Идентификатор объекта [<b>TBCLUserObject</b>].
    * <p>
    * Значение поля для кэшированного объекта загружается по требованию.
    */
    protected BigDecimal userObjectId;
    /** 
    * Объект [<b>TBCLUserObject</b>].
    */
    protected TBCLUserObject userObject;
    /** 
    * Наименование класса.
    */
    protected String classCode;

    public TUSRObjTune(BigDecimal id) {
        super(id);
    }

    /** 
    * Сброс значений кэшированных атрибутов объекта.
    */
    @Override
    public void refresh() {
        LOGGER.entering(TUSRObjTune.class.getName(), "refresh");
        // The superclass state is reset first, then the user-object caches are cleared.
        super.refresh();
        userObject = null;
        classCode = null;
        userObjectId = null;
    }

    public BigDecimal getUserObjectId() throws SQLException {
        LOGGER.entering(TUSRObjTune.class.getName(), "getUserObjectId");
        // getObjectInfo() also overwrites name, note and userId, so reading the id can refresh
        // those fields too.
        if (this.userObjectId == null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getUserObjectId", this.userObjectId);
        return this.userObjectId;
    }

    @Override
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TUSRObjTune.class.getName(), "getObjectInfo");

        try {
            // Parameter 1 is id. Parameters 2 to 5 are OUT values for name, note, userId and
            // userObjectId, registered below with matching SQL types.
            String sqlText = new StringBuilder("declare")
                .append(" obj dwh.TUSRObjTune;")
                .append(" begin")
                .append(" obj := dwh.").append(this.getClassName()).append("(g_id => ?);")
                .append(" obj.").append("getObjectInfo(")
                .append("p_Name=> ?, ")
                .append("p_Note=> ?, ")
                .append("p_UserId=> ?, ")
                .append("p_UserObjectId=> ?")
                .append(");")
                .append("end;")
                .toString();

            cstm = getConnection().prepareCall(sqlText);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.NUMERIC);
            cstm.registerOutParameter(5, Types.NUMERIC);

            cstm.execute();

            name = cstm.getString(2);
            note = cstm.getString(3);
            userId = cstm.getBigDecimal(4);
            // This is the only place in this class that loads userObjectId from the database. The
            // field is assigned only after execute() succeeds.
            userObjectId = cstm.getBigDecimal(5);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    public String getClassCode () throws SQLException {
        LOGGER.entering(TUSRObjTune.class.getName(), "getClassCode");

        try {
            if (this.classCode == null && this.getUserObject()!= null) {
                this.classCode = this.getUserObject().getClass().toString();
                int n1 = 0;
                // For "class x.Y", the dot at 7 sets n1 to 8. The next search returns -1, and
                // substring(8) gives "Y".
                for (int n2 = 0; n2 != -1; n2 = this.classCode.indexOf(".", n1)) {
                    if (n2 != 0) {
                        n1 = n2 + 1;
                    }
                }
                this.classCode = this.classCode.substring(n1);
            }
        
            LOGGER.exiting(TObjectType.class.getName(), "getClassCode", this.classCode);
            return this.classCode;
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getClassCode", e);
            throw e;
        }
    }

    public void setUserObject (TBCLUserObject userObject) {
        LOGGER.entering(TUSRObjTune.class.getName(), "setUserObject");
        this.userObject = userObject;
        // A null argument throws NullPointerException here. classCode is cleared so it follows the
        // new object.
        this.userObjectId = userObject.getId();
        this.classCode = null;
    }    

    public TBCLUserObject getUserObject () throws SQLException {
        LOGGER.entering(TUSRObjTune.class.getName(), "getUserObject");
        try {
            // The id is read through getUserObjectId(), which loads it when it is not yet known.
            if (this.userObject == null && getUserObjectId() != null) {
                // The object is built by type name from the cached id and kept until refresh() or
                // setUserObject().
                this.userObject = (TBCLUserObject)ObjectsFactory.createObjById("TBCLUserObject", this.userObjectId);
            }

            LOGGER.exiting(TObjectType.class.getName(), "getUserObject", this.userObject);
            return this.userObject;
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getUserObject", e);
            throw e;
        }
    }
}
