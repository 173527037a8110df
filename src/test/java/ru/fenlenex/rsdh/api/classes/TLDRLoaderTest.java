/*
 * Tests the loader classes against a prepared data set: a source and its source class, a warehouse
 * table with its constraints and accordances, an accordance with its transformation rules, and
 * registered files. Objects are reached in three ways: through ObjectsFactory by code, through
 * ObjectsFactory by class code and id, and by direct construction, and the tests expect the same
 * data whichever way is used. The later tests fix caching rules. Some lists are read once per
 * object until refresh(), and others are read anew on each call. Each rule is checked by switching
 * the connection to offline() and seeing whether the next call throws SQLException.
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
import ru.fenlenex.rsdh.api.rs.TRSConstraintList;
import ru.fenlenex.rsdh.api.rs.TRSObjectList;
import ru.fenlenex.rsdh.api.rs.TRSSourceList;
import ru.fenlenex.rsdh.api.rs.TRSTrAccordanceList;
import ru.fenlenex.rsdh.api.rs.TRSTrRuleList;

/** Job 11: the loader (TLDR*). */
class TLDRLoaderTest {

	@BeforeEach
	void connect() throws SQLException {
		StandIn.connect("TLDRLoaderTest.txt");
	}

	@AfterEach
	void close() {
		RsdhConnection.closeConnection();
	}

	@Test
	void sourceLeadsToItsSourceClass() throws SQLException {
		// getObjectByCode looks the source up by class code and object code, and the cast holds
		// only if the factory returns a TLDRSource for that class code.
		TLDRSource src = (TLDRSource) ObjectsFactory.getObjectByCode("TLDRSource", "SRC_BANK");
		assertEquals("Bank feed", src.getName());
		assertEquals(new BigDecimal(510), src.getLoadNodeId());
		assertEquals(new BigDecimal(3), src.getPeriodType());
		assertEquals(t("2026-01-01 00:00:00"), src.getDateFrom());
		assertEquals(t("2026-12-31 00:00:00"), src.getDateTo());

		// The source class is built from the id the source itself reports, which is 520 per the
		// list row below, so this chain checks that getSourceClassId and the list agree.
		TLDRSourceClass sc = (TLDRSourceClass) ObjectsFactory.createObjById("TLDRSourceClass", src.getSourceClassId());
		// With a null argument the list holds both sources of this class, SRC_BANK first and
		// SRC_CARD second.
		List<TRSSourceList> sources = sc.getSourceList(null);
		assertEquals(2, sources.size());
		TRSSourceList s = sources.get(0);
		assertEquals(new BigDecimal(500), s.getSourceId());
		assertEquals("SRC_BANK", s.getSourceCode());
		assertEquals("Bank feed", s.getSourceName());
		assertEquals(new BigDecimal(510), s.getLoadNodeId());
		assertEquals("NODE1", s.getLoadNodeCode());
		assertEquals("Main node", s.getLoadNodeName());
		assertEquals("daily", s.getSourceNote());
		assertEquals(t("2026-01-05 08:00:00"), s.getSourceCreated());
		assertEquals("admin", s.getSourceCreator());
		assertEquals(new BigDecimal(520), s.getSourceClassId());
		assertEquals("TLDRFileSCTXT", s.getSourceClassClassCode());
		assertEquals("Text file", s.getSourceClassClassName());
		assertEquals("SC_BANK", s.getSourceClassCode());
		assertEquals("Bank files", s.getSourceClassName());
		assertEquals(new BigDecimal(3), s.getSourcePeriodType());
		assertEquals(t("2026-01-01 00:00:00"), s.getSourceDateFrom());
		assertEquals(t("2026-12-31 00:00:00"), s.getSourceDateTo());
		// The second row has a null note and a null start date, so the row mapping must pass SQL
		// nulls through as null rather than as defaults.
		s = sources.get(1);
		assertEquals(new BigDecimal(501), s.getSourceId());
		assertEquals("SRC_CARD", s.getSourceCode());
		assertEquals("NODE2", s.getLoadNodeCode());
		assertNull(s.getSourceNote());
		assertEquals("root", s.getSourceCreator());
		assertEquals(new BigDecimal(4), s.getSourcePeriodType());
		assertNull(s.getSourceDateFrom());
		// getItem on a list row yields a live object for that row, here a TLDRSource whose name
		// matches the row's source name.
		assertEquals("Bank feed", ((TLDRSource) sources.get(0).getItem()).getName());

		// GT_PAY has the isAssigned flag set and GT_FEE has it clear, so both the true and false
		// mappings are covered.
		List<TRSObjectList> gts = sc.getTableGTList();
		assertEquals(2, gts.size());
		TRSObjectList g = gts.get(0);
		assertEquals(new BigDecimal(531), g.getObjectId());
		assertEquals(new BigDecimal(520), g.getObjClassId());
		assertEquals("TLDRTableGT", g.getObjClassCode());
		assertEquals("GT table", g.getObjClassName());
		assertEquals("GT_PAY", g.getObjectCode());
		assertEquals("Payments", g.getObjectName());
		assertEquals(t("2026-01-06 10:00:00"), g.getObjectCreated());
		assertEquals("admin", g.getObjectCreator());
		assertTrue(g.isIsAssigned());
		assertEquals("GT_FEE", gts.get(1).getObjectCode());
		assertFalse(gts.get(1).isIsAssigned());
	}

