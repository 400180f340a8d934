package standin;

import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the SMS gateway at sms.url of manager.properties. It takes a form post of mobile
 * and content, accepts a message to an 11-digit mobile starting with 1, answering
 * {"code":"0","msg":"OK","msgId":"n"} with a message id counted up per accepted message, and
 * refuses any other mobile with {"code":"1001","msg":"invalid mobile"}. It sends nothing.
 */
public class SmsGatewayStandIn {

	private static final AtomicLong sent = new AtomicLong();

	public static void register(HttpServer server) {
		server.createContext(URI.create(StandIns.setting("sms.url")).getPath(), exchange -> {
			Map<String, String> form = StandIns.form(StandIns.body(exchange));
			String mobile = form.get("mobile");
			String answer = mobile != null && mobile.matches("1\\d{10}")
					? "{\"code\":\"0\",\"msg\":\"OK\",\"msgId\":\"" + sent.incrementAndGet() + "\"}"
					: "{\"code\":\"1001\",\"msg\":\"invalid mobile\"}";
			StandIns.reply(exchange, 200, "application/json", answer);
		});
	}
}
