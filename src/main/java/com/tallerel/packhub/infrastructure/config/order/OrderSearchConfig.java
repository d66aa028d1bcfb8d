package com.tallerel.packhub.infrastructure.config.order;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * Binds the order-search Apilo properties.
 */
@Configuration
@EnableConfigurationProperties(OrderApiloProperties.class)
public class OrderSearchConfig {
}
