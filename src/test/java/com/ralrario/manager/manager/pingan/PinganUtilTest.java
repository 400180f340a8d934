/*
 * Tests PinganUtil's status, refund, cancel and refund-query calls and its two response builders
 * against the TLinx gateway configured in the test context. Orders are created directly through
 * TLinx2Util in payorder, which encrypts, signs, posts, verifies the answer's signature and
 * decrypts its data. New orders take fresh out_no values from System.nanoTime.
 */
package com.ralrario.manager.manager.pingan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralrario.common.utils.DateUtils;
import com.ralrario.common.utils.wechat.WechatRefundQueryResult;
import com.ralrario.manager.TestSupport;
import com.ralrario.manager.manager.pingan.dto.PinganPayOrderDto;
import com.ralrario.manager.manager.pingan.dto.PinganResponseDto;
import com.ralrario.manager.manager.pingan.properties.PinganPayPropertiesBuilder;
import com.ralrario.manager.manager.pingan.utils.InterfaceParams;
import com.ralrario.manager.manager.pingan.utils.TLinx2Util;
import com.ralrario.manager.manager.pingan.utils.TLinxAESCoder;

import java.util.TreeMap;

import net.sf.json.JSONObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PinganUtilTest {

	@BeforeAll
	static void start() throws Exception {
		TestSupport.context();
	}

	/** A paid order made through TLinx2Util (payorder), its answer checked and decrypted. */
	private static JSONObject payorder(String outNo, int amount) throws Exception {
		// datamap holds the business fields that get encrypted, and postmap the outer request
		// fields; TreeMap keeps both in key order.
		TreeMap<String, String> datamap = new TreeMap<String, String>();
		datamap.put("out_no", outNo);
		datamap.put("original_amount", amount + "");
		datamap.put("trade_amount", amount + "");
		TreeMap<String, String> postmap = new TreeMap<String, String>();
		postmap.put("open_id", PinganPayPropertiesBuilder.instance().getPayOpenId());
		// Timestamp in seconds: milliseconds divided by 1000.
		postmap.put("timestamp", System.currentTimeMillis() / 1000 + "");
		TLinx2Util.handleEncrypt(datamap, postmap);
		// handleSign runs after handleEncrypt, so it works on postmap with whatever handleEncrypt
		// added.
		TLinx2Util.handleSign(postmap);
		JSONObject resp = JSONObject.fromObject(TLinx2Util.handlePost(postmap, InterfaceParams.PAYORDER));
		assertEquals("0", resp.getString("errcode"), resp.toString());
		assertTrue(TLinx2Util.verifySign(resp));
		// A copy with msg changed must fail verification; copying through toString leaves resp
		// untouched for the decryption below.
		assertFalse(TLinx2Util.verifySign(JSONObject.fromObject(resp.toString()).element("msg", "forged")));
		// The data field is decrypted with the pay open key into the order's JSON.
		return JSONObject.fromObject(TLinxAESCoder.decrypt(resp.getString("data"), PinganPayPropertiesBuilder.instance().getPayOpenKey()));
	}

	private static String outNo() {
		return "PA" + System.nanoTime();
	}

	@Test
	void paystatusAnswersTheOrder() throws Exception {
		String outNo = outNo();
		JSONObject order = payorder(outNo, 1000);
		PinganResponseDto r = PinganUtil.pinganPaystatus(outNo);
		assertEquals("0", r.getErrcode());
		assertEquals("paystatus", r.getReqInterface());
		assertNotNull(r.getTimestamp());
		JSONObject data = JSONObject.fromObject(r.getDatajson());
		// The status call must return the same ord_no as payorder, the amount 1000 unchanged and
		// status 1.
		assertEquals(order.getString("ord_no"), data.getString("ord_no"));
		assertEquals(1000, data.getInt("trade_amount"));
		assertEquals(1, data.getInt("status"));
	}

	@Test
	void payrefundRefundsUpToWhatIsLeft() throws Exception {
		String outNo = outNo();
		JSONObject order = payorder(outNo, 1000);
		// Refunding 600 of 1000 leaves 400, so the following refund of 500 gets a non-zero errcode
		// and no datajson.
		PinganResponseDto r = PinganUtil.pinganPayRefund(outNo, outNo + "R1", 600, order.getString("trade_no"));
		assertEquals("0", r.getErrcode(), r.getMsg());
		JSONObject data = JSONObject.fromObject(r.getDatajson());
		assertEquals(outNo + "R1", data.getString("refund_out_no"));
		assertEquals(600, data.getInt("refund_amount"));
		PinganResponseDto more = PinganUtil.pinganPayRefund(outNo, outNo + "R2", 500, order.getString("trade_no"));
		assertNotEquals("0", more.getErrcode());
		assertNull(more.getDatajson());
	}

	@Test
	void paycancelCancelsTheOrder() throws Exception {
		String outNo = outNo();
		JSONObject order = payorder(outNo, 300);
		// Cancel takes the gateway's ord_no from the order answer together with the out_no; the
		// answer reports status 2.
		PinganResponseDto r = PinganUtil.pinganPayCancel(order.getString("ord_no"), outNo);
		assertEquals("0", r.getErrcode(), r.getMsg());
		JSONObject data = JSONObject.fromObject(r.getDatajson());
		assertEquals(outNo, data.getString("out_no"));
		assertEquals(2, data.getInt("status"));
	}

	@Test
	void payrefundqueryAnswersTheRefund() throws Exception {
		String outNo = outNo();
		JSONObject order = payorder(outNo, 800);
		// A full refund of 800; its refund_ord_no and the refund out_no are the two keys the
		// refund query takes.
		String refundOrdNo = JSONObject.fromObject(PinganUtil.pinganPayRefund(outNo, outNo + "R", 800, order.getString("trade_no")).getDatajson()).getString("refund_ord_no");
		PinganResponseDto r = PinganUtil.pinganQueryRefund(outNo + "R", refundOrdNo);
		assertEquals("0", r.getErrcode(), r.getMsg());
		JSONObject data = JSONObject.fromObject(r.getDatajson());
		assertEquals(outNo, data.getString("out_no"));
		assertEquals(800, data.getInt("refund_amount"));
	}

	@Test
	void unknownOrderAnswersAnErrcodeWithoutData() {
		// An unknown out_no returns a DTO, not an exception, with a non-zero errcode, a message
		// and null datajson.
		PinganResponseDto r = PinganUtil.pinganPaystatus("no-such-order");
		assertNotEquals("0", r.getErrcode());
		assertNotNull(r.getMsg());
		assertNull(r.getDatajson());
	}

	@Test
	void buildPayOrderDtoReadsTheDecryptedAnswer() throws Exception {
		// pmt_name and ord_type are set to the text null, which buildPayOrderDto must turn into
		// null fields; trade_time is parsed with DateUtils.strToDate.
		JSONObject order = payorder(outNo(), 500).element("pmt_name", "null").element("ord_type", "null");
		PinganPayOrderDto dto = PinganUtil.buildPayOrderDto(order);
		assertEquals(order.getString("ord_no"), dto.getOrdNo());
		assertEquals(Integer.valueOf(500), dto.getTradeAmount());
		assertEquals(DateUtils.strToDate(order.getString("trade_time")), dto.getTradeTime());
		assertNull(dto.getPmtName());
		assertNull(dto.getOrdType());
		assertNull(dto.getTradePayTime()); // not in the answer
		assertEquals(order.getString("jsapi_pay_url"), dto.getJsapiPayUrl());
		assertEquals(order.getString("rand_str"), dto.getRandStr());
	}

	@Test
	void buildWechatRefundQueryResultWithAndWithoutIndex() {
		// The reply holds both plain fields and _0-suffixed fields with different refund_status
		// values, so the test can see which set each builder reads.
		JSONObject reply = new JSONObject().element("out_refund_no", "R9").element("refund_fee", "600").element("refund_status", "SUCCESS")
				.element("out_refund_no_0", "R9").element("refund_status_0", "PROCESSING").element("refund_channel_0", "null");
		// With index 0 the _0 fields are read, giving PROCESSING, and the text null for
		// refund_channel becomes null; index 1 has no fields, so out_refund_no is null.
		WechatRefundQueryResult first = PinganUtil.buildWechatRefundQueryResult(reply, 0);
		assertEquals("R9", first.getOut_refund_no());
		assertEquals("PROCESSING", first.getRefund_status());
		assertNull(first.getRefund_channel());
		assertNull(PinganUtil.buildWechatRefundQueryResult(reply, 1).getOut_refund_no());
		// Without an index the plain fields are read, giving SUCCESS and 600, and the absent
		// refund_id stays null.
		WechatRefundQueryResult single = PinganUtil.buildWechatRefundQueryResult(reply);
		assertEquals("SUCCESS", single.getRefund_status());
		assertEquals("600", single.getRefund_fee());
		assertNull(single.getRefund_id());
	}
}
