/*
 * Launches the app through AppTestBase.launch, which also waits for the user id from the
 * ChatServer, then reads the main screen's views and SecretaryUtil's stored values into one text
 * block and prints it. Nothing is asserted, so a missing view or a wrong cast ends the run with an
 * exception rather than a failed check.
 */
package com.zalladex.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xiaolai.hht.R;
import com.zalladex.app.activity.MainActivity;
import com.zalladex.app.apputils.SecretaryUtil;

import org.junit.Test;

/**
 * The README's start, not one of the tests: it runs the app in Robolectric as the launcher does,
 * with the chat server stand-in running, and prints what the main screen shows.
 */
public class AppStart extends AppTestBase {

	@Test
	public void start() throws Exception {
		MainActivity main = launch();
		Resources res = main.getResources();
		ProgressBar grow = (ProgressBar) main.findViewById(R.id.progressbar_grow);
		StringBuilder screen = new StringBuilder("\n== " + main.getClass().getSimpleName() + " ==\n");
		// The background is named by turning the resource id that Robolectric recorded for the
		// drawable back into its entry name, so a first start prints the entry of bg00, as
		// StartTest expects.
		screen.append("background: ").append(res.getResourceEntryName(
				shadowOf(main.findViewById(R.id.img_mask).getBackground()).getCreatedFromResId())).append('\n');
		screen.append("gold: ").append(((TextView) main.findViewById(R.id.lb_gold)).getText()).append('\n');
		screen.append("growth bar: ").append(grow.getProgress()).append(" of ").append(grow.getMax())
				.append(" (growth ").append(SecretaryUtil.getGrow()).append(" of 70)\n");
		screen.append("right panel: [").append(((Button) main.findViewById(R.id.panelHandle)).getText()).append("]");
		ViewGroup buttons = (ViewGroup) main.findViewById(R.id.panelContent);
		// Each panel button adds its content description in child order, so the line lists the
		// buttons by their accessibility labels.
		for (int i = 0; i < buttons.getChildCount(); i++) {
			screen.append(' ').append(buttons.getChildAt(i).getContentDescription());
		}
		// The keyboard button is visible only while the text field is hidden, as ChatTest shows
		// after the voice button, so its visibility tells which mode the chat bar is in.
		screen.append("\nchat bar: ").append(main.findViewById(R.id.btn_keyboard).isShown() ? "keyboard button" : "text field");
		screen.append("\nuser id from the chat server: ").append(SecretaryUtil.getUserId()).append('\n');
		System.out.println(screen);
	}
}
