package com.alipay.demo.trade.model.result;

import com.alipay.api.response.AlipayTradeQueryResponse;
import com.alipay.demo.trade.model.TradeStatus;

/**
 * Stands in for the Alipay face-to-face demo SDK's query result: alipay-sdk-java's response and the
 * trade status taken from it.
 */
public class AlipayF2FQueryResult {

	private final AlipayTradeQueryResponse response;

	public AlipayF2FQueryResult(AlipayTradeQueryResponse response) {
		this.response = response;
	}

	public AlipayTradeQueryResponse getResponse() {
		return response;
	}

	public TradeStatus getTradeStatus() {
		return TradeStatus.of(response);
	}
}
