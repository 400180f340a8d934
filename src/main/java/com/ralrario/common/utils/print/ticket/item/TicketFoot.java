/*
 * Holds the closing part of a receipt: summary line, service phone and one link, all plain strings
 * with no validation.
 */
package com.ralrario.common.utils.print.ticket.item;

import java.io.Serializable;

/**
 * 小票底部, 取自小票配置
 */
public class TicketFoot implements Serializable {
	private static final long serialVersionUID = 1L;

	//结束语
	private String summary;
	//客服电话
	private String serviceTel;
	//链接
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

	/**
	 * Stored as given; no URL format is checked.
	 */
	public String getUrl1() {
		return url1;
	}

	public void setUrl1(String url1) {
		this.url1 = url1;
	}
}
