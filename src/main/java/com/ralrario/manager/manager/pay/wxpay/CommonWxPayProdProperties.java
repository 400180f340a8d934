package com.ralrario.manager.manager.pay.wxpay;

import java.io.Serializable;

/**
 * @ClassName: CommonWxPayProdProperties
 * @Description: 微信通用支付pro环境接口配置属性
 */
public class CommonWxPayProdProperties extends CommonWxPayProperties implements Serializable {
}
