/*
 * Copies the injected JedisProperties bean into a static field after construction, so that code
 * not managed by Spring can reach it through the static instance().
 */
package com.ralrario.manager.manager.redis;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class JedisPropertiesBuilder {
    private static final Logger logger = LoggerFactory.getLogger(JedisPropertiesBuilder.class);
    
    @Autowired
    private JedisProperties jedisProperties;
    
    /**
     * The static copy is shared by every caller; it holds null until init has run.
     */
    private static JedisProperties jedisProp;

    /**
     * Spring calls this only after jedisProperties has been injected, so instance() returns a
     * populated value only once the bean is initialised.
     */
    @PostConstruct
    private void init() {
        logger.info("JedisProperties初始化开始......");
        jedisProp = jedisProperties;
    }
  
    public static JedisProperties instance() {
        logger.info("JedisProperties实例返回");
        return jedisProp;
    }
   
    
    
}
