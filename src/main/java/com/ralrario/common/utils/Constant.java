package com.ralrario.common.utils;

import java.math.BigDecimal;

/**
 * 常量
 */
public class Constant {

	/** 元转分 */
	public static final BigDecimal ONE_HUNDRED = new BigDecimal(100);
}
