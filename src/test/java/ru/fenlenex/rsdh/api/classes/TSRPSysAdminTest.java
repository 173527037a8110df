/*
 * Tests TSRPSysAdmin, reached by the code SysAdmin, and the TSIB security objects it creates and
 * lists: users, role groups and access rules. The add methods return the new object's id, and the
 * tests open that id as a TSIBUser, TSIBRoleGroup or TSIBAccessRule to read back what was passed.
 * Password, admin and audit settings come back through one-element arrays passed as
 * out-parameters, and each setting is written by a modify method and then read back. The user list
 * is cached until refresh(), while the role group list is read anew on each call.
 */
package ru.fenlenex.rsdh.api.classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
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
import ru.fenlenex.rsdh.api.rs.TRSAccessRuleList;
import ru.fenlenex.rsdh.api.rs.TRSRoleGroupList;
import ru.fenlenex.rsdh.api.rs.TRSUserList;

/** Job 8: administration and security (TSRPSysAdmin, TSIB*). */
class TSRPSysAdminTest {

	/**
	 * Set in connect before each test from the factory by code, so each test works on the object
	 * for its own fresh connection.
	 */
	private TSRPSysAdmin admin;

	@BeforeEach
	void connect() throws SQLException {
		StandIn.connect("TSRPSysAdminTest.txt");
		admin = (TSRPSysAdmin) ObjectsFactory.getObjectByCode("TSRPSysAdmin", "SysAdmin");
	}

	@AfterEach
	void close() {
		RsdhConnection.closeConnection();
	}

	@Test
	void usersAreAddedChangedListedAndDeleted() throws SQLException {
		// Two adds give distinct ids, and each id then opens its own user holding the name and
		// note that were given.
		BigDecimal first = admin.addUser("sidorov", "Sidorov S.", "new one");
		BigDecimal second = admin.addUser("kozlov", "Kozlov K.", "new two");
		assertNotEquals(first, second);
		assertEquals("Sidorov S.", new TSIBUser(first).getName());
		assertEquals("new one", new TSIBUser(first).getNote());
		assertEquals("Kozlov K.", new TSIBUser(second).getName());
		// Opening the first id through the factory gives the same note as direct construction
		// does.
		assertEquals("new one", ((TSIBUser) ObjectsFactory.createObjById("TSIBUser", first)).getNote());

		// The check goes through admin itself after refresh(), which makes it read name and note
		// anew.
		admin.modifyUser("ivanov", "Ivanov Ivan", "moved");
		admin.refresh();
		assertEquals("Ivanov Ivan", admin.getName());
		assertEquals("moved", admin.getNote());

		// There are two users, ivanov unassigned and petrov assigned, so both values of
		// isIsAssigned are mapped.
		List<TRSUserList> users = admin.getUserList();
		assertEquals(2, users.size());
		TRSUserList u = users.get(0);
		assertEquals(new BigDecimal(11), u.getId_user());
		assertEquals("ivanov", u.getUser_code());
		assertEquals("Ivanov I.", u.getUser_name());
		assertEquals("admin", u.getCreator());
		assertEquals(t("2026-01-10 09:00:00"), u.getCreated());
		assertFalse(u.isIsAssigned());
		u = users.get(1);
		assertEquals(new BigDecimal(12), u.getId_user());
		assertEquals("petrov", u.getUser_code());
		assertEquals("Petrov P.", u.getUser_name());
		assertEquals("root", u.getCreator());
		assertEquals(t("2026-01-11 10:30:00"), u.getCreated());
		assertTrue(u.isIsAssigned());

		// deleteUser only has to finish without an SQLException; nothing reads the list after it.
		admin.deleteUser("petrov");
	}

	@Test
	void roleGroupIsAddedAndGroupsListed() throws SQLException {
		BigDecimal id = admin.addRoleGroup("OPS", "Operations", "night shift");
		TSIBRoleGroup group = new TSIBRoleGroup(id);
		assertEquals("Operations", group.getName());
		assertEquals("night shift", group.getNote());

		// With true the list holds FIN and HR. HR's role data count is null and must stay null,
		// not become zero.
		List<TRSRoleGroupList> groups = admin.getRoleGroupList(true);
		assertEquals(2, groups.size());
		TRSRoleGroupList g = groups.get(0);
		assertEquals(new BigDecimal(21), g.getId_rolegroup());
		assertEquals("FIN", g.getRolegroup_code());
		assertEquals("Finance", g.getRolegroup_name());
		assertEquals("admin", g.getCreator());
		assertEquals(t("2026-02-01 08:00:00"), g.getCreated());
		assertEquals(new BigDecimal(3), g.getRoleDataCount());
		assertTrue(g.isIsAssigned());
		g = groups.get(1);
		assertEquals(new BigDecimal(22), g.getId_rolegroup());
		assertEquals("HR", g.getRolegroup_code());
		assertEquals("Staff", g.getRolegroup_name());
		assertEquals("root", g.getCreator());
		assertEquals(t("2026-02-02 09:00:00"), g.getCreated());
		assertNull(g.getRoleDataCount());
		assertFalse(g.isIsAssigned());
	}

