/*
 * Reads a wizard's data from a database object through anonymous PL/SQL blocks: each block builds
 * the object type named by getClassName() from this.id and calls one of its methods, then the Java
 * side reads the bound outputs or the returned cursor. getObjectInfo fills the inherited name,
 * note and userId together with userObjectId and newRecordMode in one call, and the getters run it
 * when their field is still null. The step list is cached until refresh, while the page list is
 * read again for each step asked for. The user object is built from userObjectId, and the class
 * code is taken from that object's Java class. Every query reuses the inherited cstm statement
 * field and closes it before returning.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.rs.TRSUSRWizPageList;
import ru.fenlenex.rsdh.api.rs.TRSUSRWizStepList;

/**
 * Класс TUsrWizard.
 * 
 */
public class TUsrWizard extends TUSRObjTune {

    /**
     * Null means not loaded yet; getObjectInfo sets it from the sixth output parameter.
     */
    protected Boolean newRecordMode;

    /**
     * Set either by getObjectInfo or by setUserObject; null makes getUserObjectId query the
     * database.
     */
    protected BigDecimal userObjectId;

    protected TBCLUserObject userObject;

    /**
     * Cached result of getClassCode; setUserObject resets it so it is worked out again for the new
     * object.
     */
    protected String classCode;

    /**
     * Null means either not loaded yet or the last load failed; a non-null list is returned
     * without a query.
     */
    private ArrayList<ru.fenlenex.rsdh.api.rs.TRSUSRWizStepList> getStepList;

    /**
     * Holds only the list from the most recent getPageList call, for whichever step was asked
     * last.
     */
    private ArrayList<ru.fenlenex.rsdh.api.rs.TRSUSRWizPageList> getPageList;

    /*
     * Конструктор класса.
     * 
     * @param id - уникальный идентификатор объекта.
     * 
     */
    public TUsrWizard(BigDecimal id) {
        super(id);
    }

    /**
     * Calls the parent refresh and then clears every cached field here, so the next getter runs
     * its query again.
     */
    public void refresh() {
        LOGGER.entering(TUsrWizard.class.getName(), "refresh");
        super.refresh();
        this.userObjectId = null;
        this.userObject = null;
        this.classCode = null;
        this.getStepList = null;
        this.getPageList = null;
        this.newRecordMode = null;
    }

    /**
     * Возвращает флаг режим создания объекта true=создание false=редактирование
     * 
     * @return newRecordMode
     */
    public boolean isNewRecordMode() throws SQLException {
        LOGGER.entering(TUsrWizard.class.getName(), "isNewRecordMode");
        if (this.newRecordMode == null) {
            // getObjectInfo reloads every scalar field at once, so name, note and userId are
            // overwritten too.
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "isNewRecordMode", this.newRecordMode);
        // Unboxing is safe after a successful load, because getBoolean returns a primitive and
        // never leaves the field null.
        return this.newRecordMode;
    }

