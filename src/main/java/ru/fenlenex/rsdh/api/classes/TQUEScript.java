package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.SQLException;

/**
 * <p>Класс, связанный с методами объекта TQUEScript.</p>
 * <b>Описание объекта</b></br>
 * Объект с скриптом произведения действий над данными.
 */
public class TQUEScript extends TBCLQueueObject {
    /**
     * Конструктор.
     * @param   id идентификатор создаваемого объекта.
     */
    public TQUEScript(
            BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TQUEScript.class.getName(), "refresh");
        super.refresh();
    }

    /**
     * Пользовательский метод: Изменение текста скрипта.
     * @param isDo      флаг типа скрипта (Действий/Проверок).
     * @param scriptText  текст скрипта.
     * @exception SQLException   если возникла ошибка при обращении к БД.
     */
    public void modifyScript(
            boolean isDo,
            Clob scriptText)
            throws SQLException {
        LOGGER.entering(TQUEScript.class.getName(), "modifyScript");
        try {
            // The object variable is declared as dwh.TQUEScript but is constructed with the
            // runtime name from getClassName, so that name must denote TQUEScript or a subtype.
            // Placeholders are bound by position: 1 is the id, 2 the flag, 3 the script text.
            final String sql = "declare obj dwh.TQUE" +
                    "Script; begin obj := dwh." + this.getClassName() + "(g_id => ?); " +
                    "obj.modifyScript(" + "p_IsDO=> ?, " +
                    "p_ScriptText=> ?" + ");" + "end;";
            // cstm is an instance field, not a local variable; the finally block closes it on
            // every path.
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setBoolean(2, isDo);
            cstm.setClob(3, scriptText);
            cstm.execute();
        } catch (SQLException e) {
            // The exception is logged and then rethrown unchanged, so the caller sees the original
            // database error.
            LOGGER.throwing(this.getClassName(), "modifyScript", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }        
    }

    /**
     * Пользовательский метод: Получение текста скрипта.
     * @param isDo      флаг типа скрипта (Действий/Проверок).
     * @param scriptTexts  массив, в первый элемент которого возвращается текст скрипта.
     * @exception SQLException   если возникла ошибка при обращении к БД.
     */
    public void getScriptText(
            boolean isDo,
            Clob[] scriptTexts)
            throws SQLException {
        LOGGER.entering(TQUEScript.class.getName(), "getScriptText");
        try {
            final String sql = "declare obj dwh.TQUE" +
                    "Script; begin obj := dwh." + this.getClassName() + "(g_id => ?); " +
                    "obj.getScriptText(" + "p_IsDO=> ?, " +
                    "p_ScriptText=> ?" + ");" + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setBoolean(2, isDo);
            cstm.registerOutParameter(3, java.sql.Types.CLOB);
            cstm.execute();
            // The caller must pass an array with at least one element. The out value is read only
            // after execute, and it overwrites element 0.
            scriptTexts[0] = cstm.getClob(3);
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "getScriptText", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }        
    }
}
