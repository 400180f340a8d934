package com.alipay.demo.trade.service.impl;

import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayTradePayRequest;
import com.alipay.api.request.AlipayTradeQueryRequest;
import com.alipay.api.request.AlipayTradeRefundRequest;
import com.alipay.demo.trade.config.Configs;
import com.alipay.demo.trade.model.builder.AlipayTradePayRequestBuilder;
import com.alipay.demo.trade.model.builder.AlipayTradeQueryRequestBuilder;
import com.alipay.demo.trade.model.builder.AlipayTradeRefundRequestBuilder;
import com.alipay.demo.trade.model.result.AlipayF2FPayResult;
import com.alipay.demo.trade.model.result.AlipayF2FQueryResult;
import com.alipay.demo.trade.model.result.AlipayF2FRefundResult;
import com.alipay.demo.trade.service.AlipayTradeService;

/**
 * Stands in for the Alipay face-to-face demo SDK's trade service implementation: each call is one
 * alipay-sdk-java request carrying the builder's fields as biz content, sent by a DefaultAlipayClient
 * made from the settings that Configs.init read (json, UTF-8, the configured sign type).
 */
public class AlipayTradeServiceImpl implements AlipayTradeService {

	private final AlipayClient client;

	private AlipayTradeServiceImpl(AlipayClient client) {
		this.client = client;
	}

	public static class ClientBuilder {

		public AlipayTradeServiceImpl build() {
			return new AlipayTradeServiceImpl(new DefaultAlipayClient(Configs.getOpenApiDomain(), Configs.getAppid(),
					Configs.getPrivateKey(), "json", "utf-8", Configs.getAlipayPublicKey(), Configs.getSignType()));
		}
	}

	/**
	 * tradePay sends one request and returns its answer as it is. A 10003 therefore comes back at
	 * once as UNKNOWN, whereas the demo SDK keeps querying such a trade and cancels it if it is
	 * still unpaid.
	 */
	@Override
	public AlipayF2FPayResult tradePay(AlipayTradePayRequestBuilder builder) throws AlipayApiException {
		AlipayTradePayRequest request = new AlipayTradePayRequest();
		request.setBizContent(builder.toJsonString());
		return new AlipayF2FPayResult(client.execute(request));
	}

	@Override
	public AlipayF2FQueryResult queryTradeResult(AlipayTradeQueryRequestBuilder builder) throws AlipayApiException {
		AlipayTradeQueryRequest request = new AlipayTradeQueryRequest();
		request.setBizContent(builder.toJsonString());
		return new AlipayF2FQueryResult(client.execute(request));
	}

	@Override
	public AlipayF2FRefundResult tradeRefund(AlipayTradeRefundRequestBuilder builder) throws AlipayApiException {
		AlipayTradeRefundRequest request = new AlipayTradeRefundRequest();
		request.setBizContent(builder.toJsonString());
		return new AlipayF2FRefundResult(client.execute(request));
	}
}
