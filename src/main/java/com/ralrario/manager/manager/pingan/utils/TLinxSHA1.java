/*
 * Computes the SHA-1 digest of UTF-8 text as lowercase hex; TLinx2Util uses it for open-key
 * signatures.
 */
package com.ralrario.manager.manager.pingan.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA1 摘要
 */
public class TLinxSHA1 {

	/**
	 * UTF-8 文本的 SHA1, 小写十六进制 (40 位)
	 */
	public static String SHA1(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff keeps every byte to two hex digits, so the 20 digest bytes
				// give exactly 40 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// Java platforms are required to provide SHA-1, so this only turns the checked
			// exception into an unchecked one.
			throw new IllegalStateException(e);
		}
	}
}
