package standin;

import com.alipay.api.AlipayApiException;
import com.alipay.api.internal.util.AlipaySignature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stands in for Alipay's open API gateway (alipay.trade.pay, .query, .refund and .cancel of
 * face-to-face pay) at /alipay/gateway.do, where conf/alipay.properties points. It reads the form
 * that alipay-sdk-java posts (query string and body, in the request's charset), checks its RSA2 sign
 * with the app's public key of that file, keeps orders in memory, and answers
 * {"<method>_response":{...},"sign":"..."} signed with the gateway key whose public half is the
 * file's alipay_public_key. A barcode is valid when it has 18 digits and begins with 25 to 30.
 */
public class AlipayGatewayStandIn {

	/** The gateway's RSA2 private key (pkcs8), a dev key made for this stand-in. */
	private static final String GATEWAY_PRIVATE_KEY =
			"MIIEtNQQSYVVEjiykupG4h6LOKYOOEENGDtvkyMvBzMZNiTNCTBQECrsYIzWu7CvjQZu3Bnm4AV9fZHHFg4V8YrmwGZrQTQL" +
			"kd2pkMCNd14T/KPS12plhULSgeIz4tk0aVB9YAFddTAtzpwFx2FNjvzHCPgxKDovtodOKsS4+mNiBBUdQVuXptYjYyeut5sL" +
			"7sVkM2wacexV4vL3oEFmfi6R6Ru605dau8rdXhqJo9U/btT2K3bJQDB9El9DOGZ1WeWt4zQ62StobAvURvFCbPNj5MgWS5g8" +
			"asDvXLGSe5Q81ZZN8olroLFUi/pXJoyxXgtK/m+2FBEjO4pN/rXhWR85lfRAImT5Puwu06Yfz2OrjtQHS5JX7+xDRW8mQ6Co" +
			"BkegrlJzFqBLTCNAwjNLJAZ+m2xlpovCxHfUsgoaKYW1ReLMgMbvvJPyyuLWAt5k+1evlIaD7NBNyHPrjtKFXe0D5Hh7hbBI" +
			"UWcL4n2DL2qru/XmGYPPrtHFLLr8Wp8FOoLmC40BHrg4qRbaOUK2W8afUN9JMLmt6ILgtaJsp/Tpmsek0Xrp/CbCTNcsgf6a" +
			"r9ViRmDnbAHbWP44OoT1jO093MBzKFqFGwIKHjuYNtcxlHIeSOzubdMC9CRqAupOLw+0ITGxAJeH4ns/wOjZlFCOn47ywQ1o" +
			"Ar905RAKqORXLUn6NyV1gLUf9JkHL85e7H+mik+Wnf2kKanFyl/ZpeY0wAxkuho9xxP3CUmidUZSpIKr1MGdf0PtgsbUqaAN" +
			"tkhFQlAq/ExuxLZoU+yuTc25oeOaXRXzivhiJbwJDFCLOn9QPkwMVQnFZlc9JjNHSRc+uw4/lTW4yNQ/53cmvmesW/4OsXzL" +
			"qMmkjMpeNUcfokIddgdk4OYpQwSk+nl7rM/hYYC9JKSsSlOs0+MxBdHruiUVlSADXAr1RW9mxLpFqUzjD+hns3ky01k5BBty" +
			"nfI1GKf1twAXFCgDp128KDXI/BfsC44Ih5zXo7oVrRVjCaor7c6uiSB1eejCvL7W6zAJoeo++QpFj3U/0Z30zPhSTkgBubMc" +
			"QLZLVDt7BIC6kHt0Sol5f2lw425i6gKXOmMbO1qpXlQKdEHw4UP4x+JzBP7XMvhR7dQ6R42o/USYNoYeHmcHbWwqclVVdsr1" +
			"2iSVXngptiV9DWhMWJZb4g430ZFCdhKfirgO+aHAP619ZA4SsuQs7KX32c530SNfqS2GiID+SC/UIEn8rKlkRmf/luKTMRj2" +
			"25jeRUtZR8ppQiVbHQpnwNHGLtKVOc/6RmUoyQLXA9vZGPcf8M2tRAq6DALDgiYWm2fkNfv7s3DFizsTkUZJeygQcSSsi/j3" +
			"SzZ1a7hvT9o3So34cZ/q6BeHdUmEcLK9MhM1yLTisvsgPOTRUOvH5IUT9+6hHN7GFXjMmTNarv5UhXRkklJWurgMrvIU9idL" +
			"zBrqPMCCcFRZmsc7CLfShFDX8eZ1fWmYUwFRZuhTobpcblsBH1WRaeN94+GEMOmQbu+aFqsvy/FJgiE6vnoDFOCtdE7FfdRk" +
			"vHczRtpKH8ZxxuyyqQcE/rJXHWVA2TfXPWvg2sYWcazvuib3FyWZNAtqqCxF49sbT/YE8p/JOUuXr95w1aazElV=";

	private static final ObjectMapper MAPPER = new ObjectMapper();

	/** Orders by out_trade_no. */
	private static final Map<String, Order> ORDERS = new HashMap<>();

	private static long tradeSeq;

	private static Properties app;

	private static class Order {
		String outTradeNo;
		String tradeNo;
		String buyerUserId;
		String buyerLogonId;
		BigDecimal total;
		BigDecimal refunded = BigDecimal.ZERO;
		String status = "TRADE_SUCCESS";
	}

	public static void register(HttpServer server) throws IOException {
		app = new Properties();
		try (InputStream in = AlipayGatewayStandIn.class.getClassLoader().getResourceAsStream("conf/alipay.properties")) {
			app.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		server.createContext("/alipay/gateway.do", AlipayGatewayStandIn::handle);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		String body = StandIns.body(exchange);
		String charset = "UTF-8";
		for (String raw : new String[] {query, body}) {
			for (String pair : raw == null ? new String[0] : raw.split("&")) {
				if (pair.startsWith("charset=")) {
					charset = pair.substring(8);
				}
			}
		}
		Map<String, String> params = new HashMap<>();
		for (String raw : new String[] {query, body}) {
			for (String pair : raw == null ? new String[0] : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(URLDecoder.decode(pair.substring(0, eq), charset), URLDecoder.decode(pair.substring(eq + 1), charset));
				}
			}
		}
		String method = String.valueOf(params.get("method"));
		try {
			String content = MAPPER.writeValueAsString(answer(method, params, charset));
			String sign = AlipaySignature.rsaSign(content, GATEWAY_PRIVATE_KEY, charset, "RSA2");
			StandIns.reply(exchange, 200, "application/json",
					"{\"" + method.replace('.', '_') + "_response\":" + content + ",\"sign\":\"" + sign + "\"}");
		} catch (AlipayApiException e) {
			StandIns.reply(exchange, 500, "text/plain", e.getMessage());
		}
	}

	private static synchronized Map<String, Object> answer(String method, Map<String, String> params, String charset) {
		boolean signed;
		try {
			signed = AlipaySignature.rsaCheckV2(params, app.getProperty("public_key"), charset, "RSA2");
		} catch (AlipayApiException e) {
			signed = false;
		}
		if (!app.getProperty("appid").equals(params.get("app_id"))) {
			return fail("40002", "Invalid Arguments", "isv.invalid-app-id", "无效的AppID参数");
		}
		if (!signed || !"RSA2".equals(params.get("sign_type"))) {
			return fail("40002", "Invalid Arguments", "isv.invalid-signature", "验签出错");
		}
		try {
			JsonNode biz = MAPPER.readTree(String.valueOf(params.get("biz_content")));
			switch (method) {
				case "alipay.trade.pay":
					return pay(biz);
				case "alipay.trade.query":
					return query(biz);
				case "alipay.trade.refund":
					return refund(biz);
				case "alipay.trade.cancel":
					return cancel(biz);
				default:
					return fail("40002", "Invalid Arguments", "isv.invalid-method", "不存在的方法名");
			}
		} catch (IOException | IllegalArgumentException e) {
			return fail("40002", "Invalid Arguments", "isv.invalid-parameter", "参数无效: " + e.getMessage());
		}
	}

	private static Map<String, Object> pay(JsonNode biz) {
		String outTradeNo = required(biz, "out_trade_no");
		String authCode = required(biz, "auth_code");
		BigDecimal total = amount(biz, "total_amount");
		required(biz, "subject");
		if (!authCode.matches("(2[5-9]|30)\\d{16}")) {
			return fail("40004", "Business Failed", "ACQ.PAYMENT_AUTH_CODE_INVALID", "支付失败，获取顾客账户信息失败，请顾客刷新付款码后重新收款");
		}
		Order order = ORDERS.get(outTradeNo);
		if (order != null) {
			return "TRADE_SUCCESS".equals(order.status) ? fail("40004", "Business Failed", "ACQ.TRADE_HAS_SUCCESS", "交易已被支付")
					: fail("40004", "Business Failed", "ACQ.TRADE_HAS_CLOSE", "交易已经关闭");
		}
		order = new Order();
		order.outTradeNo = outTradeNo;
		order.tradeNo = new SimpleDateFormat("yyyyMMdd").format(new Date()) + "22001" + String.format("%015d", ++tradeSeq);
		order.buyerUserId = "2088" + authCode.substring(6);
		order.buyerLogonId = "138****" + authCode.substring(14);
		order.total = total;
		ORDERS.put(outTradeNo, order);
		Map<String, Object> answer = trade(order);
		answer.put("total_amount", money(total));
		answer.put("receipt_amount", money(total));
		answer.put("buyer_pay_amount", money(total));
		answer.put("gmt_payment", now());
		return answer;
	}

	private static Map<String, Object> query(JsonNode biz) {
		Order order = find(biz);
		if (order == null) {
			return fail("40004", "Business Failed", "ACQ.TRADE_NOT_EXIST", "交易不存在");
		}
		Map<String, Object> answer = trade(order);
		answer.put("trade_status", order.status);
		answer.put("total_amount", money(order.total));
		answer.put("receipt_amount", money(order.total));
		answer.put("buyer_pay_amount", money(order.total));
		return answer;
	}

	/**
	 * out_request_no is never read, so repeating a refund call adds its amount again. The real
	 * gateway treats a repeated out_request_no as the same refund.
	 */
	private static Map<String, Object> refund(JsonNode biz) {
		Order order = find(biz);
		BigDecimal amount = amount(biz, "refund_amount");
		if (order == null) {
			return fail("40004", "Business Failed", "ACQ.TRADE_NOT_EXIST", "交易不存在");
		}
		if (!"TRADE_SUCCESS".equals(order.status)) {
			return fail("40004", "Business Failed", "ACQ.TRADE_STATUS_ERROR", "交易状态不合法");
		}
		if (amount.compareTo(order.total.subtract(order.refunded)) > 0) {
			return fail("40004", "Business Failed", "ACQ.REFUND_AMT_NOT_EQUAL_TOTAL", "退款金额超限");
		}
		order.refunded = order.refunded.add(amount);
		if (order.refunded.compareTo(order.total) == 0) {
			order.status = "TRADE_CLOSED";
		}
		Map<String, Object> answer = trade(order);
		answer.put("fund_change", "Y");
		answer.put("refund_fee", money(order.refunded));
		answer.put("gmt_refund_pay", now());
		return answer;
	}

	private static Map<String, Object> cancel(JsonNode biz) {
		Order order = find(biz);
		if (order == null) {
			return fail("40004", "Business Failed", "ACQ.TRADE_NOT_EXIST", "交易不存在");
		}
		Map<String, Object> answer = trade(order);
		answer.put("retry_flag", "N");
		if ("TRADE_SUCCESS".equals(order.status)) {
			// 已支付的撤销即全额退款
			order.refunded = order.total;
			order.status = "TRADE_CLOSED";
			answer.put("action", "refund");
			answer.put("gmt_refund_pay", now());
		} else {
			answer.put("action", "close");
		}
		return answer;
	}

	/**
	 * The order named by out_trade_no or trade_no, each a JSON string or number.
	 */
	private static Order find(JsonNode biz) {
		String outTradeNo = text(biz, "out_trade_no");
		String tradeNo = text(biz, "trade_no");
		if (outTradeNo == null && tradeNo == null) {
			throw new IllegalArgumentException("out_trade_no, trade_no");
		}
		for (Order order : ORDERS.values()) {
			if ((outTradeNo == null || outTradeNo.equals(order.outTradeNo)) && (tradeNo == null || tradeNo.equals(order.tradeNo))) {
				return order;
			}
		}
		return null;
	}

	private static Map<String, Object> trade(Order order) {
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("code", "10000");
		answer.put("msg", "Success");
		answer.put("trade_no", order.tradeNo);
		answer.put("out_trade_no", order.outTradeNo);
		answer.put("buyer_logon_id", order.buyerLogonId);
		answer.put("buyer_user_id", order.buyerUserId);
		return answer;
	}

	private static Map<String, Object> fail(String code, String msg, String subCode, String subMsg) {
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("code", code);
		answer.put("msg", msg);
		answer.put("sub_code", subCode);
		answer.put("sub_msg", subMsg);
		return answer;
	}

	private static String text(JsonNode biz, String key) {
		JsonNode node = biz.get(key);
		return node == null || node.isNull() || node.asText().isEmpty() ? null : node.asText();
	}

	private static String required(JsonNode biz, String key) {
		String value = text(biz, key);
		if (value == null) {
			throw new IllegalArgumentException(key);
		}
		return value;
	}

	/**
	 * A positive amount in yuan with at most two decimals.
	 */
	private static BigDecimal amount(JsonNode biz, String key) {
		BigDecimal value = new BigDecimal(required(biz, key));
		if (value.signum() <= 0 || value.scale() > 2) {
			throw new IllegalArgumentException(key);
		}
		return value;
	}

	private static String money(BigDecimal value) {
		return value.setScale(2).toPlainString();
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
