/*
 * Wraps the database object type dwh.TSRPSysAdmin so Java callers can manage users, security
 * roles, role groups, audit settings, password rules, access rights, access rules and sessions.
 * Each database method builds an anonymous PL/SQL block that constructs the object with
 * dwh.<getClassName()>(g_id => ?) and calls one member routine with named arguments. It then binds
 * values on the inherited statement field cstm, executes, reads the results and closes cstm in
 * finally. Most list getters cache their rows in same-named fields until refresh clears them.
 * Multi-value reads write into element 0 of caller-supplied arrays, and every SQLException is
 * logged and rethrown unchanged.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import ru.fenlenex.rsdh.api.rs.TRSAccessMetaList;
import ru.fenlenex.rsdh.api.rs.TRSAccessRuleList;
import ru.fenlenex.rsdh.api.rs.TRSAppAuditFilterList;
import ru.fenlenex.rsdh.api.rs.TRSRoleGroupList;
import ru.fenlenex.rsdh.api.rs.TRSRoleList;
import ru.fenlenex.rsdh.api.rs.TRSSIBSessionList;
import ru.fenlenex.rsdh.api.rs.TRSUserList;

/**
 * Системный администратор: обёртка над методами объекта dwh.TSRPSysAdmin
 * (пользователи, роли, аудит, права доступа, сессии).
 */
public class TSRPSysAdmin extends TSRPSystemObject {

    /**
     * This field and the two below are cached scalars that refresh resets to null together with
     * the list caches further down.
     */
    protected BigDecimal defRoleMetaId;
    protected String appAuditLogCode;
    protected String sysAuditLogCode;
    
    /**
     * Конструктор
     * @param objectId Ид-р загружаемого объекта
     */
    public TSRPSysAdmin(BigDecimal objectId) {
        // The objectId goes to the superclass. Every database method below binds the inherited
        // field id as g_id, the first placeholder of its PL/SQL block, so that field selects the
        // database object each call acts on.
        super( objectId);
    }
    
    /**
     * Метод сбрасывает кэшированные значения объекта.
     */
    @Override
    public void refresh(){
        // Each cached getter below tests only whether its field is null, so nulling a field here
        // is what forces the next call to query the database again. super.refresh runs first so
        // the inherited state is reset before this class's own caches.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "refresh");
        super.refresh();
        // These three scalars are cleared together with the lists so that no value read before the
        // refresh survives it.
        defRoleMetaId = null;
        appAuditLogCode=null;
        sysAuditLogCode=null;
        
        // An empty list is not null, so without this reset a list read while the table was empty
        // would keep being returned. None of the add, modify or delete methods in this class clear
        // these fields, so callers must call refresh after a change before a cached list shows it.
        getUserList = null;
        getRoleMetaList = null;
        getRoleList = null;
        // getRoleGroupList never reads this field back and overwrites it on every call, so
        // clearing it here only releases the last result it held.
        getRoleGroupList = null;
        getAppAuditFilterList = null;
        getAccessMetaPreList = null;
        getAccessRuleList = null;
        getSessionList = null;
    }

