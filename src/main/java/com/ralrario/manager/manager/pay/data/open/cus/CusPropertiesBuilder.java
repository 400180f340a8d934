/*
 * Gives static access to the CusProperties bean chosen by CusPropertiesConfiguration. init stores
 * the injected bean in a static field after injection, and instance returns that field, or null if
 * init has not yet run.
 */
package com.ralrario.manager.manager.pay.data.open.cus;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CusPropertiesBuilder {

	private static final Logger logger = LoggerFactory.getLogger(CusPropertiesBuilder.class);

	@Autowired
	private CusProperties cusProperties;

	private static CusProperties cusProp;

	@PostConstruct
	private void init(){
		logger.info("CusProperties初始化开始......");
		cusProp = cusProperties;
	}

	public static CusProperties instance(){
		logger.info("CusProperties实例返回");
		return cusProp;
	}


}
