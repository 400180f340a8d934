/*
 * Holds three strings for a printed receipt: a closing note, a service phone number and a link.
 * Each one is stored as given, with no checks.
 */
package com.ralrario.manager.manager.print.ticket;

import java.io.Serializable;

/**
 * 小票打印配置。
 */
public class PrintTicketProperties implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 小票底部说明
	 */
	private String summary;

	/**
	 * 客服电话
	 */
	private String serviceTel;

	/**
	 * 小票底部链接
	 */
	private String url1;

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getServiceTel() {
		return serviceTel;
	}

	public void setServiceTel(String serviceTel) {
		this.serviceTel = serviceTel;
	}

	public String getUrl1() {
		return url1;
	}

	public void setUrl1(String url1) {
		this.url1 = url1;
	}
}
