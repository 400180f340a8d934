/*
 * Builds signed XML requests for the WeChat global payment endpoints, sends them and parses each
 * reply into a DTO. The endpoints are unified order, order query by out_trade_no or
 * transaction_id, exchange-rate query, refund and refund query. Every request method takes the
 * same path: put appid and mch_id from the CommonWxGlobalPayPropertiesBuilder singleton into a
 * map, then add the call-specific fields. It then signs the map with the pay sign key through
 * WechatUtil.arraySign, turns it into XML with MapUtils, POSTs it with WechatUtil.sendSSLPostToWx
 * over WechatConfig's SSL socket factory, and maps the reply with XmlUtil.xmlStrToBean.
 * Configuration is read from the builder on each call.
 */
package com.ralrario.manager.manager.wechat.wxglobal;

import com.alibaba.druid.support.logging.Log;
import com.alibaba.druid.support.logging.LogFactory;
import com.ralrario.common.utils.CharUtil;
import com.ralrario.common.utils.Constant;
import com.ralrario.common.utils.DateUtils;
import com.ralrario.common.utils.MapUtils;
import com.ralrario.common.utils.XmlUtil;
import com.ralrario.manager.manager.pay.global.CommonWxGlobalPayPropertiesBuilder;
import com.ralrario.manager.manager.wechat.WechatConfig;
import com.ralrario.manager.manager.wechat.WechatUtil;
import com.ralrario.manager.manager.wechat.wxglobal.dto.WechatGlobalQueryApiResult;
import com.ralrario.manager.manager.wechat.wxglobal.dto.WechatGlobalQueryRateResult;
import com.ralrario.manager.manager.wechat.wxglobal.dto.WechatGlobalRefundApiResult;
import com.ralrario.manager.manager.wechat.wxglobal.dto.WechatGlobalRefundQueryResult;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.conn.ssl.SSLConnectionSocketFactory;

/**
 * Static helper class; each public request method makes one round trip to a configured URL and
 * returns the parsed result object.
 */
public class WechatGlobalUtil {
	
	private static Log logger = LogFactory.getLog(WechatGlobalUtil.class);
	
	private static final String EMPTY = "";
	private static final String URL_PARAM_CONNECT_FLAG = "&";

	/**
	 * 微信交易状态
	 */
	public enum WXTradeState {
	    /**支付成功*/
	    SUCCESS("SUCCESS", "支付成功"),
	    /**转入退款*/
	    REFUND("REFUND", "转入退款"),
	    /**未支付*/
	    NOTPAY("NOTPAY", "未支付"),
	    /**已关闭*/
	    CLOSED("CLOSED", "已关闭"),
	    /**已撤销*/
	    REVOKED("REVOKED", "已撤销"),
	    /**用户支付中*/
	    USERPAYING("USERPAYING", "用户支付中"),
	    /**支付失败*/
	    PAYERROR("PAYERROR", "支付失败");
	 
	    /**
	     * code holds the trade state string and codeZn a Chinese label for it. Both are fixed per
	     * constant and only read through the getters.
	     */
	    private String code;
	    private String codeZn;
	    WXTradeState(String code, String codeZn) {
	      this.code = code;
	      this.codeZn = codeZn;
	    }
	 
	    public String getCode() {
	      return this.code;
	    }
	    public String getCodeZn() {
	      return this.codeZn;
	    }
	}

