/*
 * Covers TSRPSysUserTunes and the tune objects it works with (folders, shortcuts, macro
 * definitions, forms, graphs, wizards with their steps and pages, and profiles) against rows
 * served through StandIn for this test's data file. Add methods return a new id that is read back
 * through a new object built from it. List methods are checked row by row, mostly by comparing one
 * List.of of expected values with one of getter results. The later tests pin the caching rules:
 * filtered lists are fetched on each call, lists without filters are cached until refresh, and
 * unknown ids make calls throw.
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
import static ru.fenlenex.rsdh.api.classes.StandIn.n;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.RsdhConnection;
import ru.fenlenex.rsdh.api.rs.TRSFolderList;
import ru.fenlenex.rsdh.api.rs.TRSMacroDefineList;
import ru.fenlenex.rsdh.api.rs.TRSShortcutList;
import ru.fenlenex.rsdh.api.rs.TRSTransitionList;
import ru.fenlenex.rsdh.api.rs.TRSTuneList;
import ru.fenlenex.rsdh.api.rs.TRSUSRFormActionsList;
import ru.fenlenex.rsdh.api.rs.TRSUSRFormList;
import ru.fenlenex.rsdh.api.rs.TRSUSRObjTuneList;
import ru.fenlenex.rsdh.api.rs.TRSUSRWizPageList;
import ru.fenlenex.rsdh.api.rs.TRSUSRWizStepList;
import ru.fenlenex.rsdh.api.rs.TRSUSRWizardList;

/** User tunes: TSRPSysUserTunes, TUSRFolder, TUSRShortcut, TUSRMacroDefine, TUsrWizard, TUSRWizStep, TUSRProfile. */
class TSRPSysUserTunesTest {

	/**
	 * Fetched anew for each test, so no cache carries over between tests.
	 */
	private TSRPSysUserTunes sys;

	@BeforeEach
	void connect() throws SQLException {
		StandIn.connect("TSRPSysUserTunesTest.txt");
		// The cast fails with ClassCastException if the factory maps the code pair to another
		// class.
		sys = (TSRPSysUserTunes) ObjectsFactory.getObjectByCode("TSRPSysUserTunes", "SysUserTunes");
	}

	@AfterEach
	void close() {
		RsdhConnection.closeConnection();
	}

	// --- the jobs

	@Test
	void addFolderCurrentUserAndGetCurrentUserFolderList() throws SQLException {
		// The third argument is the parent folder id, which reads back as getSupFolderId.
		BigDecimal a = sys.addFolderCurrentUser("Folder A", "note A", n(701));
		BigDecimal b = sys.addFolderCurrentUser("Folder B", "note B", n(702));
		assertNotNull(a);
		assertNotEquals(a, b);
		TUSRFolder fa = new TUSRFolder(a);
		TUSRFolder fb = new TUSRFolder(b);
		// List.of throws NullPointerException on a null element, so only values expected to be
		// non-null are compared this way. Equality is then checked element by element, in order.
		assertEquals(List.of("Folder A", "note A", n(701), "Folder B", n(702)),
				List.of(fa.getName(), fa.getNote(), fa.getSupFolderId(), fb.getName(), fb.getSupFolderId()));

		// The list gives the two data rows 701 and 702, each with its parent folder and user id,
		// not the folders just added.
		List<TRSFolderList> rows = sys.getCurrentUserFolderList(null, true);
		assertEquals(2, rows.size());
		assertEquals(List.of(n(701), "Reports", "my reports", n(700), n(31), n(702), "Charts", "my charts", n(703), n(32)),
				List.of(rows.get(0).getFolderId(), rows.get(0).getFolderName(), rows.get(0).getFolderNote(),
						rows.get(0).getSupFolderId(), rows.get(0).getUserId(), rows.get(1).getFolderId(),
						rows.get(1).getFolderName(), rows.get(1).getFolderNote(), rows.get(1).getSupFolderId(),
						rows.get(1).getUserId()));
	}

