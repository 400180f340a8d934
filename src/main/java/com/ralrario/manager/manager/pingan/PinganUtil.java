/*
 * Sends requests to the Pingan payment gateway and maps its JSON replies onto DTOs. The four
 * request methods (refund, cancel, status query and refund query) follow the same path. Each puts
 * open_id and a seconds timestamp into a sorted post map and the business fields into a second
 * map, hands both to TLinx2Util to encrypt and sign, posts to a named interface, and copies
 * errcode, msg, data, sign and timestamp into a PinganResponseDto. Only when errcode is "0", data
 * is present and TLinx2Util.verifySign accepts the reply is data decrypted with the configured
 * open key and stored as datajson. The build methods turn a JSONObject into a pay-order DTO or a
 * refund-query result, mapping missing, empty or literal "null" text to null. All members are
 * static, and the only shared state is the logger and the success code.
 */
package com.ralrario.manager.manager.pingan;

import com.ralrario.common.utils.DateUtils;
import com.ralrario.common.utils.MapUtils;
import com.ralrario.common.utils.StringUtils;
import com.ralrario.common.utils.wechat.WechatRefundQueryResult;
import com.ralrario.manager.manager.pingan.dto.PinganPayOrderDto;
import com.ralrario.manager.manager.pingan.dto.PinganResponseDto;
import com.ralrario.manager.manager.pingan.properties.PinganPayPropertiesBuilder;
import com.ralrario.manager.manager.pingan.utils.TLinx2Util;
import com.ralrario.manager.manager.pingan.utils.TLinxAESCoder;
import com.ralrario.manager.manager.pingan.utils.TLinxSHA1;

import java.util.Date;
import java.util.TreeMap;

