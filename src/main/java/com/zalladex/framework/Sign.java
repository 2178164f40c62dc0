/*
 * Computes the sign field that the screens post with each request.
 */
package com.zalladex.framework;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signature: the MD5 hex of the fields sorted by name as name=value pairs joined with
 * '&', followed by the key. Fields without a value are left out.
 */
public class Sign {

	public static String buildParams(Map<String, Object> params, String key) {
		StringBuilder text = new StringBuilder();
		// TreeMap sorts by name, so {b=2, a=1} with key K hashes the text "a=1&b=2K".
		for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(params).entrySet()) {
			if (entry.getValue() != null) {
				// The '&' goes only between kept pairs, so a null value leaves no empty pair.
				if (text.length() > 0) {
					text.append('&');
				}
				text.append(entry.getKey()).append('=').append(entry.getValue());
			}
		}
		// The key follows the last value directly, with no separator.
		text.append(key);
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Two lowercase hex digits per byte give a 32-character result.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
