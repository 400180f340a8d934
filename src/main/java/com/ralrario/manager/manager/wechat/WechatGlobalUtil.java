/*
 * Wraps the WeChat global payment calls: unified order, order query by merchant number or
 * transaction id, exchange-rate query, refund and refund query. Each public call fills a parameter
 * map from CommonWxGlobalPayPropertiesBuilder, signs it with WechatUtil.arraySign and the pay sign
 * key, and puts the signature in the map last. It then converts the map to XML and posts it
 * through WechatConfig's SSL factory to that call's endpoint. The XML reply is parsed into the
 * matching result bean. WXTradeState lists the trade state codes with Chinese descriptions.
 */
package com.ralrario.manager.manager.wechat;

import com.alibaba.druid.support.logging.Log;
import com.alibaba.druid.support.logging.LogFactory;
import com.ralrario.common.utils.CharUtil;
import com.ralrario.common.utils.Constant;
import com.ralrario.common.utils.DateUtils;
import com.ralrario.common.utils.MapUtils;
import com.ralrario.common.utils.XmlUtil;
import com.ralrario.manager.manager.pay.global.CommonWxGlobalPayPropertiesBuilder;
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
 * 类 WechatGlobalUtil.java的实现描述：微信交易接口Util
 */
public class WechatGlobalUtil {

    /** 实例化一个com.alibaba.druid.support.logging.Log对象 */
    private static Log logger = LogFactory.getLog(WechatGlobalUtil.class);

    private static final String EMPTY = "";
    /** url参数间连接标志 */
    private static final String URL_PARAM_CONNECT_FLAG = "&";

    /**
     * 微信交易状态
     *
     */
    public static enum WXTradeState {
        /** 支付成功 */
        SUCCESS("SUCCESS", "支付成功"),
        /** 转入退款 */
        REFUND("REFUND", "转入退款"),
        /** 未支付 */
        NOTPAY("NOTPAY", "未支付"),
        /** 已关闭 */
        CLOSED("CLOSED", "已关闭"),
        /** 已撤销 */
        REVOKED("REVOKED", "已撤销"),
        /** 用户支付中 */
        USERPAYING("USERPAYING", "用户支付中"),
        /** 支付失败 */
        PAYERROR("PAYERROR", "支付失败");
        /** 状态编码 */
        private String code;
        /** 状态中文描述 */
        private String codeZn;

        /**
         * 微信交易状态
         *
         * @param code
         *            状态编码
         * @param codeZn
         *            状态中文描述
         */
        private WXTradeState(String code, String codeZn) {
            this.code = code;
            this.codeZn = codeZn;

        }

        /**
         * 获取状态编码
         *
         * @return String 类型状态编码
         */
        public String getCode() {
            return code;
        }

