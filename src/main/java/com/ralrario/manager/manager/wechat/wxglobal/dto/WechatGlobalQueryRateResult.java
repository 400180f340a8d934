/*
 * Adds the currency, rate date and scaled rate of an exchange-rate reply to the common status
 * fields.
 */
package com.ralrario.manager.manager.wechat.wxglobal.dto;

/**
 * 微信境外支付 汇率查询 应答
 */
public class WechatGlobalQueryRateResult extends WechatGlobalBaseResult {
	private static final long serialVersionUID = 1L;

	//币种
	private String fee_type;
	//汇率日期
	private String rate_time;
	//汇率(乘以10^8)
	private String rate;

	public String getFee_type() {
		return fee_type;
	}
	public void setFee_type(String fee_type) {
		this.fee_type = fee_type;
	}

	public String getRate_time() {
		return rate_time;
	}
	public void setRate_time(String rate_time) {
		this.rate_time = rate_time;
	}

	/**
	 * The rate is scaled by 10^8, so "650000000" means 6.5; dividing with BigDecimal avoids losing
	 * digits.
	 */
	public String getRate() {
		return rate;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
}
