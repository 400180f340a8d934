/*
 * Adds a refund query's order ids, total amount and refund count to the common status fields. Only
 * the first refund's number, id, amount and status are kept, in the _0 fields. When refund_count
 * is above 1, the later refunds exist only in xmlStr, so callers that need them must parse that
 * text.
 */
package com.ralrario.manager.manager.wechat.wxglobal.dto;

/**
 * 微信境外支付 退款查询 应答, 第一笔退款在 _0 字段, 全部退款见 xmlStr
 */
public class WechatGlobalRefundQueryResult extends WechatGlobalBaseResult {
	private static final long serialVersionUID = 1L;

	//微信支付订单号
	private String transaction_id;
	//商户订单号
	private String out_trade_no;
	//订单金额(分)
	private String total_fee;
	//退款笔数
	private String refund_count;
	//商户退款单号
	private String out_refund_no_0;
	//微信退款单号
	private String refund_id_0;
	//退款金额(分)
	private String refund_fee_0;
	//退款状态
	private String refund_status_0;
	//应答原文
	private String xmlStr;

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

	public String getTotal_fee() {
		return total_fee;
	}
	public void setTotal_fee(String total_fee) {
		this.total_fee = total_fee;
	}

	/**
	 * refund_count is text; "2" means the reply holds entries _0 and _1, and only _0 is mapped
	 * here.
	 */
	public String getRefund_count() {
		return refund_count;
	}
	public void setRefund_count(String refund_count) {
		this.refund_count = refund_count;
	}

	public String getOut_refund_no_0() {
		return out_refund_no_0;
	}
	public void setOut_refund_no_0(String out_refund_no_0) {
		this.out_refund_no_0 = out_refund_no_0;
	}

	public String getRefund_id_0() {
		return refund_id_0;
	}
	public void setRefund_id_0(String refund_id_0) {
		this.refund_id_0 = refund_id_0;
	}

	public String getRefund_fee_0() {
		return refund_fee_0;
	}
	public void setRefund_fee_0(String refund_fee_0) {
		this.refund_fee_0 = refund_fee_0;
	}

	/**
	 * This status describes only the first refund, so it does not show whether any later refund
	 * succeeded.
	 */
	public String getRefund_status_0() {
		return refund_status_0;
	}
	public void setRefund_status_0(String refund_status_0) {
		this.refund_status_0 = refund_status_0;
	}

	public String getXmlStr() {
		return xmlStr;
	}
	public void setXmlStr(String xmlStr) {
		this.xmlStr = xmlStr;
	}
}
