/*
 * Checks TSRPSysRep against the rows served through StandIn for this test's data file. It covers
 * object, column, subsystem and first-column query lists mapped row by row, stored files and the
 * HTML template and style written and read back, and failure on an unknown id. Before each test a
 * connection is opened and a new repository is fetched from ObjectsFactory. After each test the
 * connection is closed, so no cached list outlives a test. Subsystems stay cached on the
 * repository until refresh, while the object list is rebuilt on each call.
 */
package ru.fenlenex.rsdh.api.classes;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialClob;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.RsdhConnection;
import ru.fenlenex.rsdh.api.rs.TRSAnyTextList;
import ru.fenlenex.rsdh.api.rs.TRSObjectList;
import ru.fenlenex.rsdh.api.rs.TRSOraColumnList;
import ru.fenlenex.rsdh.api.rs.TRSSubsystemList;

class TSRPSysRepTest {

	private TSRPSysRep rep;

	@BeforeEach
	void connect() throws Exception {
		StandIn.connect("TSRPSysRepTest.txt");
		// The factory returns a general object, so this cast fails with ClassCastException if the
		// code pair maps to another class.
		rep = (TSRPSysRep) ObjectsFactory.getObjectByCode("TSRPSysRep", "SysRep");
	}

	@AfterEach
	void close() {
		RsdhConnection.closeConnection();
	}

	@Test
	void objectAndColumnListsMapFromRows() throws SQLException {
		List<TRSObjectList> objects = rep.getObjectList("TSRPObject", true, "%", null, null);
		// Rows come back in the order the data gives them. Only the first row is checked in full;
		// the second is checked only on the fields that differ.
		assertEquals(2, objects.size());
		TRSObjectList first = objects.get(0);
		assertEquals(new BigDecimal(21), first.getObjectId());
		assertEquals(new BigDecimal(5), first.getObjClassId());
		assertEquals("TSRPClass", first.getObjClassCode());
		assertEquals("Class", first.getObjClassName());
		assertEquals("CL1", first.getObjectCode());
		assertEquals("Class one", first.getObjectName());
		assertEquals(Timestamp.valueOf("2026-01-05 09:30:00"), first.getObjectCreated());
		assertEquals("ADMIN", first.getObjectCreator());
		assertTrue(first.isIsAssigned());
		assertEquals(new BigDecimal(22), objects.get(1).getObjectId());
		assertEquals("DM1", objects.get(1).getObjectCode());
		assertFalse(objects.get(1).isIsAssigned());

		List<TRSOraColumnList> columns = rep.getOraObjectColumnList("DWH", "SRP_OBJECT");
		assertEquals(2, columns.size());
		assertEquals("ID", columns.get(0).getOraColumnCode());
		assertEquals("NUMBER", columns.get(0).getOraColumnType());
		assertEquals("Key", columns.get(0).getOraColumnComment());
		assertEquals("NAME", columns.get(1).getOraColumnCode());
		assertEquals("VARCHAR2(100)", columns.get(1).getOraColumnType());
		// A missing column comment comes back as null, not as an empty string.
		assertNull(columns.get(1).getOraColumnComment());
	}

	@Test
	void subsystemListIsCachedUntilRefreshWhileObjectListIsReplacedOnEachCall() throws SQLException {
		List<TRSSubsystemList> subsystems = rep.getSubsystemList();
		assertEquals(2, subsystems.size());
		assertEquals(new BigDecimal(31), subsystems.get(0).getSSId());
		assertEquals("SYS", subsystems.get(0).getSSCode());
		assertEquals("System", subsystems.get(0).getSSName());
		assertEquals("Core", subsystems.get(0).getSSNote());
		assertEquals("1.0", subsystems.get(0).getVERSION());
		assertEquals("LDR", subsystems.get(1).getSSCode());
		assertNull(subsystems.get(1).getSSNote());
		assertEquals("2.1", subsystems.get(1).getVERSION());
		// A repeat call gives the very same list instance. Refresh drops it, so the next call
		// builds a new one.
		assertSame(subsystems, rep.getSubsystemList());
		rep.refresh();
		assertNotSame(subsystems, rep.getSubsystemList());

		List<TRSObjectList> objects = rep.getObjectList("TSRPObject", false, null, null, null);
		// Equal arguments still give a new list, so the object list is never taken from a cache.
		assertNotSame(objects, rep.getObjectList("TSRPObject", false, null, null, null));
	}

