/*
 * Static holder of the Spring ApplicationContext that gives code outside Spring bean lookups and
 * property reads.
 */
package com.lc.ibps.base.core.util;

import org.springframework.context.ApplicationContext;

public class AppUtil {
	/**
	 * Set through AbstractInitialConfigure; until then both getters throw NullPointerException.
	 */
	private static ApplicationContext context;

	public static void setContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static <T> T getBean(Class<T> type) {
		return context.getBean(type);
	}

	public static String getProperty(String key, String defaultValue) {
		return context.getEnvironment().getProperty(key, defaultValue);
	}
}
