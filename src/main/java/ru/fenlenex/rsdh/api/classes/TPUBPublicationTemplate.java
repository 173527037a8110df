/*
 * Wraps one database publication template object. Each method runs an anonymous PL/SQL block that
 * declares a dwh.TPUBPublicationTemplate variable, builds it from this object's id with the dwh
 * constructor named by getClassName(), and calls the member routine of the same name. Parameters
 * can be added, with the database function's number returned, or deleted by code. The template's
 * publications are read through a cursor. The inherited cstm field holds each call's statement and
 * is closed in every finally block.
 */
package ru.fenlenex.rsdh.api.classes;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OracleTypes;

import ru.fenlenex.rsdh.api.rs.TRSQueueObjectList;

public class TPUBPublicationTemplate
    extends TBCLUserObject
{

    /**
     * Holds the list from the most recent getPublicationList call; it is never checked before
     * querying, so it only keeps the last result until refresh() clears it.
     */
    private java.util.ArrayList<TRSQueueObjectList> getPublicationList;

    public TPUBPublicationTemplate(java.math.BigDecimal id) {
        super(id);
    }

    public void refresh()
    {
        LOGGER.entering(TPUBPublicationTemplate.class.getName(), "refresh");
        super.refresh();

        getPublicationList = null;
    }    

    /**
     * Добавить параметр публикации
     * @param paramCode             Код параметра
     * @param name                  Наименование параметра
     * @param isMandatory           Признак обязательности параметра
     * @param dimCode               Код измерения
     * @param dimColCode            Код расшифровываемой колонки
     * @param vdMultiSelect         Признак множественного выбора
     * @param defValue              Значение по умолчанию
     * @param domainCode            Код домена значений
     * @param note                  Примечание
     * @return
     * @throws SQLException
     */
    public java.math.BigDecimal addPublicationParam(String paramCode,
                                                    String name,
                                                    boolean isMandatory,
                                                    String dimCode,
                                                    String dimColCode,
                                                    boolean vdMultiSelect,
                                                    String defValue,
                                                    String domainCode,
                                                    String note)
                throws SQLException
    {
        LOGGER.entering(TPUBPublicationTemplate.class.getName(), "addPublicationParam");
        String sql;
        try
        {
            // addPublicationParam is a function on the database side: placeholder 2 receives its
            // return value, and placeholders 3 to 11 carry the nine arguments in the order of the
            // Java signature.
            sql = "declare obj dwh."+TPUBPublicationTemplate.class.getSimpleName() + "; begin obj := dwh."+getClassName()+
                "(g_id => ?); "+
                "? := obj.addPublicationParam("+
                "p_ParamCode=> ?, "+
                "p_Name=> ?, "+
                "p_IsMandatory=> ?, "+
                "p_DimCode=> ?, "+
                "p_DimColCode=> ?, "+
                "p_VDMultiSelect=> ?, "+
                "p_DefValue=> ?, "+
                "p_DomainCode=> ?, "+
                "p_Note=> ?);"+
                "end;";

            cstm = getConnection().prepareCall(sql);
            // Binding order does not matter, but every index from 1 to 11 must be set or
            // registered before execute().
            cstm.setBigDecimal(1, this.id);
            cstm.setString(3, paramCode);
            cstm.setString(4, name);
            cstm.setBoolean(5, isMandatory);
            cstm.setString(6, dimCode);
            cstm.setString(7, dimColCode);
            cstm.setBoolean(8, vdMultiSelect);
            cstm.setString(9, defValue);
            cstm.setString(10, domainCode);
            cstm.setString(11, note);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            
            // Returns the number produced by the database function; SQL NULL comes back as null.
            return cstm.getBigDecimal(2);
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(), "addPublicationParam", e);
            throw e;
        }
        finally 
        {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Удалить параметр публикации
     * @param paramCode             Код параметра
     * @throws SQLException
     */
    public void deletePublicationParam(String paramCode)
                throws SQLException
    {
        LOGGER.entering(TPUBPublicationTemplate.class.getName(), "deletePublicationParam");
        String sql;
        try
        {
            // Deletion is by parameter code, not by id, and the routine returns nothing, so
            // success is shown only by the absence of an SQLException.
            sql = "declare obj dwh."+TPUBPublicationTemplate.class.getSimpleName() + "; begin obj := dwh."+getClassName()+
                "(g_id => ?); "+
                "obj.deletePublicationParam("+
                "p_ParamCode=> ?);"+
                "end;";

            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, this.id);
            cstm.setString(2, paramCode);
            cstm.execute();
        }
        catch (SQLException e)
        {
            LOGGER.throwing(getClassName(), "deletePublicationParam", e);
            throw e;        
        }
        finally 
        {
            if (cstm != null)
                cstm.close();
        }
    }

    /**
     * Получить список публикаций для шаблона публикации.
     * @param publicationAmFilter
     * @return
     * @throws SQLException
     */
    public java.util.ArrayList<TRSQueueObjectList> getPublicationList(String publicationAmFilter)
                throws SQLException
    {
        LOGGER.entering(TPUBPublicationTemplate.class.getName(), "getPublicationList");
        ResultSet ret1 = null;
        String sql;

        try
        {
            // The filter string at placeholder 2 is passed through unchanged; rows come back
            // through the cursor registered at placeholder 3.
            sql = "declare obj  dwh."+ TPUBPublicationTemplate.class.getSimpleName() + " ; begin obj := dwh."+getClassName()+
                "(g_id => ?); "+
                "obj.getPublicationList("+
                "p_publicationamfilter=> ?, "+
                "p_resultset=> ?);"+
                "end;";

            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, this.id);
            cstm.setString(2, publicationAmFilter);
            cstm.registerOutParameter(3, OracleTypes.CURSOR);
            cstm.execute();
            ret1 = (ResultSet) cstm.getObject(3);

            try
            {
                // A new list is created and stored in the field before rows are read, replacing
                // any earlier result on each call.
                getPublicationList = new java.util.ArrayList<TRSQueueObjectList>();

                while (ret1.next())
                {
                    // Thirteen columns are mapped by position, so the cursor's column order must
                    // match the constructor; getBoolean on column 13 turns SQL NULL into false.
                    TRSQueueObjectList row = new TRSQueueObjectList(
                            ret1.getBigDecimal(1),
                            ret1.getBigDecimal(2),
                            ret1.getString(3),
                            ret1.getString(4),
                            ret1.getString(5),
                            ret1.getString(6),
                            ret1.getBigDecimal(7),
                            ret1.getTimestamp(8),
                            ret1.getTimestamp(9),
                            ret1.getTimestamp(10),
                            ret1.getString(11),
                            ret1.getBigDecimal(12),
                            ret1.getBoolean(13));
                    getPublicationList.add(row);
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
            // The field is left as it is on failure; a later call builds a fresh list from
            // scratch.
            LOGGER.throwing(getClassName(), "getPublicationList", e);
            throw e;        
        }
        finally 
        {
            if (cstm != null)
                cstm.close();
        }
        
        LOGGER.exiting(TObjectType.class.getName(), "getPublicationList", getPublicationList);
        // The returned reference is the field itself, so a later call replaces the field but not
        // lists already handed out.
        return getPublicationList;
    }
    
    
}
