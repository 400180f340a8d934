/*
 * Each interface runs through handler, which parses the request XML and checks appid and mch_id
 * before the sign. It then presets the common fields with SUCCESS codes and runs the interface
 * under the ORDERS lock, so the order map and the refund lists change one request at a time. An
 * interface reports a business error by overwriting those codes through fail, and the answer is
 * then signed and written as CDATA elements. Any exception clears the answer and sends an unsigned
 * XML_FORMAT_ERROR.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stands in for WeChat Pay's global (cross-border) merchant API at the dev urls of
 * manager.properties: unifiedorder, orderquery, queryexchagerate, secapi/pay/refund and
 * refundquery. Requests and answers are {@code <xml>} documents signed the WeChat way (MD5 of the
 * sorted non-empty k=v pairs joined by &amp;, then &amp;key=wxglobal.dev.paySignKey, upper case).
 * Orders live in memory and are paid at once (trade_state SUCCESS, REFUND once refunded).
 * A wrong appid or mch_id, or a wrong sign, answers return_code FAIL with result_code FAIL and
 * err_code APPID_MCHID_NOT_MATCH or SIGNERROR; business errors answer return_code SUCCESS,
 * result_code FAIL and an err_code (ORDERNOTEXIST, ORDERPAID, INVALID_REQUEST, REFUNDNOTEXIST,
 * PARAM_ERROR).
 */
public class WechatGlobalPayStandIn {

	/** Rates as WeChat gives them: units of CNY per unit of the currency, times 10^8. */
	private static final Map<String, Long> RATES = new HashMap<>();
	static {
		RATES.put("HKD", 92150000L);
		RATES.put("USD", 718200000L);
		RATES.put("EUR", 781500000L);
		RATES.put("GBP", 912300000L);
		RATES.put("JPY", 4812000L);
	}

