/*
 * Stand-in for the Live2D renderer's file manager, which loads model files from the assets. There
 * are no model files here: it only keeps the context.
 */
package com.zalladex.live.utils;

import android.content.Context;

public class FileManager {

	private static Context context;

	public static void init(Context c) {
		context = c;
	}
}
