/*
 * Tests the messaging objects: the TSRPSysMessaging system adds SMTP transports and address books
 * and lists transports and recipients, and a contact lists its addresses. Each new object is read
 * back through a fresh instance built from the returned id. The caching tests pin the contract
 * that info attributes, system lists and contact data stay as first read until refresh, even after
 * a modify call on the same object. The last test checks that calls on unknown ids fail with
 * SQLException.
 */
package ru.fenlenex.rsdh.api.classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static ru.fenlenex.rsdh.api.classes.StandIn.assertLoggedAndRethrown;
import static ru.fenlenex.rsdh.api.classes.StandIn.change;
import static ru.fenlenex.rsdh.api.classes.StandIn.n;
import static ru.fenlenex.rsdh.api.classes.StandIn.t;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.RsdhConnection;
import ru.fenlenex.rsdh.api.rs.TRSMSGAddressList;
import ru.fenlenex.rsdh.api.rs.TRSMSGRecipientList;
import ru.fenlenex.rsdh.api.rs.TRSMSGTransportList;

/** Messaging: TSRPSysMessaging, TMSGSMTPTransport, TMSGAddressBook and TMSGContact. */
class TSRPSysMessagingTest {

	/**
	 * Fetched again in connect before each test, so no cached state crosses from one test to
	 * another.
	 */
	private TSRPSysMessaging sys;

	@BeforeEach
	void connect() throws SQLException {
		StandIn.connect("TSRPSysMessagingTest.txt");
		sys = (TSRPSysMessaging) ObjectsFactory.getObjectByCode("TSRPSysMessaging", "SysMessaging");
	}

	@AfterEach
	void close() {
		RsdhConnection.closeConnection();
	}

	// --- the jobs

	@Test
	void objectInfoValues() throws SQLException {
		// Putting the values in two lists for one assertEquals reports every mismatched field at
		// once; the first four come from the web-application attributes and the rest from the
		// object's general info.
		assertEquals(List.of("apps.example", "8443", "rsdh", "DWH1", "SysMessaging", "Messaging", "mail and phone",
				t("2026-01-05 12:00:00"), "SYS", n(42)),
				List.of(sys.getAppServer(), sys.getAppServerPort(), sys.getWebApplication(), sys.getDBResource(),
						sys.getCode(), sys.getName(), sys.getNote(), sys.getCreated(), sys.getCreator(),
						sys.getInterfaceClassId()));
	}

	@Test
	void addSMTPTransportAndGetTransportList() throws SQLException {
		BigDecimal a = sys.addSMTPTransport("SMTP_A", "Mail A", "note A", "mailto:", "DWH", "PKG_SMTP", "A");
		BigDecimal b = sys.addSMTPTransport("SMTP_B", "Mail B", "note B", "smtp:", "DWH", "PKG_SMTP", "B");
		assertNotNull(a);
		// Two adds with different codes have to yield different ids.
		assertNotEquals(a, b);
		TMSGSMTPTransport ta = new TMSGSMTPTransport(a);
		TMSGSMTPTransport tb = new TMSGSMTPTransport(b);
		assertEquals(List.of("SMTP_A", "Mail A", "note A", "mailto:", "SMTP_B", "smtp:"),
				List.of(ta.getCode(), ta.getName(), ta.getNote(), ta.getPrefix(), tb.getCode(), tb.getPrefix()));
		// The stored prefix is changed outside the object, so ta keeps the old prefix until
		// refresh makes it read again.
		change(a, "p_Prefix", "smtps:");
		ta.refresh();
		assertEquals("smtps:", ta.getPrefix());

		// The list holds SMTP1 and SMS1 rather than the two transports just added, so the asserts
		// check the rows exactly as returned.
		List<TRSMSGTransportList> rows = sys.getTransportList();
		assertEquals(2, rows.size());
		TRSMSGTransportList r = rows.get(0);
		assertEquals(List.of(n(401), "SMTP1", "Mail", t("2026-01-06 07:00:00"), "ADMIN", "smtp:", true, true),
				List.of(r.getObjectId(), r.getObjectCode(), r.getObjectName(), r.getObjectCreated(), r.getObjectCreator(),
						r.getPrefix(), r.isIsActive(), r.isIsDefaultTransport()));
		r = rows.get(1);
		assertEquals(List.of(n(402), "SMS1", "sms:", true, false),
				List.of(r.getObjectId(), r.getObjectCode(), r.getPrefix(), r.isIsActive(), r.isIsDefaultTransport()));
	}

