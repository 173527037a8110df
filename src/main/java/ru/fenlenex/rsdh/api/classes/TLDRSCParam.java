package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;

/**
 * Параметр ExtDataFilename
 */
public class TLDRSCParam extends TBCLUserObjectParam {
    /**
     * These two and the inherited userObjectId are cached per instance; refresh drops all three so they are rebuilt on next access.
     */
    protected TBCLUserObject userObject;
    protected String classCode;

    public TLDRSCParam(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TLDRSCParam.class.getName(), "refresh");
        super.refresh();
        userObjectId = null;
        userObject = null;
        classCode = null;
    }

    /**
     * Идентификатор пользовательского объекта
     *
     */
    @Override
    public BigDecimal getUserObjectId() throws SQLException {
        LOGGER.entering(TLDRSCParam.class.getName(), "getUserObjectId");
        if (userObjectId == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getUserObjectId", userObjectId);

        return userObjectId;
    }

    /**
     * Код класса пользовательского объекта
     *
     */
    @Override
    public String getClassCode() throws SQLException {
        LOGGER.entering(TLDRSCParam.class.getName(), "getClassCode");
        try {
            // The code is derived from the Java class of the user object, not read from the
            // database. It stays null while no user object can be obtained.
            if (classCode == null) {
                final TBCLUserObject userObject = getUserObject();
                if (userObject != null) {
                    // Class.toString() prefixes "class ". For example, "class
                    // ru.fenlenex.rsdh.api.classes.TBCLUserObject" ends up as "TBCLUserObject". A
                    // subclass instance yields its own simple name.
                    classCode = userObject.getClass().toString();
                    int lastIndex = 0;

                    // position just after the last "."
                    for (int dotIndex = 0; dotIndex != -1; dotIndex = classCode.indexOf(".", lastIndex)) {
                        if (dotIndex != 0) {
                            lastIndex = dotIndex + 1;
                        }
                    }

                    classCode = classCode.substring(lastIndex);
                }
            }
            LOGGER.exiting(TObjectType.class.getName(), "getClassCode", classCode);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getClassCode", e);
            throw e;
        }
        return classCode;
    }

    /**
     * Пользовательский объект
     *
     */
    @Override
    public void setUserObject(TBCLUserObject userObject) {
        LOGGER.entering(TLDRSCParam.class.getName(), "setUserObject");
        this.userObject = userObject;
        // userObject must not be null, since getId() is called on it. The id and the object are
        // kept in step.
        this.userObjectId = userObject.getId();
        this.classCode = null;
    }

    /**
     * Пользовательский объект
     *
     * @throws SQLException
     */
    @Override
    public TBCLUserObject getUserObject() throws SQLException {
        LOGGER.entering(TLDRSCParam.class.getName(), "getUserObject");
        try {
            // The object is built from the id (loaded when not cached) through the factory on
            // first use. With neither id nor object available, null is returned.
            if (userObject == null) {
                if (getUserObjectId() != null) {
                    userObject = (TBCLUserObject) ObjectsFactory.createObjById("TBCLUserObject", userObjectId);
                }
            }
            LOGGER.exiting(TObjectType.class.getName(), "getUserObject", userObject);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getUserObject", e);
            throw e;
        }
        return userObject;
    }
}
