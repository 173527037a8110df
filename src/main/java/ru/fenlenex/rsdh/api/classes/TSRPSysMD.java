/*
 * Wraps one database-side object, addressed by the id given to the constructor, and forwards each
 * operation to a method of that object by running an anonymous PL/SQL block through a
 * CallableStatement. Each database method builds the block text, binds id at placeholder 1, binds
 * its arguments after it, executes, and closes the statement kept in the inherited cstm field. The
 * methods returning BigDecimal also read a NUMERIC result registered at placeholder 2. The three
 * storage settings are loaded together by getObjectInfo on first use and cleared by refresh. Three
 * list methods copy rows from a REF CURSOR out parameter into row objects, and SQLExceptions are
 * logged and rethrown.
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
import ru.fenlenex.rsdh.api.rs.TRSAggregateList;
import ru.fenlenex.rsdh.api.rs.TRSDimDataList;
import ru.fenlenex.rsdh.api.rs.TRSObjectListHierarchy;

/**
 * Takes id, cstm, LOGGER, getConnection, getClassName and the code, name, note, created, creator
 * and interfaceClassId fields from TSRPSystemObject or its ancestors. Among the methods here,
 * getObjectInfo is the one that writes those inherited detail fields; the others only read id and
 * getClassName to address the database object.
 */
public class TSRPSysMD extends TSRPSystemObject {

       //Свойства
       protected String tableSpaceAggTab;                 //Табличное пространство агрегатов
       /**
        * Together with the field above and aggTablePrefix, this is filled in one getObjectInfo
        * call and cleared in refresh. A null means either not loaded yet or loaded as null from
        * the database, and the getters cannot tell the two apart.
        */
       protected String tableSpaceAggInd ;                //Табличное пространство индексов агрегатов
       protected String aggTablePrefix;                   //Префикс таблиц агрегатов

       /**
        * Cache for getDimDataList: null until the first successful load and again after refresh.
        * An empty list means the query ran and returned no rows.
        */
       private ArrayList<TRSDimDataList> getDimDataList;
       /**
        * Holds the result of the most recent getAggGroupList call, whatever filters it used; the
        * method overwrites it on each call and never uses it to skip the query.
        */
       private ArrayList<TRSObjectListHierarchy> getAggGroupList;
       /**
        * Holds the result of the most recent getAggregateList call; like the field above, it is
        * written on every call and cleared by refresh, but never read back to avoid a query.
        */
       private ArrayList<TRSAggregateList> getAggregateList;

    /**
     * Only passes id to the parent; no database call happens here, so the code, name and storage
     * settings are fetched on first use by the getters or by an explicit getObjectInfo.
     */
    public  TSRPSysMD (BigDecimal id) {
        super( id);
    }

    @Override
    public void refresh(){
       LOGGER.entering(TSRPSysMD.class.getName(), "refresh");
       // The parent is refreshed first. Then the three list fields are cleared, so the next
       // getDimDataList call goes back to the database. The three storage strings are cleared too.
       super.refresh();
       getDimDataList = null;
       getAggGroupList = null;
       getAggregateList = null;
       // Because the three getters test these fields for null, the next getter call runs
       // getObjectInfo, which also rewrites code, name, note, created, creator and
       // interfaceClassId from the database.
       tableSpaceAggTab = null;
       tableSpaceAggInd = null;
       aggTablePrefix = null;
    }

