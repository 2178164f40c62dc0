/*
 * Opens each shop or task dialog from its panel button and drives its rows with clickRow, checking
 * gold, ownership, daily task states and what the screen shows. Food tests call setHour first so
 * that the app's clock falls inside or outside a food's hours. Each purchase asks for confirmation
 * in a further dialog, so each purchase takes two clicks.
 */
package com.zalladex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiaolai.hht.R;
import com.zalladex.app.activity.MainActivity;
import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.app.apputils.StringManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Gift packs, backgrounds, food and skills, each from its button on the main screen's panel.
 */
public class ItemsTest extends AppTestBase {

	/**
	 * Returns the dialog shown last, which the click is expected to have opened.
	 */
	private static Dialog open(MainActivity main, int buttonId) {
		main.findViewById(buttonId).performClick();
		return dialog();
	}

	@Test
	public void claimingTheLoginPackGivesGoldAndAnUnfinishedPackShowsItsAlert() throws Exception {
		MainActivity main = launch();
		Dialog presents = open(main, R.id.imageButtonPresent);
		assertEquals("領取", rowText(presents, 0, R.id.btn_draw));

		// Claiming the finished login pack adds 10 gold, sets login_task to 1 (claimed), shows a
		// toast and refreshes the gold label.
		clickRow(presents, 0, R.id.btn_draw);
		assertEquals(10, SecretaryUtil.getGold());
		assertEquals(1, SecretaryUtil.getPresentState("login_task"));
		assertEquals("金幣+10", toast());
		assertEquals("10", ((TextView) main.findViewById(R.id.lb_gold)).getText().toString());
		assertEquals("已領取", rowText(presents, 0, R.id.btn_draw));

		// A second claim of the same pack adds nothing, so a reward is paid once per task state.
		clickRow(presents, 0, R.id.btn_draw);
		assertEquals(10, SecretaryUtil.getGold());

		clickRow(presents, 1, R.id.btn_draw);
		assertEquals(StringManager.TASK_NOT_FINISH, alert());
	}

	@Test
	public void backgroundIsBoughtWithEnoughGoldThenUsedAndKept() throws Exception {
		MainActivity main = launch();
		Dialog backgrounds = open(main, R.id.imageButtonBg);
		// With 0 gold the confirmation still appears first, and the recharge alert only comes
		// after confirming; bg_01 stays unowned.
		clickRow(backgrounds, 1, R.id.btn_buy);
		assertEquals(StringManager.BUY_TIPS, alert());
		click(dialog(), R.id.positiveButton);
		assertEquals(StringManager.RECHARGE_TIPS, alert());
		assertFalse(SecretaryUtil.isOwned("bg_01"));

		// 10 gold is exactly the price, so the purchase succeeds and leaves 0.
		SecretaryUtil.setGold(10);
		clickRow(backgrounds, 1, R.id.btn_buy);
		click(dialog(), R.id.positiveButton);
		assertEquals(StringManager.BUY_SUCCESS, alert());
		assertTrue(SecretaryUtil.isOwned("bg_01"));
		assertEquals(0, SecretaryUtil.getGold());

		// Clicking an owned background uses it instead of buying: the current background becomes
		// 1, bg_task is finished, the dialog closes and the companion view gets bg01.
		clickRow(backgrounds, 1, R.id.btn_buy);
		assertEquals(1, SecretaryUtil.getCurrentBg());
		assertEquals(0, SecretaryUtil.getPresentState("bg_task"));
		assertFalse(backgrounds.isShowing());
		View companion = ((FrameLayout) main.findViewById(R.id.live2DLayout)).getChildAt(0);
		assertEquals(R.drawable.bg01, shadowOf(companion.getBackground()).getCreatedFromResId());

		// A fresh launch reads the stored choice back, so the mask shows bg01 and the row reads as
		// in use.
		MainActivity again = launch();
		assertEquals(R.drawable.bg01, shadowOf(again.findViewById(R.id.img_mask).getBackground()).getCreatedFromResId());
		assertEquals(StringManager.USING, rowText(open(again, R.id.imageButtonBg), 1, R.id.btn_buy));
	}

