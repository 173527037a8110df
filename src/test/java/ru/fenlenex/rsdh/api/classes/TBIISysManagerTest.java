/*
 * Checks the budgeting classes against TBIISysManagerTest.txt: TBIISysManager creating budget
 * spaces and listing form styles, TBIIBudgetSpace listing its forms and documents, TBIIBudgetForm
 * reading its own fields, and TBIICoordinateSystem listing the elements of an axis. Each test
 * starts from the system manager fetched by code in connect. Rows are compared as whole lists, so
 * a single assertion covers every column in order. The later tests fix the caching rules: lists
 * without arguments and a form's fields are kept until refresh, axis elements are read on each
 * call, and failures on an unknown id are logged and rethrown.
 */
package ru.fenlenex.rsdh.api.classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static ru.fenlenex.rsdh.api.classes.StandIn.assertLoggedAndRethrown;
import static ru.fenlenex.rsdh.api.classes.StandIn.change;
import static ru.fenlenex.rsdh.api.classes.StandIn.n;
import static ru.fenlenex.rsdh.api.classes.StandIn.stored;
import static ru.fenlenex.rsdh.api.classes.StandIn.t;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.RsdhConnection;
import ru.fenlenex.rsdh.api.rs.BIIDocList;
import ru.fenlenex.rsdh.api.rs.TBIIRSAxisElmList;
import ru.fenlenex.rsdh.api.rs.TBIIRSCoordSystemList;
import ru.fenlenex.rsdh.api.rs.TBIIRSFormStyleList;
import ru.fenlenex.rsdh.api.rs.TRSObjectList;

/** Job 19: budgeting. */
class TBIISysManagerTest {

	/**
	 * This is the budget space whose forms and documents the tests list.
	 */
	private static final BigDecimal SPACE = new BigDecimal(300);

	/**
	 * The manager is fetched anew in connect for each test, so cached lists never carry over from
	 * one test to the next.
	 */
	private TBIISysManager sys;

	@BeforeEach
	void connect() throws SQLException {
		StandIn.connect("TBIISysManagerTest.txt");
		sys = (TBIISysManager) ObjectsFactory.getObjectByCode("TBIISysManager", "BIISysManager");
	}

	@AfterEach
	void close() {
		RsdhConnection.closeConnection();
	}

	/**
	 * Flattens a document row into its 24 getters in column order, so one assertEquals compares
	 * them all. List.of rejects null elements, so every column checked this way must be non-null.
	 */
	private static List<Object> row(BIIDocList r) {
		return List.of(r.getDocumentID(), r.getCode(), r.getName(), r.getNote(), r.getCreated(), r.getCreator(), r.getBDGSpaceID(),
				r.getBDGSpaceCode(), r.getBDGSpaceName(), r.getProcessSchemeId(), r.getProcessSchemeCode(), r.getProcessSchemeName(),
				r.getCurrentStateId(), r.getCurrentStateCode(), r.getCurrentStateName(), r.getActivity(), r.getLastStateMoment(),
				r.getLastCommandCode(), r.getLastUser(), r.getLastCommandComment(), r.getLastCommandMoment(), r.getParentDocId(),
				r.getParentDocCode(), r.getParentDocName());
	}

	@Test
	void addBIIBudgetSpaceCreatesEachSpaceFromItsValues() throws SQLException {
		// Two spaces built from different values must get different ids, and each must read back
		// only its own values.
		BigDecimal first = sys.addBIIBudgetSpace("S_A", "Space A", "first", "DIM_T,DIM_O", "DWH", "FACT_A", "YEAR=2026", "A_");
		BigDecimal second = sys.addBIIBudgetSpace("S_B", "Space B", "second", "DIM_T", "STAGE", "FACT_B", "YEAR=2027", "B_");
		assertNotEquals(first, second);
		TBIIBudgetSpace a = new TBIIBudgetSpace(first);
		TBIIBudgetSpace b = new TBIIBudgetSpace(second);
		assertEquals(List.of("S_A", "Space A", "first", "YEAR=2026", "DWH", "A_"),
				List.of(a.getCode(), a.getName(), a.getNote(), a.getFilter(), a.getOraScheme(), a.getAggPrefix()));
		assertEquals(List.of("S_B", "Space B", "second", "YEAR=2027", "STAGE", "B_"),
				List.of(b.getCode(), b.getName(), b.getNote(), b.getFilter(), b.getOraScheme(), b.getAggPrefix()));
		// The dimension code list and the table code are checked through stored, which reads the
		// database directly under their parameter names.
		assertEquals(List.of("DIM_T,DIM_O", "FACT_A"), List.of(stored(first, "p_DimDataCodeList"), stored(first, "p_OraTableCode")));
	}

