/*
 * Carries one Alipay face-to-face gateway reply as flat fields. These are the gateway code and msg
 * pair, the business subCode and subMsg pair, trade identifiers, amounts and times, plus action
 * and retryFlag for cancel replies. Amounts stay as the strings received, so no rounding or
 * parsing happens here. Any field may be null when the reply lacks it. tradeState is a separate
 * slot that callers fill next to the raw tradeStatus.
 */
package com.ralrario.manager.manager.alipay;

import java.io.Serializable;
import java.util.Date;

/**
 * 支付宝当面付结果: the gateway's answer to pay, query, refund or cancel, and the unified tradeState.
 */
public class AliPayMicropayApiResult implements Serializable {
	/**
	 * Fixed at 1 so serialized results stay readable when fields are added; changing an existing
	 * field's type would still break previously serialized data.
	 */
	private static final long serialVersionUID = 1L;

	// 网关返回码
	private String code;

	// 网关返回码描述
	private String msg;

	// 业务返回码
	private String subCode;

	// 业务返回码描述
	private String subMsg;

	// 商户订单号
	private String outTradeNo;

	// 支付宝交易号
	private String tradeNo;

	// 买家支付宝账号
	private String buyerLogonId;

	// 买家支付宝用户号
	private String buyerUserId;

	// 订单金额
	private String totalAmount;

	// 实收金额
	private String receiptAmount;

	// 买家付款金额
	private String buyerPayAmount;

	// 支付时间
	private Date gmtPayment;

	// 支付宝交易状态
	private String tradeStatus;

	// 退款总金额
	private String refundFee;

	// 退款支付时间
	private Date gmtRefundPay;

	// 退回的优惠金额
	private String presentRefundDiscountAmount;

	// 撤销触发的动作 (close / refund)
	private String action;

	// 是否需要重试 (Y / N)
	private String retryFlag;

	// 统一交易状态, AliPayTradeState 的 code
	private String tradeState;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * subCode and subMsg carry the business-level outcome, which can report a failure even when
	 * code shows that the gateway call itself went through.
	 */
	public String getSubCode() {
		return subCode;
	}

	public void setSubCode(String subCode) {
		this.subCode = subCode;
	}

	public String getSubMsg() {
		return subMsg;
	}

	public void setSubMsg(String subMsg) {
		this.subMsg = subMsg;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public String getBuyerLogonId() {
		return buyerLogonId;
	}

	public void setBuyerLogonId(String buyerLogonId) {
		this.buyerLogonId = buyerLogonId;
	}

	public String getBuyerUserId() {
		return buyerUserId;
	}

	public void setBuyerUserId(String buyerUserId) {
		this.buyerUserId = buyerUserId;
	}

	/**
	 * Amounts are kept as decimal strings such as "12.50", so comparisons need BigDecimal rather
	 * than string equality, because "12.5" and "12.50" differ as strings.
	 */
	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getReceiptAmount() {
		return receiptAmount;
	}

	public void setReceiptAmount(String receiptAmount) {
		this.receiptAmount = receiptAmount;
	}

	public String getBuyerPayAmount() {
		return buyerPayAmount;
	}

	public void setBuyerPayAmount(String buyerPayAmount) {
		this.buyerPayAmount = buyerPayAmount;
	}

	/**
	 * Dates are mutable and this getter returns the stored instance itself, so changing the
	 * returned Date changes this result too.
	 */
	public Date getGmtPayment() {
		return gmtPayment;
	}

	public void setGmtPayment(Date gmtPayment) {
		this.gmtPayment = gmtPayment;
	}

	public String getTradeStatus() {
		return tradeStatus;
	}

	public void setTradeStatus(String tradeStatus) {
		this.tradeStatus = tradeStatus;
	}

	public String getRefundFee() {
		return refundFee;
	}

	public void setRefundFee(String refundFee) {
		this.refundFee = refundFee;
	}

	public Date getGmtRefundPay() {
		return gmtRefundPay;
	}

	public void setGmtRefundPay(Date gmtRefundPay) {
		this.gmtRefundPay = gmtRefundPay;
	}

	public String getPresentRefundDiscountAmount() {
		return presentRefundDiscountAmount;
	}

	public void setPresentRefundDiscountAmount(String presentRefundDiscountAmount) {
		this.presentRefundDiscountAmount = presentRefundDiscountAmount;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getRetryFlag() {
		return retryFlag;
	}

	public void setRetryFlag(String retryFlag) {
		this.retryFlag = retryFlag;
	}

	public String getTradeState() {
		return tradeState;
	}

	/**
	 * Only this setter fills tradeState; nothing here derives it from tradeStatus, so it stays
	 * null until a caller sets it.
	 */
	public void setTradeState(String tradeState) {
		this.tradeState = tradeState;
	}
}
