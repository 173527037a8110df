/*
 * Checks the data-set and user-object classes against the database file TBCLDataTest.txt. It
 * covers TBCLDataSet's column list and data cursor, TBCLEditableQuery's modify flags, editable
 * columns and row insert, TBCLUserObject's parameters, TBCLQueueObject's log items and rows, and
 * TSRPSysAnalysis adding and listing analytical methods. The later tests fix the caching rules:
 * the column, parameter and analytical-method lists are kept until refresh, which is shown by
 * swapping in a connection whose prepareCall always throws, while the log row list is read anew on
 * each call. The last test checks that a failing call on an unknown id is logged, rethrown and
 * leaves no statement open.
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.RsdhConnection;
import ru.fenlenex.rsdh.api.rs.TRSAnaliticalMethodList;
import ru.fenlenex.rsdh.api.rs.TRSDSColumnList;
import ru.fenlenex.rsdh.api.rs.TRSDSColumnListShort;
import ru.fenlenex.rsdh.api.rs.TRSQOLogItemList;
import ru.fenlenex.rsdh.api.rs.TRSQOLogItemRowList;
import ru.fenlenex.rsdh.api.rs.TRSUserObjectParamList;

/** Job 10: data sets and user objects (TBCL*, TSRPSysAnalysis). */
class TBCLDataTest {

	@BeforeEach
	void connect() throws SQLException {
		StandIn.connect("TBCLDataTest.txt");
	}

	@AfterEach
	void close() {
		RsdhConnection.closeConnection();
	}

	@Test
	void dataSetListsColumnsAndGivesRows() throws SQLException {
		// The factory returns TObjectType. The cast works because the object's class code in the
		// data file names TBCLDataSet.
		TBCLDataSet ds = (TBCLDataSet) ObjectsFactory.getObjectByCode("TBCLDataSet", "DS_SALES");
		List<TRSDSColumnList> cols = ds.getColumnList();
		// The first column is checked field by field, so a wrong mapping for any column of the
		// result row shows up.
		assertEquals(2, cols.size());
		TRSDSColumnList c = cols.get(0);
		assertEquals(new BigDecimal(1), c.getDSColumnId());
		assertEquals("REGION", c.getDSColumnCode());
		assertEquals("Region", c.getDSColumnName());
		assertEquals(new BigDecimal(2), c.getDSColumnDomainId());
		assertEquals("D_STR", c.getDSColumnDomainCode());
		assertEquals("String", c.getDSColumnDomainName());
		assertEquals("VARCHAR2", c.getDSColumnDataType());
		assertEquals(new BigDecimal(40), c.getDSColumnDataLength());
		assertEquals(new BigDecimal(0), c.getDSColumnDataPrecision());
		assertEquals("area", c.getDSColumnNote());
		// REGION is used in the result but not in the source, and AMOUNT below has the reverse.
		// Swapped flag columns would therefore fail one of the two pairs.
		assertTrue(c.isDSColumnUsedInResult());
		assertFalse(c.isDSColumnUsedInSource());
		assertEquals(new BigDecimal(3), c.getDSColumnValDimDataId());
		assertEquals("TMDMDimData", c.getDSColumnValDimDataClassCode());
		assertEquals("REG", c.getDSColumnValDimDataCode());
		assertEquals("Regions", c.getDSColumnValDimDataName());
		assertEquals(new BigDecimal(4), c.getDSColumnVDColumnId());
		assertEquals(new BigDecimal(20), c.getDSColumnViewCharCount());
		assertEquals(new BigDecimal(1), c.getDSColumnViewAlignment());
		assertEquals("@", c.getDSColumnViewFormat());
		assertTrue(c.isDSColumnViewVisible());
		assertEquals("Main", c.getDSColumnViewGroup());
		assertEquals(new BigDecimal(5), c.getDSColumnViewOrder());
		assertEquals(new BigDecimal(400), c.getDSColumnDataSetId());
		assertEquals("reg", c.getDSColumnAliases());
		assertEquals(new BigDecimal(6), c.getDSColumnSourceColumnId());
		assertTrue(c.isDSColumnIsMandatory());
		assertEquals("north", c.getDSColumnDefValue());
		assertEquals(new BigDecimal(7), c.getDSColumnOrderNum());
		c = cols.get(1);
		assertEquals("AMOUNT", c.getDSColumnCode());
		assertEquals(new BigDecimal(2), c.getDSColumnDataPrecision());
		assertFalse(c.isDSColumnUsedInResult());
		assertTrue(c.isDSColumnUsedInSource());
		// A column without a value dimension reads as null rather than zero.
		assertNull(c.getDSColumnValDimDataId());
		assertEquals("0.00", c.getDSColumnViewFormat());
		assertFalse(c.isDSColumnViewVisible());
		assertFalse(c.isDSColumnIsMandatory());
		assertEquals(new BigDecimal(17), c.getDSColumnOrderNum());

		// getData hands its cursor back through element 0 of this array.
		ResultSet[] data = new ResultSet[1];
		ds.getData("REGION=north", "1", false, null, data);
		// A cached getter called while the cursor is read leaves the cursor open.
		assertSame(cols, ds.getColumnList());
		// Column 1 holds the region and column 2 the amount. The value 120.5 must come back as a
		// BigDecimal with its fraction intact.
		assertTrue(data[0].next());
		assertEquals("north", data[0].getString(1));
		assertEquals(new BigDecimal("120.5"), data[0].getBigDecimal(2));
		assertTrue(data[0].next());
		assertEquals("south", data[0].getString(1));
		assertFalse(data[0].next());
		// The test, as the caller, closes the cursor it received.
		data[0].close();
	}

