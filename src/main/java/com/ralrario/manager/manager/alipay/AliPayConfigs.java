package com.ralrario.manager.manager.alipay;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 支付宝配置: reads conf/alipay.properties from the classpath (the same file as Configs), for the
 * client that AliPayUtil.aliTradeCancel builds.
 */
public class AliPayConfigs {

	private static Properties props;

	/**
	 * 从classpath读取配置; a missing or unreadable file throws IllegalStateException.
	 */
	public static synchronized void init(String filePath) {
		Properties loaded = new Properties();
		try (InputStream in = AliPayConfigs.class.getClassLoader().getResourceAsStream(filePath)) {
			if (in == null) {
				throw new IllegalStateException("not on the classpath: " + filePath);
			}
			loaded.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + filePath, e);
		}
		props = loaded;
	}

	// 支付宝网关
	public static String getOpenApiDomain() {
		return props.getProperty("open_api_domain");
	}

	public static String getAppid() {
		return props.getProperty("appid");
	}

	// 应用私钥 (pkcs8)
	public static String getPrivateKey() {
		return props.getProperty("private_key");
	}

	// 支付宝公钥
	public static String getAlipayPublicKey() {
		return props.getProperty("alipay_public_key");
	}
}
