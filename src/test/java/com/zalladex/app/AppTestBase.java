/*
 * Gives every app test a running ChatServer and helpers that drive the app the way a user would.
 * startServer builds the server from the app's server_url string before each test, and stopServer
 * stops it and restores the JVM's default time zone afterwards. launch and next build activities
 * from real intents, and waitFor runs the main looper until a condition holds. The dialog, toast,
 * list-row and chat helpers read whatever dialog or toast was shown last, so tests must call them
 * right after the action that shows it.
 */
package com.zalladex.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import chatserver.ChatServer;
import com.spreada.utils.chinese.ZHConverter;
import com.xiaolai.hht.R;
import com.zalladex.app.activity.MainActivity;
import com.zalladex.app.activity.TeachingActivity;
import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.app.apputils.StringManager;

import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs each test against the chat server stand-in, on the address of the app's server setting, and
 * starts the app as the launcher does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	/**
	 * One hour in milliseconds, used by setHour to keep the zone offset within a day.
	 */
	private static final int HOUR = 3600000;
	/**
	 * Captured when each test instance is created, before any test can call setHour, so that
	 * stopServer can put back the zone that setHour replaced for the whole JVM.
	 */
	private final TimeZone timeZone = TimeZone.getDefault();
	protected ChatServer server;

	@Before
	public void startServer() throws Exception {
		// The server listens on the same address the app reads from its resources, so the app's
		// requests reach it without any change to the app.
		server = new ChatServer(context().getString(R.string.server_url));
		server.start();
	}

	@After
	public void stopServer() {
		server.stop();
		TimeZone.setDefault(timeZone);
	}

	protected static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Starts the activity of the manifest's launcher intent and waits for the user's registration.
	 */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T launch() throws Exception {
		// The launcher activity comes from the manifest rather than a fixed class, so the tests
		// start whichever activity the launcher would start.
		Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
		Class<T> launcher = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(launcher, intent).setup().get();
		// Registration runs in the background, so launch returns only once SecretaryUtil holds a
		// user id; on a first start StartTest expects the id "1".
		waitFor(() -> SecretaryUtil.getUserId() != null);
		return activity;
	}

	/**
	 * Starts the screen that the activity asked for last.
	 */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T next(Activity from) throws Exception {
		// Only the most recently requested start is used; a test that triggers several starts gets
		// only the last one.
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * Runs the main looper until the condition holds, for 10 s at most.
	 */
	protected static void waitFor(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < deadline) {
			// Idling runs the tasks posted to the main thread, and the short sleep gives
			// background threads time to post their results before the next check.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("timed out");
	}

	/**
	 * Sets the clock's zone so that the local time is half past the hour.
	 */
	protected static void setHour(int hour) {
		// The offset is the target local time minus the current UTC time of day. For example, with
		// hour 6 at 10:00 UTC, 6:30 is 23,400,000 ms and 10:00 is 36,000,000 ms, giving
		// -12,600,000, a zone of -3.5 h in which local time is 6:30. Both values are under a day
		// in milliseconds, so the int cast cannot overflow.
		int offset = (int) (((hour * 60L + 30) * 60000 - System.currentTimeMillis() % (24L * HOUR)) % (24L * HOUR));
		// Folds the offset into the range above -12 h and up to +12 h: a target of 23:30 at 01:00
		// UTC gives +22.5 h, which becomes -1.5 h.
		if (offset > 12 * HOUR) {
			offset -= 24 * HOUR;
		} else if (offset <= -12 * HOUR) {
			offset += 24 * HOUR;
		}
		TimeZone.setDefault(new SimpleTimeZone(offset, "test"));
	}

	protected static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	protected static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/**
	 * The message of the alert shown last.
	 */
	protected static String alert() {
		return text(dialog(), R.id.message);
	}

	protected static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	/**
	 * Clicks the button of a row in a list dialog.
	 */
	protected static void clickRow(Dialog dialog, int position, int buttonId) {
		// Each row is rebuilt from the adapter with no view to reuse, so the click reaches the
		// listener set in getView even though the list was never laid out.
		ListView list = (ListView) dialog.findViewById(R.id.grid);
		list.getAdapter().getView(position, null, list).findViewById(buttonId).performClick();
	}

	protected static String rowText(Dialog dialog, int position, int viewId) {
		ListView list = (ListView) dialog.findViewById(R.id.grid);
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(viewId)).getText().toString();
	}

	/**
	 * Teaches a question and its answer through the memory menu's teaching screen.
	 */
	protected void teach(MainActivity main, String question, String answer, int expressionId) throws Exception {
		main.findViewById(R.id.imageButtonMemory).performClick();
		shadowOf((AlertDialog) dialog()).clickOnItem(0);
		TeachingActivity teaching = next(main);
		((EditText) teaching.findViewById(R.id.txt_question)).setText(question);
		((EditText) teaching.findViewById(R.id.txt_answer)).setText(answer);
		teaching.findViewById(expressionId).performClick();
		teaching.findViewById(R.id.btn_submit).performClick();
		// A submit that fails shows a different toast, and then this wait times out after 10 s.
		waitFor(() -> ShadowToast.getLatestToast() != null && StringManager.SUBMIT_SUCCESS.equals(toast()));
		teaching.findViewById(R.id.btn_back).performClick();
	}

	/**
	 * Sends a message from the chat bar and waits until the speak dialog shows a reply.
	 */
	protected static String chat(MainActivity main, String message) {
		main.findViewById(R.id.btn_keyboard).performClick();
		((EditText) main.findViewById(R.id.txt_say)).setText(message);
		main.findViewById(R.id.btn_send).performClick();
		// The message must be non-empty and the dialog showing, so a test that chats again has to
		// dismiss the previous dialog first, or its old text would end the wait at once.
		waitFor(() -> dialog() != null && dialog().isShowing() && !text(dialog(), R.id.textViewMessage).isEmpty());
		return text(dialog(), R.id.textViewMessage);
	}

	/**
	 * The lines as the speak dialog shows them, converted to traditional Chinese.
	 */
	protected static List<String> spoken(String... lines) {
		List<String> shown = new ArrayList<String>();
		for (String line : lines) {
			shown.add(ZHConverter.convert(line, ZHConverter.TRADITIONAL));
		}
		return shown;
	}

	protected static String toast() {
		// Reads the text from the toast's custom layout, so this works only for toasts built with
		// the tvTextToast view.
		View view = ShadowToast.getLatestToast().getView();
		return ((TextView) view.findViewById(R.id.tvTextToast)).getText().toString();
	}
}
