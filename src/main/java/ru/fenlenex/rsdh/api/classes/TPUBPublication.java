/*
 * Wraps one database publication object, identified by id, whose operations run as anonymous
 * PL/SQL blocks. Each block declares a dwh.TPUBPublication variable, builds it from the bound id
 * with the dwh constructor named by getClassName(), and calls the member routine with the same
 * name as the Java method. Inputs are bound by position, and outputs come back as out parameters
 * or a cursor. The template id and both row lists are loaded lazily and kept in fields until
 * refresh() clears them.
 */
package ru.fenlenex.rsdh.api.classes;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OracleTypes;

import ru.fenlenex.rsdh.api.rs.TRSStoredPublicationList;
import ru.fenlenex.rsdh.api.rs.TRSUserObjectParamLink;

public class TPUBPublication
    extends TBCLQueueObject
{
    /**
     * Set only as a side effect of getObjectInfo(); null means not yet read, so
     * getPublicationTemplateId() triggers a full info fetch.
     */
    protected java.math.BigDecimal publicationTemplateId;
    /**
     * Cache for getPubParamValueList(); null means not loaded, while an empty list means the
     * cursor returned no rows, and that empty list is still reused.
     */
    private java.util.ArrayList<ru.fenlenex.rsdh.api.rs.TRSUserObjectParamLink> getPubParamValueList;
    private java.util.ArrayList<ru.fenlenex.rsdh.api.rs.TRSStoredPublicationList> getStoredPublicationList;

    public TPUBPublication(java.math.BigDecimal id) {
        super(id);
    }
    
    public void refresh()
    {
        LOGGER.entering(TPUBPublication.class.getName(), "refresh");
        super.refresh();

        // Clearing the caches after the parent reset makes the next getter query the database
        // again instead of returning values read before the refresh.
        publicationTemplateId = null;
        getPubParamValueList = null; 
        getStoredPublicationList = null;
    }

    /**
     * Получить идентификатор шаблона публикации.
     * @return
     * @throws SQLException
     */
    public java.math.BigDecimal getPublicationTemplateId()
                throws SQLException
    {
        LOGGER.entering(TPUBPublication.class.getName(), "getPublicationTemplateId");
        
        // Null also results when the database returned NULL for the template id, so in that case
        // every call repeats the getObjectInfo() round trip.
        if (publicationTemplateId == null)       
            getObjectInfo();
        
        LOGGER.exiting(TObjectType.class.getName(), "getPublicationTemplateId", publicationTemplateId);
        return publicationTemplateId;
    }

    /**
     * Установить значение параметра публикации.
     * @param templParamCode        Код параметра шаблона публикации
     * @param paramValue            Требуемое значение параметра
     * @param pubObjParamCode       Код параметра публикации
     * @throws SQLException
     */
    public void setPubTemplParValue(String templParamCode, String paramValue,
                                     String pubObjParamCode)
                throws SQLException
    {
        LOGGER.entering(TPUBPublication.class.getName(), "setPubTemplParValue");
        String sql;
        try
        {
            // The variable type is always dwh.TPUBPublication, while the constructor called is dwh
            // plus getClassName(), so a subclass name builds a subtype instance held in the
            // base-type variable. Placeholder 1 is the id; placeholders 2 to 4 follow the Java
            // argument order.
            sql = "declare obj dwh."+TPUBPublication.class.getSimpleName() + "; begin obj := dwh."+getClassName()+
                "(g_id => ?); "+
                "obj.setPubTemplParValue("+
                "p_TemplParamCode=> ?, "+
                "p_ParamValue=> ?, "+
                "p_PubObjParamCode=> ?);"+
                "end;";

            // The statement is kept in the inherited cstm field rather than a local, so the
            // finally block can close it; calls on one instance share that field.
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, this.id);
            cstm.setString(2, templParamCode);
            cstm.setString(3, paramValue);
            cstm.setString(4, pubObjParamCode);
            cstm.execute();
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(), "setPubTemplParValue", e);
            throw e;        
        }
        finally 
        {
            if (cstm != null)
                cstm.close();
        }
    }    
    
    /**
     * Сохранить данные публикации.
     * @param queueDate             Дата начальной постановки публикации
     * @param paramValues           Значения параметров публикации
     * @param publicationData       Данные публикации
     * @throws SQLException
     */
    public void savePublication(java.sql.Timestamp queueDate,
                                String paramValues,
                                java.sql.Blob publicationData)
                throws SQLException
    {
        LOGGER.entering(TPUBPublication.class.getName(), "savePublication");
        String sql;
        try
        {
            // Same block shape as setPubTemplParValue; the routine receives the queue timestamp,
            // all parameter values as one string and the content as a BLOB, and returns nothing.
            sql = "declare obj dwh."+TPUBPublication.class.getSimpleName() + "; begin obj := dwh."+getClassName()+
                "(g_id => ?); "+
                "obj.savePublication("+
                "p_QueueDate=> ?, "+
                "p_ParamValues=> ?, "+
                "p_PublicationData=> ?);"+
                "end;";

            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, this.id);
            cstm.setTimestamp(2, queueDate);
            cstm.setString(3, paramValues);
            cstm.setBlob(4, publicationData);
            cstm.execute();
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(), "savePublication", e);
            throw e;        
        }
        finally 
        {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Reads every descriptive attribute in one call and writes them into fields, most of them
     * inherited; getPublicationTemplateId() relies on it to fill publicationTemplateId.
     */
    public void getObjectInfo()
                throws SQLException
    {
        LOGGER.entering(TPUBPublication.class.getName(), "getObjectInfo");
        String sql;
        try
        {
            // Placeholder 1 is the id; placeholders 2 to 11 are out parameters in the order code,
            // name, note, created, creator, interface id, period type, template id, date from,
            // date to, matching the registrations and reads below.
            sql = "declare obj dwh."+TPUBPublication.class.getSimpleName() + "; begin obj := dwh."+getClassName()+
                "(g_id => ?); "+
                "obj.getObjectInfo("+
                "p_Code=> ?, "+
                "p_Name=> ?, "+
                "p_Note=> ?, "+
                "p_Created=> ?, "+
                "p_Creator=> ?, "+
                "p_InterfaceId=> ?, "+
                "p_PeriodType=> ?, "+
                "p_PublicationTemplateId=> ?, "+
                "p_DateFrom=> ?, "+
                "p_DateTo=> ?);"+
                "end;";

            // Each out parameter must be registered before execute(); the JDBC type chosen here
            // decides which getter below reads it.
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, this.id);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.VARCHAR);
            cstm.registerOutParameter(5, Types.DATE);
            cstm.registerOutParameter(6, Types.VARCHAR);
            cstm.registerOutParameter(7, Types.NUMERIC);
            cstm.registerOutParameter(8, Types.NUMERIC);
            cstm.registerOutParameter(9, Types.NUMERIC);
            cstm.registerOutParameter(10, Types.DATE);
            cstm.registerOutParameter(11, Types.DATE);
            cstm.execute();
            this.code = cstm.getString(2);
            this.name = cstm.getString(3);
            this.note = cstm.getString(4);
            this.created = cstm.getTimestamp(5);
            this.creator = cstm.getString(6);
            this.interfaceClassId = cstm.getBigDecimal(7);
            this.periodType = cstm.getBigDecimal(8);
            // The only place publicationTemplateId is set; it is overwritten on every call, even
            // when it was already loaded.
            this.publicationTemplateId = cstm.getBigDecimal(9);
            this.dateFrom = cstm.getTimestamp(10);
            this.dateTo = cstm.getTimestamp(11);
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;        
        }
        finally 
        {
            if (cstm != null)
                cstm.close();
        }
    }    

    /**
     * Получить значения параметров публикации.
     * @return
     * @throws SQLException
     */
    public java.util.ArrayList<TRSUserObjectParamLink> getPubParamValueList()
                throws SQLException
    {
        LOGGER.entering(TPUBPublication.class.getName(), "getPubParamValueList");
        ResultSet ret1 = null;
        String sql;

        try
        {
            // A cached list, even an empty one, is returned without a database call. The outer
            // finally still runs on this early return and closes whatever statement cstm holds,
            // and JDBC makes closing an already closed statement a no-op.
            if (getPubParamValueList != null)        
            {
                LOGGER.exiting(TObjectType.class.getName(), "getPubParamValueList", getPubParamValueList);
                return getPubParamValueList;
            }

            sql = "declare obj  dwh."+ TPUBPublication.class.getSimpleName() + " ; begin obj := dwh."+getClassName()+
                "(g_id => ?); "+
                "obj.getPubParamValueList("+
                "p_resultset=> ?);"+
                "end;";

            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, this.id);
            // OracleTypes.CURSOR lets the Oracle driver return the REF CURSOR out parameter as a
            // ResultSet through getObject(2).
            cstm.registerOutParameter(2, OracleTypes.CURSOR);
            cstm.execute();
            ret1 = (ResultSet) cstm.getObject(2);

            try
            {
                // The list is stored in the cache field before any row is read; the catch below
                // resets the field if reading fails.
                getPubParamValueList = new java.util.ArrayList<TRSUserObjectParamLink>();

                while (ret1.next())
                {
                    // Columns are read by position, so the cursor's column order must match the
                    // constructor's argument order; getBoolean on column 9 turns SQL NULL into
                    // false.
                    TRSUserObjectParamLink row = new TRSUserObjectParamLink(
                            ret1.getBigDecimal(1),
                            ret1.getString(2),
                            ret1.getString(3),
                            ret1.getString(4),
                            ret1.getBigDecimal(5),
                            ret1.getString(6),
                            ret1.getString(7),
                            ret1.getString(8),
                            ret1.getBoolean(9));
                    getPubParamValueList.add(row);
                }
            }
            finally
            {
                // The cursor is closed in its own finally, before the statement, so it is released
                // even when mapping a row throws.
                if (ret1 != null)
                    ret1.close();
            }
        }
        catch (SQLException e)
        {
            // Resetting to null discards a partly filled list, so the next call reruns the whole
            // query instead of returning incomplete rows.
            getPubParamValueList = null;
            LOGGER.throwing(getClassName(), "getPubParamValueList", e);
            throw e;        
        }
        finally 
        {
            if (cstm != null)
                cstm.close();
        }
        
        LOGGER.exiting(TObjectType.class.getName(), "getPubParamValueList", getPubParamValueList);
        return getPubParamValueList;
    }

    /**
     * Получить актуальные значения параметров публикации.
     * @param queueDate             Дата формирования публикации
     * @return
     * @throws SQLException
     */
    public String getCurPubParamValues(java.sql.Timestamp queueDate)
                throws SQLException
    {
        LOGGER.entering(TPUBPublication.class.getName(), "getCurPubParamValues");
        String sql;
        try
        {
            // The member routine here is a function: placeholder 2 receives its return value,
            // which is why the queue date is bound at index 3 rather than 2.
            sql = "declare obj dwh."+TPUBPublication.class.getSimpleName() + "; begin obj := dwh."+getClassName()+
                "(g_id => ?); "+
                "? := obj.getCurPubParamValues("+
                "p_QueueDate=> ?);"+
                "end;";

            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, this.id);
            cstm.setTimestamp(3, queueDate);
            cstm.registerOutParameter(2, Types.VARCHAR);
            cstm.execute();
            
            return cstm.getString(2);
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(), "getCurPubParamValues", e);
            throw e;
        }
        finally 
        {
            if (cstm != null)
                cstm.close();
        }
    }    

    /**
     * Прочитать данные сохраненной публикации.
     * @param storedPublicationId   ИД сохраненной публикации
     * @param paramValues           Значения параметров, принятых при формировании публикации
     * @param publicationData       Данные публикации
     * @throws SQLException
     */
    public void getStoredPublication(java.math.BigDecimal storedPublicationId,
                                     String[] paramValues,
                                     java.sql.Blob[] publicationData)
                throws SQLException
    {
        LOGGER.entering(TPUBPublication.class.getName(), "getStoredPublication");
        String sql;
        try
        {
            // Placeholder 2 is the stored publication id; placeholders 3 and 4 are out parameters
            // for the parameter values string and the publication content.
            sql = "declare obj dwh."+TPUBPublication.class.getSimpleName() + "; begin obj := dwh."+getClassName()+
                "(g_id => ?); "+
                "obj.getStoredPublication("+
                "p_StoredPublicationId=> ?, "+
                "p_ParamValues=> ?, "+
                "p_PublicationData=> ?);"+
                "end;";

            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, storedPublicationId);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.BLOB);
            cstm.execute();
            // Results go into element 0 of the caller's arrays, so each array must be non-null
            // with length at least 1; otherwise the exception comes after the database call has
            // already run.
            paramValues[0] = cstm.getString(3);
            publicationData[0] = cstm.getBlob(4);
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(), "getStoredPublication", e);
            throw e;        
        }
        finally 
        {
            if (cstm != null)
                cstm.close();
        }
    }    

    /**
     * Получить список сохраненных публикаций.
     * @return
     * @throws SQLException
     */
    public java.util.ArrayList<TRSStoredPublicationList> getStoredPublicationList()
                throws SQLException
    {
        LOGGER.entering(TPUBPublication.class.getName(), "getStoredPublicationList");
        ResultSet ret1 = null;
        String sql;

        try
        {
            // As in getPubParamValueList, a cached list is returned as is; only refresh() or a
            // failed load clears it.
            if (getStoredPublicationList != null)        
            {
                LOGGER.exiting(TObjectType.class.getName(), "getStoredPublicationList", getStoredPublicationList);
                return getStoredPublicationList;
            }

            sql = "declare obj  dwh."+ TPUBPublication.class.getSimpleName() + " ; begin obj := dwh."+getClassName()+
                "(g_id => ?); "+
                "obj.getStoredPublicationList("+
                "p_resultset=> ?);"+
                "end;";

            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, this.id);
            cstm.registerOutParameter(2, OracleTypes.CURSOR);
            cstm.execute();
            ret1 = (ResultSet) cstm.getObject(2);

            try
            {
                getStoredPublicationList = new java.util.ArrayList<TRSStoredPublicationList>();

                while (ret1.next())
                {
                    // Four columns are mapped by position: a number, a timestamp, a string and a
                    // timestamp.
                    TRSStoredPublicationList row = new TRSStoredPublicationList(
                            ret1.getBigDecimal(1),
                            ret1.getTimestamp(2),
                            ret1.getString(3),
                            ret1.getTimestamp(4));
                    getStoredPublicationList.add(row);
                }
            }
            finally
            {
                if (ret1 != null)
                    ret1.close();
            }
        }
        catch (SQLException e)
        {
            // Clearing the cache keeps a failed or partly read list from being reused.
            getStoredPublicationList = null;
            LOGGER.throwing(getClassName(), "getStoredPublicationList", e);
            throw e;        
        }
        finally 
        {
            if (cstm != null)
                cstm.close();
        }
        
        LOGGER.exiting(TObjectType.class.getName(), "getStoredPublicationList", getStoredPublicationList);
        return getStoredPublicationList;
    }

    /**
     * Получить актуальные значения параметров шаблона публикации.
     * @param pubObjParamValues         Значения параметров публикации
     * @param pubTemplParamValues       Значения параметров шаблона публикации
     * @throws SQLException
     */
    public void getPubTemplParamValues(String pubObjParamValues,
                                       String[] pubTemplParamValues)
                throws SQLException
    {
        LOGGER.entering(TPUBPublication.class.getName(), "getPubTemplParamValues");
        String sql;
        try
        {
            // Placeholder 2 takes the publication parameter values as one string; the template
            // parameter values come back as one string in out parameter 3.
            sql = "declare obj dwh."+TPUBPublication.class.getSimpleName() + "; begin obj := dwh."+getClassName()+
                "(g_id => ?); "+
                "obj.getPubTemplParamValues("+
                "p_PUBObjectParamValues=> ?, "+
                "p_PubTemplParamValues=> ?);"+
                "end;";

            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, this.id);
            cstm.setString(2, pubObjParamValues);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.execute();
            // The result is handed back through element 0 of the caller's array, which must be
            // non-null and hold at least one element.
            pubTemplParamValues[0] = cstm.getString(3);
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(), "getPubTemplParamValues", e);
            throw e;        
        }
        finally 
        {
            if (cstm != null)
                cstm.close();
        }
    }    

}