	@Test
	void accessRuleIsAddedAndRulesListed() throws SQLException {
		// The new rule reads back code, name and note, event type 4, the two flags as true then
		// false, and access status 2; the string arguments in between are not read back.
		BigDecimal id = admin.addAccessRule("R9", "Rule nine", "checks", new BigDecimal(4), true, false,
				"TCLS", "RUN", "USR", "A,B", "M1,M2", new BigDecimal(2));
		TSIBAccessRule rule = new TSIBAccessRule(id);
		assertEquals("R9", rule.getCode());
		assertEquals("Rule nine", rule.getName());
		assertEquals("checks", rule.getNote());
		assertEquals(new BigDecimal(4), rule.getEventType());
		assertTrue(rule.isEventSubjectAlso());
		assertFalse(rule.isEventMethodAlso());
		assertEquals(new BigDecimal(2), rule.getAccessStatus());

		// The rule list holds R1 and R2 with opposite flag values, so each boolean column is seen
		// both true and false.
		List<TRSAccessRuleList> rules = admin.getAccessRuleList();
		assertEquals(2, rules.size());
		TRSAccessRuleList r = rules.get(0);
		assertEquals(new BigDecimal(31), r.getId());
		assertEquals("R1", r.getCode());
		assertEquals("Rule one", r.getName());
		assertEquals("n1", r.getNote());
		assertEquals(new BigDecimal(1), r.getEventType());
		assertTrue(r.isIsActive());
		assertFalse(r.isEventSubjectAlso());
		assertTrue(r.isEventMethodAlso());
		assertEquals(new BigDecimal(5), r.getAccessStatus());
		assertEquals(new BigDecimal(41), r.getEventFltClassId());
		assertEquals(new BigDecimal(42), r.getEventFltMethodId());
		assertEquals(new BigDecimal(43), r.getEventFltSubjectISSId());
		assertEquals(new BigDecimal(44), r.getObjClassId());
		assertEquals("TCLS", r.getObjClassCode());
		assertEquals("Class", r.getObjClassName());
		r = rules.get(1);
		assertEquals(new BigDecimal(32), r.getId());
		assertEquals("R2", r.getCode());
		assertFalse(r.isIsActive());
		assertTrue(r.isEventSubjectAlso());
		assertFalse(r.isEventMethodAlso());
		assertEquals(new BigDecimal(6), r.getAccessStatus());
		assertEquals(new BigDecimal(54), r.getObjClassId());
		assertEquals("TOBJ", r.getObjClassCode());
		assertEquals("Object", r.getObjClassName());
	}

	@Test
	void passwordAndAdminParamsFillTheirArrays() throws SQLException {
		// Each out-parameter is a one-element array that the call fills at index 0.
		BigDecimal[] minLength = new BigDecimal[1], reuseMax = new BigDecimal[1], reuseTime = new BigDecimal[1],
				attempts = new BigDecimal[1], lifeTime = new BigDecimal[1];
		// symbols starts as true, so the false read back shows that the call overwrote it rather
		// than leaving it untouched.
		boolean[] digits = new boolean[1], symbols = {true};
		admin.getPwdRequirements(minLength, digits, symbols, reuseMax, reuseTime, attempts, lifeTime);
		assertEquals(new BigDecimal(8), minLength[0]);
		assertTrue(digits[0]);
		assertFalse(symbols[0]);
		assertEquals(new BigDecimal(3), reuseMax[0]);
		assertEquals(new BigDecimal(90), reuseTime[0]);
		assertEquals(new BigDecimal(5), attempts[0]);
		assertEquals(new BigDecimal(30), lifeTime[0]);

		String[] main = new String[1], temp = new String[1], profile = new String[1];
		BigDecimal[] defRole = new BigDecimal[1];
		admin.getSysAdminParams(main, temp, profile, defRole);
		assertEquals("DWH_DATA", main[0]);
		assertEquals("DWH_TEMP", temp[0]);
		assertEquals("DEFAULT", profile[0]);
		assertEquals(new BigDecimal(77), defRole[0]);
	}

