/*
 * Chooses which WeChat general-pay property object the rest of the application sees, using the
 * pay.wx.env setting, and publishes it as the bean commonWxPayProperties.
 */
package com.ralrario.manager.manager.pay.wxpay;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

/**
 * @ClassName: CommonWxPayPropertiesConfiguration
 */
@Component
public class CommonWxPayPropertiesConfiguration {

    private final static String PROD = "prod";

    private final static String DEV = "dev";

    @Value("${pay.wx.env}")
    private String evn = "prod";

    @Autowired
    private CommonWxPayProdProperties commonWxPayProdProperties;

    @Autowired
    private CommonWxPayDevProperties commonWxPayDevProperties;


    @Bean
    public CommonWxPayProperties commonWxPayProperties() {
        // The match ignores case, so prod or PROD picks production; any other value, dev included,
        // falls back to the dev properties.
        if (evn.equalsIgnoreCase(PROD)) {
            return commonWxPayProdProperties;
        } else {
            return commonWxPayDevProperties;
        }
    }
}
