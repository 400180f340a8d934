package com.ralrario.manager.manager.pay.wxpay;

import java.io.Serializable;

/**
 * @ClassName: CommonWxPayDevProperties
 * @Description: 微信通用支付dev环境接口配置属性
 */
public class CommonWxPayDevProperties extends CommonWxPayProperties implements Serializable {

}
