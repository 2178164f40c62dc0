/*
 * Holds one constant switch for debug logging, which is off.
 */
package com.zalladex.live.base;

/**
 * Settings of the companion view.
 */
public class LAppDefine {

	public static final boolean DEBUG_LOG = false;
}
