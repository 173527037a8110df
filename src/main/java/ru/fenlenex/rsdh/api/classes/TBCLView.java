package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

/**
 * Класс-обёртка для доступа к экземпляру класса <i>TBCLView</i>.
 */
public class TBCLView extends TBCLORADataSet {

   /**
    * Конструктор класса.
    * @param objectId уникальный идентификатор объекта
    */
   public TBCLView(BigDecimal objectId) {
      super(objectId);
   }

   /**
    * Сбрасывает значения всех полей объекта, 
    * загруженные из базы, для того, чтобы их можно было загрузить заново.
    */
   @Override
   public void refresh() {
      // There are no fields of its own to clear; only the inherited cached values are reset.
      LOGGER.entering(TBCLView.class.getName(), "refresh");
      super.refresh();
   }

}
