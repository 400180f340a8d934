/*
 * Gathers the overseas WeChat Pay settings. These are the account identifiers, currency and
 * terminal IP, callback URLs, the signing key, the endpoint URLs for ordering, querying, rates,
 * refunds and refund queries, and the merchant certificate path. WechatConfig.getSslcsf reads
 * mchId and certName from here on every call, so editing either one affects the next SSL factory
 * it builds. All values are stored as given, without checks.
 */
package com.ralrario.manager.manager.pay.global;

import java.io.Serializable;

/**
 * 微信境外支付配置, dev 与 prod 各有一个子类。
 */
public class CommonWxGlobalPayProperties implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 公众账号ID
	 */
	private String appId;

	/**
	 * 商户号, 也是商户证书的密码
	 */
	private String mchId;

	/**
	 * 币种
	 */
	private String feeType;

	/**
	 * 终端IP
	 */
	private String spbillCreateIp;

	/**
	 * 支付回调地址
	 */
	private String notifyUrl;

	/**
	 * 交易类型
	 */
	private String tradeType;

	/**
	 * 支付签名密钥
	 */
	private String paySignKey;

	/**
	 * 统一下单地址
	 */
	private String uniformorder;

	/**
	 * 订单查询地址
	 */
	private String orderquery;

	/**
	 * 汇率查询地址
	 */
	private String ratequery;

	/**
	 * 退款地址
	 */
	private String refundUrl;

	/**
	 * 退款回调地址
	 */
	private String refundNotifyUrl;

	/**
	 * 退款查询地址
	 */
	private String refundqueryUrl;

	/**
	 * 商户证书(PKCS12)路径, classpath: 开头时从类路径读取
	 */
	private String certName;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * WechatConfig.getSslcsf uses this value both as the keystore password and as the key
	 * password. A null mchId makes it throw NullPointerException there before the certificate file
	 * is opened.
	 */
	public String getMchId() {
		return mchId;
	}

	public void setMchId(String mchId) {
		this.mchId = mchId;
	}

	public String getFeeType() {
		return feeType;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public String getSpbillCreateIp() {
		return spbillCreateIp;
	}

	public void setSpbillCreateIp(String spbillCreateIp) {
		this.spbillCreateIp = spbillCreateIp;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getTradeType() {
		return tradeType;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public String getPaySignKey() {
		return paySignKey;
	}

	/**
	 * The signing secret is kept as plain text here; WechatUtil.arraySign receives such a key
	 * through its key argument, so a different value changes every signature made with it.
	 */
	public void setPaySignKey(String paySignKey) {
		this.paySignKey = paySignKey;
	}

	public String getUniformorder() {
		return uniformorder;
	}

	public void setUniformorder(String uniformorder) {
		this.uniformorder = uniformorder;
	}

	public String getOrderquery() {
		return orderquery;
	}

	public void setOrderquery(String orderquery) {
		this.orderquery = orderquery;
	}

	public String getRatequery() {
		return ratequery;
	}

	public void setRatequery(String ratequery) {
		this.ratequery = ratequery;
	}

	public String getRefundUrl() {
		return refundUrl;
	}

	public void setRefundUrl(String refundUrl) {
		this.refundUrl = refundUrl;
	}

	public String getRefundNotifyUrl() {
		return refundNotifyUrl;
	}

	public void setRefundNotifyUrl(String refundNotifyUrl) {
		this.refundNotifyUrl = refundNotifyUrl;
	}

	public String getRefundqueryUrl() {
		return refundqueryUrl;
	}

	public void setRefundqueryUrl(String refundqueryUrl) {
		this.refundqueryUrl = refundqueryUrl;
	}

	/**
	 * WechatConfig.getSslcsf passes this value straight to FileInputStream. If the file cannot be
	 * opened or loaded, it throws IllegalStateException naming this value.
	 */
	public String getCertName() {
		return certName;
	}

	public void setCertName(String certName) {
		this.certName = certName;
	}
}
