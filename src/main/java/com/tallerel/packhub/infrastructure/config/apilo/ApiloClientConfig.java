package com.tallerel.packhub.infrastructure.config.apilo;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * Binds the connection-level settings for the Apilo REST client.
 */
@Configuration
@EnableConfigurationProperties(ApiloClientProperties.class)
public class ApiloClientConfig {
}
