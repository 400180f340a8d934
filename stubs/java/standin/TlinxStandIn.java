/*
 * A request takes the interface name from the path after /tlinx/ and passes the open_id, sign and
 * data checks in that order before it is dispatched by name. payrefundquery looks up refunds;
 * every other name first needs a known order. answer is synchronized, so the order and refund maps
 * change under one lock. Every answer from it, error or not, goes out through reply, which signs
 * it and encrypts any data, while an exception escaping answer gives an unsigned errcode 50000
 * answer instead.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.sf.json.JSONNull;
import net.sf.json.JSONObject;

/**
 * Stands in for Ping An's TLinx open API (the pay interfaces under pingan.dev.payUrl): payorder,
 * paystatus, payrefund, paycancel and payrefundquery. A request is a form of open_id, timestamp,
 * data (the business JSON, AES/CBC/PKCS5 with the open key, hex of a random IV then the cipher
 * text), optional sign_type and sign. The sign is SHA256withRSA (base64) with the pay public key
 * when sign_type is RSA, else SHA1(sorted k=v pairs except sign + "&open_key=" + open key). The
 * answer is JSON {errcode, msg, timestamp (seconds), data (encrypted), sign (open-key rule)};
 * errors carry a non-zero errcode and no data. Orders and refunds live in memory; an order is
 * created paid (status 1), a cancel sets status 2.
 */
public class TlinxStandIn {

	private static final Map<String, Map<String, Object>> ORDERS = new LinkedHashMap<>();
	private static final Map<String, Map<String, Object>> REFUNDS = new LinkedHashMap<>();
	private static final AtomicLong SEQ = new AtomicLong();

	public static void register(HttpServer server) {
		server.createContext("/tlinx/", TlinxStandIn::handle);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/tlinx/".length());
		JSONObject answer;
		try {
			answer = answer(name, StandIns.form(StandIns.body(exchange)));
		} catch (Exception e) {
			answer = new JSONObject().element("errcode", 50000).element("msg", "server error: " + e);
		}
		StandIns.reply(exchange, 200, "application/json", answer.toString());
	}

	private static synchronized JSONObject answer(String name, Map<String, String> form) throws Exception {
		if (!setting("payOpenId").equals(form.get("open_id"))) {
			return reply(40001, "invalid open_id", null);
		}
		if (form.get("sign") == null || !signOk(form)) {
			return reply(40002, "invalid sign", null);
		}
		JSONObject req;
		try {
			req = JSONObject.fromObject(aes(Cipher.DECRYPT_MODE, form.get("data")));
		} catch (Exception e) {
			return reply(40003, "invalid data", null);
		}
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		if ("payorder".equals(name)) {
			String outNo = text(req, "out_no");
			Integer amount = amount(req, "trade_amount");
			Integer original = text(req, "original_amount") == null ? amount : amount(req, "original_amount");
			if (outNo == null || amount == null || original == null || original < amount) {
				return reply(40003, "out_no and trade_amount (not above original_amount) required", null);
			}
			if (ORDERS.containsKey(outNo)) {
				return reply(40007, "out_no already used", null);
			}
			Map<String, Object> order = new LinkedHashMap<>();
			String ordNo = System.currentTimeMillis() / 1000 + String.format("%06d", SEQ.incrementAndGet());
			order.put("out_no", outNo);
			order.put("ord_no", ordNo);
			order.put("pmt_tag", text(req, "pmt_tag"));
			order.put("ord_currency", "CNY");
			order.put("original_amount", original);
			order.put("discount_amount", original - amount);
			order.put("trade_amount", amount);
			order.put("trade_no", "T" + ordNo);
			order.put("trade_time", now);
			order.put("status", 1);
			order.put("rand_str", UUID.randomUUID().toString().replace("-", ""));
			order.put("jsapi_pay_url", setting("jumpUrl") + "?ord_no=" + ordNo);
			ORDERS.put(outNo, order);
			return reply(0, "success", order);
		}
		if ("payrefundquery".equals(name)) {
			Map<String, Object> refund = find(REFUNDS, "refund_out_no", "refund_ord_no", req);
			return refund == null ? reply(40004, "refund not found", null) : reply(0, "success", refund);
		}
		Map<String, Object> order = find(ORDERS, "out_no", "ord_no", req);
		if (order == null) {
			return reply(40004, "order not found", null);
		}
		if ("paystatus".equals(name)) {
			return reply(0, "success", order);
		}
		if ("paycancel".equals(name)) {
			if (!Integer.valueOf(1).equals(order.get("status"))) {
				return reply(40005, "order is not in a paid state", null);
			}
			order.put("status", 2);
			return reply(0, "success", order);
		}
		if ("payrefund".equals(name)) {
			String refundOutNo = text(req, "refund_out_no");
			Integer amount = amount(req, "refund_amount");
			if (refundOutNo == null || amount == null || text(req, "shop_pass") == null) {
				return reply(40003, "refund_out_no, refund_amount and shop_pass required", null);
			}
			if (REFUNDS.containsKey(refundOutNo)) {
				return reply(40007, "refund_out_no already used", null);
			}
			int left = (Integer) order.get("trade_amount");
			for (Map<String, Object> r : REFUNDS.values()) {
				left -= r.get("ord_no").equals(order.get("ord_no")) ? (Integer) r.get("refund_amount") : 0;
			}
			if (!Integer.valueOf(1).equals(order.get("status"))) {
				return reply(40005, "order is not in a paid state", null);
			}
			if (amount > left) {
				return reply(40005, "refund_amount above what is left: " + left, null);
			}
			Map<String, Object> refund = new LinkedHashMap<>();
			refund.put("out_no", order.get("out_no"));
			refund.put("ord_no", order.get("ord_no"));
			refund.put("refund_out_no", refundOutNo);
			refund.put("refund_ord_no", "R" + order.get("ord_no") + SEQ.incrementAndGet());
			refund.put("trade_amount", order.get("trade_amount"));
			refund.put("refund_amount", amount);
			refund.put("trade_time", now);
			refund.put("status", 1);
			REFUNDS.put(refundOutNo, refund);
			return reply(0, "success", refund);
		}
		return reply(40006, "unknown interface " + name, null);
	}

