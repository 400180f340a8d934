/*
 * Chooses the prod or dev CommonWxGlobalPayProperties subtype as the bean of that type. The choice
 * follows pay.wx.global.env and does not depend on pay.wx.env.
 */
package com.ralrario.manager.manager.pay.global;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

@Component
public class CommonWxGlobalPayPropertiesConfiguration {

	private static final String PROD = "prod";

	private static final String DEV = "dev";

	@Value("${pay.wx.global.env}")
	private String evn = PROD;

	@Autowired
	private CommonWxGlobalPayProdProperties commonWxGlobalPayProdProperties;

	@Autowired
	private CommonWxGlobalPayDevProperties commonWxGlobalPayDevProperties;

	@Bean
	public CommonWxGlobalPayProperties commonWxGlobalPayProperties(){
		// The match ignores case, so prod or Prod selects prod. Any other value, such as dev,
		// selects dev.
		if(evn.equalsIgnoreCase(PROD)){

			return commonWxGlobalPayProdProperties;
		}else {

			return commonWxGlobalPayDevProperties;
		}
	}
}
