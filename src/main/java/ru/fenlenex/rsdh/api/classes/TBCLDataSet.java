/*
 * Wraps one data-set object of the dwh database schema, picked by the id given to the constructor,
 * so Java callers can run its member routines. Each method builds an anonymous PL/SQL block that
 * constructs dwh.<getClassName()>, calls the routine of the same name on it and binds the Java
 * arguments by position. Scalar results come back through registered OUT parameters, and list
 * results come through a ref cursor that is read row by row into record objects. Every method
 * except getData runs on the inherited statement field cstm and closes it before returning.
 * getColumnList, getColumnViewGroupList and getUsingObjList keep their result until refresh clears
 * it.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSAnyTextList;
import ru.fenlenex.rsdh.api.rs.TRSDSColumnList;
import ru.fenlenex.rsdh.api.rs.TRSDSColumnListShort;
import ru.fenlenex.rsdh.api.rs.TRSObjectList;
import ru.fenlenex.rsdh.api.rs.TRSUserObjectParamLinkDS;
import ru.fenlenex.rsdh.api.rs.TRSUserObjectParamValue;

/**
 * Takes id, cstm, LOGGER, getConnection and getClassName from its superclass chain. getClassName
 * is pasted into each PL/SQL text, so it must name a type that the dwh schema can construct.
 */
public class TBCLDataSet extends TBCLUserObject {

    /**
     * Each list field is named after the method that fills it. getColumnList,
     * getColumnViewGroupList and getUsingObjList return their field while it is non-null.
     * getDSColParToVDPar, getVDParamValueList and getColumnInSetList take arguments and rebuild
     * their field on each call, so the field only reflects the last arguments used.
     */
    private ArrayList<TRSDSColumnList> getColumnList;
	private ArrayList<TRSUserObjectParamLinkDS> getDSColParToVDPar;
	private ArrayList<TRSUserObjectParamValue> getVDParamValueList;
	private ArrayList<TRSAnyTextList> getColumnViewGroupList;
	private ArrayList<TRSDSColumnListShort> getColumnInSetList;
	private ArrayList<TRSObjectList> getUsingObjList;



	/**
	 * Only passes the id to the superclass. Nothing is read from the database until a method is
	 * called.
	 */
	public TBCLDataSet(BigDecimal id){
		super(id);
	}

	/**
	 * Calls the superclass first, then drops all six lists. The next call to a cached getter then
	 * queries the database again instead of returning the earlier result.
	 */
	@Override
	public void refresh() {
        LOGGER.entering(TBCLDataSet.class.getName(),"refresh");
 	    super.refresh();
        this.getColumnList = null;
		this.getDSColParToVDPar = null;
		this.getVDParamValueList = null;
        this.getColumnViewGroupList = null;
        this.getColumnInSetList = null;
        this.getUsingObjList = null;
    }

