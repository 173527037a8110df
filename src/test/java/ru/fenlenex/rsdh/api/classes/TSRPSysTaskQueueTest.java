/*
 * Drives TSRPSysTaskQueue and the task, script and activation-filter objects it creates, against
 * rows served through StandIn for this test's data file. Adding tests pass values in and read them
 * back through a new TQUETask, TQUEScript or TQUETAFilter built from the returned id. Listing
 * tests check each mapped column of two rows. The rule tests switch to
 * RsdhConnection.init(offline()), after which a call that queries throws. This shows which lists
 * are cached on the queue until refresh and which are fetched on every call.
 */
package ru.fenlenex.rsdh.api.classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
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
import ru.fenlenex.rsdh.api.classes.objtypes.TRecDaily;
import ru.fenlenex.rsdh.api.classes.objtypes.TRecWeekly;
import ru.fenlenex.rsdh.api.rs.TRSTAFilterList;
import ru.fenlenex.rsdh.api.rs.TRSTaskActivationList;
import ru.fenlenex.rsdh.api.rs.TRSTaskList;

/** Job 12: the task queue (TSRPSysTaskQueue, TQUE*). */
class TSRPSysTaskQueueTest {

	/**
	 * Fetched anew before each test, so a list cached by one test is never seen by another.
	 */
	private TSRPSysTaskQueue queue;

	@BeforeEach
	void connect() throws SQLException {
		StandIn.connect("TSRPSysTaskQueueTest.txt");
		// The cast fails with ClassCastException if the factory maps this code pair to another
		// class.
		queue = (TSRPSysTaskQueue) ObjectsFactory.getObjectByCode("TSRPSysTaskQueue", "SysTaskQueue");
	}

	@AfterEach
	void close() {
		RsdhConnection.closeConnection();
	}

	@Test
	void taskWithRecurrenceIsAdded() throws SQLException {
		TRecDaily daily = new TRecDaily();
		daily.startDate = t("2026-06-01 02:00:00");
		daily.endAfter = new BigDecimal(10);
		daily.repeatDay = new BigDecimal(2);
		// The first task is periodic, with the daily recurrence and an explicit next activation.
		// Its last three flags, false, true, false, read back in that order as cascade-in-closure,
		// one-inactive-act-only and parallel execution.
		BigDecimal first = queue.addTask("T1", "Daily copy", "copies", new BigDecimal(3), true, daily, new BigDecimal(1),
				true, t("2026-06-01 02:00:00"), "610", false, true, false);
		// The second task has no note, recurrence, cascade or next moment. Its flags true, false,
		// true read back with cascade-in-closure and parallel execution both true.
		BigDecimal second = queue.addTask("T2", "Manual", null, new BigDecimal(7), false, null, null, false, null, null,
				true, false, true);
		// Each add yields its own id, so the two tasks do not share one.
		assertNotEquals(first, second);

		TQUETask task = new TQUETask(first);
		assertEquals("Daily copy", task.getName());
		assertEquals(new BigDecimal(3), task.getPriority());
		assertTrue(task.isIsPeriodical());
		// assertInstanceOf both checks and returns the cast recurrence, so the test can confirm
		// the same subtype came back with the fields that were set.
		TRecDaily rec = assertInstanceOf(TRecDaily.class, task.getRecurrence());
		assertEquals(t("2026-06-01 02:00:00"), rec.startDate);
		assertEquals(new BigDecimal(10), rec.endAfter);
		assertEquals(new BigDecimal(2), rec.repeatDay);
		assertEquals(new BigDecimal(1), task.getCascade());
		assertTrue(task.isIsActive());
		assertEquals(t("2026-06-01 02:00:00"), task.getNextActivationMoment());
		assertFalse(task.isCascadeInAMClosure());
		assertTrue(task.isOneInactiveActOnly());
		assertFalse(task.isParalelActExec());

		task = new TQUETask(second);
		assertEquals(new BigDecimal(7), task.getPriority());
		assertFalse(task.isIsPeriodical());
		// A task added with a null recurrence reads back null rather than an empty recurrence
		// object.
		assertNull(task.getRecurrence());
		assertTrue(task.isCascadeInAMClosure());
		assertTrue(task.isParalelActExec());
	}