	@Test
	void execQueryGivesTheFirstColumnOfEachRow() throws SQLException {
		// Two columns are selected, yet each resulting row yields only the text of the first one.
		List<TRSAnyTextList> rows = rep.execQuery("select a, b from t where c = :1", "1", false);
		assertEquals(2, rows.size());
		assertEquals("first", rows.get(0).getText());
		assertEquals("second", rows.get(1).getText());
	}

	@Test
	void addStoredFileGivesNewIdsWhoseFilesHoldWhatWasPassed() throws SQLException {
		Timestamp created = Timestamp.valueOf("2026-03-01 12:00:00");
		Timestamp modified = Timestamp.valueOf("2026-03-02 13:00:00");
		BigDecimal a = rep.addStoredFile("text/plain", "Note A", "a.txt", created, modified,
				new SerialBlob("AAA".getBytes(StandardCharsets.UTF_8)), "/data/a");
		BigDecimal b = rep.addStoredFile("text/html", "Note B", "b.html", created, modified,
				new SerialBlob("BB".getBytes(StandardCharsets.UTF_8)), "/data/b");
		assertNotNull(a);
		// Each call makes its own stored file, so two adds with the same timestamps still get
		// different ids.
		assertNotEquals(a, b);
		TBCLStoredFile fileA = new TBCLStoredFile(a);
		assertEquals("a.txt", fileA.getFileName());
		assertEquals("/data/a", fileA.getFilePath());
		assertEquals("Note A", fileA.getNote());
		assertEquals("text/plain", fileA.getDataType());
		// Blob positions start at 1, so getBytes(1, 3) reads exactly the three bytes written and
		// gives back "AAA".
		assertEquals("AAA", new String(fileA.getData().getBytes(1, 3), StandardCharsets.UTF_8));
		// getBLOBData fills slot 0 of the array it is given instead of returning the blob.
		Blob[] data = {null};
		new TBCLStoredFile(b).getBLOBData(data);
		assertEquals("BB", new String(data[0].getBytes(1, (int) data[0].length()), StandardCharsets.UTF_8));
		assertEquals("b.html", new TBCLStoredFile(b).getFileName());
	}

	@Test
	void htmlTemplateAndStyleAreReadBackAfterModify() throws SQLException {
		Clob[] template = {null};
		rep.getHTMLTemplate(template);
		assertEquals("<html>$BODY$</html>", template[0].getSubString(1, (int) template[0].length()));
		rep.ModifyHTMLTemplate(new SerialClob("<html>new</html>".toCharArray()));
		rep.ModifyHTMLStyle(new SerialClob("body {}".toCharArray()));
		Clob[] style = {null};
		// The same array is filled again, so slot 0 now holds what the modify stored rather than
		// the first template.
		rep.getHTMLTemplate(template);
		rep.getHTMLStyle(style);
		assertEquals("<html>new</html>", template[0].getSubString(1, (int) template[0].length()));
		assertEquals("body {}", style[0].getSubString(1, (int) style[0].length()));
	}

	@Test
	void unknownIdFailsWithSQLException() {
		// Built directly with an id the data does not hold. Construction does not fail; each call
		// that reads through the connection does.
		TSRPSysRep missing = new TSRPSysRep(new BigDecimal(99));
		// Even the subsystem list throws, since nothing has been cached yet on this new object.
		assertThrows(SQLException.class, missing::getSubsystemList);
		assertThrows(SQLException.class, () -> missing.getObjectList("TSRPObject", false, null, null, null));
		assertThrows(SQLException.class, () -> missing.getHTMLTemplate(new Clob[1]));
	}
}
