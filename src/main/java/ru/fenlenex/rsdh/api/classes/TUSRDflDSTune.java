/*
 * Wraps a database-side TUSRDflDSTune object by id, loading its name, note, user id, user object
 * id, view type and grid tune id in one stored call and caching them in fields. Each lazy getter
 * calls getObjectInfo() only while its own field is null, so the first getter that misses fills
 * all six values at once. The user object is then built from its id through ObjectsFactory, and
 * its simple class name is derived from that object. refresh() clears all of these so the next
 * access reloads.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

import ru.fenlenex.rsdh.api.ObjectsFactory;

public class TUSRDflDSTune extends TUSRDflTune {

    protected BigDecimal viewType;
    protected BigDecimal gridTuneId;
    /**
     * userObjectId, userObject and classCode hide the same-named fields of the superclasses, so
     * the overrides below use only these copies while inherited code uses its own; refresh()
     * clears both sets, the inherited ones through super.refresh().
     */
    protected BigDecimal userObjectId;
    protected TBCLUserObject userObject;
    protected String classCode;


    public TUSRDflDSTune(final BigDecimal id) {
        super(id);
    }


    @Override
    public void refresh () {

        LOGGER.entering(TUSRDflDSTune.class.getName(), "refresh");

        super.refresh();
        userObjectId = null;
        userObject = null;
        classCode = null;
        viewType = null;
        gridTuneId = null;
    }


    public BigDecimal getViewType() throws SQLException {

        LOGGER.entering(TUSRDflDSTune.class.getName(), "getViewType");

        // A null view type returned by the database keeps this field null, so each later call runs
        // the query again.
        if (viewType == null) {
            getObjectInfo();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getViewType", viewType);

        return viewType;
    }


    public BigDecimal getGridTuneId() throws SQLException {

        LOGGER.entering(TUSRDflDSTune.class.getName(), "getGridTuneId");

        if (gridTuneId == null) {
            getObjectInfo();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getGridTuneId", gridTuneId);

        return gridTuneId;
    }

    
    /**
     * Получить информацию об объекте
     *
     * @throws SQLException Исключения SQL
     */
    @Override
    public void getObjectInfo() throws SQLException {

        LOGGER.entering(TUSRDflDSTune.class.getName(), "getObjectInfo");

        try {
            // Placeholder 1 is the id; placeholders 2 to 7 are out values read back by position in
            // the same order, so adding a value means changing the SQL text, the registrations and
            // the reads together.
            final String sql = new StringBuilder().append("declare obj dwh.TUSRDflDSTune; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                    .append("obj.getObjectInfo(")
                    .append("p_Name=> ?, ")
                    .append("p_Note=> ?, ")
                    .append("p_UserId=> ?, ")
                    .append("p_UserObjectId=> ?, ")
                    .append("p_ViewType=> ?, ")
                    .append("p_GridTune=> ?);")
                    .append("end;")
                    .toString();
            cstm = getConnection().prepareCall(sql);

            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.NUMERIC);
            cstm.registerOutParameter(5, Types.NUMERIC);
            cstm.registerOutParameter(6, Types.NUMERIC);
            cstm.registerOutParameter(7, Types.NUMERIC);
            cstm.execute();

            // name, note and userId are inherited fields; this one call overwrites them along with
            // the three fields declared in this class.
            name = cstm.getString(2);
            note = cstm.getString(3);
            userId = cstm.getBigDecimal(4);
            userObjectId = cstm.getBigDecimal(5);
            viewType = cstm.getBigDecimal(6);
            gridTuneId = cstm.getBigDecimal(7);
        }
        catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        }
        finally {
            // cstm is an inherited field shared by every stored call on this instance; it is
            // closed here on success and on error.
            if (cstm != null) {
                cstm.close();
            }
        }
    }


    @Override
    public BigDecimal getUserObjectId() throws SQLException {

        LOGGER.entering(TUSRDflDSTune.class.getName(), "getUserObjectId");

        // Relies on getObjectInfo() above to fill userObjectId; a null from the database leads to
        // a reload on each call.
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

        LOGGER.entering(TUSRDflDSTune.class.getName(), "getClassCode");

        try {
            if (classCode == null && getUserObject() != null) {
                classCode = getUserObject().getClass().toString();

                int pos = 0;
                // The loop leaves pos just after the last dot of the Class.toString() text: for
                // "class a.b.C", i=7 gives pos 8, i=9 gives pos 10, then indexOf returns -1 and
                // substring(10) is "C".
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

        LOGGER.entering(TUSRDflDSTune.class.getName(), "setUserObject");

        this.userObject = userObject;
        // userObject must not be null, since getId() is called on it; classCode is cleared so it
        // is derived again from the new object.
        userObjectId = userObject.getId();
        classCode = null;
    }


    @Override
    public TBCLUserObject getUserObject() throws SQLException {

        LOGGER.entering(TUSRDflDSTune.class.getName(), "getUserObject");

        try {
            // Reads the id through its getter, which loads it from the database if it is not set yet.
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