	@Test
	void userFromTheListShowsItsInfo() throws SQLException {
		List<TRSUserList> users = admin.getUserList();
		// getItem on each user row yields a TSIBUser whose own info agrees with the row; petrov is
		// locked and ivanov is not.
		TSIBUser ivanov = (TSIBUser) users.get(0).getItem();
		TSIBUser petrov = (TSIBUser) users.get(1).getItem();
		assertEquals("ivanov", ivanov.getCode());
		assertEquals("Ivanov I.", ivanov.getName());
		assertFalse(ivanov.isIsLocked());
		assertEquals("petrov", petrov.getCode());
		assertEquals("Petrov P.", petrov.getName());
		assertTrue(petrov.isIsLocked());
	}

	// --- rules the jobs rest on

	@Test
	void userListIsReadOnceUntilRefresh() throws SQLException {
		// The cached list survives losing the connection, refresh() drops it, and the next read
		// throws.
		List<TRSUserList> users = admin.getUserList();
		RsdhConnection.init(offline());
		assertSame(users, admin.getUserList());
		admin.refresh();
		assertThrows(SQLException.class, admin::getUserList);
	}

	@Test
	void roleGroupListIsReplacedOnEachCall() throws SQLException {
		// The role group list is rebuilt on every call, so even without refresh the offline
		// connection makes the next call throw.
		List<TRSRoleGroupList> groups = admin.getRoleGroupList(false);
		assertNotSame(groups, admin.getRoleGroupList(false));
		RsdhConnection.init(offline());
		assertThrows(SQLException.class, () -> admin.getRoleGroupList(false));
	}

	@Test
	void pwdRequirementsSetAreReadBack() throws SQLException {
		// Every value differs from those read in passwordAndAdminParamsFillTheirArrays (for
		// example, min length 12 instead of 8), so reading back an old value would fail.
		admin.modifyPwdRequirements(new BigDecimal(12), false, true, new BigDecimal(4), new BigDecimal(60),
				new BigDecimal(7), new BigDecimal(45));
		BigDecimal[] minLength = new BigDecimal[1], reuseMax = new BigDecimal[1], reuseTime = new BigDecimal[1],
				attempts = new BigDecimal[1], lifeTime = new BigDecimal[1];
		boolean[] digits = new boolean[1], symbols = new boolean[1];
		admin.getPwdRequirements(minLength, digits, symbols, reuseMax, reuseTime, attempts, lifeTime);
		assertEquals(new BigDecimal(12), minLength[0]);
		assertFalse(digits[0]);
		assertTrue(symbols[0]);
		assertEquals(new BigDecimal(4), reuseMax[0]);
		assertEquals(new BigDecimal(60), reuseTime[0]);
		assertEquals(new BigDecimal(7), attempts[0]);
		assertEquals(new BigDecimal(45), lifeTime[0]);
	}

	@Test
	void auditParamsSetAreReadBack() throws SQLException {
		// The read returns the flags in the order sys, grant, subject, object, logon, then app and
		// all, tracing true, false, true, false, true and then false, true. grant, object and app
		// start as true, so a false result shows each of them was written.
		admin.modifySysAuditParams(true, false, true, false, true);
		admin.modifyAppAuditParams(false, true);
		boolean[] sys = new boolean[1], grant = {true}, subject = new boolean[1], object = {true},
				logon = new boolean[1], app = {true}, all = new boolean[1];
		// The log name arrays are filled as well but are not checked.
		String[] appLog = new String[1], sysLog = new String[1];
		admin.getAuditParams(sys, grant, subject, object, logon, app, all, appLog, sysLog);
		assertTrue(sys[0]);
		assertFalse(grant[0]);
		assertTrue(subject[0]);
		assertFalse(object[0]);
		assertTrue(logon[0]);
		assertFalse(app[0]);
		assertTrue(all[0]);
	}

	@Test
	void unknownAdminIdFailsWithSQLException() {
		// Id 999 has no admin data, so the list read, the add and a user read all fail the same
		// way.
		TSRPSysAdmin missing = new TSRPSysAdmin(new BigDecimal(999));
		assertLoggedAndRethrown(missing::getUserList);
		assertLoggedAndRethrown(() -> missing.addUser("x", "X", null));
		assertLoggedAndRethrown(() -> new TSIBUser(new BigDecimal(999)).getName());
	}
}
