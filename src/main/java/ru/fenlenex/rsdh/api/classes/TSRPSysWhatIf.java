/*
 * Wraps the database-side What-If system object: it adds and deletes models through anonymous
 * PL/SQL blocks and lists models through a REF CURSOR read into TRSAnaliticalMethodList rows. Each
 * call constructs the object type named by getClassName() from this instance's id and uses the
 * inherited cstm statement. The statement is closed in finally, and any SQLException is logged,
 * then rethrown. The model list is cached after the first successful read and dropped by refresh;
 * addModel and deleteModel leave the cache alone, so call refresh to see their effect in
 * getModelList.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSAnaliticalMethodList;

/**
 * Результаты и рефлексия - Системные объекты Что-Если
 */
public class TSRPSysWhatIf extends TSRPSystemObject  {

    /**
     * Системные объекты Что-Если (класс dwh.TSRPSysWhatIf)
     *
     * @param id идентификатор системного класса в БД
     */
    public TSRPSysWhatIf(BigDecimal id) {
        super(id);
    }

    //properties
    private ArrayList<TRSAnaliticalMethodList> getModelList;

    @Override
    public void refresh() {
        LOGGER.entering(TSRPSysWhatIf.class.getName(), "refresh");
        super.refresh();
        // Beyond the superclass refresh, this drops the cached model list so that the next
        // getModelList call reads it from the database again.
        getModelList=null;
    }

    // methods

    /**
    * Добавить модель<br>
    * function addModel
    * */
    public BigDecimal addModel(String code,
       	  String name,
       	  String note,
       	  String supCode,
       	  Timestamp dateFrom,
       	  Timestamp dateTo,
       	  BigDecimal periodType) throws SQLException {
        // Adds a model and returns the NUMERIC function result from placeholder 2; the inputs
        // occupy indices 3 to 9, from code through periodType.
        LOGGER.entering(TSRPSysWhatIf.class.getName(), "addModel");
        try {
        	String sql =
        	"declare " +
    		"obj dwh.TSRPSysWhatIf; " + 
    		"begin " +
            "obj := " + "dwh." + getClassName() + "(g_id => ?); " +
            "? := obj.addModel(" +
            "p_Code=> ?, " +
            "p_Name=> ?, " +
            "p_Note=> ?, " +
            "p_SupCode=> ?, " +
            "p_DateFrom=> ?, " +
            "p_DateTo=> ?, " +
            "p_PeriodType=> ?);" +
    		"end;";
            
        	cstm = getConnection().prepareCall(sql);        	
    		cstm.setBigDecimal(1,id);
    		cstm.setString(3,code);
    		    
    		    cstm.setString(4,name);
    		    cstm.setString(5,note);
    		    cstm.setString(6,supCode);
    		    cstm.setTimestamp(7,dateFrom);
    		    cstm.setTimestamp(8,dateTo);
    		    cstm.setBigDecimal(9,periodType);
    		    cstm.registerOutParameter(2, Types.NUMERIC);
    		    cstm.execute();
    		
    		return cstm.getBigDecimal(2);
        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "addModel", e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
    }
    
    /**
    * Удалить модель<br>
    * procedure deleteModel
    * */
    public void deleteModel(String code) throws SQLException {
        // Deletes a model by code with the id at placeholder 1 and the code at 2; the cached model
        // list is not touched.
        LOGGER.entering(TSRPSysWhatIf.class.getName(), "deleteModel");
        try {
        	String sql =
        	"declare " +
    		"obj dwh.TSRPSysWhatIf; " + 
    		"begin " +
            "obj := " + "dwh." + getClassName() + "(g_id => ?); " +
            "obj.deleteModel(" +
            "p_Code=> ?);" +
    		"end;";
            
        	cstm = getConnection().prepareCall(sql);        	
    		cstm.setBigDecimal(1,id);
    		cstm.setString(2,code);
    		    cstm.execute();        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "deleteModel", e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
    }
    
    /**
    * Список моделей<br>
    * procedure getModelList
    * */
    public ArrayList<TRSAnaliticalMethodList> getModelList() throws SQLException {
        LOGGER.entering(TSRPSysWhatIf.class.getName(), "getModelList");
        try {
            // A non-null cache skips the database call and returns the same list instance, so
            // changes a caller makes to it are seen by later callers until refresh.
            if (getModelList!=null) {
                LOGGER.exiting(TObjectType.class.getName(),"getModelList",getModelList);
                return getModelList;
            }
        	String sql =
        	"declare " +
    		"obj  dwh.TSRPSysWhatIf ; " +
    		"begin " +
            "obj := " + "dwh." + getClassName() + "(g_id => ?); " +
            "obj.getModelList(" +
            "p_resultset=> ?);" +
    		"end;";
            
        	cstm = getConnection().prepareCall(sql);        	
    		cstm.setBigDecimal(1,id);
    		// The model list comes back as a REF CURSOR output, which the Oracle driver exposes
    		// through getObject as a ResultSet.
    		cstm.registerOutParameter(2, OracleTypes.CURSOR);
    		    cstm.execute();        final ResultSet resultSet = (ResultSet) cstm.getObject(2);        try {
			// A fresh list replaces the cache before reading. Columns are read by position, so the
			// cursor's 12 columns must keep the order the TRSAnaliticalMethodList constructor
			// expects.
			getModelList=new ArrayList<TRSAnaliticalMethodList>();
			while (resultSet.next()) {
				getModelList.add(new TRSAnaliticalMethodList(
					resultSet.getBigDecimal(1),
					resultSet.getString(2),
					resultSet.getString(3),
					resultSet.getBigDecimal(4),
					resultSet.getTimestamp(5),
					resultSet.getTimestamp(6),
					resultSet.getBigDecimal(7),
					resultSet.getString(8),
					resultSet.getTimestamp(9),
					resultSet.getString(10),
					resultSet.getString(11),
					resultSet.getBoolean(12)));
			}
        } finally {
			// The cursor is closed here, before the outer finally closes the statement it came
			// from.
			if (resultSet!=null) resultSet.close();
		}
        } catch (SQLException e) {
            // On any SQL error the cache is cleared, so a partly filled list is never returned by
            // a later call.
            getModelList=null;
            LOGGER.throwing(getClassName(), "getModelList", e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(),"getModelList",getModelList);
        return getModelList;
    }
    

}
