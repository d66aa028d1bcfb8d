/*
 * Runs license validation in the background on its own single thread, every six hours once start
 * is called.
 */
package com.tallerel.packhub.api.task;

import com.tallerel.packhub.application.license.ValidateLicenseHandler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@Slf4j
public class LicenseRefresher {

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    private final ValidateLicenseHandler validateLicenseHandler;

    public LicenseRefresher(ValidateLicenseHandler validateLicenseHandler) {
        this.validateLicenseHandler = validateLicenseHandler;
    }

    public void start() {
        // The first run comes six hours after start, not immediately, and each further call to
        // start adds another schedule.
        scheduler.scheduleAtFixedRate(() -> {
            try {
                validateLicenseHandler.handle();
            } catch (Exception e) {
                log.error("Error while validating license", e);
            }
        }, 6, 6, TimeUnit.HOURS);
    }
}