	@Test
	void getFormStyleListMapsEachStyle() throws SQLException {
		List<TBIIRSFormStyleList> styles = sys.getFormStyleList();
		assertEquals(2, styles.size());
		TBIIRSFormStyleList s = styles.get(0);
		// n and t build values the way the driver returns them. This matters because
		// BigDecimal.equals also compares scale, so the helper has to match it.
		assertEquals(List.of(n(331), "PLAIN", "Plain", "No colours", t("2026-01-10 09:00:00"), "CN=u1"),
				List.of(s.getStyleId(), s.getStyleCode(), s.getStyleName(), s.getStyleNote(), s.getStyleCreated(), s.getStyleCreator()));
		s = styles.get(1);
		assertEquals(List.of(n(332), "BANK", "Bank", "Bank colours", t("2026-01-11 10:00:00"), "CN=u2"),
				List.of(s.getStyleId(), s.getStyleCode(), s.getStyleName(), s.getStyleNote(), s.getStyleCreated(), s.getStyleCreator()));
	}

	@Test
	void aBudgetSpaceListsItsFormsAndDocuments() throws SQLException {
		TBIIBudgetSpace space = new TBIIBudgetSpace(SPACE);
		List<TRSObjectList> forms = space.getBdgFormList();
		assertEquals(2, forms.size());
		// StandIn.row gives id, class id, class code, class name, code, name, created, creator and
		// the assignment flag. F_COST is assigned and F_SALE is not.
		assertEquals(List.of(n(310), n(40), "TBIIBudgetForm", "Budget form", "F_COST", "Costs", t("2026-01-12 08:00:00"), "CN=u1", true),
				StandIn.row(forms.get(0)));
		assertEquals(List.of(n(311), n(40), "TBIIBudgetForm", "Budget form", "F_SALE", "Sales", t("2026-01-13 08:00:00"), "CN=u2", false),
				StandIn.row(forms.get(1)));
		List<BIIDocList> docs = space.getBdgDocList();
		assertEquals(2, docs.size());
		assertEquals(List.of(n(350), "D1", "Doc one", "n1", t("2026-01-14 08:00:00"), "CN=u1", SPACE, "SPACE1", "Space", n(60), "PS",
				"Scheme", n(61), "NEW", "New", n(1), t("2026-01-15 08:00:00"), "OPEN", "CN=u3", "ok", t("2026-01-16 08:00:00"), n(349),
				"D0", "Doc zero"), row(docs.get(0)));
		assertEquals(List.of(n(351), "D2", "Doc two", "n2", t("2026-01-17 08:00:00"), "CN=u2", SPACE, "SPACE1", "Space", n(62), "PS2",
				"Scheme two", n(63), "DONE", "Done", n(0), t("2026-01-18 08:00:00"), "CLOSE", "CN=u4", "fine", t("2026-01-19 08:00:00"),
				n(350), "D1", "Doc one"), row(docs.get(1)));
		// A document's approved aggregate list yields an item that is a TBIIApprovedAggregate with
		// its actual calculation id.
		TBIIApprovedAggregate agg = (TBIIApprovedAggregate) new TBIIDocument(n(350)).getApprovedAggList().get(0).getItem();
		assertEquals(n(361), agg.getActualAggCalcId());
	}

	@Test
	void eachFormOfTheSpaceGivesItsInfo() throws SQLException {
		List<TRSObjectList> forms = new TBIIBudgetSpace(SPACE).getBdgFormList();
		TBIIBudgetForm cost = (TBIIBudgetForm) forms.get(0).getItem();
		TBIIBudgetForm sale = (TBIIBudgetForm) forms.get(1).getItem();
		assertEquals(List.of("F_COST", "Costs", "Cost form", "CN=u1", t("2026-01-12 08:00:00"), n(41), SPACE),
				List.of(cost.getCode(), cost.getName(), cost.getNote(), cost.getCreator(), cost.getCreated(),
						cost.getInterfaceClassId(), cost.getBudgetSpaceId()));
		// F_SALE reports budget space 301 although it was listed under space 300. This shows that
		// getBudgetSpaceId reads the form's own value, not the space it was reached through.
		assertEquals(List.of("F_SALE", "Sales", "Sales form", "CN=u2", t("2026-01-13 08:00:00"), n(42), n(301)),
				List.of(sale.getCode(), sale.getName(), sale.getNote(), sale.getCreator(), sale.getCreated(),
						sale.getInterfaceClassId(), sale.getBudgetSpaceId()));
	}

