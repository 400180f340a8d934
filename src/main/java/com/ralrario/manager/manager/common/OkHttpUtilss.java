/*
 * Posts JSON bodies over one shared OkHttp client: buildRequest wraps a URL and JSON text into a
 * POST, and post runs it synchronously and returns the reply text.
 */
package com.ralrario.manager.manager.common;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JSON 请求 (OMS 接口)
 */
public class OkHttpUtilss {
	private static final Logger logger = LoggerFactory.getLogger(OkHttpUtilss.class);

	private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

	/**
	 * Shared by every call so that connections are pooled; connecting gives up after 10 seconds
	 * and each read after 30.
	 */
	private static final OkHttpClient client = new OkHttpClient.Builder()
			.connectTimeout(10, TimeUnit.SECONDS)
			.readTimeout(30, TimeUnit.SECONDS)
			.build();

	/**
	 * 构建 POST 请求, json 作为请求体
	 */
	public static Request buildRequest(String url, String json) {
		return new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
	}

	/**
	 * 执行请求, 返回应答体文本 (无应答体时为 null); 连接失败时抛出 IOException
	 */
	public static String post(Request request) throws IOException {
		// Try-with-resources closes the response even when reading fails. The HTTP status is only
		// logged, so the body of an error reply is returned just like a 200 body.
		try (Response response = client.newCall(request).execute()) {
			ResponseBody body = response.body();
			String text = body == null ? null : body.string();
			logger.debug("post {} -> {} {}", request.url(), response.code(), text);
			return text;
		}
	}
}
