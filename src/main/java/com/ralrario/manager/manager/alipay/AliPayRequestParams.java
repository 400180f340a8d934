/*
 * Collects the inputs for one Alipay barcode payment as plain strings: the order number, subject
 * and amount, the buyer's scanned authCode, and the optional store, operator, seller, timeout and
 * body values. Nothing here validates or formats them, so totalAmount must already be a yuan
 * string such as "0.01".
 */
package com.ralrario.manager.manager.alipay;

import java.io.Serializable;

/**
 * 支付宝当面付条码支付请求参数
 */
public class AliPayRequestParams implements Serializable {
	private static final long serialVersionUID = 1L;

	// 商户订单号
	private String outTradeNo;

	// 订单标题
	private String subject;

	// 付款条码
	private String authCode;

	// 订单总金额, 单位元
	private String totalAmount;

	// 商户门店编号
	private String storeId;

	// 支付超时时间
	private String timeoutExpress;

	// 订单描述
	private String body;

	// 商户操作员编号
	private String operatorId;

	// 卖家支付宝用户ID
	private String sellerId;

	public String getOutTradeNo() {
		return outTradeNo;
	}

	/**
	 * outTradeNo is the merchant's own key for the order, and the same field name appears in
	 * AliPayMicropayApiResult for matching replies back to it.
	 */
	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	/**
	 * The value is stored unchanged, so choosing between "10" and "10.00" is left to the caller.
	 */
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getTimeoutExpress() {
		return timeoutExpress;
	}

	public void setTimeoutExpress(String timeoutExpress) {
		this.timeoutExpress = timeoutExpress;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}
}
