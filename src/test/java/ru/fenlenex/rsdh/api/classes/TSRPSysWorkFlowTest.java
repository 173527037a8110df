/*
 * Checks the workflow system object together with process scheme, process state and document
 * objects. It covers adding schemes and documents and reading them back by id, and mapping the
 * scheme, document, actor role, trigger and attribute constraint rows column by column. It also
 * covers the caching rule: system lists are read anew on each call, while an object's lists and
 * start state are held until refresh. The last test checks that calls on unknown ids log and
 * rethrow their SQLException. Every test connects to its own data file first and closes the
 * connection afterwards.
 */
package ru.fenlenex.rsdh.api.classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static ru.fenlenex.rsdh.api.classes.StandIn.assertLoggedAndRethrown;
import static ru.fenlenex.rsdh.api.classes.StandIn.n;
import static ru.fenlenex.rsdh.api.classes.StandIn.t;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.RsdhConnection;
import ru.fenlenex.rsdh.api.rs.TRSTriggersList;
import ru.fenlenex.rsdh.api.rs.TRSWFLActorRoleList;
import ru.fenlenex.rsdh.api.rs.TRSWFLAttrConstrList;
import ru.fenlenex.rsdh.api.rs.TRSWFLDocumentList;
import ru.fenlenex.rsdh.api.rs.TRSWFLProcessSchemeList;

/** Workflow: TSRPSysWorkFlow, TWFLProcessScheme, TWFLProcessState and TWFLDocument. */
class TSRPSysWorkFlowTest {

	/**
	 * Set before every test in connect, from its class and code.
	 */
	private TSRPSysWorkFlow sys;

	@BeforeEach
	void connect() throws SQLException {
		StandIn.connect("TSRPSysWorkFlowTest.txt");
		// The cast fails with ClassCastException if the factory gives another class for this code.
		sys = (TSRPSysWorkFlow) ObjectsFactory.getObjectByCode("TSRPSysWorkFlow", "SysWorkFlow");
	}

	@AfterEach
	void close() {
		// Runs after every test, passed or failed.
		RsdhConnection.closeConnection();
	}

	// --- the jobs

	@Test
	void addProcessSchemeAndGetProcessSchemeList() throws SQLException {
		// Two adds must return two distinct, non-null ids; each is read back as a
		// TWFLProcessScheme to check that code, name and note reached its own new object.
		BigDecimal a = sys.addProcessScheme("PS_A", "Scheme A", "note A");
		BigDecimal b = sys.addProcessScheme("PS_B", "Scheme B", "note B");
		assertNotNull(a);
		assertNotEquals(a, b);
		TWFLProcessScheme sa = new TWFLProcessScheme(a);
		TWFLProcessScheme sb = new TWFLProcessScheme(b);
		assertEquals(List.of("PS_A", "Scheme A", "note A", "PS_B", "Scheme B", "note B"),
				List.of(sa.getCode(), sa.getName(), sa.getNote(), sb.getCode(), sb.getName(), sb.getNote()));

		// There are two rows although two schemes were just added: the driver's cursors give only
		// the rows in the data file, and the % pattern narrows nothing there.
		List<TRSWFLProcessSchemeList> rows = sys.getProcessSchemeList("%");
		assertEquals(2, rows.size());
		TRSWFLProcessSchemeList r = rows.get(0);
		// The first row is checked in all ten columns and the second in five, with isAssigned
		// false to catch a flag that is always read as true.
		assertEquals(List.of(n(210), "PS_ORDER", "Order approval", "orders", t("2026-01-10 09:00:00"), "ADMIN", n(211),
				"NEW", "New order", true),
				List.of(r.getId(), r.getCode(), r.getName(), r.getNote(), r.getCreated(), r.getCreator(),
						r.getStartStateId(), r.getStartStateCode(), r.getStartStateName(), r.isIsAssigned()));
		r = rows.get(1);
		assertEquals(List.of(n(220), "PS_LEAVE", n(221), "Draft", false),
				List.of(r.getId(), r.getCode(), r.getStartStateId(), r.getStartStateName(), r.isIsAssigned()));
	}

