package ru.fenlenex.rsdh.api.classes;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TBIIRSActualDimList;

/**
 * BII Аггрегат.
 * <br>Соответствует аггрегату с интерфейсом BIAggregate из RSDH. 
 * <br>Основные атрибуты:
 *  <ul>
 *    <li>Шаблон расчёта аггрегата ({@link ru.fenlenex.rsdh.api.classes.TBIIAggTemplate TBIIAggTemplate})
 *    <li>Группа аггрегата ({@link ru.fenlenex.rsdh.api.classes.TBIIAggGroup TBIIAggGroup}) 
 *    <li>Уровень иерархии аггрегата в классификаторе 
 *    <li>Признак "Есть ли потомки" 
 *    <li>Ключ сортировки аггрегата 
 *    <li>Код домена значений 
 *    <li>Модельный код 
 *    <li>Код метрики 
 *    <li>Актуальные измерения:
 *    <ul>
 *      <li>Распределение по интервалу значения измерения
 *      <li>Распределение по фильтру значений нестроковых полей атрибутов измерения
 *    </ul>
 *  </ul>
 */
public class TBIIAggregate extends TMDMAggregate {
	
	/**
	 * Cached copies of the aggregate's fields. A null value means the field has not been loaded
	 * yet. One getObjectInfo() call fills all of them together, together with the inherited
	 * fields.
	 */
	protected java.math.BigDecimal lev;
	protected Boolean isLeaf;
	protected String sortValue;
	protected java.math.BigDecimal valueDomainId;
	protected java.math.BigDecimal superiorId;
    /**
     * Cached result of getActualDimListExt(). It is null until the cursor is first read, and again
     * after refresh().
     */
    private java.util.ArrayList<TBIIRSActualDimList> getActualDimListExt;

	/**
	 * Конструктор обёртки аггрегата BII по id.
	 * Проверка на то, является ли аггрегат BII аггрегатом не выполняется.
	 * @param id - id аггрегата
	 */
	public TBIIAggregate(final java.math.BigDecimal id) {
		// No database access happens here. Fields load lazily, so an id that does not exist only
		// shows up as an SQLException from the first getter or call.
		super(id);
	}
    
