/*
 * Gives static callers access to the WebsocketProperties bean named websocketProperties. init
 * copies the injected bean into a static field after Spring injects it, and instance returns that
 * field.
 */
package com.ralrario.manager.manager.pay.data.open.websocket;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class WebsocketPropertiesBuilder {

	private static final Logger logger = LoggerFactory.getLogger(WebsocketPropertiesBuilder.class);

	@Autowired
	@Qualifier("websocketProperties")
	private WebsocketProperties websocketProperties;

	private static WebsocketProperties websocketProp;

	@PostConstruct
	private void init(){
		logger.info("WebsocketProperties初始化开始......");
		websocketProp = websocketProperties;
	}

	/**
	 * Returns null if called before Spring has run init, and logs on every call.
	 */
	public static WebsocketProperties instance(){
		logger.info("WebsocketProperties实例返回");
		return websocketProp;
	}


}