	@Test
	void addDocumentAndGetDocumentList() throws SQLException {
		// Each document is tied to scheme 210 or 220; the boolean argument is not read back here.
		BigDecimal a = sys.addDocument("DOC_A", "Document A", "note A", n(210), true);
		BigDecimal b = sys.addDocument("DOC_B", "Document B", "note B", n(220), false);
		assertNotNull(a);
		assertNotEquals(a, b);
		TWFLDocument da = new TWFLDocument(a);
		TWFLDocument db = new TWFLDocument(b);
		assertEquals(List.of("DOC_A", "Document A", "note A", n(210), "DOC_B", n(220)),
				List.of(da.getCode(), da.getName(), da.getNote(), da.getProcessSchemeId(), db.getCode(),
						db.getProcessSchemeId()));

		// The filter asks for PS_ORDER, yet the second row has scheme 220 and class TWFLDocumentX:
		// rows come back as stored whatever the filter, so this checks the mapping of nineteen
		// columns, not the filtering.
		List<TRSWFLDocumentList> rows = sys.getDocumentList("PS_ORDER", "%");
		assertEquals(2, rows.size());
		TRSWFLDocumentList r = rows.get(0);
		assertEquals(List.of(n(301), "DOC1", "Order 1", "first", t("2026-03-01 08:00:00"), "CLERK1", n(210), "PS_ORDER",
				"Order approval", n(211), "NEW", "New order", n(1), t("2026-03-02 09:00:00"), "TWFLDocument", "SUBMIT",
				"BOSS", "looks fine", t("2026-03-03 10:00:00")),
				List.of(r.getDocumentId(), r.getDocumentCode(), r.getDocumentName(), r.getDocumentNote(),
						r.getDocumentCreated(), r.getDocumentCreator(), r.getProcessSchemeId(), r.getProcessSchemeCode(),
						r.getProcessSchemeName(), r.getCurrentStateId(), r.getCurrentStateCode(), r.getCurrentStateName(),
						r.getActivity(), r.getLastStateMoment(), r.getObjClassCode(), r.getLastCommandCode(),
						r.getLastUser(), r.getLastCommandComment(), r.getLastCommandMoment()));
		r = rows.get(1);
		// Activity 0 here against 1 in the first row shows the number is read per row and not
		// carried over.
		assertEquals(List.of(n(302), "DOC2", n(220), n(221), n(0), "TWFLDocumentX", "HR2", t("2026-04-03 10:00:00")),
				List.of(r.getDocumentId(), r.getDocumentCode(), r.getProcessSchemeId(), r.getCurrentStateId(),
						r.getActivity(), r.getObjClassCode(), r.getLastUser(), r.getLastCommandMoment()));
	}

	@Test
	void processSchemeActorRolesAndTriggers() throws SQLException {
		// Created by class code and id, so the class the factory gives for TWFLProcessScheme is
		// the one tested.
		TWFLProcessScheme s = (TWFLProcessScheme) ObjectsFactory.createObjById("TWFLProcessScheme", n(210));
		List<TRSWFLActorRoleList> roles = s.getActorRoleList();
		assertEquals(2, roles.size());
		assertEquals(List.of(n(231), "MANAGER", "Manager", "approves", n(232), "CLERK", "Clerk", "enters"),
				List.of(roles.get(0).getRoleId(), roles.get(0).getRoleCode(), roles.get(0).getRoleName(),
						roles.get(0).getRoleNote(), roles.get(1).getRoleId(), roles.get(1).getRoleCode(),
						roles.get(1).getRoleName(), roles.get(1).getRoleNote()));

		List<TRSTriggersList> triggers = s.getTriggersList();
		assertEquals(2, triggers.size());
		TRSTriggersList r = triggers.get(0);
		// The condition and script are plain text, and the transition list stays the text 1,2
		// rather than being split.
		assertEquals(List.of(n(241), "APPROVE", "Approve", "approve it", "amount < 100", "notify;", n(210), "1,2"),
				List.of(r.getTriggerId(), r.getCode(), r.getName(), r.getNote(), r.getEnableCondition(),
						r.getActionScript(), r.getProcessSchemeId(), r.getTransList()));
		r = triggers.get(1);
		// The second trigger names scheme 220 although it is read from scheme 210, again because
		// rows are returned as stored.
		assertEquals(List.of(n(242), "REJECT", "true", "archive;", n(220), "3"), List.of(r.getTriggerId(), r.getCode(),
				r.getEnableCondition(), r.getActionScript(), r.getProcessSchemeId(), r.getTransList()));
	}