    /**
     * Список шагов визарда
     * 
     * @return Список шагов визарда
     */
    public ArrayList<ru.fenlenex.rsdh.api.rs.TRSUSRWizStepList> getStepList() throws SQLException {
        LOGGER.entering(TUsrWizard.class.getName(), "getStepList");
        try {
            if (this.getStepList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getStepList", this.getStepList);
                return this.getStepList;
            }
            // Parameter 1 is the object id passed to the constructor and parameter 2 is the ref
            // cursor returned by getStepList.
            String dSql = "declare obj  dwh.TUsrWizard ; begin obj := dwh.";
            dSql = dSql + this.getClassName();
            dSql = dSql + "(g_id => ?); obj.getStepList(p_resultset=> ?);end;";
            this.cstm = this.getConnection().prepareCall(dSql);
            this.cstm.setBigDecimal(1, this.id);
            this.cstm.registerOutParameter(2, OracleTypes.CURSOR);
            this.cstm.execute();
            // The Oracle ref cursor output is read as a ResultSet through getObject.
            ResultSet rs = (ResultSet) this.cstm.getObject(2);
            try {
                // The list is created before iteration, so an empty cursor caches an empty list
                // rather than null.
                this.getStepList = new ArrayList<ru.fenlenex.rsdh.api.rs.TRSUSRWizStepList>();
                while (rs.next()) {
                    // Columns are mapped by position: a number, three booleans, two numbers and a
                    // string.
                    ru.fenlenex.rsdh.api.rs.TRSUSRWizStepList rec = new ru.fenlenex.rsdh.api.rs.TRSUSRWizStepList(rs
                            .getBigDecimal(1), rs.getBoolean(2), rs.getBoolean(3), rs.getBoolean(4), rs
                            .getBigDecimal(5), rs.getBigDecimal(6), rs.getString(7));
                    this.getStepList.add(rec);
                }
            } finally {
                if (rs != null)
                    rs.close();
            }
        } catch (SQLException se) {
            // Drops a partly filled list so the next call queries again instead of returning an
            // incomplete cache.
            this.getStepList = null;
            LOGGER.throwing(this.getClassName(), "getStepList", se);
            throw se;
        } finally {
            if (this.cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getStepList", this.getStepList);
        return this.getStepList;
    }

    /**
     * Возвращает информацию по составу объекта.
     */
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TUsrWizard.class.getName(), "getObjectInfo");
        try {
            String dSql = "declare obj dwh.TUsrWizard; begin obj := dwh.";
            dSql = dSql + this.getClassName();
            // Outputs 2 to 6 are name, note, user id, user object id and the new-record flag, in
            // the order they are read back below.
            dSql = dSql + "(g_id => ?); obj.getObjectInfo(p_Name=> ?, p_Note=> ?, ";
            dSql = dSql + "p_UserId=> ?, p_UserObjectId=> ?, p_NewRecordMode=> ?);";
            dSql = dSql + "end;";
            this.cstm = this.getConnection().prepareCall(dSql);
            this.cstm.setBigDecimal(1, this.id);
            this.cstm.registerOutParameter(2, OracleTypes.VARCHAR);
            this.cstm.registerOutParameter(3, OracleTypes.VARCHAR);
            this.cstm.registerOutParameter(4, OracleTypes.NUMBER);
            this.cstm.registerOutParameter(5, OracleTypes.NUMBER);
            this.cstm.registerOutParameter(6, OracleTypes.NUMBER);
            this.cstm.execute();
            this.name = this.cstm.getString(2);
            this.note = this.cstm.getString(3);
            this.userId = this.cstm.getBigDecimal(4);
            this.userObjectId = this.cstm.getBigDecimal(5);
            // By JDBC rules getBoolean on a NUMBER reads SQL NULL and zero as false.
            this.newRecordMode = this.cstm.getBoolean(6);
        } catch (SQLException se) {
            LOGGER.throwing(this.getClassName(), "getObjectInfo", se);
            throw se;
        } finally {
            if (this.cstm != null) {
                this.cstm.close();
            }
        }
    }

