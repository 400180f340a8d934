/*
 * Wraps one shared ObjectMapper for JSON conversion and turns every failure into a logged null, so
 * callers must check for null instead of catching.
 */
package com.ralrario.common.utils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JSON 与对象互转
 */
public class JacksonUtils {

	private static final Logger logger = LoggerFactory.getLogger(JacksonUtils.class);

	/**
	 * Configured once at class load. NON_NULL drops null fields on output, and unknown JSON keys
	 * are ignored on input instead of failing.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper()
			.setSerializationInclusion(JsonInclude.Include.NON_NULL)
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/**
	 * 对象转 JSON 字符串, 空值字段不输出
	 */
	public static String toJson(Object obj) {
		try {
			return MAPPER.writeValueAsString(obj);
		} catch (Exception e) {
			logger.error("对象转JSON失败", e);
			return null;
		}
	}

	/**
	 * JSON 字符串转对象; 空串或无法解析时返回 null
	 */
	public static <T> T fromStringJson(String json, Class<T> clazz) {
		// Blank input, including whitespace only, returns null before any parsing.
		if (StringUtils.isBlank(json)) {
			return null;
		}
		try {
			return MAPPER.readValue(json, clazz);
		} catch (Exception e) {
			logger.error("JSON转对象失败: {}", json, e);
			return null;
		}
	}
}
