/*
 * A Spring Boot startup runner that logs the concrete subclass's simple name once the application
 * has started.
 */
package com.lc.ibps.cloud.bootstrap;

import org.slf4j.LoggerFactory;
import org.springframework.boot.CommandLineRunner;

public abstract class AbstractBasicCommandLineRunner implements CommandLineRunner {

	@Override
	public void run(String... args) {
		LoggerFactory.getLogger(getClass()).info("{} started", getClass().getSimpleName());
	}
}
