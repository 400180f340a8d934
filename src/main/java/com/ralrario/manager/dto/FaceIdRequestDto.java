/*
 * Carries one liveness face check: the person's identity, the video as Base64 text, the liveness
 * mode with its optional validation data, and the same merchant fields that the quota lookup uses.
 */
package com.ralrario.manager.dto;

import java.io.Serializable;

/**
 * 人脸活体识别请求
 */
public class FaceIdRequestDto implements Serializable {
	private static final long serialVersionUID = 1L;

	//身份证
	private String idCard;
	//姓名
	private String name;
	//视频
	private String videoBase64;
	//活体类型, SILENT 为静默
	private String livenessType;
	//非静默活体的校验数据
	private String validateData;
	//商户id
	private String merchId;
	//商户名称
	private String merchName;
	//第三方商户编码
	private String thirdPartyMerchCode;
	//第三方商户名称
	private String thirdPartyMerchName;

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

	public String getVideoBase64() {
		return videoBase64;
	}

	/**
	 * The whole video travels inside this object as Base64 text, which is about a third larger
	 * than the raw bytes.
	 */
	public void setVideoBase64(String videoBase64) {
		this.videoBase64 = videoBase64;
	}

	public String getLivenessType() {
		return livenessType;
	}

	/**
	 * SILENT, as returned by Dict.livenessType.item_SILENT.getItem(), selects silent liveness,
	 * where validateData is left unset.
	 */
	public void setLivenessType(String livenessType) {
		this.livenessType = livenessType;
	}

	public String getValidateData() {
		return validateData;
	}

	public void setValidateData(String validateData) {
		this.validateData = validateData;
	}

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

	/**
	 * The third-party code and name mirror the same-named fields of CrossBoundaryQuotalDto.
	 */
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
}