	@Test
	void shortcutsAndTheirDetailTransitions() throws SQLException {
		// The last argument reads back as isImmediateObj: true for A, false for B.
		BigDecimal a = sys.addShortcutCurrentUser("Shortcut A", "note A", n(701), n(901), true);
		BigDecimal b = sys.addShortcutCurrentUser("Shortcut B", "note B", n(702), n(902), false);
		assertNotEquals(a, b);
		TUSRShortcut sa = new TUSRShortcut(a);
		TUSRShortcut sb = new TUSRShortcut(b);
		assertEquals(List.of("Shortcut A", "note A", n(701), n(901), true, "Shortcut B", n(702), n(902), false),
				List.of(sa.getName(), sa.getNote(), sa.getFolderId(), sa.getUserObjectId(), sa.isImmediateObj(),
						sb.getName(), sb.getFolderId(), sb.getUserObjectId(), sb.isImmediateObj()));

		List<TRSShortcutList> rows = sys.getCurrentUserShortcutList(n(701), null);
		assertEquals(2, rows.size());
		TRSShortcutList r = rows.get(0);
		// Rows carry the class code of their user object next to its id.
		assertEquals(List.of(n(801), "Sales", "sales shortcut", n(701), n(901), "TBCLSQLQuery", n(31), true, true),
				List.of(r.getShortcutId(), r.getShortcutName(), r.getShortcutNote(), r.getFolderId(), r.getUserObjectId(),
						r.getUserObjectClassCode(), r.getUserId(), r.isImmediateObj(), r.isIsAssigned()));
		r = rows.get(1);
		assertEquals(List.of(n(802), n(702), n(902), "TBCLView", true, false), List.of(r.getShortcutId(),
				r.getFolderId(), r.getUserObjectId(), r.getUserObjectClassCode(), r.isImmediateObj(), r.isIsAssigned()));

		// Built by class code and id through the factory rather than by a constructor.
		TUSRShortcut shortcut = (TUSRShortcut) ObjectsFactory.createObjById("TUSRShortcut", n(801));
		// The detail transitions of shortcut 801 are the tunes 811 and 812, which also appear in
		// the transition list of the next test.
		List<TRSTuneList> details = shortcut.getDetailTransitionList();
		assertEquals(List.of(n(811), "To details", n(812), "Back"), List.of(details.get(0).getTuneId(),
				details.get(0).getTuneName(), details.get(1).getTuneId(), details.get(1).getTuneName()));
		assertEquals(2, details.size());
	}

	@Test
	void currentUserTransitionList() throws SQLException {
		// Both patterns are "%", and the three rows come back in data order.
		List<TRSTransitionList> rows = sys.getCurrentUserTransitionList("%", "%");
		assertEquals(3, rows.size());
		TRSTransitionList r = rows.get(0);
		assertEquals(List.of(n(811), "To details", "drill down", n(901), "TBCLSQLQuery", n(902), "TBCLView", n(31), true,
				"Go on?", true, true),
				List.of(r.getTransitionId(), r.getTransitionName(), r.getTransitionNote(), r.getFromUserObjectId(),
						r.getFromUserObjectClassCode(), r.getToUserObjectId(), r.getToUserObjectClassCode(), r.getUserId(),
						r.isImmediateTrans(), r.getRequestText(), r.isNeedRequest(), r.isIsAssigned()));
		r = rows.get(1);
		assertEquals(List.of(n(812), n(903), "TBCLTable", n(904), "TBCLStoredProc", n(32), true, false, false),
				List.of(r.getTransitionId(), r.getFromUserObjectId(), r.getFromUserObjectClassCode(),
						r.getToUserObjectId(), r.getToUserObjectClassCode(), r.getUserId(), r.isImmediateTrans(),
						r.isNeedRequest(), r.isIsAssigned()));
		// Checked apart from the list above because List.of cannot hold the null request text.
		assertNull(r.getRequestText());
		r = rows.get(2);
		// A transition can be not immediate and still need a request, as here.
		assertEquals(List.of(n(813), false, "Sure?", true, false),
				List.of(r.getTransitionId(), r.isImmediateTrans(), r.getRequestText(), r.isNeedRequest(), r.isIsAssigned()));
	}

