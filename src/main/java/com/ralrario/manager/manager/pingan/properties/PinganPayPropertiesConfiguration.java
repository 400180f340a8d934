/*
 * Publishes the bean pinganPayProperties by choosing the prod or dev Ping An settings, keyed on
 * pay.wx.env. This is the same setting the two WeChat configurations read, so one value switches
 * all three.
 */
package com.ralrario.manager.manager.pingan.properties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

/**
 * @ClassName: PinganPayPropertiesConfiguration
 */
@Component
public class PinganPayPropertiesConfiguration {

    private final static String PROD = "prod";

    private final static String DEV = "dev";

    @Value("${pay.wx.env}")
    private String evn = "prod";

    @Autowired
    private PinganPayProdProperties pinganPayProdProperties;

    @Autowired
    private PinganPayDevProperties pinganPayDevProperties;


    @Bean
    public PinganPayProperties pinganPayProperties() {
        // Only prod, in any letter case, selects production; any other value selects dev.
        if (evn.equalsIgnoreCase(PROD)) {
            return pinganPayProdProperties;
        } else {
            return pinganPayDevProperties;
        }
    }
}
