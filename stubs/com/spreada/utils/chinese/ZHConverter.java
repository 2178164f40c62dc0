/*
 * Replacement for the ZHConverter Chinese converter: it hands on to opencc4j from Maven Central.
 */
package com.spreada.utils.chinese;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

public class ZHConverter {

	public static final int TRADITIONAL = 0;
	public static final int SIMPLIFIED = 1;

	/**
	 * converterType 0 (TRADITIONAL) gives traditional Chinese, 1 (SIMPLIFIED) simplified.
	 */
	public static String convert(String text, int converterType) {
		return converterType == TRADITIONAL ? ZhConverterUtil.toTraditional(text) : ZhConverterUtil.toSimple(text);
	}
}
