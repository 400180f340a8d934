/*
 * Hands the Spring-managed PrintTicketProperties to static callers: after the container injects
 * the bean, init copies it into a static field that instance() returns.
 */
package com.ralrario.manager.manager.print.ticket;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PrintTicketPropertiesBuilder {
    private static final Logger logger = LoggerFactory.getLogger(PrintTicketPropertiesBuilder.class);

    @Autowired
    private PrintTicketProperties printTicketProperties;

    private static PrintTicketProperties ticketProp;

    /**
     * Runs once after injection; until it has run, instance() returns null.
     */
    @PostConstruct
    private void init(){
        logger.info("PrintTicketProperties\u521d\u59cb\u5316\u5f00\u59cb......");
        this.ticketProp = printTicketProperties;
    }

    public static PrintTicketProperties instance(){

        // Logs on every call.
        logger.info("PrintTicketProperties实例返回");
        return ticketProp;
    }
}
