/*
 * Marks the body-text font of a Ticket and adds no fields to TicketFont.
 */
package com.ralrario.common.utils.print.ticket.item.font;

/**
 * 正文字体
 */
public class TicketCommonFont extends TicketFont {
	private static final long serialVersionUID = 1L;
}
