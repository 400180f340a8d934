package com.alipay.demo.trade.model.builder;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in for the Alipay face-to-face demo SDK: the request builders' common base,
 * holding the fields as the snake_case keys of the biz content that alipay-sdk-java sends.
 */
public abstract class BizContentBuilder {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	private final Map<String, String> fields = new LinkedHashMap<>();

	/**
	 * Blank values are left out of the biz content.
	 */
	protected void put(String key, String value) {
		if (value == null || value.isEmpty()) {
			fields.remove(key);
		} else {
			fields.put(key, value);
		}
	}

	public String toJsonString() {
		try {
			return MAPPER.writeValueAsString(fields);
		} catch (JsonProcessingException e) {
			throw new IllegalStateException(e);
		}
	}
}
