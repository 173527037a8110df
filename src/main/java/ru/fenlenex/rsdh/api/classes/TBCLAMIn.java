package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;

/**
 * Класс - Входящий мета-объект аналитического метода в очереди объектов
 */
public class TBCLAMIn extends TBCLQueueObject {

	public TBCLAMIn(BigDecimal g_id) {
		super(g_id);
	}

	/** 
	 * @see TBCLQueueObject#refresh()
	 */
	@Override
	public void refresh() {
		// Only adds an entry log; the reset itself is done by the parent's refresh.
		LOGGER.entering(TBCLAMIn.class.getName(), "refresh");
		super.refresh();
	}
}