    /**
     * Список страниц для шага визера
     * 
     * @param stepId
     *            (Идентификатор шага) Идентификатор шага
     * @return Список страниц для шага визера
     */
    public ArrayList<ru.fenlenex.rsdh.api.rs.TRSUSRWizPageList> getPageList(BigDecimal stepId) throws SQLException {
        LOGGER.entering(TUsrWizard.class.getName(), "getPageList");
        try {
            // Unlike getStepList, this method does not check the cache and always queries; the
            // step id is bound as parameter 2 and the cursor is parameter 3.
            String dSql = "declare obj  dwh.TUsrWizard ; begin obj := dwh.";
            dSql = dSql + this.getClassName();
            dSql = dSql + "(g_id => ?); obj.getPageList(p_stepid=> ?, p_resultset=> ?);end;";
            this.cstm = this.getConnection().prepareCall(dSql);
            this.cstm.setBigDecimal(1, this.id);
            this.cstm.setBigDecimal(2, stepId);
            this.cstm.registerOutParameter(3, OracleTypes.CURSOR);
            this.cstm.execute();
            ResultSet rs = (ResultSet) this.cstm.getObject(3);
            try {
                this.getPageList = new ArrayList<ru.fenlenex.rsdh.api.rs.TRSUSRWizPageList>();
                while (rs.next()) {
                    // Columns are mapped by position: number, two strings, two numbers, string,
                    // number.
                    ru.fenlenex.rsdh.api.rs.TRSUSRWizPageList rec = new ru.fenlenex.rsdh.api.rs.TRSUSRWizPageList(rs
                            .getBigDecimal(1), rs.getString(2), rs.getString(3), rs.getBigDecimal(4), rs
                            .getBigDecimal(5), rs.getString(6), rs.getBigDecimal(7));
                    this.getPageList.add(rec);
                }
            } finally {
                if (rs != null)
                    rs.close();
            }
        } catch (SQLException se) {
            LOGGER.throwing(this.getClassName(), "getPageList", se);
            throw se;
        } finally {
            if (this.cstm != null) {
                this.cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getPageList", this.getPageList);
        return this.getPageList;
    }

    /**
     * Возвращает пользоваельский объект учета
     * 
     * @return userObjectId
     */
    public BigDecimal getUserObjectId() throws SQLException {
        LOGGER.entering(TUsrWizard.class.getName(), "getUserObjectId");
        // If the database returns NULL for the user object id, it stays null and every call
        // queries again.
        if (this.userObjectId == null) {
            this.getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getUserObjectId", this.userObjectId);
        return this.userObjectId;
    }

    /**
     * Вовращает код класс бизнес объекта для данного объекта пользователя
     * 
     * @return classCode
     */
    public String getClassCode() throws SQLException {
        LOGGER.entering(TUsrWizard.class.getName(), "getClassCode");
        try {
            // getUserObject may itself query the database and build the object, and the code stays
            // null while no user object can be resolved.
            if ((this.classCode == null) && (this.getUserObject() != null)) {
                // Class.toString gives "class " followed by the full class name, for example
                // "class a.b.C".
                this.classCode = this.getUserObject().getClass().toString();
                // оставляем часть имени после последней точки
                int index = 0;
                int out = 0;
                // Finds the start of the text after the last dot: for "class a.b.C" the first
                // search finds 7, then out becomes 8 and the search finds 9, then out becomes 10
                // and the search returns -1.
                while (index != -1) {
                    if (index != 0) {
                        out = index + 1;
                    }
                    index = this.classCode.indexOf(".", out);
                }
                // Keeps the simple class name, "C" in the example above.
                this.classCode = this.classCode.substring(out);
            }
            LOGGER.exiting(TObjectType.class.getName(), "getClassCode", this.classCode);
            return this.classCode;
        } catch (SQLException se) {
            LOGGER.throwing(this.getClassName(), "getClassCode", se);
            throw se;
        }
    }

    /**
     * Устанавливает пользоваельский объект учета
     * 
     * @param userObject
     */
    public void setUserObject(TBCLUserObject userObject) {
        LOGGER.entering(TUsrWizard.class.getName(), "setUserObject");
        this.userObject = userObject;
        // The argument must not be null, since its id is read immediately; this replaces any id
        // loaded earlier.
        this.userObjectId = userObject.getId();
        this.classCode = null;

    }

    /**
     * Возвращает пользовательский объект учета
     * 
     * @return userObject
     */
    public TBCLUserObject getUserObject() throws SQLException {
        LOGGER.entering(TUsrWizard.class.getName(), "getUserObject");
        try {
            // The id is read through getUserObjectId(), which loads it when it is not yet known.
            if (this.userObject == null && getUserObjectId() != null) {
                // The object is built by the factory from a type name and the id, then cached for
                // later calls.
                this.userObject = (TBCLUserObject) ObjectsFactory.createObjById("TBCLUserObject", this.userObjectId);
            }
            LOGGER.exiting(TObjectType.class.getName(), "getUserObject", this.userObject);
            return this.userObject;
        } catch (SQLException se) {
            LOGGER.throwing(this.getClassName(), "getUserObject", se);
            throw se;
        }

    }
}
