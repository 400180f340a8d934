/*
 * Runs every test once for each of the two WechatGlobalUtil classes, the one in this package and
 * the one in wxglobal, calling their static methods by name through reflection. Orders, queries,
 * exchange rate and refunds are checked against the gateway of the test context. The one
 * difference the tests expect is that only this package's class fills getXml on the order result.
 */
package com.ralrario.manager.manager.wechat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralrario.common.utils.DateUtils;
import com.ralrario.manager.TestSupport;
import com.ralrario.manager.manager.wechat.wxglobal.dto.WechatGlobalQueryApiResult;
import com.ralrario.manager.manager.wechat.wxglobal.dto.WechatGlobalQueryRateResult;
import com.ralrario.manager.manager.wechat.wxglobal.dto.WechatGlobalRefundApiResult;
import com.ralrario.manager.manager.wechat.wxglobal.dto.WechatGlobalRefundQueryResult;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Date;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Job 6: both WechatGlobalUtil classes against the WeChat global pay stand-in.
 */
class WechatGlobalUtilTest {

	@BeforeAll
	static void start() throws Exception {
		TestSupport.context();
	}

	/**
	 * Feeds each parameterized test the two classes in turn.
	 */
	static Stream<Class<?>> utils() {
		return Stream.of(WechatGlobalUtil.class, com.ralrario.manager.manager.wechat.wxglobal.WechatGlobalUtil.class);
	}

