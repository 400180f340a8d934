/*
 * Adds the fields of a refund request reply: both order numbers, the merchant and WeChat refund
 * numbers, and refund_fee in the smallest currency unit. All values are strings stored unchanged,
 * so a refund of 1.50 arrives as "150".
 */
package com.ralrario.manager.manager.wechat.wxglobal.dto;

/**
 * 微信境外支付 申请退款 应答
 */
public class WechatGlobalRefundApiResult extends WechatGlobalBaseResult {
	private static final long serialVersionUID = 1L;

	//微信支付订单号
	private String transaction_id;
	//商户订单号
	private String out_trade_no;
	//商户退款单号
	private String out_refund_no;
	//微信退款单号
	private String refund_id;
	//退款金额(分)
	private String refund_fee;

	public String getTransaction_id() {
		return transaction_id;
	}
	public void setTransaction_id(String transaction_id) {
		this.transaction_id = transaction_id;
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}
	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

	public String getOut_refund_no() {
		return out_refund_no;
	}
	public void setOut_refund_no(String out_refund_no) {
		this.out_refund_no = out_refund_no;
	}

	public String getRefund_id() {
		return refund_id;
	}
	public void setRefund_id(String refund_id) {
		this.refund_id = refund_id;
	}

	public String getRefund_fee() {
		return refund_fee;
	}
	public void setRefund_fee(String refund_fee) {
		this.refund_fee = refund_fee;
	}
}
