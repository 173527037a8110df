/*
 * Gives Java access to one aggregate object stored in an Oracle database, identified by the
 * inherited id. Every operation builds an anonymous PL/SQL block, binds id as g_id and calls the
 * same-named routine on that object. The object is built with the constructor named by
 * getClassName(), while the variable is typed dwh.TMDMAggregate. Each method stores its statement
 * in the inherited cstm field, logs any SQLException through LOGGER.throwing, rethrows it
 * unchanged and closes the statement in finally. Scalar properties, the parent id and three result
 * lists are cached until refresh() clears them; the modifying methods leave those caches
 * untouched.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;

import ru.fenlenex.rsdh.api.rs.TRSAggCalcList;
import ru.fenlenex.rsdh.api.rs.TRSAggDimDataList;
import ru.fenlenex.rsdh.api.rs.TRSAggLoadList;

/**
 * Subclass of TBCLQueueObject. id, cstm, LOGGER, getConnection(), getClassName() and the base
 * properties written by getObjectInfo() are not declared here, so they are inherited. The
 * overridden queue-object routines (self dependencies and QO parameters) are sent to the aggregate
 * object type rather than handled by the parent.
 */
public class TMDMAggregate extends TBCLQueueObject {
  
  /**
   * Локальный код в рамках группы агрегатов
   */
  protected String localCode;
  /**
   * Идентификатор группы агрегатов
   */
  protected BigDecimal aggGroupId;
  /**
   * Идентификатор шаблона агрегата
   */
  protected BigDecimal aggTemplateId;
  /**
   * Идентификатор родительского агрегата
   */
  protected BigDecimal supAggregateId;

  /**
   * Lazily filled caches for the three cursor-backed list getters of the same names. null means
   * the list has not been loaded yet, and refresh() resets all three to null. An empty cursor
   * leaves an empty, non-null list here, so it is not queried again.
   */
  private ArrayList<TRSAggCalcList> getAggCalcList ;
    private ArrayList<TRSAggDimDataList> getRecalcDimList ;
    private ArrayList<TRSAggLoadList> getAggLoadList ;

  /**
   * Конструктор класса TMDMAggregate
   * 
   * @param anID
   */
  public TMDMAggregate(BigDecimal anID) {
    // Nothing is fetched here. Every property and list is loaded on first use by its getter.
    super(anID);
  }
  
  /**
   * Resets all cached state so the next getter call reads from the database again. Call it after
   * any modifying method if the caller needs current values.
   */
  @Override
  public void refresh() {
    LOGGER.entering(TMDMAggregate.class.getName(), "refresh");
    // The parent resets its own properties before the aggregate-specific caches are cleared below.
    super.refresh();
    // localCode, aggGroupId and aggTemplateId are all reloaded together by getObjectInfo().
    // Clearing any one of them is enough for its getter to trigger that call.
    localCode = null;
    aggGroupId = null;
    aggTemplateId = null;
    supAggregateId = null;
    // Setting the lists to null is what makes getAggCalcList, getRecalcDimList and getAggLoadList
    // run their cursor queries again.
    getAggCalcList = null;
    getRecalcDimList = null;
    getAggLoadList = null;
  }
  
  /**
   * Получить локальный код в рамках группы агрегатов
   * @exception SQLException
   */
  public String getLocalCode() throws SQLException {
    LOGGER.entering(TMDMAggregate.class.getName(), "getLocalCode");
    // Lazy load: the single getObjectInfo() round trip also fills aggGroupId, aggTemplateId and
    // the base properties. If the database returns null for the local code, the field stays null
    // and every later call queries again.
    if (localCode == null)
      getObjectInfo();
    LOGGER.exiting(TObjectType.class.getName(),"getLocalCode",localCode);
    return localCode;
  }
  
  /**
   * Получить Идентификатор группы агрегатов
   * @exception SQLException
   */
  public BigDecimal getAggGroupId() throws SQLException {
    LOGGER.entering(TMDMAggregate.class.getName(), "getAggGroupId");
    // Same lazy pattern as getLocalCode: a null field triggers getObjectInfo(), which sets this
    // field along with the others it returns.
    if (aggGroupId == null)
      getObjectInfo();
    LOGGER.exiting(TObjectType.class.getName(),"getAggGroupId",aggGroupId);
    return aggGroupId;
  }
  
  /**
   * Получить Идентификатор шаблона агрегата
   * @exception SQLException
   */
  public BigDecimal getAggTemplateId() throws SQLException {
    LOGGER.entering(TMDMAggregate.class.getName(), "getAggTemplateId");
    // Loaded by the same getObjectInfo() call as the local code and group id. It is re-queried on
    // each call while the stored value is null.
    if (aggTemplateId == null)
      getObjectInfo();
    LOGGER.exiting(TObjectType.class.getName(),"getAggTemplateId",aggTemplateId);
    return aggTemplateId;
  }
  
  /**
   * Получить Идентификатор родительского агрегата
   * @exception SQLException
   */
  public BigDecimal getSupAggregateId() throws SQLException {
    LOGGER.entering(TMDMAggregate.class.getName(), "getSupAggregateId");
    // getObjectInfo() does not return the parent id, so this getter loads it through its own
    // database call.
    if (supAggregateId == null) {
      // getSupAggregate writes its result into element 0 of a caller-supplied array. A one-element
      // holder is created here and then copied into the cache field.
      BigDecimal[] supAggregate = new BigDecimal[1];
      getSupAggregate(supAggregate);
      supAggregateId = supAggregate[0];
    }
    LOGGER.exiting(TObjectType.class.getName(),"getSupAggregateId",supAggregateId);
    return supAggregateId;
  }
  