	/** The record of store keyed by key (else found by alt); both given must agree. */
	private static Map<String, Object> find(Map<String, Map<String, Object>> store, String key, String alt, JSONObject req) {
		String id = text(req, key);
		String altId = text(req, alt);
		Map<String, Object> found = id == null ? null : store.get(id);
		if (id == null && altId != null) {
			for (Map<String, Object> r : store.values()) {
				found = altId.equals(r.get(alt)) ? r : found;
			}
		}
		return found != null && altId != null && !altId.equals(found.get(alt)) ? null : found;
	}

	private static JSONObject reply(int errcode, String msg, Map<String, Object> data) throws Exception {
		Map<String, String> fields = new TreeMap<>();
		fields.put("errcode", String.valueOf(errcode));
		fields.put("msg", msg);
		fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		if (data != null) {
			fields.put("data", aes(Cipher.ENCRYPT_MODE, JSONObject.fromObject(data).toString()));
		}
		JSONObject answer = JSONObject.fromObject(fields);
		answer.element("errcode", errcode);
		answer.element("timestamp", Long.parseLong(fields.get("timestamp")));
		answer.element("sign", openKeySign(fields));
		return answer;
	}

	private static boolean signOk(Map<String, String> form) throws Exception {
		if (!"RSA".equals(form.get("sign_type"))) {
			return openKeySign(form).equals(form.get("sign"));
		}
		Signature verifier = Signature.getInstance("SHA256withRSA");
		verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(setting("payPublicKey")))));
		verifier.update(signText(form).getBytes(StandardCharsets.UTF_8));
		try {
			return verifier.verify(Base64.getDecoder().decode(form.get("sign")));
		} catch (SignatureException | IllegalArgumentException e) {
			return false;
		}
	}

	private static String openKeySign(Map<String, String> fields) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-1").digest((signText(fields) + "&open_key=" + setting("payOpenKey")).getBytes(StandardCharsets.UTF_8));
		return hex(digest);
	}

	private static String signText(Map<String, String> fields) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
			if (!"sign".equals(e.getKey())) {
				sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
			}
		}
		return sb.toString();
	}

	/** AES/CBC/PKCS5 with the open key; the hex text is a random 16-byte IV then the cipher text. */
	private static String aes(int mode, String text) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		SecretKeySpec key = new SecretKeySpec(setting("payOpenKey").getBytes(StandardCharsets.UTF_8), "AES");
		if (mode == Cipher.ENCRYPT_MODE) {
			byte[] iv = new byte[16];
			new SecureRandom().nextBytes(iv);
			cipher.init(mode, key, new IvParameterSpec(iv));
			return hex(iv) + hex(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
		}
		byte[] bytes = new byte[text.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
		}
		cipher.init(mode, key, new IvParameterSpec(bytes, 0, 16));
		return new String(cipher.doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8);
	}

	private static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	/** A field's text; absent, JSON null, blank or the text "null" give null. */
	private static String text(JSONObject req, String key) {
		Object value = req.get(key);
		String s = value == null || value instanceof JSONNull ? null : value.toString().trim();
		return s == null || s.isEmpty() || "null".equals(s) ? null : s;
	}

	/** A positive whole amount (fen), else null. */
	private static Integer amount(JSONObject req, String key) {
		try {
			int n = Integer.parseInt(text(req, key));
			return n > 0 ? n : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String setting(String name) {
		return StandIns.setting("pingan.dev." + name);
	}
}
