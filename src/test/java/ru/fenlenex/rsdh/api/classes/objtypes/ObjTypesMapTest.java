/*
 * Checks that object-type values come back as the Java classes listed in ObjTypesMap. It covers a
 * task's recurrence returned as its subtype with its fields, and the publish system's default
 * graph parameters filling their one-element arrays. It also checks that every map key equals its
 * class's SQL type name. The connection is opened directly through the driver URL, on this test's
 * own data file.
 */
package ru.fenlenex.rsdh.api.classes.objtypes;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.sql.DriverManager;
import java.sql.SQLData;
import java.sql.Timestamp;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.RsdhConnection;
import ru.fenlenex.rsdh.api.classes.TQUETask;
import ru.fenlenex.rsdh.api.classes.TSRPSysPublish;

class ObjTypesMapTest {

	@BeforeEach
	void connect() throws Exception {
		// The URL is the driver's prefix followed by the data file path; the file is read again on
		// each connect.
		RsdhConnection.init(DriverManager.getConnection("jdbc:dwh-standin:src/test/resources/ObjTypesMapTest.txt"));
	}

	@AfterEach
	void close() {
		RsdhConnection.closeConnection();
	}

	/**
	 * Reads the recurrence of the task with this id. The driver builds the mapped SQLData class
	 * only when the connection's type map holds the value's type name; otherwise it returns the
	 * raw TypeValue, which would fail the instance checks below.
	 */
	private static TRecurrence recurrenceOf(int id) throws Exception {
		return ((TQUETask) ObjectsFactory.createObjById("TQUETask", new BigDecimal(id))).getRecurrence();
	}

	@Test
	void recurrenceComesBackAsItsSubtypeWithItsFields() throws Exception {
		TRecDaily daily = assertInstanceOf(TRecDaily.class, recurrenceOf(2));
		assertEquals(Timestamp.valueOf("2026-01-31 10:00:00"), daily.startDate);
		// A null attribute read through readTimestamp comes back as null.
		assertNull(daily.endDate);
		assertEquals(new BigDecimal(30), daily.endAfter);
		assertEquals(new BigDecimal(2), daily.repeatDay);

		TRecMonthly2 monthly = assertInstanceOf(TRecMonthly2.class, recurrenceOf(3));
		assertEquals(Timestamp.valueOf("2026-02-01 08:00:00"), monthly.startDate);
		assertEquals(Timestamp.valueOf("2026-12-31 23:00:00"), monthly.endDate);
		assertNull(monthly.endAfter);
		assertEquals(new BigDecimal(4), monthly.repeatMonth);
		// The twelve month attributes should read 1 to 12 in order, so an attribute read out of
		// place is reported under its m label.
		BigDecimal[] months = {monthly.m1, monthly.m2, monthly.m3, monthly.m4, monthly.m5, monthly.m6,
				monthly.m7, monthly.m8, monthly.m9, monthly.m10, monthly.m11, monthly.m12};
		for (int m = 1; m <= 12; m++) {
			assertEquals(new BigDecimal(m), months[m - 1], "m" + m);
		}
		assertEquals(new BigDecimal(5), monthly.dayOrder);
		assertEquals(new BigDecimal(13), monthly.weekDayExt);
	}

	@Test
	void defGraphParamsFillFlagsFontsWithColoursAndMarksType() throws Exception {
		TSRPSysPublish publish = (TSRPSysPublish) ObjectsFactory.getObjectByCode("TSRPSysPublish", "SysPublish");
		// One-element arrays serve as out parameters; each flag starts opposite to its expected
		// value, so a flag left untouched fails.
		boolean[] graph3D = {false}, showLegend = {true}, showMarks = {false};
		TGUIFont[] caption = {null}, legend = {null}, marks = {null}, vAxe = {null}, hAxe = {null};
		BigDecimal[] marksType = {null};
		publish.getDefGraphParams(graph3D, showLegend, showMarks, caption, legend, marks, vAxe, hAxe, marksType);
		assertTrue(graph3D[0]);
		assertFalse(showLegend[0]);
		assertTrue(showMarks[0]);
		assertFont(caption[0], "Arial", 14, 1, 0, 0, 0, 0, 128);
		assertFont(legend[0], "Tahoma", 10, 0, 1, 0, 1, 2, 3);
		assertFont(marks[0], "Courier", 8, 0, 0, 1, 64, 65, 66);
		assertFont(vAxe[0], "Verdana", 9, 1, 1, 0, 255, 0, 0);
		assertFont(hAxe[0], "Georgia", 11, 0, 1, 1, 0, 128, 0);
		assertEquals(new BigDecimal(3), marksType[0]);
	}

	/**
	 * Compares the font name, then v in order with size, bold, italic, underline and colour red,
	 * green, blue. For example, caption's 14, 1, 0, 0, 0, 0, 128 means size 14, bold, neither
	 * italic nor underlined, colour 0, 0, 128.
	 */
	private static void assertFont(TGUIFont f, String name, int... v) {
		assertEquals(name, f.fontName);
		BigDecimal[] got = {f.fontSize, f.bold, f.italic, f.underline, f.fontColor.red, f.fontColor.green,
				f.fontColor.blue};
		for (int i = 0; i < v.length; i++) {
			assertEquals(new BigDecimal(v[i]), got[i], name + " value " + i);
		}
	}

	@Test
	void eachMapKeyIsItsClassesSqlTypeName() throws Exception {
		// Each class is built through its public no-argument constructor, as the driver also does
		// for SQLData values, and its SQL type name must equal its key; the map holds twelve
		// entries.
		for (Map.Entry<String, Class<?>> e : ObjTypesMap.getInstance().entrySet()) {
			SQLData data = (SQLData) e.getValue().getConstructor().newInstance();
			assertEquals(e.getKey(), data.getSQLTypeName());
		}
		assertEquals(12, ObjTypesMap.getInstance().size());
	}
}
