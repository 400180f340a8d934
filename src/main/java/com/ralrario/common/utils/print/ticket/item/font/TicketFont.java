/*
 * Base font settings shared by the three section fonts: family name, weight flag and size, each
 * null until set.
 */
package com.ralrario.common.utils.print.ticket.item.font;

import java.io.Serializable;

/**
 * 小票字体
 */
public class TicketFont implements Serializable {
	private static final long serialVersionUID = 1L;

	//字体
	private String family;
	//粗细, 1 加粗 0 常规
	private Integer weight;
	//字号
	private Integer size;

	public String getFamily() {
		return family;
	}

	public void setFamily(String family) {
		this.family = family;
	}

	/**
	 * Expected to be 1 for bold or 0 for regular; other values are not rejected.
	 */
	public Integer getWeight() {
		return weight;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	public Integer getSize() {
		return size;
	}

	public void setSize(Integer size) {
		this.size = size;
	}
}
