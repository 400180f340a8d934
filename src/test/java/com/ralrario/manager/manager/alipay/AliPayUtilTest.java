/*
 * Runs AliPayUtil's barcode pay, query, refund and cancel calls against the gateway configured in
 * the test context and checks the fields each result carries. Tests that need an order pay a fresh
 * one of 10 under a unique out_trade_no built from System.nanoTime, so no two tests share order
 * state.
 */
package com.ralrario.manager.manager.alipay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.alipay.api.AlipayApiException;

import com.ralrario.manager.TestSupport;

import java.lang.reflect.Field;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AliPayUtilTest {

	@BeforeAll
	static void start() throws Exception {
		TestSupport.context();
	}

	/** A barcode pay of 10 yuan for a new out_trade_no. */
	private static AliPayMicropayApiResult pay(String outTradeNo, String authCode) throws Exception {
		AliPayRequestParams params = new AliPayRequestParams();
		params.setOutTradeNo(outTradeNo);
		params.setSubject("测试订单");
		params.setAuthCode(authCode);
		params.setTotalAmount("10");
		params.setStoreId("200");
		return AliPayUtil.aliTradePay(params);
	}

	/**
	 * Pays a fresh order with the auth code that succeeds and returns its out_trade_no for
	 * follow-up calls.
	 */
	private static String paid() throws Exception {
		String outTradeNo = String.valueOf(System.nanoTime());
		assertEquals("SUCCESS", pay(outTradeNo, "283476976115347941").getTradeState());
		return outTradeNo;
	}

	@Test
	void barcodePaySucceeds() throws Exception {
		String outTradeNo = String.valueOf(System.nanoTime());
		AliPayMicropayApiResult r = pay(outTradeNo, "283476976115347941");
		assertEquals("SUCCESS", r.getTradeState());
		assertEquals("10000", r.getCode());
		assertEquals(outTradeNo, r.getOutTradeNo());
		assertNotNull(r.getTradeNo());
		// The amount "10" comes back formatted with two decimals.
		assertEquals("10.00", r.getReceiptAmount());
		assertNotNull(r.getGmtPayment());
	}

	@Test
	void badAuthCodeIsPayErrorWithSubCode() throws Exception {
		// The short auth code is refused: PAYERROR, code 40004, and the subCode equals
		// PAYMENT_AUTH_CODE_INVALID.
		AliPayMicropayApiResult r = pay(String.valueOf(System.nanoTime()), "123456");
		assertEquals("PAYERROR", r.getTradeState());
		assertEquals("40004", r.getCode());
		assertEquals(AliPayUtil.BusinessFailState.PAYMENT_AUTH_CODE_INVALID.getCode(), r.getSubCode());
		assertNotNull(r.getSubMsg());
	}

	@Test
	void queryOfPaidOrderIsSuccess() throws Exception {
		String outTradeNo = paid();
		AliPayMicropayApiResult r = AliPayUtil.aliTradeQuery(outTradeNo, null);
		assertEquals("SUCCESS", r.getTradeState());
		assertEquals("TRADE_SUCCESS", r.getTradeStatus());
		assertEquals(outTradeNo, r.getOutTradeNo());
		assertEquals("10.00", r.getTotalAmount());
	}

	@Test
	void queryOfUnknownOrderHasNoTradeState() throws Exception {
		// An unknown order yields a result rather than an exception, with no tradeState and
		// subCode ACQ.TRADE_NOT_EXIST.
		AliPayMicropayApiResult r = AliPayUtil.aliTradeQuery(String.valueOf(System.nanoTime()), null);
		assertNull(r.getTradeState());
		assertEquals("ACQ.TRADE_NOT_EXIST", r.getSubCode());
	}

	@Test
	void refundGivesRefundFee() throws Exception {
		String outTradeNo = paid();
		AliPayMicropayApiResult r = AliPayUtil.aliTradeRefund(outTradeNo, "4", "退货", "200");
		assertEquals("REFUND", r.getTradeState());
		assertEquals("4.00", r.getRefundFee());
		assertNotNull(r.getGmtRefundPay());
	}

	@Test
	void refundBeyondWhatIsLeftIsRefusedAndFullRefundCloses() throws Exception {
		String outTradeNo = paid();
		// Refunding 6 of 10 leaves 4, so a refund of 4.01 is refused with code 40004 and no
		// tradeState. Refunding the last 4 returns refundFee 10.00, the total refunded so far, and
		// the order then queries as CLOSED.
		assertEquals("REFUND", AliPayUtil.aliTradeRefund(outTradeNo, "6", "退货", "200").getTradeState());
		AliPayMicropayApiResult more = AliPayUtil.aliTradeRefund(outTradeNo, "4.01", "退货", "200");
		assertNull(more.getTradeState());
		assertEquals("40004", more.getCode());
		AliPayMicropayApiResult rest = AliPayUtil.aliTradeRefund(outTradeNo, "4", "退货", "200");
		assertEquals("10.00", rest.getRefundFee());
		assertEquals("CLOSED", AliPayUtil.aliTradeQuery(outTradeNo, null).getTradeState());
	}

	@Test
	void cancelRevokesPaidOrder() throws Exception {
		String outTradeNo = paid();
		// Cancelling a paid order gives REVOKED with action refund and retryFlag N, and a later
		// query gives CLOSED. Cancelling an unknown order gives no tradeState and
		// ACQ.TRADE_NOT_EXIST.
		AliPayMicropayApiResult r = AliPayUtil.aliTradeCancel(outTradeNo, null);
		assertEquals("REVOKED", r.getTradeState());
		assertEquals("refund", r.getAction());
		assertEquals("N", r.getRetryFlag());
		assertEquals("CLOSED", AliPayUtil.aliTradeQuery(outTradeNo, null).getTradeState());
		AliPayMicropayApiResult unknown = AliPayUtil.aliTradeCancel(String.valueOf(System.nanoTime()), null);
		assertNull(unknown.getTradeState());
		assertEquals("ACQ.TRADE_NOT_EXIST", unknown.getSubCode());
	}

	@Test
	void cancelOfOrderNoWithLettersRevokes() throws Exception {
		// The NO prefix checks that an out_trade_no containing letters is cancelled the same way
		// as a numeric one.
		String outTradeNo = "NO" + System.nanoTime();
		assertEquals("SUCCESS", pay(outTradeNo, "283476976115347941").getTradeState());
		assertEquals("REVOKED", AliPayUtil.aliTradeCancel(outTradeNo, null).getTradeState());
	}

	@Test
	void cancelThrowsWhenTheGatewayIsUnreachable() throws Exception {
		// Reads the private static props of AliPayConfigs by reflection and swaps in a copy whose
		// open_api_domain points at localhost port 1, with every other key kept.
		Field props = AliPayConfigs.class.getDeclaredField("props");
		props.setAccessible(true);
		Properties conf = (Properties) props.get(null);
		Properties down = new Properties();
		down.putAll(conf);
		down.setProperty("open_api_domain", "http://localhost:1/gateway.do");
		props.set(null, down);
		try {
			// When the gateway cannot be reached, cancel must throw AlipayApiException instead of
			// returning a result.
			assertThrows(AlipayApiException.class, () -> AliPayUtil.aliTradeCancel(String.valueOf(System.nanoTime()), null));
		} finally {
			// Restored in finally, so later tests see the original settings even if the assertion
			// fails.
			props.set(null, conf);
		}
	}
}
