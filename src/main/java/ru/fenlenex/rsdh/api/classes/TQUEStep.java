package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * <p>Класс, связанный с методами объекта TQUEStep.</p>
 * <b>Описание объекта</b></br>
 * Объект с Шагом обработки.
 */
public class TQUEStep extends TBCLUserObject {
    /**
     * Конструктор.
     * @param   id идентификатор создаваемого объекта.
     */
    public TQUEStep(
            BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TQUEStep.class.getName(), "refresh");
        super.refresh();
    }

    /**
     * Пользовательский метод: Выполнение шага.
     * @param inputParamValues  Входящие параметры шага согласно паспорта задания.
     *              Передаются в виде <имя>=<значение>[спец.символ<имя>=<значение>].
     * @param outputParamValues  Возвращаемые параметры шага согласно паспорта задания.
     *              Передаются в виде <имя>=<значение>[спец.символ<имя>=<значение>].
     * @exception SQLException   если возникла ошибка при обращении к БД.
     */
    public void execute(
            String inputParamValues,
            String[] outputParamValues)
            throws SQLException {
        LOGGER.entering(TQUEStep.class.getName(), "execute");
        try {
            // obj is declared as dwh.TQUEStep but is created through the runtime class name, which
            // must name TQUEStep or a subtype of it.
            final String sql = "declare obj dwh.TQUE" +
                    "Step; begin obj := dwh." + this.getClassName() + "(g_id => ?); " +
                    "obj.execute(" + "p_InputParamValues=> ?, " +
                    "p_OutputParamValues=> ?" + ");" + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, inputParamValues);
            // The output must be registered as VARCHAR before execute. The returned name=value
            // string goes into element 0 of outputParamValues, so that array needs at least one
            // element.
            cstm.registerOutParameter(3, java.sql.Types.VARCHAR);
            cstm.execute();
            outputParamValues[0] = cstm.getString(3);
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "execute", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }        
    }
}
