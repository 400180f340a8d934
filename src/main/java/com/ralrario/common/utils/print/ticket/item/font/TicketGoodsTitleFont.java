/*
 * Marks the goods-title font of a Ticket; every setting is inherited from TicketFont.
 */
package com.ralrario.common.utils.print.ticket.item.font;

/**
 * 商品标题字体
 */
public class TicketGoodsTitleFont extends TicketFont {
	private static final long serialVersionUID = 1L;
}
