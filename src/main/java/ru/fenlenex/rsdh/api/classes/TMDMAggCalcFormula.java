package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/** 
 * TMDMAggCalcFormula
 * Расчет с помощью формулы/Пользовательский расчет
 */
public class TMDMAggCalcFormula extends TMDMAggCalc {
    
    /**
     * Both fields stay null until getObjectInfo runs; a null here means "not loaded yet".
     */
    protected String formula;
    protected BigDecimal compilationState;

    public TMDMAggCalcFormula(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TMDMAggCalcFormula.class.getName(), "refresh" );
        super.refresh();
        formula = null;
        compilationState = null;
    }
    
    /** 
     * Формула расчета
     * @exception SQLException если произошла ошибка при обращении к БД или доступ к полю запрещен
     * @return String Формула расчета
     */
    public String getFormula() throws SQLException {
        LOGGER.entering(TMDMAggCalcFormula.class.getName(), "getFormula" );
        // A null field triggers getObjectInfo, which loads every attribute in one call. The first
        // getter used therefore fills the others too. A value that is NULL in the database leaves
        // the field null, so each call queries again.
        if ( formula == null ) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getFormula", formula );
        return formula;
    }

    /** 
     * Состояние компиляции
     * @exception SQLException если произошла ошибка при обращении к БД или доступ к полю запрещен
     * @return BigDecimal Состояние компиляции
     */
    public BigDecimal getCompilationState() throws SQLException {
        LOGGER.entering(TMDMAggCalcFormula.class.getName(), "getCompilationState" );
        if ( compilationState == null ) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getCompilationState", compilationState );
        return compilationState;
    }

    /** 
     * Загрузка атрибутов объекта из базы данных
     * @exception SQLException если произошла ошибка при обращении к БД или доступ к полю запрещен
     */
    @Override
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TMDMAggCalcFormula.class.getName(), "getObjectInfo" );
        try {
            // Placeholder 1 is g_id and placeholders 2 to 8 are out parameters in the order they
            // appear in this text. The registerOutParameter and get calls below must keep the same
            // numbering.
            String sql =
                    "declare obj dwh." + TMDMAggCalcFormula.class.getSimpleName() + "; "+
                    "begin obj := dwh." + getClassName() + "(g_id => ?); "+
                        "obj.getObjectInfo("+
                        "p_CalcFrom=> ?, "+
                        "p_CalcTo=> ?, "+
                        "p_AggregateId=> ?, "+
                        "p_Formula=> ?, "+
                        "p_CompilationState=> ?, "+
                        "p_RunContext=> ?, "+
                        "p_Note=> ?);"+
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal( 1, id );
            cstm.registerOutParameter( 2, Types.DATE );
            cstm.registerOutParameter( 3, Types.DATE );
            cstm.registerOutParameter( 4, Types.NUMERIC );
            cstm.registerOutParameter( 5, Types.VARCHAR );
            cstm.registerOutParameter( 6, Types.NUMERIC );
            cstm.registerOutParameter( 7, Types.VARCHAR );
            cstm.registerOutParameter( 8, Types.VARCHAR );
            cstm.execute();
            // Besides formula and compilationState, this call overwrites the inherited calcFrom,
            // calcTo, aggregateId, runContext and note.
            calcFrom = cstm.getTimestamp( 2 );
            calcTo = cstm.getTimestamp( 3 );
            aggregateId = cstm.getBigDecimal( 4 );
            formula = cstm.getString( 5 );
            compilationState = cstm.getBigDecimal( 6 );
            runContext = cstm.getString( 7 );
            note = cstm.getString( 8 );
        }
        catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getObjectInfo", ex );
            throw ex;
        }
        finally {
            // The statement is closed on success and on failure; a caught SQLException is logged
            // and rethrown unchanged.
            if ( cstm != null ) cstm.close();
        }
    }

}
