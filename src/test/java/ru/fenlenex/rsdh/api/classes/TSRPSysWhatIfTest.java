/*
 * Checks the what-if system object and its scenarios: models added and listed, experiment and
 * user-action rows mapped column by column, which lists are cached until refresh and which are
 * read again on every call, and that a call on an unknown object logs its SQLException and throws
 * it on. Each test connects to its own data file, looks up the system object by code, and closes
 * the connection afterwards.
 */
package ru.fenlenex.rsdh.api.classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static ru.fenlenex.rsdh.api.classes.StandIn.assertLoggedAndRethrown;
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
import ru.fenlenex.rsdh.api.rs.TRSAnaliticalMethodList;
import ru.fenlenex.rsdh.api.rs.TRSExperimentList;
import ru.fenlenex.rsdh.api.rs.TRSObjectList;

/** Job 20: what-if analysis. */
class TSRPSysWhatIfTest {

	/**
	 * Id of the scenario used by the scenario tests; the values that scenario calls store on it
	 * are read back through stored under their parameter names, such as p_paramvalues.
	 */
	private static final BigDecimal SCENARIO = new BigDecimal(420);

	/**
	 * Set before every test in connect, after the connection is opened.
	 */
	private TSRPSysWhatIf sys;

	@BeforeEach
	void connect() throws SQLException {
		// Uses this test's own data file, so its objects and rows are kept apart from those of the
		// other tests.
		StandIn.connect("TSRPSysWhatIfTest.txt");
		// The cast fails with ClassCastException if the factory maps this class code to another
		// class.
		sys = (TSRPSysWhatIf) ObjectsFactory.getObjectByCode("TSRPSysWhatIf", "SysWhatIf");
	}

	@AfterEach
	void close() {
		// Runs after every test, passed or failed, so each test's connect opens a new connection.
		RsdhConnection.closeConnection();
	}

	/**
	 * Puts a model row's twelve getters in one list, so one assertEquals compares the whole row
	 * and a mismatch shows every column; List.of rejects null, so a getter that returns null
	 * throws NullPointerException here instead of failing the comparison.
	 */
	private static List<Object> row(TRSAnaliticalMethodList r) {
		return List.of(r.getAMId(), r.getAMCode(), r.getAMName(), r.getAMPeriodType(), r.getAMDateFrom(), r.getAMDateTo(),
				r.getSupAnaliticalMethodId(), r.getSupAnaliticalMethodName(), r.getAMCreated(), r.getAMCreator(), r.getObjClassCode(),
				r.isIsAssigned());
	}

	/**
	 * Does the same for an experiment row: seventeen values, with the flags isUrgent,
	 * isWithoutStoring, isItsAggregation and isIsArchive at positions 13, 15, 16 and 17; a null
	 * throws as above.
	 */
	private static List<Object> row(TRSExperimentList r) {
		return List.of(r.getExperimentId(), r.getName(), r.getStartMoment(), r.getQueueTaskId(), r.getNote(), r.getParentId(),
				r.getManageRuleId(), r.getStudyMethod(), r.getActivity(), r.getModelName(), r.getRestartExperimentId(),
				r.getDrillMethodName(), r.isUrgent(), r.getStratificationModelGroup(), r.isWithoutStoring(), r.isItsAggregation(),
				r.isIsArchive());
	}

	/**
	 * Two adds must give two different ids, and each id, read back as a TWIFModel, must carry its
	 * own code, name, note, period type and dates. In the driver, an add result that the object
	 * does not already hold makes a new object with the next id above the highest seen and copies
	 * the call's parameters onto it, which is how the values can be read back.
	 */
	@Test
	void addModelCreatesEachModelFromItsValues() throws SQLException {
		BigDecimal first = sys.addModel("M_A", "Model A", "first", "BASE", t("2026-01-01 00:00:00"), t("2026-12-31 00:00:00"), n(3));
		BigDecimal second = sys.addModel("M_B", "Model B", "second", "BASE2", t("2027-01-01 00:00:00"), t("2027-06-30 00:00:00"), n(4));
		assertNotEquals(first, second);
		TWIFModel a = new TWIFModel(first);
		TWIFModel b = new TWIFModel(second);
		assertEquals(List.of("M_A", "Model A", "first", n(3), t("2026-01-01 00:00:00"), t("2026-12-31 00:00:00")),
				List.of(a.getCode(), a.getName(), a.getNote(), a.getPeriodType(), a.getDateFrom(), a.getDateTo()));
		assertEquals(List.of("M_B", "Model B", "second", n(4), t("2027-01-01 00:00:00"), t("2027-06-30 00:00:00")),
				List.of(b.getCode(), b.getName(), b.getNote(), b.getPeriodType(), b.getDateFrom(), b.getDateTo()));
		// The base code has no getter checked above, so it is read from the values stored on the
		// first model under p_SupCode.
		assertEquals("BASE", stored(first, "p_SupCode"));
	}

	/**
	 * The two rows differ in every column, isAssigned included, so a column read from the wrong
	 * position or a row taken twice fails.
	 */
	@Test
	void getModelListMapsEachModel() throws SQLException {
		List<TRSAnaliticalMethodList> models = sys.getModelList();
		assertEquals(2, models.size());
		assertEquals(List.of(n(410), "M_PRICE", "Price model", n(3), t("2026-01-01 00:00:00"), t("2026-12-31 00:00:00"), n(405),
				"Base", t("2025-12-01 09:00:00"), "CN=u1", "TWIFModel", true), row(models.get(0)));
		assertEquals(List.of(n(411), "M_STOCK", "Stock model", n(4), t("2027-01-01 00:00:00"), t("2027-06-30 00:00:00"), n(406),
				"Base two", t("2025-12-02 09:00:00"), "CN=u2", "TWIFModel", false), row(models.get(1)));
	}

