package ru.fenlenex.rsdh.api.classes;

import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;

/**
 * A parameter attached to a user object. The owner's id, the owner object and its class code are
 * cached until refresh().
 */
public class TPUBPublicationParam
    extends TBCLUserObjectParam
{
    protected TBCLUserObject userObject;
    protected String classCode;

    public TPUBPublicationParam(java.math.BigDecimal id) {
        super(id);
    }

    public void refresh()
    {
        LOGGER.entering(TPUBPublicationParam.class.getName(), "refresh");
        super.refresh();

        userObjectId = null;
        userObject = null;
        classCode = null;
    }
    
    /**
     * Возвращает идентификатор объекта, для которого определен параметр.
     * @return
     * @throws SQLException
     */
    @Override
    public java.math.BigDecimal getUserObjectId()
                throws SQLException
    {
        LOGGER.entering(TPUBPublicationParam.class.getName(), "getUserObjectId");
        
        // With no cached id, getObjectInfo() is called and whatever userObjectId holds afterwards
        // is returned, even if that is still null.
        if (userObjectId == null)
            getObjectInfo();
        
        LOGGER.exiting(TObjectType.class.getName(), "getUserObjectId", userObjectId);
        return userObjectId;
    }


    /**
     * Возвращает код класса объекта, для которого определен интерфейс.
     * @return
     * @throws SQLException
     */
    @Override
    public String getClassCode()
                throws SQLException
    {
        LOGGER.entering(TPUBPublicationParam.class.getName(), "getClassCode");
        try
        {
            // Если код не определен, то пытаемся его определить
            // по имени класса пользовательского объекта.
            if (classCode == null
                    && getUserObject() != null)
            {
                // Class.toString() gives text such as "class
                // ru.fenlenex.rsdh.api.classes.TPUBPublication". The loop leaves pos1 just past the
                // last dot, giving "TPUBPublication". If the text has no dot, pos1 stays 0 and the
                // whole string, including "class ", is kept.
                classCode = getUserObject().getClass().toString();
                // Убираем название пакета (если он есть)
                int pos1 = 0;
                int pos2 = 0;
                while (pos2 != -1)
                {
                    pos1 = pos2 == 0 ? pos2: pos2+1;
                    pos2 = classCode.indexOf(".", pos1);
                }
                classCode = classCode.substring(pos1);
            }
            
            LOGGER.exiting(TObjectType.class.getName(), "getClassCode", classCode);
            return classCode;
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(), "getClassCode", e);
            throw e;        
        }
    }

    /**
     * Определяет объект, для которого определяется интерфейс.
     */
    @Override
    public void setUserObject(TBCLUserObject userObject)
    {
        LOGGER.entering(TPUBPublicationParam.class.getName(), "setUserObject");
        
        this.userObject = userObject;
        // A null argument throws NullPointerException here, after the field has already been set
        // to null.
        userObjectId = userObject.getId();
        classCode = null;
    }
    
    /**
     * Возвращает объект, для которого определяется интерфейс.
     * @return
     */
    @Override
    public TBCLUserObject getUserObject()
                throws SQLException
    {
        LOGGER.entering(TPUBPublicationParam.class.getName(), "getUserObject");
        try
        {
            // Created lazily through the factory under the base name "TBCLUserObject". The class
            // code derived later is the class of whatever object the factory returns.
            if (userObject == null
                    && userObjectId != null)
                userObject = (TBCLUserObject) ObjectsFactory.createObjById("TBCLUserObject",
                                                                           userObjectId);
            
            LOGGER.exiting(TObjectType.class.getName(), "getUserObject", userObject);
            return userObject;
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(), "getUserObject", e);
            throw e;        
        }
    }

}
