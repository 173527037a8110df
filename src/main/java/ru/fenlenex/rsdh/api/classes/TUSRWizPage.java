/*
 * Proxy for one page of a wizard step. The getters for name, note, order number, tune id and step
 * id each return a cached field and call getObjectInfo while it is null. getObjectInfo fills all
 * five fields in one PL/SQL call over the inherited cstm statement, and refresh() clears the
 * fields so the next getter reloads them.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Страница шага мастера.
 */
public class TUSRWizPage extends TObjectType {
    /**
     * All five fields are set together by getObjectInfo. A value stored as NULL leaves its field
     * null, so its getter queries the database on every call.
     */
    protected String name;
    protected String note;
    protected BigDecimal orderNum;
    protected BigDecimal usrObjTuneId;
    protected BigDecimal wizStepId;

    /**
     * Создание объекта по значению ID.
     * @param _id идентификатор объекта.
     */
    public TUSRWizPage(BigDecimal _id) {
        super(_id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TUSRWizPage.class.getName(), "refresh");

        // Parent state is cleared before the page fields.
        super.refresh();

        usrObjTuneId = null;
        wizStepId = null;
        name = null;
        note = null;
        orderNum = null;

    }

    /**
     * Имя.
     * @return name
     * @throws java.sql.SQLException
     * 
     */
    public String getName() throws SQLException {
        LOGGER.entering(TUSRWizPage.class.getName(), "getName");

        // Any getter that triggers a load fills all five fields at once, so later getters for the
        // other fields return without a query.
        if (name == null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getName", name);
        return name;
    }

    /**
     * Описание.
     * @return note
     * @throws java.sql.SQLException
     * 
     */
    public String getNote() throws SQLException {
        LOGGER.entering(TUSRWizPage.class.getName(), "getNote");

        if (note == null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getNote", note);
        return note;
    }

    /**
     * Порядковый номер страницы.
     * @return orderNum
     * @throws java.sql.SQLException
     * 
     */
    public BigDecimal getOrderNum() throws SQLException {
        LOGGER.entering(TUSRWizPage.class.getName(), "getOrderNum");

        if (orderNum == null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getOrderNum", orderNum);
        return orderNum;
    }

    /**
     * Идентификатор настройки пользовательского объекта.
     * @return usrObjTuneId
     * @throws java.sql.SQLException
     * 
     */
    public BigDecimal getUsrObjTuneId() throws SQLException {
        LOGGER.entering(TUSRWizPage.class.getName(), "getUsrObjTuneId");

        if (usrObjTuneId == null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getUsrObjTuneId", usrObjTuneId);
        return usrObjTuneId;
    }

    /**
     * Идентификатор шага мастера.
     * @return wizStepId
     * @throws java.sql.SQLException
     * 
     */
    public BigDecimal getWizStepId() throws SQLException {
        LOGGER.entering(TUSRWizPage.class.getName(), "getWizStepId");

        if (wizStepId == null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getWizStepId", wizStepId);
        return wizStepId;
    }

    /**
     * Загрузка параметров страницы шага мастера.
     * @throws java.sql.SQLException
     */
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TUSRWizPage.class.getName(), "getObjectInfo");

        try {
            // The OUT order differs from the field order: 2 name, 3 note, 4 step id, 5 tune id, 6
            // order number. The reads below must keep these positions.
            String query = "declare obj dwh.TUSRWizPage; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj." + "getObjectInfo" + "("
                             + "p_Name=> ?, "
                             + "p_Note=> ?, "
                             + "p_StepId=> ?, "
                             + "p_UsrObjTuneID=> ?, "
                             + "p_OrderNum=> ?" + ");"
                             + "end;";

            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
             cstm.registerOutParameter(2, Types.VARCHAR);
             cstm.registerOutParameter(3, Types.VARCHAR);
             // Ids and the order number are registered as NUMERIC to match getBigDecimal.
             cstm.registerOutParameter(4, Types.NUMERIC);
             cstm.registerOutParameter(5, Types.NUMERIC);
             cstm.registerOutParameter(6, Types.NUMERIC);

            cstm.execute();

            // Each call overwrites all five fields, null values included.
            name = cstm.getString(2);
            note = cstm.getString(3);
            wizStepId = cstm.getBigDecimal(4);
            usrObjTuneId = cstm.getBigDecimal(5);
            orderNum = cstm.getBigDecimal(6);

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            // Closing in finally releases the statement whether the call succeeded or threw.
            if (cstm != null) cstm.close();
        }
    }

}
