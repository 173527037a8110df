/*
 * Tests the publishing objects: default graph settings held by TSRPSysPublish, graph templates
 * with their fonts and series, report templates that return data cursors, reports, and publication
 * parameter values. Values passed to add and modify calls are read back through fresh objects or a
 * second get call. The caching tests show that template info, series lists and parameter values
 * hold until refresh. The last test checks that calls on unknown ids fail without leaving
 * statements open.
 */
package ru.fenlenex.rsdh.api.classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.fenlenex.rsdh.api.classes.StandIn.assertLoggedAndRethrown;
import static ru.fenlenex.rsdh.api.classes.StandIn.n;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.RsdhConnection;
import ru.fenlenex.rsdh.api.classes.objtypes.TGUIColor;
import ru.fenlenex.rsdh.api.classes.objtypes.TGUIFont;
import ru.fenlenex.rsdh.api.rs.TRSGraphSeriesList;
import ru.fenlenex.rsdh.api.rs.TRSUserObjectParamLink;

/** Publishing: TSRPSysPublish, TPUBGraphTemplate, TPUBReport and TPUBPublication. */
class TSRPSysPublishTest {

	private TSRPSysPublish sys;

	@BeforeEach
	void connect() throws SQLException {
		StandIn.connect("TSRPSysPublishTest.txt");
		sys = (TSRPSysPublish) ObjectsFactory.getObjectByCode("TSRPSysPublish", "SysPublish");
	}

	@AfterEach
	void close() {
		RsdhConnection.closeConnection();
	}

	/**
	 * Sets only the name, size and an empty color, which is enough for the tests to tell fonts
	 * apart by name.
	 */
	private static TGUIFont font(String name, long size) {
		TGUIFont f = new TGUIFont();
		f.fontName = name;
		f.fontSize = n(size);
		f.fontColor = new TGUIColor();
		return f;
	}

	/** Reads the nine defaults into a list: three flags, five font names, the marks type. */
	private List<Object> defaults() throws SQLException {
		// One-element arrays serve as output parameters; getDefGraphParams writes each value into
		// element 0.
		boolean[] g3 = {false}, legend = {false}, marks = {false};
		TGUIFont[] fc = {null}, fl = {null}, fm = {null}, fv = {null}, fh = {null};
		BigDecimal[] type = {null};
		sys.getDefGraphParams(g3, legend, marks, fc, fl, fm, fv, fh, type);
		// Only font names are compared; the sizes and colors of the default fonts are not checked.
		return List.of(g3[0], legend[0], marks[0], fc[0].fontName, fl[0].fontName, fm[0].fontName,
				fv[0].fontName, fh[0].fontName, type[0]);
	}

	// --- the jobs

	@Test
	void modifyDefGraphParamsThenGetDefGraphParams() throws SQLException {
		// The defaults are read before the modify call, so the second read shows that the new
		// values replaced them.
		assertEquals(List.of(true, true, false, "Arial", "Tahoma", "Courier", "Verdana", "Times", n(2)), defaults());
		sys.modifyDefGraphParams(true, false, true, font("Cap", 1), font("Leg", 2), font("Mrk", 3), font("VAx", 4),
				font("HAx", 5), n(7));
		assertEquals(List.of(true, false, true, "Cap", "Leg", "Mrk", "VAx", "HAx", n(7)), defaults());
	}

	@Test
	void addGraphTemplateWithFontsIsReadBackAsTheTemplateInfo() throws SQLException {
		TGUIFont[] a = {font("A1", 1), font("A2", 2), font("A3", 3), font("A4", 4), font("A5", 5)};
		TGUIFont[] b = {font("B1", 6), font("B2", 7), font("B3", 8), font("B4", 9), font("B5", 10)};
		// The two templates use distinct fonts and opposite flags, so a value mixed up between
		// them would show.
		BigDecimal idA = sys.addGraphTemplate("GT_A", "Graph A", "note A", true, true, false, a[0], a[1], a[2],
				"Amount", "Month", false, true, a[3], a[4], n(3), n(6));
		BigDecimal idB = sys.addGraphTemplate("GT_B", "Graph B", "note B", false, false, true, b[0], b[1], b[2],
				"Count", "Day", true, true, b[3], b[4], n(8), n(9));
		assertNotNull(idA);
		assertNotEquals(idA, idB);
		TPUBGraphTemplate ta = new TPUBGraphTemplate(idA);
		TPUBGraphTemplate tb = new TPUBGraphTemplate(idB);
		assertEquals(List.of("GT_A", "Graph A", "note A", true, true, false, "Amount", "Month", false, true, n(3), n(6)),
				List.of(ta.getCode(), ta.getName(), ta.getNote(), ta.isGUI3D(), ta.isGUIShowLegend(), ta.isGUIShowMarks(),
						ta.getVAxeCaption(), ta.getHAxeCaption(), ta.isVAxeIsDate(), ta.isHAxeIsDate(),
						ta.getDefSeriesType(), ta.getMarksType()));
		assertEquals(List.of("GT_B", false, false, true, "Count", "Day", true, true, n(8), n(9)),
				List.of(tb.getCode(), tb.isGUI3D(), tb.isGUIShowLegend(), tb.isGUIShowMarks(), tb.getVAxeCaption(),
						tb.getHAxeCaption(), tb.isVAxeIsDate(), tb.isHAxeIsDate(), tb.getDefSeriesType(), tb.getMarksType()));
		// Each returned font is compared with the font passed in at the same position, using
		// equals.
		assertEquals(List.of(a), List.of(ta.getGUIFontCaption(), ta.getGUIFontLegend(), ta.getGUIFontMarks(),
				ta.getGUIFontVAxe(), ta.getGUIFontHAxe()));
		assertEquals(List.of(b), List.of(tb.getGUIFontCaption(), tb.getGUIFontLegend(), tb.getGUIFontMarks(),
				tb.getGUIFontVAxe(), tb.getGUIFontHAxe()));
	}

