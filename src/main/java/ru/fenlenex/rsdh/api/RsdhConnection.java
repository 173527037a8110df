package ru.fenlenex.rsdh.api;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import ru.fenlenex.rsdh.api.classes.objtypes.ObjTypesMap;
import ru.fenlenex.rsdh.api.exceptions.ConnectionIsNull;

/**
 * Класс соединения с БД.<br>
 * При каждом обращении к коду содержащему объекты, необходимо
 * выполнить соответствующую инициализацию:<br>
 * <code>RsdhConnection.init(connection)</code><br>
 * В конце блока кода обязательно закрыть соединение:<br>
 * <code>RsdhConnection.closeConnection()</code>
 */
public class RsdhConnection
{
	protected static final Logger LOGGER = Logger.getLogger("ru.fenlenex.rsdh.api");
	
	/**
	 * Each thread holds its own connection, so init and later calls must run on the same thread.
	 */
	private static ThreadLocal<Connection> connection = new ThreadLocal<Connection>();

	private RsdhConnection() {
		
	}
	
	/**
	 * Инициализация соединения с БД.
	 * 
	 * @param connection - соединение с базой данных,
	 * может быть равно <code>null</code>, тогда используется
	 * установленное ранее соединение.
	 */
	public static void init(Connection connection) {

		// A null argument keeps this thread's earlier connection, but the type map is installed
		// again either way.
		if (connection != null) {
			
			RsdhConnection.connection.set(connection);
		}
		
		try {
			RsdhConnection.connection.get().setTypeMap(ObjTypesMap.getInstance());
		} catch (SQLException e) {
			// A type-map failure is only logged, and the connection stays set.
			LOGGER.log(Level.WARNING, RsdhConnection.class.getName(), e);
		}
	}

	/**
	 * Возвращает соединение с БД.<br>
	 * Если соединение не определено, то выбрасывается исключение неопределенности соединения - ConnectionIsNull.
	 */
	public static Connection getConnection() {
		
		if (connection.get() == null) {
			
			throw new ConnectionIsNull();
		}

		return connection.get();
	}
	
	/**
	 * Закрытие соединения с БД.
	 */
	public static void closeConnection() {
		
		try {
		
			// Any error, including ConnectionIsNull, is logged as a warning instead of thrown.
			getConnection().close();
			
		} catch (Exception e) {
		
			LOGGER.log(Level.WARNING, RsdhConnection.class.getName(), e);
		}
	}
}
