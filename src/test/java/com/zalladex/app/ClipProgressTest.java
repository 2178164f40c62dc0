/*
 * Creates a ClipProgress on a launched main screen and checks that its two clip images animate up
 * to their levels, that a tap on either shows the growth alert, and that stop halts the animation.
 * The levels use the clip drawable scale, where 10000 means fully shown.
 */
package com.zalladex.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.xiaolai.hht.R;
import com.zalladex.app.activity.MainActivity;
import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.app.ui.ClipProgress;

import org.junit.Test;

public class ClipProgressTest extends AppTestBase {

	@Test
	public void clipImagesShowTheirLevelsAlertOnATapAndStop() throws Exception {
		MainActivity main = launch();
		// The growth is set before the ClipProgress is built, so it reads this value when it
		// starts.
		SecretaryUtil.setGrow(47);
		ClipProgress clip = new ClipProgress(main);
		ImageView grow1 = (ImageView) clip.findViewById(R.id.iv_grow_progress1);
		Drawable level1 = grow1.getDrawable();
		Drawable level2 = ((ImageView) clip.findViewById(R.id.iv_grow_progress2)).getDrawable();
		assertEquals(ClipDrawable.class, level1.getClass());

		// The first image must reach the full level exactly, while the second only needs to reach
		// at least full.
		waitFor(() -> level1.getLevel() == 10000 && level2.getLevel() >= 10000);

		grow1.performClick();
		assertEquals("當前成長度為17", alert());
		dialog().dismiss();
		clip.findViewById(R.id.iv_grow_progress2).performClick();
		assertEquals("當前成長度為17", alert());

		clip.stop();
		// After stop, a level set by hand must survive a wait and a run of the looper; if the
		// animation were still running it would overwrite 5000.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		level1.setLevel(5000);
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5000, level1.getLevel());
	}
}