	@Test
	void aScenarioListsItsExperiments() throws SQLException {
		// Built through the factory by class code, whereas the other scenario tests use the
		// constructor.
		TWIFScenario scenario = (TWIFScenario) ObjectsFactory.createObjById("TWIFScenario", SCENARIO);
		List<TRSExperimentList> experiments = scenario.getExperimentList("YEAR=2026");
		assertEquals(2, experiments.size());
		assertEquals(List.of(n(430), "Run one", t("2026-02-01 10:00:00"), n(440), "first run", n(429), n(450), "grid", "active",
				"Price model", n(428), "drill A", true, "group A", false, true, false), row(experiments.get(0)));
		assertEquals(List.of(n(431), "Run two", t("2026-02-02 11:00:00"), n(441), "second run", n(430), n(451), "random", "done",
				"Stock model", n(427), "drill B", false, "group B", true, false, true), row(experiments.get(1)));
		// The filter reaches the scenario as a parameter value, because the driver keeps every IN
		// parameter on the object under its lower-case name.
		assertEquals("YEAR=2026", stored(SCENARIO, "p_paramvalues"));
	}

	@Test
	void aScenarioAddsAndListsItsUserActions() throws SQLException {
		TWIFScenario scenario = new TWIFScenario(SCENARIO);
		// The id lists go in as strings and are stored as given.
		scenario.addUserAction("UA_NEW", "New action", "added", "460", "461");
		assertEquals(List.of("UA_NEW", "New action", "added", "460", "461"), List.of(stored(SCENARIO, "p_Code"),
				stored(SCENARIO, "p_Name"), stored(SCENARIO, "p_Note"), stored(SCENARIO, "p_PreScenarioObjectIds"),
				stored(SCENARIO, "p_PostScenarioObjectIds")));
		// There are still two rows after the add, because the driver's cursors return only rows
		// from the data file and never values that a call stored.
		List<TRSObjectList> actions = scenario.getUserActionList();
		assertEquals(2, actions.size());
		assertEquals(List.of(n(460), n(440), "UA_CHECK", "Check prices", "User action", "look", t("2026-02-03 12:00:00"), "manual",
				false), StandIn.row(actions.get(0)));
		assertEquals(List.of(n(461), n(441), "UA_SIGN", "Sign off", "User action", "sign", t("2026-02-04 13:00:00"), "mail", true),
				StandIn.row(actions.get(1)));
	}

	// Rules the jobs rest on

	@Test
	void modelsAndUserActionsAreReadOnceUntilRefresh() throws SQLException {
		// The list taken before addModel must be the very list returned after it: models are read
		// once, and a new model stays unseen until refresh. User actions follow the same rule on
		// each scenario.
		List<TRSAnaliticalMethodList> models = sys.getModelList();
		sys.addModel("M_C", "Model C", null, null, null, null, n(1));
		assertSame(models, sys.getModelList());
		// refresh drops the held list, so the next call gives a new list object.
		sys.refresh();
		assertNotSame(models, sys.getModelList());
		TWIFScenario scenario = new TWIFScenario(SCENARIO);
		List<TRSObjectList> actions = scenario.getUserActionList();
		assertSame(actions, scenario.getUserActionList());
		scenario.refresh();
		assertNotSame(actions, scenario.getUserActionList());
	}

	/**
	 * Each call with its own filter reads a new list, and the filter of the last call is the one
	 * left stored on the scenario.
	 */
	@Test
	void experimentsAreReadAgainOnEachCall() throws SQLException {
		TWIFScenario scenario = new TWIFScenario(SCENARIO);
		List<TRSExperimentList> first = scenario.getExperimentList("YEAR=2026");
		List<TRSExperimentList> second = scenario.getExperimentList("YEAR=2027");
		assertNotSame(first, second);
		assertEquals(2, first.size());
		assertEquals(2, second.size());
		assertEquals("YEAR=2027", stored(SCENARIO, "p_paramvalues"));
	}

	@Test
	void startExperimentPassesItsValuesAndReturnsTheExperimentsId() throws SQLException {
		// Arguments are compared as stored text: the parent experiment id 430 as "430" and the
		// true flag as "1".
		assertEquals(n(432), new TWIFScenario(SCENARIO).startExperiment("Run three", "third", "SC_PRICE", n(430), "YEAR=2028", true));
		assertEquals(List.of("Run three", "third", "SC_PRICE", "430", "YEAR=2028", "1"), List.of(stored(SCENARIO, "p_Name"),
				stored(SCENARIO, "p_Note"), stored(SCENARIO, "p_ScenarioCode"), stored(SCENARIO, "p_SupExperimentId"),
				stored(SCENARIO, "p_ParamValues"), stored(SCENARIO, "p_SkipUA")));
	}

	@Test
	void aCallOnAnUnknownObjectIsLoggedAndRethrown() {
		// Id 999 is meant to match no object, so the driver's lookup fails with ORA-01403 no data
		// found; every call, whether a write or a list read, must log that SQLException and throw
		// it on.
		TSRPSysWhatIf unknown = new TSRPSysWhatIf(n(999));
		assertLoggedAndRethrown(() -> unknown.addModel("M", "M", null, null, null, null, BigDecimal.ONE));
		assertLoggedAndRethrown(unknown::getModelList);
		TWIFScenario scenario = new TWIFScenario(n(999));
		assertLoggedAndRethrown(() -> scenario.getExperimentList(null));
		assertLoggedAndRethrown(() -> scenario.addUserAction("UA", "UA", null, null, null));
	}
}
