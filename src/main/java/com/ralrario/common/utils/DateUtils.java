/*
 * Formats and parses dates with a new SimpleDateFormat on each call, which keeps the
 * non-thread-safe formatter out of shared state; null input gives null.
 */
package com.ralrario.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日期处理
 */
public class DateUtils {

	private static final Logger logger = LoggerFactory.getLogger(DateUtils.class);

	/** 时间格式(yyyy-MM-dd HH:mm:ss) */
	public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

	/** 日期格式(yyyyMMdd) */
	public static final String DATE_TIME_PATTERN_YYYY_MM_DD = "yyyyMMdd";

	public static String format(Date date, String pattern) {
		if (date == null) {
			return null;
		}
		// Pattern letters follow SimpleDateFormat; for example, DATE_TIME_PATTERN_YYYY_MM_DD gives
		// eight digits with no separators.
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * yyyy-MM-dd HH:mm:ss 格式的字符串转日期; 无法解析时返回 null
	 */
	public static Date strToDate(String str) {
		if (str == null) {
			return null;
		}
		try {
			// Parsing is lenient by default, so out-of-range fields roll over instead of failing;
			// only unparseable text reaches the catch.
			return new SimpleDateFormat(DATE_TIME_PATTERN).parse(str);
		} catch (ParseException e) {
			logger.error("日期解析失败: {}", str);
			return null;
		}
	}
}
