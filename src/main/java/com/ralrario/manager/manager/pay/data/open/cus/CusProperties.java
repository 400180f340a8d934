/*
 * Holds only the customs payment-data reporting URL, as a plain serializable bean with no checks.
 */
package com.ralrario.manager.manager.pay.data.open.cus;

import java.io.Serializable;

/**
 * 海关支付原始数据配置, dev 与 prod 各有一个子类。
 */
public class CusProperties implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 海关支付原始数据上报地址
	 */
	private String payDateUrl;

	public String getPayDateUrl() {
		return payDateUrl;
	}

	public void setPayDateUrl(String payDateUrl) {
		this.payDateUrl = payDateUrl;
	}
}