  /**
   * Обновить данные объекта в заданной редакции
   * 
   * @param revisionId
   * @exception SQLException
   */
  public void updateData(BigDecimal revisionId, String data) throws SQLException {
    // Sends the revision id and data to the object's updateData routine. No cached field is
    // changed.
    LOGGER.entering(TMDMAggregate.class.getName(), "updateData");

    try {
      String call;
      // Placeholder 1 is the constructor's g_id, placeholder 2 is p_RevisionId and placeholder 3
      // is p_Data. getClassName() is concatenated into the SQL text rather than bound, because it
      // names the constructor.
      call =
          "declare " + "obj dwh.TMDMAggregate; " + "begin obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.updateData(" + "p_RevisionId=> ?, " + "p_Data=> ?);" + "end;";
      // The statement is kept in the shared inherited field so that the finally block can close it
      // however the try block exits.
      cstm = getConnection().prepareCall(call);
      cstm.setBigDecimal(1, id); // obj.g_id NUMBER(28)
      cstm.setBigDecimal(2, revisionId); // obj.p_RevisionId NUMBER(28)
      cstm.setString(3, data); // obj.p_Data RAW
      cstm.execute();
    } catch (SQLException ex) {
      LOGGER.throwing(this.getClassName(), "updateData", ex);
      throw ex;
    }finally{
      // The null check covers a failure in getConnection() or prepareCall before cstm has been
      // assigned in this call.
      if (cstm!=null) cstm.close();
    }
    
  }
  
  /**
   * Получить список расчетов агрегата
   * @exception SQLException
   */
  public ArrayList<TRSAggCalcList> getAggCalcList() throws SQLException{
    // Returns the calculations of this aggregate, read once from a REF CURSOR and cached. Later
    // calls return the same list instance until refresh().
    LOGGER.entering(TMDMAggregate.class.getName(), "getAggCalcList");
    try  {
        ResultSet rs;
      // When the list is already cached, the whole query is skipped and only the cached reference
      // is returned.
      if(getAggCalcList==null){
        String call;
        call = "declare "+
        "obj  dwh.TMDMAggregate ; "+
        "begin "+
        "obj := dwh."+getClassName()+"(g_id => ?); "+
        "obj.getAggCalcList(" +
        "p_resultset=> ?);"+
        "end;";
      cstm = getConnection().prepareCall(call);
      
      cstm.setBigDecimal(1,id);
      // The second placeholder is an OUT REF CURSOR, registered with the Oracle-specific CURSOR
      // type so that getObject can return it as a ResultSet.
      cstm.registerOutParameter (2,OracleTypes.CURSOR); 
      cstm.execute();
      
      // The driver exposes the OUT cursor as a ResultSet. It is closed in the inner finally,
      // before the outer finally closes the statement.
      rs = (ResultSet) cstm.getObject(2);  
          try{
      // The new list is assigned to the cache before the rows are read. A cursor with no rows
      // therefore caches an empty list.
      getAggCalcList=new ArrayList<TRSAggCalcList>();
        while (rs.next()){
          // Columns are mapped by position in the order the TRSAggCalcList constructor expects:
          // string, number, two timestamps, string, two numbers, string, number, two strings.
          // Reordering the cursor's columns shifts values into the wrong fields.
          getAggCalcList.add(new TRSAggCalcList(
                rs.getString(1),
                rs.getBigDecimal(2),
                rs.getTimestamp(3),
                rs.getTimestamp(4),
                rs.getString(5),
                rs.getBigDecimal(6),
                rs.getBigDecimal(7),
                rs.getString(8),
                rs.getBigDecimal(9),
                rs.getString(10),
                rs.getString(11)
          ));
        }
      }finally{if (rs!=null) rs.close();}
      }
    } catch(SQLException ex) {
        LOGGER.throwing(this.getClassName(),"getAggCalcList",ex);
        throw ex;
    }finally{
      // Runs whether or not the list came from the cache. On a cache hit, cstm still holds
      // whatever statement the last call on this instance left there.
      if (cstm!=null) cstm.close();
    }   
    LOGGER.exiting(TObjectType.class.getName(),"getAggCalcList",getAggCalcList);
    return getAggCalcList;
  }
  
  /**
   * Построить новый расчет объекта по дочерним агрегатам
   * 
   * @param calcFrom
   * @param calcTo
   * @param subAggCodes
   * @return calcId
   * @exception SQLException
   */
  public BigDecimal addAggCalcSub(Timestamp calcFrom, Timestamp calcTo, String subAggCodes, boolean replaceOldCalc)
      throws SQLException {
    // Creates a calculation built from child aggregates for the given period and returns the new
    // calculation id. replaceOldCalc is passed through as p_ReplaceOldCalc.
    LOGGER.entering(TMDMAggregate.class.getName(), "addAggCalcSub");
    try {
      String call;
      // Because the routine is a function, "? :=" makes placeholder 2 its return value. The inputs
      // therefore start at 3: 3 is p_CalcFrom, 4 is p_CalcTo, 5 is p_SubAggCodes and 6 is
      // p_ReplaceOldCalc.
      call =
          "declare " + "obj dwh.TMDMAggregate; " + "begin obj := dwh." + getClassName() + "(g_id => ?); "
              + "? := obj.addAggCalcSub(" + "p_CalcFrom=> ?, " + "p_CalcTo=> ?, " + "p_SubAggCodes=> ?, "
              + "p_ReplaceOldCalc=> ?);" + "end;";
      cstm = getConnection().prepareCall(call);
      cstm.setBigDecimal(1, id); // obj.g_id NUMBER(28)
      cstm.setTimestamp(3, calcFrom); // obj.p_CalcFrom DATE
      cstm.setTimestamp(4, calcTo); // obj.p_CalcTo DATE
      cstm.setString(5, subAggCodes); // obj.p_SubAggCodes VARCHAR2
      cstm.setBoolean(6, replaceOldCalc); // obj.p_ReplaceOldCalc BOOLEAN
      // The return slot must be registered as an OUT parameter before execute(). Its NUMERIC value
      // is then read back with getBigDecimal.
      cstm.registerOutParameter(2, Types.NUMERIC); // obj.addAggCalcSub.calcId NUMBER(28)
      cstm.execute();
      // Returning inside try still runs the finally block, so the statement is closed after the id
      // has been read.
      return cstm.getBigDecimal(2);
    } catch (SQLException ex) {
      LOGGER.throwing(this.getClassName(), "addAggCalcSub", ex);
      throw ex;
    }finally{
      if (cstm!=null) cstm.close();
    }
  }
  
