/*
 * Sends form-encoded POSTs with OkHttp and returns the body text, or null on any failure. Plain
 * http URLs reuse one shared client. https URLs get a derived client on each call, whose
 * SSLContext uses the requested protocol with the platform's default trust store.
 */
package com.ralrario.common.utils;

import java.security.SecureRandom;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * okhttp 表单请求
 */
public class OkHttpUtils {

	private static final Logger logger = LoggerFactory.getLogger(OkHttpUtils.class);

	/**
	 * Base client; newBuilder copies share its connection pool and dispatcher, so the derived
	 * https clients stay lightweight.
	 */
	private static final OkHttpClient CLIENT = new OkHttpClient();

	/**
	 * 表单 POST, 返回响应内容; https 地址使用 protocol 指定的 SSLContext (如 SSL、TLSv1.2); 请求失败返回 null
	 */
	public static String post(Map<String, Object> params, String url, String protocol) {
		FormBody.Builder form = new FormBody.Builder();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			// Null values are sent as empty strings.
			form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue().toString());
		}
		Request request = new Request.Builder().url(url).post(form.build()).build();
		// try-with-resources closes the Response and releases the connection even when reading the
		// body fails.
		try (Response response = client(url, protocol).newCall(request).execute()) {
			return response.body() == null ? null : response.body().string();
		} catch (Exception e) {
			logger.error("请求失败: {}", url, e);
			return null;
		}
	}

	private static OkHttpClient client(String url, String protocol) throws Exception {
		if (!url.startsWith("https")) {
			return CLIENT;
		}
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory use the JVM's default trusted certificates.
		tmf.init((KeyStore) null);
		TrustManager[] trustManagers = tmf.getTrustManagers();
		// An unknown protocol name throws here, and post turns that into null.
		SSLContext sslContext = SSLContext.getInstance(protocol);
		sslContext.init(null, trustManagers, new SecureRandom());
		// OkHttp needs the X509TrustManager that matches the socket factory; get throws if there
		// is none.
		X509TrustManager trustManager = (X509TrustManager) Arrays.stream(trustManagers)
				.filter(tm -> tm instanceof X509TrustManager).findFirst().get();
		return CLIENT.newBuilder().sslSocketFactory(sslContext.getSocketFactory(), trustManager).build();
	}
}