	@Test
	void tasksAreListed() throws SQLException {
		List<TRSTaskList> tasks = queue.getTaskList(false, null, null, false, null, null);
		assertEquals(2, tasks.size());
		// Naming the row t does not hide the imported method t, because Java keeps variable and
		// method names apart, so t(...) below still calls the helper.
		TRSTaskList t = tasks.get(0);
		assertEquals(new BigDecimal(610), t.getTaskId());
		assertEquals("NIGHT", t.getTaskCode());
		assertEquals("Nightly load", t.getTaskName());
		assertEquals(new BigDecimal(5), t.getTaskPriority());
		assertTrue(t.isTaskIsPeriodical());
		assertEquals(new BigDecimal(2), t.getRecurrenceType());
		assertEquals("every day", t.getRecurrenceDesc());
		assertEquals(new BigDecimal(0), t.getTaskCascade());
		assertTrue(t.isTaskCascadeInAMClosure());
		assertTrue(t.isTaskIsActive());
		assertEquals(t("2026-05-02 01:00:00"), t.getTaskNextActivationMoment());
		assertFalse(t.isTaskOneInactiveActOnly());
		assertTrue(t.isTaskParalelActExec());
		assertEquals("main", t.getTaskNote());
		assertEquals(t("2026-01-01 09:00:00"), t.getTaskCreated());
		assertEquals("admin", t.getTaskCreator());
		assertTrue(t.isIsAssigned());
		t = tasks.get(1);
		assertEquals(new BigDecimal(611), t.getTaskId());
		assertEquals("ONCE", t.getTaskCode());
		assertFalse(t.isTaskIsPeriodical());
		// A non-periodical task has no recurrence type at all: null, not zero.
		assertNull(t.getRecurrenceType());
		assertFalse(t.isTaskCascadeInAMClosure());
		assertFalse(t.isTaskIsActive());
		assertTrue(t.isTaskOneInactiveActOnly());
		assertFalse(t.isTaskParalelActExec());
		assertEquals("root", t.getTaskCreator());
		assertFalse(t.isIsAssigned());
	}

	@Test
	void scriptIsAdded() throws SQLException {
		BigDecimal first = queue.addScript("S1", "Cleanup", "weekly", new BigDecimal(2), t("2026-01-01 00:00:00"),
				t("2026-06-30 00:00:00"));
		// The second script passes null for its note and both dates and still gets an id.
		BigDecimal second = queue.addScript("S2", "Reindex", null, new BigDecimal(4), null, null);
		TQUEScript script = new TQUEScript(first);
		assertEquals("S1", script.getCode());
		assertEquals("Cleanup", script.getName());
		assertEquals("weekly", script.getNote());
		assertEquals(new BigDecimal(2), script.getPeriodType());
		assertEquals(t("2026-01-01 00:00:00"), script.getDateFrom());
		assertEquals(t("2026-06-30 00:00:00"), script.getDateTo());
		script = new TQUEScript(second);
		assertEquals("Reindex", script.getName());
		assertEquals(new BigDecimal(4), script.getPeriodType());
	}

