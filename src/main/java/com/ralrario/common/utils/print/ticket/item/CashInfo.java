/*
 * Holds the payment part of a receipt; the amount is text, so no arithmetic or rounding happens
 * here.
 */
package com.ralrario.common.utils.print.ticket.item;

import java.io.Serializable;

/**
 * 小票收款信息
 */
public class CashInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	//金额
	private String totalAmount;
	//支付方式
	private String payType;

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}
}
