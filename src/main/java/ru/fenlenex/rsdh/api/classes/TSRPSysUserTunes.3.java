package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSTransitionList;

/**
 * Java side of the database object type dwh.TSRPSysUserTunes. Every method runs one anonymous
 * PL/SQL block that builds the object from this.id and calls the member of the same name. Between
 * calls, this side keeps no state except the two cached lists.
 */
public class TSRPSysUserTunes extends TSRPSystemObject {

    /**
     * Holds the list from the last getCurrentUserTransitionList call. It is replaced, not cleared,
     * on each call.
     */
    private ArrayList<TRSTransitionList> getCurrentUserTransitionList;
    /**
     * Holds the list from the last getGeneralTransitionList call. It is replaced, not cleared, on
     * each call.
     */
    private ArrayList<TRSTransitionList> getGeneralTransitionList;
    
    /**
     * Calls the database function addTransitionGeneral and returns the NUMBER it yields as a
     * BigDecimal.
     */
    public BigDecimal addTransitionGeneral(String aName, String aNote, BigDecimal aFromUserObjectId, BigDecimal aToUserObjectId, BigDecimal aKind, boolean aImmediateTrans, boolean aShowParamInsp, boolean aNeedRequest, String aRequestText, boolean aRefreshMaster) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addTransitionGeneral");
        try {
            // The block text and the bind indices must change together. Each "?" is numbered in
            // the order it appears, so g_id is 1, the function result is 2, and p_Name through
            // p_RefreshMaster are 3 to 12.
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            // getClassName() is spliced into the text rather than bound, because a bind variable
            // can only carry a value, not a constructor name. It must name a constructor in the
            // dwh schema whose result can be assigned to dwh.TSRPSysUserTunes.
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "? := obj.addTransitionGeneral(";
            d += "p_Name=> ?, ";
            d += "p_Note=> ?, ";
            d += "p_FromUserObjectId=> ?, ";
            d += "p_ToUserObjectId=> ?, ";
            d += "p_Kind=> ?, ";
            d += "p_ImmediateTrans=> ?, ";
            d += "p_ShowParamInsp=> ?, ";
            d += "p_NeedRequest=> ?, ";
            d += "p_RequestText=> ?, ";
            d += "p_RefreshMaster=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            cstm.setString(3, aName);
            cstm.setString(4, aNote);
            cstm.setBigDecimal(5, aFromUserObjectId);
            cstm.setBigDecimal(6, aToUserObjectId);
            cstm.setBigDecimal(7, aKind);
            // The four flags are primitive booleans, so these calls can never pass NULL for them.
            cstm.setBoolean(8, aImmediateTrans);
            cstm.setBoolean(9, aShowParamInsp);
            cstm.setBoolean(10, aNeedRequest);
            cstm.setString(11, aRequestText);
            cstm.setBoolean(12, aRefreshMaster);
            
            // The result slot must be registered before execute. Registering it after the inputs
            // are set is allowed.
            cstm.registerOutParameter(2, OracleTypes.NUMBER);
            
            cstm.execute();
            
            // getBigDecimal returns null when the function returns NULL.
            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            // Logged and rethrown unchanged, so callers see the driver's exception as it was
            // raised.
            LOGGER.throwing(this.getClassName(), "addTransitionGeneral", e);
            throw e;
        } finally {
            // cstm is a field, not a local. This closes the statement from this call whether
            // execute succeeded or threw.
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Same as addTransitionGeneral, but the database function also takes a user code, passed
     * first.
     */
    public BigDecimal addTransitionAnyUser(String aUserCode, String aName, String aNote, BigDecimal aFromUserObjectId, BigDecimal aToUserObjectId, BigDecimal aKind, boolean aImmediateTrans, boolean aShowParamInsp, boolean aNeedRequest, String aRequestText, boolean aRefreshMaster) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addTransitionAnyUser");
        try {
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "? := obj.addTransitionAnyUser(";
            d += "p_UserCode=> ?, ";
            d += "p_Name=> ?, ";
            d += "p_Note=> ?, ";
            d += "p_FromUserObjectId=> ?, ";
            d += "p_ToUserObjectId=> ?, ";
            d += "p_Kind=> ?, ";
            d += "p_ImmediateTrans=> ?, ";
            d += "p_ShowParamInsp=> ?, ";
            d += "p_NeedRequest=> ?, ";
            d += "p_RequestText=> ?, ";
            d += "p_RefreshMaster=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            // With p_UserCode first, every later argument shifts by one: p_Name is 4 and
            // p_RefreshMaster is 13.
            cstm.setString(3, aUserCode);
            cstm.setString(4, aName);
            cstm.setString(5, aNote);
            cstm.setBigDecimal(6, aFromUserObjectId);
            cstm.setBigDecimal(7, aToUserObjectId);
            cstm.setBigDecimal(8, aKind);
            cstm.setBoolean(9, aImmediateTrans);
            cstm.setBoolean(10, aShowParamInsp);
            cstm.setBoolean(11, aNeedRequest);
            cstm.setString(12, aRequestText);
            cstm.setBoolean(13, aRefreshMaster);
            
            cstm.registerOutParameter(2, OracleTypes.NUMBER);
            
            cstm.execute();
            
            return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "addTransitionAnyUser", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Calls a database procedure, so nothing is returned and no OUT parameter is registered.
     */
    public void modifyTransitionCurrentUser(BigDecimal aTransitionId, String aName, String aNote, BigDecimal aFromUserObjectId, BigDecimal aToUserObjectId, BigDecimal aKind, boolean aImmediateTrans, boolean aShowParamInsp, boolean aNeedRequest, String aRequestText, boolean aRefreshMaster) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyTransitionCurrentUser");
        try {
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            // This block has no function result, so the transition id takes index 2. The remaining
            // arguments keep the indices they have in addTransitionGeneral, 3 to 12.
            d += "obj.modifyTransitionCurrentUser(";
            d += "p_TransitionId=> ?, ";
            d += "p_Name=> ?, ";
            d += "p_Note=> ?, ";
            d += "p_FromUserObjectId=> ?, ";
            d += "p_ToUserObjectId=> ?, ";
            d += "p_Kind=> ?, ";
            d += "p_ImmediateTrans=> ?, ";
            d += "p_ShowParamInsp=> ?, ";
            d += "p_NeedRequest=> ?, ";
            d += "p_RequestText=> ?, ";
            d += "p_RefreshMaster=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            cstm.setBigDecimal(2, aTransitionId);
            cstm.setString(3, aName);
            cstm.setString(4, aNote);
            cstm.setBigDecimal(5, aFromUserObjectId);
            cstm.setBigDecimal(6, aToUserObjectId);
            cstm.setBigDecimal(7, aKind);
            cstm.setBoolean(8, aImmediateTrans);
            cstm.setBoolean(9, aShowParamInsp);
            cstm.setBoolean(10, aNeedRequest);
            cstm.setString(11, aRequestText);
            cstm.setBoolean(12, aRefreshMaster);
            
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "modifyTransitionCurrentUser", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Same binding layout as modifyTransitionCurrentUser; only the member called differs.
     */
    public void modifyTransitionGeneral(BigDecimal aTransitionId, String aName, String aNote, BigDecimal aFromUserObjectId, BigDecimal aToUserObjectId, BigDecimal aKind, boolean aImmediateTrans, boolean aShowParamInsp, boolean aNeedRequest, String aRequestText, boolean aRefreshMaster) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyTransitionGeneral");
        try {
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "obj.modifyTransitionGeneral(";
            d += "p_TransitionId=> ?, ";
            d += "p_Name=> ?, ";
            d += "p_Note=> ?, ";
            d += "p_FromUserObjectId=> ?, ";
            d += "p_ToUserObjectId=> ?, ";
            d += "p_Kind=> ?, ";
            d += "p_ImmediateTrans=> ?, ";
            d += "p_ShowParamInsp=> ?, ";
            d += "p_NeedRequest=> ?, ";
            d += "p_RequestText=> ?, ";
            d += "p_RefreshMaster=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            cstm.setBigDecimal(2, aTransitionId);
            cstm.setString(3, aName);
            cstm.setString(4, aNote);
            cstm.setBigDecimal(5, aFromUserObjectId);
            cstm.setBigDecimal(6, aToUserObjectId);
            cstm.setBigDecimal(7, aKind);
            cstm.setBoolean(8, aImmediateTrans);
            cstm.setBoolean(9, aShowParamInsp);
            cstm.setBoolean(10, aNeedRequest);
            cstm.setString(11, aRequestText);
            cstm.setBoolean(12, aRefreshMaster);
            
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "modifyTransitionGeneral", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Same binding layout as modifyTransitionCurrentUser; only the member called differs.
     */
    public void modifyTransitionAnyUser(BigDecimal aTransitionId, String aName, String aNote, BigDecimal aFromUserObjectId, BigDecimal aToUserObjectId, BigDecimal aKind, boolean aImmediateTrans, boolean aShowParamInsp, boolean aNeedRequest, String aRequestText, boolean aRefreshMaster) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyTransitionAnyUser");
        try {
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            // Unlike addTransitionAnyUser, no user code is passed here. The binding layout matches
            // modifyTransitionGeneral.
            d += "obj.modifyTransitionAnyUser(";
            d += "p_TransitionId=> ?, ";
            d += "p_Name=> ?, ";
            d += "p_Note=> ?, ";
            d += "p_FromUserObjectId=> ?, ";
            d += "p_ToUserObjectId=> ?, ";
            d += "p_Kind=> ?, ";
            d += "p_ImmediateTrans=> ?, ";
            d += "p_ShowParamInsp=> ?, ";
            d += "p_NeedRequest=> ?, ";
            d += "p_RequestText=> ?, ";
            d += "p_RefreshMaster=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            cstm.setBigDecimal(2, aTransitionId);
            cstm.setString(3, aName);
            cstm.setString(4, aNote);
            cstm.setBigDecimal(5, aFromUserObjectId);
            cstm.setBigDecimal(6, aToUserObjectId);
            cstm.setBigDecimal(7, aKind);
            cstm.setBoolean(8, aImmediateTrans);
            cstm.setBoolean(9, aShowParamInsp);
            cstm.setBoolean(10, aNeedRequest);
            cstm.setString(11, aRequestText);
            cstm.setBoolean(12, aRefreshMaster);
            
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "modifyTransitionAnyUser", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Seven placeholders: g_id at 1, then the transition id and the five codes or values at 2 to
     * 7.
     */
    public void setTrDSToUOCurrentUser(BigDecimal aTransitionId, String aUserObjectParamCode, String aDSParamCode, String aDSColumnCode, String aContextCode, String aFixedValue) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "setTrDSToUOCurrentUser");
        try {
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "obj.setTrDSToUOCurrentUser(";
            d += "p_TransitionId=> ?, ";
            d += "p_UserObjectParamCode=> ?, ";
            d += "p_DSParamCode=> ?, ";
            d += "p_DSColumnCode=> ?, ";
            d += "p_ContextCode=> ?, ";
            d += "p_FixedValue=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            cstm.setBigDecimal(2, aTransitionId);
            cstm.setString(3, aUserObjectParamCode);
            cstm.setString(4, aDSParamCode);
            cstm.setString(5, aDSColumnCode);
            cstm.setString(6, aContextCode);
            cstm.setString(7, aFixedValue);
            
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "setTrDSToUOCurrentUser", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Same binding layout as setTrDSToUOCurrentUser; only the member called differs.
     */
    public void setTrDSToUOGeneral(BigDecimal aTransitionId, String aUserObjectParamCode, String aDSParamCode, String aDSColumnCode, String aContextCode, String aFixedValue) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "setTrDSToUOGeneral");
        try {
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "obj.setTrDSToUOGeneral(";
            d += "p_TransitionId=> ?, ";
            d += "p_UserObjectParamCode=> ?, ";
            d += "p_DSParamCode=> ?, ";
            d += "p_DSColumnCode=> ?, ";
            d += "p_ContextCode=> ?, ";
            d += "p_FixedValue=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            cstm.setBigDecimal(2, aTransitionId);
            cstm.setString(3, aUserObjectParamCode);
            cstm.setString(4, aDSParamCode);
            cstm.setString(5, aDSColumnCode);
            cstm.setString(6, aContextCode);
            cstm.setString(7, aFixedValue);
            
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "setTrDSToUOGeneral", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Same binding layout as setTrDSToUOCurrentUser; only the member called differs.
     */
    public void setTrDSToUOAnyUser(BigDecimal aTransitionId, String aUserObjectParamCode, String aDSParamCode, String aDSColumnCode, String aContextCode, String aFixedValue) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "setTrDSToUOAnyUser");
        try {
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "obj.setTrDSToUOAnyUser(";
            d += "p_TransitionId=> ?, ";
            d += "p_UserObjectParamCode=> ?, ";
            d += "p_DSParamCode=> ?, ";
            d += "p_DSColumnCode=> ?, ";
            d += "p_ContextCode=> ?, ";
            d += "p_FixedValue=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            cstm.setBigDecimal(2, aTransitionId);
            cstm.setString(3, aUserObjectParamCode);
            cstm.setString(4, aDSParamCode);
            cstm.setString(5, aDSColumnCode);
            cstm.setString(6, aContextCode);
            cstm.setString(7, aFixedValue);
            
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "setTrDSToUOAnyUser", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Two placeholders: g_id at 1 and the transition id at 2.
     */
    public void deleteTransitionCurrentUser(BigDecimal aTransitionId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteTransitionCurrentUser");
        try {
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "obj.deleteTransitionCurrentUser(";
            d += "p_TransitionId=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            cstm.setBigDecimal(2, aTransitionId);
            
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "deleteTransitionCurrentUser", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Same two-placeholder layout as deleteTransitionCurrentUser.
     */
    public void deleteTransitionGeneral(BigDecimal aTransitionId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteTransitionGeneral");
        try {
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "obj.deleteTransitionGeneral(";
            d += "p_TransitionId=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            cstm.setBigDecimal(2, aTransitionId);
            
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "deleteTransitionGeneral", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Same two-placeholder layout as deleteTransitionCurrentUser.
     */
    public void deleteTransitionAnyUser(BigDecimal aTransitionId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteTransitionAnyUser");
        try {
            String d = "declare obj dwh.TSRPSysUserTunes; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "obj.deleteTransitionAnyUser(";
            d += "p_TransitionId=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            cstm.setBigDecimal(2, aTransitionId);
            
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "deleteTransitionAnyUser", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }
    }
    
    /**
     * Both filters are passed through as given; how they match is decided by the PL/SQL member.
     * Returns the rows as a list and also keeps them in the field of the same name.
     */
    public ArrayList<TRSTransitionList> getCurrentUserTransitionList(String aFromUserObjectCodeFilter, String aToUOAMCodeFilter) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getCurrentUserTransitionList");
        try {
            String d = "declare obj  dwh.TSRPSysUserTunes ; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "obj.getCurrentUserTransitionList(";
            d += "p_fromuserobjectcodefilter=> ?, p_touoamcodefilter=> ?, p_resultset=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            cstm.setString(2, aFromUserObjectCodeFilter);
            cstm.setString(3, aToUOAMCodeFilter);
            
            // The cursor comes back as OUT parameter 4 and is read as a ResultSet through
            // getObject.
            cstm.registerOutParameter(4, OracleTypes.CURSOR);
            
            cstm.execute();
            
            ResultSet rs;
            // The rows are read before the outer finally closes the statement, because closing a
            // statement also closes its result sets. The inner finally closes rs first.
            rs = (ResultSet)cstm.getObject(4);
            try {
                // A new list replaces the field on every call, so lists returned earlier are not
                // changed later. If reading fails partway, the field keeps the rows read so far
                // while the exception propagates. An empty cursor yields an empty list, not null.
                this.getCurrentUserTransitionList = new ArrayList<TRSTransitionList>();
                while (rs.next()) {
                    TRSTransitionList r;
                    // Columns are read by position, so the cursor's select list must keep this
                    // order and these types. getBoolean returns false for a NULL column, so a NULL
                    // flag and a false flag look the same here.
                    r = new TRSTransitionList(rs.getBigDecimal(1)
                                            , rs.getString(2)
                                            , rs.getString(3)
                                            , rs.getBigDecimal(4)
                                            , rs.getString(5)
                                            , rs.getBigDecimal(6)
                                            , rs.getString(7)
                                            , rs.getBigDecimal(8)
                                            , rs.getBoolean(9)
                                            , rs.getString(10)
                                            , rs.getBoolean(11)
                                            , rs.getBoolean(12));
                    this.getCurrentUserTransitionList.add(r);
                }
            } finally {
                if (rs!=null)
                    rs.close();
            }
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "getCurrentUserTransitionList", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getCurrentUserTransitionList", this.getCurrentUserTransitionList);
        // The caller gets the field itself, so changes made to the returned list show up in the
        // field until the next call replaces it.
        return this.getCurrentUserTransitionList;
    }
    
    /**
     * Same binding and row layout as getCurrentUserTransitionList; only the member called and the
     * field filled differ.
     */
    public ArrayList<TRSTransitionList> getGeneralTransitionList(String aFromUserObjectCodeFilter, String aToUOAMCodeFilter) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "getGeneralTransitionList");
        try {
            String d = "declare obj  dwh.TSRPSysUserTunes ; begin obj := dwh.";
            d += this.getClassName();
            d += "(g_id => ?); ";
            
            d += "obj.getGeneralTransitionList(";
            d += "p_fromuserobjectcodefilter=> ?, p_touoamcodefilter=> ?, p_resultset=> ?);";
            d += "end;";

            cstm = this.getConnection().prepareCall(d);
            cstm.setBigDecimal(1, this.id);
            
            cstm.setString(2, aFromUserObjectCodeFilter);
            cstm.setString(3, aToUOAMCodeFilter);
            
            cstm.registerOutParameter(4, OracleTypes.CURSOR);
            
            cstm.execute();
            
            ResultSet rs;
            // Same order as in getCurrentUserTransitionList: the rows are read and rs is closed
            // before the statement is closed.
            rs = (ResultSet)cstm.getObject(4);
            try {
                this.getGeneralTransitionList = new ArrayList<TRSTransitionList>();
                while (rs.next()) {
                    TRSTransitionList r;
                    // Columns are read by position with the same twelve types as
                    // getCurrentUserTransitionList, so both cursors must keep one select-list
                    // layout.
                    r = new TRSTransitionList(rs.getBigDecimal(1)
                                            , rs.getString(2)
                                            , rs.getString(3)
                                            , rs.getBigDecimal(4)
                                            , rs.getString(5)
                                            , rs.getBigDecimal(6)
                                            , rs.getString(7)
                                            , rs.getBigDecimal(8)
                                            , rs.getBoolean(9)
                                            , rs.getString(10)
                                            , rs.getBoolean(11)
                                            , rs.getBoolean(12));
                    this.getGeneralTransitionList.add(r);
                }
            } finally {
                if (rs!=null)
                    rs.close();
            }
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "getGeneralTransitionList", e);
            throw e;
        } finally {
            if (cstm != null)
                cstm.close();
        }

        LOGGER.exiting(TObjectType.class.getName(), "getGeneralTransitionList", this.getGeneralTransitionList);
        return this.getGeneralTransitionList;
    }

}