	@Test
	void activationsAreListed() throws SQLException {
		// Activation rows come back with their task's id, code and name joined in.
		List<TRSTaskActivationList> acts = queue.getTaskActivationList(true, true, true, true, "610", null, null, null,
				null, null, null, false);
		assertEquals(2, acts.size());
		TRSTaskActivationList a = acts.get(0);
		assertEquals(new BigDecimal(620), a.getTaskActivationId());
		assertEquals("Run 1", a.getTaskActivationName());
		assertEquals(t("2026-05-01 01:00:00"), a.getTaskActivationActivationMoment());
		assertEquals(t("2026-04-30 00:00:00"), a.getTaskActivationQueueDate());
		assertEquals(new BigDecimal(3), a.getTaskActivationStatus());
		assertEquals(new BigDecimal(100), a.getTaskActivationProgress());
		assertFalse(a.isTaskActivationHasErrors());
		assertEquals(new BigDecimal(610), a.getTaskId());
		assertEquals("NIGHT", a.getTaskCode());
		assertEquals("Nightly load", a.getTaskName());
		assertNull(a.getErrText());
		assertEquals("ok", a.getTaskActivationNote());
		assertEquals(t("2026-05-01 01:30:00"), a.getFinishMoment());
		assertTrue(a.isIsArchive());
		a = acts.get(1);
		assertEquals(new BigDecimal(621), a.getTaskActivationId());
		assertEquals(new BigDecimal(2), a.getTaskActivationStatus());
		assertEquals(new BigDecimal(40), a.getTaskActivationProgress());
		assertTrue(a.isTaskActivationHasErrors());
		assertEquals("ORA-00001", a.getErrText());
		assertEquals("failed", a.getTaskActivationNote());
		// An activation without a finish moment reads back null.
		assertNull(a.getFinishMoment());
		assertFalse(a.isIsArchive());
	}

	@Test
	void filtersAreAddedAndListed() throws SQLException {
		// Offsets are passed as strings next to explicit from/to moments, and the getters below
		// show both kinds are kept side by side.
		BigDecimal id = queue.addTAFilter("Mine", true, false, true, false, "610", "D-7", t("2026-05-01 00:00:00"),
				t("2026-05-08 00:00:00"), "W", t("2026-04-01 00:00:00"), t("2026-04-08 00:00:00"), true);
		TQUETAFilter f = new TQUETAFilter(id);
		assertEquals("Mine", f.getName());
		assertTrue(f.isTAShowInactive());
		assertFalse(f.isTAShowInProgress());
		assertTrue(f.isTAShowFinished());
		assertFalse(f.isTAShowStoped());
		assertEquals("D-7", f.getTAActMomOffset());
		assertEquals(t("2026-05-01 00:00:00"), f.getTAActMomFrom());
		assertEquals(t("2026-05-08 00:00:00"), f.getTAActMomTo());
		assertEquals("W", f.getTAQDateOffset());
		assertEquals(t("2026-04-01 00:00:00"), f.getTAQDateFrom());
		assertEquals(t("2026-04-08 00:00:00"), f.getTAQDateTo());
		assertTrue(f.isTAHasErrorsOnly());

		// The list gives the two data rows named Errors and All, not the filter just added.
		List<TRSTAFilterList> filters = queue.getTAFilterList();
		assertEquals(2, filters.size());
		TRSTAFilterList l = filters.get(0);
		assertEquals(new BigDecimal(630), l.getTAFilterId());
		assertEquals("Errors", l.getTAFilterName());
		assertFalse(l.isTAFilterTAShowInactive());
		assertTrue(l.isTAFilterTAShowInProgress());
		assertTrue(l.isTAFilterTAShowFinished());
		assertFalse(l.isTAFilterTAShowStoped());
		assertEquals("D-1", l.getTAFilterTAActMomOffset());
		assertEquals(t("2026-05-01 00:00:00"), l.getTAFilterTAActMomFrom());
		assertEquals(t("2026-05-31 00:00:00"), l.getTAFilterTAActMomTo());
		assertEquals("M", l.getTAFilterTAQDateOffset());
		assertEquals(t("2026-04-01 00:00:00"), l.getTAFilterTAQDateFrom());
		assertEquals(t("2026-04-30 00:00:00"), l.getTAFilterTAQDateTo());
		assertTrue(l.isTAFilterTAHasErrorsOnly());
		assertTrue(l.isIsAssigned());
		l = filters.get(1);
		assertEquals(new BigDecimal(631), l.getTAFilterId());
		assertEquals("All", l.getTAFilterName());
		assertTrue(l.isTAFilterTAShowInactive());
		assertTrue(l.isTAFilterTAShowStoped());
		// An absent offset stays null in the list row.
		assertNull(l.getTAFilterTAActMomOffset());
		assertFalse(l.isTAFilterTAHasErrorsOnly());
		assertFalse(l.isIsAssigned());
	}

