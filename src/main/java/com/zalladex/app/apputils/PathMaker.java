/*
 * Joins the server address with the later parts of a URL array.
 */
package com.zalladex.app.apputils;

import com.xiaolai.hht.R;

/**
 * Builds a request address from one of the Constants URL arrays. The server setting (the
 * server_url string) stands where the domain stands; the other parts follow as given, each after
 * PATH_SEPARATOR_CHAR.
 */
public class PathMaker {

	public static String makePath(String[] parts) {
		StringBuilder path = new StringBuilder(AppApplication.getAppContext().getString(R.string.server_url));
		// Starts at 1 to skip the domain slot, so a one-element array gives the bare server
		// address.
		for (int i = 1; i < parts.length; i++) {
			path.append(Constants.PATH_SEPARATOR_CHAR).append(parts[i]);
		}
		return path.toString();
	}
}
