/*
 * Creates the companion view and forwards model, motion and lifecycle calls to it. Backgrounds go
 * through SecretaryUtil, and sounds go to SoundManager.
 */
package com.zalladex.live.base;

import android.app.Activity;

import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.live.utils.SoundManager;
import com.xiaolai.hht.R;

/**
 * The app's side of the companion view: it keeps the current background and hands models, motions
 * and sounds over to the view and the sound manager.
 */
public class LAppLive2DManager {

	/**
	 * Indexed by the stored background number, so that number must be 0 to 6.
	 */
	private static final int[] BACKGROUNDS = { R.drawable.bg00, R.drawable.bg01, R.drawable.bg02, R.drawable.bg03,
			R.drawable.bg04, R.drawable.bg05, R.drawable.bg06 };

	/**
	 * Null until createView runs; every method that forwards to the view needs it.
	 */
	private LAppView view;

	public LAppView createView(Activity activity) {
		// A later call replaces the previous view.
		view = new LAppView(activity);
		view.setBackgroundResource(getBackImageId());
		view.changeModel(SecretaryUtil.getCurrentModel());
		return view;
	}

	/**
	 * Stores num (0 to 6) as the current background and shows it.
	 */
	public void changeBackground(int num) {
		// Stored first, so getBackImageId reads the new number.
		SecretaryUtil.setCurrentBg(num);
		view.setBackgroundResource(getBackImageId());
	}

	/**
	 * The drawable of the current background.
	 */
	public int getBackImageId() {
		return BACKGROUNDS[SecretaryUtil.getCurrentBg()];
	}

	public void changeModel(int num) {
		view.changeModel(num);
	}

	public void startMotion(String name, int no) {
		view.startMotion(name, no);
	}

	public void soundEvent(String name) {
		SoundManager.play(name);
	}

	public void onResume() {
		view.onResume();
	}

	public void onPause() {
		view.onPause();
	}
}
