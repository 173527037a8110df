package ru.fenlenex.rsdh.api.classes;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.function.Executable;

import ru.fenlenex.rsdh.api.RsdhConnection;
import ru.fenlenex.rsdh.api.rs.TRSObjectList;

/** Helpers the tests of this package share: the stand-in database, a connection that fails, checks of failing calls. */
final class StandIn {

	private StandIn() {
	}

	/** Connects the thread to the stand-in database read from src/test/resources/{@code dataFile}. */
	static void connect(String dataFile) throws SQLException {
		RsdhConnection.init(DriverManager.getConnection("jdbc:dwh-standin:src/test/resources/" + dataFile));
	}

	/**
	 * Connects the thread like {@link #connect}, through a connection that keeps each statement it
	 * prepares in the list returned until the statement is closed.
	 */
	static List<Object> connectKeepingOpenStatements(String dataFile) throws SQLException {
		connect(dataFile);
		Connection connection = RsdhConnection.getConnection();
		List<Object> open = new ArrayList<>();
		RsdhConnection.init((Connection) Proxy.newProxyInstance(StandIn.class.getClassLoader(),
				new Class<?>[] {Connection.class}, (p, m, a) -> {
					Object statement = invoke(connection, m, a);
					if (!(statement instanceof CallableStatement)) {
						return statement;
					}
					open.add(statement);
					return Proxy.newProxyInstance(StandIn.class.getClassLoader(), new Class<?>[] {CallableStatement.class},
							(q, n, b) -> {
								if (n.getName().equals("close")) {
									open.remove(statement);
								}
								return invoke(statement, n, b);
							});
				}));
		return open;
	}

	private static Object invoke(Object target, Method method, Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	/** A connection on which every call fails: what a getter returns then came from its cache. */
	static Connection offline() {
		return (Connection) Proxy.newProxyInstance(StandIn.class.getClassLoader(),
				new Class<?>[] {Connection.class}, (p, m, a) -> {
					if (m.getName().equals("prepareCall")) {
						throw new SQLException("offline");
					}
					return null;
				});
	}

	/** What the database now holds for the object under a parameter name, as a later OUT parameter of that name reads it. */
	static String stored(BigDecimal id, String name) throws SQLException {
		try (CallableStatement cs = RsdhConnection.getConnection().prepareCall(
				"declare obj dwh.TObjectType; begin obj := dwh.TObjectType(g_id => ?); obj.read(" + name + "=> ?); end;")) {
			cs.setBigDecimal(1, id);
			cs.registerOutParameter(2, Types.VARCHAR);
			cs.execute();
			return cs.getString(2);
		}
	}

	/** Changes a value in the database behind the object's back, as another session would. */
	static void change(BigDecimal id, String name, Object value) throws SQLException {
		try (CallableStatement cs = RsdhConnection.getConnection().prepareCall(
				"declare obj dwh.TObjectType; begin obj := dwh.TObjectType(g_id => ?); obj.write(" + name + "=> ?); end;")) {
			cs.setBigDecimal(1, id);
			cs.setObject(2, value);
			cs.execute();
		}
	}

	/**
	 * The call fails with the driver's own SQLException for an id or code the stand-in does not hold
	 * (ORA-01403), and the code logged that same exception (at FINER, on "ru.fenlenex.rsdh.api")
	 * before rethrowing it. Returns the exception.
	 */
	static SQLException assertLoggedAndRethrown(Executable call) {
		Logger logger = Logger.getLogger("ru.fenlenex.rsdh.api");
		List<Throwable> logged = new ArrayList<>();
		Handler handler = new Handler() {
			@Override public void publish(LogRecord r) { logged.add(r.getThrown()); }
			@Override public void flush() { }
			@Override public void close() { }
		};
		Level level = logger.getLevel();
		logger.setLevel(Level.FINER);
		logger.addHandler(handler);
		try {
			SQLException e = assertThrows(SQLException.class, call);
			assertTrue(e.getMessage().startsWith("ORA-01403"), e.getMessage());
			assertTrue(logged.contains(e), "not logged: " + e);
			return e;
		} finally {
			logger.removeHandler(handler);
			logger.setLevel(level);
		}
	}

	/** A TRSObjectList row's values in column order. */
	static List<Object> row(TRSObjectList r) {
		return List.of(r.getObjectId(), r.getObjClassId(), r.getObjClassCode(), r.getObjClassName(), r.getObjectCode(),
				r.getObjectName(), r.getObjectCreated(), r.getObjectCreator(), r.isIsAssigned());
	}

	/** A number as the driver returns it. */
	static BigDecimal n(long v) {
		return BigDecimal.valueOf(v);
	}

	/** A date-time written yyyy-mm-dd hh:mm:ss. */
	static Timestamp t(String s) {
		return Timestamp.valueOf(s);
	}
}
