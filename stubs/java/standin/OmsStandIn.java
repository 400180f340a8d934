package standin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Year;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the company's OMS: the face liveness check and the cross-border quota inquiry.
 * Requests are JSON {data: "&lt;json&gt;", timestamp, merchId, sign}; the sign is MD5 (lower-case hex)
 * of the non-empty fields but sign, sorted by key as k=v joined by &amp;, with oms.md5Salt appended.
 * Answers {code, msg, data}: "200" passed, "400" refused, "401" bad sign. The quota keeps the
 * amount used per id card and year in memory against the yearly limit of 26000 yuan.
 */
public class OmsStandIn {

	static final BigDecimal YEARLY_LIMIT = new BigDecimal("26000");

	private static final ObjectMapper JSON = new ObjectMapper();

	private static final Map<String, BigDecimal> USED = new ConcurrentHashMap<>();

	public static void register(HttpServer server) {
		server.createContext(URI.create(StandIns.setting("oms.livenessRecognitionUrl")).getPath(), exchange -> handle(exchange, true));
		server.createContext(URI.create(StandIns.setting("oms.quotaInquiryUrl")).getPath(), exchange -> handle(exchange, false));
	}

	/**
	 * Books a cross-border purchase against the id card's quota of this year, as an order paid
	 * through the OMS would.
	 */
	public static void use(String idCard, BigDecimal amount) {
		USED.merge(Year.now() + ":" + idCard, amount, BigDecimal::add);
	}

	private static void handle(HttpExchange exchange, boolean liveness) throws java.io.IOException {
		Map<String, Object> answer;
		try {
			Map<String, Object> request = JSON.readValue(StandIns.body(exchange), Map.class);
			if (!sign(request).equals(request.get("sign"))) {
				answer = answer("401", "签名错误", null);
			} else {
				Map<String, Object> data = JSON.readValue(String.valueOf(request.get("data")), Map.class);
				answer = liveness ? liveness(data) : quota(data);
			}
		} catch (Exception e) {
			answer = answer("400", "请求无法解析: " + e.getMessage(), null);
		}
		StandIns.reply(exchange, 200, "application/json", JSON.writeValueAsString(answer));
	}

	private static Map<String, Object> liveness(Map<String, Object> data) {
		String idCard = text(data, "idCard");
		if (!idCard.matches("\\d{17}[\\dXx]")) {
			return answer("400", "身份证号格式错误", null);
		}
		if (text(data, "videoBase64").isEmpty()) {
			return answer("400", "缺少视频", null);
		}
		String type = text(data, "livenessType");
		if (!"SILENT".equalsIgnoreCase(type) && text(data, "validateData").isEmpty()) {
			return answer("400", "非静默活体检测缺少validateData", null);
		}
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("idCard", idCard);
		result.put("name", data.get("name"));
		result.put("livenessType", type);
		result.put("passed", true);
		return answer("200", "活体检测通过", result);
	}

	private static Map<String, Object> quota(Map<String, Object> data) {
		String idCard = text(data, "idCard");
		String check = text(data, "isCheckIdCard");
		if (idCard.isEmpty() || ("1".equals(check) || "true".equalsIgnoreCase(check)) && !checkDigitOk(idCard)) {
			return answer("400", "身份证号校验失败", null);
		}
		BigDecimal used = USED.getOrDefault(Year.now() + ":" + idCard, BigDecimal.ZERO);
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("idCard", idCard);
		result.put("name", data.get("name"));
		result.put("totalAmount", YEARLY_LIMIT);
		result.put("usedAmount", used);
		result.put("availableAmount", YEARLY_LIMIT.subtract(used).max(BigDecimal.ZERO));
		return answer("200", "查询成功", result);
	}

	/**
	 * GB 11643 check digit: weights 2^(17-i) mod 11 over the first 17 digits.
	 */
	private static boolean checkDigitOk(String idCard) {
		if (!idCard.matches("\\d{17}[\\dXx]")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * ((1 << (17 - i)) % 11);
		}
		return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
	}

	private static String sign(Map<String, Object> request) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> e : new TreeMap<>(request).entrySet()) {
			if (!"sign".equals(e.getKey()) && e.getValue() != null && !e.getValue().toString().isEmpty()) {
				sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
			}
		}
		sb.append(StandIns.setting("oms.md5Salt"));
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	private static String text(Map<String, Object> data, String key) {
		return data.get(key) == null ? "" : data.get(key).toString().trim();
	}

	private static Map<String, Object> answer(String code, String msg, Object data) {
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("code", code);
		answer.put("msg", msg);
		answer.put("data", data);
		return answer;
	}
}
