/*
 * Reads typed values from raw Maps and writes a flat Map as an xml element string.
 */
package com.ralrario.common.utils;

import java.util.Map;

/**
 * Map 取值与转换
 */
public class MapUtils {

	/**
	 * 取字符串值, 键不存在时返回 null
	 */
	public static String getString(Object key, Map map) {
		Object value = map == null ? null : map.get(key);
		return value == null ? null : value.toString();
	}

	/**
	 * 取整数值, 键不存在、空串或文本 null 时返回 null
	 */
	public static Integer getInteger(Object key, Map map) {
		String value = getString(key, map);
		// Whitespace-only text and the literal text null count as absent; other non-numeric text,
		// e.g. "12a", makes Integer.valueOf throw NumberFormatException.
		if (StringUtils.isNullOrEmpty(value) || "null".equals(value)) {
			return null;
		}
		// trim lets " 42 " parse as 42.
		return Integer.valueOf(value.trim());
	}

	/**
	 * Map 转 xml: &lt;xml&gt;&lt;key&gt;value&lt;/key&gt;...&lt;/xml&gt;, 按 Map 的遍历顺序
	 */
	public static String convertMap2Xml(Map<Object, Object> map) {
		StringBuilder sb = new StringBuilder("<xml>");
		for (Map.Entry<Object, Object> entry : map.entrySet()) {
			String value = entry.getValue() == null ? "" : entry.getValue().toString();
			// & is escaped first so the entities added after it are not escaped twice; keys are
			// written unescaped.
			value = value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
			sb.append("<").append(entry.getKey()).append(">").append(value)
					.append("</").append(entry.getKey()).append(">");
		}
		return sb.append("</xml>").toString();
	}
}
