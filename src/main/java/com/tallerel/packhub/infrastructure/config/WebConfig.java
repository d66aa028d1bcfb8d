/*
 * Hooks the device validation interceptor into Spring MVC so it runs before handlers for every
 * path under /c/orders and /c/updates; requests to other paths skip the device checks entirely.
 */
package com.tallerel.packhub.infrastructure.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class WebConfig implements WebMvcConfigurer {

    private final DeviceValidationInterceptor deviceValidationInterceptor;

    public WebConfig(DeviceValidationInterceptor deviceValidationInterceptor) {
        this.deviceValidationInterceptor = deviceValidationInterceptor;
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(deviceValidationInterceptor)
                .addPathPatterns("/c/orders/**", "/c/updates/**");
    }
}
