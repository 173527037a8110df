package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

/**
 * Класс, представляющий объект bcl_qo_log_item_row
 * 
 * Информация об обрабатываемом пакете
 * 
 * 
 */
public class TBCLQOLogItemRow extends TObjectType {

	/**
	 * Конструктор
	 * 
	 * @param id идентификатор объекта типа bcl_qo_log_item_row
	 */
	public TBCLQOLogItemRow( BigDecimal id ) {
		super( id );
	}
	
	/**
	 * Метод обновляет значения всех полей до обновления из базы данных. Используется
	 * при недостоверности внутренних значений.
	 */
	public void refresh(){
		// Only superclass state is reset; this class caches no fields of its own.
		LOGGER.entering( TBCLQOLogItemRow.class.getName(), "refresh" );
		super.refresh();
		
	}
	
	
	
	
		
}
