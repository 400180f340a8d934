/*
 * Prod subtype of CommonWxGlobalPayProperties, chosen when pay.wx.global.env is prod.
 */
package com.ralrario.manager.manager.pay.global;

import java.io.Serializable;

public class CommonWxGlobalPayProdProperties extends CommonWxGlobalPayProperties implements Serializable {

}
