/*
 * Serializable holder of per-merchant settings: identity fields, a URL for resending WeChat
 * payment notifications, an MD5 salt and two service URLs. It has only plain getters and setters,
 * with no validation. FaceCheckUtil reads the salt and the liveness URL through
 * OmsMerchPropertiesBuilder.
 */
package com.ralrario.manager.manager.merch;

import java.io.Serializable;

public class OmsMerchProperties implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances compatible across recompiles as long as
	 * the fields stay the same.
	 */
	private static final long serialVersionUID = -5150960165047052585L;

	/**
	 * 当前商户sn
	 */
	private String merchSn;

	/**
	 * 当前商户名称
	 */
	private String merchName;

	/**
	 * 当前商户简称
	 */
	private String merchShortName;

	/**
	 * 微信内部出现错误，钱被扣了，但是没有回调到0MS，需要重新发起微信回调到OMS的通知
	 */
	private String wxOrderResendUrl;

	/**
	 * Salt that FaceCheckUtil passes to MD5Sign.sign when it signs a liveness request.
	 */
	private String md5Salt;

	/**
	 * Endpoint that FaceCheckUtil posts the signed liveness request to.
	 */
	private String livenessRecognitionUrl;

	private String quotaInquiryUrl;

	public String getMerchSn() {
		return merchSn;
	}

	public void setMerchSn(String merchSn) {
		this.merchSn = merchSn;
	}

	public String getMerchName() {
		return merchName;
	}

	public void setMerchName(String merchName) {
		this.merchName = merchName;
	}

	public String getMerchShortName() {
		return merchShortName;
	}

	public void setMerchShortName(String merchShortName) {
		this.merchShortName = merchShortName;
	}

	public String getWxOrderResendUrl() {
		return wxOrderResendUrl;
	}

	public void setWxOrderResendUrl(String wxOrderResendUrl) {
		this.wxOrderResendUrl = wxOrderResendUrl;
	}

	public String getMd5Salt() {
		return md5Salt;
	}

	public void setMd5Salt(String md5Salt) {
		this.md5Salt = md5Salt;
	}

	public String getLivenessRecognitionUrl() {
		return livenessRecognitionUrl;
	}

	public void setLivenessRecognitionUrl(String livenessRecognitionUrl) {
		this.livenessRecognitionUrl = livenessRecognitionUrl;
	}

	public String getQuotaInquiryUrl() {
		return quotaInquiryUrl;
	}

	public void setQuotaInquiryUrl(String quotaInquiryUrl) {
		this.quotaInquiryUrl = quotaInquiryUrl;
	}
}
