/*
 * Checks how RsdhConnection keeps a connection per thread. init stores a connection for the
 * calling thread and installs ObjTypesMap's shared instance as that connection's type map.
 * getConnection returns the calling thread's connection or throws ConnectionIsNull, and
 * closeConnection closes that connection. Tests that need a second thread run their work through
 * onFreshThread and compare its result with the main thread's state. Each test opens a connection
 * in connect and closes it in close.
 */
package ru.fenlenex.rsdh.api;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.fenlenex.rsdh.api.classes.objtypes.ObjTypesMap;
import ru.fenlenex.rsdh.api.exceptions.ConnectionIsNull;

class RsdhConnectionTest {

	private static final String URL = "jdbc:dwh-standin:src/test/resources/RsdhConnectionTest.txt";

	@BeforeEach
	void connect() throws Exception {
		RsdhConnection.init(DriverManager.getConnection(URL));
	}

	@AfterEach
	void close() {
		RsdhConnection.closeConnection();
	}

	/** Runs the task on a new thread and gives back its result or what it threw. */
	private static Object onFreshThread(Callable<Object> task) throws InterruptedException {
		// The one-element array lets the lambda hand a value back, because a lambda can only
		// capture effectively final locals. join happens-before the read below, so the value
		// written on the other thread is visible here.
		Object[] out = new Object[1];
		Thread t = new Thread(() -> {
			try {
				out[0] = task.call();
			} catch (Throwable e) {
				// Catching Throwable turns a failure into the returned value, so a test can assert
				// on the exception's type instead of losing it on the other thread.
				out[0] = e;
			}
		});
		t.start();
		t.join();
		return out[0];
	}

	@Test
	void initInstallsTypeMapOnEachThreadsOwnConnection() throws Exception {
		Connection first = RsdhConnection.getConnection();
		Connection second = DriverManager.getConnection(URL);
		// The fresh thread installs a second connection, yet the main thread still sees first
		// afterwards. This shows that init on one thread does not replace another thread's
		// connection.
		Object seen = onFreshThread(() -> {
			RsdhConnection.init(second);
			return RsdhConnection.getConnection();
		});
		assertSame(second, seen);
		assertSame(first, RsdhConnection.getConnection());
		// Both connections end up holding the same ObjTypesMap instance, so init installs the map
		// on each connection it receives.
		assertSame(ObjTypesMap.getInstance(), first.getTypeMap());
		assertSame(ObjTypesMap.getInstance(), second.getTypeMap());
	}

	@Test
	void threadWithoutConnectionGetsConnectionIsNull() throws Exception {
		assertInstanceOf(ConnectionIsNull.class, onFreshThread(RsdhConnection::getConnection));
	}

	@Test
	void initWithNullKeepsConnectionAndInstallsTypeMapAgain() throws Exception {
		Connection first = RsdhConnection.getConnection();
		// Replacing the type map first makes the assertSame below prove that init(null) put the
		// map back, rather than the map simply never changing.
		first.setTypeMap(new HashMap<>());
		RsdhConnection.init(null);
		assertSame(first, RsdhConnection.getConnection());
		assertSame(ObjTypesMap.getInstance(), first.getTypeMap());
	}

	@Test
	void closeConnectionClosesTheThreadsConnection() throws Exception {
		Connection real = DriverManager.getConnection(URL);
		AtomicInteger closed = new AtomicInteger();
		Connection spy = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {Connection.class}, (p, m, a) -> {
					if (m.getName().equals("close")) {
						closed.incrementAndGet();
					}
					try {
						return m.invoke(real, a);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
		RsdhConnection.init(spy);
		RsdhConnection.closeConnection();
		assertEquals(1, closed.get());
		// On a thread with no connection, closeConnection throws nothing, so onFreshThread returns
		// the lambda's null. A thrown exception would come back instead and fail assertNull.
		assertNull(onFreshThread(() -> {
			RsdhConnection.closeConnection();
			return null;
		}), "closeConnection without a connection only logs");
	}
}
