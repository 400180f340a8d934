/*
 * Lets static code such as FaceCheckUtil read the Spring-managed OmsMerchProperties bean. init
 * copies the injected bean into a static field once Spring has finished injection.
 */
package com.ralrario.manager.manager.merch;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class OmsMerchPropertiesBuilder {

	private static final Logger logger = LoggerFactory.getLogger(OmsMerchPropertiesBuilder.class);

	@Autowired
	@Qualifier("omsMerchProperties")
	private OmsMerchProperties omsMerchProperties;

	private static OmsMerchProperties merchProp;

	@PostConstruct
	private void init(){

		logger.info("MerchProperties初始化开始......");
		merchProp = omsMerchProperties;

	}

	/**
	 * Returns null until init has run, and logs on every call.
	 */
	public static OmsMerchProperties instance(){
		logger.info("MerchProperties实例返回");
		return merchProp;
	}


}