	@Test
	void warehouseTableListsConstraintsAndAccordances() throws SQLException {
		// The table's PK constraint id, 541, is also the first entry of its constraint list, which
		// ties getPKConstraintId to the list.
		TLDRTableWH wh = (TLDRTableWH) ObjectsFactory.createObjById("TLDRTableWH", new BigDecimal(540));
		assertEquals(new BigDecimal(541), wh.getPKConstraintId());
		List<TRSConstraintList> cons = wh.getConstraintList();
		assertEquals(2, cons.size());
		TRSConstraintList c = cons.get(0);
		assertEquals(new BigDecimal(541), c.getConstraintId());
		assertEquals("TLDRPKConstraint", c.getConstraintClassCode());
		assertEquals("Primary key", c.getConstraintClassName());
		assertEquals("DWH", c.getConstraintOraScheme());
		assertEquals("PK_PAY", c.getConstraintOraCode());
		assertEquals(new BigDecimal(540), c.getTableWHId());
		assertEquals("ID", c.getConstraintInfo());
		c = cons.get(1);
		assertEquals(new BigDecimal(542), c.getConstraintId());
		assertEquals("TLDRAKConstraint", c.getConstraintClassCode());
		assertEquals("AK_PAY", c.getConstraintOraCode());
		assertEquals("DOC_NO", c.getConstraintInfo());

		// Each accordance links warehouse table 540 to one GT table: 550 goes to GT_PAY with a
		// filter and 551 goes to GT_FEE with none, so a missing filter must map to null.
		List<TRSTrAccordanceList> accs = wh.getTrAccordanceList();
		assertEquals(2, accs.size());
		TRSTrAccordanceList a = accs.get(0);
		assertEquals(new BigDecimal(550), a.getTrAccordanceId());
		assertEquals(new BigDecimal(540), a.getTableWHId());
		assertEquals("WH_PAY", a.getTableWHCode());
		assertEquals("Payments", a.getTableWHName());
		assertEquals(new BigDecimal(531), a.getTableGTId());
		assertEquals("GT_PAY", a.getTableGTCode());
		assertEquals("Payments GT", a.getTableGTName());
		assertEquals("AMOUNT > 0", a.getFilter());
		a = accs.get(1);
		assertEquals(new BigDecimal(551), a.getTrAccordanceId());
		assertEquals(new BigDecimal(532), a.getTableGTId());
		assertEquals("GT_FEE", a.getTableGTCode());
		assertNull(a.getFilter());
	}

	@Test
	void accordanceListsItsRules() throws SQLException {
		// Direct construction by id reads the same accordance 550 that the warehouse list returns.
		TLDRTrAccordance acc = new TLDRTrAccordance(new BigDecimal(550));
		assertEquals(new BigDecimal(540), acc.getTableWHId());
		assertEquals(new BigDecimal(531), acc.getTableGTId());
		assertEquals("AMOUNT > 0", acc.getFilter());

		// The rules come back as 561 then 562, each pointing back to accordance 550; replaceNull
		// is true for the first and false for the second.
		List<TRSTrRuleList> rules = acc.getTrRuleList();
		assertEquals(2, rules.size());
		TRSTrRuleList r = rules.get(0);
		assertEquals(new BigDecimal(561), r.getTrRuleId());
		assertEquals(new BigDecimal(571), r.getBFColumnId());
		assertEquals("AMOUNT", r.getBFColumnCode());
		assertEquals("Amount", r.getBFColumnName());
		assertEquals("GT.SUM", r.getTrRuleRuleText());
		assertEquals(new BigDecimal(550), r.getTrRuleAccordanceId());
		assertTrue(r.isTrRuleReplaceNull());
		r = rules.get(1);
		assertEquals(new BigDecimal(562), r.getTrRuleId());
		assertEquals("PAY_DATE", r.getBFColumnCode());
		assertEquals("GT.DT", r.getTrRuleRuleText());
		assertFalse(r.isTrRuleReplaceNull());
		// A rule built by id on its own must report the same column code as its list row, so the
		// single-object read and the list mapping agree.
		assertEquals("AMOUNT", new TLDRTrRule(new BigDecimal(561)).getBFColumnCode());
	}