	/**
	 * 申请订单支付
	 * @param out_trade_no
	 * @param body
	 * @param actual_price
	 * @param openId
	 * @return
	 */
	public static WechatGlobalQueryApiResult unifiedOrder(String out_trade_no, String body, BigDecimal actual_price, String openId) {
    	
		Map<Object, Object> param = new TreeMap<Object,Object>(); //TreeMap，按Key的字典排序
		param.put("appid", CommonWxGlobalPayPropertiesBuilder.instance().getAppId()); //微信分配的公众账号ID 
        param.put("mch_id", CommonWxGlobalPayPropertiesBuilder.instance().getMchId()); //微信支付分配的商户号
		// An 18-character value from getRandomNum, upper-cased, stays within the 32-character
		// limit noted below. The other request methods use getRandomString(16) instead.
		String randomStr = CharUtil.getRandomNum(18).toUpperCase();
        param.put("nonce_str", randomStr); //随机字符串，不长于32位
		
		param.put("body", body); //商品描述
		param.put("out_trade_no", out_trade_no); //商户订单号
		// The price is multiplied exactly as a BigDecimal, then Math.round turns it into a whole
		// number of fen as a long, rounding halves up. For example, 19.995 becomes 1999.5 and then
		// 2000.
		param.put("total_fee", Math.round(actual_price.multiply(Constant.ONE_HUNDRED).doubleValue())); //订单总金额，单位为分
		param.put("fee_type", CommonWxGlobalPayPropertiesBuilder.instance().getFeeType());
        param.put("spbill_create_ip", CommonWxGlobalPayPropertiesBuilder.instance().getSpbillCreateIp()); //终端IP
        param.put("notify_url", CommonWxGlobalPayPropertiesBuilder.instance().getNotifyUrl());
        param.put("trade_type", CommonWxGlobalPayPropertiesBuilder.instance().getTradeType());
        param.put("openid", openId);
        // arraySign receives the map with every other field already in it. A put moved below this
        // line would not be in the map arraySign was given.
        String sign = WechatUtil.arraySign(param, CommonWxGlobalPayPropertiesBuilder.instance().getPaySignKey());
        param.put("sign", sign);
        
        String xml = MapUtils.convertMap2Xml(param);
        logger.info("xml:" + xml);
        
		logger.info("*******查询订单（WX Request："+xml);
        // Posted to the unified-order URL from the builder. The reply is parsed into the same
        // result type that the order-query methods return.
        String reponseXml = WechatUtil.sendSSLPostToWx(xml, WechatConfig.getSslcsf(), CommonWxGlobalPayPropertiesBuilder.instance().getUniformorder());
		logger.info("*******查询订单（WX Response："+reponseXml);
		WechatGlobalQueryApiResult result = (WechatGlobalQueryApiResult) XmlUtil.xmlStrToBean(reponseXml, WechatGlobalQueryApiResult.class);

		return result;
    }
	
	
	/**
	 * Looks up an order by the merchant's out_trade_no. It shares sendQuerySSLPostToWx and the
	 * result type with wxOrderQueryByTransactionId and differs only in the key field it sends.
	 */
	public static WechatGlobalQueryApiResult wxOrderQuery(String out_trade_no){
		Map<Object, Object> params = new HashMap<Object, Object>();
		params.put("appid", CommonWxGlobalPayPropertiesBuilder.instance().getAppId());
		params.put("mch_id", CommonWxGlobalPayPropertiesBuilder.instance().getMchId());
		params.put("out_trade_no", out_trade_no);
		params.put("nonce_str", CharUtil.getRandomString(16));
		// sign is computed while the map holds the four fields above and is added afterwards, so
		// it is not part of its own input.
		params.put("sign", WechatUtil.arraySign(params, CommonWxGlobalPayPropertiesBuilder.instance().getPaySignKey()));
		String mapToXml = MapUtils.convertMap2Xml(params);
		
		String reponseXml = sendQuerySSLPostToWx(mapToXml, WechatConfig.getSslcsf());
		
		WechatGlobalQueryApiResult result = (WechatGlobalQueryApiResult) XmlUtil.xmlStrToBean(reponseXml, WechatGlobalQueryApiResult.class);

		return result;
	}
	
