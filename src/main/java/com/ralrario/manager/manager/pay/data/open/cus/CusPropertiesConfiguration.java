/*
 * Decides which CusProperties subtype becomes the CusProperties bean, based on the pay.wx.env
 * property.
 */
package com.ralrario.manager.manager.pay.data.open.cus;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

@Component
public class CusPropertiesConfiguration {

	/**
	 * 环境变量
	 */
	private static final String PROD = "prod";

	private static final String DEV = "dev";


	@Value("${pay.wx.env}")
	private String evn = PROD;

	/**
	 * Both subtypes are autowired, so beans of both types must exist.
	 */
	@Autowired
	private CusProdProperties cusProdProperties;

	@Autowired
	private CusDevProperties cusDevProperties;


	@Bean
	public CusProperties cusProperties(){
		// The match ignores case, so prod or PROD selects prod. Any other value, such as dev or
		// test, selects dev.
		if(evn.equalsIgnoreCase(PROD)) {

			return cusProdProperties;
		}else {

			return cusDevProperties;
		}
	}
}