	@Test
	void graphTemplateInfoAndSeriesList() throws SQLException {
		TPUBGraphTemplate t = (TPUBGraphTemplate) ObjectsFactory.createObjById("TPUBGraphTemplate", n(200));
		assertEquals(List.of("GT_SALES", true, false, true, false, true, n(4), n(5)),
				List.of(t.getCode(), t.isGUI3D(), t.isGUIShowLegend(), t.isGUIShowMarks(), t.isVAxeIsDate(),
						t.isHAxeIsDate(), t.getDefSeriesType(), t.getMarksType()));
		TGUIFont caption = t.getGUIFontCaption();
		// The caption font read from template 200 has size 12 and a color whose blue part is 9.
		assertEquals(List.of("Arial", n(12), n(9)), List.of(caption.fontName, caption.fontSize, caption.fontColor.blue));

		List<TRSGraphSeriesList> rows = t.getGraphSeriesList();
		assertEquals(2, rows.size());
		TRSGraphSeriesList r = rows.get(0);
		assertEquals(List.of(n(201), n(1), "S_REV", "Revenue", n(10), n(301), "TBCLSQLQuery", "SQL query", "DS_REV",
				"Revenue set", n(401), "AMT", "Amount", n(402), "MON", "Month", n(403), "REG", "Region", n(255), n(200)),
				List.of(r.getSeriesId(), r.getOrderNum(), r.getSeriesCode(), r.getSeriesName(), r.getSeriesType(),
						r.getDataSetId(), r.getDataSetClassCode(), r.getDataSetClassName(), r.getDataSetCode(),
						r.getDataSetName(), r.getVAxeColId(), r.getVAxeColCode(), r.getVAxeColName(), r.getHAxeColId(),
						r.getHAxeColCode(), r.getHAxeColName(), r.getSpreadColumnId(), r.getSpreadColumnCode(),
						r.getSpreadColumnName(), r.getColor(), r.getGraphTemplateId()));
		r = rows.get(1);
		assertEquals(List.of(n(202), n(2), "S_COST", "Cost", n(11), "DS_COST", n(412), "DAY", n(65280)),
				List.of(r.getSeriesId(), r.getOrderNum(), r.getSeriesCode(), r.getSeriesName(), r.getSeriesType(),
						r.getDataSetCode(), r.getHAxeColId(), r.getHAxeColCode(), r.getColor()));
		// The second series has no spread column, so its id is null.
		assertEquals(null, r.getSpreadColumnId());
	}

	@Test
	void reportTemplateGivesItsDataRows() throws SQLException {
		TPUBReportTemplate t = new TPUBReportTemplate(n(210));
		// Fills the cached data-source list before the cursor is opened.
		t.getRepDataSourceList();
		ResultSet[] data = new ResultSet[1];
		// The cursor comes back in element 0 of data; the test reads it to the end and closes it
		// itself.
		t.getData("DS_SALES", null, null, "1", data, null, false);
		// A cached getter called while the cursor is read leaves the cursor open.
		t.getRepDataSourceList();
		// The cursor holds two rows: "north" in column 1 of the first row and 80 in column 2 of
		// the second, and then next returns false.
		assertTrue(data[0].next());
		assertEquals("north", data[0].getString(1));
		assertTrue(data[0].next());
		assertEquals(n(80), data[0].getBigDecimal(2));
		assertFalse(data[0].next());
		data[0].close();
	}

