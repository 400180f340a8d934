/*
 * Publishes the app WeChat pay properties as the bean wxPayProperties, picking the prod or dev
 * instance by the pay.wx.env setting.
 */
package com.ralrario.manager.manager.pay.wxpay;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

/**
 * @ClassName: WxPayPropertiesConfiguration
 */
@Component
public class WxPayPropertiesConfiguration {

    private final static String PROD = "prod";

    private final static String DEV = "dev";

    @Value("${pay.wx.env}")
    private String evn = "prod";

    @Autowired
    private WxPayProdProperties wxPayProdProperties;

    @Autowired
    private WxPayDevProperties wxPayDevProperties;


    @Bean
    public WxPayProperties wxPayProperties() {
        // Only prod, in any letter case, selects production; any other spelling yields the dev
        // properties.
        if (evn.equalsIgnoreCase(PROD)) {
            return wxPayProdProperties;
        } else {
            return wxPayDevProperties;
        }
    }
}
