/*
 * Publishes the single JedisProperties bean, returning the prod or the dev subtype according to
 * the redis.env property.
 */
package com.ralrario.manager.manager.redis;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

@Component
public class JedisPropertiesConfiguration {
    private static final String PROD = "prod";
    private static final String DEV = "dev";
    // 环境配置
    @Value("${redis.env}")
    private String evn = DEV;
    
    @Autowired
    private JedisProdProperties jedisProdProperties;
    
    @Autowired
    private JedisDevProperties jedisDevProperties;
    
    @Bean
    public JedisProperties jedisProperties() {
        // The comparison ignores case, so "PROD" or "Prod" also selects production; any other
        // value, including an unrecognised one, falls through to the dev properties.
        if (evn.equalsIgnoreCase(PROD)) {
            return jedisProdProperties;
        }
        return jedisDevProperties;
    }
   
}