    /**
     * Сброс кеша.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TBIIAggregate.class.getName(), "refresh");    	
        // The parent cache is cleared first, then the fields this class adds. The next getter or
        // list call goes back to the database.
        super.refresh();
        // dwh.TBIIAggregate
        this.lev = null;
        this.isLeaf = null;
        this.sortValue = null;
        this.valueDomainId = null;
        this.superiorId = null;
        this.getActualDimListExt = null;
    }

    /**
     * Уровень иерархии аггрегата в классификаторе.
     * @return Значение поля "Уровень иерархии аггрегата в классификаторе"
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     */
    public java.math.BigDecimal getLev() throws java.sql.SQLException {
        LOGGER.entering(TBIIAggregate.class.getName(), "getLev");
        // If the database returns NULL for this column, the field stays null and every call
        // repeats the full getObjectInfo() query.
        if(lev == null) {
        	getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getLev", lev); 
        return lev;
    }
    
    /**
     * Признак "Есть ли потомки".
     * @return Значение поля "Признак "Есть ли потомки""
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     */
    public boolean isIsLeaf() throws java.sql.SQLException {
        LOGGER.entering(TBIIAggregate.class.getName(), "isIsLeaf");
        // getObjectInfo() reads this flag with getBoolean, which never yields null because SQL
        // NULL becomes false. After that load, unboxing on return cannot throw.
        if(isLeaf == null) {
        	getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "isIsLeaf", isLeaf); 
        return isLeaf;        
    }
    
    /**
     * Ключ сортировки аггрегата.
     * @return Значение поля "Ключ сортировки аггрегата"
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     */
    public String getSortValue() throws java.sql.SQLException {
        LOGGER.entering(TBIIAggregate.class.getName(), "getSortValue");
        if(sortValue == null) {
        	getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getSortValue", sortValue); 
        return sortValue;        
    }

    /**
     * Код домена значений.
     * @return Значение поля "Код домена значений"
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     */
    public java.math.BigDecimal getValueDomainId() throws java.sql.SQLException {
        LOGGER.entering(TBIIAggregate.class.getName(), "getValueDomainId");
        if(valueDomainId == null) {
        	getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getValueDomainId", valueDomainId); 
        return valueDomainId;        
    }
    
    /**
     * Модельный код.
     * @return Значение поля "Модельный код"
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     */
    public java.math.BigDecimal getSuperiorId() throws java.sql.SQLException {
        LOGGER.entering(TBIIAggregate.class.getName(), "getSuperiorId");
        if(superiorId == null) {
        	getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getSuperiorId", superiorId); 
        return superiorId;        
    }

    /**
     * Добавление актуального измерения.
     * Актуальным может быть либо значение измерения, которое определяется через поле измерения, либо
     * значение атрибута измерения. Поэтому реализация добавления актуального измерения различна для 
     * различных типов измерений: справочного и вычисляемого или БТИ.
     * @param p_dimrole - Код роли измерения. 
     * @param p_defaultvalue - Значение по умолчанию (код вычисляемого значения). Для справочного измерения 
     * 0 - не используется, значение поля "Значение по умолчанию" не заполняется, для вычисляемых "0" --
     * самое первое значение, "1" -- второе  и т.д.
     * @param p_filter - Фильтр. Для вычисляемого измерения не используется.
     * Перечисление фильтров для справочного измерения указывается в тегах: <filter>…</filter> --
     * любой группировщик.
     * Тег <filter field=»<код поля или атрибута>»><условие></filter> выражает условие, для 
     * нестроковых полей: >, <, >=, <=, = ,<> (≠), inlist, notinlist, isnull.
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     */
	public void addActualDimension(final java.lang.String p_dimrole, 
									final java.math.BigDecimal p_defaultvalue,
									final java.lang.String p_filter) throws java.sql.SQLException {
    	LOGGER.entering(TBIIAggregate.class.getName(), "addActualDimension");
		try{ 	
		    // Bind positions follow the order of the ? marks in the text, not the p_ names.
		    // Position 1 is g_id, and 2 to 4 follow in the order appended, so reordering the
		    // appends means renumbering the set calls. The object is built as dwh.<getClassName()>
		    // and assigned to a dwh.TBIIAggregate variable, so that database type must be
		    // TBIIAggregate or a subtype of it.
		    String qry = new StringBuilder()
            	.append("declare obj dwh.TBIIAggregate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                .append("obj.addActualDimension(") 
                .append("p_DimRole=> ?, ")
                .append("p_DefaultValue=> ?, ")
                .append("p_Filter=> ?)")
                .append(";end;").toString();
            // cstm is an inherited field, not a local. The finally block closes the statement this
            // call assigned to it.
            cstm = getConnection().prepareCall(qry);
            cstm.setBigDecimal(1, this.id);	
        	cstm.setString(2, p_dimrole);
    		cstm.setBigDecimal(3, p_defaultvalue);
        	cstm.setString(4, p_filter);
            // No cached field is cleared here. A list already returned by getActualDimListExt()
            // keeps its old rows until refresh() is called.
            cstm.execute();
		} catch (java.sql.SQLException ex) {
			LOGGER.throwing(getClassName(), "addActualDimension", ex);
            throw ex;
        } finally {
            if(cstm != null) {
            	cstm.close();
            }
        }
    }

    /**
     * Удаление актуального измерения.
     * @param p_dimrole - код роли измерения.
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     */
	public void deleteActualDimension(final java.lang.String p_dimrole) throws java.sql.SQLException {
    	LOGGER.entering(TBIIAggregate.class.getName(), "deleteActualDimension");
		try{ 	
		    String qry = new StringBuilder()
            	.append("declare obj dwh.TBIIAggregate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                .append("obj.deleteActualDimension(") 
                .append("p_DimRole=> ?)")
                .append(";end;").toString();
            cstm = getConnection().prepareCall(qry);
            cstm.setBigDecimal(1, this.id);	
        	cstm.setString(2, p_dimrole);
            // The cached getActualDimListExt() list still contains the removed role until
            // refresh() is called.
            cstm.execute();
		} catch (java.sql.SQLException ex) {
			LOGGER.throwing(getClassName(), "deleteActualDimension", ex);
            throw ex;
        } finally {
            if(cstm != null) {
            	cstm.close();
            }
        }
    }

    /**
     * Получить код метрики (поле "Метрика условия" представления V_DTR_BI_Agg_Metrics).
     * Текст условия содержит формулу расчёта агрегата. В условии выделяется один терм, который
     * является метрикой аггрегата. 
     * @param p_ValueMetric - Код метрики.
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     */
	public void getValueMetric(final java.math.BigDecimal[] p_ValueMetric) throws java.sql.SQLException {
    	LOGGER.entering(TBIIAggregate.class.getName(), "getValueMetric");
		try{
		    // The result comes back through p_ValueMetric[0], so the caller must pass an array of
		    // at least one element. An empty array fails only after the procedure has already run.
		    // A NULL metric is stored as null.
		    String qry = new StringBuilder()
             	.append("declare obj dwh.TBIIAggregate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                .append("obj.getValueMetric(") 
                .append("p_ValueMetric=> ?")
                .append(");end;").toString();
            cstm = getConnection().prepareCall(qry);
            cstm.setBigDecimal(1, this.id);	
        	cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            p_ValueMetric[0] = cstm.getBigDecimal(2);
		} catch (java.sql.SQLException ex) {
			LOGGER.throwing(getClassName(), "getValueMetric", ex);
            throw ex;
        } finally {
            if(cstm != null) {
            	cstm.close();
            }
        }
    }	

    /**
     * Модификация актуального измерения.
     * @param p_dimrole - код роли измерения.
     * @param p_defaultvalue - Значение по умолчанию (код вычисляемого значения или пусто для справочных измерений).
     * @param p_filter - Фильтр. Перечисление фильтров указывается в тегах: <filter>…</filter> – любой группировщик.
     * Тег <filter field=»<код поля или атрибута>»><условие></filter> выражает условие, для 
     * нестроковых полей: >, <, >=, <=, = ,<>, inlist.
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     */
	public void modifyActualDimension(final java.lang.String p_dimrole, 
									final java.math.BigDecimal p_defaultvalue,
									final java.lang.String p_filter) throws java.sql.SQLException {
    	LOGGER.entering(TBIIAggregate.class.getName(), "modifyActualDimension");
		try{ 	
		    String qry = new StringBuilder()
	    		.append("declare obj dwh.TBIIAggregate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
	            .append("obj.modifyActualDimension(") 
	            .append("p_DimRole=> ?, ")
	            .append("p_DefaultValue=> ?, ")
	            .append("p_Filter=> ?)")
	            .append(";end;").toString();
	        cstm = getConnection().prepareCall(qry);
	        cstm.setBigDecimal(1, this.id);	
	    	cstm.setString(2, p_dimrole);
			cstm.setBigDecimal(3, p_defaultvalue);
	    	cstm.setString(4, p_filter);
	        // The cached dimension list and fields keep their old values until refresh() is
	        // called.
	        cstm.execute();
		} catch (java.sql.SQLException ex) {
			LOGGER.throwing(getClassName(), "modifyActualDimension", ex);
            throw ex;
        } finally {
            if(cstm != null) 
            	cstm.close();
        }
    }

    /**
     * Получить основную информацию об аггрегате.
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     * @see #getCode()
     * @see #getName()
     * @see #getNote()
     * @see #getCreated()
     * @see #getCreator()
     * @see #getInterfaceClassId()
     * @see #getPeriodType()
     * @see #getDateFrom()
     * @see #getDateTo()
     * @see #getAggGroupId()
     * @see #getAggTemplateId()
     * @see #getLocalCode()
     * @see #getLev()
     * @see #isIsLeaf()
     * @see #getSortValue()
     * @see #getValueDomainId()
     * @see #getSuperiorId()
     */
    @Override
    public void getObjectInfo() throws java.sql.SQLException {
    	LOGGER.entering(TBIIAggregate.class.getName(), "getObjectInfo");     
		try{
		    // There are nineteen ? marks. Position 1 is the id, and 2 to 19 are out parameters
		    // registered below in the same order as the names listed here. Adding or moving a name
		    // means shifting both the register index and the get index.
		    String qry = new StringBuilder()
             	.append("declare obj dwh.TBIIAggregate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                .append("obj.getObjectInfo(") 
                .append("p_Code=> ?, ")
                .append("p_Name=> ?, ")
                .append("p_Note=> ?, ")
                .append("p_Created=> ?, ")
                .append("p_Creator=> ?, ")
                .append("p_InterfaceId=> ?, ")
                .append("p_PeriodType=> ?, ")
                .append("p_DateFrom=> ?, ")
                .append("p_DateTo=> ?, ")
                .append("p_AggGroupId=> ?, ")
                .append("p_AggTemplateId=> ?, ")
                .append("p_LocalCode=> ?, ")
                .append("p_ValueMetric=> ?, ")
                .append("p_ValueDomainId=> ?, ")
                .append("p_SuperiorId=> ?, ")
            	.append("p_Lev=> ?, ")
                .append("p_IsLeaf=> ?, ")
                .append("p_SortValue=> ?")
                .append(");end;").toString();
	            cstm = getConnection().prepareCall(qry);
	            cstm.setBigDecimal(1, this.id);	
	        	cstm.registerOutParameter(2, java.sql.Types.VARCHAR);
	    		cstm.registerOutParameter(3, java.sql.Types.VARCHAR); 
	    		cstm.registerOutParameter(4, java.sql.Types.VARCHAR); 
	    		cstm.registerOutParameter(5, java.sql.Types.DATE); 
	    		cstm.registerOutParameter(6, java.sql.Types.VARCHAR);
	    		cstm.registerOutParameter(7, java.sql.Types.NUMERIC); 
	    		cstm.registerOutParameter(8, java.sql.Types.NUMERIC); 
	    		cstm.registerOutParameter(9, java.sql.Types.DATE);
	    		cstm.registerOutParameter(10, java.sql.Types.DATE); 
	    		cstm.registerOutParameter(11, java.sql.Types.NUMERIC); 
	    		cstm.registerOutParameter(12, java.sql.Types.NUMERIC); 
	    		cstm.registerOutParameter(13, java.sql.Types.VARCHAR); 
	    		// Slot 14 (p_ValueMetric) must be registered because the block has a ? for it. Its
	    		// value is not kept in a field here; getValueMetric() fetches it with its own
	    		// call.
	    		cstm.registerOutParameter(14, java.sql.Types.NUMERIC); 
	    		cstm.registerOutParameter(15, java.sql.Types.NUMERIC); 
	    		cstm.registerOutParameter(16, java.sql.Types.NUMERIC);
	    		cstm.registerOutParameter(17, java.sql.Types.NUMERIC); 
	    		cstm.registerOutParameter(18, java.sql.Types.NUMERIC); 
	    		cstm.registerOutParameter(19, java.sql.Types.VARCHAR); 
	            cstm.execute();
	            this.code = cstm.getString(2);
	            this.name = cstm.getString(3);
	            this.note = cstm.getString(4);
	            this.created = cstm.getTimestamp(5);
	            this.creator = cstm.getString(6);
	            this.interfaceClassId = cstm.getBigDecimal(7);
	            this.periodType = cstm.getBigDecimal(8);
	            this.dateFrom = cstm.getTimestamp(9);
	            this.dateTo = cstm.getTimestamp(10);
	            this.aggGroupId = cstm.getBigDecimal(11);
	            this.aggTemplateId = cstm.getBigDecimal(12);
	            this.localCode = cstm.getString(13);
	            this.valueDomainId = cstm.getBigDecimal(15);
	            this.superiorId = cstm.getBigDecimal(16);
	            this.lev = cstm.getBigDecimal(17);
	            // The NUMERIC flag is read with getBoolean. Both 0 and SQL NULL give false, so
	            // isLeaf is never null after this line.
	            this.isLeaf = cstm.getBoolean(18);
	            this.sortValue = cstm.getString(19);
		}catch (java.sql.SQLException ex){
			LOGGER.throwing(getClassName(), "getObjectInfo", ex);
            throw ex;
        } finally {
            if(cstm != null)
            	cstm.close();
        }
    }

    /**
     * Модификация аггрегата BII.
     * @param p_ValueMetric - код метрики.
     * @param p_DomainCode - код домена значений.
     * @param p_SuperiorID - code model.
     * @param p_SortValue - ключ сортировки аггрегата.
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     */
	public void modifyBIIAggregate(final java.math.BigDecimal p_ValueMetric, 
									final String p_DomainCode,
									final java.math.BigDecimal p_SuperiorID,
									final String p_SortValue) throws java.sql.SQLException {
    	LOGGER.entering(TBIIAggregate.class.getName(), "modifyBIIAggregate");
		try{ 	
		    // Position 1 is g_id; positions 2 to 5 follow p_ValueMetric, p_DomainCode,
		    // p_SuperiorID and p_SortValue in that order. The domain is passed as a code string,
		    // while getValueDomainId() returns a number.
		    String qry = new StringBuilder()
            	.append("declare obj dwh.TBIIAggregate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                .append("obj.modifyBIIAggregate(") 
                .append("p_ValueMetric=> ?, ")
                .append("p_DomainCode=> ?, ")
                .append("p_SuperiorID=> ?, ")
                .append("p_SortValue=> ?")
                .append(");end;").toString();
            cstm = getConnection().prepareCall(qry);
            cstm.setBigDecimal(1, this.id);	
        	cstm.setBigDecimal(2, p_ValueMetric);
    		cstm.setString(3, p_DomainCode);
    		cstm.setBigDecimal(4, p_SuperiorID);
        	cstm.setString(5, p_SortValue);
            // Cached fields such as getSortValue() and getSuperiorId() keep their old values until
            // refresh() is called.
            cstm.execute();
		} catch (java.sql.SQLException ex) {
			LOGGER.throwing(getClassName(), "modifyBIIAggregate", ex);
            throw ex;
        } finally {
            if(cstm != null) {
            	cstm.close();
            }
        }
    }

    /**
     * Получить перечень актуальных измерений.
     * @return Перечень актуальных измерений TBIIRSActualDimList.
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     * @see ru.fenlenex.rsdh.api.rs.TBIIRSActualDimList
     */
    public java.util.ArrayList<ru.fenlenex.rsdh.api.rs.TBIIRSActualDimList> getActualDimListExt() throws java.sql.SQLException {
    	LOGGER.entering(TBIIAggregate.class.getName(), "getActualDimListExt");     
        try{
        	// The cached list is returned as it is, including an empty one, so a cursor with no
        	// rows is not read again until refresh(). Every call returns the same list object, so
        	// changes a caller makes to it show up in later calls.
        	if(this.getActualDimListExt != null) {
        		LOGGER.exiting(TObjectType.class.getName(), "getActualDimListExt", this.getActualDimListExt);     
        		return this.getActualDimListExt;
        	}  
            String qry = new StringBuilder()
            	.append("declare obj  dwh.TBIIAggregate ; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
            	.append("obj.getActualDimListExt(") 
                .append("p_resultset=> ?)")
                .append(";end;").toString();
            cstm = getConnection().prepareCall(qry);
            cstm.setBigDecimal(1, this.id);	
            //Должно вернуть коллекцию (курсор Oracle, OracleTypes.CURSOR)
            cstm.registerOutParameter(2, OracleTypes.CURSOR);
            cstm.execute();
            // The cursor is read and closed in the inner finally before the outer finally closes
            // cstm. Closing the statement also closes its result set, so the rows must be consumed
            // first.
            java.sql.ResultSet qResult = (java.sql.ResultSet)cstm.getObject(2);
            try{
				this.getActualDimListExt = new java.util.ArrayList<ru.fenlenex.rsdh.api.rs.TBIIRSActualDimList>();
                while(qResult.next())    {    
                	// Columns are taken by position 1 to 15 in the order of the
                	// TBIIRSActualDimList constructor, and the cursor must return them in that
                	// order. Column 15 is read with getBoolean, so SQL NULL becomes false.
                	this.getActualDimListExt.add(new ru.fenlenex.rsdh.api.rs.TBIIRSActualDimList(
				    	qResult.getBigDecimal(1),
						qResult.getBigDecimal(2),
						qResult.getBigDecimal(3),	
						qResult.getBigDecimal(4),
						qResult.getString(5),
						qResult.getString(6),
						qResult.getString(7),
						qResult.getString(8),
						qResult.getTimestamp(9),
						qResult.getString(10),
						qResult.getString(11),
						qResult.getString(12),
						qResult.getBigDecimal(13),
						qResult.getString(14),
						qResult.getBoolean(15)
							));
                }
            } finally {
                if(qResult != null) 
                	qResult.close();
            }
        } catch (java.sql.SQLException ex) {
			this.getActualDimListExt = null;
			LOGGER.throwing(getClassName(), "getActualDimListExt", ex);
            throw ex;
        } finally {
            if(cstm != null)
            	cstm.close();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getActualDimListExt", this.getActualDimListExt);     
        return this.getActualDimListExt;
    }

    /**
     * Модификация аггрегата.
     * @param p_AggGroupCode - код группы аггрегата.
     * @param p_LocalCode - локальный код.
     * @param p_AggTemplateCode - код шаблона расчёта аггрегата.
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     */
	@Override
	public void modifyAggregate(final java.lang.String p_AggGroupCode, 
			final java.lang.String p_LocalCode,
			final java.lang.String p_AggTemplateCode) throws java.sql.SQLException {
		LOGGER.entering(TBIIAggregate.class.getName(), "modifyAggregate");     
		try{ 	
		    String qry = new StringBuilder()
                .append("declare obj dwh.TBIIAggregate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                .append("obj.modifyAggregate(") 
                .append("p_AggGroupCode=> ?, ")
                .append("p_LocalCode=> ?, ")
                .append("p_AggTemplateCode=> ?)")
                .append(";end;").toString();
            cstm = getConnection().prepareCall(qry);
            cstm.setBigDecimal(1, this.id);	
        	cstm.setString(2, p_AggGroupCode);
    		cstm.setString(3, p_LocalCode);
        	cstm.setString(4, p_AggTemplateCode);
            // Inherited cached fields, such as the local code and group id, keep their old values
            // until refresh() is called.
            cstm.execute();
    	} catch (java.sql.SQLException ex) {
        	LOGGER.throwing(getClassName(), "modifyAggregate", ex);
            throw ex;
        } finally {
            if(cstm != null) {
            	cstm.close();
            }
    	}
    }

    /**
     * Возможность импорта/экспорта объектов данного класса.
     * Определяется типом аггрегата: реальный или вычисляемый. Для аггрегатов вычисляемых 
     * импорт/экспорт не доступен.
     * @return Признак возможности импорта/экспорта - если TRUE то доступен, если false -- нет.
     * @throws java.sql.SQLException - Выбрасывает {@link java.sql.SQLException}
     */
	@Override public Boolean isImExecAvailible() throws java.sql.SQLException {
		LOGGER.entering(TBIIAggregate.class.getName(), "isImExecAvailible");
		try{ 	
		    String qry = new StringBuilder()
                .append("declare obj dwh.TBIIAggregate; begin obj := dwh.").append(getClassName()).append("(g_id => ?); ")
                .append("? := obj.isImExecAvailible(") 
                .append(");end;").toString();
            cstm = getConnection().prepareCall(qry);
            cstm.setBigDecimal(1, this.id);	
            cstm.registerOutParameter(2, java.sql.Types.NUMERIC);
            cstm.execute();
            // getBoolean maps 0 and SQL NULL to false, so this method never returns null even
            // though its type is Boolean.
            return cstm.getBoolean(2);
		} catch (java.sql.SQLException ex) {
			LOGGER.throwing(getClassName(), "isImExecAvailible", ex);
            throw ex;
        } finally {
            if(cstm != null) {
            	cstm.close();
            }
        }
    }
}
