/*
 * Checks that a map-like XmlMessage comes back equal after toString and parseMessage, keeping
 * non-ASCII text, XML special characters and a null value as a present key. Whitespace between
 * elements must add no parameters. A document with a DOCTYPE must parse to an empty message rather
 * than expanding its entity into a value.
 */
package ru.fenlenex.rsdh.api;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class XmlMessageTest {

	@Test
	void severalParametersRoundTrip() {
		XmlMessage message = new XmlMessage();
		message.put("testString", "Тестовый параметр");
		message.put("number", "3454435");
		message.put("markup", "a < b & \"c\"");
		// A null value must still round-trip as a present key, which containsKey checks below.
		message.put("empty", null);
		XmlMessage parsed = XmlMessage.parseMessage(message.toString());
		assertEquals(message, parsed);
		assertEquals("Тестовый параметр", parsed.get("testString"));
		assertEquals("a < b & \"c\"", parsed.get("markup"));
		assertTrue(parsed.containsKey("empty"));
	}

	@Test
	void indentedMessageHoldsOnlyItsParameters() {
		String xml = "<ROW>\n  <TPARAM><NAME>a</NAME><VALUE>x</VALUE></TPARAM>\n"
				+ "  <TPARAM><NAME>b</NAME><VALUE>y</VALUE></TPARAM>\n</ROW>";
		// The newlines and indentation between elements must not become extra parameters, so the
		// key set is exactly a and b.
		assertEquals(java.util.Set.of("a", "b"), XmlMessage.parseMessage(xml).keySet());
	}

	@Test
	void documentWithDoctypeGivesEmptyMessage() {
		String xml = "<?xml version=\"1.0\"?><!DOCTYPE ROW [<!ENTITY x \"secret\">]>"
				+ "<ROW><TPARAM><NAME>a</NAME><VALUE>&x;</VALUE></TPARAM></ROW>";
		assertTrue(XmlMessage.parseMessage(xml).isEmpty());
	}
}
