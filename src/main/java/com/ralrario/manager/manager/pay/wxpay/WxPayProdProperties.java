package com.ralrario.manager.manager.pay.wxpay;

import java.io.Serializable;

/**
 * @ClassName: WxPayProdProperties
 * @Description: app微信支付。
 */
public class WxPayProdProperties extends WxPayProperties implements Serializable {

}
