/*
 * Checks the growth, gold, task and answer rules of SecretaryUtil and the PhoneUtil store
 * directly, without launching the app or starting the ChatServer. Each test starts from an empty
 * store, so every default and stored value below comes from these calls alone.
 */
package com.zalladex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalladex.app.apputils.Constants;
import com.zalladex.app.apputils.PhoneUtil;
import com.zalladex.app.apputils.SecretaryUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules of SecretaryUtil and PhoneUtil's store that the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * Fills question numbers from 0 upward, key 1 first, then 2, 3 and 4. For example, answer(10,
	 * 0, 60, 0) sets questions 0 to 9 to 1 and 10 to 69 to 3. Every call below adds up to 70, so
	 * each one overwrites all earlier answers.
	 */
	private static void answer(int ones, int twos, int threes, int fours) {
		int[] counts = { ones, twos, threes, fours };
		int num = 0;
		for (int key = 0; key < 4; key++) {
			for (int i = 0; i < counts[key]; i++) {
				SecretaryUtil.setAnswer(num++, key + 1);
			}
		}
	}

	@Test
	public void growthIsClampedAndSetsThePeriod() {
		SecretaryUtil.plusGrow(0);
		assertEquals(0, SecretaryUtil.getGrow());
		SecretaryUtil.plusGrow(-5);
		// The raw stored value differs from what getGrow reports, so checks on the raw "grow" key
		// cannot be replaced by getGrow.
		assertEquals(30, PhoneUtil.loadInt("grow"));
		SecretaryUtil.plusGrow(69);
		// At growth 69 question 68 is open and 69 is not, so question n opens only once growth
		// exceeds n.
		assertFalse(SecretaryUtil.getStudyAble(69));
		assertTrue(SecretaryUtil.getStudyAble(68));
		// Growth is clamped at 70 and no further growth is needed, but the period is still 0:
		// adding growth alone does not change the period.
		SecretaryUtil.plusGrow(200);
		assertEquals(70, SecretaryUtil.getGrow());
		assertEquals(0, SecretaryUtil.getNextGrow());
		assertEquals(0, SecretaryUtil.getCurrentPeriod());

		SecretaryUtil.setGrow(150);
		assertEquals(100, PhoneUtil.loadInt("grow"));
		assertEquals(1, SecretaryUtil.getCurrentPeriod());
		// Setting a growth below the adult range returns both the period and the model to 0, even
		// from model 2.
		SecretaryUtil.setCurrentModel(2);
		SecretaryUtil.setGrow(10);
		assertEquals(30, PhoneUtil.loadInt("grow"));
		assertEquals(0, SecretaryUtil.getCurrentPeriod());
		assertEquals(0, SecretaryUtil.getCurrentModel());
	}

	@Test
	public void goldIsTakenOnlyWhenEnoughAndTasksAreClaimedOnce() {
		SecretaryUtil.setGold(10);
		// A charge larger than the balance is refused and takes nothing, while a charge equal to
		// it is allowed and leaves 0.
		assertFalse(SecretaryUtil.minusGold(11));
		assertTrue(SecretaryUtil.minusGold(10));
		assertEquals(0, SecretaryUtil.getGold());

		SecretaryUtil.resetDailyTask();
		// Drawing before the task is finished pays nothing; after finishing, the first draw pays
		// and a second finish and draw pays no more.
		SecretaryUtil.drawPresent("chat_task");
		assertEquals(0, SecretaryUtil.getGold());
		SecretaryUtil.taskFinish("chat_task");
		SecretaryUtil.drawPresent("chat_task");
		SecretaryUtil.taskFinish("chat_task");
		SecretaryUtil.drawPresent("chat_task");
		assertEquals(1, SecretaryUtil.getPresentState("chat_task"));
		assertEquals(SecretaryUtil.getPresentGold("chat_task"), SecretaryUtil.getGold());
	}

	@Test
	public void answersAreStoredByNumberAndTheMajorityGivesTheResult() {
		SecretaryUtil.setAnswer(7, 3);
		SecretaryUtil.setAnswer(42, 4);
		SecretaryUtil.setAnswer(100, 2);
		// Question numbers are zero-padded to two digits in the store key, and number 100 is
		// ignored, so it reads back as 0.
		assertEquals(3, PhoneUtil.loadInt("answer_07"));
		assertEquals(4, SecretaryUtil.getAnswer(42));
		assertEquals(0, SecretaryUtil.getAnswer(100));
		assertFalse(SecretaryUtil.isAllQuestionBeAnswered());

		// A key chosen 50 times or more gives its own number, as 60 threes give 3 and 50 fours
		// give 4. The 35/35 tie gives 5, and 49 twos fall short and give 6.
		answer(35, 35, 0, 0);
		assertEquals(5, SecretaryUtil.getGrowResult());
		answer(10, 0, 60, 0);
		assertEquals(3, SecretaryUtil.getGrowResult());
		assertTrue(SecretaryUtil.isAllQuestionBeAnswered());
		answer(20, 0, 0, 50);
		assertEquals(4, SecretaryUtil.getGrowResult());
		answer(0, 49, 21, 0);
		assertEquals(6, SecretaryUtil.getGrowResult());
		assertEquals(49, SecretaryUtil.getGrowType(2));

		SecretaryUtil.clearAnswer();
		// After clearing, all 70 questions count as key 0, that is, unanswered.
		assertEquals(70, SecretaryUtil.getGrowType(0));
	}

	@Test
	public void storeKeepsKeysAndValuesAsHexAndReadsThemBack() {
		assertTrue(PhoneUtil.saveString("robot_name", "小諾"));
		// Both the key and the value are stored as hex text in the APP_SP preferences, and reading
		// through SecretaryUtil turns them back into the name.
		assertEquals("E5B08FE8ABBE", RuntimeEnvironment.getApplication()
				.getSharedPreferences(Constants.APP_SP, Context.MODE_PRIVATE).getString("726F626F745F6E616D65", null));
		assertEquals("小諾", SecretaryUtil.getRobotName());

		// An empty value is refused and not stored, so the user name stays null until a launch
		// fills the defaults.
		assertFalse(PhoneUtil.saveString("user_name", ""));
		assertNull(SecretaryUtil.getUserName());
		assertEquals(0, PhoneUtil.loadInt("gold"));
	}
}
