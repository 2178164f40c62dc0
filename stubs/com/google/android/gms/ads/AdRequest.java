/*
 * Stand-in for the mobile ads service's ad request. No ad service is reached here.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			// Builds an empty request; the SDK's builder also takes keywords and other options.
			return new AdRequest();
		}
	}
}
