/*
 * Spring Boot entry point for the office service, with service discovery, Feign clients, Hystrix
 * and servlet component scanning switched on, and extra beans loaded from conf/ibps-context.xml on
 * the classpath.
 */
package com.lc.ibps;

import com.lc.ibps.cloud.bootstrap.AbstractBasicCommandLineRunner;

import java.io.IOException;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceTransactionManagerAutoConfiguration;
import org.springframework.boot.web.servlet.ServletComponentScan;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.netflix.hystrix.EnableHystrix;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ImportResource;

@EnableDiscoveryClient
@EnableFeignClients
@EnableHystrix
@ServletComponentScan
@EnableAutoConfiguration(exclude = { 
		DataSourceAutoConfiguration.class,
		DataSourceTransactionManagerAutoConfiguration.class})
@ImportResource(locations="classpath:conf/ibps-context.xml")
public class OfficeApplication extends AbstractBasicCommandLineRunner {

    // Hands the command-line arguments to SpringApplication.run, which builds and starts the
    // application context.
    public static void main(String[] args) throws IOException {

		// 启动
		SpringApplication.run(OfficeApplication.class, args);
    }
}
