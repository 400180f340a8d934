package com.ralrario.common.manager.websocket;

/**
 * websocket 调用回调
 */
public interface Callback {

	/**
	 * @param message 成功时为签名值, 失败时为错误说明
	 */
	void call(String message);
}
