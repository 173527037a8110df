/*
 * Wraps a database-side TUSRDSGraph object by id, adding a stored call that returns its tune data
 * as a BLOB and cached access to the linked user object and its class code. Values load on demand:
 * getClassCode() asks getUserObject(), which asks getUserObjectId(), which falls back to the
 * inherited getObjectInfo() while the id is null. refresh() drops the cached values so the next
 * getter reloads them, and setUserObject() installs an object without a database call.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.SQLException;
import java.sql.Types;

import ru.fenlenex.rsdh.api.ObjectsFactory;

public class TUSRDSGraph extends TUSRRangeTune {


    protected TBCLUserObject userObject;
    /**
     * Simple class name of userObject, derived lazily and reset to null whenever userObject is
     * replaced.
     */
    protected String classCode;


    public TUSRDSGraph(final BigDecimal id) {
        super(id);
    }


    @Override
    public void refresh () {

        LOGGER.entering(TUSRDSGraph.class.getName(), "refresh");

        super.refresh();
        // Cleared after super.refresh() so the next getUserObjectId(), getUserObject() and
        // getClassCode() calls load again.
        userObjectId = null;
        userObject = null;
        classCode = null;
    }


    /**
     * Получить данные настройки
     *
     * @param USRDSTuneData массив, в первый элемент которого записывается результат
     * @throws SQLException Исключения SQL
     */
    public void getUSRDSTuneData(final Blob[] USRDSTuneData) throws SQLException {

        LOGGER.entering(TUSRDSGraph.class.getName(), "getUSRDSTuneData");

        try {
            // Anonymous PL/SQL block that constructs the object with the type named by
            // getClassName() for this id, then runs its getUSRDSTuneData; placeholder 1 is the id
            // and placeholder 2 the BLOB out value.
            final String sql = new StringBuilder().append("declare obj dwh.TUSRDSGraph; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                    .append("obj.getUSRDSTuneData(")
                    .append("p_USRObjTuneData=> ?);")
                    .append("end;")
                    .toString();
            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.BLOB);
            cstm.execute();

            // The caller must pass an array with at least one element, or this throws
            // ArrayIndexOutOfBoundsException after the stored call has already run.
            USRDSTuneData[0] = cstm.getBlob(2);
        }
        catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getUSRDSTuneData", e);
            throw e;
        }
        finally {
            // cstm is an inherited field reused by each stored call on this instance; it is closed
            // here on success and on error.
            if (cstm != null) {
                cstm.close();
            }
        }
    }


    @Override
    public BigDecimal getUserObjectId() throws SQLException {

        LOGGER.entering(TUSRDSGraph.class.getName(), "getUserObjectId");

        // If getObjectInfo() leaves the id null, null is returned and the next call loads again.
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

        LOGGER.entering(TUSRDSGraph.class.getName(), "getClassCode");

        try {
            if (classCode == null && getUserObject() != null) {
                // Class.toString() gives text such as "class ru.a.TBCLUserObject"; the loop moves
                // pos past each dot (i=8 gives pos 9, i=10 gives pos 11) until indexOf returns -1,
                // so substring keeps "TBCLUserObject", the simple name of the runtime class.
                classCode = getUserObject().getClass().toString();

                int pos = 0;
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

        LOGGER.entering(TUSRDSGraph.class.getName(), "setUserObject");

        this.userObject = userObject;
        // userObject must not be null, since getId() is called on it; classCode is cleared so the
        // next getClassCode() derives it from the new object.
        userObjectId = userObject.getId();
        classCode = null;
    }


    @Override
    public TBCLUserObject getUserObject() throws SQLException {

        LOGGER.entering(TUSRDSGraph.class.getName(), "getUserObject");

        try {
            // The id is read through getUserObjectId(), which loads it when it is not yet known.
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
