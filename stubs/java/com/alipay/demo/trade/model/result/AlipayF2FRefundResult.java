package com.alipay.demo.trade.model.result;

import com.alipay.api.response.AlipayTradeRefundResponse;
import com.alipay.demo.trade.model.TradeStatus;

/**
 * Stands in for the Alipay face-to-face demo SDK's refund result: alipay-sdk-java's response and the
 * trade status taken from it.
 */
public class AlipayF2FRefundResult {

	private final AlipayTradeRefundResponse response;

	public AlipayF2FRefundResult(AlipayTradeRefundResponse response) {
		this.response = response;
	}

	public AlipayTradeRefundResponse getResponse() {
		return response;
	}

	public TradeStatus getTradeStatus() {
		return TradeStatus.of(response);
	}
}
