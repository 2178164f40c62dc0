/*
 * Stand-in for the mobile ads service's full-screen ad. No ad service is reached here: no ad ever
 * loads, so isLoaded() is always false and show() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		// Always false here, while the SDK's ad reports true once an ad has loaded.
		return false;
	}

	public void show() {
	}
}