	@Test
	void editableQueryKeepsItsSettingsAndInsertsRows() throws SQLException {
		TBCLEditableQuery q = (TBCLEditableQuery) ObjectsFactory.createObjById("TBCLEditableQuery", new BigDecimal(410));
		assertEquals("select * from sales", q.getSQLText());

		// The flags are passed as insert, update, delete. The read-back shows true, false, true
		// landing in ins, upd and del.
		q.modifyEnableModify(true, false, true);
		// upd starts true and ins and del start false. Each assertion below can pass only if
		// getEnableModify actually writes that array element.
		boolean[] ins = new boolean[1], upd = {true}, del = new boolean[1];
		q.getEnableModify(ins, upd, del);
		assertTrue(ins[0]);
		assertFalse(upd[0]);
		assertTrue(del[0]);

		List<TRSDSColumnListShort> cols = q.getEditableColumnList();
		assertEquals(2, cols.size());
		assertEquals(new BigDecimal(21), cols.get(0).getDSColumnId());
		assertEquals("QTY", cols.get(0).getDSColumnCode());
		assertEquals("Quantity", cols.get(0).getDSColumnName());
		assertEquals(new BigDecimal(22), cols.get(1).getDSColumnId());
		assertEquals("PRICE", cols.get(1).getDSColumnCode());
		assertEquals("Price", cols.get(1).getDSColumnName());

		String[] out = new String[1];
		// insertRow takes semicolon-separated column=value pairs and returns its text result
		// through out[0], here ID=77.
		q.insertRow("QTY=5;PRICE=10", out, null);
		assertEquals("ID=77", out[0]);
	}

