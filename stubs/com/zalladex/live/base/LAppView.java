/*
 * Stand-in for the Live2D renderer's view. No model is drawn: the view shows the background it is
 * given and logs the model and the motions asked of it.
 */
package com.zalladex.live.base;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class LAppView extends View {

	private static final String TAG = "LAppView";

	public LAppView(Context context) {
		super(context);
	}

	public void changeModel(int num) {
		Log.i(TAG, "model " + num);
	}

	public void startMotion(String name, int no) {
		Log.i(TAG, "motion " + name + " " + no);
	}

	public void onResume() {
		Log.i(TAG, "resume");
	}

	public void onPause() {
		Log.i(TAG, "pause");
	}
}
