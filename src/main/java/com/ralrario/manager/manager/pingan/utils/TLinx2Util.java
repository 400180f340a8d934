/*
 * Builds, sends and checks TLinx requests around a TreeMap of form fields. A caller fills postmap
 * and calls handleEncrypt to put the encrypted business data into data. It then calls handleSign
 * or handleSignRSA to add sign, and finally handlePost to send the fields as a form. Both signing
 * paths cover every field except sign, so they must run after all other fields, data included, are
 * in place. verifySign repeats the open-key signing over a reply and compares the result with the
 * reply's own sign. Keys and the base URL are read from PinganPayPropertiesBuilder.instance() on
 * each call.
 */
package com.ralrario.manager.manager.pingan.utils;

import com.ralrario.manager.manager.pingan.properties.PinganPayPropertiesBuilder;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.sf.json.JSONObject;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TLinx 开放接口: 加密、签名、请求与验签。
 * 签名原文: 除 sign 外的字段 (值为 null 的跳过) 按键名升序拼成 k1=v1&k2=v2...;
 * open key 签名 = SHA1(原文 + "&open_key=" + open key), 小写十六进制;
 * RSA 签名 = SHA256withRSA(原文), 私钥为 PKCS8, 结果 base64。
 */
public class TLinx2Util {

	private static final Logger logger = LoggerFactory.getLogger(TLinx2Util.class);

	/**
	 * 业务参数转 JSON, 用 open key 加密后放入 postmap 的 data
	 */
	public static void handleEncrypt(TreeMap<String, String> datamap, TreeMap<String, String> postmap) throws Exception {
		// An empty datamap still yields "{}", which is encrypted and sent like any other payload.
		String json = JSONObject.fromObject(datamap).toString();
		postmap.put("data", TLinxAESCoder.encrypt(json, PinganPayPropertiesBuilder.instance().getPayOpenKey()));
	}

	/**
	 * open key 签名
	 */
	public static void handleSign(TreeMap<String, String> postmap) {
		// Any earlier sign entry is replaced; because data is part of the signed text,
		// handleEncrypt has to run first.
		postmap.put("sign", openKeySign(postmap));
	}

	/**
	 * 私钥 RSA 签名 (sign_type=RSA 须已在 postmap 中)
	 */
	public static void handleSignRSA(TreeMap<String, String> postmap) throws Exception {
		// The configured key must be base64 of PKCS8 DER. PEM text with its header lines fails in
		// the decoder or in KeyFactory.
		byte[] der = Base64.getDecoder().decode(PinganPayPropertiesBuilder.instance().getPayPrivateKey());
		PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
		Signature signer = Signature.getInstance("SHA256withRSA");
		signer.initSign(key);
		// This is the same sorted text the open-key path uses, so any sign already in postmap is
		// left out and then overwritten.
		signer.update(signText(postmap).getBytes(StandardCharsets.UTF_8));
		postmap.put("sign", Base64.getEncoder().encodeToString(signer.sign()));
	}

	/**
	 * 表单 POST 到 payUrl + 接口名, 返回应答文本
	 */
	public static String handlePost(TreeMap<String, String> postmap, String interfaceName) throws Exception {
		String url = PinganPayPropertiesBuilder.instance().getPayUrl() + interfaceName;
		logger.info("TLinx 请求: {}", url);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// TreeMap order sends the form fields sorted by name. A field with a null value is still
		// added to the form, even though signText leaves it out.
		for (Map.Entry<String, String> entry : postmap.entrySet()) {
			params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		HttpPost post = new HttpPost(url);
		post.setEntity(new UrlEncodedFormEntity(params, StandardCharsets.UTF_8));
		// A new client is created and closed on every call, so no connection is reused. The body
		// is read in full before the response and the client close.
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse rsp = client.execute(post)) {
			return EntityUtils.toString(rsp.getEntity(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * 用 open key 验证应答的 sign
	 */
	public static boolean verifySign(JSONObject respObject) {
		Object sign = respObject.get("sign");
		// A reply without sign fails verification instead of throwing.
		if (sign == null) {
			return false;
		}
		// String equality is case-sensitive, so the reply's sign must be lowercase hex to match
		// TLinxSHA1's output.
		return openKeySign(respObject).equals(sign.toString());
	}

	private static String openKeySign(Map<?, ?> fields) {
		// With signed text "a=1&b=2" and open key K, the digest input is "a=1&b=2&open_key=K"; an
		// empty map gives "&open_key=K".
		return TLinxSHA1.SHA1(signText(fields) + "&open_key=" + PinganPayPropertiesBuilder.instance().getPayOpenKey());
	}

	/**
	 * For {b=2, a=1, sign=x} the result is "a=1&b=2": sign is dropped, the keys are sorted as
	 * strings, and the first pair gets no leading &.
	 */
	private static String signText(Map<?, ?> fields) {
		TreeMap<String, String> sorted = new TreeMap<String, String>();
		for (Map.Entry<?, ?> entry : fields.entrySet()) {
			if (!"sign".equals(entry.getKey()) && entry.getValue() != null) {
				sorted.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
			}
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : sorted.entrySet()) {
			sb.append(sb.length() == 0 ? "" : "&").append(entry.getKey()).append("=").append(entry.getValue());
		}
		return sb.toString();
	}
}
