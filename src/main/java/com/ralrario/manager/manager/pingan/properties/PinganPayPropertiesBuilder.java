/*
 * Gives static access to the Ping An properties bean chosen by PinganPayPropertiesConfiguration.
 * Spring injects the bean named pinganPayProperties, init copies it into a static field, and
 * instance returns it.
 */
package com.ralrario.manager.manager.pingan.properties;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * @ClassName: PinganPayPropertiesBuilder
 */
@Component
public class PinganPayPropertiesBuilder {
    private final static Logger logger = LoggerFactory.getLogger(PinganPayPropertiesBuilder.class);

    @Autowired
    @Qualifier("pinganPayProperties")
    private PinganPayProperties pinganPayProperties;


    /**
     * Null until Spring has run init, so instance must not be used earlier in startup.
     */
    private static PinganPayProperties pinganPayProp;

    @PostConstruct
    private void init() {
        logger.info("PinganPayProperties初始化开始......");
        pinganPayProp = pinganPayProperties;
    }

    public static PinganPayProperties instance() {
        logger.info("PinganPayProperties实例返回");
        return pinganPayProp;
    }
}
