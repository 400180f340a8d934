package com.alipay.demo.trade.model.result;

import com.alipay.api.response.AlipayTradePayResponse;
import com.alipay.demo.trade.model.TradeStatus;

/**
 * Stands in for the Alipay face-to-face demo SDK's pay result: alipay-sdk-java's response and the
 * trade status taken from it.
 */
public class AlipayF2FPayResult {

	private final AlipayTradePayResponse response;

	public AlipayF2FPayResult(AlipayTradePayResponse response) {
		this.response = response;
	}

	public AlipayTradePayResponse getResponse() {
		return response;
	}

	public TradeStatus getTradeStatus() {
		return TradeStatus.of(response);
	}
}
