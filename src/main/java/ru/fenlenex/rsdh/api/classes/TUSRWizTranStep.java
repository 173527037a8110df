package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Шаг мастера в виде перехода.
 */
public class TUSRWizTranStep extends TUSRWizStep {
    /**
     * The three ids are cached alongside the inherited step fields and cleared by refresh.
     */
    protected BigDecimal transitionId;
    protected BigDecimal paramPageId;
    protected BigDecimal objPageId;


    /**
     * Создание объекта по значению ID.
     * @param _id идентификатор объекта.
     */
    public TUSRWizTranStep(BigDecimal _id) {
        super(_id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TUSRWizTranStep.class.getName(), "refresh");
        
        super.refresh();

        transitionId = null;
        paramPageId = null;
        objPageId = null;

    }

    
    /**
     * Идентификатор перехода.
     * @return transitionId
     * @throws java.sql.SQLException
     * 
     */
    public BigDecimal getTransitionId() throws SQLException {
        LOGGER.entering(TUSRWizTranStep.class.getName(), "getTransitionId");
        
        // A NULL transition id from the database makes this query run again on each call.
        if (transitionId == null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getTransitionId", transitionId);
        return transitionId;
    }

    
    /**
     * Идентификатор страницы параметров.
     * @return paramPageId
     * @throws java.sql.SQLException
     * 
     */
    public BigDecimal getParamPageId() throws SQLException {
        LOGGER.entering(TUSRWizTranStep.class.getName(), "getParamPageId");
        
        if (paramPageId == null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getParamPageId", paramPageId);
        return paramPageId;
    }

    
    /**
     * Идентификатор страницы объекта.
     * @return objPageId
     * @throws java.sql.SQLException
     * 
     */
    public BigDecimal getObjPageId() throws SQLException {
        LOGGER.entering(TUSRWizTranStep.class.getName(), "getObjPageId");
        
        if (objPageId == null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getObjPageId", objPageId);
        return objPageId;
    }

    /**
     * Загрузка параметров шага мастера данных.
     * @throws java.sql.SQLException
     */
    @Override
    public void getObjectInfo() throws SQLException {
        // The base call fills wizardId, which this step's own getObjectInfo does not return; this
        // call then fills the inherited flags, orderNum and the three transition ids, so on a
        // transition step the base getters also use these queries.
        LOGGER.entering(TUSRWizTranStep.class.getName(), "getObjectInfo");
        
        try {
            super.getObjectInfo();
            String query = "declare obj dwh.TUSRWizTranStep; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj." + "getObjectInfo" + "("
                             + "p_Cancelable=> ?, "
                             + "p_SkipError=> ?, "
                             + "p_BackOff=> ?, "
                             + "p_TransitionId=> ?, "
                             + "p_OrderNum=> ?, "
                             + "p_ParamPageId=> ?, "
                             + "p_ObjPageId=> ?" + ");"
                             + "end;";

            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
             // Positions 2 to 8 follow p_Cancelable, p_SkipError, p_BackOff, p_TransitionId,
             // p_OrderNum, p_ParamPageId, p_ObjPageId. Position 5 here is the transition id, not
             // the wizard id of the base step.
             cstm.registerOutParameter(2, Types.NUMERIC);
             cstm.registerOutParameter(3, Types.NUMERIC);
             cstm.registerOutParameter(4, Types.NUMERIC);
             cstm.registerOutParameter(5, Types.NUMERIC);
             cstm.registerOutParameter(6, Types.NUMERIC);
             cstm.registerOutParameter(7, Types.NUMERIC);
             cstm.registerOutParameter(8, Types.NUMERIC);

            cstm.execute();

            // getBoolean turns 0 or NULL into false, so these flags are never null after a load.
            cancelable = cstm.getBoolean(2);
            skipError = cstm.getBoolean(3);
            backOff = cstm.getBoolean(4);
            transitionId = cstm.getBigDecimal(5);
            orderNum = cstm.getBigDecimal(6);
            paramPageId = cstm.getBigDecimal(7);
            objPageId = cstm.getBigDecimal(8);

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

}
