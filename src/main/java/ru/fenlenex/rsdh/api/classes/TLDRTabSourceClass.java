/*
 * Adds table-field management to the source-class wrapper by calling methods of the PL/SQL type
 * dwh.TLDRTabSourceClass. Each call constructs the object for getClassName() with g_id bound to id
 * and invokes one method with named arguments. Field rows can be added, changed, renamed and
 * deleted, and createGTTable and copyStructure pass their arguments through in the same way.
 * getSCTabFieldList() reads the fields through an Oracle cursor into TRSSCTabField objects and
 * keeps the list until refresh() clears it; the write methods leave that cache untouched.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSSCTabField;

public class TLDRTabSourceClass extends TLDRSourceClass{

    /**
     * Cache for getSCTabFieldList(), where null means not loaded. An empty list counts as a loaded
     * result and is not queried again.
     */
    private ArrayList<TRSSCTabField> getSCTabFieldList;

    public TLDRTabSourceClass(BigDecimal id){
        
        super(id);
        
    }

    @Override
    public void refresh() {

        LOGGER.entering(TLDRTabSourceClass.class.getName(), "refresh");
        // Parent state is reset first, then the field list, so the next getSCTabFieldList() call
        // goes back to the database.
        super.refresh();
        getSCTabFieldList = null;
        
    }
        
    /**
     * Returns the NUMERIC result of the database-side addSCTabField function. The cached field
     * list is not updated, so getSCTabFieldList() shows the new field only after refresh().
     */
    public BigDecimal addSCTabField(String fieldCode,
                                    String name,
                                    String note,
                                    BigDecimal orderNum,
                                    BigDecimal fieldLength,
                                    BigDecimal fieldPos,
                                    String nullSynonym)throws SQLException {
        
        LOGGER.entering(TLDRTabSourceClass.class.getName(), "addSCTabField");
        try {

            // Because "? :=" comes before the argument list, index 2 is the result and the seven
            // inputs shift to 3 through 9, with fieldCode at 3 and nullSynonym at 9.
            String st = "declare obj dwh.TLDRTabSourceClass;"+
                        " begin obj := dwh."+getClassName()+"(g_id => ?);"+
                        " ? := obj.addSCTabField("+
                        "p_FieldCode=> ?, "+                        
                        "p_Name=> ?, "+
                        "p_Note=> ?, "+
                        "p_OrderNum=> ?, "+
                        "p_FieldLength=> ?, "+
                        "p_FieldPos=> ?, "+
                        "p_NullSynonym=> ?);"+
                        "end;" ;

            cstm = getConnection().prepareCall(st);
            
            //параметры 
            cstm.setBigDecimal(1, id);
            cstm.setString(3, fieldCode);            
            cstm.setString(4, name);
            cstm.setString(5, note);
            cstm.setBigDecimal(6, orderNum);
            cstm.setBigDecimal(7, fieldLength);
            cstm.setBigDecimal(8, fieldPos);
            cstm.setString(9, nullSynonym);
            
            //зарегистрировать OUT параметры
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            
            cstm.execute();
            return cstm.getBigDecimal(2);
            
          } catch (SQLException ex) {
              LOGGER.throwing(getClassName(), "addSCTabField", ex); 
              throw ex;              
          } finally {
              if (cstm != null) {
                  cstm.close();
              }            
          }
        
    }
    
    /**
     * Takes the same arguments as addSCTabField(), but the database side is a procedure with no
     * result, so the inputs occupy indexes 2 to 8 rather than 3 to 9.
     */
    public void modifySCTabField(String fieldCode,
                                 String name,
                                 String note,
                                 BigDecimal orderNum,
                                 BigDecimal fieldLength,
                                 BigDecimal fieldPos,
                                 String nullSynonym)throws SQLException {
        
        LOGGER.entering(TLDRTabSourceClass.class.getName(), "modifySCTabField");
        try {

            String st = "declare obj dwh.TLDRTabSourceClass;"+
                        " begin obj := dwh."+getClassName()+"(g_id => ?);"+
                        " obj.modifySCTabField("+
                        "p_FieldCode=> ?, "+                        
                        "p_Name=> ?, "+
                        "p_Note=> ?, "+
                        "p_OrderNum=> ?, "+
                        "p_FieldLength=> ?, "+
                        "p_FieldPos=> ?, "+
                        "p_NullSynonym=> ?);"+
                        "end;" ;

            cstm = getConnection().prepareCall(st);
            
            //параметры 
            cstm.setBigDecimal(1, id);
            cstm.setString(2, fieldCode);            
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, orderNum);
            cstm.setBigDecimal(6, fieldLength);
            cstm.setBigDecimal(7, fieldPos);
            cstm.setString(8, nullSynonym);
            
            cstm.execute();
            
          } catch (SQLException ex) {
              LOGGER.throwing(getClassName(), "modifySCTabField", ex); 
              throw ex;              
          } finally {
              if (cstm != null) {
                  cstm.close();
              }            
          }
        
    }
    
    /**
     * Like the other write methods, it leaves the cached field list as it was, so a list read
     * before this call still shows the old code until refresh().
     */
    public void modifySCTabFieldCode(String fieldCode,
                                     String newFieldCode)throws SQLException {
        
        LOGGER.entering(TLDRTabSourceClass.class.getName(), "modifySCTabFieldCode");
        try {

            String st = "declare obj dwh.TLDRTabSourceClass;"+
                        " begin obj := dwh."+getClassName()+"(g_id => ?);"+
                        " obj.modifySCTabFieldCode("+
                        "p_FieldCode=> ?, "+                        
                        "p_NewFieldCode=> ?);"+
                        "end;" ;

            cstm = getConnection().prepareCall(st);
            
            //параметры 
            cstm.setBigDecimal(1, id);
            cstm.setString(2, fieldCode);                        
            cstm.setString(3, newFieldCode);
        
            cstm.execute();
            
          } catch (SQLException ex) {
              LOGGER.throwing(getClassName(), "modifySCTabFieldCode", ex); 
              throw ex;              
          } finally {
              if (cstm != null) {
                  cstm.close();
              }            
          }
        
    }
    
    /**
     * Only the field code is passed besides the id. A list cached earlier keeps its entries until
     * refresh().
     */
    public void deleteSCTabField(String fieldCode)throws SQLException {
        
        LOGGER.entering(TLDRTabSourceClass.class.getName(), "deleteSCTabField");
        try {

            String st = "declare obj dwh.TLDRTabSourceClass;"+
                        " begin obj := dwh."+getClassName()+"(g_id => ?);"+
                        " obj.deleteSCTabField("+
                        "p_FieldCode=> ?);"+
                        "end;" ;
            cstm = getConnection().prepareCall(st);
            
            //параметры 
            cstm.setBigDecimal(1, id);
            cstm.setString(2, fieldCode);                        
            
            cstm.execute();
            
          } catch (SQLException ex) {
              LOGGER.throwing(getClassName(), "deleteSCTabField", ex); 
              throw ex;              
          } finally {
              if (cstm != null) {
                  cstm.close();
              }            
          }
        
    }
    
    public ArrayList<TRSSCTabField> getSCTabFieldList()throws SQLException {
        
        LOGGER.entering(TLDRTabSourceClass.class.getName(), "getSCTabFieldList");
        try {
            
            //если данные уже загружены, то возвращаем их и не выполняем код дальше
            if (getSCTabFieldList != null){
                LOGGER.exiting(TObjectType.class.getName(), "getSCTabFieldList", getSCTabFieldList);
                return getSCTabFieldList;
            }             
            
            String st = "declare obj  dwh.TLDRTabSourceClass ;"+
                        " begin obj := dwh."+getClassName()+"(g_id => ?);"+
                        " obj.getSCTabFieldList("+
                        "p_resultset=> ?);"+
                        "end;" ;
            
            cstm = getConnection().prepareCall(st);
   
            //параметры 
            cstm.setBigDecimal(1, id);
            //зарегистрировать OUT параметр (курсор Oracle)
            cstm.registerOutParameter(2, OracleTypes.CURSOR);
            cstm.execute();
            
            // With the Oracle driver, the cursor OUT parameter comes back from getObject as a
            // ResultSet. It is read completely before the outer finally closes cstm.
            java.sql.ResultSet rs = (java.sql.ResultSet)cstm.getObject(2);
            
            try {
                //инициализация пустого списка
                ArrayList<TRSSCTabField> list = new ArrayList<>();
                // Columns are taken by position, 1 to 10, in the order the TRSSCTabField
                // constructor expects. The cursor's column order on the database side must match
                // this mapping.
                while(rs.next()){
                    //добавление элемента в список
                    list.add(new TRSSCTabField(rs.getBigDecimal(1),
                                                            rs.getString(2),
                                                            rs.getString(3),
                                                            rs.getString(4),
                                                            rs.getString(5),
                                                            rs.getBigDecimal(6),
                                                            rs.getBigDecimal(7),
                                                            rs.getBigDecimal(8),
                                                            rs.getString(9),
                                                            rs.getBigDecimal(10)));
                }     
                // The cache is set only after every row has been read, so an exception in the loop
                // leaves it null and the next call tries again.
                getSCTabFieldList = list;
            } finally {
                if (rs != null) {
                    rs.close();
                } 
            }
            
          } catch (SQLException ex) {
              LOGGER.throwing(getClassName(), "getSCTabFieldList", ex); 
              throw ex;              
          } finally {
              if (cstm != null) {
                  cstm.close();
              }            
          }      
        LOGGER.exiting(TObjectType.class.getName(), "getSCTabFieldList", getSCTabFieldList);
        // The same ArrayList instance is returned on every call until refresh(), so changes a
        // caller makes to it show up in later calls.
        return getSCTabFieldList;
    }        
    
    /**
     * Binds code, name, oraScheme, oraTableCode and note at positions 2 to 6 in that order,
     * matching the named arguments in the block. Nothing is returned and the cached field list is
     * not reset.
     */
    public void createGTTable(String code,
                              String name,
                              String oraScheme,
                              String oraTableCode,
                              String note)throws SQLException {
        
        LOGGER.entering(TLDRTabSourceClass.class.getName(), "createGTTable");
        try {

            String st = "declare obj dwh.TLDRTabSourceClass;"+
                        " begin obj := dwh."+getClassName()+"(g_id => ?);"+
                        " obj.createGTTable("+
                        "p_Code=> ?, "+                        
                        "p_Name=> ?, "+
                        "p_OraScheme=> ?, "+
                        "p_OraTableCode=> ?, "+
                        "p_Note=> ?);"+
                        "end;" ;
            cstm = getConnection().prepareCall(st);
            
            //параметры 
            cstm.setBigDecimal(1, id);
            cstm.setString(2, code);            
            cstm.setString(3, name);
            cstm.setString(4, oraScheme);
            cstm.setString(5, oraTableCode);
            cstm.setString(6, note);
            
            cstm.execute();
            
          } catch (SQLException ex) {
              LOGGER.throwing(getClassName(), "createGTTable", ex); 
              throw ex;              
          } finally {
              if (cstm != null) {
                  cstm.close();
              }            
          }
        
    }
    
    /**
     * The other source class's id is bound at 2 and clearCurrentStructure at 3 as a boolean. The
     * cached field list is not reset, so refresh() is needed before getSCTabFieldList() reflects
     * the copy.
     */
    public void copyStructure(BigDecimal ldrSourceClassId,
                              boolean clearCurrentStructure)throws SQLException {

        LOGGER.entering(TLDRTabSourceClass.class.getName(), "copyStructure");
        try {

            String st = "declare obj dwh.TLDRTabSourceClass;"+
                        " begin obj := dwh."+getClassName()+"(g_id => ?);"+
                        " obj.copyStructure("+
                        "p_LDRSourceClassID=> ?, "+
                        "p_ClearCurrentStructure=> ?);"+
                        "end;" ;
            cstm = getConnection().prepareCall(st);
            
            //параметры 
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, ldrSourceClassId);            
            cstm.setBoolean(3, clearCurrentStructure);
            
            cstm.execute();
            
          } catch (SQLException ex) {
              LOGGER.throwing(getClassName(), "copyStructure", ex); 
              throw ex;              
          } finally {
              if (cstm != null) {
                  cstm.close();
              }            
          }
        
    }    
}
