/*
 * Stand-in for the Live2D renderer's sound manager. There are no sound files here: it logs the
 * sounds asked of it.
 */
package com.zalladex.live.utils;

import android.content.Context;
import android.util.Log;

public class SoundManager {

	private static final String TAG = "SoundManager";

	public static void init(Context context) {
		Log.i(TAG, "init");
	}

	public static void play(String name) {
		Log.i(TAG, "play " + name);
	}

	public static void release() {
		Log.i(TAG, "release");
	}
}
