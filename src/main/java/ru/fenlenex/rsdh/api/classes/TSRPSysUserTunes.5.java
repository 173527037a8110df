package ru.fenlenex.rsdh.api.classes;

import java.sql.SQLException;
import java.sql.Types;

/**
 * Системный класс TSRPSysUserTunes (настройки пользователя)
 *
 * <h3>Пример использования</h3>
 * <p>
 *     <b>Пример 1.</b> Получение объекта класса TSRPSysUserTunes.
 * <pre>
 *     <code>
 *         TSRPSysUserTunes obj = new TSRPSysUserTunes();
 *
 *     </code>
 * </pre>
 *  </p>
 */
@SuppressWarnings("unused")
public class TSRPSysUserTunes extends TSRPSystemObject {

    /**
     * Функция добавляет новый профиль в TSSysUserTunes, тип объекта TSRPSysUserTunes
     * @param userCode    код пользователя, которому будет добавлен профиль
     * @param formId      ID формы в TSSysObjectView (должен быть выбран GridView)
     * @param action      Действие, которое нужно совершить с состоянием полей профиля. Назначения:
     *								dwh.TSRPSysUserTunes.DECLAREPROFILE - создать новый профиль;
     *								dwh.TSRPSysUserTunes.REFILLPROFILE -  пересоздать профиль;
     *								dwh.TSRPSysUserTunes.KEEPPROFILE - сохранить текущее состояние профиля  в файл (без пересоздания полей)
     * @return профиль,  ID записи.
     * @throws SQLException
     */
    public java.math.BigDecimal addDSUserFormActionAnyUser(String userCode, java.math.BigDecimal formId, java.math.BigDecimal action) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addDSUserFormActionAnyUser");
        try{
            // The block has three kinds of placeholders in text order. g_id is index 1, the
            // function result is index 2, and the call arguments start at 3. JDBC numbers them
            // only by their position in this string, so adding or moving a placeholder shifts
            // every index bound below it.
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("? := obj.addDSUserFormActionAnyUser(")
                    .append("p_UserCode=> ?, ")
                    .append("p_FormId=> ?, ")
                    .append("p_Action=> ?);")
                    .append("end;").toString();
            // The text from getClassName() becomes part of the statement, so the call is prepared
            // anew each time. It must name a type under dwh whose constructor takes g_id and whose
            // value fits a variable declared as dwh.TSRPSysUserTunes, or the block fails when the
            // server compiles it.
            cstm = getConnection().prepareCall(query);
            // Index 1 is always g_id and always takes id, in every method of this class.
            cstm.setBigDecimal(1, id);
            // The arguments are passed by name (p_UserCode=> ?), so their order inside the call
            // text need not follow the PL/SQL declaration. The names themselves must match it
            // exactly.
            cstm.setString(3, userCode);
            cstm.setBigDecimal(4, formId);
            // action is passed through as given, and nothing here checks it against the profile
            // constants listed above.
            cstm.setBigDecimal(5, action);
            // The result is index 2 because its placeholder stands second in the text, even though
            // it is registered after the inputs. Registration only has to happen before execute.
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            // A SQL NULL result is returned as null, not as zero.
            return cstm.getBigDecimal(2);
        }catch (SQLException e){
            // The exception is logged and then rethrown unchanged, so callers still get the
            // driver's own SQLException with its error code and SQL state.
            LOGGER.throwing(getClassName(), "addDSUserFormActionAnyUser", e);
            throw e;
        }finally {
            // cstm is a field rather than a local, so this closes whatever statement the field
            // holds at that moment. If prepareCall fails, the field still holds null or the
            // statement of an earlier call, and under JDBC closing an already closed statement has
            // no effect.
            if(cstm != null){
                // close can itself throw SQLException, and an exception thrown from finally
                // replaces any exception already leaving the try block.
                cstm.close();
            }
        }
    }

    /**
     * Функция добавляет новый профиль в TSSysUserTunes по параметрам
     * @param name         Имя профиля, будет администрировать в настройках пользователя
     * @param note         Комментарий к профилю
     * @param userObjectId ID объекта,  для которого хранится профиль(должен быть выбран GridView)
     */
    public java.math.BigDecimal addDSUserFormCurrentUser(String name, String note, java.math.BigDecimal userObjectId, java.sql.Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addDSUserFormCurrentUser");
        try{
            // Indexes are 1 for g_id, 2 for the result, 3 for p_Name, 4 for p_Note, 5 for
            // p_UserObjectId and 6 for p_FormData. Unlike the AnyUser variants, this call sends no
            // p_UserCode.
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("? := obj.addDSUserFormCurrentUser(")
                    .append("p_Name=> ?, ")
                    .append("p_Note=> ?, ")
                    .append("p_UserObjectId=> ?, ")
                    .append("p_FormData=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, userObjectId);
            // formData goes to index 6 as a Blob and is bound only by position in this statement.
            // Its name on the server side is p_FormData.
            cstm.setBlob(6, formData);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            // Whatever NUMERIC the server function returns is handed back as is, including null.
            return cstm.getBigDecimal(2);
        }catch(SQLException e){
            LOGGER.throwing(getClassName(), "addDSUserFormCurrentUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция добавляет новый профиль в TSSysUserTunes
     * @param  name         Имя профиля, будет администрировать в настройках пользователя
     * @param  note         Комментарий к профилю
     * @param  userObjectId ID объекта профиля (тип объекта TSRPSysObjectDS)
     * @return             ID нового профиля
     */
    public java.math.BigDecimal addDSUserFormGeneral(String name, String note, java.math.BigDecimal userObjectId, java.sql.Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addDSUserFormGeneral");
        try{
            // The index layout matches addDSUserFormCurrentUser exactly. Only the server function
            // named in the text differs.
            String query = new StringBuilder("declare ")
                .append("obj dwh.TSRPSysUserTunes; ")
                .append("begin ")
                .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                .append("? := obj.addDSUserFormGeneral(")
                .append("p_Name=> ?, ")
                .append("p_Note=> ?, ")
                .append("p_UserObjectId=> ?, ")
                .append("p_FormData=> ?);")
                .append("end;").toString();
        cstm = getConnection().prepareCall(query);
        cstm.setBigDecimal(1, id);
        cstm.setString(3, name);
        cstm.setString(4, note);
        cstm.setBigDecimal(5, userObjectId);
        cstm.setBlob(6, formData);
        cstm.registerOutParameter(2, Types.NUMERIC);
        cstm.execute();
        // A null result comes back to the caller as null, the same as in the other add methods.
        return cstm.getBigDecimal(2);
        }catch(SQLException e){
            LOGGER.throwing(getClassName(), "addDSUserFormGeneral", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция добавляет новый профиль в TSSysUserTunes (тип объекта TSRPSysObjectParam)
     * @param name         Имя профиля, будет администрировать в настройках пользователя
     * @param note         Комментарий к профилю
     * @param userObjectId ID объекта TSRPSysObjectParam
     * @return  ID нового профиля
     */
    public java.math.BigDecimal addObjParamFormAnyUser(String userCode, String name, String note, java.math.BigDecimal userObjectId, java.sql.Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addObjParamFormAnyUser");
        try{
            // With p_UserCode first among the arguments, each later one moves up by one: p_Name 4,
            // p_Note 5, p_UserObjectId 6 and p_FormData 7.
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("? := obj.addObjParamFormAnyUser(")
                    .append("p_UserCode=> ?, ")
                    .append("p_Name=> ?, ")
                    .append("p_Note=> ?, ")
                    .append("p_UserObjectId=> ?, ")
                    .append("p_FormData=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            // userCode is a String bound to index 3, ahead of name and note. Swapping these three
            // setString calls would still compile and run, but the values would reach the wrong
            // parameters.
            cstm.setString(3, userCode);
            cstm.setString(4, name);
            cstm.setString(5, note);
            cstm.setBigDecimal(6, userObjectId);
            cstm.setBlob(7, formData);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }catch(SQLException e){
            LOGGER.throwing(getClassName(), "addObjParamFormAnyUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция добавляет новый профиль в TSSysUserTunes по параметрам (тип объекта TSRPSysObjectParam)
     * @param name         Имя профиля, будет администрировать в настройках пользователя
     * @param note         Комментарий к профилю
     * @param userObjectId ID объекта TSRPSysObjectParam
     * @return     ID нового профиля
     */
    public java.math.BigDecimal addObjParamFormCurrentUser(String name, String note, java.math.BigDecimal userObjectId, java.sql.Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addObjParamFormCurrentUser");
        try{
            // Same six-slot layout as addDSUserFormCurrentUser, but this calls
            // addObjParamFormCurrentUser on the server.
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("? := obj.addObjParamFormCurrentUser(")
                    .append("p_Name=> ?, ")
                    .append("p_Note=> ?, ")
                    .append("p_UserObjectId=> ?, ")
                    .append("p_FormData=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, userObjectId);
            cstm.setBlob(6, formData);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }catch(SQLException e){
            LOGGER.throwing(getClassName(), "addObjParamFormCurrentUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция добавляет новый профиль в TSSysUserTunes
     * @param  name        Имя профиля, будет администрировать в настройках пользователя
     * @param  note         Комментарий к профилю
     * @param  userObjectId  ID объекта профиля (тип объекта TSRPOLAPView)
     */
    public java.math.BigDecimal addOLAPViewGeneral(String name, String note, java.math.BigDecimal userObjectId, java.sql.Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addOLAPViewGeneral");
        try{
            // Same six-slot layout as the other CurrentUser and General add calls: 3 name, 4 note,
            // 5 userObjectId, 6 formData.
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("? := obj.addOLAPViewGeneral(")
                    .append("p_Name=> ?, ")
                    .append("p_Note=> ?, ")
                    .append("p_UserObjectId=> ?, ")
                    .append("p_FormData=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, userObjectId);
            cstm.setBlob(6, formData);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }catch(SQLException e){
            LOGGER.throwing(getClassName(), "addOLAPViewGeneral", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция добавляет новый профиль в TSSysUserTunes
     * @param userCode     код пользователя, которому будет добавлен профиль
     * @param name         Имя профиля, будет администрировать в настройках пользователя
     * @param note         Комментарий к профилю
     * @param userObjectId ID объекта профиля (тип объекта TSRPOLAPView)
     * @return               ID нового профиля
     */
    public java.math.BigDecimal addOLAPViewAnyUser(String userCode, String name, String note, java.math.BigDecimal userObjectId, java.sql.Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addOLAPViewAnyUser");
        try{
            // The AnyUser layout has seven slots. userCode is at 3, and name, note, userObjectId
            // and formData follow at 4 to 7.
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("? := obj.addOLAPViewAnyUser(")
                    .append("p_UserCode=> ?, ")
                    .append("p_Name=> ?, ")
                    .append("p_Note=> ?, ")
                    .append("p_UserObjectId=> ?, ")
                    .append("p_FormData=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, userCode);
            cstm.setString(4, name);
            cstm.setString(5, note);
            cstm.setBigDecimal(6, userObjectId);
            cstm.setBlob(7, formData);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }catch(SQLException e){
            LOGGER.throwing(getClassName(), "addOLAPViewAnyUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция добавляет новый профиль в TSSysUserTunes (тип объекта TSRPOLAPView)
     * @param  name         Имя профиля, будет администрировать в настройках пользователя
     * @param  note         Комментарий к профилю
     * @param userObjectId  ID объекта TSRPOLAPView
     * @return   ID нового профиля
     */
    public java.math.BigDecimal addOLAPViewCurrentUser(String name, String note, java.math.BigDecimal userObjectId, java.sql.Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addOLAPViewCurrentUser");
        try{
            // Same six-slot layout as addOLAPViewGeneral, but this calls addOLAPViewCurrentUser.
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("? := obj.addOLAPViewCurrentUser(")
                    .append("p_Name=> ?, ")
                    .append("p_Note=> ?, ")
                    .append("p_UserObjectId=> ?, ")
                    .append("p_FormData=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, name);
            cstm.setString(4, note);
            cstm.setBigDecimal(5, userObjectId);
            cstm.setBlob(6, formData);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }catch(SQLException e){
            LOGGER.throwing(getClassName(), "addOLAPViewCurrentUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция удаляет профиль из  TSSysUserTunes (тип объекта TSRPSysUserTunes)
     * @param formId ID удаляемого профиля
     */
    public void deleteDSFormGeneral(java.math.BigDecimal formId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteDSFormGeneral");
        try {
            // This is a procedure call, so there is no result placeholder and p_FormId takes index
            // 2, right after g_id. Nothing is registered as output.
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("obj.deleteDSFormGeneral(")
                    .append("p_FormId=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, formId);
            // The boolean returned by execute is ignored. A failure on the server reaches the
            // caller only as an SQLException.
            cstm.execute();
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "deleteDSFormGeneral", e);
            throw e;
        }
        finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция удаляет профиль из  TSSysUserTunes (тип объекта TSRPSysUserTunes)
     * @param formId ID удаляемого профиля
     */
    public void deleteDSFormAnyUser(java.math.BigDecimal formId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteDSFormAnyUser");
        try{
            // Same two-slot procedure layout as deleteDSFormGeneral: 1 for g_id, 2 for p_FormId.
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("obj.deleteDSFormAnyUser(")
                    .append("p_FormId=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, formId);
            cstm.execute();
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "deleteDSFormAnyUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция удаляет профиль из  TSSysUserTunes (тип объекта TSRPSysUserTunes)
     * @param formId ID удаляемого профиля
     */
    public void deleteDSFormCurrentUser(java.math.BigDecimal formId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteDSFormCurrentUser");
        try {
            // Same two-slot procedure layout: 1 for g_id, 2 for p_FormId.
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("obj.deleteDSFormCurrentUser(")
                    .append("p_FormId=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, formId);
            cstm.execute();
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "deleteDSFormCurrentUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция удаляет профиль из  TSSysUserTunes (тип объекта TSRPSysUserTunes)
     * @param formId  ID TSSysObjectView
     */
    public void deleteObjParamFormCurrentUser(java.math.BigDecimal formId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteObjParamFormCurrentUser");
        try{
            // Two slots, 1 for g_id and 2 for p_FormId, with no output parameter.
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("obj.deleteObjParamFormCurrentUser(")
                    .append("p_FormId=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, formId);
            cstm.execute();
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "deleteObjParamFormCurrentUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция удаляет профиль из  TSSysUserTunes (тип объекта TSRPSysUserTunes)
     * @param formId ID удаляемого профиля
     */
    public void deleteObjParamFormAnyUser(java.math.BigDecimal formId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteObjParamFormAnyUser");
        try{
            // Two slots, 1 for g_id and 2 for p_FormId, with no output parameter.
            String query = new StringBuilder("declare ")
                    .append("obj dwh.TSRPSysUserTunes; ")
                    .append("begin ")
                    .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                    .append("obj.deleteObjParamFormAnyUser(")
                    .append("p_FormId=> ?);")
                    .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, formId);
            cstm.execute();
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "deleteObjParamFormAnyUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция удаляет профиль из  TSSysUserTunes (тип объекта TSRPSysUserTunes)
     * @param  formId  ID удаляемого профиля
     */
    public void deleteObjParamFormGeneral(java.math.BigDecimal formId) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "deleteObjParamFormGeneral");
        try{
            // Two slots, 1 for g_id and 2 for p_FormId, with no output parameter.
            String query = new StringBuilder("declare ")
                .append("obj dwh.TSRPSysUserTunes; ")
                .append("begin ")
                .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                .append("obj.deleteObjParamFormGeneral(")
                .append("p_FormId=> ?);")
                .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, formId);
            cstm.execute();
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "deleteObjParamFormGeneral", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }
    /**
     * Calls addDSUserFormActionGeneral on the server and returns its NUMERIC result. The slots are
     * 1 for g_id, 2 for the result, 3 for p_FormId and 4 for p_Action, and unlike
     * addDSUserFormActionAnyUser no user code is sent.
     */
    public java.math.BigDecimal addDSUserFormActionGeneral(java.math.BigDecimal formId, java.math.BigDecimal action) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addDSUserFormActionGeneral");
        try{
        // Because the function result sits at index 2, formId and action are bound at 3 and 4, not
        // at 2 and 3.
        String query = new StringBuilder("declare ")
            .append("obj dwh.TSRPSysUserTunes; ")
            .append("begin ")
            .append("obj := dwh."+getClassName()+"(g_id => ?); ")
            .append("? := obj.addDSUserFormActionGeneral(")
            .append("p_FormId=> ?, ")
            .append("p_Action=> ?);")
            .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(3, formId);
            cstm.setBigDecimal(4, action);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "addDSUserFormActionGeneral", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция добавляет новый профиль в TSSysUserTunes
     * @param userCode     код пользователя, которому будет добавлен профиль
     * @param name         Имя профиля, будет администрировать в настройках пользователя
     * @param note         Комментарий к профилю
     * @param userObjectId ID объекта профиля (тип объекта TSRPSysObjectDS)
     * @return             ID нового профиля
     */
    public java.math.BigDecimal addDSUserFormAnyUser(String userCode, String name, String note, java.math.BigDecimal userObjectId, java.sql.Blob formData) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addDSUserFormAnyUser");
        try{
            // The AnyUser layout is seven slots: 1 for g_id, 2 for the result, 3 for userCode, 4
            // for name, 5 for note, 6 for userObjectId and 7 for formData.
            String query = new StringBuilder("declare ")
                .append("obj dwh.TSRPSysUserTunes; ")
                .append("begin ")
                .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                .append("? := obj.addDSUserFormAnyUser(")
                .append("p_UserCode=> ?, ")
                .append("p_Name=> ?, ")
                .append("p_Note=> ?, ")
                .append("p_UserObjectId=> ?, ")
                .append("p_FormData=> ?);")
                .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setString(3, userCode);
            cstm.setString(4, name);
            cstm.setString(5, note);
            cstm.setBigDecimal(6, userObjectId);
            cstm.setBlob(7, formData);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "addDSUserFormAnyUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция добавляет новый профиль в TSSysUserTunes (тип объекта TSRPSysObjectDS, пересоздаут файла профиля)
     * @param formId ID TSSysObjectView   (должен быть GridView)
     * @param action действие, которое нужно совершить с файлом профиля. Назначения:
     *								dwh.TSRPSysUserTunes.DECLAREPROFILE - создать новый профиль;
     *								dwh.TSRPSysUserTunes.REFILLPROFILE - пересоздать профиль;
     *								dwh.TSRPSysUserTunes.KEEPPROFILE - сохранить текущее состояние профиля  в файл (без пересоздания полей)
     * @return ID нового профиля
     */
    public java.math.BigDecimal addDSUserFormActionCurrentUser(java.math.BigDecimal formId,  java.math.BigDecimal action) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "addDSUserFormActionCurrentUser");
        try{
            // Four slots: 1 for g_id, 2 for the result, 3 for p_FormId and 4 for p_Action. There
            // is no p_UserCode in this call.
            String query = new StringBuilder("declare ")
                .append("obj dwh.TSRPSysUserTunes; ")
                .append("begin ")
                .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                .append("? := obj.addDSUserFormActionCurrentUser(")
                .append("p_FormId=> ?, ")
                .append("p_Action=> ?);")
                .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(3, formId);
            // action is passed through unchanged, and this method does not check it against the
            // profile constants.
            cstm.setBigDecimal(4, action);
            cstm.registerOutParameter(2, Types.NUMERIC);
            cstm.execute();
            return cstm.getBigDecimal(2);
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "addDSUserFormActionCurrentUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }


    /**
     * Функция сдвигает  приоритет профиля при отображении в настройках пользователя.
     * @param formId            ID формы.
     * @param action            Действие, которое нужно совершить с состоянием полей профиля. Назначения:
     *								dwh.TSRPSysUserTunes.DECLAREPROFILE - создать новый профиль;
     *								dwh.TSRPSysUserTunes.REFILLPROFILE -  пересоздать профиль;
     *								dwh.TSRPSysUserTunes.KEEPPROFILE - сохранить текущее состояние профиля  в файл (без пересоздания полей)
     * @param priorityDirection Назначения:
     *								dwh.TSRPSysUserTunes.FORMTOBEGIN - профиль на самый верх;
     *                          	dwh.TSRPSysUserTunes.FORMTOUP - профиль вврех;
     *                          	dwh.TSRPSysUserTunes.FORMTODOWN - профиль вниз;
     *                          	dwh.TSRPSysUserTunes.FORMTOEND - профиль в конец;
     */
    public void modifyFormPriorityGeneral(java.math.BigDecimal formId, java.math.BigDecimal action, java.math.BigDecimal priorityDirection) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyFormPriorityGeneral");
        try{
            // This is a procedure call with no result slot. The indexes run 1 for g_id, 2 for
            // p_FormId, 3 for p_Action and 4 for p_PriorityDirection.
            String query = new StringBuilder("declare ")
                .append("obj dwh.TSRPSysUserTunes; ")
                .append("begin ")
                .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                .append("obj.modifyFormPriorityGeneral(")
                .append("p_FormId=> ?, ")
                .append("p_Action=> ?, ")
                .append("p_PriorityDirection=> ?);")
                .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            cstm.setBigDecimal(2, formId);
            cstm.setBigDecimal(3, action);
            // priorityDirection is sent as given, and this method does not check it against the
            // direction constants.
            cstm.setBigDecimal(4, priorityDirection);
            cstm.execute();
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "modifyFormPriorityGeneral", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }

    /**
     * Функция сдвигает  приоритет профиля при отображении в настройках пользователя.
     * @param userCode 		    код пользователя, к которому относится профиль
     * @param formId            ID формы.
     * @param action            Действие, которое нужно совершить с состоянием полей профиля. Назначения:
     *								dwh.TSRPSysUserTunes.DECLAREPROFILE - создать новый профиль;
     *								dwh.TSRPSysUserTunes.REFILLPROFILE -  пересоздать профиль;
     *								dwh.TSRPSysUserTunes.KEEPPROFILE - сохранить текущее состояние профиля  в файл (без пересоздания полей)
     * @param priorityDirection Назначения:
     *								dwh.TSRPSysUserTunes.FORMTOBEGIN - профиль на самый верх;
     *                          	dwh.TSRPSysUserTunes.FORMTOUP - профиль вврех;
     *                          	dwh.TSRPSysUserTunes.FORMTODOWN - профиль вниз;
     *                          	dwh.TSRPSysUserTunes.FORMTOEND - профиль в конец;
     */
    public void modifyFormPriorityAnyUser(String userCode, java.math.BigDecimal formId, java.math.BigDecimal action, java.math.BigDecimal priorityDirection) throws SQLException {
        LOGGER.entering(TSRPSysUserTunes.class.getName(), "modifyFormPriorityAnyUser");
        try{
            // p_UserCode takes index 2 here, which pushes p_FormId to 3, p_Action to 4 and
            // p_PriorityDirection to 5. There is no result slot.
            String query = new StringBuilder("declare ")
                .append("obj dwh.TSRPSysUserTunes; ")
                .append("begin ")
                .append("obj := dwh."+getClassName()+"(g_id => ?); ")
                .append("obj.modifyFormPriorityAnyUser(")
                .append("p_UserCode=> ?, ")
                .append("p_FormId=> ?, ")
                .append("p_Action=> ?, ")
                .append("p_PriorityDirection=> ?);")
                .append("end;").toString();
            cstm = getConnection().prepareCall(query);
            cstm.setBigDecimal(1, id);
            // userCode must be bound at index 2. The three BigDecimal arguments after it would
            // accept any value without a type error, so a shifted index fails only at run time or
            // not at all.
            cstm.setString(2, userCode);
            cstm.setBigDecimal(3, formId);
            cstm.setBigDecimal(4, action);
            cstm.setBigDecimal(5, priorityDirection);
            cstm.execute();
        }catch (SQLException e){
            LOGGER.throwing(getClassName(), "modifyFormPriorityAnyUser", e);
            throw e;
        }finally {
            if(cstm != null){
                cstm.close();
            }
        }
    }
}