	/**
	 * Same request as wxOrderQuery, but keyed by transaction_id instead of out_trade_no.
	 */
	public static WechatGlobalQueryApiResult wxOrderQueryByTransactionId(String payTransactionId){
		Map<Object, Object> params = new HashMap<Object, Object>();
		params.put("appid", CommonWxGlobalPayPropertiesBuilder.instance().getAppId());
		params.put("mch_id", CommonWxGlobalPayPropertiesBuilder.instance().getMchId());
        params.put("transaction_id", payTransactionId);
		params.put("nonce_str", CharUtil.getRandomString(16));
		params.put("sign", WechatUtil.arraySign(params, CommonWxGlobalPayPropertiesBuilder.instance().getPaySignKey()));
		String mapToXml = MapUtils.convertMap2Xml(params);
		
		String reponseXml = sendQuerySSLPostToWx(mapToXml, WechatConfig.getSslcsf());
		
		WechatGlobalQueryApiResult result = (WechatGlobalQueryApiResult) XmlUtil.xmlStrToBean(reponseXml, WechatGlobalQueryApiResult.class);

		return result;
	}
	
	
	/**
	 * Both order-query methods post through here, so their requests and replies are logged the
	 * same way against the order-query URL.
	 */
	private static String sendQuerySSLPostToWx(String mapToXml, SSLConnectionSocketFactory sslcsf) {
		logger.info("*******查询订单（WX Request："+mapToXml);
		String xmlStr = WechatUtil.sendSSLPostToWx(mapToXml, sslcsf, CommonWxGlobalPayPropertiesBuilder.instance().getOrderquery());
		logger.info("*******查询订单（WX Response："+xmlStr);
		return xmlStr;
	}
	
	
	public static WechatGlobalQueryRateResult wxQueryexchagerate(String out_trade_no){
		Map<Object, Object> params = new HashMap<Object, Object>();
		params.put("appid", CommonWxGlobalPayPropertiesBuilder.instance().getAppId());
		params.put("mch_id", CommonWxGlobalPayPropertiesBuilder.instance().getMchId());
		params.put("fee_type", CommonWxGlobalPayPropertiesBuilder.instance().getFeeType());
		// The date comes from the server clock at call time. A call near midnight therefore asks
		// for whichever day the server is in.
		params.put("date", DateUtils.format(new Date(),DateUtils.DATE_TIME_PATTERN_YYYY_MM_DD));
		params.put("sign", WechatUtil.arraySign(params, CommonWxGlobalPayPropertiesBuilder.instance().getPaySignKey()));
		String mapToXml = MapUtils.convertMap2Xml(params);

		String reponseXml = WechatUtil.sendSSLPostToWx(mapToXml, WechatConfig.getSslcsf(), CommonWxGlobalPayPropertiesBuilder.instance().getRatequery());
		WechatGlobalQueryRateResult result = (WechatGlobalQueryRateResult) XmlUtil.xmlStrToBean(reponseXml, WechatGlobalQueryRateResult.class);
		return result;
	}
	
	public static WechatGlobalRefundApiResult wxRefund(String out_trade_no, Double orderMoney, Double refundMoney) {
		// valueOf keeps the amount as the double's decimal text, so 123456.78 stays 123456.78
		// before conversion to fen. A null Double throws on unboxing.
		BigDecimal bdOrderMoney = BigDecimal.valueOf(orderMoney);
		BigDecimal bdRefundMoney = BigDecimal.valueOf(refundMoney);
		Map<Object, Object> params = new HashMap<Object, Object>();
		params.put("appid", CommonWxGlobalPayPropertiesBuilder.instance().getAppId());
		params.put("mch_id", CommonWxGlobalPayPropertiesBuilder.instance().getMchId());
		params.put("nonce_str", CharUtil.getRandomString(16));
		params.put("out_trade_no", out_trade_no);
		// The refund number is the current time in milliseconds as text. Because it exists only in
		// this map, it is copied onto the result before returning.
		params.put("out_refund_no", System.currentTimeMillis()+"");
		
		params.put("total_fee", Math.round(bdOrderMoney.multiply(Constant.ONE_HUNDRED).doubleValue()));
		// Both amounts use the same yuan-to-fen rounding as unifiedOrder. For example, an order of
		// 50.5 with a refund of 20.25 sends total_fee 5050 and refund_fee 2025.
		params.put("refund_fee", Math.round(bdRefundMoney.multiply(Constant.ONE_HUNDRED).doubleValue()));
		// The operator field is filled with the merchant number from configuration.
		params.put("op_user_id", CommonWxGlobalPayPropertiesBuilder.instance().getMchId());
		params.put("notify_url", CommonWxGlobalPayPropertiesBuilder.instance().getRefundNotifyUrl());
		params.put("sign", WechatUtil.arraySign(params, CommonWxGlobalPayPropertiesBuilder.instance().getPaySignKey()));
		String mapToXml = MapUtils.convertMap2Xml(params);
		
		String reponseXml = sendRefundSSLPostToWx(mapToXml, WechatConfig.getSslcsf());
		WechatGlobalRefundApiResult result = (WechatGlobalRefundApiResult) XmlUtil.xmlStrToBean(reponseXml, WechatGlobalRefundApiResult.class);
		// The result gets the generated refund number here. If xmlStrToBean returns null, this
		// call throws.
		result.setOut_refund_no((String) params.get("out_refund_no"));
		return result;
	}
	
