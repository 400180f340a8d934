/*
 * Unlike the demo SDK's refund builder, this stub has no validate() for its required fields.
 */
package com.alipay.demo.trade.model.builder;

/**
 * Stands in for the Alipay face-to-face demo SDK's refund builder: the biz content of
 * alipay-sdk-java's AlipayTradeRefundRequest.
 */
public class AlipayTradeRefundRequestBuilder extends BizContentBuilder {

	public AlipayTradeRefundRequestBuilder setOutTradeNo(String outTradeNo) {
		put("out_trade_no", outTradeNo);
		return this;
	}

	public AlipayTradeRefundRequestBuilder setRefundAmount(String refundAmount) {
		put("refund_amount", refundAmount);
		return this;
	}

	public AlipayTradeRefundRequestBuilder setRefundReason(String refundReason) {
		put("refund_reason", refundReason);
		return this;
	}

	public AlipayTradeRefundRequestBuilder setOutRequestNo(String outRequestNo) {
		put("out_request_no", outRequestNo);
		return this;
	}

	public AlipayTradeRefundRequestBuilder setStoreId(String storeId) {
		put("store_id", storeId);
		return this;
	}
}
