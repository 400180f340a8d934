/*
 * Carries a cross-border quota lookup: the requesting merchant, its third-party counterpart, and
 * the person's name and ID card number. Every field is a string, including the ID-check switch.
 */
package com.ralrario.manager.dto;

import java.io.Serializable;

/**
 * 跨境额度查询请求
 */
public class CrossBoundaryQuotalDto implements Serializable {
	private static final long serialVersionUID = 1L;

	//商户id
	private String merchId;
	//商户名称
	private String merchName;
	//第三方商户编码
	private String thirdPartyMerchCode;
	//第三方商户名称
	private String thirdPartyMerchName;
	//身份证
	private String idCard;
	//姓名
	private String name;
	//是否校验身份证 (1 或 true 为校验)
	private String isCheckIdCard;

	public String getMerchId() {
		return merchId;
	}

	public void setMerchId(String merchId) {
		this.merchId = merchId;
	}

	public String getMerchName() {
		return merchName;
	}

	public void setMerchName(String merchName) {
		this.merchName = merchName;
	}

	public String getThirdPartyMerchCode() {
		return thirdPartyMerchCode;
	}

	public void setThirdPartyMerchCode(String thirdPartyMerchCode) {
		this.thirdPartyMerchCode = thirdPartyMerchCode;
	}

	public String getThirdPartyMerchName() {
		return thirdPartyMerchName;
	}

	public void setThirdPartyMerchName(String thirdPartyMerchName) {
		this.thirdPartyMerchName = thirdPartyMerchName;
	}

	/**
	 * Kept as a string, so a trailing X check character and any leading digits survive.
	 */
	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Holds text rather than a boolean, so a reader has to accept both "1" and "true" instead of
	 * parsing a boolean.
	 */
	public String getIsCheckIdCard() {
		return isCheckIdCard;
	}

	public void setIsCheckIdCard(String isCheckIdCard) {
		this.isCheckIdCard = isCheckIdCard;
	}
}
