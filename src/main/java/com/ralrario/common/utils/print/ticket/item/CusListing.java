/*
 * Carries the customs listing number that Ticket holds as its customs section.
 */
package com.ralrario.common.utils.print.ticket.item;

import java.io.Serializable;

/**
 * 小票海关清单信息
 */
public class CusListing implements Serializable {
	private static final long serialVersionUID = 1L;

	//清单编号
	private String listingNo;

	public String getListingNo() {
		return listingNo;
	}

	public void setListingNo(String listingNo) {
		this.listingNo = listingNo;
	}
}
