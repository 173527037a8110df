/*
 * Extends the user-object parameter with a lazily created TBCLUserObject and a class code taken
 * from that object's runtime class. getUserObject obtains the id through getUserObjectId, which
 * loads it with the inherited getObjectInfo when it is unset, and then has ObjectsFactory build
 * the object. getClassCode is derived from getUserObject. setUserObject and refresh reset the
 * cached values so they stay consistent with the current id.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;

public class TBCLDSParam   extends TBCLUserObjectParam
{
  /**
   * Cached object, either set by setUserObject or created on demand by getUserObject from
   * userObjectId.
   */
  protected TBCLUserObject userObject;

  /**
   * Derived from the runtime class of userObject. It is cleared whenever userObject changes so
   * that it is recomputed.
   */
  protected String classCode;

  public TBCLDSParam(BigDecimal p_id)
  {
    super(p_id);
  }

  @Override
  public void refresh()
  {
    LOGGER.entering(TBCLDSParam.class.getName(), "refresh");
    super.refresh();
    userObjectId = null;
    userObject = null;
    classCode = null;
  
  }
  
  @Override
  public BigDecimal getUserObjectId() throws SQLException
  {
    LOGGER.entering(TBCLDSParam.class.getName(), "getUserObjectId");
    // Relies on the inherited getObjectInfo to fill userObjectId. If it stays null, null is
    // returned and getUserObject creates no object.
    if (userObjectId == null)
      getObjectInfo();
    LOGGER.exiting(TObjectType.class.getName(), "getUserObjectId", userObjectId);
    return userObjectId;
  }

  @Override
  public String getClassCode() throws SQLException
  {
    
    LOGGER.entering(TBCLDSParam.class.getName(), "getClassCode");
    try{
       // If there is no user object, classCode stays null and null is returned. The second
       // getUserObject call returns the cached object.
       if ((classCode == null)&& getUserObject() !=null)
       
        {
         // Uses the runtime class, so a subclass gives its own name. toString() gives "class
         // ru.fenlenex.rsdh.api.classes.TBCLUserObject", which is cut to "TBCLUserObject". A name
         // with no '.' keeps the "class " prefix.
         classCode =  getUserObject().getClass().toString();
        // keep only the part after the last '.'
        int   intPart = 0;
         // Traced for "class a.b.C": i=0 is skipped, then i=7 sets intPart=8, then i=9 sets
         // intPart=10, then indexOf returns -1 and the loop stops. substring(10) gives "C".
         for(int i=0; i != -1;i=classCode.indexOf(".",intPart))
         if (i !=0)  
         intPart=i+1;
             
         classCode = classCode.substring(intPart);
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
    
  @Override
  public void setUserObject(TBCLUserObject  pUserObject){
    LOGGER.entering(TBCLDSParam.class.getName(), "setUserObject");
    // userObjectId is taken from the new object. A null argument throws NullPointerException at
    // getId after userObject and classCode have already been cleared.
    userObject = pUserObject;
    classCode = null;
    userObjectId =pUserObject.getId();
    }

  
    @Override
    public TBCLUserObject  getUserObject()  throws SQLException
  {
    LOGGER.entering(TBCLDSParam.class.getName(), "getUserObject");
    try{
    // Reading the id first may hit the database through getUserObjectId. The cast requires the
    // factory to return a TBCLUserObject for the type name "TBCLUserObject".
    if ((userObject    == null)&& getUserObjectId()!=null)
    {   
      userObject = (TBCLUserObject)ObjectsFactory.createObjById("TBCLUserObject", this.userObjectId);           
    }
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