  /**
   * Построить новый расчет объекта по формуле
   * 
   * @param calcFrom
   * @param calcTo
   * @param formula
   * @return calcId
   * @exception SQLException
   */
  public BigDecimal addAggCalcFormula(Timestamp calcFrom, Timestamp calcTo, String formula, boolean replaceOldCalc)
      throws SQLException {
    // Same call shape as addAggCalcSub: placeholder 2 is the returned calculation id and 3 to 6
    // are the inputs. The only difference is that a formula string is passed as p_Formula instead
    // of child aggregate codes.
    LOGGER.entering(TMDMAggregate.class.getName(), "addAggCalcFormula");
    try {
      String call;
      call =
          "declare " + "obj dwh.TMDMAggregate; " + "begin obj := dwh." + getClassName() + "(g_id => ?); "
              + "? := obj.addAggCalcFormula(" + "p_CalcFrom=> ?, " + "p_CalcTo=> ?, " + "p_Formula=> ?, "
              + "p_ReplaceOldCalc=> ?);" + "end;";
      cstm = getConnection().prepareCall(call);
      cstm.setBigDecimal(1, id); // obj.g_id NUMBER(28)
      cstm.setTimestamp(3, calcFrom); // obj.p_CalcFrom DATE
      cstm.setTimestamp(4, calcTo); // obj.p_CalcTo DATE
      cstm.setString(5, formula); // obj.p_Formula VARCHAR2
      cstm.setBoolean(6, replaceOldCalc); // obj.p_ReplaceOldCalc BOOLEAN
      cstm.registerOutParameter(2, Types.NUMERIC); // obj.addAggCalcFormula.calcId NUMBER(28)
      cstm.execute();
      return cstm.getBigDecimal(2);
    } catch (SQLException ex) {
      LOGGER.throwing(this.getClassName(), "addAggCalcFormula", ex);
      throw ex;
    }finally{
      if (cstm!=null) cstm.close();
    }
  }
  
  /**
   * Изменить период, за который выполняется расчет
   * 
   * @param calcFrom
   * @param newCalcFrom
   * @param newCalcTo
   * @exception SQLException
   */
  public void modifyAggCalcPeriod(Timestamp calcFrom, Timestamp newCalcFrom, Timestamp newCalcTo, boolean replaceOldCalc)
      throws SQLException {
    // Calls a procedure, so there is no return placeholder. The inputs occupy placeholders 2 to 5
    // right after g_id, which is why the indexes here differ from the add methods.
    LOGGER.entering(TMDMAggregate.class.getName(), "modifyAggCalcPeriod");
    try {
      String call;
      call =
          "declare " + "obj dwh.TMDMAggregate; " + "begin obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.modifyAggCalcPeriod(" + "p_CalcFrom=> ?, " + "p_NewCalcFrom=> ?, " + "p_NewCalcTo=> ?, " + "p_ReplaceOldCalc=> ?);" + "end;";
      cstm = getConnection().prepareCall(call);
      cstm.setBigDecimal(1, id); // obj.g_id NUMBER(28)
      cstm.setTimestamp(2, calcFrom); // obj.p_CalcFrom DATE
      cstm.setTimestamp(3, newCalcFrom); // obj.p_NewCalcFrom DATE
      cstm.setTimestamp(4, newCalcTo); // obj.p_NewCalcTo DATE
      cstm.setBoolean(5, replaceOldCalc); // obj.p_ReplaceOldCalc BOOLEAN
      cstm.execute();
    } catch (SQLException ex) {
      LOGGER.throwing(this.getClassName(), "modifyAggCalcPeriod", ex);
      throw ex;
    }finally{
      if (cstm!=null) cstm.close();
    }
  }
  
  /**
   * Изменить расчет по дочерним агрегатам
   * 
   * @param calcFrom
   * @param subAggCodes
   * @exception SQLException
   */
  public void modifyAggCalcSub(Timestamp calcFrom, String subAggCodes) throws SQLException {
    // Procedure call with two inputs: placeholder 2 is the calculation start date and placeholder
    // 3 is the new child aggregate codes. Cached calculation lists are not updated.
    LOGGER.entering(TMDMAggregate.class.getName(), "modifyAggCalcSub");
    try {
      String call;
      call =
          "declare " + "obj dwh.TMDMAggregate; " + "begin obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.modifyAggCalcSub(" + "p_CalcFrom=> ?, " + "p_SubAggCodes=> ?);" + "end;";
      cstm = getConnection().prepareCall(call);
      cstm.setBigDecimal(1, id); // obj.g_id NUMBER(28)
      cstm.setTimestamp(2, calcFrom); // obj.p_CalcFrom DATE
      cstm.setString(3, subAggCodes); // obj.p_SubAggCodes VARCHAR2
      cstm.execute();
    } catch (SQLException ex) {
      LOGGER.throwing(this.getClassName(), "modifyAggCalcSub", ex);
      throw ex;
    }finally{
      if (cstm!=null) cstm.close();
    }
  }
  
  /**
   * Изменить расчет по формуле
   * 
   * @param calcFrom
   * @param formula
   * @exception SQLException
   */
  public void modifyAggCalcFormula(Timestamp calcFrom, String formula) throws SQLException {
    // Mirrors modifyAggCalcSub but passes a formula. Placeholder 3 is p_Formula, bound as a plain
    // string.
    LOGGER.entering(TMDMAggregate.class.getName(), "modifyAggCalcFormula");
    try {
      String call;
      call =
          "declare " + "obj dwh.TMDMAggregate; " + "begin obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.modifyAggCalcFormula(" + "p_CalcFrom=> ?, " + "p_Formula=> ?);" + "end;";
      cstm = getConnection().prepareCall(call);
      cstm.setBigDecimal(1, id); // obj.g_id NUMBER(28)
      cstm.setTimestamp(2, calcFrom); // obj.p_CalcFrom DATE
      cstm.setString(3, formula);
      cstm.execute();
    } catch (SQLException ex) {
      LOGGER.throwing(this.getClassName(), "modifyAggCalcFormula", ex);
      throw ex;
    }finally{
      if (cstm!=null) cstm.close();
    }
  }
  
