/*
 * Prod subtype of CusProperties, chosen when pay.wx.env is prod.
 */
package com.ralrario.manager.manager.pay.data.open.cus;

import java.io.Serializable;

public class CusProdProperties extends CusProperties implements Serializable {
}
