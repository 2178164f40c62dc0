/*
 * Replacement for the miscwidgets library's exponential easing interpolator.
 */
package com.zalladex.app.thirdparty.org.miscwidgets.interpolator;

import android.view.animation.Interpolator;

public class ExpoInterpolator implements Interpolator {

	private final EasingType.Type type;

	public ExpoInterpolator(EasingType.Type type) {
		this.type = type;
	}

	public float getInterpolation(float t) {
		if (t <= 0f || t >= 1f) {
			return t <= 0f ? 0f : 1f;
		}
		switch (type) {
		case IN:
			return (float) Math.pow(2, 10 * (t - 1));
		case OUT:
			return (float) (1 - Math.pow(2, -10 * t));
		default:
			return t < 0.5f ? (float) Math.pow(2, 10 * (2 * t - 1)) / 2 : (float) (2 - Math.pow(2, -10 * (2 * t - 1))) / 2;
		}
	}
}
