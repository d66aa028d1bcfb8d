package com.tallerel.packhub.infrastructure.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.reactive.function.client.WebClient;

@Configuration
public class ShipxClientConfig {

    @Bean
    public WebClient shipxWebClient() {
        // Request paths are resolved against this fixed v1 base URL, which no property can
        // override.
        return WebClient.builder()
                .baseUrl("https://api-shipx-pl.easypack24.net/v1")
                .build();
    }
}