  /**
   * Изменить список измерений для перерасчета
   * 
   * @param recalcDimCodes
   * @exception SQLException
   */
  public void ModifyRecalcDims(String recalcDimCodes) throws SQLException {
    // The Java method name and the PL/SQL member name in the block are independent. PL/SQL
    // identifiers are case-insensitive when unquoted, so only the string inside the block decides
    // which routine runs. The cached getRecalcDimList result stays as it is until refresh().
    LOGGER.entering(TMDMAggregate.class.getName(), "ModifyRecalcDims");
    try{
      String call;
      call= "declare "+
          "obj dwh.TMDMAggregate; "+
          "begin "+
          "obj := dwh."+getClassName()+"(g_id => ?); "+
          "obj.ModifyRecalcDims("+
          "p_RecalcDimCodes=> ?);"+
          "end;";
      cstm = getConnection().prepareCall(call);
      cstm.setBigDecimal(1,id);//obj.g_id NUMBER(28)
      cstm.setString(2,recalcDimCodes);//obj.p_RecalcDimCodes VARCHAR2
      cstm.execute();
    } catch(SQLException ex){
      LOGGER.throwing(this.getClassName(),"ModifyRecalcDims",ex);
      throw ex;
    }finally{
      if (cstm!=null) cstm.close();
    }
  }
  
  /**
   * Удалить расчет
   * 
   * @param calcFrom
   * @exception SQLException
   */
  public void deleteAggCalc(Timestamp calcFrom) throws SQLException {
    // Passes only the start date as p_CalcFrom. The cached calculation list keeps any removed
    // entry until refresh().
    LOGGER.entering(TMDMAggregate.class.getName(), "deleteAggCalc");
    try {
      String call;
      call =
          "declare " + "obj dwh.TMDMAggregate; " + "begin obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.deleteAggCalc(" + "p_CalcFrom=> ?);" + "end;";
      cstm = getConnection().prepareCall(call);
      cstm.setBigDecimal(1, id); // obj.g_id NUMBER(28)
      cstm.setTimestamp(2, calcFrom); // obj.p_CalcFrom DATE
      cstm.execute();
    } catch (SQLException ex) {
      LOGGER.throwing(this.getClassName(), "deleteAggCalc", ex);
      throw ex;
    }finally{
      if (cstm!=null) cstm.close();
    }
  }
  
  /**
   * Удалить расчет в заданном периоде
   * 
   * @param dateFrom
   * @param dateTo
   * @param runContext
   * @exception SQLException
   */
  public void deleteAggCalcInPeriod(Timestamp dateFrom, Timestamp dateTo, String runContext) throws SQLException {
    // Procedure with inputs 2 to 4: period start, period end and the run context string bound to
    // p_RunContext.
    LOGGER.entering(TMDMAggregate.class.getName(), "deleteAggCalcInPeriod");
    try {
      String call;
      call =
          "declare " + "obj dwh.TMDMAggregate; " + "begin obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.deleteAggCalcInPeriod(" + "p_DateFrom=> ?, " + "p_DateTo=> ?, " + "p_RunContext=> ?);"
              + "end;";
      cstm = getConnection().prepareCall(call);
      cstm.setBigDecimal(1, id); // obj.g_id NUMBER(28)
      cstm.setTimestamp(2, dateFrom); // obj.p_DateFrom DATE
      cstm.setTimestamp(3, dateTo); // obj.p_DateTo DATE
      cstm.setString(4, runContext); // obj.p_RunContext CLOB
      cstm.execute();
    } catch (SQLException ex) {
      LOGGER.throwing(this.getClassName(), "deleteAggCalcInPeriod", ex);
      throw ex;
    }finally{
      if (cstm!=null) cstm.close();
    }
  }
  
  /**
   * Внести изменения в общие свойства агрегата
   * 
   * @param aggGroupCode
   * @param localCode
   * @param aggTemplateCode
   * @exception SQLException
   */
  public void modifyAggregate(String aggGroupCode, String localCode, String aggTemplateCode) throws SQLException {
    // Sends codes, not ids, for the group and template. The cached aggGroupId, aggTemplateId and
    // localCode fields keep their old values until refresh(). The localCode parameter shadows the
    // field of the same name, so binding it does not touch the field.
    LOGGER.entering(TMDMAggregate.class.getName(), "modifyAggregate");
    try {
      String call;
      call =
          "declare " + "obj dwh.TMDMAggregate; " + "begin obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.modifyAggregate(" + "p_AggGroupCode=> ?, " + "p_LocalCode=> ?, " + "p_AggTemplateCode=> ?);"
              + "end;";
      cstm = getConnection().prepareCall(call);
      cstm.setBigDecimal(1, id); // obj.g_id NUMBER(28)
      cstm.setString(2, aggGroupCode); // obj.p_AggGroupCode VARCHAR2
      cstm.setString(3, localCode); // obj.p_LocalCode VARCHAR2
      cstm.setString(4, aggTemplateCode); // obj.p_AggTemplateCode VARCHAR2
      cstm.execute();
    } catch (SQLException ex) {
      LOGGER.throwing(this.getClassName(), "modifyAggregate", ex);
      throw ex;
    }finally{
      if (cstm!=null) cstm.close();
    }
  }
  
