package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.SQLException;

/**
 * <p>Класс, связанный с методами объекта TQUEStepScript.</p>
 * <b>Описание объекта</b></br>
 * Объект с Шагом обработки выполняет скрипт.
 */
public class TQUEStepScript extends TQUEStep {
    /**
     * Конструктор.
     * @param   id идентификатор создаваемого объекта.
     */
    public TQUEStepScript(
            BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TQUEStepScript.class.getName(), "refresh");
        super.refresh();
    }

    /**
     * Пользовательский метод: Изменение текста скрипта шага.
     * @param scriptText  Текст скрипта.
     * @param tegCode  Код тега.
     * @exception SQLException   если возникла ошибка при обращении к БД.
     */
    public void modifyScript(
            Clob scriptText,
            String tegCode)
            throws SQLException {
        LOGGER.entering(TQUEStepScript.class.getName(), "modifyScript");
        try {
            // Unlike TQUEScript.modifyScript, the text comes before the tag here: position 2 is
            // the CLOB and position 3 the tag code. The declared type is dwh.TQUEStepScript, so
            // getClassName must name this type or a subtype.
            final String sql = "declare obj dwh.TQUE" +
                    "StepScript; begin obj := dwh." + this.getClassName() + "(g_id => ?); " +
                    "obj.modifyScript(" + "p_ScriptText=> ?, " +
                    "p_TegCode=> ?" + ");" + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setClob(2, scriptText);
            cstm.setString(3, tegCode);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "modifyScript", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }        
    }

    /**
     * Пользовательский метод: Выполнение шага.
     * @param inputParamValues  Входящие параметры шага согласно паспорта задания.
     *             Передаются в виде <имя>=<значение>[спец.символ<имя>=<значение>].
     * @param outputParamValues  Возвращаемые параметры шага согласно паспорта задания.
     *             Передаются в виде <имя>=<значение>[спец.символ<имя>=<значение>].
     * @exception SQLException   если возникла ошибка при обращении к БД.
     */
    @Override
    public void execute(
            String inputParamValues,
            String[] outputParamValues)
            throws SQLException {
        LOGGER.entering(TQUEStepScript.class.getName(), "execute");
        try {
            // This is the same call as TQUEStep.execute, but obj is declared as the narrower
            // dwh.TQUEStepScript. The runtime class name must therefore be assignable to that
            // type, and the VARCHAR result lands in element 0.
            final String sql = "declare obj dwh.TQUE" +
                    "StepScript; begin obj := dwh." + this.getClassName() + "(g_id => ?); " +
                    "obj.execute(" + "p_InputParamValues=> ?, " +
                    "p_OutputParamValues=> ?" + ");" + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, inputParamValues);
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

    /**
     * Пользовательский метод: Получение текста скрипта шага.
     * @param scriptTexts  массив, в первый элемент которого возвращается текст скрипта.
     * @exception SQLException   если возникла ошибка при обращении к БД.
     */
    public void getScriptText(
            Clob[] scriptTexts)
            throws SQLException {
        LOGGER.entering(TQUEStepScript.class.getName(), "getScriptText");
        try {
            // This block has only two placeholders: the id and the CLOB out parameter at position
            // 2.
            final String sql = "declare obj dwh.TQUE" +
                    "StepScript; begin obj := dwh." + this.getClassName() + "(g_id => ?); " +
                    "obj.getScriptText(" + "p_ScriptText=> ?" + ");" + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, java.sql.Types.CLOB);
            cstm.execute();
            // The caller's array needs at least one element; element 0 receives the step's script
            // text.
            scriptTexts[0] = cstm.getClob(2);
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "getScriptText", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }        
    }

    /**
     * Пользовательский метод: Получение текста скрипта для указанного тега шага.
     * @param tegCode  Код тега.
     * @param scriptTexts  массив, в первый элемент которого возвращается текст скрипта.
     * @exception SQLException   если возникла ошибка при обращении к БД.
     */
    public void getTegScriptText(
            String tegCode,
            Clob[] scriptTexts)
            throws SQLException {
        LOGGER.entering(TQUEStepScript.class.getName(), "getTegScriptText");
        try {
            // The tag code goes in at position 2 and the text comes back at position 3. The out
            // parameter must be registered before execute.
            final String sql = "declare obj dwh.TQUE" +
                    "StepScript; begin obj := dwh." + this.getClassName() + "(g_id => ?); " +
                    "obj.getTegScriptText(" + "p_TegCode=> ?, " +
                    "p_ScriptText=> ?" + ");" + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setString(2, tegCode);
            cstm.registerOutParameter(3, java.sql.Types.CLOB);
            cstm.execute();
            // Element 0 of the caller's array is overwritten with the script for the given tag.
            scriptTexts[0] = cstm.getClob(3);
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "getTegScriptText", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }        
    }

    /**
     * Пользовательский метод: Дописывание текста скрипта указанного тега шага.
     * @param scriptText  Текст скрипта.
     * @param tegCode  Код тега.
     * @exception SQLException   если возникла ошибка при обращении к БД.
     */
    public void appendTegScript(
            Clob scriptText,
            String tegCode)
            throws SQLException {
        LOGGER.entering(TQUEStepScript.class.getName(), "appendTegScript");
        try {
            // The text is appended on the database side to the script of the given tag. Argument
            // order matches modifyScript: text at position 2, then tag at position 3.
            final String sql = "declare obj dwh.TQUE" +
                    "StepScript; begin obj := dwh." + this.getClassName() + "(g_id => ?); " +
                    "obj.appendTegScript(" + "p_ScriptText=> ?, " +
                    "p_TegCode=> ?" + ");" + "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal(1, id);
            cstm.setClob(2, scriptText);
            cstm.setString(3, tegCode);
            cstm.execute();
        } catch (SQLException e) {
            LOGGER.throwing(this.getClassName(), "appendTegScript", e);
            throw e;
        } finally {
            if (cstm != null) cstm.close();
        }        
    }
}
