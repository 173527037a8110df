/*
 * Wizard step backed by an editable page. It adds editPageId to the fields of TUSRWizStep and
 * overrides getObjectInfo, so one PL/SQL call loads the base step fields and editPageId together.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Шаг мастера в виде редактируемой страницы.
 */
public class TUSRWizEditStep extends TUSRWizStep {
    /**
     * Loaded by getObjectInfo; null means not loaded, and getEditPageId then queries again.
     */
    protected BigDecimal editPageId;

    /**
     * Создание объекта по значению ID.
     * @param _id идентификатор объекта.
     */
    public TUSRWizEditStep(BigDecimal _id) {
        super(_id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TUSRWizEditStep.class.getName(), "refresh");

        // Base fields are cleared first, then editPageId, so every getter reloads on next use.
        super.refresh();

        editPageId = null;

    }

    /**
     * Идентификатор редактируемой страницы.
     * @return editPageId
     * @throws java.sql.SQLException
     * 
     */
    public BigDecimal getEditPageId() throws SQLException {
        LOGGER.entering(TUSRWizEditStep.class.getName(), "getEditPageId");

        if (editPageId == null)
            getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getEditPageId", editPageId);
        return editPageId;
    }

    /**
     * Загрузка параметров шага мастера данных.
     * @throws java.sql.SQLException
     */
    @Override
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TUSRWizEditStep.class.getName(), "getObjectInfo");

        try {
            // This override replaces the base query, so inherited getters such as isCancelable
            // also come through here on an edit step. Placeholders 2 to 7 are OUT parameters, read
            // back at the same positions below.
            String query = "declare obj dwh.TUSRWizEditStep; begin obj := dwh." + getClassName() + "(g_id => ?); " +
                    "obj." + "getObjectInfo" + "("
                             + "p_Cancelable=> ?, "
                             + "p_SkipError=> ?, "
                             + "p_BackOff=> ?, "
                             + "p_WizardId=> ?, "
                             + "p_OrderNum=> ?, "
                             + "p_EditPageId=> ?" + ");"
                             + "end;";

            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
             cstm.registerOutParameter(2, Types.NUMERIC);
             cstm.registerOutParameter(3, Types.NUMERIC);
             cstm.registerOutParameter(4, Types.NUMERIC);
             cstm.registerOutParameter(5, Types.NUMERIC);
             cstm.registerOutParameter(6, Types.NUMERIC);
             cstm.registerOutParameter(7, Types.NUMERIC);

            cstm.execute();

            // getBoolean turns the NUMERIC flags into false for zero or SQL NULL, so these Boolean
            // fields are never null after a load.
            cancelable = cstm.getBoolean(2);
            skipError = cstm.getBoolean(3);
            backOff = cstm.getBoolean(4);
            wizardId = cstm.getBigDecimal(5);
            orderNum = cstm.getBigDecimal(6);
            editPageId = cstm.getBigDecimal(7);

        } catch (SQLException e) {
            LOGGER.throwing(getClassName(), "getObjectInfo", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }
    }

}
