package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/**
 * 
 *         ГИД АК ключа и ограничений связи ЕХД  СУО ОРС
 */
public class TLDRAKConstraint extends TLDRConstraint {

	/**
	 * Функция трансформации
	 */
	protected String transformFunction;
	/**
	 * Спецификация трансформации
	 */
	protected String transformSpecStr;

	/**
	 * Конструктор объекта с заданием внутреннего идентификатора
	 * 
	 * @param id
	 *            Идентификатор бюджетного объекта
	 */
	public TLDRAKConstraint(BigDecimal id) {
		super(id);
	}

	/**
	 * This override resets transformFunction and transformSpecStr before the inherited refresh.
	 */
	@Override
	public void refresh() {
		LOGGER.entering(TLDRAKConstraint.class.getName(), "refresh");
		transformFunction = null;
		transformSpecStr = null;
		super.refresh();
	}

	/**
	 * Получить Функция трансформации
	 * 
	 * @return Функция трансформации
	 * @throws SQLException
	 *             В случае ошибки по sql-запросу
	 */
	public String getTransformFunction() throws SQLException {
		LOGGER.entering(TLDRAKConstraint.class.getName(), "getTransformFunction");
		// Null means the attributes have not been loaded. If the database returns null for this
		// column, the field stays null and every call runs the query again.
		if (transformFunction == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getTransformFunction", transformFunction);
		return transformFunction;
	}

	/**
	 * Получить Спецификация трансформации
	 * 
	 * @return Спецификация трансформации
	 * @throws SQLException
	 *             В случае ошибки по sql-запросу
	 */
	public String getTransformSpecStr() throws SQLException {
		LOGGER.entering(TLDRAKConstraint.class.getName(), "getTransformSpecStr");
		// Same lazy load as above. One getObjectInfo call fills both transform fields at once.
		if (transformSpecStr == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getTransformSpecStr", transformSpecStr);
		return transformSpecStr;
	}

	/**
	 * Загрузить информацию об объекте из БД (весь набор атрибутов)
	 * 
	 * @throws SQLException
	 *             В случае ошибки по sql-запросу
	 */
	@Override
	public void getObjectInfo() throws SQLException {
		// One call fills this class's fields and also the inherited oraScheme, oraCode and
		// tableWHId. Out indices 2 to 6 map to them in that order, with index 1 holding g_id.
		LOGGER.entering(TLDRAKConstraint.class.getName(), "getObjectInfo");
		try {
			String query = "declare obj dwh." + TLDRAKConstraint.class.getSimpleName() + "; begin " + "obj := dwh."
					+ getClassName() + "(g_id => ?); "
					+ "obj.getObjectInfo(p_OraScheme=> ?, p_OraCode=> ?, p_TableWHId=> ?, p_TransformFunction=> ?, p_TransformSpecStr=> ?);end;";

			cstm = getConnection().prepareCall(query);

			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, Types.VARCHAR);
			cstm.registerOutParameter(3, Types.VARCHAR);
			// tableWHId is the only numeric out value; the other four are VARCHAR.
			cstm.registerOutParameter(4, Types.NUMERIC);
			cstm.registerOutParameter(5, Types.VARCHAR);
			cstm.registerOutParameter(6, Types.VARCHAR);

			cstm.execute();
			oraScheme = cstm.getString(2);
			oraCode = cstm.getString(3);
			tableWHId = cstm.getBigDecimal(4);
			transformFunction = cstm.getString(5);
			transformSpecStr = cstm.getString(6);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getObjectInfo", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

}
