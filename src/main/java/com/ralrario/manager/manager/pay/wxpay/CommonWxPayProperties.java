/*
 * A serializable bean with no settings, only its serialVersionUID.
 */
package com.ralrario.manager.manager.pay.wxpay;

import java.io.Serializable;

/**
 * 微信通用支付配置, 目前没有配置项。
 */
public class CommonWxPayProperties implements Serializable {

	private static final long serialVersionUID = 1L;
}