  /**
   * Override that runs the routine on the aggregate object type instead of the parent's behaviour.
   * Placeholders 2 to 5 are the queue object id, the date range and the period offset string.
   */
  @Override
  public void addSelfDeptOnObject(BigDecimal queueObjectId, Timestamp dateFrom, Timestamp dateTo, String periodOffset)
      throws SQLException {
    LOGGER.entering(TMDMAggregate.class.getName(), "addSelfDeptOnObject");
    try {
      String call;
      call =
          "declare " + "obj dwh.TMDMAggregate; " + "begin obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.addSelfDeptOnObject(" + "p_QueueObjectId=> ?, " + "p_DateFrom=> ?, " + "p_DateTo=> ?, "
              + "p_PeriodOffset=> ?);" + "end;";
      cstm = getConnection().prepareCall(call);
      cstm.setBigDecimal(1, id); // obj.g_id NUMBER(28)
      cstm.setBigDecimal(2, queueObjectId); // obj.p_QueueObjectId NUMBER(28)
      cstm.setTimestamp(3, dateFrom); // obj.p_DateFrom DATE
      cstm.setTimestamp(4, dateTo); // obj.p_DateTo DATE
      cstm.setString(5, periodOffset); // obj.p_PeriodOffset VARCHAR2
      cstm.execute();
    } catch (SQLException ex) {
      LOGGER.throwing(this.getClassName(), "addSelfDeptOnObject", ex);
      throw ex;
    }finally{
      if (cstm!=null) cstm.close();
    }
  }
  
  /**
   * Counterpart of addSelfDeptOnObject, also run through the aggregate type. It identifies the
   * dependency by queue object id and start date in placeholders 2 and 3.
   */
  @Override
  public void deleteSelfDeptOnObject(BigDecimal queueObjectId, Timestamp dateFrom) throws SQLException {
    LOGGER.entering(TMDMAggregate.class.getName(), "deleteSelfDeptOnObject");
    try {
      String call;
      call =
          "declare " + "obj dwh.TMDMAggregate; " + "begin obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.deleteSelfDeptOnObject(" + "p_QueueObjectId=> ?, " + "p_DateFrom=> ?);" + "end;";
      cstm = getConnection().prepareCall(call);
      cstm.setBigDecimal(1, id); // obj.g_id NUMBER(28)
      cstm.setBigDecimal(2, queueObjectId); // obj.p_QueueObjectId NUMBER(28)
      cstm.setTimestamp(3, dateFrom); // obj.p_DateFrom DATE
      cstm.execute();
    } catch (SQLException ex) {
      LOGGER.throwing(this.getClassName(), "deleteSelfDeptOnObject", ex);
      throw ex;
    }finally{
      if (cstm!=null) cstm.close();
    }
  }
  
  /**
   * Добавить загрузку агрегата
   * 
   * @param dataSetCode
   * @param dateFrom
   * @param dateTo
   * @param name
   * @param rule
   * @param filter
   * @param replaceOldLoads
   * @return aggLoadId
   * @exception SQLException
   */
  public BigDecimal addAggLoad(String dataSetCode, Timestamp dateFrom, Timestamp dateTo, String name, Clob rule,
      String filter, boolean replaceOldLoads) throws SQLException {
    // Function call with nine placeholders: 1 is g_id, 2 is the returned aggLoadId and 3 to 9 are
    // the inputs in the declared order. The rule is bound with setClob, so the caller must supply
    // a Clob valid on this connection.
    LOGGER.entering(TMDMAggregate.class.getName(), "addAggLoad");
    try {
      String call;
      call =
          "declare " + "obj dwh.TMDMAggregate; " + "begin obj := dwh." + getClassName() + "(g_id => ?); "
              + "? := obj.addAggLoad(" + "p_DataSetCode=> ?, " + "p_DateFrom=> ?, " + "p_DateTo=> ?, "
              + "p_Name=> ?, " + "p_Rule=> ?, " + "p_Filter=> ?, " + "p_ReplaceOldLoads=> ?);" + "end;";
      cstm = getConnection().prepareCall(call);
      cstm.setBigDecimal(1, id); // obj.g_id NUMBER(28)
      cstm.setString(3, dataSetCode); // obj.p_DataSetCode VARCHAR2
      cstm.setTimestamp(4, dateFrom); // obj.p_DateFrom DATE
      cstm.setTimestamp(5, dateTo); // obj.p_DateTo DATE
      cstm.setString(6, name); // obj.p_Name VARCHAR2
      cstm.setClob(7, rule); // obj.p_Rule CLOB
      cstm.setString(8, filter); // obj.p_Filter VARCHAR2
      cstm.setBoolean(9, replaceOldLoads); // obj.p_ReplaceOldLoads BOOLEAN
      cstm.registerOutParameter(2, Types.NUMERIC); // obj.addAggLoad.aggLoadId NUMBER(28)
      cstm.execute();
      return cstm.getBigDecimal(2);
    } catch (SQLException ex) {
      LOGGER.throwing(this.getClassName(), "addAggLoad", ex);
      throw ex;
    }finally{
      if (cstm!=null) cstm.close();
    }
  }
 
  /**
   * Удалить слой данных
   * 
   * @param aggLoadId: Идентификатор слоя данных
   * @return Признак успешности удаления
   * @exception SQLException
   */
  public BigDecimal deleteAggLoad(BigDecimal aggLoadId) throws SQLException {
    // Function call whose NUMERIC return in placeholder 2 is passed back as is. Placeholder 3
    // carries the id of the load to delete. The cached load list is not updated.
    LOGGER.entering(TMDMAggregate.class.getName(), "deleteAggLoad");
    try {
      String call;
      call =
          "declare " + "obj dwh.TMDMAggregate; " + "begin obj := dwh." + getClassName() + "(g_id => ?); "
              + "? := obj.deleteAggLoad(" + "p_AggLoadId=> ?);" + "end;";
      cstm = getConnection().prepareCall(call);
      cstm.setBigDecimal(1, id); // obj.g_id NUMBER(28)
      cstm.setBigDecimal(3, aggLoadId); // obj.p_AggLoadId NUMBER(28)
      cstm.registerOutParameter(2, Types.NUMERIC); // obj.deleteAggLoad.<anonymous> NUMBER()
      cstm.execute();
      return cstm.getBigDecimal(2);
    } catch (SQLException ex) {
      LOGGER.throwing(this.getClassName(), "deleteAggLoad", ex);
      throw ex;
    }finally{
      if (cstm!=null) cstm.close();
    }
  }
  
