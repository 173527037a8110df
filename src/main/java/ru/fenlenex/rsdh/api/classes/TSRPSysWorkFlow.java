/*
 * Client-side wrapper for a workflow object in the database's dwh schema, identified by the id
 * given to the constructor. Every command builds an anonymous PL/SQL block that rebuilds the
 * database object by calling the constructor named by getClassName() with g_id bound to id, then
 * invokes the member procedure or function of the same name. The read commands bind their filters
 * and register an OUT cursor, copy each row by position into a result object, keep the list in a
 * field that refresh() clears, and return it. The write commands return the NUMERIC result of a
 * database function, or nothing. Each command stores its statement in the inherited cstm field and
 * closes it in finally before returning.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import ru.fenlenex.rsdh.api.rs.TRSObjectListHierarchy;
import ru.fenlenex.rsdh.api.rs.TRSWFLDocumentList;
import ru.fenlenex.rsdh.api.rs.TRSWFLExtendDocumentList;
import ru.fenlenex.rsdh.api.rs.TRSWFLProcessSchemeList;

/**
 * {@code TSRPSysWorkFlow}
 * Документооборот
 */
public class TSRPSysWorkFlow extends TSRPSystemObject {

    /**
     * Тип OUT-параметра для курсора (Oracle CURSOR)
     */
    private static final int CURSOR_TYPE = -10;

    /**
     * Создание ссылки на объект
     */
    public TSRPSysWorkFlow(BigDecimal gId) {
        super(gId);
    }

    /**
     * Массив объектов типа TRSWFLDocumentList -- Список документов
     */
    private ArrayList<TRSWFLDocumentList> getDocumentList;

    /**
     * Массив объектов типа TRSObjectListHierarchy -- Получение списка схем и документов
     */
    private ArrayList<TRSObjectListHierarchy> getSchemAndDocList;

    /**
     * Массив объектов типа TRSWFLExtendDocumentList -- Получение списка документов в работе у текущего пользователя
     */
    private ArrayList<TRSWFLExtendDocumentList> getCurUserWorkDocList;

    /**
     * Массив объектов типа TRSWFLExtendDocumentList -- Получение списка документов в работе у всех пользователей
     */
    private ArrayList<TRSWFLExtendDocumentList> getAllUserWorkDocList;

    /**
     * Массив объектов типа TRSWFLProcessSchemeList -- Список схем процессов
     */
    private ArrayList<TRSWFLProcessSchemeList> getProcessSchemeList;

    /**
     * Очистка состояния объекта
     */
    @Override
    public void refresh() {
        // Nulling the five list fields releases the last result of each query. The getters never
        // check these fields and run their query on every call.
        LOGGER.entering(TSRPSysWorkFlow.class.getName(), "refresh");
        super.refresh();
        getDocumentList = null;
        getSchemAndDocList = null;
        getCurUserWorkDocList = null;
        getAllUserWorkDocList = null;
        getProcessSchemeList = null;
    }

