/*
 * Checks the chat bar against the ChatServer. One case teaches an answer and expects it back with
 * the robot's name filled in. Another checks that an untaught message, or any message once the
 * server is stopped, gets one of three fallback lines with a chat sound drawn from a fixed set. A
 * third covers the switch between the voice and keyboard modes, the empty-message toast and the
 * line shown when there is no network. The chat_task state is 0 after a reply from the server and
 * -1 when there is none.
 */
package com.zalladex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.xiaolai.hht.R;
import com.zalladex.app.activity.MainActivity;
import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.app.apputils.StringManager;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

public class ChatTest extends AppTestBase {

	/**
	 * Converted to traditional Chinese by spoken so that they compare equal to the text the speak
	 * dialog shows.
	 */
	private static final List<String> FALLBACK = spoken(StringManager.WORDS_NO_ANSWER_00, StringManager.WORDS_NO_ANSWER_01,
			StringManager.WORDS_NO_ANSWER_02);

	@Test
	public void chatAnswersWhatWasTaught() throws Exception {
		MainActivity main = launch();
		// The taught answer holds robot_name, and the reply replaces it with the robot's default
		// name 小諾.
		teach(main, "你是誰", "我是robot_name", R.id.rb_happy);

		assertEquals("我是小諾", chat(main, "你是誰"));
		assertEquals(0, SecretaryUtil.getPresentState("chat_task"));
		assertTrue(ShadowLog.getLogsForTag("SoundManager").stream().anyMatch(log -> log.msg.equals("play chat_happy")));
	}

	@Test
	public void untaughtMessageOrStoppedServerGivesAFallbackLineWithADrawnSound() throws Exception {
		MainActivity main = launch();
		// Only the sound logs written after this point are counted, so sounds played during launch
		// cannot affect the set checked below.
		int before = ShadowLog.getLogsForTag("SoundManager").size();
		// Twenty rounds give the random sound pick room to choose at least two different sounds,
		// which the check on the set's size below requires.
		for (int i = 0; i < 20; i++) {
			assertTrue(FALLBACK.contains(chat(main, "今天天氣如何")));
			dialog().dismiss();
		}
		List<LogItem> logs = ShadowLog.getLogsForTag("SoundManager");
		Set<String> sounds = logs.subList(before, logs.size()).stream().map(log -> log.msg).collect(Collectors.toSet());
		assertTrue(Arrays.asList("play chat_normal", "play chat_happy", "play chat_unhappy").containsAll(sounds));
		assertTrue(sounds.size() > 1);

		// With the server down the reply is still a fallback line, but chat_task stays at -1
		// because the chat never reached the server.
		server.stop();
		assertTrue(FALLBACK.contains(chat(main, "你好")));
		assertEquals(-1, SecretaryUtil.getPresentState("chat_task"));
	}

	@Test
	public void voiceButtonReturnsTheChatBarEmptyMessageGivesAToastAndNoNetworkTheNetworkLine() throws Exception {
		MainActivity main = launch();
		main.findViewById(R.id.btn_keyboard).performClick();
		// The text field is empty here, so sending gives the MESSAGE_NULL toast and no chat
		// request.
		main.findViewById(R.id.btn_send).performClick();
		assertEquals(StringManager.MESSAGE_NULL, toast());

		main.findViewById(R.id.btn_voice).performClick();
		for (int id : new int[] { R.id.txt_say, R.id.btn_send, R.id.btn_voice }) {
			assertEquals(View.GONE, main.findViewById(id).getVisibility());
		}
		assertEquals(View.VISIBLE, main.findViewById(R.id.btn_keyboard).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.lb_say).getVisibility());
		main.findViewById(R.id.btn_keyboard).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.txt_say).getVisibility());

		ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the app answers with its network line without asking the server,
		// and it still clears the text field.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals("網絡好像有些問題呢~我聽不到妳說什麼~", chat(main, "你好"));
		assertEquals("", ((EditText) main.findViewById(R.id.txt_say)).getText().toString());
		assertEquals(-1, SecretaryUtil.getPresentState("chat_task"));
	}
}
