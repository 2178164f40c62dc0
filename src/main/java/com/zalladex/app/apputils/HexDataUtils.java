/*
 * Converts text to the uppercase hex of its bytes in a given charset, and back; an unknown charset
 * throws IllegalArgumentException.
 */
package com.zalladex.app.apputils;

import java.io.UnsupportedEncodingException;

/**
 * The encoding of the stored preferences: text to the hex of its bytes in a charset, and back.
 */
public class HexDataUtils {

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	public static String stringToHexString(String str, String charset) {
		try {
			byte[] bytes = str.getBytes(charset);
			StringBuilder hex = new StringBuilder(bytes.length * 2);
			for (byte b : bytes) {
				// High nibble first. The & 0x0F keeps negative bytes in range, so byte -1 becomes
				// "FF".
				hex.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
			}
			return hex.toString();
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static String hexStringToString(String hex, String charset) {
		// Two hex digits make one byte, and an odd trailing digit is ignored.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			// parseInt accepts either case and gives 0 to 255; the byte cast wraps 255 to -1.
			bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		try {
			return new String(bytes, charset);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
