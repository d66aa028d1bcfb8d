package com.tallerel.packhub.infrastructure.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.reactive.function.client.WebClient;

@Configuration
public class ShipxClientConfig {

    @Bean
    public WebClient shipxWebClient(@Value("${tallerel.shipx.url:https://api-shipx-pl.easypack24.net/v1}") String baseUrl) {
        // Request paths are resolved against this v1 base URL, read from tallerel.shipx.url and
        // falling back to the default shown when the property is unset.
        return WebClient.builder()
                .baseUrl(baseUrl)
                .build();
    }
}
