/*
 * Exposes a database-side document object to Java. Each operation builds an anonymous PL/SQL block
 * that constructs the object from this instance's id through the constructor named by
 * getClassName(), calls one of its members, and then returns or stores what comes back. Every
 * method binds id as the first placeholder, runs the block through the cstm statement field,
 * closes that statement in a finally block, and logs and rethrows any SQLException. Reads are
 * cached in fields: getObjectInfo fills the descriptive fields plus bDGSpaceId and parentDocId,
 * and three list getters keep their first result until refresh() clears them. The write methods
 * leave these caches alone, so call refresh() before reading again after a change. Every method
 * assigns and closes the same cstm field, so calls on one instance must not overlap.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TBIIRSApprovedAggList;
import ru.fenlenex.rsdh.api.rs.TBIIRSUsedAggList;
import ru.fenlenex.rsdh.api.rs.TRSUserObjectParamValue;

public class TBIIDocument extends TWFLDocument{

  /**
   * Both IDs are loaded together by getObjectInfo. A null value means either that nothing has been
   * loaded yet or that the database returned null.
   */
  protected BigDecimal bDGSpaceId;
  protected BigDecimal parentDocId;
  /**
   * Each cached list is named after the getter that fills it, and null means it has not been
   * loaded yet. These fields are cleared only by refresh().
   */
  private ArrayList<TBIIRSUsedAggList> getUsedAggList;
  private ArrayList<TBIIRSApprovedAggList> getApprovedAggList;
  private ArrayList<TRSUserObjectParamValue> getParameterValueList;
  /**
   * Holds only the result of the most recent getUsedAggListForAgg call, whichever aggregate id was
   * asked for. It is never read as a cache.
   */
  private ArrayList<TBIIRSUsedAggList> getUsedAggListForAgg;

  /**
   * The id passed here is what every PL/SQL block below binds as g_id in placeholder 1.
   */
  public TBIIDocument(BigDecimal g_id) {
    super(g_id);
  }

  /**
   * The superclass is refreshed first, and then every field this class adds is set to null. The
   * next getter call on any of them goes back to the database.
   */
  public void refresh() {
    LOGGER.entering(TBIIDocument.class.getName(), "refresh");
    super.refresh();
  
    bDGSpaceId = null;
    parentDocId = null;
    getUsedAggList = null;
    getApprovedAggList = null;
    getParameterValueList = null;
    getUsedAggListForAgg = null;
  }

  public BigDecimal getBDGSpaceId() throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "getBDGSpaceId");

    // The ID is loaded lazily. On the first call the field is null, so getObjectInfo runs and also
    // refreshes the descriptive fields it writes. If the database stores null for this ID, the
    // field stays null and every call queries again.
    if (bDGSpaceId == null) 
      getObjectInfo();

    LOGGER.exiting(TObjectType.class.getName(), "getBDGSpaceId", bDGSpaceId);
    return bDGSpaceId;
  }

  public BigDecimal getParentDocId() throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "getParentDocId");

    // Uses the same lazy load as getBDGSpaceId. One getObjectInfo call sets both IDs, so after
    // either getter has run, the other returns without a query unless its value came back null.
    if (parentDocId == null) 
      getObjectInfo();

    LOGGER.exiting(TObjectType.class.getName(), "getParentDocId", parentDocId);
    return parentDocId;
  }

  /**
   * Asks the database object whether the document may be modified. The answer is fetched fresh on
   * every call and is not cached.
   */
  public Boolean modifyIsEnable() throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "modifyIsEnable");

    // The PL/SQL variable is declared as dwh.TBIIDocument, but it is built with the constructor
    // named by getClassName(). That constructor must therefore produce a value assignable to that
    // type.
    try {
           final String query = "declare " +
            "obj dwh.TBIIDocument; " +
             "begin " +
             "obj := dwh." + getClassName() + "(g_id => ?); "+
            "? := obj.modifyIsEnable(); " + 
             "end;";

      cstm = getConnection().prepareCall(query);

      cstm.setBigDecimal(1,id); 
      // The result is registered as NUMERIC because the block assigns the function's return value
      // to this placeholder.
      cstm.registerOutParameter(2, Types.NUMERIC);
      cstm.execute();
      // JDBC getBoolean on a numeric value gives false for 0 and true for 1, and gives false for
      // SQL NULL. The primitive is autoboxed into the Boolean return value.
      return cstm.getBoolean(2);

    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "modifyIsEnable", e);
      throw e;
    } finally {
      if (cstm!=null) {
        cstm.close();
      }
    }
  }

  /**
   * Sends the given character large object to the database object's processChanges member. The
   * Clob is passed through without being read on the Java side.
   */
  public void processChanges(Clob p_Data) throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "processChanges");

    try {
           final String query = "declare " +
            "obj dwh.TBIIDocument; " +
             "begin " +
             "obj := dwh." + getClassName() + "(g_id => ?); "+
            "obj.processChanges(" + 
             "p_Data=> ?);" + 
             "end;";

      cstm = getConnection().prepareCall(query);

      cstm.setBigDecimal(1,id); 
      cstm.setClob(2,p_Data);
      cstm.execute();

    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "processChanges", e);
      throw e;
    } finally {
      if (cstm!=null) {
        cstm.close();
      }
    }
  }

  /**
   * Adds an aggregate to this document's approved list, with p_IsInput telling the procedure
   * whether it is an input. The cached getApprovedAggList result is not updated.
   */
  public void addApprovedAggregate(BigDecimal p_AggregateID, boolean p_IsInput) throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "addApprovedAggregate");

    try {
           final String query = "declare " +
            "obj dwh.TBIIDocument; " +
             "begin " +
             "obj := dwh." + getClassName() + "(g_id => ?); "+
            "obj.addApprovedAggregate(" + 
             "p_AggregateID=> ?, " + 
             "p_IsInput=> ?);" + 
             "end;";

      cstm = getConnection().prepareCall(query);

      cstm.setBigDecimal(1,id); 
      cstm.setBigDecimal(2,p_AggregateID);
      // The Java boolean is bound with setBoolean. How it maps to the procedure's parameter type
      // is left to the driver.
      cstm.setBoolean(3,p_IsInput);
      cstm.execute();

    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "addApprovedAggregate", e);
      throw e;
    } finally {
      if (cstm!=null) {
        cstm.close();
      }
    }
  }

  /**
   * Changes the input flag of an approved aggregate that is already on the list. The placeholders
   * are bound exactly as in addApprovedAggregate.
   */
  public void modApprovedAggregate(BigDecimal p_AggregateID, boolean p_IsInput) throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "modApprovedAggregate");

    try {
           final String query = "declare " +
            "obj dwh.TBIIDocument; " +
             "begin " +
             "obj := dwh." + getClassName() + "(g_id => ?); "+
            "obj.modApprovedAggregate(" + 
             "p_AggregateID=> ?, " + 
             "p_IsInput=> ?);" + 
             "end;";

      cstm = getConnection().prepareCall(query);

      cstm.setBigDecimal(1,id); 
      cstm.setBigDecimal(2,p_AggregateID);
      cstm.setBoolean(3,p_IsInput);
      cstm.execute();

    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "modApprovedAggregate", e);
      throw e;
    } finally {
      if (cstm!=null) {
        cstm.close();
      }
    }
  }

  /**
   * Removes an aggregate from the approved list by its ID. Any cached approved list keeps the
   * removed entry until refresh().
   */
  public void delApprovedAggregate(BigDecimal p_AggregateID) throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "delApprovedAggregate");

    try {
           final String query = "declare " +
            "obj dwh.TBIIDocument; " +
             "begin " +
             "obj := dwh." + getClassName() + "(g_id => ?); "+
            "obj.delApprovedAggregate(" + 
             "p_AggregateID=> ?);" + 
             "end;";

      cstm = getConnection().prepareCall(query);

      cstm.setBigDecimal(1,id); 
      cstm.setBigDecimal(2,p_AggregateID);
      cstm.execute();

    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "delApprovedAggregate", e);
      throw e;
    } finally {
      if (cstm!=null) {
        cstm.close();
      }
    }
  }

  /**
   * Records that this document uses an aggregate that comes from the given source document. The
   * cached getUsedAggList result is not updated.
   */
  public void addUsedAgg(BigDecimal p_AggregateID, BigDecimal p_DocumentID) throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "addUsedAgg");

    try {
           final String query = "declare " +
            "obj dwh.TBIIDocument; " +
             "begin " +
             "obj := dwh." + getClassName() + "(g_id => ?); "+
            "obj.addUsedAgg(" + 
             "p_AggregateID=> ?, " + 
             "p_DocumentID=> ?);" + 
             "end;";

      cstm = getConnection().prepareCall(query);

      cstm.setBigDecimal(1,id); 
      cstm.setBigDecimal(2,p_AggregateID);
      cstm.setBigDecimal(3,p_DocumentID);
      cstm.execute();

    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "addUsedAgg", e);
      throw e;
    } finally {
      if (cstm!=null) {
        cstm.close();
      }
    }
  }

  /**
   * Rebinds an aggregate this document uses to the given document ID. The parameter order matches
   * addUsedAgg.
   */
  public void modifyUsedAgg(BigDecimal p_AggregateID, BigDecimal p_DocumentID) throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "modifyUsedAgg");

    try {
           final String query = "declare " +
            "obj dwh.TBIIDocument; " +
             "begin " +
             "obj := dwh." + getClassName() + "(g_id => ?); "+
            "obj.modifyUsedAgg(" + 
             "p_AggregateID=> ?, " + 
             "p_DocumentID=> ?);" + 
             "end;";

      cstm = getConnection().prepareCall(query);

      cstm.setBigDecimal(1,id); 
      cstm.setBigDecimal(2,p_AggregateID);
      cstm.setBigDecimal(3,p_DocumentID);
      cstm.execute();

    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "modifyUsedAgg", e);
      throw e;
    } finally {
      if (cstm!=null) {
        cstm.close();
      }
    }
  }

  /**
   * Removes a used aggregate by its ID alone. Call refresh() before getUsedAggList if the removal
   * must show up there.
   */
  public void deleteUsedAgg(BigDecimal p_AggregateID) throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "deleteUsedAgg");

    try {
           final String query = "declare " +
            "obj dwh.TBIIDocument; " +
             "begin " +
             "obj := dwh." + getClassName() + "(g_id => ?); "+
            "obj.deleteUsedAgg(" + 
             "p_AggregateID=> ?);" + 
             "end;";

      cstm = getConnection().prepareCall(query);

      cstm.setBigDecimal(1,id); 
      cstm.setBigDecimal(2,p_AggregateID);
      cstm.execute();

    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "deleteUsedAgg", e);
      throw e;
    } finally {
      if (cstm!=null) {
        cstm.close();
      }
    }
  }

  /**
   * Returns the aggregates this document uses, read from a ref cursor the procedure returns. After
   * the first successful call, the cached list is returned until refresh().
   */
  public ArrayList<TBIIRSUsedAggList> getUsedAggList() throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "getUsedAggList");

    try {
      // The early return still passes through the finally block, which closes cstm if an earlier
      // call left it set. Closing a JDBC statement that is already closed has no effect.
      if (getUsedAggList != null) {
        LOGGER.exiting(TObjectType.class.getName(), "getUsedAggList", getUsedAggList);
        return getUsedAggList;
      }

           final String query = "declare " +
            "obj  dwh.TBIIDocument ; " +
             "begin " +
             "obj := dwh." + getClassName() + "(g_id => ?); "+
            "obj.getUsedAggList(" + 
             "p_resultset=> ?);" + 
             "end;";

      cstm = getConnection().prepareCall(query);

      cstm.setBigDecimal(1,id); 
      // OracleTypes.CURSOR lets the OUT parameter come back as a ref cursor, which
      // getObjectInfo-style scalar types could not hold.
      cstm.registerOutParameter(2, OracleTypes.CURSOR);
      cstm.execute();

      // Try-with-resources closes the cursor's ResultSet before the outer finally closes the
      // statement that produced it.
      try (ResultSet rs = (ResultSet) cstm.getObject(2))  {

        ArrayList<TBIIRSUsedAggList> list = new ArrayList<>();

        while (rs.next()){
          // Columns are read by position, 1 through 25. The cursor's column order must match the
          // TBIIRSUsedAggList constructor's argument order exactly, or values land in the wrong
          // fields or the type getters fail.
          list.add(new TBIIRSUsedAggList(rs.getBigDecimal(1), rs.getString(2), rs.getString(3), rs.getBigDecimal(4), rs.getString(5), rs.getString(6), rs.getString(7), rs.getBigDecimal(8), rs.getString(9), rs.getString(10), rs.getTimestamp(11), rs.getTimestamp(12), rs.getString(13), rs.getTimestamp(14), rs.getString(15), rs.getBigDecimal(16), rs.getString(17), rs.getString(18), rs.getBigDecimal(19), rs.getBigDecimal(20), rs.getString(21), rs.getString(22), rs.getBigDecimal(23), rs.getString(24), rs.getString(25)));
        }

        // Rows are collected in a local list and stored only after the last row is read. If a row
        // fails, the cache stays null and the next call retries.
        getUsedAggList = list;

      } 
    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "getUsedAggList", e);
      throw e;
    } finally {
      if (cstm!=null) {
        cstm.close();
      }
    }

    LOGGER.exiting(TObjectType.class.getName(), "getUsedAggList", getUsedAggList);
    return getUsedAggList;
  }

  /**
   * Returns the approved aggregates, with seven columns per row, cached the same way as
   * getUsedAggList.
   */
  public ArrayList<TBIIRSApprovedAggList> getApprovedAggList() throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "getApprovedAggList");

    try {
      if (getApprovedAggList != null) {
        LOGGER.exiting(TObjectType.class.getName(), "getApprovedAggList", getApprovedAggList);
        return getApprovedAggList;
      }

           final String query = "declare " +
            "obj  dwh.TBIIDocument ; " +
             "begin " +
             "obj := dwh." + getClassName() + "(g_id => ?); "+
            "obj.getApprovedAggList(" + 
             "p_resultset=> ?);" + 
             "end;";

      cstm = getConnection().prepareCall(query);

      cstm.setBigDecimal(1,id); 
      cstm.registerOutParameter(2, OracleTypes.CURSOR);
      cstm.execute();

      try (ResultSet rs = (ResultSet) cstm.getObject(2))  {

        // The cache field is filled while rows are read. The catch block below resets it so that a
        // failure partway through is not later returned as a complete list.
        getApprovedAggList = new ArrayList<>();

        while (rs.next()){
          // Columns 5 to 7 are read with getBoolean, so numeric 0 becomes false and SQL NULL also
          // becomes false.
          getApprovedAggList.add(new TBIIRSApprovedAggList(rs.getBigDecimal(1), rs.getBigDecimal(2), rs.getString(3), rs.getString(4), rs.getBoolean(5), rs.getBoolean(6), rs.getBoolean(7)));
        }

      } 
    } catch (SQLException e) {
      // This reset is needed because the field was assigned before reading. Without it, the next
      // call would return the partial list as a cache hit.
      getApprovedAggList = null;
      LOGGER.throwing(getClassName(), "getApprovedAggList", e);
      throw e;
    } finally {
      if (cstm!=null) {
        cstm.close();
      }
    }

    LOGGER.exiting(TObjectType.class.getName(), "getApprovedAggList", getApprovedAggList);
    return getApprovedAggList;
  }

  /**
   * Passes the parameter values to the database object as one string. The Java side does not parse
   * or check its format.
   */
  public void setParamValues(String p_ParamValues) throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "setParamValues");

    try {
           final String query = "declare " +
            "obj dwh.TBIIDocument; " +
             "begin " +
             "obj := dwh." + getClassName() + "(g_id => ?); "+
            "obj.setParamValues(" + 
             "p_ParamValues=> ?);" + 
             "end;";

      cstm = getConnection().prepareCall(query);

      cstm.setBigDecimal(1,id); 
      cstm.setString(2,p_ParamValues);
      cstm.execute();

    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "setParamValues", e);
      throw e;
    } finally {
      if (cstm!=null) {
        cstm.close();
      }
    }
  }

  /**
   * Returns the parameter values set on this document. It follows the same cache-and-reset pattern
   * as getApprovedAggList, with six columns per row.
   */
  public ArrayList<TRSUserObjectParamValue> getParameterValueList() throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "getParameterValueList");

    try {
      if (getParameterValueList != null) {
        LOGGER.exiting(TObjectType.class.getName(), "getParameterValueList", getParameterValueList);
        return getParameterValueList;
      }

           final String query = "declare " +
            "obj  dwh.TBIIDocument ; " +
             "begin " +
             "obj := dwh." + getClassName() + "(g_id => ?); "+
            "obj.getParameterValueList(" + 
             "p_resultset=> ?);" + 
             "end;";

      cstm = getConnection().prepareCall(query);

      cstm.setBigDecimal(1,id); 
      cstm.registerOutParameter(2, OracleTypes.CURSOR);
      cstm.execute();

      try (ResultSet rs = (ResultSet) cstm.getObject(2))  {

        getParameterValueList = new ArrayList<>();

        while (rs.next()){
          // Column 6 goes through getBoolean, so a null or 0 in that column becomes false.
          getParameterValueList.add(new TRSUserObjectParamValue(rs.getBigDecimal(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5), rs.getBoolean(6)));
        }

      } 
    } catch (SQLException e) {
      // Discards any partly filled list, so a failed read is retried rather than returned.
      getParameterValueList = null;
      LOGGER.throwing(getClassName(), "getParameterValueList", e);
      throw e;
    } finally {
      if (cstm!=null) {
        cstm.close();
      }
    }

    LOGGER.exiting(TObjectType.class.getName(), "getParameterValueList", getParameterValueList);
    return getParameterValueList;
  }

  /**
   * Reloads every descriptive field in one round trip through 16 OUT parameters. It always
   * queries, and the lazy getters depend on it.
   */
  public void getObjectInfo() throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "getObjectInfo");

    try {
           final String query = "declare " +
            "obj dwh.TBIIDocument; " +
             "begin " +
             "obj := dwh." + getClassName() + "(g_id => ?); "+
            "obj.getObjectInfo(" + 
             "p_Code=> ?, " + 
             "p_Name=> ?, " + 
             "p_Note=> ?, " + 
             "p_Created=> ?, " + 
             "p_Creator=> ?, " + 
             "p_InterfaceId=> ?, " + 
             "p_CurrentStateID=> ?, " + 
             "p_Activity=> ?, " + 
             "p_LastStateMoment=> ?, " + 
             "p_ProcessSchemeID=> ?, " + 
             "p_LastCommandId=> ?, " + 
             "p_LastUser=> ?, " + 
             "p_LastCommandComment=> ?, " + 
             "p_LastCommandMoment=> ?, " + 
             "p_BDGSpaceID=> ?, " + 
             "p_ParentDocID=> ?);" + 
             "end;";

      cstm = getConnection().prepareCall(query);

      // Placeholder 1 is the IN parameter g_id, so the OUT values occupy 2 to 17 in the same order
      // as the named arguments in the block. For example, p_Created is placeholder 5 and
      // p_ParentDocID is 17.
      cstm.setBigDecimal(1,id); 
      cstm.registerOutParameter(2, Types.VARCHAR);
      cstm.registerOutParameter(3, Types.VARCHAR);
      cstm.registerOutParameter(4, Types.VARCHAR);
      // The value is registered as DATE but read below with getTimestamp. That keeps the
      // time-of-day part that an Oracle DATE carries.
      cstm.registerOutParameter(5, Types.DATE);
      cstm.registerOutParameter(6, Types.VARCHAR);
      cstm.registerOutParameter(7, Types.NUMERIC);
      cstm.registerOutParameter(8, Types.NUMERIC);
      cstm.registerOutParameter(9, Types.NUMERIC);
      cstm.registerOutParameter(10, Types.DATE);
      cstm.registerOutParameter(11, Types.NUMERIC);
      cstm.registerOutParameter(12, Types.NUMERIC);
      cstm.registerOutParameter(13, Types.VARCHAR);
      cstm.registerOutParameter(14, Types.VARCHAR);
      cstm.registerOutParameter(15, Types.DATE);
      cstm.registerOutParameter(16, Types.NUMERIC);
      cstm.registerOutParameter(17, Types.NUMERIC);
      cstm.execute();


        // Each getter index must match the registerOutParameter index and type above. Shifting one
        // argument in the block means renumbering both lists.
        code = cstm.getString(2);
        name = cstm.getString(3);
        note = cstm.getString(4);
        created = cstm.getTimestamp(5);
        creator = cstm.getString(6);
        interfaceClassId = cstm.getBigDecimal(7);
        currentStateId = cstm.getBigDecimal(8);
        activity = cstm.getBigDecimal(9);
        lastStateMoment = cstm.getTimestamp(10);
        processSchemeId = cstm.getBigDecimal(11);
        lastCommandId = cstm.getBigDecimal(12);
        lastUser = cstm.getString(13);
        lastCommandComment = cstm.getString(14);
        lastCommandMoment = cstm.getTimestamp(15);
        // These last two assignments fill the fields this class adds, which the lazy getters check
        // for null.
        bDGSpaceId = cstm.getBigDecimal(16);
        parentDocId = cstm.getBigDecimal(17);


    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "getObjectInfo", e);
      throw e;
    } finally {
      if (cstm!=null) {
        cstm.close();
      }
    }
  }

  /**
   * Returns the used aggregates that relate to one aggregate ID. Unlike getUsedAggList, it checks
   * no cache and queries on every call, then stores the result in the field and returns it.
   */
  public ArrayList<TBIIRSUsedAggList> getUsedAggListForAgg(BigDecimal p_AggregateID) throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "getUsedAggListForAgg");

    try {
           final String query = "declare " +
            "obj  dwh.TBIIDocument ; " +
             "begin " +
             "obj := dwh." + getClassName() + "(g_id => ?); "+
            "obj.getUsedAggListForAgg(" + 
             "p_aggregateid=> ?, " + 
             "p_resultset=> ?);" + 
             "end;";

      cstm = getConnection().prepareCall(query);

      cstm.setBigDecimal(1,id); 
      cstm.setBigDecimal(2,p_AggregateID);
      // The cursor is the third placeholder here, because the aggregate ID takes placeholder 2.
      cstm.registerOutParameter(3, OracleTypes.CURSOR);
      cstm.execute();

      // The ResultSet is read from index 3 to match the registration above. This is closed before
      // the statement.
      try (ResultSet rs = (ResultSet) cstm.getObject(3))  {

        getUsedAggListForAgg = new ArrayList<>();

        while (rs.next()){
          // Uses the same 25-column positional mapping as getUsedAggList, so both cursors must
          // return the same column layout.
          getUsedAggListForAgg.add(new TBIIRSUsedAggList(rs.getBigDecimal(1), rs.getString(2), rs.getString(3), rs.getBigDecimal(4), rs.getString(5), rs.getString(6), rs.getString(7), rs.getBigDecimal(8), rs.getString(9), rs.getString(10), rs.getTimestamp(11), rs.getTimestamp(12), rs.getString(13), rs.getTimestamp(14), rs.getString(15), rs.getBigDecimal(16), rs.getString(17), rs.getString(18), rs.getBigDecimal(19), rs.getBigDecimal(20), rs.getString(21), rs.getString(22), rs.getBigDecimal(23), rs.getString(24), rs.getString(25)));
        }

      } 
    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "getUsedAggListForAgg", e);
      throw e;
    } finally {
      if (cstm!=null) {
        cstm.close();
      }
    }

    LOGGER.exiting(TObjectType.class.getName(), "getUsedAggListForAgg", getUsedAggListForAgg);
    return getUsedAggListForAgg;
  }

  /**
   * Loads data into the document from a table, identified by table code and scheme code, using the
   * filter string. All three strings are passed through unchanged.
   */
  public void loadFromTable(String p_TableCode, String p_SchemeCode, String p_LoadFilter) throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "loadFromTable");

    try {
           final String query = "declare " +
            "obj dwh.TBIIDocument; " +
             "begin " +
             "obj := dwh." + getClassName() + "(g_id => ?); "+
            "obj.loadFromTable(" + 
             "p_TableCode=> ?, " + 
             "p_SchemeCode=> ?, " + 
             "p_LoadFilter=> ?);" + 
             "end;";

      cstm = getConnection().prepareCall(query);

      cstm.setBigDecimal(1,id); 
      cstm.setString(2,p_TableCode);
      cstm.setString(3,p_SchemeCode);
      cstm.setString(4,p_LoadFilter);
      cstm.execute();

    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "loadFromTable", e);
      throw e;
    } finally {
      if (cstm!=null) {
        cstm.close();
      }
    }
  }

  /**
   * Clears document data that matches the filter string. The filter is sent exactly as given.
   */
  public void clearData(String p_ClearFilter) throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "clearData");

    try {
           final String query = "declare " +
            "obj dwh.TBIIDocument; " +
             "begin " +
             "obj := dwh." + getClassName() + "(g_id => ?); "+
            "obj.clearData(" + 
             "p_ClearFilter=> ?);" + 
             "end;";

      cstm = getConnection().prepareCall(query);

      cstm.setBigDecimal(1,id); 
      cstm.setString(2,p_ClearFilter);
      cstm.execute();

    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "clearData", e);
      throw e;
    } finally {
      if (cstm!=null) {
        cstm.close();
      }
    }
  }

  /**
   * Asks the database object to recalculate one aggregate. No cached list is changed.
   */
  public void recalcAgg(BigDecimal p_AggId) throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "recalcAgg");

    try {
           final String query = "declare " +
            "obj dwh.TBIIDocument; " +
             "begin " +
             "obj := dwh." + getClassName() + "(g_id => ?); "+
            "obj.recalcAgg(" + 
             "p_AggId=> ?);" + 
             "end;";

      cstm = getConnection().prepareCall(query);

      cstm.setBigDecimal(1,id); 
      cstm.setBigDecimal(2,p_AggId);
      cstm.execute();

    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "recalcAgg", e);
      throw e;
    } finally {
      if (cstm!=null) {
        cstm.close();
      }
    }
  }

  /**
   * Sets a new parent document. The cached parentDocId keeps its old value until refresh() clears
   * it and getParentDocId reloads it through getObjectInfo.
   */
  public void ModifyParentDoc(BigDecimal p_ParentDocId) throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "ModifyParentDoc");

    try {
           final String query = "declare " +
            "obj dwh.TBIIDocument; " +
             "begin " +
             "obj := dwh." + getClassName() + "(g_id => ?); "+
            "obj.ModifyParentDoc(" + 
             "p_ParentDocID=> ?);" + 
             "end;";

      cstm = getConnection().prepareCall(query);

      cstm.setBigDecimal(1,id); 
      cstm.setBigDecimal(2,p_ParentDocId);
      cstm.execute();

    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "ModifyParentDoc", e);
      throw e;
    } finally {
      if (cstm!=null) {
        cstm.close();
      }
    }
  }

  /**
   * Stores a formula and note for one aggregate's calculation. The text is bound as strings with
   * no Java-side checks.
   */
  public void modAggCalc(BigDecimal p_AggregateId, String p_Formula, String p_Note) throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "modAggCalc");

    try {
           final String query = "declare " +
            "obj dwh.TBIIDocument; " +
             "begin " +
             "obj := dwh." + getClassName() + "(g_id => ?); "+
            "obj.modAggCalc(" + 
             "p_AggregateID=> ?, " + 
             "p_Formula=> ?, " + 
             "p_Note=> ?);" + 
             "end;";

      cstm = getConnection().prepareCall(query);

      cstm.setBigDecimal(1,id); 
      cstm.setBigDecimal(2,p_AggregateId);
      cstm.setString(3,p_Formula);
      cstm.setString(4,p_Note);
      cstm.execute();

    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "modAggCalc", e);
      throw e;
    } finally {
      if (cstm!=null) {
        cstm.close();
      }
    }
  }

  /**
   * Marks one aggregate's data as actual or not, with p_Details as accompanying text. The flag is
   * bound with setBoolean, as in addApprovedAggregate.
   */
  public void setDataActual(BigDecimal p_AggregateId, boolean p_DataIsActual, String p_Details) throws SQLException {
    LOGGER.entering(TBIIDocument.class.getName(), "setDataActual");

    try {
           final String query = "declare " +
            "obj dwh.TBIIDocument; " +
             "begin " +
             "obj := dwh." + getClassName() + "(g_id => ?); "+
            "obj.setDataActual(" + 
             "p_AggregateId=> ?, " + 
             "p_DataIsActual=> ?, " + 
             "p_Details=> ?);" + 
             "end;";

      cstm = getConnection().prepareCall(query);

      cstm.setBigDecimal(1,id); 
      cstm.setBigDecimal(2,p_AggregateId);
      cstm.setBoolean(3,p_DataIsActual);
      cstm.setString(4,p_Details);
      cstm.execute();

    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "setDataActual", e);
      throw e;
    } finally {
      if (cstm!=null) {
        cstm.close();
      }
    }
  }


}
