/*
 * One sent SMS: the recipient user and mobile, the message text, the verification code, the
 * gateway result and the send time. SysSmsLogDao declares lookups of the newest row for a user id
 * or a mobile number.
 */
package com.ralrario.manager.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 短信日志
 */
public class SysSmsLogEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	//id
	private String id;
	//用户id
	private Long userId;
	//手机号码
	private String mobile;
	//短信内容
	private String content;
	//验证码
	private String code;
	//发送结果, 短信网关的返回
	private String sendStatus;
	//发送时间
	private Date stime;

	/**
	 * Unlike the other entities here, the id is a String, not a Long.
	 */
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public Long getUserId() {
		return userId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getMobile() {
		return mobile;
	}

	public void setContent(String content) {
		this.content = content;
	}
	public String getContent() {
		return content;
	}

	public void setCode(String code) {
		this.code = code;
	}
	public String getCode() {
		return code;
	}

	/**
	 * Holds the raw gateway reply text, not a parsed status code.
	 */
	public void setSendStatus(String sendStatus) {
		this.sendStatus = sendStatus;
	}
	public String getSendStatus() {
		return sendStatus;
	}

	public void setStime(Date stime) {
		this.stime = stime;
	}
	public Date getStime() {
		return stime;
	}
}
