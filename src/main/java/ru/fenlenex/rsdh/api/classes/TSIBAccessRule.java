/*
 * Loads one access rule from the database, along with the subjects and interface methods it grants
 * access to. getObjectInfo calls the database object's getObjectInfo procedure once and fills all
 * twelve scalar fields from its out parameters. Each scalar getter triggers that load only while
 * its own field is still null. The two list getters each run a separate procedure that returns a
 * cursor, copy its rows into an ArrayList and keep that list until refresh clears it. Every query
 * prepares a new statement in the inherited cstm field and closes it before returning.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSInterfaceMethodList;
import ru.fenlenex.rsdh.api.rs.TRSObjectList;

public class TSIBAccessRule extends TObjectType {

    protected String code;
    protected String name;
    protected String note;
    protected BigDecimal eventType;
    protected Boolean isActive;
    protected Boolean eventSubjectAlso;
    protected Boolean eventMethodAlso;
    protected BigDecimal accessStatus;
    protected BigDecimal eventFltClassId;
    protected BigDecimal eventFltSubjectISSId;
    protected BigDecimal eventFltMethodId;
    protected BigDecimal interfaceClassId;
    /**
     * Cached result of getAccessedSubjectList. Null means it is not loaded yet or the last load
     * failed, while an empty list means the cursor returned no rows.
     */
    private ArrayList<TRSObjectList> getAccessedSubjectList;
    /**
     * Cached result of getAccessedMethodList, with the same meaning of null and empty as the
     * subject list cache.
     */
    private ArrayList<TRSInterfaceMethodList> getAccessedMethodList;

    public TSIBAccessRule(BigDecimal id) {
        super(id);
    }

    /**
     * Resets all loaded attributes and both cached lists, so the next getter call loads them again.
     */
    @Override
    public void refresh() {
    	LOGGER.entering(TSIBAccessRule.class.getName(), "refresh");
        super.refresh();

        code = null;
        name = null;
        note = null;
        eventType = null;
        isActive = null;
        eventSubjectAlso = null;
        eventMethodAlso = null;
        accessStatus = null;
        eventFltClassId = null;
        eventFltSubjectISSId = null;
        eventFltMethodId = null;
        interfaceClassId = null;
        getAccessedSubjectList = null;
        getAccessedMethodList = null;
    }

    public String getCode() throws SQLException {
    	LOGGER.entering(TSIBAccessRule.class.getName(), "getCode");
    	if (code == null) {
            getObjectInfo();
        }
    	LOGGER.exiting(TObjectType.class.getName(), "getCode", code);
        return code;
    }

    public String getName() throws SQLException {
    	LOGGER.entering(TSIBAccessRule.class.getName(), "getName");
    	if (name == null) {
            getObjectInfo();
        }
    	LOGGER.exiting(TObjectType.class.getName(), "getName", name);
        return name;
    }

    public String getNote() throws SQLException {
    	LOGGER.entering(TSIBAccessRule.class.getName(), "getNote");
    	if (note == null) {
            getObjectInfo();
        }
    	LOGGER.exiting(TObjectType.class.getName(), "getNote", note);
        return note;
    }

    public BigDecimal getEventType() throws SQLException {
    	LOGGER.entering(TSIBAccessRule.class.getName(), "getEventType");
    	if (eventType == null) {
            getObjectInfo();
        }
    	LOGGER.exiting(TObjectType.class.getName(), "getEventType", eventType);
        return eventType;
    }

    /**
     * Unboxes the cached Boolean. After a successful load it is never null, because getBoolean
     * turns a database NULL into false, so a second call does not query again.
     */
    public boolean isIsActive() throws SQLException {
    	LOGGER.entering(TSIBAccessRule.class.getName(), "isIsActive");
    	if (isActive == null) {
            getObjectInfo();
        }
    	LOGGER.exiting(TObjectType.class.getName(), "isIsActive", isActive);
        return isActive;
    }

    /**
     * As with isIsActive, a NULL flag in the database reads as false and is cached.
     */
    public boolean isEventSubjectAlso() throws SQLException {
    	LOGGER.entering(TSIBAccessRule.class.getName(), "isEventSubjectAlso");
    	if (eventSubjectAlso == null) {
            getObjectInfo();
        }
    	LOGGER.exiting(TObjectType.class.getName(), "isEventSubjectAlso", eventSubjectAlso);
        return eventSubjectAlso;
    }

    public boolean isEventMethodAlso() throws SQLException {
    	LOGGER.entering(TSIBAccessRule.class.getName(), "isEventMethodAlso");
    	if (eventMethodAlso == null) {
            getObjectInfo();
        }
    	LOGGER.exiting(TObjectType.class.getName(), "isEventMethodAlso", eventMethodAlso);
        return eventMethodAlso;
    }

    public BigDecimal getAccessStatus() throws SQLException {
    	LOGGER.entering(TSIBAccessRule.class.getName(), "getAccessStatus");
    	if (accessStatus == null) {
            getObjectInfo();
        }
    	LOGGER.exiting(TObjectType.class.getName(), "getAccessStatus", accessStatus);
        return accessStatus;
    }

    public BigDecimal getEventFltClassId() throws SQLException {
    	LOGGER.entering(TSIBAccessRule.class.getName(), "getEventFltClassId");
    	if (eventFltClassId == null) {
            getObjectInfo();
        }
    	LOGGER.exiting(TObjectType.class.getName(), "getEventFltClassId", eventFltClassId);
        return eventFltClassId;
    }

    public BigDecimal getEventFltSubjectISSId() throws SQLException {
    	LOGGER.entering(TSIBAccessRule.class.getName(), "getEventFltSubjectISSId");
    	if (eventFltSubjectISSId == null) {
            getObjectInfo();
        }
    	LOGGER.exiting(TObjectType.class.getName(), "getEventFltSubjectISSId", eventFltSubjectISSId);
        return eventFltSubjectISSId;
    }

    public BigDecimal getEventFltMethodId() throws SQLException {
    	LOGGER.entering(TSIBAccessRule.class.getName(), "getEventFltMethodId");
    	if (eventFltMethodId == null) {
            getObjectInfo();
        }
    	LOGGER.exiting(TObjectType.class.getName(), "getEventFltMethodId", eventFltMethodId);
        return eventFltMethodId;
    }

    /**
     * The value comes from the p_InterfaceId out parameter of the load procedure.
     */
    public BigDecimal getInterfaceClassId() throws SQLException {
    	LOGGER.entering(TSIBAccessRule.class.getName(), "getInterfaceClassId");
    	if (interfaceClassId == null) {
            getObjectInfo();
        }
    	LOGGER.exiting(TObjectType.class.getName(), "getInterfaceClassId", interfaceClassId);
        return interfaceClassId;
    }

    /**
     * The first call queries the database and builds one TRSObjectList from each cursor row. Later
     * calls return the same cached list object until refresh clears it.
     */
    public ArrayList<TRSObjectList> getAccessedSubjectList() throws SQLException {
    	LOGGER.entering(TSIBAccessRule.class.getName(), "getAccessedSubjectList");
    	try {
	    	// The early return sits inside the try, so the finally below still runs and closes
	    	// cstm. If cstm is already closed from an earlier call, closing it again has no
	    	// effect.
	    	if (getAccessedSubjectList != null) {
	            LOGGER.exiting(TObjectType.class.getName(), "getAccessedSubjectList", getAccessedSubjectList);
	    		return getAccessedSubjectList;
	    	}
	
	        String str = "declare obj  dwh.TSIBAccessRule ; " +
	                        "begin obj := dwh." + getClassName() + "(g_id => ?); obj.getAccessedSubjectList(" +
	                        "p_resultset=> ?);" +
	                        "end;";
	        cstm = getConnection().prepareCall(str);
	
	        cstm.setBigDecimal(1, id);
	        // The procedure returns an Oracle REF CURSOR, which the driver hands back as a
	        // ResultSet through getObject.
	        cstm.registerOutParameter(2, OracleTypes.CURSOR);
	
	        cstm.execute();
	
	        ResultSet resultSet = (ResultSet)cstm.getObject(2);
	        try {
	            // The list is assigned before the rows are read, so if reading fails midway the
	            // catch below resets it to null rather than caching a partial list.
	            getAccessedSubjectList = new ArrayList<TRSObjectList>();
	            while (resultSet.next()) {
	
	                // Columns 1 and 2 are read as numbers, 3 to 6 and 8 as text, 7 as a timestamp
	                // and 9 as a boolean, matching the argument order of the TRSObjectList
	                // constructor.
	                getAccessedSubjectList.add(new TRSObjectList(resultSet.getBigDecimal(1),
	                    resultSet.getBigDecimal(2),
	                    resultSet.getString(3),
	                    resultSet.getString(4),
	                    resultSet.getString(5),
	                    resultSet.getString(6),
	                    resultSet.getTimestamp(7),
	                    resultSet.getString(8),
	                    resultSet.getBoolean(9)));
	            }
	        } finally {
	            // The cursor's result set is closed here, before the outer finally closes the
	            // statement that produced it.
	            if(resultSet != null) resultSet.close();
	        }
    	}
		catch (SQLException e) {
			// Clearing the cache on failure makes the next call query again instead of returning
			// rows from an incomplete read.
			getAccessedSubjectList = null;
			LOGGER.throwing(this.getClassName(), "getAccessedSubjectList", e);
			throw e;
		} finally {
            if (cstm != null)
                cstm.close();
        }

    	LOGGER.exiting(TObjectType.class.getName(), "getAccessedSubjectList", getAccessedSubjectList);
        return getAccessedSubjectList;
    }

    /**
     * Follows the same flow as getAccessedSubjectList. Each cursor row gives two numeric and two
     * text columns for a TRSInterfaceMethodList, and the result is cached in its own field.
     */
    public ArrayList<TRSInterfaceMethodList> getAccessedMethodList() throws SQLException {
    	LOGGER.entering(TSIBAccessRule.class.getName(), "getAccessedMethodList");
    	try {
	    	if (getAccessedMethodList != null){
	            LOGGER.exiting(TObjectType.class.getName(), "getAccessedMethodList", getAccessedMethodList);
	    		return getAccessedMethodList;
	    	}
	
	        String str = "declare obj  dwh.TSIBAccessRule ; " +
	                        "begin obj := dwh." + getClassName() + "(g_id => ?); obj.getAccessedMethodList(" +
	                        "p_resultset=> ?);" +
	                        "end;";
	        cstm = getConnection().prepareCall(str);
	
	        cstm.setBigDecimal(1, id);
	        cstm.registerOutParameter(2, OracleTypes.CURSOR);
	
	        cstm.execute();
	
	        ResultSet resultSet = (ResultSet)cstm.getObject(2);
	        try {
	            getAccessedMethodList = new ArrayList<>();
	            while (resultSet.next()) {
	
	                getAccessedMethodList.add(new TRSInterfaceMethodList(resultSet.getBigDecimal(1),
	                    resultSet.getBigDecimal(2),
	                    resultSet.getString(3),
	                    resultSet.getString(4)));
	            }
	        } finally {
	            if(resultSet != null) resultSet.close();
	        }
    	}
		catch (SQLException e) {
			// Resets the partly filled list so a failed read is not cached.
			getAccessedMethodList = null;
			LOGGER.throwing(this.getClassName(), "getAccessedMethodList", e);
			throw e;
		} finally {
            if (cstm != null)
                cstm.close();
        }
    	LOGGER.exiting(TObjectType.class.getName(), "getAccessedMethodList", getAccessedMethodList);
        return getAccessedMethodList;
    }

    /**
     * Fills all twelve scalar fields in one round trip. Placeholder 1 is the id, and out
     * parameters 2 to 13 follow the named arguments in the string. For example, index 9 is
     * p_EventFltMethodId and index 10 is p_EventFltSubjectISSId, and the reads below must keep
     * that same mapping.
     */
    public void getObjectInfo() throws SQLException {
    	LOGGER.entering(TSIBAccessRule.class.getName(), "getObjectInfo");
        try {
            String str = "declare obj dwh.TSIBAccessRule; " +
                            "begin obj := dwh." + getClassName() + "(g_id => ?); obj.getObjectInfo(" +
                            "p_Code=> ?, " +
                            "p_Name=> ?, " +
                            "p_Note=> ?, " +
                            "p_EventType=> ?, " +
                            "p_EventSubjectAlso=> ?, " +
                            "p_EventMethodAlso=> ?, " +
                            "p_EventFltClassId=> ?, " +
                            "p_EventFltMethodId=> ?, " +
                            "p_EventFltSubjectISSId=> ?, " +
                            "p_AccessStatus=> ?, " +
                            "p_IsActive=> ?, " +
                            "p_InterfaceId=> ?);" +
                            "end;";
            cstm = getConnection().prepareCall(str);

            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.VARCHAR);
            // The three flags, at indexes 6, 7 and 12, are registered as NUMERIC and read back
            // with getBoolean, which gives false for 0 or NULL and true for 1.
            cstm.registerOutParameter(5, Types.NUMERIC);
            cstm.registerOutParameter(6, Types.NUMERIC);
            cstm.registerOutParameter(7, Types.NUMERIC);
            cstm.registerOutParameter(8, Types.NUMERIC);
            cstm.registerOutParameter(9, Types.NUMERIC);
            cstm.registerOutParameter(10, Types.NUMERIC);
            cstm.registerOutParameter(11, Types.NUMERIC);
            cstm.registerOutParameter(12, Types.NUMERIC);
            cstm.registerOutParameter(13, Types.NUMERIC);

            cstm.execute();

            // Text and number outputs that come back NULL stay null, so their getters query again
            // on the next call. The three flags never stay null.
            code = cstm.getString(2);
            name = cstm.getString(3);
            note = cstm.getString(4);
            eventType = cstm.getBigDecimal(5);
            eventSubjectAlso = cstm.getBoolean(6);
            eventMethodAlso = cstm.getBoolean(7);
            eventFltClassId = cstm.getBigDecimal(8);
            eventFltMethodId = cstm.getBigDecimal(9);
            eventFltSubjectISSId = cstm.getBigDecimal(10);
            accessStatus = cstm.getBigDecimal(11);
            isActive = cstm.getBoolean(12);
            interfaceClassId = cstm.getBigDecimal(13);
        }
        catch (SQLException e) {
			LOGGER.throwing(this.getClassName(), "getObjectInfo", e);
			throw e;
		} finally {
            if (cstm != null)
                cstm.close();
        }
    }


}
