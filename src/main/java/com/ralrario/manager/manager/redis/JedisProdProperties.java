/*
 * Serializable subtype of JedisProperties holding the production Redis settings.
 */
package com.ralrario.manager.manager.redis;

import java.io.Serializable;

public class JedisProdProperties extends JedisProperties implements Serializable {
   
}
