/*
 * Wraps one transition object held in the database, identified by id, and reaches it only through
 * anonymous PL/SQL blocks. Each block builds dwh.<getClassName()>(g_id => ?) and calls one member
 * procedure. Scalar attributes are cached in fields: a getter calls getObjectInfo() when its field
 * is null, getObjectInfo() fills all of them in one round trip, and refresh() nulls them so the
 * next getter reloads. The from- and to-objects are resolved lazily from their ids through
 * ObjectsFactory, and their class codes come from the runtime classes of those objects. HTML
 * methods either pass values in or return results in the first slot of a caller-supplied array.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.rs.TRSUserObjectParamLinkDS;
import ru.fenlenex.rsdh.api.rs.TRSUserTuneObjectParamValue;

//используются вызываемые функции PREPAREDCALL

public class TUSRTransition extends TUSRTune {
    //поля, считываемые из БД только при необходимости
    protected java.math.BigDecimal kind;
    /**
     * Boolean wrappers are null until loaded; getObjectInfo() fills them with getBoolean, which
     * returns a primitive, so after one load they are never null and the flag getters can unbox
     * them.
     */
    protected Boolean immediateTrans;
    protected Boolean showParamInsp; 
    protected Boolean needRequest;
    protected String requestText;
    protected Boolean refreshMaster;                   
    /**
     * The two ids, like kind, stay null after a load in which the database returned NULL, so their
     * getters rerun getObjectInfo() on every call and the matching object getters return null.
     */
    protected java.math.BigDecimal fromUserObjectId;
    protected java.math.BigDecimal toUserObjectId;
    /**
     * Simple class name taken from fromUserObject's runtime class; setFromUserObject() and
     * refresh() clear it.
     */
    protected String fromUserObjectClassCode;
    /**
     * Resolved on demand from fromUserObjectId through ObjectsFactory, or assigned directly by
     * setFromUserObject().
     */
    protected TBCLUserObject fromUserObject;
    protected String toUserObjectClassCode;
    protected TBCLUserObject toUserObject;
    
    /**
     * Cached result of getDSColParToUOParList(); null means not loaded yet, cleared by refresh(),
     * or the last load failed.
     */
    private java.util.ArrayList<ru.fenlenex.rsdh.api.rs.TRSUserObjectParamLinkDS> getDSColParToUOParList;
    /**
     * Holds the list built by the latest getTransitionParamValueList() call; that method never
     * reads it before querying, because its result depends on the call's arguments.
     */
    private java.util.ArrayList<ru.fenlenex.rsdh.api.rs.TRSUserTuneObjectParamValue> getTransitionParamValueList;    
    
    /**
     * Creates the wrapper without touching the database; every attribute is fetched later, on
     * first use.
     */
    public TUSRTransition(java.math.BigDecimal _id){
        super(_id);	
    }   
    
    /**
     * Runs the parent refresh and then nulls every lazily loaded field, so the next getter reads
     * current database state. Objects assigned through setFromUserObject() or setToUserObject()
     * are discarded as well.
     */
    @Override    
    public void refresh() {
        LOGGER.entering(TUSRTransition.class.getName(), "refresh");
        super.refresh();
        fromUserObjectClassCode = null;
        fromUserObject = null;
        toUserObjectClassCode = null;
        toUserObject = null;
        fromUserObjectId = null;
        toUserObjectId = null;
        getDSColParToUOParList = null;
        getTransitionParamValueList = null;
        kind = null;
        immediateTrans = null;
        showParamInsp = null;
        needRequest = null;
        requestText = null;
        refreshMaster = null;
    }
    
    /**
     * Returns the cached kind, loading all scalar attributes through getObjectInfo() when it is
     * still null.
     */
    public BigDecimal getKind() throws java.sql.SQLException {
        LOGGER.entering(TUSRTransition.class.getName(), "getKind");
        if (kind == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getKind", kind);
        return kind;
    }
    
    /**
     * Same lazy pattern as getKind(); one getObjectInfo() call also fills the other flags, so
     * later flag getters do no database work.
     */
    public boolean isImmediateTrans() throws java.sql.SQLException {
        LOGGER.entering(TUSRTransition.class.getName(), "isImmediateTrans");
        if (immediateTrans == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "isImmediateTrans", immediateTrans);
        return immediateTrans;
    }
    
    public boolean isShowParamInsp() throws java.sql.SQLException {
        LOGGER.entering(TUSRTransition.class.getName(), "isShowParamInsp");
        if (showParamInsp == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "isShowParamInsp", showParamInsp);
        return showParamInsp;
    }
    
    public boolean isNeedRequest() throws java.sql.SQLException {
        LOGGER.entering(TUSRTransition.class.getName(), "isNeedRequest");
        if (needRequest == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "isNeedRequest", needRequest);
        return needRequest;
    }
    
    public String getRequestText() throws java.sql.SQLException {
        LOGGER.entering(TUSRTransition.class.getName(), "getRequestText");
        // A NULL request text in the database leaves this condition true after loading, so each
        // call on such a transition makes another round trip.
        if (requestText == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getRequestText", requestText);
        return requestText;
    }
    
    public boolean isRefreshMaster() throws java.sql.SQLException {
        LOGGER.entering(TUSRTransition.class.getName(), "isRefreshMaster");
        if (refreshMaster == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "isRefreshMaster", refreshMaster);
        return refreshMaster;
    }
    
    /**
     * Returns null when the transition has no from-object; getFromUserObject() relies on that null
     * to skip creating one.
     */
    public BigDecimal getFromUserObjectId() throws java.sql.SQLException {
        LOGGER.entering(TUSRTransition.class.getName(), "getFromUserObjectId");
        if (fromUserObjectId == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getFromUserObjectId", fromUserObjectId);
        return fromUserObjectId;
    }

    public BigDecimal getToUserObjectId() throws java.sql.SQLException {
        LOGGER.entering(TUSRTransition.class.getName(), "getToUserObjectId");
        if (toUserObjectId == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getToUserObjectId", toUserObjectId);
        return toUserObjectId;
    }
    
    /**
     * Fetches every scalar attribute in one PL/SQL call and overwrites all cached scalars,
     * including the inherited name, note and userId, even those already loaded.
     */
    @Override    
    public void getObjectInfo() throws java.sql.SQLException {
        LOGGER.entering(TUSRTransition.class.getName(), "getObjectInfo");
        try {
            // The positional placeholders follow the named parameters in order: 1 is g_id and 2 to
            // 12 are p_Name through p_RefreshMaster. That order is why the out registrations and
            // reads below use indices 2 to 12 in this sequence.
            String strSQL = "declare obj dwh.TUSRTransition; " + "begin obj := dwh."+ getClassName() +"(g_id => ?); " +
                /*параметры*/        
                "obj.getObjectInfo(" + "p_Name=> ?, " + "p_Note=> ?, " + "p_UserId=> ?, " + 
                "p_FromUserObjectId=> ?, " + "p_ToUserObjectId=> ?, " + "p_Kind=> ?, " + "p_ImmediateTrans=> ?, " + 
                "p_ShowParamInsp=> ?, " + "p_NeedRequest=> ?, " + "p_RequestText=> ?, " + "p_RefreshMaster=> ?);" +
                "end;";
            // The statement goes into the inherited cstm field; each method here reassigns that
            // field and closes it in its own finally block.
            cstm = getConnection().prepareCall(strSQL);        
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, java.sql.Types.VARCHAR); 
            cstm.registerOutParameter(3, java.sql.Types.VARCHAR); 
            cstm.registerOutParameter(4, java.sql.Types.NUMERIC); 
            cstm.registerOutParameter(5, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(6, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(7, java.sql.Types.NUMERIC);
            // The four flags come back as NUMERIC and are read below with getBoolean, where 0 and
            // SQL NULL both give false.
            cstm.registerOutParameter(8, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(9, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(10, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(11, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(12, java.sql.Types.NUMERIC);
            cstm.execute();            
            name = cstm.getString(2);
            note = cstm.getString(3);
            userId = cstm.getBigDecimal(4);
            fromUserObjectId = cstm.getBigDecimal(5);
            toUserObjectId = cstm.getBigDecimal(6);
            kind = cstm.getBigDecimal(7);
            immediateTrans = cstm.getBoolean(8);
            showParamInsp = cstm.getBoolean(9);
            needRequest = cstm.getBoolean(10);
            requestText = cstm.getString(11);
            refreshMaster = cstm.getBoolean(12);
	}
	catch (java.sql.SQLException e) {
            // Logged and rethrown unchanged; the finally block still closes the statement.
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw (e);
        }
	finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Returns the cached list when present, otherwise loads it once from a cursor. Callers receive
     * the cached ArrayList itself, so changes they make to it are visible to later calls until
     * refresh().
     */
    public java.util.ArrayList<TRSUserObjectParamLinkDS> getDSColParToUOParList() throws java.sql.SQLException {
        LOGGER.entering(TUSRTransition.class.getName(), "getDSColParToUOParList");
        try {
            if (getDSColParToUOParList != null) {
                LOGGER.exiting(TObjectType.class.getName(), "getDSColParToUOParList", getDSColParToUOParList);
                return getDSColParToUOParList;
            }
            
            String strSQL = "declare obj  dwh.TUSRTransition ; " + "begin obj := dwh."+ getClassName() +"(g_id => ?); " + 
                /*параметры*/       
                "obj.getDSColParToUOParList(" + "p_resultset=> ?);" + "end;"; 
            cstm = getConnection().prepareCall(strSQL);
            cstm.setBigDecimal(1, id);
            // The cursor comes back as out parameter 2 and is read through getObject as a
            // ResultSet.
            cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            ResultSet Rs_getDSColParToUOParList = (ResultSet)cstm.getObject(2);
            try{
                // A fresh list is assigned before any row is read, so an empty cursor caches an
                // empty, non-null list that is not queried again.
                getDSColParToUOParList = new java.util.ArrayList<>();
                // Each row maps 14 columns by position to the TRSUserObjectParamLinkDS
                // constructor, so the cursor's column order must match that constructor's argument
                // order; columns 12 and 13 are read as booleans.
                while (Rs_getDSColParToUOParList.next())
                    getDSColParToUOParList.add(new ru.fenlenex.rsdh.api.rs.TRSUserObjectParamLinkDS(Rs_getDSColParToUOParList.getBigDecimal(1), 
                        Rs_getDSColParToUOParList.getString(2), Rs_getDSColParToUOParList.getString(3), Rs_getDSColParToUOParList.getString(4), 
                        Rs_getDSColParToUOParList.getBigDecimal(5), Rs_getDSColParToUOParList.getString(6), 
                        Rs_getDSColParToUOParList.getString(7), Rs_getDSColParToUOParList.getBigDecimal(8), 
                        Rs_getDSColParToUOParList.getString(9), Rs_getDSColParToUOParList.getString(10), 
                        Rs_getDSColParToUOParList.getString(11), Rs_getDSColParToUOParList.getBoolean(12), 
                        Rs_getDSColParToUOParList.getBoolean(13), Rs_getDSColParToUOParList.getString(14)));
            }
            finally{
                // Closes the cursor before the outer finally closes the statement that produced
                // it.
                if (Rs_getDSColParToUOParList != null)
                    Rs_getDSColParToUOParList.close();
            }
        }
        catch (java.sql.SQLException e) {
            // A failure partway through reading can leave a partly filled list; nulling the cache
            // makes the next call query again instead of returning that list.
            getDSColParToUOParList = null;
            LOGGER.throwing(getClassName(), "getDSColParToUOParList", e);
            throw (e);
        }    
        finally {
            if (cstm != null)
                cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getDSColParToUOParList", getDSColParToUOParList);
        return getDSColParToUOParList;
    }
    
    /**
     * Always queries, because the result depends on the three strings, which are passed unchanged
     * as p_paramvalues, p_columnvalues and p_contextvalues. Each call replaces the stored list
     * with a new one.
     */
    public java.util.ArrayList<TRSUserTuneObjectParamValue> getTransitionParamValueList(String paramvalues, 
        String columnvalues, String contextvalues) throws java.sql.SQLException {
        LOGGER.entering(TUSRTransition.class.getName(), "getTransitionParamValueList");
        try {
            String strSQL = "declare obj  dwh.TUSRTransition ; " + "begin obj := dwh."+ getClassName() +"(g_id => ?); " + 
                /*параметры*/       
                "obj.getTransitionParamValueList(" + "p_paramvalues=> ?, " + "p_columnvalues=> ?, " + 
                    "p_contextvalues=> ?, " + "p_resultset=> ?);" + "end;"; 
            cstm = getConnection().prepareCall(strSQL);
            cstm.setBigDecimal(1, id);
            
            cstm.setString(2, paramvalues);
            cstm.setString(3, columnvalues);
            cstm.setString(4, contextvalues);
            
	    // The cursor is out parameter 5, after the three string inputs at indices 2 to 4.
	    cstm.registerOutParameter(5, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();
            ResultSet Rs_getTransitionParamValueList = (ResultSet)cstm.getObject(5);
            try{
                getTransitionParamValueList = new java.util.ArrayList<>();
                // Seven columns per row map by position to TRSUserTuneObjectParamValue; columns 6
                // and 7 are read with getBoolean.
                while (Rs_getTransitionParamValueList.next())
                    getTransitionParamValueList.add(new TRSUserTuneObjectParamValue(Rs_getTransitionParamValueList.getBigDecimal(1),
                            Rs_getTransitionParamValueList.getString(2), Rs_getTransitionParamValueList.getString(3), 
                            Rs_getTransitionParamValueList.getString(4), Rs_getTransitionParamValueList.getString(5),
                            Rs_getTransitionParamValueList.getBoolean(6), Rs_getTransitionParamValueList.getBoolean(7)));
            }
            finally{
                if (Rs_getTransitionParamValueList != null)
                Rs_getTransitionParamValueList.close();
            }
        }
        catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "getTransitionParamValueList", e);
            throw (e);
        }    
        finally {
            if (cstm != null)
		cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getTransitionParamValueList", getTransitionParamValueList);
        return getTransitionParamValueList;
    }
    
    /**
     * Reports through isAssigned[0], so the caller must pass an array with at least one element.
     * The NUMERIC result goes through getBoolean, giving false for 0 or NULL, and nothing is
     * cached.
     */
    @Override
    public void getAssigned(boolean[] isAssigned) throws java.sql.SQLException {
        LOGGER.entering(TUSRTransition.class.getName(), "getAssigned");
        try{
            String strSQL = "declare obj dwh.TUSRTransition; " + "begin obj := dwh."+ getClassName() + "(g_id => ?); " + 
                /*параметры*/        
                "obj.getAssigned(" + "p_IsAssigned=> ?);" + "end;"; 
            cstm = getConnection().prepareCall(strSQL);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            isAssigned[0] = cstm.getBoolean(2);
        }
	catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "getAssigned", e);
            throw (e);
        }
	finally {
            if (cstm != null)
                cstm.close();    
        }
    }
    
    /**
     * Writes the display value directly to the database; no local field changes, and
     * getHTMLDisplay() reads the value back with a fresh call.
     */
    public void setHTMLDisplay(java.math.BigDecimal HTMLDisplay) throws java.sql.SQLException {
        LOGGER.entering(TUSRTransition.class.getName(), "setHTMLDisplay");
        try{
            String strSQL = "declare obj dwh.TUSRTransition; " + "begin obj := dwh."+ getClassName() + "(g_id => ?); " + 
                /*параметры*/        
                "obj.setHTMLDisplay(" + "p_HTMLDisplay=> ?);" + "end;"; 
            cstm = getConnection().prepareCall(strSQL);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, HTMLDisplay);
            cstm.execute();            
        }
	catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "setHTMLDisplay", e);
            throw (e);
        }
	finally {
            if (cstm != null)
                cstm.close();    
        }
    }
    
    /**
     * Sends the CLOB as the new template; there are no out parameters and no cached field changes.
     */
    public void ModifyHTMLTemplate(java.sql.Clob HTMLTemplate) throws java.sql.SQLException{
        LOGGER.entering(TUSRTransition.class.getName(), "ModifyHTMLTemplate");
        try{
            String strSQL = "declare obj dwh.TUSRTransition; " + "begin obj := dwh."+ getClassName() + "(g_id => ?); " + 
                /*параметры*/        
                "obj.ModifyHTMLTemplate(" + "p_HTMLTemplate=> ?);" + "end;"; 
            cstm = getConnection().prepareCall(strSQL);
            cstm.setBigDecimal(1, id);
            cstm.setClob(2, HTMLTemplate);
            cstm.execute();            
        }
	catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "ModifyHTMLTemplate", e);
            throw (e);
        }
	finally {
            if (cstm != null)
                cstm.close();    
        }
    }
    
    /**
     * Same as ModifyHTMLTemplate(), but the CLOB is bound to p_HTMLStyle.
     */
    public void ModifyHTMLStyle(java.sql.Clob HTMLStyle) throws java.sql.SQLException{
        LOGGER.entering(TUSRTransition.class.getName(), "ModifyHTMLStyle");
        try{
            String strSQL = "declare obj dwh.TUSRTransition; " + "begin obj := dwh."+ getClassName() + "(g_id => ?); " + 
                /*параметры*/        
                "obj.ModifyHTMLStyle(" + "p_HTMLStyle=> ?);" + "end;"; 
            cstm = getConnection().prepareCall(strSQL);
            cstm.setBigDecimal(1, id);
            cstm.setClob(2, HTMLStyle);
            cstm.execute();            
        }
	catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "ModifyHTMLStyle", e);
            throw (e);
        }
	finally {
            if (cstm != null)
                cstm.close();    
        }
    }
    
    /**
     * The CLOB is returned in HTMLTemplate[0]. An empty array throws
     * ArrayIndexOutOfBoundsException, and a null one throws NullPointerException, only after the
     * database call has run. Neither is an SQLException, so neither is logged by the catch, but
     * the finally block still closes the statement.
     */
    public void getHTMLTemplate(java.sql.Clob HTMLTemplate[]) throws java.sql.SQLException{
        LOGGER.entering(TUSRTransition.class.getName(), "getHTMLTemplate");
        try{
            String strSQL = "declare obj dwh.TUSRTransition; " + "begin obj := dwh."+ getClassName() + "(g_id => ?); " + 
                /*параметры*/        
                "obj.getHTMLTemplate(" + "p_HTMLTemplate=> ?);" + "end;"; 
            cstm = getConnection().prepareCall(strSQL);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, java.sql.Types.CLOB);
            cstm.execute();
            HTMLTemplate[0] = cstm.getClob(2);
        }
	catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "getHTMLTemplate", e);
            throw (e);
        }
	finally {
            if (cstm != null)
                cstm.close();    
        }
    }
    
    /**
     * Despite the parameter name, the array receives the style read from p_HTMLStyle.
     */
    public void getHTMLStyle(java.sql.Clob HTMLTemplate[]) throws java.sql.SQLException{
        LOGGER.entering(TUSRTransition.class.getName(), "getHTMLStyle");
        try{
            String strSQL = "declare obj dwh.TUSRTransition; " + "begin obj := dwh."+ getClassName() + "(g_id => ?); " + 
                /*параметры*/        
                "obj.getHTMLStyle(" + "p_HTMLStyle=> ?);" + "end;"; 
            cstm = getConnection().prepareCall(strSQL);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, java.sql.Types.CLOB);
            cstm.execute();
            HTMLTemplate[0] = cstm.getClob(2);
        }
	catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "getHTMLStyle", e);
            throw (e);
        }
	finally {
            if (cstm != null)
                cstm.close();    
        }
    }
    
    /**
     * The out parameter p_HTMLData has index 2 and the input p_ParamValues has index 3, because
     * indices follow placeholder order in the call text. Binding index 3 before registering index
     * 2 makes no difference.
     */
    public void getHtmlPresentation(java.sql.Clob[] htmlPresentation, String paramValues) throws java.sql.SQLException{
        LOGGER.entering(TUSRTransition.class.getName(), "getHtmlPresentation");
        try{
            String strSQL = "declare obj dwh.TUSRTransition; " + "begin obj := dwh."+ getClassName() + "(g_id => ?); " + 
                /*параметры*/        
                "obj.getHtmlPresentation(" + "p_HTMLData=> ?, " + "p_ParamValues=> ?);" + "end;"; 
            cstm = getConnection().prepareCall(strSQL);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, paramValues);
            cstm.registerOutParameter(2, java.sql.Types.CLOB);
            cstm.execute();
            htmlPresentation[0] = cstm.getClob(2);
        }
	catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "getHtmlPresentation", e);
            throw (e);
        }
	finally {
            if (cstm != null)
                cstm.close();    
        }
    }
    
    /**
     * Calls genHTMLDefaultTemplate on the database object and returns its CLOB in HTMLTemplate[0];
     * this method stores it nowhere on the object.
     */
    public void genHTMLDefaultTemplate(java.sql.Clob[] HTMLTemplate) throws java.sql.SQLException{
        LOGGER.entering(TUSRTransition.class.getName(), "genHTMLDefaultTemplate");
        try{
            String strSQL = "declare obj dwh.TUSRTransition; " + "begin obj := dwh."+ getClassName() + "(g_id => ?); " + 
                /*параметры*/        
                "obj.genHTMLDefaultTemplate(" + "p_HTMLTemplate=> ?);" + "end;"; 
            cstm = getConnection().prepareCall(strSQL);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, java.sql.Types.CLOB);
            cstm.execute();
            HTMLTemplate[0] = cstm.getClob(2);
        }
	catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "genHTMLDefaultTemplate", e);
            throw (e);
        }
	finally {
            if (cstm != null)
                cstm.close();    
        }
    }
    
    /**
     * Style counterpart of genHTMLDefaultTemplate(), using p_HTMLStyle and the same out-array
     * slot.
     */
    public void genHTMLDefaultStyle(java.sql.Clob[] HTMLStyle) throws java.sql.SQLException{
        LOGGER.entering(TUSRTransition.class.getName(), "genHTMLDefaultStyle");
        try{
            String strSQL = "declare obj dwh.TUSRTransition; " + "begin obj := dwh."+ getClassName() + "(g_id => ?); " + 
                /*параметры*/        
                "obj.genHTMLDefaultStyle(" + "p_HTMLStyle=> ?);" + "end;"; 
            cstm = getConnection().prepareCall(strSQL);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, java.sql.Types.CLOB);
            cstm.execute();
            HTMLStyle[0] = cstm.getClob(2);
        }
	catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "genHTMLDefaultStyle", e);
            throw (e);
        }
	finally {
            if (cstm != null)
                cstm.close();    
        }
    }
    
    /**
     * Calls the database procedure getBaseTemplate, which is separate from getHTMLTemplate, and
     * returns its CLOB in HTMLTemplate[0].
     */
    public void getBaseTemplate(java.sql.Clob[] HTMLTemplate) throws java.sql.SQLException{
        LOGGER.entering(TUSRTransition.class.getName(), "getBaseTemplate");
        try{
            String strSQL = "declare obj dwh.TUSRTransition; " + "begin obj := dwh."+ getClassName() + "(g_id => ?); " + 
                /*параметры*/        
                "obj.getBaseTemplate(" + "p_HTMLTemplate=> ?);" + "end;"; 
            cstm = getConnection().prepareCall(strSQL);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, java.sql.Types.CLOB);
            cstm.execute();
            HTMLTemplate[0] = cstm.getClob(2);
        }
	catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "getBaseTemplate", e);
            throw (e);
        }
	finally {
            if (cstm != null)
                cstm.close();    
        }
    }
    
    public void getBaseStyle(java.sql.Clob[] HTMLStyle) throws java.sql.SQLException{
        LOGGER.entering(TUSRTransition.class.getName(), "getBaseStyle");
        try{
            String strSQL = "declare obj dwh.TUSRTransition; " + "begin obj := dwh."+ getClassName() + "(g_id => ?); " + 
                /*параметры*/        
                "obj.getBaseStyle(" + "p_HTMLStyle=> ?);" + "end;"; 
            cstm = getConnection().prepareCall(strSQL);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, java.sql.Types.CLOB);
            cstm.execute();
            HTMLStyle[0] = cstm.getClob(2);
        }
	catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "getBaseStyle", e);
            throw (e);
        }
	finally {
            if (cstm != null)
                cstm.close();    
        }
    }            
    
    /**
     * Reads the NUMERIC display value with getBigDecimal, so SQL NULL arrives in HTMLDisplay[0] as
     * null, not zero.
     */
    public void getHTMLDisplay(java.math.BigDecimal[] HTMLDisplay) throws java.sql.SQLException{
        LOGGER.entering(TUSRTransition.class.getName(), "getHTMLDisplay");
        try{
            String strSQL = "declare obj dwh.TUSRTransition; " + "begin obj := dwh."+ getClassName()  + "(g_id => ?); " + 
                /*параметры*/        
                "obj.getHTMLDisplay(" + "p_HTMLDisplay=> ?);" + "end;"; 
            cstm = getConnection().prepareCall(strSQL);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            HTMLDisplay[0] = cstm.getBigDecimal(2);
        }
	catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "getHTMLDisplay", e);
            throw (e);
        }
	finally {
            if (cstm != null)
                cstm.close();    
        }
    }            
    
    /**
     * Derives the code from the runtime class of the from-object, so if ObjectsFactory returns a
     * subclass, its name is used. The code stays null while there is no from-object, and each such
     * call checks again.
     */
    public String getFromUserObjectClassCode() throws java.sql.SQLException {
        LOGGER.entering(TUSRTransition.class.getName(), "getFromUserObjectClassCode");
        try {
            // The second getFromUserObject() call returns the field cached by the first, so it
            // does no extra database work.
            if (fromUserObjectClassCode == null && getFromUserObject() != null){

                // Class.toString() gives text such as "class a.b.C", with the kind word and the
                // full package path.
                fromUserObjectClassCode = getFromUserObject().getClass().toString();
                // keep only the simple class name after the last dot
                int lastPointPos = 0;
                int pointPos = 0;
                // Trace for "class a.b.C": the first pass leaves lastPointPos at 0 and finds the
                // dot at 7; the second sets it to 8 and finds the dot at 9; the third sets it to
                // 10 and finds none, so substring(10) is "C". The pointPos != 0 test only skips
                // the first pass, and a class with no package keeps the whole "class C" text.
                while (pointPos != -1){
                    if (pointPos != 0)
                        lastPointPos = pointPos + 1;
                    pointPos = fromUserObjectClassCode.indexOf(".", lastPointPos);
                }
                fromUserObjectClassCode = fromUserObjectClassCode.substring(lastPointPos);
            }
            LOGGER.exiting(TObjectType.class.getName(), "getFromUserObjectClassCode", fromUserObjectClassCode);
            return fromUserObjectClassCode;
        }
        catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "getFromUserObjectClassCode", e);
            throw (e);
        }
    }
    
    /**
     * A null argument throws NullPointerException. An already computed fromUserObjectClassCode is
     * cleared, so it is worked out again for the new object.
     */
    public void setFromUserObject(TBCLUserObject fromUserObject) {
        LOGGER.entering(TUSRTransition.class.getName(), "setFromUserObject");
        // Only in-memory fields change and no database call is made; a later refresh() drops both
        // the object and its id.
        this.fromUserObject = fromUserObject;
        this.fromUserObjectId = fromUserObject.getId();
        this.fromUserObjectClassCode = null;
    }
    
    /**
     * Obtains the id through getFromUserObjectId(), which loads it from the database when it is
     * not yet known, so it returns null only when there is no from-object.
     */
    public TBCLUserObject getFromUserObject() throws java.sql.SQLException {
        LOGGER.entering(TUSRTransition.class.getName(), "getFromUserObject");
        try {
            // getFromUserObjectId() may trigger getObjectInfo(), and only a non-null id leads to
            // creation. The created object is then cached, so the factory runs at most once per
            // load.
            if (fromUserObject == null && getFromUserObjectId() != null) {
                fromUserObject = (TBCLUserObject)ObjectsFactory.createObjById("TBCLUserObject", fromUserObjectId);
            }
       
            LOGGER.exiting(TObjectType.class.getName(), "getFromUserObject", fromUserObject);
            return fromUserObject;            
        }
        catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "getFromUserObject", e);
            throw (e);
        }
    }
    
    /**
     * Mirror of getFromUserObjectClassCode() for the to-object, with the same last-dot loop and
     * the same null behaviour.
     */
    public String getToUserObjectClassCode() throws java.sql.SQLException {
        LOGGER.entering(TUSRTransition.class.getName(), "getToUserObjectClassCode");
        try {
            if (toUserObjectClassCode == null && getToUserObject() != null){

                toUserObjectClassCode = getToUserObject().getClass().toString();
                // keep only the simple class name after the last dot
                int lastPointPos = 0;
                int pointPos = 0;
                while (pointPos != -1){
                    if (pointPos != 0)
                        lastPointPos = pointPos + 1;
                    pointPos = toUserObjectClassCode.indexOf(".", lastPointPos);
                }
                toUserObjectClassCode = toUserObjectClassCode.substring(lastPointPos);
            }
            LOGGER.exiting(TObjectType.class.getName(), "getToUserObjectClassCode", toUserObjectClassCode);
            return toUserObjectClassCode;
        }
        catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "getToUserObjectClassCode", e);
            throw (e);
        }
    }
    
    /**
     * A null argument throws NullPointerException. An already computed toUserObjectClassCode is
     * cleared, so it is worked out again for the new object.
     */
    public void setToUserObject(TBCLUserObject toUserObject) {
        LOGGER.entering(TUSRTransition.class.getName(), "setToUserObject");
        // As with the from-object, only memory changes, and refresh() discards the assignment.
        this.toUserObject = toUserObject;
        this.toUserObjectId = toUserObject.getId();
        this.toUserObjectClassCode = null;
    }
    
    /**
     * Obtains the id through getToUserObjectId(), which loads it from the database when it is
     * not yet known, so it returns null only when there is no to-object.
     */
    public TBCLUserObject getToUserObject() throws java.sql.SQLException {
        LOGGER.entering(TUSRTransition.class.getName(), "getToUserObject");
        try {
            // getToUserObjectId() may load the attributes first; the factory runs only when that
            // id is non-null and no object is cached yet.
            if (toUserObject == null && getToUserObjectId() != null) {
                toUserObject = (TBCLUserObject)ObjectsFactory.createObjById("TBCLUserObject", toUserObjectId);
            }
       
            LOGGER.exiting(TObjectType.class.getName(), "getToUserObject", toUserObject);
            return toUserObject;            
        }
        catch (java.sql.SQLException e) {
            LOGGER.throwing(getClassName(), "getToUserObject", e);
            throw (e);
        }
    }
}
