/*
 * One system log row: the user name, the operation text and the creation time, identified by a
 * Long id; SysLogDao is typed on this entity.
 */
package com.ralrario.manager.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 系统日志
 */
public class SysLogEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	//id
	private Long id;
	//用户名
	private String username;
	//用户操作
	private String operation;
	//创建时间
	private Date createDate;

	public void setId(Long id) {
		this.id = id;
	}
	public Long getId() {
		return id;
	}

	public void setUsername(String username) {
		this.username = username;
	}
	public String getUsername() {
		return username;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}
	public String getOperation() {
		return operation;
	}

	/**
	 * Keeps the given Date reference, so later changes to that object show here.
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public Date getCreateDate() {
		return createDate;
	}
}
