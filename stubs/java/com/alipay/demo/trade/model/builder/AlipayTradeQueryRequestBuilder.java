package com.alipay.demo.trade.model.builder;

/**
 * Stands in for the Alipay face-to-face demo SDK's query builder: the biz content of
 * alipay-sdk-java's AlipayTradeQueryRequest.
 */
public class AlipayTradeQueryRequestBuilder extends BizContentBuilder {

	public AlipayTradeQueryRequestBuilder setOutTradeNo(String outTradeNo) {
		put("out_trade_no", outTradeNo);
		return this;
	}
}
