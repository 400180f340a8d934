package standin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the customs service that takes the payment's original data (cus.dev.payDateUrl).
 * Reads the form field payExInfoStr (the PayExInfo as JSON) and answers {"code","message"}:
 * "10000" when it carries certNo and signValue, "20000" with the reason otherwise.
 */
public class CustomsStandIn {

	private static final ObjectMapper JSON = new ObjectMapper();

	public static void register(HttpServer server) {
		server.createContext(URI.create(StandIns.setting("cus.dev.payDateUrl")).getPath(), exchange -> {
			String reason;
			Map<String, Object> payExInfo = null;
			try {
				payExInfo = JSON.readValue(StandIns.form(StandIns.body(exchange)).get("payExInfoStr"), Map.class);
				reason = blank(payExInfo, "certNo") ? "缺少certNo" : blank(payExInfo, "signValue") ? "缺少signValue" : null;
			} catch (Exception e) {
				reason = "payExInfoStr无法解析";
			}
			Map<String, Object> answer = new LinkedHashMap<>();
			answer.put("code", reason == null ? "10000" : "20000");
			answer.put("message", reason == null ? "接收成功, 证书 " + payExInfo.get("certNo") : reason);
			StandIns.reply(exchange, 200, "application/json", JSON.writeValueAsString(answer));
		});
	}

	private static boolean blank(Map<String, Object> map, String key) {
		return map.get(key) == null || map.get(key).toString().trim().isEmpty();
	}
}
