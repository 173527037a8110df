/*
 * Exercises the multidimensional-model API through a TSRPSysMD object fetched by code before each
 * test. The tests add aggregates, dimension data and algorithms, then read each one back through a
 * new object built from the returned id, and they check the list rows that the system and its
 * child objects return. The later tests pin the caching rules: dimension data and aggregate loads
 * are read once and kept until refresh, while the aggregate list comes back as a new list on each
 * call. Every test runs on the connection that StandIn.connect opens with TSRPSysMDTest.txt, which
 * is closed again after the test.
 */
package ru.fenlenex.rsdh.api.classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.fenlenex.rsdh.api.classes.StandIn.assertLoggedAndRethrown;
import static ru.fenlenex.rsdh.api.classes.StandIn.offline;
import static ru.fenlenex.rsdh.api.classes.StandIn.t;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.RsdhConnection;
import ru.fenlenex.rsdh.api.rs.TRSAggLoadList;
import ru.fenlenex.rsdh.api.rs.TRSAggregateList;
import ru.fenlenex.rsdh.api.rs.TRSCalcQueueObjectList;
import ru.fenlenex.rsdh.api.rs.TRSDimDataList;

/** Job 9: the multidimensional model (TSRPSysMD, TMDM*). */
class TSRPSysMDTest {

	/**
	 * Fetched again in connect before each test, so anything cached in it cannot carry over from
	 * one test to the next.
	 */
	private TSRPSysMD md;

	@BeforeEach
	void connect() throws SQLException {
		StandIn.connect("TSRPSysMDTest.txt");
		// getObjectByCode is typed more generally than TSRPSysMD, so the cast succeeds only when
		// the code "SysMD" resolves to a TSRPSysMD; otherwise it throws ClassCastException.
		md = (TSRPSysMD) ObjectsFactory.getObjectByCode("TSRPSysMD", "SysMD");
	}

	@AfterEach
	void close() {
		// Closing after each test keeps one test's connection, including a connection replaced
		// through offline(), from reaching the next test.
		RsdhConnection.closeConnection();
	}

	@Test
	void aggregateIsAddedAndAggregatesListed() throws SQLException {
		// The returned id is the only handle to the new aggregate; the code, group and template
		// arguments are not read back here, only the fields that TMDMAggregate exposes.
		BigDecimal id = md.addAggregate("PROFIT", "Profit", "derived", new BigDecimal(2), t("2026-03-01 00:00:00"),
				t("2026-03-31 00:00:00"), "TPL1", "TRADE", "P1", "SALES", "a-b");
		TMDMAggregate agg = new TMDMAggregate(id);
		assertEquals("Profit", agg.getName());
		assertEquals("derived", agg.getNote());
		assertEquals(new BigDecimal(2), agg.getPeriodType());
		assertEquals(t("2026-03-01 00:00:00"), agg.getDateFrom());
		assertEquals(t("2026-03-31 00:00:00"), agg.getDateTo());
		assertEquals("P1", agg.getLocalCode());

		// The list is filtered by group code "TRADE", yet its second row belongs to group "FIN",
		// so these asserts pin the rows exactly as returned and not a filter applied in Java.
		List<TRSAggregateList> list = md.getAggregateList(t("2026-05-01 00:00:00"), null, "TRADE", null, true);
		assertEquals(2, list.size());
		TRSAggregateList a = list.get(0);
		assertEquals(new BigDecimal(71), a.getAggregateId());
		assertEquals("SALES", a.getAggregateCode());
		assertEquals("Sales", a.getAggregateName());
		assertEquals(new BigDecimal(81), a.getAggGroupId());
		assertEquals("Trade", a.getAggGroupName());
		assertEquals("TRADE", a.getAggGroupCode());
		assertEquals("S1", a.getAggregateLocalCode());
		assertEquals(new BigDecimal(91), a.getAggTemplateId());
		assertEquals("TPL1", a.getAggTemplateCode());
		assertEquals("Template one", a.getAggTemplateName());
		assertEquals(new BigDecimal(3), a.getAggregatePeriodType());
		assertEquals(t("2026-01-01 00:00:00"), a.getAggregateDateFrom());
		assertEquals(t("2026-12-31 00:00:00"), a.getAggregateDateTo());
		assertEquals("main", a.getAggregateNote());
		assertEquals(t("2026-01-02 10:00:00"), a.getAggregateCreated());
		assertEquals("admin", a.getAggregateCreator());
		assertEquals(new BigDecimal(70), a.getCurrentSupAggregateId());
		assertEquals("a+b", a.getCurrentFormula());
		assertEquals("TMDMAggregate", a.getObjClassCode());
		// The second row checks the nullable columns: its note and its current super-aggregate
		// come back as null, not as empty values.
		a = list.get(1);
		assertEquals(new BigDecimal(72), a.getAggregateId());
		assertEquals("COSTS", a.getAggregateCode());
		assertEquals("FIN", a.getAggGroupCode());
		assertEquals("C1", a.getAggregateLocalCode());
		assertEquals(new BigDecimal(4), a.getAggregatePeriodType());
		assertEquals(t("2025-12-31 00:00:00"), a.getAggregateDateTo());
		assertNull(a.getAggregateNote());
		assertEquals("root", a.getAggregateCreator());
		assertNull(a.getCurrentSupAggregateId());
	}