        /**
         * 获取状态中文描述
         *
         * @return String 类型状态中文描述
         */
        public String getCodeZn() {
            return codeZn;
        }
    }
    
    
    /**
     * 向微信发送统一下单请求
     *
     * @param out_trade_no
     *            商户订单号
     * @param actual_price
     *            支付金额
     * @param openId
     *            用户openid
     * @return WechatGlobalQueryApiResult 返回WechatGlobalQueryApiResult
     *
     */
    public static WechatGlobalQueryApiResult unifiedOrder(String out_trade_no,String body,BigDecimal actual_price,String openId) {
        // 公共参数封装
        Map<Object, Object> param = new TreeMap<>();
        // The parameters are held in a TreeMap, so they iterate in key order when converted to
        // XML; the other calls use a HashMap with no fixed order.
        param.put("appid", CommonWxGlobalPayPropertiesBuilder.instance().getAppId());
        param.put("mch_id", CommonWxGlobalPayPropertiesBuilder.instance().getMchId());
        // The nonce is 18 characters from getRandomNum, upper-cased; the other calls use 16
        // characters from getRandomString.
        String randomStr=CharUtil.getRandomNum(18).toUpperCase();
        param.put("nonce_str", randomStr);
        param.put("body", body);
        param.put("out_trade_no", out_trade_no);
        // The yuan amount becomes an integer number of fen. For example, 9.995 × 100 = 999.5, and
        // Math.round turns that into 1000. The map holds a Long.
        param.put("total_fee",  Math.round(actual_price.multiply(Constant.ONE_HUNDRED).doubleValue()));
        param.put("fee_type",  CommonWxGlobalPayPropertiesBuilder.instance().getFeeType());
        param.put("spbill_create_ip", CommonWxGlobalPayPropertiesBuilder.instance().getSpbillCreateIp());
        param.put("notify_url", CommonWxGlobalPayPropertiesBuilder.instance().getNotifyUrl());
        param.put("trade_type", CommonWxGlobalPayPropertiesBuilder.instance().getTradeType());
        param.put("openid", openId);
        // The signature is computed before sign is put in the map, so it covers every parameter
        // above but not itself.
        String sign = WechatUtil.arraySign(param, CommonWxGlobalPayPropertiesBuilder.instance().getPaySignKey());// 签名
        param.put("sign", sign);
        // 数据转换并返回
        String xml = MapUtils.convertMap2Xml(param);
        logger.info("xml:"+xml);
        logger.info("*******查询订单（WX Request："+xml);
		    // Posts the signed XML to the configured unified-order URL.
		    String reponseXml = WechatUtil.sendSSLPostToWx(xml,WechatConfig.getSslcsf(),CommonWxGlobalPayPropertiesBuilder.instance().getUniformorder());// 发送请求
		    logger.info("*******查询订单（WX Response："+reponseXml);
		    // xml字符串转java bean
		    WechatGlobalQueryApiResult result=(WechatGlobalQueryApiResult) XmlUtil.xmlStrToBean(reponseXml, WechatGlobalQueryApiResult.class);
		    // The signed request XML is kept on the result for the caller.
		    result.setXml(xml);
			  return result;
    }

    /**
     * 向微信发送查询交易状态请求
     *
     * @param out_trade_no
     *            商户订单号
     * @return WechatGlobalQueryApiResult 返回WechatGlobalQueryApiResult
     *
     */
    public static WechatGlobalQueryApiResult wxOrderQuery(String out_trade_no) {
        Map<Object, Object> params = new HashMap<Object, Object>();
        params.put("appid", CommonWxGlobalPayPropertiesBuilder.instance().getAppId());
        params.put("mch_id", CommonWxGlobalPayPropertiesBuilder.instance().getMchId());
        params.put("out_trade_no", out_trade_no);
        params.put("nonce_str", CharUtil.getRandomString(16));
        // sign is added last, so the signature covers appid, mch_id, out_trade_no and nonce_str.
        params.put("sign", WechatUtil.arraySign(params, CommonWxGlobalPayPropertiesBuilder.instance().getPaySignKey()));// 签名
        // 数据转换并返回
        String mapToXml = MapUtils.convertMap2Xml(params);
        // The query goes through sendQuerySSLPostToWx, which logs the request and reply and posts
        // to the order-query URL.
        String reponseXml=sendQuerySSLPostToWx(mapToXml,WechatConfig.getSslcsf());// 发送请求
        WechatGlobalQueryApiResult result=(WechatGlobalQueryApiResult) XmlUtil.xmlStrToBean(reponseXml, WechatGlobalQueryApiResult.class);
		    return result;
    }
    
    /**
     * 向微信发送查询交易状态请求
     *
     * @param payTransactionId
     *            微信支付订单号
     * @return WechatGlobalQueryApiResult 返回WechatGlobalQueryApiResult
     *
     */
    public static WechatGlobalQueryApiResult wxOrderQueryByTransactionId(String payTransactionId) {
        Map<Object, Object> params = new HashMap<Object, Object>();
        params.put("appid", CommonWxGlobalPayPropertiesBuilder.instance().getAppId());
        params.put("mch_id", CommonWxGlobalPayPropertiesBuilder.instance().getMchId());
        // This matches wxOrderQuery except that the order is identified by transaction_id instead
        // of out_trade_no.
        params.put("transaction_id", payTransactionId);
        params.put("nonce_str", CharUtil.getRandomString(16));
        params.put("sign", WechatUtil.arraySign(params, CommonWxGlobalPayPropertiesBuilder.instance().getPaySignKey()));// 签名
        // 数据转换并返回
        String mapToXml = MapUtils.convertMap2Xml(params);
        String reponseXml=sendQuerySSLPostToWx(mapToXml,WechatConfig.getSslcsf());// 发送请求
        WechatGlobalQueryApiResult result=(WechatGlobalQueryApiResult) XmlUtil.xmlStrToBean(reponseXml, WechatGlobalQueryApiResult.class);
		    return result;
    }
    
