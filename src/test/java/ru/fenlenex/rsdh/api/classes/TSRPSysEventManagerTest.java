/*
 * Tests TSRPSysEventManager, reached by the code SysEventManager, and the TSRPClassEvent objects
 * its event list leads to. Each list row is flattened by a row helper into a List of its getters,
 * so a whole row is compared in one assertion. Filter arguments are checked after the call through
 * stored, which gives back each named parameter as a string. A Timestamp arrives as its toString,
 * a BigDecimal 400 as "400", and a boolean as "1" or "0". The event list is read anew on each
 * call, while a class event caches its info and params until refresh().
 */
package ru.fenlenex.rsdh.api.classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static ru.fenlenex.rsdh.api.classes.StandIn.assertLoggedAndRethrown;
import static ru.fenlenex.rsdh.api.classes.StandIn.change;
import static ru.fenlenex.rsdh.api.classes.StandIn.stored;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.RsdhConnection;
import ru.fenlenex.rsdh.api.rs.TRSClassEvenParamtList;
import ru.fenlenex.rsdh.api.rs.TRSClassEventList;
import ru.fenlenex.rsdh.api.rs.TRSEventLog;

/** Job 18: events. */
class TSRPSysEventManagerTest {

	private TSRPSysEventManager sys;

	@BeforeEach
	void connect() throws SQLException {
		StandIn.connect("TSRPSysEventManagerTest.txt");
		sys = (TSRPSysEventManager) ObjectsFactory.getObjectByCode("TSRPSysEventManager", "SysEventManager");
	}

	@AfterEach
	void close() {
		RsdhConnection.closeConnection();
	}

	/**
	 * The order matches the expected lists below: id, code, name, note, message template, then the
	 * class id, code and name.
	 */
	private static List<Object> row(TRSClassEventList r) {
		return List.of(r.getClassEventId(), r.getCode(), r.getName(), r.getNote(), r.getMsgTempl(), r.getSRPClassId(),
				r.getSRPClassCode(), r.getSRPClassName());
	}

	/**
	 * List.of throws NullPointerException on a null element, so every one of these eleven fields
	 * is expected to be non-null in the rows read.
	 */
	private static List<Object> row(TRSEventLog r) {
		return List.of(r.getEventID(), r.getSessionID(), r.getMoment(), r.getUserCode(), r.getUserName(), r.getPublisherID(),
				r.getPublisherClassCode(), r.getEventCode(), r.getEventName(), r.getEventData(), r.getDescription());
	}

	/**
	 * Each param ends with its class event id, which ties it back to the event that listed it.
	 */
	private static List<Object> row(TRSClassEvenParamtList r) {
		return List.of(r.getEventParamId(), r.getEventParamCode(), r.getEventParamName(), r.getDomainId(), r.getClassEventId());
	}

	@Test
	void getEventListMapsEachEventClass() throws SQLException {
		List<TRSClassEventList> events = sys.getEventList("TSIBUser");
		assertEquals(2, events.size());
		assertEquals(List.of(new BigDecimal(210), "ON_LOGIN", "Login", "A user logs in", "User %1 in", new BigDecimal(300),
				"TSIBUser", "User"), row(events.get(0)));
		assertEquals(List.of(new BigDecimal(211), "ON_LOAD", "Load", "A file is loaded", "File %1 loaded", new BigDecimal(301),
				"TLDRFile", "File"), row(events.get(1)));
		// The class code filter given reaches the call as p_classcodefilter.
		assertEquals("TSIBUser", stored(sys.getId(), "p_classcodefilter"));
	}

	@Test
	void getEvetlLogRecodrsMapsEachRecordAndPassesTheFilters() throws SQLException {
		Timestamp from = Timestamp.valueOf("2026-01-31 00:00:00");
		Timestamp to = Timestamp.valueOf("2026-02-01 00:00:00");
		// Both returned records fall inside the window passed as from and to.
		List<TRSEventLog> log = sys.getEvetlLogRecodrs(from, to, "ON_LOGIN", "CN=u1", "400", "TSIBUser");
		assertEquals(2, log.size());
		assertEquals(List.of(BigDecimal.ONE, new BigDecimal(9001), Timestamp.valueOf("2026-01-31 10:00:00"), "CN=u1", "User one",
				new BigDecimal(400), "TSIBUser", "ON_LOGIN", "Login", "ip=1", "first"), row(log.get(0)));
		assertEquals(List.of(new BigDecimal(2), new BigDecimal(9002), Timestamp.valueOf("2026-01-31 11:30:00"), "CN=u2", "User two",
				new BigDecimal(401), "TLDRFile", "ON_LOAD", "Load", "rows=5", "second"), row(log.get(1)));
		BigDecimal id = sys.getId();
		// All six filters arrive under their parameter names, with the timestamps as their
		// toString form, so a change in naming or conversion shows up here.
		assertEquals(List.of(from.toString(), to.toString(), "ON_LOGIN", "CN=u1", "400", "TSIBUser"),
				List.of(stored(id, "p_startdate"), stored(id, "p_enddate"), stored(id, "p_eventcodefilter"),
						stored(id, "p_usercodefilter"), stored(id, "p_objectfilter"), stored(id, "p_objectclassfilter")));
	}