    /**
     * Команда получения данных для {@link #getDocumentList}
     */
    public ArrayList<TRSWFLDocumentList> getDocumentList(String schemefilter, String amfilter) throws SQLException {
        LOGGER.entering(TSRPSysWorkFlow.class.getName(), "getDocumentList");
        try {
            // The PL/SQL variable is declared as dwh.TSRPSysWorkFlow, while its value comes from
            // the constructor named by getClassName(). That name must therefore denote a
            // constructor whose result can be assigned to that variable.
            String sQuery = "declare obj  dwh.TSRPSysWorkFlow ; begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.getDocumentList("
                    + "p_schemefilter=> ?, "
                    + "p_amfilter=> ?, "
                    + "p_resultset=> ?);"
                    + "end;";
            
            // Placeholders are numbered in textual order: 1 is g_id, 2 and 3 are the scheme and
            // access filters, and 4 is the result cursor. A null filter is bound as SQL NULL, so
            // the database procedure decides what a missing filter means.
            cstm = getConnection().prepareCall(sQuery);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, schemefilter);
            cstm.setString(3, amfilter);
            // CURSOR_TYPE makes the driver return the ref cursor, which getObject(4) then yields
            // as a ResultSet once execute has run.
            cstm.registerOutParameter(4, CURSOR_TYPE);
            cstm.execute();

            ResultSet rs = (ResultSet) cstm.getObject(4);
            try {
                // The list is created only after execute succeeded, so a call that fails there
                // leaves the field with its previous value. An empty cursor yields an empty list,
                // not null.
                getDocumentList = new ArrayList<TRSWFLDocumentList>();
                while (rs.next()) {
                    // Nineteen columns are read strictly by position. If the procedure's cursor
                    // changes column order or types, this constructor call must change with it.
                    getDocumentList.add(new TRSWFLDocumentList(rs.getBigDecimal(1), rs.getString(2), rs.getString(3),
                            rs.getString(4), rs.getTimestamp(5), rs.getString(6),
                            rs.getBigDecimal(7), rs.getString(8), rs.getString(9),
                            rs.getBigDecimal(10), rs.getString(11), rs.getString(12),
                            rs.getBigDecimal(13), rs.getTimestamp(14), rs.getString(15),
                            rs.getString(16), rs.getString(17), rs.getString(18),
                            rs.getTimestamp(19)));
                }
            } finally {
                // The cursor is closed first; the statement that produced it is closed afterwards
                // by the outer finally.
                if (rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            // The exception is logged and rethrown unchanged, and the finally below still closes
            // the statement.
            LOGGER.throwing(getClassName(), "getDocumentList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getDocumentList", getDocumentList);
        // The list returned is the same object held in the field, so a caller who modifies it also
        // changes the field's contents.
        return getDocumentList;
    }
    
    /**
     * Calls the database function addProcessScheme and returns its result. In '? :=
     * obj.addProcessScheme(...)' the return placeholder comes second in the text. The indexes
     * therefore run 1 g_id, 2 the result, and 3 to 5 code, name and note; for example, the note is
     * bound at 5, not 4.
     */
    public BigDecimal addProcessScheme(String coden, String namen, String noten) throws SQLException {
        LOGGER.entering(TSRPSysWorkFlow.class.getName(), "addProcessScheme");
        try {
            String sQuery = "declare obj dwh.TSRPSysWorkFlow; begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "? := obj.addProcessScheme("
                    + "p_Code=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(sQuery);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, coden);
            cstm.setString(4, namen);
            cstm.setString(5, noten);
            // JDBC only needs the OUT registration before execute, so registering it after the
            // inputs works. The value is read back from index 2.
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();

            // The value is returned straight from the try block, and the finally still closes the
            // statement afterwards. A NULL function result comes back as null.
            return cstm.getBigDecimal(2);        
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addProcessScheme", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }
    
    /**
     * Same layout as addProcessScheme with two more inputs: the process scheme id at 6 and the
     * activate flag at 7. The function result stays at index 2.
     */
    public BigDecimal addDocument(String coden, String namen, String noten, BigDecimal psid, boolean activate) throws SQLException {
        LOGGER.entering(TSRPSysWorkFlow.class.getName(), "addDocument");
        try {
            String sQuery = "declare obj dwh.TSRPSysWorkFlow; begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "? := obj.addDocument("
                    + "p_Code=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?, "
                    + "p_ProcessSchemeID=> ?, "
                    + "p_Activate=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(sQuery);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, coden);
            cstm.setString(4, namen);
            cstm.setString(5, noten);
            cstm.setBigDecimal(6, psid);
            cstm.setBoolean(7, activate);
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();

            return cstm.getBigDecimal(2);        
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addDocument", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }
    
    /**
     * Runs the member procedure deleteProcessScheme with the scheme id at index 2. Nothing is
     * returned, and a database error surfaces as the rethrown SQLException.
     */
    public void deleteProcessScheme(BigDecimal schemeid) throws SQLException {
        LOGGER.entering(TSRPSysWorkFlow.class.getName(), "deleteProcessScheme");
        try {
            String sQuery = "declare obj dwh.TSRPSysWorkFlow; begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.deleteProcessScheme("
                    + "p_SchemeId=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(sQuery);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, schemeid);
            cstm.execute();
            
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteProcessScheme", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }
    
    /**
     * Same as deleteProcessScheme, but calls deleteDocument with the document id bound at index 2.
     */
    public void deleteDocument(BigDecimal documentid) throws SQLException {
        LOGGER.entering(TSRPSysWorkFlow.class.getName(), "deleteDocument");
        try {
            String sQuery = "declare obj dwh.TSRPSysWorkFlow; begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.deleteDocument("
                    + "p_DocumentId=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(sQuery);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, documentid);
            cstm.execute();
            
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteDocument", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }
    
    /**
     * Calls copyScheme with the source scheme id at 3 and the new code, name and note at 4 to 6.
     * It returns the function's NUMERIC result, read from index 2.
     */
    public BigDecimal copyScheme(BigDecimal schemeid, String coden, String namen, String noten) throws SQLException {
        LOGGER.entering(TSRPSysWorkFlow.class.getName(), "copyScheme");
        try {
            String sQuery = "declare obj dwh.TSRPSysWorkFlow; begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "? := obj.copyScheme("
                    + "p_SourceSchemeId=> ?, "
                    + "p_Code=> ?, "
                    + "p_Name=> ?, "
                    + "p_Note=> ?);"
                    + "end;";

            cstm = getConnection().prepareCall(sQuery);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(3, schemeid);
            cstm.setString(4, coden);
            cstm.setString(5, namen);
            cstm.setString(6, noten);
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();

            return cstm.getBigDecimal(2);        
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "copyScheme", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    } 
    
    /**
     * Команда получения данных для {@link #getSchemAndDocList}
     */
    public ArrayList<TRSObjectListHierarchy> getSchemAndDocList(String amfilter) throws SQLException {
        LOGGER.entering(TSRPSysWorkFlow.class.getName(), "getSchemAndDocList");
        try {
            String sQuery = "declare obj  dwh.TSRPSysWorkFlow ; begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.getSchemAndDocList("
                    + "p_amfilter=> ?, "
                    + "p_resultset=> ?);"
                    + "end;";
            
            // Only the access filter is bound here, at 2, so the cursor moves to index 3.
            cstm = getConnection().prepareCall(sQuery);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, amfilter);
            cstm.registerOutParameter(3, CURSOR_TYPE);
            cstm.execute();

            ResultSet rs = (ResultSet) cstm.getObject(3);
            try {
                getSchemAndDocList = new ArrayList<TRSObjectListHierarchy>();
                while (rs.next()) {
                    // Ten columns are read by position. The last one goes through rs.getBoolean,
                    // which turns SQL NULL into false.
                    getSchemAndDocList.add(new TRSObjectListHierarchy(rs.getBigDecimal(1), rs.getBigDecimal(2),
                            rs.getString(3), rs.getString(4), rs.getString(5),
                            rs.getString(6), rs.getTimestamp(7), rs.getString(8),
                            rs.getBigDecimal(9), rs.getBoolean(10)));
                }
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getSchemAndDocList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getSchemAndDocList", getSchemAndDocList);
        return getSchemAndDocList;
    }

    /**
     * Команда получения данных для {@link #getCurUserWorkDocList}
     */
    public ArrayList<TRSWFLExtendDocumentList> getCurUserWorkDocList(boolean currentuser, String namemask,
            BigDecimal schemeid, BigDecimal activity, String statenamemask,
            String commandnotemask, String lastuser, BigDecimal amid) throws SQLException {
        LOGGER.entering(TSRPSysWorkFlow.class.getName(), "getCurUserWorkDocList");
        try {
            String sQuery = "declare obj  dwh.TSRPSysWorkFlow ; begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.getCurUserWorkDocList("
                    + "p_currentuser=> ?, "
                    + "p_namemask=> ?, "
                    + "p_schemeid=> ?, "
                    + "p_activity=> ?, "
                    + "p_statenamemask=> ?, "
                    + "p_commandnotemask=> ?, "
                    + "p_lastuser=> ?, "
                    + "p_amid=> ?, "
                    + "p_resultset=> ?);"
                    + "end;";
            
            // Index layout: 1 is g_id, 2 is currentuser, 3 to 9 are the masks and ids in the order
            // of the PL/SQL text, and 10 is the cursor. Null String or BigDecimal filters are
            // bound as SQL NULL and interpreted by the database procedure.
            cstm = getConnection().prepareCall(sQuery);
            cstm.setBigDecimal(1, id);
            cstm.setBoolean(2, currentuser);
            cstm.setString(3, namemask);
            cstm.setBigDecimal(4, schemeid);
            cstm.setBigDecimal(5, activity);
            cstm.setString(6, statenamemask);
            cstm.setString(7, commandnotemask);
            cstm.setString(8, lastuser);
            cstm.setBigDecimal(9, amid);
            cstm.registerOutParameter(10, CURSOR_TYPE);
            cstm.execute();

            ResultSet rs = (ResultSet) cstm.getObject(10);
            try {
                getCurUserWorkDocList = new ArrayList<TRSWFLExtendDocumentList>();
                while (rs.next()) {
                    // Twenty-two columns are read by position. getAllUserWorkDocList uses the same
                    // mapping, so both must change together if either cursor's layout changes.
                    getCurUserWorkDocList.add(new TRSWFLExtendDocumentList(rs.getBigDecimal(1), rs.getString(2), rs.getString(3),
                            rs.getString(4), rs.getTimestamp(5), rs.getString(6),
                            rs.getBigDecimal(7), rs.getString(8), rs.getString(9),
                            rs.getBigDecimal(10), rs.getString(11), rs.getString(12),
                            rs.getBigDecimal(13), rs.getTimestamp(14), rs.getBigDecimal(15),
                            rs.getString(16), rs.getString(17), rs.getTimestamp(18),
                            rs.getString(19), rs.getString(20), rs.getString(21),
                            rs.getString(22)));
                }
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getCurUserWorkDocList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getCurUserWorkDocList", getCurUserWorkDocList);
        return getCurUserWorkDocList;
    }
    
    /**
     * Команда получения данных для {@link #getAllUserWorkDocList}
     */
    public ArrayList<TRSWFLExtendDocumentList> getAllUserWorkDocList(String namemask,
            BigDecimal schemeid, BigDecimal activity, String statenamemask,
            String commandnotemask, String lastuser, BigDecimal amid) throws SQLException {
        LOGGER.entering(TSRPSysWorkFlow.class.getName(), "getAllUserWorkDocList");
        try {
            String sQuery = "declare obj  dwh.TSRPSysWorkFlow ; begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.getAllUserWorkDocList("
                    + "p_namemask=> ?, "
                    + "p_schemeid=> ?, "
                    + "p_activity=> ?, "
                    + "p_statenamemask=> ?, "
                    + "p_commandnotemask=> ?, "
                    + "p_lastuser=> ?, "
                    + "p_amid=> ?, "
                    + "p_resultset=> ?);"
                    + "end;";
            
            // The filters match getCurUserWorkDocList without currentuser, so every index shifts
            // down by one. The masks and ids take 2 to 8 and the cursor takes 9; for example, amid
            // is 8 here but 9 there.
            cstm = getConnection().prepareCall(sQuery);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, namemask);
            cstm.setBigDecimal(3, schemeid);
            cstm.setBigDecimal(4, activity);
            cstm.setString(5, statenamemask);
            cstm.setString(6, commandnotemask);
            cstm.setString(7, lastuser);
            cstm.setBigDecimal(8, amid);
            cstm.registerOutParameter(9, CURSOR_TYPE);
            cstm.execute();

            ResultSet rs = (ResultSet) cstm.getObject(9);
            try {
                getAllUserWorkDocList = new ArrayList<TRSWFLExtendDocumentList>();
                while (rs.next()) {
                    // The row mapping is identical to getCurUserWorkDocList and relies on the same
                    // 22-column order.
                    getAllUserWorkDocList.add(new TRSWFLExtendDocumentList(rs.getBigDecimal(1), rs.getString(2), rs.getString(3),
                            rs.getString(4), rs.getTimestamp(5), rs.getString(6),
                            rs.getBigDecimal(7), rs.getString(8), rs.getString(9),
                            rs.getBigDecimal(10), rs.getString(11), rs.getString(12),
                            rs.getBigDecimal(13), rs.getTimestamp(14), rs.getBigDecimal(15),
                            rs.getString(16), rs.getString(17), rs.getTimestamp(18),
                            rs.getString(19), rs.getString(20), rs.getString(21),
                            rs.getString(22)));
                }
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getAllUserWorkDocList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getAllUserWorkDocList", getAllUserWorkDocList);
        return getAllUserWorkDocList;
    }
    
    /**
     * Команда получения данных для {@link #getProcessSchemeList}
     */
    public ArrayList<TRSWFLProcessSchemeList> getProcessSchemeList(String amfilter) throws SQLException {
        LOGGER.entering(TSRPSysWorkFlow.class.getName(), "getProcessSchemeList");
        try {
            String sQuery = "declare obj  dwh.TSRPSysWorkFlow ; begin "
                    + "obj := dwh." + getClassName() + "(g_id => ?); "
                    + "obj.getProcessSchemeList("
                    + "p_amfilter=> ?, "
                    + "p_resultset=> ?);"
                    + "end;";
            
            // As in getSchemAndDocList, the access filter is bound at 2 and the cursor at 3. Here
            // the rows become TRSWFLProcessSchemeList objects.
            cstm = getConnection().prepareCall(sQuery);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, amfilter);
            cstm.registerOutParameter(3, CURSOR_TYPE);
            cstm.execute();

            ResultSet rs = (ResultSet) cstm.getObject(3);
            try {
                getProcessSchemeList = new ArrayList<TRSWFLProcessSchemeList>();
                while (rs.next()) {
                    // Ten columns are read by position. The last is read with getBoolean, so a
                    // NULL value there becomes false.
                    getProcessSchemeList.add(new TRSWFLProcessSchemeList(rs.getBigDecimal(1), rs.getString(2), rs.getString(3),
                            rs.getString(4), rs.getTimestamp(5), rs.getString(6),
                            rs.getBigDecimal(7), rs.getString(8), rs.getString(9),
                            rs.getBoolean(10)));
                }
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getProcessSchemeList", e);
            throw e;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getProcessSchemeList", getProcessSchemeList);
        return getProcessSchemeList;
    }
} // End class
