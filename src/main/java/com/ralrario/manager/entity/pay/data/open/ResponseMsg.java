/*
 * Holds a customs reply as two strings, code and message; nothing here checks the code, so callers
 * compare it with 10000 or 20000 themselves.
 */
package com.ralrario.manager.entity.pay.data.open;

import java.io.Serializable;

/**
 * 海关应答: code=10000 成功 20000 失败
 */
public class ResponseMsg implements Serializable {
	private static final long serialVersionUID = 1L;

	//返回码
	private String code;
	//返回消息
	private String message;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
