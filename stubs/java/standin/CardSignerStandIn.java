package standin;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Stands in for the customs card signing service, a websocket server on localhost. Reads
 * {"_id","_method","args":{"inData","passwd"}}, checks the method against ws.cusSignMethod and
 * the password against ws.opCardPwd, and answers with the same _id and _method either
 * {"status":0,"data":base64 SHA1withRSA signature of inData} made with a key pair made at start,
 * or {"status":1,"error":reason}.
 */
public class CardSignerStandIn extends WebSocketServer {

	private static final ObjectMapper JSON = new ObjectMapper();

	private static KeyPair keyPair;

	private final CountDownLatch started = new CountDownLatch(1);

	private CardSignerStandIn(int port) {
		super(new InetSocketAddress("localhost", port));
	}

	public static void startOn(int port) throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		// The key pair is made anew on every start and kept only in memory. Its signatures
		// therefore verify only against publicKey() of the same run, unlike a card whose key stays
		// fixed.
		keyPair = generator.generateKeyPair();
		CardSignerStandIn server = new CardSignerStandIn(port);
		server.setReuseAddr(true);
		server.start();
		server.started.await(10, TimeUnit.SECONDS);
	}

	/**
	 * The card's public key, to verify its signatures with.
	 */
	public static PublicKey publicKey() {
		return keyPair.getPublic();
	}

	@Override
	public void onMessage(WebSocket conn, String message) {
		Map<String, Object> answer = new LinkedHashMap<>();
		try {
			Map<String, Object> info = JSON.readValue(message, Map.class);
			Map<String, Object> args = info.get("args") instanceof Map ? (Map<String, Object>) info.get("args") : new LinkedHashMap<>();
			answer.put("_id", info.get("_id"));
			answer.put("_method", info.get("_method"));
			String error = !StandIns.setting("ws.cusSignMethod").equals(info.get("_method")) ? "未知方法"
					: !StandIns.setting("ws.opCardPwd").equals(args.get("passwd")) ? "卡密码错误"
					: args.get("inData") == null || args.get("inData").toString().isEmpty() ? "待签名数据为空" : null;
			if (error == null) {
				Signature signer = Signature.getInstance("SHA1withRSA");
				signer.initSign(keyPair.getPrivate());
				signer.update(args.get("inData").toString().getBytes(StandardCharsets.UTF_8));
				answer.put("status", 0);
				answer.put("data", Base64.getEncoder().encodeToString(signer.sign()));
			} else {
				answer.put("status", 1);
				answer.put("error", error);
			}
			conn.send(JSON.writeValueAsString(answer));
		} catch (Exception e) {
			conn.send("{\"status\":1,\"error\":\"报文无法解析\"}");
		}
	}

	@Override
	public void onOpen(WebSocket conn, ClientHandshake handshake) {
	}

	@Override
	public void onClose(WebSocket conn, int code, String reason, boolean remote) {
	}

	@Override
	public void onError(WebSocket conn, Exception ex) {
		ex.printStackTrace();
	}

	@Override
	public void onStart() {
		started.countDown();
	}
}
