/*
 * Serializable subtype of JedisProperties holding the development Redis settings.
 */
package com.ralrario.manager.manager.redis;

import java.io.Serializable;

public class JedisDevProperties extends JedisProperties implements Serializable {
    
}