	private static final Map<String, Order> ORDERS = new LinkedHashMap<>();
	private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 100000000L);

	private static class Order {
		String outTradeNo, transactionId, feeType;
		long totalFee;
		List<String[]> refunds = new ArrayList<>(); // out_refund_no, refund_id, refund_fee
	}

	private interface Api {
		void answer(Map<String, String> req, Map<String, String> ans);
	}

	public static void register(HttpServer server) {
		server.createContext("/wxglobal/pay/unifiedorder", handler(WechatGlobalPayStandIn::unifiedOrder));
		server.createContext("/wxglobal/pay/orderquery", handler(WechatGlobalPayStandIn::orderQuery));
		server.createContext("/wxglobal/pay/queryexchagerate", handler(WechatGlobalPayStandIn::rate));
		server.createContext("/wxglobal/secapi/pay/refund", handler(WechatGlobalPayStandIn::refund));
		server.createContext("/wxglobal/pay/refundquery", handler(WechatGlobalPayStandIn::refundQuery));
	}

	private static HttpHandler handler(Api api) {
		return (HttpExchange exchange) -> {
			Map<String, String> ans = new LinkedHashMap<>();
			try {
				Map<String, String> req = parse(StandIns.body(exchange));
				String key = StandIns.setting("wxglobal.dev.paySignKey");
				ans.put("appid", StandIns.setting("wxglobal.dev.appId"));
				ans.put("mch_id", StandIns.setting("wxglobal.dev.mchId"));
				ans.put("nonce_str", Long.toHexString(System.nanoTime()));
				if (!ans.get("appid").equals(req.get("appid")) || !ans.get("mch_id").equals(req.get("mch_id"))) {
					fail(ans, "FAIL", "APPID_MCHID_NOT_MATCH", "appid and mch_id do not match");
				} else if (!sign(req, key).equals(req.get("sign"))) {
					fail(ans, "FAIL", "SIGNERROR", "签名错误");
				} else {
					ans.put("return_code", "SUCCESS");
					ans.put("return_msg", "OK");
					ans.put("result_code", "SUCCESS");
					synchronized (ORDERS) {
						api.answer(req, ans);
					}
				}
				ans.put("sign", sign(ans, key));
			} catch (Exception e) {
				ans.clear();
				fail(ans, "FAIL", "XML_FORMAT_ERROR", String.valueOf(e.getMessage()));
			}
			StringBuilder xml = new StringBuilder("<xml>");
			for (Map.Entry<String, String> e : ans.entrySet()) {
				xml.append('<').append(e.getKey()).append("><![CDATA[").append(e.getValue()).append("]]></").append(e.getKey()).append('>');
			}
			StandIns.reply(exchange, 200, "text/xml", xml.append("</xml>").toString());
		};
	}

	private static void unifiedOrder(Map<String, String> req, Map<String, String> ans) {
		Long total = fen(req.get("total_fee"));
		if (total == null || total <= 0 || blank(req.get("out_trade_no")) || blank(req.get("body")) || blank(req.get("fee_type"))
				|| blank(req.get("trade_type")) || "JSAPI".equals(req.get("trade_type")) && blank(req.get("openid"))) {
			fail(ans, "SUCCESS", "PARAM_ERROR", "missing or wrong parameter");
		} else if (ORDERS.containsKey(req.get("out_trade_no"))) {
			fail(ans, "SUCCESS", "ORDERPAID", "order already paid");
		} else {
			Order order = new Order();
			order.outTradeNo = req.get("out_trade_no");
			order.transactionId = "42000" + SEQ.incrementAndGet();
			order.feeType = req.get("fee_type");
			order.totalFee = total;
			ORDERS.put(order.outTradeNo, order);
			ans.put("trade_type", req.get("trade_type"));
			ans.put("prepay_id", "wx" + order.transactionId);
		}
	}

	private static void orderQuery(Map<String, String> req, Map<String, String> ans) {
		Order order = find(req);
		if (order == null) {
			fail(ans, "SUCCESS", "ORDERNOTEXIST", "order does not exist");
			return;
		}
		// The state is only SUCCESS or REFUND here, while WeChat Pay also reports states such as
		// NOTPAY for an order not paid yet, which never occur in this stub.
		ans.put("trade_state", order.refunds.isEmpty() ? "SUCCESS" : "REFUND");
		ans.put("out_trade_no", order.outTradeNo);
		ans.put("transaction_id", order.transactionId);
		ans.put("total_fee", String.valueOf(order.totalFee));
		ans.put("fee_type", order.feeType);
	}

	private static void rate(Map<String, String> req, Map<String, String> ans) {
		Long rate = RATES.get(req.get("fee_type"));
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
		day.setLenient(false);
		try {
			day.parse(String.valueOf(req.get("date")));
		} catch (ParseException e) {
			rate = null;
		}
		if (rate == null) {
			fail(ans, "SUCCESS", "PARAM_ERROR", "unknown fee_type or date");
			return;
		}
		ans.put("fee_type", req.get("fee_type"));
		ans.put("rate_time", req.get("date"));
		// The rate is fixed per currency and the date is only checked for its form, whereas WeChat
		// Pay answers the rate of the day asked.
		ans.put("rate", String.valueOf(rate));
	}

	private static void refund(Map<String, String> req, Map<String, String> ans) {
		Order order = find(req);
		Long total = fen(req.get("total_fee"));
		Long fee = fen(req.get("refund_fee"));
		if (order == null) {
			fail(ans, "SUCCESS", "ORDERNOTEXIST", "order does not exist");
			return;
		}
		if (blank(req.get("out_refund_no")) || fee == null || fee <= 0 || total == null || total != order.totalFee) {
			fail(ans, "SUCCESS", "INVALID_REQUEST", "total_fee or refund_fee is wrong");
			return;
		}
		String[] refund = null;
		long refunded = 0;
		for (String[] r : order.refunds) {
			refunded += Long.parseLong(r[2]);
			if (r[0].equals(req.get("out_refund_no"))) {
				refund = r;
			}
		}
		if (refund != null && !refund[2].equals(String.valueOf(fee))) {
			fail(ans, "SUCCESS", "INVALID_REQUEST", "out_refund_no used with another refund_fee");
			return;
		}
		if (refund == null) {
			// 累计退款不得超过订单金额
			if (refunded + fee > order.totalFee) {
				fail(ans, "SUCCESS", "INVALID_REQUEST", "refund above total");
				return;
			}
			refund = new String[] { req.get("out_refund_no"), "50000" + SEQ.incrementAndGet(), String.valueOf(fee) };
			order.refunds.add(refund);
		}
		ans.put("transaction_id", order.transactionId);
		ans.put("out_trade_no", order.outTradeNo);
		ans.put("out_refund_no", refund[0]);
		ans.put("refund_id", refund[1]);
		ans.put("refund_fee", refund[2]);
		ans.put("total_fee", String.valueOf(order.totalFee));
	}

	private static void refundQuery(Map<String, String> req, Map<String, String> ans) {
		Order order = find(req);
		if (order == null || order.refunds.isEmpty()) {
			fail(ans, "SUCCESS", "REFUNDNOTEXIST", "no refund of this order");
			return;
		}
		ans.put("transaction_id", order.transactionId);
		ans.put("out_trade_no", order.outTradeNo);
		ans.put("total_fee", String.valueOf(order.totalFee));
		ans.put("refund_count", String.valueOf(order.refunds.size()));
		for (int i = 0; i < order.refunds.size(); i++) {
			String[] r = order.refunds.get(i);
			ans.put("out_refund_no_" + i, r[0]);
			ans.put("refund_id_" + i, r[1]);
			ans.put("refund_fee_" + i, r[2]);
			// Each refund is reported SUCCESS at once, whereas WeChat Pay can report a refund as
			// PROCESSING before it completes.
			ans.put("refund_status_" + i, "SUCCESS");
		}
	}

	private static Order find(Map<String, String> req) {
		if (!blank(req.get("transaction_id"))) {
			for (Order o : ORDERS.values()) {
				if (o.transactionId.equals(req.get("transaction_id"))) {
					return o;
				}
			}
			return null;
		}
		return ORDERS.get(req.get("out_trade_no"));
	}

	private static void fail(Map<String, String> ans, String returnCode, String errCode, String des) {
		ans.put("return_code", returnCode);
		ans.put("return_msg", "SUCCESS".equals(returnCode) ? "OK" : des);
		ans.put("result_code", "FAIL");
		ans.put("err_code", errCode);
		ans.put("err_code_des", des);
	}

	private static String sign(Map<String, String> fields, String key) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
			if (!"sign".equals(e.getKey()) && !blank(e.getValue())) {
				sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
			}
		}
		byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.append("key=").append(key).toString().getBytes(StandardCharsets.UTF_8));
		StringBuilder hex = new StringBuilder();
		for (byte b : md5) {
			hex.append(String.format("%02X", b));
		}
		return hex.toString();
	}

	private static Map<String, String> parse(String xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		NodeList nodes = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
				.getDocumentElement().getChildNodes();
		Map<String, String> fields = new HashMap<>();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
				fields.put(nodes.item(i).getNodeName(), nodes.item(i).getTextContent());
			}
		}
		return fields;
	}

	private static Long fen(String text) {
		try {
			return Long.valueOf(text);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}
}
