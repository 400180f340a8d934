package com.alipay.demo.trade.model;

import com.alipay.api.AlipayResponse;

/**
 * Stands in for the Alipay face-to-face demo SDK's trade status: the outcome of a call made through
 * alipay-sdk-java, read from its response.
 */
public enum TradeStatus {
	SUCCESS, FAILED, UNKNOWN;

	/**
	 * 10000 is SUCCESS, a business failure (40004) FAILED, anything else (10003 paying, 20000
	 * service unavailable, no response) UNKNOWN.
	 */
	public static TradeStatus of(AlipayResponse response) {
		if (response == null) {
			return UNKNOWN;
		}
		if (response.isSuccess()) {
			return SUCCESS;
		}
		return "40004".equals(response.getCode()) ? FAILED : UNKNOWN;
	}
}
