package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/** 
 * TMDMAggFactor
 * Признак агрегата
 */
public class TMDMAggFactor extends TObjectType {
    
    protected String code;
    protected String name;
    protected String note;
    protected BigDecimal defAggrFunction;
    protected BigDecimal defAggrFunctionDate;
    protected Boolean hidden;

    /**
     * Refresh clears these two fields together with the other fields declared here.
     */
    protected BigDecimal aggTemplateId;
    protected BigDecimal domainId;

    public TMDMAggFactor(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TMDMAggFactor.class.getName(), "refresh" );
        super.refresh();
        code = null;
        name = null;
        note = null;
        defAggrFunction = null;
        defAggrFunctionDate = null;
        hidden = null;
        aggTemplateId = null;
        domainId = null;
    }
    
    /** 
     * Код
     * @exception SQLException если произошла ошибка при обращении к БД или доступ к полю запрещен
     * @return String Код
     */
    public String getCode() throws SQLException {
        LOGGER.entering(TMDMAggFactor.class.getName(), "getCode" );
        // A null field triggers getObjectInfo, which reloads all eight attributes at once. A value
        // that is NULL in the database keeps the field null, so every call queries again.
        if ( code == null ) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getCode", code );
        return code;
    }

    /** 
     * Наименование
     * @exception SQLException если произошла ошибка при обращении к БД или доступ к полю запрещен
     * @return String Наименование
     */
    public String getName() throws SQLException {
        LOGGER.entering(TMDMAggFactor.class.getName(), "getName" );
        if ( name == null ) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getName", name );
        return name;
    }

    /** 
     * Примечание
     * @exception SQLException если произошла ошибка при обращении к БД или доступ к полю запрещен
     * @return String Примечание
     */
    public String getNote() throws SQLException {
        LOGGER.entering(TMDMAggFactor.class.getName(), "getNote" );
        if ( note == null ) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getNote", note );
        return note;
    }

    /** 
     * Признак агрегации
     * @exception SQLException если произошла ошибка при обращении к БД или доступ к полю запрещен
     * @return BigDecimal Признак агрегации
     */
    public BigDecimal getDefAggrFunction() throws SQLException {
        LOGGER.entering(TMDMAggFactor.class.getName(), "getDefAggrFunction" );
        if ( defAggrFunction == null ) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getDefAggrFunction", defAggrFunction );
        return defAggrFunction;
    }

    /** 
     * Признак агрегации даты
     * @exception SQLException если произошла ошибка при обращении к БД или доступ к полю запрещен
     * @return BigDecimal Признак агрегации даты
     */
    public BigDecimal getDefAggrFunctionDate() throws SQLException {
        LOGGER.entering(TMDMAggFactor.class.getName(), "getDefAggrFunctionDate" );
        if ( defAggrFunctionDate == null ) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getDefAggrFunctionDate", defAggrFunctionDate );
        return defAggrFunctionDate;
    }

    /** 
     * Скрытый
     * @exception SQLException если произошла ошибка при обращении к БД или доступ к полю запрещен
     * @return boolean Скрытый
     */
    public boolean isHidden() throws SQLException {
        LOGGER.entering(TMDMAggFactor.class.getName(), "isHidden" );
        // hidden is filled with getBoolean, which gives false for a database NULL. After one
        // successful load it is therefore never null, and the unboxing on return cannot fail for
        // that reason.
        if ( hidden == null ) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "isHidden", hidden );
        return hidden;
    }

    /** 
     * Шаблон агрегата
     * @exception SQLException если произошла ошибка при обращении к БД или доступ к полю запрещен
     * @return BigDecimal Шаблон агрегата
     */
    public BigDecimal getAggTemplateId() throws SQLException {
        LOGGER.entering(TMDMAggFactor.class.getName(), "getAggTemplateId" );
        if ( aggTemplateId == null ) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getAggTemplateId", aggTemplateId );
        return aggTemplateId;
    }

    /** 
     * Домен
     * @exception SQLException если произошла ошибка при обращении к БД или доступ к полю запрещен
     * @return BigDecimal Домен
     */
    public BigDecimal getDomainId() throws SQLException {
        LOGGER.entering(TMDMAggFactor.class.getName(), "getDomainId" );
        if ( domainId == null ) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getDomainId", domainId );
        return domainId;
    }

    /** 
     * Загрузка атрибутов объекта из базы данных
     * @exception SQLException если произошла ошибка при обращении к БД или доступ к полю запрещен
     */
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TMDMAggFactor.class.getName(), "getObjectInfo" );
        try {
            // Out parameters follow the placeholder order in this text, not the getter order:
            // DomainId is 4, AggTemplateId 8, Hidden 9. Editing the text means renumbering both
            // the registrations and the reads.
            String sql =
                    "declare obj dwh." + TMDMAggFactor.class.getSimpleName() + "; "+
                    "begin obj := dwh." + getClassName() + "(g_id => ?); "+
                        "obj.getObjectInfo("+
                        "p_Code=> ?, "+
                        "p_Name=> ?, "+
                        "p_DomainId=> ?, "+
                        "p_DefAggrFunction=> ?, "+
                        "p_DefAggrFunctionDate=> ?, "+
                        "p_Note=> ?, "+
                        "p_AggTemplateId=> ?, "+
                        "p_Hidden=> ?);"+
                    "end;";
            cstm = getConnection().prepareCall(sql);
            cstm.setBigDecimal( 1, id );
            cstm.registerOutParameter( 2, Types.VARCHAR );
            cstm.registerOutParameter( 3, Types.VARCHAR );
            cstm.registerOutParameter( 4, Types.NUMERIC );
            cstm.registerOutParameter( 5, Types.NUMERIC );
            cstm.registerOutParameter( 6, Types.NUMERIC );
            cstm.registerOutParameter( 7, Types.VARCHAR );
            cstm.registerOutParameter( 8, Types.NUMERIC );
            // Hidden travels as a number; getBoolean reads zero as false and any other value as
            // true.
            cstm.registerOutParameter( 9, Types.NUMERIC );
            cstm.execute();
            code = cstm.getString( 2 );
            name = cstm.getString( 3 );
            domainId = cstm.getBigDecimal( 4 );
            defAggrFunction = cstm.getBigDecimal( 5 );
            defAggrFunctionDate = cstm.getBigDecimal( 6 );
            note = cstm.getString( 7 );
            aggTemplateId = cstm.getBigDecimal( 8 );
            hidden = cstm.getBoolean( 9 );
        }
        catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getObjectInfo", ex );
            throw ex;
        }
        finally {
            // The statement is closed whether the call succeeds or fails; the exception is logged
            // and rethrown unchanged.
            if ( cstm != null ) cstm.close();
        }
    }

}
