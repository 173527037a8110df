package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSDomainValueList;

/**
 * Класс TSRPDomainBase.
 * <p>Базовые домены или каталоги, в ячейках которых хранится непосредственные значения с типом совместимым 
 * с типом данных домена. Это отвечает форме доменов и каталогов, присущей классическим моделям. В классических 
 * доменах ячейки каталогов хранят значения, а не ссылки на классы. При этом значения могут вводиться в каталог 
 * непосредственно пользователем, или CASE-средство, такое как Oracle Designer, генерирует интерфейс для 
 * конкретного СУБД, реализующий поддержку правил для беспроблемного использования каталогов в DML операторах. 
 * Базовый домен также может использоваться как "макро" для типизации поля, указания набора допустимых значений, 
 * в также описания значения в шаблоне сведений.</p>
 *
 */
public  class TSRPDomainBase extends TSRPDomain
{
	/** Тип базового домена. */
	protected String dataType;
	
	/** Длина базового домена. */
	protected BigDecimal dataLength;
	
	/** Точность для числового типа. */
	protected BigDecimal dataPrecision;
	
	/** Список значений. */
	private ArrayList<TRSDomainValueList> getValueList;
	
	
/**
 * Конструктор класса TSRPDomainBase.
 *
 * @param id Идентификатор
 */
public TSRPDomainBase (BigDecimal id)
{
super(id);
}
	
/** 
 * Метод обновления информации об объекте.
 *
 */
@Override
public void refresh() {
	LOGGER.entering(TSRPDomainBase.class.getName(), "refresh");
	super.refresh();
	// The parent resets subsystemId. This also drops the cached value list, so the next
	// getValueList reads the catalog again.
	this.getValueList = null;
	this.dataType = null;
	this.dataLength = null;
	this.dataPrecision = null;
}

/**
 * Метод получения типа базового домена.
 *
 * @return Тип базового домена
 * @throws SQLException обработка ошибки выполнения
 */
public String getDataType() throws SQLException
{
	LOGGER.entering(TSRPDomainBase.class.getName(), "getDataType");
	// dataType, dataLength and dataPrecision are filled only by this class's getObjectInfo. That
	// call also refills every TSRPDomain field.
	if (this.dataType == null){
		this.getObjectInfo();
	}
	LOGGER.exiting(TObjectType.class.getName(), "getDataType", this.dataType);
	return this.dataType;
}

/**
 * Метод получения длины базового домена.
 *
 * @return Длина базового домена
 * @throws SQLException обработка ошибки выполнения
 */
public BigDecimal getDataLength() throws SQLException
{
	LOGGER.entering(TSRPDomainBase.class.getName(), "getDataLength");
	if (this.dataLength == null){
		this.getObjectInfo();
	}
	LOGGER.exiting(TObjectType.class.getName(), "getDataLength", this.dataLength);
	return this.dataLength;
}

/**
 * Метод получения точности для числового типа.
 *
 * @return Точность для числового типа
 * @throws SQLException обработка ошибки выполнения
 */
public BigDecimal getDataPrecision() throws SQLException
{
	LOGGER.entering(TSRPDomainBase.class.getName(), "getDataPrecision");
	if (this.dataPrecision == null){
		this.getObjectInfo();
	}
	LOGGER.exiting(TObjectType.class.getName(), "getDataPrecision", this.dataPrecision);
	return this.dataPrecision;
}

/**
 * Метод получения всех свойств объекта.
 *
 * @throws SQLException обработка ошибки выполнения
 */
@Override
public void getObjectInfo() throws SQLException
{
	LOGGER.entering(TSRPDomainBase.class.getName(), "getObjectInfo");
	try
	{
		StringBuilder sql = new StringBuilder();
		sql.append("declare obj dwh.");
		sql.append("TSRPDomainBase");
		// The three data fields sit between p_ViewFormat and p_SubsystemId. Here subsystemId
		// therefore moves from index 8 to 11, and the parent's numbering does not apply.
		sql.append("; begin obj := dwh.").append(this.getClassName());
		sql.append("(g_id => ?); ");
		sql.append("obj.getObjectInfo(");
		sql.append("p_Code=> ?, ");
		sql.append("p_Name=> ?, ");
		sql.append("p_Note=> ?, ");
		sql.append("p_ViewCharCount=> ?, ");
		sql.append("p_ViewAlignment=> ?, ");
		sql.append("p_ViewFormat=> ?, ");
		sql.append("p_DataType=> ?, ");
		sql.append("p_DataLength=> ?, ");
		sql.append("p_DataPrecision=> ?, ");
		sql.append("p_SubsystemId=> ?");
		sql.append(");");
		sql.append("end;");
		cstm = getConnection().prepareCall(sql.toString());
		// Layout: 1 is the id in. Outputs are 2 code, 3 name, 4 note, 5 char count, 6 alignment, 7
		// format, 8 data type, 9 length, 10 precision and 11 subsystem id.
		cstm.setBigDecimal(1, this.id);
		cstm.registerOutParameter(2, Types.VARCHAR);
		cstm.registerOutParameter(3, Types.VARCHAR);
		cstm.registerOutParameter(4, Types.VARCHAR);
		cstm.registerOutParameter(5, Types.NUMERIC);
		cstm.registerOutParameter(6, Types.NUMERIC);
		cstm.registerOutParameter(7, Types.VARCHAR);
		cstm.registerOutParameter(8, Types.VARCHAR);
		cstm.registerOutParameter(9, Types.NUMERIC);
		cstm.registerOutParameter(10, Types.NUMERIC);
		cstm.registerOutParameter(11, Types.NUMERIC);
		cstm.execute();
		this.code = cstm.getString(2);
		this.name = cstm.getString(3);
		this.note = cstm.getString(4);
		this.viewCharCount = cstm.getBigDecimal(5);
		this.viewAlignment = cstm.getBigDecimal(6);
		this.viewFormat = cstm.getString(7);
		this.dataType = cstm.getString(8);
		this.dataLength = cstm.getBigDecimal(9);
		this.dataPrecision = cstm.getBigDecimal(10);
		this.subsystemId = cstm.getBigDecimal(11);
	} catch (SQLException e) {
		LOGGER.throwing(this.getClassName(), "getObjectInfo", e);
		throw e;
	} finally {
		if (cstm != null) {
			cstm.close();
		}
	}
}

/**
 * Метод добавления значения в каталог.
 *
 * @param code Код
 * @param name Имя
 * @param note Примечание
 * @param value Значение
 * @param iconCode Код иконки
 * @param updateOnExists обновить атрибуты значения при его наличии
 * @throws SQLException обработка ошибки выполнения
 */
public void addValue(String code, String name, String note, String value, String iconCode, boolean updateOnExists) throws SQLException{
	LOGGER.entering(TSRPDomainBase.class.getName(), "addValue");
	try
	{
		StringBuilder sql = new StringBuilder();
		sql.append("declare obj dwh.");
		sql.append("TSRPDomainBase");
		sql.append("; begin obj := dwh.").append(this.getClassName());
		sql.append("(g_id => ?); ");
		sql.append("obj.addValue(");
		sql.append("p_Code=> ?, ");
		sql.append("p_Name=> ?, ");
		sql.append("p_Note=> ?, ");
		sql.append("p_Value=> ?, ");
		sql.append("p_IconCode=> ?, ");
		sql.append("p_UpdateOnExists=> ?");
		sql.append(");");
		sql.append("end;");
		this.cstm = getConnection().prepareCall(sql.toString());
		// Inputs only, with no outputs: 1 is the id, 2 to 6 are the five strings, and 7 is the
		// flag.
		this.cstm.setBigDecimal(1, this.id);
		this.cstm.setString(2, code);
		this.cstm.setString(3, name);
		this.cstm.setString(4, note);
		this.cstm.setString(5, value);
		this.cstm.setString(6, iconCode);
		// updateOnExists is sent as a boolean. What happens to an existing value is decided by the
		// database procedure.
		this.cstm.setBoolean(7, updateOnExists);
		// Neither addValue nor clearValues touches the cached list. Call refresh() before
		// getValueList to see the change.
		this.cstm.execute();
		
	}
	catch (SQLException e)
	{
		LOGGER.throwing(this.getClassName(), "addValue", e);
		throw e;
	}
	finally
	{
		if (this.cstm != null)
		{
			this.cstm.close();
		}
	}		
}

/**
 * Метод очистки каталога.
 *
 * @throws SQLException обработка ошибки выполнения
 */
public void clearValues() throws SQLException{
	LOGGER.entering(TSRPDomainBase.class.getName(), "clearValues");
	try
	{
		StringBuilder sql = new StringBuilder();
		sql.append("declare obj dwh.");
		sql.append("TSRPDomainBase");
		sql.append("; begin obj := dwh.").append(this.getClassName());
		sql.append("(g_id => ?); ");
		sql.append("obj.clearValues(");
		sql.append(");");
		sql.append("end;");
		this.cstm = getConnection().prepareCall(sql.toString());
		// Only the id is bound; the procedure itself takes no arguments.
		this.cstm.setBigDecimal(1, this.id);
		this.cstm.execute();
		
	}
	catch (SQLException e)
	{
		LOGGER.throwing(this.getClassName(), "clearValues", e);
		throw e;
	}
	finally
	{
		if (this.cstm != null)
		{
			this.cstm.close();
		}
	}		
}

/**
 * Метод получения списка всех значений.
 *
 * @return список значений
 * @throws SQLException обработка ошибки выполнения
 */
public ArrayList<TRSDomainValueList> getValueList() throws SQLException{
	LOGGER.entering(TSRPDomainBase.class.getName(), "getValueList");
	try
	{
		// The list is cached after the first load, an empty catalog included, until refresh().
		if (this.getValueList != null) {
			LOGGER.exiting(TObjectType.class.getName(), "getValueList", this.getValueList);
			return this.getValueList;
		}		
        StringBuilder sql = new StringBuilder();
        sql.append("declare obj  dwh.");
        sql.append("TSRPDomainBase");
        sql.append(" ; begin obj := dwh.").append(this.getClassName());
        sql.append("(g_id => ?); ");
        sql.append("obj.getValueList(");
        sql.append("p_resultset=> ?");
        sql.append(");");
        sql.append("end;");
		this.cstm = getConnection().prepareCall(sql.toString());
		this.cstm.setBigDecimal(1, this.id);
		// -10: тип курсора Oracle
		this.cstm.registerOutParameter(2, OracleTypes.CURSOR);
		this.cstm.execute();
		ResultSet rs = (ResultSet) cstm.getObject(2);
		try
		{
			ArrayList<TRSDomainValueList> valueList = new ArrayList<TRSDomainValueList>();
			while (rs.next()){
				// Six columns are read by position (a number, then five strings) in the
				// constructor's order.
				valueList.add(new TRSDomainValueList(
					rs.getBigDecimal(1),rs.getString(2),rs.getString(3),rs.getString(4),rs.getString(5),rs.getString(6)
				));
			}
			this.getValueList = valueList;
		} finally {
			if (rs != null){
				rs.close();
			}
		}
		
	}
	catch (SQLException e)
	{
		LOGGER.throwing(this.getClassName(), "getValueList", e);
		throw e;
	}
	finally
	{
		if (this.cstm != null)
		{
			this.cstm.close();
		}
	}		
	LOGGER.exiting(TObjectType.class.getName(), "getValueList", this.getValueList);
	return this.getValueList;
}
		
}
