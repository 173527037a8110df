/*
 * A data set form that lazily resolves the user object it belongs to. getUserObjectId loads the id
 * through getObjectInfo when it is unset, getUserObject builds the object from that id through
 * ObjectsFactory, and getClassCode derives the simple class name of that object. All three cache
 * their results in fields. setUserObject fills the object and id directly and clears the class
 * code, while refresh clears all three so the chain starts over.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;

/**
 * {@code TUSRDSForm}
 * Форма набора данных
 */
public class TUSRDSForm extends TUSRForm {

    /**
     * Создание ссылки на пользовательский объект
     */
    protected TBCLUserObject userObject;

    /**
     * Код класс. (наименование класса, от прямого потомка)
     */
    protected String classCode;

    /**
     * Создание ссылки на объект
     */
    public TUSRDSForm(BigDecimal gId) {
        super(gId);
    }

    /**
     * Очистка состояния объекта
     */
    @Override
    public void refresh() {
        LOGGER.entering(TUSRDSForm.class.getName(), "refresh");
        super.refresh();
        userObjectId = null;
        userObject = null;
        classCode = null;
    }

    /**
     * Команда получения данных для {@link #userObjectId}
     */
    @Override
    public BigDecimal getUserObjectId() throws SQLException {
        LOGGER.entering(TUSRDSForm.class.getName(), "getUserObjectId");
        // The id is only loaded when unset. If getObjectInfo leaves it null, this method returns
        // null and the next call tries again.
        if (userObjectId == null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getUserObjectId", userObjectId);
        return userObjectId;
    }

    /**
     * Команда получения данных для {@link #classCode}
     */
    @Override
    public String getClassCode() throws SQLException {
        LOGGER.entering(TUSRDSForm.class.getName(), "getClassCode");
        try {
            // ~ Получение имени класса (часть после последней точки)
            if ((classCode == null) && (getUserObject() != null)) {
                // getClass().toString() gives 'class ' followed by the full name. The loop moves i
                // past each dot until none is left. For 'class a.b.C', j becomes 7, then i is 8
                // and j is 9, then i is 10 and j is -1, so substring(10) gives 'C'.
                classCode = getUserObject().getClass().toString();
                int i = 0,
                    j = 0;
                while (j != -1) {
                    // The j != 0 test skips the first pass, where j still holds its starting value
                    // rather than the position of a dot.
                    if (j != 0) {
                        i = j + 1;
                    }
                    j = classCode.indexOf(".", i);
                }
                classCode = classCode.substring(i);
            }

            LOGGER.exiting(TObjectType.class.getName(), "getClassCode", classCode);
            return classCode;
        } catch (SQLException se) {
            LOGGER.throwing(getClassName(), "getClassCode", se);
            throw se;
        }
    }

    /**
     * Установка ссылки на пользовательский объект
     */
    @Override
    public void setUserObject(TBCLUserObject userObject) {
        LOGGER.entering(TUSRDSForm.class.getName(), "setUserObject");
        this.userObject = userObject;
        // userObject must not be null, since its id is read at once. The class code is cleared so
        // it is derived again from the new object.
        this.userObjectId = userObject.getId();
        this.classCode = null;
    }

    /**
     * Команда получения данных для {@link #userObject}
     */
    @Override
    public TBCLUserObject getUserObject() throws SQLException {
        LOGGER.entering(TUSRDSForm.class.getName(), "getUserObject");
        try {
            if ((userObject == null) && (getUserObjectId() != null)) {
                // The getUserObjectId call in the condition may have just loaded userObjectId,
                // which is why the field is read only after that call.
                userObject = (TBCLUserObject) ObjectsFactory.createObjById("TBCLUserObject", userObjectId);
            }
            LOGGER.exiting(TObjectType.class.getName(), "getUserObject", userObject);
            return userObject;
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getUserObject", e);
            throw e;
        }
    }

} // End class
