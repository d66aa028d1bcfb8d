/*
 * Drives the application's background work: a startup sequence on ApplicationReadyEvent plus three
 * Spring-scheduled jobs for orders, the Apilo connection and mobile updates. Startup cleans
 * station installers and loads the license. Only with a valid license does it go on to refresh the
 * mobile update, connect to Apilo, prefetch product weights and fetch orders, and in every case it
 * then starts the six-hourly license refresher. The minute order job depends on the connection
 * status that InitializeApiloConnectionHandler sets, so orders are fetched only once a connection
 * has reached WORKING. Every job catches and logs its own exceptions under the job's name.
 */
package com.tallerel.packhub.api.task;

import com.tallerel.packhub.application.apillo.GetApiloConnectionStatusHandler;
import com.tallerel.packhub.application.apillo.InitializeApiloConnectionHandler;
import com.tallerel.packhub.application.license.InitializeLicenseCommand;
import com.tallerel.packhub.application.license.InitializeLicenseHandler;
import com.tallerel.packhub.application.order.RefreshOrdersByTimeHandler;
import com.tallerel.packhub.application.order.RefreshOrdersCommand;
import com.tallerel.packhub.application.product.PrefetchProductWeightsHandler;
import com.tallerel.packhub.application.version.CleanupStationInstallersHandler;
import com.tallerel.packhub.application.version.RefreshMobileUpdateHandler;
import com.tallerel.packhub.domain.apilo.ApiloConnectionStatus;
import com.tallerel.packhub.domain.license.LicenseManager;

import java.util.concurrent.TimeUnit;

import lombok.extern.slf4j.Slf4j;

import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
@Slf4j
public class TasksRunner {

    private final InitializeLicenseHandler initializeLicenseHandler;
    private final GetApiloConnectionStatusHandler getApiloConnectionStatusHandler;
    private final RefreshOrdersByTimeHandler refreshOrdersByTimeHandler;
    private final InitializeApiloConnectionHandler initializeApiloConnectionHandler;
    private final PrefetchProductWeightsHandler prefetchProductWeightsHandler;
    private final RefreshMobileUpdateHandler refreshMobileUpdateHandler;
    private final CleanupStationInstallersHandler cleanupStationInstallersHandler;
    private final LicenseRefresher licenseRefresher;
    private final LicenseManager licenseManager;

    public TasksRunner(
            InitializeLicenseHandler initializeLicenseHandler,
            GetApiloConnectionStatusHandler getApiloConnectionStatusHandler,
            RefreshOrdersByTimeHandler refreshOrdersByTimeHandler,
            InitializeApiloConnectionHandler initializeApiloConnectionHandler,
            PrefetchProductWeightsHandler prefetchProductWeightsHandler,
            RefreshMobileUpdateHandler refreshMobileUpdateHandler,
            CleanupStationInstallersHandler cleanupStationInstallersHandler,
            LicenseRefresher licenseRefresher,
            LicenseManager licenseManager
    ) {
        this.initializeLicenseHandler = initializeLicenseHandler;
        this.getApiloConnectionStatusHandler = getApiloConnectionStatusHandler;
        this.refreshOrdersByTimeHandler = refreshOrdersByTimeHandler;
        this.initializeApiloConnectionHandler = initializeApiloConnectionHandler;
        this.prefetchProductWeightsHandler = prefetchProductWeightsHandler;
        this.refreshMobileUpdateHandler = refreshMobileUpdateHandler;
        this.cleanupStationInstallersHandler = cleanupStationInstallersHandler;
        this.licenseRefresher = licenseRefresher;
        this.licenseManager = licenseManager;
    }

    /**
     * Fixed rate of one minute between start times; whether any orders are actually fetched
     * depends on the status check below.
     */
    @Scheduled(fixedRate = 1, timeUnit = TimeUnit.MINUTES)
    public void refreshOrders() {
        final ApiloConnectionStatus status = getApiloConnectionStatusHandler.handle();

        /*
         Don't cause exceptonal situation
         If we are not connected or in some states that doesn't allow fething we just got nothing and that's fine
         */
        if(status == ApiloConnectionStatus.WORKING) {
            try {
                refreshOrdersByTimeHandler.handle(new RefreshOrdersCommand(false));
            } catch (Exception e) {
                log.error("Error during refreshOrders", e);
            }
        }
    }

    /**
     * Cron fields are second, minute, hour, day, month and weekday, so this fires daily at
     * 03:00:00 Warsaw time and reruns the same connection setup as startup, which renews tokens
     * when they are due.
     */
    @Scheduled(cron = "0 0 3 * * *", zone = "Europe/Warsaw")
    public void refreshApiloConnection() {
        try {
            initializeApiloConnectionHandler.handle();
        } catch (Exception e) {
            log.error("Error during refreshApiloConnection", e);
        }
    }

    /**
     * Hourly, and unlike the startup call of the same handler it is not guarded by the license
     * check.
     */
    @Scheduled(fixedRate = 1, timeUnit = TimeUnit.HOURS)
    public void refreshMobileUpdate() {
        try {
            refreshMobileUpdateHandler.handle();
        } catch (Exception e) {
            log.error("Error during refreshMobileUpdate", e);
        }
    }

    @EventListener(ApplicationReadyEvent.class)
    public void run() {
        try {
            // Installer cleanup runs before the license is loaded, so it happens even when the
            // license turns out invalid.
            cleanupStationInstallersHandler.handle();
            // The license must be initialized here before the isValid check below reads it from
            // licenseManager.
            initializeLicenseHandler.handle(new InitializeLicenseCommand(null));
            // With an invalid license none of the remaining startup steps run, though the
            // scheduled jobs still fire on their own.
            if(licenseManager.getLicense().isValid()) {
                refreshMobileUpdateHandler.handle();
                // Connection setup comes before the order fetch so the client is initialized
                // first; this fetch skips the status check the minute job uses, and any exception
                // here skips every step after it.
                initializeApiloConnectionHandler.handle();
                prefetchProductWeightsHandler.handle();
                refreshOrdersByTimeHandler.handle(new RefreshOrdersCommand(false));
            }
        } catch (Exception e) {
            log.error("Error during application ready event", e);
        } finally {
            // Running in finally starts the refresher even when a startup step threw, so a failed
            // or invalid license load is rechecked every six hours.
            licenseRefresher.start();
        }

    }
}
