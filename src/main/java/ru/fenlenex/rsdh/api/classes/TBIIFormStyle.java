package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.SQLException;
import java.sql.Types;

/**
 * 
 *         ГИД стиля СУО ОРС
 */
public class TBIIFormStyle extends TSRPObject {

	/**
	 * Конструктор объекта с заданием внутреннего идентификатора
	 * 
	 * @param id
	 *            Идентификатор бюджетного объекта
	 */
	public TBIIFormStyle(BigDecimal id) {
		super(id);
	}

	/**
	 * Adds nothing beyond the base refresh, because this class holds no cached state of its own.
	 */
	@Override
	public void refresh() {
		LOGGER.entering(TBIIFormStyle.class.getName(), "refresh");
		super.refresh();
	}

	/**
	 * Модификация данных стиля
	 * 
	 * @param StyleData
	 *            Файл с данными стиля
	 * @throws SQLException
	 *             В случае ошибки по sql-запросу
	 */
	public void ModifyStyleData(Blob StyleData) throws SQLException {
		LOGGER.entering(TBIIFormStyle.class.getName(), "ModifyStyleData");
		try {
			String query = "declare obj dwh." + TBIIFormStyle.class.getSimpleName() + "; begin " + "obj := dwh."
					+ getClassName() + "(g_id => ?); " + "obj.ModifyStyleData(p_StyleData=> ?);end;";

			cstm = getConnection().prepareCall(query);

			cstm.setBigDecimal(1, id);
			// The Blob is handed to the driver as given, and g_id stays at index 1.
			cstm.setBlob(2, StyleData);

			cstm.execute();
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "ModifyStyleData", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Получить данные стиля
	 * 
	 * @param StyleData
	 *            Массив, в первый элемент которого записываются данные стиля
	 * @throws SQLException
	 *             В случае ошибки по sql-запросу
	 */
	public void getStyleData(Blob StyleData[]) throws SQLException {
		// The caller supplies an array whose first element receives the Blob.
		LOGGER.entering(TBIIFormStyle.class.getName(), "getStyleData");
		try {
			String query = "declare obj dwh." + TBIIFormStyle.class.getSimpleName() + "; begin " + "obj := dwh."
					+ getClassName() + "(g_id => ?); " + "obj.getStyleData(p_StyleData=> ?);end;";

			cstm = getConnection().prepareCall(query);

			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, Types.BLOB);

			cstm.execute();
			// A null or zero-length array throws here, after the database call has already run.
			StyleData[0] = cstm.getBlob(2);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getStyleData", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

}
