/*
 * Reads and updates a report stored in the database through PL/SQL object-type calls, extending
 * the publication fields it inherits. Its getObjectInfo loads the inherited fields and the three
 * report fields in one call, and the report getters trigger it while their own field is null.
 * setTypeRepGen and modifyRep write to the database first and update the cached fields only after
 * the call succeeds. Each call reuses the cstm statement field and closes it in a finally block.
 */
package ru.fenlenex.rsdh.api.classes;

/**
 * Отчет
 */
public class TPUBReport extends TPUBPublication {
    //  переменные с информацией по объекту
    protected java.math.BigDecimal typeRepGen/*Тип отчета*/;
    protected java.lang.Boolean textFormat/*Форматирование в текстовом формате*/;
    protected java.lang.Boolean oEMCode/*Текстовый файл в кодировке ASCII*/;

    public TPUBReport( java.math.BigDecimal id) {
        super( id);
    }

    /**
     * Only the base state is reset. typeRepGen, textFormat and oEMCode keep their values, so their
     * getters return them without a query until they are changed by a load or a setter.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TPUBReport.class.getName(), "refresh");
        super.refresh();
    }

    /**
     * Возвращает Тип отчета
     */
    public java.math.BigDecimal getTypeRepGen() throws java.sql.SQLException {
        LOGGER.entering(TPUBReport.class.getName(), "getTypeRepGen");
        // A null field triggers the full load, which also overwrites the inherited publication
        // fields.
        if( typeRepGen == null)
            this.getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "getTypeRepGen", typeRepGen);
        return typeRepGen;
    }
    /**
     * Возвращает Форматирование в текстовом формате
     */
    public boolean isTextFormat() throws java.sql.SQLException {
        LOGGER.entering(TPUBReport.class.getName(), "isTextFormat");
        // After a load this field is never null, because getBoolean returns a primitive. The
        // return unboxes the Boolean into boolean.
        if( textFormat == null)
            this.getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "isTextFormat", textFormat);
        return textFormat;
    }
    /**
     * Возвращает Текстовый файл в кодировке ASCII
     */
    public boolean isOEMCode() throws java.sql.SQLException {
        LOGGER.entering(TPUBReport.class.getName(), "isOEMCode");
        if( oEMCode == null)
            this.getObjectInfo();
        LOGGER.exiting(TObjectType.class.getName(), "isOEMCode", oEMCode);
        return oEMCode;
    }


    /**
     * Возвращает информацию по объекту отчет
     */
    @Override
    public void getObjectInfo() throws java.sql.SQLException {
        LOGGER.entering(TPUBReport.class.getName(), "getObjectInfo");
        try {
            // Slot 1 is the id and slots 2 to 14 are OUT values in the order of the named
            // arguments. For example, p_TypeRepGen is slot 12 and p_OEMCode is slot 14.
            String query = "declare "
                                    + "obj dwh.TPUBReport; "
                    + "begin "
                                    + "obj := dwh."+ this.getClassName() +"(g_id => ?); "
                                    + "obj.getObjectInfo("
                                                   + "p_Code=> ?, "
                                                   + "p_Name=> ?, "
                                                   + "p_Note=> ?, "
                                                   + "p_Created=> ?, "
                                                   + "p_Creator=> ?, "
                                                   + "p_InterfaceId=> ?, "
                                                   + "p_PeriodType=> ?, "
                                                   + "p_PublicationTemplateId=> ?, "
                                                   + "p_DateFrom=> ?, "
                                                   + "p_DateTo=> ?, "
                                                   + "p_TypeRepGen=> ?, "
                                                   + "p_TextFormat=> ?, "
                                                   + "p_OEMCode=> ?);"
                    + "end;";
            cstm = this.getConnection().prepareCall( query);
            cstm.setBigDecimal(1, this.id);
            cstm.registerOutParameter( 2, java.sql.Types.VARCHAR);
            cstm.registerOutParameter( 3, java.sql.Types.VARCHAR);
            cstm.registerOutParameter( 4, java.sql.Types.VARCHAR);
            // Slots 5, 10 and 11 are registered as DATE but read below with getTimestamp.
            cstm.registerOutParameter( 5, java.sql.Types.DATE);
            cstm.registerOutParameter( 6, java.sql.Types.VARCHAR);
            cstm.registerOutParameter( 7, java.sql.Types.NUMERIC);
            cstm.registerOutParameter( 8, java.sql.Types.NUMERIC);
            cstm.registerOutParameter( 9, java.sql.Types.NUMERIC);
            cstm.registerOutParameter( 10, java.sql.Types.DATE);
            cstm.registerOutParameter( 11, java.sql.Types.DATE);
            cstm.registerOutParameter( 12, java.sql.Types.NUMERIC);
            // Slots 13 and 14 are NUMERIC and are read with getBoolean. Under JDBC, 0 reads as
            // false, any other number as true, and SQL NULL as false.
            cstm.registerOutParameter( 13, java.sql.Types.NUMERIC);
            cstm.registerOutParameter( 14, java.sql.Types.NUMERIC);
            cstm.execute();
            // All thirteen fields are assigned only after execute succeeds, so a failure leaves
            // the earlier values untouched.
            this.code = cstm.getString( 2);
            this.name = cstm.getString( 3);
            this.note = cstm.getString( 4);
            this.created = cstm.getTimestamp( 5);
            this.creator = cstm.getString( 6);
            this.interfaceClassId = cstm.getBigDecimal( 7);
            this.periodType = cstm.getBigDecimal( 8);
            this.publicationTemplateId = cstm.getBigDecimal( 9);
            this.dateFrom = cstm.getTimestamp( 10);
            this.dateTo = cstm.getTimestamp( 11);
            this.typeRepGen = cstm.getBigDecimal( 12);
            this.textFormat = cstm.getBoolean( 13);
            this.oEMCode = cstm.getBoolean( 14);
        }
        catch( java.sql.SQLException ex) {
            LOGGER.throwing(this.getClassName(), "getObjectInfo", ex);
            throw( ex);
        }
        finally {
            if( cstm != null) cstm.close();
        }
    }

    /**
     * Метод устанавливает тип отчета, который будет строиться
     */
    public void setTypeRepGen(java.math.BigDecimal TypeRepGen) throws java.sql.SQLException {
        LOGGER.entering(TPUBReport.class.getName(), "setTypeRepGen");
        try{
            String query =  "declare "
                                    + "obj dwh.TPUBReport; "
                      + "begin "
                                    + "obj := dwh."+ this.getClassName() +"(g_id => ?); "
                                    + "obj.setTypeRepGen("
                                                    + "p_TypeRepGen=> ?);"
                      + "end;";
            // Slot 1 binds the object id and slot 2 binds the new type passed to the object
            // method.
            cstm = this.getConnection().prepareCall( query);
            cstm.setBigDecimal(1, this.id);
            cstm.setBigDecimal(2, TypeRepGen);
            cstm.execute();
            // The cached value changes only after the database call returns, so an exception
            // leaves the old cached type in place.
            this.typeRepGen = TypeRepGen;
        }
        catch( java.sql.SQLException ex) {
            LOGGER.throwing(this.getClassName(), "setTypeRepGen", ex);
            throw( ex);
        }
        finally {
            if( cstm != null) cstm.close();
        }
    }

    /**
     * Метод изменяет настройки вывода отчета
     */
    public void modifyRep(boolean textFormat, boolean OEMCode) throws java.sql.SQLException {
        LOGGER.entering(TPUBReport.class.getName(), "modifyRep");
        try{
            String query =  "declare "
                                    + "obj dwh.TPUBReport; "
                      + "begin "
                                    + "obj := dwh."+ this.getClassName() +"(g_id => ?); "
                                    + "obj.modifyRep("
                                                    + "p_TextFormat=> ?, "
                                                    + "p_OEMCode=> ?);"
                      + "end;";
            // Both flags are bound with setBoolean in slots 2 and 3, after the id in slot 1.
            cstm = this.getConnection().prepareCall( query);
            cstm.setBigDecimal(1, this.id);
            cstm.setBoolean( 2, textFormat);
            cstm.setBoolean( 3, OEMCode);
            cstm.execute();
            // As with setTypeRepGen, the cache is updated only once execute has succeeded.
            this.textFormat = textFormat;
            this.oEMCode = OEMCode;
        }
        catch( java.sql.SQLException ex) {
            LOGGER.throwing(this.getClassName(), "modifyRep", ex);
            throw( ex);
        }
        finally {
            if( cstm != null) cstm.close();
        }
    }

}
