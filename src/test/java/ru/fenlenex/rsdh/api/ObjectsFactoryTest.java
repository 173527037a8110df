/*
 * Checks that ObjectsFactory builds the Java class that matches the class code the database holds
 * for an object, that it reads that code by id, and that it refuses malformed type names. Each
 * test installs a connection opened from the data file and wrapped in a proxy. The proxy counts
 * prepareCall invocations and forwards every call, so a test can prove that no statement was
 * prepared. The connection is installed before each test with RsdhConnection.init and closed after
 * it.
 */
package ru.fenlenex.rsdh.api;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.fenlenex.rsdh.api.classes.TObjectType;
import ru.fenlenex.rsdh.api.classes.TQUETask;
import ru.fenlenex.rsdh.api.classes.TSRPDomain;
import ru.fenlenex.rsdh.api.classes.TSRPSysPublish;

class ObjectsFactoryTest {

	/**
	 * The proxy handler and badTypeNameIsRefusedBeforeAnyCall share this counter. JUnit's default
	 * per-method lifecycle creates a new test instance for each test, so the count starts at zero
	 * every time.
	 */
	private final AtomicInteger calls = new AtomicInteger();

	/** The stand-in's connection, counting the statements prepared on it. */
	@BeforeEach
	void connect() throws Exception {
		Connection real = DriverManager.getConnection("jdbc:dwh-standin:src/test/resources/ObjectsFactoryTest.txt");
		RsdhConnection.init((Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {Connection.class}, (p, m, a) -> {
					// Only prepareCall is counted, and every other Connection method is forwarded
					// without counting.
					if (m.getName().equals("prepareCall")) {
						calls.incrementAndGet();
					}
					try {
						// Reflection wraps what the real connection throws in
						// InvocationTargetException. Rethrowing the cause hands the driver's own
						// SQLException back to the caller, which is a type Connection methods
						// declare, so the proxy does not turn it into
						// UndeclaredThrowableException.
						return m.invoke(real, a);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				}));
	}

	@AfterEach
	void close() {
		RsdhConnection.closeConnection();
	}

	@Test
	void givesTheClassThatTheClassCodeNames() throws SQLException {
		// The type names passed are the broader TSRPSystemObject and TSRPObject. Each result is
		// still the subclass named by the object's own class code: id 1 comes back as
		// TSRPSysPublish and id 2 as TQUETask.
		TObjectType publish = ObjectsFactory.getObjectByCode("TSRPSystemObject", "SysPublish");
		TObjectType task = ObjectsFactory.createObjById("TSRPObject", new BigDecimal(2));
		assertEquals(TSRPSysPublish.class, publish.getClass());
		assertEquals(new BigDecimal(1), publish.getId());
		assertEquals(TQUETask.class, task.getClass());
		assertEquals(new BigDecimal(2), task.getId());
	}

	@Test
	void getClassCodeByObjIDReadsEachObjectsCode() throws SQLException {
		// Ids 1 and 3 give different class codes through the same type name, so the code is read
		// per object and not derived from the name passed.
		assertEquals("TSRPSysPublish", ObjectsFactory.getClassCodeByObjID("TSRPObject", new BigDecimal(1)));
		assertEquals("TSRPDomain", ObjectsFactory.getClassCodeByObjID("TSRPObject", new BigDecimal(3)));
	}

	@Test
	void badTypeNameIsRefusedBeforeAnyCall() {
		// A semicolon, a space and a null type name each fail with SQLException. The counter is
		// still 0 afterwards, which shows the name is checked before any statement is prepared.
		assertThrows(SQLException.class, () -> ObjectsFactory.getObjectByCode("T;x", "SysPublish"));
		assertThrows(SQLException.class, () -> ObjectsFactory.createObjById("a b", BigDecimal.ONE));
		assertThrows(SQLException.class, () -> ObjectsFactory.getClassCodeByObjID(null, BigDecimal.ONE));
		assertEquals(0, calls.get());
	}

	@Test
	void codeHoldingAQuoteIsFound() throws SQLException {
		// A code containing an apostrophe still matches object 3 exactly, so the quote does not
		// cut the lookup short.
		TObjectType domain = ObjectsFactory.getObjectByCode("TSRPObject", "O'Brien");
		assertEquals(TSRPDomain.class, domain.getClass());
		assertEquals(new BigDecimal(3), domain.getId());
	}

	@Test
	void unknownCodeOrIdFailsWithSQLException() {
		assertThrows(SQLException.class, () -> ObjectsFactory.getObjectByCode("TSRPObject", "Nothing"));
		assertThrows(SQLException.class, () -> ObjectsFactory.createObjById("TSRPObject", new BigDecimal(99)));
		// The three-argument createObjById also fails with SQLException when given a class name
		// the database does not hold.
		assertThrows(SQLException.class, () -> ObjectsFactory.createObjById("TNoSuchClass", BigDecimal.ONE, true));
	}
}
