/*
 * Drives the study dialog, where each unlocked row asks one of 70 questions and stores the chosen
 * key. Tests fill in the other answers first with answerAllBut, then give the last one through the
 * dialog to check whether a 70-answer majority moves the robot to the adult period or restarts the
 * quiz. A launch with every question already answered runs the same period change.
 */
package com.zalladex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;

import com.xiaolai.hht.R;
import com.zalladex.app.activity.MainActivity;
import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.app.widget.NotesDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class StudyTest extends AppTestBase {

	/**
	 * Answers all 70 questions except last, with key 1 below firstKeys and key 2 from there on.
	 * For example, (69, 35) gives 35 ones and 34 twos and leaves question 69 open, so one more
	 * key-1 answer makes 36 to 34, which is no majority.
	 */
	private static void answerAllBut(int last, int firstKeys) {
		for (int i = 0; i < 70; i++) {
			if (i != last) {
				SecretaryUtil.setAnswer(i, i < firstKeys ? 1 : 2);
			}
		}
	}

	/**
	 * Starts the app, opens the first row of the study dialog and picks the first answer of its
	 * question.
	 */
	private void study() throws Exception {
		MainActivity main = launch();
		main.findViewById(R.id.imageButtonStudy).performClick();
		clickRow(dialog(), 0, R.id.btn_buy);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
	}

	@Test
	public void unlockedItemOpensItsQuestionAndTheAnswerIsStored() throws Exception {
		MainActivity main = launch();
		main.findViewById(R.id.imageButtonStudy).performClick();
		clickRow(dialog(), 0, R.id.btn_buy);
		// At growth 0 the first row is locked, so clicking it opens no question.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// One growth point unlocks question 0, and the relaunch rebuilds the dialog with that
		// state.
		SecretaryUtil.plusGrow(1);
		launch().findViewById(R.id.imageButtonStudy).performClick();
		Dialog studies = dialog();
		assertEquals("學習", rowText(studies, 0, R.id.btn_buy));
		clickRow(studies, 0, R.id.btn_buy);
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("主人遲到了，妳會？", shadowOf(question).getTitle().toString());
		assertEquals(4, question.getListView().getAdapter().getCount());

		shadowOf(question).clickOnItem(0);
		assertEquals(1, SecretaryUtil.getAnswer(0));
		// The first option stores key 1, raises the first trait and finishes study_task for the
		// day.
		assertEquals("耿直+1", alert());
		assertEquals(0, SecretaryUtil.getPresentState("study_task"));
		assertEquals("已完成", rowText(studies, 0, R.id.btn_buy));
	}

	@Test
	public void lastAnswerWithAMajorityOfFiftyGivesTheAdultPeriodAndModel() throws Exception {
		SecretaryUtil.plusGrow(70);
		// 69 ones plus the key-1 answer given in study make all 70 the same, well past 50.
		answerAllBut(69, 69);
		study();

		assertEquals(1, SecretaryUtil.getCurrentPeriod());
		assertEquals(1, SecretaryUtil.getCurrentModel());
		assertEquals("model 1", ShadowLog.getLogsForTag("LAppView").get(ShadowLog.getLogsForTag("LAppView").size() - 1).msg);
		Dialog notes = dialog();
		assertTrue(notes instanceof NotesDialog && notes.isShowing());
		assertEquals("開始陪伴", text(notes, R.id.btn_back));
	}

	@Test
	public void lastAnswerWithoutAMajorityRestartsTheQuiz() throws Exception {
		SecretaryUtil.plusGrow(70);
		answerAllBut(69, 35);
		study();

		assertEquals("重新開始", text(dialog(), R.id.btn_back));
		assertEquals(0, SecretaryUtil.getCurrentPeriod());
		// Restarting clears growth and answers, so an earlier answer such as question 10 reads 0
		// again.
		assertEquals(0, SecretaryUtil.getGrow());
		assertEquals(0, SecretaryUtil.getAnswer(10));
	}

	@Test
	public void startWithEveryQuestionAnsweredRunsThePeriodChange() throws Exception {
		// -1 matches no question, so all 70 are answered with key 1 before the launch.
		answerAllBut(-1, 70);
		launch();
		assertEquals(1, SecretaryUtil.getCurrentPeriod());
		assertEquals("開始陪伴", text(dialog(), R.id.btn_back));
	}
}
