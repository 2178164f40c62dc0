/*
 * Reaches the teaching, memory search and settings screens from the main screen and checks what
 * each one does. The memory menu's first item opens teaching and its second opens search. Answers
 * are taught through the ChatServer first, so the search, delete and rename checks can confirm the
 * effect with a real chat reply.
 */
package com.zalladex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.xiaolai.hht.R;
import com.zalladex.app.activity.MainActivity;
import com.zalladex.app.activity.SearchMemoryActivity;
import com.zalladex.app.activity.SettingActivity;
import com.zalladex.app.activity.TeachingActivity;
import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.app.apputils.StringManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProgressDialog;

/**
 * The teaching, memory search and settings screens, opened from the main screen.
 */
public class ScreensTest extends AppTestBase {

	/**
	 * next picks up the intent that the menu item just started, so the clicked item decides which
	 * screen is returned.
	 */
	private <T extends Activity> T fromMemoryMenu(MainActivity main, int item) throws Exception {
		main.findViewById(R.id.imageButtonMemory).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		return next(main);
	}

	/**
	 * The toast is read at once, so this suits only checks the screen makes before any request,
	 * such as empty or too long fields and no network.
	 */
	private static String submit(TeachingActivity teaching, String question, String answer) {
		((EditText) teaching.findViewById(R.id.txt_question)).setText(question);
		((EditText) teaching.findViewById(R.id.txt_answer)).setText(answer);
		teaching.findViewById(R.id.btn_submit).performClick();
		return toast();
	}

	/**
	 * Types the name into the settings' edit dialog and confirms it.
	 */
	private static void rename(TextView row, String name) {
		row.performClick();
		AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(edit).getView()).setText(name);
		edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the dialog's posted work run, so the toast and the row label are up to date
		// before the caller checks them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void memoryMenuOpensTeachingAndSearch() throws Exception {
		MainActivity main = launch();
		assertTrue(fromMemoryMenu(main, 0) instanceof TeachingActivity);
		assertTrue(fromMemoryMenu(main, 1) instanceof SearchMemoryActivity);
	}

	@Test
	public void teachingStoresTheAnswerAndFinishesTheTask() throws Exception {
		TeachingActivity teaching = fromMemoryMenu(launch(), 0);
		teaching.findViewById(R.id.rb_unhappy).performClick();
		((EditText) teaching.findViewById(R.id.txt_question)).setText("早安");
		((EditText) teaching.findViewById(R.id.txt_answer)).setText("早安，主人");
		teaching.findViewById(R.id.btn_submit).performClick();
		// The progress dialog appears as soon as submit is clicked, while the request to the
		// server is still running.
		assertEquals(StringManager.SUBMIT_ING, shadowOf((ProgressDialog) ShadowProgressDialog.getLatestDialog()).getMessage().toString());

		// The request ends on another thread, so the test waits for teach_task to be finished
		// before reading the toast and the cleared fields.
		waitFor(() -> SecretaryUtil.getPresentState("teach_task") == 0);
		assertEquals(StringManager.SUBMIT_SUCCESS, toast());
		assertEquals("", ((EditText) teaching.findViewById(R.id.txt_question)).getText().toString());
		assertEquals("", ((EditText) teaching.findViewById(R.id.txt_answer)).getText().toString());
	}

	@Test
	public void teachingRefusesEmptyOrLongFieldsAndNoNetwork() throws Exception {
		TeachingActivity teaching = fromMemoryMenu(launch(), 0);
		assertEquals(StringManager.QUESTION_ANSWER_NULL, submit(teaching, "早安", ""));
		// An answer of 51 characters is already too long.
		assertEquals(StringManager.QUESTION_ANSWER_MORE, submit(teaching, "早安", new String(new char[51]).replace('\0', '好')));

		ConnectivityManager connectivity = (ConnectivityManager) teaching.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		// With no network the submit is refused before any request, so teach_task stays at -1.
		assertEquals(StringManager.NO_NET, submit(teaching, "早安", "早安，主人"));
		assertEquals(-1, SecretaryUtil.getPresentState("teach_task"));
	}

	@Test
	public void searchListsTaughtEntriesAndDeletesOne() throws Exception {
		MainActivity main = launch();
		teach(main, "你是誰", "我是robot_name", R.id.rb_normal);
		teach(main, "你喜歡什麼", "我喜歡蛋糕", R.id.rb_happy);
		teach(main, "早安", "早", R.id.rb_happy);

		SearchMemoryActivity search = fromMemoryMenu(main, 1);
		search.findViewById(R.id.btn_search).performClick();
		assertEquals(StringManager.QUESTION_NULL, toast());

		((EditText) search.findViewById(R.id.txt_search)).setText("你");
		search.findViewById(R.id.btn_search).performClick();
		ListView list = (ListView) search.findViewById(R.id.list_memory);
		waitFor(() -> list.getAdapter().getCount() == 2);
		// The row shows question, answer and expression, with rb_normal shown as 普通.
		assertEquals("問句：你是誰\n答句：我是robot_name\n表情：普通",
				((TextView) list.getAdapter().getView(0, null, list)).getText().toString());

		// Clicking a row asks for confirmation; after it the list drops to one row, and chatting
		// the deleted question falls back to a no-answer line.
		list.getAdapter().getView(0, null, list).performClick();
		click(dialog(), R.id.positiveButton);
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals(StringManager.DELETE_SUCCESS, toast());
		search.findViewById(R.id.btn_back).performClick();
		assertTrue(spoken(StringManager.WORDS_NO_ANSWER_00, StringManager.WORDS_NO_ANSWER_01, StringManager.WORDS_NO_ANSWER_02)
				.contains(chat(main, "你是誰")));
	}

	@Test
	public void settingsRenameTheRobotAndChooseTheVoice() throws Exception {
		MainActivity main = launch();
		teach(main, "你是誰", "我是robot_name", R.id.rb_normal);
		main.findViewById(R.id.imageButtonSetting).performClick();
		SettingActivity setting = next(main);
		TextView robotName = (TextView) setting.findViewById(R.id.lb_robot_name);
		assertEquals("成長階段：幼年階段", ((TextView) setting.findViewById(R.id.lb_period)).getText().toString());
		// A new robot at growth 0 is in the first period and needs all 70 growth points for the
		// next one.
		assertEquals("距離下壹階段還需70個成長度", ((TextView) setting.findViewById(R.id.lb_grow)).getText().toString());

		// An empty name is refused with a toast and the default name is kept.
		rename(robotName, "");
		assertEquals(StringManager.MESSAGE_NULL, toast());
		assertEquals("小諾", SecretaryUtil.getRobotName());

		rename(robotName, "小美");
		assertEquals(StringManager.SET_SUCCESS, toast());
		assertEquals("秘書名稱：小美", robotName.getText().toString());

		setting.findViewById(R.id.lb_voice).performClick();
		Dialog voices = dialog();
		clickRow(voices, 1, R.id.btn_buy);
		assertEquals("vixx", SecretaryUtil.getVoice());
		assertEquals("聊天語音：童聲", ((TextView) setting.findViewById(R.id.lb_voice)).getText().toString());
		assertEquals("使用中", rowText(voices, 1, R.id.btn_buy));

		setting.findViewById(R.id.btn_back).performClick();
		// The taught answer holds robot_name, so the reply uses the new name; the name is filled
		// in when the reply is made, not when the answer was taught.
		assertEquals("我是小美", chat(main, "你是誰"));
	}
}