	@Test
	void taskFromTheListShowsItsInfo() throws SQLException {
		// getItem turns a list row into its full object, here the task with id 610. Its recurrence
		// is then read from that task's own info rather than from the row.
		TQUETask task = (TQUETask) queue.getTaskList(false, null, null, false, null, null).get(0).getItem();
		assertEquals("Nightly load", task.getName());
		assertEquals(new BigDecimal(5), task.getPriority());
		assertTrue(task.isIsPeriodical());
		TRecWeekly rec = assertInstanceOf(TRecWeekly.class, task.getRecurrence());
		assertEquals(t("2026-01-05 01:00:00"), rec.startDate);
		assertEquals(t("2026-12-28 01:00:00"), rec.endDate);
		// With an end date set, endAfter comes back null.
		assertNull(rec.endAfter);
		assertEquals(new BigDecimal(1), rec.repeatWeek);
		assertEquals(new BigDecimal(1), rec.wD1);
		assertEquals(new BigDecimal(1), rec.wD5);
		assertEquals(new BigDecimal(0), rec.wD7);
		assertEquals(new BigDecimal(0), task.getCascade());
		assertTrue(task.isIsActive());
		assertEquals(t("2026-05-02 01:00:00"), task.getNextActivationMoment());
		assertTrue(task.isCascadeInAMClosure());
		assertFalse(task.isOneInactiveActOnly());
		assertTrue(task.isParalelActExec());
	}

	// --- rules the jobs rest on

	@Test
	void filterListIsReadOnceUntilRefresh() throws SQLException {
		// The first call reads the list and caches it on the queue.
		List<TRSTAFilterList> filters = queue.getTAFilterList();
		RsdhConnection.init(offline());
		// The cached list comes back without a query, so the offline connection is not touched.
		assertSame(filters, queue.getTAFilterList());
		queue.refresh();
		// Refresh drops the cache, so this call has to query and fails.
		assertThrows(SQLException.class, queue::getTAFilterList);
	}

	@Test
	void taskListIsReplacedOnEachCall() throws SQLException {
		List<TRSTaskList> tasks = queue.getTaskList(false, null, null, false, null, null);
		// Two calls give two lists, so the task list is built anew each time.
		assertNotSame(tasks, queue.getTaskList(false, null, null, false, null, null));
		RsdhConnection.init(offline());
		// Because the task list is never cached, even the first call after going offline fails.
		assertThrows(SQLException.class, () -> queue.getTaskList(false, null, null, false, null, null));
	}

	@Test
	void taskChangesAreReadBack() throws SQLException {
		TRecDaily daily = new TRecDaily();
		daily.repeatDay = new BigDecimal(3);
		// Changes are written through one TQUETask and read through a separate new one, so the
		// values are read back rather than kept in the writing object.
		new TQUETask(new BigDecimal(610)).modifyTask(new BigDecimal(9), false, daily, new BigDecimal(2),
				t("2026-07-01 00:00:00"), false, true, false);
		TQUETask task = new TQUETask(new BigDecimal(610));
		assertEquals(new BigDecimal(9), task.getPriority());
		assertFalse(task.isIsPeriodical());
		// The list test reads this task with a weekly recurrence. After the modify it comes back
		// as daily; otherwise the cast would throw ClassCastException.
		assertEquals(new BigDecimal(3), ((TRecDaily) task.getRecurrence()).repeatDay);
		assertEquals(new BigDecimal(2), task.getCascade());
		assertEquals(t("2026-07-01 00:00:00"), task.getNextActivationMoment());
		assertFalse(task.isCascadeInAMClosure());
		assertTrue(task.isOneInactiveActOnly());
		assertFalse(task.isParalelActExec());
	}

	@Test
	void unknownIdFailsWithSQLException() {
		// Id 999 is unknown. The queue fails on its first list read, and the task on its first
		// getter.
		assertLoggedAndRethrown(() -> new TSRPSysTaskQueue(new BigDecimal(999)).getTAFilterList());
		assertLoggedAndRethrown(() -> new TQUETask(new BigDecimal(999)).getPriority());
	}
}
