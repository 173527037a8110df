/*
 * Tests the metadata-exchange system's export, import and reference-string calls. Each call's
 * result is checked together with the values the call bound, which stored reads back by the
 * system's id and parameter name; booleans appear there as "1" and "0". Exports return their text
 * through a one-element Clob array, and imports return lists of log rows. The later tests check
 * that each import returns a new list, that each import kind reads its own cursor, and that calls
 * on an unknown id fail.
 */
package ru.fenlenex.rsdh.api.classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static ru.fenlenex.rsdh.api.classes.StandIn.assertLoggedAndRethrown;
import static ru.fenlenex.rsdh.api.classes.StandIn.stored;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.RsdhConnection;
import ru.fenlenex.rsdh.api.rs.TRSImportMetaLog;

/** Job 17: metadata exchange. */
class TSRPSysMetaExchangeTest {

	private TSRPSysMetaExchange sys;

	@BeforeEach
	void connect() throws SQLException {
		StandIn.connect("TSRPSysMetaExchangeTest.txt");
		sys = (TSRPSysMetaExchange) ObjectsFactory.getObjectByCode("TSRPSysMetaExchange", "SysMetaExchange");
	}

	@AfterEach
	void close() {
		RsdhConnection.closeConnection();
	}

	private static String text(Clob clob) throws SQLException {
		// Clob positions start at 1, so this reads the whole text; the int cast limits it to
		// lengths up to Integer.MAX_VALUE.
		return clob.getSubString(1, (int) clob.length());
	}

	private static List<Object> row(TRSImportMetaLog r) {
		// Collects the seven checked columns of a log row in a fixed order so that a whole row
		// compares in one assertEquals.
		return List.of(r.getObjectId(), r.getObjClassCode(), r.getObjClassName(), r.getObjectCode(), r.getObjectName(),
				r.getStatus(), r.getMessage());
	}

	@Test
	void exportMetaRepFillsTheClobForTheObjectsAsked() throws SQLException {
		// The export returns its Clob in element 0 of this array.
		Clob[] out = new Clob[1];
		sys.exportMetaRep("approved;wrk", "501;502", "TSRPClass;TSRPDomain", out, true, false, true, false, true);
		assertEquals("<meta><obj id=\"501\"/><obj id=\"502\"/></meta>", text(out[0]));
		BigDecimal id = sys.getId();
		// The flags bind in argument order as "1" for true and "0" for false: true, false, true,
		// false, true becomes 1, 0, 1, 0, 1.
		assertEquals(List.of("approved;wrk", "501;502", "TSRPClass;TSRPDomain", "1", "0", "1", "0", "1"),
				List.of(stored(id, "p_AMCodes"), stored(id, "p_ObjectIds"), stored(id, "p_ClassCodes"),
						stored(id, "p_ExpOraObjTable"), stored(id, "p_ExpOraObjTrigger"), stored(id, "p_ExpOraObjView"),
						stored(id, "p_ExpOraObjProc"), stored(id, "p_ExpOraObjPackage")));
	}

	@Test
	void importMetaRepReturnsItsLogRows() throws SQLException {
		List<TRSImportMetaLog> log = sys.importMetaRep(new BigDecimal(77), "TSRPClass;TSRPDomain", true, new BigDecimal(3), false);
		assertEquals(2, log.size());
		assertEquals(List.of(new BigDecimal(501), "TSRPClass", "Class", "CLS_A", "Class A", BigDecimal.ONE, "imported"), row(log.get(0)));
		assertEquals(List.of(new BigDecimal(502), "TSRPDomain", "Domain", "DOM_B", "Domain B", new BigDecimal(2), "version kept"), row(log.get(1)));
		BigDecimal id = sys.getId();
		// Numbers bind as their text and flags as digits: id 77 becomes "77", true becomes "1", 3
		// becomes "3" and false becomes "0".
		assertEquals(List.of("77", "TSRPClass;TSRPDomain", "1", "3", "0"),
				List.of(stored(id, "p_importdataid"), stored(id, "p_classcodes"), stored(id, "p_outok"),
						stored(id, "p_ifexists"), stored(id, "p_imporaobjects")));
	}

	@Test
	void getRefStringPassesTheObjectAndReturnsItsString() throws SQLException {
		assertEquals("TSRPClass:501;COLOR=red", sys.getRefString(new BigDecimal(501), "TSRPClass", "COLOR=red"));
		BigDecimal id = sys.getId();
		assertEquals(List.of("501", "TSRPClass", "COLOR=red"),
				List.of(stored(id, "p_ObjectId"), stored(id, "p_ClassCode"), stored(id, "p_ParamValues")));
	}

	// Rules the jobs rest on

	@Test
	void eachImportCallReplacesItsLog() throws SQLException {
		List<TRSImportMetaLog> first = sys.importMetaRep(BigDecimal.ONE, "TSRPClass", false, BigDecimal.ONE, true);
		List<TRSImportMetaLog> second = sys.importMetaRep(BigDecimal.ONE, "TSRPClass", false, BigDecimal.ONE, true);
		// Each call returns a new list holding the same two rows.
		assertNotSame(first, second);
		assertEquals(2, first.size());
		assertEquals(2, second.size());
	}

	@Test
	void eachImportReadsTheCursorOfItsOwnMember() throws SQLException {
		// Each import kind gives a different first-row code, which shows that no import reads
		// another's cursor.
		assertEquals("WOPHYS", sys.importMetaRepWoPhys(BigDecimal.ONE, "TSRPClass", true, BigDecimal.ONE).get(0).getObjectCode());
		assertEquals("SIB", sys.importMetaSIB(BigDecimal.ONE, "TSIBRole", true, true, true, true, true, true, true, BigDecimal.ONE)
				.get(0).getObjectCode());
		assertEquals("TUNES", sys.importUserTunes(BigDecimal.ONE, "CN=u1;CN=u2", true, true, BigDecimal.ONE).get(0).getObjectCode());
	}

	@Test
	void exportsWithTheClobBetweenFlagsBindEveryFlag() throws SQLException {
		Clob[] out = new Clob[1];
		// The Clob array sits between the AMCode string and the remaining six flags, so the
		// asserts check that the flags on both sides of it are bound.
		sys.exportUserTunes("CN=u1;CN=u2", true, false, true, "wrk", out, false, true, false, true, false, true);
		assertEquals("<meta><obj id=\"501\"/><obj id=\"502\"/></meta>", text(out[0]));
		BigDecimal id = sys.getId();
		assertEquals(List.of("CN=u1;CN=u2", "1", "0", "1", "wrk", "0", "1", "0", "1", "0", "1"),
				List.of(stored(id, "p_Users"), stored(id, "p_General"), stored(id, "p_Transitions"),
						stored(id, "p_FoldersAndShortcuts"), stored(id, "p_AMCode"), stored(id, "p_ExportMacros"),
						stored(id, "p_ExportParamForms"), stored(id, "p_ExportOLAPViews"), stored(id, "p_ExportDSForms"),
						stored(id, "p_ExportDSGraphs"), stored(id, "p_ExportUsrWizard")));
	}

	@Test
	void aCallOnAnUnknownObjectIsLoggedAndRethrown() {
		TSRPSysMetaExchange unknown = new TSRPSysMetaExchange(new BigDecimal(999));
		// An import and an export on id 999 both fail.
		assertLoggedAndRethrown(() -> unknown.importMetaRep(BigDecimal.ONE, "TSRPClass", true, BigDecimal.ONE, true));
		assertLoggedAndRethrown(() -> unknown.exportMetaRep("wrk", "1", "TSRPClass", new Clob[1], true, true, true, true, true));
	}
}
