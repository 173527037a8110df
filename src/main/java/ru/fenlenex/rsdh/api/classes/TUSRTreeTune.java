/*
 * Database-backed tune object. The modify and get methods each build an anonymous PL/SQL block
 * that constructs the stored object of the runtime class name from the id and calls the method of
 * the same name, binding arguments by position through the inherited cstm statement, which is
 * closed in finally. The user object id, user object and class code are cached, and each getter
 * loads its value only while its field is null. The user object is built with ObjectsFactory, and
 * the class code is cut from its Java class. refresh() and setUserObject() reset these caches.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.SQLException;
import java.sql.Types;

import ru.fenlenex.rsdh.api.ObjectsFactory;

/**
 * Базовый класс для всех повторяемых страниц настройки пользовательских объектов
 */
public class TUSRTreeTune extends TUSRRangeTune {
    /**
     * Cached user object; null means it is not loaded yet.
     */
    protected TBCLUserObject userObject;
    /**
     * Cached simple class name of userObject; null means it must be recomputed.
     */
    protected String classCode;

    /**
     * Создание объекта по значению ID.
     * @param _id идентификатор объекта.
     */
    public TUSRTreeTune(BigDecimal _id) {
        super(_id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TUSRTreeTune.class.getName(), "refresh");

        // Parent state is cleared first, then these caches, so the next getter call reloads them.
        super.refresh();

        userObjectId = null;
        userObject = null;
        this.classCode = null;

    }

    /**
     * Изменение имени и описания настройки.
     * @throws java.sql.SQLException
     */
    public void modifyUSRTreeTune(String name, String note) throws SQLException {
        LOGGER.entering(TUSRTreeTune.class.getName(), "modifyUSRTreeTune");

        try {
            // getClassName() picks the database type to construct, while the block variable is
            // typed dwh.TUSRTreeTune; the placeholders are 1 id, 2 name and 3 note.
            String query = "declare obj dwh.TUSRTreeTune; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj." + "modifyUSRTreeTune" + "("
                             + "p_Name=> ?, "
                             + "p_Note=> ?" + ");"
                             + "end;";

            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
             cstm.setString(2, name);
             cstm.setString(3, note);

            // Only the stored data changes; fields cached on this object keep their values until
            // refresh().
            cstm.execute();

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "modifyUSRTreeTune", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Установка настроечных данных.
     * @param tuneData значение настроечных данных
     * @throws java.sql.SQLException
     */
    public void ModifyTreeTuneData(Blob tuneData) throws SQLException {
        LOGGER.entering(TUSRTreeTune.class.getName(), "ModifyTreeTuneData");

        try {
            String query = "declare obj dwh.TUSRTreeTune; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj." + "ModifyTreeTuneData" + "("
                             + "p_TuneData=> ?" + ");"
                             + "end;";

            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
             cstm.setBlob(2, tuneData);

            cstm.execute();

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "ModifyTreeTuneData", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Получение настроечных данных по USR объектам.
     * @param p_USRObjTuneData [out]
     * @throws java.sql.SQLException
     */
    public void getUSRTreeTuneData(Blob[] p_USRObjTuneData) throws SQLException {
        LOGGER.entering(TUSRTreeTune.class.getName(), "getUSRTreeTuneData");

        try {
            String query = "declare obj dwh.TUSRTreeTune; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj." + "getUSRTreeTuneData" + "("
                             + "p_USRObjTuneData=> ?" + ");"
                             + "end;";

            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
             cstm.registerOutParameter(2, Types.BLOB);

            cstm.execute();

            // The result is returned in element 0, so the caller must pass an array of length at
            // least 1.
            p_USRObjTuneData[0] = cstm.getBlob(2);

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getUSRTreeTuneData", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

    /**
     * Идентификатор объекта TBCLUserObject
     * @throws java.sql.SQLException
     * @return userObjectId
     */
    @Override
    public BigDecimal getUserObjectId() throws SQLException {
        LOGGER.entering(TUSRTreeTune.class.getName(), "getUserObjectId");

        // A null id triggers the inherited getObjectInfo; if the id is still null afterwards, null
        // is returned and the next call queries again.
        if (userObjectId == null)
           getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getUserObjectId", userObjectId);
        return userObjectId;
    }

    @Override
    public String getClassCode() throws SQLException {
        LOGGER.entering(TUSRTreeTune.class.getName(), "getClassCode");

        try {
            if (classCode==null){
               // With no user object, classCode stays null and null is returned.
               if (getUserObject() !=null){
                  // Class.toString gives "class " plus the fully qualified Java class name, e.g.
                  // "class ru.fenlenex.rsdh.api.classes.TBCLUserObject".
                  classCode = getUserObject().getClass().toString();
                  // оставляем только имя класса после последней точки
                  int pos = 0;
                  // end is seeded with 0 only to enter the loop, and the end != 0 check ignores
                  // that seed. Each pass moves pos past the next dot: for "class a.b.C", end goes
                  // 7, 9, then -1, leaving pos at 10 and the result "C".
                  for(int end = 0; end !=-1; end = classCode.indexOf(".", pos)){
                      if (end != 0)
                         pos = end + 1;
                  }
                  // Without any dot, pos stays 0 and the whole string, prefix included, is kept.
                  classCode = classCode.substring(pos);
               }//if userObject!=null
            }

            LOGGER.exiting(TObjectType.class.getName(), "getClassCode",classCode);
            return classCode;
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getClassCode", e);
            throw e;
        }

    }

    /**
     * Установка пользовательского объекта настройки.
     * @param value [in]
     */
    @Override
    public void setUserObject(TBCLUserObject value) {
        LOGGER.entering(TUSRTreeTune.class.getName(), "setUserObject");

        // value must not be null, since getId() is called on it next.
        userObject = value;
        userObjectId = value.getId();
        // Resetting classCode makes getClassCode derive it from the new object.
        classCode = null;
    }

    /**
     * Поиск пользовательского объекта
     * @throws java.sql.SQLException
     * @return USRObject
     */
    @Override
    public TBCLUserObject getUserObject() throws SQLException {
        LOGGER.entering(TUSRTreeTune.class.getName(), "getUserObject");

        try {
            // The object is built only when none is cached and an id exists; getUserObjectId may
            // query the database first.
            if (userObject == null && getUserObjectId() != null)
                userObject = (TBCLUserObject) ObjectsFactory.createObjById("TBCLUserObject", userObjectId);
            LOGGER.exiting(TObjectType.class.getName(), "getUserObject", userObject);
            return userObject;
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getUserObject", e);
            throw e;
        }

    }

}