	@Test
	void dimDataIsAddedAndDimensionsListed() throws SQLException {
		// Of the ten strings and the short-dimension flag passed here, only the name, note, SQL
		// text and flag are read back.
		BigDecimal id = md.addDimData("CITY", "Cities", "select * from city", "towns", "ID", "NAME", "CODE", "PARENT",
				"ON_DATE", true);
		TMDMDimData dim = new TMDMDimData(id);
		assertEquals("Cities", dim.getName());
		assertEquals("towns", dim.getNote());
		assertEquals("select * from city", dim.getSQLText());
		assertTrue(dim.isIsShortDimension());

		// The list holds REGION (61) and PRODUCT (62) in that order; the CITY just added is not
		// one of its two rows.
		List<TRSDimDataList> list = md.getDimDataList();
		assertEquals(2, list.size());
		assertEquals(new BigDecimal(61), list.get(0).getDimDataId());
		assertEquals("REGION", list.get(0).getDimDataCode());
		assertEquals("Regions", list.get(0).getDimDataName());
		assertEquals("by area", list.get(0).getDimDataNote());
		assertEquals(new BigDecimal(62), list.get(1).getDimDataId());
		assertEquals("PRODUCT", list.get(1).getDimDataCode());
		assertEquals("Products", list.get(1).getDimDataName());
		assertNull(list.get(1).getDimDataNote());
	}

	@Test
	void algIsAdded() throws SQLException {
		// The two calls flip every boolean, so isFullCalc reading true for the first and false for
		// the second shows that the flag follows the arguments.
		BigDecimal first = md.addAlg("ALG2", "Allocation", "spreads", "DWH", "PKG_ALLOC", "RUN", true, false, "GRP",
				new BigDecimal(2), "TPL1", true, "A2");
		BigDecimal second = md.addAlg("ALG3", "Rollup", null, "STG", "PKG_ROLL", "GO", false, true, "GRP",
				new BigDecimal(1), "TPL2", false, "A3");
		TMDMAlg alg = new TMDMAlg(first);
		assertEquals("Allocation", alg.getName());
		assertEquals("DWH", alg.getScheme());
		assertEquals("PKG_ALLOC", alg.getPackageCode());
		assertEquals("RUN", alg.getProcedureCode());
		assertEquals(new BigDecimal(2), alg.getCalcValueKind());
		assertTrue(alg.isFullCalc());
		assertEquals("A2", alg.getLocalCode());
		alg = new TMDMAlg(second);
		assertEquals("STG", alg.getScheme());
		assertEquals(new BigDecimal(1), alg.getCalcValueKind());
		assertFalse(alg.isFullCalc());
		assertEquals("A3", alg.getLocalCode());
	}

	@Test
	void aggregateShowsItsInfoAndLoads() throws SQLException {
		// getItem on a list row returns the object behind that row; the cast relies on row 0 being
		// aggregate 71, whose getters then return SALES's fields.
		TMDMAggregate agg = (TMDMAggregate) md.getAggregateList(null, null, null, null, false).get(0).getItem();
		assertEquals("SALES", agg.getCode());
		assertEquals(new BigDecimal(81), agg.getAggGroupId());
		assertEquals(new BigDecimal(91), agg.getAggTemplateId());
		assertEquals(new BigDecimal(70), agg.getSupAggregateId());
		assertEquals("S1", agg.getLocalCode());
		assertEquals(new BigDecimal(3), agg.getPeriodType());

		// Both load rows belong to aggregate 71, as getAggregateId on the first row confirms.
		List<TRSAggLoadList> loads = agg.getAggLoadList();
		assertEquals(2, loads.size());
		TRSAggLoadList l = loads.get(0);
		assertEquals(new BigDecimal(101), l.getAggLoadId());
		assertEquals(new BigDecimal(71), l.getAggregateId());
		assertEquals(new BigDecimal(111), l.getDataSetId());
		assertEquals("DS1", l.getDataSetCode());
		assertEquals("Data one", l.getDataSetName());
		assertEquals(t("2026-01-01 00:00:00"), l.getAggLoadDateFrom());
		assertEquals(t("2026-06-30 00:00:00"), l.getAggLoadDateTo());
		assertEquals("first half", l.getAggLoadName());
		l = loads.get(1);
		assertEquals(new BigDecimal(102), l.getAggLoadId());
		assertEquals("DS2", l.getDataSetCode());
		assertEquals(t("2026-12-31 00:00:00"), l.getAggLoadDateTo());
		assertEquals("second half", l.getAggLoadName());
	}

