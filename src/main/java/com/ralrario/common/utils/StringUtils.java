/*
 * Treats null and whitespace-only strings as empty; isNotEmpty is its exact negation.
 */
package com.ralrario.common.utils;

/**
 * 字符串判断
 */
public class StringUtils {

	public static boolean isNullOrEmpty(String str) {
		return str == null || str.trim().isEmpty();
	}

	public static boolean isNotEmpty(String str) {
		return !isNullOrEmpty(str);
	}
}
