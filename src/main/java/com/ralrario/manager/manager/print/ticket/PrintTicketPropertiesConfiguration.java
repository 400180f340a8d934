/*
 * Publishes the injected PrintTicketProperties as a bean named after the method, returning that
 * same injected object.
 */
package com.ralrario.manager.manager.print.ticket;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

@Component
public class PrintTicketPropertiesConfiguration {

    @Autowired
    private PrintTicketProperties printTicketProperties;

    @Bean
    public PrintTicketProperties printTicketProperties(){
        return printTicketProperties;
    }
}