	/** Calls the static method of that name on one of the two classes. */
	@SuppressWarnings("unchecked")
	static <T> T call(Class<?> util, String name, Object... args) throws Exception {
		// getMethods lists public methods, inherited ones included, in no set order, and the first
		// with a matching name is invoked with a null target. Overloads sharing a name would
		// therefore be picked unpredictably, and wrong argument types make invoke throw
		// IllegalArgumentException.
		for (Method m : util.getMethods()) {
			if (m.getName().equals(name)) {
				return (T) m.invoke(null, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	/** A paid order of 21.6366 (2164 fen); its out_trade_no. */
	static String order(Class<?> util) throws Exception {
		String no = "T" + System.nanoTime();
		// 21.6366 yuan is 2163.66 fen; the order goes through as 2164, as the XML check and the
		// later total_fee show.
		WechatGlobalQueryApiResult r = call(util, "unifiedOrder", no, "goods", new BigDecimal("21.6366"), "openid-1");
		assertEquals("SUCCESS", r.getReturn_code());
		assertEquals("SUCCESS", r.getResult_code(), r.getErr_code());
		assertTrue(r.getPrepay_id().startsWith("wx"));
		assertEquals("JSAPI", r.getTrade_type());
		// Only the class in this package keeps the request XML in its result; the wxglobal class
		// leaves it null.
		if (util == WechatGlobalUtil.class) {
			assertTrue(r.getXml().contains("<out_trade_no>" + no + "</out_trade_no>"));
			assertTrue(r.getXml().contains("<total_fee>2164</total_fee>"));
		} else {
			assertNull(r.getXml());
		}
		return no;
	}

	@ParameterizedTest
	@MethodSource("utils")
	void unifiedOrder(Class<?> util) throws Exception {
		assertNotNull(order(util));
	}

	@ParameterizedTest
	@MethodSource("utils")
	void orderQueryByNoAndByTransactionId(Class<?> util) throws Exception {
		String no = order(util);
		WechatGlobalQueryApiResult byNo = call(util, "wxOrderQuery", no);
		assertEquals("SUCCESS", byNo.getTrade_state());
		assertEquals("2164", byNo.getTotal_fee());
		// The transaction_id from the first query must find the same order.
		WechatGlobalQueryApiResult byId = call(util, "wxOrderQueryByTransactionId", byNo.getTransaction_id());
		assertEquals("SUCCESS", byId.getTrade_state());
		assertEquals(no, byId.getOut_trade_no());
	}

	@ParameterizedTest
	@MethodSource("utils")
	void exchangeRate(Class<?> util) throws Exception {
		WechatGlobalQueryRateResult r = call(util, "wxQueryexchagerate", "any");
		assertEquals("SUCCESS", r.getResult_code(), r.getErr_code());
		assertEquals("HKD", r.getFee_type());
		// The rate is a plain digit string, and rate_time must equal today's date in the
		// DATE_TIME_PATTERN_YYYY_MM_DD format.
		assertEquals("92150000", r.getRate());
		assertEquals(DateUtils.format(new Date(), DateUtils.DATE_TIME_PATTERN_YYYY_MM_DD), r.getRate_time());
	}

	@ParameterizedTest
	@MethodSource("utils")
	void refundThenRefundQuery(Class<?> util) throws Exception {
		String no = order(util);
		// Amounts are doubles here: refunding 5.005 of 21.6366 is 500.5 fen, which comes back as
		// refund_fee 501.
		WechatGlobalRefundApiResult refund = call(util, "wxRefund", no, 21.6366, 5.005);
		assertEquals("SUCCESS", refund.getResult_code(), refund.getErr_code());
		assertEquals("501", refund.getRefund_fee());
		assertNotNull(refund.getRefund_id());
		// out_refund_no is made by the util, not passed in, and must be 13 digits.
		assertTrue(refund.getOut_refund_no().matches("\\d{13}"));

		WechatGlobalRefundQueryResult q = call(util, "wxRefundquery", no);
		assertEquals("SUCCESS", q.getResult_code(), q.getErr_code());
		// The query lists refunds under index suffixes, so the single refund appears in the _0
		// fields, and getXmlStr keeps the raw XML with CDATA; afterwards the order reports REFUND.
		assertEquals("1", q.getRefund_count());
		assertEquals(refund.getOut_refund_no(), q.getOut_refund_no_0());
		assertEquals(refund.getRefund_id(), q.getRefund_id_0());
		assertEquals("501", q.getRefund_fee_0());
		assertTrue(q.getXmlStr().contains("<refund_id_0><![CDATA[" + refund.getRefund_id() + "]]></refund_id_0>"));
		assertEquals("REFUND", ((WechatGlobalQueryApiResult) call(util, "wxOrderQuery", no)).getTrade_state());
	}

	@ParameterizedTest
	@MethodSource("utils")
	void refundAboveTotalAndUnknownOrderRefused(Class<?> util) throws Exception {
		String no = order(util);
		// 21.65 is 2165 fen, above the 2164 paid, so the refund is refused with INVALID_REQUEST
		// and no refund_id.
		WechatGlobalRefundApiResult refund = call(util, "wxRefund", no, 21.6366, 21.65);
		assertEquals("FAIL", refund.getResult_code());
		assertEquals("INVALID_REQUEST", refund.getErr_code());
		assertNull(refund.getRefund_id());

		// An unknown order still gets return_code SUCCESS; the refusal shows in result_code FAIL
		// and err_code ORDERNOTEXIST.
		WechatGlobalQueryApiResult unknown = call(util, "wxOrderQuery", "NO-SUCH-ORDER");
		assertEquals("SUCCESS", unknown.getReturn_code());
		assertEquals("FAIL", unknown.getResult_code());
		assertEquals("ORDERNOTEXIST", unknown.getErr_code());
		assertNull(unknown.getTrade_state());
	}

	@ParameterizedTest
	@MethodSource("utils")
	void refundOfLargeAmountKeepsTheCents(Class<?> util) throws Exception {
		String no = "T" + System.nanoTime();
		WechatGlobalQueryApiResult r = call(util, "unifiedOrder", no, "goods", new BigDecimal("123456.78"), "openid-1");
		assertEquals("SUCCESS", r.getResult_code(), r.getErr_code());
		// A refund of 1000.01 must give exactly 100001 fen, with no cent lost when the double is
		// converted to fen.
		WechatGlobalRefundApiResult refund = call(util, "wxRefund", no, 123456.78, 1000.01);
		assertEquals("SUCCESS", refund.getResult_code(), refund.getErr_code());
		assertEquals("100001", refund.getRefund_fee());
	}
}