	@Test
	void addAddressBookAndGetRecipientList() throws SQLException {
		BigDecimal a = sys.addAddressBook("AB_A", "Book A", "note A");
		BigDecimal b = sys.addAddressBook("AB_B", "Book B", "note B");
		assertNotNull(a);
		assertNotEquals(a, b);
		TMSGAddressBook ba = new TMSGAddressBook(a);
		TMSGAddressBook bb = new TMSGAddressBook(b);
		assertEquals(List.of("AB_A", "Book A", "note A", "AB_B", "note B"),
				List.of(ba.getCode(), ba.getName(), ba.getNote(), bb.getCode(), bb.getNote()));

		// As with transports, these are the two rows returned, not the two address books just
		// added.
		List<TRSMSGRecipientList> rows = sys.getRecipientList();
		assertEquals(2, rows.size());
		TRSMSGRecipientList r = rows.get(0);
		assertEquals(List.of(n(500), n(71), "TMSGContact", "Contact", t("2026-01-08 09:00:00"), "ADMIN",
				t("2026-01-09 10:00:00"), "OPER", n(600), "AB_STAFF", "Staff", "IVANOV", "Ivanov I.", "chief",
				"ivanov@example.org", n(31), "IVANOV_U", "Ivan Ivanov"),
				List.of(r.getId(), r.getObjClassId(), r.getObjClassCode(), r.getObjClassName(), r.getCreated(),
						r.getCreator(), r.getLastModified(), r.getModifier(), r.getAddressBookId(), r.getAddressBookCode(),
						r.getAddressBookName(), r.getCode(), r.getName(), r.getNote(), r.getAddressString(), r.getUserId(),
						r.getSibUserCode(), r.getSibUserName()));
		r = rows.get(1);
		// The second row is an address list rather than a contact and has no linked user, so
		// getUserId is null.
		assertEquals(List.of(n(510), "TMSGAddressList", n(601), "ALL", "all@example.org"), List.of(r.getId(),
				r.getObjClassCode(), r.getAddressBookId(), r.getCode(), r.getAddressString()));
		assertNull(r.getUserId());
	}

	@Test
	void contactAddresses() throws SQLException {
		// Contact 500 is the same object as the first recipient row, with the same user 31 and
		// address.
		TMSGContact c = (TMSGContact) ObjectsFactory.createObjById("TMSGContact", n(500));
		List<TRSMSGAddressList> rows = c.getAddressList();
		assertEquals(2, rows.size());
		TRSMSGAddressList r = rows.get(0);
		assertEquals(List.of(n(501), "TMSGAddress", "Address", n(500), "SMTP1", "ivanov@example.org",
				t("2026-01-08 09:00:00"), "ADMIN", t("2026-01-09 10:00:00"), "OPER"),
				List.of(r.getAddressId(), r.getObjClassCode(), r.getObjClassName(), r.getContactId(), r.getProtocolCode(),
						r.getAddress(), r.getCreated(), r.getCreator(), r.getLastModified(), r.getModifier()));
		r = rows.get(1);
		// This row carries contact id 505 although the list belongs to contact 500, so the rows
		// are kept as returned rather than checked against the owner.
		assertEquals(List.of(n(502), "TMSGAddressX", n(505), "SMS1", "+70000000001", t("2026-01-11 12:00:00")),
				List.of(r.getAddressId(), r.getObjClassCode(), r.getContactId(), r.getProtocolCode(), r.getAddress(),
						r.getLastModified()));
	}

	// --- caching and refresh

	@Test
	void webAttributesAreCachedUntilRefresh() throws SQLException {
		assertEquals("apps.example", sys.getAppServer());
		// The modify call writes the new values but leaves the cached ones in place, so the
		// getters below still give the first read.
		sys.modifyWebAppAttrs("web.example", "80", "app2", "DWH2");
		assertEquals(List.of("apps.example", "8443"), List.of(sys.getAppServer(), sys.getAppServerPort()));
		sys.refresh();
		sys.getInterfaceClassId();
		assertEquals(List.of("web.example", "80", "app2", "DWH2"),
				List.of(sys.getAppServer(), sys.getAppServerPort(), sys.getWebApplication(), sys.getDBResource()));
	}

	@Test
	void systemListsAreCachedUntilRefresh() throws SQLException {
		List<TRSMSGTransportList> transports = sys.getTransportList();
		List<TRSMSGRecipientList> recipients = sys.getRecipientList();
		// Repeated calls hand back the same list objects, so every caller shares one list until
		// refresh.
		assertSame(transports, sys.getTransportList());
		assertSame(recipients, sys.getRecipientList());
		sys.refresh();
		assertNotSame(transports, sys.getTransportList());
		assertNotSame(recipients, sys.getRecipientList());
		// After refresh both lists are read again and still hold two rows each.
		assertEquals(List.of(2, 2), List.of(sys.getTransportList().size(), sys.getRecipientList().size()));
	}

	@Test
	void contactIsCachedUntilRefresh() throws SQLException {
		TMSGContact c = new TMSGContact(n(500));
		List<TRSMSGAddressList> addresses = c.getAddressList();
		assertSame(addresses, c.getAddressList());
		assertEquals(n(31), c.getSibUserId());
		// The linked user changes from 31 to 32, but getSibUserId keeps returning the cached 31
		// until refresh.
		c.ModifyContact(n(32));
		assertEquals(n(31), c.getSibUserId());
		c.refresh();
		assertEquals(n(32), c.getSibUserId());
		// refresh also drops the cached address list, so a new list object is read.
		assertNotSame(addresses, c.getAddressList());
	}

	// --- error paths

	@Test
	void unknownIdComesBackAsTheLoggedSQLException() {
		// Id 999 is unknown, so the first address read fails.
		TMSGContact c = new TMSGContact(n(999));
		assertLoggedAndRethrown(c::getAddressList);
		// A second call fails again, so a failed read leaves nothing cached for the next call.
		assertThrows(SQLException.class, c::getAddressList);
		TSRPSysMessaging missing = new TSRPSysMessaging(n(998));
		assertLoggedAndRethrown(missing::getAppServer);
		// Adding under an unknown system id fails in the same way as reading from one.
		assertLoggedAndRethrown(() -> missing.addAddressBook("A", "A", null));
	}
}