	@Test
	void macros() throws SQLException {
		BigDecimal a = sys.addMacroDefCurrentUser("Macro A", "note A", "MA", "a()", "P_A");
		BigDecimal b = sys.addMacroDefCurrentUser("Macro B", "note B", "MB", "b()", "P_B");
		assertNotEquals(a, b);
		TUSRMacroDefine ma = new TUSRMacroDefine(a);
		TUSRMacroDefine mb = new TUSRMacroDefine(b);
		// The fourth argument reads back as getResultStr. The fifth is not checked on the
		// read-back objects.
		assertEquals(List.of("Macro A", "note A", "MA", "a()", "MB", "b()"),
				List.of(ma.getName(), ma.getNote(), ma.getCode(), ma.getResultStr(), mb.getCode(), mb.getResultStr()));

		List<TRSMacroDefineList> rows = sys.getCurrentUserMacroDefList();
		assertEquals(2, rows.size());
		TRSMacroDefineList r = rows.get(0);
		// In the list, the parameter string and the result string are separate columns.
		assertEquals(List.of(n(821), "Today", "current date", "TODAY", "P_FMT", "sysdate", n(31)),
				List.of(r.getMacroDefId(), r.getMacroDefName(), r.getMacroDefNote(), r.getMacroDefCode(),
						r.getMacroDefParamStr(), r.getMacroDefResultStr(), r.getMacroDefUserId()));
		r = rows.get(1);
		assertEquals(List.of(n(822), "USER", "P_CASE", "user", n(32)), List.of(r.getMacroDefId(), r.getMacroDefCode(),
				r.getMacroDefParamStr(), r.getMacroDefResultStr(), r.getMacroDefUserId()));
	}

	@Test
	void currentUserFormsAndFormActions() throws SQLException {
		// Form rows come with the user code and the name of their action joined in.
		List<TRSUSRFormList> forms = sys.getCurrentUserFormList("TBCLSQLQuery", null, null);
		assertEquals(2, forms.size());
		TRSUSRFormList f = forms.get(0);
		assertEquals(List.of(n(831), "Edit form", "to edit", n(901), "TBCLSQLQuery", n(31), "IVANOV", n(1), "Edit"),
				List.of(f.getFormId(), f.getFormName(), f.getFormNote(), f.getUserObjectId(), f.getClassCode(),
						f.getUserId(), f.getUserCode(), f.getActionId(), f.getActionName()));
		f = forms.get(1);
		assertEquals(List.of(n(832), n(902), "TBCLView", n(32), "PETROV", n(2), "View"), List.of(f.getFormId(),
				f.getUserObjectId(), f.getClassCode(), f.getUserId(), f.getUserCode(), f.getActionId(), f.getActionName()));

		// Available actions are asked for by form class code, here TUSRDSForm.
		List<TRSUSRFormActionsList> actions = sys.getFormAvailibleActionList("TUSRDSForm");
		assertEquals(List.of(n(1), "Edit", n(2), "View"), List.of(actions.get(0).getActionId(),
				actions.get(0).getActionName(), actions.get(1).getActionId(), actions.get(1).getActionName()));
		assertEquals(2, actions.size());
	}

	@Test
	void formsAndGraphsReadTheirUserObjectFromTheTuneInfo() throws SQLException {
		// The form's user object id and class code come from its tune info.
		TUSRForm form = (TUSRForm) ObjectsFactory.createObjById("TUSRForm", n(831));
		assertEquals(n(901), form.getUserObjectId());
		assertEquals("TBCLSQLQuery", form.getClassCode());
		// Graphs read their user object the same way as forms.
		TUSRDSGraph graph = (TUSRDSGraph) ObjectsFactory.createObjById("TUSRDSGraph", n(842));
		assertEquals(n(902), graph.getUserObjectId());
		assertEquals("TBCLView", graph.getClassCode());
		// A fresh tune finds its user object without its id being read first.
		assertEquals("TBCLView", ((TUSRDSGraph) ObjectsFactory.createObjById("TUSRDSGraph", n(842))).getClassCode());
	}

	@Test
	void currentUserDSGraphList() throws SQLException {
		List<TRSUSRObjTuneList> rows = sys.getCurrentUserDSGraphList(null);
		assertEquals(2, rows.size());
		TRSUSRObjTuneList r = rows.get(0);
		assertEquals(List.of(n(841), "Pie", "pie chart", n(901), "TBCLSQLQuery", n(31), "IVANOV"),
				List.of(r.getTuneId(), r.getTuneName(), r.getTuneNote(), r.getUserObjectId(), r.getClassCode(),
						r.getUserId(), r.getUserCode()));
		r = rows.get(1);
		assertEquals(List.of(n(842), "Bars", n(902), "TBCLView", n(32), "PETROV"), List.of(r.getTuneId(),
				r.getTuneName(), r.getUserObjectId(), r.getClassCode(), r.getUserId(), r.getUserCode()));
	}

