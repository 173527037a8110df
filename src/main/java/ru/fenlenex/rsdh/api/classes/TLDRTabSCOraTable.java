/*
 * Wraps a database-side object of the PL/SQL type dwh.TLDRTabSCOraTable. Each method builds an
 * anonymous PL/SQL block that first constructs the object for the type named by getClassName(),
 * with g_id bound to this instance's id, and then calls the method of the same name on it. Inputs
 * are bound by position and results come back through registered OUT parameters. The inherited
 * cstm field holds each statement only until the finally block closes it. blockIdColumnCode and
 * isQueueDate are a lazy cache that getObjectInfo() fills along with the inherited attributes, and
 * refresh() empties it so the next getter reloads.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

public class TLDRTabSCOraTable extends TLDRTabSourceClass{

    /**
     * Null means not loaded yet, and getObjectInfo() sets it from OUT parameter 8. If the database
     * returns NULL it stays null, so every getBlockIdColumnCode() call queries again.
     */
    protected String blockIdColumnCode;
    /**
     * Boxed so that null can mean not loaded. After a successful getObjectInfo() it is never null,
     * because getBoolean maps SQL NULL to false.
     */
    protected Boolean isQueueDate;

    public TLDRTabSCOraTable(BigDecimal id){
        
        super(id);
        
    }

    /**
     * Also clears blockIdColumnCode and isQueueDate, so the next getter calls getObjectInfo()
     * again.
     */
    @Override
    public void refresh() {

        LOGGER.entering(TLDRTabSCOraTable.class.getName(), "refresh");
        // super.refresh() runs the parent levels' reset first (TLDRTabSourceClass drops its field
        // list), and then this level clears its own two fields.
        super.refresh();
        blockIdColumnCode = null;
        isQueueDate = null;
        
    }

    public String getBlockIdColumnCode() throws SQLException {

        LOGGER.entering(TLDRTabSCOraTable.class.getName(), "getBlockIdColumnCode");
        // Lazy load: one getObjectInfo() call reloads all cached attributes at once, not just this
        // one, and any SQLException it throws passes straight to the caller.
        if (blockIdColumnCode == null){
            
             getObjectInfo();
            
        }
        LOGGER.exiting(TObjectType.class.getName(), "getBlockIdColumnCode", blockIdColumnCode);
        return blockIdColumnCode;
        
    }
    
    public boolean isIsQueueDate()throws SQLException {

        LOGGER.entering(TLDRTabSCOraTable.class.getName(), "isIsQueueDate");
        // Same lazy load as getBlockIdColumnCode(). Since getObjectInfo() always stores a non-null
        // value, the unboxing on return cannot meet null once it has succeeded.
        if (isQueueDate == null){
            
             getObjectInfo();
            
        }
        LOGGER.exiting(TObjectType.class.getName(), "isIsQueueDate", isQueueDate);
        return isQueueDate;
        
    }
    
    /**
     * loadedRDCount and loadedRowCount are out-holders, so each must be a non-null array with at
     * least one element. Only element 0 is written, and only after execute() succeeds; on failure
     * neither array changes.
     */
    public void loadFromSourceToGT(String sourceCode,
                                  java.sql.Timestamp queueDate,
                                  java.math.BigDecimal[] loadedRDCount,
                                  java.math.BigDecimal[] loadedRowCount)throws SQLException {
        
        LOGGER.entering(TLDRTabSCOraTable.class.getName(), "loadFromSourceToGT");
        try {

            // The order of the placeholders fixes the bind indexes: 1 is g_id, 2 is p_SourceCode,
            // 3 is p_QueueDate, and 4 and 5 are the two counts, read back as NUMERIC.
            String st = "declare obj dwh.TLDRTabSCOraTable;"+
                       " begin obj := dwh."+getClassName()+"(g_id => ?);"+
                       " obj.loadFromSourceToGT("+
                       "p_SourceCode=> ?, "+
                       "p_QueueDate=> ?, "+
                       "p_LoadedRDCount=> ?, "+
                       "p_LoadedRowCount=> ?);"+
                       "end;" ;
            cstm = getConnection().prepareCall(st);
            
            //параметры 
            cstm.setBigDecimal(1, id);
            cstm.setString(2, sourceCode);
            cstm.setTimestamp(3, queueDate);
            //зарегистрировать OUT параметрd
            cstm.registerOutParameter(4, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(5, java.sql.Types.NUMERIC);
            
            cstm.execute();
            
            loadedRDCount[0] = cstm.getBigDecimal(4);
            loadedRowCount[0] = cstm.getBigDecimal(5);
            
          } catch (SQLException ex) {
              // The exception is logged and rethrown unchanged, and the finally block still closes
              // the statement.
              LOGGER.throwing(getClassName(), "loadFromSourceToGT", ex); 
              throw ex;              
          } finally {
              if (cstm != null) {
                  cstm.close();
              }            
          }
    
    }

    @Override
    public java.math.BigDecimal loadFromSourceToGTInQueue(String sourceCode)throws SQLException {
        
        LOGGER.entering(TLDRTabSCOraTable.class.getName(), "loadFromSourceToGTInQueue");
        try {

            // Here the function result comes before its argument in the text, so the binds are 1 =
            // g_id, 2 = the returned NUMERIC and 3 = p_SourceCode. Binding sourceCode at 2 would
            // put it in the result slot.
            String st = "declare obj dwh.TLDRTabSCOraTable;"+
                       " begin obj := dwh."+getClassName()+"(g_id => ?);"+
                       " ? := obj.loadFromSourceToGTInQueue("+
                       "p_SourceCode=> ?);"+
                       "end;" ;
            cstm = getConnection().prepareCall(st);
            
            //параметры 
            cstm.setBigDecimal(1, id);
            cstm.setString(3, sourceCode);

            //зарегистрировать OUT параметрd
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            
            cstm.execute();
            
            // The value is read before finally closes the statement, which is why the return sits
            // inside the try.
            return cstm.getBigDecimal(2);
            
          } catch (SQLException ex) {
              LOGGER.throwing(getClassName(), "loadFromSourceToGTInQueue", ex); 
              throw ex;              
          } finally {
              if (cstm != null) {
                  cstm.close();
              }            
          }
    
    }
    
    /**
     * Writes both attributes on the database side only. The cached blockIdColumnCode and
     * isQueueDate keep their old values until refresh() clears them. The parameters shadow those
     * fields, so the binds below use the arguments.
     */
    public void modifyAttributes(String blockIdColumnCode, boolean isQueueDate)throws SQLException {
       
        LOGGER.entering(TLDRTabSCOraTable.class.getName(), "modifyAttributes");
        try {

            String st = "declare obj dwh.TLDRTabSCOraTable;"+
                       " begin obj := dwh."+getClassName()+"(g_id => ?);"+
                       " obj.modifyAttributes("+
                       "p_BlockIdColumnCode=> ?, "+
                       "p_IsQueueDate=> ?);"+
                       "end;" ;
            cstm = getConnection().prepareCall(st);
            
            //параметры 
            cstm.setBigDecimal(1, id);
            cstm.setString(2, blockIdColumnCode);
            cstm.setBoolean(3, isQueueDate);
            
            cstm.execute();
            
          } catch (SQLException ex) {
              LOGGER.throwing(getClassName(), "modifyAttributes", ex); 
              throw ex;              
          } finally {
              if (cstm != null) {
                  cstm.close();
              }            
          }
    }
    
    @Override
    public void getObjectInfo() throws SQLException {
        
        LOGGER.entering(TLDRTabSCOraTable.class.getName(), "getObjectInfo");
        try {

            // Only the id is an input; positions 2 to 9 are all OUT parameters, in the order
            // p_Code through p_IsQueueDate.
            String st = "declare obj dwh.TLDRTabSCOraTable;"+
                       " begin obj := dwh."+getClassName()+"(g_id => ?);"+
                       " obj.getObjectInfo("+
                       "p_Code=> ?, "+
                       "p_Name=> ?, "+
                       "p_Note=> ?, "+
                       "p_Created=> ?, "+
                       "p_Creator=> ?, "+
                       "p_InterfaceId=> ?, "+
                       "p_BlockIdColumnCode=> ?, "+
                       "p_IsQueueDate=> ?);"+
                       "end;" ;
            cstm = getConnection().prepareCall(st);
            
            //параметры 
            cstm.setBigDecimal(1, id);
            //зарегистрировать OUT параметрd
            cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(4, java.sql.Types.VARCHAR);
            // p_Created is registered as DATE and read back with getTimestamp into the inherited
            // created field.
            cstm.registerOutParameter(5, java.sql.Types.DATE);
            cstm.registerOutParameter(6, java.sql.Types.VARCHAR);
            cstm.registerOutParameter(7, java.sql.Types.NUMERIC);
            cstm.registerOutParameter(8, java.sql.Types.VARCHAR);
            // p_IsQueueDate comes back as a number, and getBoolean later maps 0 and NULL to false
            // and any other value to true (for example, 1 gives true).
            cstm.registerOutParameter(9, java.sql.Types.NUMERIC);
            
            cstm.execute();
            
            // All assignments happen only after execute() succeeds, so a failed call leaves every
            // cached field as it was.
            code  = cstm.getString(2);
            name = cstm.getString(3);
            note = cstm.getString(4);
            created = cstm.getTimestamp(5);
            creator = cstm.getString(6);
            interfaceClassId = cstm.getBigDecimal(7);
            blockIdColumnCode = cstm.getString(8);
            isQueueDate = cstm.getBoolean(9);
          
          } catch (SQLException ex) {
              LOGGER.throwing(getClassName(), "getObjectInfo", ex); 
              throw ex;              
          } finally {
              if (cstm != null) {
                  cstm.close();
              }            
          }
        
    }
    
    //Процедура создания аттрибутов RSSCOraTableField по колонкам в указанной схеме, указанной таблицы
    public void addFieldsOnColumns(String oraScheme,
                                   String oraCode)throws SQLException {
        
        // Nothing cached by this object is reset here, including the field list held by
        // TLDRTabSourceClass, so refresh() is needed before getSCTabFieldList() can show the
        // fields added.
        LOGGER.entering(TLDRTabSCOraTable.class.getName(), "addFieldsOnColumns");
        try {

            String st = "declare obj dwh.TLDRTabSCOraTable;"+
                       " begin obj := dwh."+getClassName()+"(g_id => ?);"+
                       " obj.addFieldsOnColumns("+
                       "p_OraScheme=> ?, "+
                       "p_OraCode=> ?);"+
                       "end;" ;

            cstm = getConnection().prepareCall(st);
            
            //параметры 
            cstm.setBigDecimal(1, id);
            cstm.setString(2, oraScheme);
            cstm.setString(3, oraCode);
            
            cstm.execute();
            
          } catch (SQLException ex) {
              LOGGER.throwing(getClassName(), "addFieldsOnColumns", ex); 
              throw ex;              
          } finally {
              if (cstm != null) {
                  cstm.close();
              }            
          }
        
    }

    /**
     * Passes the schema, the table code and the two flags to the database-side generateOraTable
     * and hands the returned CLOB back through scriptText[0]. scriptText must therefore have at
     * least one element.
     */
    public void generateOraTable(String oraScheme,
                                 String oraCode,
                                 boolean replaceIfExists,
                                 boolean scriptOnly,
                                 java.sql.Clob[] scriptText)throws SQLException {

        LOGGER.entering(TLDRTabSCOraTable.class.getName(), "generateOraTable");
        try {

            String st = "declare obj dwh.TLDRTabSCOraTable;"+
                       " begin obj := dwh."+getClassName()+"(g_id => ?);"+
                       " obj.generateOraTable("+
                       "p_OraScheme=> ?, "+
                       "p_OraCode=> ?, "+
                       "p_ReplaceIfExists=> ?, "+
                       "p_ScriptOnly=> ?, "+
                       "p_ScriptText=> ?);"+
                       "end;" ;
            cstm = getConnection().prepareCall(st);
            
            //параметры 
            cstm.setBigDecimal(1, id);
            cstm.setString(2, oraScheme);
            cstm.setString(3, oraCode);
            cstm.setBoolean(4, replaceIfExists);
            cstm.setBoolean(5, scriptOnly);
            //зарегистрировать OUT параметрs
            cstm.registerOutParameter(6, java.sql.Types.CLOB);

            cstm.execute();
            
            // Only element 0 is written, and only after execute() has succeeded.
            scriptText[0] = cstm.getClob(6);
            
          } catch (SQLException ex) {
              LOGGER.throwing(getClassName(), "generateOraTable", ex); 
              throw ex;              
          } finally {
              if (cstm != null) {
                  cstm.close();
              }            
          }
    }

}
