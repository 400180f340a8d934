/*
 * Assembles a printable Ticket from caller-supplied head, goods, cash and customer sections,
 * adding three fixed fonts and a footer whose summary, service phone and url1 come from
 * PrintTicketProperties. It keeps no state of its own and builds a new Ticket on each call.
 */
package com.ralrario.manager.manager.print.ticket;

import com.ralrario.common.utils.print.ticket.item.CashInfo;
import com.ralrario.common.utils.print.ticket.item.CusListing;
import com.ralrario.common.utils.print.ticket.item.Goods;
import com.ralrario.common.utils.print.ticket.item.Ticket;
import com.ralrario.common.utils.print.ticket.item.TicketFoot;
import com.ralrario.common.utils.print.ticket.item.TicketHead;
import com.ralrario.common.utils.print.ticket.item.font.TicketCommonFont;
import com.ralrario.common.utils.print.ticket.item.font.TicketGoodsTitleFont;
import com.ralrario.common.utils.print.ticket.item.font.TicketHeadFont;

import java.util.List;

public class TicketPrintUtil {
    /**
     * Depends on PrintTicketPropertiesBuilder having been initialised by Spring; if instance()
     * still returns null, building the footer throws NullPointerException.
     */
    public static Ticket print(TicketHead head, List<Goods> goods, CashInfo cashInfo, CusListing cusListing){
        TicketHeadFont headFont = new TicketHeadFont();
        headFont.setFamily("宋体");
        // The head and goods title fonts use weight 1 while the common font uses 0; the head is
        // size 12 and the other two are size 8.
        headFont.setWeight(1);
        headFont.setSize(12);

        TicketGoodsTitleFont goodsTitleFont = new TicketGoodsTitleFont();
        goodsTitleFont.setFamily("宋体");
        goodsTitleFont.setWeight(1);
        goodsTitleFont.setSize(8);

        TicketCommonFont commonFont = new TicketCommonFont();
        commonFont.setFamily("宋体");
        commonFont.setWeight(0);
        commonFont.setSize(8);


        TicketFoot foot = new TicketFoot();
        // instance() is called three times here, so three log lines are written per ticket.
        foot.setSummary(PrintTicketPropertiesBuilder.instance().getSummary());
        foot.setServiceTel(PrintTicketPropertiesBuilder.instance().getServiceTel());
        foot.setUrl1(PrintTicketPropertiesBuilder.instance().getUrl1());

        Ticket ticket = new Ticket();
        ticket.setTicketHead(head);
// 商品字段对齐方式
        ticket.setGoodsAlign("bottom");
        ticket.setGoods(goods);
        ticket.setCashInfo(cashInfo);
        ticket.setCusListing(cusListing);
        ticket.setTicketFoot(foot);

        ticket.setTicketHeadFont(headFont);
        ticket.setTicketGoodsTitleFont(goodsTitleFont);
        ticket.setTicketCommonFont(commonFont);
        return ticket;
    }
}