    /**
     * Shared by both order-query methods, so any change to the endpoint or the logging applies to
     * both.
     */
    private static String sendQuerySSLPostToWx(String mapToXml, SSLConnectionSocketFactory sslcsf) {
	    	logger.info("*******查询订单（WX Request："+mapToXml);
		    String xmlStr=WechatUtil.sendSSLPostToWx(mapToXml,sslcsf,CommonWxGlobalPayPropertiesBuilder.instance().getOrderquery());
		    logger.info("*******查询订单（WX Response："+xmlStr);
		    return xmlStr;
	}

    /**
     * 汇率查询
     *
     */
    public static WechatGlobalQueryRateResult wxQueryexchagerate(String out_trade_no) {
        Map<Object, Object> params = new HashMap<Object, Object>();
        // This request sends no nonce_str; the rate is selected by the configured fee type and
        // today's date.
        params.put("appid", CommonWxGlobalPayPropertiesBuilder.instance().getAppId());
        params.put("mch_id", CommonWxGlobalPayPropertiesBuilder.instance().getMchId());
        params.put("fee_type", CommonWxGlobalPayPropertiesBuilder.instance().getFeeType());
        // The date is the server's current day in the DATE_TIME_PATTERN_YYYY_MM_DD format.
        params.put("date", DateUtils.format(new Date(), DateUtils.DATE_TIME_PATTERN_YYYY_MM_DD));
        params.put("sign", WechatUtil.arraySign(params, CommonWxGlobalPayPropertiesBuilder.instance().getPaySignKey()));// 签名
        // 数据转换并返回
        String mapToXml = MapUtils.convertMap2Xml(params);
        String reponseXml=WechatUtil.sendSSLPostToWx(mapToXml,WechatConfig.getSslcsf(),CommonWxGlobalPayPropertiesBuilder.instance().getRatequery());// 发送请求
        WechatGlobalQueryRateResult result=(WechatGlobalQueryRateResult) XmlUtil.xmlStrToBean(reponseXml, WechatGlobalQueryRateResult.class);
	    return result;
    }

    /**
     * 申请退款
     *
     */
    public static WechatGlobalRefundApiResult wxRefund(String out_trade_no,Double orderMoney, Double refundMoney){
        // valueOf keeps the amount as the double's decimal text, so 123456.78 stays 123456.78
        // before conversion to fen. A null amount throws on unboxing.
        BigDecimal bdOrderMoney = BigDecimal.valueOf(orderMoney);// 订单金额
        BigDecimal bdRefundMoney = BigDecimal.valueOf(refundMoney);// 本次申请退款金额
        
        Map<Object, Object> params = new HashMap<Object, Object>();
        params.put("appid", CommonWxGlobalPayPropertiesBuilder.instance().getAppId());
        params.put("mch_id", CommonWxGlobalPayPropertiesBuilder.instance().getMchId());
        params.put("nonce_str", CharUtil.getRandomString(16));
        params.put("out_trade_no", out_trade_no);
        // The refund number is the current time in milliseconds as text, so two refunds started in
        // the same millisecond get the same number.
        params.put("out_refund_no",System.currentTimeMillis()+"");
        // Both amounts go from yuan to fen as in unifiedOrder. For example, 12.345 × 100 =
        // 1234.5, which rounds to 1235.
        params.put("total_fee",Math.round(bdOrderMoney.multiply(Constant.ONE_HUNDRED).doubleValue()));
        params.put("refund_fee", Math.round(bdRefundMoney.multiply(Constant.ONE_HUNDRED).doubleValue()));
        // The operator field is filled with the merchant id.
        params.put("op_user_id", CommonWxGlobalPayPropertiesBuilder.instance().getMchId());
        params.put("notify_url", CommonWxGlobalPayPropertiesBuilder.instance().getRefundNotifyUrl());
        params.put("sign", WechatUtil.arraySign(params, CommonWxGlobalPayPropertiesBuilder.instance().getPaySignKey()));// 签名
        // 数据转换并返回
        String mapToXml = MapUtils.convertMap2Xml(params);
        String reponseXml=sendRefundSSLPostToWx(mapToXml,WechatConfig.getSslcsf());// 发送请求
        WechatGlobalRefundApiResult result=(WechatGlobalRefundApiResult) XmlUtil.xmlStrToBean(reponseXml, WechatGlobalRefundApiResult.class);
        // The generated refund number exists only in params, so it is copied onto the result for
        // the caller to keep.
        result.setOut_refund_no((String) params.get("out_refund_no"));
		return result;
    }
    
