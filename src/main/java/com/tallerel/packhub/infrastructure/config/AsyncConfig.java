/*
 * Defines two named executors for background work with Spring async enabled: a four-thread pool
 * for shipment processing and a single thread that runs APK downloads one at a time, in submission
 * order.
 */
package com.tallerel.packhub.infrastructure.config;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableAsync;

@Configuration
@EnableAsync
public class AsyncConfig {

    private static final int SHIPMENT_PROCESSING_POOL_SIZE = 4;

    /**
     * Fixed pool for processing shipments in the background.
     */
    @Bean(name = "shipmentProcessingExecutor")
    public Executor shipmentProcessingExecutor() {
        // Extra tasks wait in an unbounded queue until one of the four threads frees up.
        return Executors.newFixedThreadPool(SHIPMENT_PROCESSING_POOL_SIZE);
    }

    /**
     * Single-threaded executor for mobile APK downloads.
     */
    @Bean(name = "mobileApkDownloadExecutor")
    public Executor mobileApkDownloadExecutor() {
        return Executors.newSingleThreadExecutor();
    }
}