  /**
   * Получить текст PL/SQL - блока загрузки по умолчанию
   * 
   * @return PL/SQL - блок
   * @exception SQLException
   */
  public String getGenAggLoadRuleTemplate() throws SQLException {
    // The routine takes no arguments, hence the empty parentheses. Its VARCHAR return in
    // placeholder 2 is read with getString, and a SQL NULL result comes back as null.
    LOGGER.entering(TMDMAggregate.class.getName(), "getGenAggLoadRuleTemplate");
    try {
      String call;
      call =
          "declare " + "obj dwh.TMDMAggregate; " + "begin obj := dwh." + getClassName() + "(g_id => ?); "
              + "? := obj.getGenAggLoadRuleTemplate(" + ");" + "end;";
      cstm = getConnection().prepareCall(call);
      cstm.setBigDecimal(1, id); // obj.g_id NUMBER(28)
      cstm.registerOutParameter(2, Types.VARCHAR); // obj.getGenAggLoadRuleTemplate.<anonymous> VARCHAR2()
      cstm.execute();
      return cstm.getString(2);
    } catch (SQLException ex) {
      LOGGER.throwing(this.getClassName(), "getGenAggLoadRuleTemplate", ex);
      throw ex;
    }finally{
      if (cstm!=null) cstm.close();
    }
  }
  
  /**
   * Получить общие свойства объекта
   * 
   * @exception SQLException
   */
  @Override
  public void getObjectInfo() throws SQLException {
    // A single round trip fetches the base properties and the aggregate-specific ones. Placeholder
    // 1 is g_id and 2 to 13 are OUT parameters in the order of the named arguments. The lazy
    // getters above depend on this method to populate their fields.
    LOGGER.entering(TMDMAggregate.class.getName(), "getObjectInfo");
    try {
      String call;
      call =
          "declare " + "obj dwh.TMDMAggregate; " + "begin obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.getObjectInfo(" + "p_Code=> ?, " + "p_Name=> ?, " + "p_Note=> ?, " + "p_Created=> ?, "
              + "p_Creator=> ?, " + "p_InterfaceId=> ?, " + "p_PeriodType=> ?, " + "p_DateFrom=> ?, "
              + "p_DateTo=> ?, " + "p_AggGroupId=> ?, " + "p_AggTemplateId=> ?, " + "p_LocalCode=> ?);" + "end;";
      cstm = getConnection().prepareCall(call);
      cstm.setBigDecimal(1, id); // obj.g_id NUMBER(28)
      cstm.registerOutParameter(2, Types.VARCHAR); // obj.getObjectInfo.p_Code VARCHAR2()
      cstm.registerOutParameter(3, Types.VARCHAR); // obj.getObjectInfo.p_Name VARCHAR2()
      cstm.registerOutParameter(4, Types.VARCHAR); // obj.getObjectInfo.p_Note VARCHAR2()
      cstm.registerOutParameter(5, Types.DATE); // obj.getObjectInfo.p_Created DATE()
      cstm.registerOutParameter(6, Types.VARCHAR); // obj.getObjectInfo.p_Creator VARCHAR2()
      cstm.registerOutParameter(7, Types.NUMERIC); // obj.getObjectInfo.p_InterfaceId NUMBER()
      cstm.registerOutParameter(8, Types.NUMERIC); // obj.getObjectInfo.p_PeriodType NUMBER()
      cstm.registerOutParameter(9, Types.DATE); // obj.getObjectInfo.p_DateFrom DATE()
      cstm.registerOutParameter(10, Types.DATE); // obj.getObjectInfo.p_DateTo DATE()
      cstm.registerOutParameter(11, Types.NUMERIC); // obj.getObjectInfo.p_AggGroupId NUMBER()
      cstm.registerOutParameter(12, Types.NUMERIC); // obj.getObjectInfo.p_AggTemplateId NUMBER()
      cstm.registerOutParameter(13, Types.VARCHAR); // obj.getObjectInfo.p_LocalCode VARCHAR2()
      cstm.execute();
      code = cstm.getString(2);
      name = cstm.getString(3);
      note = cstm.getString(4);
      // DATE OUT values are registered as Types.DATE but read with getTimestamp, so any time part
      // the database returns is kept.
      created = cstm.getTimestamp(5);
      creator = cstm.getString(6);
      interfaceClassId = cstm.getBigDecimal(7);
      periodType = cstm.getBigDecimal(8);
      dateFrom = cstm.getTimestamp(9);
      dateTo = cstm.getTimestamp(10);
      // These three assignments are what the lazy getters for group id, template id and local code
      // rely on. Without them those getters would return null even after loading.
      aggGroupId = cstm.getBigDecimal(11);
      aggTemplateId = cstm.getBigDecimal(12);
      localCode = cstm.getString(13);
    } catch (SQLException ex) {
      LOGGER.throwing(this.getClassName(), "getObjectInfo", ex);
      throw ex;
    }finally{
      if (cstm!=null) cstm.close();
    }
  }
  
  /**
   * Получить минимальные и максимальные даты периода, за который выполняется расчет
   * 
   * @param minCalcFrom
   * @param minCalcTo
   * @param maxCalcFrom
   * @param maxCalcTo
   * @exception SQLException
   */
  public void getMinMaxCalcDate(Timestamp[] minCalcFrom, Timestamp[] minCalcTo, Timestamp[] maxCalcFrom,
      Timestamp[] maxCalcTo) throws SQLException {
    // Returns four dates through one-element arrays used as output holders. Each array must be
    // non-null with length at least 1, because element 0 is written after the call has already
    // executed.
    LOGGER.entering(TMDMAggregate.class.getName(), "getMinMaxCalcDate");
    try {
      String call;
      call =
          "declare " + "obj dwh.TMDMAggregate; " + "begin obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.getMinMaxCalcDate(" + "p_MinCalcFrom=> ?, " + "p_MinCalcTo=> ?, " + "p_MaxCalcFrom=> ?, "
              + "p_MaxCalcTo=> ?);" + "end;";
      cstm = getConnection().prepareCall(call);
      cstm.setBigDecimal(1, id); // obj.g_id NUMBER(28)
      cstm.registerOutParameter(2, Types.DATE); // obj.getMinMaxCalcDate.p_MinCalcFrom DATE()
      cstm.registerOutParameter(3, Types.DATE); // obj.getMinMaxCalcDate.p_MinCalcTo DATE()
      cstm.registerOutParameter(4, Types.DATE); // obj.getMinMaxCalcDate.p_MaxCalcFrom DATE()
      cstm.registerOutParameter(5, Types.DATE); // obj.getMinMaxCalcDate.p_MaxCalcTo DATE()
      cstm.execute();
      // Index 0 of each holder receives one OUT value, and a SQL NULL date comes back as null.
      minCalcFrom[0] = cstm.getTimestamp(2);
      minCalcTo[0] = cstm.getTimestamp(3);
      maxCalcFrom[0] = cstm.getTimestamp(4);
      maxCalcTo[0] = cstm.getTimestamp(5);
    } catch (SQLException ex) {
      LOGGER.throwing(this.getClassName(), "getMinMaxCalcDate", ex);
      throw ex;
    }finally{
      if (cstm!=null) cstm.close();
    }
  }