	@Test
	void userObjectListsItsParams() throws SQLException {
		// The object is built straight from id 420 without the factory, so every read uses that
		// id.
		TBCLUserObject uo = new TBCLUserObject(new BigDecimal(420));
		List<TRSUserObjectParamList> params = uo.getParamList();
		assertEquals(2, params.size());
		TRSUserObjectParamList p = params.get(0);
		assertEquals(new BigDecimal(31), p.getUOParamId());
		assertEquals("P_DATE", p.getUOParamCode());
		assertEquals("Report date", p.getUOParamName());
		assertEquals(new BigDecimal(32), p.getUOParamDomainId());
		assertEquals("D_DATE", p.getUOParamDomainCode());
		assertEquals("Date", p.getUOParamDomainName());
		assertTrue(p.isUOParamIsMandatory());
		assertEquals("sysdate", p.getUOParamDefValue());
		assertEquals(new BigDecimal(33), p.getUOParamValDimId());
		assertEquals("CAL", p.getUOParamValDimCode());
		assertEquals("Calendar", p.getUOParamValDimName());
		assertEquals(new BigDecimal(34), p.getUOParamVDColumnId());
		assertEquals("DAY", p.getUOParamVDColumnCode());
		assertEquals("Day", p.getUOParamVDColumnName());
		assertFalse(p.isUOParamVDMultiSelect());
		assertEquals("as of", p.getUOParamNote());
		assertEquals("TBCLUserObject", p.getUOParamClassCode());
		assertEquals(new BigDecimal(420), p.getUOParamUserObjectId());
		assertEquals("DATE", p.getUOParamDataType());
		assertEquals(new BigDecimal(7), p.getUOParamDataLength());
		assertEquals(new BigDecimal(0), p.getUOParamDataPrecision());
		assertEquals(new BigDecimal(1), p.getUOParamOrderNum());
		assertFalse(p.isUOParamHidden());
		assertTrue(p.isUOParamSystem());
		p = params.get(1);
		assertEquals("P_REG", p.getUOParamCode());
		assertFalse(p.isUOParamIsMandatory());
		// The second parameter has no default value and no precision, and both getters return null
		// rather than empty text or zero.
		assertNull(p.getUOParamDefValue());
		assertTrue(p.isUOParamVDMultiSelect());
		assertEquals(new BigDecimal(40), p.getUOParamDataLength());
		assertNull(p.getUOParamDataPrecision());
		assertEquals(new BigDecimal(2), p.getUOParamOrderNum());
		assertTrue(p.isUOParamHidden());
		assertFalse(p.isUOParamSystem());
	}

