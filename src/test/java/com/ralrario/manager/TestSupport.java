package com.ralrario.manager;

import org.springframework.context.support.ClassPathXmlApplicationContext;

import standin.StandIns;

/**
 * Starts the stand-ins and loads spring-manager.xml once for all tests.
 */
public final class TestSupport {

	private static ClassPathXmlApplicationContext context;

	public static synchronized ClassPathXmlApplicationContext context() throws Exception {
		StandIns.start();
		if (context == null) {
			context = new ClassPathXmlApplicationContext("spring-manager.xml");
		}
		return context;
	}
}