  /**
   * Returns the dimensions used for recalculation, read from a REF CURSOR on first call and cached
   * until refresh(). It follows the same cache, cursor and close steps as getAggCalcList.
   */
  public ArrayList<TRSAggDimDataList> getRecalcDimList() throws SQLException{
    LOGGER.entering(TMDMAggregate.class.getName(), "getRecalcDimList");
    try  {
        ResultSet rs;
      if(getRecalcDimList==null){
        String call;
        call = "declare "+
        "obj  dwh.TMDMAggregate ; "+
        "begin "+
        "obj := dwh."+getClassName()+"(g_id => ?); "+
        "obj.getRecalcDimList(" +
        "p_resultset=> ?);"+
        "end;";
      cstm = getConnection().prepareCall(call);
      
      cstm.setBigDecimal(1,id);
      cstm.registerOutParameter (2,OracleTypes.CURSOR); 
      cstm.execute();
      
      rs = (ResultSet) cstm.getObject(2);  
          try{
      getRecalcDimList=new ArrayList<TRSAggDimDataList>();
        while (rs.next()){
          // Columns are mapped by position: four numbers, four strings, a timestamp, three
          // strings, then two flags read with getBoolean. By JDBC rules a SQL NULL flag becomes
          // false.
          getRecalcDimList.add(new TRSAggDimDataList(
                rs.getBigDecimal(1),
                rs.getBigDecimal(2),
                rs.getBigDecimal(3),
                rs.getBigDecimal(4),
                rs.getString(5),
                rs.getString(6),
                rs.getString(7),
                rs.getString(8),
                rs.getTimestamp(9),
                rs.getString(10),
                rs.getString(11),
                rs.getString(12),
                rs.getBoolean(13),
                rs.getBoolean(14)
          ));
        }
      }finally{if (rs!=null) rs.close();}
      }
    } catch(SQLException ex) {
        LOGGER.throwing(this.getClassName(),"getRecalcDimList",ex);
        throw ex;
    }finally{
      if (cstm!=null) cstm.close();
    }   
    LOGGER.exiting(TObjectType.class.getName(),"getRecalcDimList",getRecalcDimList);
    return getRecalcDimList;
  }
    
  /**
   * Returns the load entries of this aggregate, fetched once from a REF CURSOR and cached.
   * addAggLoad and deleteAggLoad do not reset this cache.
   */
  public ArrayList<TRSAggLoadList> getAggLoadList() throws SQLException{
    LOGGER.entering(TMDMAggregate.class.getName(), "getAggLoadList");
    try  {
        ResultSet rs;
      if(getAggLoadList==null){
        String call;
        call = "declare "+
        "obj  dwh.TMDMAggregate ; "+
        "begin "+
        "obj := dwh."+getClassName()+"(g_id => ?); "+
        "obj.getAggLoadList(" +
        "p_resultset=> ?);"+
        "end;";
      cstm = getConnection().prepareCall(call);
      
      cstm.setBigDecimal(1,id);
      cstm.registerOutParameter (2,OracleTypes.CURSOR); 
      cstm.execute();
      
      rs = (ResultSet) cstm.getObject(2);  
          try{
      getAggLoadList=new ArrayList<TRSAggLoadList>();
        while (rs.next()){
          // Positional mapping to TRSAggLoadList: three numbers, two strings, two timestamps and a
          // string. The cursor's column order must match this sequence.
          getAggLoadList.add(new TRSAggLoadList(
                rs.getBigDecimal(1),
                rs.getBigDecimal(2),
                rs.getBigDecimal(3),
                rs.getString(4),
                rs.getString(5),
                rs.getTimestamp(6),
                rs.getTimestamp(7),
                rs.getString(8)
          ));
        }
      }finally{if (rs!=null) rs.close();}
      }
    } catch(SQLException ex) {
        LOGGER.throwing(this.getClassName(),"getAggLoadList",ex);
        throw ex;
    }finally{
      if (cstm!=null) cstm.close();
    }   
    LOGGER.exiting(TObjectType.class.getName(),"getAggLoadList",getAggLoadList);
    return getAggLoadList;
  }
    
  /**
   * Получить идентифтатор родительского агрегата
   * 
   * @param supAggregate
   * @exception SQLException
   */
  public void getSupAggregate(BigDecimal[] supAggregate) throws SQLException {
    // Runs the parent lookup and writes the result into supAggregate[0]. The array must have at
    // least one element, and a SQL NULL result leaves null in that slot. getSupAggregateId uses
    // this method to fill its cache.
    LOGGER.entering(TMDMAggregate.class.getName(), "getSupAggregate");
    try  {
      String call;
      call = "declare "+
      "obj dwh.TMDMAggregate; "+
      "begin "+
      "obj := dwh."+getClassName()+"(g_id => ?); "+
      "obj.getSupAggregate(" +
      "p_SupAggregateID=> ?);"+
      "end;";
      cstm = getConnection().prepareCall(call);
      cstm.setBigDecimal(1,id);//obj.g_id NUMBER(28)
      cstm.registerOutParameter(2,Types.NUMERIC);//obj.getSupAggregate.p_SupAggregateID NUMBER()
      cstm.execute();
      // The slot is written only after execute() succeeds. On an SQLException the caller's array
      // keeps its previous content.
      supAggregate[0] = cstm.getBigDecimal(2);
    } catch(SQLException ex)  {
        LOGGER.throwing(this.getClassName(),"getSupAggregate",ex);
        throw ex;
    }finally{
      if (cstm!=null) cstm.close();
  }
  }
  