	@Test
	void wizardsTheirStepsAndPages() throws SQLException {
		// Wizard rows show their user object and whether they run in new-record mode.
		List<TRSUSRWizardList> wizards = sys.getPublicWizardList(null);
		assertEquals(2, wizards.size());
		TRSUSRWizardList w = wizards.get(0);
		assertEquals(List.of(n(851), "New order", "creates", n(31), n(901), true), List.of(w.getWizardId(),
				w.getWizardName(), w.getWizardNote(), w.getUserId(), w.getUserObjectId(), w.isNewRecordMode()));
		w = wizards.get(1);
		assertEquals(List.of(n(852), "Fix order", n(32), n(902), false),
				List.of(w.getWizardId(), w.getWizardName(), w.getUserId(), w.getUserObjectId(), w.isNewRecordMode()));

		TUsrWizard wizard = (TUsrWizard) ObjectsFactory.createObjById("TUsrWizard", n(851));
		// The two steps come with order numbers 1 and 2, and each carries its step class code.
		List<TRSUSRWizStepList> steps = wizard.getStepList();
		assertEquals(2, steps.size());
		TRSUSRWizStepList s = steps.get(0);
		assertEquals(List.of(n(861), true, true, false, n(851), n(1), "TUSRWizEditStep"), List.of(s.getStepId(),
				s.isCancelable(), s.isSkipError(), s.isBackOff(), s.getWizardId(), s.getOrderNum(), s.getStepClassCode()));
		s = steps.get(1);
		assertEquals(List.of(n(862), true, false, true, n(853), n(2), "TUSRWizTranStep"), List.of(s.getStepId(),
				s.isCancelable(), s.isSkipError(), s.isBackOff(), s.getWizardId(), s.getOrderNum(), s.getStepClassCode()));

		// The step object is built from the id in the list row, not from the wizard.
		TUSRWizStep step = (TUSRWizStep) ObjectsFactory.createObjById("TUSRWizStep", steps.get(0).getStepId());
		List<TRSUSRWizPageList> pages = step.getPageList();
		assertEquals(2, pages.size());
		TRSUSRWizPageList p = pages.get(0);
		assertEquals(List.of(n(871), "Header", "head part", n(861), n(841), "TUSRDSGraph", n(1)), List.of(p.getPageId(),
				p.getPageName(), p.getPageNote(), p.getWizStepId(), p.getUsrObjTuneId(), p.getUsrObjTuneClassCode(),
				p.getOrderNum()));
		p = pages.get(1);
		assertEquals(List.of(n(872), "Lines", n(866), n(842), "TUSRGridTune", n(2)), List.of(p.getPageId(),
				p.getPageName(), p.getWizStepId(), p.getUsrObjTuneId(), p.getUsrObjTuneClassCode(), p.getOrderNum()));

		// Though asked for as TUSRWizStep, the factory returns a TUSRWizTranStep, the class code
		// the step list gives for this step. That is why the cast below succeeds and the
		// transition id can be read.
		TUSRWizStep tran = (TUSRWizStep) ObjectsFactory.createObjById("TUSRWizStep", steps.get(1).getStepId());
		// The wizard id is read by the step object itself through its own id.
		assertEquals(n(851), tran.getWizardId());
		assertEquals(n(881), ((TUSRWizTranStep) tran).getTransitionId());
	}

	@Test
	void addedProfileIsReadBack() throws SQLException {
		// The arguments read back as code, name, note, show-public flag, root folder and
		// show-private flag.
		BigDecimal a = sys.addUSRProfile("PR_A", "Profile A", "note A", true, n(701), false);
		BigDecimal b = sys.addUSRProfile("PR_B", "Profile B", "note B", false, n(702), true);
		assertNotEquals(a, b);
		TUSRProfile pa = new TUSRProfile(a);
		TUSRProfile pb = new TUSRProfile(b);
		assertEquals(List.of("PR_A", "Profile A", "note A", true, n(701), false, "PR_B", false, n(702), true),
				List.of(pa.getCode(), pa.getName(), pa.getNote(), pa.isShowPublicFolders(), pa.getRootFolderId(),
						pa.isShowPrivateFolders(), pb.getCode(), pb.isShowPublicFolders(), pb.getRootFolderId(),
						pb.isShowPrivateFolders()));
	}

	// --- lists with filters are new on each call; lists without are cached until refresh

