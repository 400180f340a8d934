/*
 * Carries the args object of a signing call: the data to be signed and the card password as plain
 * strings.
 */
package com.ralrario.common.manager.websocket.entity;

import java.io.Serializable;

/**
 * 加签调用参数
 */
public class WsData implements Serializable {
	private static final long serialVersionUID = 1L;

	//待签名数据
	private String inData;
	//海关卡密码
	private String passwd;

	public String getInData() {
		return inData;
	}

	public void setInData(String inData) {
		this.inData = inData;
	}

	public String getPasswd() {
		return passwd;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}
}
