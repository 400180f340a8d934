/*
 * Publishes the injected OmsMerchProperties as a bean named omsMerchProperties, the name that
 * OmsMerchPropertiesBuilder selects through its qualifier.
 */
package com.ralrario.manager.manager.merch;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

@Component
public class OmsMerchPropertiesConfiguration {

	@Autowired
	private OmsMerchProperties omsMerchProperties;

	@Bean
	public OmsMerchProperties omsMerchProperties(){
		return omsMerchProperties;
	}

}
