/*
 * Base proxy for a user tune object in the database. getName, getNote and getUserId return cached
 * fields and call getObjectInfo only while their field is null; getObjectInfo loads all three in
 * one PL/SQL call. getHtmlPresentation and getAssigned return their result through element 0 of an
 * array the caller supplies. Every call goes through the inherited cstm statement and closes it in
 * finally, and refresh() clears the cache.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Базовый класс для всех страниц настройки пользовательских объектов
 */
public class TUSRTune extends TObjectType {
    /**
     * name, note and userId are filled together by getObjectInfo. null means not loaded or stored
     * as NULL; in either case the getter queries again on each call.
     */
    protected String name;
    protected String note;
    protected BigDecimal userId;


    /**
     * Создание объекта по значению ID.
     * @param _id
     */
    public TUSRTune(BigDecimal _id) {
        super(_id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TUSRTune.class.getName(), "refresh");
        // Parent state is cleared first, then these cached fields, so the next getter call reloads
        // from the database.
        super.refresh();
        userId = null;
        name = null;
        note = null;

    }

    
    /**
     *
     * @return name
     * @throws java.sql.SQLException
     */
    public String getName() throws SQLException {
        LOGGER.entering(TUSRTune.class.getName(), "getName");
        // getObjectInfo is called virtually, so a subclass override of it runs here instead.
        if (name == null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getName", name);
        return name;
    }

    
    /**
     *
     * @return note
     * @throws java.sql.SQLException
     */
    public String getNote() throws SQLException {
        LOGGER.entering(TUSRTune.class.getName(), "getNote");
        if (note == null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getNote", note);
        return note;
    }

    
    /**
     *
     * @return userId
     * @throws java.sql.SQLException
     */
    public BigDecimal getUserId() throws SQLException {
        LOGGER.entering(TUSRTune.class.getName(), "getUserId");
        if (userId == null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getUserId", userId);
        return userId;
    }

    /**
     * Метод получения информации по настройке.
     * @throws java.sql.SQLException
     */
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TUSRTune.class.getName(), "getObjectInfo");

        try {
            // The block constructs the object of the runtime class name from the id and calls
            // getObjectInfo. Placeholder 1 is the id; 2 to 4 are OUT parameters for name, note and
            // user id.
            String query = "declare obj dwh.TUSRTune; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj." + "getObjectInfo" + "("
                             + "p_Name=> ?, "
                             + "p_Note=> ?, "
                             + "p_UserId=> ?" + ");"
                             + "end;";

            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
             cstm.registerOutParameter(2, Types.VARCHAR);
             cstm.registerOutParameter(3, Types.VARCHAR);
             // The OUT types must match the reads below: VARCHAR for getString and NUMERIC for
             // getBigDecimal.
             cstm.registerOutParameter(4, Types.NUMERIC);

            cstm.execute();

            // All three fields are overwritten on each call, with null for SQL NULL values.
            name = cstm.getString(2);
            note = cstm.getString(3);
            userId = cstm.getBigDecimal(4);

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Получение html-представления объекта.
     * @param htmlData [out]
     * @throws java.sql.SQLException
     */
    public void getHtmlPresentation(Clob[] htmlData) throws SQLException {
        LOGGER.entering(TUSRTune.class.getName(), "getHtmlPresentation");

        try {
            String query = "declare obj dwh.TUSRTune; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj." + "getHtmlPresentation" + "("
                             + "p_HTMLData=> ?" + ");"
                             + "end;";

            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
             cstm.registerOutParameter(2, Types.CLOB);

            cstm.execute();

            // The caller must supply an array of length at least 1; the CLOB is returned in
            // element 0.
            htmlData[0] = cstm.getClob(2);

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getHtmlPresentation", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Получение признака назначения настройки.
     * @param isAssigned [out]
     * @throws java.sql.SQLException
     */
    public void getAssigned(boolean[] isAssigned) throws SQLException {
        LOGGER.entering(TUSRTune.class.getName(), "getAssigned");

        try {
            String query = "declare obj dwh.TUSRTune; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj." + "getAssigned" + "("
                             + "p_IsAssigned=> ?" + ");"
                             + "end;";

            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
             // The flag comes back as a NUMERIC; getBoolean maps zero and SQL NULL to false.
             cstm.registerOutParameter(2, Types.NUMERIC);

            cstm.execute();

            isAssigned[0] = cstm.getBoolean(2);

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getAssigned", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

}
