package com.tallerel.packhub.infrastructure.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.reactive.function.client.WebClient;

@Configuration
public class LicenseMsConfig {

    /**
     * The base URL is read from tallerel.license-ms.url and falls back to the default shown when
     * the property is unset.
     */
    @Bean
    public WebClient licenseWebClient(@Value("${tallerel.license-ms.url:https://license.vendor.example}") String baseUrl) {
        return WebClient.builder()
                .baseUrl(baseUrl)
                .defaultHeader("User-Agent", "Example Client")
                .build();
    }
}
