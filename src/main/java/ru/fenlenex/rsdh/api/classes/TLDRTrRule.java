package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

import ru.fenlenex.rsdh.api.ObjectsFactory;

/**
 * Правило трансформации.
 */
public class TLDRTrRule  extends TObjectType {

    protected String  ruleText;
    protected Boolean  replaceNull;
    protected BigDecimal  trAccordanceId;
    protected String  bFColumnCode;

    /**
     * Конструктор объекта.
  * @param id - идентификатор объекта.
     */
    public TLDRTrRule( BigDecimal id ) {
        super( id );
    }

    /**
     * All loaded values are cleared here, so they are read again on next access.
     */
    @Override
    public void refresh() {
        LOGGER.entering( TLDRTrRule.class.getName(), "refresh" );
        super.refresh();
        ruleText = null;
        replaceNull = null;
        trAccordanceId = null;
        bFColumnCode = null;
    }

	/**
	 * Получить текст правила
	 * @return текст правила
	 * @throws SQLException 
	 */
    public String getRuleText() throws SQLException {
        LOGGER.entering( TLDRTrRule.class.getName(), "getRuleText" );
            // One getObjectInfo call fills ruleText, trAccordanceId, replaceNull and bFColumnCode. A null rule
            // text is queried again on every call.
            if ( ruleText == null ) getObjectInfo();
        LOGGER.exiting( TObjectType.class.getName(), "getRuleText", ruleText );
        return ruleText;   
    }

    /**
     * Заменять Null
     * @return признак
     * @throws SQLException 
     */
    public boolean isReplaceNull() throws SQLException {
        LOGGER.entering( TLDRTrRule.class.getName(), "isReplaceNull" );
            // getObjectInfo sets this field from getBoolean, which never yields null, so the
            // unboxing on return does not throw once a load has succeeded.
            if ( replaceNull == null ) getObjectInfo();
        LOGGER.exiting( TObjectType.class.getName(), "isReplaceNull", replaceNull );
        return replaceNull;   
    }

    /**
     * Код трансформации, к которой относится правило
     * @return код трансформации
     * @throws SQLException 
     */
    public BigDecimal getTrAccordanceId() throws SQLException {
        LOGGER.entering( TLDRTrRule.class.getName(), "getTrAccordanceId" );
            if ( trAccordanceId == null ) getObjectInfo();
        LOGGER.exiting( TObjectType.class.getName(), "getTrAccordanceId", trAccordanceId );
        return trAccordanceId;   
    }

    /**
     * Получить код колонки
     * @return код колонки
     * @throws SQLException 
     */
    public String getBFColumnCode() throws SQLException {
        LOGGER.entering( TLDRTrRule.class.getName(), "getBFColumnCode" );
            if ( bFColumnCode == null ) getObjectInfo();
        LOGGER.exiting( TObjectType.class.getName(), "getBFColumnCode", bFColumnCode );
        return bFColumnCode;   
    }

    /**
     * Получить информацию об обекте
     * @throws SQLException 
     */
    public void getObjectInfo() throws SQLException {
        LOGGER.entering( TLDRTrRule.class.getName(), "getObjectInfo" );
        try {
            String sql;
            sql = "declare obj dwh.TLDRTrRule; "
                        + "begin obj := dwh."+getClassName()+"(g_id => ?); "
                             + "obj.getObjectInfo("
                                 + "p_BFColumnId=> ?, "
                                 + "p_RuleText=> ?, "
                                 + "p_TrAccordanceId=> ?, "
                                 + "p_ReplaceNull=> ?"
                             + ");"
                        + "end;";
            cstm = getConnection().prepareCall( sql );
            cstm.setBigDecimal( 1, id );
            cstm.registerOutParameter( 2, Types.NUMERIC );
            cstm.registerOutParameter( 3, Types.VARCHAR );
            cstm.registerOutParameter( 4, Types.NUMERIC );
            cstm.registerOutParameter( 5, Types.NUMERIC );
            cstm.execute();
            // p_BFColumnId gives the column's id; the code is read from that column.
            BigDecimal bFColumnId = cstm.getBigDecimal( 2 );
            bFColumnCode = bFColumnId == null ? null : ( ( TBCLDSColumn ) ObjectsFactory.createObjById( "TBCLDSColumn", bFColumnId ) ).getCode();
            ruleText = cstm.getString( 3 );
            trAccordanceId = cstm.getBigDecimal( 4 );
            // getBoolean turns SQL NULL into false, and a numeric zero into false as well.
            replaceNull = cstm.getBoolean( 5 );
            } 
        catch ( SQLException e ) {
            LOGGER.throwing( getClassName(), "getObjectInfo", e );
            throw e;
          } 
        finally{
            if ( cstm != null ) cstm.close();
          }
        }

    /**
     * Тестирование правила трансформации
     * @return результат тестирования
     * @throws SQLException 
     */
    public String testRule() throws SQLException {
        LOGGER.entering( TLDRTrRule.class.getName(), "testRule" );
        try {
            String sql;
            // The function result is the only bound placeholder after g_id and takes index 2;
            // testRule is called with no arguments.
            sql = "declare obj dwh.TLDRTrRule; "
                        + "begin obj := dwh."+getClassName()+"(g_id => ?); "
                             + "? := obj.testRule("
                        + ");"
                        + "end;";
            cstm = getConnection().prepareCall( sql );
            cstm.setBigDecimal( 1, id );
            cstm.registerOutParameter( 2, Types.VARCHAR );
            cstm.execute();
                
            return cstm.getString( 2 );
        }
        catch ( SQLException e ) {
            LOGGER.throwing( getClassName(), "testRule", e );
            throw e;
        }
        finally{
          if ( cstm != null ) cstm.close();
        }     
    }
}
