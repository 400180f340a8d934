/*
 * Marks the head-section font of a Ticket; it adds nothing beyond TicketFont.
 */
package com.ralrario.common.utils.print.ticket.item.font;

/**
 * 小票头部字体
 */
public class TicketHeadFont extends TicketFont {
	private static final long serialVersionUID = 1L;
}