	/**
	 * Public, so a caller with prebuilt XML can post straight to the refund URL and get the raw
	 * reply, which is logged before and after.
	 */
	public static String sendRefundSSLPostToWx(String mapToXml, SSLConnectionSocketFactory sslcsf) {
		logger.info("*******退款（WX Request："+mapToXml);
		String xmlStr = WechatUtil.sendSSLPostToWx(mapToXml, sslcsf, CommonWxGlobalPayPropertiesBuilder.instance().getRefundUrl());
		logger.info("*******退款（WX Response："+xmlStr);
		return xmlStr;
	}
	
	public static WechatGlobalRefundQueryResult wxRefundquery(String out_trade_no){
		Map<Object, Object> params = new HashMap<Object, Object>();
		params.put("appid", CommonWxGlobalPayPropertiesBuilder.instance().getAppId());
		params.put("mch_id", CommonWxGlobalPayPropertiesBuilder.instance().getMchId());
		params.put("nonce_str", CharUtil.getRandomString(16));
		params.put("out_trade_no", out_trade_no);
		params.put("sign", WechatUtil.arraySign(params, CommonWxGlobalPayPropertiesBuilder.instance().getPaySignKey()));
		String mapToXml = MapUtils.convertMap2Xml(params);
		
		String reponseXml = sendRefundQerutySSLPostToWx(mapToXml, WechatConfig.getSslcsf());
		// The raw reply goes to standard output in addition to the logging done in
		// sendRefundQerutySSLPostToWx.
		System.out.println(reponseXml);
		WechatGlobalRefundQueryResult result = (WechatGlobalRefundQueryResult) XmlUtil.xmlStrToBean(reponseXml, WechatGlobalRefundQueryResult.class);
		// The raw reply XML is kept on the result next to the parsed fields, so callers can read
		// it as well.
		result.setXmlStr(reponseXml);
		return result;
	}
	
	/**
	 * Posts to the refund-query URL from the builder, logging the request and the reply.
	 */
	public static String sendRefundQerutySSLPostToWx(String mapToXml, SSLConnectionSocketFactory sslcsf) {
		logger.info("*******退款查询（WX Request："+mapToXml);
		String xmlStr = WechatUtil.sendSSLPostToWx(mapToXml, sslcsf, CommonWxGlobalPayPropertiesBuilder.instance().getRefundqueryUrl());
		logger.info("*******退款查询（WX Response："+xmlStr);
		return xmlStr;
	}
	
	/**
	 * Prints 2164. 21.6366 times Constant.ONE_HUNDRED is 2163.66, and Math.round takes it to the
	 * nearest long, so the fen conversion used above rounds rather than truncates.
	 */
	public static void main(String[] args) throws Exception {
		System.out.println(Math.round(new BigDecimal("21.6366").multiply(Constant.ONE_HUNDRED).doubleValue()));
	}
	
}