	@Test
	public void foodWithinItsHoursIsEatenOutsideNotAndWithoutGoldRefused() throws Exception {
		// Set before launch so that the app's time is 6:30 when the food dialog opens.
		setHour(6);
		MainActivity main = launch();
		Dialog food = open(main, R.id.imageButtonFood);
		clickRow(food, 0, R.id.btn_use);
		assertEquals(StringManager.RECHARGE_TIPS, alert());

		// 5 gold falls to 2 and growth rises by 3, so this food costs 3 gold and gives 3 growth.
		SecretaryUtil.setGold(5);
		clickRow(food, 0, R.id.btn_use);
		assertEquals(2, SecretaryUtil.getGold());
		assertEquals(3, SecretaryUtil.getGrow());
		assertTrue(SecretaryUtil.getFoodFinished("food_00"));
		assertEquals(0, SecretaryUtil.getPresentState("food_task"));
		assertTrue(spoken(StringManager.WORDS_FULL_00, StringManager.WORDS_FULL_01, StringManager.WORDS_FULL_02)
				.contains(text(dialog(), R.id.textViewMessage)));

		food = open(main, R.id.imageButtonFood);
		// Outside its hours the second food is refused with a not-hungry line, and no gold is
		// taken.
		clickRow(food, 1, R.id.btn_use);
		assertEquals(2, SecretaryUtil.getGold());
		assertFalse(SecretaryUtil.getFoodFinished("food_01"));
		assertTrue(spoken(StringManager.WORDS_NOT_HUNGRY_00, StringManager.WORDS_NOT_HUNGRY_01, StringManager.WORDS_NOT_HUNGRY_02)
				.contains(text(dialog(), R.id.textViewMessage)));
	}

	@Test
	public void foodHoursIncludeBothEdges() throws Exception {
		MainActivity main = launch();
		SecretaryUtil.setGold(20);
		// At 8:30 the first food is still accepted and the second is not; at 9:30 the second is,
		// so each hour boundary is checked from both sides.
		setHour(8);
		clickRow(open(main, R.id.imageButtonFood), 0, R.id.btn_use);
		clickRow(open(main, R.id.imageButtonFood), 1, R.id.btn_use);
		assertTrue(SecretaryUtil.getFoodFinished("food_00"));
		assertFalse(SecretaryUtil.getFoodFinished("food_01"));

		setHour(9);
		clickRow(open(main, R.id.imageButtonFood), 1, R.id.btn_use);
		assertTrue(SecretaryUtil.getFoodFinished("food_01"));
	}

	@Test
	public void skillButtonOpensSkillsToBuyThenPlay() throws Exception {
		MainActivity main = launch();
		// The skill costs exactly 500, shown by the balance falling to 0 after the purchase.
		SecretaryUtil.setGold(500);
		Dialog skills = open(main, R.id.imageButtonSkill);
		assertEquals("購買", rowText(skills, 1, R.id.btn_buy));

		clickRow(skills, 1, R.id.btn_buy);
		click(dialog(), R.id.positiveButton);
		assertTrue(SecretaryUtil.isOwned("skill_01"));
		assertEquals(0, SecretaryUtil.getGold());
		// Buying alone leaves skill_task unfinished; it finishes only when an owned skill is
		// played.
		assertEquals(-1, SecretaryUtil.getPresentState("skill_task"));

		clickRow(skills, 1, R.id.btn_buy);
		assertEquals("motion skill 1", ShadowLog.getLogsForTag("LAppView").get(ShadowLog.getLogsForTag("LAppView").size() - 1).msg);
		assertEquals(0, SecretaryUtil.getPresentState("skill_task"));
		assertFalse(skills.isShowing());
	}
}
