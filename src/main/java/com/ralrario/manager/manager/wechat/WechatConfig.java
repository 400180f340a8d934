/*
 * Builds an Apache HttpClient SSL socket factory that presents the WeChat merchant certificate,
 * taking the certificate path and password from the overseas pay settings. Nothing is cached, so
 * every call reads the file again and picks up changed settings.
 */
package com.ralrario.manager.manager.wechat;

import com.ralrario.manager.manager.pay.global.CommonWxGlobalPayProperties;
import com.ralrario.manager.manager.pay.global.CommonWxGlobalPayPropertiesBuilder;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.ssl.SSLContexts;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 微信商户证书
 */
public class WechatConfig {
	private static final Logger logger = LoggerFactory.getLogger(WechatConfig.class);

	/**
	 * 由配置的商户证书(PKCS12, 密码为商户号)建立带客户端证书的SSL socket工厂, 每次调用按当前配置读取
	 */
	public static SSLConnectionSocketFactory getSslcsf() {
		CommonWxGlobalPayProperties prop = CommonWxGlobalPayPropertiesBuilder.instance();
		// A null mchId throws NullPointerException here, outside the try, so that failure is not
		// logged by this method.
		char[] password = prop.getMchId().toCharArray();
		try (InputStream in = new FileInputStream(prop.getCertName())) {
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			keyStore.load(in, password);
			SSLContext sslContext = SSLContexts.custom().loadKeyMaterial(keyStore, password).build();
			return new SSLConnectionSocketFactory(sslContext);
		} catch (Exception e) {
			logger.error("load wx cert failed: " + prop.getCertName(), e);
			// Failures are logged and rethrown unchecked with the path, so a caller never receives
			// a null factory.
			throw new IllegalStateException("load wx cert failed: " + prop.getCertName(), e);
		}
	}
}
