/*
 * Links an aggregation algorithm parameter to a user object and derives that object's short Java
 * class name. The object's id is kept in the inherited userObjectId field. getUserObject builds
 * the object from that id through ObjectsFactory, and getClassCode takes the text after the last
 * dot of the object's class name. setUserObject replaces the object and the id together and clears
 * the derived code.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;

/**
 * Параметр алгоритма агрегирования
 */
public class TMDMAggAlgParam extends TBCLUserObjectParam {

    /**
     * Cached linked object and its derived class code, both cleared by refresh and rebuilt on
     * demand.
     */
    protected TBCLUserObject userObject;
    protected String classCode;

    /**
     * Конструктор объекта.
  * @param id - идентификатор объекта.
     */
    public TMDMAggAlgParam( BigDecimal id ) {
        super( id );
    }

    @Override
    public void refresh() {
        LOGGER.entering( TMDMAggAlgParam.class.getName(), "refresh" );
        super.refresh();
        // userObjectId is inherited but cleared here too, so getUserObjectId loads it again
        // through getObjectInfo.
        userObjectId = null;
        userObject = null;
        classCode = null;
    }

    @Override
    public BigDecimal getUserObjectId() throws SQLException {
        LOGGER.entering( TMDMAggAlgParam.class.getName(), "getUserObjectId" );
            if ( userObjectId == null ) getObjectInfo();
        LOGGER.exiting( TObjectType.class.getName(), "getUserObjectId", userObjectId );
        return userObjectId;   
    }
    
    @Override
    public String getClassCode() throws SQLException {
        LOGGER.entering( TMDMAggAlgParam.class.getName(), "getClassCode" );
            try {
                if ( ( classCode == null ) && ( getUserObject() != null ) ) {
                    // Class.toString gives "class " plus the full name, and the loop leaves prevIx
                    // just after the last dot. For "class a.b.C", dotIx goes 7, 9, -1 while prevIx
                    // goes 0, 8, 10, so substring(10) yields "C". A name with no dot keeps the
                    // whole text, including the "class " prefix.
                    classCode = getUserObject().getClass().toString();
                    // оставляем только часть имени после последней точки
                    int prevIx = 0;
                    int dotIx = 0;
                    while ( dotIx != -1 ) {
                        if ( dotIx != 0 ) prevIx = dotIx + 1;
                        dotIx = classCode.indexOf( ".", prevIx );
                    }   
                    classCode = classCode.substring( prevIx );
                }
            } catch ( SQLException e ) {
                      LOGGER.throwing( getClassName(), "getClassCode", e );
                      throw e;
                    }
            LOGGER.exiting( TObjectType.class.getName(), "getClassCode", classCode );
            return classCode;   
    }
    
    @Override
    public void setUserObject(TBCLUserObject p_UserObject) {
        LOGGER.entering( TMDMAggAlgParam.class.getName(), "setUserObject" );
        userObject = p_UserObject;
        // p_UserObject must not be null, since getId is called on it. Setting the id and the
        // object together keeps them consistent.
        userObjectId = p_UserObject.getId();
        // Cleared so getClassCode derives the name again from the new object.
        classCode = null;
    }

    @Override
    public TBCLUserObject getUserObject() throws SQLException {
        LOGGER.entering( TMDMAggAlgParam.class.getName(), "getUserObject" );
            try {
                // Uses getUserObjectId(), so the id is loaded first when it has not been set;
                // null is returned only when there is no id.
                if ( ( userObject == null) && ( getUserObjectId() != null ) )
                    userObject = ( TBCLUserObject ) ObjectsFactory.createObjById( "TBCLUserObject", userObjectId );
            } catch ( SQLException e ) {
                      LOGGER.throwing( getClassName(), "getUserObject", e );
                      throw e;
                    }
            LOGGER.exiting( TObjectType.class.getName(), "getUserObject", userObject );
            return userObject;   
    }

}