	@Test
	void queueObjectListsItsLog() throws SQLException {
		TBCLQueueObject qo = new TBCLQueueObject(new BigDecimal(430));
		// Log items come back in the data file's order, item 51 first and item 61 second.
		List<TRSQOLogItemList> items = qo.getQOLogItemList();
		assertEquals(2, items.size());
		TRSQOLogItemList i = items.get(0);
		assertEquals(new BigDecimal(51), i.getQOLogItemId());
		assertEquals(new BigDecimal(430), i.getQueueObjectId());
		assertEquals(new BigDecimal(3), i.getQOLogItemObjectPeriodType());
		assertEquals(t("2026-04-01 00:00:00"), i.getQOLogItemQueueDate());
		assertEquals(new BigDecimal(2), i.getQOLogItemStatus());
		assertEquals(t("2026-04-01 01:00:00"), i.getQOLogItemCreated());
		assertTrue(i.isQOLogItemIsActual());
		assertEquals(new BigDecimal(52), i.getResetObjectId());
		assertEquals("TMDMAggregate", i.getResetObjectClassCode());
		assertEquals("Aggregate", i.getResetObjectClassName());
		assertEquals("SALES", i.getResetObjectCode());
		assertEquals("Sales", i.getResetObjectName());
		assertEquals(t("2026-04-01 02:00:00"), i.getQOLogItemResetMoment());
		assertEquals(new BigDecimal(53), i.getExperimentId());
		assertEquals(t("2026-04-01 03:00:00"), i.getFinishMoment());
		// getItem returns an object for the row. Here it is a TBCLQOLogItem whose reset object
		// code matches the row's SALES.
		TBCLQOLogItem item = (TBCLQOLogItem) i.getItem();
		assertEquals("QO_LOAD", item.getQueueObjectCode());
		assertEquals("SALES", item.getResetObjectCode());
		i = items.get(1);
		assertEquals(new BigDecimal(61), i.getQOLogItemId());
		assertEquals(new BigDecimal(1), i.getQOLogItemStatus());
		assertFalse(i.isQOLogItemIsActual());
		// An item with no reset object and no finish time reads both as null.
		assertNull(i.getResetObjectCode());
		assertNull(i.getFinishMoment());

		// This list is read again on every call and never cached, as
		// logRowListIsReplacedOnEachCall shows.
		List<TRSQOLogItemRowList> rows = qo.getQOLogItemRowList(new BigDecimal(10), null);
		assertEquals(2, rows.size());
		TRSQOLogItemRowList r = rows.get(0);
		assertEquals(new BigDecimal(71), r.getQOLogItemRowId());
		assertEquals(new BigDecimal(1), r.getQOLogItemRowOperStatus());
		assertEquals(new BigDecimal(72), r.getUserObjectId());
		assertEquals("TBCLDataSet", r.getUserObjectClassCode());
		assertEquals("Data set", r.getUserObjectClassName());
		assertEquals("DS_SALES", r.getUserObjectCode());
		assertEquals("Sales data", r.getUserObjectName());
		assertEquals("loaded 10 rows", r.getQOLogItemRowText());
		assertEquals(t("2026-04-01 01:10:00"), r.getQOLogItemRowMoment());
		assertEquals(new BigDecimal(73), r.getQOLogItemRowTAId());
		assertEquals(new BigDecimal(74), r.getQOLogItemRowTaskId());
		assertEquals("NIGHT", r.getQOLogItemRowTaskCode());
		assertEquals(t("2026-04-01 00:00:00"), r.getQOLogItemRowTAQueueDate());
		assertEquals(t("2026-04-01 01:00:00"), r.getQOLogItemRowTAActMoment());
		r = rows.get(1);
		assertEquals(new BigDecimal(81), r.getQOLogItemRowId());
		assertEquals(new BigDecimal(3), r.getQOLogItemRowOperStatus());
		assertEquals("failed", r.getQOLogItemRowText());
		assertEquals("DAY", r.getQOLogItemRowTaskCode());
	}

	@Test
	void analyticalMethodIsAddedAndMethodsListed() throws SQLException {
		TSRPSysAnalysis sys = (TSRPSysAnalysis) ObjectsFactory.getObjectByCode("TSRPSysAnalysis", "SysAnalysis");
		// addAnaliticalMethod returns the new object's id. Reading the values back through a new
		// TBCLAnaliticalMethod shows that code, name, note, period type and both dates reached the
		// database and were not only held in memory.
		BigDecimal id = sys.addAnaliticalMethod("AM3", "Forecast", "next year", "AM1", new BigDecimal(2),
				t("2027-01-01 00:00:00"), t("2027-12-31 00:00:00"));
		TBCLAnaliticalMethod am = new TBCLAnaliticalMethod(id);
		assertEquals("AM3", am.getCode());
		assertEquals("Forecast", am.getName());
		assertEquals("next year", am.getNote());
		assertEquals(new BigDecimal(2), am.getPeriodType());
		assertEquals(t("2027-01-01 00:00:00"), am.getDateFrom());
		assertEquals(t("2027-12-31 00:00:00"), am.getDateTo());

		// Exactly two rows, AM1 and AM2, are expected, in that order.
		List<TRSAnaliticalMethodList> list = sys.getAnaliticalMethodList();
		assertEquals(2, list.size());
		TRSAnaliticalMethodList m = list.get(0);
		assertEquals(new BigDecimal(91), m.getAMId());
		assertEquals("AM1", m.getAMCode());
		assertEquals("Plan", m.getAMName());
		assertEquals(new BigDecimal(3), m.getAMPeriodType());
		assertEquals(t("2026-01-01 00:00:00"), m.getAMDateFrom());
		assertEquals(t("2026-12-31 00:00:00"), m.getAMDateTo());
		assertEquals(new BigDecimal(90), m.getSupAnaliticalMethodId());
		assertEquals("Master", m.getSupAnaliticalMethodName());
		assertEquals(t("2025-12-01 10:00:00"), m.getAMCreated());
		assertEquals("admin", m.getAMCreator());
		assertEquals("TBCLAnaliticalMethod", m.getObjClassCode());
		assertTrue(m.isIsAssigned());
		m = list.get(1);
		assertEquals(new BigDecimal(92), m.getAMId());
		assertEquals("AM2", m.getAMCode());
		assertEquals(new BigDecimal(4), m.getAMPeriodType());
		// AM2 has no superior method, so that id reads as null.
		assertNull(m.getSupAnaliticalMethodId());
		assertEquals("root", m.getAMCreator());
		assertFalse(m.isIsAssigned());
	}

