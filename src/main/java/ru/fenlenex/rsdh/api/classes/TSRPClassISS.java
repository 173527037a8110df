/*
 * Loads and caches the interface methods of an integration-service class description stored in the
 * database. getInterfaceMethodList runs an anonymous PL/SQL block that builds a dwh object for
 * this id and reads the methods from a returned cursor. refresh drops this cache along with the
 * inherited state, and until then repeated calls return the same list without a query.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSInterfaceMethodList;

/**
 * Класс TSRPClassISS.
 * <p>Класс сервисов интеграции.</p>
 *
 */
public  class TSRPClassISS extends TSRPClass
{
	/** Список методов интерфейса. */
	private ArrayList<TRSInterfaceMethodList> getInterfaceMethodList;
	
	
/**
 * Конструктор класса TSRPClassISS.
 *
 * @param id Идентификатор
 */
public TSRPClassISS (BigDecimal id)
{
super(id);
}
	
/** 
 * Метод обновления информации об объекте.
 *
 */
@Override
public void refresh() {
	LOGGER.entering(TSRPClassISS.class.getName(), "refresh");
	super.refresh();
	this.getInterfaceMethodList = null;
}

/**
 * Метод получения списка всех методов интерфейса.
 *
 * @return список методов интерфейса
 * @throws SQLException обработка ошибки выполнения
 */
public ArrayList<TRSInterfaceMethodList> getInterfaceMethodList() throws SQLException{
	LOGGER.entering(TSRPClassISS.class.getName(), "getInterfaceMethodList");
	try
	{
		// A non-null cache is returned at once, including an empty list left by a query with no
		// rows; the finally block below still runs.
		if (this.getInterfaceMethodList != null) {
			LOGGER.exiting(TObjectType.class.getName(), "getInterfaceMethodList", this.getInterfaceMethodList);
			return this.getInterfaceMethodList;
		}		
        StringBuilder sql = new StringBuilder();
        sql.append("declare obj  dwh.");
        sql.append("TSRPClassISS");
        // The variable is declared as TSRPClassISS, while the constructor called is the one named
        // by getClassName.
        sql.append(" ; begin obj := dwh.").append(this.getClassName());
        sql.append("(g_id => ?); ");
        sql.append("obj.getInterfaceMethodList(");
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
			// Rows are collected in a local list that becomes the cache only after the whole
			// cursor is read, so a failure mid-read leaves the cache null and the next call
			// queries again.
			ArrayList<TRSInterfaceMethodList> list = new ArrayList<TRSInterfaceMethodList>();
			while (rs.next()){
				list.add(new TRSInterfaceMethodList(
					rs.getBigDecimal(1),rs.getBigDecimal(2),rs.getString(3),rs.getString(4)
				));
			}
			this.getInterfaceMethodList = list;
		} finally {
			if (rs != null){
				rs.close();
			}
		}
		
	}
	catch (SQLException e)
	{
		LOGGER.throwing(this.getClassName(), "getInterfaceMethodList", e);
		throw e;
	}
	finally
	{
		if (this.cstm != null)
		{
			this.cstm.close();
		}
	}		
	LOGGER.exiting(TObjectType.class.getName(), "getInterfaceMethodList", this.getInterfaceMethodList);
	return this.getInterfaceMethodList;
}
		
}
