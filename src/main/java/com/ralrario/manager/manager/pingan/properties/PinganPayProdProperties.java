package com.ralrario.manager.manager.pingan.properties;

import java.io.Serializable;

/**
 * @ClassName: PinganPayProdProperties
 * @Description: 平安支付环境配置
 */
public class PinganPayProdProperties extends PinganPayProperties implements Serializable {

}
