/*
 * Checks what a launch does: the defaults filled on first start, the daily reset when the stored
 * login date is older than today, the alerts behind the gold icon and the growth bar, the right
 * panel's handle, and MainActivity's static launch and exit. Some tests launch more than once in
 * the same test to show which stored values survive a new start.
 */
package com.zalladex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xiaolai.hht.R;
import com.zalladex.app.activity.MainActivity;
import com.zalladex.app.apputils.PhoneUtil;
import com.zalladex.app.apputils.SecretaryUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends AppTestBase {

	@Test
	public void firstStartFillsDefaultsAndRegisters() throws Exception {
		MainActivity main = launch();

		assertEquals("0", ((TextView) main.findViewById(R.id.lb_gold)).getText().toString());
		// The bar reads 30 on a first start even though growth is 0.
		assertEquals(30, ((ProgressBar) main.findViewById(R.id.progressbar_grow)).getProgress());
		assertEquals(R.drawable.bg00, shadowOf(main.findViewById(R.id.img_mask).getBackground()).getCreatedFromResId());
		assertEquals("小諾", SecretaryUtil.getRobotName());
		assertEquals("主人", SecretaryUtil.getUserName());
		assertTrue(SecretaryUtil.isOwned("bg_00") && SecretaryUtil.isOwned("skill_00") && SecretaryUtil.isOwned("model_03"));
		assertEquals(0, SecretaryUtil.getPresentState("login_task"));
		assertEquals(-1, SecretaryUtil.getPresentState("chat_task"));
		// The id comes from the ChatServer's registration on this first start.
		assertEquals("1", SecretaryUtil.getUserId());
		assertNotNull(main.findViewById(R.id.adView));
	}

	@Test
	public void newDayResetsTasksAndFoodButKeepsTheRest() throws Exception {
		launch();
		PhoneUtil.saveInt("login_task", 1);
		PhoneUtil.saveInt("food_00", 1);
		SecretaryUtil.setGold(7);
		// A relaunch on the same day keeps the claimed login pack.
		launch();
		assertEquals(1, SecretaryUtil.getPresentState("login_task"));

		// An older login date makes the next launch reset the daily tasks and food, while gold is
		// kept.
		PhoneUtil.saveInt("login_date", 20000101);
		launch();
		assertEquals(0, SecretaryUtil.getPresentState("login_task"));
		assertFalse(SecretaryUtil.getFoodFinished("food_00"));
		assertEquals(7, SecretaryUtil.getGold());
	}

	@Test
	public void goldAndGrowthAlerts() throws Exception {
		MainActivity main = launch();
		SecretaryUtil.setGold(12);
		// One answer of key 2 shows up as 1 for the second trait in the growth alert below.
		SecretaryUtil.setAnswer(3, 2);

		main.findViewById(R.id.img_gold).performClick();
		assertEquals("您的當前金幣為：12", alert());

		main.findViewById(R.id.progressbar_grow).performClick();
		assertEquals("當前成長度為0\n耿直0\n天然1\n腹黑0\n體貼0", alert());
	}

	@Test
	public void handleOpensAndClosesTheRightPanel() throws Exception {
		MainActivity main = launch();
		View content = main.findViewById(R.id.panelContent);
		assertEquals(View.GONE, content.getVisibility());

		main.findViewById(R.id.panelHandle).performClick();
		assertEquals(View.VISIBLE, content.getVisibility());
		main.findViewById(R.id.panelHandle).performClick();
		assertEquals(View.GONE, content.getVisibility());
		// The handle logs once on opening and once on closing, and the second entry is the close.
		assertEquals(2, ShadowLog.getLogsForTag("TestPanels").size());
		assertEquals("Panel [rightPanel] closed", ShadowLog.getLogsForTag("TestPanels").get(1).msg);
	}

	@Test
	public void launchStartsAndExitFinishesTheMainScreen() throws Exception {
		MainActivity main = launch();
		// Starts MainActivity from the given activity, which Robolectric records as that
		// activity's next start.
		MainActivity.launch(main);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

		MainActivity.exit();
		assertTrue(main.isFinishing());
		// exit finishes the main screen and ends with the sound manager's release as its last
		// logged action.
		assertEquals("release", ShadowLog.getLogsForTag("SoundManager").get(ShadowLog.getLogsForTag("SoundManager").size() - 1).msg);
	}
}
