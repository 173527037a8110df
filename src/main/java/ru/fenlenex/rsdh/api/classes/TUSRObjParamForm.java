/*
 * Adds a lazily loaded link to a user object to a form type. getUserObjectId() falls back to
 * getObjectInfo(), getUserObject() builds the object from that id through the object factory, and
 * getClassCode() keeps the simple name of the resulting Java class. refresh() clears all three
 * cached values together. setUserObject() replaces the object and the id, and clears the class
 * code.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;

/**
* Класс, представляющий объект типа <b>TUSRObjParamForm</b>.
*/
public class TUSRObjParamForm extends TUSRForm {
    /** 
    * Объект [<b>TBCLUserObject</b>].
    */
    protected TBCLUserObject userObject;
    /** 
    * Наименование класса.
    */
    protected String classCode;

    public TUSRObjParamForm(BigDecimal id) {
        super(id);
    }

    /** 
    * Сброс значений кэшированных атрибутов объекта.
    */
    @Override
    public void refresh() {
        LOGGER.entering(TUSRObjParamForm.class.getName(), "refresh");
        super.refresh();
        userObjectId = null;
        userObject = null;
        classCode = null;
    }

    /** 
    * Получение идентификатора объекта [<b>TBCLUserObject</b>].
    *
    * @return Идентификатор объекта.
    * @throws SQLException Если во время операции возникла ошибка.
    */
    @Override
    public BigDecimal getUserObjectId () throws SQLException {
        LOGGER.entering(TUSRObjParamForm.class.getName(), "getUserObjectId");
        if (userObjectId == null) {
            // The id comes from getObjectInfo(), so a null result repeats the query on every call.
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getUserObjectId", userObjectId);
        return userObjectId;
    }

    @Override
    public String getClassCode () throws SQLException {
        LOGGER.entering(TUSRObjParamForm.class.getName(), "getClassCode");

        try {
            if (classCode == null && getUserObject()!= null) {
                classCode = getUserObject().getClass().toString();
                int n1 = 0;
                // When the text contains no dot, n1 stays 0 and the whole toString() is kept.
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
        LOGGER.entering(TUSRObjParamForm.class.getName(), "setUserObject");
        this.userObject = userObject;
        // A null argument throws NullPointerException after userObject has already been replaced.
        this.userObjectId = userObject.getId();
        this.classCode = null;
    }    

    @Override
    public TBCLUserObject getUserObject () throws SQLException {
        LOGGER.entering(TUSRObjParamForm.class.getName(), "getUserObject");
        try {
            // The id is read through getUserObjectId(), which loads it when it is not yet known.
            if (userObject == null && getUserObjectId() != null) {
                // The object is cached after creation, and later calls skip the factory until
                // refresh() or setUserObject().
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