	@Test
	void filteredListsAreReplacedOnEachCall() throws SQLException {
		// Each filtered list gives a new instance per call, even with the same null arguments.
		List<TRSFolderList> folders = sys.getCurrentUserFolderList(null, false);
		assertNotSame(folders, sys.getCurrentUserFolderList(null, false));
		List<TRSTransitionList> transitions = sys.getCurrentUserTransitionList(null, null);
		assertNotSame(transitions, sys.getCurrentUserTransitionList(null, null));
		List<TRSUSRFormList> forms = sys.getCurrentUserFormList(null, null, null);
		assertNotSame(forms, sys.getCurrentUserFormList(null, null, null));
		List<TRSUSRFormActionsList> actions = sys.getFormAvailibleActionList(null);
		assertNotSame(actions, sys.getFormAvailibleActionList(null));
		List<TRSUSRObjTuneList> graphs = sys.getCurrentUserDSGraphList(null);
		assertNotSame(graphs, sys.getCurrentUserDSGraphList(null));
		List<TRSUSRWizardList> wizards = sys.getPublicWizardList(null);
		assertNotSame(wizards, sys.getPublicWizardList(null));
		// The first lists still hold all their data rows: 2, 3, 2, 2, 2 and 2.
		assertEquals(List.of(2, 3, 2, 2, 2, 2), List.of(folders.size(), transitions.size(), forms.size(), actions.size(),
				graphs.size(), wizards.size()));
	}

	@Test
	void macroListIsCachedUntilRefresh() throws SQLException {
		List<TRSMacroDefineList> first = sys.getCurrentUserMacroDefList();
		// The macro list takes no filter, so a repeat call gives back the cached instance.
		assertSame(first, sys.getCurrentUserMacroDefList());
		sys.refresh();
		// Refresh drops the cache, and the rebuilt list still holds the same two rows.
		assertNotSame(first, sys.getCurrentUserMacroDefList());
		assertEquals(2, sys.getCurrentUserMacroDefList().size());
	}

	@Test
	void tuneListsAreCachedUntilRefresh() throws SQLException {
		// Tune objects built directly by id, each holding its own list cache.
		TUSRShortcut shortcut = new TUSRShortcut(n(801));
		TUsrWizard wizard = new TUsrWizard(n(851));
		TUSRWizStep step = new TUSRWizStep(n(861));
		List<TRSTuneList> details = shortcut.getDetailTransitionList();
		List<TRSUSRWizStepList> steps = wizard.getStepList();
		List<TRSUSRWizPageList> pages = step.getPageList();
		assertSame(details, shortcut.getDetailTransitionList());
		assertSame(steps, wizard.getStepList());
		assertSame(pages, step.getPageList());
		// Each object is refreshed before its list is asked for again.
		shortcut.refresh();
		wizard.refresh();
		step.refresh();
		assertNotSame(details, shortcut.getDetailTransitionList());
		assertNotSame(steps, wizard.getStepList());
		assertNotSame(pages, step.getPageList());
	}

	@Test
	void profileIsCachedUntilRefresh() throws SQLException {
		// The first getter reads and caches the new profile, with root folder 701.
		TUSRProfile p = new TUSRProfile(sys.addUSRProfile("PR", "Profile", null, true, n(701), false));
		assertEquals(n(701), p.getRootFolderId());
		// The change is stored, but the cache is not updated, so the getters still give 701, true,
		// false.
		p.modifyUsrProfile(false, n(702), true);
		assertEquals(List.of(n(701), true, false), List.of(p.getRootFolderId(), p.isShowPublicFolders(),
				p.isShowPrivateFolders()));
		// After refresh the profile is read again and shows 702, false, true.
		p.refresh();
		assertEquals(List.of(n(702), false, true), List.of(p.getRootFolderId(), p.isShowPublicFolders(),
				p.isShowPrivateFolders()));
	}

	// --- error paths

	@Test
	void unknownIdComesBackAsTheLoggedSQLException() {
		TUsrWizard wizard = new TUsrWizard(n(999));
		assertLoggedAndRethrown(wizard::getStepList);
		// A second call throws again, so the failure is not cached as an empty list.
		assertThrows(SQLException.class, wizard::getStepList);
		TSRPSysUserTunes missing = new TSRPSysUserTunes(n(998));
		// For the unknown object, the cached macro list, a filtered folder list and an add all
		// fail.
		assertLoggedAndRethrown(missing::getCurrentUserMacroDefList);
		assertLoggedAndRethrown(() -> missing.getCurrentUserFolderList(null, true));
		assertLoggedAndRethrown(() -> missing.addFolderCurrentUser("F", null, null));
	}
}