import net.sf.json.JSONObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PinganUtil {

	/**
	 * Each reply's errcode text is matched against this with equals, so only the exact text "0"
	 * lets a request method go on to verify and decrypt data.
	 */
	private static final String SUCCESS_CODE = "0"; // 返回码0为成功

	/**
	 * Used by the request methods to log the raw errcode, msg, data and sign of each reply; other
	 * progress messages go to System.out.
	 */
	private static Log logger = LogFactory.getLog(PinganUtil.class);
	
	/**
	 * 构建返回对象
	 * @param JSONObject dataObject
	 * @return
	 */
	public static PinganPayOrderDto buildPayOrderDto(JSONObject dataObject) {
		// Builds a fresh DTO on every call and only reads dataObject, so the caller's JSON is left
		// unchanged.
		PinganPayOrderDto payorder = new PinganPayOrderDto();

		// Every string field uses the same test: the text from MapUtils.getString is kept only if
		// it is non-empty and is not the word "null". With net.sf.json a JSON null shows up as the
		// text "null", so it is treated like a missing key. For example, {"out_no":null} and
		// {"out_no":""} both give outNo null, while {"out_no":"A1"} gives "A1".
		payorder.setOutNo(!StringUtils.isNullOrEmpty(MapUtils.getString("out_no", dataObject)) && !MapUtils.getString("out_no", dataObject).equals("null") ? MapUtils.getString("out_no", dataObject) : null);
		payorder.setPmtName(!StringUtils.isNullOrEmpty(MapUtils.getString("pmt_name", dataObject)) && !MapUtils.getString("pmt_name", dataObject).equals("null") ? MapUtils.getString("pmt_name", dataObject) : null);
		payorder.setPmtTag(!StringUtils.isNullOrEmpty(MapUtils.getString("pmt_tag", dataObject)) && !MapUtils.getString("pmt_tag", dataObject).equals("null") ? MapUtils.getString("pmt_tag", dataObject) : null);
		// Integer fields skip the empty/"null" filter and take whatever MapUtils.getInteger
		// returns for the key.
		payorder.setOrdMctId(MapUtils.getInteger("ord_mct_id", dataObject));
		payorder.setOrdShopId(MapUtils.getInteger("ord_shop_id", dataObject));
		payorder.setOrdCurrency(!StringUtils.isNullOrEmpty(MapUtils.getString("ord_currency", dataObject)) && !MapUtils.getString("ord_currency", dataObject).equals("null") ? MapUtils.getString("ord_currency", dataObject) : null);
		payorder.setCurrencySign(!StringUtils.isNullOrEmpty(MapUtils.getString("currency_sign", dataObject)) && !MapUtils.getString("currency_sign", dataObject).equals("null") ? MapUtils.getString("currency_sign", dataObject) : null);
		payorder.setOrdNo(!StringUtils.isNullOrEmpty(MapUtils.getString("ord_no", dataObject)) && !MapUtils.getString("ord_no", dataObject).equals("null") ? MapUtils.getString("ord_no", dataObject) : null);
		payorder.setOrdType(MapUtils.getInteger("ord_type", dataObject));
		payorder.setOriginalAmount(MapUtils.getInteger("original_amount", dataObject));
		payorder.setDiscountAmount(MapUtils.getInteger("discount_amount", dataObject));
		payorder.setIgnoreAmount(MapUtils.getInteger("ignore_amount", dataObject));
		payorder.setTradeAccount(!StringUtils.isNullOrEmpty(MapUtils.getString("trade_account", dataObject)) && !MapUtils.getString("trade_account", dataObject).equals("null") ? MapUtils.getString("trade_account", dataObject) : null);
		payorder.setTradeNo(!StringUtils.isNullOrEmpty(MapUtils.getString("trade_no", dataObject)) && !MapUtils.getString("trade_no", dataObject).equals("null") ? MapUtils.getString("trade_no", dataObject) : null);
		payorder.setTradeAmount(MapUtils.getInteger("trade_amount", dataObject));
		payorder.setTradeQrcode(!StringUtils.isNullOrEmpty(MapUtils.getString("trade_qrcode", dataObject)) && !MapUtils.getString("trade_qrcode", dataObject).equals("null") ? MapUtils.getString("trade_qrcode", dataObject) : null);
		// amount is kept as text, while original_amount, discount_amount, ignore_amount and
		// trade_amount above are read as integers.
		payorder.setAmount(!StringUtils.isNullOrEmpty(MapUtils.getString("amount", dataObject)) && !MapUtils.getString("amount", dataObject).equals("null") ? MapUtils.getString("amount", dataObject) : null);
		// trade_time and trade_pay_time are turned into Date by DateUtils.strToDate once they pass
		// the filter, whereas pay_time below is kept as the raw string.
		payorder.setTradeTime(!StringUtils.isNullOrEmpty(MapUtils.getString("trade_time", dataObject)) && MapUtils.getString("trade_time", dataObject) != null && !MapUtils.getString("trade_time", dataObject).equals("null") ? DateUtils.strToDate(MapUtils.getString("trade_time", dataObject)) : null);
		payorder.setTradePayTime(!StringUtils.isNullOrEmpty(MapUtils.getString("trade_pay_time", dataObject)) && MapUtils.getString("trade_pay_time", dataObject) != null && !MapUtils.getString("trade_pay_time", dataObject).equals("null") ? DateUtils.strToDate(MapUtils.getString("trade_pay_time", dataObject)) : null);
		payorder.setPayTime(!StringUtils.isNullOrEmpty(MapUtils.getString("pay_time", dataObject)) && !MapUtils.getString("pay_time", dataObject).equals("null") ? MapUtils.getString("pay_time", dataObject) : null);
		payorder.setStatus(MapUtils.getInteger("status", dataObject));
		payorder.setTradeResult(!StringUtils.isNullOrEmpty(MapUtils.getString("trade_result", dataObject)) && !MapUtils.getString("trade_result", dataObject).equals("null") ? MapUtils.getString("trade_result", dataObject) : null);
		payorder.setJsapiPayUrl(!StringUtils.isNullOrEmpty(MapUtils.getString("jsapi_pay_url", dataObject)) && !MapUtils.getString("jsapi_pay_url", dataObject).equals("null") ? MapUtils.getString("jsapi_pay_url", dataObject) : null);
		payorder.setRandStr(!StringUtils.isNullOrEmpty(MapUtils.getString("rand_str", dataObject)) && !MapUtils.getString("rand_str", dataObject).equals("null") ? MapUtils.getString("rand_str", dataObject) : null);

		// The keys from here on are read in exact camelCase (appId, nonceStr, signType, package,
		// paySign, timeStamp), so a snake_case spelling in the JSON would leave these fields null.
		payorder.setAppid(!StringUtils.isNullOrEmpty(MapUtils.getString("appId", dataObject)) && !MapUtils.getString("appId", dataObject).equals("null") ? MapUtils.getString("appId", dataObject) : null);
		payorder.setNoncestr(!StringUtils.isNullOrEmpty(MapUtils.getString("nonceStr", dataObject)) && !MapUtils.getString("nonceStr", dataObject).equals("null") ? MapUtils.getString("nonceStr", dataObject) : null);
		payorder.setSigntype(!StringUtils.isNullOrEmpty(MapUtils.getString("signType", dataObject)) && !MapUtils.getString("signType", dataObject).equals("null") ? MapUtils.getString("signType", dataObject) : null);
		// The JSON key package fills prepayId; there is no prepay_id lookup.
		payorder.setPrepayId(!StringUtils.isNullOrEmpty(MapUtils.getString("package", dataObject)) && !MapUtils.getString("package", dataObject).equals("null") ? MapUtils.getString("package", dataObject) : null);
		payorder.setPaysign(!StringUtils.isNullOrEmpty(MapUtils.getString("paySign", dataObject)) && !MapUtils.getString("paySign", dataObject).equals("null") ? MapUtils.getString("paySign", dataObject) : null);
		payorder.setTimeStamp(!StringUtils.isNullOrEmpty(MapUtils.getString("timeStamp", dataObject)) && !MapUtils.getString("timeStamp", dataObject).equals("null") ? MapUtils.getString("timeStamp", dataObject) : null);

		return payorder;
	}

	/**
	 * 构建微信支付查询退款返回对象
	 * 
	 * @param tradeResult
	 * @return
	 */
	public static WechatRefundQueryResult buildWechatRefundQueryResult(net.sf.json.JSONObject tradeResult,int count) {

		// Reads the refund entry at position count by appending "_" and count to each key, so
		// count 0 reads out_refund_no_0, refund_fee_0 and so on. Keys missing for that index leave
		// the matching field null, and every field, refund_fee included, is copied as a string.
		WechatRefundQueryResult refundQueryResult = new WechatRefundQueryResult();

		refundQueryResult.setOut_refund_no(!StringUtils.isNullOrEmpty(MapUtils.getString("out_refund_no_"+count, tradeResult)) && !MapUtils.getString("out_refund_no_"+count, tradeResult).equals("null") ? MapUtils.getString("out_refund_no_"+count, tradeResult) : null);
		refundQueryResult.setRefund_account(!StringUtils.isNullOrEmpty(MapUtils.getString("refund_account_"+count, tradeResult)) && !MapUtils.getString("refund_account_"+count, tradeResult).equals("null") ? MapUtils.getString("refund_account_"+count, tradeResult) : null);
		refundQueryResult.setRefund_channel(!StringUtils.isNullOrEmpty(MapUtils.getString("refund_channel_"+count, tradeResult)) && !MapUtils.getString("refund_channel_"+count, tradeResult).equals("null") ? MapUtils.getString("refund_channel_"+count, tradeResult) : null);
		refundQueryResult.setRefund_fee(!StringUtils.isNullOrEmpty(MapUtils.getString("refund_fee_"+count, tradeResult)) && !MapUtils.getString("refund_fee_"+count, tradeResult).equals("null") ? MapUtils.getString("refund_fee_"+count, tradeResult) : null);
		refundQueryResult.setRefund_id(!StringUtils.isNullOrEmpty(MapUtils.getString("refund_id_"+count, tradeResult)) && !MapUtils.getString("refund_id_"+count, tradeResult).equals("null") ? MapUtils.getString("refund_id_"+count, tradeResult) : null);
		refundQueryResult.setRefund_recv_accout(!StringUtils.isNullOrEmpty(MapUtils.getString("refund_recv_accout_"+count, tradeResult)) && !MapUtils.getString("refund_recv_accout_"+count, tradeResult).equals("null") ? MapUtils.getString("refund_recv_accout_"+count, tradeResult) : null);
		refundQueryResult.setRefund_status(!StringUtils.isNullOrEmpty(MapUtils.getString("refund_status_"+count, tradeResult)) && !MapUtils.getString("refund_status_"+count, tradeResult).equals("null") ? MapUtils.getString("refund_status_"+count, tradeResult) : null);
		refundQueryResult.setRefund_success_time(!StringUtils.isNullOrEmpty(MapUtils.getString("refund_success_time_"+count, tradeResult)) && !MapUtils.getString("refund_success_time_"+count, tradeResult).equals("null") ? MapUtils.getString("refund_success_time_"+count, tradeResult) : null);
		return refundQueryResult;
	}
	public static WechatRefundQueryResult buildWechatRefundQueryResult(net.sf.json.JSONObject tradeResult) {

		// Same mapping as the indexed overload but with bare keys such as out_refund_no, for a
		// reply that carries the refund fields without index suffixes.
		WechatRefundQueryResult refundQueryResult = new WechatRefundQueryResult();

		refundQueryResult.setOut_refund_no(!StringUtils.isNullOrEmpty(MapUtils.getString("out_refund_no", tradeResult)) && !MapUtils.getString("out_refund_no", tradeResult).equals("null") ? MapUtils.getString("out_refund_no", tradeResult) : null);
		refundQueryResult.setRefund_account(!StringUtils.isNullOrEmpty(MapUtils.getString("refund_account", tradeResult)) && !MapUtils.getString("refund_account", tradeResult).equals("null") ? MapUtils.getString("refund_account", tradeResult) : null);
		refundQueryResult.setRefund_channel(!StringUtils.isNullOrEmpty(MapUtils.getString("refund_channel", tradeResult)) && !MapUtils.getString("refund_channel", tradeResult).equals("null") ? MapUtils.getString("refund_channel", tradeResult) : null);
		refundQueryResult.setRefund_fee(!StringUtils.isNullOrEmpty(MapUtils.getString("refund_fee", tradeResult)) && !MapUtils.getString("refund_fee", tradeResult).equals("null") ? MapUtils.getString("refund_fee", tradeResult) : null);
		refundQueryResult.setRefund_id(!StringUtils.isNullOrEmpty(MapUtils.getString("refund_id", tradeResult)) && !MapUtils.getString("refund_id", tradeResult).equals("null") ? MapUtils.getString("refund_id", tradeResult) : null);
		refundQueryResult.setRefund_recv_accout(!StringUtils.isNullOrEmpty(MapUtils.getString("refund_recv_accout", tradeResult)) && !MapUtils.getString("refund_recv_accout", tradeResult).equals("null") ? MapUtils.getString("refund_recv_accout", tradeResult) : null);
		refundQueryResult.setRefund_status(!StringUtils.isNullOrEmpty(MapUtils.getString("refund_status", tradeResult)) && !MapUtils.getString("refund_status", tradeResult).equals("null") ? MapUtils.getString("refund_status", tradeResult) : null);
		refundQueryResult.setRefund_success_time(!StringUtils.isNullOrEmpty(MapUtils.getString("refund_success_time", tradeResult)) && !MapUtils.getString("refund_success_time", tradeResult).equals("null") ? MapUtils.getString("refund_success_time", tradeResult) : null);
		return refundQueryResult;
	}

	/**
	 * @Title: pinganPayRefund
	 * @Description: 退款请求接口-payrefund
	 * @param 参数
	 * @return
	 * @throws
	 */
	public static PinganResponseDto pinganPayRefund(String outNo, String refundOutNo, Integer refundAmount, String tradeNo) {

		// Seconds since the epoch as text, because the integer division drops the milliseconds;
		// for example, 1234567 ms becomes "1234".
		String timestamp = new Date().getTime() / 1000 + "";

		// Stays null if anything throws before the DTO is created below, so callers get null
		// rather than an exception.
		PinganResponseDto response = null;

		try {
			// TreeMap iterates keys in ascending order, so the maps handed to the encrypt and sign
			// helpers always come out in the same order whatever the insertion order.
			TreeMap<String, String> postmap = new TreeMap<String, String>();
			// 2.组装公共参数
			postmap.put("open_id", PinganPayPropertiesBuilder.instance().getPayOpenId());
			postmap.put("timestamp", timestamp);
			// 3.对业务参数进行加密、编码、签名
			TreeMap<String, String> datamap = new TreeMap<String, String>();
			datamap.put("out_no", outNo);
			datamap.put("refund_out_no", refundOutNo);
			// Sent as decimal text; a null refundAmount turns into the text "null" through string
			// concatenation rather than failing here.
			datamap.put("refund_amount", refundAmount + "");
			datamap.put("trade_no", tradeNo);
			// shop_pass goes into datamap as the output of TLinxSHA1.SHA1, so it is passed to
			// handleEncrypt together with the other business fields.
			datamap.put("shop_pass", TLinxSHA1.SHA1("SHOP_PASSWORD_PLACEHOLDER"));
			// handleEncrypt receives both maps and is called before any signing, so the signing
			// step sees postmap only after the business data has been processed into it.
			TLinx2Util.handleEncrypt(datamap, postmap);
			// sign_type is put in before handleSignRSA runs, so it is already part of the map that
			// call reads. paystatus and payrefundquery below add no sign_type and use handleSign
			// instead.
			postmap.put("sign_type", "RSA");
			TLinx2Util.handleSignRSA(postmap);

			// 4.发送HTTP请求并获得返回
			String rspStr = TLinx2Util.handlePost(postmap, "payrefund");
			System.out.println("返回字符串=" + rspStr);

			// A reply that JSONObject.fromObject cannot parse throws into the catch, and the
			// method then returns null.
			JSONObject respObject = JSONObject.fromObject(rspStr);
			logger.info("返回错误码：【" + MapUtils.getString("errcode", respObject) + "】");
			logger.info("返回错误提示【" + MapUtils.getString("msg", respObject) + "】");
			logger.info("平安支付下单返回数据:【" + MapUtils.getString("data", respObject) + "】");
			logger.info("接口签名【" + MapUtils.getString("sign", respObject) + "】");

			// From here on the DTO exists, so a later exception, such as a non-numeric timestamp,
			// still returns this partly filled response without reqInterface or datajson.
			response = new PinganResponseDto();
			response.setErrcode(MapUtils.getString("errcode", respObject));
			response.setMsg(MapUtils.getString("msg", respObject));
			response.setData(MapUtils.getString("data", respObject));
			response.setSign(MapUtils.getString("sign", respObject));
			if (StringUtils.isNotEmpty(MapUtils.getString("timestamp", respObject))) {
				// The reply timestamp is in seconds and is scaled to milliseconds for Date, so
				// "1234" becomes 1234000 ms. Text that Long.parseLong rejects throws
				// NumberFormatException into the catch.
				Long tstm = Long.parseLong(MapUtils.getString("timestamp", respObject)) * 1000;
				response.setTimestamp(new Date(tstm));
			}
			response.setReqInterface("payrefund");

			// Any code other than "0", or a missing errcode, leaves datajson unset, and the caller
			// has only errcode and msg to go on.
			if (SUCCESS_CODE.equals(MapUtils.getString("errcode", respObject))) {
				// 请求成功，开始解密数据并解析
				Object dataStr = MapUtils.getString("data", respObject);
				// dataStr is null when the reply has no data field; in that case nothing is
				// verified or decrypted and datajson stays unset.
				if (rspStr.isEmpty() || dataStr == null) {
					System.out.println("=====没有返回data数据=====");
				} else {
					// 验签
					if (TLinx2Util.verifySign(respObject)) {
						// Decrypts with the open key from PinganPayPropertiesBuilder and stores
						// the plain text as is, leaving any parsing to the caller.
						String respData = TLinxAESCoder.decrypt(dataStr.toString(), PinganPayPropertiesBuilder.instance().getPayOpenKey());
						System.out.println("==================响应data内容:" + respData);
						response.setDatajson(respData);
					} else {
						System.out.println("=====验签失败=====");
					}
				}
			}
		} catch (Exception e) {
			// Every failure in building, posting, parsing or decrypting is printed and swallowed
			// here. The method then returns whatever response holds: null, or a partly filled DTO.
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * @Title: pinganPayCancel
	 * @Description: 订单取消接口-paycancel
	 * @param 参数
	 * @return
	 * @throws
	 */
	public static PinganResponseDto pinganPayCancel(String ordNo, String outNo) {

		// Follows the same flow as pinganPayRefund with an RSA signature, posting out_no and
		// ord_no to the paycancel interface.
		String timestamp = new Date().getTime() / 1000 + "";

		PinganResponseDto response = null;

		try {
			TreeMap<String, String> postmap = new TreeMap<String, String>();
			// 2.组装公共参数
			postmap.put("open_id", PinganPayPropertiesBuilder.instance().getPayOpenId());
			postmap.put("timestamp", timestamp);
			// 3.对业务参数进行加密、编码、签名
			TreeMap<String, String> datamap = new TreeMap<String, String>();
			// TreeMap accepts null values, so a null outNo or ordNo is passed on to handleEncrypt
			// rather than failing here.
			datamap.put("out_no", outNo);
			datamap.put("ord_no", ordNo);
			TLinx2Util.handleEncrypt(datamap, postmap);
			postmap.put("sign_type", "RSA");
			// Printed before signing, so the output shows postmap as handleEncrypt left it plus
			// sign_type, but not the signature.
			System.out.println("postmap---:" + postmap);
			TLinx2Util.handleSignRSA(postmap);

			// 4.发送HTTP请求并获得返回
			String rspStr = TLinx2Util.handlePost(postmap, "paycancel");
			System.out.println("返回字符串=" + new String(rspStr.getBytes("UTF-8")));

			JSONObject respObject = JSONObject.fromObject(rspStr);
			logger.info("返回错误码：【" + MapUtils.getString("errcode", respObject) + "】");
			logger.info("返回错误提示【" + MapUtils.getString("msg", respObject) + "】");
			logger.info("平安支付下单返回数据:【" + MapUtils.getString("data", respObject) + "】");
			logger.info("接口签名【" + MapUtils.getString("sign", respObject) + "】");

			response = new PinganResponseDto();
			response.setErrcode(MapUtils.getString("errcode", respObject));
			response.setMsg(MapUtils.getString("msg", respObject));
			response.setData(MapUtils.getString("data", respObject));
			response.setSign(MapUtils.getString("sign", respObject));
			if (StringUtils.isNotEmpty(MapUtils.getString("timestamp", respObject))) {
				Long tstm = Long.parseLong(MapUtils.getString("timestamp", respObject)) * 1000;
				response.setTimestamp(new Date(tstm));
			}
			// reqInterface is only set if nothing above has thrown, so a DTO without it shows that
			// processing of the reply stopped early.
			response.setReqInterface("paycancel");

			if (SUCCESS_CODE.equals(MapUtils.getString("errcode", respObject))) {
				// 请求成功，开始解密数据并解析
				Object dataStr = MapUtils.getString("data", respObject);
				if (rspStr.isEmpty() || dataStr == null) {
					System.out.println("=====没有返回data数据=====");
				} else {
					// 验签
					if (TLinx2Util.verifySign(respObject)) {
						String respData = TLinxAESCoder.decrypt(dataStr.toString(), PinganPayPropertiesBuilder.instance().getPayOpenKey());
						System.out.println("==================响应data内容:" + respData);
						response.setDatajson(respData);
					} else {
						System.out.println("=====验签失败=====");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * @Title: pinganPaystatus
	 * @Description: 客户端查询接口-paystatus
	 * @param 参数
	 * @return
	 * @throws
	 */
	public static PinganResponseDto pinganPaystatus(String outNo) {

		// Looks up an order by outNo alone; unlike refund and cancel, it signs with handleSign and
		// adds no sign_type entry.
		String timestamp = new Date().getTime() / 1000 + "";

		PinganResponseDto response = null;

		try {
			TreeMap<String, String> postmap = new TreeMap<String, String>();
			// 2.组装公共参数
			postmap.put("open_id", PinganPayPropertiesBuilder.instance().getPayOpenId());
			postmap.put("timestamp", timestamp);
			// 3.对业务参数进行加密、编码、签名
			TreeMap<String, String> datamap = new TreeMap<String, String>();
			datamap.put("out_no", outNo);

			TLinx2Util.handleEncrypt(datamap, postmap);
			// Runs after handleEncrypt, so it works on postmap with the processed business data
			// already in it.
			TLinx2Util.handleSign(postmap);

			// 4.发送HTTP请求并获得返回
			String rspStr = TLinx2Util.handlePost(postmap, "paystatus");
			System.out.println("返回字符串=" + rspStr);

			JSONObject respObject = JSONObject.fromObject(rspStr);
			logger.info("返回错误码：【" + MapUtils.getString("errcode", respObject) + "】");
			logger.info("返回错误提示【" + MapUtils.getString("msg", respObject) + "】");
			logger.info("平安支付下单返回数据:【" + MapUtils.getString("data", respObject) + "】");
			logger.info("接口签名【" + MapUtils.getString("sign", respObject) + "】");

			response = new PinganResponseDto();
			response.setErrcode(MapUtils.getString("errcode", respObject));
			response.setMsg(MapUtils.getString("msg", respObject));
			response.setData(MapUtils.getString("data", respObject));
			response.setSign(MapUtils.getString("sign", respObject));
			if (StringUtils.isNotEmpty(MapUtils.getString("timestamp", respObject))) {
				Long tstm = Long.parseLong(MapUtils.getString("timestamp", respObject)) * 1000;
				response.setTimestamp(new Date(tstm));
			}
			response.setReqInterface("paystatus");

			// Decryption takes the same three checks as the other request methods: the success
			// code, a data field, and a verified signature.
			if (SUCCESS_CODE.equals(MapUtils.getString("errcode", respObject))) {
				// 请求成功，开始解密数据并解析
				Object dataStr = MapUtils.getString("data", respObject);
				if (rspStr.isEmpty() || dataStr == null) {
					System.out.println("=====没有返回data数据=====");
				} else {
					// 验签
					if (TLinx2Util.verifySign(respObject)) {
						String respData = TLinxAESCoder.decrypt(dataStr.toString(), PinganPayPropertiesBuilder.instance().getPayOpenKey());
						System.out.println("==================响应data内容:" + respData);
						response.setDatajson(respData);
					} else {
						System.out.println("=====验签失败=====");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * @Title: pinganQueryRefund
	 * @Description: 退款查询接口-payrefundquery
	 * @param 参数
	 * @return
	 * @throws
	 */
	public static PinganResponseDto pinganQueryRefund(String refund_out_no, String refund_ord_no) {

		// Looks up a refund by refund_out_no and refund_ord_no; both go into datamap as given,
		// null included.
		String timestamp = new Date().getTime() / 1000 + "";

		PinganResponseDto response = null;

		try {
			TreeMap<String, String> postmap = new TreeMap<String, String>();
			// 2.组装公共参数
			postmap.put("open_id", PinganPayPropertiesBuilder.instance().getPayOpenId());
			postmap.put("timestamp", timestamp);
			// 3.对业务参数进行加密、编码、签名
			TreeMap<String, String> datamap = new TreeMap<String, String>();
			datamap.put("refund_out_no", refund_out_no);
			datamap.put("refund_ord_no", refund_ord_no);
			TLinx2Util.handleEncrypt(datamap, postmap);
			// Signed with handleSign and no sign_type, like paystatus.
			TLinx2Util.handleSign(postmap);

			// 4.发送HTTP请求并获得返回
			String rspStr = TLinx2Util.handlePost(postmap, "payrefundquery");
			System.out.println("返回字符串=" + rspStr);

			JSONObject respObject = JSONObject.fromObject(rspStr);
			logger.info("返回错误码：【" + MapUtils.getString("errcode", respObject) + "】");
			logger.info("返回错误提示【" + MapUtils.getString("msg", respObject) + "】");
			logger.info("平安支付下单返回数据:【" + MapUtils.getString("data", respObject) + "】");
			logger.info("接口签名【" + MapUtils.getString("sign", respObject) + "】");

			response = new PinganResponseDto();
			response.setErrcode(MapUtils.getString("errcode", respObject));
			response.setMsg(MapUtils.getString("msg", respObject));
			response.setData(MapUtils.getString("data", respObject));
			response.setSign(MapUtils.getString("sign", respObject));
			if (StringUtils.isNotEmpty(MapUtils.getString("timestamp", respObject))) {
				Long tstm = Long.parseLong(MapUtils.getString("timestamp", respObject)) * 1000;
				response.setTimestamp(new Date(tstm));
			}
			// Set last among the plain fields, after the timestamp parse that may throw, so a DTO
			// without reqInterface means that parse failed.
			response.setReqInterface("payrefundquery");

			if (SUCCESS_CODE.equals(MapUtils.getString("errcode", respObject))) {
				// 请求成功，开始解密数据并解析
				Object dataStr = MapUtils.getString("data", respObject);
				if (rspStr.isEmpty() || dataStr == null) {
					System.out.println("=====没有返回data数据=====");
				} else {
					// 验签
					if (TLinx2Util.verifySign(respObject)) {
						String respData = TLinxAESCoder.decrypt(dataStr.toString(), PinganPayPropertiesBuilder.instance().getPayOpenKey());
						System.out.println("==================响应data内容:" + respData);
						response.setDatajson(respData);
					} else {
						System.out.println("=====验签失败=====");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null only when an exception occurred before the DTO was created; otherwise check errcode
		// and datajson to tell success from failure.
		return response;
	}

}
