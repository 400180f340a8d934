package com.ralrario.manager.manager.pay.wxpay;

import java.io.Serializable;

/**
 * @ClassName: WxPayDevProperties
 * @Description: app微信支付。
 */
public class WxPayDevProperties extends WxPayProperties implements Serializable {

}
