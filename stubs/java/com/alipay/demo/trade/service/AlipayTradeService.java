package com.alipay.demo.trade.service;

import com.alipay.api.AlipayApiException;
import com.alipay.demo.trade.model.builder.AlipayTradePayRequestBuilder;
import com.alipay.demo.trade.model.builder.AlipayTradeQueryRequestBuilder;
import com.alipay.demo.trade.model.builder.AlipayTradeRefundRequestBuilder;
import com.alipay.demo.trade.model.result.AlipayF2FPayResult;
import com.alipay.demo.trade.model.result.AlipayF2FQueryResult;
import com.alipay.demo.trade.model.result.AlipayF2FRefundResult;

/**
 * Stands in for the Alipay face-to-face demo SDK's trade service: barcode pay, query and refund,
 * handed on to alipay-sdk-java. A call that gets no checked answer throws AlipayApiException.
 */
public interface AlipayTradeService {

	AlipayF2FPayResult tradePay(AlipayTradePayRequestBuilder builder) throws AlipayApiException;

	AlipayF2FQueryResult queryTradeResult(AlipayTradeQueryRequestBuilder builder) throws AlipayApiException;

	AlipayF2FRefundResult tradeRefund(AlipayTradeRefundRequestBuilder builder) throws AlipayApiException;
}
