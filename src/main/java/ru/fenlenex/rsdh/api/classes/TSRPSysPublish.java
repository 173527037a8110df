/*
 * Wraps the database-side publication system object so that Java code can manage default chart
 * settings, chart and report templates, charts and reports. Every method follows the same path. It
 * builds an anonymous PL/SQL block that constructs the object type named by getClassName() from
 * this instance's id, and calls one member of it with named arguments. It then binds the Java
 * arguments to the placeholders by index, executes the block, and for functions reads back a
 * NUMERIC result. The callable statement lives in the inherited cstm field: each call creates it
 * anew and closes it in finally. Every SQLException is logged through LOGGER and rethrown
 * unchanged.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import ru.fenlenex.rsdh.api.classes.objtypes.TGUIFont;

/**
 * Публикация - Системные объекты публикации
 */
public class TSRPSysPublish extends TSRPSystemObject  {

    /**
     * Системные объекты публикации (класс dwh.TSRPSysPublish)
     *
     * @param id идентификатор системного класса в БД
     */
    public TSRPSysPublish(BigDecimal id) {
        // The id is bound as placeholder 1, g_id, in every PL/SQL block this class builds, so the
        // database constructor rebuilds the same object on each call.
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TSRPSysPublish.class.getName(), "refresh");
        // The class keeps no cached values of its own, so refresh only logs and defers to the
        // superclass.
        super.refresh();
    }

    // methods

    /**
    * Установка параметров графика по умолчанию<br>
    * procedure modifyDefGraphParams
    * */
    public void modifyDefGraphParams(boolean graph3D,
       	  boolean showLegend,
       	  boolean showMarks,
       	  TGUIFont fontCaption,
       	  TGUIFont fontLegend,
       	  TGUIFont fontMarks,
       	  TGUIFont fontVAxe,
       	  TGUIFont fontHAxe,
       	  BigDecimal marksType) throws SQLException {
        // Sets the default chart parameters on the database object; nothing is returned and
        // failure shows only as the rethrown SQLException.
        LOGGER.entering(TSRPSysPublish.class.getName(), "modifyDefGraphParams");
        try {
        	// Placeholder 1 is the constructor's g_id and placeholders 2 to 10 follow the named
        	// arguments in the order written here, so any reordering of this text must be matched
        	// by the index of every setter below.
        	String sql =
        	"declare " +
    		"obj dwh.TSRPSysPublish; " + 
    		"begin " +
            "obj := " + "dwh." + getClassName() + "(g_id => ?); " +
            "obj.modifyDefGraphParams(" +
            "p_GraphGUI3D=> ?, " +
            "p_GraphGUIShowLegend=> ?, " +
            "p_GraphGUIShowMarks=> ?, " +
            "p_GraphGUIFontCaption=> ?, " +
            "p_GraphGUIFontLegend=> ?, " +
            "p_GraphGUIFontMarks=> ?, " +
            "p_GraphGUIFontVAxe=> ?, " +
            "p_GraphGUIFontHAxe=> ?, " +
            "p_GraphGUIMarksType=> ?);" +
    		"end;";
        	
        	// The statement is stored in the inherited cstm field rather than a local, which lets
        	// the finally block reach it; each call overwrites whatever statement the field held
        	// before.
        	cstm = getConnection().prepareCall(sql);        	
    		cstm.setBigDecimal(1,id);
    		    
    		    cstm.setBoolean(2,graph3D);
    		    cstm.setBoolean(3,showLegend);
    		    cstm.setBoolean(4,showMarks);
    		    // The five fonts are bound with setObject, so the driver must be able to convert a
    		    // TGUIFont into the database type of the matching parameter.
    		    cstm.setObject(5,fontCaption);
    		    cstm.setObject(6,fontLegend);
    		    cstm.setObject(7,fontMarks);
    		    cstm.setObject(8,fontVAxe);
    		    cstm.setObject(9,fontHAxe);
    		    cstm.setBigDecimal(10,marksType);
    		    // Executing runs the whole anonymous block in one round trip: construct the
    		    // object, then call its member.
    		    cstm.execute();
        } catch (SQLException e) {
            // The error is logged under the database class name and rethrown as is, so callers see
            // the driver's own SQLException.
            LOGGER.throwing(getClassName(), "modifyDefGraphParams", e);
            throw e;
        } finally {
            // Closing in finally releases the statement on both success and failure; the null
            // check covers a failure before any statement was ever assigned to the field.
            if (cstm!=null) cstm.close();
        }
    }
    
    /**
    * Получение параметров графика по умолчанию<br>
    * procedure getDefGraphParams
    * */
    public void getDefGraphParams(boolean[] graph3DOut,
       	  boolean[] showLegendOut,
       	  boolean[] showMarksOut,
       	  TGUIFont[] fontCaptionOut,
       	  TGUIFont[] fontLegendOut,
       	  TGUIFont[] fontMarksOut,
       	  TGUIFont[] fontVAxeOut,
       	  TGUIFont[] fontHAxeOut,
       	  BigDecimal[] marksTypeOut) throws SQLException {
        // Reads the default chart parameters back through single-element arrays: each array must
        // have at least one slot, and only slot 0 is written, after the call succeeds.
        LOGGER.entering(TSRPSysPublish.class.getName(), "getDefGraphParams");
        try {
        	// Same block shape as modifyDefGraphParams, but here placeholders 2 to 10 are all
        	// output parameters and only the id is bound as input.
        	String sql =
        	"declare " +
    		"obj dwh.TSRPSysPublish; " + 
    		"begin " +
            "obj := " + "dwh." + getClassName() + "(g_id => ?); " +
            "obj.getDefGraphParams(" +
            "p_GraphGUI3D=> ?, " +
            "p_GraphGUIShowLegend=> ?, " +
            "p_GraphGUIShowMarks=> ?, " +
            "p_GraphGUIFontCaption=> ?, " +
            "p_GraphGUIFontLegend=> ?, " +
            "p_GraphGUIFontMarks=> ?, " +
            "p_GraphGUIFontVAxe=> ?, " +
            "p_GraphGUIFontHAxe=> ?, " +
            "p_GraphGUIMarksType=> ?);" +
    		"end;";
            
        	cstm = getConnection().prepareCall(sql);        	
    		cstm.setBigDecimal(1,id);
    		// The three flags are registered as NUMERIC and later read with getBoolean, which per
    		// JDBC turns 0 into false and 1 into true.
    		cstm.registerOutParameter(2, Types.NUMERIC);
    		    cstm.registerOutParameter(3, Types.NUMERIC);
    		    cstm.registerOutParameter(4, Types.NUMERIC);
    		    // Font outputs are registered as STRUCT with the database type name DWH.TGUIFONT,
    		    // which the driver needs to know which object type to return.
    		    cstm.registerOutParameter(5, Types.STRUCT, "DWH.TGUIFONT");
    		    cstm.registerOutParameter(6, Types.STRUCT, "DWH.TGUIFONT");
    		    cstm.registerOutParameter(7, Types.STRUCT, "DWH.TGUIFONT");
    		    cstm.registerOutParameter(8, Types.STRUCT, "DWH.TGUIFONT");
    		    cstm.registerOutParameter(9, Types.STRUCT, "DWH.TGUIFONT");
    		    cstm.registerOutParameter(10,Types.NUMERIC);
    		    cstm.execute();
    		    // Outputs are copied only after execute succeeds, so on an exception the caller's
    		    // arrays keep their previous contents.
    		    graph3DOut[0]=cstm.getBoolean(2);
    		    showLegendOut[0]=cstm.getBoolean(3);
    		    showMarksOut[0]=cstm.getBoolean(4);
    		    // The cast to TGUIFont works only if the connection's type map maps DWH.TGUIFONT
    		    // to that class; otherwise getObject returns a generic Struct and the cast throws
    		    // ClassCastException.
    		    fontCaptionOut[0]=(TGUIFont)cstm.getObject(5);
    		    fontLegendOut[0]=(TGUIFont)cstm.getObject(6);
    		    fontMarksOut[0]=(TGUIFont)cstm.getObject(7);
    		    fontVAxeOut[0]=(TGUIFont)cstm.getObject(8);
    		    fontHAxeOut[0]=(TGUIFont)cstm.getObject(9);
    		    // A NULL marks type in the database arrives as a null BigDecimal in
    		    // marksTypeOut[0].
    		    marksTypeOut[0]=cstm.getBigDecimal(10);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getDefGraphParams", e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
    }
    
    /**
    * Добавить шаблон графика<br>
    * function addGraphTemplate
    * */
    public BigDecimal addGraphTemplate(String code,
       	  String name,
       	  String note,
       	  boolean GUI3D,
       	  boolean GUIShowLegend,
       	  boolean GUIShowMarks,
       	  TGUIFont GUIFontCaption,
       	  TGUIFont GUIFontLegend,
       	  TGUIFont GUIFontMarks,
       	  String vAxeCaption,
       	  String hAxeCaption,
       	  boolean vAxeIsDate,
       	  boolean hAxeIsDate,
       	  TGUIFont GUIFontVAxe,
       	  TGUIFont GUIFontHAxe,
       	  BigDecimal DefSeriesType,
       	  BigDecimal MarksType) throws SQLException {
        // Creates a chart template and returns the NUMERIC value that the database function
        // addGraphTemplate yields.
        LOGGER.entering(TSRPSysPublish.class.getName(), "addGraphTemplate");
        try {
        	// Because the member is a function, its result is captured by the second placeholder
        	// in '? := obj.addGraphTemplate(...)'. This shifts every argument up by one: p_Code is
        	// placeholder 3 and p_MarksType is placeholder 19.
        	String sql =
        	"declare " +
    		"obj dwh.TSRPSysPublish; " + 
    		"begin " +
            "obj := " + "dwh." + getClassName() + "(g_id => ?); " +
            "? := obj.addGraphTemplate(" +
            "p_Code=> ?, " +
            "p_Name=> ?, " +
            "p_Note=> ?, " +
            "p_GUI3D=> ?, " +
            "p_GUIShowLegend=> ?, " +
            "p_GUIShowMarks=> ?, " +
            "p_GUIFontCaption=> ?, " +
            "p_GUIFontLegend=> ?, " +
            "p_GUIFontMarks=> ?, " +
            "p_VAxeCaption=> ?, " +
            "p_HAxeCaption=> ?, " +
            "p_VAxeIsDate=> ?, " +
            "p_HAxeIsDate=> ?, " +
            "p_GUIFontVAxe=> ?, " +
            "p_GUIFontHAxe=> ?, " +
            "p_DefSeriesType=> ?, " +
            "p_MarksType=> ?);" +
    		"end;";
            
    		
    		
        	cstm = getConnection().prepareCall(sql);        	
    		cstm.setBigDecimal(1,id);
    		// Seventeen inputs occupy indices 3 to 19 in the order of the named arguments; for
    		// instance GUIFontVAxe, the 14th argument, lands at 3 + 13 = 16.
    		cstm.setString(3,code);
    		    
    		    cstm.setString(4,name);
    		    cstm.setString(5,note);
    		    cstm.setBoolean(6,GUI3D);
    		    cstm.setBoolean(7,GUIShowLegend);
    		    cstm.setBoolean(8,GUIShowMarks);
    		    cstm.setObject(9,GUIFontCaption);
    		    cstm.setObject(10,GUIFontLegend);
    		    cstm.setObject(11,GUIFontMarks);
    		    cstm.setString(12,vAxeCaption);
    		    cstm.setString(13,hAxeCaption);
    		    cstm.setBoolean(14,vAxeIsDate);
    		    cstm.setBoolean(15,hAxeIsDate);
    		    cstm.setObject(16,GUIFontVAxe);
    		    cstm.setObject(17,GUIFontHAxe);
    		    cstm.setBigDecimal(18,DefSeriesType);
    		    cstm.setBigDecimal(19,MarksType);
    		    // The output is registered after the inputs; JDBC only requires registration
    		    // before execute, so this order is free.
    		    cstm.registerOutParameter(2, Types.NUMERIC);
    		    cstm.execute();
    		
    		// The result is read from placeholder 2 while the statement is still open; the finally
    		// block closes it only after the return value has been taken.
    		return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addGraphTemplate", e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
    }
    
    /**
    * Копировать шаблон графика<br>
    * function copyGraphTemplate
    * */
    public BigDecimal copyGraphTemplate(String code,
       	  String name,
       	  String note,
       	  String copiedCode) throws SQLException {
        // Passes copiedCode as p_CopiedCode alongside the new code, name and note, and returns the
        // NUMERIC function result from placeholder 2.
        LOGGER.entering(TSRPSysPublish.class.getName(), "copyGraphTemplate");
        try {
        	String sql =
        	"declare " +
    		"obj dwh.TSRPSysPublish; " + 
    		"begin " +
            "obj := " + "dwh." + getClassName() + "(g_id => ?); " +
            "? := obj.copyGraphTemplate(" +
            "p_Code=> ?, " +
            "p_Name=> ?, " +
            "p_Note=> ?, " +
            "p_CopiedCode=> ?);" +
    		"end;";
            
        	cstm = getConnection().prepareCall(sql);        	
    		cstm.setBigDecimal(1,id);
    		// Inputs start at index 3 because index 2 holds the function result: code 3, name 4,
    		// note 5, copiedCode 6.
    		cstm.setString(3,code);
    		    
    		    cstm.setString(4,name);
    		    cstm.setString(5,note);
    		    cstm.setString(6,copiedCode);
    		    cstm.registerOutParameter(2, Types.NUMERIC);
    		    cstm.execute();
    		
    		return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "copyGraphTemplate", e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
    }
    
    /**
    * Удалить шаблон графика<br>
    * procedure deleteGraphTemplate
    * */
    public void deleteGraphTemplate(String code) throws SQLException {
        // Procedure call with no result: placeholder 1 is the id and placeholder 2 the template
        // code.
        LOGGER.entering(TSRPSysPublish.class.getName(), "deleteGraphTemplate");
        try {
        	String sql =
        	"declare " +
    		"obj dwh.TSRPSysPublish; " + 
    		"begin " +
            "obj := " + "dwh." + getClassName() + "(g_id => ?); " +
            "obj.deleteGraphTemplate(" +
            "p_Code=> ?);" +
    		"end;";
            
        	cstm = getConnection().prepareCall(sql);        	
    		cstm.setBigDecimal(1,id);
    		cstm.setString(2,code);
    		    // Execute and the start of the catch clause share this line; an exception from
    		    // execute is logged and rethrown as in the other methods.
    		    cstm.execute();        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteGraphTemplate", e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
    }
    
    /**
    * Добавить график<br>
    * function addGraph
    * */
    public BigDecimal addGraph(String graphCode,
       	  String graphTemplateCode,
       	  String name,
       	  String note,
       	  BigDecimal periodType,
       	  Timestamp dateFrom,
       	  Timestamp dateTo,
       	  boolean autoCopyParams,
       	  boolean autoLinkParams) throws SQLException {
        // Creates a chart from a code, template code, period and date range, and returns the
        // NUMERIC function result read from placeholder 2.
        LOGGER.entering(TSRPSysPublish.class.getName(), "addGraph");
        try {
        	String sql =
        	"declare " +
    		"obj dwh.TSRPSysPublish; " + 
    		"begin " +
            "obj := " + "dwh." + getClassName() + "(g_id => ?); " +
            "? := obj.addGraph(" +
            "p_GraphCode=> ?, " +
            "p_GraphTemplateCode=> ?, " +
            "p_Name=> ?, " +
            "p_Note=> ?, " +
            "p_PeriodType=> ?, " +
            "p_DateFrom=> ?, " +
            "p_DateTo=> ?, " +
            "p_AutoCopyParams=> ?, " +
            "p_AutoLinkParams=> ?);" +
    		"end;";
            
        	cstm = getConnection().prepareCall(sql);        	
    		cstm.setBigDecimal(1,id);
    		// The nine inputs run from index 3 to 11, with graphCode first and autoLinkParams
    		// last.
    		cstm.setString(3,graphCode);
    		    
    		    cstm.setString(4,graphTemplateCode);
    		    cstm.setString(5,name);
    		    cstm.setString(6,note);
    		    cstm.setBigDecimal(7,periodType);
    		    // The date bounds are bound as Timestamps, so the time of day is sent along with
    		    // the date.
    		    cstm.setTimestamp(8,dateFrom);
    		    cstm.setTimestamp(9,dateTo);
    		    cstm.setBoolean(10,autoCopyParams);
    		    cstm.setBoolean(11,autoLinkParams);
    		    cstm.registerOutParameter(2, Types.NUMERIC);
    		    cstm.execute();
    		
    		return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addGraph", e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
    }
    
    /**
    * Удалить график<br>
    * procedure deleteGraph
    * */
    public void deleteGraph(String graphCode) throws SQLException {
        // Removes a chart by code, using the same two-placeholder procedure pattern as
        // deleteGraphTemplate.
        LOGGER.entering(TSRPSysPublish.class.getName(), "deleteGraph");
        try {
        	String sql =
        	"declare " +
    		"obj dwh.TSRPSysPublish; " + 
    		"begin " +
            "obj := " + "dwh." + getClassName() + "(g_id => ?); " +
            "obj.deleteGraph(" +
            "p_GraphCode=> ?);" +
    		"end;";
            
        	cstm = getConnection().prepareCall(sql);        	
    		cstm.setBigDecimal(1,id);
    		cstm.setString(2,graphCode);
    		    cstm.execute();        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteGraph", e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
    }
    
    /**
    * Добавить шаблон отчета<br>
    * function addReportTemplate
    * */
    public BigDecimal addReportTemplate(String code,
       	  String name,
       	  String note) throws SQLException {
        // Creates a report template; placeholder 2 receives the NUMERIC result and placeholders 3
        // to 5 take code, name and note.
        LOGGER.entering(TSRPSysPublish.class.getName(), "addReportTemplate");
        try {
        	String sql =
        	"declare " +
    		"obj dwh.TSRPSysPublish; " + 
    		"begin " +
            "obj := " + "dwh." + getClassName() + "(g_id => ?); " +
            "? := obj.addReportTemplate(" +
            "p_Code=> ?, " +
            "p_Name=> ?, " +
            "p_Note=> ?);" +
    		"end;";
            
        	cstm = getConnection().prepareCall(sql);        	
    		cstm.setBigDecimal(1,id);
    		cstm.setString(3,code);
    		    
    		    cstm.setString(4,name);
    		    cstm.setString(5,note);
    		    cstm.registerOutParameter(2, Types.NUMERIC);
    		    cstm.execute();
    		
    		return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addReportTemplate", e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
    }
    
    /**
    * Копировать шаблон отчета<br>
    * function copyReportTemplate
    * */
    public BigDecimal copyReportTemplate(String code,
       	  String name,
       	  String note,
       	  String copiedCode) throws SQLException {
        // Report counterpart of copyGraphTemplate with identical binding: result at 2, code 3,
        // name 4, note 5, copiedCode 6.
        LOGGER.entering(TSRPSysPublish.class.getName(), "copyReportTemplate");
        try {
        	String sql =
        	"declare " +
    		"obj dwh.TSRPSysPublish; " + 
    		"begin " +
            "obj := " + "dwh." + getClassName() + "(g_id => ?); " +
            "? := obj.copyReportTemplate(" +
            "p_Code=> ?, " +
            "p_Name=> ?, " +
            "p_Note=> ?, " +
            "p_CopiedCode=> ?);" +
    		"end;";
            
        	cstm = getConnection().prepareCall(sql);        	
    		cstm.setBigDecimal(1,id);
    		cstm.setString(3,code);
    		    
    		    cstm.setString(4,name);
    		    cstm.setString(5,note);
    		    cstm.setString(6,copiedCode);
    		    cstm.registerOutParameter(2, Types.NUMERIC);
    		    cstm.execute();
    		
    		return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "copyReportTemplate", e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
    }
    
    /**
    * Удалить шаблон отчета<br>
    * procedure deleteReportTemplate
    * */
    public void deleteReportTemplate(String code) throws SQLException {
        // Removes a report template by code, with the id at placeholder 1 and the code at 2.
        LOGGER.entering(TSRPSysPublish.class.getName(), "deleteReportTemplate");
        try {
        	String sql =
        	"declare " +
    		"obj dwh.TSRPSysPublish; " + 
    		"begin " +
            "obj := " + "dwh." + getClassName() + "(g_id => ?); " +
            "obj.deleteReportTemplate(" +
            "p_Code=> ?);" +
    		"end;";
            
        	cstm = getConnection().prepareCall(sql);        	
    		cstm.setBigDecimal(1,id);
    		cstm.setString(2,code);
    		    cstm.execute();        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteReportTemplate", e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
    }
    
    /**
    * Добавить отчет<br>
    * function addReport
    * */
    public BigDecimal addReport(String reportCode,
       	  String reportTemplateCode,
       	  String name,
       	  String note,
       	  BigDecimal periodType,
       	  Timestamp dateFrom,
       	  Timestamp dateTo,
       	  BigDecimal typeRepGen,
       	  boolean autoCopyParams,
       	  boolean autoLinkParams) throws SQLException {
        // Creates a report; compared with addGraph it has one extra input, typeRepGen, which
        // shifts the two boolean flags to indices 11 and 12.
        LOGGER.entering(TSRPSysPublish.class.getName(), "addReport");
        try {
        	String sql =
        	"declare " +
    		"obj dwh.TSRPSysPublish; " + 
    		"begin " +
            "obj := " + "dwh." + getClassName() + "(g_id => ?); " +
            "? := obj.addReport(" +
            "p_ReportCode=> ?, " +
            "p_ReportTemplateCode=> ?, " +
            "p_Name=> ?, " +
            "p_Note=> ?, " +
            "p_PeriodType=> ?, " +
            "p_DateFrom=> ?, " +
            "p_DateTo=> ?, " +
            "p_TypeRepGen=> ?, " +
            "p_AutoCopyParams=> ?, " +
            "p_AutoLinkParams=> ?);" +
    		"end;";
            
        	cstm = getConnection().prepareCall(sql);        	
    		cstm.setBigDecimal(1,id);
    		cstm.setString(3,reportCode);
    		    
    		    cstm.setString(4,reportTemplateCode);
    		    cstm.setString(5,name);
    		    cstm.setString(6,note);
    		    cstm.setBigDecimal(7,periodType);
    		    cstm.setTimestamp(8,dateFrom);
    		    cstm.setTimestamp(9,dateTo);
    		    // typeRepGen sits between the date range and the flags, matching the position of
    		    // p_TypeRepGen in the block text.
    		    cstm.setBigDecimal(10,typeRepGen);
    		    cstm.setBoolean(11,autoCopyParams);
    		    cstm.setBoolean(12,autoLinkParams);
    		    cstm.registerOutParameter(2, Types.NUMERIC);
    		    cstm.execute();
    		
    		return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addReport", e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
    }
    
    /**
    * Удалить отчет<br>
    * procedure deleteReport
    * */
    public void deleteReport(String reportCode) throws SQLException {
        // Removes a report by code, with the id at placeholder 1 and the report code at 2.
        LOGGER.entering(TSRPSysPublish.class.getName(), "deleteReport");
        try {
        	String sql =
        	"declare " +
    		"obj dwh.TSRPSysPublish; " + 
    		"begin " +
            "obj := " + "dwh." + getClassName() + "(g_id => ?); " +
            "obj.deleteReport(" +
            "p_ReportCode=> ?);" +
    		"end;";
            
        	cstm = getConnection().prepareCall(sql);        	
    		cstm.setBigDecimal(1,id);
    		cstm.setString(2,reportCode);
    		    cstm.execute();        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteReport", e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
    }
    

}
