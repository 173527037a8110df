package ru.fenlenex.rsdh.api.classes;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TBIIRSNonActualAggCalcList;

/**
 * Утвержденный аггрегат.
 * <br>Соответствует версии аггрегата с интерфейсом BIApprovedAgg из RSDH.
 * <br>Версия с признаком "Исходящий" -- это версия аггрегата, переданная для
 * дальнейших согласований (возможно, с другими подразделениями) и изменению метаданных/данных
 * в ответ. В итоге совокупность согласованных версий актуального производственного 
 * аггрегата должна отражать "желаемый" вид аггрегата: набор измерений и их актуальные значения.
 */
public class TBIIApprovedAggregate extends TObjectType {
	
	/**
	 * Cached fields, where null means not loaded. getObjectInfo() fills aggregateId, documentId
	 * and isInput in one call.
	 */
	protected Boolean isInput;
	protected java.math.BigDecimal documentId;
	protected java.math.BigDecimal aggregateId;
	protected java.math.BigDecimal actualAggCalcId;
    /**
     * Cached result of getNonActualAggCalcList(). It is null until the cursor is first read, and
     * again after refresh().
     */
    private java.util.ArrayList<TBIIRSNonActualAggCalcList> getNonActualAggCalcList;

	
	/**
	 * Конструктор обёртки объекта по id.
	 * @param id - id объекта
	 */
	public TBIIApprovedAggregate(final java.math.BigDecimal id) {
		// No database access happens here. An id that does not exist only shows up on the first
		// getter or call.
		super(id);
	}
    
    /**
     * Сброс кеша.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TBIIApprovedAggregate.class.getName(), "refresh");   
        super.refresh();
        // dwh.TBIIApprovedAggregate
        this.isInput = null;
        this.documentId = null;
        this.aggregateId = null;
        this.actualAggCalcId = null;
        this.getNonActualAggCalcList = null;
    }

    /**
     * Признак "Исходящий".
     * @return Значение поля "Признак "Исходящий""
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     */
    public boolean isIsInput() throws java.sql.SQLException {
        LOGGER.entering(TBIIApprovedAggregate.class.getName(), "isIsInput");
        // After getObjectInfo() has run, isInput is never null, because getBoolean turns SQL NULL
        // into false. Unboxing on return cannot throw.
        if(isInput == null) {
        	getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "isIsInput", isInput); 
        return isInput;
    }
    
