/*
 * Makes the WxPayProperties bean chosen by WxPayPropertiesConfiguration available statically.
 * Spring injects the bean named wxPayProperties, init stores it in a static field, and instance
 * returns it to callers that have no injection.
 */
package com.ralrario.manager.manager.pay.wxpay;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * @ClassName: WxPayPropertiesBuilder
 */
@Component
public class WxPayPropertiesBuilder {
    private final static Logger logger = LoggerFactory.getLogger(WxPayPropertiesBuilder.class);

    @Autowired
    @Qualifier("wxPayProperties")
    private WxPayProperties wxPayProperties;


    /**
     * Null until init has run; a call to instance before then returns null.
     */
    private static WxPayProperties wxPayProp;

    @PostConstruct
    private void init() {
        logger.info("WxPayProperties初始化开始......");
        wxPayProp = wxPayProperties;
    }

    public static WxPayProperties instance() {
        logger.info("WxPayProperties实例返回");
        return wxPayProp;
    }
}
