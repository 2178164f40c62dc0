/*
 * Holds the application context in a static field for helpers that have no Context of their own.
 */
package com.zalladex.app.apputils;

import android.app.Application;
import android.content.Context;

/**
 * The Application named in the manifest. It keeps its context for the static helpers, which read
 * the stored preferences and system services through getAppContext().
 */
public class AppApplication extends Application {

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	public static Context getAppContext() {
		// Null until onCreate has run.
		return context;
	}
}
