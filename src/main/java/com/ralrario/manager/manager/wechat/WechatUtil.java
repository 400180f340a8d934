/*
 * Signs WeChat Pay parameter maps and posts XML to WeChat. A caller signs with arraySign, builds
 * the XML, and sends it with sendSSLPostToWx, which needs a socket factory such as the one
 * WechatConfig.getSslcsf returns.
 */
package com.ralrario.manager.manager.wechat;

import com.ralrario.common.utils.MD5Sign;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 微信支付工具: 签名与带商户证书的请求
 */
public class WechatUtil {
	private static final Logger logger = LoggerFactory.getLogger(WechatUtil.class);

	/**
	 * 微信签名: 参数按key排序拼成 k=v&k=v (空值与sign不参与), 末尾加 &key=商户密钥, MD5后转大写
	 */
	public static String arraySign(Map<Object, Object> params, String key) {
		// The suffix "&key=" plus the secret goes to MD5Sign.sign, and the digest is upper-cased
		// before it is returned.
		return MD5Sign.sign(params, "&key=" + key).toUpperCase();
	}

	/**
	 * 以xml(UTF-8)向微信发送POST请求, https使用给定的证书socket工厂; 返回应答文本, 失败返回null
	 */
	public static String sendSSLPostToWx(String xml, SSLConnectionSocketFactory sslcsf, String url) {
		// A fresh client is built with the given factory and closed on every call.
		try (CloseableHttpClient client = HttpClients.custom().setSSLSocketFactory(sslcsf).build()) {
			HttpPost post = new HttpPost(url);
			post.setEntity(new StringEntity(xml, ContentType.create("text/xml", StandardCharsets.UTF_8)));
			try (CloseableHttpResponse response = client.execute(post)) {
				return EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			// Any failure, including timeouts, SSL errors and read errors, is logged and becomes
			// null, so callers must check for null. HTTP error statuses still return their body
			// text.
			logger.error("post to wx failed: " + url, e);
			return null;
		}
	}
}