	// --- rules the jobs rest on

	@Test
	void columnListIsReadOnceUntilRefresh() throws SQLException {
		TBCLDataSet ds = new TBCLDataSet(new BigDecimal(400));
		List<TRSDSColumnList> cols = ds.getColumnList();
		// The offline connection throws on prepareCall, so any value returned after this swap must
		// come from the object's cache.
		RsdhConnection.init(offline());
		// The same instance, not merely an equal list, shows that no second read was attempted.
		assertSame(cols, ds.getColumnList());
		// refresh drops the cached list. The next read then has to use the offline connection and
		// fails with its SQLException.
		ds.refresh();
		assertThrows(SQLException.class, ds::getColumnList);
	}

	@Test
	void paramListIsReadOnceUntilRefresh() throws SQLException {
		// The parameter list follows the same rule as the column list: it survives the offline
		// swap, and refresh forces a read that fails.
		TBCLUserObject uo = new TBCLUserObject(new BigDecimal(420));
		List<TRSUserObjectParamList> params = uo.getParamList();
		RsdhConnection.init(offline());
		assertSame(params, uo.getParamList());
		uo.refresh();
		assertThrows(SQLException.class, uo::getParamList);
	}

	@Test
	void logRowListIsReplacedOnEachCall() throws SQLException {
		TBCLQueueObject qo = new TBCLQueueObject(new BigDecimal(430));
		List<TRSQOLogItemRowList> rows = qo.getQOLogItemRowList(null, null);
		// Two calls with the same arguments must give different instances. Caching this list would
		// break this assertion.
		assertNotSame(rows, qo.getQOLogItemRowList(null, null));
	}

	@Test
	void analyticalMethodListIsReadOnceUntilRefresh() throws SQLException {
		// The analytical-method list is cached in the same way, and only refresh forces a new
		// read.
		TSRPSysAnalysis sys = new TSRPSysAnalysis(new BigDecimal(440));
		List<TRSAnaliticalMethodList> list = sys.getAnaliticalMethodList();
		RsdhConnection.init(offline());
		assertSame(list, sys.getAnaliticalMethodList());
		sys.refresh();
		assertThrows(SQLException.class, sys::getAnaliticalMethodList);
	}

	@Test
	void unknownIdFailsWithSQLException() throws SQLException {
		// This replaces the connection from connect with a proxy that records each callable
		// statement until it is closed. An empty list at the end shows that every failing call
		// closed its statement.
		List<Object> open = StandIn.connectKeepingOpenStatements("TBCLDataTest.txt");
		// Id 999 is absent from the data file, so each call fails with the driver's ORA-01403
		// exception. That exception must be logged and then rethrown unchanged.
		assertLoggedAndRethrown(() -> new TBCLDataSet(new BigDecimal(999)).getData(null, null, false, null,
				new ResultSet[1]));
		assertLoggedAndRethrown(() -> new TBCLStoredProc(new BigDecimal(999)).getData(null, null, false, null,
				new ResultSet[1]));
		assertLoggedAndRethrown(() -> new TBCLQueueObject(new BigDecimal(999)).getQOLogItemList());
		// Nothing left open means each failing path closed what it prepared, even though it threw.
		assertEquals(List.of(), open);
	}
}
