/*
 * Unlike the demo SDK's builder, which has a validate() for its required fields, this stub checks
 * none and only stores each value.
 */
package com.alipay.demo.trade.model.builder;

/**
 * Stands in for the Alipay face-to-face demo SDK's barcode pay builder: the biz content of
 * alipay-sdk-java's AlipayTradePayRequest (scene bar_code).
 */
public class AlipayTradePayRequestBuilder extends BizContentBuilder {

	public AlipayTradePayRequestBuilder() {
		put("scene", "bar_code");
	}

	public AlipayTradePayRequestBuilder setOutTradeNo(String outTradeNo) {
		put("out_trade_no", outTradeNo);
		return this;
	}

	public AlipayTradePayRequestBuilder setSubject(String subject) {
		put("subject", subject);
		return this;
	}

	public AlipayTradePayRequestBuilder setAuthCode(String authCode) {
		put("auth_code", authCode);
		return this;
	}

	public AlipayTradePayRequestBuilder setTotalAmount(String totalAmount) {
		put("total_amount", totalAmount);
		return this;
	}

	public AlipayTradePayRequestBuilder setStoreId(String storeId) {
		put("store_id", storeId);
		return this;
	}

	public AlipayTradePayRequestBuilder setBody(String body) {
		put("body", body);
		return this;
	}

	public AlipayTradePayRequestBuilder setOperatorId(String operatorId) {
		put("operator_id", operatorId);
		return this;
	}

	public AlipayTradePayRequestBuilder setSellerId(String sellerId) {
		put("seller_id", sellerId);
		return this;
	}

	public AlipayTradePayRequestBuilder setTimeoutExpress(String timeoutExpress) {
		put("timeout_express", timeoutExpress);
		return this;
	}
}
