/*
 * Carries the receipt heading; the order number is a string, so leading zeros are kept.
 */
package com.ralrario.common.utils.print.ticket.item;

import java.io.Serializable;

/**
 * 小票头部
 */
public class TicketHead implements Serializable {
	private static final long serialVersionUID = 1L;

	//门店名称
	private String shopName;
	//订单号
	private String orderNo;

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
}
