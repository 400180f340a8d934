/*
 * A serializable bean with no settings, only its serialVersionUID.
 */
package com.ralrario.manager.manager.pay.wxpay;

import java.io.Serializable;

/**
 * app微信支付配置, 目前没有配置项。
 */
public class WxPayProperties implements Serializable {

	private static final long serialVersionUID = 1L;
}
