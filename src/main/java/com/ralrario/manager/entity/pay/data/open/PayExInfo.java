/*
 * Carries the customs card certificate number and a signature value as a serializable pair of
 * strings, with plain getters and setters and no validation.
 */
package com.ralrario.manager.entity.pay.data.open;

import java.io.Serializable;

/**
 * 支付原始信息, 发送海关
 */
public class PayExInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	//海关卡证书编号
	private String certNo;
	//签名值
	private String signValue;

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public String getSignValue() {
		return signValue;
	}

	public void setSignValue(String signValue) {
		this.signValue = signValue;
	}
}
