/*
 * Identifies one customs payment-data request by platform id and order number; the id is a Long
 * wrapper, so unset means null.
 */
package com.ralrario.manager.entity;

import java.io.Serializable;

/**
 * 海关支付原始数据请求
 */
public class CusPayDataOpenEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	//平台id
	private Long platformId;
	//订单号
	private String orderNo;

	public void setPlatformId(Long platformId) {
		this.platformId = platformId;
	}
	public Long getPlatformId() {
		return platformId;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public String getOrderNo() {
		return orderNo;
	}
}