    /**
     * Ответный документ.
     * Поле указывается только в ответных версиях аггрегата.
     * @return Значение поля "Ответный документ"
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     */
    public java.math.BigDecimal getDocumentId() throws java.sql.SQLException {
        LOGGER.entering(TBIIApprovedAggregate.class.getName(), "getDocumentId");
        // Only reply versions carry this value. For other versions the column is NULL, the field
        // stays null, and every call repeats getObjectInfo().
        if(documentId == null) {
        	getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getDocumentId", documentId); 
        return documentId;        
    }

    /**
     * Аггрегат.
     * Ссылка на аггрегат DTR_BI_Agg_Aggregates.
     * @return Значение поля "Аггрегат"
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     */
    public java.math.BigDecimal getAggregateId() throws java.sql.SQLException {
        LOGGER.entering(TBIIApprovedAggregate.class.getName(), "getAggregateId");
        if(aggregateId == null) {
        	getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getAggregateId", aggregateId); 
        return aggregateId;        
    }

    /**
     * Перечень измерений, утвержденных для данной версии аггрегата (основание – версия аггрегата).
     * Ссылка на перечень измерений со значениями, в него входящими: 
     * DTR_BI_Agg_ActualAggCalculation. По умолчанию указывается та же самая версия перечня, 
     * в которой сам версия: дата перечня измерений совпадает с датой версии аггрегата.
     * @return Значение поля "Перечень измерений, утвержденных для данной версии аггрегата (основание – версия аггрегата)"
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     */
    public java.math.BigDecimal getActualAggCalcId() throws java.sql.SQLException {
        LOGGER.entering(TBIIApprovedAggregate.class.getName(), "getActualAggCalcId");
        if(actualAggCalcId == null) {
        	java.math.BigDecimal[] actualAggCalc = new java.math.BigDecimal[1];
        	getActualAggCalc(actualAggCalc);
        	actualAggCalcId = actualAggCalc[0];
        }
        LOGGER.exiting(TObjectType.class.getName(), "getActualAggCalcId", actualAggCalcId); 
        return actualAggCalcId;        
    }

    /**
     * Получить основную информацию об объекте.
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     * @see #isIsInput()
     * @see #getDocumentId()
     * @see #getAggregateId()
     */
    public void getObjectInfo() throws java.sql.SQLException {
    	LOGGER.entering(TBIIApprovedAggregate.class.getName(), "getObjectInfo");     
		try{
		    // Out parameters are bound in placeholder order: aggregate, then document, then flag.
		    // This differs from the field declaration order, and each get index below must match
		    // its p_ name here.
		    String qry = new StringBuilder()
					.append("declare obj dwh.TBIIApprovedAggregate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
					.append("obj.getObjectInfo(") 
					.append("p_AggregateId=> ?, ")
					.append("p_DocumentId=> ?, ")
					.append("p_IsInput=> ?")
					.append(");end;").toString();
		            cstm = getConnection().prepareCall(qry);
		            cstm.setBigDecimal(1, this.id);	
		    		cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
		    		cstm.registerOutParameter(3, java.sql.Types.NUMERIC); 
		    		cstm.registerOutParameter(4, java.sql.Types.NUMERIC); 
		            cstm.execute();
		            this.aggregateId = cstm.getBigDecimal(2);
		            this.documentId = cstm.getBigDecimal(3);
		            this.isInput = cstm.getBoolean(4);
		}catch (java.sql.SQLException ex){
			LOGGER.throwing(getClassName(), "getObjectInfo", ex);
            throw ex;
		} finally {
			if(cstm != null)
	            cstm.close();
		}
	}

    /**
     * Применяемый перечень измерения.
     * @param p_ActualAggCalcId - код перечня измерения.
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     */
	public void getActualAggCalc(final java.math.BigDecimal[] p_ActualAggCalcId) throws java.sql.SQLException {
    	LOGGER.entering(TBIIApprovedAggregate.class.getName(), "getActualAggCalc");
		try{
		    String qry = new StringBuilder()
             	.append("declare obj dwh.TBIIApprovedAggregate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                .append("obj.getActualAggCalc(") 
                .append("p_ActualAggCalcId=> ?")
                .append(");end;").toString();
            cstm = getConnection().prepareCall(qry);
            cstm.setBigDecimal(1, this.id);	
        	cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            // The result is written to p_ActualAggCalcId[0], so the array needs at least one
            // element. A NULL value is stored as null.
            p_ActualAggCalcId[0] = cstm.getBigDecimal(2);
		} catch (java.sql.SQLException ex) {
			LOGGER.throwing(getClassName(), "getActualAggCalc", ex);
            throw ex;
        } finally {
            if(cstm != null) {
            	cstm.close();
            }
        }
    }

    /**
     * Получить признак актуальности значений аггрегатов, переданных в данной версии.
     * @param p_DataIsActual - Массив с признаком актуальность
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     */
	public void getDataIsActual(final boolean[] p_DataIsActual) throws java.sql.SQLException {
    	LOGGER.entering(TBIIApprovedAggregate.class.getName(), "getDataIsActual");
		try{
		    String qry = new StringBuilder()
             	.append("declare obj dwh.TBIIApprovedAggregate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                .append("obj.getDataIsActual(") 
                .append("p_DataIsActual=> ?")
                .append(");end;").toString();
            cstm = getConnection().prepareCall(qry);
            cstm.setBigDecimal(1, this.id);	
        	cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            // The flag comes back through p_DataIsActual[0], so the array needs at least one
            // element. A NULL flag reads as false and cannot be told apart from a stored 0.
            p_DataIsActual[0] = cstm.getBoolean(2);
		} catch (java.sql.SQLException ex) {
			LOGGER.throwing(getClassName(), "getDataIsActual", ex);
            throw ex;
        } finally {
            if(cstm != null) {
            	cstm.close();
            }
        }
    }
	  
    /**
     * Получить перечень ранее действовавших перечней измерений для версии аггрегата.
     * <h1>Описание:</h1> 
     * В процессе сбора от ПКС актуального набора измерений (для применения вычисляемых значений) 
     * возможны ситуации полностью неактуального состояния. Для разбора, почему неактуально
     * можно получить справочную информацию, из какой версии в какую менялось пересечение 
     * перечней измерений.
     * @return Перечень обновлений перечней измерений TBIIRSNonActualAggCalcList
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     * @see ru.fenlenex.rsdh.api.rs.TBIIRSNonActualAggCalcList
     */
    public java.util.ArrayList<ru.fenlenex.rsdh.api.rs.TBIIRSNonActualAggCalcList> getNonActualAggCalcList() throws java.sql.SQLException {
    	LOGGER.entering(TBIIApprovedAggregate.class.getName(), "getNonActualAggCalcList");     
        try{
        	// The cached list is returned as it is, even when empty, and it is the same object on
        	// every call until refresh().
        	if(this.getNonActualAggCalcList != null) {
        		LOGGER.exiting(TObjectType.class.getName(), "getNonActualAggCalcList", this.getNonActualAggCalcList);     
        		return this.getNonActualAggCalcList;
        	}  
            String qry = new StringBuilder()
            	.append("declare obj  dwh.TBIIApprovedAggregate ; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
            	.append("obj.getNonActualAggCalcList(") 
                .append("p_resultset=> ?)")
                .append(";end;").toString();
            cstm = getConnection().prepareCall(qry);
            cstm.setBigDecimal(1, this.id);	
            //Должно вернуть коллекцию (курсор Oracle, OracleTypes.CURSOR)
            cstm.registerOutParameter(2, OracleTypes.CURSOR);
            cstm.execute();
            // The rows must be read and the result set closed before the outer finally closes
            // cstm, because closing the statement also closes its result set.
            java.sql.ResultSet qResult = (java.sql.ResultSet)cstm.getObject(2);
            try{
				this.getNonActualAggCalcList = new java.util.ArrayList<ru.fenlenex.rsdh.api.rs.TBIIRSNonActualAggCalcList>();
                while(qResult.next())    {    
                	// Positions 1 to 4 must match both the cursor's column order and the parameter
                	// order of the TBIIRSNonActualAggCalcList constructor.
                	this.getNonActualAggCalcList.add(new ru.fenlenex.rsdh.api.rs.TBIIRSNonActualAggCalcList(
				    	qResult.getString(1),
						qResult.getTimestamp(2),
						qResult.getBigDecimal(3),	
						qResult.getString(4)
							));
                }
            } finally {
                if(qResult != null) 
                	qResult.close();
            }
        } catch (java.sql.SQLException ex) {
			this.getNonActualAggCalcList = null;
			LOGGER.throwing(getClassName(), "getNonActualAggCalcList", ex);
            throw ex;
        } finally {
            if(cstm != null)
            	cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getNonActualAggCalcList", this.getNonActualAggCalcList);     
        return this.getNonActualAggCalcList;
    }
}
