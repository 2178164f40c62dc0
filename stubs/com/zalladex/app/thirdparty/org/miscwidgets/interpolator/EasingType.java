/*
 * Replacement for the miscwidgets library's easing types: which end of an animation eases.
 */
package com.zalladex.app.thirdparty.org.miscwidgets.interpolator;

public interface EasingType {

	enum Type {
		IN, OUT, INOUT
	}
}
