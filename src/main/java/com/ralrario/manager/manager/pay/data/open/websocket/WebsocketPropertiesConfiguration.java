/*
 * Publishes the injected WebsocketProperties as the websocketProperties bean, which
 * WebsocketPropertiesBuilder selects by qualifier.
 */
package com.ralrario.manager.manager.pay.data.open.websocket;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

@Component
public class WebsocketPropertiesConfiguration {

	@Autowired
	private WebsocketProperties websocketProperties;

	@Bean
	public WebsocketProperties websocketProperties(){
		return websocketProperties;
	}

}
