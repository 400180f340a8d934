/*
 * A serializable bean with no settings, only its serialVersionUID.
 */
package com.ralrario.manager.manager.redis;

import java.io.Serializable;

/**
 * redis 配置, 目前没有配置项。
 */
public class JedisProperties implements Serializable {

	private static final long serialVersionUID = 1L;
}