	@Test
	void processStateAttributeConstraints() throws SQLException {
		TWFLProcessState st = (TWFLProcessState) ObjectsFactory.createObjById("TWFLProcessState", n(211));
		List<TRSWFLAttrConstrList> rows = st.getAttrConstrList();
		assertEquals(2, rows.size());
		TRSWFLAttrConstrList a = rows.get(0);
		TRSWFLAttrConstrList b = rows.get(1);
		// The rows differ in the exit-not-null and read-only flags, so swapping those two columns
		// fails.
		assertEquals(List.of("AMOUNT", "Amount", true, true, false, false), List.of(a.getAttributeCode(),
				a.getAttributeName(), a.isOnEnterNotNull(), a.isOnExitNotNull(), a.isReadOnly(), a.isHidden()));
		assertEquals(List.of("CUSTOMER", "Customer", true, false, true, false), List.of(b.getAttributeCode(),
				b.getAttributeName(), b.isOnEnterNotNull(), b.isOnExitNotNull(), b.isReadOnly(), b.isHidden()));
	}

	// --- lists: system lists are new on each call, an object's lists are cached until refresh

	@Test
	void systemListsAreReplacedOnEachCall() throws SQLException {
		// Null filters are accepted and still give two rows; a second call with the same filter
		// gives a new list, so the system object holds nothing.
		List<TRSWFLProcessSchemeList> schemes = sys.getProcessSchemeList(null);
		List<TRSWFLProcessSchemeList> schemesAgain = sys.getProcessSchemeList(null);
		assertNotSame(schemes, schemesAgain);
		assertEquals(List.of(2, 2), List.of(schemes.size(), schemesAgain.size()));
		List<TRSWFLDocumentList> docs = sys.getDocumentList(null, null);
		assertNotSame(docs, sys.getDocumentList(null, null));
		assertEquals(2, docs.size());
	}

	@Test
	void schemeListsAreCachedUntilRefresh() throws SQLException {
		// Roles and triggers are each held after the first call; refresh drops both, and the new
		// lists still hold the same two rows.
		TWFLProcessScheme s = new TWFLProcessScheme(n(210));
		List<TRSWFLActorRoleList> roles = s.getActorRoleList();
		List<TRSTriggersList> triggers = s.getTriggersList();
		assertSame(roles, s.getActorRoleList());
		assertSame(triggers, s.getTriggersList());
		s.refresh();
		assertNotSame(roles, s.getActorRoleList());
		assertNotSame(triggers, s.getTriggersList());
		assertEquals(List.of(2, 2), List.of(s.getActorRoleList().size(), s.getTriggersList().size()));
	}

	@Test
	void startStateIsCachedUntilRefresh() throws SQLException {
		TWFLProcessScheme s = new TWFLProcessScheme(n(210));
		assertEquals(n(211), s.getStartStateId());
		// The start state is changed to 212, yet the getter keeps the 211 it read first until
		// refresh makes it read again.
		s.ModifyStartState(n(212));
		assertEquals(n(211), s.getStartStateId());
		s.refresh();
		assertEquals(n(212), s.getStartStateId());
	}

	@Test
	void stateConstraintsAreCachedUntilRefresh() throws SQLException {
		// Attribute constraints follow the same rule on a state object.
		TWFLProcessState st = new TWFLProcessState(n(211));
		List<TRSWFLAttrConstrList> first = st.getAttrConstrList();
		assertSame(first, st.getAttrConstrList());
		st.refresh();
		assertNotSame(first, st.getAttrConstrList());
	}

	// --- error paths

	@Test
	void unknownIdComesBackAsTheLoggedSQLException() {
		// Id 999 is meant to match no object. The second call fails again, so a failed read leaves
		// nothing cached; assertThrows also accepts any subclass of SQLException.
		TWFLProcessState st = new TWFLProcessState(n(999));
		assertLoggedAndRethrown(st::getAttrConstrList);
		assertThrows(SQLException.class, st::getAttrConstrList);
		// A system object with an unknown id fails both on an add and on a list read.
		TSRPSysWorkFlow missing = new TSRPSysWorkFlow(n(998));
		assertLoggedAndRethrown(() -> missing.addDocument("D", "D", null, n(210), true));
		assertLoggedAndRethrown(() -> missing.getProcessSchemeList(null));
	}
}
