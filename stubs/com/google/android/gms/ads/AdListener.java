/*
 * Stand-in for the mobile ads service's ad listener. No ad loads, so it is never called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	/**
	 * Nothing in these stubs calls this, since no ad ever loads; the ads SDK calls it when a
	 * full-screen ad is dismissed.
	 */
	public void onAdClosed() {
	}
}
