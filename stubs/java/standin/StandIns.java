package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in servers for the outside services the module talks to (Alipay's gateway, WeChat global
 * pay, Ping An TLinx, the OMS, customs, the SMS gateway over HTTP, and the customs card signer over
 * a websocket). They listen on localhost at the ports of manager.properties, where the dev
 * settings point. Not the real services: each one works out its answers from the requests.
 */
public class StandIns {

	private static boolean started;

	/** manager.properties, read once. */
	private static Properties settings;

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("stand-ins: http on " + setting("standin.http.port") + ", websocket on " + setting("standin.ws.port"));
	}

	/**
	 * Starts all stand-ins once per JVM; later calls do nothing.
	 */
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(setting("standin.http.port"))), 0);
		AlipayGatewayStandIn.register(server);
		WechatGlobalPayStandIn.register(server);
		TlinxStandIn.register(server);
		OmsStandIn.register(server);
		CustomsStandIn.register(server);
		SmsGatewayStandIn.register(server);
		server.start();
		CardSignerStandIn.startOn(Integer.parseInt(setting("standin.ws.port")));
		started = true;
	}

	/**
	 * A value of manager.properties, the settings the module itself reads.
	 */
	public static synchronized String setting(String key) {
		if (settings == null) {
			Properties props = new Properties();
			try (InputStream in = StandIns.class.getClassLoader().getResourceAsStream("manager.properties")) {
				props.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			settings = props;
		}
		return settings.getProperty(key);
	}

	public static String body(HttpExchange exchange) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = exchange.getRequestBody();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * The fields of an application/x-www-form-urlencoded body.
	 */
	public static Map<String, String> form(String body) throws IOException {
		Map<String, String> fields = new LinkedHashMap<>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return fields;
	}

	public static void reply(HttpExchange exchange, int status, String contentType, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
