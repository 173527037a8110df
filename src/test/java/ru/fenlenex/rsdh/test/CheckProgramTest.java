/*
 * Runs ObjTypesTest.main on a data file chosen through the rsdh.url property and checks that it
 * prints exactly three lines: a font name, a recurrence class name and a start date. System.out
 * and the property are restored in finally, and the property is cleared if it was unset before.
 */
package ru.fenlenex.rsdh.test;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class CheckProgramTest {

	@Test
	void mainPrintsCaptionFontRecurrenceClassAndStartDate() {
		PrintStream out = System.out;
		String url = System.getProperty("rsdh.url");
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setProperty("rsdh.url", "jdbc:dwh-standin:src/test/resources/CheckProgramTest.txt");
			System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
			ObjTypesTest.main(new String[0]);
		} finally {
			System.setOut(out);
			if (url == null) {
				System.clearProperty("rsdh.url");
			} else {
				System.setProperty("rsdh.url", url);
			}
		}
		assertEquals(String.join(System.lineSeparator(), "Garamond",
				"ru.fenlenex.rsdh.api.classes.objtypes.TRecWeekly", "2026-03-02 06:15:00.0", ""),
				printed.toString(StandardCharsets.UTF_8));
	}
}
