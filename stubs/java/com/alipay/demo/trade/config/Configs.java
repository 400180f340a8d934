package com.alipay.demo.trade.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Stands in for the Alipay face-to-face demo SDK's settings class (no registry serves that SDK):
 * reads the gateway address, appid, keys and sign type from a properties file on the classpath,
 * for the client that AlipayTradeServiceImpl builds on alipay-sdk-java.
 */
public class Configs {

	private static Properties props;

	public static synchronized void init(String classpathFile) {
		Properties loaded = new Properties();
		try (InputStream in = Configs.class.getClassLoader().getResourceAsStream(classpathFile)) {
			if (in == null) {
				throw new IllegalStateException("not on the classpath: " + classpathFile);
			}
			loaded.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + classpathFile, e);
		}
		props = loaded;
	}

	public static String getOpenApiDomain() {
		return props.getProperty("open_api_domain");
	}

	public static String getAppid() {
		return props.getProperty("appid");
	}

	public static String getPrivateKey() {
		return props.getProperty("private_key");
	}

	public static String getAlipayPublicKey() {
		return props.getProperty("alipay_public_key");
	}

	public static String getSignType() {
		return props.getProperty("sign_type");
	}
}
