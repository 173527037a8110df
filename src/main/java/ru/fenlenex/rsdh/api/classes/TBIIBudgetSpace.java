/*
 * Wraps a database-side budget space object. Each method builds an anonymous PL/SQL block that
 * declares a variable of type dwh.TBIIBudgetSpace, constructs it with dwh.<getClassName()>(g_id =>
 * id), and calls one member routine on it through the shared callable statement cstm. Scalar
 * results come back through registered out parameters. List results come back through a ref cursor
 * that is read row by row into result-row objects. getObjectInfo fills the inherited descriptive
 * fields and aggPrefix; three list getters cache their rows in fields until refresh() clears them,
 * and each method that prepares a call closes cstm in its finally block.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import ru.fenlenex.rsdh.api.rs.BIIDocList;
import ru.fenlenex.rsdh.api.rs.TBIIRSAggList;
import ru.fenlenex.rsdh.api.rs.TBIIRSUsingAggDocList;
import ru.fenlenex.rsdh.api.rs.TRSObjectList;

/**
 * Represents one budget space by its id. That id is always bound to placeholder 1 (g_id), so every
 * other placeholder in these blocks is numbered from 2.
 */
public class TBIIBudgetSpace extends TMDMAggTemplate {
  // Oracle JDBC type code for a ref cursor out parameter
  private static final int ORACLE_CURSOR = -10;

  // Fields
  protected String aggPrefix;

  /**
   * Each of these fields holds the rows from the database routine of the same name. Null means
   * nothing has been read yet, and refresh() resets all six.
   */
  private ArrayList<TBIIRSUsingAggDocList> getBDGSubSpaceList;
  private ArrayList<TRSObjectList> getBdgFormList;
  private ArrayList<TBIIRSAggList> getBdgAggList;
  private ArrayList<BIIDocList> getBdgDocList;
  private ArrayList<BIIDocList> getBdgDocListWithAgg;
  private ArrayList<TBIIRSUsingAggDocList> getBIIUsingAggDocList;

  // Methods

  public TBIIBudgetSpace(BigDecimal id) {
    super(id);
  }

  @Override
  public void refresh() {
    LOGGER.entering(TBIIBudgetSpace.class.getName(), "refresh");
    super.refresh();
    getBDGSubSpaceList = null;
    getBdgFormList = null;
    getBdgAggList = null;
    getBdgDocList = null;
    getBdgDocListWithAgg = null;
    getBIIUsingAggDocList = null;
    aggPrefix = null;
  }

  public String getAggPrefix() throws SQLException {
    LOGGER.entering(TBIIBudgetSpace.class.getName(), "getAggPrefix");
    // A null prefix runs the whole getObjectInfo call, which also overwrites code, name, note and
    // the other inherited fields. If the database itself returns NULL for the prefix, every call
    // repeats that round trip.
    if (aggPrefix == null) {
      getObjectInfo();
    }

    LOGGER.exiting(TObjectType.class.getName(), "getAggPrefix", aggPrefix);
    return aggPrefix;
  }