	@Test
	void registeredFilesShowTheirInfo() throws SQLException {
		// File 580 is made by the factory and 581 by the constructor; 581 has no file-created
		// time, so that getter must return null.
		TLDRRegisteredFile f1 = (TLDRRegisteredFile) ObjectsFactory.createObjById("TLDRRegisteredFile", new BigDecimal(580));
		assertEquals("pay_0301.txt", f1.getFileName());
		assertEquals(t("2026-03-01 11:00:00"), f1.getFileCreated());
		assertEquals(new BigDecimal(2048), f1.getFileSize());
		assertEquals(t("2026-03-01 12:00:00"), f1.getRegMoment());
		assertEquals("block 1", f1.getExtBlockInfo());
		assertEquals(new BigDecimal(500), f1.getSourceId());
		TLDRRegisteredFile f2 = new TLDRRegisteredFile(new BigDecimal(581));
		assertEquals("card_0302.txt", f2.getFileName());
		assertEquals(new BigDecimal(512), f2.getFileSize());
		assertEquals(new BigDecimal(501), f2.getSourceId());
		assertNull(f2.getFileCreated());
	}

	// --- rules the jobs rest on

	@Test
	void accordanceListIsReadOnceUntilRefresh() throws SQLException {
		// The list is read once while connected, then the connection is cut with offline(). The
		// second call still returns the same instance, which proves the list is cached. After
		// refresh() the cache is dropped, so the next read reaches the offline connection and
		// throws.
		TLDRTableWH wh = new TLDRTableWH(new BigDecimal(540));
		List<TRSTrAccordanceList> accs = wh.getTrAccordanceList();
		RsdhConnection.init(offline());
		assertSame(accs, wh.getTrAccordanceList());
		wh.refresh();
		assertThrows(SQLException.class, wh::getTrAccordanceList);
	}

	@Test
	void ruleListIsReadOnceUntilRefresh() throws SQLException {
		// The same rule holds for an accordance's rule list: it is cached per object until
		// refresh().
		TLDRTrAccordance acc = new TLDRTrAccordance(new BigDecimal(550));
		List<TRSTrRuleList> rules = acc.getTrRuleList();
		RsdhConnection.init(offline());
		assertSame(rules, acc.getTrRuleList());
		acc.refresh();
		assertThrows(SQLException.class, acc::getTrRuleList);
	}

	@Test
	void sourceListIsReplacedOnEachCall() throws SQLException {
		TLDRSourceClass sc = new TLDRSourceClass(new BigDecimal(520));
		// Two calls on one source class return different list instances, so getSourceList builds a
		// new list on every call instead of caching it, unlike the accordance and rule lists.
		assertNotSame(sc.getSourceList(null), sc.getSourceList(null));
	}

	@Test
	void sourceIdsAreReadAgainAfterRefresh() throws SQLException {
		TLDRSource src = new TLDRSource(new BigDecimal(500));
		// getSourceClassId loads the source's ids. getLoadNodeId still answers after going
		// offline, so both ids come from that one read, and refresh() makes the next read fail.
		assertEquals(new BigDecimal(520), src.getSourceClassId());
		RsdhConnection.init(offline());
		assertEquals(new BigDecimal(510), src.getLoadNodeId());
		src.refresh();
		assertThrows(SQLException.class, src::getSourceClassId);
	}

	@Test
	void filterSetIsReadBack() throws SQLException {
		// setFilter writes through at once: a separate object for the same id reads the new value
		// back.
		new TLDRTrAccordance(new BigDecimal(550)).setFilter("AMOUNT > 100");
		assertEquals("AMOUNT > 100", new TLDRTrAccordance(new BigDecimal(550)).getFilter());
	}

	@Test
	void unknownIdFailsWithSQLException() {
		// Id 999 has no data, and each call is expected to fail with an SQLException, checked
		// through assertLoggedAndRethrown.
		assertLoggedAndRethrown(() -> new TLDRTableWH(new BigDecimal(999)).getConstraintList());
		assertLoggedAndRethrown(() -> new TLDRRegisteredFile(new BigDecimal(999)).getFileName());
	}
}
