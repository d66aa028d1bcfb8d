package com.tallerel.packhub.infrastructure.config.apilo;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Throughput and retry settings for outbound Apilo calls.
 */
@Data
@ConfigurationProperties(prefix = "tallerel.apilo.client")
public class ApiloClientProperties {

    /**
     * Each field binds under tallerel.apilo.client and keeps the default shown when its property is
     * unset.
     */
    private double maxRequestsPerSecond = 5.0;

    private int maxRetryAttempts = 3;

    private long retryBaseBackoffMillis = 500L;

    /** Page size used when fetching products in chunks. */
    private int productPrefetchPageSize = 500;
}
