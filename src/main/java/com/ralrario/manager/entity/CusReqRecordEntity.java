/*
 * Records the outcome of one customs request, keyed by requestId, with a status code, a message
 * and the modification time.
 */
package com.ralrario.manager.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 海关请求记录
 */
public class CusReqRecordEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	//请求id
	private Long requestId;
	//状态 10000 成功 20000 失败
	private String status;
	//返回消息
	private String message;
	//修改时间
	private Date modTime;

	public void setRequestId(Long requestId) {
		this.requestId = requestId;
	}
	public Long getRequestId() {
		return requestId;
	}

	/**
	 * Takes the values returned by Dict.cusDateOpenStatus getItem(), not the enum names.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return status;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	public String getMessage() {
		return message;
	}

	/**
	 * Stores the Date object itself, which is mutable.
	 */
	public void setModTime(Date modTime) {
		this.modTime = modTime;
	}
	public Date getModTime() {
		return modTime;
	}
}
