/*
 * Starts the Spring Boot application that hosts the cleaning-session controller and services.
 */
package com.renbelia.sdet.assignment.service;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class AppRunner {
    public static void main(String[] args)
    {
        SpringApplication.run(AppRunner.class, args);
    }

}
