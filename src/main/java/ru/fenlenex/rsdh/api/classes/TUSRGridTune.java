/*
 * Wraps a database-side grid settings object that is identified by id. Each database method builds
 * an anonymous PL/SQL block that rebuilds the object from id through the constructor named by
 * getClassName(), then calls one method on it, with id always bound as parameter 1. Grid settings
 * are written as a BLOB and read back into slot 0 of a caller's array. The linked user object, its
 * id and a class code taken from that object's Java class are loaded lazily and cached. refresh()
 * and setUserObject() reset these caches.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.SQLException;
import java.sql.Types;

import ru.fenlenex.rsdh.api.ObjectsFactory;

/**
* Класс, представляющий объект типа <b>TUSRGridTune</b>.
*/
public class TUSRGridTune extends TUSRRangeTune {
    /** 
    * Объект [<b>TBCLUserObject</b>].
    */
    protected TBCLUserObject userObject;
    /** 
    * Наименование класса.
    */
    protected String classCode;

    /**
     * Passes id to the superclass; every database call below binds that id as parameter 1.
     */
    public TUSRGridTune(BigDecimal id) {
        super(id);
    }

    /** 
    * Сброс значений кэшированных атрибутов объекта.
    */
    @Override
    public void refresh() {
        LOGGER.entering(TUSRGridTune.class.getName(), "refresh");
        // The superclass reset runs first, then the three user-object caches are cleared, so the
        // next getUserObjectId(), getUserObject() or getClassCode() reloads them.
        super.refresh();
        userObjectId = null;
        userObject = null;
        classCode = null;
    }

    /**
     * Изменение параметров объекта.
     * 
     * @param p_Name Наименование объекта
     * @param p_Note Примечание
     *
     * @throws SQLException Если во время операции возникла ошибка.
     */
    public void modifyUSRGridTune(String p_Name, String p_Note) throws SQLException {
        LOGGER.entering(TUSRGridTune.class.getName(), "modifyUSRGridTune");

        try {
            // The variable is declared with the base type, but the constructor is chosen at run
            // time by getClassName(). Parameters are positional: 1 is id, 2 is p_Name, 3 is
            // p_Note.
            String sqlText = new StringBuilder("declare")
                .append(" obj dwh.TUSRGridTune;")
                .append(" begin")
                .append(" obj := dwh.").append(this.getClassName()).append("(g_id => ?);")
                .append(" obj.").append("modifyUSRGridTune(")
                .append("p_Name=> ?, ")
                .append("p_Note=> ?")
                .append(");")
                .append("end;")
                .toString();

            // cstm is a shared inherited field. The finally block closes it whether execute()
            // succeeds or throws, and the SQLException is logged and rethrown unchanged.
            cstm = getConnection().prepareCall(sqlText);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, p_Name);
            cstm.setString(3, p_Note);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "modifyUSRGridTune", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Задание настроек сетки.
     * 
     * @param p_TuneData Настройки сетки объекта [BLOB].
     *
     */
    public void ModifyUSRGridTuneData(Blob p_TuneData) throws SQLException {
        LOGGER.entering(TUSRGridTune.class.getName(), "ModifyUSRGridTuneData");

        try {
            String sqlText = new StringBuilder("declare")
                .append(" obj dwh.TUSRGridTune;")
                .append(" begin")
                .append(" obj := dwh.").append(this.getClassName()).append("(g_id => ?);")
                .append(" obj.").append("ModifyUSRGridTuneData(")
                .append("p_TuneData=> ?")
                .append(");")
                .append("end;")
                .toString();

            cstm = getConnection().prepareCall(sqlText);
            cstm.setBigDecimal(1, id);
            // The BLOB is handed to the driver as given; this method neither reads nor closes it.
            cstm.setBlob(2, p_TuneData);

            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "ModifyUSRGridTuneData", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * Получение настроек сетки.
     * 
     * @param p_USRObjTuneData Настройки сетки объекта [BLOB].
     *
     */
    public void getUSRGridTuneData(Blob[] p_USRObjTuneData) throws SQLException {
        LOGGER.entering(TUSRGridTune.class.getName(), "getUSRGridTuneData");

        try {
            String sqlText = new StringBuilder("declare")
                .append(" obj dwh.TUSRGridTune;")
                .append(" begin")
                .append(" obj := dwh.").append(this.getClassName()).append("(g_id => ?);")
                .append(" obj.").append("getUSRGridTuneData(")
                .append("p_USRObjTuneData=> ?")
                .append(");")
                .append("end;")
                .toString();

            cstm = getConnection().prepareCall(sqlText);
            cstm.setBigDecimal(1, id);
            // Parameter 2 is OUT only, so it is registered instead of set, and its value can be
            // read only after execute().
            cstm.registerOutParameter(2, Types.BLOB);

            cstm.execute();

            // The result goes into slot 0 of the caller's array, which must have at least one
            // element. An empty array raises ArrayIndexOutOfBoundsException after the database
            // call has already run.
            p_USRObjTuneData[0] = cstm.getBlob(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getUSRGridTuneData", e);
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
        LOGGER.entering(TUSRGridTune.class.getName(), "getUserObjectId");
        // A null cache triggers getObjectInfo(), and the method returns whatever userObjectId
        // holds afterward. If it is still null, every later call queries again.
        if (userObjectId == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getUserObjectId", userObjectId);
        return userObjectId;
    }

    @Override
    public String getClassCode () throws SQLException {
        LOGGER.entering(TUSRGridTune.class.getName(), "getClassCode");

        try {
            // getUserObject() may load both the id and the object on first use. A null user object
            // leaves classCode null.
            if (classCode == null && getUserObject()!= null) {
                classCode = getUserObject().getClass().toString();
                int n1 = 0;
                // Keeps the text after the last dot of the runtime class's toString(), e.g. "class
                // ru.fenlenex.rsdh.api.classes.TBCLUserObject" gives "TBCLUserObject".
                for (int n2 = 0; n2 != -1; n2 = classCode.indexOf(".", n1)) {
                    // The first pass sees the seed value 0 and skips, so n1 moves only after a
                    // real dot is found. With no dot, n1 stays 0 and the whole text is kept.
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
        LOGGER.entering(TUSRGridTune.class.getName(), "setUserObject");
        this.userObject = userObject;
        // A null argument throws NullPointerException here after userObject has already been
        // replaced. classCode is cleared so it is derived again from the new object.
        this.userObjectId = userObject.getId();
        this.classCode = null;
    }    

    @Override
    public TBCLUserObject getUserObject () throws SQLException {
        LOGGER.entering(TUSRGridTune.class.getName(), "getUserObject");
        try {
            // The id is read through getUserObjectId(), which loads it when it is not yet known.
            if (userObject == null && getUserObjectId() != null) {
                // The object is created by type name through the factory and cast. It stays cached
                // until refresh() or setUserObject().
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