    /**
     * Loads lazily: on a null field it runs getObjectInfo, which sets all three storage fields in
     * one round trip. A later getTableSpaceAggInd or getAggTablePrefix call then returns without a
     * query unless its own value came back null.
     */
    public String getTableSpaceAggTab() throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "getTableSpaceAggTab");

       // A null returned by the database leaves the field null, so in that case every call repeats
       // the full getObjectInfo query; an SQLException from it passes straight through to the
       // caller.
       if (tableSpaceAggTab == null)
          getObjectInfo();

       LOGGER.exiting(TObjectType.class.getName(), "getTableSpaceAggTab", tableSpaceAggTab);

       return tableSpaceAggTab;
    }

    /**
     * Same lazy pattern as getTableSpaceAggTab; the value is the ninth out parameter of
     * getObjectInfo.
     */
    public String getTableSpaceAggInd() throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "getTableSpaceAggInd");

       if (tableSpaceAggInd == null)
          getObjectInfo();

       LOGGER.exiting(TObjectType.class.getName(), "getTableSpaceAggInd", tableSpaceAggInd);

       return tableSpaceAggInd;
    }

    /**
     * Same lazy pattern as the two getters above; the value is the tenth out parameter of
     * getObjectInfo.
     */
    public String getAggTablePrefix() throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "getAggTablePrefix");

       if (aggTablePrefix == null)
          getObjectInfo();

       LOGGER.exiting(TObjectType.class.getName(), "getAggTablePrefix", aggTablePrefix);

       return aggTablePrefix;
    }

    /**
     * Runs the procedure form of the call: the block has no ? := target, so the placeholders are 1
     * for id and 2, 3, 4 for the three settings, in the order they appear in the text. Nothing is
     * returned and the cached storage fields are not touched, so the three getters keep returning
     * the values read earlier until refresh clears them and the next getter reloads them.
     */
    public void modifyMDParams(String  p_TableSpaceAggTab,
                               String  p_TableSpaceAggInd,
                               String  p_AggTablePrefix)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "modifyMDParams");


       try {
       // The variable obj is declared as dwh.TSRPSysMD but built with the constructor named by
       // getClassName(), so the block depends on that name being a type the database accepts in
       // that variable. The arguments use PL/SQL named notation, so the database matches them by
       // name; only the placeholder order in this text has to agree with the JDBC indices below.
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "obj.modifyMDParams(" +
                                 "p_TableSpaceAggTab=> ?, " +
                                 "p_TableSpaceAggInd=> ?, " +
                                 "p_AggTablePrefix=> ?" +
                                 ");end;";

         // The statement is kept in the inherited cstm field rather than a local, so a call on
         // this instance has to finish before another starts on the same instance; otherwise the
         // later call would replace the statement the earlier one is still using.
         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(2,  p_TableSpaceAggTab);
               cstm.setString(3,  p_TableSpaceAggInd);
               cstm.setString(4,  p_AggTablePrefix);
         // One execute runs the whole block in a single round trip; an error raised by either the
         // constructor or the method arrives here as SQLException and goes to the catch below.
         cstm.execute();
       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "modifyMDParams", e);
            throw e;
       } finally {
         // Closing in finally releases the statement whether execute succeeded or not. If
         // prepareCall itself failed, cstm still refers to the statement of an earlier call, which
         // was already closed, and JDBC defines close on a closed statement as having no effect; a
         // never-assigned cstm is null and is skipped.
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Uses the function form: ? := makes placeholder 2 the result, so the inputs shift up by one.
     * With p_Code "Q1", the binds are 1 = id, 2 = result, 3 = "Q1", 4 = p_Name, 5 = p_SQLText, 6 =
     * p_Note. The returned number is whatever the database method yields; it is not checked here.
     */
    public BigDecimal addSQLQuery(String  p_Code,
                                  String  p_Name,
                                  String  p_SQLText,
                                  String  p_Note)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "addSQLQuery");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "? := obj.addSQLQuery(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_SQLText=> ?, " +
                                 "p_Note=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(3,  p_Code);
               cstm.setString(4,  p_Name);
               cstm.setString(5,  p_SQLText);
               cstm.setString(6,  p_Note);
         // Registering after the inputs is allowed because JDBC only requires it before execute;
         // declaring NUMERIC is what lets getBigDecimal read the value back.
         cstm.registerOutParameter(2, Types.NUMERIC);
         cstm.execute();
       // The result is read before the finally block closes the statement, since out values cannot
       // be read from a closed statement. A SQL NULL result comes back as null.
       return cstm.getBigDecimal(2);

       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addSQLQuery", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Same function layout as addSQLQuery, but p_DataSetCode takes the place of p_SQLText: binds
     * are 3 p_Code, 4 p_Name, 5 p_Note, 6 p_DataSetCode. Since p_Note sits at 5 here while
     * addSQLQuery puts p_SQLText there, the indices cannot be copied between the two methods.
     */
    public BigDecimal addSQLQueryOnDataSet(String  p_Code,
                                           String  p_Name,
                                           String  p_Note,
                                           String  p_DataSetCode)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "addSQLQueryOnDataSet");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "? := obj.addSQLQueryOnDataSet(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_Note=> ?, " +
                                 "p_DataSetCode=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(3,  p_Code);
               cstm.setString(4,  p_Name);
               cstm.setString(5,  p_Note);
               cstm.setString(6,  p_DataSetCode);
         cstm.registerOutParameter(2, Types.NUMERIC);
         cstm.execute();
       return cstm.getBigDecimal(2);

       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addSQLQueryOnDataSet", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Six inputs occupy placeholders 3 through 8; p_TestExists goes in with setBoolean at 7, and
     * the conversion of the Java boolean to the database parameter type is left to the driver. The
     * result at 2 is returned as BigDecimal.
     */
    public BigDecimal addView(String  p_Code,
                              String  p_Name,
                              String  p_Scheme,
                              String  p_OraCode,
                              boolean  p_TestExists,
                              String  p_Note)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "addView");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "? := obj.addView(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_Scheme=> ?, " +
                                 "p_OraCode=> ?, " +
                                 "p_TestExists=> ?, " +
                                 "p_Note=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(3,  p_Code);
               cstm.setString(4,  p_Name);
               cstm.setString(5,  p_Scheme);
               cstm.setString(6,  p_OraCode);
               cstm.setBoolean(7,  p_TestExists);
               cstm.setString(8,  p_Note);
         cstm.registerOutParameter(2, Types.NUMERIC);
         cstm.execute();
       return cstm.getBigDecimal(2);

       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addView", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Ten inputs fill placeholders 3 to 12 in the order of the named arguments in the block; the
     * last one, p_IsShortDimension, is the only boolean. Adding a parameter means inserting it in
     * the block text and renumbering every later setter, because the indices are positional even
     * though the PL/SQL call uses names.
     */
    public BigDecimal addDimData(String  p_Code,
                                 String  p_Name,
                                 String  p_SQLText,
                                 String  p_Note,
                                 String  p_IPColumnCode,
                                 String  p_NameColumnCode,
                                 String  p_AKColumnCode,
                                 String  p_ParentIPColumnCode,
                                 String  p_SliceDateParamCode,
                                 boolean  p_IsShortDimension)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "addDimData");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "? := obj.addDimData(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_SQLText=> ?, " +
                                 "p_Note=> ?, " +
                                 "p_IPColumnCode=> ?, " +
                                 "p_NameColumnCode=> ?, " +
                                 "p_AKColumnCode=> ?, " +
                                 "p_ParentIPColumnCode=> ?, " +
                                 "p_SliceDateParamCode=> ?, " +
                                 "p_IsShortDimension=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(3,  p_Code);
               cstm.setString(4,  p_Name);
               cstm.setString(5,  p_SQLText);
               cstm.setString(6,  p_Note);
               cstm.setString(7,  p_IPColumnCode);
               cstm.setString(8,  p_NameColumnCode);
               cstm.setString(9,  p_AKColumnCode);
               cstm.setString(10,  p_ParentIPColumnCode);
               cstm.setString(11,  p_SliceDateParamCode);
               cstm.setBoolean(12,  p_IsShortDimension);
         cstm.registerOutParameter(2, Types.NUMERIC);
         cstm.execute();
       return cstm.getBigDecimal(2);

       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addDimData", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Shaped like addDimData, but p_DataSetCode replaces p_SQLText and sits at 8, while p_Note
     * moves to 5 and the two column codes to 6 and 7. From p_AKColumnCode at 9 onward both methods
     * use the same indices. The Java parameter order follows the block text, which keeps each
     * setter index matched to its name.
     */
    public BigDecimal addDimDataOnDS(String  p_Code,
                                     String  p_Name,
                                     String  p_Note,
                                     String  p_IPColumnCode,
                                     String  p_NameColumnCode,
                                     String  p_DataSetCode,
                                     String  p_AKColumnCode,
                                     String  p_ParentIPColumnCode,
                                     String  p_SliceDateParamCode,
                                     boolean  p_IsShortDimension)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "addDimDataOnDS");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "? := obj.addDimDataOnDS(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_Note=> ?, " +
                                 "p_IPColumnCode=> ?, " +
                                 "p_NameColumnCode=> ?, " +
                                 "p_DataSetCode=> ?, " +
                                 "p_AKColumnCode=> ?, " +
                                 "p_ParentIPColumnCode=> ?, " +
                                 "p_SliceDateParamCode=> ?, " +
                                 "p_IsShortDimension=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(3,  p_Code);
               cstm.setString(4,  p_Name);
               cstm.setString(5,  p_Note);
               cstm.setString(6,  p_IPColumnCode);
               cstm.setString(7,  p_NameColumnCode);
               cstm.setString(8,  p_DataSetCode);
               cstm.setString(9,  p_AKColumnCode);
               cstm.setString(10,  p_ParentIPColumnCode);
               cstm.setString(11,  p_SliceDateParamCode);
               cstm.setBoolean(12,  p_IsShortDimension);
         cstm.registerOutParameter(2, Types.NUMERIC);
         cstm.execute();
       return cstm.getBigDecimal(2);

       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addDimDataOnDS", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * The shortest function form: three inputs at 3, 4 and 5 after id at 1 and the result at 2.
     */
    public BigDecimal addDimDataHierarchy(String  p_Code,
                                          String  p_Name,
                                          String  p_Note)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "addDimDataHierarchy");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "? := obj.addDimDataHierarchy(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_Note=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(3,  p_Code);
               cstm.setString(4,  p_Name);
               cstm.setString(5,  p_Note);
         cstm.registerOutParameter(2, Types.NUMERIC);
         cstm.execute();
       return cstm.getBigDecimal(2);

       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addDimDataHierarchy", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Binds the new code, name and note at 3 to 5 and the code of the existing hierarchy as
     * p_CopiedCode at 6. The work is done by the database method; this code only binds and returns
     * its NUMERIC result from 2.
     */
    public BigDecimal copyDimDataHierarchy(String  p_Code,
                                           String  p_Name,
                                           String  p_Note,
                                           String  p_CopiedCode)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "copyDimDataHierarchy");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "? := obj.copyDimDataHierarchy(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_Note=> ?, " +
                                 "p_CopiedCode=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(3,  p_Code);
               cstm.setString(4,  p_Name);
               cstm.setString(5,  p_Note);
               cstm.setString(6,  p_CopiedCode);
         cstm.registerOutParameter(2, Types.NUMERIC);
         cstm.execute();
       return cstm.getBigDecimal(2);

       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "copyDimDataHierarchy", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * p_DimTimeCodes is bound as one string at 6, exactly as given, with no splitting or checking
     * on this side. The two Timestamp bounds go to 7 and 8 through setTimestamp; their order is
     * not checked here either.
     */
    public BigDecimal addDimTimeHierarchy(String  p_Code,
                                          String  p_Name,
                                          String  p_Note,
                                          String  p_DimTimeCodes,
                                          Timestamp  p_MinCachedDate,
                                          Timestamp  p_MaxCachedDate)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "addDimTimeHierarchy");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "? := obj.addDimTimeHierarchy(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_Note=> ?, " +
                                 "p_DimTimeCodes=> ?, " +
                                 "p_MinCachedDate=> ?, " +
                                 "p_MaxCachedDate=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(3,  p_Code);
               cstm.setString(4,  p_Name);
               cstm.setString(5,  p_Note);
               cstm.setString(6,  p_DimTimeCodes);
               cstm.setTimestamp(7,  p_MinCachedDate);
               cstm.setTimestamp(8,  p_MaxCachedDate);
         cstm.registerOutParameter(2, Types.NUMERIC);
         cstm.execute();
       return cstm.getBigDecimal(2);

       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addDimTimeHierarchy", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Same bind layout as copyDimDataHierarchy, namely 3 p_Code, 4 p_Name, 5 p_Note, 6
     * p_CopiedCode and the result at 2; only the database method name in the text differs.
     */
    public BigDecimal copyDimTimeHierarchy(String  p_Code,
                                           String  p_Name,
                                           String  p_Note,
                                           String  p_CopiedCode)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "copyDimTimeHierarchy");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "? := obj.copyDimTimeHierarchy(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_Note=> ?, " +
                                 "p_CopiedCode=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(3,  p_Code);
               cstm.setString(4,  p_Name);
               cstm.setString(5,  p_Note);
               cstm.setString(6,  p_CopiedCode);
         cstm.registerOutParameter(2, Types.NUMERIC);
         cstm.execute();
       return cstm.getBigDecimal(2);

       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "copyDimTimeHierarchy", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Ten inputs at 3 to 12. p_AllowZeroVals at 6 is the only boolean. p_FactorList,
     * p_DimDataCodeList and p_Filter are plain strings bound as given, so any format they must
     * follow is enforced, if at all, by the database method.
     */
    public BigDecimal addAggTemplate(String  p_Code,
                                     String  p_Name,
                                     String  p_Note,
                                     boolean  p_AllowZeroVals,
                                     String  p_FactorList,
                                     String  p_DimTimeCode,
                                     String  p_DimDataCodeList,
                                     String  p_OraScheme,
                                     String  p_OraTableCode,
                                     String  p_Filter)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "addAggTemplate");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "? := obj.addAggTemplate(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_Note=> ?, " +
                                 "p_AllowZeroVals=> ?, " +
                                 "p_FactorList=> ?, " +
                                 "p_DimTimeCode=> ?, " +
                                 "p_DimDataCodeList=> ?, " +
                                 "p_OraScheme=> ?, " +
                                 "p_OraTableCode=> ?, " +
                                 "p_Filter=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(3,  p_Code);
               cstm.setString(4,  p_Name);
               cstm.setString(5,  p_Note);
               cstm.setBoolean(6,  p_AllowZeroVals);
               cstm.setString(7,  p_FactorList);
               cstm.setString(8,  p_DimTimeCode);
               cstm.setString(9,  p_DimDataCodeList);
               cstm.setString(10,  p_OraScheme);
               cstm.setString(11,  p_OraTableCode);
               cstm.setString(12,  p_Filter);
         cstm.registerOutParameter(2, Types.NUMERIC);
         cstm.execute();
       return cstm.getBigDecimal(2);

       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addAggTemplate", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Seven inputs at 3 to 9. Unlike addAggTemplate, the source is given by p_Scheme at 6 and
     * p_TableName at 7, and there is no boolean or factor list among the arguments.
     */
    public BigDecimal addAggTemplateOnTab(String  p_Code,
                                           String  p_Name,
                                           String  p_Note,
                                           String  p_Scheme,
                                           String  p_TableName,
                                           String  p_DimTimeCode,
                                           String  p_Filter)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "addAggTemplateOnTab");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "? := obj.addAggTemplateOnTab(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_Note=> ?, " +
                                 "p_Scheme=> ?, " +
                                 "p_TableName=> ?, " +
                                 "p_DimTimeCode=> ?, " +
                                 "p_Filter=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(3,  p_Code);
               cstm.setString(4,  p_Name);
               cstm.setString(5,  p_Note);
               cstm.setString(6,  p_Scheme);
               cstm.setString(7,  p_TableName);
               cstm.setString(8,  p_DimTimeCode);
               cstm.setString(9,  p_Filter);
         cstm.registerOutParameter(2, Types.NUMERIC);
         cstm.execute();
       return cstm.getBigDecimal(2);

       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addAggTemplateOnTab", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Third copy method with the same four-string layout: new code, name and note at 3 to 5,
     * source code at 6, result at 2.
     */
    public BigDecimal copyAggTemplate(String  p_Code,
                                      String  p_Name,
                                      String  p_Note,
                                      String  p_CopiedCode)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "copyAggTemplate");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "? := obj.copyAggTemplate(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_Note=> ?, " +
                                 "p_CopiedCode=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(3,  p_Code);
               cstm.setString(4,  p_Name);
               cstm.setString(5,  p_Note);
               cstm.setString(6,  p_CopiedCode);
         cstm.registerOutParameter(2, Types.NUMERIC);
         cstm.execute();
       return cstm.getBigDecimal(2);

       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "copyAggTemplate", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Six inputs at 3 to 8; p_PeriodType is a BigDecimal bound with setBigDecimal at 6, the rest
     * are strings. The number returned from placeholder 2 is passed back unchanged.
     */
    public BigDecimal addAggGroup(String  p_Code,
                                  String  p_Name,
                                  String  p_Note,
                                  BigDecimal  p_PeriodType,
                                  String  p_AggTemplateCode,
                                  String  p_SupCode)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "addAggGroup");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "? := obj.addAggGroup(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_Note=> ?, " +
                                 "p_PeriodType=> ?, " +
                                 "p_AggTemplateCode=> ?, " +
                                 "p_SupCode=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(3,  p_Code);
               cstm.setString(4,  p_Name);
               cstm.setString(5,  p_Note);
               cstm.setBigDecimal(6,  p_PeriodType);
               cstm.setString(7,  p_AggTemplateCode);
               cstm.setString(8,  p_SupCode);
         cstm.registerOutParameter(2, Types.NUMERIC);
         cstm.execute();
       return cstm.getBigDecimal(2);

       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addAggGroup", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Procedure form with one input: id at 1 and p_Code at 2, no out parameter and no return
     * value. Any failure the database method raises reaches the caller only as the rethrown
     * SQLException.
     */
    public void deleteSQLQuery(String  p_Code)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "deleteSQLQuery");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "obj.deleteSQLQuery(" +
                                 "p_Code=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(2,  p_Code);
         cstm.execute();
       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteSQLQuery", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Same two-placeholder layout as deleteSQLQuery, calling deleteView on the database object;
     * the code at 2 is the only argument.
     */
    public void deleteView(String  p_Code)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "deleteView");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "obj.deleteView(" +
                                 "p_Code=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(2,  p_Code);
         cstm.execute();
       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteView", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Two placeholders, id at 1 and p_Code at 2. The list cached by getDimDataList is not cleared
     * here, so a list loaded before the delete keeps being returned until refresh sets the field
     * back to null.
     */
    public void deleteDimData(String  p_Code)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "deleteDimData");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "obj.deleteDimData(" +
                                 "p_Code=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(2,  p_Code);
         cstm.execute();
       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteDimData", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Counterpart of addDimDataHierarchy and copyDimDataHierarchy, addressed by the code alone at
     * 2.
     */
    public void deleteDimDataHierarchy(String  p_Code)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "deleteDimDataHierarchy");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "obj.deleteDimDataHierarchy(" +
                                 "p_Code=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(2,  p_Code);
         cstm.execute();
       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteDimDataHierarchy", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Counterpart of addDimTimeHierarchy; only p_Code is passed, at 2, and nothing is returned.
     */
    public void deleteDimTimeHierarchy(String  p_Code)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "deleteDimTimeHierarchy");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "obj.deleteDimTimeHierarchy(" +
                                 "p_Code=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(2,  p_Code);
         cstm.execute();
       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteDimTimeHierarchy", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Procedure form with p_Code at 2. Nothing on the Java side is updated: the lists kept by
     * getAggGroupList and getAggregateList stay as they were until called again or cleared by
     * refresh.
     */
    public void deleteAggTemplate(String  p_Code)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "deleteAggTemplate");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "obj.deleteAggTemplate(" +
                                 "p_Code=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(2,  p_Code);
         cstm.execute();
       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteAggTemplate", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Two placeholders as in the other deletes; the field holding the last getAggGroupList result
     * is left unchanged.
     */
    public void deleteAggGroup(String  p_Code)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "deleteAggGroup");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "obj.deleteAggGroup(" +
                                 "p_Code=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(2,  p_Code);
         cstm.execute();
       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteAggGroup", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Five inputs at 3 to 7, with p_DefScheme and p_DefPackageCode at 6 and 7; the result at 2 is
     * returned as BigDecimal.
     */
    public BigDecimal addAlgGroup(String  p_Code,
                                  String  p_Name,
                                  String  p_Note,
                                  String  p_DefScheme,
                                  String  p_DefPackageCode)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "addAlgGroup");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "? := obj.addAlgGroup(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_Note=> ?, " +
                                 "p_DefScheme=> ?, " +
                                 "p_DefPackageCode=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(3,  p_Code);
               cstm.setString(4,  p_Name);
               cstm.setString(5,  p_Note);
               cstm.setString(6,  p_DefScheme);
               cstm.setString(7,  p_DefPackageCode);
         cstm.registerOutParameter(2, Types.NUMERIC);
         cstm.execute();
       return cstm.getBigDecimal(2);

       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addAlgGroup", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Procedure form: id at 1, group code at 2, no result.
     */
    public void deleteAlgGroup(String  p_Code)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "deleteAlgGroup");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "obj.deleteAlgGroup(" +
                                 "p_Code=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(2,  p_Code);
         cstm.execute();
       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteAlgGroup", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * The widest call here: thirteen inputs fill placeholders 3 to 15. Three booleans sit at 9, 10
     * and 14 and one BigDecimal, p_CalcValueKind, at 12; everything else is a string. A change in
     * the middle shifts every later index; for example, a new argument after p_Scheme would push
     * p_PackageCode from 7 to 8 and p_LocalCode from 15 to 16.
     */
    public BigDecimal addAlg(String  p_Code,
                             String  p_Name,
                             String  p_Note,
                             String  p_Scheme,
                             String  p_PackageCode,
                             String  p_ProcedureCode,
                             boolean  p_TestProcExists,
                             boolean  p_ImportProcParams,
                             String  p_AlgGroupCode,
                             BigDecimal  p_CalcValueKind,
                             String  p_AggTemplateCode,
                             boolean  p_FullCalc,
                             String  p_LocalCode)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "addAlg");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "? := obj.addAlg(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_Note=> ?, " +
                                 "p_Scheme=> ?, " +
                                 "p_PackageCode=> ?, " +
                                 "p_ProcedureCode=> ?, " +
                                 "p_TestProcExists=> ?, " +
                                 "p_ImportProcParams=> ?, " +
                                 "p_AlgGroupCode=> ?, " +
                                 "p_CalcValueKind=> ?, " +
                                 "p_AggTemplateCode=> ?, " +
                                 "p_FullCalc=> ?, " +
                                 "p_LocalCode=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(3,  p_Code);
               cstm.setString(4,  p_Name);
               cstm.setString(5,  p_Note);
               cstm.setString(6,  p_Scheme);
               cstm.setString(7,  p_PackageCode);
               cstm.setString(8,  p_ProcedureCode);
               cstm.setBoolean(9,  p_TestProcExists);
               cstm.setBoolean(10,  p_ImportProcParams);
               cstm.setString(11,  p_AlgGroupCode);
               cstm.setBigDecimal(12,  p_CalcValueKind);
               cstm.setString(13,  p_AggTemplateCode);
               cstm.setBoolean(14,  p_FullCalc);
               cstm.setString(15,  p_LocalCode);
         cstm.registerOutParameter(2, Types.NUMERIC);
         cstm.execute();
       return cstm.getBigDecimal(2);

       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addAlg", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Counterpart of addAlg, addressed by the code at 2.
     */
    public void deleteAlg(String  p_Code)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "deleteAlg");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "obj.deleteAlg(" +
                                 "p_Code=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(2,  p_Code);
         cstm.execute();
       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteAlg", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Eleven inputs at 3 to 13: p_PeriodType at 6 as BigDecimal, the range p_DateFrom and p_DateTo
     * at 7 and 8 as Timestamps, and the codes and p_Formula as strings. The date order is not
     * checked here; the values go to the database as given.
     */
    public BigDecimal addAggregate(String  p_Code,
                                   String  p_Name,
                                   String  p_Note,
                                   BigDecimal  p_PeriodType,
                                   Timestamp  p_DateFrom,
                                   Timestamp  p_DateTo,
                                   String  p_AggTemplateCode,
                                   String  p_AggGroupCode,
                                   String  p_LocalCode,
                                   String  p_SupCode,
                                   String  p_Formula)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "addAggregate");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "? := obj.addAggregate(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_Note=> ?, " +
                                 "p_PeriodType=> ?, " +
                                 "p_DateFrom=> ?, " +
                                 "p_DateTo=> ?, " +
                                 "p_AggTemplateCode=> ?, " +
                                 "p_AggGroupCode=> ?, " +
                                 "p_LocalCode=> ?, " +
                                 "p_SupCode=> ?, " +
                                 "p_Formula=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(3,  p_Code);
               cstm.setString(4,  p_Name);
               cstm.setString(5,  p_Note);
               cstm.setBigDecimal(6,  p_PeriodType);
               cstm.setTimestamp(7,  p_DateFrom);
               cstm.setTimestamp(8,  p_DateTo);
               cstm.setString(9,  p_AggTemplateCode);
               cstm.setString(10,  p_AggGroupCode);
               cstm.setString(11,  p_LocalCode);
               cstm.setString(12,  p_SupCode);
               cstm.setString(13,  p_Formula);
         cstm.registerOutParameter(2, Types.NUMERIC);
         cstm.execute();
       return cstm.getBigDecimal(2);

       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addAggregate", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Same layout as the other copy methods, but the source argument is named
     * p_CopiedAggregateCode in the block text, and that name has to match the parameter of the
     * database method because named notation is used.
     */
    public BigDecimal copyAggregate(String  p_Code,
                                    String  p_Name,
                                    String  p_Note,
                                    String  p_CopiedAggregateCode)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "copyAggregate");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "? := obj.copyAggregate(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_Note=> ?, " +
                                 "p_CopiedAggregateCode=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(3,  p_Code);
               cstm.setString(4,  p_Name);
               cstm.setString(5,  p_Note);
               cstm.setString(6,  p_CopiedAggregateCode);
         cstm.registerOutParameter(2, Types.NUMERIC);
         cstm.execute();
       return cstm.getBigDecimal(2);

       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "copyAggregate", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * p_Code at 2 and no result; the last getAggregateList result kept in the field is not
     * touched.
     */
    public void deleteAggregate(String  p_Code)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "deleteAggregate");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "obj.deleteAggregate(" +
                                 "p_Code=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(2,  p_Code);
         cstm.execute();
       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteAggregate", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Eight string inputs at 3 to 10: the owner, package and procedure names at 6, 7 and 8,
     * p_RSParamCode at 9 and p_SQLForColumns at 10.
     */
    public BigDecimal addStoredProc(String  p_Code,
                                    String  p_Name,
                                    String  p_Note,
                                    String  p_SPOwner,
                                    String  p_SPPackage,
                                    String  p_SPCode,
                                    String  p_RSParamCode,
                                    String  p_SQLForColumns)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "addStoredProc");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "? := obj.addStoredProc(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_Note=> ?, " +
                                 "p_SPOwner=> ?, " +
                                 "p_SPPackage=> ?, " +
                                 "p_SPCode=> ?, " +
                                 "p_RSParamCode=> ?, " +
                                 "p_SQLForColumns=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(3,  p_Code);
               cstm.setString(4,  p_Name);
               cstm.setString(5,  p_Note);
               cstm.setString(6,  p_SPOwner);
               cstm.setString(7,  p_SPPackage);
               cstm.setString(8,  p_SPCode);
               cstm.setString(9,  p_RSParamCode);
               cstm.setString(10,  p_SQLForColumns);
         cstm.registerOutParameter(2, Types.NUMERIC);
         cstm.execute();
       return cstm.getBigDecimal(2);

       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addStoredProc", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Counterpart of addStoredProc; the code at 2 is the only argument.
     */
    public void deleteStoredProc(String  p_Code)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "deleteStoredProc");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "obj.deleteStoredProc(" +
                                 "p_Code=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(2,  p_Code);
         cstm.execute();
       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteStoredProc", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Despite the add prefix this uses the procedure form: there is no ? := target and no
     * registered out parameter, so the inputs run from 2 (p_Code) to 5 (p_Note) and nothing is
     * returned. Copying indices from addSQLQuery, whose same four arguments sit at 3 to 6, would
     * bind every value one place off.
     */
    public void addEditableQuery(String  p_Code,
                                 String  p_Name,
                                 String  p_SQLText,
                                 String  p_Note)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "addEditableQuery");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "obj.addEditableQuery(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_SQLText=> ?, " +
                                 "p_Note=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(2,  p_Code);
               cstm.setString(3,  p_Name);
               cstm.setString(4,  p_SQLText);
               cstm.setString(5,  p_Note);
         cstm.execute();
       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addEditableQuery", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Procedure form like addEditableQuery: inputs at 2 to 5, with p_Note at 4 and p_DataSetCode
     * at 5 where addEditableQuery has p_SQLText and p_Note.
     */
    public void addEditableQueryOnDS(String  p_Code,
                                     String  p_Name,
                                     String  p_Note,
                                     String  p_DataSetCode)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "addEditableQueryOnDS");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "obj.addEditableQueryOnDS(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_Note=> ?, " +
                                 "p_DataSetCode=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(2,  p_Code);
               cstm.setString(3,  p_Name);
               cstm.setString(4,  p_Note);
               cstm.setString(5,  p_DataSetCode);
         cstm.execute();
       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addEditableQueryOnDS", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Counterpart of addEditableQuery and addEditableQueryOnDS, with the same two-placeholder
     * procedure form.
     */
    public void deleteEditableQuery(String  p_Code)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "deleteEditableQuery");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "obj.deleteEditableQuery(" +
                                 "p_Code=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setString(2,  p_Code);
         cstm.execute();
       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteEditableQuery", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Function form with the Clob at 3 bound through setClob and p_P_RevisionInfo at 4. The Clob
     * is supplied by the caller; this method neither creates nor frees it, and the result at 2 is
     * returned as BigDecimal.
     */
    public BigDecimal updateAggData(Clob  p_Data,
                                    String  p_P_RevisionInfo)throws SQLException {

       LOGGER.entering(TSRPSysMD.class.getName(), "updateAggData");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "? := obj.updateAggData(" +
                                 "p_Data=> ?, " +
                                 "p_P_RevisionInfo=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
               cstm.setClob(3,  p_Data);
               cstm.setString(4,  p_P_RevisionInfo);
         cstm.registerOutParameter(2, Types.NUMERIC);
         cstm.execute();
       return cstm.getBigDecimal(2);

       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "updateAggData", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Nine values come back as out parameters of one procedure call at placeholders 2 to 10, with
     * only id bound as input at 1. Each out parameter is registered before execute and read after
     * it, in the same order as the named arguments in the text. It overwrites the inherited detail
     * fields and the three storage fields in one pass, which is why each of the three getters can
     * call it.
     */
    @Override
    public void getObjectInfo() throws SQLException {
       LOGGER.entering(TSRPSysMD.class.getName(), "getObjectInfo");


       try {
       String qScript =
               "declare obj dwh.TSRPSysMD; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                      "obj.getObjectInfo(" +
                                 "p_Code=> ?, " +
                                 "p_Name=> ?, " +
                                 "p_Note=> ?, " +
                                 "p_Created=> ?, " +
                                 "p_Creator=> ?, " +
                                 "p_InterfaceId=> ?, " +
                                 "p_TableSpaceAggTab=> ?, " +
                                 "p_TableSpaceAggInd=> ?, " +
                                 "p_AggTablePrefix=> ?" +
                                 ");end;";

         cstm = getConnection().prepareCall(qScript);
         cstm.setBigDecimal(1, id);
         cstm.registerOutParameter(2, Types.VARCHAR);
         cstm.registerOutParameter(3, Types.VARCHAR);
         cstm.registerOutParameter(4, Types.VARCHAR);
         cstm.registerOutParameter(5, Types.DATE);
         cstm.registerOutParameter(6, Types.VARCHAR);
         // interfaceClassId is the only numeric out value; it is registered as NUMERIC and read
         // with getBigDecimal, so a SQL NULL gives null.
         cstm.registerOutParameter(7, Types.NUMERIC);
         cstm.registerOutParameter(8, Types.VARCHAR);
         cstm.registerOutParameter(9, Types.VARCHAR);
         cstm.registerOutParameter(10, Types.VARCHAR);
         cstm.execute();
         // Fields are assigned only after execute returns, so a call that fails in execute leaves
         // every earlier value in place.
         this.code = cstm.getString(2);
         this.name = cstm.getString(3);
         this.note = cstm.getString(4);
         this.created = cstm.getTimestamp(5);
         this.creator = cstm.getString(6);
         this.interfaceClassId = cstm.getBigDecimal(7);
         this.tableSpaceAggTab = cstm.getString(8);
         this.tableSpaceAggInd = cstm.getString(9);
         this.aggTablePrefix = cstm.getString(10);
       } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
       } finally {
         if (cstm != null) cstm.close();
       }
    }

    /**
     * Cached: the first call queries, and later calls return the same list object until refresh
     * sets the field back to null. An empty result is cached as well, as a non-null empty list, so
     * it is not queried again. The list itself is returned, so changes a caller makes to it are
     * seen by later callers.
     */
    public ArrayList<TRSDimDataList> getDimDataList() throws SQLException{

       LOGGER.entering(TSRPSysMD.class.getName(), "getDimDataList");

       try {
          // The early return logs exiting itself because the closing exiting call is skipped on
          // this path. It still runs the outer finally, where cstm is null or holds an earlier,
          // already closed statement.
          if (this.getDimDataList != null){
              LOGGER.exiting(TObjectType.class.getName(), "getDimDataList", this.getDimDataList);
              return this.getDimDataList;
          }

          String qScript = "declare obj  dwh.TSRPSysMD ; begin obj := dwh." +
                            getClassName() +"(g_id => ?); " +
                            "obj.getDimDataList(" +
                            "p_resultset=> ?" +
                            ");end;";

          cstm = getConnection().prepareCall(qScript);
          cstm.setBigDecimal(1, id);
          // OracleTypes.CURSOR tells the Oracle driver that placeholder 2 is a REF CURSOR, which
          // getObject then returns as a ResultSet.
          cstm.registerOutParameter(2,OracleTypes.CURSOR);
          cstm.execute();
          ResultSet resultset = (ResultSet)cstm.getObject(2);
          // The inner try closes the result set before the outer finally closes the statement, and
          // also when reading a row throws.
          try{
               // The rows go into a new list that replaces the field only after every row is read.
               ArrayList<TRSDimDataList> list = new ArrayList<TRSDimDataList>();
               while (resultset.next()) {
                     // Columns are read by position, 1 to 4: a number then three strings. If the
                     // cursor's column order changes, values reach the wrong constructor arguments
                     // with no error here unless the types clash.
                     list.add( new TRSDimDataList(resultset.getBigDecimal(1),
                                                               resultset.getString(2),
                                                               resultset.getString(3),
                                                               resultset.getString(4)
                                       ));
               }
               this.getDimDataList = list;
          }finally {
             if (resultset != null)  resultset.close();
          }

       } catch (SQLException e) {
              LOGGER.throwing(getClassName(), "getDimDataList", e);
              throw e;
       } finally {
              if (cstm != null) cstm.close();
       }

       LOGGER.exiting(TObjectType.class.getName(), "getDimDataList", this.getDimDataList);
       return this.getDimDataList;}

    /**
     * Not cached on the way in: every call runs the query with its two filter arguments, bound
     * with setString at 2 and 3, and the cursor comes back at 4. The field then remembers only the
     * result of the last call, whatever filters it used.
     */
    public ArrayList<TRSObjectListHierarchy> getAggGroupList(String p_amfilter, String p_exceptagggroup) throws SQLException{

       LOGGER.entering(TSRPSysMD.class.getName(), "getAggGroupList");

       try {

          String qScript = "declare obj  dwh.TSRPSysMD ; begin obj := dwh." +
                            getClassName() +"(g_id => ?); " +
                            "obj.getAggGroupList(" +
                            "p_amfilter=> ?, " +
                            "p_exceptagggroup=> ?, " +
                            "p_resultset=> ?" +
                            ");end;";

          cstm = getConnection().prepareCall(qScript);
          cstm.setBigDecimal(1, id);
          cstm.setString(2, p_amfilter);
          cstm.setString(3, p_exceptagggroup);
          cstm.registerOutParameter(4,OracleTypes.CURSOR);
          cstm.execute();
          ResultSet resultset = (ResultSet)cstm.getObject(4);
          try{
               // A new list is made for each call, so a list returned by an earlier call is not
               // changed by a later one.
               this.getAggGroupList = new ArrayList<TRSObjectListHierarchy>();
               while (resultset.next()) {
                     // Ten columns by position: numbers at 1, 2 and 9, a Timestamp at 7, strings
                     // at 3 to 6 and 8, and getBoolean at 10, which yields false for a SQL NULL.
                     this.getAggGroupList.add( new TRSObjectListHierarchy(resultset.getBigDecimal(1),
                                                               resultset.getBigDecimal(2),
                                                               resultset.getString(3),
                                                               resultset.getString(4),
                                                               resultset.getString(5),
                                                               resultset.getString(6),
                                                               resultset.getTimestamp(7),
                                                               resultset.getString(8),
                                                               resultset.getBigDecimal(9),
                                                               resultset.getBoolean(10)
                                       ));
               }
          }finally {
             if (resultset != null)  resultset.close();
          }

       } catch (SQLException e) {
              LOGGER.throwing(getClassName(), "getAggGroupList", e);
              throw e;
       } finally {
              if (cstm != null) cstm.close();
       }

       LOGGER.exiting(TObjectType.class.getName(), "getAggGroupList", this.getAggGroupList);
       return this.getAggGroupList;}

    /**
     * Like getAggGroupList, every call queries and overwrites the field. The five inputs are at 2
     * to 6: the calculation date as Timestamp, three string filters, and a boolean at 6. The
     * cursor is registered at 7.
     */
    public ArrayList<TRSAggregateList> getAggregateList(Timestamp p_aggrcalcdate, String p_aggamfilter, String p_agggroupcode, String p_aggtemplatecode, boolean p_enablesupclasses) throws SQLException{

       LOGGER.entering(TSRPSysMD.class.getName(), "getAggregateList");

       try {

          String qScript = "declare obj  dwh.TSRPSysMD ; begin obj := dwh." +
                            getClassName() +"(g_id => ?); " +
                            "obj.getAggregateList(" +
                            "p_aggrcalcdate=> ?, " +
                            "p_aggamfilter=> ?, " +
                            "p_agggroupcode=> ?, " +
                            "p_aggtemplatecode=> ?, " +
                            "p_enablesupclasses=> ?, " +
                            "p_resultset=> ?" +
                            ");end;";

          cstm = getConnection().prepareCall(qScript);
          cstm.setBigDecimal(1, id);
          cstm.setTimestamp(2, p_aggrcalcdate);
          cstm.setString(3, p_aggamfilter);
          cstm.setString(4, p_agggroupcode);
          cstm.setString(5, p_aggtemplatecode);
          cstm.setBoolean(6, p_enablesupclasses);
          cstm.registerOutParameter(7,OracleTypes.CURSOR);
          cstm.execute();
          ResultSet resultset = (ResultSet)cstm.getObject(7);
          try{
               this.getAggregateList = new ArrayList<TRSAggregateList>();
               while (resultset.next()) {
                     // Nineteen columns by position: BigDecimal at 1, 4, 8, 11 and 17, Timestamp
                     // at 12, 13 and 15, and strings at all the others. Each value goes to the
                     // constructor argument in the same position, so a column added to the cursor
                     // needs a matching constructor argument and an index here.
                     this.getAggregateList.add( new TRSAggregateList(resultset.getBigDecimal(1),
                                                               resultset.getString(2),
                                                               resultset.getString(3),
                                                               resultset.getBigDecimal(4),
                                                               resultset.getString(5),
                                                               resultset.getString(6),
                                                               resultset.getString(7),
                                                               resultset.getBigDecimal(8),
                                                               resultset.getString(9),
                                                               resultset.getString(10),
                                                               resultset.getBigDecimal(11),
                                                               resultset.getTimestamp(12),
                                                               resultset.getTimestamp(13),
                                                               resultset.getString(14),
                                                               resultset.getTimestamp(15),
                                                               resultset.getString(16),
                                                               resultset.getBigDecimal(17),
                                                               resultset.getString(18),
                                                               resultset.getString(19)
                                       ));
               }
          }finally {
             if (resultset != null)  resultset.close();
          }

       } catch (SQLException e) {
              LOGGER.throwing(getClassName(), "getAggregateList", e);
              throw e;
       } finally {
              if (cstm != null) cstm.close();
       }

       LOGGER.exiting(TObjectType.class.getName(), "getAggregateList", this.getAggregateList);
       return this.getAggregateList;}
}