    /**
     * Logs a refund request and its reply, posting to the configured refund URL.
     */
    public static String sendRefundSSLPostToWx(String mapToXml, SSLConnectionSocketFactory sslcsf) {
	    	logger.info("*******退款（WX Request："+mapToXml);
		    String xmlStr=WechatUtil.sendSSLPostToWx(mapToXml,sslcsf,CommonWxGlobalPayPropertiesBuilder.instance().getRefundUrl());
		    logger.info("*******退款（WX Response："+xmlStr);
		    return xmlStr;
	}
    
    /**
     * 向微信发送查询退款请求
     *
     * @param out_trade_no
     *            商户订单号
     *
     */
    public static WechatGlobalRefundQueryResult wxRefundquery(String out_trade_no) {
        // Refunds are looked up by merchant order number, not by the generated out_refund_no.
        Map<Object, Object> params = new HashMap<Object, Object>();
        params.put("appid", CommonWxGlobalPayPropertiesBuilder.instance().getAppId());
        params.put("mch_id", CommonWxGlobalPayPropertiesBuilder.instance().getMchId());
        params.put("nonce_str", CharUtil.getRandomString(16));
        params.put("out_trade_no", out_trade_no);
        params.put("sign", WechatUtil.arraySign(params, CommonWxGlobalPayPropertiesBuilder.instance().getPaySignKey()));// 签名
        // 数据转换并返回
        String mapToXml = MapUtils.convertMap2Xml(params);
        String reponseXml=sendRefundQerutySSLPostToWx(mapToXml,WechatConfig.getSslcsf());// 发送请求
        System.out.println(reponseXml);
        WechatGlobalRefundQueryResult result=(WechatGlobalRefundQueryResult) XmlUtil.xmlStrToBean(reponseXml, WechatGlobalRefundQueryResult.class);
        // The raw reply XML is kept on the result next to the parsed fields.
        result.setXmlStr(reponseXml);
	    return result;
    }
    
    
      /**
       * Logs a refund-status query and its reply, posting to the configured refund-query URL.
       */
      public static String sendRefundQerutySSLPostToWx(String mapToXml, SSLConnectionSocketFactory sslcsf) {
	    	logger.info("*******退款查询（WX Request："+mapToXml);
		    String xmlStr=WechatUtil.sendSSLPostToWx(mapToXml,sslcsf,CommonWxGlobalPayPropertiesBuilder.instance().getRefundqueryUrl());
		    logger.info("*******退款查询（WX Response："+xmlStr);
		    return xmlStr;
	}

  public static void main(String[] args) throws Exception {
	  // Prints the fen value for 21.6366 yuan: 21.6366 × 100 = 2163.66, which rounds to 2164.
	  System.out.println(Math.round(new BigDecimal("21.6366").multiply(Constant.ONE_HUNDRED).doubleValue()));
  }

}
