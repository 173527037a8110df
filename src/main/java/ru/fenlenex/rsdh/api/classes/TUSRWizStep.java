/*
 * Base proxy for a wizard step. The flags, order number and wizard id are cached in fields and
 * loaded together by getObjectInfo, and getPageList reads the step's pages from a database cursor
 * into a cached list. Getters call getObjectInfo through virtual dispatch, so subclasses such as
 * TUSRWizEditStep and TUSRWizTranStep, which override it, supply these values from their own
 * queries. refresh() clears every cache, the page list included.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;

import ru.fenlenex.rsdh.api.rs.TRSUSRWizPageList;

/**
 * Базовый класс для всех шагов мастера.
 */
public class TUSRWizStep extends TObjectType {
    /**
     * Boxed so that null can mean not loaded; getObjectInfo sets each flag to a non-null value via
     * getBoolean.
     */
    protected Boolean cancelable;
    protected Boolean skipError;
    protected Boolean backOff;
    protected BigDecimal orderNum;
    protected BigDecimal wizardId;
    /**
     * Cached page list. null means not loaded, while an empty list means the cursor returned no
     * rows and is kept.
     */
    private ArrayList<TRSUSRWizPageList> getPageList;

    /**
     * Создание объекта по значению ID.
     * @param _id 
     */
    public TUSRWizStep(BigDecimal _id) {
        super(_id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TUSRWizStep.class.getName(), "refresh");

        // Parent state is cleared first, then every cache including the page list, so the next
        // call reloads.
        super.refresh();

        cancelable = null;
        skipError = null;
        backOff = null;
        orderNum = null;
        wizardId = null;
        getPageList = null;

    }

    /**
     * Может ли быть шаг пропущен.
     * @return cancelable
     * @throws java.sql.SQLException
     */
    public boolean isCancelable() throws SQLException {
        LOGGER.entering(TUSRWizStep.class.getName(), "isCancelable");

        // The Boolean is unboxed on return; after getObjectInfo it is non-null, because getBoolean
        // yields false for SQL NULL.
        if (cancelable == null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "isCancelable", cancelable);
        return cancelable;
    }

    /**
     * Игнорировать при выходе через ошибку шага
     * @return skipError
     * @throws java.sql.SQLException
     */
    public boolean isSkipError() throws SQLException {
        LOGGER.entering(TUSRWizStep.class.getName(), "isSkipError");
        if (skipError == null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "isSkipError", skipError);

        return skipError;
    }

    /**
     * Производить ли откат при аварийном завершении мастера.
     * @return backOff
     * @throws java.sql.SQLException
     */
    public boolean isBackOff() throws SQLException {
        LOGGER.entering(TUSRWizStep.class.getName(), "isBackOff");
        if (backOff == null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "isBackOff", backOff);

        return backOff;
    }

    /**
     * Порядковый номер шага.
     * @return orderNum
     * @throws java.sql.SQLException
     */
    public BigDecimal getOrderNum() throws SQLException {
        LOGGER.entering(TUSRWizStep.class.getName(), "getOrderNum");
        // orderNum and wizardId may stay null when stored as NULL; each call then queries again.
        if (orderNum == null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getOrderNum", orderNum);

        return orderNum;
    }

    /**
     * Идентификатор мастера, содержащего шаг.
     * @return wizardId
     * @throws java.sql.SQLException
     */
    public BigDecimal getWizardId() throws SQLException {
        LOGGER.entering(TUSRWizStep.class.getName(), "getWizardId");
        if (wizardId == null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getWizardId", wizardId);

        return wizardId;
    }

    /**
     * Получение списка страниц шага.
     * @return ArrayList
     * @throws java.sql.SQLException
     */
    public ArrayList<TRSUSRWizPageList> getPageList() throws SQLException {
        LOGGER.entering(TUSRWizStep.class.getName(), "getPageList");
        try {
            // A cached list is returned directly, and the same instance comes back on every call
            // until refresh().
            if (getPageList != null){
                LOGGER.exiting(TObjectType.class.getName(), "getPageList", getPageList);
                return getPageList;
            }
            else {
                // Placeholder 2 is an OUT REF CURSOR, registered with OracleTypes.CURSOR and read
                // with getObject as a ResultSet.
                String query = "declare obj  dwh.TUSRWizStep ; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                        "obj." + "getPageList" + "("
                                 + "p_resultset=> ?" + ");"
                                 + "end;";

                cstm = getConnection().prepareCall(query);
                cstm.setBigDecimal(1, id);
                 cstm.registerOutParameter(2, OracleTypes.CURSOR);

                cstm.execute();

                ResultSet rss = (ResultSet) cstm.getObject(2);
                try {
        			// The list is created before reading, so a cursor with no rows yields an empty
        			// list that stays cached.
        			getPageList = new ArrayList<TRSUSRWizPageList>();
                    while (rss.next()) {
                       // Columns 1 to 7 map by position to the TRSUSRWizPageList constructor:
                       // columns 1, 4, 5 and 7 via getBigDecimal, and columns 2, 3 and 6 via
                       // getString.
                       getPageList.add(new TRSUSRWizPageList(
                    		   rss.getBigDecimal(1), 
                    		   rss.getString(2), 
                    		   rss.getString(3), 
                    		   rss.getBigDecimal(4), 
                    		   rss.getBigDecimal(5), 
                    		   rss.getString(6),
                    		   rss.getBigDecimal(7)
                    		));
                    }
                } finally {
                    // The cursor is closed here, before the outer finally closes the statement
                    // that produced it.
                    if (rss != null) rss.close();
                }
            }

        } catch (SQLException e) {
            // Dropping a partly filled list keeps a failed read from being cached, so the next
            // call retries the query.
            getPageList = null;
            LOGGER.throwing(getClassName(), "getPageList", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getPageList", getPageList);
        return getPageList;
    }

    /**
     * Загрузка параметров шага мастера данных.
     * @throws java.sql.SQLException
     */
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TUSRWizStep.class.getName(), "getObjectInfo");

        try {
            // The block constructs the runtime class from the id. Placeholders 2 to 6 are OUT
            // NUMERIC values for the three flags, wizard id and order number, read back at the
            // same positions.
            String query = "declare obj dwh.TUSRWizStep; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj." + "getObjectInfo" + "("
                             + "p_Cancelable=> ?, "
                             + "p_SkipError=> ?, "
                             + "p_BackOff=> ?, "
                             + "p_WizardId=> ?, "
                             + "p_OrderNum=> ?" + ");"
                             + "end;";

            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
             cstm.registerOutParameter(2, Types.NUMERIC);
             cstm.registerOutParameter(3, Types.NUMERIC);
             cstm.registerOutParameter(4, Types.NUMERIC);
             cstm.registerOutParameter(5, Types.NUMERIC);
             cstm.registerOutParameter(6, Types.NUMERIC);

            cstm.execute();

            // getBoolean maps a zero or SQL NULL flag to false.
            cancelable = cstm.getBoolean(2);
            skipError = cstm.getBoolean(3);
            backOff = cstm.getBoolean(4);
            wizardId = cstm.getBigDecimal(5);
            orderNum = cstm.getBigDecimal(6);

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

}