	@Test
	void algListsTheObjectsItQueues() throws SQLException {
		// The algorithm is built through the factory from its class code and id, not reached
		// through md.
		TMDMAlg alg = (TMDMAlg) ObjectsFactory.createObjById("TMDMAlg", new BigDecimal(300));
		List<TRSCalcQueueObjectList> list = alg.getCalcQueueObjectList();
		assertEquals(2, list.size());
		TRSCalcQueueObjectList q = list.get(0);
		assertEquals(new BigDecimal(71), q.getObjectId());
		assertEquals("TMDMAggregate", q.getObjClassCode());
		assertEquals("Aggregate", q.getObjClassName());
		assertEquals("SALES", q.getObjectCode());
		assertEquals("Sales", q.getObjectName());
		assertEquals(new BigDecimal(3), q.getQueueObjPeriodType());
		assertEquals("-1", q.getPeriodOffset());
		q = list.get(1);
		assertEquals(new BigDecimal(72), q.getObjectId());
		assertEquals("COSTS", q.getObjectCode());
		assertEquals(new BigDecimal(4), q.getQueueObjPeriodType());
		assertEquals("0", q.getPeriodOffset());
		// getItem on a queue row gives back an aggregate whose code matches that row's object
		// code.
		assertEquals("SALES", ((TMDMAggregate) list.get(0).getItem()).getCode());
	}

	// --- rules the jobs rest on

	@Test
	void dimDataListIsReadOnceUntilRefresh() throws SQLException {
		// The first read goes to the database and fills the cache.
		List<TRSDimDataList> list = md.getDimDataList();
		// From here on every read that reaches the database fails, so the assertSame below can
		// pass only if the list came from the cache.
		RsdhConnection.init(offline());
		assertSame(list, md.getDimDataList());
		// refresh drops the cached list, so the next read has to reach the offline connection and
		// throws.
		md.refresh();
		assertThrows(SQLException.class, md::getDimDataList);
	}

	@Test
	void aggregateListIsReplacedOnEachCall() throws SQLException {
		List<TRSAggregateList> list = md.getAggregateList(null, null, null, null, false);
		// Two calls return two distinct list objects, so unlike getDimDataList this list is not
		// kept between calls.
		assertNotSame(list, md.getAggregateList(null, null, null, null, false));
	}

	@Test
	void aggregateLoadListIsReadOnceUntilRefresh() throws SQLException {
		// The aggregate is built directly from id 71, not taken from a list row.
		TMDMAggregate agg = new TMDMAggregate(new BigDecimal(71));
		List<TRSAggLoadList> loads = agg.getAggLoadList();
		RsdhConnection.init(offline());
		assertSame(loads, agg.getAggLoadList());
		agg.refresh();
		assertThrows(SQLException.class, agg::getAggLoadList);
	}

	@Test
	void mdParamsSetAreReadBack() throws SQLException {
		// The new values are read through a second object built from the same id, so they reflect
		// what was stored and not fields cached in md.
		md.modifyMDParams("TS_AGG", "TS_IDX", "AGG_");
		TSRPSysMD fresh = new TSRPSysMD(md.getId());
		assertEquals("TS_AGG", fresh.getTableSpaceAggTab());
		assertEquals("TS_IDX", fresh.getTableSpaceAggInd());
		assertEquals("AGG_", fresh.getAggTablePrefix());
	}

	@Test
	void unknownIdFailsWithSQLException() {
		// Id 999 is unknown, so the first read fails on each object: a list fetch on one and an
		// info getter on the other.
		assertLoggedAndRethrown(() -> new TSRPSysMD(new BigDecimal(999)).getDimDataList());
		assertLoggedAndRethrown(() -> new TMDMAlg(new BigDecimal(999)).getScheme());
	}
}
