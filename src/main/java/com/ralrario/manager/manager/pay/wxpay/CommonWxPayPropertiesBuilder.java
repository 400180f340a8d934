/*
 * Exposes the CommonWxPayProperties bean chosen for the current environment through a static
 * accessor, so code that is not injected by Spring can reach it. Spring injects the bean named
 * commonWxPayProperties, init copies it into a static field after injection, and instance reads
 * that field.
 */
package com.ralrario.manager.manager.pay.wxpay;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * @ClassName: CommonWxPayPropertiesBuilder
 */
@Component
public class CommonWxPayPropertiesBuilder {
    private final static Logger logger = LoggerFactory.getLogger(CommonWxPayPropertiesBuilder.class);

    @Autowired
    @Qualifier("commonWxPayProperties")
    private CommonWxPayProperties commonWxPayProperties;


    /**
     * Null until init has run, so a call to instance before then returns null.
     */
    private static CommonWxPayProperties wxPayProp;

    @PostConstruct
    private void init() {
        logger.info("CommonWxPayProperties初始化开始......");
        wxPayProp = commonWxPayProperties;
    }

    public static CommonWxPayProperties instance() {
        logger.info("CommonWxPayProperties实例返回");
        return wxPayProp;
    }
}
