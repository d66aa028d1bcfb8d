/*
 * Provides one shared WebClient bean for binary downloads, with no base URL so callers pass
 * absolute URLs, and a fixed User-Agent header on every request.
 */
package com.tallerel.packhub.infrastructure.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.reactive.function.client.WebClient;

@Configuration
public class DownloadClientConfig {

    /**
     * Shared WebClient for downloading binary assets.
     */
    @Bean
    public WebClient downloadWebClient() {
        return WebClient.builder()
                .defaultHeader("User-Agent", "Example Client")
                .build();
    }
}
