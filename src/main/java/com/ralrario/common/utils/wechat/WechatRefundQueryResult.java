/*
 * Holds one refund entry from a WeChat Pay refund query. Its field names match the response keys,
 * so XmlUtil.xmlStrToBean can fill it by element name and find setters such as setOut_refund_no.
 */
package com.ralrario.common.utils.wechat;

import java.io.Serializable;

/**
 * 微信退款查询中的一笔退款
 */
public class WechatRefundQueryResult implements Serializable {
	private static final long serialVersionUID = 1L;

	//商户退款单号
	private String out_refund_no;
	//退款资金来源
	private String refund_account;
	//退款渠道
	private String refund_channel;
	//退款金额
	private String refund_fee;
	//微信退款单号
	private String refund_id;
	//退款入账账户
	private String refund_recv_accout;
	//退款状态
	private String refund_status;
	//退款成功时间
	private String refund_success_time;

	public void setOut_refund_no(String out_refund_no) {
		this.out_refund_no = out_refund_no;
	}
	public String getOut_refund_no() {
		return out_refund_no;
	}

	public void setRefund_account(String refund_account) {
		this.refund_account = refund_account;
	}
	public String getRefund_account() {
		return refund_account;
	}

	public void setRefund_channel(String refund_channel) {
		this.refund_channel = refund_channel;
	}
	public String getRefund_channel() {
		return refund_channel;
	}

	public void setRefund_fee(String refund_fee) {
		this.refund_fee = refund_fee;
	}
	/**
	 * Kept as received text; WeChat Pay amounts are in fen, so Constant.ONE_HUNDRED converts
	 * between fen and yuan.
	 */
	public String getRefund_fee() {
		return refund_fee;
	}

	public void setRefund_id(String refund_id) {
		this.refund_id = refund_id;
	}
	public String getRefund_id() {
		return refund_id;
	}

	/**
	 * The setter name must stay setRefund_recv_accout, because reflective filling derives it from
	 * the field name.
	 */
	public void setRefund_recv_accout(String refund_recv_accout) {
		this.refund_recv_accout = refund_recv_accout;
	}
	public String getRefund_recv_accout() {
		return refund_recv_accout;
	}

	public void setRefund_status(String refund_status) {
		this.refund_status = refund_status;
	}
	public String getRefund_status() {
		return refund_status;
	}

	public void setRefund_success_time(String refund_success_time) {
		this.refund_success_time = refund_success_time;
	}
	/**
	 * Stays a string; DateUtils.strToDate can parse it when it uses the yyyy-MM-dd HH:mm:ss
	 * layout.
	 */
	public String getRefund_success_time() {
		return refund_success_time;
	}
}
