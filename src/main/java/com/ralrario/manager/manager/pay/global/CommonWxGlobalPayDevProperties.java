/*
 * Dev subtype of CommonWxGlobalPayProperties, chosen unless pay.wx.global.env is prod.
 */
package com.ralrario.manager.manager.pay.global;

import java.io.Serializable;

public class CommonWxGlobalPayDevProperties extends CommonWxGlobalPayProperties implements Serializable {
}
