/*
 * Wraps a database-side TUSRForm object by id, exposing its action list, its form data as a BLOB
 * and cached access to the linked user object. getActionList() queries once and serves later calls
 * from a field until refresh(), while getFormData() queries on every call. User object access
 * chains from getClassCode() through getUserObject() to getUserObjectId(), which calls the
 * inherited getObjectInfo() while the id is null. Each stored call is an anonymous PL/SQL block
 * that constructs the object with the type named by getClassName() for this id.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.rs.TRSUSRFormActionsList;

public class TUSRForm extends TUSRObjTune {

    protected TBCLUserObject userObject;
    protected String classCode;


    /**
     * Cached action list where null means not loaded; an empty list is cached too, so a form
     * without actions is queried only once.
     */
    private ArrayList<TRSUSRFormActionsList> getActionList;


    public TUSRForm(final BigDecimal id) {
        super(id);
    }


    @Override
    public void refresh () {

        LOGGER.entering(TUSRForm.class.getName(), "refresh");

        super.refresh();
        // userObjectId is inherited; clearing it with the cache fields forces every lazy getter,
        // including getActionList(), to load again.
        userObjectId = null;
        userObject = null;
        classCode = null;
        getActionList = null;
    }

    
    /**
     * Получить список действий формы
     *
     * @throws SQLException Исключения SQL
     */
    public ArrayList<TRSUSRFormActionsList> getActionList() throws SQLException {

        LOGGER.entering(TUSRForm.class.getName(), "getActionList");

        try {
            if (getActionList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getActionList", getActionList);
                return getActionList;
            }

            // Placeholder 1 is the id and placeholder 2 the out cursor holding the action rows.
            final String sql = new StringBuilder().append("declare obj  dwh.TUSRForm ; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                    .append("obj.getActionList(")
                    .append("p_resultset=> ?);")
                    .append("end;")
                    .toString();
            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            // -10: тип курсора Oracle
            cstm.registerOutParameter(2, OracleTypes.CURSOR);
            cstm.execute();

            final ResultSet rs = (ResultSet) cstm.getObject(2);
            try {
                // Rows go into a local list and the field is set only after the last row, so an
                // error while reading leaves the cache null and the next call queries again.
                final ArrayList<TRSUSRFormActionsList> list = new ArrayList<>();

                while (rs.next()) {
                    // Column 1 is read as a number and column 2 as text, by position, matching the
                    // TRSUSRFormActionsList constructor.
                    list.add(new TRSUSRFormActionsList(
                            rs.getBigDecimal(1),
                            rs.getString(2)
                    ));
                }
                getActionList = list;
            }
            finally {
                if (rs != null) {
                    rs.close();
                }
            }
        }
        catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getActionList", e);
            throw e;
        }
        finally {
            if (cstm != null) {
                // cstm is an inherited field reused by each stored call; the cursor was closed
                // first in the inner finally.
                cstm.close();
            }
        }

        // Reached only after a fresh load, since the cached case returns earlier.
        LOGGER.exiting(TObjectType.class.getName(), "getActionList", getActionList);

        return getActionList;
    }


    /**
     * Получить данные формы
     *
     * @param FormData массив, в первый элемент которого записывается результат
     * @throws SQLException Исключения SQL
     */
    public void getFormData(final Blob[] FormData) throws SQLException {

        LOGGER.entering(TUSRForm.class.getName(), "getFormData");

        try {
            final String sql = new StringBuilder().append("declare obj dwh.TUSRForm; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                    .append("obj.getFormData(")
                    .append("p_FormData=> ?);")
                    .append("end;")
                    .toString();
            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.BLOB);
            cstm.execute();

            // The caller must pass an array with at least one element, or this throws
            // ArrayIndexOutOfBoundsException after the stored call has run.
            FormData[0] = cstm.getBlob(2);
        }
        catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getFormData", e);
            throw e;
        }
        finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }


    @Override
    public BigDecimal getUserObjectId() throws SQLException {

        LOGGER.entering(TUSRForm.class.getName(), "getUserObjectId");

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

        LOGGER.entering(TUSRForm.class.getName(), "getClassCode");

        try {
            if (classCode == null && getUserObject() != null) {
                // For "class a.b.C" the loop below moves pos to 8 and then 10, indexOf returns -1,
                // and substring(10) gives the simple name "C" of the runtime class.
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

        LOGGER.entering(TUSRForm.class.getName(), "setUserObject");

        this.userObject = userObject;
        // userObject must not be null, since getId() is called on it; classCode is cleared so it
        // is derived again from the new object.
        userObjectId = userObject.getId();
        classCode = null;
    }


    @Override
    public TBCLUserObject getUserObject() throws SQLException {

        LOGGER.entering(TUSRForm.class.getName(), "getUserObject");

        try {
            // The id is read through getUserObjectId(), which loads it when it is not yet known.
            if (userObject == null && getUserObjectId() != null) {
                // The object is built from the factory by id and cached until refresh() or
                // setUserObject().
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
