package com.ralrario.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OMS 接口签名。
 */
public class MD5Sign {
	private static final Logger logger = LoggerFactory.getLogger(MD5Sign.class);

	/**
	 * MD5 (UTF-8, 小写十六进制) of the entries sorted by key as k=v joined by &amp;, with the salt
	 * appended directly: md5("a=1&amp;b=2" + salt). The key "sign" and null or empty values are left
	 * out; values are taken by toString().
	 */
	public static String sign(Map map, String salt) {
		StringBuilder sb = new StringBuilder();
		for (Object o : new TreeMap<Object, Object>(map).entrySet()) {
			Map.Entry e = (Map.Entry) o;
			String value = e.getValue() == null ? "" : e.getValue().toString();
			if ("sign".equals(e.getKey()) || value.isEmpty()) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(e.getKey()).append('=').append(value);
		}
		sb.append(salt);
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			logger.error("MD5 不可用", e);
			throw new IllegalStateException(e);
		}
	}
}