	@Test
	void addReportIsReadBackAsTheReportInfo() throws SQLException {
		Timestamp from = Timestamp.valueOf("2026-01-01 00:00:00");
		Timestamp to = Timestamp.valueOf("2026-03-31 00:00:00");
		BigDecimal idA = sys.addReport("R_A", "RT_A", "Report A", "note A", n(2), from, to, n(3), true, false);
		// The second report swaps from and to, so the dates have to come back exactly as passed,
		// with no reordering.
		BigDecimal idB = sys.addReport("R_B", "RT_B", "Report B", "note B", n(5), to, from, n(6), false, true);
		assertNotNull(idA);
		assertNotEquals(idA, idB);
		TPUBReport a = new TPUBReport(idA);
		TPUBReport b = new TPUBReport(idB);
		assertEquals(List.of("Report A", "note A", n(2), from, to, n(3)),
				List.of(a.getName(), a.getNote(), a.getPeriodType(), a.getDateFrom(), a.getDateTo(), a.getTypeRepGen()));
		assertEquals(List.of("Report B", n(5), to, from, n(6)),
				List.of(b.getName(), b.getPeriodType(), b.getDateFrom(), b.getDateTo(), b.getTypeRepGen()));
	}

	@Test
	void publicationParamValues() throws SQLException {
		TPUBPublication p = (TPUBPublication) ObjectsFactory.createObjById("TPUBPublication", n(300));
		List<TRSUserObjectParamLink> rows = p.getPubParamValueList();
		assertEquals(2, rows.size());
		TRSUserObjectParamLink r = rows.get(0);
		// The first parameter value is marked as the default and the second is not.
		assertEquals(List.of(n(501), "TPUBPublicationParam", "P_DATE", "Report date", n(601), "T_DATE", "Template date",
				"2026-01-31", true),
				List.of(r.getUserObjectParamId(), r.getUserObjectParamClassCode(), r.getUserObjectParamCode(),
						r.getUserObjectParamName(), r.getLinkedParamId(), r.getLinkedParamCode(), r.getLinkedParamName(),
						r.getUserObjectParamValue(), r.isUserObjectParamDefault()));
		r = rows.get(1);
		assertEquals(List.of(n(502), "P_REGION", n(602), "North", false), List.of(r.getUserObjectParamId(),
				r.getUserObjectParamCode(), r.getLinkedParamId(), r.getUserObjectParamValue(), r.isUserObjectParamDefault()));
	}

	// --- caching and refresh

	@Test
	void graphTemplateInfoIsCachedUntilRefresh() throws SQLException {
		TPUBGraphTemplate t = new TPUBGraphTemplate(n(200));
		TGUIFont caption = t.getGUIFontCaption();
		TGUIFont other = font("Other", 20);
		// The modify call passes a new caption font, nulls for the other four fonts and new flags.
		t.modifyGraphTemplate("GT_NEW", "New", "new note", false, true, false, other, null, null, "V", "H", true, false,
				null, null, n(1), n(2));
		// The caption read before the modify and the 3D flag are unchanged, because modify does
		// not refresh the cached info.
		assertSame(caption, t.getGUIFontCaption());
		assertTrue(t.isGUI3D());
		t.refresh();
		t.getInterfaceClassId();
		// After refresh the caption is the very font object that was handed to
		// modifyGraphTemplate.
		assertSame(other, t.getGUIFontCaption());
		assertEquals(List.of("GT_NEW", false, true, n(1)), List.of(t.getCode(), t.isGUI3D(), t.isGUIShowLegend(),
				t.getDefSeriesType()));
	}

	@Test
	void seriesListIsCachedUntilRefresh() throws SQLException {
		TPUBGraphTemplate t = new TPUBGraphTemplate(n(200));
		List<TRSGraphSeriesList> first = t.getGraphSeriesList();
		assertSame(first, t.getGraphSeriesList());
		t.refresh();
		List<TRSGraphSeriesList> again = t.getGraphSeriesList();
		// refresh makes the series list be read again into a new list that still holds two rows.
		assertNotSame(first, again);
		assertEquals(2, again.size());
	}

	@Test
	void paramValuesAreCachedUntilRefresh() throws SQLException {
		TPUBPublication p = new TPUBPublication(n(300));
		List<TRSUserObjectParamLink> first = p.getPubParamValueList();
		assertSame(first, p.getPubParamValueList());
		p.refresh();
		assertNotSame(first, p.getPubParamValueList());
		assertEquals(2, p.getPubParamValueList().size());
	}

	// --- error paths

	@Test
	void unknownIdComesBackAsTheLoggedSQLException() throws SQLException {
		// The list returned here is expected to be empty at the end, so each failing call below
		// must close the statements it opened.
		List<Object> open = StandIn.connectKeepingOpenStatements("TSRPSysPublishTest.txt");
		TPUBGraphTemplate t = new TPUBGraphTemplate(n(999));
		assertLoggedAndRethrown(t::getGraphSeriesList);
		// A repeated call fails again instead of returning a cached list.
		assertThrows(SQLException.class, t::getGraphSeriesList);
		// The four-argument form of getData also fails for the unknown template.
		assertLoggedAndRethrown(() -> t.getData("S1", null, null, new ResultSet[1]));
		TSRPSysPublish missing = new TSRPSysPublish(n(998));
		assertLoggedAndRethrown(() -> missing.addReport("R", "RT", "n", "n", n(1), null, null, n(1), false, false));
		assertEquals(List.of(), open);
	}
}
