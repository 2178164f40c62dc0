/*
 * Small static helpers for empty checks, the current hour and date, and the device id.
 */
package com.zalladex.app.apputils;

import java.util.Calendar;

public class CommonUtil {

	/**
	 * True for null or "".
	 */
	public static boolean isEmpty(String str) {
		// A string of spaces is not empty.
		return str == null || str.length() == 0;
	}

	/**
	 * Hour of the day, 0 to 23.
	 */
	public static int getCurrentHour() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	/**
	 * Today as a number such as 20261216.
	 */
	public static int getCurrentDate() {
		Calendar calendar = Calendar.getInstance();
		// MONTH counts from 0, so the +1 makes January 1, and the month fills the hundreds place.
		return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
				+ calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * The device id, read through PhoneUtil.getImei.
	 */
	public static String getCurrentImei() {
		return PhoneUtil.getImei();
	}
}