	@Test
	void aCoordinateSystemOfTheFormListsTheElementsOfAnAxis() throws SQLException {
		// The form's coordinate systems come back as 320 then 321, and the elements are then
		// requested from the first system for axis 2.
		List<TBIIRSCoordSystemList> systems = new TBIIBudgetForm(n(310)).getCoordSystemtList();
		assertEquals(List.of(n(320), n(321)), List.of(systems.get(0).getObjectId(), systems.get(1).getObjectId()));
		TBIICoordinateSystem cs = (TBIICoordinateSystem) systems.get(0).getItem();
		List<TBIIRSAxisElmList> elements = cs.getAxisElementList(n(2));
		assertEquals(2, elements.size());
		TBIIRSAxisElmList e = elements.get(0);
		assertEquals(List.of(n(322), "E_RENT", n(320), "CS_X", "Rent", t("2026-01-12 10:00:00"), "CN=u1", n(310)),
				List.of(e.getAxisElementId(), e.getElementCode(), e.getCoordinateSystemId(), e.getCoordinateSystemCode(),
						e.getObjectName(), e.getCreated(), e.getCreator(), e.getBdgFormID()));
		e = elements.get(1);
		assertEquals(List.of(n(323), "E_WAGE", n(320), "CS_X", "Wages", t("2026-01-12 11:00:00"), "CN=u2", n(310)),
				List.of(e.getAxisElementId(), e.getElementCode(), e.getCoordinateSystemId(), e.getCoordinateSystemCode(),
						e.getObjectName(), e.getCreated(), e.getCreator(), e.getBdgFormID()));
		// After the call the database holds 2 under p_axisnumber, so the axis argument is written
		// to the object in the database.
		assertEquals("2", stored(cs.getId(), "p_axisnumber"));
	}

	// Rules the jobs rest on

	@Test
	void listsWithoutArgumentsAreReadOnceUntilRefresh() throws SQLException {
		List<TBIIRSFormStyleList> styles = sys.getFormStyleList();
		// A second call returns the same instance, which shows the list is cached. After refresh a
		// new instance appears, which shows the list was read again.
		assertSame(styles, sys.getFormStyleList());
		sys.refresh();
		assertNotSame(styles, sys.getFormStyleList());
		TBIIBudgetSpace space = new TBIIBudgetSpace(SPACE);
		List<TRSObjectList> forms = space.getBdgFormList();
		List<BIIDocList> docs = space.getBdgDocList();
		assertSame(forms, space.getBdgFormList());
		assertSame(docs, space.getBdgDocList());
		space.refresh();
		assertNotSame(forms, space.getBdgFormList());
		assertNotSame(docs, space.getBdgDocList());
	}

	@Test
	void axisElementsAreReadAgainForEachAxis() throws SQLException {
		TBIICoordinateSystem cs = new TBIICoordinateSystem(n(320));
		List<TBIIRSAxisElmList> x = cs.getAxisElementList(n(1));
		List<TBIIRSAxisElmList> y = cs.getAxisElementList(n(2));
		// Different axes give different lists. The stored axis number is the last one requested,
		// 2.
		assertNotSame(x, y);
		assertEquals(2, x.size());
		assertEquals(2, y.size());
		assertEquals("2", stored(cs.getId(), "p_axisnumber"));
	}

	@Test
	void aFormReadsItsSpaceOnceUntilRefresh() throws SQLException {
		TBIIBudgetForm form = new TBIIBudgetForm(n(310));
		assertEquals(SPACE, form.getBudgetSpaceId());
		// change writes space 302 directly, as another session would. The form keeps returning 300
		// until refresh reloads it and gets 302.
		change(form.getId(), "p_BudgetSpaceID", n(302));
		assertEquals(SPACE, form.getBudgetSpaceId());
		form.refresh();
		assertEquals(n(302), form.getBudgetSpaceId());
	}

	@Test
	void aCallOnAnUnknownObjectIsLoggedAndRethrown() {
		// Id 999 is not in the data file. Each call, whether it adds or lists, must fail with
		// ORA-01403 and log that same exception.
		TBIISysManager unknown = new TBIISysManager(n(999));
		assertLoggedAndRethrown(() -> unknown.addBIIBudgetSpace("S", "S", null, null, null, null, null, null));
		assertLoggedAndRethrown(unknown::getFormStyleList);
		assertLoggedAndRethrown(() -> new TBIIBudgetSpace(n(999)).getBdgDocList());
		assertLoggedAndRethrown(() -> new TBIICoordinateSystem(n(999)).getAxisElementList(BigDecimal.ONE));
	}
}
