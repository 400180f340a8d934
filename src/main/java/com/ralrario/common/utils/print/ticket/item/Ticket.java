/*
 * Aggregates what a receipt needs: head, goods lines with their alignment, payment, customs
 * listing and foot, plus three font settings. Each font field has its own TicketFont subclass, so
 * the head, the goods title and the body text carry separate family, weight and size values.
 */
package com.ralrario.common.utils.print.ticket.item;

import com.ralrario.common.utils.print.ticket.item.font.TicketCommonFont;
import com.ralrario.common.utils.print.ticket.item.font.TicketGoodsTitleFont;
import com.ralrario.common.utils.print.ticket.item.font.TicketHeadFont;

import java.io.Serializable;
import java.util.List;

/**
 * 小票
 */
public class Ticket implements Serializable {
	private static final long serialVersionUID = 1L;

	//头部
	private TicketHead ticketHead;
	//商品字段对齐方式
	private String goodsAlign;
	//商品
	private List<Goods> goods;
	//收款信息
	private CashInfo cashInfo;
	//海关清单
	private CusListing cusListing;
	//底部
	private TicketFoot ticketFoot;
	//头部字体
	private TicketHeadFont ticketHeadFont;
	//商品标题字体
	private TicketGoodsTitleFont ticketGoodsTitleFont;
	//正文字体
	private TicketCommonFont ticketCommonFont;

	public TicketHead getTicketHead() {
		return ticketHead;
	}

	public void setTicketHead(TicketHead ticketHead) {
		this.ticketHead = ticketHead;
	}

	public String getGoodsAlign() {
		return goodsAlign;
	}

	/**
	 * Free text; no alignment value is checked here.
	 */
	public void setGoodsAlign(String goodsAlign) {
		this.goodsAlign = goodsAlign;
	}

	/**
	 * Returns the stored list itself, so changes through it affect this ticket; it is null until
	 * set.
	 */
	public List<Goods> getGoods() {
		return goods;
	}

	public void setGoods(List<Goods> goods) {
		this.goods = goods;
	}

	public CashInfo getCashInfo() {
		return cashInfo;
	}

	public void setCashInfo(CashInfo cashInfo) {
		this.cashInfo = cashInfo;
	}

	public CusListing getCusListing() {
		return cusListing;
	}

	public void setCusListing(CusListing cusListing) {
		this.cusListing = cusListing;
	}

	public TicketFoot getTicketFoot() {
		return ticketFoot;
	}

	public void setTicketFoot(TicketFoot ticketFoot) {
		this.ticketFoot = ticketFoot;
	}

	/**
	 * The font subclasses add no fields, so their types only mark which section each font styles.
	 */
	public TicketHeadFont getTicketHeadFont() {
		return ticketHeadFont;
	}

	public void setTicketHeadFont(TicketHeadFont ticketHeadFont) {
		this.ticketHeadFont = ticketHeadFont;
	}

	public TicketGoodsTitleFont getTicketGoodsTitleFont() {
		return ticketGoodsTitleFont;
	}

	public void setTicketGoodsTitleFont(TicketGoodsTitleFont ticketGoodsTitleFont) {
		this.ticketGoodsTitleFont = ticketGoodsTitleFont;
	}

	public TicketCommonFont getTicketCommonFont() {
		return ticketCommonFont;
	}

	public void setTicketCommonFont(TicketCommonFont ticketCommonFont) {
		this.ticketCommonFont = ticketCommonFont;
	}
}
