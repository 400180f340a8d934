/*
 * Adds to the common status fields what unified-order and order-query replies return: prepay_id
 * from ordering, the trade state and ids from querying, and the amount. Fields that a given reply
 * does not carry stay null. xml keeps the request text sent for unified ordering, so it can be
 * logged next to the reply.
 */
package com.ralrario.manager.manager.wechat.wxglobal.dto;

/**
 * 微信境外支付 统一下单/订单查询 应答
 */
public class WechatGlobalQueryApiResult extends WechatGlobalBaseResult {
	private static final long serialVersionUID = 1L;

	//预支付交易会话标识
	private String prepay_id;
	//交易类型
	private String trade_type;
	//交易状态
	private String trade_state;
	//微信支付订单号
	private String transaction_id;
	//商户订单号
	private String out_trade_no;
	//订单金额(分)
	private String total_fee;
	//统一下单的请求xml
	private String xml;

	public String getPrepay_id() {
		return prepay_id;
	}
	public void setPrepay_id(String prepay_id) {
		this.prepay_id = prepay_id;
	}

	public String getTrade_type() {
		return trade_type;
	}
	public void setTrade_type(String trade_type) {
		this.trade_type = trade_type;
	}

	public String getTrade_state() {
		return trade_state;
	}
	public void setTrade_state(String trade_state) {
		this.trade_state = trade_state;
	}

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

	/**
	 * total_fee counts the smallest currency unit as text, for example "100" for 1.00, so it must
	 * be parsed before any arithmetic.
	 */
	public String getTotal_fee() {
		return total_fee;
	}
	public void setTotal_fee(String total_fee) {
		this.total_fee = total_fee;
	}

	public String getXml() {
		return xml;
	}
	public void setXml(String xml) {
		this.xml = xml;
	}
}
