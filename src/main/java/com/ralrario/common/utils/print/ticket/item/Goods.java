/*
 * One receipt goods line. quantity is an Integer, so an unset count stays null rather than 0,
 * while amount stays text.
 */
package com.ralrario.common.utils.print.ticket.item;

import java.io.Serializable;

/**
 * 小票商品行
 */
public class Goods implements Serializable {
	private static final long serialVersionUID = 1L;

	//商品名称
	private String name;
	//数量
	private Integer quantity;
	//金额
	private String amount;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