  /**
   * Импортировать данные
   * 
   * @param data
   * @param dataType
   * @param insColumnList
   * @param insertFilter
   * @param experimentId
   * @param clearBeforeImport
   * @param selectFilter
   * @param values
   * @param importMode
   * @exception SQLException
   */
  public void importData(Clob data, BigDecimal dataType, String insColumnList, String insertFilter,
      BigDecimal experimentId, boolean clearBeforeImport, String selectFilter, String values, BigDecimal importMode)
      throws SQLException {
    // Procedure call with ten placeholders: g_id, then the nine inputs in the declared order. The
    // data is bound as a Clob, while the column list, filters and values are bound as strings.
    LOGGER.entering(TMDMAggregate.class.getName(), "importData");
    try {
      String call;
      call =
          "declare " + "obj dwh.TMDMAggregate; " + "begin obj := dwh." + getClassName() + "(g_id => ?); "
              + "obj.importData(" + "p_Data=> ?, " + "p_DataType=> ?, " + "p_InsColumnList=> ?, "
              + "p_InsertFilter=> ?, " + "p_ExperimentId=> ?, " + "p_ClearBeforeImport=> ?, "
              + "p_SelectFilter=> ?, " + "p_Values=> ?, " + "p_ImportMode=> ?);" + "end;";
      cstm = getConnection().prepareCall(call);
      cstm.setBigDecimal(1, id); // obj.g_id NUMBER(28)
      cstm.setClob(2, data); // obj.p_Data CLOB
      cstm.setBigDecimal(3, dataType); // obj.p_DataType NUMBER(28)
      cstm.setString(4, insColumnList); // obj.p_InsColumnList CLOB
      cstm.setString(5, insertFilter); // obj.p_InsertFilter CLOB
      cstm.setBigDecimal(6, experimentId); // obj.p_ExperimentId NUMBER(28)
      // The caller's clearBeforeImport flag is passed as p_ClearBeforeImport. Cached lists and
      // properties are not reset after the import.
      cstm.setBoolean(7, clearBeforeImport); // obj.p_ClearBeforeImport BOOLEAN
      cstm.setString(8, selectFilter); // obj.p_SelectFilter CLOB
      cstm.setString(9, values); // obj.p_Values CLOB
      cstm.setBigDecimal(10, importMode); // obj.p_ImportMode NUMBER(28)
      cstm.execute();
    } catch (SQLException ex) {
      LOGGER.throwing(this.getClassName(), "importData", ex);
      throw ex;
    }finally{
      if (cstm!=null) cstm.close();
    }
  }
  
    /**
     * Override that adds a queue-object parameter through the aggregate type and returns the
     * NUMERIC id from placeholder 2. The ten inputs occupy placeholders 3 to 12 in the same order
     * as the Java parameters.
     */
    @Override
    public BigDecimal addQOParam(String paramCode, String name, boolean isMandatory, String dimCode, String dimColCode, boolean vdMultiSelect, String defValue, String domainCode, String note,boolean hidden)
        throws SQLException {
      LOGGER.entering(TMDMAggregate.class.getName(), "addQOParam");
      try{
        String call;
        call = "declare "+
        "obj dwh.TMDMAggregate; "+
        "begin "+
        "obj := dwh."+getClassName()+"(g_id => ?); "+
        "? := obj.addQOParam("+
        "p_ParamCode=> ?, "+
        "p_Name=> ?, "+
        "p_IsMandatory=> ?, "+
        "p_DimCode=> ?, "+
        "p_DimColCode=> ?, "+
        "p_VDMultiSelect=> ?, "+
        "p_DefValue=> ?, "+
        "p_DomainCode=> ?, "+
        "p_Note=> ?, "+
        "p_Hidden=> ?);"+
        "end;";
        cstm = getConnection().prepareCall(call);
        // The inputs start at index 3 because index 2 is the function's return slot, which is
        // registered as an OUT parameter just before execute().
        cstm.setBigDecimal(1,id);
        cstm.setString(3,paramCode);
        cstm.setString(4, name);
        cstm.setBoolean(5, isMandatory);
        cstm.setString(6, dimCode);
        cstm.setString(7, dimColCode);
        cstm.setBoolean(8, vdMultiSelect);
        cstm.setString(9, defValue);
        cstm.setString(10, domainCode);
        cstm.setString(11, note);
        cstm.setBoolean(12, hidden);
        cstm.registerOutParameter(2,Types.NUMERIC);
        cstm.execute();
        return cstm.getBigDecimal(2);
      } catch(SQLException ex) {
        LOGGER.throwing(this.getClassName(),"addQOParam",ex);
        throw ex;
      }finally{
        if (cstm!=null) cstm.close();
      }
    }
  
    /**
     * Override that removes the parameter identified by its code through the aggregate object. It
     * is a procedure, so placeholder 2 holds the code directly.
     */
    @Override
    public void deleteQOParam(String paramCode) throws SQLException {
      LOGGER.entering(TMDMAggregate.class.getName(), "deleteQOParam");
        try  {
          String call;
          call = "declare "+
          "obj dwh.TMDMAggregate; "+
          "begin "+
          "obj := dwh."+getClassName()+"(g_id => ?); "+
          "obj.deleteQOParam("+
          "p_ParamCode=> ?);"+
          "end;";
          cstm = getConnection().prepareCall(call);
          cstm.setBigDecimal(1, id);
          cstm.setString(2, paramCode);
          cstm.execute();
        } catch(SQLException ex) {
            LOGGER.throwing(this.getClassName(),"deleteQOParam",ex);
            throw ex;
        }finally{
          if (cstm!=null) cstm.close();
        }
    }
  
}
