/*
 * Builds random strings by drawing each character independently from a fixed alphabet, using one
 * shared SecureRandom.
 */
package com.ralrario.common.utils;

import java.security.SecureRandom;

/**
 * 随机字符串
 */
public class CharUtil {

	private static final String NUMBERS = "0123456789";

	private static final String LETTERS_AND_NUMBERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * n 位随机数字串
	 */
	public static String getRandomNum(int n) {
		return random(NUMBERS, n);
	}

	/**
	 * n 位随机字母数字串
	 */
	public static String getRandomString(int n) {
		return random(LETTERS_AND_NUMBERS, n);
	}

	/**
	 * Each of the n positions is drawn uniformly from chars. An n of 0 gives an empty string, and
	 * a negative n makes the StringBuilder constructor throw.
	 */
	private static String random(String chars, int n) {
		StringBuilder sb = new StringBuilder(n);
		for (int i = 0; i < n; i++) {
			sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
		}
		return sb.toString();
	}
}
