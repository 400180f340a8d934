package com.ralrario.manager.manager.pingan.properties;

import java.io.Serializable;

/**
 * @ClassName: PinganPayDevProperties
 * @Description: 平安支付环境配置
 */
public class PinganPayDevProperties extends PinganPayProperties implements Serializable {

}
