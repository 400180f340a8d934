/*
 * Turns one websocket exchange into a blocking call. invoke connects, sends the text, waits for
 * the first message or a close, closes the client and then runs one of the two callbacks. The
 * listener methods may run on the client's own thread, so they pass events to the waiting caller
 * through a queue. The reply JSON is read as a Map: status 0 with non-empty data counts as
 * success, and anything else becomes an error text.
 */
package com.ralrario.common.manager.websocket;

import com.ralrario.common.utils.JacksonUtils;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * websocket 同步调用: 连接, 发送, 等待一条应答, 关闭。
 * 应答 {"_id":..,"_method":..,"status":0,"data":"签名值"} 交给 onSuccess;
 * status 非 0 (带 "error" 说明)、连接失败或超时交给 onError。invoke 返回时回调已执行。
 */
public class WsInvoker {
	private static final Logger logger = LoggerFactory.getLogger(WsInvoker.class);

	/**
	 * Bounds the connect wait and the reply wait separately, so a call can last about 20 seconds
	 * before onError runs.
	 */
	private static final long TIMEOUT_SECONDS = 10;

	// 连接关闭时放入队列的标记
	private static final String CLOSED = "";

	public static void invoke(String contents, String url, Callback onSuccess, Callback onError) {
		String signature = null;
		String error;
		final BlockingQueue<String> answers = new LinkedBlockingQueue<String>();
		WebSocketClient client = null;
		try {
			client = new WebSocketClient(new URI(url)) {
				@Override
				public void onOpen(ServerHandshake handshake) {
				}

				@Override
				public void onMessage(String message) {
					// offer on an unbounded LinkedBlockingQueue never blocks, so the client's
					// thread is not held up.
					answers.offer(message);
				}

				@Override
				public void onClose(int code, String reason, boolean remote) {
					// Wakes the waiting poll when the server closes before answering, so this is
					// reported as a closed connection rather than a timeout.
					answers.offer(CLOSED);
				}

				@Override
				public void onError(Exception ex) {
					logger.error("websocket 错误: {}", url, ex);
				}
			};
			if (!client.connectBlocking(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
				error = "websocket 连接失败: " + url;
			} else {
				client.send(contents);
				// Only the first queued item is read and later messages are ignored; null means
				// nothing arrived within the timeout.
				String answer = answers.poll(TIMEOUT_SECONDS, TimeUnit.SECONDS);
				logger.debug("websocket 应答: {}", answer);
				Map reply = answer == null || CLOSED.equals(answer) ? null : JacksonUtils.fromStringJson(answer, Map.class);
				if (reply == null) {
					error = answer == null ? "websocket 应答超时" : CLOSED.equals(answer) ? "websocket 连接已关闭" : "websocket 应答无法解析: " + answer;
				} else if ("0".equals(String.valueOf(reply.get("status"))) && reply.get("data") != null && !reply.get("data").toString().isEmpty()) {
					signature = reply.get("data").toString();
					error = null;
				} else {
					// Falls back to the raw reply text, e.g. {"status":1,"error":"x"} gives "x",
					// and {"status":1} gives the whole JSON.
					error = reply.get("error") != null ? reply.get("error").toString() : answer;
				}
			}
		} catch (InterruptedException e) {
			// Restores the interrupt flag so callers further up still see it.
			Thread.currentThread().interrupt();
			error = "websocket 调用被中断";
		} catch (Exception e) {
			logger.error("websocket 调用失败: {}", url, e);
			error = "websocket 调用失败: " + e.getMessage();
		} finally {
			if (client != null) {
				client.close();
			}
		}
		if (signature != null) {
			onSuccess.call(signature);
		} else {
			onError.call(error);
		}
	}
}
