/*
 * Wraps a database object of type dwh.TBIIBudgetFormElement, identified by the inherited id, and
 * reaches it only through anonymous PL/SQL blocks run as callable statements. Each block first
 * builds the object with the constructor named by getClassName(), passing id as g_id, then calls
 * one method on it. Scalar attributes are fetched together by getObjectInfo and kept in fields,
 * and the getters call it lazily when their field is null. The parameter list is cached
 * separately. refresh() drops every cached value so the next read queries the database again. All
 * calls share the inherited cstm statement field and close it in finally.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;

import ru.fenlenex.rsdh.api.rs.TRSUserObjectParamLink;

/**
 * Holds local copies of what the database object reports, and loads them on demand rather than at
 * construction.
 */
public class TBIIBudgetFormElement
extends TObjectType {

  /**
   * The cached attributes from code to creator, plus budgetFormId, are all filled by one
   * getObjectInfo call, and null means not loaded yet.
   */
  protected String code;
  protected String name;
  protected String note;
  protected Timestamp created;
  protected String creator;

  /**
   * elementClassId is cleared by refresh(), but the getObjectInfo block shown here reads no value
   * for it.
   */
  protected BigDecimal budgetFormId;
  protected BigDecimal elementClassId;

  /**
   * Cache for getParameterValueList(), and null until the first successful load or after
   * refresh().
   */
  private ArrayList<TRSUserObjectParamLink> getParameterValueList;

  public TBIIBudgetFormElement(BigDecimal id) {
    super(id);
  }

  /**
   * Calls the base refresh first and then sets each local cache to null, which forces the getters
   * to query again.
   */
  public void refresh() {
    LOGGER.entering(TBIIBudgetFormElement.class.getName(),"refresh");
    super.refresh();

    code = null;
    name = null;
    note = null;
    creator = null;
    budgetFormId = null;
    elementClassId = null;

    getParameterValueList = null;
    created = null;
  }

  /**
   * A null from the database leaves the field null, so a getter for a value that is really null
   * runs getObjectInfo again on every call.
   */
  public String getCode() throws SQLException {
    LOGGER.entering(TBIIBudgetFormElement.class.getName(),"getCode");
    if (code == null)
      getObjectInfo();
    LOGGER.exiting(TObjectType.class.getName(),"getCode",code);
    return code;
  }

  public String getName() throws SQLException {
    LOGGER.entering(TBIIBudgetFormElement.class.getName(),"getName");
    if (name == null)
      getObjectInfo();
    LOGGER.exiting(TObjectType.class.getName(),"getName",name);
    return name;
  }

  public String getNote() throws SQLException {
    LOGGER.entering(TBIIBudgetFormElement.class.getName(),"getNote");
    if (note == null)
      getObjectInfo();
    LOGGER.exiting(TObjectType.class.getName(),"getNote",note);
    return note;
  }

  public Timestamp getCreated() throws SQLException {
    LOGGER.entering(TBIIBudgetFormElement.class.getName(),"getCreated");
    if (created == null)
      getObjectInfo();
    LOGGER.exiting(TObjectType.class.getName(),"getCreated",created);
    return created;
  }

  public String getCreator() throws SQLException {
    LOGGER.entering(TBIIBudgetFormElement.class.getName(),"getCreator");
    if (creator == null)
      getObjectInfo();
    LOGGER.exiting(TObjectType.class.getName(),"getCreator",creator);
    return creator;
  }

  public BigDecimal getBudgetFormId() throws SQLException {
    LOGGER.entering(TBIIBudgetFormElement.class.getName(),"getBudgetFormId");
    if (budgetFormId == null)
      getObjectInfo();
    LOGGER.exiting(TObjectType.class.getName(),"getBudgetFormId",budgetFormId);
    return budgetFormId;
  }

  public BigDecimal getElementClassId() throws SQLException {
    LOGGER.entering(TBIIBudgetFormElement.class.getName(),"getElementClassId");
    if (elementClassId == null)
      getObjectInfo();
    LOGGER.exiting(TObjectType.class.getName(),"getElementClassId",elementClassId);
    return elementClassId;
  }

  /**
   * Writes one parameter value on the database side. Local caches are left as they are, so a
   * caller who needs the new values must call refresh().
   */
  public void setParamValue(String spaceParamCode, String paramValue, String formParamCode) throws SQLException {
    LOGGER.entering(TBIIBudgetFormElement.class.getName(),"setParamValue");

    try{
      String sql =
        "declare " +
        "obj dwh.TBIIBudgetFormElement; " +
        "begin " +
        "obj := dwh." + getClassName() + "(g_id => ?); " +
        "obj.setParamValue(" +
        "p_SpaceParamCode=> ?, " +
        "p_ParamValue=> ?, " +
        "p_FormParamCode=> ?);" +
        "end;";

      cstm = getConnection().prepareCall(sql);

      // Placeholder 1 is always g_id in these blocks, and the following numbers follow the order
      // of the named arguments.
      cstm.setBigDecimal(1,id);

      cstm.setString(2,spaceParamCode);
      cstm.setString(3,paramValue);
      cstm.setString(4,formParamCode);

      cstm.execute();
    } catch(SQLException e) {
      LOGGER.throwing(getClassName(),"setParamValue",e);
      throw e;
    } finally {
      if (cstm != null)
        cstm.close();
    }
  }

  /**
   * Overwrites all six cached attributes at once, even when only one getter asked for data.
   */
  public void getObjectInfo() throws SQLException {
    LOGGER.entering(TBIIBudgetFormElement.class.getName(),"getObjectInfo");

    try{
      String sql =
        "declare " +
        "obj dwh.TBIIBudgetFormElement; " +
        "begin " +
        "obj := dwh." + getClassName() + "(g_id => ?); " +
        "obj.getObjectInfo(" +
        "p_Code=> ?, " +
        "p_Name=> ?, " +
        "p_Note=> ?, " +
        "p_Created=> ?, " +
        "p_Creator=> ?, " +
        "p_BudgetFormID=> ?);" +
        "end;";

      cstm = getConnection().prepareCall(sql);

      cstm.setBigDecimal(1,id);

      cstm.registerOutParameter(2,java.sql.Types.VARCHAR);
      cstm.registerOutParameter(3,java.sql.Types.VARCHAR);
      cstm.registerOutParameter(4,java.sql.Types.VARCHAR);
      // Position 5 is registered as DATE but read with getTimestamp, so created carries whatever
      // time part the driver returns.
      cstm.registerOutParameter(5,java.sql.Types.DATE);
      cstm.registerOutParameter(6,java.sql.Types.VARCHAR);
      cstm.registerOutParameter(7,java.sql.Types.NUMERIC);

      cstm.execute();

      code = cstm.getString(2);
      name = cstm.getString(3);
      note = cstm.getString(4);
      created = cstm.getTimestamp(5);
      creator = cstm.getString(6);
      budgetFormId = cstm.getBigDecimal(7);
    } catch(SQLException e) {
      LOGGER.throwing(getClassName(),"getObjectInfo",e);
      throw e;
    } finally {
      if (cstm != null)
        cstm.close();
    }
  }

  /**
   * Returns the cached list object itself when present, so later changes made by a caller show up
   * in every later call until refresh().
   */
  public ArrayList<TRSUserObjectParamLink> getParameterValueList() throws SQLException {
    LOGGER.entering(TBIIBudgetFormElement.class.getName(),"getParameterValueList");

    try{
      if (getParameterValueList != null){
        LOGGER.exiting(TObjectType.class.getName(),"getParameterValueList",getParameterValueList);
        return getParameterValueList;
      }

      String sql =
        "declare " +
        "obj " + " dwh.TBIIBudgetFormElement "+ ";" +
        " begin "+
        "obj := dwh." + getClassName() + "(g_id => ?); " +
        "obj.getParameterValueList(" +
        "p_resultset=> ?);" +
        "end;";

      cstm = getConnection().prepareCall(sql);

      cstm.setBigDecimal(1,id);

      // OracleTypes.CURSOR tells the Oracle driver that p_resultset is a ref cursor, which
      // getObject then returns as a ResultSet.
      cstm.registerOutParameter(2,OracleTypes.CURSOR);

      cstm.execute();

      ResultSet resultSet = (ResultSet)cstm.getObject(2);

      try {
        ArrayList<TRSUserObjectParamLink> list = new ArrayList<TRSUserObjectParamLink>();
        while (resultSet.next()) {
          // Reads the cursor columns by position 1 to 9, so the column order in the PL/SQL cursor
          // must match this constructor call.
          list.add(
            new TRSUserObjectParamLink(
              resultSet.getBigDecimal(1),/*bdElementID*/
              resultSet.getString(2),/*UUID*/
              resultSet.getString(3),/*SpaceParamCode*/
              resultSet.getString(4),/*ParamValue*/
              resultSet.getBigDecimal(5),/*paramTypeID*/
              resultSet.getString(6),/*paramTypeCode*/
              resultSet.getString(7),/*paramTypeName*/
              resultSet.getString(8),/*paramFormCode*/
              resultSet.getBoolean(9)/*DataExists*/
            )
          );
        }
        // The cache is set only after the whole cursor has been read, so a failure part way
        // through leaves it null and the next call retries.
        getParameterValueList = list;
      } finally {
        if (resultSet != null)
          resultSet.close();
      }
    } catch(SQLException e) {
      LOGGER.throwing(getClassName(),"getParameterValueList",e);
      throw e;
    } finally {
      if (cstm != null)
        cstm.close();
    }

    LOGGER.exiting(TObjectType.class.getName(),"getParameterValueList",getParameterValueList);
    return getParameterValueList;
  }

  /**
   * Changes name and note in the database only, so the cached name and note stay stale until
   * refresh().
   */
  public void modifyBdgFormElement(String name, String note) throws SQLException {
    LOGGER.entering(TBIIBudgetFormElement.class.getName(),"modifyBdgFormElement");

    try{
      String sql =
        "declare " +
        "obj dwh.TBIIBudgetFormElement; " +
        "begin " +
        "obj := dwh." + getClassName() + "(g_id => ?); " +
        "obj.modifyBdgFormElement(" +
        "p_Name=> ?, " +
        "p_Note=> ?);" +
        "end;";

      cstm = getConnection().prepareCall(sql);

      cstm.setBigDecimal(1,id);

      cstm.setString(2,name);
      cstm.setString(3,note);

      cstm.execute();
    } catch(SQLException e) {
      LOGGER.throwing(getClassName(),"modifyBdgFormElement",e);
      throw e;
    } finally {
      if (cstm != null)
        cstm.close();
    }
  }

  /**
   * Calls a PL/SQL function and returns its VARCHAR result, and nothing is cached.
   */
  public String getUnitedPrmValXML(String paramValues) throws SQLException {
    LOGGER.entering(TBIIBudgetFormElement.class.getName(),"getUnitedPrmValXML");

    try{
      String sql =
        "declare " +
        "obj dwh.TBIIBudgetFormElement; " +
        "begin " +
        "obj := dwh." + getClassName() + "(g_id => ?); " +
        "? := obj.getUnitedPrmValXML(" +
        "p_ParamValues=> ?);" +
        "end;";

      cstm = getConnection().prepareCall(sql);

      cstm.setBigDecimal(1,id);
      cstm.setString(3,paramValues);
      cstm.registerOutParameter(2,java.sql.Types.VARCHAR);

      cstm.execute();

      return cstm.getString(2);
    } catch(SQLException e) {
      LOGGER.throwing(getClassName(),"getUnitedPrmValXML",e);
      throw e;
    } finally {
      if (cstm != null)
        cstm.close();
    }
  }
}