    /**
     * Calls the database function makeTestDataSQL and returns its text. Placeholders are numbered
     * in the order they appear in the block: 1 is g_id, 2 is the "? :=" result and 3 is
     * p_SortOrder. That is why the input is bound at 3 and the OUT parameter is registered at 2.
     */
    public String makeTestDataSQL(String p_SortOrder)
	throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"makeTestDataSQL");
        try{
			// With a class name X, the block reads "declare obj dwh.TBCLDataSet; begin obj :=
			// dwh.X(g_id => ?); ? := obj.makeTestDataSQL(p_SortOrder=> ?);end;". Because obj is
			// declared as dwh.TBCLDataSet, X must be that type or one assignable to it.
			String query =
				  "declare obj dwh.TBCLDataSet; begin "
				+ "obj := dwh."+this.getClassName()+"(g_id => ?); "
				+ "? := obj."+"makeTestDataSQL("
    			+ "p_SortOrder=> ?);"
				+ "end;"
				;
			// The statement goes into the inherited cstm field. The finally block closes it only
			// after the return value has been read, on success and on failure alike.
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.setString(3, p_SortOrder);
			// A NULL function result comes back as a null String.
			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.execute();

			String return1 = cstm.getString(2);

			return return1;
        } catch(SQLException e){
            LOGGER.throwing(this.getClassName(),"makeTestDataSQL",e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
	}

    /**
     * Follows the same pattern as makeTestDataSQL but with three inputs: the result is at 2,
     * p_ParamValues at 3, p_SortOrder at 4 and p_ColumnValues at 5.
     */
    public String makeGetDataSQL(String p_ParamValues, String p_SortOrder, String p_ColumnValues)
	throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"makeGetDataSQL");
        try{
			String query =
				  "declare obj dwh.TBCLDataSet; begin "
				+ "obj := dwh."+this.getClassName()+"(g_id => ?); "
				+ "? := obj."+"makeGetDataSQL("
    			+ "p_ParamValues=> ?, "
    			+ "p_SortOrder=> ?, "
    			+ "p_ColumnValues=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.setString(3, p_ParamValues);
			cstm.setString(4, p_SortOrder);
			cstm.setString(5, p_ColumnValues);
			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.execute();

			String return1 = cstm.getString(2);

			return return1;
        } catch(SQLException e){
            LOGGER.throwing(this.getClassName(),"makeGetDataSQL",e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
	}

    // The statement stays open: the returned cursor is read through it.
    public void getData(String p_ParamValues, String p_SortOrder, boolean p_TestData, String p_ColumnValues, ResultSet[] p_ResultSet)
	throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"getData");
		// A local statement, not the shared cstm field, so no later call on this object closes
		// it while the caller reads the cursor.
		java.sql.CallableStatement cstm = null;
        try{
			// Unlike the other blocks, obj is declared with the concrete type and built with a
			// positional constructor argument. It is then passed as the first argument to the
			// package procedure UtlCurUser.TBCLDataSet_getData. Placeholders: 1 is the id, 2 to 5
			// are the inputs and 6 is the cursor.
			String query =
				  "declare obj dwh."+this.getClassName()+":="+"dwh"+"."+this.getClassName()+"(?);"
				+ "begin "
				+ "dwh"+".UtlCurUser.TBCLDataSet_getData"+"(obj," 
				+ "p_ParamValues=> ?, "
				+ "p_SortOrder=> ?, "
				+ "p_TestData=> ?, "
				+ "p_ColumnValues=> ?, "
				+ "p_ResultSet=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.setString(2, p_ParamValues);
			cstm.setString(3, p_SortOrder);
			cstm.setBoolean(4, p_TestData);
			cstm.setString(5, p_ColumnValues);
			cstm.registerOutParameter(6,OracleTypes.CURSOR);
			cstm.execute();
			// The caller passes a holder array of at least one element. Slot 0 receives the open
			// cursor, which the caller reads and must close.
			p_ResultSet[0] = (ResultSet)cstm.getObject(6);
        } catch(SQLException e){
            // On failure no cursor is handed out, so the statement is closed here before the
            // exception is logged and rethrown.
            if (cstm!=null) cstm.close();
            LOGGER.throwing(this.getClassName(), "getData", e);
            throw e;
        }
	}

    /**
     * A procedure call with no result, so placeholders run straight from 1 (the id) to 7, in the
     * order of the named arguments; p_IsMandatory goes in as a boolean. None of the modifying
     * methods touch the cached lists, so a getColumnList result read earlier is returned unchanged
     * until refresh is called.
     */
    public void modifyColumn(String p_ColumnCode, String p_ColumnName, String p_Note, String p_Aliases, boolean p_IsMandatory, String p_DefValue)
	throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"modifyColumn");
        try{
			String query =
				  "declare obj dwh.TBCLDataSet; begin "
				+ "obj := dwh."+this.getClassName()+"(g_id => ?); "
				+ "obj."+"modifyColumn("
    			+ "p_ColumnCode=> ?, "
    			+ "p_ColumnName=> ?, "
    			+ "p_Note=> ?, "
    			+ "p_Aliases=> ?, "
    			+ "p_IsMandatory=> ?, "
    			+ "p_DefValue=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.setString(2, p_ColumnCode);
			cstm.setString(3, p_ColumnName);
			cstm.setString(4, p_Note);
			cstm.setString(5, p_Aliases);
			cstm.setBoolean(6, p_IsMandatory);
			cstm.setString(7, p_DefValue);
			cstm.execute();

        } catch(SQLException e){
            // Logs the failure under the runtime class name and rethrows the same exception, so
            // callers see the database error unchanged.
            LOGGER.throwing(this.getClassName(),"modifyColumn",e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
	}

    /**
     * Binds the id, then the two codes at 2 and 3; nothing is returned.
     */
    public void modifyColumnDomain(String p_ColumnCode, String p_DomainCode)
	throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"modifyColumnDomain");
        try{
			String query =
				  "declare obj dwh.TBCLDataSet; begin "
				+ "obj := dwh."+this.getClassName()+"(g_id => ?); "
				+ "obj."+"modifyColumnDomain("
    			+ "p_ColumnCode=> ?, "
    			+ "p_DomainCode=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.setString(2, p_ColumnCode);
			cstm.setString(3, p_DomainCode);
			cstm.execute();

        } catch(SQLException e){
            LOGGER.throwing(this.getClassName(),"modifyColumnDomain",e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
	}

    /**
     * Binds the three codes at 2, 3 and 4, after the id.
     */
    public void modifyColumnValDimData(String p_ColumnCode, String p_ValDimDataCode, String p_VDColumnCode)
	throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"modifyColumnValDimData");
        try{
			String query =
				  "declare obj dwh.TBCLDataSet; begin "
				+ "obj := dwh."+this.getClassName()+"(g_id => ?); "
				+ "obj."+"modifyColumnValDimData("
    			+ "p_ColumnCode=> ?, "
    			+ "p_ValDimDataCode=> ?, "
    			+ "p_VDColumnCode=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.setString(2, p_ColumnCode);
			cstm.setString(3, p_ValDimDataCode);
			cstm.setString(4, p_VDColumnCode);
			cstm.execute();

        } catch(SQLException e){
            LOGGER.throwing(this.getClassName(),"modifyColumnValDimData",e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
	}

    /**
     * Binds the column code at 2, then the view settings at 3 to 8. The numeric settings are bound
     * as BigDecimal and p_ViewVisible as a boolean.
     */
    public void modifyColumnView(String p_ColumnCode, BigDecimal p_ViewCharCount, BigDecimal p_ViewAlignment, String p_ViewFormat, boolean p_ViewVisible, String p_ViewGroup, BigDecimal p_ViewOrder)
	throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"modifyColumnView");
        try{
			String query =
				  "declare obj dwh.TBCLDataSet; begin "
				+ "obj := dwh."+this.getClassName()+"(g_id => ?); "
				+ "obj."+"modifyColumnView("
    			+ "p_ColumnCode=> ?, "
    			+ "p_ViewCharCount=> ?, "
    			+ "p_ViewAlignment=> ?, "
    			+ "p_ViewFormat=> ?, "
    			+ "p_ViewVisible=> ?, "
    			+ "p_ViewGroup=> ?, "
    			+ "p_ViewOrder=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.setString(2, p_ColumnCode);
			cstm.setBigDecimal(3, p_ViewCharCount);
			cstm.setBigDecimal(4, p_ViewAlignment);
			cstm.setString(5, p_ViewFormat);
			cstm.setBoolean(6, p_ViewVisible);
			cstm.setString(7, p_ViewGroup);
			cstm.setBigDecimal(8, p_ViewOrder);
			cstm.execute();

        } catch(SQLException e){
            LOGGER.throwing(this.getClassName(),"modifyColumnView",e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
	}

    public void modifyColumnSourceCol(String p_ColumnCode, String p_SourceColumnCode)
	throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"modifyColumnSourceCol");
        try{
			String query =
				  "declare obj dwh.TBCLDataSet; begin "
				+ "obj := dwh."+this.getClassName()+"(g_id => ?); "
				+ "obj."+"modifyColumnSourceCol("
    			+ "p_ColumnCode=> ?, "
    			+ "p_SourceColumnCode=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.setString(2, p_ColumnCode);
			cstm.setString(3, p_SourceColumnCode);
			cstm.execute();

        } catch(SQLException e){
            LOGGER.throwing(this.getClassName(),"modifyColumnSourceCol",e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
	}

    /**
     * Binds only a boolean after the id. getFilterRequired reads the stored flag back as its last
     * OUT value.
     */
    public void setFilterRequired(boolean p_FilterRequired)
	throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"setFilterRequired");
        try{
			String query =
				  "declare obj dwh.TBCLDataSet; begin "
				+ "obj := dwh."+this.getClassName()+"(g_id => ?); "
				+ "obj."+"setFilterRequired("
    			+ "p_FilterRequired=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.setBoolean(2, p_FilterRequired);
			cstm.execute();

        } catch(SQLException e){
            LOGGER.throwing(this.getClassName(),"setFilterRequired",e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
	}

    /**
     * Binds five strings at 2 to 6, in the order of the named arguments. getDSColParToVDPar lists
     * the stored rows for one column code.
     */
    public void setDSColParToVDPar(String p_ColumnCode, String p_VDParamCode, String p_LinkedParamCode, String p_LinkedColumnCode, String p_FixedValue)
	throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"setDSColParToVDPar");
        try{
			String query =
				  "declare obj dwh.TBCLDataSet; begin "
				+ "obj := dwh."+this.getClassName()+"(g_id => ?); "
				+ "obj."+"setDSColParToVDPar("
    			+ "p_ColumnCode=> ?, "
    			+ "p_VDParamCode=> ?, "
    			+ "p_LinkedParamCode=> ?, "
    			+ "p_LinkedColumnCode=> ?, "
    			+ "p_FixedValue=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.setString(2, p_ColumnCode);
			cstm.setString(3, p_VDParamCode);
			cstm.setString(4, p_LinkedParamCode);
			cstm.setString(5, p_LinkedColumnCode);
			cstm.setString(6, p_FixedValue);
			cstm.execute();

        } catch(SQLException e){
            LOGGER.throwing(this.getClassName(),"setDSColParToVDPar",e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
	}

    /**
     * addColumnToSet and deleteColumnFromSet bind the same two values at the same positions.
     * getColumnInSetList reads back the columns of a set.
     */
    public void addColumnToSet(String p_ColumnCode, BigDecimal p_ColumnSet)
	throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"addColumnToSet");
        try{
			String query =
				  "declare obj dwh.TBCLDataSet; begin "
				+ "obj := dwh."+this.getClassName()+"(g_id => ?); "
				+ "obj."+"addColumnToSet("
    			+ "p_ColumnCode=> ?, "
    			+ "p_ColumnSet=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.setString(2, p_ColumnCode);
			cstm.setBigDecimal(3, p_ColumnSet);
			cstm.execute();

        } catch(SQLException e){
            LOGGER.throwing(this.getClassName(),"addColumnToSet",e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
	}

    public void deleteColumnFromSet(String p_ColumnCode, BigDecimal p_ColumnSet)
	throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"deleteColumnFromSet");
        try{
			String query =
				  "declare obj dwh.TBCLDataSet; begin "
				+ "obj := dwh."+this.getClassName()+"(g_id => ?); "
				+ "obj."+"deleteColumnFromSet("
    			+ "p_ColumnCode=> ?, "
    			+ "p_ColumnSet=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.setString(2, p_ColumnCode);
			cstm.setBigDecimal(3, p_ColumnSet);
			cstm.execute();

        } catch(SQLException e){
            LOGGER.throwing(this.getClassName(),"deleteColumnFromSet",e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
	}

	/**
	 * Returns the cached list when one exists. Otherwise it reads the column cursor from OUT
	 * parameter 2 and caches the result.
	 */
	public ArrayList<TRSDSColumnList> getColumnList()
		throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"getColumnList");
		try{
            if (this.getColumnList!=null){
                LOGGER.exiting(TObjectType.class.getName(),"getColumnList",this.getColumnList);
                return this.getColumnList;
            }

			String query =                  
				  "declare"
				+ " obj  dwh.TBCLDataSet ;"
				+ " begin obj := dwh."+getClassName()+"(g_id => ?); "
				+ "obj.getColumnList("
    			+ "p_resultset=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
	        // The cursor is closed in the inner finally, before the outer finally closes the
	        // statement that produced it.
	        ResultSet resultSet = (ResultSet)cstm.getObject(2);
	        try{
                // The field is set after all rows are read. If the cursor returns no rows, the
                // cache holds an empty list, not null, and later calls do not query again.
                ArrayList<TRSDSColumnList> list = new ArrayList<TRSDSColumnList>();
	            while (resultSet.next()){
		            	// Columns 1 to 29 are read by position, so the constructor argument order
		            	// must match the cursor's column order. Columns 11, 12, 21 and 27 are read
		            	// as booleans, and SQL NULL in any of them gives false.
		            	list.add(new TRSDSColumnList(resultSet.getBigDecimal(1),resultSet.getString(2),resultSet.getString(3),resultSet.getBigDecimal(4),resultSet.getString(5),resultSet.getString(6),resultSet.getString(7),resultSet.getBigDecimal(8),resultSet.getBigDecimal(9),resultSet.getString(10),resultSet.getBoolean(11),resultSet.getBoolean(12),resultSet.getBigDecimal(13),resultSet.getString(14),resultSet.getString(15),resultSet.getString(16),resultSet.getBigDecimal(17),resultSet.getBigDecimal(18),resultSet.getBigDecimal(19),resultSet.getString(20),resultSet.getBoolean(21),resultSet.getString(22),resultSet.getBigDecimal(23),resultSet.getBigDecimal(24),resultSet.getString(25),resultSet.getBigDecimal(26),resultSet.getBoolean(27),resultSet.getString(28),resultSet.getBigDecimal(29)));
	            }
	            this.getColumnList = list;
	        }finally{
				if (resultSet!=null) resultSet.close();
	        }

		}catch(SQLException e){
            LOGGER.throwing(this.getClassName(),"getColumnList",e);
            throw e;
		}finally{
			// This finally also runs when the cached list is returned early, and then closes
			// whatever statement cstm last held. Closing an already closed JDBC statement has no
			// effect.
			if (cstm!=null) cstm.close();
		}
        LOGGER.exiting(TObjectType.class.getName(),"getColumnList",this.getColumnList);
		return this.getColumnList;
	}

	/**
	 * Not cached: every call queries with p_ColumnCode, bound at 2, reads the cursor from 3 and
	 * replaces the field with the new list.
	 */
	public ArrayList<TRSUserObjectParamLinkDS> getDSColParToVDPar(String p_ColumnCode)
		throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"getDSColParToVDPar");
		try{            

			String query =
				  "declare"
				+ " obj  dwh.TBCLDataSet ;"
				+ " begin obj := dwh."+getClassName()+"(g_id => ?); "
				+ "obj.getDSColParToVDPar("
    			+ "p_columncode=> ?, "
    			+ "p_resultset=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.setString(2, p_ColumnCode);
			cstm.registerOutParameter(3, OracleTypes.CURSOR);
			cstm.execute();
	        ResultSet resultSet = (ResultSet)cstm.getObject(3);
	        try{

                this.getDSColParToVDPar = new ArrayList<TRSUserObjectParamLinkDS>();
	            while (resultSet.next()){
                        // Reads fourteen columns by position; columns 12 and 13 are read as
                        // booleans.
                        this.getDSColParToVDPar.add(new TRSUserObjectParamLinkDS(resultSet.getBigDecimal(1),resultSet.getString(2),resultSet.getString(3),resultSet.getString(4),resultSet.getBigDecimal(5),resultSet.getString(6),resultSet.getString(7),resultSet.getBigDecimal(8),resultSet.getString(9),resultSet.getString(10),resultSet.getString(11),resultSet.getBoolean(12),resultSet.getBoolean(13),resultSet.getString(14)));
	            }
	        }finally{
				if (resultSet!=null) resultSet.close();
	        }

		}catch(SQLException e){
            LOGGER.throwing(this.getClassName(),"getDSColParToVDPar",e);
            throw e;
		}finally{
			if (cstm!=null) cstm.close();
		}
        LOGGER.exiting(TObjectType.class.getName(),"getDSColParToVDPar",this.getDSColParToVDPar);
		return this.getDSColParToVDPar;
	}

	/**
	 * Not cached. The three string inputs go to 2 to 4 and the cursor comes from 5. Each row has
	 * six columns, and the last one is read as a boolean.
	 */
	public ArrayList<TRSUserObjectParamValue> getVDParamValueList(String p_ColumnCode, String p_ParamValues, String p_ColumnValues)
		throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"getVDParamValueList");
		try{

			String query =
				  "declare"
				+ " obj  dwh.TBCLDataSet ;"
				+ " begin obj := dwh."+getClassName()+"(g_id => ?); "
				+ "obj.getVDParamValueList("
    			+ "p_columncode=> ?, "
    			+ "p_paramvalues=> ?, "
    			+ "p_columnvalues=> ?, "
    			+ "p_resultset=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.setString(2, p_ColumnCode);
			cstm.setString(3, p_ParamValues);
			cstm.setString(4, p_ColumnValues);
			cstm.registerOutParameter(5, OracleTypes.CURSOR);
			cstm.execute();
	        ResultSet resultSet = (ResultSet)cstm.getObject(5);
	        try{

                this.getVDParamValueList = new ArrayList<TRSUserObjectParamValue>();
	            while (resultSet.next()){
                        this.getVDParamValueList.add(new TRSUserObjectParamValue(resultSet.getBigDecimal(1),resultSet.getString(2),resultSet.getString(3),resultSet.getString(4),resultSet.getString(5),resultSet.getBoolean(6)));
	            }
	        }finally{
				if (resultSet!=null) resultSet.close();
	        }

		}catch(SQLException e){
            LOGGER.throwing(this.getClassName(),"getVDParamValueList",e);
            throw e;
		}finally{
			if (cstm!=null) cstm.close();
		}
        LOGGER.exiting(TObjectType.class.getName(),"getVDParamValueList",this.getVDParamValueList);
		return this.getVDParamValueList;
	}

	/**
	 * Cached in the same way as getColumnList. Each row holds one text value, which is wrapped in
	 * a TRSAnyTextList.
	 */
	public ArrayList<TRSAnyTextList> getColumnViewGroupList()
		throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"getColumnViewGroupList");
		try{
            if (this.getColumnViewGroupList!=null){
                LOGGER.exiting(TObjectType.class.getName(),"getColumnViewGroupList",this.getColumnViewGroupList);
                return this.getColumnViewGroupList;
            }

			String query =                  
				  "declare"
				+ " obj  dwh.TBCLDataSet ;"
				+ " begin obj := dwh."+getClassName()+"(g_id => ?); "
				+ "obj.getColumnViewGroupList("
    			+ "p_resultset=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
	        ResultSet resultSet = (ResultSet)cstm.getObject(2);
	        try{

                this.getColumnViewGroupList = new ArrayList<TRSAnyTextList>();
	            while (resultSet.next()){
                        this.getColumnViewGroupList.add(new TRSAnyTextList(resultSet.getString(1)));
	            }
	        }finally{
				if (resultSet!=null) resultSet.close();
	        }

		}catch(SQLException e){
            // Clears the field on failure, because it was already replaced by a new list before
            // any rows were read. Without this, a failed read would leave a partly filled list
            // that later calls would return as cached.
            this.getColumnViewGroupList = null;
            LOGGER.throwing(this.getClassName(),"getColumnViewGroupList",e);
            throw e;
		}finally{
			if (cstm!=null) cstm.close();
		}
        LOGGER.exiting(TObjectType.class.getName(),"getColumnViewGroupList",this.getColumnViewGroupList);
		return this.getColumnViewGroupList;
	}

	/**
	 * Not cached. p_ColumnSet is bound as a number at 2, and each row gives three columns.
	 */
	public ArrayList<TRSDSColumnListShort> getColumnInSetList(BigDecimal p_ColumnSet)
		throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"getColumnInSetList");
		try{

			String query =
				  "declare"
				+ " obj  dwh.TBCLDataSet ;"
				+ " begin obj := dwh."+getClassName()+"(g_id => ?); "
				+ "obj.getColumnInSetList("
    			+ "p_columnset=> ?, "
    			+ "p_resultset=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.setBigDecimal(2, p_ColumnSet);
			cstm.registerOutParameter(3, OracleTypes.CURSOR);
			cstm.execute();
	        ResultSet resultSet = (ResultSet)cstm.getObject(3);
	        try{

                this.getColumnInSetList = new ArrayList<TRSDSColumnListShort>();
	            while (resultSet.next()){
                        this.getColumnInSetList.add(new TRSDSColumnListShort(resultSet.getBigDecimal(1),resultSet.getString(2),resultSet.getString(3)));
	            }
	        }finally{
				if (resultSet!=null) resultSet.close();
	        }

		}catch(SQLException e){
            LOGGER.throwing(this.getClassName(),"getColumnInSetList",e);
            throw e;
		}finally{
			if (cstm!=null) cstm.close();
		}
        LOGGER.exiting(TObjectType.class.getName(),"getColumnInSetList",this.getColumnInSetList);
		return this.getColumnInSetList;
	}

    /**
     * Every argument is a holder array of at least one element. After the call, slot 0 of each is
     * set from OUT parameters 2 to 9, in the same order as the arguments. Nothing is written if
     * execute fails.
     */
    public void getFilterRequired(String[] p_Code, String[] p_Name, String[] p_Note, Timestamp[] p_Created, String[] p_Creator, BigDecimal[] p_InterfaceId, String[] p_SQLText, boolean[] p_FilterRequired)
	throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"getFilterRequired");
        try{
			String query =
				  "declare obj dwh.TBCLDataSet; begin "
				+ "obj := dwh."+this.getClassName()+"(g_id => ?); "
				+ "obj."+"getFilterRequired("
    			+ "p_Code=> ?, "
    			+ "p_Name=> ?, "
    			+ "p_Note=> ?, "
    			+ "p_Created=> ?, "
    			+ "p_Creator=> ?, "
    			+ "p_InterfaceId=> ?, "
    			+ "p_SQLText=> ?, "
    			+ "p_FilterRequired=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(4, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(5, java.sql.Types.DATE);
			cstm.registerOutParameter(6, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(7, java.sql.Types.NUMERIC);
			cstm.registerOutParameter(8, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(9, java.sql.Types.NUMERIC);
			cstm.execute();

			p_Code[0] = cstm.getString(2);
			p_Name[0] = cstm.getString(3);
			p_Note[0] = cstm.getString(4);
			p_Created[0] = cstm.getTimestamp(5);
			p_Creator[0] = cstm.getString(6);
			p_InterfaceId[0] = cstm.getBigDecimal(7);
			p_SQLText[0] = cstm.getString(8);
			// The flag comes back as NUMERIC and is read with getBoolean, so 0 gives false and SQL
			// NULL also gives false.
			p_FilterRequired[0] = cstm.getBoolean(9);

        } catch(SQLException e){
            LOGGER.throwing(this.getClassName(),"getFilterRequired",e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
	}

    /**
     * Sets one of the two column codes that getHierarchyDef reads back; setIdColInHrh sets the
     * other.
     */
    public void setParentColInHrh(String p_ParentColumnCode)
	throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"setParentColInHrh");
        try{
			String query =
				  "declare obj dwh.TBCLDataSet; begin "
				+ "obj := dwh."+this.getClassName()+"(g_id => ?); "
				+ "obj."+"setParentColInHrh("
    			+ "p_ParentColumnCode=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.setString(2, p_ParentColumnCode);
			cstm.execute();

        } catch(SQLException e){
            LOGGER.throwing(this.getClassName(),"setParentColInHrh",e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
	}

    /**
     * Both arguments are holders of at least one element. After the call, slot 0 of each receives
     * OUT parameters 2 and 3.
     */
    public void getHierarchyDef(String[] p_IDColumnCode, String[] p_ParentColumnCode)
	throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"getHierarchyDef");
        try{
			String query =
				  "declare obj dwh.TBCLDataSet; begin "
				+ "obj := dwh."+this.getClassName()+"(g_id => ?); "
				+ "obj."+"getHierarchyDef("
    			+ "p_IDColumnCode=> ?, "
    			+ "p_ParentColumnCode=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
			cstm.execute();

			p_IDColumnCode[0] = cstm.getString(2);
			p_ParentColumnCode[0] = cstm.getString(3);

        } catch(SQLException e){
            LOGGER.throwing(this.getClassName(),"getHierarchyDef",e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
	}

    public void setIdColInHrh(String p_IDColumnCode)
	throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"setIdColInHrh");
        try{
			String query =
				  "declare obj dwh.TBCLDataSet; begin "
				+ "obj := dwh."+this.getClassName()+"(g_id => ?); "
				+ "obj."+"setIdColInHrh("
    			+ "p_IDColumnCode=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.setString(2, p_IDColumnCode);
			cstm.execute();

        } catch(SQLException e){
            LOGGER.throwing(this.getClassName(),"setIdColInHrh",e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
	}

	/**
	 * Cached in the same way as getColumnList. Each row has nine columns: column 7 is read as a
	 * timestamp and column 9 as a boolean.
	 */
	public ArrayList<TRSObjectList> getUsingObjList()
		throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"getUsingObjList");
		try{
            if (this.getUsingObjList!=null){
                LOGGER.exiting(TObjectType.class.getName(),"getUsingObjList",this.getUsingObjList);
                return this.getUsingObjList;
            }

			String query =                  
				  "declare"
				+ " obj  dwh.TBCLDataSet ;"
				+ " begin obj := dwh."+getClassName()+"(g_id => ?); "
				+ "obj.getUsingObjList("
    			+ "p_resultset=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();
	        ResultSet resultSet = (ResultSet)cstm.getObject(2);
	        try{

                this.getUsingObjList = new ArrayList<TRSObjectList>();
	            while (resultSet.next()){
                        this.getUsingObjList.add(new TRSObjectList(resultSet.getBigDecimal(1),resultSet.getBigDecimal(2),resultSet.getString(3),resultSet.getString(4),resultSet.getString(5),resultSet.getString(6),resultSet.getTimestamp(7),resultSet.getString(8),resultSet.getBoolean(9)));
	            }
	        }finally{
				if (resultSet!=null) resultSet.close();
	        }

		}catch(SQLException e){
            // Cleared on failure for the same reason as in getColumnViewGroupList, so a partly
            // filled list is not returned as cached by the next call.
            this.getUsingObjList = null;
            LOGGER.throwing(this.getClassName(),"getUsingObjList",e);
            throw e;
		}finally{
			if (cstm!=null) cstm.close();
		}
        LOGGER.exiting(TObjectType.class.getName(),"getUsingObjList",this.getUsingObjList);
		return this.getUsingObjList;
	}

    /**
     * Binds this object's id at 1, p_SourceDSId at 2 and p_ColumnSet at 3; the copy itself is done
     * by the database routine.
     */
    public void copyColumnGroup(BigDecimal p_SourceDSId, BigDecimal p_ColumnSet)
	throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"copyColumnGroup");
        try{
			String query =
				  "declare obj dwh.TBCLDataSet; begin "
				+ "obj := dwh."+this.getClassName()+"(g_id => ?); "
				+ "obj."+"copyColumnGroup("
    			+ "p_SourceDSId=> ?, "
    			+ "p_ColumnSet=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.setBigDecimal(2, p_SourceDSId);
			cstm.setBigDecimal(3, p_ColumnSet);
			cstm.execute();

        } catch(SQLException e){
            LOGGER.throwing(this.getClassName(),"copyColumnGroup",e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
	}

    /**
     * A function call like makeGetDataSQL: the result is at 2, p_ColumnValues at 3 and
     * p_ParamValues at 4. Here the column values come before the parameter values, the reverse of
     * the argument order in makeGetDataSQL.
     */
    public String prepareColumnValues(String p_ColumnValues, String p_ParamValues)
	throws SQLException {
        LOGGER.entering(TBCLDataSet.class.getName(),"prepareColumnValues");
        try{
			String query =
				  "declare obj dwh.TBCLDataSet; begin "
				+ "obj := dwh."+this.getClassName()+"(g_id => ?); "
				+ "? := obj."+"prepareColumnValues("
    			+ "p_ColumnValues=> ?, "
    			+ "p_ParamValues=> ?);"
				+ "end;"
				;
			cstm = this.getConnection().prepareCall(query);
			cstm.setBigDecimal(1, this.id);
			cstm.setString(3, p_ColumnValues);
			cstm.setString(4, p_ParamValues);
			cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
			cstm.execute();

			String return1 = cstm.getString(2);

			return return1;
        } catch(SQLException e){
            LOGGER.throwing(this.getClassName(),"prepareColumnValues",e);
            throw e;
        } finally {
            if (cstm!=null) cstm.close();
        }
	}

}
