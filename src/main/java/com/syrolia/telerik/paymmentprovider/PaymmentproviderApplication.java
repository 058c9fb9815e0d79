/*
 * Starts the Spring Boot application and declares one shared Random bean, which Spring injects
 * into the payment controller to decide its random failures.
 */
package com.syrolia.telerik.paymmentprovider;

import java.util.Random;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

@SpringBootApplication
public class PaymmentproviderApplication {

	public static void main(String[] args) {
		SpringApplication.run(PaymmentproviderApplication.class, args);
	}

	@Bean
	public Random getRandom(){
		return new Random();
	}
}
