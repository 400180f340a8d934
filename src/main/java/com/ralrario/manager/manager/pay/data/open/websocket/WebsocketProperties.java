/*
 * Groups the settings for signing through a customs card over a websocket service: the service
 * URL, the card's certificate number and password, a call id, and the signing method name. All
 * values are plain strings stored unchanged. The id is kept as text even though it must hold an
 * integer, so whoever reads it has to parse and check it.
 */
package com.ralrario.manager.manager.pay.data.open.websocket;

import java.io.Serializable;

/**
 * 海关卡加签 websocket 配置。
 */
public class WebsocketProperties implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 加签服务 websocket 地址
	 */
	private String wsUrl;

	/**
	 * 海关卡证书编号
	 */
	private String cardNo;

	/**
	 * 海关卡密码
	 */
	private String opCardPwd;

	/**
	 * 调用编号, 须为整数串
	 */
	private String id;

	/**
	 * 加签方法名
	 */
	private String cusSignMethod;

	public String getWsUrl() {
		return wsUrl;
	}

	public void setWsUrl(String wsUrl) {
		this.wsUrl = wsUrl;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getOpCardPwd() {
		return opCardPwd;
	}

	public void setOpCardPwd(String opCardPwd) {
		this.opCardPwd = opCardPwd;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCusSignMethod() {
		return cusSignMethod;
	}

	public void setCusSignMethod(String cusSignMethod) {
		this.cusSignMethod = cusSignMethod;
	}
}