  /**
   * Asks the database object to build a query text from the three strings and returns that text as
   * given. The strings are bound as values, so their format is whatever the PL/SQL member expects.
   */
  public String makeGetDataSQLForXML(String paramValues, String sortOrder, String columnValues) throws SQLException {
    LOGGER.entering(TBIIBudgetSpace.class.getName(), "makeGetDataSQLForXML");
    try {
      StringBuilder sql = new StringBuilder();
      // If getClassName() returned "TBIIBudgetSpace", the text would be: declare obj
      // dwh.TBIIBudgetSpace; begin obj := dwh.TBIIBudgetSpace(g_id => ?); ? :=
      // obj.makeGetDataSQLForXML(p_ParamValues=> ?, p_SortOrder=> ?, p_ColumnValues=> ?);end; — so
      // placeholder 1 is the id, 2 is the function result and 3 to 5 are the arguments. The type
      // name is spliced into the text because a PL/SQL type name cannot be a bind variable.
      sql.append("declare obj ").append("dwh." + TBIIBudgetSpace.class.getSimpleName()).append("; begin obj := ")
          .append("dwh." + getClassName()).append("(g_id => ?); ")
          .append("? := obj.makeGetDataSQLForXML(")
          .append("p_ParamValues=> ?, ")
          .append("p_SortOrder=> ?, ")
          .append("p_ColumnValues=> ?")
          .append(");")
          .append("end;");
      cstm = getConnection().prepareCall(sql.toString());
      cstm.setBigDecimal(1, id);
      cstm.setString(3, paramValues);
      cstm.setString(4, sortOrder);
      cstm.setString(5, columnValues);
      // The result slot must be registered before execute(). The set and register calls can come
      // in any order because each one is addressed by index.
      cstm.registerOutParameter(2, Types.VARCHAR);
      cstm.execute();
      return cstm.getString(2);
    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "makeGetDataSQLForXML", e);
      throw e;
    } finally {
      // Closing an already closed statement does nothing in JDBC. So if prepareCall failed while
      // cstm still held the previous call's statement, this close does not throw.
      if (cstm != null)
        cstm.close();
    }
  }

  @Override
  public void getObjectInfo() throws SQLException {
    LOGGER.entering(TBIIBudgetSpace.class.getName(), "getObjectInfo");
    try {
      StringBuilder sql = new StringBuilder();
      sql.append("declare obj ").append("dwh." + TBIIBudgetSpace.class.getSimpleName()).append("; begin obj := ")
          .append("dwh." + getClassName()).append("(g_id => ?); ")
          .append("obj.getObjectInfo(")
          .append("p_Code=> ?, ")
          .append("p_Name=> ?, ")
          .append("p_Note=> ?, ")
          .append("p_Created=> ?, ")
          .append("p_Creator=> ?, ")
          .append("p_InterfaceId=> ?, ")
          .append("p_Filter=> ?, ")
          .append("p_OraScheme=> ?, ")
          .append("p_OraCode=> ?, ")
          .append("p_AllowZeroVals=> ?, ")
          .append("p_DimTimeId=> ?, ")
          .append("p_BDGSubSpaceID=> ?, ")
          .append("p_AggPrefix=> ?")
          .append(");")
          .append("end;");

      cstm = getConnection().prepareCall(sql.toString());
      cstm.setBigDecimal(1, id);
      cstm.registerOutParameter(2, Types.VARCHAR);
      cstm.registerOutParameter(3, Types.VARCHAR);
      cstm.registerOutParameter(4, Types.VARCHAR);
      // Registered as DATE and read with getTimestamp, so created carries both the date and the
      // time of day.
      cstm.registerOutParameter(5, Types.DATE);
      cstm.registerOutParameter(6, Types.VARCHAR);
      cstm.registerOutParameter(7, Types.NUMERIC);
      cstm.registerOutParameter(8, Types.VARCHAR);
      cstm.registerOutParameter(9, Types.VARCHAR);
      cstm.registerOutParameter(10, Types.VARCHAR);
      cstm.registerOutParameter(11, Types.NUMERIC);
      cstm.registerOutParameter(12, Types.NUMERIC);
      cstm.registerOutParameter(13, Types.NUMERIC);
      cstm.registerOutParameter(14, Types.VARCHAR);
      cstm.execute();
      code = cstm.getString(2);
      name = cstm.getString(3);
      note = cstm.getString(4);
      // Each getter below must use the same index that was registered for that slot. Moving a
      // named argument in the text shifts every later index.
      created = cstm.getTimestamp(5);
      creator = cstm.getString(6);
      interfaceClassId = cstm.getBigDecimal(7);
      filter = cstm.getString(8);
      oraScheme = cstm.getString(9);
      oraCode = cstm.getString(10);
      // JDBC getBoolean returns false for SQL NULL, so a missing flag reads as zero values not
      // allowed.
      allowZeroVals = cstm.getBoolean(11);
      dimTimeId = cstm.getBigDecimal(12);
      aggPrefix = cstm.getString(14);
    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "getObjectInfo", e);
      throw e;
    } finally {
      if (cstm != null)
        cstm.close();
    }
  }

  /**
   * Calls a PL/SQL function, so placeholder 2 receives its NUMERIC result and code and name go to
   * 3 and 4. getBigDecimal returns null if the function returns NULL.
   */
  public BigDecimal addBudgetForm(String code, String name) throws SQLException {
    LOGGER.entering(TBIIBudgetSpace.class.getName(), "addBudgetForm");
    try {
      StringBuilder sql = new StringBuilder();
      sql.append("declare obj ").append("dwh." + TBIIBudgetSpace.class.getSimpleName()).append("; begin obj := ")
          .append("dwh." + getClassName()).append("(g_id => ?); ")
          .append("? := obj.addBudgetForm(")
          .append("p_Code=> ?, ")
          .append("p_Name=> ?")
          .append(");")
          .append("end;");
      cstm = getConnection().prepareCall(sql.toString());
      cstm.setBigDecimal(1, id);
      cstm.setString(3, code);
      cstm.setString(4, name);
      cstm.registerOutParameter(2, Types.NUMERIC);
      cstm.execute();
      return cstm.getBigDecimal(2);
    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "addBudgetForm", e);
      throw e;
    } finally {
      if (cstm != null)
        cstm.close();
    }
  }

  /**
   * Calls a procedure, so there is no result slot and the form id takes placeholder 2. Any error
   * raised in PL/SQL arrives here as SQLException, is logged and is thrown on.
   */
  public void deleteBDGForm(BigDecimal bdgFormId) throws SQLException {
    LOGGER.entering(TBIIBudgetSpace.class.getName(), "deleteBDGForm");
    try {
      StringBuilder sql = new StringBuilder();
      sql.append("declare obj ").append("dwh." + TBIIBudgetSpace.class.getSimpleName()).append("; begin obj := ")
          .append("dwh." + getClassName()).append("(g_id => ?); ")
          .append("obj.deleteBDGForm(")
          .append("p_BdgFormID=> ?")
          .append(");")
          .append("end;");
      cstm = getConnection().prepareCall(sql.toString());
      cstm.setBigDecimal(1, id);
      cstm.setBigDecimal(2, bdgFormId);
      cstm.execute();
    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "deleteBDGForm", e);
      throw e;
    } finally {
      if (cstm != null)
        cstm.close();
    }
  }

  /**
   * Returns the cached list if there is one, otherwise fills it from the cursor. Callers get the
   * field itself, so changing the returned list changes what later calls return.
   */
  public ArrayList<TRSObjectList> getBdgFormList() throws SQLException {
    LOGGER.entering(TBIIBudgetSpace.class.getName(), "getBdgFormList");
    try {
      if (getBdgFormList != null) {
        LOGGER.exiting(TObjectType.class.getName(), "getBdgFormList", getBdgFormList);
        return getBdgFormList;
      }

      StringBuilder sql = new StringBuilder();
      sql.append("declare obj  ").append("dwh." + TBIIBudgetSpace.class.getSimpleName()).append(" ; begin obj := ")
          .append("dwh." + getClassName()).append("(g_id => ?); ")
          .append("obj.getBdgFormList(")
          .append("p_resultset=> ?")
          .append(");")
          .append("end;");
      cstm = getConnection().prepareCall(sql.toString());
      cstm.setBigDecimal(1, id);
      // The ref cursor type code makes the driver return the opened cursor, which getObject(2)
      // hands back as a ResultSet.
      cstm.registerOutParameter(2, ORACLE_CURSOR);
      cstm.execute();
      ResultSet rset = (ResultSet) cstm.getObject(2);
      try {
        // A new list goes into the field before the first row is read, so an empty cursor caches
        // an empty list rather than null and later calls do not query again.
        getBdgFormList = new ArrayList<TRSObjectList>();
        while (rset.next()) {
          // Columns 1 to 9 are mapped by position. They must match both the cursor's select order
          // and the TRSObjectList constructor order, and column 9 is read as a boolean.
          getBdgFormList.add(new TRSObjectList(rset.getBigDecimal(1), rset
              .getBigDecimal(2), rset.getString(3), rset.getString(4), rset
              .getString(5), rset.getString(6), rset.getTimestamp(7), rset
              .getString(8), rset.getBoolean(9)));
        }
      } finally {
        // This inner finally runs before the outer one, so the cursor is closed before the
        // statement that produced it.
        if (rset != null) {
          rset.close();
        }
      }
    } catch (SQLException e) {
      // Dropping a half-filled list here makes the next call query again instead of returning
      // incomplete rows.
      getBdgFormList = null;
      LOGGER.throwing(getClassName(), "getBdgFormList", e);
      throw e;
    } finally {
      if (cstm != null)
        cstm.close();
    }

    LOGGER.exiting(TObjectType.class.getName(), "getBdgFormList", getBdgFormList);
    return getBdgFormList;
  }

  /**
   * Calls a function. Its result takes placeholder 2, and the nine arguments take placeholders 3
   * to 11 in the order of the named parameters. valueMetric is the only numeric argument.
   */
  public BigDecimal addBIIAggregate(String code, String name, String note, String aggGroupCode, String localCode, String formula, String dimList, BigDecimal valueMetric, String domainCode) throws SQLException {
    LOGGER.entering(TBIIBudgetSpace.class.getName(), "addBIIAggregate");
    try {
      StringBuilder sql = new StringBuilder();
      sql.append("declare obj ").append("dwh." + TBIIBudgetSpace.class.getSimpleName()).append("; begin obj := ")
          .append("dwh." + getClassName()).append("(g_id => ?); ")
          .append("? := obj.addBIIAggregate(")
          .append("p_Code=> ?, ")
          .append("p_Name=> ?, ")
          .append("p_Note=> ?, ")
          .append("p_AggGroupCode=> ?, ")
          .append("p_LocalCode=> ?, ")
          .append("p_Formula=> ?, ")
          .append("p_DimList=> ?, ")
          .append("p_ValueMetric=> ?, ")
          .append("p_DomainCode=> ?")
          .append(");")
          .append("end;");
      cstm = getConnection().prepareCall(sql.toString());
      cstm.setBigDecimal(1, id);
      cstm.setString(3, code);
      cstm.setString(4, name);
      cstm.setString(5, note);
      cstm.setString(6, aggGroupCode);
      cstm.setString(7, localCode);
      cstm.setString(8, formula);
      cstm.setString(9, dimList);
      cstm.setBigDecimal(10, valueMetric);
      cstm.setString(11, domainCode);
      cstm.registerOutParameter(2, Types.NUMERIC);
      cstm.execute();
      return cstm.getBigDecimal(2);
    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "addBIIAggregate", e);
      throw e;
    } finally {
      if (cstm != null)
        cstm.close();
    }
  }

  /**
   * Calls a procedure with the aggregate id at placeholder 2. It leaves the cached aggregate list
   * untouched until refresh().
   */
  public void deleteBIIAggregate(BigDecimal aggregateId) throws SQLException {
    LOGGER.entering(TBIIBudgetSpace.class.getName(), "deleteBIIAggregate");
    try {
      StringBuilder sql = new StringBuilder();
      sql.append("declare obj ").append("dwh." + TBIIBudgetSpace.class.getSimpleName()).append("; begin obj := ")
          .append("dwh." + getClassName()).append("(g_id => ?); ")
          .append("obj.deleteBIIAggregate(")
          .append("p_AggregateID=> ?")
          .append(");")
          .append("end;");
      cstm = getConnection().prepareCall(sql.toString());
      cstm.setBigDecimal(1, id);
      cstm.setBigDecimal(2, aggregateId);
      cstm.execute();
    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "deleteBIIAggregate", e);
      throw e;
    } finally {
      if (cstm != null)
        cstm.close();
    }
  }

  /**
   * Cached the same way as getBdgFormList: a non-null field is returned without a database call,
   * and a failure resets it to null.
   */
  public ArrayList<TBIIRSAggList> getBdgAggList() throws SQLException {
    LOGGER.entering(TBIIBudgetSpace.class.getName(), "getBdgAggList");
    try {
      if (getBdgAggList != null) {
        LOGGER.exiting(TObjectType.class.getName(), "getBdgAggList", getBdgAggList);
        return getBdgAggList;
      }

      StringBuilder sql = new StringBuilder();
      sql.append("declare obj  ").append("dwh." + TBIIBudgetSpace.class.getSimpleName()).append(" ; begin obj := ")
          .append("dwh." + getClassName()).append("(g_id => ?); ")
          .append("obj.getBdgAggList(")
          .append("p_resultset=> ?")
          .append(");")
          .append("end;");
      cstm = getConnection().prepareCall(sql.toString());
      cstm.setBigDecimal(1, id);
      cstm.registerOutParameter(2, ORACLE_CURSOR);
      cstm.execute();
      ResultSet rset = (ResultSet) cstm.getObject(2);
      try {
        getBdgAggList = new ArrayList<TBIIRSAggList>();
        while (rset.next()) {
          // Maps 26 columns by position. Columns 11, 12 and 14 are timestamps, 25 is a boolean,
          // and the numeric columns are BigDecimal. A change to the cursor's columns means
          // changing this call and the TBIIRSAggList constructor together.
          getBdgAggList.add(new TBIIRSAggList(rset.getBigDecimal(1), rset
              .getString(2), rset.getString(3), rset.getBigDecimal(4), rset
              .getString(5), rset.getString(6), rset.getString(7), rset
              .getBigDecimal(8), rset.getString(9), rset.getString(10), rset
              .getTimestamp(11), rset.getTimestamp(12), rset.getString(13),
              rset.getTimestamp(14), rset.getString(15), rset.getBigDecimal(16), rset
                  .getString(17), rset.getString(18), rset.getBigDecimal(19), rset
                  .getBigDecimal(20), rset.getString(21), rset.getString(22), rset
                  .getBigDecimal(23), rset.getBigDecimal(24), rset.getBoolean(25), rset
                  .getString(26)));
        }
      } finally {
        if (rset != null) {
          rset.close();
        }
      }
    } catch (SQLException e) {
      getBdgAggList = null;
      LOGGER.throwing(getClassName(), "getBdgAggList", e);
      throw e;
    } finally {
      if (cstm != null)
        cstm.close();
    }

    LOGGER.exiting(TObjectType.class.getName(), "getBdgAggList", getBdgAggList);
    return getBdgAggList;
  }

  /**
   * Calls a function with its result at placeholder 2 and the five arguments at 3 to 7.
   * processSchemeId and parentDocId are bound as numbers.
   */
  public BigDecimal addBIIDocument(String code, String name, String note, BigDecimal processSchemeId, BigDecimal parentDocId) throws SQLException {
    LOGGER.entering(TBIIBudgetSpace.class.getName(), "addBIIDocument");
    try {
      StringBuilder sql = new StringBuilder();
      sql.append("declare obj ").append("dwh." + TBIIBudgetSpace.class.getSimpleName()).append("; begin obj := ")
          .append("dwh." + getClassName()).append("(g_id => ?); ")
          .append("? := obj.addBIIDocument(")
          .append("p_Code=> ?, ")
          .append("p_Name=> ?, ")
          .append("p_Note=> ?, ")
          .append("p_ProcessSchemeID=> ?, ")
          .append("p_ParentDocID=> ?")
          .append(");")
          .append("end;");
      cstm = getConnection().prepareCall(sql.toString());
      cstm.setBigDecimal(1, id);
      cstm.setString(3, code);
      cstm.setString(4, name);
      cstm.setString(5, note);
      cstm.setBigDecimal(6, processSchemeId);
      cstm.setBigDecimal(7, parentDocId);
      cstm.registerOutParameter(2, Types.NUMERIC);
      cstm.execute();
      return cstm.getBigDecimal(2);
    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "addBIIDocument", e);
      throw e;
    } finally {
      if (cstm != null)
        cstm.close();
    }
  }

  /**
   * Calls a procedure with the document id at placeholder 2. Like the other mutators, it does not
   * clear getBdgDocList.
   */
  public void deleteBIIDocument(BigDecimal documentId) throws SQLException {
    LOGGER.entering(TBIIBudgetSpace.class.getName(), "deleteBIIDocument");
    try {
      StringBuilder sql = new StringBuilder();
      sql.append("declare obj ").append("dwh." + TBIIBudgetSpace.class.getSimpleName()).append("; begin obj := ")
          .append("dwh." + getClassName()).append("(g_id => ?); ")
          .append("obj.deleteBIIDocument(")
          .append("p_DocumentID=> ?")
          .append(");")
          .append("end;");
      cstm = getConnection().prepareCall(sql.toString());
      cstm.setBigDecimal(1, id);
      cstm.setBigDecimal(2, documentId);
      cstm.execute();
    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "deleteBIIDocument", e);
      throw e;
    } finally {
      if (cstm != null)
        cstm.close();
    }
  }

  /**
   * Cached like the other list getters. A non-null field short-circuits the call, and the catch
   * block clears the field on failure.
   */
  public ArrayList<BIIDocList> getBdgDocList() throws SQLException {
    LOGGER.entering(TBIIBudgetSpace.class.getName(), "getBdgDocList");
    try {
      if (getBdgDocList != null) {
        LOGGER.exiting(TObjectType.class.getName(), "getBdgDocList", getBdgDocList);
        return getBdgDocList;
      }

      StringBuilder sql = new StringBuilder();
      sql.append("declare obj  ").append("dwh." + TBIIBudgetSpace.class.getSimpleName()).append(" ; begin obj := ")
          .append("dwh." + getClassName()).append("(g_id => ?); ")
          .append("obj.getBdgDocList(")
          .append("p_resultset=> ?")
          .append(");")
          .append("end;");
      cstm = getConnection().prepareCall(sql.toString());
      cstm.setBigDecimal(1, id);
      cstm.registerOutParameter(2, ORACLE_CURSOR);
      cstm.execute();
      ResultSet rset = (ResultSet) cstm.getObject(2);
      try {
        getBdgDocList = new ArrayList<BIIDocList>();
        while (rset.next()) {
          // Maps 24 columns by position into BIIDocList. getBdgDocListWithAgg repeats the same
          // mapping, so the two must change together.
          getBdgDocList.add(new BIIDocList(rset.getBigDecimal(1), rset
              .getString(2), rset.getString(3), rset.getString(4), rset
              .getTimestamp(5), rset.getString(6), rset.getBigDecimal(7), rset
              .getString(8), rset.getString(9), rset.getBigDecimal(10), rset
              .getString(11), rset.getString(12), rset.getBigDecimal(13), rset
              .getString(14), rset.getString(15), rset.getBigDecimal(16), rset
              .getTimestamp(17), rset.getString(18), rset.getString(19), rset
              .getString(20), rset.getTimestamp(21), rset.getBigDecimal(22),
              rset.getString(23), rset.getString(24)));
        }
      } finally {
        if (rset != null) {
          rset.close();
        }
      }
    } catch (SQLException e) {
      getBdgDocList = null;
      LOGGER.throwing(getClassName(), "getBdgDocList", e);
      throw e;
    } finally {
      if (cstm != null)
        cstm.close();
    }

    LOGGER.exiting(TObjectType.class.getName(), "getBdgDocList", getBdgDocList);
    return getBdgDocList;
  }

  /**
   * Never returns a cached result. The rows depend on aggId, so each call queries again and
   * replaces the field with the rows for the latest aggId.
   */
  public ArrayList<BIIDocList> getBdgDocListWithAgg(BigDecimal aggId) throws SQLException {
    LOGGER.entering(TBIIBudgetSpace.class.getName(), "getBdgDocListWithAgg");
    try {

      StringBuilder sql = new StringBuilder();
      sql.append("declare obj  ").append("dwh." + TBIIBudgetSpace.class.getSimpleName()).append(" ; begin obj := ")
          .append("dwh." + getClassName()).append("(g_id => ?); ")
          .append("obj.getBdgDocListWithAgg(")
          .append("p_aggid=> ?, ")
          .append("p_resultset=> ?")
          .append(");")
          .append("end;");
      cstm = getConnection().prepareCall(sql.toString());
      cstm.setBigDecimal(1, id);
      // Binding p_aggid at placeholder 2 moves the cursor out parameter to 3, which is why
      // getObject reads index 3.
      cstm.setBigDecimal(2, aggId);
      cstm.registerOutParameter(3, ORACLE_CURSOR);
      cstm.execute();
      ResultSet rset = (ResultSet) cstm.getObject(3);
      try {
        getBdgDocListWithAgg = new ArrayList<BIIDocList>();
        while (rset.next()) {
          getBdgDocListWithAgg.add(new BIIDocList(rset.getBigDecimal(1), rset
              .getString(2), rset.getString(3), rset.getString(4), rset
              .getTimestamp(5), rset.getString(6), rset.getBigDecimal(7), rset
              .getString(8), rset.getString(9), rset.getBigDecimal(10), rset
              .getString(11), rset.getString(12), rset.getBigDecimal(13), rset
              .getString(14), rset.getString(15), rset.getBigDecimal(16), rset
              .getTimestamp(17), rset.getString(18), rset.getString(19), rset
              .getString(20), rset.getTimestamp(21), rset.getBigDecimal(22),
              rset.getString(23), rset.getString(24)));
        }
      } finally {
        if (rset != null) {
          rset.close();
        }
      }
    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "getBdgDocListWithAgg", e);
      throw e;
    } finally {
      if (cstm != null)
        cstm.close();
    }

    LOGGER.exiting(TObjectType.class.getName(), "getBdgDocListWithAgg", getBdgDocListWithAgg);
    return getBdgDocListWithAgg;
  }

  @Override
  public String makeGetDataSQL(String paramValues, String sortOrder, String columnValues) throws SQLException {
    LOGGER.entering(TBIIBudgetSpace.class.getName(), "makeGetDataSQL");
    try {
      StringBuilder sql = new StringBuilder();
      sql.append("declare obj ").append("dwh." + TBIIBudgetSpace.class.getSimpleName()).append("; begin obj := ")
          .append("dwh." + getClassName()).append("(g_id => ?); ")
          .append("? := obj.makeGetDataSQL(")
          .append("p_ParamValues=> ?, ")
          .append("p_SortOrder=> ?, ")
          .append("p_ColumnValues=> ?")
          .append(");")
          .append("end;");
      cstm = getConnection().prepareCall(sql.toString());
      cstm.setBigDecimal(1, id);
      cstm.setString(3, paramValues);
      cstm.setString(4, sortOrder);
      cstm.setString(5, columnValues);
      cstm.registerOutParameter(2, Types.VARCHAR);
      cstm.execute();
      return cstm.getString(2);
    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "makeGetDataSQL", e);
      throw e;
    } finally {
      if (cstm != null)
        cstm.close();
    }
  }

  /**
   * Queries on every call, because the rows depend on biiAggregateId. Each successful call
   * replaces the field with the rows for that id.
   */
  public ArrayList<TBIIRSUsingAggDocList> getBIIUsingAggDocList(BigDecimal biiAggregateId) throws SQLException {
    LOGGER.entering(TBIIBudgetSpace.class.getName(), "getBIIUsingAggDocList");
    try {

      StringBuilder sql = new StringBuilder();
      sql.append("declare obj  ").append("dwh." + TBIIBudgetSpace.class.getSimpleName()).append(" ; begin obj := ")
          .append("dwh." + getClassName()).append("(g_id => ?); ")
          .append("obj.getBIIUsingAggDocList(")
          .append("p_biiaggregateid=> ?, ")
          .append("p_resultset=> ?")
          .append(");")
          .append("end;");

      cstm = getConnection().prepareCall(sql.toString());
      cstm.setBigDecimal(1, id);
      cstm.setBigDecimal(2, biiAggregateId);
      // The cursor is at placeholder 3 because the aggregate id takes 2, matching the order of the
      // named arguments.
      cstm.registerOutParameter(3, ORACLE_CURSOR);
      cstm.execute();
      ResultSet rset = (ResultSet) cstm.getObject(3);
      try {
        getBIIUsingAggDocList = new ArrayList<TBIIRSUsingAggDocList>();
        while (rset.next()) {
          // Maps seven columns by position: columns 1 and 4 are numbers and the rest are strings,
          // in the TBIIRSUsingAggDocList constructor order.
          getBIIUsingAggDocList.add(new TBIIRSUsingAggDocList(rset
              .getBigDecimal(1), rset.getString(2), rset.getString(3), rset
              .getBigDecimal(4), rset.getString(5), rset.getString(6), rset
              .getString(7)));
        }
      } finally {
        if (rset != null) {
          rset.close();
        }
      }

    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "getBIIUsingAggDocList", e);
      throw e;
    } finally {
      if (cstm != null)
        cstm.close();
    }

    LOGGER.exiting(TObjectType.class.getName(), "getBIIUsingAggDocList", getBIIUsingAggDocList);
    return getBIIUsingAggDocList;
  }

  /**
   * Writes the prefix to the database first and updates the field only after execute() succeeds.
   * If the call fails, the previously loaded prefix stays in place.
   */
  public void setAggPrefix(String aggPrefix) throws SQLException {
    LOGGER.entering(TBIIBudgetSpace.class.getName(), "setAggPrefix");
    try {
      StringBuilder sql = new StringBuilder();
      sql.append("declare obj ").append("dwh." + TBIIBudgetSpace.class.getSimpleName()).append("; begin obj := ")
          .append("dwh." + getClassName()).append("(g_id => ?); ")
          .append("obj.setAggPrefix(")
          .append("p_AggPrefix=> ?")
          .append(");")
          .append("end;");

      cstm = getConnection().prepareCall(sql.toString());
      cstm.setBigDecimal(1, id);
      cstm.setString(2, aggPrefix);
      cstm.execute();
      // Setting the field here saves getAggPrefix a getObjectInfo round trip for the value just
      // written.
      this.aggPrefix = aggPrefix;
    } catch (SQLException e) {
      LOGGER.throwing(getClassName(), "setAggPrefix", e);
      throw e;
    } finally {
      if (cstm != null)
        cstm.close();
    }
  }

}
