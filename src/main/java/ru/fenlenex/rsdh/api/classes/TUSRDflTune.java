/*
 * Extends the object tune wrapper with cached access to the linked user object: its id, the object
 * built from that id, and that object's simple class name. The getters chain: getClassCode() uses
 * getUserObject(), which uses getUserObjectId(), which calls the inherited getObjectInfo() while
 * the id is unknown. setUserObject() installs an object and its id directly, and refresh() clears
 * the three cached values.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;

public class TUSRDflTune extends TUSRObjTune {

    protected TBCLUserObject userObject;
    protected String classCode;


    public TUSRDflTune(final BigDecimal id) {
        super(id);
    }


    @Override
    public void refresh () {

        LOGGER.entering(TUSRDflTune.class.getName(), "refresh");

        super.refresh();
        // userObjectId is inherited; it is cleared here together with the two fields declared in
        // this class.
        userObjectId = null;
        userObject = null;
        classCode = null;
    }


    @Override
    public BigDecimal getUserObjectId() throws SQLException {

        LOGGER.entering(TUSRDflTune.class.getName(), "getUserObjectId");

        if (userObjectId == null) {
            getObjectInfo();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getUserObjectId", userObjectId);

        return userObjectId;
    }


    /**
     * Получить код класса пользовательского объекта
     *
     * @throws SQLException Исключения SQL
     */
    @Override
    public String getClassCode() throws SQLException {

        LOGGER.entering(TUSRDflTune.class.getName(), "getClassCode");

        try {
            if (classCode == null && getUserObject() != null) {
                classCode = getUserObject().getClass().toString();

                int pos = 0;
                // For "class x.Y" the scan sets pos 8 at the dot at index 7, then indexOf returns
                // -1, so substring keeps "Y"; the second getUserObject() call above returns the
                // cached object.
                for (int i = 0; i != -1; i = classCode.indexOf(".", pos)) {
                    if (i != 0) {
                        pos = i + 1;
                    }
                }

                classCode = classCode.substring(pos);
            }

            LOGGER.exiting(TObjectType.class.getName(), "getClassCode", classCode);

            return classCode;
        }
        catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getClassCode", e);
            throw e;
        }
    }


    @Override
    public void setUserObject(final TBCLUserObject userObject) {

        LOGGER.entering(TUSRDflTune.class.getName(), "setUserObject");

        this.userObject = userObject;
        // userObject must not be null, since getId() is called on it; clearing classCode makes the
        // next getClassCode() use the new object.
        userObjectId = userObject.getId();
        classCode = null;
    }


    @Override
    public TBCLUserObject getUserObject() throws SQLException {

        LOGGER.entering(TUSRDflTune.class.getName(), "getUserObject");

        try {
            // Loads the id through getUserObjectId() when it is not yet known.
            if (userObject == null && getUserObjectId() != null) {
                userObject = (TBCLUserObject) ObjectsFactory.createObjById("TBCLUserObject", userObjectId);
            }

            LOGGER.exiting(TObjectType.class.getName(), "getUserObject", userObject);

            return userObject;
        }
        catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getUserObject", e);
            throw e;
        }
    }
}
