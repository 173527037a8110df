/*
 * Mirrors a database graph-template object: each call sends an anonymous PL/SQL block that
 * rebuilds the object as dwh.<getClassName()>(g_id => ?) from this instance's id and then invokes
 * one of its member procedures or functions with named parameters. The display settings are read
 * lazily: a getter that finds its field null calls getObjectInfo(), which loads all of them plus
 * the inherited code, name and note in one round trip, and refresh() nulls them so the next getter
 * reloads. Series edits are write-through calls that keep no local state. The series list is
 * cached until refresh(), and getData hands an open cursor back to the caller.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import ru.fenlenex.rsdh.api.classes.objtypes.TGUIColor;
import ru.fenlenex.rsdh.api.classes.objtypes.TGUIFont;
import ru.fenlenex.rsdh.api.rs.TRSGraphSeriesList;

public class TPUBGraphTemplate extends TPUBPublicationTemplate {
    public TPUBGraphTemplate (BigDecimal id) {
        super(id);
    }

    /**
     * Cached display settings, where null means either not loaded yet or cleared by refresh(); a
     * null in any one of them makes its getter reload every field through getObjectInfo().
     */
    protected Boolean gUI3D;
    protected Boolean gUIShowLegend;
    protected Boolean gUIShowMarks;
    protected BigDecimal defSeriesType;
    protected String vAxeCaption;
    protected Boolean vAxeIsDate;
    protected String hAxeCaption;
    protected Boolean hAxeIsDate;
    protected BigDecimal marksType;
    
    /**
     * Fonts arrive as DWH.TGUIFONT structs and are cast to TGUIFont in getObjectInfo; a font
     * stored as SQL NULL stays null here, so its getter calls getObjectInfo again on every call.
     */
    protected TGUIFont gUIFontCaption;
    protected TGUIFont gUIFontLegend;
    protected TGUIFont gUIFontMarks;
    protected TGUIFont gUIFontVAxe;
    protected TGUIFont gUIFontHAxe;

    /**
     * Series rows from the last successful getGraphSeriesList() call, handed out as the same list
     * instance until refresh() or a failed load sets the field back to null.
     */
    private ArrayList<TRSGraphSeriesList> getGraphSeriesList;

    @Override
    public void refresh() {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"refresh");
        // Base state is cleared first, then the fields below are nulled so that each lazy getter
        // and getGraphSeriesList() fetch fresh data on next use; nothing is queried here.
        super.refresh();
        this.getGraphSeriesList = null;
        this.gUI3D = null;
        this.gUIShowLegend = null;
        this.gUIShowMarks = null;
        this.gUIFontCaption = null;
        this.gUIFontLegend = null;
        this.gUIFontMarks = null;
        this.vAxeCaption = null;
        this.hAxeCaption = null;
        this.vAxeIsDate = null;
        this.hAxeIsDate = null;
        this.gUIFontVAxe = null;
        this.gUIFontHAxe = null;
        this.defSeriesType = null;
        this.marksType = null;
    }
    
    public boolean isGUI3D() throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"isGUI3D");
        // A null flag triggers one full getObjectInfo() load; getBoolean turns SQL NULL into
        // false, so the field is set afterwards and unboxing it to the primitive return is
        // possible.
        if(gUI3D==null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(),"isGUI3D", gUI3D);
        return gUI3D;
    }
    
    public boolean isGUIShowLegend() throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"isGUIShowLegend");
        if(gUIShowLegend==null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(),"isGUIShowLegend", gUIShowLegend);
        return gUIShowLegend;
    }
    
    public boolean isGUIShowMarks() throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"isGUIShowMarks");
        if(gUIShowMarks==null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(),"isGUIShowMarks", gUIShowMarks);
        return gUIShowMarks;
    }
    
    public TGUIFont getGUIFontCaption() throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"getGUIFontCaption");
        // A font stored as SQL NULL comes back null, and because null is also the not-loaded
        // marker, each later call queries the database again.
        if(gUIFontCaption==null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(),"getGUIFontCaption", gUIFontCaption);
        return gUIFontCaption;
    }
    
    public TGUIFont getGUIFontLegend() throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"getGUIFontLegend");
        if(gUIFontLegend==null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(),"getGUIFontLegend", gUIFontLegend);
        return gUIFontLegend;
    }
    
    public TGUIFont getGUIFontMarks() throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"getGUIFontMarks");
        if(gUIFontMarks==null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(),"getGUIFontMarks", gUIFontMarks);
        return gUIFontMarks;
    }
    
    public BigDecimal getDefSeriesType() throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"getDefSeriesType");
        // getBigDecimal returns null for SQL NULL, so a template without a default series type
        // reloads all settings on each call to this getter.
        if(defSeriesType==null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(),"getDefSeriesType", defSeriesType);
        return defSeriesType;
    }
    
    public String getVAxeCaption() throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"getVAxeCaption");
        // A caption stored as SQL NULL behaves the same way: it is returned as null after another
        // full getObjectInfo() call.
        if(vAxeCaption==null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(),"getVAxeCaption", vAxeCaption);
        return vAxeCaption;
    }
    
    public boolean isVAxeIsDate() throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"isVAxeIsDate");
        // As with the other flags, a stored 0 reads back as false.
        if(vAxeIsDate==null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(),"isVAxeIsDate", vAxeIsDate);
        return vAxeIsDate;
    }
    
    public TGUIFont getGUIFontVAxe() throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"getGUIFontVAxe");
        if(gUIFontVAxe==null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(),"getGUIFontVAxe", gUIFontVAxe);
        return gUIFontVAxe;
    }
    
    public String getHAxeCaption() throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"getHAxeCaption");
        if(hAxeCaption==null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(),"getHAxeCaption", hAxeCaption);
        return hAxeCaption;
    }
    
    public boolean isHAxeIsDate() throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"isHAxeIsDate");
        if(hAxeIsDate==null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(),"isHAxeIsDate", hAxeIsDate);
        return hAxeIsDate;
    }
    
    public TGUIFont getGUIFontHAxe() throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"getGUIFontHAxe");
        if(gUIFontHAxe==null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(),"getGUIFontHAxe", gUIFontHAxe);
        return gUIFontHAxe;
    }
    
    public BigDecimal getMarksType() throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"getMarksType");
        if(marksType==null) getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(),"getMarksType", marksType);
        return marksType;
    }
    
    /**
     * Overwrites all template settings in one call; the cached fields are left as they are, so
     * getters keep returning the earlier values until refresh() is called.
     */
    public void modifyGraphTemplate (
        String code,
        String name,
        String note,
        boolean is3D, 
        boolean showLegend,
        boolean showMarks,
        TGUIFont fontCaption,
        TGUIFont fontLegend,
        TGUIFont fontMarks,
        String vAxeCaption,
        String hAxeCaption,
        boolean vAxeIsDate,
        boolean hAxeIsDate,
        TGUIFont fontVAxe,
        TGUIFont fontHAxe,
        BigDecimal defSeriesType,
        BigDecimal marksType
    ) throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"modifyGraphTemplate");

        try {
            // Only getClassName() is spliced into the text and every value is bound; placeholder 1
            // holds the object id, so the argument list starts at 2.
            String sql = new StringBuilder()
                    .append("declare obj dwh.TPUBGraphTemplate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                    .append("obj.modifyGraphTemplate(")
                    .append("p_Code=> ?, ")
                    .append("p_Name=> ?, ")
                    .append("p_Note=> ?, ")
                    .append("p_GUI3D=> ?, ")
                    .append("p_GUIShowLegend=> ?, ")
                    .append("p_GUIShowMarks=> ?, ")
                    .append("p_GUIFontCaption=> ?, ")
                    .append("p_GUIFontLegend=> ?, ")
                    .append("p_GUIFontMarks=> ?, ")
                    .append("p_VAxeCaption=> ?, ")
                    .append("p_HAxeCaption=> ?, ")
                    .append("p_VAxeIsDate=> ?, ")
                    .append("p_HAxeIsDate=> ?, ")
                    .append("p_GUIFontVAxe=> ?, ")
                    .append("p_GUIFontHAxe=> ?, ")
                    .append("p_DefSeriesType=> ?, ")
                    .append("p_MarksType=> ?")
                    .append(");end;")
                    .toString();

            // cstm is an inherited field, so this statement replaces whatever it held; the finally
            // block closes it on success and failure alike.
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, code);
            cstm.setString(3, name);
            cstm.setString(4,note);
            cstm.setBoolean(5,is3D);
            cstm.setBoolean(6,showLegend);
            cstm.setBoolean(7,showMarks);
            // Fonts are bound with setObject, leaving their conversion to the SQL type of the
            // parameter to the driver.
            cstm.setObject(8,fontCaption);
            cstm.setObject(9,fontLegend);
            cstm.setObject(10,fontMarks);
            // Indices follow the placeholder order in the SQL text, not the Java parameter list;
            // here both put the two captions before the two date flags.
            cstm.setString(11,vAxeCaption);
            cstm.setString(12,hAxeCaption);
            cstm.setBoolean(13,vAxeIsDate);
            cstm.setBoolean(14,hAxeIsDate);
            cstm.setObject(15,fontVAxe);
            cstm.setObject(16,fontHAxe);
            cstm.setBigDecimal(17,defSeriesType);
            cstm.setBigDecimal(18,marksType);
            cstm.execute();

            return;
        } catch(SQLException ex) {
            // Logged under getClassName() and rethrown unchanged; every database method in this
            // class handles an SQLException this way.
            LOGGER.throwing(getClassName(),"modifyGraphTemplate", ex);
            throw ex;
        } finally {
            if(cstm != null) cstm.close();
        }
    }
    
    /**
     * Creates one series and returns the NUMERIC value that the database function gives back, as a
     * BigDecimal; a cached series list is not cleared, so getGraphSeriesList() keeps its old rows
     * until refresh().
     */
    public BigDecimal addSeries (
        String seriesCode,
        String name,
        BigDecimal seriesType,
        String dataSetCode,
        String vertAxeColumn,
        String horzAxeColumn,
        String spreadColumn,
        TGUIColor color,
        boolean copyDSParam,
        boolean autoParamLink
    ) throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"addSeries");
    
        try {
            // Because the block starts with '? :=', the function result takes placeholder 2 and
            // the ten inputs shift to 3 through 12; for example, seriesCode is 3 and autoParamLink
            // is 12.
            String sql = new StringBuilder()
                    .append("declare obj dwh.TPUBGraphTemplate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                    .append("? := obj.addSeries(")
                    .append("p_SeriesCode=> ?, ")
                    .append("p_Name=> ?, ")
                    .append("p_SeriesType=> ?, ")
                    .append("p_DataSetCode=> ?, ")
                    .append("p_VertAxeColumn=> ?, ")
                    .append("p_HorzAxeColumn=> ?, ")
                    .append("p_SpreadColumn=> ?, ")
                    .append("p_Color=> ?, ")
                    .append("p_CopyDSParamToGrParam=> ?, ")
                    .append("p_AutoParamLink=> ?")
                    .append(");end;")
                    .toString();

            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, seriesCode);
            cstm.setString(4, name);
            cstm.setBigDecimal(5,seriesType);
            cstm.setString(6,dataSetCode);
            cstm.setString(7,vertAxeColumn);
            cstm.setString(8,horzAxeColumn);
            cstm.setString(9,spreadColumn);
            cstm.setObject(10,color);
            // copyDSParam is sent as p_CopyDSParamToGrParam, under a longer name on the database
            // side.
            cstm.setBoolean(11,copyDSParam);
            cstm.setBoolean(12,autoParamLink);
            // parameter 2 receives the function result
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();

            // The out value is read before the finally block closes the statement, after which it
            // could no longer be read.
            return cstm.getBigDecimal(2);
        } catch(SQLException ex) {
            LOGGER.throwing(getClassName(),"addSeries", ex);
            throw ex;
        } finally {
            if(cstm != null) cstm.close();
        }
    }
    
    /**
     * All data-set codes travel unchanged as one string; this class neither parses nor checks it,
     * and nothing is returned or cached.
     */
    public void addSeriesOnDS (
        String dataSetCodes,
        boolean copyDSParam,
        boolean autoParamLink
    ) throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"addSeriesOnDS");
    
        try {
            String sql = new StringBuilder()
                    .append("declare obj dwh.TPUBGraphTemplate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                    .append("obj.addSeriesOnDS(")
                    .append("p_DataSetCodes=> ?, ")
                    .append("p_CopyDSParamToGrParam=> ?, ")
                    .append("p_AutoParamLink=> ?")
                    .append(");end;")
                    .toString();

            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, dataSetCodes);
            cstm.setBoolean(3,copyDSParam);
            cstm.setBoolean(4,autoParamLink);
            cstm.execute();

            return;
        } catch(SQLException ex) {
            LOGGER.throwing(getClassName(),"addSeriesOnDS", ex);
            throw ex;
        } finally {
            if(cstm != null) cstm.close();
        }
    }
    
    /**
     * Neither value is checked here; the database method receives them as given, and any rejection
     * comes back as an SQLException that is logged and rethrown.
     */
    public void changeSeriesOrder (
        String seriesCode,
        BigDecimal newOrderNum
    ) throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"changeSeriesOrder");
    
        try {
            String sql = new StringBuilder()
                    .append("declare obj dwh.TPUBGraphTemplate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                    .append("obj.changeSeriesOrder(")
                    .append("p_SeriesCode=> ?, ")
                    .append("p_NewOrderNum=> ?")
                    .append(");end;")
                    .toString();

            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, seriesCode);
            cstm.setBigDecimal(3,newOrderNum);
            cstm.execute();

            return;
        } catch(SQLException ex) {
            LOGGER.throwing(getClassName(),"changeSeriesOrder", ex);
            throw ex;
        } finally {
            if(cstm != null) cstm.close();
        }
    }
    
    /**
     * Takes the same values as addSeries minus the two copy and link flags and identifies the
     * series by seriesCode; with no function result, the inputs start at placeholder 2.
     */
    public void modifySeries (
        String seriesCode,
        String name,
        BigDecimal seriesType,
        String dataSetCode,
        String vertAxeColumn,
        String horzAxeColumn,
        String spreadColumn,
        TGUIColor color
    ) throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"modifySeries");
    
        try {
            String sql = new StringBuilder()
                    .append("declare obj dwh.TPUBGraphTemplate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                    .append("obj.modifySeries(")
                    .append("p_SeriesCode=> ?, ")
                    .append("p_Name=> ?, ")
                    .append("p_SeriesType=> ?, ")
                    .append("p_DataSetCode=> ?, ")
                    .append("p_VertAxeColumn=> ?, ")
                    .append("p_HorzAxeColumn=> ?, ")
                    .append("p_SpreadColumn=> ?, ")
                    .append("p_Color=> ?")
                    .append(");end;")
                    .toString();

            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, seriesCode);
            cstm.setString(3, name);
            cstm.setBigDecimal(4,seriesType);
            cstm.setString(5,dataSetCode);
            cstm.setString(6,vertAxeColumn);
            cstm.setString(7,horzAxeColumn);
            cstm.setString(8,spreadColumn);
            cstm.setObject(9,color);
            cstm.execute();

            return;
        } catch(SQLException ex) {
            LOGGER.throwing(getClassName(),"modifySeries", ex);
            throw ex;
        } finally {
            if(cstm != null) cstm.close();
        }
    }
    
    /**
     * Removes the series named by seriesCode; a cached series list is not cleared, so call
     * refresh() before reading it again.
     */
    public void deleteSeries (
        String seriesCode
    ) throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"deleteSeries");
    
        try {
            String sql = new StringBuilder()
                    .append("declare obj dwh.TPUBGraphTemplate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                    .append("obj.deleteSeries(")
                    .append("p_SeriesCode=> ?")
                    .append(");end;")
                    .toString();

            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, seriesCode);
            cstm.execute();

            return;
        } catch(SQLException ex) {
            LOGGER.throwing(getClassName(),"deleteSeries", ex);
            throw ex;
        } finally {
            if(cstm != null) cstm.close();
        }
    }
    
    /**
     * All four strings are bound in declaration order to placeholders 2 to 5, and a null argument
     * reaches the database as SQL NULL.
     */
    public void addGrParToDSPar (
        String seriesCode,
        String dsParamCode,
        String graphParamCode,
        String fixedValue
    ) throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"addGrParToDSPar");
    
        try {
            String sql = new StringBuilder()
                    .append("declare obj dwh.TPUBGraphTemplate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                    .append("obj.addGrParToDSPar(")
                    .append("p_SeriesCode=> ?, ")
                    .append("p_DSParamCode=> ?, ")
                    .append("p_GraphParamCode=> ?, ")
                    .append("p_FixedValue=> ?")
                    .append(");end;")
                    .toString();

            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, seriesCode);
            cstm.setString(3, dsParamCode);
            cstm.setString(4,graphParamCode);
            cstm.setString(5,fixedValue);
            cstm.execute();

            return;
        } catch(SQLException ex) {
            LOGGER.throwing(getClassName(),"addGrParToDSPar", ex);
            throw ex;
        } finally {
            if(cstm != null) cstm.close();
        }
    }
    
    /**
     * Takes the same seriesCode and dsParamCode pair that addGrParToDSPar receives, without the
     * graph parameter code or the fixed value.
     */
    public void deleteGrParToDSPar (
        String seriesCode,
        String dsParamCode
    ) throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"deleteGrParToDSPar");
    
        try {
            String sql = new StringBuilder()
                    .append("declare obj dwh.TPUBGraphTemplate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                    .append("obj.deleteGrParToDSPar(")
                    .append("p_SeriesCode=> ?, ")
                    .append("p_DSParamCode=> ?")
                    .append(");end;")
                    .toString();

            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, seriesCode);
            cstm.setString(3, dsParamCode);
            cstm.execute();

            return;
        } catch(SQLException ex) {
            LOGGER.throwing(getClassName(),"deleteGrParToDSPar", ex);
            throw ex;
        } finally {
            if(cstm != null) cstm.close();
        }
    }
    
    @Override
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"getObjectInfo");
    
        try {
            String sql = new StringBuilder()
                    .append("declare obj dwh.TPUBGraphTemplate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                    .append("obj.getObjectInfo(")
                    .append("p_Code=> ?, ")
                    .append("p_Name=> ?, ")
                    .append("p_Note=> ?, ")
                    .append("p_Created=> ?, ")
                    .append("p_Creator=> ?, ")
                    .append("p_InterfaceId=> ?, ")
                    .append("p_GUI3D=> ?, ")
                    .append("p_GUIShowLegend=> ?, ")
                    .append("p_GUIShowMarks=> ?, ")
                    .append("p_GUIFontCaption=> ?, ")
                    .append("p_GUIFontLegend=> ?, ")
                    .append("p_GUIFontMarks=> ?, ")
                    .append("p_VAxeCaption=> ?, ")
                    .append("p_HAxeCaption=> ?, ")
                    .append("p_VAxeIsDate=> ?, ")
                    .append("p_HAxeIsDate=> ?, ")
                    .append("p_GUIFontVAxe=> ?, ")
                    .append("p_GUIFontHAxe=> ?, ")
                    .append("p_DefSeriesType=> ?, ")
                    .append("p_MarksType=> ?")
                    .append(");end;")
                    .toString();

            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // Out indices 2 to 21 match the order of the named arguments in the SQL text; changing
            // one list without the other shifts every value read below.
            cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(4, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(5, java.sql.Types.DATE);
            cstm.registerOutParameter(6, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(7, java.sql.Types.NUMERIC);
            // The three GUI flags at indices 8 to 10 are registered as NUMERIC and later read with
            // getBoolean, which turns 0 into false.
            cstm.registerOutParameter(8, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(9, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(10, java.sql.Types.NUMERIC);
            // Font outs are registered with the SQL type name DWH.TGUIFONT so that the driver can
            // return the object value.
            cstm.registerOutParameter(11,java.sql.Types.STRUCT,"DWH.TGUIFONT");
            cstm.registerOutParameter(12,java.sql.Types.STRUCT,"DWH.TGUIFONT");
            cstm.registerOutParameter(13,java.sql.Types.STRUCT,"DWH.TGUIFONT");
            cstm.registerOutParameter(14,java.sql.Types.VARCHAR);
            cstm.registerOutParameter(15,java.sql.Types.VARCHAR);
            cstm.registerOutParameter(16,java.sql.Types.NUMERIC);
            cstm.registerOutParameter(17,java.sql.Types.NUMERIC);
            cstm.registerOutParameter(18,java.sql.Types.STRUCT,"DWH.TGUIFONT");
            cstm.registerOutParameter(19,java.sql.Types.STRUCT,"DWH.TGUIFONT");
            cstm.registerOutParameter(20,java.sql.Types.NUMERIC);
            cstm.registerOutParameter(21,java.sql.Types.NUMERIC);
            cstm.execute();

            code = cstm.getString(2);
            name = cstm.getString(3);
            note = cstm.getString(4);
            // The DATE out is read with getTimestamp, which keeps any time-of-day part the driver
            // returns.
            created = cstm.getTimestamp(5);
            creator = cstm.getString(6);
            interfaceClassId = cstm.getBigDecimal(7);
            gUI3D = cstm.getBoolean(8);
            gUIShowLegend = cstm.getBoolean(9);
            gUIShowMarks = cstm.getBoolean(10);
            // The cast works only when the driver returns a TGUIFont for DWH.TGUIFONT; a null font
            // stays null, and any other class throws ClassCastException.
            gUIFontCaption = (TGUIFont) cstm.getObject(11);
            gUIFontLegend = (TGUIFont) cstm.getObject(12);
            gUIFontMarks = (TGUIFont) cstm.getObject(13);
            vAxeCaption = cstm.getString(14);
            hAxeCaption = cstm.getString(15);
            vAxeIsDate = cstm.getBoolean(16);
            hAxeIsDate = cstm.getBoolean(17);
            gUIFontVAxe = (TGUIFont) cstm.getObject(18);
            gUIFontHAxe = (TGUIFont) cstm.getObject(19);
            defSeriesType = cstm.getBigDecimal(20);
            marksType = cstm.getBigDecimal(21);

        } catch(SQLException ex) {
            LOGGER.throwing(getClassName(),"getObjectInfo", ex);
            throw ex;
        } finally {
            if(cstm != null) cstm.close();
        }
    }
    
    public ArrayList<TRSGraphSeriesList> getGraphSeriesList() throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"getGraphSeriesList");
    
        try {
            // A cached list is returned as is, the same mutable ArrayList instance, with no
            // database call.
            if(getGraphSeriesList != null) {
                LOGGER.exiting(TObjectType.class.getName(),"getGraphSeriesList", getGraphSeriesList);
                
                return getGraphSeriesList;
            }

            String sql = new StringBuilder()
                    .append("declare obj  dwh.TPUBGraphTemplate ; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                    .append("obj.getGraphSeriesList(")
                    .append("p_resultset=> ?")
                    .append(");end;")
                    .toString();

            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            // The series rows come back as a ref cursor of the Oracle-specific CURSOR type, which
            // is read as a ResultSet below.
            cstm.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();

            ResultSet rs = (ResultSet)cstm.getObject(2);

            try {
                // The list is stored in the field before any row is read; if reading fails with an
                // SQLException, the catch below resets it to null so that a partly filled list is
                // not cached.
                getGraphSeriesList = new ArrayList<>();
                while(rs.next()) {
                    // Each row maps by column position 1 to 21 onto the TRSGraphSeriesList
                    // constructor, so the cursor's column order and this call must change
                    // together.
                    getGraphSeriesList.add(
                        new TRSGraphSeriesList(
                            rs.getBigDecimal(1),
                            rs.getBigDecimal(2),
                            rs.getString(3),
                            rs.getString(4),
                            rs.getBigDecimal(5),
                            rs.getBigDecimal(6),
                            rs.getString(7),
                            rs.getString(8),
                            rs.getString(9),
                            rs.getString(10),
                            rs.getBigDecimal(11),
                            rs.getString(12),
                            rs.getString(13),
                            rs.getBigDecimal(14),
                            rs.getString(15),
                            rs.getString(16),
                            rs.getBigDecimal(17),
                            rs.getString(18),
                            rs.getString(19),
                            rs.getBigDecimal(20),
                            rs.getBigDecimal(21)
                        )
                    );
                }
            } finally {
                // The cursor is closed here, before the outer finally closes the statement that
                // produced it.
                if(rs != null) rs.close();
            }

           
        } catch(SQLException ex) {
            LOGGER.throwing(getClassName(),"getGraphSeriesList", ex);
            getGraphSeriesList = null;
            throw ex;
        } finally {
            if(cstm != null) cstm.close();
        }
        
        LOGGER.exiting(TObjectType.class.getName(),"getGraphSeriesList", getGraphSeriesList);
        
        return getGraphSeriesList;
    }

    /**
     * Gets data rows for one series as an open cursor placed in resultSets[0]; the array must have
     * length of at least 1, and the caller must close the ResultSet.
     */
    public void getData (
        String graphSeriesCode,
        String paramValues,
        String sortOrder, 
        ResultSet[] resultSets
    ) throws SQLException {
        LOGGER.entering(TPUBGraphTemplate.class.getName(),"getData");
        // A local statement, not the shared cstm field, so no later call on this object closes
        // it while the caller reads the cursor.
        java.sql.CallableStatement cstm = null;
        try {
            // paramValues and sortOrder are passed as plain strings and are not parsed or checked
            // here.
            String sql = new StringBuilder()
                    .append("declare obj dwh.TPUBGraphTemplate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                    .append("obj.getData(")
                    .append("p_GraphSeriesCode=> ?, ")
                    .append("p_ParamValues=> ?, ")
                    .append("p_SortOrder=> ?, ")
                    .append("p_ResultSet=> ?")
                    .append(");end;")
                    .toString();

            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, graphSeriesCode);
            cstm.setString(3, paramValues);
            cstm.setString(4, sortOrder);
            cstm.registerOutParameter(5, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();

            // the statement stays open so the caller can read the returned cursor
            resultSets[0] = (ResultSet)cstm.getObject(5);
        } catch(SQLException ex) {
            // On failure the local statement is closed before rethrowing, because no caller
            // receives it.
            if (cstm != null) cstm.close();
            LOGGER.throwing(getClassName(),"getData", ex);
            throw ex;
        }
    }
}
