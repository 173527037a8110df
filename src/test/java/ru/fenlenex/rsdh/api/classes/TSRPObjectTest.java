/*
 * Tests the shared base TSRPObject: code, name and note read per object id, their setters, the
 * alternative-name and accessed-method lists, and the rule that all of these are read once per
 * instance and again only after refresh(). Separate reader and writer instances on the same id
 * show that a setter changes the stored data while the other instance keeps its cached values
 * until it is refreshed. TSRPClass and TSRPDomain are checked the same way, with the writes made
 * through plain TSRPObject instances.
 */
package ru.fenlenex.rsdh.api.classes;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.fenlenex.rsdh.api.RsdhConnection;
import ru.fenlenex.rsdh.api.rs.TRSInterfaceMethodList;
import ru.fenlenex.rsdh.api.rs.TRSObjAlterNameList;

/**
 * TSRPObject through TSRPSystemObject, a subclass that adds nothing to it; TSRPClass and TSRPDomain,
 * which keep their own info, written through TSRPObject.
 */
class TSRPObjectTest {

	/**
	 * Id 10 is the object with full info and both lists, used by most tests here.
	 */
	private static final BigDecimal TEN = new BigDecimal(10);

	@BeforeEach
	void connect() throws Exception {
		StandIn.connect("TSRPObjectTest.txt");
	}

	@AfterEach
	void close() {
		RsdhConnection.closeConnection();
	}

	@Test
	void readsInfoAndSetNameIsReadBackAfterRefresh() throws SQLException {
		TSRPSystemObject ten = new TSRPSystemObject(TEN);
		TSRPSystemObject eleven = new TSRPSystemObject(new BigDecimal(11));
		assertEquals("Obj10", ten.getCode());
		assertEquals("Object ten", ten.getName());
		assertEquals("Note ten", ten.getNote());
		assertEquals("Obj11", eleven.getCode());
		assertEquals("Note eleven", eleven.getNote());
		// setName followed by refresh on the same instance reads the new name back, while the
		// instance for id 10 keeps its own name.
		eleven.setName("Renamed");
		eleven.refresh();
		assertEquals("Renamed", eleven.getName());
		assertEquals("Object ten", ten.getName());
	}

	@Test
	void infoIsReadOnceAndAgainOnlyAfterRefresh() throws SQLException {
		TSRPSystemObject reader = new TSRPSystemObject(TEN);
		TSRPSystemObject writer = new TSRPSystemObject(TEN);
		assertEquals("Obj10", reader.getCode());
		// The writes go through a second instance. reader already cached its info on the first
		// getCode, so its values stay the old ones until refresh.
		writer.setCode("New10");
		writer.setName("New name");
		writer.setNote("New note");
		assertEquals("Obj10", reader.getCode());
		assertEquals("Object ten", reader.getName());
		assertEquals("Note ten", reader.getNote());
		reader.refresh();
		assertEquals("New10", reader.getCode());
		assertEquals("New name", reader.getName());
		assertEquals("New note", reader.getNote());
	}

	@Test
	void classAndDomainInfoIsReadAgainOnlyAfterRefresh() throws SQLException {
		TSRPClass cls = new TSRPClass(new BigDecimal(12));
		TSRPDomain domain = new TSRPDomain(new BigDecimal(13));
		assertEquals("Class twelve", cls.getName());
		assertEquals("Domain thirteen", domain.getName());
		for (int id = 12; id <= 13; id++) {
			// The writers are plain TSRPObject for ids 12 and 13, so the base class setters must
			// reach the data that TSRPClass and TSRPDomain read through their own info.
			TSRPObject writer = new TSRPObject(new BigDecimal(id));
			writer.setCode("C" + id);
			writer.setName("N" + id);
			writer.setNote("T" + id);
		}
		// These are still the original values after the writes, because both subclasses cached
		// their info on the first getName call.
		assertEquals("Cls12", cls.getCode());
		assertEquals("Note thirteen", domain.getNote());
		cls.refresh();
		domain.refresh();
		assertEquals("C12", cls.getCode());
		assertEquals("N12", cls.getName());
		assertEquals("T12", cls.getNote());
		assertEquals("C13", domain.getCode());
		assertEquals("N13", domain.getName());
		assertEquals("T13", domain.getNote());
	}

	@Test
	void alterNamesAndAccessedMethodsMapFromRowsAndStayCachedUntilRefresh() throws SQLException {
		TSRPSystemObject ten = new TSRPSystemObject(TEN);
		List<TRSObjAlterNameList> names = ten.getAlterNameList();
		assertEquals(2, names.size());
		assertEquals(new BigDecimal(1), names.get(0).getAlterNameTypeId());
		assertEquals("EN", names.get(0).getAlterNameTypeCode());
		assertEquals("English", names.get(0).getAlterNameTypeName());
		assertEquals("Object ten", names.get(0).getObjAlterName());
		assertEquals(new BigDecimal(2), names.get(1).getAlterNameTypeId());
		assertEquals("O10", names.get(1).getObjAlterName());

		List<TRSInterfaceMethodList> methods = ten.getAccessedMethodsList();
		assertEquals(2, methods.size());
		assertEquals(new BigDecimal(100), methods.get(0).getInterfaceMethodId());
		assertEquals(new BigDecimal(200), methods.get(0).getMethodId());
		assertEquals("getName", methods.get(0).getMethodCode());
		assertEquals("Get name", methods.get(0).getMethodName());
		assertEquals(new BigDecimal(201), methods.get(1).getMethodId());
		assertEquals("Set name", methods.get(1).getMethodName());

		// Repeated calls return the same lists, and after refresh() each list is read anew as a
		// new instance.
		assertSame(names, ten.getAlterNameList());
		assertSame(methods, ten.getAccessedMethodsList());
		ten.refresh();
		assertNotSame(names, ten.getAlterNameList());
		assertNotSame(methods, ten.getAccessedMethodsList());
	}

	@Test
	void unknownIdFailsWithSQLException() {
		// Id 99 has no data, so getters, setters and list reads all throw SQLException, checked
		// here with plain assertThrows.
		TSRPSystemObject missing = new TSRPSystemObject(new BigDecimal(99));
		assertThrows(SQLException.class, missing::getName);
		assertThrows(SQLException.class, () -> missing.setName("x"));
		assertThrows(SQLException.class, missing::getAlterNameList);
	}
}
