/*
 * Wraps a database object that is an aggregate calculation formula tied to a document, adding the
 * document id to the formula fields it inherits. getDocumentId loads lazily: a null field makes it
 * call getObjectInfo, which runs one PL/SQL block and fills all seven values at once. refresh
 * clears the document id after the parent clears its own fields, so the next getter reloads.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

public class TBIIAggCalcInDoc extends TMDMAggCalcFormula {

   /**
    * Null means not yet loaded; only getObjectInfo sets it.
    */
   protected BigDecimal documentId;
   
   public TBIIAggCalcInDoc(BigDecimal id) {
      super(id);
   }
   
   /**
    * Сбрасывает значения всех полей объекта, 
    * загруженные из базы, для того чтобы их можно было загрузить заново.
    */
   @Override
   public void refresh(){
      LOGGER.entering(TBIIAggCalcInDoc.class.getName(), "refresh");
      super.refresh();
      documentId = null;
   }
  
   public BigDecimal getDocumentId() throws SQLException {
      LOGGER.entering(TBIIAggCalcInDoc.class.getName(), "getDocumentId");
      // If the database returns null for the document, every call queries again.
      if(documentId == null) getObjectInfo();
      LOGGER.exiting(TObjectType.class.getName(), "getDocumentId", documentId);
      return documentId;
   }
  
   /**
    * Вызывает API-функцию getObjectInfo, заполняет значениями все поля объекта,
    * которые еще не были заполнены
    * @throws SQLException 
    */
   @Override
   public void getObjectInfo() throws SQLException {
      LOGGER.entering(TBIIAggCalcInDoc.class.getName(), "getObjectInfo");
      try {
         // The variable has the fixed type, but the object is built through getClassName(), with
         // parameter 1 as the id and 2 to 8 as outputs in the order of the named arguments.
         String sql = "declare obj dwh.TBIIAggCalcInDoc; "
                       + "begin obj := dwh."+getClassName()+"(g_id => ?); "
                       + "obj.getObjectInfo("
                       + "p_CalcFrom=> ?, "
                       + "p_CalcTo=> ?, "
                       + "p_AggregateId=> ?, "
                       + "p_Formula=> ?, "
                       + "p_CompilationState=> ?, "
                       + "p_DocumentId=> ?, "
                       + "p_Note=> ?);"
                       + "end;";    
         cstm = getConnection().prepareCall(sql);
         cstm.setBigDecimal(1, id);
         cstm.registerOutParameter(2, Types.DATE);
         cstm.registerOutParameter(3, Types.DATE);
         cstm.registerOutParameter(4, Types.NUMERIC);
         cstm.registerOutParameter(5, Types.VARCHAR);
         cstm.registerOutParameter(6, Types.NUMERIC);
         cstm.registerOutParameter(7, Types.NUMERIC);
         cstm.registerOutParameter(8, Types.VARCHAR);
         cstm.execute();
         calcFrom = cstm.getTimestamp(2);
         calcTo = cstm.getTimestamp(3);
         aggregateId = cstm.getBigDecimal(4);
         formula = cstm.getString(5);
         compilationState = cstm.getBigDecimal(6);
         documentId = cstm.getBigDecimal(7);
         note = cstm.getString(8);
      } catch (SQLException e) {
         LOGGER.throwing(getClassName(), "getObjectInfo", e);
         throw e;
      } finally {
         // cstm is closed after every call, on success or failure.
         if (cstm != null)
            cstm.close();
      }
   }
   
}
