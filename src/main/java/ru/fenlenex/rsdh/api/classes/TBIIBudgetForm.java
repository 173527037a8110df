/*
 * Wraps a database-side budget form object: each method builds an anonymous PL/SQL block that
 * constructs the form by its id and calls one member routine, then maps the bind variables back
 * into Java values. Every call prepares a statement into the inherited cstm field, binds the form
 * id as parameter 1, executes, reads outputs and closes cstm in a finally block, so calls on one
 * instance must not overlap. The budget space id and three row lists are cached in fields after
 * their first load, and refresh clears them so the next getter goes back to the database. Text
 * results and large objects are handed back through single-element arrays.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TBIIRSCoordSystemList;
import ru.fenlenex.rsdh.api.rs.TRSContextValues;
import ru.fenlenex.rsdh.api.rs.TRSObjectList;

public class TBIIBudgetForm extends TBCLUserObject
{
    /**
     * Filled only as a side effect of getObjectInfo; null means not loaded yet.
     */
    protected BigDecimal                 budgetSpaceId;
    /**
     * Cached rows for the form elements; null until getFormElementList succeeds and again after
     * refresh.
     */
    private ArrayList<TRSObjectList>     getFormElementList;
    /**
     * Cached coordinate system rows; reset to null when loading them fails.
     */
    private ArrayList<TBIIRSCoordSystemList> getCoordSystemtList;
    /**
     * Cached context rows, handled the same way as the coordinate system cache.
     */
    private ArrayList<TRSContextValues>  getContextList;
    
    /**
     * Only hands the id to the superclass; nothing is read from the database until a getter or
     * action method runs.
     */
    public TBIIBudgetForm(BigDecimal aId)
    {
        super(aId);
    }

    @Override
    public void refresh()
    {
        LOGGER.entering(TBIIBudgetForm.class.getName(),"refresh");
        // The superclass resets its own state first, then the caches owned here are dropped, so a
        // later getter reloads them instead of returning rows read before the refresh.
        super.refresh();
        budgetSpaceId = null;
        getFormElementList = null;
        getCoordSystemtList = null;
        getContextList = null;
        
    }

    public BigDecimal getBudgetSpaceId() throws SQLException
    {
        LOGGER.entering(TBIIBudgetForm.class.getName(),"getBudgetSpaceId");
        // A null value triggers a full getObjectInfo, which also overwrites code, name, note,
        // creator, created and interfaceClassId; a form whose budget space comes back as NULL is
        // therefore read again on every call.
        if (budgetSpaceId == null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(),"getBudgetSpaceId",budgetSpaceId);
        return budgetSpaceId;
    }

    /**
     * Sends the given BLOB to the database routine as the new template content; parameter 1 is the
     * form id, parameter 2 the BLOB.
     */
    public void ModifyTemplateData(Blob TemplateData) throws SQLException
    {
        LOGGER.entering(TBIIBudgetForm.class.getName(),"ModifyTemplateData");
        
        try{
            // The variable is declared as dwh.TBIIBudgetForm, while the constructor name comes
            // from getClassName(), so the object built on the database side is of whatever type
            // that method reports for this instance, with g_id taken from bind parameter 1.
            String sqlClassName = "declare obj dwh.TBIIBudgetForm; " +
                                  "begin " +
                                  "obj := dwh." + getClassName() + "(g_id => ?); " +
                                  "obj.ModifyTemplateData(";

            sqlClassName +=       "p_TemplateData=> ?);" +
                                  "end;";

            // cstm is a shared inherited field, so the finally block below closes whatever
            // statement this call left in it.
            cstm = getConnection().prepareCall(sqlClassName);

            // Bind positions follow the order of the question marks in the block text, so any
            // change to the text must be matched here.
            int ind=1;
            cstm.setBigDecimal(ind++, id);
            cstm.setBlob(ind++, TemplateData);
            cstm.execute();
        }
        catch(SQLException ex){
            LOGGER.throwing(getClassName(),"ModifyTemplateData",ex);
            throw ex;
        }
        finally{
            if (cstm != null) cstm.close();
        }
    } 

    /**
     * Output goes into TemplateData[0]; the caller must pass an array with at least one slot,
     * otherwise the assignment throws after the database call has already run.
     */
    public void getTemplateData(Blob[] TemplateData) throws SQLException
    {
        LOGGER.entering(TBIIBudgetForm.class.getName(),"getTemplateData");
        
        try{
            String sqlClassName = "declare obj dwh.TBIIBudgetForm; " +
                                  "begin " +
                                  "obj := dwh." + getClassName() + "(g_id => ?); " +
                                  "obj.getTemplateData(";

            sqlClassName +=       "p_TemplateData=> ?);" +
                                  "end;";

            cstm = getConnection().prepareCall(sqlClassName);

            int ind=1;
            cstm.setBigDecimal(ind++, id);
            // Registered as an OUT bind, because the routine writes into p_TemplateData rather
            // than reading it.
            cstm.registerOutParameter(ind++, Types.BLOB);
            cstm.execute();
            // Index 2 is the p_TemplateData placeholder, the second question mark after the id.
            TemplateData[0] = cstm.getBlob(2);

        }
        catch(SQLException ex){
            LOGGER.throwing(getClassName(),"getTemplateData",ex);
            throw ex;
        }
        finally{
            if (cstm != null) cstm.close();
        }
    } 

    /**
     * Returns the numeric function result as a Boolean through JDBC getBoolean, where 0 gives
     * false, other numbers true and SQL NULL false.
     */
    public Boolean testTemplateData() throws SQLException
    {
        LOGGER.entering(TBIIBudgetForm.class.getName(),"testTemplateData");
        
        try{
            String sqlClassName = "declare obj dwh.TBIIBudgetForm; " +
                                  "begin " +
                                  "obj := dwh." + getClassName() + "(g_id => ?); " +
                                  "? := obj.testTemplateData(";

            sqlClassName +=       ");" +
                                  "end;";

            cstm = getConnection().prepareCall(sqlClassName);

            int ind=1;
            cstm.setBigDecimal(ind++, id);
            // The function result placeholder "? :=" comes right after the id, so the result is
            // always parameter 2.
            cstm.registerOutParameter(ind++, Types.NUMERIC);
            cstm.execute();
            return cstm.getBoolean(2);
        }
        catch(SQLException ex){
            LOGGER.throwing(getClassName(),"testTemplateData",ex);
            throw ex;
        }
        finally{
            if (cstm != null) cstm.close();
        }
    } 

    /**
     * Creates a coordinate system from code, name and note and returns the new id from the
     * function result.
     */
    public BigDecimal addCoordinateSystem(String ACode,String AName,String ANote) throws SQLException
    {
        LOGGER.entering(TBIIBudgetForm.class.getName(),"addCoordinateSystem");
        
        try{
            String sqlClassName = "declare obj dwh.TBIIBudgetForm; " +
                                  "begin " +
                                  "obj := dwh." + getClassName() + "(g_id => ?); " +
                                  "? := obj.addCoordinateSystem(";

            sqlClassName +=       "p_Code=> ?, ";
            sqlClassName +=       "p_Name=> ?, ";
            sqlClassName +=       "p_Note=> ?);" +
                                  "end;";

            cstm = getConnection().prepareCall(sqlClassName);

            int ind=1;
            cstm.setBigDecimal(ind++, id);
            // The result is registered before the inputs because its placeholder precedes them in
            // the text: id is 1, result 2, then code 3, name 4, note 5.
            cstm.registerOutParameter(ind++, Types.NUMERIC);
            cstm.setString(ind++, ACode);
            cstm.setString(ind++, AName);
            cstm.setString(ind++, ANote);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }
        catch(SQLException ex){
            LOGGER.throwing(getClassName(),"addCoordinateSystem",ex);
            throw ex;
        }
        finally{
            if (cstm != null) cstm.close();
        }
    } 

    /**
     * Removes the coordinate system with the given id; the cached coordinate system list is left
     * as it is, so a caller that needs fresh rows calls refresh first.
     */
    public void deleteCOORDINATESYSTEM(BigDecimal ACoordinateSystemId) throws SQLException
    {
        LOGGER.entering(TBIIBudgetForm.class.getName(),"deleteCOORDINATESYSTEM");
        
        try{
            String sqlClassName = "declare obj dwh.TBIIBudgetForm; " +
                                  "begin " +
                                  "obj := dwh." + getClassName() + "(g_id => ?); " +
                                  "obj.deleteCOORDINATESYSTEM(";

            sqlClassName +=       "p_COORDINATESYSTEM_ID=> ?);" +
                                  "end;";

            cstm = getConnection().prepareCall(sqlClassName);

            int ind=1;
            cstm.setBigDecimal(ind++, id);
            cstm.setBigDecimal(ind++, ACoordinateSystemId);
            cstm.execute();
        }
        catch(SQLException ex){
            LOGGER.throwing(getClassName(),"deleteCOORDINATESYSTEM",ex);
            throw ex;
        }
        finally{
            if (cstm != null) cstm.close();
        }
    } 

    /**
     * Reads all header attributes of the form in one call and stores them in the inherited fields
     * plus budgetSpaceId; getBudgetSpaceId depends on this to fill its cache.
     */
    @Override
    public void getObjectInfo() throws SQLException
    {
        LOGGER.entering(TBIIBudgetForm.class.getName(),"getObjectInfo");
        
        try{
            String sqlClassName = "declare obj dwh.TBIIBudgetForm; " +
                                  "begin " +
                                  "obj := dwh." + getClassName() + "(g_id => ?); " +
                                  "obj.getObjectInfo(";

            sqlClassName +=       "p_Code=> ?, ";
            sqlClassName +=       "p_Name=> ?, ";
            sqlClassName +=       "p_Note=> ?, ";
            sqlClassName +=       "p_Creator=> ?, ";
            sqlClassName +=       "p_Created=> ?, ";
            sqlClassName +=       "p_InterfaceId=> ?, ";
            sqlClassName +=       "p_BudgetSpaceID=> ?);" +
                                  "end;";

            cstm = getConnection().prepareCall(sqlClassName);

            int ind=1;
            // Bind order: 1 id, 2 code, 3 name, 4 note, 5 creator, 6 created, 7 interface id, 8
            // budget space id, matching the named parameters listed above.
            cstm.setBigDecimal(ind++, id);
            cstm.registerOutParameter(ind++, Types.VARCHAR);
            cstm.registerOutParameter(ind++, Types.VARCHAR);
            cstm.registerOutParameter(ind++, Types.VARCHAR);
            cstm.registerOutParameter(ind++, Types.VARCHAR);
            // Registered as DATE but read below with getTimestamp, so the time part the driver
            // returns is kept rather than cut to a day.
            cstm.registerOutParameter(ind++, Types.DATE);
            cstm.registerOutParameter(ind++, Types.NUMERIC);
            cstm.registerOutParameter(ind++, Types.NUMERIC);
            cstm.execute();

            code = cstm.getString(2);
            name = cstm.getString(3);
            note = cstm.getString(4);
            creator = cstm.getString(5);
            created = cstm.getTimestamp(6);
            // The value bound to p_InterfaceId lands in interfaceClassId.
            interfaceClassId = cstm.getBigDecimal(7);
            budgetSpaceId = cstm.getBigDecimal(8);

        }
        catch(SQLException ex){
            LOGGER.throwing(getClassName(),"getObjectInfo",ex);
            throw ex;
        }
        finally{
            if (cstm != null) cstm.close();
        }
    } 

    /**
     * Returns the cached list when present; otherwise it reads a REF CURSOR from the routine's
     * p_resultset and turns each row into a TRSObjectList.
     */
    public ArrayList<TRSObjectList> getFormElementList() throws SQLException
    {
        LOGGER.entering(TBIIBudgetForm.class.getName(),"getFormElementList");
        
        try{
            // A cache hit returns at once with no statement prepared; the finally block below
            // still runs but only closes whatever statement cstm already holds.
            if(getFormElementList != null) {
                LOGGER.exiting(TObjectType.class.getName(),"getFormElementList",getFormElementList);
                return getFormElementList;
            }
            
            String sqlClassName = "declare obj  dwh.TBIIBudgetForm ; " +
                                  "begin " +
                                  "obj := dwh." + getClassName() + "(g_id => ?); " +
                                  "obj.getFormElementList(";

            sqlClassName +=       "p_resultset=> ?);" +
                                  "end;";

            cstm = getConnection().prepareCall(sqlClassName);

            int ind=1;
            cstm.setBigDecimal(ind++, id);
            // OracleTypes.CURSOR lets the OUT value be fetched as a JDBC ResultSet through
            // getObject.
            cstm.registerOutParameter(ind++, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet)cstm.getObject(2);
            //generate result dataset
            try {
                // Rows gather in a local list and the field is set only after the loop ends, so a
                // failure during reading leaves the cache unset and the next call queries again.
                ArrayList<TRSObjectList> list = new ArrayList<TRSObjectList>();
                
                while(rs.next()){
                    ind=1;
                    // Nine columns by position: two numbers, four strings, a timestamp, a string
                    // and a flag read with getBoolean; the query's column order must match this.
                    list.add(new TRSObjectList(rs.getBigDecimal(ind++),rs.getBigDecimal(ind++),rs.getString(ind++),rs.getString(ind++),rs.getString(ind++),rs.getString(ind++)
                                             ,rs.getTimestamp(ind++),rs.getString(ind++),rs.getBoolean(ind++)));
                               }
                getFormElementList = list;
                }
            finally {
                // The cursor is closed before the outer finally closes the statement that produced
                // it.
                if(rs != null) rs.close();
                }
           }
        catch(SQLException ex){
            LOGGER.throwing(getClassName(),"getFormElementList",ex);
            throw ex;
            }
        finally{
            if (cstm != null) cstm.close();
            }
        LOGGER.exiting(TObjectType.class.getName(),"getFormElementList",getFormElementList);
        return getFormElementList;
    } 

    /**
     * Passes the parameter string and the test flag, and puts the CLOB result in ResultData[0],
     * which needs at least one slot.
     */
    public void getXMLData(String ParamValues,boolean TestData,Clob[] ResultData) throws SQLException
    {
        LOGGER.entering(TBIIBudgetForm.class.getName(),"getXMLData");
        
        try{
            String sqlClassName = "declare obj dwh.TBIIBudgetForm; " +
                                  "begin " +
                                  "obj := dwh." + getClassName() + "(g_id => ?); " +
                                  "obj.getXMLData(";

            sqlClassName +=       "p_ParamValues=> ?, ";
            sqlClassName +=       "p_TestData=> ?, ";
            sqlClassName +=       "p_ResultData=> ?);" +
                                  "end;";

            cstm = getConnection().prepareCall(sqlClassName);

            int ind=1;
            cstm.setBigDecimal(ind++, id);
            cstm.setString(ind++, ParamValues);
            // A Java boolean is bound here; how it reaches p_TestData depends on the driver's
            // conversion for that parameter type.
            cstm.setBoolean(ind++, TestData);
            cstm.registerOutParameter(ind++, Types.CLOB);
            cstm.execute();

            // Index 4 follows the order id, ParamValues, TestData, ResultData.
            ResultData[0] = cstm.getClob(4);
        } 
        catch(SQLException ex){
            LOGGER.throwing(getClassName(),"getXMLData",ex);
            throw ex;   
        }
        finally{
            if (cstm != null) cstm.close();
        }
    }
    
    /**
     * Creates a cross table on two axis elements and returns its new id from the function result.
     */
    public BigDecimal addCrossTable(String ACode,String AName,String ANote,BigDecimal AAxisElementXId,BigDecimal AAxisElementYId) throws SQLException
    {
        LOGGER.entering(TBIIBudgetForm.class.getName(),"addCrossTable");
        
        try{
            String sqlClassName = "declare obj dwh.TBIIBudgetForm; " +
                                  "begin " +
                                  "obj := dwh." + getClassName() + "(g_id => ?); " +
                                  "? := obj.addCrossTable(";

            sqlClassName +=       "p_Code=> ?, ";
            sqlClassName +=       "p_Name=> ?, ";
            sqlClassName +=       "p_Note=> ?, ";
            sqlClassName +=       "p_AXISELEMENT_X_ID=> ?, ";
            sqlClassName +=       "p_AXISELEMENT_Y_ID=> ?);" +
                                  "end;";

            cstm = getConnection().prepareCall(sqlClassName);

            int ind=1;
            cstm.setBigDecimal(ind++, id);
            // Positions: 1 id, 2 result, 3 code, 4 name, 5 note, 6 X axis element, 7 Y axis
            // element; the getBigDecimal(2) below reads the value from slot 2.
            cstm.registerOutParameter(ind++, Types.NUMERIC);
            cstm.setString(ind++, ACode);
            cstm.setString(ind++, AName);
            cstm.setString(ind++, ANote);
            cstm.setBigDecimal(ind++, AAxisElementXId);
            cstm.setBigDecimal(ind++, AAxisElementYId);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }
        catch(SQLException ex){
            LOGGER.throwing(getClassName(),"addCrossTable",ex);
            throw ex;
        }
        finally{
            if (cstm != null) cstm.close();
        }
    } 

    /**
     * Removes the cross table with the given id on the database side; no field of this object
     * changes.
     */
    public void deleteCrossTable(BigDecimal ACrossTableID) throws SQLException
    {
        LOGGER.entering(TBIIBudgetForm.class.getName(),"deleteCrossTable");
        
        try{
            String sqlClassName = "declare obj dwh.TBIIBudgetForm; " +
                                  "begin " +
                                  "obj := dwh." + getClassName() + "(g_id => ?); " +
                                  "obj.deleteCrossTable(";

            sqlClassName +=       "p_CrossTable_ID=> ?);" +
                                  "end;";

            cstm = getConnection().prepareCall(sqlClassName);

            int ind=1;
            cstm.setBigDecimal(ind++, id);
            cstm.setBigDecimal(ind++, ACrossTableID);
            cstm.execute();
        }
        catch(SQLException ex){
            LOGGER.throwing(getClassName(),"deleteCrossTable",ex);
            throw ex;
        }
        finally{
            if (cstm != null) cstm.close();
        }
    }
    
    /**
     * Same caching and cursor reading as getFormElementList, but each row becomes a
     * TBIIRSCoordSystemList built from six columns: number, string, string, timestamp, string,
     * number.
     */
    public ArrayList<TBIIRSCoordSystemList> getCoordSystemtList() throws SQLException
    {
        LOGGER.entering(TBIIBudgetForm.class.getName(),"getCoordSystemtList");
        
        try{
            if(getCoordSystemtList != null) {
                LOGGER.exiting(TObjectType.class.getName(),"getCoordSystemtList",getCoordSystemtList);
                return getCoordSystemtList;
            }
            
            String sqlClassName = "declare obj  dwh.TBIIBudgetForm ; " +
                                  "begin " +
                                  "obj := dwh." + getClassName() + "(g_id => ?); " +
                                  "obj.getCoordSystemtList(";

            sqlClassName +=       "p_resultset=> ?);" +
                                  "end;";

            cstm = getConnection().prepareCall(sqlClassName);

            int ind=1;
            cstm.setBigDecimal(ind++, id);
            cstm.registerOutParameter(ind++, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet)cstm.getObject(2);
            //generate result dataset
            try {
                // The new list is put into the field before any row is read, so a half-filled list
                // is visible here until the catch below clears it.
                getCoordSystemtList = new ArrayList<TBIIRSCoordSystemList>();
                
                while(rs.next()){
                    ind=1;
                    getCoordSystemtList.add(new TBIIRSCoordSystemList(rs.getBigDecimal(ind++),rs.getString(ind++),rs.getString(ind++),rs.getTimestamp(ind++),rs.getString(ind++),rs.getBigDecimal(ind++)));
                               }
                }
            finally {
                if(rs != null) rs.close();
                }
           }
        catch(SQLException ex){
            // Clearing the field on failure keeps a partly read list from being returned as cached
            // on the next call.
            getCoordSystemtList = null;
            LOGGER.throwing(getClassName(),"getCoordSystemtList",ex);
            throw ex;
            }
        finally{
            if (cstm != null) cstm.close();
            }
        LOGGER.exiting(TObjectType.class.getName(),"getCoordSystemtList",getCoordSystemtList);
        return getCoordSystemtList;
    } 

    /**
     * Creates a form parameter and returns its id; there are thirteen binds in total, id as 1, the
     * result as 2 and the eleven arguments from 3 to 13 in the order they are declared.
     */
    public BigDecimal addBDGFormParam(String AParamCode,String AName,boolean AIsMandatory,String ADimCode,String ADimColCode,boolean AVDMultiSelect,String ADefValue,String ADomainCode,String ANote,boolean AHidden,boolean ASystem) throws SQLException
    {
        LOGGER.entering(TBIIBudgetForm.class.getName(),"addBDGFormParam");
        
        try{
            String sqlClassName = "declare obj dwh.TBIIBudgetForm; " +
                                  "begin " +
                                  "obj := dwh." + getClassName() + "(g_id => ?); " +
                                  "? := obj.addBDGFormParam(";

            sqlClassName +=       "p_ParamCode=> ?, ";
            sqlClassName +=       "p_Name=> ?, ";
            sqlClassName +=       "p_IsMandatory=> ?, ";
            sqlClassName +=       "p_DimCode=> ?, ";
            sqlClassName +=       "p_DimColCode=> ?, ";
            sqlClassName +=       "p_VDMultiSelect=> ?, ";
            sqlClassName +=       "p_DefValue=> ?, ";
            sqlClassName +=       "p_DomainCode=> ?, ";
            sqlClassName +=       "p_Note=> ?, ";
            sqlClassName +=       "p_Hidden=> ?, ";
            sqlClassName +=       "p_System=> ?);" +
                                  "end;";

            cstm = getConnection().prepareCall(sqlClassName);

            int ind=1;
            cstm.setBigDecimal(ind++, id);
            cstm.registerOutParameter(ind++, Types.NUMERIC);
            cstm.setString(ind++, AParamCode);
            cstm.setString(ind++, AName);
            // Boolean arguments (mandatory, multi-select, hidden, system) are bound with
            // setBoolean at positions 5, 8, 12 and 13.
            cstm.setBoolean(ind++, AIsMandatory);
            cstm.setString(ind++, ADimCode);
            cstm.setString(ind++, ADimColCode);
            cstm.setBoolean(ind++, AVDMultiSelect);
            cstm.setString(ind++, ADefValue);
            cstm.setString(ind++, ADomainCode);
            cstm.setString(ind++, ANote);
            cstm.setBoolean(ind++, AHidden);
            cstm.setBoolean(ind++, ASystem);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }
        catch(SQLException ex){
            LOGGER.throwing(getClassName(),"addBDGFormParam",ex);
            throw ex;
        }
        finally{
            if (cstm != null) cstm.close();
        }
    } 

    /**
     * The parameter is identified by its code here, while the add method returns a numeric id.
     */
    public void deleteBDGFormParam(String AParamCode) throws SQLException
    {
        LOGGER.entering(TBIIBudgetForm.class.getName(),"deleteBDGFormParam");
        
        try{
            String sqlClassName = "declare obj dwh.TBIIBudgetForm; " +
                                  "begin " +
                                  "obj := dwh." + getClassName() + "(g_id => ?); " +
                                  "obj.deleteBDGFormParam(";

            sqlClassName +=       "p_ParamCode=> ?);" +
                                  "end;";

            cstm = getConnection().prepareCall(sqlClassName);

            int ind=1;
            cstm.setBigDecimal(ind++, id);
            cstm.setString(ind++, AParamCode);
            cstm.execute();
        }
        catch(SQLException ex){
            LOGGER.throwing(getClassName(),"deleteBDGFormParam",ex);
            throw ex;
        }
        finally{
            if (cstm != null) cstm.close();
        }
    } 

    /**
     * Runs the database-side form check and maps its numeric result with getBoolean, so 0 or NULL
     * give false and any other number gives true.
     */
    public Boolean checkForm() throws SQLException
    {
        LOGGER.entering(TBIIBudgetForm.class.getName(),"checkForm");
        
        try{
            String sqlClassName = "declare obj dwh.TBIIBudgetForm; " +
                                  "begin " +
                                  "obj := dwh." + getClassName() + "(g_id => ?); " +
                                  "? := obj.checkForm(";

            sqlClassName +=       ");" +
                                  "end;";

            cstm = getConnection().prepareCall(sqlClassName);

            int ind=1;
            cstm.setBigDecimal(ind++, id);
            cstm.registerOutParameter(ind++, Types.NUMERIC);
            cstm.execute();
            return cstm.getBoolean(2);
        }
        catch(SQLException ex){
            LOGGER.throwing(getClassName(),"checkForm",ex);
            throw ex;
        }
        finally{
            if (cstm != null) cstm.close();
        }
    } 


    
        /**
         * Overrides the superclass version: it reads context rows from the p_result cursor into
         * TRSContextValues objects, three string columns each, and caches them until refresh or a
         * failed load.
         */
        @Override
        public ArrayList<TRSContextValues> getContextList() throws SQLException
        {
         LOGGER.entering(TBIIBudgetForm.class.getName(),"getContextList");
        
        try{
            if(getContextList != null) {
                LOGGER.exiting(TObjectType.class.getName(),"getContextList",getContextList);
                return getContextList;
            }
            
            String sqlClassName = "declare obj  dwh.TBIIBudgetForm ; " +
                                  "begin " +
                                  "obj := dwh." + getClassName() + "(g_id => ?); " +
                                  "obj.getContextList(";

            // This routine names its cursor parameter p_result, not p_resultset as the two other
            // list methods do, so the text must keep that name.
            sqlClassName +=       "p_result=> ?);" +
                                  "end;";

            cstm = getConnection().prepareCall(sqlClassName);

            int ind=1;
            cstm.setBigDecimal(ind++, id);
            cstm.registerOutParameter(ind++, OracleTypes.CURSOR);
            cstm.execute();
            ResultSet rs = (ResultSet)cstm.getObject(2);
            //generate result dataset
            try {
                // As with the coordinate systems, the field is filled while rows are read and
                // cleared in the catch below if reading fails.
                getContextList = new ArrayList<TRSContextValues>();
                
                while(rs.next()){
                    ind=1;
                    getContextList.add(new TRSContextValues(rs.getString(ind++),rs.getString(ind++),rs.getString(ind++)));
                               }
                }
            finally {
                if(rs != null) rs.close();
                }
           }
        catch(SQLException ex){
            getContextList = null;
            LOGGER.throwing(getClassName(),"getContextList",ex);
            throw ex;
            }
        finally{
            if (cstm != null) cstm.close();
            }
        LOGGER.exiting(TObjectType.class.getName(),"getContextList",getContextList);
        return getContextList;
        
        }



    /**
     * Reads the script text as a VARCHAR OUT bind into PreGetDataScript[0]; a null or empty array
     * makes the assignment throw after the call has executed.
     */
    public void getPreGetDataScript(String[] PreGetDataScript) throws SQLException
    {
         LOGGER.entering(TBIIBudgetForm.class.getName(),"getPreGetDataScript");
        
        try{
            String sqlClassName = "declare obj dwh.TBIIBudgetForm; " +
                                  "begin " +
                                  "obj := dwh." + getClassName() + "(g_id => ?); " +
                                  "obj.getPreGetDataScript(";

            sqlClassName +=       "p_PreGetDataScript=> ?);" +
                                  "end;";

            cstm = getConnection().prepareCall(sqlClassName);

            int ind=1;
            cstm.setBigDecimal(ind++, id);
            cstm.registerOutParameter(ind++, Types.VARCHAR);

            cstm.execute();
            // Parameter 2 is the only OUT value; a SQL NULL arrives as a null String.
            PreGetDataScript[0] = cstm.getString(2);

        }
        catch(SQLException ex){
            LOGGER.throwing(getClassName(),"getPreGetDataScript",ex);
            throw ex;
        }
        finally{
            if (cstm != null) cstm.close();
        }
    } 


        /**
         * Writes the script text through p_PreGetDataScript; nothing cached in this object depends
         * on it, so no field is touched.
         */
        public void setPreGetDataScript(String PreGetDataScript) throws SQLException
    {
         LOGGER.entering(TBIIBudgetForm.class.getName(),"setPreGetDataScript");
        
        try{
            String sqlClassName = "declare obj dwh.TBIIBudgetForm; " +
                                  "begin " +
                                  "obj := dwh." + getClassName() + "(g_id => ?); " +
                                  "obj.setPreGetDataScript(";

            sqlClassName +=       "p_PreGetDataScript=> ?);" +
                                  "end;";

            cstm = getConnection().prepareCall(sqlClassName);

            int ind=1;
            cstm.setBigDecimal(ind++, id);
            // A null argument is passed on to the routine as it is.
            cstm.setString(ind++,PreGetDataScript);

            cstm.execute();


        }
        catch(SQLException ex){
            LOGGER.throwing(getClassName(),"setPreGetDataScript",ex);
            throw ex;
        }
        finally{
            if (cstm != null) cstm.close();
        }
    } 
}