    /**
     * Идентификатор роли по умолчанию. Здесь не поддерживается: всегда выбрасывает SQLException.
     */
    public BigDecimal getDefRoleMetaId( ) throws SQLException {
        // The default role id can still be read through getSysAdminParams, whose output at index 5
        // is bound to p_DefRoleMetaId.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "getDefRoleMetaId");
        throw new SQLException( 
            "\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
    }

    /**
     * Обозначение журнала аудита приложения. Здесь не поддерживается: всегда выбрасывает SQLException.
     */
    public String getAppAuditLogCode( ) throws SQLException
    {
        // The application audit log code is returned by getAuditParams through its output at index
        // 9, p_AppAuditLogCode.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "getAppAuditLogCode");
        throw new SQLException("\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
    }

    /**
     * Обозначение журнала аудита СУБД. Здесь не поддерживается: всегда выбрасывает SQLException.
     */
    public String getSysAuditLogCode( ) throws SQLException {
        // The database audit log code is returned by getAuditParams through its output at index
        // 10, p_SysAuditLogCode.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "getSysAuditLogCode");
        throw new SQLException("\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
    }

    /**
     * Генерация нового значения пароля
     */
    public String generatePassword( ) throws SQLException {
        // Only the object id is sent. The generated text comes back solely as the result of the
        // member function, through the second placeholder.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "generatePassword");
        try {
            // The order of the '?' marks fixes the JDBC indices: 1 is g_id for the constructor
            // call, and 2 is the function result taken by '? :='. The variable is declared as
            // dwh.TSRPSysAdmin, so the type named by getClassName must produce a value that can be
            // assigned to it. getClassName is the only value spliced into the SQL text; everything
            // else is bound.
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"? := obj.generatePassword();"
                +"end;";
            // The statement lives in the inherited field cstm, not in a local variable. Each call
            // reassigns it and closes it in finally, so one call on an instance must finish before
            // another starts on the same instance.
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            // JDBC requires an out parameter to be registered before execute; without this line
            // getString(2) would fail.
            cstm.registerOutParameter( 2, Types.VARCHAR);
            cstm.execute();
  
            // The result is read inside try, before finally closes cstm, because values can no
            // longer be read from a closed statement.
            return cstm.getString( 2);
        } catch( SQLException e) {
            // The source class is logged as the runtime name from getClassName. The same exception
            // object is rethrown, so callers see the driver's error unchanged.
            LOGGER.throwing(getClassName(), "generatePassword", e);
            throw e;
        } finally {
            // cstm is a field that keeps the last statement, so it is null here only if no
            // statement was ever prepared on this instance. If prepareCall fails later, finally
            // closes the earlier statement again, and JDBC defines closing an already closed
            // statement as having no effect.
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Процедура создает нового пользователя с указанными параметрами.
     */
    public BigDecimal addUser( String userLogin, String nameUser, String note) throws SQLException {
        // The new user is created by the member function addUser, and its NUMERIC result is
        // returned. Index layout: 1 g_id, 2 result, 3 p_Login, 4 p_Name, 5 p_Note. The function
        // result takes index 2, so the inputs start at 3 and not at 2.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "addUser");
        try {
            // Named notation (p_Login=> ?) frees the call from the routine's declared argument
            // order. The JDBC indices still follow the order in which the '?' marks appear in this
            // text, so reordering the fragments means renumbering the setString calls.
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"? := obj.addUser("
                +"p_Login=> ?, "
                +"p_Name=> ?, "
                +"p_Note=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 3, userLogin);
            cstm.setString( 4, nameUser);
            cstm.setString( 5, note);
  
            // The result is registered after the inputs have been bound. JDBC only requires this
            // to happen before execute.
            cstm.registerOutParameter( 2, Types.NUMERIC);
            cstm.execute();
  
            // getBigDecimal gives null if the function returned SQL NULL, so callers must handle a
            // null id.
            return cstm.getBigDecimal( 2);
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "addUser", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Удаление пользователя с указанными параметрами.
     */
    public void deleteUser( String userLogin) throws SQLException {
        // deleteUser is a procedure, so the block has no '? :=' and the login goes to index 2,
        // directly after g_id.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "deleteUser");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.deleteUser("
                +"p_Login=> ?);"
                +"end;";
                
            // The statement field cstm is reassigned here. The previous statement, closed in the
            // previous call's finally, is simply dropped.
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 2, userLogin);
  
            // The database routine does the work in one round trip. No Java-side cache is touched,
            // so a cached user list still shows the deleted user until refresh.
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "deleteUser", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Блокировка указанного пользователя
     */
    public void setLocked( String userLogin) throws SQLException {
        // The user is identified by login alone. setUnLocked uses the same two-placeholder layout
        // against the member procedure setUnLocked.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "setLocked");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.setLocked("
                +"p_Login=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 2, userLogin);
  
            // The locked flag appears as column 6 of getUserList rows. That list is cached, so a
            // new lock status shows there only after refresh.
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "setLocked", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Разблокировка указанного пользователя.
     */
    public void setUnLocked( String userLogin) throws SQLException {
        // The binding mirrors setLocked exactly: g_id at 1, login at 2. The two methods differ
        // only in the routine name inside the block.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "setUnLocked");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.setUnLocked("
                +"p_Login=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 2, userLogin);
  
            // Just like setLocked, this leaves the cached user list as it was, so refresh is
            // needed before getUserList reflects the change.
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "setUnLocked", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Процедура для модификации параметров заданного пользователя.
     * Детально о смыслах параметров см. addUser.
     */
    public void modifyUser( String userLogin, String nameUser, String note) throws SQLException {
        // This is a procedure, so login, name and note take indices 2, 3 and 4, while addUser
        // binds the same values at 3, 4 and 5. Copying bind lines between the two methods without
        // shifting the indices would send values to the wrong parameters.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "modifyUser");
        try {
            // Login is the key here: the routine picks the user by p_Login and receives the name
            // and note as the new values.
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.modifyUser("
                +"p_Login=> ?, "
                +"p_Name=> ?, "
                +"p_Note=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 2, userLogin);
            cstm.setString( 3, nameUser);
            cstm.setString( 4, note);
  
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "modifyUser", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Процедура для включения указанного пользователя в состав исполнителей роли 
     * безопасности.
     */
    public void addUserToRole( String userLogin, String roleMetaCode) throws SQLException {
        // A user login and a role code are linked, both passed as strings. The role code goes to
        // p_RoleCode. deleteUserFromRole uses the same three-placeholder layout.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "addUserToRole");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.addUserToRole("
                +"p_Login=> ?, "
                +"p_RoleCode=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 2, userLogin);
            cstm.setString( 3, roleMetaCode);
  
            // Role membership shows up in the cached role lists only after refresh, because this
            // method does not clear them.
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "addUserToRole", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Процедура для удаления указанного пользователя из состава исполнителей роли 
     * безопасности.
     */
    public void deleteUserFromRole( String userLogin, String roleMetaCode) throws SQLException {
        // The binding is identical to addUserToRole: g_id 1, login 2, role code 3. Only the member
        // procedure differs.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "deleteUserFromRole");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.deleteUserFromRole("
                +"p_Login=> ?, "
                +"p_RoleCode=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 2, userLogin);
            cstm.setString( 3, roleMetaCode);
  
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "deleteUserFromRole", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Процедура удаления указанной роли безопасности метаданных.
     */
    public void deleteRoleMeta( String roleMetaCode) throws SQLException {
        // The role is picked by code alone, bound at index 2 to p_RoleCode.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "deleteRoleMeta");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.deleteRoleMeta("
                +"p_RoleCode=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 2, roleMetaCode);
  
            // Cached role lists still include the deleted role until refresh clears them.
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "deleteRoleMeta", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Процедура создания роли безопасности метаданных с указанными 
     * параметрами.
     * roleMetaCode - код роли
     * name - наименование роли
     * note - примечание к роли
     * supRoleCode - код роли, к которой присоединяется данная роль
     */
    public BigDecimal addRoleMeta( String roleMetaCode, String name, String note, String supRoleCode) throws SQLException {
        // After the result slot at 2, the inputs follow in Java parameter order: 3 p_RoleCode, 4
        // p_Name, 5 p_Note, 6 p_SupRoleCode. The NUMERIC result is returned as the driver gives
        // it, possibly null.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "addRoleMeta");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"? := obj.addRoleMeta("
                +"p_RoleCode=> ?, "
                +"p_Name=> ?, "
                +"p_Note=> ?, "
                +"p_SupRoleCode=> ?);"
                +"end;";
                
            // The order of calls matters only in that everything, including the out registration,
            // must happen before execute. The inputs are bound before the result is registered, as
            // in the other functions here.
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 3, roleMetaCode);
            cstm.setString( 4, name);
            cstm.setString( 5, note);
            cstm.setString( 6, supRoleCode);
  
            cstm.registerOutParameter( 2, Types.NUMERIC);
            cstm.execute();
  
            return cstm.getBigDecimal( 2);
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "addRoleMeta", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Процедура создания группы ролей с указанными 
     * параметрами.
     * rgCode - код группы ролей
     * name - наименование группы ролей
     * note - примечание к группе ролей
     */
    public BigDecimal addRoleGroup( String rgCode, String name, String note) throws SQLException   {
        // Index layout: 1 g_id, 2 result, 3 p_RGCode, 4 p_Name, 5 p_Note. The result is returned
        // without any check.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "addRoleGroup");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"? := obj.addRoleGroup("
                +"p_RGCode=> ?, "
                +"p_Name=> ?, "
                +"p_Note=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 3, rgCode);
            cstm.setString( 4, name);
            cstm.setString( 5, note);
  
            cstm.registerOutParameter( 2, Types.NUMERIC);
            // A new group appears in getRoleGroupList on its next call even without refresh,
            // because that getter always queries.
            cstm.execute();
  
            return cstm.getBigDecimal( 2);
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "addRoleGroup", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Процедура для удаления указанной группы ролей
     * rgCode - код группы ролей
     */
    public void deleteRoleGroup( String rgCode) throws SQLException  {
        // The group code goes to p_RGCode at index 2, the same parameter name addRoleGroup uses
        // for the code.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "deleteRoleGroup");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.deleteRoleGroup("
                +"p_RGCode=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 2, rgCode);
  
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "deleteRoleGroup", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Процедура создания роли безопасности с указанными 
     * параметрами.
     * roleCode      - Код роли
     * roleName      - Наименование роли
     * supRoleCode   - Код суперроли
     * note          - Примечание к роли
     * roleGroupCode - К какой группе принадлежит роль
     */
    public BigDecimal addRoleData(String roleCode, String roleName, String supRoleCode, String note, String roleGroupCode) throws SQLException   {
        // The Java parameter order (code, name, super role, note, group) matches the placeholders
        // 3 to 7. In addRoleMeta, by contrast, the note comes before the super role code, so the
        // two signatures are not interchangeable.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "addRoleData");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"? := obj.addRoleData("
                +"p_Code=> ?, "
                +"p_Name=> ?, "
                +"p_SupRoleCode=> ?, "
                +"p_Note=> ?, "
                +"p_RoleGroupCode=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 3, roleCode);
            cstm.setString( 4, roleName);
            cstm.setString( 5, supRoleCode);
            cstm.setString( 6, note);
            cstm.setString( 7, roleGroupCode);

            cstm.registerOutParameter( 2, Types.NUMERIC);
            cstm.execute();
           
            return cstm.getBigDecimal( 2);
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "addRoleData", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Процедура для удаления набора полномочий указанной роли
     * roleCode - Код роли
     */
    public void deleteRoleData(String roleCode) throws SQLException   {
        // The role code is bound to p_Code, the same parameter that addRoleData receives at index
        // 3.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "deleteRoleData");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.deleteRoleData("
                +"p_Code=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 2, roleCode);

            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "deleteRoleData", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Процедура назначения требований к паролям пользователей.
     * 
     *   Параметры:
     *   pswdMinLength Минимальная длина пароля
     *   pswdHasDigit Обязательно наличие в пароле хотя бы одной цифры
     *   pswdHasSymbol Обязательно наличие в пароле хотя бы одного спец.символа
     *   pswdReuseMax Сколько минимум паролей нужно сменить до повторного использования пароля
     *   pswdReuseTime Количество дней, после которых можно повторно использовать пароль
     *   failedLoginAttempts Количество неудачных попыток входа до блокировки учетной записи
     *   pswdLifeTime Время действия пароля (в днях)
     */
    public void modifyPwdRequirements(
            BigDecimal pswdMinLength,
            boolean pswdHasDigit,
            boolean pswdHasSymbol,
            BigDecimal pswdReuseMax,
            BigDecimal pswdReuseTime,
            BigDecimal failedLoginAttempts,
            BigDecimal pswdLifeTime) throws SQLException   {   
        // The seven settings follow g_id at indices 2 to 8, in the order of the Java parameters.
        // The two flags are bound with setBoolean. getPwdRequirements reads the same settings back
        // from outputs 2 to 8 in the same order.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "modifyPwdRequirements");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.modifyPwdRequirements("
                +"p_PwdMinLength=> ?, "
                +"p_PwdHasDigits=> ?, "
                +"p_PwdHasSpecSymbols=> ?, "
                +"p_PwdReuseMax=> ?, "
                +"p_PwdReuseTime=> ?, "
                +"p_FailedLoginAttempts=> ?, "
                +"p_PwdLifeTime=> ?);"
                +"end;";
            
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setBigDecimal( 2, pswdMinLength);
            // Indices 3 and 4 carry the flags for p_PwdHasDigits and p_PwdHasSpecSymbols. The Java
            // names say Digit and Symbol, but the binding is by position, so only the index order
            // counts.
            cstm.setBoolean( 3, pswdHasDigit);
            cstm.setBoolean( 4, pswdHasSymbol);
            cstm.setBigDecimal( 5, pswdReuseMax);
            cstm.setBigDecimal( 6, pswdReuseTime);
            cstm.setBigDecimal( 7, failedLoginAttempts);
            cstm.setBigDecimal( 8, pswdLifeTime);
  
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "modifyPwdRequirements", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
    }

    /**
     * Процедура установки значений параметров системного аудита
     * Параметры:
     * auditSystem  - Вести системный аудит?
     * auditGrant   - Аудитировать ли операции установки/снятия привилегий?
     * auditSubject - Аудитировать ли действия субъектов?
     * auditObject  - Аудитировать ли действия над объектами?
     * auditLogon   - Аудитировать ли входы в систему?
     */
    public void modifySysAuditParams(
            boolean auditSystem,
            boolean auditGrant,
            boolean auditSubject,
            boolean auditObject,
            boolean auditLogon) throws SQLException   {   
        // The five flags go to indices 2 to 6. getAuditParams returns them from the same indices
        // in the same order, so values read there can be passed straight back here.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "modifySysAuditParams");
            try {

            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.modifySysAuditParams("
                +"p_AuditSystem=> ?, "
                +"p_AuditGrant=> ?, "
                +"p_AuditSubject=> ?, "
                +"p_AuditObject=> ?, "
                +"p_AuditLogon=> ?);"
                +"end;";
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setBoolean( 2, auditSystem);
            cstm.setBoolean( 3, auditGrant);
            cstm.setBoolean( 4, auditSubject);
            cstm.setBoolean( 5, auditObject);
            cstm.setBoolean( 6, auditLogon);

            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "modifySysAuditParams", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
    }

    /**
     * Процедура установки значений параметров аудита приложения
     * Параметры:
     * auditEnabled - Вести аудит приложения?
     * auditAll     - Аудитировать все действия?
     */
    public void modifyAppAuditParams(boolean auditEnabled, boolean auditAll) throws SQLException {  
        // The two flags at indices 2 and 3 are returned by getAuditParams at its indices 7 and 8.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "modifyAppAuditParams");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.modifyAppAuditParams("
                +"p_AppAuditEnabled=> ?, "
                +"p_AppAuditAll=> ?);"
                +"end;";
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setBoolean( 2, auditEnabled);
            cstm.setBoolean( 3, auditAll);
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "modifyAppAuditParams", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
    }

    /**
     * Процедура получения значений параметров аудита.
     * Значения возвращаются в нулевых элементах переданных массивов.
     */
    public void getAuditParams(     
            boolean [] auditSystem,
            boolean [] auditGrant,
            boolean [] auditSubject,
            boolean [] auditObject,
            boolean [] auditLogon,
            boolean [] appAuditEnabled,
            boolean [] auditAll,
            String [] appAuditLogCode,
            String [] sysAuditLogCode) throws SQLException {
        // Only g_id is an input; indices 2 to 10 are all outputs. Every array must be non-null and
        // hold at least one element. The arrays are written only after execute, so a short array
        // fails after the database call has already run, and any arrays before it are already
        // filled.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "getAuditParams");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.getAuditParams("
                +"p_AuditSystem=> ?, "
                +"p_AuditGrant=> ?, "
                +"p_AuditSubject=> ?, "
                +"p_AuditObject=> ?, "
                +"p_AuditLogon=> ?, "
                +"p_AppAuditEnabled=> ?, "
                +"p_AppAuditAll=> ?, "
                +"p_AppAuditLogCode=> ?, "
                +"p_SysAuditLogCode=> ?);"
                +"end;";
            
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
           
            // The seven flags are registered as NUMERIC and converted by getBoolean below. Per
            // JDBC a 0 reads as false and a 1 as true, and SQL NULL also reads as false, so an
            // unset flag cannot be told apart from a disabled one.
            cstm.registerOutParameter( 2, Types.NUMERIC);
            cstm.registerOutParameter( 3, Types.NUMERIC);
            cstm.registerOutParameter( 4, Types.NUMERIC);
            cstm.registerOutParameter( 5, Types.NUMERIC);
            cstm.registerOutParameter( 6, Types.NUMERIC);
            cstm.registerOutParameter( 7, Types.NUMERIC);
            cstm.registerOutParameter( 8, Types.NUMERIC);
            cstm.registerOutParameter( 9, Types.VARCHAR);
            cstm.registerOutParameter( 10, Types.VARCHAR);
 
            // Out values can be read only after this call returns without error. If it throws,
            // none of the caller's arrays have been touched.
            cstm.execute();
            
            // Writing slot 0 is how results reach the caller. Passing new boolean[1] as
            // auditSystem, for example, leaves the value in auditSystem[0] once the method
            // returns.
            auditSystem[0] = cstm.getBoolean( 2);
            auditGrant[0] = cstm.getBoolean( 3);
            auditSubject[0] = cstm.getBoolean( 4);
            auditObject[0] = cstm.getBoolean( 5);
            auditLogon[0] = cstm.getBoolean( 6);
            appAuditEnabled[0] = cstm.getBoolean( 7);
            auditAll[0] = cstm.getBoolean( 8);
            // The two log codes are strings, so SQL NULL stays Java null instead of turning into
            // false as the flags do.
            appAuditLogCode[0] = cstm.getString( 9);
            sysAuditLogCode[0] = cstm.getString( 10);
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "getAuditParams", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Процедура назначения роли по умолчанию.
     *  
     * Параметры:
     * roleMetaCode - код роли.
     */
    public void ModifyDefaultRole( String roleMetaCode) throws SQLException  {   
        // The role code goes to p_RoleMetaCode. The current default role id can be read through
        // getSysAdminParams at index 5, since getDefRoleMetaId always throws.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "ModifyDefaultRole");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.ModifyDefaultRole("
                +"p_RoleMetaCode=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 2, roleMetaCode);
  
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "ModifyDefaultRole", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Процедура модификации пароля любого пользователя.
     * 
     * userLogin - регистрационное имя пользователя
     * passWord - новый пароль
     */
    public void modifyAnyUserPassword( String userLogin, String passWord) throws SQLException   {
        // The new password reaches the database only as a bind value at index 3, never as part of
        // the SQL text. LOGGER.entering is called without parameters, so the password is not
        // written to the log on entry.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "modifyAnyUserPassword");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.modifyAnyUserPassword("
                +"p_Login=> ?, "
                +"p_NewPassword=> ?);"
                +"end;";
            
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 2, userLogin);
            // Like every other user-supplied value in this class, the password is passed with a
            // setter. Only getClassName is concatenated into the block.
            cstm.setString( 3, passWord);
  
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "modifyAnyUserPassword", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Добавить условие протоколирования доступа
     */
    public BigDecimal addAppAuditFilter( 
            String ClassISSCode,
            BigDecimal objectId,
            String MethodCode,
            String SubjectISSCode,
            String Note) throws SQLException    {
        // Four codes and one numeric object id are sent, and the NUMERIC result at index 2 is
        // returned. Layout: 3 p_ClassISSCode, 4 p_ObjectId, 5 p_MethodCode, 6 p_SubjectISSCode, 7
        // p_Note.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "addAppAuditFilter");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"? := obj.addAppAuditFilter("
                +"p_ClassISSCode=> ?, "
                +"p_ObjectId=> ?, "
                +"p_MethodCode=> ?, "
                +"p_SubjectISSCode=> ?, "
                +"p_Note=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString(3, ClassISSCode);
            // Only the object is sent as a number. Class, method and subject are identified by
            // codes.
            cstm.setBigDecimal(4, objectId);
            cstm.setString(5, MethodCode);
            cstm.setString(6, SubjectISSCode);
            cstm.setString(7, Note);

              // The result is registered after the five inputs and before execute. Its index is 2
              // because '? :=' is the second '?' in the text.
              cstm.registerOutParameter( 2, Types.NUMERIC);
            cstm.execute();
  
            // The cached audit filter list does not yet include the new filter; refresh must run
            // before getAppAuditFilterList shows it.
            return cstm.getBigDecimal(2);
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "addAppAuditFilter", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Изменить условие протоколирования доступа
     */
    public void modifyAppAuditFilter(
            BigDecimal appAuditFilterId,
            String ClassISSCode,
            BigDecimal objectId,
            String MethodCode,
            String SubjectISSCode,
            String Note
            ) throws SQLException  {
        // This is a procedure, so the filter id takes index 2. The five remaining values land at 3
        // to 7, the same indices addAppAuditFilter uses for them, because there the result slot
        // occupies 2.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "modifyAppAuditFilter");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.modifyAppAuditFilter("
                +"p_AppAuditFilterId=> ?, "
                +"p_ClassISSCode=> ?, "
                +"p_ObjectId=> ?, "
                +"p_MethodCode=> ?, "
                +"p_SubjectISSCode=> ?, "
                +"p_Note=> ?);"
                +"end;";
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            // appAuditFilterId picks the filter. The values at 3 to 7 replace its class, object,
            // method, subject and note.
            cstm.setBigDecimal( 2, appAuditFilterId);
            cstm.setString(3, ClassISSCode);
            cstm.setBigDecimal(4, objectId);
            cstm.setString(5, MethodCode);
            cstm.setString(6, SubjectISSCode);
            cstm.setString(7, Note);
 
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "modifyAppAuditFilter", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Удалить условие протоколирования доступа
     */
    public void deleteAppAuditFilter( BigDecimal appAuditFilterId ) throws SQLException  {
        // Two placeholders only: g_id at 1 and the filter id at 2, bound to p_AppAuditFilterId.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "deleteAppAuditFilter");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.deleteAppAuditFilter("
                +"p_AppAuditFilterId=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setBigDecimal( 2, appAuditFilterId);
  
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "deleteAppAuditFilter", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Cached rows for getUserList. Null means not loaded yet. An empty list is a valid cached
     * result and stops any further query until refresh.
     */
    private ArrayList<TRSUserList> getUserList;
    /**
     * Получить список пользователей
     */
    public ArrayList<TRSUserList> getUserList() throws SQLException {
        // The cached list is returned if present. Otherwise the REF CURSOR from p_resultset is
        // read, each row mapped to TRSUserList, and the list cached. Later calls return the same
        // list object, so a caller that changes it changes what every other caller sees.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "getUserList");
        try {
            if (getUserList!=null) {
                LOGGER.exiting(TObjectType.class.getName(), "getUserList", getUserList);
                return getUserList;
            }
            
            // p_resultset is the only argument. The procedure hands back its result as a cursor
            // through index 2.
            String queryText = "declare obj  dwh.TSRPSysAdmin ; begin obj := dwh."+getClassName()+"(g_id => ?); "
                 +"obj.getUserList("
                 +"p_resultset=> ?);"
                 +"end;";
            
                   cstm=getConnection().prepareCall( queryText);
            
            cstm.setBigDecimal( 1, id);
            // OracleTypes.CURSOR asks the Oracle JDBC driver to expose the REF CURSOR as a
            // ResultSet through getObject. This class therefore needs that driver on the
            // classpath.
            cstm.registerOutParameter( 2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();

            // The cursor's ResultSet has its own inner try/finally, so it is closed before the
            // outer finally closes cstm, even when a row fails to map.
            ResultSet rs = (ResultSet )cstm.getObject(2);
            try {
                // The field is assigned before any row is read. If reading a row throws, the outer
                // catch nulls it again so that a partly filled list is not cached.
                getUserList = new ArrayList<>();
                while(rs.next()) {
                    // Columns are read by position 1 to 6, in the order given by the inline
                    // comments. The cursor's select list must keep that order, or values land in
                    // the wrong constructor arguments without any error.
                    getUserList.add(new TRSUserList(
                                rs.getBigDecimal(1)    //id
                                ,rs.getString(2)  //uname
                                ,rs.getString(3)  //nameuser
                                ,rs.getString(4)   //pdopinfo
                                ,rs.getTimestamp(5)   //"MODIFY_DATE"
                                ,rs.getBoolean(6)   //locked
                    ));
                }
            } finally {
                if (rs!= null) {
                    rs.close(); 
                }
            }
        } catch( SQLException e) {
            // Nulling the cache on failure makes the next call query again instead of returning a
            // partial list.
            getUserList = null;
            LOGGER.throwing(getClassName(), "getUserList", e);
            throw e;
        } finally{
            if ( cstm!=null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getUserList", getUserList);
        // The fresh list is returned only after both the ResultSet and cstm have been closed by
        // the finally blocks.
        return getUserList;
       }
 
    /**
     * Cache for getRoleMetaList, kept apart from getRoleList even though both hold TRSRoleList
     * rows.
     */
    private ArrayList<TRSRoleList> getRoleMetaList; 
    /**
     * Получить список ролей метаданных
     */
    public ArrayList<TRSRoleList> getRoleMetaList() throws SQLException {
        // Same caching and cursor pattern as getUserList, here mapping eleven columns into
        // TRSRoleList. getRoleList reads a cursor of the same layout from a different routine into
        // its own cache.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "getRoleMetaList");
        try {
            if (getRoleMetaList!=null) {
                LOGGER.exiting(TObjectType.class.getName(), "getRoleMetaList", getRoleMetaList);
                return getRoleMetaList;
            }
            String queryText = "declare obj  dwh.TSRPSysAdmin ; begin obj := dwh."+getClassName()+"(g_id => ?); "
                 +"obj.getRoleMetaList("
                 +"p_resultset=> ?);"
                 +"end;";
            
                cstm=getConnection().prepareCall( queryText);
                
            cstm.setBigDecimal( 1, id);
            cstm.registerOutParameter( 2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();

            ResultSet rs = (ResultSet )cstm.getObject(2);
            try {
                getRoleMetaList = new ArrayList<>();
                while(rs.next()) {
                    // Columns 1 to 11 are read by position. Column 11 is read with getBoolean, so
                    // a NULL there becomes false.
                    getRoleMetaList.add(new TRSRoleList(
                            rs.getBigDecimal(1),    // 1 "ROLEMETAID"
                            rs.getString(2),        // 2 "CODE"
                            rs.getString(3),        // 3  "NAME"
                            rs.getString(4),        // 4 "ROLEGROUPCODE"
                            rs.getBigDecimal(5),    // 5 "EXECUTORID"
                            rs.getString(6),        // 6 "USERNAME"
                            rs.getString(7),        // 7 "NOTE"
                            rs.getString(8),        // 8 "SUPREMEROLE"
                            rs.getString(9),        // 9 "ROLEDATA"
                            rs.getTimestamp(10),     // 10 "MODIFY_DATE"
                            rs.getBoolean(11)        // 11 "IsnotDeleted"
                    ));
                }
            } finally {
                if (rs!= null) {
                    rs.close(); 
                }
            }
        } catch( SQLException e) {
            // On failure the cache is reset, so the next call queries again rather than keeping a
            // partial list.
            getRoleMetaList = null;
            LOGGER.throwing(getClassName(), "getRoleMetaList", e);
            throw e;
        }  finally{
            if ( cstm!=null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getRoleMetaList", getRoleMetaList);
        return getRoleMetaList;
       }
 
    /**
     * Cache for getRoleList. refresh clears it along with the other lists.
     */
    private ArrayList<TRSRoleList> getRoleList; 
    /**
     * Получить список полномочий по всем ролям
     */
    public ArrayList<TRSRoleList> getRoleList( ) throws SQLException {
        // The column layout matches getRoleMetaList exactly, so both build the same TRSRoleList
        // rows. The cursor comes from the member procedure getRoleList.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "getRoleList");
        try {
            if (getRoleList!=null) {
                LOGGER.exiting(TObjectType.class.getName(), "getRoleList", getRoleList);
                return getRoleList;
            }
            
            String queryText = "declare obj  dwh.TSRPSysAdmin ; begin obj := dwh."+getClassName()+"(g_id => ?); "
                 +"obj.getRoleList("
                 +"p_resultset=> ?);"
                 +"end;";
            
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.registerOutParameter( 2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();

            ResultSet rs = (ResultSet )cstm.getObject(2);
            try {
                getRoleList = new ArrayList<>();
                while(rs.next()) {
                    // The eleven columns are mapped by position in the order shown. Column 5 and
                    // column 1 are read as BigDecimal, so their NULLs stay null.
                    getRoleList.add(new TRSRoleList(
                            rs.getBigDecimal(1)    // 1 "ROLEMETAID"
                            ,rs.getString(2)        // 2 "CODE"        
                            ,rs.getString(3)        // 3 "NAME"
                            ,rs.getString(4)        // 4 "ROLEGROUPCODE"
                            ,rs.getBigDecimal(5)    // 5 "EXECUTORID"
                            ,rs.getString(6)        // 6  "USERNAME"
                            ,rs.getString(7)        // 7  "NOTE"
                            ,rs.getString(8)        // 8  "SUPREMEROLE"
                            ,rs.getString(9)        // 9  "ROLEDATA"
                            ,rs.getTimestamp(10)     // 10  "MODIFY_DATE"
                            ,rs.getBoolean(11)      // 11  "IsnotDeleted"
                    ));
                }
            } finally {
                if (rs!= null) {
                    rs.close(); 
                }
            }
        } catch( SQLException e) {
            // The failure handling matches the other cached getters: the cache goes back to null
            // so the next call retries.
            getRoleList = null;
            LOGGER.throwing(getClassName(), "getRoleList", e);
            throw e;
        } finally{
            if ( cstm!=null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getRoleList", getRoleList);
        return getRoleList;
       }
 
    /**
     * Holds only the most recent result of getRoleGroupList. The method never reads this field to
     * skip the query.
     */
    private ArrayList<TRSRoleGroupList> getRoleGroupList;    
    /**
     * Получение списка возможных групп ролей.
     * Список всегда запрашивается заново, кэш не используется.
     */
    public ArrayList<TRSRoleGroupList> getRoleGroupList( boolean calcChildCount) throws SQLException {
        // There is no cache check here. Every call runs the query and replaces the field with a
        // new list, so lists returned earlier are neither updated nor reused. refresh is not
        // needed to see new role groups.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "getRoleGroupList");
        try {
            String queryText = "declare obj  dwh.TSRPSysAdmin ; begin obj := dwh."+getClassName()+"(g_id => ?); "
             +"obj.getRoleGroupList("
             +"p_calcchildcount=> ?, "
             +"p_resultset=> ?);"
             +"end;";
           
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            // The flag takes index 2, which pushes the cursor to index 3, unlike the other list
            // getters, where it sits at 2.
            cstm.setBoolean( 2, calcChildCount);
           
            cstm.registerOutParameter( 3, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();

            ResultSet rs = (ResultSet )cstm.getObject(3);
            try {
                // A new list is built on every call, and it replaces whatever the field held
                // before.
                getRoleGroupList = new ArrayList<>();
                while(rs.next()) {
                    // Seven positional columns. Column 6 is read as a BigDecimal and column 7 as a
                    // flag, where NULL reads as false.
                    getRoleGroupList.add(new TRSRoleGroupList(
                            rs.getBigDecimal(1)     // 1 as roleGroupID,
                            ,rs.getString(2)        // 2 as code        
                            ,rs.getString(3)        // 3 as ShortName
                            ,rs.getString(4)        // 4 as Note
                            ,rs.getTimestamp(5)     // 5 as ModifyDate
                            ,rs.getBigDecimal(6)    // 6 as RoleCount
                            ,rs.getBoolean(7)       // 7, as IsnotDeleted"
                    ));
                }
            } finally {
                if (rs!= null) {
                    rs.close(); 
                }
            }
        } catch( SQLException e) {
            // This catch leaves the field as it was, unlike the cached getters. Since the field is
            // never read back here, the next call queries regardless.
            LOGGER.throwing(getClassName(), "getRoleGroupList", e);
            throw e;
        } finally{
            if ( cstm!=null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getRoleGroupList", getRoleGroupList);
        return getRoleGroupList;
       }
 
    /**
     * Cache for getAppAuditFilterList. New, changed or deleted filters show up only after refresh
     * clears it.
     */
    private ArrayList<TRSAppAuditFilterList> getAppAuditFilterList;    
    /**
     * Получение списка условий протоколирования
     */
    public ArrayList<TRSAppAuditFilterList> getAppAuditFilterList( ) throws SQLException
    {
        // Uses the caching pattern of getUserList with 17 positional columns mapped into
        // TRSAppAuditFilterList. Adding a column to the cursor anywhere but at the end shifts
        // every later index here.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "getAppAuditFilterList");
        try {
            
            if (getAppAuditFilterList!=null) {
                LOGGER.exiting(TObjectType.class.getName(), "getAppAuditFilterList", getAppAuditFilterList);
                return getAppAuditFilterList;
            }            
            
            String queryText = "declare obj  dwh.TSRPSysAdmin ; begin obj := dwh."+getClassName()+"(g_id => ?); "
                 +"obj.getAppAuditFilterList("
                 +"p_resultset=> ?);"
                 +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.registerOutParameter( 2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();

            ResultSet rs = (ResultSet )cstm.getObject(2);
            try {
                getAppAuditFilterList = new ArrayList<>();
                while(rs.next()) {
                    // Ids (columns 1, 2, 5, 8, 13, 14) are read as BigDecimal and the rest as
                    // strings, in the order the inline comments give.
                    getAppAuditFilterList.add(new TRSAppAuditFilterList(
                            rs.getBigDecimal(1)     // 1
                            , rs.getBigDecimal(2)        // 2, "ClassID"
                            , rs.getString(3)        // 3, "ClassCode"
                            , rs.getString(4)        // 4, "ClassName"
                            , rs.getBigDecimal(5)    // 5, "ObjectID"
                            , rs.getString(6)        // 6, "ObjectCode"
                            , rs.getString(7)        // 7, "ObjectName"
                            , rs.getBigDecimal(8)    // 8, "SubjectID"
                            , rs.getString(9)        // 9, "SubjectUname"
                            , rs.getString(10)        // 10, "SubjectName"
                            , rs.getString(11)        // 11, "MethodCode"
                            , rs.getString(12)        // 12, "MethodName" 
                            , rs.getBigDecimal(13)    // 13, "ModificatorID" 
                            , rs.getBigDecimal(14)    // 14, "GranterID"
                            , rs.getString(15)        // 15, "Modificator"
                            , rs.getString(16)        // 16, "Grantor"
                            , rs.getString(17)        // 17, "Note"
                    ));
                }
            } finally {
                if (rs!= null) {
                    rs.close(); 
                }
            }
        } catch( SQLException e) {
            // The cache is reset on any SQLException during execute or row mapping.
            getAppAuditFilterList = null;
            LOGGER.throwing(getClassName(), "getAppAuditFilterList", e);
            throw e;
        } finally{
            if ( cstm!=null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getAppAuditFilterList", getAppAuditFilterList);
        return getAppAuditFilterList;
       }
 
    /**
     * Процедура получения текущих требований к паролям пользователей.
     * Значения возвращаются в нулевых элементах переданных массивов.
     * minLength Минимальная длина
     * hasDigits Обязательно наличие в пароле хотя бы одной цифры
     * hasSpecSymbols Обязательно наличие в пароле хотя бы одного спец.символа
     * reuseMax Сколько минимум паролей нужно сменить до повторного использования пароля
     * reuseTime Количество дней, после которых можно повторно использовать пароль
     * failedLoginAttempts Количество неудачных попыток входа до блокировки учетной записи
     * lifeTime Время действия пароля (в днях)
     */
    public void getPwdRequirements(
            BigDecimal [] minLength,
            boolean [] hasDigits,
            boolean [] hasSpecSymbols,
            BigDecimal [] reuseMax,
            BigDecimal [] reuseTime,
            BigDecimal [] failedLoginAttempts, 
            BigDecimal [] lifeTime) throws SQLException    {
        // Outputs 2 to 8 mirror the inputs of modifyPwdRequirements in the same order, so values
        // read here can be passed back there unchanged. The two flags are registered as NUMERIC
        // and read with getBoolean. The five numbers come back as BigDecimal and may be null.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "getPwdRequirements");
        try {

            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.getPwdRequirements("
                +"p_PwdMinLength=> ?, "
                +"p_PwdHasDigits=> ?, "
                +"p_PwdHasSpecSymbols=> ?, "
                +"p_PwdReuseMax=> ?, "
                +"p_PwdReuseTime=> ?, "
                +"p_FailedLoginAttempts=> ?, "
                +"p_PwdLifeTime=> ?);"
                +"end;";

            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            
            // All seven outputs are registered as NUMERIC, including the two that are read with
            // getBoolean below.
            cstm.registerOutParameter( 2, Types.NUMERIC);
            cstm.registerOutParameter( 3, Types.NUMERIC);
            cstm.registerOutParameter( 4, Types.NUMERIC);
            cstm.registerOutParameter( 5, Types.NUMERIC);
            cstm.registerOutParameter( 6, Types.NUMERIC);
            cstm.registerOutParameter( 7, Types.NUMERIC);
            cstm.registerOutParameter( 8, Types.NUMERIC);
           
            cstm.execute();

            // The arrays are written only after execute has succeeded. Each must be non-null with
            // length of at least one, or the write throws after the database call has already run.
            minLength[0]=cstm.getBigDecimal( 2);
            hasDigits[0]=cstm.getBoolean( 3);
            hasSpecSymbols[0]=cstm.getBoolean( 4);
            reuseMax[0]=cstm.getBigDecimal( 5);
            reuseTime[0]=cstm.getBigDecimal( 6);
            failedLoginAttempts[0]=cstm.getBigDecimal( 7);
            lifeTime[0]=cstm.getBigDecimal( 8);

        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "getPwdRequirements", e);
            throw e;
        } finally{
            if ( cstm!=null) {
                cstm.close();
            }
        }
    }
 
    /**
     * Добавить предусловие на доступ
     */
    public BigDecimal addAccessMetaPre(
                BigDecimal accessedObjectId,
                String EventFltMethodCode,
                String EventFltSubjCode
                )  throws SQLException{  
        // addAccessMetaPre, addAccessMetaEnd and addAccessMetaLock bind the same way: object id at
        // 3, method code at 4, subject code at 5, result at 2. Only the member function named in
        // the block differs.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "addAccessMetaPre");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"? := obj.addAccessMetaPre("
                +"p_ObjectId=> ?, "
                +"p_MethodCode=> ?, "
                +"p_SubjectISSCode=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            // The accessed object is passed as a number, while method and subject are passed as
            // codes, matching p_ObjectId, p_MethodCode and p_SubjectISSCode.
            cstm.setBigDecimal( 3, accessedObjectId);
            cstm.setString( 4, EventFltMethodCode);
            cstm.setString( 5, EventFltSubjCode);
  
            cstm.registerOutParameter( 2, Types.NUMERIC);
            cstm.execute();
  
            // The NUMERIC result is returned as read. The cached access list does not change until
            // refresh.
            return cstm.getBigDecimal( 2);
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "addAccessMetaPre", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Добавить завершающее условие на доступ
     */
    public BigDecimal addAccessMetaEnd(
                BigDecimal accessedObjectId,
                String EventFltMethodCode,
                String EventFltSubjCode
                )  throws SQLException
    {  
        // The layout is identical to addAccessMetaPre; the block calls addAccessMetaEnd instead.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "addAccessMetaEnd");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"? := obj.addAccessMetaEnd("
                +"p_ObjectId=> ?, "
                +"p_MethodCode=> ?, "
                +"p_SubjectISSCode=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setBigDecimal( 3, accessedObjectId);
            cstm.setString( 4, EventFltMethodCode);
            cstm.setString( 5, EventFltSubjCode);
  
            cstm.registerOutParameter( 2, Types.NUMERIC);
            cstm.execute();
  
            return cstm.getBigDecimal( 2);
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "addAccessMetaEnd", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Утверждение права доступа.
     * Параметры:
     * accessedObjectId Объект, к которому относится право доступа
     * EventFltMethodCode Код метода
     * EventFltSubjCode Код субъекта
     */
    public void acceptAccessMeta(
            BigDecimal accessedObjectId,
            String EventFltMethodCode,
            String EventFltSubjCode
            )  throws SQLException    {  
        // acceptAccessMeta and cancelAccessMeta are procedures with identical bindings: object id
        // at 2, method code at 3, subject code at 4. With no result slot, everything sits one
        // index lower than in the add functions.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "acceptAccessMeta");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.acceptAccessMeta("
                +"p_ObjectId=> ?, "
                +"p_MethodCode=> ?, "
                +"p_SubjectISSCode=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setBigDecimal( 2, accessedObjectId);
            cstm.setString( 3, EventFltMethodCode);
            cstm.setString( 4, EventFltSubjCode);
  
            // The cached access list returned by getAccessMetaPreList keeps its old rows until
            // refresh.
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "acceptAccessMeta", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Аннулирование права доступа.
     * Параметры:
     * accessedObjectId Объект, к которому относится право доступа
     * EventFltMethods Код метода
     * EventFltSubjs Код субъекта
     */
    public void cancelAccessMeta(
            BigDecimal accessedObjectId,
            String EventFltMethods,
            String EventFltSubjs
            )  throws SQLException    {  
        // The layout is the same as acceptAccessMeta; the Java parameter names differ, but the
        // values go to the same p_ObjectId, p_MethodCode and p_SubjectISSCode.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "cancelAccessMeta");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.cancelAccessMeta("
                +"p_ObjectId=> ?, "
                +"p_MethodCode=> ?, "
                +"p_SubjectISSCode=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setBigDecimal( 2, accessedObjectId);
            cstm.setString( 3, EventFltMethods);
            cstm.setString( 4, EventFltSubjs);
  
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "cancelAccessMeta", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Cache for getAccessMetaPreList. It is not cleared by the accept, cancel or add methods.
     */
    private ArrayList<TRSAccessMetaList> getAccessMetaPreList; 
    /**
     * Получить список прав доступа
     */
    public ArrayList<TRSAccessMetaList> getAccessMetaPreList() throws SQLException {
        // Same cached cursor pattern as getUserList, here with 15 positional columns mapped into
        // TRSAccessMetaList.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "getAccessMetaPreList");
        try {
            if (getAccessMetaPreList!=null) {
                LOGGER.exiting(TObjectType.class.getName(), "getAccessMetaPreList", getAccessMetaPreList);
                return getAccessMetaPreList;
            }
   
            String queryText = "declare obj  dwh.TSRPSysAdmin ; begin obj := dwh."+getClassName()+"(g_id => ?); "
                 +"obj.getAccessMetaPreList("
                 +"p_resultset=> ?);"
                 +"end;";
            
                    cstm=getConnection().prepareCall( queryText);
            
            cstm.setBigDecimal( 1, id);
            cstm.registerOutParameter( 2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();

            ResultSet rs = (ResultSet) cstm.getObject(2);
            try {
                getAccessMetaPreList = new ArrayList<>();
                
                while(rs.next()) {
                    // Columns 1, 2, 7, 10 and 15 are read as BigDecimal and the rest as strings,
                    // in the order the inline comments list them.
                    getAccessMetaPreList.add(new TRSAccessMetaList(
                            rs.getBigDecimal(1)    //acceptAccessMETAid
                            ,rs.getBigDecimal(2)   //od
                            ,rs.getString(3)       //Method
                            ,rs.getString(4)       //Uname
                            ,rs.getString(5)       //CreatorUname
                            ,rs.getString(6)       //FullName
                            ,rs.getBigDecimal(7)   //CreatorId
                            ,rs.getString(8)       //Note
                            ,rs.getString(9)       //Isstype
                            ,rs.getBigDecimal(10)   //ClassId
                            ,rs.getString(11)       //ClassCode
                            ,rs.getString(12)       //ClassName
                            ,rs.getString(13)       //ISSCode
                            ,rs.getString(14)        //IssName
                            ,rs.getBigDecimal(15)       //status
                    ));
                }
            } finally {
                if (rs!= null) {
                    rs.close(); 
                }
            }
        } catch( SQLException e) {
            // The cache is reset on failure so the next call retries.
            getAccessMetaPreList = null;
            LOGGER.throwing(getClassName(), "getAccessMetaPreList", e);
            throw e;
        } finally{
            if ( cstm!=null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getAccessMetaPreList", getAccessMetaPreList);
        return getAccessMetaPreList;
       }
 
    /**
     * Cache for getAccessRuleList. Rule changes made through this class stay invisible there until
     * refresh.
     */
    private ArrayList<TRSAccessRuleList> getAccessRuleList; 
    /**
     * Получить список правил формирования прав доступа
     */
    public ArrayList<TRSAccessRuleList> getAccessRuleList() throws SQLException  {
        // Follows the cached cursor pattern of getUserList with 15 positional columns mapped into
        // TRSAccessRuleList.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "getAccessRuleList");
        try {
            if (getAccessRuleList!=null) {
                LOGGER.exiting(TObjectType.class.getName(), "getAccessRuleList", getAccessRuleList);
                return getAccessRuleList;
            }
                      
              String queryText = "declare obj  dwh.TSRPSysAdmin ; begin obj := dwh."+getClassName()+"(g_id => ?); "
                 +"obj.getAccessRuleList("
                 +"p_resultset=> ?);"
                 +"end;";
            
            cstm=getConnection().prepareCall( queryText);
            
            cstm.setBigDecimal( 1, id);
            cstm.registerOutParameter( 2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();

            ResultSet rs = (ResultSet ) cstm.getObject(2);
            try {
                getAccessRuleList = new ArrayList<>();
                
                while(rs.next()) {
                    // Columns 6 to 8 are flags read with getBoolean, where NULL becomes false. The
                    // ids in columns 9 to 13 stay null when the cursor holds NULL.
                    getAccessRuleList.add(new TRSAccessRuleList(
                            rs.getBigDecimal(1)    //id
                            ,rs.getString(2)       // code
                            ,rs.getString(3)       // name
                            ,rs.getString(4)       // note
                            ,rs.getBigDecimal(5)   // EventType
                            ,rs.getBoolean(6)      // EventSubjectAlso
                            ,rs.getBoolean(7)      // EventMethodAlso
                            ,rs.getBoolean(8)      // IsActive
                            ,rs.getBigDecimal(9)   // EventFltClassID
                            ,rs.getBigDecimal(10)  // EventFltSubjID
                            ,rs.getBigDecimal(11)  // AccessedSubjID
                            ,rs.getBigDecimal(12)  // EventFltMethodID
                            ,rs.getBigDecimal(13)  // AccessedMethodID
                            ,rs.getString(14)      // ClassTypeINCode
                            ,rs.getString(15)      // MethodTypeINCode
                    ));
                }
            } finally {
                if (rs!= null) {
                    rs.close(); 
                }
            }
        } catch( SQLException e) {
            // On failure the cache goes back to null, so a partial rule list is never kept.
            getAccessRuleList = null;
            LOGGER.throwing(getClassName(), "getAccessRuleList", e);
            throw e;
        } finally{
            if ( cstm!=null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getAccessRuleList", getAccessRuleList);
        return getAccessRuleList;
       }

    /**
     * Процедура создания нового правила формирования прав доступа с указанными 
     * параметрами.
     *  ruleCode - Короткий код правила
     *  ruleName - Название правила
     *  notes - Примечание к правилу 
     *  EventType - Тип события
     *  EventSubjectAlso - Является ли событие управляющим субъектом одновременно?
     *  EventFltClassCode - Фильтр по классу 
     *  EventFltSubjCode - Фильтр по субъекту
     *  controlled_Subjects - Список кодов управляемых объектов через запятую
     *  controlled_Methods - Список кодов методов аналогично объектам
     *  accessStatus - Статус доступа
     */
    public BigDecimal addAccessRule(
            String ruleCode,
            String ruleName,
            String notes,
            BigDecimal EventType,
            boolean EventSubjectAlso,
            boolean EventMethodAlso,
            String EventFltClassCode,
            String EventFltMethodCode,
            String EventFltSubjCode,
            String controlled_Subjects,
            String controlled_Methods,
            BigDecimal accessStatus
        ) throws SQLException    {    
        // Twelve inputs fill indices 3 to 14 in Java parameter order, after the result slot at 2.
        // controlled_Subjects and controlled_Methods each go as one string to
        // p_AccessedSubjectList and p_AccessedMethodList, so the caller must build any
        // comma-separated list.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "addAccessRule");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"? := obj.addAccessRule("
                +"p_Code=> ?, "
                +"p_Name=> ?, "
                +"p_Note=> ?, "
                +"p_EventType=> ?, "
                +"p_EventSubjectAlso=> ?, "
                +"p_EventMethodAlso=> ?, "
                +"p_EventFltClassCode=> ?, "
                +"p_EventFltMethodCode=> ?, "
                +"p_EventFltSubjISSCode=> ?, "
                +"p_AccessedSubjectList=> ?, "
                +"p_AccessedMethodList=> ?, "
                +"p_AccessStatus=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 3, ruleCode);
            cstm.setString( 4, ruleName);
            cstm.setString( 5, notes);
            cstm.setBigDecimal( 6, EventType);
            // The two flags at indices 7 and 8 are bound with setBoolean. They appear again as
            // columns 6 and 7 of getAccessRuleList rows.
            cstm.setBoolean( 7, EventSubjectAlso);
            cstm.setBoolean( 8, EventMethodAlso);
            cstm.setString( 9, EventFltClassCode);
            cstm.setString( 10, EventFltMethodCode);
            cstm.setString( 11, EventFltSubjCode);
            cstm.setString( 12, controlled_Subjects);
            cstm.setString( 13, controlled_Methods);
            cstm.setBigDecimal( 14, accessStatus);
  
            cstm.registerOutParameter( 2, Types.NUMERIC);
            cstm.execute();
  
            // The NUMERIC result is returned as read, and the cached rule list stays untouched
            // until refresh.
            return cstm.getBigDecimal( 2);
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "addAccessRule", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Процедура создания нового предварительного правила формирования прав доступа
     * с указанными параметрами. Параметры аналогичны addAccessRule, без статуса доступа.
     */
    public BigDecimal addAccessRulePre(
            String ruleCode,
            String ruleName,
            String notes,
            BigDecimal EventType,
            boolean EventSubjectAlso,
            boolean EventMethodAlso,
            String EventFltClassCode,
            String EventFltMethodCode,
            String EventFltSubjCode,
            String controlled_Subjects,
            String controlled_Methods
        ) throws SQLException    {    
        // Identical to addAccessRule without p_AccessStatus, so the placeholders end at index 13,
        // and the member function addAccessRulePre is called.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "addAccessRulePre");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"? := obj.addAccessRulePre("
                +"p_Code=> ?, "
                +"p_Name=> ?, "
                +"p_Note=> ?, "
                +"p_EventType=> ?, "
                +"p_EventSubjectAlso=> ?, "
                +"p_EventMethodAlso=> ?, "
                +"p_EventFltClassCode=> ?, "
                +"p_EventFltMethodCode=> ?, "
                +"p_EventFltSubjISSCode=> ?, "
                +"p_AccessedSubjectList=> ?, "
                +"p_AccessedMethodList=> ?);"
                +"end;";
                
            // Indices 3 to 13 carry the same values as in addAccessRule; only index 14 is missing.
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 3, ruleCode);
            cstm.setString( 4, ruleName);
            cstm.setString( 5, notes);
            cstm.setBigDecimal( 6, EventType);
            cstm.setBoolean( 7, EventSubjectAlso);
            cstm.setBoolean( 8, EventMethodAlso);
            cstm.setString( 9, EventFltClassCode);
            cstm.setString( 10, EventFltMethodCode);
            cstm.setString( 11, EventFltSubjCode);
            cstm.setString( 12, controlled_Subjects);
            cstm.setString( 13, controlled_Methods);
  
            cstm.registerOutParameter( 2, Types.NUMERIC);
            cstm.execute();
  
            return cstm.getBigDecimal( 2);
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "addAccessRulePre", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Процедура удаления правила формирования прав доступа с указанным кодом
     *  ruleCode - Короткий код правила
     */
    public void deleteAccessRule(String ruleCode) throws SQLException    {    
        // The rule is picked by code alone, bound at index 2 to p_Code.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "deleteAccessRule");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.deleteAccessRule("
                +"p_Code=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 2, ruleCode);
  
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "deleteAccessRule", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Процедура включения и выключения активности правила формирования прав доступа  
     * с указанным кодом
     *  accessRuleCode - Короткий код правила
     */
    public void modifyAccessRuleActive(String accessRuleCode, boolean isActive) throws SQLException {  
        // The rule is picked by code at index 2, and the new state goes as a flag at index 3. The
        // IsActive column of cached getAccessRuleList rows changes only after refresh.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "modifyAccessRuleActive");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.modifyAccessRuleActive("
                +"p_Code=> ?, "
                +"p_IsActive=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 2, accessRuleCode);
            cstm.setBoolean( 3, isActive);
  
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "modifyAccessRuleActive", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Применить правило формирования прав доступа
     *  accessRuleCode - Короткий код правила
     */
    public void applyAccessRule(String accessRuleCode) throws SQLException  {
        // Only the rule code is sent. The routine applies the rule by its p_Code.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "applyAccessRule");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.applyAccessRule("
                +"p_Code=> ?);"
                +"end;";
                
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 2, accessRuleCode);
  
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "applyAccessRule", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

   /**
     * Процедура модификации правила формирования прав доступа с указанным кодом
     *  ruleCode - Короткий код правила
     *  ruleName - Название правила
     *  notes - Примечание к правилу
     *  EventSubjectAlso - Является ли событие управляющим субъектом одновременно?
     *  EventFltClassCode - Фильтр по классу
     *  EventFltSubjCode - Фильтр по субъекту
     *  controlled_Subjects - Список кодов управляемых объектов через запятую
     *  controlled_Methods - Список кодов методов аналогично объектам
     */
    public void modifyAccessRule(
            String ruleCode,
            String ruleName,
            String notes,
            boolean EventSubjectAlso,
            boolean EventMethodAlso,
            String EventFltClassCode,
            String EventFltMethodCode,
            String EventFltSubjCode,
            String controlled_Subjects,
            String controlled_Methods ) throws SQLException    {    
        // This is a procedure: the code at index 2 picks the rule and the values at 3 to 11
        // replace its settings. There is no event type or access status here;
        // modifyAccessRuleStatus changes the status separately.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "modifyAccessRule");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.modifyAccessRule("
                +"p_Code=> ?, "
                +"p_Name=> ?, "
                +"p_Note=> ?, "
                +"p_EventSubjectAlso=> ?, "
                +"p_EventMethodAlso=> ?, "
                +"p_EventFltClassCode=> ?, "
                +"p_EventFltMethodCode=> ?, "
                +"p_EventFltSubjISSCode=> ?, "
                +"p_AccessedSubjectList=> ?, "
                +"p_AccessedMethodList=> ?);"
                +"end;";
              
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            // The code is the lookup key, not a field being changed; the other nine values follow
            // in Java parameter order.
            cstm.setString( 2, ruleCode);
            cstm.setString( 3, ruleName);
            cstm.setString( 4, notes);
            cstm.setBoolean( 5, EventSubjectAlso);
            cstm.setBoolean( 6, EventMethodAlso);
            cstm.setString( 7, EventFltClassCode);
            cstm.setString( 8, EventFltMethodCode);
            cstm.setString( 9, EventFltSubjCode);
            cstm.setString(10, controlled_Subjects);
            cstm.setString(11, controlled_Methods);
            
            cstm.execute();

        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "modifyAccessRule", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Процедура модификации статуса управления доступом для правила формирования прав доступа с указанным кодом
     *  ruleCode - Код модифицируемого правила
     */
    public void modifyAccessRuleStatus(
        String ruleCode,
        BigDecimal accessStatus) throws SQLException    {  
        // Two inputs: the rule code at index 2 and the numeric status at index 3, the same
        // p_AccessStatus parameter addAccessRule fills.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "modifyAccessRuleStatus");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.modifyAccessRuleStatus("
                +"p_Code=> ?, "
                +"p_AccessStatus=> ?);"
                +"end;";
            
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 2, ruleCode);
            cstm.setBigDecimal( 3, accessStatus);
            
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "modifyAccessRuleStatus", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Получение параметров системного администрирования.
     * Значения возвращаются в нулевых элементах переданных массивов.
     */
    public void getSysAdminParams(        
            String  [] mainTablespace,
            String  [] tempTablespace,
            String  [] defaultProfile,
            BigDecimal [] defRoleMetaID
        ) throws SQLException {
        // Three VARCHAR outputs and one NUMERIC. The NUMERIC at index 5 is the only place in this
        // class that returns p_DefRoleMetaId. Each array needs at least one element, and the
        // arrays are filled only after execute succeeds.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "getSysAdminParams");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.getSysAdminParams("
                +"p_MainTablespace=> ?, "
                +"p_TempTablespace=> ?, "
                +"p_DefaultProfile=> ?, "
                +"p_DefRoleMetaId=> ?);"
                +"end;";
  
            cstm=getConnection().prepareCall( queryText);

            cstm.setBigDecimal( 1, id);

            // Outputs 2 to 4 are strings, registered as VARCHAR, and 5 is a number registered as
            // NUMERIC. The getters below use the matching types.
            cstm.registerOutParameter( 2, Types.VARCHAR);
            cstm.registerOutParameter( 3, Types.VARCHAR);
            cstm.registerOutParameter( 4, Types.VARCHAR);
            cstm.registerOutParameter( 5, Types.NUMERIC);
               
            cstm.execute();
  
            // Values are written in index order. If any array is too short, the ones before it
            // have already been written.
            mainTablespace[0] = cstm.getString( 2);
            tempTablespace [0] = cstm.getString( 3);
            defaultProfile [0] = cstm.getString( 4);       
            defRoleMetaID[0] = cstm.getBigDecimal( 5);
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "getSysAdminParams", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Процедура создания нового набора полномочий по образцу другого набора
     *  sourceCode - Код роли, по которой формируется новая роль
     *  code - Короткий код нового набора полномочий
     *  name - Название нового набора полномочий
     *  notes - Примечание к новому набору полномочий
     *  supRole_Code - Код суперроли
     */
    public BigDecimal addRoleDataByOther(
                String sourceCode,
                String code,
                String name,
                String notes,
                String supRole_Code
                )  throws SQLException {  
        // Layout: 1 g_id, 2 result, 3 p_SourceCode, 4 p_Code, 5 p_Name, 6 p_Note, 7 p_SupRoleCode.
        // The source role is named by code, like the new one.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "addRoleDataByOther");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"? := obj.addRoleDataByOther("
                +"p_SourceCode=> ?, "
                +"p_Code=> ?, "
                +"p_Name=> ?, "
                +"p_Note=> ?, "
                +"p_SupRoleCode=> ?);"
                +"end;";

            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 3, sourceCode);
            cstm.setString( 4, code);
            cstm.setString( 5, name);
            cstm.setString( 6, notes);
            cstm.setString( 7, supRole_Code);

            // The NUMERIC result at 2 is returned as read, possibly null.
            cstm.registerOutParameter( 2, Types.NUMERIC);
            cstm.execute();
  
            return cstm.getBigDecimal( 2);
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "addRoleDataByOther", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

  /**
     * Процедура создания клона по образцу роли метаданных
     *  sourceRoleCode - Код роли, по которой формируется новая роль
     *  code - Короткий код новой роли
     *  name - Название новой роли
     *  notes - Примечание к новой роли
     *  supRole_Code - Код суперроли
     */
    public BigDecimal addRoleMetaByOther(
                String sourceRoleCode,
                String code,
                String name,
                String notes,
                String supRole_Code
                )  throws SQLException   {  
        // Same layout as addRoleDataByOther, but the source goes to p_SourceRoleCode and the new
        // code to p_RoleCode, and the member function addRoleMetaByOther is called.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "addRoleMetaByOther");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"? := obj.addRoleMetaByOther("
                +"p_SourceRoleCode=> ?, "
                +"p_RoleCode=> ?, "
                +"p_Name=> ?, "
                +"p_Note=> ?, "
                +"p_SupRoleCode=> ?);"
                +"end;";
                         
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 3, sourceRoleCode);
            cstm.setString( 4, code);
            cstm.setString( 5, name);
            cstm.setString( 6, notes);
            cstm.setString( 7, supRole_Code);

            cstm.registerOutParameter( 2, Types.NUMERIC);
            cstm.execute();
  
            return cstm.getBigDecimal( 2);
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "addRoleMetaByOther", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

     /**
     * Синхронизация грантов с указанным набором данных
     *  oraDataSetID - Ид-р набора данных
     */
    public void syncGrantToRoleData(BigDecimal oraDataSetID)  throws SQLException   {
        // The only input is a numeric data set id at index 2, bound to p_OraDataSetID.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "syncGrantToRoleData");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.syncGrantToRoleData("
                +"p_OraDataSetID=> ?);"
                +"end;";
           
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setBigDecimal( 2, oraDataSetID);
  
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "syncGrantToRoleData", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

  /**
     * Процедура копирования пользователя по образцу другого пользователя.
     *  newUserLogin    - Логин нового пользователя
     *  newUserFullName - Имя нового пользователя
     *  note            - Примечание
     *  userId          - Ид-р пользователя-образца
     *  isCopyRoles     - Копировать ли права доступа
     */
    public BigDecimal copyUser(
                String newUserLogin,
                String newUserFullName,
                String note,
                BigDecimal userId,
                boolean isCopyRoles
                )  throws SQLException {  
        // The source user is given by numeric id at index 6, while the new user is given by login
        // at index 3. isCopyRoles goes to p_CopyAccessMeta at index 7, and the NUMERIC result at 2
        // is returned.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "copyUser");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"? := obj.copyUser("
                +"p_Login=> ?, "
                +"p_Name=> ?, "
                +"p_Note=> ?, "
                +"p_SourceUserId=> ?, "
                +"p_CopyAccessMeta=> ?);"
                +"end;";

            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 3, newUserLogin);
            cstm.setString( 4, newUserFullName);
            cstm.setString( 5, note);
            cstm.setBigDecimal( 6, userId);
            // The flag is bound with setBoolean, like the other boolean inputs in this class.
            cstm.setBoolean( 7, isCopyRoles);

            cstm.registerOutParameter( 2, Types.NUMERIC);
            cstm.execute();
  
            return cstm.getBigDecimal( 2);
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "copyUser", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

     /**
     * Процедура создания правила для события доступа
     *  code                - Короткий код правила
     *  name                - Название правила
     *  notes               - Примечание к правилу
     *  eventSubjectAlso    - Является ли событие управляющим субъектом одновременно?
     *  accessStatus        - Статус доступа
     *  eventFltClassCode   - Фильтр по классу
     *  eventFltSubjCode    - Фильтр по субъекту
     *  controlled_Subjects - Список кодов управляемых объектов через запятую
     *  controlled_Methods  - Список кодов методов аналогично объектам
     *  pFltClassEventCode  - Фильтр по событию класса
     *  subjectParamCode    - Код параметра субъекта
     */
        public BigDecimal addEventAccessRule(
                String code, 
                String name, 
                String notes, 
                boolean eventSubjectAlso, 
                BigDecimal accessStatus, 
                String eventFltClassCode, 
                String eventFltSubjCode, 
                String controlled_Subjects, 
                 String controlled_Methods, 
                String pFltClassEventCode, 
                String subjectParamCode
               )  throws SQLException {    
        // Eleven inputs at indices 3 to 13. Compared with addAccessRule there is no event type and
        // no method flag or method filter, and the access status comes fifth (index 7) instead of
        // last. pFltClassEventCode and subjectParamCode go to p_FltClassEventCode and
        // p_SubjectParamCode at 12 and 13.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "addEventAccessRule");
           try {
             String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                 +"? := obj.addEventAccessRule("
                 +"p_Code=> ?, "
                 +"p_Name=> ?, "
                 +"p_Note=> ?, "
                 +"p_EventSubjectAlso=> ?, "
                 +"p_AccessStatus=> ?, "
                 +"p_EventFltClassCode=> ?, "
                 +"p_EventFltSubjISSCode=> ?, "
                 +"p_AccessedSubjectList=> ?, "
                 +"p_AccessedMethodList=> ?, "
                 +"p_FltClassEventCode=> ?, "
                 +"p_SubjectParamCode=> ?);"
                 +"end;";
           
           cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 3, code);
            cstm.setString( 4, name);
            cstm.setString( 5, notes);
            // The flag at 6 and the status at 7 are the only non-string inputs besides g_id.
            cstm.setBoolean( 6, eventSubjectAlso);
            cstm.setBigDecimal( 7, accessStatus);
            cstm.setString( 8, eventFltClassCode);
            cstm.setString( 9, eventFltSubjCode);
            cstm.setString( 10, controlled_Subjects);
            cstm.setString( 11, controlled_Methods);
            cstm.setString( 12, pFltClassEventCode);
            cstm.setString( 13, subjectParamCode  );
           
            cstm.registerOutParameter( 2, Types.NUMERIC);
            cstm.execute();
  
            return cstm.getBigDecimal( 2);
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "addEventAccessRule", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Процедура создания предварительного правила для события доступа.
     * Параметры аналогичны addEventAccessRule.
     */
        public BigDecimal addEventAccessRulePre(
                String code, 
                String name, 
                String notes, 
                boolean eventSubjectAlso, 
                BigDecimal accessStatus, 
                String eventFltClassCode, 
                String eventFltSubjCode, 
                String controlled_Subjects, 
                 String controlled_Methods, 
                String pFltClassEventCode, 
                String subjectParamCode
               )  throws SQLException {    
        // The bindings are identical to addEventAccessRule, including the access status, which
        // addAccessRulePre leaves out. Only the member function name addEventAccessRulePre
        // differs.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "addEventAccessRulePre");
           try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"? := obj.addEventAccessRulePre("
                +"p_Code=> ?, "
                +"p_Name=> ?, "
                +"p_Note=> ?, "
                +"p_EventSubjectAlso=> ?, "
                +"p_AccessStatus=> ?, "
                +"p_EventFltClassCode=> ?, "
                +"p_EventFltSubjISSCode=> ?, "
                +"p_AccessedSubjectList=> ?, "
                +"p_AccessedMethodList=> ?, "
                +"p_FltClassEventCode=> ?, "
                +"p_SubjectParamCode=> ?);"
                +"end;";
           
            // Indices 3 to 13 carry the same values in the same order as in addEventAccessRule.
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setString( 3, code);
            cstm.setString( 4, name);
            cstm.setString( 5, notes);
            cstm.setBoolean( 6, eventSubjectAlso);
            cstm.setBigDecimal( 7, accessStatus);
            cstm.setString( 8, eventFltClassCode);
            cstm.setString( 9, eventFltSubjCode);
            cstm.setString( 10, controlled_Subjects);
            cstm.setString( 11, controlled_Methods);
            cstm.setString( 12, pFltClassEventCode);
            cstm.setString( 13, subjectParamCode  );
           
            cstm.registerOutParameter( 2, Types.NUMERIC);
            cstm.execute();
  
            return cstm.getBigDecimal( 2);
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "addEventAccessRulePre", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Добавить блокировку права доступа
     */
      public BigDecimal addAccessMetaLock(        
                BigDecimal accessedObjectId,
                String accessedMethodCode,
                String eventFltSubjCode
                )  throws SQLException  {
        // Same layout as addAccessMetaPre: object id at 3, method code at 4, subject code at 5,
        // result at 2. The block calls addAccessMetaLock.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "addAccessMetaLock");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"? := obj.addAccessMetaLock("
                +"p_ObjectId=> ?, "
                +"p_MethodCode=> ?, "
                +"p_SubjectISSCode=> ?);"
                +"end;";
        
            cstm=getConnection().prepareCall( queryText);
            
            cstm.setBigDecimal( 1, id);
            cstm.setBigDecimal( 3, accessedObjectId);
            cstm.setString( 4, accessedMethodCode);
            cstm.setString( 5, eventFltSubjCode);
            
            cstm.registerOutParameter( 2, Types.NUMERIC);
            cstm.execute();
  
            return cstm.getBigDecimal( 2);
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "addAccessMetaLock", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }

    /**
     * Cache for getSessionList. Sessions change independently of this object, so the cached list
     * can fall behind until refresh.
     */
    private ArrayList<TRSSIBSessionList> getSessionList;    
    /**
     * Получение списка сессий системы с указанием владеющих ими пользователей
     */
    public ArrayList<TRSSIBSessionList> getSessionList() throws SQLException {
        // Uses the cached cursor pattern of getUserList with nine positional columns mapped into
        // TRSSIBSessionList. Because the result is cached, repeated calls do not show new or ended
        // sessions until refresh.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "getSessionList");
        try {
            if (getSessionList!=null) {
                LOGGER.exiting(TObjectType.class.getName(), "getSessionList", getSessionList);
                return getSessionList;
            }            
            
            String queryText = "declare obj  dwh.TSRPSysAdmin ; begin obj := dwh."+getClassName()+"(g_id => ?); "
                 +"obj.getSessionList("
                 +"p_resultset=> ?);"
                 +"end;";
            
            cstm=getConnection().prepareCall( queryText);
            
            cstm.setBigDecimal( 1, id);
            cstm.registerOutParameter( 2, oracle.jdbc.OracleTypes.CURSOR);
            cstm.execute();

            ResultSet rs = (ResultSet) cstm.getObject(2);
            try {
                getSessionList = new ArrayList<>();
                while(rs.next()) {
                    // Column 1 is read as BigDecimal and column 2 as a flag, where NULL becomes
                    // false. Columns 3 to 9 are strings, in the order the inline comments give.
                    getSessionList.add(new TRSSIBSessionList(
                            rs.getBigDecimal(1)     // 1 "SID"      
                            , rs.getBoolean(2)      // 2 "ISWaitState"
                            , rs.getString(3)       // 3 "UserLogin"
                            , rs.getString(4)       // 4 "UserFullName"
                            , rs.getString(5)       // 5 "Host"
                            , rs.getString(6)       // 6 "OsUser"
                            , rs.getString(7)       // 7 "AppType"
                            , rs.getString(8)       // 8 "AppAction"
                            , rs.getString(9)       // 9 "AppModule"
                    ));
                }
            } finally {
                if (rs!= null) {
                    rs.close(); 
                }
            }
        } catch( SQLException e) {
            // The cache is reset on failure, so the next call queries again.
            getSessionList = null;
            LOGGER.throwing(getClassName(), "getSessionList", e);
            throw e;
        } finally{
            if ( cstm!=null) {
                cstm.close();
            }
        }
        LOGGER.exiting(TObjectType.class.getName(), "getSessionList", getSessionList);
        return getSessionList;
       }
 
    /**
     * Завершение указанной сессии
     */
    public void killSession(
            BigDecimal SID,
            boolean lockUser)  throws SQLException
    
    {  
        // The session id goes to p_SessionId at index 2 and the lock flag to p_LockUser at index
        // 3. The session list is cached, so getSessionList keeps showing the ended session until
        // refresh.
        LOGGER.entering(TSRPSysAdmin.class.getName(), "killSession");
        try {
            String queryText = "declare obj dwh.TSRPSysAdmin; begin obj := dwh."+ getClassName()+"(g_id => ?); "
                +"obj.killSession("
                +"p_SessionId=> ?, "
                +"p_LockUser=> ?);"
                +"end;";
          
            cstm=getConnection().prepareCall( queryText);
            cstm.setBigDecimal( 1, id);
            cstm.setBigDecimal( 2, SID);
            cstm.setBoolean( 3, lockUser);
  
            cstm.execute();
  
        } catch( SQLException e) {
            LOGGER.throwing(getClassName(), "killSession", e);
            throw e;
        } finally {
            if ( cstm!=null) {
                cstm.close();
            }
        }
       }
}
