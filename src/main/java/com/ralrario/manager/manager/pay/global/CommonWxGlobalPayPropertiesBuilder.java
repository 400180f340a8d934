/*
 * Makes the CommonWxGlobalPayProperties bean reachable from static code. init stores the injected
 * bean in a static field once injection is done, and instance returns it. Callers must wait until
 * Spring startup has run init; before that, instance returns null.
 */
package com.ralrario.manager.manager.pay.global;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CommonWxGlobalPayPropertiesBuilder {
	private static final Logger logger = LoggerFactory.getLogger(CommonWxGlobalPayPropertiesBuilder.class);

	@Autowired
	private CommonWxGlobalPayProperties commonWxGlobalPayProperties;

	private static CommonWxGlobalPayProperties wxPayProp;

	@PostConstruct
	private void init(){
		logger.info("CommonWxPayProperties初始化开始......");
		wxPayProp = commonWxGlobalPayProperties;

	}

	public static CommonWxGlobalPayProperties instance(){
		logger.info("CommonWxPayProperties实例返回");
		return wxPayProp;
	}


}
