/*
 * Wraps the Alipay face-to-face payment SDK in static methods for barcode payment, status query,
 * refund and cancellation, each returning an AliPayMicropayApiResult. A static initializer loads
 * conf/alipay.properties into both Configs and AliPayConfigs, then builds one AlipayTradeService
 * that the pay, query and refund methods share. Cancellation instead builds its own AlipayClient
 * from AliPayConfigs on every call. Each method copies the gateway response fields into the result
 * and then sets tradeState to a code from AliPayTradeState, chosen from the outcome. The two enums
 * pair gateway code strings with Chinese descriptions.
 */
package com.ralrario.manager.manager.alipay;

import com.alibaba.druid.support.logging.Log;
import com.alibaba.druid.support.logging.LogFactory;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayTradeCancelRequest;
import com.alipay.api.response.AlipayTradeCancelResponse;
import com.alipay.demo.trade.config.Configs;
import com.alipay.demo.trade.model.builder.AlipayTradePayRequestBuilder;
import com.alipay.demo.trade.model.builder.AlipayTradeQueryRequestBuilder;
import com.alipay.demo.trade.model.builder.AlipayTradeRefundRequestBuilder;
import com.alipay.demo.trade.model.result.AlipayF2FPayResult;
import com.alipay.demo.trade.model.result.AlipayF2FQueryResult;
import com.alipay.demo.trade.model.result.AlipayF2FRefundResult;
import com.alipay.demo.trade.service.AlipayTradeService;
import com.alipay.demo.trade.service.impl.AlipayTradeServiceImpl;
import com.ralrario.common.utils.JacksonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class AliPayUtil {
	private static Log log = LogFactory.getLog(AliPayUtil.class);
	
	/**
	 * Shared by aliTradeRefund, aliTradeQuery and aliTradePay; it is built once, when the class is
	 * first initialized, so every call uses the configuration loaded at that moment.
	 */
	private static AlipayTradeService tradeService;

	static {
		/** 一定要在创建AlipayTradeService之前调用Configs.init()设置默认参数
		 *  Configs和AliPayConfigs都从conf/alipay.properties读取配置信息
		 */
		Configs.init("conf/alipay.properties");
		// AliPayConfigs is read later by aliTradeCancel for its gateway domain, app id and keys,
		// so it must be initialized here along with Configs.
		AliPayConfigs.init("conf/alipay.properties");

		/** 使用Configs提供的默认参数
		 *  AlipayTradeService可以使用单例或者为静态成员对象，不需要反复new
		 */
		tradeService = new AlipayTradeServiceImpl.ClientBuilder().build();
	}

    /**
     * 支付宝统一交易状态
     * @ClassName:     AliPayTradeState
     */
	public enum AliPayTradeState{
		/**
		 * The first group holds the trade-state codes this class writes into tradeState. The
		 * numeric entries pair gateway result codes, such as 10000 for a successful call, with
		 * their descriptions.
		 */
		SUCCESS ( "SUCCESS" , "支付成功"),
		REFUND ( "REFUND" , "转入退款"),
		NOTPAY ( "NOTPAY" , "未支付"),
		CLOSED ( "CLOSED" , "已关闭"),
		REVOKED ( "REVOKED" , "已撤销"),
		USERPAYING ( "USERPAYING" , "用户支付中"),
		PAYERROR ( "PAYERROR" , "支付失败"),
		SUCC ("10000","接口调用成功"),
		SERVER_FAIL ("20000","服务不可用"),
		PERMISSION_DENIED ("20001","授权权限不足"),
		MISSING_PARAM ("40001","缺少必选参数"),
		ILLEGAL_PARAM ("40002","非法的参数"),
		BUSINESS_FAIL ("40004","业务处理失败"),
		ISV_PERMISSION ("40006","权限不足");
	    ;
	    private String code;
	    private String codeZn;
	    /**
	     * The first argument becomes the code string that the methods write into results; the
	     * second is the Chinese description.
	     */
	    AliPayTradeState(String val, String zn){
	        this.code = val;
	        this.codeZn = zn;
        }

		public String getCode() {
			return code;
		}

		public String getCodeZn() {
			return codeZn;
		}
	}
	
	/**
	 * Pairs the ACQ.-prefixed business failure sub codes with Chinese descriptions, so that a
	 * subCode copied into a result can be matched against getCode().
	 */
	public enum BusinessFailState{
		SYSTEM_ERROR ( "ACQ.SYSTEM_ERROR" , "接口返回错误"),
		EXIST_FORBIDDEN_WORD ( "ACQ.EXIST_FORBIDDEN_WORD" , "订单信息中包含违禁词"),
		TOTAL_FEE_EXCEED ( "ACQ.TOTAL_FEE_EXCEED" , "订单总金额超过限额"),
		PAYMENT_AUTH_CODE_INVALID ( "ACQ.PAYMENT_AUTH_CODE_INVALID" , "支付授权码无效"),
		CONTEXT_INCONSISTENT ( "ACQ.CONTEXT_INCONSISTENT" , "交易信息被篡改"),
		TRADE_HAS_SUCCESS ( "ACQ.TRADE_HAS_SUCCESS" , "交易已被支付"),
		TRADE_HAS_CLOSE ( "ACQ.TRADE_HAS_CLOSE" , "交易已经关闭"),
		BUYER_BALANCE_NOT_ENOUGH ( "ACQ.BUYER_BALANCE_NOT_ENOUGH" , "买家余额不足"),
		BUYER_BANKCARD_BALANCE_NOT_ENOUGH ( "ACQ.BUYER_BANKCARD_BALANCE_NOT_ENOUGH" , "用户银行卡余额不足"),
		ERROR_BALANCE_PAYMENT_DISABLE ( "ACQ.ERROR_BALANCE_PAYMENT_DISABLE" , "余额支付功能关闭"),
		BUYER_SELLER_EQUAL ( "ACQ.BUYER_SELLER_EQUAL" , "买卖家不能相同"),
		TRADE_BUYER_NOT_MATCH ( "ACQ.TRADE_BUYER_NOT_MATCH" , "交易买家不匹配"),
		BUYER_ENABLE_STATUS_FORBID ( "ACQ.BUYER_ENABLE_STATUS_FORBID" , "买家状态非法"),
		PULL_MOBILE_CASHIER_FAIL ( "ACQ.PULL_MOBILE_CASHIER_FAIL" , "唤起移动收银台失败"),
		MOBILE_PAYMENT_SWITCH_OFF ( "ACQ.MOBILE_PAYMENT_SWITCH_OFF" , "用户的无线支付开关关闭"),
		PAYMENT_FAIL ( "ACQ.PAYMENT_FAIL" , "支付失败"),
		BUYER_PAYMENT_AMOUNT_DAY_LIMIT_ERROR ( "ACQ.BUYER_PAYMENT_AMOUNT_DAY_LIMIT_ERROR" , "买家付款日限额超限"),
		BEYOND_PAY_RESTRICTION ( "ACQ.BEYOND_PAY_RESTRICTION" , "商户收款额度超限"),
	    BEYOND_PER_RECEIPT_RESTRICTION ( "ACQ.BEYOND_PER_RECEIPT_RESTRICTION" , "商户收款金额超过月限额"),
	    BUYER_PAYMENT_AMOUNT_MONTH_LIMIT_ERROR ( "ACQ.BUYER_PAYMENT_AMOUNT_MONTH_LIMIT_ERROR" , "买家付款月额度超限"),
	    SELLER_BEEN_BLOCKED ( "ACQ.SELLER_BEEN_BLOCKED" , "商家账号被冻结"),
	    ERROR_BUYER_CERTIFY_LEVEL_LIMIT ( "ACQ.ERROR_BUYER_CERTIFY_LEVEL_LIMIT" , "买家未通过人行认证"),
	    PAYMENT_REQUEST_HAS_RISK ( "ACQ.PAYMENT_REQUEST_HAS_RISK" , "支付有风险"),
	    NO_PAYMENT_INSTRUMENTS_AVAILABLE ( "ACQ.NO_PAYMENT_INSTRUMENTS_AVAILABLE" , "没用可用的支付工具"),
	    USER_FACE_PAYMENT_SWITCH_OFF ( "ACQ.USER_FACE_PAYMENT_SWITCH_OFF" , "用户当面付付款开关关闭");
		;
		private String code;
	    private String codeZn;
	    BusinessFailState(String val, String zn){
	        this.code = val;
	        this.codeZn = zn;
        }

		public String getCode() {
			return code;
		}

		public String getCodeZn() {
			return codeZn;
		}
	}
	
	// 退款操作
    public static AliPayMicropayApiResult aliTradeRefund(String outTradeNo, String refundAmount, String refundReason, String storeId) throws Exception{

        String outRequestNo = "";

        // 创建退款请求builder，设置请求参数
        AlipayTradeRefundRequestBuilder builder = new AlipayTradeRefundRequestBuilder()
            .setOutTradeNo(outTradeNo).setRefundAmount(refundAmount).setRefundReason(refundReason)
            .setOutRequestNo(outRequestNo).setStoreId(storeId);

        // The SDK call performs the refund; the result carries both the raw gateway response and
        // an SDK-level trade status enum.
        AlipayF2FRefundResult result = tradeService.tradeRefund(builder);
        // The gateway response fields are copied one by one, including the refund fee, refund time
        // and the present refund discount amount.
        AliPayMicropayApiResult apiResult  = new AliPayMicropayApiResult();
        apiResult.setCode(result.getResponse().getCode());
        apiResult.setMsg(result.getResponse().getMsg());
        apiResult.setSubCode(result.getResponse().getSubCode()); 
        apiResult.setSubMsg(result.getResponse().getSubMsg());
        apiResult.setOutTradeNo(result.getResponse().getOutTradeNo());
        apiResult.setTradeNo(result.getResponse().getTradeNo());
        apiResult.setBuyerLogonId(result.getResponse().getBuyerLogonId());
        apiResult.setBuyerUserId(result.getResponse().getBuyerUserId());
        apiResult.setRefundFee(result.getResponse().getRefundFee());
        apiResult.setGmtRefundPay(result.getResponse().getGmtRefundPay());
        apiResult.setPresentRefundDiscountAmount(result.getResponse().getPresentRefundDiscountAmount());
        // Only an SDK status of SUCCESS marks the result with the REFUND code; for any other
        // status, tradeState is left unset and callers must inspect code and subCode instead.
        if ("SUCCESS".equals(result.getTradeStatus().name())) {
        	apiResult.setTradeState(AliPayTradeState.REFUND.getCode());
        }
        return apiResult;
    }

	// 查询操作
	public static AliPayMicropayApiResult aliTradeQuery(String outTradeNo, String tradeNo) throws Exception{

		// 创建查询请求builder，设置请求参数
		AlipayTradeQueryRequestBuilder builder = new AlipayTradeQueryRequestBuilder()
				.setOutTradeNo(outTradeNo);

		AlipayF2FQueryResult result = tradeService.queryTradeResult(builder);

		AliPayMicropayApiResult apiResult  = new AliPayMicropayApiResult();
        apiResult.setCode(result.getResponse().getCode());
        apiResult.setMsg(result.getResponse().getMsg());
        apiResult.setSubCode(result.getResponse().getSubCode());
        apiResult.setSubMsg(result.getResponse().getSubMsg());
        apiResult.setOutTradeNo(result.getResponse().getOutTradeNo());
        apiResult.setTradeNo(result.getResponse().getTradeNo());
        apiResult.setBuyerLogonId(result.getResponse().getBuyerLogonId());
        apiResult.setBuyerUserId(result.getResponse().getBuyerUserId());
        apiResult.setReceiptAmount(result.getResponse().getReceiptAmount());
        apiResult.setBuyerPayAmount(result.getResponse().getBuyerPayAmount());
        apiResult.setTradeStatus(result.getResponse().getTradeStatus());
        apiResult.setTotalAmount(result.getResponse().getTotalAmount());
        // Maps gateway statuses to internal codes: WAIT_BUYER_PAY becomes NOTPAY, TRADE_SUCCESS
        // becomes SUCCESS, and both TRADE_CLOSED and TRADE_FINISHED become CLOSED. Because equals
        // is called on the literal, a null or unrecognised status matches nothing and leaves
        // tradeState unset instead of throwing.
        if("WAIT_BUYER_PAY".equals(apiResult.getTradeStatus())){  //交易创建，等待买家付款
        	apiResult.setTradeState(AliPayTradeState.NOTPAY.getCode()) ;
        } else if ("TRADE_CLOSED".equals(apiResult.getTradeStatus())){//未付款交易超时关闭，或支付完成后全额退款
        	apiResult.setTradeState(AliPayTradeState.CLOSED.getCode()) ;
        } else if("TRADE_SUCCESS".equals(apiResult.getTradeStatus())){//交易支付成功
        	apiResult.setTradeState(AliPayTradeState.SUCCESS.getCode()) ;
        } else if("TRADE_FINISHED".equals(apiResult.getTradeStatus())) {//交易结束，不可退款
        	apiResult.setTradeState(AliPayTradeState.CLOSED.getCode()) ;
        }
		return apiResult;
	}

	// 当面付条码支付
	public static AliPayMicropayApiResult aliTradePay(AliPayRequestParams requestParams) throws Exception{

        // (必填) 商户网站订单系统中唯一订单号
        String outTradeNo =requestParams.getOutTradeNo();

        // (必填) 订单标题，粗略描述用户的支付目的。如“xxx品牌xxx门店当面付扫码消费”
        String subject = requestParams.getSubject();

        // (必填) 付款条码，用户支付宝钱包手机app点击“付款”产生的付款条码 
        String authCode = requestParams.getAuthCode();
        
        // (必填) 订单总金额，单位为元
        String totalAmount = requestParams.getTotalAmount();
        
        // 商户门店编号
        String storeId = requestParams.getStoreId();
        
        // 支付超时时间
        String timeoutExpress = requestParams.getTimeoutExpress();

        // 创建条码支付请求builder，设置请求参数
        AlipayTradePayRequestBuilder builder = new AlipayTradePayRequestBuilder()
            .setOutTradeNo(outTradeNo).setSubject(subject).setAuthCode(authCode)
				.setTotalAmount(totalAmount).setStoreId(storeId)
				.setBody(requestParams.getBody()).setOperatorId(requestParams.getOperatorId())
				.setSellerId(requestParams.getSellerId()).setTimeoutExpress(timeoutExpress);

        // All request fields, including optional ones such as body, operatorId, sellerId and
        // timeoutExpress, are passed through from requestParams unchanged.
        AlipayF2FPayResult result = tradeService.tradePay(builder);
        
        AliPayMicropayApiResult apiResult  = new AliPayMicropayApiResult();
        apiResult.setCode(result.getResponse().getCode());
        apiResult.setMsg(result.getResponse().getMsg());
        apiResult.setSubCode(result.getResponse().getSubCode());
        apiResult.setSubMsg(result.getResponse().getSubMsg());
        apiResult.setOutTradeNo(result.getResponse().getOutTradeNo());
        apiResult.setTradeNo(result.getResponse().getTradeNo());
        apiResult.setBuyerLogonId(result.getResponse().getBuyerLogonId());
        apiResult.setBuyerUserId(result.getResponse().getBuyerUserId());
        apiResult.setReceiptAmount(result.getResponse().getReceiptAmount());
        apiResult.setBuyerPayAmount(result.getResponse().getBuyerPayAmount());
        // The payment time is copied only here; the query and refund results do not carry it.
        apiResult.setGmtPayment(result.getResponse().getGmtPayment());

        // Unlike refund and query, payment always sets tradeState: SUCCESS when the SDK status is
        // SUCCESS, and PAYERROR for every other status.
        if ("SUCCESS".equals(result.getTradeStatus().name())) {
        	apiResult.setTradeState(AliPayTradeState.SUCCESS.getCode());
        }else {
        	apiResult.setTradeState(AliPayTradeState.PAYERROR.getCode());
        }
		return apiResult;
	}

    /**
     * Cancels a trade through a direct AlipayTradeCancelRequest instead of the shared
     * tradeService. Both outTradeNo and tradeNo are sent in the request body.
     */
    public static AliPayMicropayApiResult aliTradeCancel(String outTradeNo, String tradeNo) throws Exception{
    	// A new client is built on each call from the AliPayConfigs values, with JSON format, GBK
    	// charset and RSA2 signing.
    	AlipayClient alipayClient = new DefaultAlipayClient(
    			AliPayConfigs.getOpenApiDomain(), 
    			AliPayConfigs.getAppid(), 
    			AliPayConfigs.getPrivateKey(), 
    			"json", 
    			"GBK", 
    			AliPayConfigs.getAlipayPublicKey(), 
    			"RSA2");
        AlipayTradeCancelRequest request = new AlipayTradeCancelRequest();
        // A LinkedHashMap keeps the JSON keys in insertion order, out_trade_no then trade_no, when
        // it is serialized into bizContent.
        Map<String, String> bizContent = new LinkedHashMap<String, String>();
        bizContent.put("out_trade_no", outTradeNo);
        bizContent.put("trade_no", tradeNo);
        request.setBizContent(JacksonUtils.toJson(bizContent));
        AlipayTradeCancelResponse response= null;
        // An AlipayApiException is logged with its error message and rethrown, so the caller gets
        // the exception and never a partial result.
        try {
            response  = alipayClient.execute(request);
        } catch (AlipayApiException e) {
            //处理异常
            e.printStackTrace();
            log.info("支付宝撤销异常！！");
            log.info(e.getErrMsg());
            throw e;
        }

        AliPayMicropayApiResult apiResult  = new AliPayMicropayApiResult();
        apiResult.setCode(response.getCode());
        apiResult.setMsg(response.getMsg());
        apiResult.setSubCode(response.getSubCode());
        apiResult.setSubMsg(response.getSubMsg());
        apiResult.setOutTradeNo(response.getOutTradeNo());
        apiResult.setTradeNo(response.getTradeNo());
        // Cancellation results also carry the gateway's action and retryFlag, which the other
        // methods do not set.
        apiResult.setAction(response.getAction());
        apiResult.setRetryFlag(response.getRetryFlag());
        // Only a successful gateway response marks the result with the REVOKED code; otherwise
        // tradeState stays unset.
        if (response.isSuccess()) {
        	apiResult.setTradeState(AliPayTradeState.REVOKED.getCode());
        }
        return apiResult;
    }
    
    
    /**
     * Runs aliTradePay once with fixed sample parameters through the shared tradeService and
     * prints the returned sub message.
     */
    public static void main(String[] args) throws Exception {
    	AliPayRequestParams params = new AliPayRequestParams();
    	params.setAuthCode("283476976115347941");
    	params.setBody("");
    	params.setOutTradeNo("521521521521521");
    	params.setSubject("main测试");
    	params.setStoreId("200");
    	params.setTotalAmount("10");
    	AliPayMicropayApiResult aliPayMicropayApiResult = aliTradePay(params);
        System.out.println(aliPayMicropayApiResult.getSubMsg());
    }

}