	@Test
	void setProtocolEventSetsTheFlagForTheEventAndPublisherGiven() throws SQLException {
		BigDecimal id = sys.getId();
		// true arrives as "1" and false as "0", and the second call overwrites all four values
		// from the first.
		sys.setProtocolEvent("ON_LOGIN", new BigDecimal(400), "TSIBUser", true);
		assertEquals(List.of("ON_LOGIN", "400", "TSIBUser", "1"), List.of(stored(id, "p_EventCode"), stored(id, "p_PublisherID"),
				stored(id, "p_PublisherClassCode"), stored(id, "p_IsProtocol")));
		sys.setProtocolEvent("ON_LOAD", new BigDecimal(401), "TLDRFile", false);
		assertEquals(List.of("ON_LOAD", "401", "TLDRFile", "0"), List.of(stored(id, "p_EventCode"), stored(id, "p_PublisherID"),
				stored(id, "p_PublisherClassCode"), stored(id, "p_IsProtocol")));
	}

	@Test
	void aClassEventFromTheListGivesItsInfoAndParams() throws SQLException {
		// getItem on the first row gives a TSRPClassEvent whose getters agree with that row, and
		// its param list holds two params, each pointing back to event 210.
		TSRPClassEvent event = (TSRPClassEvent) sys.getEventList(null).get(0).getItem();
		assertEquals(List.of("ON_LOGIN", "Login", "A user logs in", new BigDecimal(300), "User %1 in"),
				List.of(event.getCode(), event.getName(), event.getNote(), event.getSRPClassId(), event.getMsgTempl()));
		List<TRSClassEvenParamtList> params = event.getEventParamList();
		assertEquals(2, params.size());
		assertEquals(List.of(new BigDecimal(220), "USER", "User code", new BigDecimal(5), new BigDecimal(210)), row(params.get(0)));
		assertEquals(List.of(new BigDecimal(221), "IP", "Address", new BigDecimal(6), new BigDecimal(210)), row(params.get(1)));
	}

	// Rules the jobs rest on

	@Test
	void eachEventListCallReplacesTheList() throws SQLException {
		// Two calls give two list instances of equal size, so the event list is not cached.
		List<TRSClassEventList> first = sys.getEventList(null);
		List<TRSClassEventList> second = sys.getEventList(null);
		assertNotSame(first, second);
		assertEquals(2, first.size());
		assertEquals(2, second.size());
	}

	@Test
	void aClassEventReadsItsInfoAndParamsOnceUntilRefresh() throws SQLException {
		TSRPClassEvent event = new TSRPClassEvent(new BigDecimal(210));
		List<TRSClassEvenParamtList> params = event.getEventParamList();
		assertEquals(new BigDecimal(300), event.getSRPClassId());
		// change alters the class id stored for event 210. Before refresh, the cached id 300 and
		// the same params list come back; after refresh, 301 and a new list come back.
		change(event.getId(), "p_SRPClassId", new BigDecimal(301));
		assertSame(params, event.getEventParamList());
		assertEquals(new BigDecimal(300), event.getSRPClassId());
		event.refresh();
		assertNotSame(params, event.getEventParamList());
		assertEquals(new BigDecimal(301), event.getSRPClassId());
	}

	@Test
	void aCallOnAnUnknownObjectIsLoggedAndRethrown() {
		// Id 999 has no data, so the event list, the protocol setting and a param list read each
		// fail through assertLoggedAndRethrown.
		TSRPSysEventManager unknown = new TSRPSysEventManager(new BigDecimal(999));
		assertLoggedAndRethrown(() -> unknown.getEventList(null));
		assertLoggedAndRethrown(() -> unknown.setProtocolEvent("ON_LOGIN", BigDecimal.ONE, "TSIBUser", true));
		assertLoggedAndRethrown(() -> new TSRPClassEvent(new BigDecimal(999)).getEventParamList());
	}
}
