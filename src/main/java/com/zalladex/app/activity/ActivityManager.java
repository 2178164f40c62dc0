/*
 * One shared, lazily created stack of screens; each screen pushes itself in onCreate and pops
 * itself in onDestroy.
 */
package com.zalladex.app.activity;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of the app's open screens: each screen pushes itself when created and pops when
 * destroyed.
 */
public class ActivityManager {

	private static ActivityManager instance;

	private Stack<Activity> activities = new Stack<Activity>();

	public static synchronized ActivityManager getInstance() {
		if (instance == null) {
			instance = new ActivityManager();
		}
		return instance;
	}

	public void push(Activity activity) {
		activities.push(activity);
	}

	/**
	 * Removes the top entry whichever screen calls it; on an empty stack it does nothing.
	 */
	public void pop() {
		if (!activities.isEmpty()) {
			activities.pop();
		}
	}
}
