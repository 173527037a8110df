/*
 * Wraps a database-side range tune object. Its name, note, user, linked user object id and
 * priority are loaded together by getObjectInfo and kept in nullable fields until refresh clears
 * them. The linked user object is resolved lazily: getUserObject turns userObjectId into an object
 * through ObjectsFactory, and getClassCode derives a simple class name from that object's runtime
 * class. setUserObject replaces the link only locally and resets the derived class code.
 * ModifyPriority changes the priority only in the database.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

import ru.fenlenex.rsdh.api.ObjectsFactory;

/**
 * Представляет "Предустановки кодов объектов иерархии"
 */
public class TUSRRangeTune extends TUSRObjTune {
    /**
     * Null means not loaded yet; getObjectInfo fills this field along with name, note, userId and
     * userObjectId.
     */
    protected BigDecimal pRIORITY;   //Код приоритета
    protected BigDecimal userObjectId;   //Идентификатор пользовательского объекта
    /**
     * The cached linked object and its simple class name. classCode is derived from userObject and
     * is reset whenever userObject is replaced.
     */
    protected TBCLUserObject userObject;
    protected String classCode;

    public TUSRRangeTune(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TUSRRangeTune.class.getName(), "refresh");
        super.refresh();
        this.pRIORITY = null;
        this.userObjectId = null;
        this.userObject = null;
        this.classCode = null;
    }

    //Код приоритета
    public BigDecimal getPRIORITY() throws SQLException {
        LOGGER.entering(TUSRRangeTune.class.getName(), "getPRIORITY");
        // A NULL priority from the database also leaves this field null, and then each call runs
        // the query again.
        if(this.pRIORITY == null)
          getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getPRIORITY", this.pRIORITY);
        return this.pRIORITY;
    }

    /**
     * изменение приоритета класса
     * @param priorityDirection
     * @throws java.sql.SQLException
     */
    public void ModifyPriority(BigDecimal priorityDirection) throws SQLException {
        LOGGER.entering(TUSRRangeTune.class.getName(), "ModifyPriority");
        try {
            // The cached pRIORITY is not updated by this call, so getPRIORITY returns the old
            // value until refresh.
            String sel = "declare obj dwh.TUSRRangeTune; " +
                    "begin obj := dwh." + getClassName() +
                    "(g_id => ?); " +
                    "obj.ModifyPriority(" +
                    "p_PriorityDirection=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sel);
            cstm.setBigDecimal(1, id);

            cstm.setBigDecimal(2, priorityDirection);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "ModifyPriority", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Наполнение полей класса
     */
    @Override
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TUSRRangeTune.class.getName(), "getObjectInfo");
        try {
            // Five out slots follow g_id at indexes 2 to 6, and they are read back in the same
            // order below.
            String sel = "declare obj dwh.TUSRRangeTune; " +
                    "begin obj := dwh." + getClassName() +
                    "(g_id => ?); " +
                    "obj.getObjectInfo(" +
                    "p_Name=> ?, " +
                    "p_Note=> ?, " +
                    "p_UserId=> ?, " +
                    "p_UserObjectId=> ?, " +
                    "p_Priority=> ?);" +
                    "end;";

            cstm = getConnection().prepareCall(sel);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.NUMERIC);
            cstm.registerOutParameter(5, Types.NUMERIC);
            cstm.registerOutParameter(6, Types.NUMERIC);
            cstm.execute();
            this.name = cstm.getString(2);
            this.note = cstm.getString(3);
            this.userId = cstm.getBigDecimal(4);
            this.userObjectId = cstm.getBigDecimal(5);
            this.pRIORITY = cstm.getBigDecimal(6);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }

    //Идентификатор пользовательского объекта
    @Override
    public BigDecimal getUserObjectId() throws SQLException {
        LOGGER.entering(TUSRRangeTune.class.getName(), "getUserObjectId");
        if(this.userObjectId == null)
          getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getUserObjectId", this.userObjectId);
        return this.userObjectId;
    }

    //Простое имя класса пользовательского объекта
    @Override
    public String getClassCode() throws SQLException {
        LOGGER.entering(TUSRRangeTune.class.getName(), "getClassCode");
        try{
            // getUserObject may itself load userObjectId and build the object. If it still returns
            // null, classCode stays null too.
            if(this.classCode == null && getUserObject() != null){
                this.classCode = this.getUserObject().getClass().toString();
                // The loop leaves j just past the last dot. For "class a.b.C", i becomes 7 and j
                // 8, then i is 9 and j 10, then i is -1 and the loop stops, so substring(10) gives
                // "C". If there is no dot, j stays 0 and the whole string, "class " prefix
                // included, is kept.
                int j = 0;
                for(int i = 0; i != -1; i = classCode.indexOf(".", j)){
                    if(i != 0)
                        j = i+1;
                }
                this.classCode = this.classCode.substring(j);
            }
            LOGGER.exiting(TObjectType.class.getName(), "getClassCode", this.classCode);
            return this.classCode;
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getClassCode", e);
            throw e;
        }
    }

    @Override
    public void setUserObject(TBCLUserObject userObject) {
        LOGGER.entering(TUSRRangeTune.class.getName(), "setUserObject");
        this.userObject = userObject;
        // userObject must not be null because getId is called on it. classCode is reset so
        // getClassCode recomputes it from the new object.
        this.userObjectId = userObject.getId();
        this.classCode = null;

    }

    @Override
    public TBCLUserObject getUserObject() throws SQLException {
        LOGGER.entering(TUSRRangeTune.class.getName(), "getUserObject");
        try{
            // getUserObjectId may run getObjectInfo first. The object is built only once and
            // reused until refresh or setUserObject replaces it.
            if(this.userObject == null && getUserObjectId() != null)
              this.userObject = (TBCLUserObject)ObjectsFactory.createObjById("TBCLUserObject", this.userObjectId);
            LOGGER.exiting(TObjectType.class.getName(), "getUserObject", this.userObject);
            return this.userObject;
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getUserObject", e);
            throw e;
        }
    }
}
